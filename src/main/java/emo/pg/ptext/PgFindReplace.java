package emo.pg.ptext;

/** Document engine stand-in: only the members the app calls; see README. */
public class PgFindReplace {
    public PgFindReplace(emo.pg.view.PresentationView a0) {
    }
    public void findForward(boolean a0, boolean a1, java.lang.String a2, boolean a3) {
    }
    public void findBackward(boolean a0, boolean a1, java.lang.String a2) {
    }
    public void setFind(java.lang.String a0) {
    }
    public boolean replace(boolean a0, boolean a1, java.lang.String a2, java.lang.String a3) {
        return false;
    }
    public void replaceAll(boolean a0, boolean a1, java.lang.String a2, java.lang.String a3) {
    }
}
