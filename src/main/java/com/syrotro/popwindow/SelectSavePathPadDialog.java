/*
 * Lets the user choose a destination and a name for saving the open document, or for uploading a
 * list of files, in a pad-sized dialog. There are three targets: a local folder tree, a hidden
 * desktop folder and a cloud drive. The constructor used sets the mode: with a file list, initView
 * goes straight into the cloud listing; otherwise the user first picks local or cloud. Local
 * browsing fills fileModels from disk through convertFilesToFileModels, and cloud browsing fills
 * it from getFileList's JSON response; each then rebuilds its clickable breadcrumb and redraws the
 * shared FileAdapter. The fields currentDir, isSaveToCloud and CloudFileId record the folder on
 * screen and are read when Save or New folder is tapped, while the writing itself is left to
 * subclasses through saveToLocal and saveToCloud.
 */
package com.syrotro.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.syrotro.AppDeskFrameActivity;
import com.syrotro.FileManagerUtility;
import com.syrotro.KeyboardStateObserver;
import com.syrotro.architecture.tools.DensityUtil;
import com.syrotro.architecture.tools.TimeUtil;
import com.syrotro.io.model.CreateFolderResult;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office_router.MutiDeviceRouterProvider;
import com.syrotro.ui.widget.WaitShowDialog;
import com.syrotro.utils.FileUtil;
import com.syrotro.utils.ToastUtil;
import com.syrotro.widget.AutoLinefeedLayoutGroup;
import com.syrotro.widget.CirclePercentView;

import emo.main.MainApp;
import emo.main.YozoApplication;

import java.io.File;
import java.io.FileFilter;
import java.text.Collator;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;

/**
 * Subclasses supply saveToLocal, saveToCloud and addShortCut. The context passed in must be an
 * AppDeskFrameActivity, because login state, action values and the keyboard observer are all
 * reached by casting mContext.
 */
