/*
 * Base fragment for the home file-list screens. Subclasses supply the list and multi-select view
 * models, an optional search runnable and the title-bar views. This class reports the page to
 * Umeng analytics between onResume and onPause and drives the storage permission flow.
 * requireReadWriteFilePermissions either hides the given prompt view and refreshes the repository
 * and then the list, or asks for both storage permissions and publishes the outcome through
 * AppLiveDataManager or a toast.
 */
package com.syrotro.office.home.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.syrotro.architecture.AppBase;
import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.tools.RxPermissions.PermissionUtil;
import com.syrotro.architecture.tools.RxPermissions.RxPermissions;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.repository.FileRepository;
import com.syrotro.office.home.vm.AbstractFileListViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.Objects;

/**
 * 公共文件列表界面
 */
public abstract class AbstractCommonFileListFragment extends Fragment implements AppLiveDataManager.SwitchPageCallBack, BackPressable {

    /**
     * Dereferenced in the repository-update callback of requireReadWriteFilePermissions, so a
     * subclass has to assign it before that method can take the granted path.
     */
    protected AbstractFileListViewModel listViewModel;

    /**
     * May return null, meaning the subclass offers no search action.
     */
    @Nullable
    protected abstract Runnable onCreateSearchProxyRunnable();

    protected abstract AbstractFileListViewModel onCreateFileListViewModel();

    protected abstract MultipleFilesSelectViewModel onCreateMultiViewModel();

    protected abstract void initBaseViews(@Nullable TextView titleName, @NonNull FrameLayout titleBarFragment, @Nullable TextView btnOtherFile);

    /**
     * Checks against the application context from AppBase.INSTANCE, so it works even before the
     * fragment has an activity. It returns true when either read or write is denied.
     */
    protected final boolean needRequirePermissions() {
        int read = ContextCompat.checkSelfPermission(AppBase.INSTANCE, Manifest.permission.READ_EXTERNAL_STORAGE);
        int write = ContextCompat.checkSelfPermission(AppBase.INSTANCE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return read == PackageManager.PERMISSION_DENIED || write == PackageManager.PERMISSION_DENIED;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CommonFileList");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CommonFileList");
    }

    /**
     * The passed view is hidden only on the already-granted path; after a grant through the
     * request, this method leaves it alone and observers of homePermissionUpdateMsg react instead.
     */
    protected void requireReadWriteFilePermissions(View v) {

        if (PermissionUtil.checkPermission(Objects.requireNonNull(getActivity()))) {
            v.setVisibility(View.GONE);
            // The list refresh is the callback of updateRepository, so the view model reloads only
            // after the repository update calls back.
            FileRepository.getInstance().updateRepository(() -> listViewModel.refreshListLiveData());
        } else {
            //申请文件读写权限
            RxPermissions rxPermissions = new RxPermissions(Objects.requireNonNull(this.getActivity()));
            // Both permissions are requested in one call, and each Boolean the request emits is
            // handled in onNext.
            rxPermissions
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        private Disposable disposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            this.disposable = d;
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                // Posts a new Date so each grant is a distinct value for
                                // observers, and postValue lets the result arrive off the main
                                // thread.
                                AppLiveDataManager.getInstance().homePermissionUpdateMsg.postValue(new Date());
                            } else {
                                // On refusal only a toast is shown and the prompt view stays as it
                                // was.
                                ToastUtil.showShort(com.syrotro.office.home.R.string.yozo_string_refuse_files_permission);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                            // Disposes the subscription kept from onSubscribe once the request
                            // finishes; onError only prints the trace.
                            disposable.dispose();
                        }
                    });
        }
    }
}
