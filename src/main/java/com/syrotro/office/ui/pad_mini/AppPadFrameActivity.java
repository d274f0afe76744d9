/*
 * Runs the pad document frame: it picks a view controller by document type, marks the process as
 * running in mini-pad mode, and arranges the title bar, main menu and toolbar for the screen
 * orientation. The arrangement runs once from initView with the current orientation, and again on
 * each configuration change with the new one, so both paths share one method. In landscape the
 * toolbar sits in the menu row beside the main menu and uses the regular icons. In portrait it
 * sits in the title row and uses the light icon set.
 */
package com.syrotro.office.ui.pad_mini;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrotro.AppDeskFrameActivity;
import com.syrotro.DeskViewControllerOption;
import com.syrotro.ViewControllerAbstract;
import com.syrotro.architecture.tools.Loger;

import emo.main.MainApp;
import emo.main.SystemConfig;

public class AppPadFrameActivity extends AppDeskFrameActivity {

    /**
     * Maps the type code to a controller: 0 gives PadViewControllerSS, 1 PadViewControllerWP and 2
     * PadViewControllerPG; any other value, such as 3 or -1, gives PadViewControllerOther. The log
     * line only reports the main app's type and has no effect on the choice.
     */
    @Override
    protected ViewControllerAbstract createViewControllerInstance(int type) {
        Loger.d("------ app type: " + ((MainApp) yozoApplication.getMainApp()).getAppType());
        switch (type) {
            case 0:
                return new PadViewControllerSS(this);
            case 1:
                return new PadViewControllerWP(this);
            case 2:
                return new PadViewControllerPG(this);
            default:
                return new PadViewControllerOther(this);
        }
    }

