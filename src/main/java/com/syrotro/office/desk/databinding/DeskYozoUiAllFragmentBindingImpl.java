/*
 * Maps the fourteen slots of desk_yozo_ui_all_fragment: the root, seven objects handed to the base
 * constructor (five views plus the two included action bar bindings in slots 3 and 4) and six tab
 * containers in slots 8 to 13. Five setters each store a variable and set one dirty bit, 0x1
 * through 0x10, and invalidateAll sets 0x20. executeBindings gives the adapter and the
 * multi-select model to the multi action bar and the action bar model to the main action bar. It
 * binds the tabs only when the file view model and the multi-select model are both non-null, then
 * flushes both included bindings.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of desk_yozo_ui_all_fragment by id and keeps the variables fileAllViewModel, adapter, mainPadActionBarViewModel, multiFileSelectViewModel, fileDataLoadTask for the code that reads them back.
 * The action bar view model goes to the action bar; the six file type tabs (binding_8 to
 * binding_13: all, Word, Excel, PPT, PDF, TXT) are bound through DeskAdapterBinding.bindFileTab.
 */
public class DeskYozoUiAllFragmentBindingImpl extends DeskYozoUiAllFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 to 7 come from ids and includes, and 8 to 13 are the tabs, which
        // sViewsWithIds does not list.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Both action bars are included from the root; their bindings fill slots 3 and 4 and are
        // cast to DeskMainActionBinding and DeskMultiActionBinding.
        sIncludes.setIncludes(0,
            new String[] {"desk_main_action", "desk_multi_action"},
            new int[] {3, 4},
            new int[] {com.syrotro.office.desk.R.layout.desk_main_action, com.syrotro.office.desk.R.layout.desk_multi_action});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.desk.R.id.emptyView, 1);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.listView, 2);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.needPermissionsView, 5);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.srl, 6);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.tabLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /** The file type tabs and the types they select, in layout order. */
    private final android.widget.LinearLayout[] fileTabs = new android.widget.LinearLayout[6];
    /**
     * FILE_TAB_TYPES[i] is the type passed for fileTabs[i]; for example the tab in slot 8 gets 4
     * and the one in slot 9 gets 1.
     */
    private static final int[] FILE_TAB_TYPES = {4, 1, 2, 3, 5, 6};
    /** The view models the tabs were bound to; bindFileTab registers callbacks, so once per pair. */
    private Object fileTabsAllViewModel;
    /**
     * Compared by reference in executeBindings; both stay null until the first tab bind.
     */
    private Object fileTabsSelectViewModel;

    /**
     * Bits: 0x1 fileAllViewModel, 0x2 adapter, 0x4 action bar model, 0x8 multi-select model, 0x10
     * fileDataLoadTask, 0x20 invalidateAll; all bits are set until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DeskYozoUiAllFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DeskYozoUiAllFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.syrotro.office.desk.databinding.DeskMainActionBinding) bindings[3]
            , (com.syrotro.office.desk.databinding.DeskMultiActionBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tab slots follow the seven passed to super, so tab i is bindings[8 + i]; their tags
        // are cleared just like the root's.
        for (int i = 0; i < fileTabs.length; i++) {
            fileTabs[i] = (android.widget.LinearLayout) bindings[8 + i];
            fileTabs[i].setTag(null);
        }
        setRootTag(root);
        // Leaves only 0x20 set, so the first pass enters every branch, but the tab branch still
        // waits for two non-null models.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated as well, because this binding's pass flushes them
        // and hasPendingBindings reports their state.
        mainAction.invalidateAll();
        mutiAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainAction.hasPendingBindings()) {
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
        // Each recognized id goes to its typed setter; an object of the wrong type makes the cast
        // throw ClassCastException.
        if (com.syrotro.office.desk.BR.fileAllViewModel == variableId) {
            setFileAllViewModel((com.syrotro.office.home.vm.FileAllViewModel) variable);
        }
        else if (com.syrotro.office.desk.BR.adapter == variableId) {
            setAdapter((com.syrotro.office.desk.adapter.FileListAdapter) variable);
        }
        else if (com.syrotro.office.desk.BR.mainPadActionBarViewModel == variableId) {
            setMainPadActionBarViewModel((com.syrotro.office.home.vm.MainPadActionBarViewModel) variable);
        }
        else if (com.syrotro.office.desk.BR.multiFileSelectViewModel == variableId) {
            setMultiFileSelectViewModel((com.syrotro.office.home.vm.MultipleFilesSelectViewModel) variable);
        }
        else if (com.syrotro.office.desk.BR.fileDataLoadTask == variableId) {
            setFileDataLoadTask((com.syrotro.FileDataLoadTask) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter ORs in its own bit, so several changes before one pass are all applied, then
     * notifies observers of its BR id and requests a rebind.
     */
    public void setFileAllViewModel(@Nullable com.syrotro.office.home.vm.FileAllViewModel FileAllViewModel) {
        this.mFileAllViewModel = FileAllViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.desk.BR.fileAllViewModel);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.syrotro.office.desk.adapter.FileListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.syrotro.office.desk.BR.adapter);
        super.requestRebind();
    }
    public void setMainPadActionBarViewModel(@Nullable com.syrotro.office.home.vm.MainPadActionBarViewModel MainPadActionBarViewModel) {
        this.mMainPadActionBarViewModel = MainPadActionBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.syrotro.office.desk.BR.mainPadActionBarViewModel);
        super.requestRebind();
    }
    public void setMultiFileSelectViewModel(@Nullable com.syrotro.office.home.vm.MultipleFilesSelectViewModel MultiFileSelectViewModel) {
        this.mMultiFileSelectViewModel = MultiFileSelectViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.syrotro.office.desk.BR.multiFileSelectViewModel);
        super.requestRebind();
    }
    public void setFileDataLoadTask(@Nullable com.syrotro.FileDataLoadTask FileDataLoadTask) {
        this.mFileDataLoadTask = FileDataLoadTask;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.syrotro.office.desk.BR.fileDataLoadTask);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainAction.setLifecycleOwner(lifecycleOwner);
        mutiAction.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are registered, so field changes never cause a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter running during the pass is kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x22 is the adapter bit 0x2 plus the invalidate bit 0x20; each branch below pairs its
        // variable's bit with 0x20 in the same way.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mutiAction.setAdapter(mAdapter);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mutiAction.setMultiFileSelectViewModel(mMultiFileSelectViewModel);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mainAction.setViewModel(mMainPadActionBarViewModel);
        }
        // 0x29 matches a change to either model or a full invalidation. For example, with flags
        // 0x8 from a new multi-select model and the same file model, the reference test still
        // passes and all six tabs are rebound. If either model is null the tabs keep their earlier
        // binding and the saved pair is left unchanged.
        if ((dirtyFlags & 0x29L) != 0 && mFileAllViewModel != null && mMultiFileSelectViewModel != null
                && (mFileAllViewModel != fileTabsAllViewModel || mMultiFileSelectViewModel != fileTabsSelectViewModel)) {
            // The pair is recorded before binding, so a later pass with the same two objects does
            // not call bindFileTab again.
            fileTabsAllViewModel = mFileAllViewModel;
            fileTabsSelectViewModel = mMultiFileSelectViewModel;
            for (int i = 0; i < fileTabs.length; i++) {
                com.syrotro.office.desk.ui.DeskAdapterBinding.bindFileTab(fileTabs[i], mMultiFileSelectViewModel, mFileAllViewModel, FILE_TAB_TYPES[i]);
            }
        }
        // Flushes the included bindings after their variables were set above, so their views
        // update in this same pass.
        executeBindingsOn(mainAction);
        executeBindingsOn(mutiAction);
    }
}
