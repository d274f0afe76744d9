/*
 * Concrete binding that maps the four views of its layout and tracks changed variables in
 * mDirtyFlags. In executeBindings it hands the title bar view model, the selection view model and
 * the adapter to DeskAdapterBinding helpers. Unlike the multi-action head, it passes these values
 * even when null, and it routes the cancel click through a generated OnClickListener with source
 * id 1 that calls back into _internalCallbackOnClick. Setters OR in a bit and request a rebind;
 * executeBindings takes and clears the bits under the lock and runs only the blocks whose mask
 * shares a set bit.
 */
package com.syrotro.office.minipad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds minipad_multi_action_head_for_recycle: the bar that takes the title bar's place while files
 * of the recycle bin are checked (shown while titleBarViewModel hides the title bar), with select
 * all, the count checked and cancel, which brings the title bar back. Bits of mDirtyFlags: 0x1
 * adapter, 0x2 multiFileSelectViewModel, 0x4 titleBarViewModel, 0x8 full rebind.
 */
public class MinipadMultiActionHeadForRecycleBindingImpl extends MinipadMultiActionHeadForRecycleBinding implements com.syrotro.office.minipad.generated.callback.OnClickListener.Listener {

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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * A value of -1 marks everything as pending until the constructor's invalidateAll narrows it
     * to 0x8.
     */
    private long mDirtyFlags = -1L;

    public MinipadMultiActionHeadForRecycleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MinipadMultiActionHeadForRecycleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 1);
        // This runs after mCallback1 has been created, so the full rebind it queues has a listener
        // to attach to the cancel view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone is enough, since every mask in executeBindings (0xc, 0xb, 0xa and 0x8)
            // includes it.
            mDirtyFlags = 0x8L;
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
        else if (com.syrotro.office.minipad.BR.titleBarViewModel == variableId) {
            setTitleBarViewModel((com.syrotro.office.home.vm.TitleBarViewModel) variable);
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
    public void setTitleBarViewModel(@Nullable com.syrotro.office.home.vm.TitleBarViewModel TitleBarViewModel) {
        this.mTitleBarViewModel = TitleBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.syrotro.office.minipad.BR.titleBarViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to react to.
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
        com.syrotro.office.home.vm.TitleBarViewModel titleBarViewModel = mTitleBarViewModel;

        // Each mask covers the variables its view reads: 0xc is the title bar or a full rebind,
        // 0xb is the adapter, selection or full, and 0xa is selection or full. Example:
        // setTitleBarViewModel alone leaves 0x4; 0x4 & 0xc is 4, so the root rebinds, while 0x4 &
        // 0xb and 0x4 & 0xa are 0, so the TextViews are left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            com.syrotro.office.desk.ui.DeskAdapterBinding.miniTitleBarViewModelLinearLayout50(this.mboundView0, titleBarViewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // There is no null guard here, so a null view model or adapter is passed to
            // textSelectAll as it is.
            com.syrotro.office.desk.ui.DeskAdapterBinding.textSelectAll(this.mboundView1, multiFileSelectViewModel, adapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.syrotro.office.desk.ui.DeskAdapterBinding.selectText(this.mboundView2, multiFileSelectViewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView3, mCallback1);
        }
    }

    /**
     * Source 1 is cancel: the title bar comes back and the bin screen clears the check marks.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because mCallback1 is the only listener this binding creates.
        // The field is read at click time, so the latest title bar view model is used, and a click
        // while it is null does nothing.
        com.syrotro.office.home.vm.TitleBarViewModel titleBarViewModel = mTitleBarViewModel;
        if (titleBarViewModel != null) {
            titleBarViewModel.forceShowActionBar();
        }
    }
}
