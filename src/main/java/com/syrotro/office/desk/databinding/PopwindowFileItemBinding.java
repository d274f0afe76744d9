/*
 * Abstract binding type for the file-item row shown in a popup window. It holds three bindable
 * values: a FileModel, a nullable Boolean recent flag and a FileItemViewModel. The static bind and
 * inflate overloads supply the default DataBindingComponent or a null parent and cast the result
 * of DataBindingUtil to this type. Setters are left to the implementing class, which stores into
 * the protected fields, and the getters here return whatever was last stored.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.io.model.FileModel;
import com.syrotro.office.desk.R;
import com.syrotro.office.home.vm.FileItemViewModel;

public abstract class PopwindowFileItemBinding extends ViewDataBinding {

  /**
   * Null until setFileModel is called. The implementing class writes this field, and getFileModel
   * reads it.
   */
  @Bindable
  protected FileModel mFileModel;

  /**
   * Boxed Boolean, so callers of getRecent must handle null as well as true and false.
   */
  @Bindable
  protected Boolean mRecent;

  @Bindable
  protected FileItemViewModel mViewModel;

  protected PopwindowFileItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static PopwindowFileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopwindowFileItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from R.layout.popwindow_file_item.
    return (PopwindowFileItemBinding) bind(component, view, R.layout.popwindow_file_item);
  }

  @NonNull
  public static PopwindowFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopwindowFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopwindowFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    return (PopwindowFileItemBinding) DataBindingUtil.inflate(inflater, R.layout.popwindow_file_item, parent, attachToParent, component);
  }

  @NonNull
  public static PopwindowFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent or attaching, so the root's layout parameters are not resolved
    // against any container.
    return (PopwindowFileItemBinding) DataBindingUtil.inflate(inflater, R.layout.popwindow_file_item, null, false, component);
  }

  /**
   * Implementations store the value into mFileModel, and other data-binding setters in this
   * package also request a rebind after storing.
   */
  public abstract void setFileModel(@Nullable FileModel fileModel);

  @Nullable
  public FileModel getFileModel() {
    return mFileModel;
  }

  public abstract void setRecent(@Nullable Boolean recent);

  @Nullable
  public Boolean getRecent() {
    return mRecent;
  }

  public abstract void setViewModel(@Nullable FileItemViewModel viewModel);

  @Nullable
  public FileItemViewModel getViewModel() {
    return mViewModel;
  }
}
