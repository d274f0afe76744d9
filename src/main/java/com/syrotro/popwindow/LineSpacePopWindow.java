/*
 * Offers three fixed paragraph line spacings as radio buttons, plus an entry into a finer list.
 * Each show reads the current spacing from the CallBack to check the matching button, so
 * setCallBack must be called before show. Picking a fixed spacing performs action 75 with that
 * value and remembers it. The extra entry opens MultiLineSpacePopWindow at the same anchor with
 * the remembered value and closes this window.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

public class LineSpacePopWindow  extends BasePopupWindow {
    private AppFrameActivityAbstract activity;
    private View view;
    private AppCompatRadioButton radioButtonOne, radioButtonOneHalf, radioButtonTwo;
    /**
     * Last known spacing, refreshed from the CallBack on show and by each fixed choice, then
     * handed to the multi-spacing window.
     */
    private float originValue;
    /**
     * Kept so the multi-spacing window opens from the same anchor as this one.
     */
    private View anchorView;
    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public LineSpacePopWindow(AppFrameActivityAbstract activity, View anchorView) {
        super(activity);
        this.activity = activity;
        view = LayoutInflater.from(this.activity).inflate(R.layout.yozo_ui_desk_menu_line_space_popupwindow, null);
        this.anchorView = anchorView;
        init();
        initView();
    }

    private void initView() {
        radioButtonOne = (AppCompatRadioButton) view.findViewById(R.id.single_line);
        radioButtonOneHalf = (AppCompatRadioButton) view.findViewById(R.id.single_half_lines);
        radioButtonTwo = (AppCompatRadioButton) view.findViewById(R.id.double_lines);
        radioButtonOne.setOnClickListener(this);
        radioButtonOneHalf.setOnClickListener(this);
        radioButtonTwo.setOnClickListener(this);
        view.findViewById(R.id.multi_line_space).setOnClickListener(this);
    }

    private void updateUI(){
        // getOriginValue returns a Float that is unboxed here, so it must not return null.
        originValue = callBack.getOriginValue();
        // Exact float comparison: a value such as 1.25 matches no branch and leaves every radio
        // button as it was.
        if (originValue == 1.0f){
            radioButtonOne.setChecked(true);
            radioButtonOneHalf.setChecked(false);
            radioButtonTwo.setChecked(false);
        }else if (originValue == 1.5f){
            radioButtonOne.setChecked(false);
            radioButtonOneHalf.setChecked(true);
            radioButtonTwo.setChecked(false);
        }else if (originValue == 2.0f){
            radioButtonOne.setChecked(false);
            radioButtonOneHalf.setChecked(false);
            radioButtonTwo.setChecked(true);
        }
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
    protected View getContainerView() {
        return view;
    }

    @Override
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_popwindow_line_space);
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public void onClick(View view) {
        // 75: paragraph line spacing action
        if (view.getId() == R.id.single_line){
            performAction(75, 1f);
            // Recorded so that opening the finer list afterwards highlights and scrolls to this
            // choice.
            originValue = 1f;
        }else if (view.getId() == R.id.single_half_lines){
            performAction(75, 1.5f);
            originValue = 1.5f;
        }else if (view.getId() == R.id.double_lines){
            performAction(75, 2f);
            originValue = 2f;
        }else if (view.getId() == R.id.multi_line_space){
            MultiLineSpacePopWindow multiLineSpacePopWindow = new MultiLineSpacePopWindow(activity, anchorView, originValue);
            // The anchor is passed again for the new window, and this one is then dismissed so
            // only one popup is visible.
            multiLineSpacePopWindow.show(anchorView, originValue);
            dismiss();
        }
    }

    public void show(View anchor) {
        // A second call while open closes the window, so the same trigger toggles it.
        if (isShowing()) {
            dismiss();
            return;
        }
        updateUI();
        showAsDropDown(anchor);
    }

    /**
     * Supplies the spacing currently in effect.
     */
    public interface CallBack{
        Float getOriginValue();
    }
}
