/*
 * Wires the add-common-folder screen's two text views to the OnClick handler, one calling cancel
 * and the other saveFolder. setClick, or setVariable with BR.click, stores the handler and sets
 * bit 0x1, while invalidateAll sets bit 0x2. Either bit makes executeBindings reinstall both click
 * listeners from the handler current at that moment. The constructor maps six views and ends with
 * invalidateAll, so the first rebind applies the handler, or clears the listeners if none is set
 * yet. After its initial value, mDirtyFlags is read and written only inside synchronized blocks.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of yozo_ui_add_common_folder_activity by id and keeps the variables click for the code that reads them back.
 */
public class YozoUiAddCommonFolderActivityBindingImpl extends YozoUiAddCommonFolderActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.phone.R.id.list, 1);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.name_layout, 2);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.rl_nofind, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView4 and mboundView5 have no entry in sViewsWithIds. They sit in slots 4 and 5 and
     * are reachable only inside this class.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    private long mDirtyFlags = -1L;

    public YozoUiAddCommonFolderActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the three id-mapped views at 1 to 3, and the two unnamed TextViews at
        // 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private YozoUiAddCommonFolderActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.syrotro.office.home.widget.AutoLinefeedLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 rather than OR-ing it, which drops a pending 0x1. Nothing is lost,
            // because executeBindings tests both bits together through the 0x3 mask.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // A matching id casts the argument to OnClick; an object of any other type throws
        // ClassCastException here.
        if (com.syrotro.office.phone.BR.click == variableId) {
            setClick((com.syrotro.office.phone.ui.dialog.AddCommonFolderDialog.OnClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.syrotro.office.phone.ui.dialog.AddCommonFolderDialog.OnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // OR-ing keeps bits already pending, such as 0x2 from invalidateAll, until
            // executeBindings consumes them.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that click changed before the rebind is scheduled.
        notifyPropertyChanged(com.syrotro.office.phone.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setClick(handler) the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // listeners are rebuilt around the handler read here.
        if ((dirtyFlags & 0x3L) != 0) {
            final com.syrotro.office.phone.ui.dialog.AddCommonFolderDialog.OnClick clickValue = mClick;
            // A null handler removes the listener, so taps do nothing. The lambda captures
            // clickValue rather than the field, so a later setClick takes effect only after the
            // next rebind.
            this.mboundView4.setOnClickListener(clickValue == null ? null : v -> clickValue.cancel());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            final com.syrotro.office.phone.ui.dialog.AddCommonFolderDialog.OnClick clickValue = mClick;
            this.mboundView5.setOnClickListener(clickValue == null ? null : v -> clickValue.saveFolder());
        }
    }
}
