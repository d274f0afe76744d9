package emo.common.text.view;

/** Document engine stand-in: only the members the app calls; see README. */
public interface INode {
}
