/*
 * Hosts the document editing screen and adds find and replace, cell positioning and upload of an
 * edited file on top of AppFrameActivityAbstract. onCreate reads the Intent extras before
 * super.onCreate, then wires the find and replace views and, when the Intent carries text,
 * installs a file-open listener that inserts it. Most editing work goes through integer action
 * codes: performAction sends a command and getActionValue reads a result back. getApplicationType
 * picks the branch: 0 uses ViewControllerSS, 1 uses ViewControllerWP and 2 uses ViewControllerPG.
 * An MDIAppFrameHelper is created in prepareOpenFile and disconnected in disposeFile, onDestroy
 * and onBackPressed.
 */
package com.syrotro;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.callback.ProgressCallback;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.model.OpenWordFileInfo;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.multiprocess.MDIAppFrameHelper;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.popup.FindReplacePopWindow;
import com.syrotro.ui.widget.WaitShowDialog;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.FileUtil;
import com.syrotro.utils.StatusBarUtil;
import com.syrotro.utils.ThemeUtil;

import emo.main.MainApp;
import emo.main.OnFileOpen;
import emo.main.SystemConfig;
import emo.main.thumbnail.ImageLoader;
import emo.simpletext.editor.TextEditor;
import emo.system.link.ClipBoard;
import emo.wp.control.WordControl;
import emo.wp.funcs.find.FindAllHighlighter;

import java.io.File;
import java.util.List;

import org.litepal.LitePal;

/**
 * 文档编辑界面的 activity：
 * 1、查找与替换、表格定位
 * 2、上传修改后的文件
 */

public class AppFrameActivity extends AppFrameActivityAbstract implements View.OnClickListener, View.OnFocusChangeListener {
    private static final String TAG = "AppFrameActivity";

    /**
     * Threshold that isFileAlreadyOpened compares against the stored scrollY of a previously
     * opened file.
     */
    protected static final int doorValue = 200;

    public static final String KEY_FILE_MODEL = "fileModel";


    /**
     * Set from the "folderId" Intent extra in onCreate and exposed through getFolderId.
     */
    protected String folderId; //文件夹id
    protected int mActivityCode;
    private String fileIdInCloud; // 文件id
    private String filePath; //文件路径
    private String cloudPath;
    private boolean fromCloud; // 是否从云端打开的文档
    /**
     * Text from the "ContentInfo" extra; when it is non-empty, initFileOpen inserts it at offset 0
     * of a word document once that document has opened.
     */
    private String fileContentInfo; // 打开后插入文档的内容
    private FileModel mFileModel;

    /**
     * Stays null until prepareOpenFile runs, so every disconnect call first checks for null.
     */
    private MDIAppFrameHelper mMDIHelper = null;

    /////////以下成员变量是用于文字查找与替换/////////
    private EditText et_find_content;//输入的查到内容
    private EditText et_replace_content;//输入的要替换的内容
    private TextView tv_text;//查找替换
    private TextView tv_find_result;//查找结果个数
    private ImageView iv_replace_one;//替换当前
    private TextView tv_replace_all;//替换全部
    private ImageView iv_search;//查找按钮
    private ImageView iv_previous;//查找上一个
    private ImageView iv_next;//查找下一个
    /**
     * Updated by findAll and by the search click; search type 2 never reads a count back, so the
     * field stays 0 for it.
     */
    private int findCount;//查到符合条件的字符串数量
    /**
     * Set only by the search button; findContent compares against it, so next and previous are
     * refused until a search has run with the same text.
     */
    private String lastFindContent = ""; //上次搜索内容
    private ImageView iv_back;//取消查找和替换
    private ImageView iv_switch;//功能切换
    private RelativeLayout rl_top_view;//标题栏的布局
    private RelativeLayout rl_replace_layout;//替换布局
    private RelativeLayout ll_find_replace;//所有查找和替换布局
    //查找选项，查找和替换时传入下标1和2的值
    boolean[] findFlag = new boolean[]{false, false, false};
    /**
     * Holds whether neither find field had focus after the previous focus event; onFocusChange
     * reads it before recomputing it.
     */
    private boolean lostAllFocus = false;

    private EditText et_position; // 表格定位
    private ImageView iv_position_back; // 表格定位返回
    private ImageView iv_position_goto; // 表格定位go
    private CardView cardView;
    private boolean isLongPictureViewShow = false;
    /**
     * Set from outside through setInSelectRange; onBackPressed clears it and restores the toolbar
     * instead of closing.
     */
    private boolean isInSelectRange = false;
    private UploadEndListenner uploadEndListenner;

