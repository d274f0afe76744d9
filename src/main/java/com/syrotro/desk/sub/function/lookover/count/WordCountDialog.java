/*
 * Shows a word-count dialog: a list of labelled statistics whose values come from the host app
 * through a numeric action ID, and which is recomputed whenever the check box changes.
 * onCreateView inflates the themed layout into mView, and onViewCreated wires the views and the
 * adapter and then calls initData. initData builds an Observable that reads the check box and
 * hands it, with an observer, to RxSafeHelper.bindOnUI. The observer rebuilds the shared
 * arrayList, first with a loading placeholder for each label and then with the returned numbers,
 * and disables the OK button in onBegin and enables it again in onRelease. The OK button only
 * dismisses the dialog.
 */
package com.syrotro.desk.sub.function.lookover.count;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.desk.ui.dialog.DeskDialogFragment;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.ui.desk.R;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计字数
 */
public class WordCountDialog extends DeskDialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private View mView;
    /**
     * Same list instance the adapter holds; it is cleared and refilled in place and never
     * reassigned, so notifyDataSetChanged shows the new rows.
     */
    private ArrayList<CountModel> arrayList = new ArrayList<>();
    private CountWordsAdapter adapter;
    private TextView okButton;
    private CheckBox checkBox;
    /**
     * Host used to query action values and to load the label array, and passed to the adapter as
     * its Context.
     */
    private AppFrameActivityAbstract app;

    public WordCountDialog(AppFrameActivityAbstract app) {
        this.app = app;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Wraps the activity in the dialog theme so the cloned inflater styles the layout; mView
        // is kept because onViewCreated looks its children up through it.
        Context ctx = new ContextThemeWrapper(getActivity(), R.style.yozo_ui_desk_wp_dialog_style);
        mView = inflater.cloneInContext(ctx).inflate(R.layout.yozo_ui_desk_dialog_count_words_layout, container, false);
        return mView;
    }

    /**
     * init calculate list.
     *
     * @return list
     */
    private Observable<List> initCalculateList() {
        // The check box is read when this method is called, not when a subscriber arrives; its
        // state selects action 587 when checked and 588 otherwise, and the result is cast to a raw
        // List.
        return Observable.just(checkBox.isChecked()).map(new Function<Boolean, List>() {
            @Override
            public List apply(Boolean aBoolean) {
                return (List) getActionValue(aBoolean ? 587 : 588);
            }
        });
    }

    protected Object getActionValue(int actionID) {
        return app.getActionValue(actionID);
    }


    /**
     * Builds a new observer on every call; onCheckedChanged runs this again, and each run clears
     * and refills the same rows.
     */
    private void initData() {
        RxSafeObserver countWordsObser = new RxSafeObserver<List>() {

            @Override
            public void onBegin() {
                super.onBegin();
                // Each label from the string array gets a row showing the loading text, so the
                // list has its final length before the counts arrive.
                TypedArray stringArray = app.getResources().obtainTypedArray(R.array.yozo_ui_desk_option_wp_view_count_words);
                arrayList.clear();
                for (int i = 0; i < stringArray.length(); i++) {
                    CountModel countModel = new CountModel();
                    countModel.setType(stringArray.getString(i));
                    countModel.setText(getString(R.string.yozo_ui_in_load));
                    arrayList.add(countModel);
                }
                adapter.notifyDataSetChanged();
                stringArray.recycle();
                //disable ok button
                okButton.setEnabled(false);
            }

            @Override
            public void onNext(List list) {
                // Rebuilds the rows rather than updating them; row i takes list element i + 1, so
                // element 0 is skipped, e.g. the first label shows list.get(1). Each element is
                // cast to Integer. If list is null the rows keep their labels and have null text.
                TypedArray stringArray = app.getResources().obtainTypedArray(R.array.yozo_ui_desk_option_wp_view_count_words);
                arrayList.clear();
                for (int i = 0; i < stringArray.length(); i++) {
                    CountModel countModel = new CountModel();
                    countModel.setType(stringArray.getString(i));
                    if (list != null) {
                        countModel.setText(Integer.toString((int) list.get(i + 1)));
                    }
                    arrayList.add(countModel);
                }
                adapter.notifyDataSetChanged();
                // recycle is called after the last getString, because a recycled TypedArray cannot
                // be read.
                stringArray.recycle();
                super.onNext(list);
            }

            @Override
            public void onRelease() {
                super.onRelease();
                //enable ok button
                okButton.setEnabled(true);
            }
        };
        RxSafeHelper.bindOnUI(initCalculateList(), countWordsObser);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // checkBox, okButton and adapter must be assigned before initData runs, because it reads
        // the check box and its observer uses okButton and adapter.
        ListView listView = mView.findViewById(R.id.yozo_ui_count_words_listView);
        checkBox = mView.findViewById(R.id.count_words_check_box);
        okButton = mView.findViewById(R.id.btn_ok);
        checkBox.setOnCheckedChangeListener(this);
        okButton.setOnClickListener(this);
        adapter = new CountWordsAdapter(arrayList, app);
        listView.setAdapter(adapter);
        initData();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Recomputes with the new check box state; the extra notify refreshes the list straight
        // away, before the observer's own updates.
        initData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v == okButton) {
            dismiss();
        }
    }

    /**
     * One row: type holds the label, and text holds the displayed value or the loading text.
     */
    class CountModel {
        private String type;
        private String text;

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public void setText(String str) {
            text = str;
        }

        public void setType(String i) {
            type = i;
        }

    }

    /**
     * Caches the two text views of a row so getView can skip findViewById when a view is recycled.
     */
    class ViewHolder {
        private TextView type;
        private TextView text;
    }

    private class CountWordsAdapter extends BaseAdapter {

        private ArrayList<CountModel> arrayList;
        private Context context;

        CountWordsAdapter(ArrayList<CountModel> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return arrayList == null ? 0 : arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayList == null ? 0 : arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only newly inflated rows get a holder; recycled convertViews already carry one in
            // their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.yozo_ui_desk_count_words_layout_item, parent, false);

                ViewHolder viewHolder = new ViewHolder();
                viewHolder.type = convertView.findViewById(R.id.yozo_ui_count_words_type);
                viewHolder.text = convertView.findViewById(R.id.yozo_ui_count_words_text);
                convertView.setTag(viewHolder);
            }
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            if (null != arrayList) {
                CountModel countModel = arrayList.get(position);
                viewHolder.type.setText(countModel.getType());
                viewHolder.text.setText(countModel.getText());
            }
            return convertView;
        }
    }
}
