package com.syrotro.ui.balloon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import emo.wp.control.WordControl;

/**
 * The rows of the balloon list: a page each, as high as the page and the gap above it, with each
 * tracked change of the page in a framed balloon level with where it starts; a tap on a balloon
 * selects the change in the document.
 */
public class BalloonAdapter extends BaseAdapter {

    private final Context context;
    private ArrayList<BalloonPage> pages = new ArrayList<>();
    private WordControl word;

    public BalloonAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<BalloonPage> data) {
        pages = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setWord(WordControl word) {
        this.word = word;
    }

    /** The pages are drawn at the zoom: the rows follow with the next layout's heights. */
    public void setPageZoom(float zoom) {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object getItem(int position) {
        return pages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BalloonPage page = pages.get(position);
        // the gap above each page, as the view draws it (the first page's top)
        int gap = word == null ? 0 : Math.round(word.getPageView(0).getY() * word.getZoom());
        FrameLayout row = new FrameLayout(context);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, gap + Math.round(page.pageHeight)));
        for (Balloon balloon : page.list) {
            TextView text = new TextView(context);
            text.setText(balloon.text);
            text.setTextColor(Color.rgb(0x60, 0, 0x60));
            text.setPadding(12, 6, 12, 6);
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.rgb(0xF6, 0xE6, 0xF6));
            frame.setStroke(2, Color.rgb(0xC0, 0, 0xC0));
            frame.setCornerRadius(8);
            text.setBackground(frame);
            text.setOnClickListener(v -> {
                if (word != null) {
                    word.select(balloon.start, balloon.end);
                }
            });
            FrameLayout.LayoutParams at = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            at.topMargin = gap + Math.round(balloon.y * page.pageHeight);
            row.addView(text, at);
        }
        return row;
    }
}
