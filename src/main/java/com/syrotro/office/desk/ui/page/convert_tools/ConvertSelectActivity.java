/*
 * Shows a multi-select list of files for one conversion tool and starts converting the chosen
 * files. The tool arrives as a serialized ConvertToolsModel extra. onCreate binds the adapter to
 * ConventSelectViewModel's list, whose search type is picked from the tool type, and keeps the
 * select-all flag and selected list in step through an adapter data observer. The next button runs
 * gotoNext, which checks the selection and opens a folder picker with request code 5.
 * onActivityResult then hands the picked folder and the selection to FileConvertManager, while two
 * other buttons open the local or cloud source pickers, using the Mini variant on mini pads.
 */
package com.syrotro.office.desk.ui.page.convert_tools;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.DeviceInfo;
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
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.databinding.DeskYozoUiConvertSelectActivityBinding;
import com.syrotro.office.desk.manger.FileConvertManager;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.ConventSelectViewModel;
import com.syrotro.office.home.vm.ConventTaskViewModel;
import com.syrotro.office.home.vm.FolderLocalListViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.TitleBar;
import com.syrotro.utils.ToastUtil;

import java.util.List;
import java.util.Locale;

public class ConvertSelectActivity extends BaseActivity {

    /**
     * Created in onCreate and read by gotoNext and onActivityResult for the current selection, so
     * both depend on onCreate having run.
     */
    private FileListAdapter adapter;
    /**
     * Holds the tool model stored in onCreate; onActivityResult reads the post code and section
     * number back from it.
     */
    private ConventTaskViewModel conventTaskViewModel;

    /**
     * Passes the tool model under the class-name key, the same key onCreate reads, so the next
     * page can restore it.
     */
    private void gotoConvertSelectCloudSourceActivity(ConvertToolsModel toolsModel) {
        Intent intent = new Intent(this, DeviceInfo.isMiniPad() ? ConvertSelectCouldSourceActivityMini.class : ConvertSelectCouldSourceActivity.class);
        intent.putExtra(ConvertToolsModel.class.getName(), toolsModel);
        startActivity(intent);
    }

    private void gotoConvertSelectLocalSourceActivity(ConvertToolsModel toolsModel) {
        Intent intent = new Intent(this, DeviceInfo.isMiniPad() ? ConvertSelectLocalSourceActivityMini.class : ConvertSelectLocalSourceActivity.class);
        intent.putExtra(ConvertToolsModel.class.getName(), toolsModel);
        startActivity(intent);
    }

