/*
 * Abstract binding for the desk home layout. It exposes that layout's views as final fields and
 * holds four bindable variables: the home, list and search view models and a title bar callback,
 * whose setters are left to a subclass. Every inflate and bind overload ends in DataBindingUtil
 * with the fragment_tp_desk_home layout id, using the default component when none is passed. The
 * constructor stores the views and links the included title bar binding to this one as a contained
 * binding.
 */
package com.syrotro.office_template.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office_template.viewmodel.TpHomeVM;
import com.syrotro.office_template.viewmodel.TpListVM;
import com.syrotro.office_template.viewmodel.TpSearchVM;

public abstract class FragmentTpDeskHomeBinding extends ViewDataBinding {


    /* inflate */
    @NonNull
    public static FragmentTpDeskHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, and with no parent and no attaching, through the
        // overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTpDeskHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTpDeskHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable android.view.ViewGroup root, boolean attachToRoot,
                                                    @Nullable androidx.databinding.DataBindingComponent component) {
        return (FragmentTpDeskHomeBinding)androidx.databinding.DataBindingUtil.<FragmentTpDeskHomeBinding>inflate(inflater,
            com.syrotro.office_template.R.layout.fragment_tp_desk_home, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTpDeskHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable androidx.databinding.DataBindingComponent component) {
        // With no parent the view is not attached, so the root's layout params are not taken from
        // a parent.
        return (FragmentTpDeskHomeBinding)androidx.databinding.DataBindingUtil.<FragmentTpDeskHomeBinding>inflate(inflater,
            com.syrotro.office_template.R.layout.fragment_tp_desk_home, null, false, component);
    }
    /* inflate */
    /* static bind */
    public static FragmentTpDeskHomeBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_tp_desk_home layout; bind looks up the binding
        // class by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTpDeskHomeBinding bind(@NonNull View view,
                                                 @Nullable androidx.databinding.DataBindingComponent component) {
        return (FragmentTpDeskHomeBinding)bind(component, view, com.syrotro.office_template.R.layout.fragment_tp_desk_home);
    }
    /* static bind */

    public abstract void setTitleBarCallback(@Nullable com.syrotro.office_template.widget.TitleBar TitleBarCallback);

    protected FragmentTpDeskHomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
                                        int localFieldCount, @NonNull android.widget.ImageView OffLineEmptyImg,
                                        @NonNull View lineRule, @NonNull androidx.appcompat.widget.SearchView search,
                                        @NonNull android.widget.TextView searchBack,
                                        @NonNull androidx.recyclerview.widget.RecyclerView searchRes,
                                        @NonNull com.syrotro.office_template.view_desk.SearchHisTagView searchTagView,
                                        @NonNull com.google.android.material.tabs.TabLayout tab,
                                        @NonNull com.syrotro.office_template.widget.EdgeTransparentView tabLayout,
                                        @NonNull com.syrotro.office_template.databinding.TitleBarHomeBinding titleBar,
                                        @NonNull androidx.viewpager.widget.ViewPager vp) {
        // localFieldCount is passed on to size the subclass's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.OffLineEmptyImg = OffLineEmptyImg;
        this.lineRule = lineRule;
        this.search = search;
        this.searchBack = searchBack;
        this.searchRes = searchRes;
        this.searchTagView = searchTagView;
        this.tab = tab;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        // Registers the title bar binding as a child of this one, so it is tied to this binding as
        // its parent.
        setContainedBinding(this.titleBar);
        this.vp = vp;
    }


    @NonNull
    public final android.widget.ImageView OffLineEmptyImg;
    @NonNull
    public final View lineRule;
    @NonNull
    public final androidx.appcompat.widget.SearchView search;
    @NonNull
    public final android.widget.TextView searchBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView searchRes;
    @NonNull
    public final com.syrotro.office_template.view_desk.SearchHisTagView searchTagView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tab;
    @NonNull
    public final com.syrotro.office_template.widget.EdgeTransparentView tabLayout;
    @NonNull
    public final com.syrotro.office_template.databinding.TitleBarHomeBinding titleBar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;

    @Bindable
    protected TpHomeVM mHomeVm;
    @Bindable
    protected com.syrotro.office_template.widget.TitleBar mTitleBarCallback;
    @Bindable
    protected TpListVM mListVm;
    @Bindable
    protected TpSearchVM mSearchVm;

    /**
     * Setters are abstract so the subclass can set dirty bits and request a rebind; each getter
     * only returns the stored field, which is null until set.
     */
    public abstract void setHomeVm(@Nullable TpHomeVM HomeVm);
    @Nullable
    public TpHomeVM getHomeVm() {
        return mHomeVm;
    }

    @Nullable
    public com.syrotro.office_template.widget.TitleBar getTitleBarCallback() {
        return mTitleBarCallback;
    }

    public abstract void setListVm(@Nullable TpListVM ListVm);
    @Nullable
    public TpListVM getListVm() {
        return mListVm;
    }

    public abstract void setSearchVm(@Nullable TpSearchVM SearchVm);
    @Nullable
    public TpSearchVM getSearchVm() {
        return mSearchVm;
    }
}
