/*
 * Shows a grid of either downloaded (manageType 1) or collected (manageType 2) templates, picked
 * by the "template_manage" argument. The list lives in the activity-scoped TpManageAcVM, so other
 * users of that view model see the same data, while the fragment-scoped TpManageFmVM loads it and
 * runs deletes or uncollects. In edit mode a tap toggles an item's selection; otherwise the tap
 * pushes a preview bundle to acVm.createClicks. Proxy.showAlert asks for confirmation and then
 * hands the selection to fmVm. When fmVm.actionLivedata turns true, the adapter applies the change
 * and its data is written back to the shared list.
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
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.TP;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.office_template.R;
import com.syrotro.office_template.TemplateHelper;
import com.syrotro.office_template.adapter.TpManageAdapter;
import com.syrotro.office_template.adapter.TpPhoneManageAdapter;
import com.syrotro.office_template.data.model.ManageEntity;
import com.syrotro.office_template.databinding.FragmentTemplateManageBinding;
import com.syrotro.office_template.viewmodel.TpManageAcVM;
import com.syrotro.office_template.viewmodel.TpManageFmVM;
import com.syrotro.office_template.widget.MessageDialog;

import java.util.Objects;

/**
 * 模板管理
 * 下载 或 收藏 管理
 */
public class TemplateManageFragment extends Fragment {
    private static final long CLICK_THRESHOLD = 300L;
    private TpManageAdapter adapter;
    private FragmentTemplateManageBinding binding;
    /**
     * Scoped to the host activity, so its lists, edit mode and update flags are shared beyond this
     * fragment; fmVm is scoped to this fragment only.
     */
    private TpManageAcVM acVm;
    private TpManageFmVM fmVm;

    /**
     * 1 下载
     * 2 收藏
     */
    private int manageType;
    private final TemplateHelper templateHelper = TemplateHelper.getInstance();
    private long mLastTime = 0L;
    /**
     * Does not navigate by itself: whatever subscribes to acVm.createClicks receives the bundle,
     * with TEMPLATE_ROUTE fixed at 2 and the current manageType passed on.
     */
    private void toPreview(String tpId, int fileType) {
        Bundle bundle = new Bundle();
        bundle.putString("template_id", tpId);
        bundle.putInt("template_manage", manageType);
        bundle.putInt("TEMPLATE_ROUTE", 2);
        bundle.putInt("file_type", fileType);
        acVm.createClicks.onNext(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment has no arguments; a missing key yields 0, which matches neither
        // branch in onViewCreated, so no list is loaded.
        manageType = Objects.requireNonNull(getArguments()).getInt("template_manage");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_template_manage, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        acVm = ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(TpManageAcVM.class);
        binding.setVm(acVm);
        binding.setProxy(new Proxy());
        fmVm = ViewModelProviders.of(this).get(TpManageFmVM.class);
        adapter = new TpPhoneManageAdapter(R.layout.item_tp_manage_section);
        adapter.setOnItemClickListener((baseQuickAdapter, v, position) -> {
            ManageEntity entity = Objects.requireNonNull((ManageEntity) baseQuickAdapter.getItem(position));
            // Header rows are never selectable; for other rows the adapter's selection set is kept
            // in step with the entity's isSelected flag.
            if (acVm.editMode.getValue() && !entity.isHeader) {
                entity.isSelected = !entity.isSelected;
                if (entity.isSelected) {
                    ((TpManageAdapter) baseQuickAdapter).addSelectItem(entity);
                } else {
                    ((TpManageAdapter) baseQuickAdapter).removeSelectItem(entity);
                }
                // Updates the check view in place instead of asking the adapter to rebind the row.
                v.findViewById(R.id.checkV).setBackgroundResource(entity.isSelected ? R.drawable.ic_tp_pv_selected : R.drawable.ic_tp_pv_unselected);
            } else {
                // Rows without a template, such as headers outside edit mode, do nothing when
                // tapped.
                if (entity.t == null) {
                    return;
                }
                if (BlockUtil.isBlocked(baseQuickAdapter)) {
                    return;
                }
                // The template's type is mapped to a local file type before it goes into the
                // preview bundle.
                toPreview(entity.t.templateId, templateHelper.getlocalType(entity.t.type));
            }
        });
        // Only full onChanged notifications update the empty view; range notifications do not
        // reach this override.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                binding.emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Six spans let the lookup mix row widths: view type 0 takes 2 spans (three per row),
        // types 1 and 2 take 3 (two per row), and any other type takes the full row of 6.
        GridLayoutManager glm = new GridLayoutManager(getActivity(), 6);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case 0:
                        return 2;
                    case 1:
                        // fall through
                    case 2:
                        return 3;
                    default:
                        return 6;
                }
            }
        });
        binding.rv.setAdapter(adapter);
        binding.rv.setLayoutManager(glm);
        acVm.editMode.observe(this, adapter::onEditMode);
        // On true, the adapter applies the pending change and its data replaces the shared list
        // for this tab. That re-triggers the list observer below, and the flag is reset to false
        // so the next true is seen as a new request.
        fmVm.actionLivedata.observe(this, b -> {
            if (b) {
                adapter.doManageTps();
                (manageType == 1 ? acVm.phoneDownloadTps : acVm.phoneCollectTps).setValue(adapter.getData());
                fmVm.actionLivedata.setValue(false);
            }
        });
        // Each tab observes and loads only its own shared list.
        if (manageType == 1) {
            acVm.phoneDownloadTps.observe(this, list -> adapter.setNewData(list));
            fmVm.getPhoneManageList(acVm.phoneDownloadTps, manageType);
        } else if (manageType == 2) {
            acVm.phoneCollectTps.observe(this, list -> adapter.setNewData(list));
            fmVm.getPhoneManageList(acVm.phoneCollectTps, manageType);
        }
        // These reload observers run in either tab, so a download change reloads the download list
        // even while this fragment shows collections; each flag is cleared after the reload
        // starts.
        acVm.downloadUpdate.observe(this, b -> {
            if (b) {
                fmVm.getPhoneManageList(acVm.phoneDownloadTps, 1);
                acVm.downloadUpdate.setValue(false);
            }
        });
        acVm.collectUpdate.observe(this,b->{
            if (b){
                fmVm.getPhoneManageList(acVm.phoneCollectTps,2);
                acVm.collectUpdate.setValue(false);
            }
        });
    }

    public class Proxy {
        /**
         * Joins selected ids with commas, e.g. ids a and b give "a,b". The trailing comma is
         * removed with deleteCharAt, which throws on an empty builder, so at least one template
         * must be selected.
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
         * Collections are uncollected by a comma-joined id string, while downloads are deleted by
         * passing the selected TP objects.
         */
        private void manageTps() {
            if (!adapter.checkSelection()) {
                ToastUtil.showShort(R.string.yozo_ui_pls_select_tp);
                return;
            }
            if (manageType == 2) {
                fmVm.unSelectTps(getTpIds());
            } else
                fmVm.deleteTps(adapter.selectedTps);
        }

        /**
         * The dialog text depends on the tab, and manageTps runs only through the dialog's
         * callback.
         */
        public void showAlert() {
            if (adapter.selectedTps.isEmpty()) {
                ToastUtil.showShort(R.string.yozo_ui_pls_select_tp);
                return;
            }
            MessageDialog dialog = new MessageDialog(Objects.requireNonNull(getContext()), manageType == 1 ? R.string.yozo_ui_delete_tps_or_not : R.string.yozo_ui_uncollect_or_not);
            dialog.callback = this::manageTps;
            dialog.show();
        }
    }
}
