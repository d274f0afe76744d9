/*
 * Dialog listing objects with checkboxes so the user can change which ones are selected. In
 * onViewCreated, initView builds the list and buttons first, then initDatas fills the rows from
 * action value 376. Checkbox changes only update the in-memory rows. On save, each row whose
 * checked state differs from its starting state sends an add or remove command. A final command
 * 377 then reports whether anything changed.
 */
package com.syrotro.office.ui.pad_mini.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.syrotro.office.desk.ui.dialog.DeskDialogFragment;
import com.syrotro.office.ui.pad_mini.R;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectObjectDialog extends DeskDialogFragment implements View.OnClickListener {
    /**
     * Used for action values, for performAction and as the context for the list's layout manager.
     */
    private final AppFrameActivityAbstract app;
    private View view;

    private RecyclerView objectsRecyclerView;
    private ObjectsSelectListAdapter objectsSelectListAdapter;

    /**
     * The same list is handed to the adapter and updated in place, so row flag changes show up on
     * the next rebind.
     */
    private List<ObjectItemData> datas = new ArrayList<>();
    private Button selectAll;
    private Button selectAllNot;
    private Button cancel;
    private Button save;

    /**
     * Taken from the last entry of the action 376 list and sent back unchanged with command 377.
     */
    private Object obj;
    /**
     * When this is true, saving skips the per-row comparison and sends only command 377 with
     * false.
     */
    private boolean isSelectetedPathObject;

    private class ObjectItemData {
        private Object object;
        private int iconId;
        private String typeName;
        public boolean isChecked;
        /**
         * The checked state when the dialog opened; save compares isChecked against it.
         */
        public boolean originChecked;
    }

    public MultiSelectObjectDialog(@NonNull AppFrameActivityAbstract app) {
        this.app = app;
    }

    /**
     * Every entry except the last is a row of [object, typeName, checked]. The last entry is [obj,
     * flag]. For example, a list of three entries gives two rows, and its third entry supplies obj
     * and isSelectetedPathObject. If the value is null, the list stays empty and obj stays null.
     */
    private void initDatas() {
        Object object = app.getActionValue(376);
        if (object == null) {
            return;
        }
        List<Object[]> objects = (List) object;
        int count = objects.size();
        for (int i = 0; i < count - 1; i++) {
            Object[] item = objects.get(i);
            ObjectItemData data = new ObjectItemData();
            data.object = item[0];
            data.typeName = (String) item[1];
            data.originChecked = (boolean) item[2];
            data.isChecked = (boolean) item[2];
            datas.add(data);
        }

        // The adapter must already exist, which is why onViewCreated calls initView before this
        // method.
        objectsSelectListAdapter.setNewData(datas);


        Object[] item = objects.get(count - 1);
        obj = item[0];
        isSelectetedPathObject = (boolean) item[1];
    }

    private void initView() {
        objectsRecyclerView = view.findViewById(R.id.yozo_ui_popup_select_multi_recyclerview);
        objectsRecyclerView.setLayoutManager(new LinearLayoutManager(app));


        objectsSelectListAdapter = new ObjectsSelectListAdapter(R.layout.yozo_ui_desk_popup_select_multi_item, datas);
        objectsRecyclerView.setAdapter(objectsSelectListAdapter);

        selectAll = view.findViewById(R.id.yozo_ui_popup_select_multi_select_all);
        selectAll.setOnClickListener(this);
        selectAllNot = view.findViewById(R.id.yozo_ui_popup_select_multi_select_all_not);
        selectAllNot.setOnClickListener(this);
        cancel = view.findViewById(R.id.yozo_ui_popup_select_multi_cancel);
        cancel.setOnClickListener(this);
        save = (Button) view.findViewById(R.id.yozo_ui_popup_select_multi_save);
        save.setOnClickListener(this);

        //getApplicationType():0:et; 1:wp; 2:pg
        int type = app.getApplicationType();
        // Colors the save button by application type. Types outside 0 to 2 leave it with its
        // default color.
        if (type == 1) {
            save.setTextColor(app.getColor(R.color.yozo_ui_wp_style_color));
        } else if (type == 2) {
            save.setTextColor(app.getColor(R.color.yozo_ui_pg_style_color));
        } else if (type == 0) {
            save.setTextColor(app.getColor(R.color.yozo_ui_ss_style_color));
        } else {
            return;
        }
    }

    private class ObjectsSelectListAdapter extends BaseQuickAdapter<ObjectItemData, BaseViewHolder> {
        private ObjectsSelectListAdapter(int layoutResId, @Nullable List<ObjectItemData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ObjectItemData item) {
            String name = item.typeName;
            helper.setText(R.id.yozo_ui_popup_id_select_multi_item_checkbox, name);
            AppCompatCheckBox checkBox = (AppCompatCheckBox) helper.getView(R.id.yozo_ui_popup_id_select_multi_item_checkbox);
            // The listener is removed before setting the state so that a recycled row's old
            // listener does not write this row's state into another item.
            checkBox.setOnCheckedChangeListener(null);
            helper.setChecked(R.id.yozo_ui_popup_id_select_multi_item_checkbox, item.isChecked);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the item's flag changes here; nothing is sent until save is pressed.
                    item.isChecked = isChecked;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v == selectAll) {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).isChecked = true;
            }
            // Rebinding redraws every checkbox from the updated flags.
            objectsSelectListAdapter.setNewData(datas);
        } else if (v == selectAllNot) {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).isChecked = false;
            }

            objectsSelectListAdapter.setNewData(datas);
        } else if (v == cancel) {
            dismiss();
        } else if (v == save) {
            // In this case any checkbox changes are ignored, and the result always reports false.
            if (isSelectetedPathObject) {
                app.performAction(377, new Object[]{obj, false});
                dismiss();
                return;
            }
            boolean isChanged = false;
            // Rows whose state did not change send nothing. A row that was checked and is now
            // unchecked sends 372, and one that was unchecked and is now checked sends 371. For
            // example, with A going from checked to unchecked and B staying unchecked, only 372
            // for A is sent, followed by 377 with true.
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).originChecked && !datas.get(i).isChecked) {
                    app.performAction(372, datas.get(i).object);
                    isChanged = true;
                } else if (!datas.get(i).originChecked && datas.get(i).isChecked) {
                    app.performAction(371, datas.get(i).object);
                    isChanged = true;
                }
            }

            if (isChanged) {
                app.performAction(377, new Object[]{obj, true});
            } else {
                app.performAction(377, new Object[]{obj, false});
            }
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Picks a dialog theme by application type: 1, 2 and 0 each have their own style.
        // cloneInContext makes the layout inflate with that theme.
        int type = app.getApplicationType();
        Context context = null;
        if (type == 1) {
            context = new ContextThemeWrapper(getActivity(), R.style.yozo_ui_desk_wp_dialog_style);
        } else if (type == 2) {
            context = new ContextThemeWrapper(getActivity(), R.style.yozo_ui_desk_pg_dialog_style);
        } else if (type == 0) {
            context = new ContextThemeWrapper(getActivity(), R.style.yozo_ui_desk_ss_dialog_style);
        }
        inflater = inflater.cloneInContext(context);
        view = inflater.inflate(R.layout.yozo_ui_pad_dialog_multiselect_object, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dismisses without building any views when there is no activity.
        if (app == null) {
            dismiss();
            return;
        }
        initView();
        initDatas();
    }
}
