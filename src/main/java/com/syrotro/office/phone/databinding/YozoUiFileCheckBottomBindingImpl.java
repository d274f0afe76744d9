/*
 * Drives the bottom action bar for selected files. Each action row forwards clicks to the
 * action-bar view model's select method with a fixed code. Seven of the rows follow that model's
 * observable booleans for their visibility. setViewModel sets bit 0x2 and invalidation sets 0x4,
 * and together they gate the listener updates. A change to any of the seven booleans sets 0x8 and
 * requests a rebind.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of yozo_ui_file_check_bottom by id and keeps the variables vm, viewModel for the code that reads them back.
 */
public class YozoUiFileCheckBottomBindingImpl extends YozoUiFileCheckBottomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order must match the LinearLayout casts in the constructor: slots 1 to 10 follow
        // this list, and slot 0 is the root.
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_check_bottom_checked, 1);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_check_bottom_copy, 2);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_check_bottom_del, 3);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_check_bottom_download, 4);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_check_bottom_move, 5);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_check_bottom_remove, 6);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_check_bottom_share, 7);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_check_bottom_star, 8);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_check_bottom_upload, 9);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_file_check_bottom, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public YozoUiFileCheckBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private YozoUiFileCheckBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one per observed boolean, registered in executeBindings as slots 0
        // to 6.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside the 0x6 mask, so a full invalidation reattaches every listener.
            mDirtyFlags = 0x4L;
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
        // Casts without checking, so an object of the wrong type for the id throws
        // ClassCastException.
        if (com.syrotro.office.phone.BR.vm == variableId) {
            setVm((com.syrotro.office.home.vm.MainViewModel) variable);
        }
        else if (com.syrotro.office.phone.BR.viewModel == variableId) {
            setViewModel((com.syrotro.office.phone.vm.MainPhoneActionBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.syrotro.office.home.vm.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.phone.BR.vm);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.syrotro.office.phone.vm.MainPhoneActionBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.syrotro.office.phone.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // All seven slots map to the single 0x8 bit. Visibility is recomputed on every pass
        // anyway, so the bit only has to schedule one.
        if (localFieldId >= 0 && localFieldId < 7 && fieldId == com.syrotro.office.phone.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
        // Each listener is replaced only when the view model changed or on invalidation, and a
        // null model clears it. The codes passed to select are: delete 2, remove 2, copy 3, move
        // 4, share 5, upload 6, download 7, star 9.
        if ((dirtyFlags & 0x6L) != 0) {
            final com.syrotro.office.phone.vm.MainPhoneActionBarViewModel viewModelValue = mViewModel;
            this.llCheckBottomDel.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.select(2));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            final com.syrotro.office.phone.vm.MainPhoneActionBarViewModel viewModelValue = mViewModel;
            this.llCheckBottomRemove.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.select(2));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            final com.syrotro.office.phone.vm.MainPhoneActionBarViewModel viewModelValue = mViewModel;
            this.llCheckBottomCopy.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.select(3));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            final com.syrotro.office.phone.vm.MainPhoneActionBarViewModel viewModelValue = mViewModel;
            this.llCheckBottomMove.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.select(4));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            final com.syrotro.office.phone.vm.MainPhoneActionBarViewModel viewModelValue = mViewModel;
            this.llCheckBottomShare.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.select(5));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            final com.syrotro.office.phone.vm.MainPhoneActionBarViewModel viewModelValue = mViewModel;
            this.llCheckBottomUpload.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.select(6));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            final com.syrotro.office.phone.vm.MainPhoneActionBarViewModel viewModelValue = mViewModel;
            this.llCheckBottomDownload.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.select(7));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            final com.syrotro.office.phone.vm.MainPhoneActionBarViewModel viewModelValue = mViewModel;
            this.llCheckBottomStar.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.select(9));
        }
        // Visibility runs on every pass, whatever the dirty bits say. updateRegistration moves
        // slot 0's listener to the current canDelete, or drops it when there is no model.
        final androidx.databinding.ObservableBoolean visible0 = mViewModel != null ? mViewModel.canDelete : null;
        updateRegistration(0, visible0);
        // A null model and a false flag both give GONE, so with no view model all seven rows are
        // hidden. For example, canDelete true and canRemove false shows delete and hides remove.
        this.llCheckBottomDel.setVisibility(visible0 != null && visible0.get() ? View.VISIBLE : View.GONE);
        final androidx.databinding.ObservableBoolean visible1 = mViewModel != null ? mViewModel.canRemove : null;
        updateRegistration(1, visible1);
        this.llCheckBottomRemove.setVisibility(visible1 != null && visible1.get() ? View.VISIBLE : View.GONE);
        final androidx.databinding.ObservableBoolean visible2 = mViewModel != null ? mViewModel.canCopy : null;
        updateRegistration(2, visible2);
        this.llCheckBottomCopy.setVisibility(visible2 != null && visible2.get() ? View.VISIBLE : View.GONE);
        final androidx.databinding.ObservableBoolean visible3 = mViewModel != null ? mViewModel.canMove : null;
        updateRegistration(3, visible3);
        this.llCheckBottomMove.setVisibility(visible3 != null && visible3.get() ? View.VISIBLE : View.GONE);
        final androidx.databinding.ObservableBoolean visible4 = mViewModel != null ? mViewModel.canShare : null;
        updateRegistration(4, visible4);
        this.llCheckBottomShare.setVisibility(visible4 != null && visible4.get() ? View.VISIBLE : View.GONE);
        final androidx.databinding.ObservableBoolean visible5 = mViewModel != null ? mViewModel.canUpload : null;
        updateRegistration(5, visible5);
        this.llCheckBottomUpload.setVisibility(visible5 != null && visible5.get() ? View.VISIBLE : View.GONE);
        // The star row, the checked row and the container get no visibility from this binding, so
        // they are left as they are.
        final androidx.databinding.ObservableBoolean visible6 = mViewModel != null ? mViewModel.canDownLoad : null;
        updateRegistration(6, visible6);
        this.llCheckBottomDownload.setVisibility(visible6 != null && visible6.get() ? View.VISIBLE : View.GONE);
    }
}
