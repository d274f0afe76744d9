/*
 * Defines fixed event-id strings for user actions on the home tabs, account pages, file lists and
 * the word, spreadsheet and presentation editors, and sends those ids to the MobclickAgent
 * analytics library. Each public method first reads SystemConfig.OPEN_WRITEACTIONLOG and returns
 * at once when it is false, so that one flag turns every report on or off. onEvent is called from
 * action handlers with one of the constants below. onResume and onPause are meant to be called
 * from the matching Activity lifecycle callbacks. A separate private path calls analytics through
 * Method handles that are cached in static fields.
 */
package com.syrotro;

import android.app.Activity;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import emo.main.SystemConfig;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Holds only static members and is never instantiated. Callers pass a constant as event_id instead
 * of typing a string, so that every screen reports an action under the same id. The id that gets
 * sent is the string value, not the field name, and the two can differ: ENTER_TO_SIGN sends
 * "SIGN_MODE". Editing a value creates a new event id in the analytics reports rather than
 * renaming the old one.
 */
public class WriteActionLog {

    /**********************************JUMP TO HOME************************************/
    //点击登录
    public static final String HOME_LOGIN_CLICK = "HOME_LOGIN_CLICK";
    //登录-微信登录
    public static final String HOME_WECHAT_LOGIN = "HOME_WECHAT_LOGIN";
    //登录-账号登录
    public static final String HOME_ACCOUNT_LOGIN = "HOME_ACCOUNT_LOGIN";
    //登录-注册账号
    public static final String HOME_REGISTER_ACCOUNT = "HOME_REGISTER_ACCOUNT";
    //登录-找回密码
    public static final String HOME_FIND_PASSWORD = "HOME_FIND_PASSWORD";
    //登录页面-填写手机号
    public static final String HOME_LOGIN_WRITE_PHONE = "HOME_LOGIN_WRITE_PHONE";
    //登录页面-填写密码
    public static final String HOME_LOGIN_WRITE_PASSWORD = "HOME_LOGIN_WRITE_PASSWORD";
    //短信登录
    public static final String HOME_MESSAGE_LOGIN = "HOME_MESSAGE_LOGIN";

    //默认打开的演示文件
    public static final String HOME_OPEN_DEFAULTFILE = "HOME_OPEN_DEFAULTFILE";
    //从默认文件中 另存为 选择路径保存
    public static final String HOME_SAVE_DEFAULTFILE = "HOME_SAVE_DEFAULTFILE";
    //从默认文件中 编辑文件
    public static final String HOME_EDIT_DEFAULTFILE = "HOME_EDIT_DEFAULTFILE";

    //从QQ中打开
    public static final String HOME_OPEN_FROM_QQ = "HOME_OPEN_FROM_QQ";
    //从微信中打开
    public static final String HOME_OPEN_FROM_WEIXIN = "HOME_OPEN_FROM_WEIXIN";

    //从下载打开。
    public static final String HOME_OPEN_FROM_DOWNLOAD = "HOME_OPEN_FROM_DOWNLOAD";
    //从我的文档打开。
    public static final String HOME_OPEN_FROM_MY_DOCUMENT = "HOME_OPEN_FROM_MY_DOCUMENT";
    //从TIM中打开。
    public static final String HOME_OPEN_FROM_TIM = "HOME_OPEN_FROM_TIM";
    //分享-钉钉
    public static final String HOME_SHARE_FILE_DINGDING = "HOME_SHARE_FILE_DINGDING";
    //分享-微信
    public static final String HOME_SHARE_FILE_WECHAT = "HOME_SHARE_FILE_WECHAT";
    //分享-QQ
    public static final String HOME_SHARE_FILE_QQ = "HOME_SHARE_FILE_QQ";
    //分享-邮件
    public static final String HOME_SHARE_FILE_EMAIL = "HOME_SHARE_FILE_EMAIL";
    //分享-更多
    public static final String HOME_SHARE_MORE = "HOME_SHARE_MORE";

