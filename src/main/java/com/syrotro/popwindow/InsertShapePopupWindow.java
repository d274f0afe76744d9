/*
 * Presents a six-column grid of shapes to insert and, below it, a second grid of recently used
 * shapes stored in SharedPreferences. A shape's icon comes from a typed-array resource and its
 * type pair from baseShapeTypeList at the same index, so the two must stay aligned. Tapping a base
 * shape performs an insert action and records its index in the recent list, capped at six; tapping
 * a recent shape only inserts. Either tap dismisses the window.
 */
package com.syrotro.popwindow;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;
import com.syrotro.utils.SharePrefsHelper;

import java.util.ArrayList;

public class InsertShapePopupWindow extends BasePopupWindow {

    private TextView subTitle;

    private View divider;
    /**
     * Inflated in a field initializer, so it exists before the constructor body looks up the
     * grids.
     */
    private View view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_menu_insert_shape_popupwindow, null);
    private RecyclerView mainView;
    private RecyclerView subView;
    /**
     * baseAdapter uses mode 1 and currentAdapter mode 2; the mode decides row order and which
     * click handler runs.
     */
    private InsertShapeItemAdapter baseAdapter;
    private InsertShapeItemAdapter currentAdapter;

    private SharePrefsHelper sharePrefsHelper;

    /**
     * Drawable resource ids of the base shapes, indexed like baseShapeTypeList.
     */
    private ArrayList<Integer> baseShapeDrawableList = new ArrayList<>();
    /**
     * Type pair of each base shape, passed to insertShape; index i here and in
     * baseShapeDrawableList must describe the same shape.
     */
    private ArrayList<int[]> baseShapeTypeList = new ArrayList<int[]>() {
        {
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

    /**
     * Base indices of recently used shapes, oldest first, as saved under the key CurrentShape.
     */
    private ArrayList<Integer> currentShapeIndexList;
    /**
     * Type pairs of the recent shapes, in the same order as currentShapeIndexList.
     */
    private ArrayList<int[]> currentShapeTypeList = new ArrayList<>();

    public InsertShapePopupWindow(AppFrameActivityAbstract mContext) {
        super(mContext);
        init();
        mainView = view.findViewById(R.id.yozo_ui_menu_insert_shape_base_container);
        mainView.setLayoutManager(new GridLayoutManager(mContext, 6));
        baseAdapter = new InsertShapeItemAdapter(1);

        divider = view.findViewById(R.id.yozo_ui_menu_insert_shape_divider);
        subView = view.findViewById(R.id.yozo_ui_menu_insert_shape_current_container);
        subTitle = view.findViewById(R.id.yozo_ui_menu_insert_shape_current_title);
        subView.setLayoutManager(new GridLayoutManager(mContext, 6));
        currentAdapter = new InsertShapeItemAdapter(2);

        // Reads every resource id from the typed array, then recycles it.
        if (baseShapeDrawableList.size() == 0) {
            TypedArray ta = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_popwindow_insert_shape_list);
            for (int i = 0; i < ta.length(); i++) {
                baseShapeDrawableList.add(ta.getResourceId(i, 0));
            }
            ta.recycle();
        }

        baseAdapter.setShapeDrawableList(baseShapeDrawableList);
        mainView.setAdapter(baseAdapter);

        // Must run after both grids and the base lists are set up, since it reads
        // baseShapeDrawableList and baseShapeTypeList.
        initSaveShape();
    }

    /**
     * Loads the saved index list, or starts an empty one if nothing is stored, and fills the
     * recent grid from it. With no recent shapes, the title, grid and divider are all hidden.
     * Every saved index must still be valid in both base lists, or the lookup throws.
     */
    private void initSaveShape() {

        sharePrefsHelper = new SharePrefsHelper(mContext, "Yozo_InsertShape");
        currentShapeIndexList = (ArrayList<Integer>) sharePrefsHelper.getObject("CurrentShape");

        if (currentShapeIndexList == null) {
            currentShapeIndexList = new ArrayList<>();
        } else {
            currentShapeTypeList.clear();
        }

        subView.setAdapter(currentAdapter);
        if (currentShapeIndexList.size() == 0) {
            subTitle.setVisibility(View.GONE);
            subView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            ArrayList<Integer> currentShapeDrawableList = new ArrayList<>();
            for (int index : currentShapeIndexList) {
                currentShapeDrawableList.add(baseShapeDrawableList.get(index));
                currentShapeTypeList.add(baseShapeTypeList.get(index));
            }
            currentAdapter.setShapeDrawableList(currentShapeDrawableList);
            subTitle.setVisibility(View.VISIBLE);
            subView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The pair {8, 0} triggers action 39 with no argument; every other pair is passed to action
     * 38.
     */
    private void insertShape(int[] type) {
        if (type[0] == 8 && type[1] == 0) {
            performAction(39, null);
        } else {
            performAction(38, type);
        }
    }

    /**
     * The tag is the base index set in onBindViewHolder.
     */
    private void onBaseShapeClick(View view) {
        if (view.getTag() != null) {
            int position = (int) view.getTag();
            int[] shapeType = baseShapeTypeList.get(position);
            this.insertShape(shapeType);
            processCurrentShape(position, shapeType);
        }
    }

    /**
     * The tag is an index into currentShapeTypeList; tapping a recent shape inserts it but leaves
     * the saved list unchanged.
     */
    private void onCurrentShapeClick(View view) {
        if (view.getTag() != null) {
            int position = (int) view.getTag();
            this.insertShape(currentShapeTypeList.get(position));
        }
    }

    /**
     * Appends position only if absent, so a shape already in the list keeps its place; beyond six
     * entries the oldest is removed, and the list is saved at once. Example: [1,2,3,4,5,6] plus 9
     * gives [2,3,4,5,6,9]; adding 4 to that leaves it as is.
     */
    private void processCurrentShape(int position, int[] shapeType) {
        if (!currentShapeIndexList.contains(position)) {
            currentShapeIndexList.add(position);
        }
        if (currentShapeIndexList.size() > 6) {
            // remove(0) takes the int-index overload, dropping the oldest entry rather than the
            // value 0.
            currentShapeIndexList.remove(0);
        }
        sharePrefsHelper.saveObject("CurrentShape", currentShapeIndexList);
    }

    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_sub_menu_item_shape);
    }

    @Override
    public int getTextStyle() {
        return Typeface.NORMAL;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    /**
     * Mode 1 shows shapes in list order; mode 2 shows them newest first.
     */
    private class InsertShapeItemAdapter extends RecyclerView.Adapter implements View.OnClickListener {

        public ArrayList<Integer> shapeDrawableList;

        private int from;

        public InsertShapeItemAdapter(int from) {
            this.from = from;
        }

        @Override
        public int getItemCount() {
            return shapeDrawableList == null ? 0 : shapeDrawableList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ShapeItemHolder itemHolder = (ShapeItemHolder) holder;
            if (from == 2) {
                // Recent rows are reversed so the newest shape comes first: with three saved
                // shapes, row 0 maps to index 2. The mapped index becomes the tag read by the
                // click handlers.
                itemHolder.position = shapeDrawableList.size() - position - 1;
            } else {
                itemHolder.position = position;
            }
            itemHolder.imageView.setImageResource(shapeDrawableList.get(itemHolder.position));
            itemHolder.imageView.setTag(itemHolder.position);
            itemHolder.imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Any tap dismisses the window after the insert, whichever grid it came from.
            if (from == 1) {
                onBaseShapeClick(view);
            } else if (from == 2) {
                onCurrentShapeClick(view);
            }
            dismiss();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = View.inflate(mContext, R.layout.yozo_ui_desk_menu_insert_shape_recycler_view_item, null);
            return new ShapeItemHolder(itemView);
        }

        public void setShapeDrawableList(ArrayList<Integer> shapeDrawableList) {
            this.shapeDrawableList = shapeDrawableList;
        }
    }

    private class ShapeItemHolder extends RecyclerView.ViewHolder {

        /**
         * Index into the adapter's data after the mode-2 reversal, not the adapter position.
         */
        public int position;
        public ImageView imageView;

        public ShapeItemHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.yozo_ui_menu_insert_shape_item);
        }
    }
}
