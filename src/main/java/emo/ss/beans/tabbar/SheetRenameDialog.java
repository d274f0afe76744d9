package emo.ss.beans.tabbar;

/**
 * Document engine stand-in: only the members the app calls; see README. Asks a new name for the
 * active sheet; a valid one is sent (396), which gives it to the sheet and tells the tab bars.
 */
public class SheetRenameDialog {
    private android.content.Context context;
    private java.lang.String name;

    public SheetRenameDialog() {
    }
    public SheetRenameDialog(android.content.Context parentContext, java.lang.String sheetName) {
        context = parentContext;
        name = sheetName;
    }
    public void show() {
        final android.widget.EditText field = new android.widget.EditText(context);
        field.setText(name);
        new android.app.AlertDialog.Builder(context)
                .setTitle(com.syrotro.office.base.R.string.yozo_ui_rename)
                .setView(field)
                .setNegativeButton(com.syrotro.office.base.R.string.yozo_ui_cancel, null)
                .setPositiveButton(com.syrotro.office.base.R.string.yozo_ui_ok, (dialog, which) -> {
                    java.lang.String newName = field.getText().toString().trim();
                    emo.ss.control.SheetTable table = emo.main.MainApp.getInstance().getActiveTable();
                    if (newName.equals(name) || !table.getSheetTabBar().isValidName(newName)) {
                        return;
                    }
                    emo.main.YozoApplication.getInstance().performActionEvent(396, newName);
                })
                .show();
    }
}
