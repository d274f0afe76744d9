/*
 * Retrofit interface declaring the account endpoints as RxJava Observables: a raw captcha body,
 * SMS code requests, SMS login, phone registration, user info, third-party code logins and account
 * login. Every path begins with "/", so Retrofit resolves it from the host root of the base URL
 * and drops any path the base URL carries.
 */
package com.syrotro.io.retrofit.service;

import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.remote.bean.response.YozoBaseResponse;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 远程验证服务
 */
public interface YozoAuthCloudService {

    /**
     * 验证码
     * @return
     */
    @GET("/api/challenge/captcha")
    Observable<ResponseBody> captchaGet();

    /**
     * 请求短信验证码
     * @param body
     * @return
     */
    @POST("/api/challenge/sms")
    Observable<YozoBaseResponse> requireSmsCode(@Body FormBody body);

    /**
     * 短信登录
     * @param app
     * @param phone
     * @param code
     * @return
     */
    @POST("/api/account/smsLogin")
    Observable<LoginResp> loginBySms(@Query("app") String app, @Query("phone") String phone, @Query("code") String code);

    /**
     * 手机号注册
     * @param app
     * @param phone
     * @param code
     * @param password
     * @param passwordR
     * @return
     */
    @POST("/api/account/register/phone")
    Observable<LoginResp> registerByPhone(@Query("app") String app, @Query("phone") String phone, @Query("code") String code, @Query("password") String password, @Query("passwordR") String passwordR);

    @GET("/api/account/userinfo")
    Observable<LoginResp> getUserInfo();

    /**
     * Unlike the other paths this one sits under "/auth"; app, code and oper all travel in the
     * query string.
     */
    @GET("/auth/api/dingtalk/loginWithCode")
    Observable<LoginResp> loginByDingDingCode(@Query("app") String app, @Query("code") String code, @Query("oper") String oper);
    @GET("/api/wechat/loginWithCode")
    Observable<LoginResp> loginByWeiXinCode(@Query("app") String app, @Query("code") String code,@Query("oper") String oper);


    /**
     * Same URL as loginByForm below: this overload puts every field in the query string and sends
     * an empty POST body, while loginByForm sends the caller's form body instead.
     */
    @POST("/api/account/login")
    Observable<LoginResp> loginByAccountPassword(@Query("app") String app, @Query("id") String id, @Query("password") String password, @Query("captcha") String captcha, @Query("code") String code);

    @POST("/api/account/login")
    Observable<LoginResp> loginByForm(@Body FormBody body);

}
