/*
 * Holds application-wide settings as static fields: storage paths, feature and format switches,
 * size limits, autosave settings and version text, plus two lookups. DEF_PATH is not final, so the
 * paths built from it are computed once when the class initialises and keep that first value even
 * if DEF_PATH is reassigned later. USER_OCR_TEMP_EIOFFICE instead asks Environment for the
 * external storage directory at class load. Final boolean and int fields set to literals are
 * compile-time constants, so other classes that read them take in their values when they are
 * compiled.
 */
package emo.main;

import android.content.Context;
import android.os.Environment;

import com.syrotro.office.base.R;

import java.io.File;

/**
 * 系统信息
 * 
 * 
 */
public class SystemConfig {
	

	/** 读写日志开关 */
	public static boolean OPEN_WRITEACTIONLOG = true;

	/** 默认内置路径 */
	public static String DEF_PATH = "/sdcard";

	/**
	 * 应用程序公共目录，尽量分布到其他路径下
	 */
	private static final String EIOFFICE = "Yozo_Office";

	/**
	 * sdcard大数据临时目录
	 */
	public static final String TMP_PATH = DEF_PATH + "/.tmp";

	/**
	 * 应用程序公共目录，尽量分布到其他路径下
	 */
	public static final String USER_ADDATA_PATH = DEF_PATH + File.separatorChar
			+ EIOFFICE;

	/**
	 * 应用程序公共目录，尽量分布到其他路径下
	 */
	public static final String USER_TEMP_PATH = DEF_PATH + "/.tmp"
			+ File.separatorChar + EIOFFICE;

	/**
	 * 应用程序转换的PDF临时目录
	 */
	public static final String USER_PDF_PATH = DEF_PATH + "/.tmp"
			+ File.separatorChar + "pdf";

	/**
	 * 下载目录
	 */
	public static final String USER_DOWNLOAD_PATH = DEF_PATH + "/.tmp"
			+ File.separatorChar + "download";

	/**
	 * 应用程序公共目录，尽量分布到其他路径下 APP:note
	 */
	public static final String USER_NOTE_PATH = USER_ADDATA_PATH
			+ File.separatorChar + "note";

	public static boolean DESK = false;

	/**
	 * ocr编辑图片的文件
	 */
	public static final String USER_OCR_TEMP_EIOFFICE = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + ".tmp"
			+ File.separator + "Yozo_Office";

	/** WP字体描述文件中的信息是否完全正确 */
	public static final boolean ABILITY = false;

	public static  final boolean GDCZT = false;

	public static final boolean ISEBEN = false;

	public static final boolean JXKJ = false;

	public static final boolean XINHE = false;

	public static final boolean PINGAN = false;

	public static final int REGIST_TYPE = 4;

	/**
	 * A fixed path of its own, not built from DEF_PATH, so changing DEF_PATH does not move it.
	 */
	public static String PICTURES= "/sdcard/Pictures";

	public static String getAppName(Context ctx) {
		String phone = ctx.getResources().getString(R.string.a0000_version);
		if (phone.equals("ZH")) {
		} else if (phone.equals("TCH")) {

		}
		// The value returned is the app-name string resource from ctx.
		return ctx.getResources().getString(R.string.a0000_app_name);
	}

	/** 是否手持 */
	public static boolean PHONE = false;

	/** 是否显示左侧文档树目录机构 */
	public static final boolean SHOW_DOCUMENT_TREE_STRUCT = true;

	/** 是否显示文件加载进度条 */
	public static final boolean SHOW_OPEN_PROGRESS_BAR = true;

	/** 是否支持插入功能 **/
	public static final boolean INSERT_FUNCTION = true;

	public static final boolean IS_SHOW_REVISE_FLOAT_TOOLBAR = false;

	public static final boolean ISF_ERASER_USERNAME = false;

	public static final String END_DATE = "2019-10-30";

	/** 迷你pad */
	public static boolean MINI_PAD = false;

	/** 转文档是否弹出提示信息 */

	public static final boolean IS_DOCUMENT_CONVERSION = false;

	/** 只使用文档格式 */
	public static final boolean IS_ONLY_OPEN_DOCUMENT = false;

	public static final boolean IS_SAVE_DOUBLE = false;

	public static final boolean IS_ACTIVITY_APP = true;

	public static final boolean IS_DOCUMENT_CONVERSION_EBOOK = false;

	public static final boolean IS_DOCUMENT_CONVERSION_HUAWEI = false;

	/** 显示当前表格工作簿 */
	public static boolean isShowSheetTabBar = false;

	public static boolean IS_HAI_GUAN = false;

	public static final boolean SUPPORT_TXT = true;

	public static final boolean SUPPORT_TXT_OFFICE = false;

	/** 支持OFD格式阅读 **/
	public static final boolean SUPPORT_OFD = false;

	/** 支持PDF格式阅读 **/
	public static final boolean SUPPORT_PDF = true;

	/** 支持UOF格式阅读 **/
	public static final boolean SUPPORT_UOF = false;

	/** 支持图片格式阅读 **/
	public static final boolean SUPPORT_PIC = false;

	/** 插件校验机制 **/
	public static String verification = "";

	/**
	 * 1 * 1024 * 1024 = 1,048,576 bytes, which is one mebibyte.
	 */
	public static final int TXT_FILE_MAX_SIZE = 1 * 1024 * 1024;

	// 定制化设置水印功能
	public static final boolean WP_SIGN_CUSTOM_BG = false;

	public static int FONT_SIZE = 18;

	public static final boolean IS_AAR = true;

	public static final boolean PG_PLAY_ISF = true;

	public static final boolean DEBUG = false;

	/**
	 * Read from the JVM's file.encoding system property when the class loads, and keeps that value
	 * afterwards.
	 */
	public static final String DEFAULTENCODE = System.getProperties().getProperty("file.encoding");

	/** word另存为pdf所支持最大文件大小 单位：MB */
	public static final int FILE_EXTRE_LENGTH = 0;

	/** Word另存为PDF是否需要单页 */
	public static boolean WORD_SAVEAS_PDF = true;

	public static String version = "3.0.2507.3";

	/**
	 * Kept apart from ROOTS, which lists "/udisk" but not this mount path.
	 */
	public static String USB = "/mnt/udisk";

	public static String[] ROOTS = { "/extsd", "/flash", "/udisk", "/usb1",
			"/usb2", "/usb3", "/usb4", "/sdcard" ,"/noad"};



	public static final String AUTOSAVE_PRIVATE = "AutoSavePath";

	public static final int AUTOSAVE_DELAYTIME = 60;// 自动保存的间隔时间分钟

	public static final boolean NEED_AUTOSAVE = false;

	public static final int LIMIT_DATE = 60;

	public static final boolean CDKEY_WEB_CHECK = true;

	/*** 获取UOF的版本 */
	public static String getVersion() {
		// Returns the characters at indexes 4 through 7 of version. version must have at least 8
		// characters, or substring throws StringIndexOutOfBoundsException; since version is not
		// final, reassigning it changes the result.
		return version.substring(4, 8);
	}

	public static final boolean CUSTOM_STYLE_FONTSIZE = false;

	/**WPS所有侧边栏树状图默认展开*/
	public static boolean SHOWOUTLINE = true;

	/** 导航栏右上角默认手势 */
	public static boolean SINGLEHANDED = true;

	/** 整页显示 */
	public static boolean SLIDELAYOUT = false;

	public static int FULL_VERSION = 0;

	/** 演示时，播放手机视图 */
	public static boolean PG_PHONE_BROWSER_VIEW = false;

}
