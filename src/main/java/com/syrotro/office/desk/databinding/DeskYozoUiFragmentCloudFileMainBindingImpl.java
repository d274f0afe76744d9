/*
 * Implements the cloud file screen binding by tracking changed bindable variables and observed
 * values in a bit set. On each pass it toggles the visibility of the folder path, the login prompt
 * and the refresh layout. It also forwards the action-bar model, adapter and multi-select model
 * into the two included action layouts. Setters and observable callbacks only raise bits and
 * request a rebind, while executeBindings reads and clears the bits, computes values from the
 * fields, and touches a view only when a bit it depends on is set. The multi-select model's
 * selectStateFlag is watched as observable slot 3, so flipping it alone refreshes the folder
 * visibility.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;

public class DeskYozoUiFragmentCloudFileMainBindingImpl extends DeskYozoUiFragmentCloudFileMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 root, 1 folder, 2 srl, 3 needLoginView, 4 to 6 the three includes, 7
        // to 13 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // All three includes sit under the root view, at indices 4, 5 and 6 in the same order as
        // the layout names.
        sIncludes.setIncludes(0,
                new String[] {"desk_main_action", "desk_multi_action", "desk_yozo_error_layout"},
                new int[] {4, 5, 6},
                new int[] {R.layout.desk_main_action, R.layout.desk_multi_action, R.layout.desk_yozo_error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views carry ids but no expressions, so they are only looked up.
        sViewsWithIds.put(R.id.listView, 7);
        sViewsWithIds.put(R.id.progressView, 8);
        sViewsWithIds.put(R.id.emptyView, 9);
        sViewsWithIds.put(R.id.emptySearchView, 10);
        sViewsWithIds.put(R.id.ll_cloud_title_text, 11);
        sViewsWithIds.put(R.id.btn_logo, 12);
        sViewsWithIds.put(R.id.lineGoldenSection, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeskYozoUiFragmentCloudFileMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DeskYozoUiFragmentCloudFileMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 to 2 are the included bindings and 3 is selectStateFlag,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.syrotro.office.desk.databinding.DeskYozoErrorLayoutBinding) bindings[6]
            , (com.syrotro.office.home.widget.AutoLinefeedLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (com.syrotro.office.desk.databinding.DeskMainActionBinding) bindings[4]
            , (com.syrotro.office.desk.databinding.DeskMultiActionBinding) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.syrotro.office.desk.view.DeskProgressView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.folder.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.needLoginView.setTag(null);
        this.srl.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x200 after the all-ones initializer has run, so the first pass
        // computes every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 alone satisfies every mask in executeBindings, since each mask includes
                // it.
                mDirtyFlags = 0x200L;
        }
        // Each include keeps its own flags, so each one is invalidated too.
        mainAction.invalidateAll();
        mutiAction.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work means this binding still has work, because executeBindings
        // runs them.
        if (mainAction.hasPendingBindings()) {
            return true;
        }
        if (mutiAction.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to false, leaving every variable unchanged.
        if (BR.loginResp == variableId) {
            setLoginResp((com.syrotro.io.remote.bean.response.LoginResp) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.syrotro.office.desk.adapter.FileListAdapter) variable);
        }
        else if (BR.mainPadActionBarViewModel == variableId) {
            setMainPadActionBarViewModel((com.syrotro.office.home.vm.MainPadActionBarViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.syrotro.office.home.vm.FileCloudViewModel) variable);
        }
        else if (BR.multiFileSelectViewModel == variableId) {
            setMultiFileSelectViewModel((com.syrotro.office.home.vm.MultipleFilesSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginResp(@Nullable com.syrotro.io.remote.bean.response.LoginResp LoginResp) {
        this.mLoginResp = LoginResp;
        synchronized(this) {
            // 0x80 is part of masks 0x298 and 0x280, so a new login response recomputes the
            // folder, login prompt and refresh layout visibility.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.loginResp);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.syrotro.office.desk.adapter.FileListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x20 only gates passing the adapter to mutiAction.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setMainPadActionBarViewModel(@Nullable com.syrotro.office.home.vm.MainPadActionBarViewModel MainPadActionBarViewModel) {
        this.mMainPadActionBarViewModel = MainPadActionBarViewModel;
        synchronized(this) {
            // 0x40 only gates passing the model to mainAction.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mainPadActionBarViewModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.syrotro.office.home.vm.FileCloudViewModel ViewModel) {
        // Stored without a dirty bit; executeBindings does not read mViewModel.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setMultiFileSelectViewModel(@Nullable com.syrotro.office.home.vm.MultipleFilesSelectViewModel MultiFileSelectViewModel) {
        this.mMultiFileSelectViewModel = MultiFileSelectViewModel;
        synchronized(this) {
            // 0x10 re-reads selectStateFlag and hands the model to mutiAction, since a new model
            // can carry a different flag object.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.multiFileSelectViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to every include so they follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mainAction.setLifecycleOwner(lifecycleOwner);
        mutiAction.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case is a slot number; slot 3 is the one registered by updateRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeMainAction((com.syrotro.office.desk.databinding.DeskMainActionBinding) object, fieldId);
            case 1 :
                return onChangeMutiAction((com.syrotro.office.desk.databinding.DeskMultiActionBinding) object, fieldId);
            case 2 :
                return onChangeErrorLayout((com.syrotro.office.desk.databinding.DeskYozoErrorLayoutBinding) object, fieldId);
            case 3 :
                return onChangeMultiFileSelectViewModelSelectStateFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainAction(com.syrotro.office.desk.databinding.DeskMainActionBinding MainAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMutiAction(com.syrotro.office.desk.databinding.DeskMultiActionBinding MutiAction, int fieldId) {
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
    private boolean onChangeMultiFileSelectViewModelSelectStateFlag(androidx.databinding.ObservableBoolean MultiFileSelectViewModelSelectStateFlag, int fieldId) {
        // Only whole-value changes mark 0x8, which is part of mask 0x298 and so reruns the folder
        // visibility.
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
        // Reading and clearing under the lock keeps bits raised during the pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so one pass works from one consistent set of values.
        com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
        com.syrotro.office.desk.adapter.FileListAdapter adapter = mAdapter;
        com.syrotro.office.home.vm.MainPadActionBarViewModel mainPadActionBarViewModel = mMainPadActionBarViewModel;
        com.syrotro.io.remote.bean.response.LoginResp loginResp = mLoginResp;
        // With a null model or flag the flag counts as false; visibilities start at 0, which is
        // View.VISIBLE, but each is applied only under the mask that computed it.
        androidx.databinding.ObservableBoolean multiFileSelectViewModelSelectStateFlag = null;
        boolean multiFileSelectViewModelSelectStateFlagGet = false;
        boolean viewLoginRespNull = false;
        int folderVisibility = 0;
        int needLoginViewVisibility = 0;
        int srlVisibility = 0;

        // 0x298 covers invalidate-all, loginResp, the multi-select model and its flag. Example:
        // with loginResp set and the flag false the folder is VISIBLE; setting the flag true marks
        // 0x8 and the next pass makes it GONE.
        if ((dirtyFlags & 0x298L) != 0) {
            if (multiFileSelectViewModel != null) {
                // read multiFileSelectViewModel.selectStateFlag.get()
                multiFileSelectViewModelSelectStateFlag = multiFileSelectViewModel.selectStateFlag;
            }
            // Called even when the flag is null, so the previous flag's listener is dropped and a
            // new flag is watched in slot 3.
            updateRegistration(3, multiFileSelectViewModelSelectStateFlag);
            if (multiFileSelectViewModelSelectStateFlag != null) {
                multiFileSelectViewModelSelectStateFlagGet = multiFileSelectViewModelSelectStateFlag.get();
            }
            // the folder path is hidden while selecting files or when nobody is logged in
            folderVisibility = (multiFileSelectViewModelSelectStateFlagGet || loginResp == null) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // 0x280 covers invalidate-all and loginResp; a null response shows needLoginView and
            // hides srl, a non-null one does the reverse.
            viewLoginRespNull = loginResp == null;
            needLoginViewVisibility = viewLoginRespNull ? android.view.View.VISIBLE : android.view.View.GONE;
            srlVisibility = viewLoginRespNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x298L) != 0) {
            // Views are written only after all values are computed, each under the same mask that
            // computed its value.
            this.folder.setVisibility(folderVisibility);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.mainAction.setViewModel(mainPadActionBarViewModel);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            // Both mutiAction variables are set before executeBindingsOn runs that binding below.
            this.mutiAction.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.mutiAction.setMultiFileSelectViewModel(multiFileSelectViewModel);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.needLoginView.setVisibility(needLoginViewVisibility);
            this.srl.setVisibility(srlVisibility);
        }
        // Includes run last, after their variables were set above, so they bind the new values in
        // this same pass.
        executeBindingsOn(mainAction);
        executeBindingsOn(mutiAction);
        executeBindingsOn(errorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: mainAction
        0x2L: mutiAction
        0x4L: errorLayout
        0x8L: multiFileSelectViewModel.selectStateFlag
        0x10L: multiFileSelectViewModel
        0x20L: adapter
        0x40L: mainPadActionBarViewModel
        0x80L: loginResp
        0x200L: invalidate all
    */
}
