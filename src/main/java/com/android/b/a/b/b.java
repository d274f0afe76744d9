package com.android.b.a.b;

/**
 * Minimal stand-in for the obfuscated AWT port interface com.android.b.a.b.b, which stands for
 * java.awt.event.ActionListener: one callback, actionPerformed, called with the event.
 * Plain Java, no java.awt.
 */
public interface b {

    void actionPerformed(a_2 event);
}