    /**
     * Rejects an empty selection and more than five files, e.g. six selected shows the max-count
     * toast and nothing opens. Logged-in users skip the size and daily checks below.
     */
    private void gotoNext() {
        List<FileModel> selected = adapter.getSelected();
        if (selected.isEmpty()) {
            ToastUtil.showShort(R.string.yozo_ui_convert_tool_no_selected);
        } else if (selected.size() > 5) {
            ToastUtil.showShort(R.string.yozo_ui_convert_max_count);
        } else{
            if (!LoginUtil.isLoginState(getBaseContext())) {
                // Each selected file is measured, against 2 * 1024 * 1024 = 2,097,152
                // bytes. getSize must hold a decimal string or parseLong throws.
                for (FileModel fileModel : selected) {
                    if (Long.parseLong(fileModel.getSize()) > 2 * 1024 * 1024) {
                        ToastUtil.showShort(R.string.yozo_ui_convert_tool_max_file_size);
                        return;
                    }
                }
                // Looks up today's stored record by its date string; with no record for today the
                // count check passes, and a stored count of 5 or more blocks the step.
                String date = TimeUtil.getCurrentDate("yyyy-MM-dd");
                ConvertToolInfo convertToolInfo = LocalDataSourceImpl.getInstance().getFirstConditionData(ConvertToolInfo.class, "date=?", date);

                if (convertToolInfo != null && convertToolInfo.getConvertCount() >= 5) {
                    ToastUtil.showShort(R.string.yozo_ui_convert_tool_over_max_count);

                    return;
                }

            }
            // Request code 5 ties this picker to the check in onActivityResult.
            Intent intent = new Intent(this, DeviceInfo.isMiniPad() ? FolderPickActivityMini.class : FolderPickActivity.class);
            startActivityForResult(intent, 5);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return carrying a path starts conversion; a cancel or a missing extra
        // leaves the selection untouched.
        if (resultCode == RESULT_OK && requestCode == 5 && data != null && data.hasExtra(FolderLocalListViewModel.FILE_PATH_KEY)) {
            String filePath = data.getStringExtra(FolderLocalListViewModel.FILE_PATH_KEY);
            // The selection is read again at return time, so it reflects the adapter's state when
            // the picker closes.
            List<FileModel> selected = adapter.getSelected();
            int convertCode = conventTaskViewModel.getConvertToolsModel().getConvertPostCode();
            int convertNumber = conventTaskViewModel.getConvertToolsModel().getConvertSectionNumber();
            FileConvertManager.ConvertTaskParams convertParams =
                    new FileConvertManager.ConvertTaskParams(filePath, selected, convertCode, convertNumber);
            new FileConvertManager(this).checkThenConvert(convertParams, adapter);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DeskYozoUiConvertSelectActivityBinding mBinding =
                DataBindingUtil.setContentView(this, R.layout.desk_yozo_ui_convert_select_activity);

        // The extra is required: without it getSerializableExtra returns null and getToolName
        // throws a NullPointerException.
        final ConvertToolsModel convertToolsModel =
                (ConvertToolsModel) getIntent().getSerializableExtra(ConvertToolsModel.class.getName());

        setTitle(convertToolsModel.getToolName());
        mBinding.setTitleBarListener(TitleBar.Builder.build(this, convertToolsModel.getToolName()));

        final MultipleFilesSelectViewModel multiFileSelectViewModel = new MultipleFilesSelectViewModel().convertMode();
        mBinding.setMultiFileSelectViewModel(multiFileSelectViewModel);

        final ConventSelectViewModel viewModel = ViewModelProviders.of(this).get(ConventSelectViewModel.class);
        conventTaskViewModel = ViewModelProviders.of(this).get(ConventTaskViewModel.class);

        adapter = new FileListAdapter(this).mutiSelectMode();
        mBinding.setAdapter(adapter);
        // Toggling the select-state flag switches the adapter in and out of check mode.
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


        // On each full data change, selectAllFlag is true only when the selection size equals the
        // selectable count, e.g. 3 of 3 selected sets it and 2 of 3 clears it. postValue delivers
        // the list to observers on the main thread afterwards.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                List<FileModel> selected = adapter.getSelected();
                if (viewModel.getSelectableSize() == selected.size()) {
                    multiFileSelectViewModel.selectAllFlag.set(true);
                } else {
                    multiFileSelectViewModel.selectAllFlag.set(false);
                }
                multiFileSelectViewModel.selectFileList.postValue(selected);
            }
        });
        mBinding.tvNext.setOnClickListener(v -> gotoNext());
        adapter.registerLiveData(viewModel.listLiveData, this);
        mBinding.listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.listView.setAdapter(adapter);
        // Stores the tool model so the post code and section number are available when the folder
        // picker returns.
        conventTaskViewModel.setConventType(convertToolsModel);
        // Maps tool types to search types: 1 to 4 give 5, 5 gives 1, 6 gives 3, 7 gives 2, and any
        // other value gives 4. The local source picker uses the same mapping for its file filter.
        switch (convertToolsModel.getToolType()) {
            case 1:
            case 2:
            case 3:
            case 4:
                viewModel.setSearchType(5);
                break;
            case 5:
                viewModel.setSearchType(1);
                break;
            case 6:
                viewModel.setSearchType(3);
                break;
            case 7:
                viewModel.setSearchType(2);
                break;
            default:
                viewModel.setSearchType(4);
                break;

        }

        // Loads only after the search type is set, so the first query uses it.
        viewModel.loadData();

        mBinding.locPhone.setOnClickListener(v -> gotoConvertSelectLocalSourceActivity(convertToolsModel));

        mBinding.locCloud.setOnClickListener(v -> gotoConvertSelectCloudSourceActivity(convertToolsModel));

        // Shows cloud usage: used is printed as given with an M suffix, and total is parsed as an
        // int and integer-divided by 1024. For example, a total of 2048 shows 2G and 1500 shows
        // 1G. A non-numeric total makes parseInt throw inside onNext.
        RxSafeHelper.bindOnUI(RemoteDataSourceImpl.getInstance().getCloudInfo(), new RxSafeObserver<LoginResp>() {
            @Override
            public void onNext(LoginResp value) {
                super.onNext(value);
                String formatSize = getString(R.string.yozo_ui_location_cloud_uesd) + String.
                        format(Locale.CHINA, "%sM/%dG", value.getUsed(), Integer.parseInt(value.getTotal()) / 1024);
                mBinding.uesInfo.setText(formatSize);
            }
        });
    }
}
