/*
 * Binds the home screen's root layout to a MainPhoneActionBarViewModel: four ObservableBoolean
 * fields of that model set the visibility of four tab containers, and the same model is handed to
 * three included layouts. Changes come in through setMainActionBarVm or through observable
 * callbacks routed by onFieldChange. Each one sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes a snapshot of those bits and recomputes only the views whose masks
 * match. Lifecycle owner, invalidation and pending-binding checks are forwarded to the included
 * bindings so they stay in step with this one.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.phone.BR;
import com.syrotro.office.phone.R;

public class YozoUiHomeActivityMainBindingImpl extends YozoUiHomeActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots in total: slot 0 is the root, 1 to 4 are tagged containers, 5 to 7
        // hold the three included layouts and 8 to 10 the views found by id; the same count is
        // passed to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include placed inside the container at slot 4 is stored at slot 7; the next two
        // calls follow the same pattern, slot 2 to 6 and slot 1 to 5.
        sIncludes.setIncludes(4, 
            new String[] {"yozo_ui_file_check_bottom"},
            new int[] {7},
            new int[] {R.layout.yozo_ui_file_check_bottom});
        sIncludes.setIncludes(2, 
            new String[] {"yozo_ui_file_check_tab"},
            new int[] {6},
            new int[] {R.layout.yozo_ui_file_check_tab});
        sIncludes.setIncludes(1, 
            new String[] {"yozo_ui_phone_include_tab"},
            new int[] {5},
            new int[] {R.layout.yozo_ui_phone_include_tab});
        // Views reached by their resource id rather than by a binding tag take the last three
        // slots, matching the casts of bindings[8], [9] and [10] in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
        sViewsWithIds.put(R.id.filter_menu, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public YozoUiHomeActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and returns the 11-element array that the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private YozoUiHomeActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local slots and must cover cases 0 to 6 in onFieldChange;
        // the order of the casts must match the superclass constructor's parameters.
        super(bindingComponent, root, 7
            , (com.syrotro.office.phone.views.filtermenu.FilterMenuLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.flyco.tablayout.CommonTabLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.syrotro.ui.widget.NoScrollViewPager) bindings[9]
            , (com.syrotro.office.phone.databinding.YozoUiFileCheckBottomBinding) bindings[7]
            , (com.syrotro.office.phone.databinding.YozoUiFileCheckTabBinding) bindings[6]
            , (com.syrotro.office.phone.databinding.YozoUiPhoneIncludeTabBinding) bindings[5]
            );
        // These tags were needed only to locate the views while mapping; they are reset to null
        // once the references are held.
        this.llFileCheckBottomTab.setTag(null);
        this.llFileCheckTopTab.setTag(null);
        this.llMainBottomTab.setTag(null);
        this.llMainTopTab.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so that it can be found from the view later.
        setRootTag(root);
        // Schedules the first full bind so that every container gets its initial visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x800 is part of every mask tested in
                // executeBindings, so anything it overwrites is recomputed anyway.
                mDirtyFlags = 0x800L;
        }
        // Included layouts keep their own dirty state, so each one is invalidated separately
        // before the parent rebind is requested.
        yozoUiIncludeTab.invalidateAll();
        yozoUiFileCheckTab.invalidateAll();
        yozoUiFileCheckBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only the read of this binding's flags; the three included bindings are
        // then asked in turn, and any one with unapplied changes makes the result true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (yozoUiIncludeTab.hasPendingBindings()) {
            return true;
        }
        if (yozoUiFileCheckTab.hasPendingBindings()) {
            return true;
        }
        if (yozoUiFileCheckBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its generated id and returns false for any id other than the four
        // handled, so a caller can tell that the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.syrotro.office.home.vm.MainViewModel) variable);
        }
        else if (BR.mainActionBarVm == variableId) {
            setMainActionBarVm((com.syrotro.office.phone.vm.MainPhoneActionBarViewModel) variable);
        }
        else if (BR.navigation == variableId) {
            setNavigation((com.syrotro.office.phone.ui.common.mine.MyMainFragment.Navigation) variable);
        }
        else if (BR.loginResp == variableId) {
            setLoginResp((com.syrotro.io.remote.bean.response.LoginResp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads it; setNavigation and setLoginResp below behave the same way.
     */
    public void setVm(@Nullable com.syrotro.office.home.vm.MainViewModel Vm) {
        this.mVm = Vm;
    }
    public void setMainActionBarVm(@Nullable com.syrotro.office.phone.vm.MainPhoneActionBarViewModel MainActionBarVm) {
        this.mMainActionBarVm = MainActionBarVm;
        synchronized(this) {
            // Bit 0x100 is in every mask in executeBindings, so replacing the model re-reads all
            // four visibility flags and passes the new model on to the included layouts.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.mainActionBarVm);
        super.requestRebind();
    }
    public void setNavigation(@Nullable com.syrotro.office.phone.ui.common.mine.MyMainFragment.Navigation Navigation) {
        this.mNavigation = Navigation;
    }
    public void setLoginResp(@Nullable com.syrotro.io.remote.bean.response.LoginResp LoginResp) {
        this.mLoginResp = LoginResp;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner as this one; setting it only on the parent
        // would leave them without one.
        super.setLifecycleOwner(lifecycleOwner);
        yozoUiIncludeTab.setLifecycleOwner(lifecycleOwner);
        yozoUiFileCheckTab.setLifecycleOwner(lifecycleOwner);
        yozoUiFileCheckBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was registered for the changed object: 0, 1, 3 and 5 are
        // the four visibility observables and 2, 4 and 6 the included bindings; returning true
        // tells the base class that a rebind is needed.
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
                return onChangeYozoUiIncludeTab((com.syrotro.office.phone.databinding.YozoUiPhoneIncludeTabBinding) object, fieldId);
            case 5 :
                return onChangeMainActionBarVmBottomInfoLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeYozoUiFileCheckTab((com.syrotro.office.phone.databinding.YozoUiFileCheckTabBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActionBarVmBottomMultLayoutVisibility(androidx.databinding.ObservableBoolean MainActionBarVmBottomMultLayoutVisibility, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableBoolean.set reports) sets the bit;
        // notices about any other field id are ignored and return false.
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
    private boolean onChangeMainActionBarVmTopInfoLayoutVisibility(androidx.databinding.ObservableBoolean MainActionBarVmTopInfoLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Changes from included bindings set 0x4, 0x10 or 0x40, bits in none of the masks in
     * executeBindings; they only make hasPendingBindings true and lead to a pass in which
     * executeBindingsOn refreshes the includes.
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
    /**
     * Example: bottomInfoLayoutVisibility.set(true) arrives through case 5 and sets 0x20; the next
     * executeBindings passes masks 0x92b and 0x920 and makes llMainBottomTab VISIBLE.
     */
    private boolean onChangeMainActionBarVmBottomInfoLayoutVisibility(androidx.databinding.ObservableBoolean MainActionBarVmBottomInfoLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYozoUiIncludeTab(com.syrotro.office.phone.databinding.YozoUiPhoneIncludeTabBinding YozoUiIncludeTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrotro.office.phone.vm.MainPhoneActionBarViewModel mainActionBarVm = mMainActionBarVm;
        int mainActionBarVmBottomInfoLayoutVisibilityViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean mainActionBarVmBottomInfoLayoutVisibility = null;
        int mainActionBarVmBottomMultLayoutVisibilityViewVISIBLEViewGONE = 0;
        boolean mainActionBarVmTopMultLayoutVisibilityGet = false;
        int mainActionBarVmTopMultLayoutVisibilityViewVISIBLEViewGONE = 0;
        boolean mainActionBarVmBottomMultLayoutVisibilityGet = false;
        int mainActionBarVmTopInfoLayoutVisibilityViewVISIBLEViewGONE = 0;
        boolean mainActionBarVmTopInfoLayoutVisibilityGet = false;
        androidx.databinding.ObservableBoolean mainActionBarVmBottomMultLayoutVisibility = null;
        androidx.databinding.ObservableBoolean mainActionBarVmTopMultLayoutVisibility = null;
        androidx.databinding.ObservableBoolean mainActionBarVmTopInfoLayoutVisibility = null;
        boolean mainActionBarVmBottomInfoLayoutVisibilityGet = false;

        // 0x92b combines the four visibility bits 0x1, 0x2, 0x8 and 0x20 with the model bit 0x100
        // and the full-invalidation bit 0x800; each inner block tests its own bit plus 0x900.
        if ((dirtyFlags & 0x92bL) != 0) {


            if ((dirtyFlags & 0x901L) != 0) {

                    // With a null model the observable stays null, the flag stays false and the
                    // container ends up GONE.
                    if (mainActionBarVm != null) {
                        // read mainActionBarVm.bottomMultLayoutVisibility
                        mainActionBarVmBottomMultLayoutVisibility = mainActionBarVm.bottomMultLayoutVisibility;
                    }
                    // Moves this binding's listener for slot 0 from the previously registered
                    // observable to the current one, or drops it when null, so a replaced model's
                    // old field stops triggering updates.
                    updateRegistration(0, mainActionBarVmBottomMultLayoutVisibility);


                    if (mainActionBarVmBottomMultLayoutVisibility != null) {
                        // read mainActionBarVm.bottomMultLayoutVisibility.get()
                        mainActionBarVmBottomMultLayoutVisibilityGet = mainActionBarVmBottomMultLayoutVisibility.get();
                    }
                if((dirtyFlags & 0x901L) != 0) {
                    if(mainActionBarVmBottomMultLayoutVisibilityGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read mainActionBarVm.bottomMultLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    mainActionBarVmBottomMultLayoutVisibilityViewVISIBLEViewGONE = (mainActionBarVmBottomMultLayoutVisibilityGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x902L) != 0) {

                    if (mainActionBarVm != null) {
                        // read mainActionBarVm.topMultLayoutVisibility
                        mainActionBarVmTopMultLayoutVisibility = mainActionBarVm.topMultLayoutVisibility;
                    }
                    // Same pattern for slot 1; slots 3 and 5 below do the same for the two
                    // info-layout flags.
                    updateRegistration(1, mainActionBarVmTopMultLayoutVisibility);


                    if (mainActionBarVmTopMultLayoutVisibility != null) {
                        // read mainActionBarVm.topMultLayoutVisibility.get()
                        mainActionBarVmTopMultLayoutVisibilityGet = mainActionBarVmTopMultLayoutVisibility.get();
                    }
                if((dirtyFlags & 0x902L) != 0) {
                    if(mainActionBarVmTopMultLayoutVisibilityGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read mainActionBarVm.topMultLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    mainActionBarVmTopMultLayoutVisibilityViewVISIBLEViewGONE = (mainActionBarVmTopMultLayoutVisibilityGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x908L) != 0) {

                    if (mainActionBarVm != null) {
                        // read mainActionBarVm.topInfoLayoutVisibility
                        mainActionBarVmTopInfoLayoutVisibility = mainActionBarVm.topInfoLayoutVisibility;
                    }
                    updateRegistration(3, mainActionBarVmTopInfoLayoutVisibility);


                    if (mainActionBarVmTopInfoLayoutVisibility != null) {
                        // read mainActionBarVm.topInfoLayoutVisibility.get()
                        mainActionBarVmTopInfoLayoutVisibilityGet = mainActionBarVmTopInfoLayoutVisibility.get();
                    }
                if((dirtyFlags & 0x908L) != 0) {
                    if(mainActionBarVmTopInfoLayoutVisibilityGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read mainActionBarVm.topInfoLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    mainActionBarVmTopInfoLayoutVisibilityViewVISIBLEViewGONE = (mainActionBarVmTopInfoLayoutVisibilityGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x920L) != 0) {

                    if (mainActionBarVm != null) {
                        // read mainActionBarVm.bottomInfoLayoutVisibility
                        mainActionBarVmBottomInfoLayoutVisibility = mainActionBarVm.bottomInfoLayoutVisibility;
                    }
                    updateRegistration(5, mainActionBarVmBottomInfoLayoutVisibility);


                    if (mainActionBarVmBottomInfoLayoutVisibility != null) {
                        // read mainActionBarVm.bottomInfoLayoutVisibility.get()
                        mainActionBarVmBottomInfoLayoutVisibilityGet = mainActionBarVmBottomInfoLayoutVisibility.get();
                    }
                if((dirtyFlags & 0x920L) != 0) {
                    if(mainActionBarVmBottomInfoLayoutVisibilityGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read mainActionBarVm.bottomInfoLayoutVisibility.get() ? View.VISIBLE : View.GONE
                    mainActionBarVmBottomInfoLayoutVisibilityViewVISIBLEViewGONE = (mainActionBarVmBottomInfoLayoutVisibilityGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // A view is touched only when its own bit, the model bit or the full-invalidation bit was
        // set, so one flag changing does not reset the other containers.
        if ((dirtyFlags & 0x920L) != 0) {

            this.llMainBottomTab.setVisibility(mainActionBarVmBottomInfoLayoutVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            this.llFileCheckBottomTab.setVisibility(mainActionBarVmBottomMultLayoutVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x902L) != 0) {

            this.llFileCheckTopTab.setVisibility(mainActionBarVmTopMultLayoutVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x908L) != 0) {

            this.llMainTopTab.setVisibility(mainActionBarVmTopInfoLayoutVisibilityViewVISIBLEViewGONE);
        }
        // 0x900 means the model was replaced or everything was invalidated; only then is the same
        // model handed to the three included layouts.
        if ((dirtyFlags & 0x900L) != 0) {

            this.yozoUiFileCheckBottom.setViewModel(mainActionBarVm);
            this.yozoUiFileCheckTab.setViewModel(mainActionBarVm);
            this.yozoUiIncludeTab.setVm(mainActionBarVm);
        }
        // Runs each include's pending bindings straight after the parent, so their views reflect
        // the model in the same pass.
        executeBindingsOn(yozoUiIncludeTab);
        executeBindingsOn(yozoUiFileCheckTab);
        executeBindingsOn(yozoUiFileCheckBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
