/*
 * Binds the cloud tab layout: mapBindings finds the fourteen views with ids plus the root, and the
 * constructor hands the fourteen to the base class. The three setters each store their variable,
 * set one dirty bit and ask for a rebind; the bits are 0x1 loginResp, 0x2
 * multiFileSelectViewModel, 0x4 viewModel and 0x8 full invalidation, all guarded by locking on
 * this. When the rebind runs, executeBindings takes and clears the bits together. It changes views
 * only when 0x1 or 0x8 is among them, choosing the login invitation or the refreshable list by
 * whether loginResp is null.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of yozo_ui_home_fragment_cloud by id and keeps the variables loginResp, multiFileSelectViewModel, viewModel for the code that reads them back;
 * loginResp switches between the login invitation and the file list.
 */
public class YozoUiHomeFragmentCloudBindingImpl extends YozoUiHomeFragmentCloudBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so 14 ids plus
        // the root give the 15 slots asked of mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.phone.R.id.btn_logo, 1);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.emptyView, 2);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.folder, 3);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.iv_view, 4);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.lineGoldenSection, 5);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.line_golden_section1, 6);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.line_golden_section2, 7);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.line_golden_section3, 8);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.listView, 9);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_cloud_title_text, 10);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_head_net, 11);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_layout1, 12);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_layout2, 13);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.srl, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x8, so the
     * binding never looks clean before its first pass.
     */
    private long mDirtyFlags = -1L;

    public YozoUiHomeFragmentCloudBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private YozoUiHomeFragmentCloudBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.syrotro.office.home.widget.AutoLinefeedLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ScrollView) bindings[13]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[14]
            );
        // The root has no entry in sViewsWithIds and sits in slot 0; its tag is cleared, then
        // setRootTag ties the root view to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings run with 0x8, so the visibility split is applied even if
        // loginResp is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping any pending variable bits, but 0x8 alone already
            // passes the 0x9 test, so nothing is skipped.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x2 or 0x4, although those bits lead to no view
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so a generic caller learns this layout lacks that variable; a
        // value of the wrong type for a known id fails its cast with ClassCastException.
        if (com.syrotro.office.phone.BR.loginResp == variableId) {
            setLoginResp((com.syrotro.io.remote.bean.response.LoginResp) variable);
        }
        else if (com.syrotro.office.phone.BR.multiFileSelectViewModel == variableId) {
            setMultiFileSelectViewModel((com.syrotro.office.home.vm.MultipleFilesSelectViewModel) variable);
        }
        else if (com.syrotro.office.phone.BR.viewModel == variableId) {
            setViewModel((com.syrotro.office.home.vm.FileCloudViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoginResp(@Nullable com.syrotro.io.remote.bean.response.LoginResp LoginResp) {
        this.mLoginResp = LoginResp;
        synchronized(this) {
            // OR keeps bits from other setters not yet consumed; the lock keeps this from
            // interleaving with the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.phone.BR.loginResp);
        super.requestRebind();
    }
    /**
     * Stores the model and marks 0x2, so hasPendingBindings reports a change, but executeBindings
     * tests only 0x9 and updates no view from this bit.
     */
    public void setMultiFileSelectViewModel(@Nullable com.syrotro.office.home.vm.MultipleFilesSelectViewModel MultiFileSelectViewModel) {
        this.mMultiFileSelectViewModel = MultiFileSelectViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.syrotro.office.phone.BR.multiFileSelectViewModel);
        super.requestRebind();
    }
    /**
     * Marks 0x4, which the 0x9 test in executeBindings also leaves out, so the model is only kept
     * for readers of the field.
     */
    public void setViewModel(@Nullable com.syrotro.office.home.vm.FileCloudViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.syrotro.office.phone.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class is given 0 observable slots and none is registered, so there is never a
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter running during this pass sets its
            // bit again and gets the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // loginResp or invalidate all: logged out, the login invitation takes the list's place.
        if ((dirtyFlags & 0x9L) != 0) {
            // Only null counts as logged out; e.g. after setLoginResp(null) the flags are 0x1, 0x1
            // & 0x9 is nonzero, llLayout2 becomes VISIBLE and srl GONE, while any non-null
            // LoginResp gives the reverse.
            boolean loggedOut = mLoginResp == null;
            this.llLayout2.setVisibility(loggedOut ? View.VISIBLE : View.GONE);
            this.srl.setVisibility(loggedOut ? View.GONE : View.VISIBLE);
        }
    }
}
