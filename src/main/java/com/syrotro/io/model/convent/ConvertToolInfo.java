/*
 * LitePal-stored record pairing a conversion count with a date string, both set and read through
 * plain accessors.
 */
package com.syrotro.io.model.convent;

import org.litepal.crud.LitePalSupport;

public class ConvertToolInfo extends LitePalSupport {
    private int id;
    private int convertCount;//转换系统个数
    /**
     * The date is kept as a String, so its format is whatever the caller stores.
     */
    private String date;//转换日期

    public int getConvertCount() {
        return convertCount;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public void setConvertCount(int convertCount) {
        this.convertCount = convertCount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }
}
