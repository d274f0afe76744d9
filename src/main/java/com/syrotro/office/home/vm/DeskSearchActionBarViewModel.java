/*
 * Connects a search bar to a listener. searchContent holds the typed text, and onSearch and
 * onQuitSearch pass calls to the listener set with setOnSearchListener. Without a listener both
 * calls do nothing.
 */
package com.syrotro.office.home.vm;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import java.util.Date;

/**
 * 文件搜索ViewModel
 */
public class DeskSearchActionBarViewModel extends ViewModel {

    public final ObservableField<String> searchContent = new ObservableField<>("");
    public final ObservableField<Date> searchBgOnClick = new ObservableField<>();
    private OnSearchListener onSearchListener;

    public void onQuitSearch() {
        if (onSearchListener == null) {
            return;
        }
        onSearchListener.onQuitSearch();
    }

    public void onSearch() {
        // The keyword is passed as it is, which may be an empty string.
        String keyword = searchContent.get();
        if (onSearchListener == null) {
            return;
        }
        onSearchListener.onSearch(keyword);
    }

    /**
     * Returns this so the setter can be chained when the ViewModel is set up.
     */
    public DeskSearchActionBarViewModel setOnSearchListener(OnSearchListener l) {
        this.onSearchListener = l;
        return this;
    }

    public interface OnSearchListener {
        void onSearch(String searchContent);

        void onQuitSearch();
    }

    /**
     * Gives an empty onQuitSearch, so subclasses need only implement onSearch.
     */
    public static abstract class AbstractSimpleMiniPadOnSearchListener implements OnSearchListener {
        protected AbstractSimpleMiniPadOnSearchListener() {
            onCreateSearch();
        }

        private void onCreateSearch() {

        }

        @Override
        public void onQuitSearch() {
            // 默认不处理退出搜索
        }
    }
}
