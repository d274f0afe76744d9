package emo.system;

/** Document engine stand-in: only the members the app calls; see README. */
public class Messages {
    /** Shows the engine's message of the key; 1, as no answer is taken. */
    public static int show(java.lang.String key) {
        return 1;
    }
}
