package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. The names' comparison, as StringCompare. */
public class NameUtil extends StringCompare {
}
