/*
 * Binds the mine-screen layout to its variables in two steps: setters store a value, set a dirty
 * bit and ask for a rebind, and executeBindings later reads a snapshot of those bits and updates
 * only the affected views. The login response decides which account views are visible and whether
 * the name view is enabled, and navigation plus login response feed the avatar. The title-bar
 * listener is forwarded to the included title-bar binding, whose own bindings run at the end of
 * each pass. Eight click listeners, created once with source ids 1 to 8, route into
 * _internalCallbackOnClick, which calls the matching Navigation method.
 */
package com.syrotro.office.minipad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.minipad.BR;
import com.syrotro.office.minipad.R;

public class MinipadYozoUiMineActivityBindingImpl extends MinipadYozoUiMineActivityBinding implements com.syrotro.office.minipad.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one include under the root: the title-bar layout, bound into slot 12 of the
     * 15-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"desk_layout_yozo_ui_title_bar"},
            new int[] {12},
            new int[] {R.layout.desk_layout_yozo_ui_title_bar});
        // Views that have ids but no bound expression are found by id and placed in slots 13 and
        // 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loginLayout, 13);
        sViewsWithIds.put(R.id.user_name_layout, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated tree once and fills a 15-entry array: slot 0 is the root,
     * slots 1 to 11 are views with bound expressions, slot 12 is the title-bar include, and slots
     * 13 and 14 are the id-only views. The private constructor then casts each slot.
     */
    public MinipadYozoUiMineActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MinipadYozoUiMineActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the included title bar is field 0, and its
        // changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[4]
            , (com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            );
        this.ivHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBar.setTag(null);
        this.tvCloudUsedInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 1);
        // Source ids run one below the field number: mCallback2 above carries id 1, and mCallback9
        // here carries id 8. executeBindings attaches these listeners to views, and the id is what
        // _internalCallbackOnClick switches on.
        mCallback9 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 8);
        mCallback8 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 7);
        mCallback7 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 6);
        mCallback6 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass so every view gets its initial state and its listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the single full-rebind bit 0x20 satisfies every mask in
                // executeBindings (0x34, 0x30, 0x28, 0x20), so no other bit is needed, and it also
                // replaces the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        // The included title bar keeps its own dirty state, so it must be invalidated separately.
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
        // Pending work can sit in the title bar alone, so both bindings are checked.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a BR id to the typed setter and returns false for ids this layout does not
     * declare, so a caller can tell when a variable was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.syrotro.office.home.vm.MineViewModel) variable);
        }
        else if (BR.navigation == variableId) {
            setNavigation((com.syrotro.office.minipad.ui.mine.MineInfoActivity.Navigation) variable);
        }
        else if (BR.titleBarListener == variableId) {
            setTitleBarListener((com.syrotro.office.home.vm.TitleBar) variable);
        }
        else if (BR.loginResp == variableId) {
            setLoginResp((com.syrotro.io.remote.bean.response.LoginResp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syrotro.office.home.vm.MineViewModel Vm) {
        this.mVm = Vm;
    }
    @Override
    public void setNavigation(@Nullable com.syrotro.office.minipad.ui.mine.MineInfoActivity.Navigation Navigation) {
        this.mNavigation = Navigation;
        // Each setter ORs in its own bit, so several changes before the next frame merge into one
        // executeBindings pass; for example, setting navigation and then the login response leaves
        // 0x4 | 0x10 = 0x14.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.navigation);
        super.requestRebind();
    }
    @Override
    public void setTitleBarListener(@Nullable com.syrotro.office.home.vm.TitleBar TitleBarListener) {
        this.mTitleBarListener = TitleBarListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.titleBarListener);
        super.requestRebind();
    }
    @Override
    public void setLoginResp(@Nullable com.syrotro.io.remote.bean.response.LoginResp LoginResp) {
        this.mLoginResp = LoginResp;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.loginResp);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title-bar binding observes with the same lifecycle owner as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included title bar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding TitleBar, int fieldId) {
        // Only a change of the whole title-bar binding sets bit 0x1. That bit alone matches none
        // of the masks in executeBindings, so it leads only to the executeBindingsOn(titleBar)
        // call at the end.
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
        // Takes and clears the bits under the lock, so a setter that runs during this pass marks a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so one pass uses a single consistent value even
        // if a setter replaces the field meanwhile.
        com.syrotro.office.minipad.ui.mine.MineInfoActivity.Navigation navigation = mNavigation;
        com.syrotro.office.home.vm.TitleBar titleBarListener = mTitleBarListener;
        com.syrotro.io.remote.bean.response.LoginResp loginResp = mLoginResp;
        boolean loginRespJavaLangObjectNull = false;
        boolean notLoggedIn = false;
        int loggedInVisibility = 0;

        // 0x34 is navigation, login response or full rebind, which are the inputs of the avatar
        // call below; the login checks inside need only 0x30, which is login response or full
        // rebind.
        if ((dirtyFlags & 0x34L) != 0) {
                if ((dirtyFlags & 0x30L) != 0) {
                    // read loginResp != null
                    loginRespJavaLangObjectNull = (loginResp) != (null);
                    if(loginRespJavaLangObjectNull) {
                            // The 0x80 and 0x40 bits record the non-null or null case on the local
                            // copy only, as listed in the flag mapping at the end of the class.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                    // read !(loginResp != null)
                    notLoggedIn = !loginRespJavaLangObjectNull;
                    // read loginResp != null ? 0 : 8
                    loggedInVisibility = ((loginRespJavaLangObjectNull) ? (0) : (8));
                }
        }
        // Runs when the login response changed or on a full pass; if only navigation changed
        // (0x4), these views keep their state and only the avatar is rebound.
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView11.setVisibility(loggedInVisibility);
            com.syrotro.office.desk.ui.DeskAdapterBinding.loadMineName(this.mboundView2, loginResp);
            // Disabled views do not react to touch, so the name view, which is wired to id 1 and
            // gotoLoginView, responds only while there is no login response.
            this.mboundView2.setEnabled(notLoggedIn);
            this.mboundView3.setVisibility(loggedInVisibility);
            this.mboundView6.setVisibility(loggedInVisibility);
            this.mboundView7.setVisibility(loggedInVisibility);
            this.mboundView8.setVisibility(loggedInVisibility);
            this.mboundView9.setVisibility(loggedInVisibility);
            this.progressBar.setVisibility(loggedInVisibility);
            this.tvCloudUsedInfo.setVisibility(loggedInVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.syrotro.office.minipad.ui.MinipadAdapterBinding.mineHeadNavigation(this.ivHead, loginResp, navigation);
        }
        // 0x28 is a listener change or a full rebind; the listener is handed to the title-bar
        // binding rather than applied to any view here.
        if ((dirtyFlags & 0x28L) != 0) {

            this.titleBar.setTitleBarListener(titleBarListener);
        }
        // The listeners are final and created once, so they are attached only on a full rebind.
        // The view-to-id pairs are: view 10 gets id 7, view 11 gets id 8, view 2 gets id 1, view 3
        // gets id 2, and views 6 to 9 get ids 3 to 6.
        if ((dirtyFlags & 0x20L) != 0) {

            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView10, mCallback8);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView11, mCallback9);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView2, mCallback2);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView3, mCallback3);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView6, mCallback4);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView7, mCallback5);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView8, mCallback6);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView9, mCallback7);
        }
        // Runs the title bar's pending bindings in this same pass, after its listener was set
        // above.
        executeBindingsOn(titleBar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 belongs to the name view, which is enabled only while logged out.
            case 1: {
                // navigation != null
                boolean navigationJavaLangObjectNull = false;
                // navigation
                com.syrotro.office.minipad.ui.mine.MineInfoActivity.Navigation navigation = mNavigation;


                navigationJavaLangObjectNull = (navigation) != (null);
                if (navigationJavaLangObjectNull) {


                    navigation.gotoLoginView();
                }
                break;
            }
            case 2: {
                // navigation != null
                boolean navigationJavaLangObjectNull = false;
                // navigation
                com.syrotro.office.minipad.ui.mine.MineInfoActivity.Navigation navigation = mNavigation;


                navigationJavaLangObjectNull = (navigation) != (null);
                if (navigationJavaLangObjectNull) {


                    navigation.gotoEditMineView();
                }
                break;
            }
            case 3: {
                // navigation != null
                boolean navigationJavaLangObjectNull = false;
                // navigation
                com.syrotro.office.minipad.ui.mine.MineInfoActivity.Navigation navigation = mNavigation;


                navigationJavaLangObjectNull = (navigation) != (null);
                if (navigationJavaLangObjectNull) {


                    navigation.gotoMyTemplateView();
                }
                break;
            }
            case 4: {
                // navigation != null
                boolean navigationJavaLangObjectNull = false;
                // navigation
                com.syrotro.office.minipad.ui.mine.MineInfoActivity.Navigation navigation = mNavigation;


                navigationJavaLangObjectNull = (navigation) != (null);
                if (navigationJavaLangObjectNull) {


                    navigation.gotoSystemSettingView();
                }
                break;
            }
            case 5: {
                // navigation != null
                boolean navigationJavaLangObjectNull = false;
                // navigation
                com.syrotro.office.minipad.ui.mine.MineInfoActivity.Navigation navigation = mNavigation;


                navigationJavaLangObjectNull = (navigation) != (null);
                if (navigationJavaLangObjectNull) {


                    navigation.gotoFeedbackView();
                }
                break;
            }
            case 6: {
                // navigation != null
                boolean navigationJavaLangObjectNull = false;
                // navigation
                com.syrotro.office.minipad.ui.mine.MineInfoActivity.Navigation navigation = mNavigation;


                navigationJavaLangObjectNull = (navigation) != (null);
                if (navigationJavaLangObjectNull) {


                    navigation.gotoRecycleBinView();
                }
                break;
            }
            case 7: {
                // navigation != null
                boolean navigationJavaLangObjectNull = false;
                // navigation
                com.syrotro.office.minipad.ui.mine.MineInfoActivity.Navigation navigation = mNavigation;


                navigationJavaLangObjectNull = (navigation) != (null);
                if (navigationJavaLangObjectNull) {


                    navigation.gotoAboutYozoView();
                }
                break;
            }
            // Id 8 belongs to the view in slot 11, which is shown only while logged in.
            case 8: {
                // navigation != null
                boolean navigationJavaLangObjectNull = false;
                // navigation
                com.syrotro.office.minipad.ui.mine.MineInfoActivity.Navigation navigation = mNavigation;


                navigationJavaLangObjectNull = (navigation) != (null);
                if (navigationJavaLangObjectNull) {


                    navigation.showQuitAppDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 2 (0x4L): navigation
        flag 3 (0x8L): titleBarListener
        flag 4 (0x10L): loginResp
        flag 5 (0x20L): full rebind
        flag 6 (0x40L): loginResp == null
        flag 7 (0x80L): loginResp != null
    flag mapping end*/
}
