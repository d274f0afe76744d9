package com.syrotro.ui.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class OptionGroupRecyclerView extends android.view.View {
    public OptionGroupRecyclerView(android.content.Context a0) {
        super(a0);
    }
    public OptionGroupRecyclerView(android.content.Context a0, android.util.AttributeSet a1) {
        super(a0, a1);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // it shows no items, so it takes no height from the page it is on
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
    }
    public int getGroupCheckedItem(int a0) {
        return 0;
    }
    public java.lang.Object getItemData(int a0) {
        return null;
    }
    public java.lang.Object getLayoutManager() {
        return null;
    }
    public void refresh() {
    }
    public void scrollToPosition(int a0) {
    }
    public void setCallback(java.lang.Object a0) {
    }
    public void setCanScrollVertically(boolean a0) {
    }
    public void setData(java.lang.Object a0) {
    }
    public void setGroupCheckedItem(int a0, int a1) {
    }
    public void setHasFixedSize(boolean a0) {
    }
    public void setItemChecked(int a0, boolean a1) {
    }
    public void setItemEnabled(int a0, boolean a1) {
    }

    public static interface Callback extends com.syrotro.ui.widget.OptionGroupCheckbox.OnCheckedChangeListener {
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
        default void onCheckedChanged(com.syrotro.ui.widget.OptionGroupIconText a0, boolean a1) {
        }
        default void onGroupCheckedChanged(com.syrotro.ui.widget.OptionGroupRecyclerView a0, int a1, int a2) {
        }
        default void onItemCheckedChanged(com.syrotro.ui.widget.OptionGroupRecyclerView a0, int a1, boolean a2) {
        }
        default void onItemClicked(com.syrotro.ui.widget.OptionGroupRecyclerView a0, int a1) {
        }
        default void onValueChanged(com.syrotro.ui.widget.HorizontalNumberPicker a0, float a1) {
        }
    }
}
