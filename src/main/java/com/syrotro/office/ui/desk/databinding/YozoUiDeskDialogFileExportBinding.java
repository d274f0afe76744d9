/*
 * Gives typed access to the views of the file export dialog layout, plus two bindable variables: a
 * CreateFileViewModel and a FileExportDialog.OnClick handler. Each public final field holds one
 * view already located in the inflated tree, and the included error layout is held as its own
 * nested YozoErrorLayoutBinding. The variable setters are abstract, so a subclass decides how a
 * change reaches the views, while the getters here just return the stored fields. Every static
 * inflate and bind overload ends in DataBindingUtil with the same layout resource, and returns the
 * instance it builds cast to this type.
 */
package com.syrotro.office.ui.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.dialog.FileExportDialog;
import com.syrotro.office.home.vm.CreateFileViewModel;
import com.syrotro.office.home.widget.AutoLinefeedLayout;
import com.syrotro.office.ui.desk.R;
import com.syrotro.widget.CirclePercentView;

public abstract class YozoUiDeskDialogFileExportBinding extends ViewDataBinding {
  @NonNull
  public final EditText editFileName;

  /**
   * Holds the binding of the included error layout, not a plain view, so its own views are reached
   * through it.
   */
  @NonNull
  public final YozoErrorLayoutBinding errorLayout;

  @NonNull
  public final ConstraintLayout fileAddLayout;

  @NonNull
  public final TextView fileTypeBtn;

  @NonNull
  public final AutoLinefeedLayout folder;

  @NonNull
  public final ConstraintLayout layoutSelectType;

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
  public final ProgressBar progressView;

  @NonNull
  public final RelativeLayout selectSavePathCloudPad;

  @NonNull
  public final RelativeLayout selectSavePathDeskPad;

  @NonNull
  public final RelativeLayout selectSavePathLocalPad;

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

  @NonNull
  public final CirclePercentView yozUiIdDeskIconPadSpace;

  @NonNull
  public final RelativeLayout yozoUiBlankArea;

  @NonNull
  public final TextView yozoUiRemainsSize;

  @NonNull
  public final ImageView yozoUiSelectSavePathImgTypeDesk;

  @NonNull
  public final ImageView yozoUiSelectSavePathImgTypeLocal;

  @NonNull
  public final ImageView yozoUiSelectSavePathImgTypeYun;

  @NonNull
  public final TextView yozoUiSelectSavePathTvTypeLocal;

  @NonNull
  public final TextView yozoUiSelectSavePathTvTypeLocalDesk;

  @NonNull
  public final TextView yozoUiSelectSavePathTvTypeLocalYun;

  /**
   * Read back by getCreateFileViewModel and written by the subclass setter; it may be null, and
   * the subclass then binds default values.
   */
  @Bindable
  protected CreateFileViewModel mCreateFileViewModel;

  /**
   * Holds the click handler; the subclass skips any click callback while it is null.
   */
  @Bindable
  protected FileExportDialog.OnClick mClick;

