package emo.chart.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class ChartControl {
    public ChartControl() {
    }
    public static java.lang.Object getAxisLabelAngle(boolean a0) {
        return null;
    }
    public static java.lang.Object getChartBgColor() {
        return null;
    }
    public static java.lang.Object getChartColor() {
        return null;
    }
    public static java.lang.Object getChartStyleMenuId() {
        return null;
    }
    public static int getChartSubType() {
        return 0;
    }
    public static int getChartType() {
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
        return null;
    }
    public static java.lang.Object getTitleLocation(int a0) {
        return null;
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
        return null;
    }
    public static java.lang.Object isXTitleVisible() {
        return null;
    }
    public static java.lang.Object isYTitleVisible() {
        return null;
    }
    public static void setAreaBorderVisible(java.lang.Boolean a0) {
    }
    public static void setAxisLabelAngle(boolean a0, int a1) {
    }
    public static void setAxisVisible(boolean a0, java.lang.Boolean a1) {
    }
    public static void setChartBgColor(java.lang.Integer a0) {
    }
    public static void setChartColor(java.lang.Integer a0) {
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
    public static void setTitleContent(int a0, java.lang.String a1) {
    }
    public static void setTitleLocation(int a0, java.lang.Integer a1) {
    }
    public static void setTitleVisible(int a0, java.lang.Boolean a1) {
    }
}
