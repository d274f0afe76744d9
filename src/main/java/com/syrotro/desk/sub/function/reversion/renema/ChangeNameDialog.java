/*
 * Lets the user view and change a name: the field is filled from action 469, and a non-empty entry
 * is passed to action 468 on save. A dialog built through the no-argument constructor has no
 * activity and closes itself as soon as its view exists.
 */
package com.syrotro.desk.sub.function.reversion.renema;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.desk.ui.dialog.DeskDialogFragment;
import com.syrotro.office.ui.desk.R;

public class ChangeNameDialog extends DeskDialogFragment implements View.OnClickListener {

    private View rootView;
    private EditText mName;

    private AppFrameActivityAbstract app;

    /**
     * Used when the system recreates the fragment; app stays null here, and onViewCreated then
     * closes the dialog.
     */
    public ChangeNameDialog() {
    }

    public ChangeNameDialog(AppFrameActivityAbstract app) {
        this.app = app;
    }

    private void initView(View view) {
        mName = view.findViewById(R.id.et_name);
        TextView clear = view.findViewById(R.id.btn_clear);
        TextView cancel = view.findViewById(R.id.btn_cancel);
        TextView save = view.findViewById(R.id.btn_save);
        clear.setOnClickListener(this);
        cancel.setOnClickListener(this);
        save.setOnClickListener(this);
        // A null or empty value leaves the field blank; otherwise the cursor is placed after the
        // last character.
        String userName = (String) app.getActionValue(469);
        if (!TextUtils.isEmpty(userName)) {
            mName.setText(userName);
            mName.setSelection(userName.length());
        }
    }

    @Override
    public void onClick(View view) {
        // Clear keeps the dialog open; a successful save and cancel both fall through to the one
        // dismiss() at the end, while an empty save or any other view id returns first.
        if (view.getId() == R.id.btn_clear) {
            mName.setText("");
            return;
        } else if (view.getId() == R.id.btn_save) {
            String userName = mName.getText().toString();
            // The text is not trimmed, so a name made only of spaces counts as non-empty and is
            // saved.
            if (TextUtils.isEmpty(userName)) {
                String toast = getString(R.string.yozo_ui_desk_wp_sub_menu_item_text_revision_name_null);
                Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
                return;
            }
            app.performAction(468, userName);
        } else if (view.getId() != R.id.btn_cancel) {
            return;
        }
        dismiss();
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater cloneInContext = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.yozo_ui_desk_wp_dialog_style));
        rootView = cloneInContext.inflate(R.layout.yozo_ui_desk_dialog_change_user_name, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without the activity there is nothing to read or save, so the dialog closes before
        // initView would use app.
        if (app == null) {
            dismiss();
            return;
        }
        initView(rootView);
    }
}
