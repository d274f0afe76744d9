/*
 * Lets the user choose up to five files for one conversion tool, pick a destination folder, and
 * start the conversion. The ConvertToolsModel passed in the intent sets the title, the search type
 * for ConventSelectViewModel and the task type on ConventTaskViewModel. The adapter renders that
 * view model's list and, on every data change, pushes its selection into the multi-select view
 * model. gotoNext checks the selection and then opens FolderPickActivity with request code 5.
 * onActivityResult hands the chosen path and the adapter's current selection to
 * FileConvertManager, while the phone and cloud buttons open separate source pickers with the same
 * tool model.
 */
package com.syrotro.office.phone.ui.page.convert_tools;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.tools.TimeUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.model.convent.ConvertToolInfo;
import com.syrotro.io.model.convent.ConvertToolsModel;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.ConventSelectViewModel;
import com.syrotro.office.home.vm.ConventTaskViewModel;
import com.syrotro.office.home.vm.FolderLocalListViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.adapter.FileListAdapter;
import com.syrotro.office.phone.databinding.YozoUiConvertSelectActivityBinding;
import com.syrotro.office.phone.manager.FileConvertManager;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.ToastUtil;

import java.util.List;
import java.util.Locale;

public class ConvertSelectActivity extends BaseActivity {


    /**
     * Shared by the list, gotoNext and onActivityResult; the files converted are whatever this
     * adapter reports as selected when the folder pick returns.
     */
    private FileListAdapter adapter;
    /**
     * Holds the tool model set in onCreate, which onActivityResult reads back for the post code
     * and section number.
     */
    private ConventTaskViewModel conventTaskViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YozoUiConvertSelectActivityBinding mBinding = DataBindingUtil.setContentView(this, R.layout.yozo_ui_convert_select_activity);
        ActivityStatusBarUtil.setupStatusBarStyle2(this, R.id.ll_title_container);

        // The caller must put a ConvertToolsModel under its class name as the key; if the extra is
        // absent this is null and the next line throws.
        ConvertToolsModel convertToolsModel = (ConvertToolsModel) getIntent().getSerializableExtra(ConvertToolsModel.class.getName());

        mBinding.tvMainTitle.setText(convertToolsModel.getToolName());


        // Created directly rather than through ViewModelProviders, so its state belongs to this
        // activity instance only and is not kept across configuration changes.
        MultipleFilesSelectViewModel multiFileSelectViewModel = new MultipleFilesSelectViewModel().convertMode();


        ConventSelectViewModel viewModel = ViewModelProviders.of(this).get(ConventSelectViewModel.class);
        conventTaskViewModel = ViewModelProviders.of(this).get(ConventTaskViewModel.class);

        adapter = new FileListAdapter(this).mutiSelectMode();


