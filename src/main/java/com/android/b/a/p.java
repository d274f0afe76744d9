package com.android.b.a;

/**
 * Document engine stand-in: only the members the app calls; see README. A class of the engine's
 * AWT port that the built files name only as a type (LayoutCallback's shape bounds), so it has no
 * members.
 */
public class p {
}
