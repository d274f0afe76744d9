/*
 * Shows a spreadsheet font popup with font name and size drop-downs plus increase and decrease
 * size buttons, handing every action to three caller-supplied callbacks. The constructor stores
 * the callbacks, inflates the layout, calls init(), fills the name and size labels from the
 * current values when they are non-null, and registers this window as click listener. onClick maps
 * the tapped view's id to a callback. The drop-down containers also reach the same name and size
 * callbacks through their own setCallback hook, passing the container as anchor and its label so
 * the callee can change the shown text.
 */
package com.syrotro.office.ui.pad_mini.popupwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syrotro.DeskViewControllerBase;
import com.syrotro.office.ui.pad_mini.R;
import com.syrotro.popwindow.BasePopupWindow;
import com.syrotro.widget.DropDownContainer;

public class SsFontPopupWindow extends BasePopupWindow {


    /**
     * Receives the name container as anchor and the label that shows the current font name.
     */
    public interface FontNameClickCallback {
        void onClick(View anchor, TextView fontNameTv);
    }

    public interface FontSizeClickCallback {
        void onClick(View anchor, TextView fontSizeTv);
    }


    /**
     * The argument is the id of the tapped increase or decrease view, not a separate type code.
     */
    public interface ReviseFontSizeCallback {
        void onRevise(int type);
    }

    private View layout;
    private final DropDownContainer mFontName;
    private final TextView fontNameTv;
    private final DropDownContainer mFontSize;
    private final TextView fontSizeTv;
    private FontNameClickCallback mFontNameClickCallback;
    private FontSizeClickCallback mFontSizeClickCallback;
    private ReviseFontSizeCallback mReviseFontSizeCallback;


    public SsFontPopupWindow(DeskViewControllerBase deskViewController, String curFontName, String curFontSize
            , FontNameClickCallback fontNameClickCallback
            , FontSizeClickCallback fontSizeClickCallback, ReviseFontSizeCallback reviseFontSizeCallback) {
        super(deskViewController.getActivity());

        mFontNameClickCallback = fontNameClickCallback;
        mFontSizeClickCallback = fontSizeClickCallback;
        mReviseFontSizeCallback = reviseFontSizeCallback;

        layout = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_pad_popupwindow_font_ss, null);

        init();

        //增大字号
        View increaseFontSizeView = layout.findViewById(R.id.yozo_ui_sub_menu_ss_start_font_size_increase);
        //减少字号
        View decreaseFontSizeView = layout.findViewById(R.id.yozo_ui_sub_menu_ss_start_font_size_decrease);
        //字体名称
        mFontName = layout.findViewById(R.id.yozo_ui_sub_menu_ss_start_font_name);
        fontNameTv = layout.findViewById(R.id.font_name_tv);
        //字号
        mFontSize = layout.findViewById(R.id.yozo_ui_sub_menu_ss_start_font_size);
        fontSizeTv = layout.findViewById(R.id.font_size_tv);
        // Labels are made non-clickable so they do not consume taps meant for the containers
        // around them.
        fontNameTv.setClickable(false);
        fontSizeTv.setClickable(false);

        //字体名称
        mFontName.setCallback(anchor -> mFontNameClickCallback.onClick(mFontName, fontNameTv));

        //字号
        mFontSize.setCallback(anchor -> mFontSizeClickCallback.onClick(mFontSize, fontSizeTv));

        // A null current value leaves the layout's default label text in place.
        if (curFontName != null) {
            fontNameTv.setText(curFontName);
        }
        if (curFontSize != null) {
            fontSizeTv.setText(curFontSize);
        }

        increaseFontSizeView.setOnClickListener(this);
        decreaseFontSizeView.setOnClickListener(this);
        mFontName.setOnClickListener(this);
        mFontSize.setOnClickListener(this);

    }

    @Override
    protected View getContainerView() {
        return layout;
    }


    @Override
    protected String getTextString() {
        return mContext.getString(R.string.font);
    }


    @Override
    public void onClick(View v) {
        // This override does not call super.onClick; both size buttons go to one callback, which
        // tells them apart by the view id it receives.
        if (v.getId() == R.id.yozo_ui_sub_menu_ss_start_font_size_increase
                || v.getId() == R.id.yozo_ui_sub_menu_ss_start_font_size_decrease) {
            // All three callbacks are invoked without null checks, so callers must pass each of
            // them non-null.
            mReviseFontSizeCallback.onRevise(v.getId());
        }
        //字体名称
        else if (v.getId() == R.id.yozo_ui_sub_menu_ss_start_font_name) {

            mFontNameClickCallback.onClick(mFontName, fontNameTv);
        }
        //字号
        else if (v.getId() == R.id.yozo_ui_sub_menu_ss_start_font_size) {
            mFontSizeClickCallback.onClick(mFontSize, fontSizeTv);
        }
    }

    @Override
    public void onDismiss() {
        mContext = null;
        super.onDismiss();
    }
}
