/*
 * Concrete binding for yozo_ui_activity_pdf_pad that finds each view by id once, at construction,
 * and passes them to the abstract parent. A static table gives every view id a slot. mapBindings
 * walks the inflated tree and fills a 24-element array by those slots, with slot 0 holding the
 * root ConstraintLayout. No binding variable or observed field is stored, so the dirty-flag
 * bookkeeping and executeBindings only clear pending state and never write to a view.
 */
package com.syrotro.pdfdesk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.pdfdesk.R;

public class YozoUiActivityPdfPadBindingImpl extends YozoUiActivityPdfPadBinding {

  /**
   * Null, so mapBindings captures only the views whose ids appear in sViewsWithIds.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.titleContainer, 1);
    sViewsWithIds.put(R.id.yozo_ui_app_pdf_frame_title_text_view, 2);
    sViewsWithIds.put(R.id.yozo_ui_main_menu_and_toolbar_pdf_container, 3);
    sViewsWithIds.put(R.id.yozo_ui_app_frame_toolbar_container, 4);
    sViewsWithIds.put(R.id.yozo_ui_app_frame_toolbar_expand, 5);
    sViewsWithIds.put(R.id.yozo_ui_app_frame_toolbar_share, 6);
    sViewsWithIds.put(R.id.yozo_ui_app_frame_toolbar_close, 7);
    sViewsWithIds.put(R.id.pdf_main_menu_container, 8);
    sViewsWithIds.put(R.id.yozo_ui_app_frame_sub_menu_container, 9);
    sViewsWithIds.put(R.id.line, 10);
    sViewsWithIds.put(R.id.yozo_ui_app_frame_status_container, 11);
    sViewsWithIds.put(R.id.yozo_ui_app_frame_status_zoom_container, 12);
    sViewsWithIds.put(R.id.yozo_ui_app_frame_zoom_textview, 13);
    sViewsWithIds.put(R.id.yozo_ui_app_frame_zoom_decrease_button, 14);
    sViewsWithIds.put(R.id.yozo_ui_app_frame_zoom_seekbar, 15);
    sViewsWithIds.put(R.id.yozo_ui_app_frame_zoom_increase_button, 16);
    sViewsWithIds.put(R.id.yozo_ui_app_frame_status_other_container, 17);
    sViewsWithIds.put(R.id.yozo_ui_status_page_number_tv, 18);
    sViewsWithIds.put(R.id.yozo_ui_desk_scroll_bar_horizontal, 19);
    sViewsWithIds.put(R.id.yozo_ui_desk_scroll_bar_vertical, 20);
    sViewsWithIds.put(R.id.topFunctionLayout, 21);
    sViewsWithIds.put(R.id.yozo_pdf_view, 22);
    sViewsWithIds.put(R.id.yozo_pdf_side_view, 23);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Chaining to the private constructor lets the array from mapBindings feed the super call, which
   * Java requires to come first.
   */
  public YozoUiActivityPdfPadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private YozoUiActivityPdfPadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument takes the slot that the id table gave its view, in the parent's parameter
    // order. For example, R.id.line maps to 10, so bindings[10] goes first, and
    // R.id.titleContainer maps to 1, so bindings[1] goes third. The 0 tracks no observable fields,
    // which matches onFieldChange returning false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[21]
        , (android.widget.RelativeLayout) bindings[23]
        , (com.github.barteksc.pdfviewer.PDFView) bindings[22]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.HorizontalScrollView) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (com.syrotro.ui.widget.ImageCheckBox) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.SeekBar) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[2]
        , (com.syrotro.pdfdesk.ui.CustomScrollBar) bindings[19]
        , (com.syrotro.pdfdesk.ui.CustomScrollBar) bindings[20]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[18]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the inflated root carried. setRootTag then stores this binding on the root,
    // so a later bind on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Lowers the flags from all ones to 1 and schedules a rebind, so one executeBindings pass
    // follows.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 1 rather than OR-ing in a bit keeps the value at 1 however often this runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock the writers use. The result stays true from construction until
    // executeBindings zeroes the flags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for every id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The read and the zeroing happen under one lock, so an invalidateAll that runs concurrently
    // is either taken by this pass or left pending for the next. No view is updated afterwards.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
