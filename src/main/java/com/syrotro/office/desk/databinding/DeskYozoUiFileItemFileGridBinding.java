/*
 * Typed view holder for the grid-style file item layout desk_yozo_ui_file_item_file_grid, with the
 * same inflate and bind factories as the list item binding. Its views differ from the list
 * variant: it has llTitle, types rlItemFileInfo as a LinearLayout rather than a RelativeLayout,
 * and has no layRights or line. A subclass constructor, such as
 * DeskYozoUiFileItemFileGridBindingImpl, supplies every reference. The factories use the default
 * DataBindingComponent when none is passed.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.R;

public abstract class DeskYozoUiFileItemFileGridBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fileItem;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivStarMini;

  @NonNull
  public final LinearLayout layActions;

  @NonNull
  public final FrameLayout layCheck;

  @NonNull
  public final FrameLayout layMore;

  @NonNull
  public final FrameLayout layShare;

  @NonNull
  public final FrameLayout layStar;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout rlItemFileInfo;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView yozoUiFileListItemCheck;

  /**
   * Assigns the resolved views in parameter order; the subclass's super call must pass them in
   * exactly this order, since several parameters share a type and a swap would still compile.
   */
  protected DeskYozoUiFileItemFileGridBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout fileItem, ImageView imgType, ImageView ivStar,
      ImageView ivStarMini, LinearLayout layActions, FrameLayout layCheck, FrameLayout layMore,
      FrameLayout layShare, FrameLayout layStar, LinearLayout llTitle, LinearLayout rlItemFileInfo,
      TextView tvFrom, TextView tvSize, TextView tvTime, TextView tvTitle,
      ImageView yozoUiFileListItemCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileItem = fileItem;
    this.imgType = imgType;
    this.ivStar = ivStar;
    this.ivStarMini = ivStarMini;
    this.layActions = layActions;
    this.layCheck = layCheck;
    this.layMore = layMore;
    this.layShare = layShare;
    this.layStar = layStar;
    this.llTitle = llTitle;
    this.rlItemFileInfo = rlItemFileInfo;
    this.tvFrom = tvFrom;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.yozoUiFileListItemCheck = yozoUiFileListItemCheck;
  }

  @NonNull
  public static DeskYozoUiFileItemFileGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFileItemFileGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFileItemFileGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Together with the overload below, this is where the grid layout id is named; the generic
    // result is cast to this abstract type.
    return (DeskYozoUiFileItemFileGridBinding)DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_file_item_file_grid, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DeskYozoUiFileItemFileGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false means the returned view has no parent until the caller
    // adds it.
    return (DeskYozoUiFileItemFileGridBinding)DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_file_item_file_grid, null, false, bindingComponent);
  }

  public static DeskYozoUiFileItemFileGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiFileItemFileGridBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from the grid layout instead of inflating a new one.
    return (DeskYozoUiFileItemFileGridBinding)bind(bindingComponent, view, R.layout.desk_yozo_ui_file_item_file_grid);
  }
}
