/*
 * Performs file operations on device storage and queries the MediaStore for Word, Excel,
 * PowerPoint and PDF documents, exposed as a lazily created singleton. The copy helpers stream
 * bytes through a 1 KB buffer, and copyAssetsToDst and copyDirectoryData recurse over folder
 * trees. deleteFileData and moveFileData keep the star and open records in LocalDataSourceImpl in
 * step with the disk by removing or rewriting rows keyed by absolute path. moveFileData relies on
 * renameFileData returning 0 to decide when to update those records. The two MediaStore queries
 * first ask the media scanner to rescan storage, then filter the cursor rows again in Java.
 */
package com.syrotro.io.repository.source;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.api.FileDataSource;
import com.syrotro.io.model.FileModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class FileDataSouceImpl implements FileDataSource {
    /**
     * These are keyword codes for getFileFromMediastore. As final fields with constant
     * initialisers they are compile-time constants, which lets the switch there use them as case
     * labels.
     */
    public final int GETFILE_WP = 1; //WP文件
    public final int GETFILE_SS = 2; //SS文件
    public final int GETFILE_PG = 3; //PG文件
    public final int GETFILE_ALL = 4; //WP、SS、PG、PDF文件
    public final int GETFILE_PDF = 5; //PDF文件

    /**
     * The holder class is initialised only on the first getInstance() call, and JVM class
     * initialisation makes that creation happen once without explicit locking.
     */
    private static class InstanceHolder {
        private final static FileDataSouceImpl INSTANCE = new FileDataSouceImpl();
    }

    public static FileDataSouceImpl getInstance() {
        return FileDataSouceImpl.InstanceHolder.INSTANCE;
    }

    /**
     * 从asset中的filePathFrom 拷贝到  filePathTo
     *
     * @param context      上下文
     * @param filePathFrom 拷贝的文件或文件夹在asset中的路径, 需要asset下的绝对路径，如 thumbs/save.png
     *                     thumbs下的所有文件用thumbs，不用写/
     * @param filePathTo   拷贝到外部存储的路径。如 capturePhoto，不用写/
     */
    @Override
    public boolean copyAssetsToDst(Context context, String filePathFrom, String filePathTo) {
        Loger.i("拷贝资源" + filePathFrom + " -> " + filePathTo);
        boolean result = false;
        //1. 得到assets列表
        AssetManager am = context.getAssets();
        try {
            // AssetManager.list returns an empty array for a plain file, and that is how a file is
            // told apart from a folder here.
            String[] list = am.list(filePathFrom);
            //2、如果是文件，则filePathFrom就是完整路径
            if (list.length <= 0) {
                // The destination's parent folder must already exist. Otherwise FileOutputStream
                // throws, the exception is caught, and the method returns false.
                File fileDst = new File(Environment.getExternalStorageDirectory(), filePathTo);
                InputStream is = context.getResources().getAssets().open(filePathFrom);
                try {
                    FileOutputStream fos = new FileOutputStream(fileDst);
                    try {
                        int len = -1;
                        byte[] buffer = new byte[1024];
                        while ((len = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, len);
                        }
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                } finally {
                    is.close();
                }
            } else {
                //3.如果是文件夹，要原封不动的拷贝，则该文件夹可以在外部存储下创建
                File dst = new File(Environment.getExternalStorageDirectory(), filePathTo);
                //创建dst文件夹
                if (!dst.exists()) {
                    // An existing folder is reused, so copying into a populated folder merges with
                    // it and overwrites files that have the same name.
                    dst.mkdirs();
                }
                // For filePathFrom "thumbs" holding save.png and filePathTo "capturePhoto", the
                // recursive call receives "thumbs/save.png" and "capturePhoto/save.png".
                for (String file : list) {
                    //如果是assets根目录的一级文件夹，直接递归
                    if (!filePathFrom.equals("")) {
                        //列出的资源是一级子目录下的目录或文件，需要在filePathFrom中加上目录名称
                        copyAssetsToDst(context, filePathFrom + File.separator + file, filePathTo + File.separator + file);
                    } else {
                        // At the asset root filePathFrom is empty, so the child name alone is the
                        // asset path. Prefixing the separator would give "/name", which is not an
                        // asset path.
                        copyAssetsToDst(context, file, filePathTo + File.separator + file);
                    }
                }
            }
            // The recursive results are not checked, so true reports only that this level threw
            // nothing.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 复制目录
     *
     * @param fromfile 根源文件
     * @param dstfile  目标文件
     * @return 复制的文件/文件夹的数量
     */
    @Override
    public int copyDirectoryData(List<FileModel> fromfile, File dstfile) {
        // The count covers each copied top-level file plus each immediate child of each copied
        // folder; deeper entries reached by recursion are not added. For a folder holding a.txt
        // and sub/, the count is 2.
        int copyNum = 0;
        FileModel file = null;
        for (int i = 0; i < fromfile.size(); i++) {
            file = fromfile.get(i);
            File fromfiledata = new File(file.getDisplayPath());
            Log.d("filecopy", "fromfile name:" + file.getName());
            // Entries whose path no longer exists are skipped without changing the count.
            if (fromfiledata.exists()) {
                // The destination name is the on-disk name, not the model's getName().
                String dstFilestr = dstfile.getAbsolutePath() + "/" + fromfiledata.getName();
                if (fromfiledata.isDirectory()) {
                    File newDir = new File(dstFilestr);
                    if (!newDir.exists()) {
                        newDir.mkdirs();
                    }
                    //If encountered a directory, recursively calling this method.
                    File fromfileNot[] = fromfiledata.listFiles();
                    for (int j = 0; j < fromfileNot.length; j++) {
                        if (fromfileNot[j].isDirectory()) {
                            List<FileModel> newdata = new ArrayList<FileModel>();
                            FileModel dirFile = new FileModel();
                            dirFile.setName(fromfileNot[j].getName());
                            // The nested folder is wrapped in a one-entry list and copied into
                            // newDir, which preserves the nesting at the destination.
                            dirFile.setDisplayPath(fromfileNot[j].getPath() + "/");
                            newdata.add(dirFile);
                            copyDirectoryData(newdata, newDir);
                        } else {
                            // The copyFileData result is ignored here, and an existing target
                            // inside the folder is overwritten, unlike a top-level file.
                            copyFileData(fromfileNot[j].getPath(), newDir + "/" + fromfileNot[j].getName());
                        }
                        copyNum += 1;
                    }
                } else {
                    File fileTemp = new File(dstFilestr);
                    if (fileTemp.exists()) {
                        // A top-level file whose target already exists ends the whole call with
                        // -1. Entries copied earlier in the list stay in place.
                        return -1;
                    } else {
                        //if encounter a file then copy it.
                        copyFileData(fromfiledata.getAbsolutePath(), dstFilestr);
                        copyNum += 1;
                    }
                }
            }
        }
        return copyNum;
    }

    /**
     * 复制文件
     *
     * @param fromFile 源文件路径
     * @param fileTo   目标文件路径
     * @return 复制成功与否
     */
    @Override
    public boolean copyFileData(String fromFile, String fileTo) {
        // FileOutputStream truncates an existing fileTo, so the copy replaces it. Any exception,
        // such as a missing source or a missing parent folder, yields false.
        try {
            InputStream fosfrom = new FileInputStream(fromFile);
            try {
                OutputStream fosto = new FileOutputStream(fileTo);
                try {
                    byte[] bt = new byte[1024];
                    int c;
                    while ((c = fosfrom.read(bt)) > 0) {
                        fosto.write(bt, 0, c);    //将内容写到新文件当中
                    }
                } finally {
                    // The nested finally blocks close both streams even when a read or write
                    // throws.
                    fosto.close();
                }
            } finally {
                fosfrom.close();
            }
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * 删除文件/文件夹
     *
     * @param file 文件路径，若是文件夹，则该文件夹下所有的子文件也会删掉
     */
    @Override
    public boolean deleteFileData(File file) {
        // A path that does not exist counts as deleted, so callers see true.
        if (!file.exists()) {
            return true;
        }
        if (file.isFile()) {
            // 如果是文件删除
            if (!file.delete()) {
                return false;
            }
        } else if (file.isDirectory()) {
            // 如果是目录则递归
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                for (File f : files) {
                    // The child results are ignored. If any child survives, the folder's own
                    // delete() below fails and false is returned.
                    deleteFileData(f);
                }
            }
            if (!file.delete()) {
                return false;
            }
        } else {
            // 若文件存在，但不是文件也不是目录
            return false;
        }
        // Star and open records are removed by absolute path once delete() has succeeded. Through
        // the recursion this runs for every nested entry.
        LocalDataSourceImpl.getInstance().deleteStarData(file.getAbsolutePath());
        LocalDataSourceImpl.getInstance().deleteOpenData(file.getAbsolutePath());
        return true;
    }

    /**
     * 删除文件
     *
     * @param files 待删除的文件
     * @return 删除成功数量
     */
    @Override
    public int deleteFileDatas(List<FileModel> files) {
        int deleteNum = 0;
        FileModel file;
        for (Iterator iter = files.iterator(); iter.hasNext(); ) {
            file = (FileModel) iter.next();
            File fromfiledata = new File(file.getDisplayPath());
            // deleteFileData returns true for missing paths, so entries that were already gone are
            // counted as deleted too.
            if (deleteFileData(fromfiledata)) {
                deleteNum += 1;
            }
        }
        return deleteNum;
    }

    /**
     * 从媒体数据库中删除相应记录
     *
     * @param context      上下文
     * @param absolutePath 文件路径
     * @return 删除的记录数
     */
    @Override
    public int deleteMediaStoreData(Context context, String absolutePath) {
        // This matches rows whose DATA column equals absolutePath exactly, with the path bound as
        // a parameter. The method returns the number of rows the resolver removed.
        Uri base = MediaStore.Files.getContentUri("external");
        ContentResolver cr = context.getContentResolver();
        String[] selectionArgs = new String[]{absolutePath};
        String whereclause = MediaStore.Files.FileColumns.DATA + "= ?";
        int delete = cr.delete(base, whereclause, selectionArgs);
        return delete;
    }

    /**
     * 从媒体库获取文件
     *
     * @param keyword 文件类型
     * @return 符合条件的文件地址
     */
    @Override
    public Vector<String> getFileFromMediastore(Context context, int keyword) {
        ContentResolver cr = context.getContentResolver();

        // scanFile runs asynchronously, so files that were just scanned may not yet appear in the
        // query below.
        refreshMediaStoreScanner(context, Environment.getExternalStorageDirectory().getAbsolutePath());

        Vector<String> filereceive = new Vector<String>();

        String[] projection = {MediaStore.Files.FileColumns.DATA};
        //条件
        String selection = "";
        // A keyword outside 1 to 5 leaves the selection empty, so every row is returned. The
        // switch's default then skips each one, and the result is empty.
        if (keyword == GETFILE_ALL) {
            // LIKE '%.doc%' also matches .docx and paths with .doc anywhere inside them, such as
            // a.doc.bak. That is why each row is checked again with endsWith below.
            selection = MediaStore.Files.FileColumns.DATA + " LIKE '%.doc%'" + " or " + MediaStore.Files.FileColumns.DATA + " LIKE '%.ppt%'" +
                    " or " + MediaStore.Files.FileColumns.DATA + " LIKE '%.xls%'" + " or " + MediaStore.Files.FileColumns.DATA + " LIKE '%.pdf%'";
        } else if (keyword == GETFILE_WP) {
            selection = MediaStore.Files.FileColumns.DATA + " LIKE '%.doc%'";
        } else if (keyword == GETFILE_PG) {
            selection = MediaStore.Files.FileColumns.DATA + " LIKE '%.ppt%'";
        } else if (keyword == GETFILE_SS) {
            selection = MediaStore.Files.FileColumns.DATA + " LIKE '%.xls%'";
        } else if (keyword == GETFILE_PDF) {
            selection = MediaStore.Files.FileColumns.DATA + " LIKE '%.pdf%'";
        }
        //排序
        String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " desc";
        Cursor cursor = cr.query(MediaStore.Files.getContentUri("external"), projection, selection, null, sortOrder);
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
            String fileName = path.toLowerCase();
            File f = new File(path);
            // A passing condition falls through to break and the path is added; a failing one hits
            // continue and the row is dropped. Each branch also requires an existing, non-empty
            // regular file.
            switch (keyword) {
                case GETFILE_WP:
                    if ((fileName.endsWith(".doc") || fileName.endsWith(".docx")) && f.exists() && !f.isDirectory() && f.length() > 0) {
                    } else {
                        continue;
                    }
                    break;
                case GETFILE_PG:
                    if ((fileName.endsWith(".ppt") || fileName.endsWith(".pptx")) && f.exists() && !f.isDirectory() && f.length() > 0) {
                    } else {
                        continue;
                    }
                    break;
                case GETFILE_SS:
                    if ((fileName.endsWith(".xls") || fileName.endsWith(".xlsx")) && f.exists() && !f.isDirectory() && f.length() > 0) {
                    } else {
                        continue;
                    }
                    break;
                case GETFILE_PDF:
                    if ((fileName.endsWith(".pdf")) && f.exists() && !f.isDirectory() && f.length() > 0) {
                    } else {
                        continue;
                    }
                    break;
                case GETFILE_ALL:
                    if ((fileName.endsWith(".doc") || fileName.endsWith(".docx")
                            || fileName.endsWith(".xls") || fileName.endsWith(".xlsx")
                            || fileName.endsWith(".ppt") || fileName.endsWith(".pptx")
                            || fileName.endsWith(".pdf")) && f.exists() && !f.isDirectory() && f.length() > 0) {
                    } else {
                        continue;
                    }
                    break;
                default:
                    continue;
            }
            filereceive.add(path);
        }
        cursor.close();
        return filereceive;
    }

    /**
     * 从媒体库获取包含关键字的文件
     *
     * @param key 文件名关键字
     */
    @Override
    public Vector<String> getFileWithTextFromMediastore(Context context, String key) {
        ContentResolver cr = context.getContentResolver();

        String paths[] = {Environment.getExternalStorageDirectory().getAbsolutePath()};
        String mimeTypes[] = {"application/msword", "application/pdf", "application/vnd.ms-powerpoint", "application/vnd.ms-excel"};
        // Scans the storage root for four MIME types with no callback. This call is asynchronous
        // too.
        MediaScannerConnection.scanFile(context, paths, mimeTypes, null);

        Vector<String> filereceive = new Vector<String>();

        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.TITLE,
                MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED};
        //条件
        String selection = "(";
        selection = selection + MediaStore.Files.FileColumns.DATA + " LIKE '%.doc%'" + " or " + MediaStore.Files.FileColumns.DATA + " LIKE '%.ppt%'"
                + " or " + MediaStore.Files.FileColumns.DATA + " LIKE '%.xls%'" + " or " + MediaStore.Files.FileColumns.DATA + " LIKE '%.pdf%')";

        // The key is bound as a parameter, so quotes in it cannot alter the SQL. The pattern
        // matches the key anywhere in the path, including folder names.
        selection += " and (" + MediaStore.Files.FileColumns.DATA + " LIKE ?)";
        String[] selectionArgs = new String[]{"%" + key + "%"};
        //排序
        String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " desc";
        Cursor cursor = cr.query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, sortOrder);
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
            String size = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
            String fileName = path.toLowerCase();
            if (fileName.endsWith(".doc") || fileName.endsWith(".docx")
                    || fileName.endsWith(".xls") || fileName.endsWith(".xlsx")
                    || fileName.endsWith(".ppt") || fileName.endsWith(".pptx")
                    || fileName.endsWith(".pdf")) {
                File f = new File(path);
                // The name check narrows the SQL match to the file name, case-insensitively and
                // with the key trimmed. For example, key "rep" matches /sdcard/rep/a.pdf in SQL,
                // but a.pdf is dropped here. The size comes from the SIZE column, not from the
                // file on disk.
                if (f.exists() && !f.isDirectory() && new Long(size) > 0 && f.getName().toLowerCase().contains(key.toLowerCase().trim())) {
                    filereceive.add(path);
                }
            }
        }
        cursor.close();
        return filereceive;
    }

    /**
     * 剪切文件/文件夹
     *
     * @param fromfile 根源文件
     * @param dstfile  目标文件
     * @return 剪切成功与否
     */
    @Override
    public boolean moveFileData(List<FileModel> fromfile, File dstfile) {
        File fromfiledata, todstfile;
        boolean moved = false;
        FileModel file;
        for (int i = 0; i < fromfile.size(); i++) {
            file = fromfile.get(i);
            fromfiledata = new File(file.getDisplayPath());
            // The target name comes from the model's getName(), not from the source file on disk.
            todstfile = new File(dstfile.getAbsolutePath() + "/" + file.getName());
            // Only a 0 result, meaning renamed, updates the records. A clash (2) or a failed
            // rename (-1) leaves the entry and its records untouched.
            if (renameFileData(fromfiledata, todstfile) == 0) {
                ContentValues cv = new ContentValues();
                // Records keyed by the old absolute path get the new path and name, so the starred
                // and opened lists still point at the file.
                cv.put("displayPath", todstfile.getAbsolutePath());
                cv.put("name", file.getName());
                LocalDataSourceImpl.getInstance().updateStarData(cv, fromfiledata.getAbsolutePath());

                ContentValues cv2 = new ContentValues();
                cv2.put("displayPath", todstfile.getAbsolutePath());
                cv2.put("name", file.getName());
                LocalDataSourceImpl.getInstance().updateOpenData(cv2, fromfiledata.getAbsolutePath());
                moved = true;
            }
        }
        // Returns true if at least one entry moved, even when others failed.
        return moved;
    }

    /**
     * 新建文件夹
     *
     * @param parentPath 目录地址
     * @param name       目录名称
     * @return 新建成功与否
     */
    @Override
    public boolean newFolderData(String parentPath, String name) {
        boolean bFlag = false;
        // mkdirs also creates missing parents. The result is false when the path already exists,
        // as a file or a folder, or when creation fails.
        File myFilePath = new File(parentPath + "/" + name);
        if (!myFilePath.exists()) {
            bFlag = myFilePath.mkdirs();
            if (!bFlag) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * 刷新媒体库搜索内容
     */
    @Override
    public void refreshMediaStoreScanner(Context context, String filepath) {
        String paths[] = {filepath};
        // Scans only the given path; the scanner takes its MIME type from the extension.
        MediaScannerConnection.scanFile(context, paths, null, null);
    }

    /**
     * 重命名
     *
     * @param oldfile 原文件/文件夹
     * @param newfile 目标文件/文件夹
     * @return 0-已执行重命名，1-目标为空，2-已存在相同的文件/文件夹
     */
    @Override
    public int renameFileData(File oldfile, File newfile) {
        // -1 remains the result when renameTo fails, alongside the codes 0, 1 and 2 listed above.
        int flag = -1;
        if (newfile != null) {
            // The clash check looks for an existing entry at newfile's own path, which is the
            // path the rename itself targets.
            String newPathname = newfile.getAbsolutePath();
            if (new File(newPathname).exists()) {
                flag = 2;
                return flag;
            } else {
                // File.renameTo can return false, for example across file systems, and that
                // outcome is reported as -1.
                flag = oldfile.renameTo(newfile) ? 0 : -1;
            }
        } else {
            // A null target gives 1 without touching oldfile.
            flag = 1;
        }
        return flag;
    }

}
