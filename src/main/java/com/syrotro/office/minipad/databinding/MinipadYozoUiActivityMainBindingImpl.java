/*
 * Implements the main activity binding: it maps the layout's views into indexed slots, wires nine
 * fixed click callbacks to the header, the create buttons and five tab labels, and applies state
 * in executeBindings according to a bit mask of dirty flags. The listener and login response
 * setters store a value, set that value's bit and request a rebind. executeBindings swaps the mask
 * to zero under the lock and updates only the views whose bits were set. Each click callback
 * carries a numeric source id back to _internalCallbackOnClick, which reads the current listener
 * at click time, so replacing the listener needs no view update.
 */
package com.syrotro.office.minipad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.architecture.AppConfig;
import com.syrotro.office.minipad.BR;
import com.syrotro.office.minipad.R;

public class MinipadYozoUiActivityMainBindingImpl extends MinipadYozoUiActivityMainBinding implements com.syrotro.office.minipad.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids that have no binding expression to their slot in the bindings array; slots 0 to
   * 9 hold the bound views and 10 to 24 these id-only views, which gives the 25 slots passed to
   * mapBindings.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.glv_6, 10);
    sViewsWithIds.put(R.id.vertical_divider, 11);
    sViewsWithIds.put(R.id.vertical_title, 12);
    sViewsWithIds.put(R.id.viewPager, 13);
    sViewsWithIds.put(R.id.logo, 14);
    sViewsWithIds.put(R.id.tabLayout, 15);
    sViewsWithIds.put(R.id.maskView, 16);
    sViewsWithIds.put(R.id.shadow1, 17);
    sViewsWithIds.put(R.id.shadow2, 18);
    sViewsWithIds.put(R.id.shadow3, 19);
    sViewsWithIds.put(R.id.shadow4, 20);
    sViewsWithIds.put(R.id.shadow5, 21);
    sViewsWithIds.put(R.id.shadow6, 22);
    sViewsWithIds.put(R.id.shadow7, 23);
    sViewsWithIds.put(R.id.shadow8, 24);
  }
  /**
   * The root and the five tab labels in slots 5 to 9 are held privately, since the base class
   * exposes no field for them.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;
  @NonNull
  private final android.widget.TextView mboundView8;
  @NonNull
  private final android.widget.TextView mboundView9;
  /**
   * One listener per clickable view; the number each is created with (1 to 9) is the source id
   * switched on in _internalCallbackOnClick, e.g. mCallback24 carries 4.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback27;
  @Nullable
  private final android.view.View.OnClickListener mCallback28;
  @Nullable
  private final android.view.View.OnClickListener mCallback25;
  @Nullable
  private final android.view.View.OnClickListener mCallback26;
  @Nullable
  private final android.view.View.OnClickListener mCallback23;
  @Nullable
  private final android.view.View.OnClickListener mCallback24;
  @Nullable
  private final android.view.View.OnClickListener mCallback21;
  @Nullable
  private final android.view.View.OnClickListener mCallback29;
  @Nullable
  private final android.view.View.OnClickListener mCallback22;

  /**
   * Bits: 0x2 listener changed, 0x4 login response changed, 0x8 full refresh; starting at all ones
   * keeps hasPendingBindings true until the constructor's invalidateAll narrows the mask to 0x8.
   */
  private long mDirtyFlags = -1L;

  public MinipadYozoUiActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns the 25 slots that the private constructor
    // casts into fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private MinipadYozoUiActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because no observable variable is watched; slot order must match the
    // base constructor's parameter order, e.g. slot 3 becomes createPg and slot 2 createWp.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[14]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[22]
        , (android.view.View) bindings[23]
        , (android.view.View) bindings[24]
        , (android.widget.LinearLayout) bindings[15]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[12]
        , (com.syrotro.ui.widget.NoScrollViewPager) bindings[13]
        );
    // Tags on the bound views are cleared once they are mapped; setRootTag then tags the root so
    // that bind() can later find this binding from that view.
    this.createPg.setTag(null);
    this.createSs.setTag(null);
    this.createWp.setTag(null);
    this.ivHead.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    // The callbacks are created once and reused; the first executeBindings pass, requested by
    // invalidateAll below, attaches them to their views.
    mCallback27 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 7);
    mCallback28 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 8);
    mCallback25 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 5);
    mCallback26 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 6);
    mCallback23 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 3);
    mCallback24 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 4);
    mCallback21 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 1);
    mCallback29 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 9);
    mCallback22 = new com.syrotro.office.minipad.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets only the full-refresh bit 0x8, so the next pass reloads the head image and reattaches
    // every click listener and the tab visibility.
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the mask under the same lock the setters use, so a bit set on another thread is seen
    // here.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches a variable by its BR id; an id this layout doesn't declare returns false and
    // leaves every field unchanged.
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((com.syrotro.office.home.vm.MainViewModel) variable);
    }
    else if (BR.onMainClick == variableId) {
      setOnMainClick((com.syrotro.office.minipad.ui.MiniPadMainActivity.MainClickListener) variable);
    }
    else if (BR.loginResp == variableId) {
      setLoginResp((com.syrotro.io.remote.bean.response.LoginResp) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.syrotro.office.home.vm.MainViewModel Vm) {
    this.mVm = Vm;
  }
  /**
   * Bit 0x2 schedules a pass, but no view in executeBindings depends on it, because the callbacks
   * read mOnMainClick only when clicked.
   */
  public void setOnMainClick(@Nullable com.syrotro.office.minipad.ui.MiniPadMainActivity.MainClickListener OnMainClick) {
    this.mOnMainClick = OnMainClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onMainClick);
    super.requestRebind();
  }
  /**
   * Bit 0x4 falls under the 0xc mask, so the next pass reloads the head image from the new
   * response, even when it is null.
   */
  public void setLoginResp(@Nullable com.syrotro.io.remote.bean.response.LoginResp LoginResp) {
    this.mLoginResp = LoginResp;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.loginResp);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the mask under the lock, so a setter that runs during this pass leaves its
    // bit for the next rebind instead of losing it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int vmCouldEnableViewGoneBool = 0;
    com.syrotro.office.minipad.ui.MiniPadMainActivity.MainClickListener onMainClick = mOnMainClick;
    com.syrotro.io.remote.bean.response.LoginResp loginResp = mLoginResp;

    // The visibility value is only computed on a full refresh, which is also the only time it is
    // applied below.
    if ((dirtyFlags & 0x8L) != 0) {
        boolean vmCouldEnable = AppConfig.CouldEnable;
        // the tab at mboundView8 is only shown when the feature is enabled
        vmCouldEnableViewGoneBool = vmCouldEnable ? View.VISIBLE : View.GONE;
        if((dirtyFlags & 0x8L) != 0) {
            if(vmCouldEnable) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }

    // 0xc covers login response changes and full refreshes, e.g. a mask of 0x4 reloads the head
    // image while 0x2 alone skips it.
    if ((dirtyFlags & 0xcL) != 0) {

            com.syrotro.office.desk.ui.DeskAdapterBinding.loadHead(this.ivHead, loginResp);
    }
    // Listeners and visibility are applied only on a full refresh; the callback objects are fixed,
    // so a later listener change need not touch the views.
    if ((dirtyFlags & 0x8L) != 0) {
        com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.createPg, mCallback23);
        com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.createSs, mCallback24);
        com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.createWp, mCallback22);
        com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.ivHead, mCallback21);
        com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView5, mCallback25);
        com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView6, mCallback26);
        com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView7, mCallback27);
        com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView8, mCallback28);
        this.mboundView8.setVisibility(vmCouldEnableViewGoneBool);
        com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView9, mCallback29);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Reads the listener once at click time; while it is null, every click does nothing.
    com.syrotro.office.minipad.ui.MiniPadMainActivity.MainClickListener onMainClick = mOnMainClick;
    boolean onMainClickJavaLangObjectNull = false;

    // Ids match the views wired in executeBindings: 1 is the header, 2 createWp, 3 createPg, 4
    // createSs and 5 to 9 the tab labels; the edit codes are not in id order, e.g. id 2 sends 1,
    // id 4 sends 2 and id 3 sends 3.
    switch(sourceId) {
      case 1: {
        onMainClickJavaLangObjectNull = (onMainClick) != (null);
        if (onMainClickJavaLangObjectNull) {

          onMainClick.gotoMineView();
        }
        break;
      }
      case 2: {
        onMainClickJavaLangObjectNull = (onMainClick) != (null);
        if (onMainClickJavaLangObjectNull) {

          onMainClick.onEditClick(1);
        }
        break;
      }
      case 3: {
        onMainClickJavaLangObjectNull = (onMainClick) != (null);
        if (onMainClickJavaLangObjectNull) {

          onMainClick.onEditClick(3);
        }
        break;
      }
      case 4: {
        onMainClickJavaLangObjectNull = (onMainClick) != (null);
        if (onMainClickJavaLangObjectNull) {

          onMainClick.onEditClick(2);
        }
        break;
      }
      // Tab ids pass sourceId minus 5, e.g. id 5 selects tab 0 and id 9 tab 4; the view for id 8
      // is GONE when the flag is off, so tab 3 then cannot be clicked.
      case 5: {
        onMainClickJavaLangObjectNull = (onMainClick) != (null);
        if (onMainClickJavaLangObjectNull) {

          onMainClick.onTabSelect(0);
        }
        break;
      }
      case 6: {
        onMainClickJavaLangObjectNull = (onMainClick) != (null);
        if (onMainClickJavaLangObjectNull) {

          onMainClick.onTabSelect(1);
        }
        break;
      }
      case 7: {
        onMainClickJavaLangObjectNull = (onMainClick) != (null);
        if (onMainClickJavaLangObjectNull) {

          onMainClick.onTabSelect(2);
        }
        break;
      }
      case 8: {
        onMainClickJavaLangObjectNull = (onMainClick) != (null);
        if (onMainClickJavaLangObjectNull) {

          onMainClick.onTabSelect(3);
        }
        break;
      }
      case 9: {
        onMainClickJavaLangObjectNull = (onMainClick) != (null);
        if (onMainClickJavaLangObjectNull) {

          onMainClick.onTabSelect(4);
        }
        break;
      }
    }
  }
}
