package com.syrotro.ui.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class ImageCheckBox {
    public ImageCheckBox() {
    }
}
