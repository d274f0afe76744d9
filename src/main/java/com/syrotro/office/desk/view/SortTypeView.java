/*
 * Shows a drop-down popup for choosing a sort order, bound to a SortTypeViewModel scoped to the
 * given fragment. observerOn feeds the view model's data LiveData to a caller observer for the
 * fragment's lifecycle and detaches it when the popup is dismissed. show drops the popup just
 * below the anchor.
 */
package com.syrotro.office.desk.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.PopwindowSortTypeBinding;
import com.syrotro.office.home.vm.SortParam;
import com.syrotro.office.home.vm.SortTypeViewModel;

public class SortTypeView {

    private SortTypeViewModel sortTypeViewModel;
    private PopupWindow popupWindow;
    private View popupAnchor;
    private Fragment fragment;

    public static SortTypeView of(@NonNull View popupAnchor, @NonNull Fragment fragment) {
        SortTypeView sortTypeView = new SortTypeView();
        sortTypeView.popupAnchor = popupAnchor;
        LayoutInflater layoutInflater = (LayoutInflater) popupAnchor.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        PopwindowSortTypeBinding fileItemTypeBinding = DataBindingUtil.bind(layoutInflater
                .inflate(R.layout.popwindow_sort_type, null, false));
        // Fragment scope means the sort parameter held in this view model is shared by every popup
        // built for the same fragment.
        sortTypeView.sortTypeViewModel = ViewModelProviders.of(fragment).get(SortTypeViewModel.class);
        sortTypeView.fragment = fragment;
        fileItemTypeBinding.setViewModel(sortTypeView.sortTypeViewModel);

        sortTypeView.popupWindow = new PopupWindow(fileItemTypeBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        sortTypeView.popupWindow.setOutsideTouchable(true);
        sortTypeView.popupWindow.setFocusable(true);
        sortTypeView.popupWindow.setBackgroundDrawable(null);
        return sortTypeView;
    }

    public void dismiss(){
        if(popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    /**
     * Returns false instead of failing when no popup has been built.
     */
    public boolean isShowing(){
        if (popupWindow == null){
            return false;
        }
        return popupWindow.isShowing();
    }

    public SortTypeView observerOn(Observer<SortParam> sortParamObserver) {
        // The fragment is the lifecycle owner, so the observer gets updates only while the
        // fragment is at least started.
        sortTypeViewModel.data.observe(fragment,sortParamObserver);
        popupWindow.setOnDismissListener(() -> {
            sortTypeViewModel.data.removeObserver(sortParamObserver);
            // removeObservers(fragment) also drops any other observer of data that was registered
            // with this fragment as owner, not only the one added here.
            sortTypeViewModel.data.removeObservers(fragment);
        });
        return this;
    }

    public SortTypeView show() {
        // Zero offsets put the popup's top-left corner at the anchor's bottom-left corner.
        popupWindow.showAsDropDown(popupAnchor, 0, 0);
        return this;
    }

}
