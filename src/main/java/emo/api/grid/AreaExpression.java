package emo.api.grid;

/** Document engine stand-in: only the members the app calls; see README. */
public class AreaExpression {
}
