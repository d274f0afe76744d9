package emo.pg.animatic;

/**
 * Document engine stand-in: only the members the app calls; see README. What the slide show's
 * movie player asks of the show: where the slide is played in its view.
 */
public interface PlaybackCallback {
    /** The played slide's rectangle in the show's view, in pixels. */
    com.android.b.a.ae getBounds();
}
