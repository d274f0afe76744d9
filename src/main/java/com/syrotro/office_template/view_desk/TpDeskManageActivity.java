/*
 * Shows a grid of desk templates to manage. The top tab switches between two manage types, and the
 * lower tab switches between file types 1, 3 and 2. Tab picks write to acVm.curManageType and
 * fmVm.fileType; observers then reload the list or call updateRv, which picks the matching entity
 * list and span count. The title bar's end action toggles edit mode, where item taps toggle
 * selection instead of opening a preview. In edit mode, Proxy.showAlert confirms and then has fmVm
 * act on the selection; fmVm reports finished actions through actionLivedata and
 * doActionInPreview, and each of these reloads the list.
 */
package com.syrotro.office_template.view_desk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.TP;
import com.syrotro.office_template.R;
import com.syrotro.office_template.TemplateApp;
import com.syrotro.office_template.TemplateHelper;
import com.syrotro.office_template.adapter.TpDeskManageAdapter;
import com.syrotro.office_template.adapter.TpManageAdapter;
import com.syrotro.office_template.data.model.ManageEntity;
import com.syrotro.office_template.databinding.ActivityTpDeskManageBinding;
import com.syrotro.office_template.viewmodel.TpManageAcVM;
import com.syrotro.office_template.viewmodel.TpManageFmVM;
import com.syrotro.office_template.widget.MessageDialog;
import com.syrotro.office_template.widget.TitleBar;

import java.util.Objects;

public class TpDeskManageActivity extends AppCompatActivity {

    private ActivityTpDeskManageBinding binding;
    /**
     * Label of the title bar's end action; Proxy.switchEditMode swaps it between the confirm
     * string and the batch management string.
     */
    private final ObservableField<String> endTitle = new ObservableField<>(TemplateApp.INSTANCE.getString(R.string.yozo_ui_batch_management));
    private TpManageAcVM acVm;

    //fm获取数据viewModel
    private TpManageFmVM fmVm;

    private TemplateHelper templateHelper = TemplateHelper.getInstance();
    private TpManageAdapter adapter;

    /**
     * Span count computed from lineRule's width and copied to adapter.wpCount. updateRv uses it as
     * is for file type 1 and one lower for the other types.
     */
    private int spanCountWp;

    private Proxy proxy;

    private void checkEditable() {
    }

