/*
 * Builds the list of apps that can take an ACTION_SEND share as AppInfo entries with label and
 * icon, with a fixed set of preferred targets placed first. Both public list methods query the
 * package manager through getShareApps. They split the results with AppTypeSort.isContainSortApp
 * and pass both parts to AppTypeSort.sortAppList, which orders only the ranked part and appends
 * the rest in query order. getShareAppList also drops some packages through isContainInvaildApp
 * before labels and icons are loaded. getShareAppClassName separately finds the activity a package
 * offers for a caller's intent.
 */
package com.syrotro.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.syrotro.io.model.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 获得分享转发的应用信息列表
 */
public class FileShareListUtil {
    /**
     * 获取所有可以分享的App
     *
     * @param filterApps 查询时是否添加读写权限标志
     * @return 排序后的App信息列表
     */
    public static List<AppInfo> getAllShareAppList(Context mContext, boolean filterApps) {

        List<AppInfo> appsList = new ArrayList<>();
        List<AppInfo> sortApps = new ArrayList<>();

        PackageManager pm = mContext.getPackageManager();
        List<ResolveInfo> resInfoList = getShareApps(mContext, filterApps);
        // A null query result is passed on as null rather than as an empty list, so callers of
        // either list method must check for it.
        if (resInfoList == null) {
            return null;
        }

        for (ResolveInfo mInfo : resInfoList) {
            AppInfo mAppInfo = new AppInfo();
            mAppInfo.setAppPackageName(mInfo.activityInfo.packageName);
            mAppInfo.setAppLauncherCLassName(mInfo.activityInfo.name);
            mAppInfo.setAppName(mInfo.loadLabel(pm).toString());
            mAppInfo.setAppIcon(mInfo.loadIcon(pm));
            // Entries whose class name contains a preferred class name, or whose package contains
            // "mail", go to sortApps to be ranked; all others keep the order the package manager
            // returned.
            if (AppTypeSort.isContainSortApp(mAppInfo)) {
                sortApps.add(mAppInfo);
            } else {
                appsList.add(mAppInfo);
            }
        }

        return AppTypeSort.sortAppList(sortApps, appsList);
    }

    public static List<AppInfo> getShareAppList(Context mContext, boolean filterApps, boolean isShowWechat) {
        List<AppInfo> appsList = new ArrayList<AppInfo>();
        List<AppInfo> sortApps = new ArrayList<>();
        PackageManager pm = mContext.getPackageManager();
        List<ResolveInfo> resInfoList = getShareApps(mContext, filterApps);
        if (resInfoList == null) {
            return null;
        }

        for (ResolveInfo mInfo : resInfoList) {
            AppInfo mAppInfo = new AppInfo();
            mAppInfo.setAppPackageName(mInfo.activityInfo.packageName);
            mAppInfo.setAppLauncherCLassName(mInfo.activityInfo.name);
            Log.d("yanggan", "分享列表：" + mAppInfo.getAppPackageName() + "," + mAppInfo.getAppLauncherCLassName());
            // The filter runs before loadLabel and loadIcon, so skipped entries never cost those
            // lookups; because it runs only when filterApps is true, isContainInvaildApp always
            // receives true as its second argument here.
            if (filterApps && isContainInvaildApp(mAppInfo, filterApps, isShowWechat)) {
                continue;
            }
            mAppInfo.setAppName(mInfo.loadLabel(pm).toString());
            mAppInfo.setAppIcon(mInfo.loadIcon(pm));

            if (AppTypeSort.isContainSortApp(mAppInfo)) {
                sortApps.add(mAppInfo);
            } else {
                appsList.add(mAppInfo);
            }
        }

        return AppTypeSort.sortAppList(sortApps, appsList);
    }

