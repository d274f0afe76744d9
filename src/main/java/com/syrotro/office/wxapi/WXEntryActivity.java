/*
 * Receives WeChat SDK callbacks: onCreate hands the launching intent to the SDK's API, which
 * dispatches to onReq or onResp on this activity. onResp closes the activity in every branch. For
 * a successful login response it first posts the auth code, wrapped in a bundle, to the shared
 * async-task LiveData for its observers.
 */
package com.syrotro.office.wxapi;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.office.home.AuthSdk;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Bundle key under which the auth code is posted.
     */
    public static final String WEIXIN_CODE = "code";
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthSdk.getWeiXinApi().handleIntent(getIntent(), this);
    }
    @Override
    public void onReq(BaseReq baseReq) {
    }
    @Override
    public void onResp(BaseResp baseResp) {
        // Denied or cancelled auth just closes; codes not listed here also close the activity.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only login-type responses post a code; other successful types finish without
                // posting anything.
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        //登录回调
                        SendAuth.Resp weChatSendAuthResp = (SendAuth.Resp) baseResp;
                        Bundle bundle = new Bundle();
                        bundle.putString(WEIXIN_CODE, weChatSendAuthResp.code);
                        // The task is posted as no longer executing, carrying the code bundle.
                        AppLiveDataManager.getInstance()
                            .asynTaskLiveData
                            .setValue(new AsynTaskInfo(AsynTaskInfo.Type.auth_by_weixin).setExecuting(false).setBundle(bundle));
                        break;
                    default:
                        break;
                }
                finish();
                break;
            default:
                finish();
                break;
        }
    }
}