    /**
     * Like every constant here, this is sent exactly as written, so the analytics side groups
     * events by this literal text.
     */
    public static final String HOME_UPLOAD_GLIDE = "HOME_UPLOAD_GLIDE";


    /*-------------------------------------------我的个人信息--------------------------------------*/
    //我的权益
    public static final String HOME_MY_BENIFITS = "HOME_MY_BENIFITS";
    //个人信息-修改昵称
    public static final String HOME_MY_EDIT_NICKNAME = "HOME_MY_EDIT_NICKNAME";
    //个人信息-修改账号
    public static final String HOME_MY_EDIT_ACCOUNT = "HOME_MY_EDIT_ACCOUNT";
    //个人信息-修改注册邮箱
    public static final String HOME_MY_EDIT_EMAIL = "HOME_MY_EDIT_EMAIL";
    //我的模块 - 一键转PDF
    public static final String HOME_MY_TRANSFER_WORD_TO_PDF = "HOME_MY_TRANSFER_WORD_TO_PDF";
    /**
     * Part of the one-click conversion group introduced above, with one id per source format, so
     * that spreadsheet, presentation and PDF-to-word conversions are counted separately from
     * word-to-PDF.
     */
    public static final String HOME_MY_TRANSFER_SS_TO_PDF = "HOME_MY_TRANSFER_SS_TO_PDF";
    public static final String HOME_MY_TRANSFER_PPT_TO_PDF = "HOME_MY_TRANSFER_PPT_TO_PDF";
    public static final String HOME_MY_TRANSFER_PDF_TO_WORD = "HOME_MY_TRANSFER_PDF_TO_WORD";
    //转换工具
    public static final String HOME_TRANSFER_TOOLS = "HOME_TRANSFER_TOOLS";
    //我的模块 - 推荐给朋友
    public static final String HOME_MY_RECOMMAND_TO_FRIENDS = "HOME_MY_RECOMMAND_TO_FRIENDS";
    //关于
    public static final String HOME_ABOUT_YOZO = "HOME_ABOUT_YOZO";
    /**
     * 注销
     **/
    public static final String HOME_SIGN_OUT = "HOME_SIGN_OUT";
    /*-------------------------------------------我的个人信息END-----------------------------------*/


    /*----------------------账户中心-------------------*/
    //我的模板
    public static final String HOME_MY_MOUDLE = "HOME_MY_MOUDLE";
    //账号管理-修改填写姓名
    public static final String HOME_MODIFY_NAME = "HOME_MODIFY_NAME";
    //账号管理-修改注册邮箱
    public static final String HOME_MODIFY_EMAIL = "HOME_MODIFY_EMAIL";
    //账号管理-修改账号
    public static final String HOME_MODIFY_ACCOUNT = "HOME_MODIFY_ACCOUNT";
    /*----------------------账户中心END-----------------*/

    //使用云
    public static final String HOME_USE_CLOUD_NOW = "HOME_USE_CLOUD_NOW";
    /**@Description 文件复制*/
    public static final String HOME_COPY_FILE = "HOME_COPY_FILE";
    //删除本地文件
    public static final String HOME_FILE_DELET_LOCAL = "HOME_FILE_DELET_LOCAL";
    //删除云端文件
    public static final String HOME_FILE_DELET_CLOUD = "HOME_FILE_DELET_CLOUD";
    //删除最近使用记录
    public static final String HOME_FILE_DELET_RECENT = "HOME_FILE_DELET_RECNET";
    //文件重命名
    public static final String HOME_FILE_RENAME = "HOME_FILE_RENAME";

