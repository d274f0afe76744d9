package com.syrotro.architecture.manager;

import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.MutableLiveData;

import com.syrotro.architecture.birdge.callback.UnPeekLiveData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * App-wide events and shared UI state, one instance per process.
 */
public class AppLiveDataManager {

    /** A page that leaves its search mode when the user switches to another page. */
    public interface SwitchPageCallBack {
        void onSwitchPage();
    }

    /** Background task events; an observer gets those posted after it started observing. */
    public final MutableLiveData<AsynTaskInfo> asynTaskLiveData = new UnPeekLiveData<>();
    /** Full class name of the fragment of the selected home page. */
    public final MutableLiveData<String> onPageSelected = new MutableLiveData<>();
    /** UI requests such as the home mask. */
    public final MutableLiveData<Option> optionLiveData = new MutableLiveData<>();
    /** Posted when storage permission was granted on a home page. */
    public final MutableLiveData<Date> homePermissionUpdateMsg = new MutableLiveData<>();
    /** Posted on a client update message. */
    public final MutableLiveData<Date> clientUpdateMsg = new MutableLiveData<>();
    /** Grid columns of the conversion tools board. */
    public final MutableLiveData<Integer> spanCountConvertDashBroad = new MutableLiveData<>();
    /** Grid columns of the home file grids. */
    public final ObservableInt spanCountHomeBroad = new ObservableInt();
    /** Time of the last configuration change of a home activity. */
    public final ObservableLong onConfigurationChanged = new ObservableLong();

    private final List<SwitchPageCallBack> searchPageCallBacks = new ArrayList<>();

    private AppLiveDataManager() {
    }

    public static AppLiveDataManager getInstance() {
        return Holder.INSTANCE;
    }

    public void registerSearchPageCallBack(SwitchPageCallBack callBack) {
        if (!searchPageCallBacks.contains(callBack)) {
            searchPageCallBacks.add(callBack);
        }
    }

    public void unregisterSearchPageCallBack(SwitchPageCallBack callBack) {
        searchPageCallBacks.remove(callBack);
    }

    /** Tells every registered page that the home page changed. */
    public void switchPage() {
        for (SwitchPageCallBack callBack : new ArrayList<>(searchPageCallBacks)) {
            callBack.onSwitchPage();
        }
    }

    private static class Holder {
        private static final AppLiveDataManager INSTANCE = new AppLiveDataManager();
    }
}
