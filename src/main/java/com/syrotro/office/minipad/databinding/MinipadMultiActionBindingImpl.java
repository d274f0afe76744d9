/*
 * Connects a row of clickable views to a multiple-file selection view model. Eight
 * ObservableBoolean fields of the model decide which action views are shown and what one of them
 * says, and a click on any of seven views calls the matching model method. A state change only
 * sets bits in mDirtyFlags: 0x1–0x80 for the eight observables, 0x100 for a new view model and
 * 0x400 for a full refresh. A later executeBindings pass takes and clears those bits and updates
 * only the views whose bits are set. All click handlers are numbered callbacks that come back to
 * _internalCallbackOnClick, which switches on the number.
 */
package com.syrotro.office.minipad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.minipad.BR;
import com.syrotro.office.minipad.R;

/**
 * Implementing the callback Listener lets each numbered OnClickListener built in the constructor
 * forward its click, with its id 1–7, to _internalCallbackOnClick.
 */
public class MinipadMultiActionBindingImpl extends MinipadMultiActionBinding implements com.syrotro.office.minipad.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so there are no included layouts and no extra id-only views; all nine
     * views come from the tagged positions that mapBindings fills.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 is the container passed, together with the view model, to DeskAdapterBinding
     * whenever the model is replaced or everything is refreshed.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Views 2 to 8 are the action views. Visibility comes from canRevert, canDelete, canCopy,
     * canMove, canShare, canUpload and canDownLoad in that order, and mboundView3 also takes its
     * text from recent.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * A callback's field number is not its id: mCallback13 carries id 1 and so on up to
     * mCallback19 with id 7. Only the id reaches _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public MinipadMultiActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 9 views indexed by their binding
        // position, which the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MinipadMultiActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching localFieldId 0–7 in onFieldChange and the
        // slot numbers passed to updateRegistration.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Links this binding to root so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 3);
        // Id pairs for the click views: mboundView2→1 revert, mboundView3→2 delete, mboundView4→3
        // copy, mboundView5→4 move, mboundView6→5 share, mboundView7→6 upload, mboundView8→7
        // downLoad.
        mCallback16 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 4);
        mCallback13 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 7);
        mCallback17 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 6);
        // Runs last so that the first executeBindings sees bit 0x400, reads every observable and
        // attaches every click listener. It replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask tested in executeBindings (0x5ff, 0x501, 0x500,
                // 0x400 and the rest). Assigning it rather than OR-ing it in therefore loses
                // nothing, because one full pass covers all pending bits.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means an executeBindings pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare. A value of the wrong
        // type for a known id throws ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.multiFileSelectViewModel == variableId) {
            setMultiFileSelectViewModel((com.syrotro.office.home.vm.MultipleFilesSelectViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.syrotro.office.desk.adapter.FileListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMultiFileSelectViewModel(@Nullable com.syrotro.office.home.vm.MultipleFilesSelectViewModel MultiFileSelectViewModel) {
        // The model is stored before bit 0x100 is set. Because 0x100 is in every section mask, the
        // next pass re-reads and re-registers all eight observables from the new model.
        this.mMultiFileSelectViewModel = MultiFileSelectViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.multiFileSelectViewModel);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // lead to one pass.
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.syrotro.office.desk.adapter.FileListAdapter Adapter) {
        // The adapter is only stored: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads mAdapter, so setting it alone changes no view.
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 canDownLoad, 1 canUpload, 2
        // canMove, 3 canRevert, 4 canCopy, 5 recent, 6 canShare, 7 canDelete. Slot n sets bit
        // 1<<n, so slot 4 sets 0x10, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMultiFileSelectViewModelCanDownLoad((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMultiFileSelectViewModelCanUpload((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMultiFileSelectViewModelCanMove((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeMultiFileSelectViewModelCanRevert((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeMultiFileSelectViewModelCanCopy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeMultiFileSelectViewModelRecent((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeMultiFileSelectViewModelCanShare((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeMultiFileSelectViewModelCanDelete((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMultiFileSelectViewModelCanDownLoad(androidx.databinding.ObservableBoolean MultiFileSelectViewModelCanDownLoad, int fieldId) {
        // Only a change reported for the whole object (BR._all, as ObservableBoolean reports on
        // set) marks the slot dirty. Other field ids return false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiFileSelectViewModelCanUpload(androidx.databinding.ObservableBoolean MultiFileSelectViewModelCanUpload, int fieldId) {
        // Slot 1, bit 0x2, read later by the 0x502 section for mboundView7.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiFileSelectViewModelCanMove(androidx.databinding.ObservableBoolean MultiFileSelectViewModelCanMove, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiFileSelectViewModelCanRevert(androidx.databinding.ObservableBoolean MultiFileSelectViewModelCanRevert, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiFileSelectViewModelCanCopy(androidx.databinding.ObservableBoolean MultiFileSelectViewModelCanCopy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, drives the text of mboundView3 rather than a visibility.
     */
    private boolean onChangeMultiFileSelectViewModelRecent(androidx.databinding.ObservableBoolean MultiFileSelectViewModelRecent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiFileSelectViewModelCanShare(androidx.databinding.ObservableBoolean MultiFileSelectViewModelCanShare, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80, drives the visibility of mboundView3 through the 0x580 section.
     */
    private boolean onChangeMultiFileSelectViewModelCanDelete(androidx.databinding.ObservableBoolean MultiFileSelectViewModelCanDelete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change that arrives while views are
            // updating sets fresh bits for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int multiFileSelectViewModelCanDownLoadGetViewVISIBLEViewGONE = 0;
        // The model field is read once, so every section in this pass works on the same model even
        // if the setter runs at the same time.
        com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
        // Each boolean starts as false, so a null model or a null observable leaves the matching
        // view GONE.
        boolean multiFileSelectViewModelCanDownLoadGet = false;
        int multiFileSelectViewModelCanUploadGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelCanDownLoad = null;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelCanUpload = null;
        int multiFileSelectViewModelCanDeleteGetViewVISIBLEViewGONE = 0;
        int multiFileSelectViewModelCanRevertGetViewVISIBLEViewGONE = 0;
        int multiFileSelectViewModelCanShareGetViewVISIBLEViewGONE = 0;
        java.lang.String multiFileSelectViewModelRecentGetString = null;
        int multiFileSelectViewModelCanMoveGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelRecent = null;
        boolean multiFileSelectViewModelRecentGet = false;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelCanShare = null;
        boolean multiFileSelectViewModelCanShareGet = false;
        boolean multiFileSelectViewModelCanMoveGet = false;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelCanMove = null;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelCanCopy = null;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelCanDelete = null;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelCanRevert = null;
        boolean multiFileSelectViewModelCanCopyGet = false;
        int multiFileSelectViewModelCanCopyGetViewVISIBLEViewGONE = 0;
        boolean multiFileSelectViewModelCanUploadGet = false;
        boolean multiFileSelectViewModelCanDeleteGet = false;
        boolean multiFileSelectViewModelCanRevertGet = false;

        // 0x5ff covers the eight observable bits, 0x100 and 0x400. For example, if only 0x10 is
        // set, just the canCopy section below runs and only mboundView4 changes.
        if ((dirtyFlags & 0x5ffL) != 0) {


            // 0x501 means canDownLoad changed, the model was replaced, or a full refresh is
            // pending.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (multiFileSelectViewModel != null) {
                        // read multiFileSelectViewModel.canDownLoad
                        multiFileSelectViewModelCanDownLoad = multiFileSelectViewModel.canDownLoad;
                    }
                    // Points slot 0's listener at the observable now held by the model, so a
                    // replaced model's canDownLoad no longer reports to this binding.
                    updateRegistration(0, multiFileSelectViewModelCanDownLoad);

                    if (multiFileSelectViewModelCanDownLoad != null) {
                        // read multiFileSelectViewModel.canDownLoad.get()
                        multiFileSelectViewModelCanDownLoadGet = multiFileSelectViewModelCanDownLoad.get();
                    }
                if((dirtyFlags & 0x501L) != 0) {
                    if(multiFileSelectViewModelCanDownLoadGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read multiFileSelectViewModel.canDownLoad.get() ? View.VISIBLE : View.GONE
                    multiFileSelectViewModelCanDownLoadGetViewVISIBLEViewGONE = ((multiFileSelectViewModelCanDownLoadGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x502: canUpload changed, new model, or full refresh; the result is the visibility
            // of mboundView7.
            if ((dirtyFlags & 0x502L) != 0) {

                    if (multiFileSelectViewModel != null) {
                        // read multiFileSelectViewModel.canUpload
                        multiFileSelectViewModelCanUpload = multiFileSelectViewModel.canUpload;
                    }
                    updateRegistration(1, multiFileSelectViewModelCanUpload);

                    if (multiFileSelectViewModelCanUpload != null) {
                        // read multiFileSelectViewModel.canUpload.get()
                        multiFileSelectViewModelCanUploadGet = multiFileSelectViewModelCanUpload.get();
                    }
                if((dirtyFlags & 0x502L) != 0) {
                    if(multiFileSelectViewModelCanUploadGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read multiFileSelectViewModel.canUpload.get() ? View.VISIBLE : View.GONE
                    multiFileSelectViewModelCanUploadGetViewVISIBLEViewGONE = ((multiFileSelectViewModelCanUploadGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x580: canDelete in slot 7; the result is the visibility of mboundView3.
            if ((dirtyFlags & 0x580L) != 0) {

                    if (multiFileSelectViewModel != null) {
                        // read multiFileSelectViewModel.canDelete
                        multiFileSelectViewModelCanDelete = multiFileSelectViewModel.canDelete;
                    }
                    updateRegistration(7, multiFileSelectViewModelCanDelete);

                    if (multiFileSelectViewModelCanDelete != null) {
                        // read multiFileSelectViewModel.canDelete.get()
                        multiFileSelectViewModelCanDeleteGet = multiFileSelectViewModelCanDelete.get();
                    }
                if((dirtyFlags & 0x580L) != 0) {
                    if(multiFileSelectViewModelCanDeleteGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read multiFileSelectViewModel.canDelete.get() ? View.VISIBLE : View.GONE
                    multiFileSelectViewModelCanDeleteGetViewVISIBLEViewGONE = ((multiFileSelectViewModelCanDeleteGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x540: canShare in slot 6; the result is the visibility of mboundView6.
            if ((dirtyFlags & 0x540L) != 0) {

                    if (multiFileSelectViewModel != null) {
                        // read multiFileSelectViewModel.canShare
                        multiFileSelectViewModelCanShare = multiFileSelectViewModel.canShare;
                    }
                    updateRegistration(6, multiFileSelectViewModelCanShare);

                    if (multiFileSelectViewModelCanShare != null) {
                        // read multiFileSelectViewModel.canShare.get()
                        multiFileSelectViewModelCanShareGet = multiFileSelectViewModelCanShare.get();
                    }
                if((dirtyFlags & 0x540L) != 0) {
                    if(multiFileSelectViewModelCanShareGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read multiFileSelectViewModel.canShare.get() ? View.VISIBLE : View.GONE
                    multiFileSelectViewModelCanShareGetViewVISIBLEViewGONE = ((multiFileSelectViewModelCanShareGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // recent picks between two string resources for mboundView3's text, read through that
            // view's resources. A null model or a null observable gives the second string.
            if ((dirtyFlags & 0x520L) != 0) {

                    if (multiFileSelectViewModel != null) {
                        // read multiFileSelectViewModel.recent
                        multiFileSelectViewModelRecent = multiFileSelectViewModel.recent;
                    }
                    updateRegistration(5, multiFileSelectViewModelRecent);

                    if (multiFileSelectViewModelRecent != null) {
                        // read multiFileSelectViewModel.recent.get()
                        multiFileSelectViewModelRecentGet = multiFileSelectViewModelRecent.get();
                    }
                if((dirtyFlags & 0x520L) != 0) {
                    if(multiFileSelectViewModelRecentGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read multiFileSelectViewModel.recent.get() ? @string/yozo_ui_common_folder_remove : @string/yozo_ui_clear
                    multiFileSelectViewModelRecentGetString = ((multiFileSelectViewModelRecentGet) ? (mboundView3.getResources().getString(R.string.yozo_ui_common_folder_remove)) : (mboundView3.getResources().getString(R.string.yozo_ui_clear)));
            }
            // 0x508: canRevert in slot 3; the result is the visibility of mboundView2.
            if ((dirtyFlags & 0x508L) != 0) {

                    if (multiFileSelectViewModel != null) {
                        // read multiFileSelectViewModel.canRevert
                        multiFileSelectViewModelCanRevert = multiFileSelectViewModel.canRevert;
                    }
                    updateRegistration(3, multiFileSelectViewModelCanRevert);

                    if (multiFileSelectViewModelCanRevert != null) {
                        // read multiFileSelectViewModel.canRevert.get()
                        multiFileSelectViewModelCanRevertGet = multiFileSelectViewModelCanRevert.get();
                    }
                if((dirtyFlags & 0x508L) != 0) {
                    if(multiFileSelectViewModelCanRevertGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read multiFileSelectViewModel.canRevert.get() ? View.VISIBLE : View.GONE
                    multiFileSelectViewModelCanRevertGetViewVISIBLEViewGONE = ((multiFileSelectViewModelCanRevertGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x510: canCopy in slot 4; the result is the visibility of mboundView4.
            if ((dirtyFlags & 0x510L) != 0) {

                    if (multiFileSelectViewModel != null) {
                        // read multiFileSelectViewModel.canCopy
                        multiFileSelectViewModelCanCopy = multiFileSelectViewModel.canCopy;
                    }
                    updateRegistration(4, multiFileSelectViewModelCanCopy);

                    if (multiFileSelectViewModelCanCopy != null) {
                        // read multiFileSelectViewModel.canCopy.get()
                        multiFileSelectViewModelCanCopyGet = multiFileSelectViewModelCanCopy.get();
                    }
                if((dirtyFlags & 0x510L) != 0) {
                    if(multiFileSelectViewModelCanCopyGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read multiFileSelectViewModel.canCopy.get() ? View.VISIBLE : View.GONE
                    multiFileSelectViewModelCanCopyGetViewVISIBLEViewGONE = ((multiFileSelectViewModelCanCopyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x504: canMove in slot 2; the result is the visibility of mboundView5.
            if ((dirtyFlags & 0x504L) != 0) {

                    if (multiFileSelectViewModel != null) {
                        // read multiFileSelectViewModel.canMove
                        multiFileSelectViewModelCanMove = multiFileSelectViewModel.canMove;
                    }
                    updateRegistration(2, multiFileSelectViewModelCanMove);

                    if (multiFileSelectViewModelCanMove != null) {
                        // read multiFileSelectViewModel.canMove.get()
                        multiFileSelectViewModelCanMoveGet = multiFileSelectViewModelCanMove.get();
                    }
                if((dirtyFlags & 0x504L) != 0) {
                    if(multiFileSelectViewModelCanMoveGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read multiFileSelectViewModel.canMove.get() ? View.VISIBLE : View.GONE
                    multiFileSelectViewModelCanMoveGetViewVISIBLEViewGONE = ((multiFileSelectViewModelCanMoveGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The container receives the model object itself, so only a new model or a full refresh
        // calls this, never a change to a single observable.
        if ((dirtyFlags & 0x500L) != 0) {

            com.syrotro.office.desk.ui.DeskAdapterBinding.miniMultiFileSelectViewModelLinearLayout58(this.mboundView1, multiFileSelectViewModel);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            this.mboundView2.setVisibility(multiFileSelectViewModelCanRevertGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            // mboundView3 takes its text from recent and its visibility from canDelete under
            // separate masks, so either can change without the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, multiFileSelectViewModelRecentGetString);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            this.mboundView3.setVisibility(multiFileSelectViewModelCanDeleteGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            this.mboundView6.setVisibility(multiFileSelectViewModelCanShareGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            this.mboundView4.setVisibility(multiFileSelectViewModelCanCopyGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x504L) != 0) {

            this.mboundView5.setVisibility(multiFileSelectViewModelCanMoveGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            this.mboundView7.setVisibility(multiFileSelectViewModelCanUploadGetViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh. The callbacks are final and read the
        // current model at click time, so replacing the model needs no re-attachment.
        if ((dirtyFlags & 0x400L) != 0) {

            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView2, mCallback13);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView3, mCallback14);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView4, mCallback15);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView5, mCallback16);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView6, mCallback17);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView7, mCallback18);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView8, mCallback19);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            this.mboundView8.setVisibility(multiFileSelectViewModelCanDownLoadGetViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given in the constructor: 1 revert, 2 delete, 3 copy, 4 move, 5
        // share, 6 upload, 7 downLoad. Any other id does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
                // multiFileSelectViewModel != null
                boolean multiFileSelectViewModelJavaLangObjectNull = false;
                // The check and the call both use one local copy, so a model cleared by another
                // thread in between cannot cause a NullPointerException. With no model set, the
                // click is ignored.
                multiFileSelectViewModelJavaLangObjectNull = (multiFileSelectViewModel) != (null);




                if (multiFileSelectViewModelJavaLangObjectNull) {
                    multiFileSelectViewModel.copy();
                }
                break;
            }
            // Id 4 comes from mboundView5, whose visibility follows canMove.
            case 4: {
                // localize variables for thread safety
                com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
                // multiFileSelectViewModel != null
                boolean multiFileSelectViewModelJavaLangObjectNull = false;
                multiFileSelectViewModelJavaLangObjectNull = (multiFileSelectViewModel) != (null);




                if (multiFileSelectViewModelJavaLangObjectNull) {
                    multiFileSelectViewModel.move();
                }
                break;
            }
            // Id 1 comes from mboundView2, whose visibility follows canRevert.
            case 1: {
                // localize variables for thread safety
                com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
                // multiFileSelectViewModel != null
                boolean multiFileSelectViewModelJavaLangObjectNull = false;
                multiFileSelectViewModelJavaLangObjectNull = (multiFileSelectViewModel) != (null);




                if (multiFileSelectViewModelJavaLangObjectNull) {
                    multiFileSelectViewModel.revert();
                }
                break;
            }
            // Id 2 comes from mboundView3, which is shown only while canDelete is true.
            case 2: {
                // localize variables for thread safety
                com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
                // multiFileSelectViewModel != null
                boolean multiFileSelectViewModelJavaLangObjectNull = false;
                multiFileSelectViewModelJavaLangObjectNull = (multiFileSelectViewModel) != (null);




                if (multiFileSelectViewModelJavaLangObjectNull) {
                    multiFileSelectViewModel.delete();
                }
                break;
            }
            // Id 7 comes from mboundView8, whose visibility follows canDownLoad.
            case 7: {
                // localize variables for thread safety
                com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
                // multiFileSelectViewModel != null
                boolean multiFileSelectViewModelJavaLangObjectNull = false;
                multiFileSelectViewModelJavaLangObjectNull = (multiFileSelectViewModel) != (null);




                if (multiFileSelectViewModelJavaLangObjectNull) {
                    multiFileSelectViewModel.downLoad();
                }
                break;
            }
            // Id 5 comes from mboundView6, whose visibility follows canShare.
            case 5: {
                // localize variables for thread safety
                com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
                // multiFileSelectViewModel != null
                boolean multiFileSelectViewModelJavaLangObjectNull = false;
                multiFileSelectViewModelJavaLangObjectNull = (multiFileSelectViewModel) != (null);




                if (multiFileSelectViewModelJavaLangObjectNull) {
                    multiFileSelectViewModel.share();
                }
                break;
            }
            // Id 6 comes from mboundView7, whose visibility follows canUpload.
            case 6: {
                // localize variables for thread safety
                com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
                // multiFileSelectViewModel != null
                boolean multiFileSelectViewModelJavaLangObjectNull = false;
                multiFileSelectViewModelJavaLangObjectNull = (multiFileSelectViewModel) != (null);




                if (multiFileSelectViewModelJavaLangObjectNull) {
                    multiFileSelectViewModel.upload();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
