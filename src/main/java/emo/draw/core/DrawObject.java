package emo.draw.core;

/** Document engine stand-in: only the members the app calls; see README. */
public class DrawObject {
    public DrawObject() {
    }
}
