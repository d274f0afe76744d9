/*
 * Declares the binding type for the phone_login_bottom layout and exposes its privacy and service
 * TextViews. Each static inflate overload without a component fills in DataBindingUtil's default
 * component and hands off to the overload that calls DataBindingUtil, which inflates the layout
 * and returns its binding; bind does the same for a view that is already inflated.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.phone.R;

public abstract class PhoneLoginBottomBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvRegisterPrivacy;

    @NonNull
    public final TextView tvRegisterService;

    /**
     * _localFieldCount is the number of observables the concrete binding tracks; the two views
     * come from that subclass's bindings array.
     */
    protected PhoneLoginBottomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvRegisterPrivacy, TextView tvRegisterService) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRegisterPrivacy = tvRegisterPrivacy;
        this.tvRegisterService = tvRegisterService;
    }

    @NonNull
    public static PhoneLoginBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhoneLoginBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false and a non-null root, root only supplies layout parameters and
        // the view is not added to it.
        return DataBindingUtil.<PhoneLoginBottomBinding>inflate(inflater, R.layout.phone_login_bottom, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PhoneLoginBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhoneLoginBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent, so the inflated root gets no layout parameters from a parent and
        // is not attached anywhere.
        return DataBindingUtil.<PhoneLoginBottomBinding>inflate(inflater, R.layout.phone_login_bottom, null, false, bindingComponent);
    }

    public static PhoneLoginBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PhoneLoginBottomBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a phone_login_bottom layout, or the lookup does not yield
        // this binding type.
        return (PhoneLoginBottomBinding)bind(bindingComponent, view, R.layout.phone_login_bottom);
    }
}
