/*
 * Keeps the file-type filter as a bit set over FileFilter flags and asks the view to show the
 * filter picker. The set starts at ALL, and clearing every type returns it to ALL.
 */
package com.syrotro.office.home.vm;

import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.syrotro.architecture.birdge.callback.UnPeekLiveData;

public class FileListFilterViewModel extends ViewModel {
    public final ObservableInt field = new ObservableInt();


    public final UnPeekLiveData<ViewStamp> showStamp = new UnPeekLiveData<>();

    public FileListFilterViewModel() {
        field.set(FileFilter.ALL);
    }

    /**
     * Toggles one type. From ALL, check(PDF) selects only PDF. check(WP) then gives PDF ^ WP =
     * 4097. A second check(PDF) leaves WP (1), and check(WP) then reaches 0, which becomes ALL.
     * check(ALL) always sets ALL.
     */
    public void check(int type) {
        int checked = field.get();

        boolean isAllFiles = checked == FileFilter.ALL;

        if (!isAllFiles && type != FileFilter.ALL) {
            type = (checked ^ type);
        }

        if (type == 0) {//全取消，则等价于全选
            type = FileFilter.ALL;
        }

        field.set(type);
    }

    /**
     * While ALL is set, only ALL reports selected. Otherwise a type is selected when all of its
     * bits are in the set.
     */
    public boolean isSelected(int type) {

        int checked = field.get();
        if (checked == FileFilter.ALL) {
            return type==FileFilter.ALL;
        }
        return type==(checked & type);
    }


    public void showFilterType(View view) {
        // The current time makes each request a new object, even when the same view is passed
        // again.
        showStamp.postValue(new ViewStamp(System.currentTimeMillis(), view));

    }

    public class ViewStamp {
        public View view;
        Long showStamp;

        ViewStamp(long showStamp, View view) {
            this.view = view;
            this.showStamp = showStamp;
        }
    }
}
