/*
 * Base screen where the user picks source files for a conversion tool and then a target folder.
 * onCreate reads the ConvertToolsModel passed in the launching intent, creates the view models,
 * binds the layout and installs the list adapter supplied by the subclass through offerAdapter.
 * The Next button runs gotoNext, which checks the selection count, a per-file size limit and a
 * daily count limit for users who are not logged in, and then starts a folder picker with request
 * code 5. When the picker returns a path, onActivityResult hands the selected files and target
 * path to FileConvertManager.
 */
package com.syrotro.office.desk.ui.page.convert_tools;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.tools.TimeUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.model.convent.ConvertToolInfo;
import com.syrotro.io.model.convent.ConvertToolsModel;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.databinding.DeskYozoUiConvertSelectListActivityBinding;
import com.syrotro.office.desk.manger.FileConvertManager;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.ConventTaskViewModel;
import com.syrotro.office.home.vm.FolderLocalListViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.TitleBar;
import com.syrotro.utils.ToastUtil;

import java.util.List;

public abstract class AbstractConvertSelectSourceActivity extends BaseActivity {

    /**
     * Supplied by offerAdapter in onCreate; both gotoNext and onActivityResult read the current
     * selection from it.
     */
    protected FileListAdapter adapter;
    protected DeskYozoUiConvertSelectListActivityBinding mBinding;
    /**
     * Deserialized from the launching intent; it is never checked for null, and onCreate reads its
     * tool name right away.
     */
    protected ConvertToolsModel convertToolsModel;

    protected ConventTaskViewModel conventTaskViewModel;
    protected MultipleFilesSelectViewModel multiFileSelectViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must put a ConvertToolsModel under the class's name as the extra key, as
        // ConvertDashBroadActivity does, or the getToolName call below fails on null.
        convertToolsModel=  (ConvertToolsModel) getIntent().getSerializableExtra(ConvertToolsModel.class.getName());
        conventTaskViewModel = ViewModelProviders.of(this).get(ConventTaskViewModel.class);
        multiFileSelectViewModel = ViewModelProviders.of(this).get(MultipleFilesSelectViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.desk_yozo_ui_convert_select_list_activity);

        mBinding.setTitleBarListener(TitleBar.Builder.build(this, this.convertToolsModel.getToolName()));
        mBinding.tvNext.setOnClickListener(v -> gotoNext());

        // Called after the binding exists and before the list is configured, so a subclass's
        // offerAdapter must not depend on the RecyclerView already having a layout manager.
        adapter = offerAdapter();

        mBinding.setAdapter(adapter);
        mBinding.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.listView.setAdapter(adapter);


    }

    /**
     * Subclasses return the adapter that lists candidate files and tracks which ones are selected.
     */
    public abstract FileListAdapter offerAdapter();

    /**
     * Checks run in order: empty selection, more than five files, then, only when not logged in,
     * the per-file size and today's conversion count. The first failing check shows a toast and
     * returns without launching anything.
     */
    protected final void gotoNext() {
        List<FileModel> selectedList = adapter.getSelected();
        if(selectedList.isEmpty()){
            ToastUtil.showShort(R.string.yozo_ui_convert_tool_no_selected);
            return;
        }else{
            // Exactly five files pass; six or more are rejected.
            if(selectedList.size()>5){
                ToastUtil.showShort(R.string.yozo_ui_convert_max_count);
                return;
            }
            boolean isLogin = LoginUtil.isLoginState(getBaseContext());
            if(!isLogin){
                // The size limit is applied to every selected file.
                for (FileModel file : selectedList) {
                //大于2M 提示登陆
                if(Long.parseLong(file.getSize()) > 1024 * 1024 * 2){
                    ToastUtil.showShort(R.string.yozo_ui_convert_tool_max_file_size);
                    return;
                }
                }
                // Today's date in yyyy-MM-dd form is the key of the stored daily record; with no
                // record for today, conversion is allowed.
                String currentDate = TimeUtil.getCurrentDate("yyyy-MM-dd");
                ConvertToolInfo convertToolInfo = LocalDataSourceImpl.getInstance().getFirstConditionData(ConvertToolInfo.class, "date=?", currentDate);
                if(convertToolInfo == null){
                    //可以转换
                }else{
                    // A stored count of 4 lets this conversion go ahead, while 5 or more blocks
                    // it.
                    if(convertToolInfo.getConvertCount() >= 5){
                        ToastUtil.showShort(R.string.yozo_ui_convert_tool_over_max_count);
                        return;
                    }
                }
            }

            Intent intent = new Intent(this, DeviceInfo.isMiniPad()? FolderPickActivityMini.class : FolderPickActivity.class);
            // Request code 5 must match the case handled in onActivityResult.
            this.startActivityForResult(intent, 5);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 5:
                    // Nothing happens when the picker is cancelled or returns no path extra.
                    if (data != null && data.hasExtra(FolderLocalListViewModel.FILE_PATH_KEY)) {
                        String targetPath = data.getStringExtra(FolderLocalListViewModel.FILE_PATH_KEY);
                        // The selection is read again from the adapter at this point rather than
                        // the list checked in gotoNext.
                        List<FileModel> fileModels = adapter.getSelected();
                        // The post code and section number come from the ConvertToolsModel held by
                        // conventTaskViewModel, not from the field read from the intent.
                        int convertPostCode =conventTaskViewModel.getConvertToolsModel().getConvertPostCode();
                        int convertSectionNumber = conventTaskViewModel.getConvertToolsModel().getConvertSectionNumber();
                        FileConvertManager.ConvertTaskParams params = new FileConvertManager.ConvertTaskParams(targetPath, fileModels,
                                convertPostCode, convertSectionNumber);
                        FileConvertManager manager = new FileConvertManager(this);
                        manager.checkThenConvert(params,adapter);
                    }
                    break;
                default:
            }
        }

    }
}
