package com.letv.commonplayer.core.tools;

/**
 * Base64 encoding for Base64.encode, done by android.util.Base64 with the same flags.
 */
class Encoder extends Base64Coder {
    private final int flags;
    final boolean do_padding;
    final boolean do_newline;
    final boolean do_cr;

    Encoder(int flags, byte[] output) {
        this.flags = flags;
        this.output = output;
        do_padding = (flags & android.util.Base64.NO_PADDING) == 0;
        do_newline = (flags & android.util.Base64.NO_WRAP) == 0;
        do_cr = (flags & android.util.Base64.CRLF) != 0;
    }

    /**
     * Writes the encoded bytes to output, which the caller sized, from index 0.
     */
    boolean process(byte[] input, int offset, int len, boolean finish) {
        byte[] encoded = android.util.Base64.encode(input, offset, len, flags);
        System.arraycopy(encoded, 0, output, 0, encoded.length);
        output_op = encoded.length;
        return true;
    }
}
