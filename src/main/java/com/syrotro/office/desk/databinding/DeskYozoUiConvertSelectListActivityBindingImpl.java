/*
 * Binds the file-selection screen: the root LinearLayout holds an included title bar plus views
 * found by id. The setters for the two variables store the value, mark a dirty bit and ask for a
 * rebind. executeBindings then hands the title-bar listener to the included binding and runs that
 * binding's own pending work. invalidateAll, hasPendingBindings and setLifecycleOwner are each
 * forwarded to the included title bar so both bindings stay in step.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of desk_yozo_ui_convert_select_list_activity by id and keeps the variables adapter, titleBarListener for the code that reads them back.
 */
public class DeskYozoUiConvertSelectListActivityBindingImpl extends DeskYozoUiConvertSelectListActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots in all: the included title bar takes slot 7 under the root at slot
        // 0, which is why tv_next is mapped to 8 rather than 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"desk_layout_yozo_ui_title_bar"},
            new int[] {7},
            new int[] {com.syrotro.office.desk.R.layout.desk_layout_yozo_ui_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.desk.R.id.emptyView, 1);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.folder, 2);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.listView, 3);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.ll_nav, 4);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.progressView, 5);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.srl, 6);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.tv_next, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bits are 0x1 adapter, 0x2 titleBarListener and 0x4 full rebind; all start set, so nothing
     * reads as clean before invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DeskYozoUiConvertSelectListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DeskYozoUiConvertSelectListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order 1 to 8, so each cast must match the view type at that slot
        // in the layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.syrotro.office.home.widget.AutoLinefeedLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.syrotro.office.desk.view.DeskProgressView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) bindings[7]
            , (android.widget.TextView) bindings[8]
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
        // The included title bar is invalidated too; otherwise its own bindings would stay stale
        // after a full rebind.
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
        // Pending work in the included title bar counts as pending here, even when this binding's
        // own flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type for a known id fails in the cast.
        if (com.syrotro.office.desk.BR.adapter == variableId) {
            setAdapter((com.syrotro.office.desk.adapter.FileListAdapter) variable);
        }
        else if (com.syrotro.office.desk.BR.titleBarListener == variableId) {
            setTitleBarListener((com.syrotro.office.home.vm.TitleBar) variable);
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
        notifyPropertyChanged(com.syrotro.office.desk.BR.adapter);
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
        // Forwarded so the included title bar observes with the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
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
        // 0x6 is 0x2 | 0x4, so the listener is pushed after setTitleBarListener or a full rebind,
        // while an adapter change alone (0x1) skips it. For example, right after construction the
        // flags are 0x4, and 0x4 & 0x6 = 4.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setTitleBarListener(mTitleBarListener);
        }
        // Runs the title bar's pending bindings now, after it has received the listener, so it
        // applies the new value in this same pass.
        executeBindingsOn(titleBar);
    }
}
