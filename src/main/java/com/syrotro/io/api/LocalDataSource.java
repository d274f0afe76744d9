/*
 * Declares locally stored records. Generic calls query and delete by a model Class, with filters
 * passed as String varargs. Typed calls handle open, star, location and common-folder entries, and
 * cache deletion takes a File. Save, add and move calls report a boolean, while update, delete and
 * clear calls report an int.
 */
package com.syrotro.io.api;

import android.content.ContentValues;
import android.content.Context;

import com.syrotro.io.model.CommonFolderInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.model.LocationInfo;

import java.io.File;
import java.util.List;

public interface LocalDataSource {
    <T> List<T> getConditionData(Class<T> type, String... args);
    <T>  T getFirstConditionData(Class<T> type, String... args);
    <T> List<T> getAllData(Class<T> type);

    <T> List getOrderData(Class<T> type, String orderSQL);

    <T> List<T> getConditionOrderData(Class<T> type, String orderSQL ,String... arg);

    boolean saveOpenData(FileModel fileModel, String operateType);

    List<FileModel> getOpenData();

    int deleteOpenData(String fileId);

    int updateOpenData(ContentValues newData, String fileId);

    boolean saveInitWelcomeData(Context context);

    List<FileModel> getStarData();

    List<LocationInfo> getLocData();

    boolean saveStarData(FileModel fileModel, String operateType);

    int updateStarData(ContentValues newData, String fileId);

    /**
     * Star entries are updated by fileId but deleted by filePath, so a caller that does both needs
     * both keys.
     */
    int deleteStarData(String filePath);

    int deleteLocData(String filePath);

    void deleteCache(File file);

    int clearOpenData();

    int getMaxLocalFolds();

    List<CommonFolderInfo> getLocalFolds();

    int deleteCommonFolder(CommonFolderInfo info);

    int getCountLocalFolds();

    boolean addLocalFolds(CommonFolderInfo info);

    /**
     * Takes both the existing and the replacement CommonFolderInfo and reports the outcome only as
     * a boolean.
     */
    boolean moveLocalFolder(CommonFolderInfo oldInfo, CommonFolderInfo newInfo);

    <T> int deleteConditionData(Class<T> type, String... args);

    <T> int deleteIdData(Class<T> type, int id);
}
