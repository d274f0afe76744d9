package emo.ss.formula.reference;

/** Document engine stand-in: only the members the app calls; see README. */
public class ReferenceResolver {
    public static emo.clipboard.ClipContent[] resolve(emo.api.grid.AreaExpression a0, emo.core.sheet.Sheet a1, int a2, int a3) {
        return null;
    }
}
