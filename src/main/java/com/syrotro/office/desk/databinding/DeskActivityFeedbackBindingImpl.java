/*
 * Concrete binding for the feedback screen: it locates the layout's views, keeps a bitmask of
 * which inputs have changed, and on each binding pass pushes view-model values into the views.
 * Setters and observable callbacks only set bits and request a rebind. executeBindings snapshots
 * and clears the mask under the object lock, then refreshes only the views whose bits are set. The
 * contact field is two-way, while the content field and the radio group forward their events to
 * the view model. The two clickable text views route through _internalCallbackOnClick to the click
 * proxy, and the included title bar and, once inflated, the view-stub binding are rebound at the
 * end of every pass.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;

public class DeskActivityFeedbackBindingImpl extends DeskActivityFeedbackBinding implements com.syrotro.office.desk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes one layout tagged title_bar, whose binding lands at index 8
        // of the 20-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {8},
            new int[] {com.syrotro.office.desk.R.layout.title_bar});
        // Maps the ids of views that no expression touches to array indexes 9 to 19, so
        // mapBindings can still place them; they are only used to fill base-class fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lineGoldenSection, 9);
        sViewsWithIds.put(R.id.funcRg, 10);
        sViewsWithIds.put(R.id.contentRg, 11);
        sViewsWithIds.put(R.id.bugFbRg, 12);
        sViewsWithIds.put(R.id.otherRg, 13);
        sViewsWithIds.put(R.id.categoryTv, 14);
        sViewsWithIds.put(R.id.contentTv, 15);
        sViewsWithIds.put(R.id.fileTv, 16);
        sViewsWithIds.put(R.id.tipTv, 17);
        sViewsWithIds.put(R.id.contactTv, 18);
        sViewsWithIds.put(R.id.view_stub, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Both listeners are created once in the constructor. mCallback5 carries source id 1 and is
     * set on uploadTv, while mCallback6 carries id 2 and is set on submitTv; both dispatch into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // listeners
    private OnCheckedChangeListenerImpl mVmOnFbTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    /**
     * These wrappers are allocated lazily and then reused across passes; setValue re-points them
     * at the current view model instead of creating new objects.
     */
    private OnTextChangedImpl mVmOnFbContentChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener contactEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when contactEt's text changes and copies that text into vm.fbContact, which makes
        // the field two-way. If the view model or its fbContact field is null, the edit goes
        // nowhere. A successful set then reaches onChangeVmFbContact, which marks 0x1 and
        // schedules a rebind.
        @Override
        public void onChange() {
            // Inverse of vm.fbContact.get()
            //         is vm.fbContact.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contactEt);
            // localize variables for thread safety
            // vm.fbContact
            androidx.databinding.ObservableField<java.lang.String> vmFbContact = null;
            // vm
            com.syrotro.office.home.vm.FeedbackVM vm = mVm;
            // vm.fbContact != null
            boolean vmFbContactJavaLangObjectNull = false;



            vmFbContactJavaLangObjectNull = (vm) != (null);
            if (vmFbContactJavaLangObjectNull) {


                vmFbContact = vm.fbContact;

                vmFbContactJavaLangObjectNull = (vmFbContact) != (null);
                if (vmFbContactJavaLangObjectNull) {




                    vmFbContact.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a 20-element array using sIncludes and sViewsWithIds;
     * the private constructor then takes each view from that array by index.
     */
    public DeskActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DeskActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 5 observable slots: 0 fbContact, 1 fbFiles, 2 fbContent, 3 title bar, 4
        // fbContentLen. The view stub is wrapped in a proxy so its layout can be inflated later.
        super(bindingComponent, root, 5
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[1]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RadioButton) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (com.syrotro.office_template.databinding.TitleBarBinding) bindings[8]
            , (android.widget.TextView) bindings[5]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[19])
            );
        // Clears the tags that marked these bound views in the layout, once they have been
        // located.
        this.contactEt.setTag(null);
        this.contentEt.setTag(null);
        this.etCountTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reUploadTipTv.setTag(null);
        this.rg.setTag(null);
        this.submitTv.setTag(null);
        this.uploadTv.setTag(null);
        // Links the stub's binding, once it is inflated, to this binding.
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback6 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 1);
        // Leaves a full pass pending, so the first executeBindings fills every bound view.
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags: 0x1 fbContact, 0x2 fbFiles, 0x4 fbContent, 0x8 title bar, 0x10
     * fbContentLen, 0x20 vm, 0x40 click, 0x80 titleBarCallback, 0x100 full refresh. Setting 0x100
     * alone is enough, because every refresh mask in executeBindings includes it. The included
     * title bar is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or if the included title bar has pending
     * bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a value by its BR id. For ids this layout does not declare it returns false and
     * stores nothing, so callers can tell the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.syrotro.office.home.vm.FeedbackVM) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.syrotro.office.desk.ui.page.feedback.FeedbackActivity.ClickProxy) variable);
        }
        else if (BR.titleBarCallback == variableId) {
            setTitleBarCallback((com.syrotro.office_template.widget.TitleBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x20, which is part of every view-model mask, so the next pass re-reads all vm fields,
     * re-registers their observers and reinstalls the listeners.
     */
    public void setVm(@Nullable com.syrotro.office.home.vm.FeedbackVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Sets 0x40, but no refresh mask tests that bit: the click handlers read mClick at click time,
     * so a new proxy takes effect without any view update.
     */
    public void setClick(@Nullable com.syrotro.office.desk.ui.page.feedback.FeedbackActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Sets 0x80; only the 0x180 branch reads it, handing the callback to the title-bar binding.
     */
    public void setTitleBarCallback(@Nullable com.syrotro.office_template.widget.TitleBar TitleBarCallback) {
        this.mTitleBarCallback = TitleBarCallback;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.titleBarCallback);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included title bar so both bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from a registered observable to its handler by local slot; an unknown slot
     * returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFbContact((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmFbFiles((androidx.databinding.ObservableList<java.io.File>) object, fieldId);
            case 2 :
                return onChangeVmFbContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTitleBar((com.syrotro.office_template.databinding.TitleBarBinding) object, fieldId);
            case 4 :
                return onChangeVmFbContentLen((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value notification (BR._all), which is what ObservableField.set sends, marks
     * 0x1 and returns true so a rebind is requested. Any other property id returns false and
     * changes nothing.
     */
    private boolean onChangeVmFbContact(androidx.databinding.ObservableField<java.lang.String> VmFbContact, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A list change reported as BR._all marks 0x2, which later recomputes the file count, the
     * upload text and the tip visibility.
     */
    private boolean onChangeVmFbFiles(androidx.databinding.ObservableList<java.io.File> VmFbFiles, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFbContent(androidx.databinding.ObservableField<java.lang.String> VmFbContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8, but no refresh mask in executeBindings tests that bit; the title bar is rebound
     * through executeBindingsOn on every pass anyway.
     */
    private boolean onChangeTitleBar(com.syrotro.office_template.databinding.TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10, which drives only the character-count text.
     */
    private boolean onChangeVmFbContentLen(androidx.databinding.ObservableInt VmFbContentLen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The snapshot and clear happen under the lock first, so a change that arrives mid-pass sets
     * fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmFbFileGetSize0Resources0GetStringUploadTvAndroidStringYozoUiHasUploadUploadTvAndroidStringYozoUiClickToUploadJavaLangString = null;
        java.lang.String vmFbContentGet = null;
        java.lang.String vmFbContactGet = null;
        int vmFbFileGetSize0VmFbFileGetSize0 = 0;
        // The locals start as null, 0 or false, and that is what the views receive when vm or any
        // of its fields is null.
        com.syrotro.office.home.vm.FeedbackVM vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmFbContent = null;
        androidx.databinding.ObservableInt vmFbContentLen = null;
        com.syrotro.office.desk.ui.page.feedback.FeedbackActivity.ClickProxy click = mClick;
        androidx.databinding.ObservableField<java.lang.String> vmFbContact = null;
        java.lang.String vmFbContentLenJavaLangString1 = null;
        int vmFbContentLenGet = 0;
        androidx.databinding.ObservableList<java.io.File> vmFbFiles = null;
        OnCheckedChangeListenerImpl vmOnFbTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        boolean vmFbFilesSizeInt0 = false;
        int vmFbFileGetSize0VmFbFileGetSize0RegVmFbFileGetSize0VmFbFileGetSize0VISIBLEVmFbFileGetSize0VmFbFileGetSize0VISIBLEVISIBLE = 0;
        OnTextChangedImpl vmOnFbContentChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        com.syrotro.office_template.widget.TitleBar titleBarCallback1 = mTitleBarCallback;

        // 0x137 covers every view-model input; when only click, the title bar or the callback
        // changed, this whole block is skipped.
        if ((dirtyFlags & 0x137L) != 0) {


            // Listeners are refreshed only on a full pass or a new vm. With a null vm both locals
            // stay null, so the calls further down remove the listeners from contentEt and rg.
            if ((dirtyFlags & 0x120L) != 0) {

                    if (vm != null) {
                        // read vm::onFbTypeChanged
                        vmOnFbTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = ((mVmOnFbTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mVmOnFbTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mVmOnFbTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(vm);
                        // read vm::onFbContentChanged
                        vmOnFbContentChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = ((mVmOnFbContentChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mVmOnFbContentChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mVmOnFbContentChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(vm);
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (vm != null) {
                        // read vm.fbContact
                        vmFbContact = vm.fbContact;
                    }
                    // Moves observer slot 0 onto the current fbContact, or clears it when that is
                    // null, so a field from a previous vm no longer triggers rebinds.
                    updateRegistration(0, vmFbContact);


                    if (vmFbContact != null) {
                        // read vm.fbContact.get()
                        vmFbContactGet = vmFbContact.get();
                    }
            }
            if ((dirtyFlags & 0x122L) != 0) {

                    if (vm != null) {
                        // read vm.fbFiles
                        vmFbFiles = vm.fbFiles;
                    }
                    // Observing the list itself means adding or removing files marks 0x2, even
                    // though the list reference is unchanged.
                    updateRegistration(1, vmFbFiles);
            }
            if ((dirtyFlags & 0x124L) != 0) {

                    if (vm != null) {
                        // read vm.fbContent
                        vmFbContent = vm.fbContent;
                    }
                    updateRegistration(2, vmFbContent);


                    if (vmFbContent != null) {
                        // read vm.fbContent.get()
                        vmFbContentGet = vmFbContent.get();
                    }
            }
            if ((dirtyFlags & 0x130L) != 0) {

                    if (vm != null) {
                        // read vm.fbContentLen
                        vmFbContentLen = vm.fbContentLen;
                    }
                    updateRegistration(4, vmFbContentLen);


                    if (vmFbContentLen != null) {
                        // read vm.fbContentLen.get()
                        vmFbContentLenGet = vmFbContentLen.get();
                    }


                    // Example: fbContentLen holding 42 formats the string resource with Integer 42
                    // for etCountTv. A null vm or a null field formats 0 instead.
                    vmFbContentLenJavaLangString1 = etCountTv.getResources().getString(R.string.yozo_ui_text_length_200, java.lang.Integer.valueOf(vmFbContentLenGet));
            }
            // Example: three files give size 3, so vmFbFilesSizeInt0 is true. A null list counts
            // as size 0, which makes it false.
            if ((dirtyFlags & 0x122L) != 0) {



                    // read vm.fbFiles.size()
                    vmFbFileGetSize0VmFbFileGetSize0 = vmFbFiles != null ? vmFbFiles.size() : 0;


                    // read (vm.fbFiles.size()) > (0)
                    vmFbFilesSizeInt0 = ((vmFbFileGetSize0VmFbFileGetSize0) > (0));
                // Records which branch was taken in bits 0x200 to 0x1000 of the local copy;
                // nothing later in this method tests them.
                if((dirtyFlags & 0x122L) != 0) {
                    if(vmFbFilesSizeInt0) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
            }

            // With at least one file, uploadTv shows the has-upload string and reUploadTipTv is
            // VISIBLE. With none, uploadTv shows the click-to-upload string and the tip is GONE.
            if ((dirtyFlags & 0x122L) != 0) {


                    // read (vm.fbFiles.size()) > (0) ? (@string/yozo_ui_has_upload) : (@string/yozo_ui_click_to_upload)
                    vmFbFileGetSize0Resources0GetStringUploadTvAndroidStringYozoUiHasUploadUploadTvAndroidStringYozoUiClickToUploadJavaLangString = vmFbFilesSizeInt0 ? uploadTv.getResources().getString(R.string.yozo_ui_has_upload) : uploadTv.getResources().getString(R.string.yozo_ui_click_to_upload);


                    // read (vm.fbFiles.size()) > (0) ? View.VISIBLE : View.GONE
                    vmFbFileGetSize0VmFbFileGetSize0RegVmFbFileGetSize0VmFbFileGetSize0VISIBLEVmFbFileGetSize0VmFbFileGetSize0VISIBLEVISIBLE = vmFbFilesSizeInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }



        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactEt, vmFbContactGet);
        }
        // Runs only on a full pass: the inverse listener and the two click callbacks are fixed
        // objects, so installing them once is enough.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactEtandroidTextAttrChanged);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.submitTv, mCallback6);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.uploadTv, mCallback5);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEt, vmFbContentGet);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // Only the on-text-changed hook goes to the view model, with no inverse listener.
            // Edits to contentEt therefore reach vm through onFbContentChanged and are not written
            // into fbContent by this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, vmOnFbContentChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // A null listener here, from a null vm, leaves the radio group without a
            // checked-change handler.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rg, vmOnFbTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCountTv, vmFbContentLenJavaLangString1);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            this.reUploadTipTv.setVisibility(vmFbFileGetSize0VmFbFileGetSize0RegVmFbFileGetSize0VmFbFileGetSize0VISIBLEVmFbFileGetSize0VmFbFileGetSize0VISIBLEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadTv, vmFbFileGetSize0Resources0GetStringUploadTvAndroidStringYozoUiHasUploadUploadTvAndroidStringYozoUiClickToUploadJavaLangString);
        }
        // Runs when the callback changed or on a full pass.
        if ((dirtyFlags & 0x180L) != 0) {

            this.titleBar.setTitleBarListener(titleBarCallback1);
        }
        // The included binding runs after this one's views on every pass, and its own dirty state
        // decides what it refreshes.
        executeBindingsOn(titleBar);
        // The stub binding exists only after the ViewStub has been inflated.
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        /**
         * Holds the vm to forward to. setValue returns null for a null vm, so a caller that uses
         * its result installs no listener.
         */
        private com.syrotro.office.home.vm.FeedbackVM value;
        public OnCheckedChangeListenerImpl setValue(com.syrotro.office.home.vm.FeedbackVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Passes the group and the id of the checked button straight to the view model.
            this.value.onFbTypeChanged(arg0, arg1); 
        }
    }
    /**
     * Same pattern for contentEt: the text, start, before and count arguments go unchanged to
     * onFbContentChanged.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.syrotro.office.home.vm.FeedbackVM value;
        public OnTextChangedImpl setValue(com.syrotro.office.home.vm.FeedbackVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onFbContentChanged(arg0, arg1, arg2, arg3); 
        }
    }
    // callback impls

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listeners built in the constructor: 2 for submitTv, 1 for
        // uploadTv.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // clickProxy
                com.syrotro.office.desk.ui.page.feedback.FeedbackActivity.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;


                // Reading mClick once into a local and null-checking it means a tap before a proxy
                // is set, or after it is cleared, does nothing.
                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    clickProxy.commitFeedback();
                }
                break;
            }
            // Source 1 is uploadTv, guarded by the same null check before the proxy's bottom-sheet
            // method is called.
            case 1: {
                // localize variables for thread safety
                // clickProxy
                com.syrotro.office.desk.ui.page.feedback.FeedbackActivity.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {



                    clickProxy.showBottomSheetDialog();
                }
                break;
            }
        }
    }
}
