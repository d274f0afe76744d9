/*
 * Holds typed references to the views of one layout: an empty-state text view, a list view and the
 * included title bar binding, plus one bindable title bar listener. Static inflate and bind
 * overloads create or attach an instance through DataBindingUtil or ViewDataBinding.bind. A
 * subclass must supply setTitleBarListener, which decides how a new listener reaches the views.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.desk.R;
import com.syrotro.office.home.vm.TitleBar;

public abstract class DeskYozoUiConvertHistoryBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView listView;
    /**
     * Holds the listener last passed to setTitleBarListener, or null before any call;
     * getTitleBarListener returns it as it is.
     */
    @Bindable
    protected TitleBar mTitleBarListener;
    @NonNull
    public final DeskLayoutYozoUiTitleBarBinding titleBar;

    /**
     * localFieldCount is the number of observed slots the subclass tracks; setContainedBinding
     * must run after titleBar is assigned, because it links that included binding to this one.
     */
    protected DeskYozoUiConvertHistoryBinding(DataBindingComponent component, View root_, int localFieldCount, TextView emptyView, RecyclerView listView, DeskLayoutYozoUiTitleBarBinding titleBar) {
        super(component, root_, localFieldCount);
        this.emptyView = emptyView;
        this.listView = listView;
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
    }

    @NonNull
    public static DeskYozoUiConvertHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component; the four-argument overload does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeskYozoUiConvertHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<DeskYozoUiConvertHistoryBinding>inflate(inflater, R.layout.desk_yozo_ui_convert_history, root, attachToRoot, component);
    }

    @NonNull
    public static DeskYozoUiConvertHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeskYozoUiConvertHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return DataBindingUtil.<DeskYozoUiConvertHistoryBinding>inflate(inflater, R.layout.desk_yozo_ui_convert_history, null, false, component);
    }

    public static DeskYozoUiConvertHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DeskYozoUiConvertHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view that is already inflated; the cast assumes the view came from this same
        // layout.
        return (DeskYozoUiConvertHistoryBinding) bind(component, view, R.layout.desk_yozo_ui_convert_history);
    }

    @Nullable
    public TitleBar getTitleBarListener() {
        return mTitleBarListener;
    }

    public abstract void setTitleBarListener(@Nullable TitleBar TitleBarListener);
}
