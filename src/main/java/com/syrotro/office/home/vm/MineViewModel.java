/*
 * Builds the personal page state from the login data in AppInfoManager: cloud storage text and
 * usage fraction, member-right flags with an end time, and the user score. Each update first
 * checks for a login, and without one it resets its fields and makes no request. With a login, it
 * runs RxSafeHelper requests whose results go through phraseRights and phraseScore into the
 * observable values. Rights and score are fetched separately, so one can fail while the other
 * still updates.
 */
package com.syrotro.office.home.vm;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.IOModule;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.remote.bean.member.UserRightItem;
import com.syrotro.io.remote.bean.member.UserScoreItem;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.R;

import java.util.List;
import java.util.Locale;

public class MineViewModel extends ViewModel {

    // 云文档
    public final ObservableField<String> cloudTextContent = new ObservableField<>("");
    // 云会员
    public final ObservableField<String> memberInfoTextContent = new ObservableField<>("");

    public final ObservableField<UserScoreItem> userScoreItem = new ObservableField<>();
    //云进度
    public final ObservableFloat cloudPercentContent = new ObservableFloat();
    // 显示权益
    public final ObservableBoolean showBenefits = new ObservableBoolean(false);

    /**
     * The three action fields hold -1 until the first phraseRights call, which always replaces
     * them.
     */
    public final ObservableInt actionPayHintType = new ObservableInt(-1);

    public final ObservableInt actionImageHintType = new ObservableInt(-1);

    public final ObservableLong actionEndTime = new ObservableLong(-1);


    public interface PayHintType {
        int OPEN = 0;      // 开通
        int UPGRADE = 1;   // 升级
        int INCREASE = 2;  // 增值
        int NULL = 99;     // 什么都不显示
    }

    public interface MemberImageHintType {
        /**
         * Vip holds bit 4096 plus the Yozocloud bit 1 and the Yomoer bit 16, so ORing either of
         * those into Vip still equals Vip. Yozocloud_Yomoer is 17, the two lower bits together.
         */
        int Vip = 0b0001_0000_0001_0001;   // 云会员
        int Yozocloud = 0b0001;    // 云文档
        int Yomoer = 0b0001_0000;  // 云笔记
        int Yozocloud_Yomoer = 0b010001;
        int NULL = 0;      // 不显示
    }

    // 更新 云文档 信息
    public void updateCouldUseInfo() {

        if (AppInfoManager.getInstance().loginData.getValue() == null) {
            cloudTextContent.set("");
        } else {
            // 获取 云文档 使用情况
            RxSafeHelper.bindOnUI(RemoteDataSourceImpl.getInstance().getCloudInfo(),
                    new RxSafeObserver<LoginResp>() {
                        @Override
                        public void onBegin() {
                            super.onBegin();
                            // The reading text shows while the request is in flight and is
                            // replaced on success.
                            cloudTextContent.set(IOModule.getContext().getString(R.string.home_reading));
                        }

                        @Override
                        public void onNext(@NonNull LoginResp loginResp) {
                            super.onNext(loginResp);
                            // 云文档 已使用 xxM/总空间 xxG
                            String cloudSpaceContent = String.format(Locale.CHINA,
                                    IOModule.getContext().getString(R.string.home_cloud_space)
                                            + " %sM/%dG",
                                    loginResp.getUsed(),
                                    (Integer.parseInt(loginResp.getTotal())) / 1024);
                            // Example: used "512" and total "2048" give 0.25. A used value of zero
                            // skips the division and leaves percent at 0.
                            float percent = 0;
                            if (Float.parseFloat(loginResp.getUsed()) != 0) {
                                percent = Float.parseFloat(loginResp.getUsed()) / Float.parseFloat(loginResp.getTotal());
                            }

                            cloudTextContent.set(cloudSpaceContent);
                            cloudPercentContent.set(percent);
                        }

                    });
        }
    }

