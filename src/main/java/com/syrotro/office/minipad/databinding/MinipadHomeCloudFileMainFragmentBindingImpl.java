/*
 * Binds the cloud-file screen: it maps the inflated layout into 20 slots, records variable and
 * observable changes as bits in a dirty mask, and on each pass pushes values into two visibility
 * rules and five included bindings. Setters and onFieldChange only set bits and ask for a rebind.
 * executeBindings then takes and clears the mask under the lock and recomputes only the outputs
 * whose input bits are set. A null login response shows the login prompt, and together with the
 * multi-select flag it decides whether the folder strip shows. Lifecycle owner, invalidation and
 * pending checks are forwarded to every included binding.
 */
package com.syrotro.office.minipad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.minipad.BR;

public class MinipadHomeCloudFileMainFragmentBindingImpl extends MinipadHomeCloudFileMainFragmentBinding {

    /**
     * Tells mapBindings, for each parent slot, which included layouts it holds and which binding
     * slots they fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 must match the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Slot 1 (the app bar subAction) holds the sub-action include, which lands in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"minipad_sub_action"},
            new int[] {6},
            new int[] {com.syrotro.office.minipad.R.layout.minipad_sub_action});
        // The root slot 0 holds four includes, placed at slots 4, 5, 7 and 8 in the order the
        // names are listed.
        sIncludes.setIncludes(0, 
            new String[] {"desk_main_action", "minipad_multi_action_head", "desk_yozo_error_layout", "minipad_multi_action"},
            new int[] {4, 5, 7, 8},
            new int[] {com.syrotro.office.minipad.R.layout.desk_main_action, com.syrotro.office.minipad.R.layout.minipad_multi_action_head, com.syrotro.office.minipad.R.layout.desk_yozo_error_layout, com.syrotro.office.minipad.R.layout.minipad_multi_action});
        // Maps view ids to slots 9 through 19; slots 0 to 3 have no id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.minipad.R.id.ll_no_net, 9);
        sViewsWithIds.put(com.syrotro.office.minipad.R.id.srl, 10);
        sViewsWithIds.put(com.syrotro.office.minipad.R.id.coordinatorLayout, 11);
        sViewsWithIds.put(com.syrotro.office.minipad.R.id.folder, 12);
        sViewsWithIds.put(com.syrotro.office.minipad.R.id.listView, 13);
        sViewsWithIds.put(com.syrotro.office.minipad.R.id.progressView, 14);
        sViewsWithIds.put(com.syrotro.office.minipad.R.id.emptyView, 15);
        sViewsWithIds.put(com.syrotro.office.minipad.R.id.emptySearchView, 16);
        sViewsWithIds.put(com.syrotro.office.minipad.R.id.ll_cloud_title_text, 17);
        sViewsWithIds.put(com.syrotro.office.minipad.R.id.btn_logo, 18);
        sViewsWithIds.put(com.syrotro.office.minipad.R.id.lineGoldenSection, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree and fills a 20-element array, which the private
     * constructor then unpacks slot by slot.
     */
    public MinipadHomeCloudFileMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MinipadHomeCloudFileMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the local field count and equals the six cases, 0 to 5, handled in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.syrotro.office.desk.databinding.DeskYozoErrorLayoutBinding) bindings[7]
            , (com.syrotro.office.home.widget.AutoLinefeedLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (com.syrotro.office.desk.databinding.DeskMainActionBinding) bindings[4]
            , (com.syrotro.office.minipad.databinding.MinipadMultiActionBinding) bindings[8]
            , (com.syrotro.office.minipad.databinding.MinipadMultiActionHeadBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.syrotro.office.desk.view.DeskProgressView) bindings[14]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.syrotro.office.minipad.databinding.MinipadSubActionBinding) bindings[6]
            );
        // Slots 0 to 3, which are the four views without an id entry, have their tags reset to
        // null once mapping is done.
        this.folderFrameLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.needLoginView.setTag(null);
        this.subAction.setTag(null);
        // Tags the root view with this binding so that it can be found again from the view.
        setRootTag(root);
        // Ensures that the first executeBindings pass runs every block, not only those for
        // variables set later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any bits that were pending are replaced; none are lost, because 0x2000 covers
                // every block.
                mDirtyFlags = 0x2000L;
        }
        mainAction.invalidateAll();
        multiActionHead.invalidateAll();
        subActionLayout.invalidateAll();
        errorLayout.invalidateAll();
        multiAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainAction.hasPendingBindings()) {
            return true;
        }
        if (multiActionHead.hasPendingBindings()) {
            return true;
        }
        if (subActionLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (multiAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.multiFileSelectViewModel == variableId) {
            setMultiFileSelectViewModel((com.syrotro.office.home.vm.MultipleFilesSelectViewModel) variable);
        }
        else if (BR.sortTypeViewModel == variableId) {
            setSortTypeViewModel((com.syrotro.office.home.vm.FileListSortViewModel) variable);
        }
        else if (BR.fileFilterViewModel == variableId) {
            setFileFilterViewModel((com.syrotro.office.home.vm.FileListFilterViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.syrotro.office.desk.adapter.FileListAdapter) variable);
        }
        else if (BR.mainPadActionBarViewModel == variableId) {
            setMainPadActionBarViewModel((com.syrotro.office.home.vm.MainPadActionBarViewModel) variable);
        }
        else if (BR.loginResp == variableId) {
            setLoginResp((com.syrotro.io.remote.bean.response.LoginResp) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.syrotro.office.home.vm.FileCloudViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMultiFileSelectViewModel(@Nullable com.syrotro.office.home.vm.MultipleFilesSelectViewModel MultiFileSelectViewModel) {
        this.mMultiFileSelectViewModel = MultiFileSelectViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.multiFileSelectViewModel);
        super.requestRebind();
    }
    @Override
    public void setSortTypeViewModel(@Nullable com.syrotro.office.home.vm.FileListSortViewModel SortTypeViewModel) {
        // Bit 0x80 is used only to pass the value to subActionLayout.
        this.mSortTypeViewModel = SortTypeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.sortTypeViewModel);
        super.requestRebind();
    }
    @Override
    public void setFileFilterViewModel(@Nullable com.syrotro.office.home.vm.FileListFilterViewModel FileFilterViewModel) {
        // Bit 0x100 is used only to pass the value to subActionLayout.
        this.mFileFilterViewModel = FileFilterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.fileFilterViewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.syrotro.office.desk.adapter.FileListAdapter Adapter) {
        // Bit 0x200 sends the adapter to multiAction, multiActionHead and subActionLayout.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setMainPadActionBarViewModel(@Nullable com.syrotro.office.home.vm.MainPadActionBarViewModel MainPadActionBarViewModel) {
        // Bit 0x400 sends the value to mainAction and subActionLayout.
        this.mMainPadActionBarViewModel = MainPadActionBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.mainPadActionBarViewModel);
        super.requestRebind();
    }
    @Override
    public void setLoginResp(@Nullable com.syrotro.io.remote.bean.response.LoginResp LoginResp) {
        // Bit 0x800 is in both the 0x2800 and 0x2850 masks, so a new login response recomputes
        // both visibility rules.
        this.mLoginResp = LoginResp;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.loginResp);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.syrotro.office.home.vm.FileCloudViewModel ViewModel) {
        // Only stores the value for getViewModel; executeBindings never reads mViewModel, and no
        // dirty bit or rebind request goes with it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to all five nested bindings so they share one lifecycle with
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mainAction.setLifecycleOwner(lifecycleOwner);
        multiActionHead.setLifecycleOwner(lifecycleOwner);
        subActionLayout.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        multiAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0, 1, 2, 3 and 5 are the nested bindings; case 4 is the ObservableBoolean
        // registered in executeBindings. A true return means a bit was set and a rebind is wanted;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSubActionLayout((com.syrotro.office.minipad.databinding.MinipadSubActionBinding) object, fieldId);
            case 1 :
                return onChangeMainAction((com.syrotro.office.desk.databinding.DeskMainActionBinding) object, fieldId);
            case 2 :
                return onChangeErrorLayout((com.syrotro.office.desk.databinding.DeskYozoErrorLayoutBinding) object, fieldId);
            case 3 :
                return onChangeMultiAction((com.syrotro.office.minipad.databinding.MinipadMultiActionBinding) object, fieldId);
            case 4 :
                return onChangeMultiFileSelectViewModelSelectStateFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeMultiActionHead((com.syrotro.office.minipad.databinding.MinipadMultiActionHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubActionLayout(com.syrotro.office.minipad.databinding.MinipadSubActionBinding SubActionLayout, int fieldId) {
        // Only a whole-binding change (BR._all) sets a bit. The bits 0x1, 0x2, 0x4, 0x8 and 0x20
        // tested by these handlers appear in no mask in executeBindings, so they only make
        // hasPendingBindings true until the next pass clears them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainAction(com.syrotro.office.desk.databinding.DeskMainActionBinding MainAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.syrotro.office.desk.databinding.DeskYozoErrorLayoutBinding ErrorLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiActionHead(com.syrotro.office.minipad.databinding.MinipadMultiActionHeadBinding MultiActionHead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiAction(com.syrotro.office.minipad.databinding.MinipadMultiActionBinding MultiAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiFileSelectViewModelSelectStateFlag(androidx.databinding.ObservableBoolean MultiFileSelectViewModelSelectStateFlag, int fieldId) {
        // Bit 0x10 is in the 0x2850 mask, so flipping the multi-select flag recomputes the folder
        // strip visibility.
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
        // The mask is copied and cleared under the lock. A setter that runs during this pass then
        // sets bits in the fresh mask and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local so that the whole pass works from one consistent
        // set of values.
        com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
        com.syrotro.office.home.vm.FileListSortViewModel sortTypeViewModel = mSortTypeViewModel;
        com.syrotro.office.home.vm.FileListFilterViewModel fileFilterViewModel = mFileFilterViewModel;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelSelectStateFlag = null;
        com.syrotro.office.desk.adapter.FileListAdapter adapter = mAdapter;
        com.syrotro.office.home.vm.MainPadActionBarViewModel mainPadActionBarViewModel = mMainPadActionBarViewModel;
        com.syrotro.io.remote.bean.response.LoginResp loginResp = mLoginResp;

        boolean multiFileSelectViewModelSelectStateFlagGet = false;
        boolean loginRespNull = false;
        int loginRespNullViewVISIBLEViewGONE = 0;
        boolean multiFileSelectViewModelSelectStateFlagGetLoginRespNull = false;
        int multiFileSelectViewModelSelectStateFlagGetLoginRespNullViewGONEViewVISIBLE = 0;

        // 0x2850 covers invalidate-all, loginResp, the multi-select view model and its
        // selectStateFlag.
        if ((dirtyFlags & 0x2850L) != 0) {

                // A null view model leaves the flag object null, and selectStateFlagGet stays
                // false.
                if (multiFileSelectViewModel != null) {
                    // read multiFileSelectViewModel.selectStateFlag
                    multiFileSelectViewModelSelectStateFlag = multiFileSelectViewModel.selectStateFlag;
                }
                // Registers slot 4 on the current flag object, or drops the old registration when
                // it is null, so that later set() calls on the flag reach onFieldChange case 4.
                updateRegistration(4, multiFileSelectViewModelSelectStateFlag);

                if (multiFileSelectViewModelSelectStateFlag != null) {
                    // read multiFileSelectViewModel.selectStateFlag.get()
                    multiFileSelectViewModelSelectStateFlagGet = multiFileSelectViewModelSelectStateFlag.get();
                }
            if((dirtyFlags & 0x2850L) != 0) {
                // Records which branch the flag took; the 0x40000 bit is tested below to decide
                // whether loginResp must also be read.
                if(multiFileSelectViewModelSelectStateFlagGet) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // 0x2800 covers invalidate-all and loginResp.
        if ((dirtyFlags & 0x2800L) != 0) {

                // read loginResp == null
                loginRespNull = (loginResp) == (null);
            if((dirtyFlags & 0x2800L) != 0) {
                if(loginRespNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read loginResp == null ? View.VISIBLE : View.GONE
                loginRespNullViewVISIBLEViewGONE = ((loginRespNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // loginResp == null is only needed when selectStateFlag is false
        if ((dirtyFlags & 0x40000L) != 0) {

                // read loginResp == null
                loginRespNull = (loginResp) == (null);
            // Example: only the view model changed (0x40) and the flag is false. The 0x2800 block
            // was skipped, so loginRespNull is computed here; this inner test then fails and sets
            // no further bits.
            if((dirtyFlags & 0x2800L) != 0) {
                if(loginRespNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // When the flag is true, the condition is true without reading loginRespNull. Example:
        // flag false and loginResp non-null gives false, bit 0x10000, and VISIBLE; flag true gives
        // GONE whatever loginResp holds.
        if ((dirtyFlags & 0x2850L) != 0) {

                // read multiFileSelectViewModel.selectStateFlag || loginResp == null
                multiFileSelectViewModelSelectStateFlagGetLoginRespNull = ((multiFileSelectViewModelSelectStateFlagGet) ? (true) : (loginRespNull));
            if((dirtyFlags & 0x2850L) != 0) {
                if(multiFileSelectViewModelSelectStateFlagGetLoginRespNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read (multiFileSelectViewModel.selectStateFlag || loginResp == null) ? View.GONE : View.VISIBLE
                multiFileSelectViewModelSelectStateFlagGetLoginRespNullViewGONEViewVISIBLE = ((multiFileSelectViewModelSelectStateFlagGetLoginRespNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x2800L) != 0) {

            // needLoginView is VISIBLE only when loginResp is null, and GONE otherwise.
            this.needLoginView.setVisibility(loginRespNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2850L) != 0) {

            // The folder strip hides during multi-select or when no login response is set.
            this.folderFrameLayout.setVisibility(multiFileSelectViewModelSelectStateFlagGetLoginRespNullViewGONEViewVISIBLE);
        }
        // 0x2400: the action bar view model goes to both mainAction and subActionLayout.
        if ((dirtyFlags & 0x2400L) != 0) {

            this.mainAction.setViewModel(mainPadActionBarViewModel);
            this.subActionLayout.setViewModel(mainPadActionBarViewModel);
        }
        // 0x2200: the one adapter is shared by all three action includes.
        if ((dirtyFlags & 0x2200L) != 0) {

            this.multiAction.setAdapter(adapter);
            this.multiActionHead.setAdapter(adapter);
            this.subActionLayout.setAdapter(adapter);
        }
        // 0x2040: the multi-select view model goes to the same three includes as the adapter.
        if ((dirtyFlags & 0x2040L) != 0) {

            this.multiAction.setMultiFileSelectViewModel(multiFileSelectViewModel);
            this.multiActionHead.setMultiFileSelectViewModel(multiFileSelectViewModel);
            this.subActionLayout.setMultiFileSelectViewModel(multiFileSelectViewModel);
        }
        // 0x2100: only subActionLayout takes the filter view model.
        if ((dirtyFlags & 0x2100L) != 0) {

            this.subActionLayout.setFileFilterViewModel(fileFilterViewModel);
        }
        // 0x2080: only subActionLayout takes the sort view model.
        if ((dirtyFlags & 0x2080L) != 0) {

            this.subActionLayout.setSortTypeViewModel(sortTypeViewModel);
        }
        // Runs on every pass whatever the mask, and after their variables were set above, so each
        // nested binding applies this pass's values.
        executeBindingsOn(mainAction);
        executeBindingsOn(multiActionHead);
        executeBindingsOn(subActionLayout);
        executeBindingsOn(errorLayout);
        executeBindingsOn(multiAction);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subActionLayout
        flag 1 (0x2L): mainAction
        flag 2 (0x4L): errorLayout
        flag 3 (0x8L): multiAction
        flag 4 (0x10L): multiFileSelectViewModel.selectStateFlag
        flag 5 (0x20L): multiActionHead
        flag 6 (0x40L): multiFileSelectViewModel
        flag 7 (0x80L): sortTypeViewModel
        flag 8 (0x100L): fileFilterViewModel
        flag 9 (0x200L): adapter
        flag 10 (0x400L): mainPadActionBarViewModel
        flag 11 (0x800L): loginResp
        flag 13 (0x2000L): invalidate all
        flag 14 (0x4000L): loginResp == null is false
        flag 15 (0x8000L): loginResp == null is true
        flag 16 (0x10000L): multiFileSelectViewModel.selectStateFlag || loginResp == null is false
        flag 17 (0x20000L): multiFileSelectViewModel.selectStateFlag || loginResp == null is true
        flag 18 (0x40000L): multiFileSelectViewModel.selectStateFlag is false
        flag 19 (0x80000L): multiFileSelectViewModel.selectStateFlag is true
    flag mapping end*/
}