    /**
     * In portrait, adds the status bar height to the usable height unless status bar handling is
     * forced off. A null result from isStatusBarForceShowOrHide counts as shown. The null check
     * runs first, so the Boolean is never unboxed when it is null.
     */
    @Override
    public int adjustUsableHeight(int usableHeight) {
        int ret = super.adjustUsableHeight(usableHeight);
        if (isPortrait()) {
            Boolean forceShowOrHide = ActivityStatusBarUtil.isStatusBarForceShowOrHide(this);

            if (forceShowOrHide == null || forceShowOrHide) {
                ret = ret + StatusBarUtil.getStatusBarHeight(this);
            }
        }

        return ret;
    }


    /**
     * Maps the application type to a controller: 0 to ViewControllerSS, 1 to ViewControllerWP, 2
     * to ViewControllerPG, and any other value to ViewControllerOther.
     */
    @Override
    protected ViewControllerAbstract createViewControllerInstance(int applicationType) {
        ViewControllerAbstract viewControllerAbstract;

        switch (applicationType) {
            case 0: {
                viewControllerAbstract = new ViewControllerSS(this);
                break;
            }
            case 1: {
                viewControllerAbstract = new ViewControllerWP(this);
                break;
            }
            case 2: {
                viewControllerAbstract = new ViewControllerPG(this);
                break;
            }
            default: {
                viewControllerAbstract = new ViewControllerOther(this);
            }
        }

        return viewControllerAbstract;
    }


    /**
     * Disconnects the multi-window helper before the base class releases the file.
     */
    @Override
    public void disposeFile() {
        if (mMDIHelper != null) {
            mMDIHelper.disconnect();
        }

        super.disposeFile();
    }

    public String getCloudPath() {
        return cloudPath;
    }

    public String getFileIdInCloud() {
        return fileIdInCloud;
    }

    @Override
    public FileModel getFileModel() {
        return mFileModel;
    }


    public String getFilePath() {
        return filePath;
    }

    public String getFolderId() {
        return folderId;
    }

    @Override
    protected ViewGroup getOfficeViewContainer() {
        // The returned container must exist in the layout that initView sets, or the lookup
        // returns null.
        return findViewById(R.id.yozo_ui_app_frame_office_view_container);
    }

    /**
     * @return 是否在查找界面显示替换item
     */
    public boolean getReplaceItemShow() {
        // Only meaningful after initFindReplaceView, because rl_replace_layout is null until then.
        return rl_replace_layout.getVisibility() == View.VISIBLE;
    }

    /**
     * 隐藏查找布局
     */
    public boolean hideFindLayout() {
        // Returns false and changes nothing when the panel is already hidden. Otherwise it shows
        // the title bar again, hides the panel, clears word highlights and the keyboard, sends
        // action 641 for type 2, and resets lostAllFocus so a later focus event does not resend
        // action 67.
        if (ll_find_replace.getVisibility() == View.VISIBLE) {
            findViewById(R.id.yozo_ui_app_frame_title_container).setVisibility(View.VISIBLE);

            ll_find_replace.setVisibility(View.GONE);
            clearHighLight();
            hideSoftInput();
            if (getApplicationType() == 2) {
                performAction(641, null);
            }
            lostAllFocus = false;


            return true;
        } else {
            return false;
        }
    }

