package com.letv.commonplayer.core.tools;

public class Base64  {
    /**
     * Converts the string with the platform default charset before decoding.
     */
    public static byte[] decode(String str, int flags) {
        return decode(str.getBytes(), flags);
    }

   
    public static byte[] decode(byte[] input, int flags) {
        return decode(input, 0, input.length, flags);
    }

    /**
     * Decodes the Base64 and returns a newly allocated <code>byte[]</code>
     * with the result.
     *
     * @param flags  Controls certain features of the decoded output.
     *
     * @param input  the input array.
     * @param offset your offset into the array
     * @param length the number of bytes beyond the offset that you'd like to decode.
     */
    public static byte[] decode(byte[] input, int offset, int length, int flags) {
        // Every 4 input characters decode to at most 3 bytes, so 8 characters get a 6-byte buffer.
        // Padding makes the real output shorter.
        Decoder decoder = new Decoder(flags, new byte[length * 3/4]);

        // A false result from process means the input is not valid Base64.
        if (!decoder.process(input, offset, length, true)) {
            throw new IllegalArgumentException("bad base-64");
        }

        // Maybe we got lucky and allocated exactly enough output space.
        if (decoder.output_op == decoder.output.length) {
            return decoder.output;
        }

        // Need to shorten the array, so allocate a new one of the
        // right size and copy.
        byte[] temp = new byte[decoder.output_op];
        // Trim the buffer to the bytes actually written, for example 5 for "QUJDREU=".
        System.arraycopy(decoder.output, 0, temp, 0, decoder.output_op);
        return temp;
    }

    public static byte[] encode(byte[] input, int flags) {
        return encode(input, 0, input.length, flags);
    }

    
    public static byte[] encode(byte[] input, int offset, int len, int flags) {
        Encoder encoder = new Encoder(flags, null);

        // For 10 input bytes: 10 / 3 * 4 = 12. Padding adds a full group (16 in total), while
        // unpadded output adds 2 for the single leftover byte (14 in total).
        int output_len = len / 3 * 4;

        // Account for padding
        if (encoder.do_padding) {
            if (len % 3 > 0) {
                output_len += 4;
            }
        } else {
            switch (len % 3) {
                case 0: break;
                case 1: output_len += 2; break;
                case 2: output_len += 3; break;
            }
        }

        // Account for newlines, if any (57 input bytes per line)
        if (encoder.do_newline && len > 0) {
            // Each started 57-byte line gets one terminator. 58 bytes make 2 lines, which adds 2
            // bytes, or 4 with CR.
            output_len += (((len-1) / 57) + 1) *
                (encoder.do_cr ? 2 : 1);
        }

        encoder.output = new byte[output_len];
        encoder.process(input, offset, len, true);

        // This check only runs when assertions are enabled.
        assert encoder.output_op == output_len;

        return encoder.output;
    }
}
