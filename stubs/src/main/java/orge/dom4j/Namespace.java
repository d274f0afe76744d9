package orge.dom4j;

/**
 * Stand-in for the extended dom4j (package orge.dom4j) the sources were built with, which no
 * registry serves: a thin layer over dom4j (org.dom4j:dom4j) that adds its extra members.
 * An XML namespace: a prefix bound to a URI.
 */
public class Namespace extends org.dom4j.Namespace {

    public Namespace(String prefix, String uri) {
        super(prefix, uri);
    }
}
