/*
 * Contract for a scrollable view that takes a callback, scrolls to a position, and reports range,
 * offset and thumb size, with isHorizontal picking the axis.
 */
package com.syrotro.pdfdesk;

import androidx.annotation.NonNull;

interface PDFScrollInterface {
    void setCallback(@NonNull PDFScrollCallBack callBack);
    void scrollTo( int x,  int y);
    int getScrollRange(boolean isHorizontal);
    int getScrollOffset(boolean isHorizontal);
    int getThumbExtent(boolean isHorizontal);
}
