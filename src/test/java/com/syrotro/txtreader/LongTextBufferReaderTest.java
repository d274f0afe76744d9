package com.syrotro.txtreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The file's lines as the reader makes paragraphs of them: Windows, old Mac and Unix line ends
 * alike, the last line without an end, and a line with no end for long cut into pieces.
 */
public class LongTextBufferReaderTest {

    private static List<String> lines(String text) throws IOException {
        LongTextBufferReader reader = new LongTextBufferReader(new StringReader(text));
        List<String> lines = new ArrayList<>();
        String line;
        while (reader.ready() && (line = reader.readLine()) != null) {
            lines.add(line);
        }
        assertFalse(reader.ready());
        return lines;
    }

    @Test
    public void lineEndsOfEverySystemEndALine() throws IOException {
        assertEquals(List.of("one", "two", "", "three", "four"), lines("one\r\ntwo\r\n\r\nthree\rfour"));
        assertEquals(List.of("one", "", "two"), lines("one\n\ntwo\n"));
    }

    @Test
    public void aLineWithoutEndsIsCutIntoPieces() throws IOException {
        String text = "x".repeat(LongTextBufferReader.MAX_LINE * 2 + 10);
        List<String> lines = lines(text);
        assertEquals(3, lines.size());
        assertEquals(text, String.join("", lines));
    }
}
