package emo.pg.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class PresentationView extends android.view.View implements emo.main.ApplicationPane {
    public static emo.pg.view.Current current;
    public PresentationView(emo.doors.PropertySet a0) {
        super((android.content.Context) null);
    }
    public int getCurrentFocusView() {
        return 0;
    }
    public emo.ss.control.SheetTable getManager() {
        return null;
    }
    public java.lang.Object getMediator() {
        return null;
    }
    public emo.pg.view.NormalView getNormalView() {
        return null;
    }
    public java.lang.String getNote(int a0) {
        return null;
    }
    public emo.pg.model.PresentationModel getPresentation() {
        return null;
    }
    public emo.pg.view.Projector getProjector() {
        return null;
    }
    public boolean isPlaying() {
        return false;
    }
    public void play(int a0, boolean a1) {
    }
}
