/*
 * Fills the title bar from two variables: the TitleBar listener supplies the title text and
 * receives back-button clicks, and the TitleBarViewModel goes to a desk adapter along with the
 * root CardView. Setters store the value, set a bit in mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits under the lock and updates only views whose inputs
 * changed. ivBack clicks go through mCallback70 into _internalCallbackOnClick.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;

public class DeskLayoutYozoUiTitleBarBindingImpl extends DeskLayoutYozoUiTitleBarBinding implements com.syrotro.office.desk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that no expression touches are listed by id, landing in slots 3 and 4; slots
        // 0 to 2 are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_container, 3);
        sViewsWithIds.put(R.id.submit_tv, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback70;

    public DeskLayoutYozoUiTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root CardView (0), ivBack (1), the title TextView (2) and the two
        // id-only views (3 and 4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeskLayoutYozoUiTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback70 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since bit 0x4 alone already selects every update in
                // executeBindings: 0x4 matches the masks 0x6, 0x4 and 0x5.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleBarViewModel == variableId) {
            setTitleBarViewModel((com.syrotro.office.home.vm.TitleBarViewModel) variable);
        }
        else if (BR.titleBarListener == variableId) {
            setTitleBarListener((com.syrotro.office.home.vm.TitleBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleBarViewModel(@Nullable com.syrotro.office.home.vm.TitleBarViewModel TitleBarViewModel) {
        this.mTitleBarViewModel = TitleBarViewModel;
        synchronized(this) {
            // Bit 0x1 meets only the 0x5 mask, so a new view model reruns the CardView adapter but
            // not the title or the click binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleBarViewModel);
        super.requestRebind();
    }
    public void setTitleBarListener(@Nullable com.syrotro.office.home.vm.TitleBar TitleBarListener) {
        this.mTitleBarListener = TitleBarListener;
        synchronized(this) {
            // Bit 0x2 meets only the 0x6 mask: the title text is reread while the click listener
            // stays as attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleBarListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the variables never trigger a
        // rebind; only a setter or invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock lets a setter called during this pass queue a
            // fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // TitleBarViewModel
        com.syrotro.office.home.vm.TitleBarViewModel titleBarViewModel = mTitleBarViewModel;
        // TitleBarListener
        com.syrotro.office.home.vm.TitleBar titleBarListener = mTitleBarListener;
        java.lang.String titleBarListenerTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {

                if (titleBarListener != null) {
                    // read TitleBarListener.title
                    titleBarListenerTitle = titleBarListener.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation because the callback object never changes; the
            // listener it calls is looked up on each click.
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.ivBack, mCallback70);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.syrotro.office.desk.ui.DeskAdapterBinding.titleBarViewModelHolder(this.mboundView0, titleBarViewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleBarListenerTitle);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // TitleBarListener
        com.syrotro.office.home.vm.TitleBar titleBarListener = mTitleBarListener;
        // TitleBarListener != null
        boolean titleBarListenerJavaLangObjectNull = false;



        // A missing listener makes the click do nothing; sourceId is not consulted because ivBack
        // is the only callback.
        titleBarListenerJavaLangObjectNull = (titleBarListener) != (null);
        if (titleBarListenerJavaLangObjectNull) {


            titleBarListener.onTitleBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarViewModel
        flag 1 (0x2L): titleBarListener
        flag 2 (0x4L): null
    flag mapping end*/
}
