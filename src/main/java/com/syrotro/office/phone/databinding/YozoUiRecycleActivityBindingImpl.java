/*
 * Binds the recycle-bin screen layout to three variables: a multi-file-select view model, a click
 * proxy and an action-bar view model. Each setter records which variable changed as a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes those bits under a lock and
 * updates only the views whose inputs changed. The canRevert ObservableBoolean is watched as local
 * field 0 and shows or hides the bottom tab; the included file-check tab binding is field 1 and
 * receives the action-bar view model. Four click listeners built in the constructor route by id
 * through _internalCallbackOnClick to the click proxy.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.architecture.binding.ViewThrottleBindingAdapter;
import com.syrotro.office.phone.BR;
import com.syrotro.office.phone.R;

public class YozoUiRecycleActivityBindingImpl extends YozoUiRecycleActivityBinding implements com.syrotro.office.phone.generated.callback.OnClickListener.Listener {

    /**
     * Describes a layout of 13 binding slots in which the view at slot 3 hosts the included
     * yozo_ui_file_check_tab layout, whose binding is stored in slot 7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the size of the array that mapBindings fills; the constructor casts slots 0
        // through 12 out of it, so the count must cover the highest index used.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Slot 3 is the llFileCheckTopTab container, and the include's binding lands in slot 7,
        // which the private constructor casts to YozoUiFileCheckTabBinding.
        sIncludes.setIncludes(3, 
            new String[] {"yozo_ui_file_check_tab"},
            new int[] {7},
            new int[] {R.layout.yozo_ui_file_check_tab});
        // Views that have ids but no binding expressions are placed by id into slots 8 to 12, so
        // mapBindings can still return them for the public view fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_main_top_tab, 8);
        sViewsWithIds.put(R.id.rl_title_bar_container, 9);
        sViewsWithIds.put(R.id.tv_main_title, 10);
        sViewsWithIds.put(R.id.list_recycle_files, 11);
        sViewsWithIds.put(R.id.emptyView, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree once and returns the 13-slot array that the private
     * constructor unpacks into typed view fields.
     */
    public YozoUiRecycleActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private YozoUiRecycleActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields tracked: canRevert as id 0 and the
        // included binding as id 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (com.syrotro.office.phone.databinding.YozoUiFileCheckTabBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The views with binding expressions are found by their tags during mapBindings; once
        // mapped, the tags are cleared.
        this.imTitleBarMenuBack.setTag(null);
        this.llBottomTab.setTag(null);
        this.llFileCheckTopTab.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvClearAll.setTag(null);
        this.tvRecycleDelete.setTag(null);
        this.tvRecycleRevert.setTag(null);
        // Links the root view to this binding so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // listeners
        mCallback32 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 1);
        // Source ids given to the listeners decide the action in _internalCallbackOnClick: 1 is
        // back, 2 is clear all, 3 is revert and 4 is delete.
        mCallback35 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 4);
        mCallback33 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.syrotro.office.phone.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings pass attaches the click listeners
        // and sets the bottom tab visibility.
        invalidateAll();
    }

    /**
     * Sets only the 0x20 full-refresh bit; every mask tested in executeBindings (0x25, 0x30, 0x20)
     * contains it, so every block runs. The included binding keeps its own flags and is
     * invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        includeFileCheckTab.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included file-check tab still
     * has bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeFileCheckTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for ids this layout does not declare, so the
     * caller can tell the variable was ignored. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.multiFileSelectViewModel == variableId) {
            setMultiFileSelectViewModel((com.syrotro.office.home.vm.MultipleFilesSelectViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.syrotro.office.phone.ui.page.recycle_bin.RecycleBinActivity.ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.syrotro.office.phone.vm.MainPhoneActionBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is inside mask 0x25, so the next pass re-reads canRevert from the new view model,
     * moves the observer registration to it and recomputes the bottom tab visibility.
     */
    public void setMultiFileSelectViewModel(@Nullable com.syrotro.office.home.vm.MultipleFilesSelectViewModel MultiFileSelectViewModel) {
        this.mMultiFileSelectViewModel = MultiFileSelectViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.multiFileSelectViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears in no mask in executeBindings; the click handlers read mClick when a click
     * happens, so a new proxy takes effect without touching any view.
     */
    public void setClick(@Nullable com.syrotro.office.phone.ui.page.recycle_bin.RecycleBinActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is inside mask 0x30, so the next pass only hands the new view model to the included
     * file-check tab.
     */
    public void setViewModel(@Nullable com.syrotro.office.phone.vm.MainPhoneActionBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The included binding is forwarded the same lifecycle owner so its observers follow the same
     * lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeFileCheckTab.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable changes; a true result tells the binding base that a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMultiFileSelectViewModelCanRevert((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIncludeFileCheckTab((com.syrotro.office.phone.databinding.YozoUiFileCheckTabBinding) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableBoolean notifies with BR._all, which marks bit 0x1 and so falls inside mask 0x25;
     * any other field id is ignored.
     */
    private boolean onChangeMultiFileSelectViewModelCanRevert(androidx.databinding.ObservableBoolean MultiFileSelectViewModelCanRevert, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-binding change notification from the included tab sets bit 0x2; other field ids
     * return false.
     */
    private boolean onChangeIncludeFileCheckTab(com.syrotro.office.phone.databinding.YozoUiFileCheckTabBinding IncludeFileCheckTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits inside the lock, so any change arriving during this pass
     * sets fresh bits for the next pass instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCanRevertViewGONinVisible = 0;
        com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel = mMultiFileSelectViewModel;
        androidx.databinding.ObservableBoolean multiFileSelectViewModelCanRevert = null;
        com.syrotro.office.phone.ui.page.recycle_bin.RecycleBinActivity.ClickProxy click = mClick;
        com.syrotro.office.phone.vm.MainPhoneActionBarViewModel viewModel = mViewModel;

        // 0x25 combines a canRevert change (0x1), a new multi-select view model (0x4) and a full
        // refresh (0x20).
        if ((dirtyFlags & 0x25L) != 0) {

                    // read multiFileSelectViewModel.canRevert.get()
                    boolean multiFileSelectViewModelCanRevertGet = false;
                    if (multiFileSelectViewModel != null) {
                        // read multiFileSelectViewModel.canRevert
                        multiFileSelectViewModelCanRevert = multiFileSelectViewModel.canRevert;
                    }

                    // Moves the local-field-0 observer onto the current canRevert, or drops it
                    // when there is none, so later set() calls on it reach onFieldChange case 0.
                    updateRegistration(0, multiFileSelectViewModelCanRevert);


                    // With no view model or no canRevert the value stays false and the bottom tab
                    // gets GONE; for example, canRevert set to true gives VISIBLE.
                    if (multiFileSelectViewModelCanRevert != null) {
                        // read multiFileSelectViewModel.canRevert.get()
                        multiFileSelectViewModelCanRevertGet = multiFileSelectViewModelCanRevert.get();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(multiFileSelectViewModelCanRevertGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read multiFileSelectViewModel.canRevert.get() ? View.VISIBLE : View.GONE
                    viewModelCanRevertViewGONinVisible = ((multiFileSelectViewModelCanRevertGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            ViewThrottleBindingAdapter.setViewOnClick(this.imTitleBarMenuBack, mCallback32);
            // The listeners are final objects, so they are attached only on the full-refresh bit
            // 0x20: clear all gets id 2, delete id 4 and revert id 3.
            ViewThrottleBindingAdapter.setViewOnClick(this.tvClearAll, mCallback33);
            ViewThrottleBindingAdapter.setViewOnClick(this.tvRecycleDelete, mCallback35);
            ViewThrottleBindingAdapter.setViewOnClick(this.tvRecycleRevert, mCallback34);
        }
        // 0x30 is a new action-bar view model (0x10) or a full refresh (0x20).
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            this.includeFileCheckTab.setViewModel(viewModel);
        }
        // Guarded by the same 0x25 mask as the computation above, because outside it the local
        // visibility stays at its initial 0, which is VISIBLE.
        if ((dirtyFlags & 0x25L) != 0) {
            // api target 1

            this.llBottomTab.setVisibility(viewModelCanRevertViewGONinVisible);
        }
        // Runs the included binding's pending work after this pass, so the view model just handed
        // to it is applied in the same frame.
        executeBindingsOn(includeFileCheckTab);
    }
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * Copies mClick into a local before the null check so the same proxy is checked and called
     * even if setClick runs in between; a null proxy makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // RecycleBinActivity.ClickProxy clickVar = click
                com.syrotro.office.phone.ui.page.recycle_bin.RecycleBinActivity.ClickProxy clickVar = mClick;
                // clickVar != null
                boolean clickVarJavaLangObjectNull = false;



                clickVarJavaLangObjectNull = (clickVar) != (null);
                if (clickVarJavaLangObjectNull) {

                    // click.onBack()
                    clickVar.onBack();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // RecycleBinActivity.ClickProxy clickVar = click
                com.syrotro.office.phone.ui.page.recycle_bin.RecycleBinActivity.ClickProxy clickVar = mClick;
                // clickVar != null
                boolean clickVarJavaLangObjectNull = false;



                clickVarJavaLangObjectNull = (clickVar) != (null);
                if (clickVarJavaLangObjectNull) {

                    // click.onDelete()
                    clickVar.onDelete();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // RecycleBinActivity.ClickProxy clickVar = click
                com.syrotro.office.phone.ui.page.recycle_bin.RecycleBinActivity.ClickProxy clickVar = mClick;
                // clickVar != null
                boolean clickVarJavaLangObjectNull = false;



                clickVarJavaLangObjectNull = (clickVar) != (null);
                if (clickVarJavaLangObjectNull) {

                    // click.onAllDelete()
                    clickVar.onAllDelete();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // RecycleBinActivity.ClickProxy clickVar = click
                com.syrotro.office.phone.ui.page.recycle_bin.RecycleBinActivity.ClickProxy clickVar = mClick;
                // clickVar != null
                boolean clickVarJavaLangObjectNull = false;



                clickVarJavaLangObjectNull = (clickVar) != (null);
                if (clickVarJavaLangObjectNull) {

                    // click.onRevert()
                    clickVar.onRevert();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): multiFileSelectViewModel.canRevert
        flag 1 (0x2L): includeFileCheckTab
        flag 2 (0x4L): multiFileSelectViewModel
        flag 3 (0x8L): click
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): multiFileSelectViewModel.canRevert.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): multiFileSelectViewModel.canRevert.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
