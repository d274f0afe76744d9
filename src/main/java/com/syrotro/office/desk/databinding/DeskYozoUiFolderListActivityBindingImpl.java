/*
 * Concrete binding for the folder list layout. It maps the inflated views into five slots, keeps
 * one observed field for the included title bar, and tracks pending work in mDirtyFlags. Only the
 * title bar listener is bound to a view: setting it flags bit 0x4, and executeBindings passes it
 * to the nested title bar binding and then runs that binding. The adapter setter only stores its
 * value, because no expression here reads it.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;

public class DeskYozoUiFolderListActivityBindingImpl extends DeskYozoUiFolderListActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots; the title bar layout included at the root goes to slot 1, so bindings[1] is
        // its binding object.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"desk_layout_yozo_ui_title_bar"},
            new int[] {1},
            new int[] {R.layout.desk_layout_yozo_ui_title_bar});
        // The confirm text, folder container and list are found by id into slots 2 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.folder, 3);
        sViewsWithIds.put(R.id.listView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeskYozoUiFolderListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the single observed local field, the title bar, handled as id 0 in onFieldChange.
     */
    private DeskYozoUiFolderListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.syrotro.office.home.widget.AutoLinefeedLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout slot; setRootTag then tags the root view with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requested last, after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in the only mask, 0xc, so it forces the listener to be pushed again.
                // Assigning it also replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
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
        // Pending work in the nested title bar counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((com.syrotro.office.desk.adapter.FileListAdapter) variable);
        }
        else if (BR.titleBarListener == variableId) {
            setTitleBarListener((com.syrotro.office.home.vm.TitleBar) variable);
        }
        else {
            // Any variable id other than adapter and titleBarListener reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.syrotro.office.desk.adapter.FileListAdapter Adapter) {
        // Sets no dirty bit and requests no rebind, since executeBindings never reads the adapter.
        this.mAdapter = Adapter;
    }
    public void setTitleBarListener(@Nullable com.syrotro.office.home.vm.TitleBar TitleBarListener) {
        this.mTitleBarListener = TitleBarListener;
        synchronized(this) {
            // 0x4 & 0xc is nonzero, so the next pass calls setTitleBarListener on the title bar
            // binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleBarListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 exists; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is outside mask 0xc, so the resulting pass only runs
                    // executeBindingsOn(titleBar).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made during the pass sets new bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrotro.office.home.vm.TitleBar titleBarListener = mTitleBarListener;
        // 0xc is the listener bit 0x4 plus the full-refresh bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            this.titleBar.setTitleBarListener(titleBarListener);
        }
        // Runs the nested title bar binding after any new listener was handed to it.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 2 (0x4L): titleBarListener
        flag 3 (0x8L): null
    flag mapping end*/
}
