package com.letv.commonplayer.core.tools;

/**
 * Base64 decoding for Base64.decode, done by android.util.Base64 with the same flags.
 */
class Decoder extends Base64Coder {
    private final int flags;

    Decoder(int flags, byte[] output) {
        this.flags = flags;
        this.output = output;
    }

    /**
     * Writes the decoded bytes to output from index 0; false when the input is not valid Base64.
     */
    boolean process(byte[] input, int offset, int len, boolean finish) {
        byte[] decoded;
        try {
            decoded = android.util.Base64.decode(input, offset, len, flags);
        } catch (IllegalArgumentException e) {
            return false;
        }
        System.arraycopy(decoded, 0, output, 0, decoded.length);
        output_op = decoded.length;
        return true;
    }
}
