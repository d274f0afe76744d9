/*
 * Dialog for inserting, editing or deleting a text watermark. Before the dialog shows,
 * showAsDropDown reads the current watermark through action 498 and fills in the text box and
 * orientation, and enables the delete checkbox only when that data is long enough. While the user
 * types, the text watcher strips characters matched by NOT_EMOJI and refreshes the character
 * count. Save hides the keyboard, then sends action 497 either with null, when delete is checked,
 * or with the text, the tilt flag and 70.
 */
package com.syrotro.popwindow;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;
import com.syrotro.utils.ToastUtil;

import emo.main.Utils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WaterMarkPopupWindow extends BasePopupWindow {

    /**
     * Matches a single character in U+2600–U+27FF, or a surrogate pair whose high half is D83C or
     * D83D and whose low half is DC00–DFFF.
     */
    private static final String NOT_EMOJI = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]";

    /**
     * Existing watermark text longer than this is not copied into the text box in showAsDropDown.
     */
    private static final int WATER_MARK_MAX_LENGTH = 15;

    private EditText mEtWaterMark;

    private RadioGroup mRgWaterMark;

    private CheckBox mCbDelete;

    private Button mBtnClear;

    private Button mCancel;

    private Button mSave;

    private TextView mWordCount;

    private View layout;

    /**
     * Text colours for the delete checkbox, read in initView and applied in showAsDropDown
     * according to whether deleting is offered.
     */
    private int mEnableColor;

    private int mUnableColor;

    public WaterMarkPopupWindow(AppFrameActivityAbstract context) {
        super(context);
        // mContext must be set before initView, which reads the two colours through it.
        mContext = context;
        layout = LayoutInflater.from(context).inflate(R.layout.yozo_ui_desk_popwindow_insert_water_mark, null);
        initView(layout);
        init();
        // Both sizes are in dp (426 by 289) and are converted to pixels for the current screen.
        setContainerWidthAndHeight(Utils.dip2px(mContext, 426), Utils.dip2px(mContext, 289));
    }

    /**
     * 判断输入表情符号
     *
     * @param str 需要判断的字符串
     * @return 返回判断结果
     */
    public static boolean isEmote(String str) {
        // The pattern is compiled on every call, and find returns true on the first match anywhere
        // in the string, so an empty string gives false.
        Pattern pattern = Pattern.compile(NOT_EMOJI);
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    @Override
    protected View getContainerView() {
        return layout;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_sub_menu_text_insert_water_mark);
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public void init() {
        super.init();
    }

    public void initView(View layout) {
        mEtWaterMark = layout.findViewById(R.id.et_water_mark);
        mRgWaterMark = layout.findViewById(R.id.rg_water_mark);
        mCbDelete = layout.findViewById(R.id.delete_water_mark);
        mWordCount = layout.findViewById(R.id.water_mark_count);
        mBtnClear = layout.findViewById(R.id.btn_clear);
        mCancel = layout.findViewById(R.id.btn_cancel);
        mSave = layout.findViewById(R.id.btn_save);
        // textChange is a field initializer, so it already holds the watcher when this constructor
        // body runs.
        mEtWaterMark.addTextChangedListener(textChange);
        mBtnClear.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mSave.setOnClickListener(this);
        mEnableColor = mContext.getResources().getColor(R.color.yozo_ui_desk_sub_menu_popup_window_text_color);
        mUnableColor = mContext.getResources().getColor(R.color.yozo_ui_desk_sub_menu_text_color_normal);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_clear) {
            if (mEtWaterMark == null) return;
            mEtWaterMark.setText("");
        } else if (v.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (v.getId() == R.id.btn_save) {
            // The keyboard is hidden on every save, including when the empty-text check below
            // returns early.
            InputMethodManager inputMethodManager = (InputMethodManager) mContext.
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(mEtWaterMark.getWindowToken(), 0);
            // A checked delete box takes precedence, and the typed text and orientation are then
            // ignored.
            if (mCbDelete.isChecked()) {
                //删除水印
                app.performAction(497, null);
            } else {
                //执行插入或编辑水印的操作
                String content = mEtWaterMark.getText().toString();
                //横向或倾斜
                boolean mode = mRgWaterMark.getCheckedRadioButtonId() == R.id.rb_tilt;
                // Whitespace-only input such as "   " trims to empty, so a toast is shown and the
                // return skips dismiss, which keeps the dialog open for correction.
                if (content == null || "".equals(content) || content.trim().isEmpty()) {
                    ToastUtil.showShort(R.string.yozo_ui_desk_water_mark_text_none);
                    return;
                }
                // Order in the array is the raw untrimmed text, the Boolean that is true when the
                // tilt button is checked, then the integer 70.
                Object[] value = new Object[]{content, mode, 70};
                app.performAction(497, value);
            }
            // Reached after either action, so the dialog closes only once 497 has been sent.
            dismiss();
        }
    }

    TextWatcher textChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // When an emoji is found anywhere, the first one found is removed and a toast is
            // shown.
            if (WaterMarkPopupWindow.isEmote(s.toString())) {
                Matcher matcher = Pattern.compile(NOT_EMOJI).matcher(s);
                if (matcher.find()) {
                    s = s.delete(matcher.start(), matcher.end());
                }
                Toast.makeText(mContext, R.string.yozo_ui_desk_option_text_not_emoji, Toast.LENGTH_SHORT).show();
            }
            if (mWordCount != null && mEtWaterMark != null) {
                // The count is taken from the EditText after any deletion, as a String length in
                // UTF-16 units, so "abc" shows 3.
                String text = mEtWaterMark.getText().toString();
                int wordCount = 0;
                if (text != null && !"".equals(mWordCount)) {
                    wordCount = text.length();
                }
                mWordCount.setText(wordCount + "");
            }
        }
    };


    @Override
    public void showAsDropDown(final View anchor) {
        // If this value or either view is null, the method returns without calling super and the
        // dialog does not appear.
        List value = (List) getActionValue(498);
        if (mEtWaterMark != null && mRgWaterMark != null && value != null) {
            int id;
            // In this branch, index 1 holds the watermark text and index 6 holds a Boolean that
            // selects the tilt or horizontal button.
            if (value.size() >= 6) {
                String waterMarkText = value.get(1).toString();
                boolean waterMarkTilt = (boolean) value.get(6);
                // Empty text, or text over 15 characters, leaves the box unchanged, but the
                // orientation below is still applied. A 16-character watermark, for example, is
                // not copied.
                if (waterMarkText != null && !"".equals(waterMarkText) && waterMarkText.length() <= WATER_MARK_MAX_LENGTH) {
                    mEtWaterMark.setText(waterMarkText);
                    // Places the cursor after the last pre-filled character.
                    mEtWaterMark.setSelection(mEtWaterMark.getText().toString().length());
                }
                id = waterMarkTilt ? R.id.rb_tilt : R.id.rb_hori;
                mRgWaterMark.check(id);
                mCbDelete.setEnabled(true);
                mCbDelete.setTextColor(mEnableColor);
            } else {
                // A shorter list means there is no watermark to remove, so the checkbox is
                // disabled and greyed while the text box and radio group keep their previous
                // state.
                mCbDelete.setEnabled(false);
                mCbDelete.setTextColor(mUnableColor);
            }
            super.showAsDropDown(anchor);
        }
    }
}
