/*
 * Helpers for FileModel and java.io.File: human-readable size, extension, name without extension,
 * display path, feedback-upload type check, multipart body building, megabyte totals and rename
 * with result codes. getFileSizeFormat chains the two private Function lambdas in a synchronous
 * Observable, first turning a model into a raw byte count string and then formatting that count.
 */
package com.syrotro.io.tools;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileUtil {
    private static final String dot = ".";

    /**
     * 获取文件大小
     */
    private static Function<FileModel, String> conventFileModelToSize = (fileModel)->{
        String sizeText;
        // Cloud models report their size as a string from the server side; local ones are measured
        // on disk.
        if (fileModel.isCloud()){
            String size = fileModel.getSize();
            sizeText = size;
        }else {
            // File.length() returns 0 for a missing file, so a missing local file formats as "0
            // B".
            sizeText = String.valueOf(new File(fileModel.getDisplayPath()).length()) ;
        }
        return sizeText;
    };

    private static Function<String,String> conventSizeToFormat = (size) -> {
        // A non-numeric size throws NumberFormatException here, which blockingFirst rethrows to
        // the caller of getFileSizeFormat.
        BigDecimal size1 = new BigDecimal(size);

        BigDecimal k = new BigDecimal(1024);
        BigDecimal m = new BigDecimal(1024*1024);
        BigDecimal g = new BigDecimal(1024*1024*1024);
        // One terabyte is built by multiplication because it does not fit in an int.
        BigDecimal t = g.multiply(k);

        String sizeText;
        if (size1.compareTo(k) < 0){
            sizeText = size1 + " B";
        }else if (size1.compareTo(m) < 0){
            // Rounds up to two decimals: 1536 bytes gives "1.50 KB", and 1025 bytes gives
            // 1.0009765625, rounded up to "1.01 KB".
            sizeText = size1.divide(k,2,BigDecimal.ROUND_CEILING) + " KB";
        }else if (size1.compareTo(g) < 0){
            sizeText = size1.divide(m,2,BigDecimal.ROUND_CEILING) + " MB";
        }else if (size1.compareTo(t) < 0){
            sizeText = size1.divide(g,2,BigDecimal.ROUND_CEILING) + " GB";
        }else {
            // Sizes of 1 TB or more produce an empty string.
            sizeText = "";
        }
        return sizeText;
    };

    /*计算文件大小（以MB为单位取整后累加）*/
    public static float calculateFileSize(File[] files) {
        float count = 0f;
        for (File file : files) {
            // Integer division happens per file before the cast, so each file counts only whole
            // megabytes: two files of 0.9 MB each total 0, and an empty array gives 0.
            count = count + (float) (file.length() / (1024 * 1024L));
        }
        return count;
    }

    /**
     * 将文件转换为 MultipartBody
     */
    public static RequestBody filesToMultipartBodyParts(List<File> files) throws UnsupportedEncodingException {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Each file becomes one part under the field name "files", with its name URL-encoded,
            // so a space becomes "+"; OkHttp rejects building a multipart body with no parts, so
            // an empty list throws.
            builder.addFormDataPart("files", URLEncoder.encode(file.getName(), "utf-8"), requestBody);
        }
        return builder.build();
    }

    /**
     * 识别不支持的文件类型
     */
    public static boolean filterFeedbackUploadFiles(File[] files) {
        boolean flag = false;
        for (File file : files) {
            String fileName = file.getName().toLowerCase(Locale.ROOT);
            Loger.d(fileName);
            // Matching is on the lowercased name, so "A.PNG" passes while "notes.pdf" does not.
            if (fileName.endsWith(".doc") || fileName.endsWith(".docx") || fileName.endsWith(".xls") || fileName.endsWith(".xlsx") || fileName.endsWith(".ppt") || fileName.endsWith(".pptx") || fileName.endsWith(".jpeg") || fileName.endsWith(".jpg") || fileName.endsWith(".png")) {

            } else {
                // A single unsupported file makes the whole array report true; an empty array
                // reports false.
                flag = true;
            }
        }
        return flag;
    }
    /* 识别不支持的文件类型(单个文件) */
    public static boolean filterFeedbackUploadSingleFile(File file) {
        File[] files = new File[1];
        files[0] = file;
        return filterFeedbackUploadFiles(files);
    }

    /**
     * 获取不带后缀的文件名
     */
    public static String getFileName(String fullFileName) {
        if (fullFileName.contains(dot)) {
            String result = "";
            // Splits on every dot and rejoins all but the last piece: "a.b.txt" gives "a.b" and
            // "report.docx" gives "report".
            String[] parts = fullFileName.split("\\.");
            int length = parts.length;
            for (int i = 0; i < length - 1; i++) {
                result += i == 0 ? parts[i] : (dot + parts[i]);
            }
            return result;
        } else {
            return fullFileName;
        }
    }

    /**
     * 获取格式化之后的文件路径
     * @param fileModel
     * @param rootPath
     * @return
     */
    public static String getFilePathText(FileModel fileModel,String rootPath){
        String pathText;
        if (fileModel.isCloud()){
            // The three parts are concatenated without any separator being inserted between them.
            pathText = rootPath + fileModel.getCloudDisplayPath() + fileModel.getName();
        }else {
            pathText = fileModel.getDisplayPath();
        }

        return pathText;
    }

    /**
     * 格式化之后的文件大小
     * @param fileModel
     * @return
     */
    public static String getFileSizeFormat(FileModel fileModel){

        // No scheduler is set, so the whole chain runs on the calling thread before returning.
        return  Observable.just(fileModel)
                .map(conventFileModelToSize)
                .map(conventSizeToFormat)
                .blockingFirst();
    }

    public static String getFileType(FileModel fileModel){
        if (fileModel.isFolder()){
           return "";
        }
        String name;
        if (fileModel.isCloud()){
            name = fileModel.getName();
        }else {
            name = new File(fileModel.getDisplayPath()).getName();
        }


        String type;
        try {
            // Takes the text after the last dot with its case kept: "a.tar.gz" gives "gz" and a
            // name with no dot gives "".
            type = name.lastIndexOf(".") < 0 ? "" : name.substring(name.lastIndexOf(".")+1,name.length());
        } catch (Exception e) {
            e.printStackTrace();
            type = "";
        }

        return type;
    }

    /**
     * Returns 0 on success, 1 when the target is null or renameTo fails, and 2 when check is on
     * and a same-named file already exists.
     */
    public static int reNameFileTo(File source,File to,boolean check){
        int result = 0;
        if (to != null){
            if (check){
                // Looks in the source's own directory with the target's name: source /a/x.txt with
                // target /b/y.txt checks /a/y.txt.
                File checkFile = new File(source.getParent()+"/"+to.getName());
                if (checkFile.exists()){
                    result = 2;
                }
            }
            if (result != 2){
                if (!source.renameTo(to)) {
                    result = 1;
                }
            }

        }else {
            result = 1;
        }
        return result;
    }
}
