/*
 * Declares the typed view references and bindable variables for the cloud file screen layout, plus
 * static factories that inflate or bind that layout through DataBindingUtil. Each inflate overload
 * funnels into one of two calls naming desk_yozo_ui_fragment_cloud_file_main, and the default
 * DataBindingComponent is used when the caller gives none. Variable setters are abstract, so the
 * concrete binding decides which of them mark views for rebinding, while the getters here return
 * the protected fields those setters write. The constructor stores every view and links the three
 * included bindings to this one.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.R;

public abstract class DeskYozoUiFragmentCloudFileMainBinding extends ViewDataBinding {

    protected DeskYozoUiFragmentCloudFileMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnLogo
            , android.widget.TextView emptySearchView
            , android.widget.TextView emptyView
            , com.syrotro.office.desk.databinding.DeskYozoErrorLayoutBinding errorLayout
            , com.syrotro.office.home.widget.AutoLinefeedLayout folder
            , androidx.constraintlayout.widget.Guideline lineGoldenSection
            , androidx.recyclerview.widget.RecyclerView listView
            , android.widget.LinearLayout llCloudTitleText
            , com.syrotro.office.desk.databinding.DeskMainActionBinding mainAction
            , com.syrotro.office.desk.databinding.DeskMultiActionBinding mutiAction
            , android.widget.RelativeLayout needLoginView
            , com.syrotro.office.desk.view.DeskProgressView progressView
            , com.scwang.smartrefresh.layout.SmartRefreshLayout srl) {
        // _localFieldCount is how many observable slots the subclass may register; the concrete
        // binding passes 4.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogo = btnLogo;
        this.emptySearchView = emptySearchView;
        this.emptyView = emptyView;
        this.errorLayout = errorLayout;
        // setContainedBinding makes this binding the container of the included error layout, and
        // the same is done below for mainAction and mutiAction; plain views need no such link.
        setContainedBinding(this.errorLayout);
        this.folder = folder;
        this.lineGoldenSection = lineGoldenSection;
        this.listView = listView;
        this.llCloudTitleText = llCloudTitleText;
        this.mainAction = mainAction;
        setContainedBinding(this.mainAction);
        this.mutiAction = mutiAction;
        setContainedBinding(this.mutiAction);
        this.needLoginView = needLoginView;
        this.progressView = progressView;
        this.srl = srl;
    }

    @NonNull
    public static DeskYozoUiFragmentCloudFileMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeskYozoUiFragmentCloudFileMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeskYozoUiFragmentCloudFileMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout id fixes which binding class DataBindingUtil returns, which is why the cast
        // to this type holds.
        return androidx.databinding.DataBindingUtil.<DeskYozoUiFragmentCloudFileMainBinding>inflate(inflater, R.layout.desk_yozo_ui_fragment_cloud_file_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DeskYozoUiFragmentCloudFileMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Same as the overload above with a null parent and attachToRoot false.
        return androidx.databinding.DataBindingUtil.<DeskYozoUiFragmentCloudFileMainBinding>inflate(inflater, R.layout.desk_yozo_ui_fragment_cloud_file_main, null, false, bindingComponent);
    }

    public static DeskYozoUiFragmentCloudFileMainBinding bind(@NonNull android.view.View view) {
        // view must be the root of the cloud file layout, since the binding is looked up by that
        // layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DeskYozoUiFragmentCloudFileMainBinding bind(@NonNull android.view.View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (DeskYozoUiFragmentCloudFileMainBinding) bind(bindingComponent, view, R.layout.desk_yozo_ui_fragment_cloud_file_main);
    }

    @androidx.annotation.Nullable
    public com.syrotro.io.remote.bean.response.LoginResp getLoginResp() {
        // Null until setLoginResp is called; the concrete binding treats null as logged out and
        // shows the login prompt.
        return mLoginResp;
    }

    /**
     * The concrete setter also raises a dirty bit and schedules a rebind.
     */
    public abstract void setLoginResp(@androidx.annotation.Nullable com.syrotro.io.remote.bean.response.LoginResp LoginResp);

    @androidx.annotation.Nullable
    public com.syrotro.office.desk.adapter.FileListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * In the concrete binding this adapter is handed to the included multi-select action layout.
     */
    public abstract void setAdapter(@androidx.annotation.Nullable com.syrotro.office.desk.adapter.FileListAdapter Adapter);

    @androidx.annotation.Nullable
    public com.syrotro.office.home.vm.MainPadActionBarViewModel getMainPadActionBarViewModel() {
        return mMainPadActionBarViewModel;
    }

    public abstract void setMainPadActionBarViewModel(@androidx.annotation.Nullable com.syrotro.office.home.vm.MainPadActionBarViewModel MainPadActionBarViewModel);

    @androidx.annotation.Nullable
    public com.syrotro.office.home.vm.FileCloudViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The concrete binding only stores this model; no view in that class reads it.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.syrotro.office.home.vm.FileCloudViewModel ViewModel);

    @androidx.annotation.Nullable
    public com.syrotro.office.home.vm.MultipleFilesSelectViewModel getMultiFileSelectViewModel() {
        return mMultiFileSelectViewModel;
    }

    /**
     * This model's selectStateFlag decides whether the folder path is shown.
     */
    public abstract void setMultiFileSelectViewModel(@androidx.annotation.Nullable com.syrotro.office.home.vm.MultipleFilesSelectViewModel MultiFileSelectViewModel);

    // variables
    @Bindable protected com.syrotro.io.remote.bean.response.LoginResp mLoginResp;
    @Bindable protected com.syrotro.office.desk.adapter.FileListAdapter mAdapter;
    @Bindable protected com.syrotro.office.home.vm.MainPadActionBarViewModel mMainPadActionBarViewModel;
    @Bindable protected com.syrotro.office.home.vm.FileCloudViewModel mViewModel;
    @Bindable protected com.syrotro.office.home.vm.MultipleFilesSelectViewModel mMultiFileSelectViewModel;

    // list of bound ids with variable names
    @NonNull
    public final android.widget.Button btnLogo;
    @NonNull
    public final android.widget.TextView emptySearchView;
    @NonNull
    public final android.widget.TextView emptyView;
    @NonNull
    public final com.syrotro.office.desk.databinding.DeskYozoErrorLayoutBinding errorLayout;
    /**
     * Hidden by the concrete binding while files are being selected or when no login response is
     * set.
     */
    @NonNull
    public final com.syrotro.office.home.widget.AutoLinefeedLayout folder;
    /**
     * A Guideline draws nothing; it only positions other views inside the ConstraintLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline lineGoldenSection;
    /**
     * Located by id only; no expression in this layout binds it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final android.widget.LinearLayout llCloudTitleText;
    /**
     * Binding of the included action-bar layout; its view model comes from
     * mainPadActionBarViewModel.
     */
    @NonNull
    public final com.syrotro.office.desk.databinding.DeskMainActionBinding mainAction;
    @NonNull
    public final com.syrotro.office.desk.databinding.DeskMultiActionBinding mutiAction;
    /**
     * Visible exactly when loginResp is null, with srl given the opposite visibility.
     */
    @NonNull
    public final android.widget.RelativeLayout needLoginView;
    @NonNull
    public final com.syrotro.office.desk.view.DeskProgressView progressView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;
}
