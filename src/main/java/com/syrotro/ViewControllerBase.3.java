package com.syrotro;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.pdfview.ActionHost;
import com.syrotro.io.model.AppInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.ExportSSpictureDialog;
import com.syrotro.ui.dialog.SelecetSavePathBaseDialog;
import com.syrotro.utils.FileUtil;
import com.syrotro.utils.ToastUtil;
import com.syrotro.utils.UiUtil;
import emo.main.ExportLongPictureView;
import emo.main.FileHelper;
import emo.main.MainApp;
import emo.main.ProgressDialogUtil;
import emo.ss.pane.SheetTable;

import java.io.File;
import java.util.ArrayList;

public abstract class ViewControllerBase extends ViewControllerAbstract
        implements Handler.Callback, View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, OptionView.Callback, SelecetSavePathBaseDialog.SaveClickCallback {
    private boolean optionViewExpandedWhenKeyboardShow;
    OptionView optionView;
    View titleContainer;
    protected boolean isInSelectRange;
    private View longPictureView;
    ExportLongPictureView exportLongPictureView;
    TextView longPicSelect, longPicUnSelectAll, longPicPreview;


    private emo.main.thumbnail.MyAdapter myAdapter = null;
    private boolean isExportSingleImg = false;

    protected void exportSSpicture(int cutType, boolean pageModelOrReadMode){
        // The zoom is read before the export starts so the dismiss listener can restore it. It is
        // stored as a percentage, so 150 becomes setZoom(1.5f).
        int zoom = (int) getActionValue(13);
        new ActionHost(){
            @Override
            protected Object doInBackground(Object[] params) {
                SheetTable sheetTable = (SheetTable) MainApp.getInstance().getActivePane();
                int[] array=FileHelper.getSSCutType(sheetTable,cutType,pageModelOrReadMode);
                // The && binds tighter than ||, so an empty sheet always forces {1,1}, whatever
                // the mode. In page or read mode, a second value under 80 does too. A null result
                // is passed on unchanged.
                if(pageModelOrReadMode&&array!=null&&array[1]<80||sheetTable.getActiveSheet().isEmptySheet()){
                    array=new int[]{1,1};
                }
                return array;
            }
            // Editing is finished and the sheet prepared before the cut type is computed in
            // doInBackground.
            @Override protected void onPreExecute() {
                super.onPreExecute();
                ProgressDialogUtil.Instance().showDialog(activity, "");
                SheetTable sheetTable = (SheetTable) MainApp.getInstance().getActivePane();
                sheetTable.finishEditing();
                sheetTable.prepareForExport();
            }

            @Override
            protected void onPostExecute(Object o) {
                if(o==null){
                    return ;
                }

                int[] ss=(int[])o;
                int maxPageCount=ss[1];
                // A first value above 1 gives mode 0, otherwise 1. The forced {1,1} gives mode 1
                // with one page.
                int horzntlymode=ss[0]>1?0:1;
                // The progress dialog is dismissed only when a result came back.
                ProgressDialogUtil.Instance().dismissDlg();
                ExportSSpictureDialog pictureDialog=new ExportSSpictureDialog(ViewControllerBase.this.activity, horzntlymode,pageModelOrReadMode,maxPageCount,cutType) {
                    @Override
                    public void selectRange(boolean pageModelOrReadMode_new) {
                        // Select-range state is kept in three places: the main control, this field
                        // and AppFrameActivity. The OK handler clears all three.
                        MainApp.getInstance().getMainControl().setInSelectRange(true);
                        performAction(574, false);
                        isInSelectRange = true;
                        if (ViewControllerBase.this.activity instanceof AppFrameActivity) {
                            ((AppFrameActivity) ViewControllerBase.this.activity).setInSelectRange(true);
                        }
                        ((CompoundButton) titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode)).setChecked(false);
                        onSwitchMode(false);
                        performAction(414, true);
                        performAction(553, true);
                        optionView.setVisibility(View.GONE);
                        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_undo).setVisibility(View.GONE);
                        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_redo).setVisibility(View.GONE);
                        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode).setVisibility(View.GONE);
                        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_save).setVisibility(View.GONE);
                        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_close).setVisibility(View.GONE);
                        titleContainer.findViewById(R.id.yozo_ui_ss_select_range_title_lay).setVisibility(View.VISIBLE);
                        titleContainer.findViewById(R.id.yozo_ui_ss_select_range_title_lay_back).setOnClickListener(ViewControllerBase.this);
                        titleContainer.findViewById(R.id.yozo_ui_ss_select_range_make_page_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Re-enters the export with cut type 2 and the mode chosen in the
                                // dialog, then restores the toolbar hidden in selectRange.
                                exportSSpicture(2,pageModelOrReadMode_new);
                                isInSelectRange = false;
                                ((AppFrameActivity)ViewControllerBase.this.activity).setInSelectRange(false);
                                performAction(414, false);
                                MainApp.getInstance().getMainControl().setInSelectRange(false);
                                performAction(574, true);
                                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_undo).setVisibility(View.VISIBLE);
                                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_redo).setVisibility(View.VISIBLE);
                                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode).setVisibility(View.VISIBLE);
                                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_save).setVisibility(View.VISIBLE);
                                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_close).setVisibility(View.VISIBLE);
                                titleContainer.findViewById(R.id.yozo_ui_ss_select_range_title_lay).setVisibility(View.GONE);
                                optionView.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void shareFile(String savePath,String shareFilePath) {
                        ArrayList<String> shareFilePathList = new ArrayList<>();
                        shareFilePathList.add(shareFilePath);
                        ViewControllerBase.this.activity.shareSinglePictures(savePath,shareFilePathList);
                    }

                    @Override
                    public void shareFiles(String savePath,ArrayList<String> shareFilePathList) {
                        ViewControllerBase.this.activity.shareSinglePictures(savePath,shareFilePathList);
                    }

                    @Override
                    public void sharePictureMore(AppInfo appInfo,ArrayList<String> shareFilePathList) {
                        sharePictures(appInfo,shareFilePathList);
                    }
                };
                pictureDialog.show();
                // The listener is attached after show(), but it still runs on dismiss.
                pictureDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ((SheetTable)MainApp.getInstance().getActivePane()).setZoom(zoom/100f);
                    }
                });
            }
        }.execute();
    }
    protected void exportSingleImage() {
            // The flag is pushed to MainApp before the long-picture view is set up.
            isExportSingleImg = true;
            MainApp.getInstance().setExportSingleImg(isExportSingleImg);
            // The word-processor colour is the default. Type 1 also prepares the word processor
            // for export, type 2 uses the presentation colour, and any other type keeps the
            // default.
            int exportLongPictureBackgroundColorId = R.color.yozo_ui_wp_style_color;
            switch (MainApp.getInstance().getAppType()) {
                case 1:
                    MainApp.getInstance().getWordProcessor().prepareExportPicture();
                    exportLongPictureBackgroundColorId = R.color.yozo_ui_wp_style_color;
                    break;
                case 2:
                    exportLongPictureBackgroundColorId = R.color.yozo_ui_pg_style_color;
                    break;
                default:
                    break;
            }
            // Setup runs only while no long-picture view is added, so repeated calls never add a
            // second one. addLongPictureView must come before getLongPictureView.
            if (!MainApp.getInstance().isAddLongPicView()) {
                MainApp.getInstance().addLongPictureView();
                //默认设置所有页是选中的
                MainApp.getInstance().selectAllLongPic();
                exportLongPicTitleShow();
                longPictureView = MainApp.getInstance().getLongPictureView();
                setThumbnail();
                exportLongPictureView = new ExportLongPictureView((AppFrameActivity) activity);
                MainApp.getInstance().setExportLongPictureView(exportLongPictureView);
                ((AppFrameActivity) activity).setLongPictureViewShow(true);
                MainApp.getInstance().setLongPicViewShow(true);
                setThumbnailVisibleOrNot();
                setSinglePicSelectAreaView();
                longPicPreview.setText(MainApp.getResourceString(R.string.yozo_ui_export_single_pictures_text_return));
                longPicSelect.setVisibility(View.GONE);
                longPicUnSelectAll.setVisibility(View.VISIBLE);
                myAdapter.notifyDataSetChanged();
            }
    }


    /**
     * Defaults to zero. It is subtracted from the keyboard height in action 584.
     */
    protected int getAppBottomOffset(){
        return 0;
    }

    String getFileName() {
        return activity.yozoApplication.getFileName();
    }

    protected abstract int getThemeRes();

    public View getTitleContainer() {
        return titleContainer;
    }

    /**
     * Only message 10001 is handled here. msg.obj must be an Object[] holding appType and
     * eventType as integers. Any bad cast is caught and printed, and the message still counts as
     * handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 10001) {
            return super.handleMessage(msg);
        }

        try {
            Activity activity = this.activity;
            // A finishing or destroyed activity consumes the message without touching views.
            if (activity == null || activity.isFinishing() || activity.isDestroyed())
                return true;
            Object[] values = (Object[]) msg.obj;
            int appType = (int) values[0];
            int eventType = (int) values[1];
            Integer selectVar = (Integer) this.getActionValue(477);
            // Only a select value other than null or 1 takes this branch. Null and 1 go to the
            // full update below.
            if (selectVar != null && selectVar != 1) {
                if (appType == 6 && eventType == 612) {
                    optionView.refreshCurrentOption();
                } else if (selectVar == 2) {
                    // With select value 2, only app types 1, 3 and 4 are forwarded.
                    if (appType != 3 && appType != 4 && appType != 1) {
                        return true;
                    }

                    onAppSelectionChanged(appType, eventType);
                } else if (this.activity.getApplicationType() == 0 && appType == 3 && eventType == -1) {
                    optionView.refreshCurrentOption();
                }
            } else {

                // Restore the focus that selection handling may have taken away
                View focusedView = activity.getCurrentFocus();
                onAppSelectionChanged(appType, eventType);
                optionView.refreshCurrentOption();
                if (focusedView != null && !focusedView.isFocused()) {
                    focusedView.requestFocus();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void hideSoftInput(Runnable then) {
        super.hideSoftInputThen(then);
    }

    @Override
    public void init() {
        super.init();
        File openFile = MainApp.getInstance().getOpenFile();
        if (openFile != null) {
            FileModel fileModel = FileUtil.fileModelChangeFromFile(openFile);
            // Notify the open only for existing files that have no file model or a non-cloud one.
            if ((activity.getFileModel() == null || (activity.getFileModel() != null && !activity.getFileModel().isCloud())) && !isNewFile()) {
                    fileModel.notifyOpenAction();
            }
        }
        optionView.setCallback(this);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_undo).setOnClickListener(this);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_redo).setOnClickListener(this);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_save).setOnClickListener(this);
        ((CompoundButton) titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode)).setOnCheckedChangeListener(this);

        boolean isNewFile = isNewFile();
        if (activity.isReadOnlyStartType()) {
            optionView.setVisibility(View.GONE);
            setToolbarItemVisible(R.id.yozo_ui_toolbar_button_undo, false);
            setToolbarItemVisible(R.id.yozo_ui_toolbar_button_redo, false);
            setToolbarItemVisible(R.id.yozo_ui_toolbar_button_save, false);
            // The click is posted, so it runs after the button is hidden below. performClick still
            // toggles it and goes through onCheckedChanged.
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode).performClick();
                }
            });
            setToolbarItemVisible(R.id.yozo_ui_toolbar_button_mode, false);
        } else {
            optionView.setVisibility(View.VISIBLE);
            if (isNewFile || activity.isCreateFile()) {
                setToolbarItemVisible(R.id.yozo_ui_toolbar_button_undo, true);
                setToolbarItemVisible(R.id.yozo_ui_toolbar_button_redo, true);
            }
            setToolbarItemVisible(R.id.yozo_ui_toolbar_button_save, true);
            // Undo and redo start disabled. Save is enabled only for new or created files.
            setUndoRedoEnabled(false, false);
            setToolbarItemEnabled(R.id.yozo_ui_toolbar_button_save, isNewFile || activity.isCreateFile());
            if (isNewFile || activity.isCreateFile()) {
                setToolbarItemVisible(R.id.yozo_ui_toolbar_button_mode, true);
            } else {
                // An existing file opens by toggling the mode button after init. The button is
                // shown in the same posted runnable, before the click.
                this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setToolbarItemVisible(R.id.yozo_ui_toolbar_button_mode, true);
                        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode).performClick();
                    }
                });
            }
        }
    }



    /**
     * 该返回指当前是否是属于全屏操作状态。
     * @return 返回true表示为当前为全屏操作，反之则不是。
     */
    protected boolean isFullScreen(){
        // Full screen means only that the title is not VISIBLE, so INVISIBLE counts as well as
        // GONE.
        return titleContainer.getVisibility() != View.VISIBLE;
    }
    
    @Override
    protected void onAppActionPerformed(int type, Object object) {
        switch (type) {
            case 441:
                // No success toast is shown for cloud saves. The message text depends on whether
                // this is the Chinese version.
                if (!saveToCloud) {
                    ToastUtil.showShort(!UiUtil.isChineseVersion() ? R.string.yozo_ui_save_sucess_to_local : R.string.yozo_ui_save_sucess);
                }
                break;
            case 442:
                ToastUtil.showShort(!UiUtil.isChineseVersion() ? R.string.yozo_ui_file_export_pdf_success_to_local : R.string.yozo_ui_file_export_pdf_success);
                break;
            case 584:
                // When no keyboard-on height is known, fall back to half the content height in
                // portrait or 60% in landscape. For example, content 1000 gives 500 or 600.
                int height = activity.getUsableHeightWhenKeyboardOn();
                if (height == 0) {
                    View contentView = activity.findViewById(android.R.id.content);
                    height = (int) Math.round(activity.isPortrait() ? contentView.getHeight() / 2f : contentView.getHeight() * 0.6f);
                }
                // Subtract the option title height and the app bottom offset. For example, 500 -
                // (120 + 0) = 380.
                performAction(567, height - (optionView.titleHeight + getAppBottomOffset()));
                Runnable runnable = (Runnable) object;
                // When expanded, collapse first and post the runnable so it runs on a later pass
                // of the message loop. The expanded state is remembered here.
                if (optionView.isExpanded()) {
                    optionViewExpandedWhenKeyboardShow = true;
                    optionView.setExpanded(false, false);
                    handler.post(runnable);
                } else {
                    // The flag is cleared only while no keyboard is showing, so a keyboard shown
                    // again keeps the earlier expanded state.
                    if (!activity.isKeyboardVisible()) {
                        optionViewExpandedWhenKeyboardShow = false;
                    }
                    runnable.run();
                }
                break;
            default:
                super.onAppActionPerformed(type, object);
        }
    }

    /**
     * A no-op hook that subclasses override to react to selection events.
     */
    protected void onAppSelectionChanged(int reason, int type) {
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        // Checked hides undo and redo and switches with true. Unchecked shows them, logs EDIT_MODE
        // and switches with false.
        if (view.getId() == R.id.yozo_ui_toolbar_button_mode) {
            if (checked) {
                setToolbarItemVisible(R.id.yozo_ui_toolbar_button_undo, false);
                setToolbarItemVisible(R.id.yozo_ui_toolbar_button_redo, false);
                switchReadEditMode(true);
            } else {
                setToolbarItemVisible(R.id.yozo_ui_toolbar_button_undo, true);
                setToolbarItemVisible(R.id.yozo_ui_toolbar_button_redo, true);
                WriteActionLog.onEvent(activity, "EDIT_MODE");
                switchReadEditMode(false);
            }
            onSwitchMode(checked);
        }
    }

    protected void insertPicture(Uri uri) {
        // A null uri is ignored. The failure callback is empty, so a failed lookup inserts nothing
        // and reports nothing.
        if (uri != null) {
            FileUtil.getFileFromUri(activity, uri, new FileUtil.GetFileCallback() {

                @Override
                public void onSucceed(String path, String fileName) {
                    performAction(234, fileName);
                }

                @Override
                public void onFailed(Object msg) {

                }
            });
        }
    }
}
