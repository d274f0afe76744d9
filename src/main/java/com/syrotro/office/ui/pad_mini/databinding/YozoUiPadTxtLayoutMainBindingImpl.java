/*
 * Binds the yozo_ui_pad_txt_layout_main layout by locating its views once and keeping a dirty
 * flag, with no variables or observable fields to evaluate. A static table gives each of thirty
 * view ids a slot from 1 to 30. The public constructor asks mapBindings to fill a 31-slot array
 * from the view tree, with slot 0 as the root, and the private constructor casts each slot into a
 * superclass field. After construction, invalidateAll sets the flag and schedules a rebind, and
 * executeBindings only clears it again.
 */
package com.syrotro.office.ui.pad_mini.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrotro.office.ui.pad_mini.R;

public class YozoUiPadTxtLayoutMainBindingImpl extends YozoUiPadTxtLayoutMainBinding {

    /**
     * Null because the layout has no included layouts that need binding objects of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array mapBindings returns; R.id.yozo_id_file maps to 5, so
     * bindings[5] is cast to RadioButton and passed as the first view argument. Each index from 1
     * to 30 appears once, so every view lands in its own slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yozo_ui_desk_txt_title_title_Container, 1);
        sViewsWithIds.put(R.id.yozo_ui_desk_txt_title_text_view, 2);
        sViewsWithIds.put(R.id.yozo_ui_main_menu_and_toolbar_txt_container, 3);
        sViewsWithIds.put(R.id.yozo_id_main_menu_radio_group, 4);
        sViewsWithIds.put(R.id.yozo_id_file, 5);
        sViewsWithIds.put(R.id.yozo_id_look_over, 6);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_toolbar_container, 7);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_toolbar_expand, 8);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_toolbar_share, 9);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_toolbar_close, 10);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_sub_menu_container, 11);
        sViewsWithIds.put(R.id.yozo_ui_sub_menu_file, 12);
        sViewsWithIds.put(R.id.yozo_ui_sub_menu_txt_share, 13);
        sViewsWithIds.put(R.id.yozo_ui_sub_menu_txt_print, 14);
        sViewsWithIds.put(R.id.yozo_ui_sub_menu_txt_info, 15);
        sViewsWithIds.put(R.id.yozo_ui_sub_menu_look_over, 16);
        sViewsWithIds.put(R.id.yozo_ui_sub_menu_adapt, 17);
        sViewsWithIds.put(R.id.yozo_ui_sub_menu_txt_adapt_screen, 18);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_status_container, 19);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_status_zoom_container, 20);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_zoom_textview, 21);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_zoom_decrease_button, 22);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_zoom_seekbar, 23);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_zoom_increase_button, 24);
        sViewsWithIds.put(R.id.yozo_ui_app_frame_status_other_container, 25);
        sViewsWithIds.put(R.id.yozo_ui_status_page_number_tv, 26);
        sViewsWithIds.put(R.id.yozo_ui_desk_txt_view_container, 27);
        sViewsWithIds.put(R.id.yozo_ui_desk_txt_document_percent, 28);
        sViewsWithIds.put(R.id.yozo_ui_desk_txt_scale_percent, 29);
        sViewsWithIds.put(R.id.yozo_ui_desk_txt_progress_bar, 30);
    }
    /**
     * The layout's root, held in slot 0; it is taken from the root view passed in, not from the id
     * table.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 31 is the array size: the 30 id-mapped views plus the root in slot 0.
     */
    public YozoUiPadTxtLayoutMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the superclass parameters, not slot numbers; the second argument is
     * bindings[6] (the look-over radio button) and the third is bindings[4] (the radio group).
     */
    private YozoUiPadTxtLayoutMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because the layout observes no objects.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.HorizontalScrollView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (com.syrotro.ui.widget.ImageCheckBox) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.SeekBar) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to recognise the root, so it is not treated as
        // layout metadata again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Forces an initial pending state, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track; any nonzero value
                // means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of calling it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so a change made on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout defines no variable ids; the passed value is ignored and true is returned
        // for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, since nothing observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags in one locked step, so a change that arrives during this pass
        // is not lost; there are no expressions to evaluate afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
