package com.syrotro.office.desk.ui.welcome;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrotro.architecture.tools.RxPermissions.PermissionUtil;
import com.syrotro.architecture.tools.RxPermissions.RxPermissions;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.repository.FileRepository;
import com.syrotro.io.repository.source.FileDataSouceImpl;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.ui.DeskMainActivity;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.UiUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Desk splash screen. On a first run without the "isWelcomePrivacy" extra it hands over to
 * WelcomePrivacyActivity, which starts it again with that extra once the user agrees. Otherwise it
 * asks for the storage permissions, runs the first-run setup once, updates the file repository and
 * opens DeskMainActivity.
 */
public class DeskWelcomeActivity extends BaseActivity {

    /**
     * 更新文件仓库后进入主页
     */
    private class OfficeRepositoryUpdateRunnable implements Runnable {
        @Override
        public void run() {
            FileRepository.getInstance().updateRepository();
            startActivity(new Intent(DeskWelcomeActivity.this, DeskMainActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isWelcomePrivacy = getIntent().getBooleanExtra("isWelcomePrivacy", false);
        if (SharedPreferencesUtil.getInstance(this).getBooleanSP("isFirst") && !isWelcomePrivacy) {
            finish();
            startActivity(new Intent(this, WelcomePrivacyActivity.class));
            return;
        }
        DataBindingUtil.setContentView(this, R.layout.desk_welcome);
        ActivityStatusBarUtil.setupStatusBarStyle2(DeskWelcomeActivity.this, 0);
        doInitLoading();
    }

    /**
     * Requests the missing permissions first; once all are granted it runs again and takes the
     * else branch. A refusal shows a toast and closes the screen after 1 s.
     */
    final void doInitLoading() {
        if (!PermissionUtil.checkPermission(this)) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_WIFI_STATE,};
            new RxPermissions(this).request(perms).subscribe(new Observer<Boolean>() {
                private Disposable disposable;
                private boolean permissionAllowed = true;

                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    permissionAllowed = permissionAllowed & aBoolean;
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                    if (permissionAllowed) {
                        doInitLoading();
                    } else {
                        ToastUtil.showShort(R.string.yozo_string_refuse_files_permission);//请允许读写文件的权限
                        new Handler().postDelayed(DeskWelcomeActivity.this::finish, 1000);
                    }
                    disposable.dispose();
                }
            });
        } else {
            // The flag is cleared only after the setup, so a run that dies before repeats it.
            if (SharedPreferencesUtil.getInstance(this).getBooleanSP("isFirst")) { //是否为应用第一次运行
                if (UiUtil.isChineseVersion()) {// 中文版本加载欢迎文档
                    if (FileDataSouceImpl.getInstance().copyAssetsToDst(this, BaseFileConfig.MOULD_ASSETS_PATH, BaseFileConfig.MOULD_DST_PATH)) {
                        LocalDataSourceImpl.getInstance().saveInitWelcomeData(this);
                    }
                }
                RemoteDataSourceImpl.getInstance().firstInit();
                SharedPreferencesUtil.getInstance(this).putBooleanSP("isFirst", false);
            }
            new Thread(new OfficeRepositoryUpdateRunnable()).start();
        }
    }
}
