/*
 * Abstract base for the look-over menu binding. It holds the three views as public finals, which
 * the subclass constructor sets once, and offers static inflate and bind factories. Every inflate
 * overload ends in DataBindingUtil.inflate with this layout id. The overloads without a component
 * pass the default one, and those without a parent inflate the view detached. bind asks
 * DataBindingUtil for the binding of an existing view and casts it to this type.
 */
package com.syrotro.pdfdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the yozo_ui_pdf_menu_look_over layout: the views yozoUiSubMenuPdfCatalogue, yozoUiSubMenuPdfSearch, yozoUiSubMenuPdfThumbnail.
 */
public abstract class YozoUiPdfMenuLookOverBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox yozoUiSubMenuPdfCatalogue;

  @NonNull
  public final android.widget.TextView yozoUiSubMenuPdfSearch;

  @NonNull
  public final android.widget.CheckBox yozoUiSubMenuPdfThumbnail;

  /**
   * _localFieldCount is the number of observed fields the binding tracks; the subclass passes 0.
   */
  protected YozoUiPdfMenuLookOverBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox yozoUiSubMenuPdfCatalogue, android.widget.TextView yozoUiSubMenuPdfSearch, android.widget.CheckBox yozoUiSubMenuPdfThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yozoUiSubMenuPdfCatalogue = yozoUiSubMenuPdfCatalogue;
    this.yozoUiSubMenuPdfSearch = yozoUiSubMenuPdfSearch;
    this.yozoUiSubMenuPdfThumbnail = yozoUiSubMenuPdfThumbnail;
  }

  @NonNull
  public static YozoUiPdfMenuLookOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil has registered globally, possibly none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiPdfMenuLookOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<YozoUiPdfMenuLookOverBinding>inflate(inflater, com.syrotro.pdfdesk.R.layout.yozo_ui_pdf_menu_look_over, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiPdfMenuLookOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiPdfMenuLookOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return DataBindingUtil.<YozoUiPdfMenuLookOverBinding>inflate(inflater, com.syrotro.pdfdesk.R.layout.yozo_ui_pdf_menu_look_over, null, false, component);
  }

  public static YozoUiPdfMenuLookOverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiPdfMenuLookOverBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from yozo_ui_pdf_menu_look_over; the layout id picks which
    // binding class is created for it.
    return (YozoUiPdfMenuLookOverBinding)bind(component, view, com.syrotro.pdfdesk.R.layout.yozo_ui_pdf_menu_look_over);
  }
}
