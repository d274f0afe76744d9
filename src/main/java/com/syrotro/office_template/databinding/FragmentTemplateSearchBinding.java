/*
 * Declares the view references and bindable variables for the template search layout, and leaves
 * the variable setters to an implementing subclass. The constructor receives views that the
 * subclass has already located and links the included tag-flow layout's binding to this one. The
 * static inflate and bind methods obtain an instance through DataBindingUtil for
 * R.layout.fragment_template_search, using the default component unless one is passed.
 */
package com.syrotro.office_template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office_template.R;

public abstract class FragmentTemplateSearchBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.view.View back;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTopSearchContainer;
    @NonNull
    public final android.widget.FrameLayout emptyView;
    @NonNull
    public final android.widget.EditText et;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.view.View searchv;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl;
    /**
     * Binding of an included layout rather than a View, registered with setContainedBinding in the
     * constructor.
     */
    @NonNull
    public final com.syrotro.office_template.databinding.LayoutTpTagFlowBinding tagLL;
    @NonNull
    public final androidx.cardview.widget.CardView toolbar;
    // variables
    @Bindable
    protected com.syrotro.office_template.view.TemplateSearchFragment.Proxy mProxy;
    @Bindable
    protected com.syrotro.office_template.viewmodel.TpSearchVM mSearchVm;
    @Bindable
    protected com.syrotro.office_template.viewmodel.TpListVM mListVm;
    @Bindable
    protected com.syrotro.office_template.widget.TagFlow mTagFlow;

    /**
     * _localFieldCount is the number of observed fields the subclass needs, passed unchanged to
     * ViewDataBinding.
     */
    protected FragmentTemplateSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.view.View back
        , androidx.constraintlayout.widget.ConstraintLayout clTopSearchContainer
        , android.widget.FrameLayout emptyView
        , android.widget.EditText et
        , androidx.recyclerview.widget.RecyclerView rv
        , android.view.View searchv
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout srl
        , com.syrotro.office_template.databinding.LayoutTpTagFlowBinding tagLL
        , androidx.cardview.widget.CardView toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.clTopSearchContainer = clTopSearchContainer;
        this.emptyView = emptyView;
        this.et = et;
        this.rv = rv;
        this.searchv = searchv;
        this.srl = srl;
        this.tagLL = tagLL;
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.tagLL);
        this.toolbar = toolbar;
    }
    /**
     * Each setter is implemented by the subclass; each getter returns the stored field as is,
     * which is null until its setter runs.
     */
    public abstract void setProxy(@Nullable com.syrotro.office_template.view.TemplateSearchFragment.Proxy Proxy);

    public abstract void setSearchVm(@Nullable com.syrotro.office_template.viewmodel.TpSearchVM SearchVm);
    public abstract void setListVm(@Nullable com.syrotro.office_template.viewmodel.TpListVM ListVm);
    public abstract void setTagFlow(@Nullable com.syrotro.office_template.widget.TagFlow TagFlow);
    @Nullable
    public com.syrotro.office_template.view.TemplateSearchFragment.Proxy getProxy() {
        return mProxy;
    }

    @Nullable
    public com.syrotro.office_template.viewmodel.TpSearchVM getSearchVm() {
        return mSearchVm;
    }
    @Nullable
    public com.syrotro.office_template.viewmodel.TpListVM getListVm() {
        return mListVm;
    }
    @Nullable
    public com.syrotro.office_template.widget.TagFlow getTagFlow() {
        return mTagFlow;
    }
    /**
     * Uses the default DataBindingComponent; attachToRoot behaves as it does for LayoutInflater,
     * adding the inflated root to root when true.
     */
    @NonNull
    public static FragmentTemplateSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTemplateSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTemplateSearchBinding>inflate(inflater, R.layout.fragment_template_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTemplateSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so no parent layout params are applied to the
     * root.
     */
    @NonNull
    public static FragmentTemplateSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTemplateSearchBinding>inflate(inflater, R.layout.fragment_template_search, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentTemplateSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an existing view hierarchy inflated from fragment_template_search, using the supplied
     * component.
     */
    @NonNull
    public static FragmentTemplateSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentTemplateSearchBinding)bind(bindingComponent, view, R.layout.fragment_template_search);
    }
}
