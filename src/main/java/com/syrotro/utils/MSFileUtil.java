package com.syrotro.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Facts about Microsoft Office files.
 */
public class MSFileUtil {

    private static final byte[] CFB_MAGIC = {(byte) 0xD0, (byte) 0xCF, 0x11, (byte) 0xE0,
            (byte) 0xA1, (byte) 0xB1, 0x1A, (byte) 0xE1};

    /**
     * True for a password-protected file: an encrypted OOXML document (docx, xlsx, pptx) is stored
     * as a compound file holding an "EncryptedPackage" stream, unlike the plain zip package; an
     * encrypted PDF names its /Encrypt dictionary in the trailer.
     */
    public static boolean checkFileHasPassword(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] head = new byte[CFB_MAGIC.length];
            if (in.read(head) != head.length) {
                return false;
            }
            boolean pdf = new String(head, StandardCharsets.ISO_8859_1).startsWith("%PDF");
            for (int i = 0; i < head.length && !pdf; i++) {
                if (head[i] != CFB_MAGIC[i]) {
                    return false;
                }
            }
            // Directory entry names of a compound file are UTF-16LE.
            byte[] name = pdf ? "/Encrypt".getBytes(StandardCharsets.ISO_8859_1)
                    : "EncryptedPackage".getBytes(StandardCharsets.UTF_16LE);
            byte[] buffer = new byte[64 * 1024];
            int kept = 0;
            int len;
            while ((len = in.read(buffer, kept, buffer.length - kept)) != -1) {
                int end = kept + len;
                if (indexOf(buffer, end, name) >= 0) {
                    return true;
                }
                // keep the tail in case the name spans two reads
                kept = Math.min(name.length - 1, end);
                System.arraycopy(buffer, end - kept, buffer, 0, kept);
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }

    private static int indexOf(byte[] data, int end, byte[] pattern) {
        outer:
        for (int i = 0; i + pattern.length <= end; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
