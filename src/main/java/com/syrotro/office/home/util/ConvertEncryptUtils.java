/*
 * Encrypts and decrypts strings with DES under one class-level key, carrying the ciphertext as
 * Base64 text. Both directions rebuild the key and cipher on every call. Both return null for null
 * or empty input or when any step throws, so callers see failure only as a null result.
 * getConvertModule joins a file type and a timestamp with the separator and returns the encrypted
 * form of that text.
 */
package com.syrotro.office.home.util;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class ConvertEncryptUtils {
    /**
     * Shared by both directions, so text decrypts only with the same key bytes. DESKeySpec uses
     * just the first 8 bytes and throws if there are fewer.
     */
    private static        String key       = "YOUR_DES_KEY_HERE";
    private static        String separator = "###";

    /**
     * des加密
     *
     * @param str 加密前Data
     * @return 加密后data
     */
    public static String encryptDES(String str) {
        String result = null;
        if (str == null || str.isEmpty()) {
            return result;
        }

        // 生成一个可信任的随机数源
        SecureRandom sr = new SecureRandom();
        try {
            // 从原始密钥数据创建DESKeySpec对象
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            // 创建一个密匙工厂，然后用它将DESKeySpec转换成SecretKey对象
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(dks);
            // Cipher对象实际完成加密操作
            Cipher cipher = Cipher.getInstance("DES");
            // 用密匙初始化Cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, sr);
            // 现在，获取数据并加密
            byte[] data       = str.getBytes();
            byte[] encryptStr = cipher.doFinal(data);
            // NO_WRAP keeps the output on one line, and Base64.DEFAULT decoding in decryptDES
            // accepts that form.
            result = Base64.encodeToString(encryptStr, Base64.NO_WRAP);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * des解密
     *
     * @param str 加密后的data 密文
     * @return 解密后的data 明文
     */
    public static String decryptDES(String str) {
        String result = null;
        if (str == null || str.isEmpty()) {
            return result;
        }
        // 生成一个可信任的随机数源
        SecureRandom sr = new SecureRandom();
        try {
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            // 创建一个密匙工厂，然后用它将DESKeySpec转换成SecretKey对象
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(dks);
            // Cipher对象实际完成解密操作
            Cipher cipher = Cipher.getInstance("DES");
            // 用密匙初始化Cipher对象
            cipher.init(Cipher.DECRYPT_MODE, secretKey, sr);
            byte[] message = Base64.decode(str, Base64.DEFAULT);
            // 使用密匙解密
            result = new String(cipher.doFinal(message));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static String getConvertModule(int fileType, long timeStamp) {
        // For fileType 2 and timeStamp 12345 the plaintext is 2###12345, which decryptDES returns
        // and a split on the separator turns back into the two values.
        String plainTxt = fileType + separator
                + timeStamp;
        return encryptDES(plainTxt);
    }

}
