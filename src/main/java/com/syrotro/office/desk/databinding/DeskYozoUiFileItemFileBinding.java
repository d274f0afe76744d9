/*
 * Typed view holder for the list-style file item layout: it keeps one final reference per view
 * with an id in desk_yozo_ui_file_item_file. Its static factories either inflate that layout or
 * attach to a view that is already inflated, both through DataBindingUtil. The references are
 * filled in only by a subclass constructor, such as DeskYozoUiFileItemFileBindingImpl, which
 * resolves each view before calling up. Overloads without a DataBindingComponent fall back to
 * DataBindingUtil.getDefaultComponent(), so every path ends in one of the two methods that name
 * the layout id.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.R;

public abstract class DeskYozoUiFileItemFileBinding extends ViewDataBinding {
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
  public final LinearLayout layRights;

  @NonNull
  public final FrameLayout layShare;

  @NonNull
  public final FrameLayout layStar;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llFileInfo;

  @NonNull
  public final RelativeLayout rlItemFileInfo;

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
   * Takes every view already resolved by the subclass in this fixed parameter order, so a subclass
   * must pass its casts in the same order; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected DeskYozoUiFileItemFileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fileItem, ImageView imgType, ImageView ivStar, ImageView ivStarMini,
      LinearLayout layActions, FrameLayout layCheck, FrameLayout layMore, LinearLayout layRights,
      FrameLayout layShare, FrameLayout layStar, View line, LinearLayout llFileInfo,
      RelativeLayout rlItemFileInfo, TextView tvFrom, TextView tvSize, TextView tvTime,
      TextView tvTitle, ImageView yozoUiFileListItemCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileItem = fileItem;
    this.imgType = imgType;
    this.ivStar = ivStar;
    this.ivStarMini = ivStarMini;
    this.layActions = layActions;
    this.layCheck = layCheck;
    this.layMore = layMore;
    this.layRights = layRights;
    this.layShare = layShare;
    this.layStar = layStar;
    this.line = line;
    this.llFileInfo = llFileInfo;
    this.rlItemFileInfo = rlItemFileInfo;
    this.tvFrom = tvFrom;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.yozoUiFileListItemCheck = yozoUiFileListItemCheck;
  }

  @NonNull
  public static DeskYozoUiFileItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload with the default component: no parent and nothing
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFileItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFileItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The generic result of DataBindingUtil.inflate is cast to this type; a layout that resolved
    // to another binding class would fail here with ClassCastException.
    return (DeskYozoUiFileItemFileBinding)DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_file_item_file, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DeskYozoUiFileItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the item view comes back detached, and the caller
    // must add it to a container.
    return (DeskYozoUiFileItemFileBinding)DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_file_item_file, null, false, bindingComponent);
  }

  public static DeskYozoUiFileItemFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiFileItemFileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to a view already inflated from this layout, such as a recycled item view; the layout
    // id tells the base class which binding it is resolving.
    return (DeskYozoUiFileItemFileBinding)bind(bindingComponent, view, R.layout.desk_yozo_ui_file_item_file);
  }
}
