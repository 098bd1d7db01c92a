/*
 * Encrypts strings with DES in ECB mode with PKCS5 padding and returns Base64 text; decryption
 * reverses this by Base64-decoding and then decrypting, both using the shared static key.
 */
package com.cydanix.pust.mode.Util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES 加解密工具
 * */
public class DESUtils {
	/**
	 * Both methods read this key, and it must be identical for decryption to recover what
	 * encryption produced.
	 */
	private static String key="YOUR_KEY",transformation="DES/ECB/PKCS5Padding",algorithm="DES";
	
	 //key加密
    public static String encryptDES(String encryptString) {  
        try {  
            Cipher cipher = Cipher.getInstance(transformation); 
            DESKeySpec key2 = new DESKeySpec(key.getBytes("UTF-8")); //DESKeySpec 类负责根据提供的密钥生成 DES 密钥
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(algorithm); 
            SecretKey keySpec = keyFactory.generateSecret(key2);   
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);  
            // PKCS5 padding rounds up to whole 8-byte blocks: a 5-byte input yields 8 ciphertext
            // bytes, and an 8-byte input yields 16.
            byte[] encryptedData = cipher.doFinal(encryptString.getBytes("UTF-8"));
            return new String(Base64.encode(encryptedData));  
        } catch (Exception e) {    
            e.printStackTrace();
            // Failures surface as an unchecked IllegalStateException, while decryptDES declares
            // and throws checked exceptions.
            throw new IllegalStateException(e);
        }
    } 
    
	//key解密
	public static String decryptDES(String decryptString)throws Exception {
		SecretKeySpec key2 = new SecretKeySpec(key.getBytes(), algorithm);
		Cipher cipher = Cipher.getInstance(transformation);
		cipher.init(Cipher.DECRYPT_MODE, key2);
		byte[] decryptedData = Base64.decode(decryptString.getBytes("UTF-8"));
		return new String(cipher.doFinal(decryptedData));
	}
}
