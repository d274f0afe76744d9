/*
 * Retrofit interface for cloud file and user operations. Every file method posts to the same
 * "staticA/fileservice.do" path, so the operation is chosen entirely by what the caller puts into
 * the FormBody; the declared return type only tells the converter how to parse the reply.
 * getUserInfo posts to a separate user service path. No path has a leading slash, so each resolves
 * relative to the base URL's path.
 */
package com.syrotro.io.retrofit.service;

import com.syrotro.io.model.CreateFolderResult;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.remote.bean.response.CloudFileDownLoadInfo;
import com.syrotro.io.remote.bean.response.CloudFileInfo;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.remote.bean.response.NetListResponse;
import com.syrotro.io.remote.bean.response.NetResponse;
import com.syrotro.io.remote.bean.response.YozoListResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.FormBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Because the URL is shared, methods differ only in the reply type they parse into, such as
 * NetResponse<String> for copy or rename versus YozoListResponse<FileModel> for listings.
 */
public interface YozoWWWCloudService {

    /**
     * 最近使用列表
     *
     * @param body
     * @return
     */
    @POST("staticA/fileservice.do")
    Observable<YozoListResponse<FileModel>> getRecentlyUsedFile(@Body FormBody body);

    /**
     * 复制文件
     *
     * @param body
     * @return
     */
    @POST("staticA/fileservice.do")
    Observable<NetResponse<String>> copyFiles(@Body FormBody body);

    /**
     * 移到回收站
     *
     * @param body
     * @return
     */
    @POST("staticA/fileservice.do")
    Observable<NetListResponse<String>> moveFiles(@Body FormBody body);

    /**
     * 删除文件
     *
     * @param body
     * @return
     */
    @POST("staticA/fileservice.do")
    Observable<NetResponse<List<String>>> deleteCouldFile(@Body FormBody body);


    /**
     * 回收站彻底删除文件
     *
     * @param body
     * @return
     */
    @POST("staticA/fileservice.do")
    Observable<NetResponse<String>> destroyTrashFiles(@Body FormBody body);

    /**
     * 查询文件
     *
     * @param body
     * @return
     */
    @POST("staticA/fileservice.do")
    Observable<YozoListResponse<FileModel>> getFileByFileName(@Body FormBody body);

    /**
     * 获取云文件信息
     *
     * @param body
     * @return
     */
    @POST("staticA/fileservice.do")
    Observable<NetResponse<CloudFileInfo>> getFileInfo(@Body FormBody body);

    /**
     * 重命名文件
     *
     * @param body
     * @return
     */
    @POST("staticA/fileservice.do")
    Observable<NetResponse<String>> renameFile(@Body FormBody body);

    /**
     * 删除云文件
     *
     * @param body
     * @return
     */
    @POST("staticA/fileservice.do")
    Observable<NetResponse<String>> deleteCloudFilesById(@Body FormBody body);

    /**
     * 创建云文件夹
     *
     * @param body
     * @return
     */
    @POST("staticA/fileservice.do")
    Observable<NetResponse<CreateFolderResult>> createFolder(@Body FormBody body);

    /**
     * 还原文件
     *
     * @param body
     * @return
     */
    @POST("staticA/fileservice.do")
    Observable<NetResponse<String>> restoreTrashFilesById(@Body FormBody body);


    /**
     * Parses a single download-info object; downloadMultiFile below posts to the same path but
     * expects a list of them.
     */
    @POST("staticA/fileservice.do")
    Observable<NetResponse<CloudFileDownLoadInfo>> downloadFile(@Body FormBody body);
    @POST("staticA/fileservice.do")
    Observable<YozoListResponse<CloudFileDownLoadInfo>> downloadMultiFile(@Body FormBody body);

    /**
     * 删除recentFile
     */
    @POST("staticA/fileservice.do")
    Observable<NetResponse<String>> removeRecentFileAccessById(@Body FormBody body);

    /**
     * 获取用户基本信息
     */
    @POST("staticA/userservice.do")
    Observable<YozoListResponse<LoginResp>> getUserInfo(@Body FormBody body);
}
