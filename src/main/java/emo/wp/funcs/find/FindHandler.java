package emo.wp.funcs.find;

/** Document engine stand-in: only the members the app calls; see README. */
public class FindHandler {
    public FindHandler() {
    }
    public void getAreaVector(java.lang.Boolean a0) {
    }
}
