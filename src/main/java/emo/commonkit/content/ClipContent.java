package emo.commonkit.content;

/** Document engine stand-in: only the members the app calls; see README. */
public class ClipContent extends emo.commonkit.link.Hyperlink {
    public ClipContent() {
    }
}
