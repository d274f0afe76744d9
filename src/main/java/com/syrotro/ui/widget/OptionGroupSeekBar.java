package com.syrotro.ui.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class OptionGroupSeekBar extends android.view.View {
    public OptionGroupSeekBar(android.content.Context a0) {
        super(a0);
    }
    public void setMaxAndValue(int a0, int a1) {
    }
    public void setOnValueChangeListener(android.view.View.OnClickListener a0) {
    }

    public static interface OnValueChangeListener {
        default android.view.View getView() {
            return null;
        }
        default void onColorPicked(float a0, int a1) {
        }
        default void onGroupCheckedChanged(com.syrotro.ui.widget.OptionGroupRecyclerView a0, int a1, int a2) {
        }
        default void onItemCheckedChanged(com.syrotro.ui.widget.OptionGroupRecyclerView a0, int a1, boolean a2) {
        }
        default void onItemClicked(com.syrotro.ui.widget.OptionGroupRecyclerView a0, int a1) {
        }
        default void onValueChanged(com.syrotro.ui.widget.OptionGroupSeekBar a0, int a1, int a2) {
        }
    }
}
