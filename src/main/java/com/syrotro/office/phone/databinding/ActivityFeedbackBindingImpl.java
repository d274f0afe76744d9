/*
 * Keeps the feedback screen's views in step with its view model through a bitmask of dirty flags.
 * Setters and observable callbacks only set bits and request a rebind; executeBindings later takes
 * and clears the mask, rereads just the model fields whose bits are set, and pushes them into the
 * views. Text typed into the contact field flows back into the model through an inverse listener,
 * while content edits and type choices reach the model through small listener objects that wrap
 * it. Upload and submit taps go through numbered click callbacks that call whichever click handler
 * is set at the moment of the tap.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.phone.BR;
import com.syrotro.office.phone.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding implements com.syrotro.office.phone.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout IDs of views without binding expressions to slots 8 to 18 of the array
        // mapBindings fills; slots 0 to 7 hold the root and the views with expressions, which are
        // found by their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.funcRg, 10);
        sViewsWithIds.put(R.id.contentRg, 11);
        sViewsWithIds.put(R.id.bugFbRg, 12);
        sViewsWithIds.put(R.id.otherRg, 13);
        sViewsWithIds.put(R.id.fileTv, 14);
        sViewsWithIds.put(R.id.tipTv, 15);
        sViewsWithIds.put(R.id.contactTv, 16);
        sViewsWithIds.put(R.id.paddingB, 17);
        sViewsWithIds.put(R.id.view_stub, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnTextChangedImpl mVmOnFbContentChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Both listener wrappers are created on first use and then reused; executeBindings only swaps
     * the model held inside them.
     */
    private OnCheckedChangeListenerImpl mVmOnFbTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener contactEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.fbContact.get()
            //         is vm.fbContact.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contactEt);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.fbContact
            androidx.databinding.ObservableField<java.lang.String> vmFbContact = null;
            // vm.fbContact != null
            boolean vmFbContactJavaLangObjectNull = false;
            // vm
            com.syrotro.office.phone.ui.page.feedback.viewmodel.FeedbackVM vm = mVm;

            // When vm or its fbContact is null the typed text is dropped instead of stored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.fbContact
                vmFbContact = vm.fbContact;

                vmFbContactJavaLangObjectNull = (vmFbContact) != (null);
                if (vmFbContactJavaLangObjectNull) {
                    // Writing the field fires its change notification, which reaches onFieldChange
                    // slot 0, marks bit 0x1 and schedules setting contactEt's text from the model.
                    vmFbContact.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit meanings: 0x1 fbContact, 0x2 fbFiles, 0x4 fbContent, 0x8 fbContentLen, 0x10 the view
     * model, 0x20 the click handler, 0x40 a full pass; -1 holds every bit until the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 19 slots, indices 0 to 18, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root layout, 1 rg, 2 contentEt, 3 etCountTv, 4 uploadTv, 5 reUploadTipTv,
        // 6 contactEt, 7 submitTv, 8 onward as in sViewsWithIds; the 4 is the observable slot
        // count, with fbContact, fbFiles, fbContent and fbContentLen in slots 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[13]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (com.syrotro.office_template.widget.TopModule) bindings[8]
            , (android.widget.TextView) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[18])
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.contactEt.setTag(null);
        this.contentEt.setTag(null);
        this.etCountTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reUploadTipTv.setTag(null);
        this.rg.setTag(null);
        this.submitTv.setTag(null);
        this.uploadTv.setTag(null);
        // Links the stub to this binding so that, once inflated, its binding is run from
        // executeBindings.
        this.viewStub.setContainingBinding(this);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // listeners
        mCallback37 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 2);
        mCallback36 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 1);
        // Comes after both callbacks are assigned, because the full pass this schedules hands them
        // to the click adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, yet every mask in executeBindings includes 0x40, so all parts
                // are recomputed; assigning instead of OR-ing drops pending bits that the full
                // pass covers anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a click-handler-only change that updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An ID matching neither variable changes nothing and makes the method return false.
        if (BR.vm == variableId) {
            setVm((com.syrotro.office.phone.ui.page.feedback.viewmodel.FeedbackVM) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.syrotro.office.phone.ui.page.feedback.view.FeedbackActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syrotro.office.phone.ui.page.feedback.viewmodel.FeedbackVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in every mask of executeBindings except the 0x40-only block, so a new
            // model rereads all four observables and refreshes both listener wrappers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.syrotro.office.phone.ui.page.feedback.view.FeedbackActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No view update in executeBindings depends on 0x20, so a new handler changes no view;
            // the click callbacks read mClick at tap time instead.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; an unknown slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFbContact((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmFbFiles((androidx.databinding.ObservableList<java.io.File>) object, fieldId);
            case 2 :
                return onChangeVmFbContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmFbContentLen((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFbContact(androidx.databinding.ObservableField<java.lang.String> VmFbContact, int fieldId) {
        switch (fieldId) {
            // Any change notification on the field marks bit 0x1; returning true makes the base
            // class request a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmFbFiles(androidx.databinding.ObservableList<java.io.File> VmFbFiles, int fieldId) {
        switch (fieldId) {
            // List changes also arrive here, so any change to the file list marks bit 0x2 and
            // refreshes the upload text and tip.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmFbContent(androidx.databinding.ObservableField<java.lang.String> VmFbContent, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmFbContentLen(androidx.databinding.ObservableInt VmFbContentLen, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // The counter feeds only etCountTv's text, so bit 0x8 leads to
                        // reformatting that one string.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means changes arriving while this pass
            // runs set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmFbFilesGetSize = 0;
        java.lang.String yozoUiText200 = null;
        java.lang.String vmFbContactGet = null;
        java.lang.String vmFbContentGet = null;
        // Model and handler are read once into locals so the whole pass works on one reference
        // each.
        com.syrotro.office.phone.ui.page.feedback.viewmodel.FeedbackVM vm = mVm;
        int vmFbReuploadVisibilityVISIBLEVISIBLEGONE = 0;
        java.lang.String vmFbUploadText = null;
        boolean vmFbFilesSizeInt0 = false;
        int vmFbContentLenGet = 0;
        androidx.databinding.ObservableField<java.lang.String> vmFbContact = null;
        androidx.databinding.ObservableList<java.io.File> vmFbFiles = null;
        androidx.databinding.ObservableField<java.lang.String> vmFbContent = null;
        androidx.databinding.ObservableInt vmFbContentLen = null;
        OnCheckedChangeListenerImpl vmOnFbTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        OnTextChangedImpl vmOnFbContentChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        com.syrotro.office.phone.ui.page.feedback.view.FeedbackActivity.ClickProxy click = mClick;

        // 0x5f is every bit except the click handler's; this block only computes values, and the
        // view updates follow below.
        if ((dirtyFlags & 0x5fL) != 0) {


            // When vm is null the listener locals stay null, so the setters further down remove
            // the content watcher and the checked-change listener.
            if (((dirtyFlags & 0x50L) != 0) && (vm != null)) {

                        // read vm::onFbTypeChanged
                vmOnFbTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = ((mVmOnFbTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mVmOnFbTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mVmOnFbTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(vm);
                        // read vm::onFbContentChanged
                vmOnFbContentChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = ((mVmOnFbContentChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mVmOnFbContentChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mVmOnFbContentChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(vm);
            }
            // Example: a new fbContact value sets only 0x1, so just this read and the contactEt
            // text update run; 0x10 or 0x40 also reach it.
            if ((dirtyFlags & 0x51L) != 0) {
                if (vm != null) {
                        // read vm.fbContact
                    vmFbContact = vm.fbContact;
                }
                // Points observable slot 0 at the current fbContact and drops the observer on any
                // earlier object, so a replaced model no longer triggers updates.
                updateRegistration(0, vmFbContact);
                        // read vm.fbContact.get()
                vmFbContactGet = (vmFbContact != null) ? vmFbContact.get() : null;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (vm != null) {
                        // read vm.fbFiles
                    vmFbFiles = vm.fbFiles;
                }
                updateRegistration(1, vmFbFiles);
                        // read vm.fbFiles.size()
                vmFbFilesGetSize = (vmFbFiles != null) ? vmFbFiles.size() : 0;
                        // read vm.fbFiles.size() > 0
                vmFbFilesSizeInt0 = (vmFbFilesGetSize) > (0);
                if (vmFbFilesSizeInt0) {
                    dirtyFlags |= 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x80L | 0x200L;
                }
                // Example: two files give size 2, so uploadTv shows yozo_ui_has_upload and
                // reUploadTipTv is VISIBLE; an empty or null list gives size 0,
                // yozo_ui_click_to_upload and GONE.
                vmFbUploadText = ((vmFbFilesSizeInt0) ? (this.uploadTv.getResources().getString(R.string.yozo_ui_has_upload)) : (this.uploadTv.getResources().getString(R.string.yozo_ui_click_to_upload)));
                vmFbReuploadVisibilityVISIBLEVISIBLEGONE = ((vmFbFilesSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (vm != null) {
                        // read vm.fbContent
                    vmFbContent = vm.fbContent;
                }
                updateRegistration(2, vmFbContent);
                        // read vm.fbContent.get()
                vmFbContentGet = (vmFbContent != null) ? vmFbContent.get() : null;
            }
            // A null counter counts as 0; the value fills the format argument of
            // yozo_ui_text_length_200, so 35 characters give that string with 35 in place.
            if ((dirtyFlags & 0x58L) != 0) {
                if (vm != null) {
                        // read vm.fbContentLen
                    vmFbContentLen = vm.fbContentLen;
                }
                updateRegistration(3, vmFbContentLen);
                        // read vm.fbContentLen.get()
                vmFbContentLenGet = (vmFbContentLen != null) ? vmFbContentLen.get() : 0;
                        // read @string/yozo_ui_text_length_200
                yozoUiText200 = this.etCountTv.getResources().getString(R.string.yozo_ui_text_length_200, vmFbContentLenGet);
            }
        }
        // Each view update below uses the same mask as the read that produced its value, so views
        // change only when their source did.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactEt, vmFbContactGet);
        }
        // Runs only on a full pass: the contact watcher, whose last argument feeds typed text back
        // into the model, and the two click callbacks never change, so later passes skip them.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactEtandroidTextAttrChanged);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.submitTv, mCallback37);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.uploadTv, mCallback36);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEt, vmFbContentGet);
        }
        // Reinstalled whenever the model changes, so content edits and type choices reach the
        // current vm rather than an earlier one.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, vmOnFbContentChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rg, vmOnFbTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCountTv, yozoUiText200);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.reUploadTipTv.setVisibility(vmFbReuploadVisibilityVISIBLEVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadTv, vmFbUploadText);
        }
        // A stub that has not been inflated has no binding, so nothing nested runs until it is.
        if (this.viewStub.getBinding() != null) {
            executeBindingsOn(this.viewStub.getBinding());
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.syrotro.office.phone.ui.page.feedback.viewmodel.FeedbackVM value;
        /**
         * Returns null for a null model, so the adapter receives no listener instead of one that
         * would call into a missing model.
         */
        public OnTextChangedImpl setValue(com.syrotro.office.phone.ui.page.feedback.viewmodel.FeedbackVM value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
            // Forwards all four text-change arguments unchanged to the model.
            value.onFbContentChanged(p0, p1, p2, p3);
        }
    }
    /**
     * Same pattern for the radio group: the model receives the group and the checked button's ID.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.syrotro.office.phone.ui.page.feedback.viewmodel.FeedbackVM value;
        public OnCheckedChangeListenerImpl setValue(com.syrotro.office.phone.ui.page.feedback.viewmodel.FeedbackVM value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup p0, int p1) {
            value.onFbTypeChanged(p0, p1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.syrotro.office.phone.ui.page.feedback.view.FeedbackActivity.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // sourceId is the number each callback was built with in the constructor; a null handler
        // makes the tap do nothing.
        switch(sourceId) {
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.commitFeedback()
                    click.commitFeedback();
                }
                break;
            }
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.showBottomSheetDialog()
                    click.showBottomSheetDialog();
                }
                break;
            }
        }
    }
    /**
     * Built once in the constructor and installed on submitTv and uploadTv during the full pass of
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
}
