/*
 * Concrete binding for the multi-action head: it keeps four views (a LinearLayout root and three
 * TextViews) and records which bound variables changed in mDirtyFlags. On executeBindings it
 * passes the view model and adapter to DeskAdapterBinding helpers and wires a throttled click on
 * the third TextView. Setters set a bit and call requestRebind, and executeBindings later takes
 * and clears the bits under the lock, so changes made between two passes merge into one pass. Bit
 * 0x1 stands for the adapter, 0x2 for the view model and 0x4 for a full rebind.
 */
package com.syrotro.office.minipad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the head of a selection: it shows while files are being selected, with select all (or
 * cancel all), the count of checked files and a cancel that ends the selection.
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
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Starting at -1 makes hasPendingBindings report true until the constructor's invalidateAll
     * replaces it with the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public MinipadMultiActionHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MinipadMultiActionHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means nothing is observed field by field, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already found each view by its tag, so the tags are cleared; setRootTag
        // then links the root back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // It assigns rather than ORs, because 0x4 falls inside every mask in executeBindings
            // (0x6, 0x7, 0x4), so the other bits would add nothing.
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
        // An id this layout does not declare leaves variableSet false, so the caller can tell the
        // variable was not taken.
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
        com.syrotro.office.desk.adapter.FileListAdapter adapter = mAdapter;
        com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
        // The binding adapters observe the view model, so they run once it is set.
        if ((dirtyFlags & 0x6L) != 0 && multiFileSelectViewModel != null) {
            com.syrotro.office.desk.ui.DeskAdapterBinding.miniMultiFileSelectViewModelLinearLayout50(this.mboundView0, multiFileSelectViewModel);
            com.syrotro.office.desk.ui.DeskAdapterBinding.selectText(this.mboundView2, multiFileSelectViewModel);
        }
        // Example: after only setAdapter the flags are 0x1; 0x1 & 0x6 is 0, so the block above is
        // skipped, while 0x1 & 0x7 is 1, so this runs if both values are non-null. If either is
        // null the call is skipped and the view keeps what it last showed.
        if ((dirtyFlags & 0x7L) != 0 && multiFileSelectViewModel != null && adapter != null) {
            com.syrotro.office.desk.ui.DeskAdapterBinding.textSelectAll(this.mboundView1, multiFileSelectViewModel, adapter);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click is wired only on a full rebind. The lambda reads mMultiFileSelectViewModel
            // at click time rather than the local copy, so a view model set later is used without
            // rewiring, and a click while the field is null does nothing.
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView3, v -> {
                if (mMultiFileSelectViewModel != null) {
                    mMultiFileSelectViewModel.quitSelectState();
                }
            });
        }
    }
}