    /**
     * 隐藏 底部 option
     *
     * @param status 为true时显示，否则隐藏
     */
    public void hideOptionView(boolean status) {
        // True shows the bottom option container and false removes it from layout with GONE.
        findViewById(R.id.yozo_ui_app_frame_option_container).setVisibility(status ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化查找和替换布局
     */

    public void initFindReplaceView() {
        // Every view below is looked up inside the panel container, so they all must be children
        // of it. The method is called from onCreate after super.onCreate, and findViewById returns
        // null until the content view is set. This activity handles every click and focus change
        // centrally, in onClick and onFocusChange.
        ll_find_replace = findViewById(R.id.yozo_ui_app_frame_find_replace_container);
        rl_replace_layout = ll_find_replace.findViewById(R.id.yozo_ui_rl_replace_layout);
        et_find_content = ll_find_replace.findViewById(R.id.yozo_ui_et_find_content);
        tv_text = ll_find_replace.findViewById(R.id.yozo_ui_tv_find_replace_text);
        tv_find_result = ll_find_replace.findViewById(R.id.yozo_ui_tv_find_result);
        iv_replace_one = ll_find_replace.findViewById(R.id.yozo_ui_iv_replace_one);
        tv_replace_all = ll_find_replace.findViewById(R.id.yozo_ui_tv_replace_all);
        iv_search = ll_find_replace.findViewById(R.id.yozo_ui_iv_icon_search);
        et_replace_content = ll_find_replace.findViewById(R.id.yozo_ui_et_replace_content);
        iv_previous = ll_find_replace.findViewById(R.id.yozo_ui_iv_find_previous);
        iv_next = ll_find_replace.findViewById(R.id.yozo_ui_iv_find_next);
        rl_top_view = ll_find_replace.findViewById(R.id.yozo_ui_rl_top_view);
        iv_back = ll_find_replace.findViewById(R.id.yozo_ui_iv_back);
        iv_switch = ll_find_replace.findViewById(R.id.yozo_ui_iv_find_replace_switch);

        iv_position_back = ll_find_replace.findViewById(R.id.yozo_ui_ss_position_iv_back);
        iv_position_goto = ll_find_replace.findViewById(R.id.yozo_ui_ss_position_iv_goto);
        et_position = ll_find_replace.findViewById(R.id.yozo_ui_ss_position_et_position);

        iv_search.setOnClickListener(this);
        iv_replace_one.setOnClickListener(this);
        tv_replace_all.setOnClickListener(this);
        iv_previous.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_switch.setOnClickListener(this);

        iv_position_back.setOnClickListener(this);
        iv_position_goto.setOnClickListener(this);


        et_find_content.setOnFocusChangeListener(this);
        et_replace_content.setOnFocusChangeListener(this);
    }


    /**
     * 初始化布局
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Lets these three headers pick up the status bar styling: the title bar, the find header
        // and the cell-position header.
        setContentView(R.layout.yozo_ui_app_frame_activity);

        int[] ids = new int[]{R.id.yozo_ui_app_frame_title_container, R.id.yozo_ui_rl_top_view, R.id.yozo_ui_ss_position_top_view};
        ActivityStatusBarUtil.setupStatusBarStyle2(this, ids, false);
    }


    /**
     * Looks up LitePal rows whose fileName equals the given path and judges only the first row.
     * For example, a stored scrollY of 350 exceeds 200 and returns true, while 150 returns false.
     * No rows, or a newly created document (isCreateFile), always gives false.
     */
    public boolean isFileAlreadyOpened(String filePath) {
        List<OpenWordFileInfo> openWordFileInfos = LitePal
                .where("fileName = ?", filePath)
                .find(OpenWordFileInfo.class);
        if (openWordFileInfos != null && !openWordFileInfos.isEmpty()) {
            OpenWordFileInfo openWordFileInfo = openWordFileInfos.get(0);

            boolean isClean = openWordFileInfo.getScrollY() <= doorValue;

            if (isCreateFile) return false;

            return !isClean;
        } else {
            return false;
        }
    }

    public boolean isFromCloud() {
        return fromCloud;
    }

    /**
     * Action 613 passes an Object array whose first element is a Dialog that gets the status bar
     * styling. Every other code goes to the base class.
     */
    @Override
    protected void onAppActionPerformed(int actionCode, Object param) {
        switch (actionCode) {
            case 613: {
                final Object[] cast = (Object[]) param;
                Dialog dialog = (Dialog) cast[0];
                int count = ((Integer) cast[1]).intValue();
                ActivityStatusBarUtil.setupStatusBarStyle2(dialog, 0);
                break;
            }
            default: {
                super.onAppActionPerformed(actionCode, param);
            }
        }
    }

    /**
     * Checks cases in order: the long picture view first, then select-range mode, then the normal
     * close. In select-range mode it leaves that mode with action 414, restores the toolbar
     * buttons and returns without closing. For type 0 in input mode, back sends action 557 instead
     * of closing. With no controller, it disconnects the helper and falls back to the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        closeFlag = false;
        if (!isLongPictureViewShow) {
            if (viewController != null) {
                if (isInSelectRange) {
                    isInSelectRange = false;
                    performAction(414, false);
                    findViewById(R.id.yozo_ui_toolbar_button_undo).setVisibility(View.VISIBLE);
                    findViewById(R.id.yozo_ui_toolbar_button_redo).setVisibility(View.VISIBLE);
                    findViewById(R.id.yozo_ui_toolbar_button_mode).setVisibility(View.VISIBLE);
                    findViewById(R.id.yozo_ui_toolbar_button_save).setVisibility(View.VISIBLE);
                    findViewById(R.id.yozo_ui_toolbar_button_close).setVisibility(View.VISIBLE);
                    findViewById(R.id.yozo_ui_ss_select_range_title_lay).setVisibility(View.GONE);
                    findViewById(R.id.yozo_ui_app_frame_option_container).setVisibility(View.VISIBLE);
                    return;
                }
                performAction(403, null);

                if (getApplicationType() == 0) {
                    Object isInputMode = getActionValue(555);
                    if (isInputMode != null && (Boolean) isInputMode) {
                        performAction(557, null);
                    } else {
                        viewController.close();
                    }
                } else {
                    viewController.close();
                }
            } else {
                if (mMDIHelper != null) {
                    mMDIHelper.disconnect();
                }

                super.onBackPressed();
            }
        } else {
            ((ViewControllerBase) getViewController()).exportLongPictureView.setBackPressed(true);
            ImageLoader.getInstance().clearCache();
            if (getViewController() != null) {
                ((ViewControllerBase) getViewController()).exportLongPicTitleHide();
                ((ViewControllerBase) getViewController()).getTitleContainer().findViewById(R.id.yozo_export_long_picture_title)
                        .setBackgroundColor(getResources()
                                .getColor(R.color._phone_transparent));
            }
            isLongPictureViewShow = false;
            MainApp.getInstance().setLongPicViewShow(false);
            performAction(595, null);
        }
    }

    /**
     * Both fields are read on every click, even for buttons that ignore them. Type 1 searches,
     * then steps to the first match through findContent(true). That call reaches findNext, because
     * lastFindContent was just set to the same text. Types 0 and 2 only hide the keyboard, and any
     * other type does nothing.
     */
    @Override
    public void onClick(View v) {
        //获取要查询内容
        final String content_find = String.valueOf(et_find_content.getText());
        //获取要替换内容
        final String content_replace = String.valueOf(et_replace_content.getText());

        if (v.getId() == R.id.yozo_ui_iv_icon_search) {
            if (content_find.equals("")) {
                ToastUtil.showShort(R.string.yozo_ui_ss_option_text_view_input_find_content);
            } else {
                findCount = 0;
                switch (getApplicationType()) {
                    case 0:
                        lastFindContent = content_find;
                        findCount = findAll(content_find, true);

                        hideSoftInput();
                        break;
                    case 1:
                        lastFindContent = content_find;
                        findCount = findAll(content_find, true);
                        //查找下一个
                        findContent(true, content_find);
                        break;
                    case 2:
                        lastFindContent = content_find;
                        performAction(68,
                                new Object[]{findFlag[1], findFlag[2], content_find, true});

                        hideSoftInput();
                        break;
                }
            }
        } else if (v.getId() == R.id.yozo_ui_iv_find_previous) {
            //查找上一个
            findContent(false, content_find);

        } else if (v.getId() == R.id.yozo_ui_iv_find_next) {
            //查找下一个
            findContent(true, content_find);

        } else if (v.getId() == R.id.yozo_ui_iv_replace_one) {
            //替换当前
            replaceContent(0, content_find, content_replace);

        } else if (v.getId() == R.id.yozo_ui_tv_replace_all) {
            //替换全部
            replaceContent(1, content_find, content_replace);

        } else if (v.getId() == R.id.yozo_ui_iv_back
                || v.getId() == R.id.yozo_ui_ss_position_iv_back) {
            //取消查询和替换
            hideFindLayout();
        } else if (v.getId() == R.id.yozo_ui_iv_find_replace_switch) {

            //功能切换
            FindReplacePopWindow popWindow = new FindReplacePopWindow(AppFrameActivity.this, AppFrameActivity.this);
            // The popup gets this activity as its callback target. showReplaceItemLayout is the
            // public toggle for the replace row.
            popWindow.showPopWindow(v);
        } else if (v.getId() == R.id.yozo_ui_ss_position_iv_goto) {
            // The trimmed cell text goes to the controller as is. The cast assumes the position
            // panel only appears for type 0, which is what showFindLayout(1) is used for.
            String cell = String.valueOf(et_position.getText()).trim();
            ((ViewControllerSS) viewController).gotoLocationCell(cell);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are stored before super.onCreate, so getters such as getFilePath and getFileModel
        // already return them while the base class initialises.
        Loger.d("start onCreate");

        // Sets a process-wide static flag, not a per-activity one.
        SystemConfig.PHONE = true;
        Intent intent = getIntent();


        fileIdInCloud = intent.getStringExtra("FileID");
        folderId = intent.getStringExtra("folderId");
        filePath = intent.getStringExtra("File_Path");
        cloudPath = intent.getStringExtra("CloudPath");
        fromCloud = intent.getBooleanExtra("fromCloud", false);
        fileContentInfo = intent.getStringExtra("ContentInfo");


        // May be null when the caller sent no model. initFileOpen can fill it later from the
        // opened file.
        mFileModel = (FileModel) (intent.getSerializableExtra(KEY_FILE_MODEL));

        if (mFileModel != null) {
            Loger.d("name: " + mFileModel.getName()
                    + " path: " + mFileModel.getDisplayPath()
                    + (" size: " + mFileModel.getSize())
                    + " time: " + mFileModel.getTime()
            );
        }

        Loger.d("start read");

        super.onCreate(savedInstanceState);


        WriteActionLog.onEvent(this, isFromCloud() ? "HOME_OPEN_CLOUD_FILE" : "HOME_OPEN_LOCAL_FILE");

        Loger.d("start read finish");

        // Must come after super.onCreate so that the layout exists. initFileOpen must come after
        // it too, because its listener touches the controller and cardView.
        initFindReplaceView();//查找和替换布局的查找
        initFileOpen(fileContentInfo);
        cardView = findViewById(R.id.yozo_ui_app_frame_title_wrap);
        // Stays hidden unless the content listener's onInitUI shows it again.
        cardView.setVisibility(View.GONE);

    }


    /**
     * Disconnects the helper before base teardown. disposeFile and onBackPressed may already have
     * disconnected it.
     */
    @Override
    protected void onDestroy() {
        if (mMDIHelper != null) {
            mMDIHelper.disconnect();
        }

        super.onDestroy();
    }

    @Override
    protected int setLayoutResId() {
        return 0;
    }

    /**
     * Uses the state saved by the previous event. For example, if both fields were unfocused and
     * the user now taps the find field in a type 1 document, action 67 is sent again before
     * lostAllFocus goes back to false.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (lostAllFocus && getApplicationType() == 1) {
            performAction(67, true);
        }
        if (et_find_content.isFocused() || et_replace_content.isFocused()) {
            lostAllFocus = false;
        } else {
            lostAllFocus = true;
        }
    }

    @Override
    protected void onPause() {
        // Clipboard refresh is told false here and true in onResume, tying it to the foreground
        // state.
        super.onPause();
        ClipBoard.refresh(this, false);
        WriteActionLog.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ClipBoard.refresh(this, true);
        WriteActionLog.onResume(this);
        // When a long picture view or single image export is showing, the keyboard is hidden 100
        // ms later rather than at once.
        performAction(616, null);
        if (yozoApplication != null &&
                (MainApp.getInstance().isLongPicViewShow() || MainApp.getInstance().isExportSingleImg())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideSoftInput();
                }
            }, 100);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        Loger.d("start finish");
    }


    @Override
    protected void prepareOpenFile(String path) {
        // Logs the activity code, process id and task id for this window.
        System.out.println(TAG + mActivityCode + ".onCreate" + " , pid = " + android.os.Process.myPid() + ", task id = " + this.getTaskId());
        // The callback closes this window and its task and reports true. The helper is connected
        // at once.
        mMDIHelper = new MDIAppFrameHelper(this, mActivityCode, this.getTaskId(), path, false, () -> {
            this.finishAndRemoveTask();
            return true;
        });
        mMDIHelper.connect();

        // The title shows the last path segment: "/x/y/report.docx" gives "report.docx". A path
        // with no slash gives lastIndexOf -1, so substring(0) keeps the whole path.
        String fileNames = path.substring(path.lastIndexOf("/") + 1);

        TextView textView = findViewById(R.id.yozo_ui_title_text_view);
        textView.setText(fileNames);
    }

    public void setInSelectRange(boolean inSelectRange) {
        isInSelectRange = inSelectRange;
    }

    public void setLongPictureViewShow(boolean show) {
        this.isLongPictureViewShow = show;
    }

    public void setUploadEndListenner(UploadEndListenner uploadEndListenner) {
        this.uploadEndListenner = uploadEndListenner;
    }

    /**
     * Flag 0 opens the text find panel and flag 1 opens the cell-position panel. Other values do
     * nothing. Both hide the title container and show ll_find_replace, which hideFindLayout
     * reverses.
     */
    public void showFindLayout(int flag) {
        if (flag == 0) {//弹出输入内容界面
            // When the position panel is still showing from a flag 1 call, the find panel is
            // swapped back in first.
            if (findViewById(R.id.yozo_ui_ss_layout_position_include).getVisibility() == View.VISIBLE) {
                findViewById(R.id.yozo_ui_layout_find_include).setVisibility(View.VISIBLE);
                findViewById(R.id.yozo_ui_ss_layout_position_include).setVisibility(View.GONE);
            }
            showSoftInputWindow(et_find_content);//获取焦点，弹出软件盘
            // For a find-only type, the replace row stays hidden and the switch icon is removed as
            // well, so the user cannot reveal it.
            rl_replace_layout.setVisibility(View.GONE);//默认不显示替换部分
            findViewById(R.id.yozo_ui_app_frame_title_container).setVisibility(View.GONE);
            ll_find_replace.setVisibility(View.VISIBLE);
            int currentThemeColor = ThemeUtil.getThemeStyledColor(this, R.styleable.yozo_ui_custom_styles, R.styleable.yozo_ui_custom_styles_yozo_ui_style_background_color);
            rl_top_view.setBackgroundColor(currentThemeColor);

            int type_find_replace = ((Integer) getActionValue(477));//返回当前查找替换类型，0：查找，其他：查找替换
            iv_switch.setVisibility(type_find_replace == 0 ? View.GONE : View.VISIBLE);

            tv_text.setText(type_find_replace == 0 ? R.string.yozo_ui_ss_option_text_view_find : R.string.yozo_ui_ss_option_text_view_find_replace);

            if (type_find_replace == 0) {
                rl_replace_layout.setVisibility(View.GONE);
            }

            // Type 1 sends action 67 when the panel opens, the same action onFocusChange resends
            // when focus comes back.
            if (getApplicationType() == 1) {
                performAction(67, true);
            }
        } else if (flag == 1) {//选择位置
            showSoftInputWindow(et_position);
            findViewById(R.id.yozo_ui_app_frame_title_container).setVisibility(View.GONE);
            ll_find_replace.setVisibility(View.VISIBLE);
            findViewById(R.id.yozo_ui_layout_find_include).setVisibility(View.GONE);
            findViewById(R.id.yozo_ui_ss_layout_position_include).setVisibility(View.VISIBLE);
            int currentThemeColor = ThemeUtil.getThemeStyledColor(this, R.styleable.yozo_ui_custom_styles, R.styleable.yozo_ui_custom_styles_yozo_ui_style_background_color);
            ((RelativeLayout) ll_find_replace.findViewById(R.id.yozo_ui_ss_position_top_view)).setBackgroundColor(currentThemeColor);
        }
    }

    /**
     * 切换查找页面的替换item布局显示
     */
    public void showReplaceItemLayout() {
        rl_replace_layout.setVisibility(rl_replace_layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Replaces the model that getFileModel returns. uploadFileModify calls it after a successful
     * upload.
     */
    public void upDatemFileModel(FileModel newMFileModel) {
        mFileModel = newMFileModel;
    }

    /**
     * A null path becomes File(""), which does not exist, so the size check is skipped. The limit
     * is 200 × 1024³ = 214,748,364,800 bytes.
     */
    public void uploadFileModify(String folderId, String fileId, String fileName, String filePath, boolean shouldDeletePre, boolean shouldDeleteTmp, String displayPath) {

        File tarFile = new File(filePath == null ? "" : filePath);
        if (tarFile.exists() && tarFile.length() > 200L * 1024 * 1024 * 1024) {
            ToastUtil.showShort(R.string.yozo_ui_upload_file_tips);
            return;
        }

        // The dialog is created here but shown only when the first progress report arrives.
        final WaitShowDialog waitShowDialog = new WaitShowDialog(this, "");


        // The upload observable is bound to the UI thread through RxSafeHelper. Progress reports
        // are posted with runOnUiThread so the dialog is touched only on the main thread.
        RxSafeHelper.bindOnUI(RemoteDataSourceImpl.getInstance().uploadFileModify(tarFile, folderId, fileId, fileName, new ProgressCallback() {
            @Override
            public void onProgress(int percentage, long current, long max) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!waitShowDialog.isShowing()) {
                            waitShowDialog.show();
                        }
                        waitShowDialog.updateContent(percentage + "%");
                    }
                });
            }
        }), new RxSafeObserver<String>() {
            // After a failure the dialog is dismissed, a temporary file is deleted when
            // shouldDeleteTmp is set, and the end listener is still called.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (waitShowDialog.isShowing()) {
                    waitShowDialog.dismiss();
                }
                Toast.makeText(AppFrameActivity.this, R.string.yozo_ui_file_upload_fail, Toast.LENGTH_SHORT).show();
                if (shouldDeleteTmp) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                if (uploadEndListenner != null) {
                    uploadEndListenner.onUploadEnd();
                }
            }

            // The result string selects the outcome: "0" is success, "7" is not enough storage,
            // and anything else is reported as a failure. The temp-file cleanup and the end
            // listener then run for all three.
            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (waitShowDialog != null) {
                    waitShowDialog.dismiss();
                }

                if ("0".equals(s)) {
                    Toast.makeText(AppFrameActivity.this, R.string.yozo_ui_file_upload_success, Toast.LENGTH_SHORT).show();
                    // A new cloud model is built only for non-temporary uploads. The display path
                    // is the argument when given, otherwise the current model's display path,
                    // otherwise the file name.
                    if (!shouldDeleteTmp) {

                        FileModel fileModel = new FileModel();


                        fileModel.setCloud(true);
                        String tempDisplayPath = fileName;
                        if (getFileModel() != null) {
                            tempDisplayPath = getFileModel().getDisplayPath();
                        }
                        fileModel.setDisplayPath(displayPath == null ? tempDisplayPath : displayPath);

                        fileModel.setName(fileName);
                        fileModel.setFolderId(folderId);
                        fileModel.setTime(System.currentTimeMillis() + "");
                        // The app type keeps the dot: "report.docx" gives ".docx".
                        fileModel.setAppType(fileName.substring(fileName.lastIndexOf(".")));
                        fileModel.setSize(new File(filePath).length() + "");


                        upDatemFileModel(fileModel);

                        // The new model is installed with upDatemFileModel before notifyOpenAction
                        // runs on it.
                        fileModel.notifyOpenAction();

                    }

                } else if ("7".equals(s)) { //容量不足
                    Toast.makeText(AppFrameActivity.this, R.string.yozo_ui_file_capacity_is_not_enough, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AppFrameActivity.this, R.string.yozo_ui_file_upload_fail, Toast.LENGTH_SHORT).show();
                }


                if (shouldDeleteTmp) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }

