/*
 * Lists apps that can receive the given files and, when one is tapped, passes the files plus that
 * app's package and launcher class to FileShare. A list from the constructor is required, since
 * without it the dialog closes as soon as its view is created. The app list is filled once in
 * onViewCreated, and the hosting activity captured there is the context later used to start the
 * share.
 */
package com.syrotro.office.desk.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrotro.io.model.AppInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogFileShareBinding;
import com.syrotro.office.desk.share.FileShare;
import com.syrotro.office.desk.share.FileShareAdapter;
import com.syrotro.share.FileShareListUtil;

import java.util.ArrayList;
import java.util.List;

public class FileOptShareDialog extends DeskDialogFragment implements FileShareAdapter.OnAppShareClickListener {

    private DeskYozoUiDialogFileShareBinding binding;
    /**
     * Starts empty, and the adapter is built over it and then given its data through setData.
     */
    private List<AppInfo> appInfoList = new ArrayList<>();
    /**
     * The hosting activity, set in onViewCreated and cast back to Activity in onClick.
     */
    private Context context;

    private ArrayList<FileModel> shareList;

    /**
     * The system's constructor when it recreates the dialog; such a dialog closes at once (onViewCreated).
     */
    public FileOptShareDialog() {
    }

    public FileOptShareDialog(ArrayList<FileModel> shareList) {
        this.shareList = shareList;
    }

    @Override
    public void onLongClick(AppInfo appInfo, int position) {

    }

    @Override
    public void onClick(AppInfo appInfo, int position) {
        FileShare fileShare = new FileShare();
        // Each tap starts a new share with the whole list and does not close this dialog.
        fileShare.shareFileForCommons((Activity) context, shareList, appInfo.getAppPackageName(), appInfo.getAppLauncherCLassName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_dialog_file_share, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (shareList == null) {
            dismiss();
            return;
        }
        context = getActivity();

        FileShareAdapter fileShareAdapter = new FileShareAdapter(context, appInfoList);
        fileShareAdapter.setOnAppShareClickListener(this);

        binding.lvShare.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.lvShare.setAdapter(fileShareAdapter);

        binding.yozoUiIdShareCancel.setOnClickListener(v -> dismiss());

        // The second argument is true when more than one file is being shared, so the app list can
        // depend on whether the share is single or multiple.
        fileShareAdapter.setData(FileShareListUtil.getShareAppList(context, shareList.size() > 1, true));
        fileShareAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setDeskDialogFragmentCancelable() {
        setCancelable(true);
    }
}
