package com.syrotro.office.desk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.syrotro.ViewPagerAdapter4BaseFragmentArgs;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.tools.BaseFragmentArgs;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.office.desk.DeskBaseFragmentArgsManager;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiActivityMainBinding;
import com.syrotro.office.desk.ui.mine.MineInfoActivity;
import com.syrotro.office.home.ui.BaseMainActivity;
import com.syrotro.office.home.vm.DeskMainKeyViewModel;
import com.syrotro.office_template.view_desk.TpDeskHomeActivity;

import java.util.List;

/**
 * Desk home: a side bar with the account entry, the three "create" entries and the five tabs of
 * DeskBaseFragmentArgsManager (recent, all, open, cloud, star) beside a pager that shows them.
 * Alt shows a hint by every side bar entry; Alt+M opens the account page, Alt+W, Alt+S and Alt+P
 * create a Word, spreadsheet or presentation file, Alt+1 to Alt+5 select the tabs, and the search
 * key (or Shift twice) opens the search screen.
 */
public class DeskMainActivity extends BaseMainActivity {

    private DeskYozoUiActivityMainBinding mBinding;
    private DeskMainKeyViewModel keyViewModel;
    private final MainClickListener mainClickListener = new MainClickListener();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.desk_yozo_ui_activity_main);
        keyViewModel = ViewModelProviders.of(this).get(DeskMainKeyViewModel.class);
        mBinding.setVm(viewModel);
        mBinding.setDvm(keyViewModel);
        mBinding.setOnMainClick(mainClickListener);
        // The current login value is bound now; the observer below delivers later changes.
        mBinding.setLoginResp(AppInfoManager.getInstance().loginData.getValue());
        DeskUI.observeHeadImageNetConnectUpdate(this, mBinding.ivHead);
        AppInfoManager.getInstance().loginData.observe(this, loginResp -> mBinding.setLoginResp(loginResp));
        onCreateLogoFunction();
        keyViewModel.keyAltAction.observe(this, keyAction -> onKeyAction(keyAction.keyCode));
        onCreateViewPagerFunction(savedInstanceState);
    }

    @UiThread
    private void onCreateLogoFunction() {
        mBinding.logo.setOnClickListener(getDebugLogo());
        // Returning false leaves the long press unconsumed, so the debug click still counts.
        mBinding.logo.setOnLongClickListener(view -> {
            DeviceInfo.nextMode(this);
            return false;
        });
    }

    @UiThread
    private void onCreateViewPagerFunction(Bundle bundle) {
        List<BaseFragmentArgs> fragmentArgs = DeskBaseFragmentArgsManager.create();
        ViewPagerAdapter4BaseFragmentArgs viewPageAdapter =
                new ViewPagerAdapter4BaseFragmentArgs(getSupportFragmentManager(), this, fragmentArgs);
        // Every tab stays alive, so switching tabs keeps each page's state.
        mBinding.viewPager.setOffscreenPageLimit(fragmentArgs.size());
        mBinding.viewPager.setAdapter(viewPageAdapter);
        ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            private int lastPosition = -1;

            @Override
            public void onPageSelected(int position) {
                if (position == lastPosition) return;
                // The first selection is no switch away from another page.
                if (lastPosition != -1) AppLiveDataManager.getInstance().switchPage();
                lastPosition = position;
                AppLiveDataManager.getInstance().onPageSelected.setValue(fragmentArgs.get(position).getFragment().getName());
                // The tab bar's children are the tab entries in pager order.
                for (int i = 0; i < mBinding.tabLayout.getChildCount(); i++) {
                    int color = i == position ? R.color.yozo_ui_home_gray_color : R.color.white;
                    mBinding.tabLayout.getChildAt(i).setBackgroundColor(getResources().getColor(color));
                }
            }
        };
        mBinding.viewPager.addOnPageChangeListener(listener);
        // ViewPager does not report its first page, so it is reported here on a fresh start; when
        // restored, the current page is reported once the restored position has been applied (a
        // page it already reported is not reported again).
        if (bundle == null) listener.onPageSelected(0);
        else mBinding.viewPager.post(() -> listener.onPageSelected(mBinding.viewPager.getCurrentItem()));
    }

    /**
     * Runs the action the key view model posts for a shortcut.
     */
    private void onKeyAction(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_SEARCH:
                startActivity(new Intent(this, DeskSearchCenterActivity.class));
                break;
            case KeyEvent.KEYCODE_M:
                mainClickListener.gotoMineView();
                break;
            case KeyEvent.KEYCODE_W:
                mainClickListener.onEditClick(1);
                break;
            case KeyEvent.KEYCODE_S:
                mainClickListener.onEditClick(2);
                break;
            case KeyEvent.KEYCODE_P:
                mainClickListener.onEditClick(3);
                break;
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
                mainClickListener.onTabSelect(keyCode - KeyEvent.KEYCODE_1);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key view model takes the shortcut keys first; the rest go to the default handling.
        if (keyViewModel.mainKeyCall.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyViewModel.mainKeyCall.onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public class MainClickListener {

        public void gotoMineView() {
            // Does not navigate while BlockUtil reports blocked.
            if (BlockUtil.isBlocked(this)) return;
            AppLiveDataManager.getInstance().switchPage();
            startActivity(new Intent(DeskMainActivity.this, MineInfoActivity.class));
        }

        /**
         * Opens the template home for a new file: id 1 Word, 2 spreadsheet, 3 presentation (the
         * template module's file types).
         */
        public void onEditClick(int id) {
            if (BlockUtil.isBlocked(this)) return;
            AppLiveDataManager.getInstance().switchPage();
            TpDeskHomeActivity.start(DeskMainActivity.this, id);
        }

        public void onTabSelect(int index) {
            mBinding.viewPager.setCurrentItem(index, false);
        }
    }
}
