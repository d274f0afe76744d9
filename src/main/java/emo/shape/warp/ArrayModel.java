package emo.shape.warp;

/**
 * Document engine stand-in: only the members the app calls; see README. The shape queries of the
 * window's shape page (by the action that asks) answer for the shape selected on the slide view
 * or on the sheet, or the rectangle selected on the Word page.
 */
public class ArrayModel extends emo.core.sheet.Sheet {
    public ArrayModel() {
        super();
    }
    public ArrayModel(emo.api.shape.Mediator mediator) {
        super();
    }
    /** 605: the selected line's preset style (its colour and width), -1 for none of them. */
    public java.lang.Object canCopy() {
        return !shapeSelected() ? null : emo.shape.control.ObjectFormatHelper.styleOf(emo.shape.control.ObjectFormatHelper.LINE_STYLES,
                emo.shape.control.ObjectFormatHelper::lineStyle, getGradientAngle(), getGroupItemCount());
    }
    /** The picture selected (on the Word page, the sheet or the slide view) as the one object, its content the picture's name and data (Save to album, 581); else none. */
    public emo.api.shape.DrawObject[] getDrawObjects() {
        org.apache.poi.ooxml.POIXMLDocumentPart data = wordPicture() != null ? wordPicture().getPictureData() : sheetPicture() != null ? sheetPicture().getPictureData()
                : selected() instanceof org.apache.poi.xslf.usermodel.XSLFPictureShape ? ((org.apache.poi.xslf.usermodel.XSLFPictureShape) selected()).getPictureData() : null;
        try (java.io.InputStream in = data == null ? null : data.getPackagePart().getInputStream()) {
            return in == null ? new emo.api.shape.DrawObject[0] : new emo.api.shape.DrawObject[] {new emo.api.shape.DrawObject(null, null,
                    new emo.model.shape.ObjectContent.Picture(data.getPackagePart().getPartName().getName(), org.apache.poi.util.IOUtils.toByteArray(in)), false)};
        } catch (java.io.IOException e) {
            return new emo.api.shape.DrawObject[0];
        }
    }
    /** The slide view of the active presentation, or null. */
    private static emo.pg.view.SlideView slideView() {
        emo.shape.warp.EditController mediator = emo.main.MainApp.getInstance().getActiveMediator();
        java.lang.Object view = mediator == null ? null : mediator.getView();
        return view instanceof emo.pg.view.SlideView ? (emo.pg.view.SlideView) view : null;
    }
    /** The shape selected on the slide view of the active presentation, or null. */
    protected static org.apache.poi.sl.usermodel.Shape<?, ?> selected() {
        return slideView() == null ? null : slideView().getSelected();
    }
    /** The shape selected on the active sheet, or null. */
    protected static org.apache.poi.xssf.usermodel.XSSFSimpleShape sheetShape() {
        android.view.View pane = emo.main.MainApp.getInstance().getActivePane();
        return pane instanceof emo.ss.control.SheetTable ? ((emo.ss.control.SheetTable) pane).getSelectedShape() : null;
    }
    /** The rectangle selected in the active Word document, or its DrawingML text box (whose look the queries answer, its effects none), or null. */
    protected static org.w3c.dom.Element wordRect() {
        android.view.View pane = emo.main.MainApp.getInstance().getActivePane();
        org.w3c.dom.Element rect = pane instanceof emo.wp.control.WordControl ? ((emo.wp.control.WordControl) pane).getSelectedRect() : null;
        return rect != null ? rect : wordTextBox();
    }
    /** The text box selected in the active Word document (VML or DrawingML), or null. */
    protected static org.w3c.dom.Element wordTextBox() {
        android.view.View pane = emo.main.MainApp.getInstance().getActivePane();
        return pane instanceof emo.wp.control.WordControl ? ((emo.wp.control.WordControl) pane).getTextBox() : null;
    }
    /** The picture selected in the active Word document, or null. */
    protected static org.apache.poi.xwpf.usermodel.XWPFPicture wordPicture() {
        android.view.View pane = emo.main.MainApp.getInstance().getActivePane();
        return pane instanceof emo.wp.control.WordControl ? ((emo.wp.control.WordControl) pane).getSelectedPicture() : null;
    }
    /** The picture selected on the active sheet, or null. */
    protected static org.apache.poi.xssf.usermodel.XSSFPicture sheetPicture() {
        android.view.View pane = emo.main.MainApp.getInstance().getActivePane();
        return pane instanceof emo.ss.control.SheetTable ? ((emo.ss.control.SheetTable) pane).getSelectedPicture() : null;
    }
    /** Whether a picture is selected: on the Word page or the sheet. */
    public static boolean pictureSelected() {
        return wordPicture() != null || sheetPicture() != null;
    }
    /**
     * The selected object's shape properties, which its effects, crop and preset style change: the
     * Word rectangle's VML element (none for a DrawingML text box), else the DrawingML spPr of the selected sheet shape or picture,
     * Word picture or .pptx slide's shape; null with none.
     */
    public static java.lang.Object properties() {
        if (wordRect() != null) {
            return "urn:schemas-microsoft-com:vml".equals(wordRect().getNamespaceURI()) ? wordRect() : null;
        }
        if (sheetShape() != null || sheetPicture() != null || wordPicture() != null) {
            return sheetShape() != null ? sheetShape().getCTShape().getSpPr()
                    : sheetPicture() != null ? sheetPicture().getCTPicture().getSpPr() : wordPicture().getCTPicture().getSpPr();
        }
        java.lang.Object xml = selected() instanceof org.apache.poi.xslf.usermodel.XSLFShape ? ((org.apache.poi.xslf.usermodel.XSLFShape) selected()).getXmlObject() : null;
        return xml instanceof org.openxmlformats.schemas.presentationml.x2006.main.CTShape ? ((org.openxmlformats.schemas.presentationml.x2006.main.CTShape) xml).getSpPr()
                : xml instanceof org.openxmlformats.schemas.presentationml.x2006.main.CTPicture ? ((org.openxmlformats.schemas.presentationml.x2006.main.CTPicture) xml).getSpPr()
                : xml instanceof org.openxmlformats.schemas.presentationml.x2006.main.CTConnector ? ((org.openxmlformats.schemas.presentationml.x2006.main.CTConnector) xml).getSpPr() : null;
    }
    /** The solid colour of the paint as an int, 0 (transparent) for none. */
    protected static int color(org.apache.poi.sl.usermodel.PaintStyle paint) {
        return paint instanceof org.apache.poi.sl.usermodel.PaintStyle.SolidPaint
                ? ((org.apache.poi.sl.usermodel.PaintStyle.SolidPaint) paint).getSolidColor().getColor().getRGB() : 0;
    }
    /** 386: whether the selected shape's text is being edited, or the selected Word, sheet or slide shape is a text box (whose text the pages format). */
    public java.lang.Object getFillColor() {
        return slideView() != null && slideView().isEditing() || wordTextBox() != null || selected() instanceof org.apache.poi.xslf.usermodel.XSLFTextBox
                || sheetShape() != null && sheetShape().getCTShape().getNvSpPr().getCNvSpPr().getTxBox();
    }
    /** 83: the selected shape's fill transparency in percent: none (0), as the fills are set opaque. */
    public java.lang.Object getFillInfo() {
        return hasSelection() ? 0 : null;
    }
    /** 92: the selected shape's line colour (transparent for none). */
    public java.lang.Object getGradientAngle() {
        if (wordRect() != null) {
            return emo.wp.control.WordControl.lineColor(wordRect());
        }
        if (sheetShape() != null) {
            return emo.ss.control.SheetTable.lineColor(sheetShape());
        }
        org.apache.poi.sl.usermodel.Shape<?, ?> shape = selected();
        return shape instanceof org.apache.poi.sl.usermodel.SimpleShape
                ? color(((org.apache.poi.sl.usermodel.SimpleShape<?, ?>) shape).getStrokeStyle().getPaint()) : null;
    }
    /** 87: the selected shape's gradient: its kind (-1 none of them; a .ppt's shape none), its colours and their places (see {@link emo.shape.control.ObjectFormatHelper#gradient}). */
    public java.lang.Object[] getGradientInfo() {
        java.lang.Object fill = getLineWidth();
        return properties() == null && !(selected() instanceof org.apache.poi.hslf.usermodel.HSLFShape) ? null : emo.shape.control.ObjectFormatHelper.gradient(properties(), fill instanceof Integer && (Integer) fill != 0 ? (Integer) fill : 0xFFFFFFFF);
    }
    /** 93: the selected shape's line width in points. */
    public java.lang.Object getGroupItemCount() {
        if (wordRect() != null) {
            return emo.wp.control.WordControl.lineWidth(wordRect());
        }
        if (sheetShape() != null) {
            return emo.ss.control.SheetTable.lineWidth(sheetShape());
        }
        org.apache.poi.sl.usermodel.Shape<?, ?> shape = selected();
        return shape instanceof org.apache.poi.sl.usermodel.SimpleShape
                ? (float) ((org.apache.poi.sl.usermodel.SimpleShape<?, ?>) shape).getStrokeStyle().getLineWidth() : null;
    }
    public java.lang.Object getLineColor() {
        return null;
    }
    /** 112: whether the selected shape is a group (false with none, as in a Word document). */
    public java.lang.Object getLineStyle() {
        return selected() instanceof org.apache.poi.sl.usermodel.GroupShape;
    }
    /** 84: the selected shape's fill colour (transparent for none). */
    public java.lang.Object getLineWidth() {
        if (wordRect() != null) {
            return emo.wp.control.WordControl.fillColor(wordRect());
        }
        if (sheetShape() != null) {
            return emo.ss.control.SheetTable.fillColor(sheetShape());
        }
        org.apache.poi.sl.usermodel.Shape<?, ?> shape = selected();
        return shape instanceof org.apache.poi.sl.usermodel.SimpleShape
                ? color(((org.apache.poi.sl.usermodel.SimpleShape<?, ?>) shape).getFillStyle().getPaint()) : null;
    }
    /** 604: the selected shape's preset style (its fill, outline colour and width), -1 for none of them. */
    public java.lang.Object getStyleInfo() {
        return !shapeSelected() ? null : emo.shape.control.ObjectFormatHelper.styleOf(emo.shape.control.ObjectFormatHelper.SHAPE_STYLES,
                emo.shape.control.ObjectFormatHelper::shapeStyle, getLineWidth(), getGradientAngle(), getGroupItemCount());
    }
    public boolean hasLockedObject() {
        return false;
    }
    /** 527 (and 526 unless protected): whether an object is selected, which turns and flips. */
    public boolean hasSelection() {
        return shapeSelected() || pictureSelected();
    }
    /**
     * The place (0 the bottom, last the top) that an object at the place at goes to in the layer
     * order how (119): 1 one down, 2 one up, 3 to the bottom, 4 to the top.
     */
    public static int layerIndex(int how, int at, int last) {
        return how == 3 ? 0 : how == 4 ? last : Math.max(0, Math.min(last, at + (how == 2 ? 1 : -1)));
    }
    /**
     * The turn (whole degrees clockwise, 0 to 359) of an object turned at current that turns to the
     * angle (how -1), a quarter to the left (0) or to the right (1).
     */
    public static int turned(int how, int current, float angle) {
        return ((how == -1 ? Math.round(angle) : current + (how == 1 ? 90 : -90)) % 360 + 360) % 360;
    }
    /** Whether a shape is selected: on the slide view, the sheet or the Word page. */
    protected static boolean shapeSelected() {
        return selected() != null || sheetShape() != null || wordRect() != null;
    }
    /** 20: the selected object's turn in whole degrees clockwise, or null with none. */
    static java.lang.Integer rotation() {
        if (wordRect() != null) {
            return emo.wp.control.WordControl.rotation(wordRect());
        }
        if (sheetShape() != null || pictureSelected()) {
            return emo.ss.control.SheetTable.rotation((org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties) properties());
        }
        return selected() instanceof org.apache.poi.sl.usermodel.PlaceableShape
                ? (int) Math.round(((org.apache.poi.sl.usermodel.PlaceableShape<?, ?>) selected()).getRotation()) : null;
    }
    /** 96: the selected object's shadow's code (0 none). */
    public java.lang.Object isCopyEnabled() {
        return hasSelection() ? emo.shape.control.LineFormatHelper.shadow(properties()) : null;
    }
    public boolean isInTextEdit() {
        return false;
    }
    public boolean isReadOnly() {
        return false;
    }
    public boolean isType(int type) {
        return false;
    }
}
