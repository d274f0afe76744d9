/*
 * Implements the abstract list-screen binding by mapping the inflated views into fixed slots and
 * tracking what has changed in a bit mask. Each setter and observed change ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes the mask, clears it and pushes
 * only the affected values into the folder frame and the four nested bindings. The select-state
 * ObservableBoolean of the multi-select view model is registered as an observed field. Flipping it
 * hides or shows the folder frame without any setter being called. Access to mDirtyFlags is
 * guarded by synchronizing on this instance.
 */
package com.syrotro.office.minipad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.syrotro.office.minipad.BR;
import com.syrotro.office.minipad.R;

public class MinipadHomeOpeninfoSubListFragmentBindingImpl extends MinipadHomeOpeninfoSubListFragmentBinding {

    /**
     * Maps view ids to their slots in the 14-entry bindings array. Slots 7 to 13 hold views found
     * by id rather than by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl, 7);
        sViewsWithIds.put(R.id.coordinatorLayout, 8);
        sViewsWithIds.put(R.id.folder, 9);
        sViewsWithIds.put(R.id.listView, 10);
        sViewsWithIds.put(R.id.emptyView, 11);
        sViewsWithIds.put(R.id.emptyConditionDataView, 12);
        sViewsWithIds.put(R.id.lineGoldenSection, 13);
    }
    @Nullable
    private static final IncludedLayouts sIncludes;

    static {
        // Records which included layouts sit in which parent slot. Slot 0 holds the includes at
        // slots 3, 4 and 6, and slot 1 holds the one at slot 5. mapBindings uses this to create
        // their nested bindings.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"desk_main_action", "minipad_multi_action_head", "minipad_multi_action"}, new int[]{3, 4, 6}, new int[]{R.layout.desk_main_action, R.layout.minipad_multi_action_head, R.layout.minipad_multi_action});
        sIncludes.setIncludes(1, new String[]{"minipad_sub_action"}, new int[]{5}, new int[]{R.layout.minipad_sub_action});
    }

    /**
     * Bits mark pending work. 0x1, 0x2, 0x4 and 0x10 are the nested bindings, 0x8 is the
     * select-state flag, and 0x20 to 0x200 are the five setters that request rebinds. 0x800 means
     * rebind everything. Starting at -1 keeps every bit set until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public MinipadHomeOpeninfoSubListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 14-slot array using the id table
        // and include table above. The private constructor then casts the slots to their view
        // types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MinipadHomeOpeninfoSubListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, ids 0 to 4, are the observables that onFieldChange switches on.
        super(bindingComponent, root, 5
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (com.syrotro.office.home.widget.AutoLinefeedLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.syrotro.office.desk.databinding.DeskMainActionBinding) bindings[3]
                , (com.syrotro.office.minipad.databinding.MinipadMultiActionBinding) bindings[6]
                , (com.syrotro.office.minipad.databinding.MinipadMultiActionHeadBinding) bindings[4]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.syrotro.office.minipad.databinding.MinipadSubActionBinding) bindings[5]
                );
        // Clears the binding tags mapBindings used to locate these three views, slots 2, 0 and 1,
        // so the tags do not linger on the views.
        this.folderFrameLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subAction.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single
                // rebind-all bit, which every mask in executeBindings includes.
                mDirtyFlags = 0x800L;
        }
        mainAction.invalidateAll();
        multiActionHead.invalidateAll();
        subActionLayout.invalidateAll();
        multiAction.invalidateAll();
        // Invalidates the nested bindings first so their own next pass is full, then schedules
        // this binding's pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock, and the nested bindings are checked after it
            // is released. Any pending work in one of the four makes the whole answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainAction.hasPendingBindings()) {
            return true;
        }
        if (multiActionHead.hasPendingBindings()) {
            return true;
        }
        if (subActionLayout.hasPendingBindings()) {
            return true;
        }
        if (multiAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a BR id to the matching typed setter. A value of the wrong type for a known
        // id fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.multiFileSelectViewModel == variableId) {
            setMultiFileSelectViewModel((com.syrotro.office.home.vm.MultipleFilesSelectViewModel) variable);
        }
        else if (BR.sortTypeViewModel == variableId) {
            setSortTypeViewModel((com.syrotro.office.home.vm.FileListSortViewModel) variable);
        }
        else if (BR.fileFilterViewModel == variableId) {
            setFileFilterViewModel((com.syrotro.office.home.vm.FileListFilterViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.syrotro.office.desk.adapter.FileListAdapter) variable);
        }
        else if (BR.mainPadActionBarViewModel == variableId) {
            setMainPadActionBarViewModel((com.syrotro.office.home.vm.MainPadActionBarViewModel) variable);
        }
        else if (BR.fileOpenInfoViewModel == variableId) {
            setFileOpenInfoViewModel((com.syrotro.office.home.vm.FileOpenInfoViewModel) variable);
        }
        else {
            // Unknown ids leave everything untouched and report false, so the caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMultiFileSelectViewModel(@Nullable com.syrotro.office.home.vm.MultipleFilesSelectViewModel MultiFileSelectViewModel) {
        this.mMultiFileSelectViewModel = MultiFileSelectViewModel;
        synchronized(this) {
            // Only this bit is added, so the next pass touches just the bindings whose masks
            // include 0x20: the folder visibility and the three nested setMultiFileSelectViewModel
            // calls.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners observing this binding as an Observable that the property changed,
        // separately from the view refresh.
        notifyPropertyChanged(BR.multiFileSelectViewModel);
        // Schedules executeBindings rather than running it now, so several setters called together
        // share one pass.
        super.requestRebind();
    }
    @Override
    public void setSortTypeViewModel(@Nullable com.syrotro.office.home.vm.FileListSortViewModel SortTypeViewModel) {
        this.mSortTypeViewModel = SortTypeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.sortTypeViewModel);
        super.requestRebind();
    }
    @Override
    public void setFileFilterViewModel(@Nullable com.syrotro.office.home.vm.FileListFilterViewModel FileFilterViewModel) {
        this.mFileFilterViewModel = FileFilterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.fileFilterViewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.syrotro.office.desk.adapter.FileListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setMainPadActionBarViewModel(@Nullable com.syrotro.office.home.vm.MainPadActionBarViewModel MainPadActionBarViewModel) {
        this.mMainPadActionBarViewModel = MainPadActionBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.mainPadActionBarViewModel);
        super.requestRebind();
    }
    @Override
    public void setFileOpenInfoViewModel(@Nullable com.syrotro.office.home.vm.FileOpenInfoViewModel FileOpenInfoViewModel) {
        this.mFileOpenInfoViewModel = FileOpenInfoViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is handed down to all four nested bindings so their lifecycle-aware
        // observation follows the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mainAction.setLifecycleOwner(lifecycleOwner);
        multiActionHead.setLifecycleOwner(lifecycleOwner);
        subActionLayout.setLifecycleOwner(lifecycleOwner);
        multiAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 match the registrations of the nested bindings and the select-state flag.
        // Any other id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSubActionLayout((com.syrotro.office.minipad.databinding.MinipadSubActionBinding) object, fieldId);
            case 1 :
                return onChangeMainAction((com.syrotro.office.desk.databinding.DeskMainActionBinding) object, fieldId);
            case 2 :
                return onChangeMultiAction((com.syrotro.office.minipad.databinding.MinipadMultiActionBinding) object, fieldId);
            case 3 :
                return onChangeMultiFileSelectViewModelSelectStateFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeMultiActionHead((com.syrotro.office.minipad.databinding.MinipadMultiActionHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubActionLayout(com.syrotro.office.minipad.databinding.MinipadSubActionBinding SubActionLayout, int fieldId) {
        // Only a whole-object change of the nested binding marks it dirty. A change to any single
        // field returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainAction(com.syrotro.office.desk.databinding.DeskMainActionBinding MainAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiAction(com.syrotro.office.minipad.databinding.MinipadMultiActionBinding MultiAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiFileSelectViewModelSelectStateFlag(androidx.databinding.ObservableBoolean MultiFileSelectViewModelSelectStateFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiActionHead(com.syrotro.office.minipad.databinding.MinipadMultiActionHeadBinding MultiActionHead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask inside the lock means bits set by a setter during this
            // pass survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
        com.syrotro.office.home.vm.FileListSortViewModel sortTypeViewModel = mSortTypeViewModel;
        com.syrotro.office.home.vm.FileListFilterViewModel fileFilterViewModel = mFileFilterViewModel;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelSelectStateFlag = null;
        com.syrotro.office.desk.adapter.FileListAdapter adapter = mAdapter;
        com.syrotro.office.home.vm.MainPadActionBarViewModel mainPadActionBarViewModel = mMainPadActionBarViewModel;
        int folderFrameLayoutVisibilityInt = 0;
        boolean multiFileSelectViewModelSelectStateFlagGet = false;

        // 0x828 combines rebind-all (0x800), a new multi-select view model (0x20) and a flip of
        // its select-state flag (0x8). Any of the three requires re-reading the flag.
        if ((dirtyFlags & 0x828L) != 0) {



                    if (multiFileSelectViewModel != null) {
                        // read multiFileSelectViewModel.selectStateFlag
                        multiFileSelectViewModelSelectStateFlag = multiFileSelectViewModel.selectStateFlag;
                    }
                    // Registering slot 3 makes later changes to the flag arrive in onFieldChange
                    // case 3. Passing null when the view model is null drops the old registration.
                    updateRegistration(3, multiFileSelectViewModelSelectStateFlag);


                // A null view model or null flag leaves the value false, which yields VISIBLE.
                if (multiFileSelectViewModelSelectStateFlag != null) {
                    // read multiFileSelectViewModel.selectStateFlag.get()
                    multiFileSelectViewModelSelectStateFlagGet = multiFileSelectViewModelSelectStateFlag.get();
                }
            if((dirtyFlags & 0x828L) != 0) {
                if(multiFileSelectViewModelSelectStateFlagGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read multiFileSelectViewModel.selectStateFlag.get() ? View.GONE : View.VISIBLE
                folderFrameLayoutVisibilityInt = ((multiFileSelectViewModelSelectStateFlagGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x828L) != 0) {

            this.folderFrameLayout.setVisibility(folderFrameLayoutVisibilityInt);
        }
        // 0xa00 is rebind-all or a new action-bar view model. The same object is pushed into both
        // mainAction and subActionLayout.
        if ((dirtyFlags & 0xa00L) != 0) {

            this.mainAction.setViewModel(mainPadActionBarViewModel);
            this.subActionLayout.setViewModel(mainPadActionBarViewModel);
        }
        // For example, after only setAdapter the mask is 0x100. 0x100 & 0x900 is non-zero, so all
        // three nested setAdapter calls run. 0x100 & 0x828 is zero, so folder visibility is left
        // alone.
        if ((dirtyFlags & 0x900L) != 0) {

            this.multiAction.setAdapter(adapter);
            this.multiActionHead.setAdapter(adapter);
            this.subActionLayout.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            this.multiAction.setMultiFileSelectViewModel(multiFileSelectViewModel);
            this.multiActionHead.setMultiFileSelectViewModel(multiFileSelectViewModel);
            this.subActionLayout.setMultiFileSelectViewModel(multiFileSelectViewModel);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.subActionLayout.setFileFilterViewModel(fileFilterViewModel);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            this.subActionLayout.setSortTypeViewModel(sortTypeViewModel);
        }
        // Values are pushed first and the nested bindings are flushed afterwards, so they apply
        // what they were just given in this same pass.
        executeBindingsOn(mainAction);
        executeBindingsOn(multiActionHead);
        executeBindingsOn(subActionLayout);
        executeBindingsOn(multiAction);
    }
}
