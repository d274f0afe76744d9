/*
 * Turns file Uris from incoming intents into readable local paths and gathers general file
 * helpers: copying, deleting, sizing and filtering files, saving bitmaps, building multipart
 * upload bodies and writing HTTP responses to disk. ParseContentPath tries several sources in
 * order: provider-specific path rewrites, a path cached in the caller's SharedPreferences, and the
 * provider's _data column. Only if none of these gives an existing file does it copy the stream
 * into a temp folder. It then caches the result under the intent's data string. getFileFromUri
 * follows the same idea through callbacks: it tries getContentFilePath first, then names the file
 * with getContentFileName and hands the copy to CopyFileAsyncTask. The only shared mutable state
 * is the lazily created dateFormat used by getNowDateTimeString.
 */
package com.syrotro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.home.ui.R;
import com.syrotro.weLink.MDMUtils;
import com.syrotro.weLink.WeLinkUtil;

import emo.system.AppDirs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileUtil {
    /**
     * content形式文件等的临时存放路径
     */
    public static final String USER_TEMP_CONTENT_PATH = BaseFileConfig.getCloudCachePath();

    /**
     * 解析文件Uri获取真实路径，如果是content形式，则copy到本地临时文件解析
     *
     * @param context  context
     * @param intent   intent
     * @param settings 缓存pref
     * @return 真实路径
     */
    public static String ParseContentPath(final Context context, final Intent intent,
                                          SharedPreferences settings, String filePath, ParseFilePathCallback callback) {

        // realFilePath is what gets returned. filePath is reused as the scratch candidate that
        // each lookup step below tests for existence.
        String realFilePath = filePath;
        // Only content: paths need resolving. Any other string, such as an absolute path, is
        // returned unchanged from the else branch.
        if (realFilePath.startsWith("content:")) {
            try {
                // Without mounted external storage no temp copy can be made, so the content string
                // itself is returned and nothing is cached.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 检测sd是否可用
                    return realFilePath;
                }
                // The Uri is rebuilt from the intent's data string, not from the filePath
                // argument, so the two are expected to name the same content.
                Uri uri = Uri.parse(intent.getDataString());
                //兼容埋点地址，qq的authority为com.tencent.mobileqq.fileprovider，tim的authority为com.tencent.tim.fileprovider
                if ("com.tencent.mobileqq.fileprovider".equalsIgnoreCase(uri.getAuthority())) {
                    // Drops the provider's virtual root from the Uri path. For example,
                    // /external_files/Download/a.docx becomes /Download/a.docx. The result is only
                    // used if the existence check below finds it.
                    realFilePath = uri.getPath().replace("/external_files", "");
                    filePath = realFilePath;
                } else if ("com.tencent.tim.fileprovider".equalsIgnoreCase(uri.getAuthority())) {
                    realFilePath = uri.getPath().replace("/external_files", "");
                    filePath = realFilePath;
                } else if ("com.tencent.mm.external.fileprovider".equalsIgnoreCase(uri.getAuthority())) {
                    // Maps the provider's /external prefix onto the device's external storage
                    // root. For example, /external/Download/a.doc becomes <root>/Download/a.doc.
                    realFilePath = uri.getPath().replace("/external", Environment.getExternalStorageDirectory().getAbsolutePath());
                    filePath = realFilePath;
                } else if ("com.syrotro.office.ui.FILE_PROVIDER".equalsIgnoreCase(uri.getAuthority()) && intent.getStringExtra("username") != null) {
                    String deviceID = intent.getStringExtra("deviceID");
                    String path = intent.getStringExtra("huawei_sandbox_path");
                    String name = intent.getStringExtra("username");
                    MDMUtils.init(context, deviceID, path);
                    MDMUtils.restMDMUser(context, name);
                    String fileProviderFileUri = WeLinkUtil.fileProvideUriToPath(context, intent.getData());
                    realFilePath = MDMUtils.decrypt(fileProviderFileUri);
                    WeLinkUtil.getInstance().setFileInfo(realFilePath, fileProviderFileUri);
                    filePath = realFilePath;
                } else {
                    // Any other authority clears the candidate, so the cache and _data lookups
                    // below decide.
                    filePath = "";
                }
                // sandbox管控方式分享：先从缓存中取路径
                if (filePath == null || !(new File(filePath).exists())) {
                    // The cache key is the raw data string. Entries are written at the end of this
                    // method, so a Uri opened before resolves here without a second copy.
                    filePath = settings.getString(intent.getDataString(), "");
                }
                // Third attempt: the provider's _data column, which many providers leave empty or
                // absent, giving null.
                if (filePath == null || !(new File(filePath).exists())) {
                    //先取出真实的文件地址
                    filePath = getRealPath(context, uri);
                }
                if (filePath != null && new File(filePath).exists()) {
                    return filePath;
                }
                // No existing local path was found, so the content is copied through a read-only
                // descriptor.
                ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r"); // "r"为只读模式
                if (parcelFileDescriptor != null) {
                    FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                    InputStream fileusStream = new FileInputStream(fileDescriptor);

                    // The temp folder is named to the second, so two imports in the same second
                    // share a folder. A later file with the same name then overwrites the earlier
                    // one.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA);
                    String tempContentFilePath = USER_TEMP_CONTENT_PATH + File.separator + formatter.format(new Date());
                    File temp = new File(tempContentFilePath);
                    if (!temp.exists()) {
                        temp.mkdirs();
                    }
                    String fileName = Uri.decode(intent.getDataString());
                    fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                    // Names without a document, text or PDF extension, such as a numeric id like
                    // 1234, are replaced by the last segment of the _data column when the provider
                    // offers one. Otherwise the unusable name is kept.
                    if (!fileName.toLowerCase().matches("^.*?\\.(doc|docx|xls|xlsx|ppt|pptx|txt|wps|wpt|et|ett|dps|dpt|pdf)$")) {//文件名后缀不正确，则查询
                        String[] proj = {MediaStore.Files.FileColumns.DATA};
                        Uri contentUri = intent.getData();
                        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            try {
                                String filePaths = cursor.getString(0);
                                fileName = filePaths.substring(filePaths.lastIndexOf("/") + 1);
                            } catch (Exception ignore) {
                            }
                        }
                        if (cursor != null) {
                            cursor.close();
                        }

                    }
                    File tmpFile = new File(tempContentFilePath, fileName);
                    FileOutputStream tempcontentfos = new FileOutputStream(tmpFile);
                    byte[] temps = new byte[512];
                    int len;
                    while ((len = fileusStream.read(temps)) > 0) {
                        tempcontentfos.write(temps, 0, len);
                    }
                    tempcontentfos.close();
                    fileusStream.close();
                    // Rebuilt from the folder and name, so it equals tmpFile's path.
                    realFilePath = tempContentFilePath + File.separator + fileName;

                    // Only this descriptor branch reports the intent extras back to the caller.
                    if (null != callback) {
                        callback.bundleCallback(intent.getExtras());
                    }
                } else {
                    // Reached when openFileDescriptor returned null. realFilePath still holds the
                    // original content: string here, and it is queried for a display name.
                    Cursor cursor = null;
                    try {
                        cursor = context.getContentResolver().query(Uri.parse(realFilePath),
                                new String[]{"_id", "_data", "_display_name", "_size"}, null, null,
                                null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cursor == null) {
                        // Without a cursor the copy gets a random name, "Email-" followed by 0 to
                        // 9999, with no extension.
                        realFilePath = USER_TEMP_CONTENT_PATH + "/"
                                + "Email-" + (int) (Math.random() * 10000);
                    } else {
                        try {
                            int nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                            String displayName = "";
                            // Walks every row and keeps the display name of the last one. With no
                            // rows the name stays "".
                            while (cursor.moveToNext()) {
                                displayName = cursor.getString(nameIndex);
                            }
                            // lastNameSegment keeps only the part after the final '/', and turns
                            // "." or ".." into "", so the copy lands directly in
                            // USER_TEMP_CONTENT_PATH.
                            realFilePath = USER_TEMP_CONTENT_PATH + "/" + lastNameSegment(displayName);
                        } catch (Exception e) {
                            e.printStackTrace();
                            realFilePath = USER_TEMP_CONTENT_PATH + "/"
                                    + "Email-" + (int) (Math.random() * 10000);
                        } finally {
                            cursor.close();
                        }
                    }

                    try (InputStream fileusStream = context.getContentResolver().openInputStream(intent.getData())) {
                        if (fileusStream != null) {
                            File f = new File(realFilePath);
                            // An old copy is deleted because the stream is opened in append mode
                            // below. The directory is created only on the branch where the file
                            // did not exist.
                            if (f.exists()) {
                                f.delete();
                            } else {
                                File temp = new File(USER_TEMP_CONTENT_PATH);
                                if (!temp.exists()) {
                                    temp.mkdirs();
                                }
                            }
                            // The first read of up to 10 bytes only checks that the stream is not
                            // empty. Those bytes are written first and the rest follows in 4 KB
                            // chunks. An empty stream writes no file, yet the path is still cached
                            // and returned.
                            byte[] temps = new byte[10];
                            int len = fileusStream.read(temps);
                            if (len != -1) {
                                try (FileOutputStream realfos = new FileOutputStream(realFilePath, true)) {
                                    realfos.write(temps, 0, len);
                                    byte[] temp = new byte[4096];
                                    int len2;
                                    while ((len2 = fileusStream.read(temp)) != -1) {
                                        realfos.write(temp, 0, len2);
                                    }
                                }
                            }
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Records Uri to local path so the cache lookup above finds this copy next time.
                // apply() writes asynchronously.
                SharedPreferences.Editor editor = settings.edit();
                editor.putString(intent.getDataString(), realFilePath);
                editor.apply();
                // Asks the media scanner to index the new path. No completion callback is passed.
                MediaScannerConnection.scanFile(context, new String[]{realFilePath}, null, null);
                return realFilePath;
            } catch (IOException e) {
                // An IOException anywhere in the content branch, including the copy, falls through
                // and returns the original content string.
                e.printStackTrace();
            }
        } else {
            return realFilePath;
        }
        return realFilePath;
    }

    /**
     * 解析文件http形式的Uri获取真实路径，如果是http形式，则copy到本地临时文件解析
     *
     * @param context context
     * @param intent  intent
     * @return 真实路径
     */
    public static String ParseHttpPath(final Context context, final Intent intent, String filePath) {

        // Returned unchanged when the stream is null or an exception occurs before a temp name is
        // chosen.
        String realFilePath = filePath;
        try {
            // The intent's data Uri is opened through the ContentResolver.
            InputStream fileusStream = context.getContentResolver().openInputStream(intent.getData());
            if (fileusStream != null) {
                // The temp name is random, "Email-" plus 0 to 9999, in AppDirs.tempPath. A name
                // that already exists is deleted and reused.
                realFilePath = emo.system.AppDirs.tempPath + "/"
                        + "Email-" + (int) (Math.random() * 10000);
                byte[] temps = new byte[10];
                int len = fileusStream.read(temps);
                // The first up-to-10 bytes are sniffed for the file type and then written as the
                // start of the copy.
                if (len != -1) {// http 文件流前10位
                    String s = new String(temps, 0, 10);
                    // PDF files begin with "%PDF", so such a stream gets a .pdf extension. Every
                    // other type keeps an extensionless name.
                    if (s.contains("PDF")) {// http 请求是pdf格式
                        realFilePath = emo.system.AppDirs.tempPath + "/"
                                + "Email-" + (int) (Math.random() * 10000) + ".pdf";
                    }
                    File f = new File(realFilePath);
                    if (f.exists()) {
                        f.delete();
                    } else {
                        File temp = new File(emo.system.AppDirs.tempPath);
                        if (!temp.exists()) {
                            temp.mkdirs();
                        }
                    }
                    // Append mode, so the sniffed bytes and the remaining stream form one file.
                    FileOutputStream realfos = new FileOutputStream(realFilePath, true);
                    realfos.write(temps, 0, len);
                    byte[] temp = new byte[4096];
                    int len2;
                    while ((len2 = fileusStream.read(temp)) != -1) {
                        realfos.write(temp, 0, len2);
                    }
                    realfos.close();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return realFilePath;
    }

    /**
     * 计算文件的大小（MB）
     */
    public static float calculateFileSize(File[] files) {
        // Each file's byte length is divided by 1048576 (one MB) as a long before it is added. For
        // example, files of 3 MB and 1.5 MB add up to 4.0.
        float size = 0;
        for (File f : files) {
            size += (f.length() / 1048576);
        }
        return size;
    }

    /**
     * bitmap压缩成file
     */
    public static File compressBitmapToFile(Bitmap bitmap) {
        Random random = new Random(1);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compressed as JPEG at quality 50 into memory, then streamed to the file in 100 KB
        // chunks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        // The name comes from a Random seeded with 1, so it is a number below 20 plus ".png".
        String fileName = random.nextInt(20) + ".png";
        File file = new File(Environment.getExternalStorageDirectory() + "/" + fileName);
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            byte[] buffer = new byte[1024 * 100];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 拷贝文件/文件夹
     *
     * @param source 源文件/文件夹
     * @param target 目标文件/文件夹
     * @return 拷贝的文件个数，目标文件已存在时返回-1
     */
    public static int copyDirectory(String[] source, String target) {
        //记录拷贝文件的个数
        int count = 0;
        // Each source is handled independently. A missing source is skipped, but a plain file
        // whose target already exists stops the whole call with -1, even after earlier sources
        // were copied.
        for (int i = 0; i < source.length; i++) {
            File fromFile = new File(source[i]);
            Log.d("FileUtil", "fromfile name:" + source[i]);
            //拷贝文件不存在，则跳过
            if (!fromFile.exists()) {
                continue;
            }
            // A directory source becomes target/<dirName>, and each child is copied into it.
            if (fromFile.isDirectory()) {
                File file = new File(target + "/" + fromFile.getName());
                if (!file.exists()) {
                    file.mkdirs();
                }
                //如果拷贝文件是文件夹，递归
                File[] fileArr = fromFile.listFiles();
                // count grows once per direct child of the directory, file or subdirectory. Files
                // copied by the recursive call are not added, and its -1 result is ignored.
                for (int j = 0; j < fileArr.length; j++) {
                    if (fileArr[j].isDirectory()) {
                        copyDirectory(new String[]{fileArr[j].getPath() + "/"}, file + "/" + fileArr[j].getName() + "/");
                    } else {
                        copyFile(fileArr[j].getPath(), file + "/" + fileArr[j].getName());
                    }
                    count++;
                }
            } else {
                // Plain files are never overwritten: an existing target file makes the method
                // return -1 at once.
                File file = new File(target + "/" + fromFile.getName());
                if (file.exists()) {
                    return -1;
                }
                copyFile(source[i], target + "/" + fromFile.getName());
                count++;
            }
        }
        return count;
    }

    /**
     * 拷贝文件到指定路径
     */
    public static boolean copyFile(String filePath, String savePath) {
        // Any exception returns false, for example a missing source (FileNotFoundException) or a
        // savePath with no parent folder.
        try {
            InputStream inStream = new FileInputStream(filePath);  //读入原文件
            File f = new File(savePath);
            String parent = f.getParent();
            File file = new File(parent);
            // Missing parent folders are created so savePath can be written directly.
            if (!file.exists()) {
                file.mkdirs();
            }
            OutputStream fs = new FileOutputStream(savePath);
            byte[] buffer = new byte[1024];
            int byteread;
            // Copies in 1 KB chunks until read reports no more bytes, and returns true once both
            // streams are closed.
            while ((byteread = inStream.read(buffer)) > 0) {
                fs.write(buffer, 0, byteread);
            }
            inStream.close();
            fs.close();
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Copies the content behind fromUri into toFile in 4 KB chunks. When the resolver returns a
     * null stream, toFile is not created and the method returns normally. A failing
     * openInputStream throws before the try, so nothing needs closing. In finally, each close
     * error is logged rather than thrown, so it cannot hide an error from the copy.
     */
    private static void copyFileFromUri(Activity mactivity, Uri fromUri, File toFile) throws IOException {
        InputStream inputStream = mactivity.getContentResolver().openInputStream(fromUri);
        OutputStream outputStream = null;
        try {
            if (inputStream != null) {
                outputStream = new FileOutputStream(toFile);
                byte[] buffer = new byte[4096];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
            }
        } finally {
            try {
                if (inputStream != null) inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (outputStream != null) outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除文件/文件夹
     */
    public static boolean deleteFile(File[] files) {
        // Files are deleted and folders are walked into recursively. Missing entries are skipped.
        // The result is true for every input.
        for (File f : files) {
            if (f.exists()) {
                if (f.isFile()) {
                    f.delete();
                } else if (f.isDirectory()) {
                    File temp[] = f.listFiles();
                    for (File file : temp) {
                        deleteFile(new File[]{file});
                    }
                }
            }
        }
        return true;
    }

    /**
     * file转fileModel
     **/
    public static FileModel fileModelChangeFromFile(File file) {
        // Size and time are stored as decimal strings, for example a 2048-byte file gives "2048",
        // and time is lastModified in milliseconds. The model is marked as a local, non-folder,
        // non-cloud file.
        FileModel fileModel = new FileModel();
        fileModel.setSize(file.length() + "");
        fileModel.setName(file.getName());
        fileModel.setDisplayPath(file.getPath());
        fileModel.setTime(file.lastModified() + "");
        fileModel.setFolder(false);
        fileModel.setCloud(false);
        fileModel.setFileFrom("local");
        return fileModel;
    }

    /**
     * 将多个File对象转换为okhttp识别的Part
     */
    public static RequestBody filesToMultipartBodyParts(List<File> files) {
        // Each file becomes a form part named "files" whose file name is URL-encoded, for example
        // "a b.doc" becomes "a+b.doc". If UTF-8 encoding fails the part name stays "".
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            String filename = "";
            try {
                filename = URLEncoder.encode(file.getName(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            builder.addFormDataPart("files", filename, RequestBody.create(
                    MediaType.parse("multipart/form-data"), file));
        }
        return builder.build();
    }

    /**
     * 过滤日志上传文件，存在不支持的文件类型时返回true
     */
    public static boolean filterFeedbackUploadFiles(File[] files) {
        // The check ignores case. It returns true as soon as any name lacks one of the allowed
        // office or image extensions. For example, [a.DOCX, b.pdf] gives true, and an empty array
        // gives false.
        boolean isExceed = false;
        for (File file : files) {
            //判断是否是office文件
            String s = file.getName().toLowerCase(Locale.ROOT);
            Loger.d(s);
            if (!(s.endsWith(".doc") || s.endsWith(".docx") || s.endsWith(".xls") || s.endsWith(".xlsx")
                    || s.endsWith(".ppt") || s.endsWith(".pptx") || s.endsWith(".jpeg") || s.endsWith(".png"))) {
                isExceed = true;
            }
        }
        return isExceed;
    }

    /**
     * 过滤日志上传文件(单个文件)
     */
    public static boolean filterFeedbackUploadSingleFile(File files) {
        // Wraps the single file in a one-element array so the rule matches
        // filterFeedbackUploadFiles exactly.
        File[] file = new File[1];
        file[0] = files;
        return filterFeedbackUploadFiles(file);
    }

    /**
     * 获取文件名称
     */
    public static String getContentFileName(Activity activity, Uri clickResultIntent) {
        // The Uri's last segment is kept as the name when it already ends in an office extension.
        // Otherwise the _data column is used if it gives a non-empty value.
        String fileName = clickResultIntent.getLastPathSegment();
        boolean matches = fileName.toLowerCase().matches("^.*?\\.(doc|docx|xls|xlsx|ppt|pptx)$");
        if (!matches) {//文件名后缀不正确，则查询
            String retrievedFileName = getContentFilePath(activity, clickResultIntent);
            if (!TextUtils.isEmpty(retrievedFileName)) {
                fileName = retrievedFileName;
            }
        }
        if (!TextUtils.isEmpty(fileName)) {
            // Keeps only the part after the last separator. For example, a _data value of
            // /storage/x/a.xlsx gives a.xlsx.
            fileName = fileName.substring(fileName.lastIndexOf(File.separator) + 1);
        }
        return fileName;
    }

    /**
     * 获取文件路径
     */
    public static String getContentFilePath(Activity activity, Uri clickResultIntent) {
        String filePath = null;
        // Only content Uris are queried. Any other scheme, a null cursor, no rows or a missing
        // _data column all give null.
        if ("content".equals(clickResultIntent.getScheme())) {
            String[] filePathColumn = {MediaStore.Files.FileColumns.DATA};
            Cursor cursor = activity.getContentResolver().query(clickResultIntent, filePathColumn,
                    null, null, null);
            if (null != cursor) {
                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (columnIndex >= 0) {
                            filePath = cursor.getString(columnIndex);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return filePath;
    }

    /**
     * 判断是否是创建文档，是则返回创建类型，并将模板名称和路径写入outputName
     *
     * @return 创建类型，-1:非创建文档动作
     */
    public static int getCreateType(Context context, final Intent intent, String createFromIntent, String[] outputName) {

        // Only the three create actions get a type: 4 for CREATE_WP, 5 for CREATE_SS and 6 for
        // CREATE_PG. Anything else returns -1 and leaves outputName untouched. outputName needs at
        // least two slots: [0] is the name and [1] is the path.
        if ("CREATE_WP".equals(createFromIntent)
                || "CREATE_SS".equals(createFromIntent)
                || "CREATE_PG".equals(createFromIntent)) {
            outputName[0] = intent.getStringExtra("FILE_NAME");
            outputName[1] = intent.getStringExtra("FILE_PATH");
            if ("CREATE_WP".equals(createFromIntent)) {
                // If either extra is empty, both slots are replaced from the matching template
                // array, whose first two entries are the default name and path.
                if (TextUtils.isEmpty(outputName[0]) || TextUtils.isEmpty(outputName[1])) {
                    String[] templates = context.getResources().getStringArray(R.array.yozo_ui_default_template_wp);
                    outputName[0] = templates[0];
                    outputName[1] = templates[1];
                }
                return 4;
            } else if ("CREATE_SS".equals(createFromIntent)) {
                if (TextUtils.isEmpty(outputName[0]) || TextUtils.isEmpty(outputName[1])) {
                    String[] templates = context.getResources().getStringArray(R.array.yozo_ui_default_template_ss);
                    outputName[0] = templates[0];
                    outputName[1] = templates[1];
                }
                return 5;
            } else if ("CREATE_PG".equals(createFromIntent)) {
                if (TextUtils.isEmpty(outputName[0]) || TextUtils.isEmpty(outputName[1])) {
                    String[] templates = context.getResources().getStringArray(R.array.yozo_ui_default_template_pg);
                    outputName[0] = templates[0];
                    outputName[1] = templates[1];
                }
                return 6;
            }
        }
        return -1;
    }

    /**
     * Resolves a Uri to a local file and reports the result through the callback. A file Uri
     * succeeds at once with "" as the name. A content Uri whose _data column gives an existing
     * absolute path also succeeds directly. When storage is not mounted, onFailed(null) is called.
     * Any other content Uri is copied asynchronously.
     */
    public static void getFileFromUri(Activity activity, Uri uri, GetFileCallback getFileCallback) {
        if (getFileCallback == null) {
            throw new NullPointerException("请提供一个getFileCallback参数以供回调。");
        }
        String scheme = uri.getScheme();
        if ("file".equals(scheme)) {
            getFileCallback.onSucceed("", uri.getPath());
            return;
        }
        String contentFilePath = getContentFilePath(activity, uri);
        if (!TextUtils.isEmpty(contentFilePath)) {
            // A _data value is used directly only if it is absolute and exists. Other values fall
            // through to the copy path.
            if (contentFilePath.startsWith(File.separator) && (new File(contentFilePath).exists())) {
                getFileCallback.onSucceed("", contentFilePath);
                return;
            }
        }
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            getFileCallback.onFailed(null);
            return;
        }

        final String fileName;
        if ("content".equals(scheme)) {
            fileName = getContentFileName(activity, uri);
        } else if ("http".equals(scheme)) {//仅http形式的情况，处理
            fileName = null;
        } else {
            fileName = null;
        }
        // For http or other schemes, and for content whose name resolves empty, neither callback
        // is called.
        if (!TextUtils.isEmpty(fileName)) {
            File tempFolder = getTempFolder();
            // The copy goes into a new temp folder named to the second. On success the callback
            // gets the resolved name and the copy's absolute path.
            final File tmpFile = new File(tempFolder, fileName);
            new CopyFileAsyncTask(activity, new Runnable() {
                @Override
                public void run() {
                    getFileCallback.onSucceed(fileName, tmpFile.getAbsolutePath());
                }
            }, new Runnable() {
                @Override
                public void run() {
                    getFileCallback.onFailed(null);
                }
            }).execute(uri, tmpFile);
        }
        // 目前仅处理content的情况
    }


    /**
     * 获取文件后缀名
     */
    public static String getFileSuffix(File file) {
        // Returns the text after the last dot. For example, a.tar.gz gives gz. A name with no dot
        // comes back whole, because lastIndexOf gives -1.
        String name = file.getName();
        // 点号后的字符串
        int suffixStart = name.lastIndexOf('.');
        return name.substring(suffixStart + 1);
    }

    /**
     * 获取Response中的filename
     */
    private static String getHeaderFileName(Response response) {
        // Expects the file name in the second ';' piece. For example,
        // attachment;filename="a%20b.docx" has its prefix and quotes removed, is URL-decoded to "a
        // b.docx", and is cut to its last path segment. If the header is missing or has no ';', ""
        // is returned.
        String dispositionHeader = response.header("Content-Disposition");
        if (!TextUtils.isEmpty(dispositionHeader)) {
            String[] strings = dispositionHeader.split(";");
            if (strings.length > 1) {
                String fileName = strings[1].replace("filename=", "");
                fileName = fileName.replace("\"", "");
                try {
                    return lastNameSegment(URLDecoder.decode(fileName, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * 取名称中最后一个路径分隔符之后的部分
     */
    private static String lastNameSegment(String name) {
        // null passes through. Otherwise only the text after the last '/' is kept, for example
        // ../x/y.doc gives y.doc. A base of "." or ".." becomes "", so a name cannot point at a
        // folder.
        if (name == null) {
            return null;
        }
        String base = name.substring(name.lastIndexOf('/') + 1);
        return (".".equals(base) || "..".equals(base)) ? "" : base;
    }

    /**
     * 根据文件url获取文件类型
     */
    public static String getMimeType(String url) {
        String type = "";
        // MimeTypeMap takes the extension from the URL, and getMimeTypeFromExtension returns null
        // for an extension it does not know. So the result can be "", a MIME type, or null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);  //根据url截取文件扩展名
        Loger.d("extension: " + extension);
        //使用文件扩展名获取文件类型
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        Loger.d("type: " + type);
        return type;
    }

    /**
     * Created on first use by getNowDateTimeString and then shared by every later call.
     */
    private static SimpleDateFormat dateFormat;

    /**
     * 返回当前时间字符串
     */
    public static String getNowDateTimeString() {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA);
        }
        // Formats the current time as yyyyMMdd-HHmmss, for example 20240101-093005, which is safe
        // to use in a file name.
        return dateFormat.format(new Date());
    }

    /**
     * 根据uri获取文件真实路径
     */
    private static String getRealPath(Context context, Uri uri) {
        // Reads the _data column of the first row. The cursor is closed on every path, and the
        // result is null when the cursor is null or empty or the column is missing.
        String[] proj = {MediaStore.Files.FileColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                if (column_index > -1) {
                    String path = cursor.getString(column_index);
                    cursor.close();
                    return path;
                }
            }
            cursor.close();
        }
        return null;
    }

    /**
     * 获取以当前时间为名字的临时文件夹
     */
    private static File getTempFolder() {
        // Each call creates a folder named after the current second under AppDirs.tempPath and
        // returns it.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA);
        String pathStr = formatter.format(new Date());
        File file = new File(AppDirs.tempPath, pathStr);
        file.mkdirs();
        return file;
    }

    public static File saveBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bitmap is encoded as JPEG at quality 100, and the bytes go to the external storage
        // root under a name built from the current time to the second. The File is returned even
        // if the write failed.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        String fileName = sdf.format(new Date(System.currentTimeMillis())) + ".png";
        File file = new File(Environment.getExternalStorageDirectory() + "/" + fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public static File saveBitmap(Bitmap bitmap, @NonNull String fileName) {
        File file = null;
        try {
            // Written as lossless PNG into the public Pictures folder. Errors are only logged, and
            // the File is returned whether or not the write succeeded.
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);
            OutputStream os = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
            os.close();
        } catch (Exception e) {
            Loger.e(e.getLocalizedMessage());
        }
        return file;
    }

    /**
     * 将网络请求返回的流写入文件
     *
     * @param response
     * @param dirPath  文件夹地址
     * @param fileName 文件名称
     * @return 保存文件的绝对路径
     * @throws IOException
     */
    public static String writeFileTo(Response response, String dirPath, String fileName, String filePath) throws IOException {
        //文件夹不存在时先创建
        File file = new File(dirPath);
        // Only the last folder level is created, because mkdir does not create missing parents.
        if (!(file.exists()) && !(file.isDirectory())) {
            file.mkdir();
        }
        //自定义保存路径为空时，保存到dirPath
        File saveFile = null;
        // With no custom folder the file goes to dirPath/fileName as given. With a custom folder
        // an empty fileName is replaced by the Content-Disposition name.
        if (TextUtils.isEmpty(filePath)) {
            saveFile = new File(dirPath + File.separator + fileName);
        } else {
            if (TextUtils.isEmpty(fileName)) {  //自定义名称为空，则取response中的headerFileName
                fileName = getHeaderFileName(response);
            }
            saveFile = new File(filePath + File.separator + fileName);
        }
        BufferedSink bufferedSink = Okio.buffer(Okio.sink(saveFile));
        try {
            // Streams the whole body to disk. On failure the sink is closed, the partial file is
            // deleted, and the error is rethrown, so callers never see a half-written file from
            // this method.
            bufferedSink.writeAll(response.body().source());
        } catch (IOException e) {
            try {
                bufferedSink.close();
            } catch (IOException ignored) {
            }
            saveFile.delete();
            throw e;
        }
        bufferedSink.close();
        return saveFile.getAbsolutePath();
    }

    /**
     * Called by ParseContentPath with the intent extras after a copy made through a file
     * descriptor.
     */
    public interface ParseFilePathCallback {
        void bundleCallback(Bundle extras);
    }

    /**
     * Copies a Uri to a File in the background. It expects execute(uri, file) in that order. On
     * the main thread it runs exactly one of its two Runnables.
     */
    public static class CopyFileAsyncTask extends AsyncTask<Object, Void, Boolean> {
        /**
         * A weak reference, so the task does not keep the Activity alive. If the Activity has been
         * collected, get() gives null, the copy throws, and the failure callback runs.
         */
        private WeakReference<Activity> activityRef;
        private Runnable succeedCallback;
        private Runnable failedCallback;

        public CopyFileAsyncTask(Activity activity, Runnable succeedCallback, Runnable failedCallback) {
            activityRef = new WeakReference<>(activity);
            this.succeedCallback = succeedCallback;
            this.failedCallback = failedCallback;
        }

        @Override
        protected Boolean doInBackground(Object... args) {
            // Any exception, including a wrong argument type or order, becomes false instead of
            // crashing the worker thread.
            try {
                Uri uri = (Uri) args[0];
                File file = (File) args[1];
                Activity activity = activityRef.get();
                FileUtil.copyFileFromUri(activity, uri, file);
            } catch (Exception e) {
                return false;
            }
            return true;
        }

        @Override
        protected void onCancelled(Boolean aBoolean) {
            // A cancelled task counts as a failure, so callers still get one callback.
            failedCallback.run();
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            (aBoolean != null && aBoolean ? succeedCallback : failedCallback).run();
        }

    }

    /**
     * 用于接收文件结果回调。
     */
    //调用这个方法之前先判断 Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
    public interface GetFileCallback {
        /**
         * fileName is "" when an existing path was returned directly, and the copied file's name
         * otherwise.
         */
        void onSucceed(String fileName, String filePath);

        /**
         * The calls shown here always pass null.
         */
        void onFailed(Object params);
    }

}
