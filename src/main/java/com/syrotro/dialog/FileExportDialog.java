/*
 * Implements a save-as dialog fragment: the user picks a local or cloud folder, enters a name and
 * extension, and the result goes to an OfficeRouter.ExportCallBack. Callers must call
 * setExportCallBack and setFile, and asPdf if wanted, before the view is built, because
 * onCreateView reads the file and the flag. Four fragment-scoped view models drive it:
 * FileExportViewModel.viewState switches among the main chooser, the local list and the cloud
 * list. The two folder-list models feed FilePickListAdapter, and CreateFileViewModel handles
 * inline folder creation. Layout buttons call into the OnClick object, and a login broadcast
 * reruns the cloud navigation once the user signs in.
 */
package com.syrotro.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrotro.AppDeskFrameActivity;
import com.syrotro.office.desk.ui.dialog.DeskDialogFragment;
import com.syrotro.architecture.tools.InputUtil;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.office.home.ui.NavigateFolderHelper;
import com.syrotro.office.home.util.FileFilterHelper;
import com.syrotro.office.home.vm.CreateFileViewModel;
import com.syrotro.office.home.vm.FileExportViewModel;
import com.syrotro.office.home.vm.FolderCouldListViewModel;
import com.syrotro.office.home.vm.FolderLocalListViewModel;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office.ui.desk.databinding.YozoUiDeskDialogFileExportBinding;
import com.syrotro.office_router.MutiDeviceRouterProvider;
import com.syrotro.office_router.office.OfficeRouter;
import com.syrotro.utils.InputCheckUtil;
import com.syrotro.utils.ToastUtil;

import emo.main.MainApp;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Objects;

public class FileExportDialog extends DeskDialogFragment {

    /**
     * Replaced by a fresh adapter each time the view state enters the local or the cloud list, so
     * it always belongs to the list shown last.
     */
    FilePickListAdapter adapter;
    // FragmentState
    YozoUiDeskDialogFileExportBinding mBinding;
    // callBack
    OfficeRouter.ExportCallBack callBack;
    /**
     * Source document set through setFile; onCreateView dereferences it for the dialog theme and
     * the default name, so it must be set before the dialog is shown.
     */
    private File file;
    // viewModel
    FileExportViewModel fileExportViewModel;
    CreateFileViewModel createFileViewModel;
    FolderLocalListViewModel localFileListViewModel;
    FolderCouldListViewModel couldFileListViewModel;
    /**
     * Kept as a field so LoginReceiver can call navToCloud on the same handler the layout uses.
     */
    private OnClick onClick;
    /**
     * Read only in initFileTypeBtn during onCreateView, so asPdf must be called before the view is
     * created to have any effect.
     */
    private boolean asPdf = false;
    private LoginReceiver loginReceiver;

