/*
 * Wraps a PopupWindow of file-operation actions placed near an anchor view. The factory of
 * inflates and binds the popup layout, takes the CommonFileItemViewModel scoped to the given
 * fragment, calls its init and creates a focusable popup that closes on outside touches. Callers
 * chain observerOn to listen to the view model's action field and then show. The listener stays
 * attached from that call until the popup is dismissed.
 */
package com.syrotro.office.phone.ui.view;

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

import com.syrotro.office.home.vm.CommonFileItemViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.PhoneYozoUiCommonFileOperationPopBinding;

public class CommonFileOperationView {
    private CommonFileItemViewModel commonFileItemViewModel;
    private PopupWindow popupWindow;
    private View popupAnchor;

    public static CommonFileOperationView of(@NonNull View postAnchor, @NonNull Fragment fragment) {
        CommonFileOperationView commonFileOperationView = new CommonFileOperationView();
        commonFileOperationView.popupAnchor = postAnchor;
        LayoutInflater layoutInflater = (LayoutInflater) postAnchor.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = layoutInflater.inflate(R.layout.phone_yozo_ui_common_file_operation_pop, null, false);
        PhoneYozoUiCommonFileOperationPopBinding commonFileOperationPopBinding = DataBindingUtil.bind(rootView);
        // Fragment-scoped, so other code holding the same fragment gets the same view model and
        // can read the chosen action from it.
        commonFileOperationView.commonFileItemViewModel = ViewModelProviders.of(fragment).get(CommonFileItemViewModel.class);
        commonFileOperationView.commonFileItemViewModel.init();
        commonFileOperationPopBinding.setViewModel(commonFileOperationView.commonFileItemViewModel);
        commonFileOperationView.popupWindow = new PopupWindow(commonFileOperationPopBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Combined with setFocusable, a touch outside the popup dismisses it, which also fires the
        // dismiss listener set in observerOn.
        commonFileOperationView.popupWindow.setOutsideTouchable(true);
        commonFileOperationView.popupWindow.setFocusable(true);
        commonFileOperationView.popupWindow.setBackgroundDrawable(null);
        return commonFileOperationView;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public CommonFileItemViewModel getCommonFileItemViewModel() {
        return commonFileItemViewModel;
    }

    /**
     * The callback is removed in the popup's dismiss listener, so it receives action changes only
     * from this call until the popup closes. It returns this so show can be chained.
     */
    public CommonFileOperationView observerOn(Observable.OnPropertyChangedCallback callback) {
        commonFileItemViewModel.action.addOnPropertyChangedCallback(callback);
        popupWindow.setOnDismissListener(() -> {
            commonFileItemViewModel.action.removeOnPropertyChangedCallback(callback);
        });
        return this;
    }

    /**
     * Places the popup from the anchor's screen position, shifted left by one anchor width and up
     * by nine anchor heights. For example, an anchor at (600, 1000) of size 48×48 gives x = 552
     * and y = 568.
     */
    public CommonFileOperationView show() {
        int[] location = new int[2];
        popupAnchor.getLocationOnScreen(location);
        popupWindow.showAtLocation(
                popupAnchor,
                Gravity.TOP,
                location[0] - popupAnchor.getWidth(),
                location[1] - popupAnchor.getHeight() * 9);
        return this;
    }
}
