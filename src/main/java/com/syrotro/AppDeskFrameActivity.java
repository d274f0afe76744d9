package com.syrotro;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.syrotro.io.callback.ProgressCallback;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.multiprocess.MDIAppFrameHelper;
import com.syrotro.office.ui.desk.R;
import com.syrotro.ui.widget.WaitShowDialog;
import com.syrotro.utils.FileUtil;

import emo.main.SystemConfig;

import java.io.File;

/**
 * The desk's document window (and the base of the minipad's AppPadFrameActivity): the title bar
 * with its tool buttons, the main menu row with its sub menus, the document's view and the status
 * bar, run by the desk view controllers. Its slots (multiprocess/AppDeskFrameActivity_WP0..9,
 * _SS0..9, _PG0..9) set their slot code; a launcher shortcut starts this class itself.
 */
public class AppDeskFrameActivity extends AppFrameActivityAbstract {
    public static final String KEY_FILE_MODEL = "fileModel";

    /** Set once the user logs in from the window (the export dialog's cloud login). */
    public boolean isLogin;
    /** The file the window shows as the home screens know it; null when opened from a path only. */
    public FileModel fileModel;
    protected int mActivityCode;
    private MDIAppFrameHelper mMDIHelper;
    private boolean inSSselectRange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemConfig.DESK = true;
        fileModel = (FileModel) getIntent().getSerializableExtra(KEY_FILE_MODEL);
        setRequestedOrientation(getScreenOrientation());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mMDIHelper != null) {
            mMDIHelper.disconnect();
        }
        super.onDestroy();
    }

    @Override
    protected ViewControllerAbstract createViewControllerInstance(int type) {
        // 0, 1 and 2 pick the SS, WP and PG controllers; any other value DeskViewControllerOther.
        switch (type) {
            case 0:
                return new DeskViewControllerSS(this);
            case 1:
                return new DeskViewControllerWP(this);
            case 2:
                return new DeskViewControllerPG(this);
            default:
                return new DeskViewControllerOther(this);
        }
    }

    protected int getScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.yozo_ui_desk_app_frame_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(setLayoutResId());
    }

    protected DeskViewControllerOption createMainMenuOption() {
        return new DeskViewControllerOption();
    }

    @Override
    FileModel getFileModel() {
        return fileModel;
    }

    @Override
    protected ViewGroup getOfficeViewContainer() {
        return findViewById(R.id.yozo_ui_app_frame_office_view_container);
    }

    @Override
    protected void prepareOpenFile(String path) {
        mMDIHelper = new MDIAppFrameHelper(this, mActivityCode, this.getTaskId(), path, false, () -> {
            this.finishAndRemoveTask();
            return true;
        });
        mMDIHelper.connect();

        TextView title = findViewById(R.id.yozo_ui_app_frame_title_text_view);
        title.setText(path.substring(path.lastIndexOf("/") + 1));
    }

    @Override
    public void disposeFile() {
        if (mMDIHelper != null) {
            mMDIHelper.disconnect();
        }
        super.disposeFile();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the sheet's range selection first, then closes the document through its
        // controller (which asks to save a changed one).
        if (inSSselectRange) {
            inSSselectRange = false;
            performAction(414, false);
            ((DeskViewControllerBase) viewController).showTabMenu(true);
        } else if (viewController != null) {
            performAction(403, null);
            viewController.close();
        } else {
            if (mMDIHelper != null) {
                mMDIHelper.disconnect();
            }
            super.onBackPressed();
        }
    }

    public void setInSSselectRange(boolean inSSselectRange) {
        this.inSSselectRange = inSSselectRange;
    }

    /** The engine has made the document's view (action 585): the window shows it. */
    public void showView() {
        getOfficeViewContainer().setVisibility(View.VISIBLE);
    }

    /**
     * Shows the find bar over the document: its search marks every place of the text and selects
     * the first (actions 68 and 70, without match case or whole word; in a sheet 68 makes the first
     * cell found the active one), its next selects the next;
     * its switch opens the find and replace pop-up, whose replace shows the replace row, where
     * replace all replaces every place (action 73).
     */
    public void showFindLayout() {
        View bar = findViewById(R.id.yozo_ui_find_and_repalce_container);
        bar.setVisibility(View.VISIBLE);
        TextView text = bar.findViewById(R.id.yozo_ui_et_find_content);
        bar.findViewById(R.id.yozo_ui_iv_icon_search).setOnClickListener(v -> {
            performAction(68, new Object[]{false, false, text.getText().toString(), true});
            if (getApplicationType() != 0) {
                performAction(70, new Object[]{false, false, text.getText().toString()});
            }
        });
        bar.findViewById(R.id.yozo_ui_iv_find_next).setOnClickListener(
                v -> performAction(70, new Object[]{false, false, text.getText().toString()}));
        bar.findViewById(R.id.yozo_ui_iv_find_replace_switch).setOnClickListener(
                v -> new com.syrotro.popwindow.FindReplacePopWindow(this).showAsDropDown(v));
        TextView replace = bar.findViewById(R.id.yozo_ui_et_replace_content);
        bar.findViewById(R.id.yozo_ui_tv_replace_all).setOnClickListener(v -> performAction(73,
                new Object[]{false, false, text.getText().toString(), replace.getText().toString()}));
    }

    /** Whether the find bar shows its replace row. */
    public boolean getReplaceItemShow() {
        return findViewById(R.id.yozo_ui_rl_replace_layout).getVisibility() == View.VISIBLE;
    }

    /** The find bar without its replace row. */
    public void showFindItemLayout() {
        findViewById(R.id.yozo_ui_rl_replace_layout).setVisibility(View.GONE);
    }

    /** The find bar with its replace row. */
    public void showReplaceItemLayout() {
        findViewById(R.id.yozo_ui_rl_replace_layout).setVisibility(View.VISIBLE);
    }

    /** Hides the find and replace bar; true when it was showing. */
    public boolean hideFindLayout() {
        View findLayout = findViewById(R.id.yozo_ui_find_and_repalce_container);
        if (findLayout.getVisibility() == View.VISIBLE) {
            findLayout.setVisibility(View.GONE);
            hideSoftInput();
            return true;
        }
        return false;
    }

    /**
     * Uploads a saved document to the cloud folder. keepFileModel leaves the window's file as it
     * was (a PDF export, or the same cloud file saved again); otherwise the uploaded copy becomes
     * the window's file and shows in the recent list.
     */
    public void uploadFileModify(String folderId, String fileId, String fileName, String filePath, boolean keepFileModel, String displayPath) {
        File tarFile = new File(filePath == null ? "" : filePath);
        if (tarFile.exists() && tarFile.length() > 200L * 1024 * 1024) {
            Toast.makeText(this, R.string.yozo_ui_upload_file_tips, Toast.LENGTH_SHORT).show();
            return;
        }
        final WaitShowDialog waitShowDialog = new WaitShowDialog(this, "");
        RxSafeHelper.bindOnUI(RemoteDataSourceImpl.getInstance().uploadFileModify(tarFile, folderId, fileId, fileName, new ProgressCallback() {
            @Override
            public void onProgress(int percentage, long current, long max) {
                runOnUiThread(() -> {
                    if (!waitShowDialog.isShowing()) {
                        waitShowDialog.show();
                    }
                    waitShowDialog.updateContent(percentage + "%");
                });
            }
        }), new RxSafeObserver<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                waitShowDialog.dismiss();
                Toast.makeText(AppDeskFrameActivity.this, R.string.yozo_ui_file_upload_fail, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                waitShowDialog.dismiss();
                if ("0".equals(s)) {
                    Toast.makeText(AppDeskFrameActivity.this, R.string.yozo_ui_file_upload_success, Toast.LENGTH_SHORT).show();
                    if (!keepFileModel) {
                        FileModel uploaded = FileUtil.fileModelChangeFromFile(tarFile);
                        uploaded.setName(fileName);
                        uploaded.setAppType(fileName.substring(fileName.lastIndexOf(".")));
                        uploaded.setCloud(true);
                        uploaded.setFolderId(folderId);
                        uploaded.setDisplayPath(displayPath == null ? fileName : displayPath);
                        fileModel = uploaded;
                        uploaded.notifyOpenAction();
                    }
                } else if ("7".equals(s)) {
                    Toast.makeText(AppDeskFrameActivity.this, R.string.yozo_ui_file_capacity_is_not_enough, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AppDeskFrameActivity.this, R.string.yozo_ui_file_upload_fail, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
