/*
 * MD5 hash of a string, returned as 32 lowercase hex characters, or null if hashing throws.
 */
package com.letv.commonplayer.core.tools;

import java.security.MessageDigest;

public class Md5Util {
    /**md5加密**/
    public static String md5(String str){
    	char hexDigits[] = {'0', '1', '2', '3', '4', '5',
	    	'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
	      try {
	        // getBytes uses the platform's default charset, so non-ASCII input can hash
	        // differently on systems with different charsets.
	        byte[] btInput = str.getBytes();
	        // We creates a message digest object which uses the MD5 encryption algorithm
	        MessageDigest mdInst = MessageDigest.getInstance("MD5");
	        mdInst.update(btInput);
	        byte[] md = mdInst.digest();
	        int j = md.length;
	        char strChar[] = new char[j * 2];
	        int k = 0;
	        for (int i = 0; i < j; i++) {
	          byte byte0 = md[i];
	          // The mask removes sign extension. Byte 0xA3 is -93; shifting its int form right by
	          // 4 with >>> gives 0x0FFFFFFA, and & 0xf leaves 0xA, so 'a'. The low nibble then
	          // gives '3'.
	          strChar[k++] = hexDigits[byte0 >>> 4 & 0xf];
	          strChar[k++] = hexDigits[byte0 & 0xf];
	         }
	        return new String(strChar);
	       }
	      catch (Exception e) {
	        e.printStackTrace();
	        return null;
	       }
    }
}
