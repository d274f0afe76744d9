/*
 * Wires the add-common-folder dialog by mapping a card root, two option texts and six id-tagged
 * views into the base binding. Taps on the cancel and OK texts become calls on the current click
 * handler. The constructor creates two listeners once, each carrying a source id, and every tap
 * comes back through _internalCallbackOnClick, which switches on that id. Listeners are attached
 * only on a full invalidation. A later handler change needs no rewiring because the callbacks read
 * mClick when tapped.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;

public class DeskYozoUiAddCommonFolderDialogBindingImpl extends DeskYozoUiAddCommonFolderDialogBinding implements com.syrotro.office.desk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for includes and fills slots from views
        // only.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 3 to 8. Slots 1 and 2 are not listed here; the constructor reads
        // optCancel and optOk from them.
        sViewsWithIds.put(R.id.ll_actions, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_title_line, 5);
        sViewsWithIds.put(R.id.ll_opts, 6);
        sViewsWithIds.put(R.id.folder, 7);
        sViewsWithIds.put(R.id.list, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public DeskYozoUiAddCommonFolderDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, the two option texts at 1 and 2, and the six id views at 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DeskYozoUiAddCommonFolderDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.syrotro.office.home.widget.AutoLinefeedLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.optCancel.setTag(null);
        this.optOk.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and the only bit executeBindings tests.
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
        if (BR.click == variableId) {
            setClick((com.syrotro.office.desk.ui.dialog.AddCommonFolderDialog.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.syrotro.office.desk.ui.dialog.AddCommonFolderDialog.OnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x1 marks the click variable, but executeBindings does not test it, so a new handler
            // does not reattach listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrotro.office.desk.ui.dialog.AddCommonFolderDialog.OnClick click = mClick;
        // Example: after construction the mask is 0x2, so listeners are attached. A later setClick
        // leaves 0x1, and 0x1 & 0x2 = 0, so attaching is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners go through ViewThrottleBindingAdapter.setViewOnClick rather than straight
            // to setOnClickListener.
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.optCancel, mCallback17);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.optOk, mCallback18);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // Reading mClick once into a local means the null check and the call use the same
                // reference even if setClick runs in between.
                com.syrotro.office.desk.ui.dialog.AddCommonFolderDialog.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                // With no handler set, a tap on cancel does nothing.
                if (clickJavaLangObjectNull) {



                    click.cancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                com.syrotro.office.desk.ui.dialog.AddCommonFolderDialog.OnClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    // The OK text calls saveFolder; as with cancel, nothing happens while no
                    // handler is set.
                    click.saveFolder();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
