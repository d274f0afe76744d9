/*
 * Compound widget that inflates a layout containing an EditText and a down-arrow view, then
 * forwards their events to one TextSpinListener. Text edits reach onEditTextChanged through the
 * TextWatcher callbacks, and arrow clicks reach onPullDown. The listenerOn flag lets setText
 * change the text without notifying the listener. Initial text, size and colour come from XML
 * attributes read in init.
 */
package com.syrotro.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.syrotro.office.ui.desk.R;

/**
 * An EditText Box with a down arrow to the right.
 */
public class TextSpin extends RelativeLayout implements TextWatcher,OnClickListener
{
    public interface TextSpinListener
    {
        void onPullDown(View vw);
        void onEditTextChanged(View vw, String newText);
    }
    
    private String text;
    private float textSize;
    private ColorStateList textColor;
    
    private TextSpinListener listener;
    /**
     * Cleared only while setText runs, so changes made by code are not reported as user edits.
     */
    private boolean listenerOn;
    
    public TextSpin(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        
        text = null;
        textSize = 0;
        textColor = null;
        
        listener = null;
        listenerOn = true;
        
        init(context, attrs);
    }
    
    public TextSpin(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        
        text = null;
        textSize = 0;
        textColor = null;
        
        listener = null;
        listenerOn = true;
        
        init(context, attrs);
    }
    
    private void init(Context context, AttributeSet attrs)
    {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.yozo_ui_desk_TextSpin);
        
        final int N = a.getIndexCount();
        for (int i = 0; i < N; i++)
        {
            int attr = a.getIndex(i);
            if (attr == R.styleable.yozo_ui_desk_TextSpin_yozo_ui_desk_widgetText)
            {
                text = a.getString(attr);
            }
            else if (attr == R.styleable.yozo_ui_desk_TextSpin_yozo_ui_desk_widgetTextSize)
            {
                // getDimension returns pixels, which is why the size is applied below with
                // COMPLEX_UNIT_PX rather than the sp default.
                textSize = a.getDimension(attr, 0);
            }
            else if (attr == R.styleable.yozo_ui_desk_TextSpin_yozo_ui_desk_widgetTextColor)
            {
                textColor = a.getColorStateList(attr);
            }
        }
        
        a.recycle();
        
        // Inflating attaches the layout under this view, so the findViewById lookups after it
        // depend on this order.
        inflate(context, R.layout.yozo_ui_desk_widget_textspin_layout, this);
        setBackgroundResource(R.drawable.yozo_ui_desk_widget_textspin_background);
        findViewById(R.id.arrow_down).setOnClickListener(this);
        
        EditText editText = (EditText)findViewById(R.id.text);
        // The text is set before the watcher is added, so the initial value never reaches
        // afterTextChanged.
        editText.setText(text);
        if (textColor != null)
        {
            editText.setTextColor(textColor);
        }
        // Only a positive attribute size is applied; otherwise the EditText keeps the size from
        // its layout.
        if (textSize > 0)
        {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        editText.addTextChangedListener(this);
    }

    public String getText()
    {
        // Reads the live EditText content rather than the cached text field.
        return ((EditText)findViewById(R.id.text)).getText().toString();
    }
    
    public void setText(String text)
    {
        EditText editText = (EditText)findViewById(R.id.text);
        // Because the EditText fires its watcher synchronously inside setText, turning the flag
        // off and back on around the call suppresses exactly that notification.
        listenerOn = false;
        editText.setText(text);
        listenerOn = true;
    }
    
    public void setListener(TextSpinListener listener)
    {
        this.listener = listener;
    }
    
    @Override
    public void beforeTextChanged( final CharSequence s, final int start, final int count, final int after )
    {
    }
    
    @Override
    public void onTextChanged( final CharSequence s, final int start, final int before, final int count )
    {
    }
    
    @Override
    public void afterTextChanged( final Editable editable )
    {
        // The cached text is updated even when notification is suppressed.
        text = editable.toString();
        if (listener != null && listenerOn)
        {
            listener.onEditTextChanged(this, text);
        }
    }
    
    @Override
    public void onClick( View v )
    {
        if (listener != null)
        {
            listener.onPullDown(this);
        }
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        // View.setEnabled does not cascade to children, so the arrow and the EditText are enabled
        // or disabled explicitly.
        super.setEnabled(enabled);
        
        findViewById(R.id.arrow_down).setEnabled(enabled);
        EditText editText = (EditText)findViewById(R.id.text);
        editText.setEnabled(enabled);        
    }
}
