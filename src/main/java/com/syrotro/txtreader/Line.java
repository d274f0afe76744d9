package com.syrotro.txtreader;

/** One laid-out line: its paragraph and its character offsets in the file's text (end exclusive). */
class Line {
    private final int paraIndex;
    private final long startOffset;
    private final long endOffset;

    Line(int paraIndex, long startOffset, long endOffset) {
        this.paraIndex = paraIndex;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    int getParaIndex() {
        return paraIndex;
    }

    long getStartOffset() {
        return startOffset;
    }

    long getEndOffset() {
        return endOffset;
    }
}
