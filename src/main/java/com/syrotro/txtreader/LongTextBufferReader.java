package com.syrotro.txtreader;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads text by lines like BufferedReader (a line ends at \n, \r or \r\n), but cuts a line that
 * has no end for a long stretch into pieces, so that a file without line breaks does not become
 * one paragraph that has to be laid out whole.
 */
class LongTextBufferReader {
    /** Longest piece handed out as one line. */
    static final int MAX_LINE = 4096;

    private final Reader in;
    private final char[] buf = new char[8192];
    private int pos;
    private int len;
    private boolean eof;
    private boolean skipLf;

    LongTextBufferReader(Reader in) {
        this.in = in;
    }

    private boolean fill() throws IOException {
        if (eof) {
            return false;
        }
        int n = in.read(buf, 0, buf.length);
        if (n <= 0) {
            eof = true;
            return false;
        }
        pos = 0;
        len = n;
        return true;
    }

    /** True while there is text left to read. */
    boolean ready() throws IOException {
        if (pos < len) {
            if (skipLf && buf[pos] == '\n') {
                pos++;
                skipLf = false;
                return ready();
            }
            return true;
        }
        return fill() && ready();
    }

    /** The next line without its end, or null at the end of the text. */
    String readLine() throws IOException {
        if (!ready()) {
            return null;
        }
        StringBuilder line = new StringBuilder();
        while (true) {
            if (pos >= len && !fill()) {
                return line.toString();
            }
            char c = buf[pos++];
            if (skipLf) {
                skipLf = false;
                if (c == '\n') {
                    continue;
                }
            }
            if (c == '\n') {
                return line.toString();
            }
            if (c == '\r') {
                skipLf = true;
                return line.toString();
            }
            line.append(c);
            if (line.length() >= MAX_LINE) {
                return line.toString();
            }
        }
    }

    void close() throws IOException {
        in.close();
    }
}
