package com.syrotro.ui.dialog;

/** Document engine stand-in: only the members the app calls; see README. */
public class ChangeNameDialog {
    private android.app.AlertDialog dialog;

    public ChangeNameDialog() {
    }
    /** Edits the reviewer's name: it starts from action 469's value and hands a name not empty to action 468. */
    public ChangeNameDialog(com.syrotro.AppFrameActivityAbstract a0) {
        android.widget.EditText name = new android.widget.EditText(a0);
        name.setId(com.syrotro.office.ui.phone.R.id.et_name);
        name.setSingleLine();
        Object userName = a0.getActionValue(469);
        if (userName != null) {
            name.setText(userName.toString());
        }
        dialog = new android.app.AlertDialog.Builder(a0)
                .setTitle(com.syrotro.office.ui.phone.R.string.yozo_ui_wp_revision_change_name)
                .setView(name)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (name.getText().toString().trim().isEmpty()) {
                        android.widget.Toast.makeText(a0, com.syrotro.office.ui.phone.R.string.yozo_ui_desk_wp_sub_menu_item_text_revision_name_null,
                                android.widget.Toast.LENGTH_SHORT).show();
                    } else {
                        a0.performAction(468, name.getText().toString());
                    }
                })
                .create();
    }
    public void show() {
        dialog.show();
    }
}
