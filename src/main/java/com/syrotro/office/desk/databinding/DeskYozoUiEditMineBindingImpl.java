/*
 * Binds the edit-mine layout to a ClickProxy and an EditMineViewModel with a dirty-flag mask: 0x1
 * for a new click proxy, 0x2 for a new view model, 0x4 for invalidateAll and 0x8 for a change in
 * an observed field. Setters set their bit and request a rebind. executeBindings then takes and
 * clears the mask and runs three blocks in turn: row listeners, view-model listeners and field
 * text. Each block is gated by its own mask, so unrelated changes skip work.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of desk_yozo_ui_edit_mine and keeps the variables click, viewModel for the code that reads them back.
 * The nickname field follows viewModel.nameContent both ways, the phone and e-mail rows show accountContent
 * and emailContent; a tap on a row goes to click (account, mail), Cancel and Save to viewModel (cancel, modify).
 */
public class DeskYozoUiEditMineBindingImpl extends DeskYozoUiEditMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView7;

    /**
     * All bits are set until the constructor's invalidateAll assigns 0x4.
     */
    private long mDirtyFlags = -1L;

    public DeskYozoUiEditMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, one for each cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeskYozoUiEditMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields for nameContent, accountContent and emailContent, registrations 0 to
        // 2.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed; 0x4 still passes all three masks 0x5, 0x6 and 0xe in
            // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Checks click first, then viewModel; any other id returns false.
        if (com.syrotro.office.desk.BR.click == variableId) {
            setClick((com.syrotro.office.desk.ui.dialog.EditMineView.ClickProxy) variable);
        }
        else if (com.syrotro.office.desk.BR.viewModel == variableId) {
            setViewModel((com.syrotro.office.home.vm.EditMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClick(@Nullable com.syrotro.office.desk.ui.dialog.EditMineView.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 reaches only the first block. Both 0x1 & 0x6 and 0x1 & 0xe are 0, so a new
            // proxy leaves the view-model bindings alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.desk.BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.syrotro.office.home.vm.EditMineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes masks 0x6 and 0xe but not 0x5, so the row listeners are not rebuilt
            // for a new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.syrotro.office.desk.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is ignored, so a change to any of the three fields rewrites all three text
        // views.
        if (fieldId == com.syrotro.office.desk.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so changes made during this pass mark a fresh
            // mask.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            final com.syrotro.office.desk.ui.dialog.EditMineView.ClickProxy clickValue = mClick;
            // A null proxy still runs this block and removes the listeners from the account and
            // mail rows.
            this.mboundView2.setOnClickListener(clickValue == null ? null : v -> clickValue.account());
            this.mboundView4.setOnClickListener(clickValue == null ? null : v -> clickValue.mail());
        }
        final com.syrotro.office.home.vm.EditMineViewModel viewModel = mViewModel;
        // Unlike the first block, this one is skipped when the view model is null, leaving any
        // earlier listeners in place.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            // The inverse listener reads the current text of mboundView1 as a String each time it
            // fires and stores it in nameContent.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null,
                    () -> viewModel.nameContent.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(this.mboundView1)));
            this.mboundView6.setOnClickListener(v -> viewModel.cancel());
            this.mboundView7.setOnClickListener(v -> viewModel.modify());
        }
        // 0xe is 0x2|0x4|0x8, so a field change alone (0x8) reaches only this block.
        if ((dirtyFlags & 0xeL) != 0 && viewModel != null) {
            updateRegistration(0, viewModel.nameContent);
            updateRegistration(1, viewModel.accountContent);
            updateRegistration(2, viewModel.emailContent);
            // The adapter skips the write when the text already matches, so storing typed text
            // into nameContent and reading it back does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel.nameContent.get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModel.accountContent.get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModel.emailContent.get());
        }
    }
}
