/*
 * Keeps the fragment_template_manage views in step with a TpManageAcVM and forwards clicks to a
 * TemplateManageFragment.Proxy. Setters and LiveData change callbacks only set bits in mDirtyFlags
 * and call requestRebind. executeBindings later takes those bits under the object lock and clears
 * them, then recomputes only the affected expressions. Those expressions are the button's
 * visibility, taken from vm.editMode, and the label of btnTv, taken from vm.curManageType. While
 * recomputing, it re-registers the two LiveData objects so that later changes arrive at
 * onFieldChange. The click listener is attached once and reads mProxy only when a click happens.
 */
package com.syrotro.office_template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office_template.BR;
import com.syrotro.office_template.R;

public class FragmentTemplateManageBindingImpl extends FragmentTemplateManageBinding implements com.syrotro.office_template.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no bound expression, with their slot in the bindings
        // array: rv in slot 3 and emptyView in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback10;

    public FragmentTemplateManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 is the size of the bindings array, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTemplateManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots. Slot 0 holds vm.editMode and slot 1
        // holds vm.curManageType, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the tags that were used to find these views while mapping, so the views carry no
        // such tag afterwards.
        this.btn.setTag(null);
        this.btnTv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.syrotro.office_template.generated.callback.OnClickListener(this, 1);
        // Sets up the first full bind. The listener is already assigned at this point, so
        // executeBindings can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in the value. This is enough because bit 0x10 is
                // included in both masks, 0x15 and 0x16: 0x10 & 0x15 = 0x10 and 0x10 & 0x16 =
                // 0x10. As a result, every expression is recomputed.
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
        // Returns false for a variable id this layout does not declare, and leaves the state
        // unchanged in that case.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.syrotro.office_template.viewmodel.TpManageAcVM) variable);
        }
        else if (BR.proxy == variableId) {
            setProxy((com.syrotro.office_template.view.TemplateManageFragment.Proxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.syrotro.office_template.viewmodel.TpManageAcVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both 0x15 and 0x16. A new vm therefore re-reads both LiveData fields
            // from it and moves both registrations to the new objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setProxy(@Nullable com.syrotro.office_template.view.TemplateManageFragment.Proxy Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // Bit 0x8 is outside every mask that executeBindings tests, so a new proxy causes no
            // view update. Clicks pick it up anyway, because the callback reads mProxy when it
            // runs.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.proxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCurManageType((com.syrotro.architecture.birdge.callback.UnPeekLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEditMode, int fieldId) {
        // Only a change reported as BR._all sets the dirty bit. For any other field id the method
        // returns false and nothing is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurManageType(com.syrotro.architecture.birdge.callback.UnPeekLiveData<java.lang.Integer> VmCurManageType, int fieldId) {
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
        // Takes the bits and clears them inside one lock. A change that arrives while this pass
        // runs then sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.syrotro.architecture.birdge.callback.UnPeekLiveData<java.lang.Integer> vmCurManageType = null;
            int vmEditModeVISIBLEVmEditModeGONE = 0;
            java.lang.String vmCurManageTypeBtnText = null;
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEditMode = null;
            com.syrotro.office_template.viewmodel.TpManageAcVM vm = mVm;
            com.syrotro.office_template.view.TemplateManageFragment.Proxy proxy = mProxy;

        // Mask 0x1f covers the five input bits, 0 to 4. When none of them is set, nothing is
        // recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 combines editMode, vm and the full-rebind bit.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.editMode
                        vmEditMode = vm.editMode;
                    }
                    // Runs even when vm is null. This way slot 0 always follows the current vm,
                    // including when there is no vm at all.
                    updateLiveDataRegistration(0, vmEditMode);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.editMode.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxVmEditModeGetValue = false;
                    // read vm.editMode.getValue()
                    java.lang.Boolean vmEditModeGetValue = null;
                    if (vmEditMode != null) {
                        // read vm.editMode.getValue()
                        vmEditModeGetValue = vmEditMode.getValue();
                    }

                    // safeUnbox turns a null Boolean into false. A missing vm or an unset editMode
                    // therefore hides the button with GONE.
                    androidxDatabindingViewDataBindingSafeUnboxVmEditModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEditModeGetValue);
                if((dirtyFlags & 0x15L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmEditModeGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.editMode.getValue()) ? View.VISIBLE : View.GONE
                    vmEditModeVISIBLEVmEditModeGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmEditModeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x16 combines curManageType, vm and the full-rebind bit.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.curManageType
                        vmCurManageType = vm.curManageType;
                    }
                    updateLiveDataRegistration(1, vmCurManageType);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.curManageType.getValue())
                    int androidxDatabindingViewDataBindingSafeUnboxVmCurManageTypeGetValue = 0;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.curManageType.getValue()) == 2
                    boolean vmCurManageTypeEqInt2 = false;
                    // read vm.curManageType.getValue()
                    java.lang.Integer vmCurManageTypeGetValue = null;

                    if (vmCurManageType != null) {
                        // read vm.curManageType.getValue()
                        vmCurManageTypeGetValue = vmCurManageType.getValue();
                    }

                    // A null Integer unboxes to 0. Only the value 2 selects cancel_collection: for
                    // example, 2 gives cancel_collection, while null or 1 gives delete_template.
                    androidxDatabindingViewDataBindingSafeUnboxVmCurManageTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCurManageTypeGetValue);

                    vmCurManageTypeEqInt2 = androidxDatabindingViewDataBindingSafeUnboxVmCurManageTypeGetValue == 2;
                if((dirtyFlags & 0x16L) != 0) {
                    if(vmCurManageTypeEqInt2) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.curManageType.getValue()) == 2 ? @string/yozo_ui_cancel_collection : @string/yozo_ui_delete_template
                    vmCurManageTypeBtnText = ((vmCurManageTypeEqInt2) ? (btnTv.getResources().getString(R.string.yozo_ui_cancel_collection)) : (btnTv.getResources().getString(R.string.yozo_ui_delete_template)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // Applied only when one of the 0x15 bits was set. At all other times the visibility
            // set by an earlier pass stays in place.
            this.btn.setVisibility(vmEditModeVISIBLEVmEditModeGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only when bit 0x10 is set, which happens on invalidateAll. Changing vm or proxy
            // does not re-attach the listener.
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.btnTv, mCallback10);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The label is fetched from resources each time the 0x16 bits are set, and is then set
            // on btnTv.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTv, vmCurManageTypeBtnText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // proxy
        com.syrotro.office_template.view.TemplateManageFragment.Proxy proxy = mProxy;
        // proxy != null
        boolean proxyJavaLangObjectNull = false;



        // Reads the field once into a local, so a concurrent setProxy cannot change it between the
        // null check and the call. With a null proxy, a click does nothing.
        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {



            proxy.showAlert();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.editMode
        flag 1 (0x2L): vm.curManageType
        flag 2 (0x4L): vm
        flag 3 (0x8L): proxy
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(vm.curManageType.getValue()) == 2 ? @string/yozo_ui_cancel_collection : @string/yozo_ui_delete_template
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(vm.curManageType.getValue()) == 2 ? @string/yozo_ui_cancel_collection : @string/yozo_ui_delete_template
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(vm.editMode.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(vm.editMode.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
