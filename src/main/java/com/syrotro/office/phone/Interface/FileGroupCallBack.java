/*
 * Callback with a single notification that takes no arguments.
 */
package com.syrotro.office.phone.Interface;

public interface FileGroupCallBack {
    public void onCalled();
}
