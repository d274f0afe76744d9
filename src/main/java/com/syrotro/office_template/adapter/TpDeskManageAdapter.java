package com.syrotro.office_template.adapter;

import com.syrotro.office_template.data.model.ManageEntity;

import java.util.List;

/**
 * 模板管理界面-adapter (desk and minipad)
 * The desk lists hold one file type each and no section headers; wpCount is set by the activity
 * from the width of the list.
 */
public class TpDeskManageAdapter extends TpManageAdapter {

    public TpDeskManageAdapter(int resId) {
        super(resId);
    }

    /**
     * Drops the selected entries from the list and clears the selection.
     */
    @Override
    public void doManageTps() {
        List<ManageEntity> manageTps = this.getData();
        manageTps.removeAll(remove);
        this.selectedTps.clear();
        this.remove.clear();
        this.setNewData(manageTps);
    }
}
