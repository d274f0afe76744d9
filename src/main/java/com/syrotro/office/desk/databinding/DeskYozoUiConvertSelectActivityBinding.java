/*
 * Holds typed references to the views of a file selection layout: a list view, four LinearLayout
 * containers, two text views and the included title bar binding. It also holds three bindable
 * inputs: a file list adapter, a multi-file selection view model and a title bar listener. Static
 * inflate and bind overloads create or attach an instance through DataBindingUtil or
 * ViewDataBinding.bind, using the default component or a given one. The getters read the protected
 * fields directly. The abstract setters leave it to a subclass to record each value and bring the
 * views up to date.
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

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.TitleBar;

public abstract class DeskYozoUiConvertSelectActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final LinearLayout llAll;
    @NonNull
    public final LinearLayout llLocation;
    @NonNull
    public final LinearLayout locCloud;
    @NonNull
    public final LinearLayout locPhone;
    /**
     * Set through setAdapter; the subclass passes it, together with the view model, to the
     * select-all text binding.
     */
    @Bindable
    protected FileListAdapter mAdapter;
    /**
     * Follows the same path as the adapter: both feed the select-all text, so a change to either
     * one refreshes that text.
     */
    @Bindable
    protected MultipleFilesSelectViewModel mMultiFileSelectViewModel;
    /**
     * Forwarded only to the included title bar binding.
     */
    @Bindable
    protected TitleBar mTitleBarListener;
    @NonNull
    public final DeskLayoutYozoUiTitleBarBinding titleBar;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView uesInfo;

    /**
     * The parameters come in alphabetical order of field name, not view order. The subclass casts
     * each one from its slot array, so passing them in a different order would store the wrong
     * view in a field.
     */
    protected DeskYozoUiConvertSelectActivityBinding(DataBindingComponent component, View root_, int localFieldCount, RecyclerView listView, LinearLayout llAll, LinearLayout llLocation, LinearLayout locCloud, LinearLayout locPhone, DeskLayoutYozoUiTitleBarBinding titleBar, TextView tvNext, TextView uesInfo) {
        super(component, root_, localFieldCount);
        this.listView = listView;
        this.llAll = llAll;
        this.llLocation = llLocation;
        this.locCloud = locCloud;
        this.locPhone = locPhone;
        this.titleBar = titleBar;
        // Must run after titleBar is assigned, because it links that included binding to this one.
        setContainedBinding(this.titleBar);
        this.tvNext = tvNext;
        this.uesInfo = uesInfo;
    }

    @NonNull
    public static DeskYozoUiConvertSelectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeskYozoUiConvertSelectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<DeskYozoUiConvertSelectActivityBinding>inflate(inflater, R.layout.desk_yozo_ui_convert_select_activity, root, attachToRoot, component);
    }

    @NonNull
    public static DeskYozoUiConvertSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeskYozoUiConvertSelectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root to a
        // hierarchy.
        return DataBindingUtil.<DeskYozoUiConvertSelectActivityBinding>inflate(inflater, R.layout.desk_yozo_ui_convert_select_activity, null, false, component);
    }

    public static DeskYozoUiConvertSelectActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DeskYozoUiConvertSelectActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast relies on the view having been inflated from this layout.
        return (DeskYozoUiConvertSelectActivityBinding) bind(component, view, R.layout.desk_yozo_ui_convert_select_activity);
    }

    @Nullable
    public FileListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Abstract: the subclass decides how the adapter is stored and when the select-all text is
     * recomputed.
     */
    public abstract void setAdapter(@Nullable FileListAdapter Adapter);

    @Nullable
    public MultipleFilesSelectViewModel getMultiFileSelectViewModel() {
        return mMultiFileSelectViewModel;
    }

    public abstract void setMultiFileSelectViewModel(@Nullable MultipleFilesSelectViewModel MultiFileSelectViewModel);

    @Nullable
    public TitleBar getTitleBarListener() {
        return mTitleBarListener;
    }

    public abstract void setTitleBarListener(@Nullable TitleBar TitleBarListener);
}
