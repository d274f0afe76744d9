/*
 * Controller variant that creates no options, applies its own phone theme, and in preInit restyles
 * the status bar, the close button and the title color. Its name is the text after the open path's
 * last '/'.
 */
package com.syrotro;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrotro.office.ui.phone.R;
import com.syrotro.utils.ActivityStatusBarUtil;

public class ViewControllerOther extends ViewControllerBase {

    ViewControllerOther(AppFrameActivity activity) {
        super(activity);

    }

    @Override
    String getFileName() {
        String filePath = activity.getOpenFilePath();
        if (!TextUtils.isEmpty(filePath)) {
            // A null or empty path gives an empty name.
            return filePath.substring(filePath.lastIndexOf("/") + 1);
        }
        return "";
    }

    @Override
    protected OptionAbstract createOptionInstance(int optionID) {
        return null;
    }


    @Override
    protected int getThemeRes() {
        return R.style.yozo_ui_other_style_phone;
    }

    @Override
    public void preInit() {
        super.preInit();
        ActivityStatusBarUtil.updateStatusBarStyle(activity, true);
        ImageView closeBtn = (ImageView) titleContainer.findViewById(R.id.yozo_ui_toolbar_button_close);
        closeBtn.setImageResource(R.drawable.yozo_ui_toolbar_item_icon_close_dark);
        closeBtn.setBackgroundResource(R.drawable.yozo_ui_option_quick_item_background);
        TextView textView = (TextView) titleContainer.findViewById(R.id.yozo_ui_title_text_view);
        textView.setTextColor(0xff666666);
    }


    /**
     * Replaces init without calling super, so the base class never looks up its balloon views
     * here.
     */
    @Override
    public void init() {

    }
}