    private void initListConfig() {

        adapter = new TpDeskManageAdapter(0);
        adapter.setOnItemClickListener((baseAdapter, view, position1) -> {
            // In edit mode a tap flips the entity's selection, updates the adapter's selected set
            // and redraws the check mark directly in the tapped view without rebinding. Outside
            // edit mode it opens a preview, passing the current manage type, for entities that
            // hold a template.
            ManageEntity entity = Objects.requireNonNull((ManageEntity) baseAdapter.getItem(position1));
            if (acVm.editMode.getValue()) {
                entity.isSelected = !entity.isSelected;
                if (entity.isSelected) {
                    ((TpManageAdapter) baseAdapter).addSelectItem(entity);
                } else {
                    ((TpManageAdapter) baseAdapter).removeSelectItem(entity);
                }
                view.findViewById(R.id.checkV).setBackgroundResource(entity.isSelected ?
                        R.drawable.ic_tp_pv_selected : R.drawable.ic_tp_pv_unselected);
            } else {
                if (entity.t != null) {
                    TpDeskPreviewFragment.showPreviewDialog(this, fmVm.fileType.getValue(),
                            entity.t.templateId,
                            acVm.curManageType.getValue());
                }
            }
        });
        // Shows the empty view whenever the adapter has no items. The list is only made visible
        // again if it was hidden, and just full-change notifications trigger this check.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                if (adapter.getItemCount() == 0) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.rv.setVisibility(View.GONE);
                } else if (binding.rv.getVisibility() == View.GONE) {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.rv.setVisibility(View.VISIBLE);
                }
            }
        });
        // When lineRule's width changes, this recomputes the span count, installs a new grid
        // manager and refills it. For example, if getSpanCount returns 4, type 1 shows 4 columns
        // and types 2 and 3 show 3.
        binding.lineRule.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            int lastWidth = 0;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //size change
                int curWidth = right - left;
                if (curWidth != lastWidth) {
                    lastWidth = curWidth;
                    spanCountWp = templateHelper.getSpanCount(fmVm.fileType.getValue(), lastWidth, getResources().getConfiguration());
                    adapter.wpCount = spanCountWp;
                    GridLayoutManager manager = new GridLayoutManager(getBaseContext(), spanCountWp);
                    binding.rv.setLayoutManager(manager);
                    // updateRv returns early until this first manager exists, so data that arrived
                    // before the first layout is only shown from here.
                    updateRv();
                }
            }
        });
        binding.rv.setAdapter(adapter);
    }


    private void initObserveEvents() {
        acVm.editMode.observe(this, editMode -> adapter.onEditMode(editMode));
        // Changing the manage type reloads the list for that type.
        acVm.curManageType.observe(this, v -> {
            checkEditable();
            fmVm.getDeskManageList(v);
        });

        // When fmVm signals a finished action, the adapter applies it and the list is reloaded.
        // The flag is then reset to false so that a replayed value does not run the action again.
        fmVm.actionLivedata.observe(this, doAction -> {
            if (doAction) {
                adapter.doManageTps();
                fmVm.getDeskManageList(acVm.curManageType.getValue());
                fmVm.actionLivedata.setValue(false);
            }
        });

        // An action done from the preview only needs a reload.
        fmVm.doActionInPreview.observe(this, refresh -> {
            if (refresh) {
                fmVm.getDeskManageList(acVm.curManageType.getValue());
            }
        });

        //若type改变，则更新adapter

        fmVm.fileType.observe(this, v -> updateRv());
        // Each of the three entity lists also refills the grid, though updateRv only shows the one
        // matching the current file type.
        fmVm.wpEntities.observe(this, v -> updateRv());
        fmVm.ssEntities.observe(this, v -> updateRv());
        fmVm.pgEntities.observe(this, v -> updateRv());
    }

    private void initTab() {
        binding.tabTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Top tab 0 selects manage type 2 and any other tab selects type 1;
                // onConfigurationChanged maps these back the same way.
                acVm.curManageType.setValue(tab.getPosition() == 0 ? 2 : 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Lower tab positions map 0 to file type 1, 1 to type 3 and anything else to type
                // 2.
                int position = tab.getPosition();
                if (position == 0) {
                    fmVm.fileType.setValue(1);
                } else if (position == 1) {
                    fmVm.fileType.setValue(3);
                } else {
                    fmVm.fileType.setValue(2);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public static void start(Context caller) {
        caller.startActivity(new Intent(caller, TpDeskManageActivity.class));
    }


    /**
     * Fills the adapter with the entity list for the current file type and sets the span count
     * that goes with it.
     */
    private void updateRv() {
        GridLayoutManager manager = (GridLayoutManager) binding.rv.getLayoutManager();
        // No manager exists until the first lineRule layout, so earlier calls do nothing.
        if (manager == null) {
            return;
        }

        // With nothing to manage in any type, the adapter leaves edit mode; acVm.editMode itself
        // is left unchanged here.
        if (fmVm.wpEntities.getValue().isEmpty() && fmVm.ssEntities.getValue().isEmpty() &&
                fmVm.pgEntities.getValue().isEmpty()) {
            adapter.onEditMode(false);
        }
        if (fmVm.fileType.getValue() == 1) {
            manager.setSpanCount(spanCountWp);
            adapter.setNewData(fmVm.wpEntities.getValue());
        } else if (fmVm.fileType.getValue() == 2) {
            // Types 2 and 3 use one column fewer than type 1, so 5 columns become 4.
            manager.setSpanCount(spanCountWp - 1);
            adapter.setNewData(fmVm.ssEntities.getValue());
        } else {
            manager.setSpanCount(spanCountWp - 1);
            adapter.setNewData(fmVm.pgEntities.getValue());
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //横竖屏切换时重设tab

        binding.tabTop.getTabAt(acVm.curManageType.getValue() == 2 ? 0 : 1).select();
        // File type 3 sits at lower tab 1 and type 2 at tab 2, mirroring initTab's mapping; any
        // other value selects no tab.
        switch (fmVm.fileType.getValue()) {
            case 3:
                binding.tab.getTabAt(1).select();
                break;
            case 2:
                binding.tab.getTabAt(2).select();
                break;
            case 1:
                binding.tab.getTabAt(0).select();
                break;
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Same device-type orientation rule as the home screen.
        if (DeviceInfo.getCurrentDeviceType() == 3)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        if (DeviceInfo.getCurrentDeviceType() == 1)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tp_desk_manage);
        acVm = ViewModelProviders.of(this).get(TpManageAcVM.class);
        binding.setVm(acVm);

        // The Proxy is handed to the layout binding, so layout expressions can call its public
        // methods such as showAlert.
        binding.setProxy(proxy = new Proxy());
        binding.setLifecycleOwner(this);

        binding.setTitleBarCallback(TitleBar.Builder.build(this, getString(R.string.yozo_ui_plate), endTitle,
                ContextCompat.getColor(this, R.color.c_1e6aab),
                () -> {
                    // proxy is already set here, because setProxy ran above.
                    proxy.switchEditMode();
                }));

        // fmVm must exist before initTab, initListConfig and initObserveEvents, all of which read
        // it; the first load uses the initial manage type.
        fmVm = ViewModelProviders.of(this).get(TpManageFmVM.class);
        fmVm.getDeskManageList(acVm.curManageType.getValue());

        initTab();
        initListConfig();
        initObserveEvents();

    }


    public class Proxy {

        /**
         * The adapter follows the new value through the editMode observer, and the end title shows
         * the confirm label while editing.
         */
        void switchEditMode() {
            acVm.editMode.setValue(!acVm.editMode.getValue());
            endTitle.set(acVm.editMode.getValue() ? getString(R.string.yozo_ui_myinfo_sure) : getString(R.string.yozo_ui_batch_management));

        }


        /**
         * Joins the selected template ids with commas and drops the trailing comma, so ids a and b
         * give "a,b". It is reached only through showAlert, after checkSelection has passed.
         */
        private String getTpIds() {
            StringBuilder builder = new StringBuilder();

            for (TP tp : adapter.selectedTps) {
                builder.append(tp.templateId).append(",");
            }
            builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
        }

        /**
         * Shows a toast and stops when nothing is selected. Otherwise it asks for confirmation
         * with a message matching the manage type and runs manageTps on confirm.
         */
        public void showAlert() {
            if (!adapter.checkSelection()) {
                ToastUtil.showShort(R.string.yozo_ui_pls_select_tp);
                return;
            }
            MessageDialog messageDialog = new MessageDialog(TpDeskManageActivity.this, acVm.curManageType.getValue() == 1 ? R.string.yozo_ui_delete_tps_or_not :
                    R.string.yozo_ui_uncollect_or_not);
            messageDialog.callback = this::manageTps;
            messageDialog.show();
        }

        /**
         * Type 2 sends the ids as one comma-separated string, while deletion passes the adapter's
         * selected TP collection itself.
         */
        private void manageTps() {

            if (acVm.curManageType.getValue() == 2) {
                //取消收藏
                fmVm.unSelectTps(getTpIds());
            } else {
                //删除
                fmVm.deleteTps(adapter.selectedTps);
            }
        }
    }
}
