/*
 * A checked exception that carries only a message string.
 */
package com.syrotro.io.exception;

public class IFileDownLoadException extends Exception {
    public IFileDownLoadException(String message) {
        super(message);
    }
}
