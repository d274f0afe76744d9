package com.android.b.a.b;

/**
 * Minimal stand-in for the obfuscated AWT port class com.android.b.a.b.a_2, which stands for
 * java.awt.event.ActionEvent (the decompiler named it a_2). The app only passes it to
 * actionPerformed and reads nothing from it, so it has no members. Plain Java, no java.awt.
 */
public class a_2 {
}
