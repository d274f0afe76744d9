package orge.dom4j;

/**
 * Stand-in for the extended dom4j (package orge.dom4j) the sources were built with, which no
 * registry serves: a thin layer over dom4j (org.dom4j:dom4j) that adds its extra members.
 * A document could not be read.
 */
public class DocumentException extends org.dom4j.DocumentException {

    public DocumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
