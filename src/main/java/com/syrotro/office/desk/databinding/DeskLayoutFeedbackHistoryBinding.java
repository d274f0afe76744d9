/*
 * Declares the binding for the feedback history screen. It gives typed access to a RecyclerView
 * rv, a SwipeRefreshLayout srl and the included title bar's binding, and holds two bindable
 * variables, an FbHistoryVM and a TitleBar listener. The setters are abstract and left to a
 * subclass, and the getters return the stored fields. Each static inflate and bind overload goes
 * through DataBindingUtil with R.layout.desk_layout_feedback_history, taking the default binding
 * component when none is passed.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.ui.page.feedback.FbHistoryVM;
import com.syrotro.office.home.vm.TitleBar;

public abstract class DeskLayoutFeedbackHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  /**
   * Registered as a contained binding in the constructor, making this binding its container.
   */
  @NonNull
  public final DeskLayoutYozoUiTitleBarBinding titleBar;

  /**
   * Backing field returned by getVm; a subclass stores it through the abstract setVm.
   */
  @Bindable
  protected FbHistoryVM mVm;

  @Bindable
  protected TitleBar mTitleBarListener;

  protected DeskLayoutFeedbackHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, SwipeRefreshLayout srl,
      DeskLayoutYozoUiTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
    this.titleBar = titleBar;
    // Called only after titleBar is assigned, since it registers that stored binding as contained
    // in this one.
    setContainedBinding(this.titleBar);
  }

  public abstract void setVm(@Nullable FbHistoryVM vm);

  @Nullable
  public FbHistoryVM getVm() {
    return mVm;
  }

  public abstract void setTitleBarListener(@Nullable TitleBar titleBarListener);

  @Nullable
  public TitleBar getTitleBarListener() {
    return mTitleBarListener;
  }

  @NonNull
  public static DeskLayoutFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskLayoutFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskLayoutFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DeskLayoutFeedbackHistoryBinding>inflate(inflater, R.layout.desk_layout_feedback_history, null, false, component);
  }

  @NonNull
  public static DeskLayoutFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When root is given, the inflater uses it for layout parameters and attaches the view only if
    // attachToRoot is true.
    return DataBindingUtil.<DeskLayoutFeedbackHistoryBinding>inflate(inflater, R.layout.desk_layout_feedback_history, root, attachToRoot, component);
  }

  /**
   * Binds an existing view holding this layout and casts the result to this type.
   */
  public static DeskLayoutFeedbackHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskLayoutFeedbackHistoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DeskLayoutFeedbackHistoryBinding)bind(component, view, R.layout.desk_layout_feedback_history);
  }
}