    //tab打开本地目录中的文件
    public static final String HOME_OPEN_LOCAL_FILE = "HOME_OPEN_LOCAL_FILE";
    //打开云文件
    public static final String HOME_OPEN_CLOUD_FILE = "HOME_OPEN_CLOUD_FILE";
    //打开最近文件
    public static final String HOME_OPEN_RECENT_FILE = "HOME_OPEN_RECENT_FILE";
    //打开标星文件
    public static final String HOME_OPEN_STAR_FILE = "HOME_OPEN_STAR_FILE";
    //按类型打开
    public static final String HOME_OPEN_WP = "HOME_OPEN_WP";
    /**
     * These go with HOME_OPEN_WP for the other type filters: SS is the spreadsheet side (see
     * HOME_MENU_NEW_SS), PG is the presentation side, then PDF and ADD.
     */
    public static final String HOME_OPEN_SS = "HOME_OPEN_SS";
    public static final String HOME_OPEN_PG = "HOME_OPEN_PG";
    public static final String HOME_OPEN_PDF = "HOME_OPEN_PDF";
    public static final String HOME_OPEN_ADD = "HOME_OPEN_ADD";
    /***
     * tab页 进入搜索框
     */
    public static final String HOME_FILE_SEARCH = "HOME_FILE_SEARCH";
    //文件排序
    public static final String HOME_FILE_SORT_BY_NAME = "HOME_FILE_SORT_BY_NAME";
    /**
     * One id per sort key, so the report shows which sort order users pick, not just that the list
     * was sorted.
     */
    public static final String HOME_FILE_SORT_BY_SIZE = "HOME_FILE_SORT_BY_SIZE";
    public static final String HOME_FILE_SORT_BY_TIME = "HOME_FILE_SORT_BY_TIME";
    public static final String HOME_FILE_SORT_BY_TYPE = "HOME_FILE_SORT_BY_TYPE";


    //进入tab首页
    public static final String HOME_ENTER_HOME_PAGE = "HOME_ENTER_HOME_PAGE";
    //进入tab最近
    public static final String HOME_ENTER_RECENT_PAGE = "HOME_ENTER_RECENT_PAGE";
    //进入tab打开
    public static final String HOME_ENTER_OPEN_PAGE = "HOME_ENTER_OPEN_PAGE";
    //进入tab标星
    public static final String HOME_ENTER_STAR_PAGE = "HOME_ENTER_STAR_PAGE";
    //进入SD卡目录
    public static final String HOME_ENTER_SDCARD_DIRECTORY = "HOME_ENTER_SDCARD_DIRECTORY";
    //进入tab云
    public static final String HOME_ENTER_CLOUD_PAGE = "HOME_ENTER_CLOUD_PAGE";
    //进入tab我的
    public static final String HOME_ENTER_MY_PAGE = "HOME_ENTER_MY_PAGE";
    //打开文件
    public static final String OPEN_FILE = "OPEN_FILE";
    //新建文件
    public static final String NEW_FILE = "NEW_FILE";
    //保存
    public static final String SAVE = "SAVE";
    //另存为
    public static final String SAVE_AS = "SAVE_AS";


    //以下为转到office
    /**
     * 在使用office中
     ****/
    //菜单中的  新建word。
    public static final String HOME_MENU_NEW_WP = "HOME_MENU_NEW_WP";
    //新建word文档
    public static final String HOME_NEW_FILE_WP = "HOME_NEW_FILE_WP";

    //菜单中的  新建PPT。
    public static final String HOME_MENU_NEW_PG = "HOME_MENU_NEW_PG";
    /***新建ppt*/
    public static final String HOME_NEW_FILE_PG = "HOME_NEW_FILE_PG";
    // ppt 编辑界面 中的  保存
    public static final String OFFICE_PG_SAVE = "OFFICE_PG_SAVE";
    // ppt 编辑界面 中的  另存为 到本地
    public static final String OFFICE_PG_SAVE_AS_LOCAL = "OFFICE_PG_SAVE_AS_LOCAL";
    /**
     * ppt 编辑界面 中的  另存为到云*/
    public static final String OFFICE_PG_SAVE_AS_CLOUD = "OFFICE_PG_SAVE_AS_CLOUD";
    //菜单中的  新建EXCEl。
    public static final String HOME_MENU_NEW_SS = "HOME_MENU_NEW_SS";
    //新建EXCEL文档
    public static final String HOME_NEW_FILE_SS = "HOME_NEW_FILE_SS";
    // ss 编辑界面 中的  保存
    public static final String OFFICE_SS_SAVE = "OFFICE_SS_SAVE";
    // ss 编辑界面 中的  另存为 到本地
    public static final String OFFICE_SS_SAVE_AS_LOCAL = "OFFICE_SS_SAVE_AS_LOCAL";
    /**
     * ss 编辑界面 中的  另存为 到云*/
    public static final String OFFICE_SS_SAVE_AS_CLOUD = "OFFICE_SS_SAVE_AS_CLOUD";
    //表格 - 一键转PDF
    public static final String OFFICE_MY_TRANSFER_SS_TO_PDF = "OFFICE_MY_TRANSFER_SS_TO_PDF";
    //菜单中的  OCR文件扫描。
    public static final String HOME_MENU_OCR = "HOME_MENU_OCR";
    //新建OCR
    public static final String HOME_FILE_OCR = "HOME_FILE_OCR";

