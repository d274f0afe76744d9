/*
 * Typed access to the nine views of yozo_ui_desk_pdf_find_layout, which by their fields include a
 * search text box, search, previous, next and close buttons, and a result label. The static
 * inflate and bind overloads fill in defaults and route through the four-argument inflate or
 * ViewDataBinding.bind with this layout id. They cast the returned binding to this type. The
 * protected constructor only stores what a subclass has located.
 */
package com.syrotro.pdfdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.pdfdesk.R;

public abstract class YozoUiDeskPdfFindLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPreviousNext;

  @NonNull
  public final RelativeLayout rlFind;

  @NonNull
  public final TextView tvSearchResult;

  @NonNull
  public final ImageView yozoPdfSearchBtn;

  @NonNull
  public final ImageView yozoPdfSearchNextBtn;

  @NonNull
  public final ImageView yozoPdfSearchPreviousBtn;

  /**
   * The only editable view in this binding; read the query text from it without a fresh lookup.
   */
  @NonNull
  public final EditText yozoPdfSearchText;

  /**
   * The concrete binding fills this from slot 0, the layout root, so it is the same RelativeLayout
   * that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout yozoPdfSearchView;

  /**
   * Four ImageView parameters share a type (ivClose and the search, next and previous buttons), so
   * argument order alone decides which button each field names.
   */
  protected YozoUiDeskPdfFindLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, LinearLayout llPreviousNext, RelativeLayout rlFind,
      TextView tvSearchResult, ImageView yozoPdfSearchBtn, ImageView yozoPdfSearchNextBtn,
      ImageView yozoPdfSearchPreviousBtn, EditText yozoPdfSearchText,
      RelativeLayout yozoPdfSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llPreviousNext = llPreviousNext;
    this.rlFind = rlFind;
    this.tvSearchResult = tvSearchResult;
    this.yozoPdfSearchBtn = yozoPdfSearchBtn;
    this.yozoPdfSearchNextBtn = yozoPdfSearchNextBtn;
    this.yozoPdfSearchPreviousBtn = yozoPdfSearchPreviousBtn;
    this.yozoPdfSearchText = yozoPdfSearchText;
    this.yozoPdfSearchView = yozoPdfSearchView;
  }

  @NonNull
  public static YozoUiDeskPdfFindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeskPdfFindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent and no attach, so the caller must place getRoot() into its own container.
    return (YozoUiDeskPdfFindLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.yozo_ui_desk_pdf_find_layout, null, false, component);
  }

  @NonNull
  public static YozoUiDeskPdfFindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeskPdfFindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the inflated view to
    // it.
    return (YozoUiDeskPdfFindLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.yozo_ui_desk_pdf_find_layout, root, attachToRoot, component);
  }

  public static YozoUiDeskPdfFindLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiDeskPdfFindLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an already inflated tree; the cast assumes this layout id maps to this binding type.
    return (YozoUiDeskPdfFindLayoutBinding)bind(component, view, R.layout.yozo_ui_desk_pdf_find_layout);
  }
}
