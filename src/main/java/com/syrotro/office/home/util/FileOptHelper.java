/*
 * Moves or copies a list of files into one destination folder and reports each outcome as a
 * FileOptResponse. A caller builds it with the destination and the source models, may set a
 * progress callback, then calls fileOpt with one of the option constants to get an Observable.
 * fileOpt picks one per-file Function, and opt streams the sources that still exist through it,
 * then repoints star and open records for each successful move. Name clashes are skipped,
 * overwritten, or avoided with a suffixed name from getNewResPath. suckRepeatFiles finds clashes
 * in advance so the caller can choose which option to use.
 */
package com.syrotro.office.home.util;

import android.content.ContentValues;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.office.home.callback.ShowOptProgressCallBack;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 移动,复制
 */
public class FileOptHelper {
    /**
     * Option codes for fileOpt: plain move, move skipping clashes, move overwriting clashes, move
     * keeping both under a new name, and copy keeping both.
     */
    public static final int NO_REPEAT_FILE_MOVE = 0;
    public static final int REPEAT_JUMP_FILE_MOVE = 1;
    public static final int REPEAT_COVER_FILE_MOVE = 2;
    public static final int REPEAT_HOLD_FILE_MOVE = 3;//保留两个文件
    public static final int REPEAT_HOLD_FILE_COPY = 4;

    /**
     * Values stored in FileOptResponse.type; opt updates records only for OPT_TYPE_MOVE.
     */
    public static final String OPT_TYPE_MOVE = "move";
    public static final String OPT_TYPE_COPY = "copy";

    /**
     * Suffix that getNewResPath inserts before the extension to build a free name.
     */
    public final static String storeName = " - 副本";
    /**
     * Sources to process; opt reads each model's displayPath and skips paths that no longer exist.
     */
    List<FileModel> optList;
    /**
     * Destination folder: every operation targets currentDir plus the source's own name, or a
     * renamed variant of it.
     */
    String currentDir;

    /**
     * Optional progress listener, used only by the byte-copying paths (doCopy and holdFileMove);
     * when it is null no progress is reported.
     */
    private ShowOptProgressCallBack callBack;

    public FileOptHelper(String currentDir, List<FileModel> optList) {
        this.currentDir = currentDir;
        this.optList = optList;
    }


    /**
     * Finds a free name in the same folder. For example, "a.docx" becomes "a - 副本.docx". If that
     * exists, it becomes "a - 副本(2).docx" when called with 2, then (3), and so on. A name with no
     * dot gets the suffix at its end, as in "a - 副本", then "a - 副本(2)".
     */
    public static File getNewResPath(File resPath, int currentCount) {
        String fileName = resPath.getName();
        // Splits at the last dot, so "a.b.docx" keeps "a.b" as the base. A name starting with a
        // dot, like ".txt", has an empty base and becomes " - 副本.txt".
        if (fileName.contains(".")) {
            //存在扩展名的
            fileName = fileName.substring(0, fileName.lastIndexOf("."));
            String ext = resPath.getName().substring(resPath.getName().lastIndexOf("."));
            File file = new File(resPath.getParent(), fileName + storeName + ext);
            if (file.exists()) {
                fileName = file.getName();
                // The extension is stripped again from the suffixed name, so the counter lands
                // after the suffix: "a - 副本.docx" gives the base "a - 副本" and then "a -
                // 副本(2).docx".
                fileName = fileName.substring(0, fileName.lastIndexOf("."));
                String fileExt = file.getName().substring(file.getName().lastIndexOf("."));
                file = new File(resPath.getParent(), fileName + "(" + currentCount + ")" + fileExt);
                if (file.exists()) {
                    currentCount++;
                    // Recurses from the original path with the next counter, adding one stack
                    // frame per taken name; callers start the count at 2.
                    return getNewResPath(resPath, currentCount);
                } else {
                    return file;
                }

            } else {
                return file;
            }
        } else {
            File file = new File(resPath.getParent(), fileName + storeName);
            if (file.exists()) {
                // Same counter scheme without an extension; the counter is never reset, so (2),
                // (3) and so on are tried in turn.
                file = new File(resPath.getParent(), fileName + storeName + "(" + currentCount + ")");
                if (file.exists()) {
                    return getNewResPath(resPath, currentCount + 1);
                }
            }
            return file;
        }

    }

    /**
     * 获取重复文件
     */
    public static List<FileModel> suckRepeatFiles(String targetDir, List<FileModel> list) {

        // Keeps input order. A model whose source is gone is never reported, which matches opt,
        // since opt skips such files too. An empty list gives an empty result.
        List<FileModel> repeatList = new ArrayList<>();
        //找到所有的重复,判断一下重复就行
        for (FileModel fileModel : list) {
            File srcFile = new File(fileModel.getDisplayPath());
            if (srcFile.exists() && new File(targetDir, srcFile.getName()).exists()) {
                repeatList.add(fileModel);
            }

        }
        return repeatList;
    }

