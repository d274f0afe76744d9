/*
 * Serves the word-processing review/view submenu: find, bookmark list, go-to, word count, catalog
 * and fit-screen layout. Clicks open dialogs or popups, or call into the controller, which is cast
 * to DeskViewControllerWP for catalog and layout calls. The bookmark list is built from
 * BookmarkTools names; picking an entry makes the hosting AppFrameActivityAbstract scroll to that
 * index. setupState reads action 477 and the controller's catalog flag so the items match the
 * current view.
 */
package com.syrotro;

import android.view.Gravity;
import android.view.View;

import com.syrotro.desk.sub.function.lookover.mark.BookMarkLookOverDialog;
import com.syrotro.desk.sub.function.lookover.mark.BookMarkModel;
import com.syrotro.desk.sub.function.lookover.page.GoToWpDialog;
import com.syrotro.office.ui.desk.R;
import com.syrotro.popwindow.WordCountPopWindow;
import com.syrotro.utils.ToastUtil;

import emo.wp.funcs.bookmark.BookmarkTools;

import java.util.ArrayList;
import java.util.List;

public class SubMenuWpLookOver extends SubMenuAbstract {

    static final private String TAG = "SubMenuWpLookOver";

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_wp_look_over;
    }

    @Override
    protected void onMenuItemCheckedChanged(View itemView, boolean isChecked) {
        int id = itemView.getId();
        if (id == R.id.yozo_ui_sub_menu_wp_catelog) {
            // Checking the item shows the catalog and unchecking hides it, both on the controller
            // cast to DeskViewControllerWP.
            if (isChecked) {
                ((DeskViewControllerWP) viewController).setCatalogShow();
            } else {
                ((DeskViewControllerWP) viewController).setCatalogHide();
            }
        }
    }

    @Override
    protected void onMenuItemClicked(View itemView) {

        int id = itemView.getId();

        if (id == R.id.yozo_ui_sub_menu_wp_find) {
            viewController.getActivity().showFindLayout();
        } else if (id == R.id.yozo_ui_sub_menu_wp_bookmark) {
            String[] bookmarkName = BookmarkTools.getBookmarkName();
            // A null or empty name array shows the no-bookmark toast instead of the dialog.
            if (bookmarkName != null && bookmarkName.length != 0) {
                List<BookMarkModel> bookMarkModels = new ArrayList<>();
                for (String bookName : bookmarkName) {
                    // Only the name is known here, so the other three model fields are set to -1.
                    BookMarkModel bookMarkModel = new BookMarkModel(bookName, -1L, -1L, -1);
                    bookMarkModels.add(bookMarkModel);
                }
                if (getFragmentManager() != null) {
                    BookMarkLookOverDialog bookMarkLookOverDialog = new BookMarkLookOverDialog(bookMarkModels, index -> {
                        // The callback can run later, so it checks that an activity is still
                        // attached before clearing the scroll flag and moving to the chosen index.
                        if(getActivity() != null){
                            ((AppFrameActivityAbstract)getActivity()).setScrollFlag(false);
                            ((AppFrameActivityAbstract) getActivity()).gotoPate(index);
                        }

                    });
                    bookMarkLookOverDialog.show(getFragmentManager(), "");
                }

            } else {
                ToastUtil.showShort(getString(R.string.yozo_ui_desk_option_no_boomark));

            }
        } else if (id == R.id.yozo_ui_sub_menu_wp_goto) {
            GoToWpDialog goToWpDialog = new GoToWpDialog(viewController.getActivity());
            if (getFragmentManager() != null) {
                goToWpDialog.show(getFragmentManager(), "");
            }
        }   else if (id ==R.id.yozo_ui_sub_menu_wp_word_count){

            // The popup is centred with zero offsets; the word-count item's view serves only as
            // the parent that showAtLocation needs.
            View anchor = getMenuItemView(R.id.yozo_ui_sub_menu_wp_word_count);
            WordCountPopWindow count = new WordCountPopWindow(viewController.getActivity());
            count.showAtLocation(anchor, Gravity.CENTER, 0, 0);

        } else if (id == R.id.yozo_ui_sub_menu_wp_layout_fit_screen){
            ((DeskViewControllerWP) viewController).switchLayoutMode(true);
        }
    }

    @Override
    protected void setupState() {
        // The fit-screen item is visible only when action 477 returns 0; clicking it calls
        // switchLayoutMode(true).
        int viewMode = (int) getActionValue(477);
        setMenuItemVisible(R.id.yozo_ui_sub_menu_wp_layout_fit_screen, viewMode == 0);

        // The checked state is reloaded from the controller so the catalog item matches what is
        // currently shown.
        boolean isShowCatalog = ((DeskViewControllerWP) viewController).isCatalogShow();
        setMenuItemChecked(R.id.yozo_ui_sub_menu_wp_catelog, isShowCatalog);
    }

}