        // Switches the adapter in and out of check mode whenever the select-state flag flips.
        multiFileSelectViewModel.selectStateFlag.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                if (multiFileSelectViewModel.selectStateFlag.get()) {
                    adapter.toCheckState();
                } else {
                    adapter.outCheckState();
                }
            }
        });

        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                List<FileModel> selected = adapter.getSelected();
                // Select-all is set only when the selected count equals the view model's
                // selectable count: 3 of 3 gives true, 2 of 3 gives false.
                boolean check = viewModel.getSelectableSize() == selected.size();
                multiFileSelectViewModel.selectAllFlag.set(check);
                multiFileSelectViewModel.selectFileList.postValue(selected);
            }
        });


        mBinding.btnConvertNext.setOnClickListener(view -> {
            gotoNext();
        });
        mBinding.imTitleBarMenuUser.setOnClickListener(view -> {
            finish();
        });
        mBinding.tvConvertHistory.setOnClickListener(view -> {
            startActivity(new Intent(this, ConvertHistoryActivity.class));
        });


        adapter.registerLiveData(viewModel.listLiveData, this);


        mBinding.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.listView.setAdapter(adapter);
        // Must be set before a folder pick can return, since onActivityResult reads the tool model
        // from this view model.
        conventTaskViewModel.setConventType(convertToolsModel);

        // Tool types 1 to 4 search source type 5, type 5 searches 1, type 6 searches 3, type 7
        // searches 2, and any other value searches 4; the local source picker uses the same
        // mapping for its filter. Types 1 to 4 all log the same event.
        switch (convertToolsModel.getToolType()) {
            case 1:
            case 2:
            case 3:
            case 4:
                viewModel.setSearchType(5);
                WriteActionLog.onEvent(this,"HOME_MY_TRANSFER_PDF_TO_WORD");
                break;
            case 5:
                WriteActionLog.onEvent(this,"HOME_MY_TRANSFER_WORD_TO_PDF");
                viewModel.setSearchType(1);
                break;
            case 6:
                WriteActionLog.onEvent(this,"HOME_MY_TRANSFER_PPT_TO_PDF");
                viewModel.setSearchType(3);
                break;
            case 7:
                WriteActionLog.onEvent(this,"HOME_MY_TRANSFER_SS_TO_PDF");
                viewModel.setSearchType(2);
                break;
            default:
                viewModel.setSearchType(4);
                break;

        }

        // Runs after the switch so the first load already uses the chosen search type.
        viewModel.loadData();
        mBinding.locPhone.setOnClickListener(v -> {
            gotoConvertSelectLocalSourceActivity(convertToolsModel);
        });

        mBinding.locCloud.setOnClickListener(v -> {
            gotoConvertSelectCloudSourceActivity(convertToolsModel);
        });

        // Fetches cloud usage and writes it into the usage label on the UI thread.
        RxSafeHelper.bindOnUI(RemoteDataSourceImpl.getInstance().getCloudInfo(),
                new RxSafeObserver<LoginResp>() {

                    @Override
                    public void onNext(LoginResp resp) {
                        super.onNext(resp);
                        // The used value is inserted as it comes, while the total must parse as an
                        // integer; for example, used "12.5" and total "100" give "12.5M/100M".
                        String formatSize = String.format(Locale.CHINA, "%sM/%dM", resp.getUsed(), Integer.parseInt(resp.getTotal()));
                        String used = getString(R.string.yozo_ui_location_cloud_uesd) + formatSize;
                        mBinding.uesInfo.setText(used);
                    }
                });

    }


    private void gotoConvertSelectCloudSourceActivity(ConvertToolsModel convertToolsModel) {
        Intent intent = new Intent(this, ConvertSelectCouldSourceActivity.class);
        intent.putExtra(ConvertToolsModel.class.getName(), convertToolsModel);
        startActivity(intent);
    }

    private void gotoConvertSelectLocalSourceActivity(ConvertToolsModel convertToolsModel) {
        Intent intent = new Intent(this, ConvertSelectLocalSourceActivity.class);
        intent.putExtra(ConvertToolsModel.class.getName(), convertToolsModel);
        startActivity(intent);
    }

    /**
     * Stops with a toast at the first failing check: nothing selected, more than five files, then,
     * for logged-out users only, any file over the size limit or a daily count already at five.
     * Logged-in users skip the last two checks.
     */
    private void gotoNext() {

        List<FileModel> selected = adapter.getSelected();

        if (selected.isEmpty()) {

            ToastUtil.showShort(R.string.yozo_ui_convert_tool_no_selected);
            return;
        }
        // Exactly five files pass; six are rejected.
        if (selected.size() > 5) {
            ToastUtil.showShort(R.string.yozo_ui_convert_max_count);
            return;
        }

        boolean loginState = LoginUtil.isLoginState(getBaseContext());
        if (!loginState) {
            //判断文件的大小
            boolean tooLarge = false;
            for (FileModel fileModel : selected) {
                // The |= keeps the flag true once any file exceeds 2097152 (2 × 1024 × 1024). Each
                // size string must parse as a long.
                tooLarge |= Long.parseLong(fileModel.getSize()) > 2097152L;
            }
            if (tooLarge) {

                ToastUtil.showShort(R.string.yozo_ui_convert_tool_max_file_size);
                return;
            } else {

                String date = TimeUtil.getCurrentDate("yyyy-MM-dd");
                // Looks up today's record by its yyyy-MM-dd date. A missing record lets the
                // request through; a count of 4 passes and a count of 5 or more blocks it.
                ConvertToolInfo convertToolInfo = LocalDataSourceImpl.getInstance().getFirstConditionData(ConvertToolInfo.class, "date=?", date);
                if (convertToolInfo != null && convertToolInfo.getConvertCount() >= 5) {

                    ToastUtil.showShort(R.string.yozo_ui_convert_tool_over_max_count);

                    return;
                }

            }
        }


        Intent intent = new Intent(this, FolderPickActivity.class);
        // Request code 5 must match the check in onActivityResult.
        startActivityForResult(intent, 5);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ignores cancelled picks and other request codes; a result is acted on only if it also
        // carries the folder path extra.
        if (resultCode == RESULT_OK && requestCode == 5) {
            if (data != null && data.hasExtra(FolderLocalListViewModel.FILE_PATH_KEY)) {
                String stringExtra = data.getStringExtra(FolderLocalListViewModel.FILE_PATH_KEY);
                // The selection is taken from the adapter now rather than saved in gotoNext.
                List<FileModel> selectFileList = adapter.getSelected();
                int convertPostCode = conventTaskViewModel.getConvertToolsModel().getConvertPostCode();
                int convertSectionNumber = conventTaskViewModel.getConvertToolsModel().getConvertSectionNumber();
                FileConvertManager.ConvertTaskParams convertTaskParams = new FileConvertManager.ConvertTaskParams(stringExtra, selectFileList, convertPostCode, convertSectionNumber);
                new FileConvertManager(this)
                        .checkThenConvert(convertTaskParams, adapter);
            }
        }
    }
}
