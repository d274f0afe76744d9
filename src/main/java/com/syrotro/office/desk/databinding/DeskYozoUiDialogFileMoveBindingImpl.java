/*
 * Every view is looked up once by id and handed to the base class; afterwards, setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits under the lock, then runs only the blocks whose masks overlap
 * them, re-registering observers on the view model's fields as it reads them. Text typed into
 * pickName flows back through an inverse listener. The included error layout is invalidated,
 * checked and rebound together with this binding.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the folder picker: the new-folder row shows while createFileViewModel.createActive is set,
 * its name field is two-way bound to folderNameContent, and its cancel and confirm go to click.
 * Dirty bits: 0x1 click, 0x2 createFileViewModel, 0x4 full rebind, 0x8 createActive changed,
 * 0x10 folderNameContent changed.
 */
public class DeskYozoUiDialogFileMoveBindingImpl extends DeskYozoUiDialogFileMoveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 slots: the root at 0, views by id at 1 and at 3 to 20, and the included error layout
        // at 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
            new String[] {"desk_yozo_error_layout"},
            new int[] {2},
            new int[] {com.syrotro.office.desk.R.layout.desk_yozo_error_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.syrotro.office.desk.R.id.edit_file_name, 1);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.file_add_layout, 3);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.file_type, 4);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.folder, 5);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.list, 6);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.ll_opts, 7);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.ll_opts_sub, 8);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.opt_cancel, 9);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.opt_new_folder, 10);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.opt_ok, 11);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.pick_img, 12);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.pick_name, 13);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.progressBar, 14);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.progressView, 15);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.tv_cancel, 16);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.tv_confirm, 17);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.tvTitle, 18);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.tv_title_line, 19);
        sViewsWithIds.put(com.syrotro.office.desk.R.id.view_opt_line, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DeskYozoUiDialogFileMoveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DeskYozoUiDialogFileMoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 createActive, 1 folderNameContent.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (com.syrotro.office.desk.databinding.DeskYozoErrorLayoutBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (com.syrotro.office.home.widget.AutoLinefeedLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (com.syrotro.office.desk.view.DeskProgressView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            );
        // Slot 0 is the root; clearing its tag lets setRootTag store this binding there.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is set, yet 0x4 overlaps every mask in executeBindings, so
            // the first pass runs every block.
            mDirtyFlags = 0x4L;
        }
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The dialog counts as pending while its error layout still has unapplied bindings.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The known ids are click and createFileViewModel; anything else returns false without
        // touching the flags.
        if (com.syrotro.office.desk.BR.click == variableId) {
            setClick((com.syrotro.office.desk.ui.dialog.AbstractFileOptMoveCopyUploadDialog.OnClick) variable);
        }
        else if (com.syrotro.office.desk.BR.createFileViewModel == variableId) {
            setCreateFileViewModel((com.syrotro.office.home.vm.CreateFileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.syrotro.office.desk.ui.dialog.AbstractFileOptMoveCopyUploadDialog.OnClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.desk.BR.click);
        super.requestRebind();
    }
    /**
     * A new model sets 0x2, which is in both the 0xe and 0x16 masks, so visibility and text are
     * read again and both registrations move to the new model's fields.
     */
    public void setCreateFileViewModel(@Nullable com.syrotro.office.home.vm.CreateFileViewModel CreateFileViewModel) {
        this.mCreateFileViewModel = CreateFileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.syrotro.office.desk.BR.createFileViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes count: ObservableBoolean.set and ObservableField.set notify
        // with BR._all. A change to createActive (local field 0) sets 0x8, and one to
        // folderNameContent (local field 1) sets 0x10.
        if (fieldId != com.syrotro.office.desk.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= localFieldId == 0 ? 0x8L : 0x10L;
        }
        // Returning true tells the library to schedule executeBindings for the new bit.
        return true;
    }

    // The typed name goes back into createFileViewModel.folderNameContent.
    private final androidx.databinding.InverseBindingListener pickNameandroidTextAttrChanged = () -> {
        // Reads the model at the moment of the edit; if none is set, the typed text is dropped.
        com.syrotro.office.home.vm.CreateFileViewModel createFileViewModel = mCreateFileViewModel;
        if (createFileViewModel != null) {
            // Setting the field notifies back into onFieldChange with 0x10. The next pass then
            // writes the same text, which setText leaves alone because the content is unchanged.
            createFileViewModel.folderNameContent.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pickName));
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syrotro.office.home.vm.CreateFileViewModel createFileViewModel = mCreateFileViewModel;
        // 0xe is 0x2 | 0x4 | 0x8, covering a new model, a full rebind or a createActive change.
        // For example, when createActive turns true the flags become 0x8, and 0x8 & 0xe = 8, so
        // the row is shown again.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.ObservableBoolean createActive = createFileViewModel == null ? null : createFileViewModel.createActive;
            // Registration slot 0 now follows this ObservableBoolean; passing null drops the old
            // listener when the model is cleared.
            updateRegistration(0, createActive);
            // A missing model or field hides the row as GONE, the same as false.
            this.fileAddLayout.setVisibility(createActive != null && createActive.get() ? View.VISIBLE : View.GONE);
        }
        // 0x16 is 0x2 | 0x4 | 0x10, so a createActive change alone (0x8) does not rewrite the name
        // field.
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.ObservableField<String> folderNameContent = createFileViewModel == null ? null : createFileViewModel.folderNameContent;
            updateRegistration(1, folderNameContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickName, folderNameContent == null ? null : folderNameContent.get());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is installed only on a full rebind (0x4), so ordinary passes keep the
            // one already attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pickName, null, null, null, pickNameandroidTextAttrChanged);
        }
        // 0x5 is 0x1 | 0x4, covering a new click handler or a full rebind. The handler is captured
        // in a final local, so each lambda calls the value current at bind time; a null handler
        // removes the listener.
        if ((dirtyFlags & 0x5L) != 0) {
            final com.syrotro.office.desk.ui.dialog.AbstractFileOptMoveCopyUploadDialog.OnClick clickValue = mClick;
            this.tvCancel.setOnClickListener(clickValue == null ? null : v -> clickValue.cancelCreate());
        }
        // Same mask and capture for confirm, which calls createFolder instead of cancelCreate.
        if ((dirtyFlags & 0x5L) != 0) {
            final com.syrotro.office.desk.ui.dialog.AbstractFileOptMoveCopyUploadDialog.OnClick clickValue = mClick;
            this.tvConfirm.setOnClickListener(clickValue == null ? null : v -> clickValue.createFolder());
        }
        // Applies the included error layout's pending bindings at the end of this pass.
        executeBindingsOn(errorLayout);
    }
}
