/*
 * Implements the layout binding by filling a seven-slot array from the view tree, with slot 0 as
 * the root, slots 1–3 as the included bindings and slots 4–6 as id'd views. A single bit mask,
 * mDirtyFlags, records what has changed since the last pass, and it is read and written only under
 * a lock on this object. Each setter stores its variable, sets that variable's bit, notifies
 * observers and requests a rebind, while onFieldChange marks bits when an included binding reports
 * a full change. executeBindings then copies the mask, clears it and pushes only the changed
 * variables into the included bindings before running their own bindings.
 */
package com.syrotro.office.minipad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.minipad.BR;
import com.syrotro.office.minipad.R;

public class MinipadYozoUiRecycleActivityBindingImpl extends MinipadYozoUiRecycleActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table size of 7 matches the slot count passed to mapBindings; setIncludes(0, ...)
        // states that the three layouts are included under the root view and go into slots 1, 2
        // and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"desk_layout_yozo_ui_title_bar", "minipad_multi_action_head_for_recycle", "minipad_multi_action"},
            new int[] {1, 2, 3},
            new int[] {R.layout.desk_layout_yozo_ui_title_bar, R.layout.minipad_multi_action_head_for_recycle,
                R.layout.minipad_multi_action});
        // These view ids map to slots 4, 5 and 6, which the private constructor casts to the
        // TextView, RecyclerView and LinearLayout fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_no_net, 4);
        sViewsWithIds.put(R.id.list_recycle_files, 5);
        sViewsWithIds.put(R.id.emptyView, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MinipadYozoUiRecycleActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an Object[7] using the include table and the
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MinipadYozoUiRecycleActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the local field count, matching the ids 0–2 that onFieldChange handles;
        // each cast depends on the slot order set in the static tables.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.syrotro.office.minipad.databinding.MinipadMultiActionBinding) bindings[3]
            , (com.syrotro.office.minipad.databinding.MinipadMultiActionHeadForRecycleBinding) bindings[2]
            , (com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root view's tag and then calling setRootTag attaches this binding to the
        // root, so a later bind() on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This pass is needed so the first executeBindings pushes all four variables, even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is included in all four masks tested in executeBindings (0xa0, 0x88,
                // 0x90, 0xc0), so setting only this bit makes every block run.
                mDirtyFlags = 0x80L;
        }
        titleBar.invalidateAll();
        multiActionHead.invalidateAll();
        multiAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (multiActionHead.hasPendingBindings()) {
            return true;
        }
        if (multiAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A variable id that is not recognised returns false and changes nothing; a value of the
        // wrong type for a known id makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.multiFileSelectViewModel == variableId) {
            setMultiFileSelectViewModel((com.syrotro.office.home.vm.MultipleFilesSelectViewModel) variable);
        }
        else if (BR.titleBarViewModel == variableId) {
            setTitleBarViewModel((com.syrotro.office.home.vm.TitleBarViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.syrotro.office.desk.adapter.FileListAdapter) variable);
        }
        else if (BR.titleBarListener == variableId) {
            setTitleBarListener((com.syrotro.office.home.vm.TitleBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMultiFileSelectViewModel(@Nullable com.syrotro.office.home.vm.MultipleFilesSelectViewModel MultiFileSelectViewModel) {
        this.mMultiFileSelectViewModel = MultiFileSelectViewModel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses when it copies and
            // clears the mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.multiFileSelectViewModel);
        super.requestRebind();
    }
    public void setTitleBarViewModel(@Nullable com.syrotro.office.home.vm.TitleBarViewModel TitleBarViewModel) {
        this.mTitleBarViewModel = TitleBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.titleBarViewModel);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.syrotro.office.desk.adapter.FileListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setTitleBarListener(@Nullable com.syrotro.office.home.vm.TitleBar TitleBarListener) {
        this.mTitleBarListener = TitleBarListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.titleBarListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings are given the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        multiActionHead.setLifecycleOwner(lifecycleOwner);
        multiAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 map to multiAction, titleBar and multiActionHead. Any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMultiAction((com.syrotro.office.minipad.databinding.MinipadMultiActionBinding) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeMultiActionHead((com.syrotro.office.minipad.databinding.MinipadMultiActionHeadForRecycleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMultiAction(com.syrotro.office.minipad.databinding.MinipadMultiActionBinding MultiAction, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true; a change to a single
        // field is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiActionHead(com.syrotro.office.minipad.databinding.MinipadMultiActionHeadForRecycleBinding MultiActionHead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so a setter running during the pass
        // sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
        com.syrotro.office.home.vm.TitleBarViewModel titleBarViewModel = mTitleBarViewModel;
        com.syrotro.office.desk.adapter.FileListAdapter adapter = mAdapter;
        com.syrotro.office.home.vm.TitleBar titleBarListener = mTitleBarListener;

        // For example, after setAdapter alone the mask is 0x20: 0x20 & 0xa0 is non-zero, so this
        // block runs, while 0x20 & 0x88, 0x90 and 0xc0 are all zero, so the other blocks are
        // skipped.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.multiAction.setAdapter(adapter);
            this.multiActionHead.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.multiAction.setMultiFileSelectViewModel(multiFileSelectViewModel);
            this.multiActionHead.setMultiFileSelectViewModel(multiFileSelectViewModel);
        }
        // With 0x90, the title-bar view model reaches both multiActionHead and titleBar when bit
        // 0x10 or bit 0x80 is set.
        if ((dirtyFlags & 0x90L) != 0) {
            this.multiActionHead.setTitleBarViewModel(titleBarViewModel);
            this.titleBar.setTitleBarViewModel(titleBarViewModel);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.titleBar.setTitleBarListener(titleBarListener);
        }
        // The included bindings run after their variables are assigned above, so they pick up the
        // new values in this same pass.
        executeBindingsOn(titleBar);
        executeBindingsOn(multiActionHead);
        executeBindingsOn(multiAction);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): multiAction
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): multiActionHead
        flag 3 (0x8L): multiFileSelectViewModel
        flag 4 (0x10L): titleBarViewModel
        flag 5 (0x20L): adapter
        flag 6 (0x40L): titleBarListener
        flag 7 (0x80L): null
    flag mapping end*/
}
