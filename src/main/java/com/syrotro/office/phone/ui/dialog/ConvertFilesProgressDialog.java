/*
 * Runs a batch file conversion inside a progress dialog and shows each file's status in a list.
 * onCreate builds the rows and subscribes to getTask, which for each file fetches cloud copies,
 * checks the local file and handles password protection before uploading. observableConnect then
 * requests the conversion, polls its status through getConvertInfo, downloads the result to the
 * save path and records it in history. Every file's outcome arrives as a FoolTask item at the
 * observer from getObserver, which updates the matching row and swaps the buttons when the batch
 * completes. The shared curFileModel field ties results back to the file being processed.
 */
package com.syrotro.office.phone.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.syrotro.FileDataLoadTask;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.TimeUtil;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.model.convent.ConvertFileHistoryModel;
import com.syrotro.io.model.convent.ConvertFileModel;
import com.syrotro.io.model.convent.ConvertToolInfo;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.office.home.util.ConvertEncryptUtils;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.page.convert_tools.ConvertFilesProcessAdapter;
import com.syrotro.office.phone.ui.page.convert_tools.ConvertHistoryActivity;
import com.syrotro.utils.FileUtil;
import com.syrotro.utils.MSFileUtil;
import com.syrotro.utils.ToastUtil;

import emo.ss.beans.tabbar.MaxRecyclerView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ConvertFilesProgressDialog extends Dialog implements View.OnClickListener {
    private FragmentActivity fragmentActivity;
    private List<FileModel> fileModels;
    private String mSavePath;
    private int mConvertType;
    private int mSectionNumber;
    private ConvertFilesProcessAdapter multFilesManagerAdapter;
    private TextView btnOk;
    private TextView btnCancel;
    private TextView tvConvertFilesTitle;
    /**
     * Set in onComplete once the whole batch has finished, whatever each file's result; while it
     * is true, the OK button opens the conversion history screen.
     */
    private boolean hasConvertSuccess = false;
    /**
     * Holds the subscription of the most recent observer so the cancel button can stop the running
     * work; a password retry replaces it with the retry's subscription.
     */
    private Disposable taskDisposable;
    /**
     * Written by getTask each time a file starts and read whenever a result or failure is
     * reported, so each result is tagged with the file that was set last.
     */
    private FileModel curFileModel;

    public ConvertFilesProgressDialog(FragmentActivity fragmentActivity, List<FileModel> fileModels, String savePath, int convertType, int sectionNumber) {
        super(fragmentActivity);
        // Only device types 1 and 3 are handled here; any other type keeps the Dialog default for
        // cancelability.
        if (DeviceInfo.getCurrentDeviceType() == 1) {
            this.setCancelable(false);//设置点击空白区域、返回键不关闭对话框
        }
        if (DeviceInfo.getCurrentDeviceType() == 3) {
            this.setCancelable(true);
        }
        this.fragmentActivity = fragmentActivity;
        this.fileModels = fileModels;
        this.mSavePath = savePath;
        this.mConvertType = convertType;
        this.mSectionNumber = sectionNumber;
    }




    /**
     * Subscribes the observer to the batch stream through RxSafeHelper.bindOnUI; no work starts
     * until this call, which initData makes once the rows exist.
     */
    private void doTask(List<FileModel> fileModels, List<ConvertFileModel> convertFileModels, int convertType) {
        Observable<FoolTask> observable = getTask(fileModels, convertType);
        Observer<FoolTask> observer = getObserver(convertFileModels);
        RxSafeHelper.bindOnUI(observable, observer);
    }

    /**
     * 监听异步转换任务过程
     *
     * @param fileHash
     * @return
     */
    private Observable<JSONObject> getConvertInfo(String fileHash) {
        // Polls the status of fileHash: the first tick fires at once and then one every two
        // seconds, so tick 151, the first above 150, comes after 302 seconds and fails the chain
        // with a timeout.
        return Observable.interval(0, 2, TimeUnit.SECONDS, Schedulers.trampoline())
                .flatMap(i -> {
                    Loger.w("convert-getConvertFileInfo ---" + i);
                    if (i > 150) {//最多轮训5分钟，后强制超时
                        throw new Exception("转换失败:timeout");
                    }
                    return RemoteDataSourceImpl.getInstance().getConvertFileInfo(fileHash)
                            .map(response -> {
                                Loger.w("convert-takeUntil解析异步转换轮询结果");
                                // A failed HTTP reply yields an empty object, which the filter
                                // below drops for lacking errorcode, so a failed poll simply waits
                                // for the next tick.
                                if (!response.isSuccessful()) {
                                    return new JSONObject();
                                }
                                String json = response.body().string();
                                Loger.w("convert-takeUntil解析异步转换轮询结果" + json);
                                return JSONObject.parseObject(json);
                            });
                })
                .filter(jsonObject -> {
                    if (!jsonObject.containsKey("errorcode")) {
                        return false;
                    }
                    // Lets a reply through only when it carries a non-zero errorcode or when
                    // data.code is 0; any other code is skipped and polling goes on.
                    return jsonObject.getInteger("errorcode") != 0
                            || jsonObject.getJSONObject("data").getInteger("code") == 0;
                })
                .takeUntil(jsonObject -> {
                    // Always true, so the first reply that passes the filter is emitted and the
                    // interval is disposed, ending the poll.
                    return true;
                });
    }

    /**
     * 监听转换结果
     * 1.修改单个文件转换的状态icon
     * 2.全部完成后修改title
     *
     * @param convertFileModels 转换的documents
     * @return
     */
    private Observer<FoolTask> getObserver(List<ConvertFileModel> convertFileModels) {
        return new Observer<FoolTask>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Keeps the subscription for cancel, and shows Cancel in place of OK while the
                // work runs.
                ConvertFilesProgressDialog.this.taskDisposable = d;
                btnOk.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(FoolTask task) {
                if (task.isSuccess) {
                    notifySuccess(task.task.getName());
                } else if (task.throwable instanceof NeedInputPasswordException) {
                    Loger.i("convert-输入密码后转换");
                    NeedInputPasswordException exception = (NeedInputPasswordException) task.throwable;
                    ConvertFilePasswordDialog convertFilePasswordDialog = new ConvertFilePasswordDialog();
                    convertFilePasswordDialog.build(exception.fileModel.getName(), new ConvertFilePasswordDialog.InputPasswordListener() {
                        @Override
                        public void okClicked(String password) {
                            Observer<FoolTask> observer = getObserver(convertFileModels);
                            RxSafeHelper.bindOnUI(observableConnect(uploadFileForConvent(exception.fileModel, exception.convertType, password)), observer);
                            convertFilePasswordDialog.dismiss();
                        }

                        @Override
                        public void cancelClicked() {
                            convertFilePasswordDialog.dismiss();
                        }
                    });
                    convertFilePasswordDialog.show(fragmentActivity.getSupportFragmentManager(), "");
                } else {
                    notifyFail(task.task.getName(), task.throwable.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Per-file failures are turned into items by onErrorResumeNext in
                // observableConnect, so this only logs errors raised outside those chains and
                // leaves the buttons as they are.
                Loger.e("convert-任务失败" + curFileModel.getName());
                Loger.e("convert-error-" + e.getMessage());
            }

            @Override
            public void onComplete() {
                // Runs after every file's chain has emitted; it marks the batch finished and shows
                // OK however many files failed.
                btnCancel.setVisibility(View.INVISIBLE);
                btnOk.setVisibility(View.VISIBLE);
                btnOk.setText(R.string.yozo_ui_ok);
                hasConvertSuccess = true;
                tvConvertFilesTitle.setText(fragmentActivity.getResources().getString(R.string.yozo_ui_convert_files_success));
            }

            /**
             * 结果成功
             *
             * @param fileName
             */
            private void notifySuccess(String fileName) {
                Loger.w("convert-结果成功-" + fileName);
                notify(true, fileName, "");
            }

            /**
             * 结果失败
             *
             * @param fileName
             * @param error
             */
            private void notifyFail(String fileName, String error) {
                Loger.e("convert-结果失败-" + fileName + "error-" + error);
                notify(false, fileName, error);
            }

            private void notify(boolean success, String fileName, String error) {
                Loger.i("convert-更新UI=" + fileName + ",successFlag=" + success);
                // Matches rows by file name and updates every match, so two files both named
                // a.docx get the same status; each match refreshes the whole adapter.
                for (int i = 0; i < convertFileModels.size(); i++) {
                    if (convertFileModels.get(i).getFilename().equals(fileName)) {
                        if (!success) {
                            convertFileModels.get(i).setErrorReason(error);
                        }
                        convertFileModels.get(i).setFileConvertStatus(success ?
                                ConvertFilesProcessAdapter.CONVERT_STATUS_CONVERT_SUCCESS :
                                ConvertFilesProcessAdapter.CONVERT_STATUS_CONVERT_FAIL);
                        multFilesManagerAdapter.notifyDataSetChanged();
                        Loger.e("convert-更新UI=" + fileName + ",successFlag=" + success);
                    }
                }
            }
        };
    }

    /**
     * Chains the steps that follow an upload: request the conversion, poll until it finishes,
     * download the result and record it. Any error anywhere, including one from the upload stream
     * passed in, becomes a single failure FoolTask instead of an onError, so the other files in
     * the batch carry on.
     */
    private Observable<FoolTask> observableConnect(Observable<ConvertParam> uploadObservable) {
        return uploadObservable
                .flatMap(convertParam -> {
                    Loger.w("convert-请求转换中心对文件转换");
                    return RemoteDataSourceImpl.getInstance()
                            .convertFile(convertParam.convertType, convertParam.sectionNumber, convertParam.filePath, convertParam.fileSize, convertParam.password);
                })
                .map(response -> {
                    Loger.w("convert-解析转换中心的转换结果");
                    // A non-2xx reply is closed before throwing so its connection is released; the
                    // exception text carries the HTTP code.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new Exception("转换失败:response code" + response.code());
                    }
                    return JSONObject.parseObject(response.body().string());
                })
                .flatMap(jsonObject -> {
                    Loger.w("convert-异步转换，轮询转换结果");
                    // A non-zero errorcode means the request was refused, and its message becomes
                    // the failure reason shown in the row; otherwise data.fileHash identifies the
                    // job to poll.
                    if (jsonObject.getInteger("errorcode") != 0) {
                        String message = jsonObject.getString("message");
                        Loger.w("convert-异步转换请求失败   " + message);
                        throw new Exception(message);
                    }
                    return getConvertInfo(jsonObject.getJSONObject("data").getString("fileHash"));//异步转换，轮询结果
                })
                .flatMap(jsonObject -> {
                    Loger.w("convert-根据转换中心的转换结果，下载转换后的文件");
                    if (jsonObject.getInteger("errorcode") != 0) {
                        String message = jsonObject.getString("message");
                        throw new Exception(message);
                    }
                    //下载转换后的文件
                    String viewUrl = jsonObject.getJSONObject("data").getString("viewUrl");
                    String downLocalPath = mSavePath;
                    Loger.i("downLocalPath:" + downLocalPath);
                    return RemoteDataSourceImpl.getInstance().downloadResponse(viewUrl, (progress, downloaded, completed) -> {
                        // The percentage is only logged: 512 of 2048 bytes gives 25, and a zero
                        // total gives 1 so nothing is divided by zero.
                        int percent = (int) (completed == 0 ? 1 : (downloaded * 100 / completed));
                        Loger.d("percent:" + percent);
                    }).map(responseBody -> {
                        // Writes the body through FileUtil.writeFileTo with the cloud cache path
                        // and mSavePath; the next step uses the returned value as the saved file's
                        // path.
                        return FileUtil.writeFileTo(responseBody,
                                BaseFileConfig.getCloudCachePath(),
                                null, downLocalPath);
                    });
                })
                .map(downloadSavePath -> {
                    Loger.w("convert-记录保存操作");

                    Loger.w("convert-保存在：" + downloadSavePath);
                    FileDataLoadTask.refreshMediaScanner(getContext(), downloadSavePath);
                    File finalFile = new File(downloadSavePath);

                    // The yyyy-MM-dd date string is the key: today's row is found and incremented,
                    // or created at 1, then saved.
                    if (!LoginUtil.isLoginState(getContext())) {
                        //未登录用户记录使用次数
                        String date = TimeUtil.getCurrentDate("yyyy-MM-dd");
                        ConvertToolInfo toolInfo = LocalDataSourceImpl.getInstance().getFirstConditionData(ConvertToolInfo.class, "date=?", date);
                        if (toolInfo != null) {
                            toolInfo.setConvertCount(toolInfo.getConvertCount() + 1);
                        } else {
                            toolInfo = new ConvertToolInfo();
                            toolInfo.setDate(date);
                            toolInfo.setConvertCount(1);
                        }
                        toolInfo.save();
                    }
                    // Records the downloaded output file, not the source, in the conversion
                    // history, with its size and modification time stored as strings.
                    ConvertFileHistoryModel model = new ConvertFileHistoryModel();
                    model.setConvertType(mConvertType);
                    model.setSize(finalFile.length() + "");
                    model.setName(finalFile.getName());
                    model.setDisplayPath(finalFile.getPath());
                    model.setTime(finalFile.lastModified() + "");
                    model.setCloud(false);
                    model.setFolder(false);
                    return model.save();
                })
                .map(savedRecord -> {
                    Loger.e("convert-savedRecord:" + savedRecord);
                    // The result is reported under curFileModel, the file getTask marked last.
                    return curFileModel;
                })
                .map(o -> {
                    FoolTask foolTask = new FoolTask();
                    foolTask.isSuccess = true;
                    foolTask.task = o;
                    return foolTask;
                }).onErrorResumeNext(throwable -> {
                    FoolTask foolTask = new FoolTask();
                    foolTask.task = curFileModel;
                    foolTask.isSuccess = false;
                    foolTask.throwable = throwable;
                    return Observable.just(foolTask);
                });
    }

    private Observable<FoolTask> getTask(List<FileModel> fileModels, int convertType) {
        return Observable.fromIterable(fileModels).
                flatMap(model ->
                        observableConnect(Observable.just(model)
                                .map(fileModel -> {
                                    Loger.w("convert-开始转换" + fileModel.getName());
                                    curFileModel = fileModel;
                                    return fileModel;
                                })
                                .flatMap(model1 -> {
                                    // Cloud files are downloaded first, and their display path is
                                    // pointed at the downloaded copy, which the later steps read.
                                    if (model1.isCloud()) {
                                        return RemoteDataSourceImpl.getInstance().downloadFileByFileId(model1.getFileId()).map(savePath -> {
                                            Loger.d("云文件下载完成：" + model1.getName() + ",地址：" + savePath);
                                            model1.setDisplayPath(savePath);
                                            return model1;
                                        });
                                    }
                                    return Observable.just(model1);
                                })
                                .filter(model12 -> {
                                    // Reads the path from the outer model, the same object that
                                    // model1 updated. A missing or empty file throws a
                                    // damaged-file error rather than being filtered out quietly.
                                    String localPath = model.getDisplayPath();
                                    File file = new File(localPath);
                                    if (!file.exists() || file.length() <= 0) {
                                        throw new Exception("文件已损坏");
                                    }
                                    return true;
                                })
                                .flatMap(model13 -> {
                                    Loger.w("convert-上传文件到转换中心");
                                    // In a batch of more than one file, a protected file fails
                                    // with a hint message, and only a single-file batch raises
                                    // NeedInputPasswordException to prompt for the password.
                                    // Unprotected files upload with an empty password.
                                    if (MSFileUtil.checkFileHasPassword(model.getDisplayPath())) {
                                        if (fileModels.size() > 1) {
                                            Loger.w("convert-输密码转换");
                                            throw new Exception(fragmentActivity.getString(R.string.yozo_ui_convert_file_list_include_password_hint));
                                        } else {
                                            Loger.w("convert-单独输密码转换");
                                            throw new NeedInputPasswordException(model13, convertType);
                                        }
                                    }
                                    return uploadFileForConvent(model13, convertType, "");
                                }))
                );
    }

    /**
     * Result carrier for one file: the success flag, the file, and the throwable when the file
     * failed.
     */
    private class FoolTask {
        private boolean isSuccess;
        private FileModel task;
        private Throwable throwable;
    }

    private Observable<ConvertParam> uploadFileForConvent(FileModel document, int convertType, String password) {
        Loger.w("上传文件");
        File file = new File(document.getDisplayPath());
        // One timestamp feeds both the module XML and the DES-encrypted value, so both carry the
        // same time value.
        long time = System.currentTimeMillis();

        String xml = ConvertEncryptUtils.getConvertModule(mSectionNumber, time);
        String module = ConvertEncryptUtils.encryptDES(String.valueOf(time));
        return RemoteDataSourceImpl.getInstance().uploadFileForConvent(file, xml, module, (progress, downloaded, completed) -> {
            Loger.w("progress:" + progress);
        }).map(convertFileResponse -> {
            // An empty body, empty text or non-zero errorcode each throw, and the caller's chain
            // turns that into a failed row.
            if (convertFileResponse.body() == null) {
                throw new Exception("body null");
            }
            String response = convertFileResponse.body().string();
            Loger.d("convertFile response:" + response);
            if (response.isEmpty()) {
                throw new Exception("response isEmpty");
            }

            JSONObject result = JSONObject.parseObject(response);
            int errorCode = result.getInteger("errorcode");

            if (errorCode != 0) {
                throw new Exception("errorCode:" + errorCode);
            }
            Loger.d("[上传成功]" + file.getName());
            JSONObject dataObject = result.getJSONObject("data");
            // The value of data.data is the server's reference to the uploaded file; it travels as
            // ConvertParam.filePath into the convert request.
            String idBase64 = dataObject.getString("data");
            String srcFileSize = dataObject.getString("srcFileSize");

            return new ConvertParam(convertType, mSectionNumber, idBase64, srcFileSize, password);
        });
    }

    /**
     * Carries the file and convert type out of the upload stream so the password prompt can
     * restart just that file.
     */
    private class NeedInputPasswordException extends Exception {
        FileModel fileModel;
        int convertType;

        private NeedInputPasswordException(FileModel fileModel, int convertType) {
            this.fileModel = fileModel;
            this.convertType = convertType;
        }
    }

    /**
     * Parameters for the convert request; filePath holds the reference returned by the upload, not
     * a local path.
     */
    private class ConvertParam {
        private int convertType;
        private int sectionNumber;
        private String filePath;
        private String fileSize;
        private String password;

        ConvertParam(int convertType,
                     int sectionNumber,
                     String filePath,
                     String fileSize,
                     String password) {
            this.convertType = convertType;
            this.sectionNumber = sectionNumber;
            this.filePath = filePath;
            this.fileSize = fileSize;
            this.password = password;
        }
    }

    private void initData() {
        tvConvertFilesTitle = findViewById(R.id.tv_convert_files_title);
        MaxRecyclerView convertFilesListView = findViewById(R.id.lv_convert_files);

        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);

        btnOk = findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        tvConvertFilesTitle.setText(R.string.yozo_ui_converting_files);

        // Builds one display row per input file, in the same order; results are later matched to
        // rows by file name.
        List<ConvertFileModel> documents = new ArrayList<>();
        for (FileModel document : fileModels) {
            ConvertFileModel fileModel = new ConvertFileModel();

            fileModel.setFilename(document.getName());
            fileModel.setFileId(document.getFileId());
            fileModel.setFilePath(document.getDisplayPath());
            documents.add(fileModel);
        }
        multFilesManagerAdapter = new ConvertFilesProcessAdapter(fragmentActivity, documents);
        multFilesManagerAdapter.setIsConverting(true);
        convertFilesListView.setLayoutManager(new LinearLayoutManager(fragmentActivity, LinearLayoutManager.VERTICAL, false));
        // Passes 600 as the maximum height of the list.
        convertFilesListView.setRecyclerViewMaxHeight(600);
        convertFilesListView.setAdapter(multFilesManagerAdapter);
        // Starts the batch with a copy of the list, so later changes to fileModels do not affect
        // it.
        doTask(new ArrayList<>(fileModels), documents, mConvertType);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            // Closes the dialog and disposes the current subscription, stopping any pending work;
            // the rows stay as they are.
            cancel();
            if (taskDisposable != null && !taskDisposable.isDisposed()) {
                taskDisposable.dispose();
            }
            ToastUtil.showShort(getContext().getResources().getString(R.string.yozo_ui_canceled));
        } else if (id == R.id.btn_ok) {
            // OK is shown only after completion; when the batch has finished it opens the history
            // screen with this convert type before closing.
            if (hasConvertSuccess) {
                Intent intent = new Intent(fragmentActivity, ConvertHistoryActivity.class);
                intent.putExtra("convertType", mConvertType);
                fragmentActivity.startActivity(intent);
            }
            dismiss();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yozo_ui_convert_files_progress_dialog);
        // Outside taps never close it. initData must run after setContentView because it looks up
        // views, and it starts the conversion as soon as the dialog is created.
        setCanceledOnTouchOutside(false);
        initData();

    }
}
