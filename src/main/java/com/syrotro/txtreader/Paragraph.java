package com.syrotro.txtreader;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * One line of the file (its text ends with \n) and its place in the text: the character offsets
 * of its start and end. Laid out, it is broken into lines that fit the visible width; until then
 * its line count is the estimate the model made (reckonLineCount).
 */
public class Paragraph {
    final String text;
    final long startOffset;
    private final long endOffset;
    private final int paraIndex;
    /** Lines estimated before the paragraph is laid out. */
    int reckonLineCount;
    /** Each laid-out line as {first character, last character} in the paragraph's text. */
    public List<int[]> mLines = new ArrayList<>();
    private final Vector<String> lines = new Vector<>();
    private boolean broken;

    public Paragraph(String text, long startOffset, long endOffset, int paraIndex) {
        this.text = text;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.paraIndex = paraIndex;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public long getEndOffset() {
        return endOffset;
    }

    public int getParaIndex() {
        return paraIndex;
    }

    public String getText() {
        return text;
    }

    /** The laid-out lines, or the estimate while the paragraph is not laid out. */
    public int getLineCount() {
        return broken ? mLines.size() : reckonLineCount;
    }

    public boolean breakTextOk() {
        return broken;
    }

    public Vector<String> getLines() {
        return lines;
    }

    /** Lays the paragraph out in lines of the width and gives their number. */
    int breakText4SmallFile(Paint paint, int width) {
        layout(paint, width);
        return mLines.size();
    }

    /**
     * Lays the paragraph out in lines of the width; false when that gives another number of lines
     * than the estimate, so that the pages have to be made again.
     */
    public boolean breakText(Paint paint, int width) {
        layout(paint, width);
        return mLines.size() == reckonLineCount;
    }

    public void resetLayout() {
        mLines.clear();
        lines.clear();
        broken = false;
    }

    private void layout(Paint paint, int width) {
        mLines.clear();
        lines.clear();
        // the text without its closing line end; the end belongs to the last line
        int end = text.endsWith("\n") ? text.length() - 1 : text.length();
        int start = 0;
        while (start < end) {
            int count = paint.breakText(text, start, end, true, Math.max(width, 1), null);
            if (count <= 0) {
                count = 1;
            }
            int next = start + count;
            if (next < end) {
                // break after the last space of the line when there is one
                int space = text.lastIndexOf(' ', next - 1);
                if (space >= start && space + 1 < next) {
                    next = space + 1;
                }
            }
            mLines.add(new int[]{start, next - 1});
            lines.add(text.substring(start, next));
            start = next;
        }
        if (mLines.isEmpty()) {
            // an empty paragraph is one blank line
            mLines.add(new int[]{0, 0});
            lines.add("");
        } else {
            mLines.get(mLines.size() - 1)[1] = text.length() - 1;
        }
        broken = true;
    }
}
