/*
 * Declares the remote operations: cloud file listing and search, folder creation, and move, copy,
 * delete and rename. It also covers upload with conversion, downloads, login, account binding and
 * cancellation, feedback, Tp queries, trash handling and user-operation logging. Every method
 * except firstInit and cancelAllDownloadTask returns an RxJava Observable that delivers the result
 * to its subscriber. Results arrive as parsed beans, as Boolean or String values, or as raw OkHttp
 * Response and ResponseBody objects that the caller has to parse itself.
 */
package com.syrotro.io.api;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.syrotro.io.callback.ProgressCallback;
import com.syrotro.io.model.CouldFileList;
import com.syrotro.io.model.CreateFolderResult;
import com.syrotro.io.model.Encryptor;
import com.syrotro.io.model.FbHistoryItem;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.remote.bean.member.UserRightItem;
import com.syrotro.io.remote.bean.member.UserScoreItem;
import com.syrotro.io.remote.bean.member.YozoToken;
import com.syrotro.io.remote.bean.response.CloudFileDownLoadInfo;
import com.syrotro.io.remote.bean.response.CloudFileInfo;
import com.syrotro.io.remote.bean.response.CommitFeedbackResponse;
import com.syrotro.io.remote.bean.response.DeleteAccountCheckResponse;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.remote.bean.response.NetResponse;
import com.syrotro.io.remote.bean.response.YozoBaseResponse;
import com.syrotro.io.remote.bean.response.YozoListResponse;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.http.Url;

public interface RemoteDataSource {
    /**
     * Synchronous and returns nothing, so a failure inside it cannot reach the caller as an
     * Observable error.
     */
    void firstInit();

    Observable<YozoListResponse<FileModel>> getFileByFileName(String fileName, String spaceType);

    Observable<YozoListResponse<FileModel>> getRecentlyUsedFile(String spaceType);

    /**
     * Unlike the CouldFileList variants below, this one takes a userId and emits the raw OkHttp
     * Response. In every listing call, pageIndex is passed as a String, not a number.
     */
    Observable<Response> getFileList(String userId, String spaceKey,
                                     String keyword, String pageIndex,
                                     String spaceType);

    /**
     * Filters by an int typeCategory. The Desk and FromType variants filter by a String filterType
     * instead, and getAllFileModelListFromType takes no filter at all.
     */
    Observable<CouldFileList> getAllFileModelList(String spaceKey,
                                                  String keyword,
                                                  String pageIndex,
                                                  String spaceType,
                                                  int typeCategory);

    Observable<CouldFileList> getDeskFileModelList(String spaceKey, String keyword, String pageIndex, String spaceType, String filterType);


    Observable<CouldFileList> getFileModelListFromType(String spaceKey,
                                                       String keyword, String pageIndex,
                                                       String spaceType, String filterType);

    Observable<CouldFileList> getAllFileModelListFromType(String spaceKey,
                                                          String keyword,
                                                          String pageIndex,
                                                          String spaceType);

    /**
     * Returns a parsed CreateFolderResult. The move, copy and delete calls that follow address
     * files by v2Id and emit only a String.
     */
    Observable<CreateFolderResult> createFolder(String id, String name, String mValue);

    Observable<String> moveFiles(String v2Id, String destFolder);

    Observable<String> copyFiles(String v2Id, String destFolder);

    Observable<String> deleteCloudFilesById(String v2id);

    @Deprecated
    Observable<CloudFileDownLoadInfo> downloadFile(String v2Id);

    Observable<String> downloadFileByFileId(String v2Id);

    Observable<CloudFileInfo> getFileInfo(String fileId);

    Observable<Response> uploadFileForConvent(@NonNull File file, @NonNull String src_ext, @NonNull String ext, @NonNull ProgressCallback callback);
    Observable<String> uploadFileModify(@NonNull File file,String v2Id, String overwrite, String dirV2Id, @NonNull ProgressCallback callback);
   /**
    * Source and target types are ints, while the source is given both as srcV2Id and as the String
    * file.
    */
   Observable<Response> convertFile(int srcType, int dstType, String srcV2Id, String file, String fileName);

    Observable<Response> getConvertFileInfo(String fileId);

