/*
 * Converts a list of files through a remote conversion service and shows a row of progress per
 * file. initData builds one row per file and starts doTask. For each file, getTask downloads it if
 * it is a cloud file, checks that the local copy exists and is not empty, and checks for a
 * password before uploading it. observableConnect then requests the conversion, downloads the
 * result to the save path and records a history entry. Every file ends as a FoolTask, so failures
 * reach the observer as ordinary items; a password-protected single file opens
 * ConvertFilePasswordDialog and reruns from the upload. curFileModel, taskDisposable and
 * hasConvertSuccess are shared between the chain, the observers and the buttons.
 */
package com.syrotro.office.desk.ui.dialog;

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
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.ConvertFilesProcessAdapter;
import com.syrotro.office.desk.ui.page.convert_tools.ConvertHistoryActivity;
import com.syrotro.office.desk.ui.page.convert_tools.ConvertHistoryActivityMini;
import com.syrotro.office.home.util.ConvertEncryptUtils;
import com.syrotro.utils.FileUtil;
import com.syrotro.utils.MSFileUtil;
import com.syrotro.utils.ToastUtil;

import emo.ss.beans.tabbar.MaxRecyclerView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class ConvertFilesProgressDialog extends Dialog implements View.OnClickListener{

    /**
     * Passed to ConvertEncryptUtils.getConvertModule for each upload and sent again with the
     * conversion request.
     */
    private int mSectionNumber;
    /**
     * Used for the history record and the history screen's extra; doTask also receives it as the
     * per-file convert type.
     */
    private int mConvertType;
    /**
     * Target path handed to FileUtil.writeFileTo for every converted file.
     */
    private String mSavePath;
    private FragmentActivity fragmentActivity;
    private List<FileModel> fileModels;
    private TextView tvConvertFilesTitle;
    private ConvertFilesProcessAdapter processAdapter;
    private TextView btnCancel;
    private TextView btnOk;
    /**
     * Set in onSubscribe; the password retry's observer overwrites it, so Cancel disposes
     * whichever run subscribed last.
     */
    private Disposable taskDisposable;
    /**
     * Written when a file enters its chain and read later to label results and error logs.
     */
    private FileModel curFileModel;
    /**
     * Set on completion of a stream, whatever the per-file results; it decides whether OK opens
     * the history screen.
     */
    private boolean hasConvertSuccess = false;

    public ConvertFilesProgressDialog(FragmentActivity fragmentActivity, List<FileModel> fileModels, String saveLocalPath, int convertType, int sectionNumber) {
        super(fragmentActivity);
        // Device type 1 makes the dialog non-cancelable and type 3 makes it cancelable; any other
        // type keeps Dialog's default.
        if (DeviceInfo.getCurrentDeviceType() == 1)
        {
            this.setCancelable(false);
        }
        if (DeviceInfo.getCurrentDeviceType() == 3)
        {
            this.setCancelable(true);
        }
        this.fragmentActivity = fragmentActivity;
        this.fileModels = fileModels;
        mSavePath = saveLocalPath;
        mConvertType = convertType;
        mSectionNumber = sectionNumber;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.desk_yozo_ui_convert_files_progress_dialog);
        // Taps outside never close the dialog, even on devices where it is cancelable.
        setCanceledOnTouchOutside(false);
        initData();
    }

    private void doTask(List<FileModel> fileModels,List<ConvertFileModel> convertFileModels, int convertType) {
        // The password retry at okClicked is wired the same way, so both runs report into the same
        // rows.
        RxSafeHelper.bindOnUI(getTask(fileModels,convertType),getObserver(convertFileModels));
    }

    /**
     * Each call returns a new observer bound to the same row list, which lets a retry update the
     * row created by the first run.
     */
    private Observer<FoolTask> getObserver(List<ConvertFileModel> convertFileModels) {

        class notifyCallback{
            private void notifyFail(String name, String error) {Loger.e("convert-结果失败-" + name + "error-" + error);
                notify(false,name,error);
            }
            private void notifySuccess(String name) {
                Loger.w("convert-结果成功-" + name);
                notify(true,name,"");
            }

            /**
             * Rows are found by file name, not by position, so every row sharing that name is
             * updated and an unknown name changes nothing. The error reason is written only on
             * failure.
             */
            private void notify(boolean successFlag,String name,String error) {
                Loger.i("convert-更新UI="+name+",successFlag="+successFlag);
                for (int i = 0; i < convertFileModels.size(); i++) {
                    if (convertFileModels.get(i).getFilename().equals(name)) {
                        if (!successFlag) {
                            convertFileModels.get(i).setErrorReason(error);
                        }
                        convertFileModels.get(i).setFileConvertStatus(successFlag ? ConvertFilesProcessAdapter.CONVERT_STATUS_CONVERT_SUCCESS : ConvertFilesProcessAdapter.CONVERT_STATUS_CONVERT_FAIL);
                        processAdapter.notifyDataSetChanged();
                        Loger.e("convert-更新UI="+name+",successFlag="+successFlag);
                    }
                }
            }
        }

        notifyCallback callback = new notifyCallback();

        return new Observer<FoolTask>() {
            @Override
            public void onSubscribe(Disposable d) {
                // While a run is active, OK is hidden and Cancel is shown; onComplete reverses
                // this.
                taskDisposable = d;
                btnOk.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(FoolTask foolTask) {

                // There are three outcomes: success, a request for a password for a single
                // protected file, or any other failure, whose message becomes the row's error
                // reason.
                if (foolTask.isSuccess) {
                    callback.notifySuccess(foolTask.task.getName());
                } else if (foolTask.throwable instanceof NeedInputPasswordException) {
                    Loger.i("convert-输入密码后转换");
                    NeedInputPasswordException exception = (NeedInputPasswordException)foolTask.throwable;
                    ConvertFilePasswordDialog convertFilePasswordDialog = new ConvertFilePasswordDialog();
                    convertFilePasswordDialog.build(exception.fileModel.getName(), new ConvertFilePasswordDialog.InputPasswordListener() {
                        @Override
                        public void okClicked(String password) {

                            // The retry starts at the upload step with the entered password,
                            // skipping the download and file checks, because the file's display
                            // path is already local. Its new observer's onSubscribe hides OK again
                            // until that run completes.
                            Observable<ConvertParam> observable = uploadFileForConvent(exception.fileModel, exception.convertType, password);
                            Observer<FoolTask> observer = getObserver(convertFileModels);
                            RxSafeHelper.bindOnUI(observableConnect(observable),observer);
                            convertFilePasswordDialog.dismiss();
                        }

                        @Override
                        public void cancelClicked() {
                            // Cancel only closes the prompt, and no row update is made for that
                            // file.
                            convertFilePasswordDialog.dismiss();
                        }
                    });
                    convertFilePasswordDialog.show(fragmentActivity.getSupportFragmentManager(), "");
                } else {
                    foolTask.throwable.printStackTrace();
                    callback.notifyFail(foolTask.task.getName(),foolTask.throwable.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Failures inside a file's chain are already turned into FoolTasks by
                // onErrorResumeNext, so this handler only logs.
                Loger.e("convert-任务失败" + curFileModel.getName());
                Loger.e("convert-error-" + throwable.getMessage());
            }

            @Override
            public void onComplete() {
                // Called once per stream after all its files are done. In the password case, the
                // first stream completes right after emitting the password request, and the retry
                // stream completes again later.
                btnCancel.setVisibility(View.INVISIBLE);
                btnOk.setVisibility(View.VISIBLE);
                btnOk.setText(R.string.yozo_ui_ok);
                hasConvertSuccess = true;
                tvConvertFilesTitle.setText(fragmentActivity.getResources().getString(R.string.yozo_ui_convert_files_success));
            }
        };
    }

    private Observable<FoolTask> getTask(List<FileModel> fileModels, int convertType) {
        // flatMap subscribes to each file's chain without waiting for the previous one, so results
        // can arrive out of order.
        return Observable
                .fromIterable(fileModels)
                .flatMap((Function<FileModel, ObservableSource<FoolTask>>) model -> observableConnect(Observable.just(model)
                        .map(curFileModel -> {
                            Loger.w("convert-开始转换" + curFileModel.getName());
                            // observableConnect later labels results with whatever this field
                            // holds at that moment.
                            ConvertFilesProgressDialog.this.curFileModel = curFileModel;
                            return curFileModel;
                        })
                        .flatMap((Function<FileModel, Observable<FileModel>>) fileModel -> {
                            // A cloud file is downloaded by its id, and its display path is
                            // replaced with the local copy so that the following steps read a
                            // local file.
                            if (fileModel.isCloud()) {
                                return RemoteDataSourceImpl.getInstance()
                                        .downloadFileByFileId(fileModel.getFileId())
                                        .map(bePath -> {
                                            Loger.d("云文件下载完成：" + fileModel.getName() + ",地址：" + bePath);
                                            fileModel.setDisplayPath(bePath);
                                            return fileModel;
                                        });
                            } else {
                                return Observable.just(fileModel);
                            }
                        }).filter(fileModel -> {
                            String path = model.getDisplayPath();
                            File file = new File(path);
                            if (!file.exists() || file.length() <= 0){
                                throw new Exception("文件已损坏");
                            } else {
                                return true;
                            }
                        })
                        .flatMap((Function<FileModel, Observable<ConvertParam>>) fileModel -> {
                            Loger.w("convert-上传文件到转换中心");
                            String filePath = model.getDisplayPath();
                            // In a batch of more than one file, a protected file fails with a hint
                            // message; only a single-file run throws NeedInputPasswordException to
                            // prompt for the password.
                            if(MSFileUtil.checkFileHasPassword(filePath)){
                                if(fileModels.size() > 1){
                                    Loger.w("convert-输密码转换");
                                    throw new Exception(fragmentActivity.getString(R.string.yozo_ui_convert_file_list_include_password_hint));
                                }else{
                                    Loger.w("convert-单独输密码转换");
                                    throw new NeedInputPasswordException(fileModel,convertType);
                                }
                            }else{
                                // Unprotected files are uploaded with an empty password.
                                return uploadFileForConvent(fileModel,convertType,"");
                            }
                        })));
    }

    /**
     * Takes the upload result and runs the conversion request, the download of the converted file
     * and the bookkeeping. onErrorResumeNext at the end turns any error here or upstream into a
     * failure FoolTask, so the other files keep going.
     */
    private Observable<FoolTask> observableConnect(Observable<ConvertParam> observable) {
        return observable
                .flatMap((Function<ConvertParam, ObservableSource<Response>>) convertParam -> {
                    Loger.w("convert-请求转换中心对文件转换");
                    return RemoteDataSourceImpl.getInstance().convertFile(convertParam.convertType,
                            convertParam.sectionNumber,
                            convertParam.filePath,
                            convertParam.fileSize,
                            convertParam.password);
                })
                .map(response -> {
                    Loger.w("convert-解析转换中心的转换结果");
                    // A non-2xx reply is closed and fails with its code, for example "...response
                    // code500" for HTTP 500.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new Exception("转换失败:response code" + response.code());
                    } else {
                        return JSONObject.parseObject(response.body().string());
                    }
                })
                .flatMap(jsonObject -> {
                    Loger.w("convert-根据转换中心的转换结果，下载转换后的文件");
                    // errorcode 0 means success; otherwise the server's message becomes the
                    // exception message that notifyFail stores as the row's reason.
                    int errorcode = jsonObject.getInteger("errorcode");
                    if (errorcode != 0) {
                        String msg = jsonObject.getString("message");
                        throw new Exception(msg);
                    } else {
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        String srcFileUrl = jsonData.getString("viewUrl");
                        String downLocalPath = mSavePath;
                        Loger.i("downLocalPath:" + downLocalPath);
                        return RemoteDataSourceImpl.getInstance().downloadResponse(srcFileUrl, (file, downloadSize, totalSize) -> {
                            // A totalSize of 0 is reported as 1 instead of dividing by zero; 512
                            // of 2048 bytes gives 25. The value is only logged.
                            int percent = totalSize == 0 ? 1 : (int) (downloadSize * 100 / totalSize);
                            Loger.d("percent:" + percent);
                        }).map(response -> FileUtil.writeFileTo(response, BaseFileConfig.getCloudCachePath(), null, downLocalPath));
                    }
                })
                .map(saveLocalPath -> {
                    Loger.w("convert-记录保存操作");
                    Loger.w("convert-保存在：" + saveLocalPath);
                    FileDataLoadTask.refreshMediaScanner(getContext(), saveLocalPath);
                    File file = new File(saveLocalPath);
                    // Logged-out users get a conversion count for each day, keyed by the date as
                    // yyyy-MM-dd. An existing row for today is incremented, for example from 2 to
                    // 3; otherwise a new row starts at 1.
                    if (!LoginUtil.isLoginState(getContext())) {
                        String currentData = TimeUtil.getCurrentDate("yyyy-MM-dd");
                        ConvertToolInfo item = LocalDataSourceImpl.getInstance().getFirstConditionData(ConvertToolInfo.class, "date=?", currentData);
                        if (item != null) {
                            item.setConvertCount(item.getConvertCount() + 1);
                        } else {
                            item = new ConvertToolInfo();
                            item.setDate(currentData);
                            item.setConvertCount(1);
                        }
                        item.save();
                    }
                    // The history entry is built from the file on disk (size, name, path and
                    // modification time), and the type comes from mConvertType rather than the
                    // per-call convertType.
                    ConvertFileHistoryModel convertFileHistoryModel = new ConvertFileHistoryModel();
                    convertFileHistoryModel.setConvertType(mConvertType);
                    convertFileHistoryModel.setSize(file.length() + "");
                    convertFileHistoryModel.setName(file.getName());
                    convertFileHistoryModel.setDisplayPath(file.getPath());
                    convertFileHistoryModel.setTime(file.lastModified() + "");
                    convertFileHistoryModel.setCloud(false);
                    convertFileHistoryModel.setFolder(false);
                    return convertFileHistoryModel.save();
                }).map(savedRecord -> {
                    Loger.e("convert-savedRecord:" + savedRecord);
                    // The save result is only logged; the item is labelled with curFileModel, not
                    // with the file that started this chain.
                    return curFileModel;
                })
                .map(fileModel -> {
                    FoolTask foolTask = new FoolTask();
                    foolTask.isSuccess = true;
                    foolTask.task = fileModel;
                    return foolTask;
                })
                .onErrorResumeNext(throwable -> {
                    FoolTask foolTask = new FoolTask();
                    foolTask.task = curFileModel;
                    foolTask.isSuccess = false;
                    foolTask.throwable = throwable;
                    return Observable.just(foolTask);
                });
    }

    private void initData(){
        tvConvertFilesTitle = findViewById(R.id.tv_convert_files_title);
        MaxRecyclerView lvConvertFiles = findViewById(R.id.lv_convert_files);
        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnOk = findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        tvConvertFilesTitle.setText(R.string.yozo_ui_converting_files);

        // Rows copy each file's name, id and display path before any cloud download, so a cloud
        // row keeps its original path.
        List<ConvertFileModel> convertFileModels = new ArrayList<>();
        for (FileModel fileModel: fileModels){
            ConvertFileModel model = new ConvertFileModel();
            model.setFilename(fileModel.getName());
            model.setFileId(fileModel.getFileId());
            model.setFilePath(fileModel.getDisplayPath());
            convertFileModels.add(model);
        }

        processAdapter = new ConvertFilesProcessAdapter(fragmentActivity, convertFileModels);
        processAdapter.setIsConverting(true);
        lvConvertFiles.setLayoutManager(new LinearLayoutManager(fragmentActivity, LinearLayoutManager.VERTICAL, false));
        lvConvertFiles.setRecyclerViewMaxHeight(600);
        lvConvertFiles.setAdapter(processAdapter);
        //创建转换任务 调用接口转换文件
        doTask(new ArrayList<>(fileModels),convertFileModels, mConvertType);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            // cancel() closes the dialog, and disposing stops results from reaching the observer;
            // work already under way is not reported.
            cancel();
            if (taskDisposable != null) {
                if(!taskDisposable.isDisposed()){
                    taskDisposable.dispose();
                }
            }
            ToastUtil.showShort(getContext().getResources().getString(R.string.yozo_ui_canceled));
        } else if (id == R.id.btn_ok) {
            // The history screen opens only after a stream has completed; the mini-pad variant is
            // chosen by device. The dialog closes in either case.
            if(hasConvertSuccess){
                Intent intent = new Intent(fragmentActivity,
                        DeviceInfo.isMiniPad()?ConvertHistoryActivityMini.class:ConvertHistoryActivity.class);
                intent.putExtra("convertType",mConvertType);
                fragmentActivity.startActivity(intent);
            }
            dismiss();
        }
    }

    /**
     * One result per file: task names the row to update, and throwable is null on success.
     */
    private class FoolTask {
        private boolean isSuccess;
        private FileModel task;
        private Throwable throwable;
    }

    /**
     * Carries the file and convert type so that the password prompt can restart that file at the
     * upload step.
     */
    private class NeedInputPasswordException extends Exception{
        FileModel fileModel;
        int convertType;

        private NeedInputPasswordException(FileModel fileModel, int convertType) {
            this.fileModel = fileModel;
            this.convertType = convertType;
        }
    }

    /**
     * Holds the server-side path and source size returned by the upload, together with the
     * password, for RemoteDataSourceImpl.convertFile.
     */
    private class ConvertParam {
        private int convertType;
        private int sectionNumber;
        private String filePath;
        private String fileSize;
        private String password;

        ConvertParam(int convertType, int sectionNumber, String filePath, String fileSize, String password) {
            this.convertType = convertType;
            this.sectionNumber = sectionNumber;
            this.filePath = filePath;
            this.fileSize = fileSize;
            this.password = password;
        }
    }

    /**
     * The module and the encrypted timestamp are computed when this method is called, not when the
     * upload is subscribed; for a retry, that is the moment OK is tapped.
     */
    private Observable<ConvertParam> uploadFileForConvent(FileModel fileModel,int conventType,String pwd){
        Loger.w("上传文件");
        File file = new File(fileModel.getDisplayPath());
        long currentTimeMillis = System.currentTimeMillis();
        String module = ConvertEncryptUtils.getConvertModule(mSectionNumber, currentTimeMillis);
        String timeStamp = ConvertEncryptUtils.encryptDES(String.valueOf(currentTimeMillis));
        return RemoteDataSourceImpl.getInstance().uploadFileForConvent(file,
                module,
                timeStamp,
                (progress, currentSize, totalSize) -> Loger.w("progress:" +progress))
                .map(response -> {
                    ResponseBody body = response.body();
                    if (body == null) {
                        throw new Exception("body null");
                    }else{
                        String string = body.string();
                        Loger.d("convertFile response:" + string);
                        // An empty body fails with "response isEmpty" and a non-zero errorcode
                        // fails with "errorCode:N". On success, data.data is the uploaded file's
                        // server path and data.srcFileSize is its size.
                        if (!string.isEmpty()) {
                            JSONObject jsonObject = JSONObject.parseObject(string);
                            int errorCode = jsonObject.getInteger("errorcode");
                            if (errorCode == 0) {
                                Loger.d("[上传成功]" + file.getName());
                                JSONObject jsonData = jsonObject.getJSONObject("data");
                                String filePath = jsonData.getString("data");
                                String srcFileSize = jsonData.getString("srcFileSize");
                                return new ConvertParam(conventType, mSectionNumber, filePath, srcFileSize, pwd);
                            } else {
                                throw new Exception("errorCode:" + errorCode);
                            }
                        } else {
                            throw new Exception("response isEmpty");
                        }
                    }
                });
    }

}
