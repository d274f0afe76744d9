/*
 * Supplies data-binding adapters for the file-type tabs and for the user's avatar and name on the
 * mine screens. Each tab keeps its label, color and divider in step with the shared selectType of
 * a FileAllViewModel, and a click on a tab writes its own type there. Avatars load through Glide
 * from a URL built from data.getAvatar() when online. Each successful load is written as a PNG
 * under the user id in the cloud cache directory, and offline loads read that file back.
 * observeHeadImageNetConnectUpdate reloads the avatar when a network-connect event arrives.
 */
package com.syrotro.office.phone.manager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.office.home.vm.FileAllViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.common.mine.MyMainFragment;
import com.syrotro.office.phone.ui.common.mine.MyMembersMainFragment;
import com.syrotro.tools.NetWorkCheckUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ApapterBindingHelper {

    /**
     * Binds one tab of the file-type strip. It renders from the shared selectType at once, renders
     * again on every change while attached, and on click makes fileType the selected type.
     */
    @BindingAdapter(value = {"multiFileSelectViewModel", "fileAllViewModel", "fileType"})
    public static void bindFileTab(LinearLayout tabView, MultipleFilesSelectViewModel model, FileAllViewModel viewModel, int fileType) {

        TextView textView = tabView.findViewById(R.id.tabText);
        View tabDivider = tabView.findViewById(R.id.tabDivider);
        Runnable render = () -> {
            renderFileTap(textView, tabDivider, viewModel, fileType);
        };

        render.run();

        // Every tab listens to the shared selectType, so selecting one tab re-renders all of them.
        // The callback is registered only while the tab is attached, and a rebind drops the one
        // registered by the previous bind.
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                render.run();
            }
        };
        // The previous bind's attach listener is kept as a tag under R.id.tabText. Calling its
        // detach callback by hand unregisters that bind's selectType callback, which removing the
        // listener alone would leave registered.
        View.OnAttachStateChangeListener old = (View.OnAttachStateChangeListener) tabView.getTag(R.id.tabText);
        if (old != null) {
            tabView.removeOnAttachStateChangeListener(old);
            old.onViewDetachedFromWindow(tabView);
        }
        View.OnAttachStateChangeListener attach = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Renders again on attach because selectType may have changed while the callback
                // was unregistered.
                viewModel.selectType.addOnPropertyChangedCallback(callback);
                render.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                viewModel.selectType.removeOnPropertyChangedCallback(callback);
            }
        };
        tabView.setTag(R.id.tabText, attach);
        tabView.addOnAttachStateChangeListener(attach);
        // An attach listener added to a view that is already attached does not fire for that
        // attach, so in that case the callback is registered here directly.
        if (tabView.isAttachedToWindow()) {
            viewModel.selectType.addOnPropertyChangedCallback(callback);
        }

        tabView.setOnClickListener(view -> {

            // Clicks are ignored while BlockUtil reports the view blocked or while the view
            // model's loading flag is set.
            if (!BlockUtil.isBlocked(view) && !viewModel.uiLoadingFlag.get()) {
                // Leaves multi-select before switching. The set on selectType then notifies every
                // attached tab to re-render.
                model.quitSelectState();

                viewModel.selectType.set(fileType);
            }
        });
    }

    /**
     * Sets the label from fileType, then the color and divider. Only the tab matching selectType
     * gets the per-type color and a visible divider. For example, with fileType 5 and selectType 5
     * the tab shows the PDF color and the divider, while the other tabs use the neutral color with
     * the divider gone. An unlisted fileType keeps its current label.
     */
    private static void renderFileTap(TextView tv, View tabDivider, FileAllViewModel viewModel, int fileType) {
        // 1 文字 2 表格 3 演示 4 全部 5 PDF 6 TXT
        switch (fileType) {
            case 4:
                tv.setText(R.string.yozo_ui_filetype_all);
                break;
            case 1:
                tv.setText(R.string.yozo_ui_filetype_doc);
                break;
            case 3:
                tv.setText(R.string.yozo_ui_filetype_ppt);
                break;
            case 2:
                tv.setText(R.string.yozo_ui_filetype_xls);
                break;
            case 5:
                tv.setText(R.string.yozo_ui_filetype_pdf);
                break;
            case 6:
                tv.setText(R.string.yozo_ui_filetype_txt);
                break;
        }

        int status = View.GONE;
        if (viewModel.selectType.get() == fileType) {
            tv.setTextColor(tv.getResources().getColor(R.color.yozo_ui_file_check_tab_text));

            switch (fileType) {
                case 4:
                    tv.setTextColor(tv.getResources().getColor(R.color.yozo_ui_all_style_color));
                    break;
                case 1:
                    tv.setTextColor(tv.getResources().getColor(R.color.yozo_ui_wp_style_color));
                    break;
                case 3:
                    tv.setTextColor(tv.getResources().getColor(R.color.yozo_ui_pg_style_color));
                    break;
                case 2:
                    tv.setTextColor(tv.getResources().getColor(R.color.yozo_ui_ss_style_color));
                    break;
                case 5:
                    tv.setTextColor(tv.getResources().getColor(R.color.yozo_ui_pdf_style_color));
                    break;
                case 6:
                    tv.setTextColor(tv.getResources().getColor(R.color.yozo_ui_txt_style_color));
                    break;
                default:
                    tv.setTextColor(tv.getResources().getColor(com.syrotro.office.home.ui.R.color.yozo_ui_openinfo_check_tv));

            }
            status = View.VISIBLE;
        } else {
            tv.setTextColor(tv.getResources().getColor(com.syrotro.office.home.ui.R.color.yozo_ui_openinfo_check_tv));
        }
        tabDivider.setVisibility(status);
    }

    /**
     * Used with MyMainFragment's navigation. A click on the avatar opens the head-image dialog for
     * a logged-in user and the login view when data is null. data and navigation are captured as
     * bound, so each rebind sets a new listener.
     */
    @BindingAdapter(value = {"mineHead", "navigation"})
    public static void mineHeadNavigation(ImageView imageView, LoginResp data, MyMainFragment.Navigation navigation) {
        loadHeadImage(imageView, data);

        imageView.setOnClickListener(view -> {
            if (data != null) {
                navigation.showModifyHeadImageDialog();
            } else {
                navigation.gotoLoginView();
            }
        });
    }

    /**
     * Null data shows the logged-out icon. Otherwise, when offline it reads the cached PNG for the
     * user id. When online it fetches the avatar with Glide's disk and memory caches turned off,
     * so every load goes to the network and the local PNG serves only as the offline fallback.
     */
    static void loadHeadImage(ImageView imageView, LoginResp data) {
        if (data != null) {
            String img = "https://auth.office-cloud.example" + data.getAvatar();

            if (!NetWorkCheckUtil.isNetWorkConnected(imageView.getContext())) {
                Loger.w("无网加载");

                LoadHeadImageHolder.localCacheLoad(data.getUserId(), imageView);

                return;
            }

            Glide.with(imageView.getContext()).load(img)
                    .apply(new RequestOptions().placeholder(R.drawable.yozo_ui_unlogin_user_icon1)
                            .error(R.drawable.yozo_ui_unlogin_user_icon1)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .fitCenter()
                            .centerCrop()
                            .circleCrop()
                    )
                    .addListener(new RequestListener<Drawable>() {
                        // Returning false lets Glide show the error icon set above.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            LoadHeadImageHolder.holdHead(data.getUserId(), resource);
                            return false;
                        }
                    }).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.yozo_ui_unlogin_user_icon1);

        }
    }

    /**
     * Reloads the avatar each time a net_connect event is posted, reading the latest login data
     * rather than a bound value. The observer is tied to owner's lifecycle.
     */
    public static void observeHeadImageNetConnectUpdate(LifecycleOwner owner, ImageView imageView) {
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(owner, asynTaskInfo -> {
            if (asynTaskInfo.getType() == AsynTaskInfo.Type.net_connect) {
                loadHeadImage(imageView, AppInfoManager.getInstance().loginData.getValue());
            }
        });
    }

    /**
     * Overload for MyMembersMainFragment's navigation. Data binding picks it by the navigation
     * type, and it only loads the image without setting a click listener.
     */
    @BindingAdapter({"mineHead", "navigation"})
    public static void mineHeadNavigation(ImageView imageView, LoginResp data, MyMembersMainFragment.Navigation navigation) {
        loadHeadImage(imageView, data);
    }

    @BindingAdapter(value = {"loadHead"}, requireAll = false)
    public static void loadHead(ImageView imageView, LoginResp data) {
        loadHeadImage(imageView, data);
    }


    /**
     * When logged in it shows the user's name drawn with fake bold, and when logged out it shows
     * the fixed mine-center text without it. Fake bold is set on both paths, so a rebound view
     * does not keep the previous state.
     */
    @BindingAdapter(value = {"loadName"}, requireAll = false)
    public static void loadName(TextView tv, LoginResp data) {
        CharSequence text;
        boolean isBold;
        if (data != null) {
            text = data.getName();
            isBold = true;
        } else {
            text = tv.getResources().getText(com.syrotro.office.home.ui.R.string.yozo_ui_mine_center);
            isBold = false;
        }
        tv.setText(text);
        tv.getPaint().setFakeBoldText(isBold);
    }

    /**
     * Like loadName, but it also sets the text color and typeface. For a logged-in user fake bold
     * is added on top of the bold typeface, and otherwise it is cleared.
     */
    @BindingAdapter(value = {"loadMineName"}, requireAll = false)
    public static void loadMineName(TextView tv, LoginResp data) {

        CharSequence text;
        int style;
        if (data != null) {
            tv.setTextColor(tv.getResources().getColor(R.color.yozo_ui_login_title_text_color));
            text = data.getName();
            style = Typeface.BOLD;
        } else {
            tv.setTextColor(tv.getResources().getColor(R.color.yozo_ui_main_open_info_title));
            text = tv.getResources().getText(com.syrotro.office.home.ui.R.string.yozo_ui_login_to_use_more_function);
            style = Typeface.NORMAL;
        }

        tv.setText(text);

        tv.setTypeface(Typeface.defaultFromStyle(style));
        tv.getPaint().setFakeBoldText(style != Typeface.NORMAL);

    }

    /**
     * Keeps a copy of the last fetched avatar per user as <userId>.png in the cloud cache
     * directory. holdHead writes it and localCacheLoad reads it.
     */
    private static class LoadHeadImageHolder {

        /**
         * A BitmapDrawable with a bitmap returns that bitmap as is. Any other drawable is drawn
         * into a new ARGB_8888 bitmap of its intrinsic size, or 1x1 when either size is not
         * positive, since createBitmap rejects non-positive sizes.
         */
        private static Bitmap drawableToBitmap(Drawable drawable) {

            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable) drawable;
                if (bd.getBitmap() != null) {
                    return bd.getBitmap();
                }
            }

            // 建立对应 bitmap，无固有尺寸时使用 1x1
            Bitmap bitmap;
            if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }
            // 建立对应 bitmap 的画布
            Canvas canvas = new Canvas(bitmap);
            // The bounds must match the bitmap, or the drawable paints at whatever bounds it last
            // had.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        }

        static void holdHead(String userId, Drawable drawable) {

            saveBitmapToFile(userId + ".png", drawableToBitmap(drawable));
        }

        /**
         * Writes PNG, where quality 100 has no effect because the format is lossless, and an
         * existing file of the same name is overwritten. I/O errors are logged and swallowed, so a
         * failed save only means there is no offline copy.
         */
        private static void saveBitmapToFile(String fileName, Bitmap bitmap) {

            File file = new File(BaseFileConfig.getCloudCachePath(), fileName);

            FileOutputStream out = null;

            try {
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

                out.close();
            } catch (IOException e) {

                Loger.e(e.getMessage());

                e.printStackTrace();
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

        }

        /**
         * A missing file makes Glide show the error icon, so a user who goes offline before any
         * successful save sees the logged-out icon.
         */
        static void localCacheLoad(String userId, ImageView imageView) {

            File images = new File(BaseFileConfig.getCloudCachePath(), userId + ".png");

            Glide.with(imageView.getContext()).load(images).apply(new RequestOptions()
                    .placeholder(R.drawable.yozo_ui_unlogin_user_icon1)
                    .error(R.drawable.yozo_ui_unlogin_user_icon1)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .fitCenter()
                    .centerCrop()
                    .circleCrop()

            )
                    .into(imageView);
        }
    }
}
