package emo.commonkit.drawing;

/** Document engine stand-in: only the members the app calls; see README. A trail of a stroke record, named only as a type. */
public class Trail {
}
