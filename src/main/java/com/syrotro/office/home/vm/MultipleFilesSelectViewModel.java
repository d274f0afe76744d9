/*
 * Holds the state of a file list's multi-select mode: the active location mode, which batch action
 * buttons are enabled, the current selection, and one event stream for each batch action. A screen
 * first calls one of the mode methods. Each mode method only switches flags on and returns this,
 * so calls can be chained. No mode method clears a flag, so calling two modes leaves the union of
 * their flags on. The action methods do no file work themselves: each emits a Date on its event
 * stream for an observer to carry out, unless BlockUtil reports this object as blocked.
 */
package com.syrotro.office.home.vm;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.birdge.callback.UnPeekLiveData;
import com.syrotro.io.model.FileModel;
import com.syrotro.io.tools.BlockUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
 *    描述：多选文件 模式
 */
public class MultipleFilesSelectViewModel extends ViewModel {
    /// 当前模式 最近文档  云盘  。。。
    public final ObservableBoolean recent = new ObservableBoolean(false);
    public final ObservableBoolean cloud = new ObservableBoolean(false);

    //动作 按钮
    public final ObservableBoolean canDelete = new ObservableBoolean(false);
    public final ObservableBoolean canCopy = new ObservableBoolean(false);
    public final ObservableBoolean canMove = new ObservableBoolean(false);
    public final ObservableBoolean canShare = new ObservableBoolean(false);
    public final ObservableBoolean canUpload = new ObservableBoolean(false);
    public final ObservableBoolean canDownLoad = new ObservableBoolean(false);
    public final ObservableBoolean canRevert = new ObservableBoolean(false);
    public final ObservableBoolean canAllDelete = new ObservableBoolean(false);

    //事件
    public UnPeekLiveData<Date> allDelete = new UnPeekLiveData<>();
    public UnPeekLiveData<Date> groupDelete = new UnPeekLiveData<>();
    public UnPeekLiveData<Date> groupCopy = new UnPeekLiveData<>();
    public UnPeekLiveData<Date> groupZip = new UnPeekLiveData<>();
    public UnPeekLiveData<Date> groupMove = new UnPeekLiveData<>();
    public UnPeekLiveData<Date> groupShare = new UnPeekLiveData<>();
    public UnPeekLiveData<Date> groupUpload = new UnPeekLiveData<>();
    public UnPeekLiveData<Date> groupDownLoad = new UnPeekLiveData<>();
    public UnPeekLiveData<Date> groupRevert = new UnPeekLiveData<>();

    /**
     * Posted by quitSelectState instead of leaving the selection directly when canRevert is on, so
     * an observer decides how that state is left.
     */
    public UnPeekLiveData<Date> quitSelectPressed = new UnPeekLiveData<>();


    //选中状态
    public final ObservableBoolean selectStateFlag = new ObservableBoolean(false);
    //线上文件选中下的回收站状态
    public final ObservableBoolean selectBinStateFlag = new ObservableBoolean(false);

    //选中列表
    public final MutableLiveData<List<FileModel>> selectFileList = new MutableLiveData<>(new ArrayList<>());
    //全选标志
    public final ObservableBoolean selectAllFlag = new ObservableBoolean(false);

    /**
     * Set only by recycleBinMode(). Unlike the observable flags it is not bindable and is read
     * through isRecycleBinMode().
     */
    private boolean recycleBinMode = false;
    private boolean binCancel = false;


    public boolean isRecycleBinMode() {
        return recycleBinMode;
    }

    public void binCancel() {
        binCancel = true;
    }

    /**
     * Reads and clears the flag in one step, so a cancel recorded by binCancel is reported once:
     * binCancel() then peekingBinCancel() gives true, and a second peekingBinCancel() gives false
     * until binCancel runs again.
     */
    public boolean peekingBinCancel() {
        if (binCancel) {
            binCancel = false;
            return true;
        }
        return false;
    }

    //所有模式 最近+文件tab
    public MultipleFilesSelectViewModel recentMode() {
        recent.set(true);
        canDelete.set(true);
        canUpload.set(true);
        return this;
    }


    //所有模式 加星标
    public MultipleFilesSelectViewModel starMode() {
        canDelete.set(true);
        canUpload.set(true);
        return this;
    }


    //本地所有模式 文件tab
    public MultipleFilesSelectViewModel localMode() {
        canDelete.set(true);
        canCopy.set(true);
        canMove.set(true);
        canShare.set(true);
        canUpload.set(true);
        return this;
    }

    //云盘所有模式 最近tab
    public MultipleFilesSelectViewModel cloudMode() {
        canDelete.set(true);
        canCopy.set(true);
        canMove.set(true);
        canShare.set(true);
        canDownLoad.set(true);
        cloud.set(true);
        return this;
    }

    //格式转换 最近+本地+云盘所有tab
    public MultipleFilesSelectViewModel convertMode() {
        // Enables no action button; it only returns this so it fits the same chained call style as
        // the other modes.
        return this;
    }


    //线上回收站
    public MultipleFilesSelectViewModel recycleBinMode() {
        canAllDelete.set(true);
        recycleBinMode = true;
        return this;
    }

    public void quitSelectState() {
        //线上文件 选中下的回收站状态  右上角是还原，以及取消选中 状态
        if (canRevert.get()) {
            // postValue may be called from any thread and delivers later on the main thread.
            // selectStateFlag is left unchanged on this path, so the observer has to end the
            // selection itself.
            quitSelectPressed.postValue(new Date());
        } else {
            selectStateFlag.set(false);
        }
    }

    public void toSelectState() {
        selectStateFlag.set(true);
    }

    public void clearAll() {
        // Each action method returns early, emitting nothing, when BlockUtil.isBlocked reports
        // this object as blocked.
        if (BlockUtil.isBlocked(this)) {
            return;
        }
        // setValue dispatches at once and is only allowed on the main thread, so the action
        // methods must be called from it. The fresh Date is just the payload marking each event.
        allDelete.setValue(new Date());
    }


    public void delete() {
        if (BlockUtil.isBlocked(this)) {
            return;
        }
        groupDelete.setValue(new Date());
    }

    public void copy() {
        if (BlockUtil.isBlocked(this)) {
            return;
        }
        groupCopy.setValue(new Date());
    }

    public void move() {
        if (BlockUtil.isBlocked(this)) {
            return;
        }
        groupMove.setValue(new Date());
    }

    public void share() {
        if (BlockUtil.isBlocked(this)) {
            return;
        }
        groupShare.setValue(new Date());
    }

    public void upload() {
        if (BlockUtil.isBlocked(this)) {
            return;
        }
        groupUpload.setValue(new Date());
    }

    public void downLoad() {
        if (BlockUtil.isBlocked(this)) {
            return;
        }
        groupDownLoad.setValue(new Date());
    }

    public void revert() {
        if (BlockUtil.isBlocked(this)) {
            return;
        }
        groupRevert.setValue(new Date());
    }

    public void notifyDataRefresh() {
        //当前文件列表刷新时， 直接设置非选状态
        if (selectStateFlag.get()) {
            selectStateFlag.set(false);
        }


    }
}
