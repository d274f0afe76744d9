/*
 * Resolves the views of yozo_ui_home_fragment_open into an indexed array and wires six text views
 * to the click proxy. mapBindings fills the array: slot 0 is the root, slots 1 to 3 come from the
 * ids in sViewsWithIds, and slots 4 to 9 are the remaining text views. Setting click or calling
 * invalidateAll marks bits in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those flags under the lock and resets every listener from the current mClick.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of yozo_ui_home_fragment_open by id and keeps the variables click for the code that reads them back.
 */
public class YozoUiHomeFragmentOpenBindingImpl extends YozoUiHomeFragmentOpenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array; these slot numbers must match the
        // casts of bindings[1] to bindings[3] in the private constructor, or a view lands in the
        // wrong field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_add_common, 1);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.lv_floder_list, 2);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.lv_loc_list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Bit 0x1 marks click as changed and bit 0x2 marks a full invalidate; starting at -1 sets
     * every bit so nothing reads as clean before the first pass.
     */
    private long mDirtyFlags = -1L;

    public YozoUiHomeFragmentOpenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array, covering slots 0 to 9 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private YozoUiHomeFragmentOpenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Records this binding on the root view so the root can be mapped back to it later.
        setRootTag(root);
        // Forces a first bind so the listeners are set even if setClick is never called; with
        // mClick still null, each listener is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the invalidate bit alone; executeBindings treats 0x2
            // the same as 0x1 because it tests the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit is a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the click id is accepted; any other id returns false and leaves the binding
        // untouched.
        if (com.syrotro.office.phone.BR.click == variableId) {
            setClick((com.syrotro.office.phone.ui.common.open.FileOpenMainFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.syrotro.office.phone.ui.common.open.FileOpenMainFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // OR keeps a pending invalidate bit, and because the field is written before the flag,
            // the next pass reads the new proxy.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that click changed; the rebind request that follows
        // schedules executeBindings to rewire the listeners.
        notifyPropertyChanged(com.syrotro.office.phone.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setClick that arrives during the
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All six blocks test the same mask 0x3, so any change resets every listener together.
        // Each lambda captures the proxy held at bind time: a tap on mboundView5 calls
        // showAllFile(1) on that proxy, and a null proxy removes the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            final com.syrotro.office.phone.ui.common.open.FileOpenMainFragment.ClickProxy clickValue = mClick;
            this.mboundView4.setOnClickListener(clickValue == null ? null : v -> clickValue.showAllFile(4));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            final com.syrotro.office.phone.ui.common.open.FileOpenMainFragment.ClickProxy clickValue = mClick;
            this.mboundView5.setOnClickListener(clickValue == null ? null : v -> clickValue.showAllFile(1));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            final com.syrotro.office.phone.ui.common.open.FileOpenMainFragment.ClickProxy clickValue = mClick;
            this.mboundView6.setOnClickListener(clickValue == null ? null : v -> clickValue.showAllFile(2));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            final com.syrotro.office.phone.ui.common.open.FileOpenMainFragment.ClickProxy clickValue = mClick;
            this.mboundView7.setOnClickListener(clickValue == null ? null : v -> clickValue.showAllFile(3));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            final com.syrotro.office.phone.ui.common.open.FileOpenMainFragment.ClickProxy clickValue = mClick;
            this.mboundView8.setOnClickListener(clickValue == null ? null : v -> clickValue.showAllFile(5));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            final com.syrotro.office.phone.ui.common.open.FileOpenMainFragment.ClickProxy clickValue = mClick;
            this.mboundView9.setOnClickListener(clickValue == null ? null : v -> clickValue.showAllFile(6));
        }
    }
}