    Observable<LoginResp> uploadHeadImg(File clippedIcon);

    Observable<Response> modifyUserInfo(String s);

    Observable<String> removeRecentFileAccessById(String v2Id);

    Observable<NetResponse<String>> renameFile(String fileId, String fileName);

    Observable<YozoListResponse<FbHistoryItem>> queryFeedbackHistory(int number, int skip);

    Observable<CommitFeedbackResponse> commitFeedback(String content, String tips, String feedbackType, String version,String platform,List<File> files);

    void cancelAllDownloadTask();

    /**
     * The Auto and Manual variants have identical signatures, a fileId plus a required callback,
     * and both emit a String.
     */
    Observable<String> downloadFileByFileIdAutoMode(String fileId, @NonNull ProgressCallback callback);

    Observable<String> downloadFileByFileIdManualMode(String fileId, @NonNull ProgressCallback callback);

    Observable<CloudFileDownLoadInfo>  requireCloudFileDownLoadInfo(String fileId);

    Observable<String> getBenefitsInfo();

    /**
     * Takes a prebuilt OkHttp FormBody, so the caller chooses the form field names and values.
     */
    Observable<YozoBaseResponse> requireSmsCode(FormBody params);

    Observable<LoginResp> getCloudInfo();

    /**
     * The login, register and bind calls emit only a Boolean. loginByPassword also needs a captcha
     * together with its captchaKey.
     */
    Observable<Boolean> loginByPassword(String account, String password, String captcha, String captchaKey);

    Observable<Boolean> registerUser(String account, String password, String code);

    Observable<Response> requireEmailVerify(String email);

    Observable<YozoListResponse<CloudFileDownLoadInfo>> downloadMultiFile(String join);

    Observable<ResponseBody> download(@Url String url, ProgressCallback callback);
    Observable<Boolean> loginByDingDing(String code);

    Observable<Boolean> loginBySms(String account, String code);

    Observable<Bitmap> getCaptcha();

    Observable<Boolean> bindByDingDing(String code);

    Observable<Response> accountBindEmail(String account, String code);

    Observable<Boolean> loginByWeiXin(String code);

    Observable<Boolean> bindByWeiXin(String code);

    Observable<YozoToken> accessToken();

    Observable<Response> logUserOperation(Encryptor info);

    /**
     * The Tp queries return a raw ResponseBody and leave parsing to the caller. This one pages by
     * size and page.
     */
    Observable<ResponseBody> queryDisplayTpList(int size, int page);

    Observable<ResponseBody> queryTpDownloadList();

    Observable<ResponseBody> queryTpCollectedList();

    Observable<ResponseBody> queryTpCategoryList(int category);

    Observable<ResponseBody> queryTp(String tpId);

    Observable<ResponseBody> queryTpList(int category, String keyword, int size, String source);

    Observable<YozoBaseResponse> collectTp(String tpId, int collect);

    Observable<YozoBaseResponse> notifyDownload(String tpId, int scene);

    Observable<Response> downloadResponse(String url, ProgressCallback callback);


    Observable<Boolean> unbindDingDing(String code);

    Observable<Boolean> unbindWeiXin(String code);

    Observable<LoginResp> requireUserInfo();

    Observable<DeleteAccountCheckResponse> deleteAccountCheck();

    Observable<YozoBaseResponse> deleteAccount();

    Observable<String> checkUserCancellationSms(@NonNull String mobile, @NonNull String code, @NonNull String challengeId);

    Observable<YozoBaseResponse> challengeUserCancellationSms(@NonNull String mobile);

    Observable<List<UserRightItem>> queryUserRights();

    Observable<UserScoreItem> queryUserScore(String userId);

    Observable<Response> logout();

    Observable<String> destroyTrashFiles(String v2Id);

    Observable<String> restoreTrashFilesById(String v2Id);

    Observable<Response> challengeValidateSms(String loginName, String smsCode);

    Observable<String> getFilesInTrash(String v2Id);
    /**
     * Emits a list of LoginResp, whereas requireUserInfo and getCloudInfo each emit a single
     * LoginResp.
     */
    Observable<YozoListResponse<LoginResp>> getUserInfo(String v2Id);

    Observable<Response> addBenefitsStatistics(String action);

}
