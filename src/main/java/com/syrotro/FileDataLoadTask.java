package com.syrotro;

import android.content.Context;

import com.syrotro.io.repository.FileRepository;

/**
 * Tells the media store about files the app wrote, moved or renamed, so the file lists find them.
 */
public class FileDataLoadTask {

    public static void refreshMediaScanner(Context context, String... paths) {
        FileRepository.getInstance().notifyMediaStoreFileChanged(context, paths);
    }
}
