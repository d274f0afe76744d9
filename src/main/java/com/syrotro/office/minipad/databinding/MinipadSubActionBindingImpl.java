/*
 * Binds a small action bar layout to four view models held by the base class (a sort model, a
 * filter model, an action-bar model and a multi-select model) plus an adapter. Each view-model
 * setter stores its value, ORs one bit into mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose bits are set.
 * Bit 0x20 marks a full refresh, and every branch of executeBindings tests it. The multi-select
 * model is bound to no view; it is read only when the select view is clicked, through the numbered
 * callback.
 */
package com.syrotro.office.minipad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.home.vm.FileListFilterViewModel;
import com.syrotro.office.home.vm.FileListSortViewModel;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.minipad.BR;
import com.syrotro.office.minipad.R;
import com.syrotro.office.minipad.generated.callback.OnClickListener;

public class MinipadSubActionBindingImpl extends MinipadSubActionBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the action_gird_list view is looked up by id, into slot 4 of the bindings array;
        // slots 0 to 3 are the bound views, whose tags the constructor clears.
        sViewsWithIds.put(R.id.action_gird_list, 4);
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    // listeners
    private OnClickListenerImpl mFileFilterViewModelShowFilterTypeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mSortTypeViewModelShowSortTypeAndroidViewViewOnClickListener;
    /**
     * Bit map: 0x1 multi-select model, 0x2 sort model, 0x4 filter model, 0x10 action-bar model,
     * 0x20 full refresh. The all-ones start value is replaced by 0x20 as soon as the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MinipadSubActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // Five slots, because the highest index used by sViewsWithIds and the constructor casts is
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MinipadSubActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                        View root, Object[] bindings) {
        // Zero local observable fields are reserved, which is why onFieldChange never has anything
        // to mark.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
        );
        this.actionLayout.setTag(null);
        this.actionSelect.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 alone already drives every branch of executeBindings,
            // so the per-variable bits would add nothing.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has left a bit that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, so the caller can tell the value was
        // not applied; a value of the wrong type still fails on the cast.
        boolean variableSet = true;
        if (BR.multiFileSelectViewModel == variableId) {
            setMultiFileSelectViewModel((MultipleFilesSelectViewModel) variable);
        } else if (BR.sortTypeViewModel == variableId) {
            setSortTypeViewModel((FileListSortViewModel) variable);
        } else if (BR.fileFilterViewModel == variableId) {
            setFileFilterViewModel((FileListFilterViewModel) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((FileListAdapter) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((MainPadActionBarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMultiFileSelectViewModel(@Nullable MultipleFilesSelectViewModel MultiFileSelectViewModel) {
        this.mMultiFileSelectViewModel = MultiFileSelectViewModel;
        synchronized (this) {
            // Bit 0x1 is tested by no branch of executeBindings; the new model matters only from
            // the next click on the select view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.multiFileSelectViewModel);
        super.requestRebind();
    }

    public void setSortTypeViewModel(@Nullable FileListSortViewModel SortTypeViewModel) {
        this.mSortTypeViewModel = SortTypeViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sortTypeViewModel);
        super.requestRebind();
    }

    public void setFileFilterViewModel(@Nullable FileListFilterViewModel FileFilterViewModel) {
        this.mFileFilterViewModel = FileFilterViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fileFilterViewModel);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable FileListAdapter Adapter) {
        // Stores the adapter without setting a dirty bit or requesting a rebind, so this call
        // updates no view.
        this.mAdapter = Adapter;
    }

    public void setViewModel(@Nullable MainPadActionBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered with updateRegistration here, so no field change can
        // arrive that would need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a setter that runs during this pass sets fresh
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrotro.office.home.vm.FileListSortViewModel sortTypeViewModel = mSortTypeViewModel;
        com.syrotro.office.home.vm.FileListFilterViewModel fileFilterViewModel = mFileFilterViewModel;
        com.syrotro.office.home.vm.MainPadActionBarViewModel viewModel = mViewModel;
        android.view.View.OnClickListener fileFilterViewModelShowFilterTypeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener sortTypeViewModelShowSortTypeAndroidViewViewOnClickListener = null;
        // sort button is hidden when there is no sort view model
        int sortTypeViewModelVisibility = 0;
        boolean sortTypeViewModelJavaLangObjectNull = false;

        // Runs when the sort model was replaced (0x2) or on a full refresh (0x20). Example: after
        // setSortTypeViewModel(null), the listener stays null and the visibility becomes GONE, so
        // view 2 is both detached and hidden.
        if ((dirtyFlags & 0x22L) != 0) {
            if (sortTypeViewModel != null) {
                // One OnClickListenerImpl1 is created lazily and reused; setValue points it at the
                // current model, so rebinding does not allocate a new listener each time.
                sortTypeViewModelShowSortTypeAndroidViewViewOnClickListener = (((mSortTypeViewModelShowSortTypeAndroidViewViewOnClickListener == null) ? (mSortTypeViewModelShowSortTypeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mSortTypeViewModelShowSortTypeAndroidViewViewOnClickListener)).setValue(sortTypeViewModel);
            }
            sortTypeViewModelJavaLangObjectNull = (sortTypeViewModel) == (null);
            if ((dirtyFlags & 0x22L) != 0) {
                if (sortTypeViewModelJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            sortTypeViewModelVisibility = sortTypeViewModelJavaLangObjectNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            if (fileFilterViewModel != null) {
                // Same reuse as the sort listener. When the filter model is null the listener
                // stays null and view 1 is detached, but its visibility is not touched anywhere.
                fileFilterViewModelShowFilterTypeAndroidViewViewOnClickListener = (((mFileFilterViewModelShowFilterTypeAndroidViewViewOnClickListener == null) ? (mFileFilterViewModelShowFilterTypeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFileFilterViewModelShowFilterTypeAndroidViewViewOnClickListener)).setValue(fileFilterViewModel);
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // Runs when the action-bar model is set (0x10) or on a full refresh; a null model is
            // passed on as it is.
            com.syrotro.office.desk.ui.DeskAdapterBinding.actionBarViewModelHolder(this.actionLayout, viewModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // mCallback20 never changes, so it is attached only on a full refresh and not on later
            // setter calls.
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(actionSelect, mCallback20);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView1, fileFilterViewModelShowFilterTypeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView2, sortTypeViewModelShowSortTypeAndroidViewViewOnClickListener);
            this.mboundView2.setVisibility(sortTypeViewModelVisibility);
        }
    }

    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public OnClickListenerImpl() {
        }

        private FileListFilterViewModel value;

        public OnClickListenerImpl setValue(FileListFilterViewModel value) {
            this.value = value;
            // A null model yields null, so a caller gets either a listener tied to a real model or
            // no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the filter model; executeBindings calls setValue only
            // with a non-null model before handing this listener to a view.
            this.value.showFilterType(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        public OnClickListenerImpl1() {
        }

        private FileListSortViewModel value;

        public OnClickListenerImpl1 setValue(FileListSortViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Same forwarding for the sort model, with the clicked view passed through.
            this.value.showSortType(arg0);
        }
    }

    // Callback Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // multiFileSelectViewModel != null
        boolean multiFileSelectViewModelJavaLangObjectNull = false;
        // multiFileSelectViewModel
        com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;

        // With no multi-select model set, the click does nothing; otherwise toSelectState is
        // called on the instance captured above.
        multiFileSelectViewModelJavaLangObjectNull = (multiFileSelectViewModel) != (null);
        if (multiFileSelectViewModelJavaLangObjectNull) {

            multiFileSelectViewModel.toSelectState();
        }
    }
}
