package emo.ss.handler.state;

/** Document engine stand-in: only the members the app calls; see README. */
public class SelectMode {
}
