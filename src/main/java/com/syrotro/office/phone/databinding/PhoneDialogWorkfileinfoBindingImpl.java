/*
 * Binds a file-information dialog layout to three variables: a FileInfoViewModel (vm), a
 * FileItemViewModel and a ClickProxy. vm's five observable strings fill five text views, and its
 * thirteen observable booleans show or hide thirteen panels. The FileItemViewModel receives an int
 * through select for each file-action click, and the ClickProxy receives the share and back
 * clicks. Setters and observable changes record bits in mDirtyFlags and request a rebind;
 * executeBindings later takes a snapshot of those bits and touches only the views whose masks
 * match. Five inverse listeners copy each text view's changed text back into vm's fields, and
 * fourteen OnClickListener objects reach _internalCallbackOnClick by numeric id.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.syrotro.architecture.binding.ViewThrottleBindingAdapter;
import com.syrotro.office.home.vm.FileItemViewModel;
import com.syrotro.office.phone.BR;
import com.syrotro.office.phone.R;

/**
 * Implements the Listener interface so that the fourteen OnClickListener objects built in the
 * constructor, each given this and an id from 1 to 14, pair with the sourceId values that
 * _internalCallbackOnClick switches on.
 */
public class PhoneDialogWorkfileinfoBindingImpl extends PhoneDialogWorkfileinfoBinding implements com.syrotro.office.phone.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings receives null here, and every slot of the bindings
     * array holds a view of this layout itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 24 through 30 of the bindings array. These views carry no binding
     * expression, so they are found by id alone; the constructor passes them to the superclass but
     * clears no tag on them and attaches no listener.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The static initializer fills this map when the class initializes, before any constructor
        // can hand sViewsWithIds to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id ll_dialog_workinfo lands in bindings[24], which the
        // private constructor then casts to LinearLayout.
        sViewsWithIds.put(R.id.ll_dialog_workinfo, 24);
        sViewsWithIds.put(R.id.iv_filework_pop_star, 25);
        sViewsWithIds.put(R.id.ll_share, 26);
        sViewsWithIds.put(R.id.ll_ding_share, 27);
        sViewsWithIds.put(R.id.ll_bluetooth_share, 28);
        sViewsWithIds.put(R.id.ll_dialog_workinfo_sharemore, 29);
        // Slot 30, the RecyclerView, is the highest index, which is why the public constructor
        // asks mapBindings for 31 slots, 0 through 30.
        sViewsWithIds.put(R.id.lv_sharelist, 30);
    }
    // Inverse Binding Event Handlers

    private InverseBindingListener tvFilelocandroidTextAttrChanged = new InverseBindingListener() {
        // Runs from the text watcher that executeBindings installs on tvFileloc. It reads the
        // current text first and stores it only when vm and vm.fileLocContent both exist, so an
        // edit made while no vm is set is dropped, not kept for later.
        @Override
        public void onChange() {
            // Writes the text of tvFileloc back into vm.fileLocContent
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.syrotro.office.phone.vm.FileInfoViewModel vm = mVm;
            // vm.fileLocContent != null
            boolean vmFileLocContentJavaLangObjectNull = false;
            // vm.fileLocContent
            androidx.databinding.ObservableField<java.lang.String> vmFileLocContent = null;
            // callbackArg_0
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvFileloc);


            // The null test runs on the local copy of mVm taken above, so a setVm on another
            // thread cannot swap the object between the test and the write.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmFileLocContent = vm.fileLocContent;

                vmFileLocContentJavaLangObjectNull = (vmFileLocContent) != (null);
                if (vmFileLocContentJavaLangObjectNull) {




                    // The set notifies listeners with BR._all, which reaches onFieldChange case 0,
                    // sets bit 0x1 and schedules a rebind that writes the same string back into
                    // tvFileloc. TextViewBindingAdapter.setText returns early when the text is
                    // unchanged, so this round trip stops after one pass.
                    vmFileLocContent.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private InverseBindingListener tvFilenameandroidTextAttrChanged = new InverseBindingListener() {
        // Follows the same steps as the location listener, for tvFilename and vm.fileNameContent;
        // the write reaches onFieldChange case 15 and bit 0x8000, which re-runs only the filename
        // text block.
        @Override
        public void onChange() {
            // Writes the text of tvFilename back into vm.fileNameContent
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.syrotro.office.phone.vm.FileInfoViewModel vm = mVm;
            // vm.fileNameContent != null
            boolean vmFileNameContentJavaLangObjectNull = false;
            // vm.fileNameContent
            androidx.databinding.ObservableField<java.lang.String> vmFileNameContent = null;
            // callbackArg_0
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvFilename);


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmFileNameContent = vm.fileNameContent;

                vmFileNameContentJavaLangObjectNull = (vmFileNameContent) != (null);
                if (vmFileNameContentJavaLangObjectNull) {




                    // Nothing is stored when vm is null or when its fileNameContent field is null;
                    // the text typed in the view then stays only in the view.
                    vmFileNameContent.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private InverseBindingListener tvFilesizeandroidTextAttrChanged = new InverseBindingListener() {
        // Same steps for tvFilesize and vm.fileSizeContent; a write reaches onFieldChange case 8
        // and marks bit 0x100.
        @Override
        public void onChange() {
            // Writes the text of tvFilesize back into vm.fileSizeContent
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.syrotro.office.phone.vm.FileInfoViewModel vm = mVm;
            // vm.fileSizeContent != null
            boolean vmFileSizeContentJavaLangObjectNull = false;
            // vm.fileSizeContent
            androidx.databinding.ObservableField<java.lang.String> vmFileSizeContent = null;
            // callbackArg_0
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvFilesize);


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmFileSizeContent = vm.fileSizeContent;

                vmFileSizeContentJavaLangObjectNull = (vmFileSizeContent) != (null);
                if (vmFileSizeContentJavaLangObjectNull) {




                    vmFileSizeContent.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private InverseBindingListener tvFiletimeandroidTextAttrChanged = new InverseBindingListener() {
        // Same steps for tvFiletime and vm.fileTimeContent; a write reaches onFieldChange case 4
        // and marks bit 0x10.
        @Override
        public void onChange() {
            // Writes the text of tvFiletime back into vm.fileTimeContent
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.syrotro.office.phone.vm.FileInfoViewModel vm = mVm;
            // vm.fileTimeContent != null
            boolean vmFileTimeContentJavaLangObjectNull = false;
            // vm.fileTimeContent
            androidx.databinding.ObservableField<java.lang.String> vmFileTimeContent = null;
            // callbackArg_0
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvFiletime);


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmFileTimeContent = vm.fileTimeContent;

                vmFileTimeContentJavaLangObjectNull = (vmFileTimeContent) != (null);
                if (vmFileTimeContentJavaLangObjectNull) {




                    vmFileTimeContent.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private InverseBindingListener tvFiletypeandroidTextAttrChanged = new InverseBindingListener() {
        // Same steps for tvFiletype and vm.fileTypeContent; a write reaches onFieldChange case 12
        // and marks bit 0x1000.
        @Override
        public void onChange() {
            // Writes the text of tvFiletype back into vm.fileTypeContent
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.syrotro.office.phone.vm.FileInfoViewModel vm = mVm;
            // vm.fileTypeContent != null
            boolean vmFileTypeContentJavaLangObjectNull = false;
            // vm.fileTypeContent
            androidx.databinding.ObservableField<java.lang.String> vmFileTypeContent = null;
            // callbackArg_0
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvFiletype);


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmFileTypeContent = vm.fileTypeContent;

                vmFileTypeContentJavaLangObjectNull = (vmFileTypeContent) != (null);
                if (vmFileTypeContentJavaLangObjectNull) {




                    vmFileTypeContent.set(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built once in the constructor with id 3; executeBindings sets it on llQqShare, and a click
     * ends in click.shareQq.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    /**
     * Id 4; set on llEmailShare, and a click ends in click.shareEmail.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    /**
     * Id 1; set on llFileworkPopStar, and a click calls viewModel.select with 7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    /**
     * Id 13; set on llFileworkPopAllcheck, and a click calls viewModel.select with 8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    /**
     * Id 2; set on llWechatShare, and a click ends in click.shareWechat.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    /**
     * Id 14; set on ivBack, and a click ends in click.goneShareMore.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback119;
    /**
     * Id 7; set on llFileworkPopDownload, and a click calls viewModel.select with 9.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    /**
     * Id 8; set on llFileworkPopCopy, and a click calls viewModel.select with 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    /**
     * Id 5; set on llMoreShare, and a click ends in click.showShareMore.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    /**
     * Id 6; set on llFileworkPopUpcloud, and a click calls viewModel.select with 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback111;
    /**
     * Id 11; set on llFileworkPopDel, and a click calls viewModel.select with 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    /**
     * Id 12; set on llFileworkPopRemove, and a click calls viewModel.select with 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    /**
     * Id 9; set on llFileworkPopMove, and a click calls viewModel.select with 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    /**
     * Id 10; set on llFileworkPopRename, and a click calls viewModel.select with 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback115;

    // Field 0: vm.fileLocContent
    // Field 1: vm.llMoreWorkLayoutVisibility
    // Field 2: vm.llInfoLayoutVisibility
    // Field 3: vm.renameLayoutVisibility
    // Field 4: vm.fileTimeContent
    // Field 5: vm.deleteLayoutVisibility
    // Field 6: vm.llTitleLayoutVisibility
    // Field 7: vm.llShareLayoutVisibility
    // Field 8: vm.fileSizeContent
    // Field 9: vm.copyLayoutVisibility
    // Field 10: vm.removeLayoutVisibility
    // Field 11: vm.uploadLayoutVisibility
    // Field 12: vm.fileTypeContent
    // Field 13: vm.multLayoutVisibility
    // Field 14: vm.starLayoutVisibility
    // Field 15: vm.fileNameContent
    // Field 16: vm.moveLayoutVisibility
    // Field 17: vm.downloadLayoutVisibility

    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Takes an already inflated root view. mapBindings walks its tree and returns a 31-slot array,
     * laid out as the private constructor expects, with the root LinearLayout in slot 0, tagged
     * views in slots 1 to 23 and the id-only views in slots 24 to 30.
     */
    public PhoneDialogWorkfileinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 18 to the superclass as the number of observable fields this binding can watch,
     * matching localFieldId 0 to 17 in onFieldChange. The views follow, cast from their slots; the
     * casts must stay in the superclass constructor's parameter order, and a slot cast to the
     * wrong widget type fails with ClassCastException.
     */
    private PhoneDialogWorkfileinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 18
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag that mapBindings read to locate each bound view, so once the binding is
        // built these tags hold nothing from it.
        this.ivBack.setTag(null);
        this.llEmailShare.setTag(null);
        this.llFileworkPopAllcheck.setTag(null);
        this.llFileworkPopCopy.setTag(null);
        this.llFileworkPopDel.setTag(null);
        this.llFileworkPopDownload.setTag(null);
        this.llFileworkPopMorework.setTag(null);
        this.llFileworkPopMove.setTag(null);
        this.llFileworkPopRemove.setTag(null);
        this.llFileworkPopRename.setTag(null);
        this.llFileworkPopStar.setTag(null);
        this.llFileworkPopUpcloud.setTag(null);
        this.llMoreShare.setTag(null);
        this.llQqShare.setTag(null);
        this.llWechatShare.setTag(null);
        this.llWorkinfoInfo.setTag(null);
        this.llWorkinfoShare.setTag(null);
        // Slot 0 is the root LinearLayout; it is kept here, not in the superclass, and has no
        // binding expression of its own.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlWorkinfoTitle.setTag(null);
        this.tvFileloc.setTag(null);
        this.tvFilename.setTag(null);
        this.tvFilesize.setTag(null);
        this.tvFiletime.setTag(null);
        this.tvFiletype.setTag(null);
        // Links the root view to this binding so that the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback108 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 3);
        // The ids are not in field-name order: only the int passed here decides which case of
        // _internalCallbackOnClick runs. For example, mCallback106 carries 1 and mCallback119
        // carries 14.
        mCallback109 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 4);
        mCallback106 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 1);
        mCallback118 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 13);
        mCallback107 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 2);
        mCallback119 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 14);
        mCallback112 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 7);
        mCallback113 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 8);
        mCallback110 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 5);
        mCallback111 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 6);
        mCallback116 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 11);
        mCallback117 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 12);
        mCallback114 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 9);
        mCallback115 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 10);
        // Runs last, so every field and listener exists before the first rebind is requested. It
        // also replaces the all-ones starting value of mDirtyFlags with the single invalidateAll
        // bit.
        invalidateAll();
    }

    /**
     * Assigns bit 21 (0x200000) instead of ORing it in, which loses nothing, because every mask
     * tested in executeBindings includes that bit. For example, the location-text test 0x240001
     * passes on 0x200000 alone, so this one bit forces a full pass, including the click and
     * text-watcher wiring that no other bit triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several
        // invalidations before the next pass merge into one.
        requestRebind();
    }

    /**
     * Reports true while any bit is left in mDirtyFlags. This layout has no included child
     * bindings, so there is no child state to check; the lock pairs with the one in
     * executeBindings that clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a variable id to its typed setter and returns false for an id this layout does not
     * declare, so the caller can tell unknown ids apart. A value of the wrong type for a known id
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.syrotro.office.phone.vm.FileInfoViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((FileItemViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.syrotro.office.phone.ui.dialog.FileInfoBottomNewDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40000 is part of every vm mask in executeBindings, so a new vm re-reads all eighteen
     * observables and moves each registration from the old vm's fields to the new one's. Passing
     * null makes every text null and every panel GONE.
     */
    @Override
    public void setVm(@Nullable com.syrotro.office.phone.vm.FileInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x80000 appears in no mask of executeBindings, so the pass it schedules updates no view;
     * the new value matters only to the click handlers, which read mViewModel when a click
     * arrives.
     */
    @Override
    public void setViewModel(@Nullable FileItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x100000 is likewise absent from every mask of executeBindings; mClick is read only
     * inside _internalCallbackOnClick at click time, so a change here affects the next click
     * without touching any view.
     */
    @Override
    public void setClick(@Nullable com.syrotro.office.phone.ui.dialog.FileInfoBottomNewDialog.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings gave to updateRegistration, 0 to 17, in the
     * same order as the Field list above. Any other slot returns false, and a true result makes
     * the superclass schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFileLocContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmLlMoreWorkLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmLlInfoLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmRenameLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmFileTimeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmDeleteLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmLlTitleLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmLlShareLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmFileSizeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmCopyLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVmRemoveLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeVmUploadLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeVmFileTypeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmMultLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeVmStarLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeVmFileNameContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeVmMoveLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeVmDownloadLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification with BR._all, which ObservableField.set sends, marks bit
     * 0x1. A notification carrying any other property id returns false and causes no rebind.
     */
    private boolean onChangeVmFileLocContent(androidx.databinding.ObservableField<java.lang.String> VmFileLocContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableBoolean.set notifies with BR._all, so a change here sets bit 0x2 and the next pass
     * re-evaluates only the visibility of llFileworkPopMorework.
     */
    private boolean onChangeVmLlMoreWorkLayoutVisibility(androidx.databinding.ObservableBoolean VmLlMoreWorkLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-evaluates only the visibility of llWorkinfoInfo.
     */
    private boolean onChangeVmLlInfoLayoutVisibility(androidx.databinding.ObservableBoolean VmLlInfoLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-evaluates only the visibility of llFileworkPopRename.
     */
    private boolean onChangeVmRenameLayoutVisibility(androidx.databinding.ObservableBoolean VmRenameLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads vm.fileTimeContent and rewrites only tvFiletime.
     */
    private boolean onChangeVmFileTimeContent(androidx.databinding.ObservableField<java.lang.String> VmFileTimeContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-evaluates only the visibility of llFileworkPopDel.
     */
    private boolean onChangeVmDeleteLayoutVisibility(androidx.databinding.ObservableBoolean VmDeleteLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-evaluates only the visibility of rlWorkinfoTitle.
     */
    private boolean onChangeVmLlTitleLayoutVisibility(androidx.databinding.ObservableBoolean VmLlTitleLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-evaluates only the visibility of llWorkinfoShare.
     */
    private boolean onChangeVmLlShareLayoutVisibility(androidx.databinding.ObservableBoolean VmLlShareLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 re-reads vm.fileSizeContent and rewrites only tvFilesize.
     */
    private boolean onChangeVmFileSizeContent(androidx.databinding.ObservableField<java.lang.String> VmFileSizeContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-evaluates only the visibility of llFileworkPopCopy.
     */
    private boolean onChangeVmCopyLayoutVisibility(androidx.databinding.ObservableBoolean VmCopyLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-evaluates only the visibility of llFileworkPopRemove.
     */
    private boolean onChangeVmRemoveLayoutVisibility(androidx.databinding.ObservableBoolean VmRemoveLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 re-evaluates only the visibility of llFileworkPopUpcloud.
     */
    private boolean onChangeVmUploadLayoutVisibility(androidx.databinding.ObservableBoolean VmUploadLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 re-reads vm.fileTypeContent and rewrites only tvFiletype.
     */
    private boolean onChangeVmFileTypeContent(androidx.databinding.ObservableField<java.lang.String> VmFileTypeContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 re-evaluates only the visibility of llFileworkPopAllcheck.
     */
    private boolean onChangeVmMultLayoutVisibility(androidx.databinding.ObservableBoolean VmMultLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 re-evaluates only the visibility of llFileworkPopStar.
     */
    private boolean onChangeVmStarLayoutVisibility(androidx.databinding.ObservableBoolean VmStarLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 re-reads vm.fileNameContent and rewrites only tvFilename.
     */
    private boolean onChangeVmFileNameContent(androidx.databinding.ObservableField<java.lang.String> VmFileNameContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 re-evaluates only the visibility of llFileworkPopMove.
     */
    private boolean onChangeVmMoveLayoutVisibility(androidx.databinding.ObservableBoolean VmMoveLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000, the highest field bit, re-evaluates only the visibility of
     * llFileworkPopDownload.
     */
    private boolean onChangeVmDownloadLayoutVisibility(androidx.databinding.ObservableBoolean VmDownloadLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the pending bits and clears them under one lock, so a change that arrives while the
     * views are being updated sets a fresh bit and schedules another pass instead of being wiped
     * by this one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the three variables to locals once, so the whole pass works from one consistent
        // set even if a setter runs on another thread partway through.
        com.syrotro.office.phone.vm.FileInfoViewModel vm = mVm;
        FileItemViewModel viewModel = mViewModel;
        com.syrotro.office.phone.ui.dialog.FileInfoBottomNewDialog.ClickProxy click = mClick;
        androidx.databinding.ObservableField<java.lang.String> fileLocContent = null;
        java.lang.String fileLocContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> fileTimeContent = null;
        java.lang.String fileTimeContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> fileSizeContent = null;
        java.lang.String fileSizeContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> fileTypeContent = null;
        java.lang.String fileTypeContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> fileNameContent = null;
        java.lang.String fileNameContentGet = null;
        androidx.databinding.ObservableBoolean vmLlMoreWorkLayoutVisibility = null;
        boolean vmLlMoreWorkLayoutVisibilityGet = false;
        int vmLlMoreWorkLayoutVisibilityGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmLlInfoLayoutVisibility = null;
        boolean vmLlInfoLayoutVisibilityGet = false;
        int vmLlInfoLayoutVisibilityGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmRenameLayoutVisibility = null;
        boolean vmRenameLayoutVisibilityGet = false;
        int vmRenameLayoutVisibilityGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmDeleteLayoutVisibility = null;
        boolean vmDeleteLayoutVisibilityGet = false;
        int vmDeleteLayoutVisibilityGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmLlTitleLayoutVisibility = null;
        boolean vmLlTitleLayoutVisibilityGet = false;
        int vmLlTitleLayoutVisibilityGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmLlShareLayoutVisibility = null;
        boolean vmLlShareLayoutVisibilityGet = false;
        int vmLlShareLayoutVisibilityGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmCopyLayoutVisibility = null;
        boolean vmCopyLayoutVisibilityGet = false;
        int vmCopyLayoutVisibilityGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmRemoveLayoutVisibility = null;
        boolean vmRemoveLayoutVisibilityGet = false;
        int vmRemoveLayoutVisibilityGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmUploadLayoutVisibility = null;
        boolean vmUploadLayoutVisibilityGet = false;
        int vmUploadLayoutVisibilityGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmMultLayoutVisibility = null;
        boolean vmMultLayoutVisibilityGet = false;
        int vmMultLayoutVisibilityGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmStarLayoutVisibility = null;
        boolean vmStarLayoutVisibilityGet = false;
        int vmStarLayoutVisibilityGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmMoveLayoutVisibility = null;
        boolean vmMoveLayoutVisibilityGet = false;
        int vmMoveLayoutVisibilityGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean vmDownloadLayoutVisibility = null;
        boolean vmDownloadLayoutVisibilityGet = false;
        int vmDownloadLayoutVisibilityGetViewVISIBLEViewGONE = 0;

        // 0x27ffff covers bits 0 to 18 and bit 21: every vm observable, vm itself and
        // invalidateAll. Bits 19 and 20, viewModel and click, are left out because nothing in this
        // pass reads them.
        if ((dirtyFlags & 0x27ffffL) != 0) {

            // Each block's mask is its own field bit plus vm (0x40000) and invalidateAll
            // (0x200000); for example 0x240001 = 0x200000 + 0x40000 + 0x1. The location text is
            // therefore re-read after invalidateAll, after setVm, or after fileLocContent changes,
            // and on no other bit.
            if ((dirtyFlags & 0x240001L) != 0) {
                    if (vm != null) {
                        // read vm.fileLocContent
                        fileLocContent = vm.fileLocContent;
                    }
                    else {
                        fileLocContent = null;
                    }
                    // Registers this binding as a listener on the current field in slot 0,
                    // replacing any earlier registration there. With null it only drops the old
                    // one, so a replaced or cleared vm stops triggering rebinds through this slot.
                    updateRegistration(0, fileLocContent);


                    // If vm or its field is null, fileLocContentGet stays null and the later
                    // setText clears tvFileloc.
                    if (fileLocContent != null) {
                        // read vm.fileLocContent.get()
                        fileLocContentGet = fileLocContent.get();
                    }
            }
            if ((dirtyFlags & 0x240002L) != 0) {
                    if (vm != null) {
                        // read vm.llMoreWorkLayoutVisibility
                        vmLlMoreWorkLayoutVisibility = vm.llMoreWorkLayoutVisibility;
                    }
                    // Unlike the text blocks there is no else branch, but the local starts as
                    // null, so a null vm still registers null in slot 1.
                    updateRegistration(1, vmLlMoreWorkLayoutVisibility);


                    // With no observable the get is skipped and the flag stays false, which maps
                    // to GONE. For example, a null vm hides llFileworkPopMorework, and the same
                    // fallback holds for each visibility block below.
                    if (vmLlMoreWorkLayoutVisibility != null) {
                        // read vm.llMoreWorkLayoutVisibility.get()
                        vmLlMoreWorkLayoutVisibilityGet = vmLlMoreWorkLayoutVisibility.get();
                    }
                if((dirtyFlags & 0x240002L) != 0) {
                    if(vmLlMoreWorkLayoutVisibilityGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read vm.llMoreWorkLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    vmLlMoreWorkLayoutVisibilityGetViewVISIBLEViewGONE = ((vmLlMoreWorkLayoutVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 2: vm.llInfoLayoutVisibility drives llWorkinfoInfo; its mask 0x240004 adds bit
            // 0x4 to the vm and invalidateAll bits.
            if ((dirtyFlags & 0x240004L) != 0) {
                    if (vm != null) {
                        // read vm.llInfoLayoutVisibility
                        vmLlInfoLayoutVisibility = vm.llInfoLayoutVisibility;
                    }
                    updateRegistration(2, vmLlInfoLayoutVisibility);


                    if (vmLlInfoLayoutVisibility != null) {
                        // read vm.llInfoLayoutVisibility.get()
                        vmLlInfoLayoutVisibilityGet = vmLlInfoLayoutVisibility.get();
                    }
                if((dirtyFlags & 0x240004L) != 0) {
                    if(vmLlInfoLayoutVisibilityGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }


                    // read vm.llInfoLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    vmLlInfoLayoutVisibilityGetViewVISIBLEViewGONE = ((vmLlInfoLayoutVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 3: vm.renameLayoutVisibility drives llFileworkPopRename, under mask 0x240008.
            if ((dirtyFlags & 0x240008L) != 0) {
                    if (vm != null) {
                        // read vm.renameLayoutVisibility
                        vmRenameLayoutVisibility = vm.renameLayoutVisibility;
                    }
                    updateRegistration(3, vmRenameLayoutVisibility);


                    if (vmRenameLayoutVisibility != null) {
                        // read vm.renameLayoutVisibility.get()
                        vmRenameLayoutVisibilityGet = vmRenameLayoutVisibility.get();
                    }
                if((dirtyFlags & 0x240008L) != 0) {
                    if(vmRenameLayoutVisibilityGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read vm.renameLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    vmRenameLayoutVisibilityGetViewVISIBLEViewGONE = ((vmRenameLayoutVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 4: vm.fileTimeContent fills tvFiletime, under mask 0x240010; a null vm or field
            // leaves the text null.
            if ((dirtyFlags & 0x240010L) != 0) {
                    if (vm != null) {
                        // read vm.fileTimeContent
                        fileTimeContent = vm.fileTimeContent;
                    }
                    else {
                        fileTimeContent = null;
                    }
                    updateRegistration(4, fileTimeContent);


                    if (fileTimeContent != null) {
                        // read vm.fileTimeContent.get()
                        fileTimeContentGet = fileTimeContent.get();
                    }
            }
            // Slot 5: vm.deleteLayoutVisibility drives llFileworkPopDel, under mask 0x240020.
            if ((dirtyFlags & 0x240020L) != 0) {
                    if (vm != null) {
                        // read vm.deleteLayoutVisibility
                        vmDeleteLayoutVisibility = vm.deleteLayoutVisibility;
                    }
                    updateRegistration(5, vmDeleteLayoutVisibility);


                    if (vmDeleteLayoutVisibility != null) {
                        // read vm.deleteLayoutVisibility.get()
                        vmDeleteLayoutVisibilityGet = vmDeleteLayoutVisibility.get();
                    }
                if((dirtyFlags & 0x240020L) != 0) {
                    if(vmDeleteLayoutVisibilityGet) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }


                    // read vm.deleteLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    vmDeleteLayoutVisibilityGetViewVISIBLEViewGONE = ((vmDeleteLayoutVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 6: vm.llTitleLayoutVisibility drives rlWorkinfoTitle, under mask 0x240040.
            if ((dirtyFlags & 0x240040L) != 0) {
                    if (vm != null) {
                        // read vm.llTitleLayoutVisibility
                        vmLlTitleLayoutVisibility = vm.llTitleLayoutVisibility;
                    }
                    updateRegistration(6, vmLlTitleLayoutVisibility);


                    if (vmLlTitleLayoutVisibility != null) {
                        // read vm.llTitleLayoutVisibility.get()
                        vmLlTitleLayoutVisibilityGet = vmLlTitleLayoutVisibility.get();
                    }
                if((dirtyFlags & 0x240040L) != 0) {
                    if(vmLlTitleLayoutVisibilityGet) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }


                    // read vm.llTitleLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    vmLlTitleLayoutVisibilityGetViewVISIBLEViewGONE = ((vmLlTitleLayoutVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 7: vm.llShareLayoutVisibility drives llWorkinfoShare, under mask 0x240080.
            if ((dirtyFlags & 0x240080L) != 0) {
                    if (vm != null) {
                        // read vm.llShareLayoutVisibility
                        vmLlShareLayoutVisibility = vm.llShareLayoutVisibility;
                    }
                    updateRegistration(7, vmLlShareLayoutVisibility);


                    if (vmLlShareLayoutVisibility != null) {
                        // read vm.llShareLayoutVisibility.get()
                        vmLlShareLayoutVisibilityGet = vmLlShareLayoutVisibility.get();
                    }
                if((dirtyFlags & 0x240080L) != 0) {
                    if(vmLlShareLayoutVisibilityGet) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }


                    // read vm.llShareLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    vmLlShareLayoutVisibilityGetViewVISIBLEViewGONE = ((vmLlShareLayoutVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 8: vm.fileSizeContent fills tvFilesize, under mask 0x240100.
            if ((dirtyFlags & 0x240100L) != 0) {
                    if (vm != null) {
                        // read vm.fileSizeContent
                        fileSizeContent = vm.fileSizeContent;
                    }
                    else {
                        fileSizeContent = null;
                    }
                    updateRegistration(8, fileSizeContent);


                    if (fileSizeContent != null) {
                        // read vm.fileSizeContent.get()
                        fileSizeContentGet = fileSizeContent.get();
                    }
            }
            // Slot 9: vm.copyLayoutVisibility drives llFileworkPopCopy, under mask 0x240200.
            if ((dirtyFlags & 0x240200L) != 0) {
                    if (vm != null) {
                        // read vm.copyLayoutVisibility
                        vmCopyLayoutVisibility = vm.copyLayoutVisibility;
                    }
                    updateRegistration(9, vmCopyLayoutVisibility);


                    if (vmCopyLayoutVisibility != null) {
                        // read vm.copyLayoutVisibility.get()
                        vmCopyLayoutVisibilityGet = vmCopyLayoutVisibility.get();
                    }
                if((dirtyFlags & 0x240200L) != 0) {
                    if(vmCopyLayoutVisibilityGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read vm.copyLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    vmCopyLayoutVisibilityGetViewVISIBLEViewGONE = ((vmCopyLayoutVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 10: vm.removeLayoutVisibility drives llFileworkPopRemove, under mask 0x240400.
            if ((dirtyFlags & 0x240400L) != 0) {
                    if (vm != null) {
                        // read vm.removeLayoutVisibility
                        vmRemoveLayoutVisibility = vm.removeLayoutVisibility;
                    }
                    updateRegistration(10, vmRemoveLayoutVisibility);


                    if (vmRemoveLayoutVisibility != null) {
                        // read vm.removeLayoutVisibility.get()
                        vmRemoveLayoutVisibilityGet = vmRemoveLayoutVisibility.get();
                    }
                if((dirtyFlags & 0x240400L) != 0) {
                    if(vmRemoveLayoutVisibilityGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read vm.removeLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    vmRemoveLayoutVisibilityGetViewVISIBLEViewGONE = ((vmRemoveLayoutVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 11: vm.uploadLayoutVisibility drives llFileworkPopUpcloud, under mask 0x240800.
            if ((dirtyFlags & 0x240800L) != 0) {
                    if (vm != null) {
                        // read vm.uploadLayoutVisibility
                        vmUploadLayoutVisibility = vm.uploadLayoutVisibility;
                    }
                    updateRegistration(11, vmUploadLayoutVisibility);


                    if (vmUploadLayoutVisibility != null) {
                        // read vm.uploadLayoutVisibility.get()
                        vmUploadLayoutVisibilityGet = vmUploadLayoutVisibility.get();
                    }
                if((dirtyFlags & 0x240800L) != 0) {
                    if(vmUploadLayoutVisibilityGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read vm.uploadLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    vmUploadLayoutVisibilityGetViewVISIBLEViewGONE = ((vmUploadLayoutVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 12: vm.fileTypeContent fills tvFiletype; mask 0x241000 = 0x200000 + 0x40000 +
            // 0x1000.
            if ((dirtyFlags & 0x241000L) != 0) {
                    if (vm != null) {
                        // read vm.fileTypeContent
                        fileTypeContent = vm.fileTypeContent;
                    }
                    else {
                        fileTypeContent = null;
                    }
                    updateRegistration(12, fileTypeContent);


                    if (fileTypeContent != null) {
                        // read vm.fileTypeContent.get()
                        fileTypeContentGet = fileTypeContent.get();
                    }
            }
            // Slot 13: vm.multLayoutVisibility drives llFileworkPopAllcheck, under mask 0x242000.
            if ((dirtyFlags & 0x242000L) != 0) {
                    if (vm != null) {
                        // read vm.multLayoutVisibility
                        vmMultLayoutVisibility = vm.multLayoutVisibility;
                    }
                    updateRegistration(13, vmMultLayoutVisibility);


                    if (vmMultLayoutVisibility != null) {
                        // read vm.multLayoutVisibility.get()
                        vmMultLayoutVisibilityGet = vmMultLayoutVisibility.get();
                    }
                if((dirtyFlags & 0x242000L) != 0) {
                    if(vmMultLayoutVisibilityGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read vm.multLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    vmMultLayoutVisibilityGetViewVISIBLEViewGONE = ((vmMultLayoutVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 14: vm.starLayoutVisibility drives llFileworkPopStar, under mask 0x244000.
            if ((dirtyFlags & 0x244000L) != 0) {
                    if (vm != null) {
                        // read vm.starLayoutVisibility
                        vmStarLayoutVisibility = vm.starLayoutVisibility;
                    }
                    updateRegistration(14, vmStarLayoutVisibility);


                    if (vmStarLayoutVisibility != null) {
                        // read vm.starLayoutVisibility.get()
                        vmStarLayoutVisibilityGet = vmStarLayoutVisibility.get();
                    }
                if((dirtyFlags & 0x244000L) != 0) {
                    if(vmStarLayoutVisibilityGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read vm.starLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    vmStarLayoutVisibilityGetViewVISIBLEViewGONE = ((vmStarLayoutVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 15: vm.fileNameContent fills tvFilename, under mask 0x248000.
            if ((dirtyFlags & 0x248000L) != 0) {
                    if (vm != null) {
                        // read vm.fileNameContent
                        fileNameContent = vm.fileNameContent;
                    }
                    else {
                        fileNameContent = null;
                    }
                    updateRegistration(15, fileNameContent);


                    if (fileNameContent != null) {
                        // read vm.fileNameContent.get()
                        fileNameContentGet = fileNameContent.get();
                    }
            }
            // Slot 16: vm.moveLayoutVisibility drives llFileworkPopMove; mask 0x250000 = 0x200000
            // + 0x40000 + 0x10000.
            if ((dirtyFlags & 0x250000L) != 0) {
                    if (vm != null) {
                        // read vm.moveLayoutVisibility
                        vmMoveLayoutVisibility = vm.moveLayoutVisibility;
                    }
                    updateRegistration(16, vmMoveLayoutVisibility);


                    if (vmMoveLayoutVisibility != null) {
                        // read vm.moveLayoutVisibility.get()
                        vmMoveLayoutVisibilityGet = vmMoveLayoutVisibility.get();
                    }
                if((dirtyFlags & 0x250000L) != 0) {
                    if(vmMoveLayoutVisibilityGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read vm.moveLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    vmMoveLayoutVisibilityGetViewVISIBLEViewGONE = ((vmMoveLayoutVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 17: vm.downloadLayoutVisibility drives llFileworkPopDownload; mask 0x260000 =
            // 0x200000 + 0x40000 + 0x20000.
            if ((dirtyFlags & 0x260000L) != 0) {
                    if (vm != null) {
                        // read vm.downloadLayoutVisibility
                        vmDownloadLayoutVisibility = vm.downloadLayoutVisibility;
                    }
                    updateRegistration(17, vmDownloadLayoutVisibility);


                    if (vmDownloadLayoutVisibility != null) {
                        // read vm.downloadLayoutVisibility.get()
                        vmDownloadLayoutVisibilityGet = vmDownloadLayoutVisibility.get();
                    }
                if((dirtyFlags & 0x260000L) != 0) {
                    if(vmDownloadLayoutVisibilityGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read vm.downloadLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    vmDownloadLayoutVisibilityGetViewVISIBLEViewGONE = ((vmDownloadLayoutVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Wiring runs only on the invalidateAll bit. The click listeners and inverse listeners are
        // final fields that do not change, so setting them on a full pass is enough, and a setVm
        // alone leaves the earlier wiring in place.
        if ((dirtyFlags & 0x200000L) != 0) {
            // The pairing of view and callback here decides what each view does: ivBack gets id
            // 14, which ends in click.goneShareMore.
            ViewThrottleBindingAdapter.setViewOnClick(this.ivBack, mCallback119);
            ViewThrottleBindingAdapter.setViewOnClick(this.llEmailShare, mCallback109);
            ViewThrottleBindingAdapter.setViewOnClick(this.llFileworkPopAllcheck, mCallback118);
            ViewThrottleBindingAdapter.setViewOnClick(this.llFileworkPopCopy, mCallback113);
            ViewThrottleBindingAdapter.setViewOnClick(this.llFileworkPopDel, mCallback116);
            ViewThrottleBindingAdapter.setViewOnClick(this.llFileworkPopDownload, mCallback112);
            ViewThrottleBindingAdapter.setViewOnClick(this.llFileworkPopMove, mCallback114);
            ViewThrottleBindingAdapter.setViewOnClick(this.llFileworkPopRemove, mCallback117);
            ViewThrottleBindingAdapter.setViewOnClick(this.llFileworkPopRename, mCallback115);
            // llFileworkPopStar gets id 1, so a click on it calls viewModel.select with 7 if a
            // FileItemViewModel is set.
            ViewThrottleBindingAdapter.setViewOnClick(this.llFileworkPopStar, mCallback106);
            ViewThrottleBindingAdapter.setViewOnClick(this.llFileworkPopUpcloud, mCallback111);
            ViewThrottleBindingAdapter.setViewOnClick(this.llMoreShare, mCallback110);
            ViewThrottleBindingAdapter.setViewOnClick(this.llQqShare, mCallback108);
            ViewThrottleBindingAdapter.setViewOnClick(this.llWechatShare, mCallback107);
            // The three null callbacks leave the before, on and after text-change steps unhandled,
            // so the inverse listener is the only active part of this watcher; each change to
            // tvFileloc's text calls its onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvFileloc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvFilelocandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvFilename, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvFilenameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvFilesize, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvFilesizeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvFiletime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvFiletimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvFiletype, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvFiletypeandroidTextAttrChanged);
        }
        // Applies the VISIBLE or GONE value computed above. The test repeats that block's mask, so
        // a view is touched only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x240002L) != 0) {

            this.llFileworkPopMorework.setVisibility(vmLlMoreWorkLayoutVisibilityGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x240004L) != 0) {

            this.llWorkinfoInfo.setVisibility(vmLlInfoLayoutVisibilityGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x240008L) != 0) {

            this.llFileworkPopRename.setVisibility(vmRenameLayoutVisibilityGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x240020L) != 0) {

            this.llFileworkPopDel.setVisibility(vmDeleteLayoutVisibilityGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x240040L) != 0) {

            // The title row, rlWorkinfoTitle, is a RelativeLayout; setVisibility works on it the
            // same way as on the LinearLayout panels.
            this.rlWorkinfoTitle.setVisibility(vmLlTitleLayoutVisibilityGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x240080L) != 0) {

            this.llWorkinfoShare.setVisibility(vmLlShareLayoutVisibilityGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x240200L) != 0) {

            this.llFileworkPopCopy.setVisibility(vmCopyLayoutVisibilityGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x240400L) != 0) {

            this.llFileworkPopRemove.setVisibility(vmRemoveLayoutVisibilityGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x240800L) != 0) {

            this.llFileworkPopUpcloud.setVisibility(vmUploadLayoutVisibilityGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x242000L) != 0) {

            this.llFileworkPopAllcheck.setVisibility(vmMultLayoutVisibilityGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x244000L) != 0) {

            this.llFileworkPopStar.setVisibility(vmStarLayoutVisibilityGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x250000L) != 0) {

            this.llFileworkPopMove.setVisibility(vmMoveLayoutVisibilityGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x260000L) != 0) {

            // The last visibility update, for llFileworkPopDownload; after it come the five text
            // writes.
            this.llFileworkPopDownload.setVisibility(vmDownloadLayoutVisibilityGetViewVISIBLEViewGONE);
        }
        // Each setText uses the string read above, which is null when vm or its field is null;
        // because setText skips unchanged text, a rebind after an inverse write leaves the cursor
        // and the watcher undisturbed.
        if ((dirtyFlags & 0x240001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileloc, fileLocContentGet);
        }
        if ((dirtyFlags & 0x240010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFiletime, fileTimeContentGet);
        }
        if ((dirtyFlags & 0x240100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilesize, fileSizeContentGet);
        }
        if ((dirtyFlags & 0x241000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFiletype, fileTypeContentGet);
        }
        if ((dirtyFlags & 0x248000L) != 0) {

            // tvFilename is written last; its text and the other four can also arrive from user
            // edits, through the inverse listeners installed above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilename, fileNameContentGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener received in the constructor, 1 to 14; a value
        // outside that range matches no case, and the click does nothing.
        switch(sourceId) {
            // From llQqShare. The click is dropped without notice when no ClickProxy has been set
            // through setClick or setVariable with BR.click.
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.syrotro.office.phone.ui.dialog.FileInfoBottomNewDialog.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.shareQq();
                }
                break;
            }
            // From llEmailShare; it needs a ClickProxy, as case 3 does.
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.syrotro.office.phone.ui.dialog.FileInfoBottomNewDialog.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.shareEmail();
                }
                break;
            }
            // From llFileworkPopStar. It passes 7 to select and does nothing until a
            // FileItemViewModel has been set through setViewModel or setVariable with
            // BR.viewModel.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FileItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.select((int)7);
                }
                break;
            }
            // From llFileworkPopAllcheck; it passes 8 to select.
            case 13: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FileItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.select((int)8);
                }
                break;
            }
            // From llWechatShare; it calls shareWechat on the ClickProxy.
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.syrotro.office.phone.ui.dialog.FileInfoBottomNewDialog.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.shareWechat();
                }
                break;
            }
            // From ivBack; it calls goneShareMore on the ClickProxy.
            case 14: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.syrotro.office.phone.ui.dialog.FileInfoBottomNewDialog.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.goneShareMore();
                }
                break;
            }
            // From llFileworkPopDownload; it passes 9 to select.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FileItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.select((int)9);
                }
                break;
            }
            // From llFileworkPopCopy; it passes 3 to select.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FileItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.select((int)3);
                }
                break;
            }
            // From llMoreShare; it calls showShareMore on the ClickProxy.
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.syrotro.office.phone.ui.dialog.FileInfoBottomNewDialog.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.showShareMore();
                }
                break;
            }
            // From llFileworkPopMove; it passes 4 to select.
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FileItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.select((int)4);
                }
                break;
            }
            // From llFileworkPopUpcloud; it passes 2 to select.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FileItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.select((int)2);
                }
                break;
            }
            // From llFileworkPopDel; it passes 6 to select.
            case 11: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FileItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.select((int)6);
                }
                break;
            }
            // From llFileworkPopRemove; it passes 6 to select.
            case 12: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FileItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.select((int)6);
                }
                break;
            }
            // From llFileworkPopRename; it passes 5 to select.
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FileItemViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.select((int)5);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.fileLocContent
        flag 1 (0x2L): vm.llMoreWorkLayoutVisibility
        flag 2 (0x4L): vm.llInfoLayoutVisibility
        flag 3 (0x8L): vm.renameLayoutVisibility
        flag 4 (0x10L): vm.fileTimeContent
        flag 5 (0x20L): vm.deleteLayoutVisibility
        flag 6 (0x40L): vm.llTitleLayoutVisibility
        flag 7 (0x80L): vm.llShareLayoutVisibility
        flag 8 (0x100L): vm.fileSizeContent
        flag 9 (0x200L): vm.copyLayoutVisibility
        flag 10 (0x400L): vm.removeLayoutVisibility
        flag 11 (0x800L): vm.uploadLayoutVisibility
        flag 12 (0x1000L): vm.fileTypeContent
        flag 13 (0x2000L): vm.multLayoutVisibility
        flag 14 (0x4000L): vm.starLayoutVisibility
        flag 15 (0x8000L): vm.fileNameContent
        flag 16 (0x10000L): vm.moveLayoutVisibility
        flag 17 (0x20000L): vm.downloadLayoutVisibility
        flag 18 (0x40000L): vm
        flag 19 (0x80000L): viewModel
        flag 20 (0x100000L): click
        flag 21 (0x200000L): invalidateAll
    flag mapping end*/
}
