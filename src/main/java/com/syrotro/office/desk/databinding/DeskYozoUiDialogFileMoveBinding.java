/*
 * Gives typed access to the views of the desk_yozo_ui_dialog_file_move layout and carries two
 * bindable variables: an AbstractFileOptMoveCopyUploadDialog.OnClick handler and a
 * CreateFileViewModel. The views include three EditTexts, an AutoLinefeedLayout, a RecyclerView,
 * several option TextViews, a ProgressBar, a DeskProgressView, and an included layout held as its
 * own DeskYozoErrorLayoutBinding. The variables are read through the getters here but set only
 * through the abstract setters, so a concrete subclass decides what a new value rebinds. The
 * inflate and bind overloads resolve the layout through DataBindingUtil, falling back to the
 * default DataBindingComponent.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.syrotro.office.desk.ui.dialog.AbstractFileOptMoveCopyUploadDialog;
import com.syrotro.office.desk.view.DeskProgressView;
import com.syrotro.office.home.vm.CreateFileViewModel;
import com.syrotro.office.home.widget.AutoLinefeedLayout;

public abstract class DeskYozoUiDialogFileMoveBinding extends ViewDataBinding {
  /**
   * Protected so a subclass can assign it from setClick. It stays null until then, and getClick
   * returns it unchanged.
   */
  @Bindable
  protected AbstractFileOptMoveCopyUploadDialog.OnClick mClick;

  /**
   * Same pattern as mClick: it is assigned only by a subclass's setCreateFileViewModel and is null
   * before that.
   */
  @Bindable
  protected CreateFileViewModel mCreateFileViewModel;

  @NonNull
  public final EditText editFileName;

  /**
   * This holds the binding object of an included layout, not a view. The constructor registers it
   * as contained.
   */
  @NonNull
  public final DeskYozoErrorLayoutBinding errorLayout;

  @NonNull
  public final ConstraintLayout fileAddLayout;

  @NonNull
  public final EditText fileType;

  @NonNull
  public final AutoLinefeedLayout folder;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout llOpts;

  @NonNull
  public final ConstraintLayout llOptsSub;

  @NonNull
  public final TextView optCancel;

  @NonNull
  public final TextView optNewFolder;

  @NonNull
  public final TextView optOk;

  @NonNull
  public final ImageView pickImg;

  @NonNull
  public final EditText pickName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DeskProgressView progressView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View tvTitleLine;

  @NonNull
  public final View viewOptLine;

  /**
   * Fields are assigned in parameter order, and errorLayout is the only one that needs an extra
   * step.
   */
  protected DeskYozoUiDialogFileMoveBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText editFileName, DeskYozoErrorLayoutBinding errorLayout,
      ConstraintLayout fileAddLayout, EditText fileType, AutoLinefeedLayout folder,
      RecyclerView list, ConstraintLayout llOpts, ConstraintLayout llOptsSub, TextView optCancel,
      TextView optNewFolder, TextView optOk, ImageView pickImg, EditText pickName,
      ProgressBar progressBar, DeskProgressView progressView, TextView tvCancel,
      TextView tvConfirm, TextView tvTitle, View tvTitleLine, View viewOptLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editFileName = editFileName;
    this.errorLayout = errorLayout;
    // Registers errorLayout as a contained binding. ViewDataBinding then routes rebind requests
    // from the included layout through this binding instead of scheduling them separately.
    setContainedBinding(this.errorLayout);
    this.fileAddLayout = fileAddLayout;
    this.fileType = fileType;
    this.folder = folder;
    this.list = list;
    this.llOpts = llOpts;
    this.llOptsSub = llOptsSub;
    this.optCancel = optCancel;
    this.optNewFolder = optNewFolder;
    this.optOk = optOk;
    this.pickImg = pickImg;
    this.pickName = pickName;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvTitleLine = tvTitleLine;
    this.viewOptLine = viewOptLine;
  }

  /**
   * Abstract because a subclass decides how storing a new handler into mClick leads to rebinding.
   */
  public abstract void setClick(@Nullable AbstractFileOptMoveCopyUploadDialog.OnClick click);

  @Nullable
  public AbstractFileOptMoveCopyUploadDialog.OnClick getClick() {
    // Returns whatever a subclass last stored, or null if nothing has been set.
    return mClick;
  }

  /**
   * Works the same way as setClick: the subclass implements the setter, and the getter below reads
   * the protected field.
   */
  public abstract void setCreateFileViewModel(@Nullable CreateFileViewModel createFileViewModel);

  @Nullable
  public CreateFileViewModel getCreateFileViewModel() {
    return mCreateFileViewModel;
  }

  @NonNull
  public static DeskYozoUiDialogFileMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogFileMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogFileMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the root's layout_ parameters are dropped and the caller must
    // attach the returned view itself. The cast assumes the layout maps to this binding type.
    return (DeskYozoUiDialogFileMoveBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.desk_yozo_ui_dialog_file_move, null, false, bindingComponent);
  }

  @NonNull
  public static DeskYozoUiDialogFileMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is true, the inflated root is added to root. Otherwise root only provides
    // layout parameters.
    return (DeskYozoUiDialogFileMoveBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.desk_yozo_ui_dialog_file_move, root, attachToRoot, bindingComponent);
  }

  public static DeskYozoUiDialogFileMoveBinding bind(@NonNull View view) {
    // Uses the default component for views that were already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiDialogFileMoveBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind finds the binding for this layout id on an existing view, and the
    // result is cast to this type.
    return (DeskYozoUiDialogFileMoveBinding)bind(bindingComponent, view, R.layout.desk_yozo_ui_dialog_file_move);
  }
}
