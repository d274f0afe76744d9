/*
 * Locates the find layout's views once at construction and hands them to the abstract parent by
 * slot number. Unlike the pad binding, the root is itself a bound field (yozoPdfSearchView, slot
 * 0), so no separate root reference is kept. No variables or observed fields are held, so
 * invalidation only sets a dirty flag that executeBindings clears without touching any view.
 */
package com.syrotro.pdfdesk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.pdfdesk.R;

public class YozoUiDeskPdfFindLayoutBindingImpl extends YozoUiDeskPdfFindLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 8 plus root slot 0 give the array size of 9 passed to mapBindings; a view whose
    // id is not listed here is not captured.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ll_previous_next, 1);
    sViewsWithIds.put(R.id.yozoPdfSearchPreviousBtn, 2);
    sViewsWithIds.put(R.id.yozoPdfSearchNextBtn, 3);
    sViewsWithIds.put(R.id.ivClose, 4);
    sViewsWithIds.put(R.id.rl_find, 5);
    sViewsWithIds.put(R.id.yozoPdfSearchBtn, 6);
    sViewsWithIds.put(R.id.yozoPdfSearchText, 7);
    sViewsWithIds.put(R.id.tvSearchResult, 8);
  }

  public YozoUiDeskPdfFindLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private YozoUiDeskPdfFindLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, R.id.ivClose is slot 4, so bindings[4] is cast to ImageView and becomes
    // ivClose; bindings[0], the root, becomes yozoPdfSearchView.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.EditText) bindings[7]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // Clears the root's original tag before setRootTag stores this binding there.
    this.yozoPdfSearchView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the flags to 1 under the lock; requestRebind then schedules one executeBindings
        // pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    // Takes and zeroes the flags in one locked step, so hasPendingBindings turns false after this
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
