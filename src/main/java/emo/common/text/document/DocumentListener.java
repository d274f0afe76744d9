package emo.common.text.document;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocumentListener {
    public DocumentListener() {
    }
    public void changedUpdate(emo.common.text.document.DocumentEvent event) {
    }
    public void insertUpdate(emo.common.text.document.DocumentEvent event) {
    }
    public void removeUpdate(emo.common.text.document.DocumentEvent event) {
    }
    public void updateStructure(emo.common.text.document.DocumentEvent event) {
    }
}
