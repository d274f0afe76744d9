/*
 * Implements the system-setting binding. It maps the inflated views into slots, records which
 * bound values changed as bits in one flag word, and applies only the changed values when the
 * library runs executeBindings. Setting the click proxy or the title-bar listener stores the
 * value, sets its bit and requests a rebind. executeBindings then takes and clears the bits under
 * the lock, passes the listener to the included title bar and puts a checked-change listener on
 * the switch. The included title bar is invalidated, checked for pending work, given the lifecycle
 * owner and executed together with this binding.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.BR;

public class DeskActivitySysSettingBindingImpl extends DeskActivitySysSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has four slots: 0 is the root, 1 the switch, 2 the included title bar and 3
        // the text view found through the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"desk_layout_yozo_ui_title_bar"},
            new int[] {2},
            new int[] {com.syrotro.office.desk.R.layout.desk_layout_yozo_ui_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.desk.R.id.onlyWIFITv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnCheckedChangeListenerImpl mClickOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;

    public DeskActivitySysSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a four-element array from the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeskActivitySysSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed field slot; onFieldChange treats slot 0 as the included title bar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) bindings[2]
            , (android.widget.Switch) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the bound views once mapping has found them.
        this.wifiSwitch.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the word. 0x8 is the invalidate-all bit, and every mask
                // in executeBindings (0xa, 0xc) contains it, so each binding step runs on the next
                // pass.
                mDirtyFlags = 0x8L;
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
        // A pending change in the included title bar counts as pending here, because
        // executeBindings runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id and returns false for an id this layout does not declare, changing
        // nothing.
        if (BR.titleBarListener == variableId) {
            setTitleBarListener((com.syrotro.office.home.vm.TitleBar) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.syrotro.office.desk.ui.page.system_setting.SysSettingActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleBarListener(@Nullable com.syrotro.office.home.vm.TitleBar TitleBarListener) {
        this.mTitleBarListener = TitleBarListener;
        synchronized(this) {
            // Bit 0x4 makes the title-bar step run, through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleBarListener);
        super.requestRebind();
    }
    public void setClick(@Nullable com.syrotro.office.desk.ui.page.system_setting.SysSettingActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 makes the switch-listener step run, through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change of the child sets bit 0x1; a single-property change returns
        // false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included layout observes with the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during binding sets fresh
            // bits for another pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrotro.office.desk.ui.page.system_setting.SysSettingActivity.ClickProxy click = mClick;
        com.syrotro.office.home.vm.TitleBar titleBarListener = mTitleBarListener;
        android.widget.CompoundButton.OnCheckedChangeListener clickOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;

        // Example: after setClick alone, dirtyFlags is 0x2. 0x2 & 0xa is nonzero, so the listener
        // is rebuilt. 0x2 & 0xc is zero, so the title bar is left alone.
        if ((dirtyFlags & 0xaL) != 0) {
                // With a null proxy the local listener stays null, and the switch then gets no
                // checked-change listener.
                if (click != null) {
                    // read click::onCheckedChanged
                    clickOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mClickOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mClickOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mClickOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(click));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null listener is passed through unchanged.
            this.titleBar.setTitleBarListener(titleBarListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The null inverse listener means the checked state is not written back to any
            // variable.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.wifiSwitch, clickOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        // Runs the title bar's pending bindings in the same pass, right after it received its
        // listener.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * Holds the proxy that checked-change events are forwarded to; one instance is reused
         * across rebinds.
         */
        private com.syrotro.office.desk.ui.page.system_setting.SysSettingActivity.ClickProxy value;
        public OnCheckedChangeListenerImpl setValue(com.syrotro.office.desk.ui.page.system_setting.SysSettingActivity.ClickProxy value) {
            this.value = value;
            // Returns null for a null proxy, so the caller installs no listener rather than one
            // that forwards to null.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards the switch and its new checked state unchanged.
            this.value.onCheckedChanged(arg0, arg1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): click
        flag 2 (0x4L): titleBarListener
    flag mapping end*/
}
