/*
 * Shows a horizontally scrolling row of text entries. The constructor inflates the folder
 * navigation layout into this frame and holds its binding. Entries go into the binding's linear
 * layout inside a horizontal scroll view. Scrolling refreshes whether the tab layout is enabled.
 * scrollToEnd restyles the entries so the last one looks current, then scrolls to the right edge.
 */
package com.syrotro.office.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.syrotro.office.home.R;
import com.syrotro.office.home.databinding.FolderNavigationLayoutBinding;
import com.syrotro.ui.widget.TooltipCompatHandler;

/**
 * description ：自动换行布局
 */
public class AutoLinefeedLayout extends FrameLayout {

    /**
     * Set once in initView during construction; every other method assumes it is already non-null.
     */
    private FolderNavigationLayoutBinding binding;

    public AutoLinefeedLayout(@NonNull Context context) {
        this(context, null);
    }

    public AutoLinefeedLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinefeedLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initScroll() {
        // OnScrollChangeListener needs API 23. Older devices fall back to touch events, which also
        // fire on taps that do not scroll.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            binding.horizontalScrollView.setOnScrollChangeListener(
                    (View.OnScrollChangeListener)
                            (view, i, i1, i2, i3) -> invalidateEdge());
        } else {
            binding.horizontalScrollView.setOnTouchListener(
                    (view, motionEvent) -> {
                        invalidateEdge();
                        // Returning false leaves the touch unconsumed, so the scroll view still
                        // scrolls.
                        return false;
                    }
            );
        }
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.folder_navigation_layout, this, true);
        // initScroll reads binding, so it must run after inflation.
        initScroll();
    }

    private void invalidateEdge() {
        // -1 asks whether content is hidden to the left. At the start position this is false, so
        // the tab layout is disabled.
        if (binding.horizontalScrollView.canScrollHorizontally(-1)) {
            binding.tabLayout.setEnabled(true);
        } else {
            binding.tabLayout.setEnabled(false);

        }
    }

    public void addDeskFolder(@NonNull TextView textView, @NonNull OnClickListener listener) {
        textView.setTextSize(12f);
        //设置字体颜色
        textView.setTextColor(textView.getContext().getResources().getColor(R.color.yozo_ui_auto_line_text_color));
        textView.setGravity(Gravity.CENTER);
        int padding = 4;
        textView.setPadding(padding, padding, padding, padding);
        // The wrapper passes the TextView itself to the listener rather than the clicked view
        // argument.
        textView.setOnClickListener(v -> listener.onClick(textView));
        // The tooltip is only set when a content description exists.
        if (!TextUtils.isEmpty(textView.getContentDescription())) {
            TooltipCompatHandler.setTooltipText(textView, textView.getContentDescription());
        }
        addFolder(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    public void addFolder(View child, ViewGroup.LayoutParams params) {
        binding.linearLayout.addView(child, params);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        binding.linearLayout.invalidate();
    }

    public void removeAllFolders() {
        binding.linearLayout.removeAllViews();
    }

    public void scrollToEnd() {
        // The Handler binds to the calling thread's looper. Posting delays the work until pending
        // layout of new children finishes, so fullScroll sees their widths.
        final Handler handler = new Handler();
        handler.post(() -> {
            for (int i = 0; i < binding.linearLayout.getChildCount(); i++) {
                View view = binding.linearLayout.getChildAt(i);
                // Every child must be a TextView, or this cast throws ClassCastException.
                TextView textView = (TextView) view;
                // With three children, indices 0 and 1 get the unfocused color, and index 2
                // becomes selected and unclickable. With a single child, it is unclickable but not
                // selected.
                if (i == binding.linearLayout.getChildCount() - 1) {
                    if (i != 0) {
                        textView.setSelected(true);
                    }
                    textView.setClickable(false);
                    textView.setTextColor(getResources().getColor(R.color.yozo_ui_auto_line_text_color));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.yozo_ui_auto_line_text_not_focus_color));
                }
            }
            binding.horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
            // Refreshes the edge state directly, since the touch fallback never fires for
            // programmatic scrolls.
            invalidateEdge();
        });
    }
}
