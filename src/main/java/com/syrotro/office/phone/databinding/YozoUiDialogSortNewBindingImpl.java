/*
 * Implements the sort dialog binding. It pulls fifteen views out of the inflated layout and routes
 * clicks on the four sort rows and the two direction buttons to the ClickProxy. It also toggles
 * each row's plain and selected icon from four ObservableBoolean fields of the SortInfoViewModel.
 * The only shared state is the long mDirtyFlags, whose low bits mark what changed: 0x1, 0x2, 0x4
 * and 0x8 stand for the name, time, size and type observables, 0x10 for the click proxy, 0x20 for
 * the view model, and 0x40 for a full rebind. Setters and observable callbacks set bits and
 * request a rebind. executeBindings later takes and clears the bits under the object lock and
 * updates only the views those bits touch.
 */
package com.syrotro.office.phone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.architecture.binding.ViewThrottleBindingAdapter;
import com.syrotro.office.phone.BR;
import com.syrotro.office.phone.generated.callback.OnClickListener;

public class YozoUiDialogSortNewBindingImpl extends YozoUiDialogSortNewBinding implements com.syrotro.office.phone.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings finds every view through the layout's binding tags alone and
     * handles no included layouts.
     */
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Each listener is final and wraps this binding with a fixed source id.
     * _internalCallbackOnClick switches on that id, so the id, not the field name, decides which
     * ClickProxy method runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    /**
     * The count 15 sizes the bindings array: index 0 is the root LinearLayout and indexes 1 to 14
     * are the tagged children.
     */
    public YozoUiDialogSortNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private YozoUiDialogSortNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves one observable slot per ShowLayout field, matching updateRegistration ids
        // 0 to 3. The array order differs from the field order; for example, rlSortType is
        // bindings[1] while rlSortName is bindings[4].
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clearing the binding tags after mapBindings leaves the view tags free for other use.
        // setRootTag then records this binding on the root view so it can be found from that view.
        this.btnSortDown.setTag(null);
        this.btnSortUp.setTag(null);
        this.ivSortName.setTag(null);
        this.ivSortNameSelected.setTag(null);
        this.ivSortSize.setTag(null);
        this.ivSortSizeSelected.setTag(null);
        this.ivSortTime.setTag(null);
        this.ivSortTimeSelected.setTag(null);
        this.ivSortType.setTag(null);
        this.ivSortTypeSelected.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlSortName.setTag(null);
        this.rlSortSize.setTag(null);
        this.rlSortTime.setTag(null);
        this.rlSortType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 5);
        // Source ids map as follows: 1 is the type row, 2 the name row, 3 the size row, 4 the time
        // row, 5 the down button and 6 the up button. executeBindings attaches each listener to
        // its view.
        mCallback47 = new OnClickListener(this, 3);
        mCallback50 = new OnClickListener(this, 6);
        mCallback48 = new OnClickListener(this, 4);
        mCallback45 = new OnClickListener(this, 1);
        mCallback46 = new OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40 and schedules the first
        // executeBindings, which wires every listener and sets every icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops pending bits. Nothing is lost, because 0x40 is
                // contained in every mask executeBindings tests (0x6f, 0x40, 0x61, 0x62, 0x64,
                // 0x68).
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending. There are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than click and viewModel, so a caller can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.syrotro.office.phone.ui.dialog.FileSortDialog.ClickProxy) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.syrotro.office.phone.vm.SortInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.syrotro.office.phone.ui.dialog.FileSortDialog.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x10 is in none of the masks executeBindings tests, so a new proxy updates no views.
            // The click callbacks read mClick when a click arrives, so the new proxy takes effect
            // on the next click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.syrotro.office.phone.vm.SortInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in all four ShowLayout masks, so a new view model makes executeBindings
            // reread all four observables and move the listener registrations to the new fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is name, 1 time, 2 size and 3
        // type. Returning true makes ViewDataBinding schedule a rebind; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSortNameShowLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSortTimeShowLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSortSizeShowLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSortTypeShowLayout((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSortNameShowLayout(androidx.databinding.ObservableBoolean ViewModelSortNameShowLayout, int fieldId) {
        // ObservableBoolean reports a change to its own value with BR._all, so only that id sets
        // the bit. Any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortTimeShowLayout(androidx.databinding.ObservableBoolean ViewModelSortTimeShowLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortSizeShowLayout(androidx.databinding.ObservableBoolean ViewModelSortSizeShowLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortTypeShowLayout(androidx.databinding.ObservableBoolean ViewModelSortTypeShowLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a change that arrives while views
        // are updating sets fresh bits and triggers another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These int defaults equal View.VISIBLE, but each is written to a view only when its group
        // below ran, and that group always assigns it first.
        int viewModelSortNameShowLayoutViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelSortSizeShowLayoutGet = null;
        com.syrotro.office.phone.ui.dialog.FileSortDialog.ClickProxy click = mClick;
        int viewModelSortTimeShowLayoutViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelSortNameShowLayout = null;
        java.lang.Boolean viewModelSortNameShowLayoutGet = null;
        com.syrotro.office.phone.vm.SortInfoViewModel viewModel = mViewModel;
        int viewModelSortSizeShowLayoutViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelSortTimeShowLayoutGet = null;
        int viewModelSortTypeShowLayoutViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelSortTimeShowLayout = null;
        java.lang.Boolean viewModelSortTypeShowLayoutGet = null;
        int viewModelSortSizeShowLayoutViewVISIBLEViewGONE = 0;
        int viewModelSortNameShowLayoutViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelSortSizeShowLayout = null;
        int viewModelSortTimeShowLayoutViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelSortTypeShowLayout = null;
        int viewModelSortTypeShowLayoutViewGONEViewVISIBLE = 0;

        // 0x6f is 0x40, 0x20 and the four observable bits. A change to mClick alone (0x10) skips
        // every read.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 means a full rebind, a new view model, or a name change. For example, after
            // only setViewModel, dirtyFlags is 0x20, and 0x20 overlaps 0x61, 0x62, 0x64 and 0x68,
            // so all four groups run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sortNameShowLayout
                        viewModelSortNameShowLayout = viewModel.sortNameShowLayout;
                    }
                // Moves slot 0's listener onto the current field, or drops it when the field is
                // null, so that later set calls on an old ObservableBoolean no longer reach
                // onFieldChange.
                updateRegistration(0, viewModelSortNameShowLayout);


                    if (viewModelSortNameShowLayout != null) {
                        // read viewModel.sortNameShowLayout.get()
                        viewModelSortNameShowLayoutGet = viewModelSortNameShowLayout.get();
                    }
                    else {
                        // A missing view model or field counts as false. The plain icon then shows
                        // and the selected icon is gone.
                        viewModelSortNameShowLayoutGet = false;
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelSortNameShowLayoutGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // The time group uses mask 0x62 and slot 1, with the same null handling as the name
            // group.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sortTimeShowLayout
                        viewModelSortTimeShowLayout = viewModel.sortTimeShowLayout;
                    }
                updateRegistration(1, viewModelSortTimeShowLayout);


                    if (viewModelSortTimeShowLayout != null) {
                        // read viewModel.sortTimeShowLayout.get()
                        viewModelSortTimeShowLayoutGet = viewModelSortTimeShowLayout.get();
                    }
                    else {
                        viewModelSortTimeShowLayoutGet = false;
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelSortTimeShowLayoutGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            // The size group uses mask 0x64 and slot 2.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sortSizeShowLayout
                        viewModelSortSizeShowLayout = viewModel.sortSizeShowLayout;
                    }
                updateRegistration(2, viewModelSortSizeShowLayout);


                    if (viewModelSortSizeShowLayout != null) {
                        // read viewModel.sortSizeShowLayout.get()
                        viewModelSortSizeShowLayoutGet = viewModelSortSizeShowLayout.get();
                    }
                    else {
                        viewModelSortSizeShowLayoutGet = false;
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelSortSizeShowLayoutGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            // The type group uses mask 0x68 and slot 3.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sortTypeShowLayout
                        viewModelSortTypeShowLayout = viewModel.sortTypeShowLayout;
                    }
                updateRegistration(3, viewModelSortTypeShowLayout);


                    if (viewModelSortTypeShowLayout != null) {
                        // read viewModel.sortTypeShowLayout.get()
                        viewModelSortTypeShowLayoutGet = viewModelSortTypeShowLayout.get();
                    }
                    else {
                        viewModelSortTypeShowLayoutGet = false;
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelSortTypeShowLayoutGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }
            }

                // The Get value stays null when its group was skipped, which leaves that pair
                // unassigned and unused. The two results are complements: true makes the selected
                // icon VISIBLE and the plain icon GONE, and false does the reverse.
                if (viewModelSortNameShowLayoutGet != null) {
                    // read viewModel.sortNameShowLayout.get() ? View.VISIBLE : View.GONE
                    viewModelSortNameShowLayoutViewVISIBLEViewGONE = ((viewModelSortNameShowLayoutGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.sortNameShowLayout.get() ? View.GONE : View.VISIBLE
                    viewModelSortNameShowLayoutViewGONEViewVISIBLE = ((viewModelSortNameShowLayoutGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                if (viewModelSortSizeShowLayoutGet != null) {
                    // read viewModel.sortSizeShowLayout.get() ? View.VISIBLE : View.GONE
                    viewModelSortSizeShowLayoutViewVISIBLEViewGONE = ((viewModelSortSizeShowLayoutGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.sortSizeShowLayout.get() ? View.GONE : View.VISIBLE
                    viewModelSortSizeShowLayoutViewGONEViewVISIBLE = ((viewModelSortSizeShowLayoutGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                if (viewModelSortTypeShowLayoutGet != null) {
                    // read viewModel.sortTypeShowLayout.get() ? View.VISIBLE : View.GONE
                    viewModelSortTypeShowLayoutViewVISIBLEViewGONE = ((viewModelSortTypeShowLayoutGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.sortTypeShowLayout.get() ? View.GONE : View.VISIBLE
                    viewModelSortTypeShowLayoutViewGONEViewVISIBLE = ((viewModelSortTypeShowLayoutGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                if (viewModelSortTimeShowLayoutGet != null) {
                    // read viewModel.sortTimeShowLayout.get() ? View.VISIBLE : View.GONE
                    viewModelSortTimeShowLayoutViewVISIBLEViewGONE = ((viewModelSortTimeShowLayoutGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.sortTimeShowLayout.get() ? View.GONE : View.VISIBLE
                    viewModelSortTimeShowLayoutViewGONEViewVISIBLE = ((viewModelSortTimeShowLayoutGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // Listeners are attached only on a full rebind, which the constructor requests. Because
        // they are final and read mClick at click time, later variable changes need no rewiring.
        // Note the crossed pairing: rlSortName gets source id 2 and rlSortType gets id 1.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewThrottleBindingAdapter.setViewOnClick(this.btnSortDown, mCallback49);
            ViewThrottleBindingAdapter.setViewOnClick(this.btnSortUp, mCallback50);
            ViewThrottleBindingAdapter.setViewOnClick(this.rlSortName, mCallback46);
            ViewThrottleBindingAdapter.setViewOnClick(this.rlSortSize, mCallback47);
            ViewThrottleBindingAdapter.setViewOnClick(this.rlSortTime, mCallback48);
            ViewThrottleBindingAdapter.setViewOnClick(this.rlSortType, mCallback45);
        }
        // Each visibility block uses the same mask as its read group. A set on sortNameShowLayout
        // alone yields dirtyFlags 0x1, so only the name icons change and the other three blocks
        // are skipped.
        if ((dirtyFlags & 0x61L) != 0) {

            this.ivSortName.setVisibility(viewModelSortNameShowLayoutViewGONEViewVISIBLE);
            this.ivSortNameSelected.setVisibility(viewModelSortNameShowLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.ivSortSize.setVisibility(viewModelSortSizeShowLayoutViewGONEViewVISIBLE);
            this.ivSortSizeSelected.setVisibility(viewModelSortSizeShowLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.ivSortTime.setVisibility(viewModelSortTimeShowLayoutViewGONEViewVISIBLE);
            this.ivSortTimeSelected.setVisibility(viewModelSortTimeShowLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.ivSortType.setVisibility(viewModelSortTypeShowLayoutViewGONEViewVISIBLE);
            this.ivSortTypeSelected.setVisibility(viewModelSortTypeShowLayoutViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 5 is btnSortDown.
            case 5: {
                // localize variables for thread safety
                // click
                com.syrotro.office.phone.ui.dialog.FileSortDialog.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onSelectDesc();
                }
                break;
            }
            // Source 3 is the size row.
            case 3: {
                // localize variables for thread safety
                // click
                com.syrotro.office.phone.ui.dialog.FileSortDialog.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onSelectSize();
                }
                break;
            }
            // Source 6 is btnSortUp.
            case 6: {
                // localize variables for thread safety
                // click
                com.syrotro.office.phone.ui.dialog.FileSortDialog.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onSelectAsc();
                }
                break;
            }
            // Source 4 is the time row.
            case 4: {
                // localize variables for thread safety
                // click
                com.syrotro.office.phone.ui.dialog.FileSortDialog.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onSelectTime();
                }
                break;
            }
            // Source 1 is the type row.
            case 1: {
                // localize variables for thread safety
                // click
                com.syrotro.office.phone.ui.dialog.FileSortDialog.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onSelectType();
                }
                break;
            }
            // Source 2 is the name row.
            case 2: {
                // localize variables for thread safety
                // click
                com.syrotro.office.phone.ui.dialog.FileSortDialog.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onSelectName();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
