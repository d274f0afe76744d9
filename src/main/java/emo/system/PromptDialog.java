package emo.system;

/** Document engine stand-in: only the members the app calls; see README. */
public class PromptDialog {
    public PromptDialog() {
    }
    public static void show(java.lang.Object a0, java.lang.String a1, java.lang.Object a2) {
    }
    public static void show(java.lang.String a0) {
    }
    public static void showMessage(java.lang.String a0, java.lang.String a1, java.lang.String a2, boolean a3) {
    }
    public static void showMessage(java.lang.String a0) {
    }
    public static void showPrompt(com.syrotro.AppFrameActivityAbstract a0, java.lang.String a1, ChoiceListener a2) {
    }

    public interface ChoiceListener {
        void onChoose(int a0);
    }
    public static void showFormattedMessage(java.lang.String a0, java.lang.String a1, java.lang.String a2, boolean a3) {
    }
    public static void showFormatted(java.lang.String a0, java.lang.String a1, java.lang.String a2, boolean a3) {
    }
}
