/*
 * Holds one process-wide history of go-to references; getInstance creates it lazily, and getCache
 * returns the live Vector, which callers change in place.
 */
package com.syrotro.desk.sub.function.view;

import java.util.Vector;

public class ItemGotoCache {
    private static ItemGotoCache instance;
    private Vector<String> itemGoto = new Vector<>();

    public static ItemGotoCache getInstance() {
        if (instance == null) {
            instance = new ItemGotoCache();
        }

        return instance;
    }

    public Vector<String> getCache() {
        return this.itemGoto;
    }
}
