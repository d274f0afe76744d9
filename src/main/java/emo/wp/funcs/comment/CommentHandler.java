package emo.wp.funcs.comment;

/** Document engine stand-in: only the members the app calls; see README. */
public class CommentHandler {
    public CommentHandler() {
    }
    public void setEndForURPCC(int a0) {
    }
    public void setStartForURPCC(int a0) {
    }
}
