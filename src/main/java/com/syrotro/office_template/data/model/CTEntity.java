/*
 * Models one row of a multi-type list: getItemType hands the adapter the row kind stored in
 * itemType, and data carries the row's child items, which may be null.
 */
package com.syrotro.office_template.data.model;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 列表分类的实体数据模型
 *
 * @param <T> 原数据子类
 */
public class CTEntity<T> implements MultiItemEntity {

    /**
     * Row kinds; TpListResponse maps request types 0, 1 and 2 to CONTENT_WP, CONTENT_PG and
     * CONTENT_SS.
     */
    public static final int TOP = 0, CONTENT_WP = 1, CONTENT_PG = 2, CONTENT_SS = 3;
    public static int ERROR = -1, BOTTOM = 5;

    public int itemType;
    public List<T> data;

    public CTEntity(){
    }

    public CTEntity(int itemType){
        this.itemType = itemType;
    }

    public CTEntity(int itemType,List<T> data){
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @NonNull
    @Override
    public String toString() {
        return "CTEntity(itemType: " + itemType + ")";
    }
}
