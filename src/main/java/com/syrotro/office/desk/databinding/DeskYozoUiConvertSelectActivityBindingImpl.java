/*
 * Maps ten view slots, records changes to three bindable inputs and to the included title bar in a
 * bit mask, and applies them when bindings run. Each setter stores its value, sets its bit under
 * the lock, notifies observers and requests a rebind. executeBindings then reads and clears the
 * mask and runs only the updates whose inputs changed. The adapter and the selection view model
 * together set the text of slot 1 through DeskAdapterBinding.textSelectAll, and the title bar
 * listener goes to the included binding.
 */
package com.syrotro.office.desk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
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
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.ui.DeskAdapterBinding;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.TitleBar;

// 转换选择页面
public class DeskYozoUiConvertSelectActivityBindingImpl extends DeskYozoUiConvertSelectActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The slot 1 text view; it is not a public field, and its text is set only by textSelectAll.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Bits: 0x1 means the included title bar changed, 0x2 the view model was set, 0x4 the adapter
     * was set, 0x8 the listener was set and 0x10 full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The slot 0 root includes the title bar layout, whose binding is stored in slot 2.
        sIncludes.setIncludes(0, new String[]{"desk_layout_yozo_ui_title_bar"}, new int[]{2}, new int[]{R.layout.desk_layout_yozo_ui_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 are the views found by id; mapBindings fills slot 1 without an entry here.
        sViewsWithIds.put(R.id.ll_location, 3);
        sViewsWithIds.put(R.id.loc_phone, 4);
        sViewsWithIds.put(R.id.loc_cloud, 5);
        sViewsWithIds.put(R.id.ues_info, 6);
        sViewsWithIds.put(R.id.ll_all, 7);
        sViewsWithIds.put(R.id.tv_next, 8);
        sViewsWithIds.put(R.id.listView, 9);
    }

    public DeskYozoUiConvertSelectActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 the select-all text, 2 the title bar binding, and 3 to 9 the
        // views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DeskYozoUiConvertSelectActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order: for example, slot 9 is the list
        // and slot 7 is the llAll container.
        super(bindingComponent, root, 1, (RecyclerView) bindings[9], (LinearLayout) bindings[7], (LinearLayout) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[4], (DeskLayoutYozoUiTitleBarBinding) bindings[2], (TextView) bindings[8], (TextView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation, so the first pass runs every update.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 0x10 is part of both masks tested in executeBindings, so it alone forces every
            // update.
            mDirtyFlags = 0x10;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known id goes to its typed setter. An unknown id returns false, and a value of the
        // wrong type makes the cast throw.
        if (BR.multiFileSelectViewModel == variableId) {
            setMultiFileSelectViewModel((MultipleFilesSelectViewModel) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((FileListAdapter) variable);
        } else if (BR.titleBarListener == variableId) {
            setTitleBarListener((TitleBar) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMultiFileSelectViewModel(@Nullable MultipleFilesSelectViewModel MultiFileSelectViewModel) {
        this.mMultiFileSelectViewModel = MultiFileSelectViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.multiFileSelectViewModel);
        // Only requests the rebind; the text changes on the next executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable FileListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setTitleBarListener(@Nullable TitleBar TitleBarListener) {
        this.mTitleBarListener = TitleBarListener;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(BR.titleBarListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed down, so the included binding observes on the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included title bar, the only observed field.
                return onChangeTitleBar((DeskLayoutYozoUiTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(DeskLayoutYozoUiTitleBarBinding titleBar, int fieldId) {
        // Only BR._all sets bit 0x1; any other field id returns false and sets nothing.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps any bits set during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
        com.syrotro.office.desk.adapter.FileListAdapter adapter = mAdapter;
        com.syrotro.office.home.vm.TitleBar titleBarListener = mTitleBarListener;

        // 0x16 = 0x10 | 0x4 | 0x2, meaning full invalidation, the adapter or the view model.
        // Setting only the adapter gives the mask 0x4, and 0x4 & 0x16 = 0x4, so the text is
        // recomputed with both current values, either of which may be null.
        if ((dirtyFlags & 0x16) != 0) {
            DeskAdapterBinding.textSelectAll(this.mboundView1, multiFileSelectViewModel, adapter);
        }
        // 0x18 = 0x10 | 0x8, meaning full invalidation or a new listener; a change of view model
        // (0x2) does not reach the title bar.
        if ((dirtyFlags & 0x18) != 0) {
            this.titleBar.setTitleBarListener(titleBarListener);
        }
        // The included binding's own pending work runs on every pass; bit 0x1 is tested by neither
        // mask above.
        executeBindingsOn(titleBar);
    }
}
