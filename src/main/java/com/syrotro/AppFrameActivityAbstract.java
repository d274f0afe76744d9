/*
 * Hosts an office document editor. onCreate lays out the subclass view, attaches the shared
 * YozoApplication main view, and then, after storage permission, reads the launching intent and
 * opens the file. openCallback then records the opened path and modification time, creates the
 * type-specific view controller, and sets the activity result. After that, app actions, keyboard,
 * configuration and image results are forwarded to that controller when it exists. The camera,
 * gallery, crop and permission flows share temporary file and URI fields and pending permission
 * callbacks, and these are cleared once each flow ends. setReturnData later compares the file with
 * the recorded baseline to build the status returned to the caller.
 */
package com.syrotro;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.callback.OnDialogConfigChangeListener;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.IYozoApplication;
import com.syrotro.share.FileSystemShare;
import com.syrotro.utils.AndroidBug5497Workaround;
import com.syrotro.utils.FileUtil;
import com.syrotro.utils.FontFileParseHelper;

import emo.main.MainApp;
import emo.main.YozoApplication;
import emo.pg.animatic.PGPlayActivity;
import emo.pg.view.PresentationView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Base activity for office application.
 * Contains implementation of rendering a {@link YozoApplication}, calling activities...
 */
@SuppressWarnings({"StaticFieldLeak", "deprecation"})
public abstract class AppFrameActivityAbstract extends AppCompatActivity implements AndroidBug5497Workaround.KeyboardListener {

    // Start codes for each document kind: WP is 0 and the others are single bits (4096, 8192,
    // 16384).
    public static final int ACTIVITY_START_CODE_WP = 0;

    public static final int ACTIVITY_START_CODE_SS = 1 << 12;

    public static final int ACTIVITY_START_CODE_PG = 1 << 13;

    public static final int ACTIVITY_START_CODE_TXT = 1 << 14;

    // 12288 equals 4096 + 8192, so it has both the SS and PG bits set rather than a bit of its
    // own.
    public static final int ACTIVITY_START_CODE_PDF = 12288;

    // Result code that the activity launched with REQUEST_CODE_TAKE_PHOTO_IMAGE must return to
    // deliver an image; any other result code is treated as no image.
    public static final int RESULT_CODE_TAKE_PHOTO_IMAGE = 40001;


    /**
     * 请求写入外置存储空间的权限的requestCode。
     */
    private static final int REQUEST_CODE_REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 10000;

    /**
     * 请求打开相机的权限的requestCode。
     */
    private static final int REQUEST_CODE_REQUEST_PERMISSION_CAMERA = 0x2711;

    // These hex request codes are 20001, 30001, 20000 and 30000; with 10000, 10001, 40000 and 9999
    // they must stay distinct, since onActivityResult switches on them.
    private static final int REQUEST_CODE_CROP_AFTER_PICK_IMAGE = 0x4E21;

    private static final int REQUEST_CODE_CROP_AFTER_TAKE_PHOTO = 0x7531;

    private static final int REQUEST_CODE_PICK_IMAGE = 0x4E20;

    private static final int REQUEST_CODE_TAKE_PHOTO = 0x7530;

    private static final int REQUEST_CODE_TAKE_PHOTO_IMAGE = 40000;


