/*
 * Declares typed handles to the views of the add-common-folder dialog layout and one bindable
 * click-handler variable, plus static factories that inflate that layout or bind an already
 * inflated view. A concrete subclass provides setClick and decides how the handler reaches the
 * views. Each inflate and bind overload ends in a DataBindingUtil or ViewDataBinding call, passing
 * the default binding component when no component is given.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.ui.dialog.AddCommonFolderDialog;
import com.syrotro.office.home.widget.AutoLinefeedLayout;

public abstract class DeskYozoUiAddCommonFolderDialogBinding extends ViewDataBinding {
  @NonNull
  public final AutoLinefeedLayout folder;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout llActions;

  @NonNull
  public final ConstraintLayout llOpts;

  @NonNull
  public final TextView optCancel;

  @NonNull
  public final TextView optOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View tvTitleLine;

  /**
   * The subclass's setClick assigns this handler, getClick returns it, and the click callbacks
   * read it at tap time.
   */
  @Bindable
  protected AddCommonFolderDialog.OnClick mClick;

  /**
   * _localFieldCount is the number of observable fields a subclass watches. The view handles are
   * final, so they are set once here and never replaced.
   */
  protected DeskYozoUiAddCommonFolderDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AutoLinefeedLayout folder, RecyclerView list,
      ConstraintLayout llActions, ConstraintLayout llOpts, TextView optCancel, TextView optOk,
      TextView tvTitle, View tvTitleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.folder = folder;
    this.list = list;
    this.llActions = llActions;
    this.llOpts = llOpts;
    this.optCancel = optCancel;
    this.optOk = optOk;
    this.tvTitle = tvTitle;
    this.tvTitleLine = tvTitleLine;
  }

  /**
   * The shown implementation stores the handler, marks its dirty bit and requests a rebind.
   */
  public abstract void setClick(@Nullable AddCommonFolderDialog.OnClick click);

  @Nullable
  public AddCommonFolderDialog.OnClick getClick() {
    return mClick;
  }

  @NonNull
  public static DeskYozoUiAddCommonFolderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiAddCommonFolderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiAddCommonFolderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil.inflate returns the binding class mapped to this
    // layout id.
    return (DeskYozoUiAddCommonFolderDialogBinding) DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_add_common_folder_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiAddCommonFolderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so the
    // caller must attach the view and give it params later.
    return (DeskYozoUiAddCommonFolderDialogBinding) DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_add_common_folder_dialog, null, false, component);
  }

  public static DeskYozoUiAddCommonFolderDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiAddCommonFolderDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Maps a view that was already inflated from this layout instead of inflating a new one.
    return (DeskYozoUiAddCommonFolderDialogBinding)bind(component, view, R.layout.desk_yozo_ui_add_common_folder_dialog);
  }
}
