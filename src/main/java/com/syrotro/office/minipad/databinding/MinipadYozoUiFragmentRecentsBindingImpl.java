/*
 * Implements the recents binding: mapBindings places the root in slot 0, the included action bar's
 * binding in slot 1 and the view pager in slot 2. The child binding is the one observed field, and
 * invalidateAll, hasPendingBindings and setLifecycleOwner each reach mainAction too.
 * executeBindings passes the view model down when bit 0x2 or 0x4 is set, then always runs the
 * child's pending bindings, so one pass updates both.
 */
package com.syrotro.office.minipad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.syrotro.office.minipad.BR;
import com.syrotro.office.minipad.R;

public class MinipadYozoUiFragmentRecentsBindingImpl extends MinipadYozoUiFragmentRecentsBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // In slot 0 (the root), the include tagged desk_main_action fills slot 1 with the
    // desk_main_action layout; 3 is the total slot count.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"desk_main_action"},
            new int[] {1},
            new int[] {R.layout.desk_main_action});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.viewPager, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bits: 0x1 child changed, 0x2 view model set, 0x4 full refresh; all ones until the
   * constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public MinipadYozoUiFragmentRecentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MinipadYozoUiFragmentRecentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the included binding, which onFieldChange watches as field 0.
    super(bindingComponent, root, 1
        , (com.syrotro.office.desk.databinding.DeskMainActionBinding) bindings[1]
        , (com.syrotro.ui.widget.NoScrollViewPager) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The child is invalidated as well, so its views are rebound in the same pass.
    mainAction.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child counts as pending for this binding.
    if (mainAction.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.syrotro.office.home.vm.MainPadActionBarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.syrotro.office.home.vm.MainPadActionBarViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included layout's bindings use the same lifecycle owner as this one.
    mainAction.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMainAction((com.syrotro.office.desk.databinding.DeskMainActionBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMainAction(com.syrotro.office.desk.databinding.DeskMainActionBinding MainAction, int fieldId) {
    // Only a change of all properties (BR._all) sets bit 0x1; a single-property change returns
    // false and requests no rebind from here.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.syrotro.office.home.vm.MainPadActionBarViewModel viewModel = mViewModel;

    // 0x6 covers a newly set view model and full refreshes; a child-only change (0x1) skips the
    // setter.
    if ((dirtyFlags & 0x6L) != 0) {
      mainAction.setViewModel(viewModel);
    }
    // Runs every time, so the child's own pending changes, including the view model just set,
    // apply in this pass.
    executeBindingsOn(mainAction);
  }
}
