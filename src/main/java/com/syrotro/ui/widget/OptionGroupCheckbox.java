package com.syrotro.ui.widget;

/**
 * A switch of a phone option page (an item that is on or off, e.g. a chart's legend or title): a
 * tap turns it over and tells its listener the new state.
 */
public class OptionGroupCheckbox extends android.widget.CheckBox {
    private OnCheckedChangeListener listener;

    public OptionGroupCheckbox(android.content.Context a0) {
        super(a0);
    }
    public OptionGroupCheckbox(android.content.Context a0, android.util.AttributeSet a1) {
        super(a0, a1);
    }
    public void setChecked(boolean a0, boolean a1) {
        setChecked(a0);
    }
    /** Sets the box as the value says, without telling the listener. */
    public void setChecked(java.lang.Object a0) {
        super.setChecked(Boolean.TRUE.equals(a0));
    }
    public void setOnCheckedChangeListener(java.lang.Object a0) {
        listener = (OnCheckedChangeListener) a0;
    }
    /** A page that listens to its boxes both ways (the chart axes' pages) hears this box as its own listener; null takes both away. */
    @Override
    public void setOnCheckedChangeListener(android.widget.CompoundButton.OnCheckedChangeListener a0) {
        if (a0 == null || a0 instanceof OnCheckedChangeListener) {
            listener = (OnCheckedChangeListener) a0;
        }
        super.setOnCheckedChangeListener(a0 instanceof OnCheckedChangeListener ? null : a0);
    }
    /** A tap turns the box over and tells the listener. */
    @Override
    public void toggle() {
        super.toggle();
        if (listener != null) {
            listener.onCheckedChanged(this, isChecked());
        }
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
