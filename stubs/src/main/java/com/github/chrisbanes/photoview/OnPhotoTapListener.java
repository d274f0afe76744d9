package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Stand-in for the PhotoView library, which no registry serves in this form: told of a tap on
 * the photo.
 */
public interface OnPhotoTapListener {

    /**
     * @param view the view tapped
     * @param x    where the tap fell, as a fraction (0 to 1) of the photo's width
     * @param y    where the tap fell, as a fraction (0 to 1) of the photo's height
     */
    void onPhotoTap(ImageView view, float x, float y);
}