    //OFFICE在线模块
    //在线模块
    public static final String OFFICE_ONLINE_MOUDLE = "OFFICE_ONLINE_MOUDLE";
    //在线模块-预览
    public static final String OFFICE_ONLINE_PREVIEW_MOUDLE = "OFFICE_ONLINE_PREVIEW_MOUDLE";
    //在线模块-下载
    public static final String OFFICE_ONLINE_DOWNLOAD_MOUDLE = "OFFICE_ONLINE_DOWNLOAD_MOUDLE";
    //在线模块-申请
    public static final String OFFICE_ONLINE_APPLY_MOUDLE = "OFFICE_ONLINE_APPLY_MOUDLE";

    //模板模块
    //资源搜索
    public static final String HOME_MOUDLE_SEARCH = "HOME_MOUDLE_SEARCH";
    //资源搜索分类点击
    public static final String HOME_MOUDLE_CLICK = "HOME_MOUDLE_CLICK";
    //政务文件
    public static final String HOME_MOUDLE_POLITICS = "HOME_MOUDLE_POLITICS";
    //通知文件
    public static final String HOME_MOUDLE_LETTERS = "HOME_MOUDLE_LETTERS";
    //汇报文件
    public static final String HOME_MOUDLE_REPORT = "HOME_MOUDLE_REPORT";
    //宣传文件
    public static final String HOME_MOUDLE_PUBLICITY = "HOME_MOUDLE_PUBLICITY";
    //教育文件
    public static final String HOME_MOUDLE_EDUCATION = "HOME_MOUDLE_EDUCATION";
    //合同文件
    public static final String HOME_MOUDLE_CONTRACT = "HOME_MOUDLE_CONTRACT";
    //财务文件
    public static final String HOME_MOUDLE_FINANCE = "HOME_MOUDLE_FINANCE";
    //人力资源
    public static final String HOME_MOUDLE_HUMAN_RESOURCE = "HOME_MOUDLE_HUMAN_RESOURCE";
    //简历文件
    public static final String HOME_MOUDLE_RESUME = "HOME_MOUDLE_RESUME";
    //查看所有类别文件
    public static final String HOME_MOUDLE_ALL_CATEGORY = "HOME_MOUDLE_ALL_CATEGORY";


    //列表多选
    public static final String HOME_FILE_MULTIPLE_CHOICE = "HOME_FILE_MULTIPLE_CHOICE";

