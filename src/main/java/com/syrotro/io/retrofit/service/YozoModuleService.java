package com.syrotro.io.retrofit.service;

import com.syrotro.io.remote.bean.response.YozoBaseResponse;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 *  引擎模板服务
 */
public interface  YozoModuleService {

    /**
     * 收藏模板/取消收藏
     * @param templateId
     * @param operation
     * @return
     */
    @POST("collect/")
    Observable<YozoBaseResponse> collectTp(@Query("templateId") String templateId, @Query("type") int operation);

    /**
     * 通知后台用户下载模板
     * @param templateId
     * @param app 应用类型
     * @return
     */
    @POST("userDownload/")
    Observable<YozoBaseResponse> notifyDownload(@Query("templateId") String templateId, @Query("type") int app);

    /**
     * 查询轮播和新版写字模板
     * @param app
     * @return
     */
    @POST("showList/")
    Observable<ResponseBody> queryDisplayTpList(@Query("type") int app, @Query("showType") int charType);

    /**
     * 查询模板分类列表
     * @param app
     * @return
     */
    @POST("labelList/")
    Observable<ResponseBody> queryTpCategoryList(@Query("type") int app);

    /**
     * 查询模板列表
     * @param app
     * @param offset
     * @param label
     * @return
     */
    @POST("templateList/")
    Observable<ResponseBody> queryTpList(@Query("type") int app, @Query("key") String key, @Query("offset") int offset, @Query("labelid") String label);

    /**
     * 查询已收藏模板列表
     *
     * @return
     */
    @GET("collectList")
    Observable<ResponseBody> queryTpCollectedList();

    /**
     * 查询已使用/访问模板列表
     *
     * @return
     */
    @GET("downloadList")
    Observable<ResponseBody> queryTpDownloadList();

    @POST("templateQuery")
    Observable<ResponseBody> queryTp(@Query("templateId") String templateId);
}
