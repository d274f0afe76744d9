/*
 * Declares device file operations: MediaStore queries, deletes and rescans, plus delete,
 * new-folder, move, copy, rename and asset-copy calls on plain paths and Files. Only the
 * MediaStore calls and copyAssetsToDst take a Context.
 */
package com.syrotro.io.api;

import android.content.Context;

import com.syrotro.io.model.FileModel;

import java.io.File;
import java.util.List;
import java.util.Vector;

public interface FileDataSource {
    /**
     * Vector is a synchronized List; what each int type value selects is left to the
     * implementation.
     */
    Vector<String> getFileFromMediastore(Context context, int type);

    Vector<String> getFileWithTextFromMediastore(Context context, String key);

    int deleteMediaStoreData(Context context, String path);

    void refreshMediaStoreScanner(Context context, String path);

    boolean deleteFileData(File file);

    int deleteFileDatas(List<FileModel> datas);

    boolean newFolderData(String path, String name);

    boolean moveFileData(List<FileModel> datas, File dstFolder);

    boolean copyFileData(String assetsFile, String dstPath);

    int copyDirectoryData(List<FileModel> datas, File dstFolder);

    int renameFileData(File srcFile, File dstFile);

    boolean copyAssetsToDst(Context context, String assetsName, String dstPath);


}
