/*
 * Listener that attaches itself to a view tree by walking it recursively from setup. Each view
 * gets the callback that matches its type. MenuGroupItemRecyclerView and RadioGroup are tested
 * before ViewGroup, so their children are not walked one by one. A ViewGroup without special
 * handling is only descended into and gets no click listener itself. Leaves get a click listener
 * only if they are already clickable.
 */
package com.syrotro.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

public abstract class MenuItemListener implements View.OnClickListener
        , CompoundButton.OnCheckedChangeListener
        , RadioGroup.OnCheckedChangeListener
        , CustomNumberPicker.Callback
        , MenuGroupItemRecyclerView.Callback {

    public void setup(View rootView){
        if (rootView instanceof MenuGroupItemRecyclerView){
            ((MenuGroupItemRecyclerView) rootView).setCallback(this);
        }else if (rootView instanceof CustomNumberPicker){
            ((CustomNumberPicker) rootView).setCallback(this);
        }else if (rootView instanceof RadioGroup){
            ((RadioGroup) rootView).setOnCheckedChangeListener(this);
        }else if (rootView instanceof CompoundButton){
            ((CompoundButton) rootView).setOnCheckedChangeListener(this);
        }else if (rootView instanceof ViewGroup){
            ViewGroup viewGroup = (ViewGroup) rootView;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = viewGroup.getChildAt(i);
                setup(childView);
            }
        }else if (rootView.isClickable()){
            rootView.setOnClickListener(this);
        }
    }
}
