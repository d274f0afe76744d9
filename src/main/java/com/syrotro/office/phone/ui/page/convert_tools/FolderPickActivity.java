/*
 * Lets the user browse local folders and pick one, then returns that folder's path to the calling
 * activity. Tapping a list entry asks FolderLocalListViewModel to open it, and its listLiveData
 * then refreshes both the list and the empty view. Confirm sends the view model's current folder
 * path back under FILE_PATH_KEY with RESULT_OK. Cancel and the title bar button finish without
 * setting a result, which the caller sees as RESULT_CANCELED.
 */
package com.syrotro.office.phone.ui.page.convert_tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrotro.io.model.FileModel;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.FolderLocalListViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.FileListAdapter;
import com.syrotro.office.phone.databinding.YozoUiFolderListActivityBinding;
import com.syrotro.office.phone.manager.NavigateFolderHelper;
import com.syrotro.utils.ActivityStatusBarUtil;

public final class FolderPickActivity extends BaseActivity {
    private FolderLocalListViewModel folderListViewModel;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YozoUiFolderListActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.yozo_ui_folder_list_activity);
        ActivityStatusBarUtil.setupStatusBarStyle2(this, R.id.ll_title_container);


        // Scoped to this activity, so the view model and its current folder survive configuration
        // changes.
        folderListViewModel = ViewModelProviders.of(this).get(FolderLocalListViewModel.class);


        FileListAdapter adapter = new FileListAdapter(this).convertSelectSavePathListMode();
        // 列表点击事件
        adapter.setOnItemClickListener(new FileListAdapter.SimpleOnItemClickListener() {

            // 条目被点击
            @Override
            public void onItemClick(FileModel fm, int position) {
                folderListViewModel.open(fm);
            }
        });
        adapter.registerLiveData(folderListViewModel.listLiveData, this);
        binding.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.listView.setAdapter(adapter);

        // Links the folder navigation bar to the view model before the root listing is requested.
        NavigateFolderHelper.setRootFolderChangedCallback(binding.folder, folderListViewModel);
        folderListViewModel.initByRootPath();

        folderListViewModel.listLiveData.observe(this, fileModels -> {
            // The empty view tracks every emitted listing: it is shown for an empty folder and
            // hidden otherwise.
            binding.emptyView.setVisibility(fileModels.isEmpty() ? View.VISIBLE : View.GONE);

        });
        binding.btnConvertConfirm.setOnClickListener(v -> {
            // Taps made while BlockUtil reports a block are ignored.
            if (BlockUtil.isBlocked()) {
                return;
            }

            Intent intent = new Intent();
            // The path is read at tap time, so it is the folder the user navigated into last.
            intent.putExtra(FolderLocalListViewModel.FILE_PATH_KEY, folderListViewModel.getFolderPath());
            setResult(RESULT_OK, intent);
            finish();
        });
        binding.btnConvertCancel.setOnClickListener(v -> {
            if (BlockUtil.isBlocked()) {
                return;
            }

            finish();
        });

        binding.imTitleBarMenuUser.setOnClickListener(v -> finish());
    }
}
