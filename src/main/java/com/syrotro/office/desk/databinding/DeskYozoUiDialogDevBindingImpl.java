/*
 * Concrete binding for desk_yozo_ui_dialog_dev. A static table maps six view ids to slots 1 to 6
 * of the array that mapBindings fills, and slot 0 holds the root CardView. The private constructor
 * casts those slots into the typed fields of DeskYozoUiDialogDevBinding. The layout declares no
 * variables and observes no fields, so the only state in the binding cycle is mDirtyFlags, read
 * and written under the instance lock. Construction ends with invalidateAll, and executeBindings
 * later clears the flag.
 */
package com.syrotro.office.desk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.view.DeskProgressView;

public class DeskYozoUiDialogDevBindingImpl extends DeskYozoUiDialogDevBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the bindings array. Index 0 is kept for the root, so the ids
        // start at 1, and mapBindings is asked for 7 entries (the root plus six views).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContent, 1);
        sViewsWithIds.put(R.id.progressView15, 2);
        sViewsWithIds.put(R.id.progressView24, 3);
        sViewsWithIds.put(R.id.progressView48, 4);
        sViewsWithIds.put(R.id.progressView72, 5);
        sViewsWithIds.put(R.id.progressView96, 6);
    }
    @NonNull
    private final CardView boundView0;

    public DeskYozoUiDialogDevBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and places each view listed in sViewsWithIds
        // into its slot of a new 7-element array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DeskYozoUiDialogDevBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // tvContent is slot 1 but is passed last.
        super(bindingComponent, root, 0
            , (com.syrotro.office.desk.view.DeskProgressView) bindings[2]
            , (com.syrotro.office.desk.view.DeskProgressView) bindings[3]
            , (com.syrotro.office.desk.view.DeskProgressView) bindings[4]
            , (com.syrotro.office.desk.view.DeskProgressView) bindings[5]
            , (com.syrotro.office.desk.view.DeskProgressView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.boundView0 = (CardView) bindings[0];
        // Clears the root CardView's tag before setRootTag records this binding on the root view.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Starting dirty makes sure executeBindings runs at least once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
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
            // The layout declares no variables, so any id is accepted and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so no change ever calls for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means hasPendingBindings reports false once this
        // pass has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
