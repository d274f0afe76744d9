package com.syrotro.io.model.convent;

/**
 * One file of a conversion batch and how its conversion went: fileConvertStatus takes the
 * adapters' CONVERT_STATUS_* codes (0 converting), errorReason is set on failure.
 */
public class ConvertFileModel {

    private String filename;
    private String fileId;
    private String filePath;
    private int fileConvertStatus;
    private String errorReason;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getFileConvertStatus() {
        return fileConvertStatus;
    }

    public void setFileConvertStatus(int fileConvertStatus) {
        this.fileConvertStatus = fileConvertStatus;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }
}
