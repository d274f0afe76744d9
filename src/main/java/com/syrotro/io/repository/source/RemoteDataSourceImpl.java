/*
 * Connects the app to its cloud, account, template, feedback and conversion backends, and returns
 * each result as an RxJava Observable from one shared instance. Cloud-file calls build their
 * business parameters as a JSONObject, wrap them with createParam (method name, stored token and
 * account) and composeJson2Form into one "jsonParams" form field, then post it through a Retrofit
 * service or a raw OkHttp call. Raw calls pass through composeErrorChecker, which turns non-2xx
 * responses into exceptions. Login, logout, account deletion and forced logouts all read and write
 * the same state: SharedPreferences keys, the cookie jar and AppInfoManager.loginData. Downloads
 * and uploads attach progress reporting and post a task event to AppLiveDataManager when they
 * finish.
 */
package com.syrotro.io.repository.source;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.IOModule;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.api.RemoteDataSource;
import com.syrotro.io.callback.ProgressCallback;
import com.syrotro.io.exception.ApiException;
import com.syrotro.io.exception.ExceptionComposer;
import com.syrotro.io.exception.IFileDownLoadException;
import com.syrotro.io.exception.ServerException;
import com.syrotro.io.exception.YozoErrorException;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.file.CookiesManagerUtility;
import com.syrotro.io.model.CouldFileList;
import com.syrotro.io.model.CreateFolderResult;
import com.syrotro.io.model.Encryptor;
import com.syrotro.io.model.FbHistoryItem;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.model.OperationRecord;
import com.syrotro.io.okhttp.progress.ProgressInterceptor;
import com.syrotro.io.okhttp.progress.ProgressRequestBody;
import com.syrotro.io.remote.bean.BaseModel;
import com.syrotro.io.remote.bean.member.UserRightItem;
import com.syrotro.io.remote.bean.member.UserScoreItem;
import com.syrotro.io.remote.bean.member.YozoToken;
import com.syrotro.io.remote.bean.response.CloudFileDownLoadInfo;
import com.syrotro.io.remote.bean.response.CloudFileInfo;
import com.syrotro.io.remote.bean.response.CommitFeedbackResponse;
import com.syrotro.io.remote.bean.response.DeleteAccountCheckResponse;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.remote.bean.response.NetListResponse;
import com.syrotro.io.remote.bean.response.NetResponse;
import com.syrotro.io.remote.bean.response.YozoBaseResponse;
import com.syrotro.io.remote.bean.response.YozoErrorResponse;
import com.syrotro.io.remote.bean.response.YozoListResponse;
import com.syrotro.io.retrofit.BaseApiRetrofit;
import com.syrotro.io.retrofit.service.YozoAuthCloudService;
import com.syrotro.io.retrofit.service.YozoAuthService;
import com.syrotro.io.retrofit.service.YozoDownloadService;
import com.syrotro.io.retrofit.service.YozoModuleService;
import com.syrotro.io.retrofit.service.YozoWWWCloudService;
import com.syrotro.io.tools.CountDownUtil;
import com.syrotro.io.tools.FileUtil;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.SharedPreferencesUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Single implementation of RemoteDataSource; most small API calls use the fast client from
 * getFastClient, while form posts, transfers and downloads run on getFileClient copies, so
 * timeouts and interceptors differ by path.
 */
public class RemoteDataSourceImpl extends BaseApiRetrofit implements RemoteDataSource {
    /**
     * app 参数取值，目前固定appoffice
     */
    private static final String APP_OFFICE = "appoffice";
    /*
     * 单例
     * */
    private static RemoteDataSourceImpl INSTANCE;

    /**
     * Each service is built once, when the singleton is created, against its own base URL; all
     * four share the fast client and the Gson and RxJava2 adapters that createService installs.
     */
    private YozoWWWCloudService wwwCloudService = createService("https://www.office-cloud.example/", YozoWWWCloudService.class);
    private YozoAuthCloudService authCloudService = createService("https://auth.office-cloud.example", YozoAuthCloudService.class);
    private YozoAuthService authTestService = createService("https://auth.office-cloud.example/", YozoAuthService.class);
    private YozoModuleService moduleService = createService("http://www.templates.example/office/mobile/", YozoModuleService.class);
    /**
     * Replaced by every execution of downloadResponse; stays null until the first one, in which
     * case cancelAllDownloadTask does nothing.
     */
    private OkHttpClient tempClient;//临时使用的client,可手动取消所有在使用的下载任务

    /**
     * Page size sent by getDeskFileModelList, getFileList, getFileModelListFromType and
     * getAllFileModelListFromType; it is public and mutable, so a change takes effect on the next
     * request built. getAllFileModelList uses its own size of 9 instead.
     */
    public static int DeskCloudPageSize = 9999;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private RemoteDataSourceImpl() {
    }

    /**
     * Creates the instance on the first call and hands back the same object on every later call,
     * so the services and tempClient are shared process-wide.
     */
    public static RemoteDataSourceImpl getInstance() {
        if (INSTANCE == null)
            INSTANCE = new RemoteDataSourceImpl();
        return INSTANCE;
    }

    /**
     * Delegates straight to the auth service; token storage is left to the caller.
     */
    @Override
    public Observable<YozoToken> accessToken() {
        return authTestService.accessToken();
    }

    /**
     * Retrofit needs a converter so responses deserialize into bean classes with Gson, and the
     * RxJava2 call adapter so service methods can return Observables that run only when
     * subscribed.
     */
    private <T> T createService(String host, Class<T> serverClass) {
        return new Retrofit.Builder()
                .baseUrl(host)
                .client(getFastClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serverClass);
    }

    //统一的转换器，用来处理网络请求错误。
    private ObservableTransformer<Response, Response> composeErrorChecker = responseObservable -> responseObservable.map(response -> {
        //处理服务返回的错误
        if (response.isSuccessful()) {
            // A 2xx response passes through with its body still unread, so the next stage in the
            // chain can consume it.
            return response;
        }
        //响应体为空时，使用 http 的 code 构造错误
        String body = response.body().string();
        // With an empty body the error is built locally: the message comes from the server_error
        // string resource and the code is the HTTP status, so a 500 with no body becomes code
        // "500".
        if (TextUtils.isEmpty(body)) {
            YozoErrorResponse error = new YozoErrorResponse();
            error.msg = IOModule.getContext().getString(com.syrotro.io.R.string.server_error);
            error.code = String.valueOf(response.code());
            throw new YozoErrorException(error);
        }

        // A non-empty body is read as a JSON error object; a body that is not JSON makes Gson
        // throw, which also ends the stream with an error, just of a different exception type.
        YozoErrorResponse error = new Gson().fromJson(body, YozoErrorResponse.class);
        throw new YozoErrorException(error);
    });

    //http请求时必须带app参数，所以封装
    private FormBody.Builder appBodyBuilder() {
        return new FormBody.Builder().add("app", APP_OFFICE);
    }

    /**
     * Builds and executes the request inside map, so nothing is sent until subscription and
     * execute() blocks the subscribing thread; the subscriber should therefore run off the main
     * thread. Non-2xx replies become errors through composeErrorChecker.
     */
    private Observable<Response> httpGetByUrl(String url) {
        Loger.d("okhttp httpGetByUrl：" + url);
        return Observable.just(url)
                .map(s -> new Request.Builder().url(url).build())
                .map(httpRequest -> getFastClient().newCall(httpRequest).execute())
                .compose(composeErrorChecker);
    }

