/*
 * Keeps main-screen state: a back-press window that decides when to exit, a user-info request, and
 * a cloud-space text that stays blank while no one is logged in. Requests run through
 * RxSafeHelper, and their results land in the fields.
 */
package com.syrotro.office.home.vm;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.remote.bean.response.YozoErrorResponse;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.R;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MainViewModel extends ViewModel {


    private final MutableLiveData<LoginResp> userInfo = new MutableLiveData<>();
    public final ObservableField<String> cloudTextContent = new ObservableField<>("");


    /**
     * Zero means there was no earlier press, so the first call always opens a new window and
     * returns false.
     */
    private long lastClickBackTime = 0;

    /**
     * 判断五秒内用户是否按过一次后退按键
     */
    public boolean requireExitApp() {

        boolean exitFlag;

        long nowTimeMillis = System.currentTimeMillis();
        // Example: a press at 10000 ms stores 10000 and returns false. A press at 13000 ms is 3000
        // ms later, under 5000, so it returns true without changing the stored time.
        if (nowTimeMillis - lastClickBackTime < TimeUnit.SECONDS.toMillis(5)) {
            exitFlag = true;
        } else {
            lastClickBackTime = nowTimeMillis;
            exitFlag = false;
        }
        return exitFlag;
    }

    public void requireUserInfo() {
        RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().requireUserInfo(),
                new RxSafeObserver<LoginResp>() {
                    @Override
                    public void onNext(@NonNull LoginResp loginResponse) {
                        super.onNext(loginResponse);
                        userInfo.setValue(loginResponse);
                    }

                    @Override
                    public void onYozoError(@NonNull YozoErrorResponse response) {
                        // Server errors are logged and shown as a toast instead of going to
                        // super.onYozoError.
                        Loger.e("msg:" + response.msg);
                        // 获取用户信息失败.
                        ToastUtil.showShort(R.string.yozo_ui_obtain_userinfo_fail);
                    }
                });
    }

    public void updateCouldUseInfo() {

        // With no login data, the text is blanked and no request is made.
        if (AppInfoManager.getInstance().loginData.getValue() == null) {
            cloudTextContent.set("");
        } else {
            // 获取 云文档 使用情况
            RxSafeHelper.bindOnUI(RemoteDataSourceImpl.getInstance().getCloudInfo(),
                    new RxSafeObserver<LoginResp>() {
                        @Override
                        public void onNext(@NonNull LoginResp loginResp) {
                            super.onNext(loginResp);
                            // 云文档 已使用 xxM/总空间 xxG
                            String cloudSpaceContent = String.format(Locale.CHINA, "%sM/%dG",
                                    loginResp.getUsed(),
                                    (Integer.parseInt(loginResp.getTotal())) / 1024);
                            // The total is integer-divided by 1024. For example, used "300" and
                            // total "2048" give "300M/2G", and a total of "1500" gives 1G. A
                            // non-numeric total makes Integer.parseInt throw before the text is
                            // set.
                            cloudTextContent.set(cloudSpaceContent);
                        }

                    });
        }

    }
}
