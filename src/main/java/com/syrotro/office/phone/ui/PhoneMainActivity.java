/*
 * Hosts the phone home screen: a view pager of fragments driven by a bottom tab bar, and an action
 * bar whose view model is also published in a static field. onCreate binds the layout and view
 * models and registers the async-task observer. initView then builds the pager and tabs, installs
 * the tab listener and restores the saved start tab. Every tab change goes through onTabSelect
 * into that listener, which moves the pager, shows or hides the filter menu, publishes the page's
 * class name to AppLiveDataManager and switches the action-bar layout. Action-bar codes,
 * multi-select state and login data arrive through LiveData observers.
 */
package com.syrotro.office.phone.ui;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.syrotro.ViewPagerAdapter4BaseFragmentArgs;
import com.syrotro.WriteActionLog;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.BaseFragmentArgs;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.home.ui.BaseMainActivity;
import com.syrotro.office.home.vm.MainViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.YozoUiHomeActivityMainBinding;
import com.syrotro.office.phone.manager.ApapterBindingHelper;
import com.syrotro.office.phone.manager.BaseFragmentArgsManager;
import com.syrotro.office.phone.manager.FilterMenuManager;
import com.syrotro.office.phone.provider.MainActionBarListenerProvider;
import com.syrotro.office.phone.ui.common.cloud.FileCloudMainFragment;
import com.syrotro.office.phone.ui.common.mine.MyEnMainFragment;
import com.syrotro.office.phone.ui.common.mine.MyMainFragment;
import com.syrotro.office.phone.ui.common.mine.MyMembersMainFragment;
import com.syrotro.office.phone.ui.common.open.FileOpenMainFragment;
import com.syrotro.office.phone.ui.common.recent.FileRecentMainFragment;
import com.syrotro.office.phone.ui.common.recent.FileRecentV2MainFragment;
import com.syrotro.office.phone.ui.common.star.FileStarMainFragment;
import com.syrotro.office.phone.ui.common.tool.ToolsMainFragment;
import com.syrotro.office.phone.ui.dialog.LoginInvalidDialog;
import com.syrotro.office.phone.vm.MainPhoneActionBarViewModel;
import com.syrotro.utils.ActivityStatusBarUtil;

import java.util.Arrays;
import java.util.List;

public class PhoneMainActivity extends BaseMainActivity {

    /**
     * Other code reaches the current action-bar view model here. It is null until the first
     * onCreate and is overwritten by each later one.
     */
    public static MainPhoneActionBarViewModel mainPhoneActionBarViewModel;
    /**
     * The single callback that removeOnProperty detaches from the shared action property.
     */
    static Observable.OnPropertyChangedCallback onPropertyChangedCallback;
    private YozoUiHomeActivityMainBinding mBinding;

    private ViewPagerAdapter4BaseFragmentArgs viewPageAdapter;
    private OnTabSelectListener onTabSelectListener;

    public PhoneMainActivity() {
        // Built in the constructor but registered only in onCreate, after mBinding and the
        // action-bar view model exist, which these cases rely on.
        asynTaskInfoObserver = asynTaskInfo -> {
            switch (asynTaskInfo.getType()) {
                case work_login:
                case head_img_update:
                    loadUserData();//更新用户信息
                    // Refreshes the action bar only when the cloud page is the one published as
                    // selected, so a login seen on another page does not switch layouts.
                    if (FileCloudMainFragment.class.getName().equals(AppLiveDataManager.getInstance().onPageSelected.getValue())) {
                        mainPhoneActionBarViewModel.showCloudLayout();
                    }
                    break;
                case net_connect:
                    // A network reconnect only reloads login data and leaves the action-bar layout
                    // as it is.
                    loadUserData();
                    break;
                case work_logout:
                    // Sets the logged-out icon directly, without reloading login data.
                    mBinding.yozoUiIncludeTab.imTitleBarMenuUser.setImageResource(R.drawable.yozo_ui_unlogin_user_icon1);
                    break;
                case recent_no_empty:
                    // The clear control is toggled only while the recent page is published as
                    // selected; these events are ignored on other pages.
                    if (FileRecentMainFragment.class.getName().equals(AppLiveDataManager.getInstance().onPageSelected.getValue())) {

                        mainPhoneActionBarViewModel.topClearLayoutVisibility.set(true);
                    }
                    break;
                case recent_empty:
                    if (FileRecentMainFragment.class.getName().equals(AppLiveDataManager.getInstance().onPageSelected.getValue())) {
                        mainPhoneActionBarViewModel.topClearLayoutVisibility.set(false);
                    }
                    break;
                case to_cloud_doc:
                    // Passes raw position 2 straight to onTabSelect, while to_mine maps its key
                    // through tabOf.
                    onTabSelect(2);
                    break;
                case to_mine:
                    onTabSelect(tabOf(BaseFragmentArgsManager.TabHomeKey.MINE));
                    break;
                case login_invalid:
                    // Each login_invalid event opens a new dialog.
                    new LoginInvalidDialog(this).show();
                    break;
            }
        };
    }

