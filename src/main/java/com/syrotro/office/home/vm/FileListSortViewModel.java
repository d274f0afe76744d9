/*
 * Holds the current sort choice and requests to show the sort picker, both as UnPeekLiveData
 * values.
 */
package com.syrotro.office.home.vm;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.birdge.callback.UnPeekLiveData;

public class FileListSortViewModel extends ViewModel {
    public final UnPeekLiveData<SortParam> data = new UnPeekLiveData<>();

    public final UnPeekLiveData<ViewStamp> showStamp = new UnPeekLiveData<>();


    @NonNull
    public SortParam getCurrentSortParam() {
        SortParam value = data.getValue();
        return value == null ? new SortParam() : value;
    }

    /**
     * Changes the stored SortParam object in place and posts it again. asc flips on every press,
     * including when switching to another sort key, and time marks each press as new.
     */
    public void press(SortBy sortBy) {
        SortParam sortParam = getCurrentSortParam();
        sortParam.sortBy = sortBy;
        sortParam.asc = !sortParam.asc;
        sortParam.time = System.currentTimeMillis();
        data.postValue(sortParam);
    }

    public void showSortType(View view) {
        // The timestamp makes each show request a distinct value.
        showStamp.postValue(new ViewStamp(System.currentTimeMillis(), view));
    }

    public class ViewStamp {
        Long showStamp;
        public View view;

        ViewStamp(long showStamp, View view) {
            this.view = view;
            this.showStamp = showStamp;
        }
    }
}
