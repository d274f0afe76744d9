package emo.doors;

/** Document engine stand-in: only the members the app calls; see README. */
public class Workbook {
}
