/*
 * Shows a one-column list popup whose rows and click behaviour depend on the type constant passed
 * to the constructor. Every constructor stores its arguments and then calls init, initView and
 * initDatas in that order. initView uses containerView, which only getContainerView sets, and it
 * creates the adapter. initDatas then fills datas from a resource array chosen by type and hands
 * the list to that adapter. Enable flags and the current wrap value are read with getActionValue
 * before any row binds. insertTable turns a tapped row into a performAction call, a sub-popup or a
 * dialog, and the popup then dismisses.
 */
package com.syrotro.popwindow;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.desk.sub.function.view.RotatePictureDialog;
import com.syrotro.office.ui.desk.R;

import emo.main.MainApp;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 插入表格的popwindow
 */
public class TableInsertPopWindow extends BasePopupWindow {

    /**
     * Assigned only in getContainerView; initView reads it, so getContainerView must have run
     * before initView.
     */
    private View containerView; //父view
    private static final int TYPE_INSERT = 0; //插入
    private static final int TYPE_DELETE = 1; //删除
    private static final int TYPE_SURROUND = 2; //环绕
    private static final int TYPE_LAYER = 3; //图层
    private static final int TYPE_SHAPE_STYLE = 4; //形状效果
    private static final int TYPE_PICTURE_FUNCTION = 5; //图片快捷功能
    /**
     * Chooses which of the six menus is built, titled and handled; every constructor overwrites
     * the -1 default.
     */
    private int type = -1;//type 表格插入  环绕， 图层  形状效果
    private View parentView;//parentView 子菜单弹出时的锚点view
    private int imageType;//imageType 为1时表示图片效果
    /**
     * The four flags below are filled in initDatas for the layer and picture types before
     * setNewData, so convert sees them when rows bind.
     */
    private boolean canRotate;
    private boolean canFlip;
    private boolean canOrder;
    private boolean canOrderText;

    /**
     * Read in initView; convert compares element 0 with a row's position to mark the current wrap
     * row as selected.
     */
    private int[] surrondType;
    /**
     * The same list is passed to the adapter's constructor and later to setNewData.
     */
    private List<TableItemData> datas = new ArrayList<>();
    private InsertTableAdapter adapter;
    // 图层列表位置对应的图层操作值
    private final int[] LAYER_MAP_WP = {2, 4, 1, 3, 6, 5};

    /**
     * parentView stays null and imageType stays 0 with this constructor.
     */
    public TableInsertPopWindow(AppFrameActivityAbstract app, int type) {
        super(app);
        this.type = type;
        init();
        initView();
        initDatas();
    }


    public TableInsertPopWindow(AppFrameActivityAbstract app, View parentView, int type) {
        super(app);
        this.type = type;
        this.parentView = parentView;
        init();
        initView();
        initDatas();
    }

    /**
     * An imageType of 1 switches the effect menu to the image variant, both in its rows and in its
     * title.
     */
    public TableInsertPopWindow(AppFrameActivityAbstract app, View parentView, int type, int imageType) {
        super(app);
        this.type = type;
        this.parentView = parentView;
        this.imageType = imageType;
        init();
        initView();
        initDatas();
    }

