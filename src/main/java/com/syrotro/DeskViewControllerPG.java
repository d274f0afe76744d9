/*
 * Drives the presentation desk screen on top of the shared desk controller. It maps main-menu ids
 * to sub-menu classes and builds the status-bar view bar. It swaps the office container between
 * the normal slide view, the thumbnail browse view and a full-screen layout with an outline pane.
 * Application events arrive through onAppActionPerformed and onAppSelectionChanged, which update
 * the slide counter, the thumbnail model and the dynamic menu item; requests go back through
 * performAction and getActionValue using numeric codes. preInit must run before init, because init
 * uses the view-bar views that preInit creates, and scroll bars are attached only on device type
 * 1.
 */
package com.syrotro;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrotro.architecture.DeviceInfo;
import com.syrotro.desk.sub.function.view.zoom.ChangeViewZoomDialog;
import com.syrotro.office.IYozoApplication;
import com.syrotro.office.ui.desk.R;
import com.syrotro.thumbnail.SlideItem;
import com.syrotro.thumbnail.YozoPgThumbnailView;
import com.syrotro.thumbnail.ZoomModel;
import com.syrotro.ui.widget.ImageRadioButton;
import com.syrotro.utils.FileUtil;
import com.syrotro.widget.CustomScrollBar;

import emo.pg.ptext.PUtilities;

import java.io.File;

public class DeskViewControllerPG extends DeskViewControllerBase {
    private static final String TAG = "ViewControllerPG";

