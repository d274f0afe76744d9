/*
 * Lets the user browse local storage and return one chosen file path to the caller.
 * FolderLocalListViewModel provides the folder listing, with the external SD card added when its
 * path is found, and FileListAdapter shows it. Tapping a folder opens it. Tapping a file returns
 * it through packageCheckFileInfo, but only when the caller passed 1001, the file exists and the
 * format filter accepts it. An empty listing swaps the list for the no-results view.
 */
package com.syrotro.office.phone.ui.page.feedback.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.FolderLocalListViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.FileListAdapter;
import com.syrotro.office.phone.databinding.PhoneLocalFileChooseLayoutBinding;
import com.syrotro.office.phone.manager.NavigateFolderHelper;
import com.syrotro.tools.FileUtils;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.FileUtil;
import com.syrotro.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public class LocalFileChooseActivity extends BaseActivity {
    private PhoneLocalFileChooseLayoutBinding binding;
    private FileListAdapter adapter = null;
    private FolderLocalListViewModel fileListViewModel;
    /**
     * Holds the "REQUEST_STR_FROM_FEEDBACK" extra, or -1 when it is absent. Only 1001 lets a tap
     * on a file select it.
     */
    private int fromAcCode;

    /**
     * 封装文件信息
     */
    private void packageCheckFileInfo(@Nullable File file) {
        Intent intent = new Intent();
        ArrayList<String> arrayFilePath = new ArrayList<>();
        if (file != null) {
            arrayFilePath.add(file.getPath());
        }
        Loger.d("fileSize: " + arrayFilePath.size());
        intent.putStringArrayListExtra("FILE_PATHS", arrayFilePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.phone_local_file_choose_layout);
        ActivityStatusBarUtil.setupStatusBarStyle2(this, R.id.ll_title_container);
        fileListViewModel = ViewModelProviders.of(this).get(FolderLocalListViewModel.class);
        fromAcCode = getIntent().getIntExtra("REQUEST_STR_FROM_FEEDBACK", -1);
        //数据初始化
        NavigateFolderHelper.setDeviceChangedCallback(binding.folder, fileListViewModel);


        String extSdcardPath = FileUtils.getExtSdcardPath(this);
        // With an external card path, the view model is told about it and the callback that also
        // handles the external device is set.
        if (extSdcardPath != null) {
            fileListViewModel.enableExt(extSdcardPath);
            NavigateFolderHelper.setDeviceChangedWithExtCallback(binding.folder, fileListViewModel);
        } else {
            NavigateFolderHelper.setDeviceChangedCallback(binding.folder, fileListViewModel);
        }
        // The view model is set up from the root path before the activity observes the local
        // folder.
        fileListViewModel.initByRootPath();
        fileListViewModel.observeLocalFolder(this);
        adapter = new FileListAdapter(this).searchMode();
        adapter.registerLiveData(fileListViewModel.listLiveData, this);
        adapter.setOnItemClickListener(new FileListAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(FileModel fileModel, int position) {
                if (fileModel.isFolder()) {
                    fileListViewModel.open(fileModel);
                } else {
                    Log.d("FileChooser", "打开文档：" + fileModel.getName());

                    // The display path of the model is used as the file system path of the
                    // selected file.
                    File file = new File(fileModel.getDisplayPath());

                    //只有支持的格式才允许选择
                    if (fromAcCode == 1001) {
                        if (file.exists()) {
                            // A true result means the format is rejected: a toast is shown and the
                            // screen stays open. A missing file, or a code other than 1001, gets
                            // no response at all.
                            if (FileUtil.filterFeedbackUploadSingleFile(file)) {
                                ToastUtil.showShort(R.string.yozo_warning_attachment_format_not_supported);
                            } else {
                                packageCheckFileInfo(file);
                            }
                        }
                    }
                }
            }
        });

        // A second observer on the same listing switches between the list and the no-results view.
        fileListViewModel.listLiveData.observe(this, list -> {
            if (list.isEmpty()) {
                binding.list.setVisibility(View.GONE);
                binding.rlNofind.setVisibility(View.VISIBLE);
            } else {
                binding.list.setVisibility(View.VISIBLE);
                binding.rlNofind.setVisibility(View.GONE);
            }
        });


        binding.list.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
        binding.list.setAdapter(adapter);

        // Finishing without setResult gives the caller RESULT_CANCELED, so its 1001 branch does
        // not run.
        binding.ivBack.setOnClickListener(view -> finish());
    }
}
