/*
 * Shows the starred-files screen on the same desk file-list base as the recent page. The adapter
 * drops an item as soon as it is unstarred. The view models are scoped to this fragment, with the
 * multi-select model in star mode. Search opens a local search fragment inside the star host
 * container. Unlike the recent page, sort changes are forwarded to the star view model, which is
 * kept in a field for that purpose.
 */
package com.syrotro.office.desk.ui.common.star;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.ui.common.AbstractDeskCommonFileListFragment;
import com.syrotro.office.desk.ui.common.FileLocalSearchFragment;
import com.syrotro.office.home.vm.AbstractFileListViewModel;
import com.syrotro.office.home.vm.FileStarViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.SortParam;

public class FileStarFragment extends AbstractDeskCommonFileListFragment {

    /**
     * Assigned only in onCreateFileListViewModel and read by onUpdateSortParam, so the base class
     * must create the list model before any sort update.
     */
    private FileStarViewModel viewModel;

    @Override
    protected FileListAdapter initAdapter() {
        // Takes the adapter the base class builds and switches on removal of rows whose star is
        // cleared.
        return super.initAdapter().removeWhenUnStar();
    }

    @Override
    protected void initBaseViews(TextView titleTv, FrameLayout emptyPlaceHolder, TextView otherOptView) {
        titleTv.setText(R.string.yozo_ui_star);
        // The empty-star layout is attached directly into the placeholder the base class shows
        // when the list is empty.
        LayoutInflater.from(getContext()).inflate(R.layout.minipad_home_empty_file_star, emptyPlaceHolder);
    }

    @Override
    protected AbstractFileListViewModel onCreateFileListViewModel() {
        viewModel = ViewModelProviders
                .of(this)
                .get(FileStarViewModel.class)
                .setMultiFileSelectViewModel(getMultiFileSelectViewModel());
        return viewModel;
    }

    @Override
    protected MultipleFilesSelectViewModel onCreateMultiViewModel() {
        return ViewModelProviders.of(this).get(MultipleFilesSelectViewModel.class)
                .starMode();
    }

    @Override
    protected @Nullable
    Runnable onCreateSearchProxyRunnable() {
        // Does the same as the recent page's search runnable but targets
        // host_star_fragment_layout. If the fragment manager is null when it runs, nothing
        // happens.
        return () -> {
            FileLocalSearchFragment overseaCloudSearchFragment = new FileLocalSearchFragment();
            if (getFragmentManager() != null) {
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                int container = R.id.host_star_fragment_layout;
                fragmentTransaction.add(container, overseaCloudSearchFragment, overseaCloudSearchFragment.getClass().getName());
                fragmentTransaction.addToBackStack(overseaCloudSearchFragment.getClass().getName());
                fragmentTransaction.commit();
            }
        };
    }

    @Override
    protected void onUpdateSortParam(SortParam sortParam) {
        // Passes the new sort straight to the star view model, which reloads or reorders on its
        // side.
        viewModel.updateSortParam(sortParam);
    }
}
