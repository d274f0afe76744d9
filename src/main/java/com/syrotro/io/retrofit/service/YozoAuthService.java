/*
 * Retrofit interface for account cancellation, access tokens, member fields, account deletion,
 * purchased rights and feedback, each call returned as an RxJava Observable. Paths starting with
 * "/" resolve from the host root of the base URL, while the "api/ask/..." paths have no leading
 * slash and resolve relative to the base URL's own path.
 */
package com.syrotro.io.retrofit.service;

import com.syrotro.io.model.FbHistoryItem;
import com.syrotro.io.remote.bean.member.UserRightItem;
import com.syrotro.io.remote.bean.member.UserScoreItem;
import com.syrotro.io.remote.bean.member.YozoToken;
import com.syrotro.io.remote.bean.response.CommitFeedbackResponse;
import com.syrotro.io.remote.bean.response.DeleteAccountCheckResponse;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.remote.bean.response.YozoBaseResponse;
import com.syrotro.io.remote.bean.response.YozoListResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 远程验证服务
 */
public interface YozoAuthService {


    @POST("/auth/api/challenge/userCancellationSms")
    Observable<YozoBaseResponse> challengeUserCancellationSms(@Query("phone") String phone);

    /**
     * Sends code, phone, userId and userRole as query parameters of an otherwise empty POST; the
     * reply is declared as a plain String rather than a response bean.
     */
    @POST("/auth/api/account/cancellation")
    Observable<String> checkUserCancellationSms(
            @Query("code") String code,
            @Query("phone") String phone,
            @Query("userId") String userId,
            @Query("userRole") String userRole
    );

    @GET("/auth/api/account/accesstoken")
    Observable<YozoToken> accessToken();

    @GET("/auth/api/dingtalk/loginWithCode")
    Observable<LoginResp> loginByDingDingCode(@Query("app") String app, @Query("code") String code);

    /**
     * Both values fill path segments, which Retrofit URL-encodes, so a field name containing "/"
     * stays inside one segment instead of reaching a deeper path.
     */
    @GET("/membership/api/member/{id}/{filed}")
    Observable<UserScoreItem> queryUserFiled(@Path("id") String userId, @Path("filed") String filedName);

    /**
     * Only a GET check; deleteAccount below is the POST that acts, and it takes no parameters of
     * its own.
     */
    @GET("/api/gateway/auth/opAllowed")
    Observable<DeleteAccountCheckResponse> deleteAccountCheck(@Query("t") long t);

    @POST("/api/gateway/auth/deleteAccount")
    Observable<YozoBaseResponse> deleteAccount();

    /**
     * The reply body is parsed straight into a list, not wrapped in a response bean.
     */
    @GET("/order/api/order/rights/query")
    Observable<List<UserRightItem>> queryUserRights(@Query("app") String app);

    /**
     * 提交反馈信息
     */
    @POST("api/ask/commit/")
    Observable<CommitFeedbackResponse> commitFeedback(@Query("type") String type, @Query("title") String title,
                                                      @Query("app") String app, @Query("contact") String contact,
                                                      @Query("version") String version, @Query("sign") String sign);

    /**
     * Same endpoint and query parameters as the overload above, plus a request body such as the
     * multipart one FileUtil.filesToMultipartBodyParts builds for attached files.
     */
    @POST("api/ask/commit/")
    Observable<CommitFeedbackResponse> commitFeedback(@Query("type") String type, @Query("title") String title,
                                                      @Query("app") String app, @Query("contact") String contact,
                                                      @Query("version") String version, @Query("sign") String sign,
                                                      @Body RequestBody filesBody);


    /**
     * 查询用户提交反馈历史
     * @param offset 页码
     * @param limit 每页数量
     * @return
     */
    @GET("api/ask/getUserAsks/")
    Observable<YozoListResponse<FbHistoryItem> > queryFeedbackHistory(@Query("pageNum") int offset, @Query("pageSize") int limit);
}
