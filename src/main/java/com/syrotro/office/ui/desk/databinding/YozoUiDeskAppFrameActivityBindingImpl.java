/*
 * Connects the layout's views to the fields of the base binding class. The public constructor has
 * mapBindings walk the root view and fill a 26-slot array: the root at index 0 and each view
 * listed in sViewsWithIds at its index. The private constructor casts each slot to its view type
 * and passes them on, then tags the root and requests a first rebind. mDirtyFlags records pending
 * work: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.syrotro.office.ui.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of yozo_ui_desk_app_frame_activity by id; the layout has no variables.
 */
public class YozoUiDeskAppFrameActivityBindingImpl extends YozoUiDeskAppFrameActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids and values are slots in the bindings array; the slots run from 1 to 25
        // because 0 holds the root.
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_close_full_screen_fab, 1);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_main_menu_container, 2);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_office_view_container, 3);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_status_container, 4);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_status_other_container, 5);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_status_zoom_container, 6);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_sub_menu_container, 7);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_title_container, 8);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_title_text_view, 9);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_toolbar_close, 10);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_toolbar_container, 11);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_toolbar_expand, 12);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_toolbar_mode, 13);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_toolbar_redo, 14);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_toolbar_save, 15);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_toolbar_undo, 16);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_zoom_decrease_button, 17);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_zoom_increase_button, 18);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_zoom_seekbar, 19);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_app_frame_zoom_textview, 20);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_desk_select_range_back, 21);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_desk_select_range_rel, 22);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_desk_select_range_sure, 23);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_find_and_repalce_container, 24);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_main_menu_and_toolbar_container, 25);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public YozoUiDeskAppFrameActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root plus the 25 views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private YozoUiDeskAppFrameActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each cast must match the view type at its
        // slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.syrotro.ui.widget.ImageCheckBox) bindings[12]
            , (com.syrotro.ui.widget.ImageCheckBox) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            );
        this.root.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this object.
        setRootTag(root);
        // Marks everything dirty and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock: here, in
        // hasPendingBindings and in executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id belongs to this layout, so every call reports false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and clears the pending flag; with nothing bound there are no views to update,
        // and hasPendingBindings returns false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
