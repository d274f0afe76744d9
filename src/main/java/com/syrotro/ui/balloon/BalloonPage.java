package com.syrotro.ui.balloon;

import java.util.ArrayList;

/** The balloons of one page, with the page's height as the view shows it. */
public class BalloonPage {

    ArrayList<Balloon> list = new ArrayList<>();
    float pageHeight;

    public void setList(ArrayList<Balloon> list) {
        this.list = list;
    }

    public void setPageHeight(float pageHeight) {
        this.pageHeight = pageHeight;
    }
}
