/*
 * Maps the inflated views into slots, records which inputs changed in a bit mask, and passes the
 * title bar listener to the included title bar binding when bindings execute. The setter and the
 * callback for the included binding set bits under a lock. executeBindings reads and clears the
 * mask in one locked step, then runs only the updates whose bits are set. invalidateAll marks
 * everything dirty and passes the invalidation down to the included binding, and setLifecycleOwner
 * is forwarded the same way.
 */
package com.syrotro.office.desk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;
import com.syrotro.office.home.vm.TitleBar;

// 转换历史
public class DeskYozoUiConvertHistoryBindingImpl extends DeskYozoUiConvertHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bits of pending change: 0x1 means the included title bar reported a change, 0x2 means the
     * listener was set and 0x4 means full invalidation. It starts with every bit set until the
     * constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root (slot 0) includes the title bar layout, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"desk_layout_yozo_ui_title_bar"}, new int[]{1}, new int[]{R.layout.desk_layout_yozo_ui_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id go to slots 2 and 3, which the constructor casts to the list view and
        // the empty-state text view.
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.emptyView, 3);
    }

    public DeskYozoUiConvertHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: 0 is the root ConstraintLayout, 1 the included
        // title bar binding, 2 the list and 3 the empty text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DeskYozoUiConvertHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[3], (RecyclerView) bindings[2], (DeskLayoutYozoUiTitleBarBinding) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own mask under the lock first, then asks the included binding, so
        // pending work in either one reports true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone is enough: every mask test in
            // executeBindings includes it.
            mDirtyFlags = 0x4;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.titleBarListener == variableId) {
            // An unknown id returns false, so callers can tell this layout has no such variable; a
            // value of the wrong type makes the cast throw ClassCastException.
            setTitleBarListener((TitleBar) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleBarListener(@Nullable TitleBar TitleBarListener) {
        this.mTitleBarListener = TitleBarListener;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        // Notifies observers and schedules a rebind; the view itself is only updated later, in
        // executeBindings.
        notifyPropertyChanged(BR.titleBarListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observers follow the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included title bar, the only observed field
                // (localFieldCount is 1).
                return onChangeTitleBar((DeskLayoutYozoUiTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(DeskLayoutYozoUiTitleBarBinding titleBar, int fieldId) {
        // Only a change to all fields sets bit 0x1; any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing together under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrotro.office.home.vm.TitleBar titleBarListener = mTitleBarListener;

        // 0x6 is the listener bit plus the full-invalidation bit. For example, after only
        // setTitleBarListener the mask is 0x2, and 0x2 & 0x6 = 0x2, so the listener is pushed
        // down.
        if ((dirtyFlags & 0x6) != 0) {
            this.titleBar.setTitleBarListener(titleBarListener);
        }
        // Runs the included binding's pending work on every pass, whether or not bit 0x1 was set.
        executeBindingsOn(titleBar);
    }
}
