/*
 * Reads chart layout numbers and flags through ChartAttributes lookups keyed by the chart's sheet
 * and chart index. When a lookup returns Integer.MAX_VALUE, a default is used instead, and several
 * defaults depend on the chart's type and subtype. getLabelOffset calls isSimpleLayout first, and
 * isShowLabels reads a different bit of the same attribute -103. The getters all go through the
 * held chart, so they can only be used before release clears it.
 */
package emo.chart.layout;

import emo.chart.control.VChart;
import emo.commonkit.ChartAttributes;

public class ChartMetrics
{
    private VChart chart;

    public ChartMetrics(VChart chart)
    {
        this.chart = chart;
    }

    // Integer.MAX_VALUE from the attribute lookup means the attribute is not set; a default is used then.
    public int getLabelOffset()
    {
        // In simple layout the offset is 0, and attribute -69 is never read.
        if (isSimpleLayout())
            return 0;
        int value = ChartAttributes.getChartAttribute(this.chart.isheet, this.chart.chartIndex, 196608, 58, -69, false);
        if (value == Integer.MAX_VALUE)
        {
            int chartType = this.chart.getChartType();
            int subType = this.chart.getChartSubType();
            // The default of 15 applies only to subtype 6, type 5, or type 13 with subtype below
            // 2. For example, type 13 subtype 1 gives 15, while type 13 subtype 2 gives 0.
            if ((subType != 6) && (chartType != 5) && ((chartType != 13) || (subType >= 2)))
                return 0;
            value = 15;
        }
        return value;
    }

    public int getBubbleScale()
    {
        // An unset bubble scale falls back to 100.
        int value = ChartAttributes.getChartAttribute(this.chart.isheet, this.chart.chartIndex, 196608, 58, -379, false);
        return value = value == Integer.MAX_VALUE ? 100 : value;
    }

    public int getAxisLabelGap()
    {
        int value = ChartAttributes.getChartAttribute(this.chart.isheet, this.chart.chartIndex, 196608, 58, -380, false);
        if (value == Integer.MAX_VALUE)
        {
            // In layout mode 1, any type other than 0 with subtype 3 through 6 defaults to 340,
            // and everything else to 20. Outside mode 1, type 13 with subtype above 1 gets 0.
            if (emo.doors.common.Environment.getLayoutMode() == 1)
            {
                if ((this.chart.getChartType() != 0) && (this.chart.getChartSubType() >= 3) && (this.chart.getChartSubType() <= 6))
                    return 340;
                return 20;
            }
            if ((this.chart.getChartType() == 13) && (this.chart.getChartSubType() > 1))
                return 0;
            return 20;
        }
        return value;
    }

    public int getLabelSpacing()
    {
        int value = ChartAttributes.getChartAttribute(this.chart.isheet, this.chart.chartIndex, 196608, 58, -381, false);
        if (value == Integer.MAX_VALUE)
        {
            int chartType = this.chart.getChartType();
            int subType = this.chart.getChartSubType();
            // The defaults are 30 for type 3 subtype 1 or 3, 90 for type 13 subtype above 1, and
            // 15 otherwise.
            if ((chartType == 3) && ((subType == 1) || (subType == 3)))
                return 30;
            if ((chartType == 13) && (subType > 1))
                return 90;
            value = 15;
        }
        return value;
    }

    public int getLineWidth()
    {
        // An unset line width falls back to 150, the same default as the series gap.
        int value = ChartAttributes.getChartAttribute(this.chart.isheet, this.chart.chartIndex, 196608, 58, -133, false);
        return value = value == Integer.MAX_VALUE ? 150 : value;
    }

    public int getYValueCount()
    {
        return this.chart.getYValues().length;
    }

    public int getSeriesGap()
    {
        int value = ChartAttributes.getChartAttribute(this.chart.isheet, this.chart.chartIndex, 196608, 58, -117, false);
        return value = value == Integer.MAX_VALUE ? 150 : value;
    }

    public int getMaxPointCount()
    {
        return this.chart.getMaxPointNum();
    }

    public int getPlotHeight()
    {
        return this.chart.getChartArea().getPlotRect().height;
    }

    public int getPlotWidth()
    {
        return this.chart.getChartArea().getPlotRect().width;
    }

    public int getMaxValuePercent()
    {
        int value = ChartAttributes.getChartAttribute(this.chart.isheet, this.chart.chartIndex, 196608, 58, -100, false);
        return value = value == Integer.MAX_VALUE ? 100 : value;
    }

    public VChart getChart()
    {
        return this.chart;
    }

    // Bit 1 of attribute -103 holds this flag.
    public boolean isSimpleLayout()
    {
        int value = ChartAttributes.getChartAttribute(this.chart.isheet, this.chart.chartIndex, 196608, 58, -103, false);
        if (value == Integer.MAX_VALUE)
            return (this.chart.getChartSubType() < 6) && (this.chart.getChartType() != 5) && (this.chart.getChartType() != 13);
        // A stored value of 6 (binary 110) shifts to 3, and masking leaves 1, so the result is
        // true.
        return (value >> 1 & 0x1) == 1;
    }

    // Bit 0 of attribute -103 holds this flag.
    public boolean isShowLabels()
    {
        int value = ChartAttributes.getChartAttribute(this.chart.isheet, this.chart.chartIndex, 196608, 58, -103, false);
        if (value == Integer.MAX_VALUE)
            return true;
        return (value & 0x1) == 1;
    }

    public int getDefaultFlags()
    {
        // This uses getObjectAttribute and returns the result unchanged, with no Integer.MAX_VALUE
        // default.
        return ChartAttributes.getObjectAttribute(this.chart.isheet, this.chart.chartIndex, 196608, -196);
    }

    public void release()
    {
        // After this, every method that reads the chart throws a NullPointerException.
        this.chart = null;
    }
}
