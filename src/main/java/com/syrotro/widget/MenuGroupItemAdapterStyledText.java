/*
 * Adapter that shows each menu item as two text views: the lower one shows the item's string, and
 * the upper one shows the fixed sample "AaBbCcDd" drawn in that item's FontInfo (font, size, bold
 * or italic, strikethrough, colour, underline). Data arrives through setItemData(callback), which
 * copies the callback's rows into two parallel arrays. The private overload then checks those
 * arrays before storing them and calls notifySetData. bindView reads both arrays at the same
 * position. createView makes each row checkable or not according to the owning recycler view's
 * choice mode.
 */
package com.syrotro.widget;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.b.a.g;
import com.syrotro.office.ui.desk.R;
import com.syrotro.ui.widget.CompoundRelativeLayout;

import emo.text.font.FontInfo;
import emo.commonkit.font.FontUtil;

public class MenuGroupItemAdapterStyledText extends MenuGroupItemAdapterAbstract{

    private String[] itemText;
    private FontInfo[] itemFont;

    MenuGroupItemAdapterStyledText(MenuGroupItemRecyclerView recyclerView){
        super(recyclerView);
    }

    /**
     * Both arrays must be non-null and the same length, because bindView indexes them in parallel;
     * otherwise this throws IllegalArgumentException before any state is changed.
     */
    private void setItemData(String[] itemText, FontInfo[] itemFont){
        if (itemText == null || itemFont == null){
            throw new IllegalArgumentException("没有参数，请检查。");
        }
        if (itemText.length != itemFont.length){
            throw new IllegalArgumentException("参数列表长度不同，请检查。");
        }
        this.itemText = itemText;
        this.itemFont = itemFont;
        notifySetData();
    }

    @Override
    protected void bindView(@NonNull MenuGroupItemRecyclerView.ViewHolder viewHolder, int position) {
        View viewRoot = viewHolder.itemView();
        TextView textViewUp = (TextView) viewRoot.findViewById(R.id.yozo_ui_desk_text_style_item_text_up);
        TextView textViewDown = (TextView) viewRoot.findViewById(R.id.yozo_ui_desk_text_style_item_text_down);
        // The position indexes itemText and itemFont alike, which holds because setItemData
        // enforced equal lengths.
        textViewDown.setText(itemText[position]);
        FontInfo fontInfo = itemFont[position];
        String fontName = fontInfo.getFontName();
        float textSize = fontInfo.getFontSize();
        byte style = fontInfo.getFontStyle();
        // The typeface is always looked up in NORMAL style. Bold and italic are produced below
        // through the paint's fake-bold flag and text skew, not through a styled typeface.
        Typeface typeFace = FontUtil.getTypeface(fontName, Typeface.NORMAL);
        g colorInfo = fontInfo.getColor();
        textViewUp.setTypeface(typeFace);
        // TextView.setTextSize(float) reads the value as sp, so the font size is scaled by the
        // user's font-size setting.
        textViewUp.setTextSize(textSize);
        // Rows are recycled, so the paint flag is set in both branches. Setting it only when true
        // would leave strikethrough on a reused row that previously showed a struck font.
        if (fontInfo.getStrikethroughType() == 2){
            //加横线删除线
            textViewUp.getPaint().setStrikeThruText(true);
        }else{
            textViewUp.getPaint().setStrikeThruText(false);
        }
        // Every branch sets both skew and fake-bold, which resets values left on a recycled row.
        // Style 3 combines the italic skew with bold, and any unlisted value falls back to plain.
        switch (style){
            case 0://正常显示
                textViewUp.getPaint().setTextSkewX(0);
                textViewUp.getPaint().setFakeBoldText(false);
                break;
            case 1:// 加粗
                textViewUp.getPaint().setTextSkewX(0);
                textViewUp.getPaint().setFakeBoldText(true);
                break;
            case 2:// 倾斜
                textViewUp.getPaint().setTextSkewX(-0.2f);
                textViewUp.getPaint().setFakeBoldText(false);
                break;
            case 3:
                textViewUp.getPaint().setTextSkewX(-0.2f);
                textViewUp.getPaint().setFakeBoldText(true);
                break;
            default:
                textViewUp.getPaint().setTextSkewX(0);
                textViewUp.getPaint().setFakeBoldText(false);
                break;
        }
        if(colorInfo!=null){
            textViewUp.setTextColor(colorInfo.d());
        }
        // Underline type 2 wraps the whole sample in an UnderlineSpan. Any other value sets the
        // plain string, which also clears a span left from an earlier bind.
        if (fontInfo.getUnderlineType() == 2){
            //加单下划线
            SpannableString styledText = new SpannableString("AaBbCcDd");
            styledText.setSpan(new UnderlineSpan(), 0, "AaBbCcDd".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textViewUp.setText(styledText);
        }else{
            textViewUp.setText("AaBbCcDd");
        }
    }

    @Override
    protected View createView(@NonNull ViewGroup parent, int viewType) {
        // The cast assumes the root of the item layout returned by getItemViewLayoutId is a
        // CompoundRelativeLayout.
        CompoundRelativeLayout relativeLayout = (CompoundRelativeLayout) super.createView(parent, viewType);
        switch (recyclerView.choiceMode){
            case MenuGroupItemRecyclerView.CHOICE_MODE_SINGLE:
                // 设置单选
                relativeLayout.setCheckable(true);
                relativeLayout.setRadioMode(true);
                break;
            case MenuGroupItemRecyclerView.CHOICE_MODE_MULTIPLE:
                relativeLayout.setCheckable(true);
                relativeLayout.setRadioMode(false);
                break;
            default://CHOICE_MODE_NONE
                relativeLayout.setCheckable(false);
                relativeLayout.setRadioMode(false);
                break;
        }
        return relativeLayout;
    }

    @Override
    public int getItemCount() {
        // Reports zero items until data has been set.
        return itemText != null ? itemText.length : 0;
    }

    @Override
    protected int getItemViewLayoutId() {
        return R.layout.yozo_ui_desk_text_style_recycler_view_item_text_view;
    }

    @Override
    protected void setItemData(MenuGroupItemRecyclerView.GetDataCallback callback) {
        int itemCount = callback.getItemCount();
        String[] itemText = new String[itemCount];
        FontInfo[] itemFont = new FontInfo[itemCount];
        // These flags record whether any row supplied a non-null text or font. If a whole column
        // is null, that array is passed as null, so the private overload throws. For example,
        // three rows whose fonts are all null throw IllegalArgumentException.
        boolean isFilledText = false;
        boolean isFilledRichText = false;
        for (int i = 0; i < itemCount; i++) {
            Object[] data = callback.getItemData(i);
            String text = (String) data[0];
            FontInfo richText =(FontInfo) data[1];
            if (!isFilledText && text != null) isFilledText = true;
            if (!isFilledRichText && richText != null) isFilledRichText = true;
            itemText[i] = text;
            itemFont[i] = richText;
        }
        setItemData(isFilledText ? itemText : null, isFilledRichText ? itemFont : null);
    }

    /**
     * Callback base for this adapter. Each row is packed as {text, font}, matching the indexes 0
     * and 1 that setItemData reads and casts.
     */
    public abstract static class GetDataCallbackStyledText extends MenuGroupItemRecyclerView.GetDataCallback {
        public abstract String getItemText(int position);
        public abstract FontInfo getItemFont(int position);
        @Override
        public Object[] getItemData(int position) {
            return new Object[]{getItemText(position), getItemFont(position)};
        }
    }
}
