/*
 * Account screen that shows the login state from AppInfoManager.loginData, cloud storage usage
 * from MineViewModel as text and an animated progress bar, and links through Navigation to
 * settings, recycle bin, templates and other pages. The usage refresh runs when login data
 * arrives, on a net_connect async event or on a tap, and is reached only through renderLoginResp
 * when the user is logged in. Changing the avatar is a chain: TakePictureDialog asks for
 * permissions, onRequestPermissionsResult opens the gallery or the camera, onActivityResult sends
 * results 20 and 21 to cropping, and result 22 uploads crop.jpg.
 */
package com.syrotro.office.desk.ui.mine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.architecture.manager.AppLiveDataManager;
import com.syrotro.architecture.manager.AsynTaskInfo;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.databinding.DeskYozoUiMineActivityBinding;
import com.syrotro.office.desk.manger.LogoutManager;
import com.syrotro.office.desk.ui.DeskUI;
import com.syrotro.office.desk.ui.dialog.EditMineView;
import com.syrotro.office.desk.ui.dialog.TakePictureDialog;
import com.syrotro.office.desk.ui.page.about.AboutYozoActivity;
import com.syrotro.office.desk.ui.page.convert_tools.ConvertDashBroadActivity;
import com.syrotro.office.desk.ui.page.feedback.FeedbackActivity;
import com.syrotro.office.desk.ui.page.recycle_bin.RecycleBinActivity;
import com.syrotro.office.desk.ui.page.system_setting.SysSettingActivity;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.util.PictureUtil;
import com.syrotro.office.home.vm.MineViewModel;
import com.syrotro.office.home.vm.TitleBar;
import com.syrotro.office_router.MutiDeviceRouterProvider;
import com.syrotro.office_template.view_desk.TpDeskManageActivity;
import com.syrotro.ui.widget.WaitShowDialog;

import java.io.File;

public class MineInfoActivity extends BaseActivity {


    DeskYozoUiMineActivityBinding mBinding;
    MineViewModel viewModel;

