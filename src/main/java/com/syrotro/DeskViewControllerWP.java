/*
 * Drives the word-processing desk screen: it maps main-menu item ids to sub-menu classes, builds a
 * hidden side catalog that shows the document structure tree, adds custom scroll bars on device
 * type 1, and keeps a status bar of page number, page count and word count. Status refreshes use
 * MESSAGE_UPDATE_STATUS_BAR on two handlers. handleMessage reads the page values, and unless the
 * message carries TRUE it re-queues the same code on the thread handler. The thread handler reads
 * the word count and posts it back. init must build the catalog before the scroll bars, because
 * the scroll bar and main-view layout rules anchor to catalogView's id.
 */
package com.syrotro;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.treeview.adapter.TreeAdapter2;
import com.treeview.node.TreeNode;
import com.treeview.node.listener.TreeListeners;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.office.IYozoApplication;
import com.syrotro.office.ui.desk.R;
import com.syrotro.popwindow.SignPromptDialog;
import com.syrotro.widget.CustomScrollBar;

import emo.main.MainApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeskViewControllerWP extends DeskViewControllerBase {
    /**
     * Base for this class's message codes; only MESSAGE_START + 1 (11001) is used, for status-bar
     * refreshes.
     */
    private static final int MESSAGE_START = 11000;
    private static final int MESSAGE_UPDATE_STATUS_BAR = MESSAGE_START + 1;

    /**
     * Filled once per class by an instance initializer on an anonymous SparseArray subclass;
     * getSubMenuClass reads it, and ids not listed give null.
     */
    private static final SparseArray<Class<? extends SubMenuAbstract>> subMenuClassMap = new SparseArray<Class<? extends SubMenuAbstract>>() {
        {
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_file, SubMenuWpFile.class);
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_look_over, SubMenuWpLookOver.class);
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_start, SubMenuWpStart.class);
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_insert, SubMenuWpInsert.class);
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_sign, SubMenuSign.class);
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_revision, SubMenuWpRevision.class);
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_view, SubMenuWpView.class);
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_image, SubMenuImage.class);
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_shape, SubMenuShape.class);
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_table, SubMenuTable.class);
            put(R.id.yozo_ui_desk_wp_main_menu_item_id_chart, SubMenuChart.class);
        }
    };

    /**
     * Last known status values, kept so that a partial update such as a new page count alone still
     * renders with the stored page number.
     */
    private int pageNumber = 1, pageCount = 1, wordCount = 0;
    private TextView pageNumberView, wordCountView;

    /**
     * Set only by switchLayoutMode; it makes isFullScreen true and makes closeFullScreenMode leave
     * fit-screen layout instead of only hiding the toolbar.
     */
    private boolean fitScreenLayout;
    private boolean wordCountWithNote;

    private View catalogView;
    private TextView nonTextView;
    private RelativeLayout mDocumentStructureLayout;
    /**
     * Created over an empty list in setupCatalogView and given real nodes in setCatalogShow.
     */
    private TreeAdapter2<MainApp.WPDocumentStructureParam> mDocumentStructureTreeAdapter;
    /**
     * Structure nodes fetched by the most recent setCatalogShow call.
     */
    private List<MainApp.WPDocumentStructureParam> list;

    public DeskViewControllerWP(AppDeskFrameActivity activity) {
        super(activity);
    }

    /**
     * Runs its body once, because later calls find catalogView non-null. The panel is pinned to
     * the left at a fixed width of 487 pixels, starts hidden, and the main view container is
     * re-anchored to its end. alignWithParent lets the main view fall back to the parent edge
     * while the catalog is GONE.
     */
    private void setupCatalogView() {
        if (catalogView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            RelativeLayout officeParent = officeViewContainer;
            catalogView = inflater.inflate(R.layout.yozo_ui_desk_catalog, null);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    487, RelativeLayout.LayoutParams.MATCH_PARENT);
            param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            officeParent.addView(catalogView, param);
            View catalogClose = catalogView.findViewById(R.id.yozo_ui_desk_document_structure_close);
            // The close button appears only on device type 3; on other types it is GONE, and the
            // panel can only be hidden by calling setCatalogHide.
            if (DeviceInfo.getCurrentDeviceType() == 3) {
                catalogClose.setVisibility(View.VISIBLE);
                catalogClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DeskViewControllerWP.this.setCatalogHide();
                    }
                });
            }else{
                catalogClose.setVisibility(View.GONE);
            }
            mDocumentStructureLayout = (RelativeLayout) catalogView.findViewById(R.id.document_structure);
            nonTextView = (TextView) catalogView.findViewById(R.id.structure_none);
            ListView listView = (ListView) catalogView.findViewById(R.id.document_structure_listview);

            // Starts empty; nodes arrive later through setData in setCatalogShow.
            List<MainApp.WPDocumentStructureParam> list = new ArrayList<>();
            try {
                // The TreeAdapter2 constructor declares IllegalAccessException, which is only
                // logged here.
                mDocumentStructureTreeAdapter = new TreeAdapter2<>(activity, listView, list, 1);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            listView.setAdapter(mDocumentStructureTreeAdapter);
            mDocumentStructureTreeAdapter.setOnExpandOrCollapseListener(new TreeAdapter2.OnExpandOrCollapseListener() {
                @Override
                public void onExpandOrCollapse() {

                }
            });
            // A tap looks up the tapped node's id in the adapter's map and sends the mapped long
            // as action 484; for example, node id 3 mapped to 120 sends 120.
            mDocumentStructureTreeAdapter.setOnNodeClickListener(new TreeListeners.OnNodeClickListener() {
                @Override
                public void onClick(HashMap<Integer, Long> mHashMap, TreeNode node, int position) {
                    long currentLevel = mHashMap.get(node.getId()).longValue();
                    MainApp.getInstance().actionEvent(484, currentLevel);
                }
            });
            // Stays hidden until setCatalogShow.
            catalogView.setVisibility(View.GONE);

            // The main view fills the height, sticks to the end, and sits after the catalog, so
            // the document moves right when the panel shows.
            View mainViewContainer = officeParent.findViewById(R.id.a0000_main_view_container);
            RelativeLayout.LayoutParams mainViewParams = (RelativeLayout.LayoutParams) mainViewContainer.getLayoutParams();
            mainViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            mainViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mainViewParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            mainViewParams.addRule(RelativeLayout.END_OF, catalogView.getId());
            mainViewParams.alignWithParent = true;
            mainViewContainer.setLayoutParams(mainViewParams);
        }
    }

    /**
     * A null argument means "leave unchanged". The page text is redrawn only when pageNumberView
     * exists and at least one page value is given. For example, (null, 12, null) with a stored
     * page 3 shows page 3 of 12 and leaves the word count alone. Before setupStatusBar the views
     * are null, and calls store nothing.
     */
    private void updateStatusBar(Integer pageNumber, Integer pageCount, Integer wordCount) {
        if (pageNumberView != null && (pageNumber != null || pageCount != null)) {

            if (pageNumber != null) {
                this.pageNumber = pageNumber;
            }

            if (pageCount != null) {
                this.pageCount = pageCount;
            }

            pageNumberView.setText(activity.getString(R.string.yozo_ui_desk_wp_page_number, this.pageNumber, this.pageCount));
        }

        if (wordCountView != null && wordCount != null) {
            this.wordCount = wordCount;
            wordCountView.setText(activity.getString(R.string.yozo_ui_desk_wp_word_count, this.wordCount));
        }
    }

    /**
     * With fit-screen layout on, switchLayoutMode(false) sends action 576 with 0 and hides the
     * toolbar; otherwise only the toolbar is hidden.
     */
    @Override
    protected void closeFullScreenMode() {
        super.closeFullScreenMode();
        if (fitScreenLayout) {
            switchLayoutMode(false);
        } else {
            showOrHideFullScreenToolBar(false);
        }
    }

    /**
     * Read-only documents open on the look-over menu; editable ones open on start.
     */
    @Override
    protected int getDefaultMainMenuId(boolean docSourceReadonly) {
        return docSourceReadonly ? R.id.yozo_ui_desk_wp_main_menu_item_id_look_over : R.id.yozo_ui_desk_wp_main_menu_item_id_start;
    }

    @Override
    protected int getMainMenuRes(boolean docSourceReadonly) {
        return docSourceReadonly ? R.array.yozo_ui_desk_wp_main_menu_item_list_read_mode : R.array.yozo_ui_desk_wp_main_menu_item_list_edit_mode;
    }

    /**
     * Returns null for ids missing from subMenuClassMap.
     */
    @Override
    protected Class<? extends SubMenuAbstract> getSubMenuClass(int menuItemId) {
        return subMenuClassMap.get(menuItemId, null);
    }

    @Override
    protected int getThemeRes() {
        return R.style.yozo_ui_desk_wp_style;
    }

    @Override
    protected int getTitleRes() {
        return R.string.yozo_ui_yozo_wp;
    }

    /**
     * Empty messages carry a null obj, so they also replace any pending thread-handler refresh
     * with a fresh one, which recounts the words. A TRUE obj, sent on a bare page change, skips
     * the recount. In both cases the values of actions 589 and 590 are shown as the page number
     * and page count.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MESSAGE_UPDATE_STATUS_BAR) {
            final Boolean outlineMode = (Boolean) msg.obj;
            if (!Boolean.TRUE.equals(outlineMode)) {
                Handler threadHandler = getThreadHandler();
                threadHandler.removeMessages(MESSAGE_UPDATE_STATUS_BAR);
                threadHandler.sendEmptyMessage(MESSAGE_UPDATE_STATUS_BAR);
            }

            Integer wpPageNumber = (Integer) getActionValue(589),
                    wpTotalPage = (Integer) getActionValue(590);
            updateStatusBar(wpPageNumber, wpTotalPage, null);
            return true;
        }

        return super.handleMessage(msg);
    }

    /**
     * Reads action 594 as an int here and posts the update to handler, so the TextView is changed
     * from handler's thread. Any exception, including a failed unboxing, is logged, and the
     * message still counts as handled.
     */
    @Override
    protected boolean handleThreadMessage(Message msg) {
        if (msg.what == MESSAGE_UPDATE_STATUS_BAR) {
            try {
                final int _wordCount = (int) getActionValue(594);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateStatusBar(null, null, _wordCount);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        return super.handleThreadMessage(msg);
    }

    /**
     * Order matters: setupScrollBar anchors to catalogView's id, and setupStatusBar needs handler
     * to queue the first refresh.
     */
    @Override
    public void init() {
        super.init();
        setupCatalogView();
        setupScrollBar();
        setupStatusBar();
    }

    /**
     * Throws before init, because catalogView is still null then.
     */
    public boolean isCatalogShow() {
        return this.catalogView.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isFullScreen() {
        return super.isFullScreen() || fitScreenLayout;
    }

    /**
     * Actions 34, 35 and 590 drop any pending refresh and queue a new one 300 ms out. A burst of
     * these therefore refreshes once, 300 ms after the last action.
     */
    @Override
    protected void onAppActionPerformed(int action, Object value) {
        switch (action) {
            case 34:
            case 35:
            case 590: {
                handler.removeMessages(MESSAGE_UPDATE_STATUS_BAR);
                handler.sendEmptyMessageDelayed(MESSAGE_UPDATE_STATUS_BAR, 300);
                break;
            }
            // A page different from the stored pageNumber triggers an immediate refresh tagged
            // TRUE, so only the page values are reread and the word count is not recomputed.
            case 593: {
                Integer page = (Integer) value;
                if (page != pageNumber) {
                    handler.removeMessages(MESSAGE_UPDATE_STATUS_BAR);
                    handler.obtainMessage(MESSAGE_UPDATE_STATUS_BAR, Boolean.TRUE).sendToTarget();
                }
                break;
            }
            default:
                super.onAppActionPerformed(action, value);
                break;
        }
    }

    /**
     * For flag 2, the selection type from action 533 picks the dynamic menu group: 8 image, 10
     * shape, 4 chart, and any other type shows shape unless action 421 is true. That group's tab
     * is checked only when enableCopyCut is 0. For other flags the table group shows when 533 is 2
     * or action 422 is true. For example, flag 1 with 533 equal to 2 while on the insert tab shows
     * the table group and checks the table tab.
     */
    @Override
    protected void onAppSelectionChanged(int flag, int enableCopyCut) {
        if (flag == 2) {
            // pick the menu for the type of the selected object
            int selectionType = (Integer) getActionValue(533);
            switch (selectionType) {
                case 8:
                    showOrHideMainMenuDynamicItem(R.array.yozo_ui_desk_wp_main_menu_item_image);
                    if (enableCopyCut == 0) {
                        checkMainMenuItem(R.id.yozo_ui_desk_wp_main_menu_item_id_image);
                    }
                    break;
                case 10:
                    showOrHideMainMenuDynamicItem(R.array.yozo_ui_desk_wp_main_menu_item_shape);
                    if (enableCopyCut == 0) {
                        checkMainMenuItem(R.id.yozo_ui_desk_wp_main_menu_item_id_shape);
                    }
                    break;
                case 4:
                    showOrHideMainMenuDynamicItem(R.array.yozo_ui_desk_wp_main_menu_item_chart);
                    if (enableCopyCut == 0) {
                        checkMainMenuItem(R.id.yozo_ui_desk_wp_main_menu_item_id_chart);
                    }
                    break;
                default: {
                    // When action 421 is true, the menu is left exactly as it was.
                    if ((Boolean) getActionValue(421)) {
                        break;
                    }
                    showOrHideMainMenuDynamicItem(R.array.yozo_ui_desk_wp_main_menu_item_shape);
                    if (enableCopyCut == 0) {
                        checkMainMenuItem(R.id.yozo_ui_desk_wp_main_menu_item_id_shape);
                    }
                    break;
                }
            }
        } else if ((Integer) getActionValue(533) != 2) {
            Boolean canPaste = (Boolean) getActionValue(422);
            if (canPaste == null || !canPaste) {
                ((Boolean) getActionValue(421)).booleanValue();
                // 0 clears the dynamic items. The start tab is then checked unless enableCopyCut
                // is 99.
                showOrHideMainMenuDynamicItem(0);
                if (enableCopyCut != 99) {
                    checkMainMenuItem(R.id.yozo_ui_desk_wp_main_menu_item_id_start);
                }
            } else {
                int currentMainMenuItem = currentMainMenuItem();
                showOrHideMainMenuDynamicItem(R.array.yozo_ui_desk_wp_main_menu_item_table);
                // The user is moved to the table tab only from tabs other than start and table, so
                // someone working on start stays there.
                if (currentMainMenuItem != R.id.yozo_ui_desk_wp_main_menu_item_id_start
                        && currentMainMenuItem != R.id.yozo_ui_desk_wp_main_menu_item_id_table) {
                    checkMainMenuItem(R.id.yozo_ui_desk_wp_main_menu_item_id_table);
                }
            }
        } else {
            int currentMainMenuItem = currentMainMenuItem();
            showOrHideMainMenuDynamicItem(R.array.yozo_ui_desk_wp_main_menu_item_table);
            if (currentMainMenuItem != R.id.yozo_ui_desk_wp_main_menu_item_id_table
                    && currentMainMenuItem != R.id.yozo_ui_desk_wp_main_menu_item_id_start) {
                checkMainMenuItem(R.id.yozo_ui_desk_wp_main_menu_item_id_table);
            }
        }

    }

    @Override
    protected boolean onMainMenuItemClicked(int itemId, boolean header) {
        // Without action 628 reporting true, a SignPromptDialog opens instead, and false is
        // returned without calling the base handler.
        if (itemId == R.id.yozo_ui_desk_wp_main_menu_item_id_sign && !(boolean) getActionValue(628)) {
            new SignPromptDialog(getActivity()).show();
            return false;
        }
        return super.onMainMenuItemClicked(itemId, header);
    }

    @Override
    protected void performChoiceChartDataSource() {
        performAction(543, null);
    }

    /**
     * The sub-menu refresh is posted, so setViewState runs after this call returns and the GONE
     * change is in place.
     */
    public void setCatalogHide() {
        catalogView.setVisibility(View.GONE);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(currentSubMenu != null){
                    currentSubMenu.setViewState();
                }
            }
        });
    }

    /**
     * Refetches the structure list on every show. A null or empty list shows the "none" text and
     * installs a touch listener that consumes every touch on the panel. Otherwise the listener
     * returns false, so touches go on to normal handling, and the adapter receives the new list.
     */
    public void setCatalogShow() {
        catalogView.setVisibility(View.VISIBLE);
        list = MainApp.getInstance().getWpDocumentStructureNodeList();
        if (list == null || list.size() == 0) {
            mDocumentStructureLayout.setVisibility(View.GONE);
            nonTextView.setVisibility(View.VISIBLE);
            catalogView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            catalogView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            mDocumentStructureLayout.setVisibility(View.VISIBLE);
            nonTextView.setVisibility(View.GONE);
            mDocumentStructureTreeAdapter.setData(list);
        }
    }

    /**
     * Created once by setupScrollBar; stays null on device types other than 1.
     */
    private ScrollProcessor scrollProcessor;

    /**
     * Only device type 1 gets the bars, and only on the first call. The horizontal bar runs along
     * the bottom from the catalog's end, leaving a scrollBarSize end margin for the corner. The
     * vertical bar runs down the end with a matching bottom margin. Needs catalogView already
     * built.
     */
    @Override
    public void setupScrollBar() {
        if (DeviceInfo.getCurrentDeviceType() != 1) {
            return;
        }
        if (scrollProcessor != null) {
            return;
        }
        Resources resources = activity.getResources();
        LayoutInflater inflater = LayoutInflater.from(activity);

        int scrollBarSize = resources.getDimensionPixelSize(R.dimen.yozo_ui_desk_scroll_bar_size);
        RelativeLayout officeParent = officeViewContainer;
        CustomScrollBar hScrollBar = (CustomScrollBar) inflater.inflate(R.layout.yozo_ui_desk_scroll_bar_horizontal, null);
        RelativeLayout.LayoutParams hParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, scrollBarSize);
        hParams.setMarginEnd(scrollBarSize);
        hParams.addRule(RelativeLayout.END_OF, catalogView.getId());
        hParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        hParams.alignWithParent = true;
        officeParent.addView(hScrollBar, hParams);

        CustomScrollBar vScrollBar = (CustomScrollBar) inflater.inflate(R.layout.yozo_ui_desk_scroll_bar_vertical, null);
        RelativeLayout.LayoutParams vParams = new RelativeLayout.LayoutParams(
                scrollBarSize, RelativeLayout.LayoutParams.MATCH_PARENT);
        vParams.bottomMargin = scrollBarSize;
        vParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        officeParent.addView(vScrollBar, vParams);

        // 修正office view的位置
        // 如果有2个scroll bar, office view对应调整位置;
        View view = officeParent.findViewById(R.id.a0000_main_view_container);
        // The main view is boxed in by the catalog at its start, the vertical bar at its end and
        // the horizontal bar below.
        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        mParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mParams.addRule(RelativeLayout.ABOVE, hScrollBar.getId());
        mParams.addRule(RelativeLayout.START_OF, vScrollBar.getId());
        mParams.addRule(RelativeLayout.END_OF, catalogView.getId());
        mParams.alignWithParent = true;
        view.setLayoutParams(mParams);

        // The scroll interface read from action 622 links the two bars to the document through
        // ScrollProcessor.
        IYozoApplication.AppScrollInterface appScrollInterface = (IYozoApplication.AppScrollInterface) getActionValue(622);
        scrollProcessor = new ScrollProcessor(appScrollInterface, hScrollBar, vScrollBar);
        scrollProcessor.setup();
    }

    /**
     * The callback is dropped when no processor exists: on device types other than 1, or before
     * init.
     */
    @Override
    public void setupScrollProcessorCallback(ScrollProcessor.Callback callback) {
        if (scrollProcessor != null) {
            scrollProcessor.setCallback(callback);
        }
    }

    /**
     * Inflates into statusBarOtherContainer and attaches it there. The empty message that follows
     * carries no TRUE, so it loads both the page values and the word count.
     */
    protected void setupStatusBar() {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(R.layout.yozo_ui_desk_status_bar_wp, statusBarOtherContainer, true);

        pageNumberView = (TextView) view.findViewById(R.id.yozo_ui_status_page_number_tv);
        wordCountView = (TextView) view.findViewById(R.id.yozo_ui_status_word_count_tv);

        pageNumberView.setVisibility(View.VISIBLE);
        wordCountView.setVisibility(View.VISIBLE);

        handler.sendEmptyMessage(MESSAGE_UPDATE_STATUS_BAR);
    }

    @Override
    protected void switchFullScreenView() {
        super.switchFullScreenView();
        // After the base class switches views, the full-screen toolbar is shown.
        showOrHideFullScreenToolBar(true);
    }

    /**
     * Sends action 576 with 0x1c to turn fit-screen on and 0 to turn it off, shows or hides the
     * toolbar to match, and records the state used by isFullScreen and closeFullScreenMode.
     */
    public void switchLayoutMode(boolean fitScreen) {
        if (fitScreen) {
            performAction(576, 0x1c);
        } else {
            performAction(576, 0);
        }
        showOrHideFullScreenToolBar(fitScreen);
        fitScreenLayout = fitScreen;
    }
}
