package emo.pg.action;

/** Document engine stand-in: only the members the app calls; see README. */
public class InfoAction {
    public InfoAction(emo.pg.view.PresentationView view) {
    }
    public void apply(emo.api.common.ApplicationInfo info, int a1) {
    }
}
