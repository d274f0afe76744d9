package com.syrotro.ui.dialog;

/**
 * The sheet's print scope: asks for all sheets, the current sheet or the selection; Sure closes it
 * and hands the chosen one's id to sure.
 */
public class MiddleDialog extends android.app.Dialog {
    private final android.view.View content;

    public MiddleDialog(com.syrotro.AppFrameActivityAbstract activity) {
        super(activity);
        content = android.view.View.inflate(activity, com.syrotro.office.ui.phone.R.layout.yozo_ui_desk_dialog_ss_print_select, null);
        setContentView(content);
        content.findViewById(com.syrotro.office.ui.phone.R.id.btn_sure).setOnClickListener(v -> {
            dismiss();
            sure(((android.widget.RadioGroup) content.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_radio)).getCheckedRadioButtonId());
        });
    }
    /** The choice of the selection. */
    public android.view.View getSelect() {
        return content.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_select_range);
    }
    public void setRealTilte(int titleId) {
        setTitle(titleId);
    }
    public void sure(int a0) {
    }
}
