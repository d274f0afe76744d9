/*
 * Lays out, paints and hit-tests a pie in which chosen slices leave the circle and are stacked in
 * a bar on its right, while one combined slice in the pie stands for all of them. layout runs the
 * pipeline. prepareData splits the slices into pieData's main and minor lists, and measureLabels
 * sizes the labels and keeps the tallest in maxLabelGap. layoutPie sets the radius and bar from
 * that, adjustLabelPositions offsets exploded slices, and computeLeaderLines joins the combined
 * slice to the bar. Painting and hit testing only read the geometry that layout stored. The
 * combined slice is point index data.size(), one past the last real slice.
 */
package emo.chart.pie;

import com.android.b.a.e_2;

import emo.chart.control.ChartCommage;
import emo.chart.control.VChartArea;
import emo.commonkit.ChartProps;
import emo.commonkit.DrawFlags;

import java.lang.reflect.Array;

/**
 * 饼图绘制类
 *
 */
public class PieChartRender extends ChartRenderBase {

    /**
     * 次绘图区数据
     */
    private PieData pieData;

    com.android.b.a.ac cachedBoundsA, cachedBoundsB;

    /**
     * 主绘图区扇区个数
     */
    private int sliceCountOuter;

    /**
     * 次绘图区扇区个数
     */
    private int sliceCountInner;

    /**
     * 最大标签高度
     */
    private int maxLabelGap;

    /**
     * 获取拆分方式
     */
    private int getAngleMode() {
        // prepareData switches on this result. A value of 1 splits by a value threshold, 2 splits
        // by a share threshold, and any other value moves the last N slices out of the pie.
        return ChartProps.getChartSubAttr(chart.isheet, chart.chartIndex, 196608, chartGroup, -114);
    }

    /**
     * 获取扇区个数限制
     */
    private int getSliceCountLimit() {
        // The key read depends on whether this series is in the primary group, so the primary and
        // secondary groups each keep their own count.
        int numLimit = ChartProps.getChartInt(chart.isheet, chart.chartIndex, 196608, isPrimary() ? 16418 : 16419);

        // -1 means the count was never set. The default then moves a third of the slices, rounded
        // up: 7 slices give 7 / 3 + 1 = 3, and 6 slices give 2.
        if (numLimit == -1) {
            int sliceCount = data.size();
            if (sliceCount % 3 == 0) {
                numLimit = sliceCount / 3;
            } else {
                numLimit = sliceCount / 3 + 1;
            }
        } else if (numLimit < 0 || numLimit > data.size()) {
            numLimit = data.size();
        }
        return numLimit;
    }

    /**
     * 获取按值拆分的阈值
     */
    private double getRadiusRatio() {
        // This is the threshold for the value split in prepareData: slices whose y value is below
        // it leave the pie. The key again differs between the primary and secondary groups.
        Double n = emo.chart.props.DoubleProps.getDouble(
                chart.isheet,
                chart.chartIndex,
                196608,
                isPrimary() ? 32683 : 32682);
        // With no stored value, the default is a tenth of the inherited valueScale. prepareData
        // separately replaces a NaN result with 3.
        if (n == null) {
            return valueScale / 10.0;
        }
        return n;
    }

    /**
     * 获取按百分比拆分的阈值
     */
    private int getMinPercentDigits() {
        // The stored value is a whole percent. prepareData divides it by 100 and compares the
        // result with each slice's ratio.
        int value = ChartProps.getChartInt(chart.isheet, chart.chartIndex, 196608, isPrimary() ? 16420 : 16421);

        // -1 marks an unset value and defaults to 10, so slices with a ratio under 0.10 move out.
        return (value == -1) ? 10 : value;
    }

    /**
     * 次绘图区大小 (百分比)
     */
    private int getLeadRatio() {
        // Percent value. layoutPie divides it by 100 to get lead, which makes the bar lead ×
        // radius wide and 2 × lead × radius tall.
        return ChartProps.getChartSubAttr(chart.isheet, chart.chartIndex, 196608, chartGroup, -113);
    }

    /**
     * 间距 (百分比)
     */
    private int getTrailRatio() {
        // Percent value. layoutPie turns it into trail and sets the gap between pie and bar to
        // radius × trail / 2.
        return ChartProps.getChartSubAttr(chart.isheet, chart.chartIndex, 196608, chartGroup, -112);
    }

    /**
     * 布局饼图与次绘图区
     */
    private void layoutPie() {
        com.android.b.a.ae fillArea = chart.getChartArea().getPlotRect();

        // Despite its name, diam holds a radius throughout. It starts as half the smaller of
        // fillArea.c and fillArea.d.
        int diam = fillArea.c;

        if (diam > fillArea.d) {
            diam = fillArea.d;
        }
        diam /= 2;

        float lead = getLeadRatio() / 100.0F;
        float trail = getTrailRatio() / 100.0F;

        // With lead above 1 the bar would be taller than the pie, so the radius is divided by lead
        // first. The bar height 2 × radius × lead then equals the starting diameter. The int
        // compound assignment truncates.
        if (lead > 1) {
            diam /= lead;
        }

        // The total width is the pie (2r) plus the gap (r × trail / 2) plus the bar (r × lead). If
        // that exceeds fillArea.c, the radius is solved from c / (trail / 2 + 2 + lead). Example:
        // c = 400, r = 150, lead 0.75 and trail 1.0 give 300 + 75 + 112.5 = 487.5, which exceeds
        // 400, so r becomes (int) (400 / 3.25) = 123.
        if (diam * 2 + diam * trail / 2.0f + diam * lead > fillArea.c) {
            diam = (int) (fillArea.c / (trail / 2.0f + 2.0f + lead));
        }

        // This step makes room for labels. A radius above 1.5 × maxLabelGap (integer math) loses
        // one label height; a smaller radius is cut to a third. layout sets maxLabelGap to 0 when
        // labels get no room, which skips this step.
        if (maxLabelGap > 0) {
            if (diam > (maxLabelGap * 3 / 2)) {
                diam = diam - maxLabelGap;
            } else {
                diam = diam / 3;
            }
            // 当标签超过边界时
            int dim = Math.min(chart.getHeight(), chart.getWidth());
            // The label shrink never drops the radius below an eighth of the chart's smaller side,
            // and that floor is itself at least 5. A very tall label therefore cannot collapse the
            // pie.
            int tmp = dim / 8;
            if (diam < tmp) {
                diam = tmp >= 5 ? tmp : 5;
            }
        }
        // A final floor of 3 keeps the radius from reaching zero or going negative on a tiny plot
        // area, before every other size is derived from it.
        if (diam <= 3) {
            diam = 3;
        }

        // With the radius 123, lead 0.75 and trail 1.0 from above: gap = (int) (123 × 0.5) = 61,
        // barWidth = round(92.25) = 92 and barHeight = 184.5. barHeight stays a double on data,
        // while the other sizes are ints on pieData.
        pieData.radius = diam;
        pieData.gap = (int) (pieData.radius * trail / 2.0f);
        pieData.barWidth = Math.round(diam * lead);
        data.barHeight = diam * 2 * lead;

        // This applies only to a single chart whose area has no stored layout. The chart area is
        // resized to exactly pie + gap + bar wide and to the taller of pie and bar, then shifted
        // by half the freed space on each axis so the content stays centred. Example: width 400
        // with content 246 + 61 + 92 = 399 gives offsetX = 0.
        if (ChartProps.getChartCount(chart.isheet, chart.chartIndex) == 1) {
            VChartArea area = chart.getChartArea();
            if (!area.isDefined()) {
                int chartWidth = pieData.radius * 2 + pieData.gap + pieData.barWidth;
                int chartHeight = pieData.radius * 2;
                if ((int) data.barHeight > chartHeight) {
                    chartHeight = (int) data.barHeight;
                }
                int offsetX = (fillArea.c - chartWidth) / 2;
                int offsetY = (fillArea.d - chartHeight) / 2;
                fillArea.a(fillArea.a, fillArea.b, chartWidth, chartHeight);
                area.setX(area.getX() + offsetX);
                area.setY(area.getY() + offsetY);
                area.setWidth(chartWidth);
                area.setHeight(chartHeight);
            }
        }

        // The pie centre is placed radius + 1 past fillArea.a and halfway down fillArea.d. The bar
        // starts gap + radius past the pie centre, so the gap separates the pie's edge from the
        // bar. The bar's midpoint shares the pie centre's y.
        data.centerX = fillArea.a + pieData.radius + 1;
        data.centerY = fillArea.b + fillArea.d / 2;
        pieData.barX = data.centerX + pieData.gap + pieData.radius;
        pieData.barY = data.centerY;

        // Bar slices are stacked from the bar's top edge in data order, each rectHeight being
        // ratio × barHeight. prepareData renormalises minor ratios to sum to 1, so the stack fills
        // the bar. Example: values 2, 3 and 5 give ratios 0.2, 0.3 and 0.5, and heights 36.9,
        // 55.35 and 92.25 for barHeight 184.5.
        double xStart = pieData.barX;
        double yStart = pieData.barY - data.barHeight / 2.0;

        for (int i = 0; i < data.size(); i++) {
            if (data.slices[i].inPie) {
                data.slices[i].centerX = data.centerX;
                data.slices[i].centerY = data.centerY;
            } else {
                data.slices[i].rectX = xStart;
                data.slices[i].rectY = yStart;
                data.slices[i].rectWidth = pieData.barWidth;
                data.slices[i].rectHeight = data.slices[i].ratio * data.barHeight;

                yStart += data.slices[i].rectHeight;
            }
        }

        // The combined slice starts at the pie centre. adjustLabelPositions may move it outward
        // afterwards.
        pieData.other.centerX = data.centerX;
        pieData.other.centerY = data.centerY;
    }

