/*
 * Shows a file's properties: its type or folder label, name, time, size and location. The caller
 * supplies the model through setDisplayContent before the view is created; if no model is set, the
 * layout is left unfilled. With inAppMode, the confirm button takes a color derived from the file
 * name.
 */
package com.syrotro.office.desk.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrotro.architecture.tools.TimeUtil;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.tools.FileUtil;
import com.syrotro.office.Constants;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiDialogFileinfoBinding;
import com.syrotro.office.home.util.FileFilterHelper;

import emo.main.SystemConfig;

public class FileInfoDialog extends DeskDialogFragment {


    private DeskYozoUiDialogFileinfoBinding mBinding;
    private FileModel fileModel;

    /**
     * Off by default; inAppMode() must be called before the view is created to have any effect.
     */
    private boolean inAppMode = false;

    public void inAppMode() {
        inAppMode = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_dialog_fileinfo, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a model, no fields are filled in, and the confirm button gets no click listener.
        if (fileModel == null) {
            return;
        }
        mBinding.tvFiletype.setText(fileModel.isFolder() ? getString(R.string.yozo_ui_folder)
                : FileUtil.getFileType(fileModel));
        mBinding.tvFilename.setText(FileUtil.getFileName(fileModel.getName()));

        mBinding.tvFiletime.setText(TimeUtil.stampToDate3(fileModel.getTime()));
        mBinding.tvFilesize.setText(FileUtil.getFileSizeFormat(fileModel));


        // The localized cloud label is passed so FileUtil can build the location text.
        String filePathText = FileUtil.getFilePathText(fileModel, getString(R.string.yozo_ui_home_cloud));
        // The location row is hidden when the path lies in the blank-file temp folder, the
        // template download path, the module cache or the OCR temp folder; its text is still set
        // below.
        if (filePathText != null && (filePathText.contains("/sdcard/.tmp/Yozo_Office/Temp/新建空白") || filePathText.contains(Constants.MOULD_DOWNLOAD_PATH) || filePathText.contains(BaseFileConfig.getModuleCachePath()) || filePathText.contains(SystemConfig.USER_OCR_TEMP_EIOFFICE))) {

            mBinding.tvFileloc.setVisibility(View.GONE);
        }

        mBinding.tvFileloc.setText(filePathText);


        mBinding.yozoUiFileInfoSure.setOnClickListener(v -> dismiss());

        if (inAppMode) {
            // In-app mode colors the confirm button from the file name's type color.
            mBinding.yozoUiFileInfoSure.setTextColor(getResources()
                    .getColor(FileFilterHelper.getFileTypeColorByFileName(fileModel.getName())));
        }

    }

    /**
     * Stores the model in a plain field, not in the fragment arguments, and returns this for
     * chaining, as in new FileInfoDialog().setDisplayContent(model). A recreated dialog therefore
     * has a null model and hits the early return in onViewCreated.
     */
    public FileInfoDialog setDisplayContent(@NonNull FileModel fileModel) {

        this.fileModel = fileModel;
        return this;
    }

}
