/*
 * Deletes the app's temporary, temp and cache directories along with everything in them, either
 * when the service starts or through the static DeleteTempFile method.
 */
package emo.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import emo.fc.util.PathUtil;
import emo.system.AppDirs;

import java.io.File;

/**
 * 删除临时文件的服务
 *
 */
public class DeleteTempFile extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public void onStart(Intent intent, int startid) {
        DeleteTempFile();
    }

    /**
     * 删除所创建的临时文件
     */
    public static void DeleteTempFile() {
        // PathUtil.getTempPath() is cleared both first and last.
        deleteAllFile(new File(PathUtil.getTempPath()));
        deleteAllFile(new File(AppDirs.tempDir));
        deleteAllFile(new File(AppDirs.cacheDir));
        deleteAllFile(new File(PathUtil.getTempPath()));
    }

    /**
     * 删除该文件，或该目录及其下的全部内容
     */
    public static void deleteAllFile(File path) {
        // A plain file is deleted directly; a path that is neither file nor directory is left
        // alone.
        if (!path.isDirectory()) {
            if (path.isFile()) {
                path.delete();
            }
            return;
        }
        File[] files = path.listFiles();
        if (files != null) {
            for (int i = files.length - 1; i >= 0; i--) {
                if (files[i] != null) {
                    if (files[i].isFile()) {
                        files[i].delete();
                    } else if (files[i].isDirectory()) {
                        deleteAllFile(files[i]);
                        files[i].delete();
                    }
                }
            }
        }
        // The directory is deleted only after its contents, since a non-empty directory cannot be
        // deleted; failed deletes are not reported.
        path.delete();
    }
}
