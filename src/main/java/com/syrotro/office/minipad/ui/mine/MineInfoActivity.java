/*
 * Shows the user's profile page and keeps it in step with the login state, cloud storage usage and
 * avatar changes. Login data from AppInfoManager's loginData is bound into the layout; each change
 * re-renders it, and when signed in a usage refresh is requested through the view model. The view
 * model's observable text and percent fields then drive the usage label and an animated progress
 * bar. Changing the avatar runs in steps: a permission result (200, or 1/300) starts a gallery
 * pick (21) or a camera capture (20), each result goes to cropping, and request code 22 uploads
 * crop.jpg. Network-connect events also trigger the usage refresh again.
 */
package com.syrotro.office.minipad.ui.mine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.desk.manger.LogoutManager;
import com.syrotro.office.desk.ui.DeskUI;
import com.syrotro.office.desk.ui.dialog.EditMineView;
import com.syrotro.office.desk.ui.dialog.TakePictureDialog;
import com.syrotro.office.desk.ui.page.about.AboutYozoActivityMini;
import com.syrotro.office.desk.ui.page.feedback.FeedbackActivityMini;
import com.syrotro.office.desk.ui.page.system_setting.SysSettingActivityMini;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.util.PictureUtil;
import com.syrotro.office.home.vm.MineViewModel;
import com.syrotro.office.home.vm.TitleBar;
import com.syrotro.office.minipad.R;
import com.syrotro.office.minipad.databinding.MinipadYozoUiMineActivityBinding;
import com.syrotro.office.minipad.ui.page.recycle_bin.RecycleBinActivityMini;
import com.syrotro.office_router.MutiDeviceRouterProvider;
import com.syrotro.office_template.view_desk.TpDeskManageActivity;
import com.syrotro.ui.widget.WaitShowDialog;

import java.io.File;

public class MineInfoActivity extends BaseActivity {


    /**
     * Assigned in onCreate before any listener that reads it is registered.
     */
    MinipadYozoUiMineActivityBinding mBinding;
    /**
     * Scoped to this activity through ViewModelProviders, so it is kept across configuration
     * changes.
     */
    MineViewModel viewModel;


