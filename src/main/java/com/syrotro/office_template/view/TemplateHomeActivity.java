/*
 * Builds the template home screen from a view model and turns each navigation into a bundle pushed
 * through createClicks. setCtClicks composes that subject with CreateTemplateActivity.newTemplate,
 * so each bundle opens that activity and each successful result Intent becomes a new file through
 * TemplateHelper. Route values 0, 1 and 2 choose its search, all-categories and preview fragments.
 * The data observer also decides what the banner opens: the resume category when one is found,
 * otherwise the web template page.
 */
package com.syrotro.office_template.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.model.TP;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.office_template.R;
import com.syrotro.office_template.TemplateHelper;
import com.syrotro.office_template.data.model.CTEntity;
import com.syrotro.office_template.data.model.TPCategory;
import com.syrotro.office_template.databinding.ActivityTemplateListBinding;
import com.syrotro.office_template.router.Router;
import com.syrotro.office_template.utils.LoginUtil;
import com.syrotro.office_template.utils.NetWorkCheckUtil;
import com.syrotro.office_template.viewmodel.TpHomeVM;
import com.syrotro.office_template.viewmodel.TpHomeVmFactory;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class TemplateHomeActivity extends AppCompatActivity {
    /**
     * A PublishSubject drops items pushed before it has a subscriber, so setCtClicks must run in
     * onCreate before any click can reach routeTo.
     */
    PublishSubject<Bundle> createClicks = PublishSubject.create();
    private TpHomeVM vm;
    private ClickProxy click;
    //文件类型
    private int localFileType;
    private final TemplateHelper templateHelper = TemplateHelper.getInstance();
    /**
     * Set only by the data observer: a category bundle when a resume category is found, null after
     * an error result.
     */
    private Bundle customClickBundle = null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        localFileType = getIntent().getIntExtra("file_type", 1);
        click = new ClickProxy();
        ActivityTemplateListBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_template_list);
        // ViewModelProviders returns the existing model across configuration changes, so the
        // network state and file type passed to the factory apply only when the model is first
        // made.
        binding.setVm(vm = ViewModelProviders.of(this, new TpHomeVmFactory(NetWorkCheckUtil.isNetWorkConnected(this), localFileType)).get(TpHomeVM.class));

        binding.setClick(click);
        //状态栏
        templateHelper.setImmersiveStatusBar(this,R.id.cl_top_module_container);
        TemplateHomeActivity activity = this;
        //点击设置，若已登录，进入手机模版管理界面，否则，进入登录界面
        binding.toolbar.setOnEndClick(v -> {
            if (LoginUtil.isLoginState(activity)) {
                TpPhoneManageActivity.load(activity);
            } else {
                Router.rMainRouter.startLoginActivity(activity);
            }
        });
        vm.adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        setCtClicks();

        //模版数据监听
        vm.rvData.observe(this, ts -> {
            // A single ERROR entity keeps the old list in the adapter, clears the banner target
            // and marks the network as down.
            if (ts.size() == 1) {
                if (ts.get(0).itemType == CTEntity.ERROR) {
                    //没有三方模版，或者网络断开了
                    this.setCustomClick(null);
                    vm.networkConnectState.set(false);
                    return;
                }
            }
            vm.adapter.setNewData(ts);
            // Only the first entity of type 0 is scanned; the loop breaks after it whether or not
            // a resume category was found, and if none matches the earlier banner target stays.
            for (CTEntity ct : ts) {
                if (ct.itemType == 0) {
                    if (ct.data != null && !ct.data.isEmpty()) {
                        List<TPCategory> e = new ArrayList<>(ct.data);
                        int route = 0;
                        for(TPCategory category : e){
                            Loger.d("tpCategory.name " + category.name );
                            if(category.name.equals("简历求职") || category.name.equals("求职简历")){
                                // route is the category's position: categories [A, B, 求职简历] give
                                // index 2, so the banner later opens the all-categories page on
                                // the third tab.
                                this.setCustomClick(makeBundleCategory(route));
                                break;
                            }
                            route++;
                        }
                    }
                    break;
                }
            }

        });
    }


    private void customClick() {
        if(customClickBundle != null){
            toAll(customClickBundle);
        } else {
            // no resume category to open: the banner opens the web template site of this type
            startActivity(new Intent(this, TpWebActivity.class).putExtra("file_type", localFileType));
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A click while BlockUtil.isBlocked reports true does nothing.
        if (BlockUtil.isBlocked(adapter)) {
            Loger.d("throttle");
            return;
        }

        int id = view.getId();
        TP e = null;
        Bundle bundle = null;
        // Search and blank-creation clicks leave at once and skip the dispatch at the end.
        if (id == R.id.searchTv) {
            toSearch();
            return;
        }

        if (id == R.id.createEmpty) {
            click.createEmpty();
            return;
        }

        // category1 and category10 both open tab 0, and any other categoryN opens tab N-1; only
        // category10 also writes a log entry.
        if (id == R.id.category1 || id == R.id.category10) {
            if (id == R.id.category10) {
                TemplateHelper.getInstance().writeActionLog(this, "HOME_MOUDLE_ALL_CATEGORY", -1, null);
            }
            bundle = makeBundleCategory(0);
        } else if (id == R.id.category2) {
            bundle = makeBundleCategory(1);
        } else if (id == R.id.category3) {
            bundle = makeBundleCategory(2);
        } else if (id == R.id.category4) {
            bundle = makeBundleCategory(3);
        } else if (id == R.id.category5) {
            bundle = makeBundleCategory(4);
        } else if (id == R.id.category6) {
            bundle = makeBundleCategory(5);
        } else if (id == R.id.category7) {
            bundle = makeBundleCategory(6);
        } else if (id == R.id.category8) {
            bundle = makeBundleCategory(7);
        } else if (id == R.id.category9) {
            bundle = makeBundleCategory(8);
        } else if (id == R.id.changeTv) {
            // bundle stays null here, so nothing navigates after exchange.
            vm.exchange(position);
        } else if (id == R.id.tpImg1) {
            // tpImgK takes element K-1 of the clicked row's data list, e.g. tpImg3 opens
            // data.get(2), so a row must hold at least that many templates.
            e = (TP) ((CTEntity) adapter.getData().get(position))
                    .data.get(0);
            bundle = makeBundlePreview(e);
        } else if (id == R.id.tpImg2) {
            e = (TP) ((CTEntity) adapter.getData().get(position))
                    .data.get(1);
            bundle = makeBundlePreview(e);
        } else if (id == R.id.tpImg3) {
            e = (TP) ((CTEntity) adapter.getData().get(position))
                    .data.get(2);
            bundle = makeBundlePreview(e);
        } else if (id == R.id.tpImg4) {
            e = (TP) ((CTEntity) adapter.getData().get(position))
                    .data.get(3);
            bundle = makeBundlePreview(e);
        } else if (id == R.id.tpImg5) {
            e = (TP) ((CTEntity) adapter.getData().get(position))
                    .data.get(4);
            bundle = makeBundlePreview(e);
        } else if (id == R.id.tpImg6) {
            e = (TP) ((CTEntity) adapter.getData().get(position))
                    .data.get(5);
            bundle = makeBundlePreview(e);
        } else if (id == R.id.ad) {
            // customClick navigates by itself; bundle stays null so the dispatch below adds
            // nothing.
            this.customClick();
        }

        //条目点击事件进行跳转
        if (id == R.id.tpImg1 || id == R.id.tpImg2 || id == R.id.tpImg3 ||
                id == R.id.tpImg4 || id == R.id.tpImg5 || id == R.id.tpImg6){
            // Template images open the preview; any other click that built a bundle opens the
            // all-categories page.
            toPreview(bundle);
        }else if(bundle != null){
            toAll(bundle);
        }
    }

    private Bundle makeBundleCategory(int index) {
        Bundle bundle = new Bundle();
        // Takes the category list as it is at call time, so the banner bundle keeps the list seen
        // when the observer ran.
        bundle.putParcelableArrayList("template_categories", vm.categories.getValue());
        bundle.putInt("template_category_index", index);
        return bundle;
    }

    private Bundle makeBundlePreview(TP e) {
        Bundle in = new Bundle();
        in.putString("template_id", e.templateId);
        in.putInt("template_manage", 0);
        return in;
    }

    private void routeTo(int route, Bundle bundle) {
        // TEMPLATE_ROUTE and file_type are the keys CreateTemplateActivity's onCreate reads to
        // pick its first fragment and file type.
        bundle.putInt("TEMPLATE_ROUTE", route);
        bundle.putInt("file_type", localFileType);
        createClicks.onNext(bundle);
    }

    @SuppressLint("CheckResult")
    private void setCtClicks() {
        createClicks.compose(CreateTemplateActivity.newTemplate(this))
                .subscribe(new DisposableObserver<Intent>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Loger.e(e.getMessage());
                    }

                    @Override
                    public void onNext(Intent it) {
                        // The returned Intent must carry the template's name, path and download
                        // time; together they form the FileModel for the new file.
                        String name = it.getStringExtra("template_name");
                        String path = it.getStringExtra("template_path");
                        String downloadTime = it.getStringExtra("template_download_time");
                        Loger.d("name: " + name + " path: " + path);
                        templateHelper.newTemplateFile(TemplateHomeActivity.this, localFileType, new FileModel(name, path, downloadTime,false));
                    }
                });
    }

    /**
     * 进入到全部模板 fragment ,该方法是给所有模板的跳转提供的
     *
     * @param bundle 页面跳转需要需要的参数
     */
    public void toAll(Bundle bundle) {
        routeTo(1, bundle);
    }


    //设置简历求职这里的条目所点击的条目的数据
    private void setCustomClick(Bundle bundle){
        customClickBundle = bundle;
    }

    /**
     * 进入到预览fragment
     *
     * @param bundle 页面跳转需要需要的参数
     */
    public void toPreview(Bundle bundle) {
        routeTo(2, bundle);
    }


    /**
     * 进入到搜索 fragment,该方法是给所有模板的跳转提供的
     */
    public void toSearch() {
        // Search needs no data, so a fresh empty bundle carries only the route and file type.
        routeTo(0, new Bundle());
    }

    public class ClickProxy {
        public void createEmpty() {
            // Passes no FileModel, unlike the result path in setCtClicks, which passes one built
            // from the returned template.
            templateHelper.newTemplateFile(TemplateHomeActivity.this, localFileType, null);
        }
    }
}
