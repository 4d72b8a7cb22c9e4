package com.valnora.laifucun.utils;

import org.apache.commons.codec.binary.Base64;

/**
 * Converts between text and Base64. Both methods use the platform default charset, so encoding and
 * decoding must run under the same charset.
 */
public class Base64Utils {
    /**
    * Base64 编码
    * @param plainText 普通文本
    */
   public static String encodeBase64(String plainText){
	   byte[] encrypt = plainText.getBytes();
	   String str = new String(Base64.encodeBase64(encrypt));
	   return str;
   }

 /**
    * Base64 解码
    * @param plainText Base64 文本
    */
   public static String decryptBase64(String plainText){
	   byte[] encrypt = plainText.getBytes();
	   String str = new String(Base64.decodeBase64(encrypt));
	   return str;
   }
}
