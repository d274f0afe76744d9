/*
 * Builds a template home screen for one local file type: category tabs over a pager of
 * per-category list fragments, plus a search box whose results appear in a grid and whose history
 * tags pop up while typing. onCreateView reads the file type from the subclass and inflates the
 * layout. onViewCreated then creates three view models, wires the title bar, history tags, result
 * grid and observers, and only after that calls the superclass. doLazyLoad asks the home view
 * model for categories when the network is up. The inner Proxy is the shared listener for query
 * text, tab selection, and preview requests from both the result grid and each tab fragment.
 */
package com.syrotro.office_template.view_desk;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.DensityUtil;
import com.syrotro.architecture.tools.InputUtil;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.office_template.R;
import com.syrotro.office_template.TemplateApp;
import com.syrotro.office_template.TemplateHelper;
import com.syrotro.office_template.adapter.QuickFSPAdapter;
import com.syrotro.office_template.adapter.TpListAdapter;
import com.syrotro.office_template.data.model.TPCategory;
import com.syrotro.office_template.data.model.TpListRequest;
import com.syrotro.office_template.databinding.FragmentTpMinipadHomeBinding;
import com.syrotro.office_template.router.Router;
import com.syrotro.office_template.utils.LoginUtil;
import com.syrotro.office_template.utils.NetWorkCheckUtil;
import com.syrotro.office_template.view.BaseLazyFragment;
import com.syrotro.office_template.view.TpListFragment;
import com.syrotro.office_template.viewmodel.TpHomeVM;
import com.syrotro.office_template.viewmodel.TpHomeVmFactory;
import com.syrotro.office_template.viewmodel.TpListVM;
import com.syrotro.office_template.viewmodel.TpSearchVM;
import com.syrotro.office_template.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

abstract class AbstractTpDeskHomeFragment extends BaseLazyFragment {

    /**
     * Set in onCreateView; every other method here reads it, so they depend on the view having
     * been inflated first.
     */
    private FragmentTpMinipadHomeBinding binding;

    private TpListVM listVm;
    private TpSearchVM searchVm;
    private TpHomeVM homeVm;

    private final TemplateHelper templateHelper = TemplateHelper.getInstance();
    /**
     * Read once from the subclass and then passed to the home view model factory, the adapters,
     * list requests and previews, so all parts use the same type.
     */
    private int localFileType;

    private SearchHisTagView hisTagView;
    private final ObservableField<String> endTitle = new ObservableField<>(TemplateApp.INSTANCE.getString(R.string.yozo_ui_plate));

    @Override
    public void doLazyLoad() {
        super.doLazyLoad();
        // Categories are only requested when connected; otherwise the net_connect observer in
        // initObserveEvents queries them once connectivity returns and the list is still empty.
        if (NetWorkCheckUtil.isNetWorkConnected(getContext())){
            homeVm.queryTpCategories();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateConfiguration(newConfig);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be read before onViewCreated, which passes it to the home view model factory.
        localFileType = getLocalFileType();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tp_minipad_home, container, false);
        // Applied once at creation, because onConfigurationChanged only fires on later changes.
        updateConfiguration(getResources().getConfiguration());
        return binding.getRoot();
    }

