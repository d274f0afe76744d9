/*
 * Wraps one Bundle; putInt returns the builder so keys chain.
 */
package com.syrotro.architecture.tools;

import android.os.Bundle;

/**
 * Chained building of a Bundle.
 */
public class BundleBuilder {

    private final Bundle bundle = new Bundle();

    public static BundleBuilder newInstance() {
        return new BundleBuilder();
    }

    public BundleBuilder putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    /**
     * Returns that same Bundle, so later putInt calls still change it.
     */
    public Bundle build() {
        return bundle;
    }
}
