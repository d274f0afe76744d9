package emo.chart.model;

/**
 * Document engine stand-in: only the members the app calls; see README. A chart's drawing: its
 * plot drawn plainly over POI's chart (draw), as the sheet's grid and the chart style thumbnails
 * show it.
 */
public class ChartView {
    public ChartView() {
    }
    public static void setSelectedItem(int item, boolean a1) {
    }
    /**
     * Draws the chart's plot in the box plainly: its legend at its place (taking room from the
     * box), its series' values as bars side by side in each category up to the value axis's last
     * step (stacked ones on each other, a 100 % stack's as parts of the category's whole; a
     * line's, scatter's or radar's as lines through them, an area's as the room under such a line
     * filled, a pie's or doughnut's first series as slices), its axes' grid lines, lines, tick marks
     * and labels as the chart has them (the labels under the plot taking room from the box),
     * and its values over its points where it has data labels. values: each series' values;
     * colours: each series' colour (a pie's: each slice's).
     */
    public static void draw(android.graphics.Canvas canvas, android.graphics.Paint paint, org.apache.poi.xddf.usermodel.chart.XDDFChart chart,
            android.graphics.RectF box, double[][] values, int[] colours) {
        org.apache.poi.xddf.usermodel.chart.XDDFChartData data = chart.getChartSeries().get(0);
        boolean pie = data instanceof org.apache.poi.xddf.usermodel.chart.XDDFPieChartData
                || data instanceof org.apache.poi.xddf.usermodel.chart.XDDFDoughnutChartData;
        org.apache.poi.xddf.usermodel.chart.BarGrouping grouping = data instanceof org.apache.poi.xddf.usermodel.chart.XDDFBarChartData
                ? ((org.apache.poi.xddf.usermodel.chart.XDDFBarChartData) data).getBarGrouping() : null;
        boolean percent = grouping == org.apache.poi.xddf.usermodel.chart.BarGrouping.PERCENT_STACKED;
        boolean stacked = percent || grouping == org.apache.poi.xddf.usermodel.chart.BarGrouping.STACKED;
        int points = 0;
        double max = 0, min = 0;
        double[] sums = new double[java.util.Arrays.stream(values).mapToInt(series -> series.length).max().orElse(0)];
        double[] ups = new double[sums.length];
        double[] downs = new double[sums.length];
        for (double[] series : values) {
            points = Math.max(points, series.length);
            for (int i = 0; i < series.length; i++) {
                sums[i] += Math.abs(series[i]);
                ups[i] += Math.max(0, series[i]);
                downs[i] += Math.min(0, series[i]);
                max = Math.max(max, stacked ? ups[i] : series[i]);
                min = Math.min(min, stacked ? downs[i] : series[i]);
            }
        }
        max = percent && max > 0 ? 100 : max;
        min = percent && min < 0 ? -100 : min;
        String[] categories = new String[points];
        org.apache.poi.xddf.usermodel.chart.XDDFDataSource<?> named = data.getSeries(0).getCategoryData();
        for (int i = 0; i < points; i++) {
            Object name = named != null && i < named.getPointCount() ? named.getPointAt(i) : null;
            categories[i] = name instanceof Number ? number(((Number) name).doubleValue()) : name != null ? name.toString() : String.valueOf(i + 1);
        }
        if (chart.getCTChart().isSetLegend()) {
            drawLegend(canvas, paint, pie ? categories : emo.chart.control.ChartControl.names(chart).toArray(new String[0]), colours, box,
                    emo.chart.control.ChartControl.legendPos(chart));
        }
        boolean labels = emo.chart.control.ChartControl.hasDataLabels(chart);
        float text = paint.getTextSize();
        paint.setTextAlign(android.graphics.Paint.Align.CENTER);
        if (pie) {
            double total = 0;
            for (double value : values[0]) {
                total += Math.abs(value);
            }
            float start = -90, r = Math.min(box.width(), box.height()) / 2;
            for (int i = 0; i < values[0].length && total > 0; i++) {
                float sweep = (float) (360 * Math.abs(values[0][i]) / total);
                paint.setColor(colours[i % colours.length]);
                canvas.drawArc(box.centerX() - r, box.centerY() - r, box.centerX() + r, box.centerY() + r, start, sweep, true, paint);
                if (labels) {
                    double middle = Math.toRadians(start + sweep / 2);
                    paint.setColor(0xFF404040);
                    canvas.drawText(number(values[0][i]), box.centerX() + (float) Math.cos(middle) * r * 0.65f,
                            box.centerY() + (float) Math.sin(middle) * r * 0.65f + text / 3, paint);
                }
                start += sweep;
            }
            paint.setTextAlign(android.graphics.Paint.Align.LEFT);
            return;
        }
        double step = step(max - min);
        min = Math.floor(min / step) * step;
        // from here on max is the value axis's span, counted from min
        max = Math.ceil(max / step) * step - min;
        if (emo.chart.control.ChartControl.shows(chart, false, "delete") && emo.chart.control.ChartControl.shows(chart, false, "tickLblPos")) {
            // room for the horizontal axis's labels under the plot
            box.bottom -= text * 1.5f;
        }
        float w = box.width() / Math.max(1, points);
        // the grid lines: the vertical axis's across the plot at its steps (its minor ones halfway), the horizontal axis's between the categories
        for (int kind = 0; kind < 4; kind++) {
            boolean vertical = kind >= 2, major = kind % 2 == 1;
            if (!emo.chart.control.ChartControl.shows(chart, vertical, major ? "majorGridlines" : "minorGridlines")) {
                continue;
            }
            paint.setColor(major ? 0xFFC8C8C8 : 0xFFE8E8E8);
            for (int k = 1; vertical ? k * step / 2 <= max : k <= points * 2; k++) {
                if (major && k % 2 == 1) {
                    continue;
                }
                if (vertical) {
                    float y = box.bottom - (float) (box.height() * k * step / 2 / max);
                    canvas.drawLine(box.left, y, box.right, y, paint);
                } else {
                    canvas.drawLine(box.left + w * k / 2, box.top, box.left + w * k / 2, box.bottom, paint);
                }
            }
        }
        float bar = stacked ? w * 2 / 3 : w * 2 / 3 / Math.max(1, values.length);
        // a stacked bar's part starts where the parts of the series before it end
        double[] below = new double[points];
        double[] under = new double[points];
        // a line's, scatter's or radar's series as a line through its points over the categories, an area's as the room under it filled
        boolean line = data instanceof org.apache.poi.xddf.usermodel.chart.XDDFLineChartData || data instanceof org.apache.poi.xddf.usermodel.chart.XDDFScatterChartData
                || data instanceof org.apache.poi.xddf.usermodel.chart.XDDFRadarChartData;
        boolean area = data instanceof org.apache.poi.xddf.usermodel.chart.XDDFAreaChartData;
        for (int s = 0; s < values.length; s++) {
            android.graphics.Path path = new android.graphics.Path();
            for (int i = 0; i < values[s].length && max > 0; i++) {
                // a bar's left, a point's place less half a bar
                double value = values[s][i] * (percent ? 100 / sums[i] : 1);
                float x = line || area ? box.left + w * i + w / 2 - bar / 2 : box.left + w * i + w / 6 + (stacked ? 0 : bar * s);
                double start = stacked ? (value < 0 ? under[i] : below[i]) : 0;
                float h = (float) (box.height() * (start + value - min) / max), base = (float) (box.height() * (start - min) / max);
                below[i] += value < 0 ? 0 : value;
                under[i] += value < 0 ? value : 0;
                paint.setColor(colours[s % colours.length]);
                if (line || area) {
                    if (i == 0) {
                        path.moveTo(x + bar / 2, area ? box.bottom - base : box.bottom - h);
                    }
                    path.lineTo(x + bar / 2, box.bottom - h);
                } else {
                    canvas.drawRect(x, box.bottom - Math.max(h, base), x + bar, box.bottom - Math.min(h, base), paint);
                }
                if (labels) {
                    paint.setColor(0xFF404040);
                    canvas.drawText(number(values[s][i]), x + bar / 2, box.bottom - h - text / 4, paint);
                }
            }
            if ((line || area) && values[s].length > 0 && max > 0) {
                if (area) {
                    path.lineTo(box.left + w * (values[s].length - 1) + w / 2, box.bottom - (float) (box.height() * -min / max));
                    path.close();
                }
                paint.setColor(colours[s % colours.length]);
                paint.setStyle(area ? android.graphics.Paint.Style.FILL : android.graphics.Paint.Style.STROKE);
                paint.setStrokeWidth(text / 6);
                canvas.drawPath(path, paint);
                paint.setStyle(android.graphics.Paint.Style.FILL);
                paint.setStrokeWidth(0);
            }
        }
        // the axes: the vertical one along the plot's left, the horizontal one along its bottom
        paint.setColor(0xFF808080);
        float tick = text / 3;
        if (emo.chart.control.ChartControl.shows(chart, true, "delete")) {
            canvas.drawLine(box.left, box.top, box.left, box.bottom, paint);
            boolean shown = emo.chart.control.ChartControl.shows(chart, true, "tickLblPos");
            boolean[] ticks = {emo.chart.control.ChartControl.shows(chart, true, "minorTickMark"), emo.chart.control.ChartControl.shows(chart, true, "majorTickMark")};
            paint.setTextAlign(android.graphics.Paint.Align.RIGHT);
            for (int k = 0; max > 0 && k * step / 2 <= max; k++) {
                float y = box.bottom - (float) (box.height() * k * step / 2 / max);
                if (ticks[k % 2 == 0 ? 1 : 0]) {
                    canvas.drawLine(box.left - tick / (k % 2 == 0 ? 1 : 2), y, box.left, y, paint);
                }
                if (shown && k % 2 == 0) {
                    canvas.drawText(number(min + k * step / 2), box.left - tick * 1.5f, y + text / 3, paint);
                }
            }
        }
        paint.setTextAlign(android.graphics.Paint.Align.CENTER);
        if (emo.chart.control.ChartControl.shows(chart, false, "delete")) {
            canvas.drawLine(box.left, box.bottom, box.right, box.bottom, paint);
            boolean shown = emo.chart.control.ChartControl.shows(chart, false, "tickLblPos");
            boolean[] ticks = {emo.chart.control.ChartControl.shows(chart, false, "minorTickMark"), emo.chart.control.ChartControl.shows(chart, false, "majorTickMark")};
            for (int k = 0; k <= points * 2; k++) {
                if (ticks[k % 2 == 0 ? 1 : 0]) {
                    canvas.drawLine(box.left + w * k / 2, box.bottom, box.left + w * k / 2, box.bottom + tick / (k % 2 == 0 ? 1 : 2), paint);
                }
                if (shown && k % 2 == 1) {
                    canvas.drawText(categories[k / 2], box.left + w * k / 2, box.bottom + tick + text, paint);
                }
            }
        }
        paint.setTextAlign(android.graphics.Paint.Align.LEFT);
    }
    /** The legend's entries (a key in its colour and the name) at its place (1 bottom, 2 top right, 3 top, 4 right, 5 left), whose room the box gives up. */
    private static void drawLegend(android.graphics.Canvas canvas, android.graphics.Paint paint, String[] names, int[] colours,
            android.graphics.RectF box, int place) {
        float text = paint.getTextSize(), line = text * 1.5f, key = text * 0.8f, gap = text / 2;
        float[] widths = new float[names.length];
        float row = -gap, column = 0;
        for (int i = 0; i < names.length; i++) {
            widths[i] = key + gap / 2 + paint.measureText(names[i]);
            row += widths[i] + gap;
            column = Math.max(column, widths[i]);
        }
        boolean across = place == 1 || place == 3;
        float x = across ? box.centerX() - row / 2 : place == 5 ? box.left : box.right - column;
        float y = place == 1 ? box.bottom - line / 3 : across || place == 2 ? box.top + text : box.centerY() - names.length * line / 2 + text;
        if (across) {
            box.bottom -= place == 1 ? line : 0;
            box.top += place == 3 ? line : 0;
        } else {
            box.left += place == 5 ? column + gap : 0;
            box.right -= place == 5 ? 0 : column + gap;
        }
        for (int i = 0; i < names.length; i++) {
            paint.setColor(colours[i % colours.length]);
            canvas.drawRect(x, y - key, x + key, y, paint);
            paint.setColor(0xFF404040);
            canvas.drawText(names[i], x + key + gap / 2, y, paint);
            if (across) {
                x += widths[i] + gap;
            } else {
                y += line;
            }
        }
    }
    /** The value as a chart shows it: at most ten digits, no trailing zeros. */
    private static String number(double value) {
        return new java.math.BigDecimal(value).round(new java.math.MathContext(10)).stripTrailingZeros().toPlainString();
    }
    /** The step of the value axis's labels and grid lines up to max: 1, 2 or 5 times a power of ten, four or so steps. */
    private static double step(double max) {
        if (max <= 0) {
            return 1;
        }
        double raw = max / 4, power = Math.pow(10, Math.floor(Math.log10(raw))), norm = raw / power;
        return (norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10) * power;
    }
}
