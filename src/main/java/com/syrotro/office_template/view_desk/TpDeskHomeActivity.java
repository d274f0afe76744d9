/*
 * Hosts the desk template home screen: one tab per template category, each backed by a
 * TpListFragment in a ViewPager, plus a search box whose results show in a grid. onCreate reads
 * the file type from the intent and builds the three view models. It must call initListConfig
 * before initObserveEvents, because the latter subscribes listVm.listAdapter::submitList to the
 * list data and also creates the Proxy used by later clicks. Proxy serves the search view, the
 * tabs, the fragments and the adapter: it sends queries into listVm, and sends clicks either to a
 * new blank file or to a preview dialog.
 */
package com.syrotro.office_template.view_desk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.tools.InputUtil;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.office_template.R;
import com.syrotro.office_template.TemplateApp;
import com.syrotro.office_template.TemplateHelper;
import com.syrotro.office_template.adapter.QuickFSPAdapter;
import com.syrotro.office_template.adapter.TpListAdapter;
import com.syrotro.office_template.data.model.TPCategory;
import com.syrotro.office_template.data.model.TpListRequest;
import com.syrotro.office_template.databinding.ActivityTpDeskHomeBinding;
import com.syrotro.office_template.router.Router;
import com.syrotro.office_template.utils.LoginUtil;
import com.syrotro.office_template.utils.NetWorkCheckUtil;
import com.syrotro.office_template.view.TpListFragment;
import com.syrotro.office_template.viewmodel.TpHomeVM;
import com.syrotro.office_template.viewmodel.TpHomeVmFactory;
import com.syrotro.office_template.viewmodel.TpListVM;
import com.syrotro.office_template.viewmodel.TpSearchVM;
import com.syrotro.office_template.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class TpDeskHomeActivity extends AppCompatActivity {

    private ActivityTpDeskHomeBinding binding;

    private final TemplateHelper templateHelper = TemplateHelper.getInstance();

    private TpListVM listVm;
    private TpHomeVM homeVm;
    private TpSearchVM searchVm;

    /**
     * Label of the title bar's end action, held in an ObservableField so the bound title bar can
     * read it; nothing in this activity changes it.
     */
    private final ObservableField<String> endTitle = new ObservableField<>(TemplateApp.INSTANCE.getString(R.string.yozo_ui_plate));

    /**
     * File type from the launching intent; it selects the adapter layout, span count, query file
     * type and the kind of file created.
     */
    private int localFileType;
    /**
     * Null until onCreate assigns it, which is why dispatchTouchEvent checks it first.
     */
    private SearchHisTagView hisTagView;
    /**
     * Created in initObserveEvents; the item click lambda reads this field at click time, so it
     * only has to be set before the first click.
     */
    private Proxy proxy;
    /**
     * Kept so that a new category list can detach the previous page listener before attaching a
     * fresh one, leaving one listener on the pager.
     */
    private TabLayout.TabLayoutOnPageChangeListener pageChangeListener;

    /**
     * Builds the search result adapter and grid; it must run before initObserveEvents, which
     * subscribes this adapter to listVm.data.
     */
    private void initListConfig() {
        listVm.listAdapter = new TpListAdapter(templateHelper.getTpListAdapterResId(localFileType), localFileType);
        listVm.listAdapter.onItemClickListener = (bundle) -> {
            // Returns early when BlockUtil reports the adapter as blocked, so that click opens
            // nothing.
            if (BlockUtil.isBlocked(listVm.listAdapter))
                return;
            proxy.toPreview(bundle);
        };
        // The span count depends on lineRule's width, so the grid manager is rebuilt only when
        // that width changes. A first layout at 1080 px differs from the initial 0 and sets the
        // span count; later layouts at the same width do nothing.
        binding.lineRule.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            int lastWidth = 0;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //size change
                int curWidth = right - left;
                if ( curWidth!= lastWidth) {
                    lastWidth = curWidth;
                    binding.searchRes.setLayoutManager(
                            new GridLayoutManager(getBaseContext(),
                                    templateHelper.getSpanCount(localFileType, lastWidth, getResources().getConfiguration())));
                }
            }
        });
        binding.searchRes.setAdapter(listVm.listAdapter);

    }

    /**
     * Creates the Proxy first, so the fragment callbacks and widget listeners below all share the
     * same instance.
     */
    private void initObserveEvents() {
        listVm.data.observe(this,
                listVm.listAdapter::submitList
        );

        proxy = new Proxy();

        // Each category list rebuilds the tabs and the pager from scratch.
        homeVm.categories.observe(this, tpCategories -> {
            List<TpListFragment> fragments = new ArrayList<>();

            // A single category with type -1 is treated as a failed load: it flips the network
            // state to false and leaves the current tabs as they are.
            if (tpCategories.size() == 1 && tpCategories.get(0).type == -1) {
                homeVm.networkConnectState.set(false);
                return;
            }
            Loger.d("size: " +tpCategories.size());
            binding.tab.removeAllTabs();
            // Tabs and fragments are added in the same order, so tab index i matches pager page i.
            for (TPCategory category : tpCategories) {
                binding.tab.addTab(binding.tab.newTab().setText(category.name));

                TpListFragment fragment = null;
                try {
                    fragment = TpListFragment.class.newInstance();
                    fragment.callback = proxy::toPreview;
                    Bundle bundle = new Bundle();
                    // Each fragment receives the file type and its own category through these
                    // argument keys.
                    bundle.putInt("file_type", localFileType);
                    bundle.putParcelable("template_category", category);
                    fragment.setArguments(bundle);
                } catch (InstantiationException | IllegalAccessException e) {
                    e.printStackTrace();
                }
                fragments.add(fragment);

            }

            binding.vp.setAdapter(new QuickFSPAdapter<>(getSupportFragmentManager(), fragments));
            // The offscreen limit equals the category count, so every page stays created while
            // swiping.
            binding.vp.setOffscreenPageLimit(tpCategories.size());
            binding.vp.setCurrentItem(0);
            // Tab clicks move the pager through Proxy.onTabSelected, and the page listener below
            // moves the tab when the user swipes, keeping the two in step.
            binding.tab.addOnTabSelectedListener(proxy);
            if (pageChangeListener != null) {
                binding.vp.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(binding.tab);
            binding.vp.addOnPageChangeListener(pageChangeListener);
        });

        binding.search.setOnQueryTextListener(proxy);
        binding.searchBack.setOnClickListener(v -> proxy.closeSearchResView());
        // Tapping the offline empty image creates a new blank file of this type instead of loading
        // templates.
        binding.OffLineEmptyImg.setOnClickListener(v -> templateHelper.newTemplateFile(this, localFileType, null));
    }

    //启动方式
    public static void start(Context context, int fileType) {
        // The key must match the one onCreate reads; without the extra, onCreate falls back to
        // type 1.
        Intent launcher = new Intent(context, TpDeskHomeActivity.class);
        launcher.putExtra("file_type", fileType);
        context.startActivity(launcher);
    }

    /**
     * Dismisses the history tag view when a touch starts outside its on-screen bounds. The event
     * is still passed on, so the touched view handles it as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (hisTagView != null && hisTagView.getVisibility() == View.VISIBLE) {
                Rect r = new Rect();
                hisTagView.getGlobalVisibleRect(r);
                if (!r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    hisTagView.dismiss();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation follows the device type from DeviceInfo: type 3 uses the sensor, type 1 is
        // locked to landscape, and other types keep the manifest setting.
        if (DeviceInfo.getCurrentDeviceType() == 3)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        if (DeviceInfo.getCurrentDeviceType() == 1)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Defaults to 1 when the activity is launched without the extra.
        localFileType = getIntent().getIntExtra("file_type", 1);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tp_desk_home);

        listVm = ViewModelProviders.of(this).get(TpListVM.class);
        binding.setListVm(listVm);


        searchVm = ViewModelProviders.of(this).get(TpSearchVM.class);
        binding.setSearchVm(searchVm);

        // The factory passes the current connectivity and file type. ViewModelProviders reuses an
        // existing instance across configuration changes, so these arguments only apply when the
        // model is first created.
        homeVm = ViewModelProviders.of(this, new TpHomeVmFactory(NetWorkCheckUtil.isNetWorkConnected(this), localFileType)).get(TpHomeVM.class);

        binding.setHomeVm(homeVm);

        // Required for the LiveData-backed expressions in the layout to update.
        binding.setLifecycleOwner(this);

        // The end action opens the manage screen when logged in, and the login screen otherwise.
        binding.setTitleBarCallback(TitleBar.Builder.build(this, getString(R.string.yozo_ui_new), endTitle, ContextCompat.getColor(this, R.color.c_1e6aab), () -> {
            if (LoginUtil.isLoginState(this)) {
                TpDeskManageActivity.start(TpDeskHomeActivity.this);
            } else {
                Router.rMainRouter.startLoginActivity(TpDeskHomeActivity.this);
            }

        }));
        //加载分类信息

        if (NetWorkCheckUtil.isNetWorkConnected(this)) {
            // Skipped when offline, so no categories arrive and no tabs are built.
            homeVm.queryTpCategories();
        }

        hisTagView = binding.searchTagView;
        // Picking a history tag puts it in the search box, shows the result list and loads
        // templates for that tag, using the same request shape as a typed search.
        hisTagView.setTagItemClickListener(index -> {
            binding.search.setQuery(hisTagView.getSearchTag(index), true);
            searchVm.srlVisible.setValue(true);
            listVm.initialLoad(new TpListRequest(templateHelper.getQueryFileType(localFileType),
                    hisTagView.getSearchTag(index),0,null));
        });

        // Registered as a lifecycle observer so it can react to this activity's lifecycle events.
        getLifecycle().addObserver(hisTagView);

        initListConfig();
        initObserveEvents();
    }

    /**
     * A single object acts as the search listener, the tab listener, the fragment and adapter
     * click callback, and the search close handler, so all of them act on this activity's view
     * models.
     */
    public class Proxy implements SearchView.OnQueryTextListener, TabLayout.OnTabSelectedListener {

         /**
          * Hides the result list and the soft keyboard.
          */
         void closeSearchResView() {
            searchVm.srlVisible.setValue(false);
            InputUtil.hideInput(TpDeskHomeActivity.this,binding.search);
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            Loger.d( "search: " + query);
            // An empty submit does nothing. Every branch returns false, leaving the SearchView's
            // default submit handling in place.
            if (query.isEmpty()) {
                return false;
            }
            searchVm.srlVisible.setValue(true);
            listVm.initialLoad(new TpListRequest(templateHelper.getQueryFileType(localFileType),
                    query, 0,null));

            // The query is saved to history, and the tag view is hidden because the search has now
            // run.
            hisTagView.addData(query);
            hisTagView.dismiss();
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Typing shows the history tags for this file type; clearing the text hides them.
            if (!newText.isEmpty()) {
                hisTagView.show(localFileType);
            } else {
                hisTagView.dismiss();
            }
            return false;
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

        /**
         * A bundle flagged template_create_empty starts a new blank file; any other bundle opens
         * the preview dialog for its template_id.
         */
        void toPreview(Bundle bundle) {
            if (bundle.getBoolean("template_create_empty")) {
                templateHelper.newTemplateFile(TpDeskHomeActivity.this, localFileType, null);
            } else {
                TpDeskPreviewFragment.showPreviewDialog(TpDeskHomeActivity.this, localFileType, bundle.getString("template_id"));
            }

        }

    }
}
