/*
 * Implements the local-files screen binding: it maps the inflated views into numbered slots,
 * tracks changes in a 64-bit dirty mask, and applies them in executeBindings. Setting the
 * action-bar, multi-select or all-files view model ORs a flag into mDirtyFlags under the object
 * lock and requests a rebind. A change in one of the action-bar model's ObservableBooleans reaches
 * onFieldChange and does the same. executeBindings snapshots the mask and runs only the branches
 * whose flags are set: it switches the bottom bar and two top bars between VISIBLE and GONE, binds
 * six file tabs, and hands the action-bar model to both included bindings. Clicks on the three
 * title-bar icons arrive through numbered callbacks and become select calls on the action-bar
 * model.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.syrotro.office.phone.BR;

/**
 * Implements the callback Listener so that each OnClickListener created in the constructor calls
 * back into _internalCallbackOnClick with its own source id.
 */
public class YozoUiLocalallActivityBindingImpl extends YozoUiLocalallActivityBinding implements com.syrotro.office.phone.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 22 slots, the same count passed to mapBindings. The view at slot 13 includes
        // the bottom check layout, whose binding lands in slot 15. The view at slot 5 includes the
        // tab layout, whose binding lands in slot 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(13, 
            new String[] {"yozo_ui_file_check_bottom"},
            new int[] {15},
            new int[] {com.syrotro.office.phone.R.layout.yozo_ui_file_check_bottom});
        sIncludes.setIncludes(5, 
            new String[] {"yozo_ui_file_check_tab"},
            new int[] {14},
            new int[] {com.syrotro.office.phone.R.layout.yozo_ui_file_check_tab});
        // Maps the views that carry ids but no binding expressions to slots 16 through 21, so
        // mapBindings can find them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.phone.R.id.iv_main_title, 16);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.srl, 17);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.listView, 18);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.needPermissionsView, 19);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.emptyView, 20);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.progressView, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These containers have no public field; executeBindings uses them only as targets for
     * bindFileTab.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Nullable by declaration, but the constructor always assigns all three before the first
     * binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public YozoUiLocalallActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an Object array of 22 slots, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private YozoUiLocalallActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed fields; it matches local field ids 0 to 4 in
        // onFieldChange. The slot indexes cast here must line up with the tables in the static
        // block: 14 and 15 for the included bindings, 16 to 21 for the id-only views.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[17]
            , (com.syrotro.office.phone.databinding.YozoUiFileCheckBottomBinding) bindings[15]
            , (com.syrotro.office.phone.databinding.YozoUiFileCheckTabBinding) bindings[14]
            );
        // Clears the layout tags that mapBindings used to locate these views, so the tags are not
        // left on the views after binding.
        this.imTitleBarMenuSearch.setTag(null);
        this.imTitleBarMenuShot.setTag(null);
        this.imTitleBarMenuUser.setTag(null);
        this.llBottom.setTag(null);
        this.llFileCheckBottomTab.setTag(null);
        this.llFileCheckTopTab.setTag(null);
        this.llMainTopTab.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback5 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 3);
        // The source ids tie each icon to a select value. mCallback3 (id 1) goes on the user icon
        // and selects 14, mCallback4 (id 2) goes on the shot icon and selects 12, and mCallback5
        // (id 3) goes on the search icon and selects 10.
        mCallback4 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 1);
        // Sets the all-bindings flag, so the first executeBindings pass runs every branch and
        // attaches the click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 0x200 alone is enough. Every mask tested
                // in executeBindings (0x22b, 0x221, 0x222, 0x228, 0x200, 0x2c0, 0x220) includes
                // 0x200.
                mDirtyFlags = 0x200L;
        }
        // The included bindings are invalidated as well, so a full refresh also reaches their own
        // expressions before one rebind is requested.
        yozoUiFileCheckTab.invalidateAll();
        yozoUiFileCheckBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means any dirty flag in this binding or in either included binding. The lock
        // guards only the read of this binding's own mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (yozoUiFileCheckTab.hasPendingBindings()) {
            return true;
        }
        if (yozoUiFileCheckBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so callers can tell the variable was
     * ignored. A value of the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mainActionBarVm == variableId) {
            setMainActionBarVm((com.syrotro.office.phone.vm.MainPhoneActionBarViewModel) variable);
        }
        else if (BR.multiFileSelectViewModel == variableId) {
            setMultiFileSelectViewModel((com.syrotro.office.home.vm.MultipleFilesSelectViewModel) variable);
        }
        else if (BR.fileAllViewModel == variableId) {
            setFileAllViewModel((com.syrotro.office.home.vm.FileAllViewModel) variable);
        }
        else if (BR.fileDataLoadTask == variableId) {
            setFileDataLoadTask((com.syrotro.FileDataLoadTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x20 is part of masks 0x22b, 0x221, 0x222, 0x228 and 0x220. A new action-bar model
     * therefore rereads all three visibilities, re-registers their observers and is passed to both
     * included bindings.
     */
    public void setMainActionBarVm(@Nullable com.syrotro.office.phone.vm.MainPhoneActionBarViewModel MainActionBarVm) {
        this.mMainActionBarVm = MainActionBarVm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.mainActionBarVm);
        super.requestRebind();
    }
    public void setMultiFileSelectViewModel(@Nullable com.syrotro.office.home.vm.MultipleFilesSelectViewModel MultiFileSelectViewModel) {
        this.mMultiFileSelectViewModel = MultiFileSelectViewModel;
        synchronized(this) {
            // Flag 0x40, like 0x80 in the next setter, matches only mask 0x2c0, so a change here
            // rebinds just the six file tabs.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.multiFileSelectViewModel);
        super.requestRebind();
    }
    public void setFileAllViewModel(@Nullable com.syrotro.office.home.vm.FileAllViewModel FileAllViewModel) {
        this.mFileAllViewModel = FileAllViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.fileAllViewModel);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no dirty flag and requests no rebind, and executeBindings
     * never reads this field.
     */
    public void setFileDataLoadTask(@Nullable com.syrotro.FileDataLoadTask FileDataLoadTask) {
        this.mFileDataLoadTask = FileDataLoadTask;
    }

    /**
     * The owner is passed down to both included bindings, so every part of the screen observes
     * with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        yozoUiFileCheckTab.setLifecycleOwner(lifecycleOwner);
        yozoUiFileCheckBottom.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is bottomMult, 1 is topMult and 3 is
     * topInfo. Slots 2 and 4 name the two included bindings. Returning true tells ViewDataBinding
     * the change matters and a rebind is due; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainActionBarVmBottomMultLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMainActionBarVmTopMultLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeYozoUiFileCheckBottom((com.syrotro.office.phone.databinding.YozoUiFileCheckBottomBinding) object, fieldId);
            case 3 :
                return onChangeMainActionBarVmTopInfoLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeYozoUiFileCheckTab((com.syrotro.office.phone.databinding.YozoUiFileCheckTabBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActionBarVmBottomMultLayoutVisibility(androidx.databinding.ObservableBoolean MainActionBarVmBottomMultLayoutVisibility, int fieldId) {
        // Only a BR._all notification, which is what ObservableBoolean sends on set, marks the
        // flag. Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActionBarVmTopMultLayoutVisibility(androidx.databinding.ObservableBoolean MainActionBarVmTopMultLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYozoUiFileCheckBottom(com.syrotro.office.phone.databinding.YozoUiFileCheckBottomBinding YozoUiFileCheckBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActionBarVmTopInfoLayoutVisibility(androidx.databinding.ObservableBoolean MainActionBarVmTopInfoLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYozoUiFileCheckTab(com.syrotro.office.phone.databinding.YozoUiFileCheckTabBinding YozoUiFileCheckTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the mask under the lock. A setter that runs during this pass sets
        // fresh flags for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int MainActionBarVmBottomMultLayoutVisibilityVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean MainActionBarVmBottomMultLayoutVisibility = null;
        int MainActionBarVmTopInfoLayoutVisibilityVISIBLEViewGONE = 0;
        com.syrotro.office.phone.vm.MainPhoneActionBarViewModel mainActionBarVm = mMainActionBarVm;
        int MainActionBarVmTopMultLayoutVisibilityVISIBLEViewGONE = 0;
        com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
        androidx.databinding.ObservableBoolean MainActionBarVmTopMultLayoutVisibility = null;
        com.syrotro.office.home.vm.FileAllViewModel fileAllViewModel = mFileAllViewModel;
        androidx.databinding.ObservableBoolean MainActionBarVmTopInfoLayoutVisibility = null;

        // 0x22b combines all-bindings, mainActionBarVm and the three visibility observables
        // (0x200, 0x20, 0x8, 0x2, 0x1). When none of them is set, none of the ObservableBooleans
        // is read.
        if ((dirtyFlags & 0x22bL) != 0) {


            if ((dirtyFlags & 0x221L) != 0) {
                    // With no action-bar model the observable stays null, so the
                    // updateRegistration below drops the old subscription.
                    if (mainActionBarVm != null) {
                        // read MainActionBarVm.bottomMultLayoutVisibility
                        MainActionBarVmBottomMultLayoutVisibility = mainActionBarVm.bottomMultLayoutVisibility;
                    }
                    // Moves slot 0's listener to the current observable, so a later set() on it
                    // calls onFieldChange(0, ...).
                    updateRegistration(0, MainActionBarVmBottomMultLayoutVisibility);

                    // It defaults to false, so a null model or a null observable gives GONE. For
                    // example, with mainActionBarVm null, llBottom below is set to GONE.
                    boolean MainActionBarVmBottomMultLayoutVisibilityGet = false;
                    if (MainActionBarVmBottomMultLayoutVisibility != null) {
                        // read MainActionBarVm.bottomMultLayoutVisibility.get()
                        MainActionBarVmBottomMultLayoutVisibilityGet = MainActionBarVmBottomMultLayoutVisibility.get();
                    }
                    // Records which branch of the condition was taken, in flag 15 for true and
                    // flag 14 for false, as listed in the flag map.
                    dirtyFlags |= MainActionBarVmBottomMultLayoutVisibilityGet ? 0x8000L : 0x4000L;
                    // read MainActionBarVm.bottomMultLayoutVisibility.get() ? VISIBLE : View.GONE
                    MainActionBarVmBottomMultLayoutVisibilityVISIBLEViewGONE = MainActionBarVmBottomMultLayoutVisibilityGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x222L) != 0) {


                    if (mainActionBarVm != null) {
                        // read MainActionBarVm.topMultLayoutVisibility
                        MainActionBarVmTopMultLayoutVisibility = mainActionBarVm.topMultLayoutVisibility;
                    }
                    // Same pattern as slot 0: slot 1 now follows topMultLayoutVisibility, and a
                    // false or missing value gives GONE for llFileCheckTopTab.
                    updateRegistration(1, MainActionBarVmTopMultLayoutVisibility);

                    boolean MainActionBarVmTopMultLayoutVisibilityGet = false;
                    if (MainActionBarVmTopMultLayoutVisibility != null) {
                        // read MainActionBarVm.topMultLayoutVisibility.get()
                        MainActionBarVmTopMultLayoutVisibilityGet = MainActionBarVmTopMultLayoutVisibility.get();
                    }
                    dirtyFlags |= MainActionBarVmTopMultLayoutVisibilityGet ? 0x800L : 0x400L;
                    // read MainActionBarVm.topMultLayoutVisibility.get() ? VISIBLE : View.GONE
                    MainActionBarVmTopMultLayoutVisibilityVISIBLEViewGONE = MainActionBarVmTopMultLayoutVisibilityGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x228L) != 0) {


                    if (mainActionBarVm != null) {
                        // read MainActionBarVm.topInfoLayoutVisibility
                        MainActionBarVmTopInfoLayoutVisibility = mainActionBarVm.topInfoLayoutVisibility;
                    }
                    // Slot 3 follows topInfoLayoutVisibility, which drives llMainTopTab.
                    updateRegistration(3, MainActionBarVmTopInfoLayoutVisibility);

                    boolean MainActionBarVmTopInfoLayoutVisibilityGet = false;
                    if (MainActionBarVmTopInfoLayoutVisibility != null) {
                        // read MainActionBarVm.topInfoLayoutVisibility.get()
                        MainActionBarVmTopInfoLayoutVisibilityGet = MainActionBarVmTopInfoLayoutVisibility.get();
                    }
                    dirtyFlags |= MainActionBarVmTopInfoLayoutVisibilityGet ? 0x2000L : 0x1000L;
                    // read MainActionBarVm.topInfoLayoutVisibility.get() ? VISIBLE : View.GONE
                    MainActionBarVmTopInfoLayoutVisibilityVISIBLEViewGONE = MainActionBarVmTopInfoLayoutVisibilityGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // The click callbacks never change after construction, so they are attached only on a full
        // rebind and not on each model change.
        if ((dirtyFlags & 0x200L) != 0) {

            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.imTitleBarMenuSearch, mCallback5);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.imTitleBarMenuShot, mCallback4);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.imTitleBarMenuUser, mCallback3);
        }
        // The visibility values were computed above under the same masks. The view is touched only
        // when its own observable, the model or the all-bindings flag changed.
        if ((dirtyFlags & 0x221L) != 0) {

            this.llBottom.setVisibility(MainActionBarVmBottomMultLayoutVisibilityVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            this.llFileCheckTopTab.setVisibility(MainActionBarVmTopMultLayoutVisibilityVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x228L) != 0) {

            this.llMainTopTab.setVisibility(MainActionBarVmTopInfoLayoutVisibilityVISIBLEViewGONE);
        }
        // 0x2c0 is the all-bindings flag plus the multi-select and all-files model flags. Any of
        // them rebinds all six tab containers, each with a fixed int passed through to
        // bindFileTab.
        if ((dirtyFlags & 0x2c0L) != 0) {

            com.syrotro.office.phone.manager.ApapterBindingHelper.bindFileTab(this.mboundView10, multiFileSelectViewModel, fileAllViewModel, 5);
            com.syrotro.office.phone.manager.ApapterBindingHelper.bindFileTab(this.mboundView11, multiFileSelectViewModel, fileAllViewModel, 6);
            com.syrotro.office.phone.manager.ApapterBindingHelper.bindFileTab(this.mboundView6, multiFileSelectViewModel, fileAllViewModel, 4);
            com.syrotro.office.phone.manager.ApapterBindingHelper.bindFileTab(this.mboundView7, multiFileSelectViewModel, fileAllViewModel, 1);
            com.syrotro.office.phone.manager.ApapterBindingHelper.bindFileTab(this.mboundView8, multiFileSelectViewModel, fileAllViewModel, 3);
            com.syrotro.office.phone.manager.ApapterBindingHelper.bindFileTab(this.mboundView9, multiFileSelectViewModel, fileAllViewModel, 2);
        }
        // Fires for a new action-bar model or a full rebind. Both included layouts then get the
        // same model before they run below.
        if ((dirtyFlags & 0x220L) != 0) {

            this.yozoUiFileCheckBottom.setViewModel(mainActionBarVm);
            this.yozoUiFileCheckTab.setViewModel(mainActionBarVm);
        }
        // The included bindings run after the parent has pushed their view model in this pass, so
        // they apply the new value at once.
        executeBindingsOn(yozoUiFileCheckTab);
        executeBindingsOn(yozoUiFileCheckBottom);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.syrotro.office.phone.vm.MainPhoneActionBarViewModel mainActionBarVm = mMainActionBarVm;
        // mainActionBarVm was read once into a local above, so a setter running on another thread
        // cannot swap the model between the null check and the select call. Unknown source ids
        // return without doing anything.
        int selectedItem;
        switch (sourceId) {
            case 1:
                selectedItem = 14;
                break;
            case 2:
                selectedItem = 12;
                break;
            case 3:
                selectedItem = 10;
                break;
            default:
                return;
        }
        // With no action-bar model set, the click is ignored.
        if (mainActionBarVm != null) {
            mainActionBarVm.select(selectedItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainActionBarVm.bottomMultLayoutVisibility
        flag 1 (0x2L): mainActionBarVm.topMultLayoutVisibility
        flag 2 (0x4L): yozoUiFileCheckBottom
        flag 3 (0x8L): mainActionBarVm.topInfoLayoutVisibility
        flag 4 (0x10L): yozoUiFileCheckTab
        flag 5 (0x20L): mainActionBarVm
        flag 6 (0x40L): multiFileSelectViewModel
        flag 7 (0x80L): fileAllViewModel
        flag 9 (0x200L): all bindings
        flag 10 (0x400L): mainActionBarVm.topMultLayoutVisibility.get() ? VISIBLE : View.GONE == false
        flag 11 (0x800L): mainActionBarVm.topMultLayoutVisibility.get() ? VISIBLE : View.GONE == true
        flag 12 (0x1000L): mainActionBarVm.topInfoLayoutVisibility.get() ? VISIBLE : View.GONE == false
        flag 13 (0x2000L): mainActionBarVm.topInfoLayoutVisibility.get() ? VISIBLE : View.GONE == true
        flag 14 (0x4000L): mainActionBarVm.bottomMultLayoutVisibility.get() ? VISIBLE : View.GONE == false
        flag 15 (0x8000L): mainActionBarVm.bottomMultLayoutVisibility.get() ? VISIBLE : View.GONE == true
    flag mapping end*/
}
