/*
 * Base list view model whose LiveData starts as an empty list, reloaded by subclasses through
 * refreshListLiveData.
 */
package com.syrotro.office.home.vm;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractListViewModel<T> extends UIViewModel {
    public final MutableLiveData<List<T>> listLiveData = new MutableLiveData<>(new ArrayList<T>());

    public abstract void refreshListLiveData();
}
