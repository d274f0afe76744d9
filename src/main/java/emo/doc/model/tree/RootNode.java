package emo.doc.model.tree;

/** Document engine stand-in: only the members the app calls; see README. */
public class RootNode extends emo.wp.layout.BodyRoot {
    public RootNode() {
        super();
    }
    public RootNode(emo.wp.control.WordControl control) {
        super(control);
    }
}
