/*
 * Shows the signed-in user's avatar in an ImageView. With no login data, the view shows the
 * default icon. When offline, it loads a PNG cached earlier under the user id. When online, Glide
 * fetches the avatar with its own caches turned off, and each successful load rewrites that PNG so
 * the next offline load has a copy. The cache file, named by user id plus ".png" in the cloud
 * cache path, is the only state shared between the online and offline paths.
 */
package com.syrotro.office.home.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.office.home.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class HomeBinding {

    /**
     * Returns true only when the context is non-null and an active network reports connected; a
     * null context or no active network gives false.
     */
    private static boolean isNetWorkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isConnected();
            }
        }
        return false;
    }

    public static void loadHeadImage(ImageView imageView, LoginResp data) {
        if (data != null) {
            // The request URL is a fixed host followed by the avatar path from the login response.
            String url = "http://auth.cloud.example" + data.getAvatar();

            // The offline path returns before Glide is called. If no cached file exists, the view
            // keeps whatever image it already shows.
            if (!isNetWorkConnected(imageView.getContext())) {
                Loger.w("无网加载");
                LoadHeadImageHolder.localCacheLoad(data.getUserId(), imageView);
                return;
            }
            // Glide's disk and memory caches are both off, so every online load fetches again; the
            // app's own PNG is the only copy kept.
            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.yozo_ui_unlogin_user_icon1)
                            .error(R.drawable.yozo_ui_unlogin_user_icon1)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .fitCenter()
                            .centerCrop()
                            .circleCrop())
                    .addListener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on as usual and show the error
                            // drawable.
                            Loger.i("失败:" + e);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Saves the delivered drawable to the cache file before returning
                            // false, so Glide still sets it on the view.
                            LoadHeadImageHolder.holdHead(data.getUserId(), resource);
                            return false;
                        }
                    })
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.yozo_ui_unlogin_user_icon1);
        }
    }

    protected static class LoadHeadImageHolder {
        /**
         * Reuses the bitmap of a BitmapDrawable when it has one. Otherwise it draws the drawable
         * into a new ARGB_8888 bitmap of its intrinsic size, or into a 1x1 bitmap when either
         * intrinsic dimension is zero or negative, as with a drawable that reports -1.
         */
        private static Bitmap drawableToBitmap(Drawable drawable) {
            if (drawable instanceof BitmapDrawable) {
                if (((BitmapDrawable) drawable).getBitmap() != null) {
                    return ((BitmapDrawable) drawable).getBitmap();
                }
            }
            Bitmap bitmap = drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 ?
                                       Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                                       // 创建一个1像素宽高的bitmap
                                       : Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                                               Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The bounds are set to the canvas size so the drawable fills the whole bitmap; this
            // also changes the bounds of the drawable passed in.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }

        /**
         * The name is the user id plus ".png", so each successful load overwrites that user's
         * earlier file.
         */
        public static void holdHead(String fileName, Drawable resource) {
            fileName = fileName + ".png";
            saveBitmapToFile(fileName, drawableToBitmap(resource));
        }

        /**
         * Uses the same name scheme as holdHead. When the file is missing, nothing is loaded.
         */
        public static void localCacheLoad(String fileName, ImageView imageView) {
            fileName = fileName + ".png";
            File userFile = new File(BaseFileConfig.getCloudCachePath(), fileName);
            if (userFile.exists()) {
                Glide.with(imageView.getContext())
                        .load(userFile)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.yozo_ui_unlogin_user_icon1)
                                .error(R.drawable.yozo_ui_unlogin_user_icon1)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .fitCenter()
                                .centerCrop()
                                .circleCrop())
                        .into(imageView);
            }
        }

        /**
         * FileOutputStream replaces any existing file's contents. On an IOException the error is
         * logged and the stream is closed if it was opened.
         */
        private static void saveBitmapToFile(String fileName, Bitmap bitmap) {
            File userFile = new File(BaseFileConfig.getCloudCachePath(), fileName);
            FileOutputStream outStream = null;
            try {
                outStream = new FileOutputStream(userFile);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                outStream.close();
            } catch (IOException e) {
                Loger.e(e.getMessage());
                e.printStackTrace();
                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }

    }

}