    /**
     * Builds the overwrite move: any existing file at the target is deleted, then the source is
     * renamed onto it. Success is whatever renameTo returns.
     */
    public Function<File, FileOptResponse> coverFileMove() {

        return srcFile -> {

            String newName = srcFile.getName();
            File resPath = new File(currentDir, newName);
            Loger.i("srcFile:" + srcFile.getPath());
            Loger.i("resPath:" + resPath.getPath());
            boolean result;
            // When the source already sits in currentDir, the target is the source itself, so the
            // delete branch must be skipped or the file would be lost.
            if (srcFile.getPath().equals(resPath.getPath())) {
                result = srcFile.renameTo(resPath);
                Loger.i("无需移动时:" + result);
            } else {
                if (resPath.exists()) {
                    // A failed delete is only logged; the rename still runs and decides success.
                    boolean deleteResult = resPath.delete();
                    Loger.i("删除成功:" + deleteResult);
                }
                result = srcFile.renameTo(resPath);
                Loger.i("覆盖文件时:" + result);
            }

            FileOptResponse optResponse = new FileOptResponse();
            optResponse.type = OPT_TYPE_MOVE;
            optResponse.srcPath = srcFile.getPath();
            optResponse.destPath = resPath.getPath();
            optResponse.destName = resPath.getName();
            optResponse.success = result;
            return optResponse;
        };
    }

    /**
     * Builds the skip move: an existing target leaves the source untouched and reports failure. A
     * source already in currentDir counts as existing, so it is reported as not moved.
     */
    public Function<File, FileOptResponse> jumpFileMove() {
        return srcFile -> {

            String newName = srcFile.getName();
            File resPath = new File(currentDir, newName);
            Loger.i("srcFile:" + srcFile.getPath());
            Loger.i("resPath:" + resPath.getPath());
            boolean result = resPath.exists() ? false : srcFile.renameTo(resPath);
            FileOptResponse optResponse = new FileOptResponse();
            optResponse.type = OPT_TYPE_MOVE;
            optResponse.srcPath = srcFile.getPath();
            optResponse.destPath = resPath.getPath();
            optResponse.destName = resPath.getName();
            optResponse.success = result;
            return optResponse;
        };
    }

    /**
     * Builds the plain move used when no clash is expected. It renames without checking the
     * target, so any clash is left to renameTo.
     */
    public Function<File, FileOptResponse> noRepeatFileMove() {
        return srcFile -> {

            String newName = srcFile.getName();
            File resPath = new File(currentDir, newName);
            boolean result = srcFile.renameTo(resPath);
            FileOptResponse optResponse = new FileOptResponse();
            optResponse.type = OPT_TYPE_MOVE;
            optResponse.srcPath = srcFile.getPath();
            optResponse.destPath = resPath.getPath();
            optResponse.destName = resPath.getName();
            optResponse.success = result;

            // On success, the open record keyed by the old absolute path is pointed at the new
            // path. opt then applies the same open-record update, plus the star update, for every
            // successful move.
            if (result) {
                ContentValues valuesOpen = new ContentValues();
                valuesOpen.put("displayPath", resPath.getAbsolutePath());
                valuesOpen.put("name", resPath.getName());
                //更新用户打开记录
                Loger.i("修改打开记录" + LocalDataSourceImpl.getInstance().updateOpenData(valuesOpen, srcFile.getAbsolutePath()));
            }
            return optResponse;
        };

    }

    /**
     * Builds the copy by streaming bytes to the target. The target is renamed through
     * getNewResPath when its name is taken, so copying into the source's own folder yields "a -
     * 副本.docx".
     */
    public Function<File, FileOptResponse> doCopy() {

        return srcFile -> {

            String newName = srcFile.getName();

            File resPath = new File(currentDir, newName);
            boolean result = false;

            //新路径存在的处理----------------------------------------
            if (resPath.exists()) {
                resPath = getNewResPath(resPath, 2);
            }

            // Both streams close before the length check below, so the size read includes every
            // written byte. An IOException here escapes the Function and ends opt's Observable
            // with an error.
            try (FileInputStream fileInputStream = new FileInputStream(srcFile);
                 FileOutputStream fileOutputStream = new FileOutputStream(resPath)) {
                byte[] bs = new byte[1024];
                //记录文件写入长度,用来计算进度百分比
                long writtenLen = 0;
                //已读的长度
                int readLen = 0;

                if (callBack != null) {
                    callBack.initProgress(srcFile.getName());
                }
                //复制文件时,每次读取到数据后,将读到的数据写入到新的流里,并更新进度
                long srcLen = srcFile.length();

                while ((readLen = fileInputStream.read(bs)) != -1) {
                    fileOutputStream.write(bs, 0, readLen);
                    // 记录写入长度
                    writtenLen += readLen;
                    // Long division happens before widening, so progress moves in whole percents:
                    // 1536 of 3000 bytes gives 153600 / 3000 = 51. An empty source ends the loop
                    // before this line, so srcLen is not zero when it runs.
                    float progress = 100 * writtenLen / srcLen;
                    if (callBack != null) {
                        callBack.updateProgress(progress);

                    }

                }
                Loger.i("srcLen/writtenLen:" + writtenLen + "/" + srcLen);
            }

            long resLen = resPath.length();

            // Success only means the sizes are equal; the contents are not compared. destName is
            // left unset for copies.
            result = resLen == srcFile.length();

            FileOptResponse optResponse = new FileOptResponse();

            optResponse.type = OPT_TYPE_COPY;
            optResponse.srcPath = srcFile.getPath();
            optResponse.destPath = resPath.getPath();

            optResponse.success = result;

            return optResponse;
        };
    }