                if (uploadEndListenner != null) {
                    uploadEndListenner.onUploadEnd();
                }

            }


        });
    }

    //清除文档高亮
    private void clearHighLight() {
        // Only type 1 is handled. The editor from action 558 must be a WordControl with a
        // highlighter. The find-all marks are cleared from the document before repainting and
        // dropping the current match.
        if (getApplicationType() == 1) {
            TextEditor textView = (TextEditor) getActionValue(558);
            if (textView != null) {
                if (textView instanceof WordControl) {
                    textView.requestFocus();
                    if (textView.getHighlighter() != null) {
                        FindAllHighlighter.clearUp(textView.getDocument());
                        textView.getHighlighter().repaint();//重新绘制
                        WordControl wpView = (WordControl) textView;
                        wpView.clearFindHighlight();//清除当前查找高亮
                        wpView.setIsFindSearch(false);
                    }
                }
            }
        }
    }

    /**
     * The two option flags, the text and the condition go out as action 68, and the match count is
     * read back from the same code. A null reply leaves the count at 0.
     */
    private int findAll(String content, boolean condition) {
        findCount = 0;
        performAction(68,
                new Object[]{findFlag[1], findFlag[2], content, condition});

        Object count = getActionValue(68);
        if (count != null) {
            findCount = (int) count;
        }
        return findCount;
    }

    /**
     * 查找内容
     *
     * @param isPrevious 如果true就是下一个,如果false就是上一个
     */
    private void findContent(boolean isPrevious, String content) {
        // Guards in order: empty text, then no earlier search, then changed text. For example,
        // after searching "cat" and typing "dog", pressing next only shows the changed-content
        // toast. True goes to findNext and false goes to findPrevious.
        if (content.equals("")) {
            ToastUtil.showShort(R.string.yozo_ui_ss_option_text_view_input_find_content);            //提示文字，输入查找文字
        } else {
            if (lastFindContent.equals("")) {//lastFindContent 为上一次查找内容
                ToastUtil.showShort(R.string.yozo_ui_ss_option_text_view_find_content_first);            //提示先执行查找
            } else {
                //如果上一次和这一次内容相同
                if (content.equals(lastFindContent)) {
                    if (isPrevious) {
                        findNext(content);
                    } else {
                        findPrevious(content);
                    }
                    hideSoftInput();
                } else {
                    ToastUtil.showShort(R.string.yozo_ui_ss_option_text_view_find_content_changed);            //查找内容有改动
                }
            }
        }
    }


    /**
     * 查找下一个
     *
     * @param findText 查找的文字
     */
    private void findNext(String findText) {

        // Sends the two option flags and the text as action 70. No count is read back.
        performAction(70,
                new Object[]{findFlag[1], findFlag[2], findText});
    }

    /**
     * 查找上一个
     *
     * @param findText 查找的文字
     */
    private void findPrevious(String findText) {

        // Same payload as findNext, sent as action 71.
        performAction(71,
                new Object[]{findFlag[1], findFlag[2], findText});
    }

    /**
     * 初始化文档内容
     */
    private void initFileOpen(String content) {
        // A null or empty string installs no listener, so cardView stays hidden and nothing is
        // inserted.
        if (content != null && !"".equals(content)) {
            MainApp.getInstance().setOnFileOpenListener(new OnFileOpen() {
                @Override
                public void onInitUI() {
                    // Fills a missing model from the file MainApp reports as open.
                    if (mFileModel == null) {
                        File openFile = MainApp.getInstance().getOpenFile();
                        if (openFile != null) {
                            mFileModel = FileUtil.fileModelChangeFromFile(openFile);
                        }
                    }

                    if (cardView != null) {
                        cardView.setVisibility(View.VISIBLE);
                    }
                    // Type 0 returns early with no controller. Otherwise it shows the mode and
                    // save buttons, hides undo and redo, checks the mode toggle and sets
                    // isCreateFile, which makes isFileAlreadyOpened return false.
                    if (getApplicationType() == 0) {
                        if (viewController == null) {
                            return;
                        }
                        ViewControllerBase viewControllerBase = (ViewControllerBase) viewController;
                        viewControllerBase.setToolbarItemVisible(R.id.yozo_ui_toolbar_button_undo, false);
                        viewControllerBase.setToolbarItemVisible(R.id.yozo_ui_toolbar_button_redo, false);
                        viewControllerBase.setToolbarItemVisible(R.id.yozo_ui_toolbar_button_mode, true);
                        viewControllerBase.setToolbarItemVisible(R.id.yozo_ui_toolbar_button_save, true);
                        viewControllerBase.setToolbarItemEnabled(R.id.yozo_ui_toolbar_button_save, true);
                        CompoundButton modeChoice = viewControllerBase.getTitleContainer().findViewById(R.id.yozo_ui_toolbar_button_mode);
                        modeChoice.setChecked(true);
                        isCreateFile = true;
                    }
                }

                @Override
                public void onWpOpenEnd(WordControl wp) {
                    // Inserts the Intent text at offset 0 with the editor's current input
                    // attributes.
                    wp.getDocument().insertString(0L, content, wp.getInputAttributes(), false);
                }
            });
        }
    }

    /**
     * 重新查找全部
     */
    private void reFind(boolean repaceAll) {
        // Runs find-all again on the current find field with condition false. The parameter is not
        // read.
        findAll(String.valueOf(et_find_content.getText()), false);
    }

    /**
     * 替换所有
     */
    private void replaceAll(String findText, String replaceText) {
        // The keyboard is hidden before the replace-all action 73 is sent.
        hideSoftInput();
        performAction(73,
                new Object[]{findFlag[1], findFlag[2], findText, replaceText});
    }

    /**
     * 替换内容
     *
     * @param type 如果等于0就是替换当前,等于1就是替换全部
     */
    private void replaceContent(int type, String findText, String replaceText) {
        // Unlike findContent, this only requires non-empty find text, not an earlier search. A
        // type other than 0 or 1 does nothing.
        if (findText.equals("")) {
            ToastUtil.showShort(R.string.yozo_ui_ss_option_text_view_input_find_content);            //提示文字，输入查找文字
        } else {
            //替换当前
            if (type == 0) {
                replaceNext(findText, replaceText);
            } else if (type == 1) {
                //替换全部
                replaceAll(findText, replaceText);
            }
        }
    }

    /**
     * 执行替换
     */
    private void replaceNext(String findText, String replaceText) {

        // Sends the two option flags, the search text and the replacement as action 72.
        performAction(72,
                new Object[]{findFlag[1], findFlag[2], findText, replaceText});
    }


    /**
     * Called at the end of each upload's error or result handling, whatever the outcome.
     */
    interface UploadEndListenner {
        void onUploadEnd();
    }
}
