package com.syrotro.ui.widget;

/**
 * A slider on a phone option page (a colour's transparency): it shows a value up to its maximum and
 * tells its listener the value the user slides it to.
 */
public class OptionGroupSeekBar extends android.widget.SeekBar {
    public OptionGroupSeekBar(android.content.Context a0) {
        this(a0, null);
    }
    public OptionGroupSeekBar(android.content.Context a0, android.util.AttributeSet a1) {
        super(a0, a1);
    }
    public void setMaxAndValue(int a0, int a1) {
        setMax(a0);
        setProgress(a1);
    }
    public void setOnValueChangeListener(OnValueChangeListener a0) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    a0.onValueChanged(OptionGroupSeekBar.this, progress, progress);
                }
            }
            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
            }
        });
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
