/*
 * Builds and shows a popup of file details and actions for one FileModel, bound to a
 * FileItemViewModel. The two factories differ in the view model's scope, a fragment or an
 * activity, and only the fragment one sets the recent flag. observerOn wires a caller callback to
 * the view model's action field and closes the popup on any app configuration change. Both
 * callbacks are removed once the popup is dismissed. show then places the popup beside the anchor.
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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.PopwindowFileItemBinding;
import com.syrotro.office.home.ui.RecentPage;
import com.syrotro.office.home.vm.FileItemViewModel;

public class FileItemInfoView {

    private FileItemViewModel fileItemViewModel;
    private PopupWindow popupWindow;
    private FileModel fileModel;
    private View popupAnchor;

    public static FileItemInfoView of(@NonNull View popupAnchor, @NonNull Fragment fragment, @NonNull FileModel fileModel) {
        FileItemInfoView fileItemInfoView = new FileItemInfoView();
        fileItemInfoView.popupAnchor = popupAnchor;
        LayoutInflater layoutInflater = (LayoutInflater) popupAnchor.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        PopwindowFileItemBinding fileItemTypeBinding = DataBindingUtil.bind(layoutInflater
                .inflate(R.layout.popwindow_file_item, null, false));
        // Scoped to the fragment, so popups for the same fragment share this view model, and init
        // runs on it again for each popup.
        fileItemInfoView.fileItemViewModel = ViewModelProviders.of(fragment).get(FileItemViewModel.class);
        fileItemInfoView.fileModel = fileModel;
        fileItemInfoView.fileItemViewModel.init();

        fileItemTypeBinding.setViewModel(fileItemInfoView.fileItemViewModel);
        fileItemTypeBinding.setFileModel(fileItemInfoView.fileModel);
        // The recent flag is true only when the fragment is a RecentPage.
        boolean isUnderSpread = fragment instanceof RecentPage ? true : false;
        Loger.i("recent " + isUnderSpread + "@" + fragment);
        fileItemTypeBinding.setRecent(isUnderSpread);
        fileItemInfoView.popupWindow = new PopupWindow(fileItemTypeBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        fileItemInfoView.popupWindow.setOutsideTouchable(true);
        fileItemInfoView.popupWindow.setFocusable(true);
        fileItemInfoView.popupWindow.setBackgroundDrawable(null);
        return fileItemInfoView;
    }

    public static FileItemInfoView of(@NonNull View popupAnchor, @NonNull FragmentActivity activity, @NonNull FileModel fileModel) {
        FileItemInfoView fileItemInfoView = new FileItemInfoView();
        fileItemInfoView.popupAnchor = popupAnchor;
        LayoutInflater layoutInflater = (LayoutInflater) popupAnchor.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        PopwindowFileItemBinding fileItemTypeBinding = DataBindingUtil.bind(layoutInflater
                .inflate(R.layout.popwindow_file_item, null, false));
        // Scoped to the activity instead, so every popup built from that activity shares this view
        // model. setRecent is never called here, so the layout keeps the binding's default for
        // that variable.
        fileItemInfoView.fileItemViewModel = ViewModelProviders.of(activity).get(FileItemViewModel.class);
        fileItemInfoView.fileModel = fileModel;
        fileItemInfoView.fileItemViewModel.init();

        fileItemTypeBinding.setViewModel(fileItemInfoView.fileItemViewModel);
        fileItemTypeBinding.setFileModel(fileItemInfoView.fileModel);
        fileItemInfoView.popupWindow = new PopupWindow(fileItemTypeBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        fileItemInfoView.popupWindow.setOutsideTouchable(true);
        fileItemInfoView.popupWindow.setFocusable(true);
        fileItemInfoView.popupWindow.setBackgroundDrawable(null);
        return fileItemInfoView;
    }

    public void dismiss(){
        popupWindow.dismiss();
    }

    public FileItemViewModel getFileItemViewModel() {
        return fileItemViewModel;
    }

    public FileItemInfoView observerOn(Observable.OnPropertyChangedCallback callback) {
        // Runs on any property change of the app-wide onConfigurationChanged observable and closes
        // the popup if it is showing.
        Observable.OnPropertyChangedCallback configChangedCallback = new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                if(popupWindow != null&& popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        };
        AppLiveDataManager.getInstance().onConfigurationChanged.addOnPropertyChangedCallback(configChangedCallback);
        fileItemViewModel.action.addOnPropertyChangedCallback(callback);
        // A popup holds a single dismiss listener, so calling observerOn again replaces this one,
        // and only the newest pair of callbacks gets removed.
        popupWindow.setOnDismissListener(() -> {
            AppLiveDataManager.getInstance().onConfigurationChanged.removeOnPropertyChangedCallback(configChangedCallback);
            fileItemViewModel.action.removeOnPropertyChangedCallback(callback);
        });
        return this;
    }

    public FileItemInfoView show() {
        int[] location = new int[2];
        popupAnchor.getLocationOnScreen( location);

        // Uses screen coordinates with no gravity: one anchor width left of the anchor and half
        // its height below its top. An anchor at (500, 1200) of 40 by 48 pixels puts the popup's
        // top-left at (460, 1224).
        popupWindow.showAtLocation(popupAnchor, Gravity.NO_GRAVITY,(location[0]-popupAnchor.getWidth()),(location[1]+popupAnchor.getHeight()/2));
        return this;
    }

}
