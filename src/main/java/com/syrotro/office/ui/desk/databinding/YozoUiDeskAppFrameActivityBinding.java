/*
 * Abstract binding for the main frame layout, exposing its views as final, non-null fields. These
 * cover title and toolbar controls, main and sub menu containers, the office view container, a
 * status area with zoom controls, a select-range bar, a find-and-replace container and a
 * close-full-screen button. It declares no bindable variables, so callers drive these views
 * directly through the fields. The static inflate and bind overloads resolve to DataBindingUtil
 * with the yozo_ui_desk_app_frame_activity layout, and use the default binding component when none
 * is passed.
 */
package com.syrotro.office.ui.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syrotro.office.ui.desk.R;
import com.syrotro.ui.widget.ImageCheckBox;

public abstract class YozoUiDeskAppFrameActivityBinding extends ViewDataBinding {
  /**
   * This RelativeLayout is set from its own constructor argument, apart from the _root view that
   * the base class keeps. getRoot() returns that _root view, not this field.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FloatingActionButton yozoUiAppFrameCloseFullScreenFab;

  /**
   * A RecyclerView shows nothing until it is given an adapter and a layout manager. This binding
   * sets neither, so callers must.
   */
  @NonNull
  public final RecyclerView yozoUiAppFrameMainMenuContainer;

  @NonNull
  public final RelativeLayout yozoUiAppFrameOfficeViewContainer;

  @NonNull
  public final RelativeLayout yozoUiAppFrameStatusContainer;

  @NonNull
  public final RelativeLayout yozoUiAppFrameStatusOtherContainer;

  @NonNull
  public final LinearLayout yozoUiAppFrameStatusZoomContainer;

  /**
   * A HorizontalScrollView may hold only one direct child, so sub-menu items go inside that child
   * rather than straight into this container.
   */
  @NonNull
  public final HorizontalScrollView yozoUiAppFrameSubMenuContainer;

  @NonNull
  public final RelativeLayout yozoUiAppFrameTitleContainer;

  @NonNull
  public final TextView yozoUiAppFrameTitleTextView;

  @NonNull
  public final ImageView yozoUiAppFrameToolbarClose;

  @NonNull
  public final LinearLayout yozoUiAppFrameToolbarContainer;

  /**
   * ImageCheckBox is a widget from com.syrotro.ui.widget. Its checked behaviour comes from that
   * class, not from this binding.
   */
  @NonNull
  public final ImageCheckBox yozoUiAppFrameToolbarExpand;

  @NonNull
  public final ImageCheckBox yozoUiAppFrameToolbarMode;

  @NonNull
  public final ImageView yozoUiAppFrameToolbarRedo;

  @NonNull
  public final ImageView yozoUiAppFrameToolbarSave;

  @NonNull
  public final ImageView yozoUiAppFrameToolbarUndo;

  @NonNull
  public final ImageView yozoUiAppFrameZoomDecreaseButton;

  @NonNull
  public final ImageView yozoUiAppFrameZoomIncreaseButton;

  /**
   * The seek bar's range and listener are not set here, and nothing in this binding links it to
   * the zoom text view. Callers keep the bar and the text in step.
   */
  @NonNull
  public final SeekBar yozoUiAppFrameZoomSeekbar;

  @NonNull
  public final TextView yozoUiAppFrameZoomTextview;

  @NonNull
  public final TextView yozoUiDeskSelectRangeBack;

  @NonNull
  public final RelativeLayout yozoUiDeskSelectRangeRel;

  @NonNull
  public final TextView yozoUiDeskSelectRangeSure;

  @NonNull
  public final RelativeLayout yozoUiFindAndRepalceContainer;

  @NonNull
  public final RelativeLayout yozoUiMainMenuAndToolbarContainer;

  protected YozoUiDeskAppFrameActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout root,
      FloatingActionButton yozoUiAppFrameCloseFullScreenFab,
      RecyclerView yozoUiAppFrameMainMenuContainer,
      RelativeLayout yozoUiAppFrameOfficeViewContainer,
      RelativeLayout yozoUiAppFrameStatusContainer,
      RelativeLayout yozoUiAppFrameStatusOtherContainer,
      LinearLayout yozoUiAppFrameStatusZoomContainer,
      HorizontalScrollView yozoUiAppFrameSubMenuContainer,
      RelativeLayout yozoUiAppFrameTitleContainer, TextView yozoUiAppFrameTitleTextView,
      ImageView yozoUiAppFrameToolbarClose, LinearLayout yozoUiAppFrameToolbarContainer,
      ImageCheckBox yozoUiAppFrameToolbarExpand, ImageCheckBox yozoUiAppFrameToolbarMode,
      ImageView yozoUiAppFrameToolbarRedo, ImageView yozoUiAppFrameToolbarSave,
      ImageView yozoUiAppFrameToolbarUndo, ImageView yozoUiAppFrameZoomDecreaseButton,
      ImageView yozoUiAppFrameZoomIncreaseButton, SeekBar yozoUiAppFrameZoomSeekbar,
      TextView yozoUiAppFrameZoomTextview, TextView yozoUiDeskSelectRangeBack,
      RelativeLayout yozoUiDeskSelectRangeRel, TextView yozoUiDeskSelectRangeSure,
      RelativeLayout yozoUiFindAndRepalceContainer,
      RelativeLayout yozoUiMainMenuAndToolbarContainer) {
    // The base class takes the count of observed field slots from the subclass before the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.yozoUiAppFrameCloseFullScreenFab = yozoUiAppFrameCloseFullScreenFab;
    this.yozoUiAppFrameMainMenuContainer = yozoUiAppFrameMainMenuContainer;
    this.yozoUiAppFrameOfficeViewContainer = yozoUiAppFrameOfficeViewContainer;
    this.yozoUiAppFrameStatusContainer = yozoUiAppFrameStatusContainer;
    this.yozoUiAppFrameStatusOtherContainer = yozoUiAppFrameStatusOtherContainer;
    this.yozoUiAppFrameStatusZoomContainer = yozoUiAppFrameStatusZoomContainer;
    this.yozoUiAppFrameSubMenuContainer = yozoUiAppFrameSubMenuContainer;
    this.yozoUiAppFrameTitleContainer = yozoUiAppFrameTitleContainer;
    this.yozoUiAppFrameTitleTextView = yozoUiAppFrameTitleTextView;
    this.yozoUiAppFrameToolbarClose = yozoUiAppFrameToolbarClose;
    this.yozoUiAppFrameToolbarContainer = yozoUiAppFrameToolbarContainer;
    this.yozoUiAppFrameToolbarExpand = yozoUiAppFrameToolbarExpand;
    this.yozoUiAppFrameToolbarMode = yozoUiAppFrameToolbarMode;
    this.yozoUiAppFrameToolbarRedo = yozoUiAppFrameToolbarRedo;
    this.yozoUiAppFrameToolbarSave = yozoUiAppFrameToolbarSave;
    this.yozoUiAppFrameToolbarUndo = yozoUiAppFrameToolbarUndo;
    this.yozoUiAppFrameZoomDecreaseButton = yozoUiAppFrameZoomDecreaseButton;
    this.yozoUiAppFrameZoomIncreaseButton = yozoUiAppFrameZoomIncreaseButton;
    this.yozoUiAppFrameZoomSeekbar = yozoUiAppFrameZoomSeekbar;
    this.yozoUiAppFrameZoomTextview = yozoUiAppFrameZoomTextview;
    this.yozoUiDeskSelectRangeBack = yozoUiDeskSelectRangeBack;
    this.yozoUiDeskSelectRangeRel = yozoUiDeskSelectRangeRel;
    this.yozoUiDeskSelectRangeSure = yozoUiDeskSelectRangeSure;
    this.yozoUiFindAndRepalceContainer = yozoUiFindAndRepalceContainer;
    this.yozoUiMainMenuAndToolbarContainer = yozoUiMainMenuAndToolbarContainer;
  }

  @NonNull
  public static YozoUiDeskAppFrameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload, so both paths
    // inflate the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeskAppFrameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeskAppFrameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns the frame layout unattached, for example to
    // pass to an activity's setContentView.
    return (YozoUiDeskAppFrameActivityBinding)DataBindingUtil.<YozoUiDeskAppFrameActivityBinding>inflate(inflater, R.layout.yozo_ui_desk_app_frame_activity, null, false, bindingComponent);
  }

  @NonNull
  public static YozoUiDeskAppFrameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (YozoUiDeskAppFrameActivityBinding)DataBindingUtil.<YozoUiDeskAppFrameActivityBinding>inflate(inflater, R.layout.yozo_ui_desk_app_frame_activity, root, attachToRoot, bindingComponent);
  }

  public static YozoUiDeskAppFrameActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiDeskAppFrameActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from the yozo_ui_desk_app_frame_activity resource, since the result is
    // cast to this binding type.
    return (YozoUiDeskAppFrameActivityBinding)bind(bindingComponent, view, R.layout.yozo_ui_desk_app_frame_activity);
  }
}
