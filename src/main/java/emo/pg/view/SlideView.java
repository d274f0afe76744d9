package emo.pg.view;

/**
 * Document engine stand-in: only the members the app calls; see README. Draws the presentation's
 * current slide at the view scale. A tapped shape is selected, framed with a handle at each corner,
 * shows the object menu (SelectionMenu) and the window's shape page; a dragged one moves, a dragged handle
 * resizes it. Edit text on a text shape's menu starts editing it (beginEdit): the keyboard's text goes at the
 * end of its last run, the voice page's (beginEdit(false), without the keyboard) at its caret (getTextEditor),
 * and a tap outside it ends editing. The window's touches ask what the finger
 * holds (getMouseEvent); select all frames every shape; the places of a text found are marked.
 * While it crops (569), a dragged handle of the selected .pptx picture cuts it there. A finger on
 * the selected table selects its cell, drawn on, the cells it crosses (marked).
 */
public class SlideView extends android.view.View implements emo.pg.view.SlideEditView {
    private emo.pg.model.PresentationModel presentation;
    private float viewScale;
    private org.apache.poi.sl.usermodel.Shape<?, ?> selected;
    private float lastX, lastY;
    private boolean moved;
    private boolean editing;
    /** The corner whose handle is dragged (0 top left, 1 top right, 2 bottom right, 3 bottom left), or -1. */
    private int resizing = -1;
    /** A handle's half side, in pixels. */
    private static final float HANDLE = 6;
    /** What the finger down on the slide holds (the window's touches read it). */
    private static final emo.shape.ShapeMouseEvent MOUSE_EVENT = new emo.shape.ShapeMouseEvent();
    /** The places of the text found, and the one found last (see {@link emo.pg.ptext.PgFindReplace}). */
    private java.util.List<? extends emo.pg.model.SlideRenderer.Mark> marks = java.util.Collections.emptyList();
    private emo.pg.model.SlideRenderer.Mark mark;

