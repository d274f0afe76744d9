package com.syrotro.io.model;

import org.litepal.crud.LitePalSupport;

/**
 * Where reading of a Word file stopped (LitePal row): file path, vertical scroll offset and
 * whether the file was open at the time.
 */
public class OpenWordFileInfo extends LitePalSupport {

    private String fileName;
    private int scrollY;
    private boolean opened;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }
}
