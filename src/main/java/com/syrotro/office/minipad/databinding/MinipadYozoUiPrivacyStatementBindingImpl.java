/*
 * Concrete binding for the privacy-statement layout, whose only bound value is the title-bar
 * listener. setTitleBarListener stores the listener, sets bit 0x2 and requests a rebind.
 * executeBindings then clears the bits under the lock, forwards the listener to the included
 * title-bar binding when bit 0x2 or the full-rebind bit 0x4 is set, and always runs the title
 * bar's own pending bindings. The WebView is only located by id and left unbound.
 */
package com.syrotro.office.minipad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.minipad.BR;
import com.syrotro.office.minipad.R;

public class MinipadYozoUiPrivacyStatementBindingImpl extends MinipadYozoUiPrivacyStatementBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: slot 0 is the root LinearLayout, slot 1 is the included title bar, and slot
        // 2 is the WebView, found by id since it carries no expression.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"minipad_layout_yozo_ui_title_bar"},
            new int[] {1},
            new int[] {R.layout.minipad_layout_yozo_ui_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wv_privacy_statement, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MinipadYozoUiPrivacyStatementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MinipadYozoUiPrivacyStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.syrotro.office.minipad.databinding.MinipadLayoutYozoUiTitleBarBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full pass so the title bar receives the current listener, which is null if
        // none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: the full-rebind bit 0x4 alone satisfies the 0x6 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar may hold pending work of its own, so it is checked after this binding's
        // bits.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only titleBarListener is declared here; any other BR id returns false and is ignored.
        if (BR.titleBarListener == variableId) {
            setTitleBarListener((com.syrotro.office.home.vm.TitleBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleBarListener(@Nullable com.syrotro.office.home.vm.TitleBar TitleBarListener) {
        this.mTitleBarListener = TitleBarListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleBarListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.syrotro.office.minipad.databinding.MinipadLayoutYozoUiTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.syrotro.office.minipad.databinding.MinipadLayoutYozoUiTitleBarBinding TitleBar, int fieldId) {
        // A change of the whole title bar sets bit 0x1, which the 0x6 mask skips, so it leads only
        // to the executeBindingsOn call below.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // The bits are read and cleared under the lock, so a setter running during the pass
            // marks a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrotro.office.home.vm.TitleBar titleBarListener = mTitleBarListener;

        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBar.setTitleBarListener(titleBarListener);
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): titleBarListener
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
