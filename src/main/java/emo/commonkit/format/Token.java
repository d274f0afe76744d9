package emo.commonkit.format;

/** Document engine stand-in: only the members the app calls; see README. A piece of text read: its kind and its text. */
public class Token {
    public short kind = -1;
    public String text = "";

    public Token() {
    }
    public Token(short kind, String text) {
        this.kind = kind;
        this.text = text;
    }
}
