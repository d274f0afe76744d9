/*
 * Holds typed references to the nine views of the folder list layout and offers static factories
 * that build or attach a binding for that layout. The inflate overloads without a component pass
 * DataBindingUtil's default component on to the overloads that take one. Those overloads hand
 * R.layout.yozo_ui_folder_list_activity to DataBindingUtil and cast the result, so the library
 * must map that layout to a subclass of this type. The bind methods do the same for a view tree
 * that is already inflated.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.home.widget.AutoLinefeedLayout;
import com.syrotro.office.phone.R;

/**
 * Subclasses supply every view through the protected constructor, and the fields are final, so
 * each reference stays fixed for the life of the binding.
 */
public abstract class YozoUiFolderListActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConvertCancel;

  @NonNull
  public final Button btnConvertConfirm;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final AutoLinefeedLayout folder;

  @NonNull
  public final ImageView imTitleBarMenuUser;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llConvertConfirm;

  @NonNull
  public final RelativeLayout llTitleContainer;

  @NonNull
  public final TextView tvMainTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable objects the
   * subclass tracks; the implementation in this document passes 0.
   */
  protected YozoUiFolderListActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button btnConvertCancel, Button btnConvertConfirm, TextView emptyView,
      AutoLinefeedLayout folder, ImageView imTitleBarMenuUser, RecyclerView listView,
      LinearLayout llConvertConfirm, RelativeLayout llTitleContainer, TextView tvMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConvertCancel = btnConvertCancel;
    this.btnConvertConfirm = btnConvertConfirm;
    this.emptyView = emptyView;
    this.folder = folder;
    this.imTitleBarMenuUser = imTitleBarMenuUser;
    this.listView = listView;
    this.llConvertConfirm = llConvertConfirm;
    this.llTitleContainer = llTitleContainer;
    this.tvMainTitle = tvMainTitle;
  }

  @NonNull
  public static YozoUiFolderListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this overload behave exactly like the four-argument form
    // with DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiFolderListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is a version of {@link #inflate(LayoutInflater, ViewGroup, boolean)} that allows
   * a DataBindingComponent to be passed in.
   */
  @NonNull
  public static YozoUiFolderListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast succeeds only if the binding created for this layout id extends this class; with
    // attachToRoot true the inflated tree is added to root.
    return (YozoUiFolderListActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.yozo_ui_folder_list_activity, root, attachToRoot, bindingComponent);
  }

  /**
   * This routine is a version of {@link #inflate(LayoutInflater)} that allows
   * a DataBindingComponent to be passed in.
   */
  @NonNull
  public static YozoUiFolderListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root view
    // to a container itself.
    return (YozoUiFolderListActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.yozo_ui_folder_list_activity, null, false, bindingComponent);
  }

  public static YozoUiFolderListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is a version of {@link #bind(View)} that allows
   * a DataBindingComponent to be passed in.
   */
  public static YozoUiFolderListActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets the library find or create the binding for an existing view, so the view
    // must come from this layout.
    return (YozoUiFolderListActivityBinding)bind(bindingComponent, view, R.layout.yozo_ui_folder_list_activity);
  }
}
