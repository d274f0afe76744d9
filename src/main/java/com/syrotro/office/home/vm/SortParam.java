/*
 * A sort request made of a key, a direction and a time field that SortTypeViewModel fills with the
 * creation moment.
 */
package com.syrotro.office.home.vm;

import com.syrotro.io.remote.bean.BaseModel;

public class SortParam extends BaseModel {
    public SortBy sortBy = SortBy.name;
    public boolean asc = true;
    long time;
}