    // 更新 会员 信息
    public void updateMemberInfo() {

        Loger.i("updateMemberInfo:" + AppInfoManager.getInstance().loginData.getValue());
        // 检查是否 已登录
        if (AppInfoManager.getInstance().loginData.getValue() == null
                || TextUtils.isEmpty(AppInfoManager.getInstance().loginData.getValue().getUserId())) {
            // 显示默认状态
            memberInfoTextContent.set("");
            // Logged-out state: phraseRights(null) sets end time 0, image type NULL and pay type
            // NULL, and the score is cleared.
            phraseScore(null);
            phraseRights(null);
        } else {

            // 检查 防抖
            if (BlockUtil.isBlocked(this)) {
                // A blocked call returns before either request starts and leaves every field
                // unchanged.
                return;
            }

            // 会员和会员权益
            RxSafeHelper.bindOnUI(RemoteDataSourceImpl.getInstance().queryUserRights(),
                    new RxSafeObserver<List<UserRightItem>>() {
                        @Override
                        public void onError(Throwable throwable) {
                            // Rights are reset before the base error handling runs, so a failed
                            // request shows the same state as having no rights.
                            phraseRights(null);

                            super.onError(throwable);
                        }

                        @Override
                        public void onNext(@NonNull List<UserRightItem> userRightItems) {
                            super.onNext(userRightItems);
                            phraseRights(userRightItems);
                        }
                    });

            // 积分
            RxSafeHelper.bindOnUI(RemoteDataSourceImpl.getInstance().queryUserScore(AppInfoManager.getInstance().loginData.getValue().getUserId()),
                    new RxSafeObserver<UserScoreItem>() {
                        @Override
                        public void onError(Throwable throwable) {
                            // Only the score is cleared here; the rights request is unaffected.
                            phraseScore(null);
                            super.onError(throwable);
                        }

                        @Override
                        public void onNext(@NonNull UserScoreItem userScoreItem) {
                            super.onNext(userScoreItem);
                            phraseScore(userScoreItem);
                        }
                    });
        }
    }

    // 更新 权益 内容
    private void phraseRights(@Nullable List<UserRightItem> items) {
        long endTime = 0;
        // 0 不显示，1 云盘，16 笔记 17 都
        int picHintType = MemberImageHintType.NULL;

        // This equals PayHintType.NULL and is always overwritten by the chain below.
        int payHintType = 99;

        boolean isVip = false;  // 标示 vip 有无
        boolean isWps = false;  // 标示 云盘或笔记 有无
        boolean isRights = false; // 标示 权益 有无

        // Any non-empty list sets isRights, even if no item has a known feature, and that case
        // leads to PayHintType.OPEN.
        if (items == null || items.isEmpty()) {
            Loger.i("no rights");
        } else {
            // 判断 会员
            for (UserRightItem rightItem : items) {
                // vip 优先
                if ("MemberVip".equals(rightItem.getFeature())) {
                    picHintType |= MemberImageHintType.Vip;
                    // Each MemberVip item sets the end time unconditionally, so with several of
                    // them the last one wins.
                    endTime = rightItem.getEnd();
                    isVip = true;
                }
                if ("MemberYozocloud".equals(rightItem.getFeature())) {
                    picHintType |= MemberImageHintType.Yozocloud;
                    // 非 vip 时取更早的到期时间
                    if (endTime > rightItem.getEnd() && picHintType != MemberImageHintType.Vip) {
                        // Replacement needs a stored end time larger than this item's end and
                        // picHintType not equal to Vip. Once Vip is set, ORing in 1 or 16 leaves
                        // 4113, which still equals Vip, so the Vip end time stays.
                        endTime = rightItem.getEnd();
                    }
                    isWps = true;
                }

                if ("MemberYomoer".equals(rightItem.getFeature())) {
                    picHintType |= MemberImageHintType.Yomoer;
                    // 非 vip 时取更早的到期时间
                    if (endTime > rightItem.getEnd() && picHintType != MemberImageHintType.Vip) {
                        endTime = rightItem.getEnd();
                    }
                    isWps = true;
                }
            }
            isRights = true;
        }

        actionEndTime.set(endTime);
        actionImageHintType.set(picHintType);

        // 显示 顺序 vip - yozo会员 - 无 开通会员
        if (isVip) {
            payHintType = PayHintType.INCREASE;
        } else if (isWps) {
            payHintType = PayHintType.UPGRADE;
        } else if (isRights) {
            payHintType = PayHintType.OPEN;
        } else {
            payHintType = PayHintType.NULL;
        }
        // Examples: MemberYozocloud alone gives image type 1 and UPGRADE. Adding MemberVip gives
        // 4113 and INCREASE. An unknown feature alone gives 0 and OPEN. A null or empty list gives
        // 0 and NULL.
        actionPayHintType.set(payHintType);

    }

    // 更新 积分 内容
    private void phraseScore(@Nullable UserScoreItem item) {

        Loger.i("UserScoreItem:" + item);
        // The item is stored as given, which is null when logged out or after a failed request.
        userScoreItem.set(item);

    }
}
