/*
 * Exposes thirty views of the yozo_ui_pad_txt_layout_main layout as public final fields, so
 * callers reach them without looking up ids. The static inflate and bind methods all pass
 * R.layout.yozo_ui_pad_txt_layout_main to the data binding library, which builds the concrete
 * subclass. That subclass finds each view and hands it to the protected constructor, which stores
 * it once. The overloads that take no DataBindingComponent use
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.syrotro.office.ui.pad_mini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.ui.pad_mini.R;
import com.syrotro.ui.widget.ImageCheckBox;

/**
 * Abstract because the view lookup lives in a subclass, which receives the inflated tree and
 * supplies every field through the constructor; this class declares no binding variables of its
 * own.
 */
public abstract class YozoUiPadTxtLayoutMainBinding extends ViewDataBinding {
  /**
   * Each field below is assigned exactly once, in the constructor, and never reassigned, so a
   * reference read from it stays the same for the life of this binding.
   */
  @NonNull
  public final RadioButton yozoIdFile;

  @NonNull
  public final RadioButton yozoIdLookOver;

  @NonNull
  public final RadioGroup yozoIdMainMenuRadioGroup;

  @NonNull
  public final RelativeLayout yozoUiAppFrameStatusContainer;

  @NonNull
  public final LinearLayout yozoUiAppFrameStatusOtherContainer;

  @NonNull
  public final LinearLayout yozoUiAppFrameStatusZoomContainer;

  @NonNull
  public final HorizontalScrollView yozoUiAppFrameSubMenuContainer;

  @NonNull
  public final ImageView yozoUiAppFrameToolbarClose;

  @NonNull
  public final LinearLayout yozoUiAppFrameToolbarContainer;

  @NonNull
  public final ImageCheckBox yozoUiAppFrameToolbarExpand;

  @NonNull
  public final ImageView yozoUiAppFrameToolbarShare;

  @NonNull
  public final ImageView yozoUiAppFrameZoomDecreaseButton;

  @NonNull
  public final ImageView yozoUiAppFrameZoomIncreaseButton;

  @NonNull
  public final SeekBar yozoUiAppFrameZoomSeekbar;

  @NonNull
  public final TextView yozoUiAppFrameZoomTextview;

  @NonNull
  public final TextView yozoUiDeskTxtDocumentPercent;

  @NonNull
  public final ProgressBar yozoUiDeskTxtProgressBar;

  @NonNull
  public final TextView yozoUiDeskTxtScalePercent;

  @NonNull
  public final TextView yozoUiDeskTxtTitleTextView;

  @NonNull
  public final RelativeLayout yozoUiDeskTxtTitleTitleContainer;

  @NonNull
  public final FrameLayout yozoUiDeskTxtViewContainer;

  @NonNull
  public final RelativeLayout yozoUiMainMenuAndToolbarTxtContainer;

  @NonNull
  public final TextView yozoUiStatusPageNumberTv;

  @NonNull
  public final RelativeLayout yozoUiSubMenuAdapt;

  @NonNull
  public final LinearLayout yozoUiSubMenuFile;

  @NonNull
  public final LinearLayout yozoUiSubMenuLookOver;

  @NonNull
  public final TextView yozoUiSubMenuTxtAdaptScreen;

  @NonNull
  public final TextView yozoUiSubMenuTxtInfo;

  @NonNull
  public final TextView yozoUiSubMenuTxtPrint;

  @NonNull
  public final TextView yozoUiSubMenuTxtShare;