    /**
     * Maps an option code to its Function and wraps it with opt. An unknown code returns null
     * instead of an Observable, so callers must check for it.
     */
    public Observable<FileOptResponse> fileOpt(int option) {

        Function<File, FileOptResponse> responseFunction = null;

        switch (option) {
            case NO_REPEAT_FILE_MOVE:
                responseFunction = noRepeatFileMove();
                break;
            case REPEAT_JUMP_FILE_MOVE:
                responseFunction = jumpFileMove();
                break;
            case REPEAT_COVER_FILE_MOVE:
                responseFunction = coverFileMove();
                break;
            case REPEAT_HOLD_FILE_MOVE:
                responseFunction = holdFileMove();
                break;
            case REPEAT_HOLD_FILE_COPY:
                responseFunction = doCopy();
                break;
            default:
        }
        if (responseFunction == null) {
            return null;
        }
        return opt(responseFunction);
    }

    /**
     * Builds the keep-both move as a copy followed by a delete, working through streams rather
     * than renameTo.
     */
    public Function<File, FileOptResponse> holdFileMove() {
        return srcFile -> {

            String newName = srcFile.getName();
            File resPath = new File(currentDir, newName);
            // Computed before resPath may be renamed, because after that the paths never match.
            final boolean isSameFile = srcFile.getPath().equals(resPath.getPath());

            //新路径存在的处理----------------------------------------
            if (resPath.exists()) {
                // A source already in currentDir always takes this branch, since its own file
                // occupies the target name.
                resPath = getNewResPath(resPath, 2);
            }
            //保留复制-------------------------------------------------------

            boolean result = false;

            if (callBack != null) {
                callBack.initProgress(srcFile.getName());
            }

            try (FileInputStream fileInputStream = new FileInputStream(srcFile);
                 FileOutputStream fileOutputStream = new FileOutputStream(resPath)) {
                byte[] bs = new byte[1024];
                //记录文件写入长度,用来计算进度百分比
                long writtenLen = 0;
                //已读的长度
                int readLen = 0;

                if (callBack != null) {
                    callBack.initProgress(srcFile.getName());
                }
                //复制文件时,每次读取到数据后,将读到的数据写入到新的流里,并更新进度
                long srcLen = srcFile.length();

                while ((readLen = fileInputStream.read(bs)) != -1) {
                    fileOutputStream.write(bs, 0, readLen);
                    // 记录写入长度
                    writtenLen += readLen;
                    float progress = 100 * writtenLen / srcLen;
                    if (callBack != null) {
                        callBack.updateProgress(progress);

                    }

                }
            }

            long resLen = resPath.length();
            result = resLen == srcFile.length();

            //删除后的逻辑---------------------------------------------------
            if (!isSameFile) {
                if (srcFile.exists()) {
                    boolean deleteResult = srcFile.delete();
                    Loger.i("删除成功:" + deleteResult);
                }
            }


            FileOptResponse optResponse = new FileOptResponse();
            optResponse.type = OPT_TYPE_MOVE;
            optResponse.srcPath = srcFile.getPath();
            optResponse.destPath = resPath.getPath();
            optResponse.destName = resPath.getName();
            optResponse.success = result;

            return optResponse;
        };
    }

    /**
     * Returns a cold Observable: nothing runs until subscription, and since no scheduler is set
     * here, the file work and record updates run on the subscribing thread.
     */
    public Observable<FileOptResponse> opt(Function<File, FileOptResponse> function) {
        return Observable.fromIterable(optList)
                .flatMap(fileModel -> Observable.just(new File(fileModel.getDisplayPath())))
                .filter(File::exists)
                .map(function)
                .map(resp -> {
                    // Only successful moves repoint the star and open records from srcPath to the
                    // new path and name. Copies leave the records alone because the source still
                    // exists.
                    if (resp.success && OPT_TYPE_MOVE.equals(resp.type)) {
                        ContentValues values = new ContentValues();
                        values.put("displayPath", resp.destPath);
                        values.put("name", resp.destName);
                        //更新收藏记录
                        LocalDataSourceImpl.getInstance().updateStarData(values, resp.srcPath);
                        //更新用户打开记录
                        LocalDataSourceImpl.getInstance().updateOpenData(values, resp.srcPath);
                    }
                    return resp;
                });


    }

    /**
     * Set this before subscribing to get progress; the callback is called on the thread doing the
     * copy.
     */
    public void setCallBack(ShowOptProgressCallBack callBack) {
        this.callBack = callBack;
    }
}
