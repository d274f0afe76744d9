/*
 * Dialog that lists document statistics as label and value rows, with a checkbox that switches the
 * source and an OK button that closes it. Labels come from a string-array resource. Values come
 * from the List returned by getActionValue, using action 587 when the checkbox is checked and 588
 * otherwise. Toggling the checkbox rebuilds the shared arrayList in place and notifies the
 * adapter, which holds that same list object.
 */
package com.syrotro.popwindow;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

import emo.main.Utils;

import java.util.ArrayList;
import java.util.List;

public class WordCountPopWindow extends BasePopupWindow implements CompoundButton.OnCheckedChangeListener {

    private View mView;
    private ListView listView;
    private CheckBox checkBox;
    private Button okButton;
    private CountWordsAdapter adapter;
    /**
     * This one instance is handed to the adapter, so it must be cleared and refilled, never
     * reassigned, or the list would stop updating.
     */
    private ArrayList<CountModel> arrayList = new ArrayList<>();

    public WordCountPopWindow(AppFrameActivityAbstract context) {
        super(context);
        mView = LayoutInflater.from(context).inflate(R.layout.yozo_ui_desk_popwindow_count_words_layout, null);
        // initView must run before initData because initData reads checkBox, and the adapter is
        // built last, once arrayList is filled.
        init();
        initView();
        initData();
        setContainerWidthAndHeight(Utils.dip2px(mContext, 426), Utils.dip2px(mContext, 471));
        adapter = new CountWordsAdapter(arrayList, context);
        listView.setAdapter(adapter);
    }


    /**
     * Returns the raw list for the current checkbox state. It may be null, and initData then
     * leaves the values empty.
     */
    private List initCalculateList() {
        int action = 588;
        if (checkBox.isChecked()) {
            action = 587;
        }
        return (List) getActionValue(action);
    }

    private void initData() {
        List calculateList = initCalculateList();
        TypedArray typedArray = app.getResources().obtainTypedArray(R.array.yozo_ui_desk_option_wp_view_count_words);
        // Clearing first keeps repeated toggles from appending a second set of rows.
        arrayList.clear();
        for (int i = 0; i < typedArray.length(); i++) {
            CountModel countModel = new CountModel();
            String value = typedArray.getString(i);
            countModel.setType(value);
            // With a null list, every row still gets its label and its value text stays null.
            if (calculateList != null) {
                // The list is offset by one: label 0 takes element 1, label 1 takes element 2, and
                // so on, with element 0 unused. The cast expects Integer elements.
                int text = (int) calculateList.get(i + 1);
                countModel.setText(Integer.toString(text));
            }
            arrayList.add(countModel);
        }
        // The TypedArray is released once all labels have been read.
        typedArray.recycle();
    }

    private void initView() {
        listView = mView.findViewById(R.id.yozo_ui_count_words_listView);
        checkBox = mView.findViewById(R.id.count_words_check_box);
        okButton = mView.findViewById(R.id.btn_ok);
        checkBox.setOnCheckedChangeListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    protected View getContainerView() {
        return mView;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public String getTextString() {
        return app.getResources().getString(R.string.yozo_ui_desk_sub_menu_item_word_count);
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Rebuilds the rows from the action that matches the new state, then redraws. The adapter
        // sees the change because it shares arrayList.
        initData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the OK button is handled, and it just closes the dialog.
        if (v == okButton) {
            dismiss();
        }
    }

    /**
     * Serves CountModel rows from the list passed in, which is the outer arrayList, so changes to
     * that list appear after notifyDataSetChanged.
     */
    private class CountWordsAdapter extends BaseAdapter {

        private ArrayList<CountModel> arrayList;
        private Context context;

        public CountWordsAdapter(ArrayList<CountModel> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return arrayList == null ? 0 : arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            // With a null list this returns the Integer 0 rather than a CountModel.
            return arrayList == null ? 0 : arrayList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            // A row view is inflated only when none is recycled, and its ViewHolder is kept in the
            // view's tag so later binds skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.yozo_ui_desk_count_words_layout_item, null);
                viewHolder = new ViewHolder();
                viewHolder.type = convertView.findViewById(R.id.yozo_ui_count_words_type);
                viewHolder.text = convertView.findViewById(R.id.yozo_ui_count_words_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (arrayList != null) {
                CountModel countModel = arrayList.get(i);
                viewHolder.type.setText(countModel.getType());
                viewHolder.text.setText(countModel.getText());
            }
            return convertView;
        }
    }

    /**
     * Caches the label and value TextViews of one row.
     */
    class ViewHolder {
        private TextView type;
        private TextView text;
    }


    /**
     * One row: type is the label from the resource array, and text is the count as a decimal
     * string.
     */
    class CountModel {
        private String type;
        private String text;

        public String getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

}