public abstract class  SelectSavePathPadDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Context mContext;

    private RelativeLayout cloudRel, localRel, deskRel, contentRel, blankArea, newFolderRel;

    private EditText fileName, newFolderEt;

    private TextView newFolder, save, cancel, newFolderSure, newFolderCancel, remains, fileType, fileType1, fileType2;

    private AutoLinefeedLayoutGroup savePath;

    private RelativeLayout allLay;

    private View content;

    private FileAdapter adapter;

    private ListView listView;

    /**
     * Document open in the app, read by the save-mode constructor; initView dereferences it to
     * seed the name field, so save mode needs an open file.
     */
    private File openFile;

    /**
     * When true, the save-mode extension is fixed to .pdf.
     */
    private boolean isTopdf;

    /**
     * Document type code from MainApp; the switch in initView turns it into the default extension
     * and the two choices in the type popup.
     */
    private int MsFileType;

    /**
     * Non-null only in upload mode; initView, the Save handler and the cloud breadcrumb's first
     * label branch on it.
     */
    private ArrayList<File> uploadFiles;

    /**
     * Becomes true only when a cloud listing response arrives in getFileList, and false when Local
     * or the local breadcrumb's first label is tapped; Save, New folder and the overwrite prompt
     * choose cloud or local handling from it.
     */
    private boolean isSaveToCloud;//保存到云文档

    /**
     * Folder now listed. For local browsing it is an absolute path with no trailing slash, e.g.
     * /x/Docs; for cloud browsing it is the requested path, either / or a path ending in /, e.g.
     * /A/B/. Target paths are built with or without an extra slash to match.
     */
    private String currentDir;

    /**
     * Taken from the rootPath field of the latest cloud listing; passed as the parent id when
     * creating a cloud folder and as the first argument of saveToCloud.
     */
    private String CloudFileId;

    /**
     * Rows shown by the list. Every loader clears and refills this same instance, so the adapter
     * keeps one list reference throughout.
     */
    private ArrayList<FileModel> fileModels = new ArrayList<FileModel>();

    private LinearLayout fileTypeLiner;

    /**
     * Created anew each time the type field is tapped; the type items dismiss the latest one.
     */
    private PopupWindow popupWindow;

    /**
     * Breadcrumb label size, in sp, as TextView.setTextSize reads a plain float.
     */
    private final float titleSize = 12f;

    private Observer<LoginResp> observable;

    private final String pathNamePre;


    /**
     * Finishes the cloud entry once the login page reports success through the yozo.action.login
     * broadcast. It marks the activity as logged in, resets the cookie jar's cache, switches from
     * the local/cloud chooser to the list and loads the cloud root.
     */
    private class LoginReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            ((AppDeskFrameActivity) mContext).isLogin = true;
            RemoteDataSourceImpl.getInstance().getCookieJar().resetCache();
            allLay.setVisibility(View.GONE);
            contentRel.setVisibility(View.VISIBLE);
            blankArea.setVisibility(View.GONE);
            save.setClickable(true);
            newFolder.setClickable(true);
            // The listing loads asynchronously; this notify only redraws the current rows, and
            // getFileList refreshes the list again when the data arrives.
            initCloudData();
            adapter.notifyDataSetChanged();

        }


    }

    /**
     * Save-mode constructor. openFile, isTopdf and MsFileType must be assigned before initView
     * runs, because initView reads them to fill the name, the extension and the popup choices.
     * rootFiles is listed once here with the document filter and is reused whenever the user jumps
     * back to root.
     */
    public SelectSavePathPadDialog(@NonNull Context context, boolean isTopdf) {
        super(context);
        root = new File(FileManagerUtility.getDefaultPath(context));
        this.mContext = context;
        openFile = MainApp.getInstance().getOpenFile();
        pathNamePre = context.getResources().getString(R.string.yozo_ui_not_save_in_device);
        this.isTopdf = isTopdf;
        rootFiles = root.listFiles(getFileFlieter());
        MsFileType = MainApp.getInstance().getMsFileType();

        setContentView(View.inflate(mContext, R.layout.yozo_ui_desk_select_save_path_dilaog_new, null));
        initView();
        // Runs after initView, so it overrides the extension the switch chose; the drop-down icon
        // is removed and the field made unclickable, so the type stays .pdf.
        if (isTopdf) {
            fileType.setClickable(false);
            fileType.setText(".pdf");
            fileType.setCompoundDrawables(null, null, null, null);
        }
        // Taps outside are ignored; the dialog closes through its buttons or the back key, and
        // both end in dismiss, which unregisters the login receiver.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 上传文件的对话框
     *
     * @param context
     */
    public SelectSavePathPadDialog(Context context, ArrayList<File> files) {
        // Upload-mode constructor. uploadFiles is set before initView so that initView takes its
        // upload branch, which opens the cloud listing directly and returns before it reaches
        // openFile, the storage gauge or the keyboard listener.
        super(context);
        this.uploadFiles = files;
        Window window = getWindow();
        WindowManager wm = window.getWindowManager();
        Display display = wm.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        ViewGroup.LayoutParams lp =
                new ViewGroup.LayoutParams(screenWidth * 2 / 3, screenHeight * 3 / 4);
        root = new File(FileManagerUtility.getDefaultPath(context));
        this.mContext = context;
        pathNamePre = context.getResources().getString(R.string.yozo_ui_not_save_in_device);
        setContentView(View.inflate(mContext, R.layout.yozo_ui_desk_select_save_path_dilaog_new, null));
        initView();
        setCanceledOnTouchOutside(false);
    }

    /**
     * Applies the 500 x 400 dp window size after super.show(), once the window exists. In save
     * mode the keyboard listener later switches the height between 300 and 400 dp.
     */
    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DensityUtil.dp2px(mContext, 500);
        lp.height = DensityUtil.dp2px(mContext, 400);
        getWindow().setAttributes(lp);
    }

    /**
     * Binds the views, wires the click listeners, registers the login receiver and then fills the
     * dialog for one of two modes. Upload mode returns early after starting the cloud listing.
     * Save mode shows free storage, prepares the local list, fills the name and extension from the
     * open document and resizes the window with the keyboard.
     */
    private void initView() {
        // Resets the shared cookie jar's cache before this dialog makes any listing request.
        RemoteDataSourceImpl.getInstance().getCookieJar().resetCache();
        cloudRel = findViewById(R.id.yozo_ui_select_save_path_cloud_pad);
        localRel = findViewById(R.id.yozo_ui_select_save_path_local_pad);
        deskRel = findViewById(R.id.yozo_ui_select_save_path_desk_pad);
        contentRel = findViewById(R.id.yozo_ui_content_rel);
        blankArea = findViewById(R.id.yozo_ui_blank_area);
        remains = findViewById(R.id.yozo_ui_remains_size);
        newFolderRel = findViewById(R.id.yozo_ui_new_folder_rel);
        newFolderEt = findViewById(R.id.yozo_ui_new_folder_editText);
        newFolder = findViewById(R.id.yozo_ui_new_folder);
        fileTypeLiner = findViewById(R.id.yozo_ui_file_name_type_rel);
        fileName = findViewById(R.id.yozo_ui_save_file_name);
        savePath = findViewById(R.id.yozo_ui_save_path);
        fileType = findViewById(R.id.yozo_ui_save_file_type);
        content = View.inflate(mContext, R.layout.yozo_ui_desk_select_file_type_pop_content, null);
        fileType1 = content.findViewById(R.id.file_type_item1);
        fileType2 = content.findViewById(R.id.file_type_item2);
        newFolderCancel = findViewById(R.id.yozo_ui_cancel_new_folder);
        newFolderSure = findViewById(R.id.yozo_ui_sure_new_folder);
        allLay = findViewById(R.id.yozo_select_local_or_cloud_lay);
        listView = findViewById(R.id.yozo_ui_select_save_path_file_list);
        save = findViewById(R.id.yozo_ui_select_path_save);
        cancel = findViewById(R.id.yozo_ui_select_path_cancel);
        save.setTextColor(mContext.getResources().getColor(YozoApplication.getInstance().getFileTypeColor()));
        newFolder.setTextColor(mContext.getResources().getColor(YozoApplication.getInstance().getFileTypeColor()));

        newFolder.setTextColor(mContext.getResources().getColor(YozoApplication.getInstance().getFileTypeColor()));


        cloudRel.setOnClickListener(this);
        localRel.setOnClickListener(this);
        deskRel.setOnClickListener(this);
        fileType.setOnClickListener(this);
        newFolder.setOnClickListener(this);
        save.setOnClickListener(this);
        newFolderSure.setOnClickListener(this);
        newFolderCancel.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // The receiver is registered once per dialog and unregistered by the dismiss listener, so
        // it handles the login broadcast only while this dialog lives. On API 33 and above it is
        // registered as not exported, so other apps cannot send to it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("yozo.action.login");
        LoginReceiver loginReceiver = new LoginReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(loginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(loginReceiver, intentFilter);
        }
        setOnDismissListener(dialog -> mContext.unregisterReceiver(loginReceiver));
        // The desktop target is offered only when the .desktop_pad folder already exists under the
        // default path.
        File f = new File(FileManagerUtility.getDefaultPath(mContext) + "/" + ".desktop_pad");
        if (!f.exists()) {
            deskRel.setVisibility(View.GONE);
        }
        // Upload mode. The name field is prefilled only for a single file, split at its last dot:
        // report.final.docx gives the name report.final and the extension .docx. A name with no
        // dot, or only a leading dot such as .profile, keeps its whole text and gets an empty
        // extension. With several files the name stays empty and the name/extension row is hidden.
        if (uploadFiles != null) {
            String fileNameTxt = "";
            String fileNamesName = "";
            if (uploadFiles.size() == 1) {
                fileNamesName = uploadFiles.get(0).getName();
            }
            int l = fileNamesName.lastIndexOf(".");
            if (l > 0) {
                fileNameTxt = fileNamesName.substring(l);
                fileNamesName = fileNamesName.substring(0, l);
            }
            fileName.setText(fileNamesName);
            adapter = new FileAdapter();
            save.setClickable(false);
            listView.setAdapter(adapter);
            allLay.setVisibility(View.GONE);
            contentRel.setVisibility(View.VISIBLE);
            blankArea.setVisibility(View.GONE);
            save.setClickable(true);
            newFolder.setVisibility(View.VISIBLE);
            initCloudData();
            adapter.notifyDataSetChanged();
            listView.setOnItemClickListener(this);
            // The extension label is fixed to the uploaded file's own extension and cannot be
            // tapped.
            fileType.setClickable(false);
            fileType.setText(fileNameTxt);
            fileType.setCompoundDrawables(null, null, null, null);
            if (uploadFiles.size() > 1) {
                fileTypeLiner.setVisibility(View.INVISIBLE);
            }
            return;
        }
        // Storage gauge. The percentage is free/total*100 for external storage, and the label
        // shows free bytes in GiB with two decimals, e.g. 12884901888 / 1024 / 1024 / 1024 =
        // 12.00G.
        DecimalFormat df = new DecimalFormat("#.00");
        float freeSize = Environment.getExternalStorageDirectory()
                .getFreeSpace();
        float totalSize = Environment.getExternalStorageDirectory().getTotalSpace();
        CirclePercentView circlePercentView = findViewById(R.id.yoz_ui_id_desk_icon_pad_space);
        circlePercentView.setCurPercent(freeSize / totalSize * 100);
        remains.setText(df.format((double) Environment.getExternalStorageDirectory()
                .getFreeSpace() / 1024 / 1024 / 1024) + "G");

        fileType1.setOnClickListener(this);
        fileType2.setOnClickListener(this);


        // Save stays unclickable until the user opens the local or cloud list.
        adapter = new FileAdapter();
        save.setClickable(false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // The name field gets the open file's name without its last extension, e.g. draft.v2.docx
        // becomes draft.v2.
        String name = openFile.getName();
        int l = name.lastIndexOf(".");
        if (l > 0) {
            name = name.substring(0, l);
        }
        fileName.setText(name);
        // Picks the default extension and the two popup choices from the type code. Codes 4, 5 and
        // 6 default to .doc, .xls and .ppt; codes 28, 27 and 29 default to .docx, .xlsx and .pptx.
        // Any other code leaves the field and the choices as the layout set them.
        switch (MsFileType) {
            case 4:
                fileType.setText(".doc");
                fileType1.setText(".doc");
                fileType2.setText(".docx");

                break;
            case 5:
                fileType.setText(".xls");
                fileType1.setText(".xls");
                fileType2.setText(".xlsx");
                break;

            case 6:
                fileType.setText(".ppt");
                fileType1.setText(".ppt");
                fileType2.setText(".pptx");
                break;
            case 28:
                fileType.setText(".docx");
                fileType1.setText(".doc");
                fileType2.setText(".docx");
                break;
            case 27:
                fileType.setText(".xlsx");
                fileType1.setText(".xls");
                fileType2.setText(".xlsx");
                break;
            case 29:
                fileType.setText(".pptx");
                fileType1.setText(".ppt");
                fileType2.setText(".pptx");
                break;
            default:
                break;
        }
        // While the soft keyboard is visible the window height drops to 300 dp, and it returns to
        // the 400 dp used by show() when the keyboard hides; the width stays at 500 dp.
        KeyboardStateObserver.getKeyboardStateObserver((Activity) mContext).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                        WindowManager.LayoutParams attributes = SelectSavePathPadDialog.this.getWindow().getAttributes();
                        attributes.width = DensityUtil.dp2px(mContext, 500);
                        attributes.height = DensityUtil.dp2px(mContext, 300);
                        SelectSavePathPadDialog.this.getWindow().setAttributes(attributes);

                    }

                    @Override
                    public void onKeyboardHide() {
                        WindowManager.LayoutParams attributes = SelectSavePathPadDialog.this.getWindow().getAttributes();
                        attributes.width = DensityUtil.dp2px(mContext, 500);
                        attributes.height = DensityUtil.dp2px(mContext, 400);
                        SelectSavePathPadDialog.this.getWindow().setAttributes(attributes);

                    }
                }
        );
    }


    /**
     * Writes the document to the given absolute target path. It is called after name validation
     * and, when the file already exists, after the user confirms overwriting.
     */
    protected abstract void saveToLocal(String targetName);


    /**
     * Dispatches every tap on the dialog's own views. Branches that end with return handle their
     * own refresh. The cloud, local and local new-folder branches fall through to
     * notifyDataSetChanged at the end.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.yozo_ui_select_save_path_cloud_pad) {//云文档
            fileName.setEnabled(true);
            // Cloud access needs either a stored login or the activity's isLogin flag. With
            // neither, the login page opens and LoginReceiver continues once login succeeds.
            if (!LoginUtil.isLoginStateInFile(mContext) && !((AppDeskFrameActivity) mContext).isLogin) {

                // 未登录时唤起登录页面
                MutiDeviceRouterProvider.getMainRouter().startLoginActivity(getContext());
                return;
            }
            // isSaveToCloud is not set here; it becomes true when the listing request started by
            // initCloudData succeeds.
            allLay.setVisibility(View.GONE);
            contentRel.setVisibility(View.VISIBLE);
            blankArea.setVisibility(View.GONE);
            save.setClickable(true);
            newFolder.setVisibility(View.VISIBLE);
            initCloudData();
        } else if (id == R.id.yozo_ui_select_save_path_local_pad) {
            allLay.setVisibility(View.GONE);
            contentRel.setVisibility(View.VISIBLE);
            blankArea.setVisibility(View.GONE);
            isSaveToCloud = false;
            save.setClickable(true);
            fileName.setEnabled(true);
            newFolder.setVisibility(View.VISIBLE);
            initLocalData();
        } else if (id == R.id.yozo_ui_select_save_path_desk_pad) {
            // Desktop target. The file goes straight into the default path's .desktop_pad folder
            // with the typed name and current extension, e.g. plan + .docx gives
            // .desktop_pad/plan.docx. An existing file leads to the overwrite prompt.
            dismiss();
            if (!confirmFileName(fileName.getText().toString())) {
                return;
            }
            String targetName = FileManagerUtility.getDefaultPath(mContext)
                    + "/.desktop_pad/" + fileName.getText().toString()
                    + fileType.getText().toString();
            if (new File(targetName).exists()) {
                showCoverDialog(targetName);
            } else {
                saveToLocal(targetName);
            }
            return;
        } else if (id == R.id.yozo_ui_new_folder) {
            newFolderRel.setVisibility(View.VISIBLE);
            return;
        } else if (id == R.id.yozo_ui_select_path_save) {
            dismiss();
            String name = fileName.getText().toString().trim();
            //假如是保存到云文档（上传）
            if (isSaveToCloud) {
                // Uploading several files skips name validation and the overwrite check. The name
                // and extension texts, both empty in that mode, are passed along as they are,
                // together with currentDir.
                if (uploadFiles != null && uploadFiles.size() > 1) {
                    saveToCloud(CloudFileId, name + fileType.getText().toString().trim(),
                            currentDir + name + fileType.getText().toString().trim());
                } else {
                    if (!confirmFileName(name)) {
                        return;
                    }
                    name = name + fileType.getText().toString().trim();
                    // The overwrite check compares the full name, e.g. plan.docx, with the entries
                    // of the cloud folder on screen. The cloud path is currentDir plus that name,
                    // e.g. /A/ + plan.docx = /A/plan.docx.
                    if (judgeFileModelExists(fileModels, name)) {
                        showCoverDialog(name);
                    } else {
                        saveToCloud(CloudFileId, name, currentDir + name);
                    }
                }
            }
            //保存到本地
            else {
                if (!confirmFileName(name)) {
                    return;
                }
                // The local target joins folder and name with a slash, because local currentDir
                // has no trailing slash, e.g. /x/Docs + / + plan + .docx.
                String targetName = currentDir + "/" + name + fileType.getText().toString().trim();
                if (new File(targetName).exists()) {
                    showCoverDialog(targetName);
                } else {
                    dismiss();
                    saveToLocal(targetName);

                }
            }
            return;
        } else if (id == R.id.yozo_ui_save_file_type) {
            // The popup is 150 x 150 px. A y offset of minus its own height minus the field's
            // height moves it from below the field to directly above it.
            popupWindow = new PopupWindow(content, 150, 150, true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            int xoff = 0;
            int[] location = new int[2];
            fileType.getLocationOnScreen(location);
            popupWindow.showAsDropDown(fileType, xoff, -popupWindow.getHeight() - fileType.getHeight());
            return;

        } else if (id == R.id.yozo_ui_select_path_cancel) {
            dismiss();
            return;
        } else if (id == R.id.yozo_ui_cancel_new_folder) {
            newFolderRel.setVisibility(View.GONE);
            return;
        } else if (id == R.id.yozo_ui_sure_new_folder) {
            // A new folder name must pass the same rules as a file name. In cloud mode the folder
            // is created remotely under CloudFileId. Locally an existing name is refused;
            // otherwise the folder is made and the current folder is listed again, so the new
            // folder appears in sorted position.
            String folderName = newFolderEt.getText().toString().trim();
            File folder = new File(currentDir + "/" + folderName);
            if (!confirmFileName(folderName)) {
                return;
            }
            if (isSaveToCloud) {
                createFolder(folderName, CloudFileId);
                return;
            } else if (folder.exists()) {
                ToastUtil.showShort(R.string.yozo_ui_floder_exists);
                return;
            } else {
                folder.mkdir();
                newFolderRel.setVisibility(View.GONE);
                File file = new File(currentDir);
                File[] files = file.listFiles(getFileFlieter());

                convertFilesToFileModels(files);
            }
        } else if (id == R.id.file_type_item1 ||
                id == R.id.file_type_item2) {
            // Copies the chosen extension into the field. popupWindow is always set by the time
            // this runs, because these items live in the popup's content, which only the type
            // field shows.
            String string = ((TextView) v).getText().toString();
            fileType.setText(string);
            popupWindow.dismiss();
            return;
        } else {
            return;
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Asks the server to create folderName under the cloud folder id currentPid for the stored
     * account, showing a wait dialog during the request. On success the panel closes and the
     * current cloud folder is listed again so the new folder shows. On failure only a toast
     * appears and the panel stays open.
     */
    private void createFolder(String folderName, String currentPid) {
        String account = SharedPreferencesUtil.getInstance(getContext()).getSP("account");
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance()
                .createFolder(account, currentPid, folderName), new RxSafeObserver<CreateFolderResult>() {

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                ToastUtil.showShort(R.string.yozo_ui_file_create_new_package_fail);

            }

            @Override
            public void onNext(CreateFolderResult value) {
                ToastUtil.showShort(R.string.yozo_ui_desk_create_new_floder_success);
                newFolderRel.setVisibility(View.GONE);
                getFileList(currentDir, "-1", "mtime", "desc");
            }
        }.setProgressDialog(new WaitShowDialog(getContext(), R.style.yozo_ui_dialog_style, getContext().getResources().getString(R.string.yozo_ui_in_request)))


        );


    }

    /**
     * Default storage folder that local browsing treats as its top; breadcrumb segments are built
     * relative to it.
     */
    private File root;

    /**
     * Filtered listing of root, taken once in the save-mode constructor and reused by
     * initLocalData and the breadcrumb's root label.
     */
    private File[] rootFiles;

    /**
     * Opens the local list. It starts from the open file's folder, or from root when that folder
     * lies under the user temp content path. The activity's action value 582 decides what is
     * shown: Boolean true lists root, false lists the starting folder, and any non-Boolean value
     * leaves the list and breadcrumb unchanged.
     */
    private void initLocalData() {
        String parentPath = "";
        File filerootNum = MainApp.getInstance().getOpenFile().getParentFile();
        if (filerootNum.getAbsolutePath().contains(FileUtil.USER_TEMP_CONTENT_PATH)) {
            filerootNum = root;
        }
        File[] files = filerootNum.listFiles(getFileFlieter());

        Object actionValue = ((AppDeskFrameActivity) mContext).getActionValue(582);
        if (actionValue instanceof Boolean) {

            boolean aBoolean = (boolean) actionValue;
            if (aBoolean) {
                parentPath = root.getAbsolutePath();
                files = rootFiles;
                formatFileName(parentPath);
                convertFilesToFileModels(files);

            } else {

                parentPath = filerootNum.getAbsolutePath();
                convertFilesToFileModels(files);
                formatFileName(parentPath);
            }
        }
    }

    /**
     * Cloud browsing always starts at the drive root /; the -1, mtime and desc arguments go to the
     * listing request unchanged.
     */
    private void initCloudData() {
        getFileList("/", "-1", "mtime", "desc");
    }

    /**
     * 格式化文件名,修改成超链接 当点击相应文件名的时候文件夹的结构将向前回退或者前进
     *
     * @param currentDir
     */
    private void formatFileName(String currentDir) {
        // Rebuilds the local breadcrumb and records currentDir. It always adds a label that
        // returns to the local/cloud chooser and a label for root. Deeper folders add one label
        // per path segment, and the last label, the folder shown, is not clickable.
        savePath.removeAllViews();
        this.currentDir = currentDir;
        String rootPath = root.getAbsolutePath();

        TextView view01 = new TextView(mContext);
        view01.setText(mContext.getResources().getString(R.string.yozo_ui_folder_watch));
        view01.setTextSize(titleSize);
        view01.setTextColor(mContext.getResources().getColor(R.color.black));
        view01.setTag("-1");
        view01.setPadding(3, 3, 3, 3);
        view01.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isSaveToCloud = false;
                contentRel.setVisibility(View.GONE);
                allLay.setVisibility(View.VISIBLE);
                blankArea.setVisibility(View.VISIBLE);
                save.setClickable(false);
                newFolder.setVisibility(View.GONE);
                // Returning to the chooser empties the list and makes Save unclickable until a
                // target is chosen again.
                fileModels.clear();
                adapter.notifyDataSetChanged();
            }
        });
        savePath.addView(view01);

        TextView view0 = new TextView(mContext);
        int color = mContext.getResources().getColor(R.color.black);
        view0.setTextColor(color);
        view0.setText(mContext.getResources().getString(R.string.yozo_ui_not_save_in_device));
        view0.setTag(rootPath);
        view0.setTextSize(titleSize);
        view0.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Jumping to root reuses the rootFiles snapshot from construction rather than
                // listing root again.
                convertFilesToFileModels(rootFiles);
                adapter.notifyDataSetChanged();
                formatFileName(rootPath);
            }
        });
        view0.setPadding(3, 3, 3, 3);
        savePath.addView(view0);
        // At root, no segment labels follow.
        if (rootPath.equals(currentDir)) {
            return;
        }
        // Segments start at index 4 of the split path, so the leading empty string and the next
        // three names count as the root prefix. For example, /a/b/c/Docs/Work yields the labels "
        // > Docs" and " > Work", tagged /Docs/ and /Docs/Work/.
        String[] split = currentDir.split("/");
        for (int i = 4; i < split.length; i++) {
            StringBuilder sb = new StringBuilder("/");
            for (int j = 4; j <= i; j++) {
                sb.append(split[j] + "/");
            }
            TextView view = new TextView(mContext);
            view.setTag(sb);
            view.setTextSize(titleSize);
            if (!"".equals(split[i])) {
                view.setText(" > " + split[i]);
            }
            view.setTextColor(mContext.getResources().getColor(R.color.black));
            if (i == split.length - 1) {
                view.setTextColor(mContext.getResources().getColor(
                        R.color.black));
            } else {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The tag is a relative path such as /Docs/. It is joined to root with a
                        // slash, e.g. /a/b/c + / + /Docs/, and java.io.File collapses the doubled
                        // slash; that folder is then listed and the breadcrumb rebuilt.
                        StringBuilder path = (StringBuilder) v.getTag();
                        String s = path.toString();
                        if (!root.getAbsolutePath().equals(s)) {
                            s = root.getAbsolutePath() + "/" + path;
                        }
                        File filePath = new File(s);
                        File[] files = filePath
                                .listFiles(getFileFlieter());
                        convertFilesToFileModels(files);
                        SelectSavePathPadDialog.this.currentDir = s;
                        formatFileName(s);
                        listView.setTag(filePath);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            view.setPadding(3, 3, 3, 3);
            savePath.addView(view);
        }
    }

    /**
     * 获取文件过滤条件
     *
     * @return
     */
    private FileFilter getFileFlieter() {
        // Keeps directories and files whose lower-cased name ends in one of the seven document
        // extensions, e.g. Report.DOCX passes and notes.txt does not. Every local listing uses it,
        // so only saveable types and folders appear.
        return new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                String suffix_low = pathname.getName().toLowerCase();
                if (suffix_low.endsWith(".doc")
                        || suffix_low.endsWith(".docx")
                        || suffix_low.endsWith(".xls")
                        || suffix_low.endsWith(".xlsx")
                        || suffix_low.endsWith(".ppt")
                        || suffix_low.endsWith(".pptx")
                        || suffix_low.endsWith(".pdf")) {
                    return true;
                }
                if (pathname.isDirectory()) {
                    return true;
                }
                return false;
            }
        };
    }

    /**
     * Caches a row's child views in the row's tag, so recycled rows skip findViewById.
     */
    class ViewHolder {

        TextView title;
        ImageView icon;
        TextView time;

    }

    /**
     * Shows fileModels, whether filled from disk or from the cloud, as rows of icon, name, date
     * and size.
     */
    private class FileAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return fileModels.size();
        }

        public ArrayList<FileModel> getFiles() {
            return fileModels;
        }

        @Override
        public Object getItem(int position) {

            return fileModels.get(position);
        }

        @Override
        public long getItemId(int position) {

            return 0;
        }

        /**
         * Rows are recycled. Alpha is set on both paths because a recycled view may have shown the
         * other kind of entry: folders draw at full opacity and files at 0.618.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                view = View.inflate(mContext, R.layout.yozo_ui_desk_select_save_path_pad, null);
                holder = new ViewHolder();
                holder.title = view.findViewById(R.id.yozo_ui_select_save_path_title);
                holder.icon = view.findViewById(R.id.yozo_ui_select_save_path_icon);
                holder.time = view.findViewById(R.id.yozo_ui_select_save_path_title_time);
                view.setTag(holder);
                if (fileModels.get(position).isFolder()) {
                    view.setAlpha(1.0f);
                } else {
                    view.setAlpha(0.618f);
                }
            } else {
                holder = (ViewHolder) view.getTag();
                if (fileModels.get(position).isFolder()) {
                    view.setAlpha(1.0f);
                } else {
                    view.setAlpha(0.618f);
                }
            }
            // The icon is picked from the name's suffix, checked without the dot, and then
            // replaced by the folder icon for folders.
            String title = fileModels.get(position).getName();

            if (title.endsWith("ppt") || title.endsWith("pptx")) {
                holder.icon.setImageResource(R.drawable.yozo_ui_local_file_pg1);
            } else if (title.endsWith("xls") || title.endsWith("xlsx")) {
                holder.icon.setImageResource(R.drawable.yozo_ui_local_file_ss1);
            } else if (title.endsWith("doc") || title.endsWith("docx")) {
                holder.icon.setImageResource(R.drawable.yozo_ui_local_file_wp1);
            } else if (title.endsWith("pdf")) {
                holder.icon.setImageResource(R.drawable.yozo_ui_local_file_pdf1);
            }
            if (fileModels.get(position).isFolder()) {
                holder.icon.setImageResource(R.drawable.yozo_ui_local_file_folder);
            }
            holder.title.setText(title);
            // Time is epoch milliseconds as text; the pattern puts the AM/PM marker before the
            // 12-hour hour.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy/MM/dd ahh:mm:ss");
            Long valueOf = Long.parseLong(fileModels.get(position).getTime());
            String dateFormat = simpleDateFormat.format(new Date(valueOf));
            // Size is bytes as text. Dividing by 1024 and then by 1024D gives megabytes, e.g.
            // 1572864 -> 1536 -> 1.50M.
            Long fileSize = Long.parseLong(fileModels.get(position).getSize());
            DecimalFormat df = new DecimalFormat("##0.00");
            holder.time.setText(dateFormat + " " + df.format(fileSize / 1024 / 1024D) + "M");
            return view;
        }

        public void setDirList(List<FileModel> dirList) {

        }

    }

    /**
     * Saves or uploads to the cloud. uuid is CloudFileId of the listed folder, string is the file
     * name with its extension, and currentDir is the full cloud path, e.g. /A/plan.docx.
     */
    protected   abstract void saveToCloud(String uuid, String string, String currentDir);

    /**
     * 将文件数组转化为文件目录模型数组
     *
     * @param files
     */
    private void convertFilesToFileModels(File[] files) {
        // Replaces fileModels with one entry per file. A null array, which listFiles returns for a
        // missing or unreadable folder, leaves the list empty. A folder's size is its recursive
        // total, entries named .mouldDownLoad are left out, and the result is sorted with folders
        // first.
        fileModels.clear();
        if (files == null) {
            return;
        }
        for (File file : files) {
            FileModel fileModel = new FileModel();
            fileModel.setFolder(file.isDirectory());
            fileModel.setDisplayPath(file.getAbsolutePath());
            fileModel.setName(file.getName());
            String time = "" + file.lastModified();
            fileModel.setTime(time);
            String size = "" + getTotalSizeOfFile(file);
            fileModel.setSize(size);
            if (".mouldDownLoad".equals(file.getName())) {
                continue;
            } else {
                fileModels.add(fileModel);
            }

        }
        FileSortUpNameList(fileModels);
    }

    /**
     * Sorts in place by name with a Chinese-locale Collator, then splits the list into folders and
     * files and puts the folders first. Both passes keep order, so each group stays in name order.
     * It returns the same list it was given.
     */
    private List<FileModel> FileSortUpNameList(List<FileModel> dirList) {
        Collections.sort(dirList, new Comparator<FileModel>() {

            Collator collator = Collator.getInstance(Locale.CHINA);

            @Override
            public int compare(FileModel first, FileModel second) {

                return collator.getCollationKey(first.getName()).compareTo(collator.getCollationKey(second.getName()));
            }
        });


        List<FileModel> dirLis = new ArrayList();
        List<FileModel> fileLis = new ArrayList();

        for (int i = 0; i < dirList.size(); i++) {
            if (dirList.get(i).isFolder()) {
                dirLis.add(dirList.get(i));
            } else {
                fileLis.add(dirList.get(i));
            }

        }

        dirList.clear();
        dirList.addAll(dirLis);
        dirList.addAll(fileLis);

        return dirList;
    }

    /**
     * 获取文件的大小
     *
     * @param dir
     * @return
     */
    private long getTotalSizeOfFile(File dir) {
        // Returns a file's length, or for a directory the sum over its whole subtree by recursion.
        // Entries that cannot be listed count as 0, so an empty or unreadable folder gives 0.
        long size = 0;
        if (dir.isFile())
            size = dir.length();
        else {
            // 是目录就递归查找目录下文件
            File[] listFiles = dir.listFiles();
            if (listFiles != null) {
                for (File file : listFiles) {
                    size = size + getTotalSizeOfFile(file);
                }
            }
        }
        return size;
    }

    /**
     * Tapping a folder opens it; tapping a file only shows a toast, because a save target must be
     * a folder.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        FileModel map = fileModels.get(position);
        if (map.isCloud()) {
            if (map.isFolder()) {
                // The cloud folder path is the parent's display path plus the name and a slash,
                // e.g. display path /A/ with name B gives /A/B/.
                String path = map.getDisplayPath() + map.getName() + "/";
                getFileList(path, "-1", "mtime", "desc");
            } else {
                ToastUtil.showShort(R.string.yozo_ui_not_save_in_file);
            }
        } else {
            String displayPath = map.getDisplayPath();
            // A local entry whose path no longer exists on disk gets a toast instead of being
            // opened.
            if (displayPath != null) {
                boolean exists = new File(displayPath).exists();
                if (!exists) {
                    ToastUtil.showShort(R.string.yozo_ui_file_no_exist);
                    return;
                }
            }
            if (map.isFolder()) {
                File file = new File(map.getDisplayPath());
                File[] files = file.listFiles(getFileFlieter());
                convertFilesToFileModels(files);
                formatFileName(map.getDisplayPath());
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showShort(R.string.yozo_ui_not_save_in_file);
            }
        }
    }

    protected abstract void addShortCut(boolean isAddShortCut);

    /**
     * Moves folders ahead of files in place. Boolean.compare(o2, o1) ranks true first, and
     * Collections.sort is stable, so the existing order within each group is kept. A null list is
     * ignored.
     */
    public void sortFileslistByDir(ArrayList<FileModel> lists) {
        if (lists == null) {
            return;
        }
        Collections.sort(lists, new Comparator<FileModel>() {
            @Override
            public int compare(FileModel o1, FileModel o2) {
                return Boolean.compare(o2.isFolder(), o1.isFolder());

            }
        });
        return;
    }

    /**
     * Broadcast action of the launcher install-shortcut protocol, sent by
     * addShortcutBelowAndroidN.
     */
    public static final String ACTION_ADD_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

    /**
     * Requests a pinned launcher shortcut that reopens the current file in AppDeskFrameActivity
     * with Start_Type set to fromshortcut. The id and the label both include the current time, so
     * each call asks for a new shortcut. The launcher reports back to MyReceiver through the
     * PendingIntent, and nothing happens when the launcher does not support pinning.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void addShortCut(Context context) {
        ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
        if (shortcutManager.isRequestPinShortcutSupported()) {
            Intent shortcutIntent = new Intent(context, AppDeskFrameActivity.class);
            shortcutIntent.setAction(Intent.ACTION_VIEW);
            shortcutIntent.setData(Uri.parse(MainApp.getInstance().getFilePath()));
            shortcutIntent.putExtra("Start_Type", "fromshortcut");
            ShortcutInfo shortInfo = new ShortcutInfo.Builder(context, "The only id" + System.currentTimeMillis())
                    .setIcon(Icon.createWithResource(context, R.mipmap.yozo_ui_logo))
                    .setShortLabel(MainApp.getInstance().getFName() + TimeUtil.getCurrentDate("yyyy-MM-dd hh:mm:ss.SSS"))
                    .setIntent(shortcutIntent)
                    .build();


            Intent shortcutCallbackIntent = new Intent(context, MyReceiver.class);
            PendingIntent shortcutCallbackPendingIntent = PendingIntent.getBroadcast(context,
                    0, shortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            shortcutManager.requestPinShortcut(shortInfo, shortcutCallbackPendingIntent.getIntentSender());

        }

    }

    /**
     * Sends the install-shortcut broadcast with a fixed label, an icon resource and the same
     * launch intent as the pinned variant; duplicate false asks the launcher not to add a second
     * copy.
     */
    public void addShortcutBelowAndroidN() {
        Intent addShortcutIntent = new Intent(ACTION_ADD_SHORTCUT);
        addShortcutIntent.putExtra("duplicate", false);
        addShortcutIntent.putExtra("android.intent.extra.shortcut.NAME", "Shortcut Name");
        addShortcutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE",
                Intent.ShortcutIconResource.fromContext(mContext, R.drawable.yozo_ui_about_web_icon));
        Intent launcherIntent = new Intent();
        launcherIntent.setClass(mContext, AppDeskFrameActivity.class);
        launcherIntent.setData(Uri.parse(MainApp.getInstance().getFilePath()));
        launcherIntent.putExtra("Start_Type", "fromshortcut");
        addShortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", launcherIntent);
        mContext.sendBroadcast(addShortcutIntent);
    }


    /**
     * Receives the pin-shortcut callback and takes no action on it.
     */
    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    /**
     * Closes this dialog and asks whether to replace the existing target. The first button only
     * closes the prompt and the second is hidden. The third, labelled OK, saves to targetName
     * locally, or in cloud mode uploads with targetName as the file name and currentDir plus the
     * field texts as the path.
     */
    private void showCoverDialog(final String targetName) {
        dismiss();
        CommonHintDialg chDiag = new CommonHintDialg(mContext) {

            @Override
            protected void bt1Clicked(Dialog dialg) {
                dialg.dismiss();
            }

            @Override
            protected void bt2Clicked(Dialog dialg) {

            }

            @Override
            protected void bt3Clicked(Dialog dialg) {
                dialg.dismiss();
                if (!isSaveToCloud) {
                    saveToLocal(targetName);
                } else {
                    saveToCloud(CloudFileId, targetName, currentDir + fileName.getText().toString().trim()
                            + fileType.getText().toString().trim());
                }
            }
        };
        chDiag.setMyTitle(mContext.getResources().getString(R.string.yozo_ui_hint));
        chDiag.setMyMessage(mContext.getResources().getString(R.string._string_0116));
        chDiag.getBt2().setVisibility(View.GONE);
        chDiag.getBt3().setText(R.string.a0000_key_ok);
        chDiag.show();
    }

    /**
     * Exact, case-sensitive match of a name against the listed entries; an empty list gives false.
     */
    private boolean judgeFileModelExists(ArrayList<FileModel> folders, String name) {
        for (FileModel model : folders) {
            if (model.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取云文档上的子文件
     *
     * @param filePath 父文件的路径
     */
    private void getFileList(String filePath, String currentFolder,
                             String sortBy, String sortOrder) {
        // Requests the cloud folder filePath and, on success, makes it the current folder:
        // isSaveToCloud becomes true, currentDir becomes filePath and CloudFileId becomes the
        // response's rootPath. Entries come from the result array with .txt files dropped, and are
        // sorted folders first and by name before the breadcrumb and list refresh.
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().getFileList(filePath, currentFolder, sortBy, sortOrder, ""), new RxSafeObserver<Response>() {
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
            }

            @Override
            public void onNext(Response value) {
                try {
                    isSaveToCloud = true;
                    currentDir = filePath;
                    fileModels.clear();
                    // The body text is read once here, since an OkHttp response body can be
                    // consumed only once.
                    String string = value.body().string();

                    Log.d("SavePathDialog", "获取的数据：" + string);
                    JSONObject jsonObject = JSONObject.parseObject(string);
                    CloudFileId = jsonObject.getString("rootPath");
                    // When result is an object rather than an array, the folder is treated as
                    // empty: fileModels is already cleared, and the method returns before the
                    // breadcrumb and adapter refresh.
                    Object obj = jsonObject.get("result");
                    if (obj instanceof JSONObject) {
                        return;
                    }
                    JSONArray result = jsonObject.getJSONArray("result");
                    for (int i = 0; i < result.size(); i++) {
                        FileModel fileModel = new FileModel();
                        JSONObject itemJsonObject = result.getJSONObject(i);

                        fileModel.setFolder(itemJsonObject.getBoolean("folder"));
                        fileModel.setSize(itemJsonObject.getString("size"));
                        fileModel.setName(itemJsonObject.getString("name"));
                        fileModel.setDisplayPath(itemJsonObject.getString("displayPath"));
                        fileModel.setTime(itemJsonObject.getString("time"));
                        fileModel.setFileId(itemJsonObject.getString("fileId"));
                        fileModel.setCloud(true);
                        // getInteger returns an Integer, so a missing roamingMark throws when
                        // unboxed; that and any other parse failure reach the catch, which passes
                        // it to onError.
                        int roamingMark = itemJsonObject.getInteger("roamingMark");
                        if (1 == roamingMark) {
                            fileModel.setRoaming(true);
                        } else {
                            fileModel.setRoaming(false);
                        }

                        fileModel.setCurrentVersion(itemJsonObject.getInteger("currentVersion"));
                        fileModel.setFileFrom("cloud");
                        fileModel.setCloud(true);

                        if (!fileModel.getName().endsWith(".txt")) {
                            fileModels.add(fileModel);
                        }
                    }
                    ArrayList<FileModel> rommingFileModels = new ArrayList<FileModel>();
                    // Roaming entries are moved ahead of the others. k is decremented after each
                    // removal because the next element shifts into index k.
                    for (int k = 0; k < fileModels.size(); k++) {
                        if (fileModels.get(k).isRoaming()) {
                            rommingFileModels.add(fileModels.remove(k));
                            k--;
                        }
                    }
                    fileModels.addAll(0, rommingFileModels);

                    FileSortUpNameList(fileModels);

                    // Runs after currentDir is updated, so the breadcrumb matches the folder just
                    // loaded.
                    formatCloudFileName(filePath);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(e);
                }
            }

        });
    }

    /**
     * Rebuilds the cloud breadcrumb. The first label reloads the cloud root in upload mode and
     * otherwise returns to the local/cloud chooser. Next comes a drive label for /, then one label
     * per segment of filePath, with the last one not clickable.
     */
    public void formatCloudFileName(String filePath) {

        savePath.removeAllViews();
        TextView view01 = new TextView(mContext);
        view01.setText(mContext.getResources().getString(R.string.yozo_ui_folder_watch));
        view01.setTextColor(mContext.getResources().getColor(R.color.black));
        view01.setTextSize(titleSize);
        view01.setTag("-1");
        view01.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (uploadFiles != null) {
                    getFileList("/", "-1", "mtime", "desc");
                } else {
                    contentRel.setVisibility(View.GONE);
                    allLay.setVisibility(View.VISIBLE);
                    blankArea.setVisibility(View.VISIBLE);
                    save.setClickable(false);
                    newFolder.setVisibility(View.GONE);
                    fileModels.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        savePath.addView(view01);

        TextView view0 = new TextView(mContext);
        int color = mContext.getResources().getColor(R.color.black);
        view0.setTextColor(color);
        view0.setText("云盘");
        view0.setTextSize(titleSize);
        view0.setTag("/");
        view0.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getFileList("/", "-1", "mtime", "desc");

            }
        });
        view0.setPadding(3, 3, 3, 3);
        savePath.addView(view0);
        // split drops trailing empty strings but keeps the leading one, so /A/B/ gives an empty
        // string, A and B. Index 0 becomes a blank label tagged /, A is tagged /A/, and B, the
        // folder shown, gets no listener.
        String[] split = filePath.split("/");
        for (int i = 0; i < split.length; i++) {
            StringBuilder sb = new StringBuilder("/");
            for (int j = 0; j <= i; j++) {
                if (!split[j].equals("")) {
                    sb.append(split[j] + "/");
                }
            }
            TextView view = new TextView(mContext);
            view.setTag(sb);
            view.setTextSize(titleSize);
            if (!"".equals(split[i])) {
                view.setText(" > " + split[i]);
            }
            view.setTextColor(mContext.getResources().getColor(R.color.black));
            if (i == split.length - 1) {
                view.setTextColor(mContext.getResources().getColor(
                        R.color.black));
            } else {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        StringBuilder path = (StringBuilder) v.getTag();
                        String s = path.toString();
                        if (!s.startsWith("/")) {
                            s = "/" + path;
                        }
                        // The tag path, e.g. /A/, is requested directly as the new cloud folder.
                        getFileList(s, "-1", "mtime", "desc");
                    }
                });
            }
            view.setPadding(3, 3, 3, 3);
            savePath.addView(view);
        }
    }

    /**
     * Returns true only for a name of 1 to 200 characters that does not start with a dot and
     * contains none of / * ? \ : | " < >. Each failed rule shows its own toast. The checks run in
     * that order, so an over-long name reports its length even if it also holds a bad character; a
     * name like a:b fails on the colon.
     */
    protected boolean confirmFileName(String fileName) {
        String funame = fileName;
        if (funame != null && funame.length() > 200) {
            ToastUtil.showShort(R.string.yozo_ui_filename_tolong);
            return false;
        } else if (funame == null || funame.length() <= 0) {
            ToastUtil.showShort(R.string.yozo_ui_pls_enter_file_name);
            return false;
        } else if (funame.startsWith(".")) {
            ToastUtil.showShort(R.string.yozo_ui_filenmae_illeagal);
            return false;
        } else if (funame.indexOf("/") != -1
                || funame.indexOf("*") != -1
                || funame.indexOf("?") != -1
                || funame.indexOf("\\") != -1
                || funame.indexOf(":") != -1
                || funame.indexOf("|") != -1
                || funame.indexOf("\"") != -1
                || funame.indexOf("<") != -1
                || funame.indexOf(">") != -1) {
            ToastUtil.showShort(R.string.yozo_ui_filenmae_illeagal);
            return false;
        }
        return true;
    }
}
