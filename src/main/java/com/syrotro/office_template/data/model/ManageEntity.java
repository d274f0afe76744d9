/*
 * Wraps a TP record, or a titled section header, as a row for a sectioned multi-type list, with a
 * per-row selection flag.
 */
package com.syrotro.office_template.data.model;

import com.chad.library.adapter.base.entity.SectionMultiEntity;
import com.syrotro.io.model.TP;

public class ManageEntity extends SectionMultiEntity<TP> {

    public boolean isSelected = false;

    public int itemType;

    private TP tp;

    public ManageEntity(TP tp) {
        super(tp);
        this.tp = tp;
    }

    public ManageEntity(boolean isHeader, String header, int itemType) {
        super(isHeader, header);
        this.itemType = itemType;
    }



    /**
     * The row kind comes from the wrapped record's type field.
     */
    @Override
    public int getItemType(){
        return tp.type;
    }
}
