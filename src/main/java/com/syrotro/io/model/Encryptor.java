package com.syrotro.io.model;

/**
 * Encrypts the usage-log record and gives the MD5 of its plain text.
 */
public interface Encryptor {
    String encrypt(String plainText);

    String md5(String value);
}
