/*
 * Binds the desk home fragment layout to three view models and a title bar listener, turning their
 * observable state into visibility and image updates. Setters and observable-change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, then applies only the view updates whose masks overlap them. The included title
 * bar binding shares the lifecycle owner, invalidation and pending-binding checks, and
 * executeBindings runs it at the end of each pass.
 */
package com.syrotro.office_template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office_template.BR;

public class FragmentTpDeskHomeBindingImpl extends FragmentTpDeskHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one included layout, title_bar_home, whose binding goes into
        // slot 7 of the 12-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_home"},
            new int[] {7},
            new int[] {com.syrotro.office_template.R.layout.title_bar_home});
        // Views with an id but no binding expression get fixed slots 8 to 11, so the constructor
        // can hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office_template.R.id.lineRule, 8);
        sViewsWithIds.put(com.syrotro.office_template.R.id.tab, 9);
        sViewsWithIds.put(com.syrotro.office_template.R.id.search, 10);
        sViewsWithIds.put(com.syrotro.office_template.R.id.searchTagView, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root (slot 0) and the offline panel (slot 5) have no ids, so they are held here; only
     * slot 5 is changed later, by the network state.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;

    public FragmentTpDeskHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 12-slot array from the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTpDeskHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange; each
        // cast reads its view from a slot, e.g. slot 7 is the title bar binding.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.SearchView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.syrotro.office_template.view_desk.SearchHisTagView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (com.syrotro.office_template.widget.EdgeTransparentView) bindings[1]
            , (com.syrotro.office_template.databinding.TitleBarHomeBinding) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Bound views carry tags that mapBindings uses to locate them; the tags are cleared once
        // the views are captured.
        this.OffLineEmptyImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.searchBack.setTag(null);
        this.searchRes.setTag(null);
        this.tabLayout.setTag(null);
        this.vp.setTag(null);
        // Attaching the binding to the root lets a later lookup on the same view return this
        // instance.
        setRootTag(root);
        // 0x100 is part of every mask in executeBindings, so the first pass applies every view
        // update.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x100 already selects every update block.
                mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated too, so its views are also rebound on the next pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included title bar also counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not declare, so the caller can tell the value was not
     * applied.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.searchVm == variableId) {
            setSearchVm((com.syrotro.office_template.viewmodel.TpSearchVM) variable);
        }
        else if (BR.listVm == variableId) {
            setListVm((com.syrotro.office_template.viewmodel.TpListVM) variable);
        }
        else if (BR.titleBarCallback == variableId) {
            setTitleBarCallback((com.syrotro.office_template.widget.TitleBar) variable);
        }
        else if (BR.homeVm == variableId) {
            setHomeVm((com.syrotro.office_template.viewmodel.TpHomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 selects the search-result visibility block (mask 0x118) in executeBindings.
     */
    public void setSearchVm(@Nullable com.syrotro.office_template.viewmodel.TpSearchVM SearchVm) {
        this.mSearchVm = SearchVm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.searchVm);
        super.requestRebind();
    }
    public void setListVm(@Nullable com.syrotro.office_template.viewmodel.TpListVM ListVm) {
        // Stores the view model without setting a dirty bit or requesting a rebind; none of the
        // view updates below read it.
        this.mListVm = ListVm;
    }
    public void setTitleBarCallback(@Nullable com.syrotro.office_template.widget.TitleBar TitleBarCallback) {
        this.mTitleBarCallback = TitleBarCallback;
        synchronized(this) {
            // Bit 0x40 selects the title bar listener update (mask 0x140).
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.titleBarCallback);
        super.requestRebind();
    }
    public void setHomeVm(@Nullable com.syrotro.office_template.viewmodel.TpHomeVM HomeVm) {
        this.mHomeVm = HomeVm;
        synchronized(this) {
            // Bit 0x80 selects both home view model blocks, network state (mask 0x181) and empty
            // icon (mask 0x182).
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.homeVm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets LiveData expressions in the included title bar observe the
        // same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 network state, 1 empty icon, 2 title
        // bar, 3 search list visibility; any other id reports no change.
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
        // Only whole-object notifications (BR._all) mark the bit; a change reported for a specific
        // property id is ignored and returns false, as in the three handlers below.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrotro.office_template.viewmodel.TpSearchVM searchVm = mSearchVm;
        com.syrotro.office_template.widget.TitleBar titleBarCallback = mTitleBarCallback;
        com.syrotro.office_template.viewmodel.TpHomeVM homeVm = mHomeVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> searchVmSrlVisible = null;
        java.lang.Boolean searchVmSrlVisibleGetValue = null;
        boolean searchVmSrlVisibleGetValueUnbox = false;
        int searchResultVisibility = 0;
        int tabLayoutVisibility = 0;
        int vpVisibility = 0;
        androidx.databinding.ObservableBoolean homeVmNetworkConnectState = null;
        boolean homeVmNetworkConnectStateGet = false;
        int offlineVisibility = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> homeVmCreateEmptyIcon = null;
        android.graphics.drawable.Drawable homeVmCreateEmptyIconGet = null;

        // 0x118 covers invalidate-all (0x100), a new search view model (0x10) or a changed
        // srlVisible value (0x8).
        if ((dirtyFlags & 0x118L) != 0) {
            if (searchVm != null) {
                searchVmSrlVisible = searchVm.srlVisible;
            }
            // Re-registering on each pass moves the observer to the current LiveData, or drops it
            // when searchVm is null.
            updateLiveDataRegistration(3, searchVmSrlVisible);
            if (searchVmSrlVisible != null) {
                searchVmSrlVisibleGetValue = searchVmSrlVisible.getValue();
            }
            // safeUnbox turns a null value into false, so a missing view model or an unset
            // LiveData shows the tabs and the pager.
            searchVmSrlVisibleGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(searchVmSrlVisibleGetValue);
            if ((dirtyFlags & 0x118L) != 0) {
                if (searchVmSrlVisibleGetValueUnbox) {
                    dirtyFlags |= 0x400L | 0x1000L | 0x4000L;
                } else {
                    dirtyFlags |= 0x200L | 0x800L | 0x2000L;
                }
            }
            // search results are shown while the tabs are hidden, and vice versa
            searchResultVisibility = searchVmSrlVisibleGetValueUnbox ? View.VISIBLE : View.GONE;
            // Example: true gives search views VISIBLE, tabs INVISIBLE and pager GONE; the tabs
            // keep their space while hidden, unlike the pager.
            tabLayoutVisibility = searchVmSrlVisibleGetValueUnbox ? View.INVISIBLE : View.VISIBLE;
            vpVisibility = searchVmSrlVisibleGetValueUnbox ? View.GONE : View.VISIBLE;
        }
        // 0x183 covers invalidate-all, a new home view model, or either of its two observed
        // fields.
        if ((dirtyFlags & 0x183L) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                if (homeVm != null) {
                    homeVmNetworkConnectState = homeVm.networkConnectState;
                }
                // Slot 0 ties later network-state changes to onChangeHomeVmNetworkConnectState; a
                // null field clears the registration.
                updateRegistration(0, homeVmNetworkConnectState);
                if (homeVmNetworkConnectState != null) {
                    homeVmNetworkConnectStateGet = homeVmNetworkConnectState.get();
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    dirtyFlags |= homeVmNetworkConnectStateGet ? 0x10000L : 0x8000L;
                }
                // Connected hides the offline panel; disconnected, or a null field read as false,
                // shows it.
                offlineVisibility = homeVmNetworkConnectStateGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (homeVm != null) {
                    homeVmCreateEmptyIcon = homeVm.createEmptyIcon;
                }
                // Slot 1 ties later icon changes to onChangeHomeVmCreateEmptyIcon.
                updateRegistration(1, homeVmCreateEmptyIcon);
                if (homeVmCreateEmptyIcon != null) {
                    homeVmCreateEmptyIconGet = homeVmCreateEmptyIcon.get();
                }
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // A null drawable, from a missing view model or an empty field, clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.OffLineEmptyImg, homeVmCreateEmptyIconGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.mboundView5.setVisibility(offlineVisibility);
        }
        if ((dirtyFlags & 0x118L) != 0) {
            this.searchBack.setVisibility(searchResultVisibility);
            this.searchRes.setVisibility(searchResultVisibility);
            this.tabLayout.setVisibility(tabLayoutVisibility);
            this.vp.setVisibility(vpVisibility);
        }
        // 0x140 covers invalidate-all or a new title bar callback.
        if ((dirtyFlags & 0x140L) != 0) {
            this.titleBar.setTitleBarListener(titleBarCallback);
        }
        // The included title bar's pending work runs after this binding's updates on every pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
