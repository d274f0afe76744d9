package emo.system;

/** Document engine stand-in: only the members the app calls; see README. */
public class PromptDialog {
    public PromptDialog() {
    }
    /**
     * Shows the message of the code (the string a0000_ followed by the code) under the prompt
     * title; OK closes it and tells the listener.
     */
    public static void show(java.lang.Object a0, java.lang.String a1, java.lang.Object a2) {
        android.content.Context context = (android.content.Context) a0;
        android.content.res.Resources res = context.getResources();
        int id = res.getIdentifier("a0000_" + a1, "string", context.getPackageName());
        new android.app.AlertDialog.Builder(context)
                .setTitle(com.syrotro.office.base.R.string.a0000_prompt)
                .setMessage(id == 0 ? a1 : res.getString(id))
                .setCancelable(false)
                .setPositiveButton(com.syrotro.office.base.R.string.a0000_ok, (dialog, which) -> {
                    if (a2 instanceof ChoiceListener) {
                        ((ChoiceListener) a2).onChoose(0);
                    }
                })
                .show();
    }
    public static void show(java.lang.String a0) {
    }
    public static void show(java.lang.String a0, java.lang.String a1, java.lang.String a2, boolean a3) {
    }
    public static void showPrompt(java.lang.String a0) {
    }
    public static void showRangePrompt(java.lang.String a0, java.lang.String a1, java.lang.String a2, boolean a3) {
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
    public static void showFormatted(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
    }
}
