/*
 * Gives typed fields for the six identified views of the layout_progress_dialog layout: two title
 * texts, a progress bar, and a box with cancel and confirm buttons. It declares no bindable
 * variables. The static inflate and bind factories pass the layout id to DataBindingUtil and
 * return the result typed as this class.
 */
package com.syrotro.office_template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office_template.R;

public abstract class LayoutProgressDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView boxTitle;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ConstraintLayout configBox;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvShowTitle;

  /**
   * Called by the subclass with the views it found; the fields are final, so these references
   * never change afterward.
   */
  protected LayoutProgressDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView boxTitle, TextView cancelBtn, ConstraintLayout configBox, TextView confirmBtn,
      ProgressBar progressBar, TextView tvShowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxTitle = boxTitle;
    this.cancelBtn = cancelBtn;
    this.configBox = configBox;
    this.confirmBtn = confirmBtn;
    this.progressBar = progressBar;
    this.tvShowTitle = tvShowTitle;
  }

  /**
   * Uses the default component and, through the two-argument overload, no parent.
   */
  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The parent supplies layout params for the root; attachToRoot true also adds the root to that
    // parent.
    return DataBindingUtil.<LayoutProgressDialogBinding>inflate(inflater, R.layout.layout_progress_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent, not attached: the caller must add the root view itself.
    return DataBindingUtil.<LayoutProgressDialogBinding>inflate(inflater, R.layout.layout_progress_dialog, null, false, component);
  }

  public static LayoutProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutProgressDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds to a view already inflated from layout_progress_dialog rather than inflating a new
    // one; the cast relies on that.
    return (LayoutProgressDialogBinding)bind(component, view, R.layout.layout_progress_dialog);
  }
}
