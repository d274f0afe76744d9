/*
 * Abstract base controller for a document editing screen. It finds the activity's title, toolbar,
 * main menu list, sub menu container and zoom status bar, and turns their clicks, drags and double
 * taps into numbered actions sent through performAction. Engine events come back through
 * onAppActionPerformed, dispatchAppActionPerformed and handler messages, which update toolbar
 * enablement, the zoom bar and the current sub menu fragment. Sub menu fragments are cached per
 * main menu item. The save, save-as, share, close and print flows register one-shot save listeners
 * before asking for the save. Call order is constructor (view lookup), then preInit (title, theme,
 * menu adapter), then init (listeners and posted default selections); work posted while the
 * activity is paused waits in a queue until the next resume.
 */
package com.syrotro;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.os.AsyncTask;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.TimeUtil;
import com.syrotro.io.model.AppInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.office.IYozoApplication;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office_router.MutiDeviceRouterProvider;
import com.syrotro.office_router.office.OfficeRouter;
import com.syrotro.popwindow.CommonHintDialg;
import com.syrotro.popwindow.ExportPicturesFragment;
import com.syrotro.popwindow.ExportSSpictDialog;
import com.syrotro.popwindow.PrintLoadingDialog;
import com.syrotro.popwindow.SelectShareTypeDialog;
import com.syrotro.ui.widget.TooltipCompatHandler;
import com.syrotro.utils.FileUtil;
import com.syrotro.utils.SharePrefsHelper;
import com.syrotro.utils.ThemeUtil;
import com.syrotro.utils.ToastUtil;
import com.syrotro.utils.UiUtil;
import com.syrotro.widget.CustomScrollBar;

import emo.main.FileHelper;
import emo.main.MainApp;
import emo.main.OfficeBaseApplication;
import emo.main.ProgressDialogUtil;
import emo.main.YozoApplication;
import emo.simpletext.editor.SheetManager;
import emo.simpletext.editor.TextEditor;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Holds the shared UI state for all document types; its constructor is package-private, so only
 * classes in this package can extend it, and they supply title, theme, menu resources, sub menu
 * classes and scroll bar wiring.
 */
public abstract class DeskViewControllerBase extends ViewControllerAbstract {
    /**
     * Keys into the per-controller context map: keys 1 and 2 are written from the delayed
     * toolbar-state message, and key 3 stores the full-screen flag read by isFullScreen.
     */
    public static final int CONTEXT_DATA_SELECT_MAIN_TYPE = 1;
    public static final int CONTEXT_DATA_SELECT_SUB_TYPE = 2;
    public static final int CONTEXT_DATA_FULL_SCREEN = 3;
    /**
     * Set to true by the cloud save paths and by setUpload when the open file model is a cloud
     * file; action 441 shows the local "save succeeded" toast only while it is false.
     */
    boolean saveToCloud;
    /**
     * Zoom animation length in milliseconds, used by the animated step zoom in performAction for
     * action 22.
     */
    private static final int ZOOM_ANIMATION_DURATION = 300;
    /**
     * Zoom limits in percent, 30 and 400. Seek bar progress is the percent minus 30, so the bar
     * runs from 0 to 370 and 100 percent is progress 70.
     */
    protected static final int ZOOM_MIN_PERCENT = Math.round(0.3F * 100);
    protected static final int ZOOM_MAX_PERCENT = Math.round(4.0F * 100);

    /**
     * Non-null only while a step-zoom animation exists; it is reset to null when the animation
     * ends, and a new step request is ignored while one is running.
     */
    private ValueAnimator zoomAnimator;
    /**
     * Alpha applied by setToolbarItemEnabled, so disabled toolbar items stay visible but dimmed.
     */
    private static final float ALPHA_ENABLED = 1.0F;
    private static final float ALPHA_DISABLED = 0.6F;

    protected RelativeLayout officeViewContainer;
    protected View toolbarContainer;
    protected RecyclerView mainMenuContainer;
    protected ViewGroup subMenuContainer;
    protected View titleContainer;
    protected TextView titleView;
    protected FloatingActionButton closeFullScreenFab;
    protected boolean cannotEdit;
    // 可以为子菜单提供上下文关联参数, 例如,改变手势选择后的, 主菜单, 用于选择工具栏的菜单子项.
    private SparseArray<Object> appContextData = new SparseArray<>();

    /**
     * activityIsActive follows onPause and onResume from the lifecycle observer; runnables that
     * find it false add themselves to activityResumeCallback and run on the next resume.
     */
    private static final String TAG = "ViewControllerBase";
    private boolean activityIsActive = true;
    private ArrayList<Runnable> activityResumeCallback = new ArrayList<>();

    /**
     * 状态栏
     **/
    protected ViewGroup statusBarOtherContainer;
    /**
     * zoomContainer can be missing from a layout, and then the seek bar and text view stay null
     * too; code that touches them checks zoomContainer or catches the NullPointerException.
     */
    protected View zoomContainer;
    private SeekBar zoomSeekBar;
    protected TextView zoomTextView;

    private View mainMenuAndToolbarContainer;
    protected View statusBarContainer;

