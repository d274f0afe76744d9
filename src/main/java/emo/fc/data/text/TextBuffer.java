package emo.fc.data.text;

/** Document engine stand-in: a growing text buffer (the cell text being escaped for a sheet's XML). */
public class TextBuffer {
    private final StringBuilder text = new StringBuilder();

    public void append(char ch) {
        text.append(ch);
    }

    public void append(String s) {
        text.append(s);
    }

    public void clear() {
        text.setLength(0);
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
