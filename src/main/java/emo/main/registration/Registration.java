package emo.main.registration;

/** Document engine stand-in: only the members the app calls; see README. */
public class Registration {
    public Registration() {
    }
    public Registration(android.content.Context a0) {
    }
    public int getRemaindays() {
        return 0;
    }
}
