/*
 * Builds RxJava Function stages that each take a list of FileModel and return a filtered or
 * reordered list, usable as map steps. One stage drops local entries whose path no longer exists.
 * Another keeps only one document kind while the home screen's only-mode is on. Others keep names
 * containing a search string, filter by a bit mask of FileFilterHelper type codes, or sort by a
 * SortParam through FileSortUtil. Filtering builds a new list, while a stage with nothing to do
 * returns the input list itself.
 */
package com.syrotro.office.home.util;

import android.text.TextUtils;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.home.HomeLiveDataManager;
import com.syrotro.office.home.vm.SortParam;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileModelSearchSortUtil {
    public static Function<List<FileModel>, List<FileModel>> filterExistsFunction() {
        return inputList -> {
            List<FileModel> outputList = new ArrayList<>();
            for (FileModel fileModel : inputList) {
                // Cloud entries skip the disk check. A local entry stays only if a file exists at
                // its display path.
                if (fileModel.isCloud() || new File(fileModel.getDisplayPath()).exists()) {
                    outputList.add(fileModel);
                }
            }
            return outputList;
        };
    }

    public static Function<List<FileModel>, List<FileModel>> filterOnlyModeFunction(){
        return inputList -> {
            // Both values are read each time the function runs, not when it is built, so a later
            // change to only-mode affects the next list that passes through.
            int onlyModeValue = HomeLiveDataManager.getInstance().onlyMode.get();
            boolean isOnlyMode = HomeLiveDataManager.getInstance().isOnly();
            if(!isOnlyMode)return inputList;
            List<FileModel> outputList = new ArrayList<>();


            for (FileModel fileModel : inputList) {
                String name = fileModel.getName();
                // Folders are always kept. Values 1, 2, 3, 5 and 6 select doc, sheet,
                // presentation, PDF and TXT. A file of another type, or of a type the value does
                // not select, is skipped. For example, with value 2, report.xlsx stays and
                // notes.txt is dropped.
                if(!fileModel.isFolder()){

                    //过滤显示
                    if (FileFilterHelper.enableFileType(1, name)) {
                        if(onlyModeValue == 1){
                            //包含doc
                        }else {
                            continue;
                        }
                    }else if (FileFilterHelper.enableFileType(16, name)) {
                        if(onlyModeValue == 2){
                            //包含xlx
                        }else {
                            continue;
                        }
                    }else if (FileFilterHelper.enableFileType(256, name)) {
                        if(onlyModeValue == 3){
                            //包含ppt
                        }else {
                            continue;
                        }
                    }else if (FileFilterHelper.enableFileType(4096, name)) {
                        if(onlyModeValue == 5){
                            //包含pdf
                        }else {
                            continue;
                        }
                    }else if (FileFilterHelper.enableFileType(65536, name)) {
                        if(onlyModeValue == 6){
                            //包含txt
                        }else {
                            continue;
                        }
                    }else {
                        Loger.i("不加"+name);

                        continue;
                    }
                }
                outputList.add(fileModel);
            }

            return outputList;
        };
    }

    public static Function<List<FileModel>, List<FileModel>> getSearchFunction(String filterString) {
        return inputList -> {
            // A null or empty query returns the input list unchanged.
            if (!TextUtils.isEmpty(filterString) && filterString != null) {
                List<FileModel> outputList = new ArrayList<>();
                for (FileModel fileModel : inputList) {
                    if (isMarched(fileModel, filterString)) {
                        outputList.add(fileModel);
                    }
                }
                return outputList;
            }
            return inputList;
        };
    }

    private static boolean isMarched(FileModel fileModel, String filterString) {
        String name = fileModel.getName();
        if (name == null) {
            return false;
        }
        // Matching is a case-sensitive substring test: Rep finds Report.docx, but rep does not.
        return name.contains(filterString);
    }

    public static Function<List<FileModel>, List<FileModel>> getSortFunction(SortParam sortParam) {
        return inputList -> {
            // Without a rule the list passes through unsorted. Otherwise sortBy picks the field
            // and asc picks the direction.
            if (sortParam == null || sortParam.sortBy == null) {
                Loger.i("没有排序规则");
                return inputList;
            }
            Loger.i("排序规则:" + sortParam.toString());
            switch (sortParam.sortBy) {
                case name:
                    if (sortParam.asc) {
                        return FileSortUtil.FileSortUpNameList(inputList);
                    } else {
                        return FileSortUtil.FileSortDownNameList(inputList);
                    }
                case size:
                    if (sortParam.asc) {
                        return FileSortUtil.FileSortUpSizeList(inputList);
                    } else {
                        return FileSortUtil.FileSortDownSizeList(inputList);
                    }
                case type:
                    if (sortParam.asc) {
                        return FileSortUtil.FileSortUpTypeList(inputList);
                    } else {
                        return FileSortUtil.FileSortDownTypeList(inputList);
                    }
                case time:
                    if (sortParam.asc) {
                        return FileSortUtil.FileSortUpTimeList(inputList);
                    } else {
                        return FileSortUtil.FileSortDownTimeList(inputList);
                    }
            }
            // A sortBy value with no case above leaves the list in its original order.
            return inputList;
        };
    }

    public static Function<List<FileModel>, List<FileModel>> getTypeFilterFunction(int filterType) {
        return inputList -> {
            List<FileModel> outputList = new ArrayList<>();
            // 69905 is the all-documents code, so it turns filtering off and returns the input as
            // is. Any other value is split into one flag per bit: 0x11 (17) keeps doc and sheet
            // files, and 0x1001 keeps doc and PDF files.
            boolean no = 69905 == filterType;

            //拆分filterType
            boolean includeDoc = !no && (filterType & 1) == 1;
            boolean includeSheet = !no && (filterType & 0x10) == 16;
            boolean includePPT = !no && (filterType & 0x100) == 256;
            boolean includePdf = !no && (filterType & 0x1000) == 4096;
            boolean includeTxt = !no && (filterType & 0x10000) == 65536;
            boolean includeEio = !no && (filterType & 0x100000) == 1048576;

            if (no) {
                return inputList;
            }

            for (FileModel fileModel : inputList) {
                // Folders are kept whatever the mask holds.
                if (fileModel.isFolder()) {
                    outputList.add(fileModel);
                    continue;
                }

                String name = fileModel.getName();

                //过滤显示
                if (FileFilterHelper.enableFileType(1, name)) {
                    if (includeDoc) {
                        //包含doc
                    }else {
                        continue;
                    }
                }else if (name.toLowerCase().endsWith(".eio")){
                    if (includeEio) {
                        //包含eio
                    }else {
                        continue;
                    }
                }
                else if (FileFilterHelper.enableFileType(16, name)) {
                    if (includeSheet) {
                        //包含xlx
                    }else {
                        continue;
                    }
                }else if (FileFilterHelper.enableFileType(256, name)) {
                    if (includePPT) {
                        //包含ppt
                    }else {
                        continue;
                    }
                }else if (FileFilterHelper.enableFileType(4096, name)) {
                    if (includePdf) {
                        //包含pdf
                    }else {
                        continue;
                    }
                }else if (FileFilterHelper.enableFileType(65536, name)) {
                    if (includeTxt) {
                        //包含txt
                    }else {
                        continue;
                    }
                }else {
                    // A file of none of the listed types is kept only when the eio bit is set, and
                    // it is added here directly.
                    if (includeEio) {
                        outputList.add(fileModel);
                    }
                    Loger.e("其他 "+name);
                    continue;
                }

                // Reached only when the file's type bit is set in the mask.
                outputList.add(fileModel);

            }

            return outputList;
        };
    }
}
