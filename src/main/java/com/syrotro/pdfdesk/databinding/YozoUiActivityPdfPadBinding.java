/*
 * Gives typed, final references to the views of the yozo_ui_activity_pdf_pad layout, so callers
 * reach each one without looking it up by id. The static inflate and bind overloads are the entry
 * points. Each shorter overload fills in what is missing: the default component, a null parent or
 * no attach. It then delegates to the fullest overload, which passes this layout id to
 * DataBindingUtil or ViewDataBinding.bind and casts the result back to this type. The protected
 * constructor only stores the views it is given, so a concrete subclass decides which view lands
 * in which field.
 */
package com.syrotro.pdfdesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.github.barteksc.pdfviewer.PDFView;
import com.syrotro.pdfdesk.R;
import com.syrotro.pdfdesk.ui.CustomScrollBar;
import com.syrotro.ui.widget.ImageCheckBox;

/**
 * Holds 23 public final view fields that cannot be reassigned after construction, so a caller that
 * keeps this binding always points at the same view instances.
 */
public abstract class YozoUiActivityPdfPadBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView pdfMainMenuContainer;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final FrameLayout topFunctionLayout;

  @NonNull
  public final RelativeLayout yozoPdfSideView;

  /**
   * The only field typed to the barteksc pdfviewer library, so changing the viewer element in the
   * layout means changing this type and the subclass cast together.
   */
  @NonNull
  public final PDFView yozoPdfView;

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

  /**
   * The field type must match the layout element exactly; otherwise the cast in the subclass
   * constructor throws ClassCastException while the binding is built.
   */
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
  public final TextView yozoUiAppPdfFrameTitleTextView;

  @NonNull
  public final CustomScrollBar yozoUiDeskScrollBarHorizontal;

  /**
   * Both scroll bars share the CustomScrollBar type and are told apart only by argument position,
   * so swapping them in the constructor call still compiles and silently exchanges horizontal and
   * vertical.
   */
  @NonNull
  public final CustomScrollBar yozoUiDeskScrollBarVertical;

  @NonNull
  public final RelativeLayout yozoUiMainMenuAndToolbarPdfContainer;

  @NonNull
  public final TextView yozoUiStatusPageNumberTv;

  /**
   * Several parameters share a type, such as four ImageView and three TextView, so the argument
   * order in the subclass call alone ties each view to its field. A mix-up compiles without error.
   */
  protected YozoUiActivityPdfPadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View line, RecyclerView pdfMainMenuContainer, RelativeLayout titleContainer,
      FrameLayout topFunctionLayout, RelativeLayout yozoPdfSideView, PDFView yozoPdfView,
      RelativeLayout yozoUiAppFrameStatusContainer, LinearLayout yozoUiAppFrameStatusOtherContainer,
      LinearLayout yozoUiAppFrameStatusZoomContainer,
      HorizontalScrollView yozoUiAppFrameSubMenuContainer, ImageView yozoUiAppFrameToolbarClose,
      LinearLayout yozoUiAppFrameToolbarContainer, ImageCheckBox yozoUiAppFrameToolbarExpand,
      ImageView yozoUiAppFrameToolbarShare, ImageView yozoUiAppFrameZoomDecreaseButton,
      ImageView yozoUiAppFrameZoomIncreaseButton, SeekBar yozoUiAppFrameZoomSeekbar,
      TextView yozoUiAppFrameZoomTextview, TextView yozoUiAppPdfFrameTitleTextView,
      CustomScrollBar yozoUiDeskScrollBarHorizontal, CustomScrollBar yozoUiDeskScrollBarVertical,
      RelativeLayout yozoUiMainMenuAndToolbarPdfContainer, TextView yozoUiStatusPageNumberTv) {
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain assignments with no null check, so @NonNull holds only as far as the caller
    // passes views that were actually found.
    this.line = line;
    this.pdfMainMenuContainer = pdfMainMenuContainer;
    this.titleContainer = titleContainer;
    this.topFunctionLayout = topFunctionLayout;
    this.yozoPdfSideView = yozoPdfSideView;
    this.yozoPdfView = yozoPdfView;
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
    this.yozoUiAppPdfFrameTitleTextView = yozoUiAppPdfFrameTitleTextView;
    this.yozoUiDeskScrollBarHorizontal = yozoUiDeskScrollBarHorizontal;
    this.yozoUiDeskScrollBarVertical = yozoUiDeskScrollBarVertical;
    this.yozoUiMainMenuAndToolbarPdfContainer = yozoUiMainMenuAndToolbarPdfContainer;
    this.yozoUiStatusPageNumberTv = yozoUiStatusPageNumberTv;
  }

  @NonNull
  public static YozoUiActivityPdfPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiActivityPdfPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the returned root has no parent, so the caller
    // must add binding.getRoot() to a container or pass it to setContentView. The cast assumes
    // DataBindingUtil maps this layout id to a subclass of this type.
    return (YozoUiActivityPdfPadBinding) DataBindingUtil.inflate(inflater, R.layout.yozo_ui_activity_pdf_pad, null, false, component);
  }

  @NonNull
  public static YozoUiActivityPdfPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiActivityPdfPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null root supplies layout params for the inflated view, and attachToRoot true also
    // adds the view to it.
    return (YozoUiActivityPdfPadBinding) DataBindingUtil.inflate(inflater, R.layout.yozo_ui_activity_pdf_pad, root, attachToRoot, component);
  }

  /**
   * Binds to a view tree that is already inflated instead of inflating a new one; view must be the
   * root of this layout.
   */
  public static YozoUiActivityPdfPadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiActivityPdfPadBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Uses the inherited ViewDataBinding.bind with this layout id; the cast relies on that id
    // being mapped to this binding type.
    return (YozoUiActivityPdfPadBinding)bind(component, view, R.layout.yozo_ui_activity_pdf_pad);
  }
}