    /**
     * 计算分离扇区的位置
     */
    private void adjustLabelPositions() {
        // Despite its name, this method computes explode offsets. It moves each in-pie slice and
        // the combined slice outward along the middle of its sweep, then shrinks the shared
        // radius. The explode distance plus the new radius then still equals the old radius.
        int chartPercent = chart.getChartPercent(isPrimary());
        if (chartPercent < 0) {
            chartPercent = 0;
        }
        // curRadius is the whole-chart explode distance. Example: percent 25 and radius 120 give
        // 25 / 125 × 120 = 24, so radRatio = (120 − 24) / 120 = 0.8. Negative percents are treated
        // as 0, which leaves radRatio at 1.
        int curRadius = (int) ((chartPercent * 1.0 / (chartPercent + 100)) * pieData.radius);
        float radRatio = (float) (pieData.radius - curRadius) / pieData.radius;

        // endAngle walks the in-pie slices in data order, starting from the first main slice's
        // start angle. This matches the descending start angles that prepareData assigned, and
        // each in-pie slice reduces it by its own sweep.
        double endAngle = 0.0;
        if (pieData.mainSlices != null && pieData.mainSlices.length > 0) {
            endAngle = pieData.mainSlices[0].startAngle;
        }

        VChartArea chartArea = chart.getChartArea();
        int chartAreaX = chartArea.getX();
        int chartAreaY = chartArea.getY();
        int chartModelWidth = chart.getModelWidth();
        int chartModelHeight = chart.getModelHeight();
        com.android.b.a.d.b arc = new com.android.b.a.d.b.a_2();
        for (int i = 0; i < data.size(); i++) {
            // For in-pie slices, ratio is the share of the whole pie, so ratio × 360 is the sweep
            // in degrees.
            double angle = data.slices[i].ratio * 360.0;
            boolean innerSlice = data.slices[i].inPie;

            // 获取饼片的分离百分比
            int dataPointPerCt = chart.getDataPointPercent((series << 16) + i, isPrimary());
            if (innerSlice) {
                // The offset direction bisects the slice. The start angle's sign is flipped before
                // converting to radians, the same convention drawLeaderLine uses for the slice's
                // edge point.
                double radians = (-endAngle + angle / 2.0) * Math.PI / 180.0;
                // Per-point explode works as follows. -1 inherits curRadius. A positive percent
                // adds its excess over the chart percent, scaled by the shrunken radius, to
                // curRadius. 0 keeps the slice at the pie centre. Example with the numbers above
                // and a point percent of 50: (50 − 25) / 100 × 120 × 0.8 = 24, plus 24, gives 48.
                if (dataPointPerCt == -1) { // 值为Automatic时 取整体百分比
                    dataPointPerCt = curRadius;
                } else if (dataPointPerCt > 0) {
                    dataPointPerCt = (int) ((dataPointPerCt * 1.0f - chartPercent) / 100.0f * pieData.radius * radRatio) + curRadius;
                }
                double x1 = Math.cos(radians) * dataPointPerCt;
                double y1 = dataPointPerCt * Math.sin(radians);

                data.slices[i].centerX = (float) (data.centerX + x1);
                data.slices[i].centerY = (float) (data.centerY + y1);
                // Only exploded slices get this edge check. arc is rebuilt at the new centre with
                // the shrunken radius and the slice's angles. Its getBounds2D box is moved by the
                // chart area's x and y and compared with a 3-unit margin inside the model width
                // and height.
                if (dataPointPerCt > 0) {
                    arc.a(data.slices[i].centerX - pieData.radius * radRatio,
                            data.slices[i].centerY - pieData.radius * radRatio,
                            pieData.radius * radRatio * 2.0F,
                            pieData.radius * radRatio * 2.0F, endAngle, -angle,
                            2);
                    com.android.b.a.d.p rect = arc.getBounds2D();
                    double x = rect.a() + chartAreaX;
                    double y = rect.b() + chartAreaY;
                    double right = rect.d() + x;
                    double bottom = rect.c() + y;
                    double dx;
                    // dx and dy are the signed overshoot past that margin on each axis. They are
                    // negative past the left or top, positive past the right or bottom, and zero
                    // when inside.
                    if (x < 3.0) {
                        dx = x - 3.0;
                    } else if (right > chartModelWidth - 3) {
                        dx = right - chartModelWidth + 3.0;
                    } else {
                        dx = 0.0;
                    }
                    double dy;
                    if (y < 3.0) {
                        dy = y - 3.0;
                    } else if (bottom > chartModelHeight - 3) {
                        dy = bottom - chartModelHeight + 3.0;
                    } else {
                        dy = 0.0;
                    }
                    // tan of the offset direction is infinite or NaN when the direction is
                    // vertical. In that case the flag skips the step that keeps the centre on the
                    // explode ray.
                    boolean tanFlag = Double.isInfinite(Math.tan(radians)) || Double.isNaN(Math.tan(radians));
                    // 越界调整
                    if (Math.abs(dx) >= Math.abs(dy)) {
                        data.slices[i].centerX = (float) (data.slices[i].centerX - dx);
                        if (!tanFlag) {
                            data.slices[i].centerY = (float) (data.slices[i].centerY - dx * Math.tan(radians));
                        }
                    } else {
                        data.slices[i].centerY = (float) (data.slices[i].centerY - dy);
                        if (!tanFlag && Math.tan(radians) != 0.0) {
                            data.slices[i].centerX = (float) (data.slices[i].centerX - dy / Math.tan(radians));
                        }
                    }
                }
                // Only in-pie slices advance endAngle, because bar slices take no room in the
                // circle.
                endAngle -= angle;
            }
        }

        // The combined slice gets the same offset using its own startAngle and ratio. Its
        // per-point explode percent is read at point index data.size().
        double angle = pieData.other.ratio * 360.0;
        double radians = (-pieData.other.startAngle + angle / 2.0) * Math.PI / 180.0;

        int dataPointPerCt = chart.getDataPointPercent((series << 16) + data.size(), isPrimary());
        if (dataPointPerCt == -1) { // 值为Automatic时 取整体百分比
            dataPointPerCt = curRadius;
        } else if (dataPointPerCt > 0) {
            dataPointPerCt = curRadius + (int) ((dataPointPerCt * 1.0f - chartPercent) / 100.0f * pieData.radius * radRatio);
        }
        double x1 = Math.cos(radians) * dataPointPerCt;
        double y1 = dataPointPerCt * Math.sin(radians);

        pieData.other.centerX = (float) (data.centerX + x1);
        pieData.other.centerY = (float) (data.centerY + y1);
        // This is the same margin check and pull-back along the explode ray as for in-pie slices.
        if (dataPointPerCt > 0) {
            arc.a(pieData.other.centerX - pieData.radius * radRatio,
                    pieData.other.centerY - pieData.radius * radRatio,
                    pieData.radius * radRatio * 2.0F,
                    pieData.radius * radRatio * 2.0F, pieData.other.startAngle, -angle, 2);
            com.android.b.a.d.p rect = arc.getBounds2D();
            double x = rect.a() + chartAreaX;
            double y = rect.b() + chartAreaY;
            double right = rect.d() + x;
            double bottom = rect.c() + y;
            double dx;
            if (x < 3.0) {
                dx = x - 3.0;
            } else if (right > chartModelWidth - 3) {
                dx = right - chartModelWidth + 3.0;
            } else {
                dx = 0.0;
            }
            double dy;
            if (y < 3.0) {
                dy = y - 3.0;
            } else if (bottom > chartModelHeight - 3) {
                dy = bottom - chartModelHeight + 3.0;
            } else {
                dy = 0.0;
            }
            boolean tanFlag = Double.isInfinite(Math.tan(radians)) || Double.isNaN(Math.tan(radians));
            // 越界调整
            if (Math.abs(dx) >= Math.abs(dy)) {
                pieData.other.centerX = (float) (pieData.other.centerX - dx);
                if (!tanFlag) {
                    pieData.other.centerY = (float) (pieData.other.centerY - dx * Math.tan(radians));
                }
            } else {
                pieData.other.centerY = (float) (pieData.other.centerY - dy);
                if (!tanFlag && Math.tan(radians) != 0.0) {
                    pieData.other.centerX = (float) (pieData.other.centerX - dy / Math.tan(radians));
                }
            }
        }

        // 调整半径
        if (radRatio < 1) {
            pieData.radius *= radRatio;
        }
    }

    /**
     * 计算引导线
     */
    private void computeLeaderLines() {

        // r1 is the pie radius and r2 is half the bar height. d and e are the bar centre's offset
        // from the combined slice's centre, and diff is r1 − r2.
        double r1 = pieData.radius;
        double r2 = data.barHeight / 2.0;

        double xSlice = pieData.other.centerX;
        double ySlice = pieData.other.centerY;
        double x0 = pieData.barX;
        double y0 = pieData.barY;

        double d = x0 - xSlice;
        double e = y0 - ySlice;
        double diff = r1 - r2;
        double denominator = diff + d;

        // angle1 solves d·cosθ + e·sinθ = r1 − r2 using the half-angle substitution t = tan(θ/2).
        // That gives t = (e + √(d² + e² − diff²)) / (diff + d) and θ = 2·atan(t) in degrees. A
        // zero denominator falls back to t = 0.
        double s1;
        if (denominator != 0.0) {
            s1 = (e + Math.sqrt(Math.pow(d, 2.0) + Math.pow(e, 2.0) - Math.pow(diff, 2.0))) / denominator;
        } else {
            s1 = 0.0;
        }
        double angle1 = Math.toDegrees(Math.atan(s1)) * 2.0; //顶部的直线

        // angle3 is the combined slice's start edge. When there is a single slice, or the pie
        // holds only the combined slice, prepareData set the start to the full sweep, so it is
        // halved here.
        double angle3 = pieData.other.startAngle;
        if (data.size() == 1 || pieData.mainCount() == 1) {
            angle3 = pieData.other.startAngle / 2.0;
        }
        double xa = xSlice + Math.cos(Math.toRadians(angle3)) * r1;

        // If the combined slice's getBounds2D box reaches past barX + barWidth, every line end is
        // moved by barWidth to the bar's far edge.
        com.android.b.a.d.p rect = pieData.other.arc.getBounds2D();
        int secExtension = (rect.a() + rect.d() > (pieData.barX + pieData.barWidth)) ? pieData.barWidth : 0;

        // If the point at angle1 lies beyond the start-edge point on x, both lines leave from the
        // points at ±angle1, mirrored about the slice centre. The one with the larger y becomes
        // lowerLine and runs to y0 + r2; the other becomes upperLine and runs to y0 − r2.
        if (xSlice + Math.cos(Math.toRadians(angle1)) * r1 > xa) {
            double ya0 = ySlice + Math.sin(Math.toRadians(angle1)) * r1;
            double ya1 = ySlice - Math.sin(Math.toRadians(angle1)) * r1;
            if (ya0 > ya1) {
                pieData.lowerLine = new com.android.b.a.d.k.a_2(
                        xSlice + Math.cos(Math.toRadians(angle1)) * r1,
                        ya0,
                        x0 + secExtension,
                        y0 + r2);
                pieData.upperLine = new com.android.b.a.d.k.a_2(
                        xSlice + r1 * Math.cos(Math.toRadians(angle1)),
                        ya1,
                        x0 + secExtension,
                        y0 - r2);
            } else {
                pieData.lowerLine = new com.android.b.a.d.k.a_2(
                        xSlice + Math.cos(Math.toRadians(angle1)) * r1,
                        ya1, x0 + secExtension,
                        y0 + r2);
                pieData.upperLine = new com.android.b.a.d.k.a_2(
                        xSlice + r1 * Math.cos(Math.toRadians(angle1)),
                        ya0,
                        x0 + secExtension,
                        y0 - r2);
            }
        } else {

            // Otherwise the lines leave from the combined slice's two edges: angle3, and pitch =
            // angle3 minus the slice's sweep. The edge with the larger y again feeds the lower
            // line.
            double ya0 = ySlice + Math.sin(Math.toRadians(angle3)) * r1;
            double pitch = angle3 - pieData.other.ratio * 360.0;

            double x1 = xSlice + Math.cos(Math.toRadians(pitch)) * r1;
            double y1 = r1 * Math.sin(Math.toRadians(pitch)) + ySlice;
            double dx = x0 - x1;
            double dy = y0 - y1;
            double divisor = r2 - dx;

            if (divisor != 0.0) {
                s1 = (-dy + Math.sqrt(Math.pow(dx, 2.0) + Math.pow(dy, 2.0) - Math.pow(r2, 2.0))) / divisor;
            }
            Math.toDegrees(Math.atan(s1));

            if (ya0 > y1) {
                pieData.upperLine = new com.android.b.a.d.k.a_2(x1, y1, x0 + secExtension, y0 - r2);
                pieData.lowerLine = new com.android.b.a.d.k.a_2(xa, ya0, x0 + secExtension, y0 + r2);
            } else {
                pieData.upperLine = new com.android.b.a.d.k.a_2(x1, ya0, x0 + secExtension, y0 - r2);
                pieData.lowerLine = new com.android.b.a.d.k.a_2(xa, y1, x0 + secExtension, y0 + r2);
            }
        }
    }

    /**
     * 获取y值
     */
    @Override
    public double getYValue(int i, double[] yvalues) {
        // Index yvalues.length, one past the series' values, is the combined slice, which returns
        // its summed value.
        if (i < yvalues.length) {
            return yvalues[i];
        } else {
            return getSummaryValue();
        }
    }

