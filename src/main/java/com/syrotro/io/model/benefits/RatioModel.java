package com.syrotro.io.model.benefits;

/**
 * One size variant of a benefits image: file extension, width and height as sent by the server.
 */
public class RatioModel {

    private String ext;
    private String width;
    private String height;

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
