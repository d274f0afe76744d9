/*
 * Provides the shared screen for browsing local files, and subclasses extend it to choose the
 * starting folder. onCreate builds the adapter, binding and three view models, then wires the
 * empty-state view, the multi-select toggle, the action bar and the sort dialog. A subclass must
 * call initAdapter after super.onCreate and then give folderLocalListViewModel a path, because
 * initAdapter uses the view models and the multi-select provider created here. Back presses first
 * leave multi-select, then let the view model step out of the folder, and only then close the
 * activity.
 */
package com.syrotro.office.phone.ui.common.open;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.model.FileModel;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.FolderLocalListViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.SortBy;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.FileListAdapter;
import com.syrotro.office.phone.databinding.YozoUiPhonelocalFileListViewBinding;
import com.syrotro.office.phone.manager.ActionLiveDataManager;
import com.syrotro.office.phone.provider.FileClickListenerProvider;
import com.syrotro.office.phone.provider.MainActionBarListenerProvider;
import com.syrotro.office.phone.provider.MultiClickListenerProvider;
import com.syrotro.office.phone.ui.dialog.FileSortDialog;
import com.syrotro.office.phone.vm.MainPhoneActionBarViewModel;
import com.syrotro.utils.ActivityStatusBarUtil;

import java.util.List;

/**
 * 该类作为基础类提供本地选择文件的页面
 *
 */
public class LocalFileViewActivity extends BaseActivity {

    /**
     * Set by DataBindingUtil.setContentView in onCreate and used directly by subclasses.
     */
    YozoUiPhonelocalFileListViewBinding mBinding;
    FileListAdapter adapter;

    MultiClickListenerProvider multiClickListenerProvider;
    FolderLocalListViewModel folderLocalListViewModel = null;
    MainPhoneActionBarViewModel mainPhoneActionBarViewModel;
    MultipleFilesSelectViewModel multiFileSelectViewModel;

    FileSortDialog fileSortDialog;
    /**
     * The sort used to seed each new sort dialog; it is updated whenever the user applies a sort.
     */
    SortBy defaultSort = SortBy.time;


    /**
     * 初始化Adapter
     */
    void initAdapter() {

        // Recomputes the selection after each full data change. When the selected count equals the
        // number of selectable files, for example 3 of 3, the all-selected flag is true, and with
        // 2 of 3 it is false; the list is then posted to the multi-select view model.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                List<FileModel> selected = adapter.getSelected();
                if (folderLocalListViewModel.getSelectableSize() == selected.size()) {
                    multiClickListenerProvider.setMultiSize(selected.size(), true);
                } else {
                    multiClickListenerProvider.setMultiSize(selected.size(), false);
                }
                multiFileSelectViewModel.selectFileList.postValue(selected);
            }
        });

        // After each list update, restores the saved scroll position through a Handler with a 10
        // ms delay, so the restore runs after the current pass rather than inside the update.
        adapter.registerLiveData2(folderLocalListViewModel.listLiveData, this,()->
                new Handler().postDelayed(() ->{
                    folderLocalListViewModel.restoreRecyclerViewScroll(mBinding.lvNavFileList);
                }, 10));

        // The view model supplies its own scroll listener for this list, which pairs with
        // restoreRecyclerViewScroll above.
        mBinding.lvNavFileList.addOnScrollListener(folderLocalListViewModel.getScrollHookListener());

        /**
         * 列表Item点击事件回调FileClickListenerProvider 类为各式文档建立OnItemClickListener
         */
        adapter.setOnItemClickListener(FileClickListenerProvider.of(this).get(multiFileSelectViewModel));

        // Called after the item listener is set and before the adapter is attached to the list.
        folderLocalListViewModel.observeLocalFolder(this);
        /**
         * 列表的布局方式 此处实例为线性列表
         */
        mBinding.lvNavFileList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        /**
         * 将Adapter设置给RecyclerView
         */
        mBinding.lvNavFileList.setAdapter(adapter);
    }


    @Override
