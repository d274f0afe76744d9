/*
 * Concrete binding for the main text-document layout. A static id-to-slot table lets the library
 * walk the inflated tree once into a 23-slot array. The constructor casts slots 1 to 22 into the
 * parent's view fields and keeps slot 0 as the root. With no bound expressions or observed fields,
 * the dirty flags only record that a rebind was requested, and executeBindings just clears them.
 */
package com.syrotro.office.ui.desk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.ui.desk.R;

public class YozoUiDeskTxtLayoutMainBindingImpl extends YozoUiDeskTxtLayoutMainBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // indices start at 1, e.g. the file radio button lands in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yozo_ui_desk_txt_title_text_view, 1);
        sViewsWithIds.put(R.id.yozo_ui_main_menu_and_toolbar_txt_container, 2);
        sViewsWithIds.put(R.id.yozo_id_file, 3);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_toolbar_container, 4);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_toolbar_expand, 5);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_toolbar_close, 6);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_sub_menu_container, 7);
        sViewsWithIds.put(R.id.yozo_ui_sub_menu_txt_share, 8);
        sViewsWithIds.put(R.id.yozo_ui_sub_menu_txt_print, 9);
        sViewsWithIds.put(R.id.yozo_ui_sub_menu_txt_info, 10);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_status_container, 11);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_status_zoom_container, 12);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_zoom_textview, 13);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_zoom_decrease_button, 14);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_zoom_seekbar, 15);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_zoom_increase_button, 16);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_status_other_container, 17);
        sViewsWithIds.put(R.id.yozo_ui_status_page_number_tv, 18);
        sViewsWithIds.put(R.id.yozo_ui_desk_txt_view_container, 19);
        sViewsWithIds.put(R.id.yozo_ui_desk_txt_document_percent, 20);
        sViewsWithIds.put(R.id.yozo_ui_desk_txt_scale_percent, 21);
        sViewsWithIds.put(R.id.yozo_ui_desk_txt_progress_bar, 22);
    }
    /**
     * The layout's root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    public YozoUiDeskTxtLayoutMainBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Size 23 is one root slot plus the 22 id slots in the table; a new id in the table also
        // needs a larger size.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 23, sIncludes, sViewsWithIds));
    }
    private YozoUiDeskTxtLayoutMainBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Zero observed local fields; each slot index must match the table above, e.g. slot 22 is
        // the progress bar and slot 1 the title text view.
        super(_bindingComponent, _root, 0
            , (android.widget.RadioButton) _bindings[3]
            , (android.widget.RelativeLayout) _bindings[11]
            , (android.widget.LinearLayout) _bindings[17]
            , (android.widget.LinearLayout) _bindings[12]
            , (android.widget.HorizontalScrollView) _bindings[7]
            , (android.widget.ImageView) _bindings[6]
            , (android.widget.LinearLayout) _bindings[4]
            , (com.syrotro.ui.widget.ImageCheckBox) _bindings[5]
            , (android.widget.ImageView) _bindings[14]
            , (android.widget.ImageView) _bindings[16]
            , (android.widget.SeekBar) _bindings[15]
            , (android.widget.TextView) _bindings[13]
            , (android.widget.TextView) _bindings[20]
            , (android.widget.ProgressBar) _bindings[22]
            , (android.widget.TextView) _bindings[21]
            , (android.widget.TextView) _bindings[1]
            , (android.widget.FrameLayout) _bindings[19]
            , (android.widget.RelativeLayout) _bindings[2]
            , (android.widget.TextView) _bindings[18]
            , (android.widget.TextView) _bindings[10]
            , (android.widget.TextView) _bindings[9]
            , (android.widget.TextView) _bindings[8]
        );
        this.rootLayout = (android.widget.RelativeLayout) _bindings[0];
        // Clears the tag the layout put on the root so it is not read as an unbound layout, and
        // setRootTag then links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        // Marks the binding dirty so a rebind runs executeBindings for the first time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while invalidateAll has set a flag that executeBindings has not yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are watched, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock so a concurrent invalidateAll is not lost;
        // with no bound expressions there is nothing else to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
