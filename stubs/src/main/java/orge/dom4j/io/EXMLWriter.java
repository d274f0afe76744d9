package orge.dom4j.io;

import org.dom4j.io.XMLWriter;

import orge.dom4j.Element;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Stand-in for the extended dom4j (package orge.dom4j) the sources were built with, which no
 * registry serves: a thin layer over dom4j (org.dom4j:dom4j) that adds its extra members.
 * Writes a document in the given encoding with the settings of {@link #getOutputFormat()}:
 * OOXML output gets a standalone declaration, and elements marked to ignore formatting keep
 * their content as it is.
 */
public class EXMLWriter extends XMLWriter {

    public EXMLWriter(OutputStream out, String encoding) throws UnsupportedEncodingException {
        super(out, format(encoding));
    }

    private static OutputFormat format(String encoding) {
        OutputFormat format = new OutputFormat();
        format.setEncoding(encoding);
        return format;
    }

    /** The settings in use; changes apply to the next write. */
    @Override
    public OutputFormat getOutputFormat() {
        return (OutputFormat) super.getOutputFormat();
    }

    @Override
    protected void writeDeclaration() throws IOException {
        OutputFormat format = getOutputFormat();
        if (!format.isOOXML() || format.isSuppressDeclaration()) {
            super.writeDeclaration();
            return;
        }
        writer.write("<?xml version=\"1.0\" encoding=\"" + format.getEncoding() + "\" standalone=\"yes\"?>");
        if (format.isNewLineAfterDeclaration()) {
            writePrintln();
        }
    }

    @Override
    protected void writeElementContent(org.dom4j.Element element) throws IOException {
        if (!(element instanceof Element) || !((Element) element).isIgnoreFormat()) {
            super.writeElementContent(element);
            return;
        }
        OutputFormat format = getOutputFormat();
        boolean trimText = format.isTrimText();
        boolean padText = format.isPadText();
        boolean newlines = format.isNewlines();
        String indent = format.getIndent();
        format.setTrimText(false);
        format.setPadText(false);
        format.setNewlines(false);
        format.setIndent(false);
        try {
            super.writeElementContent(element);
        } finally {
            format.setTrimText(trimText);
            format.setPadText(padText);
            format.setNewlines(newlines);
            format.setIndent(indent);
        }
    }
}
