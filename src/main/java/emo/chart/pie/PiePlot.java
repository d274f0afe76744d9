/*
 * Lays out, draws and hit-tests one pie series, either flat or tilted with a visible depth.
 * layout() measures labels through buildLabels, clamps the tilt, sizes radii and depth in
 * layoutPlot, moves exploded slice centers in layoutLabels, then builds each slice's arcs, side
 * faces, rim face and depth entries before placing labels through updateLabelCache. draw() and the
 * hit tests rely on what layout leaves in pieData and in radiusX, radiusY, depthOffset, tiltAngle,
 * labelSide and forceLabels, so layout must run after any data or size change. A tilted pie is
 * painted as side faces, then rims, then tops, so later layers cover earlier ones.
 */
package emo.chart.pie;

import com.android.b.a.e_2;

import emo.chart.control.ChartCommage;
import emo.chart.control.VChartArea;
import emo.chart.format.FormatResolver;
import emo.commonkit.AttrUtil;
import emo.commonkit.FillUtil;
import emo.commonkit.GeomUtil;
import emo.commonkit.RenderMode;
import emo.commonkit.font.FontInfo;
import emo.doors.AttrStore;
import emo.ebeans.EnvInfo;
import emo.numformat.FormatInfo;
import emo.simpletext.layout.Metrics;
import emo.simpletext.model.TextAttrs;
import emo.simpletext.style.TextStyle;

import java.util.Arrays;
import java.util.Collections;

