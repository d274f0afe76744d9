/*
 * Runs the app's start screen, choosing between the first-run path and a normal start. On a first
 * run of the Chinese version, it opens WelcomePrivacyActivity for a result, and acceptance leads
 * to four swipeable guide pages with a start button on the last one. Any other start goes straight
 * to doInitLoading. doInitLoading requests the storage and Wi-Fi permissions, re-running itself
 * once the request completes with all of them granted. After that it does the one-time template
 * copy and initialisation guarded by the "isFirst" preference. It then starts a background thread
 * that updates FileRepository, opens MiniPadMainActivity and finishes this activity.
 */
package com.syrotro.office.minipad.ui.welcome;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syrotro.architecture.tools.RxPermissions.PermissionUtil;
import com.syrotro.architecture.tools.RxPermissions.RxPermissions;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.io.repository.FileRepository;
import com.syrotro.io.repository.source.FileDataSouceImpl;
import com.syrotro.io.repository.source.LocalDataSourceImpl;
import com.syrotro.io.repository.source.RemoteDataSourceImpl;
import com.syrotro.io.tools.SharedPreferencesUtil;
import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.minipad.R;
import com.syrotro.office.minipad.databinding.MinipadWelcomeBinding;
import com.syrotro.office.minipad.ui.MiniPadMainActivity;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.UiUtil;
import com.syrotro.vm.WelcomeViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MinipadWelcomeActivity extends BaseActivity {

    private Context context;
    private ViewPager viewPager;
    WelcomeViewModel viewModel;
    MinipadWelcomeBinding mBinding;

    /**
     * 更新文件仓库后进入主页
     */
    private class OfficeRepositoryUpdateRunnable implements Runnable {
        /**
         * Runs on a thread created in doInitLoading, so the repository update stays off the main
         * thread. The main activity is only started after updateRepository returns.
         */
        @Override
        public void run() {
            final FileRepository mFileRepository = FileRepository.getInstance();
            mFileRepository.updateRepository();
            startActivity(new Intent(context, MiniPadMainActivity.class));
            finish();
        }
    }

    /**
     * The request code used to start WelcomePrivacyActivity, which onActivityResult matches to
     * tell its result apart.
     */
    private int requestForWelcomePrivacyActivityCode = 0x14;

    /**
     * 流程1 第一次运行 展示引导页
     */
    private void initFirstLoading() {
        viewModel.showWelcomeLayout();
        viewModel.showDotLayout();
        final WelcomeViewPagerAdapter adapter = new WelcomeViewPagerAdapter.Builder(this).build();
        viewPager.setAdapter(adapter);
        // The transformer is called with position 0 for a page that has settled. On the last page
        // (index 3 of the four built pages) it shows the start button instead of the dots.
        viewPager.setPageTransformer(true, (page, position) -> {
            if (position == 0.0f) {//停留在目标页面
                if (viewPager.getCurrentItem() == adapter.getCount() - 1) {
                    viewModel.showBtnUsedLayout();
                } else {
                    viewModel.showDotLayout();
                }
            }
        });
        viewModel.btnUsedLayoutVisibility.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        if (viewModel.btnUsedLayoutVisibility.get()) {
                            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                            // The button fades in and stretches horizontally from 0 to 1 after a
                            // 200 ms delay. It only becomes VISIBLE when the animation starts, so
                            // it never appears at full size before the fade.
                            animator.setStartDelay(200);
                            animator.setInterpolator(new AccelerateDecelerateInterpolator());
                            animator.addUpdateListener(animation -> {
                                float value = (float) animation.getAnimatedValue();
                                mBinding.ivWelcomeSure.setAlpha(value);
                                mBinding.ivWelcomeSure.setScaleX(value);
                            });
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    mBinding.ivWelcomeSure.setVisibility(View.VISIBLE);
                                }
                            });
                            animator.start();
                        } else {
                            mBinding.ivWelcomeSure.setVisibility(View.GONE);
                        }
                    }
                }
        );
        // The four dots line up one to one with the four pages the Builder inflates. Adding a page
        // needs a matching dot here.
        List<View> dotList = new ArrayList<>();
        dotList.add(mBinding.viewDot0);
        dotList.add(mBinding.viewDot1);
        dotList.add(mBinding.viewDot2);
        dotList.add(mBinding.viewDot3);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dotList.size(); i++) {
                    // Only the dot whose index equals the selected page is shown. For example,
                    // position 2 shows viewDot2. The others are INVISIBLE rather than GONE, so the
                    // row keeps its layout.
                    dotList.get(i).setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 流程2 直接init 进度条
     */
    private void initNormalLoading() {
        viewModel.showStartLayout();
        doInitLoading();
    }

    /**
     * init 初始化 检测权限 迁移模版数据
     */
    final void doInitLoading() {
        // The start button is disabled before any work begins, so a second tap cannot start the
        // loading again.
        mBinding.ivWelcomeSure.setEnabled(false);//不可重复点击
        if (!PermissionUtil.checkPermission(this)) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_WIFI_STATE,};
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(perms).subscribe(new Observer<Boolean>() {
                private Disposable disposable;
                private boolean permissionAllowed = true;

                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    // Each granted or denied result is ANDed in. For example, the sequence true,
                    // false, true leaves false, so one refusal fails the whole request.
                    permissionAllowed = permissionAllowed & aBoolean;
                }

                @Override
                public void onError(Throwable e) {
                    // An error only prints the stack trace. The activity neither continues nor
                    // finishes on this path.
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                    if (permissionAllowed) {
                        // Calls doInitLoading again so that the permission check runs once more
                        // before initialisation.
                        doInitLoading();
                    } else {
                        ToastUtil.showShort(R.string.yozo_string_refuse_files_permission);//请允许读写文件的权限
                        // The activity finishes one second after the refusal toast, leaving time
                        // for the toast to show.
                        new Handler().postDelayed(() -> MinipadWelcomeActivity.this.finish(), 1000);
                    }
                    disposable.dispose();
                }
            });
        } else {
            if (SharedPreferencesUtil.getInstance(context).getBooleanSP("isFirst")) { //是否为应用第一次运行
                if (UiUtil.isChineseVersion()) {// 如果为中文版本 则加载模板数据 海外版暂无
                    // Template files are only copied in the Chinese version. The welcome data is
                    // saved only if the asset copy reported success.
                    boolean copyStatus = FileDataSouceImpl.getInstance().copyAssetsToDst(context, BaseFileConfig.MOULD_ASSETS_PATH, BaseFileConfig.MOULD_DST_PATH);
                    if (copyStatus) {
                        LocalDataSourceImpl.getInstance().saveInitWelcomeData(context);
                    }
                }
                RemoteDataSourceImpl.getInstance().firstInit();
                // The flag is cleared after the first-run work, so this block runs once, and it is
                // cleared even when the template copy fails.
                SharedPreferencesUtil.getInstance(context).putBooleanSP("isFirst", false);//将运行标志置为false

            }
            (new Thread(new OfficeRepositoryUpdateRunnable())).start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the privacy screen's result is handled. Acceptance shows the guide pages, and any
        // other result closes the app's start screen.
        if (requestCode == requestForWelcomePrivacyActivityCode) {
            if (resultCode == Activity.RESULT_OK) {
                initFirstLoading();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is not the root of its task and was started by a launcher intent, it
        // finishes at once, leaving the task already running as it was.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        // context must be set before the preference lookups below and in doInitLoading, which all
        // use it.
        context = this;
        viewModel =
                ViewModelProviders.of(this).get(WelcomeViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.minipad_welcome);
        mBinding.setClick(new ClickProxy());
        mBinding.setVm(viewModel);

        viewPager = findViewById(R.id.view_page_showimg);

        ActivityStatusBarUtil.setupStatusBarStyle2(MinipadWelcomeActivity.this, 0);

        // The privacy screen is shown only on a first run of the Chinese version. A first run of
        // any other version goes to normal loading, which still runs the first-run block in
        // doInitLoading.
        if (SharedPreferencesUtil.getInstance(context).getBooleanSP("isFirst") && UiUtil.isChineseVersion()) {
            startActivityForResult(new Intent(this, WelcomePrivacyActivity.class), requestForWelcomePrivacyActivityCode);
        } else {
            initNormalLoading();
        }
    }

    public class ClickProxy {
        /**
         * Bound through data binding to the guide's start button. It shows the loading text and
         * then starts the same initialisation as a normal start.
         */
        public void usedNow() {
            mBinding.ivWelcomeSure.setText(R.string.yozo_ui_in_load);
            doInitLoading();
        }
    }

    /**
     * Pages over a fixed list of prebuilt views. instantiateItem adds the view and returns that
     * same view as the page key, which isViewFromObject matches by identity.
     */
    private static class WelcomeViewPagerAdapter extends PagerAdapter {

        private List<View> views;

        WelcomeViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view is removed from the container but stays in the list, so it can be added
            // again when the page returns.
            container.removeView(views.get(position));
        }

        static class Builder {
            Activity activity;

            Builder(Activity activity) {
                this.activity = activity;
            }

            /**
             * Inflates the four guide layouts against the window's root view for layout
             * parameters, without attaching them, because the pager adds them itself.
             */
            WelcomeViewPagerAdapter build() {
                LayoutInflater inflater = LayoutInflater.from(activity);
                List<View> views = new ArrayList<>();
                ViewGroup container = (ViewGroup) activity.getWindow().getDecorView().getRootView();
                views.add(inflater.inflate(R.layout.minipad_welcome_view1, container, false));
                views.add(inflater.inflate(R.layout.minipad_welcome_view2, container, false));
                views.add(inflater.inflate(R.layout.minipad_welcome_view3, container, false));
                views.add(inflater.inflate(R.layout.minipad_welcome_view4, container, false));
                return new WelcomeViewPagerAdapter(views);
            }
        }


    }
}
