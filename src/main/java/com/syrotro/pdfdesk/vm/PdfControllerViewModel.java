package com.syrotro.pdfdesk.vm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrotro.io.model.FileModel;
import com.syrotro.office.R;
import com.syrotro.utils.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;

import io.reactivex.Observable;

/**
 * State and actions of the desk and minipad PDF window. The menus and the window send action
 * codes (performAction); each code is posted to the event the window observes:
 * 1 the side panel was closed, 2 share, 3 print, 4 file information, 5 / 6 thumbnails shown /
 * hidden, 7 / 8 catalogue shown / hidden, 9 / 10 search opened / closed, 11 search toggled.
 */
public class PdfControllerViewModel extends ViewModel {
    public static final int ZOOM_MIN_PERCENT = 50;
    public static final int ZOOM_MAX_PERCENT = 300;

    public final MutableLiveData<String> fileName = new MutableLiveData<>();
    public final MutableLiveData<Integer> pageNow = new MutableLiveData<>();
    public final MutableLiveData<Long> sideClose = new MutableLiveData<>();
    public final MutableLiveData<Long> shareFile = new MutableLiveData<>();
    public final MutableLiveData<Long> printFile = new MutableLiveData<>();
    public final MutableLiveData<Long> showFileInfo = new MutableLiveData<>();
    public final MutableLiveData<Long> thumbnailOpen = new MutableLiveData<>();
    public final MutableLiveData<Long> thumbnailClose = new MutableLiveData<>();
    public final MutableLiveData<Long> catalogueOpen = new MutableLiveData<>();
    public final MutableLiveData<Long> catalogueClose = new MutableLiveData<>();
    public final MutableLiveData<Long> searchOpen = new MutableLiveData<>();
    public final MutableLiveData<Long> searchClose = new MutableLiveData<>();
    public final MutableLiveData<Long> searchToggle = new MutableLiveData<>();

    private String filePath;
    private FileModel fileModel;
    private String password;
    private boolean needPasswordToast;
    private boolean prepared;

    /**
     * Finds the file the window was started for (the File_Path extra, else the intent's data, a
     * content uri through the saved content paths) and gives its name; fails when it is missing.
     */
    public Observable<String> initByIntent(Intent intent, Context context, SharedPreferences sp) {
        return Observable.fromCallable(() -> {
            fileModel = (FileModel) intent.getSerializableExtra("fileModel");
            String path = intent.getStringExtra("File_Path");
            if (path == null && intent.getDataString() != null) {
                path = Uri.decode(intent.getDataString());
                if (path.startsWith("file://")) {
                    path = path.substring(7);
                } else if (path.startsWith("content:")) {
                    path = FileUtil.ParseContentPath(context, intent, sp, path, null);
                }
            }
            if (path == null || !new File(path).isFile()) {
                throw new FileNotFoundException(context.getString(R.string.yozo_ui_file_not_exist));
            }
            filePath = path;
            return new File(path).getName();
        });
    }

    public void performAction(int action) {
        performAction(action, null);
    }

    /** Sends the action; the view that asked for it, if any, is not needed by these actions. */
    public void performAction(int action, View view) {
        MutableLiveData<Long> event;
        switch (action) {
            case 1:
                event = sideClose;
                break;
            case 2:
                event = shareFile;
                break;
            case 3:
                event = printFile;
                break;
            case 4:
                event = showFileInfo;
                break;
            case 5:
                event = thumbnailOpen;
                break;
            case 6:
                event = thumbnailClose;
                break;
            case 7:
                event = catalogueOpen;
                break;
            case 8:
                event = catalogueClose;
                break;
            case 9:
                event = searchOpen;
                break;
            case 10:
                event = searchClose;
                break;
            case 11:
                event = searchToggle;
                break;
            default:
                return;
        }
        event.setValue(System.nanoTime());
    }

    public String getFileName() {
        return fileName.getValue();
    }

    public String getFilePath() {
        return filePath;
    }

    /** The model the window was started with, else one made from the file. */
    public FileModel getNotNullFileModel() {
        if (fileModel == null) {
            fileModel = FileUtil.fileModelChangeFromFile(new File(filePath));
        }
        return fileModel;
    }

    /** Records the open in the recent files. */
    public void notifyOpenAction() {
        getNotNullFileModel().notifyOpenAction();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** A password was tried: a refusal from now on says the password was wrong. */
    public void needPasswordToast() {
        needPasswordToast = true;
    }

    public boolean isNeedPasswordToast() {
        return needPasswordToast;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }
}
