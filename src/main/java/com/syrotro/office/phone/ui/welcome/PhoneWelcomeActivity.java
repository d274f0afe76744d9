/*
 * Entry screen for the phone app that, on create, drops a duplicate launcher start, sends a first
 * run without privacy consent to WelcomePrivacyActivity, and otherwise shows either a four-page
 * swipeable intro or a static start image. Storage and Wi-Fi state permissions are requested
 * through RxPermissions. A grant leads to first-run setup (asset copy, remote first init,
 * preference flags), a background repository update, and in some paths a delayed jump to
 * PhoneMainActivity. A refusal shows a toast and finishes after one second. The intro's dot row
 * and "use now" button are kept in step by a page transformer and a page-change listener that
 * share oldPosition.
 */
package com.syrotro.office.phone.ui.welcome;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.PhoneMainActivity;
import com.syrotro.utils.ActivityStatusBarUtil;
import com.syrotro.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PhoneWelcomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned to this activity in initUI, so initUI must run before any preference read or intent
     * that uses it, including the isFirst read in onCreate.
     */
    Context context;
    /**
     * The four intro pages, inflated once and handed to ViewPagerAdapter, which attaches and
     * detaches these same instances.
     */
    List<View> viewList;
    private ViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Indicator dots indexed by page position; onPageSelected indexes it with the pager position,
     * so it needs one dot per entry in viewList.
     */
    private List<View> dotsviewList;
    private LinearLayout ll_dot;
    private Button btnUseNow;
    /**
     * Index of the last selected page: written by onPageSelected and read by the page transformer
     * to choose between the button and the dots.
     */
    private int oldPosition = 0;
    private LinearLayout ll_used_now;
    /**
     * Read from the "isFirst" preference in onCreate; true means first-run setup has not yet been
     * done.
     */
    boolean isFirst;
    private ConstraintLayout iv_start1;
    LinearLayout.LayoutParams layoutParams;
    /**
     * True only when started by WelcomePrivacyActivity's accept button, which puts this extra.
     */
    boolean isWelcomePrivacy = false;
    private FrameLayout rl_1;
    private LinearLayout ll_bottom;

    /**
     * 初始化UI
     */
    private void initUI() {
        context = this;
        // Of the views looked up here, the pager, the dot row and the button belong to the intro,
        // while iv_start1 is the static start image used when the intro is hidden.
        viewPager = findViewById(R.id.view_page_showimg);
        btnUseNow = findViewById(R.id.btn_used_now);
        ll_used_now = findViewById(R.id.ll_used_now);
        ll_dot = findViewById(R.id.ll_dot);
        ll_bottom = findViewById(R.id.ll_bottom);
        iv_start1 = findViewById(R.id.iv_start);
        rl_1 = findViewById(R.id.rl_1);
        btnUseNow.setOnClickListener(this);
    }

    @SuppressLint("InflateParams")
    private void initViewPage() {
        LayoutInflater inflater = LayoutInflater.from(this);
        viewList = new ArrayList<>();
        // Inflated with no parent because the adapter adds each page to the pager itself in
        // instantiateItem.
        View view1 = inflater.inflate(R.layout.yozo_ui_welcome_view1, null);
        View view2 = inflater.inflate(R.layout.yozo_ui_welcome_view2, null);
        View view3 = inflater.inflate(R.layout.yozo_ui_welcome_view3, null);
        View view4 = inflater.inflate(R.layout.yozo_ui_welcome_view4, null);
        viewList.add(view1);
        viewList.add(view2);
        viewList.add(view3);
        viewList.add(view4);
        pagerAdapter = new ViewPagerAdapter(viewList);
        viewPager.setAdapter(pagerAdapter);
        dotsviewList = new ArrayList<>();
        // The dots live in the activity layout, not in the pages; their order here must match the
        // page order.
        dotsviewList.add(findViewById(R.id.view_dot_0));
        dotsviewList.add(findViewById(R.id.view_dot_1));
        dotsviewList.add(findViewById(R.id.view_dot_2));
        dotsviewList.add(findViewById(R.id.view_dot_3));

        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {

            @Override
            public void transformPage(@NonNull View page, float pos) {
                // 页面停稳时，最后一页显示“立即使用”，其余页显示指示点
                Log.d("welcome_debug", "viewpager pos:" + pos + ",oldPosition:" + oldPosition);
                // A page whose offset is exactly 0 sits centred, so this runs only when a page has
                // settled. With four dots, oldPosition 3 means the last page: the dot row is
                // removed and the button shown. On other pages the button stays INVISIBLE, so it
                // keeps its space.
                if (pos == 0) {
                    if (oldPosition == (dotsviewList.size() - 1)) {
                        ll_used_now.setVisibility(View.VISIBLE);
                        ll_dot.setVisibility(View.GONE);
                    } else {
                        ll_used_now.setVisibility(View.INVISIBLE);
                        ll_dot.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        //滑动改变监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Focuses the newly selected dot, then reverts the previous one to the normal
                // drawable, and stores the new index for the next change and for the transformer.
                layoutParams = (LinearLayout.LayoutParams) dotsviewList.get(position).getLayoutParams();
                dotsviewList.get(position).setLayoutParams(layoutParams);
                dotsviewList.get(position).setBackgroundResource(R.drawable.phone_yozo_ui_main_dot_focused);
                layoutParams = (LinearLayout.LayoutParams) dotsviewList.get(oldPosition).getLayoutParams();
                dotsviewList.get(oldPosition).setLayoutParams(layoutParams);
                dotsviewList.get(oldPosition).setBackgroundResource(R.drawable.phone_yozo_ui_main_dot_normal);
                oldPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化欢迎界面的显示数据
     */
    private void initWelcomeData() {
        // Two paths: if permissions are missing, setup waits for the request result; otherwise it
        // runs at once.
        if (!PermissionUtil.checkPermission(this)) {
            new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE)
                    .subscribe(new Observer<Boolean>() {
                        boolean permissionAllowed = false;
                        private Disposable disposable;

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            this.disposable = disposable;
                        }

                        @Override
                        public void onNext(Boolean accept) {
                            if (accept) {
                                permissionAllowed = true;
                                // isFirst is the field read in onCreate. Outside the Chinese
                                // version, doInitLoading requests the permissions again and opens
                                // the main screen after a delay.
                                if (isFirst) {
                                    RemoteDataSourceImpl.getInstance().firstInit();
                                    if (!UiUtil.isChineseVersion()) {
                                        doInitLoading();
                                    }
                                }
                                // In this path the flags are written on every grant, whether or
                                // not this is the first run.
                                SharedPreferencesUtil.getInstance(context).putBooleanSP("isFirst", false);
                                SharedPreferencesUtil.getInstance(context).putSP("tabHome", "0");
                                if (UiUtil.isChineseVersion()) {
                                    // Template assets are copied only in the Chinese version, and
                                    // welcome data is saved only when the copy reports success.
                                    if (FileDataSouceImpl.getInstance().copyAssetsToDst(context, BaseFileConfig.MOULD_ASSETS_PATH,
                                            BaseFileConfig.MOULD_DST_PATH)) {
                                        LocalDataSourceImpl.getInstance().saveInitWelcomeData(context);
                                    }
                                }
                            } else {
                                //用户点击了不允许
                                ToastUtil.showShort(R.string.yozo_string_refuse_files_permission);
                                // The one-second delay lets the toast appear before the activity
                                // closes.
                                new Handler().postDelayed(() -> {
                                    finish();
                                }, 1000);

                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            // The repository update runs on its own thread, and only after a grant
                            // was seen; the subscription is then disposed.
                            if (permissionAllowed) {
                                new Thread(new OfficeRepositoryUpdateRunnable()).start();
                            }
                            this.disposable.dispose();
                        }
                    });
        } else {
            // Here isFirst is read again from preferences rather than from the field. The assets
            // are copied before the remote first init, and the flags are cleared last.
            if (SharedPreferencesUtil.getInstance(context).getBooleanSP("isFirst")) {
                if (UiUtil.isChineseVersion()) {
                    if (FileDataSouceImpl.getInstance().copyAssetsToDst(context, BaseFileConfig.MOULD_ASSETS_PATH, BaseFileConfig.MOULD_DST_PATH)) {
                        LocalDataSourceImpl.getInstance().saveInitWelcomeData(context);
                    }
                }
                RemoteDataSourceImpl.getInstance().firstInit();
                if (!UiUtil.isChineseVersion()) {
                    doInitLoading();
                }
                SharedPreferencesUtil.getInstance(context).putSP("tabHome", "0");
                SharedPreferencesUtil.getInstance(context).putBooleanSP("isFirst", false);
            }
            // Runs on every entry through this branch, first run or not.
            new Thread(new OfficeRepositoryUpdateRunnable()).start();
        }

    }

    /**
     * Static, so the thread holds no reference to the activity while the update runs.
     */
    static class OfficeRepositoryUpdateRunnable implements Runnable {
        @Override
        public void run() {
            FileRepository.getInstance().updateRepository();
        }
    }

    @Override
    public void onClick(View view) {
        System.out.println("welcome  onClick");
        if (view.getId() == R.id.btn_used_now) {
            // finish only schedules this activity's destruction, so the main screen is still
            // started by the next line.
            finish();
            startActivity(new Intent(context, PhoneMainActivity.class));
        }
    }

    /**
     * Serves the prebuilt pages: instantiateItem attaches the page and returns the view itself as
     * its key, isViewFromObject compares by identity, and destroyItem detaches it again so it can
     * be re-added later without already having a parent.
     */
    class ViewPagerAdapter extends PagerAdapter {
        private List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(views.get(position));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A MAIN/LAUNCHER start that is not the task root means the app's task already exists, so
        // this extra copy closes before inflating anything.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intentAction)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.yozo_ui_startactivity);
        isWelcomePrivacy = getIntent().getBooleanExtra("isWelcomePrivacy", false);
        //开启沉浸式
        ActivityStatusBarUtil.setupStatusBarStyle2(this, Color.TRANSPARENT);
        initUI();
        // Depends on initUI having set context.
        isFirst = SharedPreferencesUtil.getInstance(context).getBooleanSP("isFirst");
        // First run without consent: hand over to the privacy screen and stop, so no setup or
        // permission request happens yet.
        if (isFirst && !isWelcomePrivacy) {
            //创建Intent对象并指定要打开的界面
            finish();
            startActivity(new Intent(this, WelcomePrivacyActivity.class));
            return;
        }
        // After consent, setup runs. The Chinese version shows the pager intro; other versions
        // show the static image, and initWelcomeData's doInitLoading moves on to the main screen.
        if (isWelcomePrivacy) {
            initWelcomeData();
            if (UiUtil.isChineseVersion()) {
                rl_1.setVisibility(View.VISIBLE);
                iv_start1.setVisibility(View.GONE);
                initViewPage();
            } else {
                ll_bottom.setVisibility(View.GONE);
                rl_1.setVisibility(View.GONE);
                iv_start1.setVisibility(View.VISIBLE);
            }
        } else {
            // Ordinary launch: no intro, just the start image while permissions are checked and
            // the main screen is opened.
            ll_bottom.setVisibility(View.GONE);
            rl_1.setVisibility(View.GONE);
            iv_start1.setVisibility(View.VISIBLE);
            Log.d("welcome_debug", "phone welcome");
            doInitLoading();
        }
    }

    /**
     * Requests the same three permissions. On a grant, it waits one second, then opens
     * PhoneMainActivity and finishes; on a refusal, it shows a toast and finishes. The no-argument
     * Handler posts to the calling thread's looper, so this is expected to run on the main thread.
     */
    final void doInitLoading() {
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    private Disposable disposable;
                    private boolean permissionAllowed = false;

                    @Override
                    public void onNext(Boolean accept) {
                        if (accept) {

                            permissionAllowed = true;
                            new Handler().postDelayed(() -> {
                                startActivity(new Intent(PhoneWelcomeActivity.this, PhoneMainActivity.class));
                                finish();
                            }, 1000);

                        } else {
                            //用户点击了不允许
                            ToastUtil.showShort(R.string.yozo_string_refuse_files_permission);
                            new Handler().postDelayed(() -> {
                                finish();
                            }, 1000);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // The background repository update starts only if a grant was emitted; the
                        // subscription is then disposed.
                        if (permissionAllowed) {
                            new Thread(new OfficeRepositoryUpdateRunnable()).start();
                        }
                        this.disposable.dispose();
                    }
                });
    }
}
