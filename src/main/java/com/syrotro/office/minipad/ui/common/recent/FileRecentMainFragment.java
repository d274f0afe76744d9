/*
 * Recent-files list page. It sets the title and the empty layout, and builds a FileRecentViewModel
 * that shares the multi-select view model from onCreateMultiViewModel. Filter changes are
 * forwarded to that view model. Sorting is switched off at creation. The search action pushes a
 * FileRecentSearchFragment onto the back stack, and the no-network banner follows network events
 * from AppLiveDataManager.
 */
package com.syrotro.office.minipad.ui.common.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.office.desk.adapter.FileClickListenerProvider;
import com.syrotro.office.home.ui.RecentPage;
import com.syrotro.office.home.vm.AbstractFileListViewModel;
import com.syrotro.office.home.vm.FileRecentViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.SortParam;
import com.syrotro.office.minipad.R;
import com.syrotro.office.minipad.ui.common.AbstractMinipadCommonFileListFragment;

/**
 * description ：平板最近列表
 */
public class FileRecentMainFragment extends AbstractMinipadCommonFileListFragment implements RecentPage {
    /**
     * Set only in onCreateFileListViewModel. onUpdateFilterParam dereferences it without a check,
     * so filter updates must not arrive before the list view model has been created.
     */
    private FileRecentViewModel recentViewModel;

    @Override
    protected void initBaseViews(TextView baseTitle, FrameLayout emptyContainer, TextView emptyTips) {
        baseTitle.setText(R.string.yozo_ui_recent);
        //设置空页面文案提示，RecentPage
        LayoutInflater.from(getContext()).inflate(R.layout.minipad_home_empty_recent_file, emptyContainer);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after the base onCreate, so the list starts with sorting disabled;
        // onUpdateSortParam below has no body.
        disableFileListSort();
    }

    @Override
    protected AbstractFileListViewModel onCreateFileListViewModel() {
        // Scoped to this fragment through ViewModelProviders, so it lives across configuration
        // changes. The multi-select view model is attached before the recent observer is
        // registered with this fragment as lifecycle owner.
        recentViewModel = ViewModelProviders.of(this)
                .get(FileRecentViewModel.class)
                .setMultipleFilesSelectViewModel(getMultiFileSelectViewModel());
        recentViewModel.observeRecent(this, new AbstractFileListViewModel.RecentFragmentIgnoreJa(this));
        return recentViewModel;
    }

    @Override
    protected MultipleFilesSelectViewModel onCreateMultiViewModel() {
        return ViewModelProviders.of(this).get(MultipleFilesSelectViewModel.class).recentMode();
    }

    @Override
    protected void onUpdateFilterParam(int filterParam) {
        recentViewModel.updateFilterParam(filterParam);
    }

    @Override
    protected void onUpdateSortParam(SortParam sortParam) {
    }

    @Override
    protected Runnable onCreateSearchProxyRunnable() {
        return () -> {
            FileRecentSearchFragment fileSearchFragment = new FileRecentSearchFragment();
            // The search fragment is already built here, but it is dropped when this fragment has
            // no manager to commit with.
            if (getFragmentManager() == null) {
                return;
            }
            FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
            beginTransaction.add(R.id.host_recent_fragment_layout, fileSearchFragment, fileSearchFragment.getClass().getName());
            // Tagged and back-stacked under the class name, so a back press or popBackStack
            // removes the search page and shows this list again.
            beginTransaction.addToBackStack(fileSearchFragment.getClass().getName());//加入返回栈中
            beginTransaction.commit();
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observed with this fragment as owner, so updates stop once it is destroyed. Event types
        // other than the two network ones leave the banner as it is.
        AppLiveDataManager.getInstance().asynTaskLiveData.observe( this,   info -> {
            switch (info.getType()) {
                case net_connect:
                    mBinding.llNoNet.setVisibility( View.GONE );
                    break;
                case net_disconnect:
                    mBinding.llNoNet.setVisibility( View.VISIBLE );
                    break;
            }
        } );
    }

    @Override
    @NonNull
    protected FileClickListenerProvider warpOnItemClickProvider(FileClickListenerProvider on) {
        // Applies the base provider's wrapping first, then recentDelete on top of it.
        return super.warpOnItemClickProvider(on).recentDelete();
    }
}
