package emo.pg.view;

/**
 * Document engine stand-in: only the members the app calls; see README. The mediator of the shapes
 * on the presentation window's slide view: the shape selected there, deleted, copied and pasted
 * (through the app's clipboard), filled, outlined and turned in POI's model; each change shows the
 * slides anew and marks the file to be saved.
 */
public class SlideMediator extends emo.shape.warp.EditController {
    private final PresentationView host;

    public SlideMediator(PresentationView host) {
        this.host = host;
    }
    @Override
    @SuppressWarnings("unchecked")
    public <T extends emo.api.shape.ShapeView> T getView() {
        return (T) host.getSlideView();
    }
    private org.apache.poi.sl.usermodel.Shape<?, ?> selected() {
        return host.getSlideView().getSelected();
    }
    /** The shape selected on the slide view as the engine's one object of its size (a chart's frame as its chart), or none. */
    @Override
    public emo.api.shape.DrawObject[] getSelectedObjects() {
        if (selected() instanceof org.apache.poi.xslf.usermodel.XSLFGraphicFrame && ((org.apache.poi.xslf.usermodel.XSLFGraphicFrame) selected()).hasChart()) {
            return new emo.api.shape.DrawObject[]{new emo.ss.control.SheetTable.SelectedChart(((org.apache.poi.xslf.usermodel.XSLFGraphicFrame) selected()).getChart())};
        }
        java.awt.geom.Rectangle2D at = selected() instanceof org.apache.poi.sl.usermodel.PlaceableShape
                ? ((org.apache.poi.sl.usermodel.PlaceableShape<?, ?>) selected()).getAnchor() : null;
        return selected() == null ? null : new emo.api.shape.DrawObject[]{at == null ? new emo.api.shape.DrawObject()
                : new emo.api.shape.DrawObject((float) at.getWidth(), (float) at.getHeight())};
    }
    /** Deletes the shapes selected on the slide view, none selected after (the window leaves their page); the file is to be saved. */
    @Override
    public void delete(emo.api.shape.DrawObject object) {
        host.getSlideView().getSelection().forEach(host::removeShape);
        host.getSlideView().deselect();
        fireChangeEvent(null, 0);
    }
    /** Copy: the selected shape of a .pptx goes on the app's clipboard, alone on a slide of a presentation of its own (putClip). */
    @Override
    public void copy(emo.api.shape.DrawObject object) {
        if (selected() instanceof org.apache.poi.xslf.usermodel.XSLFShape) {
            org.apache.poi.xslf.usermodel.XMLSlideShow fragment = new org.apache.poi.xslf.usermodel.XMLSlideShow();
            put((org.apache.poi.xslf.usermodel.XSLFShape) selected(), fragment.createSlide());
            putClip(29, fragment);
        }
    }
    /** Cut: the selected shape of a .pptx copied and deleted; a .ppt's, which copy leaves off the clipboard, stay. */
    @Override
    public void cut(emo.api.shape.DrawObject object) {
        if (selected() instanceof org.apache.poi.xslf.usermodel.XSLFShape) {
            super.cut(object);
        }
    }
    /**
     * Paste: the shapes copied (clipped) go on the current slide of a .pptx, beside the selected one
     * (a step right and down from it), the last of them selected; the file is to be saved.
     */
    @Override
    public void paste(emo.api.shape.DrawObject object) {
        Object clip = clipped();
        emo.pg.model.PresentationModel model = host.getPresentation();
        Object slide = model.getPoiSlideShow().getSlides().get(model.getSlideIndex());
        if (!(clip instanceof org.apache.poi.xslf.usermodel.XMLSlideShow) || !(slide instanceof org.apache.poi.xslf.usermodel.XSLFSlide)) {
            return;
        }
        java.awt.geom.Rectangle2D at = selected() == null ? null : selected().getAnchor();
        org.apache.poi.xslf.usermodel.XSLFShape added = null;
        for (org.apache.poi.xslf.usermodel.XSLFShape shape : ((org.apache.poi.xslf.usermodel.XMLSlideShow) clip).getSlides().get(0).getShapes()) {
            added = put(shape, (org.apache.poi.xslf.usermodel.XSLFSlide) slide);
            java.awt.geom.Rectangle2D was = added.getAnchor();
            if (at != null && added instanceof org.apache.poi.sl.usermodel.PlaceableShape) {
                ((org.apache.poi.sl.usermodel.PlaceableShape<?, ?>) added).setAnchor(new java.awt.geom.Rectangle2D.Double(at.getX() + STEP, at.getY() + STEP, was.getWidth(), was.getHeight()));
            }
        }
        if (added != null) {
            host.getSlideView().select(added);
            fireChangeEvent(added, 0);
        }
    }
    /** How far right and down a pasted shape lies from the selected one, in points. */
    private static final double STEP = 18;
    /**
     * Puts a copy of the shape last on the slide (its picture's data or chart related to the slide, its id
     * one above the slide's highest) and answers it; the slide's shapes are read anew.
     */
    private static org.apache.poi.xslf.usermodel.XSLFShape put(org.apache.poi.xslf.usermodel.XSLFShape from, org.apache.poi.xslf.usermodel.XSLFSlide to) {
        org.apache.xmlbeans.XmlObject xml = from.getXmlObject();
        org.openxmlformats.schemas.presentationml.x2006.main.CTGroupShape tree = to.getXmlObject().getCSld().getSpTree();
        org.apache.xmlbeans.XmlObject copy = xml instanceof org.openxmlformats.schemas.presentationml.x2006.main.CTPicture ? tree.addNewPic()
                : xml instanceof org.openxmlformats.schemas.presentationml.x2006.main.CTConnector ? tree.addNewCxnSp()
                : xml instanceof org.openxmlformats.schemas.presentationml.x2006.main.CTGroupShape ? tree.addNewGrpSp()
                : xml instanceof org.openxmlformats.schemas.presentationml.x2006.main.CTGraphicalObjectFrame ? tree.addNewGraphicFrame() : tree.addNewSp();
        copy.set(xml);
        if (from instanceof org.apache.poi.xslf.usermodel.XSLFPictureShape) {
            org.apache.poi.xslf.usermodel.XSLFPictureData data = ((org.apache.poi.xslf.usermodel.XSLFPictureShape) from).getPictureData();
            org.apache.poi.xslf.usermodel.XSLFPictureData added = to.getSlideShow().addPicture(data.getData(), data.getType());
            ((org.openxmlformats.schemas.presentationml.x2006.main.CTPicture) copy).getBlipFill().getBlip()
                    .setEmbed(to.addRelation(null, org.apache.poi.xslf.usermodel.XSLFRelation.IMAGES, added).getRelationship().getId());
        }
        if (from instanceof org.apache.poi.xslf.usermodel.XSLFGraphicFrame && ((org.apache.poi.xslf.usermodel.XSLFGraphicFrame) from).hasChart()) {
            org.apache.poi.xslf.usermodel.XSLFChart source = ((org.apache.poi.xslf.usermodel.XSLFGraphicFrame) from).getChart();
            org.apache.poi.xslf.usermodel.XSLFChart chart = to.getSlideShow().createChart(to);
            chart.importContent(source);
            try {
                chart.saveWorkbook(source.getWorkbook());
            } catch (java.io.IOException | org.apache.poi.openxml4j.exceptions.InvalidFormatException e) {
                throw new IllegalStateException(e);
            }
            String rel = to.addRelation(null, org.apache.poi.xslf.usermodel.XSLFRelation.CHART, chart).getRelationship().getId();
            for (org.apache.xmlbeans.XmlObject ref : copy.selectPath("declare namespace c='http://schemas.openxmlformats.org/drawingml/2006/chart' .//c:chart")) {
                org.apache.xmlbeans.XmlCursor cursor = ref.newCursor();
                cursor.setAttributeText(new javax.xml.namespace.QName("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id"), rel);
                cursor.dispose();
            }
        }
        int id = 0;
        for (org.apache.poi.xslf.usermodel.XSLFShape shape : to.getShapes()) {
            id = Math.max(id, shape.getShapeId());
        }
        org.apache.xmlbeans.XmlObject[] names = copy.selectPath("declare namespace p='http://schemas.openxmlformats.org/presentationml/2006/main' ./*/p:cNvPr");
        if (names.length > 0) {
            ((org.openxmlformats.schemas.drawingml.x2006.main.CTNonVisualDrawingProps) names[0]).setId(id + 1);
        }
        return rebuilt(to);
    }
    /** The slide's shapes built anew from its shape tree (POI's list lacks what went into the tree); the last of them. */
    private static org.apache.poi.xslf.usermodel.XSLFShape rebuilt(org.apache.poi.xslf.usermodel.XSLFSlide slide) {
        java.util.List<org.apache.poi.xslf.usermodel.XSLFShape> shapes = slide.getShapes();
        shapes.clear();
        shapes.addAll(Shapes.of(slide));
        return shapes.get(shapes.size() - 1);
    }
    /** No shape selected on the slide view. */
    @Override
    public void deSelectAll() {
        if (host.getSlideView().getSelected() != null) {
            host.getSlideView().select(null);
        }
    }
    /** Adds a shape of the kind (group, shape) to the current slide and selects it (see {@link PresentationView#insertShape}). */
    @Override
    public void addNewShape(int a0, int a1, int a2) {
        host.getSlideView().select(host.insertShape(new int[]{a0, a1, a2}));
        fireChangeEvent(null, 0);
    }
    /** Fills the selected shape in the colour (none for a transparent one). */
    @Override
    public void setShapeFillColor(java.lang.Integer fillColor) {
        ((org.apache.poi.sl.usermodel.SimpleShape<?, ?>) selected()).setFillColor(
                android.graphics.Color.alpha(fillColor) == 0 ? null : new java.awt.Color(fillColor, true));
        fireChangeEvent(selected(), 0);
    }
    /** Outlines the selected shape in the colour (none for a transparent one). */
    @Override
    public void setShapeLineColor(java.lang.Integer lineColor) {
        java.lang.Object shape = selected();
        java.awt.Color color = android.graphics.Color.alpha(lineColor) == 0 ? null : new java.awt.Color(lineColor, true);
        if (shape instanceof org.apache.poi.xslf.usermodel.XSLFSimpleShape) {
            ((org.apache.poi.xslf.usermodel.XSLFSimpleShape) shape).setLineColor(color);
        } else {
            ((org.apache.poi.hslf.usermodel.HSLFSimpleShape) shape).setLineColor(color);
        }
        fireChangeEvent(shape, 0);
    }
    /** The selected shape's outline in the width (points). */
    @Override
    public void setShapeLineWidth(java.lang.Float lineWidth) {
        ((org.apache.poi.sl.usermodel.SimpleShape<?, ?>) selected()).setStrokeStyle(lineWidth.doubleValue());
        fireChangeEvent(selected(), 0);
    }
    /** The selected shape's outline in the dash of the index (0 solid). */
    @Override
    public void setShapeLineDash(java.lang.Integer dash) {
        ((org.apache.poi.sl.usermodel.SimpleShape<?, ?>) selected()).setStrokeStyle(org.apache.poi.sl.usermodel.StrokeStyle.LineDash.values()[dash]);
        fireChangeEvent(selected(), 0);
    }
    /** The selected shape's width and height (points), its top left corner staying. */
    @Override
    public void formatAutoShapeWidthAndHeight(float width, float height) {
        org.apache.poi.sl.usermodel.PlaceableShape<?, ?> shape = (org.apache.poi.sl.usermodel.PlaceableShape<?, ?>) selected();
        java.awt.geom.Rectangle2D at = shape.getAnchor();
        shape.setAnchor(new java.awt.geom.Rectangle2D.Double(at.getX(), at.getY(), width, height));
        fireChangeEvent(shape, 0);
    }
    /** The selected shape's width (true) or height (points). */
    @Override
    public void formatAutoShapeWidth_Height(boolean isWidth, float length) {
        java.awt.geom.Rectangle2D at = ((org.apache.poi.sl.usermodel.PlaceableShape<?, ?>) selected()).getAnchor();
        formatAutoShapeWidthAndHeight(isWidth ? length : (float) at.getWidth(), isWidth ? (float) at.getHeight() : length);
    }
    /** Turns the selected shape a quarter to the right (1) or to the left (0), or flips it left to right (2) or upside down (3). */
    @Override
    public void method_flip(int flipType) {
        org.apache.poi.sl.usermodel.PlaceableShape<?, ?> shape = (org.apache.poi.sl.usermodel.PlaceableShape<?, ?>) selected();
        if (flipType == 0 || flipType == 1) {
            shape.setRotation(((shape.getRotation() + (flipType == 1 ? 90 : -90)) % 360 + 360) % 360);
        } else if (flipType == 2) {
            shape.setFlipHorizontal(!shape.getFlipHorizontal());
        } else if (flipType == 3) {
            shape.setFlipVertical(!shape.getFlipVertical());
        }
        fireChangeEvent(shape, 0);
    }
    /** Turns the selected shape to the angle (degrees, clockwise). */
    @Override
    public void method_rotate(float angle) {
        ((org.apache.poi.sl.usermodel.PlaceableShape<?, ?>) selected()).setRotation(emo.shape.warp.ArrayModel.turned(-1, 0, angle));
        fireChangeEvent(selected(), 0);
    }
    /** 121-123, 571: sets the selected text shape's text at the top (0), middle (1) or bottom (2) of its box, as Word's text box. */
    @Override
    public void method_formatTextAnchorType(java.lang.Object anchorType) {
        if (selected() instanceof org.apache.poi.sl.usermodel.TextShape && anchorType instanceof Integer && (Integer) anchorType >= 0 && (Integer) anchorType <= 2) {
            // POI's order, which SlideDesign.textFormat answers back by ordinal
            ((org.apache.poi.sl.usermodel.TextShape<?, ?>) selected()).setVerticalAlignment(org.apache.poi.sl.usermodel.VerticalAlignment.values()[(Integer) anchorType]);
            fireChangeEvent(selected(), 0);
        }
    }
    /** 242: the selected text shape's inner margins (top, bottom, left, right; centimetres), its text body's insets. */
    @Override
    public void method_formatTextMargin(float top, float bottom, float left, float right) {
        if (selected() instanceof org.apache.poi.sl.usermodel.TextShape) {
            float cm = emo.commonkit.UnitKit.UNIT_SCALE;
            ((org.apache.poi.sl.usermodel.TextShape<?, ?>) selected()).setInsets(new org.apache.poi.sl.usermodel.Insets2D(top * cm, left * cm, bottom * cm, right * cm));
            fireChangeEvent(selected(), 0);
        }
    }
    /** 242: the selected text shape's inner margins (top, bottom, left, right; centimetres), or null. */
    @Override
    public float[] textMargins() {
        if (!(selected() instanceof org.apache.poi.sl.usermodel.TextShape)) {
            return null;
        }
        org.apache.poi.sl.usermodel.Insets2D insets = ((org.apache.poi.sl.usermodel.TextShape<?, ?>) selected()).getInsets();
        float cm = emo.commonkit.UnitKit.UNIT_SCALE;
        return new float[] {(float) insets.top / cm, (float) insets.bottom / cm, (float) insets.left / cm, (float) insets.right / cm};
    }
    /** A shape on the slide view changed: the slides show it anew and the file is to be saved; it can be undone. */
    @Override
    public void fireChangeEvent(java.lang.Object source, int a1) {
        host.refreshSlides();
        host.getPresentation().keepEdit();
    }
    /** An edit of the shapes done: the file is to be saved; it can be undone. */
    public void fireUndoableEditUpdate(emo.doors.undo.UndoableEdit edit, java.lang.String name) {
        host.getPresentation().keepEdit();
    }
    public void stopAll() {
    }
    /** The current slide's shapes and pictures (a .pptx's), in its shape tree's order. */
    private java.util.List<org.apache.poi.xslf.usermodel.XSLFShape> objects() {
        java.util.List<org.apache.poi.xslf.usermodel.XSLFShape> objects = new java.util.ArrayList<>();
        emo.pg.model.PresentationModel model = host.getPresentation();
        if (model.getPoiSlideShow() instanceof org.apache.poi.xslf.usermodel.XMLSlideShow && model.getSlideCount() > 0) {
            for (org.apache.poi.xslf.usermodel.XSLFShape shape : ((org.apache.poi.xslf.usermodel.XMLSlideShow) model.getPoiSlideShow()).getSlides().get(model.getSlideIndex()).getShapes()) {
                if (shape instanceof org.apache.poi.xslf.usermodel.XSLFAutoShape || shape instanceof org.apache.poi.xslf.usermodel.XSLFPictureShape) {
                    objects.add(shape);
                }
            }
        }
        return objects;
    }
    /** 376: the current slide's shapes and pictures, each by its name. */
    @Override
    public java.util.List<Object[]> listedObjects() {
        java.util.List<Object[]> list = new java.util.ArrayList<>();
        for (org.apache.poi.xslf.usermodel.XSLFShape shape : objects()) {
            list.add(new Object[] {shape.getXmlObject().getDomNode(), shape.getShapeName()});
        }
        return list;
    }
    /** 377: the current slide's shape or picture at the place is selected on the slide view; the window shows its page. */
    @Override
    public void selectListed(int index) {
        host.getSlideView().select(objects().get(index));
        emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{2, 0, null});
    }
    /** Selects every shape of the current slide on the slide view; the window shows the shapes' page. */
    public void selectAll() {
        host.getSlideView().selectAll();
        if (selected() != null) {
            emo.main.YozoApplication.getInstance().performActionFromApplication(431, new Object[]{2, 0, null});
        }
    }
    public void synchronizeState(java.lang.Object object) {
    }
    public void select(emo.api.shape.DrawObject object, boolean a1) {
    }
    public void select(emo.api.shape.DrawObject object, boolean a1, boolean a2) {
    }
    public emo.api.shape.DrawObject getSolidObject(int a0) {
        return null;
    }
    /**
     * 119: the selected shape one layer down (1) or up (2), to the bottom (3) or to the top (4)
     * among the current slide's shapes: its place in the slide's shape tree (a .pptx's p:spTree, a
     * .ppt's group container), the order they are drawn and saved in.
     */
    public void changePosition(int order, emo.api.shape.DrawObject[] objects) {
        emo.pg.model.PresentationModel presentation = host.getPresentation();
        Object slide = presentation.getPoiSlideShow().getSlides().get(presentation.getSlideIndex());
        java.util.List<? extends org.apache.poi.sl.usermodel.Shape<?, ?>> shapes = ((org.apache.poi.sl.usermodel.Sheet<?, ?>) slide).getShapes();
        int at = -1;
        for (int i = 0; i < shapes.size(); i++) {
            at = shapes.get(i) == selected() || selected() instanceof org.apache.poi.hslf.usermodel.HSLFShape
                    && ((org.apache.poi.hslf.usermodel.HSLFShape) shapes.get(i)).getSpContainer() == ((org.apache.poi.hslf.usermodel.HSLFShape) selected()).getSpContainer() ? i : at;
        }
        int to = emo.shape.warp.ArrayModel.layerIndex(order, at, shapes.size() - 1);
        if (at < 0 || to == at) {
            return;
        }
        if (slide instanceof org.apache.poi.xslf.usermodel.XSLFSheet) {
            org.apache.xmlbeans.XmlCursor from = ((org.apache.poi.xslf.usermodel.XSLFShape) selected()).getXmlObject().newCursor();
            org.apache.xmlbeans.XmlCursor place = ((org.apache.poi.xslf.usermodel.XSLFShape) shapes.get(to)).getXmlObject().newCursor();
            if (to > at) {
                place.toEndToken();
                place.toNextToken();
            }
            from.moveXml(place);
            from.dispose();
            place.dispose();
            // the moved XML has new objects: the slide's list takes the shape POI builds over them
            java.util.List<org.apache.poi.xslf.usermodel.XSLFShape> list = ((org.apache.poi.xslf.usermodel.XSLFSheet) slide).getShapes();
            list.remove(at);
            list.add(to, Shapes.of((org.apache.poi.xslf.usermodel.XSLFSlide) slide).get(to));
            host.getSlideView().select(list.get(to));
        } else {
            org.apache.poi.ddf.EscherContainerRecord group = ((org.apache.poi.hslf.usermodel.HSLFSheet) slide).getPPDrawing().getDgContainer()
                    .getChildById(org.apache.poi.ddf.EscherContainerRecord.SPGR_CONTAINER);
            java.util.List<org.apache.poi.ddf.EscherRecord> records = group.getChildRecords();
            org.apache.poi.ddf.EscherRecord record = ((org.apache.poi.hslf.usermodel.HSLFShape) selected()).getSpContainer();
            int place = records.indexOf(((org.apache.poi.hslf.usermodel.HSLFShape) shapes.get(to)).getSpContainer());
            records.remove(record);
            // before the neighbour, or after it (whose place the removal moved up one)
            records.add(place, record);
            group.setChildRecords(records);
        }
        fireChangeEvent(selected(), 0);
    }
    /** The shapes POI builds over the slide's shape tree. */
    public static java.util.List<org.apache.poi.xslf.usermodel.XSLFShape> shapesOf(org.apache.poi.xslf.usermodel.XSLFSlide slide) {
        return Shapes.of(slide);
    }
    /** Reaches POI's building of a slide's shapes from its shape tree. */
    private abstract static class Shapes extends org.apache.poi.xslf.usermodel.XSLFSheet {
        static java.util.List<org.apache.poi.xslf.usermodel.XSLFShape> of(org.apache.poi.xslf.usermodel.XSLFSlide slide) {
            return buildShapes(slide.getXmlObject().getCSld().getSpTree(), slide);
        }
    }
    public void copySlideObjects(emo.pg.model.slide.Slide a0, emo.pg.model.slide.Slide a1) {
    }
    public void copyMasterObjects(emo.pg.model.slide.MasterPage a0, emo.pg.model.slide.MasterPage a1) {
    }
    public int[] getSelectedParagraphs() {
        return null;
    }
    /**
     * 541 (the rows and columns switched), 542 (Select data): the chart engine works over the
     * selected slide chart's data in its embedded workbook (XSLFChart.getWorkbook, written back into
     * the .pptx when it is saved), where ChartControl's range code finds its series' cells. A chart
     * whose first chart group's series hold their values in the chart only (literals) gets them
     * written into the workbook's first sheet as a chart's data sheet holds them (a series a column
     * named in the first row, the categories in the first column), and its series refer to them;
     * for 542 the chart's data is then shown for editing (showData).
     */
    public void switchChartData(emo.graphics.shape.SolidObject object, boolean switchOnly) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = object instanceof emo.chart.undo.ChartObject ? ((emo.chart.undo.ChartObject) object).getChart().getChart() : null;
        org.apache.poi.xddf.usermodel.chart.XDDFChartData data = chart == null || chart.getChartSeries().isEmpty() ? null : chart.getChartSeries().get(0);
        if (data == null || data.getSeriesCount() == 0 || data.getSeries(0).getValuesData().isReference()) {
            showData(chart, switchOnly);
            return;
        }
        java.util.List<String> names = emo.chart.control.ChartControl.names(chart);
        for (int i = 0; i < data.getSeriesCount(); i++) {
            org.apache.poi.xddf.usermodel.chart.XDDFChartData.Series series = data.getSeries(i);
            org.apache.poi.xddf.usermodel.chart.XDDFDataSource<?> categories = series.getCategoryData();
            int count = series.getValuesData().getPointCount();
            Number[] values = new Number[count];
            String[] texts = new String[count];
            for (int point = 0; point < count; point++) {
                Number value = series.getValuesData().getPointAt(point);
                Object category = categories == null || point >= categories.getPointCount() ? null : categories.getPointAt(point);
                values[point] = value == null ? 0 : value;
                texts[point] = category == null ? String.valueOf(point + 1) : category.toString();
            }
            series.replaceData(org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory.fromArray(texts,
                            chart.formatRange(new org.apache.poi.ss.util.CellRangeAddress(1, count, 0, 0)), 0),
                    org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory.fromArray(values,
                            chart.formatRange(new org.apache.poi.ss.util.CellRangeAddress(1, count, i + 1, i + 1)), i + 1));
            series.setTitle(names.get(i), chart.setSheetTitle(names.get(i), i + 1));
        }
        // POI writes the values of sources that name cells into the workbook's sheet
        chart.plot(data);
        showData(chart, switchOnly);
    }
    /** 542 (switchOnly false): shows the chart's data for editing (ChartControl.showDataTable); on OK the slides show it anew and the file is to be saved. */
    private void showData(org.apache.poi.xddf.usermodel.chart.XDDFChart chart, boolean switchOnly) {
        if (!switchOnly) {
            emo.chart.control.ChartControl.showDataTable(emo.main.MainApp.getInstance().getActivity(), chart, () -> fireChangeEvent(chart, 147));
        }
    }
    /**
     * 41: a chart of the chart pages' type and subtype, packed as (type << 16) + subtype
     * (SheetTable.plot's), of Word's sample data (WordActionManager.plotSample), three quarters of
     * the slide wide in its middle, on the current slide of a .pptx (none on a .ppt), selected; the
     * file is to be saved.
     */
    public void setPackedIndex(int packedIndex) {
        int[] kind = {packedIndex >> 16, packedIndex & 0xFFFF};
        emo.pg.model.PresentationModel model = host.getPresentation();
        if (!(model.getPoiSlideShow() instanceof org.apache.poi.xslf.usermodel.XMLSlideShow) || emo.ss.control.SheetTable.chartType(kind[0]) == null) {
            return;
        }
        org.apache.poi.xslf.usermodel.XMLSlideShow show = (org.apache.poi.xslf.usermodel.XMLSlideShow) model.getPoiSlideShow();
        org.apache.poi.xslf.usermodel.XSLFSlide slide = show.getSlides().get(model.getSlideIndex());
        org.apache.poi.xslf.usermodel.XSLFChart chart = show.createChart(slide);
        double width = show.getPageSize().width * 3 / 4.0;
        slide.addChart(chart, new java.awt.geom.Rectangle2D.Double(width / 6, (show.getPageSize().height - width * 3 / 5) / 2, width, width * 3 / 5));
        emo.wp.control.WordActionManager.plotSample(chart, kind);
        host.getSlideView().select(rebuilt(slide));
        fireChangeEvent(null, 0);
    }
    /** The model of the shapes: the presentation. */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends emo.shape.ObjectView> T getModel() {
        return (T) host.getPresentation();
    }
}
