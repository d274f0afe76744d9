/*
 * Offers two ways to insert a picture: choosing an existing image or taking a photo. Both are
 * delegated to the view controller, whose callback inserts the returned picture. The layout is
 * inflated in the constructor before initView looks up its rows, and init runs after the listeners
 * are set.
 */
package com.syrotro.popwindow;

import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.DeskViewControllerBase;
import com.syrotro.ViewControllerAbstract;
import com.syrotro.office.ui.desk.R;

/**
 * 插入图片
 */
public class ImagePopupWindow extends BasePopupWindow  {

    private View containerView;

    /**
     * Its own reference to the activity, used for the title string.
     */
    private AppFrameActivityAbstract mContext;

    private RelativeLayout insertImage;
    private RelativeLayout insertCamera;
    protected DeskViewControllerBase viewController;

    public ImagePopupWindow(AppFrameActivityAbstract mContext, DeskViewControllerBase viewController) {
        super(mContext);
        this.mContext = mContext;
        this.viewController = viewController;
        containerView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popwindow_insert_image, null);

        initView();
        init();
    }

    @Override
    protected View getContainerView() {
        return containerView;
    }

    @Override
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_sub_menu_item_image);
    }

    @Override
    public int getTextStyle() {
        return Typeface.NORMAL;
    }

    /**
     * Clicks are handled by the listeners attached in initView instead.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public void init() {
        super.init();
    }

    public void initView() {
        insertImage = containerView.findViewById(R.id.yozo_ui_insert_image);
        insertCamera = containerView.findViewById(R.id.yozo_ui_insert_camera);

        // The window is dismissed right after the request starts, without waiting for the image;
        // insertion happens later in the callback.
        insertImage.setOnClickListener(v -> {
            viewController.pickImage(new ViewControllerAbstract.GetImageCallback() {
                @Override
                public void onGotImage(Uri uri) {
                    viewController.insertPicture(uri);
                }
            });
            dismiss();
        });
        insertCamera.setOnClickListener(v -> {
            viewController.takePhoto(new ViewControllerAbstract.GetImageCallback() {
                @Override
                public void onGotImage(Uri uri) {
                    // A null uri is ignored and nothing is inserted.
                    if (null != uri) {
                        viewController.insertPicture(uri);
                    }
                }
            });
            dismiss();
        });
    }
}