    /**
     * 获取标签文本
     */
    @Override
    protected String getLabelText(int which, int seriesIndex, boolean isyvalue, boolean isSticky) {

        // Label ids resolve from point to series to chart. idx is the point's own id, otherwise
        // the series id yvalueId, otherwise the chart id nameId, with -1 meaning unset at each
        // level.
        int nameId = ChartProps.getChartAttr(chart.isheet, chart.chartIndex, 196608, 31);
        int yvalueId = ChartProps.getItemAttr(chart.isheet, chart.chartIndex, 655360, series, 31);
        int idx = ChartProps.getItemAttr(chart.isheet, chart.chartIndex, 327680, (series << 16) + seriesIndex, 31);
        if (idx == -1) {
            idx = yvalueId == -1 ? nameId : yvalueId;
        }
        // The format string prefers the series style's string over the chart style's string.
        String nameFormat = nameId == -1 ? null : ChartProps.getStyleString(chart.isheet, 268435491, nameId, 125);
        String[] formatYValues = chart.getFormatYValues(series);
        double[] yValues = chart.getYValues(series);

        String name = chart.getNameValue(series, 0, false, true);
        String formatSireLabType = yvalueId == -1 ? null : ChartProps.getStyleString(chart.isheet, 268435491,
                yvalueId, 125);
        String format = formatSireLabType == null ? nameFormat : formatSireLabType;

        int posAttr = ChartProps.getItemAttr(chart.isheet, chart.chartIndex, 655360, series, 25);
        boolean isDataLabInverted = (ChartProps.getItemAttr(chart.isheet, chart.chartIndex, 655360, series, -175) == 1);

        boolean isCategroryStr = false;
        boolean isPrimary = isPrimary();
        String[] categoryLabel = null;
        String[] formatCateLab = null;

        // The primary and secondary groups keep separate category arrays, and only the first row
        // of each is used.
        if (isPrimary) {
            isCategroryStr = chart.isCategoryString();

            if (chart.getCategoryLabels() != null) {
                categoryLabel = chart.getCategoryLabels()[0];
            }
            if (chart.getFormatCategoryLabels() != null) {
                formatCateLab = chart.getFormatCategoryLabels()[0];
            }

        } else {
            isCategroryStr = chart.isCategoryString2();

            if (chart.getCategoryLabels2() != null) {
                categoryLabel = chart.getCategoryLabels2()[0];
            }
            if (chart.getFormatCategoryLabels2() != null) {
                formatCateLab = chart.getFormatCategoryLabels2()[0];
            }

        }

        double ypercent = 0;
        int dataLabelType = 0;
        String dataLabelValueFormat = null;
        // When the series flag is set or the series has no label-format id, type and pattern come
        // from LabelFormats. Otherwise they come from the style behind posAttr.
        if (isDataLabInverted || posAttr == -1) {
            // 标签类型
            emo.format.FormatInfo dataLabelProp = emo.chart.props.LabelFormats.getFormat(chart.isheet, chart.chartIndex, true, isPrimary, series, true);
            if (dataLabelProp != null) {
                dataLabelType = dataLabelProp.type;
                dataLabelValueFormat = dataLabelProp.pattern;
            }
        } else {
            dataLabelType = ChartProps.getStyleAttr(chart.isheet, 268435485, posAttr, -260);
            dataLabelValueFormat = ChartProps.getStyleString(chart.isheet, 268435485, posAttr, 124);
        }

        // pr holds the chart-level bits and po the series-level bits. When bit 6 of po is clear,
        // the chart bits are ORed in. Bit 3 of the result then clears the inverted flag.
        int pr = ChartProps.getChartSubAttr(chart.isheet, chart.chartIndex, 196608, 31, -134);
        int po = ChartProps.getLabelBits(chart.isheet, chart.chartIndex, 655360, series, 31, -134);
        if (((po >> 6) & 1) == 0) {
            po |= pr;
        }

        isDataLabInverted = (po >> 3 & 1) == 1 ? false : isDataLabInverted;

        int dataLabelIdx = (series << 16) + seriesIndex;
        // A point-level format id replaces the type and pattern only when it differs from the
        // series id. -1 inherits posAttr, so nothing is re-read.
        int tem1 = ChartProps.getItemAttr(chart.isheet, chart.chartIndex, 327680, dataLabelIdx, 25);
        if (tem1 == -1) {
            tem1 = posAttr;
        }

        if (tem1 != posAttr) {
            dataLabelType = ChartProps.getStyleAttr(chart.isheet, 268435485, tem1, -260);
            dataLabelValueFormat = ChartProps.getStyleString(chart.isheet, 268435485, tem1, 124);
        }

        int po1;
        // When the resolved label id is the series id, the series bits are reused; otherwise the
        // point's own bits are read.
        if (idx == yvalueId) {
            po1 = po;
        } else {
            po1 = ChartProps.getLabelBits(chart.isheet, chart.chartIndex, 327680, dataLabelIdx, 31, -134);
        }

        isDataLabInverted = getPointFlag(dataLabelIdx, isDataLabInverted);

        int first = mergeLabelBits(pr, po, po1);

        // If the merged bits keep any of the low six bits and also bit 3, the label switches to
        // category/inverted text. When neither the point nor the series set a format id, type 6
        // with pattern "0%" is forced.
        if ((first & 0x3f) != 0 && ((first >> 3) & 1) == 1) {
            if (tem1 == -1) {
                dataLabelValueFormat = "0%";
                dataLabelType = 6;
            }

            isDataLabInverted = true;
            isCategroryStr = true;
        }

        // The last label slot belongs to the combined slice.
        if (seriesIndex == labelBounds[0].length - 1) {
            int dataPointIndex = percents.length - 1;
            // For type 6 with a pattern other than "0%", the percent is the exact sum of moved-out
            // slice percents. Otherwise the rounded integer percents are summed instead, so the
            // combined label matches the slice labels.
            if (dataLabelType == 6 && !dataLabelValueFormat.equals("0%")) {
                ypercent += movedOutPercent();
            } else {
                // In-pie percents are packed first and moved-out ones last, and the final
                // sliceCountInner entries are summed. Example: percents 40, 30, 20 and 10 with
                // slice 1 moved out become 40, 20, 10, 30, giving 0.30.
                int sliceCountLimit = data.size();
                int[] yPercent2 = new int[percents.length];
                int middleIndex = sliceCountLimit - pieData.minorCount();
                int moved = 0;
                for (int i = 0; i < sliceCountLimit; i++) {
                    if (!data.slices[i].inPie) {
                        yPercent2[middleIndex + moved] = percents[i];
                        moved++;
                    } else {
                        yPercent2[i - moved] = percents[i];
                    }
                }
                for (int peri = dataPointIndex; peri > (dataPointIndex - sliceCountInner); peri--) {
                    ypercent += (yPercent2[peri] / 100.0);
                }
            }
            //保存饼图tip 数据
            chart.setPieTipV((int) Math.round(ypercent * 100.0));

            // setPieTipV, just above, keeps round(percent × 100), so 0.30 is stored as 30.
            // findDataIndex shows it in the combined slice's tooltip. The value shown is the
            // combined slice's summed value.
            double temValueX = pieData.other.value;  //取Y值总和

            // The value is formatted with the label's type and pattern for plain text, or when the
            // label is not a value label. A value label in category or inverted mode gets type 0
            // with no pattern instead.
            StringBuffer label = buildLabel(
                    dataLabelIdx,
                    idx,
                    name,
                    !isCategroryStr && !isDataLabInverted
                    || !isyvalue ? formatValue(
                    temValueX,
                    dataLabelType,
                    dataLabelValueFormat) : formatValue(temValueX, 0, null),
                    null,
                    format,
                    pieData.other.value,
                    ypercent,
                    null,
                    true,
                    dataLabelType,
                    dataLabelValueFormat,
                    first,
                    isDataLabInverted,
                    isCategroryStr,
                    isSticky);
            return label == null ? null : label.toString();
        } else {
            String x;
            // Plain mode passes the raw category name through formatText with the label's type and
            // pattern. Category or inverted mode takes the chart's preformatted category label. An
            // absent entry gives "".
            if (!isCategroryStr && !isDataLabInverted) {
                if (categoryLabel != null && seriesIndex < categoryLabel.length) {
                    if (categoryLabel[seriesIndex] != null) {
                        x = formatText(categoryLabel[seriesIndex],
                                dataLabelType,
                                dataLabelValueFormat);
                    } else {
                        x = "";
                    }
                } else {
                    x = "";
                }
            } else {
                if (formatCateLab != null && seriesIndex < formatCateLab.length) {
                    x = formatCateLab[seriesIndex];
                } else {
                    x = "";
                }
            }
            String ang = null;
            if (formatYValues != null && seriesIndex < formatYValues.length) {
                ang = formatYValues[seriesIndex];
            }

            // The percent follows the same rule as the combined slice: the exact slice percent for
            // type 6 with a non-"0%" pattern, otherwise the rounded integer percent / 100.
            double percent = dataLabelType == 6 && !dataLabelValueFormat.equals("0%")
                    ? data.slices[seriesIndex].percent : percents[seriesIndex] / 100.0;

            // A NaN or infinite value is labelled as 0.
            double temValueX = yValues[seriesIndex];
            if (Double.isNaN(temValueX) || Double.isInfinite(temValueX)) {
                temValueX = 0;
            }
            // The label id used for the text resolves in the same order: point id, then series id,
            // then chart id.
            int po0 = ChartProps.getItemAttr(chart.isheet, chart.chartIndex, 327680,
                    dataLabelIdx, 31);
            if (po0 == -1) {
                if (yvalueId == -1) {
                    yvalueId = nameId;
                }
            } else {
                yvalueId = po0;
            }

            StringBuffer label = buildLabel(
                    dataLabelIdx,
                    yvalueId,
                    name,
                    ang,
                    x,
                    format,
                    temValueX,
                    percent,
                    null,
                    false,
                    dataLabelType,
                    dataLabelValueFormat,
                    first,
                    isDataLabInverted,
                    isCategroryStr,
                    isSticky);
            return label == null ? null : label.toString();
        }
    }

    /**
     * 布局模型
     */
    @Override
    public void layout() {
        // The base layout always runs first; an empty chart then gets only layoutEmpty.
        super.layout();
        if (empty) {
            layoutEmpty();
            return;
        }
        // prepareData must run before measureLabels, which reads pieData's main and minor counts.
        prepareData();

        if (data == null) {
            return;
        }

        if (data.size() == 0) {
            return;
        }

        // Label state from an earlier layout is dropped before measuring, so stale bounds are
        // never placed.
        labelBounds = null;
        maxLabelGap = 0;
        measureLabels();
        int size = ChartProps.getChartCount(chart.isheet, chart.chartIndex);
        // With a stored chart area, several charts, or every label position set, labels get no
        // room and layoutPie keeps the full radius.
        if (chart.getChartArea().isDefined() || size > 1 || hasPlacedLabels()) {
            maxLabelGap = 0;
        }

        // Order matters here. layoutPie sets the radius and centres. adjustLabelPositions then
        // offsets the centres and may shrink the radius. Only after both are the slice shapes
        // built.
        layoutPie();
        adjustLabelPositions();

        // Each in-pie slice gets an arc of its own sweep, with the span negated for buildArc but
        // positive for the anchor computation. Each bar slice gets the rectangle layoutPie stored.
        // Anchors come from the same geometry.
        for (int i = 0; i < data.size(); i++) {
            double span = data.slices[i].ratio * 360.0;
            int pitch = pieData.radius;

            if (data.slices[i].inPie) {
                buildArc(data.slices[i], pitch, data.slices[i].startAngle, -span);
                anchors.computeArc(data.slices[i], pitch, pitch, data.slices[i].startAngle, span);
            } else {
                buildBar(data.slices[i], data.slices[i].rectX, data.slices[i].rectY, data.slices[i].rectWidth, data.slices[i].rectHeight);
                anchors.computeBar(data.slices[i]);
            }
        }

        // The combined slice is built directly on other.arc. When it is the only main slice, or
        // data is combined, span becomes −360, so −span gives a full turn.
        int pitch = pieData.radius;
        Slice other = pieData.other;
        double span = other.ratio * 360.0;
        if (pieData.mainCount() == 1 || data.combined) {
            span = -360.0;
        }

        other.arc.a(
                other.centerX - (float) pitch,
                other.centerY - (float) pitch,
                pitch * 2,
                pitch * 2,
                other.startAngle,
                -span,
                2);
        // inPie is cleared on the combined slice only after its arc exists. computeLeaderLines
        // reads that arc's bounds, so it must run after this point.
        other.inPie = false;
        anchors.computeArc(other, pitch, pitch, other.startAngle, span);
        computeLeaderLines();

        // labelBounds exists only when measureLabels found a label setting at some level.
        if (labelBounds != null) {
            layoutLabels();
        }

    }

