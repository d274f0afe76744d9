/*
 * Declares the view fields and the two bindable variables of the reset-password layout: a
 * ResetPwdActivity.ClickProxy and a ResetPwdViewModel. The setters are abstract and are supplied
 * by the implementing binding, while the getters return the protected fields that the setters
 * fill. Static inflate overloads create the view from R.layout.yozo_ui_reset_pwd, and bind
 * overloads attach to a view that already exists.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.home.vm.ResetPwdViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.login.ResetPwdActivity;

/**
 * The view references are final and assigned once in the constructor, so they stay fixed for the
 * life of the binding.
 */
public abstract class YozoUiResetPwdBinding extends ViewDataBinding {
    @NonNull
    public final Button btnTrue;
    @NonNull
    public final EditText etPwd1;
    @NonNull
    public final EditText etPwd2;
    @NonNull
    public final TextView ivAddBack;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llTitleContainer;
    @NonNull
    public final TextView tvRegisterPrivacy;
    @NonNull
    public final TextView tvRegisterService;
    @Bindable
    protected ResetPwdActivity.ClickProxy mClick;
    @Bindable
    protected ResetPwdViewModel mVm;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the base class
     * sizes its listener table from it.
     */
    protected YozoUiResetPwdBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                    Button btnTrue, EditText etPwd1, EditText etPwd2,
                                    TextView ivAddBack, LinearLayout llBottom,
                                    LinearLayout llTitleContainer, TextView tvRegisterPrivacy,
                                    TextView tvRegisterService) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTrue = btnTrue;
        this.etPwd1 = etPwd1;
        this.etPwd2 = etPwd2;
        this.ivAddBack = ivAddBack;
        this.llBottom = llBottom;
        this.llTitleContainer = llTitleContainer;
        this.tvRegisterPrivacy = tvRegisterPrivacy;
        this.tvRegisterService = tvRegisterService;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the new view is added to
     * root.
     */
    @NonNull
    public static YozoUiResetPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static YozoUiResetPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        // The result is cast to this abstract type; the concrete object returned is the
        // implementing binding for this layout.
        return (YozoUiResetPwdBinding)DataBindingUtil.<YozoUiResetPwdBinding>inflate(inflater, R.layout.yozo_ui_reset_pwd, root, attachToRoot, component);
    }

    @NonNull
    public static YozoUiResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * hierarchy itself.
     */
    @NonNull
    public static YozoUiResetPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        return (YozoUiResetPwdBinding)DataBindingUtil.<YozoUiResetPwdBinding>inflate(inflater, R.layout.yozo_ui_reset_pwd, null, false, component);
    }

    public static YozoUiResetPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static YozoUiResetPwdBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // The view must be the root of a yozo_ui_reset_pwd layout for the binding to be built.
        return (YozoUiResetPwdBinding)bind(component, view, R.layout.yozo_ui_reset_pwd);
    }

    /**
     * The implementation stores the value in mClick and marks it dirty; getClick only reads that
     * field.
     */
    public abstract void setClick(@Nullable ResetPwdActivity.ClickProxy clickProxy);

    @Nullable
    public ResetPwdActivity.ClickProxy getClick() {
        return mClick;
    }

    public abstract void setVm(@Nullable ResetPwdViewModel resetPwdViewModel);

    @Nullable
    public ResetPwdViewModel getVm() {
        return mVm;
    }
}
