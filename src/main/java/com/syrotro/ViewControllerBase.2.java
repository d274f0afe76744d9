package com.syrotro;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;
import com.syrotro.io.model.AppInfo;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.ui.phone.R;
import com.syrotro.share.FileSystemShare;
import com.syrotro.ui.dialog.SelecetSavePathBaseDialog;
import com.syrotro.ui.dialog.SelectLocalOrCloudDiaog;
import com.syrotro.ui.dialog.SelectShareTypeDialog;
import com.syrotro.utils.FileUtil;
import emo.doc.model.tree.RootNode;
import emo.main.ExportLongPictureView;
import emo.main.MainApp;
import emo.main.YozoApplication;
import emo.simpletext.control.RootManager;
import emo.simpletext.control.TextEditor;
import emo.ss.editor.cell.CellEditor;
import emo.ss.view.SheetView;
import emo.wp.layout.BodyRoot;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class ViewControllerBase extends ViewControllerAbstract implements
        Handler.Callback, View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener,
        CompoundButton.OnCheckedChangeListener, OptionView.Callback, SelecetSavePathBaseDialog.SaveClickCallback {
    private SparseIntArray optionResult = new SparseIntArray();
    View titleContainer;
    OptionView optionView;
    private View longPictureView;
    ExportLongPictureView exportLongPictureView;
    private GridView mGirdView, mPreviewGridView;
    private List<Integer> selectLongPicList, selectLongPicListTmp;
    private boolean isExportSingleImg = false;

    /**
     * This shows the thumbnail grid and the confirm, share and save rows, and hides the preview
     * grid and the share buttons. Each change is made only when the visibility differs.
     */
    private void setSinglePicSelectAreaView() {
        if (longPictureView.findViewById(R.id.ui_gridView).getVisibility() != View.VISIBLE)
            longPictureView.findViewById(R.id.ui_gridView).setVisibility(View.VISIBLE);
        if (longPictureView.findViewById(R.id.ui_gridView).getVisibility() != View.VISIBLE)
            longPictureView.findViewById(R.id.ui_gridView).setVisibility(View.VISIBLE);
        if (longPictureView.findViewById(R.id.rll_export_long_picture_sure).getVisibility() != View.VISIBLE)
            longPictureView.findViewById(R.id.rll_export_long_picture_sure).setVisibility(View.VISIBLE);
        if (longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).getVisibility() != View.VISIBLE)
            longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).setVisibility(View.VISIBLE);
        if (longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).getVisibility() != View.VISIBLE)
            longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).setVisibility(View.VISIBLE);

        if (mPreviewGridView.getVisibility() == View.VISIBLE)
            mPreviewGridView.setVisibility(View.GONE);
        if (longPictureView.findViewById(R.id.rl_share_view_buttons).getVisibility() == View.VISIBLE)
            longPictureView.findViewById(R.id.rl_share_view_buttons).setVisibility(View.GONE);
    }

    private void setThumbnail() {
        mGirdView = MainApp.getInstance().getLongPicGridView();
        mPreviewGridView = MainApp.getInstance().getmPreviewGridView();
        selectLongPicList = MainApp.getInstance().getSelectLongPicList();
        // This is a copy, so later changes to the shared selection list do not change
        // selectLongPicListTmp.
        selectLongPicListTmp = new ArrayList<>();
        selectLongPicListTmp.addAll(selectLongPicList);
        longPictureView.findViewById(R.id.rl_longPic_share_qq).setOnClickListener(this);
        longPictureView.findViewById(R.id.rl_longPic_share_wechat).setOnClickListener(this);
        longPictureView.findViewById(R.id.rl_longPic_share_dingding).setOnClickListener(this);
        longPictureView.findViewById(R.id.rl_longPic_share_email).setOnClickListener(this);
        longPictureView.findViewById(R.id.rl_longPic_share_more).setOnClickListener(this);
        longPictureView.findViewById(R.id.rll_export_long_picture_sure_layout).setOnClickListener(this);
        longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).setOnClickListener(this);
        longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).setOnClickListener(this);
        longPictureView.findViewById(R.id.rl_share_view_buttons).setOnTouchListener(this);
        ((GridView) longPictureView.findViewById(R.id.ui_gridView)).setOnItemClickListener(this);
    }

    private void setUnSelectLongPicCount() {
        TextView textView = longPictureView.findViewById(R.id.rll_export_long_picture_sure);
        String str = activity.getResources().getString(R.string.yozo_long_picture_select_image_confirm);
        textView.setText(str);
    }

    private void setWriteLogShareAction(String langFlag, String shareLoadClassName) {
        String action;
        if (langFlag == null)
            return;
        // langFlag is matched by its file-name ending. A null name, an unknown ending or an
        // unlisted package logs nothing. For word files, all four listed apps log the same action.
        // shareLoadClassName must not be null, because a switch on a null String throws
        // NullPointerException.
        if (langFlag.endsWith(".doc") || langFlag.endsWith("docx")) {
            switch (shareLoadClassName) {
                case "com.tencent.mm":
                case "com.alibaba.android.rimet":
                case "com.tencent.mobileqq":
                case "com.android.email":
                    action = "OFFICE_SHARE_FILE_WP_WECHAT";
                    break;
                default:
                    return;
            }
        } else if (langFlag.endsWith(".xls") || langFlag.endsWith("xlsx")) {
            switch (shareLoadClassName) {
                case "com.tencent.mm":
                    action = "OFFICE_SHARE_FILE_SS_WECHAT";
                    break;
                case "com.tencent.mobileqq":
                    action = "OFFICE_SHARE_FILE_SS_QQ";
                    break;
                case "com.android.email":
                    action = "OFFICE_SHARE_FILE_SS_EMAIL";
                    break;
                case "com.alibaba.android.rimet":
                    action = "OFFICE_SHARE_FILE_SS_DINGDING";
                    break;
                default:
                    return;
            }
        } else if (langFlag.endsWith("ppt") || langFlag.endsWith("pptx")) {
            switch (shareLoadClassName) {
                case "com.tencent.mm":
                    action = "OFFICE_SHARE_FILE_PG_WECHAT";
                    break;
                case "com.tencent.mobileqq":
                    action = "OFFICE_SHARE_FILE_PG_QQ";
                    break;
                case "com.android.email":
                    action = "OFFICE_SHARE_FILE_PG_EMAIL";
                    break;
                case "com.alibaba.android.rimet":
                    action = "OFFICE_SHARE_FILE_PG_DINGDING";
                    break;
                default:
                    return;
            }
        } else {
            return;
        }
        WriteActionLog.onEvent(activity, action);
    }

    private void showConfiemSDcardDilaog(boolean isTopdf) {
        int type = YozoApplication.getInstance().getFileTypeColor();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        //设置提示框的标题
        builder.setTitle(R.string.yozo_ui_dialog_hint);
        //设置提示框的消息
        builder.setMessage(R.string.yozo_ui_not_support_sdcard);
        //添加取消按钮点击事件
        builder.setNegativeButton(R.string.a0000_key_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        //添加确定按钮点击事件
        builder.setPositiveButton(R.string.a0000_key_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // isTopdf is passed through to the save-location dialog unchanged. That dialog
                // calls back into this controller.
                SelectLocalOrCloudDiaog selectSaveTypeDialog = new SelectLocalOrCloudDiaog(activity, ViewControllerBase.this, isTopdf);
                selectSaveTypeDialog.show();

            }
        });
        //使用builder创建出对话框对象
        AlertDialog dialog = builder.create();
        //显示出该对话框
        dialog.show();
        // -1 and -2 are the positive and negative buttons. They can only be fetched after show(),
        // so the colouring must stay after it.
        dialog.getButton(-1).setTextColor(activity.getResources().getColor(type));
        dialog.getButton(-2).setTextColor(activity.getResources().getColor(type));
    }

    private void showOptionForResult(OptionAbstract option, int optionId, Object value) {
        // remember which option is waiting for the result of the one being shown
        optionResult.put(optionId, option.optionId);
        showOption(optionId, value);
    }

    private void showShareMoreWindow() {
        // The option panel stays collapsed while the share dialog is open, and the dismiss
        // listener expands it again.
        optionView.setExpanded(false);
        ArrayList list = new ArrayList<>();
        FileModel fileModel = activity.getFileModel();
        list.add(fileModel == null ? FileUtil.fileModelChangeFromFile(MainApp.getInstance().getOpenFile()) : fileModel);
        SelectShareTypeDialog shareTypeDialog = new SelectShareTypeDialog(activity, R.style.yozo_ui_BottomDialog) {
            @Override
            public void share(AppInfo info) {
                ArrayList<String> paths = new ArrayList<>();
                File openFile = MainApp.getInstance().getOpenFile();
                // The file shared is always the currently open file taken from MainApp.
                paths.add(openFile.getAbsolutePath());
                FileSystemShare.ShareCommonFiles(info.getAppPackageName(), info.getAppLauncherCLassName(),
                        openFile.getName(), paths, ViewControllerBase.this.activity);
            }
        };
        shareTypeDialog.setCanceledOnTouchOutside(true);
        shareTypeDialog.show();
        shareTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                optionView.setExpanded(true);
            }
        });
    }

    protected void cellEnterEditing(boolean modified) {
        // Action 559 yields the sheet view. Without one there is nothing to edit.
        Object value = getActionValue(559);
        if (value == null) {
            return;
        }
        final SheetView sheets = (SheetView) value;
        // An editor that is already open is never restarted. It is only refreshed when the content
        // was modified.
        if (sheets.isEditing()) {
            if (modified) {
                sheets.updateEditing();
            }
            return;
        }
        sheets.startEditing(sheets.getActiveRow(), sheets.getActiveColumn(), true, false, modified);

        //编辑单元格后，手动设置光标位置
        if (MainApp.getInstance().getMainControl().getSsMainControl().getActiveEditor() instanceof CellEditor) {
            CellEditor ss2_mode = (CellEditor) MainApp.getInstance().getMainControl().getSsMainControl().getActiveEditor();
            TextEditor sc = ss2_mode.getTextEditor();
            String str = sc.getText();  //原字符
            long length = ((CellEditor) sheets.getCellEditor()).getStartOffset(); //原点的位置
            // The caret goes to the end of the cell text, offset by the editor's start offset. For
            // example, text "abc" with start offset 10 gives 3 - 1 + 10 = 12. With empty text the
            // result is one before the start offset.
            long realSelectIndex = str.length() - 1 + length;
            sc.getCaret().setPosition(realSelectIndex);
        }

    }

    @Override
    public void close() {
        // A plain close goes through the layered back handling rather than closing at once.
        this.close(false);
    }

    public void close(boolean immediate) {
        // Nothing is closed once the activity is finishing or destroyed, even when immediate is
        // true.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (immediate) {
            super.close();
        } else {
            /*
             * 查找组件关闭
             */
            if (!((AppFrameActivity) activity).hideFindLayout()) {
                if (optionView.isExpanded()) {
                    if (!optionView.optionBack()) {
                        optionView.setExpanded(false);
                    }
                } else {
                    super.close();
                }
            }
        }
    }

    protected OptionAbstract createOptionInstance(int id) {
        // Only the sound input option is created here; any other id yields null.
        if (id == R.id.yozo_ui_main_option_id_sound_input) {
            return new SoundInputOption();
        }
        return null;
    }

    @Override
    final void dispatchAppActionPerformed(int actionID, Object value) {
        switch (actionID) {
            case 2: {
                if (value == null) {
                    return;
                }
                setToolbarItemEnabled(R.id.yozo_ui_toolbar_button_save, (Boolean) value);
                break;
            }

            case 35: {
                if (value != null) {
                    setToolbarItemEnabled(R.id.yozo_ui_toolbar_button_redo, (Boolean) value);
                }
                break;
            }

            case 34: {
                if (value != null) {
                    boolean enabled = (Boolean) value;
                    setToolbarItemEnabled(R.id.yozo_ui_toolbar_button_undo, enabled);
                }
                break;
            }

            case 615: {
                Intent intent = new Intent(activity, activity.getPGPlayActivityClass());
                // The play activity result comes back with request code 9999.
                activity.startActivityForResult(intent, 9999);
                break;
            }
            case 490: {
                if (null == value) {
                    return;
                }
                Intent newIntent = new Intent(Intent.ACTION_VIEW);
                newIntent.setClass(activity, DispatchActivity.class);
                // The same string is used as file name, path and data URI. The cast picks the
                // FileModel-typed putExtra overload for the null value.
                newIntent.putExtra("File_Name", value.toString());
                newIntent.putExtra("File_Path", value.toString());
                newIntent.putExtra("fileModel", (FileModel) null);
                newIntent.setData(Uri.parse(value.toString()));
                activity.startActivity(newIntent);
                break;
            }
            case 428: {
                // This ends the whole process, so the break is never reached.
                System.exit(0);
                break;
            }
            case 431: {
                // Any pending 10001 message is dropped before the new one is queued. Repeated 431
                // actions within 150 ms therefore deliver only the last value.
                handler.removeMessages(10001);
                Message message = handler.obtainMessage(10001, value);
                handler.sendMessageDelayed(message, 150);
                break;
            }
            default: {
                super.dispatchAppActionPerformed(actionID, value);
                break;
            }
        }
    }

    @Override
    final Object dispatchAppRequestValue(int actionID) {
        switch (actionID) {
            case 478: {
                // 478 reports whether the activity was started read-only, and 586 reports the
                // current height of the option panel.
                return activity.isReadOnlyStartType();
            }

            case 586: {
                return optionView.getHeight();
            }
            default: {
                return super.dispatchAppRequestValue(actionID);
            }
        }
    }

    protected void exportImage() {
        // The single-image flag is cleared before a full export and mirrored into MainApp.
        isExportSingleImg = false;
        MainApp.getInstance().setExportSingleImg(isExportSingleImg);
        int mAppType = MainApp.getInstance().getAppType();
        int mPageCount = 0;
        int typeColor = com.syrotro.office.ui.phone.R.color.yozo_ui_wp_style_color;
        switch (mAppType) {
            case 1:
                mPageCount = MainApp.getInstance().getWordProcessor().getEditor().getPageCount();
                typeColor = com.syrotro.office.ui.phone.R.color.yozo_ui_wp_style_color;
                break;
            case 2:
                mPageCount = MainApp.getInstance().getSlideCount();
                typeColor = com.syrotro.office.ui.phone.R.color.yozo_ui_pg_style_color;
                break;
        }
        // A word document must finish layout before export. If the root node is null, the export
        // proceeds without this check.
        if (mAppType == 1) {
            TextEditor editor = MainApp.getInstance().getWordProcessor().getEditor();
            RootNode doc = (RootNode) RootManager.getInstance().getIRoot(editor.getDocument(), 10);
            BodyRoot wBodyRoot = null;
            if (doc != null) {
                wBodyRoot = (BodyRoot) doc;
            }
            if (wBodyRoot != null && !wBodyRoot.isLayoutFinished()) {
                Toast.makeText(activity, activity.getResources().getString(R.string.yozo_ui_export_long_picture_isnot_layout_end), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Only more than 50 pages blocks the export; exactly 50 goes ahead. For app types other
        // than 1 and 2 the count stays 0, so the export always proceeds.
        if (mPageCount > 50) {
            final int typeColors = typeColor;
            AlertDialog mTipDialog = new AlertDialog.Builder(activity)
                    .setMessage(activity.getResources().getString(R.string.yozo_ui_export_long_picture_beyond_limit)) // 设置内容
                    .setPositiveButton(activity.getResources().getString(R.string.yozo_ui_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })  // 设置确定按钮
                    .create();  // 创建
            mTipDialog.show();
            mTipDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(typeColors));
        } else {
            // This guard makes repeat calls do nothing while the long picture view is added. The
            // order matters here. The view must be added before getLongPictureView, and all pages
            // must be selected before setThumbnail copies the selection list.
            if (!MainApp.getInstance().isAddLongPicView()) {
                MainApp.getInstance().addLongPictureView();
                MainApp.getInstance().selectAllLongPic();
                exportLongPicTitleShow();
                longPictureView = MainApp.getInstance().getLongPictureView();
                setThumbnail();
                exportLongPictureView = new ExportLongPictureView((AppFrameActivity) activity);
                MainApp.getInstance().setExportLongPictureView(exportLongPictureView);
                MainApp.getInstance().setLongPicViewShow(true);
                ((AppFrameActivity) activity).setLongPictureViewShow(true);

                LoadLongPicPreview();
            }
        }
    }

    public void exportLongPicTitleHide() {
        // Redo and undo come back only when action 477 reports type 1. The other title buttons and
        // the option panel are always restored.
        Integer type = (Integer) getActionValue(477);
        if (type != null) {
            int shapeType = type.intValue();
            if (shapeType == 1) {
                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_redo).setVisibility(View.VISIBLE);
                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_undo).setVisibility(View.VISIBLE);
            }
        }

        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_save).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_close).setVisibility(View.VISIBLE);
        optionView.setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_export_long_picture_title).setVisibility(View.GONE);
    }
}
