/*
 * Exposes the three buttons and the text view of the phone_yozo_ui_dialog_files_move_hint layout
 * as final fields and gives static ways to obtain such a binding. The inflate overloads that lack
 * a component add DataBindingUtil's default component and forward. Those that take one call
 * DataBindingUtil.inflate with this layout id, which builds the concrete binding and passes the
 * found views to the constructor here. The bind pair does the same for a tree already inflated.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the phone_yozo_ui_dialog_files_move_hint layout: the views btnCover, btnHold, btnJump, moveHint.
 */
public abstract class PhoneYozoUiDialogFilesMoveHintBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCover;

  @NonNull
  public final android.widget.Button btnHold;

  @NonNull
  public final android.widget.Button btnJump;

  @NonNull
  public final android.widget.TextView moveHint;

  /**
   * The view arguments arrive from the subclass in slot order 1 to 4; _localFieldCount is 0 there
   * because no fields are observed.
   */
  protected PhoneYozoUiDialogFilesMoveHintBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCover, android.widget.Button btnHold, android.widget.Button btnJump, android.widget.TextView moveHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCover = btnCover;
    this.btnHold = btnHold;
    this.btnJump = btnJump;
    this.moveHint = moveHint;
  }

  @NonNull
  public static PhoneYozoUiDialogFilesMoveHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneYozoUiDialogFilesMoveHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PhoneYozoUiDialogFilesMoveHintBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_files_move_hint, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneYozoUiDialogFilesMoveHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneYozoUiDialogFilesMoveHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached view that the caller must add
    // itself.
    return DataBindingUtil.<PhoneYozoUiDialogFilesMoveHintBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_files_move_hint, null, false, component);
  }

  public static PhoneYozoUiDialogFilesMoveHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PhoneYozoUiDialogFilesMoveHintBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The library checks the layout id to pick which binding to create, and the cast narrows the
    // result.
    return (PhoneYozoUiDialogFilesMoveHintBinding)bind(component, view, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_files_move_hint);
  }
}
