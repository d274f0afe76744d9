/*
 * Edits a document watermark. The user types text and picks a tilted or horizontal layout, or
 * ticks a box to delete the existing watermark, and Save sends the result through
 * app.performAction. onViewCreated looks up the views, then prefills them from the list returned
 * by app.getActionValue(498). A text watcher strips emoji-like characters and keeps a live
 * character count. Save and Cancel dismiss the dialog, while Clear only empties the field.
 */
package com.syrotro.desk.sub.function.insert.mark;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.desk.ui.dialog.DeskDialogFragment;
import com.syrotro.office.ui.desk.R;
import com.syrotro.utils.ToastUtil;

import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WaterMarkDialog extends DeskDialogFragment implements View.OnClickListener {

    private TextView mWordCount;
    private EditText mEtWaterMark;
    private RadioGroup mRgWaterMark;
    private CheckBox mCbDelete;
    /**
     * Only limits which current watermark text is copied into the field on open; typed text is not
     * capped here.
     */
    private static final int WATER_MARK_MAX_LENGTH = 15;
    private int mEnableColor;
    private int mUnableColor;
    private AppFrameActivityAbstract app;
    private View layout_2;

    public WaterMarkDialog(AppFrameActivityAbstract app) {
        this.app = app;
    }

    /**
     * 表情正则表达式
     */
    private static final String NOT_EMOJI = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]";

    /**
     * True when any part of s matches NOT_EMOJI, not only when the whole string does.
     */
    private static boolean isEmote(String s) {
        Pattern pattern = Pattern.compile(NOT_EMOJI);
        Matcher matcher = pattern.matcher(s);
        return matcher.find();
    }

    public void initView(View view) {
        mEtWaterMark = view.findViewById(R.id.et_water_mark);
        mRgWaterMark = view.findViewById(R.id.rg_water_mark);
        mCbDelete = view.findViewById(R.id.delete_water_mark);
        mWordCount = view.findViewById(R.id.water_mark_count);

        TextView btnClear = view.findViewById(R.id.btn_clear);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnSave = view.findViewById(R.id.btn_save);
        mEtWaterMark.addTextChangedListener(textChange);
        btnClear.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        // Text colours for the delete checkbox when it is enabled or disabled, applied in
        // onViewCreated.
        mEnableColor = getResources().getColor(R.color.yozo_ui_desk_sub_menu_popup_window_text_color);
        mUnableColor = getResources().getColor(R.color.yozo_ui_desk_sub_menu_text_color_normal);
    }

    private TextWatcher textChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isEmote(s.toString())) {
                // Removes the first matched emote. Editing s here calls this watcher again,
                // and that second pass refreshes the count.
                Matcher matcher = Pattern.compile(NOT_EMOJI).matcher(s);
                if (matcher.find()) {
                    s.delete(matcher.start(), matcher.end());
                }
                Toast.makeText(getContext(), R.string.yozo_ui_desk_option_text_not_emoji, Toast.LENGTH_SHORT).show();
            }
            if (mWordCount == null || mEtWaterMark == null) {
                return;
            }
            // Reads the field rather than s, so the count is the char length of the full text
            // after any removal.
            String content = mEtWaterMark.getText().toString();
            mWordCount.setText(String.valueOf(content.length()));
        }
    };

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_clear) {
            if (mEtWaterMark == null) {
                return;
            }
            mEtWaterMark.setText("");
            return;
        } else if (view.getId() == R.id.btn_cancel) {
            // do nothing
        } else if (view.getId() == R.id.btn_save) {
            InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEtWaterMark.getWindowToken(), 0);
            // Delete takes priority over any typed text: action 497 is sent with null params, and
            // the text and layout are ignored.
            if (mCbDelete.isChecked()) {
                app.performAction(497, null);
            } else {
                String content = mEtWaterMark.getText().toString();
                boolean radioChecked = mRgWaterMark.getCheckedRadioButtonId() == R.id.rb_tilt;
                // Blank or whitespace-only text shows a toast and returns before dismiss, so the
                // dialog stays open for correction.
                if (TextUtils.isEmpty(content) || content.trim().isEmpty()) {
                    ToastUtil.showShort(R.string.yozo_ui_desk_water_mark_text_none);
                    return;
                }
                // The params carry the untrimmed text, then true for the tilted layout, then the
                // fixed value 70.
                Object[] params = new Object[]{content, radioChecked, 70};
                app.performAction(497, params);
            }
        } else {
            return;
        }
        // Reached by cancel and a completed save. Clear and unknown ids return before this line.
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater mInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.yozo_ui_desk_wp_dialog_style));
        layout_2 = mInflater.inflate(R.layout.yozo_ui_desk_dialog_insert_water_mark, container, false);
        return layout_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // layout_2 is the view just returned by onCreateView, so this is the same view as the
        // parameter.
        initView(layout_2);

        List<Object> object = (List<Object>) app.getActionValue(498);
        // When the list is null, the delete box keeps whatever state the layout gave it.
        if (mEtWaterMark != null && mRgWaterMark != null && null != object) {
            // With fewer than 7 items the delete box is disabled and greyed out.
            if (object.size() >= 7) {
                // Item 1 holds the current text and item 6 must be a Boolean that chooses tilted
                // or horizontal. Text longer than 15 chars is left out of the field, but the
                // layout choice is still applied.
                String watermark = object.get(1).toString();
                boolean hasWatermark = (boolean) object.get(6);
                if (!(watermark.isEmpty()) && watermark.length() <= WATER_MARK_MAX_LENGTH) {
                    mEtWaterMark.setText(watermark);
                    mEtWaterMark.setSelection(mEtWaterMark.getText().toString().length());
                }
                mRgWaterMark.check(hasWatermark ? R.id.rb_tilt : R.id.rb_hori);
                mCbDelete.setEnabled(true);
                mCbDelete.setTextColor(mEnableColor);
            } else {
                mCbDelete.setEnabled(false);
                mCbDelete.setTextColor(mUnableColor);
            }
        }
    }
}
