/*
 * Shows a five-column grid of gradient previews with the current gradient highlighted, plus a "no
 * gradient" image. initViews has to run before initDatas, because initDatas fills the adapter and
 * the no-gradient view that initViews creates. Action 87 supplies the current index and the color
 * and factor arrays. Action 600 supplies the images that become the scaled grid drawables. A grid
 * tap writes action 87 with the tapped position and the same arrays. The no-gradient image writes
 * action 84 with the first color. backType is 99 after the back button and 0 otherwise, and it
 * goes to the listener on every dismissal.
 */
package com.syrotro.popwindow;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.b.a.e.e;
import com.android.b.a.g;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 渐变
 */
public class ShapeGradientFillPopwindow extends BasePopupWindow {

    private View view;
    private OnBackListener onBackListener;
    private int backType;

    private g[] colorArray;
    private float[] factorArray;
    private RecyclerView objectGradientFillView;
    private GradientFillAdapter adapter;
    private List<GradientFillItem> datas;
    private ImageView objectNoGradientFillView;
    private ArrayList<e> gradientFillList = new ArrayList<>();
    private ArrayList<Drawable> gradientFillDrawableList = new ArrayList<>();
    private int currentCheck;

    public ShapeGradientFillPopwindow(AppFrameActivityAbstract app) {
        super(app);
        datas = new ArrayList<>();
        view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_shape_gradient_fill, null);
        init();
        initViews();
        initDatas();
    }

    /**
     * Rebuilds one drawable per image, in the same order, so the list index matches the grid
     * position. Each bitmap is scaled by 1.5 with filtering, so 40x40 becomes 60x60.
     */
    private void convertDrawable() {
        gradientFillDrawableList.clear();
        for (int i = 0; i < gradientFillList.size(); i++) {
            Bitmap sourceBitmap = gradientFillList.get(i).c();
            Matrix matrix = new Matrix();
            matrix.postScale(1.5f, 1.5f);
            Bitmap bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(mContext.getResources(), bitmap);
            gradientFillDrawableList.add(bitmapDrawable);
        }
    }

    private void initDatas() {
        gradientFillList.clear();
        // Action 87 returns [current index, g[], float[]]. The index selects the
        // highlighted grid item.
        Object objects[] = (Object[]) getActionValue(87);
        currentCheck = ((Integer) objects[0]);
        colorArray = ((g[]) objects[1]);
        factorArray = ((float[]) objects[2]);

        // This replaces the list with the result of action 600, which convertDrawable then
        // iterates, so a null result would throw there.
        gradientFillList = (ArrayList<e>) getActionValue(600);
        convertDrawable();
        for (int i = 0; i < gradientFillDrawableList.size(); i++) {
            GradientFillItem item = new GradientFillItem();
            //得到id
            item.iconId = i;
            item.drawable = gradientFillDrawableList.get(i);
            //在存储好item后将他们存储在list集合中
            datas.add(item);
        }
        //设置数据到adapter中
        adapter.setNewData(datas);

        // The no-gradient preview uses the first color of the array read from action 87.
        setNoGradientDrawable();
        objectNoGradientFillView.setBackgroundResource(R.drawable.yozo_ui_desk_sub_menu_item_background);
    }

    private void initViews() {
        objectGradientFillView = view.findViewById(R.id.yozo_ui_popup_id_shape_gradient_fill);
        objectGradientFillView.setLayoutManager(new GridLayoutManager(mContext, 5));
        objectGradientFillView.setHasFixedSize(true);
        objectGradientFillView.setNestedScrollingEnabled(false);
        adapter = new GradientFillAdapter(R.layout.yozo_ui_desk_popup_shape_gradient_fill_item, datas);
        objectGradientFillView.setAdapter(adapter);
        // The lambda parameters shadow the adapter and view fields. The position is sent as the
        // new index together with the unchanged color and factor arrays.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            performAction(87, new Object[]{position, colorArray, factorArray});
            dismiss();
        });

        objectNoGradientFillView = view.findViewById(R.id.yozo_ui_popup_id_shape_no_gradient_fill);
        objectNoGradientFillView.setOnClickListener(this);
    }

    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v == back) {
            backType = 99;
        } else if (v == objectNoGradientFillView) {
            // Requires colorArray to hold at least one element, as setNoGradientDrawable also
            // does.
            performAction(84, colorArray[0].getColor());
        }
        // Every click closes the window, including clicks that match neither branch.
        dismiss();
    }

    private class GradientFillAdapter extends BaseQuickAdapter<GradientFillItem, BaseViewHolder> {

        public GradientFillAdapter(int layoutResId, @Nullable List<GradientFillItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GradientFillItem item) {
            helper.setImageDrawable(R.id.yozo_ui_popup_id_gradient_fill_item, item.drawable);
            // Both branches set a background, so a recycled item view does not keep the checked
            // background of an earlier position.
            if (currentCheck == item.iconId) {
                helper.itemView.setBackgroundResource(R.drawable.yozo_ui_item_background_checked);
            } else {
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.yozo_ui_desk_transparent));
            }
        }
    }

    /**
     * Pairs a grid position with its scaled preview drawable.
     */
    private class GradientFillItem {
        private int iconId;

        private Drawable drawable;

    }

    @Override
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_popwindow_name_gradient);
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (onBackListener != null) onBackListener.onBack(backType);
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    public interface OnBackListener {
        void onBack(int backType);
    }

    /**
     * Action 601 is asked for the image of the first color. A null result leaves the no-gradient
     * view without an image and only the background set in initDatas remains.
     */
    private void setNoGradientDrawable() {
        e imageData = ((e) app.getActionValue(601, colorArray[0]));
        if (imageData != null) {
            Bitmap sourceBitmap = imageData.c();
            Matrix matrix = new Matrix();
            matrix.postScale(1.5f, 1.5f);
            // Uses the same 1.5 scale as convertDrawable, so this preview matches the size of the
            // grid items.
            Bitmap bitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(mContext.getResources(), bitmap);
            objectNoGradientFillView.setImageDrawable(bitmapDrawable);
        }
    }
}
