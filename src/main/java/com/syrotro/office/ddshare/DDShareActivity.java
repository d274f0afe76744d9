package com.syrotro.office.ddshare;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.android.share.api.core.ClipCallback;
import com.android.share.api.core.ClipContent;
import com.android.share.api.core.message.AuthResponse;
import com.android.share.api.core.message.BaseReq;
import com.android.share.api.core.message.BaseResp;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;

/**
 * Handles the share SDK's callback intent, tells the user or the app the outcome, and closes
 * itself after each response.
 */
public class DDShareActivity extends Activity implements ClipCallback {
    public static final String DD_CODE = "code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Loger.d("onCreate==========>");
        try {
            // Passes the launching intent to the SDK, which calls back onReq or onResp here. An
            // exception is only logged, and then the activity stays open.
            ClipContent.createApi(this, "YOUR_DINGTALK_APP_KEY", false).handleIntent(getIntent(), this);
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
        // 0 means success and -2 means the user cancelled. Any other code is handled as an error.
        int result = baseResp.errorCode;

        Loger.d("errorCode==========>" + result);
        Loger.d("errMsg==========>" + baseResp.errorMessage);
        String msg = "";
        // type 100 is an authorization response
        if (baseResp.getType() == 100 && baseResp instanceof AuthResponse.AuthResult) {
            AuthResponse.AuthResult authResult = (AuthResponse.AuthResult) baseResp;
            if (result == -2) {
                msg = "授权取消";
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            } else if (result == 0) {
                Bundle bundle = new Bundle();
                // The auth code is posted under DD_CODE to the shared async-task LiveData. A
                // successful auth shows no toast.
                bundle.putString(DD_CODE, authResult.authCode);
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(
                        new AsynTaskInfo(AsynTaskInfo.Type.auth_by_dingtalk).setBundle(bundle));
            } else {
                // "not login" text from the SDK gets a specific hint. Any other message is
                // appended to the generic error text.
                if (baseResp.errorMessage.contains("not login")) {
                    msg = "授权异常:请先登录钉钉后重试。";
                } else {
                    msg = "授权异常" + baseResp.errorMessage;
                }
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (result == -2) {
                msg = "分享取消";
            } else if (result == 0) {
                msg = "分享成功";
            } else {
                msg = "分享失败" + baseResp.errorMessage;
            }
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
        // This runs after every response type, so one callback always ends the activity.
        finish();
    }
}
