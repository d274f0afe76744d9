/*
 * Wires the activity_prev_img views to a PrevImgActivity.Proxy. The constructor maps the root to
 * slot 0 and the view pager to slot 1. It then calls invalidateAll, so the first executeBindings
 * pass attaches the root click listener. Taps reach _internalCallbackOnClick, which reads mProxy
 * at the moment of the tap, so a new proxy takes effect without a rebind.
 */
package com.syrotro.office_template.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office_template.BR;
import com.syrotro.office_template.R;
import com.syrotro.office_template.generated.callback.OnClickListener;

public class ActivityPrevImgBindingImpl extends ActivityPrevImgBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the pager is located by id; the root ConstraintLayout fills slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vp, 1);
  }
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  public ActivityPrevImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityPrevImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.syrotro.office_template.HackyViewpager) bindings[1]
        );
    this.contentCl.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces every flag with the initial-bind bit 0x2, which is the only bit executeBindings
        // acts on.
        mDirtyFlags = 0x2L;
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
    // Returns false for any variable id other than proxy, so the caller can tell the value was not
    // accepted.
    if (BR.proxy == variableId) {
      setProxy((com.syrotro.office_template.view.PrevImgActivity.Proxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProxy(@Nullable com.syrotro.office_template.view.PrevImgActivity.Proxy Proxy) {
    this.mProxy = Proxy;
    synchronized(this) {
      // Bit 0x1 marks the proxy as dirty; executeBindings ignores it because the listener reads
      // mProxy on each click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.proxy);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so flags raised by another thread during binding are
      // kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.syrotro.office_template.view.PrevImgActivity.Proxy proxy = mProxy;

    // Example: after construction the flags are 0x2, so the listener is installed; a later
    // setProxy on its own leaves only 0x1 and installs nothing.
    if ((dirtyFlags & 0x2L) != 0) {
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.contentCl, mCallback3);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.syrotro.office_template.view.PrevImgActivity.Proxy proxy = mProxy;
    // proxy != null
    boolean proxyJavaLangObjectNull = false;

    proxyJavaLangObjectNull = (proxy) != (null);
    if (proxyJavaLangObjectNull) {
      proxy.onRootClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): proxy
      flag 1 (0x2L): null
    flag mapping end*/
}
