package com.syrotro.widget;

/** Document engine stand-in: only the members the app calls; see README. */
public class CustomNumberPicker {
    public CustomNumberPicker() {
    }
}
