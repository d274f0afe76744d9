/*
 * Wraps one Intent from a factory method; each putExtra returns the builder so extras chain.
 */
package com.syrotro.architecture.tools;

import android.content.Context;
import android.content.Intent;

/**
 * Chained building of an Intent, empty (e.g. for a result) or for an activity class.
 */
public class IntentBuilder {

    private final Intent intent;

    /**
     * Private, so every builder starts from one of the two factories.
     */
    private IntentBuilder(Intent intent) {
        this.intent = intent;
    }

    public static IntentBuilder newInstance() {
        return new IntentBuilder(new Intent());
    }

    public static IntentBuilder newInstance(Context context, Class<?> cls) {
        return new IntentBuilder(new Intent(context, cls));
    }

    public IntentBuilder putExtra(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public IntentBuilder putExtra(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    /**
     * Returns the wrapped Intent itself, so putExtra calls after build still change it.
     */
    public Intent build() {
        return intent;
    }
}
