package com.syrotro.ui.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class OptionGroupCheckbox extends android.view.View {
    public OptionGroupCheckbox(android.content.Context a0) {
        super(a0);
    }
    public OptionGroupCheckbox(android.content.Context a0, android.util.AttributeSet a1) {
        super(a0, a1);
    }
    public void setChecked(boolean a0, boolean a1) {
    }
    public void setChecked(java.lang.Object a0) {
    }
    public void setOnCheckedChangeListener(java.lang.Object a0) {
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
