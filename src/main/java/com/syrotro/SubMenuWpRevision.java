/*
 * Controls revision tracking from the word-processing Revision submenu. A single checkable start
 * item turns revision on or off. Accept and reject are shown only while revision is active, and
 * change-name opens a dialog. setWidgetStatus keeps the visibility, label and checked state
 * consistent, and it is called both from the checked-change handler and from setupState, which
 * reads action 470.
 */
package com.syrotro;

import android.view.View;

import com.syrotro.desk.sub.function.reversion.renema.ChangeNameDialog;
import com.syrotro.office.ui.desk.R;

public class SubMenuWpRevision extends SubMenuAbstract {

    static final private String TAG = "SubMenuWpRevision";

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_wp_revision;
    }

    @Override
    protected void onMenuItemCheckedChanged(View itemView, boolean isChecked) {
        int id = itemView.getId();

        if(id == R.id.yozo_ui_sub_menu_wp_revision_start){
            // The widgets are updated first. Then action 466 starts revision or 467 ends it, each
            // with argument 0.
            setWidgetStatus(isChecked);
            performAction(isChecked ? 466 : 467, 0);
        }
    }

    @Override
    protected void onMenuItemClicked(View itemView) {

        int id = itemView.getId();

        if (id == R.id.yozo_ui_sub_menu_wp_revision_accept) {

            // Accept and reject act only while action 470 reports revision mode; otherwise the tap
            // returns with no effect. Accept uses action 463 and reject uses 464.
            boolean isUnderRevision = (boolean) getActionValue(470);
            if (!isUnderRevision) {
                return;
            }
            performAction(463, null);

        } else if (id == R.id.yozo_ui_sub_menu_wp_revision_reject) {
            boolean isUnderRevision = (boolean) getActionValue(470);
            if (!isUnderRevision) {
                return;
            }
            performAction(464, null);
        } else if (id == R.id.yozo_ui_sub_menu_wp_revision_change_name){
            if(getFragmentManager() !=null){
                ChangeNameDialog dialog = new ChangeNameDialog(viewController.activity);
                dialog.show(getFragmentManager(), "");
            }
        }
    }

    @Override
    protected void setupState() {

        // The menu is synced from the document's current revision state so it matches when shown.
        boolean isUnderRevision = (boolean) getActionValue(470);

        setWidgetStatus(isUnderRevision);

    }

    private void setWidgetStatus(boolean isUnderRevision)
    {
        String textExit = getResources().getString(R.string.yozo_ui_desk_sub_menu_item_revision_exit);
        String textStart = getResources().getString(R.string.yozo_ui_desk_sub_menu_item_revision_start);

        // In revision mode, accept and reject are shown and the start item shows the exit text,
        // checked. Outside it, they are hidden and the item shows the start text, unchecked.
        if (isUnderRevision) {
            setMenuItemVisible(R.id.yozo_ui_sub_menu_wp_revision_accept, true);
            setMenuItemVisible(R.id.yozo_ui_sub_menu_wp_revision_reject, true);
            setMenuItemText(R.id.yozo_ui_sub_menu_wp_revision_start, textExit);

            setMenuItemChecked(R.id.yozo_ui_sub_menu_wp_revision_start, true);
        } else {
            setMenuItemVisible(R.id.yozo_ui_sub_menu_wp_revision_accept, false);
            setMenuItemVisible(R.id.yozo_ui_sub_menu_wp_revision_reject, false);
            setMenuItemText(R.id.yozo_ui_sub_menu_wp_revision_start, textStart);

            setMenuItemChecked(R.id.yozo_ui_sub_menu_wp_revision_start, false);
        }
    }

}
