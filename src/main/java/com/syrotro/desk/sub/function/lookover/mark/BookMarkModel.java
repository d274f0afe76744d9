/*
 * Bookmark entry for the lookover dialog, holding ClipContent's name and range data plus a
 * selection flag that the dialog's adapter toggles.
 */
package com.syrotro.desk.sub.function.lookover.mark;

import emo.base.content.ClipContent;

/**
 * 书签
 */
public class BookMarkModel extends ClipContent {

    /**
     * Unchecked by default; the four-argument constructor leaves it false.
     */
    private boolean checked = false;

    public BookMarkModel(String name, long start, long end, int type) {
        super(name, start, end, type);
    }

    public BookMarkModel(String name, long start, long end, int type, boolean checked) {
        super(name, start, end, type);
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
