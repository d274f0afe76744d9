/*
 * Implements the titlebar binding by copying ExportPictureTitleBar state into three TextViews and
 * routing their clicks back to it. A dirty mask drives executeBindings. Bit 0x4 comes from
 * invalidateAll and covers listeners, bit 0x2 from setTitlebar covers title and visibility, and
 * bit 0x1 covers the select-all label. Bit 0x1 is set when the titlebar's ObservableBoolean,
 * registered in local slot 0, reports a change through onFieldChange. Because executeBindings
 * re-registers that observable on each pass, swapping the titlebar moves the observation to the
 * new one.
 */
package com.syrotro.office.home.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.home.ui.BR;
import com.syrotro.office.home.ui.R;
import com.syrotro.office.home.ui.generated.callback.OnClickListener;

public class ExportPictureTitlebarBindingImpl extends ExportPictureTitlebarBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;

    public ExportPictureTitlebarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the ConstraintLayout root at index 0, backTv at 1, allSelTv at 2
        // and rangeTv at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExportPictureTitlebarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for the titlebar's selectAll ObservableBoolean that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.allSelTv.setTag(null);
        this.backTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rangeTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 falls inside both the 0x6 and 0x7 tests in executeBindings, so
                // this one bit refreshes every view as well as the listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titlebar == variableId) {
            setTitlebar((com.syrotro.export_picture.ExportPictureTitleBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitlebar(@Nullable com.syrotro.export_picture.ExportPictureTitleBar Titlebar) {
        this.mTitlebar = Titlebar;
        synchronized(this) {
            // Bit 0x2 redoes title, visibility and select-all text but not listeners. For example,
            // setTitlebar(t) gives dirtyFlags 0x2, which passes the 0x7 and 0x6 tests and fails
            // the 0x4 test.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titlebar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebarSelectAll(((androidx.databinding.ObservableBoolean) object), fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebarSelectAll(androidx.databinding.ObservableBoolean TitlebarSelectAll, int fieldId) {
        // A returned true makes the base class schedule a rebind. Only the select-all label is
        // recomputed, because bit 0x1 passes just the 0x7 test.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // titlebar.onBackTvClicked()
        boolean titlebarJavaLangObjectNull = false;
        // titlebar.onSelectAllClicked()
        boolean titlebarJavaLangObjectNull1 = false;
        // titlebar
        com.syrotro.export_picture.ExportPictureTitleBar titlebar = mTitlebar;
        // titlebar.onRangeTvClicked()
        boolean titlebarJavaLangObjectNull2 = false;



        // The titlebar is read once into a local. If it is null when a view is tapped, the click
        // is ignored.
        switch(sourceId) {
            case 1: {
                // titlebar.onBackTvClicked()

                titlebarJavaLangObjectNull = (titlebar) != (null);
                if (titlebarJavaLangObjectNull) {


                    titlebar.onBackTvClicked();
                }
                break;
            }
            case 2: {
                // titlebar.onSelectAllClicked()

                titlebarJavaLangObjectNull1 = (titlebar) != (null);
                if (titlebarJavaLangObjectNull1) {


                    titlebar.onSelectAllClicked();
                }
                break;
            }
            case 3: {
                // titlebar.onRangeTvClicked()

                titlebarJavaLangObjectNull2 = (titlebar) != (null);
                if (titlebarJavaLangObjectNull2) {


                    titlebar.onRangeTvClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is snapshotted and cleared atomically, so a change arriving during this
            // pass sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String titlebarSelectAllBooleanTrueAllSelTvAndroidStringYozoUiSelectAllCancleAllSelTvAndroidStringYozoUiSelectAll = null;
        java.lang.String titlebarTitle = null;
        // localize variables for thread safety
        com.syrotro.export_picture.ExportPictureTitleBar titlebar = mTitlebar;
        int titlebarIsEnableSelectAllViewVISIBLEViewGONE = 0;
        int titlebarRangeSelectViewVISIBLEViewGONE1 = 0;
        androidx.databinding.ObservableBoolean titlebarSelectAll = null;
        boolean titlebarSelectAllBoolean = false;
        boolean titlebarIsEnableSelectAll = false;
        boolean titlebarRangeSelect = false;

        // 0x7 covers the selectAll observable, the titlebar and invalidation. Any of them means
        // the label text has to be rebuilt.
        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 leaves out 0x1: a mere selectAll change does not reread the title or the
            // visibility flags.
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null titlebar, the title stays null and both booleans stay false, so
                // allSelTv and rangeTv become GONE.
                if (titlebar != null) {
                    // read titlebar.getTitle()
                    titlebarTitle = titlebar.getTitle();
                    // read titlebar.isEnableSelectAll()
                    titlebarIsEnableSelectAll = titlebar.isEnableSelectAll();
                    // read titlebar.isRangeSelect()
                    titlebarRangeSelect = titlebar.isRangeSelect();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(titlebarIsEnableSelectAll) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(titlebarRangeSelect) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read titlebarIsEnableSelectAll ? View.VISIBLE : View.GONE
                titlebarIsEnableSelectAllViewVISIBLEViewGONE = ((titlebarIsEnableSelectAll) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read titlebarRangeSelect ? View.VISIBLE : View.GONE
                titlebarRangeSelectViewVISIBLEViewGONE1 = ((titlebarRangeSelect) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // If the titlebar is null, or getSelectAll returns null, titlebarSelectAll stays null
            // and the registration below releases slot 0.
            if (titlebar != null) {
                // read titlebar.getSelectAll()
                titlebarSelectAll = titlebar.getSelectAll();
            }
            // Registering on each pass keeps slot 0 watching the current titlebar's observable,
            // never a previous one.
            updateRegistration(0, titlebarSelectAll);


            // A missing observable counts as false, so the label falls back to the second of the
            // two string resources. The text is then read from allSelTv's resources.
            if (titlebarSelectAll != null) {
                // read titlebar.selectAll
                titlebarSelectAllBoolean = titlebarSelectAll.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(titlebarSelectAllBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read titlebarSelectAll.get() ? @string/yozo_ui_select_all_cancle : @string/yozo_ui_select_all
            titlebarSelectAllBooleanTrueAllSelTvAndroidStringYozoUiSelectAllCancleAllSelTvAndroidStringYozoUiSelectAll = ((titlebarSelectAllBoolean) ? (allSelTv.getResources().getString(R.string.yozo_ui_select_all_cancle)) : (allSelTv.getResources().getString(R.string.yozo_ui_select_all)));
        }
        // These three setters depend only on titlebar getters, so they run just for titlebar
        // changes or invalidation, and never for a bare selectAll toggle.
        if ((dirtyFlags & 0x6L) != 0) {

            this.allSelTv.setVisibility(titlebarIsEnableSelectAllViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.backTv, titlebarTitle);
            this.rangeTv.setVisibility(titlebarRangeSelectViewVISIBLEViewGONE1);
        }
        // The label is set whenever any of the three low bits was dirty, including a toggle of
        // selectAll alone.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allSelTv, titlebarSelectAllBooleanTrueAllSelTvAndroidStringYozoUiSelectAllCancleAllSelTvAndroidStringYozoUiSelectAll);
        }
        // Listeners are attached only after invalidateAll, which the constructor calls once. Later
        // setTitlebar calls reuse them, because they look up mTitlebar at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.allSelTv, mCallback4);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.backTv, mCallback3);
            com.syrotro.architecture.binding.ViewThrottleBindingAdapter.setViewOnClick(this.rangeTv, mCallback5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebar.selectAll
        flag 1 (0x2L): titlebar
        flag 2 (0x4L): null
        flag 3 (0x8L): titlebarRangeSelect ? View.VISIBLE : View.GONE (false)
        flag 4 (0x10L): titlebarRangeSelect ? View.VISIBLE : View.GONE (true)
        flag 5 (0x20L): titlebarIsEnableSelectAll ? View.VISIBLE : View.GONE (false)
        flag 6 (0x40L): titlebarIsEnableSelectAll ? View.VISIBLE : View.GONE (true)
        flag 7 (0x80L): titlebarSelectAll.get() ? @string/yozo_ui_select_all_cancle : @string/yozo_ui_select_all (false)
        flag 8 (0x100L): titlebarSelectAll.get() ? @string/yozo_ui_select_all_cancle : @string/yozo_ui_select_all (true)
    flag mapping end*/
}
