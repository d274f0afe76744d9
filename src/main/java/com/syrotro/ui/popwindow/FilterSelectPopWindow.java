/*
 * Shows a list of strings in a dropdown popup, reports the tapped string to a listener, then
 * closes. The constructor keeps the array and builds the ListView with an inner adapter that reads
 * straight from it, so one index serves as both the list position and the lookup in onItemClick.
 * Callers set the width with setViewWidth and the listener with setItemClickListener before
 * calling showPopWindow, which places the window just below the anchor in window coordinates.
 */
package com.syrotro.ui.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syrotro.office.base.R;

import emo.main.SystemConfig;
import emo.main.Utils;
import emo.ss.beans.tabbar.MaxListView;

public class FilterSelectPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    private Context mContext;
    private View contentView;

    /**
     * Stays null until setItemClickListener is called; until then a tap only dismisses the window.
     */
    private FilterSelectItemClickListener mListener = null;

    private MaxListView listView;

    private String[] dataArrays;

    private SelectAdapter adapter;

    /**
     * Zero until setViewWidth is called. showPopWindow adds the padding for both sides to it.
     */
    private int viewWidth;//窗口宽度


    public interface FilterSelectItemClickListener {
        void onSelectItemClick(String name);
    }


    public FilterSelectPopWindow(Context context, String[] dataArrays) {
        super(context);

        this.mContext = context;
        this.dataArrays = dataArrays;

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setClippingEnabled(false);
        initView();

    }

    private void initView() {
        contentView = View.inflate(mContext, R.layout.yozo_office_ss_filter_select, null);
        this.setContentView(contentView);
        listView = contentView.findViewById(R.id.listView_filter_select);
        adapter = new SelectAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListener != null) {
            // position indexes dataArrays directly, the same way getCount and getView do.
            mListener.onSelectItemClick(dataArrays[position]);
        }
        dismiss();
    }

    public void setItemClickListener(FilterSelectItemClickListener listener) {
        this.mListener = listener;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public void showPopWindow(View anchor, boolean isTitle) {
        int padding_left = contentView.getPaddingLeft();
        int padding_top = contentView.getPaddingTop();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int[] location2 = new int[2];
        anchor.getLocationInWindow(location2);
        int yOffset;
        if (isTitle) {
            // The window drops 32dp below the anchor's top in window coordinates for a title
            // anchor. Otherwise it drops 28dp on phones and 25dp elsewhere.
            yOffset = location2[1] + Utils.dip2px(mContext, 32) ;
        } else {
            yOffset = location2[1] + Utils.dip2px(mContext, SystemConfig.PHONE?28:25) ;
        }

        // Shifting left by the padding and widening by twice the left padding lines the padded
        // content up with the anchor. For example, viewWidth 300 and padding 10 give a 320 px
        // window that starts 10 px left of the anchor.
        int xOffset = location2[0] - padding_left;
        setWidth(viewWidth + padding_left * 2);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, xOffset, yOffset);
    }


    class SelectAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return dataArrays.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Rows are recycled. A new row gets a ViewHolder stored as its tag, a reused row takes
         * that holder back, and only the text is reset.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {

                viewHolder = new ViewHolder();
                view = View.inflate(mContext, R.layout.yozo_office_ss_filter_select_item, null);
                viewHolder.tv_content = view.findViewById(R.id.tv_item_content);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.tv_content.setText(dataArrays[i]);
            return view;
        }

        class ViewHolder {
            TextView tv_content;
        }
    }
}