public void onBackPressed() {

    // While multi-select is on, back only leaves it and re-enables folder navigation.
    if (multiFileSelectViewModel.selectStateFlag.get()) {
        mBinding.navLayout.setEnabled(true);
        multiClickListenerProvider.quit();
        return;
    }
    // A true result from close means the view model handled the back press, so the activity stays
    // open.
    boolean close = folderLocalListViewModel.close();
    if (close) return;
    super.onBackPressed();
}
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * 初始化Adapter
         */
        adapter = new FileListAdapter(this).localFolderMode();
        /**
         * 绑定布局资源
         */
        mBinding = DataBindingUtil.setContentView(this, R.layout.yozo_ui_phonelocal_file_list_view);
        /**
         * 设置状态栏样式
         */
        ActivityStatusBarUtil.setupStatusBarStyle2(this, new int[]{R.id.ll_main_top_tab, R.id.ll_file_check_title_container});

        /**
         * 获得各Vm类
         */
        mainPhoneActionBarViewModel = ViewModelProviders.of(this).get(MainPhoneActionBarViewModel.class);

        // localMode is applied to the selection view model before any observer below reads it.
        multiFileSelectViewModel = ViewModelProviders.of(this).get(MultipleFilesSelectViewModel.class).localMode();

        folderLocalListViewModel = ViewModelProviders.of(this).get(FolderLocalListViewModel.class);

        /**
         * 绑定mainActionBar的Vm类
         */
        mBinding.setMainActionBarVm(mainPhoneActionBarViewModel);
        // Shows the "not found" layout for an empty list and hides it otherwise.
        folderLocalListViewModel.listLiveData.observe(this, folderModels -> {
            if (folderModels.isEmpty()) {
                mBinding.rlNofind.setVisibility(View.VISIBLE);
            } else {
                mBinding.rlNofind.setVisibility(View.GONE);
            }
        });

        /**
         * 列表多选状态变更回调
         */
        multiFileSelectViewModel.selectStateFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (multiFileSelectViewModel.selectStateFlag.get()) {
                    mBinding.navLayout.setEnabled(false);
                    multiClickListenerProvider.enter();
                } else {
                    mBinding.navLayout.setEnabled(true);
                    multiClickListenerProvider.quit();
                }
            }
        });

        /**
         *  初始化多选状态View
         */
        initMultiView();
        /**
         * 初始化Actionbar点击事件
         */
        initActionBar();
        /**
         * 选择文件点击事件回调
         * 此类回调用于处理多选状态下的选择和不选择文件
         * MultiClickListenerProvider 为多选的处理类
         */
        multiClickListenerProvider = MultiClickListenerProvider.of(multiFileSelectViewModel,adapter,mainPhoneActionBarViewModel);

    }


    private void initActionBar() {
        // Any other bar action value is ignored.
        mainPhoneActionBarViewModel.barAction.observe(this, action -> {
            Log.d("yanggan", "barAction：" + action);
            // 14: back, 10: search, 12: sort
            switch (action) {

                case 14:
                    finish();
                    break;

                case 10:
                    MainActionBarListenerProvider.of(this).onSearch();
                    break;

                case 12:
                    MainActionBarListenerProvider.of(this).onShowSortDialog();
                    break;
            }
        });
        // Value 1 opens a new sort dialog seeded with defaultSort. A chosen sort is applied only
        // while that dialog is still showing, and it then becomes the new default before the
        // dialog is dismissed.
        ActionLiveDataManager.getInstance().actionLiveData.observe(this, integer -> {
            if (integer == 1) {
                fileSortDialog = new FileSortDialog(this, defaultSort);
                fileSortDialog.observerOn(sortParam -> {
                    if (fileSortDialog.getDialog() != null && fileSortDialog.getDialog().isShowing()) {
                        defaultSort = sortParam.sortBy;
                        folderLocalListViewModel.updateSortParam(sortParam);
                        if (fileSortDialog != null) {
                            fileSortDialog.dismiss();
                        }
                    }
                }).show(getSupportFragmentManager(),"");
            }
        });
    }

    private void initMultiView() {
        // Switches the action bar between the multi-select layout and the info layout as
        // multi-select mode turns on or off.
        mainPhoneActionBarViewModel.isMultiState.observe(this, aBoolean -> {
            if (aBoolean) {
                mainPhoneActionBarViewModel.showMultLayout();
            } else {
                mainPhoneActionBarViewModel.showInfoLayout();
            }
        });
        // Shows the selected count as plain text on the check tab.
        mainPhoneActionBarViewModel.multiSelectedSize.observe(this, size-> mBinding.yozoUiFileCheckTab.tvFileCheckedTabNum.setText(""+size) );
        // When all files are selected, the select-all label switches to the cancel text.
        mainPhoneActionBarViewModel.isMultiAllState.observe(this, aBoolean -> {
            if (aBoolean) {
                mBinding.yozoUiFileCheckTab.tvFileCheckedTabAll.setText(R.string.yozo_ui_select_all_cancle);
            } else {
                mBinding.yozoUiFileCheckTab.tvFileCheckedTabAll.setText(R.string.yozo_ui_select_all);
            }
        });

    }

}
