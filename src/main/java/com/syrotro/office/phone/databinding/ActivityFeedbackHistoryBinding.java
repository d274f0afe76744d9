/*
 * Defines the typed view holder for the feedback history layout, exposing its list view, its
 * swipe-to-refresh container and a bindable history view model. A concrete subclass implements
 * setVm, while the static inflate and bind methods all pass the history layout resource to
 * DataBindingUtil, falling back to the default binding component when none is given.
 */
package com.syrotro.office.phone.databinding;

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

import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.page.feedback.viewmodel.FbHistoryVM;

public abstract class ActivityFeedbackHistoryBinding extends ViewDataBinding {
 @NonNull
 public final RecyclerView rv;

 @NonNull
 public final SwipeRefreshLayout srl;

 /**
  * Assigned only through the subclass setter; getVm returns whatever was last set, null before
  * that.
  */
 @Bindable
 protected FbHistoryVM mVm;

 /**
  * _localFieldCount is the number of observable slots the subclass asks the base class to watch.
  */
 protected ActivityFeedbackHistoryBinding(DataBindingComponent _bindingComponent, View _root,
     int _localFieldCount, RecyclerView rv, SwipeRefreshLayout srl) {
   super(_bindingComponent, _root, _localFieldCount);
   this.rv = rv;
   this.srl = srl;
 }

 public abstract void setVm(@Nullable FbHistoryVM vm);

 @Nullable
 public FbHistoryVM getVm() {
   return mVm;
 }

 @NonNull
 public static ActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot) {
   return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
 }

 @NonNull
 public static ActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, DataBindingUtil.getDefaultComponent());
 }

 @NonNull
 public static ActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable DataBindingComponent component) {
   // Inflates with no parent and without attaching, so the caller must attach the returned root
   // itself.
   return DataBindingUtil.<ActivityFeedbackHistoryBinding>inflate(inflater, R.layout.activity_feedback_history, null, false, component);
 }

 @NonNull
 public static ActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
   return DataBindingUtil.<ActivityFeedbackHistoryBinding>inflate(inflater, R.layout.activity_feedback_history, root, attachToRoot, component);
 }

 public static ActivityFeedbackHistoryBinding bind(@NonNull View view) {
   return bind(view, DataBindingUtil.getDefaultComponent());
 }

 public static ActivityFeedbackHistoryBinding bind(@NonNull View view,
     @Nullable DataBindingComponent component) {
   // Wraps a view tree already inflated from the history layout instead of inflating a new one.
   return (ActivityFeedbackHistoryBinding)bind(component, view, R.layout.activity_feedback_history);
 }
}
