/*
 * Lets the user browse a remote folder tree and choose where to save or upload a file. Each
 * constructor wires the views and requests a folder listing through getFileList. A non-null
 * listing is copied into mFileModelList, passed through FileSortUpNameList, shown in a new
 * adapter, and used to rebuild the breadcrumb bar in formatFileName. Tapping a folder row or a
 * breadcrumb item loads another listing. The save button looks for a name clash in the loaded
 * listing and asks before overwriting, then either uploads uploadFile itself or passes the path
 * and ids to SaveClickCallback. currentDir and curentFileId are set by the last listing and read
 * at save time, so a save goes to the folder most recently loaded.
 */
package com.syrotro.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.syrotro.AppFrameActivity;
import com.syrotro.WriteActionLog;
import com.syrotro.io.callback.ProgressCallback;
import com.syrotro.io.model.CouldFileList;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.ui.phone.R;
import com.syrotro.utils.UiUtil;

import io.reactivex.functions.Function;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Handles its own button clicks and list row taps. Its three constructors set up three modes: a
 * list of existing models, a single file to upload, or a save that reports back through a
 * callback.
 */
public class SaveToCloudDialog extends SelecetSavePathBaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Set from the listing's root path whenever a listing has a list. It is used as the parent id
     * for uploads and is passed to the save callback.
     */
    private String curentFileId;
    /**
     * Folder of the last listing that loaded. Paths built inside this class end with "/", so
     * currentDir + name gives a full path, for example "/docs/" + "a.docx" becomes "/docs/a.docx".
     */
    private String currentDir;

    /**
     * Every caller passes "-1", "mtime" and "desc" for the page, sort field and order. The result
     * is delivered on the UI thread through RxSafeHelper.bindOnUI.
     */
    private void getFileList(String path, String pageId, String orderfiled, String order) {
        RxSafeHelper.bindOnUI(RemoteDataSourceImpl.getInstance().getFileModelListFromType(path, pageId, orderfiled, order, "")
                        .map(new Function<CouldFileList, CouldFileList>() {
                            @Override
                            public CouldFileList apply(CouldFileList couldFileList) throws Exception {
                                // A listing without a list leaves curentFileId at the previous
                                // folder's id.
                                if (couldFileList.getList() != null) {
                                    curentFileId = couldFileList.getRootPath();
                                }
                                return couldFileList;
                            }
                        })
                        .map(CouldFileList::getList)
                        .map(list -> list)
                , new RxSafeObserver<List<FileModel>>() {
                    @Override
                    public void onBegin() {
                        super.onBegin();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext(List<FileModel> list) {
                        super.onNext(list);
                        // A null list changes nothing, so the list, the breadcrumb and currentDir
                        // keep showing the earlier folder.
                        if (list != null) {
                            // The list is refilled in place because onItemClick and the save
                            // button read mFileModelList, and the new adapter wraps that same
                            // list, so row positions match.
                            mFileModelList.clear();
                            for (FileModel fileModel : list) {
                                mFileModelList.add(fileModel);
                            }
                            FileSortUpNameList(mFileModelList);
                            // currentDir changes only after a listing arrives, so a failed
                            // navigation does not move the save target.
                            currentDir = path;
                            formatFileName(currentDir);
                            CloudFileAdapter adapter = new CloudFileAdapter(mFileModelList);
                            listView.setAdapter(adapter);
                        }
                    }
                });
    }

    private SelectLocalOrCloudDiaog selectLocalOrCloudDiaog;

    /**
     * Cached on each row view through setTag, so recycled rows skip the findViewById calls.
     */
    class ViewHolder {
        public TextView title;
        public ImageView icon;
        public TextView time;
    }

    private class CloudFileAdapter extends BaseAdapter {
        private ArrayList<FileModel> list;

        CloudFileAdapter(ArrayList<FileModel> l) {
            list = l;
        }

        @Override
        public int getCount() {
            // A null backing list shows as an empty list.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row has id 0, so onItemClick works from the position.
            return 0;
        }

        public ArrayList<FileModel> getList() {
            return list;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated only when there is no recycled view to reuse.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.yozo_ui_select_save_path_list_item, null);
                viewHolder = new ViewHolder();
                viewHolder.title = (TextView) convertView.findViewById(R.id.yozo_ui_select_save_path_title);
                viewHolder.icon = convertView.findViewById(R.id.yozo_ui_select_save_path_icon);
                viewHolder.time = (TextView) convertView.findViewById(R.id.yozo_ui_select_save_path_title_time);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            FileModel fileModel = list.get(position);
            // Roaming entries are drawn disabled. Other rows are enabled again, because a recycled
            // view may come from a disabled row.
            if (fileModel.isRoaming()) {
                convertView.setEnabled(false);
                convertView.setClickable(false);
            } else {
                convertView.setEnabled(true);
            }
            String name = fileModel.getName();
            // The icon is chosen by a plain suffix test in this order: presentation, spreadsheet,
            // document, pdf, text. The first match wins, so "report.docx" takes the document
            // branch.
            if (name.endsWith("ppt") || name.endsWith("pptx") || name.endsWith("pot") || name.endsWith("potx")
                    || name.endsWith("dpt") || name.endsWith("dps")) {
                viewHolder.icon.setImageResource(R.drawable.yozo_ui_local_file_pg1);
            } else if (name.endsWith("xls") || name.endsWith("xlsx") || name.endsWith("xlt") || name.endsWith("xltx")
                    || name.endsWith("ett") || name.endsWith("et")) {
                viewHolder.icon.setImageResource(R.drawable.yozo_ui_local_file_ss1);
            } else if (name.endsWith("doc") || name.endsWith("docx") || name.endsWith("dot") || name.endsWith("dotx")
                    || name.endsWith("wpt") || name.endsWith("wps")) {
                viewHolder.icon.setImageResource(R.drawable.yozo_ui_local_file_wp1);
            } else if (name.endsWith("pdf")) {
                viewHolder.icon.setImageResource(R.drawable.yozo_ui_local_file_pdf1);
            } else if (name.endsWith("txt")) {
                viewHolder.icon.setImageResource(R.drawable.yozo_ui_local_file_txt1);
            } else {
                // Clearing the icon stops a recycled row from keeping the icon of an earlier file.
                viewHolder.icon.setImageDrawable(null);
            }
            // Folders get the folder icon whatever their name ends with.
            if (fileModel.isFolder()) {
                viewHolder.icon.setImageResource(R.drawable.yozo_ui_local_file_folder);
            }
            viewHolder.title.setText(list.get(position).getName());
            // In this pattern "a" puts the AM/PM marker before a 12-hour hour.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd ahh:mm:ss");
            // getTime is read as epoch milliseconds. A time that is not numeric throws
            // NumberFormatException.
            viewHolder.time.setText(format.format(new Date(Long.parseLong(fileModel.getTime()))));
            return convertView;
        }
    }

    private String localPath;
    private boolean fromRoot;
    private ArrayList<FileModel> mFileModelList = new ArrayList<>();
    private File uploadFile;
    /**
     * Label used for the root item of the breadcrumb bar.
     */
    private final String cloudPathPre;
    private SaveClickCallback callback;
    /**
     * When set, the save button skips the name check, and the constructor tints the dialog by
     * these models' app type.
     */
    private ArrayList<FileModel> fileModels;

    /**
     * The type field, the name field and the root icon are hidden, because the names come from the
     * models.
     */
    public SaveToCloudDialog(Context context, ArrayList<FileModel> models) {
        super(context);
        mContext = context;
        cloudPathPre = mContext.getResources().getString(R.string.yozo_ui_path_pre_cloud);
        fileModels = models;
        initView();
        getFileList("/", "-1", "mtime", "desc");
        fileType.setVisibility(View.GONE);
        fileSaveName.setVisibility(View.GONE);
        rootIcon.setVisibility(View.GONE);
        if (fileModels != null) {
            // The check also writes an app type into each model from its file suffix. An empty
            // list passes the check, and get(0) then throws IndexOutOfBoundsException, so this
            // needs at least one model.
            boolean type = judgeFileModelsType();
            if (type) {
                String appType = fileModels.get(0).getAppType();
                // Type codes come from judgeFileModelsType: "1" for doc names, "0" for xls names,
                // and "2" and "3" for ppt and pdf names, which share one style. Any other code
                // keeps the default colors.
                switch (appType) {
                    case "1":
                        topRel.setBackgroundColor(mContext.getResources().getColor(R.color.yozo_ui_wp_style_color));
                        saveBt.setBackgroundResource(R.drawable.select_save_path_save_background_wp);
                        break;
                    case "0":
                        topRel.setBackgroundColor(mContext.getResources().getColor(R.color.yozo_ui_ss_style_color));
                        saveBt.setBackgroundResource(R.drawable.select_save_path_save_background_ss);
                        break;
                    case "2":
                    case "3":
                        topRel.setBackgroundColor(mContext.getResources().getColor(R.color.yozo_ui_pg_style_color));
                        saveBt.setBackgroundResource(R.drawable.select_save_path_save_background_pg);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * uploadFile is assigned before initView runs, so initView sees it and locks the name and type
     * fields.
     */
    public SaveToCloudDialog(Context context, File file) {
        super(context, file, false);
        uploadFile = file;
        mContext = context;
        cloudPathPre = mContext.getResources().getString(R.string.yozo_ui_path_pre_cloud);
        initView();
        getFileList("/", "-1", "mtime", "desc");
        rootIcon.setVisibility(View.GONE);
    }

    /**
     * The third argument is the id of an existing entry to overwrite, taken from the save button's
     * clash check, or null for a new file. An empty curentFileId is sent as "".
     */
    private void uploadFileModify(String filePath, String name, String path) {
        String parentId = TextUtils.isEmpty(curentFileId) ? "" : curentFileId;
        File file = new File(filePath);
        RxSafeHelper.bindOnUI(RemoteDataSourceImpl.getInstance().uploadFileModify(file, parentId, path, name, new ProgressCallback() {
            @Override
            public void onProgress(int progress, long fileSize, long totalSize) {

            }
        }), new RxSafeObserver<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Toast.makeText(mContext, R.string.yozo_ui_file_upload_fail, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                // "0" counts as success and "7" as not enough capacity. Any other reply, or an
                // error, shows the upload failure message.
                if ("0".equals(s)) {
                    Toast.makeText(mContext, R.string.yozo_ui_file_upload_success, Toast.LENGTH_SHORT).show();
                    // mContext must be an Activity here, or the cast throws ClassCastException.
                    WriteActionLog.onEvent((Activity) mContext, "HOME_FILE_UPLOAD");
                } else if ("7".equals(s)) {
                    Toast.makeText(mContext, R.string.yozo_ui_file_capacity_is_not_enough, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, R.string.yozo_ui_file_upload_fail, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Rebuilds the breadcrumb bar. It starts with the root label, tagged "/", then adds one item
     * per path segment.
     */
    public void formatFileName(String currentDir) {
        TextView path = new TextView(mContext);
        path.setTextColor(mContext.getResources().getColor(R.color.yozo_ui_text_gray_sort));
        nameLay.removeAllViews();
        path.setText(cloudPathPre);
        path.setTag("/");
        path.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("/".equals(v.getTag())) {
                    getFileList("/", "-1", "mtime", "desc");
                }
            }
        });
        path.setBackground(mContext.getResources().getDrawable(R.drawable.select_save_path_cancel_background));
        path.setPadding(3, 3, 3, 3);
        nameLay.addView(path);
        // Example: "/a/b/" splits into ["", "a", "b"], because split drops trailing empty strings.
        // That gives an item with no text tagged "/", " > a" tagged "/a/", and " > b" tagged
        // "/a/b/".
        String[] names = currentDir.split("/");
        for (int i = 0; i < names.length; i++) {
            // Each tag joins segments 0 to i and skips empty segments, so it starts and ends with
            // "/".
            StringBuilder tag = new StringBuilder("/");
            for (int j = 0; j <= i; j++) {
                if (!names[j].equals("")) {
                    tag.append(names[j]).append("/");
                }
            }
            path = new TextView(mContext);
            // The tag is a StringBuilder, so the click handler calls toString on it.
            path.setTag(tag);
            if (!"".equals(names[i])) {
                path.setText(" > " + names[i]);
            }
            path.setTextColor(mContext.getResources().getColor(R.color.yozo_ui_text_gray_sort));
            path.setBackground(mContext.getResources().getDrawable(R.drawable.select_save_path_cancel_background));
            // The last segment is the folder being shown. It is drawn black and has no click
            // handler.
            if (i != (names.length - 1)) {
                path.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String nowPath = v.getTag().toString();
                        if (!nowPath.startsWith("/")) {
                            nowPath = "/" + nowPath;
                        }
                        getFileList(nowPath, "-1", "mtime", "desc");
                    }
                });
            } else {
                path.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            path.setPadding(3, 3, 3, 3);
            nameLay.addView(path);
        }
    }

    /**
     * This mode creates the folder chooser that the select-folder button opens. initData requests
     * a listing before initView wires the views, and the reply arrives later on the UI thread.
     */
    public SaveToCloudDialog(@NonNull Context context, File file, SaveClickCallback saveClickCallback, boolean fromCloud, boolean isTopdf) {
        super(context, file, isTopdf);
        localPath = file.getPath();
        fromRoot = fromCloud;
        selectLocalOrCloudDiaog = new SelectLocalOrCloudDiaog(context, saveClickCallback, isTopdf);
        cloudPathPre = mContext.getResources().getString(R.string.yozo_ui_path_pre_cloud);
        callback = saveClickCallback;
        initData();
        initView();
    }

    private void initData() {
        // For any other context no listing is requested, so currentDir stays null until something
        // else sets it.
        if (mContext instanceof AppFrameActivity) {
            String cloudPath = "/";
            // fromRoot starts at "/". Otherwise the activity's cloud path is used, with "/" when
            // it is null.
            if (!fromRoot) {
                cloudPath = ((AppFrameActivity) mContext).getCloudPath();
                if (cloudPath == null) {
                    cloudPath = "/";
                }
            }
            getFileList(cloudPath, "-1", "mtime", "desc");
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        //每次获取云端文件列表时都清除缓存
        RemoteDataSourceImpl.getInstance().getCookieJar().resetCache();

        // In upload mode the file's name and type cannot be changed.
        if (uploadFile != null) {
            fileType.setClickable(false);
            fileType.setEnabled(false);
            fileSaveName.setFocusable(false);
            fileSaveName.setClickable(false);
            fileType.setCompoundDrawables(null, null, null, null);
        }
        // All buttons go through onClick and are told apart by view id.
        back.setOnClickListener(this);
        rootIcon.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        saveBt.setOnClickListener(this);
        fileType1.setOnClickListener(this);
        fileType.setOnClickListener(this);
        fileType2.setOnClickListener(this);

        listView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.yozo_ui_full_screen_base_dialog_id_save_back) {//===返回键====
            handleBackAction();

        } else if (id == R.id.yozo_ui_select_save_path_save_btn) {//===确定键====

            // In models mode the name check is skipped. In the other modes confirmFileName must
            // accept the entered name before anything happens.
            if (fileModels != null || confirmFileName(getSaveName())) {
                // This dialog and the folder chooser close before the overwrite prompt or the
                // upload starts.
                dismiss();
                if (selectLocalOrCloudDiaog != null)
                    selectLocalOrCloudDiaog.dismiss();
                // Clashes are found only in the loaded folder, by exact and case-sensitive name
                // match.
                String fileId = judgeFileModelExists(mFileModelList, getTargetSaveName());
                if (fileId != null) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
                    dialogBuilder.setPositiveButton(R.string.yozo_ui_str_sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The clashing entry's id goes to the upload, or becomes the
                            // callback's last argument, so the existing file is the one replaced.
                            if (uploadFile != null) {
                                uploadFileModify(uploadFile.getPath(), getTargetSaveName(), fileId);
                            } else {
                                // Clearing the remembered name means the next dialog does not
                                // prefill it.
                                defaultFileName = null;
                                callback.onSaveClicked(currentDir + getTargetSaveName(), getTargetSaveName(), false, curentFileId, isTopdf, fileId);
                            }
                        }
                    });
                    dialogBuilder.setNegativeButton(R.string.yozo_ui_recent_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dismiss();
                        }
                    });
                    dialogBuilder.setMessage(R.string.yozo_ui_string_0116);
                    // On this branch the dialog is created and shown first, and then its buttons
                    // are tinted, because getButton is only used after show.
                    if (UiUtil.isChineseVersion()) {
                        AlertDialog dialog = dialogBuilder.create();
                        if (!((Activity) mContext).isFinishing()) {
                            dialog.show();
                        }
                        int appTypeColor = getAppTypeColor();
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getContext().getResources().getColor(appTypeColor));
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getContext().getResources().getColor(appTypeColor));
                    } else if (!((Activity) mContext).isFinishing()) {
                        dialogBuilder.show();
                    }
                } else if (uploadFile != null) {
                    // With no clash, the upload goes ahead without a prompt and with a null id.
                    uploadFileModify(uploadFile.getPath(), getTargetSaveName(), null);
                } else if (fileModels == null) {
                    defaultFileName = null;
                    callback.onSaveClicked(currentDir + getTargetSaveName(), getTargetSaveName(), false, curentFileId, isTopdf, null);
                }
            }
        } else if (id == R.id.file_type_item1 || id == R.id.file_type_item2) {
            // The chosen type entry's text is copied into the type field before the popup closes.
            fileType.setText(((TextView) v).getText().toString());
            popupWindow.dismiss();
        } else if (id == R.id.yozo_ui_select_save_folder) {
            dismiss();
            // The typed name is kept in defaultFileName so the folder chooser can reuse it.
            defaultFileName = fileSaveName.getText().toString().trim();
            selectLocalOrCloudDiaog.show();
        } else if (id == R.id.yozo_ui_select_save_path_file_type) {
            showPopWin();
        } else if (id == R.id.yozo_ui_select_save_path_cancle_btn) {
            dismiss();
            defaultFileName = null;
        }
    }


    /**
     * Closes the dialog and forgets the remembered name, like the cancel button.
     */
    public void handleBackAction() {
        dismiss();
        defaultFileName = null;
    }

    /**
     * Returns the id of the first entry with exactly this name, or null when none matches or the
     * list is empty.
     */
    private String judgeFileModelExists(ArrayList<FileModel> list, String name) {
        for (FileModel model : list) {
            if (model.getName().equals(name)) {
                return model.getFileId();
            }
        }
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mFileModelList, which is the list the adapter shows.
        FileModel model = mFileModelList.get(position);
        if (!model.isFolder()) {
            Toast.makeText(getContext(), R.string.yozo_ui_not_save_in_file, Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: display path "/docs/" and folder name "reports" give "/docs/reports/". The
        // trailing "/" keeps currentDir + name valid.
        String targetPath = model.getDisplayPath() + model.getName() + "/";
        getFileList(targetPath, "-1", "mtime", "desc");
    }

    /**
     * The first pass gives each model an app type from its suffix. A name matching no suffix keeps
     * whatever type it had.
     */
    private boolean judgeFileModelsType() {
        for (FileModel model : fileModels) {
            if (model.getName().endsWith("ppt") || model.getName().endsWith("pptx")) {
                model.setAppType("2");
            }
            if (model.getName().endsWith("xls") || model.getName().endsWith("xlsx")) {
                model.setAppType("0");
            }
            if (model.getName().endsWith("doc") || model.getName().endsWith("docx")) {
                model.setAppType("1");
            }
            if (model.getName().endsWith("pdf")) {
                model.setAppType("3");
            }
        }
        // Every pair is compared, so the result is true only when all models share one type. For
        // example "a.docx" and "b.doc" give true, while "a.docx" and "b.xls" give false.
        for (FileModel model : fileModels) {
            for (FileModel mModel : fileModels) {
                if (!mModel.getAppType().equals(model.getAppType())) {
                    return false;
                }
            }
        }
        return true;
    }

}
