/*
 * Main activity for this layout. onCreate inflates the data-binding layout, binds the view model,
 * login data and click handler, then wires the login observers, logo listeners, mask observer,
 * view pager and grid span count. The pager listener reports each newly selected page's fragment
 * class name through a shared LiveData and highlights the matching tab and create button. A
 * dimming mask fades in or hides when shared option events arrive, toggling eight shadow views the
 * opposite way. MainClickListener turns click ids and tab indices into pager positions, shifting
 * them by one when CouldEnable is false.
 */
package com.syrotro.office.minipad.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.syrotro.ViewPagerAdapter4BaseFragmentArgs;
import com.syrotro.architecture.AppConfig;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.office.desk.ui.DeskUI;
import com.syrotro.office.home.ui.BaseMainActivity;
import com.syrotro.office.minipad.MiniPadBaseFragmentArgsHelper;
import com.syrotro.office.minipad.R;
import com.syrotro.office.minipad.databinding.MinipadYozoUiActivityMainBinding;
import com.syrotro.office.minipad.ui.mine.MineInfoActivity;

import java.util.List;

public class MiniPadMainActivity extends BaseMainActivity {
    /**
     * Assigned in onCreate; every helper below reads it, so none may run before setContentView.
     */
    MinipadYozoUiActivityMainBinding mBinding;

    /**
     * Undoes openMask at once, with no fade-out: taps on the mask stop triggering back, the mask
     * is removed and all eight shadows return.
     */
    private void closeMask() {
        mBinding.maskView.setOnClickListener(null);
        mBinding.maskView.setVisibility(View.GONE);
        mBinding.shadow1.setVisibility(View.VISIBLE);
        mBinding.shadow2.setVisibility(View.VISIBLE);
        mBinding.shadow3.setVisibility(View.VISIBLE);
        mBinding.shadow4.setVisibility(View.VISIBLE);
        mBinding.shadow5.setVisibility(View.VISIBLE);
        mBinding.shadow6.setVisibility(View.VISIBLE);
        mBinding.shadow7.setVisibility(View.VISIBLE);
        mBinding.shadow8.setVisibility(View.VISIBLE);
    }

    @UiThread
    private void onCreateLoginActionHandler() {
        DeskUI.observeHeadImageNetConnectUpdate(this, mBinding.ivHead);
        // Each change to the login data is bound again, so the layout follows later logins and
        // logouts after the value set in onCreate.
        AppInfoManager.getInstance().loginData.observe(this, loginResp -> mBinding.setLoginResp(loginResp));
    }

    @UiThread
    private void onCreateLogoFunction() {
        mBinding.logo.setOnClickListener(getDebugLogo());
        // Returning false leaves the long press unconsumed, so the click listener can still fire
        // when the finger lifts.
        mBinding.logo.setOnLongClickListener(view -> {
            DeviceInfo.nextMode(this);
            return false;
        });
    }

    private void onCreateMaskFunction() {
        AppLiveDataManager.getInstance().optionLiveData.observe(this, option -> {
            // Only mask_show and mask_hide are handled; any other option type leaves the mask as
            // it is.
            switch (option.getType()) {
                case mask_show:
                    openMask();
                    break;
                case mask_hide:
                    closeMask();
                    break;
            }
        });
    }

