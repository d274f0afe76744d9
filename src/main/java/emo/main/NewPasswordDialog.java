package emo.main;

/** Document engine stand-in: only the members the app calls; see README. */
public class NewPasswordDialog {
    public NewPasswordDialog() {
    }
    public NewPasswordDialog(android.content.Context a0, java.lang.Object a1, int a2, java.lang.String a3) {
    }
    public void show() {
    }

    public static class InputPasswordListener {
        public InputPasswordListener() {
        }
        public void cancelClicked() {
        }
        public void okClicked(java.lang.String a0) {
        }
        public void readOnlyClicked() {
        }
    }
}
