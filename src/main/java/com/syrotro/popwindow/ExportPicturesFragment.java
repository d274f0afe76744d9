/*
 * Presents exported page pictures from ExportPictureViewModel in a full-screen, zoomable grid
 * where the user selects pictures to save or share. A static showDialog stores the title, range
 * callback and range flag in static fields, then shows a new instance. onViewCreated reads those
 * fields to build the title bar and to ask the view model to load pictures. Taps and the
 * select-all toggle flip PicItem.selected inside GridAdapter and push the resulting selected list
 * to the view model, whose observer keeps the title bar's select-all flag in sync. Save and share
 * stop with a prompt when nothing is selected.
 */
package com.syrotro.popwindow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.export_picture.ExportPictureTitleBar;
import com.syrotro.export_picture.MenuProxy;
import com.syrotro.export_picture.PicItem;
import com.syrotro.export_picture.state.ExportPictureViewModel;
import com.syrotro.io.model.AppInfo;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office.ui.desk.databinding.LayoutFragmentExportPicturesBinding;
import com.syrotro.ui.widget.pinchZoomLayout.ZoomItemAnimator;
import com.syrotro.utils.ToastUtil;

import emo.main.MainApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExportPicturesFragment extends DialogFragment {
    private LayoutFragmentExportPicturesBinding binding;
    public GridAdapter adapter;
    private ExportPictureViewModel vm;
    private ExportPictureTitleBar titleBar;
    /**
     * Static so showDialog can hand values to the new instance; they persist across shows, and the
     * two-argument overload leaves the previous callback and range flag in place.
     */
    private static String title;
    private static OnSelectRangeClicked onSelectRangeClicked;
    private static boolean inSelectRange;

    public interface OnSelectRangeClicked {
        void onSelectRangeClicked();
    }

    private ZoomItemAnimator itemAnimator;

    public static void showDialog(FragmentActivity activity, String title) {
        ExportPicturesFragment.title = title;
        new ExportPicturesFragment().show(activity.getSupportFragmentManager(), null);
    }

    public static void showDialog(FragmentActivity activity,
                                  String title,
                                  OnSelectRangeClicked onSelectRangeClicked,
                                  boolean inSelectRange) {
        ExportPicturesFragment.onSelectRangeClicked = onSelectRangeClicked;
        ExportPicturesFragment.inSelectRange = inSelectRange;
        ExportPicturesFragment.title = title;
        new ExportPicturesFragment().show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the full-screen, title-less theme is in place before the dialog is
        // built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_fragment_export_pictures, container, false);

        adapter = new GridAdapter(R.layout.yozo_ui_desk_grid_item);

        adapter.setHasStableIds(true);

        binding.rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rv.setAdapter(adapter);
        itemAnimator = new ZoomItemAnimator();
        // After a pinch zoom ends, the label shows the span count the animator settled on.
        itemAnimator.zoomEndCallback = () ->
                binding.span.setText(getResources().getString(R.string.span_count, itemAnimator.getSpanCount()));
        itemAnimator.setup(binding.rv);
        binding.increase.setOnClickListener(v -> modifyColumns(true));
        binding.decrease.setOnClickListener(v -> modifyColumns(false));
        // Starts at 3 to match the GridLayoutManager above.
        binding.span.setText(getResources().getString(R.string.span_count, 3));
        return binding.getRoot();
    }

    /**
     * The buttons step the column count through the animator, then refresh the label from its
     * resulting count.
     */
    private void modifyColumns(boolean increase) {
        itemAnimator.manualSpanCount(increase);
        binding.span.setText(getResources().getString(R.string.span_count, itemAnimator.getSpanCount()));

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, so the same instance is returned while the
        // fragment lives.
        binding.setVm(vm = ViewModelProviders.of(this).get(ExportPictureViewModel.class));
        binding.setMenuProxy(new MenuProxy() {
            @Override
            public void save() {
                // A null value and an empty list are both treated as nothing selected.
                if (vm.getSelectedPicsLiveData().getValue() == null
                        || vm.getSelectedPicsLiveData().getValue().isEmpty()) {
                    ToastUtil.showShort(R.string.yozo_ui_export_single_pictures_select_save_pictures);
                    return;
                }
                vm.save();
            }

            @Override
            public void share() {
                if (vm.getSelectedPicsLiveData().getValue() == null
                        || vm.getSelectedPicsLiveData().getValue().isEmpty()) {
                    ToastUtil.showShort(R.string.yozo_ui_export_single_pictures_select_share_pictures);
                        return;
                }
                // The app picker is dismissed before the view model shares to the chosen app.
                new SelectShareTypeDialog(Objects.requireNonNull(getActivity())) {
                    @Override
                    public void share(AppInfo appInfo) {
                        dismiss();
                        vm.share(appInfo);
                    }
                }.show();
            }
        });

        binding.setTitlebar(titleBar = new ExportPictureTitleBar(title, MainApp.getInstance().getAppType() == 0) {
            @Override
            public void onAllClick() {
                // Toggle first, then publish the new selection so the observer below updates the
                // select-all flag.
                adapter.toggleSelection();
                vm.getSelectedPicsLiveData().setValue(adapter.getSelectedItems());
            }

            @Override
            public void onBackTvClicked() {
                ExportPicturesFragment.this.dismiss();
            }

            @Override
            public void onRangeTvClicked() {
                // Closes this dialog before running the range callback stored by showDialog.
                ExportPicturesFragment.this.dismiss();
                onSelectRangeClicked.onSelectRangeClicked();
            }
        });

        // Each new list replaces the adapter data on the UI thread.
        vm.getPicsLiveData().observe(this, items -> getActivity().runOnUiThread(() -> {
            Loger.d("items size: " + items.size());
            adapter.setNewData(items);
        }));
        // Select-all shows as on only when every item is selected: 4 of 4 sets it, 3 of 4 clears
        // it, and an empty selection in an empty grid also sets it.
        vm.getSelectedPicsLiveData().observe(this, selectedPics ->
                titleBar.getSelectAll().set(selectedPics.size() == adapter.getItemCount()));

        adapter.setOnItemClickListener((adapter, view1, position) -> {
            PicItem picItem = this.adapter.getItem(position);
            if (picItem != null) {
                // A null item is skipped, but the position is still refreshed and the selection
                // republished.
                picItem.selected = !picItem.selected;
            }
            this.adapter.notifyItemChanged(position);
            vm.getSelectedPicsLiveData().setValue(this.adapter.getSelectedItems());
        });

        // Loading starts after both observers are attached; the flag passes on the range mode
        // given to showDialog.
        vm.loadPics(inSelectRange);

        int appType = MainApp.getInstance().getAppType();
        binding.dialogTitle.setText(MainApp.getInstance().getFName());
        // The header colour follows the app type; any other value keeps the layout's default.
        if (appType == 0) {
            binding.dialogTitle.setBackgroundColor(getResources().getColor(R.color.yozo_ui_ss_style_color));
        } else if (appType == 1) {
            binding.dialogTitle.setBackgroundColor(getResources().getColor(R.color.yozo_ui_wp_style_color));
        } else if (appType == 2) {
            binding.dialogTitle.setBackgroundColor(getResources().getColor(R.color.yozo_ui_pg_style_color));
        }
    }

    private static class GridAdapter extends BaseQuickAdapter<PicItem, BaseViewHolder> {
        GridAdapter(int layoutResId) {
            super(layoutResId);

        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, PicItem item) {
            // Shows the 1-based position over the total, so the first of 12 pictures reads 1/12.
            helper.setImageBitmap(R.id.itemIv, item.bitmap)
                    .setText(R.id.numTv, helper.getAdapterPosition() + 1 + "/" + getItemCount());
            int resource;
            // Selected marks use a drawable per app type, with the last one used for any type
            // other than 1 or 0.
            if (MainApp.getInstance().getAppType() == 1) {
                resource = R.drawable.a0000_long_picture_select_wp;
            } else if (MainApp.getInstance().getAppType() == 0) {
                resource = R.drawable.a0000_long_picture_select_ss;
            } else {
                resource = R.drawable.a0000_long_picture_select_pg;
            }
            helper.setBackgroundRes(R.id.checkIv,
                    item.selected ? resource : R.drawable.a0000_long_picture_unselect);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as the stable ids enabled in onCreateView, so an id follows a slot
            // rather than a picture.
            return position;
        }

        /**
         * Scans mData in display order and returns a new list on each call, empty when nothing is
         * selected.
         */
        List<PicItem> getSelectedItems() {
            List<PicItem> result = new ArrayList<>();

            for (PicItem item : mData) {
                if (item.selected) {
                    result.add(item);
                }
            }

            return result;
        }

        void toggleSelection() {
            // Selects all unless all are already selected: with 5 items and 3 selected, 3 != 5, so
            // all become selected; with all 5 selected, every item is cleared; an empty list gives
            // false.
            boolean newSelected = getSelectedItems().size() != getItemCount();
            for (PicItem item : mData) {
                item.selected = newSelected;
            }
            notifyDataSetChanged();
        }
    }
}
