/*
 * Shows cloud storage usage as a "usedM/totalG" text and a used/total ratio. The remote cloud info
 * is fetched on the UI thread only when login data is present; otherwise the text is cleared.
 */
package com.syrotro.office.home.vm;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.lifecycle.ViewModel;

import com.syrotro.io.IOModule;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.R;

import java.util.Locale;

public class CloudServiceViewModel extends ViewModel {
    public final ObservableFloat cloudPercentContent = new ObservableFloat();
    public final ObservableField<String> cloudTextContent = new ObservableField<>("");



    public void updateCouldUseInfo() {
        LoginResp value = AppInfoManager.getInstance().loginData.getValue();
        if (value == null) {
            cloudTextContent.set("");
            return;
        }

        RxSafeHelper.bindOnUI(RemoteDataSourceImpl.getInstance().getCloudInfo(), new RxSafeObserver<LoginResp>() {
            @Override
            public void onBegin() {
                super.onBegin();
                // Shows the R.string.home_reading text while the request is in progress.
                cloudTextContent.set(IOModule.getContext().getString(R.string.home_reading));
            }

            @Override
            public void onNext(LoginResp integerLoginResp) {
                super.onNext(integerLoginResp);
                // used and total are strings in megabytes, and total is integer-divided into
                // gigabytes. For example, used "512" with total "10240" gives "512M/10G" and a
                // ratio of 0.05.
                String format = String.format(Locale.CHINA, "%sM/%dG", integerLoginResp.getUsed(), Integer.parseInt(integerLoginResp.getTotal()) / 1024);
                float cloudProgress;
                if (Float.parseFloat(integerLoginResp.getUsed()) != 0) {
                    cloudProgress = Float.parseFloat(integerLoginResp.getUsed()) / Float.parseFloat(integerLoginResp.getTotal());
                } else {
                    cloudProgress = 0f;
                }
                cloudTextContent.set(format);
                cloudPercentContent.set(cloudProgress);

            }
        });
    }
}
