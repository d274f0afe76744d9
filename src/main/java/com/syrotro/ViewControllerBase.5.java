package com.syrotro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import com.pdfview.ActionHost;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.FileDataSouceImpl;
import com.syrotro.office.IYozoApplication;
import com.syrotro.office.ui.phone.R;
import com.syrotro.share.FileSystemShare;
import com.syrotro.ui.dialog.PrintLoadingDialog;
import com.syrotro.ui.dialog.SaveToCloudDialog;
import com.syrotro.ui.dialog.SaveToLoalDialog;
import com.syrotro.ui.dialog.SelecetSavePathBaseDialog;
import com.syrotro.ui.dialog.SelectLocalOrCloudDiaog;
import com.syrotro.ui.dialog.SelectSavePathDialog;
import com.syrotro.utils.FileUtil;
import com.syrotro.utils.ToastUtil;
import com.syrotro.utils.UiUtil;
import emo.main.ExportLongPictureView;
import emo.main.FileHelper;
import emo.main.MainApp;
import emo.main.ProgressDialogUtil;

import java.io.File;
import java.util.concurrent.Executors;

public abstract class ViewControllerBase extends ViewControllerAbstract
        implements Handler.Callback, View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, OptionView.Callback, SelecetSavePathBaseDialog.SaveClickCallback {

    private View longPictureView;
    ExportLongPictureView exportLongPictureView;
    private boolean isDefaultFile;
    private boolean isExportSingleImg = false;
    private boolean isExportSingleImgSharing = false;
    /**
     * 标题栏容器
     */
    View titleContainer;

    OptionView optionView;

    /**
     * 标题文本
     */
    protected TextView titleView;




    @Override
    public void onSaveClicked(final String filePath, final String fileName, boolean saveToLocal, final String targetFolderId, boolean isToPdf, String targetFilePath) {
        WriteActionLog.onEvent(activity, "SAVE_AS");

        Boolean value = (Boolean) getActionValue(582);
        // A missing value for action 582 counts as false, so unboxing never throws on null.
        final boolean isNewFile = (null == value) ? false : value;
        /**
         * 保存到本地
         */
        if (saveToLocal) {
            saveToCloud = false;
            Runnable afterSave = () -> {
                if (activity != null)
                    activity.setCreateFile(false);

                File file = new File(filePath);

                FileModel fileModel = new FileModel();
                // fileName must contain a '.', otherwise lastIndexOf gives -1 and substring
                // throws. The app type keeps the dot, e.g. "report.docx" gives ".docx".
                fileModel.setAppType((fileName.substring(fileName.lastIndexOf("."))));
                fileModel.setName(fileName);
                fileModel.setSize(file.length() + "");
                fileModel.setTime(System.currentTimeMillis() + "");
                fileModel.setDisplayPath(filePath);

                // A PDF export leaves the activity's current file model unchanged; only a real
                // save-as switches it to the new file.
                if (!isToPdf) {
                    ((AppFrameActivity) activity).upDatemFileModel(fileModel);
                }


                fileModel.notifyOpenAction();
                if (!fileName.endsWith(".pdf") == true)
                    titleView.setText(fileName);
            };

            // The listener is registered before actions 403 and 154 run, so it is already in place
            // when the save completes, even if that happens during the call.
            activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {
                @Override
                public void saveCompleted(String savePath) {
                    // Each listener removes itself on first completion, so a later save does not
                    // run this one-shot callback again.
                    if (activity.yozoApplication != null)
                        activity.yozoApplication.removeSaveListener(this);

                    if (isDefaultFile()) {
                        WriteActionLog.onEvent(activity, "HOME_SAVE_DEFAULTFILE");
                    }
                    afterSave.run();

                    FileDataSouceImpl.getInstance().refreshMediaStoreScanner(activity,savePath);
                }
            });
            performAction(403, null);
            performAction(154, filePath);
        }
        /**
         * 保存到云
         */
        else {

            saveToCloud = true;
            // Outside the Chinese version the cloud target is the app named in the intent package:
            // the saved file is sent to it with ACTION_SEND, and the method returns before the
            // event logging below.
            if (!UiUtil.isChineseVersion()) {
                activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {

                    @Override
                    public void saveCompleted(String path) {
                        if (activity.yozoApplication != null)
                            activity.yozoApplication.removeSaveListener(this);
                        File file = new File(path);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("application/msword");
                        shareIntent.setPackage("com.microsoft.skydrive");
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        // The authority string must match the FileProvider declared for the app;
                        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content
                        // URI.
                        Uri shareFileUri = FileProvider.getUriForFile(activity, "com.syrotro.office.ui.FILE_PROVIDER", file);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, shareFileUri);
                        activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.yozo_ui_need_to_install_OneDrive)));

                        FileDataSouceImpl.getInstance().refreshMediaStoreScanner(activity,path);
                    }

                });
                if (FileSystemShare.isAppInstalled(activity, "com.microsoft.skydrive")) {
                    if (fileName.endsWith(".pdf") == true) {
                        String path = FileManagerUtility.getDefaultPath(activity) + fileName;

                        performAction(403, null);
                        performAction(154, path);
                    } else {
                        String path = FileManagerUtility.getDefaultPath(activity) + "/" + fileName;
                        File file = new File(path);

                        performAction(403, null);
                        performAction(154, file);
                    }
                }

                return;
            }

            activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {
                @Override
                public void saveCompleted(String path) {
                    if (isDefaultFile()) {
                        WriteActionLog.onEvent(activity, "HOME_SAVE_DEFAULTFILE");
                    }
                    if (activity != null && activity.yozoApplication != null)
                        activity.yozoApplication.removeSaveListener(this);

                    if (!isToPdf && activity != null) {
                        activity.setCreateFile(false);
                    }

                    ((AppFrameActivity) activity).uploadFileModify(targetFolderId, null, fileName, path, isNewFile, isToPdf, filePath);


                    if (!fileName.endsWith(".pdf"))
                        titleView.setText(fileName);
                    FileDataLoadTask.refreshMediaScanner(activity, filePath);
                    FileDataSouceImpl.getInstance().refreshMediaStoreScanner(activity,path);
                }
            });
            String path = "";
            if (fileName.endsWith(".pdf") == true) {
                // A cloud PDF export is written under a random number from 0 to 999999999 in the
                // default folder; the upload itself uses fileName. Other formats are staged as
                // CloudDownPath/CacheToUpload/<fileName>.
                path = FileManagerUtility.getDefaultPath(activity) + "/" + ((int) (Math.random() * 1000000000)) + ".pdf";
                performAction(403, null);
            } else {
                path = BaseFileConfig.CLOUD_DOWN_PATH + "/CacheToUpload";
                path = path + "/" + fileName;
                if (isNewFile() == false) {
                    performAction(403, null);
                } else {
                    performAction(403, null);
                }
            }
            performAction(154, path);
        }

        // The document kind is taken from the end of filePath; the suffix check has no dot, so
        // "doc" also matches "docx". Paths that match none of these are logged only as PDF
        // exports, and only for documents opened as doc/docx or ppt/pptx.
        if (filePath != null) {
            if (filePath.endsWith("doc") || filePath.endsWith("docx")) {

                if (saveToLocal)
                    WriteActionLog.onEvent(activity, "OFFICE_WP_SAVE_AS_LOCAL");
                else
                    WriteActionLog.onEvent(activity, "OFFICE_WP_SAVE_AS_CLOUD");

            } else if (filePath.endsWith("xls") || filePath.endsWith("xlsx")) {

                if (saveToLocal)
                    WriteActionLog.onEvent(activity, "OFFICE_SS_SAVE_AS_LOCAL");
                else
                    WriteActionLog.onEvent(activity, "OFFICE_SS_SAVE_AS_CLOUD");

            } else if (filePath.endsWith("ppt") || filePath.endsWith("pptx")) {

                if (saveToLocal)
                    WriteActionLog.onEvent(activity, "OFFICE_PG_SAVE_AS_LOCAL");
                else
                    WriteActionLog.onEvent(activity, "OFFICE_PG_SAVE_AS_CLOUD");

            } else {
                if (activity.getOpenFilePath() != null && isToPdf == true) {
                    if (activity.getOpenFilePath().endsWith("doc") || activity.getOpenFilePath().endsWith("docx")) {
                        WriteActionLog.onEvent(activity, "OFFICE_WP_EXPORT_PDF");
                    } else if (activity.getOpenFilePath().endsWith("ppt") || activity.getOpenFilePath().endsWith("pptx")) {
                        WriteActionLog.onEvent(activity, "OFFICE_PG_EXPORT_PDF");
                    }
                }
            }
        }
    }


    protected void onSwitchMode(boolean isMindMode) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only touches above the top of the share button row dismiss the long-picture overlay and
        // are consumed; touches on or below that row return false so the buttons still receive
        // them. longPictureView must already be set when this listener is attached.
        if (v != null && event.getY() < longPictureView.findViewById(R.id.yozo_ui_export_longpic_share_buttons).getTop()) {

            /*正在分享时，点击长图不会退出分享界面*/
            if (isExportSingleImgSharing) {
                return true;
            }

            removeLongPicShareView();

            if (isExportSingleImg && exportLongPictureView.getSingleImgPathList().size() != 0) {
                exportLongPictureView.getSingleImgPathList().clear();

            }
            return true;
        } else {
            return false;
        }
    }


    /**
     * PDF生成与打印;PDF生成并调用系统打印
     */

    protected void pdfPrint(int type) {
        PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setColorMode(PrintAttributes.COLOR_MODE_MONOCHROME);
        // PrintAttributes.Margins are in mils, so this asks for at least 0.3 inch left and right
        // and 0.2 inch top and bottom.
        PrintAttributes.Margins margins = new PrintAttributes.Margins(300, 200, 300, 200);
        builder.setMinMargins(margins);

        PrintAttributes.MediaSize mediaSize = PrintAttributes.MediaSize.ISO_A4;
        // Application type 2, the one logged as HOME_OPEN_PG in preInit, prints on landscape A4;
        // every other type prints portrait.
        if (activity.getApplicationType() == 2) {
            mediaSize = mediaSize.asLandscape();
        } else {
            mediaSize = mediaSize.asPortrait();
        }
        builder.setMediaSize(mediaSize);
        //填充名字，转为PDF调用系统打印

        int oldzoom = (int) getActionValue(13);
        PrintLoadingDialog printLoadingDialog = new PrintLoadingDialog(activity);
        ActionHost task = new ActionHost() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                //显示对话框
                printLoadingDialog.show();
            }

            @Override
            protected Object doInBackground(Object[] objects) {
                // Every print uses the same fixed file in the external storage root, so a new
                // print overwrites the previous one and cancelling deletes it.
                File pdfFile = new File(Environment.getExternalStorageDirectory(), "printyozoDemo" + ".pdf");
                if (isCancelled()) {
                    return null;
                }
                // The result type is the contract with onPostExecute: Integer 0 means row[1] of
                // the cut range is 100 or more, Integer 1 means the spreadsheet-to-PDF conversion
                // failed, and a File means the PDF is ready to print.
                if (ViewControllerBase.this.activity.getApplicationType() == 0) {
                    int row[] = FileHelper.getSSCutType(MainApp.getInstance().getActivePane(), 2, false);
                    if (row[1] >= 100) {

                        return 0;
                    }
                    if (!FileHelper.saveXlsToPdf(MainApp.getInstance().getActivePane(), pdfFile, type, this)) {
                        return 1;
                    }
                } else {
                    ViewControllerBase.this.performAction(155, pdfFile);
                }
                return pdfFile;
            }

            @Override
            protected void onPostExecute(Object result) {
                super.onPostExecute(result);
                // Integer results never reach the print manager; they only close the loading
                // dialog and show the matching toast.
                if (result instanceof Integer) {
                    printLoadingDialog.dismiss();
                    ToastUtil.showShort(((Integer) result) == 0 ? R.string.yozo_ui_select_range_too_big : R.string.yozo_ui_select_range_no_content);
                    return;
                }
                PrintDocumentAdapter adapter = new MyPrintPdfAdapter(((File) result).getAbsolutePath(), printLoadingDialog);
                printManager.print(MainApp.getInstance().getFName(), adapter, builder.build());
                ViewControllerBase.this.performAction(13, oldzoom * 1.0f);
            }


        };
        // Each call creates its own single-thread executor, so successive prints do not queue
        // behind each other.
        task.executeOnExecutor(Executors.newSingleThreadExecutor());

        printLoadingDialog.setCancelClickedListener(new PrintLoadingDialog.onCancelClickedListener() {
            @Override
            public void onCancelClicked() {
                task.cancel(true);

                // Cancelling stops the background task and removes whatever part of the PDF was
                // already written.
                File pdfFile = new File(Environment.getExternalStorageDirectory(), "printyozoDemo" + ".pdf");
                if (pdfFile.exists()) {
                    pdfFile.delete();
                }
            }
        });
    }

    @Override
    public void preInit() {
        super.preInit();

        int type = activity.getApplicationType();
        if (type == 2) {
            WriteActionLog.onEvent(activity, "HOME_OPEN_PG");

        } else if (type == 0) {
            WriteActionLog.onEvent(activity, "HOME_OPEN_SS");
        } else if (type == 1) {
            WriteActionLog.onEvent(activity, "HOME_OPEN_WP");
        }


        // judgeDefaultFile must run before isDefaultFile is read, here and in the save callbacks.
        judgeDefaultFile();
        if (isDefaultFile() == true) {
            WriteActionLog.onEvent(activity, "HOME_OPEN_DEFAULTFILE");
        }

        activity.setTheme(getThemeRes());
        if (activity.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_app_frame_title_wrap) != null) {
            activity.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_app_frame_title_wrap).setVisibility(View.VISIBLE);

        }
        //初始化文件名描述
        titleView.setText(getFileName());
        //默认将undo,redo,mode,save设置为隐藏状态
        setToolbarItemVisible(R.id.yozo_ui_toolbar_button_undo, false);
        setToolbarItemVisible(R.id.yozo_ui_toolbar_button_redo, false);
        setToolbarItemVisible(R.id.yozo_ui_toolbar_button_mode, false);
        setToolbarItemVisible(R.id.yozo_ui_toolbar_button_save, false);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_close).setOnClickListener(this);
        changeMenuBackgroundColor(getAppStyledThemeColor(activity));
    }

    @Override
    public void save(boolean needClose) {
        //判断是否是从sdcard打开
        if (isFromSdCard()) {
            showConfiemSDcardDilaog(false);
            return;
        }
        performAction(403, null);

        // New, read-only and newly created files, and local files opened from the temporary
        // content path, have no writable original, so they go through save-as instead.
        if (isNewFile() || isReadOnlyFile() ||
                activity.isCreateFile() ||
                (activity.getOpenFilePath() != null && activity.getOpenFilePath().contains(FileUtil.USER_TEMP_CONTENT_PATH) &&
                        activity.getFileModel() != null && activity.getFileModel().isCloud() == false)) {
            saveasNew(false);
            if (needClose) {
                setCloseAfterSave();
                setCloseAfterUpload();
            }

        } else {
            if (needClose) {
                setUpload(true);
                setCloseAfterSave();
                setCloseAfterUpload();
            } else {
                setUpload(true);
                if (((AppFrameActivity) activity).getFileModel() != null) {
                    ((AppFrameActivity) activity).getFileModel().setTime(System.currentTimeMillis() + "");
                }
            }


            performAction(153, needClose);
        }

        // The default folder is rescanned after both branches so the file list shows the result.
        FileDataLoadTask.refreshMediaScanner(activity, FileManagerUtility.getDefaultPath(activity));
    }

    /**
     * 选择路径另存为或导出PDF
     */
    protected void saveAs(final boolean isToPdf) {
        SelectSavePathDialog saveAsDialog = new SelectSavePathDialog(activity, new SelectSavePathDialog.SaveAsCallBack() {

            @Override
            public void saveClicked(final String fileName, boolean isEditCompleted) {
                // fileName here is a full path. An existing file needs confirmation before it is
                // overwritten; a new path is written directly.
                final File file = new File(fileName);
                if (file.exists()) {
                    final AlertDialog.Builder builder =
                            new AlertDialog.Builder(activity);
                    builder.setMessage(R.string.yozo_ui_string_0116);
                    builder.setNegativeButton(R.string.a0000_key_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton(R.string.a0000_key_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (isToPdf) {
                                // PDF export runs on a worker thread behind a progress dialog, and
                                // the success toast is posted back to the UI thread.
                                ProgressDialogUtil.Instance().showDialog(activity, ".....");
                                dialog.dismiss();
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        performAction(403, null);
                                        activity.performAction(155,
                                                new File(fileName));
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showShort(R.string.yozo_ui_file_export_pdf_success);
                                            }
                                        });
                                    }

                                }).start();
                            } else {
                                dialog.dismiss();
                                performAction(403, null);
                                activity.performAction(154, fileName);
                                // The title changes only for a normal save-as, never for a PDF
                                // export.
                                titleView.setText(file.getName());
                            }
                            FileDataLoadTask.refreshMediaScanner(activity, fileName);
                        }
                    });
                    builder.show();
                } else {

                    if (isToPdf) {
                        ProgressDialogUtil.Instance().showDialog(activity, ".....");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                performAction(403, null);
                                activity.performAction(155,
                                        new File(fileName));
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showShort(R.string.yozo_ui_file_export_pdf_success);
                                    }
                                });
                                FileDataLoadTask.refreshMediaScanner(activity, fileName);
                            }

                        }).start();
                    } else {
                        performAction(403, null);
                        activity.performAction(154, fileName);
                        FileDataLoadTask.refreshMediaScanner(activity, fileName);
                        titleView.setText(file.getName());
                    }
                }
            }

            @Override
            public void saveClickedForCloud(final String fileName, String cloudFolderTargetId, final String path) {


                activity.yozoApplication.addSaveListener(new IYozoApplication.SaveCallback() {
                    @Override
                    public void saveCompleted(String savedPath) {
                        // The completion path is dropped at once, and the upload uses the path
                        // chosen in the dialog instead.
                        activity.yozoApplication.removeSaveListener(this);

                        if (isDefaultFile()) {
                            WriteActionLog.onEvent(activity, "HOME_SAVE_DEFAULTFILE");
                        }


                        ((AppFrameActivity) activity).uploadFileModify(cloudFolderTargetId, null, fileName, path, false, false, null);
                    }
                });


                performAction(403, null);
                performAction(153, false);


            }

            @Override
            public void cancelClicked() {

            }


        }, isToPdf);


        saveAsDialog.show();
    }

    /**
     * 另存为新文件：云文件用云保存框，已有本地文件用本地保存框，新建或临时文件先选择本地或云
     */
    protected void saveasNew(boolean isToPdf) {
        // Cloud documents always use the cloud dialog; an existing local file gets the local
        // dialog; new, created or temporary files first choose between local and cloud.
        if (activity instanceof AppFrameActivity) {
            if (!((AppFrameActivity) activity).isFromCloud()
                    && (activity.getFileModel() == null || !activity.getFileModel().isCloud())) {
                if (!isNewFile() && (activity.getOpenFilePath() == null
                        || !activity.getOpenFilePath().contains(FileUtil.USER_TEMP_CONTENT_PATH))
                        && !activity.isCreateFile()) {
                    if (isFromSdCard()) {
                        showConfiemSDcardDilaog(isToPdf);
                    } else {
                        String filePath = activity.yozoApplication.getFilePath();
                        // Read-only files are offered a copy name so the original is not targeted.
                        String path = isReadOnlyFile() ? getCopyOfFileName(filePath) : filePath;
                        new SaveToLoalDialog(activity, new File(path), this, isToPdf).show();
                    }
                } else {
                    new SelectLocalOrCloudDiaog(activity, this, isToPdf).show();
                }
            } else {
                String filePath = activity.yozoApplication.getFilePath();
                String path = isReadOnlyFile() ? getCopyOfFileName(filePath) : filePath;
                new SaveToCloudDialog(activity, new File(path), this, false, isToPdf).show();
            }
        }
    }


    /**
     * isDisplay为true时进入全屏，隐藏标题栏和选项栏
     */
    protected void setFullScreen(boolean isDisplay) {
        if (isDisplay) {
            titleContainer.setVisibility(View.GONE);
            optionView.setVisibility(View.GONE);
        } else {
            titleContainer.setVisibility(View.VISIBLE);
            optionView.setVisibility(View.VISIBLE);
        }
    }


    public void setThumbnailVisibleOrNot() {
        //加载文档的缩略图
        LoadThumbnail();

    }


    /**
     * 根据id设置toolbar item是否可用
     */
    protected void setToolbarItemEnabled(int id, boolean enabled) {

        // Ids missing from the title bar are ignored; disabled items stay visible but are dimmed
        // to 60% alpha.
        View v = titleContainer.findViewById(id);
        if (v != null) {
            v.setEnabled(enabled);
            v.setAlpha(enabled ? 1.0f : 0.6f);
        }


    }

    /**
     * 根据id设置toolbar item的可视性
     * <p>
     * 隐藏时保留占位空间，使用INVISIBLE
     *
     * @param id
     * @param visible
     */
    protected void setToolbarItemVisible(int id, boolean visible) {
        View v = titleContainer.findViewById(id);
        //不存在该view时候的判空处理
        if (v != null)
            v.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    protected void setUndoRedoEnabled(boolean undoEnabled, boolean redoEnabled) {
        setToolbarItemEnabled(R.id.yozo_ui_toolbar_button_undo, undoEnabled);
        setToolbarItemEnabled(R.id.yozo_ui_toolbar_button_redo, redoEnabled);
    }

}
