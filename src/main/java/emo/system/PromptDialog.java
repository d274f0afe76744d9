package emo.system;

/** Document engine stand-in: only the members the app calls; see README. */
public class PromptDialog {
    public PromptDialog() {
    }
    /**
     * Shows the message of the code (the string a0000_ followed by the code) under the prompt
     * title; OK closes it and tells the listener.
     */
    public static void show(java.lang.Object context, java.lang.String code, java.lang.Object listener) {
        prompt((android.content.Context) context, message((android.content.Context) context, code), listener);
    }
    private static void prompt(android.content.Context context, String message, java.lang.Object listener) {
        new android.app.AlertDialog.Builder(context)
                .setTitle(com.syrotro.office.base.R.string.a0000_prompt)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(com.syrotro.office.base.R.string.a0000_ok, (dialog, which) -> {
                    if (listener instanceof ChoiceListener) {
                        ((ChoiceListener) listener).onChoose(0);
                    }
                })
                .show();
    }
    /** The message of the code, the texts put into its %1$s, %2$s; the code itself where it has none. */
    private static String message(android.content.Context context, String code, Object... texts) {
        android.content.res.Resources res = context.getResources();
        int id = res.getIdentifier("a0000_" + code, "string", context.getPackageName());
        return id == 0 ? code : texts.length == 0 ? res.getString(id) : res.getString(id, texts);
    }
    /** Shows the message of the code over the current window, as the form above. */
    public static void show(java.lang.String code) {
        show(emo.main.MainApp.getInstance().getActivity(), code, null);
    }
    /** Shows the message of the code with text1 and text2 put into it, as showFormatted. */
    public static void show(java.lang.String code, java.lang.String text1, java.lang.String text2, boolean a3) {
        showFormatted(code, text1, text2);
    }
    public static void showPrompt(java.lang.String code) {
        show(code);
    }
    public static void showRangePrompt(java.lang.String code, java.lang.String text1, java.lang.String text2, boolean a3) {
        showFormatted(code, text1, text2);
    }
    public static void showMessage(java.lang.String code, java.lang.String text1, java.lang.String text2, boolean a3) {
        showFormatted(code, text1, text2);
    }
    public static void showMessage(java.lang.String code) {
        show(code);
    }
    /** Asks the message of the code over the window: OK tells the listener -1, Cancel -2. */
    public static void showPrompt(com.syrotro.AppFrameActivityAbstract activity, java.lang.String code, ChoiceListener listener) {
        new android.app.AlertDialog.Builder(activity)
                .setTitle(com.syrotro.office.base.R.string.a0000_prompt)
                .setMessage(message(activity, code))
                .setPositiveButton(com.syrotro.office.base.R.string.a0000_ok, (dialog, which) -> listener.onChoose(which))
                .setNegativeButton(com.syrotro.office.base.R.string.yozo_ui_cancel, (dialog, which) -> listener.onChoose(which))
                .show();
    }

    public interface ChoiceListener {
        void onChoose(int which);
    }
    public static void showFormattedMessage(java.lang.String code, java.lang.String text1, java.lang.String text2, boolean a3) {
        showFormatted(code, text1, text2);
    }
    public static void showFormatted(java.lang.String code, java.lang.String text1, java.lang.String text2, boolean a3) {
        showFormatted(code, text1, text2);
    }
    /** Shows the message of the code over the current window, its %1$s and %2$s the texts text1 and text2. */
    public static void showFormatted(java.lang.String code, java.lang.String text1, java.lang.String text2) {
        android.app.Activity window = emo.main.MainApp.getInstance().getActivity();
        prompt(window, message(window, code, text1, text2), null);
    }
}
