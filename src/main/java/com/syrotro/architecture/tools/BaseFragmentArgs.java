package com.syrotro.architecture.tools;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

/**
 * One page of a tabbed pager: its fragment class, title and the tab icons.
 */
public class BaseFragmentArgs {

    @StringRes
    public final int name;
    @DrawableRes
    public final int drawableSelect;
    @DrawableRes
    public final int drawableNormal;

    private final Class<? extends Fragment> fragment;

    public BaseFragmentArgs(Class<? extends Fragment> fragment, @StringRes int name,
                            @DrawableRes int drawableSelect, @DrawableRes int drawableNormal) {
        this.fragment = fragment;
        this.name = name;
        this.drawableSelect = drawableSelect;
        this.drawableNormal = drawableNormal;
    }

    public Class<? extends Fragment> getFragment() {
        return fragment;
    }

    /** A new instance of the page's fragment (public no-argument constructor). */
    public Fragment getFragmentInstance() {
        try {
            return fragment.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + fragment.getName(), e);
        }
    }
}
