package emo.chart.control;

/**
 * Document engine stand-in: only the members the app calls; see README. The settings of the
 * active chart (ChartCommage.getActiveVChart, POI's chart): its type and subtype as the chart
 * pages number them, and its titles (kind 0 the chart's, 1 the horizontal axis's, 2 the vertical
 * axis's): shown or not, their text and the chart title's place; its background colour and the
 * colour set of its series; its legend and its place, its data labels, its axes (vertical false the
 * horizontal one, true the vertical one: shown, their labels, tick marks and grid lines), its
 * border and font, its axes' labels' angle, its series from the rows or the columns of its range,
 * its style, its type and its data range (also shown for editing as a grid); written into POI's chart.
 */
public class ChartControl {
    private static final String NS = org.apache.poi.xssf.usermodel.XSSFRelation.NS_CHART;
    /** The text a title is given when it is shown without one. */
    private static final String[] DEFAULT_TITLES = {"Chart Title", "Axis Title", "Axis Title"};

    public ChartControl() {
    }
    private static org.apache.poi.xddf.usermodel.chart.XDDFChart chart() {
        VChart active = ChartCommage.getActiveVChart();
        return active == null ? null : active.getChart();
    }
    /** The axis drawn along the bottom or top (horizontal) or along a side, or null. */
    private static org.apache.xmlbeans.XmlObject axis(org.apache.poi.xddf.usermodel.chart.XDDFChart chart, boolean horizontal) {
        for (org.apache.xmlbeans.XmlObject axis : axes(chart)) {
            org.apache.xmlbeans.XmlObject[] position = axis.selectChildren(NS, "axPos");
            if (position.length > 0 && isHorizontal(((org.openxmlformats.schemas.drawingml.x2006.chart.CTAxPos) position[0]).getVal()) == horizontal) {
                return axis;
            }
        }
        return null;
    }
    /** The axes of the chart's plot area. */
    private static java.util.List<org.apache.xmlbeans.XmlObject> axes(org.apache.poi.xddf.usermodel.chart.XDDFChart chart) {
        org.openxmlformats.schemas.drawingml.x2006.chart.CTPlotArea plot = chart.getCTChart().getPlotArea();
        java.util.List<org.apache.xmlbeans.XmlObject> axes = new java.util.ArrayList<>();
        java.util.Collections.addAll(axes, plot.getCatAxArray());
        java.util.Collections.addAll(axes, plot.getDateAxArray());
        java.util.Collections.addAll(axes, plot.getValAxArray());
        java.util.Collections.addAll(axes, plot.getSerAxArray());
        return axes;
    }
    /** The axis along the bottom or top (horizontal) or along a side, as XDDF's, or null. */
    private static org.apache.poi.xddf.usermodel.chart.XDDFChartAxis xddfAxis(org.apache.poi.xddf.usermodel.chart.XDDFChart chart, boolean horizontal) {
        for (org.apache.poi.xddf.usermodel.chart.XDDFChartAxis axis : chart.getAxes()) {
            if ((axis.getPosition() == org.apache.poi.xddf.usermodel.chart.AxisPosition.BOTTOM
                    || axis.getPosition() == org.apache.poi.xddf.usermodel.chart.AxisPosition.TOP) == horizontal) {
                return axis;
            }
        }
        return null;
    }
    /** The val of the element, "" where it has none; null for no element. */
    private static String val(org.apache.xmlbeans.XmlObject element) {
        org.apache.xmlbeans.XmlObject val = element == null ? null : element.selectAttribute("", "val");
        return element == null ? null : val == null ? "" : ((org.apache.xmlbeans.SimpleValue) val).getStringValue();
    }
    /** The first child of the element by its name in the chart's namespace, or null. */
    private static org.apache.xmlbeans.XmlObject child(org.apache.xmlbeans.XmlObject element, String name) {
        org.apache.xmlbeans.XmlObject[] found = element == null ? new org.apache.xmlbeans.XmlObject[0] : element.selectChildren(NS, name);
        return found.length > 0 ? found[0] : null;
    }
    private static void remove(org.apache.xmlbeans.XmlObject element) {
        try (org.apache.xmlbeans.XmlCursor cursor = element.newCursor()) {
            cursor.removeXml();
        }
    }
    /**
     * Whether the chart's horizontal (vertical false) or vertical (vertical true) axis shows the element: "delete"
     * the axis itself, "tickLblPos" its labels, "majorTickMark" and "minorTickMark" its tick marks
     * (shown by default), "majorGridlines" and "minorGridlines" its grid lines; false without the axis.
     */
    public static boolean shows(org.apache.poi.xddf.usermodel.chart.XDDFChart chart, boolean vertical, String element) {
        org.apache.xmlbeans.XmlObject axis = chart == null ? null : axis(chart, !vertical);
        String val = val(child(axis, element));
        return axis != null && (element.endsWith("Gridlines") ? val != null
                : element.equals("delete") ? val == null || val.equals("0") || val.equals("false") : !"none".equals(val));
    }
    /** Sets the element of the active chart's axis (vertical as in shows) where the axis has it. */
    private static void setAxis(boolean vertical, String element, java.util.function.Consumer<org.apache.poi.xddf.usermodel.chart.XDDFChartAxis> set) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        if (chart != null && child(axis(chart, !vertical), element) != null) {
            set.accept(xddfAxis(chart, !vertical));
        }
    }
    /** Gives the active chart's axis (vertical as in shows) its major or minor grid lines, or takes them away. */
    private static void setGridLines(boolean vertical, boolean major, java.lang.Boolean visible) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        org.apache.xmlbeans.XmlObject axis = chart == null ? null : axis(chart, !vertical);
        org.apache.xmlbeans.XmlObject lines = child(axis, major ? "majorGridlines" : "minorGridlines");
        if (axis == null || visible == null || visible == (lines != null)) {
            return;
        }
        if (!visible) {
            remove(lines);
        } else if (major) {
            xddfAxis(chart, !vertical).getOrAddMajorGridProperties();
        } else {
            xddfAxis(chart, !vertical).getOrAddMinorGridProperties();
        }
    }
    /** The chart groups of the plot area: its bar, line, pie... charts, the children that hold series. */
    public static java.util.List<org.apache.xmlbeans.XmlObject> groups(org.apache.poi.xddf.usermodel.chart.XDDFChart chart) {
        java.util.List<org.apache.xmlbeans.XmlObject> groups = new java.util.ArrayList<>();
        try (org.apache.xmlbeans.XmlCursor cursor = chart.getCTChart().getPlotArea().newCursor()) {
            for (boolean more = cursor.toFirstChild(); more; more = cursor.toNextSibling()) {
                if (cursor.getObject().selectChildren(NS, "ser").length > 0) {
                    groups.add(cursor.getObject());
                }
            }
        }
        return groups;
    }
    /** The names of the chart's series, in their order: the text of each one's tx, else "Series" and its number. */
    public static java.util.List<String> names(org.apache.poi.xddf.usermodel.chart.XDDFChart chart) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (org.apache.xmlbeans.XmlObject group : groups(chart)) {
            for (org.apache.xmlbeans.XmlObject series : group.selectChildren(NS, "ser")) {
                org.apache.xmlbeans.XmlObject[] text = series.selectPath("declare namespace c='" + NS + "' ./c:tx//c:v");
                names.add(text.length > 0 ? ((org.apache.xmlbeans.SimpleValue) text[0]).getStringValue() : "Series" + (names.size() + 1));
            }
        }
        return names;
    }
    private static boolean isHorizontal(org.openxmlformats.schemas.drawingml.x2006.chart.STAxPos.Enum position) {
        return position == org.openxmlformats.schemas.drawingml.x2006.chart.STAxPos.B
                || position == org.openxmlformats.schemas.drawingml.x2006.chart.STAxPos.T;
    }
    /** The title of the kind of the active chart, or null when it has none. */
    private static org.openxmlformats.schemas.drawingml.x2006.chart.CTTitle title(int kind) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        return chart == null ? null : getTitle(chart, kind);
    }
    /** The title of the kind of the chart, or null when it has none. */
    public static org.openxmlformats.schemas.drawingml.x2006.chart.CTTitle getTitle(org.apache.poi.xddf.usermodel.chart.XDDFChart chart, int kind) {
        if (kind == 0) {
            return chart.getCTChart().isSetTitle() ? chart.getCTChart().getTitle() : null;
        }
        org.apache.xmlbeans.XmlObject axis = axis(chart, kind == 1);
        org.apache.xmlbeans.XmlObject[] title = axis == null ? new org.apache.xmlbeans.XmlObject[0] : axis.selectChildren(NS, "title");
        return title.length > 0 ? (org.openxmlformats.schemas.drawingml.x2006.chart.CTTitle) title[0] : null;
    }
    /** The title's text (its lines joined by line breaks), "" for a title without text of its own. */
    public static String getText(org.openxmlformats.schemas.drawingml.x2006.chart.CTTitle title) {
        StringBuilder text = new StringBuilder();
        if (title != null && title.isSetTx() && title.getTx().isSetRich()) {
            for (org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraph line : title.getTx().getRich().getPArray()) {
                text.append(text.length() > 0 ? "\n" : "");
                for (org.openxmlformats.schemas.drawingml.x2006.main.CTRegularTextRun run : line.getRArray()) {
                    text.append(run.getT());
                }
            }
        }
        return text.toString();
    }
    /** 167, 176: the angle (degrees) of the labels of the active chart's axis, 0 where not turned; null without the axis. */
    public static java.lang.Object getAxisLabelAngle(boolean vertical) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        org.apache.xmlbeans.XmlObject text = chart == null ? null : child(axis(chart, !vertical), "txPr");
        return chart == null || axis(chart, !vertical) == null ? null : text != null && ((org.openxmlformats.schemas.drawingml.x2006.main.CTTextBody) text).getBodyPr().isSetRot()
                ? -((org.openxmlformats.schemas.drawingml.x2006.main.CTTextBody) text).getBodyPr().getRot() / 60000 : 0;
    }
    /** 184: the active chart's background colour, white where it has none of its own; null without a chart. */
    public static java.lang.Object getChartBgColor() {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        return chart == null ? null : background(chart);
    }
    /** 545: the active chart's colour set as the colour pages read it: {its place in COLOURS, -1}; null without a chart. */
    public static java.lang.Object getChartColor() {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        return chart == null ? null : new int[]{colours(chart.getChartSeries()), -1};
    }
    /**
     * The colour sets of the chart colour pages (545), in their order: a series is filled in the
     * colour at its place in the set (round again past its end), a pie's slices in one each. The
     * first is the colours a chart has where its series have none of their own.
     */
    public static final int[][] COLOURS = {{0xFF4472C4, 0xFFED7D31, 0xFFA5A5A5, 0xFFFFC000, 0xFF5B9BD5, 0xFF70AD47},
            {0xFF5B9BD5, 0xFF70AD47, 0xFF264478, 0xFF9E480E}, {0xFF2F5597, 0xFF4472C4, 0xFF8FAADC, 0xFF1F3864},
            {0xFFED7D31, 0xFFC55A11, 0xFFF4B183, 0xFF843C0C}, {0xFFA5A5A5, 0xFF7B7B7B, 0xFFC9C9C9, 0xFF525252},
            {0xFFFFC000, 0xFFBF9000, 0xFFFFD966, 0xFF7F6000}, {0xFF70AD47, 0xFF548235, 0xFFA9D18E, 0xFF385723},
            {0xFF7030A0, 0xFF5B2C86, 0xFFB4A7D6, 0xFF3C1361}};
    /** The colour (ARGB) of the solid fill, or null for another fill or none. */
    private static Integer colour(org.apache.poi.xddf.usermodel.XDDFShapeProperties properties) {
        Object fill = properties == null ? null : properties.getFillProperties();
        Object colour = fill instanceof org.apache.poi.xddf.usermodel.XDDFSolidFillProperties ? ((org.apache.poi.xddf.usermodel.XDDFSolidFillProperties) fill).getColor() : null;
        return colour instanceof org.apache.poi.xddf.usermodel.XDDFColorRgbBinary
                ? 0xFF000000 | Integer.parseInt(((org.apache.poi.xddf.usermodel.XDDFColorRgbBinary) colour).toRGBHex(), 16) : null;
    }
    /** A solid fill of the colour (ARGB). */
    private static org.apache.poi.xddf.usermodel.XDDFSolidFillProperties fill(int colour) {
        return new org.apache.poi.xddf.usermodel.XDDFSolidFillProperties(org.apache.poi.xddf.usermodel.XDDFColor.from(
                new byte[]{(byte) (colour >> 16), (byte) (colour >> 8), (byte) colour}));
    }
    /** The colour set of a chart of the data (its getChartSeries()): the place in COLOURS of the set whose first colour fills its first series; 0 where none does. */
    public static int colours(java.util.List<org.apache.poi.xddf.usermodel.chart.XDDFChartData> data) {
        Integer first = data.isEmpty() || data.get(0).getSeriesCount() == 0 ? null
                : colour(data.get(0).getSeries(0).getShapeProperties());
        for (int i = 0; first != null && i < COLOURS.length; i++) {
            if (COLOURS[i][0] == first) {
                return i;
            }
        }
        return 0;
    }
    /** The chart's background: its chart space's solid fill, else white. */
    public static int background(org.apache.poi.xddf.usermodel.chart.XDDFChart chart) {
        Integer colour = chart.getCTChartSpace().isSetSpPr() ? colour(new org.apache.poi.xddf.usermodel.XDDFShapeProperties(chart.getCTChartSpace().getSpPr())) : null;
        return colour == null ? 0xFFFFFFFF : colour;
    }
    /**
     * The chart styles of the style pages, in their order (Excel's styles 1 to 8): the colours of
     * the series of each, a series in the colour at its place (round again past the end): greys,
     * the colours of COLOURS' first set, then each of its six colours in its shades.
     */
    public static final int[][] STYLES = new int[8][];
    static {
        STYLES[0] = new int[]{0xFF7F7F7F, 0xFF404040, 0xFFA6A6A6, 0xFF262626, 0xFFBFBFBF, 0xFF595959};
        STYLES[1] = COLOURS[0];
        for (int i = 2; i < STYLES.length; i++) {
            int colour = COLOURS[0][i - 2];
            float[] shades = {0, -0.25f, 0.4f, -0.5f, 0.6f, -0.7f};
            STYLES[i] = new int[shades.length];
            for (int k = 0; k < shades.length; k++) {
                int shaded = 0xFF000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int c = colour >> shift & 0xFF;
                    shaded |= Math.round(shades[k] < 0 ? c * (1 + shades[k]) : c + (255 - c) * shades[k]) << shift;
                }
                STYLES[i][k] = shaded;
            }
        }
    }
    /** 544: the active chart's style as the style pages number it (its c:style less one; Excel's default 2 where it has none); null without a chart. */
    public static java.lang.Object getChartStyleMenuId() {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        String style = chart == null ? null : style(chart, null);
        return chart == null ? null : style == null || style.isEmpty() ? 1 : Integer.parseInt(style) - 1;
    }
    /**
     * The val of the chart's c:style (null where it has none), which value replaces where not null (a
     * new c:style where the schema puts it: before the colour map, pivot source, protection and
     * chart). Read by a cursor, as POI's schemas do not type it.
     */
    private static String style(org.apache.poi.xddf.usermodel.chart.XDDFChart chart, String value) {
        javax.xml.namespace.QName val = new javax.xml.namespace.QName("val");
        try (org.apache.xmlbeans.XmlCursor cursor = chart.getCTChartSpace().newCursor()) {
            for (boolean more = cursor.toFirstChild(); more; more = cursor.toNextSibling()) {
                String name = cursor.getName().getLocalPart();
                if (name.equals("style")) {
                    if (value != null) {
                        cursor.setAttributeText(val, value);
                    }
                    return value != null ? value : cursor.getAttributeText(val);
                }
                if (value != null && java.util.Arrays.asList("clrMapOvr", "pivotSource", "protection", "chart").contains(name)) {
                    cursor.beginElement(new javax.xml.namespace.QName(NS, "style"));
                    cursor.insertAttributeWithValue("val", value);
                    return value;
                }
            }
        }
        return null;
    }
    /** Stacked (1) or 100% stacked (2) columns or bars, else 0. */
    public static int getChartSubType() {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        if (chart == null || chart.getChartSeries().isEmpty()
                || !(chart.getChartSeries().get(0) instanceof org.apache.poi.xddf.usermodel.chart.XDDFBarChartData)) {
            return 0;
        }
        org.apache.poi.xddf.usermodel.chart.BarGrouping grouping = ((org.apache.poi.xddf.usermodel.chart.XDDFBarChartData) chart.getChartSeries().get(0)).getBarGrouping();
        return grouping == org.apache.poi.xddf.usermodel.chart.BarGrouping.STACKED ? 1
                : grouping == org.apache.poi.xddf.usermodel.chart.BarGrouping.PERCENT_STACKED ? 2 : 0;
    }
    /** 0 column, 1 bar, 2 line, 3 pie, 4 scatter, 5 area, 6 doughnut, 7 radar (as a chart is inserted). */
    public static int getChartType() {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        Object data = chart == null || chart.getChartSeries().isEmpty() ? null : chart.getChartSeries().get(0);
        Class<?>[] kinds = {org.apache.poi.xddf.usermodel.chart.XDDFBarChartData.class, org.apache.poi.xddf.usermodel.chart.XDDFLineChartData.class,
                org.apache.poi.xddf.usermodel.chart.XDDFPieChartData.class, org.apache.poi.xddf.usermodel.chart.XDDFScatterChartData.class,
                org.apache.poi.xddf.usermodel.chart.XDDFAreaChartData.class, org.apache.poi.xddf.usermodel.chart.XDDFDoughnutChartData.class,
                org.apache.poi.xddf.usermodel.chart.XDDFRadarChartData.class};
        for (int i = 0; i < kinds.length; i++) {
            if (kinds[i].isInstance(data)) {
                return i > 0 ? i + 1 : ((org.apache.poi.xddf.usermodel.chart.XDDFBarChartData) data).getBarDirection()
                        == org.apache.poi.xddf.usermodel.chart.BarDirection.BAR ? 1 : 0;
            }
        }
        return 0;
    }
    /** The run properties of the active chart's text (its chart space's txPr), made where missing; null without a chart. */
    private static org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties font(boolean make) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        org.openxmlformats.schemas.drawingml.x2006.chart.CTChartSpace space = chart == null ? null : chart.getCTChartSpace();
        if (space == null || !make && !(space.isSetTxPr() && space.getTxPr().sizeOfPArray() > 0 && space.getTxPr().getPArray(0).isSetPPr()
                && space.getTxPr().getPArray(0).getPPr().isSetDefRPr())) {
            return null;
        }
        org.openxmlformats.schemas.drawingml.x2006.main.CTTextBody body = space.isSetTxPr() ? space.getTxPr() : space.addNewTxPr();
        if (body.getBodyPr() == null) {
            body.addNewBodyPr();
        }
        org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraph line = body.sizeOfPArray() > 0 ? body.getPArray(0) : body.addNewP();
        org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraphProperties properties = line.isSetPPr() ? line.getPPr() : line.addNewPPr();
        return properties.isSetDefRPr() ? properties.getDefRPr() : properties.addNewDefRPr();
    }
    /** 165: the typeface of the active chart's text, Calibri where it names none. */
    public static java.lang.Object getFontName() {
        org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties font = font(false);
        return font != null && font.isSetLatin() ? font.getLatin().getTypeface() : "Calibri";
    }
    /** 164: the size in points of the active chart's text, 10 where it gives none. */
    public static java.lang.Object getFontSize() {
        org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties font = font(false);
        return font != null && font.isSetSz() ? font.getSz() / 100 : 10;
    }
    /** The legend's places as the chart pages number them (1 bottom, 2 top right, 3 top, 4 right, 5 left). */
    private static final org.apache.poi.xddf.usermodel.chart.LegendPosition[] LEGEND = {null,
            org.apache.poi.xddf.usermodel.chart.LegendPosition.BOTTOM, org.apache.poi.xddf.usermodel.chart.LegendPosition.TOP_RIGHT,
            org.apache.poi.xddf.usermodel.chart.LegendPosition.TOP, org.apache.poi.xddf.usermodel.chart.LegendPosition.RIGHT,
            org.apache.poi.xddf.usermodel.chart.LegendPosition.LEFT};
    /** The place of the chart's legend (as LEGEND numbers it), right (4) where it has none. */
    public static int legendPos(org.apache.poi.xddf.usermodel.chart.XDDFChart chart) {
        int place = chart.getCTChart().isSetLegend()
                ? java.util.Arrays.asList(LEGEND).indexOf(new org.apache.poi.xddf.usermodel.chart.XDDFChartLegend(chart.getCTChart()).getPosition()) : -1;
        return place > 0 ? place : 4;
    }
    /** 161: the place of the active chart's legend; null without a chart. */
    public static java.lang.Object getLegendPos() {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        return chart == null ? null : legendPos(chart);
    }
    public static java.lang.Object getTitleContent(int kind) {
        return getText(title(kind));
    }
    /** The chart title's place: 0 above the chart, 1 over it. */
    public static java.lang.Object getTitleLocation(int kind) {
        org.openxmlformats.schemas.drawingml.x2006.chart.CTTitle title = title(kind);
        return title != null && title.isSetOverlay() && title.getOverlay().getVal() ? 1 : 0;
    }
    /** Whether the chart's border is drawn: its chart space's line, unless it has none (noFill). */
    public static boolean hasBorder(org.apache.poi.xddf.usermodel.chart.XDDFChart chart) {
        org.openxmlformats.schemas.drawingml.x2006.chart.CTChartSpace space = chart.getCTChartSpace();
        return !(space.isSetSpPr() && space.getSpPr().isSetLn() && space.getSpPr().getLn().isSetNoFill());
    }
    /** 162: whether the active chart has its border. */
    public static java.lang.Object isAreaBorderVisible() {
        return chart() != null && hasBorder(chart());
    }
    /** 174, 183: whether the active chart's axis is shown. */
    public static java.lang.Object isAxisVisible(boolean vertical) {
        return shows(chart(), vertical, "delete");
    }
    /** Whether the chart shows its values beside its points: its first chart group's or first series' data labels show them. */
    public static boolean hasDataLabels(org.apache.poi.xddf.usermodel.chart.XDDFChart chart) {
        java.util.List<org.apache.xmlbeans.XmlObject> groups = groups(chart);
        org.apache.xmlbeans.XmlObject group = groups.isEmpty() ? null : groups.get(0);
        org.apache.xmlbeans.XmlObject labels = child(group, "dLbls") != null ? child(group, "dLbls") : child(child(group, "ser"), "dLbls");
        String show = val(child(labels, "showVal"));
        return show != null && !show.equals("0") && !show.equals("false");
    }
    /** 163: whether the active chart shows its data labels. */
    public static java.lang.Object isChartDataLabelVisible() {
        return chart() != null && hasDataLabels(chart());
    }
    /**
     * Whether the chart source (POI's, a ChartObject's source; null: the active chart, as the chart pages
     * ask) has no sheet that holds its data: a sheet's chart whose series name no single area of one
     * of its workbook's sheets (getDataRange). A Word or slide chart has its embedded workbook's.
     */
    public static boolean isChartSourceSheetNull(java.lang.Object source) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = source == null ? chart() : source instanceof org.apache.poi.xddf.usermodel.chart.XDDFChart ? (org.apache.poi.xddf.usermodel.chart.XDDFChart) source : null;
        if (!(chart instanceof org.apache.poi.xssf.usermodel.XSSFChart)) {
            return chart == null;
        }
        org.apache.poi.ss.util.AreaReference range = chart.getChartSeries().isEmpty() ? null : range(chart);
        return range == null || sheet(chart, range.getFirstCell().getSheetName()) == null;
    }
    /** 160: whether the active chart has a legend. */
    public static java.lang.Object isLegendVisible() {
        return chart() != null && chart().getCTChart().isSetLegend();
    }
    public static java.lang.Object isMajorGridLineVisible(boolean vertical) {
        return shows(chart(), vertical, "majorGridlines");
    }
    public static java.lang.Object isMajorTickVisible(boolean vertical) {
        return shows(chart(), vertical, "majorTickMark");
    }
    public static java.lang.Object isMinorGridLineVisible(boolean vertical) {
        return shows(chart(), vertical, "minorGridlines");
    }
    public static java.lang.Object isMinorTickVisible(boolean vertical) {
        return shows(chart(), vertical, "minorTickMark");
    }
    /** The cells of the series' values (a reference of a single area), or null. */
    private static org.apache.poi.ss.util.AreaReference area(org.apache.poi.xddf.usermodel.chart.XDDFChartData.Series series) {
        org.apache.poi.xddf.usermodel.chart.XDDFDataSource<?> values = series.getValuesData();
        return values.isReference() && org.apache.poi.ss.util.AreaReference.isContiguous(values.getDataRangeReference())
                ? new org.apache.poi.ss.util.AreaReference(values.getDataRangeReference(), org.apache.poi.ss.SpreadsheetVersion.EXCEL2007) : null;
    }
    /** Whether the chart's first series' values lie along a row of its range (more than one cell, or one above the next series'). */
    private static boolean inRows(org.apache.poi.xddf.usermodel.chart.XDDFChartData data) {
        org.apache.poi.ss.util.AreaReference first = data.getSeriesCount() == 0 ? null : area(data.getSeries(0));
        org.apache.poi.ss.util.AreaReference next = data.getSeriesCount() < 2 ? null : area(data.getSeries(1));
        return first != null && first.getFirstCell().getRow() == first.getLastCell().getRow()
                && (first.getFirstCell().getCol() != first.getLastCell().getCol() || next != null && next.getFirstCell().getRow() != first.getFirstCell().getRow());
    }
    /** 541: 1 where the active chart's series are its range's rows, 2 its columns; null without a chart. */
    public static java.lang.Object isRow() {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        return chart == null ? null : !chart.getChartSeries().isEmpty() && inRows(chart.getChartSeries().get(0)) ? 1 : 2;
    }
    /** 166, 175: whether the active chart's axis shows its labels. */
    public static java.lang.Object isTickMarkVisible(boolean vertical) {
        return shows(chart(), vertical, "tickLblPos");
    }
    public static java.lang.Object isTitleVisible() {
        return title(0) != null;
    }
    public static java.lang.Object isXTitleVisible() {
        return title(1) != null;
    }
    public static java.lang.Object isYTitleVisible() {
        return title(2) != null;
    }
    /** 162: gives the active chart its border (a grey line) or none; null turns it over. */
    public static void setAreaBorderVisible(java.lang.Boolean visible) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        if (chart == null) {
            return;
        }
        boolean shown = visible == null ? !hasBorder(chart) : visible;
        org.openxmlformats.schemas.drawingml.x2006.chart.CTChartSpace space = chart.getCTChartSpace();
        new org.apache.poi.xddf.usermodel.XDDFShapeProperties(space.isSetSpPr() ? space.getSpPr() : space.addNewSpPr()).setLineProperties(new org.apache.poi.xddf.usermodel.XDDFLineProperties(
                shown ? fill(0xFF808080) : new org.apache.poi.xddf.usermodel.XDDFNoFillProperties()));
    }
    /** 167, 176: turns the labels of the active chart's axis to the angle (degrees; its text's bodyPr rot). */
    public static void setAxisLabelAngle(boolean vertical, int angle) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        org.apache.poi.xddf.usermodel.chart.XDDFChartAxis axis = chart == null ? null : xddfAxis(chart, !vertical);
        if (axis != null) {
            axis.getOrAddTextProperties();
            ((org.openxmlformats.schemas.drawingml.x2006.main.CTTextBody) child(axis(chart, !vertical), "txPr")).getBodyPr().setRot(-angle * 60000);
        }
    }
    public static void setAxisVisible(boolean vertical, java.lang.Boolean visible) {
        setAxis(vertical, "delete", axis -> axis.setVisible(visible));
    }
    /** 184: fills the active chart's chart space in the colour. */
    public static void setChartBgColor(java.lang.Integer color) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        if (chart != null && color != null) {
            org.openxmlformats.schemas.drawingml.x2006.chart.CTChartSpace space = chart.getCTChartSpace();
            new org.apache.poi.xddf.usermodel.XDDFShapeProperties(space.isSetSpPr() ? space.getSpPr() : space.addNewSpPr()).setFillProperties(fill(color));
        }
    }
    /** 545: fills the active chart's series in the colour set at the place index of COLOURS, each in the set's colour at its place. */
    public static void setChartColor(java.lang.Integer index) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        if (chart == null || index == null || index < 0 || index >= COLOURS.length) {
            return;
        }
        fill(chart, COLOURS[index]);
    }
    /** Fills the chart's series, each in the colour at its place in the colours (round again past their end). */
    private static void fill(org.apache.poi.xddf.usermodel.chart.XDDFChart chart, int[] colours) {
        int place = 0;
        for (org.apache.poi.xddf.usermodel.chart.XDDFChartData data : chart.getChartSeries()) {
            for (int i = 0; i < data.getSeriesCount(); i++, place++) {
                data.getSeries(i).setFillProperties(fill(colours[place % colours.length]));
            }
        }
    }
    /** The colour (ARGB) of the series: its own solid fill, else the colour at its place in COLOURS' first set. */
    public static int colour(org.apache.poi.xddf.usermodel.chart.XDDFChartData.Series series, int place) {
        Integer colour = colour(series.getShapeProperties());
        return colour != null ? colour : COLOURS[0][place % COLOURS[0].length];
    }
    /** 163: shows the values of the active chart's series beside their points (each chart group's data labels), or none. */
    public static void setChartDataLabel(java.lang.Boolean visible) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        for (org.apache.xmlbeans.XmlObject group : chart == null || visible == null ? new java.util.ArrayList<org.apache.xmlbeans.XmlObject>() : groups(chart)) {
            org.apache.xmlbeans.XmlObject[] series = group.selectChildren(NS, "ser");
            for (org.apache.xmlbeans.XmlObject each : series) {
                for (org.apache.xmlbeans.XmlObject labels : each.selectChildren(NS, "dLbls")) {
                    remove(labels);
                }
            }
            for (org.apache.xmlbeans.XmlObject labels : group.selectChildren(NS, "dLbls")) {
                remove(labels);
            }
            if (!visible) {
                continue;
            }
            // a chart group's dLbls follows its last series
            try (org.apache.xmlbeans.XmlCursor cursor = series[series.length - 1].newCursor()) {
                cursor.toEndToken();
                cursor.toNextToken();
                cursor.beginElement(new javax.xml.namespace.QName(NS, "dLbls"));
                for (String flag : new String[]{"showLegendKey", "showVal", "showCatName", "showSerName", "showPercent", "showBubbleSize"}) {
                    cursor.beginElement(new javax.xml.namespace.QName(NS, flag));
                    cursor.insertAttributeWithValue("val", flag.equals("showVal") ? "1" : "0");
                    cursor.toNextToken();
                }
            }
        }
    }
    /** 544: gives the active chart the style at the place index of STYLES (its c:style) and its series the style's colours. */
    public static void setChartStyle(java.lang.Integer index) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        if (chart == null || index == null || index < 0 || index >= STYLES.length) {
            return;
        }
        style(chart, String.valueOf(index + 1));
        fill(chart, STYLES[index]);
    }
    /** The chart types as the chart type pages number them (getChartType): column, bar, line, pie, scatter, area, doughnut, radar. */
    private static final org.apache.poi.xddf.usermodel.chart.ChartTypes[] TYPES = {org.apache.poi.xddf.usermodel.chart.ChartTypes.BAR,
            org.apache.poi.xddf.usermodel.chart.ChartTypes.BAR, org.apache.poi.xddf.usermodel.chart.ChartTypes.LINE,
            org.apache.poi.xddf.usermodel.chart.ChartTypes.PIE, org.apache.poi.xddf.usermodel.chart.ChartTypes.SCATTER,
            org.apache.poi.xddf.usermodel.chart.ChartTypes.AREA, org.apache.poi.xddf.usermodel.chart.ChartTypes.DOUGHNUT,
            org.apache.poi.xddf.usermodel.chart.ChartTypes.RADAR};
    /**
     * 156: gives the active chart the type chartType[0] (as TYPES numbers them; a column's or bar's
     * subtype chartType[1]: 0 clustered, 1 stacked, 2 100% stacked): one chart group of the type takes the
     * place of its chart groups, over their series (names, categories, values and shape; a line's
     * in its series' colour) and with their data labels. A pie or doughnut has no axes; the others
     * keep the value axis and a category axis (a scatter's: a value axis) across it, the category
     * axis along the bottom (a bar's at the left), made where missing. Other types change nothing.
     */
    public static void setChartType(int[] chartType) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        if (chart == null || chartType == null || chartType[0] < 0 || chartType[0] >= TYPES.length || chart.getChartSeries().isEmpty()) {
            return;
        }
        org.apache.poi.xddf.usermodel.chart.ChartTypes type = TYPES[chartType[0]];
        boolean round = type == org.apache.poi.xddf.usermodel.chart.ChartTypes.PIE || type == org.apache.poi.xddf.usermodel.chart.ChartTypes.DOUGHNUT;
        boolean scatter = type == org.apache.poi.xddf.usermodel.chart.ChartTypes.SCATTER;
        java.util.List<org.apache.xmlbeans.XmlObject> old = groups(chart);
        java.util.List<String> names = names(chart);
        boolean labels = hasDataLabels(chart);
        // the axes: the category axis is the one that is no value axis, else (a scatter's) the horizontal one; other axes go
        org.apache.poi.xddf.usermodel.chart.XDDFChartAxis category = null;
        org.apache.poi.xddf.usermodel.chart.XDDFValueAxis value = null;
        boolean valuesOnly = chart.getAxes().stream().allMatch(org.apache.poi.xddf.usermodel.chart.XDDFValueAxis.class::isInstance);
        for (org.apache.poi.xddf.usermodel.chart.XDDFChartAxis axis : new java.util.ArrayList<>(chart.getAxes())) {
            boolean across = valuesOnly ? axis.getPosition() == org.apache.poi.xddf.usermodel.chart.AxisPosition.BOTTOM
                    || axis.getPosition() == org.apache.poi.xddf.usermodel.chart.AxisPosition.TOP : !(axis instanceof org.apache.poi.xddf.usermodel.chart.XDDFValueAxis);
            if (!round && across && category == null) {
                category = axis;
            } else if (!round && !across && value == null) {
                value = (org.apache.poi.xddf.usermodel.chart.XDDFValueAxis) axis;
            } else {
                removeAxis(chart, axis);
            }
        }
        org.apache.poi.xddf.usermodel.chart.AxisPosition across = chartType[0] == 1 ? org.apache.poi.xddf.usermodel.chart.AxisPosition.LEFT
                : org.apache.poi.xddf.usermodel.chart.AxisPosition.BOTTOM;
        if (!round && (category == null || scatter != category instanceof org.apache.poi.xddf.usermodel.chart.XDDFValueAxis)) {
            if (category != null) {
                removeAxis(chart, category);
            }
            category = newAxis(chart, scatter, across);
        }
        if (!round && value == null) {
            value = (org.apache.poi.xddf.usermodel.chart.XDDFValueAxis) newAxis(chart, true, across);
            value.setCrosses(org.apache.poi.xddf.usermodel.chart.AxisCrosses.AUTO_ZERO);
        }
        if (!round) {
            category.setPosition(across);
            value.setPosition(chartType[0] == 1 ? org.apache.poi.xddf.usermodel.chart.AxisPosition.BOTTOM : org.apache.poi.xddf.usermodel.chart.AxisPosition.LEFT);
            category.crossAxis(value);
            value.crossAxis(category);
        }
        org.apache.poi.xddf.usermodel.chart.XDDFChartData data = chart.createData(type, category, value);
        int place = 0;
        for (org.apache.xmlbeans.XmlObject group : old) {
            for (org.apache.xmlbeans.XmlObject from : group.selectChildren(NS, "ser")) {
                org.apache.xmlbeans.XmlObject values = child(from, "val") != null ? child(from, "val") : child(from, "yVal");
                org.apache.xmlbeans.XmlObject categories = child(from, "cat") != null ? child(from, "cat") : child(from, "xVal");
                org.apache.poi.xddf.usermodel.chart.XDDFNumericalDataSource<Double> points = org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory
                        .fromDataSource((org.openxmlformats.schemas.drawingml.x2006.chart.CTNumDataSource) values);
                org.apache.poi.xddf.usermodel.chart.XDDFChartData.Series to = data.addSeries(categories == null ? numbers(points.getPointCount())
                        : org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory.fromDataSource((org.openxmlformats.schemas.drawingml.x2006.chart.CTAxDataSource) categories), points);
                org.apache.xmlbeans.XmlObject[] cell = from.selectPath("declare namespace c='" + NS + "' ./c:tx/c:strRef/c:f");
                to.setTitle(names.get(place++), cell.length > 0 ? new org.apache.poi.ss.util.CellReference(((org.apache.xmlbeans.SimpleValue) cell[0]).getStringValue()) : null);
                org.apache.xmlbeans.XmlObject shape = child(from, "spPr");
                Integer colour = shape == null ? null : colour(new org.apache.poi.xddf.usermodel.XDDFShapeProperties((org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties) shape));
                if (shape != null) {
                    to.setShapeProperties(new org.apache.poi.xddf.usermodel.XDDFShapeProperties((org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties) shape));
                }
                if (colour != null && (scatter || type == org.apache.poi.xddf.usermodel.chart.ChartTypes.LINE || type == org.apache.poi.xddf.usermodel.chart.ChartTypes.RADAR)) {
                    to.setLineProperties(new org.apache.poi.xddf.usermodel.XDDFLineProperties(fill(colour)));
                }
            }
        }
        if (data instanceof org.apache.poi.xddf.usermodel.chart.XDDFBarChartData) {
            org.apache.poi.xddf.usermodel.chart.XDDFBarChartData bars = (org.apache.poi.xddf.usermodel.chart.XDDFBarChartData) data;
            bars.setBarDirection(chartType[0] == 1 ? org.apache.poi.xddf.usermodel.chart.BarDirection.BAR : org.apache.poi.xddf.usermodel.chart.BarDirection.COL);
            bars.setBarGrouping(chartType[1] == 1 ? org.apache.poi.xddf.usermodel.chart.BarGrouping.STACKED
                    : chartType[1] == 2 ? org.apache.poi.xddf.usermodel.chart.BarGrouping.PERCENT_STACKED : org.apache.poi.xddf.usermodel.chart.BarGrouping.CLUSTERED);
        } else if (data instanceof org.apache.poi.xddf.usermodel.chart.XDDFLineChartData) {
            ((org.apache.poi.xddf.usermodel.chart.XDDFLineChartData) data).setGrouping(org.apache.poi.xddf.usermodel.chart.Grouping.STANDARD);
        } else if (data instanceof org.apache.poi.xddf.usermodel.chart.XDDFScatterChartData) {
            ((org.apache.poi.xddf.usermodel.chart.XDDFScatterChartData) data).setStyle(org.apache.poi.xddf.usermodel.chart.ScatterStyle.LINE_MARKER);
        } else if (data instanceof org.apache.poi.xddf.usermodel.chart.XDDFRadarChartData) {
            ((org.apache.poi.xddf.usermodel.chart.XDDFRadarChartData) data).setStyle(org.apache.poi.xddf.usermodel.chart.RadarStyle.MARKER);
        }
        data.setVaryColors(round);
        // the new series read the old ones' points as they are plotted: the old chart groups go after
        chart.plot(data);
        for (org.apache.xmlbeans.XmlObject group : old) {
            remove(group);
        }
        if (data instanceof org.apache.poi.xddf.usermodel.chart.XDDFBarChartData && (chartType[1] == 1 || chartType[1] == 2)) {
            overlapBars(chart);
        }
        setChartDataLabel(labels);
    }
    /**
     * A new value axis (values) or category axis of the chart at the place, numbered after its
     * highest axis: XDDF numbers it by the count of the axes, which an axis taken away can leave
     * to another.
     */
    private static org.apache.poi.xddf.usermodel.chart.XDDFChartAxis newAxis(org.apache.poi.xddf.usermodel.chart.XDDFChart chart, boolean values,
            org.apache.poi.xddf.usermodel.chart.AxisPosition position) {
        long id = 0;
        for (org.apache.xmlbeans.XmlObject axis : axes(chart)) {
            id = Math.max(id, Long.parseLong(val(child(axis, "axId"))) + 1);
        }
        org.apache.poi.xddf.usermodel.chart.XDDFChartAxis axis = values ? chart.createValueAxis(position) : chart.createCategoryAxis(position);
        org.openxmlformats.schemas.drawingml.x2006.chart.CTPlotArea plot = chart.getCTChart().getPlotArea();
        (values ? plot.getValAxArray(plot.sizeOfValAxArray() - 1).getAxId() : plot.getCatAxArray(plot.sizeOfCatAxArray() - 1).getAxId()).setVal(id);
        return axis;
    }
    /**
     * Lets the stacked bars of the chart's first chart group overlap wholly: its c:overlap, written
     * by a cursor before its axes, as POI's lite schemas lack the type XDDF's setOverlap needs.
     */
    public static void overlapBars(org.apache.poi.xddf.usermodel.chart.XDDFChart chart) {
        try (org.apache.xmlbeans.XmlCursor cursor = child(groups(chart).get(0), "axId").newCursor()) {
            cursor.beginElement(new javax.xml.namespace.QName(NS, "overlap"));
            cursor.insertAttributeWithValue("val", "100");
        }
    }
    /** Takes the axis away from the chart: its element in the plot area and XDDF's entry of it (XDDFChart keeps its axes in a list). */
    private static void removeAxis(org.apache.poi.xddf.usermodel.chart.XDDFChart chart, org.apache.poi.xddf.usermodel.chart.XDDFChartAxis axis) {
        String id = String.valueOf(axis.getId());
        for (org.apache.xmlbeans.XmlObject element : axes(chart)) {
            if (val(child(element, "axId")).equals(id)) {
                remove(element);
            }
        }
        chart.getAxes().remove(axis);
    }
    /** 165: the typeface of the active chart's text. */
    public static void setFontName(java.lang.String name) {
        org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties font = font(true);
        if (font != null && name != null) {
            (font.isSetLatin() ? font.getLatin() : font.addNewLatin()).setTypeface(name);
        }
    }
    /** 164: the size in points of the active chart's text. */
    public static void setFontSize(int size) {
        org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties font = font(true);
        if (font != null && size > 0) {
            font.setSz(size * 100);
        }
    }
    /** 161: puts the active chart's legend at the place (as LEGEND numbers it). */
    public static void setLegendPos(java.lang.Integer position) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        if (chart != null && chart.getCTChart().isSetLegend() && position != null && position > 0 && position < LEGEND.length) {
            chart.getOrAddLegend().setPosition(LEGEND[position]);
        }
    }
    /** 160: gives the active chart a legend (at the right, beside the plot) or takes it away. */
    public static void setLegendVisible(java.lang.Boolean visible) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        if (chart == null || visible == null || visible == chart.getCTChart().isSetLegend()) {
            return;
        }
        if (visible) {
            org.apache.poi.xddf.usermodel.chart.XDDFChartLegend legend = chart.getOrAddLegend();
            legend.setPosition(org.apache.poi.xddf.usermodel.chart.LegendPosition.RIGHT);
            legend.setOverlay(false);
        } else {
            chart.deleteLegend();
        }
    }
    public static void setMajorGridLineVisble(boolean vertical, java.lang.Boolean visible) {
        setGridLines(vertical, true, visible);
    }
    public static void setMajorTickVisble(boolean vertical, java.lang.Boolean visible) {
        setAxis(vertical, "majorTickMark", axis -> axis.setMajorTickMark(visible ? org.apache.poi.xddf.usermodel.chart.AxisTickMark.OUT
                : org.apache.poi.xddf.usermodel.chart.AxisTickMark.NONE));
    }
    public static void setMinorGridLineVisble(boolean vertical, java.lang.Boolean visible) {
        setGridLines(vertical, false, visible);
    }
    public static void setMinorTickVisble(boolean vertical, java.lang.Boolean visible) {
        setAxis(vertical, "minorTickMark", axis -> axis.setMinorTickMark(visible ? org.apache.poi.xddf.usermodel.chart.AxisTickMark.OUT
                : org.apache.poi.xddf.usermodel.chart.AxisTickMark.NONE));
    }
    /**
     * 541 (swap true): the active chart's first chart group takes its series from the other lines of
     * its range (getDataRange): its rows where they were its columns, or the reverse (setDataRange).
     * A chart whose series refer to no single area of one sheet stays. The active view's mediator
     * is told of the change (fireChangeEvent: drawn anew, to be saved), as the object menu switches it.
     */
    public static void setRowOrColumn(boolean swap) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        org.apache.poi.ss.util.AreaReference range = chart == null || !swap ? null : range(chart);
        if (range != null && setDataRange(chart, range, !inRows(chart.getChartSeries().get(0)))) {
            emo.main.MainApp.getInstance().getActiveMediator().fireChangeEvent(chart, 0);
        }
    }
    /**
     * The range of the chart's first chart group: the cells of its series' values, names and
     * categories, as one area of their sheet; null where its series refer to no single area of one sheet.
     */
    private static org.apache.poi.ss.util.AreaReference range(org.apache.poi.xddf.usermodel.chart.XDDFChart chart) {
        org.apache.poi.xddf.usermodel.chart.XDDFChartData data = chart.getChartSeries().isEmpty() ? null : chart.getChartSeries().get(0);
        org.apache.poi.ss.util.AreaReference first = data == null || data.getSeriesCount() == 0 ? null : area(data.getSeries(0));
        if (first == null) {
            return null;
        }
        String name = first.getFirstCell().getSheetName();
        int top = Integer.MAX_VALUE, left = Integer.MAX_VALUE, bottom = -1, right = -1;
        for (int i = 0; i < data.getSeriesCount(); i++) {
            org.apache.poi.xddf.usermodel.chart.XDDFDataSource<?> categories = data.getSeries(i).getCategoryData();
            org.apache.xmlbeans.XmlObject[] title = groups(chart).get(0).selectChildren(NS, "ser")[i]
                    .selectPath("declare namespace c='" + NS + "' ./c:tx/c:strRef/c:f");
            java.util.List<org.apache.poi.ss.util.AreaReference> cells = new java.util.ArrayList<>(java.util.Arrays.asList(area(data.getSeries(i)),
                    title.length > 0 ? new org.apache.poi.ss.util.AreaReference(((org.apache.xmlbeans.SimpleValue) title[0]).getStringValue(), org.apache.poi.ss.SpreadsheetVersion.EXCEL2007) : null,
                    categories != null && categories.isReference() && org.apache.poi.ss.util.AreaReference.isContiguous(categories.getDataRangeReference())
                            ? new org.apache.poi.ss.util.AreaReference(categories.getDataRangeReference(), org.apache.poi.ss.SpreadsheetVersion.EXCEL2007) : null));
            if (cells.get(0) == null) {
                return null;
            }
            for (org.apache.poi.ss.util.AreaReference area : cells) {
                if (area != null && java.util.Objects.equals(area.getFirstCell().getSheetName(), name)) {
                    top = Math.min(top, Math.min(area.getFirstCell().getRow(), area.getLastCell().getRow()));
                    left = Math.min(left, Math.min(area.getFirstCell().getCol(), area.getLastCell().getCol()));
                    bottom = Math.max(bottom, Math.max(area.getFirstCell().getRow(), area.getLastCell().getRow()));
                    right = Math.max(right, Math.max(area.getFirstCell().getCol(), area.getLastCell().getCol()));
                } else if (area == cells.get(0)) {
                    return null;
                }
            }
        }
        return new org.apache.poi.ss.util.AreaReference(new org.apache.poi.ss.util.CellReference(name, top, left, true, true),
                new org.apache.poi.ss.util.CellReference(name, bottom, right, true, true), org.apache.poi.ss.SpreadsheetVersion.EXCEL2007);
    }
    /** 555: the range of the chart's series as the Select data bar shows it ("=Sheet!$A$1:$C$4"), "" where it has none. */
    public static String getDataRange(org.apache.poi.xddf.usermodel.chart.XDDFChart chart) {
        org.apache.poi.ss.util.AreaReference range = chart == null ? null : range(chart);
        return range == null ? "" : "=" + range.formatAsString();
    }
    /**
     * 555: the chart's first chart group takes its series from the range rangeText ("=Sheet!$A$1:$C$4",
     * "A1:C4" on the sheet of its series, else of the chart) as setDataRange does with a cell
     * area; false where rangeText names no area.
     */
    public static boolean setDataRange(org.apache.poi.xddf.usermodel.chart.XDDFChart chart, String rangeText, boolean byRows) {
        String text = rangeText == null ? "" : rangeText.trim().replaceFirst("^=", "");
        org.apache.poi.ss.util.AreaReference range;
        try {
            range = new org.apache.poi.ss.util.AreaReference(text, org.apache.poi.ss.SpreadsheetVersion.EXCEL2007);
        } catch (RuntimeException e) {
            return false;
        }
        String name = range.getFirstCell().getSheetName();
        if (name == null) {
            org.apache.poi.ss.util.AreaReference old = range(chart);
            name = old != null ? old.getFirstCell().getSheetName() : chart instanceof org.apache.poi.xssf.usermodel.XSSFChart
                    ? ((org.apache.poi.xssf.usermodel.XSSFDrawing) chart.getParent()).getSheet().getSheetName() : null;
        }
        return setDataRange(chart, new org.apache.poi.ss.util.AreaReference(
                new org.apache.poi.ss.util.CellReference(name, range.getFirstCell().getRow(), range.getFirstCell().getCol(), true, true),
                new org.apache.poi.ss.util.CellReference(name, range.getLastCell().getRow(), range.getLastCell().getCol(), true, true),
                org.apache.poi.ss.SpreadsheetVersion.EXCEL2007), byRows);
    }
    /**
     * The chart's first chart group takes its series from the rows (byRows true) or the columns of the
     * range: a first row (or column) holding text names the columns (or rows), which are the series
     * or their categories (numbered where they have no names); the series keep their colours.
     * False where the range's sheet is missing or it holds no values beside its names.
     */
    private static boolean setDataRange(org.apache.poi.xddf.usermodel.chart.XDDFChart chart, org.apache.poi.ss.util.AreaReference range, boolean byRows) {
        org.apache.poi.xssf.usermodel.XSSFSheet sheet = sheet(chart, range.getFirstCell().getSheetName());
        org.apache.poi.xddf.usermodel.chart.XDDFChartData data = chart.getChartSeries().isEmpty() ? null : chart.getChartSeries().get(0);
        int top = range.getFirstCell().getRow(), left = range.getFirstCell().getCol(), bottom = range.getLastCell().getRow(), right = range.getLastCell().getCol();
        boolean headRow = bottom > top && sheet != null && text(sheet, top, top, left, right);
        boolean headColumn = right > left && sheet != null && text(sheet, top + (headRow ? 1 : 0), bottom, left, left);
        int firstRow = top + (headRow ? 1 : 0), firstColumn = left + (headColumn ? 1 : 0);
        if (sheet == null || data == null || firstRow > bottom || firstColumn > right) {
            return false;
        }
        int[] colours = null;
        if (data.getSeriesCount() > 0 && colour(data.getSeries(0).getShapeProperties()) != null) {
            colours = new int[data.getSeriesCount()];
            for (int i = 0; i < colours.length; i++) {
                colours[i] = colour(data.getSeries(i), i);
            }
        }
        while (data.getSeriesCount() > 0) {
            data.removeSeries(data.getSeriesCount() - 1);
        }
        int count = byRows ? bottom - firstRow + 1 : right - firstColumn + 1, length = byRows ? right - firstColumn + 1 : bottom - firstRow + 1;
        org.apache.poi.xddf.usermodel.chart.XDDFDataSource<?> categories = byRows && headRow
                ? org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory.fromStringCellRange(sheet, new org.apache.poi.ss.util.CellRangeAddress(top, top, firstColumn, right))
                : !byRows && headColumn ? org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory.fromStringCellRange(sheet, new org.apache.poi.ss.util.CellRangeAddress(firstRow, bottom, left, left))
                : numbers(length);
        for (int i = 0; i < count; i++) {
            org.apache.poi.xddf.usermodel.chart.XDDFChartData.Series series = data.addSeries(categories,
                    org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory.fromNumericCellRange(sheet, byRows
                            ? new org.apache.poi.ss.util.CellRangeAddress(firstRow + i, firstRow + i, firstColumn, right)
                            : new org.apache.poi.ss.util.CellRangeAddress(firstRow, bottom, firstColumn + i, firstColumn + i)));
            if (byRows ? headColumn : headRow) {
                int r = byRows ? firstRow + i : top, c = byRows ? left : firstColumn + i;
                org.apache.poi.ss.usermodel.Row row = sheet.getRow(r);
                org.apache.poi.ss.usermodel.Cell cell = row == null ? null : row.getCell(c);
                series.setTitle(cell == null ? "" : new org.apache.poi.ss.usermodel.DataFormatter().formatCellValue(cell),
                        new org.apache.poi.ss.util.CellReference(sheet.getSheetName(), r, c, true, true));
            }
            if (colours != null) {
                series.setFillProperties(fill(colours[i % colours.length]));
            }
        }
        chart.plot(data);
        return true;
    }
    /**
     * 543 (Word), 542 (slides): shows the cells of the chart's range (getDataRange, in the workbook
     * that holds its data) for editing, a field a cell: categories, series names and values. OK
     * writes the changed fields into their cells (a number as a number, an empty field blank), the
     * chart's first chart group takes its series from the range again as 541 does (setDataRange:
     * its cached values too) and changed is run; Cancel changes nothing. A chart whose series
     * refer to no single area of one sheet shows none.
     */
    public static void showDataTable(android.content.Context context, org.apache.poi.xddf.usermodel.chart.XDDFChart chart, Runnable changed) {
        org.apache.poi.ss.util.AreaReference range = chart == null ? null : range(chart);
        org.apache.poi.xssf.usermodel.XSSFSheet sheet = range == null ? null : sheet(chart, range.getFirstCell().getSheetName());
        if (sheet == null) {
            return;
        }
        int top = range.getFirstCell().getRow(), left = range.getFirstCell().getCol();
        org.apache.poi.ss.usermodel.Cell[][] cells = new org.apache.poi.ss.usermodel.Cell[range.getLastCell().getRow() - top + 1][range.getLastCell().getCol() - left + 1];
        android.widget.EditText[][] fields = new android.widget.EditText[cells.length][cells[0].length];
        org.apache.poi.ss.usermodel.DataFormatter formatter = new org.apache.poi.ss.usermodel.DataFormatter();
        android.widget.TableLayout table = new android.widget.TableLayout(context);
        for (int r = 0; r < cells.length; r++) {
            android.widget.TableRow row = new android.widget.TableRow(context);
            for (int c = 0; c < cells[r].length; c++) {
                cells[r][c] = sheet.getRow(top + r) == null ? null : sheet.getRow(top + r).getCell(left + c);
                fields[r][c] = new android.widget.EditText(context);
                fields[r][c].setSingleLine(true);
                fields[r][c].setMinEms(4);
                fields[r][c].setText(formatter.formatCellValue(cells[r][c]));
                row.addView(fields[r][c]);
            }
            table.addView(row);
        }
        android.widget.HorizontalScrollView across = new android.widget.HorizontalScrollView(context);
        across.addView(table);
        android.widget.ScrollView down = new android.widget.ScrollView(context);
        down.addView(across);
        new android.app.AlertDialog.Builder(context)
                .setTitle(com.syrotro.office.base.R.string.yozo_ui_desk_select_data)
                .setView(down)
                .setNegativeButton(com.syrotro.office.base.R.string.yozo_ui_cancel, null)
                .setPositiveButton(com.syrotro.office.base.R.string.yozo_ui_ok, (dialog, which) -> {
                    for (int r = 0; r < cells.length; r++) {
                        for (int c = 0; c < cells[r].length; c++) {
                            String text = fields[r][c].getText().toString().trim();
                            if (text.equals(formatter.formatCellValue(cells[r][c]))) {
                                continue;
                            }
                            if (cells[r][c] == null) {
                                cells[r][c] = (sheet.getRow(top + r) != null ? sheet.getRow(top + r) : sheet.createRow(top + r)).createCell(left + c);
                            }
                            try {
                                cells[r][c].setCellValue(Double.parseDouble(text));
                            } catch (NumberFormatException e) {
                                if (text.isEmpty()) {
                                    cells[r][c].setBlank();
                                } else {
                                    cells[r][c].setCellValue(text);
                                }
                            }
                        }
                    }
                    setDataRange(chart, range, inRows(chart.getChartSeries().get(0)));
                    changed.run();
                })
                .show();
    }
    /** Whether a cell of the sheet's rows top to bottom, columns left to right holds text. */
    private static boolean text(org.apache.poi.ss.usermodel.Sheet sheet, int top, int bottom, int left, int right) {
        for (int r = top; r <= bottom; r++) {
            for (int c = left; c <= right && sheet.getRow(r) != null; c++) {
                org.apache.poi.ss.usermodel.Cell cell = sheet.getRow(r).getCell(c);
                if (cell != null && cell.getCellType() == org.apache.poi.ss.usermodel.CellType.STRING && !cell.getStringCellValue().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }
    /** Categories numbered 1 to the count. */
    private static org.apache.poi.xddf.usermodel.chart.XDDFNumericalDataSource<Integer> numbers(int count) {
        Integer[] points = new Integer[count];
        for (int i = 0; i < count; i++) {
            points[i] = i + 1;
        }
        return org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory.fromArray(points);
    }
    /** The sheet of the name in the workbook that holds the chart's data: the chart's own (a sheet's chart) or the one embedded in its document. */
    private static org.apache.poi.xssf.usermodel.XSSFSheet sheet(org.apache.poi.xddf.usermodel.chart.XDDFChart chart, String name) {
        try {
            org.apache.poi.xssf.usermodel.XSSFWorkbook book = chart instanceof org.apache.poi.xssf.usermodel.XSSFChart
                    ? ((org.apache.poi.xssf.usermodel.XSSFDrawing) chart.getParent()).getSheet().getWorkbook() : chart.getWorkbook();
            return book == null ? null : name == null ? book.getSheetAt(0) : book.getSheet(name);
        } catch (java.io.IOException | org.apache.poi.openxml4j.exceptions.InvalidFormatException e) {
            return null;
        }
    }
    /** 166, 175: shows the labels of the active chart's axis beside it, or none. */
    public static void setTickMarkVisble(boolean vertical, java.lang.Boolean visible) {
        setAxis(vertical, "tickLblPos", axis -> axis.setTickLabelPosition(visible ? org.apache.poi.xddf.usermodel.chart.AxisTickLabelPosition.NEXT_TO
                : org.apache.poi.xddf.usermodel.chart.AxisTickLabelPosition.NONE));
    }
    /** Gives the title of the kind the text; an empty text takes the title away. */
    public static void setTitleContent(int kind, java.lang.String text) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        if (chart == null) {
            return;
        }
        if (text == null || text.isEmpty()) {
            setTitleVisible(kind, false);
        } else if (kind == 0) {
            chart.setTitleText(text);
            chart.setAutoTitleDeleted(false);
        } else if (xddfAxis(chart, kind == 1) != null) {
            xddfAxis(chart, kind == 1).setTitle(text);
        }
    }
    /** Puts the chart title above the chart (0) or over it (1). */
    public static void setTitleLocation(int kind, java.lang.Integer location) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        if (chart != null && title(kind) != null) {
            chart.setTitleOverlay(location == 1);
        }
    }
    /** Shows the title of the kind (with its default text when it has none) or takes it away. */
    public static void setTitleVisible(int kind, java.lang.Boolean visible) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        org.openxmlformats.schemas.drawingml.x2006.chart.CTTitle title = title(kind);
        if (chart == null || visible == (title != null)) {
            return;
        }
        if (visible) {
            setTitleContent(kind, DEFAULT_TITLES[kind]);
        } else if (kind == 0) {
            chart.removeTitle();
        } else {
            remove(title);
        }
    }
}
