/*
 * Exposes three Buttons and a TextView from the desk_yozo_ui_dialog_files_move_hint layout through
 * typed fields. All inflate and bind overloads route that layout id into DataBindingUtil.
 * DataBindingUtil builds the generated subclass, which finds the four views and supplies them to
 * the protected constructor in a set order. Overloads that omit the component argument use
 * DataBindingUtil's default component.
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
 * Binding for the desk_yozo_ui_dialog_files_move_hint layout: the views btnCover, btnHold, btnJump, moveHint.
 */
public abstract class DeskYozoUiDialogFilesMoveHintBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so each button field keeps its inflated view.
   */
  @NonNull
  public final android.widget.Button btnCover;

  @NonNull
  public final android.widget.Button btnHold;

  @NonNull
  public final android.widget.Button btnJump;

  @NonNull
  public final android.widget.TextView moveHint;

  /**
   * btnCover, btnHold, btnJump and moveHint must be passed in this order to match the subclass's
   * casts of slots 1 to 4.
   */
  protected DeskYozoUiDialogFilesMoveHintBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCover, android.widget.Button btnHold, android.widget.Button btnJump, android.widget.TextView moveHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCover = btnCover;
    this.btnHold = btnHold;
    this.btnJump = btnJump;
    this.moveHint = moveHint;
  }

  @NonNull
  public static DeskYozoUiDialogFilesMoveHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogFilesMoveHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true makes root the parent; false keeps the view detached, with root only
    // supplying layout parameters.
    return DataBindingUtil.<DeskYozoUiDialogFilesMoveHintBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_files_move_hint, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiDialogFilesMoveHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogFilesMoveHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Without a parent, layout_ attributes on the XML root are not applied and the view is not
    // attached.
    return DataBindingUtil.<DeskYozoUiDialogFilesMoveHintBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_files_move_hint, null, false, component);
  }

  public static DeskYozoUiDialogFilesMoveHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiDialogFilesMoveHintBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an already-inflated view; the cast assumes it was inflated from this layout.
    return (DeskYozoUiDialogFilesMoveHintBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_files_move_hint);
  }
}
