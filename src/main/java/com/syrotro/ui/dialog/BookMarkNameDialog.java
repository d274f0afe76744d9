package com.syrotro.ui.dialog;

/** Document engine stand-in: only the members the app calls; see README. */
public class BookMarkNameDialog {
    private android.app.AlertDialog dialog;

    public BookMarkNameDialog() {
    }
    /** Asks for the new bookmark's name and hands a name not empty and not taken yet to the callback. */
    public BookMarkNameDialog(com.syrotro.AppFrameActivityAbstract a0, java.lang.String[] a1, InputNameCallBack a2) {
        android.widget.EditText name = new android.widget.EditText(a0);
        name.setId(com.syrotro.office.ui.phone.R.id.et_name);
        name.setSingleLine();
        dialog = new android.app.AlertDialog.Builder(a0)
                .setTitle(com.syrotro.office.ui.phone.R.string.yozo_ui_book_mark)
                .setView(name)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    String text = name.getText().toString().trim();
                    if (!text.isEmpty() && (a1 == null || !java.util.Arrays.asList(a1).contains(text))) {
                        a2.onClicked(text);
                    }
                })
                .create();
    }
    public void show() {
        dialog.show();
    }

    public static class InputNameCallBack {
        public InputNameCallBack() {
        }
        public void onClicked(java.lang.String a0) {
        }
    }
}
