/*
 * Gives typed fields for the four identified views of layout_tp_tag_flow (a container, a list, a
 * trash view and a text), plus one bindable TagFlow input. The subclass implements setTagFlow and
 * the view lookup. The static inflate and bind overloads hand the layout id to DataBindingUtil and
 * return the result as this type.
 */
package com.syrotro.office_template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office_template.R;
import com.syrotro.office_template.widget.TagFlow;

public abstract class LayoutTpTagFlowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View trash;

  @NonNull
  public final TextView tv;

  /**
   * Set through the subclass setter; getTagFlow returns null until then.
   */
  @Bindable
  protected TagFlow mTagFlow;

  /**
   * The subclass passes the views it looked up; the final fields keep them for the binding's
   * lifetime.
   */
  protected LayoutTpTagFlowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentCL, RecyclerView rv, View trash, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCL = contentCL;
    this.rv = rv;
    this.trash = trash;
    this.tv = tv;
  }

  public abstract void setTagFlow(@Nullable TagFlow tagFlow);

  @Nullable
  public TagFlow getTagFlow() {
    return mTagFlow;
  }

  @NonNull
  public static LayoutTpTagFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component and no parent, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTpTagFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTpTagFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The parent's layout params apply to the root; attachToRoot true also adds it to that parent.
    return DataBindingUtil.<LayoutTpTagFlowBinding>inflate(inflater, R.layout.layout_tp_tag_flow, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTpTagFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Detached root: the caller adds it to a hierarchy.
    return DataBindingUtil.<LayoutTpTagFlowBinding>inflate(inflater, R.layout.layout_tp_tag_flow, null, false, component);
  }

  public static LayoutTpTagFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutTpTagFlowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from layout_tp_tag_flow.
    return (LayoutTpTagFlowBinding)bind(component, view, R.layout.layout_tp_tag_flow);
  }
}
