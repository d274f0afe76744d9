package com.syrotro.ui.balloon;

/**
 * A tracked change shown beside its page: its text, where it starts down the page (a fraction of
 * the page's height) and where it is in the document's text.
 */
public class Balloon {

    final String text;
    final float y;
    final long start;
    final long end;

    public Balloon(String text, float y, long start, long end) {
        this.text = text;
        this.y = y;
        this.start = start;
        this.end = end;
    }
}