    // Static, so it is shared by every instance; when true, setReturnData reports view status with
    // a "_Type" suffix, such as "Edit_Type" instead of "Edit".
    public static boolean closeFlag = false;
    // True when the launch asked for a new document; openCompleted passes its negation to
    // ViewModeCallback, and it makes openFile request mode 1.
    protected boolean isCreateFile;
    // Set in onCreate from the shared instance and set back to null by disposeFile, so methods
    // that use it without a null check need an open, undisposed application.
    protected YozoApplication yozoApplication;
    // Single listener, replaced on each set, that onConfigurationChanged notifies after the view
    // controller.
    protected OnDialogConfigChangeListener mConfigChangeListener;
    // Preferences named "contentpath", handed to FileUtil.ParseContentPath when the intent data is
    // a content: URI.
    SharedPreferences sp;
    // Stays null until appViewCreated creates it for the opened document type, so callbacks that
    // run before then must tolerate null.
    protected ViewControllerAbstract viewController;
    // Callback passed to every yozoApplication.openFile call; appViewCreated runs first and
    // openCompleted afterwards, so the controller gets preInit before init.
    protected IYozoApplication.OpenCallback openCallback = new IYozoApplication.OpenCallback() {
        @Override
        public void appViewCreated(int applicationType, int mode) {
            // Lets the subclass's file model record that this file was opened, when the subclass
            // provides one.
            FileModel fileModel = getFileModel();
            if (null != fileModel) {
                fileModel.notifyOpenAction();
            }
            // Records the opened path, its absolute form and its modification time as the baseline
            // that setReturnData compares against to decide whether the file changed.
            openFilePath = yozoApplication.getFilePath();
            File openFile = new File(openFilePath);
            firstFileName = openFile.getAbsolutePath();
            lastModified = openFile.lastModified();
            AppFrameActivityAbstract.this.applicationType = applicationType;
            Loger.d("------ app type: " + applicationType);
            // Builds the controller for the reported type; the subclass may return null, and later
            // calls check for that.
            setViewController(createViewControllerInstance(applicationType));
            if (null != viewController) {
                viewController.preInit();
            }
        }

        @Override
        public void openInitView(int mode) {

        }

        @Override
        public void calculateCompleted(RectF rect) {

        }

        @Override
        public void scrollView() {

        }

        @Override
        public void layoutComplete(int index) {

        }

        @Override
        public void onPGEndPlaying() {

        }

        @Override
        public void callBack(int mode, Object obj1, Object obj2) {

        }

        @Override
        public void closeFile() {
            // Reports a failed open to the caller with OPEN_SUCCEED false and RESULT_CANCELED
            // before leaving the screen.
            Intent intent = new Intent();
            intent.putExtra("OPEN_SUCCEED", false);
            setResult(RESULT_CANCELED, intent);
            onBackPressed();
        }

        @Override
        public void createBitmap(Bitmap bp) {

        }

        @Override
        public void openDownloadFile(String path) {

        }

        @Override
        public void openCompleted(int errorCode) {
            // The controller can only be fully initialised once the document has finished opening.
            if (null != viewController) {
                viewController.init();
            }
            if (null != viewModeCallback) {
                viewModeCallback.onViewModeChanged(!isCreateFile);
            }
            // A successful open overwrites any earlier result with RESULT_OK and OPEN_SUCCEED
            // true; setReturnData may replace it again on close.
            Intent intent = new Intent();
            intent.putExtra("OPEN_SUCCEED", true);
            setResult(RESULT_OK, intent);
        }
    };
    // Passed to yozoApplication.init; actions go to the view controller once it exists, and before
    // that to the overridable onAppActionPerformed.
    private IYozoApplication.AppActionListener appActionListener = new IYozoApplication.AppActionListener() {
        @Override
        public void onAppActionPerformed(int actionId, Object param) {
            // allows subclass to hook action performed message if there is not view controller instantiated.
            if (null != viewController) {
                viewController.dispatchAppActionPerformed(actionId, param);
            } else {
                AppFrameActivityAbstract.this.onAppActionPerformed(actionId, param);
            }
        }

        @Override
        public Object onAppRequestValue(int actionId) {
            // Without a controller, no value can be supplied and null is returned.
            if (null != viewController) {
                return viewController.dispatchAppRequestValue(actionId);
            }
            return null;
        }
    };
    // Returned by shouldAdjustSize to the keyboard workaround; true unless changed with
    // setAdjustSize.
    private boolean adjustSize = true;
    private String waterText = null;
    // Watermark size and colour keep -1 when the launch bundle does not supply them, and are
    // passed to openFile as they are.
    private int waterSize = -1;
    private int waterColor = -1;
    private boolean isNewFile;
    // -1 until a new document type is chosen; then 0 for SS, 1 for WP or 2 for PG, matching the
    // File_Type mapping in openFile.
    private int isNewFileType = -1;
    // Launch mode: -1 unset, 0 read, 1 edit, 2 handwrite, 4 handwrite without write permission, 10
    // from a shortcut; -10 marks a non-integer value that is still to be resolved from its text.
    private int startType = -1;
    // -2 means no revise status was given, and in that case no action is sent for it.
    private int reviseStatus = -2;
    private boolean canWrite = true;
    // Modification time recorded when the view is created; 0 until then.
    private long lastModified = 0;
    private int applicationType;
    // Null until appViewCreated runs, which makes setReturnData report status 3.
    private String firstFileName;
    // Created on first use, only when the launch bundle supplies ID_CLOSED or, when not read-only,
    // ID_SUBMIT button text.
    private Hashtable<String, String> buttonText;
    private boolean isOA = false;
    private boolean hideInk;
    private String openFilePath;
    // Temporary outputs of the camera and crop flows; each onActivityResult branch deletes the
    // files it no longer needs and resets these fields to null.
    private File takePhotoOutputFile, cropImageOutputFile;
    private Uri takePhotoOutputUri, cropImageOutputUri;
    // Pending results of a storage permission request; kept until the grant, the settings screen
    // return or the dialog's cancel path has run one of them, then both are cleared.
    private Runnable requestWriteExternalStoragePermissionSucceedCallback, requestWriteExternalStoragePermissionFailedCallback;
    private ViewModeCallback viewModeCallback;
    private boolean updateText = false;
    private String resave_pdf_path = null;
    // Last keyboard heights reported per orientation, loaded from and saved to preferences; 0 when
    // none has been seen.
    private int usableHeightPortrait, usableHeightLandscape;
    private boolean keyboardVisible;

