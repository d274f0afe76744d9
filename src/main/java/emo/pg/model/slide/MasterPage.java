package emo.pg.model.slide;

/**
 * Document engine stand-in: only the members the app calls; see README. A master a slide follows:
 * one of POI's sheets that slides take their place holders and background from, a .pptx master's
 * layout or a .ppt's slide or title master. A title master (a .pptx title layout, a .ppt title
 * master) is linked to the master a slide after a title slide follows.
 */
public class MasterPage extends SlideSwitch {
    private final emo.pg.model.PresentationModel model;
    private final java.lang.Object sheet;

    public MasterPage() {
        this(null, null);
    }
    public MasterPage(emo.pg.model.PresentationModel model, java.lang.Object sheet) {
        this.model = model;
        this.sheet = sheet;
    }
    /** POI's sheet: an XSLFSlideLayout or an HSLFMasterSheet; a design's colour for a template (see {@link emo.pg.model.ModelHelper#findTemplate}). */
    public java.lang.Object getPoiSheet() {
        return sheet;
    }
    public boolean isTitleMaster() {
        return sheet instanceof org.apache.poi.xslf.usermodel.XSLFSlideLayout
                && ((org.apache.poi.xslf.usermodel.XSLFSlideLayout) sheet).getType() == org.apache.poi.xslf.usermodel.SlideLayout.TITLE
                || sheet instanceof org.apache.poi.hslf.usermodel.HSLFTitleMaster;
    }
    /** A .ppt slide master. */
    public boolean isMainMaster() {
        return sheet instanceof org.apache.poi.hslf.usermodel.HSLFSlideMaster;
    }
    /**
     * A title master's linked master: the title layout's master's title and content layout, a .ppt
     * title master's slide master; none for the others.
     */
    public MasterPage getLinkedMaster() {
        if (!isTitleMaster()) {
            return null;
        }
        java.lang.Object linked = sheet instanceof org.apache.poi.xslf.usermodel.XSLFSlideLayout
                ? ((org.apache.poi.xslf.usermodel.XSLFSlideLayout) sheet).getSlideMaster().getLayout(org.apache.poi.xslf.usermodel.SlideLayout.TITLE_AND_CONTENT)
                : ((org.apache.poi.hslf.usermodel.HSLFTitleMaster) sheet).getMasterSheet();
        return linked == null ? null : model.getMasterPage(linked);
    }
    public void setLinkedMaster(MasterPage master) {
    }
    public boolean isDefault() {
        return false;
    }
    /** Whether the master goes with the last slide that follows it: the presentation keeps its masters. */
    public boolean isRemovable() {
        return false;
    }
    public SlideSwitch getAnimation() {
        return this;
    }
    @Override
    public boolean isMaster() {
        return true;
    }
    /** The slides of this master's design: those following a layout of its .pptx slide master, or the .ppt master. */
    public Slide[] getSlides(boolean a0) {
        return java.util.Arrays.stream(model.getAllSlides()).filter(slide -> design(slide.getMaster()) == design(this)).toArray(Slide[]::new);
    }
    private static java.lang.Object design(MasterPage page) {
        return page == null ? null : page.sheet instanceof org.apache.poi.xslf.usermodel.XSLFSlideLayout
                ? ((org.apache.poi.xslf.usermodel.XSLFSlideLayout) page.sheet).getSlideMaster() : page.sheet;
    }
    public void setImported(boolean imported) {
    }
    public void setTemplate(boolean template) {
    }
    public void setBaseMaster(MasterPage master) {
    }
    public void refreshLayout() {
    }
    public void scale(float xRatio, float yRatio, java.lang.Object view) {
    }
}
