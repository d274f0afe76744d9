package emo.api.text.editor;

/** Document engine stand-in: only the members the app calls; see README. */
public class Caret extends emo.simpletext.control.TextCaret {
    public Caret() {
        super();
    }
    public static java.lang.Object getBias() {
        return null;
    }
    public static long getDot() {
        return 0L;
    }
    public int getHeight() {
        return 0;
    }
    public static long getPosition() {
        return 0L;
    }
    public int getY() {
        return 0;
    }
    public static boolean isActive() {
        return false;
    }
    public static void moveDot(long a0, boolean a1) {
    }
    public static void moveTo(long a0, boolean a1) {
    }
    public static void setDot(long a0) {
    }
    public static void setFlashing(boolean a0) {
    }
    public static void setPosition(long a0) {
    }
    public static void setVisible(boolean a0) {
    }
    public static void moveDot(long a0) {
    }
}
