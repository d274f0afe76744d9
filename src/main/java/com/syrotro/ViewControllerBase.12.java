package com.syrotro;
import android.content.res.TypedArray;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.SelecetSavePathBaseDialog;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.utils.SharePrefsHelper;
import java.util.ArrayList;

public abstract class ViewControllerBase extends ViewControllerAbstract implements Handler.Callback,
        View.OnClickListener,
        View.OnTouchListener,
        AdapterView.OnItemClickListener,
        CompoundButton.OnCheckedChangeListener,
        OptionView.Callback,
        SelecetSavePathBaseDialog.SaveClickCallback {

    /**排版*/
    public class TableObjectLayerOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        /**
         * Style type 0 loads the layer list with the text-relative entries. Any other value loads
         * the list without them.
         */
        private static final int LAYER_IN_WP = 0;

        private OptionGroupRecyclerView detailView;
        //绑定层次各个按钮与层次类型的关系
        private final int[][] LAYER_MAP = {
                {R.id.yozo_ui_wp_option_id_picture_layer_move_up, 2},
                {R.id.yozo_ui_wp_option_id_picture_layer_move_top, 4},
                {R.id.yozo_ui_wp_option_id_picture_layer_move_down, 1},
                {R.id.yozo_ui_wp_option_id_picture_layer_move_bottom, 3},
                {R.id.yozo_ui_wp_option_id_picture_layer_under_text, 6},
                {R.id.yozo_ui_wp_option_id_picture_layer_above_text, 5},
        };

        TableObjectLayerOption(int styleType) {
            //noinspection ConstantConditions
            super(true);
            detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_icon_text_mark_list, null);
            if (styleType == LAYER_IN_WP) {
                detailView.setData(R.array.yozo_ui_option_group_wp_layer_group);
            } else {
                detailView.setData(R.array.yozo_ui_option_group__wp_layer_without_text_group);
            }

            detailView.setCallback(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object params) {
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView view, int actionId) {
            // Only clicks from this option's own list are handled. An action id not in LAYER_MAP
            // does nothing.
            if (view == detailView) {
                for (int i = 0; i < LAYER_MAP.length; i++) {
                    if (actionId == LAYER_MAP[i][0]) {
                        //层次
                        onLayerChanged(LAYER_MAP[i][1]);
                        break;
                    }
                }
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView view, int actionId, boolean checked) {
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView view, int actionId, int groupId) {
        }

        //层布局，适配
        void onLayerChanged(int layerType) {
            // The layer code from LAYER_MAP is passed unchanged to the outer controller as the
            // argument of action 119.
            ViewControllerBase.this.performAction(119, layerType);
        }
    }

    abstract class ObjectLayerOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        /**
         * Style type 0 loads the layer list with the text-relative entries. Any other value loads
         * the list without them.
         */
        private static final int LAYER_IN_WP = 0;

        private OptionGroupRecyclerView detailView;

        //绑定层次各个按钮与层次类型的关系
        private final int[][] LAYER_MAP = {
                {R.id.yozo_ui_wp_option_id_picture_layer_move_up, 2},
                {R.id.yozo_ui_wp_option_id_picture_layer_move_top, 4},
                {R.id.yozo_ui_wp_option_id_picture_layer_move_down, 1},
                {R.id.yozo_ui_wp_option_id_picture_layer_move_bottom, 3},
                {R.id.yozo_ui_wp_option_id_picture_layer_under_text, 6},
                {R.id.yozo_ui_wp_option_id_picture_layer_above_text, 5},
        };

        ObjectLayerOption(int styleType) {
            //noinspection ConstantConditions
            super(activity.getResources().getString(R.string.yozo_ui_wp_option_text_shape_layer));
            detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_icon_text_mark_list, null);
            if (styleType == LAYER_IN_WP) {
                detailView.setData(R.array.yozo_ui_option_group_wp_layer_group);
            } else {
                detailView.setData(R.array.yozo_ui_option_group__wp_layer_without_text_group);
            }

            detailView.setCallback(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        void setViewState(Object params) {
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView view, int actionId) {
            // Only clicks from this option's own list are handled. An action id not in LAYER_MAP
            // does nothing.
            if (view == detailView) {
                for (int i = 0; i < LAYER_MAP.length; i++) {
                    if (actionId == LAYER_MAP[i][0]) {
                        //层次
                        onLayerChanged(LAYER_MAP[i][1]);
                        break;
                    }
                }
            }
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView view, int actionId, boolean checked) {
        }

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView view, int actionId, int groupId) {
        }

        //层布局，适配
        abstract void onLayerChanged(int layerType);

    }

    /** 文字环绕样式*/
    abstract class ObjectSurroundOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        //绑定环绕按钮与环绕类型的关系
        private final int[][] SURROUND_MAP = {
                 {R.id.yozo_ui_wp_option_id_picture_surround_embed, 0},   //嵌入型
                 {R.id.yozo_ui_wp_option_id_picture_surround_around, 1},  //四周型
                 {R.id.yozo_ui_wp_option_id_picture_surround_compact, 2},  //紧密型
                 {R.id.yozo_ui_wp_option_id_picture_surround_under_text, 3},   //衬于文字之下
                 {R.id.yozo_ui_wp_option_id_picture_surround_above_text, 4},     //浮于文字上方
        };

        private OptionGroupRecyclerView detailView;

        ObjectSurroundOption() {
            //noinspection ConstantConditions
            super(activity.getResources().getString(R.string.yozo_ui_wp_option_text_shape_surround));
            detailView = (OptionGroupRecyclerView) View.inflate(activity, R.layout.yozo_ui_option_page_layout_icon_text_mark_list, null);
            detailView.setData(R.array.yozo_ui_option_group_wp_surround_group);//约束类型图片list
            detailView.setCallback(this);
        }

        @Override
        public View getView() {
            return detailView;
        }

        abstract Integer getSurround();

        @Override
        void setViewState(Object params) {
            // A null surround, or one not in SURROUND_MAP, leaves groupId at -1, which matches no
            // button in the map.
            Integer surround = getSurround();
            int groupId = -1;
            if (surround != null) {
                for (int i = 0; i < SURROUND_MAP.length; i++) {
                    if (surround == SURROUND_MAP[i][1]) {
                        groupId = SURROUND_MAP[i][0];
                        break;
                    }
                }
            }
            detailView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_picture_surround_group, groupId);
        }

        @Override
        public void onItemClicked(OptionGroupRecyclerView view,  int actionId) {
        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView view, int actionId, boolean checked) {
        }

        /**文字环绕样式*/
        abstract void onSurroundChanged(int surRoundSty);

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView view, int actionId, int groupId) {
            // Only changes from this option's own list are handled. A group id not in SURROUND_MAP
            // reports nothing.
            if (view == detailView) {
                for (int i = 0; i < SURROUND_MAP.length; i++) {
                    if (groupId == SURROUND_MAP[i][0]) {
                        //环绕
                        onSurroundChanged(SURROUND_MAP[i][1]);
                        break;
                    }
                }
            }
        }

    }

    /**更多内置形状*/
    abstract class MoreShapeOption extends OptionAbstract {
        private View detailView;
        private View contentView;

        private RecyclerView mainView;
        private TextView mainTitle;
        private InsertShapeItemAdapter baseAdapter;

        private RecyclerView subView;
        private TextView subTitle;
        private InsertShapeItemAdapter currentAdapter;

        //存储默认形状的drawable 资源id
        private ArrayList<Integer> baseShapeDrawableList = new ArrayList<>();
        //存储默认形状的int 类型的集合
        private ArrayList<int[]> baseShapeTypeList = new ArrayList<int[]>() {
            {
                // Each pair is passed to insertShape unchanged. Pair n must match drawable n of
                // yozo_ui_popwindow_insert_shape_list. The saved recent indices point into both
                // lists, so inserting or reordering entries changes which shape an already saved
                // index means.
                add(new int[]{1, 1});
                add(new int[]{1, 2});
                add(new int[]{1, 3});
                add(new int[]{1, 4});
                add(new int[]{1, 5});
                add(new int[]{1, 6});
                add(new int[]{8, 0});
                add(new int[]{2, 9});
                add(new int[]{2, 7});
                add(new int[]{2, 8});
                add(new int[]{2, 2});
                add(new int[]{2, 35});
                add(new int[]{2, 4});
                add(new int[]{2, 1});
                add(new int[]{2, 5});
                add(new int[]{2, 12});
                add(new int[]{4, 10});
                add(new int[]{2, 46});
                add(new int[]{5, 3});
                add(new int[]{5, 4});
                add(new int[]{5, 15});
                add(new int[]{5, 16});
                add(new int[]{5, 10});
                add(new int[]{5, 13});
                add(new int[]{3, 17});
                add(new int[]{3, 3});
                add(new int[]{3, 5});
                add(new int[]{3, 20});
                add(new int[]{3, 13});
                add(new int[]{3, 23});
                add(new int[]{4, 7});
                add(new int[]{4, 8});
                add(new int[]{4, 9});
                add(new int[]{4, 5});
                add(new int[]{4, 23});
                add(new int[]{4, 26});
                add(new int[]{6, 1});
                add(new int[]{6, 2});
                add(new int[]{6, 3});
                add(new int[]{6, 4});
                add(new int[]{6, 8});
                add(new int[]{6, 7});
            }
        };

        //也存储当前用过的形状的id 集合
        private ArrayList<Integer> currentShapeIndexList;
        //也存储当前用过的形状的 集合
        private ArrayList<int[]> currentShapeTypeList = new ArrayList<>();


        private SharePrefsHelper sharePrefsHelper;

        MoreShapeOption() {
            //noinspection ConstantConditions
            super(activity.getResources().getString(R.string.yozo_ui_pg_option_text_object_shape));
            detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_more_shape, null);
            contentView = detailView;

            mainView = (RecyclerView) contentView.findViewById(R.id.yozo_ui_option_id_more_shape_main_container);
            mainTitle = (TextView) contentView.findViewById(R.id.yozo_ui_option_id_more_shape_main_container_title);
            // Six columns per row, so the recent list, which holds at most six entries, fits in a
            // single row.
            mainView.setLayoutManager(new GridLayoutManager(activity, 6));
            // 1 marks the full shape list and 2 the recently used list, as onClick expects.
            baseAdapter = new InsertShapeItemAdapter(1);

            subView = (RecyclerView) contentView.findViewById(R.id.yozo_ui_option_id_more_shape_sub_container);
            subTitle = (TextView) contentView.findViewById(R.id.yozo_ui_option_id_more_shape_sub_container_title);
            subView.setLayoutManager(new GridLayoutManager(activity, 6));
            currentAdapter = new InsertShapeItemAdapter(2);

            //获取 大栏的drawable
            if (baseShapeDrawableList.size() == 0) {
                TypedArray ta = activity.getResources().obtainTypedArray(R.array.yozo_ui_popwindow_insert_shape_list);
                for (int i = 0; i < ta.length(); i++) {
                    baseShapeDrawableList.add(ta.getResourceId(i, 0));
                }
                // The TypedArray is recycled only after every id has been copied out, since it
                // must not be read afterwards.
                ta.recycle();
            }

            baseAdapter.setShapeDrawableList(baseShapeDrawableList);
            mainView.setAdapter(baseAdapter);
        }

        @Override
        public View getView() {
            return detailView;
        }


        @Override
        //这里要获取前几次插入的形状，并显示
        void setViewState(Object params) {
            // sharePrefsHelper is only created here, so setViewState must run before any base
            // shape click, or processCurrentShape has no helper to save with.
            sharePrefsHelper = new SharePrefsHelper(activity, "Yozo_InsertShape");

            // Holds the index list that processCurrentShape saved, oldest first, each an index
            // into baseShapeTypeList and baseShapeDrawableList.
            currentShapeIndexList = (ArrayList<Integer>) sharePrefsHelper.getObject("CurrentShape");
            if (currentShapeIndexList == null) {
                currentShapeIndexList = new ArrayList<>();
            } else {
                // The type list is rebuilt on every call so repeated calls do not pile up copies
                // of the same entries.
                currentShapeTypeList.clear();
            }

            subView.setAdapter(currentAdapter);
            if (currentShapeIndexList.size() == 0) {
                subTitle.setVisibility(View.GONE);
                subView.setVisibility(View.GONE);
            } else {
                subTitle.setVisibility(View.VISIBLE);
                subView.setVisibility(View.VISIBLE);
                ArrayList<Integer> currentShapeDrawableList = new ArrayList<>();

                //获取,存储当前用过的形状的 集合
                for (int i : currentShapeIndexList) {
                    currentShapeDrawableList.add(baseShapeDrawableList.get(i));
                    currentShapeTypeList.add(baseShapeTypeList.get(i));
                }
                currentAdapter.setShapeDrawableList(currentShapeDrawableList);
            }

        }

        private void onBaseShapeClick(View v) {
            if (v.getTag() != null) {
                int index = (int) v.getTag();

                // The tag is an index into the base lists, set in onBindViewHolder.
                int[] typeArr = baseShapeTypeList.get(index);
                //调用底层，插入形状
                insertShape(typeArr);
                //这里要处理当前用过的形状的 集合
                processCurrentShape(index, typeArr);
            }
        }

        private void onCurrentShapeClick(View v) {
            if (v.getTag() != null) {
                int index = (int) v.getTag();

                // The tag already holds the reversed index, so it addresses currentShapeTypeList
                // directly.
                int[] typeArr = currentShapeTypeList.get(index);

                insertShape(typeArr);

            }
        }

        abstract void insertShape(int[] typeArr);

        /**
         * A shape that is already listed keeps its old place and does not move to the newest end.
         * Past six entries the oldest is dropped. Example: with [3,7,1,9,0,4], clicking index 12
         * gives seven entries, then [7,1,9,0,4,12]. Only the saved list changes here; the recent
         * grid shows it the next time setViewState runs.
         */
        private void processCurrentShape(int index, int[] typeArr) {
            if (!currentShapeIndexList.contains(index)) {
                currentShapeIndexList.add(index);
            }
            //当中用到的形状超过六个，要舍去最前面的一个
            if (currentShapeIndexList.size() > 6) {
                currentShapeIndexList.remove(0);
            }
            sharePrefsHelper.saveObject("CurrentShape", currentShapeIndexList);
        }

        private class ShapeItemHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public int position;

            public ShapeItemHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.yozo_ui_option_id_more_shape_item);
            }
        }

        /**
         * 插入形状时的形状适配器
         */
        private class InsertShapeItemAdapter extends RecyclerView.Adapter implements View.OnClickListener {
            private int from;//1 当前列表  2 用户最后使用列表
            public ArrayList<Integer> shapeDrawableList;

            public InsertShapeItemAdapter(int from) {
                this.from = from;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ShapeItemHolder(View.inflate(activity, R.layout.yozo_ui_option_page_layout_more_shape_item, null));
            }

            @Override
            public int getItemCount() {
                // An adapter with no list yet reports zero items.
                return shapeDrawableList == null?0:shapeDrawableList.size();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ShapeItemHolder h = (ShapeItemHolder) holder;
                if (from == 2){
                    // The recent list is shown newest first. Example: with four entries, position
                    // 0 shows index 3 and position 3 shows index 0.
                    h.position = shapeDrawableList.size()-position-1;
                } else {
                    h.position = position;
                }
                h.imageView.setImageResource(shapeDrawableList.get(h.position));

                // The tag holds the list index, not the adapter position, and the click handlers
                // read it back.
                h.imageView.setTag(h.position);
                h.imageView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                //插入形状
                if (from == 1) {//从大栏里面插入形状

                    // The base list records the click in the recent list.
                    onBaseShapeClick(v);

                } else if (from == 2) {//从用户最近用过的里面插入形状

                    // The recent list only inserts, so reusing a shape does not reorder the saved
                    // list.
                    onCurrentShapeClick(v);

                }
            }

            public void setShapeDrawableList(ArrayList<Integer> shapeDrawableList) {
                this.shapeDrawableList = shapeDrawableList;
            }
        }

    }

