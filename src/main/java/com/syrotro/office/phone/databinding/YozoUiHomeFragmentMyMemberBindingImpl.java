/*
 * Binds the member page: ten views with ids go to the base class and eleven text rows in slots 11
 * to 21 are kept here for click handling. Dirty bits are 0x1 vm, 0x2 navigation, 0x4 loginResp,
 * 0x8 full invalidation and 0x10 for vm.showBenefits, which is watched through observable slot 0
 * and marked in onFieldChange. executeBindings takes and clears the bits, then refreshes the head
 * and name from loginResp and navigation, rewires each row's click listener to a navigation call,
 * and shows or hides the benefits row from showBenefits. Every setter and field change ends in a
 * rebind request.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of yozo_ui_home_fragment_my_member by id and keeps the variables vm, navigation, loginResp for the code that reads them back.
 */
public class YozoUiHomeFragmentMyMemberBindingImpl extends YozoUiHomeFragmentMyMemberBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the ten views with ids are listed; slot 0 is the root and slots 11 to 21 are filled
        // by mapBindings without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.phone.R.id.end_time, 1);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.guideline, 2);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.images_linear_layout, 3);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.iv_head, 4);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.member_image_o, 5);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.member_image_s, 6);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.member_image_y, 7);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.pay_type_hint, 8);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.score_name, 9);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.score_value, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Rows that get click listeners; row 11 also shows the user name and row 21's visibility
     * follows vm.showBenefits.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x18.
     */
    private long mDirtyFlags = -1L;

    public YozoUiHomeFragmentMyMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1002, sIncludes, sViewsWithIds));
    }
    private YozoUiHomeFragmentMyMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which executeBindings registers for vm.showBenefits.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each row's tag is cleared once it is captured, leaving setRootTag to tag only the root
        // with this binding.
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x18 sets both the invalidate bit 0x8 and the showBenefits bit 0x10, so a full pass
            // runs every block: 0x18 & 0xe, 0x18 & 0xa and 0x18 & 0x19 are all nonzero.
            mDirtyFlags = 0x18L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for a known id fails its cast.
        if (com.syrotro.office.phone.BR.vm == variableId) {
            setVm((com.syrotro.office.home.vm.MineViewModel) variable);
        }
        else if (com.syrotro.office.phone.BR.navigation == variableId) {
            setNavigation((com.syrotro.office.phone.ui.common.mine.MyMembersMainFragment.Navigation) variable);
        }
        else if (com.syrotro.office.phone.BR.loginResp == variableId) {
            setLoginResp((com.syrotro.io.remote.bean.response.LoginResp) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.syrotro.office.home.vm.MineViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps earlier bits not yet consumed; e.g. setVm then setNavigation before a pass
            // leaves 0x3, which reaches the 0xe, 0xa and 0x19 blocks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.phone.BR.vm);
        super.requestRebind();
    }
    public void setNavigation(@Nullable com.syrotro.office.phone.ui.common.mine.MyMembersMainFragment.Navigation Navigation) {
        this.mNavigation = Navigation;
        synchronized(this) {
            // 0x2 alone reaches the 0xe and 0xa blocks but not 0x19, so every listener is rebuilt
            // while the benefits row keeps its visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.syrotro.office.phone.BR.navigation);
        super.requestRebind();
    }
    public void setLoginResp(@Nullable com.syrotro.io.remote.bean.response.LoginResp LoginResp) {
        this.mLoginResp = LoginResp;
        synchronized(this) {
            // 0x4 alone reaches only the 0xe block: head and name refresh, row listeners stay as
            // they were.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.syrotro.office.phone.BR.loginResp);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, by updateRegistration(0, ...) below; returning true
        // asks for a rebind, and 0x10 then reaches only the 0x19 block.
        if (localFieldId == 0) {
            // vm.showBenefits
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a change during this pass sets its bit
        // again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // the head and the login row follow the login data: the user's picture and name, or the login prompt
            if (mNavigation instanceof com.syrotro.office.phone.ui.common.mine.MyMainFragment.Navigation) {
                // the Chinese version's Me tab: the head of a logged-in user changes the avatar
                com.syrotro.office.phone.manager.ApapterBindingHelper.mineHeadNavigation(this.ivHead, mLoginResp, (com.syrotro.office.phone.ui.common.mine.MyMainFragment.Navigation) mNavigation);
            } else {
                // In this branch the helper gets the navigation typed as
                // MyMembersMainFragment.Navigation and the head gets a click listener; the branch
                // above sets none, so a listener set by an earlier pass stays on ivHead.
                com.syrotro.office.phone.manager.ApapterBindingHelper.mineHeadNavigation(this.ivHead, mLoginResp, mNavigation);
                final com.syrotro.office.phone.ui.common.mine.MyMembersMainFragment.Navigation navigationValue = mNavigation;
                // The local final fixes which navigation the lambda calls; a later setNavigation
                // only takes effect when the next pass replaces the listener, and null navigation
                // removes it.
                this.ivHead.setOnClickListener(navigationValue == null ? null : v -> navigationValue.clickLoginArea());
            }
            // Runs in either branch whenever the 0xe test passes, so the name row follows
            // loginResp even without a navigation.
            com.syrotro.office.phone.manager.ApapterBindingHelper.loadMineName(this.mboundView11, mLoginResp);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The 0xa test covers only navigation and invalidation, so changes to loginResp or vm
            // never rebuild the row listeners.
            final com.syrotro.office.phone.ui.common.mine.MyMembersMainFragment.Navigation navigationValue = mNavigation;
            // Row 11 both shows the name and leads to the login view when tapped.
            this.mboundView11.setOnClickListener(navigationValue == null ? null : v -> navigationValue.gotoLoginView());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            final com.syrotro.office.phone.ui.common.mine.MyMembersMainFragment.Navigation navigationValue = mNavigation;
            this.mboundView12.setOnClickListener(navigationValue == null ? null : v -> navigationValue.gotoMemberCenterView());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            final com.syrotro.office.phone.ui.common.mine.MyMembersMainFragment.Navigation navigationValue = mNavigation;
            this.mboundView13.setOnClickListener(navigationValue == null ? null : v -> navigationValue.gotoEditMineView());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            final com.syrotro.office.phone.ui.common.mine.MyMembersMainFragment.Navigation navigationValue = mNavigation;
            this.mboundView14.setOnClickListener(navigationValue == null ? null : v -> navigationValue.gotoCloudView());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            final com.syrotro.office.phone.ui.common.mine.MyMembersMainFragment.Navigation navigationValue = mNavigation;
            this.mboundView15.setOnClickListener(navigationValue == null ? null : v -> navigationValue.gotoRecycleBinView());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            final com.syrotro.office.phone.ui.common.mine.MyMembersMainFragment.Navigation navigationValue = mNavigation;
            this.mboundView16.setOnClickListener(navigationValue == null ? null : v -> navigationValue.gotoAccountSafetyView());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            final com.syrotro.office.phone.ui.common.mine.MyMembersMainFragment.Navigation navigationValue = mNavigation;
            this.mboundView17.setOnClickListener(navigationValue == null ? null : v -> navigationValue.gotoFeedbackView());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            final com.syrotro.office.phone.ui.common.mine.MyMembersMainFragment.Navigation navigationValue = mNavigation;
            this.mboundView18.setOnClickListener(navigationValue == null ? null : v -> navigationValue.gotoShareAppView());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            final com.syrotro.office.phone.ui.common.mine.MyMembersMainFragment.Navigation navigationValue = mNavigation;
            this.mboundView19.setOnClickListener(navigationValue == null ? null : v -> navigationValue.gotoSystemSettingView());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            final com.syrotro.office.phone.ui.common.mine.MyMembersMainFragment.Navigation navigationValue = mNavigation;
            this.mboundView20.setOnClickListener(navigationValue == null ? null : v -> navigationValue.gotoAboutYozoView());
            // Row 21 gets its listener here, while its visibility is set separately in the 0x19
            // block.
            this.mboundView21.setOnClickListener(navigationValue == null ? null : v -> navigationValue.gotoBenefitsInfoView());
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // the benefits entry shows while the list has items
            androidx.databinding.ObservableBoolean showBenefits = mVm == null ? null : mVm.showBenefits;
            // Moves the slot-0 listener to the current observable, so after setVm with another
            // model, changes to the old model's showBenefits no longer set 0x10.
            updateRegistration(0, showBenefits);
            // e.g. showBenefits.get() true gives VISIBLE; false or a null observable gives GONE.
            this.mboundView21.setVisibility(showBenefits != null && showBenefits.get() ? View.VISIBLE : View.GONE);
        }
    }
}
