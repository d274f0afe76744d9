/*
 * Defines the typed view holder for the feedback screen layout. Each public final field is one
 * view from that layout, and two bindable fields hold the screen's view model and its click
 * handler. The concrete subclass receives the views from the library's binding map and implements
 * the two setters, which also schedule a rebind. The static inflate and bind methods all pass the
 * feedback layout resource to DataBindingUtil and use the default binding component when none is
 * given.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.page.feedback.view.FeedbackActivity;
import com.syrotro.office.phone.ui.page.feedback.viewmodel.FeedbackVM;
import com.syrotro.office_template.widget.TopModule;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
 @NonNull
 public final RadioButton bugFbRg;

 @NonNull
 public final EditText contactEt;

 @NonNull
 public final TextView contactTv;

 @NonNull
 public final EditText contentEt;

 @NonNull
 public final RadioButton contentRg;

 @NonNull
 public final TextView etCountTv;

 @NonNull
 public final TextView fileTv;

 @NonNull
 public final RadioButton funcRg;

 @NonNull
 public final RadioButton otherRg;

 @NonNull
 public final View paddingB;

 @NonNull
 public final TextView reUploadTipTv;

 @NonNull
 public final RadioGroup rg;

 @NonNull
 public final ScrollView scrollView;

 @NonNull
 public final TextView submitTv;

 @NonNull
 public final TextView tipTv;

 @NonNull
 public final TopModule toolbar;

 @NonNull
 public final TextView uploadTv;

 /**
  * Wraps a ViewStub, so the layout it points at exists only once the stub is inflated; until then
  * the proxy's binding is null.
  */
 @NonNull
 public final ViewStubProxy viewStub;

 /**
  * Assigned only by the subclass setters; the getters below just return whatever was last stored,
  * which is null before any set.
  */
 @Bindable
 protected FeedbackVM mVm;

 @Bindable
 protected FeedbackActivity.ClickProxy mClick;

 /**
  * Stores each view the subclass has already looked up; _localFieldCount sizes the table of
  * observable slots the base class watches, and the implementation passes 4.
  */
 protected ActivityFeedbackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
     RadioButton bugFbRg, EditText contactEt, TextView contactTv, EditText contentEt,
     RadioButton contentRg, TextView etCountTv, TextView fileTv, RadioButton funcRg,
     RadioButton otherRg, View paddingB, TextView reUploadTipTv, RadioGroup rg,
     ScrollView scrollView, TextView submitTv, TextView tipTv, TopModule toolbar,
     TextView uploadTv, ViewStubProxy viewStub) {
   super(_bindingComponent, _root, _localFieldCount);
   this.bugFbRg = bugFbRg;
   this.contactEt = contactEt;
   this.contactTv = contactTv;
   this.contentEt = contentEt;
   this.contentRg = contentRg;
   this.etCountTv = etCountTv;
   this.fileTv = fileTv;
   this.funcRg = funcRg;
   this.otherRg = otherRg;
   this.paddingB = paddingB;
   this.reUploadTipTv = reUploadTipTv;
   this.rg = rg;
   this.scrollView = scrollView;
   this.submitTv = submitTv;
   this.tipTv = tipTv;
   this.toolbar = toolbar;
   this.uploadTv = uploadTv;
   this.viewStub = viewStub;
 }

 /**
  * The implementation stores the model, marks its dirty bit and requests a rebind, so the views
  * catch up on a later pass rather than inside this call.
  */
 public abstract void setVm(@Nullable FeedbackVM vm);

 @Nullable
 public FeedbackVM getVm() {
   return mVm;
 }

 public abstract void setClick(@Nullable FeedbackActivity.ClickProxy click);

 @Nullable
 public FeedbackActivity.ClickProxy getClick() {
   return mClick;
 }

 @NonNull
 public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot) {
   return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
 }

 @NonNull
 public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, DataBindingUtil.getDefaultComponent());
 }

 @NonNull
 public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable DataBindingComponent component) {
   // Inflates with no parent and without attaching, so the caller must add the returned root view
   // to a container itself.
   return DataBindingUtil.<ActivityFeedbackBinding>inflate(inflater, R.layout.activity_feedback, null, false, component);
 }

 @NonNull
 public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
   return DataBindingUtil.<ActivityFeedbackBinding>inflate(inflater, R.layout.activity_feedback, root, attachToRoot, component);
 }

 /**
  * Wraps a view tree already inflated from the feedback layout instead of inflating a new one.
  */
 public static ActivityFeedbackBinding bind(@NonNull View view) {
   return bind(view, DataBindingUtil.getDefaultComponent());
 }

 public static ActivityFeedbackBinding bind(@NonNull View view,
     @Nullable DataBindingComponent component) {
   return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
 }
}
