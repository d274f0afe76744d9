/*
 * Shows a three-column grid of chart style thumbnails for the active chart and applies the style
 * the user picks. The constructor runs init, initView and initDatas in that order. initView reads
 * containerView, which only getContainerView assigns, and builds the adapter over the shared datas
 * list that the thumbnail task later fills. initDatas reads the current style from action 544 and
 * starts MyAsyncTask, which reuses or builds the bitmaps for a cache key. On the UI thread the
 * task then appends the bitmaps to datas, refreshes the grid and calls the callback's onShow.
 */
package com.syrotro.popwindow;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.os.AsyncTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

import emo.chart.control.ChartCommage;
import emo.chart.control.VChart;
import emo.chart.thumbnail.ChartThumbnails;
import emo.graphics.solid.GeoHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ChartStylePopupWindow extends BasePopupWindow {
    private View containerView;
    /**
     * 存储已经生产的缩略图
     */
    private  Map<String, Bitmap[]> cacheIcons = new HashMap<>();
    private ChartStyleAdapter adapter;
    private ChartStyleCallBack callBack;
    private View showView;
    /**
     * Index of the highlighted style; -1 until initDatas reads action 544 or a cell is clicked.
     */
    private int currentStyle = -1;
    private List<Bitmap> datas = new ArrayList<>();

    public ChartStylePopupWindow(AppFrameActivityAbstract context) {
        super(context);
        init();
        initView();
        initDatas();
    }

    private void initDatas(){
        // The adapter compares this against each item's index in datas to pick the checked
        // background.
        currentStyle = (int)getActionValue(544);
        VChart chart = ChartCommage.getActiveVChart();
        if(chart != null){
            // When the chart reports its style thumbnails as changed, the cached entry for this
            // shape and type is dropped so the task below regenerates it instead of returning
            // stale bitmaps.
            if(chart.isChangeStyleThumbnail()){
                int[] action_chart_get_chart_type = (int[]) getActionValue(156);
                // Packs the two chart type values into one int, e.g. {2, 3} gives (2 << 16) + 3 =
                // 131075.
                int key = (action_chart_get_chart_type[0] << 16) + action_chart_get_chart_type[1];
                String cacheKey = String.valueOf(((GeoHelper)(ChartCommage.getActiveVChart()).getApplicatinChart().getSolidObject()).getShapeId()) + key;
                cacheIcons.remove(cacheKey);
            }
            // Runs only when an active chart exists; otherwise the grid stays empty and onShow is
            // never called.
            loadCurrentStylesImages();
        }
    }

    private void initView(){
        RecyclerView recyclerView = containerView.findViewById(R.id.yozo_ui_popup_id_chart_style_recyclerview);
        adapter = new ChartStyleAdapter(R.layout.yozo_ui_desk_popup_chart_style_item,datas);

        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        recyclerView.setAdapter(adapter);

        // Selecting a cell updates the highlight at once; action 544 is performed only when the
        // document's current value differs, so clicking the already active style does nothing
        // further.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            currentStyle = position;
            adapter.notifyDataSetChanged();
            int last = (int)getActionValue(544);
            if(last != position){
                performAction(544,position);
            }

        });
    }
    /**
     * 加载当前所有的样式
     */
    private void loadCurrentStylesImages(){
        // A null chart type skips loading entirely, so no thumbnails appear and the callback is
        // not notified.
        Object o = getActionValue(156);
        if(o != null){
            int[] action_chart_get_chart_type = (int[]) o;
            int key = (action_chart_get_chart_type[0] << 16) + action_chart_get_chart_type[1];
            // Same key as in initDatas, e.g. shape id 7 with packed key 131075 gives "7131075";
            // both must match for the invalidation to hit.
            String cacheKey = String.valueOf(((GeoHelper)(ChartCommage.getActiveVChart()).getApplicatinChart().getSolidObject()).getShapeId()) + key;
            MyAsyncTask task = new MyAsyncTask();
            task.execute(cacheKey);
        }
    }

    @Override
    protected View getContainerView() {
        containerView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_chart_style,null);
        return containerView;
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public String getTextString() {
        return mContext.getResources().getString(R.string.yozo_ui_desk_popwindow_name_chart_style);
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
    public void onClick(View view) {

    }

    /**
     * 加载样式缩略图的异步任务
     */
    private class MyAsyncTask extends AsyncTask<String,Void,Object> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Object doInBackground(String... strings) {
            // On a cache miss the thumbnails are generated and stored; on a hit the stored array
            // is returned unchanged.
            if(cacheIcons.get(strings[0]) == null){
                // A Looper is attached to the worker thread only if it has none, is present while
                // createStyleThumbnails runs, and is quit once the bitmaps are stored.
                if(Looper.myLooper() == null){
                    Looper.prepare();
                }
                List<Bitmap> list = ChartThumbnails.createStyleThumbnails();
                Bitmap[] bitmaps = list.toArray(new Bitmap[]{});
                cacheIcons.put(strings[0],bitmaps);
                if(Looper.myLooper() != null){
                    Objects.requireNonNull(Looper.myLooper()).quitSafely();
                }
            }
            return cacheIcons.get(strings[0]);
        }

        @Override
        protected void onPostExecute(Object o) {
            // onPostExecute runs on the UI thread, so datas and the adapter are only touched
            // there.
            Collections.addAll(datas, (Bitmap[]) o);
            adapter.setNewData(datas);
            // Called after the data is set, letting the caller act once thumbnails are in the
            // grid.
            if(callBack!=null){
                callBack.onShow();
            }
        }
    }

    public void setCallBack(ChartStyleCallBack callBack){
        this.callBack = callBack;
    }

    /**
     * Acts as a toggle: a call while showing dismisses instead of reshowing.
     */
    public void show(View view){
        if(isShowing()){
            dismiss();
            return;
        }
        showView = view;
        showAsDropDown(view);
    }

    public interface ChartStyleCallBack{
        void onShow();
    }

    private class ChartStyleAdapter extends BaseQuickAdapter<Bitmap,BaseViewHolder>{

        private ChartStyleAdapter(int layoutResId, @Nullable List<Bitmap> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Bitmap item) {
            helper.setImageBitmap(R.id.yozo_ui_popup_id_chart_style_iv,item);
            // The selected cell is found by the item's position in datas.
            if(currentStyle == datas.indexOf(item)){
                helper.itemView.setBackgroundResource(R.drawable.yozo_ui_item_background_checked);
            }else{
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.yozo_ui_desk_transparent));
            }
        }
    }

}
