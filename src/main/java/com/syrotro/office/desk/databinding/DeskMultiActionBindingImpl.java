/*
 * Binds one layout to a MultipleFilesSelectViewModel and a FileListAdapter. Ten ObservableBoolean
 * fields of the view model decide which views are shown, one of them also picks a label, and nine
 * clickable views call view model actions. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock and touches only the views whose bits are set. Bits 0–9 track the observables, bit 10 the
 * view model, bit 11 the adapter and bit 12 a full refresh from invalidateAll. Clicks reach
 * _internalCallbackOnClick through wrappers that carry a fixed id, and that method forwards each
 * id to one view model action.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;

/**
 * Implements the callback Listener so that each of the nine OnClickListener wrappers created in
 * the constructor can route its click back here with its own numeric id.
 */
public class DeskMultiActionBindingImpl extends DeskMultiActionBinding implements com.syrotro.office.desk.generated.callback.OnClickListener.Listener {

    /**
     * Both static tables are null, so mapBindings collects only views that carry binding tags in
     * the layout; there are no included layouts and no views looked up by id alone.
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
     * Container that DeskAdapterBinding.multiFileSelectViewModelLinearLayout configures from the
     * whole view model; it is refreshed only when the view model reference changes or on a full
     * refresh, not when one of its observables changes.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shown only while canAllDelete is false; its click runs quitSelectState through the wrapper
     * with id 8.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shown only while canAllDelete is true, the inverse of mboundView10 and mboundView9; its
     * click runs clearAll through the wrapper with id 9.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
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
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * The source id passed to each wrapper, not the number in the field name, selects the action:
     * mCallback51 through mCallback59 carry ids 1 through 9 in order, and _internalCallbackOnClick
     * switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;

    /**
     * mapBindings walks the inflated root and fills a 14-slot array indexed by each view's binding
     * tag; slots 0–12 become the mboundView fields and slot 13 is handed to the superclass as
     * paddingView.
     */
    public DeskMultiActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The value 10 passed to the superclass is the number of observable slots, the local field ids
     * 0–9 used by updateRegistration and onFieldChange; adding an observable means raising it and
     * adding a matching case and dirty bit.
     */
    private DeskMultiActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.view.View) bindings[13]
            );
        // Each view's tag is cleared once its reference is captured, so the binding tags used for
        // lookup do not remain on the views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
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
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // paddingView is the superclass field filled from bindings[13] by the super call above, so
        // it can be used here like the local view fields.
        this.paddingView.setTag(null);
        // Ties this binding object to the root view so the root can be mapped back to its binding.
        setRootTag(root);
        // listeners
        mCallback55 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 5);
        mCallback56 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 6);
        mCallback52 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 2);
        mCallback54 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 4);
        mCallback53 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 3);
        mCallback59 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 9);
        mCallback51 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 1);
        mCallback57 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 7);
        mCallback58 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 8);
        // Must run after the nine wrappers are created: it sets bit 12, and the first
        // executeBindings pass uses that bit to attach the wrappers to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with bit 12 alone rather than OR-ing; every mask tested in
        // executeBindings includes 0x1000, so this one bit makes every group recompute and
        // reapply.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone bit 12 from invalidateAll or bit 11 from setAdapter,
            // counts as pending work until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable id to its typed setter; the cast throws ClassCastException if the
        // value is not of the expected type, while a null value is stored as null.
        boolean variableSet = true;
        if (BR.multiFileSelectViewModel == variableId) {
            setMultiFileSelectViewModel((com.syrotro.office.home.vm.MultipleFilesSelectViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.syrotro.office.desk.adapter.FileListAdapter) variable);
        }
        else {
            // An id that this layout does not declare is reported back as false instead of being
            // ignored silently, so the caller can tell the variable was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMultiFileSelectViewModel(@Nullable com.syrotro.office.home.vm.MultipleFilesSelectViewModel MultiFileSelectViewModel) {
        // The reference is stored first and bit 10 is set afterwards, so a binding pass that sees
        // the bit also sees the new view model; bit 10 is part of every observable group's mask,
        // so all ten observables are re-read and re-registered on the new object.
        this.mMultiFileSelectViewModel = MultiFileSelectViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding about the property first, then asks for a rebind;
        // views are not updated inside the setter itself.
        notifyPropertyChanged(BR.multiFileSelectViewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.syrotro.office.desk.adapter.FileListAdapter Adapter) {
        // Bit 11 only appears in the 0x1c00 mask, so changing the adapter re-runs textSelectAll
        // for mboundView11 and nothing else.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId here must match the slot number passed to updateRegistration in
        // executeBindings: slot 0 is canAllDelete, 1 canDownLoad, 2 canUpload, 3 canMove, 4
        // canRevert, 5 canCopy, 6 selectStateFlag, 7 recent, 8 canShare, 9 canDelete.
        switch (localFieldId) {
            case 0 :
                return onChangeMultiFileSelectViewModelCanAllDelete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMultiFileSelectViewModelCanDownLoad((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMultiFileSelectViewModelCanUpload((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeMultiFileSelectViewModelCanMove((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeMultiFileSelectViewModelCanRevert((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeMultiFileSelectViewModelCanCopy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeMultiFileSelectViewModelSelectStateFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeMultiFileSelectViewModelRecent((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeMultiFileSelectViewModelCanShare((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeMultiFileSelectViewModelCanDelete((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot returns false, meaning no dirty bit was set and no rebind is needed.
        return false;
    }
    private boolean onChangeMultiFileSelectViewModelCanAllDelete(androidx.databinding.ObservableBoolean MultiFileSelectViewModelCanAllDelete, int fieldId) {
        // ObservableBoolean reports value changes with the whole-object property id, which equals
        // BR._all, so each real change sets bit 0 here; any other id leaves the flags untouched
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiFileSelectViewModelCanDownLoad(androidx.databinding.ObservableBoolean MultiFileSelectViewModelCanDownLoad, int fieldId) {
        // Same pattern as canAllDelete, marking bit 1 so only the canDownLoad group and
        // mboundView8's visibility are redone.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiFileSelectViewModelCanUpload(androidx.databinding.ObservableBoolean MultiFileSelectViewModelCanUpload, int fieldId) {
        // Marks bit 2; only the canUpload group and mboundView7's visibility depend on it.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiFileSelectViewModelCanMove(androidx.databinding.ObservableBoolean MultiFileSelectViewModelCanMove, int fieldId) {
        // Marks bit 3; only the canMove group and mboundView5's visibility depend on it.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiFileSelectViewModelCanRevert(androidx.databinding.ObservableBoolean MultiFileSelectViewModelCanRevert, int fieldId) {
        // Marks bit 4; only the canRevert group and mboundView2's visibility depend on it.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiFileSelectViewModelCanCopy(androidx.databinding.ObservableBoolean MultiFileSelectViewModelCanCopy, int fieldId) {
        // Marks bit 5; only the canCopy group and mboundView4's visibility depend on it.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiFileSelectViewModelSelectStateFlag(androidx.databinding.ObservableBoolean MultiFileSelectViewModelSelectStateFlag, int fieldId) {
        // Marks bit 6; only the selectStateFlag group and paddingView's visibility depend on it.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiFileSelectViewModelRecent(androidx.databinding.ObservableBoolean MultiFileSelectViewModelRecent, int fieldId) {
        // Marks bit 7; only the recent group and mboundView3's text depend on it.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiFileSelectViewModelCanShare(androidx.databinding.ObservableBoolean MultiFileSelectViewModelCanShare, int fieldId) {
        // Marks bit 8; only the canShare group and mboundView6's visibility depend on it.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiFileSelectViewModelCanDelete(androidx.databinding.ObservableBoolean MultiFileSelectViewModelCanDelete, int fieldId) {
        // Marks bit 9; only the canDelete group and mboundView3's visibility depend on it.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so every view in this pass is bound against
        // the same view model and adapter even if a setter runs meanwhile.
        com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
        com.syrotro.office.desk.adapter.FileListAdapter adapter = mAdapter;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelCanAllDelete = null;
        boolean multiFileSelectViewModelCanAllDeleteGet = false;
        int multiFileSelectViewModelCanAllDeleteViewGONEViewVISIBLE = 0;
        int multiFileSelectViewModelCanAllDeleteViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelCanDownLoad = null;
        boolean multiFileSelectViewModelCanDownLoadGet = false;
        int multiFileSelectViewModelCanDownLoadViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelCanUpload = null;
        boolean multiFileSelectViewModelCanUploadGet = false;
        int multiFileSelectViewModelCanUploadViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelCanMove = null;
        boolean multiFileSelectViewModelCanMoveGet = false;
        int multiFileSelectViewModelCanMoveViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelCanRevert = null;
        boolean multiFileSelectViewModelCanRevertGet = false;
        int multiFileSelectViewModelCanRevertViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelCanCopy = null;
        boolean multiFileSelectViewModelCanCopyGet = false;
        int multiFileSelectViewModelCanCopyViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelSelectStateFlag = null;
        boolean multiFileSelectViewModelSelectStateFlagGet = false;
        int multiFileSelectViewModelSelectStateFlagViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelRecent = null;
        boolean multiFileSelectViewModelRecentGet = false;
        java.lang.String multiFileSelectViewModelRecentBooleanR0Stringclear = null;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelCanShare = null;
        boolean multiFileSelectViewModelCanShareGet = false;
        int multiFileSelectViewModelCanShareViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelCanDelete = null;
        boolean multiFileSelectViewModelCanDeleteGet = false;
        int multiFileSelectViewModelCanDeleteViewVISIBLEViewGONE = 0;

        // 0x1fff covers bits 0–12, every bit that any group below tests; when none of them is set
        // the whole computation section is skipped.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each group's mask is its own observable bit plus bit 10 (view model) and bit 12
            // (full refresh); here 0x1401 = 0x1000 | 0x400 | 0x1. The apply block further down
            // uses the same mask, so a group's default local values are never written to a view.
            if ((dirtyFlags & 0x1401L) != 0) {

                    // With a null view model the observable stays null, its value reads as false,
                    // and the false branch of every mapping below applies.
                    if (multiFileSelectViewModel != null) {
                        // read MultiFileSelectViewModel.canAllDelete
                        multiFileSelectViewModelCanAllDelete = multiFileSelectViewModel.canAllDelete;
                    }
                    // Moves the slot 0 listener onto the current observable, or removes it when
                    // the observable is null, so changes on a replaced view model no longer reach
                    // onFieldChange.
                    updateRegistration(0, multiFileSelectViewModelCanAllDelete);


                    // Example: canAllDelete.get() true makes mboundView10 and mboundView9 GONE and
                    // mboundView12 VISIBLE; false, including the null case, gives the reverse.
                    if (multiFileSelectViewModelCanAllDelete != null) {
                        // read MultiFileSelectViewModel.canAllDelete.get()
                        multiFileSelectViewModelCanAllDeleteGet = multiFileSelectViewModelCanAllDelete.get();
                    }
                if((dirtyFlags & 0x1401L) != 0) {
                    if(multiFileSelectViewModelCanAllDeleteGet) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read MultiFileSelectViewModel.canAllDelete.get() ? View.GONE : View.VISIBLE
                    multiFileSelectViewModelCanAllDeleteViewGONEViewVISIBLE = ((multiFileSelectViewModelCanAllDeleteGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read MultiFileSelectViewModel.canAllDelete.get() ? View.VISIBLE : View.GONE
                    multiFileSelectViewModelCanAllDeleteViewVISIBLEViewGONE = ((multiFileSelectViewModelCanAllDeleteGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // canDownLoad true shows mboundView8, false hides it with GONE so it takes no space;
            // registered in slot 1.
            if ((dirtyFlags & 0x1402L) != 0) {

                    if (multiFileSelectViewModel != null) {
                        // read MultiFileSelectViewModel.canDownLoad
                        multiFileSelectViewModelCanDownLoad = multiFileSelectViewModel.canDownLoad;
                    }
                    updateRegistration(1, multiFileSelectViewModelCanDownLoad);


                    if (multiFileSelectViewModelCanDownLoad != null) {
                        // read MultiFileSelectViewModel.canDownLoad.get()
                        multiFileSelectViewModelCanDownLoadGet = multiFileSelectViewModelCanDownLoad.get();
                    }
                if((dirtyFlags & 0x1402L) != 0) {
                    if(multiFileSelectViewModelCanDownLoadGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read MultiFileSelectViewModel.canDownLoad.get() ? View.VISIBLE : View.GONE
                    multiFileSelectViewModelCanDownLoadViewVISIBLEViewGONE = ((multiFileSelectViewModelCanDownLoadGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // canUpload drives mboundView7 the same way, registered in slot 2.
            if ((dirtyFlags & 0x1404L) != 0) {

                    if (multiFileSelectViewModel != null) {
                        // read MultiFileSelectViewModel.canUpload
                        multiFileSelectViewModelCanUpload = multiFileSelectViewModel.canUpload;
                    }
                    updateRegistration(2, multiFileSelectViewModelCanUpload);


                    if (multiFileSelectViewModelCanUpload != null) {
                        // read MultiFileSelectViewModel.canUpload.get()
                        multiFileSelectViewModelCanUploadGet = multiFileSelectViewModelCanUpload.get();
                    }
                if((dirtyFlags & 0x1404L) != 0) {
                    if(multiFileSelectViewModelCanUploadGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read MultiFileSelectViewModel.canUpload.get() ? View.VISIBLE : View.GONE
                    multiFileSelectViewModelCanUploadViewVISIBLEViewGONE = ((multiFileSelectViewModelCanUploadGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // canMove drives mboundView5, registered in slot 3.
            if ((dirtyFlags & 0x1408L) != 0) {

                    if (multiFileSelectViewModel != null) {
                        // read MultiFileSelectViewModel.canMove
                        multiFileSelectViewModelCanMove = multiFileSelectViewModel.canMove;
                    }
                    updateRegistration(3, multiFileSelectViewModelCanMove);


                    if (multiFileSelectViewModelCanMove != null) {
                        // read MultiFileSelectViewModel.canMove.get()
                        multiFileSelectViewModelCanMoveGet = multiFileSelectViewModelCanMove.get();
                    }
                if((dirtyFlags & 0x1408L) != 0) {
                    if(multiFileSelectViewModelCanMoveGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read MultiFileSelectViewModel.canMove.get() ? View.VISIBLE : View.GONE
                    multiFileSelectViewModelCanMoveViewVISIBLEViewGONE = ((multiFileSelectViewModelCanMoveGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // canRevert drives mboundView2, the view whose click calls revert, registered in slot
            // 4.
            if ((dirtyFlags & 0x1410L) != 0) {

                    if (multiFileSelectViewModel != null) {
                        // read MultiFileSelectViewModel.canRevert
                        multiFileSelectViewModelCanRevert = multiFileSelectViewModel.canRevert;
                    }
                    updateRegistration(4, multiFileSelectViewModelCanRevert);


                    if (multiFileSelectViewModelCanRevert != null) {
                        // read MultiFileSelectViewModel.canRevert.get()
                        multiFileSelectViewModelCanRevertGet = multiFileSelectViewModelCanRevert.get();
                    }
                if((dirtyFlags & 0x1410L) != 0) {
                    if(multiFileSelectViewModelCanRevertGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read MultiFileSelectViewModel.canRevert.get() ? View.VISIBLE : View.GONE
                    multiFileSelectViewModelCanRevertViewVISIBLEViewGONE = ((multiFileSelectViewModelCanRevertGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // canCopy drives mboundView4, registered in slot 5; for example, canCopy.set(false)
            // sets bit 5, 0x20 & 0x1420 is non-zero, and mboundView4 becomes GONE while the other
            // groups are skipped.
            if ((dirtyFlags & 0x1420L) != 0) {

                    if (multiFileSelectViewModel != null) {
                        // read MultiFileSelectViewModel.canCopy
                        multiFileSelectViewModelCanCopy = multiFileSelectViewModel.canCopy;
                    }
                    updateRegistration(5, multiFileSelectViewModelCanCopy);


                    if (multiFileSelectViewModelCanCopy != null) {
                        // read MultiFileSelectViewModel.canCopy.get()
                        multiFileSelectViewModelCanCopyGet = multiFileSelectViewModelCanCopy.get();
                    }
                if((dirtyFlags & 0x1420L) != 0) {
                    if(multiFileSelectViewModelCanCopyGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read MultiFileSelectViewModel.canCopy.get() ? View.VISIBLE : View.GONE
                    multiFileSelectViewModelCanCopyViewVISIBLEViewGONE = ((multiFileSelectViewModelCanCopyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // selectStateFlag is inverted: true hides paddingView with GONE and false shows it;
            // registered in slot 6.
            if ((dirtyFlags & 0x1440L) != 0) {

                    if (multiFileSelectViewModel != null) {
                        // read MultiFileSelectViewModel.selectStateFlag
                        multiFileSelectViewModelSelectStateFlag = multiFileSelectViewModel.selectStateFlag;
                    }
                    updateRegistration(6, multiFileSelectViewModelSelectStateFlag);


                    if (multiFileSelectViewModelSelectStateFlag != null) {
                        // read MultiFileSelectViewModel.selectStateFlag.get()
                        multiFileSelectViewModelSelectStateFlagGet = multiFileSelectViewModelSelectStateFlag.get();
                    }
                if((dirtyFlags & 0x1440L) != 0) {
                    if(multiFileSelectViewModelSelectStateFlagGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read MultiFileSelectViewModel.selectStateFlag.get() ? View.GONE : View.VISIBLE
                    multiFileSelectViewModelSelectStateFlagViewGONEViewVISIBLE = ((multiFileSelectViewModelSelectStateFlagGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // recent chooses between two string resources for mboundView3's label, loaded through
            // that view's own Resources; registered in slot 7.
            if ((dirtyFlags & 0x1480L) != 0) {

                    if (multiFileSelectViewModel != null) {
                        // read MultiFileSelectViewModel.recent
                        multiFileSelectViewModelRecent = multiFileSelectViewModel.recent;
                    }
                    updateRegistration(7, multiFileSelectViewModelRecent);


                    if (multiFileSelectViewModelRecent != null) {
                        // read MultiFileSelectViewModel.recent.get()
                        multiFileSelectViewModelRecentGet = multiFileSelectViewModelRecent.get();
                    }
                if((dirtyFlags & 0x1480L) != 0) {
                    if(multiFileSelectViewModelRecentGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read MultiFileSelectViewModel.recent.get() ? @string/yozo_ui_clear : @string/yozo_ui_common_folder_remove
                    multiFileSelectViewModelRecentBooleanR0Stringclear = ((multiFileSelectViewModelRecentGet) ? (mboundView3.getResources().getString(R.string.yozo_ui_clear)) : (mboundView3.getResources().getString(R.string.yozo_ui_common_folder_remove)));
            }
            // canShare drives mboundView6, registered in slot 8.
            if ((dirtyFlags & 0x1500L) != 0) {

                    if (multiFileSelectViewModel != null) {
                        // read MultiFileSelectViewModel.canShare
                        multiFileSelectViewModelCanShare = multiFileSelectViewModel.canShare;
                    }
                    updateRegistration(8, multiFileSelectViewModelCanShare);


                    if (multiFileSelectViewModelCanShare != null) {
                        // read MultiFileSelectViewModel.canShare.get()
                        multiFileSelectViewModelCanShareGet = multiFileSelectViewModelCanShare.get();
                    }
                if((dirtyFlags & 0x1500L) != 0) {
                    if(multiFileSelectViewModelCanShareGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read MultiFileSelectViewModel.canShare.get() ? View.VISIBLE : View.GONE
                    multiFileSelectViewModelCanShareViewVISIBLEViewGONE = ((multiFileSelectViewModelCanShareGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // canDelete drives the visibility of mboundView3, whose text comes from the recent
            // group instead; registered in slot 9.
            if ((dirtyFlags & 0x1600L) != 0) {

                    if (multiFileSelectViewModel != null) {
                        // read MultiFileSelectViewModel.canDelete
                        multiFileSelectViewModelCanDelete = multiFileSelectViewModel.canDelete;
                    }
                    updateRegistration(9, multiFileSelectViewModelCanDelete);


                    if (multiFileSelectViewModelCanDelete != null) {
                        // read MultiFileSelectViewModel.canDelete.get()
                        multiFileSelectViewModelCanDeleteGet = multiFileSelectViewModelCanDelete.get();
                    }
                if((dirtyFlags & 0x1600L) != 0) {
                    if(multiFileSelectViewModelCanDeleteGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read MultiFileSelectViewModel.canDelete.get() ? View.VISIBLE : View.GONE
                    multiFileSelectViewModelCanDeleteViewVISIBLEViewGONE = ((multiFileSelectViewModelCanDeleteGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // These two adapters receive the whole view model, so they run only when the reference
        // changes or on a full refresh, not on individual observable changes.
        if ((dirtyFlags & 0x1400L) != 0) {

                com.syrotro.office.desk.ui.DeskAdapterBinding.multiFileSelectViewModelLinearLayout(this.mboundView1, multiFileSelectViewModel);
                com.syrotro.office.desk.ui.DeskAdapterBinding.selectText(this.mboundView9, multiFileSelectViewModel);
        }
        // The wrappers are fixed final objects, so they are attached only on a full refresh (bit
        // 12); setting a new view model does not need to reattach them because each click reads
        // the current view model field.
        if ((dirtyFlags & 0x1000L) != 0) {

                com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView10, mCallback58);
                com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView12, mCallback59);
                com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView2, mCallback51);
                com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView3, mCallback52);
                com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView4, mCallback53);
                com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView5, mCallback54);
                com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView6, mCallback55);
                com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView7, mCallback56);
                com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView8, mCallback57);
        }
        // mboundView10 and mboundView9 share one value and mboundView12 gets its opposite, so
        // exactly one side is visible at a time.
        if ((dirtyFlags & 0x1401L) != 0) {

                this.mboundView10.setVisibility(multiFileSelectViewModelCanAllDeleteViewGONEViewVISIBLE);
                this.mboundView12.setVisibility(multiFileSelectViewModelCanAllDeleteViewVISIBLEViewGONE);
                this.mboundView9.setVisibility(multiFileSelectViewModelCanAllDeleteViewGONEViewVISIBLE);
        }
        // 0x1c00 is bits 10, 11 and 12, so textSelectAll re-runs when the view model, the adapter
        // or everything changes, receiving both current references, either of which may be null.
        if ((dirtyFlags & 0x1c00L) != 0) {

                com.syrotro.office.desk.ui.DeskAdapterBinding.textSelectAll(this.mboundView11, multiFileSelectViewModel, adapter);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

                this.mboundView2.setVisibility(multiFileSelectViewModelCanRevertViewVISIBLEViewGONE);
        }
        // mboundView3 is updated by two separate blocks, text from recent here and visibility from
        // canDelete below; each runs only when its own mask matches, so one can change without the
        // other.
        if ((dirtyFlags & 0x1480L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, multiFileSelectViewModelRecentBooleanR0Stringclear);
        }
        if ((dirtyFlags & 0x1600L) != 0) {

                this.mboundView3.setVisibility(multiFileSelectViewModelCanDeleteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1420L) != 0) {

                this.mboundView4.setVisibility(multiFileSelectViewModelCanCopyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1408L) != 0) {

                this.mboundView5.setVisibility(multiFileSelectViewModelCanMoveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1500L) != 0) {

                this.mboundView6.setVisibility(multiFileSelectViewModelCanShareViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1404L) != 0) {

                this.mboundView7.setVisibility(multiFileSelectViewModelCanUploadViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

                this.mboundView8.setVisibility(multiFileSelectViewModelCanDownLoadViewVISIBLEViewGONE);
        }
        // paddingView is the superclass field from slot 13; this is the only view driven by
        // selectStateFlag.
        if ((dirtyFlags & 0x1440L) != 0) {

                this.paddingView.setVisibility(multiFileSelectViewModelSelectStateFlagViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The id matches the one given to each wrapper in the constructor: 1 revert, 2 delete, 3
        // copy, 4 move, 5 share, 6 upload, 7 downLoad, 8 quitSelectState, 9 clearAll.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // MultiFileSelectViewModel
                com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
                // MultiFileSelectViewModel != null
                boolean multiFileSelectViewModelJavaLangObjectNull = false;



                // A click that arrives while no view model is set does nothing instead of
                // throwing.
                multiFileSelectViewModelJavaLangObjectNull = (multiFileSelectViewModel) != (null);
                if (multiFileSelectViewModelJavaLangObjectNull) {




                    multiFileSelectViewModel.revert();
                }
                break;
            }
            // Id 2 comes from mboundView3, whose label switches with recent but whose action is
            // always delete.
            case 2: {
                // localize variables for thread safety
                // MultiFileSelectViewModel
                com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
                // MultiFileSelectViewModel != null
                boolean multiFileSelectViewModelJavaLangObjectNull = false;



                multiFileSelectViewModelJavaLangObjectNull = (multiFileSelectViewModel) != (null);
                if (multiFileSelectViewModelJavaLangObjectNull) {




                    multiFileSelectViewModel.delete();
                }
                break;
            }
            // Id 3 comes from mboundView4, shown only while canCopy is true.
            case 3: {
                // localize variables for thread safety
                // MultiFileSelectViewModel
                com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
                // MultiFileSelectViewModel != null
                boolean multiFileSelectViewModelJavaLangObjectNull = false;



                multiFileSelectViewModelJavaLangObjectNull = (multiFileSelectViewModel) != (null);
                if (multiFileSelectViewModelJavaLangObjectNull) {




                    multiFileSelectViewModel.copy();
                }
                break;
            }
            // Id 4 comes from mboundView5, shown only while canMove is true.
            case 4: {
                // localize variables for thread safety
                // MultiFileSelectViewModel
                com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
                // MultiFileSelectViewModel != null
                boolean multiFileSelectViewModelJavaLangObjectNull = false;



                multiFileSelectViewModelJavaLangObjectNull = (multiFileSelectViewModel) != (null);
                if (multiFileSelectViewModelJavaLangObjectNull) {




                    multiFileSelectViewModel.move();
                }
                break;
            }
            // Id 5 comes from mboundView6, shown only while canShare is true.
            case 5: {
                // localize variables for thread safety
                // MultiFileSelectViewModel
                com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
                // MultiFileSelectViewModel != null
                boolean multiFileSelectViewModelJavaLangObjectNull = false;



                multiFileSelectViewModelJavaLangObjectNull = (multiFileSelectViewModel) != (null);
                if (multiFileSelectViewModelJavaLangObjectNull) {




                    multiFileSelectViewModel.share();
                }
                break;
            }
            // Id 6 comes from mboundView7, shown only while canUpload is true.
            case 6: {
                // localize variables for thread safety
                // MultiFileSelectViewModel
                com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
                // MultiFileSelectViewModel != null
                boolean multiFileSelectViewModelJavaLangObjectNull = false;



                multiFileSelectViewModelJavaLangObjectNull = (multiFileSelectViewModel) != (null);
                if (multiFileSelectViewModelJavaLangObjectNull) {




                    multiFileSelectViewModel.upload();
                }
                break;
            }
            // Id 7 comes from mboundView8, shown only while canDownLoad is true.
            case 7: {
                // localize variables for thread safety
                // MultiFileSelectViewModel
                com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
                // MultiFileSelectViewModel != null
                boolean multiFileSelectViewModelJavaLangObjectNull = false;



                multiFileSelectViewModelJavaLangObjectNull = (multiFileSelectViewModel) != (null);
                if (multiFileSelectViewModelJavaLangObjectNull) {




                    multiFileSelectViewModel.downLoad();
                }
                break;
            }
            // Id 8 comes from mboundView10, which is visible only while canAllDelete is false.
            case 8: {
                // localize variables for thread safety
                // MultiFileSelectViewModel
                com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
                // MultiFileSelectViewModel != null
                boolean multiFileSelectViewModelJavaLangObjectNull = false;



                multiFileSelectViewModelJavaLangObjectNull = (multiFileSelectViewModel) != (null);
                if (multiFileSelectViewModelJavaLangObjectNull) {




                    multiFileSelectViewModel.quitSelectState();
                }
                break;
            }
            // Id 9 comes from mboundView12, which is visible only while canAllDelete is true, so
            // at most one of ids 8 and 9 is reachable by a visible view at a time.
            case 9: {
                // localize variables for thread safety
                // MultiFileSelectViewModel
                com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
                // MultiFileSelectViewModel != null
                boolean multiFileSelectViewModelJavaLangObjectNull = false;



                multiFileSelectViewModelJavaLangObjectNull = (multiFileSelectViewModel) != (null);
                if (multiFileSelectViewModelJavaLangObjectNull) {




                    multiFileSelectViewModel.clearAll();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): MultiFileSelectViewModel.canAllDelete
        flag 1 (0x2L): MultiFileSelectViewModel.canDownLoad
        flag 2 (0x4L): MultiFileSelectViewModel.canUpload
        flag 3 (0x8L): MultiFileSelectViewModel.canMove
        flag 4 (0x10L): MultiFileSelectViewModel.canRevert
        flag 5 (0x20L): MultiFileSelectViewModel.canCopy
        flag 6 (0x40L): MultiFileSelectViewModel.selectStateFlag
        flag 7 (0x80L): MultiFileSelectViewModel.recent
        flag 8 (0x100L): MultiFileSelectViewModel.canShare
        flag 9 (0x200L): MultiFileSelectViewModel.canDelete
        flag 10 (0x400L): multiFileSelectViewModel
        flag 11 (0x800L): adapter
        flag 12 (0x1000L): null
    flag mapping end*/
}
