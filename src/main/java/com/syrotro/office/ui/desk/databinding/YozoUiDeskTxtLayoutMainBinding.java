/*
 * Binds the main text-document screen layout to typed view references, so callers reach its title,
 * menu, toolbar, zoom controls, status bar, content container and progress views without looking
 * them up by id. The abstract class holds the view fields and the static entry points. Every bind
 * and inflate overload ends in one of two library calls keyed on the same layout resource, and
 * passes the default component when none is given. The subclass the library creates for that
 * layout fills the fields once through the protected constructor, so they are set before any
 * caller receives the binding.
 */
package com.syrotro.office.ui.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.ui.desk.R;
import com.syrotro.ui.widget.ImageCheckBox;

/**
 * Abstract so that a subclass does the tree walk and casting, while this type fixes the field set
 * and the factory methods callers use.
 */
public abstract class YozoUiDeskTxtLayoutMainBinding extends ViewDataBinding {

    /**
     * Each view field below is final and marked non-null, so it is assigned exactly once in the
     * constructor and keeps pointing at the same view for the life of the binding.
     */
    @NonNull
    public final RadioButton yozoIdFile;

    @NonNull
    public final RelativeLayout yozoUiAppFrameStatusContainer;

    @NonNull
    public final LinearLayout yozoUiAppFrameStatusOtherContainer;

    @NonNull
    public final LinearLayout yozoUiAppFrameStatusZoomContainer;

    @NonNull
    public final HorizontalScrollView yozoUiAppFrameSubMenuContainer;

    @NonNull
    public final ImageView yozoUiAppFrameToolbarClose;

    @NonNull
    public final LinearLayout yozoUiAppFrameToolbarContainer;

    @NonNull
    public final ImageCheckBox yozoUiAppFrameToolbarExpand;

    @NonNull
    public final ImageView yozoUiAppFrameZoomDecreaseButton;

    @NonNull
    public final ImageView yozoUiAppFrameZoomIncreaseButton;

    @NonNull
    public final SeekBar yozoUiAppFrameZoomSeekbar;

    @NonNull
    public final TextView yozoUiAppFrameZoomTextview;

    @NonNull
    public final TextView yozoUiDeskTxtDocumentPercent;

    @NonNull
    public final ProgressBar yozoUiDeskTxtProgressBar;

    @NonNull
    public final TextView yozoUiDeskTxtScalePercent;

    @NonNull
    public final TextView yozoUiDeskTxtTitleTextView;

    @NonNull
    public final FrameLayout yozoUiDeskTxtViewContainer;

    @NonNull
    public final RelativeLayout yozoUiMainMenuAndToolbarTxtContainer;

    @NonNull
    public final TextView yozoUiStatusPageNumberTv;

    @NonNull
    public final TextView yozoUiSubMenuTxtInfo;

    @NonNull
    public final TextView yozoUiSubMenuTxtPrint;

    @NonNull
    public final TextView yozoUiSubMenuTxtShare;

