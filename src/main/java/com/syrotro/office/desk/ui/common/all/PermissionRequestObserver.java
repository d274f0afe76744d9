/*
 * Receives the Boolean result of the storage permission request started by FileAllInfoFragment.
 * When permission is granted, it hides the fragment's placeholder and rescans the file repository,
 * refreshing the list once that is done. When it is refused, a toast is shown. The subscription is
 * stored in onSubscribe and disposed in onComplete.
 */
package com.syrotro.office.desk.ui.common.all;

import android.view.View;

import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.repository.FileRepository;
import com.syrotro.office.desk.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PermissionRequestObserver implements Observer<Boolean> {
    private Disposable disposable;
    final FileAllInfoFragment fragment;

    PermissionRequestObserver(FileAllInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public void onNext(Boolean granted) {
        if (granted) {
            fragment.mBinding.needPermissionsView.setVisibility(View.GONE);
            FileRepository.getInstance().updateRepository(() -> fragment.viewModel.refreshListLiveData());
        } else {
            ToastUtil.showShort(R.string.yozo_string_refuse_files_permission);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        disposable.dispose();
    }
}