    @Override
    protected void drawLeaderLine(com.android.b.a.p g, int penColor, int j, int mode,
            int x, int y, int pitch, int yPos, com.android.b.a.d.b crop,
            float zoom, float scale) {
        // j equal to data.size() means the combined slice, and anything beyond it draws nothing.
        int count = data.size();
        if (j > count) {
            return;
        }
        Slice slice;
        if (j < count) {
            slice = data.slices[j];
        } else {
            slice = pieData.other;
        }

        double z = zoom;
        // The slice shape is scaled by zoom into crop. A label box that already overlaps its slice
        // gets no leader line. x, y, pitch and yPos are the label box's position and extent as
        // passed to intersects.
        crop.a(
                slice.arc.a() * z,
                slice.arc.b() * z,
                slice.arc.d() * z,
                slice.arc.c() * z, slice.arc.f(), slice.arc.g(),
                2);
        double left = x;
        double top = y;
        double width = pitch;
        double height = yPos;
        if (crop.intersects(left, top, width, height)) {
            return;
        }
        // k is the short end stub: 5 units at zoom 1, and never under 1.
        int k = (int) (zoom * 5.0F);
        if (k < 1) {
            k = 1;
        }
        com.android.b.a.g ocolor = g.getColor();
        g.setColor(com.android.b.a.g.i);

        // A bar slice's line starts at the bar's far side, halfway down the slice, and (obx, oby)
        // is the label centre. The line is drawn only when the label misses the slice's bounds and
        // its centre lies beyond the start on x.
        if (!slice.inPie && j < count) {
            // 条形中的扇区 从条形右侧引线
            int startX = (int) (pieData.barX * zoom) + (int) (pieData.barWidth * zoom);
            int startY = (int) (slice.rectY * z + slice.rectHeight * z / 2.0);
            int obx = pitch / 2 + x;
            int oby = yPos / 2 + y;
            com.android.b.a.ae sliceRect = ChartPainter.tempRect;
            sliceRect.a((int) (slice.bounds.a * zoom), (int) (slice.bounds.b * zoom),
                    (int) (slice.bounds.c * zoom), (int) (slice.bounds.d * zoom));
            if (!sliceRect.intersects(left, top, width, height) && obx > startX) {
                com.android.b.a.q g2 = (com.android.b.a.q) g;
                com.android.b.a.ah oldStroke = g2.getStroke();
                float strokeWidth = zoom * 1.0F;
                if (strokeWidth < 1.0F) {
                    strokeWidth = 1.0F;
                }
                g2.setStroke(new e_2(strokeWidth, 2, 2));
                // When the label centre is above the start, the line goes to whichever is nearer:
                // the middle of the label's bottom edge via a stub below it, or the middle of its
                // left edge via a stub before it. The following else-if can only see oby ==
                // startY, and then draws one straight line if it is longer than k.
                if (oby < startY) {
                    int bottom = y + yPos;
                    if ((int) ChartPainter.distance(startX, startY, x, oby) > (int) ChartPainter.distance(startX, startY, obx, bottom)) {
                        int tailY = bottom + k;
                        g.drawLine(startX, startY, obx, tailY);
                        g.drawLine(obx, tailY, obx, bottom);
                    } else {
                        int tailX = x - k;
                        g.drawLine(startX, startY, tailX, oby);
                        g.drawLine(tailX, oby, x, oby);
                    }
                } else if (oby <= startY) {
                    if ((int) ChartPainter.distance(startX, startY, x, startY) > k) {
                        g.drawLine(startX, startY, x, startY);
                    }
                } else {
                    // When the label centre is below the start, the same choice is made between
                    // the top edge and the left edge.
                    if ((int) ChartPainter.distance(startX, startY, x, oby) > (int) ChartPainter.distance(startX, startY, obx, y)) {
                        int tailY = y - k;
                        g.drawLine(startX, startY, obx, tailY);
                        g.drawLine(obx, tailY, obx, y);
                    } else {
                        int tailX = x - k;
                        g.drawLine(startX, startY, tailX, oby);
                        g.drawLine(tailX, oby, x, oby);
                    }
                }
                // The colour and stroke are restored so that later painting is unaffected.
                g.setColor(ocolor);
                g2.setStroke(oldStroke);
            }
            g.setColor(ocolor);
            return;
        }

        // A pie slice's line starts on its outer edge in the middle of its sweep, using the
        // shrunken radius and the same angle convention as adjustLabelPositions.
        double radians = (-slice.startAngle + slice.ratio * 360.0 / 2.0) * Math.PI / 180.0;
        int runX = (int) (slice.centerX + pieData.radius * Math.cos(radians));
        int runY = (int) (slice.centerY + pieData.radius * Math.sin(radians));

        int obx = pitch / 2 + x;
        int oby = yPos / 2 + y;

        float fRunX = runX;
        float fRunY = runY;
        // preRA is −dx/dy of the radius to that edge point, the slope perpendicular to it. It is
        // passed to isLeaderVisible together with the zoomed start and centre points.
        float preRA = -(fRunX - slice.centerX) / (fRunY - slice.centerY);
        int ox = (int) (fRunX * zoom);
        int oy = (int) (fRunY * zoom);
        float fox = ox;
        float foy = oy;

        if (!ChartPainter.isLeaderVisible(fox, foy, (int) (slice.centerX * zoom), (int) (slice.centerY * zoom), obx, oby, preRA)) {
            g.setColor(ocolor);
            return;
        }
        // A label centred exactly on the start point needs no line.
        if (obx == ox && oby == oy) {
            g.setColor(ocolor);
            return;
        }

        // 折点 (bendX, bendY) 以及水平、竖直方向的备选端点
        int sideY;
        int bendX;
        int bendY;
        int sideX;
        // Each branch picks the label edges that face the start point. Right-above uses the left
        // or bottom edge, right-below the left or top, and left-above the right or bottom. The
        // final else, left-below, uses the right or top. A label straight above, below or level
        // gets only the one matching edge. sideX and sideY sit k beyond those edges.
        if (obx > ox && oby < oy) {
            sideX = x - k;
            y = yPos + y;
            sideY = y + k;
            bendX = obx;
            bendY = oby;
        } else if (obx > ox && oby > oy) {
            sideX = x - k;
            bendX = obx;
            sideY = y - k;
            bendY = oby;
        } else if (obx >= ox || oby <= oy) {
            if (obx < ox && oby < oy) {
                x = pitch + x;
                y = yPos + y;
                sideY = y + k;
                bendY = oby;
                sideX = x + k;
                bendX = obx;
            } else if (obx == ox && oby < oy) {
                y += yPos;
                bendX = obx;
                x = bendX;
                bendY = y + k;
                sideY = bendY;
                oby = y;
                sideX = x;
            } else if (obx == ox && oby > oy) {
                sideX = obx;
                bendX = sideX;
                x = bendX;
                bendY = y - k;
                sideY = bendY;
                oby = y;
            } else {
                if (oby == oy && obx < ox) {
                    x = pitch + x;
                    bendX = x + k;
                    bendY = oby;
                    y = bendY;
                    sideY = y;
                    sideX = bendX;
                } else {
                    sideX = x - k;
                    bendX = sideX;
                    bendY = oby;
                    y = bendY;
                    sideY = y;
                }
                obx = x;
            }
        } else {
            x = pitch + x;
            sideY = y - k;
            sideX = x + k;
            bendX = obx;
            bendY = oby;
        }
        // The nearer candidate wins. If (x, oby) on a side edge is closer, the line ends
        // horizontally and bends at sideX. Otherwise it ends at (obx, y) on the top or bottom edge
        // and bends at sideY.
        if ((int) ChartPainter.distance(fox, foy, x, oby) <= (int) ChartPainter.distance(fox, foy, obx, y)) {
            bendX = sideX;
        } else {
            oby = y;
            bendY = sideY;
            x = obx;
        }

        com.android.b.a.q g2 = (com.android.b.a.q) g;
        com.android.b.a.ah oldStroke = g2.getStroke();
        float strokeWidth = zoom * 1.0F;

        if (strokeWidth < 1.0F) {
            strokeWidth = 1.0F;
        }

        g2.setStroke(new e_2(strokeWidth, 2, 2));

        // Two segments are drawn: from the slice edge to the bend, then along the stub to the
        // label edge.
        g.drawLine(ox, oy, bendX, bendY);
        g.drawLine(bendX, bendY, x, oby);
        g.setColor(ocolor);
        g2.setStroke(oldStroke);
    }

    @Override
    public void paint(com.android.b.a.p g, boolean showRect, int what, float zoom, float scale) {
        // paint always draws the whole series, connecting lines included.
        paintSeries(g, showRect, what, zoom, scale, true);
    }

    /**
     * 绘制扇区、条形及引导线
     */
    public void paintSeries(com.android.b.a.p g, boolean showRect, int what,
            float zoom, float scale, boolean isSlice) {
        if (empty) {
            return;
        }
        // zoom is capped at scale. Because the test is negated, a NaN zoom also takes scale.
        if (!(zoom < scale)) {
            zoom = scale;
        }
        // Series-level style ids are read once and serve as defaults for every point whose own id
        // is -1: lineId feeds the fill lookups and areaId the border lookups.
        int lineId = ChartProps.getItemAttr(chart.isheet, chart.chartIndex, 655360, series, 66);
        emo.doors.AttrStore store = chart.isheet.getBook().getAttrStore();
        int defaultMode = DrawFlags.DEFAULT_MODE;
        int zeroMode = 0;
        com.android.b.a.aa lineStyle = emo.commonkit.FillPaints.createPaint(
                store,
                268435479,
                lineId,
                null,
                false,
                null,
                what == defaultMode ? 0 : what);
        int ccc = emo.commonkit.FillPaints.getFillKind(store, 268435479, lineId);
        boolean flag = emo.commonkit.FillPaints.isShapeRelative(store, 268435479, lineId);
        int areaId = ChartProps.getItemAttr(chart.isheet, chart.chartIndex, 655360, series, 72);
        int id = ChartProps.getStyleAttr(chart.isheet, 268435479, lineId, -210);
        boolean fillstyle = isVaryColors();
        float alpha = ChartPainter.getAlpha(chart.isheet, -1, areaId);
        int shadInt = ChartProps.getStyleAttr(chart.isheet, 268435487, areaId, -154);
        int lineInt = ChartProps.getStyleAttr(chart.isheet, 268435487, areaId, -155);
        com.android.b.a.g fillBackColor = ChartPainter.getBackColor(chart.isheet, -1, areaId, lineInt);

        // A per-point inner-shadow flag that reads Integer.MAX_VALUE falls back to this series
        // default.
        int innerShadowDefault = ChartProps.getChartFlag(chart.isheet, chart.chartIndex, 655360, series, -182, false);
        int shadow = ChartProps.getShadowType(chart.isheet, chart.chartIndex);
        int softEdge = ChartProps.getSoftEdge(chart.isheet, chart.chartIndex);

        com.android.b.a.q g2 = (com.android.b.a.q) g;
        boolean resized;
        float zFactor;
        // When showRect is set and Device.type is not 1, each fill is drawn with the canvas scaled
        // by 1 / zFactor and coordinates multiplied by zFactor. Positions land in the same place
        // while the fill paint works under the scaled canvas; at 96 dpi, zFactor is 0.75. Each
        // such scale is undone right after its fill.
        if (showRect && emo.ebeans.Device.type != 1) {
            zFactor = 72.0F / emo.simpletext.view.Screen.dpi[0];
            resized = true;
        } else {
            zFactor = 1.0F;
            resized = false;
        }

        boolean inc = ChartPainter.isScaledFill(chart.isheet, areaId, resized);
        com.android.b.a.d.b clipObject = new com.android.b.a.d.b.a_2();
        com.android.b.a.d.p rect = new com.android.b.a.d.p.b();
        // 绘制连接线
        if (pieData.minorCount() > 0 && isSlice) {
            com.android.b.a.d.k ovalLine = new com.android.b.a.d.k.a_2();

            int flag2 = ChartProps.getChartSubAttr(chart.isheet, chart.chartIndex, 196608, chartGroup, 80);
            if (flag2 == -1) {

                com.android.b.a.d.k line = pieData.upperLine;
                double z = zoom;
                ovalLine.a(
                        line.a() * z,
                        line.b() * z,
                        line.c() * z,
                        line.d() * z);
                if (softEdge > 0) {
                    ChartPainter.drawOutline(
                            g,
                            ovalLine,
                            zoom,
                            what,
                            softEdge,
                            EdgeEffects.colorFor(softEdge, 43), 1, EdgeEffects.sizeFor(softEdge, 43));
                } else {
                    ChartPainter.drawOutline(g, ovalLine, zoom, what);
                }

                line = pieData.lowerLine;
                ovalLine.a(
                        line.a() * z,
                        line.b() * z,
                        line.c() * z,
                        line.d() * z);
                if (softEdge > 0) {
                    ChartPainter.drawOutline(
                            g,
                            ovalLine,
                            zoom,
                            what,
                            softEdge,
                            EdgeEffects.colorFor(softEdge, 43), 1, EdgeEffects.sizeFor(softEdge, 43));
                } else {
                    ChartPainter.drawOutline(g, ovalLine, zoom, what);
                }
            } else {
                com.android.b.a.d.k line = pieData.upperLine;
                double z = zoom;
                ovalLine.a(
                        line.a() * z,
                        line.b() * z,
                        line.c() * z,
                        line.d() * z);
                ChartPainter.drawStyledLine(chart.isheet, flag2, g, ovalLine, showRect, what, zoom);
                line = pieData.lowerLine;
                ovalLine.a(
                        line.a() * z,
                        line.b() * z,
                        line.c() * z,
                        line.d() * z);
                ChartPainter.drawStyledLine(chart.isheet, flag2, g, ovalLine, showRect, what, zoom);
            }
        }
        //绘制扇区内阴影
        int softShadowSize = (int) (3 * zoom);
        if (softShadowSize < 1) {
            softShadowSize = 1;
        }

        // Inner shadows are drawn for in-pie slices, highest index first. Nothing is drawn here
        // when data is combined.
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.combined || !data.slices[i].inPie) {
                continue;
            }
            int innerLine = ChartProps.getChartFlag(
                    chart.isheet,
                    chart.chartIndex,
                    327680,
                    (series << 16) + i,
                    -178, false);
            if (innerLine == Integer.MAX_VALUE) {
                innerLine = innerShadowDefault;
            }
            if (innerLine != 1) {
                continue;
            }