    /**
     * Wires the cloud-usage row: the refresh triggers, the text callback and the progress-bar
     * animation.
     */
    private void onCreateCloudUsedInformationFunction() {
        // A net_connect event re-runs renderLoginResp with the current login value, so usage is
        // refreshed only if someone is logged in.
        AppLiveDataManager.getInstance().asynTaskLiveData.observe(this, info -> {
            if (info.getType() == AsynTaskInfo.Type.net_connect) {
                renderLoginResp(AppInfoManager.getInstance().loginData.getValue());
            }
        });
        mBinding.tvCloudUsedInfo.setOnClickListener(v -> {
            // Disabled until the text callback below sees a result rather than the loading text,
            // so taps cannot stack requests.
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
        // cloudPercent is multiplied by 10000 below, so a value of 1.0 fills the bar and 0.25
        // gives 2500.
        mBinding.progressBar.setMax(10000);
        viewModel.cloudPercentContent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Read once per change so the animation keeps a fixed target; every change starts
                // a new 600 ms animator.
                float cloudPercent = viewModel.cloudPercentContent.get();
                // Fades the bar in and grows it from 0 to the target over 600 ms. At animated
                // value 0.5 with cloudPercent = 0.4 the progress is 2000.
                ValueAnimator animator = ValueAnimator.ofFloat(.0f, 1.0f);
                animator.setDuration(600);
                animator.setInterpolator(new AccelerateInterpolator());
                animator.addUpdateListener(animation -> {
                    float animatedF = (float) animation.getAnimatedValue();
                    mBinding.progressBar.setAlpha(animatedF);
                    mBinding.progressBar.setProgress((int) (cloudPercent * 10000 * animatedF));
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Sets the exact target at the end, since the last animated frame may not
                        // land exactly on it.
                        mBinding.progressBar.setProgress((int) (cloudPercent * 10000));
                    }
                });
                animator.start();
            }
        });
    }


    /**
     * Handlers bound through setNavigation; the login row is also wired to gotoLoginView directly
     * in onCreate.
     */
    public class Navigation {
        private Context getContext() {
            return MineInfoActivity.this;
        }

        /**
         * 跳转登陆页面
         */
        public void gotoLoginView() {
            MutiDeviceRouterProvider.getMainRouter().startLoginActivity(MineInfoActivity.this);

        }


        /**
         * 跳转系统设置页面
         */
        public void gotoSystemSettingView() {
            startActivity(new Intent(getContext(), SysSettingActivity.class));
        }


        /**
         * 跳转关于有我页面
         */
        public void gotoAboutYozoView() {
            startActivity(new Intent(getContext(), AboutYozoActivity.class));
        }

        /**
         * 跳转反馈文件页面
         */
        public void gotoFeedbackView() {
            startActivity(new Intent(getContext(), FeedbackActivity.class));
        }


        /**
         * 跳转回收站页面
         */
        public void gotoRecycleBinView() {
            startActivity(new Intent(getContext(), RecycleBinActivity.class));
        }


        /**
         * 跳转转化工具
         */
        public void gotoConventToolsView() {
            startActivity(new Intent(getContext(), ConvertDashBroadActivity.class));
        }

        /**
         * 显示编辑个人信息视图
         */
        public void gotoEditMineView() {
            EditMineView editMineView = new EditMineView();
            // Shown as a dialog fragment with an empty tag.
            editMineView.show(getSupportFragmentManager(), "");
        }


        /**
         * 跳转到我的模板页面
         */
        public void gotoMyTemplateView() {
            startActivity(new Intent(getContext(), TpDeskManageActivity.class));
        }

        /**
         * 请求退出账号
         */
        public void showQuitAppDialog() {
            // The quit confirmation and logout steps are left to LogoutManager.
            LogoutManager.of(MineInfoActivity.this).requireQuitAccount();
        }

        /**
         * 显示修改头像对话框
         */
        public void showModifyHeadImageDialog() {
            // This dialog starts the permission and picture requests whose results come back to
            // this activity's callbacks below.
            TakePictureDialog pictureDialog = new TakePictureDialog(MineInfoActivity.this);
            pictureDialog.show(getSupportFragmentManager(), null);

        }
    }

    private void renderLoginResp(LoginResp loginResp) {
        // The login row is clickable only when logged out (null); when logged in, the usage text
        // is disabled and a fresh usage request is sent.
        mBinding.loginLayout.setEnabled(loginResp == null);
        if (loginResp != null) {
            mBinding.tvCloudUsedInfo.setEnabled(false);
            viewModel.updateCouldUseInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored here but still passed to super.
        if (resultCode == RESULT_OK) {
            Uri imageUri;
            switch (requestCode) {
                case 20:
                    File capturePictureFile = new File(PictureUtil.getMyPetRootDirectory(), "user_head_icon.jpg");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                        imageUri = FileProvider.getUriForFile(this,
                                "com.syrotro.office.ui.FILE_PROVIDER", capturePictureFile);
                    } else {
                        imageUri = Uri.fromFile(capturePictureFile);
                    }
                    TakePictureDialog.startPhotoZoom(imageUri, this);
                    break;
                case 21:
                    // Code 21 is a gallery pick; the image URI comes from the returned intent and
                    // goes to the same crop step.
                    imageUri = PictureUtil.getImageUri(this, data);
                    TakePictureDialog.startPhotoZoom(imageUri, this);
                    break;
                case 22:
                    // Code 22 is the crop result read from crop.jpg and uploaded; a WaitShowDialog
                    // serves as the progress dialog, and the toasts report success or failure.
                    File cropImage = new File(PictureUtil.getMyPetRootDirectory(), "crop.jpg");
                    RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().uploadHeadImg(cropImage), new RxSafeObserver<LoginResp>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtil.showShort(R.string.yozo_ui_avatar_upload_fail);
                        }

                        @Override
                        public void onNext(LoginResp loginResp) {
                            super.onNext(loginResp);
                            ToastUtil.showShort(R.string.yozo_ui_avatar_upload_succeed);
                        }
                    }.setProgressDialog(new WaitShowDialog(MineInfoActivity.this,
                            R.style.yozo_ui_dialog_style, getResources().getString(R.string.yozo_ui_in_request))));
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(MineViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.desk_yozo_ui_mine_activity);
        mBinding.setVm(viewModel);
        // The current login value is bound and rendered at once, before the observer below starts
        // delivering changes.
        mBinding.setLoginResp(AppInfoManager.getInstance().loginData.getValue());

        Navigation navigation = new Navigation();
        mBinding.loginLayout.setOnClickListener(v -> navigation.gotoLoginView());
        renderLoginResp(AppInfoManager.getInstance().loginData.getValue());
        AppInfoManager.getInstance().loginData.observe(this, loginResp -> {
            mBinding.setLoginResp(loginResp);
            renderLoginResp(loginResp);
        });
        mBinding.setTitleBarListener(TitleBar.Builder.build(this));
        mBinding.setNavigation(navigation);
        // Hands the head image view to DeskUI, which keeps it updated on network changes.
        DeskUI.observeHeadImageNetConnectUpdate(this, mBinding.ivHead);
        onCreateCloudUsedInformationFunction();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Intent intent;
        // Code 200 opens the gallery picker (result 21), and 300 or 1 (TakePictureDialog's rationale
        // path) starts camera capture. Only the first grant result is checked, and a denial does
        // nothing.
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0 && grantResults[0] == PermissionChecker.PERMISSION_GRANTED) {
                    intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, 21);
                    } else {
                        ToastUtil.showShort(R.string.yozo_ui_not_find_img_viewer);
                    }
                }
                break;
            case 1:
            case 300:
                if (grantResults.length > 0 && grantResults[0] == PermissionChecker.PERMISSION_GRANTED) {
                    TakePictureDialog.imageCapture(this);
                }
                break;
            default:
                break;
        }
        // Passed on to super after handling so the base class can still dispatch the result, for
        // example to fragments.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
