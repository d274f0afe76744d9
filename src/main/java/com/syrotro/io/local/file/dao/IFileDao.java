/*
 * Contract for storing OfficeFile records, implemented by FileDao. fileType arguments take
 * FileType codes. In FileDao the int results are row ids, except deleteFile, which returns a
 * deleted-row count.
 */
package com.syrotro.io.local.file.dao;

import com.syrotro.io.model.OfficeFile;

import java.util.List;

import org.litepal.crud.async.FindMultiExecutor;
import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

public interface IFileDao {
    List<OfficeFile> getFiles(int fileType);

    FindMultiExecutor<OfficeFile> getFilesAsync(int fileType);

    int insertFile(OfficeFile file);

    void insertAll(List<OfficeFile> item);

    SaveExecutor insertAllAsync(List<OfficeFile> item);

    int updateFile(OfficeFile file);

    int deleteFile(OfficeFile file);

    void deleteAll();

    UpdateOrDeleteExecutor deleteAllAsync();

    OfficeFile getFile(int id);

    /**
     * Takes a raw where-clause condition, not a plain file path.
     */
    OfficeFile getFile(String filePathCondition);

}
