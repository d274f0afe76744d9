package com.syrotro.pdfdesk.ui;

/** The desk's even spacing between the items of a list, for the PDF window's main menu. */
public class SpaceItemDecoration extends com.syrotro.office.desk.view.SpaceItemDecoration {

    public SpaceItemDecoration(int space) {
        super(space);
    }
}
