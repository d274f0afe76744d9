package com.syrotro.ui.dialog;

/** Document engine stand-in: only the members the app calls; see README. */
public class GotoPageDialog {
    private android.app.AlertDialog dialog;

    public GotoPageDialog() {
    }
    /** Asks for a page number of the window's document and moves the view to that page. */
    public GotoPageDialog(com.syrotro.AppFrameActivityAbstract a0) {
        android.widget.EditText page = new android.widget.EditText(a0);
        page.setId(com.syrotro.office.ui.phone.R.id.et_goto_page);
        page.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        page.setHint("1 - " + a0.getActionValue(590));
        dialog = new android.app.AlertDialog.Builder(a0)
                .setTitle(com.syrotro.office.ui.phone.R.string.yozo_ui_wp_option_text_goto)
                .setView(page)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (!page.getText().toString().isEmpty()) {
                        a0.gotoPate(Integer.parseInt(page.getText().toString()));
                    }
                })
                .create();
    }
    public void show() {
        dialog.show();
    }
}
