package emo.pg.view;

/**
 * Document engine stand-in: only the members the app calls; see README. The presentation window's
 * normal view: the current slide in the slide view beside the slide list (the outline), and the
 * current slide's speaker notes, written in their dialog.
 */
public class NormalView {
    private final PresentationView host;
    private final NoteEvn noteEvn = new NoteEvn();
    /** Whether the notes dialog was shown. */
    public boolean noteDialogShown;

    public NormalView(PresentationView host) {
        this.host = host;
    }
    public void clearNoteFocus() {
    }
    /** The current slide's notes. */
    public NoteEvn getNoteEvn() {
        noteEvn.slide = host.getPresentation().getCurrentSlide();
        noteEvn.isEmpty = noteEvn.slide == null || noteEvn.slide.isNoteEmpty();
        return noteEvn;
    }
    /** The slide list. */
    public OutlineContainer getOutlineView() {
        return host.getOutline();
    }
    public SlideView getSlideView() {
        return host.getSlideView();
    }
    public void setEditable(boolean editable) {
    }
    public void setSelectedSlide(java.lang.Integer index) {
    }
    /** Back to the edit view from the window's full screen (609): the slide list goes back under the slide. */
    public void showInsertPanel() {
        host.takeOutlineBack();
    }
    public void setShowOutline(boolean show) {
    }
    /** The pane under the slide shown or hidden (the window hides it while the keyboard is up in portrait): the slide list, as the notes are written in their dialog. */
    public void setShowNotes(boolean show) {
        host.showUnder(show);
    }
    public void resetView() {
    }
    /** Shows the slides anew. */
    public void refreshViews() {
        host.refreshSlides();
    }
    public void refresh() {
        host.refreshSlides();
    }
    public void refresh(boolean a0) {
        host.refreshSlides();
    }
    public void update(boolean a0) {
        host.refreshSlides();
    }
    /** The slide list with the current slide's notes under it, to write: the notes dialog. */
    public void showSlideList() {
        host.getManager().showNoteEditor();
    }
}
