/*
 * Loads an image from a Uri into an ImageView through Glide with high priority and fitCenter
 * scaling. It comes in a plain variant and a variant with a fixed size.
 */
package com.syrotro.office_template.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    public static void loadImg(Context ctx, ImageView targetView, Uri uri) {
        RequestOptions options = new RequestOptions().priority(Priority.HIGH).fitCenter();
        Glide.with(ctx)
                .load(uri)
                .apply(options)
                .into(targetView);

    }

    /**
     * DiskCacheStrategy.ALL makes Glide keep both the source data and the transformed image on
     * disk, and override decodes at width by height instead of at the view's size.
     */
    public static void loadImgAllCache(Context ctx, ImageView targetView, Uri uri, int width, int height) {
        RequestOptions options = new RequestOptions().priority(Priority.HIGH).fitCenter();
        Glide.with(ctx)
                .load(uri)
                .diskCacheStrategy( DiskCacheStrategy.ALL)
                .apply(options)
                .override(width,height)
                .into(targetView);
    }
}