    //上传文件
    public static final String HOME_FILE_UPLOAD = "HOME_FILE_UPLOAD";
    //下载到本地
    public static final String HOME_FILE_DOWNLOAD = "HOME_FILE_DOWNLOAD";
    /**
     * 文件属性查询
     **/
    public static final String HOME_FILE_INFO_READ = "HOME_FILE_INFO_READ";
    /**
     * 文件详情
     **/
    public static final String HOME_FILE_DETAIL = "HOME_FILE_DETAIL";
    /**
     * 标星
     **/
    public static final String HOME_FILE_STAR = "HOME_FILE_STAR";
    /**
     * The undo of HOME_FILE_STAR. It is kept as a separate id so that starring and un-starring are
     * not added into one count.
     */
    public static final String HOME_FILE_CANCEL_STAR = "HOME_FILE_CANCEL_STAR";
    //文字编辑界面 从开始-》视图
    public static final String OFFICE_INSPECT_WP = "OFFICE_INSPECT_WP";
    //ppt编辑界面 从开始-》视图
    public static final String OFFICE_INSPECT_PG = "OFFICE_INSPECT_PG";
    //表格编辑界面 从开始-》视图
    public static final String OFFICE_INSPECT_SS = "OFFICE_INSPECT_SS";
    //文字编辑界面 从插入-》链接对象
    public static final String OFFICE_INSERT_OBJECT_WP = "OFFICE_INSERT_OBJECT_WP";
    //文字编辑界面 从插入-》表格
    public static final String OFFICE_INSERT_TABLE_WP = "OFFICE_INSERT_TABLE_WP";
    //文字编辑界面 点击查看对象
    public static final String OFFICE_OPEN_TXT = "OFFICE_OPEN_TXT";
    //ppt编辑界面 从插入-》链接对象
    public static final String OFFICE_INSERT_OBJECT_PG = "OFFICE_INSERT_OBJECT_PG";
    //ppt编辑界面 从插入-》表格
    public static final String OFFICE_INSERT_TABLE_PG = "OFFICE_INSERT_TABLE_PG";
    //表格编辑界面 从插入-》链接对象
    public static final String OFFICE_INSERT_OBJECT_SS = "OFFICE_INSERT_OBJECT_SS";
    //ppt分享 钉钉
    public static final String OFFICE_SHARE_FILE_PG_DINGDING = "OFFICE_SHARE_FILE_PG_DINGDING";
    //ppt分享 微信
    public static final String OFFICE_SHARE_FILE_PG_WECHAT = "OFFICE_SHARE_FILE_PG_WECHAT";
    //ppt分享 QQ
    public static final String OFFICE_SHARE_FILE_PG_QQ = "OFFICE_SHARE_FILE_PG_QQ";
    //ppt分享 邮件
    public static final String OFFICE_SHARE_FILE_PG_EMAIL = "OFFICE_SHARE_FILE_PG_EMAIL";
    //word分享 钉钉
    public static final String OFFICE_SHARE_FILE_WP_DINGDING = "OFFICE_SHARE_FILE_WP_WECHAT";
    //word分享 微信
    public static final String OFFICE_SHARE_FILE_WP_WECHAT = "OFFICE_SHARE_FILE_WP_WECHAT";
    //word分享 QQ
    public static final String OFFICE_SHARE_FILE_WP_QQ = "OFFICE_SHARE_FILE_WP_WECHAT";
    //word分享 邮件
    public static final String OFFICE_SHARE_FILE_WP_EMAIL = "OFFICE_SHARE_FILE_WP_WECHAT";
    //ss分享 钉钉
    public static final String OFFICE_SHARE_FILE_SS_DINGDING = "OFFICE_SHARE_FILE_SS_DINGDING";
    //ss分享 微信
    public static final String OFFICE_SHARE_FILE_SS_WECHAT = "OFFICE_SHARE_FILE_SS_WECHAT";
    //ss分享 QQ
    public static final String OFFICE_SHARE_FILE_SS_QQ = "OFFICE_SHARE_FILE_SS_QQ";
    //ss分享 邮件
    public static final String OFFICE_SHARE_FILE_SS_EMAIL = "OFFICE_SHARE_FILE_SS_EMAIL";
    //字处理导出PDF
    public static final String OFFICE_WP_EXPORT_PDF = "OFFICE_WP_EXPORT_PDF";
    //演示导出PDF
    public static final String OFFICE_PG_EXPORT_PDF = "OFFICE_PG_EXPORT_PDF";
    //字处理校订
    public static final String OFFICE_FILE_REVESION_WP = "OFFICE_FILE_REVESION_WP";
    //字处理-保存
    public static final String OFFICE_WP_SAVE = "OFFICE_WP_SAVE";
    //字处理-另存为-样式模板
    public static final String OFFICE_WP_SAVE_AS_LOCAL = "OFFICE_WP_SAVE_AS_LOCAL";
    //字处理-另存为-样式模板-云
    public static final String OFFICE_WP_SAVE_AS_CLOUD = "OFFICE_WP_SAVE_AS_CLOUD";
    //公式编辑
    public static final String OFFICE_FORMULA_EDIT_SS = "OFFICE_FORMULA_EDIT_SS";

