/*
 * Implements the menu binding. The save and share TextViews get two click callbacks that forward
 * to the bound MenuProxy, and pending work is tracked in a dirty-flag mask. The constructor maps
 * the views, creates the callbacks and calls invalidateAll. That sets bit 0x2 and requests a
 * rebind, and executeBindings then attaches the listeners. setProxy sets only bit 0x1, which
 * executeBindings never acts on, because the callbacks read mProxy when a click happens rather
 * than when binding runs.
 */
package com.syrotro.office.home.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.home.ui.BR;
import com.syrotro.office.home.ui.generated.callback.OnClickListener;

public class ExportPictureMenuBindingImpl extends ExportPictureMenuBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ExportPictureMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for three views: the LinearLayout root at index 0 and the two
        // TextViews at 1 and 2. No included layouts or extra id lookups are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ExportPictureMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is ever registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveBtn.setTag(null);
        this.shareBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone already makes executeBindings reattach
                // both listeners, so any other pending bit can be dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (BR.proxy == variableId) {
            setProxy((com.syrotro.export_picture.MenuProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProxy(@Nullable com.syrotro.export_picture.MenuProxy Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.proxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // proxy.save()
        boolean proxyJavaLangObjectNull = false;
        // proxy.share()
        boolean proxyJavaLangObjectNull1 = false;
        // proxy
        com.syrotro.export_picture.MenuProxy proxy = mProxy;



        // The proxy is read once into a local, and a null proxy makes the click do nothing instead
        // of throwing. For example, a tap on save before setProxy is simply ignored.
        switch(sourceId) {
            case 1: {
                // proxy.save()

                proxyJavaLangObjectNull = (proxy) != (null);
                if (proxyJavaLangObjectNull) {


                    proxy.save();
                }
                break;
            }
            case 2: {
                // proxy.share()

                proxyJavaLangObjectNull1 = (proxy) != (null);
                if (proxyJavaLangObjectNull1) {


                    proxy.share();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a flag set while binding runs
            // stays in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // proxy
        com.syrotro.export_picture.MenuProxy proxy = mProxy;
        // Only invalidateAll sets 0x2, so listeners are attached once per invalidation. A setProxy
        // call alone (0x1) leaves them untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.saveBtn, mCallback1);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.shareBtn, mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proxy
        flag 1 (0x2L): null
    flag mapping end*/
}
