/*
 * A title-bar view that inflates its own layout with a back image, a title and an optional end
 * text, each taken from XML attributes with defaults. The default back click finishes the hosting
 * activity; setters replace the texts, color, enabled state and click handlers afterwards.
 */
package com.syrotro.office_template.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.syrotro.office_template.R;

public class TopModule extends LinearLayout {
    private ImageView back;
    private TextView titleTv, endTv;
    /**
     * Resource ids read from the TopModule styleable in initAttrs and applied once by initView.
     */
    private int titleRes, imgRes, endRes, endTextColorRes;


    public TopModule(Context context) {
        this(context, null);
    }

    public TopModule(Context context, @Nullable AttributeSet attrs) {
        // Attributes must be read before the view is set up, since initView applies the ids that
        // initAttrs stores.
        this(context, attrs, 0);
        initAttrs(context, attrs);
        initView(context);
    }

    public TopModule(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopModule);
        imgRes = typedArray.getResourceId(R.styleable.TopModule_backImg, R.drawable.back);
        // app_name doubles as the marker for an end attribute that was not set; initView checks
        // for it.
        endRes = typedArray.getResourceId(R.styleable.TopModule_end, R.string.app_name);
        titleRes = typedArray.getResourceId(R.styleable.TopModule_titleRes, R.string.app_name);
        endTextColorRes = typedArray.getResourceId(R.styleable.TopModule_endTextColor, R.color.c_000000);
        typedArray.recycle();
    }

    private void initView(Context context) {
        /*导入布局*/
        View parent = LayoutInflater.from(context).inflate(R.layout.top_module, this, true);
        /*绑定*/
        back = parent.findViewById(R.id.back);
        titleTv = parent.findViewById(R.id.title);
        endTv = parent.findViewById(R.id.end);
        titleTv.setText(titleRes);
        // The end text is made visible only when its attribute names a string other than app_name,
        // so an end set to app_name itself is treated as unset.
        if (endRes != R.string.app_name) {
            endTv.setText(endRes);
            endTv.setTextColor(ContextCompat.getColor(context, endTextColorRes));
            endTv.setVisibility(View.VISIBLE);
        }
        back.setImageDrawable(ContextCompat.getDrawable(context, imgRes));
        // Only an Activity context can be finished; with any other context this default back click
        // does nothing.
        back.setOnClickListener(v -> {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }

    public void setEndEnabled(boolean isEnabled) {
        // Enabled gives a fixed blue, disabled gives gray; either replaces the color set from XML.
        endTv.setTextColor(isEnabled ? Color.parseColor("#1e6aab") : Color.GRAY);
        endTv.setEnabled(isEnabled);
    }

    public void setEndTv(String text) {
        endTv.setText(text);
    }

    public void setEndTvColor(int color) {
        endTv.setTextColor(color);
    }

    public void setEndTvRes(int color) {
        endTv.setText(color);
    }

    public void setOnBackClick(View.OnClickListener click) {
        back.setOnClickListener(click);
    }

    public void setOnEndClick(View.OnClickListener click) {
        endTv.setOnClickListener(click);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setTitleRes(int title) {
        titleTv.setText(title);
    }
}
