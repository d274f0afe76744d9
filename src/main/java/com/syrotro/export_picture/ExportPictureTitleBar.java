/*
 * Holds title-bar state for the export screen and handles its clicks, leaving the back, range and
 * select-all reactions to subclasses.
 */
package com.syrotro.export_picture;

import androidx.databinding.ObservableBoolean;

public abstract class ExportPictureTitleBar {

    private ObservableBoolean selectAll = new ObservableBoolean(false);

    private String title;

    private boolean enableSelectAll;

    private boolean rangeSelect;


    public ExportPictureTitleBar(String title, boolean rangeSelect) {
        this.title = title;
        this.rangeSelect = rangeSelect;
        // Select-all is offered only when range selection is off.
        this.enableSelectAll = !rangeSelect;
    }


    public ObservableBoolean getSelectAll() {
        return selectAll;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnableSelectAll() {
        return enableSelectAll;
    }

    public boolean isRangeSelect() {
        return rangeSelect;
    }

    public abstract void onBackTvClicked();


    public abstract void onRangeTvClicked();


    /**
     * Toggles first, so onAllClick sees the new selectAll value.
     */
    public void onSelectAllClicked() {
        selectAll.set(!selectAll.get());
        onAllClick();
    }


    public abstract void onAllClick();

}
