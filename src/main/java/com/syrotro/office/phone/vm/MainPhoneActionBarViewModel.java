/*
 * Holds the main phone screen's action-bar state: operation codes, which operations are allowed
 * (the can* flags), and which top and bottom bar parts are visible. Each show*Layout method sets
 * the top-bar buttons for one tab, and the local, open, recent, star and cloud variants then call
 * a *Mode method that sets all seven can* flags. select records the chosen operation both in the
 * static action field, shared by all instances, and in the instance's barAction LiveData. keyCall
 * forwards back-key presses to the static keyAction LiveData.
 */
package com.syrotro.office.phone.vm;

import android.view.KeyEvent;

import androidx.annotation.IntDef;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.tools.LoginUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MainPhoneActionBarViewModel extends ViewModel {
    /**
     * Codes 0 to 9 are multi-selection operations and 10 to 14 are top-bar buttons. The values are
     * distinct so one observer can switch on either group. MULTI_WORK_DEFAULT is the idle value
     * used by init.
     */
    public static final int MULTI_WORK_DEFAULT = 0;
    public static final int MULTI_WORK_ALL = 1;
    public static final int MULTI_WORK_DELETE = 2;
    public static final int MULTI_WORK_COPY = 3;
    public static final int MULTI_WORK_MOVE = 4;
    public static final int MULTI_WORK_SHARE = 5;
    public static final int MULTI_WORK_UPLOAD = 6;
    public static final int MULTI_WORK_DOWNLOAD = 7;
    public static final int MULTI_WORK_CANCEL = 8;
    public static final int MULTI_WORK_STAR = 9;//加入星标 与 取消星标
    //搜索
    public static final int ACTION_WORK_SEARCH = 10;
    //清除
    public static final int ACTION_WORK_CLEAR = 11;
    //排序
    public static final int ACTION_WORK_SORT = 12;
    //添加
    public static final int ACTION_WORK_ADD = 13;
    //头像框
    public static final int ACTION_WORK_HEAD = 14;


    /**
     * 操作指令
     */
    @IntDef({MULTI_WORK_ALL, MULTI_WORK_CANCEL, MULTI_WORK_COPY, MULTI_WORK_DELETE, MULTI_WORK_DELETE,
            MULTI_WORK_MOVE, MULTI_WORK_SHARE, MULTI_WORK_UPLOAD, MULTI_WORK_DELETE, MULTI_WORK_DOWNLOAD
            , MULTI_WORK_STAR, ACTION_WORK_SEARCH, ACTION_WORK_CLEAR, ACTION_WORK_ADD, ACTION_WORK_SORT, ACTION_WORK_HEAD})
    @Retention(RetentionPolicy.SOURCE)
    @interface Operation {
    }

    /**
     * Being static, this value is shared by every instance and outlives any single ViewModel; init
     * puts it back to MULTI_WORK_DEFAULT.
     */
    public static final ObservableInt action = new ObservableInt();
    public static void init() {
        action.set(MULTI_WORK_DEFAULT);
    }

    /**
     * 数据的 创建，删除，修订，移动
     * 分享，云文档的的上传，下载
     */
    public final ObservableBoolean canDelete = new ObservableBoolean(false);
    /**
     * The seven can* flags are written only by the *Mode methods, and each mode sets all seven, so
     * a mode switch leaves no stale permission.
     */
    public final ObservableBoolean canRemove = new ObservableBoolean(false);//移除
    public final ObservableBoolean canCopy = new ObservableBoolean(false);
    public final ObservableBoolean canMove = new ObservableBoolean(false);
    public final ObservableBoolean canShare = new ObservableBoolean(false);
    public final ObservableBoolean canUpload = new ObservableBoolean(false);
    public final ObservableBoolean canDownLoad = new ObservableBoolean(false);

    /**
     * 多选
     */
    public final MutableLiveData<Boolean> isMultiState = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isMultiAllState = new MutableLiveData<>(false);
    public final MutableLiveData<Integer> multiSelectedSize = new MutableLiveData<>(0);
    /**
     * The info and multi-select bar pairs are toggled together by showInfoLayout and
     * showMultLayout, which set them to opposite values.
     */
    public final ObservableBoolean topInfoLayoutVisibility = new ObservableBoolean();
    public final ObservableBoolean bottomInfoLayoutVisibility = new ObservableBoolean();
    public final ObservableBoolean topMultLayoutVisibility = new ObservableBoolean();
    public final ObservableBoolean bottomMultLayoutVisibility = new ObservableBoolean();
    public final ObservableBoolean topUserLayoutVisibility = new ObservableBoolean();
    /**
     * 是否显示 清除
     */
    public final ObservableBoolean topClearLayoutVisibility = new ObservableBoolean();
    /**
     * 排序
     */
    public final ObservableBoolean topSortLayoutVisibility = new ObservableBoolean();
    /**
     * 添加云文档
     */
    public final ObservableBoolean topAddLayoutVisibility = new ObservableBoolean();
    /**
     * 搜索按钮
     */
    public final ObservableBoolean topSearchLayoutVisibility = new ObservableBoolean();




    /**
     * barAction is per instance and written with setValue, so select must run on the main thread.
     * keyAction is static and written with postValue, so the key callback may post from any
     * thread.
     */
    public final MutableLiveData<Integer> barAction = new MutableLiveData<>();
    public static MutableLiveData<Integer> keyAction = new MutableLiveData<>();
    public KeyEvent.Callback keyCall = new KeyEvent.Callback() {
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            Loger.w("key " + KeyEvent.keyCodeToString(keyCode));

            // Other key codes are only logged by name and never reach keyAction.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                keyAction.postValue(KeyEvent.KEYCODE_BACK);
            }
            // Every callback returns true, so all key events are reported as handled, not only the
            // back key.
            return true;
        }

        @Override
        public boolean onKeyLongPress(int keyCode, KeyEvent event) {
            return true;
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            return true;
        }

        @Override
        public boolean onKeyMultiple(int keyCode, int count, KeyEvent event) {
            return true;
        }
    };


    /**
     * 选择操作
     */
    public void select(@Operation int operation) {
        // action is set before barAction. Because setValue notifies active observers
        // synchronously, an observer that reads the static action sees the new code.
        action.set(operation);
        barAction.setValue(operation);
    }

    /**
     *显示 登录 ui 逻辑
     */
    public void showCloudLayout() {
        // Login state decides only add, sort and search. The user button is shown and clear is
        // hidden either way, and cloudMode runs even when logged out.
        if (LoginUtil.isLoginState()) {
            this.topAddLayoutVisibility.set(true);
            this.topSortLayoutVisibility.set(true);
            this.topSearchLayoutVisibility.set(true);
        } else {
            this.topAddLayoutVisibility.set(false);
            this.topSortLayoutVisibility.set(false);
            this.topSearchLayoutVisibility.set(false);
        }
        this.topUserLayoutVisibility.set(true);
        this.topClearLayoutVisibility.set(false);
        cloudMode();
    }

    /**
     * 显示信息模式
     */
    public void showInfoLayout()
    {
        this.topInfoLayoutVisibility.set(true);
        this.bottomInfoLayoutVisibility.set(true);
        this.topMultLayoutVisibility.set(false);
        this.bottomMultLayoutVisibility.set(false);
    }

    public void showLocalLayout() {
        this.topClearLayoutVisibility.set(false);
        this.topSortLayoutVisibility.set(true);
        this.topAddLayoutVisibility.set(false);
        this.topUserLayoutVisibility.set(true);
        this.topSearchLayoutVisibility.set(true);
        localMode();
    }

    /**
     * No mode method is called here or in showToolsLayout, so the can* flags keep whatever the
     * previously shown tab set.
     */
    public void showMineLayout() {
        this.topClearLayoutVisibility.set(false);
        this.topSortLayoutVisibility.set(false);
        this.topAddLayoutVisibility.set(false);
        this.topUserLayoutVisibility.set(false);
        this.topSearchLayoutVisibility.set(false);

    }

    /**
     * 显示多选模式
     */
    public void showMultLayout()
    {
        this.topMultLayoutVisibility.set(true);
        this.bottomMultLayoutVisibility.set(true);
        this.topInfoLayoutVisibility.set(false);
        this.bottomInfoLayoutVisibility.set(false);
    }

    /**
     * This matches showLocalLayout except that sort is hidden.
     */
    public void showOpenLayout() {
        this.topClearLayoutVisibility.set(false);
        this.topSortLayoutVisibility.set(false);
        this.topAddLayoutVisibility.set(false);
        this.topUserLayoutVisibility.set(true);
        this.topSearchLayoutVisibility.set(true);
        localMode();
    }

    /**
     * The recent tab is the only one that shows the clear button.
     */
    public void showRecentLayout() {
        this.topClearLayoutVisibility.set(true);
        this.topSortLayoutVisibility.set(false);
        this.topAddLayoutVisibility.set(false);
        this.topSearchLayoutVisibility.set(true);
        this.topUserLayoutVisibility.set(true);
        recentMode();
    }

    public void showStarLayout() {
        this.topClearLayoutVisibility.set(false);
        this.topSortLayoutVisibility.set(true);
        this.topAddLayoutVisibility.set(false);
        this.topUserLayoutVisibility.set(true);
        this.topSearchLayoutVisibility.set(true);
        starMode();
    }

    public void showToolsLayout() {
        this.topClearLayoutVisibility.set(false);
        this.topSortLayoutVisibility.set(false);
        this.topAddLayoutVisibility.set(false);
        this.topUserLayoutVisibility.set(true);
        this.topSearchLayoutVisibility.set(false);


    }

    /**
     * Cloud files may be downloaded but not uploaded, the reverse of localMode; remove is off.
     */
    public void cloudMode() {
        this.canDelete.set(true);
        this.canCopy.set(true);
        this.canMove.set(true);
        this.canShare.set(true);
        this.canDownLoad.set(true);
        this.canUpload.set(false);

        this.canRemove.set(false);
    }

    /**
     * Recent items allow only upload and remove. Example: after showRecentLayout, canDelete is
     * false and canRemove is true.
     */
    public void recentMode() {
        this.canCopy.set(false);
        this.canMove.set(false);
        this.canShare.set(false);
        this.canDownLoad.set(false);
        this.canDelete.set(false);
        this.canUpload.set(true);
        this.canRemove.set(true);//移除按钮

    }

    public void localMode() {
        this.canDelete.set(true);
        this.canCopy.set(true);
        this.canMove.set(true);
        this.canShare.set(true);
        this.canUpload.set(true);
        this.canDownLoad.set(false);
        this.canRemove.set(false);
    }


    /**
     * Starred items allow only delete and upload.
     */
    public void starMode() {
        this.canCopy.set(false);
        this.canMove.set(false);
        this.canShare.set(false);
        this.canDownLoad.set(false);
        this.canDelete.set(true);
        this.canUpload.set(true);

        this.canRemove.set(false);//移除按钮

    }

}