    private void updateConfiguration(Configuration newConfig) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.search.getLayoutParams();
        SearchView.SearchAutoComplete src = binding.search.findViewById(R.id.search_src_text);
        // Portrait gives the search box 220dp and landscape 280dp; any other orientation value
        // leaves the width as it was. The text size is 14 in both cases.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.width = DensityUtil.dp2px(Objects.requireNonNull(getContext()), 220);
            src.setTextSize(14);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = DensityUtil.dp2px(Objects.requireNonNull(getContext()), 280);
            src.setTextSize(14);
        }
        binding.search.setLayoutParams(layoutParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes all three view models to this fragment; the factory
        // arguments for TpHomeVM only take effect when no instance exists yet.
        binding.setListVm(listVm = ViewModelProviders.of(this).get(TpListVM.class));
        binding.setSearchVm(searchVm = ViewModelProviders.of(this).get(TpSearchVM.class));
        binding.setHomeVm(homeVm = ViewModelProviders.of(this, new TpHomeVmFactory(NetWorkCheckUtil.isNetWorkConnected(getContext()), localFileType)).get(TpHomeVM.class));
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        binding.setTitleBarCallback(TitleBar.Builder.build(getActivity(),
                getString(R.string.yozo_ui_new),
                endTitle,
                ContextCompat.getColor(getContext(), R.color.c_1e6aab),
                () -> {
                    // The title bar action opens the management screen when logged in, and routes
                    // to login otherwise.
                    if (LoginUtil.isLoginState(getContext())) {
                        TpDeskManageActivity.start(getContext());
                    } else {
                        Router.rMainRouter.startLoginActivity(getContext());
                    }
                }));

        hisTagView = binding.searchTagView;
        // Choosing a history tag puts its text in the search box, shows the result panel and loads
        // a fresh list for that text and this file type.
        hisTagView.setTagItemClickListener(tag -> {
            binding.search.setQuery(hisTagView.getSearchTag(tag), true);
            searchVm.srlVisible.setValue(true);
            TpListRequest request = new TpListRequest(templateHelper.getQueryFileType(localFileType), hisTagView.getSearchTag(tag), 0, null);
            listVm.initialLoad(request);
        });
        // As an observer the tag view tracks start and stop for its visibility, and releases its
        // tag flow on destroy.
        getLifecycle().addObserver(hisTagView);

        initListConfig();
        initObserveEvents();
        // Called after homeVm is assigned, since doLazyLoad dereferences homeVm.
        super.onViewCreated(view, savedInstanceState);
    }

    private void initListConfig() {
        listVm.listAdapter = new TpListAdapter(templateHelper.getTpListAdapterResId(localFileType), localFileType);
        listVm.listAdapter.onItemClickListener = bundle -> {
            // Clicks are dropped while BlockUtil reports the adapter as blocked.
            if (BlockUtil.isBlocked(listVm.listAdapter)) return;
            proxy.toPreview(bundle);
        };
        // init RecyclerView
        binding.lineRule.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            // Last seen width of lineRule; it starts at 0, so the first layout with a non-zero
            // width always builds the grid.
            int w = 0;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The span count depends on the measured width, so the layout manager is replaced
                // only when the width changes. For example, a first layout at 800px sets w to 800
                // and builds a grid; a later pass still at 800 does nothing, and a rotation to a
                // new width rebuilds it.
                int newWidth = right - left;
                if (newWidth != w) {
                    w = newWidth;
                    binding.searchRes.setLayoutManager(new GridLayoutManager(getContext(), templateHelper.getSpanCount(localFileType, w, getResources().getConfiguration())));
                }
            }
        });
        binding.searchRes.setAdapter(listVm.listAdapter);
    }

    /**
     * Supplied by each subclass; the value read here drives every type-dependent call in this
     * class.
     */
    abstract int getLocalFileType();

    /**
     * Created in initObserveEvents; the adapter click lambda and the tab fragments call into it.
     */
    private Proxy proxy;
    /**
     * Kept so that the previous pager listener can be removed when categories are delivered again.
     */
    private TabLayout.TabLayoutOnPageChangeListener pageChangeListener;

    @SuppressLint("ClickableViewAccessibility")
    private void initObserveEvents(){
        // 网络重新连接且列表为空时，重新查询模板分类
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(this, asynTaskInfo -> {
            if (asynTaskInfo.getType() == AsynTaskInfo.Type.net_connect) {
                // networkConnectState is set to true before the query so that bound views see the
                // connected state.
                if (listVm.listAdapter.getCurrentList() == null || listVm.listAdapter.getCurrentList().isEmpty()) {
                    homeVm.networkConnectState.set(true);
                    homeVm.queryTpCategories();
                }
            }
        });

        listVm.data.observe(this, pagedList -> listVm.listAdapter.submitList(pagedList));

        proxy = new Proxy();

        homeVm.categories.observe(this, categories -> {
            List<TpListFragment> fragments = new ArrayList<>();
            // A single category with type -1 is treated as a failure marker: the offline state is
            // set, and existing tabs and pages are left unchanged.
            if (categories.size()==1 && categories.get(0).type == -1){
                homeVm.networkConnectState.set(false);
                return;
            }
            // Tabs are rebuilt on each emission, with one TpListFragment per category that gets
            // the file type and category in its arguments and sends previews back through proxy.
            binding.tab.removeAllTabs();
            for (TPCategory category : categories) {
                TabLayout.Tab tab = binding.tab.newTab();
                tab.setText(category.name);
                binding.tab.addTab(tab);
                TpListFragment fragment = null;
                try {
                    fragment = TpListFragment.class.newInstance();
                    fragment.callback = proxy::toPreview;
                    Bundle bundle = new Bundle();
                    bundle.putInt("file_type", localFileType);
                    bundle.putParcelable("template_category", category);
                    fragment.setArguments(bundle);
                } catch (java.lang.InstantiationException | IllegalAccessException e) {
                    e.printStackTrace();
                }
                fragments.add(fragment);
            }
            binding.vp.setAdapter(new QuickFSPAdapter<>(getChildFragmentManager(), fragments));
            // A limit equal to the category count keeps every page alive once created, so
            // switching tabs does not recreate them.
            binding.vp.setOffscreenPageLimit(categories.size());
            binding.vp.setCurrentItem(0);
            binding.tab.addOnTabSelectedListener(proxy);
            if (pageChangeListener != null) {
                binding.vp.removeOnPageChangeListener(pageChangeListener);
            }
            // This listener moves the tab selection when the pager is swiped, while
            // proxy.onTabSelected moves the pager when a tab is tapped, keeping the two in step.
            pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(binding.tab);
            binding.vp.addOnPageChangeListener(pageChangeListener);
        });

        binding.search.setOnQueryTextListener(proxy);
        binding.searchBack.setOnClickListener(v -> proxy.closeSearchResView());
        binding.OffLineEmptyImg.setOnClickListener(v -> templateHelper.newTemplateFile(Objects.requireNonNull(getContext()), localFileType, null));

        // A down touch outside the visible history popup dismisses it and consumes the event;
        // other touches are not consumed.
        binding.getRoot().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (hisTagView != null && hisTagView.getVisibility() == View.VISIBLE) {
                    Rect r = new Rect();
                    hisTagView.getGlobalVisibleRect(r);
                    if (!r.contains((int) event.getRawX(), (int) event.getRawY())) {
                        hisTagView.dismiss();
                        return true;
                    }
                }
            }
            return false;
        });
    }

    public class Proxy implements SearchView.OnQueryTextListener, TabLayout.OnTabSelectedListener {

        @Override
        public boolean onQueryTextChange(String newText) {
            // Non-empty text shows the history popup and empty text hides it; returning false
            // leaves SearchView's own handling in place.
            if (!newText.isEmpty()) {
                hisTagView.show(localFileType);
            } else hisTagView.dismiss();
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // An empty query does nothing. Otherwise the result panel is shown, a new load starts
            // for this file type, the query joins the history, and the popup is hidden.
            if (query.isEmpty()) {
                return false;
            }
            searchVm.srlVisible.setValue(true);
            TpListRequest request = new TpListRequest(templateHelper.getQueryFileType(localFileType), query, 0, null);
            listVm.initialLoad(request);
            hisTagView.addData(query);
            hisTagView.dismiss();
            return false;
        }

        void closeSearchResView() {
            // Hides the result panel and the soft keyboard for the search box.
            searchVm.srlVisible.setValue(false);
            InputUtil.hideInput(Objects.requireNonNull(getActivity()), binding.search);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            binding.vp.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        void toPreview(Bundle bundle) {
            // A bundle flagged template_create_empty creates a blank file of this type instead;
            // otherwise template_id picks the template shown in the preview dialog.
            if (bundle.getBoolean("template_create_empty")) {
                templateHelper.newTemplateFile(Objects.requireNonNull(getContext()), localFileType, null);
            } else {
                TpDeskPreviewFragment.showPreviewDialog(getActivity(), localFileType, bundle.getString("template_id"));
            }
        }
    }
}
