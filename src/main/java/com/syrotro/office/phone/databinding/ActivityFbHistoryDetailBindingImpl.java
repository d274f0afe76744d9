/*
 * Fills six TextViews from an FbHistoryDetailVM. executeBindings registers the view model's data
 * and replyStr observables in local slots 0 and 1, reads the FbHistoryItem and the reply text, and
 * writes one string per row. setVm, invalidateAll and field changes only set dirty bits and
 * request a rebind; the pass ignores which bit was set and rewrites all six rows. A null view
 * model or a null item leaves the matching strings null, which clears those rows.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows vm.data (type, title, attachment, contact, date) and vm.replyStr in the rows of
 * activity_fb_history_detail (views tagged binding_1 to binding_6), following both fields.
 */
public class ActivityFbHistoryDetailBindingImpl extends ActivityFbHistoryDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, every view is found by its binding tag, giving 7 slots: the root and
        // six rows.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * rows[i] is bindings slot i + 1; index 2 is the attachment row and index 5 is the reply.
     */
    private final android.widget.TextView[] rows = new android.widget.TextView[6];

    private long mDirtyFlags = -1L;

    public ActivityFbHistoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFbHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for vm.data and 1 for vm.replyStr.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (android.widget.TextView) bindings[i + 1];
            rows[i].setTag(null);
        }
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
        if (com.syrotro.office.phone.BR.vm == variableId) {
            setVm((com.syrotro.office.phone.ui.page.feedback.viewmodel.FbHistoryDetailVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.syrotro.office.phone.ui.page.feedback.viewmodel.FbHistoryDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.phone.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == com.syrotro.office.phone.BR._all) {
            synchronized(this) {
                // A change in either observable sets 0x1, the same bit as setVm, because
                // executeBindings rebuilds everything whatever the bit.
                mDirtyFlags |= 0x1L;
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
        com.syrotro.office.phone.ui.page.feedback.viewmodel.FbHistoryDetailVM vm = mVm;
        // Registering null when vm is null drops the earlier observer, so the fields of a replaced
        // view model no longer trigger rebinds.
        updateRegistration(0, vm == null ? null : vm.data);
        updateRegistration(1, vm == null ? null : vm.replyStr);
        // vm.data is expected to be non-null whenever vm is; only the item it holds may be null.
        com.syrotro.io.model.FbHistoryItem item = vm == null ? null : vm.data.get();
        String[] texts = new String[6];
        if (item != null) {
            texts[0] = item.type;
            texts[1] = item.title;
            // The attachment row shows a fixed resource string rather than the attachment: any
            // non-null attachment gives yozo_ui_has_upload, and null gives yozo_ui_none_annex.
            texts[2] = rows[2].getResources().getString(item.attachment != null ? com.syrotro.office.phone.R.string.yozo_ui_has_upload : com.syrotro.office.phone.R.string.yozo_ui_none_annex);
            texts[3] = item.contact;
            texts[4] = item.createTime;
        }
        // The reply is read even when item is null, so a reply can appear before the item does.
        texts[5] = vm == null ? null : vm.replyStr.get();
        // Example: a set vm with an empty data field leaves texts[0] to texts[4] null, so rows 0
        // to 4 are cleared and row 5 shows the reply.
        for (int i = 0; i < rows.length; i++) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(rows[i], texts[i]);
        }
    }
}
