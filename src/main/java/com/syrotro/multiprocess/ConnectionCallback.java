package com.syrotro.multiprocess;

/**
 * Receives a connection, of whatever type the caller chooses, once it is available.
 */
public interface ConnectionCallback<Connection> {
    /**
     * @param connection represents the connection
     */
    void onConnect(Connection connection);
}
