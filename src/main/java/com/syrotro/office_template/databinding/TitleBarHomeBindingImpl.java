/*
 * Keeps the title_bar_home views in step with a TitleBar object. Bit 0x2 marks a new listener, 0x4
 * a full rebind, and 0x1 a change to the listener's endTitle ObservableField reported through
 * onFieldChange; each setter then requests a rebind. executeBindings takes and clears the bits,
 * recomputes only the affected values, re-registers slot 0 on the current endTitle field and
 * writes the text, visibility and colour. Clicks on the back icon and the end title come back
 * through _internalCallbackOnClick, which picks the listener method by source id.
 */
package com.syrotro.office_template.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office_template.BR;
import com.syrotro.office_template.R;

public class TitleBarHomeBindingImpl extends TitleBarHomeBinding implements com.syrotro.office_template.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The vertical title view is found by id and stored at slot 4 of the five-slot bindings
        // array.
        sViewsWithIds.put(R.id.vertical_title, 4);
    }
    /**
     * Starts at -1, meaning every bit is set; invalidateAll in the constructor replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public TitleBarHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TitleBarHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the listener's endTitle field; the vertical title
        // view is passed through without any tag being cleared.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.endTitle.setTag(null);
        this.ivBack.setTag(null);
        this.llTitleContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Id 2 ends up on endTitle and calls onEndTitleClicked; id 1 ends up on ivBack and calls
        // onTitleBackPressed.
        mCallback2 = new com.syrotro.office_template.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.syrotro.office_template.generated.callback.OnClickListener(this, 1);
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
     * Returns true only for BR.titleBarListener; any other id changes nothing and returns false.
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
     * Sets only bit 0x2, so the click listeners stay as attached; they look up mTitleBarListener
     * when clicked.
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
                // Slot 0 holds the endTitle ObservableField registered in executeBindings, and the
                // cast depends on that registration.
                return onChangeTitleBarListenerEndTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarListenerEndTitle(androidx.databinding.ObservableField<java.lang.String> TitleBarListenerEndTitle, int fieldId) {
        // Only BR._all, the id an ObservableField reports on set, marks bit 0x1 and returns true.
        // Any other field id returns false and causes no rebind.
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
        // Reading and clearing the bits under the lock keeps any bit set meanwhile by a setter for
        // the following pass.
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

        // Any of the three bits leads here. Mask 0x6 restricts the title and colour reads to a new
        // listener or a full rebind, since an endTitle change alone cannot alter them.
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
                    // Registering slot 0 on the current field, or on null, detaches the observer
                    // from a field belonging to a previous listener, so later sets on that old
                    // field no longer mark this binding dirty.
                    updateRegistration(0, titleBarListenerEndTitle);


                    if (titleBarListenerEndTitle != null) {
                        // read TitleBarListener.endTitle.get()
                        titleBarListenerEndTitleGet = titleBarListenerEndTitle.get();
                    }


                    // read (TitleBarListener.endTitle.get()) == (null)
                    titleBarListenerEndTitleGetJavaLangObjectNull = (titleBarListenerEndTitleGet) == (null);
                // Marks in the local bits which visibility branch was taken: 0x10 when the end
                // title is null, 0x8 otherwise.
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
        // Attached only on a full rebind (0x4). The listeners resolve mTitleBarListener at click
        // time, so a listener swap needs no new attachment.
        if ((dirtyFlags & 0x4L) != 0) {

            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.endTitle, mCallback2);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.ivBack, mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: an endTitle holding "Save" gives that text and VISIBLE. A null value, field
            // or listener gives null text and GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTitle, titleBarListenerEndTitleGet);
            this.endTitle.setVisibility(titleBarListenerEndTitleTipColorVarTitleBarListenerEndTitleTipColorGONEVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The int from getEndTitleColorRes reaches setTextColor unchanged; with no listener,
            // the colour is 0 and the title text is null.
            this.endTitle.setTextColor(titleBarListenerEndTitleTipColorVarEndTitleColorRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleBarListenerTitle);
        }
    }

    /**
     * Reads mTitleBarListener once into a local for both the null check and the call. With no
     * listener a click does nothing, and source ids other than 1 and 2 fall through the switch.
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