    /**
     * Views arrive in alphabetical field order, not layout order. A subclass must pass them in
     * exactly this sequence: eight of them are TextViews, so a swapped pair would still compile
     * but would point fields at the wrong views.
     */
    protected YozoUiDeskTxtLayoutMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RadioButton yozoIdFile
        , RelativeLayout yozoUiAppFrameStatusContainer
        , LinearLayout yozoUiAppFrameStatusOtherContainer
        , LinearLayout yozoUiAppFrameStatusZoomContainer
        , HorizontalScrollView yozoUiAppFrameSubMenuContainer
        , ImageView yozoUiAppFrameToolbarClose
        , LinearLayout yozoUiAppFrameToolbarContainer
        , ImageCheckBox yozoUiAppFrameToolbarExpand
        , ImageView yozoUiAppFrameZoomDecreaseButton
        , ImageView yozoUiAppFrameZoomIncreaseButton
        , SeekBar yozoUiAppFrameZoomSeekbar
        , TextView yozoUiAppFrameZoomTextview
        , TextView yozoUiDeskTxtDocumentPercent
        , ProgressBar yozoUiDeskTxtProgressBar
        , TextView yozoUiDeskTxtScalePercent
        , TextView yozoUiDeskTxtTitleTextView
        , FrameLayout yozoUiDeskTxtViewContainer
        , RelativeLayout yozoUiMainMenuAndToolbarTxtContainer
        , TextView yozoUiStatusPageNumberTv
        , TextView yozoUiSubMenuTxtInfo
        , TextView yozoUiSubMenuTxtPrint
        , TextView yozoUiSubMenuTxtShare
    ) {
        // The parent records the component, the root view and the number of observed fields before
        // the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.yozoIdFile = yozoIdFile;
        this.yozoUiAppFrameStatusContainer = yozoUiAppFrameStatusContainer;
        this.yozoUiAppFrameStatusOtherContainer = yozoUiAppFrameStatusOtherContainer;
        this.yozoUiAppFrameStatusZoomContainer = yozoUiAppFrameStatusZoomContainer;
        this.yozoUiAppFrameSubMenuContainer = yozoUiAppFrameSubMenuContainer;
        this.yozoUiAppFrameToolbarClose = yozoUiAppFrameToolbarClose;
        this.yozoUiAppFrameToolbarContainer = yozoUiAppFrameToolbarContainer;
        this.yozoUiAppFrameToolbarExpand = yozoUiAppFrameToolbarExpand;
        this.yozoUiAppFrameZoomDecreaseButton = yozoUiAppFrameZoomDecreaseButton;
        this.yozoUiAppFrameZoomIncreaseButton = yozoUiAppFrameZoomIncreaseButton;
        this.yozoUiAppFrameZoomSeekbar = yozoUiAppFrameZoomSeekbar;
        this.yozoUiAppFrameZoomTextview = yozoUiAppFrameZoomTextview;
        this.yozoUiDeskTxtDocumentPercent = yozoUiDeskTxtDocumentPercent;
        this.yozoUiDeskTxtProgressBar = yozoUiDeskTxtProgressBar;
        this.yozoUiDeskTxtScalePercent = yozoUiDeskTxtScalePercent;
        this.yozoUiDeskTxtTitleTextView = yozoUiDeskTxtTitleTextView;
        this.yozoUiDeskTxtViewContainer = yozoUiDeskTxtViewContainer;
        this.yozoUiMainMenuAndToolbarTxtContainer = yozoUiMainMenuAndToolbarTxtContainer;
        this.yozoUiStatusPageNumberTv = yozoUiStatusPageNumberTv;
        this.yozoUiSubMenuTxtInfo = yozoUiSubMenuTxtInfo;
        this.yozoUiSubMenuTxtPrint = yozoUiSubMenuTxtPrint;
        this.yozoUiSubMenuTxtShare = yozoUiSubMenuTxtShare;
    }
    /**
     * Wraps an already inflated view using the process-wide default component.
     */
    public static YozoUiDeskTxtLayoutMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the view and this layout's id to the library, which builds the binding for that
     * layout; the cast holds only because that layout maps to a subclass of this type.
     */
    public static YozoUiDeskTxtLayoutMainBinding bind(@NonNull View view,
                                                      @Nullable DataBindingComponent component) {
        return (YozoUiDeskTxtLayoutMainBinding)bind(component, view, R.layout.yozo_ui_desk_txt_layout_main);
    }

    /**
     * Inflates with no parent by delegating to the component overload with the default component.
     */
    @NonNull
    public static YozoUiDeskTxtLayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form but with the default component; with attachToRoot true the
     * new root view is added to root.
     */
    @NonNull
    public static YozoUiDeskTxtLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Single path for parented inflation; root's layout parameters are applied to the new root
     * view only when root is non-null.
     */
    @NonNull
    public static YozoUiDeskTxtLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable DataBindingComponent component) {
        return (YozoUiDeskTxtLayoutMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.yozo_ui_desk_txt_layout_main, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false, so the root is returned detached and its XML layout
     * parameters are not resolved against any parent until the caller adds it somewhere.
     */
    @NonNull
    public static YozoUiDeskTxtLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable DataBindingComponent component) {
        return (YozoUiDeskTxtLayoutMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.yozo_ui_desk_txt_layout_main, null, false, component);
    }
}
