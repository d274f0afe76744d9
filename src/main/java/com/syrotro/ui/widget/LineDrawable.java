package com.syrotro.ui.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class LineDrawable extends android.graphics.drawable.ColorDrawable {
    public LineDrawable(android.content.Context context, int color, int style, float width) {
    }
}
