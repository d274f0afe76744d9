/*
 * Concrete binding for minipad_layout_yozo_ui_title_bar: iv_back, ll_title_container and submit_tv
 * fill slots 1 to 3, and the root LinearLayout fills slot 0. The only variable, titleBarListener,
 * is stored through setTitleBarListener, which sets dirty bit 0x1, notifies observers and asks for
 * a rebind. executeBindings only clears the dirty bits and writes nothing to the views, so the
 * listener is simply held for the code that reads it back.
 */
package com.syrotro.office.minipad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of minipad_layout_yozo_ui_title_bar by id and keeps the variables titleBarListener for the code that reads them back.
 */
public class MinipadLayoutYozoUiTitleBarBindingImpl extends MinipadLayoutYozoUiTitleBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.minipad.R.id.iv_back, 1);
        sViewsWithIds.put(com.syrotro.office.minipad.R.id.ll_title_container, 2);
        sViewsWithIds.put(com.syrotro.office.minipad.R.id.submit_tv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a new titleBarListener and bit 0x2 is set by invalidateAll; the initial -1
     * marks everything until the constructor runs.
     */
    private long mDirtyFlags = -1L;

    public MinipadLayoutYozoUiTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MinipadLayoutYozoUiTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root is kept separately because the base class only takes the three id-bearing
        // views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (com.syrotro.office.minipad.BR.titleBarListener == variableId) {
            // A value that is not a TitleBar throws ClassCastException here; null passes the cast.
            setTitleBarListener((com.syrotro.office.home.vm.TitleBar) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitleBarListener(@Nullable com.syrotro.office.home.vm.TitleBar TitleBarListener) {
        // Stored before the dirty bit is set, so a rebind that follows sees the new value.
        this.mTitleBarListener = TitleBarListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that titleBarListener changed.
        notifyPropertyChanged(com.syrotro.office.minipad.BR.titleBarListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock so that hasPendingBindings and the setter see consistent
        // bits; there is no view expression to run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
