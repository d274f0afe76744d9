/*
 * Wraps the desk_yozo_ui_dialog_simple layout, giving direct access to its two buttons, edit text,
 * progress bar and title text view. Static factories either inflate the layout or wrap a view
 * already inflated from it. Overloads without a component pass DataBindingUtil's default component
 * to their full forms. The full forms all go through DataBindingUtil, which chooses the subclass
 * that finds the views.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the desk_yozo_ui_dialog_simple layout: the views btnCancel, btnTrue, et, progressBar, title.
 */
public abstract class DeskYozoUiDialogSimpleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnTrue;

  @NonNull
  public final android.widget.EditText et;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The five views come in already found; _localFieldCount is zero from the subclass, as the
   * layout has nothing to observe.
   */
  protected DeskYozoUiDialogSimpleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCancel, android.widget.Button btnTrue, android.widget.EditText et, android.widget.ProgressBar progressBar, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnTrue = btnTrue;
    this.et = et;
    this.progressBar = progressBar;
    this.title = title;
  }

  @NonNull
  public static DeskYozoUiDialogSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot true the inflated tree is attached to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DeskYozoUiDialogSimpleBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_simple, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiDialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching: the returned root must be placed in a container by the caller.
    return DataBindingUtil.<DeskYozoUiDialogSimpleBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_simple, null, false, component);
  }

  public static DeskYozoUiDialogSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiDialogSimpleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be a root inflated from desk_yozo_ui_dialog_simple, because the layout id here
    // selects the binding class.
    return (DeskYozoUiDialogSimpleBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_simple);
  }
}
