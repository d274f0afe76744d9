package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class StatusControl {
    public StatusControl() {
    }
    /**
     * Puts the Word Home tab's items' enabled states for the view where action 626's value
     * (SystemOptions.showStatusBar) is read. Action 626, which the pane takes only while the
     * document can be edited (DocProtection.isEditable), brings it here: the font items (956-966),
     * numbering and bullets (967) and alignment (968) on; cut (20) and copy (21) with text selected.
     */
    public static void update(boolean a0, emo.wp.control.WordControl word) {
        java.util.HashMap<Integer, Boolean> states = new java.util.HashMap<>();
        for (int key = 956; key <= 968; key++) {
            states.put(key, true);
        }
        states.put(20, word.getSelectionStart() < word.getSelectionEnd());
        states.put(21, states.get(20));
        emo.system.config.SystemOptions.showStatusBar = states;
    }
}
