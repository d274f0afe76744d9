package com.syrotro.ui.widget;

/**
 * Document engine stand-in: only the members the app calls; see README. An option item that is on
 * or off: a tap turns it over and tells its listener the new state.
 */
public class OptionGroupCheckbox extends android.widget.TextView {
    private boolean checked;
    private java.lang.Object listener;

    public OptionGroupCheckbox(android.content.Context a0) {
        this(a0, null);
    }
    public OptionGroupCheckbox(android.content.Context a0, android.util.AttributeSet a1) {
        super(a0, a1);
        setClickable(true);
    }
    /** A tap turns the item over, tells the listener and then any click listener. */
    @Override
    public boolean performClick() {
        setChecked(!checked);
        if (listener instanceof OnCheckedChangeListener) {
            ((OnCheckedChangeListener) listener).onCheckedChanged(this, checked);
        }
        return super.performClick();
    }
    public void setChecked(boolean a0, boolean a1) {
        setChecked(a0);
    }
    public void setChecked(java.lang.Object a0) {
        checked = Boolean.TRUE.equals(a0);
        setSelected(checked);
    }
    public void setOnCheckedChangeListener(java.lang.Object a0) {
        listener = a0;
    }
    public void setTrackRes(int a0) {
    }

    public static interface OnCheckedChangeListener {
        default java.lang.Object getItem(int a0) {
            return null;
        }
        default int getItemCount() {
            return 0;
        }
        default android.view.View getView() {
            return null;
        }
        default void onCheckedChanged(com.syrotro.ui.widget.OptionGroupCheckbox a0, boolean a1) {
        }
        default void onGroupCheckedChanged(com.syrotro.ui.widget.OptionGroupRecyclerView a0, int a1, int a2) {
        }
        default void onItemCheckedChanged(com.syrotro.ui.widget.OptionGroupRecyclerView a0, int a1, boolean a2) {
        }
        default void onItemClicked(com.syrotro.ui.widget.OptionGroupRecyclerView a0, int a1) {
        }
    }
}
