/*
 * Declares the view binding for the folder list layout. It holds a folder container, the
 * RecyclerView, the confirm text and the included title bar binding, plus two bindable variables
 * whose setters are left to subclasses. Each static inflate and bind method resolves to
 * DataBindingUtil with the layout desk_yozo_ui_folder_list_activity, and uses the default binding
 * component when none is passed.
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
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.home.vm.TitleBar;
import com.syrotro.office.home.widget.AutoLinefeedLayout;

public abstract class DeskYozoUiFolderListActivityBinding extends ViewDataBinding {

    @NonNull
    public final AutoLinefeedLayout folder;
    @NonNull
    public final RecyclerView listView;
    /**
     * Adapter last given to setAdapter, exposed through getAdapter; null until set.
     */
    @Bindable
    protected FileListAdapter mAdapter;
    @Bindable
    protected TitleBar mTitleBarListener;
    /**
     * Binding of the included title bar layout, not a plain view.
     */
    @NonNull
    public final DeskLayoutYozoUiTitleBarBinding titleBar;
    @NonNull
    public final TextView tvConfirm;

    protected DeskYozoUiFolderListActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AutoLinefeedLayout folder, RecyclerView listView, DeskLayoutYozoUiTitleBarBinding titleBar, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.folder = folder;
        this.listView = listView;
        this.titleBar = titleBar;
        // Registers the title bar as a contained binding, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.titleBar);
        this.tvConfirm = tvConfirm;
    }

    /**
     * Implemented by subclasses, which store the value and decide whether it triggers a rebind.
     */
    public abstract void setAdapter(@Nullable FileListAdapter adapter);

    @Nullable
    public FileListAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setTitleBarListener(@Nullable TitleBar titleBarListener);

    @Nullable
    public TitleBar getTitleBarListener() {
        return mTitleBarListener;
    }

    @NonNull
    public static DeskYozoUiFolderListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched here, so a caller that never set one passes null
        // through.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeskYozoUiFolderListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeskYozoUiFolderListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the root is inflated unattached, so layout params that a parent would
        // supply are not applied.
        return (DeskYozoUiFolderListActivityBinding) DataBindingUtil.<DeskYozoUiFolderListActivityBinding>inflate(inflater, R.layout.desk_yozo_ui_folder_list_activity, null, false, bindingComponent);
    }

    @NonNull
    public static DeskYozoUiFolderListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DeskYozoUiFolderListActivityBinding) DataBindingUtil.<DeskYozoUiFolderListActivityBinding>inflate(inflater, R.layout.desk_yozo_ui_folder_list_activity, root, attachToRoot, bindingComponent);
    }

    public static DeskYozoUiFolderListActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DeskYozoUiFolderListActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of this layout; the cast relies on DataBindingUtil returning
        // this binding type for that layout id.
        return (DeskYozoUiFolderListActivityBinding)bind(bindingComponent, view, R.layout.desk_yozo_ui_folder_list_activity);
    }
}
