/*
 * Wraps the platform SeekBar so a caller sets range and position in one call and hears only about
 * changes the user makes. The listener interface gives every method an empty or null default, so
 * one implementation can be handed to several widgets and override only the callbacks it uses.
 */
package com.syrotro.ui.widget;

/**
 * A slider on a phone option page (a colour's transparency): it shows a value up to its maximum and
 * tells its listener the value the user slides it to.
 */
public class OptionGroupSeekBar extends android.widget.SeekBar {
    public OptionGroupSeekBar(android.content.Context context) {
        this(context, null);
    }
    public OptionGroupSeekBar(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Max goes first because SeekBar clamps progress to the current max. In the other order,
     * setMaxAndValue(100, 80) on a bar whose max was 50 would leave progress at 50.
     */
    public void setMaxAndValue(int max, int value) {
        setMax(max);
        setProgress(value);
    }
    public void setOnValueChangeListener(OnValueChangeListener listener) {
        // SeekBar keeps a single change listener, so each call replaces the one set before.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made by setProgress or setMaxAndValue arrive with fromUser false and are
                // dropped, so setting a value in code never calls back.
                if (fromUser) {
                    // The raw progress is passed as both value and progress; no mapping between
                    // the two is applied here.
                    listener.onValueChanged(OptionGroupSeekBar.this, progress, progress);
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
        default void onColorPicked(float alpha, int color) {
        }
        default void onGroupCheckedChanged(com.syrotro.ui.widget.OptionGroupRecyclerView group, int groupId, int checkedId) {
        }
        default void onItemCheckedChanged(com.syrotro.ui.widget.OptionGroupRecyclerView group, int itemId, boolean checked) {
        }
        default void onItemClicked(com.syrotro.ui.widget.OptionGroupRecyclerView group, int itemId) {
        }
        default void onValueChanged(com.syrotro.ui.widget.OptionGroupSeekBar seekBar, int value, int progress) {
        }
    }
}
