/*
 * Concrete binding for the grid file item: mapBindings fills 17 slots, slot 0 for the root and
 * slots 1 to 16 for the ids in sViewsWithIds. Unlike the list binding, the root here is a CardView
 * kept in a private field, while fileItem is the ConstraintLayout found in slot 1 inside it. There
 * are no variables or observed fields, so a rebind only clears mDirtyFlags.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.desk.R;

public class DeskYozoUiFileItemFileGridBindingImpl extends DeskYozoUiFileItemFileGridBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.file_item, 1);
    sViewsWithIds.put(R.id.llTitle, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.iv_star, 4);
    sViewsWithIds.put(R.id.img_type, 5);
    sViewsWithIds.put(R.id.lay_check, 6);
    sViewsWithIds.put(R.id.yozo_ui_file_list_item_check, 7);
    sViewsWithIds.put(R.id.rl_item_file_info, 8);
    sViewsWithIds.put(R.id.tv_time, 9);
    sViewsWithIds.put(R.id.tv_from, 10);
    sViewsWithIds.put(R.id.tv_size, 11);
    sViewsWithIds.put(R.id.lay_actions, 12);
    sViewsWithIds.put(R.id.lay_star, 13);
    sViewsWithIds.put(R.id.ivStarMini, 14);
    sViewsWithIds.put(R.id.lay_share, 15);
    sViewsWithIds.put(R.id.lay_more, 16);
  }
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public DeskYozoUiFileItemFileGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 covers the root plus the 16 ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private DeskYozoUiFileItemFileGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since nothing is observed; each cast must match the view type found at
    // that slot, or construction fails.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[16]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // Clears the card's layout tag, then stores this binding as the root tag so the root view maps
    // back to this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Every variable id is accepted as set, though no variable is stored.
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
      // Takes and resets the pending flags under the lock that invalidateAll and
      // hasPendingBindings also hold.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * All ones at field initialization; the constructor's invalidateAll then sets it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
