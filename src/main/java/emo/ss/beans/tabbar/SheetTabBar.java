/*
 * Shows a workbook's sheets as a horizontal strip of tabs, with buttons to scroll the strip, open
 * a sheet finder and add a sheet. Sheet names and the selected index come from the app through
 * getActionValue(388) into one list, which the adapter shares; each change sent to the app through
 * actionEvent is followed by reloadSheets, which reloads the list and re-highlights the tabs.
 * Touches on the strip go to a GestureDetector. A tap on another tab opens that sheet, a tap on
 * the selected tab shows the action menu, a double tap on it renames, and a long press on it
 * starts a drag. The drag reorders the shared list live in onMove and reports the new position to
 * the workbook in clearView. initViews must run before any view is used; the app-only constructor
 * builds no views.
 */
package emo.ss.beans.tabbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.anyoffice.sdk.ui.Utils;
import com.syrotro.office.base.R;
import com.syrotro.ui.dialog.SheetRenamePadProDialog;
import com.syrotro.ui.popwindow.FindSheetPopWindow;
import com.syrotro.ui.popwindow.padpro.UnhideSheetPopWindow;

import emo.main.AndroidScreenUtil;
import emo.main.MainApp;
import emo.main.SystemConfig;
import emo.ss.control.SheetTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own ItemTouchHelper callback and as the click listener for the strip buttons and
 * every menu entry, so onClick tells them apart by view id.
 */
public class SheetTabBar extends ItemTouchHelper.Callback implements View.OnClickListener {


    /**
     * The same list object is handed to SheetAdapter, so swaps in onMove and reloads in loadSheets
     * change what the adapter shows without copying.
     */
    private List<String> sheetNames = new ArrayList<>();
    /**
     * Index the bar means to highlight. It is taken from the app by loadSheets and by taps, and
     * refreshTabs applies it only when it lies inside sheetNames.
     */
    private int selectedPosition = -1;
    private Context context;
    private View rootView;
    private ImageView forwardAllButton,forwardButton,backwardAllButton,backwardButton,moreButton,addButton ;
    private MaxRecyclerView sheetList;
    private SheetAdapter adapter;
    private MainApp app;
    /**
     * Widest the tab list may grow, recomputed by updateLayout. refreshTabs compares the estimated
     * tab width against it to decide whether the more button and arrows are needed.
     */
    private int maxWidth;
    /**
     * Set only when a long press starts a drag, then compared with the drop position in clearView
     * to tell a move from a drop in place.
     */
    private int dragStartPosition = -1;  // 记录长按项的初始位置
    private ItemTouchHelper touchHelper;
    private GestureDetector gestureDetector;
    /**
     * Last name passed to selectSheet. It is also set in initViews from the loaded selection.
     */
    private String currentSheetName="";
    /**
     * Holds the sheet action menu while it is open. onClick dismisses it and sets it back to null
     * after any menu entry.
     */
    private PopupWindow popupWindow;
    private boolean sheetFlag=false;
    /**
     * Saved before a rename dialog opens so finishRename can put the old name back when the rename
     * is cancelled.
     */
    private String renamingOldName = "";
    /**
     * Index of the tab being renamed, or -1 when none. finishRename reads it to update one tab
     * instead of reloading all of them.
     */
    private int renamingIndex = -1;
    // 新建文件首次更新时是否仍需按可编辑状态布局
    private boolean initialSelectionPending = true;

    /**
     * Builds the whole view tree at once, so context and app must both be usable here.
     */
    public SheetTabBar(Context context, MainApp app) {
        this.context = context;
        this.app = app;
        initViews();
    }

    /** For the engine's tab handler, which answers for the workbook's sheets and shows no tabs. */
    protected SheetTabBar(MainApp app) {
        // Leaves context, rootView, sheetList and adapter null. The null checks in refreshTabs,
        // selectSheet, finishRename and setTabsEnabled let those calls return without touching
        // views.
        this.app = app;
    }

