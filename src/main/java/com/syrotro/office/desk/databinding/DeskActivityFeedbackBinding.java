/*
 * Declares typed handles to the views of the desk_activity_feedback layout, the three bindable
 * variables (click proxy, title-bar callback and view model), and the static factories that build
 * or attach a binding. Inflation and bind both go through DataBindingUtil and cast the result to
 * this type. The concrete subclass locates each view and passes it to the constructor here.
 * Callers hand in the click proxy, callback and view model through the abstract setters, and the
 * getters return whatever the subclass last stored in the protected fields.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.ui.page.feedback.FeedbackActivity;
import com.syrotro.office.home.vm.FeedbackVM;
import com.syrotro.office_template.databinding.TitleBarBinding;
import com.syrotro.office_template.widget.TitleBar;

public abstract class DeskActivityFeedbackBinding extends ViewDataBinding {
    /**
     * Each view field is assigned exactly once, in the constructor, and cannot be swapped for
     * another view afterwards; the annotations promise callers a non-null reference.
     */
    @NonNull
    public final RadioButton bugFbRg;
    @NonNull
    public final TextView categoryTv;
    @NonNull
    public final EditText contactEt;
    @NonNull
    public final TextView contactTv;
    @NonNull
    public final EditText contentEt;
    @NonNull
    public final RadioButton contentRg;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final TextView etCountTv;
    @NonNull
    public final TextView fileTv;
    @NonNull
    public final RadioButton funcRg;
    @NonNull
    public final Guideline lineGoldenSection;
    @NonNull
    public final RadioButton otherRg;
    @NonNull
    public final TextView reUploadTipTv;
    @NonNull
    public final RadioGroup rg;
    @NonNull
    public final TextView submitTv;
    @NonNull
    public final TextView tipTv;
    @NonNull
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView uploadTv;
    @NonNull
    public final ViewStubProxy viewStub;
    /**
     * Kept protected so the concrete setter can store the new value before scheduling a rebind;
     * getClick only reads it back and may return null if nothing was set.
     */
    @Bindable
    protected FeedbackActivity.ClickProxy mClick;
    @Bindable
    protected TitleBar mTitleBarCallback;
    @Bindable
    protected FeedbackVM mVm;

    /**
     * _localFieldCount is the number of observable slots the superclass reserves for change
     * tracking; the concrete subclass passes 5. Every other argument is a view the subclass has
     * already located in the inflated layout.
     */
    protected DeskActivityFeedbackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                          RadioButton bugFbRg, TextView categoryTv,
                                          EditText contactEt, TextView contactTv,
                                          EditText contentEt, RadioButton contentRg,
                                          TextView contentTv, TextView etCountTv,
                                          TextView fileTv, RadioButton funcRg,
                                          Guideline lineGoldenSection, RadioButton otherRg,
                                          TextView reUploadTipTv, RadioGroup rg, TextView submitTv,
                                          TextView tipTv, TitleBarBinding titleBar,
                                          TextView uploadTv, ViewStubProxy viewStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bugFbRg = bugFbRg;
        this.categoryTv = categoryTv;
        this.contactEt = contactEt;
        this.contactTv = contactTv;
        this.contentEt = contentEt;
        this.contentRg = contentRg;
        this.contentTv = contentTv;
        this.etCountTv = etCountTv;
        this.fileTv = fileTv;
        this.funcRg = funcRg;
        this.lineGoldenSection = lineGoldenSection;
        this.otherRg = otherRg;
        this.reUploadTipTv = reUploadTipTv;
        this.rg = rg;
        this.submitTv = submitTv;
        this.tipTv = tipTv;
        this.titleBar = titleBar;
        // Registers the included title-bar binding as a child of this binding, so the two are
        // linked rather than treated as separate bindings.
        setContainedBinding(this.titleBar);
        this.uploadTv = uploadTv;
        this.viewStub = viewStub;
    }

    /**
     * The concrete class stores the value, marks its own change bit and requests a rebind; null is
     * accepted.
     */
    public abstract void setClick(@Nullable FeedbackActivity.ClickProxy click);

    @Nullable
    public FeedbackActivity.ClickProxy getClick() {
        return mClick;
    }

    /**
     * Same contract as setClick: store the value, mark it changed, request a rebind; null is
     * allowed.
     */
    public abstract void setTitleBarCallback(@Nullable TitleBar titleBarCallback);

    @Nullable
    public TitleBar getTitleBarCallback() {
        return mTitleBarCallback;
    }

    /**
     * Replacing the view model in the concrete class forces every view-model-driven view to
     * refresh on the next pass; null is allowed and leaves those views at their default values.
     */
    public abstract void setVm(@Nullable FeedbackVM vm);

    @Nullable
    public FeedbackVM getVm() {
        return mVm;
    }

    /**
     * Uses the process-wide default binding component. With attachToRoot true the new hierarchy is
     * added to root; with false, root only supplies layout parameters and the caller attaches the
     * view itself.
     */
    @NonNull
    public static DeskActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeskActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on DataBindingUtil returning the binding class it has registered for
        // this layout id.
        return (DeskActivityFeedbackBinding) DataBindingUtil.inflate(inflater, R.layout.desk_activity_feedback, root, attachToRoot, component);
    }

    /**
     * Builds a detached hierarchy with no parent, so no container layout parameters are applied to
     * the root.
     */
    @NonNull
    public static DeskActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeskActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent component) {
        return (DeskActivityFeedbackBinding) DataBindingUtil.inflate(inflater, R.layout.desk_activity_feedback, null, false, component);
    }

    /**
     * Expects view to be the root of an already inflated desk_activity_feedback layout, and
     * returns a binding over that existing hierarchy.
     */
    public static DeskActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DeskActivityFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (DeskActivityFeedbackBinding)bind(component, view, R.layout.desk_activity_feedback);
    }
}
