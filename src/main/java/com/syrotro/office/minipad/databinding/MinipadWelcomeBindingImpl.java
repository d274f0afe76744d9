/*
 * Keeps three views of the welcome screen in step with three ObservableBoolean fields of
 * WelcomeViewModel: llDot, a LinearLayout in slot 4 and rl1 are each shown or set GONE from their
 * flag. Setting vm, or a change in one of those observables, ORs a bit into mDirtyFlags.
 * executeBindings then takes and clears the bits, re-reads and re-registers only the affected
 * observables, and applies the matching visibilities. Clicks on ivWelcomeSure go through one
 * numbered callback to the click proxy's usedNow, and the proxy is read at click time.
 */
package com.syrotro.office.minipad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.syrotro.office.minipad.BR;
import com.syrotro.office.minipad.R;
import com.syrotro.office.minipad.generated.callback.OnClickListener;
import com.syrotro.office.minipad.ui.welcome.MinipadWelcomeActivity;
import com.syrotro.vm.WelcomeViewModel;

public class MinipadWelcomeBindingImpl extends MinipadWelcomeBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views with no binding expression are found by id into slots 5 to 10; slots 0 to 4 are
        // the bound views, whose tags the constructor clears.
        sViewsWithIds.put(R.id.view_page_showimg, 5);
        sViewsWithIds.put(R.id.lineGoldenSection, 6);
        sViewsWithIds.put(R.id.view_dot_0, 7);
        sViewsWithIds.put(R.id.view_dot_1, 8);
        sViewsWithIds.put(R.id.view_dot_2, 9);
        sViewsWithIds.put(R.id.view_dot_3, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Bits: 0x1, 0x2 and 0x4 for the three observables in registration slots 0 to 2, 0x8 for vm,
     * 0x10 for click, 0x20 for a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MinipadWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // Eleven slots, indexes 0 to 10, covering both the tagged views and those listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MinipadWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                      View root, Object[] bindings) {
        // Three local field slots, one for each ObservableBoolean that executeBindings registers
        // with updateRegistration.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[10]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
        this.ivWelcomeSure.setTag(null);
        this.llDot.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rl1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings, so it alone forces a complete
            // pass, including the one-time click hookup.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // vm and click are the only variables this layout accepts; any other id returns false.
        if (BR.vm == variableId) {
            setVm((WelcomeViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((MinipadWelcomeActivity.ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable WelcomeViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x8 is in all three visibility masks, so a new view model re-reads and re-registers
            // all three flags.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setClick(@Nullable MinipadWelcomeActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized (this) {
            // No branch of executeBindings tests 0x10; the new proxy takes effect from the next
            // click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for
        // layoutStartLayoutVisibility, 1 for imgDotLayoutVisibility, 2 for
        // layoutWelcomeLayoutVisibility.
        switch (localFieldId) {
            case 0:
                return onChangeVmLayoutStartLayoutVisibility((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeVmImgDotLayoutVisibility((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeVmLayoutWelcomeLayoutVisibility((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmLayoutStartLayoutVisibility(ObservableBoolean VmLayoutStartLayoutVisibility, int fieldId) {
        // ObservableBoolean reports its changes under BR._all. Returning true lets the base class
        // schedule a rebind; any other id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmImgDotLayoutVisibility(ObservableBoolean VmImgDotLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLayoutWelcomeLayoutVisibility(ObservableBoolean VmLayoutWelcomeLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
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
        int VmLayoutStartLayoutVisibility = 0;
        int VmImgDotLayoutVisibility = 0;
        int VmLayoutWelcomeLayoutVisibility = 0;
        com.syrotro.vm.WelcomeViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmLayoutStartLayoutVisibility = null;
        androidx.databinding.ObservableBoolean vmImgDotLayoutVisibility = null;
        androidx.databinding.ObservableBoolean vmLayoutWelcomeLayoutVisibility = null;
        boolean vmLayoutStartLayoutVisibilityGet = false;
        boolean vmImgDotLayoutVisibilityGet = false;
        boolean vmLayoutWelcomeLayoutVisibilityGet = false;

        // 0x2f is the union of the three masks below, so nothing is computed when only the click
        // proxy changed.
        if ((dirtyFlags & 0x2fL) != 0) {
            // 0x29 = 0x20 | 0x8 | 0x1: a full refresh, a new vm, or a change in the start flag.
            if ((dirtyFlags & 0x29L) != 0) {
                if (vm != null) {
                    vmLayoutStartLayoutVisibility = vm.layoutStartLayoutVisibility;
                }
                // Registering even a null field drops the listener left on the previous model's
                // observable, so an old vm can no longer mark this binding dirty.
                updateRegistration(0, vmLayoutStartLayoutVisibility);

                if (vmLayoutStartLayoutVisibility != null) {
                    vmLayoutStartLayoutVisibilityGet = vmLayoutStartLayoutVisibility.get();
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (vmLayoutStartLayoutVisibilityGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // The result starts at 0, which is View.VISIBLE, so only false needs a branch. A
                // null vm or null field reads as false; for example, with vm unset, mboundView4
                // becomes GONE.
                if (!vmLayoutStartLayoutVisibilityGet) {
                    VmLayoutStartLayoutVisibility = android.view.View.GONE;
                }
            }

            // 0x2a = 0x20 | 0x8 | 0x2: the same pattern for the dot flag in slot 1.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (vm != null) {
                    vmImgDotLayoutVisibility = vm.imgDotLayoutVisibility;
                }
                updateRegistration(1, vmImgDotLayoutVisibility);

                if (vmImgDotLayoutVisibility != null) {
                    vmImgDotLayoutVisibilityGet = vmImgDotLayoutVisibility.get();
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (vmImgDotLayoutVisibilityGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if (!vmImgDotLayoutVisibilityGet) {
                    VmImgDotLayoutVisibility = android.view.View.GONE;
                }
            }

            // 0x2c = 0x20 | 0x8 | 0x4 for the welcome flag in slot 2; here the ternary writes out
            // both outcomes.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (vm != null) {
                    vmLayoutWelcomeLayoutVisibility = vm.layoutWelcomeLayoutVisibility;
                }
                updateRegistration(2, vmLayoutWelcomeLayoutVisibility);

                if (vmLayoutWelcomeLayoutVisibility != null) {
                    vmLayoutWelcomeLayoutVisibilityGet = vmLayoutWelcomeLayoutVisibility.get();
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                    if (vmLayoutWelcomeLayoutVisibilityGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                VmLayoutWelcomeLayoutVisibility = vmLayoutWelcomeLayoutVisibilityGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // mCallback10 never changes, so it is attached only on a full refresh.
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.ivWelcomeSure, mCallback10);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Each view is updated only when its own mask matched, so a change in one flag leaves
            // the other two views untouched.
            this.llDot.setVisibility(VmImgDotLayoutVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView4.setVisibility(VmLayoutStartLayoutVisibility);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.rl1.setVisibility(VmLayoutWelcomeLayoutVisibility);
        }
    }

    // Callback Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.syrotro.office.minipad.ui.welcome.MinipadWelcomeActivity.ClickProxy click = mClick;

        // A click with no proxy set does nothing; otherwise usedNow is called on the proxy
        // captured above.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

            click.usedNow();
        }
    }
}
