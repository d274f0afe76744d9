/*
 * Holds typed references to the views of a file selection list layout: an empty-state text view,
 * an AutoLinefeedLayout named folder, the list, a LinearLayout named llNav, a progress view, a
 * SmartRefreshLayout, a text view named tvNext and the included title bar binding. It also holds
 * two bindable inputs, a file list adapter and a title bar listener. Static inflate and bind
 * overloads create or attach an instance for its layout, using the default component or a given
 * one. The getters read the protected fields, and a subclass must implement the setters that
 * record new values.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.view.DeskProgressView;
import com.syrotro.office.home.vm.TitleBar;
import com.syrotro.office.home.widget.AutoLinefeedLayout;

// 转换选择页面
public abstract class DeskYozoUiConvertSelectListActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyView;
    @NonNull
    public final AutoLinefeedLayout folder;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final LinearLayout llNav;
    /**
     * Holds the adapter last given to setAdapter; getAdapter returns it, or null before any call.
     */
    @Bindable
    protected FileListAdapter mAdapter;
    /**
     * Holds the listener last given to setTitleBarListener, or null until one is set.
     */
    @Bindable
    protected TitleBar mTitleBarListener;
    @NonNull
    public final DeskProgressView progressView;
    @NonNull
    public final SmartRefreshLayout srl;
    @NonNull
    public final DeskLayoutYozoUiTitleBarBinding titleBar;
    @NonNull
    public final TextView tvNext;

    /**
     * The parameters follow alphabetical field order, so a subclass must pass its views in exactly
     * this order or the fields receive the wrong views.
     */
    protected DeskYozoUiConvertSelectListActivityBinding(DataBindingComponent component, View root_, int localFieldCount, TextView emptyView, AutoLinefeedLayout folder, RecyclerView listView, LinearLayout llNav, DeskProgressView progressView, SmartRefreshLayout srl, DeskLayoutYozoUiTitleBarBinding titleBar, TextView tvNext) {
        super(component, root_, localFieldCount);
        this.emptyView = emptyView;
        this.folder = folder;
        this.listView = listView;
        this.llNav = llNav;
        this.progressView = progressView;
        this.srl = srl;
        this.titleBar = titleBar;
        // Runs after titleBar is assigned, so the included binding is linked to this one.
        setContainedBinding(this.titleBar);
        this.tvNext = tvNext;
    }

    @NonNull
    public static DeskYozoUiConvertSelectListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeskYozoUiConvertSelectListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<DeskYozoUiConvertSelectListActivityBinding>inflate(inflater, R.layout.desk_yozo_ui_convert_select_list_activity, root, attachToRoot, component);
    }

    @NonNull
    public static DeskYozoUiConvertSelectListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeskYozoUiConvertSelectListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root
        // view.
        return DataBindingUtil.<DeskYozoUiConvertSelectListActivityBinding>inflate(inflater, R.layout.desk_yozo_ui_convert_select_list_activity, null, false, component);
    }

    public static DeskYozoUiConvertSelectListActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DeskYozoUiConvertSelectListActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view came from this layout.
        return (DeskYozoUiConvertSelectListActivityBinding) bind(component, view, R.layout.desk_yozo_ui_convert_select_list_activity);
    }

    @Nullable
    public FileListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Abstract: the subclass decides how the adapter is stored and when the views refresh.
     */
    public abstract void setAdapter(@Nullable FileListAdapter Adapter);

    @Nullable
    public TitleBar getTitleBarListener() {
        return mTitleBarListener;
    }

    /**
     * Abstract: the subclass decides how the listener reaches the included title bar.
     */
    public abstract void setTitleBarListener(@Nullable TitleBar TitleBarListener);
}