    /**
     * Reconfigures the dialog whenever viewState changes: the main chooser shows the type layout,
     * and either list page hides it and shows the folder list and the new-folder option. The
     * checks run in order main list, local list, cloud list, and only the first match is applied.
     */
    private void addVewStatePropertyChangedCallback(ObservableInt viewStateLiveData) {
        viewStateLiveData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (fileExportViewModel.isShowMainList()) {
//                    初始页面
                    mBinding.layoutSelectType.setVisibility(View.VISIBLE);
                    mBinding.list.setVisibility(View.GONE);
                    mBinding.optNewFolder.setVisibility(View.GONE);

                    // On the main chooser the OK button takes the cancel button's colors; on
                    // either list page it takes the new-folder option's colors.
                    mBinding.optOk.setTextColor(mBinding.optCancel.getTextColors());
                } else if (fileExportViewModel.isDeviceFileList()) {
//                    进入本机页面
                    mBinding.layoutSelectType.setVisibility(View.GONE);
                    mBinding.list.setVisibility(View.VISIBLE);
                    mBinding.optNewFolder.setVisibility(View.VISIBLE);

                    // Each entry into the local list wires the folder breadcrumb, builds a new
                    // adapter on the local list data, observes the model and reloads from the root
                    // path, so returning to this page starts again at the root.
                    NavigateFolderHelper.setMainDeviceChangedCallback(mBinding.folder, localFileListViewModel);
                    adapter = new FilePickListAdapter();
                    adapter.registerLiveData(localFileListViewModel.listLiveData, FileExportDialog.this);
                    // Only folder rows react to taps, by opening that folder in the model; file
                    // rows are ignored.
                    adapter.setOnItemClickListener((model, position) -> {
                        if (model.isFolder()) {
                            localFileListViewModel.open(model);
                        }
                    });
                    mBinding.list.setAdapter(adapter);
                    localFileListViewModel.observe(FileExportDialog.this);
                    localFileListViewModel.initByRootPath();
                    mBinding.optOk.setTextColor(mBinding.optNewFolder.getTextColors());
                } else {
//                    进入云文档页面
                    if (!fileExportViewModel.isCouldFileList()) {
                        return;
                    }
                    mBinding.layoutSelectType.setVisibility(View.GONE);
                    mBinding.list.setVisibility(View.VISIBLE);
                    mBinding.optNewFolder.setVisibility(View.VISIBLE);

                    // Same set-up as the local branch but on the cloud model, and initLoad
                    // replaces initByRootPath as the starting load.
                    NavigateFolderHelper.setMainCouldChangedCallback(mBinding.folder, couldFileListViewModel);
                    adapter = new FilePickListAdapter();
                    adapter.registerLiveData(couldFileListViewModel.listLiveData, FileExportDialog.this);
                    adapter.setOnItemClickListener((model, position) -> {
                        if (model.isFolder()) {
                            couldFileListViewModel.open(model);
                        }
                    });
                    mBinding.list.setAdapter(adapter);
                    couldFileListViewModel.observe(FileExportDialog.this);
                    couldFileListViewModel.initLoad();
                    mBinding.optOk.setTextColor(mBinding.optNewFolder.getTextColors());
                }
            }
        });
    }


    /**
     * 新建文件夹时弹出键盘，结束时收起键盘
     */
    private void initViewState() {
        mBinding.layoutSelectType.setVisibility(View.VISIBLE);
        mBinding.list.setVisibility(View.GONE);
        mBinding.optNewFolder.setVisibility(View.GONE);

        mBinding.optOk.setTextColor(mBinding.optCancel.getTextColors());

        // While createActive is true, OK is disabled and the keyboard opens on the name field;
        // when it turns false, OK is enabled again and the keyboard is hidden.
        createFileViewModel.createActive.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        boolean enable = !createFileViewModel.createActive.get();
                        mBinding.optOk.setEnabled(enable);
                        if (enable) {
                            mBinding.optOk.setTextColor(mBinding.optNewFolder.getTextColors());

                            InputUtil.hideInput(
                                    mBinding.pickName.getContext(), mBinding.pickName);
                        } else {
                            mBinding.optOk.setTextColor(mBinding.optCancel.getTextColors());
                            InputUtil.showInputForEditText(mBinding.pickName);
                        }
                    }
                });
    }

    /**
     * 初始化xml内的事件
     *
     * @return Click
     */
    private OnClick onCreateBindingClick() {
        // Builds the handler bound to the layout; its two callback fields are shared by every
        // createFolder call so they can be removed and re-added without stacking duplicates.
        return new OnClick() {

            //            选择文件类型
            @Override
            public void showFileTypePop() {
                // Sizes the popup to the type button's width and to two of its rows plus one
                // pixel. Example: a 48 px button gives a height of 97, and a y offset of -97 - 48
                // = -145 moves the popup up from below the button so its bottom edge meets the
                // button's top.
                PopupWindow popupWindow = new PopupWindow();
                popupWindow.setContentView(createPopupWindowContentView(popupWindow));
                popupWindow.setWidth(mBinding.fileTypeBtn.getWidth());
                popupWindow.setHeight((mBinding.fileTypeBtn.getHeight() * 2) + 1);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setTouchable(true);
                int[] location = new int[2];
                mBinding.fileTypeBtn.getLocationOnScreen(location);
                popupWindow.showAsDropDown(mBinding.fileTypeBtn, 0, -popupWindow.getHeight() - mBinding.fileTypeBtn.getHeight());
            }

            // 新建文件夹成功后的回调
            private Observable.OnPropertyChangedCallback onCreateCloudFileChangedCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // After a cloud folder is created, reloads the cloud list, navigates into the
                    // new folder by the name the view model reports, and clears the name field.
                    couldFileListViewModel.refreshDataThenNavigateByName(createFileViewModel.createSuccessFileNameCall.get());
                    mBinding.pickName.setText("");
                }
            };

            private Observable.OnPropertyChangedCallback onCreateDeviceFileChangedCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    localFileListViewModel.refreshDataThenNavigateByName(createFileViewModel.createSuccessFileNameCall.get());
                    mBinding.pickName.setText("");
                }
            };

            //            激活输入新建文件名
            @Override
            public void activeCreateFolder() {
                createFileViewModel.createActive.set(true);
            }

            //            取消创建文件
            @Override
            public void cancelCreate() {
                createFileViewModel.cancelCreate();
            }

            //            新建文件夹
            @Override
            public void createFolder() {
                // Validation order is empty, special character, more than 40 characters, emoji;
                // only the first failing check is shown as a toast.
                String folderName = createFileViewModel.folderNameContent.get();
                int msgResId;
                if (TextUtils.isEmpty(folderName)) {
                    msgResId = R.string.yozo_ui_pls_enter_file_package_name;
                } else if (InputCheckUtil.isSpecialChar(folderName)) {
                    msgResId = R.string.yozo_ui_warning_not_contain_special_character;
                } else if (folderName.length() > 40) {
                    msgResId = R.string.yozo_ui_warning_not_over_40_characters;
                } else if (InputCheckUtil.containEmojiChar(folderName)) {
                    msgResId = R.string.yozo_ui_option_text_not_emoji;
                } else {
                    // 移除旧的回调
                    createFileViewModel.createSuccessFileNameCall.removeOnPropertyChangedCallback(onCreateDeviceFileChangedCallback);
                    createFileViewModel.createSuccessFileNameCall.removeOnPropertyChangedCallback(onCreateCloudFileChangedCallback);
                    String folderPath = null;
                    // The parent is a filesystem path for the local list and a file id for the
                    // cloud list; on any other page it stays null and nothing is created.
                    if (fileExportViewModel.isDeviceFileList()) {
                        //新建本机Name
                        createFileViewModel.setCouldFolder(false);
                        folderPath = localFileListViewModel.getFolderPath();
                        createFileViewModel.createSuccessFileNameCall.addOnPropertyChangedCallback(onCreateDeviceFileChangedCallback);
                    } else if (fileExportViewModel.isCouldFileList()) {
                        //新建云端Name
                        createFileViewModel.setCouldFolder(true);
                        folderPath = couldFileListViewModel.getCurrentFileModelFileId();
                        createFileViewModel.createSuccessFileNameCall.addOnPropertyChangedCallback(onCreateCloudFileChangedCallback);
                    }
                    // When the parent is empty, the success callback is still attached but
                    // createFolder is not called.
                    if (!TextUtils.isEmpty(folderPath)) {
                        createFileViewModel.createFolder(folderPath);
                    }
                    return;
                }
                ToastUtil.showShort(msgResId);
            }


            //            选择设备
            @Override
            public void navToDevice() {
                fileExportViewModel.navToDeviceFileList();
            }

            //    跳转云列表页面
            @Override
            public void navToCloud() {
                // Passes if the login state check succeeds or the host activity's isLogin flag is
                // set; the cast requires an AppDeskFrameActivity host, and requireNonNull throws
                // if the fragment is detached.
                if (LoginUtil.isLoginStateInFile(getActivity()) || ((AppDeskFrameActivity) Objects.requireNonNull(getActivity())).isLogin) {
                    fileExportViewModel.navToCouldFileList();
                } else {
                    // Not logged in: opens the login screen instead, and the login broadcast later
                    // reruns this method.
                    MutiDeviceRouterProvider.getMainRouter().startLoginActivity(getContext());
                }
            }

            //            保存到本机/云端
            @Override
            public void sureSave() {
                // Does nothing on the main chooser, because no destination folder has been picked
                // yet.
                if (fileExportViewModel.isShowMainList()) {
                    return;
                }
                // The name is validated without its extension, so a 40-character name passes even
                // though the saved name with ".docx" appended is 45 characters.
                String string = mBinding.editFileName.getText().toString().trim();
                String t = mBinding.fileTypeBtn.getText().toString().trim();
                int msgResId;
                if (TextUtils.isEmpty(string)) {
                    msgResId = R.string.yozo_ui_pls_enter_file_package_name;
                } else if (InputCheckUtil.isSpecialChar(string)) {
                    msgResId = R.string.yozo_ui_warning_not_contain_special_character;
                } else if (string.length() > 40) {
                    msgResId = R.string.yozo_ui_warning_not_over_40_characters;
                } else if (InputCheckUtil.containEmojiChar(string)) {
                    msgResId = R.string.yozo_ui_option_text_not_emoji;
                } else if (fileExportViewModel.isDeviceFileList()) {
                    String dstPath = localFileListViewModel.getFolderPath();
                    string += t;
                    // Example: folder "/sdcard/Docs", name "report" and type ".docx" give
                    // "/sdcard/Docs/report.docx".
                    File dstFile = new File(dstPath + File.separator + string);
                    if (dstFile.exists()) {
                        // When the file already exists, a confirm dialog asks before overwriting;
                        // the negative button dismisses the whole export dialog, not only the
                        // prompt.
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
                        alertBuilder.setPositiveButton(R.string.yozo_ui_str_sure, (dialog, which) -> {
                            callBack.saveToLocal(dstFile.getPath(), FileExportDialog.this);
                        });
                        alertBuilder.setNegativeButton(R.string.yozo_ui_cancel, (dialog, which) -> FileExportDialog.this.dismiss());
                        alertBuilder.setMessage(R.string._string_0116); //是否替换文件
                        AlertDialog alertDialog = alertBuilder.create();
                        alertDialog.show();
                        // Button colors can only be set after show, because getButton returns the
                        // buttons once the dialog has been created and shown.
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mBinding.optOk.getTextColors());
                        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mBinding.optCancel.getTextColors());
                    } else {
                        callBack.saveToLocal(dstFile.getPath(), FileExportDialog.this);
                    }
                    return;
                } else if (fileExportViewModel.isCouldFileList()) {
                    String parentId = couldFileListViewModel.getCurrentFileModelFileId();
                    // The cloud path is built by plain concatenation of the current path and the
                    // name, so any separator must already be part of parentPath.
                    String parentPath = couldFileListViewModel.getPath();
                    string += t;
                    // The duplicate check is by name in the loaded cloud list, not by a server
                    // query from this class.
                    if (couldFileListViewModel.existsName(string)) {
                        // Copied into a final local because the lambda cannot capture string,
                        // which is reassigned above.
                        String finalString = string;
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
                        alertBuilder.setPositiveButton(R.string.yozo_ui_str_sure, (dialog, which) -> {
                            callBack.saveToCloud(parentId, finalString, parentPath + finalString, FileExportDialog.this);
                        });
                        alertBuilder.setNegativeButton(R.string.yozo_ui_cancel, (dialog, which) -> FileExportDialog.this.dismiss());
                        alertBuilder.setMessage(R.string._string_0116); //是否替换文件
                        AlertDialog alertDialog = alertBuilder.create();
                        alertDialog.show();
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mBinding.optOk.getTextColors());
                        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mBinding.optCancel.getTextColors());
                    } else {
                        callBack.saveToCloud(parentId, string, parentPath + string, FileExportDialog.this);
                    }
                    return;
                } else {
                    // Neither list page is active, so only an error is logged and nothing is
                    // saved.
                    Loger.e("其他情况");
                    return;
                }
                // Reached only when a validation check failed, since every save branch returns
                // first.
                ToastUtil.showShort(msgResId);
            }

            //            取消保存
            @Override
            public void cancelSave() {
                FileExportDialog.this.dismiss();
            }
        };
    }

    @SuppressLint("SetTextI18n")
    final ViewGroup createPopupWindowContentView(PopupWindow popupWindow) {

        // Each time the popup opens, fileTypeBtn is reset to the default extension for the current
        // type code, and the two rows get the older and newer extensions of that family; a code
        // outside the six cases leaves the rows with their layout text.
        ViewGroup viewGroup = (ViewGroup) View.inflate(getContext(), R.layout.yozo_ui_desk_select_file_type_pop_content, null);
        TextView item1 = viewGroup.findViewById(R.id.file_type_item1);
        TextView item2 = viewGroup.findViewById(R.id.file_type_item2);
        int msFileType = MainApp.getInstance().getMsFileType();
        switch (msFileType) {
            case 4: {
                mBinding.fileTypeBtn.setText(".doc");
                item1.setText(".doc");
                item2.setText(".docx");
                break;
            }
            case 28: {
                mBinding.fileTypeBtn.setText(".docx");
                item1.setText(".doc");
                item2.setText(".docx");
                break;
            }
            case 5: {
                mBinding.fileTypeBtn.setText(".xls");
                item1.setText(".xls");
                item2.setText(".xlsx");
                break;
            }
            case 27: {
                mBinding.fileTypeBtn.setText(".xlsx");
                item1.setText(".xls");
                item2.setText(".xlsx");
                break;
            }
            case 6: {
                mBinding.fileTypeBtn.setText(".ppt");
                item1.setText(".ppt");
                item2.setText(".pptx");
                break;
            }
            case 29: {
                mBinding.fileTypeBtn.setText(".pptx");
                item1.setText(".ppt");
                item2.setText(".pptx");
                break;
            }
        }
        // Choosing a row copies its text into the type button, which sureSave later appends to the
        // name, then closes the popup.
        item1.setOnClickListener(v -> {
            mBinding.fileTypeBtn.setText(item1.getText().toString());
            popupWindow.dismiss();
        });
        item2.setOnClickListener(v -> {
            mBinding.fileTypeBtn.setText(item2.getText().toString());
            popupWindow.dismiss();
        });
        return viewGroup;
    }

    /**
     * Picks the dialog theme from the file name; the checks run in a fixed order and the first
     * match wins, so a name matching several types gets the earliest one's style.
     */
    @StyleRes
    private int getFileStyle(File file) {
        String path = file.getName();
        if (FileFilterHelper.enableFileType(256, path)) {
            return R.style.yozo_ui_desk_pg_dialog_style;
        } else if (FileFilterHelper.enableFileType(16, path)) {
            return R.style.yozo_ui_desk_ss_dialog_style;
        } else if (FileFilterHelper.enableFileType(1, path)) {
            return R.style.yozo_ui_desk_wp_dialog_style;
        } else if (FileFilterHelper.enableFileType(4096, path)) {
            return R.style.yozo_ui_desk_pdf_dialog_style;
        } else if (FileFilterHelper.enableFileType(65536, path)) {
            return R.style.yozo_ui_desk_txt_dialog_style;
        } else {
            return R.style.yozo_ui_desk_other_dialog_style;
        }
    }

    @SuppressLint("SetTextI18n")
    private void initFileTypeBtn() {
        // PDF export fixes the extension at ".pdf" and disables the button so the user cannot pick
        // another type.
        if (asPdf) {
            mBinding.fileTypeBtn.setText(".pdf");
            mBinding.fileTypeBtn.setEnabled(false);
            return;
        }
        // A type code outside the six cases leaves the button text as set in the layout.
        int msFileType = MainApp.getInstance().getMsFileType();
        switch (msFileType) {
            case 4: {
                mBinding.fileTypeBtn.setText(".doc");
                break;
            }
            case 28: {
                mBinding.fileTypeBtn.setText(".docx");
                break;
            }
            case 5: {
                mBinding.fileTypeBtn.setText(".xls");
                break;
            }
            case 27: {
                mBinding.fileTypeBtn.setText(".xlsx");
                break;
            }
            case 6: {
                mBinding.fileTypeBtn.setText(".ppt");
                break;
            }
            case 29: {
                mBinding.fileTypeBtn.setText(".pptx");
                break;
            }
        }
    }

    public FileExportDialog setExportCallBack(@NonNull OfficeRouter.ExportCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public FileExportDialog setFile(@NonNull File file) {
        this.file = file;
        return this;
    }

    public void asPdf() {
        this.asPdf = true;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four view models are scoped to this fragment, so they are recreated with a new
        // dialog instance and shared by every callback in it.
        fileExportViewModel = ViewModelProviders.of(this).get(FileExportViewModel.class);
        createFileViewModel = ViewModelProviders.of(this).get(CreateFileViewModel.class);
        localFileListViewModel = ViewModelProviders.of(this).get(FolderLocalListViewModel.class);
        couldFileListViewModel = ViewModelProviders.of(this).get(FolderCouldListViewModel.class);
    }

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflater is cloned with the file-specific theme so the bound layout is styled per
        // document type.
        int fileStyle = getFileStyle(file);
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), fileStyle));
        mBinding = DataBindingUtil.inflate(inflater, R.layout.yozo_ui_desk_dialog_file_export, container, false);

        // 初始配置相关的页面信息

        onClick = onCreateBindingClick();
        mBinding.setClick(onClick);
        mBinding.setCreateFileViewModel(createFileViewModel);
        // 桌面: the desktop row pins a launcher shortcut to the document once it is saved.
        mBinding.selectSavePathDeskPad.setOnClickListener(v -> {
            callBack.addShortCut(false);
            dismiss();
        });

        // A back action from either folder list returns to the main chooser unless
        // BlockUtil.isBlocked() reports true.
        localFileListViewModel.quitAction.observe(this, ignored -> {
//            文件返回事件
            if (BlockUtil.isBlocked()) return;
            fileExportViewModel.toMainList();
        });
        couldFileListViewModel.quitAction.observe(this, ignored -> {
//            文件返回事件
            if (BlockUtil.isBlocked()) return;
            fileExportViewModel.toMainList();
        });
        mBinding.list.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));

        // The viewState callback must be attached before anything navigates; initViewState then
        // forces the main-chooser layout for the first display.
        addVewStatePropertyChangedCallback(fileExportViewModel.viewState);
        initFileTypeBtn();

        // 初始化 文件夹与新建的
        initViewState();

        String originFileName = file.getName();
        // Strips only the last extension. Example: "report.final.docx" becomes "report.final",
        // while ".bashrc" has its dot at index 0 and is kept whole.
        int lastIndexOf = originFileName.lastIndexOf(".");
        String fileName = originFileName;
        if (lastIndexOf > 0) {
            fileName = originFileName.substring(0, lastIndexOf);
        }
        mBinding.editFileName.setText(fileName);

        // "#.00" always shows two decimals but drops a leading zero, so 0.5 GB is shown as ".50G".
        DecimalFormat dfs = new DecimalFormat("#.00");
        //        剩余空间
        float freeSpace = Environment.getExternalStorageDirectory().getFreeSpace();
        //        总空间
        float totalSpace = Environment.getExternalStorageDirectory().getTotalSpace();
        //        剩余空间百分比
        mBinding.yozUiIdDeskIconPadSpace.setCurPercent((freeSpace / totalSpace) * 100);
        //        剩余空间值
        mBinding.yozoUiRemainsSize.setText(dfs.format(((double) Environment.getExternalStorageDirectory().getFreeSpace() / 1024 / 1024 / 1024)) + "G");

        // Registered on every view creation while an activity is attached, and unregistered in
        // onDestroy.
        registerLoginReceiver();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        unregisterLoginReceiver();
        super.onDestroy();
    }


    private void registerLoginReceiver() {
        if (getActivity () != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("yozo.action.login");
            loginReceiver = new LoginReceiver();
            // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from within this app.
            getActivity().registerReceiver(loginReceiver, intentFilter,
                    Context.RECEIVER_NOT_EXPORTED);
        }

    }

    private void unregisterLoginReceiver() {
        // Skips unregistering when no receiver was registered or the fragment is no longer
        // attached.
        if (loginReceiver != null && getActivity () != null) {
            getActivity().unregisterReceiver(loginReceiver);
        }
    }

    /**
     * The layout calls these through data binding; the single implementation is built in
     * onCreateBindingClick.
     */
    public interface OnClick {
        void showFileTypePop();

        void activeCreateFolder();

        void cancelCreate();

        void createFolder();

        void navToDevice();

        void navToCloud();

        void sureSave();

        void cancelSave();
    }

    /**
     * After a login broadcast, marks the host activity as logged in and resets the cookie cache,
     * then reruns navToCloud so the now-logged-in user lands on the cloud list.
     */
    private class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (null == getActivity()) {
                return;
            }
            ((AppDeskFrameActivity) getActivity()).isLogin = true;
            RemoteDataSourceImpl.getInstance().getCookieJar().resetCache();
            // 去云文档
            onClick.navToCloud();
        }
    }

}