    /**
     * Both branches query ACTION_SEND with the "application/msword" type, so only activities
     * accepting that type are listed; with isNeedReadPermiss the intent also carries new-task and
     * read/write grant flags, otherwise an empty-string EXTRA_STREAM.
     */
    @SuppressLint("WrongConstant")
    private static List<ResolveInfo> getShareApps(Context mContext, boolean isNeedReadPermiss) {
        Intent intent;
        if (isNeedReadPermiss) {
            intent = new Intent(Intent.ACTION_SEND, null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // 添加读写权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_SEND, null);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra(Intent.EXTRA_STREAM, "");
        }

        intent.setDataAndType(null, "application/msword");
        List<ResolveInfo> resInfoList = mContext.getPackageManager().queryIntentActivities(intent, 0);

        return resInfoList;
    }

    /**
     * Returns true to drop an entry: package names containing WPS or WEWORK always; when the
     * second argument is true, names containing "com.tencent.tim"; and, only when isShowWechat is
     * also true, names containing WECHET. Matching is by substring, so longer names that contain
     * these strings are dropped too.
     */
    private static boolean isContainInvaildApp(AppInfo mAppInfo, boolean isContainInvaildApp, boolean isShowWechat) {
        if (mAppInfo.getAppPackageName().contains(ShareTypeManager.AppPackageName.WPS) || mAppInfo.getAppPackageName().contains(ShareTypeManager.AppPackageName.WEWORK)) {
            return true;
        }
        if (isContainInvaildApp) {
            if (mAppInfo.getAppPackageName().contains("com.tencent.tim")) {
               // "TIM"
                return true;
            }
            if (isShowWechat) {
                //微信
                return mAppInfo.getAppPackageName().contains(ShareTypeManager.AppPackageName.WECHET);
            }
        }
        return false;
    }

    /**
     * Each instance fills hashMap with keys that mix activity class names and package names,
     * mapped to ranks 1 to 5; with five keys, otherInfoIndex becomes 6, so any entry without a key
     * sorts after all keyed ones.
     */
    private static class AppTypeSort {
        HashMap<String, Integer> hashMap = new HashMap<>();
        int otherInfoIndex; //除设置列表外的应用排列顺序

        AppTypeSort() {
            hashMap.put(ShareTypeManager.AppClassName.WECHET, 1);
            hashMap.put(ShareTypeManager.AppClassName.DING, 2);
            hashMap.put(ShareTypeManager.AppPackageName.QQ, 3);
            hashMap.put(ShareTypeManager.AppPackageName.TIM, 4);
            hashMap.put(ShareTypeManager.AppClassName.SYSTEM_EMAIL, 5);
            otherInfoIndex = hashMap.size() + 1;
        }

        static boolean isContainSortApp(AppInfo mAppInfo) {
            return mAppInfo.getAppLauncherCLassName().contains(ShareTypeManager.AppClassName.DING)
                    || mAppInfo.getAppLauncherCLassName().contains(ShareTypeManager.AppClassName.QQ)
                    || mAppInfo.getAppLauncherCLassName().contains(ShareTypeManager.AppClassName.WECHET)
                    || mAppInfo.getAppLauncherCLassName().contains(ShareTypeManager.AppClassName.QQ)
                    || mAppInfo.getAppLauncherCLassName().contains(ShareTypeManager.AppClassName.SYSTEM_EMAIL)
                    || mAppInfo.getAppPackageName().contains("mail");
        }

        /**
         * Collections.sort is stable, so entries of equal rank, such as two unkeyed "mail"
         * packages both ranked 6, keep their query order; the result is the sorted sortApps
         * followed by appsList unchanged.
         */
        static List<AppInfo> sortAppList(List<AppInfo> sortApps, List<AppInfo> appsList) {
            List<AppInfo> finalApps = new ArrayList<>();
            Collections.sort(sortApps,
                    (o1, o2) -> Long.compare(new AppTypeSort().getSortIndexByName(o1), new AppTypeSort().getSortIndexByName(o2)));
            finalApps.addAll(sortApps);
            finalApps.addAll(appsList);
            return finalApps;
        }

        /**
         * The class name is looked up first, then the package name, defaulting to otherInfoIndex.
         * Example: package TIM with class name JumpActivity finds no class key, then the TIM
         * package key, giving 4; a class name equal to the SYSTEM_EMAIL class gives 5.
         */
        Long getSortIndexByName(AppInfo appInfo) throws NullPointerException {
            int result;
            if (hashMap.get(appInfo.getAppLauncherCLassName()) == null) {
                if (hashMap.get(appInfo.getAppPackageName()) == null) {
                    result = otherInfoIndex;
                } else {
                    result = hashMap.get(appInfo.getAppPackageName());
                }
            } else {
                result = hashMap.get(appInfo.getAppLauncherCLassName());
            }
            return Long.valueOf(result);
        }
    }

    /**
     * Uses MATCH_DEFAULT_ONLY and returns the activity name of the first result whose package
     * equals packageName exactly, or "" when none does; shareText treats "" as no target.
     */
    static String getShareAppClassName(Intent intent, Context mContext, String packageName) {
        PackageManager pm = mContext.getPackageManager();
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        String className = "";
        for (int i = 0; i < resolveInfoList.size(); i++) {
            if (resolveInfoList.get(i).activityInfo.packageName.equals(packageName)) {
                className = resolveInfoList.get(i).activityInfo.name;
                Log.e("yanggan", "分享：," + resolveInfoList.get(i).activityInfo.packageName + ",," + resolveInfoList.get(i).activityInfo.name);
                break;
            }

        }
        return className;
    }
}
