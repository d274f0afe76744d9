package com.android.b.a;

/**
 * Minimal stand-in for the obfuscated AWT port type com.android.b.a.aa, which stands for
 * java.awt.Paint: what a cell's fill is painted with. The colour g is one.
 */
public interface aa {
}
