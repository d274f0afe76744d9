/*
 * Wraps a PopupWindow that shows the mini sort-type layout, bound to the given
 * FileListSortViewModel, as a drop-down under an anchor view. Create it through of, display it
 * with show, and close it with dismiss.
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
import com.syrotro.office.desk.databinding.PopwindowSortTypeMiniBinding;
import com.syrotro.office.home.vm.FileListSortViewModel;

public class SortTypeMiniView {

    private PopupWindow popupWindow;
    private View popupAnchor;
    private FileListSortViewModel fileListSortViewModel;

    public static SortTypeMiniView of(@NonNull View popupAnchor,
                                                @NonNull FileListSortViewModel fileListSortViewModel,
                                                @NonNull Fragment fragment) {

        SortTypeMiniView view = new SortTypeMiniView();
        view.popupAnchor = popupAnchor;
        LayoutInflater layoutInflater = (LayoutInflater) popupAnchor.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null parent means the inflated root takes its size from the WRAP_CONTENT arguments of
        // the PopupWindow.
        PopwindowSortTypeMiniBinding sortTypeMiniBinding = DataBindingUtil.bind(layoutInflater
                .inflate(R.layout.popwindow_sort_type_mini, null, false));
        view.fileListSortViewModel = fileListSortViewModel;
        sortTypeMiniBinding.setViewModel(view.fileListSortViewModel);
        view.popupWindow = new PopupWindow(sortTypeMiniBinding.getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets the window receive back presses and react to
        // taps outside it.
        view.popupWindow.setOutsideTouchable(true);
        view.popupWindow.setFocusable(true);
        view.popupWindow.setBackgroundDrawable(null);
        return view;
    }

    /**
     * Assumes the window exists, as it does after of; isShowing alone tolerates a null window.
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

    public SortTypeMiniView show() {
        // Drops the popup directly below the anchor with no offset; the returned instance supports
        // chaining.
        popupWindow.showAsDropDown(popupAnchor, 0, 0);
        return this;
    }
}
