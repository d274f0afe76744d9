/*
 * Rebuilds lists of FileModel entries, either merging local and starred lists sorted newest first,
 * or replacing the entry that matches on displayPath with a fresh copy. The fresh copy carries a
 * new star flag or a new name. A replaced entry keeps its index. Only the first match is replaced,
 * and a list with no match is left unchanged.
 */
package com.syrotro.io.model;

import java.util.Collections;
import java.util.List;

public class FileModelUtil {

    public static void fixFileModelList(List<FileModel> localList, List<FileModel> starList, List<FileModel> allList) {
        // allList is cleared first, so it ends up holding only the merged contents.
        allList.clear();
        allList.addAll(localList);
        allList.addAll(starList);
        // Comparing o2 with o1 sorts newest first: times "300" and "100" put the "300" entry
        // first. Every time must parse as a long.
        Collections.sort(allList, (o1, o2) -> Long.valueOf(o2.getTime()).compareTo(Long.valueOf(o1.getTime())));
    }

    public static void replaceFileModel(FileModel fileModel, List<FileModel> list, boolean star) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDisplayPath().equals(fileModel.getDisplayPath())) {
                // Removing and then inserting at i keeps the position; the new object copies only
                // the fields set below, so fileId, account and the other fields start at their
                // defaults.
                list.remove(i);
                FileModel fileModel1 = new FileModel();
                fileModel1.setName(fileModel.getName());
                fileModel1.setTime(fileModel.getTime());
                fileModel1.setAppType(fileModel.getAppType());
                fileModel1.setIsstar(star);
                fileModel1.setFolder(fileModel.isFolder());
                if (fileModel.isCloud()) {
                    fileModel1.setCloud(true);
                } else {
                    fileModel1.setCloud(false);
                }
                // For a local entry with no size, getSize may read the file length from disk here.
                fileModel1.setSize(fileModel.getSize());
                fileModel1.setDisplayPath(fileModel.getDisplayPath());
                list.add(i, fileModel1);
                break;
            }
        }
    }

    public static void replaceFileModelName(FileModel model, List<FileModel> list, String newName) {

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDisplayPath().equals(model.getDisplayPath())) {
                list.remove(i);
                FileModel fileModel1 = new FileModel();
                fileModel1.setName(newName);
                fileModel1.setTime(model.getTime());
                fileModel1.setAppType(model.getAppType());
                fileModel1.setIsstar(model.isIsstar());
                fileModel1.setCloud(model.isCloud());
                fileModel1.setFolder(model.isFolder());
                fileModel1.setSize(model.getSize());
                // Swaps the old name text in the path for newName, e.g. "/d/a.txt" renamed from
                // a.txt to b.txt gives "/d/b.txt".
                fileModel1.setDisplayPath(model.getDisplayPath().replace(model.getName(), newName));
                list.add(i, fileModel1);
                break;
            }
        }
    }
}
