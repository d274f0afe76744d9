/*
 * Lets the user browse local folders and returns the chosen folder's path to the caller.
 * FolderLocalListViewModel holds the current folder; the list adapter observes its list LiveData,
 * and tapping an item opens it in the view model. Confirming puts the view model's current folder
 * path into the result intent and finishes the activity.
 */
package com.syrotro.office.desk.ui.page.convert_tools;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrotro.io.model.FileModel;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.databinding.DeskYozoUiFolderListActivityBinding;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.ui.NavigateFolderHelper;
import com.syrotro.office.home.vm.FolderLocalListViewModel;
import com.syrotro.office.home.vm.TitleBar;

public class FolderPickActivity extends BaseActivity {

	private FolderLocalListViewModel folderListViewModel;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DeskYozoUiFolderListActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.desk_yozo_ui_folder_list_activity);
		binding.setTitleBarListener(TitleBar.Builder.build(this));

		// Scoped to this activity, so the same instance survives configuration changes.
		folderListViewModel = ViewModelProviders.of(this).get(FolderLocalListViewModel.class);

		FileListAdapter adapter = new FileListAdapter(this).convertSelectSavePathListMode();
		adapter.setOnItemClickListener(new FileListAdapter.SimpleOnItemClickListener() {
			@Override
			public void onItemClick(FileModel m, int pos) {
				// Navigation goes through the view model, whose list update reaches the adapter
				// through the LiveData registered below.
				folderListViewModel.open(m);
			}
		});
		// Observes with this activity as lifecycle owner, so updates stop when it is destroyed.
		adapter.registerLiveData(folderListViewModel.listLiveData, this);
		binding.listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		binding.listView.setAdapter(adapter);

		NavigateFolderHelper.setRootFolderChangedCallback(binding.folder, folderListViewModel);
		// Runs after the observer and folder callback are set up, so the first listing reaches
		// both.
		folderListViewModel.initByRootPath();

		binding.tvConfirm.setOnClickListener(v -> {
			// When BlockUtil.isBlocked() returns true, the tap is ignored and nothing is returned.
			if (BlockUtil.isBlocked()) {
				return;
			}
			Intent intent = new Intent();
			// Whichever folder the view model holds at the moment of confirmation is returned
			// under FILE_PATH_KEY.
			intent.putExtra(FolderLocalListViewModel.FILE_PATH_KEY,folderListViewModel.getFolderPath());
			setResult(RESULT_OK,intent);
			finish();
		});
	}
}
