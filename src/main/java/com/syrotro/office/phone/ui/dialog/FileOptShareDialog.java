/*
 * Bottom sheet listing apps that can receive the given files; tapping an app hands the files to
 * FileShare along with that app's package and launcher class. onCreateView removes the title and
 * padding and pins the window to the bottom at full width. onViewCreated builds the adapter over
 * appInfoList, registers this dialog as its click listener, then fills it from FileShareListUtil,
 * telling it whether more than one file is shared. The activity saved in onViewCreated is the
 * context later cast to Activity in onItemClick, so sharing relies on that step having run.
 */
package com.syrotro.office.phone.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrotro.office.phone.Interface.OnAppInfoClickListener;
import com.syrotro.io.model.AppInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.YozoUiSharemoreDialogBinding;
import com.syrotro.office.phone.share.FileShare;
import com.syrotro.office.phone.share.FileShareAdapter;
import com.syrotro.share.FileShareListUtil;

import java.util.ArrayList;
import java.util.List;

public class FileOptShareDialog extends DialogFragment implements OnAppInfoClickListener {

    private List<AppInfo> appInfoList = new ArrayList<>();
    private YozoUiSharemoreDialogBinding binding;

    private ArrayList<FileModel> shareList;
    private Context context;

    public FileOptShareDialog() {
    }

    /**
     * This constructor is the only place shareList is set; with the no-argument constructor it
     * stays null and onViewCreated closes the dialog at once.
     */
    public FileOptShareDialog(ArrayList<FileModel> list) {
        shareList = list;
        Log.d("sharedebug", "FileOptShareDialog shareList:" + list.size());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.yozo_ui_sharemore_dialog, container,
                false);
        Log.d("sharedebug", "FileOptShareDialog onCreateView");
        // getDialog returns null when the fragment is not shown as a dialog, so the window changes
        // below only apply in the dialog case.
        if (getDialog() != null) {
            //无title,无边距
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();

            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                //获取window的LayoutParams
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Full width with content height, combined with bottom gravity below, makes the
                // dialog sit as a sheet along the screen's bottom edge.
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                //对齐底部
                attributes.gravity = Gravity.BOTTOM;
                //添加动画
                attributes.windowAnimations = R.style.yozo_ui_BottomDialog_Animation;

                window.setAttributes(attributes);
                // A ColorDrawable with no color set is transparent, so only the inflated layout's
                // own background is visible.
                window.setBackgroundDrawable(new ColorDrawable());
            }

        }


        return binding.getRoot();
    }

    @Override
    public void onItemClick(AppInfo appInfo, int pos) {
        if (BlockUtil.isBlocked(this)) {
            return;
        }
        FileShare fileShare = new FileShare();
        // The whole shareList is sent to the chosen app in one call, using the package and
        // launcher class name taken from the clicked entry.
        fileShare.shareFileForCommons((Activity) context, shareList, appInfo.getAppPackageName(),
                appInfo.getAppLauncherCLassName());
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a list there is nothing to share, so the dialog closes before any adapter is
        // built.
        if (shareList == null) {
            dismiss();
            return;
        }
        setCancelable(true);
        context = getActivity();
        Log.d("sharedebug", "FileOptShareDialog onViewCreated:" + appInfoList.size());
        // The adapter starts with the empty appInfoList; real entries arrive through setData
        // below, and notifyDataSetChanged redraws the list.
        FileShareAdapter fileShareAdapter = new FileShareAdapter(context, appInfoList);
        fileShareAdapter.setOnAppInfoClickListener(this);

        binding.lvSharelist.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.lvSharelist.setAdapter(fileShareAdapter);

        binding.ivBack.setOnClickListener(view1 -> dismiss());

        // The second argument is true only for several files, e.g. 3 selected files give true and
        // 1 gives false; the third argument is always true here.
        fileShareAdapter.setData(FileShareListUtil.getShareAppList(context, shareList.size() > 1,
                true));
        fileShareAdapter.notifyDataSetChanged();

    }
}
