package emo.api.common;

/** Document engine stand-in: only the members the app calls; see README. */
public class ApplicationInfo {
}
