/*
 * Implements the export dialog binding: the constructor fills 35 view slots from the layout,
 * creates eight numbered click callbacks and schedules a full first bind. Changes are recorded as
 * bits in mDirtyFlags: 0x1 createActive, 0x2 error layout, 0x4 folderNameContent, 0x8 view model,
 * 0x10 click handler and 0x20 full refresh. executeBindings takes a snapshot of the mask, clears
 * it and updates only the views whose masks match. Two observables of the view model are watched
 * through local slots 0 and 2, and the included error layout through slot 1. Text typed into
 * pickName flows back into folderNameContent through an inverse listener. Clicks come back through
 * _internalCallbackOnClick, which sends each callback id to one method of the OnClick handler.
 */
package com.syrotro.office.ui.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.syrotro.office.ui.desk.BR;

public class YozoUiDeskDialogFileExportBindingImpl extends YozoUiDeskDialogFileExportBinding implements com.syrotro.office.ui.desk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 35 matches the slot count given to mapBindings; slot 1 is the container that
        // holds the include of yozo_error_layout, and the nested binding for that include goes
        // into slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(1, 
            new String[] {"yozo_error_layout"},
            new int[] {12},
            new int[] {com.syrotro.office.ui.desk.R.layout.yozo_error_layout});
        // Views found only by id take slots 13 to 34; slots 0 to 11 are the views that carry
        // binding tags, and the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.tv_title, 13);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.tv_title_line, 14);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.progressBar, 15);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.ll_opts, 16);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.ll_opts_sub, 17);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.edit_file_name, 18);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.folder, 19);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.view_opt_line, 20);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.pick_img, 21);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.list, 22);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.layoutSelectType, 23);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_select_save_path_img_type_yun, 24);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_select_save_path_tv_type_local_yun, 25);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_blank_area, 26);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_select_save_path_img_type_local, 27);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_select_save_path_tv_type_local, 28);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yoz_ui_id_desk_icon_pad_space, 29);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_remains_size, 30);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.select_save_path_desk_pad, 31);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_select_save_path_img_type_desk, 32);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.yozo_ui_select_save_path_tv_type_local_desk, 33);
        sViewsWithIds.put(com.syrotro.office.ui.desk.R.id.progressView, 34);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Slot 1 is the container holding the included error layout, while mboundView0 is the CardView
     * root in slot 0; neither gets a public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback wraps this binding with a fixed id from 1 to 8, and that id is the sourceId
     * later switched on in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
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
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener pickNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit of pickName and copies its current text into folderNameContent.
        // Setting the field marks 0x4 dirty and leads to a rebind that writes the same text back,
        // and TextViewBindingAdapter.setText does nothing when the text is unchanged, so the round
        // trip does not loop.
        @Override
        public void onChange() {
            // Inverse of createFileViewModel.folderNameContent.get()
            //         is createFileViewModel.folderNameContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pickName);
            // localize variables for thread safety
            // createFileViewModel.folderNameContent
            androidx.databinding.ObservableField<java.lang.String> createFileViewModelFolderNameContent = null;
            // createFileViewModel
            com.syrotro.office.home.vm.CreateFileViewModel createFileViewModel = mCreateFileViewModel;
            // createFileViewModel != null
            boolean createFileViewModelJavaLangObjectNull = false;



            // With no view model, or with a null folderNameContent, the typed text is simply
            // dropped.
            createFileViewModelJavaLangObjectNull = (createFileViewModel) != (null);
            if (createFileViewModelJavaLangObjectNull) {




                createFileViewModelFolderNameContent = createFileViewModel.folderNameContent;

                if (createFileViewModelFolderNameContent != null) {
                    createFileViewModelFolderNameContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with all bits set, but the constructor's invalidateAll then replaces the mask with
     * 0x20.
     */
    private long mDirtyFlags = -1L;

    public YozoUiDeskDialogFileExportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and places each tagged view, included binding and
        // id-listed view into a 35-element array by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private YozoUiDeskDialogFileExportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 for createActive, 1 for errorLayout and 2 for
        // folderNameContent, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[18]
            , (com.syrotro.office.ui.desk.databinding.YozoErrorLayoutBinding) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.syrotro.office.home.widget.AutoLinefeedLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ProgressBar) bindings[34]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[20]
            , (com.syrotro.widget.CirclePercentView) bindings[29]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[25]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags are free
        // for other use.
        this.fileAddLayout.setTag(null);
        this.fileTypeBtn.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.optCancel.setTag(null);
        this.optNewFolder.setTag(null);
        this.optOk.setTag(null);
        this.pickName.setTag(null);
        this.selectSavePathCloudPad.setTag(null);
        this.selectSavePathLocalPad.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        // Stores this binding on the root, so DataBindingUtil lookups on that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback2 = new com.syrotro.office.ui.desk.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.syrotro.office.ui.desk.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.syrotro.office.ui.desk.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.syrotro.office.ui.desk.generated.callback.OnClickListener(this, 7);
        mCallback6 = new com.syrotro.office.ui.desk.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.syrotro.office.ui.desk.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.syrotro.office.ui.desk.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.syrotro.office.ui.desk.generated.callback.OnClickListener(this, 3);
        // Runs last, after all eight callbacks exist, and marks the full-refresh bit so the first
        // executeBindings attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is included in every mask that
                // executeBindings tests, so a full refresh covers every other bit.
                mDirtyFlags = 0x20L;
        }
        // The included layout is invalidated too, so its views are rebound along with this
        // binding's views.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any local bit is set or if the included binding still has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the two variable ids declared for this layout are accepted; for any other id,
        // variableSet stays false so the caller learns it did not apply.
        if (BR.createFileViewModel == variableId) {
            setCreateFileViewModel((com.syrotro.office.home.vm.CreateFileViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.syrotro.dialog.FileExportDialog.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreateFileViewModel(@Nullable com.syrotro.office.home.vm.CreateFileViewModel CreateFileViewModel) {
        this.mCreateFileViewModel = CreateFileViewModel;
        synchronized(this) {
            // 0x8 is part of both 0x2c and 0x29, so a new view model makes the next bind reread
            // folderNameContent and createActive and register listeners on them.
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding, which is itself observable, hear about the new view
        // model.
        notifyPropertyChanged(BR.createFileViewModel);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.syrotro.dialog.FileExportDialog.OnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // No view property depends on 0x10; the callbacks read mClick when a click happens, so
            // a new handler takes effect at the next click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on so the included error layout follows the same lifecycle.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration; returning true tells the base class to
        // request a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCreateFileViewModelCreateActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeErrorLayout((com.syrotro.office.ui.desk.databinding.YozoErrorLayoutBinding) object, fieldId);
            case 2 :
                return onChangeCreateFileViewModelFolderNameContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreateFileViewModelCreateActive(androidx.databinding.ObservableBoolean CreateFileViewModelCreateActive, int fieldId) {
        // ObservableBoolean.set and ObservableField.set notify with BR._all, so any change of
        // value reaches this branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.syrotro.office.ui.desk.databinding.YozoErrorLayoutBinding ErrorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is in neither mask that executeBindings tests, so a change in the
                    // error layout only triggers the rebind that ends in
                    // executeBindingsOn(errorLayout).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreateFileViewModelFolderNameContent(androidx.databinding.ObservableField<java.lang.String> CreateFileViewModelFolderNameContent, int fieldId) {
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
        // Takes the mask and clears it under the lock, so changes that arrive during the bind set
        // new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field createFileViewModel.folderNameContent
        androidx.databinding.ObservableField<java.lang.String> createFileViewModelFolderNameContent = null;
        androidx.databinding.ObservableBoolean createFileViewModelCreateActive = null;
        java.lang.String createFileViewModelFolderNameContentGet = null;
        com.syrotro.office.home.vm.CreateFileViewModel createFileViewModel = mCreateFileViewModel;
        com.syrotro.dialog.FileExportDialog.OnClick click = mClick;
        int createFileViewModelCreateActiveViewVISIBLEViewGONE = 0;
        boolean createFileViewModelCreateActiveGet = false;

        // 0x2c is 0x20, 0x8 and 0x4. Example: setting folderNameContent to "Reports" sets only
        // 0x4; 0x4 & 0x2c is nonzero, so this block runs, while 0x4 & 0x29 is zero, so the
        // visibility block is skipped.
        if ((dirtyFlags & 0x2cL) != 0) {



                if (createFileViewModel != null) {
                    // read createFileViewModel.folderNameContent
                    createFileViewModelFolderNameContent = createFileViewModel.folderNameContent;
                }
                // Moves slot 2's listener to the current field, or removes it when the field is
                // null, so a field from an old view model no longer triggers rebinds.
                updateRegistration(2, createFileViewModelFolderNameContent);


                if (createFileViewModelFolderNameContent != null) {
                    // read createFileViewModel.folderNameContent.get()
                    createFileViewModelFolderNameContentGet = createFileViewModelFolderNameContent.get();
                }
        }
        // 0x29 is 0x20, 0x8 and 0x1: a full refresh, a new view model or a change to createActive.
        if ((dirtyFlags & 0x29L) != 0) {



                if (createFileViewModel != null) {
                    // read createFileViewModel.createActive
                    createFileViewModelCreateActive = createFileViewModel.createActive;
                }
                // Same re-registration for slot 0; with no view model, the slot is unregistered.
                updateRegistration(0, createFileViewModelCreateActive);


                if (createFileViewModelCreateActive != null) {
                    // read createFileViewModel.createActive.get()
                    createFileViewModelCreateActiveGet = createFileViewModelCreateActive.get();
                }
            if((dirtyFlags & 0x29L) != 0) {
                if(createFileViewModelCreateActiveGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read createFileViewModel.createActive.get() ? View.VISIBLE : View.GONE
                createFileViewModelCreateActiveViewVISIBLEViewGONE = ((createFileViewModelCreateActiveGet) ? (View.VISIBLE) : (View.GONE));
        }

        // fileAddLayout is VISIBLE only when createActive holds true; a missing view model or
        // field leaves the value false, so the layout goes GONE.
        if ((dirtyFlags & 0x29L) != 0) {

            this.fileAddLayout.setVisibility(createFileViewModelCreateActiveViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh. The mapping is: fileTypeBtn to 4
        // showFileTypePop, optCancel to 2 cancelSave, optNewFolder to 1 activeCreateFolder, optOk
        // to 3 sureSave, cloud pad to 7 navToCloud, local pad to 8 navToDevice, tvCancel to 5
        // cancelCreate and tvConfirm to 6 createFolder.
        if ((dirtyFlags & 0x20L) != 0) {

            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.fileTypeBtn, this.mCallback4);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.optCancel, this.mCallback2);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.optNewFolder, this.mCallback1);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.optOk, this.mCallback3);
            // Only the inverse listener is supplied, so every text change in pickName ends in
            // pickNameandroidTextAttrChanged.onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pickName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pickNameandroidTextAttrChanged);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.selectSavePathCloudPad, this.mCallback7);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.selectSavePathLocalPad, this.mCallback8);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.tvCancel, this.mCallback5);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.tvConfirm, this.mCallback6);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Receives null when there is no view model or field, which clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickName, createFileViewModelFolderNameContentGet);
        }
        // Runs the included layout's pending bindings after this binding's own.
        executeBindingsOn(errorLayout);
    }

    /**
     * Reads mClick once at click time and switches on the callback id; with a null handler the
     * click is ignored, and an id outside 1 to 8 does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickCallback.createFolder()
        boolean viewModelJavaLangObjectNull = false;
        // clickCallback.activeCreateFolder()
        boolean viewModelJavaLangObjectNull1 = false;
        // clickCallback
        com.syrotro.dialog.FileExportDialog.OnClick clickCallback = mClick;
        // clickCallback.cancelSave()
        boolean viewModelJavaLangObjectNull5 = false;
        // clickCallback.sureSave()
        boolean viewModelJavaLangObjectNull7 = false;
        // clickCallback.cancelCreate()
        boolean viewModelJavaLangObjectNull9 = false;
        // clickCallback.navToCloud()
        boolean viewModelJavaLangObjectNull11 = false;
        // clickCallback.navToDevice()
        boolean viewModelJavaLangObjectNull13 = false;
        // clickCallback.showFileTypePop()
        boolean viewModelJavaLangObjectNull15 = false;



        switch(sourceId) {
            // Id 1 comes from optNewFolder.
            case 1: {
                // clickCallback != null
                viewModelJavaLangObjectNull1 = (clickCallback) != (null);
                if (viewModelJavaLangObjectNull1) {


                    clickCallback.activeCreateFolder();
                }
                break;
            }
            case 2: {
                // clickCallback != null
                viewModelJavaLangObjectNull5 = (clickCallback) != (null);
                if (viewModelJavaLangObjectNull5) {


                    clickCallback.cancelSave();
                }
                break;
            }
            case 3: {
                // clickCallback != null
                viewModelJavaLangObjectNull7 = (clickCallback) != (null);
                if (viewModelJavaLangObjectNull7) {


                    clickCallback.sureSave();
                }
                break;
            }
            case 4: {
                // clickCallback != null
                viewModelJavaLangObjectNull15 = (clickCallback) != (null);
                if (viewModelJavaLangObjectNull15) {


                    clickCallback.showFileTypePop();
                }
                break;
            }
            case 5: {
                // clickCallback != null
                viewModelJavaLangObjectNull9 = (clickCallback) != (null);
                if (viewModelJavaLangObjectNull9) {


                    clickCallback.cancelCreate();
                }
                break;
            }
            // Id 6 comes from tvConfirm, which calls createFolder, whereas optOk (id 3) calls
            // sureSave.
            case 6: {
                // clickCallback != null
                viewModelJavaLangObjectNull = (clickCallback) != (null);
                if (viewModelJavaLangObjectNull) {


                    clickCallback.createFolder();
                }
                break;
            }
            case 7: {
                // clickCallback != null
                viewModelJavaLangObjectNull11 = (clickCallback) != (null);
                if (viewModelJavaLangObjectNull11) {


                    clickCallback.navToCloud();
                }
                break;
            }
            // Id 8 comes from the local save path pad.
            case 8: {
                // clickCallback != null
                viewModelJavaLangObjectNull13 = (clickCallback) != (null);
                if (viewModelJavaLangObjectNull13) {


                    clickCallback.navToDevice();
                }
                break;
            }
        }
    }
}
