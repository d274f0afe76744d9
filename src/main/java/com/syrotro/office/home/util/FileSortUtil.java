/*
 * Reorders a list of FileModel in place by type, time, name or size, ascending or descending, and
 * returns the same list object. Every method puts folders first. The time, name and size methods
 * sort the whole list, then split it into folders and files; Collections.sort is stable and the
 * split keeps order, so each group stays sorted. The type methods do not sort within a group: they
 * bucket each file by the first FileFilterHelper.enableFileType flag that matches and keep input
 * order within each bucket.
 */
package com.syrotro.office.home.util;

import android.text.TextUtils;
import android.util.Log;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class FileSortUtil {

    /**
     * Descending type order rebuilds the list as folders, then the 65536, 4096, 256, 16 and 1
     * buckets, the reverse of FileSortUpTypeList. A file that matches none of the five flags is
     * not added back, so the list can shrink.
     */
    public static List<FileModel> FileSortDownTypeList(List<FileModel> allList) {
        List<FileModel> tempNameList = new ArrayList<>();
        List<FileModel> tempWordList = new ArrayList<>();
        List<FileModel> tempExcelList = new ArrayList<>();
        List<FileModel> tempPptList = new ArrayList<>();
        List<FileModel> tempPdfList = new ArrayList<>();
        List<FileModel> tempOtherList = new ArrayList<>();
        for (int i = 0; i < allList.size(); i++) {
            FileModel it = allList.get(i);
            if (it.isFolder()) {
                tempNameList.add(allList.get(i));
                continue;
            } else if (FileFilterHelper.enableFileType(1, allList.get(i).getName())) {
                tempWordList.add(allList.get(i));
            } else if (FileFilterHelper.enableFileType(16, allList.get(i).getName())) {
                tempExcelList.add(allList.get(i));
            } else if (FileFilterHelper.enableFileType(256, allList.get(i).getName())) {
                tempPptList.add(allList.get(i));
            } else if (FileFilterHelper.enableFileType(4096, allList.get(i).getName())) {
                tempPdfList.add(allList.get(i));
            }else if (FileFilterHelper.enableFileType(65536, allList.get(i).getName())) {
                tempOtherList.add(allList.get(i));
            }
        }
        // The argument itself is cleared and refilled, so the caller's list takes the new order
        // even if the return value is ignored.
        allList.clear();
        allList.addAll(tempNameList);
        allList.addAll(tempOtherList);
        allList.addAll(tempPdfList);
        allList.addAll(tempPptList);
        allList.addAll(tempExcelList);
        allList.addAll(tempWordList);
        return allList;
    }

    /**
     * Newest first: larger getTime values come before smaller ones, then folders are moved ahead.
     * For file times 5, 9 and 7 the files end as 9, 7, 5.
     */
    public static List<FileModel> FileSortDownTimeList(List<FileModel> allList) {
        Collections.sort(allList, new Comparator<FileModel>() {//降序
            @Override
            public int compare(FileModel o1, FileModel o2) {
                if (new Long(o1.getTime()) > new Long(o2.getTime())) {
                    return -1;
                } else if (new Long(o1.getTime()) < new Long(o2.getTime())) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        List<FileModel> tempNameList = new ArrayList<>();
        List<FileModel> tempWordList = new ArrayList<>();
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).isFolder()) {
                tempNameList.add(allList.get(i));
            } else {
                tempWordList.add(allList.get(i));
            }
        }
        allList.clear();
        allList.addAll(tempNameList);
        allList.addAll(tempWordList);
        return allList;
    }

    /**
     * Descending by name under Chinese-locale collation, with folders first.
     */
    public static List<FileModel> FileSortDownNameList(List<FileModel> allList) {
        Collections.sort(allList, new Comparator<FileModel>() {//降序排列
            @Override
            public int compare(FileModel o1, FileModel o2) {
                // A Collator lookup and two collation keys are made on every comparison, not once
                // per item.
                Collator collator = Collator.getInstance(Locale.CHINA);
                CollationKey key1 = collator.getCollationKey(o1.getName());    //这里排序要注意一下了 o1减o2为 正序 即由小到大排序
                CollationKey key2 = collator.getCollationKey(o2.getName());    //这里排序要注意一下了 o2减o1为 倒序 即由大到小排序
                return key2.compareTo(key1);
            }
        });

        List<FileModel> tempNameList = new ArrayList<>();
        List<FileModel> tempWordList = new ArrayList<>();
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).isFolder()) {
                tempNameList.add(allList.get(i));
            } else {
                tempWordList.add(allList.get(i));
            }
        }
        allList.clear();
        allList.addAll(tempNameList);
        allList.addAll(tempWordList);
        return allList;
    }

    /**
     * Largest first. Any exception while boxing or comparing sizes makes the pair count as equal,
     * so those two keep their earlier order.
     */
    public static List<FileModel> FileSortDownSizeList(List<FileModel> allList) {
        Collections.sort(allList, new Comparator<FileModel>() {//降序
            @Override
            public int compare(FileModel o1, FileModel o2) {
                try {
                    if (new Long(o1.getSize()) > new Long(o2.getSize())) {
                        return -1;
                    } else if (new Long(o1.getSize()) < new Long(o2.getSize())) {
                        return 1;
                    } else {
                        return 0;
                    }
                } catch (Exception e) {
                }
                return 0;
            }
        });

        List<FileModel> tempNameList = new ArrayList<>();
        List<FileModel> tempWordList = new ArrayList<>();
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).isFolder()) {
                tempNameList.add(allList.get(i));
            } else {
                tempWordList.add(allList.get(i));
            }
        }
        allList.clear();
        allList.addAll(tempNameList);
        allList.addAll(tempWordList);
        return allList;
    }

    /**
     * Ascending type order: folders, then the 1, 16, 256, 4096 and 65536 buckets. Unlike the
     * descending version, a file with an empty name is logged and dropped before any flag check;
     * files that match no flag are dropped too.
     */
    public static List<FileModel> FileSortUpTypeList(List<FileModel> allList) {

        List<FileModel> tempNameList = new ArrayList<>();
        List<FileModel> tempWordList = new ArrayList<>();
        List<FileModel> tempExcelList = new ArrayList<>();
        List<FileModel> tempPptList = new ArrayList<>();
        List<FileModel> tempPdfList = new ArrayList<>();
        List<FileModel> tempOtherList = new ArrayList<>();
        for (int i = 0; i < allList.size(); i++) {
            FileModel it = allList.get(i);
            if (it.isFolder()) {
                tempNameList.add(allList.get(i));
                continue;
            } else {
                if (TextUtils.isEmpty(allList.get(i).getName())) {
                    Loger.e("getName is isEmpty");
                    continue;
                }
                if (FileFilterHelper.enableFileType(1, allList.get(i).getName())) {
                    tempWordList.add(allList.get(i));
                } else if (FileFilterHelper.enableFileType(16, allList.get(i).getName())) {
                    tempExcelList.add(allList.get(i));
                } else if (FileFilterHelper.enableFileType(256, allList.get(i).getName())) {
                    tempPptList.add(allList.get(i));
                } else if (FileFilterHelper.enableFileType(4096, allList.get(i).getName())) {
                    tempPdfList.add(allList.get(i));
                }else if (FileFilterHelper.enableFileType(65536, allList.get(i).getName())) {
                    tempOtherList.add(allList.get(i));
                }
            }
        }
        allList.clear();
        allList.addAll(tempNameList);
        allList.addAll(tempWordList);
        allList.addAll(tempExcelList);
        allList.addAll(tempPptList);
        allList.addAll(tempPdfList);
        allList.addAll(tempOtherList);
        return allList;
    }

    /**
     * Oldest first, the mirror of FileSortDownTimeList; equal times keep their input order.
     */
    public static List<FileModel> FileSortUpTimeList(List<FileModel> allList) {
        Collections.sort(allList, new Comparator<FileModel>() {//升序
            @Override
            public int compare(FileModel o1, FileModel o2) {
                if (new Long(o1.getTime()) > new Long(o2.getTime())) {
                    return 1;
                } else if (new Long(o1.getTime()) < new Long(o2.getTime())) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        List<FileModel> tempNameList = new ArrayList<>();
        List<FileModel> tempWordList = new ArrayList<>();
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).isFolder()) {
                tempNameList.add(allList.get(i));
            } else {
                tempWordList.add(allList.get(i));
            }
        }
        allList.clear();
        allList.addAll(tempNameList);
        allList.addAll(tempWordList);
        return allList;
    }

    /**
     * Ascending by Chinese-locale collation: comparing key1 to key2 puts the smallest name first.
     */
    public static List<FileModel> FileSortUpNameList(List<FileModel> allList) {
        Collections.sort(allList, new Comparator<FileModel>() {//升序排列
            @Override
            public int compare(FileModel o1, FileModel o2) {
                Collator collator = Collator.getInstance(Locale.CHINA);
                CollationKey key1 = collator.getCollationKey(o1.getName());
                CollationKey key2 = collator.getCollationKey(o2.getName());

                return key1.compareTo(key2);
            }
        });

        List<FileModel> tempNameList = new ArrayList<>();
        List<FileModel> tempWordList = new ArrayList<>();
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).isFolder()) {
                tempNameList.add(allList.get(i));
            } else {
                tempWordList.add(allList.get(i));
            }
        }
        allList.clear();
        allList.addAll(tempNameList);
        allList.addAll(tempWordList);
        return allList;
    }

    /**
     * Smallest first. Each comparison is logged under the SortDebug tag, so large lists produce
     * many log lines. Exceptions count as equal, as in the descending version.
     */
    public static List<FileModel> FileSortUpSizeList(List<FileModel> allList) {
        Collections.sort(allList, new Comparator<FileModel>() {//升序
            @Override
            public int compare(FileModel o1, FileModel o2) {
                Log.d("SortDebug","01:"+o1.getSize()+"02:"+o2.getSize());
                try {
                    if (new Long(o1.getSize()) > new Long(o2.getSize())) {
                        return 1;
                    } else if (new Long(o1.getSize()) < new Long(o2.getSize())) {
                        return -1;
                    } else {
                        return 0;
                    }
                } catch (Exception e) {
                }
                return 0;
            }
        });

        List<FileModel> tempNameList = new ArrayList<>();
        List<FileModel> tempWordList = new ArrayList<>();
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).isFolder()) {
                tempNameList.add(allList.get(i));
            } else {
                tempWordList.add(allList.get(i));
            }
        }
        allList.clear();
        allList.addAll(tempNameList);
        allList.addAll(tempWordList);
        return allList;
    }
}
