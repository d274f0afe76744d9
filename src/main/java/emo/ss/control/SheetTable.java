package emo.ss.control;

/**
 * Document engine stand-in: only the members the app calls; see README. Draws the active sheet of
 * its binder's workbook (POI's) plainly: column and row headers, grid lines and each cell's value as POI's
 * DataFormatter shows it (formulas computed by POI), scaled by the zoom. A tap makes the cell under
 * it the active cell (framed), whose content the formula bar shows; what the formula bar enters goes
 * into that cell of POI's sheet; a row is inserted or deleted there; find makes the cells showing a text active in turn, replace puts another text in them. Its tab handler tells the tab bars the workbook's sheets.
 * The active cell's style takes bold, italic, alignment and a number format; the grid draws them.
 * A drag from the active cell selects a range, which is merged or split, filled and framed; a drag
 * elsewhere scrolls the rows and columns that are not frozen. Cells and columns are inserted and
 * deleted, rows sorted, an auto filter set or taken away and panes frozen; the grid draws fills,
 * borders, merged ranges, the filter's buttons and the frozen rows and columns in place.
 * A chart of the range, a picture and a shape go into POI's drawing of the sheet, and the grid draws its
 * pictures, shapes and charts plainly; a tapped shape is selected, filled and deleted; a tapped
 * chart is selected (ChartControl sets its titles, which the grid draws with it).
 * On the minipad and desk a tap on a filter button opens the column's filter (FilterPadProDialog
 * over its MultiSelectPanel), which the table applies: the rows it does not keep are hidden, and
 * the grid leaves hidden rows out.
 */
