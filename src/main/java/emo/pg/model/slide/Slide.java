package emo.pg.model.slide;

/**
 * Document engine stand-in: only the members the app calls; see README. A slide of a
 * presentation: one of the slides of POI's slide show (bound by the presentation when it meets it
 * or inserts it), its master (the layout it follows), whether it is hidden, and the ink drawn on it
 * in sign mode while the window is open.
 */
public class Slide extends SlideSwitch {
    private emo.pg.model.PresentationModel model;
    private org.apache.poi.sl.usermodel.Slide<?, ?> poiSlide;
    private int id;
    /** The ink strokes drawn on the slide in sign mode, kept while the window is open. */
    private final java.util.List<Object> isfList = new java.util.ArrayList<>();

    public Slide() {
    }
    /** Makes this the presentation's slide of POI's slide. */
    public void bind(emo.pg.model.PresentationModel model, org.apache.poi.sl.usermodel.Slide<?, ?> poiSlide) {
        this.model = model;
        this.poiSlide = poiSlide;
    }
    public emo.pg.model.PresentationModel getModel() {
        return model;
    }
    /** POI's slide. */
    public org.apache.poi.sl.usermodel.Slide<?, ?> getPoiSlide() {
        return poiSlide;
    }
    public java.lang.Object getIsfList() {
        return isfList;
    }
    /** The master the slide follows: a .pptx slide's layout (as its relation names it), a .ppt slide's master. */
    public MasterPage getMaster() {
        if (poiSlide instanceof org.apache.poi.xslf.usermodel.XSLFSlide) {
            return model.getMasterPage(emo.pg.model.SlideDesign.slideLayout((org.apache.poi.xslf.usermodel.XSLFSlide) poiSlide));
        }
        return model.getMasterPage(((org.apache.poi.hslf.usermodel.HSLFSlide) poiSlide).getMasterSheet());
    }
    /**
     * Makes the slide follow the master: a .pptx slide's relation to its layout names the master's
     * layout under its id (POI's slide keeps the layout it read first; the file has the new one),
     * a .ppt slide's master sheet is the master.
     */
    public void setMaster(MasterPage master) {
        if (master == null) {
            return;
        }
        if (poiSlide instanceof org.apache.poi.xslf.usermodel.XSLFSlide) {
            emo.pg.model.SlideDesign.setLayout((org.apache.poi.xslf.usermodel.XSLFSlide) poiSlide,
                    (org.apache.poi.xslf.usermodel.XSLFSlideLayout) master.getPoiSheet());
        } else if (master.getPoiSheet() instanceof org.apache.poi.hslf.usermodel.HSLFMasterSheet) {
            ((org.apache.poi.hslf.usermodel.HSLFSlide) poiSlide).setMasterSheet((org.apache.poi.hslf.usermodel.HSLFMasterSheet) master.getPoiSheet());
        }
    }
    /** Gives a new .pptx slide its master's layout of the type (its place in the layout list); a .ppt slide keeps its master's. */
    public void initLayout(int index, int layoutType, boolean init) {
        if (poiSlide instanceof org.apache.poi.xslf.usermodel.XSLFSlide) {
            emo.pg.model.SlideDesign.setLayout((org.apache.poi.xslf.usermodel.XSLFSlide) poiSlide, layoutType);
        }
    }
    public boolean isHidden() {
        return poiSlide != null && poiSlide.isHidden();
    }
    public void setHidden(boolean hidden) {
        poiSlide.setHidden(hidden);
    }
    public SlideSwitch getAnimation() {
        return this;
    }
    /** The transition a .pptx slide has (its p:transition); none for a .ppt slide. */
    @Override
    public TransitionInfo getTransitionInfo() {
        return new TransitionInfo(poiSlide instanceof org.apache.poi.xslf.usermodel.XSLFSlide
                && emo.pg.model.SlideDesign.transition((org.apache.poi.xslf.usermodel.XSLFSlide) poiSlide) != 0 ? 1 : 0);
    }
    @Override
    public boolean isSlide() {
        return true;
    }
    /** The slide's shapes drawn over its thumbnail: none beside the slide's own. */
    public java.util.List<emo.commonkit.drawing.Shape> getShapes() {
        return null;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    /** Whether the slide's speaker notes hold no text. */
    public boolean isNoteEmpty() {
        org.apache.poi.sl.usermodel.Notes<?, ?> notes = poiSlide.getNotes();
        if (notes != null) {
            for (java.util.List<? extends org.apache.poi.sl.usermodel.TextParagraph<?, ?, ?>> text : notes.getTextParagraphs()) {
                for (org.apache.poi.sl.usermodel.TextParagraph<?, ?, ?> paragraph : text) {
                    for (org.apache.poi.sl.usermodel.TextRun run : paragraph.getTextRuns()) {
                        if (run.getRawText() != null && !run.getRawText().trim().isEmpty()) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
    public void setNoteEmpty(boolean empty) {
    }
    public emo.simpletext.model.ComposeElement getNoteElement() {
        return null;
    }
    public SlideNote getNote() {
        return null;
    }
    public emo.basic.slide.SlideLayout getLayout() {
        return null;
    }
    public int getLayoutId() {
        return 0;
    }
    public emo.doors.undo.UndoableEdit setLayout(emo.basic.slide.SlideLayout layout) {
        return null;
    }
    public void copyMasterFrom(MasterPage master, boolean a1, boolean a2, boolean a3, long[] a4) {
    }
    /** Makes the slide follow the template: a design's colour becomes the background of the slide's master (a .ppt's, a solid fill). */
    public void changeMaster(MasterPage template) {
        if (template != null && template.getPoiSheet() instanceof java.awt.Color && poiSlide instanceof org.apache.poi.xslf.usermodel.XSLFSlide) {
            org.apache.poi.xslf.usermodel.XSLFSlideMaster master = ((org.apache.poi.xslf.usermodel.XSLFSlide) poiSlide).getSlideMaster();
            if (master.getBackground() == null) {
                master.getXmlObject().getCSld().addNewBg();
            }
            master.getBackground().setFillColor((java.awt.Color) template.getPoiSheet());
        } else if (template != null && template.getPoiSheet() instanceof java.awt.Color) {
            org.apache.poi.hslf.usermodel.HSLFFill fill = ((org.apache.poi.hslf.usermodel.HSLFSlide) poiSlide).getMasterSheet().getBackground().getFill();
            fill.setFillType(0); // solid (POI's HSLFFill.FILL_SOLID, not public)
            fill.setForegroundColor((java.awt.Color) template.getPoiSheet());
        }
    }
    /** Makes the slide follow the template in place of its master's design (see {@link #changeMaster}). */
    public void replaceMaster(MasterPage master, boolean a1) {
        changeMaster(master);
    }
    /** Whether the slide has no background of its own. */
    public boolean isFollowMasterBackground() {
        return poiSlide instanceof org.apache.poi.xslf.usermodel.XSLFSlide ? !((org.apache.poi.xslf.usermodel.XSLFSlide) poiSlide).getXmlObject().getCSld().isSetBg()
                : ((org.apache.poi.hslf.usermodel.HSLFSlide) poiSlide).getFollowMasterBackground();
    }
    /** None: the slide's own background goes, and it follows its master's. */
    public void setBackground(emo.basic.slide.Background background) {
        if (background == null && poiSlide instanceof org.apache.poi.xslf.usermodel.XSLFSlide) {
            if (!isFollowMasterBackground()) {
                ((org.apache.poi.xslf.usermodel.XSLFSlide) poiSlide).getXmlObject().getCSld().unsetBg();
            }
        } else if (background == null) {
            ((org.apache.poi.hslf.usermodel.HSLFSlide) poiSlide).setFollowMasterBackground(true);
        }
    }
    public void resetTransition() {
    }
    public java.util.List<emo.commonkit.comment.Comment> getComments() {
        return null;
    }
    public static emo.api.shape.DrawObject[] getObjects() {
        return null;
    }
    public void refresh() {
    }
    public void relayout() {
    }
}
