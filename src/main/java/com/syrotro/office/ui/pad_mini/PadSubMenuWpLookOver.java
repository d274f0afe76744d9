/*
 * Pad word look-over submenu that opens a word count dialog itself for the word count item and
 * leaves every other click to the inherited handler.
 */
package com.syrotro.office.ui.pad_mini;

import android.view.View;

import com.syrotro.SubMenuWpLookOver;
import com.syrotro.desk.sub.function.lookover.count.WordCountDialog;

public class PadSubMenuWpLookOver extends SubMenuWpLookOver {

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_pad_sub_menu_wp_look_over;
    }


    @Override
    protected void onMenuItemClicked(View view) {
        if (view.getId() == R.id.yozo_ui_sub_menu_wp_word_count) {
            WordCountDialog dialogFragment = new WordCountDialog(viewController.getActivity());
            // The dialog is skipped without notice when no fragment manager is available.
            if (getFragmentManager() != null) {
                dialogFragment.show(getFragmentManager(), "");
            }
        } else {
            super.onMenuItemClicked(view);
        }
    }
}
