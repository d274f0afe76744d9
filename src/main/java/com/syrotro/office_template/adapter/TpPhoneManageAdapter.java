/*
 * The phone variant of the management adapter, with three thumbnail columns. It implements
 * doManageTps by removing selected entities from the data and then dropping headers whose sections
 * became empty.
 */
package com.syrotro.office_template.adapter;

import com.syrotro.office_template.data.model.ManageEntity;

import java.util.List;

/**
 * 模板管理界面-adapter
* @ClassName:      TpPhoneManageAdapter
 */
public class TpPhoneManageAdapter extends TpManageAdapter {

    public TpPhoneManageAdapter(int resId) {
        super(resId);
        this.wpCount = 3;
    }

    @Override
    public void doManageTps() {
        List<ManageEntity> manageTps = this.getData();
        manageTps.removeAll(remove);
        int size = manageTps.size();
        // Example after removal: [H1, H2, a, H3], size 4. H1 is followed by the header H2, so it
        // is collected. H3 sits at the last index, so it is collected too. What remains is [H2,
        // a].
        for (int i = 0; i < size; i++) {
            //如果当前header后紧跟另一个header，说明该分组已无item，将其加入headRemove
            //如果当前header为最后一个item，说明该分组已无item，将其加入headRemove
            if (manageTps.get(i).isHeader && i + 1 < size && manageTps.get(i + 1).isHeader) {
                headRemove.add(manageTps.get(i));
            }
            if (manageTps.get(i).isHeader && i == size - 1) {
                headRemove.add(manageTps.get(i));
            }
        }
        manageTps.removeAll(headRemove);
        this.selectedTps.clear();
        this.remove.clear();
        // Both selection lists were cleared first, so the rebuilt list starts with nothing
        // selected.
        this.setNewData(manageTps);
    }
}
