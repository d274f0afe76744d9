/*
 * Shows how much cloud storage is in use and offers an upgrade path to the member centre. onCreate
 * binds the layout and asks CloudServiceViewModel to refresh its usage info. It then listens to
 * two observable fields: the percentage field drives an animated progress bar, and the text field
 * fills the used-storage title. Both callbacks are kept in fields so onDestroy can detach them
 * from the view model.
 */
package com.syrotro.office.phone.ui.page.cloud;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.syrotro.office.home.ui.BaseActivity;
import com.syrotro.office.home.vm.CloudServiceViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.databinding.ActivityCloudServiceBinding;
import com.syrotro.office.phone.ui.page.member.MemberCenterActivity;
import com.syrotro.utils.ActivityStatusBarUtil;

public class CloudServiceActivity extends BaseActivity {

    private CloudServiceViewModel viewModel;
    /**
     * Held so onDestroy can remove it; the ViewModel can outlive this activity, and a callback
     * left attached would keep the old binding reachable.
     */
    private Observable.OnPropertyChangedCallback percentCallback;
    private Observable.OnPropertyChangedCallback textCallback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(CloudServiceViewModel.class);
        ActivityCloudServiceBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cloud_service);

        ActivityStatusBarUtil.setupStatusBarStyle2(this, R.id.cl_top_module_container);

        mBinding.syncSwitch.setChecked(true);
        // A range of 10000 gives the fractional percent four decimal places of resolution on the
        // bar.
        mBinding.progressBar.setMax(10000);


        mBinding.tvUpgrade.setOnClickListener(view -> {
                    startActivity(new Intent(getBaseContext(), MemberCenterActivity.class));
                }
        );
        viewModel.updateCouldUseInfo();

        // On every change, the bar animates from empty to the new value over 600 ms and fades in
        // at the same time.
        viewModel.cloudPercentContent.addOnPropertyChangedCallback(percentCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Captured once per change, so an animation already running keeps its own target
                // even if another update arrives.
                float finalProgress = viewModel.cloudPercentContent.get();
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
                valueAnimator.setDuration(600);
                valueAnimator.setInterpolator(new AccelerateInterpolator());

                valueAnimator.addUpdateListener(animation -> {
                    float currentProgress = (Float) (animation.getAnimatedValue());
                    mBinding.progressBar.setAlpha(currentProgress);
                    // Scales the target by the animation fraction. For example, a value of 0.5 at
                    // fraction 0.5 gives (int)(0.5 * 10000 * 0.5) = 2500; at fraction 1 it gives
                    // 5000.
                    mBinding.progressBar.setProgress((int) (finalProgress * 10000 * currentProgress));
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // Sets the exact final value at the end, so the bar does not stop short of
                        // the target because of rounding in the last animation frame.
                        mBinding.progressBar.setProgress((int) (finalProgress * 10000));

                    }
                });
                valueAnimator.start();
            }
        });

        viewModel.cloudTextContent.addOnPropertyChangedCallback(textCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.tvUsedTitle.setText(viewModel.cloudTextContent.get());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both removals rely on the callbacks that onCreate stored in fields.
        viewModel.cloudPercentContent.removeOnPropertyChangedCallback(percentCallback);
        viewModel.cloudTextContent.removeOnPropertyChangedCallback(textCallback);
        super.onDestroy();
    }
}
