/*
 * A window for editing a single name that is sent to the activity. Each call to
 * showAsDropDown(View) pre-fills the field from action 469. Save sends non-empty text with action
 * 468 and closes, Cancel only closes, and Clear empties the field but keeps the window open. No
 * title bar is shown.
 */
package com.syrotro.popwindow;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

public class ChangeNamePopupWindow extends BasePopupWindow {

    private View contentView;
    private EditText mName;
    private Button mClear;
    private Button mCancel;
    private Button mSave;

    public ChangeNamePopupWindow(AppFrameActivityAbstract activity) {
        super(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.yozo_ui_desk_popwindow_change_user_name, null);
        initView(contentView);
        init();
    }

    private void initView(View view) {
        mName = (EditText)view.findViewById(R.id.et_name);
        mClear=(Button)view.findViewById(R.id.btn_clear);
        mCancel=(Button)view.findViewById(R.id.btn_cancel);
        mSave=(Button)view.findViewById(R.id.btn_save);
        mClear.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mSave.setOnClickListener(this);
    }


    @Override
    protected View getContainerView() {
        return contentView;
    }

    @Override
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_sub_menu_item_revision_change_name);
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_clear) {
            // Clear returns early, so the window stays open with an empty field.
            mName.setText("");
            return;
        } else if (view.getId() == R.id.btn_save) {

            String name = mName.getText().toString();

            // Only the empty string is refused, with a short toast. Text made only of spaces
            // passes and is sent as it is.
            if (name == null || "".equals(name)) {
                String msg = mContext.getString(R.string.yozo_ui_desk_wp_sub_menu_item_text_revision_name_null);
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                return;
            }

            // The name goes to the activity with code 468, and the dismiss below runs only after
            // that.
            app.performAction(468, name);
        } else if (view.getId() != R.id.btn_cancel) {
            return;
        }

        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Without an activity nothing is shown at all.
        if ( null == app) {
            return;
        }
        String name = (String) app.getActionValue(469);
        // A null or empty stored name leaves the field with the text it already holds, such as
        // text left from an earlier showing of this instance. A non-empty name replaces it and
        // puts the cursor after its last character.
        if(!TextUtils.isEmpty(name)) {
            mName.setText(name);
            mName.setSelection(name.length());
        }
        super.showAsDropDown(anchor);
    }

}
