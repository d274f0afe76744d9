/*
 * Base for property-change callbacks that switch a home list between its loading placeholder and
 * the list itself; subclasses decide in onPropertyChanged when to call the helpers. open fades the
 * placeholder in with a decelerating animator, and close cancels that fade and hides the
 * placeholder at once. showListView fades the list in over one second with an accelerating
 * animator. The placeholder and the list keep separate animators, so neither cancels the other.
 */
package com.syrotro.office.home.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseHomeListOnLoadingPropertyChangedCallback extends Observable.OnPropertyChangedCallback {
        /**
         * Placeholder fade, replaced on every open and cancelled by close while it is still
         * running.
         */
        private ValueAnimator animator;
        private ValueAnimator animatorList;

        protected void close(View holderView) {
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            // Hides without a fade; if an open fade was cancelled midway, alpha keeps its last
            // value until the next open starts again from 0.
            holderView.setVisibility(View.GONE);
        }

        protected void open(View holderView) {
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            // No duration is set, so ValueAnimator's default applies; the update listener copies
            // the 0 to 1 value straight into alpha.
            animator = ValueAnimator.ofFloat(0f, 1);
            animator.setInterpolator(new DecelerateInterpolator()); // 设置动画插入器，减速
            animator.addUpdateListener(animator -> holderView.setAlpha((Float) animator.getAnimatedValue()));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    holderView.setVisibility(View.VISIBLE);
                    super.onAnimationStart(animation);
                }
            });
            animator.start();
        }

        protected void showListView(RecyclerView holderView) {
            // A running list fade is cancelled before it is replaced, so two animators never write
            // the list's alpha at once.
            if (animatorList != null && animatorList.isRunning()) {
                animatorList.cancel();
            }
            animatorList = ValueAnimator.ofFloat(0f, 1);
            animatorList.setDuration(1000); // 设置动画持续周期
            animatorList.setInterpolator(new AccelerateInterpolator()); // 设置动画插入器，加速
            animatorList.addUpdateListener(animator -> holderView.setAlpha((Float) animator.getAnimatedValue()));
            animatorList.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    holderView.setVisibility(View.VISIBLE);
                    super.onAnimationStart(animation);
                }
            });
            animatorList.start();
        }
    }
