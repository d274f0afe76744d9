package emo.core.text.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class LoadParams {
    public LoadParams() {
    }
}