  /**
   * Receives views that are already located, so the class does no lookup of its own;
   * _localFieldCount tells the base class how many observable slots to track for change listeners.
   */
  protected YozoUiDeskDialogFileExportBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText editFileName, YozoErrorLayoutBinding errorLayout,
      ConstraintLayout fileAddLayout, TextView fileTypeBtn, AutoLinefeedLayout folder,
      ConstraintLayout layoutSelectType, RecyclerView list, ConstraintLayout llOpts,
      ConstraintLayout llOptsSub, TextView optCancel, TextView optNewFolder, TextView optOk,
      ImageView pickImg, EditText pickName, ProgressBar progressBar, ProgressBar progressView,
      RelativeLayout selectSavePathCloudPad, RelativeLayout selectSavePathDeskPad,
      RelativeLayout selectSavePathLocalPad, TextView tvCancel, TextView tvConfirm, TextView tvTitle,
      View tvTitleLine, View viewOptLine, CirclePercentView yozUiIdDeskIconPadSpace,
      RelativeLayout yozoUiBlankArea, TextView yozoUiRemainsSize,
      ImageView yozoUiSelectSavePathImgTypeDesk, ImageView yozoUiSelectSavePathImgTypeLocal,
      ImageView yozoUiSelectSavePathImgTypeYun, TextView yozoUiSelectSavePathTvTypeLocal,
      TextView yozoUiSelectSavePathTvTypeLocalDesk, TextView yozoUiSelectSavePathTvTypeLocalYun) {
    // Must come first so the base class has the root view and slot count before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.editFileName = editFileName;
    this.errorLayout = errorLayout;
    // Links the included binding to this one as its container, so rebind requests from the error
    // layout are routed through this binding.
    setContainedBinding(this.errorLayout);
    this.fileAddLayout = fileAddLayout;
    this.fileTypeBtn = fileTypeBtn;
    this.folder = folder;
    this.layoutSelectType = layoutSelectType;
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
    this.selectSavePathCloudPad = selectSavePathCloudPad;
    this.selectSavePathDeskPad = selectSavePathDeskPad;
    this.selectSavePathLocalPad = selectSavePathLocalPad;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvTitleLine = tvTitleLine;
    this.viewOptLine = viewOptLine;
    this.yozUiIdDeskIconPadSpace = yozUiIdDeskIconPadSpace;
    this.yozoUiBlankArea = yozoUiBlankArea;
    this.yozoUiRemainsSize = yozoUiRemainsSize;
    this.yozoUiSelectSavePathImgTypeDesk = yozoUiSelectSavePathImgTypeDesk;
    this.yozoUiSelectSavePathImgTypeLocal = yozoUiSelectSavePathImgTypeLocal;
    this.yozoUiSelectSavePathImgTypeYun = yozoUiSelectSavePathImgTypeYun;
    this.yozoUiSelectSavePathTvTypeLocal = yozoUiSelectSavePathTvTypeLocal;
    this.yozoUiSelectSavePathTvTypeLocalDesk = yozoUiSelectSavePathTvTypeLocalDesk;
    this.yozoUiSelectSavePathTvTypeLocalYun = yozoUiSelectSavePathTvTypeLocalYun;
  }

  /**
   * Implementations store the value in mCreateFileViewModel and schedule a rebind so that
   * dependent views refresh.
   */
  public abstract void setCreateFileViewModel(@Nullable CreateFileViewModel createFileViewModel);

  /**
   * Returns the last value given to the setter, or null if none was set.
   */
  @Nullable
  public CreateFileViewModel getCreateFileViewModel() {
    return mCreateFileViewModel;
  }

  /**
   * Implementations store the handler in mClick; the click callbacks read that field when the
   * click happens.
   */
  public abstract void setClick(@Nullable FileExportDialog.OnClick click);

  @Nullable
  public FileExportDialog.OnClick getClick() {
    return mClick;
  }

  /**
   * Uses the app-wide default DataBindingComponent and inflates with no parent.
   */
  @NonNull
  public static YozoUiDeskDialogFileExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeskDialogFileExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null root and attachToRoot false, the caller must add the returned root view to a
    // window or container itself, and layout attributes on the root element get no parent to
    // resolve against.
    return (YozoUiDeskDialogFileExportBinding) DataBindingUtil.inflate(inflater, R.layout.yozo_ui_desk_dialog_file_export, null, false, component);
  }

  /**
   * Lets the caller give a parent, so the root's layout attributes are resolved against it.
   */
  @NonNull
  public static YozoUiDeskDialogFileExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeskDialogFileExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated root is added to root as well as being returned in
    // the binding.
    return (YozoUiDeskDialogFileExportBinding) DataBindingUtil.inflate(inflater, R.layout.yozo_ui_desk_dialog_file_export, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static YozoUiDeskDialogFileExportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiDeskDialogFileExportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Hands off to the ViewDataBinding helper with the layout id, so the view must come from that
    // layout for the cast to match.
    return (YozoUiDeskDialogFileExportBinding)bind(component, view, R.layout.yozo_ui_desk_dialog_file_export);
  }
}
