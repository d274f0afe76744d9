/*
 * Gives typed access to the views of the phone_dialog_workfileinfo layout and holds three bindable
 * variables: a FileItemViewModel, a FileInfoViewModel and a FileInfoBottomNewDialog.ClickProxy.
 * Callers get an instance in one of two ways. The inflate overloads build a new view tree from the
 * layout. The bind overloads wrap a tree that was already built from it. The protected constructor
 * receives every view reference at once and stores each in a final field, so the fields never
 * change for the life of the binding. The variables are written through the abstract setters and
 * read back through the getters.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.home.vm.FileItemViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.dialog.FileInfoBottomNewDialog;
import com.syrotro.office.phone.vm.FileInfoViewModel;

public abstract class PhoneDialogWorkfileinfoBinding extends ViewDataBinding {
  /**
   * Each view field below is final and marked non-null, and the constructor assigns it exactly
   * once from the view it is handed.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFileworkPopStar;

  @NonNull
  public final LinearLayout llBluetoothShare;

  @NonNull
  public final LinearLayout llDialogWorkinfo;

  @NonNull
  public final LinearLayout llDialogWorkinfoSharemore;

  @NonNull
  public final LinearLayout llDingShare;

  @NonNull
  public final LinearLayout llEmailShare;

  @NonNull
  public final LinearLayout llFileworkPopAllcheck;

  @NonNull
  public final LinearLayout llFileworkPopCopy;

  @NonNull
  public final LinearLayout llFileworkPopDel;

  @NonNull
  public final LinearLayout llFileworkPopDownload;

  @NonNull
  public final LinearLayout llFileworkPopMorework;

  @NonNull
  public final LinearLayout llFileworkPopMove;

  @NonNull
  public final LinearLayout llFileworkPopRemove;

  @NonNull
  public final LinearLayout llFileworkPopRename;

  @NonNull
  public final LinearLayout llFileworkPopStar;

  @NonNull
  public final LinearLayout llFileworkPopUpcloud;

  @NonNull
  public final LinearLayout llMoreShare;

  @NonNull
  public final LinearLayout llQqShare;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llWechatShare;

  @NonNull
  public final LinearLayout llWorkinfoInfo;

  @NonNull
  public final LinearLayout llWorkinfoShare;

  /**
   * This field is typed as a RecyclerView, and a RecyclerView lays out no items until a layout
   * manager and an adapter are attached to it.
   */
  @NonNull
  public final RecyclerView lvSharelist;

  @NonNull
  public final RelativeLayout rlWorkinfoTitle;

  @NonNull
  public final TextView tvFileloc;

  @NonNull
  public final TextView tvFilename;

  @NonNull
  public final TextView tvFilesize;

  @NonNull
  public final TextView tvFiletime;

  @NonNull
  public final TextView tvFiletype;

  @Bindable
  protected FileItemViewModel mViewModel;

  @Bindable
  protected FileInfoViewModel mVm;

  @Bindable
  protected FileInfoBottomNewDialog.ClickProxy mClick;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields.
   * The views are stored in parameter order. Most parameters share the LinearLayout type, so
   * swapping two of them still compiles but wires those fields to the wrong views.
   */
  protected PhoneDialogWorkfileinfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivFileworkPopStar, LinearLayout llBluetoothShare,
      LinearLayout llDialogWorkinfo, LinearLayout llDialogWorkinfoSharemore,
      LinearLayout llDingShare, LinearLayout llEmailShare, LinearLayout llFileworkPopAllcheck,
      LinearLayout llFileworkPopCopy, LinearLayout llFileworkPopDel,
      LinearLayout llFileworkPopDownload, LinearLayout llFileworkPopMorework,
      LinearLayout llFileworkPopMove, LinearLayout llFileworkPopRemove,
      LinearLayout llFileworkPopRename, LinearLayout llFileworkPopStar,
      LinearLayout llFileworkPopUpcloud, LinearLayout llMoreShare, LinearLayout llQqShare,
      LinearLayout llShare, LinearLayout llWechatShare, LinearLayout llWorkinfoInfo,
      LinearLayout llWorkinfoShare, RecyclerView lvSharelist, RelativeLayout rlWorkinfoTitle,
      TextView tvFileloc, TextView tvFilename, TextView tvFilesize, TextView tvFiletime,
      TextView tvFiletype) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivFileworkPopStar = ivFileworkPopStar;
    this.llBluetoothShare = llBluetoothShare;
    this.llDialogWorkinfo = llDialogWorkinfo;
    this.llDialogWorkinfoSharemore = llDialogWorkinfoSharemore;
    this.llDingShare = llDingShare;
    this.llEmailShare = llEmailShare;
    this.llFileworkPopAllcheck = llFileworkPopAllcheck;
    this.llFileworkPopCopy = llFileworkPopCopy;
    this.llFileworkPopDel = llFileworkPopDel;
    this.llFileworkPopDownload = llFileworkPopDownload;
    this.llFileworkPopMorework = llFileworkPopMorework;
    this.llFileworkPopMove = llFileworkPopMove;
    this.llFileworkPopRemove = llFileworkPopRemove;
    this.llFileworkPopRename = llFileworkPopRename;
    this.llFileworkPopStar = llFileworkPopStar;
    this.llFileworkPopUpcloud = llFileworkPopUpcloud;
    this.llMoreShare = llMoreShare;
    this.llQqShare = llQqShare;
    this.llShare = llShare;
    this.llWechatShare = llWechatShare;
    this.llWorkinfoInfo = llWorkinfoInfo;
    this.llWorkinfoShare = llWorkinfoShare;
    this.lvSharelist = lvSharelist;
    this.rlWorkinfoTitle = rlWorkinfoTitle;
    this.tvFileloc = tvFileloc;
    this.tvFilename = tvFilename;
    this.tvFilesize = tvFilesize;
    this.tvFiletime = tvFiletime;
    this.tvFiletype = tvFiletype;
  }

  /**
   * This setter is abstract, so how a new FileItemViewModel is stored and when views refresh is
   * left to the concrete subclass. Null is an accepted argument.
   */
  public abstract void setViewModel(@Nullable FileItemViewModel viewModel);

  /**
   * Returns the field as it stands, which is null until a value has been assigned to it.
   */
  @Nullable
  public FileItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel, and it also accepts null.
   */
  public abstract void setVm(@Nullable FileInfoViewModel vm);

  @Nullable
  public FileInfoViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract. The handler is declared nullable, so a binding can exist with no click target set.
   */
  public abstract void setClick(@Nullable FileInfoBottomNewDialog.ClickProxy click);

  @Nullable
  public FileInfoBottomNewDialog.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is false, root only supplies
   * layout parameters and the new view is not added to it.
   */
  @NonNull
  public static PhoneDialogWorkfileinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static PhoneDialogWorkfileinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneDialogWorkfileinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the tree is built detached. DataBindingUtil picks the
    // binding class from the layout id.
    return (PhoneDialogWorkfileinfoBinding) DataBindingUtil.inflate(inflater, R.layout.phone_dialog_workfileinfo, null, false, bindingComponent);
  }

  @NonNull
  public static PhoneDialogWorkfileinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Every inflate overload ends here or in the overload above it, keyed on the same layout id.
    return (PhoneDialogWorkfileinfoBinding) DataBindingUtil.inflate(inflater, R.layout.phone_dialog_workfileinfo, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view tree already inflated from phone_dialog_workfileinfo instead of inflating a new
   * one, and uses the default component.
   */
  public static PhoneDialogWorkfileinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PhoneDialogWorkfileinfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind resolves the binding for this layout id, so the view passed in must be
    // the root of that layout.
    return (PhoneDialogWorkfileinfoBinding)bind(bindingComponent, view, R.layout.phone_dialog_workfileinfo);
  }
}
