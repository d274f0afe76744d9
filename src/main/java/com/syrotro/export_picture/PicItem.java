/*
 * Holds one exported bitmap; selected and index start as false and 0.
 */
package com.syrotro.export_picture;

import android.graphics.Bitmap;

public class PicItem {

    public Bitmap bitmap;

    public boolean selected;


    public int index;


    public PicItem(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

}
