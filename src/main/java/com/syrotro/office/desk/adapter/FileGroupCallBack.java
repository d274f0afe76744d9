/*
 * Callback with one no-argument hook, onCalled, which carries no data.
 */
package com.syrotro.office.desk.adapter;

public interface FileGroupCallBack {
    void onCalled();
}