    /**
     * Builds the rows for the current type from a resource array of icon and name pairs.
     */
    private void initDatas() {
        TypedArray ta = null;
        if (type == TYPE_INSERT) {
            ta = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_option_group_wp_table_insert_group);
        } else if (type == TYPE_DELETE) {
            ta = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_option_group_wp_table_delete_group);
        }else if (type == TYPE_SURROUND) {
            ta = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_option_group_wp_surround_group);
        }else if (type == TYPE_LAYER) {
            // The layer flags are read before the rows are built so binding can enable or grey
            // rows from the start.
            canOrder = (boolean) getActionValue(187);
            canOrderText = (boolean) getActionValue(188);
            // App type 1 gets the layer list that includes text-order rows; other app types get
            // the list without them.
            if(MainApp.getInstance().getAppType() == 1){
                ta = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_option_group_wp_layer_group);
            }else {
                ta = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_option_group__wp_layer_without_text_group);
            }
        }else if (type == TYPE_SHAPE_STYLE) {
            // Image effects, or a false value from action 117, pick the first effect array;
            // otherwise the second is used.
            if (imageType == 1 || !(boolean) getActionValue(117)) {
                ta = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_option_group_object_effect_1);
            } else {
                ta = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_option_group_object_effect_2);
            }
        }else if(type == TYPE_PICTURE_FUNCTION){
                ta = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_option_group_pg_picture_quick_function_group);
                canRotate = (boolean) getActionValue(526);
                canFlip = (boolean) getActionValue(527);
        }

        // 数组中每两项为一组：图标、名称
        for (int i = 0; i < ta.length(); i+=2) {
            // Example: an array of 8 entries gives four rows; entries 4 and 5 become the icon and
            // name of the row with typePosition 2.
            TableItemData data = new TableItemData();
            data.iconId = ta.getResourceId(i, 0);
            data.typeName = ta.getString(i+1);
            data.typePosition = i/2;
            datas.add(data);
        }
        // The TypedArray is released only after every entry has been read.
        ta.recycle();

        adapter.setNewData(datas);
    }

    private void initView() {
        // Read here, before the adapter exists, because convert indexes element 0 of it for
        // surround rows.
        surrondType = (int[]) getActionValue(186);
        RecyclerView recyclerView = containerView.findViewById(R.id.yozo_ui_popup_id_chart_type_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new InsertTableAdapter(R.layout.yozo_ui_desk_popup_chart_type_item, datas, type);
        // insertTable runs before dismiss, so the popup closes even when the position maps to no
        // action.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            insertTable(position);
            this.dismiss();
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Maps a tapped row position to the work for the current type; positions with no case return
     * without acting.
     */
    private void insertTable(int position) {
        if (type == TYPE_INSERT) {
            int id;
            // Positions 0 to 3 send action ids 362, 363, 365 and 366.
            switch (position) {
                case 0:
                    id = 362;
                    break;
                case 1:
                    id = 363;
                    break;
                case 2:
                    id = 365;
                    break;
                case 3:
                    id = 366;
                    break;
                default:
                    return;
            }
            performAction(id, null);
        } else if (type == TYPE_DELETE) {
            int id;
            // Positions 0 to 2 send action ids 367, 364 and 548.
            switch (position) {
                case 0:
                    id = 367;
                    break;
                case 1:
                    id = 364;
                    break;
                case 2:
                    id = 548;
                    break;
                default:
                    return;
            }
            performAction(id, null);
        } else if (type == TYPE_SURROUND) {
            // The row position itself is the wrap value sent with action 186.
            performAction(186, position);
        } else if (type == TYPE_LAYER) {
            // Example: list position 2 maps through LAYER_MAP_WP to 1, which is sent with action
            // 119.
            int mapPosition = LAYER_MAP_WP[position];
            performAction(119, mapPosition);
        } else if (type == TYPE_SHAPE_STYLE) {
            ShapeSubPopWindow popWindow;
            switch (position) {
                case 0:
                    // Images always pass true; shapes pass true only when action 116 does not
                    // return 20.
                    if (imageType == 1) {
                        popWindow = new ShapeSubPopWindow(app, 0, true);
                    } else {
                        popWindow = new ShapeSubPopWindow(app, 0, (int) getActionValue(116) != 20);
                    }
                    break;
                case 1:
                    popWindow = new ShapeSubPopWindow(app, 1, false);
                    break;

                default:
                    return;
            }
            // The sub-popup drops down from parentView, the anchor given by the constructor.
            popWindow.showAsDropDown(parentView);
        }else if (type == TYPE_PICTURE_FUNCTION) {
            // Positions 0 and 1 send action 524 with true and false, positions 2 and 3 send action
            // 525 likewise, and position 4 opens the rotate dialog.
            switch (position) {
                case 0:
                    performAction(524, true);
                    break;
                case 1:
                    performAction(524, false);
                    break;
                case 2:
                    performAction(525, true);
                    break;
                case 3:
                    performAction(525, false);
                    break;
                case 4:
                    RotatePictureDialog dialog = new RotatePictureDialog(app);
                    dialog.show(app.getSupportFragmentManager(), "");
                    break;

                default:
                    return;
            }
        }
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    protected View getContainerView() {
        // Inflated without a parent and kept in containerView so initView can find the recycler
        // view.
        containerView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_chart_type, null);
        return containerView;
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public String getTextString() {
        if (type == TYPE_INSERT) {
            return mContext.getResources().getString(R.string.yozo_ui_desk_menu_item_text_insert);
        } else if (type == TYPE_DELETE) {
            return mContext.getResources().getString(R.string.yozo_ui_desk_sub_menu_item_table_delete);
        } else if (type == TYPE_SURROUND) {
            return mContext.getResources().getString(R.string.yozo_ui_desk_sub_menu_item_object_surround);
        } else if (type == TYPE_LAYER) {
            return mContext.getResources().getString(R.string.yozo_ui_desk_sub_menu_item_object_layer);
        } else if (type == TYPE_SHAPE_STYLE) {
            if (imageType == 1) {
                return mContext.getResources().getString(R.string.yozo_ui_desk_sub_menu_item_image_effect);
            }
            return mContext.getResources().getString(R.string.yozo_ui_desk_sub_menu_item_shape_effect);
        } else if (type == TYPE_PICTURE_FUNCTION) {
            return mContext.getString(R.string.yozo_ui_desk_sub_menu_item_object_rotate);
        }
        // Types outside the six constants fall back to the shape effect title.
        return mContext.getResources().getString(R.string.yozo_ui_desk_sub_menu_item_shape_effect);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Keeps its own copy of the popup's type so binding can style rows per menu.
     */
    private class InsertTableAdapter extends BaseQuickAdapter<TableItemData, BaseViewHolder> {
        private int type = -1;

        public InsertTableAdapter(int layoutResId, @Nullable List<TableItemData> data, int type) {
            super(layoutResId, data);
            this.type = type;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TableItemData item) {
            helper.setImageResource(R.id.yozo_ui_popup_id_type_item_iv, item.iconId);
            helper.setText(R.id.yozo_ui_popup_id_type_item_tv, item.typeName);
            // Shape-style rows leave the arrow view untouched; every other type calls setGone on
            // it.
            if (type != TYPE_SHAPE_STYLE) {
                helper.setGone(R.id.yozo_ui_popup_id_type_item_arrow, false);
            }
            // Selects the row whose position equals the current wrap value from action 186.
            if (type == TYPE_SURROUND && surrondType[0] == helper.getPosition()) {
                helper.itemView.setSelected(true);
            }
            if (type == TYPE_LAYER) {
                boolean enable;
                // Rows 0 to 3 follow canOrder and later rows follow canOrderText; a disabled row
                // is shown at half opacity.
                if (helper.getPosition() <=3 ) {
                    enable = canOrder;
                }else {
                    enable = canOrderText;
                }
                if (enable) {
                    helper.itemView.setEnabled(true);
                    helper.itemView.setAlpha(1f);
                }else {
                    helper.itemView.setEnabled(false);
                    helper.itemView.setAlpha(0.5f);
                }
            }
            if(type == TYPE_PICTURE_FUNCTION){
                boolean enable;
                // Rows 0, 1 and 4 (the two 524 actions and the rotate dialog) follow canRotate,
                // and rows 2 and 3 follow canFlip.
                if (helper.getPosition() == 0
                        || helper.getPosition() == 1
                        || helper.getPosition() == 4) {
                    enable = canRotate;
                } else {
                    enable = canFlip;
                }
                if (enable) {
                    helper.itemView.setEnabled(true);
                    helper.itemView.setAlpha(1f);
                } else {
                    helper.itemView.setEnabled(false);
                    helper.itemView.setAlpha(0.5f);
                }
            }
        }
    }

    /**
     * One list row; typePosition is the pair index, i/2 of the array entry holding the icon.
     */
    private class TableItemData {
        private int iconId;
        private String typeName;
        private int typePosition;
    }

}
