package orge.dom4j;

/**
 * Stand-in for the extended dom4j (package orge.dom4j) the sources were built with, which no
 * registry serves: a thin layer over dom4j (org.dom4j:dom4j) that adds its extra members.
 * An element whose added children are again of this type, with two extras: text added with a
 * flag, and an element whose content the writer leaves unformatted.
 */
public interface Element extends org.dom4j.Element {

    /** The parent element, or null for the root. */
    @Override
    Element getParent();

    /** The first child element with the name, or null. */
    @Override
    Element element(String name);

    @Override
    Element addElement(String name);

    @Override
    Element addElement(org.dom4j.QName qName);

    @Override
    Element addAttribute(String name, String value);

    @Override
    Element addAttribute(org.dom4j.QName qName, String value);

    @Override
    Element addText(String text);

    /**
     * Adds text. The flag tells whether the text needs formatting (escaping) on output; the
     * writer escapes whatever must be escaped, so both values give the same document.
     */
    Element addText(String text, boolean format);

    /** When set, the writer writes this element's content as it is: not trimmed, indented or broken. */
    void setIgnoreFormat(boolean ignoreFormat);

    boolean isIgnoreFormat();
}
