/*
 * Retrofit interface for submitting feedback and paging through past submissions as RxJava
 * Observables. Its paths have no leading slash, so they resolve relative to the base URL's path
 * rather than its host root.
 */
package com.syrotro.io.retrofit.service;

import com.syrotro.io.model.FbHistoryItem;
import com.syrotro.io.remote.bean.response.CommitFeedbackResponse;
import com.syrotro.io.remote.bean.response.YozoListResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface YozoFeedbackService {

    /**
     * 提交反馈信息
     * @param type
     * @param title
     * @param app
     * @param contact
     * @param body
     * @return
     */
    @POST("api/ask/commit/")
    Observable<CommitFeedbackResponse> commitFeedback(@Query("type") String type, @Query("title") String title,
                                                      @Query("app") String app, @Query("contact") String contact,
                                                      @Body RequestBody body);

    /**
     * Variant without a body parameter: the four fields go in the query string and the POST is
     * sent with an empty body.
     */
    @POST("api/ask/commit/")
    Observable<CommitFeedbackResponse> commitFeedback(@Query("type") String type, @Query("title") String title,
                                                      @Query("app") String app, @Query("contact") String contact);


    /**
     * 查询用户提交反馈历史
     * @param offset 页码
     * @param limit 每页数量
     * @return
     */
    @GET("api/ask/getUserAsks/")
    Observable<YozoListResponse<FbHistoryItem> > queryFeedbackHistory(@Query("pageNum") int offset, @Query("pageSize") int limit);

}
