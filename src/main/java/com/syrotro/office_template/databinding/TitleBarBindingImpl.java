/*
 * Keeps the title_bar views in step with a TitleBar object. Dirty bits record what changed:
 * setTitleBarListener sets 0x2, invalidateAll sets 0x4, and a change to the listener's endTitle
 * ObservableField sets 0x1 through onFieldChange; each then requests a rebind. executeBindings
 * snapshots and clears the bits, rereads only the values those bits affect and pushes them into
 * the views, registering on the endTitle field again on each pass. Clicks on the back icon and the
 * end title come back through _internalCallbackOnClick, which uses the source id to pick the
 * listener method.
 */
package com.syrotro.office_template.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office_template.BR;

public class TitleBarBindingImpl extends TitleBarBinding implements com.syrotro.office_template.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 so every bit reads as set, but the constructor replaces it with 0x4 before any
     * rebind runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public TitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, which executeBindings uses for the
        // listener's endTitle field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.endTitle.setTag(null);
        this.ivBack.setTag(null);
        this.llTitleContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Id 1 goes to onTitleBackPressed and id 2 to onEndTitleClicked; executeBindings attaches
        // them to ivBack and endTitle.
        mCallback11 = new com.syrotro.office_template.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.syrotro.office_template.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Returns true only for BR.titleBarListener; other ids change nothing and return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleBarListener == variableId) {
            setTitleBarListener((com.syrotro.office_template.widget.TitleBar) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets only bit 0x2, so the click listeners are not attached again; they read
     * mTitleBarListener at click time.
     */
    public void setTitleBarListener(@Nullable com.syrotro.office_template.widget.TitleBar TitleBarListener) {
        this.mTitleBarListener = TitleBarListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleBarListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the endTitle ObservableField registered in executeBindings, and the
                // cast depends on that registration.
                return onChangeTitleBarListenerEndTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarListenerEndTitle(androidx.databinding.ObservableField<java.lang.String> TitleBarListenerEndTitle, int fieldId) {
        // Only a whole-object change, BR._all, which an ObservableField reports on set, marks bit
        // 0x1 and returns true. Other field ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by a concurrent setter survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleBarListenerEndTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> titleBarListenerEndTitle = null;
        java.lang.String titleBarListenerTitle = null;
        com.syrotro.office_template.widget.TitleBar titleBarListener = mTitleBarListener;
        boolean titleBarListenerEndTitleGetJavaLangObjectNull = false;
        int titleBarListenerEndTitleTipColorVarTitleBarListenerEndTitleTipColorGONEVISIBLE = 0;
        int titleBarListenerEndTitleTipColorVarEndTitleColorRes = 0;

        // Any of the three bits leads here. Mask 0x6 limits the title and colour reads to a new
        // listener or a full rebind, because an endTitle change alone leaves them as they were.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (titleBarListener != null) {
                        // read TitleBarListener.title
                        titleBarListenerTitle = titleBarListener.getTitle();
                        // read TitleBarListener.endTitleColorRes
                        titleBarListenerEndTitleTipColorVarEndTitleColorRes = titleBarListener.getEndTitleColorRes();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (titleBarListener != null) {
                        // read TitleBarListener.endTitle
                        titleBarListenerEndTitle = titleBarListener.getEndTitle();
                    }
                    // Pointing slot 0 at the current field, or at null when there is none, drops
                    // the observer from a field belonging to an earlier listener. Later sets on
                    // that old field no longer mark this binding dirty.
                    updateRegistration(0, titleBarListenerEndTitle);


                    if (titleBarListenerEndTitle != null) {
                        // read TitleBarListener.endTitle.get()
                        titleBarListenerEndTitleGet = titleBarListenerEndTitle.get();
                    }


                    // read (TitleBarListener.endTitle.get()) == (null)
                    titleBarListenerEndTitleGetJavaLangObjectNull = (titleBarListenerEndTitleGet) == (null);
                // Records in the local copy of the bits which visibility branch applies: 0x10 for
                // a null end title, 0x8 otherwise.
                if((dirtyFlags & 0x7L) != 0) {
                    if(titleBarListenerEndTitleGetJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read (TitleBarListener.endTitle.get()) == (null) ? View.GONE : View.VISIBLE
                    titleBarListenerEndTitleTipColorVarTitleBarListenerEndTitleTipColorGONEVISIBLE = titleBarListenerEndTitleGetJavaLangObjectNull ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // Click listeners go in only on a full rebind (0x4). They hold no listener reference, so
        // swapping the listener needs no new attachment.
        if ((dirtyFlags & 0x4L) != 0) {

            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.endTitle, mCallback12);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.ivBack, mCallback11);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: if endTitle holds "Save", the view shows that text and is VISIBLE. If the
            // field, its value or the listener is null, the text is null and the view is GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTitle, titleBarListenerEndTitleGet);
            this.endTitle.setVisibility(titleBarListenerEndTitleTipColorVarTitleBarListenerEndTitleTipColorGONEVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The int from getEndTitleColorRes reaches setTextColor as is; with no listener, the
            // colour is 0 and the title text is null.
            this.endTitle.setTextColor(titleBarListenerEndTitleTipColorVarEndTitleColorRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleBarListenerTitle);
        }
    }

    /**
     * Copies mTitleBarListener into a local before the null check, so the check and the call use
     * the same object. With no listener a click does nothing, and a source id other than 1 or 2 is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // titleBarListener != null
        boolean titleBarListenerJavaLangObjectNull = false;
        // titleBarListener
        com.syrotro.office_template.widget.TitleBar titleBarListener = mTitleBarListener;



        switch(sourceId) {
            case 1: {

                titleBarListenerJavaLangObjectNull = (titleBarListener) != (null);
                if (titleBarListenerJavaLangObjectNull) {







                    titleBarListener.onTitleBackPressed();
                }
                break;
            }
            case 2: {

                titleBarListenerJavaLangObjectNull = (titleBarListener) != (null);
                if (titleBarListenerJavaLangObjectNull) {







                    titleBarListener.onEndTitleClicked();
                }
                break;
            }
        }
    }
}
