package orge.dom4j;

import org.dom4j.tree.DefaultDocument;

/**
 * Stand-in for the extended dom4j (package orge.dom4j) the sources were built with, which no
 * registry serves: a thin layer over dom4j (org.dom4j:dom4j) that adds its extra members.
 * The document implementation.
 */
class EDocument extends DefaultDocument implements Document {

    @Override
    public Element getRootElement() {
        return (Element) super.getRootElement();
    }
}
