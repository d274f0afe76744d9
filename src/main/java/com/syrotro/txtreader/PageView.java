package com.syrotro.txtreader;

import android.graphics.RectF;

/**
 * One page of the text: the lines it holds, from a line of its first paragraph to a line of its
 * last, at most maxLine of them, and where it sits in the scrolled document.
 */
public class PageView {
    private final int pageIndex;
    private final int maxLine;
    private int lineCount;
    private int startParaIndex;
    private int startLineIndex;
    private int endParaIndex;
    private int endLineIndex;
    private float width;
    private float height;
    private float top;
    private final RectF bounds = new RectF();

    public PageView(int pageIndex, int maxLine) {
        this.pageIndex = pageIndex;
        this.maxLine = maxLine;
    }

    public void reset() {
        lineCount = 0;
        startParaIndex = 0;
        startLineIndex = 0;
        endParaIndex = 0;
        endLineIndex = 0;
    }

    public boolean isFull() {
        return lineCount >= maxLine;
    }

    /** Adds the line of the paragraph at the end of the page. */
    public void addLine(int paraIndex, int lineIndex) {
        if (lineCount == 0) {
            startParaIndex = paraIndex;
            startLineIndex = lineIndex;
        }
        endParaIndex = paraIndex;
        endLineIndex = lineIndex;
        lineCount++;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getMaxLine() {
        return maxLine;
    }

    public int getLineCount() {
        return lineCount;
    }

    public int getStartParaIndex() {
        return startParaIndex;
    }

    public int getEndParaIndex() {
        return endParaIndex;
    }

    public int getStartLineIndex_startPara() {
        return startLineIndex;
    }

    public int getEndLineIndex_endPara() {
        return endLineIndex;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getTop() {
        return top;
    }

    public void setBounds(float left, float top, float right, float bottom) {
        bounds.set(left, top, right, bottom);
    }

    public RectF getBounds() {
        return bounds;
    }
}
