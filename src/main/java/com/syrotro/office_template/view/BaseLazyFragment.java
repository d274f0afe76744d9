/*
 * Runs a subclass's doLazyLoad only when the fragment has a view and is visible, and normally once
 * per created view. Visibility comes from onHiddenChanged and from setUserVisibleHint, which an
 * observer added in onActivityCreated calls on each resume and pause. onViewCreated marks the view
 * ready and resets the first-load flag, onDestroyView clears readiness, and setForceLoad allows
 * one more load at the next visible moment.
 */
package com.syrotro.office_template.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.syrotro.architecture.tools.Loger;

public class BaseLazyFragment extends Fragment {
    /**
     * 是否已准备, 绑定onViewCreated事件时赋值为true
     */
    private boolean isPrepared;

    /**
     * Fragment是否可见的标记
     */
    private boolean isFragmentVisible;

    /**
     * 主要用于延迟加载--是否第一次加载
     */
    private boolean isFirstLoad = true;

    /**
     * One-shot reload request: it loads nothing by itself, and the next lazyLoad that passes both
     * checks uses it and clears it.
     */
    private boolean forceLoad = false;

    /**
     * 加载数据，当参数满足加载条件时进行加载
     */
    private void lazyLoad() {
        // Example: a view created while isFragmentVisible is still false stops here; the later
        // ON_RESUME makes it visible and loads, and a second resume finds isFirstLoad false and
        // skips.
        if (!isPrepared() || !isFragmentVisible()) {
            return;
        }
        //数据是否已经加载过了，这里确保不再重新加载
        if (forceLoad || isFirstLoad()) {
            forceLoad = false;
            isFirstLoad = false;
            doLazyLoad();
        }
    }

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    public boolean isPrepared() {
        return isPrepared;
    }
    private void onVisible() {
        isFragmentVisible = true;
        lazyLoad();
    }
    private void onInvisible() {
        isFragmentVisible = false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                setUserVisibleHint(true);
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                setUserVisibleHint(false);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.size() > 0) {
            initVariables(bundle);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without a view, later visibility changes must not trigger doLazyLoad.
        isPrepared = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Loger.i("-");
        if (!hidden) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Loger.i("-");
        // Reset so each newly created view gets one load of its own.
        isFirstLoad = true;
        isPrepared = true;
        lazyLoad();
        super.onViewCreated(view, savedInstanceState);
    }

    public void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Loger.d("isVisibleToUser");
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super, so the flag follows what the base Fragment stored.
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * 初始化参数
     * 子类进行初始化参数
     */
    public void initVariables(Bundle savedInstanceState) {
    }

    /**
     * 子类重写以实现延迟加载Fragment内容
     */
    public void doLazyLoad() {
    }
}
