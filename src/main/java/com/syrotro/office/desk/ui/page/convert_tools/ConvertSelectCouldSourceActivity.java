/*
 * Lists cloud files for a conversion tool so the user can browse folders and select files. The
 * binding, adapter, tool model and selection view model come from
 * AbstractConvertSelectSourceActivity. onCreate narrows the cloud list by a file-type string
 * derived from the tool type, binds the adapter and empty view to FileCloudViewModel's list, and
 * hooks pull-to-refresh and load-more to the view model. Three property callbacks keep the refresh
 * layout, list, folder bar and progress view in step with the view model's load-more,
 * folder-change and loading flags.
 */
package com.syrotro.office.desk.ui.page.convert_tools;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.home.ui.NavigateFolderHelper;
import com.syrotro.office.home.vm.FileCloudViewModel;

import java.util.List;
import java.util.Objects;

public class ConvertSelectCouldSourceActivity extends AbstractConvertSelectSourceActivity {
    private FileCloudViewModel viewModel;
    /**
     * The three callback fields keep references to the registered listeners so onDestroy can
     * detach them from the view model, which can outlive this activity.
     */
    private Observable.OnPropertyChangedCallback canLoadMoreCallback;
    private Observable.OnPropertyChangedCallback refreshDataCamCallback;
    private Observable.OnPropertyChangedCallback uiLoadingFlagCallback;

    /**
     * Maps tool types to the app-type string given to the view model: 1 to 4 give "3", 5 gives
     * "1", 6 gives "2", 7 gives "0", and any other value gives "-1".
     */
    private String getConvertFileType(int convertType) {
        String fileType;
        switch (convertType) {
            case 1:
            case 2:
            case 3:
            case 4:
                fileType = "3";
                break;
            case 5:
                fileType = "1";
                break;
            case 6:
                fileType = "2";
                break;
            case 7:
                fileType = "0";
                break;
            default:
                fileType = "-1";
                break;
        }
        return fileType;
    }

    @Override
    public FileListAdapter offerAdapter() {
        return new FileListAdapter(this).convertSelectListMode();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(FileCloudViewModel.class);
        String fileType = getConvertFileType(convertToolsModel.getToolType());
        viewModel.setAppType(fileType);
        NavigateFolderHelper.setCouldChangedCallback(mBinding.folder, viewModel);
        adapter.registerLiveData(viewModel.listLiveData, this);
        // selectAllFlag is set when the selection covers the whole list; requireNonNull throws if
        // the adapter changes before the view model has any list value.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                List<FileModel> selected = adapter.getSelected();
                if (Objects.requireNonNull(viewModel.listLiveData.getValue()).size() == selected.size()) {
                    multiFileSelectViewModel.selectAllFlag.set(true);
                } else {
                    multiFileSelectViewModel.selectAllFlag.set(false);
                }
                multiFileSelectViewModel.selectFileList.postValue(selected);
            }
        });
        // Only folder taps navigate here; tapping a file does nothing in this listener.
        adapter.setOnItemClickListener(new FileListAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(FileModel fileModel, int position) {
                if (fileModel.isFolder()) {
                    viewModel.open(fileModel);
                }
            }
        });
        conventTaskViewModel.setConventType(convertToolsModel);
        viewModel.listLiveData.observe(this, list -> mBinding.emptyView.setVisibility(list.isEmpty() ?
                View.VISIBLE : View.GONE));
        // Starts the first load; the state callbacks are attached right after this call.
        viewModel.refreshListLiveData();
        setExecuteStateCallback();

        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.refreshListLiveData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadMoreData();
            }
        });
    }


    /**
     * Removes the callbacks before super so the view model no longer refers to this activity's
     * views.
     */
    @Override
    protected void onDestroy() {
        viewModel.canLoadMore.removeOnPropertyChangedCallback(canLoadMoreCallback);
        viewModel.refreshDataCam.removeOnPropertyChangedCallback(refreshDataCamCallback);
        viewModel.uiLoadingFlag.removeOnPropertyChangedCallback(uiLoadingFlagCallback);
        super.onDestroy();
    }

    private void setExecuteStateCallback() {
        // Load-more is enabled or disabled on the refresh layout each time the view model's flag
        // changes.
        viewModel.canLoadMore.addOnPropertyChangedCallback(canLoadMoreCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.srl.setEnableLoadMore(viewModel.canLoadMore.get());
            }
        });

        // On a folder change the list is hidden, cleared and reloaded. The folder bar stays
        // disabled until the loading flag drops again.
        viewModel.refreshDataCam.addOnPropertyChangedCallback(refreshDataCamCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.listView.setVisibility(View.INVISIBLE);
                adapter.clearList();
                viewModel.refreshListLiveData();
                mBinding.folder.setEnabled(false);

            }
        });
        // While loading, the folder bar is disabled, and the progress view appears only if neither
        // pull-to-refresh nor load-more already shows its own indicator.
        viewModel.uiLoadingFlag.addOnPropertyChangedCallback(uiLoadingFlagCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                boolean loadingFlag = viewModel.uiLoadingFlag.get();
                Loger.i("loadingFlag:" + loadingFlag);
                if (loadingFlag) {
                    mBinding.folder.setEnabled(false);
                    if (!mBinding.srl.isRefreshing() && !mBinding.srl.isLoading()) {
                        mBinding.progressView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // When loading ends the list reappears, the folder bar is re-enabled, and any
                    // running load-more or refresh animation is closed, the refresh with no delay.
                    mBinding.listView.setVisibility(View.VISIBLE);
                    mBinding.folder.setEnabled(true);
                    mBinding.progressView.setVisibility(View.INVISIBLE);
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
}
