package orge.dom4j;

import org.dom4j.DocumentFactory;

/**
 * Stand-in for the extended dom4j (package orge.dom4j) the sources were built with, which no
 * registry serves: a thin layer over dom4j (org.dom4j:dom4j) that adds its extra members.
 * Creates the documents and elements of this layer; readers built on it yield them too.
 */
public class EDocumentFactory extends DocumentFactory {

    public static final EDocumentFactory INSTANCE = new EDocumentFactory();

    @Override
    public org.dom4j.Document createDocument() {
        EDocument document = new EDocument();
        document.setDocumentFactory(this);
        return document;
    }

    @Override
    public org.dom4j.Element createElement(org.dom4j.QName qName) {
        return new EElement(qName);
    }

    @Override
    public org.dom4j.Element createElement(String name) {
        return createElement(createQName(name));
    }
}
