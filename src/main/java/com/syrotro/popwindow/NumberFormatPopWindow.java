/*
 * Shows a titled list of number formats read from a resource array. Tapping a name runs the
 * matching action and closes the popup; tapping the info icon opens a NumberFormatInfoPopWindow
 * for that entry. The constructor inflates the content view, calls init(), then builds the list in
 * initData. NumberFormatAdapter binds each NumberFormatItem through NumberFormatHolder. It keys
 * both the action switch and the info tag table by list position, so the resource array order must
 * match those tables.
 */
package com.syrotro.popwindow;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

import emo.main.YozoApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 单元格格式弹窗
 * */
public class NumberFormatPopWindow extends BasePopupWindow {

    private View mContentView;

    public NumberFormatPopWindow(AppFrameActivityAbstract app) {
        super(app);
        // Inflated before init() so that getContainerView already has a view to return once init()
        // runs.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popwindow_number_format, null);
        init();
        initData();
    }

    private void initData() {
        List<NumberFormatItem> list = new ArrayList<>();
        Resources res = mContext.getResources();
        TypedArray ta = res.obtainTypedArray(R.array.yozo_ui_desk_option_group_ss_number_format_group);
        int length = ta.length();
        // The resource array is a flat run of triples: icon, label, then has-info flag. Stepping
        // by 3 turns, for example, 30 entries into 10 items. A missing icon reads as -1 and a
        // missing flag as false.
        for (int i = 0; i < length; i += 3) {
            NumberFormatItem data = new NumberFormatItem();
            data.drawableRes = ta.getResourceId(i, -1);
            data.text = ta.getString(i + 1);
            data.hasInfo = ta.getBoolean(i +2 , false);
            list.add(data);
        }
        // Recycled once every value has been copied into an item, since nothing reads the typed
        // array after this loop.
        ta.recycle();

        RecyclerView recyclerView = mContentView.findViewById(R.id.yozo_ui_popup_id_number_format_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        NumberFormatAdapter adapter = new NumberFormatAdapter();
        adapter.setFormatList(list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected View getContainerView() {
        return mContentView;
    }

    @Override
    public String getTextString() {
        return mContext.getResources().getString(R.string.yozo_ui_desk_popwindow_number_format);
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    private class NumberFormatHolder extends RecyclerView.ViewHolder {

        AppCompatImageView numberFormatIcon;
        AppCompatTextView numberFormatName;
        AppCompatImageView numberFormatInfo;
        View dividerLine;

        NumberFormatHolder(@NonNull View itemView) {
            super(itemView);
            numberFormatIcon = itemView.findViewById(R.id.yozo_ui_popup_id_number_format_icon);
            numberFormatName = itemView.findViewById(R.id.yozo_ui_popup_id_number_format_name);
            numberFormatInfo = itemView.findViewById(R.id.yozo_ui_popup_id_number_format_info);
            dividerLine = itemView.findViewById(R.id.yozo_ui_popup_id_divider_line);
        }
    }

    /**
     * Adapter whose positions also index NUMBER_FORMAT_TAG and the switch in
     * onNumberFormatNameClick; both cover positions 0 to 9, so the list should hold no more than
     * ten items.
     */
    private class NumberFormatAdapter extends RecyclerView.Adapter {
        // 每个位置传给信息弹窗的格式标识，-1 表示该项没有信息
        private final int[] NUMBER_FORMAT_TAG = {-1, 1, 2, 6, 3, 4, -1, 5, -1, -1};

        private List<NumberFormatItem> formatList;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NumberFormatHolder(LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popwindow_number_format_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NumberFormatItem data = formatList.get(position);
            NumberFormatHolder nfh = (NumberFormatHolder) holder;
            nfh.numberFormatIcon.setImageResource(data.drawableRes);
            nfh.numberFormatName.setText(data.text);
            // The info icon and its divider line are shown or hidden together, both driven by
            // hasInfo.
            nfh.numberFormatInfo.setVisibility(data.hasInfo ? View.VISIBLE : View.GONE);
            // The tag travels with the icon so the click handler can read the format key without
            // knowing the position; for example, position 1 gets 1 and position 3 gets 6.
            nfh.numberFormatInfo.setTag(NUMBER_FORMAT_TAG[position]);
            nfh.dividerLine.setVisibility(data.hasInfo ? View.VISIBLE : View.GONE);
            // The position is read from the holder at click time rather than captured from this
            // bind, so it stays correct if items have shifted since binding.
            nfh.numberFormatName.setOnClickListener(v -> {
                onNumberFormatNameClick(holder.getAdapterPosition());
                dismiss();
            });
            nfh.numberFormatInfo.setOnClickListener(v -> {
                // This popup is dismissed before the info popup is shown at the same anchor, so
                // only one of them is visible. The info popup is given a reference to this one.
                NumberFormatInfoPopWindow infoPopWindow = new NumberFormatInfoPopWindow(app, (int)v.getTag(), NumberFormatPopWindow.this);
                dismiss();
                infoPopWindow.showAsDropDown(anchor);
            });
        }

        @Override
        public int getItemCount() {
            return formatList.size();
        }

        void setFormatList(List<NumberFormatItem> formatList) {
            this.formatList = formatList;
        }

        /**
         * Maps a list position to a fixed action code; a position outside 0 to 9 falls to default
         * and runs no format action.
         */
        private void onNumberFormatNameClick(int position) {
            switch (position) {
                case 0:
                    performAction(217, null);
                    break;
                case 1:
                    performAction(191, null);
                    break;
                case 2:
                    performAction(199, null);
                    break;
                case 3:
                    performAction(204, null);
                    break;
                case 4:
                    performAction(212, null);
                    break;
                case 5:
                    performAction(214, null);
                    break;
                case 6:
                    performAction(208, null);
                    break;
                case 7:
                    performAction(197, null);
                    break;
                case 8:
                    performAction(195, null);
                    break;
                case 9:
                    performAction(216, null);
                    break;
                default:
                    break;
            }
            // Runs after every name click, including positions that match no case, always with the
            // same fixed arguments.
            YozoApplication.getInstance().performActionFromApplication(431, new Object[] {
                    3, -1, null
            });
        }
    }

    private class NumberFormatItem {
        int drawableRes;
        String text;
        boolean hasInfo;
    }
}
