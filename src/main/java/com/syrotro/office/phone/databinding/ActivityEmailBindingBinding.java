/*
 * Gives typed access to the views of the activity_email_binding layout: an EditText for the code,
 * an exchange text view, a TopModule toolbar and a verify-code text view. It also declares one
 * bindable EditMailViewModel variable. The inflate overloads fill in the default
 * DataBindingComponent, a null root and no attachment as needed. All of them end in the
 * four-argument form that calls DataBindingUtil.inflate with this layout. The bind overloads wrap
 * a view already inflated from it, and setViewModel is left to subclasses.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.home.vm.EditMailViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office_template.widget.TopModule;

public abstract class ActivityEmailBindingBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView exchange;

  /**
   * Null until a view model is stored; getViewModel returns whatever is held here.
   */
  @Bindable
  protected EditMailViewModel mViewModel;

  @NonNull
  public final TopModule toolbar;

  @NonNull
  public final TextView verifyCodeTv;

  /**
   * Receives views already found in the inflated tree; _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected ActivityEmailBindingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etCode, TextView exchange, TopModule toolbar,
      TextView verifyCodeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.exchange = exchange;
    this.toolbar = toolbar;
    this.verifyCodeTv = verifyCodeTv;
  }

  /**
   * Subclasses supply this; getViewModel reads mViewModel, so an implementation must store the
   * model there for it to be returned.
   */
  public abstract void setViewModel(@Nullable EditMailViewModel viewModel);

  @Nullable
  public EditMailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEmailBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Simplest form: no parent, not attached, default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEmailBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityEmailBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload ends here; DataBindingUtil.inflate builds the view tree and its
   * result is cast to this type.
   */
  @NonNull
  public static ActivityEmailBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityEmailBindingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_email_binding, root, attachToRoot, component);
  }

  /**
   * Same as the two-argument bind, using the default DataBindingComponent.
   */
  public static ActivityEmailBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view through ViewDataBinding.bind, checked against the
   * activity_email_binding layout id.
   */
  public static ActivityEmailBindingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityEmailBindingBinding)bind(component, view, R.layout.activity_email_binding);
  }
}
