package com.syrotro.architecture.manager;

/**
 * A UI request posted through {@link AppLiveDataManager#optionLiveData}, e.g. to show or hide the
 * mask over the home screen.
 */
public class Option {

    public enum Type {
        mask_show,
        mask_hide
    }

    private final Type type;

    public Option(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
