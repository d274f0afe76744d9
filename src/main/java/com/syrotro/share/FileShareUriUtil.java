package com.syrotro.share;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileShareUriUtil {
    public static Uri getFileUri(Context mContext, File file, String packageName, boolean isAllShare) {
        Uri contentUri = null;
        // Any exception in the chain is caught and printed, and the method then returns whatever
        // Uri was assigned before the throw, which may be null.
        try {
            if (isPhoto(file)) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    if (isAllShare) {
                        contentUri = getUriFromMediaStore(mContext, file);
                    } else {
                        contentUri = getUriFromFileProvider(mContext, file);
                    }
                } else {
                    contentUri = Uri.fromFile(file);
                }
            } else {

                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
                    if (packageName.equals("com.android.email")) {
                        contentUri = getUriFromFileProvider(mContext, file);
                    } else {
                        contentUri = getUriFromMediaStore(mContext, file);
                        if (contentUri == null) {
                            contentUri = getUriFromFileProvider(mContext, file);
                        }
                    }

                } else {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        // On API 26 to 28, these four package values (WECHET, QQ, DING and
                        // NETDISK) get a MediaStore Uri only; others try FileProvider first.
                        if (packageName.equals("com.tencent.mm") || packageName.equals("com.tencent.mobileqq") || packageName.equals("com.alibaba.android.rimet") || packageName.equals("com.baidu.netdisk")) {
                            contentUri = getUriFromMediaStore(mContext, file);
                        } else {
                            contentUri = getUriFromFileProvider(mContext, file);
                            if (contentUri != null) {
                                String realPath = getRealFilePath(mContext, contentUri);
                                // The FileProvider Uri is swapped for a MediaStore Uri when its
                                // _data path is non-null and names a missing file, or otherwise
                                // when the Uri string lacks a listed suffix. Example: with no
                                // _data path, a Uri ending "report.docx" is kept and one ending
                                // "report.DOCX" is swapped.
                                if (realPath != null && !new File(realPath).exists()) {
                                    contentUri = getUriFromMediaStore(mContext, file);
                                } else if (!isContainType(contentUri)) {
                                    contentUri = getUriFromMediaStore(mContext, file);
                                }

                            } else {
                                contentUri = getUriFromMediaStore(mContext, file);
                            }

                        }
                    }

                    if (contentUri == null) {
                        contentUri = Uri.fromFile(file);
                    }
                }
            }
        } catch (Exception e) {
                e.printStackTrace();
        }

        return contentUri;
    }

    /**
     * Suffixes are tested on the whole Uri string and case-sensitively; the non-image entries
     * carry no dot, so for example any string ending in "et" passes.
     */
    private static boolean isContainType(Uri contentUri) {
        String fileName = contentUri.toString();
        if (fileName.endsWith(".png")
                || fileName.endsWith(".PNG")
                || fileName.endsWith(".JPG")
                || fileName.endsWith(".jpg")
                || fileName.endsWith(".jpeg")
                || fileName.endsWith("doc")
                || fileName.endsWith("docx")
                || fileName.endsWith("pdf")
                || fileName.endsWith("ppt")
                || fileName.endsWith("pptx")
                || fileName.endsWith("xls")
                || fileName.endsWith("xlsx")
                || fileName.endsWith("txt")
                || fileName.endsWith("xlt")
                || fileName.endsWith("xltx")
                || fileName.endsWith("dot")
                || fileName.endsWith("dotx")
                || fileName.endsWith("pot")
                || fileName.endsWith("potx")
                || fileName.endsWith("wps")
                || fileName.endsWith("wpt")
                || fileName.endsWith("et")
                || fileName.endsWith("ett")
                || fileName.endsWith("dps")
                || fileName.endsWith("dpt")
        ) {
            return true;
        }
        return false;
    }

    /**
     * Returns the path for a null-scheme or file Uri, the "_data" column of the first row for a
     * content Uri, and null for a null Uri, another scheme, an empty cursor or a missing column.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("_data");
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    // use FileProvider
    private static Uri getUriFromFileProvider(Context mContext, File file) {
        // FileProvider.getUriForFile throws IllegalArgumentException for a file outside the paths
        // configured for this authority; getFileUri catches it.
        Uri contentUri = FileProvider.getUriForFile(mContext, "com.syrotro.office.ui.FILE_PROVIDER", file);

        return contentUri;
    }

    // use MediaStore to get Uri
    private static Uri getUriFromMediaStore(Context mContext, File file) {
        Uri contentUri = null;
        String[] projection = new String[]{MediaStore.Files.FileColumns._ID};
        String filePath = file.getAbsolutePath();
        ContentResolver resolver = mContext.getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Files.getContentUri("external"), projection, MediaStore.Files.FileColumns.DATA + " = ?", new String[]{filePath}, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                    contentUri = MediaStore.Files.getContentUri("external", id);
                }
                cursor.close();
            } else {
                cursor.close();
                // With no matching DATA row, the file is passed to the media scanner and queried
                // once more at once; scanFile works asynchronously, so this second query can still
                // find nothing, leaving the result null.
                MediaScannerConnection.scanFile(mContext, new String[]{file.getAbsolutePath()}, null, null);
                Cursor query = resolver.query(MediaStore.Files.getContentUri("external"), projection, MediaStore.Files.FileColumns.DATA + " = ?", new String[]{filePath}, null);

                if (query.moveToFirst()) {
                    int columnIndex = query.getColumnIndex(MediaStore.Files.FileColumns._ID);
                    // 获取文件在媒体库中的Id
                    int id = query.getInt(columnIndex);
                    // 根据Id获取媒体库中唯一文件标识符
                    contentUri = MediaStore.Files.getContentUri("external", id);
                }
                query.close();
            }
        }
        return contentUri;
    }

    /**
     * Decides by name suffix alone, case-sensitively: ".png", ".PNG", ".jpg", ".JPG" and ".jpeg"
     * count, while ".JPEG" or ".Png" do not.
     */
    public static boolean isPhoto(File file) {
        return file.getName().endsWith(".png")
                || file.getName().endsWith(".PNG")
                || file.getName().endsWith(".JPG")
                || file.getName().endsWith(".jpg")
                || file.getName().endsWith(".jpeg");
    }

}
