/*
 * Pages through a list of image URLs, each shown in a zoomable PhotoView loaded by Glide, and
 * reports taps to an optional callback.
 */
package com.syrotro.office_template.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class PrevImgPagerAdapter extends PagerAdapter {

    private List<String> imgUrls;

    /**
     * May stay null, in which case taps are ignored.
     */
    public TapCallback callback;

    public PrevImgPagerAdapter(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    @Override
    public int getCount() {
        return imgUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final PhotoView photoView = new PhotoView(container.getContext());
        photoView.setMaximumScale(2);
        photoView.setOnPhotoTapListener((view, v, v1) -> {
            if (callback != null) {
                callback.onItemTap();
            }
        });
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(container.getContext()).load(imgUrls.get(position)).into(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        PhotoView photoView = (PhotoView) object;
        Glide.with(container.getContext()).clear(photoView);
        container.removeView(photoView);
    }

    public interface TapCallback {
        void onItemTap();
    }
}
