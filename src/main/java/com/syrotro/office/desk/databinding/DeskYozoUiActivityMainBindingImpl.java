/*
 * Binds the desk main screen layout to a MainViewModel, a DeskMainKeyViewModel, a LoginResp and a
 * MainClickListener, and keeps a 64-bit dirty mask of what changed since the last pass. Setters
 * and observable-field callbacks OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the mask and pushes only the affected values to views. vm.cloudTextContent
 * is bound both ways: it fills cloudText, and the inverse listener writes edits back. Nine click
 * listeners share one entry point, which maps each listener's numeric source id to a call on the
 * click listener held at the moment of the click.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.desk.BR;
import com.syrotro.office.desk.R;

public class DeskYozoUiActivityMainBindingImpl extends DeskYozoUiActivityMainBinding implements com.syrotro.office.desk.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings only has to collect plain
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no bound expressions to their slot in the 33-entry bindings
     * array, so the constructor can fetch them; for example R.id.viewPager lands at index 26 and
     * is handed to the superclass as the NoScrollViewPager.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.glv_234, 22);
        sViewsWithIds.put(R.id.glv_6, 23);
        sViewsWithIds.put(R.id.vertical_divider, 24);
        sViewsWithIds.put(R.id.vertical_title, 25);
        sViewsWithIds.put(R.id.viewPager, 26);
        sViewsWithIds.put(R.id.logo, 27);
        sViewsWithIds.put(R.id.layoutGotoCreateTitle, 28);
        sViewsWithIds.put(R.id.layoutGotoWP, 29);
        sViewsWithIds.put(R.id.layoutGotoPG, 30);
        sViewsWithIds.put(R.id.layoutGotoSS, 31);
        // Slot 32 is the highest index in use, which is why the constructor asks mapBindings for
        // 33 entries.
        sViewsWithIds.put(R.id.tabLayout, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;

    // writes the text typed into cloudText back into vm.cloudTextContent
    private androidx.databinding.InverseBindingListener cloudTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the text watcher attached in executeBindings sees cloudText change; if vm
        // or its cloudTextContent field is null, the edit is dropped.
        @Override
        public void onChange() {
            java.lang.String cloudTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cloudText);
            // Reads mVm once into a local, so the null check and the write below act on the same
            // instance.
            com.syrotro.office.home.vm.MainViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmCloudTextContent = vm.cloudTextContent;
                if (vmCloudTextContent != null) {
                    // Setting the field reaches onChangeVmCloudTextContent, which marks flag 0x1
                    // and schedules a rebind; that pass calls setText with the same string, and
                    // the text adapter leaves the view alone when the contents already match, so
                    // the round trip ends there.
                    vmCloudTextContent.set(cloudTextValue);
                }
            }
        }
    };

    /**
     * Public entry for an inflated root; mapBindings walks the view tree into a 33-slot array and
     * uses sViewsWithIds to place the views that are found only by id.
     */
    public DeskYozoUiActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array is indexed by the slot numbers of the layout and of sViewsWithIds; each
     * cast assumes the view in that slot has the stated type.
     */
    private DeskYozoUiActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch at once: local id 0 for
        // vm.cloudTextContent and 1 for dvm.showAltHint, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[32]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (com.syrotro.ui.widget.NoScrollViewPager) bindings[26]
            );
        // Clears the tags on bound views once mapping has located them, since the tags were only
        // needed to find their slots.
        this.cloudText.setTag(null);
        this.ivHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the root view
        // later.
        setRootTag(root);
        // listeners
        mCallback82 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 1);
        // Each listener carries a source id from 1 to 9 that _internalCallbackOnClick switches on;
        // the field suffixes do not follow that order, e.g. mCallback84 has id 3 and leads to
        // onEditClick(3), while mCallback85 has id 4 and leads to onEditClick(2).
        mCallback83 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 2);
        mCallback89 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 8);
        mCallback87 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 6);
        mCallback86 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 5);
        mCallback90 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 9);
        mCallback88 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 7);
        mCallback84 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 3);
        mCallback85 = new com.syrotro.office.desk.generated.callback.OnClickListener(this, 4);
        // Leaves only flag 0x40 pending, and every mask tested in executeBindings contains it, so
        // the first pass binds everything, including the one-time listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits, including the all-ones
                // starting value of the field; 0x40 on its own still reaches every block of
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including bits set by observable fields; a pass of
            // executeBindings clears them all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so the caller can tell that the
     * variable was not taken; a value of the wrong type for a known id fails its cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.syrotro.office.home.vm.MainViewModel) variable);
        }
        else if (BR.dvm == variableId) {
            setDvm((com.syrotro.office.home.vm.DeskMainKeyViewModel) variable);
        }
        else if (BR.onMainClick == variableId) {
            setOnMainClick((com.syrotro.office.desk.ui.DeskMainActivity.MainClickListener) variable);
        }
        else if (BR.loginResp == variableId) {
            setLoginResp((com.syrotro.io.remote.bean.response.LoginResp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x4 falls only in mask 0x45, so replacing vm refreshes cloudText and moves the watch
     * onto the new vm's cloudTextContent, and no other view is touched.
     */
    @Override
    public void setVm(@Nullable com.syrotro.office.home.vm.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Flag 0x8 falls only in mask 0x4a, so a new dvm makes the next pass re-read showAltHint and
     * reapply visibility to the hint views.
     */
    @Override
    public void setDvm(@Nullable com.syrotro.office.home.vm.DeskMainKeyViewModel Dvm) {
        this.mDvm = Dvm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dvm);
        super.requestRebind();
    }
    /**
     * Flag 0x10 is in none of the masks executeBindings tests, so the rebind asked for here
     * changes no view; the new listener still takes effect because each click reads mOnMainClick
     * at that moment.
     */
    @Override
    public void setOnMainClick(@Nullable com.syrotro.office.desk.ui.DeskMainActivity.MainClickListener OnMainClick) {
        this.mOnMainClick = OnMainClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onMainClick);
        super.requestRebind();
    }
    /**
     * Flag 0x20 falls in mask 0x60, which reloads the head image and the name text from the new
     * value.
     */
    @Override
    public void setLoginResp(@Nullable com.syrotro.io.remote.bean.response.LoginResp LoginResp) {
        this.mLoginResp = LoginResp;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.loginResp);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, 0 for vm.cloudTextContent and 1 for
     * dvm.showAltHint; any other id returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCloudTextContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDvmShowAltHint((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCloudTextContent(androidx.databinding.ObservableField<java.lang.String> VmCloudTextContent, int fieldId) {
        // Only a whole-field notification (BR._all, which an ObservableField sends on set) marks
        // the field dirty; returning true tells the base binding that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDvmShowAltHint(androidx.databinding.ObservableField<java.lang.Boolean> DvmShowAltHint, int fieldId) {
        // Same rule as for cloudTextContent, but it marks flag 0x2 so that the hint visibility is
        // recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block below runs when the snapshot shares a bit with its mask; for example, after only
     * setLoginResp the snapshot is 0x20, so only the 0x60 block runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a setter that runs during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCloudTextContentGet = null;
        com.syrotro.io.remote.bean.response.LoginResp loginResp = mLoginResp;
        boolean androidxDatabindingViewDataBindingSafeUnboxDvmShowAltHint = false;
        androidx.databinding.ObservableField<java.lang.String> vmCloudTextContent = null;
        com.syrotro.office.desk.ui.DeskMainActivity.MainClickListener onMainClick = mOnMainClick;
        int mboundView6AndroidViewVisibleMboundView4AndroidViewVisibleInvisibleGone = 0;
        com.syrotro.office.home.vm.DeskMainKeyViewModel dvm = mDvm;
        androidx.databinding.ObservableField<java.lang.Boolean> dvmShowAltHint = null;
        int mboundView12androidViewVisibleMboundView4AndroidViewVisibleInvisibleGone = 0;
        com.syrotro.office.home.vm.MainViewModel vm = mVm;
        int androidxDatabindingViewDataBindingSafeUnboxDvmShowAltHintAndroidViewVisibleMboundView4AndroidViewVisibleInvisibleGone = 0;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxDvmShowAltHint1 = null;

        // Mask 0x4a covers dvm.showAltHint (0x2), dvm (0x8) and full invalidation (0x40).
        if ((dirtyFlags & 0x4aL) != 0) {



                if (dvm != null) {
                    // read dvm.showAltHint
                    dvmShowAltHint = dvm.showAltHint;
                }
                // Moves the slot-1 watch onto the current showAltHint field and drops the old one,
                // or empties the slot when dvm or the field is null.
                updateRegistration(1, dvmShowAltHint);


                if (dvmShowAltHint != null) {
                    // read dvm.showAltHint.get()
                    androidxDatabindingViewDataBindingSafeUnboxDvmShowAltHint1 = dvmShowAltHint.get();
                }
            // A null dvm, a null field and a null value all unbox to false, and false hides the
            // hint views.
            androidxDatabindingViewDataBindingSafeUnboxDvmShowAltHint = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxDvmShowAltHint1);
            if((dirtyFlags & 0x4aL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDvmShowAltHint) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(dvm.showAltHint.get()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxDvmShowAltHintAndroidViewVisibleMboundView4AndroidViewVisibleInvisibleGone = ((androidxDatabindingViewDataBindingSafeUnboxDvmShowAltHint) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(dvm.showAltHint.get()) ? View.VISIBLE : View.INVISIBLE
                mboundView6AndroidViewVisibleMboundView4AndroidViewVisibleInvisibleGone = ((androidxDatabindingViewDataBindingSafeUnboxDvmShowAltHint) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(dvm.showAltHint.get()) ? View.VISIBLE : View.INVISIBLE
                mboundView12androidViewVisibleMboundView4AndroidViewVisibleInvisibleGone = ((androidxDatabindingViewDataBindingSafeUnboxDvmShowAltHint) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Mask 0x45 covers vm.cloudTextContent (0x1), vm (0x4) and full invalidation (0x40).
        if ((dirtyFlags & 0x45L) != 0) {



                if (vm != null) {
                    // read vm.cloudTextContent
                    vmCloudTextContent = vm.cloudTextContent;
                }
                // Slot 0 follows the current cloudTextContent, so later sets on it reach
                // onChangeVmCloudTextContent.
                updateRegistration(0, vmCloudTextContent);


                if (vmCloudTextContent != null) {
                    // read vm.cloudTextContent.get()
                    vmCloudTextContentGet = vmCloudTextContent.get();
                }
        }
        // Uses the same mask as the read above, so the text is written only after being re-read in
        // this pass.
        if ((dirtyFlags & 0x45L) != 0) {

            // With no vm or no field the value stays null, and cloudText is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cloudText, vmCloudTextContentGet);
        }
        // Among the setters shown, only invalidateAll sets 0x40, so the text watcher and all nine
        // click listeners are attached once, on the first pass; the listeners are final fields and
        // depend on no variable.
        if ((dirtyFlags & 0x40L) != 0) {

            // The inverse listener is the only callback passed, so edits reach vm.cloudTextContent
            // solely through it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cloudText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cloudTextandroidTextAttrChanged);
            // mboundView1 carries source id 1 (the mine view); mboundView5, 7 and 9 carry ids 2 to
            // 4, and mboundView11, 13, 15, 17 and 20 carry ids 5 to 9.
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView1, mCallback82);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView11, mCallback86);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView13, mCallback87);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView15, mCallback88);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView17, mCallback89);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView20, mCallback90);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView5, mCallback83);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView7, mCallback84);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.mboundView9, mCallback85);
        }
        // Mask 0x60 covers loginResp (0x20) and full invalidation; both loaders receive loginResp
        // as it is, null included.
        if ((dirtyFlags & 0x60L) != 0) {

            com.syrotro.office.desk.ui.DeskAdapterBinding.loadHead(this.ivHead, loginResp);
            com.syrotro.office.desk.ui.DeskAdapterBinding.loadName(this.mboundView3, loginResp);
        }
        // When showAltHint is true every view below is VISIBLE; when it is false, mboundView14
        // becomes GONE and gives up its space, while the other eight become INVISIBLE and keep
        // theirs.
        if ((dirtyFlags & 0x4aL) != 0) {

            // mboundView10 and mboundView6 take one computed value and the other six take another,
            // but both values are the same for either state of showAltHint.
            this.mboundView10.setVisibility(mboundView6AndroidViewVisibleMboundView4AndroidViewVisibleInvisibleGone);
            this.mboundView12.setVisibility(mboundView12androidViewVisibleMboundView4AndroidViewVisibleInvisibleGone);
            this.mboundView14.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDvmShowAltHintAndroidViewVisibleMboundView4AndroidViewVisibleInvisibleGone);
            this.mboundView16.setVisibility(mboundView12androidViewVisibleMboundView4AndroidViewVisibleInvisibleGone);
            this.mboundView19.setVisibility(mboundView12androidViewVisibleMboundView4AndroidViewVisibleInvisibleGone);
            this.mboundView21.setVisibility(mboundView12androidViewVisibleMboundView4AndroidViewVisibleInvisibleGone);
            this.mboundView4.setVisibility(mboundView12androidViewVisibleMboundView4AndroidViewVisibleInvisibleGone);
            this.mboundView6.setVisibility(mboundView6AndroidViewVisibleMboundView4AndroidViewVisibleInvisibleGone);
            this.mboundView8.setVisibility(mboundView12androidViewVisibleMboundView4AndroidViewVisibleInvisibleGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onMainClick
        com.syrotro.office.desk.ui.DeskMainActivity.MainClickListener onMainClick = mOnMainClick;
        // onMainClick != null
        boolean onMainClickNull = false;



        // Source ids 1 to 9 come from the listeners built in the constructor; if no click listener
        // is set at click time the click is dropped, and any other id does nothing.
        switch(sourceId) {
            case 1: {





                    // onMainClick != null
                    onMainClickNull = (onMainClick) != (null);
                if (onMainClickNull) {



                    onMainClick.gotoMineView();
                }
                break;
            }
            case 2: {





                    // onMainClick != null
                    onMainClickNull = (onMainClick) != (null);
                if (onMainClickNull) {



                    // Id 2 passes 1, id 3 passes 3 and id 4 passes 2, so the argument to
                    // onEditClick does not follow the id order.
                    onMainClick.onEditClick(1);
                }
                break;
            }
            case 3: {





                    // onMainClick != null
                    onMainClickNull = (onMainClick) != (null);
                if (onMainClickNull) {



                    onMainClick.onEditClick(3);
                }
                break;
            }
            case 4: {





                    // onMainClick != null
                    onMainClickNull = (onMainClick) != (null);
                if (onMainClickNull) {



                    onMainClick.onEditClick(2);
                }
                break;
            }
            case 5: {





                    // onMainClick != null
                    onMainClickNull = (onMainClick) != (null);
                if (onMainClickNull) {



                    // Ids 5 to 9 select tabs 0 to 4, so the tab index is the source id minus 5;
                    // for example, id 7 from mboundView15 selects tab 2.
                    onMainClick.onTabSelect(0);
                }
                break;
            }
            case 6: {





                    // onMainClick != null
                    onMainClickNull = (onMainClick) != (null);
                if (onMainClickNull) {



                    onMainClick.onTabSelect(1);
                }
                break;
            }
            case 7: {





                    // onMainClick != null
                    onMainClickNull = (onMainClick) != (null);
                if (onMainClickNull) {



                    onMainClick.onTabSelect(2);
                }
                break;
            }
            case 8: {





                    // onMainClick != null
                    onMainClickNull = (onMainClick) != (null);
                if (onMainClickNull) {



                    onMainClick.onTabSelect(3);
                }
                break;
            }
            case 9: {





                    // onMainClick != null
                    onMainClickNull = (onMainClick) != (null);
                if (onMainClickNull) {



                    onMainClick.onTabSelect(4);
                }
                break;
            }
            default: {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.cloudTextContent
        flag 1 (0x2L): dvm.showAltHint
        flag 2 (0x4L): vm
        flag 3 (0x8L): dvm
        flag 4 (0x10L): onMainClick
        flag 5 (0x20L): loginResp
        flag 6 (0x40L): null
        flag 7 (0x80L): dvm.showAltHint is false
        flag 8 (0x100L): dvm.showAltHint is true
        flag 9 (0x200L): dvm.showAltHint is false
        flag 10 (0x400L): dvm.showAltHint is true
    flag mapping end*/
}