    public SlideView(android.content.Context context) {
        super(context);
    }
    public SlideView(android.content.Context context, emo.pg.model.PresentationModel presentation) {
        super(context);
        this.presentation = presentation;
    }
    public android.view.View getEditor() {
        return null;
    }
    /** What the finger down on the slide holds: the shape it moves or the handle it drags. */
    public static emo.shape.ShapeMouseEvent getMouseEvent() {
        return MOUSE_EVENT;
    }
    public double getViewScale() {
        return viewScale;
    }
    public boolean isEditing() {
        return editing;
    }
    /** 1 while the selected shape's text is edited (its text actions go to the editor), else 0. */
    @Override
    public int getEditMode() {
        return editing ? 1 : 0;
    }
    /** Starts editing the selected text shape's text with the keyboard. */
    public void beginEdit() {
        beginEdit(true);
    }
    /** Where the voice page types in the edited text: at its end when editing starts. */
    private final emo.api.text.editor.Caret caret = new emo.api.text.editor.Caret();
    /**
     * Starts editing the selected text shape's text (none selected: nothing), where showKeyboard with the
     * keyboard and the window's text options; the voice page's edit (false) keeps its page.
     */
    @Override
    public void beginEdit(boolean showKeyboard) {
        if (!(selected instanceof org.apache.poi.sl.usermodel.TextShape)) {
            return;
        }
        editing = true;
        caret.setDot(((org.apache.poi.sl.usermodel.TextShape<?, ?>) selected).getText().length());
        setFocusableInTouchMode(true);
        requestFocus();
        if (showKeyboard) {
            ((android.view.inputmethod.InputMethodManager) getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).showSoftInput(this, 0);
            // the window shows its text options (a text edited: 1; ended: 4)
            emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{1, 0, null});
        }
    }
    private void endEdit() {
        editing = false;
        ((android.view.inputmethod.InputMethodManager) getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
        ((emo.shape.warp.EditController) emo.main.MainApp.getInstance().getPresentationView().getMediator()).fireChangeEvent(selected, 0);
        emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{4, 0, null});
    }
    @Override
    public boolean onCheckIsTextEditor() {
        return editing;
    }
    /** The keyboard's text goes at the end of the edited shape's text, and its delete removes the text's last characters. */
    @Override
    public android.view.inputmethod.InputConnection onCreateInputConnection(android.view.inputmethod.EditorInfo info) {
        if (!editing) {
            return null;
        }
        info.inputType = android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        return new android.view.inputmethod.BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                org.apache.poi.sl.usermodel.TextRun run = lastRun(selected);
                if (run == null) {
                    ((org.apache.poi.sl.usermodel.TextShape<?, ?>) selected).setText(text.toString());
                } else {
                    run.setText(run.getRawText() + text);
                }
                invalidate();
                return true;
            }
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                org.apache.poi.sl.usermodel.TextRun run = lastRun(selected);
                if (run != null) {
                    run.setText(run.getRawText().substring(0, Math.max(0, run.getRawText().length() - beforeLength)));
                    invalidate();
                }
                return true;
            }
        };
    }
    /** The text shape's last run, or null when it has none. */
    private static org.apache.poi.sl.usermodel.TextRun lastRun(org.apache.poi.sl.usermodel.Shape<?, ?> shape) {
        java.util.List<? extends org.apache.poi.sl.usermodel.TextParagraph<?, ?, ?>> paragraphs = ((org.apache.poi.sl.usermodel.TextShape<?, ?>) shape).getTextParagraphs();
        if (paragraphs.isEmpty()) {
            return null;
        }
        java.util.List<? extends org.apache.poi.sl.usermodel.TextRun> runs = paragraphs.get(paragraphs.size() - 1).getTextRuns();
        return runs.isEmpty() ? null : runs.get(runs.size() - 1);
    }
    public static void setAutoFitScale(boolean autoFit) {
    }
    public void setViewScale(float scale) {
        viewScale = scale;
        invalidate();
    }
    /** The text of a shape (a table's cells) as the engine's text editor, whose action manager's text actions ({@link emo.wp.control.TextActionManager}) format it. */
    public static final class Text extends emo.simpletext.editor.TextEditor implements emo.table.control.CellSelection {
        private final org.apache.poi.sl.usermodel.Shape<?, ?> shape;
        private final int[] cells;
        private final emo.api.text.editor.Caret caret;

        Text(android.content.Context context, org.apache.poi.sl.usermodel.Shape<?, ?> shape, int[] cells, emo.api.text.editor.Caret caret) {
            super(context);
            this.shape = shape;
            this.cells = cells;
            this.caret = caret;
        }
        /** The slide view's caret in the edited text. */
        @Override
        public emo.api.text.editor.Caret getCaret() {
            return caret;
        }
        @Override
        public long getSelectionStart() {
            return caret.getDot();
        }
        @Override
        public long getSelectionEnd() {
            return caret.getDot();
        }
        /** The shape's text as a document whose characters (its text's, paragraphs apart by a line break) are replaced in its last run, where the keyboard types. */
        @Override
        public emo.doc.io.load.LoadParams getDocument() {
            return new emo.doc.io.load.LoadParams() {
                @Override
                public void replaceText(long offset, int length, java.lang.String replacement) {
                    org.apache.poi.sl.usermodel.TextRun run = lastRun(shape);
                    if (run == null) {
                        ((org.apache.poi.sl.usermodel.TextShape<?, ?>) shape).setText(replacement);
                        return;
                    }
                    String text = run.getRawText();
                    int from = (int) offset - (((org.apache.poi.sl.usermodel.TextShape<?, ?>) shape).getText().length() - text.length());
                    run.setText(text.substring(0, from) + replacement + text.substring(from + length));
                }
            };
        }
        /** The slides show the edited text; the file is to be saved. */
        @Override
        public void startViewEvent() {
            emo.main.MainApp.getInstance().getActiveMediator().fireChangeEvent(shape, 0);
        }
        public org.apache.poi.sl.usermodel.Shape<?, ?> getShape() {
            return shape;
        }
        /** The selected cells of the table: first row, column, last row, column (the first cell where none were tapped). */
        public int[] getCellRange() {
            return cells == null ? new int[4] : new int[]{Math.min(cells[0], cells[2]), Math.min(cells[1], cells[3]), Math.max(cells[0], cells[2]), Math.max(cells[1], cells[3])};
        }
        /** The table's cells a finger went down on and was drawn to, row by row; none for another shape. */
        @Override
        public java.util.List<org.apache.poi.sl.usermodel.TableCell<?, ?>> getSelectedCells() {
            java.util.List<org.apache.poi.sl.usermodel.TableCell<?, ?>> selected = new java.util.ArrayList<>();
            int[] range = getCellRange();
            for (int row = range[0]; cells != null && shape instanceof org.apache.poi.sl.usermodel.TableShape && row <= range[2]; row++) {
                for (int column = range[1]; column <= range[3]; column++) {
                    selected.add(((org.apache.poi.sl.usermodel.TableShape<?, ?>) shape).getCell(row, column));
                }
            }
            return selected;
        }
        @Override
        public int getSelectedCount(int kind) {
            int[] range = getCellRange();
            return getSelectedCells().size() < 2 ? 0 : kind == 0 ? range[2] - range[0] + 1 : range[3] - range[1] + 1;
        }
        /** The text actions (of the type the editors give, whose base acts on a slide's text). */
        @Override
        public emo.wp.control.WordActionManager getActionManager() {
            return new emo.wp.control.WordActionManager();
        }
    }
    /** The text being edited, or the table selected (its cells' text), as a text editor; else null. */
    public emo.simpletext.editor.TextEditor getTextEditor() {
        return editing || selected instanceof org.apache.poi.sl.usermodel.TableShape ? new Text(getContext(), selected, cells, caret) : null;
    }
    public org.apache.poi.sl.usermodel.Shape<?, ?> getSelected() {
        return selected;
    }
    /** Marks the places of a text found on the slide drawn, the current one apart. */
    public void mark(java.util.List<? extends emo.pg.model.SlideRenderer.Mark> places, emo.pg.model.SlideRenderer.Mark current) {
        marks = places;
        mark = current;
        invalidate();
    }
    public void select(org.apache.poi.sl.usermodel.Shape<?, ?> shape) {
        cells = shape == selected ? cells : null;
        selected = shape;
        together = java.util.Collections.emptyList();
        invalidate();
    }
    /** No shape selected, as after a tap beside the shapes: the window leaves the shape's page (431 {4}) where one was selected. */
    public void deselect() {
        if (editing) {
            endEdit();
        } else if (selected != null) {
            emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{4, 0, null});
        }
        select(null);
    }
    /** The shapes selected with the selected one by select all, or none. */
    private java.util.List<org.apache.poi.sl.usermodel.Shape<?, ?>> together = java.util.Collections.emptyList();
    /** Selects every shape of the slide shown, the first as the selected one. */
    public void selectAll() {
        java.util.List<org.apache.poi.sl.usermodel.Shape<?, ?>> shapes = new java.util.ArrayList<>(presentation.getPoiSlideShow().getSlides().get(presentation.getSlideIndex()).getShapes());
        select(shapes.isEmpty() ? null : shapes.get(0));
        together = shapes;
    }
    /** The shapes selected: all those select all selected, else the selected one, else none. */
    public java.util.List<org.apache.poi.sl.usermodel.Shape<?, ?>> getSelection() {
        return !together.isEmpty() ? together : selected == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(selected);
    }
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        float x = event.getX() / viewScale;
        float y = event.getY() / viewScale;
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
            presentation.getPresentationView().setFocusView(2);
            resizing = selected == null || editing || locked() ? -1 : handleAt(x, y);
            MOUSE_EVENT.set(false, resizing);
            if (resizing >= 0) {
                moved = false;
                return true;
            }
            if (editing && topmost(x, y) != selected) {
                endEdit();
            }
            boolean wasSelected = selected != null;
            org.apache.poi.sl.usermodel.Shape<?, ?> before = selected;
            select(null);
            // the topmost shape whose bounds hold the point
            select(topmost(x, y));
            // a finger on a table's cell selects it; drawn on from there over the table selected already, the cells it crosses
            cells = cellAt(x, y);
            drawing = cells != null && selected == before;
            lastX = x;
            lastY = y;
            moved = false;
            MOUSE_EVENT.set(selected != null, -1);
            if (selected != null) {
                // the window's keys reach the slide: arrows move the shape (PresentationKeyHandler)
                setFocusableInTouchMode(true);
                requestFocus();
            }
            if (wasSelected && selected == null) {
                // the window leaves the shape's page
                emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{4, 0, null});
            }
            return selected != null;
        }
        if (selected == null) {
            return false;
        }
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_MOVE && drawing && resizing < 0) {
            int[] at = cellAt(x, y);
            cells[2] = at == null ? cells[2] : at[0];
            cells[3] = at == null ? cells[3] : at[1];
            invalidate();
        } else if (event.getActionMasked() == android.view.MotionEvent.ACTION_MOVE && resizing >= 0 && cropping()) {
            // the picture is cut where the drag ends
            moved = true;
        } else if (event.getActionMasked() == android.view.MotionEvent.ACTION_MOVE && resizing >= 0) {
            // the dragged corner follows the finger, the opposite one stays
            java.awt.geom.Rectangle2D at = selected.getAnchor();
            double left = resizing == 0 || resizing == 3 ? x : at.getMinX(), right = resizing == 1 || resizing == 2 ? x : at.getMaxX();
            double top = resizing < 2 ? y : at.getMinY(), bottom = resizing >= 2 ? y : at.getMaxY();
            ((org.apache.poi.sl.usermodel.PlaceableShape<?, ?>) selected).setAnchor(new java.awt.geom.Rectangle2D.Double(
                    Math.min(left, right), Math.min(top, bottom), Math.abs(right - left), Math.abs(bottom - top)));
            moved = true;
            invalidate();
        } else if (event.getActionMasked() == android.view.MotionEvent.ACTION_MOVE && !locked()
                && (moved || Math.hypot(x - lastX, y - lastY) * viewScale > android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop())) {
            move(selected, x - lastX, y - lastY);
            lastX = x;
            lastY = y;
            moved = true;
            invalidate();
        } else if (event.getActionMasked() == android.view.MotionEvent.ACTION_UP) {
            emo.shape.warp.EditController mediator = (emo.shape.warp.EditController) emo.main.MainApp.getInstance().getPresentationView().getMediator();
            if (moved && resizing >= 0 && cropping()) {
                cropPicture(x, y);
            }
            if (moved) {
                mediator.fireChangeEvent(selected, 0);
            } else if (resizing < 0) {
                emo.edit.popup.SelectionMenu.getInstance().show(this, mediator, getSelectedObject());
                // the window shows the shape's page (a table's, its cells' text edited)
                emo.main.YozoApplication.getInstance().performActionFromApplication(431,
                        new Object[]{selected instanceof org.apache.poi.sl.usermodel.TableShape ? 1 : 2, 0, null});
            }
            resizing = -1;
        }
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_UP || event.getActionMasked() == android.view.MotionEvent.ACTION_CANCEL) {
            MOUSE_EVENT.set(false, -1);
        }
        return true;
    }
    /** The topmost shape of the slide shown whose bounds hold the point (slide units), or null. */
    private org.apache.poi.sl.usermodel.Shape<?, ?> topmost(float x, float y) {
        org.apache.poi.sl.usermodel.Shape<?, ?> top = null;
        for (org.apache.poi.sl.usermodel.Shape<?, ?> shape : presentation.getPoiSlideShow().getSlides().get(presentation.getSlideIndex()).getShapes()) {
            if (shape.getAnchor().contains(x, y)) {
                top = shape;
            }
        }
        return top;
    }
    /** Moves the shape by the distances (slide units). */
    private static void move(org.apache.poi.sl.usermodel.Shape<?, ?> shape, double dx, double dy) {
        java.awt.geom.Rectangle2D at = shape.getAnchor();
        ((org.apache.poi.sl.usermodel.PlaceableShape<?, ?>) shape).setAnchor(new java.awt.geom.Rectangle2D.Double(at.getX() + dx,
                at.getY() + dy, at.getWidth(), at.getHeight()));
    }
    /** Moves the selected shapes by the distances (slide units) as a drag moves the selected one, unless it is locked; the file is to be saved. */
    public void moveSelection(double dx, double dy) {
        if (locked()) {
            return;
        }
        for (org.apache.poi.sl.usermodel.Shape<?, ?> shape : getSelection()) {
            move(shape, dx, dy);
        }
        ((emo.shape.warp.EditController) emo.main.MainApp.getInstance().getPresentationView().getMediator()).fireChangeEvent(selected, 0);
    }
    /** The selected table's cells a finger went down on and was drawn to (first row, column, last row, column), or null. */
    private int[] cells;
    /** Whether the finger on the selected table selects its cells rather than moving it. */
    private boolean drawing;
    /** The row and column (twice) of the selected table's cell at the point (slide units), or null. */
    private int[] cellAt(float x, float y) {
        for (int row = 0; selected instanceof org.apache.poi.sl.usermodel.TableShape && row < ((org.apache.poi.sl.usermodel.TableShape<?, ?>) selected).getNumberOfRows(); row++) {
            for (int column = 0; column < ((org.apache.poi.sl.usermodel.TableShape<?, ?>) selected).getNumberOfColumns(); column++) {
                org.apache.poi.sl.usermodel.TableCell<?, ?> cell = ((org.apache.poi.sl.usermodel.TableShape<?, ?>) selected).getCell(row, column);
                if (cell != null && cell.getAnchor() != null && cell.getAnchor().contains(x, y)) {
                    return new int[]{row, column, row, column};
                }
            }
        }
        return null;
    }
    /** Whether the selected shape is locked (371: its a:spLocks or a:picLocks noMove), so it is neither moved nor resized. */
    private boolean locked() {
        return selected instanceof org.apache.poi.xslf.usermodel.XSLFShape
                && new emo.api.shape.DrawObject((org.w3c.dom.Element) ((org.apache.poi.xslf.usermodel.XSLFShape) selected).getXmlObject().getDomNode()).isLocked();
    }
    /** Whether a dragged handle of the selected picture crops it (569). */
    private boolean clip;
    @Override
    public boolean isPictureClip() {
        return clip;
    }
    /** 569: a dragged handle of the selected picture crops it (true), or resizes it (false). */
    @Override
    public void setPictureClip(java.lang.Object crop) {
        clip = Boolean.TRUE.equals(crop);
        invalidate();
    }
    @Override
    public void setPictureClip(boolean crop) {
        setPictureClip((java.lang.Object) crop);
    }
    /** Whether the view crops and the selected shape is a .pptx picture. */
    private boolean cropping() {
        return clip && selected instanceof org.apache.poi.xslf.usermodel.XSLFPictureShape;
    }
    /**
     * Ends a drag of the selected picture's handle at the point (slide units) while cropping: the
     * part of the picture beyond the point is cut off (its blip fill's srcRect, ObjectFormatHelper.crop)
     * and its place is the part kept, the opposite corner staying.
     */
    private void cropPicture(float x, float y) {
        org.apache.poi.xslf.usermodel.XSLFPictureShape picture = (org.apache.poi.xslf.usermodel.XSLFPictureShape) selected;
        java.awt.geom.Rectangle2D at = picture.getAnchor();
        android.graphics.RectF box = new android.graphics.RectF((float) at.getMinX(), (float) at.getMinY(), (float) at.getMaxX(), (float) at.getMaxY());
        android.graphics.RectF kept = emo.shape.control.ObjectFormatHelper.kept(box, resizing, x, y);
        emo.shape.control.ObjectFormatHelper.crop(((org.openxmlformats.schemas.presentationml.x2006.main.CTPicture) picture.getXmlObject()).getBlipFill(), box, kept);
        picture.setAnchor(new java.awt.geom.Rectangle2D.Double(kept.left, kept.top, kept.width(), kept.height()));
    }
    /** The corner of the selected shape whose handle is at the point (slide units), or -1. */
    private int handleAt(float x, float y) {
        java.awt.geom.Rectangle2D at = selected.getAnchor();
        double[][] corners = {{at.getMinX(), at.getMinY()}, {at.getMaxX(), at.getMinY()}, {at.getMaxX(), at.getMaxY()}, {at.getMinX(), at.getMaxY()}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(corners[i][0] - x) * viewScale <= 2 * HANDLE && Math.abs(corners[i][1] - y) * viewScale <= 2 * HANDLE) {
                return i;
            }
        }
        return -1;
    }
    /**
     * The selected shape as the object its menu acts on: its XML (a .pptx's), its place on the
     * slide (points), its text's, a picture's or a chart's content, and whether it holds text.
     */
    public emo.api.shape.DrawObject getSelectedObject() {
        Object xml = selected instanceof org.apache.poi.xslf.usermodel.XSLFShape ? ((org.apache.poi.xslf.usermodel.XSLFShape) selected).getXmlObject().getDomNode() : null;
        emo.model.shape.ObjectContent content = selected instanceof org.apache.poi.sl.usermodel.TextShape ? new emo.model.shape.ObjectContent.Text()
                : selected instanceof org.apache.poi.sl.usermodel.PictureShape ? new emo.model.shape.ObjectContent.Picture()
                : selected instanceof org.apache.poi.xslf.usermodel.XSLFGraphicFrame && ((org.apache.poi.xslf.usermodel.XSLFGraphicFrame) selected).hasChart()
                ? new emo.model.shape.ObjectContent.Chart(new emo.chart.control.VChart(((org.apache.poi.xslf.usermodel.XSLFGraphicFrame) selected).getChart())) : null;
        return new emo.api.shape.DrawObject((org.w3c.dom.Element) xml, selected.getAnchor(), content,
                selected instanceof org.apache.poi.sl.usermodel.TextShape && !((org.apache.poi.sl.usermodel.TextShape<?, ?>) selected).getText().isEmpty());
    }
    /** 2: slides. */
    @Override
    public int getAppType() {
        return 2;
    }
    /** The slide view draws the objects, at the view scale from its corner. */
    @Override
    public android.view.View getComponent() {
        return this;
    }
    @Override
    public void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.scale(viewScale, viewScale);
        // with its last slide deleted the presentation has none to draw
        if (presentation.getSlideCount() > 0) {
            emo.pg.model.SlideRenderer.draw(canvas, presentation, presentation.getCurrentSlideIndex(), marks, mark);
        }
        if (selected != null) {
            android.graphics.Paint frame = new android.graphics.Paint();
            frame.setStyle(android.graphics.Paint.Style.STROKE);
            frame.setStrokeWidth(2 / viewScale);
            frame.setColor(android.graphics.Color.GRAY);
            for (org.apache.poi.sl.usermodel.Shape<?, ?> shape : getSelection()) {
                java.awt.geom.Rectangle2D box = shape.getAnchor();
                canvas.drawRect((float) box.getMinX(), (float) box.getMinY(), (float) box.getMaxX(), (float) box.getMaxY(), frame);
            }
            // the selected table's cells, more than one, shaded
            java.util.List<?> range = getTextEditor() instanceof Text ? ((Text) getTextEditor()).getSelectedCells() : java.util.Collections.emptyList();
            frame.setStyle(android.graphics.Paint.Style.FILL);
            frame.setColor(0x6633b5e5);
            for (Object cell : range.size() > 1 ? range : java.util.Collections.emptyList()) {
                java.awt.geom.Rectangle2D box = ((org.apache.poi.sl.usermodel.TableCell<?, ?>) cell).getAnchor();
                canvas.drawRect((float) box.getMinX(), (float) box.getMinY(), (float) box.getMaxX(), (float) box.getMaxY(), frame);
            }
            frame.setColor(android.graphics.Color.GRAY);
            java.awt.geom.Rectangle2D at = selected.getAnchor();
            float h = HANDLE / viewScale;
            for (double cx : new double[]{at.getMinX(), at.getMaxX()}) {
                for (double cy : new double[]{at.getMinY(), at.getMaxY()}) {
                    canvas.drawRect((float) cx - h, (float) cy - h, (float) cx + h, (float) cy + h, frame);
                }
            }
        }
        canvas.restore();
        // the ink strokes of sign mode, over the slide
        emo.main.MainApp app = emo.main.MainApp.getInstance();
        if (app != null && app.getIsfKit() != null) {
            app.getIsfKit().draw(canvas, false);
        }
    }
    public void updateScroll() {
    }
}
