package com.android.b.a;

/** Stand-in for the obfuscated AWT port class com.android.b.a.ah, which stands for java.awt.Stroke: a line's pen. */
public interface ah {
}
