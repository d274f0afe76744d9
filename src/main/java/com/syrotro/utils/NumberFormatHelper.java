package com.syrotro.utils;

import emo.commonkit.format.FormatTypes;
import emo.resource.object.ss.SSResourceObjectCons;

/**
 * The lists of the number format pop-ups: samples of the number and currency formats in each
 * negative style (from style 4 down to 0, as the pop-up counts), the engine's date, time and
 * fraction formats and its currencies, and where a cell's format is in them.
 */
public class NumberFormatHelper {
    private static final double SAMPLE = -1234.1;

    /** A sample of each negative style of the number format. */
    public java.lang.String[] getNumberFormatArray(boolean separator) {
        return samples(FormatTypes.number(separator, 2));
    }
    /** A sample of each negative style of the currency of the symbol symbolIndex. */
    public java.lang.String[] getCurrencyNumberFormatArray(int symbolIndex, boolean separator) {
        return samples((symbolIndex > 0 ? "\"" + FormatTypes.SYMBOLS[symbolIndex] + "\"" : "") + FormatTypes.number(separator, 2));
    }
    private static java.lang.String[] samples(String format) {
        org.apache.poi.ss.usermodel.DataFormatter formatter = new org.apache.poi.ss.usermodel.DataFormatter();
        java.lang.String[] samples = new java.lang.String[5];
        for (int style = 0; style < samples.length; style++) {
            samples[samples.length - 1 - style] = formatter.formatRawCellContents(SAMPLE, -1, FormatTypes.negative(format, style));
        }
        return samples;
    }
    public int getDateFormatIndex(java.lang.String format) {
        return java.util.Arrays.asList(SSResourceObjectCons.ENG_DATE_FORMAT).indexOf(format);
    }
    public java.lang.String[] getDateFormatArray() {
        return SSResourceObjectCons.ENG_DATE;
    }
    public int getTimeFormatIndex(java.lang.String format) {
        return java.util.Arrays.asList(SSResourceObjectCons.ENG_TIME_FORMAT).indexOf(format);
    }
    public java.lang.String[] getTimeFormatArray() {
        return SSResourceObjectCons.ENG_TIME;
    }
    public int getFractionFormatIndex(java.lang.String format) {
        return java.util.Arrays.asList(SSResourceObjectCons.stringFractionFormat).indexOf(format);
    }
    public java.lang.String[] getFractionFormatArray() {
        return SSResourceObjectCons.stringFraction;
    }
    /** The currencies. */
    public java.lang.String[] getCurrencyFormatArray() {
        return SSResourceObjectCons.stringCurrency;
    }
}
