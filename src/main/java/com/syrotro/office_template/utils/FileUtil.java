/*
 * Copies an input stream into the file filename, placed in either the module cache directory or a
 * fixed download directory. Any existing file is replaced, and the full path of the written file
 * is returned.
 */
package com.syrotro.office_template.utils;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.file.BaseFileConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {


    public static String writeFileToYozoCloud(InputStream inputStream, String filename, boolean isTemp) throws IOException {


        File dir = null;
        if (isTemp) {

            dir = new File(BaseFileConfig.getModuleCachePath());
        } else {
            dir = new File(BaseFileConfig.MOULD_DOWN_PATH);

        }
        // mkdirs also makes the parent folders, which a new user's storage does not hold yet.
        if (!dir.exists() && !dir.isDirectory() && !dir.mkdirs()) {
            throw (new IOException("mkdir failed"));
        }


        String path = dir.getPath() + File.separator + filename;
        File file = new File(path);
        // An existing file is deleted first; if that fails, an IOException is thrown before
        // anything is written.
        if (file.exists() && !file.delete()) {
            throw new IOException("delete failed");
        }
        FileOutputStream fileOutputStream = new FileOutputStream(file);

        // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
        byte[] buf = new byte[1024];
        int len;
        try {
            while ((len = inputStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, len);
            }
        } catch (IOException e) {
            // On a read or write failure, the output is closed and the partial file deleted before
            // the exception is rethrown; the input stream stays open in that case.
            try {
                fileOutputStream.close();
            } catch (IOException ignored) {
            }
            file.delete();
            throw e;
        }
        // On success the method closes the caller's input stream as well as the output stream.
        inputStream.close();
        fileOutputStream.close();
        Loger.d("path: " + path);
        return path;
    }
}
