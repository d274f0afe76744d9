/*
 * Binds the phone local-file list layout to a MainPhoneActionBarViewModel. Five ObservableBoolean
 * fields of the view model set the search icon, the shot icon, the info bar, the bottom bar and
 * the top check tab to VISIBLE or GONE. Three title-bar icons call the view model's select method
 * when clicked. Setters and onFieldChange set bits in mDirtyFlags and ask for a rebind, and
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. The included check-tab and check-bottom bindings get the same view model,
 * lifecycle owner and invalidation, and run after this binding's own views.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.syrotro.architecture.binding.ViewThrottleBindingAdapter;
import com.syrotro.office.phone.BR;
import com.syrotro.office.phone.R;

/**
 * Implements the generated click Listener interface, so the three listeners built in the
 * constructor all end in _internalCallbackOnClick, each with its own source id.
 */
public class YozoUiPhonelocalFileListViewBindingImpl extends YozoUiPhonelocalFileListViewBinding implements com.syrotro.office.phone.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table covers the same 16 binding slots that mapBindings fills in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Slot 7 (llFileCheckBottomTab) hosts the check-bottom layout, and mapBindings places that
        // include's binding in slot 9.
        sIncludes.setIncludes(7, 
            new String[] {"yozo_ui_file_check_bottom"},
            new int[] {9},
            new int[] {R.layout.yozo_ui_file_check_bottom});
        // Slot 5 (llFileCheckTopTab) hosts the check-tab layout, whose binding goes into slot 8.
        sIncludes.setIncludes(5, 
            new String[] {"yozo_ui_file_check_tab"},
            new int[] {8},
            new int[] {R.layout.yozo_ui_file_check_tab});
        // Views that carry an id but no binding expression get slots 10 to 15, after the tagged
        // views in slots 0 to 7 and the two includes in slots 8 and 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_main_top_tab, 10);
        sViewsWithIds.put(R.id.iv_main_title, 11);
        sViewsWithIds.put(R.id.nav_layout, 12);
        sViewsWithIds.put(R.id.lv_nav_file_list, 13);
        sViewsWithIds.put(R.id.rl_nofind, 14);
        sViewsWithIds.put(R.id.iv_notfind_file, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    /**
     * mapBindings walks the root view once and fills a 16-slot array from the layout tags, the
     * include table and the id table. The private constructor then casts each slot to its view
     * type.
     */
    public YozoUiPhonelocalFileListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private YozoUiPhonelocalFileListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching ids 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.syrotro.office.home.widget.AutoLinefeedLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.syrotro.office.phone.databinding.YozoUiFileCheckBottomBinding) bindings[9]
            , (com.syrotro.office.phone.databinding.YozoUiFileCheckTabBinding) bindings[8]
            );
        // The layout tags were only needed to locate these views during mapBindings, so they are
        // cleared once each slot has been read.
        this.imTitleBarMenuSearch.setTag(null);
        this.imTitleBarMenuShot.setTag(null);
        this.imTitleBarMenuUser.setTag(null);
        this.llBottom.setTag(null);
        this.llFileCheckBottomTab.setTag(null);
        this.llFileCheckTopTab.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag stores this binding on the root view so that DataBindingUtil can find it
        // again from that view.
        setRootTag(root);
        // listeners
        mCallback82 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 3);
        // The numbers 1, 2 and 3 become sourceId in _internalCallbackOnClick: mCallback80 (1) goes
        // on the user icon, mCallback81 (2) on the shot icon and mCallback82 (3) on the search
        // icon.
        mCallback80 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 1);
        mCallback81 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings pass attaches the click listeners
        // and pushes every initial visibility value.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding, invalidates both included bindings as well, and then
     * requests a single rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment is enough because every mask tested in executeBindings contains
            // 0x200, so no partial bit set earlier is needed. Assigning also replaces the all-ones
            // initial value of the field.
            mDirtyFlags = 0x200L;
        }
        yozoUiFileCheckTab.invalidateAll();
        yozoUiFileCheckBottom.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has dirty bits or when either included binding still
     * has pending bindings. The flags are read under the same lock that the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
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
     * Routes generic setVariable calls by BR id. A null value is cast and stored as null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mainActionBarVm == variableId) {
            setMainActionBarVm((com.syrotro.office.phone.vm.MainPhoneActionBarViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.syrotro.office.phone.ui.common.open.LocalPhoneActivity.ClickProxy) variable);
        }
        else {
            // Any id other than mainActionBarVm or click returns false, which tells the caller
            // that this layout does not declare the variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainActionBarVm(@Nullable com.syrotro.office.phone.vm.MainPhoneActionBarViewModel MainActionBarVm) {
        this.mMainActionBarVm = MainActionBarVm;
        synchronized(this) {
            // Bit 0x80 means the view model itself was replaced. Every visibility mask contains
            // it, so each block re-reads its ObservableBoolean from the new model and moves its
            // listener there.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.mainActionBarVm);
        super.requestRebind();
    }
    /**
     * Stores the proxy only: it sets no dirty bit and requests no rebind, and executeBindings does
     * not read mClick.
     */
    @Override
    public void setClick(@Nullable com.syrotro.office.phone.ui.common.open.LocalPhoneActivity.ClickProxy Click) {
        this.mClick = Click;
    }

    /**
     * Forwards the owner to both included bindings so their lifecycle-aware observers follow the
     * same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        yozoUiFileCheckTab.setLifecycleOwner(lifecycleOwner);
        yozoUiFileCheckBottom.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id used when the observable was registered: 0, 1, 3, 4 and 5 for the
     * view-model booleans, and 2 and 6 for the included bindings. Each handler turns the id into
     * the dirty bit 1 << id (for example 3 becomes 0x8). Returning true lets the base class
     * schedule a rebind.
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
                return onChangeMainActionBarVmTopSearchLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeMainActionBarVmTopInfoLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeMainActionBarVmTopSortLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeYozoUiFileCheckTab((com.syrotro.office.phone.databinding.YozoUiFileCheckTabBinding) object, fieldId);
        }
        // An unknown local field id marks nothing dirty and causes no rebind.
        return false;
    }
    /**
     * Only a BR._all notification marks bit 0x1, and that is the id ObservableBoolean sends from
     * set. Any other field id returns false and causes no rebind.
     */
    private boolean onChangeMainActionBarVmBottomMultLayoutVisibility(androidx.databinding.ObservableBoolean MainActionBarVmBottomMultLayoutVisibility, int fieldId) {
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
    /**
     * Bits 0x4 and 0x40, from the included bindings, appear in no mask of executeBindings. Those
     * bindings are refreshed through executeBindingsOn instead.
     */
    private boolean onChangeYozoUiFileCheckBottom(com.syrotro.office.phone.databinding.YozoUiFileCheckBottomBinding YozoUiFileCheckBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActionBarVmTopSearchLayoutVisibility(androidx.databinding.ObservableBoolean MainActionBarVmTopSearchLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActionBarVmTopInfoLayoutVisibility(androidx.databinding.ObservableBoolean MainActionBarVmTopInfoLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainActionBarVmTopSortLayoutVisibility(androidx.databinding.ObservableBoolean MainActionBarVmTopSortLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYozoUiFileCheckTab(com.syrotro.office.phone.databinding.YozoUiFileCheckTabBinding YozoUiFileCheckTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while the views are being updated sets fresh bits for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mainActionBarVmBottomMultLayoutVisibilityVisibilityBottomMultAViewGone = 0;
        int mainActionBarVmTopMultLayoutVisibilityVisibilityTopAViewGone = 0;
        int mainActionBarVmTopSearchLayoutVisibilityVisibilityTopSearchAViewGone = 0;
        androidx.databinding.ObservableBoolean mainActionBarVmBottomMultLayoutVisibility = null;
        com.syrotro.office.phone.vm.MainPhoneActionBarViewModel mainActionBarVm = mMainActionBarVm;
        boolean mainActionBarVmTopMultLayoutVisibilityTopMultA = false;
        int mainActionBarVmTopInfoLayoutVisibilityVisibilityTopInfoAViewGone = 0;
        androidx.databinding.ObservableBoolean mainActionBarVmTopMultLayoutVisibility = null;
        boolean mainActionBarVmTopInfoLayoutVisibilityTopInfoA = false;
        boolean mainActionBarVmTopSearchLayoutVisibilityTopSearchA = false;
        int mainActionBarVmTopSortLayoutVisibilityVisibilityTopSortAViewGone = 0;
        boolean mainActionBarVmBottomMultLayoutVisibilityBottomMultA = false;
        androidx.databinding.ObservableBoolean mainActionBarVmTopSearchLayoutVisibility = null;
        androidx.databinding.ObservableBoolean mainActionBarVmTopInfoLayoutVisibility = null;
        androidx.databinding.ObservableBoolean mainActionBarVmTopSortLayoutVisibility = null;
        boolean mainActionBarVmTopSortLayoutVisibilityTopSortA = false;

        // 0x2bb is the union of the five visibility masks 0x281, 0x282, 0x288, 0x290 and 0x2a0.
        // When none of those bits is set, every visibility value keeps its default and none of the
        // visibility setters below run.
        if ((dirtyFlags & 0x2bbL) != 0) {


                // Example: when only bottomMultLayoutVisibility fires, dirtyFlags is 0x1. Since
                // 0x1 & 0x281 is nonzero, only this block runs, the boolean is re-read, and
                // llBottom alone is updated later.
                if ((dirtyFlags & 0x281L) != 0) {

                    if (mainActionBarVm != null) {
                        // read mainActionBarVm.bottomMultLayoutVisibility
                        mainActionBarVmBottomMultLayoutVisibility = mainActionBarVm.bottomMultLayoutVisibility;
                    }
                    // Points the listener for local field 0 at the current observable. With a null
                    // view model the observable is null, so the old registration is dropped and a
                    // replaced model stops driving this view.
                    updateRegistration(0, mainActionBarVmBottomMultLayoutVisibility);

                    if(mainActionBarVmBottomMultLayoutVisibility != null) {
                        // read mainActionBarVm.bottomMultLayoutVisibility.get()
                        mainActionBarVmBottomMultLayoutVisibilityBottomMultA = mainActionBarVmBottomMultLayoutVisibility.get();
                    }
                    if((dirtyFlags & 0x281L) != 0) {
                        if(mainActionBarVmBottomMultLayoutVisibilityBottomMultA) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }

                    // A null view model or a null field leaves the boolean at false, so the bottom
                    // bar becomes GONE.
                    mainActionBarVmBottomMultLayoutVisibilityVisibilityBottomMultAViewGone = ((mainActionBarVmBottomMultLayoutVisibilityBottomMultA) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // topMultLayoutVisibility is local field 1 and drives llFileCheckTopTab, following
                // the same steps as the block above.
                if ((dirtyFlags & 0x282L) != 0) {

                    if (mainActionBarVm != null) {
                        // read mainActionBarVm.topMultLayoutVisibility
                        mainActionBarVmTopMultLayoutVisibility = mainActionBarVm.topMultLayoutVisibility;
                    }
                    updateRegistration(1, mainActionBarVmTopMultLayoutVisibility);

                    if(mainActionBarVmTopMultLayoutVisibility != null) {
                        // read mainActionBarVm.topMultLayoutVisibility.get()
                        mainActionBarVmTopMultLayoutVisibilityTopMultA = mainActionBarVmTopMultLayoutVisibility.get();
                    }
                    if((dirtyFlags & 0x282L) != 0) {
                        if(mainActionBarVmTopMultLayoutVisibilityTopMultA) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }

                    mainActionBarVmTopMultLayoutVisibilityVisibilityTopAViewGone = ((mainActionBarVmTopMultLayoutVisibilityTopMultA) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // topSearchLayoutVisibility is local field 3 and drives imTitleBarMenuSearch.
                if ((dirtyFlags & 0x288L) != 0) {

                    if (mainActionBarVm != null) {
                        // read mainActionBarVm.topSearchLayoutVisibility
                        mainActionBarVmTopSearchLayoutVisibility = mainActionBarVm.topSearchLayoutVisibility;
                    }
                    updateRegistration(3, mainActionBarVmTopSearchLayoutVisibility);

                    if(mainActionBarVmTopSearchLayoutVisibility != null) {
                        // read mainActionBarVm.topSearchLayoutVisibility.get()
                        mainActionBarVmTopSearchLayoutVisibilityTopSearchA = mainActionBarVmTopSearchLayoutVisibility.get();
                    }
                    if((dirtyFlags & 0x288L) != 0) {
                        if(mainActionBarVmTopSearchLayoutVisibilityTopSearchA) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    mainActionBarVmTopSearchLayoutVisibilityVisibilityTopSearchAViewGone = ((mainActionBarVmTopSearchLayoutVisibilityTopSearchA) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // topInfoLayoutVisibility is local field 4 and drives the id-less LinearLayout in
                // slot 1 (mboundView1).
                if ((dirtyFlags & 0x290L) != 0) {

                    if (mainActionBarVm != null) {
                        // read mainActionBarVm.topInfoLayoutVisibility
                        mainActionBarVmTopInfoLayoutVisibility = mainActionBarVm.topInfoLayoutVisibility;
                    }
                    updateRegistration(4, mainActionBarVmTopInfoLayoutVisibility);

                    if(mainActionBarVmTopInfoLayoutVisibility != null) {
                        // read mainActionBarVm.topInfoLayoutVisibility.get()
                        mainActionBarVmTopInfoLayoutVisibilityTopInfoA = mainActionBarVmTopInfoLayoutVisibility.get();
                    }
                    if((dirtyFlags & 0x290L) != 0) {
                        if(mainActionBarVmTopInfoLayoutVisibilityTopInfoA) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                    mainActionBarVmTopInfoLayoutVisibilityVisibilityTopInfoAViewGone = ((mainActionBarVmTopInfoLayoutVisibilityTopInfoA) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                // topSortLayoutVisibility is local field 5 and drives imTitleBarMenuShot.
                if ((dirtyFlags & 0x2a0L) != 0) {

                    if (mainActionBarVm != null) {
                        // read mainActionBarVm.topSortLayoutVisibility
                        mainActionBarVmTopSortLayoutVisibility = mainActionBarVm.topSortLayoutVisibility;
                    }
                    updateRegistration(5, mainActionBarVmTopSortLayoutVisibility);

                    if(mainActionBarVmTopSortLayoutVisibility != null) {
                        // read mainActionBarVm.topSortLayoutVisibility.get()
                        mainActionBarVmTopSortLayoutVisibilityTopSortA = mainActionBarVmTopSortLayoutVisibility.get();
                    }
                    if((dirtyFlags & 0x2a0L) != 0) {
                        if(mainActionBarVmTopSortLayoutVisibilityTopSortA) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    mainActionBarVmTopSortLayoutVisibilityVisibilityTopSortAViewGone = ((mainActionBarVmTopSortLayoutVisibilityTopSortA) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x288L) != 0) {

            this.imTitleBarMenuSearch.setVisibility(mainActionBarVmTopSearchLayoutVisibilityVisibilityTopSearchAViewGone);
        }
        // Click listeners are attached only on a full rebind. They read mMainActionBarVm when
        // clicked, so a new view model needs no new listeners.
        if ((dirtyFlags & 0x200L) != 0) {

            ViewThrottleBindingAdapter.setViewOnClick(this.imTitleBarMenuSearch, mCallback82);
            ViewThrottleBindingAdapter.setViewOnClick(this.imTitleBarMenuShot, mCallback81);
            ViewThrottleBindingAdapter.setViewOnClick(this.imTitleBarMenuUser, mCallback80);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            this.imTitleBarMenuShot.setVisibility(mainActionBarVmTopSortLayoutVisibilityVisibilityTopSortAViewGone);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.llBottom.setVisibility(mainActionBarVmBottomMultLayoutVisibilityVisibilityBottomMultAViewGone);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            this.llFileCheckTopTab.setVisibility(mainActionBarVmTopMultLayoutVisibilityVisibilityTopAViewGone);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            this.mboundView1.setVisibility(mainActionBarVmTopInfoLayoutVisibilityVisibilityTopInfoAViewGone);
        }
        // Both included bindings get the same view model whenever it is replaced or everything is
        // invalidated (mask 0x280), and this happens before they are executed below.
        if ((dirtyFlags & 0x280L) != 0) {

            this.yozoUiFileCheckBottom.setViewModel(mainActionBarVm);
            this.yozoUiFileCheckTab.setViewModel(mainActionBarVm);
        }
        // The included bindings run last, so they already hold the view model set above in the
        // same pass.
        executeBindingsOn(yozoUiFileCheckTab);
        executeBindingsOn(yozoUiFileCheckBottom);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mMainActionBarVm != null
        boolean mMainActionBarVmJavaLangObjectNull = false;
        // mMainActionBarVm != null
        boolean mMainActionBarVmJavaLangObjectNull1 = false;
        // mMainActionBarVm
        com.syrotro.office.phone.vm.MainPhoneActionBarViewModel mMainActionBarVm = this.mMainActionBarVm;
        // mMainActionBarVm != null
        boolean mMainActionBarVmJavaLangObjectNull2 = false;



        // Each icon passes its own code to select: the search icon (3) sends 10, the user icon (1)
        // sends 14 and the shot icon (2) sends 12. With no view model set, a click does nothing.
        switch(sourceId) {
            case 3: {

                mMainActionBarVmJavaLangObjectNull = (mMainActionBarVm) != (null);
                if (mMainActionBarVmJavaLangObjectNull) {




                    mMainActionBarVm.select(10);
                }
                break;
            }
            case 1: {

                mMainActionBarVmJavaLangObjectNull1 = (mMainActionBarVm) != (null);
                if (mMainActionBarVmJavaLangObjectNull1) {




                    mMainActionBarVm.select(14);
                }
                break;
            }
            case 2: {

                mMainActionBarVmJavaLangObjectNull2 = (mMainActionBarVm) != (null);
                if (mMainActionBarVmJavaLangObjectNull2) {




                    mMainActionBarVm.select(12);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