public class SheetTable extends emo.ss.control.SpreadsheetPane implements emo.table.model.Table, emo.ss.model.filter.FilterPanelListener {
    private emo.doors.DocumentBinder binder;
    private float zoom = 1f;
    private int activeRow;
    private int activeColumn;
    /** The far corner of the selected range (the active cell's when one cell is selected). */
    private int endRow;
    private int endColumn;
    /** The first row and column shown below and right of the frozen ones (the grid's scroll). */
    private int topRow;
    private int leftColumn;
    /** Where the finger went down: its point, the scroll then, and whether it drags the selection. */
    private float downX;
    private float downY;
    private int downTopRow;
    private int downLeftColumn;
    private boolean extending;
    private boolean moved;
    /** What a touch on the selected shape drags: -1 the shape, 0 to 3 a corner's handle (top left, top right, bottom right, bottom left), -2 nothing. */
    private int shapeDrag = -2;
    /** A shape handle's half side, in pixels at density 1. */
    private static final float HANDLE = 6;
    private emo.ss.beans.tabbar.SheetTabBarHandler tabBar;
    /** The selected areas besides the active range (a go to of several areas). */
    private final java.util.List<emo.doors.CellRange> areas = new java.util.ArrayList<>();
    /** What the formula bar was given for the active cell: other text there is a cell being edited. */
    private String shownContent = "";
    /** Reads numbers typed into cells. */
    private final emo.ss.numparse.AbstractNumberParser number = emo.ss.numparse.AbstractNumberParser.create();
    /** Whether a cell is picked for a hyperlink (setHyperlinkStatus). */
    private boolean hyperlinkStatus;
    /** The pane the table is the view of. */
    SheetControl control;
    /** The shape a tap selected on the sheet, or null. */
    private org.apache.poi.xssf.usermodel.XSSFSimpleShape selectedShape;
    /** The picture a tap selected on the sheet, or null. */
    private org.apache.poi.xssf.usermodel.XSSFPicture selectedPicture;
    /** The chart a tap selected on the sheet, or null. */
    private SelectedChart selectedChart;
    /** The mediator of the sheet's shape layer: the selected shape is its one object, which it fills and deletes. */
    private final emo.shape.warp.EditController mediator = new emo.shape.warp.EditController() {
        private final emo.api.shape.ShapeView objects = new Objects();

        @Override
        @SuppressWarnings("unchecked")
        public <T extends emo.api.shape.ShapeView> T getView() {
            return (T) objects;
        }
        @Override
        public void setShapeFillColor(java.lang.Integer color) {
            fillShape(color);
        }
        @Override
        public void delete(emo.api.shape.DrawObject object) {
            deleteShape();
        }
        /** Copy: the selected shape or picture goes on the app's clipboard, alone in the drawing of a workbook of its own (putClip). */
        @Override
        public void copy(emo.api.shape.DrawObject object) {
            if (selectedObject() != null) {
                org.apache.poi.xssf.usermodel.XSSFWorkbook fragment = new org.apache.poi.xssf.usermodel.XSSFWorkbook();
                put(selectedObject(), fragment.createSheet().createDrawingPatriarch());
                putClip(27, fragment);
            }
        }
        /**
         * Paste: the shapes and pictures copied (clipped) go on the sheet's drawing, a cell right
         * and down from the selected object (at the active cell with none), the last of them
         * selected; the document counts as changed.
         */
        @Override
        public void paste(emo.api.shape.DrawObject object) {
            Object clip = clipped();
            if (!(clip instanceof org.apache.poi.xssf.usermodel.XSSFWorkbook) || !(sheet() instanceof org.apache.poi.xssf.usermodel.XSSFSheet)) {
                return;
            }
            org.apache.poi.ss.usermodel.ClientAnchor near = selectedObject() == null ? null : (org.apache.poi.ss.usermodel.ClientAnchor) selectedObject().getAnchor();
            int column = near == null ? activeColumn : near.getCol1() + 1, row = near == null ? activeRow : near.getRow1() + 1;
            for (org.apache.poi.xssf.usermodel.XSSFShape shape : ((org.apache.poi.xssf.usermodel.XSSFWorkbook) clip).getSheetAt(0).getDrawingPatriarch().getShapes()) {
                org.apache.poi.xssf.usermodel.XSSFShape added = put(shape, ((org.apache.poi.xssf.usermodel.XSSFSheet) sheet()).createDrawingPatriarch());
                org.apache.poi.ss.usermodel.ClientAnchor a = (org.apache.poi.ss.usermodel.ClientAnchor) added.getAnchor();
                int dc = column - a.getCol1(), dr = row - a.getRow1();
                a.setCol1(a.getCol1() + dc);
                a.setCol2(a.getCol2() + dc);
                a.setRow1(a.getRow1() + dr);
                a.setRow2(a.getRow2() + dr);
                selectedShape = added instanceof org.apache.poi.xssf.usermodel.XSSFSimpleShape ? (org.apache.poi.xssf.usermodel.XSSFSimpleShape) added : null;
                selectedPicture = added instanceof org.apache.poi.xssf.usermodel.XSSFPicture ? (org.apache.poi.xssf.usermodel.XSSFPicture) added : null;
            }
            emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{2, 0, null});
            shapeChanged();
        }
        /** Outlines the selected shape in the colour (none for a transparent one). */
        @Override
        public void setShapeLineColor(java.lang.Integer color) {
            org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties properties = (org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties) emo.shape.warp.ArrayModel.properties();
            org.openxmlformats.schemas.drawingml.x2006.main.CTLineProperties line = properties.isSetLn() ? properties.getLn() : properties.addNewLn();
            if (android.graphics.Color.alpha(color) == 0) {
                if (line.isSetSolidFill()) {
                    line.unsetSolidFill();
                }
                if (!line.isSetNoFill()) {
                    line.addNewNoFill();
                }
            } else {
                if (line.isSetNoFill()) {
                    line.unsetNoFill();
                }
                selectedObject().setLineStyleColor(android.graphics.Color.red(color), android.graphics.Color.green(color), android.graphics.Color.blue(color));
            }
            shapeChanged();
        }
        /** The selected shape's outline in the width (points). */
        @Override
        public void setShapeLineWidth(java.lang.Float width) {
            selectedObject().setLineWidth(width);
            shapeChanged();
        }
        /** The selected shape's outline in the dash of the index of POI's LineDash (0 solid). */
        @Override
        public void setShapeLineDash(java.lang.Integer dash) {
            selectedObject().setLineStyle(org.apache.poi.sl.usermodel.StrokeStyle.LineDash.values()[dash].ooxmlId - 1);
            shapeChanged();
        }
        /** The selected shape's width and height (points): its far corner moves, its cell and offset there kept in its anchor. */
        @Override
        public void formatAutoShapeWidthAndHeight(float width, float height) {
            org.apache.poi.ss.usermodel.ClientAnchor anchor = selectedAnchor();
            android.graphics.RectF box = boundsOf(anchor);
            float unit = getResources().getDisplayMetrics().density * zoom;
            // in 96 dpi pixels from the cells' corner (below the column and right of the row headers)
            int[] right = cellAt(sheet(), false, box.left / unit - header(true) + width * 4 / 3);
            int[] bottom = cellAt(sheet(), true, box.top / unit - header(false) + height * 4 / 3);
            anchor.setCol2(right[0]);
            anchor.setDx2(right[1]);
            anchor.setRow2(bottom[0]);
            anchor.setDy2(bottom[1]);
            shapeChanged();
        }
        /** The selected shape's width (true) or height (points). */
        @Override
        public void formatAutoShapeWidth_Height(boolean isWidth, float points) {
            float[] size = shapeSize(selectedShape);
            formatAutoShapeWidthAndHeight(isWidth ? points : size[0], isWidth ? size[1] : points);
        }
        /** Turns the selected shape a quarter to the right (1) or to the left (0), or flips it left to right (2) or upside down (3). */
        @Override
        public void method_flip(int how) {
            turn((org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties) emo.shape.warp.ArrayModel.properties(), how, 0);
            shapeChanged();
        }
        /** Turns the selected shape to the angle (degrees, clockwise). */
        @Override
        public void method_rotate(float angle) {
            turn((org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties) emo.shape.warp.ArrayModel.properties(), -1, angle);
            shapeChanged();
        }
        /** 376: the sheet's shapes and pictures, each by its name. */
        @Override
        public java.util.List<Object[]> listedObjects() {
            java.util.List<Object[]> list = new java.util.ArrayList<>();
            for (org.apache.poi.xssf.usermodel.XSSFShape shape : objects()) {
                list.add(new Object[] {element(shape), shape.getShapeName()});
            }
            return list;
        }
        /** 377: the sheet's shape or picture at the place is selected. */
        @Override
        public void selectListed(int index) {
            org.apache.poi.xssf.usermodel.XSSFShape shape = objects().get(index);
            selectedShape = shape instanceof org.apache.poi.xssf.usermodel.XSSFSimpleShape ? (org.apache.poi.xssf.usermodel.XSSFSimpleShape) shape : null;
            selectedPicture = shape instanceof org.apache.poi.xssf.usermodel.XSSFPicture ? (org.apache.poi.xssf.usermodel.XSSFPicture) shape : null;
            selectedChart = null;
            emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{2, 0, null});
            invalidate();
        }
        /** A selected object changed: the sheet shows it and the document counts as changed. */
        @Override
        public void fireChangeEvent(java.lang.Object a0, int a1) {
            shapeChanged();
        }
        /** 242: the selected shape's text's inner margins (top, bottom, left, right; centimetres), its txBody's bodyPr insets. */
        @Override
        public void method_formatTextMargin(float top, float bottom, float left, float right) {
            if (selectedShape != null) {
                float cm = emo.commonkit.UnitKit.UNIT_SCALE;
                selectedShape.setTopInset(top * cm);
                selectedShape.setBottomInset(bottom * cm);
                selectedShape.setLeftInset(left * cm);
                selectedShape.setRightInset(right * cm);
                shapeChanged();
            }
        }
        /** 242: the selected shape's text's inner margins (top, bottom, left, right; centimetres), or null. */
        @Override
        public float[] textMargins() {
            float cm = emo.commonkit.UnitKit.UNIT_SCALE;
            return selectedShape == null ? null : new float[] {(float) selectedShape.getTopInset() / cm, (float) selectedShape.getBottomInset() / cm,
                    (float) selectedShape.getLeftInset() / cm, (float) selectedShape.getRightInset() / cm};
        }
        /** The selected shape (of its size), picture or chart as the one object, or none. */
        @Override
        public emo.api.shape.DrawObject[] getSelectedObjects() {
            return selectedChart != null ? new emo.api.shape.DrawObject[]{selectedChart}
                    : selectedPicture != null ? new emo.api.shape.DrawObject[]{new emo.api.shape.DrawObject()}
                    : selectedShape == null ? null : new emo.api.shape.DrawObject[]{new emo.api.shape.DrawObject(shapeSize(selectedShape)[0], shapeSize(selectedShape)[1])};
        }
    };
    /** The sheet's shape layer: the table draws the shapes itself; it crops the selected picture (569). */
    private class Objects extends emo.shape.ObjectView implements emo.api.shape.ShapeView {
        /** 574: the shapes and pictures of the sheet's drawing. */
        @Override
        public emo.api.shape.DrawObject[] getCurrentObjects() {
            return objects().stream().map(shape -> new emo.api.shape.DrawObject(element(shape))).toArray(emo.api.shape.DrawObject[]::new);
        }
        /** The sheet draws its objects, their places in its pixels. */
        @Override
        public android.view.View getComponent() {
            return SheetTable.this;
        }
        /** Edit text: the selected shape's text is typed. */
        @Override
        public void beginEdit() {
            SheetTable.this.beginEdit();
        }
        @Override
        public boolean isPictureClip() {
            return clip;
        }
        @Override
        public void setPictureClip(Object clipped) {
            clip = Boolean.TRUE.equals(clipped);
            invalidate();
        }
    }
    /** Whether a dragged handle of the selected picture crops it (569). */
    private boolean clip;
    /** The shapes and pictures of the active sheet's drawing, in its order. */
    private java.util.List<org.apache.poi.xssf.usermodel.XSSFShape> objects() {
        java.util.List<org.apache.poi.xssf.usermodel.XSSFShape> objects = new java.util.ArrayList<>();
        if (sheet().getDrawingPatriarch() instanceof org.apache.poi.xssf.usermodel.XSSFDrawing) {
            for (org.apache.poi.xssf.usermodel.XSSFShape shape : ((org.apache.poi.xssf.usermodel.XSSFDrawing) sheet().getDrawingPatriarch()).getShapes()) {
                if (shape instanceof org.apache.poi.xssf.usermodel.XSSFSimpleShape || shape instanceof org.apache.poi.xssf.usermodel.XSSFPicture) {
                    objects.add(shape);
                }
            }
        }
        return objects;
    }
    /**
     * Puts a copy of the shape or picture, with its anchor, last in the drawing (a picture's data
     * added to the drawing's workbook, its id one above the drawing's highest) and answers it.
     */
    private static org.apache.poi.xssf.usermodel.XSSFShape put(org.apache.poi.xssf.usermodel.XSSFShape from, org.apache.poi.xssf.usermodel.XSSFDrawing to) {
        org.apache.xmlbeans.XmlObject anchor;
        try (org.apache.xmlbeans.XmlCursor up = (from instanceof org.apache.poi.xssf.usermodel.XSSFPicture ? ((org.apache.poi.xssf.usermodel.XSSFPicture) from).getCTPicture()
                : ((org.apache.poi.xssf.usermodel.XSSFSimpleShape) from).getCTShape()).newCursor()) {
            up.toParent();
            anchor = up.getObject();
        }
        org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTDrawing drawing = to.getCTDrawing();
        String xdr = "declare namespace xdr='http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing' ";
        long id = 0;
        for (org.apache.xmlbeans.XmlObject name : drawing.selectPath(xdr + ".//xdr:cNvPr")) {
            id = Math.max(id, ((org.openxmlformats.schemas.drawingml.x2006.main.CTNonVisualDrawingProps) name).getId());
        }
        org.apache.xmlbeans.XmlObject copy = anchor instanceof org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTOneCellAnchor ? drawing.addNewOneCellAnchor()
                : anchor instanceof org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTAbsoluteAnchor ? drawing.addNewAbsoluteAnchor() : drawing.addNewTwoCellAnchor();
        copy.set(anchor);
        ((org.openxmlformats.schemas.drawingml.x2006.main.CTNonVisualDrawingProps) copy.selectPath(xdr + "./*/*/xdr:cNvPr")[0]).setId(id + 1);
        if (from instanceof org.apache.poi.xssf.usermodel.XSSFPicture) {
            org.apache.poi.xssf.usermodel.XSSFPictureData data = ((org.apache.poi.xssf.usermodel.XSSFPicture) from).getPictureData();
            org.apache.poi.xssf.usermodel.XSSFWorkbook book = to.getSheet().getWorkbook();
            org.apache.poi.xssf.usermodel.XSSFPictureData added = book.getAllPictures().get(book.addPicture(data.getData(), data.getPictureType()));
            ((org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTPicture) copy.selectPath(xdr + "./xdr:pic")[0]).getBlipFill().getBlip()
                    .setEmbed(to.addRelation(null, org.apache.poi.xssf.usermodel.XSSFRelation.IMAGES, added).getRelationship().getId());
        }
        java.util.List<org.apache.poi.xssf.usermodel.XSSFShape> shapes = to.getShapes();
        return shapes.get(shapes.size() - 1);
    }
    /** The shape's or picture's element in the drawing's XML. */
    private static org.w3c.dom.Element element(org.apache.poi.xssf.usermodel.XSSFShape shape) {
        return (org.w3c.dom.Element) (shape instanceof org.apache.poi.xssf.usermodel.XSSFPicture ? ((org.apache.poi.xssf.usermodel.XSSFPicture) shape).getCTPicture()
                : ((org.apache.poi.xssf.usermodel.XSSFSimpleShape) shape).getCTShape()).getDomNode();
    }
    /**
     * Ends a drag of the selected picture's handle at the point (view pixels) while cropping: the
     * part of the picture beyond the point is cut off (its blip fill's srcRect) and its anchor
     * holds the part kept, the opposite corner staying. The document counts as changed.
     */
    private void cropPicture(float x, float y) {
        org.apache.poi.xssf.usermodel.XSSFClientAnchor anchor = selectedPicture.getClientAnchor();
        android.graphics.RectF box = boundsOf(anchor);
        android.graphics.RectF kept = emo.shape.control.ObjectFormatHelper.kept(box, shapeDrag, x, y);
        emo.shape.control.ObjectFormatHelper.crop(selectedPicture.getCTPicture().getBlipFill(), box, kept);
        float unit = getResources().getDisplayMetrics().density * zoom;
        int[] left = cellAt(sheet(), false, kept.left / unit - header(true)), top = cellAt(sheet(), true, kept.top / unit - header(false));
        int[] right = cellAt(sheet(), false, kept.right / unit - header(true)), bottom = cellAt(sheet(), true, kept.bottom / unit - header(false));
        anchor.setCol1(left[0]);
        anchor.setDx1(left[1]);
        anchor.setRow1(top[0]);
        anchor.setDy1(top[1]);
        anchor.setCol2(right[0]);
        anchor.setDx2(right[1]);
        anchor.setRow2(bottom[0]);
        anchor.setDy2(bottom[1]);
        shapeChanged();
    }
    /** A chart of the sheet's drawing (or of a Word document or a slide) as the selected object: its data is the chart it holds (ChartCommage's active chart). */
    public static final class SelectedChart extends emo.graphics.shape.SolidObject implements emo.chart.undo.ChartObject {
        private final emo.chart.control.VChart chart;

        public SelectedChart(org.apache.poi.xddf.usermodel.chart.XDDFChart chart) {
            this.chart = new emo.chart.control.VChart(chart);
        }
        @Override
        public java.lang.Object getData() {
            return this;
        }
        @Override
        public emo.chart.control.VChart getChart() {
            return chart;
        }
    }
    private final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);

    public SheetTable(android.content.Context context) {
        super(context);
    }
    SheetTable(android.content.Context context, emo.doors.DocumentBinder binder) {
        super(context);
        this.binder = binder;
        // the workbook's model made (its copies of the sheets taken) before any edit; an undo or redo of any edit shows the sheets anew here
        getModel().setShown(this::restored);
    }
    private org.apache.poi.ss.usermodel.Sheet sheet() {
        org.apache.poi.ss.usermodel.Workbook book = binder == null ? null
                : (org.apache.poi.ss.usermodel.Workbook) binder.getSource();
        return book == null || book.getNumberOfSheets() == 0 ? null : book.getSheetAt(book.getActiveSheetIndex());
    }
    private float rowHeight(org.apache.poi.ss.usermodel.Sheet sheet, int r, float unit) {
        org.apache.poi.ss.usermodel.Row row = sheet.getRow(r);
        float points = row == null ? sheet.getDefaultRowHeightInPoints() : row.getHeightInPoints();
        // a sheet without <sheetFormatPr> has no default height (POI answers 0): Excel's 15 points
        return (points == 0 && sheet.getDefaultRowHeightInPoints() == 0 ? 15 : points) * 4 / 3 * unit;
    }
    /**
     * A new workbook's sheet, first laid out, tells the window of its selection (431): the window
     * opens it in edit mode, without the mode switch that gives an opened one its option panel.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && oldh == 0 && emo.main.MainApp.getInstance().isNewFile()) {
            emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{1, 0, null});
        }
    }
    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        if (sheet == null) {
            return;
        }
        org.apache.poi.ss.usermodel.Workbook book = sheet.getWorkbook();
        org.apache.poi.ss.usermodel.DataFormatter formatter = new org.apache.poi.ss.usermodel.DataFormatter();
        org.apache.poi.ss.usermodel.FormulaEvaluator evaluator = book.getCreationHelper().createFormulaEvaluator();
        float unit = getResources().getDisplayMetrics().density * zoom;
        float left = header(true) * unit;
        float top = header(false) * unit;
        android.graphics.Rect clip = canvas.getClipBounds();
        paint.setTextSize(12 * unit);
        canvas.drawColor(android.graphics.Color.WHITE);
        paint.setColor(0xFFEEEEEE);
        canvas.drawRect(0, 0, clip.right, top, paint);
        canvas.drawRect(0, 0, left, clip.bottom, paint);
        paint.setColor(0xFFD0D0D0);
        canvas.drawLine(0, top, clip.right, top, paint);
        canvas.drawLine(left, 0, left, clip.bottom, paint);
        float y = top;
        for (int r = firstShown(sheet, true); y < clip.bottom; r = nextShown(sheet, true, r)) {
            org.apache.poi.ss.usermodel.Row row = sheet.getRow(r);
            float h = rowHeight(sheet, r, unit);
            if (left > 0) {
                drawCell(canvas, String.valueOf(r + 1), 0, y, left, h);
            }
            float x = left;
            for (int c = firstShown(sheet, false); x < clip.right; c = nextShown(sheet, false, c)) {
                float w = sheet.getColumnWidthInPixels(c) * unit;
                if (y == top) {
                    if (top > 0) {
                        drawCell(canvas, org.apache.poi.ss.util.CellReference.convertNumToColString(c), x, 0, w, top);
                    }
                    paint.setColor(0xFFD0D0D0);
                    if (sheet.isDisplayGridlines()) {
                        canvas.drawLine(x + w, 0, x + w, clip.bottom, paint);
                    }
                }
                org.apache.poi.ss.usermodel.Cell cell = row == null ? null : row.getCell(c);
                if (cell != null) {
                    fillCell(canvas, cell.getCellStyle(), x, y, w, h);
                    drawCell(canvas, shown(formatter, cell, evaluator), x, y, w, h, cell.getCellStyle());
                    drawBorders(canvas, cell.getCellStyle(), x, y, w, h, unit);
                }
                x += w;
            }
            y += h;
            paint.setColor(0xFFD0D0D0);
            if (sheet.isDisplayGridlines()) {
                canvas.drawLine(0, y, clip.right, y, paint);
            }
        }
        drawMerged(canvas, sheet, formatter, evaluator, unit);
        drawSplit(canvas, sheet, left, top, unit);
        drawFilterButtons(canvas, sheet);
        drawRange(canvas, unit);
        drawObjects(canvas, sheet);
        drawSelection(canvas, sheet, unit);
        // the ink strokes of sign mode, over the cells
        emo.main.MainApp app = emo.main.MainApp.getInstance();
        if (app != null && app.getIsfKit() != null) {
            app.getIsfKit().draw(canvas, false);
        }
    }
    /** The frozen rows (or columns) of the sheet's pane. */
    private static int frozen(org.apache.poi.ss.usermodel.Sheet sheet, boolean rows) {
        org.apache.poi.ss.util.PaneInformation pane = sheet.getPaneInformation();
        return pane == null || !pane.isFreezePane() ? 0 : rows ? pane.getHorizontalSplitPosition() : pane.getVerticalSplitPosition();
    }
    /** The first row (or column) shown: the first frozen one, else the first scrolled to (hidden rows left out). */
    private int firstShown(org.apache.poi.ss.usermodel.Sheet sheet, boolean rows) {
        int first = frozen(sheet, rows) > 0 ? 0 : rows ? topRow : leftColumn;
        return hidden(sheet, rows, first) ? nextShown(sheet, rows, first) : first;
    }
    /** The row (or column) shown after i: after the frozen ones come those scrolled to; hidden rows and columns are left out. */
    private int nextShown(org.apache.poi.ss.usermodel.Sheet sheet, boolean rows, int i) {
        do {
            int frozen = frozen(sheet, rows);
            i = i + 1 == frozen ? Math.max(frozen, rows ? topRow : leftColumn) : i + 1;
        } while (hidden(sheet, rows, i));
        return i;
    }
    private static boolean hidden(org.apache.poi.ss.usermodel.Sheet sheet, boolean rows, int r) {
        return rows ? sheet.getRow(r) != null && sheet.getRow(r).getZeroHeight() : sheet.isColumnHidden(r);
    }
    /** The row headers' width (true) or the column headers' height, in pixels at density 1: none while the sheet hides its headings. */
    private float header(boolean width) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        return sheet != null && !sheet.isDisplayRowColHeadings() ? 0 : width ? 40 : 20;
    }
    /** Draws the bars of the window's split (its pane's split positions, in twentieths of a point from the cells' corner). */
    private void drawSplit(android.graphics.Canvas canvas, org.apache.poi.ss.usermodel.Sheet sheet, float left, float top, float unit) {
        org.apache.poi.ss.util.PaneInformation pane = sheet.getPaneInformation();
        if (pane == null || pane.isFreezePane()) {
            return;
        }
        paint.setColor(0xFFA0A0A0);
        float x = left + pane.getVerticalSplitPosition() / 15f * unit, y = top + pane.getHorizontalSplitPosition() / 15f * unit;
        if (pane.getVerticalSplitPosition() > 0) {
            canvas.drawRect(x - 2 * unit, 0, x + 2 * unit, canvas.getClipBounds().bottom, paint);
        }
        if (pane.getHorizontalSplitPosition() > 0) {
            canvas.drawRect(0, y - 2 * unit, canvas.getClipBounds().right, y + 2 * unit, paint);
        }
    }
    /** Fills the cell's box with its style's solid fill colour. */
    private void fillCell(android.graphics.Canvas canvas, org.apache.poi.ss.usermodel.CellStyle style, float x, float y, float w, float h) {
        if (style.getFillPattern() != org.apache.poi.ss.usermodel.FillPatternType.SOLID_FOREGROUND) {
            return;
        }
        paint.setColor(0xFF000000 | rgb(style.getFillForegroundColorColor(), 0xFFFFFF));
        canvas.drawRect(x + 1, y + 1, x + w, y + h, paint);
    }
    /** The colour's 0xRRGGBB, or otherwise where it gives none. */
    private static int rgb(org.apache.poi.ss.usermodel.Color color, int otherwise) {
        int rgb = otherwise;
        if (color instanceof org.apache.poi.xssf.usermodel.XSSFColor && ((org.apache.poi.xssf.usermodel.XSSFColor) color).getRGB() != null) {
            byte[] bytes = ((org.apache.poi.xssf.usermodel.XSSFColor) color).getRGB();
            rgb = (bytes[0] & 0xFF) << 16 | (bytes[1] & 0xFF) << 8 | bytes[2] & 0xFF;
        } else if (color instanceof org.apache.poi.hssf.util.HSSFColor) {
            short[] triplet = ((org.apache.poi.hssf.util.HSSFColor) color).getTriplet();
            rgb = triplet[0] << 16 | triplet[1] << 8 | triplet[2];
        }
        return rgb;
    }
    /** Draws the cell's borders that its style has, as thin black lines. */
    private void drawBorders(android.graphics.Canvas canvas, org.apache.poi.ss.usermodel.CellStyle style, float x, float y, float w, float h, float unit) {
        paint.setColor(android.graphics.Color.BLACK);
        paint.setStrokeWidth(unit);
        if (style.getBorderTop() != org.apache.poi.ss.usermodel.BorderStyle.NONE) {
            canvas.drawLine(x, y, x + w, y, paint);
        }
        if (style.getBorderBottom() != org.apache.poi.ss.usermodel.BorderStyle.NONE) {
            canvas.drawLine(x, y + h, x + w, y + h, paint);
        }
        if (style.getBorderLeft() != org.apache.poi.ss.usermodel.BorderStyle.NONE) {
            canvas.drawLine(x, y, x, y + h, paint);
        }
        if (style.getBorderRight() != org.apache.poi.ss.usermodel.BorderStyle.NONE) {
            canvas.drawLine(x + w, y, x + w, y + h, paint);
        }
        paint.setStrokeWidth(0);
    }
    /** Draws each merged range shown as one cell: its first cell's fill and value over the range. */
    private void drawMerged(android.graphics.Canvas canvas, org.apache.poi.ss.usermodel.Sheet sheet,
            org.apache.poi.ss.usermodel.DataFormatter formatter, org.apache.poi.ss.usermodel.FormulaEvaluator evaluator, float unit) {
        for (org.apache.poi.ss.util.CellRangeAddress range : sheet.getMergedRegions()) {
            float x = getColumnX(0, range.getFirstColumn(), false), y = getRowY(0, range.getFirstRow(), false);
            float w = getColumnX(0, range.getLastColumn() + 1, false) - x, h = getRowY(0, range.getLastRow() + 1, false) - y;
            if (w <= 0 || h <= 0) {
                continue;
            }
            org.apache.poi.ss.usermodel.Row row = sheet.getRow(range.getFirstRow());
            org.apache.poi.ss.usermodel.Cell cell = row == null ? null : row.getCell(range.getFirstColumn());
            paint.setColor(android.graphics.Color.WHITE);
            canvas.drawRect(x + 1, y + 1, x + w, y + h, paint);
            if (cell != null) {
                fillCell(canvas, cell.getCellStyle(), x, y, w, h);
                drawCell(canvas, shown(formatter, cell, evaluator), x, y, w, h, cell.getCellStyle());
                drawBorders(canvas, cell.getCellStyle(), x, y, w, h, unit);
            }
        }
    }
    /** Draws the auto filter's button (a down arrow) at the right of each of its heading cells. */
    private void drawFilterButtons(android.graphics.Canvas canvas, org.apache.poi.ss.usermodel.Sheet sheet) {
        org.apache.poi.ss.util.CellRangeAddress range = autoFilter(sheet);
        if (range == null) {
            return;
        }
        paint.setColor(0xFF606060);
        int y = getRowY(0, range.getFirstRow() + 1, false);
        for (int c = range.getFirstColumn(); c <= range.getLastColumn(); c++) {
            int x = getColumnX(0, c + 1, false);
            canvas.drawText("\u25BE", x - paint.measureText("\u25BE") - 2, y - paint.descent() - 2, paint);
        }
    }
    /** Frames the selected range (the merged range of the active cell when it is in one). */
    private void drawSelection(android.graphics.Canvas canvas, org.apache.poi.ss.usermodel.Sheet sheet, float unit) {
        org.apache.poi.ss.util.CellRangeAddress range = selection();
        paint.setColor(0xFF217346);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        paint.setStrokeWidth(2 * unit);
        canvas.drawRect(getColumnX(0, range.getFirstColumn(), false), getRowY(0, range.getFirstRow(), false),
                getColumnX(0, range.getLastColumn() + 1, false), getRowY(0, range.getLastRow() + 1, false), paint);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        paint.setStrokeWidth(0);
    }
    /**
     * A tap enters the cell being edited and selects the cell under it. A drag from the active
     * cell selects the range to the cell under the finger; a drag from elsewhere scrolls the rows
     * and columns that are not frozen.
     */
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        if (sheet == null) {
            return false;
        }
        float unit = getResources().getDisplayMetrics().density * zoom;
        boolean inGrid = event.getX() >= header(true) * unit && event.getY() >= header(false) * unit;
        int r = getRowAt((int) event.getY()), c = getColumnAt((int) event.getX());
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            downTopRow = topRow;
            downLeftColumn = leftColumn;
            extending = inGrid && r == activeRow && c == activeColumn;
            moved = false;
            shapeDrag = grabShape(event.getX(), event.getY());
            return true;
        }
        float slop = android.view.ViewConfiguration.get(getContext()).getScaledTouchSlop();
        moved |= Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop;
        if (moved && shapeDrag != -2) {
            if (event.getAction() == android.view.MotionEvent.ACTION_UP && selectedPicture != null) {
                if (shapeDrag >= 0) {
                    cropPicture(event.getX(), event.getY());
                }
            } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                dragShape(r, c);
            }
            return true;
        }
        if (moved && extending && inGrid) {
            endRow = r;
            endColumn = c;
            invalidate();
        } else if (moved && !extending) {
            topRow = Math.max(frozen(sheet, true), downTopRow + Math.round((downY - event.getY()) / rowHeight(sheet, downTopRow, unit)));
            leftColumn = Math.max(frozen(sheet, false), downLeftColumn + Math.round((downX - event.getX()) / (sheet.getColumnWidthInPixels(downLeftColumn) * unit)));
            invalidate();
        } else if (event.getAction() == android.view.MotionEvent.ACTION_UP && !moved && inGrid && !tapShape(event.getX(), event.getY())
                && !tapFilterButton(sheet, r, c, event.getX(), unit)) {
            if (stopEditing()) {
                select(sheet, r, c);
                if (hyperlinkStatus) {
                    emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{1, 0, null});
                }
            }
        }
        return true;
    }
    /**
     * Makes the cell the active cell (the sheet's in POI too), whose content the formula bar shows;
     * a row or column past the workbook's last (the grid scrolls on past them) counts as its last.
     */
    private void select(org.apache.poi.ss.usermodel.Sheet sheet, int r, int c) {
        r = Math.min(r, sheet.getWorkbook().getSpreadsheetVersion().getLastRowIndex());
        c = Math.min(c, sheet.getWorkbook().getSpreadsheetVersion().getLastColumnIndex());
        areas.clear();
        sheet.setActiveCell(new org.apache.poi.ss.util.CellAddress(r, c));
        activeRow = r;
        activeColumn = c;
        endRow = r;
        endColumn = c;
        org.apache.poi.ss.usermodel.Row row = sheet.getRow(r);
        org.apache.poi.ss.usermodel.Cell cell = row == null ? null : row.getCell(c);
        String content = cell == null ? "" : cell.getCellType() == org.apache.poi.ss.usermodel.CellType.FORMULA
                ? "=" + cell.getCellFormula() : new org.apache.poi.ss.usermodel.DataFormatter().formatCellValue(cell);
        emo.main.MainApp.getInstance().getMainControl().getFormulaBar().getFormulaBarViewInteractive().setText(content);
        shownContent = content;
        invalidate();
    }
    /** The formula bar's text. */
    private String barText() {
        return ((android.widget.TextView) emo.main.MainApp.getInstance().getMainControl().getFormulaBar().getFormulaBarViewInteractive().getView()).getText().toString();
    }
    /**
     * The cells of the active sheet, row by row, that show the text as the grid shows them (case
     * ignored unless matchCase; the whole shown value when whole), each as {row, column}.
     */
    private java.util.List<int[]> matches(String text, boolean matchCase, boolean whole) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        org.apache.poi.ss.usermodel.DataFormatter formatter = new org.apache.poi.ss.usermodel.DataFormatter();
        org.apache.poi.ss.usermodel.FormulaEvaluator evaluator = sheet.getWorkbook().getCreationHelper().createFormulaEvaluator();
        String wanted = matchCase ? text : text.toLowerCase(java.util.Locale.ROOT);
        java.util.List<int[]> found = new java.util.ArrayList<>();
        for (org.apache.poi.ss.usermodel.Row row : sheet) {
            for (org.apache.poi.ss.usermodel.Cell cell : row) {
                String shown = shown(formatter, cell, evaluator);
                shown = matchCase ? shown : shown.toLowerCase(java.util.Locale.ROOT);
                if (whole ? shown.equals(wanted) : shown.contains(wanted)) {
                    found.add(new int[] {cell.getRowIndex(), cell.getColumnIndex()});
                }
            }
        }
        return found;
    }
    /** Finds the text in the active sheet; with select, the first cell found becomes the active cell. Gives the count. */
    public int find(String text, boolean matchCase, boolean whole, boolean select) {
        java.util.List<int[]> found = matches(text, matchCase, whole);
        if (select && !found.isEmpty()) {
            select(sheet(), found.get(0)[0], found.get(0)[1]);
        }
        return found.size();
    }
    /** Makes the next (or previous) cell that shows the text the active cell, going round the sheet. */
    public void findNext(String text, boolean matchCase, boolean whole, boolean next) {
        java.util.List<int[]> found = matches(text, matchCase, whole);
        if (found.isEmpty()) {
            return;
        }
        int[] to = next ? found.get(0) : found.get(found.size() - 1);
        for (int[] cell : found) {
            int order = Integer.compare(cell[0], activeRow) != 0 ? Integer.compare(cell[0], activeRow) : Integer.compare(cell[1], activeColumn);
            if (next && order > 0) {
                to = cell;
                break;
            }
            if (!next && order < 0) {
                to = cell;
            }
        }
        select(sheet(), to[0], to[1]);
    }
    /**
     * Replaces the text by another in the text cells of the active sheet that show it (case ignored
     * unless matchCase; the whole value when whole): in every one (all), or in the active cell when
     * it is one, and then the next cell that shows the text becomes active. The formulas are
     * computed again and the document counts as changed. Gives whether any cell showed the text.
     */
    public boolean replace(String text, String by, boolean matchCase, boolean whole, boolean all) {
        java.util.List<int[]> found = matches(text, matchCase, whole);
        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(text),
                matchCase ? 0 : java.util.regex.Pattern.CASE_INSENSITIVE | java.util.regex.Pattern.UNICODE_CASE);
        boolean replaced = false;
        for (int[] at : found) {
            org.apache.poi.ss.usermodel.Cell cell = sheet().getRow(at[0]).getCell(at[1]);
            if ((all || at[0] == activeRow && at[1] == activeColumn) && cell.getCellType() == org.apache.poi.ss.usermodel.CellType.STRING) {
                cell.setCellValue(whole ? by : pattern.matcher(cell.getStringCellValue()).replaceAll(java.util.regex.Matcher.quoteReplacement(by)));
                replaced = true;
            }
        }
        if (replaced) {
            changed();
        }
        if (!all) {
            findNext(text, matchCase, whole, true);
        } else if (replaced) {
            select(sheet(), activeRow, activeColumn);
        }
        return !found.isEmpty();
    }
    /**
     * Puts what the formula bar entered into the active cell: a formula after "=", a number as the
     * engine's number parser reads it by the cell's format (giving the cell the format the text
     * asks for: "50%", "$12.50", "1 3/4"), text, or nothing; the workbook's formulas are computed
     * again and the document counts as changed; Undo takes the cell back. A formula that POI's
     * parser refuses leaves the cell as it was and the text in the formula bar, the cell being
     * edited on. Gives whether the text went in.
     */
    public boolean enterText(String text) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        if (text.startsWith("=") && text.length() > 1) {
            try {
                org.apache.poi.ss.formula.FormulaParser.parse(text.substring(1), parsing(sheet.getWorkbook()),
                        org.apache.poi.ss.formula.FormulaType.CELL, sheet.getWorkbook().getSheetIndex(sheet), activeRow);
            } catch (org.apache.poi.ss.formula.FormulaParseException | IllegalStateException e) {
                if (!barText().equals(text)) {
                    emo.main.MainApp.getInstance().getMainControl().getFormulaBar().getFormulaBarViewInteractive().setText(text);
                }
                resumeCellEditing();
                return false;
            }
        }
        org.apache.poi.ss.usermodel.Row row = sheet.getRow(activeRow) == null ? sheet.createRow(activeRow) : sheet.getRow(activeRow);
        org.apache.poi.ss.usermodel.Cell cell = row.getCell(activeColumn, org.apache.poi.ss.usermodel.Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
        double value = number.read(text, getActiveSheet(), activeRow, activeColumn);
        if (text.isEmpty()) {
            cell.setBlank();
        } else if (text.startsWith("=") && text.length() > 1) {
            cell.setCellFormula(text.substring(1));
        } else if (!Double.isNaN(value)) {
            cell.setCellValue(value);
            if (number.getFormat() != null) {
                org.apache.poi.ss.usermodel.CellStyle style = sheet.getWorkbook().createCellStyle();
                style.cloneStyleFrom(cell.getCellStyle());
                style.setDataFormat(sheet.getWorkbook().createDataFormat().getFormat(number.getFormat()));
                cell.setCellStyle(style);
            }
        } else {
            cell.setCellValue(text);
        }
        shownContent = text;
        changed();
        return true;
    }
    /** The workbook as POI's formula parser and renderer read it. */
    private static org.apache.poi.ss.formula.FormulaParsingWorkbook parsing(org.apache.poi.ss.usermodel.Workbook book) {
        return book instanceof org.apache.poi.xssf.usermodel.XSSFWorkbook
                ? org.apache.poi.xssf.usermodel.XSSFEvaluationWorkbook.create((org.apache.poi.xssf.usermodel.XSSFWorkbook) book)
                : org.apache.poi.hssf.usermodel.HSSFEvaluationWorkbook.create((org.apache.poi.hssf.usermodel.HSSFWorkbook) book);
    }
    /** Shows the sheets anew after an undo or redo: no object selected (the window leaving its page, its menu and text typing ended), POI's active cell active; the document changed. */
    private void restored() {
        if (selectedShape != null || selectedPicture != null || selectedChart != null) {
            // the window leaves the object's page, its menu and the typing of its text go
            emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{1, 0, null});
            emo.edit.popup.SelectionMenu.getInstance().dismiss();
            editingText = false;
            ((android.view.inputmethod.InputMethodManager) getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
        }
        selectedShape = null;
        selectedPicture = null;
        selectedChart = null;
        org.apache.poi.ss.util.CellAddress at = sheet().getActiveCell();
        select(sheet(), at == null ? 0 : at.getRow(), at == null ? 0 : at.getColumn());
        changed();
    }
    /**
     * Puts the function over the numbers it is meant for: a selected range gets it below it
     * (right of it when it is one row), a single cell over the numbers right above it (else left
     * of it), or over the nearest of them for a function of one number (its syntax in
     * res/raw/function_en reads "A0(number" where a list's reads "A0(number1"); without numbers
     * the formula bar is given "=A0(" to complete.
     */
    public void insertFunction(String function) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        org.apache.poi.ss.util.CellRangeAddress range = selection(), over = null;
        int row = activeRow, column = activeColumn;
        if (range.getNumberOfCells() > 1) {
            over = range;
            row = range.getFirstRow() == range.getLastRow() ? range.getFirstRow() : range.getLastRow() + 1;
            column = range.getFirstRow() == range.getLastRow() ? range.getLastColumn() + 1 : range.getFirstColumn();
        } else {
            String[] syntax = new com.syrotro.GetResource("res/raw/function_en").getStringOne(function + "_Comment");
            boolean one = syntax.length > 0 && syntax[0].matches(java.util.regex.Pattern.quote(function) + "\\(number[,)].*");
            int top = row, left = column;
            while (top > 0 && isNumber(sheet, top - 1, column) && (!one || top == row)) {
                top--;
            }
            while (top == row && left > 0 && isNumber(sheet, row, left - 1) && (!one || left == column)) {
                left--;
            }
            over = top < row ? new org.apache.poi.ss.util.CellRangeAddress(top, row - 1, column, column)
                    : left < column ? new org.apache.poi.ss.util.CellRangeAddress(row, row, left, column - 1) : null;
        }
        android.widget.TextView bar = (android.widget.TextView) emo.main.MainApp.getInstance().getMainControl().getFormulaBar().getFormulaBarViewInteractive().getView();
        if (over == null) {
            bar.setText("=" + function + "(");
            bar.requestFocus();
            return;
        }
        selectRange(row, column, row, column);
        if (enterText("=" + function + "(" + over.formatAsString() + ")")) {
            select(sheet, row, column);
        }
    }
    /**
     * Gives the selected rows the height (width false) or the selected columns the width (width true)
     * of so many of the screen's pixels (pixels); the document counts as changed.
     */
    public void setCellSize(int pixels, boolean width) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        org.apache.poi.ss.util.CellRangeAddress range = selection();
        float points = (Float) emo.commonkit.DimensionUtil.fromPixel(pixels);
        for (int i = width ? range.getFirstColumn() : range.getFirstRow(); i <= (width ? range.getLastColumn() : range.getLastRow()); i++) {
            if (width) {
                // a column's width is kept in 256ths of a 7-pixel character (at 96 pixels an inch)
                sheet.setColumnWidth(i, Math.min(255 * 256, Math.round(points * 4 / 3 / 7 * 256)));
            } else {
                (sheet.getRow(i) == null ? sheet.createRow(i) : sheet.getRow(i)).setHeightInPoints(points);
            }
        }
        changed();
    }
    /** The active row's height (width false) or the active column's width (width true) in the screen's pixels. */
    public int getCellSize(boolean width) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        org.apache.poi.ss.usermodel.Row row = sheet.getRow(activeRow);
        float points = width ? sheet.getColumnWidthInPixels(activeColumn) * 3 / 4
                : row == null ? sheet.getDefaultRowHeightInPoints() : row.getHeightInPoints();
        return emo.commonkit.DimensionUtil.toPixel(points);
    }
    /**
     * Fits the selected columns' width to the longest text the grid draws in them (columns true, 351),
     * or the selected rows' height to their tallest font, a wrapped cell's lines each (352); a row
     * without cells takes the sheet's height again. The document counts as changed.
     */
    public void autofit(boolean columns) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        org.apache.poi.ss.util.CellRangeAddress range = selection();
        org.apache.poi.ss.usermodel.DataFormatter formatter = new org.apache.poi.ss.usermodel.DataFormatter();
        org.apache.poi.ss.usermodel.FormulaEvaluator evaluator = sheet.getWorkbook().getCreationHelper().createFormulaEvaluator();
        android.graphics.Paint measure = new android.graphics.Paint();
        for (int i = columns ? range.getFirstColumn() : range.getFirstRow(); i <= (columns ? range.getLastColumn() : range.getLastRow()); i++) {
            float most = 0;
            for (org.apache.poi.ss.usermodel.Cell cell : cells(sheet, columns, i)) {
                font(measure, cell.getCellStyle(), 1);
                String text = shown(formatter, cell, evaluator);
                most = Math.max(most, columns ? measure.measureText(text) + measure.getTextSize() / 2
                        : measure.getTextSize() * 11 / 12 * (cell.getCellStyle().getWrapText()
                        ? lines(measure, text, sheet.getColumnWidthInPixels(cell.getColumnIndex()) - measure.getTextSize() / 2).size() : 1));
            }
            if (columns && most > 0) {
                // 256ths of a 7-pixel character, as setCellSize keeps it
                sheet.setColumnWidth(i, Math.min(255 * 256, Math.round(most / 7 * 256)));
            } else if (!columns && sheet.getRow(i) != null) {
                // Excel's 15 points for 11 points of text, in quarters of a pixel's 0.75 point
                sheet.getRow(i).setHeightInPoints(most == 0 ? -1 : (float) Math.ceil(most * 1.35 / 0.75) * 0.75f);
            }
        }
        changed();
    }
    /** The cells of the sheet's column (columns true) or row i. */
    private static java.util.List<org.apache.poi.ss.usermodel.Cell> cells(org.apache.poi.ss.usermodel.Sheet sheet, boolean columns, int i) {
        java.util.List<org.apache.poi.ss.usermodel.Cell> cells = new java.util.ArrayList<>();
        for (org.apache.poi.ss.usermodel.Row row : sheet) {
            for (org.apache.poi.ss.usermodel.Cell cell : row) {
                if (columns ? cell.getColumnIndex() == i : row.getRowNum() == i) {
                    cells.add(cell);
                }
            }
        }
        return cells;
    }
    /**
     * Hides (hidden true) or shows again the selected rows (columns false: 355, 357) or columns (columns true:
     * 356, 358); the grid leaves hidden ones out. The document counts as changed.
     */
    public void hide(boolean hidden, boolean columns) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        org.apache.poi.ss.util.CellRangeAddress range = selection();
        for (int i = columns ? range.getFirstColumn() : range.getFirstRow(); i <= (columns ? range.getLastColumn() : range.getLastRow()); i++) {
            if (columns) {
                sheet.setColumnHidden(i, hidden);
            } else if (hidden || sheet.getRow(i) != null) {
                org.apache.poi.ss.util.CellUtil.getRow(i, sheet).setZeroHeight(hidden);
            }
        }
        changed();
    }
    /**
     * The active cell's font and alignment as the Home tab and page read them (290): 0 its size
     * (points), 1 its name, 2 its colour (ARGB), 7 bold, 8 italic, 9 and 10 its strike (one kind
     * in the selection, and on: 1), 11 and 12 its underline (one kind, and POI's kind), 13 and 14
     * its horizontal and vertical alignment (POI's codes); the others are not kept (null).
     */
    java.util.Vector<Object> getFontInfo() {
        org.apache.poi.ss.usermodel.CellStyle style = styleAt(activeRow, activeColumn);
        org.apache.poi.ss.usermodel.Workbook book = sheet().getWorkbook();
        org.apache.poi.ss.usermodel.Font font = book.getFontAt(style.getFontIndex());
        org.apache.poi.ss.usermodel.Color colour = fontColour(font, book);
        java.util.Vector<Object> info = new java.util.Vector<>(java.util.Arrays.asList(new Object[15]));
        info.set(0, font.getFontHeight() / 20f);
        info.set(1, font.getFontName());
        info.set(2, 0xFF000000 | rgb(colour, 0));
        info.set(7, font.getBold());
        info.set(8, font.getItalic());
        info.set(9, true);
        info.set(10, font.getStrikeout() ? 1 : 0);
        info.set(11, true);
        info.set(12, (int) font.getUnderline());
        info.set(13, (int) style.getAlignment().getCode());
        info.set(14, (int) style.getVerticalAlignment().getCode());
        return info;
    }
    /** The font's colour (of its workbook's palette in an .xls), or null. */
    private static org.apache.poi.ss.usermodel.Color fontColour(org.apache.poi.ss.usermodel.Font font, org.apache.poi.ss.usermodel.Workbook book) {
        return font instanceof org.apache.poi.xssf.usermodel.XSSFFont ? ((org.apache.poi.xssf.usermodel.XSSFFont) font).getXSSFColor()
                : ((org.apache.poi.hssf.usermodel.HSSFFont) font).getHSSFColor((org.apache.poi.hssf.usermodel.HSSFWorkbook) book);
    }
    /**
     * Puts the selected range on the app's clipboard (31), as Word's copy puts its text: a clip
     * over a workbook of the range's cells (values and styles) from its first cell, on a sheet
     * named as theirs beside empty ones named as their workbook's others (which their formulas
     * name), which goes on the system's clipboard at once (its text, as a window's pause puts it);
     * with cut (cut, 32) the range is then cleared. The clip keeps the range's first row and column
     * (offsets) and whether it was cut (movable). The menus are told, as of a new selection.
     */
    public void copyCells(boolean cut) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        org.apache.poi.ss.util.CellRangeAddress range = selection();
        boolean xlsx = sheet instanceof org.apache.poi.xssf.usermodel.XSSFSheet;
        org.apache.poi.ss.usermodel.Workbook fragment = xlsx ? new org.apache.poi.xssf.usermodel.XSSFWorkbook() : new org.apache.poi.hssf.usermodel.HSSFWorkbook();
        org.apache.poi.ss.usermodel.Sheet copy = fragment.createSheet(sheet.getSheetName());
        for (org.apache.poi.ss.usermodel.Sheet other : sheet.getWorkbook()) {
            if (other != sheet) {
                fragment.createSheet(other.getSheetName());
            }
        }
        copyRange(sheet, range, copy, 0, 0, 0, 0);
        emo.system.link.ClipData2 clip = emo.system.link.ClipBoard.newContent(new emo.doors.DocumentBinder(null, xlsx ? 27 : 5, fragment));
        clip.setContent(new emo.shape.content.ContentObject());
        clip.setFormat(0);
        clip.setSelected(true);
        clip.setOffsetX(range.getFirstColumn());
        clip.setOffsetY(range.getFirstRow());
        clip.setMovable(cut);
        emo.system.link.ClipBoard.setContent(clip, false);
        // on the system's clipboard too (its text), where the tabs see something to paste
        emo.system.link.ClipBoard.refresh(getContext(), false);
        if (cut) {
            clearCells(0);
        }
        // the selection's message: the menus read their state again (Paste)
        emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{1, 0, null});
    }
    /**
     * Puts the clipboard at the active cell (33): copied cells (values and styles) from there,
     * selected, their formulas' relative references moved by as far as the cells (a cut's kept);
     * a copied shape or picture there (the mediator's paste); another clip's text into the active cell. The document counts as changed.
     */
    public void pasteCells() {
        if (emo.shape.warp.EditController.clipped() != null) {
            // a copied shape or picture
            mediator.paste(null);
            return;
        }
        emo.system.link.ClipData2 clip = emo.system.link.ClipBoard.getCurrentContent();
        Object value = clip == null ? null : clip.resolveValue();
        Object model = value instanceof emo.doors.DocumentBinder ? ((emo.doors.DocumentBinder) value).getSource() : null;
        if (model instanceof org.apache.poi.ss.usermodel.Workbook) {
            org.apache.poi.ss.usermodel.Sheet from = ((org.apache.poi.ss.usermodel.Workbook) model).getSheetAt(0);
            org.apache.poi.ss.util.CellRangeAddress range = new org.apache.poi.ss.util.CellRangeAddress(0, from.getLastRowNum(), 0, lastColumn(from));
            int row = activeRow, column = activeColumn;
            copyRange(from, range, sheet(), row, column, clip.isMovable() ? 0 : row - clip.getOffsetY(), clip.isMovable() ? 0 : column - clip.getOffsetX());
            changed();
            selectRange(row, column, row + range.getLastRow(), column + range.getLastColumn());
        } else if (value instanceof emo.doors.DocumentBinder ? clip.toString() != null : value instanceof String) {
            enterText(value instanceof String ? (String) value : clip.toString());
            select(sheet(), activeRow, activeColumn);
        }
    }
    /** Whether the clipboard holds something to paste (33). */
    public static boolean canPaste() {
        return emo.system.link.ClipBoard.getCurrentContent() != null;
    }
    /**
     * Copies the range's cells of one sheet to another (of any workbook) from row r, column c:
     * values, formulas (their relative references moved dr rows down and dc columns right:
     * moved) and styles (from another workbook, one new style for each style of the
     * range's, between an .xlsx and an .xls what the target's format takes: convertStyle); an
     * empty cell of the range empties the one it lands on.
     */
    private static void copyRange(org.apache.poi.ss.usermodel.Sheet from, org.apache.poi.ss.util.CellRangeAddress range,
            org.apache.poi.ss.usermodel.Sheet to, int r, int c, int dr, int dc) {
        org.apache.poi.ss.usermodel.Workbook book = to.getWorkbook();
        java.util.Map<Short, org.apache.poi.ss.usermodel.CellStyle> made = new java.util.HashMap<>();
        for (org.apache.poi.ss.util.CellAddress address : range) {
            Object[] taken = take(from.getRow(address.getRow()), address.getColumn());
            if (taken != null && taken[3] != null && (dr != 0 || dc != 0)) {
                taken[3] = moved(from, (String) taken[3], dr, dc);
            }
            if (taken == null) {
                taken = new Object[] {org.apache.poi.ss.usermodel.CellType.BLANK, null, book.getCellStyleAt(0), null};
            } else if (from.getWorkbook() != book) {
                org.apache.poi.ss.usermodel.CellStyle style = made.get(((org.apache.poi.ss.usermodel.CellStyle) taken[2]).getIndex());
                if (style == null) {
                    style = book.createCellStyle();
                    if (from.getWorkbook().getSpreadsheetVersion() == book.getSpreadsheetVersion()) {
                        style.cloneStyleFrom((org.apache.poi.ss.usermodel.CellStyle) taken[2]);
                    } else {
                        convertStyle((org.apache.poi.ss.usermodel.CellStyle) taken[2], from.getWorkbook(), style, book);
                    }
                    made.put(((org.apache.poi.ss.usermodel.CellStyle) taken[2]).getIndex(), style);
                }
                taken[2] = style;
                if (taken[1] instanceof org.apache.poi.ss.usermodel.RichTextString) {
                    taken[1] = book.getCreationHelper().createRichTextString(((org.apache.poi.ss.usermodel.RichTextString) taken[1]).getString());
                }
            }
            put(to, r + address.getRow() - range.getFirstRow(), c + address.getColumn() - range.getFirstColumn(), taken);
        }
    }
    /**
     * Gives style (of book) what source (of sourceBook, the other format: POI clones a style only
     * within one) has that book's format takes: alignment, wrap, rotation, indent, borders, fill,
     * number format, protection and font (name, size, bold, italic, underline, strike, offset),
     * fill and font colours as their RGB in an .xlsx, the palette's nearest in an .xls.
     */
    private static void convertStyle(org.apache.poi.ss.usermodel.CellStyle source, org.apache.poi.ss.usermodel.Workbook sourceBook,
            org.apache.poi.ss.usermodel.CellStyle style, org.apache.poi.ss.usermodel.Workbook book) {
        style.setAlignment(source.getAlignment());
        style.setVerticalAlignment(source.getVerticalAlignment());
        style.setWrapText(source.getWrapText());
        style.setRotation(source.getRotation());
        style.setIndention(source.getIndention());
        style.setBorderTop(source.getBorderTop());
        style.setBorderBottom(source.getBorderBottom());
        style.setBorderLeft(source.getBorderLeft());
        style.setBorderRight(source.getBorderRight());
        style.setTopBorderColor(source.getTopBorderColor());
        style.setBottomBorderColor(source.getBottomBorderColor());
        style.setLeftBorderColor(source.getLeftBorderColor());
        style.setRightBorderColor(source.getRightBorderColor());
        style.setFillPattern(source.getFillPattern());
        style.setFillForegroundColor(colour(book, source.getFillForegroundColorColor()));
        style.setFillBackgroundColor(colour(book, source.getFillBackgroundColorColor()));
        style.setDataFormat(book.createDataFormat().getFormat(source.getDataFormatString()));
        style.setLocked(source.getLocked());
        style.setHidden(source.getHidden());
        style.setShrinkToFit(source.getShrinkToFit());
        style.setQuotePrefixed(source.getQuotePrefixed());
        org.apache.poi.ss.usermodel.Font old = sourceBook.getFontAt(source.getFontIndex());
        org.apache.poi.ss.usermodel.Font font = book.createFont();
        font.setFontName(old.getFontName());
        font.setFontHeight(old.getFontHeight());
        font.setBold(old.getBold());
        font.setItalic(old.getItalic());
        font.setUnderline(old.getUnderline());
        font.setStrikeout(old.getStrikeout());
        font.setTypeOffset(old.getTypeOffset());
        org.apache.poi.ss.usermodel.Color colour = colour(book, fontColour(old, sourceBook));
        if (font instanceof org.apache.poi.xssf.usermodel.XSSFFont) {
            ((org.apache.poi.xssf.usermodel.XSSFFont) font).setColor((org.apache.poi.xssf.usermodel.XSSFColor) colour);
        } else if (colour != null) {
            font.setColor(((org.apache.poi.hssf.util.HSSFColor) colour).getIndex());
        }
        style.setFont(font);
    }
    /**
     * The formula (of the sheet's workbook) as it reads dr rows down and dc columns right of its
     * cell: its relative references moved so (a whole column's rows and a whole row's columns
     * kept), its absolute ones kept; a reference moved off the sheet #REF!.
     */
    private static String moved(org.apache.poi.ss.usermodel.Sheet sheet, String formula, int dr, int dc) {
        org.apache.poi.ss.formula.FormulaParsingWorkbook parsing = parsing(sheet.getWorkbook());
        org.apache.poi.ss.SpreadsheetVersion version = sheet.getWorkbook().getSpreadsheetVersion();
        org.apache.poi.ss.formula.ptg.Ptg[] ptgs = org.apache.poi.ss.formula.FormulaParser.parse(formula, parsing,
                org.apache.poi.ss.formula.FormulaType.CELL, sheet.getWorkbook().getSheetIndex(sheet));
        for (int i = 0; i < ptgs.length; i++) {
            int[] at = null;
            if (ptgs[i] instanceof org.apache.poi.ss.formula.ptg.RefPtgBase) {
                org.apache.poi.ss.formula.ptg.RefPtgBase ref = (org.apache.poi.ss.formula.ptg.RefPtgBase) ptgs[i];
                at = new int[] {moved(ref.getRow(), ref.isRowRelative(), dr, version.getLastRowIndex()),
                        moved(ref.getColumn(), ref.isColRelative(), dc, version.getLastColumnIndex())};
                ref.setRow(Math.max(at[0], 0));
                ref.setColumn(Math.max(at[1], 0));
            } else if (ptgs[i] instanceof org.apache.poi.ss.formula.ptg.AreaPtgBase) {
                org.apache.poi.ss.formula.ptg.AreaPtgBase area = (org.apache.poi.ss.formula.ptg.AreaPtgBase) ptgs[i];
                int rows = area.getFirstRow() == 0 && area.getLastRow() == version.getLastRowIndex() ? 0 : dr;
                int columns = area.getFirstColumn() == 0 && area.getLastColumn() == version.getLastColumnIndex() ? 0 : dc;
                at = new int[] {moved(area.getFirstRow(), area.isFirstRowRelative(), rows, version.getLastRowIndex()),
                        moved(area.getFirstColumn(), area.isFirstColRelative(), columns, version.getLastColumnIndex()),
                        moved(area.getLastRow(), area.isLastRowRelative(), rows, version.getLastRowIndex()),
                        moved(area.getLastColumn(), area.isLastColRelative(), columns, version.getLastColumnIndex())};
                area.setFirstRow(Math.max(at[0], 0));
                area.setFirstColumn(Math.max(at[1], 0));
                area.setLastRow(Math.max(at[2], 0));
                area.setLastColumn(Math.max(at[3], 0));
            }
            if (at != null && java.util.Arrays.stream(at).anyMatch(n -> n < 0)) {
                ptgs[i] = org.apache.poi.ss.formula.ptg.ErrPtg.REF_INVALID;
            }
        }
        return org.apache.poi.ss.formula.FormulaRenderer.toFormulaString((org.apache.poi.ss.formula.FormulaRenderingWorkbook) parsing, ptgs);
    }
    /** The row or column i moved by d when relative, or -1 when that is off the sheet (past 0 or last). */
    private static int moved(int i, boolean relative, int d, int last) {
        i += relative ? d : 0;
        return i < 0 || i > last ? -1 : i;
    }
    /** The workbook's colour for another workbook's (null for none): its RGB in an .xlsx, the palette's nearest in an .xls. */
    private static org.apache.poi.ss.usermodel.Color colour(org.apache.poi.ss.usermodel.Workbook book, org.apache.poi.ss.usermodel.Color other) {
        int rgb = rgb(other, -1);
        return rgb < 0 ? null : book instanceof org.apache.poi.xssf.usermodel.XSSFWorkbook
                ? new org.apache.poi.xssf.usermodel.XSSFColor(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb}, null)
                : ((org.apache.poi.hssf.usermodel.HSSFWorkbook) book).getCustomPalette().findSimilarColor(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF);
    }
    /** Splits the window at the active cell (its column and row begin the lower right pane), or takes the split away (345). */
    public void split() {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        if (getSplit() >= 0) {
            sheet.createFreezePane(0, 0);
        } else {
            // the split's place in twentieths of a point (15 to a 96 dpi pixel) from the shown cells' corner
            sheet.createSplitPane(Math.round((getColumnX(0, activeColumn, false) - getColumnX(0, leftColumn, false)) * 15 / (getResources().getDisplayMetrics().density * zoom)),
                    Math.round((getRowY(0, activeRow, false) - getRowY(0, topRow, false)) * 15 / (getResources().getDisplayMetrics().density * zoom)),
                    activeColumn, activeRow, org.apache.poi.ss.usermodel.Sheet.PANE_LOWER_RIGHT);
        }
        changed();
    }
    /** The split's lower right pane's first row * 65536 + its first column, or -1 when the window is not split. */
    public int getSplit() {
        org.apache.poi.ss.util.PaneInformation pane = sheet().getPaneInformation();
        return pane == null || pane.isFreezePane() || pane.getHorizontalSplitPosition() + pane.getVerticalSplitPosition() == 0 ? -1
                : pane.getHorizontalSplitTopRow() * 65536 + pane.getVerticalSplitLeftColumn();
    }
    /** Hides (hidden true) or shows the sheet's row and column headings (headings true, 150) or its grid lines (136). */
    public void hideHeadingsOrLines(boolean headings, boolean hidden) {
        if (headings) {
            sheet().setDisplayRowColHeadings(!hidden);
        } else {
            sheet().setDisplayGridlines(!hidden);
        }
        changed();
    }
    /** What the View tab and page read of the sheet (291): bit 24 its grid lines hidden, bit 25 its headings hidden. */
    public int getViewFlags() {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        return (sheet.isDisplayGridlines() ? 0 : 1 << 24) | (sheet.isDisplayRowColHeadings() ? 0 : 1 << 25);
    }
    private static boolean isNumber(org.apache.poi.ss.usermodel.Sheet sheet, int r, int c) {
        org.apache.poi.ss.usermodel.Row row = sheet.getRow(r);
        org.apache.poi.ss.usermodel.Cell cell = row == null ? null : row.getCell(c);
        return cell != null && (cell.getCellType() == org.apache.poi.ss.usermodel.CellType.NUMERIC
                || cell.getCellType() == org.apache.poi.ss.usermodel.CellType.FORMULA && cell.getCachedFormulaResultType() == org.apache.poi.ss.usermodel.CellType.NUMERIC);
    }
    /**
     * Inserts a row above the active row, or deletes the active row: the rows below move down or
     * up with the formulas that refer to them (POI's shiftRows); the document counts as changed.
     */
    public void insertOrDeleteRow(boolean insert) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        int last = sheet.getLastRowNum();
        if (!insert && sheet.getRow(activeRow) != null) {
            sheet.removeRow(sheet.getRow(activeRow));
        }
        int first = insert ? activeRow : activeRow + 1;
        if (first <= last) {
            sheet.shiftRows(first, last, insert ? 1 : -1);
        }
        changed();
    }
    /** The selected range: from the active cell to the far corner, grown to the merged range the active cell is in. */
    private org.apache.poi.ss.util.CellRangeAddress selection() {
        org.apache.poi.ss.util.CellRangeAddress range = new org.apache.poi.ss.util.CellRangeAddress(Math.min(activeRow, endRow),
                Math.max(activeRow, endRow), Math.min(activeColumn, endColumn), Math.max(activeColumn, endColumn));
        for (org.apache.poi.ss.util.CellRangeAddress merged : sheet().getMergedRegions()) {
            if (merged.isInRange(range.getFirstRow(), range.getFirstColumn()) && merged.isInRange(range.getLastRow(), range.getLastColumn())) {
                return merged;
            }
        }
        return range;
    }
    /** Selects the range from the cell at row firstRow, column firstColumn to row lastRow, column lastColumn and shows it. */
    public void selectRange(int firstRow, int firstColumn, int lastRow, int lastColumn) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        select(sheet, firstRow, firstColumn);
        endRow = lastRow;
        endColumn = lastColumn;
        topRow = Math.max(frozen(sheet, true), Math.min(topRow, firstRow));
        leftColumn = Math.max(frozen(sheet, false), Math.min(leftColumn, firstColumn));
        while (getRowY(0, firstRow + 1, false) > getHeight() && topRow < firstRow) {
            topRow++;
        }
        while (getColumnX(0, firstColumn + 1, false) > getWidth() && leftColumn < firstColumn) {
            leftColumn++;
        }
        invalidate();
    }
    /**
     * The cell's value as the grid shows it: formatted, a formula's result computed; a formula
     * calling a function POI does not know shows #NAME?.
     */
    private static String shown(org.apache.poi.ss.usermodel.DataFormatter formatter, org.apache.poi.ss.usermodel.Cell cell,
            org.apache.poi.ss.usermodel.FormulaEvaluator evaluator) {
        try {
            return formatter.formatCellValue(cell, evaluator);
        } catch (org.apache.poi.ss.formula.eval.NotImplementedException e) {
            return org.apache.poi.ss.usermodel.FormulaError.NAME.getString();
        }
    }
    /**
     * Computes the workbook's formulas again, keeping each result in its cell; a formula calling a
     * function POI does not know keeps #NAME?.
     */
    private static void evaluateAll(org.apache.poi.ss.usermodel.Workbook book) {
        org.apache.poi.ss.usermodel.FormulaEvaluator evaluator = book.getCreationHelper().createFormulaEvaluator();
        for (org.apache.poi.ss.usermodel.Sheet sheet : book) {
            for (org.apache.poi.ss.usermodel.Row row : sheet) {
                for (org.apache.poi.ss.usermodel.Cell cell : row) {
                    if (cell.getCellType() != org.apache.poi.ss.usermodel.CellType.FORMULA) {
                        continue;
                    }
                    try {
                        evaluator.evaluateFormulaCell(cell);
                    } catch (org.apache.poi.ss.formula.eval.NotImplementedException e) {
                        cell.setCellErrorValue(org.apache.poi.ss.usermodel.FormulaError.NAME.getCode());
                    }
                }
            }
        }
    }
    /**
     * The document changed: the formulas are computed again, the workbook's undo manager keeps the
     * edit (PrintState.postUndoableEdit), and the grid is drawn again (SheetControl's chart edits too).
     */
    void changed() {
        evaluateAll(sheet().getWorkbook());
        emo.main.MainApp.getInstance().updateUndo(true);
        emo.commonkit.PrintState.postUndoableEdit(null, getModel(), null);
        invalidate();
    }
    /**
     * Merges the selected range into one cell (merge true), or splits the merged range of the active
     * cell (merge false).
     */
    public void mergeCells(boolean merge) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        org.apache.poi.ss.util.CellRangeAddress range = selection();
        if (merge && range.getNumberOfCells() > 1) {
            sheet.addMergedRegion(range);
        }
        for (int i = sheet.getNumMergedRegions() - 1; !merge && i >= 0; i--) {
            if (sheet.getMergedRegion(i).isInRange(activeRow, activeColumn)) {
                sheet.removeMergedRegion(i);
            }
        }
        select(sheet, range.getFirstRow(), range.getFirstColumn());
        changed();
    }
    /**
     * Draws thin borders on the selected range: kind 0 all, 1 outside, 2 inside, 3 none, 4 top, 5
     * bottom, 6 left, 7 right, 8 inside horizontal, 9 inside vertical.
     */
    public void setBorders(int kind) {
        org.apache.poi.ss.usermodel.BorderExtent[] extents = {org.apache.poi.ss.usermodel.BorderExtent.ALL, org.apache.poi.ss.usermodel.BorderExtent.OUTSIDE,
            org.apache.poi.ss.usermodel.BorderExtent.INSIDE, org.apache.poi.ss.usermodel.BorderExtent.ALL, org.apache.poi.ss.usermodel.BorderExtent.TOP,
            org.apache.poi.ss.usermodel.BorderExtent.BOTTOM, org.apache.poi.ss.usermodel.BorderExtent.LEFT, org.apache.poi.ss.usermodel.BorderExtent.RIGHT,
            org.apache.poi.ss.usermodel.BorderExtent.INSIDE_HORIZONTAL, org.apache.poi.ss.usermodel.BorderExtent.INSIDE_VERTICAL};
        if (kind < 0 || kind >= extents.length) {
            return;
        }
        org.apache.poi.ss.util.PropertyTemplate borders = new org.apache.poi.ss.util.PropertyTemplate();
        borders.drawBorders(selection(), kind == 3 ? org.apache.poi.ss.usermodel.BorderStyle.NONE
                : org.apache.poi.ss.usermodel.BorderStyle.THIN, extents[kind]);
        borders.applyBorders(sheet());
        changed();
    }
    /**
     * Formats the selected range as a table of the style of the code styleCode (a Word table style's code,
     * emo.wp.control.WordActionManager): thin borders, its first row filled in a tint of the style's
     * colour and every other row after in a lighter one; the range stays selected.
     */
    public void formatAsTable(int styleCode) {
        int colour = emo.wp.control.WordActionManager.styleColour(styleCode);
        org.apache.poi.ss.util.CellRangeAddress range = selection();
        if (colour < 0) {
            return;
        }
        java.util.Map<java.util.List<Object>, org.apache.poi.ss.usermodel.CellStyle> made = new java.util.HashMap<>();
        for (int row = range.getFirstRow(); row <= range.getLastRow(); row++) {
            fill(new org.apache.poi.ss.util.CellRangeAddress(row, row, range.getFirstColumn(), range.getLastColumn()),
                    emo.wp.control.WordActionManager.band(colour, row - range.getFirstRow()), made);
        }
        setBorders(0);
    }
    /** The borders of the selected range: its shape, and its outer edges drawn where its corner cells have them. */
    public emo.sheet.border.BorderAttr getBorderAttr() {
        org.apache.poi.ss.util.CellRangeAddress range = selection();
        emo.sheet.border.BorderAttr attr = new emo.sheet.border.BorderAttr(range.getLastRow() - range.getFirstRow() + 1,
                range.getLastColumn() - range.getFirstColumn() + 1);
        org.apache.poi.ss.usermodel.CellStyle first = styleAt(range.getFirstRow(), range.getFirstColumn());
        org.apache.poi.ss.usermodel.CellStyle last = styleAt(range.getLastRow(), range.getLastColumn());
        attr.setTopSelected(first.getBorderTop() != org.apache.poi.ss.usermodel.BorderStyle.NONE);
        attr.setLeftSelected(first.getBorderLeft() != org.apache.poi.ss.usermodel.BorderStyle.NONE);
        attr.setBottomSelected(last.getBorderBottom() != org.apache.poi.ss.usermodel.BorderStyle.NONE);
        attr.setRightSelected(last.getBorderRight() != org.apache.poi.ss.usermodel.BorderStyle.NONE);
        return attr;
    }
    private org.apache.poi.ss.usermodel.CellStyle styleAt(int r, int c) {
        org.apache.poi.ss.usermodel.Cell cell = (org.apache.poi.ss.usermodel.Cell) getCell(r, c);
        return cell == null ? sheet().getWorkbook().getCellStyleAt(0) : cell.getCellStyle();
    }
    /**
     * Draws the edges of the selected range as borderAttr gives them (outer, inside horizontal and
     * vertical: each in its style, thickness and the nearest indexed colour), takes away those it
     * does not draw.
     */
    public void setBorders(emo.sheet.border.BorderAttr borderAttr) {
        org.apache.poi.ss.usermodel.BorderExtent[] extents = {org.apache.poi.ss.usermodel.BorderExtent.TOP, org.apache.poi.ss.usermodel.BorderExtent.BOTTOM,
            org.apache.poi.ss.usermodel.BorderExtent.LEFT, org.apache.poi.ss.usermodel.BorderExtent.RIGHT,
            org.apache.poi.ss.usermodel.BorderExtent.INSIDE_HORIZONTAL, org.apache.poi.ss.usermodel.BorderExtent.INSIDE_VERTICAL};
        org.apache.poi.ss.util.PropertyTemplate borders = new org.apache.poi.ss.util.PropertyTemplate();
        for (int edge = 0; edge < extents.length; edge++) {
            if (!borderAttr.isSelected(edge) || borderAttr.getStyle(edge) < 0) {
                borders.drawBorders(selection(), org.apache.poi.ss.usermodel.BorderStyle.NONE, extents[edge]);
                continue;
            }
            float thick = borderAttr.getThickness(edge);
            org.apache.poi.ss.usermodel.BorderStyle[][] styles = {
                {org.apache.poi.ss.usermodel.BorderStyle.THIN, org.apache.poi.ss.usermodel.BorderStyle.MEDIUM, org.apache.poi.ss.usermodel.BorderStyle.THICK},
                {org.apache.poi.ss.usermodel.BorderStyle.HAIR, org.apache.poi.ss.usermodel.BorderStyle.DOTTED, org.apache.poi.ss.usermodel.BorderStyle.DOTTED},
                {org.apache.poi.ss.usermodel.BorderStyle.DASHED, org.apache.poi.ss.usermodel.BorderStyle.MEDIUM_DASHED, org.apache.poi.ss.usermodel.BorderStyle.MEDIUM_DASHED},
                {org.apache.poi.ss.usermodel.BorderStyle.DASHED, org.apache.poi.ss.usermodel.BorderStyle.MEDIUM_DASHED, org.apache.poi.ss.usermodel.BorderStyle.MEDIUM_DASHED},
                {org.apache.poi.ss.usermodel.BorderStyle.DASH_DOT, org.apache.poi.ss.usermodel.BorderStyle.MEDIUM_DASH_DOT, org.apache.poi.ss.usermodel.BorderStyle.MEDIUM_DASH_DOT},
                {org.apache.poi.ss.usermodel.BorderStyle.DASH_DOT_DOT, org.apache.poi.ss.usermodel.BorderStyle.MEDIUM_DASH_DOT_DOT, org.apache.poi.ss.usermodel.BorderStyle.MEDIUM_DASH_DOT_DOT},
                {org.apache.poi.ss.usermodel.BorderStyle.DOUBLE, org.apache.poi.ss.usermodel.BorderStyle.DOUBLE, org.apache.poi.ss.usermodel.BorderStyle.DOUBLE}};
            org.apache.poi.ss.usermodel.BorderStyle style = styles[Math.min(borderAttr.getStyle(edge), 6)][thick <= 0.75f ? 0 : thick <= 1.5f ? 1 : 2];
            int rgb = borderAttr.getColor(edge) == null ? 0 : borderAttr.getColor(edge).d() & 0xFFFFFF;
            borders.drawBorders(selection(), style, indexedColor(rgb), extents[edge]);
        }
        borders.applyBorders(sheet());
        changed();
    }
    /** The index of the workbook palette's colour nearest 0xRRGGBB. */
    private static short indexedColor(int rgb) {
        org.apache.poi.hssf.util.HSSFColor.HSSFColorPredefined nearest = org.apache.poi.hssf.util.HSSFColor.HSSFColorPredefined.BLACK;
        int best = Integer.MAX_VALUE;
        for (org.apache.poi.hssf.util.HSSFColor.HSSFColorPredefined color : org.apache.poi.hssf.util.HSSFColor.HSSFColorPredefined.values()) {
            short[] t = color.getTriplet();
            int d = (t[0] - (rgb >> 16 & 0xFF)) * (t[0] - (rgb >> 16 & 0xFF)) + (t[1] - (rgb >> 8 & 0xFF)) * (t[1] - (rgb >> 8 & 0xFF))
                    + (t[2] - (rgb & 0xFF)) * (t[2] - (rgb & 0xFF));
            if (d < best && color.getIndex() >= 8 && color.getIndex() < 64) {
                best = d;
                nearest = color;
            }
        }
        return nearest.getIndex();
    }
    /** Fills the selected cells with the colour (0xRRGGBB), or takes their fill away (null). */
    public void setFillColor(Integer color) {
        fill(selection(), color, new java.util.HashMap<>());
        changed();
    }
    /**
     * Fills the range's cells in the colour (RGB), or takes their fill away (null): a cell's style
     * and the colour make one new style, kept in made (under the style's index and the colour) for
     * the edit's other cells of that style, as an .xls holds at most 4030 styles.
     */
    private void fill(org.apache.poi.ss.util.CellRangeAddress range, Integer color, java.util.Map<java.util.List<Object>, org.apache.poi.ss.usermodel.CellStyle> made) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        org.apache.poi.ss.usermodel.Workbook book = sheet.getWorkbook();
        for (org.apache.poi.ss.util.CellAddress address : range) {
            org.apache.poi.ss.usermodel.Cell cell = org.apache.poi.ss.util.CellUtil.getCell(
                    org.apache.poi.ss.util.CellUtil.getRow(address.getRow(), sheet), address.getColumn());
            java.util.List<Object> key = java.util.Arrays.asList(cell.getCellStyle().getIndex(), color);
            org.apache.poi.ss.usermodel.CellStyle style = made.get(key);
            if (style != null) {
                cell.setCellStyle(style);
                continue;
            }
            style = book.createCellStyle();
            made.put(key, style);
            style.cloneStyleFrom(cell.getCellStyle());
            if (color == null) {
                style.setFillPattern(org.apache.poi.ss.usermodel.FillPatternType.NO_FILL);
            } else if (style instanceof org.apache.poi.xssf.usermodel.XSSFCellStyle) {
                ((org.apache.poi.xssf.usermodel.XSSFCellStyle) style).setFillForegroundColor(new org.apache.poi.xssf.usermodel.XSSFColor(
                        new byte[] {(byte) (color >> 16), (byte) (color >> 8), (byte) (int) color}, null));
                style.setFillPattern(org.apache.poi.ss.usermodel.FillPatternType.SOLID_FOREGROUND);
            } else {
                style.setFillForegroundColor(((org.apache.poi.hssf.usermodel.HSSFWorkbook) book).getCustomPalette()
                        .findSimilarColor(color >> 16 & 0xFF, color >> 8 & 0xFF, color & 0xFF).getIndex());
                style.setFillPattern(org.apache.poi.ss.usermodel.FillPatternType.SOLID_FOREGROUND);
            }
            cell.setCellStyle(style);
        }
    }
    /**
     * Clears the selected cells (348): their content and format (kind 0), their content (1) or their
     * format (2), which falls back to the workbook's default style.
     */
    public void clearCells(int kind) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        for (org.apache.poi.ss.util.CellAddress address : selection()) {
            org.apache.poi.ss.usermodel.Row row = sheet.getRow(address.getRow());
            org.apache.poi.ss.usermodel.Cell cell = row == null ? null : row.getCell(address.getColumn());
            if (cell == null) {
                continue;
            }
            if (kind == 0) {
                row.removeCell(cell);
            } else if (kind == 1) {
                cell.setBlank();
            } else {
                cell.setCellStyle(sheet.getWorkbook().getCellStyleAt(0));
            }
        }
        if (kind != 2) {
            // the formula bar shows the active cell's content, which is gone
            emo.main.MainApp.getInstance().getMainControl().getFormulaBar().getFormulaBarViewInteractive().setText("");
            shownContent = "";
        }
        changed();
    }
    /**
     * The cell's content and style, to put in another place: {type, value, style, formula}, a
     * formula's type and value its last result's (null for no formula), or null for no cell.
     */
    private static Object[] take(org.apache.poi.ss.usermodel.Row row, int c) {
        org.apache.poi.ss.usermodel.Cell cell = row == null ? null : row.getCell(c);
        if (cell == null) {
            return null;
        }
        boolean formula = cell.getCellType() == org.apache.poi.ss.usermodel.CellType.FORMULA;
        org.apache.poi.ss.usermodel.CellType type = formula ? cell.getCachedFormulaResultType() : cell.getCellType();
        Object value = type == org.apache.poi.ss.usermodel.CellType.NUMERIC ? (Object) cell.getNumericCellValue()
                : type == org.apache.poi.ss.usermodel.CellType.STRING ? cell.getRichStringCellValue()
                : type == org.apache.poi.ss.usermodel.CellType.BOOLEAN ? (Object) cell.getBooleanCellValue()
                : type == org.apache.poi.ss.usermodel.CellType.ERROR ? (Object) cell.getErrorCellValue() : null;
        return new Object[] {type, value, cell.getCellStyle(), formula ? cell.getCellFormula() : null};
    }
    /**
     * Puts what take gave at row r, column c (or removes the cell there for null): a formula with
     * its last result, or that result alone where the sheet's format can't hold the formula.
     */
    private static void put(org.apache.poi.ss.usermodel.Sheet sheet, int r, int c, Object[] taken) {
        org.apache.poi.ss.usermodel.Row row = sheet.getRow(r);
        if (taken == null) {
            if (row != null && row.getCell(c) != null) {
                row.removeCell(row.getCell(c));
            }
            return;
        }
        org.apache.poi.ss.usermodel.Cell cell = org.apache.poi.ss.util.CellUtil.getCell(row == null ? sheet.createRow(r) : row, c);
        cell.setBlank();
        cell.setCellStyle((org.apache.poi.ss.usermodel.CellStyle) taken[2]);
        try {
            if (taken[3] != null) {
                cell.setCellFormula((String) taken[3]);
            }
        } catch (org.apache.poi.ss.formula.FormulaParseException | IllegalStateException e) {
            // the format can't hold it (a reference past its last row or column, another workbook's): its value goes in
        }
        switch ((org.apache.poi.ss.usermodel.CellType) taken[0]) {
            case NUMERIC: cell.setCellValue((Double) taken[1]); break;
            case STRING: cell.setCellValue((org.apache.poi.ss.usermodel.RichTextString) taken[1]); break;
            case BOOLEAN: cell.setCellValue((Boolean) taken[1]); break;
            case ERROR: cell.setCellErrorValue((Byte) taken[1]); break;
            default: break;
        }
    }
    /** The last column that any row of the sheet has a cell in. */
    private static int lastColumn(org.apache.poi.ss.usermodel.Sheet sheet) {
        int last = 0;
        for (org.apache.poi.ss.usermodel.Row row : sheet) {
            last = Math.max(last, row.getLastCellNum() - 1);
        }
        return last;
    }
    /**
     * Inserts (insert) or deletes the selected cells: with right, the cells right of them in their
     * rows move right (or left), else the cells below them in their columns move down (or up),
     * the workbook's formulas' references to them following them (references).
     */
    public void insertOrDeleteCells(boolean insert, boolean right) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        org.apache.poi.ss.util.CellRangeAddress range = selection();
        int n = right ? range.getLastColumn() - range.getFirstColumn() + 1 : range.getLastRow() - range.getFirstRow() + 1;
        int first = right ? range.getFirstColumn() : range.getFirstRow();
        int last = (right ? lastColumn(sheet) : sheet.getLastRowNum()) + n;
        for (int line = right ? range.getFirstRow() : range.getFirstColumn(); line <= (right ? range.getLastRow() : range.getLastColumn()); line++) {
            for (int i = insert ? last : first; insert ? i >= first : i <= last; i += insert ? -1 : 1) {
                int from = insert ? i - n : i + n;
                Object[] taken = from < first ? null : right ? take(sheet.getRow(line), from) : take(sheet.getRow(from), line);
                put(sheet, right ? line : i, right ? i : line, taken);
            }
        }
        references(sheet, range, right, insert ? first : first + n, insert ? n : -n);
        changed();
    }
    /**
     * Moves the references of the workbook's formulas to the sheet's cells in the range's columns
     * (rows with right) from row (column) from to the sheet's end by d rows (columns), as POI's
     * FormulaShifter moves them for a whole row or column: a reference to a moved cell follows it,
     * a range reaching into them grows or shrinks (a whole column or row kept), one to a cell
     * deleted or pushed off the sheet #REF!; references to other cells, and formulas POI's parser
     * refuses, are kept.
     */
    private static void references(org.apache.poi.ss.usermodel.Sheet sheet, org.apache.poi.ss.util.CellRangeAddress range, boolean right, int from, int d) {
        org.apache.poi.ss.usermodel.Workbook book = sheet.getWorkbook();
        org.apache.poi.ss.formula.FormulaParsingWorkbook parsing = parsing(book);
        int end = right ? book.getSpreadsheetVersion().getLastColumnIndex() : book.getSpreadsheetVersion().getLastRowIndex();
        int to = d > 0 ? end - d : end;
        if (from > to) {
            return;
        }
        int here = parsing.getExternalSheetIndex(sheet.getSheetName());
        org.apache.poi.ss.formula.FormulaShifter shifter = right
                ? org.apache.poi.ss.formula.FormulaShifter.createForColumnShift(here, sheet.getSheetName(), from, to, d, book.getSpreadsheetVersion())
                : org.apache.poi.ss.formula.FormulaShifter.createForRowShift(here, sheet.getSheetName(), from, to, d, book.getSpreadsheetVersion());
        for (org.apache.poi.ss.usermodel.Sheet each : book) {
            for (org.apache.poi.ss.usermodel.Row row : each) {
                for (org.apache.poi.ss.usermodel.Cell cell : row) {
                    if (cell.getCellType() != org.apache.poi.ss.usermodel.CellType.FORMULA) {
                        continue;
                    }
                    try {
                        org.apache.poi.ss.formula.ptg.Ptg[] ptgs = org.apache.poi.ss.formula.FormulaParser.parse(cell.getCellFormula(), parsing,
                                org.apache.poi.ss.formula.FormulaType.CELL, book.getSheetIndex(each), cell.getRowIndex());
                        boolean shifted = false;
                        for (int i = 0; i < ptgs.length; i++) {
                            org.apache.poi.ss.formula.ptg.Ptg[] one = {ptgs[i]};
                            org.apache.poi.ss.formula.ptg.RefPtgBase ref = ptgs[i] instanceof org.apache.poi.ss.formula.ptg.RefPtgBase ? (org.apache.poi.ss.formula.ptg.RefPtgBase) ptgs[i] : null;
                            org.apache.poi.ss.formula.ptg.AreaPtgBase area = ptgs[i] instanceof org.apache.poi.ss.formula.ptg.AreaPtgBase ? (org.apache.poi.ss.formula.ptg.AreaPtgBase) ptgs[i] : null;
                            // the first row, first column, last row and last column it reads
                            int[] at = ref != null ? new int[] {ref.getRow(), ref.getColumn(), ref.getRow(), ref.getColumn()}
                                    : area != null ? new int[] {area.getFirstRow(), area.getFirstColumn(), area.getLastRow(), area.getLastColumn()} : null;
                            if (at != null && at[right ? 0 : 1] >= (right ? range.getFirstRow() : range.getFirstColumn())
                                    && at[right ? 2 : 3] <= (right ? range.getLastRow() : range.getLastColumn()) && (at[right ? 1 : 0] > 0 || at[right ? 3 : 2] < end)
                                    && shifter.adjustFormula(one, each == sheet ? here : -1)) {
                                ptgs[i] = one[0];
                                shifted = true;
                            }
                        }
                        if (shifted) {
                            cell.setCellFormula(org.apache.poi.ss.formula.FormulaRenderer.toFormulaString((org.apache.poi.ss.formula.FormulaRenderingWorkbook) parsing, ptgs));
                        }
                    } catch (org.apache.poi.ss.formula.FormulaParseException | IllegalStateException e) {
                        // POI's parser refuses it (or it is part of an array formula): it is kept
                    }
                }
            }
        }
    }
    /** Inserts a column left of the active column, or deletes the active column: the columns right of it move. */
    public void insertOrDeleteColumn(boolean insert) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        int last = lastColumn(sheet);
        for (org.apache.poi.ss.usermodel.Row row : sheet) {
            if (!insert && row.getCell(activeColumn) != null) {
                row.removeCell(row.getCell(activeColumn));
            }
        }
        int first = insert ? activeColumn : activeColumn + 1;
        if (first <= last) {
            sheet.shiftColumns(first, last, insert ? 1 : -1);
        }
        changed();
    }
    /**
     * Sorts the rows of the selected range (or, for one cell, the rows of the sheet below its
     * frozen rows and its auto filter's heading) by the active column's values: numbers, then
     * texts, then other values; empty cells last. A row's formulas move as a copy's would: their
     * relative references by as many rows as the row moved (moved).
     */
    public void sortRows(boolean ascending) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        org.apache.poi.ss.util.CellRangeAddress range = selection();
        boolean one = range.getNumberOfCells() == 1;
        org.apache.poi.ss.util.CellRangeAddress filter = autoFilter(sheet);
        int first = one ? Math.max(Math.max(sheet.getFirstRowNum(), frozen(sheet, true)), filter == null ? 0 : filter.getFirstRow() + 1) : range.getFirstRow();
        int last = one ? sheet.getLastRowNum() : range.getLastRow();
        int from = one ? 0 : range.getFirstColumn(), to = one ? lastColumn(sheet) : range.getLastColumn();
        org.apache.poi.ss.usermodel.FormulaEvaluator evaluator = sheet.getWorkbook().getCreationHelper().createFormulaEvaluator();
        java.util.List<Object[][]> rows = new java.util.ArrayList<>();
        java.util.Map<Object[][], Object> keys = new java.util.IdentityHashMap<>();
        java.util.Map<Object[][], Integer> was = new java.util.IdentityHashMap<>();
        for (int r = first; r <= last; r++) {
            Object[][] taken = new Object[to - from + 1][];
            was.put(taken, r);
            for (int c = from; c <= to; c++) {
                taken[c - from] = take(sheet.getRow(r), c);
            }
            org.apache.poi.ss.usermodel.Row row = sheet.getRow(r);
            org.apache.poi.ss.usermodel.CellValue value = row == null || row.getCell(activeColumn) == null ? null : evaluator.evaluate(row.getCell(activeColumn));
            keys.put(taken, value == null ? null : value.getCellType() == org.apache.poi.ss.usermodel.CellType.NUMERIC ? (Object) value.getNumberValue()
                    : value.getCellType() == org.apache.poi.ss.usermodel.CellType.STRING ? value.getStringValue().toLowerCase(java.util.Locale.ROOT) : value.formatAsString());
            rows.add(taken);
        }
        java.util.Comparator<Object> order = (a, b) -> a instanceof Double && b instanceof Double ? Double.compare((Double) a, (Double) b)
                : a instanceof Double ? -1 : b instanceof Double ? 1 : a.toString().compareTo(b.toString());
        java.util.Comparator<Object> keyOrder = ascending ? order : order.reversed();
        rows.sort((a, b) -> keys.get(a) == null || keys.get(b) == null ? Boolean.compare(keys.get(a) == null, keys.get(b) == null)
                : keyOrder.compare(keys.get(a), keys.get(b)));
        for (int r = first; r <= last; r++) {
            Object[][] taken = rows.get(r - first);
            for (int c = from; c <= to; c++) {
                if (taken[c - from] != null && taken[c - from][3] != null && r != was.get(taken)) {
                    taken[c - from][3] = moved(sheet, (String) taken[c - from][3], r - was.get(taken), 0);
                }
                put(sheet, r, c, taken[c - from]);
            }
        }
        changed();
    }
    /** The range of the sheet's auto filter, or null. */
    private static org.apache.poi.ss.util.CellRangeAddress autoFilter(org.apache.poi.ss.usermodel.Sheet sheet) {
        if (sheet instanceof org.apache.poi.xssf.usermodel.XSSFSheet) {
            org.openxmlformats.schemas.spreadsheetml.x2006.main.CTWorksheet worksheet = ((org.apache.poi.xssf.usermodel.XSSFSheet) sheet).getCTWorksheet();
            return worksheet.isSetAutoFilter() ? org.apache.poi.ss.util.CellRangeAddress.valueOf(worksheet.getAutoFilter().getRef()) : null;
        }
        return null;
    }
    /** Whether the active sheet has an auto filter. */
    public boolean hasAutoFilter() {
        return autoFilter(sheet()) != null;
    }
    /** Whether the sheet's auto filter picks values in any column (an .xlsx's filter columns). */
    public boolean hasFilterCriteria() {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        return sheet instanceof org.apache.poi.xssf.usermodel.XSSFSheet
                && ((org.apache.poi.xssf.usermodel.XSSFSheet) sheet).getCTWorksheet().isSetAutoFilter()
                && ((org.apache.poi.xssf.usermodel.XSSFSheet) sheet).getCTWorksheet().getAutoFilter().sizeOfFilterColumnArray() > 0;
    }
    /**
     * Sets an auto filter on the used rows and columns from the selected range's first row (for one
     * cell, the sheet's first row) as the heading down, or takes the sheet's auto filter away (an
     * .xlsx only).
     */
    public void switchAutoFilter() {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        if (!(sheet instanceof org.apache.poi.xssf.usermodel.XSSFSheet)) {
            return;
        }
        if (autoFilter(sheet) == null) {
            org.apache.poi.ss.util.CellRangeAddress range = selection();
            int heading = range.getNumberOfCells() == 1 ? sheet.getFirstRowNum() : range.getFirstRow();
            sheet.setAutoFilter(new org.apache.poi.ss.util.CellRangeAddress(heading, Math.max(heading, sheet.getLastRowNum()), 0, lastColumn(sheet)));
        } else {
            // its rows all shown again, as showAll shows them, in this one edit
            org.apache.poi.ss.util.CellRangeAddress range = autoFilter(sheet);
            for (int r = range.getFirstRow() + 1; r <= range.getLastRow(); r++) {
                if (sheet.getRow(r) != null) {
                    sheet.getRow(r).setZeroHeight(false);
                }
            }
            org.apache.poi.xssf.usermodel.XSSFWorkbook book = (org.apache.poi.xssf.usermodel.XSSFWorkbook) sheet.getWorkbook();
            ((org.apache.poi.xssf.usermodel.XSSFSheet) sheet).getCTWorksheet().unsetAutoFilter();
            for (org.apache.poi.ss.usermodel.Name name : book.getNames(org.apache.poi.xssf.usermodel.XSSFName.BUILTIN_FILTER_DB)) {
                if (name.getSheetIndex() == book.getSheetIndex(sheet)) {
                    book.removeName(name);
                }
            }
        }
        changed();
    }
    /**
     * On the minipad and desk, a tap at the right of a heading cell of the auto filter, where its
     * button is drawn, opens the column's filter below the button (above it where the window
     * lacks the room); gives whether it did.
     */
    private boolean tapFilterButton(org.apache.poi.ss.usermodel.Sheet sheet, int r, int c, float x, float unit) {
        org.apache.poi.ss.util.CellRangeAddress range = autoFilter(sheet);
        if (emo.main.SystemConfig.PHONE || range == null || r != range.getFirstRow() || c < range.getFirstColumn()
                || c > range.getLastColumn() || x < getColumnX(0, c + 1, false) - 16 * unit) {
            return false;
        }
        int[] at = new int[2];
        getLocationInWindow(at);
        int width = emo.main.Utils.dip2px(getContext(), 207), height = emo.main.Utils.dip2px(getContext(), 240.5f);
        int left = at[0] + Math.max(0, Math.min(getColumnX(0, c, false), getWidth() - width));
        int below = getRowY(0, r + 1, false);
        boolean down = below + height <= getHeight();
        new com.syrotro.ui.dialog.filter.padpro.FilterPadProDialog(getContext(), new emo.ss.view.filter.MultiSelectPanel(this, range, c))
                .showDialog(left, at[1] + (down ? below : getRowY(0, r, false) - height), down, true);
        return true;
    }
    /** Takes the column's filter away and shows the rows the other columns keep. */
    @Override
    public void clearFilter(Object target, org.apache.poi.ss.util.CellRangeAddress range, int column) {
        emo.ss.view.filter.MultiSelectPanel.removeFilter(sheet(), range, column);
        refilter(range);
    }
    /** Gives the column the filter (FilterPanelListener) and hides the rows that a column's filter does not keep. */
    @Override
    public void applyFilter(SheetTable table, org.apache.poi.ss.util.CellRangeAddress range, int column, int type, int subType, Object config, boolean blanks) {
        emo.ss.view.filter.MultiSelectPanel.setFilter(sheet(), range, column, type, subType, config, blanks,
                getContext().getString(com.syrotro.office.base.R.string.a0000_BLANK_STR));
        refilter(range);
    }
    /** Takes every column's filter away: all the rows of the auto filter show (457). */
    public void showAll() {
        org.apache.poi.ss.util.CellRangeAddress range = autoFilter(sheet());
        if (range != null) {
            for (int c = range.getFirstColumn(); c <= range.getLastColumn(); c++) {
                emo.ss.view.filter.MultiSelectPanel.removeFilter(sheet(), range, c);
            }
            refilter(range);
        }
    }
    /** Hides the rows below the heading that a column's filter does not keep, and shows the others. */
    private void refilter(org.apache.poi.ss.util.CellRangeAddress range) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        for (int r = range.getFirstRow() + 1; r <= range.getLastRow(); r++) {
            boolean keep = true;
            org.apache.poi.ss.usermodel.Row row = sheet.getRow(r);
            for (int c = range.getFirstColumn(); c <= range.getLastColumn() && keep; c++) {
                org.w3c.dom.Element filter = emo.ss.view.filter.MultiSelectPanel.filterColumn(sheet, range, c);
                keep = filter == null || emo.ss.view.filter.MultiSelectPanel.accepts(filter, row == null ? null : row.getCell(c), sheet);
            }
            if (row != null || !keep) {
                (row == null ? sheet.createRow(r) : row).setZeroHeight(!keep);
            }
        }
        changed();
    }
    /**
     * Freezes the rows above and the columns left of the cell (r, c) so that they stay while the
     * grid scrolls; 0, 0 unfreezes.
     */
    public void freeze(int r, int c) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        sheet.createFreezePane(c, r);
        topRow = Math.max(topRow, r);
        leftColumn = Math.max(leftColumn, c);
        changed();
    }
    /** The frozen rows and columns as rows * 65536 + columns, or -1 when nothing is frozen. */
    public int getFreeze() {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        int rows = frozen(sheet, true), columns = frozen(sheet, false);
        return rows + columns == 0 ? -1 : rows * 65536 + columns;
    }
    private void drawCell(android.graphics.Canvas canvas, String text, float x, float y, float w, float h) {
        drawCell(canvas, text, x, y, w, h, null);
    }
    /** Shades the selected range when it holds more than one cell. */
    private void drawRange(android.graphics.Canvas canvas, float unit) {
        java.util.Vector<emo.doors.CellRange> ranges = getSelectVector();
        paint.setColor(0x33217346);
        for (int i = endRow == activeRow && endColumn == activeColumn ? 1 : 0; i < ranges.size(); i++) {
            emo.doors.CellRange range = ranges.get(i);
            canvas.drawRect(getColumnX(0, range.getStartColumn(), false), getRowY(0, range.getStartRow(), false),
                    getColumnX(0, range.getEndColumn() + 1, false), getRowY(0, range.getEndRow() + 1, false), paint);
        }
    }
    /**
     * Selects the ranges: the one holding the row and column (else the last) becomes the selected
     * range with that cell active, the others stay selected beside it.
     */
    public void selectAreas(java.util.Vector<emo.doors.CellRange> ranges, int row, int column) {
        emo.doors.CellRange active = ranges.lastElement();
        for (emo.doors.CellRange range : ranges) {
            if (row >= range.getStartRow() && row <= range.getEndRow() && column >= range.getStartColumn() && column <= range.getEndColumn()) {
                active = range;
            }
        }
        selectRange(row, column, row == active.getStartRow() ? active.getEndRow() : active.getStartRow(),
                column == active.getStartColumn() ? active.getEndColumn() : active.getStartColumn());
        for (emo.doors.CellRange range : ranges) {
            if (range != active) {
                areas.add(range);
            }
        }
        invalidate();
    }
    /** Keeps the selected range as an area beside the new one that starts at the row and column. */
    public void startArea(int row, int column) {
        java.util.List<emo.doors.CellRange> kept = new java.util.ArrayList<>(getSelectVector());
        selectRange(row, column, row, column);
        areas.addAll(kept);
    }
    /** Where the anchor's cells are drawn: an .xlsx anchor's to its offsets into them (EMU), another's to whole cells. */
    private android.graphics.RectF boundsOf(org.apache.poi.ss.usermodel.ClientAnchor anchor) {
        if (anchor instanceof org.apache.poi.xssf.usermodel.XSSFClientAnchor) {
            float emu = getResources().getDisplayMetrics().density * zoom / org.apache.poi.util.Units.EMU_PER_PIXEL;
            return new android.graphics.RectF(getColumnX(0, anchor.getCol1(), false) + anchor.getDx1() * emu, getRowY(0, anchor.getRow1(), false) + anchor.getDy1() * emu,
                    getColumnX(0, anchor.getCol2(), false) + anchor.getDx2() * emu, getRowY(0, anchor.getRow2(), false) + anchor.getDy2() * emu);
        }
        return new android.graphics.RectF(getColumnX(0, anchor.getCol1(), false), getRowY(0, anchor.getRow1(), false),
                getColumnX(0, anchor.getCol2() + (anchor.getDx2() > 0 ? 1 : 0), false),
                getRowY(0, anchor.getRow2() + (anchor.getDy2() > 0 ? 1 : 0), false));
    }
    /** Draws the sheet's pictures in their cells, and its charts plainly: a box in its background colour (framed where it has its border) with its titles and its plot (ChartView). */
    private void drawObjects(android.graphics.Canvas canvas, org.apache.poi.ss.usermodel.Sheet sheet) {
        org.apache.poi.ss.usermodel.Drawing<?> drawing = sheet.getDrawingPatriarch();
        if (drawing == null) {
            return;
        }
        for (org.apache.poi.ss.usermodel.Shape shape : drawing) {
            if (shape instanceof org.apache.poi.ss.usermodel.Picture) {
                org.apache.poi.ss.usermodel.Picture picture = (org.apache.poi.ss.usermodel.Picture) shape;
                byte[] data = picture.getPictureData().getData();
                android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeByteArray(data, 0, data.length);
                android.graphics.RectF box = boundsOf(picture.getClientAnchor());
                if (bitmap != null && picture instanceof org.apache.poi.xssf.usermodel.XSSFPicture) {
                    org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTPicture pic = ((org.apache.poi.xssf.usermodel.XSSFPicture) picture).getCTPicture();
                    emo.shape.control.LineFormatHelper.drawEffects(canvas, box, pic.getSpPr(), 0, 4f / 3 * getResources().getDisplayMetrics().density * zoom, false);
                    bitmap = emo.shape.control.ObjectFormatHelper.cropped(bitmap, pic.getBlipFill());
                }
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, null, box, paint);
                }
                if (selectedPicture != null && selectedPicture.getCTPicture() == ((org.apache.poi.xssf.usermodel.XSSFPicture) picture).getCTPicture()) {
                    frame(canvas, box);
                }
            }
        }
        if (!(drawing instanceof org.apache.poi.xssf.usermodel.XSSFDrawing)) {
            return;
        }
        drawShapes(canvas, (org.apache.poi.xssf.usermodel.XSSFDrawing) drawing);
        for (org.apache.poi.xssf.usermodel.XSSFChart chart : ((org.apache.poi.xssf.usermodel.XSSFDrawing) drawing).getCharts()) {
            drawChart(canvas, paint, chart, sheet, boundsOf(chart.getGraphicFrame().getAnchor()), selectedChart != null && selectedChart.getChart().getChart() == chart);
        }
    }
    /**
     * Draws the chart plainly in the box: in its background colour, framed where it has a border,
     * with its titles and its series' bars or pie (ChartView) in their colours, the series' values
     * read from the sheet (the chart's own workbook's for a Word chart); the selected one framed.
     */
    public static void drawChart(android.graphics.Canvas canvas, android.graphics.Paint paint, org.apache.poi.xddf.usermodel.chart.XDDFChart chart,
            org.apache.poi.ss.usermodel.Sheet sheet, android.graphics.RectF box, boolean selected) {
        paint.setColor(emo.chart.control.ChartControl.background(chart));
        canvas.drawRect(box, paint);
        if (emo.chart.control.ChartControl.hasBorder(chart)) {
            paint.setColor(0xFF808080);
            paint.setStyle(android.graphics.Paint.Style.STROKE);
            canvas.drawRect(box, paint);
            paint.setStyle(android.graphics.Paint.Style.FILL);
        }
        drawChartTitles(canvas, paint, chart, box, selected);
        java.util.List<org.apache.poi.xddf.usermodel.chart.XDDFChartData> series = chart.getChartSeries();
        if (series.isEmpty() || series.get(0).getSeriesCount() == 0) {
            return;
        }
        org.apache.poi.xddf.usermodel.chart.XDDFChartData data = series.get(0);
        double[][] values = new double[data.getSeriesCount()][];
        int[] colours = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = values(sheet, data.getSeries(i).getValuesData());
            colours[i] = emo.chart.control.ChartControl.colour(data.getSeries(i), i);
        }
        boolean pie = data instanceof org.apache.poi.xddf.usermodel.chart.XDDFPieChartData
                || data instanceof org.apache.poi.xddf.usermodel.chart.XDDFDoughnutChartData;
        emo.chart.model.ChartView.draw(canvas, paint, chart, box, values,
                pie ? emo.chart.control.ChartControl.COLOURS[emo.chart.control.ChartControl.colours(series)] : colours);
    }
    /**
     * Draws the chart's title centred at its top (the plot below it unless the title is over the
     * chart), its horizontal axis's title under the plot and its vertical axis's turned beside it;
     * frames the selected chart. The box becomes the plot's.
     */
    private static void drawChartTitles(android.graphics.Canvas canvas, android.graphics.Paint paint, org.apache.poi.xddf.usermodel.chart.XDDFChart chart,
            android.graphics.RectF box, boolean selected) {
        if (selected) {
            paint.setColor(0xFF217346);
            paint.setStyle(android.graphics.Paint.Style.STROKE);
            canvas.drawRect(box.left - 2, box.top - 2, box.right + 2, box.bottom + 2, paint);
            paint.setStyle(android.graphics.Paint.Style.FILL);
        }
        float line = paint.getTextSize() * 1.5f;
        paint.setColor(0xFF404040);
        paint.setTextAlign(android.graphics.Paint.Align.CENTER);
        org.openxmlformats.schemas.drawingml.x2006.chart.CTTitle title = emo.chart.control.ChartControl.getTitle(chart, 0);
        String[] texts = {emo.chart.control.ChartControl.getText(title), emo.chart.control.ChartControl.getText(emo.chart.control.ChartControl.getTitle(chart, 1)),
                emo.chart.control.ChartControl.getText(emo.chart.control.ChartControl.getTitle(chart, 2))};
        canvas.drawText(texts[0], box.centerX(), box.top + line, paint);
        canvas.drawText(texts[1], box.centerX(), box.bottom - line / 3, paint);
        canvas.save();
        canvas.rotate(-90, box.left + line, box.centerY());
        canvas.drawText(texts[2], box.left + line, box.centerY(), paint);
        canvas.restore();
        paint.setTextAlign(android.graphics.Paint.Align.LEFT);
        box.inset(box.width() / 10, box.height() / 10);
        if (!texts[0].isEmpty() && !(title.isSetOverlay() && title.getOverlay().getVal())) {
            box.top = Math.min(box.bottom, box.top + line / 2);
        }
    }
    /** The shapes of the drawing in their cells: a rectangle or an oval in its fill and outline; the selected one framed. */
    private void drawShapes(android.graphics.Canvas canvas, org.apache.poi.xssf.usermodel.XSSFDrawing drawing) {
        for (org.apache.poi.xssf.usermodel.XSSFShape shape : drawing.getShapes()) {
            if (!(shape instanceof org.apache.poi.xssf.usermodel.XSSFSimpleShape) || !(shape.getAnchor() instanceof org.apache.poi.ss.usermodel.ClientAnchor)) {
                continue;
            }
            org.apache.poi.xssf.usermodel.XSSFSimpleShape simple = (org.apache.poi.xssf.usermodel.XSSFSimpleShape) shape;
            if (simple.getCTShape().getSpPr().isSetCustGeom()) {
                // the ink layer draws the strokes it holds
                if (!inkShapes.containsValue(simple)) {
                    drawFreePath(canvas, simple);
                }
                continue;
            }
            android.graphics.RectF box = boundsOf((org.apache.poi.ss.usermodel.ClientAnchor) shape.getAnchor());
            int[] colours = {fillColor(simple), lineColor(simple)};
            emo.shape.control.LineFormatHelper.drawEffects(canvas, box, simple.getCTShape().getSpPr(), colours[0], 4f / 3 * getResources().getDisplayMetrics().density * zoom,
                    simple.getShapeType() == org.apache.poi.ss.usermodel.ShapeTypes.ELLIPSE);
            for (int i = 0; i < colours.length; i++) {
                if (colours[i] == 0) {
                    continue;
                }
                paint.setColor(colours[i]);
                paint.setStyle(i == 0 ? android.graphics.Paint.Style.FILL : android.graphics.Paint.Style.STROKE);
                paint.setStrokeWidth(i == 0 ? 0 : lineWidth(simple) * 4 / 3 * getResources().getDisplayMetrics().density * zoom);
                paint.setPathEffect(i == 0 ? null : emo.shape.control.LineFormatHelper.dash(lineDash(simple), paint.getStrokeWidth()));
                if (simple.getShapeType() == org.apache.poi.ss.usermodel.ShapeTypes.ELLIPSE) {
                    canvas.drawOval(box, paint);
                } else {
                    canvas.drawRect(box, paint);
                }
            }
            paint.setPathEffect(null);
            drawShapeText(canvas, simple, box);
            if (selectedShape != null && selectedShape.getCTShape() == simple.getCTShape()) {
                frame(canvas, box);
            }
            paint.setStyle(android.graphics.Paint.Style.FILL);
        }
    }
    /** Frames the selected object's box, with a handle at each corner. */
    private void frame(android.graphics.Canvas canvas, android.graphics.RectF box) {
        paint.setColor(0xFF217346);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        paint.setStrokeWidth(0);
        canvas.drawRect(box.left - 2, box.top - 2, box.right + 2, box.bottom + 2, paint);
        paint.setStyle(android.graphics.Paint.Style.FILL);
        float h = HANDLE * getResources().getDisplayMetrics().density;
        for (float[] corner : corners(box)) {
            canvas.drawRect(corner[0] - h, corner[1] - h, corner[0] + h, corner[1] + h, paint);
        }
    }
    /** The shape's solid fill colour (opaque; a gradient's first colour), 0 for none. */
    public static int fillColor(org.apache.poi.xssf.usermodel.XSSFSimpleShape shape) {
        org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties properties = shape.getCTShape().getSpPr();
        return properties.isSetGradFill() ? ((com.android.b.a.g[]) emo.shape.control.ObjectFormatHelper.gradient(properties, 0)[1])[0].d() : colour(properties.getSolidFill());
    }
    /** The strokes of sign mode written into POI's model, and the shapes they went into. */
    private final java.util.Map<Object, org.apache.poi.xssf.usermodel.XSSFSimpleShape> inkShapes = new java.util.IdentityHashMap<>();
    /**
     * Writes each stroke of the sheets' ink lists into its sheet's drawing in POI's model: a shape
     * of a free path (custom geometry) over the cells it was drawn on, in its colour and width, no
     * fill; a stroke written before is written once, and one erased since leaves the drawing. What
     * it writes is no edit of Undo's (WorkbookModel.keepParts).
     */
    public void keepInk() {
        if (!(binder.getSource() instanceof org.apache.poi.xssf.usermodel.XSSFWorkbook)) {
            return;
        }
        float unit = getResources().getDisplayMetrics().density * zoom;
        java.util.List<emo.core.sheet.Sheet> sheets = getModel().getSheetVector();
        for (int i = 0; i < sheets.size(); i++) {
            org.apache.poi.xssf.usermodel.XSSFSheet sheet = ((org.apache.poi.xssf.usermodel.XSSFWorkbook) binder.getSource()).getSheetAt(i);
            java.util.List<Object> strokes = emo.commonkit.drawing.InkLines.strokes(sheets.get(i).getInkList());
            inkShapes.entrySet().removeIf(kept -> {
                boolean erased = kept.getValue().getDrawing().getSheet() == sheet && !strokes.contains(kept.getKey());
                if (erased) {
                    // its anchor, which holds it, leaves the drawing's XML
                    try (org.apache.xmlbeans.XmlCursor cursor = kept.getValue().getCTShape().newCursor()) {
                        cursor.toParent();
                        cursor.removeXml();
                    }
                }
                return erased;
            });
            for (Object stroke : strokes) {
                float[] points = emo.commonkit.drawing.InkLines.points(stroke);
                if (inkShapes.containsKey(stroke) || points.length == 0) {
                    continue;
                }
                // the points in 96 dpi pixels from the cells' corner (below the column and right of the row headers)
                float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = 0, maxY = 0;
                for (int j = 0; j < points.length; j += 2) {
                    points[j] = Math.max(0, points[j] / unit - header(true));
                    points[j + 1] = Math.max(0, points[j + 1] / unit - header(false));
                    minX = Math.min(minX, points[j]);
                    maxX = Math.max(maxX, points[j]);
                    minY = Math.min(minY, points[j + 1]);
                    maxY = Math.max(maxY, points[j + 1]);
                }
                int[] left = cellAt(sheet, false, minX), top = cellAt(sheet, true, minY), right = cellAt(sheet, false, maxX), bottom = cellAt(sheet, true, maxY);
                org.apache.poi.xssf.usermodel.XSSFSimpleShape shape = sheet.createDrawingPatriarch().createSimpleShape(new org.apache.poi.xssf.usermodel.XSSFClientAnchor(
                        left[1], top[1], right[1], bottom[1], left[0], top[0], right[0], bottom[0]));
                org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties properties = shape.getCTShape().getSpPr();
                properties.unsetPrstGeom();
                org.openxmlformats.schemas.drawingml.x2006.main.CTCustomGeometry2D geometry = properties.addNewCustGeom();
                geometry.addNewAvLst();
                geometry.addNewGdLst();
                geometry.addNewAhLst();
                geometry.addNewCxnLst();
                org.openxmlformats.schemas.drawingml.x2006.main.CTGeomRect rect = geometry.addNewRect();
                rect.setL("l");
                rect.setT("t");
                rect.setR("r");
                rect.setB("b");
                org.openxmlformats.schemas.drawingml.x2006.main.CTPath2D path = geometry.addNewPathLst().addNewPath();
                path.setW(Math.round((maxX - minX) * org.apache.poi.util.Units.EMU_PER_PIXEL));
                path.setH(Math.round((maxY - minY) * org.apache.poi.util.Units.EMU_PER_PIXEL));
                for (int j = 0; j < points.length; j += 2) {
                    org.openxmlformats.schemas.drawingml.x2006.main.CTAdjPoint2D point = (j == 0 ? path.addNewMoveTo().addNewPt() : path.addNewLnTo().addNewPt());
                    point.setX(Math.round((points[j] - minX) * org.apache.poi.util.Units.EMU_PER_PIXEL));
                    point.setY(Math.round((points[j + 1] - minY) * org.apache.poi.util.Units.EMU_PER_PIXEL));
                }
                int color = emo.commonkit.drawing.InkLines.color(stroke);
                shape.setLineStyleColor(color >> 16 & 0xFF, color >> 8 & 0xFF, color & 0xFF);
                shape.setLineWidth(emo.commonkit.drawing.InkLines.width(stroke) / unit * 0.75);
                shape.setNoFill(true);
                inkShapes.put(stroke, shape);
            }
        }
        getModel().keepParts();
    }
    /** The column (or row) of the sheet at the distance in 96 dpi pixels from the cells' corner, and the distance into it in EMU. */
    private int[] cellAt(org.apache.poi.ss.usermodel.Sheet sheet, boolean rows, float at) {
        int i = firstShown(sheet, rows);
        while (at >= (rows ? rowHeight(sheet, i, 1) : sheet.getColumnWidthInPixels(i))) {
            at -= rows ? rowHeight(sheet, i, 1) : sheet.getColumnWidthInPixels(i);
            i = nextShown(sheet, rows, i);
        }
        return new int[] {i, Math.round(at * org.apache.poi.util.Units.EMU_PER_PIXEL)};
    }
    /** A shape of a free path (as keepInk writes one) stroked in its outline colour and width over its cells, from their offsets. */
    private void drawFreePath(android.graphics.Canvas canvas, org.apache.poi.xssf.usermodel.XSSFSimpleShape shape) {
        float unit = getResources().getDisplayMetrics().density * zoom;
        android.graphics.RectF box = boundsOf((org.apache.poi.xssf.usermodel.XSSFClientAnchor) shape.getAnchor());
        float left = box.left, top = box.top, right = box.right, bottom = box.bottom;
        org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties properties = shape.getCTShape().getSpPr();
        for (org.openxmlformats.schemas.drawingml.x2006.main.CTPath2D path : properties.getCustGeom().getPathLst().getPathArray()) {
            android.graphics.Path line = new android.graphics.Path();
            org.w3c.dom.NodeList points = ((org.w3c.dom.Element) path.getDomNode()).getElementsByTagNameNS("http://schemas.openxmlformats.org/drawingml/2006/main", "pt");
            for (int i = 0; i < points.getLength(); i++) {
                org.w3c.dom.Element point = (org.w3c.dom.Element) points.item(i);
                float x = left + (path.getW() == 0 ? 0 : Long.parseLong(point.getAttribute("x")) * (right - left) / path.getW());
                float y = top + (path.getH() == 0 ? 0 : Long.parseLong(point.getAttribute("y")) * (bottom - top) / path.getH());
                if (i == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            canvas.drawPath(line, emo.commonkit.drawing.GraphicUtils.createPaint(4, lineColor(shape),
                    properties.isSetLn() ? properties.getLn().getW() / (float) org.apache.poi.util.Units.EMU_PER_PIXEL * unit : unit));
        }
    }
    /** The shape's solid outline colour (opaque), 0 for none. */
    public static int lineColor(org.apache.poi.xssf.usermodel.XSSFSimpleShape shape) {
        org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties properties = shape.getCTShape().getSpPr();
        return properties.isSetLn() ? colour(properties.getLn().getSolidFill()) : 0;
    }
    /** The shape's outline width in points (POI's default 0.75 where the file gives none). */
    public static float lineWidth(org.apache.poi.xssf.usermodel.XSSFSimpleShape shape) {
        org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties properties = shape.getCTShape().getSpPr();
        return properties.isSetLn() && properties.getLn().isSetW() ? properties.getLn().getW() / (float) org.apache.poi.util.Units.EMU_PER_POINT : 0.75f;
    }
    /**
     * Turns a DrawingML shape (its properties' xfrm) to the angle in degrees clockwise (how -1), a
     * quarter to the left (0) or right (1), or flips it left to right (2) or upside down (3).
     */
    public static void turn(org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties properties, int how, float angle) {
        org.openxmlformats.schemas.drawingml.x2006.main.CTTransform2D turn = properties.isSetXfrm() ? properties.getXfrm() : properties.addNewXfrm();
        if (how >= -1 && how <= 1) {
            turn.setRot(emo.shape.warp.ArrayModel.turned(how, rotation(properties), angle) * 60000);
        } else if (how == 2) {
            turn.setFlipH(!turn.getFlipH());
        } else if (how == 3) {
            turn.setFlipV(!turn.getFlipV());
        }
    }
    /** A DrawingML shape's turn in whole degrees clockwise (its xfrm's rot). */
    public static int rotation(org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties properties) {
        return properties.isSetXfrm() ? properties.getXfrm().getRot() / 60000 : 0;
    }
    /** The shape's outline dash as the index of POI's LineDash (0 solid). */
    public static int lineDash(org.apache.poi.xssf.usermodel.XSSFSimpleShape shape) {
        org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties properties = shape.getCTShape().getSpPr();
        return properties.isSetLn() && properties.getLn().isSetPrstDash()
                ? org.apache.poi.sl.usermodel.StrokeStyle.LineDash.fromOoxmlId(properties.getLn().getPrstDash().getVal().intValue()).ordinal() : 0;
    }
    /** The solid fill's RGB colour (opaque), 0 for none or another kind of colour. */
    private static int colour(org.openxmlformats.schemas.drawingml.x2006.main.CTSolidColorFillProperties fill) {
        if (fill == null || !fill.isSetSrgbClr()) {
            return 0;
        }
        byte[] rgb = fill.getSrgbClr().getVal();
        return 0xFF000000 | (rgb[0] & 0xFF) << 16 | (rgb[1] & 0xFF) << 8 | rgb[2] & 0xFF;
    }
    /** The shape a tap selected, or null. */
    public org.apache.poi.xssf.usermodel.XSSFSimpleShape getSelectedShape() {
        return selectedShape;
    }
    /** The picture a tap selected, or null. */
    public org.apache.poi.xssf.usermodel.XSSFPicture getSelectedPicture() {
        return selectedPicture;
    }
    /** The selected shape or picture, or null. */
    private org.apache.poi.xssf.usermodel.XSSFShape selectedObject() {
        return selectedShape != null ? selectedShape : selectedPicture;
    }
    /**
     * A tap on a shape's, a chart's or a picture's box selects it: the window shows its shape, chart
     * or picture page (selection event 431) and the object menu (SelectionMenu). A tap elsewhere lets the selected one go.
     * Whether one was hit.
     */
    private boolean tapShape(float x, float y) {
        org.apache.poi.xssf.usermodel.XSSFSimpleShape hit = null;
        org.apache.poi.ss.usermodel.Drawing<?> drawing = sheet().getDrawingPatriarch();
        if (drawing instanceof org.apache.poi.xssf.usermodel.XSSFDrawing) {
            for (org.apache.poi.xssf.usermodel.XSSFShape shape : ((org.apache.poi.xssf.usermodel.XSSFDrawing) drawing).getShapes()) {
                if (shape instanceof org.apache.poi.xssf.usermodel.XSSFSimpleShape && shape.getAnchor() instanceof org.apache.poi.ss.usermodel.ClientAnchor
                        && boundsOf((org.apache.poi.ss.usermodel.ClientAnchor) shape.getAnchor()).contains(x, y)) {
                    hit = (org.apache.poi.xssf.usermodel.XSSFSimpleShape) shape;
                }
            }
        }
        org.apache.poi.xssf.usermodel.XSSFChart chart = null;
        if (hit == null && drawing instanceof org.apache.poi.xssf.usermodel.XSSFDrawing) {
            for (org.apache.poi.xssf.usermodel.XSSFChart each : ((org.apache.poi.xssf.usermodel.XSSFDrawing) drawing).getCharts()) {
                if (boundsOf(each.getGraphicFrame().getAnchor()).contains(x, y)) {
                    chart = each;
                }
            }
        }
        org.apache.poi.xssf.usermodel.XSSFPicture picture = null;
        if (hit == null && chart == null && drawing instanceof org.apache.poi.xssf.usermodel.XSSFDrawing) {
            for (org.apache.poi.xssf.usermodel.XSSFShape shape : ((org.apache.poi.xssf.usermodel.XSSFDrawing) drawing).getShapes()) {
                if (shape instanceof org.apache.poi.xssf.usermodel.XSSFPicture && boundsOf(((org.apache.poi.xssf.usermodel.XSSFPicture) shape).getClientAnchor()).contains(x, y)) {
                    picture = (org.apache.poi.xssf.usermodel.XSSFPicture) shape;
                }
            }
        }
        boolean had = selectedShape != null || selectedChart != null || selectedPicture != null;
        if (editingText && (hit == null || hit.getCTShape() != selectedShape.getCTShape())) {
            editingText = false;
            ((android.view.inputmethod.InputMethodManager) getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
        }
        selectedShape = hit;
        selectedChart = chart == null ? null : new SelectedChart(chart);
        selectedPicture = picture;
        if (hit != null || chart != null || picture != null) {
            emo.edit.popup.SelectionMenu.getInstance().show(this, mediator, menuObject());
            emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{2, 0, null});
            invalidate();
        } else if (had) {
            emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{1, 0, null});
        }
        return hit != null || chart != null || picture != null;
    }
    /** The box's corners: top left, top right, bottom right, bottom left. */
    private static float[][] corners(android.graphics.RectF box) {
        return new float[][] {{box.left, box.top}, {box.right, box.top}, {box.right, box.bottom}, {box.left, box.bottom}};
    }
    /** What a touch at the point grabs of the selected shape (or picture being cropped): a corner's handle (0 to 3), the shape (-1) or nothing (-2; a locked one). */
    private int grabShape(float x, float y) {
        if (selectedShape == null && (selectedPicture == null || !clip)
                || new emo.api.shape.DrawObject(element(selectedShape != null ? selectedShape : selectedPicture)).isLocked()) {
            return -2;
        }
        android.graphics.RectF box = boundsOf(selectedShape != null ? (org.apache.poi.ss.usermodel.ClientAnchor) selectedShape.getAnchor() : selectedPicture.getClientAnchor());
        float h = HANDLE * getResources().getDisplayMetrics().density;
        float[][] corners = corners(box);
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(corners[i][0] - x) <= 2 * h && Math.abs(corners[i][1] - y) <= 2 * h) {
                return i;
            }
        }
        return box.contains(x, y) ? -1 : -2;
    }
    /**
     * Ends a drag on the selected shape at the cell (row r, column c): a dragged shape's anchor moves
     * by the cells between the touch's first cell and that one; a dragged handle's corner goes to that
     * cell, the shape keeping one cell at least. The document counts as changed.
     */
    private void dragShape(int r, int c) {
        org.apache.poi.ss.usermodel.ClientAnchor a = selectedAnchor();
        if (shapeDrag == -1) {
            int dc = Math.max(c - getColumnAt((int) downX), -a.getCol1()), dr = Math.max(r - getRowAt((int) downY), -a.getRow1());
            a.setCol1(a.getCol1() + dc);
            a.setCol2(a.getCol2() + dc);
            a.setRow1(a.getRow1() + dr);
            a.setRow2(a.getRow2() + dr);
        } else {
            int endColumn = a.getCol2() + (a.getDx2() > 0 ? 1 : 0), endRow = a.getRow2() + (a.getDy2() > 0 ? 1 : 0);
            if (shapeDrag == 0 || shapeDrag == 3) {
                a.setCol1(Math.min(c, endColumn - 1));
                a.setDx1(0);
            } else {
                a.setCol2(Math.max(c + 1, a.getCol1() + 1));
                a.setDx2(0);
            }
            if (shapeDrag < 2) {
                a.setRow1(Math.min(r, endRow - 1));
                a.setDy1(0);
            } else {
                a.setRow2(Math.max(r + 1, a.getRow1() + 1));
                a.setDy2(0);
            }
        }
        emo.edit.popup.SelectionMenu.getInstance().show(this, mediator, menuObject());
        shapeChanged();
    }
    /** The selected shape's anchor as the drawing reads it (the file's own markers, which a change to it changes). */
    private org.apache.poi.ss.usermodel.ClientAnchor selectedAnchor() {
        org.apache.poi.ss.usermodel.ClientAnchor a = null;
        for (org.apache.poi.xssf.usermodel.XSSFShape shape : ((org.apache.poi.xssf.usermodel.XSSFDrawing) sheet().getDrawingPatriarch()).getShapes()) {
            if (shape instanceof org.apache.poi.xssf.usermodel.XSSFSimpleShape
                    && ((org.apache.poi.xssf.usermodel.XSSFSimpleShape) shape).getCTShape() == selectedShape.getCTShape()) {
                selectedShape = (org.apache.poi.xssf.usermodel.XSSFSimpleShape) shape;
                a = (org.apache.poi.ss.usermodel.ClientAnchor) shape.getAnchor();
            }
        }
        return a;
    }
    /** The shape's width and height in points, as drawn from its anchor. */
    private float[] shapeSize(org.apache.poi.xssf.usermodel.XSSFSimpleShape shape) {
        android.graphics.RectF box = boundsOf((org.apache.poi.ss.usermodel.ClientAnchor) shape.getAnchor());
        float unit = getResources().getDisplayMetrics().density * zoom;
        return new float[] {box.width() / unit * 3 / 4, box.height() / unit * 3 / 4};
    }
    /** A change to the selected shape: the sheet shows it and the document counts as changed (changed: an edit Undo takes back). */
    private void shapeChanged() {
        changed();
    }
    /**
     * The selected shape, picture or chart as the object its menu acts on: its XML, its place (the
     * sheet's pixels) and its content. A shape's text is typed at its end, at no caret of a text editor.
     */
    private emo.api.shape.DrawObject menuObject() {
        org.apache.poi.xssf.usermodel.XSSFGraphicFrame frame = selectedChart == null ? null
                : ((org.apache.poi.xssf.usermodel.XSSFChart) selectedChart.getChart().getChart()).getGraphicFrame();
        android.graphics.RectF box = boundsOf(frame != null ? frame.getAnchor()
                : selectedShape != null ? (org.apache.poi.ss.usermodel.ClientAnchor) selectedShape.getAnchor() : selectedPicture.getClientAnchor());
        return new emo.api.shape.DrawObject(frame != null ? (org.w3c.dom.Element) frame.getCTGraphicalObjectFrame().getDomNode() : element(selectedObject()),
                new java.awt.geom.Rectangle2D.Float(box.left, box.top, box.width(), box.height()),
                frame != null ? new emo.model.shape.ObjectContent.Chart(selectedChart.getChart())
                        : selectedShape != null ? new emo.model.shape.ObjectContent.Text() : new emo.model.shape.ObjectContent.Picture(), false);
    }
    /** Fills the selected shape in the colour (none for a transparent one); the document counts as changed. */
    private void fillShape(int colour) {
        if (android.graphics.Color.alpha(colour) == 0) {
            selectedShape.setNoFill(true);
        } else {
            selectedShape.setFillColor(android.graphics.Color.red(colour), android.graphics.Color.green(colour), android.graphics.Color.blue(colour));
        }
        shapeChanged();
    }
    /**
     * 119: the selected shape or chart one layer down (1) or up (2), to the bottom (3) or to the top
     * (4) among the objects of the sheet's drawing: its anchor's place there, the order they are
     * drawn and saved in. The document counts as changed.
     */
    public void changeLayer(int how) {
        org.apache.xmlbeans.XmlObject object = selectedShape != null ? selectedShape.getCTShape() : selectedChart == null ? null
                : ((org.apache.poi.xssf.usermodel.XSSFChart) selectedChart.getChart().getChart()).getGraphicFrame().getCTGraphicalObjectFrame();
        if (object == null) {
            return;
        }
        org.apache.poi.xssf.usermodel.XSSFDrawing drawing = (org.apache.poi.xssf.usermodel.XSSFDrawing) sheet().getDrawingPatriarch();
        java.util.List<org.apache.xmlbeans.XmlObject> anchors = new java.util.ArrayList<>();
        try (org.apache.xmlbeans.XmlCursor each = drawing.getCTDrawing().newCursor()) {
            for (boolean more = each.toFirstChild(); more; more = each.toNextSibling()) {
                anchors.add(each.getObject());
            }
        }
        try (org.apache.xmlbeans.XmlCursor from = object.newCursor()) {
            from.toParent();
            int at = anchors.indexOf(from.getObject());
            int to = emo.shape.warp.ArrayModel.layerIndex(how, at, anchors.size() - 1);
            if (at < 0 || to == at) {
                return;
            }
            try (org.apache.xmlbeans.XmlCursor place = anchors.get(to).newCursor()) {
                if (to > at) {
                    place.toEndToken();
                    place.toNextToken();
                }
                from.moveXml(place);
            }
            // the moved XML has new objects: POI's shapes read anew (a chart's frame too), the selected one among them
            java.util.List<org.apache.poi.xssf.usermodel.XSSFShape> shapes = drawing.getShapes();
            selectedShape = selectedShape == null ? null : (org.apache.poi.xssf.usermodel.XSSFSimpleShape) shapes.get(to);
        }
        shapeChanged();
    }
    /**
     * Takes the selected shape, picture or chart out of the sheet's drawing (a chart's relation,
     * its part kept for Undo); the document counts as changed.
     */
    private void deleteShape() {
        org.apache.poi.xssf.usermodel.XSSFDrawing part = (org.apache.poi.xssf.usermodel.XSSFDrawing) sheet().getDrawingPatriarch();
        org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTDrawing drawing = part.getCTDrawing();
        org.apache.poi.xssf.usermodel.XSSFChart chart = selectedChart == null ? null : (org.apache.poi.xssf.usermodel.XSSFChart) selectedChart.getChart().getChart();
        for (int i = 0; i < drawing.sizeOfTwoCellAnchorArray(); i++) {
            if (selectedShape != null ? drawing.getTwoCellAnchorArray(i).getSp() == selectedShape.getCTShape()
                    : chart != null ? drawing.getTwoCellAnchorArray(i).getGraphicFrame() == chart.getGraphicFrame().getCTGraphicalObjectFrame()
                    : drawing.getTwoCellAnchorArray(i).getPic() == selectedPicture.getCTPicture()) {
                drawing.removeTwoCellAnchor(i);
                break;
            }
        }
        if (chart != null) {
            try {
                // POI keeps the drawing's relations to itself (removeRelation); the chart's package part stays for an Undo (WorkbookModel.keepEdit)
                java.lang.reflect.Method remove = org.apache.poi.ooxml.POIXMLDocumentPart.class.getDeclaredMethod("removeRelation", org.apache.poi.ooxml.POIXMLDocumentPart.class, boolean.class);
                remove.setAccessible(true);
                remove.invoke(part, chart, false);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        selectedShape = null;
        selectedPicture = null;
        selectedChart = null;
        if (editingText) {
            editingText = false;
            ((android.view.inputmethod.InputMethodManager) getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
        }
        emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{1, 0, null});
        changed();
    }
    /**
     * Puts a shape (an .xlsx only) over three columns and six rows from the active cell: an oval
     * for the kind {2, 1}, else a rectangle; filled blue with a dark blue outline, and selected.
     * The document counts as changed.
     */
    public void insertShape(int[] kind) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        if (!(sheet instanceof org.apache.poi.xssf.usermodel.XSSFSheet)) {
            return;
        }
        org.apache.poi.xssf.usermodel.XSSFDrawing drawing = ((org.apache.poi.xssf.usermodel.XSSFSheet) sheet).createDrawingPatriarch();
        org.apache.poi.xssf.usermodel.XSSFSimpleShape shape = drawing.createSimpleShape(drawing.createAnchor(0, 0, 0, 0,
                activeColumn, activeRow, activeColumn + 3, activeRow + 6));
        shape.setShapeType(kind[0] == 2 && kind[1] == 1 ? org.apache.poi.ss.usermodel.ShapeTypes.ELLIPSE : org.apache.poi.ss.usermodel.ShapeTypes.RECT);
        if (kind[0] == 8) {
            // a text box: white, outlined in black, its text typed at once
            shape.getCTShape().getNvSpPr().getCNvSpPr().setTxBox(true);
            shape.setFillColor(0xFF, 0xFF, 0xFF);
            shape.setLineStyleColor(0, 0, 0);
            shape.setLineWidth(0.75);
        } else {
            shape.setFillColor(0x44, 0x72, 0xC4);
            shape.setLineStyleColor(0x2F, 0x52, 0x8F);
        }
        selectedShape = shape;
        changed();
        if (kind[0] == 8) {
            beginEdit();
        }
    }
    /** Whether the selected shape's text is being typed. */
    private boolean editingText;
    /** The bullets of 59's kinds 1 to 6 (7 on: numbered). */
    private static final String[] BULLETS = {"\u25CF", "\u25CB", "\u25A0", "\u25C6", "\u27A2", "\u2713"};
    /** Starts typing the selected shape's text with the keyboard. */
    private void beginEdit() {
        editingText = true;
        setFocusableInTouchMode(true);
        requestFocus();
        ((android.view.inputmethod.InputMethodManager) getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).restartInput(this);
        ((android.view.inputmethod.InputMethodManager) getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).showSoftInput(this, 0);
    }
    @Override
    public boolean onCheckIsTextEditor() {
        return editingText;
    }
    /**
     * While the selected shape's text is typed, the keyboard's text goes at its end (in its last
     * run's format; a line break begins a paragraph of the last one's format), and its delete
     * takes the last characters away.
     */
    @Override
    public android.view.inputmethod.InputConnection onCreateInputConnection(android.view.inputmethod.EditorInfo info) {
        if (!editingText) {
            return null;
        }
        info.inputType = android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        return new android.view.inputmethod.BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                org.openxmlformats.schemas.drawingml.x2006.main.CTTextBody body = textBody();
                String[] parts = text.toString().split("\n", -1);
                for (int i = 0; i < parts.length; i++) {
                    if (i > 0) {
                        org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraph last = body.getPArray(body.sizeOfPArray() - 1);
                        org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraph next = body.addNewP();
                        if (last.isSetPPr()) {
                            next.setPPr(last.getPPr());
                        }
                        if (last.sizeOfRArray() > 0) {
                            next.addNewR().setRPr(last.getRArray(last.sizeOfRArray() - 1).getRPr());
                            next.getRArray(0).setT("");
                        }
                    }
                    org.openxmlformats.schemas.drawingml.x2006.main.CTRegularTextRun run = lastRun(body);
                    run.setT(run.getT() + parts[i]);
                }
                shapeChanged();
                return true;
            }
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                org.openxmlformats.schemas.drawingml.x2006.main.CTTextBody body = textBody();
                for (int n = beforeLength; n > 0 && body.sizeOfPArray() > 0; ) {
                    org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraph last = body.getPArray(body.sizeOfPArray() - 1);
                    org.openxmlformats.schemas.drawingml.x2006.main.CTRegularTextRun run = last.sizeOfRArray() == 0 ? null : last.getRArray(last.sizeOfRArray() - 1);
                    if (run == null || run.getT().isEmpty()) {
                        // an empty run goes, then an empty paragraph (its break) but the first
                        if (run != null) {
                            last.removeR(last.sizeOfRArray() - 1);
                        } else if (body.sizeOfPArray() > 1) {
                            body.removeP(body.sizeOfPArray() - 1);
                            n--;
                        } else {
                            break;
                        }
                        continue;
                    }
                    int cut = Math.min(n, run.getT().length());
                    run.setT(run.getT().substring(0, run.getT().length() - cut));
                    n -= cut;
                }
                shapeChanged();
                return true;
            }
        };
    }
    /** The selected shape's text body (made where it has none). */
    private org.openxmlformats.schemas.drawingml.x2006.main.CTTextBody textBody() {
        org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTShape shape = selectedShape.getCTShape();
        if (!shape.isSetTxBody()) {
            shape.addNewTxBody().addNewBodyPr();
        }
        if (shape.getTxBody().sizeOfPArray() == 0) {
            shape.getTxBody().addNewP();
        }
        return shape.getTxBody();
    }
    /** The text body's last run (one made in its last paragraph where it has none). */
    private static org.openxmlformats.schemas.drawingml.x2006.main.CTRegularTextRun lastRun(org.openxmlformats.schemas.drawingml.x2006.main.CTTextBody body) {
        org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraph last = body.getPArray(body.sizeOfPArray() - 1);
        if (last.sizeOfRArray() == 0) {
            org.openxmlformats.schemas.drawingml.x2006.main.CTRegularTextRun run = last.addNewR();
            run.addNewRPr().setLang("en-US");
            run.setT("");
        }
        return last.getRArray(last.sizeOfRArray() - 1);
    }
    /**
     * Formats the selected shape's text, all of it, as Word's text boxes are: bold, italic, strike,
     * underline (53, 54, 56, 57; a value of none turns its first run's the other way), colour (58),
     * font (60), size (124), the paragraphs' alignment (46, 45, 47, 48, 562; 570 left, centre or
     * right by value), bullets (59: 0 none, 1 to 6 a bullet, 7 on numbered), line spacing (75, times
     * a line) and indent (380 less, 381 more), the text's place in the box (571 top, middle or bottom
     * by value; 121-123), in POI's model. Whether a shape was selected to take the action.
     */
    public boolean formatShapeText(int action, Object value) {
        if (selectedShape == null || java.util.Arrays.binarySearch(new int[] {45, 46, 47, 48, 53, 54, 56, 57, 58, 59, 60, 75, 121, 122, 123, 124, 380, 381, 562, 570, 571}, action) < 0) {
            return false;
        }
        textBody();
        lastRun(textBody());
        selectedAnchor();
        java.util.List<org.apache.poi.xssf.usermodel.XSSFTextParagraph> paragraphs = selectedShape.getTextParagraphs();
        org.apache.poi.xssf.usermodel.XSSFTextRun first = paragraphs.stream().flatMap(p -> p.getTextRuns().stream()).findFirst().orElse(null);
        boolean on = value instanceof Boolean ? (Boolean) value : first == null
                || !(action == 53 ? first.isBold() : action == 54 ? first.isItalic() : action == 56 ? first.isStrikethrough() : first.isUnderline());
        int vertical = action >= 121 && action <= 123 ? action - 121 : action == 571 ? ((Number) value).intValue() : -1;
        if (vertical >= 0) {
            selectedShape.setVerticalAlignment(new org.apache.poi.ss.usermodel.VerticalAlignment[] {org.apache.poi.ss.usermodel.VerticalAlignment.TOP,
                    org.apache.poi.ss.usermodel.VerticalAlignment.CENTER, org.apache.poi.ss.usermodel.VerticalAlignment.BOTTOM}[Math.max(0, Math.min(2, vertical))]);
        }
        for (org.apache.poi.xssf.usermodel.XSSFTextParagraph p : paragraphs) {
            int align = action == 46 ? 0 : action == 45 ? 1 : action == 47 ? 2 : action == 48 ? 3 : action == 562 ? 4 : action == 570 ? ((Number) value).intValue() : -1;
            if (align >= 0) {
                p.setTextAlign(new org.apache.poi.xssf.usermodel.TextAlign[] {org.apache.poi.xssf.usermodel.TextAlign.LEFT, org.apache.poi.xssf.usermodel.TextAlign.CENTER,
                        org.apache.poi.xssf.usermodel.TextAlign.RIGHT, org.apache.poi.xssf.usermodel.TextAlign.JUSTIFY, org.apache.poi.xssf.usermodel.TextAlign.DIST}[align]);
            } else if (action == 75) {
                p.setLineSpacing(((Number) value).doubleValue() * 100);
            } else if (action == 380 || action == 381) {
                p.setLeftMargin(Math.max(0, p.getLeftMargin() + (action == 381 ? 18 : -18)));
            } else if (action == 59) {
                int kind = ((Number) value).intValue();
                if (kind >= 7) {
                    p.setBullet(org.apache.poi.xssf.usermodel.ListAutoNumber.ARABIC_PERIOD);
                } else {
                    p.setBullet(kind > 0);
                }
                if (kind > 0 && kind < 7) {
                    p.setBulletCharacter(BULLETS[kind - 1]);
                }
            }
            for (org.apache.poi.xssf.usermodel.XSSFTextRun run : p.getTextRuns()) {
                if (action == 53) {
                    run.setBold(on);
                } else if (action == 54) {
                    run.setItalic(on);
                } else if (action == 56) {
                    run.setStrikethrough(on);
                } else if (action == 57) {
                    run.setUnderline(on);
                } else if (action == 58) {
                    run.setFontColor(new java.awt.Color((Integer) value & 0xFFFFFF));
                } else if (action == 60) {
                    run.setFont((String) value);
                } else if (action == 124) {
                    run.setFontSize(((Number) value).doubleValue());
                }
            }
        }
        shapeChanged();
        return true;
    }
    /**
     * 52 for the selected shape's text, as the pages read it: its first run's size, font, colour,
     * bold, italic, underline and strike, its first paragraph's alignment (0 left, 1 centre, 2
     * right, 3 justified, 4 distributed) and line spacing (times a line) and its place in the box
     * (12: 0 top, 1 middle, 2 bottom); null with no shape selected.
     */
    public Object[] getShapeTextInfo() {
        if (selectedShape == null) {
            return null;
        }
        selectedAnchor();
        java.util.List<org.apache.poi.xssf.usermodel.XSSFTextParagraph> paragraphs = selectedShape.getTextParagraphs();
        org.apache.poi.xssf.usermodel.XSSFTextRun run = paragraphs.stream().flatMap(p -> p.getTextRuns().stream()).findFirst().orElse(null);
        org.apache.poi.xssf.usermodel.XSSFTextParagraph p = paragraphs.isEmpty() ? null : paragraphs.get(0);
        org.apache.poi.xssf.usermodel.TextAlign align = p == null ? org.apache.poi.xssf.usermodel.TextAlign.LEFT : p.getTextAlign();
        java.util.List<org.apache.poi.xssf.usermodel.TextAlign> aligns = java.util.Arrays.asList(org.apache.poi.xssf.usermodel.TextAlign.LEFT, org.apache.poi.xssf.usermodel.TextAlign.CENTER,
                org.apache.poi.xssf.usermodel.TextAlign.RIGHT, org.apache.poi.xssf.usermodel.TextAlign.JUSTIFY, org.apache.poi.xssf.usermodel.TextAlign.DIST);
        Object[] info = new Object[13];
        info[0] = run == null ? 11 : (int) Math.round(run.getFontSize());
        info[1] = run == null || run.getFontFamily() == null ? "" : run.getFontFamily();
        info[2] = run == null ? android.graphics.Color.BLACK : textColour(run);
        info[3] = run != null && run.isBold();
        info[4] = run != null && run.isItalic();
        info[5] = run != null && run.isUnderline();
        info[6] = run != null && run.isStrikethrough();
        info[7] = Math.max(0, aligns.indexOf(align));
        info[10] = p == null || p.getLineSpacing() <= 0 ? 1f : (float) (p.getLineSpacing() / 100);
        org.apache.poi.ss.usermodel.VerticalAlignment vertical = selectedShape.getVerticalAlignment();
        info[12] = vertical == org.apache.poi.ss.usermodel.VerticalAlignment.CENTER ? 1 : vertical == org.apache.poi.ss.usermodel.VerticalAlignment.BOTTOM ? 2 : 0;
        return info;
    }
    /** 59 for the selected shape's text: its first paragraph's bullet (1 to 6), 7 numbered, 0 none; null with no shape selected. */
    public Integer getShapeBullet() {
        if (selectedShape == null) {
            return null;
        }
        selectedAnchor();
        java.util.List<org.apache.poi.xssf.usermodel.XSSFTextParagraph> paragraphs = selectedShape.getTextParagraphs();
        org.apache.poi.xssf.usermodel.XSSFTextParagraph p = paragraphs.isEmpty() ? null : paragraphs.get(0);
        return p == null || !p.isBullet() ? 0 : p.isBulletAutoNumber() ? 7 : java.util.Arrays.asList(BULLETS).indexOf(p.getBulletCharacter()) + 1;
    }
    /** The run's solid colour (opaque), black where it has none. */
    private static int textColour(org.apache.poi.xssf.usermodel.XSSFTextRun run) {
        org.openxmlformats.schemas.drawingml.x2006.main.CTRegularTextRun r = run.getXmlObject();
        int colour = r.isSetRPr() ? colour(r.getRPr().getSolidFill()) : 0;
        return colour == 0 ? android.graphics.Color.BLACK : colour;
    }
    /**
     * Draws the shape's text in its box inside its insets (WordControl.drawText): each run in its
     * size, bold, italic, underline, strike, font and colour, each paragraph at its alignment,
     * line spacing and indent with its bullet or number, from the box's top, middle or bottom.
     */
    private void drawShapeText(android.graphics.Canvas canvas, org.apache.poi.xssf.usermodel.XSSFSimpleShape shape, android.graphics.RectF box) {
        float point = 4f / 3 * getResources().getDisplayMetrics().density * zoom;
        java.util.List<Object[]> paragraphs = new java.util.ArrayList<>();
        int number = 0;
        for (org.apache.poi.xssf.usermodel.XSSFTextParagraph p : shape.getTextParagraphs()) {
            java.util.List<Object[]> runs = new java.util.ArrayList<>();
            for (org.apache.poi.xssf.usermodel.XSSFTextRun run : p.getTextRuns()) {
                android.graphics.Paint text = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
                text.setTextSize((float) run.getFontSize() * point);
                text.setColor(textColour(run));
                text.setTypeface(android.graphics.Typeface.create(run.getFontFamily(),
                        (run.isBold() ? android.graphics.Typeface.BOLD : 0) | (run.isItalic() ? android.graphics.Typeface.ITALIC : 0)));
                text.setUnderlineText(run.isUnderline());
                text.setStrikeThruText(run.isStrikethrough());
                runs.add(new Object[] {run.getText(), text});
            }
            number = p.isBullet() && p.isBulletAutoNumber() ? number + 1 : 0;
            if (p.isBullet() && !runs.isEmpty()) {
                runs.add(0, new Object[] {(number > 0 ? number + "." : p.getBulletCharacter()) + " ", runs.get(0)[1]});
            }
            int align = java.util.Arrays.asList(org.apache.poi.xssf.usermodel.TextAlign.CENTER, org.apache.poi.xssf.usermodel.TextAlign.RIGHT).indexOf(p.getTextAlign()) + 1;
            paragraphs.add(new Object[] {runs, p.getLineSpacing() > 0 ? (float) p.getLineSpacing() / 100 : 1f, align, (float) p.getLeftMargin() * point, 11 * point});
        }
        org.apache.poi.ss.usermodel.VerticalAlignment vertical = shape.getVerticalAlignment();
        emo.wp.control.WordControl.drawText(canvas, box, paragraphs, vertical == org.apache.poi.ss.usermodel.VerticalAlignment.CENTER ? 1 : vertical == org.apache.poi.ss.usermodel.VerticalAlignment.BOTTOM ? 2 : 0,
                new float[] {(float) shape.getLeftInset() * point, (float) shape.getTopInset() * point, (float) shape.getRightInset() * point, (float) shape.getBottomInset() * point});
    }
    /** The series' values: the cells it refers to as computed now, or the values it holds. */
    private static double[] values(org.apache.poi.ss.usermodel.Sheet sheet, org.apache.poi.xddf.usermodel.chart.XDDFNumericalDataSource<? extends Number> source) {
        if (source.isReference()) {
            org.apache.poi.ss.util.AreaReference area = new org.apache.poi.ss.util.AreaReference(source.getDataRangeReference(),
                    sheet.getWorkbook().getSpreadsheetVersion());
            org.apache.poi.ss.usermodel.FormulaEvaluator evaluator = sheet.getWorkbook().getCreationHelper().createFormulaEvaluator();
            org.apache.poi.ss.util.CellReference[] cells = area.getAllReferencedCells();
            double[] values = new double[cells.length];
            for (int i = 0; i < cells.length; i++) {
                org.apache.poi.ss.usermodel.Sheet of = cells[i].getSheetName() == null ? sheet
                        : sheet.getWorkbook().getSheet(cells[i].getSheetName());
                org.apache.poi.ss.usermodel.Row row = of == null ? null : of.getRow(cells[i].getRow());
                org.apache.poi.ss.usermodel.Cell cell = row == null ? null : row.getCell(cells[i].getCol());
                org.apache.poi.ss.usermodel.CellValue value = cell == null ? null : evaluator.evaluate(cell);
                values[i] = value != null && value.getCellType() == org.apache.poi.ss.usermodel.CellType.NUMERIC ? value.getNumberValue() : 0;
            }
            return values;
        }
        double[] values = new double[source.getPointCount()];
        for (int i = 0; i < values.length; i++) {
            Number value = source.getPointAt(i);
            values[i] = value == null ? 0 : value.doubleValue();
        }
        return values;
    }
    /**
     * Puts a chart of the selected range beside it (an .xlsx only): a series a column of the
     * range, of the type and subtype typeAndSubtype (as plot takes them; other types insert nothing). The
     * document counts as changed.
     */
    public void insertChart(int[] typeAndSubtype) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        if (!(sheet instanceof org.apache.poi.xssf.usermodel.XSSFSheet) || chartType(typeAndSubtype[0]) == null) {
            return;
        }
        emo.doors.CellRange range = getSelectVector().get(0);
        org.apache.poi.xssf.usermodel.XSSFDrawing drawing = ((org.apache.poi.xssf.usermodel.XSSFSheet) sheet).createDrawingPatriarch();
        org.apache.poi.xssf.usermodel.XSSFChart chart = drawing.createChart(drawing.createAnchor(0, 0, 0, 0,
                range.getEndColumn() + 2, range.getStartRow(), range.getEndColumn() + 8, range.getStartRow() + 12));
        int rows = range.getEndRow() - range.getStartRow() + 1;
        Integer[] points = new Integer[rows];
        for (int i = 0; i < rows; i++) {
            points[i] = i + 1;
        }
        java.util.List<org.apache.poi.xddf.usermodel.chart.XDDFNumericalDataSource<? extends Number>> series = new java.util.ArrayList<>();
        for (int c = range.getStartColumn(); c <= range.getEndColumn(); c++) {
            series.add(org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory.fromNumericCellRange((org.apache.poi.xssf.usermodel.XSSFSheet) sheet,
                    new org.apache.poi.ss.util.CellRangeAddress(range.getStartRow(), range.getEndRow(), c, c)));
        }
        plot(chart, typeAndSubtype, org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory.fromArray(points), series);
        changed();
    }
    /** POI's chart type of the chart pages' type (0 column, 1 bar, 2 line, 3 pie, 4 scatter, 5 area, 6 doughnut, 7 radar), or null for another. */
    public static org.apache.poi.xddf.usermodel.chart.ChartTypes chartType(int type) {
        switch (type) {
            case 0: case 1: return org.apache.poi.xddf.usermodel.chart.ChartTypes.BAR;
            case 2: return org.apache.poi.xddf.usermodel.chart.ChartTypes.LINE;
            case 3: return org.apache.poi.xddf.usermodel.chart.ChartTypes.PIE;
            case 4: return org.apache.poi.xddf.usermodel.chart.ChartTypes.SCATTER;
            case 5: return org.apache.poi.xddf.usermodel.chart.ChartTypes.AREA;
            case 6: return org.apache.poi.xddf.usermodel.chart.ChartTypes.DOUGHNUT;
            case 7: return org.apache.poi.xddf.usermodel.chart.ChartTypes.RADAR;
            default: return null;
        }
    }
    /**
     * Plots the series over the categories in the chart, of the type typeAndSubtype[0] (chartType's; its axes
     * below and left, but for a pie or doughnut), column and bar charts clustered, stacked or 100%
     * stacked by the subtype typeAndSubtype[1]; the chart's data.
     */
    public static org.apache.poi.xddf.usermodel.chart.XDDFChartData plot(org.apache.poi.xddf.usermodel.chart.XDDFChart chart, int[] typeAndSubtype,
            org.apache.poi.xddf.usermodel.chart.XDDFDataSource<?> categories,
            java.util.List<org.apache.poi.xddf.usermodel.chart.XDDFNumericalDataSource<? extends Number>> series) {
        org.apache.poi.xddf.usermodel.chart.ChartTypes type = chartType(typeAndSubtype[0]);
        org.apache.poi.xddf.usermodel.chart.XDDFChartAxis bottom = null;
        org.apache.poi.xddf.usermodel.chart.XDDFValueAxis left = null;
        if (type != org.apache.poi.xddf.usermodel.chart.ChartTypes.PIE && type != org.apache.poi.xddf.usermodel.chart.ChartTypes.DOUGHNUT) {
            bottom = type == org.apache.poi.xddf.usermodel.chart.ChartTypes.SCATTER
                    ? chart.createValueAxis(org.apache.poi.xddf.usermodel.chart.AxisPosition.BOTTOM)
                    : chart.createCategoryAxis(org.apache.poi.xddf.usermodel.chart.AxisPosition.BOTTOM);
            left = chart.createValueAxis(org.apache.poi.xddf.usermodel.chart.AxisPosition.LEFT);
            left.setCrosses(org.apache.poi.xddf.usermodel.chart.AxisCrosses.AUTO_ZERO);
        }
        org.apache.poi.xddf.usermodel.chart.XDDFChartData data = chart.createData(type, bottom, left);
        for (org.apache.poi.xddf.usermodel.chart.XDDFNumericalDataSource<? extends Number> values : series) {
            data.addSeries(categories, values);
        }
        if (data instanceof org.apache.poi.xddf.usermodel.chart.XDDFBarChartData) {
            org.apache.poi.xddf.usermodel.chart.XDDFBarChartData bars = (org.apache.poi.xddf.usermodel.chart.XDDFBarChartData) data;
            bars.setBarDirection(typeAndSubtype[0] == 1 ? org.apache.poi.xddf.usermodel.chart.BarDirection.BAR
                    : org.apache.poi.xddf.usermodel.chart.BarDirection.COL);
            if (typeAndSubtype[1] == 1 || typeAndSubtype[1] == 2) {
                bars.setBarGrouping(typeAndSubtype[1] == 1 ? org.apache.poi.xddf.usermodel.chart.BarGrouping.STACKED
                        : org.apache.poi.xddf.usermodel.chart.BarGrouping.PERCENT_STACKED);
                emo.chart.control.ChartControl.overlapBars(chart);
            }
        }
        chart.plot(data);
        return data;
    }
    /**
     * Puts the picture of the file at the path (PNG, else JPEG) into the sheet with its top left corner in
     * the active cell, over the cells its size covers. The document counts as changed.
     */
    public void insertPicture(String path) {
        byte[] bytes;
        try {
            bytes = java.nio.file.Files.readAllBytes(new java.io.File(path).toPath());
        } catch (java.io.IOException e) {
            return;
        }
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length, size);
        if (size.outWidth <= 0) {
            return;
        }
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        org.apache.poi.ss.usermodel.Workbook book = sheet.getWorkbook();
        int index = book.addPicture(bytes, bytes[0] == (byte) 0x89 ? org.apache.poi.ss.usermodel.Workbook.PICTURE_TYPE_PNG
                : org.apache.poi.ss.usermodel.Workbook.PICTURE_TYPE_JPEG);
        org.apache.poi.ss.usermodel.ClientAnchor anchor = book.getCreationHelper().createClientAnchor();
        anchor.setCol1(activeColumn);
        anchor.setRow1(activeRow);
        int column = activeColumn;
        for (float w = 0; w < size.outWidth; column++) {
            w += sheet.getColumnWidthInPixels(column);
        }
        int row = activeRow;
        for (float h = 0; h < size.outHeight; row++) {
            h += rowHeight(sheet, row, 1);
        }
        anchor.setCol2(column);
        anchor.setRow2(row);
        org.apache.poi.ss.usermodel.Drawing<?> drawing = sheet.getDrawingPatriarch() != null ? sheet.getDrawingPatriarch()
                : sheet.createDrawingPatriarch();
        drawing.createPicture(anchor, index);
        changed();
    }
    /**
     * Draws the text in the cell's box in its style's font (size, name, bold, italic, underline,
     * strike), left, centred or right as its style says; a style that wraps breaks it into lines
     * the cell's width, one under the other.
     */
    private void drawCell(android.graphics.Canvas canvas, String text, float x, float y, float w, float h,
            org.apache.poi.ss.usermodel.CellStyle style) {
        canvas.save();
        canvas.clipRect(x, y, x + w, y + h);
        paint.setColor(android.graphics.Color.BLACK);
        float size = paint.getTextSize();
        if (style != null) {
            font(paint, style, getResources().getDisplayMetrics().density * zoom);
        }
        float pad = paint.getTextSize() / 4;
        java.util.List<String> lines = style != null && style.getWrapText() ? lines(paint, text, w - 2 * pad) : java.util.Collections.singletonList(text);
        float line = lines.size() == 1 ? paint.getTextSize() : paint.getFontSpacing();
        float top = y + (h - line * lines.size()) / 2;
        for (String part : lines) {
            float left = x + pad;
            if (style != null && style.getAlignment() == org.apache.poi.ss.usermodel.HorizontalAlignment.CENTER) {
                left = x + (w - paint.measureText(part)) / 2;
            } else if (style != null && style.getAlignment() == org.apache.poi.ss.usermodel.HorizontalAlignment.RIGHT) {
                left = x + w - pad - paint.measureText(part);
            }
            top += line;
            canvas.drawText(part, left, top - paint.descent(), paint);
        }
        paint.setTypeface(null);
        paint.setUnderlineText(false);
        paint.setStrikeThruText(false);
        paint.setTextSize(size);
        canvas.restore();
    }
    /**
     * Gives the paint the style's font: its size (11 points, the default font's, drawn 12 pixels
     * high at the unit as the headers' text), name, bold, italic, underline and strike.
     */
    private void font(android.graphics.Paint paint, org.apache.poi.ss.usermodel.CellStyle style, float unit) {
        org.apache.poi.ss.usermodel.Font font = sheet().getWorkbook().getFontAt(style.getFontIndex());
        paint.setTextSize(font.getFontHeight() / 20f * 12 / 11 * unit);
        paint.setTypeface(android.graphics.Typeface.create(font.getFontName(), (font.getBold() ? android.graphics.Typeface.BOLD : 0)
                | (font.getItalic() ? android.graphics.Typeface.ITALIC : 0)));
        paint.setUnderlineText(font.getUnderline() != org.apache.poi.ss.usermodel.Font.U_NONE);
        paint.setStrikeThruText(font.getStrikeout());
    }
    /** The text's lines as a cell of the width wraps it: at spaces and at its own line breaks; a word wider than the cell keeps a line of its own. */
    private static java.util.List<String> lines(android.graphics.Paint paint, String text, float width) {
        java.util.List<String> lines = new java.util.ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            String line = null;
            for (String word : paragraph.split(" ", -1)) {
                if (line != null && paint.measureText(line + " " + word) > width) {
                    lines.add(line);
                    line = null;
                }
                line = line == null ? word : line + " " + word;
            }
            lines.add(line);
        }
        return lines;
    }
    /** Whether the active cell is in a merged range of the active sheet. */
    public boolean isActiveCellMerged() {
        for (org.apache.poi.ss.util.CellRangeAddress range : sheet().getMergedRegions()) {
            if (range.isInRange(activeRow, activeColumn)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Gives the active cell a style changed by the action: 53, 54 bold, italic (value on or off); 58
     * the text's colour (value RGB, an .xls's nearest colour); 57, 56 a single underline, strike (value
     * on or off); 124 the font's size (value points); 60 its name (value); 286 wrapping the text (value on or off); 46,
     * 45, 47 left, centred, right; 121, 122, 123 top, middle, bottom; 204 the accounting format;
     * 209 a percentage with value decimals; 206 the thousands separator on or off, 205 value decimals;
     * 218 value decimals more (or fewer) in the number or percentage format; 199 the currency format
     * (the locale's symbol, two decimals); 208 a percentage with two decimals.
     * Other actions change nothing. The document counts as changed; Undo takes the cell back.
     */
    public void formatActiveCell(int action, Object value) {
        switch (action) {
            case emo.main.IEventConstants.EVENT_FONT_BOLD: case emo.main.IEventConstants.EVENT_FONT_ITALIC:
            case emo.main.IEventConstants.EVENT_FONT_COLOR: case 56: case 57: case 60: case 124: case 286:
            case emo.main.IEventConstants.EVENT_PARA_LEFT: case emo.main.IEventConstants.EVENT_PARA_CENTER:
            case emo.main.IEventConstants.EVENT_PARA_RIGHT: case emo.main.IEventConstants.EVENT_PARA_TOP:
            case emo.main.IEventConstants.EVENT_PARA_CENTER_V: case emo.main.IEventConstants.EVENT_PARA_BOTTOM:
            case emo.main.IEventConstants.EVENT_TABLE_ACCOUNTANT: case emo.main.IEventConstants.EVENT_TABLE_PERCENTAGE_DECIMALS:
            case emo.main.IEventConstants.EVENT_TABLE_ACCOUNTANT_SEPARATOR: case emo.main.IEventConstants.EVENT_TABLE_ACCOUNTANT_DECIMALS:
            case emo.main.IEventConstants.EVENT_TABLE_DECIMAL: case 199: case 208:
            case 191: case 192: case 193: case 194: case 195: case 197: case 198: case 202: case 203:
            case 207: case 212: case 213: case 214: case 215: case 216: case 217:
                break;
            default:
                return;
        }
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        org.apache.poi.ss.usermodel.Workbook book = sheet.getWorkbook();
        org.apache.poi.ss.usermodel.Row row = sheet.getRow(activeRow) == null ? sheet.createRow(activeRow) : sheet.getRow(activeRow);
        org.apache.poi.ss.usermodel.Cell cell = row.getCell(activeColumn, org.apache.poi.ss.usermodel.Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
        org.apache.poi.ss.usermodel.CellStyle style = book.createCellStyle();
        style.cloneStyleFrom(cell.getCellStyle());
        String format = style.getDataFormatString();
        boolean separator = format.contains(",");
        int point = format.indexOf('.');
        int decimals = 0;
        while (point >= 0 && point + 1 + decimals < format.length() && format.charAt(point + 1 + decimals) == '0') {
            decimals++;
        }
        if (action == emo.main.IEventConstants.EVENT_FONT_BOLD || action == emo.main.IEventConstants.EVENT_FONT_ITALIC
                || action == emo.main.IEventConstants.EVENT_FONT_COLOR || action == 56 || action == 57 || action == 60 || action == 124) {
            org.apache.poi.ss.usermodel.Font old = book.getFontAt(style.getFontIndex());
            org.apache.poi.ss.usermodel.Font font = book.createFont();
            font.setFontName(action == 60 ? (String) value : old.getFontName());
            font.setFontHeight(action == 124 ? (short) Math.round(((Number) value).floatValue() * 20) : old.getFontHeight());
            font.setColor(old.getColor());
            if (old instanceof org.apache.poi.xssf.usermodel.XSSFFont && ((org.apache.poi.xssf.usermodel.XSSFFont) old).getXSSFColor() != null
                    && ((org.apache.poi.xssf.usermodel.XSSFFont) old).getXSSFColor().getRGB() != null) {
                ((org.apache.poi.xssf.usermodel.XSSFFont) font).setColor(((org.apache.poi.xssf.usermodel.XSSFFont) old).getXSSFColor());
            }
            font.setUnderline(action == 57 ? (Boolean) value ? org.apache.poi.ss.usermodel.Font.U_SINGLE : org.apache.poi.ss.usermodel.Font.U_NONE : old.getUnderline());
            font.setStrikeout(action == 56 ? (Boolean) value : old.getStrikeout());
            font.setBold(action == emo.main.IEventConstants.EVENT_FONT_BOLD ? (Boolean) value : old.getBold());
            font.setItalic(action == emo.main.IEventConstants.EVENT_FONT_ITALIC ? (Boolean) value : old.getItalic());
            int rgb = action == emo.main.IEventConstants.EVENT_FONT_COLOR ? (Integer) value : 0;
            if (action == emo.main.IEventConstants.EVENT_FONT_COLOR && font instanceof org.apache.poi.xssf.usermodel.XSSFFont) {
                ((org.apache.poi.xssf.usermodel.XSSFFont) font).setColor(new org.apache.poi.xssf.usermodel.XSSFColor(
                        new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb}, null));
            } else if (action == emo.main.IEventConstants.EVENT_FONT_COLOR) {
                font.setColor(((org.apache.poi.hssf.usermodel.HSSFWorkbook) book).getCustomPalette()
                        .findSimilarColor(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF).getIndex());
            }
            style.setFont(font);
        } else if (action == 286) {
            style.setWrapText((Boolean) value);
        } else if (action == emo.main.IEventConstants.EVENT_PARA_LEFT || action == emo.main.IEventConstants.EVENT_PARA_CENTER
                || action == emo.main.IEventConstants.EVENT_PARA_RIGHT) {
            style.setAlignment(action == emo.main.IEventConstants.EVENT_PARA_LEFT ? org.apache.poi.ss.usermodel.HorizontalAlignment.LEFT
                    : action == emo.main.IEventConstants.EVENT_PARA_CENTER ? org.apache.poi.ss.usermodel.HorizontalAlignment.CENTER
                    : org.apache.poi.ss.usermodel.HorizontalAlignment.RIGHT);
        } else if (action == emo.main.IEventConstants.EVENT_PARA_TOP || action == emo.main.IEventConstants.EVENT_PARA_CENTER_V
                || action == emo.main.IEventConstants.EVENT_PARA_BOTTOM) {
            style.setVerticalAlignment(action == emo.main.IEventConstants.EVENT_PARA_TOP ? org.apache.poi.ss.usermodel.VerticalAlignment.TOP
                    : action == emo.main.IEventConstants.EVENT_PARA_CENTER_V ? org.apache.poi.ss.usermodel.VerticalAlignment.CENTER
                    : org.apache.poi.ss.usermodel.VerticalAlignment.BOTTOM);
        } else if (action == emo.main.IEventConstants.EVENT_TABLE_ACCOUNTANT) {
            style.setDataFormat((short) 44);
        } else if (action == 199) {
            String symbol = java.util.Currency.getInstance(java.util.Locale.getDefault()).getSymbol();
            style.setDataFormat(book.createDataFormat().getFormat("\"" + symbol + "\"#,##0.00"));
        } else if (action == 208) {
            style.setDataFormat(book.createDataFormat().getFormat("0.00%"));
        } else if (action == emo.main.IEventConstants.EVENT_TABLE_PERCENTAGE_DECIMALS) {
            style.setDataFormat(book.createDataFormat().getFormat(numberFormat(false, (Integer) value) + "%"));
        } else if (action == emo.main.IEventConstants.EVENT_TABLE_ACCOUNTANT_SEPARATOR) {
            style.setDataFormat(book.createDataFormat().getFormat(numberFormat((Boolean) value, decimals)));
        } else if (action == emo.main.IEventConstants.EVENT_TABLE_ACCOUNTANT_DECIMALS) {
            style.setDataFormat(book.createDataFormat().getFormat(numberFormat(separator, (Integer) value)));
        } else if (action == emo.main.IEventConstants.EVENT_TABLE_DECIMAL) {
            int more = Math.max(0, decimals + (Integer) value);
            style.setDataFormat(book.createDataFormat().getFormat(format.endsWith("%") ? numberFormat(false, more) + "%" : numberFormat(separator, more)));
        } else {
            style.setDataFormat(book.createDataFormat().getFormat(numberFormat(action, value, format, separator, decimals)));
        }
        cell.setCellStyle(style);
        changed();
    }
    /**
     * The format of a number format action: 217 General, 191 and 192 a number, 194 in the negative
     * style value, 193 with the thousands separator or without; 195 scientific, 197 and 198 the
     * fraction (of index value), 202 a currency of the symbol of index value, 203 in the negative style
     * value; 207 the accounting format of the symbol of index value; 212 and 213 a date (of index value),
     * 214 and 215 a time (of index value), 216 text.
     */
    private static String numberFormat(int action, Object value, String format, boolean separator, int decimals) {
        int kind = emo.commonkit.format.FormatTypes.resolve(format);
        int style = emo.commonkit.format.FormatTypes.negativeStyle(format);
        int symbol = kind == emo.commonkit.format.FormatTypes.CURRENCY ? emo.commonkit.format.FormatTypes.symbol(format) : 1;
        int index = value instanceof Integer ? (Integer) value : 0;
        String number = emo.commonkit.format.FormatTypes.number(action == 193 ? (Boolean) value : separator,
                kind == emo.commonkit.format.FormatTypes.NUMBER ? decimals : 2);
        switch (action) {
            case 191: case 192: case 193:
                return emo.commonkit.format.FormatTypes.negative(number, style);
            case 194:
                return emo.commonkit.format.FormatTypes.negative(number, index);
            case 195:
                return "0.00E+00";
            case 197: case 198:
                return emo.resource.object.ss.SSResourceObjectCons.stringFractionFormat[index];
            case 202:
                return emo.commonkit.format.FormatTypes.currency(index, kind == emo.commonkit.format.FormatTypes.CURRENCY ? style : 0);
            case 203:
                return emo.commonkit.format.FormatTypes.currency(symbol, index);
            case 207:
                return emo.commonkit.format.FormatTypes.accounting(index);
            case 212: case 213:
                return emo.resource.object.ss.SSResourceObjectCons.ENG_DATE_FORMAT[index];
            case 214: case 215:
                return emo.resource.object.ss.SSResourceObjectCons.ENG_TIME_FORMAT[index];
            case 216:
                return "@";
            default:
                return "General";
        }
    }
    /**
     * What the number format pop-ups read of the active cell's format: 293 its kind (FormatTypes),
     * 295 whether it is other than General, 294 its pattern, 304
     * whether it separates thousands, 305 its negative style, 306 its currency symbol's index.
     */
    java.lang.Object getNumberFormat(int action) {
        org.apache.poi.ss.usermodel.Row row = sheet().getRow(activeRow);
        org.apache.poi.ss.usermodel.Cell cell = row == null ? null : row.getCell(activeColumn);
        String format = cell == null ? "General" : cell.getCellStyle().getDataFormatString();
        return action == 293 ? (Object) emo.commonkit.format.FormatTypes.resolve(format) : action == 295 ? (Object) !"General".equals(format)
                : action == 294 ? format : action == 304 ? (Object) format.contains(",")
                : action == 305 ? (Object) emo.commonkit.format.FormatTypes.negativeStyle(format) : emo.commonkit.format.FormatTypes.symbol(format);
    }
    /** A number format: with or without the thousands separator, with the decimals. */
    private static String numberFormat(boolean separator, int decimals) {
        StringBuilder format = new StringBuilder(separator ? "#,##0" : "0");
        if (decimals > 0) {
            format.append('.');
            for (int i = 0; i < decimals; i++) {
                format.append('0');
            }
        }
        return format.toString();
    }
    public static void changeMode(int mode, boolean a1) {
    }
    public static void disposeSheetTable() {
    }
    /** Draws the area of the table (its pixels at the zoom, headers at 0, 0) into the bitmap. */
    public boolean drawToBitmap(android.graphics.Bitmap bitmap, android.graphics.Rect area) {
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        canvas.translate(-area.left, -area.top);
        onDraw(canvas);
        return true;
    }
    public int getActiveColumn() {
        return activeColumn;
    }
    public int getActiveRegionViewID() {
        return 0;
    }
    public int getActiveRow() {
        return activeRow;
    }
    /** The first row shown below the frozen ones. */
    public int getViewStartRow(int a0) {
        return topRow;
    }
    public int getViewStartColumn(int a0) {
        return leftColumn;
    }
    /** The last row shown. */
    public int getViewEndRow(int a0) {
        return getRowAt(getHeight());
    }
    public int getViewEndColumn(int a0) {
        return getColumnAt(getWidth());
    }
    /** Scrolls the rows and columns that are not frozen by so many rows and columns. */
    public void scrollBy(int viewId, int rows, int columns) {
        scrollTo(viewId, topRow + rows, leftColumn + columns);
    }
    public void setGainFocus(boolean gainFocus) {
    }
    /** The workbook's active sheet. */
    public emo.core.sheet.Sheet getActiveSheet() {
        return binder == null ? null : getModel().getSheet();
    }
    public int getActiveSheetIndex() {
        return 0;
    }
    /** POI's cell at row rowIndex, column columnIndex of the active sheet, or null. */
    public java.lang.Object getCell(int rowIndex, int columnIndex) {
        org.apache.poi.ss.usermodel.Row row = rowIndex < 0 || columnIndex < 0 ? null : sheet().getRow(rowIndex);
        return row == null ? null : row.getCell(columnIndex);
    }
    /** Where the cell at the row and column is drawn (pixels at the zoom). */
    public com.android.b.a.ae getCellBounds(java.lang.Object viewId, int row, int column, boolean a3) {
        int x = getColumnX(0, column, a3), y = getRowY(0, row, a3);
        return new com.android.b.a.ae(x, y, getColumnX(0, column + 1, a3) - x, getRowY(0, row + 1, a3) - y);
    }
    /** The editor of the active cell: the formula bar's field. */
    public java.lang.Object getCellEditor() {
        return new emo.ss.editor.cell.CellEditor();
    }
    /** The column drawn at x. */
    public int getColumnAt(int x) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        int c = firstShown(sheet, false);
        while (getColumnX(0, nextShown(sheet, false, c), false) <= x) {
            c = nextShown(sheet, false, c);
        }
        return c;
    }
    public int getColumnWidth(int column) {
        return 0;
    }
    /** The x where the column begins. */
    public int getColumnX(int viewId, int column, boolean a2) {
        float unit = getResources().getDisplayMetrics().density * zoom;
        float x = header(true) * unit;
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        for (int c = firstShown(sheet, false); c < column; c = nextShown(sheet, false, c)) {
            x += sheet.getColumnWidthInPixels(c) * unit;
        }
        return Math.round(x);
    }
    public static emo.ss.control.CurrentView getCurrentView() {
        return null;
    }
    public int getLastColumnAt(int x) {
        return getColumnAt(x);
    }
    public int getLastRowAt(int y) {
        return getRowAt(y);
    }
    public emo.shape.warp.EditController getMediator() {
        return mediator;
    }
    public emo.doors.CellRange getMergeAt(int row, int column) {
        return getActiveSheet().getMergedRange(row, column);
    }
    public emo.model.book.WorkbookModel getModel() {
        return binder == null ? null : binder.getWorkbook();
    }
    public int getPanColumn(java.lang.Object a0) {
        return 0;
    }
    public int getPanRow(java.lang.Object a0) {
        return 0;
    }
    /** The row drawn at y. */
    public int getRowAt(int y) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        int r = firstShown(sheet, true);
        while (getRowY(0, nextShown(sheet, true, r), false) <= y) {
            r = nextShown(sheet, true, r);
        }
        return r;
    }
    public int getRowHeight(int row) {
        return 0;
    }
    /** The y where the row begins. */
    public int getRowY(int viewId, int row, boolean a2) {
        float unit = getResources().getDisplayMetrics().density * zoom;
        float y = header(false) * unit;
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        for (int r = firstShown(sheet, true); r < row; r = nextShown(sheet, true, r)) {
            y += rowHeight(sheet, r, unit);
        }
        return Math.round(y);
    }
    public emo.ss.beans.border.SelectBorder getSelectBorder() {
        return null;
    }
    /** Whether the active cell's style wraps its text. */
    boolean isActiveCellWrapped() {
        org.apache.poi.ss.usermodel.Row row = sheet().getRow(activeRow);
        org.apache.poi.ss.usermodel.Cell cell = row == null ? null : row.getCell(activeColumn);
        return cell != null && cell.getCellStyle().getWrapText();
    }
    /** The selection: the selected range, then the other areas selected beside it. */
    public java.util.Vector<emo.doors.CellRange> getSelectVector() {
        org.apache.poi.ss.util.CellRangeAddress range = selection();
        java.util.Vector<emo.doors.CellRange> ranges = new java.util.Vector<>();
        ranges.add(new emo.doors.CellRange(range.getFirstRow(), range.getFirstColumn(), range.getLastRow(), range.getLastColumn()));
        ranges.addAll(areas);
        return ranges;
    }
    public emo.ss.beans.tabbar.SheetTabBarHandler getSheetTabBar() {
        if (tabBar == null) {
            tabBar = new emo.ss.beans.tabbar.SheetTabBarHandler(emo.main.MainApp.getInstance(), this);
        }
        return tabBar;
    }
    public static emo.ss.control.SlideController getSlideController() {
        return null;
    }
    public int getViewHeight() {
        return getHeight();
    }
    public int getViewWidth() {
        return getWidth();
    }
    public float getZoom() {
        return zoom;
    }
    public boolean isBusy() {
        return false;
    }
    public boolean isCellEditing() {
        return false;
    }
    /** Whether a chart's data range is being chosen (its mediator's). */
    public boolean isChoosingChartData() {
        return mediator.isChoosingChartData();
    }
    /** Whether a cell is being edited: the formula bar holds text typed and not yet entered. */
    public boolean isEditing() {
        return binder != null && !barText().equals(shownContent);
    }
    public boolean isFrozen() {
        return false;
    }
    /** What the window asks by 620 (a cell being edited), which the desk's sheet menus follow. */
    public boolean isGridVisible() {
        return isEditing();
    }
    public boolean isGridlineLocked() {
        return false;
    }
    public boolean isHeaderVisible() {
        return false;
    }
    public boolean isLocked() {
        return false;
    }
    public boolean isTabEditing() {
        return false;
    }
    public void refresh() {
    }
    public static void refreshView() {
    }
    /** Goes on editing the active cell where the window edits it: the formula bar takes the keyboard. */
    public void resumeCellEditing() {
        android.view.View bar = emo.main.MainApp.getInstance().getMainControl().getFormulaBar().getFormulaBarViewInteractive().getView();
        bar.requestFocus();
        ((android.view.inputmethod.InputMethodManager) getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).showSoftInput(bar, 0);
    }
    public void setCurrentSelectRange(java.lang.String range) {
    }
    public void setCurrentSheetID(java.lang.Object id) {
    }
    /** Whether a cell is picked for a hyperlink: a tapped cell is then told as the selection's message. */
    public void setHyperlinkStatus(boolean status) {
        hyperlinkStatus = status;
    }
    /** 23: the workbook. */
    @Override
    public java.lang.Object getProperty(int key, java.lang.Object a1) {
        return key == 23 ? getModel() : null;
    }
    public void setPan(java.lang.Object viewId, int a1, int a2) {
    }
    public void setScalePointCenter(android.graphics.PointF center) {
    }
    public void setZoom(float scale) {
        zoom = scale;
        postInvalidate();
    }
    public void showSheet(int index) {
        switchToSheet(index);
    }
    public void showSoftInput() {
    }
    /** Starts editing the active cell (the row and column) in the formula bar, which shows its content. */
    public void startCellEditing(java.lang.Object row, java.lang.Object column, boolean a2, boolean a3, boolean modified) {
        resumeCellEditing();
    }
    /** Enters what the formula bar holds into the active cell when a cell is being edited; gives whether the cell is left (enterText). */
    public boolean stopEditing() {
        return !isEditing() || enterText(barText());
    }
    /** Makes the sheet at the index of the workbook the active one. */
    public void switchToSheet(int index) {
        ((org.apache.poi.ss.usermodel.Workbook) binder.getSource()).setActiveSheet(index);
        postInvalidate();
    }
    /** The x where the column begins (as getColumnX). */
    public int getColumnPosition(java.lang.Object viewId, int column, boolean a2) {
        return getColumnX(0, column, a2);
    }
    /** The y where the row begins (as getRowY). */
    public int getRowPosition(java.lang.Object viewId, int row, boolean a2) {
        return getRowY(0, row, a2);
    }
    /** The row drawn at y. */
    public int getStartRowAt(int y) {
        return getRowAt(y);
    }
    /** The column drawn at x. */
    public int getStartColumnAt(int x) {
        return getColumnAt(x);
    }
    /** The row drawn at y. */
    public int getEndRowAt(int y) {
        return getRowAt(y);
    }
    /** The column drawn at x. */
    public int getEndColumnAt(int x) {
        return getColumnAt(x);
    }
    /** The sheet does not scroll: it is drawn from A1. */
    public int getOffsetX(java.lang.Object viewId) {
        return 0;
    }
    public int getOffsetY(java.lang.Object viewId) {
        return 0;
    }
    public void setOffset(java.lang.Object viewId, int a1, int a2) {
    }
    public int getScrollX(java.lang.Object viewId) {
        return 0;
    }
    public int getScrollY(java.lang.Object viewId) {
        return 0;
    }
    /** Shows the row and the column first below and right of the frozen ones. */
    public void scrollTo(java.lang.Object viewId, int row, int column) {
        org.apache.poi.ss.usermodel.Sheet sheet = sheet();
        topRow = Math.max(frozen(sheet, true), row);
        leftColumn = Math.max(frozen(sheet, false), column);
        invalidate();
    }
    public void setShapeZoom(float scale) {
    }
    public void finishEditing() {
    }
    public void prepareForExport() {
    }
    /** Draws the area of the table into the bitmap (as drawToBitmap); answers whether a shape, picture or chart of the sheet is drawn there. */
    public boolean paintArea(android.graphics.Bitmap bitmap, android.graphics.Rect area) {
        drawToBitmap(bitmap, area);
        if (sheet().getDrawingPatriarch() != null) {
            for (org.apache.poi.ss.usermodel.Shape shape : sheet().getDrawingPatriarch()) {
                if (shape.getAnchor() instanceof org.apache.poi.ss.usermodel.ClientAnchor
                        && android.graphics.RectF.intersects(boundsOf((org.apache.poi.ss.usermodel.ClientAnchor) shape.getAnchor()), new android.graphics.RectF(area))) {
                    return true;
                }
            }
        }
        return false;
    }
    /** The first column scrolled to, which scrollView takes back. */
    public int getViewScrollX(java.lang.Object viewId) {
        return leftColumn;
    }
    /** The first row scrolled to. */
    public int getViewScrollY(java.lang.Object viewId) {
        return topRow;
    }
    /** Shows the column and the row first (as scrollTo). */
    public void scrollView(java.lang.Object viewId, int column, int row) {
        scrollTo(viewId, row, column);
    }
    public emo.ss.control.SheetControl getSsMainControl() {
        return control;
    }
    /** The selection's range, which selects what its start and end are set to. */
    public emo.ss.beans.select.SelectRange getSelectRange() {
        return new emo.ss.beans.select.SelectRange(this);
    }
}
