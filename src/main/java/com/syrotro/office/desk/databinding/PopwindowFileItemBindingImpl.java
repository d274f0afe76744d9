/*
 * Binds a card-shaped popup of file actions to three variables: a Boolean recent flag, a FileModel
 * and a FileItemViewModel. Each setter stores its variable, sets one bit in mDirtyFlags and asks
 * for a rebind. executeBindings later snapshots and clears those bits and recomputes only the
 * views whose inputs changed. The FileModel's show methods decide which rows are VISIBLE or GONE,
 * and the recent flag picks one row's text and hides a container. Clicks on ten views pass by
 * source id through _internalCallbackOnClick to FileItemViewModel.select with a fixed int; the
 * view model is read only at click time, never while drawing.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.architecture.binding.ViewThrottleBindingAdapter;
import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.generated.callback.OnClickListener;

/**
 * Implementing the Listener lets each OnClickListener built in the constructor call back into
 * _internalCallbackOnClick with its own source id.
 */
public class PopwindowFileItemBindingImpl extends PopwindowFileItemBinding implements com.syrotro.office.desk.generated.callback.OnClickListener.Listener {

    /**
     * Both statics are null, so mapBindings resolves no included layouts and no id-only views; all
     * 16 views come from their binding index.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Each mboundViewN holds the view at index N of the bindings array, with 0 the root CardView;
     * the index, not the field order, ties a field to its layout position.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * There is one listener per clickable view, each with a distinct source id from 1 to 10. The
     * field number and the source id differ (mCallback7 carries id 1), so go by the id given in
     * the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Pending-change bits: 0x1 recent, 0x2 fileModel, 0x4 viewModel, 0x8 full rebind. Starting at
     * -1 (every bit set) makes the binding count as pending until the constructor's invalidateAll
     * narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public PopwindowFileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the number of bound views, so bindings holds indices 0 to 15, matching the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PopwindowFileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Passes zero local observable fields, which is why onFieldChange never has anything to
        // react to.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag mapBindings read to find this view; from here on the view is reached
        // through its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil lookup on that root
        // finds this instance instead of building another.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 9);
        // These source ids are the values _internalCallbackOnClick switches on; mCallback15 on the
        // line above carries 9.
        mCallback16 = new OnClickListener(this, 10);
        mCallback9 = new OnClickListener(this, 3);
        mCallback13 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 2);
        mCallback14 = new OnClickListener(this, 8);
        mCallback7 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 5);
        mCallback12 = new OnClickListener(this, 6);
        mCallback10 = new OnClickListener(this, 4);
        // Must come after every view and listener field is assigned, because the executeBindings
        // it schedules reads all of them and attaches the listeners.
        invalidateAll();
    }

    /**
     * The check runs under the same lock as the setters and executeBindings, so a bit set on
     * another thread is seen. Any nonzero value, including the initial -1, means a rebind is still
     * owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks a full rebind and schedules it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier variable bits are dropped. That loses nothing:
            // every mask tested in executeBindings (0x9, 0xa, 0x8) includes 0x8, so every block
            // runs.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Returns false for an id this layout does not declare, so the caller can tell the value was
     * ignored. A value of the wrong type for a known id fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.recent == variableId) {
            setRecent((java.lang.Boolean) variable);
        }
        else if (BR.fileModel == variableId) {
            setFileModel((com.syrotro.io.model.FileModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.syrotro.office.home.vm.FileItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null Recent is accepted; executeBindings later unboxes it as false.
     */
    @Override
    public void setRecent(@Nullable java.lang.Boolean Recent) {
        this.mRecent = Recent;
        // Setting the bit under the lock keeps it from being lost to an executeBindings that is
        // clearing mDirtyFlags at the same moment.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told first, then a rebind is scheduled, which sees bit
        // 0x1.
        notifyPropertyChanged(BR.recent);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next pass re-read every show method on the new model, or treat all of them
     * as false if it is null.
     */
    @Override
    public void setFileModel(@Nullable com.syrotro.io.model.FileModel FileModel) {
        this.mFileModel = FileModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fileModel);
        super.requestRebind();
    }
    /**
     * No block in executeBindings tests bit 0x4, so setting only the view model schedules a pass
     * that changes no view. Clicks still use the new value, because they read mViewModel directly.
     */
    @Override
    public void setViewModel(@Nullable com.syrotro.office.home.vm.FileItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Always false, because this binding observes no fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot-and-clear happens under the lock. A setter that runs while views are being
        // updated sets a fresh bit and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so one pass works from the same values even if
        // a setter replaces the fields partway through.
        java.lang.Boolean recent = mRecent;
        com.syrotro.io.model.FileModel fileModel = mFileModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxRecent = false;
        int menuOptsVisibleMboundView2AndroidViewVISIBLEViewGONE = 0;
        int menuMoveMboundView10AndroidViewVISIBLEViewGONE = 0;
        // safeUnbox turns a null recent into false, so a missing flag behaves like "not recent".
        androidxDatabindingViewDataBindingSafeUnboxRecent = androidx.databinding.ViewDataBinding.safeUnbox(recent);
        int menuDownloadVisibleMboundView11AndroidViewVISIBLEViewGONE = 0;
        int menuUpVisibleMboundView7AndroidViewVISIBLEViewGONE = 0;
        java.lang.String textViewAndroidStringYoZoUICommonFolderRemoveViewAndroidStringYoZoUIClear = null;
        int menuMultiSelectMboundView14AndroidViewVISIBLEViewGONE = 0;
        int menuInfoVisibleMboundView1AndroidViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxRecentViewGONEViewVISIBLE = 0;
        int menuShareVisibleMboundView8AndroidViewVISIBLEViewGONE = 0;
        int menuDeleteVisibleMboundView13AndroidViewVISIBLEViewGONE = 0;
        int menuRenameVisibleMboundView12AndroidViewVISIBLEViewGONE = 0;
        int menuStarVisibleMboundView3AndroidViewVISIBLEViewGONE = 0;
        int menuCopyVisibleMboundView4AndroidViewVISIBLEViewGONE = 0;

        // This block runs when recent changed or on a full rebind (0x1 | 0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // A recent value of true hides mboundView9 (GONE); false or null shows it.
                androidxDatabindingViewDataBindingSafeUnboxRecentViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxRecent ? android.view.View.GONE : android.view.View.VISIBLE;
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxRecent) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(recent) ? @string/yozo_ui_common_folder_remove : @string/yozo_ui_clear
                textViewAndroidStringYoZoUICommonFolderRemoveViewAndroidStringYoZoUIClear = ((androidxDatabindingViewDataBindingSafeUnboxRecent) ? (mboundView13.getResources().getString(R.string.yozo_ui_common_folder_remove)) : (mboundView13.getResources().getString(R.string.yozo_ui_clear)));
        }
        // This block runs when fileModel changed or on a full rebind (0x2 | 0x8). A null fileModel
        // leaves every flag false, so every row driven below ends up GONE.
        if ((dirtyFlags & 0xaL) != 0) {



                // read fileModel.showOpts()
                boolean fileModelShowOpts = false;
                // read fileModel.showMoreMove()
                boolean fileModelShowMoreMove = false;
                // read fileModel.showMultiSelect()
                boolean fileModelShowMultiSelect = false;
                // read fileModel.showRename()
                boolean fileModelShowRename = false;
                // read fileModel.showMoreCopy()
                boolean fileModelShowMoreCopy = false;
                // read fileModel.showShare()
                boolean fileModelShowShare = false;
                // read fileModel.showStar()
                boolean fileModelShowStar = false;
                // read fileModel.showDelete()
                boolean fileModelShowDelete = false;
                // read fileModel.showDownLoad()
                boolean fileModelShowDownLoad = false;
                // read fileModel.showUpload()
                boolean fileModelShowUpload = false;
                // read fileModel.showInfo()
                boolean fileModelShowInfo = false;
            // Each show method is called exactly once per pass that reaches this point, and none
            // is called when fileModel is null.
            if (fileModel != null) {
                // read fileModel.showOpts()
                fileModelShowOpts = fileModel.showOpts();
                // read fileModel.showMoreMove()
                fileModelShowMoreMove = fileModel.showMoreMove();
                // read fileModel.showMultiSelect()
                fileModelShowMultiSelect = fileModel.showMultiSelect();
                // read fileModel.showRename()
                fileModelShowRename = fileModel.showRename();
                // read fileModel.showMoreCopy()
                fileModelShowMoreCopy = fileModel.showMoreCopy();
                // read fileModel.showShare()
                fileModelShowShare = fileModel.showShare();
                // read fileModel.showStar()
                fileModelShowStar = fileModel.showStar();
                // read fileModel.showDelete()
                fileModelShowDelete = fileModel.showDelete();
                // read fileModel.showDownLoad()
                fileModelShowDownLoad = fileModel.showDownLoad();
                // read fileModel.showUpload()
                fileModelShowUpload = fileModel.showUpload();
                // read fileModel.showInfo()
                fileModelShowInfo = fileModel.showInfo();
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(fileModelShowOpts) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(fileModelShowMoreMove) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(fileModelShowMultiSelect) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(fileModelShowRename) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(fileModelShowMoreCopy) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(fileModelShowShare) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(fileModelShowStar) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(fileModelShowDelete) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(fileModelShowDownLoad) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(fileModelShowUpload) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(fileModelShowInfo) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read fileModel.showOpts() ? View.VISIBLE : View.GONE
                menuOptsVisibleMboundView2AndroidViewVISIBLEViewGONE = fileModelShowOpts ? android.view.View.VISIBLE : android.view.View.GONE;
                // read fileModel.showMoreMove() ? View.VISIBLE : View.GONE
                menuMoveMboundView10AndroidViewVISIBLEViewGONE = fileModelShowMoreMove ? android.view.View.VISIBLE : android.view.View.GONE;
                // read fileModel.showMultiSelect() ? View.VISIBLE : View.GONE
                menuMultiSelectMboundView14AndroidViewVISIBLEViewGONE = fileModelShowMultiSelect ? android.view.View.VISIBLE : android.view.View.GONE;
                // read fileModel.showRename() ? View.VISIBLE : View.GONE
                menuRenameVisibleMboundView12AndroidViewVISIBLEViewGONE = fileModelShowRename ? android.view.View.VISIBLE : android.view.View.GONE;
                // read fileModel.showMoreCopy() ? View.VISIBLE : View.GONE
                menuCopyVisibleMboundView4AndroidViewVISIBLEViewGONE = fileModelShowMoreCopy ? android.view.View.VISIBLE : android.view.View.GONE;
                // read fileModel.showShare() ? View.VISIBLE : View.GONE
                menuShareVisibleMboundView8AndroidViewVISIBLEViewGONE = fileModelShowShare ? android.view.View.VISIBLE : android.view.View.GONE;
                // read fileModel.showStar() ? View.VISIBLE : View.GONE
                menuStarVisibleMboundView3AndroidViewVISIBLEViewGONE = fileModelShowStar ? android.view.View.VISIBLE : android.view.View.GONE;
                // read fileModel.showDelete() ? View.VISIBLE : View.GONE
                menuDeleteVisibleMboundView13AndroidViewVISIBLEViewGONE = fileModelShowDelete ? android.view.View.VISIBLE : android.view.View.GONE;
                // read fileModel.showDownLoad() ? View.VISIBLE : View.GONE
                menuDownloadVisibleMboundView11AndroidViewVISIBLEViewGONE = fileModelShowDownLoad ? android.view.View.VISIBLE : android.view.View.GONE;
                // read fileModel.showUpload() ? View.VISIBLE : View.GONE
                menuUpVisibleMboundView7AndroidViewVISIBLEViewGONE = fileModelShowUpload ? android.view.View.VISIBLE : android.view.View.GONE;
                // read fileModel.showInfo() ? View.VISIBLE : View.GONE
                menuInfoVisibleMboundView1AndroidViewVISIBLEViewGONE = fileModelShowInfo ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Applies the visibilities: 1 and 2 follow showInfo, 10 showMoreCopy, 11 showMoreMove, 12
        // showRename, 13 showDelete, 14 and 15 showMultiSelect, 3 and 4 showStar, 5 showShare, 6
        // showOpts, 7 showUpload, 8 showDownLoad. Go by the variable each line reads, not by the
        // view number in its name.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setVisibility(menuInfoVisibleMboundView1AndroidViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(menuCopyVisibleMboundView4AndroidViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(menuMoveMboundView10AndroidViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(menuRenameVisibleMboundView12AndroidViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(menuDeleteVisibleMboundView13AndroidViewVISIBLEViewGONE);
            this.mboundView14.setVisibility(menuMultiSelectMboundView14AndroidViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(menuMultiSelectMboundView14AndroidViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(menuInfoVisibleMboundView1AndroidViewVISIBLEViewGONE);
            // bindStarImage gets fileModel even when it is null, and it runs before the star row's
            // visibility is set.
            com.syrotro.office.desk.ui.DeskAdapterBinding.bindStarImage(this.mboundView3, fileModel);
            this.mboundView3.setVisibility(menuStarVisibleMboundView3AndroidViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(menuStarVisibleMboundView3AndroidViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(menuShareVisibleMboundView8AndroidViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(menuOptsVisibleMboundView2AndroidViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(menuUpVisibleMboundView7AndroidViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(menuDownloadVisibleMboundView11AndroidViewVISIBLEViewGONE);
        }
        // Only a full rebind (0x8) attaches the listeners. They never change after construction,
        // so a variable update skips this block.
        if ((dirtyFlags & 0x8L) != 0) {

            // Each line pairs view, source id and select argument, e.g. 1→1→0, 3→2→7, 5→3→1,
            // 7→4→2, 8→5→9, 10→6→3, 11→7→4, 12→8→5, 13→9→6, 15→10→8. Views 0, 2, 4, 6, 9 and 14
            // get no listener.
            ViewThrottleBindingAdapter.setViewOnClick(this.mboundView1, mCallback7);
            ViewThrottleBindingAdapter.setViewOnClick(this.mboundView10, mCallback12);
            ViewThrottleBindingAdapter.setViewOnClick(this.mboundView11, mCallback13);
            ViewThrottleBindingAdapter.setViewOnClick(this.mboundView12, mCallback14);
            ViewThrottleBindingAdapter.setViewOnClick(this.mboundView13, mCallback15);
            ViewThrottleBindingAdapter.setViewOnClick(this.mboundView15, mCallback16);
            ViewThrottleBindingAdapter.setViewOnClick(this.mboundView3, mCallback8);
            ViewThrottleBindingAdapter.setViewOnClick(this.mboundView5, mCallback9);
            ViewThrottleBindingAdapter.setViewOnClick(this.mboundView7, mCallback10);
            ViewThrottleBindingAdapter.setViewOnClick(this.mboundView8, mCallback11);
        }
        // This uses the same mask as the first block. The default null text and zero visibility
        // are never pushed to the views unless recent changed or a full rebind ran.
        if ((dirtyFlags & 0x9L) != 0) {

            // mboundView13 shows the first of two string resources when recent is true and the
            // second otherwise. Its visibility comes separately from showDelete.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, textViewAndroidStringYoZoUICommonFolderRemoveViewAndroidStringYoZoUIClear);
            this.mboundView9.setVisibility(androidxDatabindingViewDataBindingSafeUnboxRecentViewGONEViewVISIBLE);
        }
    }

    /**
     * Each case reads mViewModel at click time and does nothing when it is null, so clicks before
     * setViewModel are silently dropped. An id outside 1 to 10 matches no case and is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                boolean viewModelNonNull = false;
                // viewModel
                com.syrotro.office.home.vm.FileItemViewModel viewModel = mViewModel;

                viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {



                    // Example: a click on mboundView1 arrives via mCallback7 with source id 1 and
                    // ends here as select(0).
                    viewModel.select(((int) 0));
                }
                break;
            }
            case 2: {
                boolean viewModelNonNull = false;
                // viewModel
                com.syrotro.office.home.vm.FileItemViewModel viewModel = mViewModel;

                viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {



                    viewModel.select(((int) 7));
                }
                break;
            }
            case 3: {
                boolean viewModelNonNull = false;
                // viewModel
                com.syrotro.office.home.vm.FileItemViewModel viewModel = mViewModel;

                viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {



                    viewModel.select(((int) 1));
                }
                break;
            }
            case 4: {
                boolean viewModelNonNull = false;
                // viewModel
                com.syrotro.office.home.vm.FileItemViewModel viewModel = mViewModel;

                viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {



                    viewModel.select(((int) 2));
                }
                break;
            }
            case 5: {
                boolean viewModelNonNull = false;
                // viewModel
                com.syrotro.office.home.vm.FileItemViewModel viewModel = mViewModel;

                viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {



                    viewModel.select(((int) 9));
                }
                break;
            }
            case 6: {
                boolean viewModelNonNull = false;
                // viewModel
                com.syrotro.office.home.vm.FileItemViewModel viewModel = mViewModel;

                viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {



                    viewModel.select(((int) 3));
                }
                break;
            }
            case 7: {
                boolean viewModelNonNull = false;
                // viewModel
                com.syrotro.office.home.vm.FileItemViewModel viewModel = mViewModel;

                viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {



                    viewModel.select(((int) 4));
                }
                break;
            }
            case 8: {
                boolean viewModelNonNull = false;
                // viewModel
                com.syrotro.office.home.vm.FileItemViewModel viewModel = mViewModel;

                viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {



                    viewModel.select(((int) 5));
                }
                break;
            }
            case 9: {
                boolean viewModelNonNull = false;
                // viewModel
                com.syrotro.office.home.vm.FileItemViewModel viewModel = mViewModel;

                viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {



                    viewModel.select(((int) 6));
                }
                break;
            }
            case 10: {
                boolean viewModelNonNull = false;
                // viewModel
                com.syrotro.office.home.vm.FileItemViewModel viewModel = mViewModel;

                viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {



                    viewModel.select(((int) 8));
                }
                break;
            }
        }
    }
}
