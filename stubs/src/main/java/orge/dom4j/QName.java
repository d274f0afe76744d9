package orge.dom4j;

/**
 * Stand-in for the extended dom4j (package orge.dom4j) the sources were built with, which no
 * registry serves: a thin layer over dom4j (org.dom4j:dom4j) that adds its extra members.
 * A qualified name: a local name in a namespace (none when the namespace is null).
 */
public class QName extends org.dom4j.QName {

    public QName(String name, Namespace namespace) {
        super(name, namespace);
    }
}
