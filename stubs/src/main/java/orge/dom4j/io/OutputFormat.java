package orge.dom4j.io;

/**
 * Stand-in for the extended dom4j (package orge.dom4j) the sources were built with, which no
 * registry serves: a thin layer over dom4j (org.dom4j:dom4j) that adds its extra members.
 * Output settings, with one extra: OOXML output, which declares the document standalone as
 * Office Open XML parts do.
 */
public class OutputFormat extends org.dom4j.io.OutputFormat {

    private boolean ooxml;

    public void setOOXML(boolean ooxml) {
        this.ooxml = ooxml;
    }

    public boolean isOOXML() {
        return ooxml;
    }
}
