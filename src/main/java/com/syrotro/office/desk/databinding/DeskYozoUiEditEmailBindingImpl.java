/*
 * Binds the edit-email layout to an EditMailViewModel through a dirty-flag mask. Setters and
 * invalidateAll set bits and request a rebind; executeBindings later takes and clears the mask and
 * refreshes what the bits name. Bit 0x1 marks a new view model, 0x2 a full invalidate and 0x4 a
 * change reported by an observed field. Listeners and watchers are attached for the first two
 * bits, text is copied for any of the three, and nothing is bound while the view model is null.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds the views of desk_yozo_ui_edit_email by id and keeps the variables viewModel for the code that reads them back.
 * The e-mail and code fields follow viewModel's emailContent and emailCodeContent both ways; Get code, Cancel and OK
 * call its getVerifyCode, cancel and modify.
 */
public class DeskYozoUiEditEmailBindingImpl extends DeskYozoUiEditEmailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the view with id verify_code_tv into slot 1 of the array mapBindings returns, which
        // the private constructor passes up as verifyCodeTv.
        sViewsWithIds.put(com.syrotro.office.desk.R.id.verify_code_tv, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DeskYozoUiEditEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeskYozoUiEditEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, registrations 0 and 1, hold emailContent and emailCodeContent.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so pending bits are dropped, but 0x2 still passes both
            // masks in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.syrotro.office.desk.BR.viewModel == variableId) {
            setViewModel((com.syrotro.office.home.vm.EditMailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.syrotro.office.home.vm.EditMailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs the bit so that changes already pending are kept for the same pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.syrotro.office.desk.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only BR._all marks bit 0x4. localFieldId is not checked, so a change in either field
        // rewrites both text views.
        if (fieldId == com.syrotro.office.desk.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /** Writes what the user typed into the view model's field. */
    private static androidx.databinding.InverseBindingListener into(android.widget.EditText view,
            androidx.databinding.ObservableField<String> field) {
        // The field is captured when the listener is made, so a new view model needs new
        // listeners, which the 0x1 bit brings about.
        return () -> field.set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(view));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a setter that runs during the rebind marks
            // a fresh mask and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the lambdas below keep this view model even if mViewModel is replaced
        // later.
        final com.syrotro.office.home.vm.EditMailViewModel viewModel = mViewModel;
        // Example: a view model set before the first pass gives 0x2|0x1 = 0x3, so both blocks run.
        // A typed character later sets only 0x4, and since 0x4 & 0x3 = 0, only the second block
        // runs.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // The three plain text callbacks are null; only the inverse listener built by into
            // receives the changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, into(this.mboundView2, viewModel.emailContent));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, into(this.mboundView3, viewModel.emailCodeContent));
            this.verifyCodeTv.setOnClickListener(v -> viewModel.getVerifyCode());
            this.mboundView4.setOnClickListener(v -> viewModel.cancel());
            this.mboundView5.setOnClickListener(v -> viewModel.modify());
        }
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            // Subscribes the current view model's fields under the two local slots, so their
            // changes reach onFieldChange.
            updateRegistration(0, viewModel.emailContent);
            updateRegistration(1, viewModel.emailCodeContent);
            // The adapter leaves the EditText alone when its text already matches, so copying back
            // what the watcher just stored does not start another round.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModel.emailContent.get());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModel.emailCodeContent.get());
        }
    }
}