public class PiePlot
        extends ChartPlot {

    com.android.b.a.ac boundsA;

    com.android.b.a.ac boundsB;

    /** depth offset of the plot */
    private int depthOffset;

    /** tilt angle of plot */
    private int tiltAngle;

    /**
     * An area for temporary use (minimises use of garbage collector)
     */
    private com.android.b.a.d.i tempArea;

    /**
     * Set in layout only for a tilted pie with a positive chart style whose series fill kind is
     * automatic and whose style fill paint is a g with g() below 230. When set, every slice gets a
     * rim face over its whole own angle instead of the one placeLabel chooses, and
     * drawLeaderLabels draws the rim of every slice whatever outerVisible says.
     */
    private boolean forceLabels;

    /**
     * True when the series has exactly two values, no style or theme id is set, and either value
     * is NaN, infinite or zero. placeTipLabel then puts a placement-0 label that sits above the
     * center beside its point, 6 units left and half a label height up, with the label of point 1
     * one label height lower.
     */
    private boolean flatData;

    /**
     * One of -1, 1 or 2, reset to -1 in layout before placeLabel runs. placeLabel sets 1 when the
     * split slice's rim part starting at 180 spans at least 90 degrees and 2 when its part
     * starting at 0 does; 2 wins when both hold because it is set later. drawOutsideLabels uses it
     * to split the split slice's two rim parts between before and after the other slices' side
     * faces.
     */
    private int labelSide = -1;

    /**
     * Passes shape through m.a and returns the result; getHitDataIndex uses it on each slice's
     * side faces after preparing the transform with the hit factors, so the faces held in pieData
     * are compared with the point in screen units.
     */
    private com.android.b.a.ag transformShape(
            com.android.b.a.d.i shape,
            com.android.b.a.d.a_2 m) {
        return m.a(shape);
    }

    /**
     * Builds the rim region of a slice from two arcs with equal radii and opposite sweeps: one at
     * y1 + depthOffset starting at interval and sweeping extent, then the top one at y1 starting
     * at interval + extent and sweeping back by extent. With interval 180 and extent 90 the lower
     * arc covers 180 to 270 and the upper one runs 270 back to 180, so both cover one angular
     * range. x1 and y1 are the corner of the bounding box, so callers pass the slice center minus
     * the radii.
     */
    private com.android.b.a.d.i createSector(
            float x1,
            float y1,
            double interval,
            double extent) {
        com.android.b.a.d.i area = new com.android.b.a.d.i();
        // shape of the top surface of the pie
        com.android.b.a.d.b.a_2 top = new com.android.b.a.d.b.a_2(x1, y1, radiusX * 2, radiusY * 2,
                interval + extent, -extent, 0);
        area.a(new com.android.b.a.d.b.a_2(x1, y1 + depthOffset, radiusX * 2, radiusY * 2, interval, extent, 0),
                true);
        area.a(top, true);
        area.b();
        return area;
    }

    /**
     * Despite its name, this moves each slice's center outward for explosion and keeps exploded
     * slices inside the chart model, walking the slices from start and subtracting each slice's
     * angle. Every shift uses radii already reduced by aB, while radiusX, radiusY and depthOffset
     * are only reduced at the end, so slice shapes must be computed after this returns. layoutPlot
     * must run first because it sets explodeRadius and the pie center.
     */
    private void layoutLabels(
            double start) {
        // A negative chart percent means none is stored: subtypes 3 and 4 default to 25 and all
        // others to 0, the same rule layoutPlot applies.
        int chartPercent = chart.getChartPercent(isPrimaryAxis());
        if (chartPercent < 0) {
            if (getSubType() != 3 && getSubType() != 4) {
                chartPercent = 0;
            } else {
                chartPercent = 25;
            }
        }

        int newA = pieData.explodeRadius;
        // Shrink factor that leaves room for the explosion: with radiusX 100 and explodeRadius 20
        // it is 0.8, so a slice of radius 80 pushed out by 20 still fits inside the original 100.
        float aB = (float) (radiusX - pieData.explodeRadius) / radiusX;
        VChartArea vArea = chart.getChartArea();
        int vx = vArea.getX();
        int vy = vArea.getY();
        int vw = chart.getModelWidth();
        int vh = chart.getModelHeight();
        com.android.b.a.d.b dArc = new com.android.b.a.d.b.a_2();
        // Margin in model units that an exploded slice's bounds must keep from every edge of the
        // chart model.
        int flag = 3;
        for (int i = 0; i < pieData.getCount(); i++) {
            // Slice sweep in degrees and its middle direction: with start 90 and fraction 0.25 the
            // sweep is 90 and center is -90 + 45 = -45 degrees, converted to radians next. The
            // start is negated because these screen angles put start 90 above the center, with y
            // growing downward.
            double angle = pieData.slices[i].fraction * 360.0;
            double center = -start + angle / 2.0;
            center = Math.PI * center / 180.0;
            // Per-point explosion percent, looked up with key (seriesIndex << 16) + i: -1 means
            // unset and falls back to explodeRadius, 0 keeps the slice at the center, and a
            // positive value is taken relative to chartPercent. With percent 40, chartPercent 25,
            // radiusX 100 and aB 0.8 the offset is 0.15 * 80 + 20 = 32.
            int newr = chart.getDataPointPercent(
                    (seriesIndex << 16) + i, isPrimaryAxis());
            if (newr == -1) {
                newr = newA;
            } else if (newr > 0) {
                newr = (int) ((newr * 1.0F - chartPercent) / 100.0F * radiusX * aB)
                        + newA;
            }
            double outR = newr * Math.cos(center);
            double outR_2 = 0.0;
            // A tilted pie is an ellipse squashed by sin(tilt), so the vertical part of the offset
            // is scaled the same way: at 30 degrees an offset of 32 pointing straight down moves
            // the center 16.
            if (tiltAngle == 0) {
                outR_2 = newr * Math.sin(center);
            } else {
                outR_2 = newr * Math.sin(center);
                outR_2 = outR_2 * Math.sin(Math.toRadians(tiltAngle));
            }
            pieData.slices[i].centerX = (float) (pieData.centerX + outR);
            pieData.slices[i].centerY = (float) (pieData.centerY + outR_2);
            if (newr > 0) {
                // keep the exploded slice inside the chart model
                dArc.a(pieData.slices[i].centerX - radiusX * aB, pieData.slices[i].centerY - radiusY * aB,
                        radiusX * aB * 2.0f, radiusY * aB * 2.0f, start, -angle, 2);
                // The bounds of the shrunken arc are shifted by the chart area origin so they can
                // be compared with the model size; the bottom also adds the depth scaled by aB,
                // since the side of a tilted slice hangs below its top.
                com.android.b.a.d.p rArc = dArc.getBounds2D();
                double vrx = vx + rArc.a();
                double vry = vy + rArc.b();
                double vrw = vrx + rArc.d();
                double vrh = vry + rArc.c() + depthOffset * aB;
                double dx = 0;
                double dy = 0;
                // dx and dy hold how far the bounds cross the margin: negative past the left or
                // top, positive past the right or bottom, 0 when inside. With vrx 1 and flag 3, dx
                // is -2, so subtracting it moves the center 2 to the right.
                if (vrx <= flag) {
                    dx = vrx - flag;
                } else if (vrw >= (vw - flag)) {
                    dx = vrw - vw + flag;
                }
                if (vry <= flag) {
                    dy = vry - flag;
                } else if (vrh >= (vh - flag)) {
                    dy = vrh - vh + flag;
                }
                // Only the larger overflow is corrected directly; the other coordinate moves by
                // the matching amount along the slice's middle direction, scaled by the shrunken
                // radii, so the slice slides back along its explosion line rather than sideways.
                if (Math.abs(dx) >= Math.abs(dy)) {
                    pieData.slices[i].centerX -= dx;
                    dy = dx / Math.cos(center);
                    dy = dy / (radiusX * aB);
                    pieData.slices[i].centerY -= dy * radiusY * aB * Math.sin(center);
                } else {
                    pieData.slices[i].centerY -= dy;
                    dx = dy / Math.sin(center);
                    dx = dx / (radiusY * aB);
                    pieData.slices[i].centerX -= dx * radiusX * aB * Math.cos(center);
                }
            }
            // In these screen angles slices run clockwise, so each next slice starts where this
            // one ends.
            start -= angle;
        }
        // Applied after the loop so every bounds check above used the same scaled radii; the rest
        // of layout reads the reduced radiusX, radiusY and depthOffset.
        if (aB < 1) {
            radiusX = (int) (radiusX * aB);
            radiusY = (int) (radiusY * aB);
            depthOffset = (int) (depthOffset * aB);
        }
    }

    /**
     * Despite its name, this builds the rim face of slice i for a tilted pie and records the
     * slices at the ends of the ellipse: edgeSlices[0] gets the slice covering the right end and
     * edgeSlices[1] the one covering the left end, as layout later draws edge lines at center plus
     * and minus radiusX; one slice may be both. A slice with both ends below the center line also
     * becomes splitSlice, with its second rim part in splitSector. The parameters are the slice's
     * start rim point (labelMinX, labelMinY), end rim point (labelMaxX, labelMaxY), start angle s
     * and sweep extent; a larger y is lower.
     */
    private void placeLabel(
            int i,
            float labelMinX,
            float labelMinY,
            float labelMaxX,
            float labelMaxY,
            double s,
            double extent) {
        float plotMinX = pieData.slices[i].centerX;
        float plotMinY = pieData.slices[i].centerY;
        float plotMaxX = plotMinX - radiusX;
        float plotMaxY = plotMinY - radiusY;
        PieSlice slice;
        double e_;
        double ext_;

        // A slice of 180 degrees or more can wrap round an end of the ellipse, so it needs the
        // cases in this branch; smaller slices are handled by the later branches.
        if (extent >= 180.0) {
            // Start point below the center line: the rim runs from the left end (180) to the
            // start. normalized puts s into [0, 360); with s 200 and extent 300, frontExtent is
            // 20.
            if (!(labelMinY <= plotMinY)) {
                if (labelMinY >= plotMinY) {
                    pieData.edgeSlices[1] = i;
                    double rem = Math.IEEEremainder(s, 360.0);
                    double normalized = rem < 0.0 ? rem + 360.0 : rem;
                    PieSlice target = pieData.slices[i];
                    double frontExtent = normalized - 180.0;
                    target.outerFace = createSector(plotMaxX, plotMaxY, 180.0, frontExtent);
                    if (frontExtent >= 90.0) {
                        labelSide = 1;
                    }
                    // The end is also below the center line, so the rim has a second part from the
                    // right end (0). With s 200 and extent 300, rest is 100, splitSector sweeps
                    // -100 and labelSide becomes 2.
                    if (labelMaxY > plotMinY) {
                        pieData.edgeSlices[0] = i;
                        double rest = extent - normalized;
                        pieData.splitSlice = i;
                        pieData.splitSector = createSector(plotMaxX, plotMaxY, 0.0, -rest);
                        if (rest >= 90.0) {
                            labelSide = 2;
                        }
                        return;
                    }
                }
                return;
            }
            // Both ends at or above the center line, so the slice spans the whole lower half and
            // both edge lines belong to it.
            if (labelMaxY <= plotMinY) {
                pieData.edgeSlices[0] = i;
                pieData.edgeSlices[1] = i;
                // Both ends exactly on the center line, as for a half or full circle: the rim is
                // one half ellipse sweeping -180 when the start is at or right of the end, else
                // +180, and it is also stored as splitSector; a slice short of 360 degrees is then
                // marked as splitSlice.
                if (labelMinY == plotMinY && labelMaxY == plotMinY) {
                    PieSlice target;
                    double halfExtent;
                    if (labelMinX >= labelMaxX) {
                        target = pieData.slices[i];
                        halfExtent = -180.0;
                    } else {
                        if (Math.abs(extent) != 360.0) {
                            pieData.splitSlice = i;
                        }
                        target = pieData.slices[i];
                        halfExtent = 180.0;
                    }
                    target.outerFace = createSector(plotMaxX, plotMaxY, 0.0, halfExtent);
                    pieData.splitSector = pieData.slices[i].outerFace;
                    return;
                }
                // Otherwise the whole lower half, from 0 sweeping -180, is the rim.
                slice = pieData.slices[i];
                e_ = 0.0;
                ext_ = -180.0;
            } else {
                // Start at or above the center line, end below: the rim runs from the right end
                // (0) to the end angle. ext_ is the end angle folded into (-360, 0]; with s 90 and
                // extent 200, s - extent is -110, so the sector sweeps -110.
                pieData.edgeSlices[0] = i;
                ext_ = Math.IEEEremainder(s - extent, 360.0);
                if (ext_ > 0.0) {
                    ext_ -= 360.0;
                }
                slice = pieData.slices[i];
                e_ = 0.0;
            }
        } else if (labelMinY <= plotMinY && labelMaxY > plotMinY) {
            pieData.edgeSlices[0] = i;
            pieData.edgeSlices[0] = i;
            ext_ = Math.IEEEremainder(s - extent, 360.0);
            if (ext_ > 0.0) {
                ext_ -= 360.0;
            }
            slice = pieData.slices[i];
            e_ = 0.0;
        } else {
            // Unless the slice starts at or below the center line and ends above it, its rim is
            // simply the sector over its own angles; layout decides later, through outerVisible,
            // whether it is drawn.
            if (!(labelMinY >= plotMinY) || !(labelMaxY < plotMinY)) {
                pieData.slices[i].outerFace = createSector(plotMaxX, plotMaxY, s, -extent);
                return;
            }
            // Start at or below the center line, end above: the rim runs from the left end (180)
            // to the start, as in the large-slice case.
            pieData.edgeSlices[1] = i;
            double rem = Math.IEEEremainder(s, 360.0);
            double normalized = rem < 0.0 ? rem + 360.0 : rem;
            slice = pieData.slices[i];
            e_ = 180.0;
            ext_ = normalized - 180.0;
        }

        // Every branch leaves slice.outerFace set, either here or before returning early.
        slice.outerFace = createSector(plotMaxX, plotMaxY, e_, ext_);
    }

    /**
     * Fills and outlines one side or rim shape of slice linetype for drawOutsideLabels. Despite
     * the names, that caller passes pointIndex as the point's fill attribute id, currentIndex as
     * its line attribute id, checkFlag, lineColor, ellipse and selfType as the series fill id,
     * gradient type, rotating flag and paint, ellipseLineType as the series fill kind,
     * currentIndexLine, ellipseFillType, matchMode, currentLineColor and currentFillType as the
     * series line id, width, color id, color and fill id, ellipserData as the color-calculation
     * flag and arcType as the render mode; x and y scale the shape.
     */
    private void drawSlice(
            com.android.b.a.p screen,
            int linetype,
            int pointIndex,
            int currentIndex,
            com.android.b.a.ag arc,
            int checkFlag,
            int lineColor,
            boolean ellipse,
            com.android.b.a.aa selfType,
            AttrStore cc,
            int ellipseLineType,
            int currentIndexLine,
            float ellipseFillType,
            int matchMode,
            com.android.b.a.g currentLineColor,
            int currentFillType,
            boolean ellipserData,
            int arcType,
            float x,
            float y,
            int lastIndex,
            int styleId,
            int styleVariant,
            int themeId,
            int chartStyle) {
        // The screen is cast to q for its scale calls, so callers must pass a screen of that type
        // or the cast throws.
        com.android.b.a.q neg = (com.android.b.a.q) screen;
        boolean shape = isVaryColors();
        boolean flatFill = false;
        boolean shWhite;
        float old;
        // When ellipserData is set and the device type is not 1, coordinates are multiplied by 72
        // / screenDpi and the screen is scaled by the inverse: at 144 dpi old is 0.5, a point at x
        // 100 becomes 50 and the screen scale of 2 brings it back to 100.
        if (ellipserData && EnvInfo.deviceType != 1) {
            old = 72.0F / Metrics.screenDpi[0];
            shWhite = true;
        } else {
            old = 1.0F;
            shWhite = false;
        }
        float scaledX;
        float scaledY;
        if (shWhite) {
            double inverse = 1.0F / old;
            neg.scale(inverse, inverse);
            scaledX = x * old;
            scaledY = y * old;
        } else {
            scaledY = y;
            scaledX = x;
        }
        // The transform from GeomUtil.getTransform is prepared with b(scaledX, scaledY) for this
        // one shape and given b(-scaledX, -scaledY) right after, as every use in this class does;
        // keep each pair together.
        com.android.b.a.d.a_2 trsf = GeomUtil.getTransform();
        trsf.b(scaledX, scaledY);
        com.android.b.a.ag scaledArc = trsf.a(arc);
        trsf.b(-scaledX, -scaledY);
        // Fill kind from the point's fill attribute: below 1 is an automatic fill, indexed by
        // slice when isVaryColors() is true and by series otherwise; above 1 is an explicit fill;
        // exactly 1 draws no fill.
        int fillKind = AttrUtil.getAttrValue(chart.isheet, 268435479, pointIndex, -210);
        com.android.b.a.g lColor = null;
        if (fillKind < 1) {
            ChartDrawUtil.fillAutoShape(shape ? linetype : seriesIndex, screen, scaledArc, 2, -1, 0, arcType,
                    lastIndex, styleId, styleVariant, themeId, chartStyle, tiltAngle != 0, ellipserData);
        } else if (fillKind > 1) {
            com.android.b.a.aa paintObj;
            // When the point uses the series fill attribute, the series paint is reused, rebuilt
            // through getShapeFill for this shape when the gradient type is valid, rotating is on
            // and the paint is not a g; a point with its own attribute passes a null paint and its
            // own fill kind to fillShape.
            if (pointIndex == checkFlag) {
                if (pointIndex != -1 && lineColor != Integer.MAX_VALUE && lineColor != -1 && ellipse) {
                    paintObj = selfType;
                    if (!(selfType instanceof com.android.b.a.g)) {
                        paintObj = FillUtil.getShapeFill(cc, 268435479, checkFlag, lineColor, selfType, scaledArc,
                                arcType == RenderMode.SPECIAL ? 0 : arcType);
                    }
                } else {
                    paintObj = selfType;
                }
            } else {
                ellipseLineType = fillKind;
                paintObj = null;
            }
            ChartDrawUtil.fillShape(chart.isheet, linetype, pointIndex, screen, scaledArc, 2, -1, 0,
                    ellipseLineType, paintObj, cc, ellipserData, arcType, tiltAngle != 0 || flatFill, lastIndex,
                    styleId, styleVariant, themeId);
        }

        // The fill scale is undone before outlining, because the outline chooses its own scaling
        // from isScaledLine and must start from the unscaled screen.
        if (shWhite) {
            double restore = old;
            neg.scale(restore, restore);
        }

        int currentPointIndex = -1;
        // A line attribute id of -1 means an automatic outline, drawn only when neither a style id
        // nor a theme id is set.
        if (currentIndex == -1) {
            if (styleId < 0 && themeId < 0) {
                trsf.b(x, y);
                com.android.b.a.ag outline = trsf.a(arc);
                trsf.b(-x, -y);
                ChartDrawUtil.drawAutoOutline(screen, outline, x, arcType);
            }
        } else {
            boolean o = ChartDrawUtil.isScaledLine(chart.isheet, currentIndexLine, shWhite);
            // When the point uses the series line attribute, the width, color id and color the
            // caller looked up once are reused; otherwise the line fill id is read here and width
            // -1, color id -1 and a null color are passed.
            if (currentIndex == currentIndexLine) {
                currentPointIndex = matchMode;
                lColor = currentLineColor;
            } else {
                currentFillType = AttrUtil.getAttrValue(chart.isheet, 268435487, currentIndex, -155);
                ellipseFillType = -1.0F;
                o = ChartDrawUtil.isScaledLine(chart.isheet, currentIndex, shWhite);
            }
            // An explicit outline is drawn with no style and no theme, or whenever the line fill
            // id is nonzero, so a styled chart with line fill id 0 gets no outline.
            if (styleId < 0 && themeId < 0 || currentFillType != 0) {
                if (o) {
                    double inverse = 1.0F / old;
                    neg.scale(inverse, inverse);
                    x *= old;
                    y *= old;
                }
                trsf.b(x, y);
                com.android.b.a.ag outline = trsf.a(arc);
                trsf.b(-x, -y);
                ChartDrawUtil.drawOutline(chart.isheet, currentIndex, screen, outline, ellipseFillType,
                        currentPointIndex, lColor, currentFillType, ellipserData, arcType, x);
                if (o) {
                    double restore = old;
                    neg.scale(restore, restore);
                }
            }
        }
    }

    /**
     * Despite its name, this draws the top arc of every slice. With bool true it fills and
     * outlines each arc, resolving fill and line attributes per point with the series attributes
     * as fallback; with bool false it only draws shadows. shape is the color-calculation flag, m3
     * the render mode and x, y the scale applied to each stored slice arc.
     */
    private void drawLabels(
            com.android.b.a.p screen,
            boolean bool,
            boolean shape,
            int m3,
            float x,
            float y) {
        // Series-level attributes are read once before the loop; each point lookup, keyed
        // (seriesIndex << 16) + i, falls back to them when it returns -1, and the precomputed
        // width, color id, color and scaled flag are reused when the point's id equals the series
        // id.
        int firstTextAttID = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 655360, seriesIndex, 66);
        AttrStore macdoc = chart.isheet.getBook().getAttrStore();
        com.android.b.a.aa pd = FillUtil.getFill(macdoc, 268435479, firstTextAttID, null, false, null,
                m3 == RenderMode.SPECIAL ? 0 : m3);
        int pointId = FillUtil.getGradientType(macdoc, 268435479, firstTextAttID);
        boolean fillAble = FillUtil.isFillRotating(macdoc, 268435479, firstTextAttID);
        int firstShapeAttID = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 655360, seriesIndex, 72);
        int firstLineID = AttrUtil.getAttrValue(chart.isheet, 268435479, firstTextAttID, -210);
        boolean firstLineAuto = isVaryColors();
        float defaultLineTypeWidth = ChartDrawUtil.getLineWidth(chart.isheet, -1, firstShapeAttID);
        int firstLineColorID = AttrUtil.getAttrValue(chart.isheet, 268435487, firstShapeAttID, -154);
        int firstFillID = AttrUtil.getAttrValue(chart.isheet, 268435487, firstShapeAttID, -155);
        com.android.b.a.g firstFillColor = ChartDrawUtil.getLineColor(chart.isheet, -1, firstShapeAttID,
                firstFillID);
        // area and tempArea are reused for every slice; tempArea is created on the first call and
        // re-filled from area before each fill, outline or shadow.
        com.android.b.a.d.b area = new com.android.b.a.d.b.a_2();
        if (this.tempArea == null) {
            this.tempArea = new com.android.b.a.d.i();
        }
        if (bool) {
            com.android.b.a.q neg = (com.android.b.a.q) screen;
            float old;
            boolean rescale;
            if (shape && EnvInfo.deviceType != 1) {
                old = 72.0F / Metrics.screenDpi[0];
                rescale = true;
            } else {
                old = 1.0F;
                rescale = false;
            }
            boolean firstLineScaled = ChartDrawUtil.isScaledLine(chart.isheet, firstShapeAttID, rescale);
            int styleVariant = AttrUtil.getStyleVariant(chart.isheet, chart.chartIndex);
            int styleId = AttrUtil.getStyleId(chart.isheet, chart.chartIndex);
            int themeId = AttrUtil.getThemeId(chart.isheet, chart.chartIndex);
            int chartStyle = AttrUtil.getChartStyle(chart.isheet, chart.chartIndex);
            int count = this.pieData.getCount();
            int curProcSliceIndex = count - 1;
            for (int i = 0; i < count; i++) {
                // In a tilted pie, slices with a zero fraction are skipped entirely, so they leave
                // no top and no outline.
                if (tiltAngle == 0 || this.pieData.slices[i].fraction != 0.0) {
                    int seriesTextAttID = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 327680,
                            (seriesIndex << 16) + i, 68);
                    if (seriesTextAttID == -1) {
                        seriesTextAttID = firstTextAttID;
                    }
                    int fillKind = AttrUtil.getAttrValue(chart.isheet, 268435479, seriesTextAttID, -210);
                    int seriesShapeAttID = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 327680,
                            (seriesIndex << 16) + i, 74);
                    if (seriesShapeAttID == -1) {
                        seriesShapeAttID = firstShapeAttID;
                    }
                    int lineKind = AttrUtil.getAttrValue(chart.isheet, 268435487, seriesShapeAttID, -155);
                    com.android.b.a.d.b sliceArc = this.pieData.slices[i].arc;
                    float scaledX;
                    float scaledY;
                    if (rescale) {
                        double inverse = 1.0F / old;
                        neg.scale(inverse, inverse);
                        scaledX = x * old;
                        scaledY = y * old;
                    } else {
                        scaledX = x;
                        scaledY = scaledX;
                    }
                    // The stored slice arc is scaled into screen units with the same arc type 2
                    // used for every slice arc in this class.
                    area.a(sliceArc.a() * scaledX, sliceArc.b() * scaledY, sliceArc.d() * scaledX,
                            sliceArc.c() * scaledY, sliceArc.f(), sliceArc.g(), 2);
                    this.tempArea.d();
                    this.tempArea.a(area, true);
                    com.android.b.a.aa paintObj;
                    // The series paint is reused only when the point shares the series fill
                    // attribute, and then the series fill kind is taken too; a point with its own
                    // attribute gets a null paint and keeps its own fill kind.
                    if (seriesTextAttID == firstTextAttID) {
                        if (seriesTextAttID != -1 && pointId != Integer.MAX_VALUE && pointId != -1 && fillAble
                                && !(pd instanceof com.android.b.a.g)) {
                            paintObj = FillUtil.getShapeFill(macdoc, 268435479, firstTextAttID, pointId, pd,
                                    this.tempArea, m3 == RenderMode.SPECIAL ? 0 : m3);
                        } else {
                            paintObj = pd;
                        }
                        fillKind = firstLineID;
                    } else {
                        paintObj = null;
                    }
                    com.android.b.a.g autoColor;
                    // An automatic fill also picks an automatic line color, indexed the same way
                    // as the fill; it feeds the styled outline below and stays null for explicit
                    // fills.
                    if (fillKind < 1) {
                        if (firstLineAuto) {
                            autoColor = ChartDrawUtil.getAutoLineColor(i, curProcSliceIndex, styleId, styleVariant,
                                    themeId);
                            ChartDrawUtil.fillAutoShape(i, screen, this.tempArea, 0, -1, 0, m3, curProcSliceIndex,
                                    styleId, styleVariant, themeId, chartStyle, tiltAngle != 0, shape);
                        } else {
                            autoColor = ChartDrawUtil.getAutoLineColor(seriesIndex, curProcSliceIndex, styleId,
                                    styleVariant, themeId);
                            ChartDrawUtil.fillAutoShape(seriesIndex, screen, this.tempArea, 0, -1, 0, m3,
                                    curProcSliceIndex, styleId, styleVariant, themeId, chartStyle, tiltAngle != 0,
                                    shape);
                        }
                    } else {
                        if (fillKind > 1) {
                            ChartDrawUtil.fillShape(chart.isheet, i, seriesTextAttID, screen, this.tempArea, 0, -1,
                                    0, fillKind, paintObj, macdoc, shape, m3, tiltAngle != 0, curProcSliceIndex,
                                    styleId, styleVariant, themeId);
                        }
                        autoColor = null;
                    }
                    if (rescale) {
                        double restore = old;
                        neg.scale(restore, restore);
                    }
                    // Line fill id below 1 means an automatic outline: with no style and no theme
                    // it is the plain automatic outline, otherwise the chart style supplies color
                    // (derived from autoColor), width and dash.
                    if (lineKind < 1) {
                        if (styleId < 0 && themeId < 0) {
                            area.a(sliceArc.a() * x, sliceArc.b() * y, sliceArc.d() * x, sliceArc.c() * y,
                                    sliceArc.f(), sliceArc.g(), 2);
                            this.tempArea.d();
                            this.tempArea.a(area, true);
                            ChartDrawUtil.drawAutoOutline(screen, this.tempArea, x, m3);
                        } else if (themeId >= 0 || styleId >= 0 && themeId < 0) {
                            area.a(sliceArc.a() * x, sliceArc.b() * y, sliceArc.d() * x, sliceArc.c() * y,
                                    sliceArc.f(), sliceArc.g(), 2);
                            this.tempArea.d();
                            this.tempArea.a(area, true);
                            ChartDrawUtil.drawStyledOutline(screen, this.tempArea, x, m3, chartStyle,
                                    ChartStyles.getLineColor(chartStyle, autoColor, tiltAngle != 0),
                                    ChartStyles.getLineWidth(chartStyle), ChartStyles.getLineDash(chartStyle));
                        }
                    } else {
                        // A point sharing the series line attribute reuses the values computed
                        // before the loop; any other point gets only its fill id and scaled flag,
                        // with width -1, color id -1 and no color.
                        int lineFillID;
                        float lineWidth;
                        int lineColorID;
                        com.android.b.a.g lineColor;
                        boolean lineScaled;
                        if (seriesShapeAttID == firstShapeAttID) {
                            lineFillID = firstFillID;
                            lineWidth = defaultLineTypeWidth;
                            lineColorID = firstLineColorID;
                            lineColor = firstFillColor;
                            lineScaled = firstLineScaled;
                        } else {
                            lineFillID = AttrUtil.getAttrValue(chart.isheet, 268435487, seriesShapeAttID, -155);
                            lineScaled = ChartDrawUtil.isScaledLine(chart.isheet, seriesShapeAttID, rescale);
                            lineColor = null;
                            lineWidth = -1.0F;
                            lineColorID = -1;
                        }
                        if (styleId < 0 && themeId < 0 || lineFillID != 0) {
                            float outlineY;
                            float outlineX;
                            if (lineScaled) {
                                double inverse = 1.0F / old;
                                neg.scale(inverse, inverse);
                                outlineY = y * old;
                                outlineX = x * old;
                            } else {
                                outlineY = y;
                                outlineX = x;
                            }
                            area.a(sliceArc.a() * outlineX, sliceArc.b() * outlineY, sliceArc.d() * outlineX,
                                    sliceArc.c() * outlineY, sliceArc.f(), sliceArc.g(), 2);
                            this.tempArea.d();
                            this.tempArea.a(area, true);
                            ChartDrawUtil.drawOutline(chart.isheet, seriesShapeAttID, screen, this.tempArea,
                                    lineWidth, lineColorID, lineColor, lineFillID, shape, m3, outlineX);
                            if (lineScaled) {
                                double restore = old;
                                neg.scale(restore, restore);
                            }
                        }
                    }
                }
            }
            return;
        }
        // Shadow pass: the series attribute -182 gives the default and a point attribute -178
        // other than -1 overrides it. The shadow size is 3 * x, at least 1: at x 0.25 it is 0,
        // raised to 1.
        boolean alpha = (AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 655360, seriesIndex, -182) == 1);
        com.android.b.a.q neg = (com.android.b.a.q) screen;
        int r = (int) (3 * x);
        if (r < 1) {
            r = 1;
        }
        for (int i = 0; i < this.pieData.getCount(); i++) {
            int alphaFlag = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 327680,
                    (seriesIndex << 16) + i, -178);
            if (alphaFlag == -1 ? alpha : alphaFlag == 1) {
                com.android.b.a.d.b sliceArc = this.pieData.slices[i].arc;
                area.a(sliceArc.a() * x, sliceArc.b() * y, sliceArc.d() * x, sliceArc.c() * y, sliceArc.f(),
                        sliceArc.g(), 2);
                this.tempArea.d();
                this.tempArea.a(area, true);
                ChartDrawUtil.drawShadow(neg, this.tempArea, 2, r, m3);
            }
        }
    }

    /**
     * Folds an angle into (-90, 270] and returns its distance from 90 degrees, a value in [0,
     * 180]. With 45 the result is 45, with 180 it is 90, and with 300 the remainder is -60, giving
     * 150. layout stores it for both ends of every slice, treats a start depth of 90 or more as a
     * visible rim, and sorts the entries with DepthComparator.
     */
    private double getDepth(double angle) {
        double normalized = Math.IEEEremainder(angle, 360.0);
        if (normalized >= 270.0) {
            normalized -= 360.0;
        } else if (normalized <= -90.0) {
            normalized += 360.0;
        }
        return normalized > 90.0 ? normalized - 90.0 : 90.0 - normalized;
    }

    /**
     * Despite its name, this draws the rim of every tilted slice whose outerVisible is set, or of
     * all slices when forceLabels is set, then its splitSector if it is the split slice, then the
     * vertical edge line at its start unless it is edgeSlices[0]. Slices are visited from
     * edgeSlices[1] to the end and then from 0 up to it, so the second loop repeats the first
     * one's steps for the slices before minSeq.
     */
    private void drawLeaderLabels(
            com.android.b.a.p screen,
            boolean mCalcColors,
            int checkFlag,
            float x,
            float y) {
        int firstTextAttID = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 655360, seriesIndex, 66);
        AttrStore macdoc = chart.isheet.getBook().getAttrStore();
        com.android.b.a.aa pd = FillUtil.getFillForMode(macdoc, 268435479, firstTextAttID, null, false, null,
                checkFlag == RenderMode.SPECIAL ? 0 : checkFlag, false, -1, false, false, true);
        int pointId = FillUtil.getGradientType(macdoc, 268435479, firstTextAttID);
        boolean fillAble = FillUtil.isFillRotating(macdoc, 268435479, firstTextAttID);
        int firstShapeAttID = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 655360, seriesIndex, 72);
        int firstLineID = AttrUtil.getAttrValue(chart.isheet, 268435479, firstTextAttID, -210);
        boolean firstLineAuto = isVaryColors();
        float defaultLineTypeWidth = ChartDrawUtil.getLineWidth(chart.isheet, -1, firstShapeAttID);
        int firstLineColorID = AttrUtil.getAttrValue(chart.isheet, 268435487, firstShapeAttID, -154);
        int firstFillID = AttrUtil.getAttrValue(chart.isheet, 268435487, firstShapeAttID, -155);
        com.android.b.a.g firstFillColor = ChartDrawUtil.getLineColor(chart.isheet, -1, firstShapeAttID,
                firstFillID);

        // edgeSlices[1] is the slice covering the left end of the ellipse; -1 means no slice was
        // recorded there, and drawing starts at slice 0.
        int minSeq = pieData.edgeSlices[1];
        if (minSeq == -1) {
            minSeq = 0;
        }
        // One transform and one line object are reused for every slice in both loops.
        com.android.b.a.d.a_2 trsf = GeomUtil.getTransform();
        com.android.b.a.d.k line = new com.android.b.a.d.k.a_2();
        com.android.b.a.q neg = (com.android.b.a.q) screen;
        boolean shape;
        float old;
        if (mCalcColors && EnvInfo.deviceType != 1) {
            old = 72.0F / Metrics.screenDpi[0];
            shape = true;
        } else {
            old = 1.0F;
            shape = false;
        }
        // Whether the series line is scaled is computed once here and reused for every point that
        // shares the series line attribute.
        boolean firstLineScaled = ChartDrawUtil.isScaledLine(chart.isheet, firstShapeAttID, shape);
        int styleVariant = AttrUtil.getStyleVariant(chart.isheet, chart.chartIndex);
        int styleId = AttrUtil.getStyleId(chart.isheet, chart.chartIndex);
        int themeId = AttrUtil.getThemeId(chart.isheet, chart.chartIndex);
        int chartStyle = AttrUtil.getChartStyle(chart.isheet, chart.chartIndex);
        int count = pieData.getCount();
        int curProcSliceIndex = count - 1;
        // These line values are only read on iterations whose line attribute is not -1, and those
        // iterations always set them first.
        com.android.b.a.g nodrawColor = null;
        int lineFillID = -1;
        float lineWidth = 1.0F;
        int lineColorID = 1;
        // slices from the left edge to the end, then those before it
        for (int i = minSeq; i < count; i++) {
            if ((tiltAngle == 0 || pieData.slices[i].fraction != 0.0)
                    && (pieData.slices[i].outerVisible || forceLabels)) {
                int newSeriesTextAttID = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 327680,
                        (seriesIndex << 16) + i, 68);
                if (newSeriesTextAttID == -1) {
                    newSeriesTextAttID = firstTextAttID;
                }
                int nodrawIndex = AttrUtil.getAttrValue(chart.isheet, 268435479, newSeriesTextAttID, -210);
                int newSeriesTextAttID2 = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 327680,
                        (seriesIndex << 16) + i, 74);
                if (newSeriesTextAttID2 == -1) {
                    newSeriesTextAttID2 = firstShapeAttID;
                }
                boolean hasSeriesAtt;
                // -1 here means neither the point nor the series has a line attribute, which leads
                // to the automatic outline path below.
                if (newSeriesTextAttID2 == -1) {
                    hasSeriesAtt = false;
                } else if (newSeriesTextAttID2 == firstShapeAttID) {
                    lineWidth = defaultLineTypeWidth;
                    lineColorID = firstLineColorID;
                    nodrawColor = firstFillColor;
                    hasSeriesAtt = firstLineScaled;
                    lineFillID = firstFillID;
                } else {
                    lineFillID = AttrUtil.getAttrValue(chart.isheet, 268435487, newSeriesTextAttID2, -155);
                    hasSeriesAtt = ChartDrawUtil.isScaledLine(chart.isheet, newSeriesTextAttID2, shape);
                    nodrawColor = null;
                    lineWidth = -1.0F;
                    lineColorID = -1;
                }
                float scaledX;
                float scaledY;
                if (shape) {
                    double inverse = 1.0F / old;
                    neg.scale(inverse, inverse);
                    scaledX = x * old;
                    scaledY = y * old;
                } else {
                    scaledY = x;
                    scaledX = scaledY;
                }
                // The rim is transformed with the fill scaling; the outline transforms it again
                // separately, because the line may use different scaling.
                trsf.b(scaledX, scaledY);
                com.android.b.a.ag arc = trsf.a(pieData.slices[i].outerFace);
                trsf.b(-scaledX, -scaledY);
                // Same fill choice as in drawSlice: kind below 1 is automatic, above 1 explicit
                // with the series paint reused when the point shares the series attribute, and
                // exactly 1 draws no fill.
                if (nodrawIndex < 1) {
                    ChartDrawUtil.fillAutoShape(firstLineAuto ? i : seriesIndex, screen, arc, 2, -1, 0, checkFlag,
                            curProcSliceIndex, styleId, styleVariant, themeId, chartStyle, tiltAngle != 0,
                            mCalcColors);
                } else if (nodrawIndex > 1) {
                    com.android.b.a.aa paintObj;
                    if (newSeriesTextAttID == firstTextAttID) {
                        if (newSeriesTextAttID != -1 && (pointId != Integer.MAX_VALUE && pointId != -1 && fillAble
                                && !(pd instanceof com.android.b.a.g))) {
                            paintObj = FillUtil.getShapeFill(macdoc, 268435479, firstTextAttID, pointId, pd, arc,
                                    checkFlag == RenderMode.SPECIAL ? 0 : checkFlag);
                        } else {
                            paintObj = pd;
                        }
                        nodrawIndex = firstLineID;
                    } else {
                        paintObj = null;
                    }
                    ChartDrawUtil.fillShape(chart.isheet, i, newSeriesTextAttID, screen, arc, 2, -1, 0, nodrawIndex,
                            paintObj, macdoc, mCalcColors, checkFlag, tiltAngle != 0, curProcSliceIndex, styleId,
                            styleVariant, themeId);
                }
                if (shape) {
                    double restore = old;
                    neg.scale(restore, restore);
                }
                if (newSeriesTextAttID2 == -1) {
                    if (styleId < 0 && themeId < 0) {
                        trsf.b(x, y);
                        com.android.b.a.ag arc_2 = trsf.a(pieData.slices[i].outerFace);
                        trsf.b(-x, -y);
                        ChartDrawUtil.drawAutoOutline(screen, arc_2, x, checkFlag);
                    }
                } else if (styleId < 0 && themeId < 0 || lineFillID != 0) {
                    if (hasSeriesAtt) {
                        double inverse = 1.0F / old;
                        neg.scale(inverse, inverse);
                        scaledX = x * old;
                        scaledY = y * old;
                    } else {
                        scaledY = y;
                        scaledX = x;
                    }
                    trsf.b(scaledX, scaledY);
                    com.android.b.a.ag arc_2 = trsf.a(pieData.slices[i].outerFace);
                    trsf.b(-scaledX, -scaledY);
                    ChartDrawUtil.drawOutline(chart.isheet, newSeriesTextAttID2, screen, arc_2, lineWidth,
                            lineColorID, nodrawColor, lineFillID, mCalcColors, checkFlag, scaledX);
                    if (hasSeriesAtt) {
                        double restore = old;
                        neg.scale(restore, restore);
                    }
                }
                // For the split slice's second rim part the fill depends on whether any fill
                // attribute exists rather than on its kind: none gives an automatic fill by slice
                // index, otherwise fillShape gets the series fill kind when the attribute is
                // shared and -1 when it is not.
                if (pieData.splitSlice == i) {
                    if (shape) {
                        double inverse = 1.0F / old;
                        neg.scale(inverse, inverse);
                    }
                    trsf.b(scaledX, scaledY);
                    com.android.b.a.ag arc_2 = trsf.a(pieData.splitSector);
                    trsf.b(-scaledX, -scaledY);
                    if (newSeriesTextAttID == -1) {
                        ChartDrawUtil.fillAutoShape(i, screen, arc_2, 2, -1, 0, checkFlag, curProcSliceIndex,
                                styleId, styleVariant, themeId, chartStyle, tiltAngle != 0, mCalcColors);
                    } else {
                        com.android.b.a.aa paintObj;
                        int splitFillKind;
                        if (newSeriesTextAttID == firstTextAttID) {
                            if (newSeriesTextAttID != -1 && (pointId != Integer.MAX_VALUE && pointId != -1
                                    && fillAble && !(pd instanceof com.android.b.a.g))) {
                                paintObj = FillUtil.getShapeFill(macdoc, 268435479, firstTextAttID, pointId, pd,
                                        arc_2, checkFlag == RenderMode.SPECIAL ? 0 : checkFlag);
                            } else {
                                paintObj = pd;
                            }
                            splitFillKind = firstLineID;
                        } else {
                            paintObj = null;
                            splitFillKind = -1;
                        }
                        ChartDrawUtil.fillShape(chart.isheet, i, newSeriesTextAttID, screen, arc_2, 2, -1, 0,
                                splitFillKind, paintObj, macdoc, mCalcColors, checkFlag, tiltAngle != 0,
                                curProcSliceIndex, styleId, styleVariant, themeId);
                    }
                    if (shape) {
                        double restore = old;
                        neg.scale(restore, restore);
                    }
                    if (newSeriesTextAttID2 == -1) {
                        if (styleId < 0 && themeId < 0) {
                            trsf.b(x, y);
                            com.android.b.a.ag newShape = trsf.a(pieData.splitSector);
                            trsf.b(-x, -y);
                            ChartDrawUtil.drawAutoOutline(screen, newShape, x, checkFlag);
                        }
                    } else if (styleId < 0 && themeId < 0 || lineFillID != 0) {
                        float outlineY;
                        float outlineX;
                        if (hasSeriesAtt) {
                            double inverse = 1.0F / old;
                            neg.scale(inverse, inverse);
                            outlineY = y * old;
                            outlineX = x * old;
                        } else {
                            outlineY = y;
                            outlineX = x;
                        }
                        trsf.b(outlineX, outlineY);
                        com.android.b.a.ag arc_2_2 = trsf.a(pieData.splitSector);
                        trsf.b(-outlineX, -outlineY);
                        ChartDrawUtil.drawOutline(chart.isheet, newSeriesTextAttID2, screen, arc_2_2, lineWidth,
                                lineColorID, nodrawColor, lineFillID, mCalcColors, checkFlag, outlineX);
                        if (hasSeriesAtt) {
                            double restore = old;
                            neg.scale(restore, restore);
                        }
                    }
                }

                // Every drawn slice except edgeSlices[0] gets the vertical line at its start,
                // taken from edgeLine as set in layout and scaled into screen units with the same
                // factors as its outline.
                if (i != pieData.edgeSlices[0]) {
                    if (newSeriesTextAttID2 != -1) {
                        if (styleId < 0 && themeId < 0 || lineFillID != 0) {
                            float outlineY;
                            float outlineX;
                            if (hasSeriesAtt) {
                                double inverse = 1.0F / old;
                                neg.scale(inverse, inverse);
                                outlineY = y * old;
                                outlineX = x * old;
                            } else {
                                outlineY = y;
                                outlineX = x;
                            }
                            com.android.b.a.d.k area = pieData.slices[i].edgeLine;
                            line.a(area.a() * outlineX, area.b() * outlineY, area.c() * outlineX,
                                    area.d() * outlineY);
                            ChartDrawUtil.drawOutline(chart.isheet, newSeriesTextAttID2, screen, line, lineWidth,
                                    lineColorID, nodrawColor, lineFillID, mCalcColors, checkFlag, outlineX);
                            if (hasSeriesAtt) {
                                double restore = old;
                                neg.scale(restore, restore);
                            }
                        }
                    } else if (styleId < 0 && themeId < 0) {
                        com.android.b.a.d.k area = pieData.slices[i].edgeLine;
                        line.a(area.a() * x, area.b() * y, area.c() * x, area.d() * y);
                        ChartDrawUtil.drawAutoOutline(screen, line, x, checkFlag);
                    }
                }
            }
        }

        // Slices before minSeq, with the same steps as the first loop, so the rims are drawn in
        // order round the pie starting from the left end.
        for (int i = 0; i < minSeq; i++) {
            if ((tiltAngle == 0 || pieData.slices[i].fraction != 0.0)
                    && (pieData.slices[i].outerVisible || forceLabels)) {
                int newSeriesTextAttID = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 327680,
                        (seriesIndex << 16) + i, 68);
                if (newSeriesTextAttID == -1) {
                    newSeriesTextAttID = firstTextAttID;
                }
                int nodrawIndex = AttrUtil.getAttrValue(chart.isheet, 268435479, newSeriesTextAttID, -210);
                int newSeriesTextAttID2 = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 327680,
                        (seriesIndex << 16) + i, 74);
                if (newSeriesTextAttID2 == -1) {
                    newSeriesTextAttID2 = firstShapeAttID;
                }
                boolean hasSeriesAtt;
                if (newSeriesTextAttID2 == -1) {
                    hasSeriesAtt = false;
                } else if (newSeriesTextAttID2 == firstShapeAttID) {
                    lineWidth = defaultLineTypeWidth;
                    lineColorID = firstLineColorID;
                    nodrawColor = firstFillColor;
                    hasSeriesAtt = firstLineScaled;
                    lineFillID = firstFillID;
                } else {
                    lineFillID = AttrUtil.getAttrValue(chart.isheet, 268435487, newSeriesTextAttID2, -155);
                    hasSeriesAtt = ChartDrawUtil.isScaledLine(chart.isheet, newSeriesTextAttID2, shape);
                    nodrawColor = null;
                    lineWidth = -1.0F;
                    lineColorID = -1;
                }
                float scaledX;
                float scaledY = y;
                if (shape) {
                    double inverse = 1.0F / old;
                    neg.scale(inverse, inverse);
                    scaledX = x * old;
                    scaledY = y * old;
                } else {
                    scaledX = x;
                }
                trsf.b(scaledX, scaledY);
                com.android.b.a.ag arc = trsf.a(pieData.slices[i].outerFace);
                trsf.b(-scaledX, -scaledY);
                if (nodrawIndex < 1) {
                    ChartDrawUtil.fillAutoShape(firstLineAuto ? i : seriesIndex, screen, arc, 2, -1, 0, checkFlag,
                            curProcSliceIndex, styleId, styleVariant, themeId, chartStyle, tiltAngle != 0,
                            mCalcColors);
                } else if (nodrawIndex > 1) {
                    com.android.b.a.aa paintObj;
                    if (newSeriesTextAttID == firstTextAttID) {
                        if (newSeriesTextAttID != -1 && (pointId != Integer.MAX_VALUE && pointId != -1 && fillAble
                                && !(pd instanceof com.android.b.a.g))) {
                            paintObj = FillUtil.getShapeFill(macdoc, 268435479, firstTextAttID, pointId, pd, arc,
                                    checkFlag == RenderMode.SPECIAL ? 0 : checkFlag);
                        } else {
                            paintObj = pd;
                        }
                        nodrawIndex = firstLineID;
                    } else {
                        paintObj = null;
                    }
                    ChartDrawUtil.fillShape(chart.isheet, i, newSeriesTextAttID, screen, arc, 2, -1, 0, nodrawIndex,
                            paintObj, macdoc, mCalcColors, checkFlag, tiltAngle != 0, curProcSliceIndex, styleId,
                            styleVariant, themeId);
                }
                if (shape) {
                    double restore = old;
                    neg.scale(restore, restore);
                }
                if (newSeriesTextAttID2 == -1) {
                    if (styleId < 0 && themeId < 0) {
                        trsf.b(x, y);
                        com.android.b.a.ag arc_2 = trsf.a(pieData.slices[i].outerFace);
                        trsf.b(-x, -y);
                        ChartDrawUtil.drawAutoOutline(screen, arc_2, x, checkFlag);
                    }
                } else if (styleId < 0 && themeId < 0 || lineFillID != 0) {
                    if (hasSeriesAtt) {
                        double inverse = 1.0F / old;
                        neg.scale(inverse, inverse);
                        scaledX = x * old;
                        scaledY = y * old;
                    } else {
                        scaledY = y;
                        scaledX = x;
                    }
                    trsf.b(scaledX, scaledY);
                    com.android.b.a.ag arc_2 = trsf.a(pieData.slices[i].outerFace);
                    trsf.b(-scaledX, -scaledY);
                    ChartDrawUtil.drawOutline(chart.isheet, newSeriesTextAttID2, screen, arc_2, lineWidth,
                            lineColorID, nodrawColor, lineFillID, mCalcColors, checkFlag, scaledX);
                    if (hasSeriesAtt) {
                        double restore = old;
                        neg.scale(restore, restore);
                    }
                }
                if (pieData.splitSlice == i) {
                    if (shape) {
                        double inverse = 1.0F / old;
                        neg.scale(inverse, inverse);
                    }
                    trsf.b(scaledX, scaledY);
                    com.android.b.a.ag arc_2 = trsf.a(pieData.splitSector);
                    trsf.b(-scaledX, -scaledY);
                    if (newSeriesTextAttID == -1) {
                        ChartDrawUtil.fillAutoShape(i, screen, arc_2, 2, -1, 0, checkFlag, curProcSliceIndex,
                                styleId, styleVariant, themeId, chartStyle, tiltAngle != 0, mCalcColors);
                    } else {
                        com.android.b.a.aa paintObj;
                        int splitFillKind;
                        if (newSeriesTextAttID == firstTextAttID) {
                            if (newSeriesTextAttID != -1 && (pointId != Integer.MAX_VALUE && pointId != -1
                                    && fillAble && !(pd instanceof com.android.b.a.g))) {
                                paintObj = FillUtil.getShapeFill(macdoc, 268435479, firstTextAttID, pointId, pd,
                                        arc_2, checkFlag == RenderMode.SPECIAL ? 0 : checkFlag);
                            } else {
                                paintObj = pd;
                            }
                            splitFillKind = firstLineID;
                        } else {
                            paintObj = null;
                            splitFillKind = -1;
                        }
                        ChartDrawUtil.fillShape(chart.isheet, i, newSeriesTextAttID, screen, arc_2, 2, -1, 0,
                                splitFillKind, paintObj, macdoc, mCalcColors, checkFlag, tiltAngle != 0,
                                curProcSliceIndex, styleId, styleVariant, themeId);
                    }
                    if (shape) {
                        double restore = old;
                        neg.scale(restore, restore);
                    }
                    if (newSeriesTextAttID2 == -1) {
                        if (styleId < 0 && themeId < 0) {
                            trsf.b(x, y);
                            com.android.b.a.ag newShape = trsf.a(pieData.splitSector);
                            trsf.b(-x, -y);
                            ChartDrawUtil.drawAutoOutline(screen, newShape, x, checkFlag);
                        }
                    } else if (styleId < 0 && themeId < 0 || lineFillID != 0) {
                        float outlineY;
                        float outlineX;
                        if (hasSeriesAtt) {
                            double inverse = 1.0F / old;
                            neg.scale(inverse, inverse);
                            outlineY = y * old;
                            outlineX = x * old;
                        } else {
                            outlineY = y;
                            outlineX = x;
                        }
                        trsf.b(outlineX, outlineY);
                        com.android.b.a.ag arc_2_2 = trsf.a(pieData.splitSector);
                        trsf.b(-outlineX, -outlineY);
                        ChartDrawUtil.drawOutline(chart.isheet, newSeriesTextAttID2, screen, arc_2_2, lineWidth,
                                lineColorID, nodrawColor, lineFillID, mCalcColors, checkFlag, outlineX);
                        if (hasSeriesAtt) {
                            double restore = old;
                            neg.scale(restore, restore);
                        }
                    }
                }

                if (i != pieData.edgeSlices[0]) {
                    if (newSeriesTextAttID2 == -1) {
                        if (styleId < 0 && themeId < 0) {
                            com.android.b.a.d.k area = pieData.slices[i].edgeLine;
                            line.a(area.a() * x, area.b() * y, area.c() * x, area.d() * y);
                            ChartDrawUtil.drawAutoOutline(screen, line, x, checkFlag);
                        }
                    } else if (styleId < 0 && themeId < 0 || lineFillID != 0) {
                        float outlineY;
                        float outlineX;
                        if (hasSeriesAtt) {
                            double inverse = 1.0F / old;
                            neg.scale(inverse, inverse);
                            outlineY = y * old;
                            outlineX = x * old;
                        } else {
                            outlineY = y;
                            outlineX = x;
                        }
                        com.android.b.a.d.k area = pieData.slices[i].edgeLine;
                        line.a(area.a() * outlineX, area.b() * outlineY, area.c() * outlineX,
                                area.d() * outlineY);
                        ChartDrawUtil.drawOutline(chart.isheet, newSeriesTextAttID2, screen, line, lineWidth,
                                lineColorID, nodrawColor, lineFillID, mCalcColors, checkFlag, outlineX);
                        if (hasSeriesAtt) {
                            double restore = old;
                            neg.scale(restore, restore);
                        }
                    }
                }
            }
        }
    }

    /**
     * Despite its name, this draws the flat side faces of a tilted pie. The split slice's two side
     * faces and the rim parts labelSide assigns to the first pass are drawn first; then every
     * other slice's faces in depthOrder, each slice once; finally the split slice's rim part
     * labelSide assigns to the last pass. draw calls this only for chart type 3 with subtype 1 or
     * 3, before the rims and tops.
     */
    private void drawOutsideLabels(
            com.android.b.a.p screen,
            boolean mCalcColors,
            int checkFlag,
            float x,
            float y) {

        // One flag per depth entry; both entries of a slice, j and count + j, are marked together
        // so each slice's faces are drawn once, at its first entry in depthOrder.
        boolean[] flagA = new boolean[pieData.depthOrder.length];
        int points = pieData.depthOrder.length;
        for (int i = 0; i < points; i++) {
            flagA[i] = false;
        }

        int firstTextAttID = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 655360, seriesIndex, 66);
        AttrStore macdoc = chart.isheet.getBook().getAttrStore();
        com.android.b.a.aa pd = FillUtil.getFillForMode(macdoc, 268435479, firstTextAttID, null, false, null,
                checkFlag == RenderMode.SPECIAL ? 0 : checkFlag, false, -1, false, false, true);
        int pointId = FillUtil.getGradientType(macdoc, 268435479, firstTextAttID);
        boolean fillAble = FillUtil.isFillRotating(macdoc, 268435479, firstTextAttID);
        int firstShapeAttID = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 655360, seriesIndex, 72);
        int firstLineID = AttrUtil.getAttrValue(chart.isheet, 268435479, firstTextAttID, -210);
        float defaultLineTypeWidth = ChartDrawUtil.getLineWidth(chart.isheet, -1, firstShapeAttID);
        int firstLineColorID = AttrUtil.getAttrValue(chart.isheet, 268435487, firstShapeAttID, -154);
        int firstFillID = AttrUtil.getAttrValue(chart.isheet, 268435487, firstShapeAttID, -155);
        com.android.b.a.g firstFillColor = ChartDrawUtil.getLineColor(chart.isheet, -1, firstShapeAttID,
                firstFillID);

        // Bit 0 of the series sub-attribute -211 is the default pointSlope; a point with its own
        // fill attribute reads the same bit from its own entry.
        boolean firstSlope = AttrUtil.isBitSet(AttrUtil.getChartSubAttr(chart.isheet, chart.chartIndex, 655360,
                seriesIndex, 66, -211), 0);
        int styleVariant = AttrUtil.getStyleVariant(chart.isheet, chart.chartIndex);
        int styleId = AttrUtil.getStyleId(chart.isheet, chart.chartIndex);
        int themeId = AttrUtil.getThemeId(chart.isheet, chart.chartIndex);
        int chartStyle = AttrUtil.getChartStyle(chart.isheet, chart.chartIndex);
        int curProcSliceIndex = pieData.getCount() - 1;
        // -1 means no slice was split; otherwise its faces are drawn before all others.
        if (pieData.splitSlice != -1) {
            int seriesTextAttID = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 327680,
                    (seriesIndex << 16) + pieData.splitSlice, 68);
            if (seriesTextAttID == -1) {
                seriesTextAttID = firstTextAttID;
            }
            int seriesShapeAttID = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 327680,
                    (seriesIndex << 16) + pieData.splitSlice, 74);
            if (seriesShapeAttID == -1) {
                seriesShapeAttID = firstShapeAttID;
            }

            drawSlice(screen, pieData.splitSlice, seriesTextAttID, seriesShapeAttID,
                    pieData.slices[pieData.splitSlice].startFace, firstTextAttID, pointId, fillAble, pd, macdoc,
                    firstLineID, firstShapeAttID, defaultLineTypeWidth, firstLineColorID, firstFillColor,
                    firstFillID, mCalcColors, checkFlag, x, y, curProcSliceIndex, styleId, styleVariant, themeId,
                    chartStyle);
            drawSlice(screen, pieData.splitSlice, seriesTextAttID, seriesShapeAttID,
                    pieData.slices[pieData.splitSlice].endFace, firstTextAttID, pointId, fillAble, pd, macdoc,
                    firstLineID, firstShapeAttID, defaultLineTypeWidth, firstLineColorID, firstFillColor,
                    firstFillID, mCalcColors, checkFlag, x, y, curProcSliceIndex, styleId, styleVariant, themeId,
                    chartStyle);

            // labelSide -1 draws both rim parts now; 1 draws splitSector now and outerFace after
            // the other slices; 2 does the reverse.
            if (labelSide == -1) {
                drawSlice(screen, pieData.splitSlice, seriesTextAttID, seriesShapeAttID,
                        pieData.slices[pieData.splitSlice].outerFace, firstTextAttID, pointId, fillAble, pd, macdoc,
                        firstLineID, firstShapeAttID, defaultLineTypeWidth, firstLineColorID, firstFillColor,
                        firstFillID, mCalcColors, checkFlag, x, y, curProcSliceIndex, styleId, styleVariant,
                        themeId, chartStyle);
                drawSlice(screen, pieData.splitSlice, seriesTextAttID, seriesShapeAttID, pieData.splitSector,
                        firstTextAttID, pointId, fillAble, pd, macdoc, firstLineID, firstShapeAttID,
                        defaultLineTypeWidth, firstLineColorID, firstFillColor, firstFillID, mCalcColors, checkFlag,
                        x, y, curProcSliceIndex, styleId, styleVariant, themeId, chartStyle);
            } else if (labelSide == 1) {
                drawSlice(screen, pieData.splitSlice, seriesTextAttID, seriesShapeAttID, pieData.splitSector,
                        firstTextAttID, pointId, fillAble, pd, macdoc, firstLineID, firstShapeAttID,
                        defaultLineTypeWidth, firstLineColorID, firstFillColor, firstFillID, mCalcColors, checkFlag,
                        x, y, curProcSliceIndex, styleId, styleVariant, themeId, chartStyle);
            } else if (labelSide == 2) {
                drawSlice(screen, pieData.splitSlice, seriesTextAttID, seriesShapeAttID,
                        pieData.slices[pieData.splitSlice].outerFace, firstTextAttID, pointId, fillAble, pd, macdoc,
                        firstLineID, firstShapeAttID, defaultLineTypeWidth, firstLineColorID, firstFillColor,
                        firstFillID, mCalcColors, checkFlag, x, y, curProcSliceIndex, styleId, styleVariant,
                        themeId, chartStyle);
            }
        }

        for (int i = 0; i < points; i++) {
            // depthOrder indices of count or more are end entries of slice index - count; with 5
            // slices, index 7 is slice 2.
            int j = pieData.depthOrder[i].index;
            if (j >= pieData.getCount()) {
                j = j - pieData.getCount();
            }
            if (pieData.splitSlice != j && !flagA[j]) {
                flagA[j] = true;
                flagA[pieData.getCount() + j] = true;

                // Point-level fill and line attributes fall back to the series ones when -1, as in
                // the other drawing methods.
                int newSeriesTextAttID = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 327680,
                        (seriesIndex << 16) + j, 68);
                boolean pointSlope = firstSlope;
                if (newSeriesTextAttID != -1) {
                    pointSlope = AttrUtil.isBitSet(AttrUtil.getChartSubAttr(chart.isheet, chart.chartIndex,
                            327680, (seriesIndex << 16) + j, 68, -211), 0);
                }
                if (newSeriesTextAttID == -1) {
                    newSeriesTextAttID = firstTextAttID;
                }
                int newSeriesTextAttID2 = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 327680,
                        (seriesIndex << 16) + j, 74);
                if (newSeriesTextAttID2 == -1) {
                    newSeriesTextAttID2 = firstShapeAttID;
                }

                // The face drawn first depends on where the slice starts: with the start folded
                // into [0, 360) between 90 and 270 the end face goes first, otherwise the start
                // face; startAngle 450 folds to 90, so the end face is drawn first.
                double p = Math.IEEEremainder(pieData.slices[j].startAngle, 360.0);
                if (p < 0.0) {
                    p = p + 360.0;
                }
                com.android.b.a.d.i lastFace;
                if (p >= 90.0 && p < 270.0) {
                    drawSlice(screen, j, newSeriesTextAttID, newSeriesTextAttID2, pieData.slices[j].endFace,
                            firstTextAttID, pointId, fillAble, pd, macdoc, firstLineID, firstShapeAttID,
                            defaultLineTypeWidth, firstLineColorID, firstFillColor, firstFillID, mCalcColors,
                            checkFlag, x, y, curProcSliceIndex, styleId, styleVariant, themeId, chartStyle);
                    lastFace = pieData.slices[j].startFace;
                } else {
                    drawSlice(screen, j, newSeriesTextAttID, newSeriesTextAttID2, pieData.slices[j].startFace,
                            firstTextAttID, pointId, fillAble, pd, macdoc, firstLineID, firstShapeAttID,
                            defaultLineTypeWidth, firstLineColorID, firstFillColor, firstFillID, mCalcColors,
                            checkFlag, x, y, curProcSliceIndex, styleId, styleVariant, themeId, chartStyle);
                    lastFace = pieData.slices[j].endFace;
                }
                drawSlice(screen, j, newSeriesTextAttID, newSeriesTextAttID2, lastFace, firstTextAttID, pointId,
                        fillAble, pd, macdoc, firstLineID, firstShapeAttID, defaultLineTypeWidth, firstLineColorID,
                        firstFillColor, firstFillID, mCalcColors, checkFlag, x, y, curProcSliceIndex, styleId,
                        styleVariant, themeId, chartStyle);

                // When pointSlope is clear the start face is drawn once more after the pair, so it
                // ends on top of the end face.
                if (!pointSlope) {
                    drawSlice(screen, j, newSeriesTextAttID, newSeriesTextAttID2, pieData.slices[j].startFace,
                            firstTextAttID, pointId, fillAble, pd, macdoc, firstLineID, firstShapeAttID,
                            defaultLineTypeWidth, firstLineColorID, firstFillColor, firstFillID, mCalcColors,
                            checkFlag, x, y, curProcSliceIndex, styleId, styleVariant, themeId, chartStyle);
                }
            }
        }

        // Rim part of the split slice that labelSide assigns to the last pass, drawn after all
        // other side faces.
        if (pieData.splitSlice != -1) {
            int seriesTextAttID = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 327680,
                    (seriesIndex << 16) + pieData.splitSlice, 68);
            if (seriesTextAttID == -1) {
                seriesTextAttID = firstTextAttID;
            }
            int seriesShapeAttID = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 327680,
                    (seriesIndex << 16) + pieData.splitSlice, 74);
            if (seriesShapeAttID == -1) {
                seriesShapeAttID = firstShapeAttID;
            }

            if (labelSide == 1) {
                drawSlice(screen, pieData.splitSlice, seriesTextAttID, seriesShapeAttID,
                        pieData.slices[pieData.splitSlice].outerFace, firstTextAttID, pointId, fillAble, pd, macdoc,
                        firstLineID, firstShapeAttID, defaultLineTypeWidth, firstLineColorID, firstFillColor,
                        firstFillID, mCalcColors, checkFlag, x, y, curProcSliceIndex, styleId, styleVariant,
                        themeId, chartStyle);
            } else if (labelSide == 2) {
                drawSlice(screen, pieData.splitSlice, seriesTextAttID, seriesShapeAttID, pieData.splitSector,
                        firstTextAttID, pointId, fillAble, pd, macdoc, firstLineID, firstShapeAttID,
                        defaultLineTypeWidth, firstLineColorID, firstFillColor, firstFillID, mCalcColors, checkFlag,
                        x, y, curProcSliceIndex, styleId, styleVariant, themeId, chartStyle);
            }
        }
    }

    /**
     * Sizes the pie from the plot rectangle: radiusX, radiusY and depthOffset, the explosion
     * radius in pieData and the pie center. A single plot whose chart area is not defined also
     * shrinks the plot rectangle and recenters the chart area round the pie. Needs tiltAngle and
     * maxLabelHeight from layout, and runs before layoutLabels.
     */
    private void layoutPlot() {
        com.android.b.a.ae plotRect = chart.getChartArea().getPlotRect();
        int labelInset = 0;
        depthOffset = 0;
        // The pie fits a square of the smaller of plotRect.c - 1 and plotRect.d - 1; with 301 and
        // 201, size is 200.
        int size = plotRect.c - 1;
        int height = plotRect.d - 1;
        if (size > height) {
            size = height;
        }
        int halfSize;
        if (tiltAngle == 0) {
            halfSize = size / 2;
            radiusY = halfSize;
        } else {
            // A tilted pie splits size into depth and ellipse, with depthPercent defaulting to
            // 100. With size 200, tilt 30 (tan 0.577) and 100 percent, depthOffset is 200 / (8 *
            // 0.577 + 1) = 35, radiusY becomes 165 and then 82, and radiusX is 165 / sin 30 = 330,
            // so halfSize is 165.
            int depthPercent = AttrUtil.getChartAttrInt(chart.isheet, chart.chartIndex, 196608, groupIndex, -100);
            depthOffset = (int) (size / (8.0 / ((depthPercent == -1 ? 100 : depthPercent) * 0.01)
                    * Math.tan(Math.toRadians(tiltAngle)) + 1.0));
            radiusY = size - depthOffset;
            this.radiusX = (int) (radiusY / Math.sin(Math.toRadians(tiltAngle)));
            radiusY /= 2;
            halfSize = this.radiusX / 2;
        }
        this.radiusX = halfSize;
        // A pie wider than plotRect.c is clamped to 9/20 of it, scaling radiusY and depth by the
        // same factor: with plotRect.c 300 and radiusX 165, 330 exceeds 300, so radiusX becomes
        // 135 and the factor 0.818 turns radiusY 82 into 67 and depth 35 into 28.
        if (this.radiusX * 2 > plotRect.c) {
            float oldRadius = this.radiusX;
            this.radiusX = plotRect.c * 9 / 20;
            float factor = this.radiusX / oldRadius;
            radiusY = (int) (radiusY * factor);
            depthOffset = (int) (depthOffset * factor);
        }
        // Same default as in layoutLabels: subtypes 3 and 4 use 25 percent, all others 0.
        int chartPercent = chart.getChartPercent(isPrimaryAxis());
        int minRadius = 3;
        if (chartPercent < 0) {
            if (getSubType() != 3 && getSubType() != 4) {
                chartPercent = 0;
            } else {
                chartPercent = 25;
            }
        }
        PieData data;
        double ratio;
        int baseRadius;
        if (tiltAngle != 0) {
            // When labels were measured, 11 width-scale units are taken off the radius; labelInset
            // keeps that amount to shift the plot rectangle left later, and radiusY and depth
            // shrink in proportion.
            if (maxLabelHeight != 0) {
                float oldRadius = this.radiusX;
                this.radiusX = (int) (this.radiusX - chart.getWidthScale() * 11.0F);
                labelInset = (int) (chart.getWidthScale() * 11.0F);
                float factor = this.radiusX / oldRadius;
                radiusY = (int) (radiusY * factor);
                depthOffset = (int) (depthOffset * factor);
            }
            data = this.pieData;
            ratio = chartPercent * 1.0 / (chartPercent + 100);
            baseRadius = this.radiusX;
        } else {
            if (maxLabelHeight != 0) {
                this.radiusX = (int) (this.radiusX - chart.getWidthScale() * 11.0F);
                labelInset = (int) (chart.getWidthScale() * 11.0F);
                // The flat pie keeps a radius of at least one eighth of the smaller model side,
                // never below 5, and then becomes a circle.
                int min = Math.min(chart.getModelHeight(), chart.getModelWidth());
                int current = this.radiusX;
                int smallest = min / 8;
                if (current < smallest) {
                    this.radiusX = smallest < 5 ? 5 : smallest;
                }
                radiusY = this.radiusX;
            }
            data = this.pieData;
            // Explosion radius is percent / (percent + 100) of the base radius: 25 percent gives
            // 0.2, so a base of 100 explodes by 20. The tilted pie bases it on radiusX, the flat
            // one on radiusY.
            ratio = chartPercent * 1.0 / (chartPercent + 100);
            baseRadius = radiusY;
        }
        data.explodeRadius = (int) (ratio * baseRadius);
        // Radii are floored at 3 after explodeRadius is taken, so explodeRadius reflects the
        // unclamped size.
        this.radiusX = this.radiusX <= 3 ? 3 : this.radiusX;
        radiusY = radiusY > 3 ? radiusY : minRadius;
        // Only a single plot whose chart area is not defined is shrunk to the pie's own size, 2 *
        // radiusX by 2 * radiusY + depth, and recentered by half the leftover in each direction.
        if (AttrUtil.getPlotCount(chart.isheet, chart.chartIndex) == 1) {
            VChartArea chartArea = chart.getChartArea();
            if (!chartArea.isDefined()) {
                int plotWidth = this.radiusX * 2;
                int plotHeight = radiusY * 2 + depthOffset;
                int offsetX = (plotRect.c - plotWidth) / 2;
                int offsetY = (plotRect.d - plotHeight) / 2;
                plotRect.a(plotRect.a - labelInset, plotRect.b, plotWidth, plotHeight);
                chartArea.setX(chartArea.getX() + offsetX);
                chartArea.setY(chartArea.getY() + offsetY);
                chartArea.setWidth(plotWidth);
                chartArea.setHeight(plotHeight);
            }
        }
        // A fresh two-entry edge line array per layout; layout fills entry 0 or 1 only when
        // edgeSlices names a slice for it.
        this.pieData.edgeLines = new com.android.b.a.d.k.a_2[2];
        // The center sits in the middle of plotRect, raised by half the depth so the top and the
        // side both fit inside it.
        this.pieData.centerX = plotRect.a + plotRect.c / 2;
        this.pieData.centerY = plotRect.b + (plotRect.d - depthOffset) / 2;
    }

    /**
     * Recomputes the whole pie geometry that draw and the hit tests rely on. A hidden plot clears
     * its layout, and a series with no slices returns right after computeData.
     */
    @Override
    public void layout() {
        super.layout();
        if (hidden) {
            clearLayout();
            return;
        }
        computeData();
        if (this.pieData.getCount() == 0) {
            return;
        }
        // Labels are measured before sizing because layoutPlot shrinks the radius when
        // maxLabelHeight is nonzero; a defined chart area, several plots or a fixed layout cancel
        // that by zeroing the sizes again.
        labelBounds = null;
        this.maxLabelWidth = 0;
        maxLabelHeight = 0;
        buildLabels();
        int plotCount = AttrUtil.getPlotCount(chart.isheet, chart.chartIndex);
        if (chart.getChartArea().isDefined() || plotCount > 1 || isFixedLayout()) {
            this.maxLabelWidth = 0;
            maxLabelHeight = 0;
        }
        // Only subtypes 1 and 3 are tilted: an unset angle (Integer.MAX_VALUE) becomes 30 and
        // others are clamped to [10, 80]; every other subtype is flat with tiltAngle 0.
        this.tiltAngle = AttrUtil.getChartAttrValue(chart.isheet, chart.chartIndex, 196608, groupIndex, -381,
                false);
        if (getSubType() != 1 && getSubType() != 3) {
            if (getSubType() != 1 && getSubType() != 3) {
                this.tiltAngle = 0;
            }
        } else if (this.tiltAngle == Integer.MAX_VALUE) {
            this.tiltAngle = 30;
        } else if (this.tiltAngle <= 80) {
            if (this.tiltAngle < 10) {
                this.tiltAngle = 10;
            }
        } else {
            this.tiltAngle = 80;
        }
        forceLabels = false;
        int chartStyle = AttrUtil.getChartStyle(chart.isheet, chart.chartIndex);
        if (this.tiltAngle != 0 && chartStyle > 0) {
            int fillAttID = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 655360, seriesIndex, 66);
            if (AttrUtil.getAttrValue(chart.isheet, 268435479, fillAttID, -210) < 1) {
                com.android.b.a.aa paint = ChartStyles.getFillPaint(chartStyle, com.android.b.a.g.y);
                if (paint instanceof com.android.b.a.g && ((com.android.b.a.g) paint).g() < 230) {
                    forceLabels = true;
                }
            }
        }
        layoutPlot();
        // The start angle is 90 minus the stored first-slice angle, kept non-negative: a stored
        // 120 gives -30 and then 330. In the screen angles used below, 90 is the top of the pie.
        double start = 90 - AttrUtil.getChartAttrInt(chart.isheet, chart.chartIndex, 196608, groupIndex, -126);
        if (start < 0.0) {
            start += 360.0;
        }
        // Edge, split and labelSide state must be reset before placeLabel runs for the slices,
        // because placeLabel only sets them.
        this.pieData.edgeSlices[0] = -1;
        this.pieData.edgeSlices[1] = -1;
        this.pieData.splitSlice = -1;
        labelSide = -1;
        // Runs before the slice loop, since it moves slice centers and shrinks the radii the loop
        // uses.
        layoutLabels(start);
        for (int i = 0; i < this.pieData.getCount(); i++) {
            if (this.tiltAngle != 0) {
                this.pieData.slices[i].startFace = new com.android.b.a.d.i();
                this.pieData.slices[i].endFace = new com.android.b.a.d.i();
                this.pieData.slices[i].outerFace = new com.android.b.a.d.i();
            }
            this.pieData.slices[i].startAngle = start;
            this.pieData.slices[i].outerVisible = false;
            double extent = this.pieData.slices[i].fraction * 360.0;
            float sliceX = this.pieData.slices[i].centerX;
            float sliceY = this.pieData.slices[i].centerY;
            PieSlice slice = this.pieData.slices[i];
            double rx = radiusX;
            double ry = radiusY;
            double depth = depthOffset;
            double negExtent = -extent;
            // computeSliceShape is called with true in every case and once more with false for a
            // flat pie.
            computeSliceShape(slice, rx, ry, depth, start, negExtent, true);
            if (this.tiltAngle == 0) {
                computeSliceShape(this.pieData.slices[i], radiusX, radiusY, depthOffset, start, negExtent, false);
            }
            // Rim points of the slice's start and end round its own center: with start 90 and
            // extent 90, startRad is -90 degrees, giving (cx, cy - radiusY) at the top, and
            // endAngle is 0, giving (cx + radiusX, cy) on the right.
            double negStart = -start;
            double startRad = negStart * Math.PI / 180.0;
            double sliceXd = sliceX;
            float startX = (float) (radiusX * Math.cos(startRad) + sliceXd);
            double sliceYd = sliceY;
            float startY = (float) (radiusY * Math.sin(startRad) + sliceYd);
            double endAngle = negStart + extent;
            double endRad = Math.PI * endAngle / 180.0;
            float endX = (float) (sliceXd + radiusX * Math.cos(endRad));
            float endY = (float) (sliceYd + radiusY * Math.sin(endRad));
            // Each side face is built from four points: the center, the rim point, the same rim
            // point depth lower, and the center depth lower. edgeLine is the vertical line of
            // depth length at the start rim point.
            if (this.tiltAngle != 0) {
                com.android.b.a.d.i startFace = this.pieData.slices[i].startFace;
                startFace.a(sliceX, sliceY);
                startFace.b(startX, startY);
                startFace.b(startX, depthOffset + startY);
                startFace.b(sliceX, sliceY + depthOffset);
                startFace.b();
                com.android.b.a.d.i endFace = this.pieData.slices[i].endFace;
                endFace.a(sliceX, sliceY);
                endFace.b(endX, endY);
                endFace.b(endX, depthOffset + endY);
                endFace.b(sliceX, sliceY + depthOffset);
                endFace.b();
                double edgeX = startX;
                this.pieData.slices[i].edgeLine = new com.android.b.a.d.k.a_2(edgeX, startY, edgeX,
                        depthOffset + startY);
            }
            computeSliceLabelArea(this.pieData.slices[i], radiusX, radiusY, start, extent);
            if (this.tiltAngle != 0) {
                // forceLabels gives every slice a rim over its own full angle; otherwise
                // placeLabel chooses the rim from where the slice's ends lie relative to the
                // center line and records edge and split slices.
                if (forceLabels) {
                    this.pieData.slices[i].outerFace = createSector(sliceX - radiusX, sliceY - radiusY, start,
                            negExtent);
                } else {
                    placeLabel(i, startX, startY, endX, endY, start, extent);
                }
                // two depth entries per slice: its start side and its end side
                DepthEntry[] entries = this.pieData.depthOrder;
                // Entry 2i carries index i and the depth of the start angle; entry 2i + 1 carries
                // count + i and the depth one degree inside the slice from its end angle.
                int first = i * 2;
                entries[first].index = i;
                int second = first + 1;
                this.pieData.depthOrder[second].index = this.pieData.getCount() + i;
                this.pieData.depthOrder[first].depth = getDepth(start);
                this.pieData.depthOrder[second].depth = getDepth(start - extent + 1.0);
                // The rim is shown for a slice starting at depth 90 or more, or for an edge slice;
                // but a slice that is both edges, with both rim points level with its center,
                // start left of end, end angle not 180 or -180 and extent not 360, stays hidden.
                if (this.pieData.depthOrder[first].depth >= 90.0 || this.pieData.edgeSlices[0] == i
                        || this.pieData.edgeSlices[1] == i) {
                    this.pieData.slices[i].outerVisible = true;
                    if (this.pieData.edgeSlices[0] == this.pieData.edgeSlices[1]) {
                        float centerY = this.pieData.slices[i].centerY;
                        if (startY == centerY && endY == centerY && startX < endX && endAngle != 180.0
                                && endAngle != -180.0 && Math.abs(extent) != 360.0) {
                            this.pieData.slices[i].outerVisible = false;
                        }
                    }
                }
            }
            start -= extent;
        }
        if (this.tiltAngle != 0) {
            // Arrays.asList writes through to the array, so sorting the list reorders depthOrder
            // itself, which drawOutsideLabels walks forwards and getHitDataIndex backwards.
            Collections.sort(Arrays.asList(this.pieData.depthOrder), new DepthComparator());
            // Edge lines run depth long down the right (edgeSlices[0]) and left (edgeSlices[1])
            // ends of the ellipse around that slice's own, possibly exploded, center.
            if (this.pieData.edgeSlices[0] != -1) {
                int edge = this.pieData.edgeSlices[0];
                this.pieData.edgeLines[0] = new com.android.b.a.d.k.a_2(
                        this.pieData.slices[edge].centerX + radiusX, this.pieData.slices[edge].centerY,
                        this.pieData.slices[edge].centerX + radiusX, this.pieData.slices[edge].centerY + depthOffset);
            }
            if (this.pieData.edgeSlices[1] != -1) {
                int edge = this.pieData.edgeSlices[1];
                this.pieData.edgeLines[1] = new com.android.b.a.d.k.a_2(
                        this.pieData.slices[edge].centerX - radiusX, this.pieData.slices[edge].centerY,
                        this.pieData.slices[edge].centerX - radiusX, this.pieData.slices[edge].centerY + depthOffset);
            }
        }
        // Labels are placed last, once slice centers and radii are final.
        if (labelBounds != null) {
            updateLabelCache();
        }
    }

    /**
     * Draws a two-segment leader from the middle of a slice's rim to its label, skipped when the
     * scaled slice arc already touches the label rectangle, when isLeaderNeeded says no, or when
     * the label center is the rim point. The second segment ends on the label side or edge facing
     * the rim point, with a bend point gap units outside the label. Both coordinates are scaled by
     * xRatio.
     */
    @Override
    protected void drawLeaderLine(
            com.android.b.a.p screen,
            int series,
            int pointIndex,
            int labelType,
            int labelX,
            int labelY,
            int labelWidth,
            int labelHeight,
            com.android.b.a.d.b arc,
            float xRatio,
            float yRatio) {
        if (pointIndex < this.pieData.getCount()) {
            PieSlice slice = this.pieData.slices[pointIndex];
            double ratio = xRatio;
            arc.a(slice.arc.a() * ratio, slice.arc.b() * ratio, slice.arc.d() * ratio, slice.arc.c() * ratio,
                    slice.arc.f(), slice.arc.g(), 2);
            if (arc.intersects(labelX, labelY, labelWidth, labelHeight)) {
                return;
            }
            // Middle of the slice in the same screen angles as layout: startAngle 90 with fraction
            // 0.25 gives -45 degrees, a rim point up and to the right of the center.
            double middle = (-slice.startAngle + slice.fraction * 360.0 / 2.0) * Math.PI / 180.0;
            int edgeX = (int) (slice.centerX + radiusX * Math.cos(middle));
            int edgeY = (int) (slice.centerY + radiusY * Math.sin(middle));
            int targetX = labelWidth / 2 + labelX;
            int targetY = labelY + labelHeight / 2;
            float edgeXf = edgeX;
            float negDx = -(edgeXf - slice.centerX);
            float edgeYf = edgeY;
            // Slope of the line perpendicular to the radius through the rim point (-dx / dy),
            // passed to isLeaderNeeded together with the scaled rim point, center and label
            // center.
            float slope = negDx / (edgeYf - slice.centerY);
            int startX = (int) (edgeXf * xRatio);
            int startY = (int) (edgeYf * xRatio);
            float startXf = startX;
            float startYf = startY;
            if (!ChartDrawUtil.isLeaderNeeded(startXf, startYf, (int) (slice.centerX * xRatio),
                    (int) (slice.centerY * xRatio), targetX, targetY, slope)) {
                return;
            }
            if (targetX == startX && targetY == startY) {
                return;
            }
            // Gap of 5 scaled units between bend point and label, at least 1.
            int gap = (int) (5.0F * xRatio);
            if (gap < 1) {
                gap = 1;
            }
            int bendX;
            int altBendX;
            int bendY;
            int altBendY;
            // choose the label corner or side the leader line bends to
            placement: {
                // Diagonal cases pick the label corner nearest the rim point, moved gap outward,
                // and keep the label center as the alternative: label right and above gives the
                // bottom-left corner, right and below top-left, left and above bottom-right, left
                // and below top-right. Straight cases aim at the middle of the facing edge: same x
                // gives the bottom or top edge center, same y the right or left edge center.
                if (targetX <= startX || targetY >= startY) {
                    if (targetX > startX && targetY > startY) {
                        bendX = labelX - gap;
                        bendY = labelY - gap;
                        altBendX = targetX;
                        altBendY = targetY;
                    } else if (targetX >= startX || targetY <= startY) {
                        if (targetX < startX && targetY < startY) {
                            labelX += labelWidth;
                            bendX = labelX + gap;
                            labelY += labelHeight;
                            bendY = labelY + gap;
                            altBendX = targetX;
                            altBendY = targetY;
                        } else {
                            if (targetX == startX && targetY < startY) {
                                targetY = labelY + labelHeight;
                                altBendY = targetY + gap;
                                labelY = targetY;
                            } else {
                                if (targetX != startX || targetY <= startY) {
                                    if (targetY == startY && targetX < startX) {
                                        labelX += labelWidth;
                                        bendX = labelX + gap;
                                    } else {
                                        bendX = labelX - gap;
                                    }
                                    labelY = targetY;
                                    bendY = labelY;
                                    altBendY = bendY;
                                    altBendX = bendX;
                                    targetX = labelX;
                                    break placement;
                                }
                                altBendY = labelY - gap;
                                targetY = labelY;
                            }
                            labelX = targetX;
                            bendX = labelX;
                            altBendX = bendX;
                            bendY = altBendY;
                        }
                    } else {
                        labelX += labelWidth;
                        bendX = labelX + gap;
                        bendY = labelY - gap;
                        altBendX = targetX;
                        altBendY = targetY;
                    }
                } else {
                    bendX = labelX - gap;
                    labelY += labelHeight;
                    bendY = labelY + gap;
                    altBendX = targetX;
                    altBendY = targetY;
                }
            }
            // Of the two end points (labelX, targetY) on a vertical edge and (targetX, labelY) on
            // a horizontal edge, the one nearer the rim point wins and the bend takes the matching
            // alternative coordinate. For a label right and below, ending at the left edge middle
            // gives the bend (labelX - gap, targetY); otherwise the line ends at the top edge
            // middle with the bend (targetX, labelY - gap).
            if ((int) ChartDrawUtil.distance(startXf, startYf, labelX, targetY)
                    <= (int) ChartDrawUtil.distance(startXf, startYf, targetX, labelY)) {
                labelY = targetY;
                targetX = labelX;
                bendY = altBendY;
            } else {
                bendX = altBendX;
            }
            // Color and stroke are saved and restored, so the leader's fixed color and its stroke
            // of width xRatio, at least 1, do not carry into later drawing.
            com.android.b.a.g color = screen.getColor();
            com.android.b.a.q neg = (com.android.b.a.q) screen;
            com.android.b.a.ah stroke = neg.getStroke();
            float width = xRatio * 1.0F;
            float strokeWidth = !(width < 1.0F) ? width : 1.0F;
            neg.setStroke(new e_2(strokeWidth, 2, 2));
            screen.setColor(com.android.b.a.g.i);
            screen.drawLine(startX, startY, bendX, bendY);
            screen.drawLine(bendX, bendY, targetX, labelY);
            screen.setColor(color);
            neg.setStroke(stroke);
        }
    }

    /**
     * 一般饼图效果
     */
    @Override
    public void draw(
            com.android.b.a.p screen,
            boolean mCalcColors,
            int expressFlag,
            float xRatio,
            float yRatio) {
        if (hidden) {
            return;
        }
        // Both axes use the smaller ratio so the pie keeps its shape; every helper below gets it
        // as both x and y.
        if (!(xRatio < yRatio)) {
            xRatio = yRatio;
        }

        // Order matters: a flat pie's shadows first, then for a tilted pie the side faces and the
        // rims, and the tops last so they cover what lies beneath. Side faces are drawn only for
        // chart type 3 with subtype 3 or 1.
        if (tiltAngle == 0) {
            drawLabels(screen, false, mCalcColors, expressFlag, xRatio, xRatio);
        }

        if (tiltAngle != 0) {
            if (getChartType() == 3
                    && (getSubType() == 3 || getSubType() == 1)) {
                drawOutsideLabels(screen, mCalcColors, expressFlag, xRatio, xRatio);
            }
            drawLeaderLabels(screen, mCalcColors, expressFlag, xRatio, xRatio);
        }

        drawLabels(screen, true, mCalcColors, expressFlag, xRatio, xRatio);
    }

    /**
     * Positions one slice's label rectangle cc and stores it with setLabelBounds. A label with
     * offset -1 and a relative x is put at fractions of the chart area size and marked manual;
     * otherwise it starts from the slice's labelRects[5] corner plus 3 and is shifted by its
     * placement relative to the slice center, with depthOffset added below the center of a tilted
     * pie. A null cc means the point has no label text, and nothing is stored.
     */
    protected void placeTipLabel(
            PieSlice data,
            com.android.b.a.ae cc,
            boolean placedSucc,
            int dataIndex) {
        if (cc == null) {
            return;
        }
        float labelWidth = cc.c;
        float labelHeight = cc.d;

        // Relative position example: relative x 0.5 and y 0.25 in a 400 by 200 chart area put the
        // label's corner at (200, 50).
        if (getLabelOffset(dataIndex) == -1.0F && getLabelRelativeX(dataIndex) != -1.0F) {
            float x = getLabelRelativeX(dataIndex) * chart.getChartArea().getWidth();
            float y = getLabelRelativeY(dataIndex) * chart.getChartArea().getHeight();
            if (manualLabels != null) {
                manualLabels[0][dataIndex & 0xffff] = true;
            }
            cc.a((int) x, (int) y, (int) labelWidth, (int) labelHeight);
            adjustLabelBounds(cc);
            return;
        }
        com.android.b.a.ae offsetrect = data.labelRects[5];
        float x = offsetrect.a + 3;
        float y = offsetrect.b + 3;
        float minX = data.centerX;
        float minY = data.centerY;
        // startangle is f() plus half of g() of the slice arc, folded into [-180, 180]; it serves
        // the near-horizontal tests (within 10 or 15 degrees of 0 or 180) and the near-vertical
        // ones (80 to 100).
        double startangle = Math.IEEEremainder(data.arc.f() + data.arc.g() / 2.0, 360.0);

        if (getLabelOffset(dataIndex) == -1.0F) {
            // Placement 3 centers the label between labelRects[2]'s corner and the base point; 0
            // anchors the label on the side of the point away from the center, while 1 and all
            // other values anchor it on the side toward the center.
            int flag = getLabelPlacement(seriesIndex, dataIndex);
            if (flag != 3) {
                switch (flag) {
                    case 0:
                        // With the base point at (150, 100) and the center at (100, 100), x > minX
                        // and y == minY, so the label is centered vertically on the point: a 20
                        // high label moves up 10 and extends to the right.
                        if (x > minX
                                && (y == minY || Math.abs(startangle) <= 15.0)) {
                            y -= labelHeight / 2.0F;
                        } else if (x < minX
                                && (y == minY || 180.0 - Math.abs(startangle) <= 15.0)) {
                            y -= labelHeight / 2.0F;
                            x -= labelWidth;
                        } else if (y > minY
                                && (x == minX || Math.abs(startangle) >= 80.0
                                        && Math.abs(startangle) <= 100.0)) {
                            x -= labelWidth / 2.0F;
                            // In a tilted pie a label below the center is moved down by the depth
                            // so it lies beyond the pie's side.
                            if (tiltAngle != 0) {
                                y += (float) depthOffset;
                            }
                        } else if (y < minY
                                && (x == minX || Math.abs(startangle) >= 80.0
                                        && Math.abs(startangle) <= 100.0)) {
                            if (flatData) {
                                y -= labelHeight / 2.0F;
                                x -= 6.0F;
                                if ((dataIndex & 0xffff) == 1) {
                                    y += labelHeight;
                                }
                            } else {
                                y -= labelHeight;
                                x -= labelWidth / 2.0F;
                            }
                            if (getLabelOffset(dataIndex) != -1.0F && tiltAngle != 0) {
                                y += (float) depthOffset;
                            }
                        } else if (x > minX && y < minY) {
                            y -= labelHeight;
                            if (getLabelOffset(dataIndex) != -1.0F && tiltAngle != 0) {
                                y += (float) depthOffset;
                            }
                        } else if (x > minX && y > minY) {
                            if (tiltAngle != 0) {
                                y += (float) depthOffset;
                            }
                        } else if (x < minX && y > minY) {
                            x -= labelWidth;
                            if (tiltAngle != 0) {
                                y += (float) depthOffset;
                            }
                        } else if (x < minX && y < minY) {
                            x -= labelWidth;
                            y -= labelHeight;
                            if (getLabelOffset(dataIndex) != -1.0F && tiltAngle != 0) {
                                y += (float) depthOffset;
                            }
                        }
                        break;

                    case 1:
                        if (x > minX
                                && (y == minY || Math.abs(startangle) <= 10.0)) {
                            y -= labelHeight / 2.0F;
                            x -= labelWidth;
                        } else if (x < minX
                                && (y == minY || 180.0 - Math.abs(startangle) <= 10.0)) {
                            y -= labelHeight / 2.0F;
                        } else if (y > minY
                                && (x == minX || Math.abs(startangle) >= 80.0
                                        && Math.abs(startangle) <= 100.0)) {
                            y -= labelHeight;
                            x -= labelWidth / 2.0F;
                        } else if (y < minY
                                && (x == minX || Math.abs(startangle) >= 80.0
                                        && Math.abs(startangle) <= 100.0)) {
                            x -= labelWidth / 2.0F;
                        } else if (x > minX && y < minY) {
                            x -= labelWidth;
                        } else if (x > minX && y > minY) {
                            x -= labelWidth;
                            y -= labelHeight;
                        } else if (x < minX && y > minY) {
                            y -= labelHeight;
                        }
                        break;

                    default:
                        if (x > minX
                                && (y == minY || Math.abs(startangle) <= 10.0)) {
                            x -= labelWidth;
                            y -= labelHeight / 2.0F;
                        } else if (x < minX
                                && (y == minY || 180.0 - Math.abs(startangle) <= 10.0)) {
                            y -= labelHeight / 2.0F;
                        } else if (y > minY
                                && (x == minX || Math.abs(startangle) >= 80.0
                                        && Math.abs(startangle) <= 100.0)) {
                            y -= labelHeight;
                            x -= labelWidth / 2.0F;
                        } else if (y < minY
                                && (x == minX || Math.abs(startangle) >= 80.0
                                        && Math.abs(startangle) <= 100.0)) {
                            x -= labelWidth / 2.0F;
                        } else if (x > minX && y < minY) {
                            x -= labelWidth;
                        } else if (x > minX && y > minY) {
                            x -= labelWidth;
                            y -= labelHeight;
                        } else if (x < minX && y > minY) {
                            y -= labelHeight;
                        }
                        break;
                }
            } else {
                int left = data.labelRects[2].a;
                int top = data.labelRects[2].b;
                float leftF = left;
                // Placement 3 example: labelRects[2] at (40, 60), base point (100, 100) and a 20
                // by 10 label give x = (100 - 40 - 20) / 2 + 40 = 60 and y = (100 - 60 - 10) / 2 +
                // 60 = 75.
                x = (x - leftF - labelWidth) / 2.0F + leftF;
                float topF = top;
                y = (y - topF - labelHeight) / 2.0F + topF;
            }
        } else if ((!(x > minX) || y != minY && (!(startangle <= 10.0) || !(startangle >= -10.0)))
                && (!(x < minX) || y != minY && (!(startangle <= -170.0) && !(startangle >= 170.0)))
                && tiltAngle != 0) {
            y += (float) depthOffset;
        }
        setLabelBounds(dataIndex, (int) x, (int) y, (int) labelWidth,
                (int) labelHeight, cc, placedSucc);
    }

    /**
     * Reports whether point p falls on any slice of this series. dataIndex carries the series plus
     * one in its upper 16 bits, so 65539 is series 0. Slices of at least 2 degrees are tested
     * against their scaled arc and thinner ones against their scaled thinLine through
     * lineContains; the first hit returns true.
     */
    @Override
    public boolean hitTest(
            int dataIndex,
            com.android.b.a.ac p,
            float xRatio,
            float yRatio) {
        int series = (dataIndex >> 16) - 1;
        int current = this.seriesIndex;
        if (series != current) {
            return false;
        }
        if (getSeriesPosition(series) != -1 && (dataIndex & 0xfffe) != -1) {
            com.android.b.a.d.b arc = new com.android.b.a.d.b.a_2();
            com.android.b.a.d.k line = new com.android.b.a.d.k.a_2();
            int num = this.pieData.getCount();
            boolean success = false;
            for (int i = 0; i < num; i++) {
                if (this.pieData.slices[i].fraction * 360.0 >= 2.0) {
                    com.android.b.a.d.b sliceArc = this.pieData.slices[i].arc;
                    arc.a(sliceArc.a() * xRatio, sliceArc.b() * yRatio, sliceArc.d() * xRatio,
                            yRatio * sliceArc.c(), sliceArc.f(), sliceArc.g(), 2);
                    success = arc.contains(p);
                } else {
                    com.android.b.a.d.k sliceLine = this.pieData.slices[i].thinLine;
                    line.a(sliceLine.a() * xRatio, sliceLine.b() * yRatio, sliceLine.c() * xRatio,
                            sliceLine.d() * yRatio);
                    success = ChartDrawUtil.lineContains(line, p.a, p.b);
                }
                if (success) {
                    return success;
                }
            }
            return success;
        }
        return false;
    }

    /**
     * Base label point that placeTipLabel also starts from: labelRects[5]'s corner plus 3, moved
     * down by the depth for a tilted pie; point must be a valid slice index.
     */
    @Override
    protected int[] getLabelPosition(
            int series,
            int point) {
        com.android.b.a.ae offsetrect = pieData.slices[point].labelRects[5];
        int x = offsetrect.a + 3;
        int y = offsetrect.b + 3;
        return new int[] {
                x, tiltAngle != 0 ? y + depthOffset : y
        };
    }

    /**
     * Finds what point p hits and returns ((seriesIndex + 1) << 16) + i + 1 for a slice,
     * (seriesIndex + 1) << 16 for the whole series, or 0 for nothing; series 0 slice 2 gives
     * 65539. It tries the selected point's label, then each slice's top, plus its rim when tilted
     * and visible, then the side faces from the last depth entry to the first, and on a hit sets
     * the pie tip to the slice percent in parentheses.
     */
    @Override
    public int getHitDataIndex(
            int cat,
            com.android.b.a.ac p,
            float xFactor,
            float yFactor) {
        if (hidden) {
            return 0;
        }
        com.android.b.a.ae rec = new com.android.b.a.ae();
        com.android.b.a.d.b arc = new com.android.b.a.d.b.a_2();
        com.android.b.a.d.k line = new com.android.b.a.d.k.a_2();
        int ix = getSelectedSeries();
        int sliceIndex = getSelectedPoint(ix);
        // tipBuffer is reached through ChartDrawUtil and reused, so it is cleared with
        // setLength(0) before each tip is built.
        StringBuffer strbuf = ChartDrawUtil.tipBuffer;
        int retIndex;
        boolean hit;
        // -1 means no point is selected, so the label check is skipped; a selected point's label
        // only counts when it is shown, with its corner scaled and moved 3 up and left.
        if (sliceIndex != -1) {
            DataItem slice = this.pieData.slices[sliceIndex];
            com.android.b.a.ae labelRect = slice.labelRects[0];
            rec.a((int) (labelRect.a * xFactor) - 3, (int) (labelRect.b * yFactor) - 3, labelRect.c,
                    labelRect.d);
            if (slice.labelShown && rec.b(p)) {
                retIndex = chart.getDataIndex();
                strbuf.setLength(0);
                strbuf.append("(");
                strbuf.append(percents[sliceIndex]);
                strbuf.append("%)");
                chart.setPieTip(strbuf.toString());
                chart.setTipInPointOrLine(false);
                hit = true;
            } else {
                hit = false;
                retIndex = 0;
            }
        } else {
            hit = false;
            retIndex = 0;
        }
        if (!hit) {
            int num = this.pieData.getCount();
            for (int i = 0; i < num; i++) {
                com.android.b.a.d.b sliceArc = this.pieData.slices[i].arc;
                double dx = xFactor;
                double dy = yFactor;
                arc.a(sliceArc.a() * dx, sliceArc.b() * dy, sliceArc.d() * dx, sliceArc.c() * dy, sliceArc.f(),
                        sliceArc.g(), 2);
                boolean contains;
                if (this.pieData.slices[i].fraction * 360.0 >= 2.0) {
                    contains = arc.contains(p);
                } else {
                    com.android.b.a.d.k sliceLine = this.pieData.slices[i].thinLine;
                    line.a(sliceLine.a() * dx, sliceLine.b() * dy, sliceLine.c() * dx, sliceLine.d() * dy);
                    contains = ChartDrawUtil.lineContains(line, p.a, p.b);
                }
                // A tilted slice whose rim is shown also counts a hit on its outerFace.
                if (this.tiltAngle > 0 && this.pieData.slices[i].outerVisible) {
                    if (!contains && !this.pieData.slices[i].outerFace.contains(p)) {
                        contains = false;
                    } else {
                        contains = true;
                    }
                }
                if (contains) {
                    strbuf.setLength(0);
                    strbuf.append("(");
                    strbuf.append(percents[i]);
                    strbuf.append("%)");
                    chart.setPieTip(strbuf.toString());
                    chart.setTipInPointOrLine(false);
                    // A cat other than 0 and 2 always returns the slice; cat 0 returns it only
                    // when this series is the selected one, and cat 2 returns the series-level
                    // value.
                    if (cat != 0 && cat != 2) {
                        retIndex = ((seriesIndex + 1) << 16) + i + 1;
                    } else {
                        retIndex = ix == seriesIndex && cat == 0 ? ((seriesIndex + 1) << 16) + i + 1
                                : (seriesIndex + 1) << 16;
                    }
                    chart.setArc(arc);
                    chart.setPieDataIndex(((seriesIndex + 1) << 16) + i + 1);
                    hit = true;
                    break;
                }
            }
        }
        // Side faces: depthOrder is walked backwards, testing each slice once as drawOutsideLabels
        // draws it and skipping the split slice; each face pair is tested in the reverse of the
        // order drawOutsideLabels draws it, so the face drawn last is tested first.
        if (!hit) {
            com.android.b.a.d.a_2 trsf = GeomUtil.getTransform();
            double dx = xFactor;
            double dy = yFactor;
            // b(dx, dy) here is matched by b(-xFactor, -yFactor) before this path returns.
            trsf.b(dx, dy);
            boolean[] flag = new boolean[this.pieData.depthOrder.length];
            int points = this.pieData.depthOrder.length;
            for (int i = 0; i < points; i++) {
                flag[i] = false;
            }
            boolean found = false;
            for (int i = this.pieData.depthOrder.length - 1; i >= 0; i--) {
                int j = this.pieData.depthOrder[i].index;
                if (j >= this.pieData.getCount()) {
                    j -= this.pieData.getCount();
                }
                if (this.pieData.splitSlice != j && !flag[j]) {
                    flag[j] = true;
                    flag[this.pieData.getCount() + j] = true;
                    double angle = Math.IEEEremainder(this.pieData.slices[j].startAngle, 360.0);
                    if (angle < 0.0) {
                        angle += 360.0;
                    }
                    if (angle >= 90.0 && angle < 270.0
                            ? transformShape(this.pieData.slices[j].startFace, trsf).contains(p)
                                    || transformShape(this.pieData.slices[j].endFace, trsf).contains(p)
                            : transformShape(this.pieData.slices[j].endFace, trsf).contains(p)
                                    || transformShape(this.pieData.slices[j].startFace, trsf).contains(p)) {
                        found = true;
                    }
                    if (found) {
                        strbuf.setLength(0);
                        StringBuffer buffer = strbuf.append("(").append(percents[j]).append("%)");
                        chart.setPieTip(buffer.toString());
                        chart.setTipInPointOrLine(false);
                        retIndex = cat != 0 && cat != 2 || ix == seriesIndex && cat == 0
                                ? ((seriesIndex + 1) << 16) + j + 1
                                : (seriesIndex + 1) << 16;
                        com.android.b.a.d.b sliceArc = this.pieData.slices[j].arc;
                        arc.a(sliceArc.a() * dx, sliceArc.b() * dy, sliceArc.d() * dx, sliceArc.c() * dy,
                                sliceArc.f(), sliceArc.g(), 2);
                        chart.setArc(arc);
                        chart.setPieDataIndex(((seriesIndex + 1) << 16) + j + 1);
                        break;
                    }
                }
            }
            trsf.b(-xFactor, -yFactor);
            return retIndex;
        }
        return retIndex;
    }

    /**
     * Drops the cached geometry objects before the base class disposes; drawLabels re-creates
     * tempArea on its next call.
     */
    @Override
    public void dispose() {
        boundsA = null;
        boundsB = null;
        tempArea = null;
        super.dispose();
    }

    /**
     * Returns the slice's fraction of the whole pie, 0 to 1, rather than its raw value; 0.0 when
     * no slices are laid out or pointIndex is past the last slice.
     */
    @Override
    public double getPointValue(
            int selSerIndex,
            int pointIndex) {
        if (pieData != null && pieData.slices != null && pointIndex < pieData.slices.length) {
            return pieData.slices[pointIndex].fraction;
        }
        return 0.0;
    }

    /**
     * Measures the data label of every point, growing maxLabelWidth and maxLabelHeight and filling
     * labelBounds, still at (0, 0), and labelStates. It returns early, leaving labelBounds null,
     * when no label attribute exists at group, series or any point level; layout relies on that
     * null to skip placement. It also sets flatData.
     */
    protected void buildLabels() {
        int maxPointNum = chart.getMaxPointNum();
        int defaultTextAttID = AttrUtil.findChartAttr(chart.isheet, chart.chartIndex, 196608, 31);
        int textAttID = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 655360, seriesIndex, 31);
        int count;
        if (defaultTextAttID != -1) {
            count = 1;
        } else {
            count = 0;
        }
        flatData = false;
        double[] value = chart.getYValues(seriesIndex);
        int styleId = AttrUtil.getStyleId(chart.isheet, chart.chartIndex);
        int themeId = AttrUtil.getThemeId(chart.isheet, chart.chartIndex);
        if (value != null
                && value.length == 2
                && styleId < 0 && themeId < 0
                && (Double.isNaN(value[0]) || Double.isInfinite(value[0])
                        || value[0] == 0.0 || Double.isNaN(value[1])
                        || Double.isInfinite(value[1]) || value[1] == 0.0)) {
            flatData = true;
        }
        if (count == 0) {
            if (textAttID != -1) {
                count = 1;
            } else {
                // A single point with its own label attribute is enough to build labels for the
                // whole series.
                for (int i = 0; i < maxPointNum; i++) {
                    if (AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 327680,
                            (seriesIndex << 16) + i, 31) != -1) {
                        count = 1;
                        break;
                    }
                }
            }
        }

        if (count == 0) {
            return;
        }

        int points = value.length;

        // All label arrays hold one row sized by value.length, so index j matches the slice index.
        labelBounds = new com.android.b.a.ae[1][value.length];
        labelStates = new boolean[1][value.length];
        labelCoords = new float[1][value.length][];
        if (supportsManualLabels()) {
            manualLabels = new boolean[1][value.length];
        }
        String[] yFmtStr = chart.getFormatYValues(seriesIndex);
        String meaningChar = chart.getNameValue(seriesIndex, 0, false, true);
        String defaultSpanChar = defaultTextAttID == -1 ? null
                : AttrUtil.getAttrString(chart.isheet, 268435491, defaultTextAttID, 125);
        String seriesText;
        if (textAttID == -1) {
            seriesText = null;
        } else {
            seriesText = AttrUtil.getAttrString(chart.isheet, 268435491, textAttID, 125);
        }
        String seriesSpanChar = seriesText == null ? defaultSpanChar : seriesText;

        // Measuring starts from the shared default text attribute; a series data-label text
        // attribute different from it replaces both the font and the text style.
        int defaultFormatID = chart.getShareTextAttIndex(true, 1.0F, true, 17);
        FontInfo defaultFontInfo = ChartDrawUtil.getFontInfo(defaultFormatID, chart.isheet);
        int dataTextAttID = getLabelTextAttr(seriesIndex, true);
        TextStyle defaultAttrContainer = ChartDrawUtil.getTextStyle(TextAttrs.getAttributes(defaultFormatID,
                chart.isheet.getBook().getAttrStore(), ChartCommage.fontAttr));
        if (dataTextAttID != defaultFormatID) {
            defaultFontInfo = ChartDrawUtil.getFontInfo(dataTextAttID, chart.isheet);
            defaultAttrContainer = ChartDrawUtil.getTextStyle(TextAttrs.getAttributes(dataTextAttID,
                    chart.isheet.getBook().getAttrStore(), ChartCommage.fontAttr));
        }
        boolean isManyPoint = hasPointAttributes();
        int textAttID2 = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 655360, seriesIndex, 25);
        boolean showFlag = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 655360, seriesIndex, -175) == 1;
        boolean ismovable = isPrimaryAxis();
        boolean categoryString;
        String[] tmp;
        String[] percentSpanChar;
        if (ismovable) {
            categoryString = chart.isCategoryString();
            tmp = chart.getCategoryLabels() == null ? null
                    : chart.getCategoryLabels()[0];
            percentSpanChar = (chart.getFormatCategoryLabels() == null) ? null
                    : chart.getFormatCategoryLabels()[0];
        } else {
            categoryString = chart.isCategoryString2();
            tmp = chart.getCategoryLabels2() == null ? null
                    : chart.getCategoryLabels2()[0];
            percentSpanChar = (chart.getFormatCategoryLabels2() == null) ? null
                    : chart.getFormatCategoryLabels2()[0];
        }

        int formatType;
        String formatCode;
        // With the show flag off and a series number format attribute, its type and code are used;
        // otherwise FormatResolver picks the format, and no format gives type 0 with a null code.
        if (!showFlag && textAttID2 != -1) {
            formatType = AttrUtil.getAttrValue(chart.isheet, 268435485, textAttID2, -260);
            formatCode = AttrUtil.getAttrString(chart.isheet, 268435485, textAttID2, 124);
        } else {
            FormatInfo format = FormatResolver.getNumberFormat(chart.isheet, chart.chartIndex, true, ismovable,
                    seriesIndex, true);
            if (format != null) {
                formatType = format.type;
                formatCode = format.pattern;
            } else {
                formatCode = null;
                formatType = 0;
            }
        }
        int groupOptions = AttrUtil.getChartAttrInt(chart.isheet, chart.chartIndex, 196608, 31, -134);
        int seriesOptions = AttrUtil.getChartSubAttr(chart.isheet, chart.chartIndex, 655360, seriesIndex, 31,
                -134);
        // Series options replace the group options when their bit 6 is set and are OR-ed with them
        // otherwise: series 0b0001000 with group 0b0000001 gives 0b0001001. Bit 3 set turns
        // showFlag off.
        int options = (seriesOptions >> 6 & 1) == 0 ? seriesOptions | groupOptions : seriesOptions;
        if ((options >> 3 & 1) == 1) {
            showFlag = false;
        }

        for (int j = 0; j < points; j++) {

            // NaN and infinite values get no label when a style or theme is set; otherwise they
            // are labelled as 0.
            if (Double.isNaN(value[j]) || Double.isInfinite(value[j])) {
                if (styleId >= 0 || themeId >= 0) {
                    continue;
                }
                value[j] = 0.0;
            }
            int pointIndex = (seriesIndex << 16) + j;
            int newTextAttID = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 327680, pointIndex, 31);
            if (newTextAttID == -1) {
                newTextAttID = (textAttID == -1 ? defaultTextAttID : textAttID);
            }
            int newTextAttID2;
            int pointOptions;
            int pointFormatType;
            boolean pointFlag;
            String pointFormat;
            // With per-point attributes, a point may override the number format and the label
            // options; a point sharing the series format attribute keeps the series type and code.
            if (isManyPoint) {
                newTextAttID2 = AttrUtil.getChartAttr(chart.isheet, chart.chartIndex, 327680, pointIndex, 25);
                if (newTextAttID2 == -1) {
                    newTextAttID2 = textAttID2;
                }
                if (newTextAttID2 == textAttID2) {
                    pointFormatType = formatType;
                    pointFormat = formatCode;
                } else {
                    pointFormatType = AttrUtil.getAttrValue(chart.isheet, 268435485, newTextAttID2, -260);
                    pointFormat = AttrUtil.getAttrString(chart.isheet, 268435485, newTextAttID2, 124);
                }
                pointOptions = newTextAttID == textAttID ? options
                        : AttrUtil.getChartSubAttr(chart.isheet, chart.chartIndex, 327680, pointIndex, 31, -134);
                pointFlag = resolveLabelFlag(pointIndex, showFlag);
            } else {
                newTextAttID2 = textAttID2;
                pointFlag = showFlag;
                pointOptions = options;
                pointFormatType = formatType;
                pointFormat = formatCode;
            }

            int labelOptions = mergeLabelOptions(groupOptions, options, pointOptions);
            boolean sequence;
            // Nonzero low six bits with bit 3 set force the format "0%" of type 6 when neither
            // point nor series has a format attribute, and set both sequence and pointFlag.
            if ((labelOptions & 0x3f) != 0 && (labelOptions >> 3 & 1) == 1) {
                if (newTextAttID2 == -1) {
                    pointFormat = "0%";
                    pointFormatType = 6;
                }
                sequence = true;
                pointFlag = true;
            } else {
                sequence = categoryString;
            }

            String xStr;
            // Category text is formatted per point only when neither flag is set; otherwise the
            // formatted category labels are used, and a missing entry gives an empty string.
            if (!sequence && !pointFlag) {
                if (tmp != null && j < tmp.length) {
                    String category = tmp[j];
                    if (category != null) {
                        xStr = formatCategory(category, pointFormatType, pointFormat);
                    } else {
                        xStr = "";
                    }
                } else {
                    xStr = "";
                }
            } else if (percentSpanChar != null && j < percentSpanChar.length) {
                xStr = percentSpanChar[j];
            } else {
                xStr = "";
            }
            // n is the slice share as a fraction, 12.5 percent giving 0.125, except that a type 6
            // format other than "0%" takes the slice's percentValue.
            double n = percents[j] / 100.0;
            if (pointFormatType == 6 && !pointFormat.equals("0%")) {
                n = pieData.slices[j].percentValue;
            }
            StringBuffer bf = buildLabelText((seriesIndex << 16) + j, newTextAttID, meaningChar,
                    yFmtStr != null && j < yFmtStr.length ? yFmtStr[j] : null, xStr, seriesSpanChar, value[j], n,
                    false, pointFormatType, pointFormat, labelOptions, pointFlag, sequence);
            // labelState is read right after buildLabelText and recorded even when bf is null.
            labelStates[0][j] = labelState;
            if (bf == null) {
                continue;
            }
            int[] re = measureLabel(bf, labelState, pointIndex, dataTextAttID, defaultFontInfo,
                    defaultAttrContainer, getLabelAngle(seriesIndex, pointIndex), 0, j);
            // The maxima grow with every measured label, even an empty one; only non-empty text
            // gets a bounds rectangle, at (0, 0) until updateLabelCache positions it.
            if (re != null) {
                maxLabelWidth = maxLabelWidth > re[0] ? maxLabelWidth : re[0];
                int dps = re[1];
                dps = maxLabelHeight > dps ? maxLabelHeight : dps;
                maxLabelHeight = dps;
                if (bf.length() < 1) {
                    continue;
                }
                labelBounds[0][j] = new com.android.b.a.ae(0, 0, re[0], re[1]);
            }
        }
    }

    /**
     * Places every slice's label through placeTipLabel with key (seriesIndex << 16) + i. It needs
     * labelBounds and labelStates from buildLabels and the final slice geometry from layout; a
     * slice without text passes a null rectangle, which placeTipLabel ignores.
     */
    protected void updateLabelCache() {
        int size = pieData.getCount();
        int seq;
        for (int i = 0; i < size; i++) {
            seq = (seriesIndex << 16) + i;
            placeTipLabel(pieData.slices[i], labelBounds[0][i], labelStates[0][i], seq);
        }
    }
}
