package com.syrotro.ui.dialog;

/** Document engine stand-in: only the members the app calls; see README. */
public class WaterMarkDialog {
    private com.syrotro.AppFrameActivityAbstract activity;

    public WaterMarkDialog() {
    }
    public WaterMarkDialog(com.syrotro.AppFrameActivityAbstract a0) {
        activity = a0;
    }
    /**
     * Asks for the watermark's text, from the one of the current watermark (action 498: its text at
     * 1), and hands a text not empty to action 497 as text, tilted, 70.
     */
    public void show(java.util.List a0) {
        android.widget.EditText text = new android.widget.EditText(activity);
        text.setId(com.syrotro.office.ui.phone.R.id.et_water_mark);
        text.setSingleLine();
        if (a0 != null && a0.size() > 1) {
            text.setText(String.valueOf(a0.get(1)));
        }
        new android.app.AlertDialog.Builder(activity)
                .setTitle(com.syrotro.office.ui.phone.R.string.yozo_ui_wp_option_text_watermark)
                .setView(text)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (!text.getText().toString().trim().isEmpty()) {
                        activity.performAction(497, new Object[] {text.getText().toString(), true, 70});
                    }
                })
                .show();
    }
}
