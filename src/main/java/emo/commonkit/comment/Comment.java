package emo.commonkit.comment;

/** Document engine stand-in: only the members the app calls; see README. */
public class Comment {
}
