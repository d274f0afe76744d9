/*
 * Wraps a PopupWindow that shows the filter-type layout, data-bound to the given
 * FileListFilterViewModel, under an anchor view. Build it with of, then call show; dismiss and
 * isShowing act on the same window.
 */
package com.syrotro.office.minipad.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.PopwindowFilterTypeBinding;
import com.syrotro.office.home.vm.FileListFilterViewModel;

public class FileFilterMiniView {

    private PopupWindow popupWindow;
    private View popupAnchor;
    private FileListFilterViewModel fileFilterViewModel;

    public static FileFilterMiniView of(@NonNull View popupAnchor,
                                                @NonNull FileListFilterViewModel fileFilterViewModel,
                                                @NonNull Fragment fragment) {

        FileFilterMiniView view = new FileFilterMiniView();
        view.popupAnchor = popupAnchor;
        LayoutInflater layoutInflater = (LayoutInflater) popupAnchor.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent leaves sizing to the WRAP_CONTENT values given to the
        // PopupWindow below.
        PopwindowFilterTypeBinding filterMiniBinding = DataBindingUtil.bind(layoutInflater
                .inflate(R.layout.popwindow_filter_type, null, false));
        view.fileFilterViewModel = fileFilterViewModel;
        filterMiniBinding.setViewModel(view.fileFilterViewModel);
        view.popupWindow = new PopupWindow(filterMiniBinding.getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches and focus let the popup take key events such as back and be closed by
        // tapping elsewhere.
        view.popupWindow.setOutsideTouchable(true);
        view.popupWindow.setFocusable(true);
        view.popupWindow.setBackgroundDrawable(null);
        return view;
    }

    /**
     * Relies on popupWindow being set, which holds for every instance built through of.
     */
    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

    }
    public boolean isShowing(){
        if (popupWindow==null)
            return false;
        return popupWindow.isShowing();
    }

    public FileFilterMiniView show() {
        // Zero offsets put the popup's top-left corner at the anchor's bottom-left; returning this
        // allows of(...).show().
        popupWindow.showAsDropDown(popupAnchor, 0, 0);
        return this;
    }
}
