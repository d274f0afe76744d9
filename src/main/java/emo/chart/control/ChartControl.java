package emo.chart.control;

/**
 * Document engine stand-in: only the members the app calls; see README. The settings of the
 * active chart (ChartCommage.getActiveVChart, POI's chart): its type and subtype as the chart
 * pages number them, and its titles (a0 0 the chart's, 1 the horizontal axis's, 2 the vertical
 * axis's): shown or not, their text and the chart title's place; its background colour and the
 * colour set of its series; written into POI's chart. The other settings answer their type's
 * neutral value and change nothing.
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
        org.openxmlformats.schemas.drawingml.x2006.chart.CTPlotArea plot = chart.getCTChart().getPlotArea();
        java.util.List<org.apache.xmlbeans.XmlObject> axes = new java.util.ArrayList<>();
        java.util.Collections.addAll(axes, plot.getCatAxArray());
        java.util.Collections.addAll(axes, plot.getDateAxArray());
        java.util.Collections.addAll(axes, plot.getValAxArray());
        java.util.Collections.addAll(axes, plot.getSerAxArray());
        for (org.apache.xmlbeans.XmlObject axis : axes) {
            org.apache.xmlbeans.XmlObject[] position = axis.selectChildren(NS, "axPos");
            if (position.length > 0 && isHorizontal(((org.openxmlformats.schemas.drawingml.x2006.chart.CTAxPos) position[0]).getVal()) == horizontal) {
                return axis;
            }
        }
        return null;
    }
    private static boolean isHorizontal(org.openxmlformats.schemas.drawingml.x2006.chart.STAxPos.Enum position) {
        return position == org.openxmlformats.schemas.drawingml.x2006.chart.STAxPos.B
                || position == org.openxmlformats.schemas.drawingml.x2006.chart.STAxPos.T;
    }
    /** The title of the kind a0 of the active chart, or null when it has none. */
    private static org.openxmlformats.schemas.drawingml.x2006.chart.CTTitle title(int a0) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        return chart == null ? null : getTitle(chart, a0);
    }
    /** The title of the kind a0 of the chart, or null when it has none. */
    public static org.openxmlformats.schemas.drawingml.x2006.chart.CTTitle getTitle(org.apache.poi.xddf.usermodel.chart.XDDFChart chart, int a0) {
        if (a0 == 0) {
            return chart.getCTChart().isSetTitle() ? chart.getCTChart().getTitle() : null;
        }
        org.apache.xmlbeans.XmlObject axis = axis(chart, a0 == 1);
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
    public static java.lang.Object getAxisLabelAngle(boolean a0) {
        return null;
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
    public static java.lang.Object getChartStyleMenuId() {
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
    public static java.lang.Object getFontName() {
        return null;
    }
    public static java.lang.Object getFontSize() {
        return null;
    }
    public static java.lang.Object getLegendPos() {
        return null;
    }
    public static java.lang.Object getTitleContent(int a0) {
        return getText(title(a0));
    }
    /** The chart title's place: 0 above the chart, 1 over it. */
    public static java.lang.Object getTitleLocation(int a0) {
        org.openxmlformats.schemas.drawingml.x2006.chart.CTTitle title = title(a0);
        return title != null && title.isSetOverlay() && title.getOverlay().getVal() ? 1 : 0;
    }
    public static java.lang.Object isAreaBorderVisible() {
        return null;
    }
    public static java.lang.Object isAxisVisible(boolean a0) {
        return null;
    }
    public static java.lang.Object isChartDataLabelVisible() {
        return null;
    }
    public static boolean isChartSourceSheetNull(java.lang.Object a0) {
        return false;
    }
    public static java.lang.Object isLegendVisible() {
        return null;
    }
    public static java.lang.Object isMajorGridLineVisible(boolean a0) {
        return null;
    }
    public static java.lang.Object isMajorTickVisible(boolean a0) {
        return null;
    }
    public static java.lang.Object isMinorGridLineVisible(boolean a0) {
        return null;
    }
    public static java.lang.Object isMinorTickVisible(boolean a0) {
        return null;
    }
    public static java.lang.Object isRow() {
        return null;
    }
    public static java.lang.Object isTickMarkVisible(boolean a0) {
        return null;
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
    public static void setAreaBorderVisible(java.lang.Boolean a0) {
    }
    public static void setAxisLabelAngle(boolean a0, int a1) {
    }
    public static void setAxisVisible(boolean a0, java.lang.Boolean a1) {
    }
    /** 184: fills the active chart's chart space in the colour. */
    public static void setChartBgColor(java.lang.Integer a0) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        if (chart != null && a0 != null) {
            org.openxmlformats.schemas.drawingml.x2006.chart.CTChartSpace space = chart.getCTChartSpace();
            new org.apache.poi.xddf.usermodel.XDDFShapeProperties(space.isSetSpPr() ? space.getSpPr() : space.addNewSpPr()).setFillProperties(fill(a0));
        }
    }
    /** 545: fills the active chart's series in the colour set at the place a0 of COLOURS, each in the set's colour at its place. */
    public static void setChartColor(java.lang.Integer a0) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        if (chart == null || a0 == null || a0 < 0 || a0 >= COLOURS.length) {
            return;
        }
        int place = 0;
        for (org.apache.poi.xddf.usermodel.chart.XDDFChartData data : chart.getChartSeries()) {
            for (int i = 0; i < data.getSeriesCount(); i++, place++) {
                data.getSeries(i).setFillProperties(fill(COLOURS[a0][place % COLOURS[a0].length]));
            }
        }
    }
    public static void setChartDataLabel(java.lang.Boolean a0) {
    }
    public static void setChartStyle(java.lang.Integer a0) {
    }
    public static void setChartType(int[] a0) {
    }
    public static void setFontName(java.lang.String a0) {
    }
    public static void setFontSize(int a0) {
    }
    public static void setLegendPos(java.lang.Integer a0) {
    }
    public static void setLegendVisible(java.lang.Boolean a0) {
    }
    public static void setMajorGridLineVisble(boolean a0, java.lang.Boolean a1) {
    }
    public static void setMajorTickVisble(boolean a0, java.lang.Boolean a1) {
    }
    public static void setMinorGridLineVisble(boolean a0, java.lang.Boolean a1) {
    }
    public static void setMinorTickVisble(boolean a0, java.lang.Boolean a1) {
    }
    public static void setRowOrColumn(boolean a0) {
    }
    public static void setTickMarkVisble(boolean a0, java.lang.Boolean a1) {
    }
    /** Gives the title of the kind a0 the text a1; an empty text takes the title away. */
    public static void setTitleContent(int a0, java.lang.String a1) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        if (chart == null) {
            return;
        }
        if (a1 == null || a1.isEmpty()) {
            setTitleVisible(a0, false);
        } else if (a0 == 0) {
            chart.setTitleText(a1);
            chart.setAutoTitleDeleted(false);
        } else {
            for (org.apache.poi.xddf.usermodel.chart.XDDFChartAxis axis : chart.getAxes()) {
                if ((axis.getPosition() == org.apache.poi.xddf.usermodel.chart.AxisPosition.BOTTOM
                        || axis.getPosition() == org.apache.poi.xddf.usermodel.chart.AxisPosition.TOP) == (a0 == 1)) {
                    axis.setTitle(a1);
                    return;
                }
            }
        }
    }
    /** Puts the chart title above the chart (0) or over it (1). */
    public static void setTitleLocation(int a0, java.lang.Integer a1) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        if (chart != null && title(a0) != null) {
            chart.setTitleOverlay(a1 == 1);
        }
    }
    /** Shows the title of the kind a0 (with its default text when it has none) or takes it away. */
    public static void setTitleVisible(int a0, java.lang.Boolean a1) {
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = chart();
        org.openxmlformats.schemas.drawingml.x2006.chart.CTTitle title = title(a0);
        if (chart == null || a1 == (title != null)) {
            return;
        }
        if (a1) {
            setTitleContent(a0, DEFAULT_TITLES[a0]);
        } else if (a0 == 0) {
            chart.removeTitle();
        } else {
            try (org.apache.xmlbeans.XmlCursor cursor = title.newCursor()) {
                cursor.removeXml();
            }
        }
    }
}
