/*
 * Pastes the slides' clipboard kept by SlideCopier's single instance into a presentation: paste
 * inserts one new slide per copied slide through the model and fills each with copy, which
 * SlideCopier also uses to make its copies. Once all are in, the selection falls back to the
 * current slide, the window is told to show the slides anew, and the paste is kept as an edit for
 * undo.
 */
package emo.pg.copy;

/**
 * Document engine stand-in: only the members the app calls; see README. Pastes the slides'
 * clipboard after the current slide: a copy of each slide copied (a .pptx slide's shapes on a slide
 * of its layout where this presentation has it; a .ppt slide's text boxes), the last one current.
 */
public class SlidePaster {
    private static final SlidePaster INSTANCE = new SlidePaster();

    protected SlidePaster() {
    }
    public static SlidePaster getInstance() {
        return INSTANCE;
    }
    public void paste(emo.pg.model.PresentationModel model) {
        SlideCopier clipboard = SlideCopier.getInstance();
        if (!clipboard.hasSlides()) {
            return;
        }
        // Starts just after the current slide, capped at the end; e.g. current 2 of 5 slides gives
        // 3, and an empty show gives 0.
        int at = Math.min(model.getCurrentIndex() + 1, model.getSlideCount());
        for (int i = 0; i < clipboard.getSlides().size(); i++) {
            emo.pg.model.slide.Slide slide = new emo.pg.model.slide.Slide();
            model.insertSlide(at, slide);
            copy(model, clipboard.getSlides().get(i), clipboard.getLayout(i), slide.getPoiSlide());
            // Each pasted slide becomes current in turn and the next goes after it, so clipboard
            // order holds; two slides pasted at 3 leave index 4 current.
            model.setCurrentIndex(at++);
        }
        model.setSelectedIndexes(null);
        model.fireModelChange(new emo.model.event.change.ModelChangeEvent(model, 103));
        // Records the paste with the model's undo manager through keepEdit.
        model.fireUndoableEditUpdate(null, null);
    }
    static void copy(emo.pg.model.PresentationModel model, org.apache.poi.sl.usermodel.Slide<?, ?> source,
                     org.apache.poi.xslf.usermodel.XSLFSlideLayout layout, org.apache.poi.sl.usermodel.Slide<?, ?> target) {
        if (target instanceof org.apache.poi.xslf.usermodel.XSLFSlide) {
            org.apache.poi.xslf.usermodel.XSLFSlide slide = (org.apache.poi.xslf.usermodel.XSLFSlide) target;
            // The layout is applied only when its master belongs to this show; otherwise the slide
            // keeps the layout it was created with.
            if (layout != null && ((org.apache.poi.xslf.usermodel.XMLSlideShow) model.getPoiSlideShow()).getSlideMasters().contains(layout.getSlideMaster())) {
                emo.pg.model.SlideDesign.setLayout(slide, layout);
            }
            if (source instanceof org.apache.poi.xslf.usermodel.XSLFSlide) {
                slide.importContent((org.apache.poi.xslf.usermodel.XSLFSlide) source);
            }
        } else if (source instanceof org.apache.poi.hslf.usermodel.HSLFSlide) {
            // A .ppt source carries over only its text shapes, as new text boxes with the same
            // anchor and text.
            for (org.apache.poi.hslf.usermodel.HSLFShape shape : ((org.apache.poi.hslf.usermodel.HSLFSlide) source).getShapes()) {
                if (shape instanceof org.apache.poi.hslf.usermodel.HSLFTextShape) {
                    org.apache.poi.hslf.usermodel.HSLFTextBox box = ((org.apache.poi.hslf.usermodel.HSLFSlide) target).createTextBox();
                    box.setAnchor(shape.getAnchor());
                    box.setText(((org.apache.poi.hslf.usermodel.HSLFTextShape) shape).getText());
                }
            }
        }
    }
    public void pasteSlide(int position, emo.doors.PropertySet auxSheet, emo.pg.model.slide.Slide slide, emo.basic.slide.CopyData.Aux aux,
                           emo.pg.model.PresentationModel model, boolean a5, long[] a6) {
    }
}
