/*
 * Exposes the binding for the fragment_template_preview layout: ten view references fixed at
 * construction, three bindable variables, and static factories. The variables are a TpPreImgsVM, a
 * TpPreviewVM and a TemplatePreviewFragment.Proxy. The getters return the stored fields, and the
 * abstract setters leave storing and rebinding to a concrete subclass. Each inflate and bind
 * overload ends in DataBindingUtil with R.layout.fragment_template_preview. The shorter overloads
 * supply the default DataBindingComponent, and the call returns an instance of that subclass.
 */
package com.syrotro.office_template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office_template.R;
import com.syrotro.office_template.view.TemplatePreviewFragment;
import com.syrotro.office_template.viewmodel.TpPreImgsVM;
import com.syrotro.office_template.viewmodel.TpPreviewVM;

public abstract class FragmentTemplatePreviewBinding extends ViewDataBinding {
    @NonNull
    public final TextView applyTv;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout clTopModuleContainer;

    @NonNull
    public final View download;

    @NonNull
    public final View paddingV;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final View star;

    @NonNull
    public final TextView title;

    @NonNull
    public final CardView toolbar;

    @NonNull
    public final ImageView tpImgV;

    /**
     * Returned by getImgVm. A subclass's setImgVm assigns it. It is separate from mVm, which holds
     * a TpPreviewVM.
     */
    @Bindable
    protected TpPreImgsVM mImgVm;

    @Bindable
    protected TpPreviewVM mVm;

    /**
     * Returned by getProxy. A subclass's setProxy assigns it.
     */
    @Bindable
    protected TemplatePreviewFragment.Proxy mProxy;

    /**
     * Takes the views in alphabetical order by field name, after the root and the observable-field
     * count. Several parameters share the type View or ImageView, so passing them in the wrong
     * order would still compile and would bind the wrong views.
     */
    protected FragmentTemplatePreviewBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, TextView applyTv, ImageView back,
            ConstraintLayout clTopModuleContainer, View download, View paddingV, RecyclerView rv,
            View star, TextView title, CardView toolbar, ImageView tpImgV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyTv = applyTv;
        this.back = back;
        this.clTopModuleContainer = clTopModuleContainer;
        this.download = download;
        this.paddingV = paddingV;
        this.rv = rv;
        this.star = star;
        this.title = title;
        this.toolbar = toolbar;
        this.tpImgV = tpImgV;
    }

    /**
     * Abstract, so storing the value and requesting a rebind is left to the subclass. getImgVm
     * only returns whatever is in mImgVm at the time.
     */
    public abstract void setImgVm(@Nullable TpPreImgsVM imgVm);

    @Nullable
    public TpPreImgsVM getImgVm() {
        return mImgVm;
    }

    public abstract void setVm(@Nullable TpPreviewVM vm);

    @Nullable
    public TpPreviewVM getVm() {
        return mVm;
    }

    public abstract void setProxy(@Nullable TemplatePreviewFragment.Proxy proxy);

    @Nullable
    public TemplatePreviewFragment.Proxy getProxy() {
        return mProxy;
    }

    @NonNull
    public static FragmentTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so any default set on DataBindingUtil applies here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent _bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // container itself.
        return (FragmentTemplatePreviewBinding)DataBindingUtil.<FragmentTemplatePreviewBinding>inflate(inflater, R.layout.fragment_template_preview, null, false, _bindingComponent);
    }

    @NonNull
    public static FragmentTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        return (FragmentTemplatePreviewBinding)DataBindingUtil.<FragmentTemplatePreviewBinding>inflate(inflater, R.layout.fragment_template_preview, root, attachToRoot, _bindingComponent);
    }

    public static FragmentTemplatePreviewBinding bind(@NonNull View view) {
        // Uses the default component, like the shorter inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTemplatePreviewBinding bind(@NonNull View view,
            @Nullable DataBindingComponent _bindingComponent) {
        // Wraps a view already inflated from fragment_template_preview. The layout id lets
        // DataBindingUtil choose the matching binding class.
        return (FragmentTemplatePreviewBinding)bind(_bindingComponent, view, R.layout.fragment_template_preview);
    }
}
