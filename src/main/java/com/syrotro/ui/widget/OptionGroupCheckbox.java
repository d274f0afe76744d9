package com.syrotro.ui.widget;

/**
 * A switch of a phone option page (an item that is on or off, e.g. a chart's legend or title): a
 * tap turns it over and tells its listener the new state.
 */
public class OptionGroupCheckbox extends android.widget.CheckBox {
    private OnCheckedChangeListener listener;

    public OptionGroupCheckbox(android.content.Context context) {
        super(context);
    }
    public OptionGroupCheckbox(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setChecked(boolean checked, boolean a1) {
        setChecked(checked);
    }
    /** Sets the box as the value says, without telling the listener. */
    public void setChecked(java.lang.Object value) {
        super.setChecked(Boolean.TRUE.equals(value));
    }
    public void setOnCheckedChangeListener(java.lang.Object changeListener) {
        listener = (OnCheckedChangeListener) changeListener;
    }
    /** A page that listens to its boxes both ways (the chart axes' pages) hears this box as its own listener; null takes both away. */
    @Override
    public void setOnCheckedChangeListener(android.widget.CompoundButton.OnCheckedChangeListener changeListener) {
        if (changeListener == null || changeListener instanceof OnCheckedChangeListener) {
            listener = (OnCheckedChangeListener) changeListener;
        }
        super.setOnCheckedChangeListener(changeListener instanceof OnCheckedChangeListener ? null : changeListener);
    }
    /** A tap turns the box over and tells the listener. */
    @Override
    public void toggle() {
        super.toggle();
        if (listener != null) {
            listener.onCheckedChanged(this, isChecked());
        }
    }
    public void setTrackRes(int resId) {
    }

    public static interface OnCheckedChangeListener {
        default java.lang.Object getItem(int position) {
            return null;
        }
        default int getItemCount() {
            return 0;
        }
        default android.view.View getView() {
            return null;
        }
        default void onCheckedChanged(com.syrotro.ui.widget.OptionGroupCheckbox checkbox, boolean checked) {
        }
        default void onGroupCheckedChanged(com.syrotro.ui.widget.OptionGroupRecyclerView group, int groupId, int checkedId) {
        }
        default void onItemCheckedChanged(com.syrotro.ui.widget.OptionGroupRecyclerView group, int itemId, boolean checked) {
        }
        default void onItemClicked(com.syrotro.ui.widget.OptionGroupRecyclerView group, int itemId) {
        }
    }
}
