package com.syrotro.share;

/**
 * Holds the package and activity class names the share code matches against. Package names are
 * compared with equals or contains to choose targets and filters, and class names build explicit
 * components and sort ranks. AppClassName is package-private, and its TIM value is the same string
 * as QQ.
 */
public class ShareTypeManager {

    public interface AppPackageName {
        //wps key
        String WPS = "cn.wps.moffice_eng";
        //微信 key
        String WECHET = "com.tencent.mm";
        //qq
        String QQ = "com.tencent.mobileqq";
        //钉钉key
        String DING = "com.alibaba.android.rimet";
        //tim
        String TIM = "com.tencent.tim";
        //企业微信
        String WEWORK = "com.tencent.wework";
        //云盘
        String NETDISK = "com.baidu.netdisk";
        //微软云key
        String SKYDRIVE = "com.microsoft.skydrive";
        //微博 key
        String SING_WEIBO = "com.sina.weibo";
        //邮箱
        String SYSTEM_EMAIL = "com.android.email";
    }

    interface AppClassName {
        //微信
        String WECHET = "com.tencent.mm.ui.tools.ShareImgUI";
        //钉钉
        String DING = "com.alibaba.android.rimet.biz.BokuiActivity";
        //QQ
        String QQ = "com.tencent.mobileqq.activity.JumpActivity";
        String TIM = "com.tencent.mobileqq.activity.JumpActivity";
        //邮箱
        String SYSTEM_EMAIL = "com.android.email.activity.MessageCompose";
    }
}
