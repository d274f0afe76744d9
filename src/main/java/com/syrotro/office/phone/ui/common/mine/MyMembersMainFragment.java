/*
 * Builds the "mine" page: it inflates a data-binding layout, binds it to a fragment-scoped
 * MineViewModel and the current login response, and registers callbacks on the view model's
 * observable fields that show or hide member badges, the expiry date, the pay hint and the score.
 * Navigation is handed to the layout as a set of click handlers that open other screens, and most
 * of them return early while BlockUtil.isBlocked() is true. Changing the avatar runs through
 * several steps: a bottom dialog, then permission checks (request codes 200 and 300), then camera
 * or gallery, then a square crop written to crop.jpg, then an upload. BenefitsUtil reports back
 * through getMessage, which sets the view model's showBenefits flag.
 */
package com.syrotro.office.phone.ui.common.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.WriteActionLog;
import com.syrotro.architecture.tools.DensityUtil;
import com.syrotro.architecture.tools.Loger;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.api.AppInfoManager;
import com.syrotro.io.model.benefits.BenefitsModel;
import com.syrotro.io.remote.bean.member.UserScoreItem;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.BlockUtil;
import com.syrotro.io.tools.LoginUtil;
import com.syrotro.io.tools.RxSafeHelper;
import com.syrotro.io.tools.RxSafeObserver;
import com.syrotro.office.home.util.PictureUtil;
import com.syrotro.office.home.vm.MineViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.YozoUiHomeFragmentMyMemberBinding;
import com.syrotro.office.phone.manager.ApapterBindingHelper;
import com.syrotro.office.phone.ui.dialog.LoginOutDialog;
import com.syrotro.office.phone.ui.dialog.ShareAppDialog;
import com.syrotro.office.phone.ui.login.LoginActivity;
import com.syrotro.office.phone.ui.mine.PersonInfoActivity;
import com.syrotro.office.phone.ui.page.about.AboutYozoActivity;
import com.syrotro.office.phone.ui.page.account.AccountSafetyActivity;
import com.syrotro.office.phone.ui.page.benefits.BenefitsListActivity;
import com.syrotro.office.phone.ui.page.benefits.BenefitsUtil;
import com.syrotro.office.phone.ui.page.benefits.Interface.GetBenefitsMessageListener;
import com.syrotro.office.phone.ui.page.cloud.CloudServiceActivity;
import com.syrotro.office.phone.ui.page.convert_tools.ConvertDashBroadActivity;
import com.syrotro.office.phone.ui.page.feedback.view.FeedbackActivity;
import com.syrotro.office.phone.ui.page.member.MemberCenterActivity;
import com.syrotro.office.phone.ui.page.recycle_bin.RecycleBinActivity;
import com.syrotro.office.phone.ui.page.system_setting.SysSettingActivity;
import com.syrotro.office_template.view.TpPhoneManageActivity;
import com.syrotro.ui.widget.WaitShowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的 页面
 */
public class MyMembersMainFragment extends Fragment implements GetBenefitsMessageListener {

    /**
     * Request codes for startActivityForResult, matched in onActivityResult. They must stay
     * distinct from each other. The permission codes 200 and 300 are separate literals handled in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_IMAGE_GET = 0;//相册
    private static final int REQUEST_IMAGE_CAPTURE = 1;//相机
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;
    /**
     * The camera writes its photo to this name under PictureUtil.getMyPetRootDirectory().
     * imageCapture and the REQUEST_IMAGE_CAPTURE branch of onActivityResult each rebuild the same
     * path from it, so both must use this constant.
     */
    private static final String IMAGE_FILE_NAME = "user_head_icon.jpg";
    private static final int REQUEST_CHANGE_USER_NICK_NAME = 10;//修改昵称标识

