/*
 * Cloud-storage source picker for a conversion tool, built on AbstractConvertSelectSourceActivity,
 * which supplies the binding, adapter, tool model and shared view models used here. A
 * FileCloudViewModel limited to the tool's file type feeds the list. Folder taps open that folder,
 * and pull-to-refresh and load-more call back into the view model. Three observable callbacks keep
 * the load-more switch, list visibility and folder control in step with the view model. They are
 * stored in fields so onDestroy can remove them.
 */
package com.syrotro.office.phone.ui.page.convert_tools;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.home.vm.FileCloudViewModel;
import com.syrotro.office.phone.adapter.FileListAdapter;
import com.syrotro.office.phone.manager.NavigateFolderHelper;

import java.util.List;
import java.util.Objects;

public class ConvertSelectCouldSourceActivity extends AbstractConvertSelectSourceActivity {

    private FileCloudViewModel viewModel;
    /**
     * These fields keep the exact callback instances so onDestroy can remove them from the view
     * model's observables.
     */
    private Observable.OnPropertyChangedCallback canLoadMoreCallback;
    private Observable.OnPropertyChangedCallback refreshDataCamCallback;
    private Observable.OnPropertyChangedCallback uiLoadingFlagCallback;

    @Override
    public FileListAdapter offerAdapter() {
        return new FileListAdapter(this).convertSelectListMode();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //含文件夹的列表
        viewModel = ViewModelProviders.of(this).get(FileCloudViewModel.class);
        // Limits the cloud listing to the app type from getConvertFileType; for example, tool type
        // 6 gives "2".
        viewModel.setAppType(getConvertFileType(convertToolsModel.getToolType()));

        NavigateFolderHelper.setCouldChangedCallback(mBinding.folder, viewModel);

        adapter.registerLiveData(viewModel.listLiveData, this);

        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                List<FileModel> selected = adapter.getSelected();

                // Select-all compares against the full list size, folders included, so 4 listed
                // items with 4 selected gives true. requireNonNull throws if the list has no value
                // yet.
                boolean check = Objects.requireNonNull(viewModel.listLiveData.getValue()).size() == selected.size();
                multiFileSelectViewModel.selectAllFlag.set(check);
                multiFileSelectViewModel.selectFileList.postValue(selected);
            }
        });


        //条目点击事件
        adapter.setOnItemClickListener(new FileListAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(FileModel model, int position) {

                // Only folder items react here; tapping a file does nothing in this listener.
                if (model.isFolder()) {
                    viewModel.open(model);
                }
            }
        });


        conventTaskViewModel.setConventType(convertToolsModel);

        viewModel.listLiveData.observe(this, fileModels -> {
            if (fileModels.isEmpty()) {
                mBinding.emptyView.setVisibility(View.VISIBLE);
            } else {
                mBinding.emptyView.setVisibility(View.GONE);
            }
        });


        // Requests the first page; later pages come through onLoadMore.
        viewModel.refreshListLiveData();

        setExecuteStateCallback();
        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewModel.loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.refreshListLiveData();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The view model can outlive this activity, so callbacks that touch this activity's
        // binding are detached before it is destroyed.
        viewModel.canLoadMore.removeOnPropertyChangedCallback(canLoadMoreCallback);
        viewModel.refreshDataCam.removeOnPropertyChangedCallback(refreshDataCamCallback);
        viewModel.uiLoadingFlag.removeOnPropertyChangedCallback(uiLoadingFlagCallback);
        super.onDestroy();
    }


    private void setExecuteStateCallback() {

        // The assignment inside the call stores the instance for onDestroy. Load-more stays
        // enabled only while the view model's canLoadMore is true.
        viewModel.canLoadMore.addOnPropertyChangedCallback(canLoadMoreCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.srl.setEnableLoadMore(viewModel.canLoadMore.get());
            }
        });


        // A refresh request hides and empties the list, reloads it, and disables folder
        // navigation. The uiLoadingFlag callback shows the list and re-enables the folder control
        // once loading ends.
        viewModel.refreshDataCam.addOnPropertyChangedCallback(refreshDataCamCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                //清空列表
                mBinding.listView.setVisibility(View.INVISIBLE);
                adapter.clearList();

                //刷新
                viewModel.refreshListLiveData();
                mBinding.folder.setEnabled(false);
            }
        });


        viewModel.uiLoadingFlag.addOnPropertyChangedCallback(uiLoadingFlagCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                boolean loadingFlag = viewModel.uiLoadingFlag.get();
                Loger.i("loadingFlag:" + loadingFlag);
                if (loadingFlag) {
                    mBinding.folder.setEnabled(false);
                    if (!mBinding.srl.isRefreshing()) {
                        mBinding.srl.isLoading();
                    }

                } else {
                    // When loading ends, the list is shown again and any running load-more or
                    // refresh indicator is closed; finishRefresh(0) closes it without delay.
                    mBinding.listView.setVisibility(View.VISIBLE);
                    mBinding.folder.setEnabled(true);
                    if (mBinding.srl.isLoading()) {
                        mBinding.srl.finishLoadMore();
                    }
                    if (mBinding.srl.isRefreshing()) {
                        mBinding.srl.finishRefresh(0);
                    }
                }

            }
        });
    }

    /**
     * Tool types 1 to 4 give "3", 5 gives "1", 6 gives "2" and 7 gives "0"; any other type returns
     * the initial "-1".
     */
    private String getConvertFileType(int toolType) {
        String fileType = "-1";
        switch (toolType) {
            case 1:
            case 2:
            case 3:
            case 4:
                //pdf
                fileType = "3";
                break;
            case 5:
                //文档
                fileType = "1";
                break;
            case 6:
                //文稿
                fileType = "2";
                break;
            case 7:
                //表格
                fileType = "0";
                break;
            default:

                break;
        }
        return fileType;
    }

}
