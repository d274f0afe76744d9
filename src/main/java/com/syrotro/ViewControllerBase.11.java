package com.syrotro;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.SelecetSavePathBaseDialog;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import emo.main.MainApp;

public abstract class ViewControllerBase extends ViewControllerAbstract implements Handler.Callback, View.OnClickListener
        , View.OnTouchListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, OptionView.Callback,
        SelecetSavePathBaseDialog.SaveClickCallback
{

    /**
     * Delete-table page; a click on one of its three items becomes an index 0 to 2 passed to
     * onInsertChanged.
     */
    abstract class TableDeleteOption extends OptionAbstract implements OptionGroupRecyclerView.Callback{

        /**
         * Each row pairs an item id with the index handed to onInsertChanged: column 0, row 1,
         * whole table 2.
         */
        private final int[][] DELETE_TABLE = {
                { R.id.yozo_ui_wp_option_id_table_delete_column, 0 },
                { R.id.yozo_ui_wp_option_id_table_delete_row, 1 },
                { R.id.yozo_ui_wp_option_id_table_delete_table, 2 } };

        private OptionGroupRecyclerView detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_icon_text_mark_list, null);

        TableDeleteOption()
        {
            super(activity.getResources().getString(R.string.yozo_text_delete_table));

            detailView.setData(R.array.yozo_ui_option_group_wp_table_delete_group);
            detailView.setCallback(this);
        }

        @Override
        public View getView()
        {
            return detailView;
        }

        abstract void onInsertChanged(int index);

        @Override
        void setViewState(Object newValue)
        {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView host, int groupId, int checkedId)
        {

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView host, int itemId, boolean isChecked)
        {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView host, int itemId)
        {
            // Only clicks from this page's own list are handled; ids not in DELETE_TABLE are
            // ignored.
            if ( host == detailView) {
                for(int i = 0; i < DELETE_TABLE.length; ++i) {
                    if (itemId == DELETE_TABLE[i][0]) {
                        onInsertChanged(DELETE_TABLE[i][1]);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Insert-table page whose item ids differ by app type, so each type has its own lookup table.
     */
    abstract class TableInsertOption extends OptionAbstract implements OptionGroupRecyclerView.Callback
    {
        /**
         * Both tables must keep the same index order, up 0, down 1, left 2, right 3, so that
         * onInsertChanged sees one meaning for either app type.
         */
        private final int[][] INSERT_TABLE_WP = {{R.id.yozo_ui_wp_option_id_table_insert_up, 0},
                {R.id.yozo_ui_wp_option_id_table_insert_down, 1},
                {R.id.yozo_ui_wp_option_id_table_insert_left, 2},
                {R.id.yozo_ui_wp_option_id_table_insert_right, 3}};

        private final int[][] INSERT_TABLE_PG = {{R.id.yozo_ui_pg_option_id_table_insert_up, 0},
                {R.id.yozo_ui_pg_option_id_table_insert_down, 1},
                {R.id.yozo_ui_pg_option_id_table_insert_left, 2},
                {R.id.yozo_ui_pg_option_id_table_insert_right, 3}};

        private OptionGroupRecyclerView detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_icon_text_mark_list, null);

        TableInsertOption()
        {
            super(activity.getResources().getString(R.string.yozo_text_insert_table));

            // Only app types 1 and 2 load list data; any other type leaves the list without a data
            // set.
            if (MainApp.getInstance().getAppType() == 1) {
                detailView.setData(R.array.yozo_ui_option_group_wp_table_insert_group);
            } else if (MainApp.getInstance().getAppType() == 2){
                detailView.setData(R.array.yozo_ui_option_group_pg_table_insert_group);
            }
            detailView.setCallback(this);
        }

        @Override
        public View getView()
        {
            return detailView;
        }

        @Override
        void setViewState(Object newValue)
        {
        }

        abstract void onInsertChanged(int index);

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView host, int groupId, int checkedId)
        {
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView host, int itemId, boolean isChecked)
        {
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView host, int itemId)
        {
            if ( host == detailView) {
                // Stays -1 when the clicked id is in neither table, and then onInsertChanged is
                // not called.
                int index = -1;
                if (MainApp.getInstance().getAppType() == 1) {
                    for (int i = 0; i < INSERT_TABLE_WP.length; ++i) {
                        if (itemId == INSERT_TABLE_WP[i][0]) {
                            index = INSERT_TABLE_WP[i][1];
                            break;
                        }
                    }
                } else {
                    // Every app type other than 1 is resolved against the PG ids.
                    for (int i = 0; i < INSERT_TABLE_PG.length; ++i) {
                        if (itemId == INSERT_TABLE_PG[i][0]) {
                            index = INSERT_TABLE_PG[i][1];
                            break;
                        }
                    }
                }

                if (index != -1)
                    onInsertChanged(index);
            }
        }
    }

    /**
     * Table style page; maps list item ids to style codes and back.
     */
    public abstract class WpTableStyleOption extends OptionAbstract implements OptionGroupRecyclerView.Callback
    {

        /**
         * Column 0 is the style code and column 1 the item id. Rows must follow the order of the
         * even entries in the style typed array, because positions in that array are halved into a
         * row here. From the second group on, codes step by 7 across a group, e.g. 17, 24, 31, 38,
         * 45.
         */
        private final int[][] TABLE_STYLE_INDEX = {
                {10, R.id.yozo_ui_wp_option_id_table_style_01_01},
                {11, R.id.yozo_ui_wp_option_id_table_style_01_02},
                {12, R.id.yozo_ui_wp_option_id_table_style_01_03},
                {13, R.id.yozo_ui_wp_option_id_table_style_01_04},
                {14, R.id.yozo_ui_wp_option_id_table_style_01_05},

                {17, R.id.yozo_ui_wp_option_id_table_style_02_01},
                {24, R.id.yozo_ui_wp_option_id_table_style_02_02},
                {31, R.id.yozo_ui_wp_option_id_table_style_02_03},
                {38, R.id.yozo_ui_wp_option_id_table_style_02_04},
                {45, R.id.yozo_ui_wp_option_id_table_style_02_05},

                {18, R.id.yozo_ui_wp_option_id_table_style_03_01},
                {25, R.id.yozo_ui_wp_option_id_table_style_03_02},
                {32, R.id.yozo_ui_wp_option_id_table_style_03_03},
                {39, R.id.yozo_ui_wp_option_id_table_style_03_04},
                {46, R.id.yozo_ui_wp_option_id_table_style_03_05},

                {19, R.id.yozo_ui_wp_option_id_table_style_04_01},
                {26, R.id.yozo_ui_wp_option_id_table_style_04_02},
                {33, R.id.yozo_ui_wp_option_id_table_style_04_03},
                {40, R.id.yozo_ui_wp_option_id_table_style_04_04},
                {47, R.id.yozo_ui_wp_option_id_table_style_04_05},

                {20, R.id.yozo_ui_wp_option_id_table_style_05_01},
                {27, R.id.yozo_ui_wp_option_id_table_style_05_02},
                {34, R.id.yozo_ui_wp_option_id_table_style_05_03},
                {41, R.id.yozo_ui_wp_option_id_table_style_05_04},
                {48, R.id.yozo_ui_wp_option_id_table_style_05_05},

                {21, R.id.yozo_ui_wp_option_id_table_style_06_01},
                {28, R.id.yozo_ui_wp_option_id_table_style_06_02},
                {35, R.id.yozo_ui_wp_option_id_table_style_06_03},
                {42, R.id.yozo_ui_wp_option_id_table_style_06_04},
                {49, R.id.yozo_ui_wp_option_id_table_style_06_05},

                {22, R.id.yozo_ui_wp_option_id_table_style_07_01},
                {29, R.id.yozo_ui_wp_option_id_table_style_07_02},
                {36, R.id.yozo_ui_wp_option_id_table_style_07_03},
                {43, R.id.yozo_ui_wp_option_id_table_style_07_04},
                {50, R.id.yozo_ui_wp_option_id_table_style_07_05},

                {23, R.id.yozo_ui_wp_option_id_table_style_08_01},
                {30, R.id.yozo_ui_wp_option_id_table_style_08_02},
                {37, R.id.yozo_ui_wp_option_id_table_style_08_03},
                {44, R.id.yozo_ui_wp_option_id_table_style_08_04},
                {51, R.id.yozo_ui_wp_option_id_table_style_08_05}
        };

        /**
         * Keys are item ids from the typed array; values are their position in that array, always
         * even.
         */
        private SparseIntArray allStyle = new SparseIntArray();

        private View detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_table_style_item, null);

        OptionGroupRecyclerView tableStyleAll;

        WpTableStyleOption()
        {
            super(activity.getString(R.string.yozo_ui_option_table_style));
            tableStyleAll = detailView.findViewById(R.id.yozo_ui_options_table_style_all);
            tableStyleAll.setCallback(this);
            TypedArray tA = activity.getResources().obtainTypedArray(R.array.yozo_ui_main_option_group_wp_table_style_group);
            int count = tA.length();
            // Only even positions are read, so only those entries are item ids; an entry at
            // position 6 is stored as 6 and later halved to row 3.
            for (int i = 0; i < count; i+=2) {
                // getResourceId gives 0 for an entry that is not a resource, so such entries all
                // share key 0.
                allStyle.put(tA.getResourceId(i, 0), i);
            }
            tA.recycle();

        }


        @Override
        public View getView() {
            return detailView;
        }

        abstract int getTableStyle();

        abstract void onTableStyleChanged(int index);

        @Override
        void setViewState(Object newValue)
        {
            // The style code is looked up in column 0; id ends up as the row position, or -1 when
            // the code has no row.
            int value = getTableStyle();
            int id = -1;

            for(int i = 0; i < TABLE_STYLE_INDEX.length; ++i)
            {
                if(TABLE_STYLE_INDEX[i][0] == value)
                {
                    id = i;
                    break;
                }
            }
            // The row position, not the item id in column 1, is passed as the checked item.
            tableStyleAll.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_table_style_group_all, id);
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView host, int groupId, int checkedId) {
            if (host.getId() == R.id.yozo_ui_options_table_style_all) {
                // The stored position is halved to a row. SparseIntArray.get returns 0 for an
                // unknown id, which lands on row 0 and code 10.
                int index = allStyle.get(checkedId) / 2;
                onTableStyleChanged(TABLE_STYLE_INDEX[index][0]);
            }

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView host, int itemId, boolean isChecked) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView host, int itemId) {
            // Same halving as onGroupCheckedChanged, but without checking which list sent the
            // click.
            int index = allStyle.get(itemId) / 2;
            onTableStyleChanged(TABLE_STYLE_INDEX[index][0]);
        }
    }

    /**
     * Insert-table style page; a click applies a style straight away through action 40.
     */
    public class WpInsertTableOption extends OptionAbstract implements OptionGroupRecyclerView.Callback
    {

        /**
         * Same codes in the same order as column 0 of WpTableStyleOption.TABLE_STYLE_INDEX, since
         * both are indexed by half the typed-array position.
         */
        private int[] TABLE_STYLE_INDEX = {
                10,11,12,13,14,
                17,24,31,38,45,
                18,25,32,39,46,
                19,26,33,40,47,
                20,27,34,41,48,
                21,28,35,42,49,
                22,29,36,43,50,
                23,30,37,44,51
        };

        private SparseIntArray allStyle = new SparseIntArray();

        private OptionGroupRecyclerView detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_insert_table_style_item, null);

        WpInsertTableOption(){
            super(activity.getString(R.string.yozo_ui_option_table_style));
            detailView.setCallback(this);

            TypedArray tA = activity.getResources().obtainTypedArray(R.array.yozo_ui_main_option_group_wp_table_style_group);
            int count = tA.length();
            // Even positions only, as in WpTableStyleOption; the two constructors must read the
            // typed array the same way.
            for (int i = 0; i < count; i+=2) {
                allStyle.put(tA.getResourceId(i, 0), i);
            }
            tA.recycle();
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object newValue) {

        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView host, int groupId, int checkedId) {

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView host, int itemId, boolean isChecked) {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView host, int itemId) {
            // An id missing from allStyle gives 0 and so applies code 10.
            int index = allStyle.get(itemId) / 2;
            activity.performAction(40, TABLE_STYLE_INDEX[index]);
        }
    }

    /**
     * Object effect page with a shadow list and a 3D list; the 3D list is shown only when the
     * current object allows 3D effects.
     */
    abstract class ObjectEffectOption extends OptionAbstract implements OptionGroupRecyclerView.Callback
    {
        /**
         * Item id to shadow code. Codes are matched in both directions and the first match wins,
         * so each code and id must appear once.
         */
        private int[][] EFFECT_SHADOW_MAP = {
                { R.id.yozo_ui_option_id_object_effect_shadow_01, 1 },
                { R.id.yozo_ui_option_id_object_effect_shadow_02, 3 },
                { R.id.yozo_ui_option_id_object_effect_shadow_03, 9 },
                { R.id.yozo_ui_option_id_object_effect_shadow_04, 7 },
                { R.id.yozo_ui_option_id_object_effect_shadow_05, 19 },
                { R.id.yozo_ui_option_id_object_effect_shadow_06, 20 },
                { R.id.yozo_ui_option_id_object_effect_shadow_07, 21 },
                { R.id.yozo_ui_option_id_object_effect_shadow_08, 0 }
        };

        /**
         * Item id to 3D code; matched both ways like the shadow map, so entries must stay unique.
         */
        private int[][] EFFECT_3D_MAP = {
                { R.id.yozo_ui_option_id_object_effect_3d_01, 0 },
                { R.id.yozo_ui_option_id_object_effect_3d_02, 1 },
                { R.id.yozo_ui_option_id_object_effect_3d_03, 14 },
                { R.id.yozo_ui_option_id_object_effect_3d_04, 19 },
                { R.id.yozo_ui_option_id_object_effect_3d_05, 18 },
                { R.id.yozo_ui_option_id_object_effect_3d_06, 15 },
                { R.id.yozo_ui_option_id_object_effect_3d_07, 3 },
                { R.id.yozo_ui_option_id_object_effect_3d_08, 20 }
        };

        private View detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_object_effect, null);
        private OptionGroupRecyclerView effectShadowView = detailView.findViewById(R.id.yozo_ui_option_id_object_effect_shadow);
        private OptionGroupRecyclerView effect3dView = detailView.findViewById(R.id.yozo_ui_option_id_object_effect_3d);
        private TextView effect3dTextView = detailView.findViewById(R.id.yozo_ui_option_id_object_effect_3d_tv);


        ObjectEffectOption()
        {
            super(activity.getResources().getString(R.string.yozo_ui_pg_option_text_object_effect));
            effectShadowView.setCallback(this);
            effect3dView.setCallback(this);
        }

        @Override
        public View getView()
        {
            return detailView;
        }

        abstract Integer getShadow();

        abstract void onShadowChanged(int index);

        abstract Integer get3D();

        abstract void on3DChanged(int index);

        /**
         * Rebuilds the whole page from current values each time it is called: the shadow data set,
         * the checked shadow, and the visibility and checked item of the 3D list.
         */
        @Override
        void setViewState(Object newValue)
        {
            Integer v = -1;
            // Must yield a non-null Integer, since comparing it with 20 unboxes it.
            v = (Integer) getActionValue(116);//阴影
            // A value of 20 picks the first shadow data set and anything else the second; the data
            // set is chosen before the checked item is applied.
            if(v == 20)
            {
                effectShadowView.setData(R.array.yozo_ui_option_group_object_effect_shadow_group);
            }
            else
            {
                effectShadowView.setData(R.array.yozo_ui_option_group_object_effect_shadow_group2);
            }

            v = getShadow();
            int id = -1;

            // A null shadow, or a code with no row in the map, leaves id at -1.
            if(v != null)
            {
                for(int i = 0; i < EFFECT_SHADOW_MAP.length; ++i)
                {
                    if(v == EFFECT_SHADOW_MAP[i][1])
                    {
                        id = EFFECT_SHADOW_MAP[i][0];
                        break;
                    }
                }
            }

            effectShadowView.setGroupCheckedItem(R.id.yozo_ui_option_id_object_effect_shadow_group, id);

            // Must yield a non-null Boolean, as the cast unboxes it.
            boolean bIncludeEffect3D = (boolean) getActionValue(117);//3D效果

            v = (Integer) getActionValue(533);//效果
            // An effect value of 10 hides the 3D list even when action 117 allows 3D.
            if(v == 10)
            {
                bIncludeEffect3D = false;
            }

            // The 3D checked item is only refreshed while the list is visible; a hidden list keeps
            // its previous checked item.
            if(bIncludeEffect3D)
            {
                effect3dTextView.setVisibility(View.VISIBLE);
                effect3dView.setVisibility(View.VISIBLE);

                v = get3D();
                id = -1;

                if(v != null)
                {
                    for(int i = 0; i < EFFECT_3D_MAP.length; ++i)
                    {
                        if(v == EFFECT_3D_MAP[i][1])
                        {
                            id = EFFECT_3D_MAP[i][0];
                            break;
                        }
                    }
                }

                effect3dView.setGroupCheckedItem(R.id.yozo_ui_option_id_object_effect_3d_group, id);
            }
            else
            {
                effect3dTextView.setVisibility(View.GONE);
                effect3dView.setVisibility(View.GONE);
            }
        }

        /**
         * Dispatches on which list sent the change; a checked id with no row in that list's map is
         * ignored.
         */
        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView host, int groupId, int checkedId)
        {
            if(host.getId() == R.id.yozo_ui_option_id_object_effect_shadow)
            {
                for(int i = 0; i < EFFECT_SHADOW_MAP.length; ++i)
                {
                    if(checkedId == EFFECT_SHADOW_MAP[i][0])
                    {
                        onShadowChanged(EFFECT_SHADOW_MAP[i][1]);
                        break;
                    }
                }
            }
            else if(host.getId() == R.id.yozo_ui_option_id_object_effect_3d)
            {
                for(int i = 0; i < EFFECT_3D_MAP.length; ++i)
                {
                    if(checkedId == EFFECT_3D_MAP[i][0])
                    {
                        on3DChanged(EFFECT_3D_MAP[i][1]);
                        break;
                    }
                }
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView host, int itemId, boolean isChecked)
        {

        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView host, int itemId)
        {

        }
    }



}
