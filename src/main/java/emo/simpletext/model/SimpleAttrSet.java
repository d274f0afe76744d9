package emo.simpletext.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class SimpleAttrSet extends emo.simpletext.model.AttributeSet {
}
