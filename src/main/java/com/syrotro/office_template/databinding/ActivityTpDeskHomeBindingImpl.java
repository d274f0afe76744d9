/*
 * Concrete binding for activity_tp_desk_home that drives view visibility and an image from
 * observables in the home and search view models, and passes a listener into the included title
 * bar. The setters for the home view model, search view model and title bar callback store the
 * value, set a dirty bit and request a rebind. onFieldChange sets a bit whenever a registered
 * observable reports a change. executeBindings takes and clears the bits under the lock, then
 * re-reads and re-registers only the sources whose masks match. It updates the affected views and
 * then runs the title bar's own bindings. The list view model is only stored.
 */
package com.syrotro.office_template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syrotro.office_template.BR;
import com.syrotro.office_template.R;

public class ActivityTpDeskHomeBindingImpl extends ActivityTpDeskHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 12 binding slots; the title_bar layout is included under the root at slot
        // 0, and its binding goes to slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {7},
            new int[] {com.syrotro.office_template.R.layout.title_bar});
        // Views with plain ids fill slots 8 to 11; slots 1 to 6 are found through their binding
        // tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lineRule, 8);
        sViewsWithIds.put(R.id.tab, 9);
        sViewsWithIds.put(R.id.search, 10);
        sViewsWithIds.put(R.id.searchTagView, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container whose visibility follows the network state; it has no public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;

    public ActivityTpDeskHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, the tagged views at 1 to 6, the included title bar at 7 and
        // the id-only views at 8 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTpDeskHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, 0 to 3, matching the cases in onFieldChange and the indices
        // passed to updateRegistration and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.SearchView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.syrotro.office_template.view_desk.SearchHisTagView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (com.syrotro.office_template.widget.EdgeTransparentView) bindings[1]
            , (com.syrotro.office_template.databinding.TitleBarBinding) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.OffLineEmptyImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.searchBack.setTag(null);
        this.searchRes.setTag(null);
        this.tabLayout.setTag(null);
        this.vp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is part of every mask tested in executeBindings (0x118, 0x183, 0x181,
                // 0x182, 0x140), so this single bit makes every view update run on the next pass.
                mDirtyFlags = 0x100L;
        }
        // The included title bar is invalidated as well, because its bindings are run from
        // executeBindings here.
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
        // Pending work in the included title bar also counts as pending for this binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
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
     * Bit 0x80 is in masks 0x181 and 0x182, so a new home view model re-reads both the network
     * state and the empty icon; notifyPropertyChanged informs listeners of this bindable property.
     */
    public void setHomeVm(@Nullable com.syrotro.office_template.viewmodel.TpHomeVM HomeVm) {
        this.mHomeVm = HomeVm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.homeVm);
        super.requestRebind();
    }
    /**
     * Only stores the value: there is no dirty bit, no notification and no rebind, and
     * executeBindings never reads mListVm.
     */
    public void setListVm(@Nullable com.syrotro.office_template.viewmodel.TpListVM ListVm) {
        this.mListVm = ListVm;
    }
    /**
     * Bit 0x10 is in mask 0x118, so the search result visibility is re-read and its LiveData is
     * registered again.
     */
    public void setSearchVm(@Nullable com.syrotro.office_template.viewmodel.TpSearchVM SearchVm) {
        this.mSearchVm = SearchVm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.searchVm);
        super.requestRebind();
    }
    /**
     * Bit 0x40 appears only in mask 0x140, so only the title bar listener is reassigned.
     */
    public void setTitleBarCallback(@Nullable com.syrotro.office_template.widget.TitleBar TitleBarCallback) {
        this.mTitleBarCallback = TitleBarCallback;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.titleBarCallback);
        super.requestRebind();
    }

    /**
     * The owner is also given to the included title bar; the srlVisible LiveData registered in
     * executeBindings is only observed once an owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number used at registration; returning true asks the library to
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeVmNetworkConnectState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHomeVmCreateEmptyIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeTitleBar((com.syrotro.office_template.databinding.TitleBarBinding) object, fieldId);
            case 3 :
                return onChangeSearchVmSrlVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1, which mask 0x181 picks up; any other
     * field id is ignored and returns false.
     */
    private boolean onChangeHomeVmNetworkConnectState(androidx.databinding.ObservableBoolean HomeVmNetworkConnectState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds mask 0x182, which reloads the empty-state drawable.
     */
    private boolean onChangeHomeVmCreateEmptyIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> HomeVmCreateEmptyIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.syrotro.office_template.databinding.TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0x118, so a new srlVisible value re-applies the search visibility.
     */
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
        // The flags are copied and reset under the lock, so changes that arrive during this pass
        // set fresh bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrotro.office_template.viewmodel.TpSearchVM searchVm = mSearchVm;
        com.syrotro.office_template.widget.TitleBar titleBarCallback = mTitleBarCallback;
        // These defaults apply when a source is null: an absent observable leaves its boolean
        // false and the drawable null.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> searchVmSrlVisible = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> homeVmCreateEmptyIcon = null;
        androidx.databinding.ObservableBoolean homeVmNetworkConnectState = null;
        int searchVmSrlVisibleViewVISIBLEViewGONE = 0;
        int searchVmSrlVisibleViewINVISIBLEViewVISIBLE = 0;
        int searchVmSrlVisibleViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable homeVmCreateEmptyIconGet = null;
        com.syrotro.office_template.viewmodel.TpHomeVM homeVm = mHomeVm;
        int homeVmNetworkConnectStateViewGONEViewVISIBLE = 0;

        // True when the search view model changed (0x10), its srlVisible value changed (0x8) or
        // everything was invalidated (0x100).
        if ((dirtyFlags & 0x118L) != 0) {



                    if (searchVm != null) {
                        // read searchVm.srlVisible
                        searchVmSrlVisible = searchVm.srlVisible;
                    }
                    // Points slot 3 at the current LiveData and drops any earlier one; a null
                    // value only removes the registration.
                    updateLiveDataRegistration(3, searchVmSrlVisible);


                    // read searchVm.srlVisible.getValue()
                    boolean searchVmSrlVisibleGetValue = false;
                    if (searchVmSrlVisible != null) {
                        // safeUnbox turns a null Boolean into false, so a missing search view
                        // model or an unset value counts as hidden results.
                        searchVmSrlVisibleGetValue = ViewDataBinding.safeUnbox(searchVmSrlVisible.getValue());
                    }
                if((dirtyFlags & 0x118L) != 0) {
                    if(searchVmSrlVisibleGetValue) {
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
                    // read searchVm.srlVisible.getValue() ? View.VISIBLE : View.GONE
                    searchVmSrlVisibleViewVISIBLEViewGONE = (searchVmSrlVisibleGetValue) ? View.VISIBLE : View.GONE;
                    // read searchVm.srlVisible.getValue() ? View.INVISIBLE : View.VISIBLE
                    searchVmSrlVisibleViewINVISIBLEViewVISIBLE = (searchVmSrlVisibleGetValue) ? View.INVISIBLE : View.VISIBLE;
                    // read searchVm.srlVisible.getValue() ? View.GONE : View.VISIBLE
                    searchVmSrlVisibleViewGONEViewVISIBLE = (searchVmSrlVisibleGetValue) ? View.GONE : View.VISIBLE;
            }
        // Covers a new home view model (0x80), a change in its network state (0x1) or empty icon
        // (0x2), and full invalidation (0x100).
        if ((dirtyFlags & 0x183L) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (homeVm != null) {
                        // read homeVm.networkConnectState
                        homeVmNetworkConnectState = homeVm.networkConnectState;
                    }
                    // Slot 0 now tracks the current view model's ObservableBoolean, replacing the
                    // previous one.
                    updateRegistration(0, homeVmNetworkConnectState);


                    // read homeVm.networkConnectState.get()
                    boolean homeVmNetworkConnectStateGet = false;
                    if (homeVmNetworkConnectState != null) {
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
                    homeVmNetworkConnectStateViewGONEViewVISIBLE = (homeVmNetworkConnectStateGet) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (homeVm != null) {
                        // read homeVm.createEmptyIcon
                        homeVmCreateEmptyIcon = homeVm.createEmptyIcon;
                    }
                    // Slot 1 now tracks the current view model's drawable ObservableField.
                    updateRegistration(1, homeVmCreateEmptyIcon);


                    if (homeVmCreateEmptyIcon != null) {
                        // read homeVm.createEmptyIcon.get()
                        homeVmCreateEmptyIconGet = homeVmCreateEmptyIcon.get();
                    }
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // A null drawable, as when homeVm or its icon is absent, clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.OffLineEmptyImg, homeVmCreateEmptyIconGet);
        }
        // Example: a connected state (true) gives GONE and hides mboundView5; false, or no home
        // view model, shows it.
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView5.setVisibility(homeVmNetworkConnectStateViewGONEViewVISIBLE);
        }
        // Example: srlVisible true shows searchBack and searchRes, makes tabLayout INVISIBLE and
        // vp GONE; false hides both search views and shows the tabs and pager.
        if ((dirtyFlags & 0x118L) != 0) {

            this.searchBack.setVisibility(searchVmSrlVisibleViewVISIBLEViewGONE);
            this.searchRes.setVisibility(searchVmSrlVisibleViewVISIBLEViewGONE);
            this.tabLayout.setVisibility(searchVmSrlVisibleViewINVISIBLEViewVISIBLE);
            this.vp.setVisibility(searchVmSrlVisibleViewGONEViewVISIBLE);
        }
        // The listener is reassigned only when the callback changed or after full invalidation; a
        // null callback is passed through as well.
        if ((dirtyFlags & 0x140L) != 0) {

            this.titleBar.setTitleBarListener(titleBarCallback);
        }
        // Runs the included title bar's pending bindings after this binding's own, so it sees the
        // listener set just above.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
