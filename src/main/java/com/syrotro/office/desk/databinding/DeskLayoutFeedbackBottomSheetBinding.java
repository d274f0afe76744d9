/*
 * Declares the binding for the feedback bottom sheet layout. It holds two text views, fileSec and
 * photoSec, and declares no variables, so it only gives typed access to those views. Each static
 * inflate and bind overload passes R.layout.desk_layout_feedback_bottom_sheet to DataBindingUtil,
 * using the default binding component when none is given.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.R;

public abstract class DeskLayoutFeedbackBottomSheetBinding extends ViewDataBinding {
  /**
   * Both views come from the subclass constructor, taken from the array that mapBindings builds.
   */
  @NonNull
  public final TextView fileSec;

  @NonNull
  public final TextView photoSec;

  protected DeskLayoutFeedbackBottomSheetBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView fileSec, TextView photoSec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileSec = fileSec;
    this.photoSec = photoSec;
  }

  @NonNull
  public static DeskLayoutFeedbackBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskLayoutFeedbackBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskLayoutFeedbackBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DeskLayoutFeedbackBottomSheetBinding>inflate(inflater, R.layout.desk_layout_feedback_bottom_sheet, null, false, component);
  }

  @NonNull
  public static DeskLayoutFeedbackBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DeskLayoutFeedbackBottomSheetBinding>inflate(inflater, R.layout.desk_layout_feedback_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Expects a view whose hierarchy is this layout; the result is cast to this type.
   */
  public static DeskLayoutFeedbackBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskLayoutFeedbackBottomSheetBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DeskLayoutFeedbackBottomSheetBinding)bind(component, view, R.layout.desk_layout_feedback_bottom_sheet);
  }
}
