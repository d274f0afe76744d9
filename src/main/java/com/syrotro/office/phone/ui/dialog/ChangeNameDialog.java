/*
 * A dialog for changing the user's display name, driven by an EditMineViewModel seeded with the
 * current login data. The view model signals cancel and success through observable fields. On
 * success the dialog stores the new name in shared preferences and in the login data, logs an
 * event, posts a login task and closes.
 */
package com.syrotro.office.phone.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.IOModule;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.home.vm.EditMineViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.YozoUiChangeNameBinding;

/**
 * 更改名字
 */
public class ChangeNameDialog extends DialogFragment {

    YozoUiChangeNameBinding mBinding;

    EditMineViewModel viewModel;

    /**
     * Kept so onDestroyView can remove both callbacks from the view model.
     */
    private Observable.OnPropertyChangedCallback cancelCallback, successCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        setCancelable(true);
        mBinding = DataBindingUtil.inflate(inflater
                , R.layout.yozo_ui_change_name, container, false);

        viewModel = ViewModelProviders.of(this).get(EditMineViewModel.class);
        // Read once here; the success callback updates this same object and skips that step when
        // there is no login data.
        final LoginResp loginResp = AppInfoManager.getInstance().loginData.getValue();
        if (loginResp != null) {
            viewModel.init(loginResp);
        }
        viewModel.modifyCancel.addOnPropertyChangedCallback(cancelCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Dismiss is skipped when the fragment is no longer attached to a fragment
                // manager.
                if (getFragmentManager() != null) {
                    ChangeNameDialog.this.dismiss();
                }
            }
        });
        viewModel.modifySuccess.addOnPropertyChangedCallback(successCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The name is saved under "name" before the login data is set again, so both hold
                // the value typed into the view model.
                SharedPreferencesUtil.getInstance(IOModule.getContext()).putSP("name", viewModel.nameContent.get());
                ToastUtil.showShort(R.string.yozo_ui_user_info_modified_succeed);
                if (loginResp != null) {
                    loginResp.setName(viewModel.nameContent.get());
                    AppInfoManager.getInstance().loginData.setValue(loginResp);
                }
                WriteActionLog.onEvent(getActivity(), "HOME_MODIFY_NAME");
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_login));
                ChangeNameDialog.this.dismiss();
            }
        });

        mBinding.setViewModel(viewModel);
        return mBinding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Removal pairs with the additions in onCreateView, which must have run so that viewModel
        // is set.
        viewModel.modifyCancel.removeOnPropertyChangedCallback(cancelCallback);
        viewModel.modifySuccess.removeOnPropertyChangedCallback(successCallback);
        super.onDestroyView();
    }
}
