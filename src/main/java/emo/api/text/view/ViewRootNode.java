package emo.api.text.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class ViewRootNode extends emo.wp.view.WordRootView {
    public ViewRootNode() {
        super();
    }
    public ViewRootNode(emo.wp.control.WordControl word) {
        super(word);
    }
}
