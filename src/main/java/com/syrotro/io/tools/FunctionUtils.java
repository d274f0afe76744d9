/*
 * RxJava Function mappers for building file lists. FunctionConventOfficeFiles turns OfficeFile
 * records into Files, dropping paths that are cache files or no longer exist, and
 * FunctionConventFiles wraps Files into FileModels, marking each one starred when its path matches
 * a starred entry from the local data source. Both keep the input order.
 */
package com.syrotro.io.tools;

import com.syrotro.io.IOModule;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.model.OfficeFile;
import com.syrotro.io.repository.source.LocalDataSourceImpl;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FunctionUtils {
    /**
     * 判断是否需要过滤：缓存文件或不存在的文件
     * @param path
     * @return True:过滤
     */
    private static boolean isFilter(String path) {
        File file = new File(path);
        if (IOModule.isCacheFile(path)) {
            return true;
        }
        return !file.exists();
    }
    /**
     * 转化为文件列表
     */
    public static Function<List<File>, List<FileModel>> FunctionConventFiles = (file) -> {
        List<FileModel> fileList = new ArrayList<>();
        // Star data is loaded once for each mapping call, not once per file.
        List<FileModel> starData = LocalDataSourceImpl.getInstance().getStarData();

        List<String> staredPathList = new ArrayList<>();
        for (FileModel fileModel : starData) {
            staredPathList.add(fileModel.getDisplayPath());
        }
        for (File file1 : file) {
            // Starred status is an exact string match between File.getPath() and a starred model's
            // display path, so the same file written as a different path string is not marked.
            FileModel fileModel = FileModel.from(file1, staredPathList.contains(file1.getPath()));
            fileList.add(fileModel);
        }

        return fileList;
    };
    public static Function<List<OfficeFile>, List<File>> FunctionConventOfficeFiles = (officeFileList) -> {
        List<File> fileList = new ArrayList<>();
        for (OfficeFile officeFile : officeFileList) {
            String filePath = officeFile.getFilePath();
            // A path is skipped when it is a cache file or no longer exists on disk.
            if (isFilter(filePath)) {
                continue;
            }
            File file = new File(filePath);
            fileList.add(file);
        }
        return fileList;
    };
}
