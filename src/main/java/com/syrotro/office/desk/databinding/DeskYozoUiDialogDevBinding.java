/*
 * Gives typed access to the views of the desk_yozo_ui_dialog_dev layout: five DeskProgressView
 * fields and one TextView, all final and set once in the constructor. Callers obtain an instance
 * either from an inflate overload, which hands the layout resource to DataBindingUtil.inflate, or
 * from bind on a view already inflated from that layout. Overloads without a DataBindingComponent
 * fill in DataBindingUtil.getDefaultComponent(), and every path casts the result to this type.
 * DeskYozoUiDialogDevBindingImpl resolves the views and passes them to the constructor.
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
import com.syrotro.office.desk.view.DeskProgressView;

public abstract class DeskYozoUiDialogDevBinding extends ViewDataBinding {
  @NonNull
  public final DeskProgressView progressView15;

  @NonNull
  public final DeskProgressView progressView24;

  @NonNull
  public final DeskProgressView progressView48;

  @NonNull
  public final DeskProgressView progressView72;

  @NonNull
  public final DeskProgressView progressView96;

  @NonNull
  public final TextView tvContent;

  /**
   * Receives views the subclass has already looked up. _localFieldCount is passed straight to
   * ViewDataBinding, and DeskYozoUiDialogDevBindingImpl passes 0 because it observes no fields.
   */
  protected DeskYozoUiDialogDevBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      DeskProgressView progressView15, DeskProgressView progressView24,
      DeskProgressView progressView48, DeskProgressView progressView72,
      DeskProgressView progressView96, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView15 = progressView15;
    this.progressView24 = progressView24;
    this.progressView48 = progressView48;
    this.progressView72 = progressView72;
    this.progressView96 = progressView96;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DeskYozoUiDialogDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, then delegates to the four-argument overload, so both forms
    // share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogDevBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the root's layout_ parameters are not applied,
    // and the caller must add the returned root view to a container itself.
    return (DeskYozoUiDialogDevBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.desk_yozo_ui_dialog_dev, null, false, bindingComponent);
  }

  @NonNull
  public static DeskYozoUiDialogDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (DeskYozoUiDialogDevBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.desk_yozo_ui_dialog_dev, root, attachToRoot, bindingComponent);
  }

  public static DeskYozoUiDialogDevBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiDialogDevBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind looks up the binding for this layout id on the given view, and the
    // result is cast to this type.
    return (DeskYozoUiDialogDevBinding)bind(bindingComponent, view, R.layout.desk_yozo_ui_dialog_dev);
  }
}