    //文档编辑中开启手动编辑
    public static final String OFFICE_EDIT_WP = "OFFICE_EDIT_WP";
    //word-签字
    public static final String OFFICE_SIGN_EDIT_WP = "OFFICE_SIGN_EDIT_WP";
    //ppt-签字
    public static final String OFFICE_SIGN_EDIT_PG = "OFFICE_SIGN_EDIT_PG";
    //表格-签字
    public static final String OFFICE_SIGN_EDIT_SS = "OFFICE_SIGN_EDIT_SS";
    //ppt-签字-播放
    public static final String OFFICE_SIGN_PLAY_PG = "OFFICE_SIGN_PLAY_PG";
    //ppt-转为签字
    public static final String OFFICE_SIGN_TRANSITION_PG = "OFFICE_SIGN_TRANSITION_PG";
    //ppt、表格-编辑
    public static final String OFFICE_EDIT_PG = "OFFICE_EDIT_PG";
    /**
     * Belongs with OFFICE_EDIT_PG under the shared comment above; this one is for entering edit in
     * the spreadsheet editor.
     */
    public static final String OFFICE_EDIT_SS = "OFFICE_EDIT_SS";
    //签字，修订，编辑进入
    public static final String ENTER_TO_SIGN = "SIGN_MODE";
    /**
     * The three entry-mode ids send values ending in "_MODE", not the ENTER_TO_ field names, so
     * reports list them as SIGN_MODE, EDIT_MODE and REVISE_MODE.
     */
    public static final String ENTER_TO_EDIT = "EDIT_MODE";
    public static final String ENTER_TO_REVISE = "REVISE_MODE";
    //从OA进入
    public static final String ENTER_BY_OA = "ENTER_BY_OA";

    //直接保存文件
    public static final String OFFICE_FILE_SAVE_DIRECT = "OFFICE_FILE_SAVE_DIRECT";
    //关闭文件保存PG
    public static final String OFFICE_FILE_CLOSE_SAVE_PG = "OFFICE_FILE_CLOSE_SAVE_PG";
    //关闭文件保存WP
    public static final String OFFICE_FILE_CLOSE_SAVE_WP = "OFFICE_FILE_CLOSE_SAVE_WP";
    //关闭文件保存SS
    public static final String OFFICE_FILE_CLOSE_SAVE_SS = "OFFICE_FILE_CLOSE_SAVE_SS";
    //关闭不必保存PG
    public static final String OFFICE_FILE_CLOSE_NOT_SAVE_PG = "OFFICE_FILE_CLOSE_NOT_SAVE_PG";
    //关闭不必保存WP
    public static final String OFFICE_FILE_CLOSE_NOT_SAVE_WP = "OFFICE_FILE_CLOSE_NOT_SAVE_WP";
    //关闭不必保存SS
    public static final String OFFICE_FILE_CLOSE_NOT_SAVE_SS = "OFFICE_FILE_CLOSE_NOT_SAVE_SS";

    //程序启动
    public static final String APP_LAUNCH = "APP_LAUNCH";

    /**
     * Cached reflective handles shared by all callers through static state. The loadDexFile
     * methods read them, and they stay null unless initMethod assigns them. The public onPause and
     * onResume call MobclickAgent directly rather than going through these fields.
     */
    private static Method onEventMethod;
    private static Method onEventWithParamsMethod;
    private static Method onPause;
    private static Method onResume;
    private static Method setDebugMode;

    //当前不做任何初始化
    private static void initMethod(Activity activity) {
    }

