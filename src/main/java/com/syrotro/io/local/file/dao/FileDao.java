/*
 * Stores and queries OfficeFile rows through LitePal, offering a blocking method and, for some
 * operations, an async one. The async methods return LitePal executors on which the caller sets
 * its listener. FileType.ALL selects every row, and any other code filters on the fileType column.
 * One shared instance is reached through getInstance.
 */
package com.syrotro.io.local.file.dao;

import com.syrotro.io.local.file.FileType;
import com.syrotro.io.model.OfficeFile;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.async.FindMultiExecutor;
import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

public class FileDao implements IFileDao {
    @Override
    public List<OfficeFile> getFiles(int fileType) {
        if (fileType == FileType.ALL) {
            return LitePal.findAll(OfficeFile.class);
        }
        // The type code is passed as a bound argument to the "fileType=?" condition.
        return LitePal.where("fileType=?", String.valueOf(fileType))
                .find(OfficeFile.class);
    }

    @Override
    public FindMultiExecutor<OfficeFile> getFilesAsync(int fileType) {
        if (fileType == FileType.ALL) {
            return LitePal.findAllAsync(OfficeFile.class);
        }
        return LitePal.where("fileType=?", String.valueOf(fileType))
                .findAsync(OfficeFile.class);
    }


    @Override
    public int insertFile(OfficeFile file) {
        // save() inserts a new row, or updates one the object is already saved as, and the
        // returned id is whatever file.id holds afterwards.
        file.save();
        return file.id;
    }

    @Override
    public void insertAll(List<OfficeFile> files) {
        LitePal.saveAll(files);
    }

    @Override
    public SaveExecutor insertAllAsync(List<OfficeFile> files) {
        return LitePal.saveAllAsync(files);
    }

    @Override
    public int updateFile(OfficeFile file) {
        // Writes this object's fields to the row whose id is file.id; that id is returned whether
        // or not a row matched.
        file.update(file.id);
        return file.id;
    }

    @Override
    public int deleteFile(OfficeFile file) {
        // Returns LitePal's count of deleted rows, so 0 means no row had this id.
        return LitePal.delete(OfficeFile.class, file.id);
    }

    @Override
    public void deleteAll() {
        LitePal.deleteAll(OfficeFile.class);
    }

    @Override
    public UpdateOrDeleteExecutor deleteAllAsync() {
        return LitePal.deleteAllAsync(OfficeFile.class);
    }

    @Override
    public OfficeFile getFile(int id) {
        // Returns null when no row has this id.
        return LitePal.find(OfficeFile.class, id);
    }

    @Override
    public OfficeFile getFile(String filePathCondition) {
        // The string is used as a whole where clause with no bound arguments; the first matching
        // row is returned, or null if none matches.
        return LitePal.where(filePathCondition)
                .findFirst(OfficeFile.class);
    }

    private static class InstanceHolder {
        private static final FileDao INSTANCE = new FileDao();
    }

    public static FileDao getInstance() {
        return FileDao.InstanceHolder.INSTANCE;
    }


}
