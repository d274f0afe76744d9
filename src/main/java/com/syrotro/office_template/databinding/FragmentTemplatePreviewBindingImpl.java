/*
 * Binds the template preview screen's views to a TpPreviewVM, a TpPreImgsVM and a
 * TemplatePreviewFragment.Proxy. Setters and LiveData change callbacks OR bits into mDirtyFlags
 * under the instance lock and request a rebind. executeBindings later takes and clears those bits
 * and refreshes only the views whose inputs changed. Four LiveData fields of the view model are
 * observed through registration slots 0 to 3, which onFieldChange maps back to flag bits. Clicks
 * on five views arrive at _internalCallbackOnClick with a numeric source id and are forwarded to
 * whatever proxy is set at that moment.
 */
package com.syrotro.office_template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office_template.BR;
import com.syrotro.office_template.R;

/**
 * Implements OnClickListener.Listener so that each click callback built in the constructor reports
 * back here with its own source id.
 */
public class FragmentTemplatePreviewBindingImpl extends FragmentTemplatePreviewBinding implements com.syrotro.office_template.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the toolbar, the top container and the padding view slots 9, 10 and 11 in the array
     * that mapBindings fills; executeBindings never updates any of these three views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.cl_top_module_container, 10);
        sViewsWithIds.put(R.id.paddingV, 11);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Card whose visibility is the inverse of rv's: it is shown unless vm.localFileType is 3.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the root and fills a 12-element array with the bound and id-mapped views
     * (slots 0 to 11), which the private constructor then unpacks by slot.
     */
    public FragmentTemplatePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentTemplatePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching LiveData registration slots 0 to
        // 3 in executeBindings.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (android.widget.ImageView) bindings[7]
        );
        // Clears the tags that mapBindings used to find each bound view; setRootTag then tags the
        // root with this binding so it can be looked up from the view.
        this.applyTv.setTag(null);
        this.back.setTag(null);
        this.download.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.cardview.widget.CardView) bindings[6];
        this.mboundView6.setTag(null);
        this.rv.setTag(null);
        this.star.setTag(null);
        this.title.setTag(null);
        this.tpImgV.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.syrotro.office_template.generated.callback.OnClickListener(this, 5);
        // Source ids tie each listener to a branch of _internalCallbackOnClick: 5 apply
        // (mCallback8), 4 preview image, 3 download, 2 star, 1 back (mCallback4).
        mCallback7 = new com.syrotro.office_template.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.syrotro.office_template.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.syrotro.office_template.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.syrotro.office_template.generated.callback.OnClickListener(this, 1);
        // Sets only the full-rebind bit and schedules a pass, so the first executeBindings writes
        // every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 is in every mask tested by executeBindings and
            // so forces every branch on its own, including the listener branch.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the BR id; unknown ids return false and change nothing, while a known id
        // with an object of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.syrotro.office_template.viewmodel.TpPreviewVM) variable);
        } else if (BR.imgVm == variableId) {
            setImgVm((com.syrotro.office_template.viewmodel.TpPreImgsVM) variable);
        } else if (BR.proxy == variableId) {
            setProxy((com.syrotro.office_template.view.TemplatePreviewFragment.Proxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // vm.tp, 1 vm.onLine, 2 vm.collection, 3 vm.creatingTp; unknown slots return false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeVmTp((androidx.lifecycle.MutableLiveData<com.syrotro.io.model.TP>) object, fieldId);
            case 1:
                return onChangeVmOnLine((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeVmCollection((com.syrotro.architecture.birdge.callback.UnPeekLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeVmCreatingTp((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Marks the flag only for BR._all, the field id that a whole LiveData value change arrives
     * with; any other id returns false and requests no rebind.
     */
    private boolean onChangeVmTp(androidx.lifecycle.MutableLiveData<com.syrotro.io.model.TP> VmTp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flag 0x2 feeds the shared visibility of download and star.
     */
    private boolean onChangeVmOnLine(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmOnLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flag 0x4 selects the star's background drawable.
     */
    private boolean onChangeVmCollection(com.syrotro.architecture.birdge.callback.UnPeekLiveData<java.lang.Boolean> VmCollection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flag 0x8 drives the apply button's enabled state, text and colour.
     */
    private boolean onChangeVmCreatingTp(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCreatingTp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block below runs when its mask matches. A mask is the source's own bit plus 0x10 (vm
     * replaced) and 0x80 (full rebind): for example, 0x98 = 0x80|0x10|0x8 for creatingTp. Values
     * are computed first, then views are written in a second set of blocks that use the same
     * masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmName = null;
        com.syrotro.office_template.viewmodel.TpPreImgsVM imgVm = mImgVm;
        android.graphics.drawable.Drawable starStarDrawableVmCollectionHasCollectC = null;
        boolean applyTvEnabled = false;
        boolean vmOnLineBoolean = false;
        com.syrotro.office_template.adapter.TpPrevImgsAdapter imgVmAdapter = null;
        java.lang.String applyTvInVmCreatingTpYozo = null;
        java.lang.String vmImgUrl = null;
        int downloadAndroidVisibleVmOnLineVMOnLineG = 0;
        int vmVisibilityRvGONEVmVis = 0;
        int applyTvTextColor = 0;
        com.syrotro.io.model.TP vmTp = null;
        int vmVisibilityCardV = 0;
        androidx.lifecycle.MutableLiveData<com.syrotro.io.model.TP> vmTp1 = null;
        java.lang.Boolean vmCreatingTpValue = null;
        boolean vmCreatingTpInVm = false;
        com.syrotro.architecture.birdge.callback.UnPeekLiveData<java.lang.Boolean> vmCollection = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCreatingTp = null;
        boolean vmCreatingTpInVmGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmOnLine = null;
        com.syrotro.office_template.viewmodel.TpPreviewVM vm = mVm;
        java.lang.Boolean vmOnLineValue = null;
        boolean vmLocalFileType3Vm = false;
        int vmLocalFileType = 0;
        boolean vmVisibilityRvGONEVmVisLocalViewAr = false;
        boolean vmCollectionValue = false;
        java.lang.Boolean vmCollectionValue1 = null;

        // With vm null, vmCreatingTp stays null and safeUnbox of the null value gives false, so
        // the button shows the enabled, not-creating state.
        if ((dirtyFlags & 0x98L) != 0) {
            if (vm != null) {
                // read vm.creatingTp
                vmCreatingTp = vm.creatingTp;
            }
            // Observes the current vm.creatingTp in slot 3, replacing whatever LiveData that slot
            // held before; later changes reach onFieldChange with localFieldId 3.
            updateLiveDataRegistration(3, vmCreatingTp);

            if (vmCreatingTp != null) {
                // read vm.creatingTp.value
                vmCreatingTpValue = vmCreatingTp.getValue();
            }

                // read ViewDataBinding.safeUnbox(vm.creatingTp.value)
                vmCreatingTpInVm = androidx.databinding.ViewDataBinding.safeUnbox(vmCreatingTpValue);
                // read !ViewDataBinding.safeUnbox(vm.creatingTp.value)
                vmCreatingTpInVmGet = !vmCreatingTpInVm;
            if((dirtyFlags & 0x98L) != 0) {
                if(vmCreatingTpInVm) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // read ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(vm.creatingTp.value))
                applyTvEnabled = androidx.databinding.ViewDataBinding.safeUnbox(vmCreatingTpInVmGet);
            // Example: creatingTp true gives a disabled button showing yozo_ui_template_in_create
            // in c_808080; false or null gives an enabled button showing
            // yozo_ui_tp_preview_immediately_apply in c_ff1e6aab.
            if (vmCreatingTpInVm) {
                // read @string/yozo_ui_template_in_create
                applyTvInVmCreatingTpYozo = applyTv.getResources().getString(R.string.yozo_ui_template_in_create);
                // read @color/c_808080
                applyTvTextColor = getColorFromResource(applyTv, R.color.c_808080);
            } else {
                // read @string/yozo_ui_tp_preview_immediately_apply
                applyTvInVmCreatingTpYozo = applyTv.getResources().getString(R.string.yozo_ui_tp_preview_immediately_apply);
                // read @color/c_ff1e6aab
                applyTvTextColor = getColorFromResource(applyTv, R.color.c_ff1e6aab);
            }
        }
        // Download and star share one visibility: VISIBLE only when vm.onLine holds true, while
        // false, a null value or a null vm all give GONE.
        if ((dirtyFlags & 0x92L) != 0) {
            if (vm != null) {
                // read vm.onLine
                vmOnLine = vm.onLine;
            }
            updateLiveDataRegistration(1, vmOnLine);

            if (vmOnLine != null) {
                // read vm.onLine.value
                vmOnLineValue = vmOnLine.getValue();
            }

                // read ViewDataBinding.safeUnbox(vm.onLine.value)
                vmOnLineBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmOnLineValue);
            if((dirtyFlags & 0x92L) != 0) {
                if(vmOnLineBoolean) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if (vmOnLineBoolean) {
                // read View.VISIBLE
                downloadAndroidVisibleVmOnLineVMOnLineG = android.view.View.VISIBLE;
            } else {
                // read View.GONE
                downloadAndroidVisibleVmOnLineVMOnLineG = android.view.View.GONE;
            }
        }
        // localFileType is a plain int field rather than LiveData, so it is re-read only when vm
        // is replaced (0x10) or on a full rebind; changing it on the same vm does not refresh the
        // views by itself.
        if ((dirtyFlags & 0x90L) != 0) {

            if (vm != null) {
                // read vm.localFileType
                vmLocalFileType = vm.localFileType;
            }

                // read vm.localFileType != 3
                vmVisibilityRvGONEVmVisLocalViewAr = vmLocalFileType != 3;
                // read vm.localFileType == 3
                vmLocalFileType3Vm = vmLocalFileType == 3;
            // Example: 3 shows rv and hides the card; any other value, including 0 from a null vm,
            // shows the card and hides rv.
            if((dirtyFlags & 0x90L) != 0) {
                if(vmVisibilityRvGONEVmVisLocalViewAr) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x90L) != 0) {
                if(vmLocalFileType3Vm) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read vm.localFileType != 3 ? View.VISIBLE : View.GONE
                vmVisibilityCardV = vmVisibilityRvGONEVmVisLocalViewAr ? android.view.View.VISIBLE : android.view.View.GONE;
                // read vm.localFileType == 3 ? View.VISIBLE : View.GONE
                vmVisibilityRvGONEVmVis = vmLocalFileType3Vm ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x91L) != 0) {
            if (vm != null) {
                // read vm.tp
                vmTp1 = vm.tp;
            }
            updateLiveDataRegistration(0, vmTp1);

            if (vmTp1 != null) {
                // read vm.tp.value
                vmTp = vmTp1.getValue();
            }

            // A null vm.tp value leaves name and imgUrl null, so the title gets null text and
            // loadUrl gets a null url with no placeholder drawable.
            if (vmTp != null) {
                // read vm.tp.name
                vmName = vmTp.name;
                // read vm.tp.imgUrl
                vmImgUrl = vmTp.imgUrl;
            }
        }
        if ((dirtyFlags & 0x94L) != 0) {
            if (vm != null) {
                // read vm.collection
                vmCollection = vm.collection;
            }
            // The UnPeekLiveData is registered in slot 2 like the other observed fields.
            updateLiveDataRegistration(2, vmCollection);

            if (vmCollection != null) {
                // read vm.collection.value
                vmCollectionValue1 = vmCollection.getValue();
            }

                // read ViewDataBinding.safeUnbox(vm.collection.value)
                vmCollectionValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCollectionValue1);
            if((dirtyFlags & 0x94L) != 0) {
                if(vmCollectionValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // True picks ic_tp_pv_has_collect and false or null picks ic_tp_pv_collect; the
            // drawable is later set as the star's background.
            if (vmCollectionValue) {
                // read @drawable/ic_tp_pv_has_collect
                starStarDrawableVmCollectionHasCollectC = getDrawableFromResource(star, R.drawable.ic_tp_pv_has_collect);
            } else {
                // read @drawable/ic_tp_pv_collect
                starStarDrawableVmCollectionHasCollectC = getDrawableFromResource(star, R.drawable.ic_tp_pv_collect);
            }
        }
        // imgVm is not observed, so its adapter is re-read only when imgVm is set (0x20) or on a
        // full rebind.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (imgVm != null) {
                    // read imgVm.adapter
                    imgVmAdapter = imgVm.adapter;
                }
        }

        if ((dirtyFlags & 0x98L) != 0) {
            this.applyTv.setEnabled(applyTvEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applyTv, applyTvInVmCreatingTpYozo);
            this.applyTv.setTextColor(applyTvTextColor);
        }
        // The five listeners are fixed objects created in the constructor, so they are attached
        // only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.applyTv, mCallback8);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.back, mCallback4);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.download, mCallback6);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.star, mCallback5);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.tpImgV, mCallback7);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            this.download.setVisibility(downloadAndroidVisibleVmOnLineVMOnLineG);
            this.star.setVisibility(downloadAndroidVisibleVmOnLineVMOnLineG);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.mboundView6.setVisibility(vmVisibilityCardV);
            this.rv.setVisibility(vmVisibilityRvGONEVmVis);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Hands the adapter to AdapterBinding.config with a null layout manager; rv's
            // visibility is set separately from localFileType.
            com.syrotro.office_template.adapter.AdapterBinding.config(this.rv, imgVmAdapter, (androidx.recyclerview.widget.RecyclerView.LayoutManager) null);
        }
        // setBackground exists only from API 16, so on older builds the star's background is not
        // updated.
        if ((dirtyFlags & 0x94L) != 0) {
            // api target 16

            if (getBuildSdkInt() >= 16) {
                this.star.setBackground(starStarDrawableVmCollectionHasCollectC);
            }
        }
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmName);
            com.syrotro.office_template.adapter.AdapterBinding.loadUrl(this.tpImgV, vmImgUrl, (android.graphics.drawable.Drawable) null);
        }
    }

    /**
     * Bit 0x10 is in the mask of every vm-derived block, so replacing the view model re-reads all
     * five of its fields and moves the LiveData observers to the new instance.
     */
    public void setVm(@Nullable com.syrotro.office_template.viewmodel.TpPreviewVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is tested only by the adapter blocks.
     */
    public void setImgVm(@Nullable com.syrotro.office_template.viewmodel.TpPreImgsVM ImgVm) {
        this.mImgVm = ImgVm;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.imgVm);
        super.requestRebind();
    }
    /**
     * No block in executeBindings tests bit 0x40; the proxy is read when a click arrives instead.
     */
    public void setProxy(@Nullable com.syrotro.office_template.view.TemplatePreviewFragment.Proxy Proxy) {
        this.mProxy = Proxy;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.proxy);
        super.requestRebind();
    }

    /**
     * Reads mProxy once per click, so a proxy set after binding still receives clicks, and a null
     * proxy turns the click into a no-op. Source ids: 1 back, 2 star (collect), 3 download, 4
     * preview image (always reported as index 0), 5 apply.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // proxy != null
        boolean proxyJavaLangObjectNull = false;
        // proxy
        com.syrotro.office_template.view.TemplatePreviewFragment.Proxy proxy = mProxy;

        switch(sourceId) {
            case 1: {
                // proxy != null
                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {
                    // proxy.onBackClick()
                    proxy.onBackClick();
                }
                break;
            }
            case 5: {
                // proxy != null
                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {
                    // proxy.onApplyClick()
                    proxy.onApplyClick();
                }
                break;
            }
            case 2: {
                // proxy != null
                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {
                    // proxy.onCollectClick()
                    proxy.onCollectClick();
                }
                break;
            }
            case 4: {
                // proxy != null
                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {
                    // proxy.onPrevImgItemClick()
                    proxy.onPrevImgItemClick(0);
                }
                break;
            }
            case 3: {
                // proxy != null
                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {
                    // proxy.onDownloadClick()
                    proxy.onDownloadClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.tp
        flag 1 (0x2L): vm.onLine
        flag 2 (0x4L): vm.collection
        flag 3 (0x8L): vm.creatingTp
        flag 4 (0x10L): vm
        flag 5 (0x20L): imgVm
        flag 6 (0x40L): proxy
        flag 7 (0x80L): null
    flag mapping end*/
}
