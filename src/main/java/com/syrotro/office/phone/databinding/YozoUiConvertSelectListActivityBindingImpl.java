/*
 * Maps the eleven id-bearing views of the convert select-list screen into its parent's fields and
 * keeps the root LinearLayout itself. No variables or observables exist, so a binding pass only
 * clears a dirty flag. The order of puts in sViewsWithIds fixes each view's slot, and the private
 * constructor casts each slot to the type the parent expects. The static block, the slot count and
 * the casts must therefore stay aligned.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of yozo_ui_convert_select_list_activity by id; the layout has no variables.
 */
public class YozoUiConvertSelectListActivityBindingImpl extends YozoUiConvertSelectListActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the ids take slots 1 to 11. A new view needs a slot here, a
        // higher count in the public constructor and a cast in the private one.
        sViewsWithIds.put(com.syrotro.office.phone.R.id.btn_convert_next, 1);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.emptyView, 2);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.folder, 3);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.im_title_bar_menu_user, 4);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.listView, 5);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_nav, 6);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.ll_title_container, 7);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.rl_bottom_layout, 8);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.srl, 9);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.title_bar, 10);
        sViewsWithIds.put(com.syrotro.office.phone.R.id.tv_main_title, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public YozoUiConvertSelectListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is the root slot plus the 11 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private YozoUiConvertSelectListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the view's type in the layout, or building the binding throws
        // ClassCastException. For example, slot 3 (id folder) must be an AutoLinefeedLayout and
        // slot 9 (id srl) a SmartRefreshLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.syrotro.office.home.widget.AutoLinefeedLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding can later find it
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because there is no finer change to track.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Always false, because the layout declares no variables.
        variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, no observable change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass only reads and clears the flags; the views keep whatever state other code gives
        // them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
