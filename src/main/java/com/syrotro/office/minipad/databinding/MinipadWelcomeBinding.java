/*
 * Declares the view references and two bindable variables, a click proxy and a WelcomeViewModel,
 * for the minipad_welcome layout, and leaves their setters abstract for a concrete subclass that
 * tracks dirty state and rebinds. Every static inflate and bind method resolves to DataBindingUtil
 * or ViewDataBinding with that layout id, fills in the default component when none is given, and
 * casts the result to this type. The getters return whatever the subclass setters last stored.
 */
package com.syrotro.office.minipad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.syrotro.office.minipad.R;
import com.syrotro.office.minipad.ui.welcome.MinipadWelcomeActivity;
import com.syrotro.vm.WelcomeViewModel;

public abstract class MinipadWelcomeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView ivWelcomeSure;
    @NonNull
    public final Guideline lineGoldenSection;
    @NonNull
    public final LinearLayout llDot;
    @NonNull
    public final ConstraintLayout rl1;
    @NonNull
    public final View viewDot0;
    @NonNull
    public final View viewDot1;
    @NonNull
    public final View viewDot2;
    @NonNull
    public final View viewDot3;
    @NonNull
    public final ViewPager viewPageShowimg;
    /**
     * Read by getClick; written by setClick in the subclass, which also schedules a rebind.
     */
    @Bindable
    protected MinipadWelcomeActivity.ClickProxy mClick;
    @Bindable
    protected WelcomeViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass may register; the view
     * arguments are stored unchanged in the public fields.
     */
    protected MinipadWelcomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView ivWelcomeSure, Guideline lineGoldenSection, LinearLayout llDot,
            ConstraintLayout rl1, View viewDot0, View viewDot1, View viewDot2,
            View viewDot3, ViewPager viewPageShowimg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivWelcomeSure = ivWelcomeSure;
        this.lineGoldenSection = lineGoldenSection;
        this.llDot = llDot;
        this.rl1 = rl1;
        this.viewDot0 = viewDot0;
        this.viewDot1 = viewDot1;
        this.viewDot2 = viewDot2;
        this.viewDot3 = viewDot3;
        this.viewPageShowimg = viewPageShowimg;
    }

    @NonNull
    public static MinipadWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil currently holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MinipadWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent component) {
        return (MinipadWelcomeBinding) DataBindingUtil.inflate(inflater, R.layout.minipad_welcome, root,
                attachToRoot, component);
    }

    @NonNull
    public static MinipadWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and the
        // caller must attach it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MinipadWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        return (MinipadWelcomeBinding) DataBindingUtil.inflate(inflater, R.layout.minipad_welcome, null, false,
                component);
    }

    public static MinipadWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MinipadWelcomeBinding bind(@NonNull View view,
            @Nullable DataBindingComponent component) {
        // Wraps a view that is already inflated instead of inflating a new one; the view is
        // expected to be the root of minipad_welcome.
        return (MinipadWelcomeBinding) bind(component, view, R.layout.minipad_welcome);
    }

    @Nullable
    public MinipadWelcomeActivity.ClickProxy getClick() {
        return mClick;
    }

    public abstract void setClick(@Nullable MinipadWelcomeActivity.ClickProxy click);

    @Nullable
    public WelcomeViewModel getVm() {
        return mVm;
    }

    /**
     * The subclass stores the model, marks it dirty so all three visibility flags are re-read, and
     * requests a rebind.
     */
    public abstract void setVm(@Nullable WelcomeViewModel vm);
}