/** 更多边框设置*/
    abstract class MoreBorderStyleOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {
        //绑定边框按钮与边框类型的关系
        private final int[][] SHAPE_BORDER_STYLE_MAP = {
                {R.id.yozo_ui_option_id_shape_border_style1, 0},
                {R.id.yozo_ui_option_id_shape_border_style2, 1},
                {R.id.yozo_ui_option_id_shape_border_style3, 2},
                {R.id.yozo_ui_option_id_shape_border_style4, 4},
                {R.id.yozo_ui_option_id_shape_border_style5, 3},
                {R.id.yozo_ui_option_id_shape_border_style6, 6},
                {R.id.yozo_ui_option_id_shape_border_style7, 7},
        };

        /**
         * The style codes in SHAPE_BORDER_STYLE_MAP do not follow button order: style4 maps to 4,
         * style5 to 3, and no button maps to 5. Both lookups depend on these pairs.
         */
        private RelativeLayout detailView;

        MoreBorderStyleOption() {
            //noinspection ConstantConditions
            super(activity.getResources().getString(R.string.yozo_ui_pg_option_text_object_border_type));
            detailView = (RelativeLayout) View.inflate(activity, R.layout.yozo_ui_option_page_shape_border_style, null);
            //边框样式
            OptionGroupRecyclerView shapeBorderType = detailView.findViewById(R.id.yozo_ui_shape_border_type);
            shapeBorderType.setCallback(this);
        }

        @Override
        public View getView() {
            return detailView;
        }


        abstract Integer getBorderType();

        @Override
        public void onItemClicked(OptionGroupRecyclerView view, int actionId) {

        }

        @Override
        public void onItemCheckedChanged(OptionGroupRecyclerView view, int actionId, boolean checked) {
        }


        @Override
        void setViewState(Object params) {
            // The result is unboxed, so getBorderType must not return null here, unlike
            // getSurround.
            int styleType = getBorderType();
            // Each row that does not match resets groupId to -1, and a match breaks before that
            // reset. The result is therefore the matching button id or -1.
            int groupId = 0;
            for (int i = 0; i < SHAPE_BORDER_STYLE_MAP.length; i++) {
                if (styleType == SHAPE_BORDER_STYLE_MAP[i][1]) {
                    groupId = SHAPE_BORDER_STYLE_MAP[i][0];
                    break;
                }
                groupId = -1;
            }
            // The list is looked up from detailView each time, since the constructor keeps no
            // field for it.
            OptionGroupRecyclerView shapeBorderType = detailView.findViewById(R.id.yozo_ui_shape_border_type);
            shapeBorderType.setGroupCheckedItem(R.id.yozo_ui_option_id_shape_border_style_group, groupId);
        }

        abstract void onBorderStyleChanged(int styleType);

        @Override
        public void onGroupCheckedChanged(OptionGroupRecyclerView view, int actionId, int groupId) {
            // A group id not found in the map passes -1 to onBorderStyleChanged. Unlike the other
            // options, this does not check which list sent the event.
            int styleType = -1;
            for (int i = 0; i < SHAPE_BORDER_STYLE_MAP.length; i++) {
                if (groupId == SHAPE_BORDER_STYLE_MAP[i][0]) {
                    //边框类型
                    styleType = SHAPE_BORDER_STYLE_MAP[i][1];
                    break;
                }
            }
            onBorderStyleChanged(styleType);
        }
    }
}
