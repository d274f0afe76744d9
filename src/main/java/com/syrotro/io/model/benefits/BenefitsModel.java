/*
 * Plain bean describing one benefit entry: its album, image, links, status, timing and a list of
 * RatioModel items. Every field is private and reached only through its own getter and setter,
 * which store and return values unchanged, with no checks or conversion.
 */
package com.syrotro.io.model.benefits;

import java.util.List;

/**
 * 权益
 */
public class BenefitsModel {
    private int album_id;//集合id
    private String album_name;//集合名称
    private String imgUrl;
    /**
     * Width and height are kept as String rather than int, so callers must parse them before using
     * them as numbers; a null or non-numeric value passes through this class untouched.
     */
    private String imgWeight;//宽度
    private String imgHeight ;//高度
    private String resourceUrl;//资源链接
    private String targetUrl;//目标地址
    private int status;//状态
    /**
     * time and expireDate are plain ints with no unit fixed here, and their setters accept any
     * value, including zero or negative.
     */
    private int time;//频率
    private int id;
    private int expireDate;//有效时间
    private String name;// 名称

    private List<RatioModel> ratioModels;

    public int getAlbum_id() {
        return album_id;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public int getExpireDate() {
        return expireDate;
    }

    public int getId() {
        return id;
    }

    public String getImgHeight() {
        return imgHeight;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgWeight() {
        return imgWeight;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes a caller makes to it show
     * up in this model. It is null until setRatioModels is called.
     */
    public List<RatioModel> getRatioModels() {
        return ratioModels;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public int getTime() {
        return time;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public void setExpireDate(int expireDate) {
        this.expireDate = expireDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgHeight(String imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgWeight(String imgWeight) {
        this.imgWeight = imgWeight;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRatioModels(List<RatioModel> ratioModels) {
        this.ratioModels = ratioModels;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
