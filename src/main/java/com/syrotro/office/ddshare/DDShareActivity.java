/*
 * Receives DingTalk share-SDK callbacks and turns them into user feedback. onCreate passes the
 * launching intent to the SDK API, which calls back onReq or onResp on this activity. For an
 * authorization response, success posts the returned code in a Bundle to the app-wide
 * asynTaskLiveData as an auth_by_dingtalk task, while cancel or error only shows a toast. Any
 * other response is treated as a share result and toasted. The activity finishes after each
 * response it handles.
 */
package com.syrotro.office.ddshare;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.android.dingtalk.share.ddsharemodule.message.SendAuth;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;

public class DDShareActivity extends Activity implements IDDAPIEventHandler {
    /**
     * Bundle key that carries the authorization code; whoever handles the auth_by_dingtalk task
     * reads the code under this key.
     */
    public static final String DD_CODE = "code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Loger.d("onCreate==========>");
        try {
            // handleIntent dispatches the intent to onReq or onResp. An exception from creating
            // the API or handling the intent is logged and not rethrown.
            DDShareApiFactory.createDDShareApi(this, "YOUR_DINGTALK_APP_KEY", false).handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
            Loger.e("e===========>" + e.toString());
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Loger.d("onReq=============>");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The same code mapping is used in both branches below: 0 is success, -2 is cancel, and
        // any other value is a failure described by mErrStr.
        int result = baseResp.mErrCode;

        Loger.d("errorCode==========>" + result);
        Loger.d("errMsg==========>" + baseResp.mErrStr);
        String msg = "";
        // type 100 is an authorization response
        if (baseResp.getType() == 100 && baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp authResult = (SendAuth.Resp) baseResp;
            if (result == -2) {
                msg = "授权取消";
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            } else if (result == 0) {
                // The code is not used here. It is wrapped under DD_CODE and handed over through
                // postValue, which may be called from any thread; observers receive it on the main
                // thread.
                Bundle bundle = new Bundle();
                bundle.putString(DD_CODE, authResult.code);
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(
                        new AsynTaskInfo(AsynTaskInfo.Type.auth_by_dingtalk).setBundle(bundle));
            } else {
                // An error text containing "not login" gets a message asking the user to sign in
                // to DingTalk first. Any other error appends mErrStr to a generic failure message.
                if (baseResp.mErrStr.contains("not login")) {
                    msg = "授权异常:请先登录钉钉后重试。";
                } else {
                    msg = "授权异常" + baseResp.mErrStr;
                }
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Every response that is not type 100 with a SendAuth.Resp is read as a share result.
            if (result == -2) {
                msg = "分享取消";
            } else if (result == 0) {
                msg = "分享成功";
            } else {
                msg = "分享失败" + baseResp.mErrStr;
            }
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        // Runs after every branch, so the activity closes once a response has been handled.
        finish();
    }
}
