/*
 * Starts shares of files or text to a chosen app through the system chooser. Each public share
 * method except ShareCommonFiles first calls isAppInstalled, which toasts a hint and returns false
 * for a missing package. It then builds an ACTION_SEND or ACTION_SEND_MULTIPLE intent, takes Uris
 * from FileShareUriUtil.getFileUri, and pins the intent to a known activity for the WECHET, QQ and
 * DING packages. The SYSTEM_EMAIL package takes a separate path that targets the first resolved
 * activity whose package contains "email". Text shares look up the target with
 * FileShareListUtil.getShareAppClassName, and shareWechatFriends hands text to WechatShareManager.
 */
package com.syrotro.share;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.syrotro.office.home.ui.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileSystemShare {
    private Context context;

    /**
     * Every path gets a Uri with isAllShare true; one missing file ends the call before any intent
     * is sent. Callers pass at least one path, since the single-file branch and the MIME type both
     * read element 0.
     */
    public static void ShareCommonFiles(String packageName, String ClassName, String title, ArrayList<String> filePathList, Context context) {
        ArrayList<Uri> list=new ArrayList<>();

        for (int i = 0; i < filePathList.size(); i++) {
            String filePath=filePathList.get(i);
            final File file = new File(filePath);
            if (!file.exists()) {
                return;
            }
            Uri fileUri = FileShareUriUtil.getFileUri(context, file, packageName,true);

            Log.d("yanggan", "分享的文件：" + packageName + ",,," + ClassName + ",," + filePath + ",," + fileUri);
            list.add(fileUri);
        }

        Intent mIntent=null;
        // Two or more Uris go out as an ACTION_SEND_MULTIPLE list, a single one as a plain
        // ACTION_SEND stream extra.
        if(list.size()>1){
            mIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            mIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list);
        }else {
            mIntent = new Intent(Intent.ACTION_SEND);
            mIntent.putExtra(Intent.EXTRA_STREAM, list.get(0));
        }
        // Naming packageName and ClassName makes the intent explicit, so the chooser wraps a
        // single target.
        mIntent.setComponent(
                new ComponentName(packageName, ClassName)
        );

        mIntent.setType(FileShareUriUtil.isPhoto(new File(filePathList.get(0))) ? "image/png" : "*/*");
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.addCategory(Intent.CATEGORY_DEFAULT);
        mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        context.startActivity(Intent.createChooser(mIntent, title));
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // leaving packageInfo null.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            // For a missing package the matching hint string is toasted; a package outside the
            // listed ones gets an empty-text toast, and SYSTEM_EMAIL returns true without any
            // toast.
            String tip = "";
            //根据包名提示安装对应应用
            if (packageName.equals(ShareTypeManager.AppPackageName.QQ)) {
                tip = context.getResources().getString(R.string.yozo_ui_share_install_qq);
            } else if (packageName.equals(ShareTypeManager.AppPackageName.WECHET)) {
                tip = context.getResources().getString(R.string.yozo_ui_share_install_wechat);
            } else if (packageName.equals(ShareTypeManager.AppPackageName.DING)) {
                tip = context.getResources().getString(R.string.yozo_ui_share_install_ding);
            } else if (packageName.equals(ShareTypeManager.AppPackageName.SKYDRIVE)) {
                //判断时候安装微软云
                tip = context.getResources().getString(R.string.yozo_ui_share_install_skydrive);
            } else if (packageName.equals(ShareTypeManager.AppPackageName.SING_WEIBO)) {
                //判断时候安装微博
                tip = context.getResources().getString(R.string.yozo_ui_share_install_sina);
            } else if (packageName.equals(ShareTypeManager.AppPackageName.SYSTEM_EMAIL)) {
                //邮箱不提示，直接视为已安装
                context.getResources().getString(R.string.yozo_ui_share_install_email);
                return true;
            }

            Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /*通过ACTION_SEND分享第三方文件*/
    public static void shareFile(Context context, String filePath, String packageName) {
        // A null context or empty path ends the call with only a log line and no toast.
        if (context == null || TextUtils.isEmpty(filePath)) {
            Log.e("fileShare", "shareFile context is null or filePath is empty");
            return;
        }
        //先判断要分享的App是否安装
        if (!isAppInstalled(context, packageName)) {
            return;
        }
        FileShareListUtil.getAllShareAppList(context, false);
        final File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        Intent intent;
        intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // Only the WECHET, QQ and DING packages get an explicit component; any other installed
        // package reaches the common tail with none, so the chooser lists every matching app.
        if (packageName.equals(ShareTypeManager.AppPackageName.WECHET)) {
            // Files over 10 * 1024 * 1024 = 10485760 bytes are refused for WECHET with a toast; a
            // file of exactly 10485760 bytes still passes.
            if (file.length() > 10 * 1024 * 1024) {
                Toast.makeText(context, R.string.yozo_ui_file_weixin_to_big, Toast.LENGTH_SHORT).show();
                return;
            }
            intent.setComponent(
                    new ComponentName(ShareTypeManager.AppPackageName.WECHET,
                            ShareTypeManager.AppClassName.WECHET));
        } else if (packageName.equals(ShareTypeManager.AppPackageName.QQ)) {
            intent.setComponent(
                    new ComponentName(ShareTypeManager.AppPackageName.QQ,
                            ShareTypeManager.AppClassName.QQ));

        } else if (packageName.equals(ShareTypeManager.AppPackageName.DING)) {
            intent.setComponent(
                    new ComponentName(ShareTypeManager.AppPackageName.DING,
                            ShareTypeManager.AppClassName.DING));
        } else if (packageName.equals(ShareTypeManager.AppPackageName.SYSTEM_EMAIL)) {
            // 创建要添加的附件列表
            final ArrayList<Uri> imageUris = new ArrayList<>();
            // System email
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            // The SYSTEM_EMAIL branch replaces the intent built so far with a fresh
            // ACTION_SEND_MULTIPLE one carrying one Uri built with isAllShare false, an empty
            // address and subject, and grant flags, then returns after starting its own chooser.
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_EMAIL, "");
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // 将附件添加设置的Intent中
            imageUris.add(FileShareUriUtil.getFileUri(context, file, packageName, false));
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // The first resolved activity whose package name, lowercased, contains "email" becomes
            // the explicit target; if none does, the intent stays implicit and the chooser offers
            // every match.
            for (int i = 0; i < resInfoList.size(); i++) {
                if (resInfoList.get(i).activityInfo.packageName.toLowerCase().contains("email")) {
                    Log.e("yanggan", "分享：" + i + "," + resInfoList.get(i).activityInfo.packageName + ",," + resInfoList.get(i).activityInfo.name);
                    intent.setClassName(resInfoList.get(i).activityInfo.packageName, resInfoList.get(i).activityInfo.name);
                    break;
                }
            }
            context.startActivity(Intent.createChooser(
                    intent, file.getName()));
            return;
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // isAllShare is false here, so an image gets a FileProvider Uri on API 26 and up; a null
        // Uri ends the call silently.
        Uri fileUri = FileShareUriUtil.getFileUri(context, file, packageName, false);

        if (fileUri == null) {
            return;
        }
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);

        intent.setType(FileShareUriUtil.isPhoto(file) ? "image/*" : "*/*");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
                && fileUri.getScheme().startsWith("file")
        ) {
            return;
        }
        context.startActivity(Intent.createChooser(
                intent, file.getName()));

    }

    /*通过ACTION_SEND_MULTIPLE分享多个文件*/
    public static void shareFiles(Context context, ArrayList<String> filePathList, String packageName) {
        // The check covers each path, so one empty path aborts the whole share; an empty list
        // passes it.
        for (String filePath : filePathList) {
            if (context == null || TextUtils.isEmpty(filePath)) {
                Log.e("fileShare", "shareFile context is null or filePath is empty");
                return;
            }
        }
        //先判断要分享的App是否安装
        if (!isAppInstalled(context, packageName)) {
            return;
        }
        ArrayList<Uri> uriList = new ArrayList<>();
        for (String filePath : filePathList) {
            final File file = new File(filePath);
            if (!file.exists()) {
                return;
            }
            // Unlike shareFile, each Uri is built with isAllShare true, so images get MediaStore
            // Uris on API 26 and up; a missing file aborts before any intent starts.
            uriList.add(FileShareUriUtil.getFileUri(context, file, packageName, true));
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        FileShareListUtil.getAllShareAppList(context, uriList.size() > 1);
        // setClassName for WECHET and QQ and setComponent for DING both give an explicit target;
        // other packages leave the intent implicit.
        if (packageName.equals(ShareTypeManager.AppPackageName.WECHET)) {
            intent.setClassName(ShareTypeManager.AppPackageName.WECHET,
                    ShareTypeManager.AppClassName.WECHET);
        } else if (packageName.equals(ShareTypeManager.AppPackageName.QQ)) {
            intent.setClassName(ShareTypeManager.AppPackageName.QQ,
                    ShareTypeManager.AppClassName.QQ);
        } else if (packageName.equals(ShareTypeManager.AppPackageName.DING)) {
            intent.setComponent(
                    new ComponentName(ShareTypeManager.AppPackageName.DING,
                            ShareTypeManager.AppClassName.DING));
        } else if (packageName.equals(ShareTypeManager.AppPackageName.SYSTEM_EMAIL)) {
            // System email
            Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            // The email path builds its own intent with all Uris, runs the same "email" package
            // search as shareFile, titles the chooser "Share File" and returns before the common
            // tail.
            emailIntent.setType("*/*");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, "");
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // 将附件添加设置的Intent中
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(emailIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (int i = 0; i < resInfoList.size(); i++) {
                if (resInfoList.get(i).activityInfo.packageName.toLowerCase().contains("email")) {
                    Log.e("yanggan", "分享：" + i + "," + resInfoList.get(i).activityInfo.packageName + ",," + resInfoList.get(i).activityInfo.name);
                    emailIntent.setClassName(resInfoList.get(i).activityInfo.packageName, resInfoList.get(i).activityInfo.name);
                    break;
                }
            }
            context.startActivity(Intent.createChooser(emailIntent, "Share File"));
            return;
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        // As in ShareCommonFiles, the type follows only the first path, so the list must hold at
        // least one path because element 0 is read.
        intent.setType(FileShareUriUtil.isPhoto(new File(filePathList.get(0))) ? "image/png" : "*/*");
        context.startActivity(Intent.createChooser(intent, "Share File"));
    }

    /**
     * 分享文本内容
     *
     * @param context
     * @param content     分享的文本
     * @param packageName 目标应用包名
     */
    public static void shareText(Context context, String content, String packageName) {
        if (context == null || TextUtils.isEmpty(content)) {
            return;
        }
        //先判断要分享的App是否安装
        if (!isAppInstalled(context, packageName)) {
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);

        // The activity is resolved for this same text/plain intent; "" means packageName offers no
        // such activity, and the share is dropped without a message.
        String appClassName = FileShareListUtil.getShareAppClassName(shareIntent, context, packageName);
        if (appClassName.equals("")) {
            return;
        }
        ComponentName componentName = new ComponentName(packageName, appClassName);
        shareIntent.setComponent(componentName);
        context.startActivity(Intent.createChooser(shareIntent, "分享"));
    }

    /**
     * 以微信官方的方式分享，目前只支持分享的文本信息
     *
     * @param context
     * @param imageUrl 为空时不分享
     * @param content  分享的文本
     */
    public static void shareWechatFriends(Context context, String imageUrl, String content, String app_key, IWXAPI iwxapi) {
        // The call proceeds only with a non-empty imageUrl and an installed WECHET package; only
        // content is passed on, through ShareText of a WechatShareManager built from app_key and
        // iwxapi.
        if (context == null || TextUtils.isEmpty(imageUrl)) {
            return;
        }
        if (!isAppInstalled(context, ShareTypeManager.AppPackageName.WECHET)) {
            return;
        }
        WechatShareManager wechatShareManager = new WechatShareManager(context, app_key, iwxapi);
        wechatShareManager.ShareText(content);
    }
}
