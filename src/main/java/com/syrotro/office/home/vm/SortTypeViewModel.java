/*
 * Turns sort menu choices into sort requests. selectIndex holds the chosen key, and ascSort or
 * descSort wrap it with a direction and the current time into a SortParam posted on data.
 * showSortType separately posts the clicked view with a timestamp on showStamp.
 */
package com.syrotro.office.home.vm;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.birdge.callback.UnPeekLiveData;

public class SortTypeViewModel extends ViewModel {

    public final ObservableField<SortBy> selectIndex = new ObservableField<>(SortBy.name);


    public final UnPeekLiveData<SortParam> data = new UnPeekLiveData<>();

    public void ascSort() {
        SortParam sortRule = new SortParam();
        sortRule.asc = true;
        sortRule.sortBy = selectIndex.get();
        sortRule.time = System.currentTimeMillis();

        // postValue may run on any thread; if two posts happen before the main thread handles
        // them, only the later value is delivered.
        data.postValue(sortRule);
    }

    public void descSort() {
        SortParam sortRule = new SortParam();
        sortRule.asc = false;
        sortRule.sortBy = selectIndex.get();
        sortRule.time = System.currentTimeMillis();
        data.postValue(sortRule);

    }

    public final UnPeekLiveData<ViewStamp> showStamp = new UnPeekLiveData<>();

    public void showSortType(View v) {
        showStamp.postValue(new ViewStamp(System.currentTimeMillis(), v));

    }

    /**
     * As a non-static inner class, each instance also keeps a reference to the view model that
     * created it.
     */
    public class ViewStamp {
        Long showStamp;
        public View view;

        ViewStamp(long stamp, View v) {
            view = v;
            showStamp = stamp;
        }
    }
}
