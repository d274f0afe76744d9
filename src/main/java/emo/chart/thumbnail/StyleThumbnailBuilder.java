package emo.chart.thumbnail;

/** Document engine stand-in: only the members the app calls; see README. */
public class StyleThumbnailBuilder {
    public StyleThumbnailBuilder() {
    }
    /**
     * A small drawing of the active chart in each style of ChartControl.STYLES (its kind, its
     * series and elements, over sample values), in their order; none without a chart.
     */
    public static emo.chart.thumbnail.BuildThumbnails buildThumbnails() {
        emo.chart.thumbnail.BuildThumbnails thumbnails = new emo.chart.thumbnail.BuildThumbnails();
        emo.chart.control.VChart active = emo.chart.control.ChartCommage.getActiveVChart();
        org.apache.poi.xddf.usermodel.chart.XDDFChart chart = active == null ? null : active.getChart();
        if (chart == null || chart.getChartSeries().isEmpty() || chart.getChartSeries().get(0).getSeriesCount() == 0) {
            return thumbnails;
        }
        double[][] values = new double[chart.getChartSeries().get(0).getSeriesCount()][3];
        for (int s = 0; s < values.length; s++) {
            for (int p = 0; p < values[s].length; p++) {
                values[s][p] = (p * 2 + s * 3) % 5 + 2;
            }
        }
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(11);
        for (int[] colours : emo.chart.control.ChartControl.STYLES) {
            android.graphics.Bitmap thumbnail = android.graphics.Bitmap.createBitmap(160, 120, android.graphics.Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(thumbnail);
            canvas.drawColor(0xFFFFFFFF);
            emo.chart.model.ChartView.draw(canvas, paint, chart, new android.graphics.RectF(22, 10, 152, 112), values, colours);
            thumbnails.add(thumbnail);
        }
        return thumbnails;
    }
}
