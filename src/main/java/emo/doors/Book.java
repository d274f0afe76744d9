package emo.doors;

/** Document engine stand-in: only the members the app calls; see README. */
public class Book {
    public Book() {
    }
    public static java.lang.Object getColorScheme() {
        return null;
    }
    public java.lang.String getName() {
        return "";
    }
    public void prepare() {
    }
    public void flush() {
    }
}
