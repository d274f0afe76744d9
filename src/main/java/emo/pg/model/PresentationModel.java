package emo.pg.model;

/**
 * Document engine stand-in: only the members the app calls; see README. A presentation: the slide
 * show Apache POI read (an XMLSlideShow or HSLFSlideShow) and the part of the binder it comes from,
 * its slides and masters over POI's, the current and the selected slides; the slide editor
 * inserts and removes slides through it, and it tells its window of each change.
 */
public class PresentationModel extends emo.pg.model.PBDocument {
    private org.apache.poi.sl.usermodel.SlideShow<?, ?> slideShow;
    private emo.doors.PropertySet sysSheet;
    private int currentIndex;
    private final java.util.Map<Object, emo.pg.model.slide.Slide> slides = new java.util.IdentityHashMap<>();
    private final java.util.Map<Object, emo.pg.model.slide.MasterPage> masters = new java.util.IdentityHashMap<>();
    /** The slides selected beside the current one, or null. */
    private int[] selectedIndexes;
    private emo.pg.view.PresentationView view;

    public PresentationModel() {
        super();
    }
    public PresentationModel(org.apache.poi.sl.usermodel.SlideShow<?, ?> slideShow) {
        this.slideShow = slideShow;
        shapeTrees = shapeTrees();
        written = written();
    }
    /** Each .pptx slide's shape tree as the last edit left it. */
    private java.util.Map<Object, org.apache.xmlbeans.XmlObject> shapeTrees;
    /** A .ppt as the last edit left it, written with POI; null for a .pptx. */
    private byte[] written;
    private final emo.doors.undo.DocUndoManager undoManager = new emo.doors.undo.DocUndoManager();

