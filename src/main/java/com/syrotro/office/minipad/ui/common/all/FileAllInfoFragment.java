/*
 * Shows the "all documents" file list screen: it sets the title and empty-state view, creates the
 * list and multi-select view models scoped to this fragment, and forwards filter and sort changes
 * to the list view model. Its search action opens a FileAllInfoSearchFragment on top of the
 * current content, passing along the file type currently selected in the list. The search runnable
 * and the filter and sort callbacks all read fileAllViewModel, so they rely on
 * onCreateFileListViewModel having run first.
 */
package com.syrotro.office.minipad.ui.common.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.io.local.file.FileType;
import com.syrotro.office.home.vm.AbstractFileListViewModel;
import com.syrotro.office.home.vm.FileAllViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.SortParam;
import com.syrotro.office.minipad.R;
import com.syrotro.office.minipad.ui.common.AbstractMinipadCommonFileListFragment;

public class FileAllInfoFragment extends AbstractMinipadCommonFileListFragment {


    private FileAllViewModel fileAllViewModel;

    @Override
    protected void initBaseViews(TextView titleView, FrameLayout emptyView, TextView actionView) {
        titleView.setText(R.string.yozo_ui_all_doc);
        LayoutInflater.from(getContext()).inflate(R.layout.minipad_home_empty_file,emptyView);
    }

    @Override
    protected AbstractFileListViewModel onCreateFileListViewModel() {
        // The view model is fetched from this fragment's ViewModelProvider, so repeated calls in
        // the same fragment return the same instance; it is also kept in the field for the later
        // callbacks.
        return fileAllViewModel = ViewModelProviders.of(this).get(FileAllViewModel.class).setMultiFileSelectViewModel(getMultiFileSelectViewModel());
    }

    @Override
    protected MultipleFilesSelectViewModel onCreateMultiViewModel() {
        return ViewModelProviders.of(this).get(MultipleFilesSelectViewModel.class).localMode();
    }

    @Override
    @Nullable
    protected Runnable onCreateSearchProxyRunnable() {
        return () -> {
            FileAllInfoSearchFragment fragment = new FileAllInfoSearchFragment();
            Bundle bundle = new Bundle();
            // The file type is stored under the FileType class name, the same key the search
            // fragment reads, where a missing value falls back to 4.
            bundle.putInt(FileType.class.getName(), fileAllViewModel.selectType.get());
            fragment.setArguments(bundle);

            // getFragmentManager() returns null when the fragment is not attached, and then
            // nothing is opened.
            if (getFragmentManager() != null) {
                FragmentTransaction mFragementTransaction = getFragmentManager().beginTransaction();

                // The search fragment is added over the existing content rather than replacing it,
                // and pushed on the back stack so that its own popBackStack on quit removes it
                // again.
                mFragementTransaction.add(R.id.host_all_fragment_layout, fragment, fragment.getClass().getName());
                mFragementTransaction.addToBackStack(fragment.getClass().getName());
                mFragementTransaction.commit();
            }
        };
    }

    @Override
    public void onUpdateFilterParam(int filterCode) {
        fileAllViewModel.updateFilterParam(filterCode);
    }

    @Override
    public void onUpdateSortParam(SortParam sortParam) {
        fileAllViewModel.updateSortParam(sortParam);
    }
}