    @UiThread
    private void onCreateViewPagerFunction(Bundle bundle) {
        // The page count drives both the offscreen limit and the create-button highlight
        // arithmetic below.
        List fragmentArgs = MiniPadBaseFragmentArgsHelper.create();
        ViewPagerAdapter4BaseFragmentArgs viewPageAdapter =
                new ViewPagerAdapter4BaseFragmentArgs(getSupportFragmentManager(), this, fragmentArgs);
        // With a limit equal to the page count, every page stays alive once created, so switching
        // pages never rebuilds them.
        mBinding.viewPager.setOffscreenPageLimit(fragmentArgs.size());
        mBinding.viewPager.setAdapter(viewPageAdapter);
        ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            // -1 means no page has been reported yet.
            private int lastPosition = -1;

            @Override
            public void onPageSelected(int position) {
                // A position already reported is ignored, which keeps the posted call on restore
                // from reporting twice.
                if (position == lastPosition) return;
                // switchPage runs only on a real change after the first report. On a fresh start,
                // onPageSelected(0) skips it; a later move to page 2 calls it.
                if (lastPosition != -1) AppLiveDataManager.getInstance().switchPage();
                lastPosition = position;
                // Observers receive the class name of the adapter's item at this position, not a
                // fragment instance.
                AppLiveDataManager.getInstance().onPageSelected.setValue(viewPageAdapter.getItem(position).getClass().getName());
                updateTabLayout(position);

            }

            private void updateTabLayout(int position) {
                // When CouldEnable is false, the cloud page is absent from the pager but its tab
                // child stays (hidden), so pages from 3 on line up with the tab child one further.
                int tabPosition = position;
                // For example, with CouldEnable false, pager position 3 highlights tab child 4,
                // while positions 0 to 2 map to the same child.
                if (!AppConfig.CouldEnable && position > 2) {
                    tabPosition++;
                }
                // Every tab child is reset to white except the one at tabPosition, so at most one
                // tab is highlighted at a time.
                for (int i = 0; i < mBinding.tabLayout.getChildCount(); i++) {
                    int color = R.color.white;
                    if (i == tabPosition) color = R.color.yozo_ui_home_gray_color;
                    mBinding.tabLayout.getChildAt(i).setBackgroundColor(getResources().getColor(color));
                }
                // The three create buttons light up for the last three pages, using the pager
                // position. With 8 pages, position 5 lights createWp, 6 createPg and 7 createSs.
                mBinding.createWp.setBackgroundColor(getResources().getColor((((fragmentArgs.size() - position) == 3) ? R.color.yozo_ui_home_gray_color : R.color.white)));
                mBinding.createPg.setBackgroundColor(getResources().getColor((((fragmentArgs.size() - position) == 2) ? R.color.yozo_ui_home_gray_color : R.color.white)));
                mBinding.createSs.setBackgroundColor(getResources().getColor((((fragmentArgs.size() - position) == 1) ? R.color.yozo_ui_home_gray_color : R.color.white)));
            }
        };
        mBinding.viewPager.addOnPageChangeListener(listener);
        // ViewPager does not call onPageSelected for its first page, so it is called here on a
        // fresh start; when restored, the current page is reported once the restored position has
        // been applied (a page it already reported is not reported again).
        if (bundle == null) listener.onPageSelected(0);
        else mBinding.viewPager.post(() -> listener.onPageSelected(mBinding.viewPager.getCurrentItem()));
    }

    private void openMask() {
        // The mask fades from transparent to 0.6 alpha with a decelerating curve. The shadows are
        // hidden as soon as start is called, not when the fade ends.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 0.6f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            mBinding.maskView.setAlpha(value);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator1) {
                mBinding.maskView.setVisibility(View.VISIBLE);
                // While the mask is up, a tap on it acts as back; closeMask removes this listener.
                mBinding.maskView.setOnClickListener(view -> onBackPressed());
                super.onAnimationStart(animator1);
            }
        });
        animator.start();
        mBinding.shadow1.setVisibility(View.GONE);
        mBinding.shadow2.setVisibility(View.GONE);
        mBinding.shadow3.setVisibility(View.GONE);
        mBinding.shadow4.setVisibility(View.GONE);
        mBinding.shadow5.setVisibility(View.GONE);
        mBinding.shadow6.setVisibility(View.GONE);
        mBinding.shadow7.setVisibility(View.GONE);
        mBinding.shadow8.setVisibility(View.GONE);
    }

    private void updateConfiguration(Configuration newConfig) {
        // Portrait gives 2 columns and landscape 4; any other orientation value leaves the span
        // count unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            AppLiveDataManager.getInstance().spanCountHomeBroad.set(2);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AppLiveDataManager.getInstance().spanCountHomeBroad.set(4);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateConfiguration(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any of the setup calls below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.minipad_yozo_ui_activity_main);
        mBinding.setVm(viewModel);
        mBinding.logo.setOnClickListener(getDebugLogo());
        // The current login value is bound now, so the layout has data before the observer's first
        // callback.
        mBinding.setLoginResp(AppInfoManager.getInstance().loginData.getValue());
        mBinding.setOnMainClick(new MainClickListener());
        onCreateLoginActionHandler();
        onCreateLogoFunction();
        onCreateMaskFunction();
        // The saved state lets the pager setup tell a fresh start from a restore.
        onCreateViewPagerFunction(savedInstanceState);
        // The span count is also set at creation, because onConfigurationChanged only reports
        // later changes.
        updateConfiguration(getResources().getConfiguration());
    }

    public class MainClickListener {

        /**
         * Maps id 1 to tab 5, 3 to tab 6, 2 to tab 7 and anything else to tab 0. With CouldEnable
         * false, id 1 then lands on pager item 4 through onTabSelect.
         */
        public void onEditClick(int id) {
            AppLiveDataManager.getInstance().switchPage();
            int index = 0;

            if (id == 1)
                index = 5;
            else if (id == 3)
                index = 6;
            else if (id == 2)
                index = 7;

            onTabSelect(index);
        }

        public void gotoMineView() {
            if (BlockUtil.isBlocked(this)) return;
            AppLiveDataManager.getInstance().switchPage();
            startActivity(new Intent(MiniPadMainActivity.this, MineInfoActivity.class));
        }

        /**
         * Converts a tab index to a pager index, the reverse of updateTabLayout: indices above 3
         * drop by one when CouldEnable is false, so tab 4 opens page 3. The jump is made without a
         * scroll animation.
         */
        public void onTabSelect(int index) {
            if (!AppConfig.CouldEnable && index > 3) {
                mBinding.viewPager.setCurrentItem(index - 1, false);
            } else {
                mBinding.viewPager.setCurrentItem(index, false);
            }
        }
    }
}
