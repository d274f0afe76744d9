/*
 * Tracks the chosen sort option for a sort menu. The type field holds the current SortBy, and four
 * booleans mark which row is shown as selected. Each select* method sets exactly one of the
 * booleans true and stores the matching SortBy. selectDefultSort picks the right select* method
 * for a given value.
 */
package com.syrotro.office.phone.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.syrotro.office.home.vm.SortBy;

@SuppressWarnings("ALL")
public class SortInfoViewModel extends ViewModel {
    /**
     * type starts as name, but all four row flags start false until some select method runs.
     */
    public final ObservableField<SortBy> type = new ObservableField<SortBy>(SortBy.name);


    public final ObservableBoolean sortTypeShowLayout = new ObservableBoolean();
    public final ObservableBoolean sortNameShowLayout = new ObservableBoolean();
    public final ObservableBoolean sortTimeShowLayout = new ObservableBoolean();
    public final ObservableBoolean sortSizeShowLayout = new ObservableBoolean();

    public SortInfoViewModel() {


    }

    /**
     * 按给定的排序方式选中对应项
     * @param sortBy 排序方式
     */
    public void selectDefultSort(SortBy sortBy)
    {
        // Enum constants are compared by identity. A null or unmatched value falls through every
        // branch and leaves both type and the flags unchanged.
        if(sortBy == SortBy.name)
        {
            this.selectName();
        }else
        if(sortBy == SortBy.size)
        {
            this.selectSize();
        }else
        if(sortBy == SortBy.time)
        {
            this.selectTime();
        }else
        if(sortBy == SortBy.type)
        {
            this.selectType();
        }
    }



    public void selectName() {
        this.sortTypeShowLayout.set(false);
        this.sortNameShowLayout.set(true);
        this.sortSizeShowLayout.set(false);
        this.sortTimeShowLayout.set(false);
        this.type.set(SortBy.name);
    }

    public void selectSize() {
        this.sortTypeShowLayout.set(false);
        this.sortNameShowLayout.set(false);
        this.sortSizeShowLayout.set(true);
        this.sortTimeShowLayout.set(false);
        this.type.set(SortBy.size);
    }

    public void selectTime() {
        this.sortTypeShowLayout.set(false);
        this.sortNameShowLayout.set(false);
        this.sortSizeShowLayout.set(false);
        this.sortTimeShowLayout.set(true);
        this.type.set(SortBy.time);
    }

    public void selectType() {
        this.sortTypeShowLayout.set(true);
        this.sortNameShowLayout.set(false);
        this.sortSizeShowLayout.set(false);
        this.sortTimeShowLayout.set(false);
        this.type.set(SortBy.type);
    }

}
