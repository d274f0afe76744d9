/*
 * Container for the home local-file tabs: a ViewPager of pages built from
 * MiniPadBaseFragmentArgsHelper.createRecents, with a tab strip in the shared action bar view
 * model. The adapter records each page in the fragments list by index. Back presses, page-switch
 * callbacks and title presses are forwarded to the page at the current item. Reselecting a tab
 * counts as a title press, and the search action adds a FileRecentSearchFragment over the host
 * layout.
 */
package com.syrotro.office.minipad.ui.common.recents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrotro.ViewPagerAdapter4BaseFragmentArgs;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AppLiveDataManager.SwitchPageCallBack;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.office.home.ui.BackPressable;
import com.syrotro.office.home.ui.ScrollToTopAble;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;
import com.syrotro.office.minipad.MiniPadBaseFragmentArgsHelper;
import com.syrotro.office.minipad.R;
import com.syrotro.office.minipad.databinding.MinipadYozoUiFragmentRecentsBinding;
import com.syrotro.office.minipad.ui.common.AbstractMinipadCommonFileListFragment;
import com.syrotro.office.minipad.ui.common.recent.FileRecentSearchFragment;
import com.syrotro.utils.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * description ：平板主页本地文件tab页容器
 */
public class FileHomeMainFragment extends Fragment implements AppLiveDataManager.SwitchPageCallBack, BackPressable {


    private MinipadYozoUiFragmentRecentsBinding mBinding;
    /**
     * Handed to every list page through outSideActionBar, so those pages use this container's
     * action bar.
     */
    private MainPadActionBarViewModel mainActionBarViewModel;
    /**
     * Filled by the adapter at each page index. Back, page-switch and title-press handling all look
     * pages up by the ViewPager's current item.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    public boolean onBackPressed() {
        // Returns false when the current page is not BackPressable, which leaves the press to the
        // caller.
        Fragment fragment = fragments.get(mBinding.viewPager.getCurrentItem());
        if (fragment instanceof BackPressable) {
            return ((BackPressable) fragment).onBackPressed();
        }
        return false;
    }

    public FileHomeMainFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.minipad_yozo_ui_fragment_recents, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onSwitchPage() {
        /**转发*/
        Fragment fragment = fragments.get(mBinding.viewPager.getCurrentItem());
        // Forwarded only to pages that implement SwitchPageCallBack; other pages do not see page
        // switches.
        if (fragment instanceof SwitchPageCallBack) {
            ((SwitchPageCallBack) fragment).onSwitchPage();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainActionBarViewModel = ViewModelProviders.of(this)
                .get(MainPadActionBarViewModel.class)
                .setSearchProxyRunnable(onCreateSearchProxyRunnable())
                .setOnTitlePressedListener(() -> {
                    // Title presses scroll only the visible page, and only if that page implements
                    // ScrollToTopAble.
                    Fragment fragment = fragments.get(mBinding.viewPager.getCurrentItem());
                    if (fragment instanceof ScrollToTopAble) {
                        ((ScrollToTopAble) fragment).scrollToTop();
                    }
                })
                .showTabsLayout();
        mBinding.setViewModel(mainActionBarViewModel);
        //修改tab标题字体大小
        try {
            // Reflection sets TabLayout's private text size field to 17 times scaledDensity in
            // pixels, which is 17sp; with a scaledDensity of 2.0 that is 34px. If the field is
            // missing or inaccessible, the trace is printed and the default size stays.
            final Field tabTextSize = mBinding.mainAction.tab.getClass().getDeclaredField("tabTextSize");
            tabTextSize.setAccessible(true);
            tabTextSize.set(mBinding.mainAction.tab, Utils.getApp().getResources().getDisplayMetrics().scaledDensity * 17);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        final List baseFragmentArgs = MiniPadBaseFragmentArgsHelper.createRecents();
        // Emptied before the new adapter is set, so the list is rebuilt only from the adapter's page calls.
        fragments.clear();
        ViewPagerAdapter4BaseFragmentArgs viewPagerAdapter = new ViewPagerAdapter4BaseFragmentArgs(getChildFragmentManager(), getActivity(), baseFragmentArgs) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = super.getItem(position);
                // List pages receive the shared action bar view model before they are returned.
                if (fragment instanceof AbstractMinipadCommonFileListFragment) {
                    ((AbstractMinipadCommonFileListFragment) fragment).outSideActionBar(mainActionBarViewModel);
                }
                // Stored at the page index so fragments.get(currentItem) returns this page.
                putFragment(position, fragment);
                return fragment;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                // Restored pages come from the fragment manager without getItem, so they are
                // stored here too.
                putFragment(position, (Fragment) item);
                return item;
            }
        };
        // The offscreen limit equals the page count, so every page is created once and kept alive
        // in the fragments list. For example, three args give a limit of three.
        mBinding.viewPager.setOffscreenPageLimit(baseFragmentArgs.size());
        mBinding.viewPager.setAdapter(viewPagerAdapter);
        ViewPager.SimpleOnPageChangeListener simpleOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            // Starts at -1 so the first selection can be told apart from later changes. A repeat
            // of the current position returns early.
            private int lastPosition = -1;

            @Override
            public void onPageSelected(int position) {
                if (position == lastPosition) {
                    return;
                }
                if (lastPosition != -1) {
                    Loger.e("position");
                }
                lastPosition = position;
            }
        };
        mBinding.viewPager.addOnPageChangeListener(simpleOnPageChangeListener);
        mBinding.mainAction.tab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mBinding.viewPager) {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //再次点击tab， 产生标题点击副作用
                mainActionBarViewModel.onTitlePressed(tab.view);
                // The title-press handler runs before the base handling, so reselecting the
                // visible tab scrolls that page to the top.
                super.onTabReselected(tab);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Jumps to the page without smooth scrolling.
                mBinding.viewPager.setCurrentItem(tab.getPosition(), false);
            }
        });
        //初始化当前选中位置
        simpleOnPageChangeListener.onPageSelected(0);
        //固定模式
        mBinding.mainAction.tab.setTabMode(1);
    }

    private void putFragment(int position, Fragment fragment) {
        // Pads the list with nulls up to the index, so set never goes out of range. For example,
        // position 2 on an empty list gives [null, null, fragment]; an existing slot is simply
        // overwritten.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragments.set(position, fragment);
    }

    /**
     * Same transaction as the recent list's search. It adds the page on this fragment's own
     * manager into host_recent_fragment_layout, back-stacks it under the class name, and does
     * nothing when no manager is attached.
     */
    private Runnable onCreateSearchProxyRunnable() {
        return () -> {
            FileRecentSearchFragment fileSearchFragment = new FileRecentSearchFragment();
            if (getFragmentManager() == null) {
                return;
            }
            FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
            beginTransaction.add(R.id.host_recent_fragment_layout, fileSearchFragment, fileSearchFragment.getClass().getName());
            beginTransaction.addToBackStack(fileSearchFragment.getClass().getName());//加入返回栈中
            beginTransaction.commit();
        };
    }
}
