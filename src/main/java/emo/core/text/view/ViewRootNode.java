package emo.core.text.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class ViewRootNode extends emo.doc.model.tree.RootNode implements emo.core.text.view.ViewRoot {
    public ViewRootNode() {
        super();
    }
    public ViewRootNode(emo.wp.control.WordControl control) {
        super(control);
    }
}
