/*
 * Turns the category list from its arguments into one tab and one TpListFragment page per
 * category, opening at the requested index. A template chosen in any page goes through that page's
 * callback to this fragment's callback, which the host sets to route to the preview. Tabs and
 * pager follow each other, and selecting a tab logs the category. Proxy serves both as the
 * layout's click handler and as the tab listener.
 */
package com.syrotro.office_template.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.office_template.R;
import com.syrotro.office_template.TemplateHelper;
import com.syrotro.office_template.adapter.QuickFSPAdapter;
import com.syrotro.office_template.data.model.TPCategory;
import com.syrotro.office_template.databinding.FragmentTemplateAllBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * "全部三方"
 * 包含tab item与view pager
 * 为各个模块分类tab添加fragment
 * 所有fragment均为{@link TpListFragment}实例
 */
public class TemplateAllFragment extends Fragment {

    private FragmentTemplateAllBinding binding;
    private Proxy proxy;
    /**
     * Set by the host after creation; it is read only when a list page reports a choice, so it
     * must be set by then.
     */
    Callback callback;
    private final TemplateHelper tpHelper = TemplateHelper.getInstance();


    private void setStatusBar() {
        FragmentManager fm = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        Loger.d("size: " + fragments.size());
        // The padding view is shown when the activity's fragment manager holds at least one
        // fragment, otherwise it is gone.
        binding.paddingV.setVisibility(fragments.size() >= 1 ? View.VISIBLE : View.GONE);
        tpHelper.setImmersiveStatusBar(getActivity(), R.id.cl_top_container);
    }

    //记录三方模块分类icon的点击次数
    private void writeCategroyActionLog(int index) {

        // Only tab positions 1 to 9 are logged; position 0 and any higher position write nothing.
        if (index == 1) {//教育
            TemplateHelper.getInstance().writeActionLog(getActivity(), "HOME_MOUDLE_EDUCATION", -1, null);
        } else if (index == 2) {//函电
            TemplateHelper.getInstance().writeActionLog(getActivity(), "HOME_MOUDLE_LETTERS", -1, null);
        } else if (index == 3) {//宣传
            TemplateHelper.getInstance().writeActionLog(getActivity(), "HOME_MOUDLE_PUBLICITY", -1, null);
        } else if (index == 4) {//求职简历
            TemplateHelper.getInstance().writeActionLog(getActivity(), "HOME_MOUDLE_RESUME", -1, null);
        } else if (index == 5) {//报告论文
            TemplateHelper.getInstance().writeActionLog(getActivity(), "HOME_MOUDLE_REPORT", -1, null);
        } else if (index == 6) {//财务
            TemplateHelper.getInstance().writeActionLog(getActivity(), "HOME_MOUDLE_FINANCE", -1, null);
        } else if (index == 7) {//合同协议
            TemplateHelper.getInstance().writeActionLog(getActivity(), "HOME_MOUDLE_CONTRACT", -1, null);
        } else if (index == 8) {//人事
            TemplateHelper.getInstance().writeActionLog(getActivity(), "HOME_MOUDLE_HUMAN_RESOURCE", -1, null);
        } else if (index == 9) {//党政
            TemplateHelper.getInstance().writeActionLog(getActivity(), "HOME_MOUDLE_POLITICS", -1, null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_template_all, container, false);
        binding.setProxy(proxy = new Proxy());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setStatusBar();

        Bundle bundle = getArguments();
        // Arguments must carry the category list; file_type falls back to 0 and the start index to
        // 0.
        List<TPCategory> tpCategories = bundle.getParcelableArrayList("template_categories");
        int fileType = bundle.getInt("file_type");
        int index = bundle.getInt("template_category_index", 0);

        List<Fragment> list = new ArrayList<>();
        for (TPCategory category : tpCategories) {
            TabLayout.Tab tab = binding.tab.newTab();
            tab.setText(category.name);
            binding.tab.addTab(tab);

            TpListFragment fm = null;
            try {
                fm = TpListFragment.class.newInstance();
                // The lambda reads callback when it runs, not when it is made, so a callback
                // assigned later by the host is still used.
                fm.callback = b -> {
                    callback.routeTo(b);
                };
                Bundle b = new Bundle();
                b.putInt("file_type", fileType);
                b.putParcelable("template_category", category);
                fm.setArguments(b);
            } catch (java.lang.InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
            list.add(fm);
        }


        binding.vp.setAdapter(new QuickFSPAdapter<Fragment>(getChildFragmentManager(), list));
        // Keeps nine pages on each side alive, so up to ten category pages stay created while
        // paging.
        binding.vp.setOffscreenPageLimit(9);
        // Added after all tabs, so the automatic selection of the first added tab is not logged. A
        // swipe selects the tab through the page change listener, which calls onTabSelected and so
        // logs swipes too.
        binding.tab.addOnTabSelectedListener(proxy);
        binding.vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tab));
        // Set last so the tab selection follows the start page through the listener just added.
        binding.vp.setCurrentItem(index);
    }

    public class Proxy implements TabLayout.OnTabSelectedListener {

        /**
         * Finishes the whole activity, not just this fragment.
         */
        public void onBackClick() {
            Objects.requireNonNull(getActivity()).finish();
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            binding.vp.setCurrentItem(tab.getPosition());
            writeCategroyActionLog(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    public interface Callback {
        //用于选中item的回调
        void routeTo(Bundle bundle);
    }
}
