package orge.dom4j;

import org.dom4j.DocumentFactory;
import org.dom4j.tree.DefaultElement;

/**
 * Stand-in for the extended dom4j (package orge.dom4j) the sources were built with, which no
 * registry serves: a thin layer over dom4j (org.dom4j:dom4j) that adds its extra members.
 * The element implementation; it creates its children through {@link EDocumentFactory}.
 */
class EElement extends DefaultElement implements Element {

    private boolean ignoreFormat;

    EElement(org.dom4j.QName qName) {
        super(qName);
    }

    @Override
    protected DocumentFactory getDocumentFactory() {
        return EDocumentFactory.INSTANCE;
    }

    @Override
    public Element getParent() {
        return (Element) super.getParent();
    }

    @Override
    public Element element(String name) {
        return (Element) super.element(name);
    }

    @Override
    public Element addElement(String name) {
        return (Element) super.addElement(name);
    }

    @Override
    public Element addElement(org.dom4j.QName qName) {
        return (Element) super.addElement(qName);
    }

    @Override
    public Element addAttribute(String name, String value) {
        return (Element) super.addAttribute(name, value);
    }

    @Override
    public Element addAttribute(org.dom4j.QName qName, String value) {
        return (Element) super.addAttribute(qName, value);
    }

    @Override
    public Element addText(String text) {
        return (Element) super.addText(text);
    }

    @Override
    public Element addText(String text, boolean format) {
        return addText(text);
    }

    @Override
    public void setIgnoreFormat(boolean ignoreFormat) {
        this.ignoreFormat = ignoreFormat;
    }

    @Override
    public boolean isIgnoreFormat() {
        return ignoreFormat;
    }
}