  /**
   * The view arguments follow the field order, not the layout order, and the subclass must pass
   * them in exactly this sequence, since adjacent parameters of the same type (the many TextView
   * ones, for example) would be swapped without any error if reordered. _localFieldCount tells
   * ViewDataBinding how many observable slots to allocate.
   */
  protected YozoUiPadTxtLayoutMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RadioButton yozoIdFile, RadioButton yozoIdLookOver, RadioGroup yozoIdMainMenuRadioGroup,
      RelativeLayout yozoUiAppFrameStatusContainer,
      LinearLayout yozoUiAppFrameStatusOtherContainer,
      LinearLayout yozoUiAppFrameStatusZoomContainer,
      HorizontalScrollView yozoUiAppFrameSubMenuContainer, ImageView yozoUiAppFrameToolbarClose,
      LinearLayout yozoUiAppFrameToolbarContainer, ImageCheckBox yozoUiAppFrameToolbarExpand,
      ImageView yozoUiAppFrameToolbarShare, ImageView yozoUiAppFrameZoomDecreaseButton,
      ImageView yozoUiAppFrameZoomIncreaseButton, SeekBar yozoUiAppFrameZoomSeekbar,
      TextView yozoUiAppFrameZoomTextview, TextView yozoUiDeskTxtDocumentPercent,
      ProgressBar yozoUiDeskTxtProgressBar, TextView yozoUiDeskTxtScalePercent,
      TextView yozoUiDeskTxtTitleTextView,
      RelativeLayout yozoUiDeskTxtTitleTitleContainer, FrameLayout yozoUiDeskTxtViewContainer,
      RelativeLayout yozoUiMainMenuAndToolbarTxtContainer, TextView yozoUiStatusPageNumberTv,
      RelativeLayout yozoUiSubMenuAdapt, LinearLayout yozoUiSubMenuFile,
      LinearLayout yozoUiSubMenuLookOver, TextView yozoUiSubMenuTxtAdaptScreen,
      TextView yozoUiSubMenuTxtInfo, TextView yozoUiSubMenuTxtPrint, TextView yozoUiSubMenuTxtShare) {
    // Must come first as Java requires; ViewDataBinding keeps the component and the root view that
    // getRoot and requestRebind use later.
    super(_bindingComponent, _root, _localFieldCount);
    // The arguments are stored as given, without checks; the @NonNull marks rely on the subclass
    // having found every view.
    this.yozoIdFile = yozoIdFile;
    this.yozoIdLookOver = yozoIdLookOver;
    this.yozoIdMainMenuRadioGroup = yozoIdMainMenuRadioGroup;
    this.yozoUiAppFrameStatusContainer = yozoUiAppFrameStatusContainer;
    this.yozoUiAppFrameStatusOtherContainer = yozoUiAppFrameStatusOtherContainer;
    this.yozoUiAppFrameStatusZoomContainer = yozoUiAppFrameStatusZoomContainer;
    this.yozoUiAppFrameSubMenuContainer = yozoUiAppFrameSubMenuContainer;
    this.yozoUiAppFrameToolbarClose = yozoUiAppFrameToolbarClose;
    this.yozoUiAppFrameToolbarContainer = yozoUiAppFrameToolbarContainer;
    this.yozoUiAppFrameToolbarExpand = yozoUiAppFrameToolbarExpand;
    this.yozoUiAppFrameToolbarShare = yozoUiAppFrameToolbarShare;
    this.yozoUiAppFrameZoomDecreaseButton = yozoUiAppFrameZoomDecreaseButton;
    this.yozoUiAppFrameZoomIncreaseButton = yozoUiAppFrameZoomIncreaseButton;
    this.yozoUiAppFrameZoomSeekbar = yozoUiAppFrameZoomSeekbar;
    this.yozoUiAppFrameZoomTextview = yozoUiAppFrameZoomTextview;
    this.yozoUiDeskTxtDocumentPercent = yozoUiDeskTxtDocumentPercent;
    this.yozoUiDeskTxtProgressBar = yozoUiDeskTxtProgressBar;
    this.yozoUiDeskTxtScalePercent = yozoUiDeskTxtScalePercent;
    this.yozoUiDeskTxtTitleTextView = yozoUiDeskTxtTitleTextView;
    this.yozoUiDeskTxtTitleTitleContainer = yozoUiDeskTxtTitleTitleContainer;
    this.yozoUiDeskTxtViewContainer = yozoUiDeskTxtViewContainer;
    this.yozoUiMainMenuAndToolbarTxtContainer = yozoUiMainMenuAndToolbarTxtContainer;
    this.yozoUiStatusPageNumberTv = yozoUiStatusPageNumberTv;
    this.yozoUiSubMenuAdapt = yozoUiSubMenuAdapt;
    this.yozoUiSubMenuFile = yozoUiSubMenuFile;
    this.yozoUiSubMenuLookOver = yozoUiSubMenuLookOver;
    this.yozoUiSubMenuTxtAdaptScreen = yozoUiSubMenuTxtAdaptScreen;
    this.yozoUiSubMenuTxtInfo = yozoUiSubMenuTxtInfo;
    this.yozoUiSubMenuTxtPrint = yozoUiSubMenuTxtPrint;
    this.yozoUiSubMenuTxtShare = yozoUiSubMenuTxtShare;
  }

  /**
   * Inflates without a parent, so the root is not attached and no parent layout parameters are
   * applied; the default component is null unless the app has set one through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static YozoUiPadTxtLayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiPadTxtLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding class registered for this layout id, which is why the cast
    // to this type holds; a null parent with attachToRoot false returns the inflated tree
    // unattached.
    return (YozoUiPadTxtLayoutMainBinding)DataBindingUtil.inflate(inflater, R.layout.yozo_ui_pad_txt_layout_main, null, false, bindingComponent);
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters; a null root behaves like the single-argument overload.
   */
  @NonNull
  public static YozoUiPadTxtLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiPadTxtLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Same path as the two-argument overload, except that the caller's parent and attach choice
    // are passed through.
    return (YozoUiPadTxtLayoutMainBinding)DataBindingUtil.inflate(inflater, R.layout.yozo_ui_pad_txt_layout_main, root, attachToRoot, bindingComponent);
  }

  /**
   * For a view tree already inflated from this layout, for example by setContentView; the view
   * must be the layout's root, or the lookup by layout id does not match it.
   */
  public static YozoUiPadTxtLayoutMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiPadTxtLayoutMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to the protected ViewDataBinding.bind, which looks up the binding class by layout
    // id and builds it over the existing views instead of inflating new ones.
    return (YozoUiPadTxtLayoutMainBinding)bind(bindingComponent, view, R.layout.yozo_ui_pad_txt_layout_main);
  }
}
