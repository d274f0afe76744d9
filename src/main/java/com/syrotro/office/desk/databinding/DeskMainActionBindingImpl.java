/*
 * Binds the main action bar layout to a MainPadActionBarViewModel. Clicks on the create button,
 * filter button and main title call view-model methods. The search holder is passed to
 * DeskAdapterBinding. Three ObservableBoolean fields drive the visibility of the create button,
 * filter button and tab strip. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings reinstalls the listeners when either bit is set, and on every pass it
 * re-registers and reads the three booleans. A change to any of them comes back through
 * onFieldChange and triggers another pass.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of desk_main_action by id and keeps the variables viewModel for the code that reads them back.
 */
public class DeskMainActionBindingImpl extends DeskMainActionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 is the root, so the
        // values run from 1 to 11 and mapBindings is asked for 12 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.desk.R.id.btn_create, 1);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.btn_filter, 2);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.glv_view, 3);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.ic_search, 4);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.iv_find_close, 5);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.ll_opts, 6);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.main_search_text_holder, 7);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.tab, 8);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.title_main, 9);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.title_sub, 10);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.vertical_title, 11);
    }

    /**
     * -1 marks every bit dirty until invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DeskMainActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DeskMainActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves the observable slots used by updateRegistration: 0 for showBtnCreate, 1 for
        // showBtnFilter and 2 for showTabs.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is separate from the viewModel bit 0x1, yet both fall inside the 0x3 mask
            // tested in executeBindings, so a full refresh reinstalls every listener.
            mDirtyFlags = 0x2L;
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
        if (com.syrotro.office.desk.BR.viewModel == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // under this id.
            setViewModel((com.syrotro.office.home.vm.MainPadActionBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.syrotro.office.home.vm.MainPadActionBarViewModel ViewModel) {
        // The field is written before the flag is set, so the pass that the flag triggers reads
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the binding itself, separate from scheduling the view update
        // below.
        notifyPropertyChanged(com.syrotro.office.desk.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 to 2 exist, and BR._all is the id an ObservableBoolean reports from set().
        // Returning true makes the base class schedule a rebind, and the visibility lines run on
        // every pass whatever the flags are.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == com.syrotro.office.desk.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each lambda captures the view model read at this moment. A null view model installs a
        // null listener, which removes any earlier one. Example: after setViewModel(vm), the flags
        // are 0x1, 0x1 & 0x3 is nonzero, and a click calls vm.onShowCreateDialog().
        if ((dirtyFlags & 0x3L) != 0) {
            final com.syrotro.office.home.vm.MainPadActionBarViewModel viewModelValue = mViewModel;
            this.btnCreate.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onShowCreateDialog());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            final com.syrotro.office.home.vm.MainPadActionBarViewModel viewModelValue = mViewModel;
            this.btnFilter.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onShowSortDialog(v));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            final com.syrotro.office.home.vm.MainPadActionBarViewModel viewModelValue = mViewModel;
            this.titleMain.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onTitlePressed(v));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            final com.syrotro.office.home.vm.MainPadActionBarViewModel viewModelValue = mViewModel;
            // The view model's binding adapter installs the search click listener itself.
            if (viewModelValue != null) {
                // Called only for a non-null view model; with null, the holder keeps whatever
                // listener the adapter installed earlier.
                com.syrotro.office.desk.ui.DeskAdapterBinding.searchViewMainPadActionBarViewModelHolder(this.mainSearchTextHolder, viewModelValue);
            }
        }
        // updateRegistration moves observable slot 0 onto this field, or drops it when the field
        // is null, so a later set() on it reaches onFieldChange. Example: showBtnCreate false
        // gives GONE; a null view model also gives GONE.
        final androidx.databinding.ObservableBoolean visible0 = mViewModel != null ? mViewModel.showBtnCreate : null;
        updateRegistration(0, visible0);
        this.btnCreate.setVisibility(visible0 != null && visible0.get() ? View.VISIBLE : View.GONE);
        final androidx.databinding.ObservableBoolean visible1 = mViewModel != null ? mViewModel.showBtnFilter : null;
        updateRegistration(1, visible1);
        // GONE rather than INVISIBLE, so the hidden filter button takes no space in the layout.
        this.btnFilter.setVisibility(visible1 != null && visible1.get() ? View.VISIBLE : View.GONE);
        final androidx.databinding.ObservableBoolean visible2 = mViewModel != null ? mViewModel.showTabs : null;
        updateRegistration(2, visible2);
        // Same rule as above for slot 2: the tab strip is shown only while showTabs holds true.
        this.tab.setVisibility(visible2 != null && visible2.get() ? View.VISIBLE : View.GONE);
    }
}
