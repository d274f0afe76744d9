/*
 * Builds the phone's bottom sheet bar: a horizontal RecyclerView of sheet names with back and more
 * buttons, fed by the application's action values and driving the workbook through action events.
 * The names come from value 388 into a list shared with SheetTabAdapter, and reloadSheets refills
 * it after each change. Touches pass through a GestureDetector: a tap on another tab switches
 * sheets, a tap on the selected tab opens a PopupWindow menu, a double tap renames it and a long
 * press drags it. Dragging reorders the list live in onMove, and clearView hands the final
 * position to the active table. The menu can swap its content for a list of hidden sheets.
 */
package emo.ss.beans.tabbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.base.R;

import emo.main.AndroidScreenUtil;
import emo.main.MainApp;
import emo.main.Utils;
import emo.main.YozoApplication;
import emo.ss.control.SheetTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 底部工作表栏
 */

public class SheetTabBar2 extends ItemTouchHelper.Callback implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Context context;

    /**
     * The same list object is handed to SheetTabAdapter, so swaps in onMove, edits in finishRename
     * and refills in reloadSheets show in the adapter, which must then be notified.
     */
    private List<String> sheetNames = new ArrayList<String>();

    /**
     * Holds the index reported by value 388 at load and is then moved by taps; updateLayout
     * scrolls to it when selfAdjust is true.
     */
    private int activeIndex = -1;
    /**
     * Set when a rename starts from the menu or from a double tap, and read by finishRename, which
     * puts the new name at this position.
     */
    private int renameIndex = -1;
    private MainApp app;
    private MaxRecyclerView tabRecyclerView;
    private SheetTabAdapter tabAdapter;
    private String[] hiddenSheetNames;
    // 标签栏最大宽度
    private int tabBarMaxWidth;
    // 整个界面的高度
    private int screenHeight;
    private GestureDetector gestureDetector;

    private ItemTouchHelper itemTouchHelper;

    /**
     * Layout position of the tab that a long press started dragging; clearView compares the drop
     * position with it to decide whether the sheet moved.
     */
    private int dragStartIndex = -1;
    // 当前活动表的名字
    private String activeSheetName = "";
    // 正在被重命名的表名字
    private String renamingSheetName = "";
    private LinearLayout backButton;
    private LinearLayout moreButton;
    private LinearLayout sheetLayout;
    private LinearLayout hideListLayout;
    private MaxListView hideListView;
    private boolean renaming = false;
    private HiddenSheetAdapter hideAdapter;
    private PopupWindow popupWindow;
    private View anchorView;
    /**
     * Records where, and on which side, the popup was last shown, so the unhide item can show it
     * again in the same place after resizing.
     */
    private int popupX;
    private int popupY;
    /**
     * True once the hidden sheet list was shortened for a tab near the top, so unhide shows the
     * popup again at wrap-content height.
     */
    private boolean hideListResized = false;
    private boolean popupLeftAligned;

    /**
     * 新建文件第一次更新时，按可编辑状态处理
     */
    private boolean firstLaunch = true;
    private View rootView;

    public SheetTabBar2(Context context, MainApp mainApp) {
        this.context = context;
        this.app = mainApp;
        initView();
    }

    /**
     * 点击表名时，触发事件 点击了表tab项时
     */
    private void fireSheetAction(int selIndex) {
        // The name at selIndex is sent with action 389, so selIndex must be inside sheetNames.
        String sheetName = sheetNames.get(selIndex);
        app.actionEvent(389, sheetName);
    }

    private void showSheetMenu(View tabView) {
        anchorView = tabView;

        // When value 478 is Boolean true, the menu is not shown; any other value or type lets it
        // through.
        Object obj = YozoApplication.getInstance().requestValueFromApplication(478);
        if (obj instanceof Boolean) {
            if ((Boolean) obj) {
                return;
            }
        }

        // No menu opens while the active table reports an edit in progress.
        SheetTable sheetTable = app.getActiveTable();
        if (sheetTable != null && sheetTable.isEditing()) {
            return;
        }
        if (AndroidScreenUtil.isShowStatusBar(app.getActivity())) {
            AndroidScreenUtil.getStatusBarHeight(context);
        }
        View view = View.inflate(context, R.layout.yozo_office_ss_sheet_control_action_layout, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow的背景不为null，这样点击窗口外，可以取消PopupWindow
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置获得焦点
        popupWindow.setFocusable(true);
        // 设置可以外部点击
        popupWindow.setOutsideTouchable(true);

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_ss_sheet);
        View renameLabel = view.findViewById(R.id.tv_ss_sheet_rename);
        View copyLabel = view.findViewById(R.id.tv_ss_sheet_copy);
        View removeLabel = view.findViewById(R.id.tv_ss_sheet_remove);
        View insertLabel = view.findViewById(R.id.tv_ss_sheet_insert);
        View hideLabel = view.findViewById(R.id.tv_ss_sheet_hide);
        View unhideLabel = view.findViewById(R.id.tv_ss_sheet_unhide);
        sheetLayout = (LinearLayout) view.findViewById(R.id.ll_ss_sheet);
        hideListLayout = (LinearLayout) view.findViewById(R.id.ll_ss_sheet_hide_list);
        hideListView = (MaxListView) view.findViewById(R.id.lv_ss_sheet_hide);

        // Value 480 is unboxed as an Integer; when it is 1 or less, remove and hide are not
        // offered.
        int sheetCount = (Integer) app.getActionValue(480);
        if (sheetCount <= 1) {
            removeLabel.setVisibility(View.GONE);
            hideLabel.setVisibility(View.GONE);
        }

        Object hiddenSheetsObj = app.getActionValue(400);
        // The unhide item appears only when value 400 is a non-empty String array.
        boolean hasHiddenSheets = hiddenSheetsObj != null && ((String[]) hiddenSheetsObj).length > 0;
        if (hasHiddenSheets) {
            unhideLabel.setVisibility(View.VISIBLE);
        } else {
            unhideLabel.setVisibility(View.GONE);
        }

        Integer vo = (Integer) app.getActionValue(477);
        // When value 477 is 0, the four editing items go away; if hide and unhide are then also
        // unavailable, the method returns before showing the popup, so hideSheetMenu finds it not
        // showing.
        if (vo == 0) { // 不允许编辑
            renameLabel.setVisibility(View.GONE);
            copyLabel.setVisibility(View.GONE);
            removeLabel.setVisibility(View.GONE);
            insertLabel.setVisibility(View.GONE);
            if (sheetCount <= 1 && !hasHiddenSheets) {
                return;
            }
        }
        renameLabel.setOnClickListener(this);
        copyLabel.setOnClickListener(this);
        removeLabel.setOnClickListener(this);
        hideLabel.setOnClickListener(this);
        insertLabel.setOnClickListener(this);
        unhideLabel.setOnClickListener(this);

        // Taps in the hidden sheet list arrive in onItemClick.
        hideListView.setOnItemClickListener(this);

        // 此操作必须在控件测量后才能调用
        View menuView = popupWindow.getContentView();
        // Measuring with 0 specs (UNSPECIFIED) gives the menu's natural size; its width decides
        // below whether the popup fits to the right of the tab.
        menuView.measure(0, 0);
        menuView.getMeasuredHeight();
        int menuWidth = menuView.getMeasuredWidth();
        int padLeft = layout.getPaddingLeft();
        layout.getPaddingTop();
        int[] posArray = new int[2];
        anchorView.getLocationOnScreen(posArray);
        // 如果anchor距顶部太近，调整显示高度
        if (posArray[1] < Utils.dip2px(context, 235.79999F)) {
            popupWindow.setHeight(posArray[1]);
        }
        // 如果anchor距顶部很近，需要调整隐藏表列表的显示高度
        if (posArray[1] < Utils.dip2px(context, 238.4f)) {
            // The hidden list then gets the tab's top minus 70dp, for example 400px - 210px =
            // 190px at density 3, and the flag tells the unhide item to restore the full height.
            int h = posArray[1] - Utils.dip2px(context, 70);
            hideListView.setListViewHeight(h);
            hideListResized = true;
        }

        int[] displaySize = AndroidScreenUtil.getDisplayHeightWidth(context);
        int height = displaySize[0];

        // These are offsets for BOTTOM gravity: y1 is the distance from the display bottom to the
        // tab's top plus 4dp, so the popup ends just above the tab. For example, display height
        // 2000px, tab top 1850px and density 3 give 150 + 12 = 162px. x1 shifts left by the menu
        // padding so the menu content lines up with the tab.
        int x1 = posArray[0] - padLeft;
        int y1 = height - posArray[1] + Utils.dip2px(context, 4);
        popupX = x1;
        popupY = y1;
        // 显示，右侧空间不足时靠右显示
        int screenWidth = AndroidScreenUtil.getScreenHeightWidth(context)[1];
        // If the menu does not fit between x1 and the right screen edge, it is pinned to the right
        // edge, and popupX becomes 0 so a later re-show uses the same right-edge offset.
        if ((screenWidth - x1) < menuWidth) {
            popupX = 0;
            popupLeftAligned = false;
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.RIGHT, 0, y1);
        } else {
            popupLeftAligned = true;
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.LEFT, x1, y1);
        }

    }

    /**
     * 点击非活动表时切换表，点击当前活动表时弹出菜单
     *
     * @param holder 被点击的项
     * @return 始终返回false
     */
    private boolean onItemTapped(RecyclerView.ViewHolder holder) {
        // Layout positions are compared with the adapter's highlighted index; tapping another tab
        // only records it and sends action 389, and does not change the highlight here.
        if (holder.getLayoutPosition() != tabAdapter.getSelectedIndex()) {
            int i = holder.getLayoutPosition();
            activeIndex = i;
            fireSheetAction(i);
        } else {
            activeIndex = holder.getLayoutPosition();
            // The selected tab is scrolled to before its view anchors the menu.
            tabRecyclerView.scrollToPosition(holder.getLayoutPosition());
            showSheetMenu(holder.itemView);
        }
        return false;
    }

    private void initView() {
        // Names and activeIndex are loaded before the adapter is built, so the adapter starts
        // filled and the active tab can be highlighted and scrolled to below.
        loadSheetNames();

        rootView = LayoutInflater.from(context).inflate(R.layout.yozo_office_ss_include_sheet_bar_phone, null);
        backButton = rootView.findViewById(R.id.yozo_ss_sheet_iv_back);
        moreButton = rootView.findViewById(R.id.yozo_ss_sheet_iv_more);
        tabRecyclerView = (MaxRecyclerView) rootView.findViewById(R.id.yozo_ss_sheet_phone_recyclerview);


        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        // 设置竖直分隔符
        Drawable divider = context.getResources().getDrawable(R.drawable.yozo_office_ss_sheet_divider_line_horizontal);
        // 水平排列
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabRecyclerView.setLayoutManager(layoutManager);
        SheetDividerDecoration itemDecoration = new SheetDividerDecoration(context, 0);
        itemDecoration.setDivider(divider);
        tabRecyclerView.addItemDecoration(itemDecoration);
        tabRecyclerView.setItemAnimator(new DefaultItemAnimator());
        tabAdapter = new SheetTabAdapter(context, sheetNames);
        tabRecyclerView.setAdapter(tabAdapter);

        if (activeIndex >= 0 && activeIndex < sheetNames.size()) {
            activeSheetName = sheetNames.get(activeIndex);
            tabAdapter.setSelectedIndex(activeIndex);
            tabRecyclerView.scrollToPosition(activeIndex);
        }
        // The ItemTouchHelper uses this class as its callback; because isLongPressDragEnabled is
        // false, drags begin only from TabGestureListener.onLongPress.
        itemTouchHelper = new ItemTouchHelper(this);
        itemTouchHelper.attachToRecyclerView(tabRecyclerView);
        gestureDetector = new GestureDetector(context, new TabGestureListener());
        tabRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Gestures are fed only while the RecyclerView is enabled (see setTabsEnabled);
                // returning false leaves every event to the RecyclerView and the ItemTouchHelper.
                if (rv.isEnabled()) {
                    gestureDetector.onTouchEvent(e);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // Value 477 is unboxed, so it must be a non-null Integer; a value of 0 gives the tabs the
        // full screen width.
        int actionValue = (int) app.getActionValue(477);
        updateLayout(actionValue, false);
    }

    private void loadSheetNames() {
        // Value 388 is read as [String[] names, Integer index]; names are kept only when present
        // and the index is not negative, but activeIndex takes the index either way.
        Object[] objs = (Object[]) app.getActionValue(388);
        if (objs != null) {
            String[] names = (String[]) objs[0];
            activeIndex = (Integer) objs[1];
            if (names != null && activeIndex >= 0) {
                for (String name : names) {
                    sheetNames.add(name);
                }
            }
        }
    }

    private void onMoreClicked() {
        app.actionEvent(391, 0);
        reloadSheets();
    }

    public View getRootView() {
        return rootView;
    }


    /**
     * 将表移动到位置
     */
    public void moveSheet(int v, int dest) {
        // A move to the right passes one past the drop position: dragging from 1 to 3 gives 4,
        // while 3 to 1 gives 1. The result goes to the active table's tab bar through openSheet.
        if (v < dest) {
            dest++;
        }
        SheetTable table = app.getActiveTable();
        if (table != null) {
            table.getSheetTabBar().openSheet(dest);
        }
    }

    /**
     * 更新布局
     */
    public void updateLayout(int v, boolean selfAdjust) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metric);
        screenHeight = metric.heightPixels; // 屏幕高度（像素）
        float mActionMargin = context.getResources().getDimension(R.dimen.yozo_ui_ss_sheettabbar_image_width);
        // At level 0 the tabs take the whole width; otherwise one action image width is reserved,
        // rounded to the nearest pixel. For example, a 1080px screen and a 96.4px image give a
        // 984px limit.
        int actionWidth = v == 0 ? 0 : (int) (1 * mActionMargin + 0.5f);
        tabBarMaxWidth = metric.widthPixels - actionWidth;
        tabRecyclerView.setRecyclerViewMaxWidth(tabBarMaxWidth);
        // selfAdjust scrolls back to activeIndex after the width changes.
        if (selfAdjust) {
            tabRecyclerView.scrollToPosition(activeIndex);
        }
    }

    public void unhideSheetByName(String sheetName) {
        SheetTable table = app.getActiveTable();
        if (table != null) {
            table.getSheetTabBar().setUnHideSheet(sheetName);
        }

        reloadSheets();
    }

    public void refreshAfterChange(boolean fitScreen) {
        reloadSheets();
    }

    public void finishRename(boolean result, String newName) {
        // A cancelled rename (result false) writes back the name saved when it started; the list
        // and tab are updated, and renameIndex is reset, only while the tab list is visible.
        String sheetName = result ? newName : renamingSheetName;
        if (tabRecyclerView != null && tabRecyclerView.getVisibility() == View.VISIBLE) {
            sheetNames.set(renameIndex, sheetName);
            tabAdapter.notifyItemChanged(renameIndex);
            renameIndex = -1;
        }
    }

    /** The names of the sheets in tab order. */
    public String[] getSheetsName() {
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
        if (tabRecyclerView != null) {
            tabRecyclerView.setEnabled(enabled);
        }
    }

    /** Hides the bar's container (the window's sheet bar), which MainApp.showSheetTabBar shows again. */
    public void hide() {
        if (rootView != null && rootView.getParent() instanceof View) {
            ((View) rootView.getParent()).setVisibility(View.GONE);
        }
    }

    public void reloadSheets() {
        // Reads the same [names, index] pair as loadSheetNames; the list is replaced only when
        // both are usable, so a missing answer or a negative index keeps the old tabs.
        Object[] objs = (Object[]) app.getActionValue(388);
        int idx = -1;
        if (objs != null) {
            String[] names = (String[]) objs[0];
            idx = (Integer) objs[1];
            if (names != null && idx >= 0) {
                sheetNames.clear();
                for (String name : names) {
                    sheetNames.add(name);
                }
            }
        }
        if (tabAdapter != null) {
            if (idx >= 0 && idx < sheetNames.size()) {
                // The field is set directly, with no redraw of its own; notifyDataSetChanged below
                // rebinds every tab with the new highlight.
                tabAdapter.selectedIndex = idx;
            }
            tabAdapter.notifyDataSetChanged();
            tabRecyclerView.scrollToPosition(idx);
        }

    }

    /**
     * 选中指定表
     *
     * @param sheetName 表名
     */
    public void selectSheet(String sheetName) {
        // A name that is not in the list leaves the highlight and scroll unchanged, but
        // activeSheetName is still updated.
        int ordinal = sheetNames.indexOf(sheetName);
        if (tabAdapter != null && ordinal > -1) {
            tabAdapter.setSelectedIndex(ordinal);
            tabRecyclerView.scrollToPosition(ordinal);
        }
        activeSheetName = sheetName;
    }

    /**
     * 插入
     */
    public void onInsertClicked() {
        app.actionEvent(393, 0);
        reloadSheets();
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Clears the LTGRAY drag background set in onSelectedChanged.
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        // A tab dropped where it started while still highlighted is only redrawn; otherwise the
        // highlight follows the dropped tab, and a changed position is sent on through moveSheet.
        if (viewHolder.getLayoutPosition() == dragStartIndex && viewHolder.getLayoutPosition() == tabAdapter.getSelectedIndex()) {
            if (tabAdapter != null) {
                tabAdapter.setSelectedIndex(viewHolder.getLayoutPosition());
            }
        } else {
            int newSelect = viewHolder.getLayoutPosition();
            String fixedSheetName = sheetNames.get(newSelect);
            boolean sameName = fixedSheetName.equals(activeSheetName);
            if (sameName) {
                if (tabAdapter != null) {
                    tabAdapter.setSelectedIndex(newSelect);
                }
            } else {
                if (tabAdapter != null) {
                    tabAdapter.setSelectedIndex(newSelect);
                }
            }
            if (dragStartIndex != newSelect) {
                moveSheet(dragStartIndex, newSelect);
            }
        }
    }

    /**
     * 复制
     */
    public void onCopyClicked() {
        app.actionEvent(395, 0);
        reloadSheets();
    }

    /**
     * 移除
     */
    public void onRemoveClicked() {
        app.actionEvent(392, 0);
    }

    /**
     * 隐藏
     */
    public void onHideClicked() {
        // Value 398 must be a non-null Boolean; when it is false, nothing is hidden and the tabs
        // are not reloaded.
        boolean canHide = (Boolean) app.getActionValue(398);
        if (!canHide) { // 不能隐藏
            return;
        }
        app.actionEvent(397, 0);
        reloadSheets();
    }

    /**
     * 读取隐藏表，当点击显示时
     */
    public void loadHiddenSheets() {
        SheetTable table = app.getActiveTable();
        if (table != null) {
            // The names are kept for onItemClick, which looks up the tapped row by position; with
            // no active table, the previous adapter and names stay.
            hiddenSheetNames = table.getSheetTabBar().getAllHideSheetName();
            hideAdapter = new HiddenSheetAdapter(hiddenSheetNames);
            if (hideListView != null) {
                hideListView.setAdapter(hideAdapter);
            }
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Returns false so ItemTouchHelper does not start drags on its own; onLongPress starts
        // them only on the selected tab.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int swipeFlags = 0;
        // Tabs drag only left and right and never swipe, so onSwiped stays empty.
        int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 更新可见性，比如：从只读模式，转换到可编辑模式
     */
    public void updateVisibility() {
        int actionValue = (int) app.getActionValue(477);
        int mProtectLevel = actionValue;
        // For a new file, the first call acts as level 1 just once, so the more button and the
        // narrower tab width appear even if value 477 is 0.
        if (app.isNewFile() && firstLaunch) {
            firstLaunch = false;
            mProtectLevel = 1;
        }
        updateLayout(mProtectLevel, true);
        moreButton.setVisibility(mProtectLevel == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 隐藏PopupWindow
     */
    public void hideSheetMenu() {
        // Visibility and width are refreshed before the menu closes.
        updateVisibility();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 响应自定义菜单中的点击
     *
     * @param view 被点击的控件
     */
    @Override
    public void onClick(View view) {
        int clickId = view.getId();
        if (clickId == R.id.yozo_ss_sheet_iv_back) {
            app.hideSheetTabBar();
        } else if (clickId == R.id.yozo_ss_sheet_iv_more) {
            onMoreClicked();
        } else if (clickId == R.id.tv_ss_sheet_rename || clickId == R.id.tv_ss_sheet_copy || clickId == R.id.tv_ss_sheet_remove
                || clickId == R.id.tv_ss_sheet_hide || clickId == R.id.tv_ss_sheet_insert || clickId == R.id.tv_ss_sheet_unhide) {
            boolean toListMenu = false;
            if (clickId == R.id.tv_ss_sheet_rename) { // 重命名
                // The highlighted tab is the one renamed; its old name is saved for finishRename,
                // and the popup closes in the block at the end.
                renameIndex = tabAdapter.getSelectedIndex();
                renamingSheetName = sheetNames.get(renameIndex);
                new SheetRenameDialog(context, renamingSheetName).show();
            } else if (clickId == R.id.tv_ss_sheet_copy) { // 复制
                // Copy dismisses the popup before the action runs; the common block below
                // dismisses it again and clears the field.
                popupWindow.dismiss();
                onCopyClicked();
            } else if (clickId == R.id.tv_ss_sheet_remove) { // 删除
                onRemoveClicked();
            } else if (clickId == R.id.tv_ss_sheet_insert) { // 插入
                onInsertClicked();
            } else if (clickId == R.id.tv_ss_sheet_hide) { // 隐藏
                onHideClicked();
            } else if (clickId == R.id.tv_ss_sheet_unhide) { // 显示，列出所有隐藏表
                // If the hidden list was shortened, the popup is shown again at wrap-content
                // height, in its saved place and on its saved side, before its content is swapped.
                if (hideListResized) {
                    popupWindow.dismiss();
                    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.showAtLocation(anchorView, popupLeftAligned ? Gravity.BOTTOM | Gravity.LEFT : Gravity.BOTTOM | Gravity.RIGHT, popupX, popupY);
                }
                loadHiddenSheets();
                // The same popup switches from the action list to the hidden sheet list.
                sheetLayout.setVisibility(View.GONE);
                hideListLayout.setVisibility(View.VISIBLE);
                toListMenu = true;
            }
            // 切换到隐藏表列表时，popup菜单不关闭
            if (popupWindow != null && !toListMenu) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (popupWindow != null && popupWindow.isShowing()) { // 隐藏表列表中点到了表名，直接消除popup
            popupWindow.dismiss();
            popupWindow = null;
        }
        // position indexes hiddenSheetNames as filled by the latest loadHiddenSheets.
        unhideSheetByName(hiddenSheetNames[position]);
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Swapping neighbours carries the dragged name to its target while the others shift by
        // one: from 0 to 2, [A, B, C] becomes [B, A, C] and then [B, C, A]. Only the local list
        // changes here; the workbook move waits for clearView.
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(sheetNames, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(sheetNames, i, i - 1);
            }
        }
        tabAdapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Any active drag state greys the tab until clearView clears it.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
    }

    private class TabGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Confirmed taps arrive only once a double tap is ruled out, so a double tap never
            // also counts as a single tap.
            View childView = tabRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder itemHodler = tabRecyclerView.getChildViewHolder(childView);
                onItemTapped(itemHodler);
            }
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {

            View childView = tabRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder itemHodler = tabRecyclerView.getChildViewHolder(childView);
                if (tabAdapter != null) {
                    //  双击重命名已选中项
                    if (itemHodler.getLayoutPosition() == tabAdapter.getSelectedIndex()) {
                        renameIndex = tabAdapter.getSelectedIndex();
                        renamingSheetName = sheetNames.get(renameIndex);
                        if ((Integer) app.getActionValue(477) == 0) { // 不允许编辑
                            return true;
                        }
                        SheetTable sheetTable = app.getActiveTable();
                        if (sheetTable != null && sheetTable.isEditing()) {
                            return true;
                        }
                        new SheetRenameDialog(context, sheetNames.get(renameIndex)).show();
                    } else {  // 双击不同项，则直接选中项
                        onItemTapped(itemHodler);
                    }

                }

            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View childView = tabRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder itemHodler = tabRecyclerView.getChildViewHolder(childView);
                // A long press on another tab acts as a tap; on the selected tab it records the
                // start position, starts the drag and vibrates for 50 ms.
                if (itemHodler.getLayoutPosition() != tabAdapter.getSelectedIndex()) { // 长按拖动只在当前活动表上生效
                    onItemTapped(itemHodler);
                } else {
                    dragStartIndex = itemHodler.getLayoutPosition();
                    itemTouchHelper.startDrag(itemHodler);
                    //获取系统震动服务
                    Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    //震动50毫秒
                    vib.vibrate(50);

                }
            }

        }
    }

    /**
     * 工作表标签的适配器
     */

    class SheetTabAdapter extends RecyclerView.Adapter {

        private Context context;
        private List<String> sheetNames;
        /**
         * Highlighted position; reloadSheets writes it directly, while setSelectedIndex also
         * rebinds the tabs.
         */
        private int selectedIndex = 0;

        public SheetTabAdapter(Context context, List<String> sheetNames) {
            this.context = context;
            this.sheetNames = sheetNames;

        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public SheetTabAdapter.SheetViewHolder createHolder(ViewGroup view, int type) {
            View v = LayoutInflater.from(context).inflate(R.layout.yozo_office_ss_recycel_item_sheet_bar_phone, view, false);
            SheetTabAdapter.SheetViewHolder holder = new SheetTabAdapter.SheetViewHolder(v);
            return holder;
        }

        /**
         * Rebinds every tab, since both the old and the new highlighted tab must change colour.
         */
        public void setSelectedIndex(int idx) {
            selectedIndex = idx;
            notifyDataSetChanged();
        }

        public void bindHolder(final SheetTabAdapter.SheetViewHolder viewHolder, int idx) {
            viewHolder.nameText.setText(sheetNames.get(idx) + "");
            viewHolder.editText.setText(sheetNames.get(idx) + "");
            // The highlighted tab gets the select text colour on white, and the others get the
            // default text colour on a transparent background.
            if (idx == selectedIndex) { // 选中项
                viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.yozo_office_ss_sheet_select_color));
                viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(android.R.color.white));

            } else {
                viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.yozo_office_ss_sheet_select_default_text_color_phone));
                viewHolder.itemLayout.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            }

        }

        @Override
        public int getItemCount() {
            return sheetNames.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bindHolder(((SheetTabAdapter.SheetViewHolder) viewHolder), position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return createHolder(viewGroup, viewType);
        }

        class SheetViewHolder extends RecyclerView.ViewHolder {
            TextView nameText;
            LinearLayout itemLayout;
            EditText editText;

            public SheetViewHolder(View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(R.id.tv_ss_sheet_name);
                itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_ss_sheet_item);
                editText = (EditText) itemView.findViewById(R.id.et_ss_sheet_name);
            }
        }
    }

    /**
     * popup中隐藏表列表的适配器
     */
    class HiddenSheetAdapter extends BaseAdapter {
        /**
         * Rows come only from this array; getItem returns null, so callers work by position.
         */
        String[] sheetNames;

        public HiddenSheetAdapter(String[] sheets) {
            this.sheetNames = sheets;
        }

        @Override
        public int getCount() {
            return sheetNames.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            HiddenSheetHolder holder;
            View v = view;
            // A recycled row reuses the holder stored in its tag, so the name view is looked up
            // only once per row.
            if (view == null) {
                holder = new HiddenSheetHolder();
                v = View.inflate(context, R.layout.yozo_office_ss_listview_item_sheet_unhide_phone, null);
                holder.nameView = v.findViewById(R.id.tv_ss_sheet_hide_name);
                v.setTag(holder);
            } else {
                holder = (HiddenSheetHolder) v.getTag();
            }
            holder.nameView.setText(sheetNames[position]);
            return v;
        }

        class HiddenSheetHolder {
            TextView nameView;
        }


    }

}
