package emo.pg.view;

/**
 * Document engine stand-in: only the members the app calls; see README. The presentation window:
 * its slide view in a frame with the id a0000_view_id_pg_slide_container and, under it, the slide
 * list ({@link OutlineContainer}): a row of the slides' thumbnails ({@link PageOutlineView}). The
 * slide editor ({@link PgSlideEditor}) does the slides' actions; the presentation tells the window
 * of each change of its slides.
 */
public class PresentationView extends android.widget.FrameLayout implements emo.main.ApplicationPane {
    public static emo.pg.view.Current current;
    /** The slide list's menu. */
    public static com.syrotro.ui.cmcc.CopyPasteDialog copyPasteDialog;
    private final emo.pg.model.PresentationModel presentation;
    private final emo.pg.view.SlideView slideView;
    private final SlideMediator mediator;
    private final PgSlideEditor manager;
    private final NormalView normalView;
    private final OutlineContainer outline;
    /** The slide list's frame, its row's scroller, its column's scroller and the panes that show it under the slide. */
    private final android.widget.RelativeLayout outlineFrame;
    private final android.widget.HorizontalScrollView outlinePane;
    private final android.widget.ScrollView outlineColumn;
    private final android.widget.LinearLayout panes;
    private int playType;

    public PresentationView(emo.doors.PropertySet sheet) {
        super(emo.main.MainApp.getInstance().getContext());
        presentation = new emo.pg.model.PresentationModel(sheet);
        presentation.setPresentationView(this);
        // the slide list's menu of another window is not this one's
        copyPasteDialog = null;
        slideView = new emo.pg.view.SlideView(getContext(), presentation);
        mediator = new SlideMediator(this);
        manager = new PgSlideEditor(this, presentation);
        normalView = new NormalView(this);
        android.widget.FrameLayout container = new android.widget.FrameLayout(getContext());
        container.setId(com.syrotro.office.base.R.id.a0000_view_id_pg_slide_container);
        container.addView(slideView);
        outline = new OutlineContainer(getContext(), presentation);
        outlinePane = new android.widget.HorizontalScrollView(getContext());
        outlinePane.setBackgroundColor(android.graphics.Color.LTGRAY);
        outlinePane.addView(outline);
        outlineColumn = new android.widget.ScrollView(getContext());
        outlineColumn.setBackgroundColor(android.graphics.Color.LTGRAY);
        panes = new android.widget.LinearLayout(getContext());
        panes.setOrientation(android.widget.LinearLayout.VERTICAL);
        panes.addView(container, new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // the outline pane in the frame the desk's window adds its scroll bars to
        outlineFrame = new android.widget.RelativeLayout(getContext());
        outlineFrame.setId(com.syrotro.office.base.R.id.a0000_pg_outline_view_id);
        outlineFrame.addView(outlinePane);
        panes.addView(outlineFrame);
        addView(panes);
        refreshSlides();
    }
    /** Shows the slides anew: a thumbnail for each in the slide list, the current one in the slide view, their count in the window. */
    public void refreshSlides() {
        outline.refreshOutline();
        slideView.invalidate();
        showStatus();
    }
    /**
     * The presentation's slides changed: another slide current (105), a slide inserted (103) or
     * slides deleted (104) leave no shape selected, the slide list with the focus and the ink drawn
     * the current slide's; the slides show anew.
     */
    public void modelChanged(emo.model.event.change.ModelChangeEvent event) {
        if (event.getType() == 103 || event.getType() == 104 || event.getType() == 105) {
            slideView.select(null);
            focusView = 0;
            if (presentation.getCurrentSlide() != null) {
                emo.commonkit.ink.InkUtil.setIsfList((java.util.List<?>) presentation.getCurrentSlide().getIsfList());
            }
        }
        refreshSlides();
    }
    public OutlineContainer getOutline() {
        return outline;
    }
    /**
     * 610: the slide list's frame for the window's full screen, taken from under the slide (or
     * from where the window showed it): in landscape a column of the slides, as wide as a
     * thumbnail with its number, to go beside the slide; in portrait their row, as high as one, to
     * go under it.
     */
    private android.widget.RelativeLayout lendOutline() {
        boolean column = getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        placeOutline(column ? outlineColumn : outlinePane, column);
        outline.measure(0, 0);
        outlineFrame.setLayoutParams(column ? new android.widget.RelativeLayout.LayoutParams(outline.getMeasuredWidth(), LayoutParams.MATCH_PARENT)
                : new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, outline.getMeasuredHeight()));
        return outlineFrame;
    }
    /** The slide list under the slide shown or hidden (where the notes pane would be; see {@link NormalView#setShowNotes}). */
    void showUnder(boolean shown) {
        outlineFrame.setVisibility(shown || outlineFrame.getParent() != panes ? VISIBLE : GONE);
    }
    /** The slide list back under the slide, as a row (see {@link NormalView#showInsertPanel}). */
    void takeOutlineBack() {
        if (outlineFrame.getParent() != panes) {
            placeOutline(outlinePane, false);
            panes.addView(outlineFrame, new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
    /** The slide list in the scroller as a column or a row, alone in its frame, the frame out of where it was. */
    private void placeOutline(android.view.ViewGroup scroller, boolean column) {
        ((android.view.ViewGroup) outline.getParent()).removeView(outline);
        outline.setOrientation(column ? android.widget.LinearLayout.VERTICAL : android.widget.LinearLayout.HORIZONTAL);
        scroller.addView(outline);
        outlineFrame.removeAllViews();
        outlineFrame.addView(scroller);
        if (outlineFrame.getParent() != null) {
            ((android.view.ViewGroup) outlineFrame.getParent()).removeView(outlineFrame);
        }
    }
    public SlideView getSlideView() {
        return slideView;
    }
    /**
     * 13: the zoom percent the slide view draws the slide at; 610: the slide list for the
     * window's full screen; 264: the zoom percent (a Float) at
     * which the whole slide fits the slide view; 622: the scroll over the slide as
     * drawn; 623: the scroll of the outline; 66 the current slide's transition, 64 its layout, 52
     * the selected text's format (see {@link emo.pg.model.SlideDesign}); 68 the places of the
     * text found ({@link emo.pg.ptext.PgFindReplace}); 59 the selected text's bullets
     * ({@link emo.pg.action.ColorAction}); 156-184, 541, 544, 545 the selected chart's settings (as a
     * sheet's, {@link emo.ss.control.SheetControl#chartValue}); 14 the rows of the selected
     * table's cells selected, where more than one; 143 its borders ({@link emo.wp.control.TextActionManager#getBorder}; a .ppt's
     * table's rows and columns, none drawn); 242 the
     * selected text shape's inner margins.
     */
    @Override
    public java.lang.Object getActionValue(int actionId, java.lang.Object[] params) {
        if (actionId == 610) {
            return lendOutline();
        }
        if (actionId == 623) {
            return new emo.main.ViewScroll((android.view.View) outline.getParent(), horizontal -> horizontal ? outline.getWidth() : outline.getHeight());
        }
        if (actionId == 622) {
            return new emo.main.ViewScroll(slideView, horizontal -> (int) Math.round(slideView.getViewScale()
                    * (horizontal ? presentation.getPoiSlideShow().getPageSize().width : presentation.getPoiSlideShow().getPageSize().height)));
        }
        if (actionId == 264) {
            java.awt.Dimension size = presentation.getPoiSlideShow().getPageSize();
            return Math.min(slideView.getWidth() / (float) size.width, slideView.getHeight() / (float) size.height) * 100;
        }
        if (actionId == 66) {
            return emo.pg.model.SlideDesign.transition(presentation);
        }
        if (actionId == 64) {
            return emo.pg.model.SlideDesign.layout(presentation);
        }
        if (actionId == 52) {
            return emo.pg.model.SlideDesign.textFormat(slideView.getSelected());
        }
        if (actionId == 14) {
            return emo.table.control.EditorSelectionState.getSelectionCount(slideView.getTextEditor(), (byte) 0);
        }
        if (actionId == 143 && slideView.getSelected() instanceof org.apache.poi.xslf.usermodel.XSLFTable) {
            return emo.wp.control.TextActionManager.getBorder((org.apache.poi.xslf.usermodel.XSLFTable) slideView.getSelected());
        }
        if (actionId == 143 && slideView.getSelected() instanceof org.apache.poi.sl.usermodel.TableShape) {
            org.apache.poi.sl.usermodel.TableShape<?, ?> table = (org.apache.poi.sl.usermodel.TableShape<?, ?>) slideView.getSelected();
            return new emo.sheet.border.BorderAttr(table.getNumberOfRows(), table.getNumberOfColumns());
        }
        if (actionId == 63) {
            // the selected shape's text locked (a:spLocks noTextEdit): Home's indents and Clear formatting off
            org.w3c.dom.NodeList locks = slideView.getSelected() instanceof org.apache.poi.xslf.usermodel.XSLFShape
                    ? ((org.w3c.dom.Element) ((org.apache.poi.xslf.usermodel.XSLFShape) slideView.getSelected()).getXmlObject().getDomNode())
                            .getElementsByTagNameNS("http://schemas.openxmlformats.org/drawingml/2006/main", "spLocks") : null;
            return locks != null && locks.getLength() > 0 && java.util.Arrays.asList("1", "true").contains(((org.w3c.dom.Element) locks.item(0)).getAttribute("noTextEdit"));
        }
        if (actionId == 68) {
            return manager.getFindReplace().count();
        }
        if (actionId == 59) {
            return emo.pg.action.ColorAction.get();
        }
        if (actionId >= 156 && actionId <= 184 || actionId == 541 || actionId == 544 || actionId == 545) {
            return emo.ss.control.SheetControl.chartValue(actionId);
        }
        if (actionId == 242) {
            return emo.graphics.control.TextMarginUtil.getMargin(mediator);
        }
        return actionId == 13 ? Math.round((float) slideView.getViewScale() * 100) : null;
    }
    /** Where the focus is: the slide list (0: slides are acted on as a whole) or the slide (2, once touched: its shapes). */
    private int focusView;

    public int getCurrentFocusView() {
        return focusView;
    }
    /** The pane's view: this. */
    @Override
    public android.view.View getView() {
        return this;
    }
    /** Redrawn, the slide view is redrawn too: sign mode's ink is drawn on it. */
    @Override
    public void postInvalidate() {
        super.postInvalidate();
        slideView.postInvalidate();
    }
    /** The window's keys go to the key handler first: arrows go through the slides, Ctrl+C, X, V copy, cut and paste them (see {@link emo.pg.keys.PresentationKeyHandler}). */
    @Override
    public boolean dispatchKeyEvent(android.view.KeyEvent event) {
        if (event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
            new emo.pg.keys.PresentationKeyHandler().onKeyPressed(event.getKeyCode(), event);
        }
        return super.dispatchKeyEvent(event);
    }
    public PgSlideEditor getManager() {
        return manager;
    }
    public SlideMediator getMediator() {
        return mediator;
    }
    public emo.pg.view.NormalView getNormalView() {
        return normalView;
    }
    public java.lang.String getNote(int position) {
        return null;
    }
    public emo.pg.model.PresentationModel getPresentation() {
        return presentation;
    }
    public emo.pg.view.Projector getProjector() {
        return null;
    }
    public boolean isPlaying() {
        return false;
    }
    public java.lang.Object getActionValue(int actionId) {
        return getActionValue(actionId, null);
    }
    /**
     * The window's actions: the slide editor's ({@link PgSlideEditor#doAction}): the zoom percent
     * to draw the slide at (13), copy (31), cut (32) and paste (33) the current slide, undo (34)
     * and redo (35) the last edit, find (68, 70, 71) and replace (72, 73) a text, the selected
     * text's strikethrough (56), bullets (59), line spacing (75) and indent (380, 381), the
     * selected table's style (126), borders (142) and fill (144), deleting it (548), the selected
     * chart's settings (156-184, 544, 545: ChartControl's, on the active chart), its rows and columns
     * switched (541) and its data (542) over its embedded workbook ({@link SlideMediator#switchChartData}), a design (236,
     * {@link PgSlideEditor#applyTemplate}), select all (370), show notes (568), play from the
     * current slide (528), from the first (529), automatically (530), a new slide after the current
     * one (531; with a layout's place in the layout list, of that layout), its speaker notes
     * (549) and the selected shape's layer (119, {@link SlideMediator#changePosition}); a transition (66), a layout (64), the selected text's size (124),
     * bold (53) and colour (58): see {@link emo.pg.model.SlideDesign}; a shape (38), the picture
     * of a file (234) or a table in the table style of the code (40) on the current slide. Another current slide (409) the app has already told
     * the presentation ({@link emo.pg.ptext.PUtilities#changeSlideNo}), which shows it. The
     * editor takes every other action its doAction has a case for: the edited text's italic (54),
     * underline (57), font name (60), alignment (45-48, 562, 570) and the rest, a table's rows,
     * columns and cells (362-367, 546, 551).
     */
    @Override
    public void actionEvent(int actionId, java.lang.Object value) {
        if (actionId != 66 && actionId != 64 && actionId != 124 && actionId != 53 && actionId != 58 && actionId != 38 && actionId != 234 && actionId != 40
                && !(actionId >= 156 && actionId <= 184 || actionId == 541 || actionId == 542 || actionId == 544 || actionId == 545)) {
            manager.doAction(actionId, value);
            return;
        }
        if (actionId >= 156 && actionId <= 184 || actionId == 541 || actionId == 542 || actionId == 544 || actionId == 545) {
            // the chart pages act on the selected chart, ChartCommage's active one
            manager.doAction(actionId, value);
            mediator.fireChangeEvent(null, 0);
            return;
        }
        if (actionId == 66) {
            emo.pg.model.SlideDesign.setTransition(presentation, (int[]) value);
        } else if (actionId == 64) {
            emo.pg.model.SlideDesign.setLayout(presentation, (Integer) value);
        } else if (actionId == 124 || actionId == 53 || actionId == 58) {
            emo.pg.model.SlideDesign.formatText(slideView.getSelected(), actionId, value);
        } else if (actionId == 38) {
            mediator.addNewShape(((int[]) value)[0], ((int[]) value)[1], 0);
        } else if (actionId == 234) {
            slideView.select(insertPicture((String) value));
        } else if (actionId == 40) {
            slideView.select(insertTable());
            emo.simpletext.editor.TextEditor table = emo.pg.ptext.PUtilities.getActiveEditor();
            ((emo.wp.control.TextActionManager) table.getActionManager()).autoFormateForFT(table, (Integer) value, 0);
        }
        if (actionId == 66 || actionId == 64 || actionId == 124 || actionId == 53 || actionId == 58 || actionId == 234 || actionId == 40) {
            mediator.fireChangeEvent(null, 0);
        }
    }
    /** The window shows the current slide's number and the slide count (617). */
    private void showStatus() {
        emo.main.YozoApplication.getInstance().performActionFromApplication(617, new int[]{presentation.getSlideIndex(), presentation.getSlideCount()});
    }
    /** The rectangles' group of shapes, {1, 1} to {1, 6}. */
    private static final org.apache.poi.sl.usermodel.ShapeType[] RECTANGLES = {org.apache.poi.sl.usermodel.ShapeType.RECT,
            org.apache.poi.sl.usermodel.ShapeType.ROUND_RECT, org.apache.poi.sl.usermodel.ShapeType.SNIP_1_RECT,
            org.apache.poi.sl.usermodel.ShapeType.SNIP_2_SAME_RECT, org.apache.poi.sl.usermodel.ShapeType.SNIP_2_DIAG_RECT,
            org.apache.poi.sl.usermodel.ShapeType.SNIP_ROUND_RECT};
    /**
     * Adds a shape of the kind {group, shape, ...} at the middle of the current slide, a quarter of
     * the slide wide and high: {8, 0} a text box, {2, 1} an oval, {1, n} the rectangles' n-th (on a
     * .ppt a rectangle for those of no binary type), any other a rectangle; a shape is filled blue
     * with a dark blue outline.
     */
    org.apache.poi.sl.usermodel.SimpleShape<?, ?> insertShape(int[] kind) {
        java.awt.Dimension size = presentation.getPoiSlideShow().getPageSize();
        org.apache.poi.sl.usermodel.Slide<?, ?> slide = presentation.getPoiSlideShow().getSlides().get(presentation.getSlideIndex());
        org.apache.poi.sl.usermodel.SimpleShape<?, ?> shape;
        if (kind[0] == 8 && kind[1] == 0) {
            shape = slide.createTextBox();
        } else {
            org.apache.poi.sl.usermodel.AutoShape<?, ?> auto = slide.createAutoShape();
            org.apache.poi.sl.usermodel.ShapeType type = kind[0] == 2 && kind[1] == 1 ? org.apache.poi.sl.usermodel.ShapeType.ELLIPSE
                    : kind[0] == 1 && kind[1] > 1 && kind[1] <= RECTANGLES.length ? RECTANGLES[kind[1] - 1]
                    : org.apache.poi.sl.usermodel.ShapeType.RECT;
            auto.setShapeType(auto instanceof org.apache.poi.hslf.usermodel.HSLFAutoShape && type.nativeId < 0 ? org.apache.poi.sl.usermodel.ShapeType.RECT : type);
            auto.setFillColor(new java.awt.Color(0x4472C4));
            java.lang.Object simple = auto;
            if (simple instanceof org.apache.poi.xslf.usermodel.XSLFSimpleShape) {
                ((org.apache.poi.xslf.usermodel.XSLFSimpleShape) simple).setLineColor(new java.awt.Color(0x2F528F));
            } else {
                ((org.apache.poi.hslf.usermodel.HSLFSimpleShape) simple).setLineColor(new java.awt.Color(0x2F528F));
            }
            shape = auto;
        }
        shape.setAnchor(new java.awt.geom.Rectangle2D.Double(size.width * 3 / 8.0, size.height * 3 / 8.0, size.width / 4.0, size.height / 4.0));
        return shape;
    }
    /**
     * Adds a table of five rows and five columns (as {@link PgSlideEditor#insertTableAt}'s) on the
     * current slide, 5 % of it from its left and 23 % from its top, 90 % of it wide and 66 % high.
     */
    org.apache.poi.sl.usermodel.TableShape<?, ?> insertTable() {
        java.awt.Dimension size = presentation.getPoiSlideShow().getPageSize();
        org.apache.poi.sl.usermodel.TableShape<?, ?> table = presentation.getPoiSlideShow().getSlides().get(presentation.getSlideIndex()).createTable(5, 5);
        for (int i = 0; i < 5; i++) {
            table.setColumnWidth(i, size.width * 0.9003937 / 5);
            table.setRowHeight(i, size.height * 0.6603675 / 5);
        }
        table.setAnchor(new java.awt.geom.Rectangle2D.Double(size.width * 0.05, size.height * 0.2335958, size.width * 0.9003937, size.height * 0.6603675));
        return table;
    }
    /**
     * Adds the picture of the file (PNG or JPEG) at the middle of the current slide, a point a
     * pixel, no wider or higher than the slide; null for a file that is no picture.
     */
    private org.apache.poi.sl.usermodel.PictureShape<?, ?> insertPicture(java.lang.String path) {
        byte[] bytes;
        try {
            bytes = java.nio.file.Files.readAllBytes(new java.io.File(path).toPath());
        } catch (java.io.IOException e) {
            return null;
        }
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length, size);
        if (size.outWidth <= 0) {
            return null;
        }
        org.apache.poi.sl.usermodel.SlideShow<?, ?> show = presentation.getPoiSlideShow();
        org.apache.poi.sl.usermodel.PictureData data;
        try {
            data = show.addPicture(bytes, bytes[0] == (byte) 0x89 ? org.apache.poi.sl.usermodel.PictureData.PictureType.PNG
                    : org.apache.poi.sl.usermodel.PictureData.PictureType.JPEG);
        } catch (java.io.IOException e) {
            return null;
        }
        org.apache.poi.sl.usermodel.PictureShape<?, ?> picture = show.getSlides().get(presentation.getSlideIndex()).createPicture(data);
        java.awt.Dimension page = show.getPageSize();
        double scale = Math.min(1, Math.min(page.width / (double) size.outWidth, page.height / (double) size.outHeight));
        double width = size.outWidth * scale, height = size.outHeight * scale;
        picture.setAnchor(new java.awt.geom.Rectangle2D.Double((page.width - width) / 2, (page.height - height) / 2, width, height));
        return picture;
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    void removeShape(org.apache.poi.sl.usermodel.Shape<?, ?> shape) {
        if (shape != null) {
            // a .ppt slide's own shapes have no parent, so the shape goes from the current slide
            ((org.apache.poi.sl.usermodel.ShapeContainer) presentation.getPoiSlideShow().getSlides().get(presentation.getSlideIndex())).removeShape(shape);
        }
    }
    /** 0 from the current slide, 1 from the first, 2 automatic. */
    public int getPlayType() {
        return playType;
    }
    public void setPlayType(int type) {
        playType = type;
    }
    /** The window starts the slide show's activity (action 615). */
    public void play(int a0, boolean a1) {
        emo.main.YozoApplication.getInstance().performActionFromApplication(615, null);
    }
    /** Closes the slide list's menu. */
    public static void dismissPopup() {
        if (copyPasteDialog != null) {
            copyPasteDialog.dismiss();
        }
    }
    /** The slide list has no caret between slides. */
    public int getCaretIndex() {
        return 0;
    }
    public boolean isThumbnailFocused() {
        return false;
    }
    /** The outline's text, which the stand-in does not show. */
    public emo.simpletext.editor.TextEditor getOutlinePane() {
        return new emo.simpletext.editor.TextEditor(getContext());
    }
    public emo.simpletext.editor.TextEditor getNotePane() {
        return null;
    }
    public void setCurrentFocusView1(int view) {
        focusView = view;
    }
    public void setFocusView(int view) {
        focusView = view;
    }
    public void stopPlay() {
    }
    /** The presentation's edits, to undo and redo. */
    public emo.doors.undo.DocUndoManager getUndoManager() {
        return presentation.getUndoManager();
    }
    public emo.doors.undo.DocUndoManager getRedoAction() {
        return new emo.doors.undo.DocUndoManager();
    }
    public java.lang.Object getApplicationInfo(int a0, java.lang.Object a1) {
        return null;
    }
    public void setViewType(int viewType) {
    }
    public void changeView(int viewType) {
    }
    public void showSlidePane() {
    }
}
