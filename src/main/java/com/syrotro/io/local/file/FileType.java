/*
 * Integer codes for kinds of file; FileDao treats ALL as no filter.
 */
package com.syrotro.io.local.file;

public interface FileType {
    int OTHER = -1;
    int WP = 1;
    int SS = 2;
    int PG = 3;
    int ALL = 4;
    int PDF = 5;
    int TXT = 6;
    int HTML = 7;

}
