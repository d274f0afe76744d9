/*
 * Binds the desk template preview screen's views to a TpPreviewVM, a TpPreImgsVM and a click
 * proxy. Each setter and each observed-field callback sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings then copies and clears those bits under the object lock. It reads only
 * the view-model members whose bits are set and registers observers on them again. It works out
 * text, drawables, sizes, enabled state and the adapter, and only after that writes them to the
 * views. Four click listeners are built once and attached only on a full invalidation. They report
 * back through _internalCallbackOnClick, which reads the proxy at the moment of the click.
 */
package com.syrotro.office_template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office_template.BR;
import com.syrotro.office_template.R;

/**
 * Implements the click Listener interface, so each OnClickListener built in the constructor calls
 * back into _internalCallbackOnClick with its own id.
 */
public class FragmentTpDeskPreviewBindingImpl extends FragmentTpDeskPreviewBinding implements com.syrotro.office_template.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no include list and no id-to-slot table for this
     * layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView createTp;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mApplyClickListener;
    @Nullable
    private final android.view.View.OnClickListener mBackClickListener;
    @Nullable
    private final android.view.View.OnClickListener mCollectClickListener;
    @Nullable
    private final android.view.View.OnClickListener mDownloadClickListener;

    /**
     * mapBindings walks the root and fills an array of 9 slots (indices 0 to 8), which the private
     * constructor splits between this class and the base class.
     */
    public FragmentTpDeskPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTpDeskPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed up is the count of observed local fields, matching cases 0 to 6 of
        // onFieldChange and the registration ids used in executeBindings. Slot 0 (root layout) and
        // slot 7 (createTp) stay in this class; the other seven slots go to the base constructor.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Each bound view has its tag set to null once it is held in a field.
        this.back.setTag(null);
        this.download.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createTp = (android.widget.TextView) bindings[7];
        this.createTp.setTag(null);
        this.name.setTag(null);
        this.prevContent.setTag(null);
        this.prevCtrlTab.setTag(null);
        this.rv.setTag(null);
        this.star.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        mApplyClickListener = new com.syrotro.office_template.generated.callback.OnClickListener(this, 3);
        // The ids tie each listener to a case in _internalCallbackOnClick: 3 apply, 4 back, 1
        // collect, 2 download.
        mBackClickListener = new com.syrotro.office_template.generated.callback.OnClickListener(this, 4);
        mCollectClickListener = new com.syrotro.office_template.generated.callback.OnClickListener(this, 1);
        mDownloadClickListener = new com.syrotro.office_template.generated.callback.OnClickListener(this, 2);
        // Called last, so the first pass sees the 0x400 bit. That replaces the all-ones starting
        // value of mDirtyFlags and forces every block of executeBindings to run, including the one
        // that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. This is enough because every mask tested in
                // executeBindings contains 0x400, so this one bit reaches every view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including bits from a setter whose rebind has not yet
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variableId leaves the state untouched and returns false. For a known id, a
        // value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.syrotro.office_template.viewmodel.TpPreviewVM) variable);
        }
        else if (BR.imgVm == variableId) {
            setImgVm((com.syrotro.office_template.viewmodel.TpPreImgsVM) variable);
        }
        else if (BR.proxy == variableId) {
            setProxy((com.syrotro.office_template.view_desk.TpDeskPreviewFragment.Proxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syrotro.office_template.viewmodel.TpPreviewVM Vm) {
        // 0x80 appears in all seven view-model masks (for example 0x481 and 0x4c0). A new vm
        // therefore makes executeBindings read all seven observed members again and register on
        // the new objects.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setImgVm(@Nullable com.syrotro.office_template.viewmodel.TpPreImgsVM ImgVm) {
        // 0x100 appears only in the 0x500 mask, so changing imgVm only reconfigures the
        // RecyclerView adapter.
        this.mImgVm = ImgVm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.imgVm);
        super.requestRebind();
    }
    @Override
    public void setProxy(@Nullable com.syrotro.office_template.view_desk.TpDeskPreviewFragment.Proxy Proxy) {
        // No mask in executeBindings tests 0x200, so a new proxy changes no view. Clicks pick it
        // up anyway, because the callback reads mProxy at click time.
        this.mProxy = Proxy;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.proxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 downloadDrawable, 1 tp, 2 tpContentWidth, 3 collection, 4
        // tpCtrlTabWidth, 5 creatingTp, 6 download. Each handler marks bit 1 << id, and any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDownloadDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeVmTp((androidx.lifecycle.MutableLiveData<com.syrotro.io.model.TP>) object, fieldId);
            case 2 :
                return onChangeVmTpContentWidth((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmCollection((com.syrotro.architecture.birdge.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmTpCtrlTabWidth((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmCreatingTp((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmDownload((com.syrotro.architecture.birdge.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDownloadDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> VmDownloadDrawable, int fieldId) {
        // Only a BR._all notification marks the field dirty. A change reported with any other
        // property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTp(androidx.lifecycle.MutableLiveData<com.syrotro.io.model.TP> VmTp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTpContentWidth(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTpContentWidth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCollection(com.syrotro.architecture.birdge.callback.UnPeekLiveData<java.lang.Boolean> VmCollection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTpCtrlTabWidth(androidx.databinding.ObservableInt VmTpCtrlTabWidth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreatingTp(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCreatingTp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDownload(com.syrotro.architecture.birdge.callback.UnPeekLiveData<java.lang.Boolean> VmDownload, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being updated sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null, 0 or false. When vm, an observable or its value is absent,
        // those defaults are what reach the views: null text, a width of 0, and a false flag.
        java.lang.String vmTpName = null;
        java.lang.Boolean vmCollectionGetValue = null;
        java.lang.Integer vmTpContentWidthGetValue = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> vmDownloadDrawable = null;
        java.lang.Boolean vmDownloadGetValue = null;
        java.lang.String vmCollectionStarText = null;
        com.syrotro.io.model.TP vmTpGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmTpContentWidth = null;
        com.syrotro.office_template.viewmodel.TpPreviewVM vm = mVm;
        com.syrotro.architecture.birdge.callback.UnPeekLiveData<java.lang.Boolean> vmCollection = null;
        androidx.databinding.ObservableInt vmTpCtrlTabWidth = null;
        int vmTpContentWidthGetValueUnboxed = 0;
        com.syrotro.office_template.viewmodel.TpPreImgsVM imgVm = mImgVm;
        androidx.lifecycle.MutableLiveData<com.syrotro.io.model.TP> vmTp = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCreatingTp = null;
        java.lang.Boolean vmCreatingTpGetValue = null;
        android.graphics.drawable.Drawable vmCollectionStarDrawable = null;
        java.lang.String vmCreatingTpCreateTpText = null;
        boolean vmCreatingTpGetValueUnboxed = false;
        boolean createTpEnabled = false;
        com.syrotro.office_template.view_desk.TpDeskPreviewFragment.Proxy proxy = mProxy;
        com.syrotro.architecture.birdge.callback.UnPeekLiveData<java.lang.Boolean> vmDownload = null;
        java.lang.String vmDownloadText = null;
        android.graphics.drawable.Drawable vmDownloadDrawableGet = null;
        boolean vmDownloadGetValueUnboxed = false;
        int vmTpCtrlTabWidthGet = 0;
        com.syrotro.office_template.adapter.TpPrevImgsAdapter imgVmAdapter = null;
        boolean vmCollectionGetValueUnboxed = false;

        // 0x4ff covers full invalidation, the vm bit and all seven observed bits. When only imgVm
        // or proxy changed, every read of vm is skipped.
        if ((dirtyFlags & 0x4ffL) != 0) {


            // Each inner mask is 0x400 | 0x80 | the field's own bit; for downloadDrawable that is
            // 0x400 + 0x80 + 0x1 = 0x481.
            if ((dirtyFlags & 0x481L) != 0) {

                    if (vm != null) {
                        // read vm.downloadDrawable
                        vmDownloadDrawable = vm.downloadDrawable;
                    }
                    // Registers slot 0 on the current observable, or on null when vm is absent.
                    // Later changes of this field then come back through onFieldChange case 0.
                    updateRegistration(0, vmDownloadDrawable);


                    if (vmDownloadDrawable != null) {
                        // read vm.downloadDrawable.get()
                        vmDownloadDrawableGet = vmDownloadDrawable.get();
                    }
            }
            if ((dirtyFlags & 0x482L) != 0) {



                    if (vm != null) {
                        // read vm.tp
                        vmTp = vm.tp;
                    }
                    // If tp or its value is null, vmTpName stays null and the name view receives
                    // null text.
                    updateLiveDataRegistration(1, vmTp);


                    if (vmTp != null) {
                        // read vm.tp.getValue()
                        vmTpGetValue = vmTp.getValue();
                    }


                    if (vmTpGetValue != null) {
                        // read vm.tp.getValue().name
                        vmTpName = vmTpGetValue.name;
                    }
            }
            if ((dirtyFlags & 0x484L) != 0) {



                    if (vm != null) {
                        // read vm.tpContentWidth
                        vmTpContentWidth = vm.tpContentWidth;
                    }
                    updateLiveDataRegistration(2, vmTpContentWidth);


                    // safeUnbox turns a null Integer into 0. An unset tpContentWidth therefore
                    // sizes prevContent with 0.
                    if (vmTpContentWidth != null) {
                        // read vm.tpContentWidth.getValue()
                        vmTpContentWidthGetValue = vmTpContentWidth.getValue();
                    }


                    // read safeUnbox(vm.tpContentWidth.getValue())
                    vmTpContentWidthGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmTpContentWidthGetValue);
            }
            // A true collection value picks the has-collect drawable and the collect-success
            // string. False or null picks the plain collect drawable and the collection string.
            // Both go to the star view.
            if ((dirtyFlags & 0x488L) != 0) {



                    if (vm != null) {
                        // read vm.collection
                        vmCollection = vm.collection;
                    }
                    updateLiveDataRegistration(3, vmCollection);


                    if (vmCollection != null) {
                        // read vm.collection.getValue()
                        vmCollectionGetValue = vmCollection.getValue();
                    }


                    // read safeUnbox(vm.collection.getValue())
                    vmCollectionGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmCollectionGetValue);
                if((dirtyFlags & 0x488L) != 0) {
                    if(vmCollectionGetValueUnboxed) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read vm.collection.getValue() ? @drawable/ic_tp_pv_has_collect : @drawable/ic_tp_pv_collect
                    vmCollectionStarDrawable = vmCollectionGetValueUnboxed
                        ? getDrawableFromResource(star, R.drawable.ic_tp_pv_has_collect)
                        : getDrawableFromResource(star, R.drawable.ic_tp_pv_collect);
                    // read vm.collection.getValue() ? @string/yozo_ui_collect_success : @string/yozo_ui_collection
                    vmCollectionStarText = ((vmCollectionGetValueUnboxed) ? (star.getResources().getString(R.string.yozo_ui_collect_success)) : (star.getResources().getString(R.string.yozo_ui_collection)));
            }
            // tpCtrlTabWidth is an ObservableInt, so it uses updateRegistration instead of the
            // LiveData form, and get() gives the width directly.
            if ((dirtyFlags & 0x490L) != 0) {



                    if (vm != null) {
                        // read vm.tpCtrlTabWidth
                        vmTpCtrlTabWidth = vm.tpCtrlTabWidth;
                    }
                    updateRegistration(4, vmTpCtrlTabWidth);


                    if (vmTpCtrlTabWidth != null) {
                        // read vm.tpCtrlTabWidth.get()
                        vmTpCtrlTabWidthGet = vmTpCtrlTabWidth.get();
                    }
            }
            // A creatingTp value of true shows the in-create text and disables createTp. False or
            // null (null unboxes to false) shows the apply text and leaves it enabled.
            if ((dirtyFlags & 0x4a0L) != 0) {



                    if (vm != null) {
                        // read vm.creatingTp
                        vmCreatingTp = vm.creatingTp;
                    }
                    updateLiveDataRegistration(5, vmCreatingTp);


                    if (vmCreatingTp != null) {
                        // read vm.creatingTp.getValue()
                        vmCreatingTpGetValue = vmCreatingTp.getValue();
                    }


                    // read safeUnbox(vm.creatingTp.getValue())
                    vmCreatingTpGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmCreatingTpGetValue);
                if((dirtyFlags & 0x4a0L) != 0) {
                    if(vmCreatingTpGetValueUnboxed) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read vm.creatingTp.getValue() ? @string/yozo_ui_template_in_create : @string/yozo_ui_tp_preview_immediately_apply
                    vmCreatingTpCreateTpText = ((vmCreatingTpGetValueUnboxed) ? (createTp.getResources().getString(R.string.yozo_ui_template_in_create)) : (createTp.getResources().getString(R.string.yozo_ui_tp_preview_immediately_apply)));
                    // read !safeUnbox(vm.creatingTp.getValue())
                    createTpEnabled = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!vmCreatingTpGetValueUnboxed));
            }
            // Only the download text depends on this value. The download icon comes separately
            // from downloadDrawable, under mask 0x481.
            if ((dirtyFlags & 0x4c0L) != 0) {



                    if (vm != null) {
                        // read vm.download
                        vmDownload = vm.download;
                    }
                    updateLiveDataRegistration(6, vmDownload);


                    if (vmDownload != null) {
                        // read vm.download.getValue()
                        vmDownloadGetValue = vmDownload.getValue();
                    }


                    // read safeUnbox(vm.download.getValue())
                    vmDownloadGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmDownloadGetValue);
                if((dirtyFlags & 0x4c0L) != 0) {
                    if(vmDownloadGetValueUnboxed) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read vm.download.getValue() ? @string/has_downloaded : @string/yozo_ui_download
                    vmDownloadText = ((vmDownloadGetValueUnboxed) ? (download.getResources().getString(R.string.has_downloaded)) : (download.getResources().getString(R.string.yozo_ui_download)));
            }
        }
        // Runs outside the 0x4ff block because imgVm has its own bit, 0x100. The adapter field is
        // read but not observed, so a later change to imgVm.adapter appears only after setImgVm or
        // invalidateAll.
        if ((dirtyFlags & 0x500L) != 0) {

                if (imgVm != null) {
                    // read imgVm.adapter
                    imgVmAdapter = imgVm.adapter;
                }
        }

        // The listener objects never change, so they are attached only on a full invalidation,
        // through ViewThrottleBindingAdapter.setViewOnClick.
        if ((dirtyFlags & 0x400L) != 0) {

            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.back, this.mBackClickListener);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.download, this.mDownloadClickListener);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.createTp, this.mApplyClickListener);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.star, this.mCollectClickListener);
        }
        // View writes happen only after every value is computed. Each write uses the same mask as
        // its computation, so a view changes only when one of its inputs did.
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.download, vmDownloadDrawableGet);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.download, vmDownloadText);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {

            this.createTp.setEnabled(createTpEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTp, vmCreatingTpCreateTpText);
        }
        if ((dirtyFlags & 0x482L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, vmTpName);
        }
        if ((dirtyFlags & 0x484L) != 0) {

            // Passes the computed width and 0 as the two size arguments.
            com.syrotro.architecture.binding.BindingAdapters.setSize(this.prevContent, vmTpContentWidthGetValueUnboxed, 0);
        }
        if ((dirtyFlags & 0x490L) != 0) {

            com.syrotro.architecture.binding.BindingAdapters.setSize(this.prevCtrlTab, vmTpCtrlTabWidthGet, 0);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // Passes the adapter (null when imgVm is absent) and a null layout manager.
            com.syrotro.office_template.adapter.AdapterBinding.config(this.rv, imgVmAdapter, (androidx.recyclerview.widget.RecyclerView.LayoutManager) null);
        }
        if ((dirtyFlags & 0x488L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.star, vmCollectionStarDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.star, vmCollectionStarText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the id given to the listener in the constructor. The proxy is copied to a
        // local first, so a setProxy on another thread cannot null it between the check and the
        // call. With no proxy, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.syrotro.office_template.view_desk.TpDeskPreviewFragment.Proxy proxy = mProxy;
                boolean proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {
                    proxy.onCollectClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.syrotro.office_template.view_desk.TpDeskPreviewFragment.Proxy proxy = mProxy;
                boolean proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {
                    proxy.onDownloadClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.syrotro.office_template.view_desk.TpDeskPreviewFragment.Proxy proxy = mProxy;
                boolean proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {
                    proxy.onApplyClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.syrotro.office_template.view_desk.TpDeskPreviewFragment.Proxy proxy = mProxy;
                boolean proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {
                    proxy.onBackClick();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
