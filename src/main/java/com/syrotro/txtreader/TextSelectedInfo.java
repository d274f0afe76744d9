package com.syrotro.txtreader;

import android.graphics.RectF;

/**
 * A text selection as the screen sees it: the box of its first character (left, top), the box of
 * its last character (right, bottom), both in the reader view's coordinates, and the text.
 */
public class TextSelectedInfo {
    private final RectF startLFRect;
    private final RectF endRBRect;
    private final String text;

    public TextSelectedInfo(RectF startLFRect, RectF endRBRect, String text) {
        this.startLFRect = startLFRect;
        this.endRBRect = endRBRect;
        this.text = text;
    }

    public RectF getStartLFRect() {
        return startLFRect;
    }

    public RectF getEndRBRect() {
        return endRBRect;
    }

    public String getText() {
        return text;
    }
}
