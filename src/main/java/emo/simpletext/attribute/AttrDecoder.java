package emo.simpletext.attribute;

/** Document engine stand-in: only the members the app calls; see README. */
public class AttrDecoder {
    public AttrDecoder() {
    }
}
