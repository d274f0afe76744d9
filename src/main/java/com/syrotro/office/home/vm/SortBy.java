/*
 * Sort keys, each with an explicit integer index; of maps an index back to its key.
 */
package com.syrotro.office.home.vm;

import androidx.annotation.Nullable;

public enum SortBy {
    name(0),
    size(1),
    time(2),
    type(3);

    private int index;

    SortBy(int index) {
        this.index = index;
    }

    /**
     * Scans all values linearly. An index with no match, such as 4 or -1, yields null, so callers
     * must check the result.
     */
    @Nullable
    public static SortBy of(int index) {
        SortBy[] sortBies = SortBy.values();
        for (SortBy s : sortBies) {
            if (s.index == index) return s;
        }
        return null;
    }
}
