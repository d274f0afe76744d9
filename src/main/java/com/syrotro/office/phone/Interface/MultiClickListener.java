/*
 * Listener whose single method receives an int value.
 */
package com.syrotro.office.phone.Interface;

public interface MultiClickListener {
    void onMultClick(int v);
}
