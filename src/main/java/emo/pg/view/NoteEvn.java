package emo.pg.view;

/** Document engine stand-in: only the members the app calls; see README. A slide's speaker notes as the notes editor shows them. */
public class NoteEvn {
    public static boolean visible;
    public emo.pg.model.slide.Slide slide;
    public emo.pg.model.slide.SlideNote note;
    public emo.api.shape.DrawObject noteObject;
    public java.lang.String text;
    public boolean isEmpty;

    public NoteEvn() {
    }
}
