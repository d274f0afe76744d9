/*
 * Wires the activity_sys_setting views to a ClickProxy: wifiSwitch is found by id, and six
 * TextViews in slots 2 to 7 are found by their binding tags. setClick sets bit 0x1,
 * setSystemSettingViewModel sets bit 0x2 and invalidateAll sets bit 0x4, each followed by a rebind
 * request. Whenever the click bit or the full bit is set, executeBindings attaches one ClickProxy
 * method per row and onCheckedChanged to the switch. It shows or hides the fourth row only on a
 * full pass. No observable is registered, so only these setters and invalidateAll lead to a new
 * pass.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of activity_sys_setting by id and keeps the variables click, systemSettingViewModel for the code that reads them back.
 */
public class ActivitySysSettingBindingImpl extends ActivitySysSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the switch has an id entry; the root and rows 2 to 7 are tagged, which makes 8
        // slots in all.
        sViewsWithIds.put(com.syrotro.office.phone.R.id.wifi_switch, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Bits: 0x1 click, 0x2 systemSettingViewModel, 0x4 full rebind; the starting -1 is overwritten
     * with 0x4 by the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivitySysSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySysSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: nothing inside the click proxy or the view model is followed for
        // changes.
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x4 is enough for every step of executeBindings, since both masks 0x5
            // and 0x4 include it.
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
        // The two ids are checked in order; any other id returns false and changes no state.
        if (com.syrotro.office.phone.BR.click == variableId) {
            setClick((com.syrotro.office.phone.ui.page.system_setting.SysSettingActivity.ClickProxy) variable);
        }
        else if (com.syrotro.office.phone.BR.systemSettingViewModel == variableId) {
            setSystemSettingViewModel((com.syrotro.office.phone.vm.SystemSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.syrotro.office.phone.ui.page.system_setting.SysSettingActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The binding is itself observable, so notifyPropertyChanged tells its own listeners that
        // click changed, apart from the rebind request.
        notifyPropertyChanged(com.syrotro.office.phone.BR.click);
        super.requestRebind();
    }
    public void setSystemSettingViewModel(@Nullable com.syrotro.office.phone.vm.SystemSettingViewModel SystemSettingViewModel) {
        this.mSystemSettingViewModel = SystemSettingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.syrotro.office.phone.BR.systemSettingViewModel);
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
        // Mask 0x5 is the click bit or the full bit. Example: setClick(proxy) after the first pass
        // leaves 0x1, 0x1 & 0x5 is 1, and every row gets a listener bound to the new proxy.
        if ((dirtyFlags & 0x5L) != 0) {
            // The final local lets the lambda capture this pass's proxy; a later setClick changes
            // listeners only when the next pass runs.
            final com.syrotro.office.phone.ui.page.system_setting.SysSettingActivity.ClickProxy clickValue = mClick;
            // A null proxy installs a null listener, removing any earlier one, so clearing the
            // proxy makes the rows stop reacting to clicks.
            this.mboundView2.setOnClickListener(clickValue == null ? null : v -> clickValue.onClickRecent());
        }
        if ((dirtyFlags & 0x5L) != 0) {
            final com.syrotro.office.phone.ui.page.system_setting.SysSettingActivity.ClickProxy clickValue = mClick;
            this.mboundView3.setOnClickListener(clickValue == null ? null : v -> clickValue.onClickOpen());
        }
        if ((dirtyFlags & 0x5L) != 0) {
            final com.syrotro.office.phone.ui.page.system_setting.SysSettingActivity.ClickProxy clickValue = mClick;
            this.mboundView4.setOnClickListener(clickValue == null ? null : v -> clickValue.onClickCloud());
        }
        // Only the full bit decides visibility, so it is worked out on the first pass and on
        // invalidateAll, never on setClick alone.
        if ((dirtyFlags & 0x4L) != 0) {
            // the cloud documents tab is offered where the home has it (the Chinese version)
            this.mboundView4.setVisibility(com.syrotro.utils.UiUtil.isChineseVersion() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            final com.syrotro.office.phone.ui.page.system_setting.SysSettingActivity.ClickProxy clickValue = mClick;
            this.mboundView5.setOnClickListener(clickValue == null ? null : v -> clickValue.onClickTools());
        }
        if ((dirtyFlags & 0x5L) != 0) {
            final com.syrotro.office.phone.ui.page.system_setting.SysSettingActivity.ClickProxy clickValue = mClick;
            this.mboundView6.setOnClickListener(clickValue == null ? null : v -> clickValue.onClickMine());
        }
        if ((dirtyFlags & 0x5L) != 0) {
            final com.syrotro.office.phone.ui.page.system_setting.SysSettingActivity.ClickProxy clickValue = mClick;
            this.mboundView7.setOnClickListener(clickValue == null ? null : v -> clickValue.gotoAboutYozoView());
        }
        // The switch is wired under the same mask as the rows, so it changes proxy together with
        // them.
        if ((dirtyFlags & 0x5L) != 0) {
            final com.syrotro.office.phone.ui.page.system_setting.SysSettingActivity.ClickProxy clickValue = mClick;
            // The method reference must match OnCheckedChangeListener, so the proxy receives the
            // switch and its new checked state; a null proxy removes the listener.
            this.wifiSwitch.setOnCheckedChangeListener(clickValue == null ? null : clickValue::onCheckedChanged);
        }
    }
}
