/*
 * Declares the view binding for the local folder list layout. It holds the RecyclerView and the
 * included main action bar binding, plus two bindable variables, an adapter and an action bar view
 * model, whose setters subclasses supply. The static inflate and bind methods resolve to
 * DataBindingUtil with layout desk_yozo_ui_folder_local_list_activity, using the default binding
 * component when none is given.
 */
package com.syrotro.office.desk.databinding;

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

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;

public abstract class DeskYozoUiFolderLocalListActivityBinding extends ViewDataBinding {

    /**
     * Value last stored by the subclass setter and returned by getAdapter; null until set.
     */
    @Bindable
    protected FileListAdapter mAdapter;
    /**
     * Backing value for getMainPadActionBarViewModel, written by the subclass setter.
     */
    @Bindable
    protected MainPadActionBarViewModel mMainPadActionBarViewModel;
    /**
     * Binding of the included action bar layout, not a plain view.
     */
    @NonNull
    public final DeskMainActionBinding mainAction;
    @NonNull
    public final RecyclerView listView;

    /**
     * The parameter order, list then action binding, differs from the field order, so subclasses
     * must pass the arguments in this order.
     */
    protected DeskYozoUiFolderLocalListActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView listView, DeskMainActionBinding mainAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.mainAction = mainAction;
        // Registers the included action bar as a contained binding, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.mainAction);
    }

    public abstract void setAdapter(@Nullable FileListAdapter adapter);

    @Nullable
    public FileListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Implemented by subclasses; this class only declares the setter and exposes the stored value.
     */
    public abstract void setMainPadActionBarViewModel(@Nullable MainPadActionBarViewModel mainPadActionBarViewModel);

    @Nullable
    public MainPadActionBarViewModel getMainPadActionBarViewModel() {
        return mMainPadActionBarViewModel;
    }

    @NonNull
    public static DeskYozoUiFolderLocalListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the default component so the four-argument overload does all the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeskYozoUiFolderLocalListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeskYozoUiFolderLocalListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the view is inflated unattached, and layout params that a parent would
        // supply are not applied.
        return (DeskYozoUiFolderLocalListActivityBinding) DataBindingUtil.<DeskYozoUiFolderLocalListActivityBinding>inflate(inflater, R.layout.desk_yozo_ui_folder_local_list_activity, null, false, bindingComponent);
    }

    @NonNull
    public static DeskYozoUiFolderLocalListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DeskYozoUiFolderLocalListActivityBinding) DataBindingUtil.<DeskYozoUiFolderLocalListActivityBinding>inflate(inflater, R.layout.desk_yozo_ui_folder_local_list_activity, root, attachToRoot, bindingComponent);
    }

    public static DeskYozoUiFolderLocalListActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DeskYozoUiFolderLocalListActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of this layout; the cast depends on DataBindingUtil returning
        // this binding type for that layout id.
        return (DeskYozoUiFolderLocalListActivityBinding)bind(bindingComponent, view, R.layout.desk_yozo_ui_folder_local_list_activity);
    }
}
