/*
 * Bit flags for file-type filters, combined and tested with bitwise operators. OTHER and EIO share
 * the value 1 << 20, and PHOTO adds the lowest bit to it.
 */
package com.syrotro.office.home.vm;

public interface FileFilter {
    int WP = 1;
    int SS = 1 << 4;
    int PG = 1 << 8;
    int PDF = 1 << 12;
    int TXT = 1 << 16;
    int PHOTO = (1 << 20) + 1;
    int OTHER = 1 << 20;
    int EIO = 1 << 20;

    /**
     * Sum of the WP, SS, PG, PDF and TXT bits, 1 + 16 + 256 + 4096 + 65536 = 69905.
     */
    int ALL = (1 << 16) + (1 << 12) + (1 << 8) + (1 << 4) + 1;
}
