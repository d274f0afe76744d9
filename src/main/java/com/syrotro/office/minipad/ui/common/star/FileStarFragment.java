/*
 * Shows the starred-file list inside the shared minipad file-list screen by supplying the title,
 * the empty layout, the adapter and the view models that the base class asks for. The list view
 * model is given the value of getMultiFileSelectViewModel when it is created, and that
 * multi-select view model is put in star mode. Filter and sort changes go to the same stored list
 * view model. The search entry opens FileStarSearchFragment on top of this screen as a back-stack
 * entry.
 */
package com.syrotro.office.minipad.ui.common.star;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.home.vm.AbstractFileListViewModel;
import com.syrotro.office.home.vm.FileStarViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.SortParam;
import com.syrotro.office.minipad.R;
import com.syrotro.office.minipad.ui.common.AbstractMinipadCommonFileListFragment;

public class FileStarFragment extends AbstractMinipadCommonFileListFragment {

    /**
     * Set only in onCreateFileListViewModel, and the filter and sort callbacks dereference it, so
     * they depend on that method having run first.
     */
    private FileStarViewModel viewModel;

    @Override
    protected FileListAdapter initAdapter() {
        // Takes the base adapter and applies removeWhenUnStar to it before handing it back.
        return super.initAdapter().removeWhenUnStar();
    }

    @Override
    protected void initBaseViews(TextView titleView, FrameLayout emptyView, TextView emptyDetailView) {
        titleView.setText(R.string.yozo_ui_star);
        LayoutInflater.from(getContext()).inflate(R.layout.minipad_home_empty_file_star, emptyView);
    }

    @Override
    protected AbstractFileListViewModel onCreateFileListViewModel() {
        // Scoped to this fragment, so the same instance comes back across configuration changes
        // while the fragment lives; it is linked to the multi-select view model before it is
        // stored.
        viewModel = ViewModelProviders.of(this).get(FileStarViewModel.class).setMultiFileSelectViewModel(getMultiFileSelectViewModel());
        return viewModel;
    }

    @Override
    protected MultipleFilesSelectViewModel onCreateMultiViewModel() {
        return ViewModelProviders.of(this).get(MultipleFilesSelectViewModel.class).starMode();
    }

    @Nullable
    @Override
    protected Runnable onCreateSearchProxyRunnable() {
        // The runnable is built now but runs later, so the fragment manager is checked at run
        // time; if the fragment is detached and the manager is null, nothing happens.
        return () -> {
            FileStarSearchFragment fragment = new FileStarSearchFragment();
            if (getFragmentManager() != null) {
                FragmentTransaction fragmentTransaction =  getFragmentManager().beginTransaction();
                // The search fragment is added over the star list instead of replacing it, and
                // both its tag and its back-stack entry use its class name, so popping the back
                // stack removes it again.
                fragmentTransaction.add(R.id.host_star_fragment_layout, fragment, fragment.getClass().getName());
                fragmentTransaction.addToBackStack(fragment.getClass().getName());
                fragmentTransaction.commit();
            }
        };
    }

    @Override
    protected void onUpdateFilterParam(int filterParam) {
        viewModel.updateFilterParam(filterParam);
    }

    @Override
    protected void onUpdateSortParam(SortParam param) {
        viewModel.updateSortParam(param);
    }
}
