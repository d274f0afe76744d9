/*
 * Binds the fragment_template_all view tree to a TemplateAllFragment.Proxy, so that a click on the
 * back image calls proxy.onBackClick. The constructor maps the tree into seven slots and requests
 * a full rebind. executeBindings then attaches mCallback20 to the back view, and the click handler
 * looks up the proxy when the click occurs. Dirty bit 0x1 marks a new proxy and 0x2 a full
 * refresh.
 */
package com.syrotro.office_template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.architecture.binding.ViewThrottleBindingAdapter;
import com.syrotro.office_template.BR;
import com.syrotro.office_template.view.TemplateAllFragment;

public class FragmentTemplateAllBindingImpl extends FragmentTemplateAllBinding implements com.syrotro.office_template.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 come from view ids; slot 0 is the root LinearLayout and slot 1 is the back
        // image.
        sViewsWithIds.put(com.syrotro.office_template.R.id.cl_top_container, 2);
        sViewsWithIds.put(com.syrotro.office_template.R.id.paddingV, 3);
        sViewsWithIds.put(com.syrotro.office_template.R.id.title, 4);
        sViewsWithIds.put(com.syrotro.office_template.R.id.tab, 5);
        sViewsWithIds.put(com.syrotro.office_template.R.id.vp, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public FragmentTemplateAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentTemplateAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the constructor, not the slots: title comes from slot 4 and
        // tab from slot 5.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.view.View) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[6]
        );
        // Only the back view and the root take part in binding, so only their tags are cleared
        // before setRootTag.
        this.back.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.syrotro.office_template.generated.callback.OnClickListener(this, 1);
        // Requested after mCallback20 exists, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit executeBindings tests; assigning it replaces the all-ones
            // start value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the value was not taken.
        if (BR.proxy == variableId) {
            setProxy((com.syrotro.office_template.view.TemplateAllFragment.Proxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so field changes never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setProxy(@Nullable TemplateAllFragment.Proxy Proxy) {
        this.mProxy = Proxy;
        synchronized (this) {
            // Bit 0x1 requests a rebind, but no update depends on it, because the handler reads
            // mProxy when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.proxy);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a bit set by a concurrent setter is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrotro.office_template.view.TemplateAllFragment.Proxy proxy = mProxy;

        // Runs only on a full refresh, because the listener object never changes.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewThrottleBindingAdapter.setViewOnClick(this.back, mCallback20);
        }
    }

    /**
     * mCallback20 is the only source, created with id 1, and the clicked view is not needed, so
     * neither argument is checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // proxy != null
        boolean proxyJavaLangObjectNull = false;
        // proxy
        com.syrotro.office_template.view.TemplateAllFragment.Proxy proxy = mProxy;


        // The proxy is copied once, so the null test and the call see the same object; with no
        // proxy the click is ignored.
        proxyJavaLangObjectNull = (proxy) != (null);
        if (proxyJavaLangObjectNull) {


            proxy.onBackClick();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
