/*
 * Manages templates kept on the phone in two tabs, collected and downloaded, each a
 * TemplateManageFragment sharing the activity-scoped TpManageAcVM. Selecting a tab sets
 * curManageType, and the observers on the two lists and on that type turn the toolbar's end button
 * on or off and leave edit mode when the current list is empty. Tapping that button toggles edit
 * mode. Create clicks from the view model become Intents through
 * CreateTemplateActivity.newTemplate, and each one is handed to the helper as a new file. Every
 * resume after the first sets both update flags.
 */
package com.syrotro.office_template.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.syrotro.architecture.tools.BundleBuilder;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.office_template.R;
import com.syrotro.office_template.TemplateHelper;
import com.syrotro.office_template.adapter.QuickFSPAdapter;
import com.syrotro.office_template.databinding.ActivityTemplateManageBinding;
import com.syrotro.office_template.viewmodel.TpManageAcVM;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class TpPhoneManageActivity extends AppCompatActivity {
    private final TemplateHelper templateHelper = TemplateHelper.getInstance();
    private ActivityTemplateManageBinding binding;
    private TpManageAcVM vm;
    private ClickProxy clickProxy;
    /**
     * False until the first onResume, so the update flags are set only on later resumes.
     */
    private boolean resumeState = false;
    /**
     * Kept so that onDestroy can dispose the create-click subscription.
     */
    private DisposableObserver<Intent> ctClicksObserver;

    private void initObservers() {
        // Manage type 2 = collected templates, 1 = downloaded templates
        vm.phoneCollectTps.observe(this, phoneTpModels -> {
            // The collected list's emptiness counts only while type 2 is current: an empty list
            // leaves edit mode, resets the label and disables the button, and a non-empty one
            // re-enables it only on that tab.
            if (phoneTpModels.isEmpty() && vm.curManageType.getValue() == 2) {
                vm.editMode.setValue(false);
                binding.toolbar.setEndTvRes(R.string.yozo_ui_batch_management);
                binding.toolbar.setEndEnabled(false);
            } else if (Integer.valueOf(2).equals(vm.curManageType.getValue())) {
                binding.toolbar.setEndEnabled(true);
            }
        });
        // Same rule for the downloaded list, which counts only while type 1 is current.
        vm.phoneDownloadTps.observe(this, phoneTpModels -> {
            if (phoneTpModels.isEmpty() && vm.curManageType.getValue() == 1) {
                vm.editMode.setValue(false);
                binding.toolbar.setEndTvRes(R.string.yozo_ui_batch_management);
                binding.toolbar.setEndEnabled(false);
            } else if (Integer.valueOf(1).equals(vm.curManageType.getValue())) {
                binding.toolbar.setEndEnabled(true);
            }
        });

        // Re-checks on a tab switch using the list now shown. Example: switching to type 1 with an
        // empty downloaded list disables the button even if collected items exist. Both list
        // LiveData must already hold values here.
        vm.curManageType.observe(this, type -> {
            if ((vm.phoneCollectTps.getValue().isEmpty() && type == 2) || (vm.phoneDownloadTps.getValue().isEmpty() && type == 1)) {
                vm.editMode.setValue(false);
                binding.toolbar.setEndTvRes(R.string.yozo_ui_batch_management);
                binding.toolbar.setEndEnabled(false);
            } else {
                // Re-enables the button but leaves edit mode and the label as they were.
                binding.toolbar.setEndEnabled(true);
            }
        });
    }

    private void initTab() {
        List<Fragment> fragments = new ArrayList<>();
        TemplateManageFragment collect = new TemplateManageFragment();
        // The collected tab is position 0 with argument 2, and downloaded is position 1 with
        // argument 1, which matches the mapping in onTabSelected.
        collect.setArguments(BundleBuilder.newInstance().putInt("template_manage", 2).build());
        TemplateManageFragment download = new TemplateManageFragment();
        download.setArguments(BundleBuilder.newInstance().putInt("template_manage", 1).build());
        fragments.add(collect);
        fragments.add(download);
        binding.vp.setAdapter(new QuickFSPAdapter<>(getSupportFragmentManager(), fragments));

        // Swiping the pager selects the tab, and selecting a tab moves the pager through
        // clickProxy, so clickProxy must exist before initTab runs.
        binding.vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tab));
        binding.tab.addOnTabSelectedListener(clickProxy);
    }

    /**
     * Starts the screen with no extras.
     */
    public static void load(Context context) {
        context.startActivity(new Intent(context, TpPhoneManageActivity.class));
    }


    /**
     * The subscription is kept and disposed in onDestroy. An error ends it, so create
     * clicks after onError are not handled.
     */
    @SuppressLint("CheckResult")
    private void setCtClicks() {
        // Each create click is turned by the composed transformer into an Intent that carries the
        // template's details.
        ctClicksObserver = vm.createClicks.compose(CreateTemplateActivity.newTemplate(this))
                .subscribeWith(new DisposableObserver<Intent>() {
                    @Override
                    public void onNext(Intent intent) {
                        String name = intent.getStringExtra("template_name");
                        String path = intent.getStringExtra("template_path");
                        String time = intent.getStringExtra("template_download_time");
                        // If the file type extra is missing, it falls back to 1.
                        int fileType = intent.getIntExtra("file_type", 1);
                        Loger.d("name: " + name + " path: " + path + " time: " + time);
                        Loger.d("start open");
                        // The name, path and download time from the result are wrapped in a
                        // FileModel and passed to the helper as a new file of this type.
                        templateHelper.newTemplateFile(TpPhoneManageActivity.this, fileType, new FileModel(name, path, time, false));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loger.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and view model must be set up before setCtClicks, initTab and initObservers,
        // because all three use them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_template_manage);
        vm = ViewModelProviders.of(this).get(TpManageAcVM.class);
        binding.setVm(vm);
        // The same ClickProxy instance is bound to the layout, registered as the tab listener and
        // used for the toolbar's end click.
        binding.setClick(clickProxy = new ClickProxy());
        templateHelper.setImmersiveStatusBar(this, R.id.cl_top_module_container);

        binding.toolbar.setOnEndClick(view -> clickProxy.switchEditMode());

        setCtClicks();
        initTab();
        initObservers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate the flag is false, so only returns such as coming
        // back from another activity ask both lists to update.
        if (resumeState) {
            vm.collectUpdate.setValue(true);
            vm.downloadUpdate.setValue(true);
        }

        resumeState = true;
    }

    @Override
    protected void onDestroy() {
        if (ctClicksObserver != null) {
            // Ends the create-click subscription before the activity goes away.
            ctClicksObserver.dispose();
        }
        super.onDestroy();
    }

    /**
     * Tab-selection listener that also toggles edit mode for the toolbar.
     */
    public class ClickProxy implements TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            binding.vp.setCurrentItem(tab.getPosition());
            // Position 0 maps to type 2 (collected), and any other position maps to type 1
            // (downloaded).
            vm.curManageType.setValue(tab.getPosition() == 0 ? 2 : 1);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        void switchEditMode() {
            // editMode must already hold a value. After the toggle, edit mode shows the confirm
            // label, and leaving it restores the batch-management label.
            vm.editMode.setValue(!vm.editMode.getValue());
            binding.toolbar.setEndTvRes(vm.editMode.getValue() ? R.string.yozo_ui_myinfo_sure : R.string.yozo_ui_batch_management);
        }
    }
}
