/*
 * Connects the feedback history layout to its view model and title bar listener. The constructor
 * maps the root LinearLayout, a RecyclerView, a SwipeRefreshLayout and an included title bar
 * binding into slots 0 to 3. Each setter sets a dirty bit and requests a rebind. executeBindings
 * then reads and clears the bits under the lock and pushes only what changed: the listener goes
 * into the included title bar and the view model's adapter goes into the RecyclerView. Last, it
 * runs the title bar's own pending bindings.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of desk_layout_feedback_history by id and keeps the variables vm, titleBarListener for the code that reads them back.
 */
public class DeskLayoutFeedbackHistoryBindingImpl extends DeskLayoutFeedbackHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots. The include entry places the title bar layout inside view
        // 0, the root, and puts its binding in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"desk_layout_yozo_ui_title_bar"},
            new int[] {3},
            new int[] {com.syrotro.office.desk.R.layout.desk_layout_yozo_ui_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.desk.R.id.rv, 1);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.srl, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 marks vm, 0x2 marks titleBarListener and 0x4 marks everything. Starting at -1 keeps
     * every bit set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public DeskLayoutFeedbackHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeskLayoutFeedbackHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) bindings[3]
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
        // The included title bar keeps its own dirty flags, so it must be invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.syrotro.office.desk.BR.vm == variableId) {
            setVm((com.syrotro.office.desk.ui.page.feedback.FbHistoryVM) variable);
        }
        else if (com.syrotro.office.desk.BR.titleBarListener == variableId) {
            setTitleBarListener((com.syrotro.office.home.vm.TitleBar) variable);
        }
        else {
            // An unknown id returns false, which tells the caller that this layout does not
            // declare that variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.syrotro.office.desk.ui.page.feedback.FbHistoryVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.desk.BR.vm);
        super.requestRebind();
    }
    public void setTitleBarListener(@Nullable com.syrotro.office.home.vm.TitleBar TitleBarListener) {
        this.mTitleBarListener = TitleBarListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.syrotro.office.desk.BR.titleBarListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the constructor passes a local field count of 0), so
        // there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask 0x6 selects the listener bit or the full-invalidate bit. After only setVm the
        // flags are 0x1. Then 0x1 & 0x6 is 0, so the title bar is left alone, while 0x1 & 0x5 is
        // nonzero, so the adapter is configured.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setTitleBarListener(mTitleBarListener);
        }
        // With a null view model nothing is passed, and the RecyclerView stays as it was.
        if ((dirtyFlags & 0x5L) != 0 && mVm != null) {
            // the list shows the view model's paged history
            com.syrotro.office_template.adapter.AdapterBinding.config(this.rv, mVm.adapter, null);
        }
        // This runs after the listener is set, so the title bar's bindings see the new value.
        executeBindingsOn(titleBar);
    }
}
