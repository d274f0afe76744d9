/*
 * Holds the state of the tablet action bar and forwards its clicks to listeners that the host
 * registers through chainable setters. Registering the sort or create listener also turns on the
 * matching button flag. Each click handler does nothing while its listener is null. Search clicks
 * go through a private Date field, and each change to it runs every runnable added by
 * setSearchProxyRunnable.
 */
package com.syrotro.office.home.vm;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.io.tools.BlockUtil;

import java.util.Date;

public class MainPadActionBarViewModel extends ViewModel {

    public final ObservableField<String> searchContent = new ObservableField<>("");
    public final ObservableBoolean showBtnFilter = new ObservableBoolean();
    public final ObservableBoolean showBtnCreate = new ObservableBoolean();
    public final ObservableBoolean showCloseApp = new ObservableBoolean(false);

    public final ObservableBoolean showTabs = new ObservableBoolean(false);

    @NonNull
    public final ObservableField<Boolean> toggleShowHide = new ObservableField<>(true);
    /**
     * 搜索
     */
    public interface OnSearchListener {
        void onSearch(String content);
    }

    private OnShowCreateDialogListener onShowCreateDialogListener;
    private OnShowSortDialogListener onShowSortDialogListener;

    private OnTitlePressedListener onTitlePressedListener;
    /**
     * 用户主动点击搜索控件 搜索代理
     */
    private final ObservableField<Date> searchProxyOnClick = new ObservableField<>();

    public MainPadActionBarViewModel setOnShowSortDialogListener(OnShowSortDialogListener onShowSortDialogListener) {
        this.onShowSortDialogListener = onShowSortDialogListener;

        // Passing null clears the listener and hides the filter button again.
        this.showBtnFilter.set(null != onShowSortDialogListener);

        return this;
    }

    public MainPadActionBarViewModel setOnShowCreateDialogListener(OnShowCreateDialogListener onShowCreateDialogListener) {
        this.onShowCreateDialogListener = onShowCreateDialogListener;
        this.showBtnCreate.set(null != onShowCreateDialogListener);
        return this;
    }
    public MainPadActionBarViewModel setOnTitlePressedListener(OnTitlePressedListener onTitlePressedListener) {
        this.onTitlePressedListener = onTitlePressedListener;
        return this;
    }

    public MainPadActionBarViewModel setSearchProxyRunnable(Runnable runnable) {
        // Each call adds another callback without removing earlier ones, so after two calls both
        // runnables run on every search click.
        this.searchProxyOnClick.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                runnable.run();
            }
        });
        return this;
    }
    public void hideActionBar() {
        toggleShowHide.set(false);
    }

    public void showActionBar() {
        toggleShowHide.set(true);
    }

    public void onShowCreateDialog() {
        if (null == onShowCreateDialogListener) {
            return;
        }
        onShowCreateDialogListener.onShowCreateDialog();
    }

    public void onShowSortDialog(View view) {
        if (null == onShowSortDialogListener) {
            return;
        }
        onShowSortDialogListener.onShowSortDialog(view);
    }

    /**
     * With no listener, the click returns before BlockUtil is consulted. Otherwise, a click that
     * BlockUtil reports as blocked is dropped.
     */
    public void onTitlePressed(View view) {
        if (null == onTitlePressedListener) {
            return;
        }
        if (BlockUtil.isBlocked(view)) {
            return;
        }
        onTitlePressedListener.onTitlePressed();
    }

    public interface OnShowSortDialogListener {
        void onShowSortDialog(View view);
    }

    /**
     * 创建文档
     */
    public interface OnShowCreateDialogListener {
        void onShowCreateDialog();
    }
    public interface OnTitlePressedListener {
        void onTitlePressed();
    }

    public void closeApp(View view) {
        if (BlockUtil.isBlocked(view)) {
            return;
        }
        // postValue lets this be called off the main thread; the app-wide task LiveData delivers
        // the close request to its observers later.
        AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.close_app));
    }

    public void searchViewOnClick(View view) {

        // This replaces any click listener already on the view. A new Date is a different
        // reference each time, so ObservableField notifies on every unblocked click and the proxy
        // runnables fire.
        view.setOnClickListener(v -> {
            if (BlockUtil.isBlocked(v)) {
                return;
            }
            searchProxyOnClick.set(new Date());
        });
    }

    /**
     * Both show methods only turn their flag on; nothing in this class turns either flag off.
     */
    public MainPadActionBarViewModel showCloseAppBtn() {
        this.showCloseApp.set(true);
        return this;
    }

    public MainPadActionBarViewModel showTabsLayout() {
        this.showTabs.set(true);
        return this;
    }
}
