package com.syrotro;
import android.content.res.Resources;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.OpenWordFileInfo;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.BookMarkNameDialog;
import com.syrotro.ui.dialog.GotoPageDialog;
import com.syrotro.ui.widget.OptionGroupButton;
import com.syrotro.ui.widget.OptionGroupIconText;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import emo.wp.funcs.bookmark.BookmarkTools;
import java.util.List;

import org.litepal.LitePal;

/**
 * View controller for word processing documents. It supplies the view options and the
 * continue-reading panel.
 */
public class ViewControllerWP extends ViewControllerBase implements AppFrameActivityAbstract.ViewModeCallback {

    private CardView continueLayout;

    /**
     * View-tab options for word processing documents: bookmarks, find, catalog, go to page, count,
     * and the keep-screen-on and fit-screen switches.
     */
    private class WpViewOption extends OptionAbstract implements
            View.OnClickListener, CompoundButton.OnCheckedChangeListener,
            OptionGroupIconText.OnCheckedChangeListener, OptionGroupRecyclerView.Callback {

        /**
         * The preference keys are shared by the constructor, the switch listener and the read-mode
         * quick toggle.
         */
        protected final String SCREEN_STAY_ON = "screen_stay_on";
        protected final String FIT_SCREEN_ON = "fit_screen_on";

        private View detailView;
        private RelativeLayout lightLayout, fitScreenLayout;
        protected CheckBox lightCheckBox;
        private CheckBox fitScreenBox;

        WpViewOption() {

            super(true);

            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_view, null);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_bookmark_insert).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_bookmark_catalog).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_find_replace).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_catalog).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_goto).setOnClickListener(this);
            detailView.findViewById(R.id.yozo_ui_wp_option_id_count).setOnClickListener(this);
            lightLayout = detailView.findViewById(R.id.yozo_ui_screen_light_layout);
            fitScreenLayout = detailView.findViewById(R.id.yozo_ui_fit_screen_layout);
            lightCheckBox = lightLayout.findViewById(R.id.yozo_ui_option_group_light_switch);
            fitScreenBox = fitScreenLayout.findViewById(R.id.yozo_ui_option_group_fit_screen_switch);

            // Read-only files hide the bookmark buttons on the detail page only. The quick
            // bookmark options are still handled below.
            if (isReadOnlyFile()) {
                detailView.findViewById(R.id.yozo_ui_bookmark_button_container).setVisibility(View.GONE);
            }

            // A missing key reads as false, so the screen is not kept on until the user turns it
            // on.
            boolean isChecked = SharedPreferencesUtil.getInstance(activity).getBooleanSPDefFalse(SCREEN_STAY_ON);
            lightCheckBox.setChecked(isChecked);
            // Attach the listener only after restoring the saved state, so the restore does not
            // toggle the window flag, rewrite the preference or show a toast.
            lightCheckBox.setOnCheckedChangeListener(this);

            fitScreenBox.setChecked(SharedPreferencesUtil.getInstance(activity).getBooleanSPDefFalse(FIT_SCREEN_ON));
            // The listener goes on after setChecked here too, for the same reason; this switch
            // only stores its state and changes nothing on screen.
            fitScreenBox.setOnCheckedChangeListener(this);
        }

        @Override
        public int getQuickOptionRes(boolean expanded) {

            // 0 is never a valid Android resource id, so the expanded state supplies no quick
            // option array.
            if (expanded) {
                return 0;
            }
            return R.array.yozo_ui_quick_option_wp_view_collapsed;
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onClick(View view) {

            int id = view.getId();
            if (id == R.id.yozo_ui_wp_option_id_bookmark_insert) {
                final String[] bookMarkNames = BookmarkTools.getBookmarkName();

                BookMarkNameDialog bookMarkNameDialog = new BookMarkNameDialog(activity, bookMarkNames,
                        new BookMarkNameDialog.InputNameCallBack() {
                            @Override
                            public void onClicked(String name) {
                                BookmarkTools.insertBookMark(name, null);
                                ToastUtil.showShort(R.string.yozo_ui_pg_option_add_book_mark_name);
                            }
                        });
                bookMarkNameDialog.show();
            } else if (id == R.id.yozo_ui_wp_option_id_bookmark_catalog) {
                // The sub page is chosen by the same id as the button that opens it.
                showOption(R.id.yozo_ui_wp_option_id_bookmark_catalog);
            } else if (id == R.id.yozo_ui_wp_option_id_find_replace) {
                ((AppFrameActivity) activity).showFindLayout(0);
            } else if (id == R.id.yozo_ui_wp_option_id_catalog) {
                showOption(R.id.yozo_ui_wp_option_id_catalog);
            } else if (id == R.id.yozo_ui_wp_option_id_goto) {
                new GotoPageDialog(activity).show();
            } else if (id == R.id.yozo_ui_wp_option_id_count) {
                showOption(R.id.yozo_ui_wp_option_id_count);
            }
        }

        @Override
        public void onQuickOptionClicked(int id) {

            if (id == R.id.yozo_ui_quick_option_wp_find) {
                ((AppFrameActivity) activity).showFindLayout(0);
            } else if (id == R.id.yozo_ui_quick_option_wp_bookmark) {
                final String[] bookMarkNames = BookmarkTools.getBookmarkName();

                BookMarkNameDialog bookMarkNameDialog = new BookMarkNameDialog(activity, bookMarkNames,
                        new BookMarkNameDialog.InputNameCallBack() {
                            @Override
                            public void onClicked(String name) {
                                BookmarkTools.insertBookMark(name, null);
                                ToastUtil.showShort(R.string.yozo_ui_pg_option_add_book_mark_name);
                            }
                        });
                bookMarkNameDialog.show();

            }
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView view, int itemIndex) {

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView view, int itemIndex, boolean isChecked) {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView view, int groupIndex, int itemIndex) {

        }

        @Override
        void setViewState(Object object) {
            // 477: find status; 0 means plain find, otherwise find and replace
            int findStatus = (Integer) getActionValue(477);

            String findTitle;
            if (findStatus == 0) {
                findTitle = activity.getString(R.string.yozo_ui_wp_option_text_view_find);
            } else {
                findTitle = activity.getString(R.string.yozo_ui_wp_option_text_view_find_replace);
            }

            OptionGroupButton findBtn = detailView.findViewById(R.id.yozo_ui_wp_option_id_find_replace);
            findBtn.setText(findTitle);

            // The keep-screen-on switch and its divider line are shown only for plain find. Both
            // follow findStatus together.
            int visibility = View.VISIBLE;
            if (findStatus == 0) {
                lightLayout.setVisibility(View.VISIBLE);
                visibility = View.VISIBLE;
            } else {
                lightLayout.setVisibility(View.GONE);
                visibility = View.GONE;
            }
            detailView.findViewById(R.id.yozo_ui_screen_stay_on_line)
                    .setVisibility(visibility);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // One listener serves both switches, so the view id decides which preference is
            // written.
            if (buttonView.getId() == R.id.yozo_ui_option_group_light_switch) {
                controlScreenLight(isChecked);
                SharedPreferencesUtil.getInstance(activity)
                        .putBooleanSP(SCREEN_STAY_ON, isChecked);
            } else if (buttonView.getId() == R.id.yozo_ui_option_group_fit_screen_switch) {
                SharedPreferencesUtil.getInstance(activity)
                        .putBooleanSP(FIT_SCREEN_ON, isChecked);
            }
        }

        @Override
        public void onCheckedChanged(OptionGroupIconText optionGroupIconText, boolean isChecked) {

        }

        /**
         * Adds or clears FLAG_KEEP_SCREEN_ON on the activity window and shows a toast naming the
         * new state.
         */
        protected void controlScreenLight(boolean isChecked) {
            int text = R.string.yozo_ui_screen_stay_on;
            if (isChecked) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                text = R.string.yozo_ui_screen_stay_off;
            }
            Resources resources = activity.getResources();
            Toast.makeText(activity, resources.getString(text), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Read-mode variant that reuses the parent's view and switches and replaces only the quick
     * option bar. Its implicit constructor runs WpViewOption().
     */
    private class WpViewOptionForReadMode extends WpViewOption {

        @Override
        public int getQuickOptionRes(boolean expanded) {

            if (expanded) {
                return R.array.yozo_ui_quick_option_wp_view_read_mode_expanded;
            }
            return R.array.yozo_ui_quick_option_wp_view_read_mode_collapsed;
        }

        /**
         * The light quick option toggles the same preference and switch as the detail page, so
         * both stay in step.
         */
        @Override
        public void onQuickOptionClicked(int id) {

            if (id == R.id.yozo_ui_quick_option_wp_read_full_screen) {
                ((AppFrameActivity) activity).hideFindLayout();
                // 20001: hide the soft keyboard
                handler.sendEmptyMessage(20001);
                setFullScreenMode(true);
            } else if (id == R.id.yozo_ui_quick_option_wp_find) {
                ((AppFrameActivity) activity).showFindLayout(0);
            } else if (id == R.id.yozo_ui_quick_option_wp_bookmark) {
                final String[] bookMarkNames = BookmarkTools.getBookmarkName();
                BookMarkNameDialog bookMarkNameDialog = new BookMarkNameDialog(activity, bookMarkNames,
                        new BookMarkNameDialog.InputNameCallBack() {
                            @Override
                            public void onClicked(String name) {
                                BookmarkTools.insertBookMark(name, null);
                                ToastUtil.showShort(R.string.yozo_ui_pg_option_add_book_mark_name);
                            }
                        });
                bookMarkNameDialog.show();
            } else if (id == R.id.yozo_ui_quick_option_wp_light) {
                boolean isChecked = SharedPreferencesUtil.getInstance(activity).getBooleanSPDefFalse(SCREEN_STAY_ON);
                SharedPreferencesUtil.getInstance(activity).putBooleanSP(SCREEN_STAY_ON, !isChecked);
                // setChecked fires onCheckedChanged, which applies the window flag, shows the
                // toast and writes the preference again. The preference write above has already
                // flipped the stored value.
                lightCheckBox.setChecked(!isChecked);
            } else if (id == R.id.yozo_ui_quick_option_wp_share) {
                // sharing does nothing here
            }
        }
    }

    /**
     * Handles the continue-reading panel by restoring the scroll position stored for the open
     * file.
     */
    private class WpViewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.continue_button) {
                // Only the first record whose fileName matches the current file path is used. With
                // no match, or a null result, the position is left as it is.
                List<OpenWordFileInfo> tasks = LitePal.where("fileName = ?", activity.yozoApplication.getFilePath()).find(OpenWordFileInfo.class);
                if (tasks != null && tasks.size() != 0) {
                    OpenWordFileInfo task = tasks.get(0);

                    // restore the last reading position
                    performAction(336, task.getScrollY());
                }

                // The continue panel is hidden whether or not a position was restored.
                continueLayout.setVisibility(View.GONE);
            }
        }
    }

}
