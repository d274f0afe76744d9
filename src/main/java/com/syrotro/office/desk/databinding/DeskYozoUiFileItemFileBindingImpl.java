/*
 * Concrete binding for the list file item. Its public constructor has mapBindings walk the root
 * view and fill an 18-slot array, with slot 0 for the root and slots 1 to 17 for the views listed
 * in sViewsWithIds, then hands those slots to the parent constructor. The layout has no variables
 * or observed fields, so the dirty-flag methods only set, test and clear mDirtyFlags, and
 * executeBindings writes nothing to the views.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.desk.R;

public class DeskYozoUiFileItemFileBindingImpl extends DeskYozoUiFileItemFileBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_type, 1);
    sViewsWithIds.put(R.id.ll_file_info, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.iv_star, 4);
    sViewsWithIds.put(R.id.rl_item_file_info, 5);
    sViewsWithIds.put(R.id.tv_time, 6);
    sViewsWithIds.put(R.id.tv_from, 7);
    sViewsWithIds.put(R.id.tv_size, 8);
    sViewsWithIds.put(R.id.line, 9);
    sViewsWithIds.put(R.id.lay_rights, 10);
    sViewsWithIds.put(R.id.lay_actions, 11);
    sViewsWithIds.put(R.id.lay_star, 12);
    sViewsWithIds.put(R.id.ivStarMini, 13);
    sViewsWithIds.put(R.id.lay_share, 14);
    sViewsWithIds.put(R.id.lay_more, 15);
    sViewsWithIds.put(R.id.lay_check, 16);
    sViewsWithIds.put(R.id.yozo_ui_file_list_item_check, 17);
  }

  public DeskYozoUiFileItemFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the root slot plus the 17 ids above, so this count must grow with the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private DeskYozoUiFileItemFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count is 0 because nothing observable is tracked; the root in slot 0 becomes
    // fileItem, so the layout's root must be a ConstraintLayout for that cast to hold.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[16]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.FrameLayout) bindings[12]
        , (android.view.View) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[17]
        );
    this.fileItem.setTag(null);
    // Clears the root's layout tag, then records this binding on the root so later lookups for
    // that view return this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there are no per-variable flags to track.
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
      // No variables exist, yet every id is reported as set and nothing is stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The pending flags are taken and reset under the same lock that invalidateAll and
      // hasPendingBindings hold; there are no expressions to evaluate with them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts as all ones, but the constructor's invalidateAll call replaces it with 0x1 before any
   * rebind runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
