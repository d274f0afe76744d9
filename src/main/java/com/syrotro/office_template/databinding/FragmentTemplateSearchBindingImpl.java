/*
 * Keeps a search screen's views in step with a search view model, a tag-flow object and a proxy of
 * callbacks, using the bitmask mDirtyFlags. Setters and field-change callbacks set bits and
 * request a rebind; executeBindings later takes and clears the mask, reads only the values whose
 * bits are set, and pushes them to the views. Text typed into the EditText flows back into
 * searchVm.input through etTextAttrChanged. Clicks on the back and search views go through
 * numbered click callbacks into _internalCallbackOnClick, which forwards them to the proxy. The
 * included tag-flow binding is invalidated, checked for pending work and executed together with
 * this one.
 */
package com.syrotro.office_template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.architecture.binding.ViewThrottleBindingAdapter;
import com.syrotro.office_template.BR;
import com.syrotro.office_template.R;

public class FragmentTemplateSearchBindingImpl extends FragmentTemplateSearchBinding implements com.syrotro.office_template.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 10 binding slots; the root (index 0) includes layout_tp_tag_flow, whose
        // binding is stored in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_tp_tag_flow"},
            new int[] {5},
            new int[] {com.syrotro.office_template.R.layout.layout_tp_tag_flow});
        // These views have ids but no expressions; mapping them to slots 6 to 9 lets mapBindings
        // place them in the array passed to the super constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.emptyView, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.cl_top_search_container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private com.syrotro.office_template.databinding.FragmentTemplateSearchBindingImpl.OnTextChangedImpl mProxyOnTextChanged;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the EditText's current text into searchVm.input. If searchVm or input is null,
        // the text is dropped. The set fires onChangeSearchVmInput (bit 0x2), which leads to a
        // rebind and setText. TextViewBindingAdapter.setText skips text that has not changed, so
        // this does not loop.
        @Override
        public void onChange() {
            // Inverse of searchVm.input.get() is searchVm.input.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(et);
            // searchVm.input
            androidx.databinding.ObservableField<java.lang.String> viewModelSearchVmInput = null;
            // searchVm != null
            boolean viewModelSearchVmJavaLangObjectNull = false;
            // searchVm.input != null
            boolean viewModelSearchVmInputJavaLangObjectNull = false;
            // searchVm
            com.syrotro.office_template.viewmodel.TpSearchVM viewModelSearchVm = mSearchVm;



            viewModelSearchVmJavaLangObjectNull = (viewModelSearchVm) != (null);
            if (viewModelSearchVmJavaLangObjectNull) {


                viewModelSearchVmInput = viewModelSearchVm.input;

                viewModelSearchVmInputJavaLangObjectNull = (viewModelSearchVmInput) != (null);
                if (viewModelSearchVmInputJavaLangObjectNull) {




                    viewModelSearchVmInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Source ids 1 and 2, given in the constructor, pick the back or search branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentTemplateSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 10-element array by slot; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTemplateSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots that onFieldChange handles: 0 for tagLL, 1 for
        // searchVm.input and 2 for searchVm.srlVisible.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.syrotro.office_template.databinding.LayoutTpTagFlowBinding) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views; setRootTag then marks the
        // root as belonging to this binding.
        this.back.setTag(null);
        this.et.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchv.setTag(null);
        this.srl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.syrotro.office_template.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.syrotro.office_template.generated.callback.OnClickListener(this, 2);
        // run bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the "all" bit, and every mask tested in executeBindings includes it
                // (0x8e, 0x8a, 0x8c, 0xa0, 0x80, 0x90), so a full invalidation refreshes every
                // view.
                mDirtyFlags = 0x80L;
        }
        // The child binding is invalidated too, so executeBindingsOn(tagLL) at the end of the next
        // pass rebinds its views.
        tagLL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while this mask is nonzero or the included binding has its own
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tagLL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. setListVm only stores the reference:
        // no expression here reads it, so it sets no dirty bit and requests no rebind.
        boolean variableSet = true;
        if (BR.searchVm == variableId) {
            setSearchVm((com.syrotro.office_template.viewmodel.TpSearchVM) variable);
        }
        else if (BR.tagFlow == variableId) {
            setTagFlow((com.syrotro.office_template.widget.TagFlow) variable);
        }
        else if (BR.proxy == variableId) {
            setProxy((com.syrotro.office_template.view.TemplateSearchFragment.Proxy) variable);
        }
        else if (BR.listVm == variableId) {
            setListVm((com.syrotro.office_template.viewmodel.TpListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 falls inside both 0x8a and 0x8c, so a new view model re-reads input and srlVisible
     * and re-registers both observers.
     */
    public void setSearchVm(@Nullable com.syrotro.office_template.viewmodel.TpSearchVM SearchVm) {
        this.mSearchVm = SearchVm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.searchVm);
        super.requestRebind();
    }
    /**
     * Bit 0x10 only affects the 0x90 block that passes tagFlow to the included binding.
     */
    public void setTagFlow(@Nullable com.syrotro.office_template.widget.TagFlow TagFlow) {
        this.mTagFlow = TagFlow;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.tagFlow);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives the two 0xa0 blocks: the focus handler and the text-watcher wrapper around
     * the proxy.
     */
    public void setProxy(@Nullable com.syrotro.office_template.view.TemplateSearchFragment.Proxy Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.proxy);
        super.requestRebind();
    }
    public void setListVm(@Nullable com.syrotro.office_template.viewmodel.TpListVM ListVm) {
        this.mListVm = ListVm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included binding can also observe LiveData. Here the
        // srlVisible LiveData, registered in slot 2, gets updates only while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        tagLL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration;
        // returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTagLL((com.syrotro.office_template.databinding.LayoutTpTagFlowBinding) object, fieldId);
            case 1 :
                return onChangeSearchVmInput((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSearchVmSrlVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTagLL(com.syrotro.office_template.databinding.LayoutTpTagFlowBinding TagLL, int fieldId) {
        // Only whole-object change notifications (BR._all) mark a slot dirty. ObservableField.set
        // and LiveData observers report that id, so value changes always get through.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchVmInput(androidx.databinding.ObservableField<java.lang.String> SearchVmInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchVmSrlVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SearchVmSrlVisible, int fieldId) {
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
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchVmInputGet = null;
        com.syrotro.office_template.viewmodel.TpSearchVM viewModelSearchVm = mSearchVm;
        com.syrotro.office_template.widget.TagFlow tagFlow = mTagFlow;
        com.syrotro.office_template.view.TemplateSearchFragment.Proxy proxy = mProxy;
        int viewModelSearchVmSrlVisibleViewVISIBLEViewGONE = 0;
        com.syrotro.office_template.databinding.FragmentTemplateSearchBindingImpl.OnTextChangedImpl proxyJavaLangObjectNullProxyOnTextChangedProxy = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchVmInput = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSearchVmSrlVisible = null;

        // 0x8e covers all, searchVm, input and srlVisible; the null check is shared by both inner
        // blocks.
        if ((dirtyFlags & 0x8eL) != 0) {



                // read searchVm != null
                boolean viewModelSearchVmJavaLangObjectNull = (viewModelSearchVm) != (null);
            // Example: typing calls input.set, which sets 0x2; 0x2 & 0x8a is nonzero, so input is
            // re-read here and applied by setText below.
            if ((dirtyFlags & 0x8aL) != 0) {

                if (viewModelSearchVmJavaLangObjectNull) {
                    // read searchVm.input
                    viewModelSearchVmInput = viewModelSearchVm.input;
                }
                // Points slot 1 at the current input field, replacing any earlier one; a null
                // value leaves the slot unregistered.
                updateRegistration(1, viewModelSearchVmInput);


                // The text stays null when searchVm or input is null, and setText then receives
                // null.
                if ((viewModelSearchVmInput) != (null)) {
                    // read searchVm.input.get()
                    viewModelSearchVmInputGet = viewModelSearchVmInput.get();
                }
            }
            if ((dirtyFlags & 0x8cL) != 0) {

                    if (viewModelSearchVmJavaLangObjectNull) {
                        // read searchVm.srlVisible
                        viewModelSearchVmSrlVisible = viewModelSearchVm.srlVisible;
                    }
                    // Slot 2 now observes the current srlVisible LiveData, or nothing when it is
                    // null.
                    updateLiveDataRegistration(2, viewModelSearchVmSrlVisible);


                    // read searchVm.srlVisible.getValue()
                    java.lang.Boolean viewModelSearchVmSrlVisibleGetValue = viewModelSearchVmSrlVisible != null ? viewModelSearchVmSrlVisible.getValue() : null;
                    // read ViewDataBinding.safeUnbox(searchVm.srlVisible.getValue())
                    boolean viewModelSearchVmSrlVisibleViewVISIBLEViewGONEViewModelSearchVmSrlVisibleGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelSearchVmSrlVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchVmSrlVisibleGetValue);

                if((dirtyFlags & 0x8cL) != 0) {
                    if(viewModelSearchVmSrlVisibleViewVISIBLEViewGONEViewModelSearchVmSrlVisibleGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelSearchVmSrlVisibleGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(searchVm.srlVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelSearchVmSrlVisibleViewVISIBLEViewGONE = ((viewModelSearchVmSrlVisibleViewVISIBLEViewGONEViewModelSearchVmSrlVisibleGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelSearchVmSrlVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs on a new proxy or a full rebind. One OnTextChangedImpl is created lazily and
        // reused. setValue returns null for a null proxy, so no text-changed callback is installed
        // then.
        if ((dirtyFlags & 0xa0L) != 0) {

                // read proxy != null
                boolean proxyJavaLangObjectNull = (proxy) != (null);


                // read proxy != null ? proxy::onTextChanged : null
                proxyJavaLangObjectNullProxyOnTextChangedProxy = (proxyJavaLangObjectNull) ? (((mProxyOnTextChanged == null) ? (mProxyOnTextChanged = new com.syrotro.office_template.databinding.FragmentTemplateSearchBindingImpl.OnTextChangedImpl()) : mProxyOnTextChanged).setValue(proxy)) : (null);
        }
        // The click callbacks are fixed for the life of this object, so they are attached only on
        // the "all" bit.
        if ((dirtyFlags & 0x80L) != 0) {

            ViewThrottleBindingAdapter.setViewOnClick(this.back, mCallback17);
            ViewThrottleBindingAdapter.setViewOnClick(this.searchv, mCallback18);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Passes the current proxy, which may be null, to the project's focus-change adapter.
            com.syrotro.office_template.adapter.AdapterBinding.onFocusChange(this.et, proxy);
            // One TextWatcher carries both the proxy's onTextChanged and etTextAttrChanged, which
            // handles the write-back to searchVm.input; the before and after callbacks are left
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)proxyJavaLangObjectNullProxyOnTextChangedProxy, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTextAttrChanged);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.et, viewModelSearchVmInputGet);
        }
        // The value computed above is VISIBLE when srlVisible holds true, and GONE otherwise.
        if ((dirtyFlags & 0x8cL) != 0) {

            this.srl.setVisibility(viewModelSearchVmSrlVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.tagLL.setTagFlow(tagFlow);
        }
        // Runs after tagFlow is set on the child, so the new flow reaches its views in this same
        // pass.
        executeBindingsOn(tagLL);
    }
    // callbacks
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // proxy
        com.syrotro.office_template.view.TemplateSearchFragment.Proxy proxy = mProxy;
        // proxy != null
        boolean proxyJavaLangObjectNull = false;



        // Id 1 comes from the back view and id 2 from the search view; with a null proxy the click
        // is ignored.
        switch(sourceId) {
            case 1: {
                // proxy != null
                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {



                    proxy.onBackClick();
                }
                break;
            }
            case 2: {
                // proxy != null
                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {



                    proxy.search();
                }
                break;
            }
        }
    }
    /**
     * Adapts the text-changed callback to the proxy's onTextChanged. It is installed only after
     * setValue received a non-null proxy, which is why onTextChanged reads value without a check.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.syrotro.office_template.view.TemplateSearchFragment.Proxy value;
        public OnTextChangedImpl setValue(com.syrotro.office_template.view.TemplateSearchFragment.Proxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) { this.value.onTextChanged(arg0, arg1, arg2, arg3); }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: tagLL
        0x2L: searchVm.input
        0x4L: searchVm.srlVisible
        0x8L: searchVm
        0x10L: tagFlow
        0x20L: proxy
        0x80L: all
        0x100L: searchVm.srlVisible.getValue() false
        0x200L: searchVm.srlVisible.getValue() true
    flag mapping end*/
}
