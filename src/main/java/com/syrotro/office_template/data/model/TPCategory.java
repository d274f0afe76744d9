/*
 * A Parcelable label record (id, name, type, image URL) that can be passed between Android
 * components; the parcel constructor reads the fields in exactly the order writeToParcel writes
 * them.
 */
package com.syrotro.office_template.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TPCategory implements Parcelable {

    /**
     * Sentinel type value; an instance built with no arguments has type 0, not ERROR.
     */
    public static final int ERROR = -1;

    public String labelid;//标签id
    public String name;//标签名称
    public int type;
    public String imgUrl;

    public TPCategory() {

    }

    public TPCategory(int type) {
        this.type = type;
    }

    public static final Creator<TPCategory> CREATOR = new Creator<TPCategory>() {
        @Override
        public TPCategory createFromParcel(Parcel in) {
            return new TPCategory(in);
        }

        @Override
        public TPCategory[] newArray(int size) {
            return new TPCategory[size];
        }
    };

    /**
     * The read order must stay labelid, name, type, imgUrl to match writeToParcel, or every later
     * field shifts.
     */
    protected TPCategory(Parcel in) {
        labelid = in.readString();
        name = in.readString();
        type = in.readInt();
        imgUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(labelid);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(imgUrl);
    }
}
