/*
 * A LitePal record of a document on the device: its path, FileType code and media store id, saved
 * and queried by FileDao. The static helpers hand classification of names, extensions and MIME
 * types to the office file utility from IOModule. equals and hashCode use id, fileType and
 * filePath together.
 */
package com.syrotro.io.model;

import com.syrotro.io.IOModule;

import java.util.Objects;

import org.litepal.crud.LitePalSupport;

public class OfficeFile extends LitePalSupport {

    public int id;

    /**
     * equals calls filePath.equals, so this must be non-null on any object equals is called on.
     */
    public String filePath;

    /**
     * Holds a FileType code; FileDao filters rows on this column.
     */
    public int fileType;


    public String getFilePath() {
        return filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public int getId() {
        return id;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Not part of equals or hashCode, so two records that differ only in this id compare equal.
     */
    public int mediaStoreId;

    public int getMediaStoreId() {
        return mediaStoreId;
    }

    public void setMediaStoreId(int mediaStoreId) {
        this.mediaStoreId = mediaStoreId;
    }

    /**
     * @param mediaStoreId the _id of the file in media database
     */
    public OfficeFile(String filePath, int fileType, int mediaStoreId) {
        this.filePath = filePath;
        this.fileType = fileType;
        this.mediaStoreId = mediaStoreId;
    }

    public static boolean cacheFileFilter(String file) {
        return IOModule.getOfficeFileUtil().cacheFileFilter(file);
    }

    public static boolean fileSuffixFilter(String file) {
        return IOModule.getOfficeFileUtil().fileSuffixFilter(file);
    }


    /**
     * Both mappings return FileType codes chosen by the same utility.
     */
    public static int fileExtensionToFileType(String fileExtension) {
        return IOModule.getOfficeFileUtil().fileExtensionToFileType(fileExtension);
    }

    public static int appMimeTypeToFileType(String mimeType) {
        return IOModule.getOfficeFileUtil().appMimeTypeToFileType(mimeType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OfficeFile)) {
            return false;
        } else {
            OfficeFile that = (OfficeFile) o;
            return this.id == that.id && this.fileType == that.fileType && this.filePath.equals(that.filePath);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal records hash alike.
        return Objects.hash(new Object[]{this.id, this.filePath, this.fileType});
    }
}
