/*
 * Wraps exactly one child declared in XML and adds an arrow view beside it, forming a toolbar
 * button with a drop-down. In integrated mode the whole container is one click target, and its
 * clicks go to the MenuItemListener. Otherwise the child keeps its own clicks through
 * MenuItemListener.setup, and only the arrow reports to Callback.onDropDown. Backgrounds are
 * assigned after inflation so the two parts look like one joined control in either orientation.
 */
package com.syrotro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.syrotro.office.ui.desk.R;

/**
 * 下拉工具栏按钮组件，包含一个DropDown和一个按钮
 */
public class DropDownContainer extends LinearLayout {

    private MenuItemListener listener;

    private Callback callback;

    private View wrappedView;

    private View dropDownView;

    /**
     * Read once in init, defaulting to false; onFinishInflate uses it to pick the mode.
     */
    private boolean integrated;

    public DropDownContainer(Context context) {
        this(context, null);
    }

    public DropDownContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta =
                context.obtainStyledAttributes(attrs, R.styleable.yozo_ui_desk_drop_down_container);
        int indexCount = ta.getIndexCount();
        boolean integrated = false;
        for (int i = 0; i < indexCount; i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.yozo_ui_desk_drop_down_container_yozo_ui_desk_integrated) {
                integrated = ta.getBoolean(attr, integrated);
            }
        }
        ta.recycle();
        this.integrated = integrated;
    }

    public View getWrappedView() {
        return wrappedView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Checked before the arrow is added, so the count covers only children from XML.
        if (getChildCount() != 1) {
            throw new IllegalStateException("这个组件能且只能包含一个Child");
        }
        boolean horizontal = getOrientation() == LinearLayout.HORIZONTAL;

        wrappedView = getChildAt(0);
        dropDownView = LayoutInflater.from(getContext()).inflate(
                R.layout.yozo_ui_desk_sub_menu_drop_down_arrow,
                this,
                false
        );
        // The arrow fills the cross axis, full height in a row or full width in a column; its
        // other dimension keeps the inflated value.
        ViewGroup.LayoutParams arrowLp = dropDownView.getLayoutParams();
        if (horizontal) {
            arrowLp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        } else {
            arrowLp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        }
        // Added after the child, so the arrow sits to its right or below it.
        this.addView(dropDownView, arrowLp);

        CharSequence contentDescription = wrappedView.getContentDescription();
        // The child's description is copied up only when the container has none of its own.
        if (!TextUtils.isEmpty(contentDescription) && TextUtils.isEmpty(getContentDescription())) {
            setContentDescription(contentDescription);
        }

        if (integrated) {
            // With the child not clickable, touches reach the container, which handles the whole
            // area as one button.
            wrappedView.setClickable(false);
            wrappedView.setLongClickable(false);
            wrappedView.setBackgroundResource(0);
            dropDownView.setBackgroundResource(0);

            if (getBackground() == null) {
                setBackgroundResource(R.drawable.yozo_ui_desk_sub_menu_item_background_single);
            }
            setClickable(true);
            setLongClickable(true);
            setOnClickListener(clickListener);
        } else {
            if (horizontal) {
                wrappedView.setBackgroundResource(R.drawable.yozo_ui_desk_sub_menu_item_background_left);
                dropDownView.setBackgroundResource(R.drawable.yozo_ui_desk_sub_menu_item_background_right);
            } else {
                wrappedView.setBackgroundResource(R.drawable.yozo_ui_desk_sub_menu_item_background_top);
                dropDownView.setBackgroundResource(R.drawable.yozo_ui_desk_sub_menu_item_background_bottom);
            }
            dropDownView.setOnClickListener(clickListener);

            if (getBackground() == null) {
                setBackgroundResource(R.drawable.yozo_ui_desk_sub_menu_item_dropdown_background);
                // Only with this default background does the container take its children's pressed
                // and focused states, so pressing either part highlights the whole outline.
                setAddStatesFromChildren(true);
            }
            setClickable(false);
            setLongClickable(false);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Both children stay null until onFinishInflate runs.
        if (wrappedView != null) {
            wrappedView.setEnabled(enabled);
        }
        if (dropDownView != null) {
            dropDownView.setEnabled(enabled);
        }
    }

    public void setListener(MenuItemListener listener) {
        // In integrated mode the container forwards clicks itself, so the child is not set up;
        // otherwise wrappedView must already exist, so call this after inflation.
        if (!integrated) {
            listener.setup(wrappedView);
        }
        this.listener = listener;
    }

    public interface Callback {

        void onDropDown(DropDownContainer v);
    }

    private OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            Callback callback = DropDownContainer.this.callback;
            MenuItemListener listener = DropDownContainer.this.listener;
            // The container is a click source only in integrated mode and the arrow only in the
            // other mode, so each branch reads just the field for its mode.
            if (v == DropDownContainer.this) {
                listener.onClick(DropDownContainer.this);
            } else if (v == dropDownView) {
                callback.onDropDown(DropDownContainer.this);
            }
        }
    };
}
