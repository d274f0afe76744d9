/*
 * Binds a TagFlow object to a layout made of a ConstraintLayout, a RecyclerView, a clickable trash
 * view and a TextView. Setting the variable marks a dirty bit and requests a rebind.
 * executeBindings later reads the bits under the lock and hands the TagFlow's adapter and layout
 * manager to AdapterBinding.config for the RecyclerView. On a full rebind it also attaches a click
 * listener to the trash view. That listener comes back through _internalCallbackOnClick, which
 * calls clearFlow on whichever TagFlow is set at click time.
 */
package com.syrotro.office_template.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office_template.BR;
import com.syrotro.office_template.R;

public class LayoutTpTagFlowBindingImpl extends LayoutTpTagFlowBinding implements com.syrotro.office_template.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The tv TextView is found by its id and stored at slot 3 of the four-slot bindings array
        // that the constructor unpacks.
        sViewsWithIds.put(R.id.tv, 3);
    }
    /**
     * Bit 0x1 means the tagFlow variable changed and bit 0x2 means a full rebind; the constructor
     * replaces the -1 start value through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public LayoutTpTagFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutTpTagFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.contentCL.setTag(null);
        this.rv.setTag(null);
        this.trash.setTag(null);
        setRootTag(root);
        // Source id 1 tags clicks from this listener. _internalCallbackOnClick does not check the
        // id, because this is the only listener created here.
        mCallback9 = new com.syrotro.office_template.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns true only for BR.tagFlow; any other id leaves the binding untouched and returns
     * false. A value that is neither null nor a TagFlow makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.tagFlow == variableId) {
            setTagFlow((com.syrotro.office_template.widget.TagFlow) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setTagFlow(@Nullable com.syrotro.office_template.widget.TagFlow TagFlow) {
        this.mTagFlow = TagFlow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tagFlow);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter that runs during the rebind
        // sets fresh bits and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.chad.library.adapter.base.BaseQuickAdapter tagFlowMAdapter = null;
        com.google.android.flexbox.FlexboxLayoutManager tagFlowManager = null;
        com.syrotro.office_template.widget.TagFlow tagFlow = mTagFlow;

        // Mask 0x3 covers both a new TagFlow and a full rebind. With a null TagFlow, config
        // receives a null adapter and a null manager.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tagFlow != null) {
                    // read TagFlow.mAdapter
                    tagFlowMAdapter = tagFlow.mAdapter;
                    // read TagFlow.manager
                    tagFlowManager = tagFlow.manager;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.syrotro.office_template.adapter.AdapterBinding.config(this.rv, tagFlowMAdapter, tagFlowManager);
        }
        // The click listener is attached only on a full rebind (0x2). A setTagFlow call sets just
        // 0x1 and skips this, since the listener reads mTagFlow when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.trash, mCallback9);
        }
    }

    /**
     * Reads mTagFlow once into a local, so the null check and the clearFlow call see the same
     * object; a click with no TagFlow set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // tagFlow != null
        boolean tagFlowJavaLangObjectNull = false;
        // tagFlow
        com.syrotro.office_template.widget.TagFlow tagFlow = mTagFlow;



        tagFlowJavaLangObjectNull = (tagFlow) != (null);
        if (tagFlowJavaLangObjectNull) {









            tagFlow.clearFlow();
        }
    }
}
