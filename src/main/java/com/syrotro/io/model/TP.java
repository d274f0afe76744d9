/*
 * Holds one document template record that LitePal can store in a database and that Android can
 * pass between components as a Parcelable. CREATOR rebuilds an instance through the parcel
 * constructor, which must read fields in exactly the order writeToParcel writes them.
 */
package com.syrotro.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.litepal.crud.LitePalSupport;

public class TP extends LitePalSupport implements Parcelable{
    public static final int WP=0;//word
    public static final int PG=1;//ppt
    public static final int SS=2;//excel
    public int id;//数据库特有
    public String localPath;//文件本地完整路径
    public boolean isDownloaded;//是否下载
    public String downloadTime;//下载到本地的时间

    public String templateId;//id
    public String name;//模板名称
    public List<String> imgList;//模板预览图
    public int type;//模板类型
    public String shrinkUrl="";//模板原始缩略图url
    public int showType;
    public String downloadUrl;//模板内容url
    public String createTime;//创建时间
    public int browseNum;//浏览数
    public long size;//文件大小
    public boolean isCollected;//是否收藏
    public String imgUrl;

    public TP(){}

    /**
     * Reads in the same order writeToParcel writes: id, localPath, templateId, name, type,
     * shrinkUrl, downloadUrl, browseNum, isCollected, createTime, showType, size, imgUrl,
     * isDownloaded. Reordering one side without the other shifts every later field. The booleans
     * travel as one byte each, where any non-zero byte reads as true. imgList and downloadTime are
     * not written, so they are null in the rebuilt copy.
     */
    protected TP(Parcel in) {
        id = in.readInt();
        localPath = in.readString();
        templateId = in.readString();
        name = in.readString();
        type = in.readInt();
        shrinkUrl = in.readString();
        downloadUrl = in.readString();
        browseNum = in.readInt();
        isCollected = in.readByte() != 0;
        createTime = in.readString();
        showType = in.readInt();
        size = in.readLong();
        imgUrl = in.readString();
        isDownloaded = in.readByte() != 0;
    }

    public static final Creator<TP> CREATOR = new Creator<TP>() {
        @Override
        public TP createFromParcel(Parcel in) {
            return new TP(in);
        }

        @Override
        public TP[] newArray(int size) {
            return new TP[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(localPath);
        dest.writeString(templateId);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(shrinkUrl);
        dest.writeString(downloadUrl);
        dest.writeInt(browseNum);
        dest.writeByte((byte) (isCollected ? 1 : 0));
        dest.writeString(createTime);
        dest.writeInt(showType);
        dest.writeLong(size);
        dest.writeString(imgUrl);
        dest.writeByte((byte) (isDownloaded ? 1 : 0));
    }
}
