package com.syrotro.io.model;

/**
 * Load state of a paged list; the constants are compared by identity.
 */
public class NetworkState {

    public enum Status {
        LOADING, LOADED, FAILED, EMPTY
    }

    public static final NetworkState LOADING = new NetworkState(Status.LOADING);
    public static final NetworkState LOADED = new NetworkState(Status.LOADED);
    public static final NetworkState FAILED = new NetworkState(Status.FAILED);
    public static final NetworkState EMPTY = new NetworkState(Status.EMPTY);

    public final Status status;

    private NetworkState(Status status) {
        this.status = status;
    }
}