    // --- Sheet 操作菜单 ---
    private void showSheetMenu(View anchor) {
        // When the app reports 0 for action 477, no menu is shown at all.
        Integer value = (Integer) app.getActionValue(477);
        if (value == 0) {
            return;
        }
        View contentView = View.inflate(context, R.layout.yozo_office_ss_sheet_control_action_layout, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A transparent background together with focusable and outside-touchable lets a touch
        // outside the menu dismiss it. Turning off clipping lets it extend past the screen edges.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);

        View ll_ss_sheet = contentView.findViewById(R.id.ll_ss_sheet);

        View tv_ss_sheet_rename = contentView.findViewById(R.id.tv_ss_sheet_rename);
        View tv_ss_sheet_copy = contentView.findViewById(R.id.tv_ss_sheet_copy);
        View tv_ss_sheet_remove = contentView.findViewById(R.id.tv_ss_sheet_remove);
        View tv_ss_sheet_insert = contentView.findViewById(R.id.tv_ss_sheet_insert);
        View tv_ss_sheet_hide = contentView.findViewById(R.id.tv_ss_sheet_hide);
        View tv_ss_sheet_unhide = contentView.findViewById(R.id.tv_ss_sheet_unhide);
        // When action 480 returns one or less, the remove and hide entries are dropped from the
        // menu.
        int visibleCount = (int) app.getActionValue(480);
        if(visibleCount<=1){
            tv_ss_sheet_remove.setVisibility(View.GONE);
            tv_ss_sheet_hide.setVisibility(View.GONE);
        }

        // Action 400 yields a String array or null. The unhide entry shows only when that array is
        // non-empty.
        Object hiddenSheetNames = app.getActionValue(400);

        boolean flag=false;
        if(hiddenSheetNames!=null &&  ((String[])hiddenSheetNames).length>0){
            flag=true;
        }

        if(flag){
            tv_ss_sheet_unhide.setVisibility(View.VISIBLE);
        }else{
            tv_ss_sheet_unhide.setVisibility(View.GONE);
        }

        tv_ss_sheet_rename.setOnClickListener(this);
        tv_ss_sheet_copy.setOnClickListener(this);
        tv_ss_sheet_remove.setOnClickListener(this);
        tv_ss_sheet_hide.setOnClickListener(this);
        tv_ss_sheet_insert.setOnClickListener(this);
        tv_ss_sheet_unhide.setOnClickListener(this);

        View convertView = popupWindow.getContentView();
        // Measuring with unspecified specs gives the menu's natural width before it is shown,
        // which the right-edge check below needs.
        convertView.measure(0, 0);
        int popupWidth = convertView.getMeasuredWidth();
        // The menu is shifted left by its own left padding so its content lines up with the tab's
        // left edge.
        int leftMargin = ll_ss_sheet.getPaddingLeft();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // With BOTTOM gravity the y offset is measured up from the screen bottom. For a display
        // height of 1600, a tab top at 1500 and 4dp equal to 8px, bottomY is 108, so the menu ends
        // 8px above the tab.
        int bottomY = AndroidScreenUtil.getDisplayHeightWidth(context)[0] - location[1] + Utils.dip2px(context,4);
        int leftX = location[0] - leftMargin;
        int screenWidth = AndroidScreenUtil.getScreenHeightWidth(context)[1];


        // No menu while the main control is in select-range mode. If the room right of leftX is
        // smaller than the menu (for example screen 1200, leftX 1000, menu 300), the menu is
        // pinned to the right edge instead.
        if(!app.getMainControl().isInSelectRange()){
            if ((screenWidth - leftX) < popupWidth) {
                popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.RIGHT, 0, bottomY);
            } else {
                popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.LEFT, leftX, bottomY);
            }
        }

    }

    /**
     * The forward pair scrolls toward the first tab and the backward pair toward the last, as
     * onClick shows. A disabled arrow is drawn at half opacity.
     */
    private void setArrowsEnabled(boolean isForward, boolean isBackward) {
        forwardAllButton.setEnabled(isForward);
        forwardAllButton.setAlpha(isForward ? 1.0f : 0.5f);

        forwardButton.setEnabled(isForward);
        forwardButton.setAlpha(isForward ? 1.0f : 0.5f);
        
        backwardAllButton.setEnabled(isBackward);
        backwardAllButton.setAlpha(isBackward ? 1.0f : 0.5f);

        backwardButton.setEnabled(isBackward);
        backwardButton.setAlpha(isBackward ? 1.0f : 0.5f);
    }


    /**
     * Acts only when scrolling is idle and uses completely visible tabs. With 10 sheets and tabs 0
     * to 4 fully shown, 4 < 9, so forward is disabled and backward enabled. When every tab fits,
     * the arrows are left as refreshTabs set them.
     */
    private void updateNavigationArrows(int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int firstVisiblePosition = firstVisiblePosition();
            int lastVisiblePosition = lastVisiblePosition();
            int visibleItemCount = lastVisiblePosition - firstVisiblePosition;

            if (visibleItemCount < sheetNames.size() - 1) {

                if (firstVisiblePosition == 0) {
                    setArrowsEnabled(false, true);
                } else if (lastVisiblePosition == sheetNames.size() - 1) {
                    setArrowsEnabled(true, false);
                } else {
                    setArrowsEnabled(true, true);
                }
            }
        }
    }

    /**
     * Compares the tapped tab with the adapter's highlight, not with selectedPosition. Opening
     * another sheet does not move the highlight here. A tap on the highlighted tab scrolls it into
     * view and opens the menu. The return value is ignored by every caller.
     */
    private boolean onSheetTapped(RecyclerView.ViewHolder vh) {
        if(vh.getLayoutPosition()!=adapter.getSelectedPosition()){
            selectedPosition = vh.getLayoutPosition();
            openSheet(vh.getLayoutPosition());
        }else{
            //点击弹出菜单
            selectedPosition=vh.getLayoutPosition();
            sheetList.scrollToPosition(vh.getLayoutPosition());
            showSheetMenu(vh.itemView);
        }
        return false;
    }

    private void openSheet(int layoutPosition) {
        // The sheet is named to the app, not indexed, so the index must match sheetNames at the
        // moment of the call.
        String sheetName = sheetNames.get(layoutPosition);
        app.actionEvent(389, sheetName);
    }

    private void refreshTabs(boolean animate) {
        // Does nothing until initViews has built the adapter.
        if(adapter!=null){

        if (selectedPosition >= 0 && selectedPosition < sheetNames.size()) {
            // When animate is true, setSelected rebinds every tab; when false it only stores the
            // index for the next bind.
            adapter.setSelected(selectedPosition, animate);
            sheetList.scrollToPosition(selectedPosition);
        }
        // Estimates 62dp per tab less one 2dp gap, since the decoration puts a gap before every
        // tab but the first. For 5 tabs at 2px per dp: 5*124-4=616, so a maxWidth of 600 shows the
        // more button and enables both arrows.
        int contentWidth = adapter.getItemCount() * Utils.dip2px(context, 62) - Utils.dip2px(context, 2);
        if (contentWidth >= maxWidth) {
            moreButton.setVisibility(View.VISIBLE);
            setArrowsEnabled(true,true); // 默认设置左符号和前符号为可用
        } else {
            moreButton.setVisibility(View.GONE);
            setArrowsEnabled(false,false);
        }
        }
    }

    private void initViews() {
        loadSheets();
        rootView = LayoutInflater.from(context).inflate(R.layout.yozo_ui_padpro_ss_sheet_tabbar, null);

        forwardAllButton  = rootView.findViewById(R.id.imageView_forward_all);
         forwardButton = rootView.findViewById(R.id.imageView_forward);
         backwardAllButton = rootView.findViewById(R.id.imageView_backward_all);
         backwardButton = rootView.findViewById(R.id.imageView_backward);
        moreButton = rootView.findViewById(R.id.imageView_more);
        addButton = rootView.findViewById(R.id.imageView_add);

        sheetList = rootView.findViewById(R.id.recyclerView_sheet);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        sheetList.setLayoutManager(layoutManager);
        // Adds a 2dp gap to the left of every tab except position 0, which is the gap refreshTabs
        // subtracts once.
        sheetList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position!=0){
                    outRect.left = Utils.dip2px(context, 2);
                }

            }
        });
        sheetList.setItemAnimator(new DefaultItemAnimator());

        adapter = new SheetAdapter(sheetNames);
        adapter.setSelected(selectedPosition,false);
        sheetList.setAdapter(adapter);
        currentSheetName=sheetNames.get(selectedPosition);


        forwardAllButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        backwardAllButton.setOnClickListener(this);
        backwardButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        // Drag is not started by ItemTouchHelper itself (isLongPressDragEnabled returns false);
        // onLongPress calls startDrag only for the selected tab.
        touchHelper = new ItemTouchHelper(this);
        touchHelper.attachToRecyclerView(sheetList);

        gestureDetector = new GestureDetector(context, new SheetGestureListener());
        // 为 RecyclerView 添加触摸事件监听
        sheetList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // While enabled, every event is fed to the detector, but returning false never intercepts. This
                // lets RecyclerView scrolling and ItemTouchHelper dragging still receive the
                // touches.
                if (rv.isEnabled()) {
                    gestureDetector.onTouchEvent(e);
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        sheetList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // Both callbacks funnel into updateNavigationArrows, which acts only at idle, so
                // the arrows update after a scroll settles or after an instant scrollToPosition.
                updateNavigationArrows(newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                updateNavigationArrows(rv.getScrollState());
            }
        });

        // The first layout uses the app's value for action 477; updateAddButton then lays out
        // again with its own value.
        int visibility = (int) app.getActionValue(477);
        updateLayout(visibility,true);
        updateAddButton();

    }

    private void loadSheets() {
        // Expects an array of the sheet name array and the selected index. A null result leaves
        // the list and selection unchanged.
        Object[] objects = (Object[]) app.getActionValue(388);
        if(objects !=null){
            String[] sheetArray = (String[]) objects[0];
            int selectedIndex = (int) objects[1];
            selectedPosition=selectedIndex;
            sheetNames.clear();
            // The list is cleared in every non-null case but refilled only with a non-null name
            // array and an index of 0 or more. Otherwise the tabs go empty while selectedPosition
            // still takes the index.
            if(sheetArray!=null && selectedIndex >=0){
                for (String name : sheetArray) {
                    sheetNames.add(name);
                }
            }
        }
    }

    private int firstVisiblePosition(){
        LinearLayoutManager layoutManager = (LinearLayoutManager) sheetList.getLayoutManager();
        // Counts only fully shown tabs and returns RecyclerView.NO_POSITION (-1) when none is
        // fully shown.
        return layoutManager.findFirstCompletelyVisibleItemPosition();
    }

    private int lastVisiblePosition(){
        LinearLayoutManager layoutManager = (LinearLayoutManager) sheetList.getLayoutManager();
        return layoutManager.findLastCompletelyVisibleItemPosition();
    }

    // --- Sheet 操作方法 ---
    private void addSheet() {
        // Asks the app to add a sheet, then reloads so the new tab and the app's selection appear.
        app.actionEvent(391, 0);
        reloadSheets();
    }


    public View getView(){
        return rootView;
    }

    /**
     * 按照UI上面的动作
     * 从来源到目标
     * @param from 从位置
     * @param to 到位置
     */
    public void moveSheet(int from, int to) {
        // This runs after onMove has already reordered sheetNames. Moving right bumps the index by
        // one, so from 1 to 3 opens the sheet at index 4 of the active table's bar.
        if (from < to) {
            to++;
        }
        SheetTable visibleView = app.getActiveTable();
        if (visibleView == null) {
            return;
        }
        // Goes through the bar of the active table, not necessarily this instance.
        visibleView.getSheetTabBar().openSheet(to);
    }

    public void updateLayout(int visibility,boolean animated) {
        int appWidth = AndroidScreenUtil.getDisplayHeightWidth(context)[1];
        int barSize = context.getResources().getDimensionPixelSize(R.dimen.yozo_ui_ss_padpro_sheettabbar_height);
        int itemSize = context.getResources().getDimensionPixelSize(R.dimen.yozo_ui_ss_padpro_sheettabbar_item_height);
        int spacing = Utils.dip2px(context, 20);
        // Reserves four bar sizes, one item size (two when visibility is non-zero) and 20dp, plus
        // an item width except on mini pads.
        int margin = barSize * 4 + itemSize * (visibility == 0 ? 1 : 2) + spacing;
        if (!SystemConfig.MINI_PAD) {
            margin += context.getResources().getDimensionPixelSize(R.dimen.yozo_ui_ss_padpro_sheettabbar_item_width);
        }
        maxWidth = 0;
        if (!SystemConfig.MINI_PAD) {
            // Outside mini pads the bar gets three fifths of the width. For appWidth 2000, bar 80,
            // item 60, spacing 40, visibility 1 and item width 100, margin is 580 and maxWidth is
            // 1200-580=620.
            maxWidth = appWidth / 5 * 3 - margin;
        } else {
            maxWidth = appWidth - margin;
        }

        sheetList.setRecyclerViewMaxWidth(maxWidth);


        // The flag is inverted: a call with animated true refreshes without rebinding every tab.
        refreshTabs( !animated);
        rootView.setBackgroundColor(Color.parseColor("#D9DBDBDB"));


        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!SystemConfig.MINI_PAD) {
            // The root width uses the same three-fifths or full-width rule as maxWidth, keeping
            // the list and buttons inside it.
            layoutParams.width=appWidth / 5 * 3;
        }else{
            layoutParams.width=appWidth;
        }
        rootView.setLayoutParams(layoutParams);
    }

    // --- 公开方法 ---
    public void selectSheet(String sheetName) {
        // An unknown name gives -1 and leaves the highlight unchanged, though currentSheetName is
        // still updated. selectedPosition is not touched here.
        int index = sheetNames.indexOf(sheetName);
        if (adapter != null && index > -1) {
            adapter.setSelected(index,true);
            sheetList.scrollToPosition(index);
        }
        this.currentSheetName=sheetName;
    }

    public void onSheetsChanged(boolean pos) {
        // The flag is ignored; every call reloads.
        reloadSheets();
    }

    public void finishRename(boolean confirmed, String newName) {
        // A cancelled rename writes the saved old name back instead of the typed one.
        if (!confirmed) {
            newName = renamingOldName;
        }
        
        if (sheetList != null) {
            // With a recorded index only that tab is rewritten locally and the index cleared.
            // Otherwise everything is reloaded from the app. Nothing is sent to the app here.
            if (renamingIndex != -1 && renamingIndex < sheetNames.size()) {
                sheetNames.set(renamingIndex, newName);
                adapter.notifyItemChanged(renamingIndex);
                renamingIndex = -1;
            } else {
                reloadSheets();
            }
        }
    }

    public void insertSheet() {
        // Sends action 393 and reloads so the inserted sheet shows at once.
        app.actionEvent(393, 0);
        reloadSheets();
    }

    public void copySheet() {
        // Sends action 395 and reloads so the copy shows at once.
        app.actionEvent(395, 0);
        reloadSheets();
    }
    // --- GestureDetector 监听器（含双击逻辑） ---
    private class SheetGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * With a double-tap listener, GestureDetector holds back onSingleTapConfirmed until the
         * double-tap timeout, so a double tap never also counts as a tap.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // In select-range mode a double tap is swallowed without action.
            if(app.getMainControl().isInSelectRange()){
                return true;
            }
            View child = sheetList.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = sheetList.getChildViewHolder(child);
                if (adapter != null) {
                    if(vh.getLayoutPosition()==adapter.getSelectedPosition()){
                        int index = adapter.getSelectedPosition();
                        // The rename index and old name are recorded before the 477 check, so they
                        // are set even when no dialog opens.
                        renamingIndex = index;
                        renamingOldName = sheetNames.get(index);
                        Integer value = (Integer) app.getActionValue(477);
                        if (value == 0) {
                            return true;
                        }
                        // 已选中的 sheet，双击进入重命名，不切换也不触发手势过渡
                        new SheetRenamePadProDialog(context, sheetNames.get(index)).show();
                        return true;
                    }
                    //非选中的Sheet,双击切换
                    onSheetTapped(vh);
                }
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = sheetList.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = sheetList.getChildViewHolder(child);
                if(vh.getLayoutPosition()==adapter.getSelectedPosition()){
                    dragStartPosition=vh.getLayoutPosition();
                    // 触发拖拽，无需再次调用 onMove
                    touchHelper.startDrag(vh);
                    Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    // A 50 ms vibration marks the start of a drag.
                    vibrator.vibrate(50); // 震动50毫秒
                }else{
                    onSheetTapped(vh);
                }
            }
        }


        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            View child = sheetList.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = sheetList.getChildViewHolder(child);
                onSheetTapped(vh);
            }
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

    public void removeSheet() {
        // Unlike insert and copy, no reload follows here.
        app.actionEvent(392, 0);
    }

    public void hideSheet() {
        // Action 398 must report true before action 397 is sent.
        boolean isHide = (boolean) app.getActionValue(398);
        if(!isHide){
            return;
        }
        app.actionEvent(397, 0);
    }

    /** The names of the sheets in tab order. */
    public String[] getSheetsName() {
        // Returns a new array, so changing it does not touch the tabs.
        return sheetNames.toArray(new String[0]);
    }

    public void setActiveSheet(String sheetName) {
        selectSheet(sheetName);
    }

    /** Reloads the tabs after the workbook changed (a sheet added, renamed, moved or removed). */
    public void refresh() {
        reloadSheets();
    }

    /** A sheet was added under the given name: the tabs reload and select it. */
    public void addTab(String sheetName) {
        // The reload must come first, or indexOf in selectSheet would not find the new name.
        reloadSheets();
        selectSheet(sheetName);
    }

    public void refreshTab(boolean reload, String sheetName) {
        if (reload) {
            reloadSheets();
        }
        selectSheet(sheetName);
    }

    /** Tabs take taps only while enabled (the workbook is not busy). */
    public void setTabsEnabled(Boolean enabled) {
        if (sheetList != null) {
            // A disabled list stops feeding the gesture detector, because onInterceptTouchEvent
            // checks isEnabled.
            sheetList.setEnabled(enabled);
        }
    }

    public void refreshTabs() {
        refreshTabs(true);
    }

    /** The add button follows the view mode (read or edit). */
    public void updateViewMode() {
        updateAddButton();
    }

    /**
     * A sheet name is valid when it is not blank, at most 31 characters, has none of : \\ / ? * [ ]
     * and no other sheet has it (case ignored).
     */
    public boolean isValidName(String name) {
        // Length is checked on the raw string, spaces included, while blankness uses the trimmed
        // one. Example: "Sheet1" fails when "sheet1" exists, and a sheet's own unchanged name
        // fails too, since the list includes it.
        if (name == null || name.trim().isEmpty() || name.length() > 31 || name.matches(".*[:\\\\/?*\\[\\]].*")) {
            return false;
        }
        for (String sheet : sheetNames) {
            if (sheet.equalsIgnoreCase(name)) {
                return false;
            }
        }
        return true;
    }

    public void reloadSheets() {
        loadSheets();
        refreshTabs(true);      // 刷新选中项及箭头状态
    }

    public void updateAddButton() {
        // For a new file, the first call forces 1 and clears the flag, so later calls use the
        // app's value.
        int value = (int) app.getActionValue(477);

        if (app.isNewFile() && initialSelectionPending) {
            value = 1;
            initialSelectionPending = false;
        }

        updateLayout(value,false);
        if (value == 0) {
            addButton.setVisibility(View.GONE);
        } else {
            addButton.setVisibility(View.VISIBLE);
        }
        // Select-range mode hides the add button whatever value was used.
        if(app.getMainControl().isInSelectRange()){
            addButton.setVisibility(View.GONE);
        }
    }

    // --- ItemTouchHelper.Callback 方法 ---
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder vh) {
        // Runs when a drag ends and restores the background that onSelectedChanged grayed.
        super.clearView(recyclerView, vh);
        vh.itemView.setBackgroundColor(Color.TRANSPARENT);
        // A tab dropped where it started that is still highlighted is just reselected. No move is
        // sent.
        if(vh.getLayoutPosition()==dragStartPosition && vh.getLayoutPosition()==adapter.getSelectedPosition()){
            if (adapter != null) {
                adapter.setSelected(vh.getLayoutPosition(), true);
            }
        }else {
            // 获取更新后的位置
            int newPosition = vh.getLayoutPosition();
            // 通知适配器更新选中状态
            if(sheetNames.get(newPosition).equals(currentSheetName)){
                if (adapter != null) {
                    adapter.setSelected(newPosition, true);
                }
            }else{
                if (adapter != null) {
                    adapter.setSelected(newPosition, true);
                }
            }

            // For a drag from 2 to 5, this calls moveSheet(2, 5), which opens index 6 on the
            // active bar.
            if (dragStartPosition != newPosition) {
                moveSheet(dragStartPosition, newPosition);
            }
        }
    }


    @Override
    public boolean isLongPressDragEnabled() {
        // Turned off so a long press on an unselected tab opens it instead of dragging.
        return false;
    }
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder vh) {
        // 允许左右拖动
        int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Allows horizontal drags only; 0 for the swipe flags turns swiping off.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Adjacent swaps shift the dragged name one step at a time. Moving 1 to 3 in [A,B,C,D]
        // gives [A,C,B,D] and then [A,C,D,B]. The workbook hears of the move only in clearView.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(sheetNames, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(sheetNames, i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder vh, int direction) {}

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder vh, int actionState) {
        super.onSelectedChanged(vh, actionState);
        // ItemTouchHelper passes a null holder when returning to idle, which this check steps
        // around.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            vh.itemView.setBackgroundColor(Color.LTGRAY);
        }
    }

    public void dismissPopup() {
        // Refreshes the add button and layout before closing any open menu.
        updateAddButton();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The four arrow buttons and the more and add buttons return early, so an open menu stays
        // open.
        if(id == R.id.imageView_forward_all){
            int firstVisiblePosition = firstVisiblePosition();
            if (firstVisiblePosition >0) {
                sheetList.scrollToPosition(0);
            }
            return;
        }else if(id == R.id.imageView_forward){
            int firstVisiblePosition = firstVisiblePosition();
            if (firstVisiblePosition >0) {
                // Moves one tab toward the start of the strip. The backward button below moves one
                // tab toward the end.
                sheetList.scrollToPosition(firstVisiblePosition-1);
            }
            return;
        }else if(id == R.id.imageView_backward_all){
            int lastVisiblePosition = lastVisiblePosition();
            if (lastVisiblePosition < sheetNames.size()-1) {
                sheetList.scrollToPosition(sheetNames.size()-1);
            }
            return;
        }else if(id == R.id.imageView_backward){
            int lastVisiblePosition = lastVisiblePosition();
            if (lastVisiblePosition < sheetNames.size()-1) {
                sheetList.scrollToPosition(lastVisiblePosition+1);
            }
            return;
        }else if(id == R.id.imageView_more){
            new FindSheetPopWindow(context, app).showPopWindow(v);
            return;
        }else if(id == R.id.imageView_add){
            addSheet();
            return;
        }else if(id == R.id.tv_ss_sheet_rename){
            // The rename target is the adapter's highlighted tab, not the tab that was
            // long-pressed or tapped.
            renamingIndex = adapter.getSelectedPosition();
            renamingOldName = sheetNames.get(renamingIndex);
            new SheetRenamePadProDialog(context, renamingOldName).show();
        }else if(id == R.id.tv_ss_sheet_copy){
            popupWindow.dismiss();
            copySheet();
        }else if(id == R.id.tv_ss_sheet_remove){
            removeSheet();
        }else if(id == R.id.tv_ss_sheet_insert){
            insertSheet();
        }else if(id == R.id.tv_ss_sheet_hide){
            hideSheet();
        }else if(id == R.id.tv_ss_sheet_unhide){
            popupWindow.dismiss();
            new UnhideSheetPopWindow(context, app).showAtLocation(app, Gravity.CENTER, 0, 0);
        }else{
            return;
        }
        // Every menu entry reaches here, so the menu closes and is cleared after each one.
        if(popupWindow!=null){
            popupWindow.dismiss();
            popupWindow=null;
        }
    }
    // --- ViewHolder 单个 sheet 项 ---
    class SheetViewHolder extends RecyclerView.ViewHolder {
        /**
         * The tab's text view, which is also where the selected or default background is applied.
         */
        private TextView nameView;
        public SheetViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.textView_sheet_name);
        }
    }

    // --- SheetAdapter 管理所有 sheet ---
    class SheetAdapter extends RecyclerView.Adapter {
        /**
         * The same list instance as sheetNames, so names reflects drags and reloads directly.
         */
        private List<String> names;
        /**
         * Starts at 0 until setSelected is called; initViews calls it at once with the loaded
         * index.
         */
        private int selected = 0;
        public SheetAdapter(List<String> names) {
            this.names = names;
        }

        public int getSelectedPosition() {
            return selected;
        }

        @NonNull
        public SheetViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.yozo_ui_padpro_ss_sheet_tabbar_item, parent, false);
            return new SheetViewHolder(itemView);
        }

        public void setSelected(int position,boolean isScroll) {
            // Without isScroll only the index changes; the tabs show it at their next bind.
            selected = position;
            if(isScroll){
                notifyDataSetChanged();
            }

        }

        public void bindItemViewHolder(@NonNull SheetViewHolder holder, int position) {
            holder.nameView.setText(String.valueOf(names.get(position)));
            // The selected tab gets green text and the selected background; every other tab gets
            // gray text and the default background, so a recycled view never keeps a stale
            // highlight.
            if (position == selected) {
                holder.nameView.setBackgroundResource(R.drawable.yozo_ui_ss_padpro_sheet_bg_selected);
                holder.nameView.setTextColor(Color.parseColor("#3DB26F"));
            } else {
                holder.nameView.setTextColor(Color.parseColor("#888888"));
                holder.nameView.setBackgroundResource(R.drawable.yozo_ui_ss_padpro_sheet_bg_default);
            }
        }

        @Override
        public int getItemCount() {
            return names.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Casts are safe here because onCreateViewHolder only ever makes SheetViewHolder
            // items.
            bindItemViewHolder((SheetViewHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }
    }
}
