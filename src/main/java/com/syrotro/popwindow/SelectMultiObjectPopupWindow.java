/*
 * Lists the objects returned by action 376 with check boxes and, on save, sends only the
 * differences from their initial states. The list's last entry is not an item but a pair of an
 * object and a flag, kept in obj and isSelectetedPathObject. Check boxes write straight into each
 * ObjectItemData, and Select all and Select none rewrite every flag and rebind. Save finishes with
 * action 377, carrying obj and whether anything changed, while Cancel closes without sending
 * anything.
 */
package com.syrotro.popwindow;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

import java.util.ArrayList;
import java.util.List;

public class SelectMultiObjectPopupWindow extends BasePopupWindow {
    private View view;
    private RecyclerView objectsRecyclerView;
    private Button selectAll, selectAllNot, save, cancel;
    private List<ObjectItemData> datas = new ArrayList<>();
    private ObjectsSelectListAdapter objectsSelectListAdapter;
    /**
     * Object from the last entry of the action 376 list. It is sent back with every action 377.
     */
    private Object obj;
    /**
     * When set, save skips every per-item action and sends action 377 with false.
     */
    private boolean isSelectetedPathObject;

    public SelectMultiObjectPopupWindow(AppFrameActivityAbstract context) {
        super(context);
        view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popup_select_multi, null);
        init();
        initView();
        initDatas();
    }

    @SuppressWarnings("unchecked")
    private void initDatas() {
        // This local shadows the field. The field is set explicitly from the last list entry
        // below.
        Object obj = getActionValue(376);
        if (obj == null) {
            return;
        }
        @SuppressWarnings("rawtypes")
        List list = (List) obj;
        final int len = list.size();
        // Stops one short of the end because the last entry is the object-and-flag pair. Each
        // earlier entry is an Object[] of object, type name and checked flag.
        for (int i = 0; i < len-1; i++) {
            Object[] item = (Object[]) list.get(i);
            ObjectItemData data = new ObjectItemData();
            data.object = item[0];
            data.typeName = (String)item[1];
            // The initial state is kept apart from isChecked so save can tell which rows the user
            // changed.
            data.originChecked = (boolean)item[2];
            data.isChecked = (boolean)item[2];
            datas.add(data);
        }
        objectsSelectListAdapter.setNewData(datas);

        Object[] spathobj = (Object[]) list.get(len-1);
        this.obj = spathobj[0];
        isSelectetedPathObject = (boolean) spathobj[1];
    }

    private void initView() {
        objectsRecyclerView = view.findViewById(R.id.yozo_ui_popup_select_multi_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        objectsRecyclerView.setLayoutManager(layoutManager);
        objectsSelectListAdapter = new ObjectsSelectListAdapter(R.layout.yozo_ui_desk_popup_select_multi_item, datas);
        objectsRecyclerView.setAdapter(objectsSelectListAdapter);
        selectAll = view.findViewById(R.id.yozo_ui_popup_select_multi_select_all);
        selectAll.setOnClickListener(this);
        selectAllNot = view.findViewById(R.id.yozo_ui_popup_select_multi_select_all_not);
        selectAllNot.setOnClickListener(this);
        cancel = view.findViewById(R.id.yozo_ui_popup_select_multi_cancel);
        cancel.setOnClickListener(this);
        save = view.findViewById(R.id.yozo_ui_popup_select_multi_save);
        save.setOnClickListener(this);
    }

    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_popwindow_select_select_multi);
    }

    @Override
    public int getTextStyle() {
        return Typeface.BOLD;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    private class ObjectsSelectListAdapter extends BaseQuickAdapter<ObjectItemData, BaseViewHolder> {
        private ObjectsSelectListAdapter(int layoutResId, @Nullable List<ObjectItemData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ObjectItemData item) {
            helper.setText(R.id.yozo_ui_popup_id_select_multi_item_checkbox, item.typeName);
            AppCompatCheckBox checkBox = helper.getView(R.id.yozo_ui_popup_id_select_multi_item_checkbox);
            // Rows reuse check boxes, so the old listener is removed before setChecked. Otherwise
            // binding would fire the previous row's listener and overwrite that item's state.
            checkBox.setOnCheckedChangeListener(null);
            helper.setChecked(R.id.yozo_ui_popup_id_select_multi_item_checkbox, item.isChecked);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.isChecked = isChecked;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Flags change in the model first. setNewData with the same list then rebinds every row so
        // the boxes match.
        if (v == selectAll) {
            final int len = datas.size();
            for (int i = 0; i < len; i++) {
                datas.get(i).isChecked = true;
            }
            objectsSelectListAdapter.setNewData(datas);
        } else if (v == selectAllNot) {
            final int len = datas.size();
            for (int i = 0; i < len; i++) {
                datas.get(i).isChecked = false;
            }
            objectsSelectListAdapter.setNewData(datas);
        } else if (v == cancel) {
            dismiss();
        } else if (v == save) {

            if (isSelectetedPathObject) {
                performAction(377, new Object[] { obj, false });
                dismiss();
                return;
            }

            boolean hasChanged = false;
            final int len = datas.size();
            for (int i = 0; i < len; i++) {
                // Example: initial [on, off, on] and current [on, on, off] send 371 for the second
                // object, 372 for the third, and then 377 with true. Rows whose state is unchanged
                // send nothing.
                if ( (datas.get(i).originChecked && !datas.get(i).isChecked) ) {
                    performAction(372, datas.get(i).object);
                    hasChanged = true;
                } else if ( (!datas.get(i).originChecked && datas.get(i).isChecked) ) {
                    performAction(371, datas.get(i).object);
                    hasChanged = true;
                }
            }

            if (hasChanged) {
                performAction(377, new Object[] { obj, true });
            } else {
                performAction(377, new Object[] { obj, false });
            }
            dismiss();
        }
    }

    /**
     * Row model: originChecked is the state read from action 376, and isChecked is the current box
     * state.
     */
    private class ObjectItemData {
        private String typeName;
        private Object object;
        private int iconId;
        public boolean isChecked;
        public boolean originChecked;
    }
}
