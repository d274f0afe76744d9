package com.android.dingtalk.share.ddsharemodule.message;

/**
 * Stand-in for the DingTalk share SDK. Its sign-in is a service this build cannot use, so the
 * stand-in reports DingTalk as not available: the sign-in request and its answer.
 */
public class SendAuth {

    /** Sign-in request. */
    public static class Req extends BaseReq {

        /** API level of the DingTalk app that this request needs. */
        private static final int SUPPORT_VERSION = 1;

        public String scope;
        public String state;

        public int getSupportVersion() {
            return SUPPORT_VERSION;
        }
    }

    /** Answer to a sign-in request; code is the authorisation code. */
    public static class Resp extends BaseResp {

        /** Answer kind of a sign-in. */
        public static final int TYPE = 100;

        public String code;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