            com.android.b.a.d.b innerObject = data.slices[i].arc;
            double z = zoom;
            clipObject.a(innerObject.a() * z, innerObject.b() * z, innerObject.d() * z, innerObject.c() * z,
                    innerObject.f(), innerObject.g(), 2);
            ChartPainter.drawInnerShadow(g2, clipObject, 2, softShadowSize, what);
        }
        // 存在次绘图区扇区时才绘制合并扇区
        boolean expr = pieData.minorCount() > 0;

        int innerShad = ChartProps.getChartFlag(
                chart.isheet,
                chart.chartIndex,
                327680,
                (series << 16) + data.size(),
                -178, false);
        if (innerShad == Integer.MAX_VALUE) {
            innerShad = innerShadowDefault;
        }

        if (innerShad == 1 && expr) {
            com.android.b.a.d.b innerObject = pieData.other.arc;
            double z = zoom;
            clipObject.a(innerObject.a() * z, innerObject.b() * z, innerObject.d() * z, innerObject.c() * z,
                    innerObject.f(), innerObject.g(), 2);
            ChartPainter.drawInnerShadow(g2, clipObject, 2, softShadowSize, what);
        }

        int k = ChartProps.getSchemeIndex(chart.isheet, chart.chartIndex);
        int chartPatternType = ChartProps.getPatternType(chart.isheet, chart.chartIndex);
        int count = data.size();

        // 绘制饼中的扇区
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.combined || !data.slices[i].inPie) {
                continue;
            }

            // The per-point fill id falls back to the series lineId. Its fillType picks the
            // branch: below 1 uses an auto colour, above 1 a styled fill, and exactly 1 fills
            // nothing.
            int cushion = ChartProps.getItemAttr(chart.isheet, chart.chartIndex, 327680, (series << 16) + i, 68);
            if (cushion == -1) {
                cushion = lineId;
            }
            int fillType = ChartProps.getStyleAttr(chart.isheet, 268435479, cushion, -210);

            int seriesId = ChartProps.getItemAttr(chart.isheet, chart.chartIndex, 327680, (series << 16) + i, 74);
            if (seriesId == -1) {
                seriesId = areaId;
            }
            int shadIndex2 = ChartProps.getStyleAttr(chart.isheet, 268435487, seriesId, -155);

            com.android.b.a.d.b sliceObject = data.slices[i].arc;

            float newZoom;
            if (resized) {
                g2.scale(1.0F / zFactor, 1.0F / zFactor);
                newZoom = zoom * zFactor;
            } else {
                newZoom = zoom;
            }

            double nz = newZoom;
            clipObject.a(sliceObject.a() * nz, sliceObject.b() * nz, sliceObject.d() * nz, sliceObject.c() * nz,
                    sliceObject.f(), sliceObject.g(), 2);

            com.android.b.a.g gradientColor;
            // Auto colours are picked by slice index when colours vary by point, otherwise by
            // series index, so a single-colour series shares one colour. gradientColor then feeds
            // the soft-edge outline.
            if (fillType < 1) {
                if (fillstyle) {
                    gradientColor = ChartPainter.getAutoColor(i, count, chartPatternType, k, shadow);
                    ChartPainter.fillAuto(i, g, clipObject, what, count, chartPatternType, k, shadow, softEdge, showRect);
                } else {
                    gradientColor = ChartPainter.getAutoColor(series, count, chartPatternType, k, shadow);
                    ChartPainter.fillAuto(series, g, clipObject, what, count, chartPatternType, k, shadow, softEdge, showRect);
                }
            } else {
                if (fillType > 1) {
                    com.android.b.a.aa paint;
                    // A point using the series fill id reuses the series paint and the series fill
                    // type id, rebuilt for this slice's shape when the series paint is
                    // shape-relative. A point with its own id passes no paint to fillStyled.
                    if (cushion == lineId) {
                        if (cushion != -1
                                && (ccc != Integer.MAX_VALUE && ccc != -1 && flag && !(lineStyle instanceof com.android.b.a.g))) {
                            paint = emo.commonkit.FillPaints.createShapePaint(store, 268435479, lineId, ccc, lineStyle, clipObject,
                                    what == DrawFlags.DEFAULT_MODE ? 0 : what);
                        } else {
                            paint = lineStyle;
                        }
                        fillType = id;
                    } else {
                        paint = null;
                    }
                    ChartPainter.fillStyled(chart.isheet, i, cushion, g, clipObject, paint, store, fillType, showRect, what,
                            count, chartPatternType, k, shadow);
                }
                gradientColor = null;
            }
            if (resized) {
                g2.scale(zFactor, zFactor);
            }

            // A border style below 1 gives a plain outline when neither a pattern type nor a
            // shadow is set. Otherwise the outline's soft-edge colour comes from the fill colour.
            if (shadIndex2 < 1) {
                if (chartPatternType < 0 && shadow < 0) {
                    double z = zoom;
                    clipObject.a(sliceObject.a() * z, sliceObject.b() * z, sliceObject.d() * z, sliceObject.c() * z,
                            sliceObject.f(), sliceObject.g(), 2);
                    ChartPainter.drawOutline(g, clipObject, zoom, what);
                } else if (shadow >= 0 || chartPatternType >= 0 && shadow < 0) {
                    double z = zoom;
                    clipObject.a(sliceObject.a() * z, sliceObject.b() * z, sliceObject.d() * z, sliceObject.c() * z,
                            sliceObject.f(), sliceObject.g(), 2);
                    ChartPainter.drawOutline(g, clipObject, zoom, what, softEdge, EdgeEffects.colorOf(softEdge, gradientColor),
                            EdgeEffects.widthOf(softEdge), EdgeEffects.sizeOf(softEdge));
                }
            } else {
                // A real border uses the series border values when the point shares the series id,
                // and the point's own pattern otherwise. It is skipped when pattern is 0 while a
                // pattern type or shadow applies.
                float borderAlpha;
                int borderShadow;
                com.android.b.a.g borderColor;
                boolean scaled;
                int pattern;
                if (seriesId == areaId) {
                    borderAlpha = alpha;
                    borderShadow = shadInt;
                    borderColor = fillBackColor;
                    scaled = inc;
                    pattern = lineInt;
                } else {
                    pattern = ChartProps.getStyleAttr(chart.isheet, 268435487, seriesId, -155);
                    scaled = ChartPainter.isScaledFill(chart.isheet, seriesId, resized);
                    borderColor = null;
                    borderAlpha = -1.0F;
                    borderShadow = -1;
                }
                if (chartPatternType < 0 && shadow < 0 || pattern != 0) {
                    float borderZoom;
                    if (scaled) {
                        g2.scale(1.0F / zFactor, 1.0F / zFactor);
                        borderZoom = zoom * zFactor;
                    } else {
                        borderZoom = zoom;
                    }
                    double bz = borderZoom;
                    clipObject.a(sliceObject.a() * bz, sliceObject.b() * bz, sliceObject.d() * bz, sliceObject.c() * bz,
                            sliceObject.f(), sliceObject.g(), 2);
                    ChartPainter.drawBorder(chart.isheet, seriesId, g, clipObject, borderAlpha, borderShadow, borderColor,
                            pattern, showRect, what, borderZoom);
                    if (scaled) {
                        g2.scale(zFactor, zFactor);
                    }
                }
            }
        }
        // 绘制条形中的扇区
        for (int i = data.size() - 1; i >= 0; i--) {

            // Bar slices with a zero percent are not painted, in addition to the skips the pie
            // loop makes.
            if (data.combined || data.slices[i].inPie || data.slices[i].percent == 0) {
                continue;
            }
            int cushion = ChartProps.getItemAttr(chart.isheet, chart.chartIndex, 327680, (series << 16) + i, 68);
            if (cushion == -1) {
                cushion = lineId;
            }
            int fillType = ChartProps.getStyleAttr(chart.isheet, 268435479, cushion, -210);

            int seriesId = ChartProps.getItemAttr(chart.isheet, chart.chartIndex, 327680, (series << 16) + i, 74);
            if (seriesId == -1) {
                seriesId = areaId;
            }
            int shadIndex2 = ChartProps.getStyleAttr(chart.isheet, 268435487, seriesId, -155);

            int innerLine2 = ChartProps.getChartFlag(
                    chart.isheet,
                    chart.chartIndex,
                    327680,
                    (series << 16) + i,
                    -178, false);
            if (innerLine2 == Integer.MAX_VALUE) {
                innerLine2 = innerShadowDefault;
            }

            com.android.b.a.ae pieRect = data.slices[i].bounds;
            float newZoom;
            if (resized) {
                g2.scale(1.0F / zFactor, 1.0F / zFactor);
                newZoom = zoom * zFactor;
            } else {
                newZoom = zoom;
            }
            double nz = newZoom;
            // Bar slices are drawn from the bounds stored during layout rather than an arc. Their
            // inner shadow uses a fixed size of 3 instead of the zoomed size.
            rect.b(pieRect.a() * nz, pieRect.b() * nz, pieRect.d() * nz, pieRect.c() * nz);
            if (innerLine2 == 1) {
                ChartPainter.drawInnerShadow(g2, rect, 2, 3, what);
            }

            com.android.b.a.g gradientColor;
            if (fillType < 1) {
                if (fillstyle) {
                    gradientColor = ChartPainter.getAutoColor(i, count, chartPatternType, k, shadow);
                    ChartPainter.fillAuto(i, g, rect, what, count, chartPatternType, k, shadow, softEdge, showRect);
                } else {
                    gradientColor = ChartPainter.getAutoColor(series, count, chartPatternType, k, shadow);
                    ChartPainter.fillAuto(series, g, rect, what, count, chartPatternType, k, shadow, softEdge, showRect);
                }
            } else {
                if (fillType > 1) {
                    com.android.b.a.aa paint;
                    if (cushion == lineId) {
                        if (cushion != -1
                                && (ccc != Integer.MAX_VALUE && ccc != -1 && flag && !(lineStyle instanceof com.android.b.a.g))) {
                            paint = emo.commonkit.FillPaints.createShapePaint(store, 268435479, lineId, ccc, lineStyle, rect,
                                    what == DrawFlags.DEFAULT_MODE ? 0 : what);
                        } else {
                            paint = lineStyle;
                        }
                        fillType = id;
                    } else {
                        paint = null;
                    }
                    ChartPainter.fillStyled(chart.isheet, i, cushion, g, rect, paint, store, fillType, showRect, what,
                            count, chartPatternType, k, shadow);
                }
                gradientColor = null;
            }
            if (resized) {
                g2.scale(zFactor, zFactor);
            }

            if (shadIndex2 < 1) {
                if (chartPatternType < 0 && shadow < 0) {
                    double z = zoom;
                    rect.b(pieRect.a() * z, pieRect.b() * z, pieRect.d() * z, pieRect.c() * z);
                    ChartPainter.drawOutline(g, rect, zoom, what);
                } else if (shadow >= 0 || chartPatternType >= 0 && shadow < 0) {
                    double z = zoom;
                    rect.b(pieRect.a() * z, pieRect.b() * z, pieRect.d() * z, pieRect.c() * z);
                    ChartPainter.drawOutline(g, rect, zoom, what, softEdge, EdgeEffects.colorOf(softEdge, gradientColor),
                            EdgeEffects.widthOf(softEdge), EdgeEffects.sizeOf(softEdge));
                }
            } else {
                float borderAlpha;
                int borderShadow;
                com.android.b.a.g borderColor;
                boolean scaled;
                int pattern;
                if (seriesId == areaId) {
                    borderAlpha = alpha;
                    borderShadow = shadInt;
                    borderColor = fillBackColor;
                    scaled = inc;
                    pattern = lineInt;
                } else {
                    pattern = ChartProps.getStyleAttr(chart.isheet, 268435487, seriesId, -155);
                    scaled = ChartPainter.isScaledFill(chart.isheet, seriesId, resized);
                    borderColor = null;
                    borderAlpha = -1.0F;
                    borderShadow = -1;
                }
                if (chartPatternType < 0 && shadow < 0 || pattern != 0) {
                    float borderZoom;
                    if (scaled) {
                        g2.scale(1.0F / zFactor, 1.0F / zFactor);
                        borderZoom = zoom * zFactor;
                    } else {
                        borderZoom = zoom;
                    }
                    double bz = borderZoom;
                    rect.b(pieRect.a() * bz, pieRect.b() * bz, pieRect.d() * bz, pieRect.c() * bz);
                    ChartPainter.drawBorder(chart.isheet, seriesId, g, rect, borderAlpha, borderShadow, borderColor,
                            pattern, showRect, what, borderZoom);
                    if (scaled) {
                        g2.scale(zFactor, zFactor);
                    }
                }
            }
        }
        // 绘制合并扇区
        if (expr) {
            // The combined slice reads its own fill and border ids at point index data.size().
            int cushion = ChartProps.getItemAttr(chart.isheet, chart.chartIndex, 327680, (series << 16) + data.size(), 68);
            if (cushion == -1) {
                cushion = lineId;
            }
            int fillType = ChartProps.getStyleAttr(chart.isheet, 268435479, cushion, -210);

            int seriesId = ChartProps.getItemAttr(chart.isheet, chart.chartIndex, 327680, (series << 16) + data.size(), 74);
            if (seriesId == -1) {
                seriesId = areaId;
            }
            int shadIndex2 = ChartProps.getStyleAttr(chart.isheet, 268435487, seriesId, -155);

            com.android.b.a.d.b sliceObject = pieData.other.arc;
            float newZoom;
            if (resized) {
                g2.scale(1.0F / zFactor, 1.0F / zFactor);
                newZoom = zoom * zFactor;
            } else {
                newZoom = zoom;
            }

            double nz = newZoom;
            clipObject.a(sliceObject.a() * nz, sliceObject.b() * nz, sliceObject.d() * nz, sliceObject.c() * nz,
                    sliceObject.f(), sliceObject.g(), 2);

            com.android.b.a.g gradientColor;
            if (fillType < 1) {
                if (fillstyle) {
                    gradientColor = ChartPainter.getAutoColor(data.size(), count, chartPatternType, k, shadow);
                    ChartPainter.fillAuto(data.size(), g, clipObject, what, count, chartPatternType, k, shadow, softEdge, showRect);
                } else {
                    gradientColor = ChartPainter.getAutoColor(series, count, chartPatternType, k, shadow);
                    ChartPainter.fillAuto(series, g, clipObject, what, count, chartPatternType, k, shadow, softEdge, showRect);
                }
            } else {
                if (fillType > 1) {
                    if (cushion == lineId) {
                        if (cushion != -1
                                && (ccc != Integer.MAX_VALUE && ccc != -1 && flag && !(lineStyle instanceof com.android.b.a.g))) {
                            // lineStyle and id are overwritten in place. A point with its own id
                            // takes fillType as id and passes a null paint.
                            lineStyle = emo.commonkit.FillPaints.createShapePaint(store, 268435479, lineId, ccc, lineStyle, clipObject,
                                    what != DrawFlags.DEFAULT_MODE ? what : zeroMode);
                        }
                    } else {
                        id = fillType;
                        lineStyle = null;
                    }
                    ChartPainter.fillStyled(chart.isheet, data.size(), cushion, g, clipObject, lineStyle, store, id, showRect,
                            what, count, chartPatternType, k, shadow);
                }
                gradientColor = null;
            }
            if (resized) {
                g2.scale(zFactor, zFactor);
            }

            if (shadIndex2 < 1) {
                if (chartPatternType < 0 && shadow < 0) {
                    double z = zoom;
                    clipObject.a(sliceObject.a() * z, sliceObject.b() * z, sliceObject.d() * z, sliceObject.c() * z,
                            sliceObject.f(), sliceObject.g(), 2);
                    ChartPainter.drawOutline(g, clipObject, zoom, what);
                } else if (shadow >= 0 || chartPatternType >= 0 && shadow < 0) {
                    double z = zoom;
                    clipObject.a(sliceObject.a() * z, sliceObject.b() * z, sliceObject.d() * z, sliceObject.c() * z,
                            sliceObject.f(), sliceObject.g(), 2);
                    ChartPainter.drawOutline(g, clipObject, zoom, what, softEdge, EdgeEffects.colorOf(softEdge, gradientColor),
                            EdgeEffects.widthOf(softEdge), EdgeEffects.sizeOf(softEdge));
                }
            } else {
                // The series-level locals lineInt, alpha, inc, fillBackColor and shadInt are
                // overwritten here. No later code in this method reads them.
                if (seriesId != areaId) {
                    lineInt = ChartProps.getStyleAttr(chart.isheet, 268435487, seriesId, -155);
                    alpha = -1.0F;
                    inc = ChartPainter.isScaledFill(chart.isheet, seriesId, resized);
                    fillBackColor = null;
                    shadInt = -1;
                }
                if (chartPatternType < 0 && shadow < 0 || lineInt != 0) {
                    float borderZoom;
                    if (inc) {
                        g2.scale(1.0F / zFactor, 1.0F / zFactor);
                        borderZoom = zoom * zFactor;
                    } else {
                        borderZoom = zoom;
                    }
                    double bz = borderZoom;
                    clipObject.a(sliceObject.a() * bz, sliceObject.b() * bz, sliceObject.d() * bz, sliceObject.c() * bz,
                            sliceObject.f(), sliceObject.g(), 2);
                    ChartPainter.drawBorder(chart.isheet, seriesId, g, clipObject, alpha, shadInt, fillBackColor,
                            lineInt, showRect, what, borderZoom);
                    if (inc) {
                        g2.scale(zFactor, zFactor);
                    }
                }
            }
        }

        // The empty bar is drawn only when no slice moved out and data is not combined.
        if (data.combined || pieData.minorCount() != 0) {
            return;
        }
        // 次绘图区没有扇区时绘制空条形
        com.android.b.a.aa old = g2.getPaint();
        g2.setPaint(emo.draw.paint.PatternPaint.create(com.android.b.a.g.i, com.android.b.a.g.a));
        float boxZoom;
        if (resized) {
            g2.scale(1.0F / zFactor, 1.0F / zFactor);
            boxZoom = zoom * zFactor;
        } else {
            boxZoom = zoom;
        }

        // The empty bar is filled at the scaled zoom and outlined at the plain zoom, matching the
        // two coordinate spaces the slices use.
        int eX = (int) (pieData.barX * boxZoom);
        double top = pieData.barY - data.barHeight / 2.0;
        double bz = boxZoom;
        g2.fillRect(eX, (int) (top * bz), (int) (pieData.barWidth * boxZoom), (int) (data.barHeight * bz));
        g2.setPaint(com.android.b.a.g.i);
        if (resized) {
            g2.scale(zFactor, zFactor);
        }
        eX = (int) (pieData.barX * zoom);
        double z = zoom;
        g2.drawRect(eX, (int) (top * z), (int) (pieData.barWidth * zoom), (int) (data.barHeight * z));
        g2.setPaint(old);
    }

    protected void placeLabel(Slice pie, int what,
            com.android.b.a.ae label,
            boolean inner, boolean ov, int which) {
        if (label == null) {
            return;
        }
        int w = label.c;
        int h = label.d;
        // A ratio of -1 together with a stored x marks a label moved by hand. Its position is the
        // stored fractions times the chart area's size, so x 0.25 on width 400 gives 100. The
        // point is flagged in labelMoved by the low 16 bits of which.
        if (getLabelRatio(which) == -1.0F && getLabelX(which) != -1.0F) { // 手动移动了位置
            float newX = getLabelX(which) * chart.getChartArea().getWidth();
            float newY = getLabelY(which) * chart.getChartArea().getHeight();
            if (labelMoved != null) {
                labelMoved[0][which & 0xFFFF] = true;
            }
            label.a((int) newX, (int) newY, w, h);

            fitLabel(label);
            return;
        }

        com.android.b.a.ae bounds = pie.labelRects[what];
        // The default anchor comes from labelRects[what], shifted 2 units on x; getLabelAnchor
        // applies the same shift.
        int x = bounds.a + 2;//2个像素会靠近扇区
        int y = bounds.b;

        if (getLabelRatio(which) == -1.0F) { // 没有手动移动位置
            int pos = getLabelPosition(series, which);
            // Bar-slice labels are placed from labelRects. Position 1 centres on labelRects[1] at
            // labelRects[0]'s y. Position 3 centres on labelRects[1] across and labelRects[3]
            // down. Any other position starts at labelRects[2]'s x and centres on labelRects[3]
            // down.
            if (!inner && !pie.inPie) {
                // 条形中的扇区
                if (pos != 1) {
                    com.android.b.a.ae anchor;
                    if (pos != 3) {
                        x = pie.labelRects[2].a;
                        anchor = pie.labelRects[3];
                    } else {
                        x = pie.labelRects[1].a - w / 2;
                        anchor = pie.labelRects[3];
                    }
                    y = anchor.b - h / 2;
                } else {
                    x = pie.labelRects[1].a - w / 2;
                    y = pie.labelRects[0].b;
                }
            } else {
                float px = pie.centerX;
                float py = pie.centerY;
                // rm is the slice's middle angle folded into −180..180. For example, start 300
                // with extent 60 gives 330, which folds to −30.
                double rm = Math.IEEEremainder(pie.arc.f() + pie.arc.g() / 2.0, 360.0);
                // Position 1 pulls the label toward the pie centre from its anchor, while the
                // default pushes it away. Near-horizontal slices centre the label vertically:
                // within 10° for position 1, 15° otherwise. Slices at 80–100° centre it
                // horizontally.
                if (pos != 3) {
                    float fx = x;
                    switch (pos) {
                        case 1: {
                            if (fx > px && (y == py || Math.abs(rm) <= 10.0)) {
                                x -= w;
                                y -= h / 2;
                            } else if (fx < px && (y == py || 180.0 - Math.abs(rm) <= 10.0)) {
                                y -= h / 2;
                            } else {
                                float fy = y;
                                if (fy > py && (fx == px || Math.abs(rm) >= 80.0 && Math.abs(rm) <= 100.0)) {
                                    x -= w / 2;
                                    y -= h;
                                } else if (fy < py && (fx == px || Math.abs(rm) >= 80.0 && Math.abs(rm) <= 100.0)) {
                                    x -= w / 2;
                                } else if (fx > px && fy < py) {
                                    x -= w;
                                } else if (fx > px && fy > py) {
                                    x -= w;
                                    y -= h;
                                } else if (fx < px && fy > py) {
                                    y -= h;
                                }
                            }
                            break;
                        }
                        default: {
                            if (fx > px && (y == py || Math.abs(rm) <= 15.0)) {
                                y -= h / 2;
                            } else if (fx < px && (y == py || 180.0 - Math.abs(rm) <= 15.0)) {
                                x -= w;
                                y -= h / 2;
                            } else {
                                float fy = y;
                                if (fy > py && (fx == px || Math.abs(rm) >= 80.0 && Math.abs(rm) <= 100.0)) {
                                    x -= w / 2;
                                } else if (fy < py && (fx == px || Math.abs(rm) >= 80.0 && Math.abs(rm) <= 100.0)) {
                                    x -= w / 2;
                                    y -= h;
                                } else if (fx > px && fy < py) {
                                    y -= h;
                                } else if (fx < px && fy > py) {
                                    x -= w;
                                } else if (fx < px && fy < py) {
                                    x -= w;
                                    y -= h;
                                }
                            }
                            break;
                        }
                    }
                } else {
                    // Position 3 centres the label between labelRects[2] and the default anchor: x
                    // = (x − ax − w) / 2 + ax. With x = 100, ax = 60 and w = 20 this gives 70, so
                    // the label's middle at 80 is halfway between 60 and 100.
                    int anchorX = pie.labelRects[2].a;
                    int anchorY = pie.labelRects[2].b;
                    x = (x - anchorX - w) / 2 + anchorX;
                    y = (y - anchorY - h) / 2 + anchorY;
                }
            }
        }
        // A label whose ratio is not -1 keeps the default anchor unchanged.
        setLabelBounds(which, x, y, w, h, label, ov);
    }

    @Override
    public boolean hitTest(int idx, com.android.b.a.ac p, float zoom, float scale) {
        // idx carries a 1-based series number in its high 16 bits.
        int position = getSeriesPosition((idx >> 16) - 1);
        if (position != -1 && (idx & 0xfffe) != -1) {
            boolean s = false;
            int count = data.size();
            for (int i = 0; i < count; i++) {
                // Slices narrower than 2 degrees are tested against their line, wider ones against
                // their shape or bounds. For bar slices the renormalised bar share goes into this
                // test. The loop stops at the first hit, and the combined slice is tried last.
                if (data.slices[i].ratio * 360.0 >= 2.0) {
                    if (data.slices[i].inPie) {
                        s = data.slices[i].arc.contains(p);
                    } else {
                        s = data.slices[i].bounds.b(p);
                    }
                } else {
                    s = ChartPainter.lineHits(data.slices[i].line, p.a, p.b);
                }
                if (s) {
                    break;
                }
            }
            if (!s) {
                if (pieData.other.ratio * 360.0 >= 2.0) {
                    return pieData.other.arc.contains(p);
                }
                s = ChartPainter.lineHits(pieData.other.line, p.a, p.b);
            }
            return s;
        }
        return false;
    }

    @Override
    protected int[] getLabelAnchor(int i, int cell) {
        com.android.b.a.ae bounds;
        // A cell past the data slices is the combined slice. The +2 on x matches placeLabel's
        // default anchor.
        if (cell < data.slices.length) {
            bounds = data.slices[cell].labelRects[5];
        } else {
            bounds = pieData.other.labelRects[5];
        }
        return new int[]{bounds.a + 2, bounds.b};
    }

    @Override
    public int findDataIndex(int type, com.android.b.a.ac p,
            float zoomW, float zoomH) {
        if (empty) {
            return 0;
        }
        boolean b;
        int dataIndex;

        com.android.b.a.ae tmp = new com.android.b.a.ae();
        com.android.b.a.d.b arc = new com.android.b.a.d.b.a_2();
        com.android.b.a.d.k line = new com.android.b.a.d.k.a_2();

        // When a point is already selected, its label is tested first. A hit keeps the chart's
        // current index and only updates the tooltip.
        int curPlaceHolderIdx = getSelectedSeries();
        int seriesIndex = getPointIndex(curPlaceHolderIdx);
        StringBuffer cachedStr = ChartPainter.tipBuffer;
        if (seriesIndex != -1) {// 已选中某个扇区时 先检测其标签
            SliceBase ps;
            if (seriesIndex != data.size()) {
                ps = data.slices[seriesIndex];
            } else {
                ps = pieData.other;
            }
            com.android.b.a.ae first = ps.labelRects[0];
            // The label's position is zoomed and offset by −3 on each axis; its size is not
            // zoomed. Only in-pie slices accept the hit.
            tmp.a((int) (first.a * zoomW) - 3, (int) (first.b * zoomH) - 3, first.c, first.d);
            if (ps.inPie && tmp.b(p)) {
                dataIndex = chart.getDataIndex();
                cachedStr.setLength(0);
                // The combined tooltip reads "value (percent%)", with the percent rounded from its
                // ratio. Other slices show "(percent%)" only.
                if (seriesIndex == data.size()) {
                    cachedStr.append(Math.round(ps.ratio * 100.0));
                    String v = cachedStr.toString();
                    cachedStr.setLength(0);
                    cachedStr.append(ps.value);
                    cachedStr.append(" (");
                    cachedStr.append(v);
                    cachedStr.append("%)");
                    chart.setPieTip(cachedStr.toString());
                    chart.setTipInPointOrLine(true);
                } else {
                    cachedStr.append("(");
                    cachedStr.append(percents[seriesIndex]);
                    cachedStr.append("%)");
                    chart.setPieTip(cachedStr.toString());
                    chart.setTipInPointOrLine(false);
                }
                b = true;
            } else {
                b = false;
                dataIndex = 0;
            }
        } else {
            b = false;
            dataIndex = 0;
        }
        if (!b) {

            // On a miss, each slice is tested in index order at the given zoom, and then the
            // combined slice.
            int count = data.size();
            boolean fl = false;
            for (int i = 0; i < data.size(); i++) {
                if (data.slices[i].inPie) {
                    com.android.b.a.d.b arc2 = data.slices[i].arc;
                    arc.a(
                            arc2.a() * zoomW,
                            arc2.b() * zoomH,
                            arc2.d() * zoomW,
                            arc2.c() * zoomH,
                            arc2.f(),
                            arc2.g(),
                            2);
                }

                boolean f;
                if (data.slices[i].ratio * 360.0 >= 2.0) {
                    if (data.slices[i].inPie) {
                        f = arc.contains(p);
                    } else {
                        com.android.b.a.ae bd = data.slices[i].bounds;
                        tmp.a((int) (bd.a * zoomW), (int) (bd.b * zoomH),
                                (int) (bd.c * zoomW), (int) (bd.d * zoomH));
                        f = tmp.b(p);
                        if (f) {
                            // 定位在条形中的扇区
                            fl = true;
                        }
                    }
                } else {
                    com.android.b.a.d.k ovalLine = data.slices[i].line;
                    line.a(ovalLine.a() * zoomW, ovalLine.b() * zoomH,
                            ovalLine.c() * zoomW, ovalLine.d() * zoomH);
                    f = ChartPainter.lineHits(line, p.a, p.b);
                }

                if (f) {
                    if (type != 0 && type != 2) {
                        // The result puts series + 1 in the high 16 bits and point index + 1 in
                        // the low bits, so 0 in the low bits means the whole series. Types 0 and 2
                        // select the point only for type 0 with this series already selected.
                        // Example: series 2, slice 3 gives (3 << 16) + 4 = 196612.
                        dataIndex = ((series + 1) << 16) + i + 1;
                    } else {
                        dataIndex = curPlaceHolderIdx == series && type == 0
                                ? ((series + 1) << 16) + i + 1 : (series + 1) << 16;
                    }
                    cachedStr.setLength(0);
                    cachedStr.append("(");
                    cachedStr.append(percents[i]);
                    cachedStr.append("%)");
                    chart.setPieTip(cachedStr.toString());
                    chart.setTipInPointOrLine(false);
                    // A hit on a bar slice clears the stored arc. An in-pie hit stores the zoomed
                    // arc and point index unless type is 1.
                    if (!fl && type != 1) {
                        chart.setArc(arc);
                        chart.setPieDataIndex(((series + 1) << 16) + i + 1);
                    }
                    if (fl) {
                        chart.setArc(null);
                    }
                    b = true;
                    break;
                }
            }
            if (!b) {
                com.android.b.a.d.b arc3 = pieData.other.arc;
                arc.a(
                        arc3.a() * zoomW,
                        arc3.b() * zoomH,
                        arc3.d() * zoomW,
                        arc3.c() * zoomH,
                        arc3.f(),
                        arc3.g(),
                        2);
                // The combined slice uses the line test only when both its share and its arc
                // extent are under 2 degrees.
                if (!(pieData.other.ratio * 360.0 >= 2.0) && !(arc3.g() >= 2.0)) {
                    com.android.b.a.d.k ovalLine = pieData.other.line;
                    line.a(ovalLine.a() * zoomW, ovalLine.b() * zoomH,
                            ovalLine.c() * zoomW, ovalLine.d() * zoomH);
                    b = ChartPainter.lineHits(line, p.a, p.b);
                } else {
                    b = arc.contains(p);
                }

                if (b) {
                    cachedStr.setLength(0);
                    // The combined tooltip percent comes from getPieTipV, stored when the combined
                    // label text was last built.
                    cachedStr.append(chart.getPieTipV());
                    String v = cachedStr.toString();
                    cachedStr.setLength(0);
                    StringBuffer tip = cachedStr.append(pieData.other.value).append(" (").append(v).append("%)");
                    chart.setPieTip(tip.toString());
                    chart.setTipInPointOrLine(true);

                    if (type != 1) {
                        chart.setArc(arc);
                        chart.setPieDataIndex(((series + 1) << 16) + count + 1);
                    }
                    // The combined slice is encoded like other slices, with point index count,
                    // giving count + 1 in the low bits.
                    return type != 0 && type != 2 || curPlaceHolderIdx == series && type == 0
                            ? ((series + 1) << 16) + count + 1 : (series + 1) << 16;
                }
            }
        }

        // The result is 0 on a miss, or the chart's current index when the selected label was hit.
        return dataIndex;
    }

    @Override
    protected String getDefaultLabelText(int seriesIndex, int type) {
        // Builds the text with isSticky true and the value-label setting from isValueLabel.
        return getLabelText(seriesIndex, type, isValueLabel(), true);
    }

    @Override
    public void dispose() {
        // References are dropped before the base class disposes. The next prepareData builds a new
        // pieData.
        cachedBoundsA = cachedBoundsB = null;
        if (pieData != null) {
            pieData = null;
        }
        super.dispose();
    }

    @Override
    public double getPointPercent(int j, int index) {
        // Returns 0 before data exists.
        if (data == null || data.slices == null) {
            return 0;
        }
        // An index past the data slices means the combined slice, whose percent is the sum of the
        // percents of the slices moved out of the pie.
        if (index < data.slices.length) {
            return data.slices[index].percent;
        }
        return movedOutPercent();
    }

    /** The sum of the percents of the slices moved out of the pie, i.e. the combined slice's percent. */
    private double movedOutPercent() {
        // Adds the percent field of every slice outside the pie, in that field's own units, so two
        // moved slices with 0.05 and 0.03 give 0.08.
        double x = 0;
        for (int peri = 0; peri < data.size(); peri++) {
            if (!data.slices[peri].inPie) {
                x += data.slices[peri].percent;
            }
        }
        return x;
    }

    /**
     * 准备饼图数据 拆分主、次绘图区
     */
    @Override
    public void prepareData() {
        // Each call builds a new pieData and combined slice, so no split state carries over from
        // an earlier layout.
        super.prepareData();
        if (data == null) {
            return;
        }
        pieData = new PieData();
        pieData.other = new Slice();

        int count = data.size();
        double total, sum = 0;
        switch (getAngleMode()) {
            case 1:
                // Value split: a NaN threshold becomes 3.
                total = getRadiusRatio();
                if (Double.isNaN(total)) {
                    total = 3;
                }
                int dLength = 0;
                // Values come from the first entry of seriesIndexes. NaN, infinite or blank values
                // count as 0, so they move out whenever the threshold is above 0.
                double[] yValues = chart.getYValues(seriesIndexes[0]);
                for (int i = 0; i < count; i++) {
                    sum = yValues[i];
                    if (Double.isNaN(sum) || Double.isInfinite(sum) || sum == blankValue) {
                        sum = 0.00D;
                    }
                    if (sum < total) {
                        // dLength is the longest decimal tail among slices below the threshold,
                        // counted from the '.' inclusive, so "2.25" gives 3. Values are summed
                        // after scaling by 10^dLength and the total is scaled back: 0.1 and 0.2
                        // become 10 + 20 = 30, which gives 0.3.
                        String value = String.valueOf(data.slices[i].value);
                        // 统计小数位数
                        int dotIndex = value.indexOf('.');
                        if (dotIndex != -1) {
                            String decimalStr = value.substring(dotIndex);
                            int currDLen = decimalStr.length();
                            if (dLength <= currDLen) {
                                dLength = currDLen;
                            }
                        }
                    }
                }
                boolean canStartSum = true;
                for (int i = 0; i < count; i++) {
                    sum = yValues[i];
                    if (Double.isNaN(sum) || Double.isInfinite(sum) || sum == blankValue) {
                        sum = 0.00D;
                    }
                    // The first slice to move lends its start angle to the combined slice. Each
                    // moved slice is flagged out of the pie and adds its ratio and scaled value to
                    // the combined slice.
                    if (sum < total) {
                        if (canStartSum) {
                            pieData.other.startAngle = data.slices[i].startAngle;
                            canStartSum = false;
                        }
                        data.slices[i].inPie = false;
                        pieData.other.ratio += data.slices[i].ratio;
                        pieData.other.value += (data.slices[i].value * Math.pow(10, dLength));
                    }
                }
                pieData.other.value = pieData.other.value / Math.pow(10, dLength);

                break;
            case 2:
                // Share split: a setting of 10 makes percentMin 0.10, and slices with a smaller
                // ratio move out. The value summing matches the value split.
                float percentMin = getMinPercentDigits() / 100f;
                int dLen = 0;
                for (int i = 0; i < count; i++) {
                    if (data.slices[i].ratio < percentMin) {
                        String value = String.valueOf(data.slices[i].value);
                        // 统计小数位数
                        int dotIndex = value.indexOf('.');
                        if (dotIndex != -1) {
                            String decimalStr = value.substring(dotIndex);
                            int currDLen = decimalStr.length();
                            if (dLen <= currDLen) {
                                dLen = currDLen;
                            }
                        }
                    }
                }
                boolean flag = true;
                for (int i = 0; i < count; i++) {
                    if (i >= 0 && data.slices[i].ratio < percentMin) {
                        if (flag) {
                            pieData.other.startAngle = data.slices[i].startAngle;
                            flag = false;
                        }
                        data.slices[i].inPie = false;
                        pieData.other.ratio += data.slices[i].ratio;
                        pieData.other.value += data.slices[i].value * Math.pow(10, dLen);
                    }
                }
                pieData.other.value = pieData.other.value / Math.pow(10, dLen);

                break;
            default:
                // Count split: the last sliceCountLimit slices in data order move out. With 7
                // slices and the default limit of 3, indices 4, 5 and 6 move. A limit of 0 moves
                // none.
                int sliceCountLimit = getSliceCountLimit();
                if (sliceCountLimit > 0) {
                    int index = count - sliceCountLimit;

                    int dotLen = 0;
                    for (int i = index; i < count; i++) {
                        if (i >= 0) {
                            String value = String.valueOf(data.slices[i].value);
                            // 统计小数位数
                            int dotIndex = value.indexOf('.');
                            if (dotIndex != -1) {
                                String decimalStr = value.substring(dotIndex);
                                int currDLen = decimalStr.length();
                                if (dotLen <= currDLen) {
                                    dotLen = currDLen;
                                }

                            }
                        }
                    }
                    for (int i = index; i < count; i++) {
                        if (i >= 0) {
                            if (i == index) {
                                pieData.other.startAngle = data.slices[i].startAngle;
                            }
                            data.slices[i].inPie = false;
                            pieData.other.ratio += data.slices[i].ratio;
                            pieData.other.value += data.slices[i].value * Math.pow(10, dotLen);
                        }
                    }
                    pieData.other.value = pieData.other.value / Math.pow(10, dotLen);

                }
                break;
        }

        // Both lists keep data order, and the combined slice is appended last to the main list.
        pieData.source = data;
        int odo = data.size();
        for (int i = 0; i < odo; i++) {
            if (data.slices[i].inPie) {
                pieData.addMain(data.slices[i]);
            } else {
                pieData.addMinor(data.slices[i]);
            }
        }
        pieData.addMain(pieData.other);

        Slice currentSlice = pieData.other;
        double kl = currentSlice.ratio * 360.0;
        // The combined slice is centred on angle 0: its start is half its sweep, so ratio 0.2
        // (72°) spans 36 down to −36. Combined data starts at 0, and a single slice, or a pie
        // holding only the combined slice, starts at the full sweep.
        currentSlice.startAngle = data.combined ? 0.0 : (kl / 2.0);
        if (data.size() == 1 || pieData.mainCount() == 1) { // 只有一个扇区时不偏移
            currentSlice.startAngle = kl;
        }
        // The other main slices follow in descending angle from the combined slice's far edge.
        // With the example above, the first starts at −36, and a 180° slice moves the next start
        // to −216. The loop stops before the last main entry, which is the combined slice.
        if (pieData.mainCount() != 0) {
            double o = pieData.other.startAngle - pieData.other.ratio * 360.0;
            for (int i = 0; i < (pieData.mainCount() - 1); i++) {
                double span = pieData.mainSlices[i].ratio * 360.0;
                pieData.mainSlices[i].startAngle = o;
                o -= span;
            }
        }
        // 次绘图区扇区按其值重新计算所占比例
        int dataLenth = pieData.minorCount();
        if (dataLenth > 0) {
            double sub = 0;
            for (int i = 0; i < dataLenth; i++) {
                sub += pieData.minorSlices[i].value;
            }

            for (int i = 0; i < dataLenth; i++) {
                if (pieData.minorSlices[i].value > 0) {
                    pieData.minorSlices[i].ratio = (sub != 0 ? pieData.minorSlices[i].value / sub
                            : 1D / dataLenth);
                } else {
                    pieData.minorSlices[i].ratio = 0;
                }
            }
        }
    }

    /**
     * 计算各标签文本及尺寸
     */
    protected void measureLabels() {
        labelFlag = false;
        int max = chart.getMaxPointNum();

        int pr = ChartProps.getChartAttr(chart.isheet, chart.chartIndex, 196608, 31);
        int po = ChartProps.getItemAttr(chart.isheet, chart.chartIndex, 655360, series, 31);

        // Labels are measured only if a label id exists at chart, series or any point level (0 to
        // getMaxPointNum inclusive). Setting odo to max ends the scan at the first hit. Otherwise
        // labelBounds stays null and labelFlags is cleared at the end.
        boolean u = pr != -1;
        if (!u) {
            if (po != -1) {
                u = true;
            } else {
                for (int odo = 0; odo <= max; odo++) {
                    if (ChartProps.getItemAttr(chart.isheet, chart.chartIndex, 327680, (series << 16) + odo, 31) != -1) {
                        u = true;
                        odo = max;
                    }
                }
            }
        }

        if (u) {
            // Every array is one row of yves.length + 1 slots; the extra last slot belongs to the
            // combined slice.
            int[] block1 = new int[2];
            block1[0] = 1;

            int[] block2 = new int[2];
            block2[0] = 1;

            int[] block = new int[2];
            block[0] = 1;

            double[] yves = chart.getYValues(series);

            // Each slice lands in exactly one list and the main list also holds the combined
            // slice, so sliceCountOuter + sliceCountInner is data.size() + 1. layoutLabels relies
            // on this sum.
            sliceCountOuter = pieData.mainCount();
            sliceCountInner = pieData.minorCount();

            block[1] = yves.length + 1;
            labelBounds = (com.android.b.a.ae[][]) Array.newInstance(
                    com.android.b.a.ae.class, block);

            block1[1] = yves.length + 1;
            labelFlags = (boolean[][]) Array.newInstance(boolean.class,
                    block1);

            block2[1] = yves.length + 1;
            labelOffsets = (float[][][]) Array.newInstance(float[].class,
                    block2);

            if (canMoveLabels()) {
                int[] block3 = {1, yves.length + 1};
                labelMoved = (boolean[][]) Array.newInstance(boolean.class, block3);
            }

            String n = chart.getNameValue(series, 0, false, true);
            String[] formatYValues = chart.getFormatYValues(series);
            String v1 = pr == -1 ? null : ChartProps.getStyleString(chart.isheet, 268435491, pr, 125);
            String source = po == -1 ? null : ChartProps.getStyleString(chart.isheet, 268435491, po, 125);
            String u1 = (source == null ? v1 : source);

            // Font and text scheme come from the shared text attribute, replaced by the series
            // label attribute when the two differ.
            int shareType = chart.getShareTextAttIndex(true, 1f, true, 17);
            emo.commonkit.font.FontSpec dfont = ChartPainter.getFont(shareType, chart.isheet);
            int lType = getLabelTextAttr(series, true);
            emo.simpletext.style.TextScheme dScheme = ChartPainter.getTextScheme(
                    emo.simpletext.model.AttrResolver.resolve(shareType, chart.isheet.getBook().getAttrStore(),
                            ChartCommage.fontAttr));
            if (lType != shareType) {
                dfont = ChartPainter.getFont(lType, chart.isheet);
                dScheme = ChartPainter.getTextScheme(
                        emo.simpletext.model.AttrResolver.resolve(lType, chart.isheet.getBook().getAttrStore(),
                                ChartCommage.fontAttr));
            }
            boolean ilb = isValueLabel();

            // 标签类型
            int propType = ChartProps.getItemAttr(chart.isheet, chart.chartIndex, 655360, series, 25);
            boolean ins = (ChartProps.getItemAttr(chart.isheet, chart.chartIndex, 655360, series, -175) == 1);

            // 判断该序列属于主坐标轴还是次坐标轴
            boolean p0 = isPrimary();
            boolean flag;
            String[] categoryLabel;
            String[] formatCateLab;
            if (p0) {
                flag = chart.isCategoryString();
                categoryLabel = (chart.getCategoryLabels() == null ? null : chart
                        .getCategoryLabels()[0]);
                formatCateLab = (chart.getFormatCategoryLabels() != null ? chart
                        .getFormatCategoryLabels()[0] : null);
            } else {
                flag = chart.isCategoryString2();
                categoryLabel = (chart.getCategoryLabels2() == null ? null : chart
                        .getCategoryLabels2()[0]);
                formatCateLab = (chart.getFormatCategoryLabels2() != null ? chart
                        .getFormatCategoryLabels2()[0] : null);
            }

            // 标签格式
            String valueFormat;
            int labelType;
            // Type and pattern are looked up the same way as in getLabelText: from the series
            // style when the flag is clear and an id exists, otherwise from LabelFormats,
            // otherwise type 0 with no pattern.
            if (!ins && propType != -1) {
                labelType = ChartProps.getStyleAttr(chart.isheet, 268435485, propType, -260);
                valueFormat = ChartProps.getStyleString(chart.isheet, 268435485, propType, 124);
            } else {
                emo.format.FormatInfo veInfo = emo.chart.props.LabelFormats.getFormat(chart.isheet,
                        chart.chartIndex, true, p0, series, true);
                if (veInfo != null) {
                    labelType = veInfo.type;
                    valueFormat = veInfo.pattern;
                } else {
                    valueFormat = null;
                    labelType = 0;
                }
            }

            // 逐级查找标签属性
            int po0 = ChartProps.getChartSubAttr(chart.isheet, chart.chartIndex, 196608, 31, -134);
            int po1 = ChartProps.getLabelBits(chart.isheet, chart.chartIndex, 655360, series, 31, -134);
            int bits = ((po1 >> 6) & 1) == 0 ? po1 | po0 : po1;
            if ((bits >> 3 & 1) == 1) {
                ins = false;
            }

            // 合并扇区的百分比按拆分后的顺序统计
            int sliceCountLimit = data.size();
            int[] yPercent = new int[percents.length];
            int middleIndex = sliceCountLimit - pieData.minorCount();
            int k = 0;
            for (int i = 0; i < sliceCountLimit; i++) {
                if (!data.slices[i].inPie) {
                    yPercent[middleIndex + k] = percents[i];
                    k++;
                } else {
                    yPercent[i - k] = percents[i];
                }
            }
            int length = labelBounds[0].length;
            int odo = -1;
            // When y reaches sliceCountOuter − 1, the combined label in slot length − 1 is
            // measured. Otherwise odo steps through data indices and always equals i. Slices with
            // NaN or infinite values are skipped and get no bounds.
            for (int y = 0; y < length; y++) {
                int i;

                if (y == this.sliceCountOuter - 1) {
                    i = length - 1;
                } else {
                    odo++;
                    if (Double.isNaN(yves[odo]) || Double.isInfinite(yves[odo])) {
                        continue;
                    }

                    if (y > this.sliceCountOuter - 1) {
                        i = y - 1;
                    } else {
                        i = y;
                    }
                }

                // 第i个扇区
                int seriesIndex = (series << 16) + i;

                // The label id resolves point first, then series, then chart.
                int labelId = ChartProps.getItemAttr(chart.isheet, chart.chartIndex, 327680, seriesIndex, 31);
                if (labelId == -1) {
                    if (po == -1) {
                        labelId = pr;
                    } else {
                        labelId = po;
                    }
                }

                int tempId;
                int tempPType;
                int pointBits;
                String tempValueForm;
                boolean pointFlag;
                // Value labels resolve each point's own format and bits. Otherwise the
                // series-level values apply to every point.
                if (ilb) {
                    tempId = ChartProps.getItemAttr(chart.isheet, chart.chartIndex, 327680, seriesIndex, 25);
                    if (tempId == -1) {
                        tempId = propType;
                    }
                    if (tempId == propType) {
                        tempValueForm = valueFormat;
                        tempPType = labelType;
                    } else {// 该扇区使用了不同的格式属性
                        tempPType = ChartProps.getStyleAttr(chart.isheet, 268435485, tempId, -260);
                        tempValueForm = ChartProps.getStyleString(chart.isheet, 268435485, tempId, 124);
                    }
                    pointBits = labelId == po ? bits
                            : ChartProps.getLabelBits(chart.isheet, chart.chartIndex, 327680, seriesIndex, 31, -134);
                    pointFlag = getPointFlag(seriesIndex, ins);
                } else {
                    pointFlag = ins;
                    pointBits = bits;
                    tempValueForm = valueFormat;
                    tempPType = labelType;
                    tempId = propType;
                }

                int target = mergeLabelBits(po0, bits, pointBits);
                boolean useCategory;
                if ((target & 0x3f) != 0 && ((target >> 3) & 1) == 1) {
                    if (tempId == -1) {
                        tempValueForm = "0%";
                        tempPType = 6;
                    }
                    useCategory = true;
                    pointFlag = true;
                } else {
                    useCategory = flag;
                }

                String lmn;
                double sum;
                boolean isOther;
                String posXY;
                double temValueX;
                // 合并扇区的值为拆分出的小扇区的百分比之和
                if (y == this.sliceCountOuter - 1) {
                    int dataPointIndex = percents.length - 1;
                    sum = 0;
                    if (tempPType == 6 && !tempValueForm.equals("0%")) {
                        sum += movedOutPercent();
                    } else {
                        for (int peri = dataPointIndex; peri > (dataPointIndex - sliceCountInner); peri--) {
                            sum += (yPercent[peri] / 100.0);
                        }
                    }
                    temValueX = pieData.other.value;
                    lmn = !useCategory && !pointFlag || !ilb ? formatValue(temValueX, tempPType, tempValueForm)
                            : formatValue(temValueX, 0, null);
                    isOther = true;
                    posXY = null;
                } else {
                    sum = percents[i] / 100.0;
                    if (tempPType == 6 && !tempValueForm.equals("0%")) {
                        sum = data.slices[i].percent;
                    }

                    if (formatYValues != null && i < formatYValues.length) {
                        lmn = formatYValues[i];
                    } else {
                        lmn = null;
                    }

                    temValueX = yves[i];
                    if (!useCategory && !pointFlag) {
                        String label;
                        if (categoryLabel != null && i < categoryLabel.length && (label = categoryLabel[i]) != null) {
                            posXY = formatText(label, tempPType, tempValueForm);
                        } else {
                            posXY = "";
                        }
                        isOther = false;
                    } else {
                        if (formatCateLab != null && i < formatCateLab.length) {
                            posXY = formatCateLab[i];
                        } else {
                            posXY = "";
                        }
                        isOther = false;
                    }
                }
                StringBuffer lens = composeLabel(seriesIndex, labelId, n, lmn, posXY, u1, temValueX, sum, isOther,
                        tempPType, tempValueForm, target, pointFlag, useCategory);
                labelFlags[0][i] = labelFlag;
                if (lens != null) {
                    int[] sa = measureLabel(lens, labelFlags[0][i], seriesIndex, lType, dfont, dScheme,
                            getLabelAlign(series, seriesIndex), 0, i);
                    if (sa != null) {
                        // maxLabelGap ends as the tallest measured label height, which feeds
                        // layoutPie. Bounds are stored only for non-empty text, sized from
                        // measureLabel at position 0, 0.
                        int labelHeight = sa[1];
                        if (maxLabelGap > labelHeight) {
                            labelHeight = maxLabelGap;
                        }
                        maxLabelGap = labelHeight;
                        if (lens.length() >= 1) {
                            labelBounds[0][i] = new com.android.b.a.ae(0, 0, sa[0], sa[1]);
                        }
                    }
                }
            }
        }

        if (labelBounds == null) {
            labelFlags = null;
        }
    }

    @Override
    public double getSummaryValue() {
        // 合并扇区的值
        if (pieData == null || pieData.other == null) {
            // Returns 0 before prepareData has built the combined slice.
            return 0.0;
        }
        return pieData.other.value;
    }

    protected void layoutLabels() {
        // count − 1 equals data.size(). Each real slice is placed from its own slot with inner
        // false, and the combined slice from the last slot with inner true, all anchored on
        // labelRects[5].
        int count = this.sliceCountOuter + this.sliceCountInner;

        for (int i = 0; i < count - 1; i++) {
            int seriesIndex = (series << 16) + i;
            placeLabel(data.slices[i], 5, labelBounds[0][i], false, labelFlags[0][i],
                    seriesIndex);
        }
        int seriesIndex = (series << 16) + (count - 1);
        placeLabel(pieData.other, 5, labelBounds[0][count - 1], true, labelFlags[0][count - 1],
                seriesIndex);
    }

    // 所有标签是否都设置了位置
    protected boolean hasPlacedLabels() {
        // Any point whose kind is 0 or 8 makes the answer false, while points reading -1 do not
        // block. The series kind then decides: 0, 8 or -1 give false.
        boolean _rval = false;

        for (int i = 0; i < data.size(); i++) {
            int t = ChartProps.getItemKind(chart.isheet, chart.chartIndex, 327680, (series << 16) + i, 16577);
            if (t == 0 || t == 8) {
                return false;
            }
        }

        int t = ChartProps.getItemKind(chart.isheet, chart.chartIndex, 655360, series, 16577);
        return t != 0 && t != 8 && t != -1 ? true : _rval;
    }
}
