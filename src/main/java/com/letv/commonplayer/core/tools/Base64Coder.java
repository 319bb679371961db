/*
 * Output buffer and write position shared by the Base64 coders.
 */
package com.letv.commonplayer.core.tools;

abstract class Base64Coder {

    public byte[] output;
    /**
     * Next index to write; Base64.decode copies the output down to this length when the buffer was
     * larger.
     */
    public int output_op;

}
