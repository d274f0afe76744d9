/*
 * Builds and shows a file-operation popup whose layout is bound to a CommonFileItemViewModel.
 * Callers create it with of, may attach a property callback with observerOn, then call show. The
 * callback sees changes to the view model's action field until the popup is dismissed, when it is
 * removed again.
 */
package com.syrotro.office.desk.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiCommonFileOperationPopBinding;
import com.syrotro.office.home.vm.CommonFileItemViewModel;

public class CommonFileOperationView {
    private CommonFileItemViewModel commonFileItemViewModel;
    private PopupWindow popupWindow;
    private View popupAnchor;

    public static CommonFileOperationView of(@NonNull View popupAnchor, @NonNull Fragment fragment) {
        CommonFileOperationView commonFileOperationView = new CommonFileOperationView();
        commonFileOperationView.popupAnchor = popupAnchor;
        LayoutInflater layoutInflater = (LayoutInflater) popupAnchor.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DeskYozoUiCommonFileOperationPopBinding commonFileOperationPopBinding = DataBindingUtil.bind(layoutInflater
                .inflate(R.layout.desk_yozo_ui_common_file_operation_pop, null, false));
        // The view model is scoped to the fragment, so popups built for the same fragment share
        // one instance, and init runs on it again each time.
        commonFileOperationView.commonFileItemViewModel = ViewModelProviders.of(fragment).get(CommonFileItemViewModel.class);
        commonFileOperationView.commonFileItemViewModel.init();

        commonFileOperationPopBinding.setViewModel(commonFileOperationView.commonFileItemViewModel);

        commonFileOperationView.popupWindow = new PopupWindow(commonFileOperationPopBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        commonFileOperationView.popupWindow.setOutsideTouchable(true);
        commonFileOperationView.popupWindow.setFocusable(true);
        commonFileOperationView.popupWindow.setBackgroundDrawable(null);
        return commonFileOperationView;
    }


    /**
     * Any dismissal, whether through this method or by the window itself, fires the listener set
     * in observerOn.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    public CommonFileItemViewModel getCommonFileItemViewModel() {
        return commonFileItemViewModel;
    }

    public CommonFileOperationView observerOn(Observable.OnPropertyChangedCallback callback) {
        commonFileItemViewModel.action.addOnPropertyChangedCallback(callback);
        // Unregistering on dismiss stops the fragment-scoped view model, which outlives the popup,
        // from keeping the callback.
        popupWindow.setOnDismissListener(() -> commonFileItemViewModel.action.removeOnPropertyChangedCallback(callback));
        return this;
    }

    public CommonFileOperationView show() {
        int[] location = new int[2];
        popupAnchor.getLocationOnScreen( location);

        // Places the popup one anchor width left of the anchor and nine anchor heights above its
        // top, in screen coordinates with Gravity.TOP. An anchor at (500, 1200) that is 40 by 48
        // pixels gives offsets (460, 768).
        popupWindow.showAtLocation(popupAnchor,
                Gravity.TOP,
                (location[0] - popupAnchor.getWidth()),
                (location[1] - popupAnchor.getHeight()*9)
        );
        return this;

    }

}