    /**
     * Seek bar listener that drives the document zoom. A drag sends action 23 once, before its
     * first action 24, then action 24 with the scale factor for each user move, and action 25 on
     * release only if something changed.
     */
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        private boolean valueChanged = false;
        // Records the zoom percent when a drag starts and is reset to -1 on release.
        private int currentZoom = -1;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only the status bar zoom seek bar is handled; other seek bars sharing this listener
            // are ignored.
            if (seekBar.getId() == R.id.yozo_ui_app_frame_zoom_seekbar) {
                // When the application type is 2, the controller must be a DeskViewControllerPG,
                // or this cast throws; in its thumbnail view the zoom is handed to the thumbnail
                // hooks instead of the document.
                if (activity.getApplicationType() == 2 && ((DeskViewControllerPG) DeskViewControllerBase.this).isEnterThumbnailView) {
                    progressChangedForPgThumbView(progress, fromUser);
                }
                // The text is refreshed on every progress change, including programmatic ones from
                // setProgress, so progress 70 shows 100 percent.
                updateZoomText(progress + ZOOM_MIN_PERCENT);
                // Only user drags outside the thumbnail view zoom the document; programmatic
                // progress changes just move the bar and text.
                if (fromUser && !(activity.getApplicationType() == 2 && ((DeskViewControllerPG) DeskViewControllerBase.this).isEnterThumbnailView)) {
                    if (!valueChanged) {
                        performAction(23, null);
                        valueChanged = true;
                    }
                    // Progress is converted back to a scale factor: progress 70 gives (70 + 30) /
                    // 100 = 1.0, progress 370 gives 4.0.
                    performAction(24, (progress + ZOOM_MIN_PERCENT) / 100F);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (activity.getApplicationType() == 2 && ((DeskViewControllerPG) DeskViewControllerBase.this).isEnterThumbnailView) {
                startTrackingTouchForPgThumbView(seekBar.getProgress());
            } else {
                valueChanged = false;
                // Resets the change flag so that this drag sends action 23 again before its first
                // update.
                currentZoom = (int) getActionValue(13);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (activity.getApplicationType() == 2 && ((DeskViewControllerPG) DeskViewControllerBase.this).isEnterThumbnailView) {
                stopTrackingTouchForPgThumbView(seekBar.getProgress());
            } else {
                // The final scale is taken from the bar position at release; action 25 is skipped
                // when the drag moved nothing, so a tap on the thumb does not end a zoom that
                // never started.
                float scale = (seekBar.getProgress() + ZOOM_MIN_PERCENT) / 100F;
                if (valueChanged) {
                    valueChanged = false;
                    performAction(25, scale);
                }
                currentZoom = -1;
            }
        }
    };

    // 当前附加到主菜单容器中的子菜单.
    protected SubMenuAbstract currentSubMenu;
    // 子菜单缓存
    private SparseArray<SubMenuAbstract> subMenuCache = new SparseArray<>();

    /**
     * Message ids handled by handleMessage here; all other ids go to the parent's handleMessage.
     */
    private static final int MESSAGE_START = 10000;
    private static final int MESSAGE_UPDATE_TOOLBAR_STATE = MESSAGE_START + 1;
    private static final int MESSAGE_ZOOM_CHANGED = MESSAGE_START + 2;

    // 是否因为主菜单项被点击而触发的主菜单项的选中.
    private boolean performMainMenuClick = false;

    /**
     * Menu option object from the activity; it supplies the main menu adapter and decides whether
     * double taps toggle the sub menu.
     */
    private DeskViewControllerOption viewControllerOption;

    /**
     * Adapter for the horizontal main menu; it holds the checked item id and the dynamic item used
     * by the menu helper methods.
     */
    private MainMenuAdapter mainMenuAdapter;

    /**
     * PPT缩放 进度
     *
     * @param progress seekbar进度
     * @param fromUser 是否用户拖动
     */
    protected void progressChangedForPgThumbView(int progress, boolean fromUser) {

    }

    /**
     * PPT缩放 开始拖动
     *
     * @param progress 进度
     */
    protected void startTrackingTouchForPgThumbView(int progress) {

    }

    /**
     * PPT缩放结束
     *
     * @param progress 进度
     */
    protected void stopTrackingTouchForPgThumbView(int progress) {

    }

    /**
     * PPT 缩放
     *
     * @param isIncrease 是否加大
     */
    protected void clickZoomChangedForPgThumbView(boolean isIncrease) {

    }

    @Override
    protected void onAppActionPerformed(int what, Object params) {
        switch (what) {
            case 584:
                // Height available above the soft keyboard; zero means the activity could not
                // measure it, so an estimate is used.
                int keyboardHeight = activity.getUsableHeightWhenKeyboardOn();
                if (keyboardHeight == 0) {
                    keyboardHeight = activity.findViewById(android.R.id.content).getHeight();
                    // The fallback is half the content height in portrait and 60 percent in
                    // landscape: a 2000 px content area gives 1000 or 1200.
                    keyboardHeight = activity.isPortrait() ? Math.round(1.0f * keyboardHeight / 2) : Math.round(1.0f * keyboardHeight * 0.6f);
                }
                // The status bar area and any bottom app bar offset are subtracted before the
                // height is passed with action 567.
                performAction(567, keyboardHeight - (statusBarOtherContainer.getHeight() + getAppBottomOffset()));
                // params must be a Runnable here; it runs 200 ms later on the handler.
                Runnable callback = (Runnable) params;
                handler.postDelayed(callback, 200);
                break;
            case 585:
                ((AppDeskFrameActivity) activity).showView();
                break;
            case 13:
                // A null parameter means the current zoom is read back with action 13. The value
                // goes through a handler message so the seek bar is updated in handleMessage.
                Integer zoomParam = (Integer) params;
                int zoomScale = zoomParam == null ? (int) getActionValue(13) : zoomParam;
                Message msg = handler.obtainMessage(MESSAGE_ZOOM_CHANGED, zoomScale);
                msg.sendToTarget();
                break;
            // PPT缩放
            case 21:
                // params must be a non-null Boolean: true zooms in, false zooms out.
                boolean isZoomIncrese = (boolean) params;
                if (activity.getApplicationType() == 2 && ((DeskViewControllerPG) DeskViewControllerBase.this).isEnterThumbnailView) {
                    clickZoomChangedForPgThumbView(isZoomIncrese);
                } else {
                    // The current percent comes from the seek bar, not the engine, so it matches
                    // what the user sees.
                    int perVal = zoomSeekBar.getProgress() + ZOOM_MIN_PERCENT;
                    // The target is rounded to the next multiple of 10 in the chosen direction.
                    // From 137, increase gives 140 and decrease gives 130. From 100, they give 110
                    // and 90. fixZoomPercent then clamps the result.
                    int val = isZoomIncrese ? (perVal / 10 + 1) * 10 : (perVal % 10 > 0 ? perVal / 10 : perVal / 10 - 1) * 10;
                    // Clamping keeps the target in 30 to 400: zooming in from 400 computes 410 and
                    // becomes 400, so performAction sees equal values and does nothing.
                    val = fixZoomPercent(val);
                    performAction(22, new float[]{perVal, val, 0});
                }
                break;
            default:
                super.onAppActionPerformed(what, params);
                break;
        }
    }

    /**
     * Hook for subclasses, called from the toolbar-state message with the selected main and sub
     * types; empty here.
     */
    protected void onAppSelectionChanged(int applicationType, int subType) {

    }

    /**
     * Reads the background color and seek bar drawable from the current theme, so it has to run
     * after setTheme, as preInit does.
     */
    private void changeAppBackgroundColor() {
        int colorBg = ThemeUtil.getThemeStyledColor(activity, R.styleable.yozo_ui_desk_custom_styles, R.styleable.yozo_ui_desk_custom_styles_yozo_ui_desk_style_background_color);
        View titleLayout = activity.findViewById(R.id.yozo_ui_app_frame_title_container);
        titleLayout.setBackgroundColor(colorBg);
        Drawable progressBg = ThemeUtil.getThemeStyledDrawable(activity, R.styleable.yozo_ui_desk_custom_styles, R.styleable.yozo_ui_desk_custom_styles_yozo_ui_desk_seekbar_progress_background);
        if (zoomSeekBar != null) {
            zoomSeekBar.setProgressDrawable(progressBg);
        }
    }

    /**
     * Title string resource, set on the activity in preInit.
     */
    protected abstract @StringRes
    int getTitleRes();

    @StyleRes
    protected abstract int getThemeRes();

    /**
     * Menu resource for the main menu in read mode (true) or edit mode (false); onSwitchMode and
     * preInit load it into the adapter.
     */
    protected abstract int getMainMenuRes(boolean readMode);

    private boolean isSubMenuVisible() {
        return subMenuContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Sub menu fragment class for a main menu item; createSubMenu instantiates it by reflection,
     * so the class needs a public no-argument constructor.
     */
    protected abstract Class<? extends SubMenuAbstract> getSubMenuClass(int mainMenuItemType);

    /**
     * Main menu item to select by default; a value of 0 or less means no default is selected.
     */
    protected abstract int getDefaultMainMenuId(boolean readMode);

    protected abstract void performChoiceChartDataSource();

    /**
     * 创建mainMenuType对应的子菜单实例
     *
     * @param mainMenuItemType 父菜单
     * @return 子菜单
     */
    @Nullable
    private SubMenuAbstract createSubMenu(int mainMenuItemType) {
        // Any reflection failure is printed and yields null, as does a null class.
        try {
            Class<? extends SubMenuAbstract> clazz = getSubMenuClass(mainMenuItemType);
            if (clazz != null) {
                return clazz.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Static helper to call before showing a popup. It only acts when action 477 returns 1, the
     * controller is of this type, a current editor exists and the popup has content. It then hides
     * the caret while the popup is attached and restores it with focus on detach.
     */
    public static void prepareShowMenuPopup(PopupWindow menuPopupWindow,
                                            ViewControllerAbstract viewController) {
        int applicationType = (int) viewController.getActionValue(477);
        if (applicationType != 1) {
            return;
        }
        if (!(viewController instanceof DeskViewControllerBase)) {
            return;
        }
        final TextEditor word = ((DeskViewControllerBase) viewController).getWord();
        if (word == null) {
            return;
        }
        final View view = menuPopupWindow.getContentView();
        if (view == null) {
            return;
        }
        // The listener is attached to the popup content, so the caret changes follow the popup's
        // attach and detach rather than this call.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                word.getCaret().setVisible(false);
                word.postInvalidate();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                word.getCaret().setVisible(true);
                word.requestFocus();
            }
        });

    }

    /**
     * Enters range-selection mode for image export. It forces edit mode, hides the title, menus,
     * toolbar and status bar, and shows the selection bar. Its back button restores the chrome,
     * and its confirm button restores it and exports the selected range.
     */
    private void setStatusInSelectRange(boolean isLong) {
        // Sub menu visibility is captured before everything is hidden, so both buttons can restore
        // it as it was.
        boolean showMemu = mainMenuContainer.getVisibility() == View.VISIBLE;
        ((AppDeskFrameActivity) activity).setInSSselectRange(true);
        performAction(333, null);
        setToolbarItemVisible(R.id.yozo_ui_app_frame_toolbar_undo, true);
        setToolbarItemVisible(R.id.yozo_ui_app_frame_toolbar_redo, true);
        switchReadEditMode(false);
        onSwitchMode(false);

        titleView.setVisibility(View.GONE);
        subMenuContainer.setVisibility(View.GONE);
        toolbarContainer.setVisibility(View.GONE);
        mainMenuContainer.setVisibility(View.GONE);
        // The zoom container can be missing, in which case the null pointer is caught and logged.
        try {
            zoomContainer.setVisibility(View.GONE);
        } catch (Exception e) {
            Loger.d("mini pad 不包含zoomContainer");
        }
        if (statusBarContainer != null) {
            statusBarContainer.setVisibility(View.GONE);
        }
        // Each call sets fresh click listeners on the same back and confirm views, replacing the
        // previous ones.
        activity.findViewById(R.id.yozo_ui_desk_select_range_rel).setVisibility(View.VISIBLE);
        performAction(414, true);

        activity.findViewById(R.id.yozo_ui_desk_select_range_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppDeskFrameActivity) activity).setInSSselectRange(false);
                performAction(414, false);
                showTabMenu(showMemu);
            }
        });
        activity.findViewById(R.id.yozo_ui_desk_select_range_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleView.setVisibility(View.VISIBLE);
                toolbarContainer.setVisibility(View.VISIBLE);
                mainMenuContainer.setVisibility(View.VISIBLE);
                if (statusBarContainer != null) {
                    statusBarContainer.setVisibility(View.VISIBLE);
                }
                if (zoomContainer != null) {
                    zoomContainer.setVisibility(View.VISIBLE);
                }
                if (showMemu) {
                    subMenuContainer.setVisibility(View.VISIBLE);
                }
                activity.findViewById(R.id.yozo_ui_desk_select_range_rel).setVisibility(View.GONE);
                ((AppDeskFrameActivity) activity).setInSSselectRange(false);
                performAction(414, false);
                // The second argument true makes the export use the selected range.
                exportSSPicture(isLong, true);

            }
        });

    }

    /**
     * 导出表格成图片
     */
    private class ExportSSpicTask extends AsyncTask {
        /**
         * A progress dialog is shown before the background size check and dismissed in
         * onPostExecute.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProgressDialogUtil.Instance().showDialog(activity, "");
        }


        /**
         * params are ordered as exportSSPicture passes them: index 0 is isLong, index 1 is
         * isSelectRange.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            boolean isSelectRange = (Boolean) params[1];
            boolean isLong = (Boolean) params[0];
            Object ss = DeskViewControllerBase.this.getActionValue(560);
            int[] maxRowAndMaxCol = FileHelper.getSSMaxRowAndMaxCol(ss, isSelectRange);
            // The result type signals the size: under 2500 rows and under 255 columns yields a
            // boolean array, otherwise a bare Boolean. For example, 3000 rows gives the Boolean
            // and sends the user to range selection.
            if (maxRowAndMaxCol[0] < 2500 && maxRowAndMaxCol[1] < 255) {
                return new boolean[]{isLong, isSelectRange};
            } else {
                return isLong;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            ProgressDialogUtil.Instance().dismissDlg();
            // A bare Boolean means the sheet is too large: the user is put into range selection
            // and a short toast is shown.
            if (o instanceof Boolean) {
                setStatusInSelectRange((boolean) o);
                ToastUtil.showShort("文档过长");
            } else {
                boolean[] param = (boolean[]) o;
                boolean isLong = param[0];
                boolean isSelectRgge = param[1];
                // Normal export opens the page-images fragment, and long export opens the
                // long-picture dialog; both can call back into range selection.
                if (!isLong) {
                    ExportPicturesFragment.showDialog(activity, OfficeBaseApplication
                                    .getInstance().getString(R.string.yozo_ui_changetools_pdf_to_page_image),
                            () -> setStatusInSelectRange(isLong), isSelectRgge);
                } else {
                    new ExportSSpictDialog(activity, isLong, isSelectRgge) {
                        @Override
                        protected void selectRange() {
                            setStatusInSelectRange(isLong);
                        }
                    }.show();
                }
            }

        }
    }

    /**
     * Touch listener that reports a completed double tap on a view. It registers itself in its
     * constructor, so creating an instance is enough, and it replaces any touch listener the view
     * already had.
     */
    private abstract static class DoubleTapListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
        private GestureDetector gestureDetector;

        DoubleTapListener(View target) {
            this.gestureDetector = new GestureDetector(target.getContext(), this);
            target.setOnTouchListener(this);
        }

        /**
         * Returning true from onDown lets the detector receive the rest of the gesture; returning
         * false would drop the later events and no double tap would be seen.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        /**
         * The callback runs on the up event of the second tap, not on its down, so a second tap
         * that turns into a drag still triggers it when released.
         */
        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                onDoubleTap();
            }
            return true;
        }

        public abstract void onDoubleTap();
    }

    /**
     * Looks up all views from the activity's layout, so the activity must already have its content
     * view set. The menu option is created first because the adapter comes from it.
     */
    DeskViewControllerBase(final AppDeskFrameActivity activity) {
        super(activity);
        // 获取主菜单定制配置
        viewControllerOption = activity.createMainMenuOption();

        // 工作区的容器.
        officeViewContainer = (RelativeLayout) activity.findViewById(R.id.yozo_ui_app_frame_office_view_container);

        // 工具栏.
        toolbarContainer = activity.findViewById(R.id.yozo_ui_app_frame_toolbar_container);

        // 主菜单容器.
        mainMenuContainer = activity.findViewById(R.id.yozo_ui_app_frame_main_menu_container);
        mainMenuAdapter = viewControllerOption.createMainMenuAdapter(this);
        // 子菜单容器.
        subMenuContainer = activity.findViewById(R.id.yozo_ui_app_frame_sub_menu_container);

        // 标题
        titleContainer = activity.findViewById(R.id.yozo_ui_app_frame_title_container);
        titleView = activity.findViewById(R.id.yozo_ui_app_frame_title_text_view);

        statusBarOtherContainer = activity.findViewById(R.id.yozo_ui_app_frame_status_other_container);
        //状态栏
        try {
            // If the zoom container is missing, findViewById on null throws, the exception is
            // logged, and the seek bar and text view stay null.
            zoomContainer = activity.findViewById(R.id.yozo_ui_app_frame_status_zoom_container);
            zoomSeekBar = zoomContainer.findViewById(R.id.yozo_ui_app_frame_zoom_seekbar);
            zoomTextView = zoomContainer.findViewById(R.id.yozo_ui_app_frame_zoom_textview);
        } catch (NullPointerException e) {
            Loger.d("------ find view id error: " + e.getLocalizedMessage());
        }

        closeFullScreenFab = activity.findViewById(R.id.yozo_ui_app_frame_close_full_screen_fab);

        mainMenuAndToolbarContainer = activity.findViewById(R.id.yozo_ui_main_menu_and_toolbar_container);
        statusBarContainer = activity.findViewById(R.id.yozo_ui_app_frame_status_container);

        // Tracks whether the activity is resumed, so posted menu and mode clicks are deferred
        // while it is paused.
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                activityIsActive = false;
            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                activityIsActive = true;
                // The size is taken before the loop, so runnables queued while the queue is
                // drained wait for the next resume instead of running now.
                if (!activityResumeCallback.isEmpty()) {
                    int size = activityResumeCallback.size();
                    for (int i = 0; i < size; i++) {
                        activityResumeCallback.remove(0).run();
                    }
                }
            }
        });

    }

    /**
     * Only records the full-screen flag in the context map; subclasses decide how the screen
     * changes.
     */
    protected void switchFullScreenView() {

        setContextData(DeskViewControllerBase.CONTEXT_DATA_FULL_SCREEN, true);

    }

    /**
     * Stores a value under a context key, replacing any earlier value for that key.
     */
    public void setContextData(int key, Object value) {
        appContextData.put(key, value);
    }
    /**
     * Removing the key makes isFullScreen return its default, false.
     */
    protected void closeFullScreenMode() {
        removeContextData(CONTEXT_DATA_FULL_SCREEN);
    }

    /**
     * Reloads the main menu for the mode and clears the dynamic item. If the default item differs
     * from the checked one, checking it is posted so it runs after the adapter refresh; otherwise
     * a resumed sub menu only refreshes its state.
     */
    protected void onSwitchMode(boolean readOnly) {
        mainMenuAdapter.setMenuItemList(getMainMenuRes(readOnly));
        mainMenuAdapter.setDynamicItem(0);
        mainMenuAdapter.notifyDataSetChanged(); // 刷新一下菜单.
        //default
        int defaultMain = getDefaultMainMenuId(readOnly);
        //current
        int currentMain = mainMenuAdapter.getCheckedMenuItemId();
        // A default id of 0 or less never replaces the current selection.
        if (defaultMain > 0 && currentMain != defaultMain) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mainMenuAdapter.checkMenuItem(defaultMain);
                }
            });
        } else {
            if (currentSubMenu != null && currentSubMenu.isResumed()) {
                currentSubMenu.setViewState();
            }
        }

        // Entering read mode hides the soft keyboard.
        if (readOnly) {
            hideSoftInputThen(null);
        }
    }

    /**
     * Runs after preInit. It wires the toolbar and zoom bar and sets the initial toolbar state. It
     * then posts the default main menu selection and, for existing files, a click on the mode
     * button that switches to read mode.
     */
    @Override
    public void init() {
        super.init();

        //////////// 初始化工具栏UI[[[
        toolbarContainer.findViewById(R.id.yozo_ui_app_frame_toolbar_undo).setOnClickListener(onClickListener);
        toolbarContainer.findViewById(R.id.yozo_ui_app_frame_toolbar_redo).setOnClickListener(onClickListener);
        toolbarContainer.findViewById(R.id.yozo_ui_app_frame_toolbar_mode).setOnClickListener(onClickListener);
        toolbarContainer.findViewById(R.id.yozo_ui_app_frame_toolbar_save).setOnClickListener(onClickListener);
        Loger.d("------");
        toolbarContainer.findViewById(R.id.yozo_ui_app_frame_toolbar_expand).setOnClickListener(onClickListener);

        //////////// 初始化状态栏UI
        setupStatusBarZoom();
        setUndoRedoEnabled(false, false);

        /////////// 初始化触摸手势监听, 双击可以切换子菜单显隐
        if (viewControllerOption.handlerDoubleTapOnMainMenu()) {
            // When the option allows it, a double tap on the menu area, the main menu or the sub
            // menu container toggles the sub menu.
            showOrHideSubMenuByDoubleTap(mainMenuAndToolbarContainer);
            showOrHideSubMenuByDoubleTap(mainMenuContainer);
            showOrHideSubMenuByDoubleTap(subMenuContainer);
        }

        // 是否创建的新文档
        boolean isNewFile = isNewFile();
        // 是否为只读启动
        activity.isReadOnlyStartType();
        // 非新文档默认进入阅读模式
        boolean isReadOnlyFile = !isNewFile;

        // The default edit-mode item is checked through the handler, after the current layout
        // pass.
        int defaultMainMenuId = getDefaultMainMenuId(false);
        if (defaultMainMenuId > 0) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // If the activity is paused when this runs, it queues itself and runs again on
                    // the next resume.
                    if (!activityIsActive) { //保证点击主菜单的时候，activity的状态是正常的
                        activityResumeCallback.add(this);
                    } else {
                        mainMenuAdapter.checkMenuItem(defaultMainMenuId);
                    }
                }
            });
        }

        // New files start in edit mode, so undo and redo are shown at once.
        if (isNewFile) {
            setToolbarItemVisible(R.id.yozo_ui_app_frame_toolbar_undo, true);
            setToolbarItemVisible(R.id.yozo_ui_app_frame_toolbar_redo, true);
        }

        // 保存按钮始终可见
        setToolbarItemVisible(R.id.yozo_ui_app_frame_toolbar_save, true);
        // 撤销 恢复 按钮默认禁用
        setUndoRedoEnabled(false, false);
        // 保存按钮仅新文档可用
        setToolbarItemEnabled(R.id.yozo_ui_app_frame_toolbar_save, isNewFile);

        //文件状态标记 阅读模式  始终显示
        setToolbarItemVisible(R.id.yozo_ui_app_frame_toolbar_mode, true);
        // The mode button starts unchecked, so the posted performClick below toggles it to
        // checked, which the click listener treats as read mode.
        setToolbarItemChecked(R.id.yozo_ui_app_frame_toolbar_mode, false);

        //关闭全屏按钮点击监听
        closeFullScreenFab.setOnClickListener(onClickListener);
        //设置保存按钮的toolTip
        setToolbarItemTooltip(R.id.yozo_ui_app_frame_toolbar_save, R.string.yozo_ui_desk_toolbar_item_save, 0);
        //设置编辑模式按钮的toolTip
        setToolbarItemTooltip(R.id.yozo_ui_app_frame_toolbar_mode, R.string.yozo_ui_desk_toolbar_item_read_mode, R.string.yozo_ui_desk_toolbar_item_edit_mode);
        //设置撤销按钮的toolTip
        setToolbarItemTooltip(R.id.yozo_ui_app_frame_toolbar_undo, R.string.yozo_ui_desk_toolbar_item_undo, 0);
        //设置重复按钮的toolTip
        setToolbarItemTooltip(R.id.yozo_ui_app_frame_toolbar_redo, R.string.yozo_ui_desk_toolbar_item_redo, 0);
        //设置展开按钮的ToolTip
        if (1 == DeviceInfo.getCurrentDeviceType()) {
            //展开折叠按钮
            setToolbarItemTooltip(R.id.yozo_ui_app_frame_toolbar_expand, R.string.yozo_ui_desk_toolbar_item_expand_off, R.string.yozo_ui_desk_toolbar_item_expand_on);
        } else {
            //分享按钮
            setToolbarItemTooltip(R.id.yozo_ui_app_frame_toolbar_expand, R.string.yozo_ui_desk_sub_menu_item_share, 0);
        }
        //关闭按钮
        setToolbarItemTooltip(R.id.yozo_ui_app_frame_toolbar_close, R.string.yozo_ui_desk_toolbar_item_close, 0);

        // 非新文档打开后切换到阅读模式
        if (isReadOnlyFile) {
            // Only existing files are switched to read mode, through the same click path a user
            // would take, so undo, redo and the menu follow.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!activityIsActive) { //保证点击的时候，activity的状态是正常的
                        activityResumeCallback.add(this);
                    } else {
                        toolbarContainer.findViewById(R.id.yozo_ui_app_frame_toolbar_mode).performClick();
                    }
                }
            });
        }

    }



    /**
     * 设置ActionBar的模式切换按钮的Tooltip，tooltip会根据checked状态决定显示文字
     *
     * @param resIdUnChecked checked->false时的Tooltip文字资源
     * @param reISChecked    checked->true时的ToolTip文字资源
     */
    protected void setToolbarItemTooltip(int itemId, int resIdUnChecked, int reISChecked) {
        // For toggle buttons the tooltip follows the checked state, and a change listener keeps it
        // in sync, replacing any earlier listener; other views get the unchecked text only.
        View view = this.toolbarContainer.findViewById(itemId);
        if (view instanceof CompoundButton) {
            CompoundButton compoundButton = (CompoundButton) view;
            int initResId = compoundButton.isChecked() ? reISChecked : resIdUnChecked;
            TooltipCompatHandler.setTooltipText(view, activity.getString(initResId));
            compoundButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    TooltipCompatHandler.setTooltipText(buttonView,
                            activity.getString(isChecked ? reISChecked : resIdUnChecked));
                }
            });
        } else if (view != null) {
            TooltipCompatHandler.setTooltipText(view, activity.getString(resIdUnChecked));
        }
    }

    /**
     * Views that do not implement Checkable are left as they are.
     */
    protected void setToolbarItemChecked(int itemId, boolean checked) {
        View button = this.toolbarContainer.findViewById(itemId);
        if (button instanceof Checkable) {
            ((Checkable) button).setChecked(checked);
        }
    }

    /**
     * Hidden items use GONE, so the toolbar layout closes the gap they leave.
     */
    protected void setToolbarItemVisible(int itemId, boolean visible) {
        View button = this.toolbarContainer.findViewById(itemId);
        if (button != null) {
            button.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Missing items are ignored; found items get both the enabled state and the matching alpha,
     * 1.0 or 0.6.
     */
    protected void setToolbarItemEnabled(int itemId, boolean enabled) {
        View button = this.toolbarContainer.findViewById(itemId);
        if (button != null) {
            button.setEnabled(enabled);
            button.setAlpha(enabled ? ALPHA_ENABLED : ALPHA_DISABLED);
        }
    }

    protected void setUndoRedoEnabled(boolean undoEnabled, boolean redoEnabled) {
        setToolbarItemEnabled(R.id.yozo_ui_app_frame_toolbar_undo, undoEnabled);
        setToolbarItemEnabled(R.id.yozo_ui_app_frame_toolbar_redo, redoEnabled);
    }

    // 返回appbar在底部的偏移量.
    protected int getAppBottomOffset() {
        // Bottom offset subtracted from the keyboard height for action 567; zero here, and
        // subclasses can override it.
        return 0;
    }

    /**
     * 二级菜单显示动画
     */
    protected void showSubMenuAnimation() {
        // Visibility-only toggle that subclasses can override; the check avoids redundant
        // visibility changes.
        if (subMenuContainer.getVisibility() != View.VISIBLE) {
            subMenuContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 二级菜单隐藏动画
     */
    protected void hideSubMenuAnimation() {
        if (subMenuContainer.getVisibility() == View.VISIBLE) {
            subMenuContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Id of the checked main menu item, or -1 when none is checked, as the checks in
     * checkMainMenuItem and onMainMenuItemClicked use it.
     */
    protected int currentMainMenuItem() { // 当前主菜单项.
        return mainMenuAdapter.getCheckedMenuItemId();
    }

    /**
     * True when the checked item is the adapter's dynamic item.
     */
    protected boolean mainMenuDynamicItemChecked() { // 动态菜单项是否被选中.
        return mainMenuAdapter.getCheckedMenuItemId() == mainMenuAdapter.getDynamicItemId();
    }


    /**
     * Handles a main menu selection and returns true. An id of -1 hides the sub menu and removes
     * its fragment. Choosing the current item only refreshes it. Any other id swaps in that item's
     * cached or new fragment and reports with action 629 whether the design item was chosen.
     */
    protected boolean onMainMenuItemClicked(int menuItemId, boolean showSubMenu) {
        Log.d(TAG, "onMainMenuItemClicked:" + menuItemId);
        // The flag is true only while this method runs, so code reached from here can tell a menu
        // click from other selection changes.
        performMainMenuClick = true; // 设置主菜单事件触发标记.
        if (menuItemId == -1) {
            setSubMenuVisible(false);
            if (currentSubMenu != null) {
                // After removal currentSubMenu is null, so the next selection always creates or
                // fetches a fragment.
                activity.getSupportFragmentManager().beginTransaction().remove(currentSubMenu).commit();
                currentSubMenu = null;
            }
        } else {
            if (showSubMenu) {
                setSubMenuVisible(true);
            }
            // Reselecting the same item keeps the existing fragment and only updates its state.
            if (currentSubMenu != null && currentSubMenu.mainMenuId == menuItemId) {
                currentSubMenu.setViewState();
            } else {
                // getSubMenu returns the cached instance for this item, so switching back and
                // forth reuses one fragment per item.
                currentSubMenu = getSubMenu(menuItemId);
                // The container is a HorizontalScrollView (one child): the old sub menu's view goes
                // first, as fragment 1.3 adds the new view before it removes the old one.
                subMenuContainer.removeAllViews();
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.yozo_ui_app_frame_sub_menu_container, currentSubMenu).commit();
            }

            // 通知当前是否选中PPT的设计菜单
            activity.performAction(629, menuItemId == R.id.yozo_ui_desk_pg_main_menu_item_id_design);

        }
        performMainMenuClick = false;
        return true;
    }

    private void showFileShareSaveDialog() {

    }


    private void showNewFileShareSaveDialog() {

    }

    /**
     * Shows or hides the sub menu. The expand toggle's checked state is synced only when the
     * device type is 1, where that button is an expand toggle rather than share.
     */
    void setSubMenuVisible(boolean visible) {
        if (visible) {
            showSubMenuAnimation();
            if (1 != DeviceInfo.getCurrentDeviceType())
                return;

            setToolbarItemChecked(R.id.yozo_ui_app_frame_toolbar_expand, true);
        } else {
            hideSubMenuAnimation();
            if (1 != DeviceInfo.getCurrentDeviceType())
                return;

            setToolbarItemChecked(R.id.yozo_ui_app_frame_toolbar_expand, false);
        }
    }

    /**
     * The listener instance needs no field, because the view keeps it as its touch listener.
     */
    private void showOrHideSubMenuByDoubleTap(View target) {
        new DoubleTapListener(target) {
            @Override
            public void onDoubleTap() {
                switchSubMenuVisible();
            }
        };
    }

    /**
     * 切换显示二级菜单
     */
    private void switchSubMenuVisible() {
        // Inverts the sub menu container's current visibility.
        setSubMenuVisible(!isSubMenuVisible());
    }

    /**
     * 分享文件Dialog
     */
    private void showShareFileDialog() {
        // Opens the app picker and shares the open file with the chosen app's package.
        new SelectShareTypeDialog(activity) {
            /**
             * 分享文件
             *
             * @param appInfo 应用信息
             */
            @Override
            public void share(AppInfo appInfo) {
                activity.shareFile(appInfo.getAppPackageName());
            }

        }.show();
    }

    /**
     * A missing key and a stored null both return defaultValue.
     */
    public Object getContextData(int param, Object defaultValue) {
        Object value = appContextData.get(param);
        return value == null ? defaultValue : value;
    }

    public void removeContextData(int param) {
        appContextData.remove(param);
    }

    /**
     * Creates, wires and caches a sub menu on first request. The back reference and main menu id
     * are set once, at creation. createSubMenu must return non-null for an item that can be
     * selected.
     */
    private SubMenuAbstract getSubMenu(int mainMenuType) {
        SubMenuAbstract viewController = subMenuCache.get(mainMenuType, null);
        if (viewController == null) {
            viewController = createSubMenu(mainMenuType);
            viewController.viewController = this;
            viewController.mainMenuId = mainMenuType;
            subMenuCache.put(mainMenuType, viewController);
        }
        return viewController;
    }


    private TextEditor getWord() {
        return SheetManager.getCurrentEditor();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_UPDATE_TOOLBAR_STATE: {
                try {
                    // Delayed toolbar messages can arrive after the activity closes; they are then
                    // dropped.
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        return true;
                    }

                    // msg.obj must be an Object array with the selected main type at index 0 and
                    // the sub type at index 1, as sent with action 431.
                    Object[] params = (Object[]) msg.obj;
                    int mainMenuType = (int) params[0]; // 主菜单选中项.
                    int subMenuType = (int) params[1]; // 主菜单选中项对应的二级菜单选中项.

                    // When action 477 returns null or 1, the selection is stored in the context
                    // map, forwarded to the hook and the resumed sub menu, and followed by action
                    // 44.
                    Integer appType = (Integer) getActionValue(477);
                    if (appType == null || appType == 1) {
                        setContextData(CONTEXT_DATA_SELECT_MAIN_TYPE, mainMenuType);
                        setContextData(CONTEXT_DATA_SELECT_SUB_TYPE, subMenuType);
                        onAppSelectionChanged(mainMenuType, subMenuType);
                        if (currentSubMenu != null && (currentSubMenu.isResumed()))
                            currentSubMenu.setViewState();

                        performAction(44, null);

                    } else if (appType == 2) {
                        // For type 2, only main types 1, 3 and 4 reach the hook; other selections
                        // are ignored.
                        if (mainMenuType == 3 || mainMenuType == 4 || mainMenuType == 1) {
                            onAppSelectionChanged(mainMenuType, subMenuType);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            // msg.obj holds the zoom percent; 100 sets progress 70, which fires the seek bar
            // listener and refreshes the text.
            case MESSAGE_ZOOM_CHANGED: {
                int zoomScale = (int) msg.obj;
                // The seek bar was found inside the zoom container, so a null container means
                // there is no bar to update.
                if (zoomContainer != null) {
                    zoomSeekBar.setProgress(zoomScale - ZOOM_MIN_PERCENT);
                }
                return true;
            }
        }
        return super.handleMessage(msg);
    }


    /**
     * Shared click handler for toolbar items, zoom buttons and the close-full-screen button,
     * dispatched by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.yozo_ui_app_frame_toolbar_mode) {
                // The checked state after the click means read-only: undo and redo are hidden, the
                // mode switches, the menu reloads and the find bar closes.
                boolean isReadOnlyMode = ((Checkable) v).isChecked();
                setToolbarItemVisible(R.id.yozo_ui_app_frame_toolbar_undo, !isReadOnlyMode);
                setToolbarItemVisible(R.id.yozo_ui_app_frame_toolbar_redo, !isReadOnlyMode);
                switchReadEditMode(isReadOnlyMode);
                onSwitchMode(isReadOnlyMode);
                ((AppDeskFrameActivity) activity).hideFindLayout();
            } else if (id == R.id.yozo_ui_app_frame_toolbar_save) {
                DeskViewControllerBase.this.save();
            } else if (id == R.id.yozo_ui_app_frame_toolbar_undo) {
                DeskViewControllerBase.this.performAction(34, null);
            } else if (id == R.id.yozo_ui_app_frame_toolbar_redo) {
                DeskViewControllerBase.this.performAction(35, null);
            } else if (id == R.id.yozo_ui_app_frame_toolbar_expand) {
                // On device type 1 the button expands or collapses the sub menu; on other devices
                // it is a share button.
                if (1 == DeviceInfo.getCurrentDeviceType()) {
                    boolean checked = ((Checkable) v).isChecked();
                    // 展开子菜单
                    if (checked) {
                        DeskViewControllerBase.this.showSubMenuAnimation();
                    } else {
                        DeskViewControllerBase.this.hideSubMenuAnimation();
                    }
                } else {
                    shareFile();
                }

            } else if (id == R.id.yozo_ui_app_frame_toolbar_close) {

                // The static close flag is set before close so code elsewhere can see this close
                // came from the toolbar button.
                AppFrameActivityAbstract.closeFlag = true;
                DeskViewControllerBase.this.close();

            } else if (id == R.id.yozo_ui_app_frame_zoom_increase_button) {
                if (activity.getApplicationType() == 2 && ((DeskViewControllerPG) DeskViewControllerBase.this).isEnterThumbnailView) {
                    clickZoomChangedForPgThumbView(true);
                } else {
                    int currentScalePercent = zoomSeekBar.getProgress() + ZOOM_MIN_PERCENT;
                    // Zooming in steps to the next multiple of 10 above the current value: 137
                    // becomes 140, 100 becomes 110.
                    int newScalePercent = (currentScalePercent / 10 + 1) * 10;

                    newScalePercent = fixZoomPercent(newScalePercent);
                    performAction(22, new float[]{currentScalePercent, newScalePercent, 0f});
                }
            } else if (id == R.id.yozo_ui_app_frame_zoom_decrease_button) {
                if (activity.getApplicationType() == 2 && ((DeskViewControllerPG) DeskViewControllerBase.this).isEnterThumbnailView) {
                    clickZoomChangedForPgThumbView(false);
                } else {
                    int currentScalePercent = zoomSeekBar.getProgress() + ZOOM_MIN_PERCENT;
                    // Zooming out steps to the previous multiple of 10: 137 becomes 130, 100
                    // becomes 90; the clamp keeps 30 from going to 20.
                    int newScalePercent = (currentScalePercent % 10 > 0 ? currentScalePercent / 10 : currentScalePercent / 10 - 1) * 10;

                    newScalePercent = fixZoomPercent(newScalePercent);
                    performAction(22, new float[]{currentScalePercent, newScalePercent, 0f});
                }
            } else if (id == R.id.yozo_ui_app_frame_close_full_screen_fab) {
                closeFullScreenMode();
            }
        }
    };

    /**
     * shareFile
     */
    public void shareFile() {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(activity);

        // Hint dialog with three buttons: button 1 cancels, button 2 shares without saving, and
        // button 3 saves first and shares once the save completes.
        CommonHintDialg saveFileDialog = new CommonHintDialg(activity) {

            @Override
            protected void bt1Clicked(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            protected void bt2Clicked(Dialog dialog) {
                dialog.dismiss();
                showShareFileDialog();
            }

            @Override
            protected void bt3Clicked(Dialog dialog) {
                dialog.dismiss();
                // The one-shot listener removes itself on the first completed save, so only this
                // save triggers the share.
                activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {
                    @Override
                    public void saveCompleted(String savedPath) {
                        activity.yozoApplication.removeSaveListener(this);
                        showShareFileDialog();
                    }
                });
                // New files go through save-as, and existing files save in place with action 153.
                if(isNewFile()){
                    saveAs(false);
                }else {
                    performAction(153, false);
                }
            }
        };
        saveFileDialog.setMyTitle(activity.getResources().getString(R.string.yozo_ui_hint));
        // New files cannot be shared unsaved, so the share-without-saving button is hidden.
        if (isNewFile()) {
            saveFileDialog.setMyMessage(activity.getResources().getString(R.string.yozo_ui_save_message_new));
            saveFileDialog.getBt2().setVisibility(View.GONE);
        } else {
            saveFileDialog.setMyMessage(activity.getResources().getString(R.string.yozo_ui_save_message_open));
            // An existing file with nothing to save is shared at once, without the dialog.
            if (!activity.yozoApplication.needAlertSave()) {
                showShareFileDialog();
                return;
            }
        }

        saveFileDialog.show();

    }

    /**
     * 关闭，关闭需要保存提醒
     */
    @Override
    public void close() {
        // In full screen, close only leaves full screen; a second close is needed to close the
        // document.
        if (isFullScreen()) {
            closeFullScreenMode();
            return;
        }

        YozoApplication yozoApplication = activity.yozoApplication;

        if (yozoApplication == null) {
            return;
        }

        // While the file is still being read, closing does not prompt: action 282 runs, the action
        // log is written, the file is disposed and the activity finishes.
        if (!yozoApplication.readFileEnd()) {
            performAction(282, null);


            setWriteActionLog(activity.getOpenFilePath(), false);
            activity.disposeFile();
            activity.finish();

            return;
        }

        // Button 1 cancels, button 2 discards changes and closes, and button 3 saves with the
        // close flag so the app closes after saving.
        CommonHintDialg saveFileDialog = new CommonHintDialg(activity) {

            @Override
            protected void bt1Clicked(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            protected void bt2Clicked(Dialog dialog) {
                dialog.dismiss();
                performAction(282, null);
                setWriteActionLog(activity.getOpenFilePath(), false);
                activity.disposeFile();
                activity.finish();
            }

            @Override
            protected void bt3Clicked(Dialog dialog) {
                dialog.dismiss();
                save(true);
            }
        };
        saveFileDialog.setMyTitle(activity.getResources().getString(R.string.yozo_ui_hint));
        // The message shows only the name after the last separator: "/docs/report.docx" shows
        // "report.docx".
        String filePath = activity.yozoApplication.getFilePath();
        saveFileDialog
                .setMyMessage(activity.getString(R.string.a0000_w60231_1) + filePath.substring(filePath.lastIndexOf(File.separator) + 1) + activity.getString(R.string.a0000_w60231_2));

        // Without unsaved changes, the close happens directly through the same steps as discard.
        if (YozoApplication.getInstance().needAlertSave()) {
            saveFileDialog.show();

        } else {
            performAction(282, null);
            setWriteActionLog(activity.getOpenFilePath(), false);
            activity.disposeFile();
            activity.finish();
        }

    }

    /**
     * 打印文件
     */
    protected void pdfPrint(int from) {
        // Exports the document to a PDF on a background thread and hands it to the print helper.
        // For app type 0 with a nonzero range, an Integer result 0 means the range is too large
        // and 1 means the export failed.
        PrintLoadingDialog dialog = new PrintLoadingDialog(activity);
        // A one-thread executor runs only this task; shutdown right after submit lets it finish
        // the task and then end its thread.
        ExecutorService e = Executors.newSingleThreadExecutor();
        AsyncTask task = new AsyncTask() {
            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                // An Integer result is an error code: 0 shows the range-too-big toast, any other
                // value shows the no-content toast.
                if (o instanceof Integer) {
                    dialog.dismiss();
                    ToastUtil.showShort((Integer) o == 0
                            ? R.string.yozo_ui_desk_select_range_too_big :
                            R.string.yozo_ui_desk_select_range_no_content
                    );
                } else {
                    new PrintHelper(activity).print(((File) o).getAbsolutePath(), dialog);
                }
            }

            @Override
            protected Object doInBackground(Object[] params) {
                // The PDF is written to a fixed name in external storage, so a new print
                // overwrites the previous file.
                File file = new File(Environment.getExternalStorageDirectory(), "printyozoDemo.pdf");
                // A task cancelled before it starts returns null, and AsyncTask calls onCancelled
                // instead of onPostExecute after a cancel.
                if (isCancelled())
                    return null;
                if (activity.getApplicationType() == 0 && from != 0) {
                    Object ss = DeskViewControllerBase.this.getActionValue(560);
                    int[] ssCutType = FileHelper.getSSCutType(ss, from, false);  //获取表格切分类型
                    // A split-type value of 100 or more makes the task return 0 without exporting.
                    if (ssCutType[1] >= 100) {
                        return 0;
                    }
                    // Passing the task lets the export routine work with the same task the cancel
                    // button cancels.
                    if (!FileHelper.saveXlsToPdf(ss, file, from, this)) {
                        return 1;
                    }
                } else if (activity.getApplicationType() == 1) {
                    FileHelper.saveWordToPdf(DeskViewControllerBase.this.getActionValue(560), file, this);
                } else if (activity.getApplicationType() == 2) {
                    FileHelper.savePptToPdf(DeskViewControllerBase.this.getActionValue(560), file, this);
                }
                return file;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog.show();
            }
        };
        task.executeOnExecutor(e);
        e.shutdown();
        dialog.setCancelClickedListener(new PrintLoadingDialog.onCancelClickedListener() {
            @Override
            public void onCancelClicked() {
                // Cancelling interrupts the task and deletes any partial output file.
                task.cancel(true);
                File file = new File(Environment.getExternalStorageDirectory(), "printyozoDemo.pdf");
                if (file.exists())
                    file.delete();
            }
        });
    }

    @Override
    public void preInit() {
        // Runs before init. The theme is applied before changeAppBackgroundColor reads themed
        // values, and undo, redo, mode and save start hidden until init decides what to show.
        super.preInit();
        // 设置窗口标题
        this.activity.setTitle(getTitleRes());
        // 设置主题（包含各种样式，图标等资源定制）
        this.activity.setTheme(getThemeRes());
        // 获取文件名
        titleView.setText(getFileName());
        // 禁用不必要显示的工具栏
        // 设置不可见
        setToolbarItemVisible(R.id.yozo_ui_app_frame_toolbar_undo, false);
        setToolbarItemVisible(R.id.yozo_ui_app_frame_toolbar_redo, false);
        setToolbarItemVisible(R.id.yozo_ui_app_frame_toolbar_mode, false);
        setToolbarItemVisible(R.id.yozo_ui_app_frame_toolbar_save, false);

        // Only the close button is wired this early, so the document can be closed before init
        // runs.
        toolbarContainer.findViewById(R.id.yozo_ui_app_frame_toolbar_close).setOnClickListener(onClickListener);

        isNewFile();

        // 主菜单设置
        final RecyclerView recyclerView = mainMenuContainer;
        // The main menu is a horizontal list that starts with the edit-mode items and no dynamic
        // item.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mainMenuAdapter.setMenuItemList(getMainMenuRes(false));
        mainMenuAdapter.setDynamicItem(0);
        recyclerView.setAdapter(mainMenuAdapter);

        changeAppBackgroundColor();

    }

    @Override
    void dispatchAppActionPerformed(int what, Object params) {
        switch (what) {
            // Save enablement is handled fully here and not passed on; a null parameter leaves the
            // button as it is.
            case 2:
                if (params != null)
                    setToolbarItemEnabled(R.id.yozo_ui_app_frame_toolbar_save, (boolean) params);
                return;
            // Undo and redo enablement are updated here and then also passed to the parent.
            case 34:
                if (params != null)
                    setToolbarItemEnabled(R.id.yozo_ui_app_frame_toolbar_undo, (boolean) params);
                break;
            case 35:
                if (params != null)
                    setToolbarItemEnabled(R.id.yozo_ui_app_frame_toolbar_redo, (boolean) params);
                break;
            // Burst debounce: each request removes the pending message and schedules a new one
            // after 150 ms, so only the last selection in a burst updates the toolbar.
            case 431:
                handler.removeMessages(MESSAGE_UPDATE_TOOLBAR_STATE);
                Message message = handler.obtainMessage(MESSAGE_UPDATE_TOOLBAR_STATE, params);
                handler.sendMessageDelayed(message, 150);
                return;
            // The local save toast is skipped for cloud saves; the wording depends on whether the
            // UI is the Chinese version.
            case 441:
                if (!saveToCloud) {
                    ToastUtil.showShort(UiUtil.isChineseVersion() ? R.string.yozo_ui_save_sucess
                            : R.string.yozo_ui_save_sucess_to_local);
                }
                return;
            case 442:
                ToastUtil.showShort(UiUtil.isChineseVersion() ? R.string.yozo_ui_file_export_pdf_success
                        : R.string.yozo_ui_file_export_pdf_success_to_local);
                return;

            // Starts the presentation play activity with request code 9999 for the result.
            case 615:
                Intent intent = new Intent(activity, activity.getPGPlayActivityClass());
                activity.startActivityForResult(intent, 9999);
                return;
            // Resyncs the seek bar and text from the current zoom read with action 13, when the
            // bar exists.
            case 633:
                Object currentZoomPercent = getActionValue(13);
                int zoomScale = (int) currentZoomPercent;
                if (zoomSeekBar != null) {
                    zoomSeekBar.setProgress(zoomScale - ZOOM_MIN_PERCENT);
                    updateZoomText(zoomScale);
                }
                return;
            default:
                break;
        }

        super.dispatchAppActionPerformed(what, params);
    }

    /**
     * 保存副本对话框
     **/
    public void saveAs(boolean isSaveCopy) {
        // Opens the export dialog for the open file; the callbacks below run the local, cloud and
        // shortcut paths the user picks.
        File file = MainApp.getInstance().getOpenFile();
        MutiDeviceRouterProvider.getOfficeRouter().exportSave(getActivity().getSupportFragmentManager(), file, isSaveCopy, new OfficeRouter.ExportCallBack() {
            @Override
            public void saveToLocal(String targetFilePath, DialogFragment dialogFragment) {
                // Each path registers a one-shot save listener before asking for the save, so the
                // listener exists when the save completes.
                saveToCloud = false;
                YozoApplication.getInstance().addSaveListener(new IYozoApplication.SaveCallback() {
                    @Override
                    public void saveCompleted(String savePath) {
                        YozoApplication.getInstance().removeSaveListener(this);
                        // A null target path skips all follow-up, including dismissing the dialog.
                        if (targetFilePath != null) {
                            File targetFile = new File(targetFilePath);

                            // Exporting to PDF leaves the title and file model on the open
                            // document; any other format makes the saved copy the current file.
                            if (!targetFilePath.endsWith("pdf")) {
                                titleView.setText(targetFile.getName());
                                ((AppDeskFrameActivity) activity).fileModel = FileUtil.fileModelChangeFromFile(targetFile);
                                if (((AppDeskFrameActivity) activity).fileModel != null) {
                                    ((AppDeskFrameActivity) activity).fileModel.notifyOpenAction();
                                }
                            }
                            AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.local_files_moved));
                            // The export dialog is dismissed one second after the save completes.
                            RxSafeHelper.delayRun(1, TimeUnit.SECONDS, dialogFragment::dismiss);
                        }
                    }
                });

                // Action 403 runs before the save with the target path (action 154).
                DeskViewControllerBase.this.performAction(403, null);
                performAction(154, targetFilePath);
            }

            @Override
            public void saveToCloud(String folderId, String fileName, String targetFilePath, DialogFragment dialogFragment) {
                // Marks the save as cloud so the local save toast is suppressed.
                saveToCloud = true;
                YozoApplication.getInstance().addSaveListener(new IYozoApplication.SaveCallback() {
                    @Override
                    public void saveCompleted(String savedPath) {
                        YozoApplication.getInstance().removeSaveListener(this);
                        if (!fileName.endsWith("pdf")) {
                            titleView.setText(fileName);
                        }
                        ((AppDeskFrameActivity) activity).uploadFileModify(folderId, null, fileName, savedPath, fileName.endsWith("pdf"), targetFilePath);
                        if (((AppDeskFrameActivity) activity).fileModel != null) {
                            ((AppDeskFrameActivity) activity).fileModel.notifyOpenAction();
                        }
                        RxSafeHelper.delayRun(1, TimeUnit.SECONDS, dialogFragment::dismiss);
                    }
                });
                // New files and PDF exports are first written under the default path's cloud
                // folder with the chosen name; other files save in place and are uploaded from the
                // saved path.
                if (isNewFile() || fileName.endsWith("pdf")) {
                    String filePath = FileManagerUtility.getDefaultPath(activity) + "/Yozo_Office/yozoCloud/" + fileName;
                    performAction(154, filePath);
                } else {
                    performAction(153, false);
                }

            }

            @Override
            public void addShortCut(boolean needSave) {
                // Both paths create the shortcut after a save completes; without needSave, a new
                // file cannot get a shortcut, so a hint is shown and nothing is saved.
                if (needSave) {
                    YozoApplication.getInstance().addSaveListener(new IYozoApplication.SaveCallback() {
                        @Override
                        public void saveCompleted(String savedPath) {
                            YozoApplication.getInstance().removeSaveListener(this);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                addShortCutUpAndroidO();
                            } else {
                                addShortcutBelowAndroidO();
                            }
                        }
                    });
                } else {
                    if (isNewFile()) {
                        ToastUtil.showShort(R.string.yozo_ui_desk_create_short_cut_hint);
                        return;
                    }
                    YozoApplication.getInstance().addSaveListener(new IYozoApplication.SaveCallback() {
                        @Override
                        public void saveCompleted(String savedPath) {
                            YozoApplication.getInstance().removeSaveListener(this);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                addShortCutUpAndroidO();

                            } else {
                                addShortcutBelowAndroidO();
                            }
                        }
                    });

                }
                // The save here completes the listener registered above, which then creates the
                // shortcut.
                performAction(153, false);
            }

            // 创建桌面快捷方式
            private static final String ACTION_ADD_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

            /**
             * Android 8.0的创建桌面快捷方式
             */
            @RequiresApi(api = Build.VERSION_CODES.O)
            final void addShortCutUpAndroidO() {
                // Pins a shortcut through ShortcutManager when the launcher supports pinning;
                // otherwise nothing happens.
                Context context = getActivity();
                ShortcutManager sm = context.getSystemService(ShortcutManager.class);
                if (sm.isRequestPinShortcutSupported()) {
                    // The label is the file name plus a millisecond timestamp, and the id includes
                    // the current time, so each request pins a separate shortcut.
                    String name = MainApp.getInstance().getFName() + TimeUtil.getCurrentDate("yyyy-MM-dd hh:mm:ss.SSS");
                    String path = MainApp.getInstance().getFilePath();
                    Intent mainIntent = new Intent(context, AppDeskFrameActivity.class);
                    mainIntent.setAction(Intent.ACTION_VIEW);
                    mainIntent.setData(Uri.parse(path));
                    mainIntent.putExtra("Start_Type", "fromshortcut");
                    // The shortcut reopens this activity with ACTION_VIEW on the file path and a
                    // Start_Type extra so the launch is known to come from a shortcut.
                    ShortcutInfo si = new ShortcutInfo.Builder(context, "The only id" + System.currentTimeMillis()).setIcon(Icon.createWithResource(context, R.mipmap.yozo_ui_logo)).setShortLabel(name).setIntent(mainIntent).build();
                    Intent pinnedShortcutCallbackIntent = new Intent(context, MyReceiver.class);
                    // The pending intent targets MyReceiver, which is notified once the user
                    // confirms the pin.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    sm.requestPinShortcut(si, pendingIntent.getIntentSender());
                }
            }

            /**
             * Android 8.0以下的创建桌面快捷方式
             */
            final void addShortcutBelowAndroidO() {
                // Older launchers take a broadcast carrying the name, icon and launch intent.
                Intent shortcut = new Intent(ACTION_ADD_SHORTCUT);

                // 快捷方式的名称
                shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Shortcut Name");
                // The duplicate extra set to false asks the launcher not to add a second shortcut
                // with the same data.
                shortcut.putExtra("duplicate", false); // 不允许重复创建

                // 点击快捷方式的图标
                Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(getActivity(), R.drawable.yozo_ui_about_web_icon);
                shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
                Intent intentNew = new Intent();
                intentNew.setClass(getActivity(), AppDeskFrameActivity.class);
                String path = MainApp.getInstance().getFilePath();
                intentNew.setData(Uri.parse(path));
                intentNew.putExtra("Start_Type","fromshortcut");
                shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intentNew);

                // 发送广播
                getActivity().sendBroadcast(shortcut);
            }

            // Receiver for the pin confirmation; it does nothing with the result.
            class MyReceiver extends BroadcastReceiver {
                @Override
                public void onReceive(Context context, Intent intent) {
                }
            }
        });
    }

    public void saveInsertTextBox(int shapeType) {
        // Keeps a list of recently used shape types in shared preferences under "CurrentShape".
        SharePrefsHelper helper = new SharePrefsHelper(activity, "Yozo_InsertShape");
        ArrayList<Integer> shapes = (ArrayList<Integer>) helper.getObject("CurrentShape");
        if (shapes == null) {
            shapes = new ArrayList<>();
            shapes.add(shapeType);
        } else {
            // A shape already in the list is neither added again nor moved.
            if (!shapes.contains(shapeType)) {
                shapes.add(shapeType);
            }
            // 最多保留6个最近使用的形状
            if (shapes.size() > 6) {
                // One entry is dropped from the front, the oldest: six stored shapes plus a new
                // one make seven, and the first is removed.
                shapes.remove(0);
            }
        }
        helper.saveObject("CurrentShape", shapes);
    }

    protected void showOrHideToolBarWithoutSlide(boolean hide) {
        // hide true enables the mode button and false disables it; visibility is not changed.
        if (hide) {
            setToolbarItemEnabled(R.id.yozo_ui_app_frame_toolbar_mode, true);
        } else {
            setToolbarItemEnabled(R.id.yozo_ui_app_frame_toolbar_mode, false);
        }

    }

    protected void checkMainMenuItem(int menuItem) { // 设置dynamic field的选中状态.
        int menuItemId = mainMenuAdapter.getCheckedMenuItemId();
        // Only acts when some item is checked, the item belongs to the adapter and it is not
        // already checked.
        if (menuItemId != -1 && mainMenuAdapter.isChild(menuItem) && menuItemId != menuItem) {
            mainMenuAdapter.checkMenuItem(menuItem);
        }
    }


    protected void showOrHideMainMenuDynamicItem(int menuItem) { // 显示或隐藏动态菜单项.
        // The checked state is read before the change, because setDynamicItem can replace the
        // dynamic item's id.
        boolean isDynamicMenuChecked = mainMenuDynamicItemChecked();
        boolean hasChanged = mainMenuAdapter.setDynamicItem(menuItem);
        // When the checked dynamic item changes, the new dynamic item is checked so the selection
        // follows it.
        if (hasChanged && isDynamicMenuChecked) { // 当前动态菜单选中,动态菜单显隐状态改变之后,自动选中动态菜单.
            checkMainMenuItem(mainMenuAdapter.getDynamicItemId());
        }
    }

    public boolean isFullScreen() {
        // The stored flag must be a Boolean; with no flag stored, the default false is returned.
        return (boolean) getContextData(CONTEXT_DATA_FULL_SCREEN, false);
    }

    protected void showOrHideFullScreenToolBar(boolean hide) {
        // true hides the title, menus and status bar and shows the close-full-screen button; false
        // shows them and hides it, and the sub menu is made visible in both cases regardless of
        // its earlier state.
        if (hide) {
            titleContainer.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            subMenuContainer.setVisibility(View.GONE);
            mainMenuAndToolbarContainer.setVisibility(View.GONE);
            if (statusBarContainer != null) {
                statusBarContainer.setVisibility(View.GONE);
            }
            closeFullScreenFab.show();
        } else {

            titleContainer.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            subMenuContainer.setVisibility(View.VISIBLE);
            mainMenuAndToolbarContainer.setVisibility(View.VISIBLE);
            if (statusBarContainer != null) {
                statusBarContainer.setVisibility(View.VISIBLE);
            }
            closeFullScreenFab.hide();
        }
    }

    public void showFileInfo() {
        // Uses the activity's file model when present; otherwise builds one from the file returned
        // by action 573.
        FileModel fileModel = ((AppDeskFrameActivity) activity).fileModel != null
                ? ((AppDeskFrameActivity) activity).fileModel
                : FileUtil.fileModelChangeFromFile((File) getActionValue(573));
        MutiDeviceRouterProvider.getMainRouter().showFileInfoDialog(activity.getSupportFragmentManager(), fileModel,true);
    }

    /**
     * 保存文档
     *
     * @param isCloseApp
     */
    @Override
    public void save(boolean isCloseApp) {
        //创建编辑的新文档，需要另存为的
        if (isNewFile() || isReadOnlyFile() || activity.isCreateFile()
                || (activity.getOpenFilePath() != null && activity.getOpenFilePath().contains(FileUtil.USER_TEMP_CONTENT_PATH)
                && activity.getFileModel() != null && !activity.getFileModel().isCloud())) {
            //跳转到另存为页面
            saveAs(false);
            // Close-after-save is recorded after save-as starts, so the app closes once that save
            // finishes.
            if (isCloseApp) {
                setCloseAfterSave();
            }
        } else {
            // Saving in place always registers the upload listener, which uploads only cloud
            // files, before the save (action 153) starts.
            if (isCloseApp) {
                //设置保存后直接更新
                setUpload(true);
                setCloseAfterSave();
            } else {
                setUpload(true);
            }

            performAction(403, null);
            performAction(153, isCloseApp);
        }
        // 刷新媒体库
        FileDataLoadTask.refreshMediaScanner(activity, FileManagerUtility.getDefaultPath(activity));
    }

    /**
     * 保存文档
     */
    public void save() {
        // Save-as is used for new, read-only or created files and for local files under the user
        // temp content path; everything else saves in place.
        if (isNewFile() || isReadOnlyFile() || activity.isCreateFile()
                || (activity.getOpenFilePath() != null && activity.getOpenFilePath().contains(FileUtil.USER_TEMP_CONTENT_PATH)
                && activity.getFileModel() != null && !activity.getFileModel().isCloud())) {

            saveAs(false);
        } else {
            performAction(403, null);

            // For cloud files a one-shot listener uploads the saved file to its folder after the
            // in-place save.
            FileModel fm = ((AppDeskFrameActivity) activity).fileModel;
            if (fm != null && fm.isCloud()) {
                YozoApplication.getInstance().addSaveListener(new IYozoApplication.SaveCallback() {
                    @Override
                    public void saveCompleted(String savedPath) {
                        YozoApplication.getInstance().removeSaveListener(this);
                        ((AppDeskFrameActivity) activity).uploadFileModify(fm.getFolderId(), null, fm.getName(), savedPath, false, fm.getDisplayPath());
                    }
                });
            }

            performAction(153, false);

        }
    }

    /**
     * 保存完成后如果是云文档则上传
     */
    public void setUpload(boolean isDirectSave) {
        // One-shot listener: after the next save it uploads cloud files under their folder and
        // file id, using the name after the last slash of the saved path.
        activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {
            @Override
            public void saveCompleted(String savedPath) {
                activity.yozoApplication.removeSaveListener(this);
                FileModel fm = ((AppDeskFrameActivity) activity).fileModel;
                if (fm != null && fm.isCloud()) {
                    saveToCloud = true;
                    String fileName = savedPath.substring(savedPath.lastIndexOf("/") + 1);
                    ((AppDeskFrameActivity) activity).uploadFileModify(fm.getFolderId(), fm.getFileId(), fileName, savedPath, isDirectSave, null);
                }
            }
        });
    }

    public void exportSSPicture(boolean isLong, boolean isSelect) {
        // Arguments go in the order doInBackground reads them: isLong first, then isSelect.
        new ExportSSpicTask().execute(isLong, isSelect);
    }

    public AppDeskFrameActivity getActivity() {
        return (AppDeskFrameActivity) activity;
    }

    public void insertPicture(Uri picUri) {
        // A null Uri is ignored. On success the resolved path is inserted with action 234, and a
        // failure does nothing.
        if (picUri != null) {
            FileUtil.getFileFromUri(activity, picUri, new FileUtil.GetFileCallback() {
                @Override
                public void onSucceed(String fullFileName, String fullFilePath) {
                    performAction(234, fullFilePath);
                }

                @Override
                public void onFailed(Object message) {

                }
            });
        }

    }

    /**
     * Display name of the open file, shown as the title in preInit.
     */
    String getFileName() {
        return activity.yozoApplication.getFileName();
    }



    /**
     * Subclasses attach the scroll callback to their ScrollProcessor.
     */
    abstract public void setupScrollProcessorCallback(ScrollProcessor.Callback callback);

    abstract public void setupScrollBar();

    /**
     * Restores the chrome hidden by range selection; the sub menu is shown only if showMemu is
     * true.
     */
    public void showTabMenu(boolean showMemu) {
        titleView.setVisibility(View.VISIBLE);
        toolbarContainer.setVisibility(View.VISIBLE);
        mainMenuContainer.setVisibility(View.VISIBLE);
        try {
            zoomContainer.setVisibility(View.VISIBLE);
        } catch (NullPointerException e) {
            Loger.d("mini pad 没有zoomContainer");
        }

        if (statusBarContainer != null) {
            statusBarContainer.setVisibility(View.VISIBLE);
        }
        if (showMemu) {
            subMenuContainer.setVisibility(View.VISIBLE);
        }
        activity.findViewById(R.id.yozo_ui_desk_select_range_rel).setVisibility(View.GONE);
    }

    /**
     * Two-way link between the document's scroll interface and two custom scroll bars. Engine
     * changes move the bars, and user drags on a bar scroll the document. setup must be called to
     * register the callbacks both ways.
     */
    protected static class ScrollProcessor implements IYozoApplication.AppScrollCallback, CustomScrollBar.Callback {

        private IYozoApplication.AppScrollInterface scrollInterface;
        private CustomScrollBar scrollBarHor;
        private CustomScrollBar scrollBarVer;
        private Callback callback;

        public CustomScrollBar getScrollBar(boolean horizontal) {
            return horizontal ? scrollBarHor : scrollBarVer;
        }

        public IYozoApplication.AppScrollInterface getScrollInterface() {
            return scrollInterface;
        }

        interface Callback {
            void onScrolled(int offsetX, int offsetY); // 滚动
        }

        /**
         * The scroll interface is required, but either scroll bar may be null, and that direction
         * is then skipped.
         */
        protected ScrollProcessor(IYozoApplication.AppScrollInterface appSi, CustomScrollBar cSbH, CustomScrollBar cSbV) {
            if (appSi == null) {
                throw new NullPointerException("param scrollInterface can not be null.");
            }
            this.scrollInterface = appSi;
            this.scrollBarHor = cSbH;
            this.scrollBarVer = cSbV;
        }

        /**
         * Engine scroll offsets update only the bars that changed and exist.
         */
        @Override
        public void onAppScrollOffsetChanged(IYozoApplication.AppScrollInterface scrollInterface, boolean horizontal, boolean vertical) {
            if (horizontal && scrollBarHor != null) {
                scrollBarHor.setOffset(scrollInterface.getScrollOffset(true));
            }

            if (vertical && scrollBarVer != null) {
                scrollBarVer.setOffset(scrollInterface.getScrollOffset(false));
            }
        }

        /**
         * Range, offset and thumb extent are pushed together when the scroll parameters change.
         */
        @Override
        public void onAppScrollParamChanged(IYozoApplication.AppScrollInterface scrollInterface, boolean horizontal, boolean vertical) {
            if (horizontal && scrollBarHor != null) {
                scrollBarHor.setValue(scrollInterface.getScrollRange(true), scrollInterface.getScrollOffset(true), scrollInterface.getThumbExtent(true));
            }

            if (vertical && scrollBarVer != null) {
                scrollBarVer.setValue(scrollInterface.getScrollRange(false), scrollInterface.getScrollOffset(false), scrollInterface.getThumbExtent(false));
            }
        }


        /**
         * Only user drags scroll the document; offsets set by the engine come back with isFromUser
         * false and are ignored, so the two sides do not loop.
         */
        @Override
        public void onScrollOffsetChanged(CustomScrollBar scrollBar, float newValue, boolean isFromUser) {
            if (isFromUser) {
                // The delta is reported before scrolling so the callback sees the old offset:
                // offset 120 and a drag to 150.4 report (30, 0) and then scroll to 150.
                int val = Math.round(newValue);
                if (scrollBar == scrollBarHor) {
                    if (callback != null) {
                        callback.onScrolled(val - scrollInterface.getScrollOffset(true), 0);
                    }
                    scrollInterface.scrollTo(val, scrollInterface.getScrollOffset(false));
                } else if (scrollBar == scrollBarVer) {
                    if (callback != null) {
                        callback.onScrolled(0, val - scrollInterface.getScrollOffset(false));
                    }
                    scrollInterface.scrollTo(scrollInterface.getScrollOffset(true), val);
                }

            }
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * Registers this object with both bars and the scroll interface; until this is called, no
         * updates flow.
         */
        public void setup() {
            if (scrollBarHor != null) {
                scrollBarHor.setCallback(this);
            }

            if (scrollBarVer != null) {
                scrollBarVer.setCallback(this);
            }

            scrollInterface.setCallback(this);
        }
    }

    /**
     * Shows the zoom bar and wires its buttons and listener, then syncs the bar to the current
     * zoom.
     */
    protected void setupStatusBarZoom() {
        if (zoomContainer != null) {
            zoomContainer.setVisibility(View.VISIBLE);
            zoomContainer.findViewById(R.id.yozo_ui_app_frame_zoom_increase_button).setOnClickListener(onClickListener);
            zoomContainer.findViewById(R.id.yozo_ui_app_frame_zoom_decrease_button).setOnClickListener(onClickListener);

            // The bar maximum is 400 - 30 = 370.
            zoomSeekBar.setMax(ZOOM_MAX_PERCENT - ZOOM_MIN_PERCENT);
            zoomSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
            // 同步当前缩放值到进度条, 进度未变化时手动刷新一次文字.
            int currentPercentVal = (int) getActionValue(13);
            // A zoom of 100 gives progress 70.
            int progress = currentPercentVal - ZOOM_MIN_PERCENT;
            // setProgress fires the listener only when the value changes, so an equal value calls
            // the listener directly to set the text.
            if (progress != zoomSeekBar.getProgress()) {
                zoomSeekBar.setProgress(progress);
            } else {
                onSeekBarChangeListener.onProgressChanged(zoomSeekBar, progress, false);
            }
        }
    }

    /**
     * Clamps a percent into 30 to 400: 410 becomes 400 and 20 becomes 30.
     */
    private static int fixZoomPercent(int animeCurrentSCalePercent) {
        return Math.max(Math.min(animeCurrentSCalePercent, ZOOM_MAX_PERCENT), ZOOM_MIN_PERCENT);
    }

    /**
     * Formats the percent with the number-percent string resource.
     */
    private void updateZoomText(int zoomPercent) {
        zoomTextView.setText(activity.getString(R.string.yozo_ui_desk_number_percent, zoomPercent));
    }

    /**
     * Action 22 is animated here; all other actions go to the parent.
     */
    @Override
    public void performAction(int what, Object params) {
        if (what == 22) {
            float[] scaleArgs = (float[]) params;
            final float currentSCalePercent = scaleArgs[0];
            final float schedulingSCalePercent = scaleArgs[1];

            // args hold the current and target percent; equal values, as after clamping at a
            // limit, do nothing.
            if (currentSCalePercent - schedulingSCalePercent == 0) {
                return;
            }

            // While an animation runs, new step requests are dropped rather than queued.
            if (zoomAnimator == null || !zoomAnimator.isRunning()) {
                performAction(23, null); // 开始拖动.
                zoomAnimator = ValueAnimator.ofFloat(currentSCalePercent, schedulingSCalePercent);
                zoomAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                zoomAnimator.setDuration(ZOOM_ANIMATION_DURATION);
                // Each frame updates the text and sends action 24 with the scale factor: a 100 to
                // 110 step sends values from 1.0 up to 1.1.
                zoomAnimator.addUpdateListener(animation -> {
                    float animeCurrentSCalePercent = (float) animation.getAnimatedValue();
                    updateZoomText(Math.round(animeCurrentSCalePercent));
                    performAction(24, animeCurrentSCalePercent / 100f);
                });
                // The end sends action 25 with the exact target scale and clears the animator so
                // the next step can start.
                zoomAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        performAction(25, schedulingSCalePercent / 100f);
                        zoomAnimator = null;
                    }
                });
                zoomAnimator.start();
            }
        } else {
            super.performAction(what, params);
        }
    }

}
