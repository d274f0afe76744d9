package emo.doc.api.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class RootView extends emo.wp.view.WordRootView {
    public RootView() {
        super();
    }
}