    /**
     * An unspecified orientation leaves the choice to the system rather than locking it, so both
     * branches of changeLayoutByScreenOrientation can be reached.
     */
    @Override
    protected int getScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.yozo_ui_pad_app_frame_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set only after super.onCreate returns, so any code the superclass runs
        // inside onCreate still sees its earlier value.
        SystemConfig.MINI_PAD = true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // onConfigurationChanged fires only on later changes, so the first layout is taken from
        // the orientation the activity starts in.
        int orientation = getResources().getConfiguration().orientation;
        changeLayoutByScreenOrientation(orientation);
    }

    @Override
    protected DeskViewControllerOption createMainMenuOption() {
        return new PadViewControllerOption();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // The layout is rearranged before the superclass receives the new configuration, so the
        // superclass's response runs against the new arrangement.
        changeLayoutByScreenOrientation(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Edits the views' existing layout params in place, so each call must undo the rules the other
     * orientation added; that is what the removeRule calls do. Without them the title could end up
     * both spanning the bar and ending at the toolbar. All five views must exist in the layout, or
     * the calls below fail on null.
     */
    private void changeLayoutByScreenOrientation(int orientation) {
        RelativeLayout titleContainer = findViewById(R.id.yozo_ui_app_frame_title_container);

        RelativeLayout menuContainer = findViewById(R.id.yozo_ui_main_menu_and_toolbar_container);

        View toolbarLayout = findViewById(R.id.yozo_ui_app_frame_toolbar_container);

        TextView titleTv = titleContainer.findViewById(R.id.yozo_ui_app_frame_title_text_view);

        View mainMenuContainer = menuContainer.findViewById(R.id.yozo_ui_app_frame_main_menu_container);

        // A view can have only one parent and addView throws if it still has one, so the toolbar
        // is detached from whichever container holds it; removing it from the container that does
        // not hold it does nothing.
        titleContainer.removeView(toolbarLayout);
        menuContainer.removeView(toolbarLayout);

        RelativeLayout.LayoutParams titleTvLayoutParams = (RelativeLayout.LayoutParams) titleTv.getLayoutParams();
        RelativeLayout.LayoutParams mainMenuContainerLayoutParams = (RelativeLayout.LayoutParams) mainMenuContainer.getLayoutParams();
        // New params are built on every call, so the toolbar carries no rule over from its
        // previous placement; in both orientations it is pinned to the parent's end edge and
        // centred vertically.
        RelativeLayout.LayoutParams toolbarContainerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        toolbarContainerParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        toolbarContainerParams.addRule(RelativeLayout.CENTER_VERTICAL);

        // In landscape the title spans the whole bar with centred text, and the main menu runs
        // from the start edge up to the toolbar, which joins the menu row.
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            titleTvLayoutParams.removeRule(RelativeLayout.START_OF);
            titleTvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            titleTvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            titleTv.setGravity(Gravity.CENTER);

            mainMenuContainerLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
            mainMenuContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            // START_OF refers to the toolbar's id, so the toolbar must keep the id set in the
            // layout for this rule to place the menu.
            mainMenuContainerLayoutParams.addRule(RelativeLayout.START_OF, toolbarLayout.getId());

            // The toolbar shows the regular icon set in the menu row. The mode toggle is a
            // CompoundButton, so it takes a button drawable rather than an image resource.
            menuContainer.addView(toolbarLayout, toolbarContainerParams);

            ((ImageView) toolbarLayout.findViewById(R.id.yozo_ui_app_frame_toolbar_undo)).setImageResource(R.drawable.yozo_ui_desk_toolbar_item_icon_undo);
            ((ImageView) toolbarLayout.findViewById(R.id.yozo_ui_app_frame_toolbar_redo)).setImageResource(R.drawable.yozo_ui_desk_toolbar_item_icon_redo);
            ((ImageView) toolbarLayout.findViewById(R.id.yozo_ui_app_frame_toolbar_save)).setImageResource(R.drawable.yozo_ui_desk_toolbar_item_icon_save);
            ((ImageView) toolbarLayout.findViewById(R.id.yozo_ui_app_frame_toolbar_play)).setImageResource(R.drawable.yozo_ui_desk_toolbar_item_icon_play);
            ((CompoundButton) toolbarLayout.findViewById(R.id.yozo_ui_app_frame_toolbar_mode)).setButtonDrawable(R.drawable.yozo_ui_desk_toolbar_item_icon_mode);
            ((ImageView) toolbarLayout.findViewById(R.id.yozo_ui_app_frame_toolbar_expand)).setImageResource(R.drawable.ic_office_toolbar_share);
            ((ImageView) toolbarLayout.findViewById(R.id.yozo_ui_app_frame_toolbar_close)).setImageResource(R.drawable.yozo_ui_desk_toolbar_item_icon_close);

        } else if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            // In portrait the title starts at the parent's start and stops at the toolbar, with
            // start-aligned text centred vertically, while the main menu is stretched across the
            // full width.
            titleTvLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
            titleTvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            titleTvLayoutParams.addRule(RelativeLayout.START_OF, toolbarLayout.getId());

            titleTv.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

            mainMenuContainerLayoutParams.removeRule(RelativeLayout.START_OF);
            mainMenuContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            mainMenuContainerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);

            // In the title row the same seven toolbar views switch to their light icon variants.
            titleContainer.addView(toolbarLayout, toolbarContainerParams);

            ((ImageView) toolbarLayout.findViewById(R.id.yozo_ui_app_frame_toolbar_undo)).setImageResource(R.drawable.yozo_ui_desk_toolbar_item_icon_undo_light);
            ((ImageView) toolbarLayout.findViewById(R.id.yozo_ui_app_frame_toolbar_redo)).setImageResource(R.drawable.yozo_ui_desk_toolbar_item_icon_redo_light);
            ((ImageView) toolbarLayout.findViewById(R.id.yozo_ui_app_frame_toolbar_save)).setImageResource(R.drawable.yozo_ui_desk_toolbar_item_icon_save_light);
            ((ImageView) toolbarLayout.findViewById(R.id.yozo_ui_app_frame_toolbar_play)).setImageResource(R.drawable.yozo_ui_desk_toolbar_item_icon_play_light);
            ((CompoundButton) toolbarLayout.findViewById(R.id.yozo_ui_app_frame_toolbar_mode)).setButtonDrawable(R.drawable.yozo_ui_desk_toolbar_item_icon_mode_light);
            ((ImageView) toolbarLayout.findViewById(R.id.yozo_ui_app_frame_toolbar_expand)).setImageResource(R.drawable.ic_office_toolbar_share_light);
            ((ImageView) toolbarLayout.findViewById(R.id.yozo_ui_app_frame_toolbar_close)).setImageResource(R.drawable.yozo_ui_desk_toolbar_item_icon_close_light);
        }
    }
}