    /**
     * Sends an event through the cached handle rather than calling MobclickAgent directly. Setup
     * is lazy: only a null handle triggers initMethod, and if the handle is still null afterwards,
     * the event is skipped silently with no log output.
     */
    private static void loadDexFile(Activity activity, String event_id) throws IOException {
        try {
            if (onEventMethod == null) initMethod(activity);
            if (onEventMethod != null) {
                // The null receiver means the target must be a static method taking (Activity,
                // String) in that order. A different signature raises an exception, which is
                // caught below.
                onEventMethod.invoke(null, activity, event_id);
                // Goes to standard output, not to the "WriteActionLog" logcat tag used by the
                // public methods, and it is printed only after invoke returned normally.
                System.out.println("Writeactionlog...."+event_id);
            }
        } catch (Exception e) {
            // Every failure is printed here and none reach the caller: an access error, wrong
            // arguments, or an exception thrown inside the target (wrapped in
            // InvocationTargetException). Because of this catch, the declared IOException cannot
            // escape, but callers must still handle it.
            e.printStackTrace();
        }

    }

    /**
     * Same lazy-handle flow as the two-argument version, but it checks and uses
     * onEventWithParamsMethod. That handle is a separate field, so one overload can be set up
     * while the other stays null. The map is passed through as is.
     */
    private static void loadDexFile(Activity activity, String event_id, HashMap hashMap) throws IOException {
        try {
            if (onEventWithParamsMethod == null) initMethod(activity);
            if (onEventWithParamsMethod != null) {
                onEventWithParamsMethod.invoke(null, activity, event_id, hashMap);
                System.out.println("Writeactionlog...."+event_id);
            }
        } catch (Exception e) {
            // As above, any reflective or target failure stops here, so a bad map or missing
            // handle only prints a stack trace.
            e.printStackTrace();
        }
    }

    /**
     * Reports a plain event. Unlike the reflective path, nothing is caught here, so an exception
     * from MobclickAgent.onEvent reaches the caller's click handler.
     */
    public static void onEvent(Activity activity, String event_id) {
        if (!SystemConfig.OPEN_WRITEACTIONLOG) {
            return;
        }
        // Logged before the call so the id shows in logcat even when analytics fails partway.
        Log.i("WriteActionLog", event_id);
        MobclickAgent.onEvent(activity, event_id);
        // The second line with the "----" suffix shows the analytics call returned. If the first
        // line appears in logcat without it, MobclickAgent.onEvent threw or did not return.
        Log.i("WriteActionLog", event_id + "----");
    }

    /**
     * Attaches the key/value pairs in hashMap to the event, as MobclickAgent.onEvent with a map
     * accepts them. The raw HashMap type means the compiler checks neither key nor value types.
     * Unlike the plain overload, this writes no logcat lines, so these events leave no trace in
     * the log.
     */
    public static void onEvent(Activity activity, String event_id, HashMap hashMap) {
        if (!SystemConfig.OPEN_WRITEACTIONLOG) {
            return;
        }
        // The map is handed over as given, with no copy or null check here; what the library does
        // with an empty or null map is up to MobclickAgent.
        MobclickAgent.onEvent(activity, event_id, hashMap);
    }

    /**
     * Call this from the Activity's own onPause, paired with onResume below, so the analytics
     * library can close the session it opened on resume. The flag is read on every call, so if it
     * changes between resume and pause, one side of the pair is reported without the other.
     */
    public static void onPause(Activity activity) {
        if (!SystemConfig.OPEN_WRITEACTIONLOG) {
            return;
        }
        // Must receive the same Activity instance passed to onResume, because the library pairs
        // the two calls per Activity.
        MobclickAgent.onPause(activity);
    }

    /**
     * Call this from the Activity's own onResume. Each resume starts the timing that the matching
     * onPause ends. Skipping it while still calling onPause leaves the pair unbalanced.
     */
    public static void onResume(Activity activity) {
        if (!SystemConfig.OPEN_WRITEACTIONLOG) {
            return;
        }
        // Guarded by the same flag check as the other entry points, so when reporting is off, no
        // lifecycle data is sent either.
        MobclickAgent.onResume(activity);
    }

}
