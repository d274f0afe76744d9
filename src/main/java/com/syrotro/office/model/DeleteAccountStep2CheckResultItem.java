package com.syrotro.office.model;

import android.text.TextUtils;

/**
 * One row of the account-deletion check: a title, and a hint that is shown only when it is not
 * empty (the row then names something still to be done before the account can go).
 */
public class DeleteAccountStep2CheckResultItem {
    private final String title;
    private final String hint;

    public DeleteAccountStep2CheckResultItem(String title, String hint) {
        this.title = title;
        this.hint = hint;
    }

    public String getTitle() {
        return title;
    }

    public String getHint() {
        return hint;
    }

    public boolean isShowHint() {
        return !TextUtils.isEmpty(hint);
    }
}
