/*
 * Connects the views of a profile-editing screen to an EditMineViewModel in both directions. The
 * account, name and email text views show the model's three ObservableField<String> values, and
 * text typed into those views is written back to the fields. A bit mask in mDirtyFlags records
 * what has changed: setters and field-change callbacks set bits and request a rebind, and
 * executeBindings later reads and clears the mask and refreshes only the views whose bits are set.
 * The three InverseBindingListener fields carry the view-to-model direction, and they are attached
 * as text watchers only on a full invalidation, which the constructor triggers.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syrotro.office.home.vm.EditMineViewModel;
import com.syrotro.office.phone.BR;
import com.syrotro.office.phone.R;

public class YozoUiMyinfochangeActivityBindingImpl extends YozoUiMyinfochangeActivityBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 4 to 13 hold views found by
        // id, while slots 0 to 3 are left for the root and the three views that carry binding
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.rl_myinfo_name, 5);
        sViewsWithIds.put(R.id.rl_myinfo_phone, 6);
        sViewsWithIds.put(R.id.rl_myinfo_gender, 7);
        sViewsWithIds.put(R.id.tv_myinfo_gender, 8);
        sViewsWithIds.put(R.id.rl_myinfo_birthday, 9);
        sViewsWithIds.put(R.id.tv_myinfo_birthday, 10);
        sViewsWithIds.put(R.id.rl_myinfo_email, 11);
        sViewsWithIds.put(R.id.viewLoginOut, 12);
        sViewsWithIds.put(R.id.delete, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvMyinfoAccountandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the account view's current text and stores it in viewModel.accountContent; if no
        // view model is set, or its field is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.accountContent.get()
            //         is viewModel.accountContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvMyinfoAccount);
            // localize variables for thread safety
            // viewModel.accountContent
            androidx.databinding.ObservableField<java.lang.String> viewModelAccountContent = null;
            // viewModel
            EditMineViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAccountContent = viewModel.accountContent;

                if (viewModelAccountContent != null) {
                    // Setting the field reaches onFieldChange through the registration made in
                    // executeBindings and marks flag 0x1 for a rebind;
                    // TextViewBindingAdapter.setText then leaves the view alone because its text
                    // already matches, so the edit does not loop back.
                    viewModelAccountContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same view-to-model path as the account listener, for tvMyinfoEmail and emailContent.
     */
    private InverseBindingListener tvMyinfoEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailContent.get()
            //         is viewModel.emailContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvMyinfoEmail);
            // localize variables for thread safety
            // viewModel.emailContent
            androidx.databinding.ObservableField<java.lang.String> viewModelEmailContent = null;
            // viewModel
            EditMineViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmailContent = viewModel.emailContent;

                if (viewModelEmailContent != null) {
                    viewModelEmailContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same view-to-model path as the account listener, for tvMyinfoName and nameContent.
     */
    private InverseBindingListener tvMyinfoNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.nameContent.get()
            //         is viewModel.nameContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvMyinfoName);
            // localize variables for thread safety
            // viewModel.nameContent
            androidx.databinding.ObservableField<java.lang.String> viewModelNameContent = null;
            // viewModel
            EditMineViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNameContent = viewModel.nameContent;

                if (viewModelNameContent != null) {
                    viewModelNameContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public YozoUiMyinfochangeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 14 slots, one for each index 0 through 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private YozoUiMyinfochangeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding listens to, matching registration
        // ids 0, 1 and 2 in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.syrotro.office_template.widget.TopModule) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the root and the three bound text views.
        this.rootView.setTag(null);
        this.tvMyinfoAccount.setTag(null);
        this.tvMyinfoEmail.setTag(null);
        this.tvMyinfoName.setTag(null);
        setRootTag(root);
        // Sets flag 0x10 so the first executeBindings both fills all three texts and attaches the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits, including the all-ones
                // initial value; 0x10 alone is enough because every section's mask contains it.
                mDirtyFlags = 0x10L;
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
        // Only the viewModel variable is known; any other id leaves state unchanged and returns
        // false, so the caller can tell it was not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((com.syrotro.office.home.vm.EditMineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.syrotro.office.home.vm.EditMineViewModel ViewModel) {
        // Bit 0x8 is in all three section masks, so a new view model re-reads and re-registers
        // every field, and a null model clears all three texts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 account, 1 name, 2 email; an
        // unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccountContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNameContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmailContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccountContent(androidx.databinding.ObservableField<java.lang.String> ViewModelAccountContent, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField reports when its value is
        // set, marks the field dirty; other property ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameContent(androidx.databinding.ObservableField<java.lang.String> ViewModelNameContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailContent(androidx.databinding.ObservableField<java.lang.String> ViewModelEmailContent, int fieldId) {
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
        // The mask is read and cleared in one locked step, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountContentGet = null;
        java.lang.String viewModelNameContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameContent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmailContent = null;
        com.syrotro.office.home.vm.EditMineViewModel viewModel = mViewModel;
        java.lang.String viewModelEmailContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccountContent = null;

        // 0x19 is 0x10 | 0x8 | 0x1, so the account text is refreshed on a full invalidation, a new
        // view model, or an accountContent change. For example, an edit to nameContent sets only
        // 0x2, which fails this test and the 0x1c test but passes 0x1a, so only the name view is
        // touched.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.accountContent
                    viewModelAccountContent = viewModel.accountContent;
                }
                // Registering moves the change listener onto the current field, or drops it when
                // the field is null, so a replaced view model's old field no longer triggers
                // rebinds.
                updateRegistration(0, viewModelAccountContent);


                if (viewModelAccountContent != null) {
                    // read viewModel.accountContent.get()
                    viewModelAccountContentGet = viewModelAccountContent.get();
                }
        }
        // 0x1a is 0x10 | 0x8 | 0x2, the name field's bits.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.nameContent
                    viewModelNameContent = viewModel.nameContent;
                }
                updateRegistration(1, viewModelNameContent);


                if (viewModelNameContent != null) {
                    // read viewModel.nameContent.get()
                    viewModelNameContentGet = viewModelNameContent.get();
                }
        }
        // 0x1c is 0x10 | 0x8 | 0x4, the email field's bits.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.emailContent
                    viewModelEmailContent = viewModel.emailContent;
                }
                updateRegistration(2, viewModelEmailContent);


                if (viewModelEmailContent != null) {
                    // read viewModel.emailContent.get()
                    viewModelEmailContentGet = viewModelEmailContent.get();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null value, from a missing view model or field, clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyinfoAccount, viewModelAccountContentGet);
        }
        // Watchers are attached only when bit 0x10 is set, that is after invalidateAll; setting a
        // new view model does not attach them again, and the listeners read mViewModel on every
        // change, so they follow whichever model is current.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvMyinfoAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvMyinfoAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvMyinfoEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvMyinfoEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvMyinfoName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvMyinfoNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyinfoEmail, viewModelEmailContentGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyinfoName, viewModelNameContentGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.accountContent
        flag 1 (0x2L): viewModel.nameContent
        flag 2 (0x4L): viewModel.emailContent
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