    /**
     * Assigned in onCreateView. Every callback registered in onViewCreated writes into it, so it
     * has to exist before any of them fire.
     */
    YozoUiHomeFragmentMyMemberBinding mBinding;
    /**
     * Scoped to this fragment through ViewModelProviders.of(this). Its observable fields drive the
     * callbacks added by the init methods below.
     */
    MineViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.yozo_ui_home_fragment_my_member, container, false);
        // Logged every time onCreateView runs, so a view recreated after the back stack logs the
        // event again.
        WriteActionLog.onEvent(getActivity(), "HOME_ENTER_MY_PAGE");
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(MineViewModel.class);
        mBinding.setVm(viewModel);

        // Seeds the binding with whatever login value is current, so the header is filled before
        // the observer below delivers anything.
        mBinding.setLoginResp(AppInfoManager.getInstance().loginData.getValue());

        Navigation navigation = new Navigation();



        // The observer is tied to the fragment (this), not to the view lifecycle owner. On each
        // login change it asks the view model to refresh member info and rebinds the new response.
        // A value already held by loginData can be delivered when the observer becomes active, so
        // updateMemberInfo may run here as well as at the end of this method.
        AppInfoManager.getInstance().loginData.observe(this, loginResp -> {
            viewModel.updateMemberInfo();
            mBinding.setLoginResp(loginResp);
            });
        mBinding.setNavigation(navigation);
        // The fragment is passed as the GetBenefitsMessageListener, so the result of initData
        // arrives in getMessage below.
        BenefitsUtil benefitsUtil = new BenefitsUtil(this);
        benefitsUtil.initData();


        ApapterBindingHelper.observeHeadImageNetConnectUpdate(this, mBinding.ivHead);

        // All four property callbacks are registered before the final updateMemberInfo call. A
        // property change made before registration would not reach them.
        initImageHintType();

        initMemberEndTime();

        initPayHintType();

        initMemberScore();
        // Runs last so that any fields it updates notify the callbacks that were just registered.
        viewModel.updateMemberInfo();
    }

    /**
     * Shows rank and growth from userScoreItem. A null item hides both views and clears their
     * text. For example, rank 3 and growth 120 give "V3  <rankName>" (two spaces before the name)
     * and "成长值 120".
     */
    private void initMemberScore() {
        viewModel.userScoreItem.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                UserScoreItem userScoreItem = viewModel.userScoreItem.get();
                if (userScoreItem == null) {
                    mBinding.scoreName.setVisibility(View.GONE);
                    mBinding.scoreValue.setVisibility(View.GONE);
                    mBinding.scoreName.setText("");
                    mBinding.scoreValue.setText("");
                } else {
                    mBinding.scoreName.setText("V" + userScoreItem.getRank()+ "  " + userScoreItem.getRankName());
                    mBinding.scoreValue.setText("成长值 " + userScoreItem.getGrowth());
                    mBinding.scoreName.setVisibility(View.VISIBLE);
                    mBinding.scoreValue.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * On each change the hint is first reset to hidden, empty text and no click listener, and the
     * switch then rebuilds it. Values 1 and 2 anchor the hint's top to the guideline at 70% and
     * offer upgrade or renewal. Value 0 moves the guideline to 100% and offers opening a
     * membership. Value 99 uses the same layout as 0 but sets no text and no listener, so the
     * visible hint is blank. Any other value leaves the hint hidden.
     */
    private void initPayHintType() {

        viewModel.actionPayHintType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.payTypeHint.setVisibility(View.GONE);
                mBinding.payTypeHint.setText("");
                mBinding.payTypeHint.setOnClickListener(null);
                // This params object is changed in place inside the switch. The setLayoutParams
                // call after the switch is what makes those changes take effect.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.payTypeHint.getLayoutParams();

                switch (viewModel.actionPayHintType.get()) {
                    case 1:
                    layoutParams.topToTop = mBinding.guideline.getId();
                        mBinding.payTypeHint.setVisibility(View.VISIBLE);
                        mBinding.guideline.setGuidelinePercent(0.7f);
                        mBinding.payTypeHint.setText("升级会员");
                        mBinding.payTypeHint.setOnClickListener(gotoMemberCenter);
                        break;
                    case 2:
                        layoutParams.topToTop = mBinding.guideline.getId();
                        mBinding.payTypeHint.setVisibility(View.VISIBLE);
                        mBinding.guideline.setGuidelinePercent(0.7f);
                        mBinding.payTypeHint.setText("续费会员");
                        mBinding.payTypeHint.setOnClickListener(gotoMemberCenter);

                        break;
                    case 0:
                        // 0 equals ConstraintLayout.LayoutParams.PARENT_ID, so the hint's top is
                        // tied to the parent's top instead of the guideline.
                        layoutParams.topToTop = 0;
                        mBinding.payTypeHint.setVisibility(View.VISIBLE);
                        mBinding.guideline.setGuidelinePercent(1.0f);
                        mBinding.payTypeHint.setText("开通会员");
                        mBinding.payTypeHint.setOnClickListener(gotoMemberCenter);
                        break;
                    // Shown and repositioned like case 0, but it keeps the empty text and null
                    // listener from the reset above.
                    case 99:
                        layoutParams.topToTop = 0;
                        mBinding.payTypeHint.setVisibility(View.VISIBLE);
                        mBinding.guideline.setGuidelinePercent(1.0f);
                        break;
                    default:
                }
                mBinding.payTypeHint.setLayoutParams(layoutParams);

            }

            // A field of the anonymous callback, created once and shared by cases 0, 1 and 2.
            // Declaring it after onPropertyChanged is fine, because the field is only read when
            // the callback runs.
            final View.OnClickListener gotoMemberCenter = (v) -> startActivity(new Intent(MyMembersMainFragment.this.getActivity(), MemberCenterActivity.class));

        });
    }

    /**
     * A positive epoch-millisecond value is formatted as 年/月/日 in the device's default time zone
     * and shown with a "到期时间：" prefix. Zero or a negative value hides the view and clears its
     * text. A new formatter is created on each change.
     */
    private void initMemberEndTime() {
        viewModel.actionEndTime.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                long time = viewModel.actionEndTime.get();
                if(time > 0){
                    Date date = new Date(time);
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
                    String sm = "到期时间：" + sf.format(date);
                    mBinding.endTime.setText(sm);
                    mBinding.endTime.setVisibility(View.VISIBLE);
                }else{
                    mBinding.endTime.setText("");
                    mBinding.endTime.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Every badge and their container are hidden first, then only the badges for the current value
     * are shown. 4113 shows S, 1 shows O, 17 shows O and Y, and 16 shows Y. Any other value leaves
     * the whole row hidden.
     */
    private void initImageHintType() {
        viewModel.actionImageHintType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int imageHint = viewModel.actionImageHintType.get();
                mBinding.imagesLinearLayout.setVisibility(View.GONE);
                mBinding.memberImageS.setVisibility(View.GONE);
                mBinding.memberImageO.setVisibility(View.GONE);
                mBinding.memberImageY.setVisibility(View.GONE);
                switch (imageHint) {
                    case 4113:
                        mBinding.memberImageS.setVisibility(View.VISIBLE);
                        mBinding.imagesLinearLayout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mBinding.memberImageO.setVisibility(View.VISIBLE);
                        mBinding.imagesLinearLayout.setVisibility(View.VISIBLE);
                        break;
                    case 17:
                        // 同时显示 O 与 Y 两个标识
                        mBinding.memberImageO.setVisibility(View.VISIBLE);
                        mBinding.memberImageY.setVisibility(View.VISIBLE);
                        mBinding.imagesLinearLayout.setVisibility(View.VISIBLE);
                        break;
                    case 16:
                        mBinding.memberImageY.setVisibility(View.VISIBLE);
                        mBinding.imagesLinearLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                }
            }
        });
    }




    /**
     * 选择照片方式的对话框
     */
    private void selectImgForHead() {

        // Runs before either option is chosen, so the directory that later holds
        // user_head_icon.jpg and crop.jpg is prepared first.
        PictureUtil.mkdirMyPetRootDirectory();

        // A bottom-sheet style dialog. Each of its three buttons cancels it before doing anything
        // else.
        Dialog dialog = new Dialog(getActivity(), R.style.yozo_ui_BottomDialog);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.phone_takephone_dialog, null);
        TextView tvCamera = inflate.findViewById(R.id.tv_camera);
        WriteActionLog.onEvent(getActivity(), "HOME_UPLOAD_GLIDE");

        // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE. If either is missing, a
        // rationale dialog is shown only when the system asks for one for CAMERA. Both routes
        // request the two permissions together with code 300. That branch checks only
        // grantResults[0], which is CAMERA in this request order.
        tvCamera.setOnClickListener(view -> {
            dialog.cancel();
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager
                    .PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                imageCapture();

            } else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission
                    .CAMERA)) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.yozo_string_you_need_to_accept_permissions)
                        .setPositiveButton("ok", (DialogInterface dialog1, int which) -> {
                            requestPermissions(new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
                        })
                        .setNegativeButton("cancel", (dialog12, which) -> {
                        })
                        .create().show();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest
                        .permission.WRITE_EXTERNAL_STORAGE}, 300);
            }
        });

        // The gallery path needs only WRITE_EXTERNAL_STORAGE, requested with code 200. The
        // resolveActivity check shows a toast when no app handles ACTION_PICK for images, instead
        // of starting an intent nothing can receive.
        inflate.findViewById(R.id.tv_select).setOnClickListener(view -> {
            dialog.cancel();

            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{Manifest.permission
                        .WRITE_EXTERNAL_STORAGE}, 200);
            } else {
                Intent intent1 = new Intent(Intent.ACTION_PICK);
                intent1.setType("image/*");
                if (intent1.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivityForResult(intent1, REQUEST_IMAGE_GET);
                } else {
                    ToastUtil.showShort(R.string.yozo_ui_not_find_img_viewer);
                }
            }


        });

        inflate.findViewById(R.id.btn_cancle).setOnClickListener(view -> dialog.cancel());
        dialog.setContentView(inflate);
        // Read after setContentView, which attaches the view and gives it layout params from its
        // new parent. Inflating with a null root leaves the params unset until then.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) inflate.getLayoutParams();
        // For example, on a 1080 px wide screen where dp2px returns 48 for 16 dp, the sheet is
        // 1032 px wide.
        lp.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(getActivity(), 16f); //宽度为屏幕宽度减去 16dp
        lp.bottomMargin = DensityUtil.dp2px(getActivity(), 8f);

        inflate.setLayoutParams(lp);

        Window window = dialog.getWindow(); //得到dialog对应的window
        window.setGravity(Gravity.BOTTOM); //设置dialog显示在底部
        window.setWindowAnimations(R.style.yozo_ui_BottomDialog_Animation);
        dialog.show();

    }

    /* 调用相机拍摄采集资料 */
    private void imageCapture() {
        File imageFile = new File(PictureUtil.getMyPetRootDirectory(),
                IMAGE_FILE_NAME); //创建用来保存照片的文件
        Uri imageUri;
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(getActivity(), "com.syrotro.office.ui.FILE_PROVIDER", imageFile);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            imageUri = Uri.fromFile(imageFile);
        }
        // When EXTRA_OUTPUT is supplied, the camera writes to that URI and the result intent may
        // carry no data. That is why the capture branch of onActivityResult rebuilds the URI from
        // the file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
    }

    /**
     * 裁剪头像
     */
    private void startPhotoZoom(Uri uri) {

        // Any earlier crop.jpg is deleted first. A failed delete is only logged, and the crop
        // still starts.
        File cropFile = new File(PictureUtil.getMyPetRootDirectory(), "crop.jpg");
        try {

            if (cropFile.exists() && !cropFile.delete()) {
                Loger.w("del failed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri cropUri = Uri.fromFile(cropFile);
        // The crop output goes to cropUri and REQUEST_SMALL_IMAGE_CUTTING brings control back to
        // onActivityResult, which reads crop.jpg from disk.
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        }
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例，这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);//设置输出路径
        // With return-data false, no bitmap comes back in the result intent. Only the file written
        // to EXTRA_OUTPUT holds the cropped image.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        Loger.i("cropUri:" + cropUri);
        startActivityForResult(intent,
                REQUEST_SMALL_IMAGE_CUTTING);
    }


    /**
     * Code 200 repeats the gallery launch from selectImgForHead, and code 300 starts the camera. A
     * denial, or an empty grantResults array when the request is interrupted, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent1 = new Intent(Intent.ACTION_PICK);
                    intent1.setType("image/*");
                    if (intent1.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivityForResult(intent1, REQUEST_IMAGE_GET);
                    } else {
                        ToastUtil.showShort(R.string.yozo_ui_not_find_img_viewer);
                    }
                }

                break;
            case 300:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    imageCapture();

                }
                break;

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Only RESULT_OK is handled, so cancelling the camera, the gallery or the crop ends the flow
     * silently. Capture and gallery both lead into startPhotoZoom, and the crop result leads to
     * the upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            Uri uri;
            switch (requestCode) {
                case REQUEST_IMAGE_CAPTURE:

                    // The same path imageCapture used. The N-or-later branch must use the same
                    // FileProvider authority string.
                    File imageFile = new File(PictureUtil.getMyPetRootDirectory(),
                            IMAGE_FILE_NAME); //拍照保存的文件
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {


                        uri = FileProvider.getUriForFile(getActivity(), "com.syrotro.office.ui.FILE_PROVIDER", imageFile);
                    } else {
                        uri = Uri.fromFile(imageFile);
                    }


                    startPhotoZoom(uri);

                    break;
                case REQUEST_SMALL_IMAGE_CUTTING://裁剪后的图像

                    // The cropped file written by startPhotoZoom's EXTRA_OUTPUT. It is read from
                    // disk here because the crop returns no data.
                    File file = new File(PictureUtil.getMyPetRootDirectory(), "crop.jpg");
                    // A wait dialog is attached to the observer while the upload runs. Failure
                    // shows a failure toast and success shows a success toast. The returned
                    // LoginResp is passed only to the base onNext.
                    RxSafeHelper.bindOnYoZoUI(RemoteDataSourceImpl.getInstance().uploadHeadImg(file), new RxSafeObserver<LoginResp>() {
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
                    }.setProgressDialog(new WaitShowDialog(getActivity(), R.style.yozo_ui_dialog_style, this.getResources().getString(R.string.yozo_ui_in_request))));

                    break;
                case REQUEST_IMAGE_GET:
                    // The gallery result carries the chosen image in data. PictureUtil turns it
                    // into a URI before cropping, and this path needs no FileProvider.
                    uri = PictureUtil.getImageUri(getActivity(), data);
                    startPhotoZoom(uri);

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Set on the binding in onViewCreated so the layout can call these methods as click handlers.
     * Almost every method returns early while BlockUtil.isBlocked() is true.
     */
    public class Navigation {

        public void gotoLoginView() {

            if (BlockUtil.isBlocked()) {
                return;
            }
            WriteActionLog.onEvent(getActivity(), "HOME_LOGIN_CLICK");
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }


        /**
         * Private, so the layout cannot call it directly. It is reached only through
         * clickLoginArea when the user is logged in.
         */
        private void gotoMineInfoView() {
            if (BlockUtil.isBlocked()) {
                return;
            }

            startActivity(new Intent(getActivity(), PersonInfoActivity.class));
        }

        /**
         * 登录区域点击
         */
        public void clickLoginArea() {
            // Logged-in users go to their profile screen and everyone else goes to login. Both
            // targets do their own block check.
            if (LoginUtil.isLoginState()) {
                gotoMineInfoView();
            } else {
                gotoLoginView();
            }
        }

        /**
         * 跳转到对应的页面
         */
        public void gotoMemberCenterView() {
            if (BlockUtil.isBlocked()) {
                return;
            }

            startActivity(new Intent(getContext(), MemberCenterActivity.class));

        }

        public void gotoFeedbackView() {
            if (BlockUtil.isBlocked()) {
                return;
            }

            startActivity(new Intent(getContext(), FeedbackActivity.class));
        }

        public void gotoShareAppView() {
            if (BlockUtil.isBlocked()) {
                return;
            }

            // getActivity() can be null when the fragment is detached, so the dialog is only built
            // while an activity is present.
            if (getActivity() != null) {
                new ShareAppDialog(getActivity()).show();
            }
        }

        public void gotoAboutYozoView() {
            if (BlockUtil.isBlocked()) {
                return;
            }

            startActivity(new Intent(getContext(), AboutYozoActivity.class));
        }

        public void gotoSystemSettingView() {
            if (BlockUtil.isBlocked()) {
                return;
            }


            startActivity(new Intent(getContext(), SysSettingActivity.class));
        }


        public void gotoAccountSafetyView() {
            if (BlockUtil.isBlocked()) {
                return;
            }


            startActivity(new Intent(getContext(), AccountSafetyActivity.class));
        }

        public void gotoEditMineView() {
            if (BlockUtil.isBlocked()) {
                return;
            }

            WriteActionLog.onEvent(getActivity(), "HOME_MY_EDIT_ACCOUNT");
            startActivity(new Intent(getActivity(), PersonInfoActivity.class));
        }


        public void gotoCloudView() {
            if (BlockUtil.isBlocked()) {
                return;
            }

            startActivity(new Intent(getContext(), CloudServiceActivity.class));
        }

        public void gotoRecycleBinView() {
            if (BlockUtil.isBlocked()) {
                return;
            }
            startActivity(new Intent(getContext(), RecycleBinActivity.class));
        }

        public void gotoBenefitsInfoView() {
            if (BlockUtil.isBlocked()) {
                return;
            }
            startActivity(new Intent(getContext(), BenefitsListActivity.class));
        }

        public void gotoConventToolsView() {
            if (BlockUtil.isBlocked()) {
                return;
            }
            WriteActionLog.onEvent(getActivity(), "HOME_TRANSFER_TOOLS");
            startActivity(new Intent(getContext(), ConvertDashBroadActivity.class));
        }


        public void showModifyHeadImageDialog() {
            if (BlockUtil.isBlocked()) {
                return;
            }
            // selectImgForHead logs HOME_UPLOAD_GLIDE, so one tap records the event once.
            selectImgForHead();
        }



        public void showQuitAppDialog() {
            if (BlockUtil.isBlocked()) {
                return;
            }
            // The event is logged before the activity null check, so it is recorded even if the
            // dialog cannot be shown.
            WriteActionLog.onEvent(getActivity(), "HOME_SIGN_OUT");
            if (getActivity() != null) {
                new LoginOutDialog(getActivity()).show();
            }
        }

        public void gotoMyTemplateView() {
            // Unlike the other handlers, this event is logged before the block check, so it is
            // recorded even when navigation is suppressed.
            WriteActionLog.onEvent(getActivity(), "HOME_MY_MOUDLE");
            if (BlockUtil.isBlocked()) {
                return;
            }
            startActivity(new Intent(getContext(), TpPhoneManageActivity.class));
        }
    }

    @Override
    public void getMessage(List<BenefitsModel> message) {
        // A null or empty list sets showBenefits to false. For example, a list of two items sets
        // it to true and an empty list sets it to false.
        viewModel.showBenefits.set(message != null && message.size() != 0);
    }
}
