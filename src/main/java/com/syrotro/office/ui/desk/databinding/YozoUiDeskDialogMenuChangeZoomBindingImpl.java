/*
 * Finds the zoom dialog's views by id in an inflated tree and passes them to the base class as
 * typed fields. sViewsWithIds gives each id a slot from 1 to 7, and mapBindings fills an array by
 * those slots, with slot 0 holding the root. The private constructor then casts each slot in the
 * base constructor's parameter order. The layout has no expressions, so a rebind updates no views.
 * The only shared state is the dirty flag: construction and invalidateAll set it, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package com.syrotro.office.ui.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of yozo_ui_desk_dialog_menu_change_zoom by id; the layout has no variables.
 */
public class YozoUiDeskDialogMenuChangeZoomBindingImpl extends YozoUiDeskDialogMenuChangeZoomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the index that the private constructor casts. A mismatch
        // hands the wrong view to a field or throws ClassCastException during construction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.btn_cancel, 1);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.btn_save, 2);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_change_zoom_popwindow_zoom_button1, 3);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_change_zoom_popwindow_zoom_button2, 4);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_change_zoom_popwindow_zoom_button3, 5);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_change_zoom_popwindow_zoom_button4, 6);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_change_zoom_popwindow_zoom_customize, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits start set, so the binding is pending from construction until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public YozoUiDeskDialogMenuChangeZoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1001, sIncludes, sViewsWithIds));
    }
    private YozoUiDeskDialogMenuChangeZoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 follow the base constructor's parameter order, from btnCancel through the
        // picker. The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (com.syrotro.widget.CustomNumberPicker) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has read it; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction by narrowing the flag to 0x1 and scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is written under the lock before requestRebind, so the scheduled pass
            // cannot miss it.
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

    /**
     * Always reports false, since the layout accepts no variable under any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }


    /**
     * No observable fields are registered, so no change notification can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the flag under the same lock that invalidateAll uses, so hasPendingBindings turns
        // false once this pass has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
