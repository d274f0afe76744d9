/*
 * Shows a dialog for editing the user's display name, with links to the account and email actions.
 * EditMineViewModel is seeded from the current login data. A successful change saves the name to
 * preferences, writes it into that same login object and republishes it, logs an event, posts a
 * login work task and closes the dialog. ClickProxy is bound into the layout for the account and
 * mail actions.
 */
package com.syrotro.office.desk.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.IOModule;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiEditMineBinding;
import com.syrotro.office.home.vm.EditMineViewModel;

import java.util.Objects;

public class EditMineView extends DeskDialogFragment {
    private EditMineViewModel viewModel;
    private Observable.OnPropertyChangedCallback cancelCallback, successCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DeskYozoUiEditMineBinding binding = DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_edit_mine, container, false);
        viewModel = ViewModelProviders.of(this).get(EditMineViewModel.class);
        // The login object is captured once here, and the success callback mutates this same
        // reference; if none existed when the dialog opened, a success only saves the name to
        // preferences.
        LoginResp data = AppInfoManager.getInstance().loginData.getValue();
        if (data != null) {
            viewModel.init(data);
        }
        viewModel.modifyCancel.addOnPropertyChangedCallback(cancelCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Dismiss is skipped when the fragment is no longer attached to a manager.
                if (getFragmentManager() != null) {
                    dismiss();
                }
            }
        });
        viewModel.modifySuccess.addOnPropertyChangedCallback(successCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                SharedPreferencesUtil.getInstance(IOModule.getContext()).putSP("name", viewModel.nameContent.get());
                if (data != null) {
                    data.setName(viewModel.nameContent.get());
                    AppInfoManager.getInstance().loginData.setValue(data);
                }
                WriteActionLog.onEvent(getActivity(), "HOME_MODIFY_NAME");
                AppLiveDataManager.getInstance().asynTaskLiveData.postValue(new AsynTaskInfo(AsynTaskInfo.Type.work_login));
                dismiss();
            }
        });
        binding.setClick(new ClickProxy());
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // These are the exact callback instances added in onCreateView; removing them stops the
        // view model calling back into a destroyed view.
        viewModel.modifyCancel.removeOnPropertyChangedCallback(cancelCallback);
        viewModel.modifySuccess.removeOnPropertyChangedCallback(successCallback);
        super.onDestroyView();
    }

    /**
     * The layout calls these handlers through data binding.
     */
    public class ClickProxy {
        public void account() {
            // Tells the user the account itself cannot be changed, only the nickname.
            ToastUtil.showShort("无法修改账号，只能修改昵称");
        }

        public void mail() {
            // The email dialog is shown on this fragment's manager before this dialog closes;
            // requireNonNull throws if the fragment has already been detached.
            new EditEmailView().show(Objects.requireNonNull(getFragmentManager()), "");
            dismiss();
        }
    }
}
