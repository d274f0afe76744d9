/*
 * Binds a title bar of five image buttons to a MainPhoneActionBarViewModel. Each button's
 * visibility follows one ObservableBoolean of the view model, and each click sends a fixed code to
 * vm.select. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. Bits 0x1 to 0x10 stand for the five observables, 0x20 for a new view model
 * and 0x40 for a full refresh, and only a full refresh attaches the click listeners. Clicks do
 * nothing until a view model is set through setVm or setVariable.
 */
package com.syrotro.office.phone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrotro.architecture.binding.ViewThrottleBindingAdapter;
import com.syrotro.office.phone.BR;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.generated.callback.OnClickListener;
import com.syrotro.office.phone.vm.MainPhoneActionBarViewModel;

public class YozoUiPhoneIncludeTabBindingImpl extends YozoUiPhoneIncludeTabBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings looks up only views declared directly in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expressions to their slots in the bindings array, here
     * slots 6 and 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_title_bar_container, 6);
        sViewsWithIds.put(R.id.iv_main_title, 7);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Each callback carries a source id from 1 to 5, which _internalCallbackOnClick turns into a
     * select code. The number in a field's name does not match its id; for example, mCallback79
     * has id 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;

    /**
     * Scans the root view into an 8-slot array, indices 0 to 7, and passes it to the private
     * constructor.
     */
    public YozoUiPhoneIncludeTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * The 5 passed to super is the number of observables this binding can watch, matching local
     * field ids 0 to 4 in onFieldChange. Slot 0 is the root FrameLayout, and slots 6 and 7 come
     * from sViewsWithIds.
     */
    private YozoUiPhoneIncludeTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.RelativeLayout) bindings[6]
        );
        // Clears the tags on the bound views; setRootTag then links the root view to this binding.
        this.imTitleBarMenuClear.setTag(null);
        this.imTitleBarMenuNewf.setTag(null);
        this.imTitleBarMenuSearch.setTag(null);
        this.imTitleBarMenuShot.setTag(null);
        this.imTitleBarMenuUser.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 5);
        mCallback77 = new OnClickListener(this, 3);
        mCallback78 = new OnClickListener(this, 4);
        mCallback76 = new OnClickListener(this, 2);
        mCallback75 = new OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x40 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((MainPhoneActionBarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable MainPhoneActionBarViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmTopSearchLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeVmTopAddLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeVmTopSortLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVmTopUserLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeVmTopClearLayoutVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change reported as BR._all sets bit 0x1, and the return value tells the caller
     * whether a rebind is needed. The other four handlers follow the same rule with bits 0x2, 0x4,
     * 0x8 and 0x10.
     */
    private boolean onChangeVmTopSearchLayoutVisibility(androidx.databinding.ObservableBoolean VmTopSearchLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmTopAddLayoutVisibility(androidx.databinding.ObservableBoolean VmTopAddLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmTopSortLayoutVisibility(androidx.databinding.ObservableBoolean VmTopSortLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmTopUserLayoutVisibility(androidx.databinding.ObservableBoolean VmTopUserLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmTopClearLayoutVisibility(androidx.databinding.ObservableBoolean VmTopClearLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once into a local, so a concurrent setVm cannot swap the view model partway
        // through this pass.
        MainPhoneActionBarViewModel vm = mVm;
        androidx.databinding.ObservableBoolean VmTopSearchLayoutVisibility = null;
        boolean VmTopSearchLayoutVisibilityGetBoolean = false;
        int VmTopSearchLayoutVisibilityVisible = 0;
        androidx.databinding.ObservableBoolean VmTopAddLayoutVisibility = null;
        boolean VmTopAddLayoutVisibilityGetBoolean = false;
        int VmTopAddLayoutVisibilityVisible = 0;
        androidx.databinding.ObservableBoolean VmTopSortLayoutVisibility = null;
        boolean VmTopSortLayoutVisibilityGetBoolean = false;
        int VmTopSortLayoutVisibilityVisible = 0;
        androidx.databinding.ObservableBoolean VmTopUserLayoutVisibility = null;
        boolean VmTopUserLayoutVisibilityGetBoolean = false;
        int VmTopUserLayoutVisibilityVisible = 0;
        androidx.databinding.ObservableBoolean VmTopClearLayoutVisibility = null;
        boolean VmTopClearLayoutVisibilityGetBoolean = false;
        int VmTopClearLayoutVisibilityGone = 0;

        // 0x7f is the union of every bit this method reacts to. Each later mask is a subset of it,
        // so when no bit in 0x7f is set, nothing below runs.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: after setVm the flags hold 0x20, and 0x20 & 0x61 is nonzero, so search is
            // re-read. A change of topSearchLayoutVisibility alone sets 0x1, which matches 0x61
            // but none of 0x62, 0x64, 0x68 or 0x70, so only the search button is updated.
            if ((dirtyFlags & 0x61L) != 0) {

                if (vm != null) {
                    // read vm.topSearchLayoutVisibility
                    VmTopSearchLayoutVisibility = vm.topSearchLayoutVisibility;
                }
                // Points watch slot 0 at the current observable, so a new view model's field is
                // watched and the old one's changes stop reaching onFieldChange. With no view
                // model, null is passed and the slot stops watching.
                updateRegistration(0, VmTopSearchLayoutVisibility);


                // With no view model or a null field, the boolean stays false, so the button is
                // set to GONE.
                if (VmTopSearchLayoutVisibility != null) {
                    // read vm.topSearchLayoutVisibility.get()
                    VmTopSearchLayoutVisibilityGetBoolean = VmTopSearchLayoutVisibility.get();
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (VmTopSearchLayoutVisibilityGetBoolean) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }


                // read vm.topSearchLayoutVisibility.get() ? View.VISIBLE : View.GONE
                VmTopSearchLayoutVisibilityVisible = (VmTopSearchLayoutVisibilityGetBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // Slots 1 to 4 repeat the slot 0 pattern for the add, sort, user and clear
            // observables, each under its own bit combined with 0x20 and 0x40.
            if ((dirtyFlags & 0x62L) != 0) {

                if (vm != null) {
                    // read vm.topAddLayoutVisibility
                    VmTopAddLayoutVisibility = vm.topAddLayoutVisibility;
                }
                updateRegistration(1, VmTopAddLayoutVisibility);


                if (VmTopAddLayoutVisibility != null) {
                    // read vm.topAddLayoutVisibility.get()
                    VmTopAddLayoutVisibilityGetBoolean = VmTopAddLayoutVisibility.get();
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (VmTopAddLayoutVisibilityGetBoolean) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }


                // read vm.topAddLayoutVisibility.get() ? View.VISIBLE : View.GONE
                VmTopAddLayoutVisibilityVisible = (VmTopAddLayoutVisibilityGetBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x64L) != 0) {

                if (vm != null) {
                    // read vm.topSortLayoutVisibility
                    VmTopSortLayoutVisibility = vm.topSortLayoutVisibility;
                }
                updateRegistration(2, VmTopSortLayoutVisibility);


                if (VmTopSortLayoutVisibility != null) {
                    // read vm.topSortLayoutVisibility.get()
                    VmTopSortLayoutVisibilityGetBoolean = VmTopSortLayoutVisibility.get();
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (VmTopSortLayoutVisibilityGetBoolean) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read vm.topSortLayoutVisibility.get() ? View.VISIBLE : View.GONE
                VmTopSortLayoutVisibilityVisible = (VmTopSortLayoutVisibilityGetBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x68L) != 0) {

                if (vm != null) {
                    // read vm.topUserLayoutVisibility
                    VmTopUserLayoutVisibility = vm.topUserLayoutVisibility;
                }
                updateRegistration(3, VmTopUserLayoutVisibility);


                if (VmTopUserLayoutVisibility != null) {
                    // read vm.topUserLayoutVisibility.get()
                    VmTopUserLayoutVisibilityGetBoolean = VmTopUserLayoutVisibility.get();
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (VmTopUserLayoutVisibilityGetBoolean) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }


                // read vm.topUserLayoutVisibility.get() ? View.VISIBLE : View.GONE
                VmTopUserLayoutVisibilityVisible = (VmTopUserLayoutVisibilityGetBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x70L) != 0) {

                if (vm != null) {
                    // read vm.topClearLayoutVisibility
                    VmTopClearLayoutVisibility = vm.topClearLayoutVisibility;
                }
                updateRegistration(4, VmTopClearLayoutVisibility);


                if (VmTopClearLayoutVisibility != null) {
                    // read vm.topClearLayoutVisibility.get()
                    VmTopClearLayoutVisibilityGetBoolean = VmTopClearLayoutVisibility.get();
                }
                if ((dirtyFlags & 0x70L) != 0) {
                    if (VmTopClearLayoutVisibilityGetBoolean) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read vm.topClearLayoutVisibility.get() ? View.VISIBLE : View.GONE
                VmTopClearLayoutVisibilityGone = (VmTopClearLayoutVisibilityGetBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Listeners are attached only on a full refresh, from the constructor or a later
        // invalidateAll; setVm alone does not reattach them. The callbacks read mVm at click time,
        // so they use whatever view model is current.
        if ((dirtyFlags & 0x40L) != 0) {

            // Pairs each button with a source id: clear 2, newf 3, search 5, shot 4, user 1.
            ViewThrottleBindingAdapter.setViewOnClick(this.imTitleBarMenuClear, mCallback76);
            ViewThrottleBindingAdapter.setViewOnClick(this.imTitleBarMenuNewf, mCallback77);
            ViewThrottleBindingAdapter.setViewOnClick(this.imTitleBarMenuSearch, mCallback79);
            ViewThrottleBindingAdapter.setViewOnClick(this.imTitleBarMenuShot, mCallback78);
            ViewThrottleBindingAdapter.setViewOnClick(this.imTitleBarMenuUser, mCallback75);
        }
        // Each button's visibility is written only when its observable bit, 0x20 or 0x40 is set.
        // The value written is VISIBLE for true and GONE for false.
        if ((dirtyFlags & 0x70L) != 0) {

            this.imTitleBarMenuClear.setVisibility(VmTopClearLayoutVisibilityGone);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.imTitleBarMenuNewf.setVisibility(VmTopAddLayoutVisibilityVisible);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.imTitleBarMenuSearch.setVisibility(VmTopSearchLayoutVisibilityVisible);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.imTitleBarMenuShot.setVisibility(VmTopSortLayoutVisibilityVisible);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.imTitleBarMenuUser.setVisibility(VmTopUserLayoutVisibilityVisible);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.syrotro.office.phone.vm.MainPhoneActionBarViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // argument for vm.select
        int vmSelect1 = 0;


        vmJavaLangObjectNull = (vm != null);
        if (vmJavaLangObjectNull) {




            // Source id to select code: 1 gives 14, 2 gives 11, 3 gives 13, 4 gives 12 and 5 gives
            // 10.
            switch (sourceId) {
                case 1: {
                    vmSelect1 = 14;
                    break;
                }
                case 2: {
                    vmSelect1 = 11;
                    break;
                }
                case 3: {
                    vmSelect1 = 13;
                    break;
                }
                case 4: {
                    vmSelect1 = 12;
                    break;
                }
                case 5: {
                    vmSelect1 = 10;
                    break;
                }
                default:
                    return;
            }
            vm.select(vmSelect1);
        }
    }
}