    /**
     * Every callback here reads mBinding and viewModel, so this must run only after onCreate has
     * assigned both.
     */
    private void onCreateCloudUsedInformationFunction() {
        // On each network-connect event the current login state is rendered again; renderLoginResp
        // only requests usage when a user is signed in, so a signed-out state just re-enables the
        // login area.
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(this, asynTaskInfo -> {
            if (asynTaskInfo.getType() == AsynTaskInfo.Type.net_connect) {
                renderLoginResp(AppInfoManager.getInstance().loginData.getValue());
            }
        });
        mBinding.tvCloudUsedInfo.setOnClickListener((v) -> {
            // Disabled while the request runs so repeated taps cannot start extra requests; the
            // text callback below enables it again.
            mBinding.tvCloudUsedInfo.setEnabled(false);
            viewModel.updateCouldUseInfo();
        });

        viewModel.cloudTextContent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.tvCloudUsedInfo.setText(viewModel.cloudTextContent.get());
                // Enabled again once the result replaces the loading text.
                mBinding.tvCloudUsedInfo.setEnabled(!getString(com.syrotro.office.home.R.string.home_reading).equals(viewModel.cloudTextContent.get()));
            }
        });
        // A max of 10000 keeps two decimal places of the fraction: a percent of 0.4567 becomes
        // progress 4567.
        mBinding.progressBar.setMax(10000);
        viewModel.cloudPercentContent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                float percent = viewModel.cloudPercentContent.get();
                // Each percent change replays a 600 ms run from 0 to 1 that fades the bar in and
                // grows it. For example, percent 0.5 at curr 0.5 gives progress 2500. The percent
                // is captured when the change fires, so each animation keeps its own target.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                valueAnimator.setDuration(600);
                valueAnimator.setInterpolator(new AccelerateInterpolator());
                valueAnimator.addUpdateListener(valueAnimator1 -> {
                    float curr = (float) valueAnimator1.getAnimatedValue();
                    mBinding.progressBar.setAlpha(curr);
                    mBinding.progressBar.setProgress((int) (percent * 10000 * curr));
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        Loger.i("percent onAnimationEnd:" + percent);
                        // Sets the exact target when the animation ends, which also happens if it
                        // is cancelled part way.
                        mBinding.progressBar.setProgress((int) (percent * 10000));
                    }
                });
                valueAnimator.start();
            }
        });
    }

    /**
     * Null means signed out, so the login area stays tappable. Otherwise the login area is
     * disabled and usage is requested, with the label disabled until the text callback enables it
     * again. Called from onCreate, the loginData observer and network-connect events.
     */
    private void renderLoginResp(LoginResp data) {
        if (data == null) {
            mBinding.loginLayout.setEnabled(true);
        } else {
            mBinding.loginLayout.setEnabled(false);
            mBinding.tvCloudUsedInfo.setEnabled(false);
            viewModel.updateCouldUseInfo();
        }
    }

    /**
     * 处理activity返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a cancelled pick or capture goes straight to the
        // base class.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri;
            File file;
            switch (requestCode) {
                // Result of the gallery pick started in onRequestPermissionsResult; the chosen
                // image's Uri is passed to the crop step.
                case 21:
                    uri = PictureUtil.getImageUri(MineInfoActivity.this, data);
                    TakePictureDialog.startPhotoZoom(uri, MineInfoActivity.this);
                    break;
                // Camera capture result, read from the fixed file user_head_icon.jpg. From API 24
                // a file Uri cannot be handed to another app, so the file is wrapped in a content
                // Uri from the FileProvider authority.
                case 20:
                    File imageFile = new File(PictureUtil.getMyPetRootDirectory(), "user_head_icon.jpg");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(MineInfoActivity.this, "com.syrotro.office.ui.FILE_PROVIDER", imageFile);
                    } else {
                        uri = Uri.fromFile(imageFile);
                    }
                    TakePictureDialog.startPhotoZoom(uri, MineInfoActivity.this);
                    break;
                // Uploads crop.jpg from the same directory. A wait dialog is attached while the
                // request runs, and the outcome is shown only as a short toast; the returned
                // LoginResp is not used here.
                case 22:
                    file = new File(PictureUtil.getMyPetRootDirectory(), "crop.jpg");
                    RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().uploadHeadImg(file), new RxSafeObserver<LoginResp>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtil.showShort(R.string.yozo_ui_avatar_upload_fail);
                        }

                        @Override
                        public void onNext(@androidx.annotation.NonNull LoginResp loginResp) {
                            super.onNext(loginResp);
                            ToastUtil.showShort(R.string.yozo_ui_avatar_upload_succeed);
                        }
                    }.setProgressDialog(new WaitShowDialog(this, R.style.yozo_ui_dialog_style, getResources().getString(R.string.yozo_ui_in_request))));
                    break;
            }
        }
        // The base class receives every result, whether it was handled here or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the view model and binding come first, then the initial login state is
        // rendered, and the usage wiring runs last.
        viewModel = ViewModelProviders.of(this).get(MineViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.minipad_yozo_ui_mine_activity);
        mBinding.setVm(viewModel);
        mBinding.setLoginResp(AppInfoManager.getInstance().loginData.getValue());
        // One instance serves both the login-area click and the handlers bound into the layout.
        Navigation navigation = new Navigation();
        mBinding.loginLayout.setOnClickListener(v -> navigation.gotoLoginView());
        renderLoginResp(AppInfoManager.getInstance().loginData.getValue());
        // Each login change rebinds the data and renders the state again.
        AppInfoManager.getInstance().loginData.observe(this, (data) -> {
            mBinding.setLoginResp(data);
            renderLoginResp(data);
        });
        mBinding.setTitleBarListener(TitleBar.Builder.build(this));
        mBinding.setNavigation(navigation);
        DeskUI.observeHeadImageNetConnectUpdate(this, mBinding.ivHead);

        onCreateCloudUsedInformationFunction();
    }

    /**
     * 处理权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        // Any denied request, or an empty grant array, does nothing beyond the base call.
        switch (requestCode) {
            // Gallery permission: opens a picker for any image type, returning through request
            // code 21, or shows a toast if no app can handle the pick.
            case 200:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent choosePictureIntent = new Intent(Intent.ACTION_PICK);
                    choosePictureIntent.setType("image/*");
                    if (choosePictureIntent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(choosePictureIntent, 21);
                    } else {
                        ToastUtil.showShort(R.string.yozo_ui_not_find_img_viewer);
                    }
                }
                break;
            // Camera permission granted (300, or 1 from TakePictureDialog's rationale path) starts the
            // capture, which returns through request code 20.
            case 1:
            case 300:// 相机权限申请回调
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    TakePictureDialog.imageCapture(MineInfoActivity.this);
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Click handlers bound into the layout through setNavigation; each opens a screen or dialog
     * with this activity as the context.
     */
    public class Navigation {
        private Context getContext() {
            return MineInfoActivity.this;
        }

        /**
         * 修改用户信息界面
         */
        public void gotoEditMineView() {
            EditMineView editMineFragment = new EditMineView();
            editMineFragment.show(getSupportFragmentManager(), "");
        }

        public void showModifyHeadImageDialog() {
            // The later steps of changing the avatar are handled by this activity's permission and
            // result callbacks.
            TakePictureDialog takePictureDialog = new TakePictureDialog(MineInfoActivity.this);
            takePictureDialog.show(getSupportFragmentManager(), null);
        }

        /**
         * 管理模板界面
         */
        public void gotoMyTemplateView() {
            startActivity(new Intent(getContext(), TpDeskManageActivity.class));
        }

        /**
         * 回收站界面
         */
        public void gotoRecycleBinView() {
            startActivity(new Intent(getContext(), RecycleBinActivityMini.class));
        }

        /**
         * 系统设置界面
         */
        public void gotoSystemSettingView() {
            startActivity(new Intent(getContext(), SysSettingActivityMini.class));
        }

        /**
         * 反馈界面
         */
        public void gotoFeedbackView() {
            startActivity(new Intent(getContext(), FeedbackActivityMini.class));
        }

        /**
         * 关于界面
         */
        public void gotoAboutYozoView() {
            startActivity(new Intent(getContext(), AboutYozoActivityMini.class));
        }

        /**
         * 退出登录
         */
        public void showQuitAppDialog() {
            // The logout flow is handed to LogoutManager for this activity.
            LogoutManager.of(MineInfoActivity.this).requireQuitAccount();
        }

        public void gotoLoginView() {
            MutiDeviceRouterProvider.getMainRouter().startLoginActivity(MineInfoActivity.this);
        }
    }

}
