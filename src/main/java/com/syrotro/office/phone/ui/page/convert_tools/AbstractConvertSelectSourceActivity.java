/*
 * Base screen for choosing source files for a conversion tool and then an output folder. onCreate
 * reads the ConvertToolsModel from the intent extra keyed by its class name, binds the layout, and
 * installs the list adapter that the subclass supplies through offerAdapter. The Next button calls
 * gotoNext, which validates the selection and opens FolderPickActivity with request code 5.
 * onActivityResult matches that code, builds ConvertTaskParams from the chosen folder and the
 * selected files, and hands them to FileConvertManager.
 */
package com.syrotro.office.phone.ui.page.convert_tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.tools.TimeUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.model.convent.ConvertToolInfo;
import com.syrotro.io.model.convent.ConvertToolsModel;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.ConventTaskViewModel;
import com.syrotro.office.home.vm.FolderLocalListViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.FileListAdapter;
import com.syrotro.office.phone.databinding.YozoUiConvertSelectListActivityBinding;
import com.syrotro.office.phone.manager.FileConvertManager;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.ToastUtil;

import java.util.List;

public abstract class AbstractConvertSelectSourceActivity extends BaseActivity {

    /**
     * Taken from the launching intent; onCreate uses it for the screen title, so it must be
     * present in the extras.
     */
    protected ConvertToolsModel convertToolsModel;

    protected ConventTaskViewModel conventTaskViewModel;

    protected MultipleFilesSelectViewModel multiFileSelectViewModel;

    YozoUiConvertSelectListActivityBinding mBinding;

    /**
     * Set in onCreate from offerAdapter(); gotoNext and onActivityResult both read the current
     * selection from it.
     */
    protected FileListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        convertToolsModel = (ConvertToolsModel) getIntent().getSerializableExtra(ConvertToolsModel.class.getName());

        conventTaskViewModel = ViewModelProviders.of(this).get(ConventTaskViewModel.class);
        multiFileSelectViewModel = ViewModelProviders.of(this).get(MultipleFilesSelectViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.yozo_ui_convert_select_list_activity);

        mBinding.tvMainTitle.setText(convertToolsModel.getToolName());

        ActivityStatusBarUtil.setupStatusBarStyle2(this, R.id.ll_title_container);

        mBinding.btnConvertNext.setOnClickListener(v -> gotoNext());
        adapter = offerAdapter();
        mBinding.listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.listView.setAdapter(adapter);

        mBinding.imTitleBarMenuUser.setOnClickListener(v -> finish());


    }

    /**
     * Called once during onCreate, after the binding exists. The returned adapter must track
     * selection, because getSelected() drives both gotoNext and the conversion step.
     */
    public abstract FileListAdapter offerAdapter();


    /**
     * Runs its checks in order and stops at the first failure with a toast: nothing selected, more
     * than 5 files, and then, for users who are not logged in only, the size and daily-count
     * limits.
     */
    protected final void gotoNext() {
        List<FileModel> fileModels = adapter.getSelected();
        if (fileModels.isEmpty()) {
            ToastUtil.showShort(R.string.yozo_ui_convert_tool_no_selected);
            return;
        }
        if (fileModels.size() > 5) {
            ToastUtil.showShort(R.string.yozo_ui_convert_max_count);
            return;
        }
        if (!LoginUtil.isLoginState(getBaseContext())) {
            // 未登录用户 不能转换大于2M的文档
            for (FileModel fileModel : fileModels) {
                // The size is stored as a string and parsed as a byte count. 2 * 1024 * 1024 =
                // 2097152, so a file of 2097153 bytes is rejected.
                if (Long.parseLong(fileModel.getSize()) > 2 * 1024 * 1024) {
                    ToastUtil.showShort(R.string.yozo_ui_convert_tool_max_file_size);
                    return;
                }
            }

            String dateSelected = TimeUtil.getCurrentDate("yyyy-MM-dd");
            // Today's record is looked up by a yyyy-MM-dd date. If no record exists, the user has
            // not converted anything today and may proceed; at 5 or more conversions they are
            // stopped.
            ConvertToolInfo info = LocalDataSourceImpl.getInstance().getFirstConditionData(ConvertToolInfo.class, "date=?", dateSelected);
            if (info != null && info.getConvertCount() >= 5) {
                ToastUtil.showShort(R.string.yozo_ui_convert_tool_over_max_count);
                return;
            }
        }
        // Request code 5 must match the check in onActivityResult, otherwise the chosen folder is
        // ignored.
        startActivityForResult(new Intent(this, FolderPickActivity.class), 5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 5) {
                // If the picker returns no folder path, nothing happens and no conversion starts.
                if (data != null && data.hasExtra(FolderLocalListViewModel.FILE_PATH_KEY)) {
                    String outPutFolder = data.getStringExtra(FolderLocalListViewModel.FILE_PATH_KEY);
                    List<FileModel> fileModels = adapter.getSelected();
                    // The post code and section number come from conventTaskViewModel, not from
                    // the convertToolsModel field read out of the intent.
                    int convertPostCode = conventTaskViewModel.getConvertToolsModel().getConvertPostCode();
                    int convertSectionNumber = conventTaskViewModel.getConvertToolsModel().getConvertSectionNumber();
                    FileConvertManager.ConvertTaskParams params = new FileConvertManager.ConvertTaskParams(outPutFolder, fileModels, convertPostCode, convertSectionNumber);
                    // The adapter is passed in together with the params, which hold the selection
                    // read again at this point.
                    new FileConvertManager(this).checkThenConvert(params, adapter);
                }
            }
        }
    }
}
