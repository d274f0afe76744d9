package com.syrotro.utils;

/** Document engine stand-in: only the members the app calls; see README. */
public class NumberFormatHelper {
    public java.lang.String[] getNumberFormatArray(boolean a0) {
        return null;
    }
    public java.lang.String[] getCurrencyNumberFormatArray(int a0, boolean a1) {
        return null;
    }
    public int getDateFormatIndex(java.lang.String a0) {
        return 0;
    }
    public java.lang.String[] getDateFormatArray() {
        return null;
    }
    public int getTimeFormatIndex(java.lang.String a0) {
        return 0;
    }
    public java.lang.String[] getTimeFormatArray() {
        return null;
    }
    public int getFractionFormatIndex(java.lang.String a0) {
        return 0;
    }
    public java.lang.String[] getFractionFormatArray() {
        return null;
    }
    public java.lang.String[] getCurrencyFormatArray() {
        return null;
    }
}
