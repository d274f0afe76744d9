package com.syrotro.popwindow;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;
import com.syrotro.utils.ToastUtil;

import emo.main.MainApp;
import emo.main.Utils;
import emo.pg.model.PresentationModel;

/**
 * The desk's go to slide pop-up, opened from the find and select pop-up of a presentation: the
 * current slide and the slide count, a field for a slide number; OK makes that slide the current
 * one (action 409), as Word's go to page dialog does for pages.
 */
public class GotoPopPGWindow extends BasePopupWindow {

    private final View view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popwindow_go_to_page_wp, null);
    private final EditText number;
    private final int slideCount;

    public GotoPopPGWindow(AppFrameActivityAbstract activity) {
        super(activity);
        PresentationModel presentation = MainApp.getInstance().getPresentationView().getPresentation();
        slideCount = presentation.getSlideCount();
        number = view.findViewById(R.id.et_goto_page);
        number.setHint(R.string.yozo_ui_desk_pg_goto_slide_hint);
        ((TextView) view.findViewById(R.id.current_page_hint)).setText(mContext.getString(R.string.yozo_ui_pg_slide_status_text,
                presentation.getCurrentSlideIndex() + 1, slideCount));
        ((TextView) view.findViewById(R.id.insert_page_hint)).setText(mContext.getString(R.string.yozo_ui_desk_pg_goto_slide_range, slideCount));
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_clear).setOnClickListener(this);
        init();
        setContainerWidthAndHeight(Utils.dip2px(mContext, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_pg_goto_slide);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_clear) {
            number.setText("");
        } else if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_ok) {
            gotoSlide();
        } else {
            super.onClick(v);
        }
    }

    /** Goes to the slide of the number typed; an empty field, 0 or a number past the last slide is told and changes nothing. */
    private void gotoSlide() {
        String typed = number.getText().toString().trim();
        if (TextUtils.isEmpty(typed) || !typed.matches("\\d{1,9}")) {
            ToastUtil.showShort(TextUtils.isEmpty(typed) ? R.string.z_fast_positioned_input_null : R.string.z_fast_positioned_input_not_a_number);
            return;
        }
        int slide = Integer.parseInt(typed);
        if (slide == 0) {
            ToastUtil.showShort(R.string.z_fast_positioned_input_zero);
        } else if (slide > slideCount) {
            ToastUtil.showShort(R.string.z_fast_load_finished);
        } else {
            performAction(409, slide - 1);
            dismiss();
        }
    }
}
