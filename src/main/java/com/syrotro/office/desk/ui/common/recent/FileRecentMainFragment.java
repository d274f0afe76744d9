/*
 * Shows the recent-files screen on top of the shared desk file-list fragment. It sets the title
 * and the empty-state layout, creates both view models through the base class hooks, and pushes a
 * local search page over its own host container. Sorting is switched off in onCreate, and sort
 * updates are ignored. While the fragment is alive, an app-wide task live data drives a no-network
 * bar. Item clicks keep the base behaviour and add recent-list deletion.
 */
package com.syrotro.office.desk.ui.common.recent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileClickListenerProvider;
import com.syrotro.office.desk.ui.common.AbstractDeskCommonFileListFragment;
import com.syrotro.office.desk.ui.common.FileLocalSearchFragment;
import com.syrotro.office.home.ui.RecentPage;
import com.syrotro.office.home.vm.AbstractFileListViewModel;
import com.syrotro.office.home.vm.FileRecentViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.SortParam;

/**
 * Desc: 最近
 */
public class FileRecentMainFragment extends AbstractDeskCommonFileListFragment implements RecentPage {

    @Override
    protected void initBaseViews(TextView titleTv, FrameLayout emptyPlaceHolder, TextView otherOptView) {
        titleTv.setText(R.string.yozo_ui_recent);
        // Inflating with the placeholder as parent attaches the empty-recent layout as a child of
        // emptyPlaceHolder, so the base class only has to toggle the placeholder.
        LayoutInflater.from(getContext()).inflate(R.layout.minipad_home_empty_recent_file, emptyPlaceHolder);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The recent list keeps the order the view model delivers. This matches the empty
        // onUpdateSortParam below.
        disableFileListSort();
    }

    @Override
    protected AbstractFileListViewModel onCreateFileListViewModel() {
        // Both view models come from ViewModelProviders scoped to this fragment, so repeated calls
        // return the same instances. The multi-select model is handed in so the list model can
        // report selection changes.
        FileRecentViewModel viewModel = ViewModelProviders.of(this)
                .get(FileRecentViewModel.class)
                .setMultipleFilesSelectViewModel(getMultiFileSelectViewModel());
        // Registers the recent-list observer against this fragment's lifecycle, passing the
        // fragment wrapped in RecentFragmentIgnoreJa.
        viewModel.observeRecent(this, new AbstractFileListViewModel.RecentFragmentIgnoreJa(FileRecentMainFragment.this));
        return viewModel;
    }

    @Override
    protected MultipleFilesSelectViewModel onCreateMultiViewModel() {
        // recentMode configures the shared multi-select model for recent-list actions, as starMode
        // does on the star page.
        return ViewModelProviders.of(this).get(MultipleFilesSelectViewModel.class).recentMode();
    }

    @Override
    protected Runnable onCreateSearchProxyRunnable() {
        // The fragment manager is checked each time the runnable runs, not when it is created. If
        // the fragment has been detached, the search request is silently dropped.
        return () -> {
            FileLocalSearchFragment overseaCloudSearchFragment = new FileLocalSearchFragment();
            if (getFragmentManager() != null) {
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                int container = R.id.host_recent_fragment_layout;
                // add, not replace, keeps the recent list underneath. The class name serves as
                // both tag and back-stack name, so Back pops only the search page.
                fragmentTransaction.add(container, overseaCloudSearchFragment, overseaCloudSearchFragment.getClass().getName());
                fragmentTransaction.addToBackStack(overseaCloudSearchFragment.getClass().getName());
                fragmentTransaction.commit();
            }
        };
    }

    /**
     * Left empty because sorting is disabled for this page.
     */
    @Override
    protected void onUpdateSortParam(SortParam param) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only net_connect and net_disconnect change llNoNet; every other task type falls through
        // to default and is ignored. The bar therefore keeps whatever visibility it had until the
        // next network event arrives.
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(this, new Observer<AsynTaskInfo>() {
            @Override
            public void onChanged(AsynTaskInfo asynTaskInfo) {
                switch (asynTaskInfo.getType()) {
                    case net_connect:
                        mBinding.llNoNet.setVisibility(View.GONE);
                        break;
                    case net_disconnect:
                        mBinding.llNoNet.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @NonNull
    @Override
    protected FileClickListenerProvider warpOnItemClickProvider(FileClickListenerProvider onItemClickProvider) {
        // The base wrapper is applied first, and recentDelete is then chained onto its result.
        return super.warpOnItemClickProvider(onItemClickProvider).recentDelete();
    }
}
