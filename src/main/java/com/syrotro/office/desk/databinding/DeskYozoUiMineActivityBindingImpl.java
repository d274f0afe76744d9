/*
 * Binds the mine screen to three variables: navigation, title-bar listener and login response.
 * Each setter sets a bit in a dirty mask and requests a rebind; executeBindings later reads and
 * clears the mask and recomputes only the view groups whose inputs changed. The login response
 * controls the visibility of most account views and the name text, and all nine click callbacks
 * route by source id through _internalCallbackOnClick to the navigation object. The included title
 * bar is a child binding that is invalidated, given the lifecycle owner and rebound together with
 * this one. Mask bits: 0x1 title bar, 0x4 navigation, 0x8 title-bar listener, 0x10 login response,
 * 0x20 full refresh.
 */
package com.syrotro.office.desk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.generated.callback.OnClickListener;

public class DeskYozoUiMineActivityBindingImpl extends DeskYozoUiMineActivityBinding implements com.syrotro.office.desk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen binding slots: the title bar layout is included under the root at slot 14,
        // views looked up by id fill slots 15 and 16, and the other indices hold the tagged views
        // cast in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"desk_layout_yozo_ui_title_bar"},
            new int[] {14},
            new int[] {com.syrotro.office.desk.R.layout.desk_layout_yozo_ui_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.desk.R.id.loginLayout, 15);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.user_name_layout, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public DeskYozoUiMineActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DeskYozoUiMineActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included title bar, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[4]
            , (com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Once each mapped view is held in a field its tag is cleared, and setRootTag then links
        // the root view back to this binding.
        this.ivHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.tvCloudUsedInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 7);
        mCallback77 = new OnClickListener(this, 5);
        mCallback80 = new OnClickListener(this, 8);
        mCallback78 = new OnClickListener(this, 6);
        mCallback81 = new OnClickListener(this, 9);
        mCallback74 = new OnClickListener(this, 2);
        mCallback76 = new OnClickListener(this, 4);
        mCallback75 = new OnClickListener(this, 3);
        mCallback73 = new OnClickListener(this, 1);
        // Forces the first pass to bind every group; until this runs, the mask still holds all
        // ones from its initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask with the full-refresh bit 0x20, which every
                // group test in executeBindings includes, then invalidates the child title bar so
                // both rebind on the next pass.
                mDirtyFlags = 0x20L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has any dirty bit or the included title bar still
        // has work; the lock covers only the read of this binding's own mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.navigation == variableId) {
            setNavigation((com.syrotro.office.desk.ui.mine.MineInfoActivity.Navigation) variable);
        }
        else if (BR.titleBarListener == variableId) {
            setTitleBarListener((com.syrotro.office.home.vm.TitleBar) variable);
        }
        else if (BR.loginResp == variableId) {
            setLoginResp((com.syrotro.io.remote.bean.response.LoginResp) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.syrotro.office.home.vm.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavigation(@Nullable com.syrotro.office.desk.ui.mine.MineInfoActivity.Navigation Navigation) {
        this.mNavigation = Navigation;
        // Each tracked setter stores the value, ORs in its bit under the lock, notifies property
        // observers and schedules a rebind; the lock lets a set from another thread land between
        // two passes without being lost.
        synchronized(this) {
            // Bit 0x4 (navigation) feeds only the avatar group, which is tested with mask 0x34.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.navigation);
        super.requestRebind();
    }
    public void setTitleBarListener(@Nullable com.syrotro.office.home.vm.TitleBar TitleBarListener) {
        this.mTitleBarListener = TitleBarListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.titleBarListener);
        super.requestRebind();
    }
    public void setLoginResp(@Nullable com.syrotro.io.remote.bean.response.LoginResp LoginResp) {
        this.mLoginResp = LoginResp;
        synchronized(this) {
            // Bit 0x10 (login response) belongs to both mask 0x34 and mask 0x30, so a new value
            // reruns the avatar group and the visibility group.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.loginResp);
        super.requestRebind();
    }
    public void setVm(@Nullable com.syrotro.office.home.vm.MineViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included title bar so that its observations follow the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title bar; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change of the child (BR._all) marks bit 0x1 and returns true, which
        // schedules a rebind; changes to single properties are left to the child.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the mask and clears it in one locked step, so a setter that runs during
        // this pass sets a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so the whole pass works from one consistent set
        // of values.
        com.syrotro.office.desk.ui.mine.MineInfoActivity.Navigation navigation = mNavigation;
        com.syrotro.office.home.vm.TitleBar titleBarListener = mTitleBarListener;
        com.syrotro.io.remote.bean.response.LoginResp loginResp = mLoginResp;
        int loginRespVisibleGone = 0;
        boolean loginRespNull = false;
        // Mask 0x34 means navigation, login response or full refresh; the inner mask 0x30 limits
        // the null checks to login response or full refresh. For example, setLoginResp(null)
        // leaves 0x10, both tests pass, loginRespNull is true and the visibility becomes 8 (GONE).
        if ((dirtyFlags & 0x34L) != 0) {
            if((dirtyFlags & 0x30L) != 0) {
                // read loginResp != null
                boolean loginRespNotNull = loginResp != null;
                // read loginResp == null
                loginRespNull = loginResp == null;
                if((dirtyFlags & 0x30L) != 0) {
                    if(loginRespNotNull) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // read (loginResp != null) ? VISIBLE : GONE
                loginRespVisibleGone = ((loginRespNotNull) ? (0) : (8));
            }
        }
        // The click listeners depend on no variable, so they are attached only on a full refresh:
        // the first pass and any invalidateAll. Each callback reads mNavigation when the click
        // happens.
        if ((dirtyFlags & 0x20L) != 0) {
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView10, mCallback78);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView11, mCallback79);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView12, mCallback80);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView13, mCallback81);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView2, mCallback73);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView3, mCallback74);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView6, mCallback75);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView8, mCallback76);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView9, mCallback77);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The avatar binding takes both the login response and the navigation object, so it
            // reruns when either one changes.
            com.syrotro.office.desk.ui.DeskAdapterBinding.mineHeadNavigation(this.ivHead, loginResp, navigation);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // With a login response these account views get 0 (VISIBLE); without one they get 8
            // (GONE). mboundView12 is not part of this group, so its visibility is never set here.
            this.mboundView10.setVisibility(loginRespVisibleGone);
            this.mboundView11.setVisibility(loginRespVisibleGone);
            this.mboundView13.setVisibility(loginRespVisibleGone);
            com.syrotro.office.desk.ui.DeskAdapterBinding.loadMineName(this.mboundView2, loginResp);
            // The name view is enabled only while there is no login response, which is when its
            // click (source id 1) opens the login view.
            this.mboundView2.setEnabled(loginRespNull);
            this.mboundView3.setVisibility(loginRespVisibleGone);
            this.mboundView6.setVisibility(loginRespVisibleGone);
            this.mboundView7.setVisibility(loginRespVisibleGone);
            this.mboundView8.setVisibility(loginRespVisibleGone);
            this.mboundView9.setVisibility(loginRespVisibleGone);
            this.progressBar.setVisibility(loginRespVisibleGone);
            this.tvCloudUsedInfo.setVisibility(loginRespVisibleGone);
        }
        // Mask 0x28 means title-bar listener or full refresh; the listener is handed to the child
        // binding, not kept in this layout's views.
        if ((dirtyFlags & 0x28L) != 0) {
            this.titleBar.setTitleBarListener(titleBarListener);
        }
        // The included title bar's own pending bindings run on every pass, after its listener has
        // been set above.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every branch reads mNavigation at click time and does nothing when it is null, so clicks
        // before setNavigation are ignored. Id to view: 1 name text, 2 avatar image, 3 to 5 views
        // 6, 8 and 9, 6 to 9 views 10 to 13.
        switch(sourceId) {
            case 7: {
                // mNavigation
                com.syrotro.office.desk.ui.mine.MineInfoActivity.Navigation navigation = mNavigation;
                // mNavigation != null
                boolean navigationNotNull = (navigation) != (null);
                if (navigationNotNull) {
                    navigation.gotoRecycleBinView();
                }
                break;
            }
            case 5: {
                // mNavigation
                com.syrotro.office.desk.ui.mine.MineInfoActivity.Navigation navigation = mNavigation;
                // mNavigation != null
                boolean navigationNotNull = (navigation) != (null);
                if (navigationNotNull) {
                    navigation.gotoSystemSettingView();
                }
                break;
            }
            case 8: {
                // mNavigation
                com.syrotro.office.desk.ui.mine.MineInfoActivity.Navigation navigation = mNavigation;
                // mNavigation != null
                boolean navigationNotNull = (navigation) != (null);
                if (navigationNotNull) {
                    navigation.gotoAboutYozoView();
                }
                break;
            }
            case 6: {
                // mNavigation
                com.syrotro.office.desk.ui.mine.MineInfoActivity.Navigation navigation = mNavigation;
                // mNavigation != null
                boolean navigationNotNull = (navigation) != (null);
                if (navigationNotNull) {
                    navigation.gotoFeedbackView();
                }
                break;
            }
            case 9: {
                // mNavigation
                com.syrotro.office.desk.ui.mine.MineInfoActivity.Navigation navigation = mNavigation;
                // mNavigation != null
                boolean navigationNotNull = (navigation) != (null);
                if (navigationNotNull) {
                    navigation.showQuitAppDialog();
                }
                break;
            }
            case 2: {
                // mNavigation
                com.syrotro.office.desk.ui.mine.MineInfoActivity.Navigation navigation = mNavigation;
                // mNavigation != null
                boolean navigationNotNull = (navigation) != (null);
                if (navigationNotNull) {
                    navigation.gotoEditMineView();
                }
                break;
            }
            case 4: {
                // mNavigation
                com.syrotro.office.desk.ui.mine.MineInfoActivity.Navigation navigation = mNavigation;
                // mNavigation != null
                boolean navigationNotNull = (navigation) != (null);
                if (navigationNotNull) {
                    navigation.gotoConventToolsView();
                }
                break;
            }
            case 3: {
                // mNavigation
                com.syrotro.office.desk.ui.mine.MineInfoActivity.Navigation navigation = mNavigation;
                // mNavigation != null
                boolean navigationNotNull = (navigation) != (null);
                if (navigationNotNull) {
                    navigation.gotoMyTemplateView();
                }
                break;
            }
            case 1: {
                // mNavigation
                com.syrotro.office.desk.ui.mine.MineInfoActivity.Navigation navigation = mNavigation;
                // mNavigation != null
                boolean navigationNotNull = (navigation) != (null);
                if (navigationNotNull) {
                    navigation.gotoLoginView();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
