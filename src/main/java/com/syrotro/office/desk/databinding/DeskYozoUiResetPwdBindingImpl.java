/*
 * Binds the reset-password layout to a ResetPwdViewModel, a TitleBar listener and a
 * ResetPwdActivity.ClickProxy, with a two-way link between two EditTexts and vm.accountContent1
 * and vm.accountContent2. Setters and observable-field callbacks only OR a bit into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes only the views whose masks match. Typed text goes back into the fields through the
 * inverse listeners. The button routes clicks to clickProxy.requireResetPsw(), and the included
 * title bar binding is always rebound at the end of each pass.
 */
package com.syrotro.office.desk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrotro.architecture.binding.ViewThrottleBindingAdapter;
import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.generated.callback.OnClickListener;
import com.syrotro.office.desk.ui.login.ResetPwdActivity;
import com.syrotro.office.home.vm.ResetPwdViewModel;
import com.syrotro.office.home.vm.TitleBar;

public class DeskYozoUiResetPwdBindingImpl extends DeskYozoUiResetPwdBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen binding slots in all: the root ConstraintLayout at 0 includes the title bar
        // layout into slot 4, and the two EditTexts and the Button sit at slots 1 to 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"desk_layout_yozo_ui_title_bar"}, new int[]{4}, new int[]{R.layout.desk_layout_yozo_ui_title_bar});
        // Views that need no expressions are found by id and placed in slots 5 to 12, which the
        // constructor passes to the superclass in a fixed order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.ll_input, 7);
        sViewsWithIds.put(R.id.ll_et_account, 8);
        sViewsWithIds.put(R.id.ll_sms_code, 9);
        sViewsWithIds.put(R.id.ll_bottom, 10);
        sViewsWithIds.put(R.id.tv_register_privacy, 11);
        sViewsWithIds.put(R.id.tv_register_service, 12);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    /**
     * Created with source id 1. It forwards to _internalCallbackOnClick, and mboundView3 is its
     * only user.
     */
    @Nullable
    private final View.OnClickListener mCallback91;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final Button mboundView3;
    /**
     * Runs on each edit of mboundView1 and copies the current text into vm.accountContent1. The
     * write is skipped silently when vm or the field is null, so text typed before a ViewModel is
     * set is not stored.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.accountContent1.get()
            //         is vm.accountContent1.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm.accountContent1 != null
            boolean vmAccountContent1JavaLangObjectNull = false;
            // vm.accountContent1
            ObservableField<String> vmAccountContent1 = null;
            // vm.accountContent1.set((java.lang.String) callbackArg_0)
            boolean vmAccountContent1Callback0JavaLangObjectNull = false;
            // vm
            ResetPwdViewModel vm = mVm;

            // mVm is read once into a local so that a concurrent setVm cannot swap it between the
            // null check and the use.
            vmAccountContent1JavaLangObjectNull = (vm) != (null);
            if (vmAccountContent1JavaLangObjectNull) {


                vmAccountContent1 = vm.accountContent1;

                vmAccountContent1Callback0JavaLangObjectNull = (vmAccountContent1) != (null);
                if (vmAccountContent1Callback0JavaLangObjectNull) {




                    vmAccountContent1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.accountContent2.get()
            //         is vm.accountContent2.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm.accountContent2 != null
            boolean vmAccountContent2JavaLangObjectNull = false;
            // vm
            ResetPwdViewModel vm = mVm;
            // vm.accountContent2
            ObservableField<String> vmAccountContent2 = null;
            // vm.accountContent2.set((java.lang.String) callbackArg_0)
            boolean vmAccountContent2Callback0JavaLangObjectNull = false;

            vmAccountContent2JavaLangObjectNull = (vm) != (null);
            if (vmAccountContent2JavaLangObjectNull) {


                vmAccountContent2 = vm.accountContent2;

                vmAccountContent2Callback0JavaLangObjectNull = (vmAccountContent2) != (null);
                if (vmAccountContent2Callback0JavaLangObjectNull) {




                    vmAccountContent2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 accountContent2 changed, 0x2 title bar, 0x4 accountContent1 changed, 0x8
     * vm, 0x10 titleBarListener, 0x20 clickProxy, 0x40 full refresh. Starting at -1 marks
     * everything dirty until the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public DeskYozoUiResetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 13-element array that follows the slot
        // layout in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DeskYozoUiResetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding tracks: 0 for accountContent2, 1
        // for the title bar and 2 for accountContent1, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[9]
            , (SmartRefreshLayout) bindings[5]
            , (TextView) bindings[6]
            , (DeskLayoutYozoUiTitleBarBinding) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback91 = new OnClickListener(this, 1);
        // Schedules a first pass with the full-refresh bit, so the text watchers and the click
        // listener get attached even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every mask tested in
                // executeBindings contains 0x40. The included title bar is invalidated too, so it
                // is refreshed on the same pass.
                mDirtyFlags = 0x40L;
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
        // Pending work in the included title bar counts as pending for this binding even when its
        // own flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ResetPwdViewModel) variable);
        }
        else if (BR.titleBarListener == variableId) {
            setTitleBarListener((TitleBar) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((ResetPwdActivity.ClickProxy) variable);
        }
        else {
            // An unknown id yields false so the caller learns the variable was not taken. A null
            // value passes the casts and is stored as null.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ResetPwdViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is part of both text masks (0x49 and 0x4c), so a new ViewModel re-reads and
            // re-registers both account fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setTitleBarListener(@Nullable TitleBar TitleBarListener) {
        this.mTitleBarListener = TitleBarListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.titleBarListener);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable ResetPwdActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // No mask in executeBindings tests 0x20. The click callback reads mClickProxy at click
            // time, so a new proxy takes effect on the next click.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so that its own lifecycle-aware observations
        // follow this screen.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so slots 0 and 2 route to the two
        // account fields and slot 1 routes to the title bar.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAccountContent2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeVmAccountContent1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAccountContent2(androidx.databinding.ObservableField<java.lang.String> VmAccountContent2, int fieldId) {
        // ObservableField.set notifies with BR._all, and that is the only change that marks this
        // field dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAccountContent1(androidx.databinding.ObservableField<java.lang.String> VmAccountContent1, int fieldId) {
        if (fieldId == BR._all) {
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
            // Snapshotting and clearing under the lock means a change that arrives during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmAccountContent2 = null;
        com.syrotro.office.home.vm.ResetPwdViewModel vm = mVm;
        java.lang.String vmAccountContent1Get = null;
        com.syrotro.office.home.vm.TitleBar titleBarListener = mTitleBarListener;
        androidx.databinding.ObservableField<java.lang.String> vmAccountContent1 = null;
        java.lang.String vmAccountContent2Get = null;
        com.syrotro.office.desk.ui.login.ResetPwdActivity.ClickProxy clickProxy = mClickProxy;

        // Example: typing in mboundView2 sets 0x1. 0x1 & 0x49 is nonzero but 0x1 & 0x4c is zero,
        // so only the second field is re-read.
        if ((dirtyFlags & 0x49L) != 0) {



                if (vm != null) {
                    // read vm.accountContent2
                    vmAccountContent2 = vm.accountContent2;
                }
                // Moves observation slot 0 onto the current field, or drops it when vm is null, so
                // a later set() on a replaced field no longer dirties this binding.
                updateRegistration(0, vmAccountContent2);


                if (vmAccountContent2 != null) {
                    // read vm.accountContent2.get()
                    vmAccountContent2Get = vmAccountContent2.get();
                }
        }
        if ((dirtyFlags & 0x4cL) != 0) {



                if (vm != null) {
                    // read vm.accountContent1
                    vmAccountContent1 = vm.accountContent1;
                }
                updateRegistration(2, vmAccountContent1);


                if (vmAccountContent1 != null) {
                    // read vm.accountContent1.get()
                    vmAccountContent1Get = vmAccountContent1.get();
                }
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // When the text a user just typed round-trips back here,
            // TextViewBindingAdapter.setText leaves the view alone because the contents are
            // unchanged. This avoids moving the cursor or looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmAccountContent1Get);
        }
        // The watchers and the click listener are fixed objects, so they are attached only on a
        // full refresh (0x40), not on every data change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            ViewThrottleBindingAdapter.setViewOnClick(this.mboundView3, mCallback91);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmAccountContent2Get);
        }
        // 0x50 is the full-refresh bit plus the titleBarListener bit.
        if ((dirtyFlags & 0x50L) != 0) {

            this.titleBar.setTitleBarListener(titleBarListener);
        }
        // Runs the included title bar's pending bindings after this binding's own, even when no
        // bit for it was set here.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy
        com.syrotro.office.desk.ui.login.ResetPwdActivity.ClickProxy clickProxy = mClickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;


        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        // With one click callback, sourceId is not checked. A click while no proxy is set does
        // nothing.
        if (clickProxyJavaLangObjectNull) {


            clickProxy.requireResetPsw();
        }
    }
}
