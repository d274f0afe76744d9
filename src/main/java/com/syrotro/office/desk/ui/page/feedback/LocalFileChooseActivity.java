/*
 * Lets the user browse local folders and pick one file to return as a feedback attachment. The
 * folder view model supplies the listing to the adapter. Tapping a folder opens it. Tapping an
 * existing file does something only when the caller passed 1001 under REQUEST_STR_FROM_FEEDBACK:
 * the file is checked by the upload filter, then returned under FILE_PATHS with RESULT_OK, and the
 * activity finishes.
 */
package com.syrotro.office.desk.ui.page.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.databinding.DeskLocalFileChooseLayoutBinding;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.ui.NavigateFolderHelper;
import com.syrotro.office.home.vm.FolderLocalListViewModel;
import com.syrotro.utils.FileUtil;
import com.syrotro.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 本地文件列表选择页
 */
public class LocalFileChooseActivity extends BaseActivity {

    private FolderLocalListViewModel fileListViewModel;
    private int fromAcCode;

    /**
     * Wraps the chosen file's path in a one-item list; a null file still returns RESULT_OK, with
     * an empty list.
     */
    private void packageCheckFileInfo(@Nullable File file) {
        Intent intent = new Intent();
        ArrayList<String> list = new ArrayList<>();
        if (file != null) {
            list.add(file.getPath());
        }
        Loger.d("fileSize: " + list.size());
        intent.putStringArrayListExtra("FILE_PATHS", list);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DeskLocalFileChooseLayoutBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.desk_local_file_choose_layout);

        fileListViewModel = ViewModelProviders.of(this).get(FolderLocalListViewModel.class);

        // Defaults to -1 when the caller passes no code, and then file taps return nothing.
        fromAcCode = getIntent().getIntExtra("REQUEST_STR_FROM_FEEDBACK", -1);
        //变更路径监听
        NavigateFolderHelper.setDeviceChangedCallback(dataBinding.folder, fileListViewModel);

        // Loads the root folder into the view model before the adapter subscribes to its list.
        fileListViewModel.initByRootPath();

        fileListViewModel.observeLocalFolder(this);
        //绑定Adapter
        FileListAdapter adapter = new FileListAdapter(this).searchMode();
        adapter.registerLiveData(fileListViewModel.listLiveData, this);
        adapter.setOnItemClickListener(new FileListAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(FileModel fileModel, int position) {
                if (fileModel.isFolder()) {
                    fileListViewModel.open(fileModel);
                } else {
                    Log.d("LocalFileChoose", "打开文档：" + fileModel.getName());
                    // The display path is used as the file system path; a file that no longer
                    // exists is ignored without a message.
                    File file = new File(fileModel.getDisplayPath());
                    if (fromAcCode == 1001 && file.exists()) {
                        // A true result means the file is rejected: a toast is shown and the page
                        // stays open.
                        if (FileUtil.filterFeedbackUploadSingleFile(file)) {
                            ToastUtil.showShort(R.string.yozo_warning_attachment_format_not_supported);
                            return;
                        }
                        packageCheckFileInfo(file);
                    }
                }
            }
        });

        dataBinding.list.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
        dataBinding.list.setAdapter(adapter);
    }
}
