/*
 * Gives typed access to the views of the desk_yozo_ui_dialog_dev_information layout: a FrameLayout
 * root, a title TextView, six numbered TextViews and a close TextView, all held in final fields
 * set once by the constructor. Instances come from the inflate overloads, which pass this layout
 * resource to DataBindingUtil.inflate, or from bind on an already inflated view. Each overload
 * that lacks a component uses DataBindingUtil.getDefaultComponent().
 * DeskYozoUiDialogDevInformationBindingImpl builds the instance and passes the resolved views in.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.R;

public abstract class DeskYozoUiDialogDevInformationBinding extends ViewDataBinding {
  @NonNull
  public final TextView close;

  /**
   * This is the binding's root view itself. The subclass fills it from slot 0 of the bindings
   * array, so it has no entry in the id table.
   */
  @NonNull
  public final FrameLayout rootFrameLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters run in field-name order, close first and tvTitle last, which is not the order of
   * the id slots. The subclass's casts must match this order, or views end up in the wrong fields.
   */
  protected DeskYozoUiDialogDevInformationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView close, FrameLayout rootFrameLayout, TextView tv1, TextView tv2,
      TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.rootFrameLayout = rootFrameLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DeskYozoUiDialogDevInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogDevInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogDevInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false. The root FrameLayout comes back unattached,
    // and no parent layout parameters are applied.
    return (DeskYozoUiDialogDevInformationBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.desk_yozo_ui_dialog_dev_information, null, false, bindingComponent);
  }

  @NonNull
  public static DeskYozoUiDialogDevInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the root is added to the given parent. When it is false, the
    // parent only supplies layout parameters.
    return (DeskYozoUiDialogDevInformationBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.desk_yozo_ui_dialog_dev_information, root, attachToRoot, bindingComponent);
  }

  public static DeskYozoUiDialogDevInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiDialogDevInformationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind resolves the binding for this layout id on an existing view, and the
    // result is cast to this type.
    return (DeskYozoUiDialogDevInformationBinding)bind(bindingComponent, view, R.layout.desk_yozo_ui_dialog_dev_information);
  }
}