    /** The presentation's edits, to undo and redo. */
    public emo.doors.undo.DocUndoManager getUndoManager() {
        return undoManager;
    }
    /**
     * An edit done: the slides whose shapes it changed (a .pptx's) can be taken back to their
     * shape trees before it and brought again, a .ppt that it changed to the whole show written
     * before it (the undo manager); the file is to be saved.
     */
    public void keepEdit() {
        byte[] was = written;
        byte[] now = written = written();
        if (!java.util.Arrays.equals(was, now)) {
            undoManager.addEdit(() -> restore(was), () -> restore(now));
        }
        java.util.Map<Object, org.apache.xmlbeans.XmlObject> before = shapeTrees;
        shapeTrees = shapeTrees();
        java.util.Map<Object, org.apache.xmlbeans.XmlObject[]> changed = new java.util.IdentityHashMap<>();
        for (java.util.Map.Entry<Object, org.apache.xmlbeans.XmlObject> tree : shapeTrees.entrySet()) {
            org.apache.xmlbeans.XmlObject old = before.get(tree.getKey());
            if (old != null && !old.xmlText().equals(tree.getValue().xmlText())) {
                changed.put(tree.getKey(), new org.apache.xmlbeans.XmlObject[]{old, tree.getValue()});
            }
        }
        if (!changed.isEmpty()) {
            undoManager.addEdit(() -> restore(changed, 0), () -> restore(changed, 1));
        }
        emo.main.MainApp.getInstance().updateUndo(true);
        emo.main.MainApp.getInstance().updateUndo(undoManager);
    }
    /** Copies of the .pptx slides' shape trees. */
    private java.util.Map<Object, org.apache.xmlbeans.XmlObject> shapeTrees() {
        java.util.Map<Object, org.apache.xmlbeans.XmlObject> trees = new java.util.IdentityHashMap<>();
        if (slideShow instanceof org.apache.poi.xslf.usermodel.XMLSlideShow) {
            for (org.apache.poi.xslf.usermodel.XSLFSlide slide : ((org.apache.poi.xslf.usermodel.XMLSlideShow) slideShow).getSlides()) {
                trees.put(slide, slide.getXmlObject().getCSld().getSpTree().copy());
            }
        }
        return trees;
    }
    /** The .ppt written with POI (the same bytes while it is unchanged), or null for a .pptx. */
    private byte[] written() {
        if (!(slideShow instanceof org.apache.poi.hslf.usermodel.HSLFSlideShow)) {
            return null;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            ((org.apache.poi.hslf.usermodel.HSLFSlideShow) slideShow).write(out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }
    /**
     * Puts the .ppt read from the bytes in place of the show (here and in the binder, which saves
     * it); each slide stays the slide of POI's new one of its identifier, the current slide one
     * the show has; the slides show anew with no shape selected (the window leaves its page).
     */
    private void restore(byte[] show) {
        org.apache.poi.hslf.usermodel.HSLFSlideShow ppt;
        try {
            ppt = new org.apache.poi.hslf.usermodel.HSLFSlideShow(new java.io.ByteArrayInputStream(show));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        java.util.Map<Integer, emo.pg.model.slide.Slide> byId = new java.util.HashMap<>();
        for (java.util.Map.Entry<Object, emo.pg.model.slide.Slide> slide : slides.entrySet()) {
            byId.put(((org.apache.poi.hslf.usermodel.HSLFSlide) slide.getKey())._getSheetNumber(), slide.getValue());
        }
        slides.clear();
        masters.clear();
        for (org.apache.poi.hslf.usermodel.HSLFSlide poi : ppt.getSlides()) {
            emo.pg.model.slide.Slide slide = byId.get(poi._getSheetNumber());
            if (slide != null) {
                slide.bind(this, poi);
                slides.put(poi, slide);
            }
        }
        slideShow = ppt;
        sysSheet.getBinder().setSource(ppt);
        written = show;
        currentIndex = Math.max(0, Math.min(currentIndex, getSlideCount() - 1));
        selectedIndexes = null;
        if (view != null) {
            view.getSlideView().deselect();
            view.refreshSlides();
        }
    }
    /** Gives each changed slide its shape tree from before (0) or after (1) the edit; the slides show anew with no shape selected (the window leaves its page). */
    private void restore(java.util.Map<Object, org.apache.xmlbeans.XmlObject[]> changed, int which) {
        for (java.util.Map.Entry<Object, org.apache.xmlbeans.XmlObject[]> tree : changed.entrySet()) {
            org.apache.poi.xslf.usermodel.XSLFSlide slide = (org.apache.poi.xslf.usermodel.XSLFSlide) tree.getKey();
            slide.getXmlObject().getCSld().getSpTree().set(tree.getValue()[which]);
            // the shapes POI built over the tree's old elements give way to new ones
            java.util.List<org.apache.poi.xslf.usermodel.XSLFShape> shapes = slide.getShapes();
            shapes.clear();
            shapes.addAll(emo.pg.view.SlideMediator.shapesOf(slide));
        }
        shapeTrees = shapeTrees();
        if (view != null) {
            view.getSlideView().deselect();
            view.refreshSlides();
        }
    }
    /** The presentation of the binder's slide show. */
    public PresentationModel(emo.doors.PropertySet sysSheet) {
        this((org.apache.poi.sl.usermodel.SlideShow<?, ?>) sysSheet.getBinder().getSource());
        this.sysSheet = sysSheet;
    }
    /** The strokes of the slides' ink written into POI's model, and the shapes they went into. */
    private final java.util.Map<Object, org.apache.poi.xslf.usermodel.XSLFFreeformShape> inkShapes = new java.util.IdentityHashMap<>();
    /**
     * Writes each stroke of the slides' ink lists into its slide of POI's model as a freeform of
     * its path in slide points (the view draws a point at scale pixels), its line colour and width
     * and no fill; a stroke written before is written once, and one erased since leaves its slide.
     */
    public void keepInk(float scale) {
        if (!(slideShow instanceof org.apache.poi.xslf.usermodel.XMLSlideShow) || scale <= 0) {
            return;
        }
        for (java.util.Map.Entry<Object, emo.pg.model.slide.Slide> slide : slides.entrySet()) {
            org.apache.poi.xslf.usermodel.XSLFSlide poiSlide = (org.apache.poi.xslf.usermodel.XSLFSlide) slide.getKey();
            java.util.List<Object> strokes = emo.commonkit.drawing.InkLines.strokes(slide.getValue().getIsfList());
            inkShapes.entrySet().removeIf(kept -> {
                boolean erased = kept.getValue().getSheet() == poiSlide && !strokes.contains(kept.getKey());
                if (erased) {
                    poiSlide.removeShape(kept.getValue());
                }
                return erased;
            });
            for (Object stroke : strokes) {
                float[] points = emo.commonkit.drawing.InkLines.points(stroke);
                if (inkShapes.containsKey(stroke) || points.length == 0) {
                    continue;
                }
                java.awt.geom.Path2D.Float path = new java.awt.geom.Path2D.Float();
                path.moveTo(points[0] / scale, points[1] / scale);
                for (int i = 2; i < points.length; i += 2) {
                    path.lineTo(points[i] / scale, points[i + 1] / scale);
                }
                org.apache.poi.xslf.usermodel.XSLFFreeformShape shape = poiSlide.createFreeform();
                shape.setPath(path);
                shape.setFillColor(null);
                shape.setLineColor(new java.awt.Color(emo.commonkit.drawing.InkLines.color(stroke), true));
                shape.setLineWidth(emo.commonkit.drawing.InkLines.width(stroke) / scale);
                inkShapes.put(stroke, shape);
            }
        }
    }
    /** Whether the shape is a stroke's written by keepInk, which the ink layer draws while the window is open. */
    public boolean isKeptInk(Object shape) {
        return inkShapes.containsValue(shape);
    }
    /** The slide show POI read. */
    public org.apache.poi.sl.usermodel.SlideShow<?, ?> getPoiSlideShow() {
        return slideShow;
    }
    public static void applyFill(emo.drawing.format.fill.DrawingFill fill) {
    }
    /** The current slide. */
    public emo.pg.model.slide.Slide getCurrentSlide() {
        return getSlide(currentIndex);
    }
    /** The slide at the index (one for each of POI's slides, made once), or null. */
    @Override
    public emo.pg.model.slide.Slide getSlide(int index) {
        if (index < 0 || index >= getSlideCount()) {
            return null;
        }
        return slides.computeIfAbsent(slideShow.getSlides().get(index), poi -> {
            emo.pg.model.slide.Slide slide = new emo.pg.model.CurrentSlide();
            slide.bind(this, (org.apache.poi.sl.usermodel.Slide<?, ?>) poi);
            return slide;
        });
    }
    public emo.pg.model.slide.Slide[] getAllSlides() {
        emo.pg.model.slide.Slide[] all = new emo.pg.model.slide.Slide[getSlideCount()];
        for (int i = 0; i < all.length; i++) {
            all[i] = getSlide(i);
        }
        return all;
    }
    /** The slide's index, -1 for one the presentation no longer has. */
    public int indexOf(emo.pg.model.slide.Slide slide) {
        return slide == null ? -1 : slideShow.getSlides().indexOf(slide.getPoiSlide());
    }
    /**
     * Inserts a slide at the index: a new slide of POI's (a .pptx one of its first master's blank
     * layout), which the slide stands for; its master and layout are set after.
     */
    public void insertSlide(int index, emo.pg.model.slide.Slide slide) {
        org.apache.poi.sl.usermodel.Slide<?, ?> poi;
        if (slideShow instanceof org.apache.poi.xslf.usermodel.XMLSlideShow) {
            org.apache.poi.xslf.usermodel.XMLSlideShow xml = (org.apache.poi.xslf.usermodel.XMLSlideShow) slideShow;
            org.apache.poi.xslf.usermodel.XSLFSlide created = xml.createSlide();
            xml.setSlideOrder(created, index);
            poi = created;
        } else {
            org.apache.poi.hslf.usermodel.HSLFSlideShow ppt = (org.apache.poi.hslf.usermodel.HSLFSlideShow) slideShow;
            org.apache.poi.hslf.usermodel.HSLFSlide created = ppt.createSlide();
            // POI swaps the two slides, so the new one steps forward a place at a time
            for (int number = created.getSlideNumber(); number > index + 1; number--) {
                ppt.reorderSlide(number, number - 1);
            }
            poi = created;
        }
        slide.bind(this, poi);
        slides.put(poi, slide);
    }
    /** Removes the slides at the indexes from POI's slide show. */
    public void removeSlides(int[] indexes) {
        int[] sorted = indexes.clone();
        java.util.Arrays.sort(sorted);
        for (int i = sorted.length - 1; i >= 0; i--) {
            slides.remove(slideShow.getSlides().get(sorted[i]));
            if (slideShow instanceof org.apache.poi.xslf.usermodel.XMLSlideShow) {
                ((org.apache.poi.xslf.usermodel.XMLSlideShow) slideShow).removeSlide(sorted[i]);
            } else {
                ((org.apache.poi.hslf.usermodel.HSLFSlideShow) slideShow).removeSlide(sorted[i]);
            }
        }
    }
    /** Moves the slide at the index to the other. */
    public void moveSlide(int from, int to) {
        if (slideShow instanceof org.apache.poi.xslf.usermodel.XMLSlideShow) {
            org.apache.poi.xslf.usermodel.XMLSlideShow xml = (org.apache.poi.xslf.usermodel.XMLSlideShow) slideShow;
            xml.setSlideOrder(xml.getSlides().get(from), to);
        } else {
            for (int number = from + 1; number != to + 1; number += to > from ? 1 : -1) {
                ((org.apache.poi.hslf.usermodel.HSLFSlideShow) slideShow).reorderSlide(number, number + (to > from ? 1 : -1));
            }
        }
    }
    /** The master of POI's sheet (one for each, made once), or null. */
    public emo.pg.model.slide.MasterPage getMasterPage(Object sheet) {
        return sheet == null ? null : masters.computeIfAbsent(sheet, poi -> new emo.pg.model.slide.MasterPage(this, poi));
    }
    /** The masters: a .pptx's masters' layouts, a .ppt's slide masters and title masters. */
    public emo.pg.model.slide.MasterPage[] getAllMasters() {
        java.util.List<Object> sheets = new java.util.ArrayList<>();
        if (slideShow instanceof org.apache.poi.xslf.usermodel.XMLSlideShow) {
            for (org.apache.poi.xslf.usermodel.XSLFSlideMaster master : ((org.apache.poi.xslf.usermodel.XMLSlideShow) slideShow).getSlideMasters()) {
                sheets.addAll(java.util.Arrays.asList(master.getSlideLayouts()));
            }
        } else {
            sheets.addAll(((org.apache.poi.hslf.usermodel.HSLFSlideShow) slideShow).getSlideMasters());
            sheets.addAll(((org.apache.poi.hslf.usermodel.HSLFSlideShow) slideShow).getTitleMasters());
        }
        return sheets.stream().map(this::getMasterPage).toArray(emo.pg.model.slide.MasterPage[]::new);
    }
    public emo.pg.model.slide.MasterPage getMaster(int index) {
        return getAllMasters()[index];
    }
    public int getMasterCount() {
        return getAllMasters().length;
    }
    public emo.pg.model.slide.MasterPage getDefaultMaster() {
        return getMaster(0);
    }
    /** The designs: POI's slide masters. */
    public int getDesignCount() {
        return slideShow.getSlideMasters().size();
    }
    public int[] getMasterIndexes(emo.pg.model.slide.MasterPage[] pages) {
        java.util.List<emo.pg.model.slide.MasterPage> all = java.util.Arrays.asList(getAllMasters());
        return java.util.Arrays.stream(pages).mapToInt(all::indexOf).toArray();
    }
    /** The current slide and the others selected: those selected, else the current one. */
    public int[] getSelectedIndexes() {
        return selectedIndexes != null ? selectedIndexes.clone() : getSlideCount() > 0 ? new int[]{currentIndex} : null;
    }
    public void setSelectedIndexes(int[] indexes) {
        selectedIndexes = indexes == null ? null : indexes.clone();
    }
    public emo.pg.model.slide.Slide[] getSelectedSlides() {
        int[] indexes = getSelectedIndexes();
        return indexes == null ? null : java.util.Arrays.stream(indexes).mapToObj(this::getSlide).toArray(emo.pg.model.slide.Slide[]::new);
    }
    /** The slide the slide list frames: the current one. */
    public int getSelectedIndex() {
        return currentIndex;
    }
    public int getCurrentIndex() {
        return currentIndex;
    }
    /** The normal view: slides edited one at a time beside the slide list. */
    public int getViewType() {
        return 0;
    }
    public int getEditState() {
        return 0;
    }
    public void setPresentationView(emo.pg.view.PresentationView view) {
        this.view = view;
    }
    public emo.pg.view.PresentationView getPresentationView() {
        return view;
    }
    public emo.pg.view.PresentationView getView() {
        return view;
    }
    /** The mediator of the shapes on the slides: the window's. */
    public emo.pg.view.SlideMediator getSlideMediator() {
        return view.getMediator();
    }
    public emo.pg.view.SlideMediator getSelection() {
        return view.getMediator();
    }
    public emo.pg.view.SlideMediator getObjectEditor() {
        return view.getMediator();
    }
    /** Tells the window of a change of the slides: it shows them anew. */
    public void fireModelChange(emo.model.event.change.ModelChangeEvent event) {
        if (view != null) {
            view.modelChanged(event);
        }
    }
    public void fireModelUpdate(emo.api.common.event.ModelUpdateEvent event) {
    }
    /** An edit done: the document is to be saved and can be undone ({@link #keepEdit}). */
    public void fireUndoableEditUpdate(emo.doors.undo.UndoableEdit edit, java.lang.String name) {
        keepEdit();
    }
    /** The outline's text, which the stand-in does not keep. */
    public emo.api.text.model.TextDocument getOutlineDocument() {
        return new emo.wp.model.WPDocument();
    }
    public void setZoom(int zoom) {
    }
    public void setFitWindow(boolean fitWindow) {
    }
    public com.android.b.a.j getPageSize() {
        return getSlideSize();
    }
    public int getSlideWidth() {
        return slideShow.getPageSize().width;
    }
    public int getSlideHeight() {
        return slideShow.getPageSize().height;
    }
    public emo.pg.model.slide.SlideSwitch getCurrentPage() {
        return getCurrentSlide().getAnimation();
    }
    /** The open presentation's file. */
    public static emo.pdf.core.Document getDocument() {
        return emo.main.MainApp.getInstance().getActiveBinder().getDocument();
    }
    public int getFitScale() {
        return 0;
    }
    public int getMaxZoom() {
        return 0;
    }
    public int getMinZoom() {
        return 0;
    }
    public int getPageCount() {
        return 0;
    }
    /** The scale that fits the slide's width (in points) to the screen's (in pixels). */
    public float getScale() {
        return emo.main.MainApp.getInstance().getResources().getDisplayMetrics().widthPixels
                / (float) slideShow.getPageSize().width;
    }
    public emo.pg.model.ShowSettings getShowSettings() {
        return null;
    }
    public int getSlideIndex(emo.doc.model.ModelItem item) {
        return 0;
    }
    /** The current slide's index: the one the edit view shows and a show from the current starts at. */
    public int getSlideIndex() {
        return currentIndex;
    }
    @Override
    public int getCurrentSlideIndex() {
        return currentIndex;
    }
    public void setCurrentIndex(int index) {
        currentIndex = index;
    }
    public static emo.pg.model.SlidePane getSlidePane() {
        return null;
    }
    public static int getZoomFactor() {
        return 0;
    }
    /** The slide's size in points. */
    public com.android.b.a.j getSlideSize() {
        java.awt.Dimension size = slideShow.getPageSize();
        return new com.android.b.a.j(size.width, size.height);
    }
    @Override
    public int getSlideCount() {
        return slideShow.getSlides().size();
    }
    public int getStartNumber() {
        return 0;
    }
    public emo.doors.PropertySet getSysSheet() {
        return sysSheet;
    }
    public static void refresh() {
    }
    public void setAutoFit(boolean autoFit) {
    }
    public void setZoomPercent(int percent) {
    }
    public emo.doors.PropertySet getMasterSheet() {
        return null;
    }
    public emo.doors.PropertySet getSlideSheet() {
        return null;
    }
    public int getMasterIndex() {
        return 0;
    }
    public void setMasterIndex(int index) {
    }
    public emo.pg.model.slide.MasterPage getDesign(int index) {
        return null;
    }
    public int nextMasterId() {
        return 0;
    }
    public void insertMaster(int index, int a1) {
    }
    public void attachSheet(emo.doors.PropertySet sheet) {
    }
    public void addBlankMaster(emo.pg.model.slide.BlankTemplate template) {
    }
    public emo.pg.ptext.PStyle getStyle() {
        return new emo.pg.ptext.PStyle();
    }
    public int nextSlideId() {
        return 0;
    }
    public void insertSlideId(int index, int slideId) {
    }
    public java.lang.Object getNoteMaster() {
        return null;
    }
    public emo.doors.undo.UndoableEdit addObject(emo.api.shape.DrawObject object) {
        return null;
    }
    public void removeMasters(emo.pg.model.slide.MasterPage[] masters) {
    }
    public emo.pg.model.slide.MasterPage[] getSelectedMasters() {
        return null;
    }
    public java.util.List<emo.pg.model.slide.MasterPage> getSelectedMasterList() {
        return new java.util.ArrayList<>();
    }
    public emo.pg.model.slide.MasterPage[] getUnusedMasters() {
        return null;
    }
    public boolean isLandscape() {
        return getSlideWidth() >= getSlideHeight();
    }
    public void setPageSetup(int width, int height, boolean orientation, boolean a3) {
    }
    public void setStartNumber(int startNumber) {
    }
    public boolean hasNumberFormat() {
        return false;
    }
    public int getNumberFormat() {
        return 0;
    }
    public void setNumberFormat(int format) {
    }
    public void refreshNote() {
    }
}
