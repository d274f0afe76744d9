/*
 * Implements Encryptor. encrypt prefixes the UTF-8 plaintext with its 16-byte MD5 digest, encrypts
 * that with DES in CBC mode with PKCS5 padding, taking both key and IV from the Base64-decoded
 * KEY, and returns Base64 text; md5 returns a lowercase hex digest. Both return "" when they fail,
 * and getInstance hands out a shared instance.
 */
package com.syrotro.io.tools;

import android.text.TextUtils;
import android.util.Base64;

import com.syrotro.io.model.Encryptor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils implements Encryptor {
    private static EncryptUtils encryptUtils = new EncryptUtils();
    /**
     * Decoded bytes 0–7 become the DES key and bytes 8–15 the IV, so the decoded value must be at
     * least 16 bytes long.
     */
    private static String KEY = "<BASE64_DES_KEY_PLACEHOLDER>";

    public static EncryptUtils getInstance() {
        if (encryptUtils == null) {
            encryptUtils = new EncryptUtils();
        }
        return encryptUtils;
    }

    @Override
    public String encrypt(String plainText) {
        try {
            byte[] content = plainText.getBytes(StandardCharsets.UTF_8);
            // Worked size: "hello" is 5 bytes, plus the 16-byte digest gives 21, PKCS5 pads that
            // to 24, and Base64 turns 24 bytes into 32 characters.
            byte[] digest = addMd5(md5Hash(content, content.length), content); //加md5校验
            byte[] key = new byte[8];
            byte[] iv = new byte[8];
            getKeyIv(KEY, key, iv);
            SecretKeySpec secretKey = new SecretKeySpec(key, "DES");
            IvParameterSpec des = new IvParameterSpec(iv);
            byte[] result = desCbcEncrypt(digest, secretKey, des);
            // Base64.DEFAULT wraps lines and ends with a line break, so the returned text can
            // contain newline characters.
            return new String(Base64.encode(result, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, including a null plaintext or a key that decodes too short, ends here
            // and the method returns "".
            e.printStackTrace();
        }
        return "";
    }

    private static byte[] desCbcEncrypt(byte[] data, SecretKeySpec key, IvParameterSpec iv) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);

        return cipher.doFinal(data, 0, data.length);
    }


    private static void getKeyIv(String key, byte[] keyStr, byte[] ivStr) {
        // Reads 16 bytes from the decoded value; a shorter value throws an index exception, which
        // encrypt catches.
        byte[] dataStr = Base64.decode(key, Base64.DEFAULT);
        for (int i = 0; i < keyStr.length; i++) {
            keyStr[i] = dataStr[i];
        }
        for (int i = 0; i < ivStr.length; i++) {
            ivStr[i] = dataStr[i + 8];
        }
    }

    private static byte[] md5Hash(byte[] buffer, int size) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(buffer, 0, size);
        return digest.digest();
    }

    /**
     * Copies the digest first and then the content, so the digest always occupies the first
     * md5.length bytes of the result.
     */
    private static byte[] addMd5(byte[] md5, byte[] ciphertext) {
        int length = md5.length + ciphertext.length;
        byte[] CipherText = new byte[length];
        for (int i = 0; i < length; i++) {
            if (i < md5.length) CipherText[i] = md5[i];
            else CipherText[i] = ciphertext[i - md5.length];
        }
        return CipherText;
    }

    @Override
    public String md5(String value) {
        // Null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset here, unlike encrypt, which always uses
            // UTF-8.
            byte[] array = md.digest(value.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : array) {
                // Masking to 0–255 keeps negative bytes from turning into long hex strings, and
                // single digits are padded so that 0x0a becomes "0a"; the result is always 32
                // characters.
                int i = b & 0xFF;
                String tempStr = Integer.toHexString(i);
                if (tempStr.length() == 1) {
                    tempStr = "0" + tempStr;
                }
                sb.append(tempStr);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

}
