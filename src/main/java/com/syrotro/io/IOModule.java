/*
 * Static registry that the host app fills in at startup. It stores the Application, version name
 * and flavor, initializes the LitePal database, and holds pluggable helpers for cache-file checks,
 * file-type mapping and a developer-info dialog. configApplication must run before getContext, and
 * configWeLinkUtil before isCacheFile, because those calls read the static fields the config
 * methods set. getOfficeFileUtil falls back to an inert helper until configOfficeFileUtil installs
 * the real one.
 */
package com.syrotro.io;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.syrotro.io.file.BaseFileConfig;

import java.util.Arrays;
import java.util.List;

import org.litepal.LitePal;

public class IOModule {

	public interface WeLinkUtil4IO {
		boolean isCacheFile(String filePath);
	}

	public interface OfficeFileUtil {
		boolean cacheFileFilter(String filePath);

		int fileExtensionToFileType(String fileExtension);

		int appMimeTypeToFileType(final String mimeType);

		boolean fileSuffixFilter(String suffix);
	}

	private static Application mApplication;

	private static OfficeFileUtil officeFileUtil;
	private static DialogFragment fragment;

	public static String VERSION_NAME;
	public static String FLAVOR;

	private static WeLinkUtil4IO mWeLinkUtil4IO;
	private static OfficeBaseConfig officeBaseConfig;

	public static void configApplication(Application application, String versionName, String flavor) {
		mApplication = application;
		VERSION_NAME = versionName;
		FLAVOR = flavor;

		// LitePal needs the application context, so the database is ready only after this call.
		LitePal.initialize(mApplication);
	}

	public static void initBaseConfig(OfficeBaseConfig officeBaseConfig1) {
		officeBaseConfig = officeBaseConfig1;
		// Runs the supplied config immediately; its boolean result is ignored.
		officeBaseConfig.initBaseConfig();
	}

	public static void configDevInfo(DialogFragment fragment) {
		IOModule.fragment = fragment;
	}


	public static @NonNull
	OfficeFileUtil getOfficeFileUtil() {
		// The fallback is not stored, so each call before configOfficeFileUtil builds a new no-op
		// helper. Its filters answer false and its type lookups answer 0, not the -1 the real
		// mapper uses for unknown.
		if (officeFileUtil == null) {
			return new OfficeFileUtil() {
				@Override
				public boolean cacheFileFilter(String filePath) {
					return false;
				}

				@Override
				public int fileExtensionToFileType(String fileExtension) {
					return 0;
				}

				@Override
				public int appMimeTypeToFileType(String mimeType) {
					return 0;
				}

				@Override
				public boolean fileSuffixFilter(String suffix) {
					return false;
				}

			};
		}
		return officeFileUtil;
	}

	public static void configOfficeFileUtil() {
		officeFileUtil = new OfficeFileUtil() {
			@Override
			public boolean cacheFileFilter(String filePath) {
				String cloudCacheDir = BaseFileConfig.getCloudCachePath();
				String moduleCacheDir = BaseFileConfig.getModuleCachePath();
				// Substring match: a path counts as cached if it contains either cache directory
				// path anywhere in it.
				return filePath.contains(cloudCacheDir) || filePath.contains(moduleCacheDir);

			}

			// File types: 1 text, 2 worksheet, 3 presentation, 5 pdf, 6 txt, -1 unknown
			@Override
			public int fileExtensionToFileType(String fileExtension) {

				int fileType = -1;
				// Matching is exact and case-sensitive, so "DOCX" gives -1, and a null extension
				// throws NullPointerException.
				switch (fileExtension) {
					case "docx":
					case "doc":
					case "wps":
					case "wpt":
					case "dot":
					case "dotx":
					case "eio":
						fileType = 1;
						break;
					case "xls":
					case "xlsx":
					case "et":
					case "ett":
					case "xlt":
					case "xltx":
						fileType = 2;
						break;
					case "ppt":
					case "pptx":
					case "dps":
					case "dpt":
					case "pot":
					case "potx":
						fileType = 3;
						break;
					case "txt":
						fileType = 6;
						break;
					case "pdf":
						fileType = 5;
						break;
				}
				return fileType;
			}

			@Override
			public int appMimeTypeToFileType(String mimeType) {
				int fileType = -1;
				// Only the part after the first "/" is matched, e.g. "application/pdf" becomes
				// "pdf" and gives 5. A mime type without "/" throws
				// ArrayIndexOutOfBoundsException.
				switch (mimeType.split("/")[1]) {
					case "msword":
						fileType = 1;
						break;
					case "vnd.ms-excel":
						fileType = 2;
						break;
					case "vnd.ms-powerpoint":
						fileType = 3;
						break;
					case "pdf":
						fileType = 5;
						break;
				}

				return fileType;
			}

			@Override
			public boolean fileSuffixFilter(String suffix) {
				// The list is rebuilt on every call, and the suffix must match an entry exactly,
				// including case.
				List<String> fileSuffix = Arrays.asList("doc", "docx", "pdf", "ppt", "pptx", "xls", "xlsx", "txt", "xlt", "xltx", "dot", "dotx", "pot", "potx", "wps", "wpt", "et", "ett", "dps", "dpt");
				if (fileSuffix.contains(suffix)) {
					return true;
				}
				return false;
			}
		};
	}

	public static void configWeLinkUtil(WeLinkUtil4IO weLinkUtil) {
		mWeLinkUtil4IO = weLinkUtil;
	}

	public static boolean isCacheFile(String path) {
		// Throws NullPointerException if configWeLinkUtil was never called.
		return mWeLinkUtil4IO.isCacheFile(path);
	}

	public static Context getContext() {
		// Throws NullPointerException if configApplication has not run yet.
		return mApplication.getBaseContext();
	}

	public static void showDevInfo(@NonNull FragmentManager fragmentManager) {
		// Does nothing until configDevInfo has supplied a dialog. The dialog is shown under the
		// tag "logo".
		if (null != fragment)
			fragment.show(fragmentManager, "logo");
	}

	public static interface OfficeBaseConfig {
		boolean initBaseConfig();
	}
}
