/*
 * Keeps the app's local records in a LitePal SQLite database: recently opened files and starred
 * files share the FileModel table as dataType 0 and 1, beside LocationInfo and CommonFolderInfo
 * rows. The save methods first delete any row with the same path and type, then insert a fresh
 * one, so each path has one row per list afterwards. getOpenData reads the newest recent rows and
 * marks those that also have a starred row. Common folders are ordered by folderId, which can be
 * renumbered on a background thread, and stale cache files are pruned on another thread.
 */
package com.syrotro.io.repository.source;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.util.Log;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.IOModule;
import com.syrotro.io.api.LocalDataSource;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.model.CommonFolderInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.model.LocationInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class LocalDataSourceImpl implements LocalDataSource {
    private final int openData = 0;
    private final int starData = 1;
    /**
     * Set by the caller's thread and cleared by the renumbering thread; volatile makes the clear
     * visible to later callers.
     */
    private volatile boolean resettingCommonFolderInfo = false;
    public LocalDataSourceImpl() {
    }

    /**
     * The holder class is loaded on the first call, so the shared instance is created lazily and
     * the JVM's class initialisation makes creation happen once.
     */
    public static LocalDataSourceImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public int clearOpenData() {
        // LitePal takes the where clause as the first array element and its placeholder values
        // after it; this deletes every recent-file row and returns how many were removed.
        String[] conditions = {"dataType = ? ", "0"};
        return LitePal.deleteAll(FileModel.class, conditions);
    }

    @Override
    public int deleteLocData(String locationName) {
        return LitePal.deleteAll(LocationInfo.class, "locationName = ? ", locationName);
    }

    @Override
    public int deleteOpenData(String displayPath) {
        return LitePal.deleteAll(FileModel.class, "displaypath = ? and dataType = ?", displayPath, "0");
    }

    @Override
    public int deleteStarData(String fileid) {
        // The argument is matched against the displaypath column, so callers must pass the file
        // path, as saveStarData does.
        return LitePal.deleteAll(FileModel.class, "displaypath = ? and dataType = ?", fileid, "1");
    }

    @Override
    public <T> int deleteConditionData(Class<T> clazz, String... conditions) {
        return LitePal.deleteAll(clazz, conditions);
    }

    @Override
    public <T> List<T> getAllData(Class<T> clazz) {
        return LitePal.findAll(clazz);
    }

    @Override
    public <T> List<T> getConditionData(Class<T> clazz, String... conditions) {
        return LitePal.where(conditions).find(clazz);
    }

    @Override
    public <T> List<T> getConditionOrderData(Class<T> clazz, String orderColumn, String... conditions) {
        return LitePal.where(conditions).order(orderColumn).find(clazz);
    }

    @Override
    public <T> T getFirstConditionData(Class<T> clazz, String... conditions) {
        return LitePal.where(conditions).findFirst(clazz);
    }

    @Override
    public int deleteIdData(Class clazz, int id) {
        return LitePal.delete(clazz, id);
    }

    @Override
    public <T> List<T> getOrderData(Class<T> clazz, String orderString) {
        return LitePal.order(orderString).find(clazz);
    }


    @Override
    public List<LocationInfo> getLocData() {
        // Only rows whose account column equals the bound empty value match; rows with a NULL
        // account do not, since SQL equality never matches NULL.
        return LitePal.where("account = ? ", "").find(LocationInfo.class);
    }

    @Override
    public List<FileModel> getOpenData() {
        List<FileModel> list = new ArrayList<>();
        // Starred rows are loaded once so each recent row is checked in memory instead of by a
        // query per row.
        List<FileModel> starData = getStarData();
        // The limit is applied before the existence and cache filters below, so the result can
        // hold fewer than 30 entries.
        Cursor cursor = LitePal.findBySQL("select * from FileModel where dataType = ? order by time desc limit 30"
                , "0");
        // An empty result makes moveToFirst false, so an empty list is returned.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                FileModel data = new FileModel();
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String time = cursor.getString(cursor.getColumnIndex("time"));
                String appType = cursor.getString(cursor.getColumnIndex("apptype"));
                String iscloud = cursor.getString(cursor.getColumnIndex("iscloud"));
                String size = cursor.getString(cursor.getColumnIndex("size"));
                String displaypath = cursor.getString(cursor.getColumnIndex("displaypath"));

                data.setName(name);
                data.setTime(time);
                data.setSize(size);
                data.setAppType(appType);
                data.setDisplayPath(displaypath);

                // In a do-while, continue jumps to the moveToNext condition, so skipped rows still
                // advance the cursor; the stale database row itself is kept.
                if (!new File(displaypath).exists()) {
                    continue;
                }

                if (IOModule.isCacheFile(displaypath)) {
                    continue;
                }

                // Only the exact text "true" marks the entry as cloud; null or any other text
                // gives false.
                if (Boolean.TRUE.toString().equals(iscloud)) {
                    data.setCloud(true);
                } else {
                    data.setCloud(false);
                }
                // Each non-matching starred row sets false and the first match sets true and
                // stops; with no starred rows the loop never runs and isstar keeps the value a new
                // FileModel holds.
                for (int i = 0; i < starData.size(); i++) {
                    if (starData.get(i).getDisplayPath().equals(data.getDisplayPath())) {
                        data.setIsstar(true);
                        break;
                    } else {
                        data.setIsstar(false);
                    }
                }
                list.add(data);
            } while (cursor.moveToNext());
        }
        // Closed after reading in both the empty and non-empty cases.
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    @Override
    public List<FileModel> getStarData() {
        return LitePal.where("dataType = ?", "1").find(FileModel.class);
    }

    @Override
    public boolean saveInitWelcomeData(Context mContext) {
        try {
            // Recent rows for the three welcome documents under this folder are removed before the
            // asset-named copies are added again.
            File file = new File(Environment.getExternalStorageDirectory(), "yozoCloud");
            String absolutePath = file.getAbsolutePath();
            deleteOpenData(absolutePath + "/欢迎使用Yozo办公Office.docx");
            deleteOpenData(absolutePath + "/欢迎使用Yozo办公Office.pdf");
            deleteOpenData(absolutePath + "/欢迎使用Yozo办公Office.pptx");
            String[] welcomeFileNames = mContext.getAssets().list(BaseFileConfig.MOULD_ASSETS_PATH);//获取assets目录下的所有文件及目录名
            // Takes the first three asset names; fewer than three makes the array access throw,
            // which the catch turns into false, leaving the earlier entries saved.
            for (int i = 0; i < 3; i++) {
                FileModel data = new FileModel();
                data.setName(welcomeFileNames[i]);
                data.setDisplayPath(BaseFileConfig.CLOUD_DOWN_PATH + File.separator + welcomeFileNames[i]);
                // File.length gives 0 when the file is missing, so the stored size is then "0".
                data.setSize(new File(data.getDisplayPath()).length() + "");
                saveOpenData(data, "");
                FileDataSouceImpl.getInstance().refreshMediaStoreScanner(mContext, data.getDisplayPath());
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean saveOpenData(FileModel fileTemp, String fileid) {

        FileModel fileModel = fileTemp;
        String appType;
        // The name must not be null; lowercasing makes "Report.PDF" match as ".pdf".
        String fileName = fileModel.getName().toLowerCase();
        // Names outside this list get "-1". Inside it, xls/xlsx give "0", doc/docx "1",
        // ppt/pptx/pps/ppsx "2", and only ".pdf" reaches "3". Suffixes other than pdf carry no
        // dot, so "budget.xlsx" gives "0" and "notes.txt" gives "-1".
        if (fileName.endsWith("xls") || fileName.endsWith("xlsx")
                || fileName.endsWith("doc") || fileName.endsWith("docx")
                || fileName.endsWith("ppt") || fileName.endsWith("pptx")
                || fileName.endsWith("pps") || fileName.endsWith("ppsx")
                || fileName.endsWith(".pdf")) {
            if (fileName.endsWith("xls") || fileName.endsWith("xlsx") || fileName.endsWith("txt")) {
                appType = "0";
            } else if (fileName.endsWith("doc") || fileName.endsWith("docx") || fileName.endsWith("rtf")) {
                appType = "1";
            } else if (fileName.endsWith("ppt") || fileName.endsWith("pptx") || fileName.endsWith("pps") || fileName.endsWith("ppsx")) {
                appType = "2";
            } else {
                appType = "3";
            }
        } else {
            appType = "-1";
        }
        // Removing the old row means reopening a file moves it to the top with a new time instead
        // of adding a duplicate.
        deleteOpenData(fileModel.getDisplayPath());
        FileModel openData = new FileModel();
        //设置时间为创建时间
        openData.setTime(System.currentTimeMillis() + "");
        openData.setDisplayPath(fileModel.getDisplayPath());
        openData.setName(fileModel.getName());
        openData.setSize(fileModel.getSize());
        // The input's cloud and star flags are not copied; getOpenData works out the star mark
        // from starred rows when reading.
        openData.setCloud(false);
        openData.setFileId(fileid);
        openData.setAppType(appType);
        openData.setDataType(0);
        return openData.save();
    }

    @Override
    public boolean saveStarData(FileModel fileTemp, String fileid) {
        String fileName = fileTemp.getName().toLowerCase();
        String appType;
        if (fileName.endsWith("xls") || fileName.endsWith("xlsx")
                || fileName.endsWith("doc") || fileName.endsWith("docx")
                || fileName.endsWith("ppt") || fileName.endsWith("pptx")
                || fileName.endsWith("pps") || fileName.endsWith("ppsx")
                || fileName.endsWith(".pdf")) {
            if (fileName.endsWith("xls") || fileName.endsWith("xlsx") || fileName.endsWith("txt")) {
                appType = "0";
            } else if (fileName.endsWith("doc") || fileName.endsWith("docx") || fileName.endsWith("rtf")) {
                appType = "1";
            } else if (fileName.endsWith("ppt") || fileName.endsWith("pptx") || fileName.endsWith("pps") || fileName.endsWith("ppsx")) {
                appType = "2";
            } else {
                appType = "3";
            }
        } else {
            appType = "-1";
        }

        // Any earlier starred row for this path is replaced, so starring twice keeps one row.
        int i = deleteStarData(fileTemp.getDisplayPath());
        Log.d("jdoe", "表象删除：" + i);
        FileModel openData = new FileModel();
        //设置时间为修改时间
        openData.setTime(new File(fileTemp.getDisplayPath()).lastModified() + "");
        openData.setDisplayPath(fileTemp.getDisplayPath());
        openData.setName(fileTemp.getName());
        openData.setCloud(false);
        openData.setIsstar(true);
        openData.setSize(fileTemp.getSize());
        openData.setFileId(fileid);
        openData.setAppType(appType);
        openData.setDataType(1);
        return openData.save();
    }

    @Override
    public int updateOpenData(ContentValues values, String displayPath) {
        // Applies the values to every recent row with this path and returns the number of rows
        // changed.
        return LitePal.updateAll(FileModel.class, values, "displaypath = ? and dataType = ?", displayPath, "0");
    }

    @Override
    public int updateStarData(ContentValues values, String fileid) {
        // As with deleteStarData, the argument is compared with displaypath.
        return LitePal.updateAll(FileModel.class, values, "displaypath = ? and dataType = ?", fileid, "1");
    }

    //添加常用文件夹数据
    @Override
    public boolean addLocalFolds(CommonFolderInfo foldInfo) {
        return foldInfo.save();
    }

    //获取常用文件夹数据
    @Override
    public List<CommonFolderInfo> getLocalFolds() {
        // Ascending folderId is the display order of common folders.
        List<CommonFolderInfo> infoList = LitePal.order("folderId").find(CommonFolderInfo.class);
        return infoList;
    }

    //获取常用文件夹数据数量统计
    @Override
    public int getCountLocalFolds() {
        return LitePal.count(CommonFolderInfo.class);
    }

    //获取常用文件夹数据folderid最大值
    @Override
    public int getMaxLocalFolds() {
        // Gives the highest position currently stored.
        return LitePal.max(CommonFolderInfo.class, "folderId", Integer.class);
    }

    //重新设置常用文件夹的folderid为0到len
    public void resetCommonFolderInfo(List<CommonFolderInfo> infolis) {
        // An empty list returns at once, without starting a thread or setting the flag.
        if (infolis.isEmpty()) return;
        // Returns while a renumber started by an earlier call is still running.
        if (resettingCommonFolderInfo) return;
        resettingCommonFolderInfo = true;
        // Runs off the caller's thread, so this method returns before the ids change. All rows are
        // deleted first, then reinserted in list order with ids 0 to n-1; folders stored with ids
        // 2, 5, 9 come back as 0, 1, 2.
        new Thread(() -> {
            int i = 0;
            for (CommonFolderInfo commonFolderInfo : infolis) {
                getInstance().deleteCommonFolder(commonFolderInfo);
            }
            for (CommonFolderInfo commonFolderInfo : infolis) {
                commonFolderInfo.setFolderId(i);
                getInstance().addLocalFolds(commonFolderInfo);
                i++;
            }
            // Cleared only after every row has been reinserted, letting the next call renumber
            // again.
            resettingCommonFolderInfo = false;
        }).start();
    }

    //删除常用文件夹数据
    @Override
    public int deleteCommonFolder(CommonFolderInfo info) {
        return info.delete();
    }

    @Override
    public boolean moveLocalFolder(CommonFolderInfo fromInfo, CommonFolderInfo toinfo) {
        // Swaps the two positions: ids 1 and 4 become 4 and 1. With && the second save is skipped
        // if the first fails.
        int folderid = fromInfo.getFolderId();
        fromInfo.setFolderId(toinfo.getFolderId());
        toinfo.setFolderId(folderid);
        return fromInfo.save() && toinfo.save();
    }

    private static class InstanceHolder {
        private static final LocalDataSourceImpl INSTANCE = new LocalDataSourceImpl();
    }

    @Override
    public void deleteCache(File fileCacheFolder) {
        // Runs on its own thread, so the caller returns before anything is deleted.
        new Thread(()->{
            try {
                if (fileCacheFolder.exists()) {
                    // listFiles gives null when the path is not a directory; the resulting
                    // NullPointerException in the loop is caught below.
                    File[] files = fileCacheFolder.listFiles();
                    for (File file : files) {
                        //清除1周前的缓存文件
                        if (System.currentTimeMillis() - file.lastModified() > 1000 * 60 * 60 * 24 * 7) {
                            boolean isDeleted = file.delete();
                            Loger.i("缓存" + file.getName() + "删除" + isDeleted);
                        }
                    }
                }
            } catch (Exception e) {
                // Any error ends the sweep for this call and is only printed.
                e.printStackTrace();
            }
        }).start();

    }
}
