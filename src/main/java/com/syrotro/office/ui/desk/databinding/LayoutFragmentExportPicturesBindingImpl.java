/*
 * Tracks which bound inputs changed in a bit mask and pushes only those into the included title
 * bar and menu bindings. The title bar and menu proxy setters store the value, set a bit, notify
 * observers and request a rebind. Later, executeBindings reads and clears the mask under the lock,
 * forwards the changed values, and then runs both included bindings. Construction maps the view
 * tree into eight slots, passes the typed views to the base class, and calls invalidateAll so the
 * first pass binds everything.
 */
package com.syrotro.office.ui.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.export_picture.ExportPictureTitleBar;
import com.syrotro.export_picture.MenuProxy;
import com.syrotro.export_picture.state.ExportPictureViewModel;
import com.syrotro.office.ui.desk.BR;
import com.syrotro.office.ui.desk.R;

public class LayoutFragmentExportPicturesBindingImpl extends LayoutFragmentExportPicturesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all. Index 0 is the root ConstraintLayout, 1 and 2 are the included title
        // bar and menu layouts, and 3 to 7 are the id'd views listed below. These indexes must
        // match the array casts in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"export_picture_titlebar", "export_picture_menu"},
            new int[] {1, 2},
            new int[] {R.layout.export_picture_titlebar,
                R.layout.export_picture_menu});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.increase, 5);
        sViewsWithIds.put(R.id.span, 6);
        sViewsWithIds.put(R.id.decrease, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutFragmentExportPicturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the Object array from the include and id tables before the private
        // constructor runs, so the super call can receive the already typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentExportPicturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, giving one observed field slot, id 0, which onFieldChange
        // routes to the menu handler.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.syrotro.office.home.ui.databinding.ExportPictureMenuBinding) bindings[2]
            , (com.syrotro.ui.widget.pinchZoomLayout.ZoomingRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.syrotro.office.home.ui.databinding.ExportPictureTitlebarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root ConstraintLayout's tag is cleared first, then setRootTag records this binding
        // on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing it resets the mask. Both checks in
                // executeBindings, 0x18 and 0x14, include bit 0x10, so the next pass pushes the
                // menu proxy and the title bar even if neither setter ran.
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated as well, so the next pass rebinds their views too.
        titlebar.invalidateAll();
        menu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this binding.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        if (menu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so callers can tell that no slot here took the value. A
        // known id with a value of the wrong type fails at the cast.
        if (BR.vm == variableId) {
            setVm((ExportPictureViewModel) variable);
        }
        else if (BR.titlebar == variableId) {
            setTitlebar((ExportPictureTitleBar) variable);
        }
        else if (BR.menuProxy == variableId) {
            setMenuProxy((MenuProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ExportPictureViewModel Vm) {
        // Stores the view model only. No dirty bit is set, no observers are notified and no rebind
        // is requested.
        this.mVm = Vm;
    }
    public void setTitlebar(@Nullable ExportPictureTitleBar Titlebar) {
        this.mTitlebar = Titlebar;
        synchronized(this) {
            // Bit 0x4 marks the title bar. It is set under the same lock that executeBindings uses
            // to read and clear the mask, so a change made during a pass survives into the next
            // one.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titlebar);
        super.requestRebind();
    }
    public void setMenuProxy(@Nullable MenuProxy MenuProxy) {
        this.mMenuProxy = MenuProxy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.menuProxy);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is handed down to both included bindings, so they observe with the
        // same owner as this one.
        titlebar.setLifecycleOwner(lifecycleOwner);
        menu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field slot 0 exists, and it is the menu. Any other id reports no change.
                return onChangeMenu((com.syrotro.office.home.ui.databinding.ExportPictureMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenu(com.syrotro.office.home.ui.databinding.ExportPictureMenuBinding Menu, int fieldId) {
        // Only a BR._all change counts: it sets bit 0x1 and returns true, which keeps
        // hasPendingBindings true until the next pass. Specific field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit again rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ExportPictureTitleBar titlebarJavaLangObjectNull = null;
        MenuProxy menuProxyJavaLangObjectNull = null;

        titlebarJavaLangObjectNull = mTitlebar;
        menuProxyJavaLangObjectNull = mMenuProxy;

        // For example, after setMenuProxy the mask is 0x8. Then 0x8 & 0x18 = 0x8, so the menu gets
        // the proxy, while 0x8 & 0x14 = 0 skips the title bar.
        if ((dirtyFlags & 0x18L) != 0) {
                menu.setProxy(menuProxyJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                titlebar.setTitlebar(titlebarJavaLangObjectNull);
        }
        // The included bindings run last, so they see the values just forwarded to them.
        executeBindingsOn(titlebar);
        executeBindingsOn(menu);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x10
     * before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: menu
        0x4L: titlebar
        0x8L: menuProxy
        0x10L: null
    flag mapping end*/
}