    /**
     * Sends the text as the whole request body with a UTF-8 JSON content type; no "app" field or
     * form wrapping is added.
     */
    private Observable<Response> httpPostByJson(String url, String jsonParams) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                jsonParams);
        Loger.d("okhttp httpPostByJson：" + jsonParams);
        return httpPostByRequestBody(url, body);
    }

    /**
     * Default overload without a Referer header, used by every form post except the conversion
     * calls.
     */
    private Observable<Response> httpPostByRequestBody(String url, RequestBody body) {
        return httpPostByRequestBody(url, body, false);
    }

    /**
     *
     * @return 统一处理http错误的 Http 响应 Observable
     */
    private Observable<Response> httpPostByRequestBody(String url, RequestBody body, boolean addReferer) {
        // Only form bodies are logged here; JSON and multipart bodies go through without a log
        // line.
        if (body instanceof FormBody) {
            for (int index = 0; index < ((FormBody) body).size(); index++) {
                // 只记录参数名，参数值可能包含密码或 token
                Loger.d("okhttp httpPostByRequestBody：" + ((FormBody) body).encodedName(index) +
                        ",," + url);

            }
        }
        // The flag is emitted as the item so the request is built lazily at subscription; when it
        // is true the Referer header is set to the request URL itself, which only convertFile and
        // getConvertFileInfo ask for.
        return Observable.just(addReferer).map(
                aBoolean -> {
                    Request.Builder builder = new Request.Builder().url(url).post(body);
                    if (aBoolean) {
                        builder.addHeader("Referer", url);
                    }
                    return builder.build();
                })
                .map(httpRequest -> getFileClient().newCall(httpRequest).execute())
                .compose(composeErrorChecker);
    }

    @Override
    public void cancelAllDownloadTask() {
        // OkHttp clients made with newBuilder share the dispatcher of the client they were copied
        // from, so cancelAll here reaches every queued or running call on that dispatcher, not
        // only downloadResponse calls.
        if (tempClient != null) {
            tempClient.dispatcher().cancelAll();
        }
    }

    @Override
    public Observable<ResponseBody> download(String url, ProgressCallback progressCallback) {
        YozoDownloadService service = createDownloadService(progressCallback);
        return service.download(url);
    }

    /**
     * The progress interceptor is added as a network interceptor so it sees the bytes as they come
     * off the wire. No converter factory is set because the download service returns the raw
     * ResponseBody.
     */
    private YozoDownloadService createDownloadService(ProgressCallback progressCallback) {
        OkHttpClient client = getFileClient().newBuilder().addNetworkInterceptor(new ProgressInterceptor(progressCallback)).build();
        return new Retrofit.Builder()
                .baseUrl("https://auth.office-cloud.example")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(YozoDownloadService.class);
    }

    /**
     * 向服务器申请对应文件的下载信息。包括“文件名”，“文件地址”
     *
     * @param fileId 云端文件对应id
     */
    @Override
    public Observable<CloudFileDownLoadInfo> requireCloudFileDownLoadInfo(String fileId) {
        // Example: fileId "42" becomes params {"fileId":"42"}; createParam adds the stored account
        // and wraps it as {"method":"downloadFile","params":{...},"token":...}; composeJson2Form
        // posts that as jsonParams, and only the data part of the reply is emitted.
        return Observable.just(fileId)
                .map(s -> {
                    JSONObject jsonParams = new JSONObject();
                    jsonParams.put("fileId", fileId);
                    return jsonParams;
                })
                .map(jsonObject -> createParam(jsonObject, "downloadFile"))
                .compose(composeJson2Form)
                .flatMap(formBody -> wwwCloudService.downloadFile(formBody)
                        .map(NetResponse::getData));

    }

    /**
     * 根据云文件id，下载文件到本地指定目录。并返回文件在本地的绝对路径
     *
     * @param fileId 云文件的id
     */
    private Observable<String> downloadFileByFileIdWithProgress(String fileId
            , @NonNull ProgressCallback callback, String destPath) {
        // Runs in two steps: fetch the name and path for the file id, then download to destPath
        // inside map, which blocks the subscribing thread until the file is written. Any failure,
        // including mkdir or name checks, is re-thrown as IFileDownLoadException carrying only the
        // message.
        return requireCloudFileDownLoadInfo(fileId)
                .map(cloudFileDownLoadInfo -> {
                    try {
                        return downloadFileToLocal(destPath,
                                cloudFileDownLoadInfo.getPath(),
                                cloudFileDownLoadInfo.getName(),
                                callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw new IFileDownLoadException(e.getMessage());
                    }
                });
    }

    /**
     * 从 URL 中下载文件到本地的指定目录
     *
     * @param fileDirectory 本地文件夹路径
     * @param downUrl       云文件的下载地址
     * @param downFileName  云文件的下载名称，包含后缀
     * @param callback      进度回调
     */
    private String downloadFileToLocal(@NonNull String fileDirectory, String downUrl, String downFileName, final ProgressCallback callback) throws Exception {
        // The download service is built first so the progress callback is attached before the
        // request starts.
        YozoDownloadService restApi = createDownloadService(callback);
        File downloadFileHere = new File(fileDirectory);
        // The directory chain is created only when nothing exists at the path; mkdirs returning
        // false ends the download with an exception before any request is made.
        if (!downloadFileHere.exists() && !downloadFileHere.isDirectory()) {//不存在目录时，创建
            if (!downloadFileHere.mkdirs()) {
                throw new Exception("mkdir failed!");
            }
        }

        // The file name comes from the server, so the joined path is checked: a name such as
        // "../x.doc" resolves outside the directory and is rejected before anything is written.
        File resultFile = new File(fileDirectory + File.separator + downFileName);
        if (!isInsideDirectory(downloadFileHere, resultFile)) {
            throw new Exception("invalid file name: " + downFileName);
        }
        // Opening the sink creates or truncates the target file; the finally block closes it
        // whether or not the transfer succeeds.
        BufferedSink sink = Okio.buffer(Okio.sink(resultFile));
        //blockingSingle() 是真正的请求开始执行的地方。所以才有阻塞这一说 (it waits for the call to end; blockingFirst() would cancel the call at the first item and close the streamed body)
        try (ResponseBody responseBody = restApi.download(downUrl).blockingSingle()) {
            if (responseBody == null) {
                throw new Exception("下载失败 ResponseBody is null");
            }
            // Streams the whole body into the file, so large files are never held in memory at
            // once.
            sink.writeAll(responseBody.source());
        } finally {
            sink.close();
        }



        // Runs only after the sink is closed, so listeners see the download event once the file is
        // complete; postValue is used because this code runs on the subscribing worker thread.
        AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_download));
        return resultFile.getAbsolutePath();
    }

    /**
     * Canonical paths resolve ".", ".." and symbolic links before comparing. The separator is
     * appended so that a sibling such as "/data/cache2" does not pass as inside "/data/cache"; the
     * directory itself also fails, because its path lacks the trailing separator.
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String base = directory.getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    @Override
    public Observable<String> downloadFileByFileId(String fileId) {
        // io module 被 app 设置到 SharedPreferencesUtil 中的一个值
        String cloudDownPath = SharedPreferencesUtil.getInstance(IOModule.getContext())
                .getSP("sp_manual_cloud_down_path", BaseFileConfig.CLOUD_DOWN_PATH);
        // The progress callback only logs each current value; the target folder is the manual
        // download path read from preferences, with CLOUD_DOWN_PATH as the default.
        return downloadFileByFileIdWithProgress(fileId, (current, total, done) -> Loger.d(current + "%-" + "当前忽略下载进度!"), cloudDownPath);
    }

    @Override
    public Observable<String> downloadFileByFileIdAutoMode(String fileId, @NonNull ProgressCallback callback) {
        // Auto mode writes into the cloud cache path rather than the user-chosen download folder,
        // and reports progress to the caller.
        return downloadFileByFileIdWithProgress(fileId, callback, BaseFileConfig.getCloudCachePath());
    }

    // 选择文件
    @Override
    public Observable<String> downloadFileByFileIdManualMode(String fileId, @NonNull ProgressCallback callback) {
        // 存文件
        String cloudDownPath = SharedPreferencesUtil.getInstance(IOModule.getContext())
                .getSP("sp_manual_cloud_down_path", BaseFileConfig.CLOUD_DOWN_PATH);
        // 参数一：文件 id
        // 参数二：进度回调
        // 参数三：下载路径
        return downloadFileByFileIdWithProgress(fileId, callback, cloudDownPath);
    }


    /**
     * 根据文件的id获取下载信息
     *
     * @param fileId
     */
    @Override
    public Observable<CloudFileDownLoadInfo> downloadFile(String fileId) {
        // Same request as requireCloudFileDownLoadInfo; only the download info is returned and no
        // file is written.
        return requireCloudFileDownLoadInfo(fileId);
    }

    /**
     * 下载
     *
     * @param fileIds
     */
    @Override
    public Observable<YozoListResponse<CloudFileDownLoadInfo>> downloadMultiFile(String fileIds) {
        // The ids string is sent unchanged as params.fileIds. Only dataList is copied into the new
        // response object, so the code and msg of the server reply are not carried over.
        return Observable.just(fileIds)
                .map(s -> {
                    JSONObject jsonParams = new JSONObject();
                    jsonParams.put("fileIds", s);
                    return jsonParams;
                })
                .map(jsonObject -> createParam(jsonObject, "downloadMultiFile"))
                .compose(composeJson2Form)
                .flatMap(formBody -> wwwCloudService.downloadMultiFile(formBody)
                        .map(resp -> {
                            YozoListResponse<CloudFileDownLoadInfo> response = new YozoListResponse<>();
                            response.dataList = resp.dataList;
                            return response;
                        }));
    }

    /**
     * 下载回调
     *
     * @param url
     * @param progressCallback
     */
    @Override
    public Observable<Response> downloadResponse(String url, final ProgressCallback progressCallback) {
        // Executes synchronously in map and applies no error checker, so non-2xx responses are
        // emitted as well; the caller owns the Response and has to close it.
        return Observable.just(url)
                .map(pUrl -> new Request.Builder().url(pUrl).build())
                .map(request -> {
                    // A fresh client is assigned to tempClient on every call so that
                    // cancelAllDownloadTask has a client whose dispatcher it can cancel.
                    tempClient = getFileClient().newBuilder().addNetworkInterceptor(new ProgressInterceptor(progressCallback)).build();
                    return tempClient.newCall(request).execute();
                });
    }

    /**
     * Clears both the in-memory cookie jar and the persisted cookie file, then overwrites the
     * profile keys with empty strings; unlike clearLoginDataAndNotifyApp it leaves token, account
     * and pwd untouched and does not post to loginData.
     */
    @Override
    public void firstInit() {
        Loger.i("认为是首次安装时，删除Cookie和任何的登录信息");
        //把上次登录遗留的 cookie 都干掉
        getCookieJar().clear();
        CookiesManagerUtility.clearCookieFile(IOModule.getContext());

        //把登录用户的信息干掉
        SharedPreferencesUtil.getInstance(IOModule.getContext())
                .append("cookie", "")
                .append("userId", "")
                .append("mail", "")
                .append("avatarUrl", "")
                .append("phone", "")
                .append("name", "")
                .append("sex", "")
                .commit();
    }

    /**
     * Unlike the other list methods, all paging happens right here on the calling thread, since
     * listCouldFileList blocks; Observable.just only wraps the finished result. Pages of 9 are
     * requested until one comes back empty or null. Errors are thrown from listCouldFileList
     * instead of reaching the Observable.
     */
    @Override
    public Observable<CouldFileList> getAllFileModelList(String path, String appType, String sortParameter, String sortType,int fleType) {

        GetFileListRequestParam getFileListRequestParam = new GetFileListRequestParam();
        getFileListRequestParam.path = path;
        getFileListRequestParam.appType = appType;
        getFileListRequestParam.pageNumber = String.valueOf(1);
        getFileListRequestParam.pageSize = String.valueOf(9);
        getFileListRequestParam.sortParameter = sortParameter;
        getFileListRequestParam.sortType = sortType;


        //临时存储变量
        CouldFileList tempModel = null;

        // numloop is advanced before use, so after page 1 is fetched the next request asks for
        // page "2", then "3", and so on.
        int numloop = 1;
        do {
            ++numloop;
            CouldFileList currModel = listCouldFileList(getFileListRequestParam);
            getFileListRequestParam.pageNumber = String.valueOf(numloop);


            // The first page object becomes the accumulator, so its rootPath is the one returned;
            // later pages only add their entries to its list.
            if (tempModel == null) {
                tempModel = currModel;
            } else {
                tempModel.getList().addAll(currModel.getList());
            }
            // An empty page ends the loop; with 20 files and pages of 9, pages 1 to 3 return 9, 9
            // and 2 entries and page 4 returns none.
            if ((currModel.getList() == null) || (currModel.getList().size() == 0)) {
                break;
            }

        } while (true);

        return Observable.just(tempModel);
    }

    @Override
    public Observable<CouldFileList> getAllFileModelListFromType(String mPath, String mAppType, String mSortParameter, String mSortType) {

        // Same paging as getAllFileModelList, but the loop runs inside map, so it starts only when
        // the Observable is subscribed and blocks the subscribing thread. Each page uses
        // DeskCloudPageSize and the extended MORE file-type list.
        return Observable.just(new CouldFileList()).map(new Function<CouldFileList, CouldFileList>() {
            @Override
            public CouldFileList apply(CouldFileList couldFileList) throws Exception {
                //临时存储变量
                CouldFileList tempModel = couldFileList;
                int numloop = 1;

                GetFileListFromTypeRequestParam getFileListRequestParam = new GetFileListFromTypeRequestParam();
                getFileListRequestParam.path = mPath;
                getFileListRequestParam.appType = mAppType;
                getFileListRequestParam.pageNumber = String.valueOf(1);
                getFileListRequestParam.pageSize = String.valueOf(DeskCloudPageSize);
                getFileListRequestParam.sortParameter = mSortParameter;
                getFileListRequestParam.sortType = mSortType;
                getFileListRequestParam.fileType = CloudFileType.MORE;

                do {
                    CouldFileList currModel = listCouldFileListFromType(getFileListRequestParam);
                    // The page number is advanced to 2, 3, ... right after each fetch, before the
                    // stop check.
                    getFileListRequestParam.pageNumber = String.valueOf(++numloop);

                    // While the accumulator has no list yet, the fetched page replaces it; after
                    // that, each page's entries are appended to the first page's list.
                    if (tempModel.getList() == null) {
                        tempModel = currModel;
                    } else {
                        tempModel.getList().addAll(currModel.getList());
                    }
                    // Stops on the first empty or null page, which with the large page size is
                    // usually the second request.
                    if ((currModel.getList() == null) || (currModel.getList().size() == 0)) {
                        break;
                    }
                } while (true);

                return tempModel;
            }
        });

    }

    /**
     * Fetches a single page, chosen by the caller, of files filtered by the MORE extension list,
     * and parses the JSON by hand instead of with Gson.
     */
    @Override
    public Observable<CouldFileList> getFileModelListFromType(String path, String appType, String sortParameter, String sortType, String pageNumber) {

        GetFileListFromTypeRequestParam getFileListRequestParam = new GetFileListFromTypeRequestParam();
        getFileListRequestParam.path = path;
        getFileListRequestParam.appType = appType;
        getFileListRequestParam.pageNumber = pageNumber;
        getFileListRequestParam.pageSize = String.valueOf(RemoteDataSourceImpl.DeskCloudPageSize);
        getFileListRequestParam.sortParameter = sortParameter;
        getFileListRequestParam.sortType = sortType;
        getFileListRequestParam.fileType = CloudFileType.MORE;

        RequestBody formBody = new FormBody.Builder()
                .add("jsonParams", new GetFileListFromTypeRequestContent(getFileListRequestParam).toString())
                .build();

        // Posted on the file client, so a non-2xx reply becomes an error before the JSON is
        // parsed.
        return httpPostByRequestBody("https://www.office-cloud.example/staticA/fileservice.do", formBody)
                .map(Response::body)
                .map(ResponseBody::string)
                .map(s -> {
                    CouldFileList model = new CouldFileList();
                    List<FileModel> fileModels = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(s);

                    // errorCode 502 clears the cookie jar and the stored login data before
                    // failing, which logs the user out; any other non-zero code only fails. optInt
                    // reads a missing or non-numeric value as 0, which lets parsing go on.
                    if (jsonObject.has("errorCode")) {
                        String errorMsg = jsonObject.optString("errorMessage");
                        int code = jsonObject.optInt("errorCode");
                        if (502 == code) {//502
                            //需要清空cookie，通知账户中心用户已登出，属于被动登出
                            getCookieJar().clear();
                            clearLoginDataAndNotifyApp();
                            throw new ApiException(new Throwable(), code, errorMsg);
                        } else if (code != 0) {
                            throw new ApiException(new Throwable(), code, errorMsg);
                        }

                    }

                    // A second error shape uses "code": 207 triggers the same forced logout, and
                    // any other value under "code" is ignored.
                    if (jsonObject.has("code")) {
                        String errorMsg = jsonObject.optString("msg");
                        int code = jsonObject.optInt("code");


                        if (207 == code) {
                            //需要清空cookie，通知账户中心用户已登出，属于被动登出
                            getCookieJar().clear();
                            clearLoginDataAndNotifyApp();
                            throw new ApiException(new Throwable(), code, errorMsg);
                        }

                    }


                    // rootPath is required; a reply without it fails the stream with a
                    // JSONException.
                    model.setRootPath(jsonObject.getString("rootPath"));

                    Object object = jsonObject.get("result");

                    // When result is an object rather than an array, the model is returned with
                    // rootPath set and an empty list.
                    if (object instanceof JSONObject) {
                        model.setList(fileModels);
                        return model;
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("result");

                    // Each entry must carry folder, size, name, displayPath, time, fileId,
                    // roamingMark and currentVersion, or the whole page fails; folderId and
                    // sourceType are optional and read as "" when absent.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        FileModel fileModel = new FileModel();
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        fileModel.setFolder(jsonObject2.getBoolean("folder"));
                        fileModel.setSize(jsonObject2.getString("size"));
                        fileModel.setName(jsonObject2.getString("name"));
                        fileModel.setDisplayPath(jsonObject2.getString("displayPath"));
                        fileModel.setCloudDisplayPath(jsonObject2.getString("displayPath"));
                        fileModel.setTime(jsonObject2.getString("time"));
                        fileModel.setFileId(jsonObject2.getString("fileId"));
                        fileModel.setFolderId(jsonObject2.optString("folderId"));
                        int mark = jsonObject2.getInt("roamingMark");
                        String sourceType = jsonObject2.optString("sourceType");

                        // Order matters: roamingMark 1 keeps the entry as roaming whatever its
                        // source; otherwise an entry whose sourceType contains "application" is
                        // dropped, so mark 0 with sourceType "application/x" never reaches the
                        // list.
                        if (1 == mark) {
                            fileModel.setRoaming(true);
                        } else if (sourceType.contains("application")) {
                            // 来源为 application 的文件不加入列表
                            fileModel.setRoaming(true);
                            continue;
                        } else {
                            fileModel.setRoaming(false);
                        }
                        // Entries that survive the filter are tagged as cloud files coming from
                        // "cloud".
                        fileModel.setCurrentVersion(jsonObject2.getInt("currentVersion"));
                        fileModel.setFileFrom("cloud");
                        fileModel.setCloud(true);
                        fileModels.add(fileModel);
                    }
                    model.setList(fileModels);
                    return model;
                });
    }

    /**
     * Same request and parsing as getFileModelListFromType but without a file-type filter and
     * without the "code" check, and entries sourced from "application" are kept rather than
     * dropped.
     */
    @Override
    public Observable<CouldFileList> getDeskFileModelList(String path, String appType, String sortParameter, String sortType, String pageNumber) {

        GetFileListRequestParam getFileListRequestParam = new GetFileListRequestParam();
        getFileListRequestParam.path = path;
        getFileListRequestParam.appType = appType;
        getFileListRequestParam.pageNumber = pageNumber;
        getFileListRequestParam.pageSize = String.valueOf(DeskCloudPageSize);
        getFileListRequestParam.sortParameter = sortParameter;
        getFileListRequestParam.sortType = sortType;
        Loger.w("params:" + getFileListRequestParam.toString());
        RequestBody formBody = new FormBody.Builder()
                .add("jsonParams", new GetFileListRequestContent(getFileListRequestParam).toString())
                .build();
        return httpPostByRequestBody("https://www.office-cloud.example/staticA/fileservice.do", formBody)
                .map(Response::body)
                .map(ResponseBody::string)
                .map(s -> {
                    CouldFileList model = new CouldFileList();
                    List<FileModel> fileModels = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(s);

                    if (jsonObject.has("errorCode")) {
                        String errorMsg = jsonObject.optString("errorMessage");
                        int code = jsonObject.optInt("errorCode");
                        if (502 == code) {//502
                            //需要清空cookie，通知账户中心用户已登出，属于被动登出
                            getCookieJar().clear();
                            clearLoginDataAndNotifyApp();
                            throw new ApiException(new Throwable(), code, errorMsg);
                        } else if (code != 0) {
                            throw new ApiException(new Throwable(), code, errorMsg);
                        }

                    }


                    model.setRootPath(jsonObject.getString("rootPath"));

                    Object object = jsonObject.get("result");

                    if (object instanceof JSONObject) {
                        model.setList(fileModels);
                        return model;
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        FileModel fileModel = new FileModel();
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        fileModel.setFolder(jsonObject2.getBoolean("folder"));
                        fileModel.setSize(jsonObject2.getString("size"));
                        fileModel.setName(jsonObject2.getString("name"));
                        fileModel.setDisplayPath(jsonObject2.getString("displayPath"));
                        fileModel.setCloudDisplayPath(jsonObject2.getString("displayPath"));
                        fileModel.setTime(jsonObject2.getString("time"));
                        fileModel.setFileId(jsonObject2.getString("fileId"));
                        fileModel.setFolderId(jsonObject2.optString("folderId"));

                        int mark = jsonObject2.getInt("roamingMark");
                        String sourceType = jsonObject2.optString("sourceType");
                        // Unlike the type-filtered parsers, sourceType must equal "application"
                        // exactly; such an entry is kept and marked roaming, whereas
                        // "application/x" with mark 0 stays non-roaming.
                        if (1 == mark || "application".equals(sourceType)) {
                            fileModel.setRoaming(true);
                        } else {
                            fileModel.setRoaming(false);
                        }

                        fileModel.setCurrentVersion(jsonObject2.getInt("currentVersion"));
                        fileModel.setFileFrom("cloud");
                        fileModel.setCloud(true);
                        fileModels.add(fileModel);
                    }
                    model.setList(fileModels);
                    return model;
                });
    }

    /**
     * Blocking helper for getAllFileModelList: blockingFirst runs the request on the calling
     * thread and re-throws any stream error to the caller.
     */
    private CouldFileList listCouldFileList(GetFileListRequestParam getFileListRequestParam) {

        RequestBody formBody = new FormBody.Builder()
                .add("jsonParams", new GetFileListRequestContent(getFileListRequestParam).toString())
                .build();

        return httpPostByRequestBody("https://www.office-cloud.example/staticA/fileservice.do", formBody)
                .map(Response::body)
                .map(ResponseBody::string)
                .map(s -> {
                    CouldFileList model = new CouldFileList();
                    List<FileModel> fileModels = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(s);

                    if (jsonObject.has("errorCode")) {
                        String errorMsg = jsonObject.optString("errorMessage");
                        int code = jsonObject.optInt("errorCode");
                        if (502 == code) {//502
                            //需要清空cookie，通知账户中心用户已登出，属于被动登出
                            getCookieJar().clear();
                            clearLoginDataAndNotifyApp();
                            throw new ApiException(new Throwable(), code, errorMsg);
                        } else if (code != 0) {
                            throw new ApiException(new Throwable(), code, errorMsg);
                        }

                    }


                    // Logs the full reply before parsing, so large pages produce long log lines.
                    Loger.i("jsonObject:" + jsonObject.toString());
                    model.setRootPath(jsonObject.getString("rootPath"));

                    Object object = jsonObject.get("result");

                    if (object instanceof JSONObject) {
                        model.setList(fileModels);
                        return model;
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    Loger.i("jsonArray:" + jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        FileModel fileModel = new FileModel();
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        fileModel.setFolder(jsonObject2.getBoolean("folder"));
                        fileModel.setSize(jsonObject2.getString("size"));
                        fileModel.setName(jsonObject2.getString("name"));
                        fileModel.setDisplayPath(jsonObject2.getString("displayPath"));
                        fileModel.setCloudDisplayPath(jsonObject2.getString("displayPath"));
                        fileModel.setTime(jsonObject2.getString("time"));
                        fileModel.setFileId(jsonObject2.getString("fileId"));
                        fileModel.setFolderId(jsonObject2.optString("folderId"));
                        int mark = jsonObject2.getInt("roamingMark");
                        // Roaming here depends on roamingMark alone; sourceType is not read.
                        if (1 == mark) {
                            fileModel.setRoaming(true);
                        } else {
                            fileModel.setRoaming(false);
                        }
                        fileModel.setCurrentVersion(jsonObject2.getInt("currentVersion"));
                        fileModel.setFileFrom("cloud");
                        fileModel.setCloud(true);
                        fileModels.add(fileModel);
                    }
                    Loger.w("fileModels:" + fileModels.size());
                    model.setList(fileModels);
                    return model;
                }).blockingFirst();
    }

    /**
     * Blocking helper for getAllFileModelListFromType, with the same error codes and the same rule
     * for dropping "application" entries as getFileModelListFromType, but without the "code"
     * check.
     */
    private CouldFileList listCouldFileListFromType(GetFileListFromTypeRequestParam getFileListRequestParam) {

        RequestBody formBody = new FormBody.Builder()
                .add("jsonParams", new GetFileListFromTypeRequestContent(getFileListRequestParam).toString())
                .build();

        return httpPostByRequestBody("https://www.office-cloud.example/staticA/fileservice.do", formBody)
                .map(Response::body)
                .map(ResponseBody::string)
                .map(s -> {
                    CouldFileList model = new CouldFileList();
                    List<FileModel> fileModels = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(s);

                    if (jsonObject.has("errorCode")) {
                        String errorMsg = jsonObject.optString("errorMessage");
                        int code = jsonObject.optInt("errorCode");
                        if (502 == code) {//502
                            //需要清空cookie，通知账户中心用户已登出，属于被动登出
                            getCookieJar().clear();
                            clearLoginDataAndNotifyApp();
                            throw new ApiException(new Throwable(), code, errorMsg);
                        } else if (code != 0) {
                            throw new ApiException(new Throwable(), code, errorMsg);
                        }

                    }


                    Loger.i("jsonObject:" + jsonObject.toString());
                    model.setRootPath(jsonObject.getString("rootPath"));

                    Object object = jsonObject.get("result");

                    if (object instanceof JSONObject) {
                        model.setList(fileModels);
                        return model;
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    Loger.i("jsonArray:" + jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        FileModel fileModel = new FileModel();
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        fileModel.setFolder(jsonObject2.getBoolean("folder"));
                        fileModel.setSize(jsonObject2.getString("size"));
                        fileModel.setName(jsonObject2.getString("name"));
                        fileModel.setDisplayPath(jsonObject2.getString("displayPath"));
                        fileModel.setCloudDisplayPath(jsonObject2.getString("displayPath"));
                        fileModel.setTime(jsonObject2.getString("time"));
                        fileModel.setFileId(jsonObject2.getString("fileId"));
                        fileModel.setFolderId(jsonObject2.optString("folderId"));

                        int mark = jsonObject2.getInt("roamingMark");
                        String sourceType = jsonObject2.optString("sourceType");

                        if (1 == mark) {
                            fileModel.setRoaming(true);
                        } else if (sourceType.contains("application")) {
                            // 来源为 application 的文件不加入列表
                            fileModel.setRoaming(true);
                            continue;
                        } else {
                            fileModel.setRoaming(false);
                        }
                        fileModel.setCurrentVersion(jsonObject2.getInt("currentVersion"));
                        fileModel.setFileFrom("cloud");
                        fileModel.setCloud(true);
                        fileModels.add(fileModel);
                    }
                    Loger.w("fileModels:" + fileModels.size());
                    model.setList(fileModels);
                    return model;
                }).blockingFirst();
    }

    /**
     * Uses the account stored in preferences and emits the first user record; an empty dataList
     * ends the stream with an IndexOutOfBoundsException.
     */
    @Override
    public Observable<LoginResp> getCloudInfo() {

        return Observable.just(true)
                .map(s -> {
                    JSONObject jsonParams = new JSONObject();
                    jsonParams.put("account", SharedPreferencesUtil.getInstance(IOModule.getContext()).getSP("account"));
                    return jsonParams;
                })
                .map(jsonObject -> createParam(jsonObject, "getUserInfo"))
                .compose(composeJson2Form)
                .flatMap(formBody -> wwwCloudService.getUserInfo(formBody)
                        .map(resp -> {
                            YozoListResponse<LoginResp> response = new YozoListResponse<>();
                            response.dataList = resp.dataList;
                            return response;
                        }))
                .map(resp -> {
                    return resp.dataList.get(0);
                });

    }

    /**
     * pid is sent as folderId and name as folderName; createParam then writes the stored account
     * over params.account.
     */
    @Override
    public Observable<CreateFolderResult> createFolder(String account, String pid, String name) {
        return Observable.just(account)
                .map(s -> {
                    JSONObject jsonParams = new JSONObject();
                    jsonParams.put("account", account);
                    jsonParams.put("folderId", pid);
                    jsonParams.put("folderName", name);
                    return jsonParams;
                })
                .map(jsonObject -> createParam(jsonObject, "createFolder"))
                .compose(composeJson2Form)
                .flatMap(formBody -> wwwCloudService.createFolder(formBody).map(NetResponse::getData));
    }

    /**
     * The returned id list is joined with single spaces by composeList2String, so ["a","b"]
     * becomes "a b".
     */
    @Override
    public Observable<String> deleteCloudFilesById(String ids) {
        return Observable.just(ids)
                .map(s -> {
                    JSONObject jsonParams = new JSONObject();
                    jsonParams.put("fileIds", ids);
                    return jsonParams;
                })
                .map(jsonObject -> createParam(jsonObject, "deleteFiles"))
                .compose(composeJson2Form)
                .flatMap(formBody -> wwwCloudService.deleteCouldFile(formBody)
                        .map(NetResponse::getData)).compose(composeList2String);
    }

    /**
     * The request body is built eagerly, with method and params but no token and no account, since
     * createParam is not used here; pageSize is fixed at 9999.
     */
    @Override
    public Observable<String> getFilesInTrash(String did) {
        FormBody formBody = null;
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("did", did);
            jsonParams.put("pageSize", 9999);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("method", "getFilesInTrash");
            jsonObject.put("params", jsonParams);
            formBody = new FormBody.Builder()
                    .add("jsonParams", jsonObject.toString())
                    .build();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // composeErrorChecker has already run inside httpPostByRequestBody, so applying it again
        // here lets through only the responses that already passed.
        return httpPostByRequestBody("https://www.office-cloud.example/staticA/fileservice.do", formBody)
                .compose(composeErrorChecker)
                .map(response -> {
                    String body = response.body().string();
                    //包含错误
                    JSONObject jsonObject = new JSONObject(body);
                    // errorCode must be present, or JSONException is thrown; an empty value or "0"
                    // emits the raw body for the caller to parse, and any other code becomes an
                    // error exception with the server's code and message.
                    String errorCode = jsonObject.getString("errorCode");
                    if (TextUtils.isEmpty(errorCode) || "0".equals(errorCode)) {
                        return body;
                    }
                    errorCode = jsonObject.getString("errorCode");
                    String errorMessage = jsonObject.getString("errorMessage");

                    YozoErrorResponse error = new YozoErrorResponse();
                    error.code = errorCode;
                    error.msg = errorMessage;
                    throw new YozoErrorException(error);
                });
    }

    /**
     * Permanently removes the given trash entries with the same fileIds shape as restore and
     * delete.
     */
    @Override
    public Observable<String> destroyTrashFiles(String ids) {
        return Observable.just(ids)
                .map(s -> {
                    JSONObject jsonParams = new JSONObject();
                    jsonParams.put("fileIds", ids);
                    return jsonParams;
                })
                .map(jsonObject -> createParam(jsonObject, "deleteTrashFiles"))
                .compose(composeJson2Form)
                .flatMap(formBody -> wwwCloudService.destroyTrashFiles(formBody)
                        .map(NetResponse::getData));
    }

    /**
     * The server action is chosen by the method field inside jsonParams, so this reuses the
     * destroyTrashFiles service call with the removeMultFileAccess method.
     */
    @Override
    public Observable<String> removeRecentFileAccessById(String ids) {
        return Observable.just(ids)
                .map(s -> {
                    JSONObject jsonParams = new JSONObject();
                    jsonParams.put("fileIds", ids);
                    return jsonParams;
                })
                .map(jsonObject -> createParam(jsonObject, "removeMultFileAccess"))
                .compose(composeJson2Form)
                .flatMap(formBody -> wwwCloudService.destroyTrashFiles(formBody)
                        .map(NetResponse::getData));
    }

    /**
     * Restores trash entries; the emitted value is the data part of the reply.
     */
    @Override
    public Observable<String> restoreTrashFilesById(String ids) {
        return Observable.just(ids)
                .map(s -> {
                    JSONObject jsonParams = new JSONObject();
                    jsonParams.put("fileIds", ids);
                    return jsonParams;
                })
                .map(jsonObject -> createParam(jsonObject, "restoreTrashFiles"))
                .compose(composeJson2Form)
                .flatMap(formBody -> wwwCloudService.restoreTrashFilesById(formBody)
                        .map(NetResponse::getData));
    }

    /**
     * Sends fixed version and type values with the file id; only the data part of the reply is
     * emitted.
     */
    @Override
    public Observable<CloudFileInfo> getFileInfo(String fileId) {
        return Observable.just(fileId)
                .map(s -> {
                    JSONObject jsonParams = new JSONObject();
                    jsonParams.put("fileId", fileId);
                    jsonParams.put("version", "");
                    jsonParams.put("type", "download");
                    return jsonParams;
                })
                .map(jsonObject -> createParam(jsonObject, "getFileInfo"))
                .compose(composeJson2Form)
                .flatMap(formBody -> wwwCloudService.getFileInfo(formBody)
                        .map(NetResponse::getData));

    }

    /**
     * The copied event is posted only after the server reply parses, and the new ids are passed on
     * unchanged, joined with "|".
     */
    @Override
    public Observable<String> copyFiles(String ids, String destDirId) {
        return cloudMoveCopyFiles(ids, destDirId, "copyFiles")
                .map(fileId -> {
                    AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.cloud_files_copied));
                    return fileId;
                });
    }

    /**
     * Mirrors copyFiles with the moveFiles method and the moved event.
     */
    @Override
    public Observable<String> moveFiles(String ids, String destDirId) {
        return cloudMoveCopyFiles(ids, destDirId, "moveFiles")
                .map(fileId -> {
                    AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.cloud_files_moved));
                    return fileId;
                });
    }

    /**
     * Uses the renameFile2 method and returns the whole NetResponse, so the caller has to check
     * its code.
     */
    @Override
    public Observable<NetResponse<String>> renameFile(String fileId, String name) {
        return Observable.just(fileId)
                .map(s -> {
                    JSONObject jsonParams = new JSONObject();
                    jsonParams.put("fileId", fileId);
                    jsonParams.put("newName", name);
                    return jsonParams;
                })
                .map(jsonObject -> createParam(jsonObject, "renameFile2"))
                .compose(composeJson2Form)
                .flatMap(formBody -> wwwCloudService.renameFile(formBody));

    }

    /**
     * Template calls pass their arguments straight to the template service and return the raw body
     * for the caller to parse.
     */
    @Override
    public Observable<ResponseBody> queryTpList(int page, String categoryName, int size, String status) {
        return moduleService.queryTpList(page, categoryName, size, status);
    }

    @Override
    public Observable<ResponseBody> queryTpCategoryList(int categoryId) {
        return moduleService.queryTpCategoryList(categoryId);
    }

    @Override
    public Observable<ResponseBody> queryDisplayTpList(int page, int size) {
        return moduleService.queryDisplayTpList(page, size);
    }

    @Override
    public Observable<ResponseBody> queryTpDownloadList() {
        return moduleService.queryTpDownloadList();
    }

    @Override
    public Observable<ResponseBody> queryTpCollectedList() {
        return moduleService.queryTpCollectedList();
    }


    @Override
    public Observable<ResponseBody> queryTp(String tpId) {
        return moduleService.queryTp(tpId);
    }

    /**
     * dir is forwarded unchanged; the reply is a base response whose success the caller checks.
     */
    @Override
    public Observable<YozoBaseResponse> notifyDownload(String tpId, int dir) {
        return moduleService.notifyDownload(tpId, dir);
    }

    @Override
    public Observable<YozoBaseResponse> collectTp(String tpId, int dir) {
        return moduleService.collectTp(tpId, dir);
    }


    /**
     * beforeLogin clears the cookie jar as soon as this method is called, not on subscription.
     * After inspectError passes, iswechat is stored as true and the returned user id is stored as
     * the account before the profile is saved.
     */
    @Override
    public Observable<Boolean> loginByDingDing(String correName) {
        beforeLogin();
        return authCloudService
                .loginByDingDingCode(APP_OFFICE, correName, null)
                .compose(ExceptionComposer.inspectError())
                .map(resp -> {
                    SharedPreferencesUtil SP = SharedPreferencesUtil
                            .getInstance(IOModule.getContext())
                            .append("iswechat", true)
                            .append("account", resp.getUserId());
                    return saveLoginDataAndNotifyApp(SP, resp);
                });

    }

    /**
     * Same flow as the other code-based login: cookies cleared at call time, iswechat true,
     * account set to the returned user id.
     */
    @Override
    public Observable<Boolean> loginByWeiXin(String correName) {
        beforeLogin();
        return authCloudService
                .loginByWeiXinCode(APP_OFFICE, correName, null)
                .compose(ExceptionComposer.inspectError())
                .map(resp -> {
                    SharedPreferencesUtil SP = SharedPreferencesUtil
                            .getInstance(IOModule.getContext())
                            .append("iswechat", true)
                            .append("account", resp.getUserId());
                    return saveLoginDataAndNotifyApp(SP, resp);
                });
    }

    /**
     * Asks for the "score" field for the given path.
     */
    @Override
    public Observable<UserScoreItem> queryUserScore(String path) {
        return authTestService.queryUserFiled(path, "score");
    }

    @Override
    public Observable<List<UserRightItem>> queryUserRights() {
        return authTestService.queryUserRights("Auth");
    }

    /**
     * The current time in milliseconds is sent with each check, so no two requests carry the same
     * value.
     */
    @Override
    public Observable<DeleteAccountCheckResponse> deleteAccountCheck() {
        return authTestService.deleteAccountCheck(System.currentTimeMillis());
    }

    /**
     * The countdown starts only when a reply arrives without error, because map runs only on
     * success.
     */
    @Override
    public Observable<YozoBaseResponse> challengeUserCancellationSms(@NonNull String phone) {
        return authTestService
                .challengeUserCancellationSms(phone)
                .map(resp -> {
                    //发送验证码成功，开始倒计时
                    CountDownUtil.onStartCountTime();
                    return resp;

                });
    }

    @Override
    public Observable<String> checkUserCancellationSms(@NonNull String phone, @NonNull String code, @NonNull String appKey) {
        return authTestService.checkUserCancellationSms(phone, code, appKey, "User");
    }

    /**
     * Local logout happens only when apiSuccess is true; the response is emitted either way so the
     * caller can show the server's message.
     */
    @Override
    public Observable<YozoBaseResponse> deleteAccount() {
        return authTestService.deleteAccount()
                .map(resp -> {
                    if (resp.apiSuccess()) {
                        //把上次登录遗留的 cookie 都干掉
                        getCookieJar().clear();
                        //本地清数据
                        clearLoginDataAndNotifyApp();
                    }
                    return resp;

                });
    }

    /**
     * Emits a new list response holding only dataList; createParam replaces params.account with
     * the stored account.
     */
    @Override
    public Observable<YozoListResponse<LoginResp>> getUserInfo(String account) {
        return Observable.just(account)
                .map(s -> {
                    JSONObject jsonParams = new JSONObject();
                    jsonParams.put("account", account);
                    return jsonParams;
                })
                .map(jsonObject -> createParam(jsonObject, "getUserInfo"))
                .compose(composeJson2Form)
                .flatMap(formBody -> wwwCloudService.getUserInfo(formBody)
                        .map(resp -> {
                            YozoListResponse<LoginResp> response = new YozoListResponse<>();
                            response.dataList = resp.dataList;
                            return response;
                        }));
    }

    /**
     * Cookies are cleared first only when both p2 and p3 are empty. No inspectError is applied
     * here, and account and pwd are put into the same commit as the profile fields in
     * saveLoginDataAndNotifyApp.
     */
    @Override
    public Observable<Boolean> loginByPassword(String account, String pwd, String p2, String p3) {
        if (TextUtils.isEmpty(p2) && TextUtils.isEmpty(p3)) {
            //没有验证信息时，先把登录相关信息清空一下
            beforeLogin();
        }
        return authCloudService.loginByAccountPassword(APP_OFFICE, account, pwd, p2, p3)
                .map(resp -> {
                    SharedPreferencesUtil SP = SharedPreferencesUtil
                            .getInstance(IOModule.getContext())
                            .append("iswechat", false)
                            .append("account", account)
                            .append("pwd", pwd);
                    return saveLoginDataAndNotifyApp(SP, resp);
                });
    }

    /**
     * No cookie clearing before this login; the phone number is stored as the account.
     */
    @Override
    public Observable<Boolean> loginBySms(String phone, String checkCode) {

        return authCloudService
                .loginBySms(APP_OFFICE, phone, checkCode)
                .map(resp -> {
                    SharedPreferencesUtil SP = SharedPreferencesUtil
                            .getInstance(IOModule.getContext())
                            .append("iswechat", false)
                            .append("account", phone);
                    return saveLoginDataAndNotifyApp(SP, resp);
                });
    }

    /**
     * pwd is sent twice, for both password fields. Only userId, account and pwd are stored, and
     * the emitted value is the commit result; no broadcast is sent and loginData is not updated.
     */
    @Override
    public Observable<Boolean> registerUser(String phone, String checkCode, String pwd) {

        return authCloudService
                .registerByPhone(APP_OFFICE, phone, checkCode, pwd, pwd)
                .map(resp -> SharedPreferencesUtil
                        .getInstance(IOModule.getContext())
                        .append("userId", resp.getUserId())
                        .append("account", phone)
                        .append("pwd", pwd)
                        .commit());
    }

    /**
     * Each refresh rewrites the saved profile and re-notifies the app; the emitted value is the
     * response, whatever the commit result.
     */
    @Override
    public Observable<LoginResp> requireUserInfo() {
        return authCloudService
                .getUserInfo()
                .map(resp -> {
                    saveLoginDataAndNotifyApp(SharedPreferencesUtil.getInstance(IOModule.getContext()), resp);
                    return resp;
                });
    }

    /**
     * Reads the whole body into a string; HTTP errors have already been turned into errors by
     * httpGetByUrl.
     */
    @Override
    public Observable<String> getBenefitsInfo() {
        String url = "http://cms.office-cloud.example/info/image/infoListByAlbumName/office_app";
        return httpGetByUrl(url)
                .map(response -> {
                    String body = response.body().string();
                    Log.v("alice", "getBenefitsInfo：" + body);
                    return body;
                });
    }

    /**
     * The body is read into the log line, so the Response emitted to the caller has an already
     * consumed body.
     */
    @Override
    public Observable<Response> addBenefitsStatistics(String id) {
        String url = "http://cms.office-cloud.example/info/image/addClickStatistics/" + id;
        return httpGetByUrl(url)
                .map(response -> {

                    Log.v("alice", "addBenefitsStatistics：" + response.body().string());
                    return response;
                })
                .compose(composeErrorChecker);
    }

    /**
     * decodeStream returns null for data it cannot decode, and RxJava2 treats a null from map as a
     * NullPointerException, so a bad image ends the stream with an error.
     */
    @Override
    public Observable<Bitmap> getCaptcha() {

        return authCloudService.captchaGet()
                .map(ResponseBody::byteStream)
                .map(inputStream -> {
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    return bitmap;
                });
    }

    /**
     * The countdown starts only after the SMS request succeeds.
     */
    @Override
    public Observable<YozoBaseResponse> requireSmsCode(@NonNull FormBody body) {
        return authCloudService
                .requireSmsCode(body)
                .map(resp -> {
                    //发送验证码成功，开始倒计时
                    CountDownUtil.onStartCountTime();
                    return resp;
                });
    }

    /**
     * 构造带公共参数的请求参数
     *
     * @param jsonObject 业务参数
     * @param method     接口方法名
     */
    private JSONObject createParam(JSONObject jsonObject, String method) throws JSONException {
        JSONObject jsonObjectResult = new JSONObject();
        jsonObjectResult.put("method", method);
        jsonObjectResult.put("params", jsonObject);
        jsonObjectResult.put("token", SharedPreferencesUtil.getInstance(IOModule.getContext()).getSP("token"));
        jsonObject.put("account", SharedPreferencesUtil.getInstance(IOModule.getContext()).getSP("account"));
        return jsonObjectResult;
    }

    /**
     * With no images, the call omits the multipart parts; otherwise the files become parts first.
     * An UnsupportedEncodingException from that step is returned as an Observable that fails with
     * it when subscribed.
     */
    @Override
    public Observable<CommitFeedbackResponse> commitFeedback(String title, String comment, String screenRecord, String log, String version, List<File> nativeImages) {
        if (nativeImages.size() == 0) {
            return authTestService.commitFeedback(title, comment, APP_OFFICE, screenRecord, log, version);
        }

        try {
            return authTestService.commitFeedback(title, comment, APP_OFFICE, screenRecord, log, version, FileUtil.filesToMultipartBodyParts(nativeImages));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Observable.just(e)
                    .map(t -> {
                        throw t;
                    });
        }
    }

    @Override
    public Observable<YozoListResponse<FbHistoryItem>> queryFeedbackHistory(int page, int size) {
        return authTestService.queryFeedbackHistory(page, size);
    }

    /**
     * Returns the raw response of one page so the caller can parse it; pageSize comes from
     * DeskCloudPageSize.
     */
    @Override
    public Observable<Response> getFileList(String path, String appType, String sortParameter, String sortType, String pageNumber) {

        GetFileListRequestParam getFileListRequestParam = new GetFileListRequestParam();
        getFileListRequestParam.path = path;
        getFileListRequestParam.appType = appType;
        getFileListRequestParam.pageNumber = pageNumber;
        getFileListRequestParam.pageSize = String.valueOf(DeskCloudPageSize);
        getFileListRequestParam.sortParameter = sortParameter;
        getFileListRequestParam.sortType = sortType;

        RequestBody formBody = new FormBody.Builder()
                .add("jsonParams", new GetFileListRequestContent(getFileListRequestParam).toString())
                .build();

        return httpPostByRequestBody("https://www.office-cloud.example/staticA/fileservice.do", formBody);
    }

    /**
     * Gson writes the single field under the key "name".
     */
    private static class ModifyUserInfo extends BaseModel {
        @SerializedName("name")
        private String name;
    }

    /**
     * Posts the new name as JSON; the stored profile is not updated, so callers must refresh it
     * with requireUserInfo.
     */
    @Override
    public Observable<Response> modifyUserInfo(String name) {
        ModifyUserInfo param = new ModifyUserInfo();
        param.name = name;
        return httpPostByJson("https://auth.office-cloud.example/api/account/userinfo", new Gson().toJson(param));
    }

    /**
     * With a null file the multipart builder has no parts, and OkHttp refuses to build an empty
     * multipart body, so the stream fails before any request. After a successful upload the
     * response is closed and the profile is fetched again, which saves the new avatar and notifies
     * the app.
     */
    @Override
    public Observable<LoginResp> uploadHeadImg(File imgFile) {
        return Observable.just(imgFile)
                .map(file -> {
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    if (null != file) {
                        Loger.d("头像 file：" + file.getAbsolutePath());
                        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                        builder.addFormDataPart("file", file.getName(), photoRequestBody);
                    }
                    return new Request.Builder().url("https://auth.office-cloud.example/api/account/avatar").post(builder.build()).build();
                })
                .map(okhttpR -> getFastClient().newCall(okhttpR).execute())
                .compose(composeErrorChecker)
                .flatMap(resonse -> {
                    resonse.close();
                    return requireUserInfo();
                });
    }

    /**
     * section goes into the query string; destinationName is never set, and Gson omits null fields
     * by default, so it is not sent.
     */
    @Override
    public Observable<Response> convertFile(int convertType, int section, String srcRelativePath, String srcFileSize, String password) {
        FileConventRequest request = new FileConventRequest();
        request.convertType = convertType;
        request.srcRelativePath = srcRelativePath;
        request.srcFileSize = srcFileSize;
        request.password = password;
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"),
                new Gson().toJson(request));
        return httpPostByRequestBodyWithReferer("https://pdf.office-cloud.example/composite/asyncConvert?section=" + section, body);

    }

    /**
     * Only the two conversion calls add the Referer header.
     */
    private Observable<Response> httpPostByRequestBodyWithReferer(String url, RequestBody body) {
        return httpPostByRequestBody(url, body, true);
    }

    /**
     * Field names map one to one to the JSON keys of the conversion request.
     */
    private class FileConventRequest extends BaseModel {
        @SerializedName("convertType")
        int convertType;
        @SerializedName("destinationName")
        String destinationName;
        @SerializedName("srcRelativePath")
        String srcRelativePath;
        @SerializedName("srcFileSize")
        String srcFileSize;
        @SerializedName("password")
        String password;
    }

    /**
     * Sends an empty JSON body; the file hash travels in the query string.
     */
    @Override
    public Observable<Response> getConvertFileInfo(String fileSha) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json;charset=UTF-8"), "");

        return httpPostByRequestBodyWithReferer("https://pdf.office-cloud.example/statistics/fileInfo?fileHash=" + fileSha, body);
    }

    /**
     * Responses reaching this map have already passed composeErrorChecker, so the success branch
     * runs for every emitted response: it stops the countdown and stores the phone as the account
     * along with the new pwd.
     */
    public Observable<Response> modifyPassword(String phone, String code, String pwd, String pwd2) {
        return httpPostByRequestBody("https://auth.office-cloud.example/api/account/forgotPassword",
                new FormBody.Builder()
                        .add("app", APP_OFFICE)
                        .add("name", phone)
                        .add("code", code)
                        .add("password", pwd)
                        .add("passwordR", pwd2).build()
        )
                .compose(composeErrorChecker)
                .map(response -> {
                    if (response.isSuccessful()) {
                        CountDownUtil.onStopCountTime();
                        SharedPreferencesUtil.getInstance(IOModule.getContext())
                                .append("account", phone)
                                .append("pwd", pwd)
                                .commit();

                    }
                    return response;
                });
    }

    /**
     * 上传文件
     *
     * @param host             上传地址
     * @param upLoadFile       要上传的文件
     * @param JsonParams       附带的 jsonParams 参数，可为空
     * @param progressCallback 进度回调
     */
    private Observable<Response> uploadFile(@NonNull String host, @NonNull File upLoadFile, @Nullable String JsonParams, @NonNull final ProgressCallback progressCallback) {
        return Observable.just(upLoadFile)
                .map(file -> {
                    BigDecimal decimal = new BigDecimal(1024 * 1024);
                    if (upLoadFile.length() > decimal.longValue() * 200) {
                        throw new Exception("暂不支持上传大于200mb的文件");
                    }
                    Loger.i("file:" + upLoadFile.length());
                    RequestBody fileBodyWrap = ProgressRequestBody
                            .create(MediaType.parse("image/*"), file, progressCallback);
                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("file", URLEncoder.encode(upLoadFile.getName(), "utf-8"), fileBodyWrap);

                    if (JsonParams != null) {
                        builder.addFormDataPart("jsonParams", JsonParams);
                    }
                    return builder.build();
                })
                .map(requestBody ->
                        new Request.Builder()
                                .url(host)
                                .post(requestBody)
                                .build())
                .map(request -> RemoteDataSourceImpl.getInstance().getFileClient().newCall(request).execute())
                .compose(composeErrorChecker)
                .map(response -> {
                    AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_upload));
                    return response;
                });
    }

    /**
     * Same 200 MiB limit as uploadFile, but the file name is sent as is, a "module" form field is
     * added and the nonce travels as a request header.
     */
    @Override
    public Observable<Response> uploadFileForConvent(@NonNull File upLoadFile, @NonNull String module, @NonNull String nonce, @NonNull final ProgressCallback progressCallback) {
        return Observable.just(upLoadFile)
                .map(file -> {
                    BigDecimal decimal = new BigDecimal(1024 * 1024);
                    if (upLoadFile.length() > decimal.longValue() * 200) {
                        throw new Exception("暂不支持上传大于200mb的文件");
                    }
                    Loger.i("file:" + upLoadFile.length());
                    RequestBody fileBodyWrap = ProgressRequestBody
                            .create(MediaType.parse("image/*"), file, progressCallback);
                    MultipartBody.Builder builder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("file", upLoadFile.getName(), fileBodyWrap);

                    builder.addFormDataPart("module", module);
                    return builder.build();
                })
                .map(requestBody -> {
                    Request.Builder builder = new Request.Builder()
                            .url("https://pdf.office-cloud.example/file/defaultUpload")
                            .post(requestBody);
                    builder.addHeader("nonce", nonce);
                    return builder.build();
                })
                .map(request -> RemoteDataSourceImpl.getInstance().getFileClient().newCall(request).execute())
                .compose(composeErrorChecker)
                .map(response -> {
                    AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_upload));
                    return response;
                });
    }

    /**
     * A missing or zero-length file fails before any request. fileId is included only when an
     * existing file is being replaced. The result is "-1" for an absent or empty body, otherwise
     * the errorCode string, so {"errorCode":"0"} gives "0".
     */
    @Override
    public Observable<String> uploadFileModify(@NonNull File upFile, String folderId, String fileIdIfModify, String newName, @NonNull final ProgressCallback progressCallback) {
        return Observable.just(upFile)
                .map(file -> {
                    if (!file.exists() || file.length() == 0) {
                        throw new Exception("文件为空或不存在");
                    }
                    JSONObject jsonParams = new JSONObject();
                    jsonParams.put("folderId", folderId);
                    jsonParams.put("fileName", newName);
                    if (fileIdIfModify != null) {
                        jsonParams.put("fileId", fileIdIfModify);
                    }
                    return createParam(jsonParams, "uploadFile").toString();
                })
                .flatMap(method -> uploadFile("https://www.office-cloud.example/staticA/fileservice.do", upFile, method, progressCallback))
                .map(response -> {
                    ResponseBody body = response.body();
                    if (body == null) {
                        return "-1";
                    }
                    String responseStr = body.string();
                    if (responseStr.isEmpty()) {
                        return "-1";
                    }
                    JSONObject jsonObject = new JSONObject(responseStr);
                    String errorCode = jsonObject.getString("errorCode");
                    Loger.w("errorCode:" + errorCode);
                    return errorCode;
                });
    }

    /**
     * 云文件的移动与复制，
     * 由于两个方法仅在参数 params.method 上存在差别，其余请求参数一致，返回结果也一致。
     * 所以抽出来作为一样的方法，再由 moveFiles() 和 copyFiles() 进行真正调用。
     *
     * @param ids
     * @param destDirId
     * @param moveOrCopyMethod
     * @return
     */
    private Observable<String> cloudMoveCopyFiles(String ids, String destDirId, String moveOrCopyMethod) {
        // Only an errorCode of "0" makes the result array be read; errorCode and errorMessage must
        // both be present, or JSONException is thrown. The ids are joined with "|", so
        // ["a","b","c"] becomes "a|b|c", unlike the space-joined output of composeList2String.
        return Observable.just(ids)
                .map(s -> {
                    JSONObject jsonParams = new JSONObject();
                    jsonParams.put("fileIds", ids);
                    jsonParams.put("destDirId", destDirId);
                    return jsonParams;
                })
                .map(jsonObject -> createParam(jsonObject, moveOrCopyMethod))
                .compose(composeJson2Form)
                .flatMap(formBody -> httpPostByRequestBody("https://www.office-cloud.example/staticA/fileservice.do", formBody)
                        .map(Response::body)
                        .map(ResponseBody::string)
                        .map(JSONObject::new)
                        .map(jsonObject -> {
                            List<String> fileIds = new ArrayList<>();
                            String errorCode = jsonObject.optString("errorCode");
                            if ("0".equals(errorCode)) {
                                JSONArray idsArr = jsonObject.getJSONArray("result");
                                for (int i = 0; i != idsArr.length(); i++) {
                                    fileIds.add(idsArr.get(i).toString());
                                }
                            }

                            NetListResponse<String> netListResponse = new NetListResponse<>(fileIds);
                            netListResponse.code = jsonObject.getString("errorCode");
                            netListResponse.msg = jsonObject.getString("errorMessage");
                            return netListResponse;
                        }))
                .compose(ExceptionComposer.<NetListResponse<String>>handleError())
                .map(NetListResponse::getData).map(strings -> {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String item : strings) {
                        // The separator is added before every item except the first, so an empty
                        // list gives "" and a single id has no separator.
                        if (!stringBuilder.toString().isEmpty()) {
                            stringBuilder.append("|");
                        }
                        stringBuilder.append(item);
                    }
                    return stringBuilder.toString();
                });
    }

    /**
     * Appends each item followed by a space and trims the end, so ["x","y"] gives "x y" and an
     * empty list gives "".
     */
    private ObservableTransformer<List<String>, String> composeList2String = upstream ->
            upstream.map(strings -> {
                StringBuilder stringBuilder = new StringBuilder();
                for (String item : strings) {
                    stringBuilder.append(item);
                    stringBuilder.append(" ");
                }
                return stringBuilder.toString().trim();
            });

    /**
     * Every createParam-based call goes through here, so the whole JSON document travels as one
     * form field named jsonParams.
     */
    private ObservableTransformer<JSONObject, FormBody> composeJson2Form = upstream ->
            upstream.map(jsonObject -> new FormBody.Builder()
                    .add("jsonParams", jsonObject.toString())
                    .build());

    /**
     * Comma-separated extension lists sent as fileType; MORE is the list used by the type-filtered
     * and recent-file requests.
     */
    public interface CloudFileType {
        String NORMAL = "doc,docx,xls,xlsx,ppt,pptx,txt,pdf";
        String MORE = "doc,docx,xls,xlsx,ppt,pptx,dot,dotx,xlt,xltx,pot,potx,wps,wpt,et,ett,dps,dpt,txt,pdf";
    }

    /**
     * Every value, page numbers included, is a String; the request content's toString output is
     * what gets posted as jsonParams.
     */
    private class GetFileListRequestParam extends BaseModel {
        @SerializedName("path")
        private String path;
        @SerializedName("appType")
        private String appType;
        @SerializedName("pageNumber")
        private String pageNumber;
        @SerializedName("pageSize")
        private String pageSize;
        @SerializedName("sortParameter")
        private String sortParameter;
        @SerializedName("sortType")
        private String sortType;
    }

    /**
     * Carries the getFileList method and the params, but unlike createParam adds no token and no
     * account.
     */
    private class GetFileListRequestContent extends BaseModel {
        @SerializedName("method")
        private String method = "getFileList";
        @SerializedName("params")
        private GetFileListRequestParam params;

        private GetFileListRequestContent(GetFileListRequestParam params) {
            this.params = params;
        }
    }

    /**
     * Same fields as GetFileListRequestParam plus fileType, which carries one of the CloudFileType
     * lists.
     */
    private class GetFileListFromTypeRequestParam extends BaseModel {
        @SerializedName("path")
        private String path;
        @SerializedName("appType")
        private String appType;
        @SerializedName("pageNumber")
        private String pageNumber;
        @SerializedName("pageSize")
        private String pageSize;
        @SerializedName("sortParameter")
        private String sortParameter;
        @SerializedName("sortType")
        private String sortType;
        @SerializedName("fileType")
        private String fileType;
    }

    /**
     * Wraps the type-filtered params with the getFileListByFileType method, again with no token or
     * account.
     */
    private class GetFileListFromTypeRequestContent extends BaseModel {
        @SerializedName("method")
        private String method = "getFileListByFileType";
        @SerializedName("params")
        private GetFileListFromTypeRequestParam params;

        private GetFileListFromTypeRequestContent(GetFileListFromTypeRequestParam params) {
            this.params = params;
        }
    }

    //每当需要直接根据云文档名字获取对应云文档时，调用此接口即可
    @Override
    public Observable<YozoListResponse<FileModel>> getFileByFileName(String path, String appType) {

        // zip of two single-item Observables emits exactly one pair, so one request is made; the
        // path is sent under "name". Each returned model is marked as a cloud file and its cloud
        // display path is copied from displayPath.
        return Observable.zip(
                Observable.just(path),
                Observable.just(appType),
                (filePath, apptype) -> {
                    JSONObject jsonParams = new JSONObject();
                    jsonParams.put("appType", apptype);
                    jsonParams.put("name", filePath);
                    return jsonParams;
                })
                .map(jsonObject -> createParam(jsonObject, "getFileByFileName"))
                .compose(composeJson2Form)
                .flatMap(formBody -> wwwCloudService.getFileByFileName(formBody)
                        .map(resp -> {
                                    for (FileModel fileModel : resp.dataList) {
                                        fileModel.setCloud(true);
                                        fileModel.setCloudDisplayPath(fileModel.getDisplayPath());


                                    }
                                    YozoListResponse<FileModel> response = new YozoListResponse<>();
                                    response.dataList = resp.dataList;
                                    return response;
                                }
                        )
                );
    }

    /**
     * A reply that is not apiSuccess becomes a ServerException with its code and message;
     * otherwise each entry's cloud display path is copied from displayPath.
     */
    @Override
    public Observable<YozoListResponse<FileModel>> getRecentlyUsedFile(String mAppType) {
        return Observable.just(mAppType).map(new Function<String, JSONObject>() {
            @Override
            public JSONObject apply(String s) throws Exception {
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("appType", mAppType);
                jsonParams.put("fileType", CloudFileType.MORE);
                return jsonParams;
            }
        })
                .map(jsonObject -> createParam(jsonObject, "getRecentlyUsedFileByFileType"))
                .compose(composeJson2Form)
                .flatMap(formBody -> wwwCloudService.getRecentlyUsedFile(formBody)
                        .map(resp -> {
                                    YozoListResponse<FileModel> response = new YozoListResponse<>();
                                    if (!resp.apiSuccess()) {
                                        throw new ServerException(resp.code, resp.msg);
                                    }
                                    response.dataList = resp.dataList;
                                    for (FileModel fileModel : response.dataList) {
                                        fileModel.setCloudDisplayPath(fileModel.getDisplayPath());


                                    }
                                    return response;
                                }
                        )
                );

    }

    /**
     * Rebuilds loginData from preferences only when the module has a context, the stored isFirst
     * flag is false, the user is logged in, loginData is still empty and a userId is stored; binds
     * are not restored.
     */
    public void tryInitLoginDataAndNotifyApp() {
        Loger.i("恢复登录信息。。。");
        if (IOModule.getContext() == null) {
            Loger.i("IOModule没有初始化，无法恢复");
            return;
        }

        if (SharedPreferencesUtil.getInstance(IOModule.getContext()).getBooleanSP("isFirst")) {
            Loger.i("首次打开不恢复登录信息");
            return;
        }
        if (LoginUtil.isLoginState() && AppInfoManager.getInstance().loginData.getValue() == null) {
            SharedPreferencesUtil SP = SharedPreferencesUtil.getInstance(IOModule.getContext());
            if (!TextUtils.isEmpty(SP.getSP("userId"))) {
                LoginResp resp = new LoginResp();
                resp.setUserId(SP.getSP("userId"));
                resp.setEmail(SP.getSP("mail"));
                // saveLoginDataAndNotifyApp stores the avatar with the auth host in front, so this
                // strips that http or https prefix back off: a stored host plus "/a/1.png" becomes
                // "/a/1.png".
                resp.setAvatar(SP.getSP("avatarUrl").replaceFirst("^https?://auth\\.office-cloud\\.example", ""));
                resp.setPhone(SP.getSP("phone"));
                resp.setName(SP.getSP("name"));
                resp.setSex(SP.getSP("sex"));

                Loger.i("恢复登录信息：" + resp.toString());
                AppInfoManager.getInstance().loginData.postValue(resp);
            } else {
                Loger.i("无法恢复");
            }
        } else {
            Loger.i("无需恢复");
        }
    }


    /**
     * All profile fields go into one commit, with the avatar stored as the auth host plus the
     * returned relative path. Only a successful commit sends the login broadcast, posts the
     * response to loginData and stops the countdown; the commit result becomes the value that
     * login Observables emit.
     */
    private boolean saveLoginDataAndNotifyApp(SharedPreferencesUtil SP, LoginResp resp) {
        boolean result = SP
                .append("userId", resp.getUserId())
                .append("mail", resp.getEmail())
                .append("avatarUrl", "https://auth.office-cloud.example" + resp.getAvatar())
                .append("phone", resp.getPhone())
                .append("name", resp.getName())
                .append("sex", resp.getSex())
                .commit();
        if (result) {
            Intent intent = new Intent();
            intent.setAction("yozo.action.login");
            IOModule.getContext().sendBroadcast(intent);
            AppInfoManager.getInstance().loginData.postValue(resp);
            CountDownUtil.onStopCountTime();
        } else {
            Loger.e("执行失败");
        }
        return result;
    }

    /**
     * Runs before code-based logins, and before password logins that have neither p2 nor p3, so
     * cookies left from a previous session are not sent along.
     */
    private void beforeLogin() {
        clearCookieJar();
    }

    /**
     * loginData is set to null even if the commit fails, so observers see the logout either way;
     * iswechat is written back as false rather than picked out.
     */
    private void clearLoginDataAndNotifyApp() {
        boolean result = SharedPreferencesUtil
                .getInstance(IOModule.getContext())
                .pickout("account")
                .pickout("userId")
                .pickout("token")
                .pickout("pwd")
                .pickout("cookie")
                .pickout("phone")
                .pickout("name")
                .pickout("mobile")
                .pickout("avatarUrl")
                .pickout("mail")
                .append("iswechat", false)
                .commit();
        AppInfoManager.getInstance().loginData.postValue(null);
        if (!result) {
            Loger.e("执行失败");
        }
    }

    /**
     * Edits the binds list of the current LoginResp in place and re-posts it. Binding twice adds
     * the tag twice, and unbinding removes one occurrence. With no login data nothing changes, and
     * the result is true in every case.
     */
    private boolean bindModifyLoginDataAndNotifyApp(String type, boolean bind) {
        LoginResp result = AppInfoManager.getInstance().loginData.getValue();
        if (result != null) {

            List<String> binds = result.getBinds();
            if (binds == null) {
                binds = new ArrayList<>();
            }
            if (bind) {
                binds.add(type);
            } else {
                binds.remove(type);
            }
            result.setBinds(binds);
            AppInfoManager.getInstance().loginData.postValue(result);
        }
        return true;
    }

    /**
     * Uses the same code endpoint as login with a null third argument; no login data is saved, and
     * only the binds list gains this provider's tag.
     */
    @Override
    public Observable<Boolean> bindByDingDing(String correName) {
        return authCloudService
                .loginByDingDingCode(APP_OFFICE, correName, null)
                .compose(ExceptionComposer.inspectError())
                .map(resp -> bindModifyLoginDataAndNotifyApp("DingTalk", true));

    }

    /**
     * Same as the other bind call, with this provider's code and tag.
     */
    @Override
    public Observable<Boolean> bindByWeiXin(String correName) {
        return authCloudService
                .loginByWeiXinCode(APP_OFFICE, correName, null)
                .compose(ExceptionComposer.inspectError())
                .map(resp -> bindModifyLoginDataAndNotifyApp("Wechat", true));
    }

    /**
     * Passing "Unbind" as the third argument turns the login call into an unbind; the tag is then
     * removed from the binds list.
     */
    @Override
    public Observable<Boolean> unbindDingDing(String correName) {
        return authCloudService
                .loginByDingDingCode(APP_OFFICE, correName, "Unbind")
                .compose(ExceptionComposer.inspectError())
                .map(resp -> bindModifyLoginDataAndNotifyApp("DingTalk", false));

    }

    /**
     * Unbind counterpart for this provider, with the same "Unbind" argument.
     */
    @Override
    public Observable<Boolean> unbindWeiXin(String correName) {
        return authCloudService
                .loginByWeiXinCode(APP_OFFICE, correName, "Unbind")
                .compose(ExceptionComposer.inspectError())
                .map(resp -> bindModifyLoginDataAndNotifyApp("Wechat", false));
    }

    @Override
    public Observable<Response> requireEmailVerify(@NonNull String email) {
        // httpPostByRequestBody has already rejected non-2xx replies, so the isSuccessful check
        // holds for every response that reaches this map.
        return httpPostByRequestBody("https://auth.office-cloud.example/api/challenge/email",
                new FormBody.Builder()
                        .add("type", "6")
                        .add("email", email)
                        .build()
        )
                .map(resp -> {
                    //发送验证码成功，开始倒计时
                    if (resp.isSuccessful()) {
                        CountDownUtil.onStartCountTime();
                    }
                    return resp;
                });
    }

    @Override
    public Observable<Response> accountBindEmail(String code, String email) {
        return httpPostByRequestBody("https://auth.office-cloud.example/api/account/bind/email",
                new FormBody.Builder()
                        .add("code", code)
                        .add("email", email)
                        .build()
        )
                .map(resp -> {
                    // The countdown stops whenever a reply arrives, since HTTP errors never reach
                    // this map.
                    CountDownUtil.onStopCountTime();
                    return resp;
                });
    }

    @Override
    public Observable<Response> logUserOperation(Encryptor encryptor) {
        // The body is the JSON that OperationRecord builds from the encryptor, posted on the file
        // client.
        return httpPostByJson("http://analysis.office-cloud.example/logUserOperation", OperationRecord.createJson(encryptor)).compose(composeErrorChecker);
    }

    @Override
    public Observable<Response> logout() {
        // Local cookies and login data are cleared only after the server accepts the logout,
        // because httpGetByUrl errors out before this map on a non-2xx reply.
        return httpGetByUrl("https://auth.office-cloud.example/api/account/logout")
                .map(response -> {
                    //把上次登录遗留的 cookie 都干掉
                    getCookieJar().clear();
                    clearLoginDataAndNotifyApp();
                    return response;
                }).compose(composeErrorChecker);
    }

    @Override
    public Observable<Response> challengeValidateSms(String phone, String code) {
        // Returns the raw response; validating the SMS code changes no local state.
        return httpPostByRequestBody("https://auth.office-cloud.example/api/challenge/validate/sms",
                new FormBody.Builder()
                        .add("code", code)
                        .add("phone", phone).build()
        );
    }

}
