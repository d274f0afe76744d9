package orge.dom4j.io;

import org.dom4j.io.SAXReader;

import orge.dom4j.Document;
import orge.dom4j.DocumentException;
import orge.dom4j.EDocumentFactory;

import java.io.InputStream;

/**
 * Stand-in for the extended dom4j (package orge.dom4j) the sources were built with, which no
 * registry serves: a thin layer over dom4j (org.dom4j:dom4j) that adds its extra members.
 * Reads a document whose elements are {@link orge.dom4j.Element}s.
 */
public class ESAXReader extends SAXReader {

    public ESAXReader() {
        super(EDocumentFactory.INSTANCE);
    }

    @Override
    public Document read(InputStream in) throws DocumentException {
        try {
            return (Document) super.read(in);
        } catch (org.dom4j.DocumentException e) {
            throw new DocumentException(e.getMessage(), e);
        }
    }
}
