/*
 * Binds the minipad home layout to its view models by keeping a bitmask of changed inputs and
 * updating views only for bits that are set. Setters and observable change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears the mask, re-reads and
 * re-subscribes to the view-model observables, and pushes visibility, drawable and listener values
 * to the views. The included title bar binding is invalidated, checked for pending work and
 * executed alongside this one. Bits: 0x1 network state, 0x2 empty icon, 0x4 title bar, 0x8 search
 * visibility, 0x10 search model, 0x40 callback, 0x80 home model, 0x100 full invalidation.
 */
package com.syrotro.office_template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syrotro.office_template.BR;
import com.syrotro.office_template.R;

public class FragmentTpMinipadHomeBindingImpl extends FragmentTpMinipadHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots; the root (slot 0) includes title_bar_home, whose binding lands
        // in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_home"},
            new int[] {7},
            new int[] {R.layout.title_bar_home});
        // Views that only need an id lookup, with no bound expressions, take slots 8 to 12; slots
        // 1 to 6 hold the views whose properties are bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lineRule, 8);
        sViewsWithIds.put(R.id.tab, 9);
        sViewsWithIds.put(R.id.search, 10);
        sViewsWithIds.put(R.id.vp, 11);
        sViewsWithIds.put(R.id.searchTagView, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container shown only while the home model's network state reads false.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;

    public FragmentTpMinipadHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 13-entry array indexed by the slot
        // numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTpMinipadHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable registration slots, matching cases 0 to 3 of
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.SearchView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.syrotro.office_template.view_desk.SearchHisTagView) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (com.syrotro.office_template.widget.EdgeTransparentView) bindings[1]
            , (com.syrotro.office_template.databinding.TitleBarHomeBinding) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (com.syrotro.office_template.widget.EdgeTransparentView) bindings[3]
            );
        // Removes the lookup tags from the bound views now that they are held in fields.
        this.OffLineEmptyImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.searchBack.setTag(null);
        this.searchRes.setTag(null);
        this.tabLayout.setTag(null);
        this.vpLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets every bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone lies inside every mask tested in
                // executeBindings (0x118, 0x183, 0x181, 0x182, 0x140), so all branches run.
                mDirtyFlags = 0x100L;
        }
        // The child binding is invalidated too, so a full refresh also covers the title bar.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending for this binding as well.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id; the cast throws ClassCastException if the value has the wrong
        // type, and unknown ids return false so the caller can tell this layout has no such
        // variable.
        if (BR.homeVm == variableId) {
            setHomeVm((com.syrotro.office_template.viewmodel.TpHomeVM) variable);
        }
        else if (BR.searchVm == variableId) {
            setSearchVm((com.syrotro.office_template.viewmodel.TpSearchVM) variable);
        }
        else if (BR.listVm == variableId) {
            setListVm((com.syrotro.office_template.viewmodel.TpListVM) variable);
        }
        else if (BR.titleBarCallback == variableId) {
            setTitleBarCallback((com.syrotro.office_template.widget.TitleBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setting the home model ORs 0x80, which matches 0x181 and 0x182, so the next pass
     * re-subscribes to its network state and empty icon and updates the container visibility and
     * the empty image.
     */
    public void setHomeVm(@Nullable com.syrotro.office_template.viewmodel.TpHomeVM HomeVm) {
        this.mHomeVm = HomeVm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.homeVm);
        // Schedules a pass rather than running it at once.
        super.requestRebind();
    }
    public void setSearchVm(@Nullable com.syrotro.office_template.viewmodel.TpSearchVM SearchVm) {
        this.mSearchVm = SearchVm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.searchVm);
        super.requestRebind();
    }
    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind, and executeBindings
     * does not read it.
     */
    public void setListVm(@Nullable com.syrotro.office_template.viewmodel.TpListVM ListVm) {
        this.mListVm = ListVm;
    }
    public void setTitleBarCallback(@Nullable com.syrotro.office_template.widget.TitleBar TitleBarCallback) {
        this.mTitleBarCallback = TitleBarCallback;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.titleBarCallback);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0
        // network state, 1 empty icon, 2 title bar, 3 search visibility. Returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeVmNetworkConnectState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHomeVmCreateEmptyIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeTitleBar((com.syrotro.office_template.databinding.TitleBarHomeBinding) object, fieldId);
            case 3 :
                return onChangeSearchVmSrlVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeVmNetworkConnectState(androidx.databinding.ObservableBoolean HomeVmNetworkConnectState, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; a change reported for a single
        // property id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeVmCreateEmptyIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> HomeVmCreateEmptyIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.syrotro.office_template.databinding.TitleBarHomeBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchVmSrlVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SearchVmSrlVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Take and clear the mask under the lock, so a change arriving during this pass sets fresh
        // bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> searchVmSrlVisible = null;
        java.lang.Boolean searchVmSrlVisibleGetValue = null;
        boolean searchVmSrlVisibleUnboxed = false;
        int searchVmSrlVisibleViewVISIBLEViewGONE = 0;
        int searchVmSrlVisibleViewINVISIBLEViewVISIBLE = 0;
        int searchVmSrlVisibleViewGONEViewVISIBLE = 0;
        com.syrotro.office_template.viewmodel.TpSearchVM searchVm = mSearchVm;
        com.syrotro.office_template.widget.TitleBar titleBarCallback = mTitleBarCallback;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> homeVmCreateEmptyIcon = null;
        android.graphics.drawable.Drawable homeVmCreateEmptyIconGet = null;
        com.syrotro.office_template.viewmodel.TpHomeVM homeVm = mHomeVm;
        androidx.databinding.ObservableBoolean homeVmNetworkConnectState = null;
        boolean homeVmNetworkConnectStateGet = false;
        int homeVmNetworkConnectStateViewGONEViewVISIBLE = 0;

        // 0x118 covers full invalidation, a new search model or a new srlVisible value.
        if ((dirtyFlags & 0x118L) != 0) {
                if (searchVm != null) {
                    // read searchVm.srlVisible
                    searchVmSrlVisible = searchVm.srlVisible;
                }
                // Moves slot 3 to the current LiveData, dropping the old subscription, so a
                // replaced model's LiveData is observed from now on.
                updateLiveDataRegistration(3, searchVmSrlVisible);

                if (searchVmSrlVisible != null) {
                    // read searchVm.srlVisible.getValue()
                    searchVmSrlVisibleGetValue = searchVmSrlVisible.getValue();
                }
                // A null model, null LiveData or null value all unbox to false.
                searchVmSrlVisibleUnboxed = ViewDataBinding.safeUnbox(searchVmSrlVisibleGetValue);
            if((dirtyFlags & 0x118L) != 0) {
                // These bits above 0x100 mark the chosen branch only in this local copy; they
                // never reach mDirtyFlags.
                if(searchVmSrlVisibleUnboxed) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
                // read searchVm.srlVisible ? View.VISIBLE : View.GONE
                searchVmSrlVisibleViewVISIBLEViewGONE = ((searchVmSrlVisibleUnboxed) ? (View.VISIBLE) : (View.GONE));
                // read searchVm.srlVisible ? View.INVISIBLE : View.VISIBLE
                searchVmSrlVisibleViewINVISIBLEViewVISIBLE = ((searchVmSrlVisibleUnboxed) ? (View.INVISIBLE) : (View.VISIBLE));
                // read searchVm.srlVisible ? View.GONE : View.VISIBLE
                searchVmSrlVisibleViewGONEViewVISIBLE = ((searchVmSrlVisibleUnboxed) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x183 covers either home-model input; the inner masks split the network state (0x181)
        // from the empty icon (0x182) so only the changed one is re-read.
        if ((dirtyFlags & 0x183L) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                if (homeVm != null) {
                    // read homeVm.networkConnectState
                    homeVmNetworkConnectState = homeVm.networkConnectState;
                }
                updateRegistration(0, homeVmNetworkConnectState);

                if (homeVmNetworkConnectState != null) {
                    // read homeVm.networkConnectState.get()
                    homeVmNetworkConnectStateGet = homeVmNetworkConnectState.get();
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(homeVmNetworkConnectStateGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read homeVm.networkConnectState.get() ? View.GONE : View.VISIBLE
                homeVmNetworkConnectStateViewGONEViewVISIBLE = ((homeVmNetworkConnectStateGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (homeVm != null) {
                    // read homeVm.createEmptyIcon
                    homeVmCreateEmptyIcon = homeVm.createEmptyIcon;
                }
                // Slot 1 follows the current icon field; with a null model or field the drawable
                // stays null, which clears the image below.
                updateRegistration(1, homeVmCreateEmptyIcon);

                if (homeVmCreateEmptyIcon != null) {
                    // read homeVm.createEmptyIcon.get()
                    homeVmCreateEmptyIconGet = homeVmCreateEmptyIcon.get();
                }
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.OffLineEmptyImg, homeVmCreateEmptyIconGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Network state true hides the container with GONE; false, including a null home
            // model, shows it.
            this.mboundView5.setVisibility(homeVmNetworkConnectStateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x118L) != 0) {
            // Example: srlVisible true shows searchBack and searchRes, makes tabLayout INVISIBLE
            // so it keeps its space, and removes vpLayout with GONE; false or null reverses this,
            // showing the tabs and pager.
            this.searchBack.setVisibility(searchVmSrlVisibleViewVISIBLEViewGONE);
            this.searchRes.setVisibility(searchVmSrlVisibleViewVISIBLEViewGONE);
            this.tabLayout.setVisibility(searchVmSrlVisibleViewINVISIBLEViewVISIBLE);
            this.vpLayout.setVisibility(searchVmSrlVisibleViewGONEViewVISIBLE);
        }
        // 0x140 means the callback changed or everything was invalidated.
        if ((dirtyFlags & 0x140L) != 0) {
            this.titleBar.setTitleBarListener(titleBarCallback);
        }
        // Runs the included title bar's pending bindings after this binding's own updates, on
        // every pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
