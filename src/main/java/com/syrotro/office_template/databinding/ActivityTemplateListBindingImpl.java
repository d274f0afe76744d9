/*
 * Wires activity_template_list to a TpHomeVM and a click proxy. Setters and observable changes
 * raise bits in mDirtyFlags and request a rebind. executeBindings snapshots those bits and
 * refreshes only the views whose inputs changed: the offline image, the list's visibility, the
 * tip, the empty icon and the list adapter. Two observables of the model are watched under local
 * ids 0 and 1, and they are re-registered whenever the model or the observable itself changes. A
 * tap on the offline image goes through _internalCallbackOnClick to the current click proxy.
 */
package com.syrotro.office_template.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.binding.ViewThrottleBindingAdapter;
import com.syrotro.office_template.BR;
import com.syrotro.office_template.R;
import com.syrotro.office_template.adapter.AdapterBinding;
import com.syrotro.office_template.adapter.CtFmAdapter;
import com.syrotro.office_template.generated.callback.OnClickListener;
import com.syrotro.office_template.view.TemplateHomeActivity;
import com.syrotro.office_template.viewmodel.TpHomeVM;

public class ActivityTemplateListBindingImpl extends ActivityTemplateListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is found by id, at slot 4; slots 0 to 3 hold the root, the image, the
        // tip and the list.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public ActivityTemplateListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTemplateListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots for vm.networkConnectState and
        // vm.createEmptyIcon.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.syrotro.office_template.widget.TopModule) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.createEmptyOfflineImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rv.setTag(null);
        this.tpOnlineTip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the initial-bind bit; every mask in executeBindings includes it, so
                // every view refreshes.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the vm and click ids; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.syrotro.office_template.viewmodel.TpHomeVM) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.syrotro.office_template.view.TemplateHomeActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syrotro.office_template.viewmodel.TpHomeVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 marks the model as changed; it selects the adapter, visibility and icon
            // branches.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.syrotro.office_template.view.TemplateHomeActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x8 appears in no mask of executeBindings, so a new click proxy updates no view; the
            // tap handler reads mClick when it runs.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a watched observable reports a change; a return of true means a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNetworkConnectState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmCreateEmptyIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNetworkConnectState(androidx.databinding.ObservableBoolean VmNetworkConnectState, int fieldId) {
        // Only the whole-object change id counts; ObservableBoolean.set reports that id through
        // notifyChange.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreateEmptyIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VmCreateEmptyIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits raised by another thread during a pass
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TpHomeVM vm = mVm;
        TemplateHomeActivity.ClickProxy click = mClick;
        ObservableBoolean vmNetworkConnectState = null;
        boolean vmNetworkConnectStateGet = false;
        ObservableField<Drawable> vmCreateEmptyIcon = null;
        Drawable vmCreateEmptyIconGet = null;
        CtFmAdapter vmAdapter = null;
        // visibility of the offline image and the online tip
        int offlineVisibility = 0;
        // visibility of the template list
        int rvVisibility = 0;

        // 0x17 covers the initial bit, the model and both observables, which are the only bits
        // that require reading the model.
        if ((dirtyFlags & 0x17L) != 0) {
            // The adapter is reread only on the initial bind or for a new model, since 0x14 is
            // 0x10 plus 0x4.
            if ((dirtyFlags & 0x14L) != 0 && vm != null) {
                // read vm.adapter
                vmAdapter = vm.adapter;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                // read vm.networkConnectState
                if (vm != null) {
                    vmNetworkConnectState = vm.networkConnectState;
                }
                // Points observer slot 0 at the current observable, or drops it when the model or
                // the field is null, so later set calls on that observable trigger a rebind.
                updateRegistration(0, vmNetworkConnectState);
                if (vmNetworkConnectState != null) {
                    vmNetworkConnectStateGet = vmNetworkConnectState.get();
                }
                if (vmNetworkConnectStateGet) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                // Example: a false flag, which includes a null model, makes the list GONE and the
                // offline image and tip VISIBLE; a true flag gives the reverse.
                rvVisibility = vmNetworkConnectStateGet ? View.VISIBLE : View.GONE;
                offlineVisibility = vmNetworkConnectStateGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                // read vm.createEmptyIcon
                if (vm != null) {
                    vmCreateEmptyIcon = vm.createEmptyIcon;
                }
                // The same re-registration, for the icon observable in slot 1.
                updateRegistration(1, vmCreateEmptyIcon);
                if (vmCreateEmptyIcon != null) {
                    vmCreateEmptyIconGet = vmCreateEmptyIcon.get();
                }
            }
        }
        // The icon is applied on the initial bind, for a new model or after an icon change; a null
        // icon clears the image.
        if ((dirtyFlags & 0x16L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.createEmptyOfflineImg, vmCreateEmptyIconGet);
        }
        // Installed once, on the initial bind, through ViewThrottleBindingAdapter; later passes
        // without 0x10 leave it as it is.
        if ((dirtyFlags & 0x10L) != 0) {
                ViewThrottleBindingAdapter.setViewOnClick(this.createEmptyOfflineImg, mCallback19);
        }
        // The image and the tip share offlineVisibility, so they show or hide together, always
        // opposite the list.
        if ((dirtyFlags & 0x15L) != 0) {
                this.createEmptyOfflineImg.setVisibility(offlineVisibility);
                this.rv.setVisibility(rvVisibility);
                this.tpOnlineTip.setVisibility(offlineVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // Passes the model's adapter, which may be null, with no layout manager.
                AdapterBinding.config(this.rv, vmAdapter, (RecyclerView.LayoutManager) null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.syrotro.office_template.view.TemplateHomeActivity.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // Without a click proxy, the tap is dropped.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {
            click.createEmpty();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.networkConnectState
        flag 1 (0x2L): vm.createEmptyIcon
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.networkConnectState.get() is false
        flag 6 (0x40L): vm.networkConnectState.get() is true
        flag 7 (0x80L): vm.networkConnectState.get() is false
        flag 8 (0x100L): vm.networkConnectState.get() is true
    flag mapping end*/
}