    // Creates an empty .png file in the public DCIM folder, named with the current date-time
    // string, a dash and a random part; the mkdirs result is ignored, and createTempFile throws
    // IOException if the file cannot be made.
    private static File createTempImageFile() throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        return File.createTempFile(FileUtil.getNowDateTimeString() + "-", ".png", dir);
    }

    /**
     * 裁剪照片
     *
     * @param resultCode 请求码, see {@link #REQUEST_CODE_CROP_AFTER_PICK_IMAGE} {@link #REQUEST_CODE_CROP_AFTER_TAKE_PHOTO}
     * @return true成功
     */
    private boolean cropImage(int resultCode) {
        // Starts the system crop activity on takePhotoOutputUri, with its output going to a new
        // temporary file; false means the file could not be made or the activity could not be
        // started.
        boolean isCrop = true;
        try {
            File destFile = createTempImageFile();
            Uri destUri = Uri.fromFile(destFile);
            // Stored before launch so the crop branches of onActivityResult can deliver or delete
            // this file.
            cropImageOutputFile = destFile;
            cropImageOutputUri = destUri;
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(takePhotoOutputUri, "image/*");
            // Android 7.0及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //赋予权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.putExtra("output", destUri);
            startActivityForResult(intent, resultCode);
        } catch (Exception e) {
            e.printStackTrace();
            isCrop = false;
        }
        return isCrop;
    }

    /**
     * 获取新建文件的默认文件名和默认文件路径
     *
     * @param type 新建文件时的类型,有"CREATE_WP、CREATE_PG、CREATE_SS"三种类型可选，分别代表wp、pg、ss格式的文件
     * @return 默认文件名和默认文件路径
     */
    private String[] getNewFileInfo(String type) {
        // Besides returning the template array, sets isNewFile and isNewFileType for the matched
        // type; openFile reads element 0 as the name and element 1 as the path.
        String[] defaultPath;
        if ("CREATE_WP".equals(type)) {
            isNewFile = true;
            isNewFileType = 1;
            //WP文件默认路径和名称，数组
            defaultPath = getResources().getStringArray(com.syrotro.office.home.ui.R.array.yozo_ui_default_template_wp);
        } else if ("CREATE_SS".equals(type)) {
            isNewFile = true;
            isNewFileType = 0;
            //SS文件默认路径和名称，数组
            defaultPath = getResources().getStringArray(com.syrotro.office.home.ui.R.array.yozo_ui_default_template_ss);
        } else if ("CREATE_PG".equals(type)) {
            isNewFile = true;
            isNewFileType = 2;
            //PG文件默认路径和名字，数组
            defaultPath = getResources().getStringArray(com.syrotro.office.home.ui.R.array.yozo_ui_default_template_pg);
        } else {
            // Any other type, such as the empty string used for an unknown File_Type, leaves both
            // flags unchanged and returns null.
            return null;
        }
        return defaultPath;
    }


    /**
     * 本应用切换到设置界面
     */
    private boolean goToAppSetting(int requestCode) {
        // Opens this app's system details page; the request code passed in is the permission
        // request code, so onActivityResult checks that permission again when the user returns.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        try {
            startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Static string test, separate from the instance getter of the same name; true only for the
    // three exact create-type strings, and false for null.
    private static final boolean isCreateFile(String createTemplateType) {
        return "CREATE_WP".equals(createTemplateType)
                || "CREATE_PG".equals(createTemplateType)
                || "CREATE_SS".equals(createTemplateType);
    }

    /**
     * Use to verify usable height when keyboard on.
     *
     * @param height usable height
     * @return usable height
     */
    @Override
    public int adjustUsableHeight(int height) {
        // Returns the height unchanged; subclasses can override it to correct the value the
        // keyboard workaround computes.
        return height;
    }

    /**
     * Destroy opened file.
     */
    public void disposeFile() {
        // Views are removed from the container before the application is disposed, and the field
        // is set to null so later calls that check for null skip it.
        if (null != yozoApplication) {
            getOfficeViewContainer().removeAllViews();
            yozoApplication.dispose();
            yozoApplication = null;
        }
        // Clears both listeners so the activity holds no callbacks after disposal.
        appActionListener = null;
        openCallback = null;
    }

    /**
     * 返回与指定操作相关联的值
     *
     * @param what 操作标识
     * @see YozoApplication
     */
    public Object getActionValue(int what, Object... actionId) {
        // Null before onCreate or after disposeFile; otherwise the application's value for this
        // id.
        return yozoApplication == null ? null : yozoApplication.getActionValue(what, actionId);
    }

    public Object getApplicationInfo(int flag, Object obj) {
        // Reads through the MainApp's application pane; null when no application is held.
        return yozoApplication != null ?

                ((MainApp) yozoApplication.getMainApp()).getApplicationPane().getApplicationInfo(flag, obj) : null;
    }

    /**
     * @return 得到文件的类型
     */
    public int getApplicationType() {
        return applicationType;
    }

    abstract FileModel getFileModel();

    /**
     * Create a new {@link ViewControllerAbstract} corresponding to parameter type.
     *
     * @param type The application type.
     * @return The {@link ViewControllerAbstract} to be instantiated.
     */
    protected abstract ViewControllerAbstract createViewControllerInstance(int type);

    /**
     * Create a new ViewGroup to contains the application main view.<br>
     * The {@link YozoApplication#getMainApp()} will be added to the ViewGroup.
     *
     * @return The ViewGroup to contains the application main view.
     * @see YozoApplication
     */
    protected abstract ViewGroup getOfficeViewContainer();

    /**
     * @return 得到传入的文件路径
     */
    public String getOpenFilePath() {
        return openFilePath;
    }

    // Subclasses can supply their own PGPlayActivity subclass for playback.
    protected Class<? extends PGPlayActivity> getPGPlayActivityClass() {
        return PGPlayActivity.class;
    }

    public int getUsableHeightWhenKeyboardOn() {
        // Returns the stored keyboard height for the current orientation, 0 if none has been
        // reported in that orientation.
        return isPortrait() ? usableHeightPortrait : usableHeightLandscape;
    }

    public ViewControllerAbstract getViewController() {
        return viewController;
    }

    /**
     * Get the {@link YozoApplication} instance for this activity.
     *
     * @return The YozoApplication instance for this activity.
     */
    public YozoApplication getYozoApplication() {
        return yozoApplication;
    }

    /**
     * 指定页数跳转
     *
     * @param page 页数
     */
    public void gotoPate(int page) {
        // Needs yozoApplication to be set, which is only the case between onCreate and
        // disposeFile.
        yozoApplication.goToPage(page);
    }

    /**
     * 隐藏系统输入法
     */
    public void hideSoftInput() {
        if (null != yozoApplication) {
            // Hides the keyboard using the document view's window token, so it applies to the
            // window holding that view.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(yozoApplication.getMainApp().getWindowToken(), 0);
        }
    }

    /**
     * Initialize the main view of this activity.<br>
     * You should inflate a child layout for this activity here,
     * and then call {@link #getOfficeViewContainer()} to get a ViewGroup,
     * the application main view({@link YozoApplication#getMainApp()}) will be added that ViewGroup.
     *
     * @see #getOfficeViewContainer()
     * @see YozoApplication
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * @return 是否是新建文件
     */
    public boolean isCreateFile() {
        return isCreateFile;
    }

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    /**
     * @return 是否竖屏
     */
    public boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * @return 是否仅阅读
     */
    public boolean isReadOnlyStartType() {
        // True only for start type 0; a non-writable edit launch is also turned into 0 by
        // openFile.
        return startType == 0;
    }

    /** Whether the document was started to handwrite (Start_Type "handwrite"). */
    public boolean isHandwriteStartType() {
        return startType == 2;
    }

    /**
     * @return 机型名以EBEN开头时返回1，否则返回0
     */
    public int isSplitControl() {
        // 1 when the device model name starts with a fixed prefix, otherwise 0.
        return Build.MODEL.startsWith("EBEN") ? 1 : 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Dispatches on the request code that started the activity; codes not handled here go to
        // the superclass.
        switch (requestCode) {
            case REQUEST_CODE_REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE: {
                // Reached when returning from the settings screen; permission is checked again,
                // and below Android 6.0 neither callback runs, though both are still cleared.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        if (null != requestWriteExternalStoragePermissionSucceedCallback) {
                            requestWriteExternalStoragePermissionSucceedCallback.run();
                        }
                    } else {
                        if (null != requestWriteExternalStoragePermissionFailedCallback) {
                            requestWriteExternalStoragePermissionFailedCallback.run();
                        }
                    }
                }
                // Clearing both at once makes sure each request runs at most one of its callbacks.
                requestWriteExternalStoragePermissionSucceedCallback = requestWriteExternalStoragePermissionFailedCallback = null;
            }
            break;
            case REQUEST_CODE_PICK_IMAGE: {
                if (resultCode == Activity.RESULT_OK) {
                    // The picked image's URI goes straight to the controller; no crop is done on
                    // this path.
                    takePhotoOutputUri = intent.getData();
                    if (viewController != null) {
                        viewController.onPickedImage(takePhotoOutputUri);
                    }
                    // Removes any crop file left from an earlier flow, then resets all temporary
                    // fields.
                    if (cropImageOutputFile != null) {
                        cropImageOutputFile.delete();
                    }
                    cropImageOutputFile = null;
                    takePhotoOutputFile = cropImageOutputFile = null;
                    takePhotoOutputUri = cropImageOutputUri = null;
                } else {
                    if (viewController != null) {
                        viewController.onPickedImage(null);
                    }
                }
            }
            break;
            case REQUEST_CODE_REQUEST_PERMISSION_CAMERA: {
                // Return from settings after camera denial: the camera starts if permission is now
                // granted, otherwise the controller is told no photo was taken.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        realTakePhoto();
                    } else {
                        viewController.onTookPhoto(null);
                    }
                }
            }
            break;
            case REQUEST_CODE_CROP_AFTER_PICK_IMAGE:
            case REQUEST_CODE_CROP_AFTER_TAKE_PHOTO: {
                if (viewController != null) {
                    // A crop that did not return OK falls back to the original uncropped URI, so
                    // the caller still gets an image.
                    Uri uri = resultCode == Activity.RESULT_OK ? cropImageOutputUri : takePhotoOutputUri;
                    if (requestCode == REQUEST_CODE_CROP_AFTER_PICK_IMAGE) {
                        viewController.onPickedImage(uri);
                    } else {
                        viewController.onTookPhoto(uri);
                    }
                    // Only on a failed crop is the unused crop output deleted, and the method
                    // returns at once after clearing the fields.
                    if (resultCode != Activity.RESULT_OK && cropImageOutputFile != null) {
                        cropImageOutputFile.delete();
                        takePhotoOutputFile = cropImageOutputFile = null;
                        takePhotoOutputUri = cropImageOutputUri = null;
                        return;
                    }
                }
                // Fields are reset, but the files stay, since the URIs given to the controller
                // point at them.
                takePhotoOutputFile = cropImageOutputFile = null;
                takePhotoOutputUri = cropImageOutputUri = null;
            }
            break;
            case REQUEST_CODE_TAKE_PHOTO: {
                // The photo was written to the URI created in realTakePhoto, so that URI, not the
                // result intent, is passed on.
                if (resultCode == Activity.RESULT_OK) {
                    if (viewController != null) {
                        viewController.onTookPhoto(takePhotoOutputUri);
                    }
                    if (cropImageOutputFile != null) {
                        cropImageOutputFile.delete();
                    }
                    takePhotoOutputFile = cropImageOutputFile = null;
                    takePhotoOutputUri = cropImageOutputUri = null;
                } else {
                    if (viewController != null) {
                        viewController.onTookPhoto(null);
                    }
                    // createTempFile already made an empty file before the camera ran, so it is
                    // deleted when no photo comes back.
                    if (takePhotoOutputFile != null) {
                        takePhotoOutputFile.delete();
                    }
                    takePhotoOutputFile = null;
                    takePhotoOutputUri = null;
                }
            }
            break;
            case 9999: {
                // Moves the document to the presentation's current slide index plus one; for
                // example index 3 leads to goToPage(4). Nothing happens if no presentation view
                // exists.
                PresentationView mPresentationView = ((MainApp) yozoApplication.getMainApp()).getPresentationView();
                if (mPresentationView != null) {
                    ((MainApp) yozoApplication.getMainApp()).goToPage(mPresentationView.getPresentation().getCurrentSlideIndex() + 1);
                }
            }
            break;
            case REQUEST_CODE_TAKE_PHOTO_IMAGE: {
                // Only the custom result code 40001 carries an image; the same URI goes to both
                // the photo and the picked-image handlers.
                if (resultCode == RESULT_CODE_TAKE_PHOTO_IMAGE) {
                    Uri uri = intent.getData();
                    if (viewController != null) {
                        viewController.onTookPhoto(uri);
                        viewController.onPickedImage(uri);
                    }
                    // Leaves the switch at once; the outer break is not reached on this path.
                    break;
                } else {
                    if (viewController != null) {
                        // Both handlers are told with null that no image came back.
                        viewController.onPickedImage(null);
                        viewController.onTookPhoto(null);
                    }
                }
            }
            break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * This method will be called if action performed from application, {@link #viewController} not created.<br>
     * If {@link #viewController} created, then this method will not be called, and the
     * {@link #viewController}'s {@link ViewControllerAbstract#dispatchAppActionPerformed(int, Object)} will be called.
     *
     * @param actionId The action id.
     * @param params   The action params.
     * @see #appActionListener
     */
    protected void onAppActionPerformed(int actionId, Object params) {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The controller is told first, then any dialog listener, so dialogs see the controller's
        // updated state.
        if (viewController != null) {
            viewController.dispatchConfigurationChanged(newConfig);
        }

        if(null != mConfigChangeListener){
            mConfigChangeListener.onDialogConfigChange(newConfig);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Device type is set up before super.onCreate so it is ready when the subclass builds its
        // views.
        DeviceInfo.initDeviceType((WindowManager) getSystemService(Context.WINDOW_SERVICE));
        Log.d("tlindberg","initDeviceType:"+DeviceInfo.getCurrentDeviceType());
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this comes before
        // initView, which inflates the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView(savedInstanceState);
        // Attaches the keyboard workaround after the layout exists; it reports back through
        // onKeyboardChanged, adjustUsableHeight and shouldAdjustSize.
        AndroidBug5497Workaround.assistActivity(this, this);
        // Stored keyboard heights are loaded early so getUsableHeightWhenKeyboardOn works before
        // any keyboard change is reported.
        loadUsableHeight();
        sp = getSharedPreferences("contentpath", Context.MODE_PRIVATE);
        yozoApplication = YozoApplication.getInstance();
        // The application must be initialised with the action listener before its main view is
        // used.
        yozoApplication.init(AppFrameActivityAbstract.this, appActionListener);
        // The two -1 values are MATCH_PARENT, so the document view fills the subclass container.
        getOfficeViewContainer().addView(yozoApplication.getMainApp(), -1, -1);
        // openFile is reached only through this lambda: after the helper calls it, storage
        // permission is requested, and the file opens on success while the activity finishes on
        // denial.
        new FontFileParseHelper(AppFrameActivityAbstract.this,
                () -> requestWriteExternalStoragePermission(this::openFile, this::finish)
        ).start();
    }

    @Override
    public void onKeyboardChanged(boolean visible, int keyboardHeight) {
        // Heights are stored only while the keyboard is visible, in the slot for the current
        // orientation, and written to preferences only when the value changed.
        keyboardVisible = visible;
        if (visible) {
            if (isPortrait()) {
                if (usableHeightPortrait != keyboardHeight) {
                    usableHeightPortrait = keyboardHeight;
                    saveUsableHeight();
                }
            } else if (usableHeightLandscape != keyboardHeight) {
                usableHeightLandscape = keyboardHeight;
                saveUsableHeight();
            }
        }
        // The controller is told about every change, including the keyboard hiding.
        if (viewController != null) {
            viewController.dispatchKeyboardChanged(visible, keyboardHeight);
        }
    }

    /**
     * Fill the application with data specified by intent.<br>
     * The intent is passed from sdk or oa, a typical intent likes the following :
     * <pre>
     * intent.putExtra("isNew", isNewFile);
     * intent.putExtra("File_Path", ...);
     * intent.putExtra("File_Name", ...);
     * intent.putExtra("Start_Type", 0 or 1 or 2); // 阅读或编辑或批注
     * intent.putExtra("Can_Write", ...); // 是否允许修改
     * </pre>
     *
     * @see IYozoApplication.OpenCallback#appViewCreated(int, int)
     * @see #createViewControllerInstance(int)
     */
    private void openFile() {
        // Reads the launching intent in order: new-file create types, Start_Type, shortcut
        // launches, then the data string as file:, content: or http:, then OA extras, and finally
        // the raw data as a path; every path ends in one yozoApplication.openFile call.
        Intent intent = getIntent();
        String[] fileInfo = new String[2];
        // getCreateType fills fileInfo with a name at index 0 and a path at index 1, which the
        // new-file branch passes to openFile.
        int createType = FileUtil.getCreateType(this, intent, intent.getAction(), fileInfo);
        // Create types 4, 5 and 6 open a new document directly, with mode 1, and skip all later
        // intent parsing.
        if (createType == 4 || createType == 5 || createType == 6) {
            WriteActionLog.onEvent(this, "NEW_FILE");
            prepareOpenFile(fileInfo[1]);
            isCreateFile = true;
            yozoApplication.openFile(openCallback, fileInfo[0], fileInfo[1], null, true, createType, 1, null, -1, -1, false, isReadOnlyStartType());
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Start_Type may be an Integer or text; text is compared in lower case, so "READ" and
            // "read" both give 0, and unknown text leaves startType at -1.
            Object startType = extras.get("Start_Type");
            if (startType instanceof Integer) {
                this.startType = (Integer) startType;
            } else if (startType != null) {
                String start = startType.toString().toLowerCase();
                if ("read".equals(start)) {
                    this.startType = 0;
                } else if ("edit".equals(start)) {
                    this.startType = 1;
                } else if ("handwrite".equals(start)) {
                    this.startType = 2;
                } else if ("fromshortcut".equals(start)) {
                    this.startType = 10;
                }
            }
        }
        String data = intent.getDataString();
        data = Uri.decode(data);
        String name = "", filePath = null, autoSavePath = null;
        Bundle bundle;
        // Shortcut launches open the decoded data string directly as a path, using whatever
        // isNewFile currently holds.
        if (startType == 10) {
            WriteActionLog.onEvent(this, "OPEN_FILE");
            File file = new File(data);
            prepareOpenFile(data);
            yozoApplication.openFile(openCallback, file.getName(), data, null, isNewFile, -1, isNewFile ? 1 : -1, null, -1, -1, false, isReadOnlyStartType());
            return;
        }


        if (data == null) data = "";
        int index = data.indexOf("file:");
        if (index >= 0) {
            data = data.substring(index + "file://".length());
        }
        if (data.startsWith("content:")) {
            // The content URI is resolved to a path; if the callback gets a result bundle, it
            // takes the new-file flag, start type and revise settings from it and sends the user
            // name and revise actions.
            filePath = FileUtil.ParseContentPath(this, intent, sp, data, new FileUtil.ParseFilePathCallback() {
                @Override
                public void bundleCallback(Bundle result) {
                    if (result != null) {
                        // A File_Path extra marks this as an OA launch.
                        String path = extras.getString("File_Path");
                        if (path != null) {
                            isOA = true;
                            yozoApplication.setIsOA(true);
                        }
                        isNewFile = result.getBoolean("isNew");
                        startType = result.getInt("Start_Type", -1);
                        boolean reviseFlag = result.getBoolean("Revise_Flag");
                        reviseStatus = result.getInt("Revise_Status", -2);
                        String userName = result.getString("User_Name");
                        if (userName != null) {
                            performAction(468, userName);
                        }
                        if (reviseFlag) {
                            performAction(465, reviseFlag);
                        }
                        if (reviseStatus != -2)
                            performAction(470, reviseStatus);
                    }
                }
            });
        } else if (data.startsWith("http:")) {
            filePath = FileUtil.ParseHttpPath(this, intent, data);
            // The name is the text after the last slash, and stays empty when the slash is at
            // index 0 or missing.
            int nameIndex = filePath.lastIndexOf("/");
            if (nameIndex > 0) name = filePath.substring(nameIndex + 1);
        } else if (index == -1 && intent.getExtras() != null) {
            bundle = intent.getExtras();
            name = bundle.getString("File_Name");
            filePath = bundle.getString("File_Path");
            Object isNew = bundle.get("isNew");
            String createTemplateType = bundle.getString("CreateTemplateType");
            if (isCreateFile(createTemplateType)) {
                isCreateFile = true;
            }
            if (isNew != null) {
                // isNew may be a Boolean or text; text counts as true only if it equals "true"
                // ignoring case.
                isNewFile = isNew instanceof Boolean ? ((Boolean) isNew) : isNew.toString().equalsIgnoreCase("true");
            }
            Object st = bundle.get("Start_Type");
            if (st != null) {
                // An Integer keeps its value; any other non-null type becomes -10, and is resolved
                // from its text further down.
                startType = st instanceof Integer ? Integer.parseInt(st.toString())
                        : -10;
            }
            boolean reviseFlag = bundle.getBoolean("Revise_Flag");
            reviseStatus = bundle.getInt("Revise_Status", -2);
            int fileType = bundle.getInt(
                    "File_Type");
            String userName = bundle.getString("User_Name");
            boolean pen = bundle.getBoolean("Pen_Write");
            String sure = intent.getStringExtra("CDKey1");
            String key = intent.getStringExtra("CDKey2");
            waterText = bundle.getString("WaterMarkText");
            waterSize = bundle.getInt("WaterMarkSize", -1);
            waterColor = bundle.getInt("WaterMarkColor", -1);
            hideInk = bundle.getBoolean("HIDE_INK");

            canWrite = bundle.getBoolean("Can_Write", true);
            updateText = bundle.getBoolean("Update_Text", false);
            resave_pdf_path = bundle.getString("Resave_Pdf_Path");

            // Unknown text leaves startType at -10, which is neither read-only nor handwrite.
            if (startType == -10) {
                String startTypeName = bundle.getString("Start_Type", "");
                if (startTypeName.equalsIgnoreCase("read")) {
                    startType = 0;
                } else if (startTypeName.equalsIgnoreCase("edit")) {
                    startType = 1;
                } else if (startTypeName.equalsIgnoreCase("handwrite")) {
                    startType = 2;
                }
            }
            if (bundle.getString("ID_CLOSED") != null) {
                if (buttonText == null) {
                    buttonText = new Hashtable<>();
                }
                String closeText = bundle.getString("ID_CLOSED");
                buttonText.put("ID_CLOSED", closeText);
            }
            // A submit button text is stored only when the launch is not read-only.
            if (startType != 0) {
                if (bundle.getString("ID_SUBMIT") != null) {
                    if (buttonText == null) {
                        buttonText = new Hashtable<>();
                    }
                    String submitText = bundle.getString("ID_SUBMIT");
                    buttonText.put("ID_SUBMIT", submitText);
                }
            }
            if (bundle.getString("AutoSavePath") != null) {
                autoSavePath = bundle.getString("AutoSavePath");
            }

            isOA = true;
            WriteActionLog.onEvent(this, "ENTER_BY_OA");
            yozoApplication.setIsOA(true);
            yozoApplication.setCDKey1(sure == null ? "" : sure);
            yozoApplication.setCDKey2(key == null ? "" : key);
            // File_Type 0, 1 and 2 map to SS, WP and PG templates; any other value gives an empty
            // type, so the bundle's name and path are kept, and the start type is still forced to
            // edit.
            if (isNewFile) {  //判断是否需要新建文档
                String type = "";
                switch (fileType) {
                    case 0:
                        type = "CREATE_SS";
                        break;
                    case 1:
                        type = "CREATE_WP";
                        break;
                    case 2:
                        type = "CREATE_PG";
                        break;
                }
                isNewFileType = fileType;
                String[] newFileInfo = getNewFileInfo(type);
                if (newFileInfo != null) {
                    name = newFileInfo[0];
                    filePath = newFileInfo[1];
                }
                startType = 1;
            }
            // Without write permission, handwrite 2 becomes 4 and edit 1 becomes read 0; for
            // example a launch with Start_Type "edit" and Can_Write false opens read-only.
            if (!canWrite)
                startType = (startType == 2 ? 4 : (startType == 1 ? 0 : startType));

            performAction(473, pen);
            if (userName != null) {
                performAction(468, userName);
            }
            if (reviseFlag) {
                performAction(465, reviseFlag);
            }
            if (reviseStatus != -2) {
                performAction(470, reviseStatus);
            }
        } else {
            filePath = data;
        }

        // Common path for the content:, http:, OA and plain-path cases; mode 1 is requested for
        // new or created documents, otherwise -1.
        WriteActionLog.onEvent(this, "OPEN_FILE");
        prepareOpenFile(filePath);
        yozoApplication.openFile(openCallback, name, filePath, autoSavePath, isNewFile, -1,
                isNewFile || isCreateFile ? 1 : -1, waterText,
                waterColor, waterSize, false, isReadOnlyStartType());
    }

    /**
     * Execute additional operation before open file.
     *
     * @param filePath The file path.
     */
    protected abstract void prepareOpenFile(String filePath);

    /**
     * 请求外置存储卡写入权限
     *
     * @param succeed 已允许申请或申请成功后执行的回调
     * @param failed  拒绝申请或申请失败后执行的回调
     */
    protected void requestWriteExternalStoragePermission(Runnable succeed, Runnable failed) {
        // Before Android 6.0, or when already granted, succeed runs at once; otherwise both
        // callbacks are stored for the permission result or the later settings return.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                this.requestWriteExternalStoragePermissionSucceedCallback = succeed;
                this.requestWriteExternalStoragePermissionFailedCallback = failed;
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE);
                return;
            }
        }
        if (null != succeed) {
            succeed.run();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Denied cases fill in the dialog title, message, request code and cancel action; granted
        // or ignored cases return before the dialog.
        int title = 0, message = 0, requestCode2 = 0;
        Runnable cancelCallback = null;
        switch (requestCode) {
            case REQUEST_CODE_REQUEST_PERMISSION_CAMERA: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // An empty grantResults array counts as a denial.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        realTakePhoto();
                        return;
                    } else {
                        requestCode2 = REQUEST_CODE_REQUEST_PERMISSION_CAMERA;
                        title = com.syrotro.office.home.ui.R.string.yozo_ui_camera_permission_tip_title;
                        message = com.syrotro.office.home.ui.R.string.yozo_ui_camera_permission_tip_message;
                        cancelCallback = new Runnable() {

                            @Override
                            public void run() {
                                // Declining the settings dialog tells the controller that no photo
                                // was taken.
                                viewController.onTookPhoto(null);
                            }
                        };
                    }
                } else {
                    return;
                }
            }
            break;
            case REQUEST_CODE_REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (null != requestWriteExternalStoragePermissionSucceedCallback) {
                        requestWriteExternalStoragePermissionSucceedCallback.run();
                    }
                    // Cleared only after a grant; on denial they are kept so the settings return
                    // in onActivityResult can still run them.
                    requestWriteExternalStoragePermissionSucceedCallback = requestWriteExternalStoragePermissionFailedCallback = null;
                    return;
                } else {
                    requestCode2 = REQUEST_CODE_REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE;
                    title = com.syrotro.office.home.ui.R.string.yozo_ui_write_external_storage_permission_tip_title;
                    message = com.syrotro.office.home.ui.R.string.yozo_ui_write_external_storage_permission_tip_message;
                    // Declining runs the stored failure callback, which is finish during the first
                    // open, and clears both.
                    cancelCallback = new Runnable() {

                        @Override
                        public void run() {
                            if (null != requestWriteExternalStoragePermissionFailedCallback) {
                                requestWriteExternalStoragePermissionFailedCallback.run();
                            }
                            requestWriteExternalStoragePermissionSucceedCallback = requestWriteExternalStoragePermissionFailedCallback = null;
                        }
                    };
                }
            }
            break;
            default:
                return;
        }
        notifyGoToAppSetting(requestCode2, title, message, cancelCallback);
    }

    /**
     * 通知用户授权特定权限
     **/
    private void notifyGoToAppSetting(int requestCode, int title, int message, Runnable cancelCallback) {
        // The positive case has no break, so if the settings screen cannot be opened it falls
        // through and runs the cancel action.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE: {
                        if (goToAppSetting(requestCode)) {
                            return;
                        }
                    }
                    case DialogInterface.BUTTON_NEGATIVE: {
                        if (null != cancelCallback) {
                            cancelCallback.run();
                        }
                    }
                    break;
                }
            }
        };
        // Not cancelable, so the user must pick a button and one of the two paths always runs.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(com.syrotro.office.home.ui.R.string.yozo_ui_permission_accept, onClickListener)
                .setNegativeButton(com.syrotro.office.home.ui.R.string.yozo_ui_permission_reject, onClickListener)
                .setCancelable(false)
                .show();
    }

    public void performAction(int actionId, Object param) {
        // Ignored when no application is held; the action ids are passed through as given.
        if (yozoApplication != null) {
            yozoApplication.performActionEvent(actionId, param);
        }
    }

    public void pickImage() {
        // Result arrives in onActivityResult under REQUEST_CODE_PICK_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    private boolean realTakePhoto() {
        // Returns false if the temporary file cannot be created or no camera activity can be
        // started.
        boolean isTakePhoto = true;
        try {
            File outFile = createTempImageFile();
            Uri outUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                outUri = FileProvider.getUriForFile(this, "com.syrotro.office.ui.FILE_PROVIDER", outFile);
            } else {
                outUri = Uri.fromFile(outFile);
            }
            // Stored so onActivityResult can deliver the photo or delete the unused file.
            takePhotoOutputFile = outFile;
            takePhotoOutputUri = outUri;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Lets the camera app write into the provided output URI.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
        } catch (Exception e) {
            e.printStackTrace();
            isTakePhoto = false;
        }
        return isTakePhoto;
    }

    private void loadUsableHeight() {
        SharedPreferences sp = getSharedPreferences("usable_height", MODE_PRIVATE);
        // Both default to 0 when nothing was saved.
        usableHeightPortrait = sp.getInt("portrait", 0);
        usableHeightLandscape = sp.getInt("landscape", 0);
    }

    private void saveUsableHeight() {
        SharedPreferences sp = getSharedPreferences("usable_height", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Both orientations are written together, so each save keeps the value for the other one;
        // apply writes in the background.
        editor.putInt("portrait", usableHeightPortrait);
        editor.putInt("landscape", usableHeightLandscape);
        editor.apply();
    }

    public void setAdjustSize(boolean adjustSize) {
        this.adjustSize = adjustSize;
    }

    public void setConfigChangeListener(OnDialogConfigChangeListener listener){
        this.mConfigChangeListener = listener;
    }

    public void setCreateFile(boolean createFile) {
        isCreateFile = createFile;
    }

    /**
     * The layout resource id to be inflated.
     *
     * @return The layout resource id to be inflated.
     */
    protected abstract int setLayoutResId();


    public void setReturnData() {
        // Only OA launches get a result and broadcast; other launches keep the result set by
        // openCallback.
        if (isOA) {
            Uri uri = null;
            // Status: 3 when no file was recorded as opened, 0 when the path or modification time
            // changed, 1 when unchanged but still needing a save, otherwise 2.
            int isSaved = 2;
            if (yozoApplication != null) {
                String filePath = yozoApplication.getFilePath();
                File file = new File(filePath);
                // For example, saving to the same path changes lastModified, which gives status 0;
                // a save to a new path gives 0 as well.
                boolean isModified = !file.getAbsolutePath().equals(firstFileName) || file.lastModified() != lastModified;
                boolean isNew = yozoApplication.needAlertSave();
                isSaved = firstFileName == null ? 3 : (isModified ? 0 : (isNew ? 1 : 2));
                uri = Uri.fromFile(file);
            }

            Intent intent = new Intent();
            intent.setData(uri);

            Bundle bundle = new Bundle();
            bundle.putString("OpReturn", "Closed");
            // Returns the path originally opened, while FilePath below carries the current path,
            // which may differ after a save to another path.
            bundle.putString("UriReturn", openFilePath);

            String DocStatus = "Unmodified";
            // Statuses 0 and 1 both count as modified.
            if (isSaved == 0 || isSaved == 1) {
                DocStatus = "Modifyed";

            }

            String viewStatus = "Write_Type";
            // View mode 1 maps to edit, 0 to read, and any other value to write.
            if (closeFlag) {
                int viewMode = yozoApplication.getViewMode();
                if (viewMode == 1) viewStatus = "Edit_Type";
                else if (viewMode == 0) viewStatus = "Read_Type";
                else viewStatus = "Write_Type";
            } else {
                int viewMode = yozoApplication.getViewMode();
                if (viewMode == 1) viewStatus = "Edit";
                else if (viewMode == 0) viewStatus = "Read";
                else viewStatus = "Write";
            }

            String signStatus = "None";  //Done
            // Only a change on disk, status 0, is reported as signed.
            if (isSaved == 0) {
                signStatus = "Done";
            }

            bundle.putString("DocStatus", DocStatus);
            bundle.putString("ViewStatus", viewStatus);
            bundle.putString("SignStatus", signStatus);
            // Inserted and deleted text lists are added only when requested at launch and the
            // document is of type 1.
            if (updateText) {
                if (yozoApplication.getApplicationType() == 1) {
                    Object[] texts = (Object[]) getActionValue(482);
                    if (texts != null) {
                        bundle.putStringArrayList("InsertText", (ArrayList<String>) texts[0]);
                        bundle.putStringArrayList("DeleteText", (ArrayList<String>) texts[1]);
                    }
                }
            }

            bundle.putString("UploadURL", "");
            bundle.putInt("FileStatus", isSaved);
            bundle.putString("FilePath", yozoApplication.getFilePath());

            intent.putExtras(bundle);
            // The result code is the status number itself, 0 to 3, rather than RESULT_OK or
            // RESULT_CANCELED.
            setResult(isSaved, intent);

            // The same status is also broadcast as FILE_CLOSE_STATUS for receivers outside the
            // calling activity.
            Intent fileStatus = new Intent("FILE_CLOSE_STATUS");
            Bundle statusBundle = new Bundle();
            statusBundle.putInt("FILE_STATUS", isSaved);
            fileStatus.putExtras(statusBundle);
            sendBroadcast(fileStatus);
        }
    }

    public void setScrollFlag(boolean scrollFlag) {
        yozoApplication.setScrollFlag(scrollFlag);
    }

    public void setViewController(ViewControllerAbstract viewController) {
        this.viewController = viewController;
    }

    public void setViewModeCallback(ViewModeCallback viewModeCallback) {
        this.viewModeCallback = viewModeCallback;
    }

    public void shareFile(String filePath) {
        // Shares the currently open document's path together with the given path.
        FileSystemShare.shareFile(this, yozoApplication.getFilePath(), filePath);
    }

    public void shareLongPicture(String filePath, String imagePath) {
        FileSystemShare.shareFile(this, imagePath, filePath);
    }

    public void shareSinglePictures(String filePath, ArrayList<String> imagePath) {
        FileSystemShare.shareFiles(this, imagePath, filePath);
    }

    @Override
    public boolean shouldAdjustSize() {
        return adjustSize;
    }

    public void showSoftInputWindow(final View view) {
        // Focus is requested first, and the keyboard is shown 100 ms later, after the view can
        // take input.
        view.requestFocus();
        view.postDelayed(new Runnable() {

            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != imm) {
                    imm.showSoftInput(view, 0);
                }
            }

        }, 100);
    }

    public void takePhoto() {
        // Below Android 6.0 no runtime grant is needed; otherwise the result arrives in
        // onRequestPermissionsResult under REQUEST_CODE_REQUEST_PERMISSION_CAMERA.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            realTakePhoto();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_REQUEST_PERMISSION_CAMERA);
        }
    }

    // Called from openCompleted with true for an existing file and false for a newly created one.
    public interface ViewModeCallback {
        void onViewModeChanged(boolean isEditMode);
    }

}
