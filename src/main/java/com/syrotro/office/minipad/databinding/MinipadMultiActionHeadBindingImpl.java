package com.syrotro.office.minipad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of minipad_multi_action_head by id and keeps the variables adapter, multiFileSelectViewModel for the code that reads them back.
 */
public class MinipadMultiActionHeadBindingImpl extends MinipadMultiActionHeadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public MinipadMultiActionHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MinipadMultiActionHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        if (com.syrotro.office.minipad.BR.adapter == variableId) {
            setAdapter((com.syrotro.office.desk.adapter.FileListAdapter) variable);
        }
        else if (com.syrotro.office.minipad.BR.multiFileSelectViewModel == variableId) {
            setMultiFileSelectViewModel((com.syrotro.office.home.vm.MultipleFilesSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable com.syrotro.office.desk.adapter.FileListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.minipad.BR.adapter);
        super.requestRebind();
    }
    public void setMultiFileSelectViewModel(@Nullable com.syrotro.office.home.vm.MultipleFilesSelectViewModel MultiFileSelectViewModel) {
        this.mMultiFileSelectViewModel = MultiFileSelectViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.syrotro.office.minipad.BR.multiFileSelectViewModel);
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
    }
}
