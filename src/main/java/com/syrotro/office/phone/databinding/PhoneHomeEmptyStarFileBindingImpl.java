/*
 * Concrete binding for phone_home_empty_star_file. mapBindings fills a four-slot array from the
 * view tree: slot 0 is the root and slots 1 to 3 come from sViewsWithIds. The private constructor
 * then casts those slots into the parent's fields. With no variables or observed fields, the dirty
 * state is one bit, which executeBindings simply clears.
 */
package com.syrotro.office.phone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.phone.R;

public class PhoneHomeEmptyStarFileBindingImpl extends PhoneHomeEmptyStarFileBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Pairs each view id with a slot index, and the private constructor reads those same indexes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lineGoldenSection, 1);
    sViewsWithIds.put(R.id.tv1, 2);
    sViewsWithIds.put(R.id.tv2, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public PhoneHomeEmptyStarFileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 4 holds the root plus three mapped views, which fits the largest index, 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PhoneHomeEmptyStarFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Guideline) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Drops the root's tag after mapping, and setRootTag then attaches this binding to the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests the first rebind.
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

  /**
   * Reports success for any id while storing nothing, since no variable fields are declared.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change can request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set, is narrowed to 0x1 by the constructor's invalidateAll, and drops to
   * 0 after executeBindings.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
