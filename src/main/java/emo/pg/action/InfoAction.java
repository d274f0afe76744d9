package emo.pg.action;

/** Document engine stand-in: only the members the app calls; see README. */
public class InfoAction {
    public InfoAction(emo.pg.view.PresentationView a0) {
    }
    public void apply(emo.api.common.ApplicationInfo a0, int a1) {
    }
}
