package emo.base;

/** Document engine stand-in: only the members the app calls; see README. */
public class CodedException extends java.lang.Exception {
    public CodedException() {
        super();
    }
    public int getCode() {
        return 0;
    }
}
