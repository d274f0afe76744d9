/*
 * Turns the vm, proxy and title bar callback into view state for the desk manage screen, using a
 * bit set of dirty flags so only the changed work is redone. Setters and LiveData change callbacks
 * each set one bit under the object lock and ask for a rebind. executeBindings later takes and
 * clears the bits, then updates the text and visibility of btnTv, the visibility of a plain view,
 * the title bar listener and the click handler. While a vm is bound it observes vm.editMode and
 * vm.curManageType, so a new value in either reruns the matching part, and a click on btnTv calls
 * proxy.showAlert when a proxy is set.
 */
package com.syrotro.office_template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.architecture.binding.ViewThrottleBindingAdapter;
import com.syrotro.office_template.BR;
import com.syrotro.office_template.R;

public class ActivityTpDeskManageBindingImpl extends ActivityTpDeskManageBinding implements com.syrotro.office_template.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine slots are filled by mapBindings. The title_bar layout is included under the root
        // view (index 0), and its binding is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[]{"title_bar"},
                new int[]{4},
                new int[]{com.syrotro.office_template.R.layout.title_bar});
        // Maps each view id to its slot in the bindings array. btnTv and mboundView1 take slots 2
        // and 1 without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office_template.R.id.emptyView, 3);
        sViewsWithIds.put(com.syrotro.office_template.R.id.lineRule, 5);
        sViewsWithIds.put(com.syrotro.office_template.R.id.tabTop, 6);
        sViewsWithIds.put(com.syrotro.office_template.R.id.tab, 7);
        sViewsWithIds.put(com.syrotro.office_template.R.id.rv, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Plain view whose visibility follows vm.editMode together with btnTv.
     */
    @NonNull
    private final android.view.View mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    /**
     * mapBindings walks the inflated tree once and fills the nine slots that the private
     * constructor then casts.
     */
    public ActivityTpDeskManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityTpDeskManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3: ids 0 and 1 are the vm's observed LiveData and id 2 is the title
        // bar, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.google.android.material.tabs.TabLayout) bindings[7]
                , (com.google.android.material.tabs.TabLayout) bindings[6]
                , (com.syrotro.office_template.databinding.TitleBarBinding) bindings[4]
        );
        // Clears the tags of btnTv and the two bound layout views, after which the root gets its
        // binding tag from setRootTag.
        this.btnTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.syrotro.office_template.generated.callback.OnClickListener(this, 1);
        // Runs last, so every field, including mCallback21, is assigned before the first full
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-refresh bit, and every update test in executeBindings includes it,
            // so each part reruns. Assigning it, rather than or-ing it in, replaces the all-ones
            // start value and any pending bits, which 0x40 already covers.
            mDirtyFlags = 0x40L;
        }
        // The included title bar keeps its own flags, so it is invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar binding also counts as pending for this one.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id this layout does not declare, so the caller can tell whether
        // the value was taken.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.syrotro.office_template.viewmodel.TpManageAcVM) variable);
        } else if (BR.proxy == variableId) {
            setProxy((com.syrotro.office_template.view_desk.TpDeskManageActivity.Proxy) variable);
        } else if (BR.titleBarCallback == variableId) {
            setTitleBarCallback((com.syrotro.office_template.widget.TitleBar) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included title bar uses the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used when the observed object was registered; a true result
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVmEditMode((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeVmCurManageType((com.syrotro.architecture.birdge.callback.UnPeekLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeTitleBar((com.syrotro.office_template.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmEditMode(androidx.lifecycle.MutableLiveData<Boolean> vmEditMode, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any other field id returns false, and
        // no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCurManageType(com.syrotro.architecture.birdge.callback.UnPeekLiveData<Integer> vmCurManageType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleBar(com.syrotro.office_template.databinding.TitleBarBinding titleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.syrotro.office_template.viewmodel.TpManageAcVM Vm) {
        // Bit 0x8 is part of both the 0x49 and 0x4a masks, so a new vm rereads both LiveData
        // fields and re-registers observers on them.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setProxy(@Nullable com.syrotro.office_template.view_desk.TpDeskManageActivity.Proxy Proxy) {
        this.mProxy = Proxy;
        synchronized (this) {
            // No view update in executeBindings tests bit 0x10; the click handler reads mProxy at
            // the moment of the click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.proxy);
        super.requestRebind();
    }

    @Override
    public void setTitleBarCallback(@Nullable com.syrotro.office_template.widget.TitleBar TitleBarCallback) {
        this.mTitleBarCallback = TitleBarCallback;
        synchronized (this) {
            // Bit 0x20 feeds the 0x60 test, which pushes this callback into the title bar.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.titleBarCallback);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setter that runs during this pass
        // sets its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound fields are copied into locals once, so the whole pass works from one set of
        // values.
        com.syrotro.office_template.viewmodel.TpManageAcVM vm = mVm;
        int vmEditModeInt1Int8 = 0;
        androidx.lifecycle.MutableLiveData<Boolean> vmEditMode = null;
        boolean safeUnboxVmCurManageTypeInt2 = false;
        boolean safeUnboxVmEditMode = false;
        com.syrotro.architecture.birdge.callback.UnPeekLiveData<Integer> vmCurManageType = null;
        java.lang.Integer vmCurManageTypeGetValue = null;
        java.lang.Boolean vmEditModeGetValue = null;
        com.syrotro.office_template.view_desk.TpDeskManageActivity.Proxy proxy = mProxy;
        java.lang.String vmCurManageTypeInt2StringBtnTvAndroidStringYozoUiDeleteTemplate = null;
        com.syrotro.office_template.widget.TitleBar titleBarCallback = mTitleBarCallback;

        // 0x4b combines the bits that affect vm-derived values: full refresh 0x40, new vm 0x8,
        // editMode change 0x1 and curManageType change 0x2.
        if ((dirtyFlags & 0x4bL) != 0) {


            // 0x49 is a full refresh, a new vm, or an editMode change.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (vm != null) {
                        // read vm.editMode
                        vmEditMode = vm.editMode;
                    }
                    // With no vm this passes null, which removes any observer held in slot 0.
                    // Otherwise a later value on editMode reaches onChangeVmEditMode.
                    updateLiveDataRegistration(0, vmEditMode);


                    // A null vm, a null LiveData or a null value all unbox to false, so btnTv and
                    // mboundView1 become GONE; only true makes them VISIBLE.
                    if (vmEditMode != null) {
                        // read vm.editMode.getValue()
                        vmEditModeGetValue = vmEditMode.getValue();
                    }


                    // read safeUnbox(vm.editMode.getValue())
                    safeUnboxVmEditMode = androidx.databinding.ViewDataBinding.safeUnbox(vmEditModeGetValue);
                if((dirtyFlags & 0x49L) != 0) {
                    if(safeUnboxVmEditMode) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safeUnbox(vm.editMode.getValue()) ? View.VISIBLE : View.GONE
                    vmEditModeInt1Int8 = ((safeUnboxVmEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x4a is a full refresh, a new vm, or a curManageType change.
            if ((dirtyFlags & 0x4aL) != 0) {


                    if (vm != null) {
                        // read vm.curManageType
                        vmCurManageType = vm.curManageType;
                    }
                    // Registers slot 1 the same way, so a new value in curManageType reaches
                    // onChangeVmCurManageType.
                    updateLiveDataRegistration(1, vmCurManageType);


                    // Example: a value of 2 selects the yozo_ui_cancel_collection text. A value of
                    // 0 or 1, or null (which unboxes to 0), selects yozo_ui_delete_template.
                    if (vmCurManageType != null) {
                        // read vm.curManageType.getValue()
                        vmCurManageTypeGetValue = vmCurManageType.getValue();
                    }


                    // read safeUnbox(vm.curManageType.getValue())
                    safeUnboxVmCurManageTypeInt2 = androidx.databinding.ViewDataBinding.safeUnbox(vmCurManageTypeGetValue) == 2;
                if((dirtyFlags & 0x4aL) != 0) {
                    if(safeUnboxVmCurManageTypeInt2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(vm.curManageType.getValue()) == 2 ? @string/yozo_ui_cancel_collection : @string/yozo_ui_delete_template
                    vmCurManageTypeInt2StringBtnTvAndroidStringYozoUiDeleteTemplate = ((safeUnboxVmCurManageTypeInt2) ? (btnTv.getResources().getString(R.string.yozo_ui_cancel_collection)) : (btnTv.getResources().getString(R.string.yozo_ui_delete_template)));
            }
        }

        // The listener is attached only on a full refresh, because mCallback21 never changes and
        // looks up the proxy when the click happens.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewThrottleBindingAdapter.setViewOnClick(this.btnTv, mCallback21);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            // This test matches the block that computed the text, so the local is never used while
            // still unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTv, vmCurManageTypeInt2StringBtnTvAndroidStringYozoUiDeleteTemplate);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Both views get one shared visibility, so they show and hide together as edit mode
            // changes.
            this.btnTv.setVisibility(vmEditModeInt1Int8);
            this.mboundView1.setVisibility(vmEditModeInt1Int8);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Runs on a full refresh or after setTitleBarCallback, and passes the value through
            // even when it is null.
            this.titleBar.setTitleBarListener(titleBarCallback);
        }
        // Runs the included title bar's pending bindings in this same pass.
        executeBindingsOn(titleBar);
    }

    /**
     * Handles clicks routed through mCallback21. It is the only callback here, created with source
     * id 1, so neither argument is checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // proxy != null
        boolean proxyJavaLangObjectNull = false;
        // proxy
        com.syrotro.office_template.view_desk.TpDeskManageActivity.Proxy proxy = mProxy;


        // The proxy is read once into a local, so the null test and the call see the same object.
        // With no proxy the click does nothing.
        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {


            proxy.showAlert();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