    /**
     * Lookup behind getSubMenuClass, filled once by an instance initializer on an anonymous
     * SparseArray subclass when the class is loaded; any id not put here resolves to null.
     */
    private static final SparseArray<Class<? extends SubMenuAbstract>> subMenuClassMap = new SparseArray<Class<? extends SubMenuAbstract>>() {
        {
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_file, SubMenuPgFile.class);
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_play, SubMenuPgPlay.class);
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_start, SubMenuPgStart.class);
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_insert, SubMenuPgInsert.class);

            put(R.id.yozo_ui_desk_pg_main_menu_item_id_design, SubMenuPgDesign.class);
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_transition, SubMenuPgTransition.class);
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_sign, SubMenuSign.class);
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_view, SubMenuPgView.class);

            put(R.id.yozo_ui_desk_pg_main_menu_item_id_image, SubMenuImage.class);
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_shape, SubMenuShape.class);
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_table, SubMenuTable.class);
            put(R.id.yozo_ui_desk_pg_main_menu_item_id_chart, SubMenuChart.class);

        }
    };

    /**
     * True while the thumbnail view fills the container; it gates thumbnail model updates, the
     * delayed relayout after a configuration change, and the bar and zoom updates in onSwitchMode.
     */
    public boolean isEnterThumbnailView;

    private RelativeLayout outlineView;
    private YozoPgThumbnailView pgThumbnailView;

    protected RelativeLayout pgViewBar;
    private View pgViewBarBrowseView;
    private View pgViewBarNextPage;
    private View pgViewBarNormalView;
    private View pgViewBarNote;
    private View pgViewBarPlayView;
    private View pgViewBarPrePage;

    /**
     * One listener serves every view-bar click, the mode radio group and the zoom text, and
     * dispatches by view id.
     */
    private PgViewBarListener pvbListener;

    /**
     * Each processor pairs a scroll interface with its bars; a null field means those bars were
     * never built, and the matching setup method creates them on first use and reuses them
     * afterwards.
     */
    private ScrollProcessor slideScrollProcessorReadMode;
    private ScrollProcessor slideScrollProcessorEditMode;

    private ScrollProcessor thumbnailScrollProcessor;

    private ScrollProcessor outlineScrollProcessor;

    /**
     * Written only by onAppSelectionChanged: 2 after a type 4 or 6 change, 3 or 4 for type 1, 1 or
     * 4 for type 2; early returns leave the previous value.
     */
    public int selectType = 0;
    /**
     * Returned for request 609 and cleared in closeFullScreenMode; while true, setupScrollBar in
     * read mode goes on to build the outline bars and action 624 rebuilds the full-screen layout.
     */
    public boolean isEnterPgFullScreenView = false;

    public DeskViewControllerPG(AppDeskFrameActivity activity) {
        super(activity);
    }

    @Override
    protected int getThemeRes() {
        return R.style.yozo_ui_desk_pg_style;
    }

    @Override
    protected int getTitleRes() {
        return R.string.yozo_ui_yozo_pg;
    }

    @Override
    protected int getDefaultMainMenuId(boolean isRead) {
        // A read-only document opens on the file menu, an editable one on the start menu.
        return isRead ? R.id.yozo_ui_desk_pg_main_menu_item_id_file
                : R.id.yozo_ui_desk_pg_main_menu_item_id_start;
    }

    @Override
    protected int getMainMenuRes(boolean isRead) {
        return isRead ? R.array.yozo_ui_desk_pg_main_menu_item_list_read_mode
                : R.array.yozo_ui_desk_pg_main_menu_item_list_edit_mode;
    }

    @Override
    protected Class<? extends SubMenuAbstract> getSubMenuClass(int menuId) {
        // The null default means a menu id missing from the map yields no sub-menu class.
        return subMenuClassMap.get(menuId, null);
    }

    @Override
    public void preInit() {
        super.preInit();
        // The listener must exist before addPgViewBar, because that method installs it on the
        // view-bar controls; created afterwards, those controls would receive a null listener.
        pvbListener = new PgViewBarListener();
        addPgViewBar();
    }

    @Override
    public void init() {
        super.init();
        setupScrollBar();

        // The bar starts at slide 1 of the total from 407 in the non-play form; the cast requires
        // 407 to answer an Integer.
        setViewBarSlideStatus(false, 1, (Integer) getActionValue(407));
        ((ImageRadioButton) pgViewBarNormalView).setChecked(true);
        // A new file shows the note button with the page arrows hidden (type 1); an existing file
        // shows the arrows and hides the note (type 0).
        pgViewBarStatusReadMode(isNewFile() ? 1 : 0);
        setZoomTextClick(!isNewFile());
    }

    protected void addPgViewBar() {
        // Clearing first keeps a repeated call from stacking a second bar in the container.
        statusBarOtherContainer.removeAllViews();

        // With attachToRoot true, inflate returns the container itself rather than the inflated
        // layout, so pgViewBar is statusBarOtherContainer and the lookups below search the bar
        // just added inside it.
        pgViewBar = (RelativeLayout) LayoutInflater.from(activity).inflate(
                R.layout.yozo_ui_desk_app_frame_pg_view,
                statusBarOtherContainer,
                true
        );
        pgViewBarNote = pgViewBar.findViewById(R.id.yozo_ui_app_frame_pg_view_note);
        pgViewBarNote.setOnClickListener(pvbListener);

        pgViewBarPlayView = pgViewBar.findViewById(R.id.yozo_ui_app_frame_pg_view_play_view);
        pgViewBarPlayView.setOnClickListener(pvbListener);

        pgViewBarNormalView = pgViewBar.findViewById(R.id.yozo_ui_app_frame_pg_view_normal_view);
        // These two buttons get no click listener; they act only through the radio group's
        // checked-change callback.
        pgViewBarBrowseView = pgViewBar.findViewById(R.id.yozo_ui_app_frame_pg_view_browse_view);

        RadioGroup mode = pgViewBar.findViewById(R.id.yozo_ui_app_frame_pg_view_mode_group);
        mode.setOnCheckedChangeListener(pvbListener);

        pgViewBarNextPage = pgViewBar.findViewById(R.id.yozo_ui_app_frame_pg_browse_view_next_page);
        pgViewBarPrePage = pgViewBar.findViewById(R.id.yozo_ui_app_frame_pg_browse_view_pre_page);

        pgViewBarNextPage.setOnClickListener(pvbListener);
        pgViewBarPrePage.setOnClickListener(pvbListener);
    }

    @Override
    protected void onAppActionPerformed(int action, Object value) {
        switch (action) {
            // For example status {2, 10} shows slide 3 of 10 and updates the page arrows through
            // setViewBarSlideStatus.
            case 617:
                int[] status = (int[]) value;
                // status 第一项为 index 从 0 开始， 而我们界面显示是从 1 开始，所以要加1进行转换
                setViewBarSlideStatus(false, status[0] + 1, status[1]);
                break;
            case 618:
                // Model changes are dropped while the thumbnail view is not shown; pgThumbnailView
                // stays null until the first switch to browse view.
                if (isEnterThumbnailView) {
                    pgThumbnailView.modelChanged(value);
                }
                break;
            case 624:
                // Posted to the handler so the scroll bars and the full-screen layout are rebuilt
                // after the current event returns rather than inside it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setupScrollBar();
                        if (isEnterPgFullScreenView) {
                            switchFullScreenView();
                        }
                    }
                });
                break;
            case 607:
                // Actions 607 and 608 both pass the File to playMedia and differ only in the
                // boolean flag.
                playMedia((File) value, true);
                break;
            case 608:
                playMedia((File) value, false);
                break;
            case 412:
                // Picks an image, turns its Uri into a file path and hands the path to action 251;
                // a null Uri and a failed lookup both end without any action.
                pickImage(new GetImageCallback() {
                    @Override
                    public void onGotImage(Uri uri) {
                        if (uri != null) {
                            FileUtil.getFileFromUri(activity, uri, new FileUtil.GetFileCallback() {
                                @Override
                                public void onSucceed(String name, String path) {
                                    performAction(251, path);
                                }

                                @Override
                                public void onFailed(Object obj) {

                                }
                            });
                        }
                    }
                });
                break;
            default:
                // Codes not handled here, including 13 sent by the zoom methods below, go to the
                // base class.
                super.onAppActionPerformed(action, value);
                break;
        }
    }

    /**
     * Type 1 shows the note and hides the arrows, type 0 shows the arrows and hides the note, and
     * type 2 hides both and also the slide counter; any other value leaves the bar unchanged.
     */
    private void pgViewBarStatusReadMode(int type) {
        if (type == 1) {
            pgViewBarNote.setVisibility(View.VISIBLE);
            pgViewBarNextPage.setVisibility(View.GONE);
            pgViewBarPrePage.setVisibility(View.GONE);
            pgViewBar.findViewById(R.id.yozo_ui_app_frame_pg_view_slide_status).setVisibility(View.VISIBLE);
        } else if (type == 0) {
            pgViewBarNote.setVisibility(View.GONE);
            pgViewBarNextPage.setVisibility(View.VISIBLE);
            pgViewBarPrePage.setVisibility(View.VISIBLE);
            pgViewBar.findViewById(R.id.yozo_ui_app_frame_pg_view_slide_status).setVisibility(View.VISIBLE);
        } else if (type == 2) {
            pgViewBarNote.setVisibility(View.GONE);
            pgViewBarNextPage.setVisibility(View.GONE);
            pgViewBarPrePage.setVisibility(View.GONE);
            pgViewBar.findViewById(R.id.yozo_ui_app_frame_pg_view_slide_status).setVisibility(View.GONE);
        }
    }

    private void setZoomTextClick(boolean enable) {
        // Only device type 1 wires the zoom text; on other devices its listener and background are
        // left as they were.
        if (1 == DeviceInfo.getCurrentDeviceType()) {
            if (enable) {
                zoomTextView.setOnClickListener(pvbListener);
                zoomTextView.setBackgroundResource(R.drawable.yozo_ui_desk_sub_menu_item_background);
            } else {
                zoomTextView.setOnClickListener(null);
                // Resource 0 removes the background, so the disabled zoom text loses its
                // pressed-state look.
                zoomTextView.setBackgroundResource(0);
            }
        }
    }

    public void setViewBarSlideStatus(boolean isPlayMode, int currentSlide, int slideCount) {
        // In play mode the text always reads 1 of 1, whatever slide numbers are passed.
        if (isPlayMode) {
            TextView playModeText = pgViewBar.findViewById(R.id.yozo_ui_app_frame_pg_view_slide_status);
            playModeText.setText(activity.getResources().getString(R.string.yozo_ui_pg_slide_status_text, 1, 1));
        } else {
            TextView mText = pgViewBar.findViewById(R.id.yozo_ui_app_frame_pg_view_slide_status);
            mText.setText(activity.getResources().getString(R.string.yozo_ui_pg_slide_status_text, currentSlide, slideCount));
        }
        int isEditMode = (Integer) getActionValue(477);
        // The arrows change only in read mode (0). For 1 of 5, previous is disabled and dimmed to
        // 0.6 while next is enabled; for 5 of 5 the reverse; for 3 of 5 both are enabled.
        if (isEditMode == 0) {
            if (currentSlide == 1) {
                pgViewBarPrePage.setEnabled(false);
                pgViewBarPrePage.setAlpha(0.6f);
                // With a single slide (1 of 1) the first branch applies, so previous is disabled
                // and next keeps whatever state it had before.
                if (slideCount > 1) {
                    pgViewBarNextPage.setEnabled(true);
                    pgViewBarNextPage.setAlpha(1.0f);
                }
            } else if (currentSlide == slideCount) {
                pgViewBarNextPage.setEnabled(false);
                pgViewBarNextPage.setAlpha(0.6f);
                pgViewBarPrePage.setEnabled(true);
                pgViewBarPrePage.setAlpha(1.0f);
            } else {
                pgViewBarPrePage.setEnabled(true);
                pgViewBarPrePage.setAlpha(1.0f);
                pgViewBarNextPage.setEnabled(true);
                pgViewBarNextPage.setAlpha(1.0f);
            }
        }
    }


    @Override
    protected void onConfigurationChanged(Configuration ne) {
        super.onConfigurationChanged(ne);
        // 重置
        handler.postDelayed(() -> {
            if (isEnterThumbnailView && pgThumbnailView != null) {
                pgThumbnailView.doReLayout();
                pgThumbnailView.postInvalidate();
            }
        }, 10);
    }

    @Override
    public void setupScrollBar() {
        // Scroll bars exist only on device type 1; every other device returns with no bars.
        if (DeviceInfo.getCurrentDeviceType() != 1) {
            return;
        }
        // Edit mode (1) builds the slide bars and then the outline bars; read mode (0) builds the
        // outline bars only in full screen; any other mode builds nothing.
        int mode = (Integer) getActionValue(477);
        // 编辑视图
        if (mode == 1) {
            setupSlideScrollBarEditMode();
        } else if (mode == 0) {  // 阅读模式
            setupSlideScrollBarReadMode();
            if (!isEnterPgFullScreenView) {
                return;
            }
        } else {
            return;
        }

        setupOutlineScrollBar();
    }

    private void setupSlideScrollBarReadMode() {
        // If 622 now answers a different interface object, the cached processor is dropped so that
        // new bars are created and paired with the new interface.
        IYozoApplication.AppScrollInterface iface = (IYozoApplication.AppScrollInterface) getActionValue(622);

        if (slideScrollProcessorReadMode != null
                && slideScrollProcessorReadMode.getScrollInterface() != iface) {
            slideScrollProcessorReadMode = null;
        }

        Resources res = activity.getResources();

        LayoutInflater inflater = LayoutInflater.from(activity);

        int scrollbarSize = res.getDimensionPixelSize(R.dimen.yozo_ui_desk_scroll_bar_size);

        CustomScrollBar horiBar;
        CustomScrollBar verBar;

        FrameLayout parent = officeViewContainer.findViewById(R.id.pg_browser_view_id);

        if (slideScrollProcessorReadMode != null) {
            horiBar = slideScrollProcessorReadMode.getScrollBar(true);
            verBar = slideScrollProcessorReadMode.getScrollBar(false);
        } else {
            horiBar = (CustomScrollBar) inflater.inflate(R.layout.yozo_ui_desk_scroll_bar_horizontal, null);
            verBar = (CustomScrollBar) inflater.inflate(R.layout.yozo_ui_desk_scroll_bar_vertical, null);
        }

        // The attached check lets repeated calls reuse the bars without adding them a second time.
        if (!horiBar.isAttachedToWindow()) {
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, scrollbarSize);
            // The horizontal bar sits at the bottom with an end margin of one bar size, and the
            // vertical bar sits at the end with a matching bottom margin, so the two meet without
            // overlapping in the corner.
            flp.gravity = Gravity.START | Gravity.BOTTOM;
            flp.setMarginEnd(scrollbarSize);
            parent.addView(horiBar, flp);
        }

        if (!verBar.isAttachedToWindow()) {
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                    scrollbarSize, FrameLayout.LayoutParams.MATCH_PARENT);
            flp.gravity = Gravity.END | Gravity.TOP;
            flp.bottomMargin = scrollbarSize;
            parent.addView(verBar, flp);
        }

        View galleryView = parent.findViewById(R.id.pg_browser_gallery_view_id);
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) galleryView.getLayoutParams();
        // The gallery gets the same insets, so with a 12 px bar size it stops 12 px short of the
        // end and of the bottom, leaving room for the bars.
        flp.setMarginEnd(scrollbarSize);
        flp.bottomMargin = scrollbarSize;
        galleryView.setLayoutParams(flp);

        if (slideScrollProcessorReadMode == null) {
            slideScrollProcessorReadMode = new ScrollProcessor(iface, horiBar, verBar);
            slideScrollProcessorReadMode.setup();
        }
    }

    private void setupSlideScrollBarEditMode() {
        Resources res = activity.getResources();

        LayoutInflater inflater = LayoutInflater.from(activity);

        int scrollbarSize = res.getDimensionPixelSize(R.dimen.yozo_ui_desk_scroll_bar_size);

        FrameLayout parent = officeViewContainer.findViewById(R.id.a0000_view_id_pg_slide_container);
        // Both the slide view and the scale helper are inset by one bar size; an id not found in
        // the container is skipped.
        int[] resid = new int[]{
                R.id.a0000_pg_slide_view_id,    // pg edit widget
                R.id.a0000_scale_motion_helper_layout_id
        };

        for (int id : resid) {
            View view = parent.findViewById(id);
            if (view != null) {
                // The margins are written into each view's existing params object in place, and
                // they are reapplied on every call, even after the bars exist.
                FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) view.getLayoutParams();
                flp.setMarginEnd(scrollbarSize);
                flp.bottomMargin = scrollbarSize;
            }
        }

        // The edit-mode bars are built and attached only once; later calls only reapply the insets
        // above.
        if (slideScrollProcessorEditMode == null) {
            CustomScrollBar horiBar;
            CustomScrollBar verBar;

            horiBar = (CustomScrollBar) inflater.inflate(R.layout.yozo_ui_desk_scroll_bar_horizontal, null);
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, scrollbarSize);
            flp.setMarginEnd(scrollbarSize);
            flp.gravity = Gravity.BOTTOM;
            parent.addView(horiBar, flp);

            verBar = (CustomScrollBar) inflater.inflate(R.layout.yozo_ui_desk_scroll_bar_vertical, null);
            flp = new FrameLayout.LayoutParams(
                    scrollbarSize, FrameLayout.LayoutParams.MATCH_PARENT);
            flp.bottomMargin = scrollbarSize;
            flp.gravity = Gravity.END;
            parent.addView(verBar, flp);

            IYozoApplication.AppScrollInterface iface = (IYozoApplication.AppScrollInterface) getActionValue(622);
            slideScrollProcessorEditMode = new ScrollProcessor(iface, horiBar, verBar);
            slideScrollProcessorEditMode.setup();
        }
    }

    /**
     * Gives the thumbnail grid a single vertical bar. It must run after switchBrowseView, because
     * it reads pgThumbnailView's layout params and scroll interface.
     */
    private void setupThumbnailScrollBar() {

        Resources res = activity.getResources();

        LayoutInflater inflater = LayoutInflater.from(activity);

        int scrollbarSize = res.getDimensionPixelSize(R.dimen.yozo_ui_desk_scroll_bar_size);
        RelativeLayout.LayoutParams rlpT;

        CustomScrollBar verBar;

        if (thumbnailScrollProcessor != null) {
            verBar = thumbnailScrollProcessor.getScrollBar(false);
        } else {
            verBar = (CustomScrollBar) inflater.inflate(R.layout.yozo_ui_desk_scroll_bar_vertical, null);
        }


        // The bar is docked at the end of the office container, and the grid is then placed from
        // the start edge up to the bar through START_OF with the bar's id.
        if (!verBar.isAttachedToWindow()) {
            rlpT = new RelativeLayout.LayoutParams(scrollbarSize, ViewGroup.LayoutParams.MATCH_PARENT);
            rlpT.addRule(RelativeLayout.ALIGN_PARENT_END);
            officeViewContainer.addView(verBar, rlpT);
        }

        rlpT = (RelativeLayout.LayoutParams) pgThumbnailView.getLayoutParams();
        rlpT.addRule(RelativeLayout.ALIGN_PARENT_START);
        rlpT.addRule(RelativeLayout.START_OF, verBar.getId());
        pgThumbnailView.setLayoutParams(rlpT);

        if (thumbnailScrollProcessor == null) {
            IYozoApplication.AppScrollInterface iface = pgThumbnailView.getScrollInterface();
            // The null horizontal bar means the processor drives vertical scrolling only, using
            // the interface supplied by the thumbnail view.
            thumbnailScrollProcessor = new ScrollProcessor(iface, null, verBar);
            thumbnailScrollProcessor.setup();
        }
    }


    /**
     * Adds outline bars only beside the scroller views the outline actually contains, using the
     * interface from 623 for the processor.
     */
    private void setupOutlineScrollBar() {
        Resources res = activity.getResources();

        LayoutInflater inflater = LayoutInflater.from(activity);

        int scrollbarSize = res.getDimensionPixelSize(R.dimen.yozo_ui_desk_scroll_bar_size);

        CustomScrollBar horiBar;
        CustomScrollBar verBar;
        if (outlineScrollProcessor != null) {
            verBar = outlineScrollProcessor.getScrollBar(false);
            horiBar = outlineScrollProcessor.getScrollBar(true);
        } else {
            verBar = (CustomScrollBar) inflater.inflate(R.layout.yozo_ui_desk_scroll_bar_vertical, null);
            horiBar = (CustomScrollBar) inflater.inflate(R.layout.yozo_ui_desk_scroll_bar_horizontal, null);
        }

        RelativeLayout parent = officeViewContainer.findViewById(R.id.a0000_pg_outline_view_id);
        if (parent.findViewById(R.id.pg_outline_ver_scroller_view_id) != null) {
            if (!verBar.isAttachedToWindow()) {
                ViewGroup.LayoutParams lp = parent.getLayoutParams();
                // Each new bar widens or heightens the outline container by one bar size, so the
                // scroller keeps its room; for example, a 300 px wide outline becomes 312 px with
                // a 12 px bar.
                lp.width += scrollbarSize;
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                        scrollbarSize, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The vertical bar spans the scroller from top to bottom and sits after its end;
                // the horizontal bar below spans it from start to end.
                rlp.addRule(RelativeLayout.ALIGN_TOP, R.id.pg_outline_ver_scroller_view_id);
                rlp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.pg_outline_ver_scroller_view_id);
                rlp.addRule(RelativeLayout.END_OF, R.id.pg_outline_ver_scroller_view_id);
                parent.addView(verBar, rlp);
            }
        }

        if (parent.findViewById(R.id.pg_outline_hor_scroller_view_id) != null) {
            if (!horiBar.isAttachedToWindow()) {
                ViewGroup.LayoutParams lp = parent.getLayoutParams();
                lp.height += scrollbarSize;
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, scrollbarSize);
                rlp.addRule(RelativeLayout.ALIGN_START, R.id.pg_outline_hor_scroller_view_id);
                rlp.addRule(RelativeLayout.ALIGN_END, R.id.pg_outline_hor_scroller_view_id);
                rlp.addRule(RelativeLayout.BELOW, R.id.pg_outline_hor_scroller_view_id);
                parent.addView(horiBar, rlp);

            }
        }

        if (outlineScrollProcessor == null) {
            IYozoApplication.AppScrollInterface iface = (IYozoApplication.AppScrollInterface) getActionValue(623);
            outlineScrollProcessor = new ScrollProcessor(iface, horiBar, verBar);
            outlineScrollProcessor.setup();
        }

    }


    @Override
    public void setupScrollProcessorCallback(ScrollProcessor.Callback callback) {
        // Only the edit-mode processor receives the callback; if it has not been built yet, the
        // callback is not kept.
        if (slideScrollProcessorEditMode != null) {
            slideScrollProcessorEditMode.setCallback(callback);
        }
    }

    @Override
    protected void clickZoomChangedForPgThumbView(boolean isInc) {
        int columns = pgThumbnailView.getNumColumns();//2,3,4,5
        // Zooming in removes a column, so each thumbnail gets wider; for example, 3 columns with
        // isInc gives 2.
        if (isInc) {
            columns -= 1;
        } else {
            columns += 1;
        }
        // 设置列数，仅仅只是 2~5
        if (columns < 2 || columns > 5) return;

        int resultSeek = 0;
        // Integer division, so a maximum of 100 gives seek values of 100, 66 and 33 for 2, 3 and 4
        // columns, and 5 columns uses the minimum.
        int ZOOM_ONE_THIRD = ZOOM_MAX_PERCENT / 3;
        if (columns == 2) {
            resultSeek = ZOOM_MAX_PERCENT;
        } else if (columns == 3) {
            resultSeek = ZOOM_ONE_THIRD * 2;
        } else if (columns == 4) {
            resultSeek = ZOOM_ONE_THIRD;
        } else if (columns == 5) {
            resultSeek = ZOOM_MIN_PERCENT;
        }


        // The grid is changed first, then the seek value goes out as action 13, which this class
        // passes to the base class.
        pgThumbnailView.seekBarZoomChange(columns);
        onAppActionPerformed(13, resultSeek);
    }

    @Override
    protected void startTrackingTouchForPgThumbView(int percent) {
        pgThumbnailView.onStartTrackingTouch(percent);
    }

    @Override
    protected void progressChangedForPgThumbView(int percent, boolean fromUser) {
        pgThumbnailView.onProgressChanged(percent, fromUser);
    }

    @Override
    protected void stopTrackingTouchForPgThumbView(int percent) {
        pgThumbnailView.onStopTrackingTouch(percent);
    }

    /**
     * Maps the current column count to a seek position with the same table as the zoom click; a
     * count outside 2 to 5 sends 0.
     */
    public void resetSeekBarForPgThumbView() {
        int columns = pgThumbnailView.getNumColumns();//2,3,4,5
        int resultSeek = 0;
        int ZOOM_ONE_THIRD = ZOOM_MAX_PERCENT / 3;
        if (columns == 2) {
            resultSeek = ZOOM_MAX_PERCENT;
        } else if (columns == 3) {
            resultSeek = ZOOM_ONE_THIRD * 2;
        } else if (columns == 4) {
            resultSeek = ZOOM_ONE_THIRD;
        } else if (columns == 5) {
            resultSeek = ZOOM_MIN_PERCENT;
        }
        onAppActionPerformed(13, resultSeek);
    }

    public void switchBrowseView() {
        isEnterThumbnailView = true;
        //标识进入浏览视图
        int mode = (Integer) getActionValue(477);
        SlideItem selectSlide;
        if (mode == 2) {
            performAction(402, null);
            performAction(333, null);
            // 进入缩略图编辑视图
            performAction(561, null);
        } else if (mode == 1) {
            performAction(561, null);
        }
        // Browse view hides the note, the arrows and the slide counter, and turns the zoom text
        // off.
        pgViewBarStatusReadMode(2);
        setZoomTextClick(false);
        ViewGroup container = activity.getOfficeViewContainer();
        container.removeAllViews();
        // The thumbnail view is created once and reused on later switches, so its selection and
        // column count carry over.
        if (pgThumbnailView == null) {
            pgThumbnailView = new YozoPgThumbnailView(activity, new ZoomModel(), activity);
        }
        container.addView(pgThumbnailView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        selectSlide = pgThumbnailView.getSelectItem();
        if (selectSlide == null) {
            selectSlide = new SlideItem(0);
        }
        if (selectSlide != null) {
            pgThumbnailView.showDocument();
        }
    }

    public void switchNormalView() {
        isEnterThumbnailView = false;
        //         * 0 : 阅读模式
        //         * 1 : 编辑模式
        int mode = (Integer) getActionValue(477);
        // The bar state follows the mode: edit shows the note, read shows the page arrows with a
        // clickable zoom text; any other mode leaves the bar as it was.
        if (mode == 1) {
            pgViewBarStatusReadMode(1);
            setZoomTextClick(false);
        } else if (mode == 0) {
            pgViewBarStatusReadMode(0);
            setZoomTextClick(true);
        }
        ViewGroup container = activity.getOfficeViewContainer();
        container.removeAllViews();
        container.addView(activity.yozoApplication.getMainApp(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // After the main view is put back, setupScrollBar adds again any cached bars that are no
        // longer attached.
        setupScrollBar();
    }

    @Override
    public void switchFullScreenView() {
        super.switchFullScreenView();
        officeViewContainer.removeAllViews();
        // The outline layout comes from 610. Its existing params object gets the placement rules,
        // and the main view is placed relative to the outline's id, so the outline needs an id.
        outlineView = (RelativeLayout) getActionValue(610);
        if (1 == DeviceInfo.getCurrentDeviceType()) {
            RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) outlineView.getLayoutParams();
            rllp.addRule(RelativeLayout.ALIGN_PARENT_START);
            officeViewContainer.addView(outlineView, rllp);
            RelativeLayout.LayoutParams rllp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rllp2.addRule(RelativeLayout.RIGHT_OF, outlineView.getId());
            officeViewContainer.addView(activity.yozoApplication.getMainApp(), rllp2);
            setupScrollBar();
        } else if (3 == DeviceInfo.getCurrentDeviceType()) {
            Resources res = activity.getResources();
            RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) outlineView.getLayoutParams();
            RelativeLayout.LayoutParams rllp2;
            if (res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                rllp.addRule(RelativeLayout.ALIGN_PARENT_START);
                officeViewContainer.addView(outlineView, rllp);
                rllp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                rllp2.addRule(RelativeLayout.RIGHT_OF, outlineView.getId());
            } else {
                rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                officeViewContainer.addView(outlineView, rllp);
                rllp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                rllp2.addRule(RelativeLayout.ABOVE, outlineView.getId());
            }
            officeViewContainer.addView(activity.yozoApplication.getMainApp(), rllp2);
        } else {
            // Other device types return with the container left empty and the dynamic menu item
            // untouched.
            return;
        }
        showOrHideMainMenuDynamicItem(0);
    }

    /**
     * Back from full screen: the edit view comes back while 609 still answers full screen, so the
     * presentation takes its slide list back (and the read view follows for a window in read mode),
     * then the normal layout and the tool bars.
     */
    @Override
    protected void closeFullScreenMode() {
        super.closeFullScreenMode();
        switchReadEditMode(false);
        isEnterPgFullScreenView = false;
        if (((Checkable) toolbarContainer.findViewById(R.id.yozo_ui_app_frame_toolbar_mode)).isChecked()) {
            switchReadEditMode(true);
        }
        // The normal view is restored last, so it reads the final mode from 477 when it sets up
        // the view bar and the scroll bars.
        switchNormalView();
        showOrHideFullScreenToolBar(false);
    }

    @Override
    protected void onAppSelectionChanged(int type, int isDeleting) {
        // Every change first performs 532 and clears cannotEdit, so only the branches below can
        // set cannotEdit again.
        performAction(532, null);
        cannotEdit = false;
        if (type == 4 || type == 6) {
            Object object = getActionValue(629);
            // When 629 answers true, the type 4 or 6 change is ignored, and the menu and
            // selectType stay as they were.
            if (object != null && (Boolean) object == true) {
                return;
            }
            // With type 6 and -1 the start menu is re-checked only if the dynamic item was
            // checked; otherwise start is checked unless isDeleting is 99.
            if (type == 6 && isDeleting == -1) {
                boolean isChecked = mainMenuDynamicItemChecked();
                showOrHideMainMenuDynamicItem(0);
                if (isChecked) {
                    checkMainMenuItem(R.id.yozo_ui_desk_pg_main_menu_item_id_start);
                }
            } else {
                showOrHideMainMenuDynamicItem(0);
                if (isDeleting != 99) {
                    checkMainMenuItem(R.id.yozo_ui_desk_pg_main_menu_item_id_start);
                }
            }
            selectType = 2;
            return;
        } else if (type == 1) {
            selectType = 3;
            int iSelectType = (Integer) getActionValue(533);
            // Values 2 and 3 from 533 show and check the table menu; value 3 with no active editor
            // sets selectType 4; any other value returns with selectType 3 and the menu unchanged.
            if (iSelectType == 2) {
                showOrHideMainMenuDynamicItem(R.array.yozo_ui_desk_pg_main_menu_item_table);
                checkMainMenuItem(R.id.yozo_ui_desk_pg_main_menu_item_id_table);
            } else if (iSelectType == 3) {
                showOrHideMainMenuDynamicItem(R.array.yozo_ui_desk_pg_main_menu_item_table);
                checkMainMenuItem(R.id.yozo_ui_desk_pg_main_menu_item_id_table);
                if (PUtilities.getActiveEditor() == null) {
                    selectType = 4;
                    return;
                }
            } else {
                return;
            }
        } else if (type == 2) {
            int actionSelType = (Integer) getActionValue(533);
            if (actionSelType == 0) {
                //没有选中
                return;
            }
            selectType = 1;
            // The dynamic menu is shown for each listed kind, but it is checked only when
            // isDeleting is 0, except for tables, which are always checked; kinds not listed keep
            // selectType 1 and leave the menu alone.
            switch (actionSelType) {
                case 3:
                    showOrHideMainMenuDynamicItem(R.array.yozo_ui_desk_pg_main_menu_item_table);
                    checkMainMenuItem(R.id.yozo_ui_desk_pg_main_menu_item_id_table);
                    selectType = 4;
                    break;
                case 8:
                    cannotEdit = true;
                    showOrHideMainMenuDynamicItem(R.array.yozo_ui_desk_pg_main_menu_item_image);
                    if (isDeleting == 0) {
                        checkMainMenuItem(R.id.yozo_ui_desk_pg_main_menu_item_id_image);
                    }
                    break;
                case 5:
                case 9:
                    // For kinds 5 and 9, editing stays allowed only when 534 answers true.
                    boolean canEdit = (boolean) getActionValue(534);
                    if (!canEdit) {
                        cannotEdit = true;
                    }
                    showOrHideMainMenuDynamicItem(R.array.yozo_ui_desk_pg_main_menu_item_shape);
                    if (isDeleting == 0) {
                        checkMainMenuItem(R.id.yozo_ui_desk_pg_main_menu_item_id_shape);
                    }
                    break;
                case 10:
                    cannotEdit = true;
                    showOrHideMainMenuDynamicItem(R.array.yozo_ui_desk_pg_main_menu_item_shape);
                    if (isDeleting == 0) {
                        checkMainMenuItem(R.id.yozo_ui_desk_pg_main_menu_item_id_shape);
                    }
                    break;
                case 4:
                    cannotEdit = true;
                    showOrHideMainMenuDynamicItem(R.array.yozo_ui_desk_pg_main_menu_item_chart);
                    if (isDeleting == 0) {
                        checkMainMenuItem(R.id.yozo_ui_desk_pg_main_menu_item_id_chart);
                    }
                    break;
            }
        }
    }

    @Override
    protected Object onAppRequestValue(int what) {
        // Only request 609 is answered here; every other code returns null without going to the
        // base class.
        switch (what) {
            case 609:
                return isEnterPgFullScreenView;
            default:
                break;
        }
        return null;
    }

    @Override
    protected void showOrHideToolBarWithoutSlide(boolean isShow) {
        super.showOrHideToolBarWithoutSlide(isShow);
        // Showing enables the note, mode and play buttons at full opacity; hiding disables them
        // dimmed to 0.6, like a disabled page arrow; the arrows themselves are not touched here.
        if (isShow) {
            pgViewBarNote.setEnabled(true);
            pgViewBarNote.setAlpha(1.0f);

            pgViewBarNormalView.setEnabled(true);
            pgViewBarNormalView.setAlpha(1.0f);
            pgViewBarBrowseView.setEnabled(true);
            pgViewBarBrowseView.setAlpha(1.0f);

            pgViewBarPlayView.setEnabled(true);
            pgViewBarPlayView.setAlpha(1.0f);
        } else {
            pgViewBarNote.setEnabled(false);
            pgViewBarNote.setAlpha(0.6f);

            pgViewBarNormalView.setEnabled(false);
            pgViewBarNormalView.setAlpha(0.6f);
            pgViewBarBrowseView.setEnabled(false);
            pgViewBarBrowseView.setAlpha(0.6f);

            pgViewBarPlayView.setEnabled(false);
            pgViewBarPlayView.setAlpha(0.6f);
        }
    }

    @Override
    protected void onSwitchMode(boolean isRead) {
        super.onSwitchMode(isRead);
        //如果是在缩略图模式不需要设置下面的标签
        if (!isEnterThumbnailView) {
            // Outside browse view, a switch rebuilds the scroll bars and sends action 13 with no
            // value. Read mode then gets the arrows and a clickable zoom text, and edit mode gets
            // the note.
            setupScrollBar();
            onAppActionPerformed(13, null);
            pgViewBarStatusReadMode(isRead ? 0 : 1);
            setZoomTextClick(isRead);
        }
    }

    @Override
    protected void performChoiceChartDataSource() {
        // Choosing a chart data source is passed on unchanged as action 542.
        performAction(542, null);
    }

    /**
     * Routes view-bar input to actions; it is installed by addPgViewBar and, on device type 1, by
     * setZoomTextClick.
     */
    private class PgViewBarListener implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

        public PgViewBarListener() {

        }

        @Override
        public void onClick(View v) {
            // Note performs 549, play performs 528 with 0, and the page arrows perform 580 with
            // true for next and false for previous; ids not listed are ignored.
            int viewId = v.getId();
            if (viewId == R.id.yozo_ui_app_frame_pg_view_note) {
                performAction(549, null);
            } else if (viewId == R.id.yozo_ui_app_frame_pg_view_play_view) {
                performAction(528, 0);
            } else if (viewId == R.id.yozo_ui_app_frame_pg_browse_view_next_page) {
                performAction(580, true);
            } else if (viewId == R.id.yozo_ui_app_frame_pg_browse_view_pre_page) {
                performAction(580, false);
            } else if (viewId == R.id.yozo_ui_app_frame_zoom_textview) {
                if (activity != null) {
                    // The zoom dialog is shown only after setZoomTextClick has attached this
                    // listener to the zoom text.
                    new ChangeViewZoomDialog(activity).show(activity.getSupportFragmentManager(), "");
                }

            }
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.yozo_ui_app_frame_pg_view_normal_view) {
                switchNormalView();
            } else if (checkedId == R.id.yozo_ui_app_frame_pg_view_browse_view) {
                // The thumbnail scroll bar is set up after the switch, because it needs the
                // thumbnail view that switchBrowseView creates and attaches.
                switchBrowseView();
                setupThumbnailScrollBar(); // 设置滚动条
            }
        }
    }

}
