/*
 * Concrete binding for phone_home_list_file_fragment. mapBindings walks the tree and fills a
 * five-slot array, with slot 0 for the root and slots 1 to 4 from sViewsWithIds. The private
 * constructor casts those slots into the parent's fields. The slot order differs from the parent's
 * parameter order, so the two must be read together. There are no variables or observed fields, so
 * a single dirty bit is set and then cleared.
 */
package com.syrotro.office.phone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrotro.office.phone.R;

public class PhoneHomeListFileFragmentBindingImpl extends PhoneHomeListFileFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots follow this list, not field order: emptyView 1, srl 2, listView 3, progressView 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emptyView, 1);
    sViewsWithIds.put(R.id.srl, 2);
    sViewsWithIds.put(R.id.listView, 3);
    sViewsWithIds.put(R.id.progressView, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public PhoneHomeListFileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 5 covers the root in slot 0 plus four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PhoneHomeListFileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The super constructor expects emptyView, listView, progressView, srl, so it reads slots 1,
    // 3, 4, 2. For example, listView comes from slot 3 because R.id.listView was put with 3 above.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[4]
        , (SmartRefreshLayout) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag once mapping is done, and setRootTag then links this binding to the
    // root view.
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
        // Answers true for any id and keeps nothing, since no variable fields exist.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this never requests a rebind.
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
   * All bits are set at construction, the constructor's invalidateAll narrows them to 0x1, and
   * they become 0 after executeBindings runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
