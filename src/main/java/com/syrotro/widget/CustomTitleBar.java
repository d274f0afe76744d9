/*
 * Builds a title bar from one inflated layout holding a left image and text, a centered title, a
 * right text and two right images, each shown or hidden and filled in from XML attributes at
 * construction. The getters hand out these child views so callers can attach click listeners or
 * change text later.
 */
package com.syrotro.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrotro.office.ui.phone.R;

public class CustomTitleBar extends RelativeLayout {
    private ImageView ivRightComplete;
    private ImageView ivRightComplete2;
    private TextView tvRightComplete;
    private TextView tvCenterTitle;
    private ImageView mImageViewLeft;
    private TextView mLeftTextView;

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.yozo_ui_view_title, this, true);
        ivRightComplete = findViewById(R.id.iv_RightComplete);
        ivRightComplete2 = findViewById(R.id.iv_RightComplete2);
        tvRightComplete = findViewById(R.id.tv_RightComplete);
        tvCenterTitle = findViewById(R.id.tv_CenterTitle);
        mImageViewLeft = findViewById(R.id.iv_left_img);
        mLeftTextView = findViewById(R.id.tv_left_text);
        // Each visibility flag read below defaults to false when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);
        if (typedArray != null) {
            if(typedArray.getBoolean(R.styleable.CustomTitleBar_left_button_visible , false)){
                mImageViewLeft.setVisibility(VISIBLE);
                // -1 marks a missing resource, so the layout's own background stays in that case.
                int drawable = typedArray.getResourceId(R.styleable.CustomTitleBar_left_button_drawable, -1);
                if (-1 != drawable){
                    mImageViewLeft.setBackgroundResource(drawable);
                }
            }else {
                // INVISIBLE keeps the left button's space, so the title does not shift.
                mImageViewLeft.setVisibility(INVISIBLE);
            }
            if (typedArray.getBoolean(R.styleable.CustomTitleBar_left_text_visible, false)) {
                mLeftTextView.setVisibility(VISIBLE);
                String leftText = typedArray.getString(R.styleable.CustomTitleBar_left_text);
                if (!TextUtils.isEmpty(leftText)) {
                    mLeftTextView.setText(leftText);
                }
                // Without an explicit color the left text falls back to a color resource.
                mLeftTextView.setTextColor(typedArray.getColor(R.styleable.CustomTitleBar_left_text_color, getResources().getColor(R.color.yozo_ui__about_yozo_fontpress)));
            }
        } else {
            mLeftTextView.setVisibility(INVISIBLE);
        }

        String title_text = typedArray.getString(R.styleable.CustomTitleBar_title_text);
        if (!TextUtils.isEmpty(title_text)) {
            tvCenterTitle.setText(title_text);
        }
        // With no color given, the title is opaque white.
        tvCenterTitle.setTextColor(typedArray.getColor(R.styleable.CustomTitleBar_title_text_color, 0xFFFFFFFF));

        if (typedArray.getBoolean(R.styleable.CustomTitleBar_right_text_visible, false)) {
            tvRightComplete.setVisibility(View.VISIBLE);
            tvRightComplete.setTextColor(typedArray.getColor(R.styleable.CustomTitleBar_right_button_text_color, Color.BLUE));//默认文字颜色蓝色
            tvRightComplete.setText(typedArray.getString(R.styleable.CustomTitleBar_right_button_text));
        } else {
            // GONE frees the right text's space, unlike the right image below, which stays
            // INVISIBLE and keeps its space.
            tvRightComplete.setVisibility(View.GONE);
        }

        if (typedArray.getBoolean(R.styleable.CustomTitleBar_right_drawable_visible, false)) {
            ivRightComplete.setVisibility(View.VISIBLE);
            int id = typedArray.getResourceId(R.styleable.CustomTitleBar_right_button_drawable, -1);
            if (-1 != id) {
                ivRightComplete.setBackgroundResource(id);
            }
            ivRightComplete.setVisibility(View.VISIBLE);
        } else {
            ivRightComplete.setVisibility(View.INVISIBLE);
        }

        // This image has no visibility flag; whether a drawable is supplied alone decides if it
        // shows.
        int rightBtn2Drawable = typedArray.getResourceId(R.styleable.CustomTitleBar_right_button_drawable2, -1);
        if (rightBtn2Drawable != -1) {
            ivRightComplete2.setVisibility(VISIBLE);
            ivRightComplete2.setBackgroundResource(rightBtn2Drawable);
        } else {
            ivRightComplete2.setVisibility(GONE);
        }

        // Recycled only after the last read, since a TypedArray cannot be used afterwards.
        typedArray.recycle();
    }

    public ImageView getIvRightComplete() {
        return ivRightComplete;
    }

    public ImageView getIvRightComplete2() {
        return ivRightComplete2;
    }

    public TextView getLeftTextView() {
        return mLeftTextView;
    }

    public TextView getTitle(){
        return tvCenterTitle;
    }

    /**
     * Callers use this view and the other getters to attach click listeners.
     */
    public ImageView getTitleBarLeftBtn(){
        return mImageViewLeft;
    }

    public TextView getTitleBarRightBtn(){
        return tvRightComplete;
    }
}