    /**
     * Bound to this activity's lifecycle, so events are delivered only while it is at least
     * started.
     */
    private Observer<AsynTaskInfo> asynTaskInfoObserver;

    /**
     * Only one callback is tracked. A second call overwrites the stored reference, so
     * removeOnProperty then detaches only the second callback and leaves the first attached.
     */
    public static void addOnProperty(Observable.OnPropertyChangedCallback callback) {
        onPropertyChangedCallback = callback;
        MainPhoneActionBarViewModel.action.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    public static void removeOnProperty() {
        MainPhoneActionBarViewModel.action.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    /**
     * Reads the page at the pager's current position, so it reflects a setCurrentItem made just
     * before.
     */
    private Fragment getCurrentFragment() {
        return viewPageAdapter.getItem(mBinding.viewPager.getCurrentItem());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models come from this activity's ViewModelProvider, so they survive a
        // configuration change. The static field is then reassigned with the same action-bar
        // instance.
        final MainViewModel vm = ViewModelProviders.of(this).get(MainViewModel.class);

        mainPhoneActionBarViewModel = ViewModelProviders.of(this).get(MainPhoneActionBarViewModel.class);

        // The binding must exist before the observer is registered and initView runs, since both
        // use mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.yozo_ui_home_activity_main);
        mBinding.setVm(vm);
        mBinding.setMainActionBarVm(mainPhoneActionBarViewModel);
        // Returning false leaves the long press unconsumed, so a normal click on the title can
        // still be handled.
        mBinding.yozoUiIncludeTab.ivMainTitle.setOnLongClickListener(view -> {
            DeviceInfo.nextMode(PhoneMainActivity.this);
            return false;
        });

        WriteActionLog.onEvent(PhoneMainActivity.this, "HOME_ENTER_HOME_PAGE");
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(this, asynTaskInfoObserver);
        ActivityStatusBarUtil.setupStatusBarStyle2(this, new int[]{R.id.rl_title_bar_container, R.id.ll_file_check_title_container});
        initView();
    }


    /**
     * A no-op base class, so the anonymous listener below overrides only onTabSelect; reselecting
     * a tab does nothing.
     */
    private class SimpleOnTabSelectListener implements OnTabSelectListener {
        @Override
        public void onTabSelect(int position) {

        }

        @Override
        public void onTabReselect(int position) {

        }
    }

    private void initView() {
        FilterMenuManager.of(mBinding.filterMenu, this).build();

        final List<BaseFragmentArgs> fragmentArgs = BaseFragmentArgsManager.create();
        viewPageAdapter = new ViewPagerAdapter4BaseFragmentArgs(getSupportFragmentManager(), this, fragmentArgs);
        // The off-screen limit equals the page count, so every page stays created while the pager
        // lives.
        mBinding.viewPager.setOffscreenPageLimit(fragmentArgs.size());
        mBinding.viewPager.setAdapter(viewPageAdapter);

        //获取sp数据，加载登录状态信息
        loadUserData();
        mainPhoneActionBarViewModel.showInfoLayout();
        // Tab data comes from a separate create() call. Tab positions match pager positions only
        // while both lists keep the same order.
        mBinding.llMainBottomTab.setTabData(HomeTabEntity.getHomeTabList());

        onTabSelectListener = new SimpleOnTabSelectListener() {
            // The cloud page hides the filter menu when logged out; MyMainFragment,
            // MyEnMainFragment and ToolsMainFragment always hide it; any other page shows it.
            private boolean shouldShowFabButton(Class<? extends Fragment> aClass) {
                if (aClass.equals(FileCloudMainFragment.class)) {
                    if (!LoginUtil.isLoginState()) {
                        return false;
                    }
                }
                return !Arrays.asList(MyMainFragment.class, MyEnMainFragment.class, ToolsMainFragment.class).contains(aClass);
            }

            @Override
            public void onTabSelect(int position) {
                // Passing false switches pages without the smooth-scroll animation.
                mBinding.viewPager.setCurrentItem(position, false);
                // The menu test uses the declared fragment class from the args list, while the
                // layout choice below uses the live fragment instance.
                final boolean shouldShowFabButton = shouldShowFabButton(fragmentArgs.get(position).getFragment());
                mBinding.filterMenu.setVisibility(shouldShowFabButton ? View.VISIBLE : View.GONE);
                Fragment fragment = getCurrentFragment();
                AppLiveDataManager.getInstance().switchPage();
                // The async-task observer compares against this published class name before
                // changing the clear control or the cloud layout.
                AppLiveDataManager.getInstance().onPageSelected.setValue(fragment.getClass().getName());
                if (fragment instanceof ToolsMainFragment) {
                    mainPhoneActionBarViewModel.showToolsLayout();
                }
                if (fragment instanceof FileOpenMainFragment) {
                    mainPhoneActionBarViewModel.showOpenLayout();
                }
                if (fragment instanceof FileCloudMainFragment) {
                    mainPhoneActionBarViewModel.showCloudLayout();
                }

                if (fragment instanceof FileRecentMainFragment) {
                    mainPhoneActionBarViewModel.showRecentLayout();
                }
                // For the combined recent page, the published name is overwritten with the recent
                // or star class name, chosen by its inner pager index, so observers treat it as
                // that sub-page. Any other index keeps the combined page's own name and leaves the
                // layout unchanged.
                if (fragment instanceof FileRecentV2MainFragment) {
                    FileRecentV2MainFragment fileRecentV2MainFragment = (FileRecentV2MainFragment) fragment;
                    switch (fileRecentV2MainFragment.pagerIndex()) {
                        case 0: {
                            AppLiveDataManager.getInstance().onPageSelected.setValue(FileRecentMainFragment.class.getName());
                            mainPhoneActionBarViewModel.showRecentLayout();
                            break;
                        }
                        case 1: {
                            AppLiveDataManager.getInstance().onPageSelected.setValue(FileStarMainFragment.class.getName());
                            mainPhoneActionBarViewModel.showStarLayout();
                            break;
                        }
                    }
                }
                // These checks are separate ifs; a fragment matching none of them keeps the
                // previous action-bar layout.
                if (fragment instanceof MyMainFragment || fragment instanceof MyEnMainFragment || fragment instanceof MyMembersMainFragment) {
                    mainPhoneActionBarViewModel.showMineLayout();
                }
                if (fragment instanceof FileStarMainFragment) {
                    mainPhoneActionBarViewModel.showStarLayout();
                }
            }
        };

        // Installed before initDefaultTabHome, whose delayed onTabSelect needs a non-null
        // listener.
        mBinding.llMainBottomTab.setOnTabSelectListener(onTabSelectListener);
        initDefaultTabHome();
        // Keeps the bound login data and head image in step with every later login change, in
        // addition to the one-time loadUserData call above.
        AppInfoManager.getInstance().loginData.observe(this, loginResp -> {
            mBinding.setLoginResp(loginResp);
            ApapterBindingHelper.loadHead(mBinding.yozoUiIncludeTab.imTitleBarMenuUser, AppInfoManager.getInstance().loginData.getValue());
        });


        initMultiView();
        initActionBar();
    }

    private void initActionBar() {
        // action codes: 10 search, 11 clear, 12 sort, 13 add folder, 14 user head image
        mainPhoneActionBarViewModel.barAction.observe(this, actionState -> {
            Log.d("jsmith", "barAction：" + actionState);
            // The listener provider is resolved for each event; any code not listed is ignored.
            switch (actionState) {
                case 13:
                    MainActionBarListenerProvider.of(PhoneMainActivity.this).onAddFolder();
                    break;
                case 10:
                    MainActionBarListenerProvider.of(PhoneMainActivity.this).onSearch();
                    break;
                case 11:
                    MainActionBarListenerProvider.of(PhoneMainActivity.this).onClear();
                    break;
                case 12:
                    MainActionBarListenerProvider.of(PhoneMainActivity.this).onShowSortDialog();
                    break;
                case 14:
                    MainActionBarListenerProvider.of(PhoneMainActivity.this).onHeadImgPressed();
                    break;
            }
        });

    }

    private void initMultiView() {
        // Leaving multi-select always falls back to the info layout, not the current page's own
        // layout.
        mainPhoneActionBarViewModel.isMultiState.observe(this, multiState -> {
            Log.d("jsmith", "isMultState：" + multiState);
            if (multiState) {
                mainPhoneActionBarViewModel.showMultLayout();
            } else {
                mainPhoneActionBarViewModel.showInfoLayout();
            }
        });
        mainPhoneActionBarViewModel.multiSelectedSize.observe(this, integer -> {
            // The count is concatenated into a string because setText(int) would treat the number
            // as a string resource id.
            mBinding.yozoUiFileCheckTab.tvFileCheckedTabNum.setText(integer + "");
        });
        mainPhoneActionBarViewModel.isMultiAllState.observe(this, multiAllState -> {
            // True means everything is selected, so the button offers to cancel the selection.
            if (multiAllState) {
                mBinding.yozoUiFileCheckTab.tvFileCheckedTabAll.setText(R.string.yozo_ui_select_all_cancle);
            } else {
                mBinding.yozoUiFileCheckTab.tvFileCheckedTabAll.setText(R.string.yozo_ui_select_all);
            }

        });
    }

    /**
     * Reads the current login value once. It is used at start-up and after login, head-image and
     * network events.
     */
    private void loadUserData() {

        mBinding.setLoginResp(AppInfoManager.getInstance().loginData.getValue());
        ApapterBindingHelper.loadHead(mBinding.yozoUiIncludeTab.imTitleBarMenuUser, AppInfoManager.getInstance().loginData.getValue());
    }


    private void initDefaultTabHome() {
        // The stored start tab. A missing value is treated as "0" and written back, so later reads
        // find it; a non-numeric value makes parseInt below throw.
        final String tabHome = SharedPreferencesUtil.getInstance(this).getSP("tabHome");
        final String home = "".equals(tabHome) ? "0" : tabHome;
        if ("".equals(tabHome)) {
            SharedPreferencesUtil.getInstance(this).putSP("tabHome", "0");
        }
        // "tabHome" holds a TabHomeKey
        int index = tabOf(Integer.parseInt(home));
        // Selection runs on this thread's looper about 20 ms later, after onCreate has returned,
        // rather than during view setup.
        new Handler().postDelayed(() -> {
            onTabSelect(index);
        }, 20);
    }

    /** The tab position of a TabHomeKey: without the cloud tab (four tabs) the tabs after it sit one place earlier. */
    private static int tabOf(int key) {
        // Counts tabs through a fresh create() call each time. Keys at or below CLOUD, and every
        // key when the list is longer than MINE, pass through unchanged.
        return key > BaseFragmentArgsManager.TabHomeKey.CLOUD
                && BaseFragmentArgsManager.create().size() <= BaseFragmentArgsManager.TabHomeKey.MINE ? key - 1 : key;
    }

    private void onTabSelect(int index) {
        // Calls made before initView installs the listener are dropped, including the tab bar
        // update.
        if (onTabSelectListener != null) {
            // The tab bar is moved here because the listener moves only the pager.
            mBinding.llMainBottomTab.setCurrentTab(index);
            onTabSelectListener.onTabSelect(index);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyCall decides whether this activity handles the key. A handled key is always consumed,
        // and it calls onBackPressed only outside multi-select.
        if (mainPhoneActionBarViewModel.keyCall.onKeyDown(keyCode, event)) {
            if (!mainPhoneActionBarViewModel.isMultiState.getValue()) {
                onBackPressed();
            }
            return true;
        }
        // Unhandled keys keep the default behaviour.
        return super.onKeyDown(keyCode, event);
    }
}
