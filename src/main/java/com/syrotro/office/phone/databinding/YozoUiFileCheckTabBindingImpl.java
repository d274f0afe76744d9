/*
 * Turns taps on the file-selection tab into view-model selections: the all label sends code 1 and
 * the third mapped TextView sends code 8. Nothing is observed, so only setViewModel (bit 0x1) and
 * invalidation (bit 0x2) cause work. executeBindings redoes both listeners whenever either bit is
 * set.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of yozo_ui_file_check_tab by id and keeps the variables viewModel for the code that reads them back.
 */
public class YozoUiFileCheckTabBindingImpl extends YozoUiFileCheckTabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 is not in this table; mapBindings fills it from the layout's tag, giving the
        // private TextView below.
        sViewsWithIds.put(com.syrotro.office.phone.R.id.tv_file_checked_tab_all, 1);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.tv_file_checked_tab_num, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    private long mDirtyFlags = -1L;

    public YozoUiFileCheckTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the two public TextViews, and mboundView3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private YozoUiFileCheckTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only viewModel is accepted; any other id returns false and changes nothing.
        if (com.syrotro.office.phone.BR.viewModel == variableId) {
            setViewModel((com.syrotro.office.phone.vm.MainPhoneActionBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.syrotro.office.phone.vm.MainPhoneActionBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.phone.BR.viewModel);
        super.requestRebind();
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
        // 0x3 covers both bits, so either a new view model or a full invalidation reattaches the
        // listeners. A null model clears them, so taps do nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            final com.syrotro.office.phone.vm.MainPhoneActionBarViewModel viewModelValue = mViewModel;
            this.tvFileCheckedTabAll.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.select(1));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            final com.syrotro.office.phone.vm.MainPhoneActionBarViewModel viewModelValue = mViewModel;
            // tvFileCheckedTabNum gets no listener and no text from this binding.
            this.mboundView3.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.select(8));
        }
    }
}
