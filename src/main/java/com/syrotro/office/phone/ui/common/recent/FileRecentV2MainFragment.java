/*
 * Hosts a tabbed ViewPager whose pages come from BaseFragmentArgsManager.createRecent(). Its page
 * listener stores the current position in pagerIndex, publishes the selected page's class name to
 * AppLiveDataManager.onPageSelected and switches the action bar to the recent or star layout. Tab
 * taps jump straight to the page without animation. The listener is called once by hand with
 * position 0 to seed its last position.
 */
package com.syrotro.office.phone.ui.common.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrotro.ViewPagerAdapter4BaseFragmentArgs;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.tools.BaseFragmentArgs;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.PhoneHomeRecentV2FragmentBinding;
import com.syrotro.office.phone.manager.BaseFragmentArgsManager;
import com.syrotro.office.phone.ui.PhoneMainActivity;
import com.syrotro.office.phone.ui.common.star.FileStarMainFragment;

import java.util.List;

/**
 * 最近文件和收藏的viewPager fragment
 */
public class FileRecentV2MainFragment extends Fragment {
    /**
     * Pager positions handled by the page-change switch; any other position is only logged.
     */
    public static final int INDEX_RECENT = 0;
    public static final int INDEX_STAR = 1;
    private PhoneHomeRecentV2FragmentBinding mBinding;
    /**
     * Changes only on a page change after the first selection, so it stays 0 until the user
     * switches pages.
     */
    private int pagerIndex = 0;

    public FileRecentV2MainFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.phone_home_recent_v2_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<BaseFragmentArgs> baseFragmentArgs = BaseFragmentArgsManager.createRecent();
        ViewPagerAdapter4BaseFragmentArgs adapter = new ViewPagerAdapter4BaseFragmentArgs(getChildFragmentManager(),
                getActivity(), baseFragmentArgs);
        // A limit equal to the page count keeps every page alive, so switching tabs does not
        // recreate child fragments.
        mBinding.viewPager.setOffscreenPageLimit(baseFragmentArgs.size());
        mBinding.viewPager.setAdapter(adapter);
        ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            // -1 means no page has been selected yet.
            private int lastPosition = -1;

            @Override
            public void onPageSelected(int position) {
                // Selecting the same position again does nothing.
                if (position == lastPosition) {
                    return;
                }
                // 排除第一次选中
                if (lastPosition != -1) {
                    pagerIndex = position;
                    switch (pagerIndex) {
                        case INDEX_RECENT:
                            AppLiveDataManager.getInstance().onPageSelected.setValue(FileRecentMainFragment.class.getName());
                            PhoneMainActivity.mainPhoneActionBarViewModel.showRecentLayout();
                            break;
                        case INDEX_STAR:
                            AppLiveDataManager.getInstance().onPageSelected.setValue(FileStarMainFragment.class.getName());
                            PhoneMainActivity.mainPhoneActionBarViewModel.showStarLayout();
                            break;
                        default:
                            Loger.e("error case");
                            break;
                    }
                }

                lastPosition = position;
            }
        };
        mBinding.viewPager.addOnPageChangeListener(listener);
        // onTabSelected is overridden without calling super, so only this instant setCurrentItem
        // call moves the pager.
        mBinding.tab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mBinding.viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.viewPager.setCurrentItem(tab.getPosition(), false);
            }
        });
        //  初始化激活主应用标题
        listener.onPageSelected(0);
        //  设置为固定宽度
        mBinding.tab.setTabMode(TabLayout.MODE_FIXED);
    }

    public int pagerIndex() {
        return pagerIndex;
    }

}
