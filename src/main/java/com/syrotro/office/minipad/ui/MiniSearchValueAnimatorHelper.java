/*
 * Fades the search list's srl view from fully transparent to opaque over 200 ms on a decelerating
 * curve, starting as soon as it is called, with each animation frame setting the view's alpha.
 */
package com.syrotro.office.minipad.ui;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.syrotro.office.desk.databinding.DeskYozoUiFragmentSearchListBinding;

public class MiniSearchValueAnimatorHelper {


    public static void onViewCreated(DeskYozoUiFragmentSearchListBinding binding) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1.0f);
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            binding.srl.setAlpha(value);
        });
        valueAnimator.start();
    }
}
