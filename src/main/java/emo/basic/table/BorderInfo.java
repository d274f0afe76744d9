package emo.basic.table;

/** Document engine stand-in: only the members the app calls; see README. */
public class BorderInfo {
}
