/*
 * Collects a new bookmark name, checks it against the existing names and hands the chosen name to
 * InputNameCallBack. Setup fills the hint with a generated default, filters emoji-like characters
 * from typing and flags duplicates while typing. It also routes both the confirm button and the
 * keyboard's enter or send action to confirm. confirm accepts an empty field as the default name
 * and rejects blank or duplicate names with a toast. Otherwise it passes the trimmed text on and
 * dismisses, which also hides the soft keyboard.
 */
package com.syrotro.desk.sub.function.insert.mark;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.desk.ui.dialog.DeskDialogFragment;
import com.syrotro.office.ui.desk.R;
import com.syrotro.utils.ToastUtil;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BookMarkCreateDialog extends DeskDialogFragment implements View.OnClickListener {

    /**
     * Existing bookmark names, used for both the duplicate check and the numbering of the default
     * name; null means there are no names to compare against.
     */
    private String[] originNames;
    private EditText edit;
    public BookMarkCreateDialog(String[] originNames, @NonNull InputNameCallBack mCallBack) {
        this.originNames = originNames;
        this.mCallBack = mCallBack;
    }

    public interface InputNameCallBack {
        void onClicked(String text);
    }

    private InputNameCallBack mCallBack;

    /**
     * Only marks the field with an error while typing; it does not block confirming, which repeats
     * the check itself.
     */
    private TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isNameAlreadyExits(s.toString())) {
                edit.setError(getString(R.string.yozo_ui_desk_pls_bookmark_already_exist_pls_reenter));
            }
        }
    };


    private void dismissInput(EditText edit) {
        InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Hides the keyboard before closing; relies on edit having been set in initView.
     */
    @Override
    public void dismiss() {
        dismissInput(edit);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.yozo_ui_desk_b_c_confirm) {
            confirm();
        } else if (v.getId() == R.id.yozo_ui_desk_b_c_cancel) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater mInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.yozo_ui_desk_wp_dialog_style));
        View view = mInflater.inflate(R.layout.yozo_ui_desk_dialog_bookmark_insert, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        edit = Objects.requireNonNull(getView()).findViewById(R.id.yozo_ui_desk_insert);
        edit.setHint(generateDefaultName());
        getView().findViewById(R.id.yozo_ui_desk_b_c_cancel).setOnClickListener(this);
        // Rejects surrogate characters and other symbols such as emoji
        InputFilter speicalCharFilter = (source, start, end, dest, dstart, dend) -> {
            // Returning "" drops the whole inserted chunk when any one of its chars matches, so a
            // paste containing one emoji is rejected entirely; null keeps the input as typed.
            // Characters outside the basic plane arrive as surrogate pairs, so the SURROGATE test
            // catches them.
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    Toast.makeText(getContext(), R.string.yozo_ui_desk_require_bookname_hint, Toast.LENGTH_SHORT).show();
                    return "";
                }
            }
            return null;
        };
        edit.setFilters(new InputFilter[]{speicalCharFilter});
        TextView button = getView().findViewById(R.id.yozo_ui_desk_b_c_confirm);
        if (edit != null)
            edit.addTextChangedListener(nameWatcher);
        if (button != null) {
            button.setOnClickListener(this);
        }
        // Returns false so the editor's default handling of the action still runs after confirm.
        edit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                confirm();
            }
            return false;
        });
    }

    /**
     * An empty field takes the hint, so a user who types nothing gets the generated default name.
     * Whitespace-only text shows a toast and keeps the dialog open. Duplicates are compared
     * trimmed and case-insensitively.
     */
    private void confirm() {
        String name = edit.getText().toString();
        if (TextUtils.isEmpty(name.trim())) {
            if (name.length() == 0) {
                mCallBack.onClicked(edit.getHint().toString().trim());
                dismiss();
                return;
            } else {
                ToastUtil.showShort(R.string.yozo_ui_desk_pls_bookmark_name_not_empty);
            }
        } else if (isNameAlreadyExits(name.trim())) {
            ToastUtil.showShort(R.string.yozo_ui_desk_pls_bookmark_already_exist_pls_reenter);
            return;
        } else {
            mCallBack.onClicked(edit.getText().toString().trim());
            dismiss();
            return;
        }
    }

    private Pattern pattern = Pattern.compile("[0-9]*");

    private boolean isNumeric(String str) {
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * Builds label_N, where label is the localised bookmark string and N is one above the largest
     * numeric suffix among names of that form, starting at 1. Example with names label_2, note and
     * label_5: maxIndex goes 1, 3, then 6, giving label_6. The order of the names does not matter,
     * because a smaller suffix never lowers maxIndex. Only the part between the first and second
     * underscore is read, so label_3_x counts as 3.
     */
    private String generateDefaultName() {
        StringBuilder sb = new StringBuilder();
        String bookName = Objects.requireNonNull(getContext()).getResources().getString(R.string.yozo_ui_book_mark);
        sb.append(bookName).append("_");
        if (originNames == null) {
            sb.append(1);
        } else {
            int maxIndex = 1;
            for (String originName : originNames) {
                if (originName.contains("_")) {
                    String[] names = originName.split("_");
                    if (names.length > 1 && bookName.equals(names[0]) && !names[1].isEmpty() && isNumeric(names[1])) {
                        int index = Integer.parseInt(names[1]);
                        if (maxIndex <= index) {
                            maxIndex = index + 1;
                        }
                    }
                }
            }
            sb.append(maxIndex);
        }
        return sb.toString();
    }

    /**
     * Exact match ignoring case, so Label_1 clashes with label_1; the loop keeps going after a hit
     * but the result is the same.
     */
    private boolean isNameAlreadyExits(String name) {
        boolean isDumpName = false;

        if (originNames != null) {
            for (String originName : originNames) {
                if (originName.equalsIgnoreCase(name)) {
                    isDumpName = true;
                }
            }
        }

        return isDumpName;
    }

}
