package emo.data.anim.effect;

/** Document engine stand-in: only the members the app calls; see README. */
public class EffectTable {
    public static final short[][] ENTRANCE = {};
    public static final short[][] EMPHASIS = {};
    public static final short[][] EXIT = {};
}
