/*
 * Concrete binding for the recycle activity layout: the constructor maps the tagged views and
 * includes into slots, then marks everything dirty. Each setter stores its variable, sets one bit
 * in mDirtyFlags under the instance lock and requests a rebind. executeBindings snapshots and
 * clears those bits, forwards only the changed variables to the two included bindings, and then
 * runs their pending bindings. Child changes arrive through onFieldChange as local ids 0 and 1,
 * and invalidation and lifecycle owners are passed down to both children.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.TitleBar;

public class DeskYozoUiRecycleActivityBindingImpl extends DeskYozoUiRecycleActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root ConstraintLayout, 1 and 2 are the title bar and multi-action
        // includes placed under slot 0, 3 is the file list and 4 the empty view; the constructor
        // casts bindings[] by these indexes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"desk_layout_yozo_ui_title_bar", "desk_multi_action"},
                new int[]{1, 2}, new int[]{R.layout.desk_layout_yozo_ui_title_bar, R.layout.desk_multi_action});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_recycle_files, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 multi-action child changed, 0x2 title bar child changed, 0x4 view model, 0x8
     * adapter, 0x10 title bar listener, 0x20 full invalidation; the initial -1 sets every bit.
     */
    private long mDirtyFlags = -1L;

    public DeskYozoUiRecycleActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DeskYozoUiRecycleActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two child bindings that onFieldChange handles as
        // ids 0 and 1.
        super(bindingComponent, root, 2,
                (android.widget.TextView) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (DeskMultiActionBinding) bindings[2],
                (DeskLayoutYozoUiTitleBarBinding) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's existing tag is cleared, then setRootTag attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here, because every mask tested in executeBindings
            // includes 0x20.
            mDirtyFlags = 0x20L;
        }
        titleBar.invalidateAll();
        mutiAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, so this returns true even when this binding's
        // own flags are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (mutiAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.multiFileSelectViewModel == variableId) {
            setMultiFileSelectViewModel((MultipleFilesSelectViewModel) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((FileListAdapter) variable);
        } else if (BR.titleBarListener == variableId) {
            setTitleBarListener((TitleBar) variable);
        } else {
            // Unknown ids leave all state untouched and return false, so the caller can tell the
            // variable was not accepted.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMultiFileSelectViewModel(@Nullable MultipleFilesSelectViewModel MultiFileSelectViewModel) {
        this.mMultiFileSelectViewModel = MultiFileSelectViewModel;
        synchronized (this) {
            // The bit is set under the lock because executeBindings reads and clears mDirtyFlags
            // in its own synchronized block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.multiFileSelectViewModel);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable FileListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setTitleBarListener(@Nullable TitleBar TitleBarListener) {
        this.mTitleBarListener = TitleBarListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.titleBarListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both children so that the included layouts observe with the same lifecycle
        // owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        this.mutiAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMutiAction((DeskMultiActionBinding) object, fieldId);
            case 1:
                return onChangeTitleBar((DeskLayoutYozoUiTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMutiAction(DeskMultiActionBinding mutiAction, int fieldId) {
        // Only a whole-object change (BR._all) marks the child dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleBar(DeskLayoutYozoUiTitleBarBinding titleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
        com.syrotro.office.desk.adapter.FileListAdapter adapter = mAdapter;
        com.syrotro.office.home.vm.TitleBar titleBarListener = mTitleBarListener;

        // The mask 0x28 is the adapter bit 0x8 or invalidation 0x20. For example, after setAdapter
        // alone the flags are 0x8, so this branch runs while the 0x24 and 0x30 checks below are
        // skipped.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mutiAction.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mutiAction.setMultiFileSelectViewModel(multiFileSelectViewModel);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.titleBar.setTitleBarListener(titleBarListener);
        }
        // The children execute after receiving the new values, so their views reflect them in this
        // same pass.
        executeBindingsOn(titleBar);
        executeBindingsOn(mutiAction);
    }

}
