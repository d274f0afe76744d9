/*
 * Binds the home file-list fragment layout to its adapter and view models by forwarding each
 * changed variable into four included layouts. The constructor resolves the inflated tree into 14
 * slots and schedules a full bind; each tracked setter then stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits, pushes only the
 * variables whose bit or the full-rebind bit is set, then runs the included bindings' own pending
 * work in the same pass. After construction every write to mDirtyFlags happens under the instance
 * lock, so a setter racing a pass is kept for the next one.
 */
package com.syrotro.office.minipad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.databinding.DeskMainActionBinding;
import com.syrotro.office.home.vm.FileListFilterViewModel;
import com.syrotro.office.home.vm.FileListSortViewModel;
import com.syrotro.office.home.vm.FileRecentViewModel;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.minipad.BR;
import com.syrotro.office.minipad.R;

public class MinipadHomeListFileFragmentBindingImpl extends MinipadHomeListFileFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The 14 must equal the slot count passed to mapBindings in the public constructor, and
        // every index used below must stay under it.
        includes = new IncludedLayouts(14);
        // Inside the app bar at slot 1, minipad_sub_action becomes slot 4.
        includes.setIncludes(1, new String[]{"minipad_sub_action"}, new int[]{4}, new int[]{R.layout.minipad_sub_action});
        // Directly under the root at slot 0, desk_main_action, minipad_multi_action_head and
        // minipad_multi_action become slots 2, 3 and 5, matched by position across the three
        // arrays.
        includes.setIncludes(0, new String[]{"desk_main_action", "minipad_multi_action_head", "minipad_multi_action"}, new int[]{2, 3, 5}, new int[]{R.layout.desk_main_action, R.layout.minipad_multi_action_head, R.layout.minipad_multi_action});
        // Views found by id take slots 6 to 13; with the root (0), the app bar (1) and the four
        // includes (2 to 5) that fills all 14 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_no_net, 6);
        viewsWithIds.put(R.id.coordinatorLayout, 7);
        viewsWithIds.put(R.id.srl, 8);
        viewsWithIds.put(R.id.listView, 9);
        viewsWithIds.put(R.id.progressView, 10);
        viewsWithIds.put(R.id.emptyView, 11);
        viewsWithIds.put(R.id.needPermissionsView, 12);
        viewsWithIds.put(R.id.emptySearchView, 13);
    }

    /**
     * Slot 0, the root ConstraintLayout, which has no field in the base class.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    // Bits 0x1-0x8 track the included bindings, 0x10-0x100 the variables; 0x400 forces a full rebind.
    private long mDirtyFlags = -1L;

    public MinipadHomeListFileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an Object[14] with views and included bindings at
        // the indices set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private MinipadHomeListFileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, the four included bindings, numbered 0 to 3 as
        // in onFieldChange; that numbering is independent of their slot indices 2 to 5.
        super(bindingComponent, root, 4
                , (CoordinatorLayout) bindings[7]
                , (TextView) bindings[13]
                , (FrameLayout) bindings[11]
                , (RecyclerView) bindings[9]
                , (LinearLayout) bindings[6]
                , (DeskMainActionBinding) bindings[2]
                , (MinipadMultiActionBinding) bindings[5]
                , (MinipadMultiActionHeadBinding) bindings[3]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (SmartRefreshLayout) bindings[8]
                , (AppBarLayout) bindings[1]
                , (MinipadSubActionBinding) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings found these views through their tags, so the tags are cleared once mapping
        // is done.
        this.rootLayout.setTag(null);
        this.subAction.setTag(null);
        setRootTag(root);
        // Requests the first pass with the full-rebind bit set, so every variable, even a null
        // one, is pushed to the included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; dropping other pending bits loses nothing, because 0x400 is
            // part of every mask executeBindings tests.
            mDirtyFlags = 0x400L;
        }
        // Each included binding is invalidated too, so it redoes all of its own bindings when
        // executeBindingsOn runs it.
        mainAction.invalidateAll();
        multiActionHead.invalidateAll();
        subActionLayout.invalidateAll();
        multiAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's flags; the included bindings are asked afterwards,
        // outside it, and the first with pending work ends the search.
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on the generated BR id; a value of the wrong type throws ClassCastException
        // at the cast, and an id this layout does not declare returns false so a generic caller
        // can tell.
        if (BR.multiFileSelectViewModel == variableId) {
            setMultiFileSelectViewModel((com.syrotro.office.home.vm.MultipleFilesSelectViewModel) variable);
        } else if (BR.sortTypeViewModel == variableId) {
            setSortTypeViewModel((com.syrotro.office.home.vm.FileListSortViewModel) variable);
        } else if (BR.fileFilterViewModel == variableId) {
            setFileFilterViewModel((com.syrotro.office.home.vm.FileListFilterViewModel) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((com.syrotro.office.desk.adapter.FileListAdapter) variable);
        } else if (BR.mainPadActionBarViewModel == variableId) {
            setMainPadActionBarViewModel((com.syrotro.office.home.vm.MainPadActionBarViewModel) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.syrotro.office.home.vm.FileRecentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each tracked setter follows one order: store the field, OR its bit under the lock, notify
     * observers of this binding's property, then request a rebind. Bits: 0x10 multi-select, 0x20
     * sort type, 0x40 filter, 0x80 adapter, 0x100 action bar.
     */
    @Override
    public void setAdapter(@Nullable FileListAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setFileFilterViewModel(@Nullable FileListFilterViewModel fileFilterViewModel) {
        this.mFileFilterViewModel = fileFilterViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fileFilterViewModel);
        super.requestRebind();
    }

    @Override
    public void setMainPadActionBarViewModel(@Nullable MainPadActionBarViewModel mainPadActionBarViewModel) {
        this.mMainPadActionBarViewModel = mainPadActionBarViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.mainPadActionBarViewModel);
        super.requestRebind();
    }

    @Override
    public void setMultiFileSelectViewModel(@Nullable MultipleFilesSelectViewModel multiFileSelectViewModel) {
        this.mMultiFileSelectViewModel = multiFileSelectViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.multiFileSelectViewModel);
        super.requestRebind();
    }

    @Override
    public void setSortTypeViewModel(@Nullable FileListSortViewModel sortTypeViewModel) {
        this.mSortTypeViewModel = sortTypeViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.sortTypeViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FileRecentViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to each included binding as well, so all of them observe with the
        // same lifecycle.
        mainAction.setLifecycleOwner(lifecycleOwner);
        multiActionHead.setLifecycleOwner(lifecycleOwner);
        subActionLayout.setLifecycleOwner(lifecycleOwner);
        multiAction.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only BR._all, meaning the whole included binding changed, sets bit 0x1 and returns true; any
     * other field id returns false. executeBindings never tests 0x1, so the bit only makes
     * hasPendingBindings report pending work, and the same holds for 0x2, 0x4 and 0x8 below.
     */
    private boolean onChangeSubActionLayout(MinipadSubActionBinding viewBinding, int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainAction(DeskMainActionBinding viewBinding, int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMultiAction(MinipadMultiActionBinding viewBinding, int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMultiActionHead(MinipadMultiActionHeadBinding viewBinding, int variableId) {
        if (variableId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object viewModel, int fieldId) {
        // Routes by local field index: 0 sub action, 1 main action, 2 multi action, 3 multi action
        // head; any other index reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeSubActionLayout((MinipadSubActionBinding) viewModel, fieldId);
            case 1:
                return onChangeMainAction((DeskMainActionBinding) viewModel, fieldId);
            case 2:
                return onChangeMultiAction((MinipadMultiActionBinding) viewModel, fieldId);
            case 3:
                return onChangeMultiActionHead((MinipadMultiActionHeadBinding) viewModel, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take-and-clear under the lock: a setter that runs after this block sets fresh bits that
        // survive for the next pass instead of being cleared here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every block below sees the same value even if a
        // setter runs mid-pass.
        com.syrotro.office.home.vm.MultipleFilesSelectViewModel mMultiFileSelectViewModel = this.mMultiFileSelectViewModel;
        com.syrotro.office.home.vm.FileListSortViewModel mSortTypeViewModel = this.mSortTypeViewModel;
        com.syrotro.office.home.vm.FileListFilterViewModel mFileFilterViewModel = this.mFileFilterViewModel;
        com.syrotro.office.desk.adapter.FileListAdapter mAdapter = this.mAdapter;
        com.syrotro.office.home.vm.MainPadActionBarViewModel mMainPadActionBarViewModel = this.mMainPadActionBarViewModel;

        // Each mask pairs one variable bit with 0x400. After only setAdapter, dirtyFlags is 0x80:
        // 0x80 & 0x500 is 0 and 0x80 & 0x480 is 0x80, so only the adapter block runs; after
        // invalidateAll, 0x400 matches all five masks and every value, null included, is pushed.
        if ((dirtyFlags & 0x500L) != 0) {
            mainAction.setViewModel(mMainPadActionBarViewModel);
            subActionLayout.setViewModel(mMainPadActionBarViewModel);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            multiAction.setAdapter(mAdapter);
            multiActionHead.setAdapter(mAdapter);
            subActionLayout.setAdapter(mAdapter);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            multiAction.setMultiFileSelectViewModel(mMultiFileSelectViewModel);
            multiActionHead.setMultiFileSelectViewModel(mMultiFileSelectViewModel);
            subActionLayout.setMultiFileSelectViewModel(mMultiFileSelectViewModel);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            subActionLayout.setFileFilterViewModel(mFileFilterViewModel);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            subActionLayout.setSortTypeViewModel(mSortTypeViewModel);
        }
        // Runs each included binding's pending work now, after the new values have been pushed
        // into it, so the children show them within this same pass.
        executeBindingsOn(mainAction);
        executeBindingsOn(multiActionHead);
        executeBindingsOn(subActionLayout);
        executeBindingsOn(multiAction);
    }
}
