/*
 * Rebuilds a text outline according to a numbered warp type and returns one or two resulting
 * outlines. getWarpedShapes is the entry point. It calls warpShape, which reads shift, adjust,
 * scale and perspective values for one row and column of the document model and refreshes the
 * cached object bounds when the chosen type needs them. warpShape then either passes the whole
 * outline through a transform or walks its segments and rewrites each point with a type-specific
 * formula. The outcome is left in the warpedShape and extraShape fields, which getWarpedShapes
 * reads right after the call, so the two steps must run together on the same instance.
 */
package emo.shape.warp;

import com.android.b.a.ag;
import com.android.b.a.d.a_2;
import com.android.b.a.d.i;
import com.android.b.a.d.m_2;
import com.android.b.a.d.p;

import emo.commonkit.DimensionUtil;
import emo.commonkit.ObjectTextUtil;
import emo.commonkit.ShapeUtil;
import emo.doors.DocumentModel;
import emo.draw.text.warp.WarpParams;
import emo.graphics.model.DrawObject;
import emo.shape.WarpOffsets;
import emo.shape.attr.WarpAttributes;

/**
 * Keeps scratch arrays and the last warp result as instance state, so one instance serves one warp
 * at a time and each call replaces the previous result.
 */
public class TextWarpShape {
    /**
     * Main result of the last warpShape call. If this field is non-null when a call starts, d() is
     * called on the existing object instead of allocating a new one. Several branches then replace
     * the field with a different object.
     */
    private i warpedShape;
    /**
     * Second outline, set only for warp types 12, 16 and 17. It is null for every other type,
     * which is what makes getWarpedShapes return a one-element array.
     */
    private i extraShape;
    /**
     * Receives the points of one segment from the iterator. The largest segment kind handled below
     * carries three x,y pairs, so six slots are needed.
     */
    private float[] segmentCoords = new float[6];
    /**
     * Cached extents of the drawing object. Later code uses indexes 0 and 2 as horizontal limits
     * and 1 and 3 as vertical limits, and most formulas pivot on index 3. The values are only
     * valid after computeBounds has run in the current call.
     */
    private float[] bounds = new float[4];

    /**
     * Fills bounds from the k, l, m and n values of the 2D bounds of the object's transformed
     * shape, after ShapeUtil.scaleShape with factor 1.0 in both directions. Each value is narrowed
     * from double to float.
     */
    private void computeBounds(DrawObject drawObject) {
        p bounds2D = ShapeUtil.scaleShape(drawObject.transformShape((ag)drawObject.getShape(false)), 1.0D, 1.0D, null).getBounds2D();
        this.bounds[0] = (float)bounds2D.k();
        this.bounds[1] = (float)bounds2D.l();
        this.bounds[2] = (float)bounds2D.m();
        this.bounds[3] = (float)bounds2D.n();
    }

    /**
     * Warps shape by warpType and stores the outcome in the result fields instead of returning it.
     * The method is synchronized because every call rewrites this instance's bounds, segmentCoords
     * and result fields. Types 0, 1, 4, 5, 13, 16 and 17 only feed newX and newY into the
     * transform. Types 8, 9, 12 and 21 transform the whole outline. Types 2, 3, 6, 7, 10, 11, 14,
     * 15, 18 and 19 rewrite each point one at a time.
     */
    private synchronized void warpShape(DrawObject drawObject, i shape, DocumentModel model, int row, int col, int warpType) {
        i warpedShape = shape;
        // Shifts come from the model for this row and column. For every type except 21, a per-type
        // pair from WarpOffsets.offsets is added, so warpType indexes that table directly.
        float tempX = WarpAttributes.getShiftX(model, row, col);
        float tempY = WarpAttributes.getShiftY(model, row, col);
        if (warpType != 21) {
            tempX += (float)WarpOffsets.offsets[warpType][0];
            tempY += (float)WarpOffsets.offsets[warpType][1];
        }

        // Converts the summed shift with DimensionUtil.unitScale. For example, a tempX of 2 with a
        // unitScale of 10 gives a newX of 20. newX and newY are the offsets that every branch
        // below adds to points or passes into a transform.
        float newX = tempX * DimensionUtil.unitScale;
        float newY = tempY * DimensionUtil.unitScale;
        // This single transform object is reset with j() and refilled several times below, so each
        // use must be finished before the next j() call.
        a_2 tempTrans = ObjectTextUtil.getTransform();

        // The squeeze group and types 8 and 9 call computeBounds. These are exactly the types
        // whose later code reads bounds, so no other type depends on values left over from an
        // earlier call.
        switch(warpType) {
            case 0:
            case 1:
            case 4:
            case 5:
            case 13:
            case 16:
            case 17:
                break;
            case 2:
            case 3:
            case 6:
            case 7:
            case 10:
            case 11:
            case 14:
            case 15:
            case 18:
            case 19:
                this.computeBounds(drawObject);
                float scaleY = WarpAttributes.getScaleY(model, row, col);
                // A scaleY of zero or less, or of exactly 1, leaves the outline as it is. For
                // scaleY 0.8 with bounds[3] at 100, shrink is 0.2 and the second argument passed
                // to g is 100 * 0.2 / 0.8 = 25.
                if (scaleY > 0.0F && scaleY != 1.0F) {
                    tempTrans.j();
                    tempTrans.h(1.0D, (double)scaleY);
                    float shrink = 1.0F - scaleY;
                    // keeps the bottom edge in place while scaling vertically
                    tempTrans.g(0.0D, (double)(this.bounds[3] * shrink / scaleY));
                    warpedShape = (i)shape.b(tempTrans);
                    // Moves the cached top limit to match the squeeze. With bounds[1] 0, bounds[3]
                    // 100 and shrink 0.2, bounds[1] becomes 20, leaving a height of 80, which is
                    // 100 times 0.8. The point formulas below use this reduced height.
                    this.bounds[1] += (this.bounds[3] - this.bounds[1]) * shrink;
                } else {
                    warpedShape = shape;
                }
                break;
            case 8:
            case 9:
                // Types 8 and 9 need bounds for their offsets but skip the vertical squeeze.
                this.computeBounds(drawObject);
                warpedShape = shape;
                break;
            default:
                warpedShape = shape;
        }

        // The iterator is requested with tempTrans in whatever state the switch left it. j() on
        // tempTrans is called only after this point, so moving that reset earlier would change
        // what the iterator receives.
        m_2 shapePi = warpedShape.getPathIterator(tempTrans);
        // len is the value of a() on the chosen input. It sizes every newly allocated result
        // object.
        int len = warpedShape.a();
        if (this.warpedShape == null) {
            this.warpedShape = new i(len);
        } else {
            this.warpedShape.d();
        }

        // Cleared on each call so that only the branches for types 12, 16 and 17 can leave a
        // second outline.
        this.extraShape = null;
        tempTrans.j();
        // Types 0, 1, 4, 5, 13, 16 and 17 go to the final else branch, which only applies newX and
        // newY. All other values are handled inside this block.
        if (warpType != 0 && warpType != 1 && warpType != 4 && warpType != 5 && warpType != 13 && warpType != 16 && warpType != 17) {
            // Type 21 ignores newX, newY and the adjust values. Example: an object of width 100 at
            // x 100 gives ratioX 1.02 and centerX 150, so the x argument is -(1.02 * 150 - 150) =
            // -3. A height of 50 at y 0 gives ratioY 1.08 and centerY 25, so the y argument is
            // -(27 - 25 - 2) = 0.
            if (warpType == 21) {
                this.warpedShape = (i)warpedShape.clone();
                float ratioX = (drawObject.getWidth() + 2.0F) / drawObject.getWidth();
                float ratioY = (drawObject.getHeight() + 4.0F) / drawObject.getHeight();
                float centerX = drawObject.getX() + drawObject.getWidth() / 2.0F;
                float centerY = drawObject.getY() + drawObject.getHeight() / 2.0F;
                tempTrans.h((double)ratioX, (double)ratioY);
                tempTrans.g((double)(-(ratioX * centerX - centerX)), (double)(-(ratioY * centerY - centerY - 2.0F)));
                warpedShape = (i)warpedShape.b(tempTrans);
                this.warpedShape = warpedShape;
                return;
            }

            // Adjust values are centred on 0.5, so 0.5 means no adjustment. An adjustX of 0.7
            // gives dx 0.2, and 0.3 gives dx -0.2.
            float adjustX = WarpAttributes.getAdjustX(model, row, col);
            float adjustY = WarpAttributes.getAdjustY(model, row, col);
            float dx = adjustX - 0.5F;
            float dy = adjustY - 0.5F;
            // Flipping both signs here makes type 8 use the same offset formula as type 9: newX
            // minus dx times a quarter of the width, and likewise for y.
            if (warpType == 8) {
                dx = -dx;
                dy = -dy;
            }

            // Type 2 rule: each y is halved toward bounds[3], and each x is displaced by its
            // distance from bounds[3] divided by 2 * slope. With bounds[3] at 100 and zero
            // offsets, a point at y 60 maps to y 80 and its x moves by (60 - 100) / (2 * slope) =
            // -20 / slope. A point at y 100 stays put.
            if (warpType == 2) {
                // shift ties the vertical adjust value to the height. adjustY 0.7 (dy 0.2) on a
                // height of 100 gives a shift of 10, which adds 10 to every y and subtracts 10 /
                // slope from every x.
                float shift = dy * (this.bounds[3] - this.bounds[1]) / 2.0F;
                float offsetX = newX - shift / WarpParams.slope;
                float offsetY = newY + shift;

                // Each segment's points are rewritten with the same rule and passed to the result
                // through the a or b overload that matches the segment's point count. Segment kind
                // 4 carries no points and goes to b() unchanged.
                while(!shapePi.isDone()) {
                    int opType = shapePi.currentSegment(this.segmentCoords);
                    float x;
                    float y;
                    float x1;
                    float y1;
                    float x2;
                    float y2;
                    switch(opType) {
                        case 0:
                            x = this.segmentCoords[0] + offsetX + (this.segmentCoords[1] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y = (this.bounds[3] + this.segmentCoords[1]) / 2.0F + offsetY;
                            this.warpedShape.a(x, y);
                            break;
                        case 1:
                            x = this.segmentCoords[0] + offsetX + (this.segmentCoords[1] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y = (this.bounds[3] + this.segmentCoords[1]) / 2.0F + offsetY;
                            this.warpedShape.b(x, y);
                            break;
                        case 2:
                            x = this.segmentCoords[0] + offsetX + (this.segmentCoords[1] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y = (this.bounds[3] + this.segmentCoords[1]) / 2.0F + offsetY;
                            x1 = this.segmentCoords[2] + offsetX + (this.segmentCoords[3] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y1 = (this.bounds[3] + this.segmentCoords[3]) / 2.0F + offsetY;
                            this.warpedShape.a(x, y, x1, y1);
                            break;
                        case 3:
                            x = this.segmentCoords[0] + offsetX + (this.segmentCoords[1] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y = (this.bounds[3] + this.segmentCoords[1]) / 2.0F + offsetY;
                            x1 = this.segmentCoords[2] + offsetX + (this.segmentCoords[3] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y1 = (this.bounds[3] + this.segmentCoords[3]) / 2.0F + offsetY;
                            x2 = this.segmentCoords[4] + offsetX + (this.segmentCoords[5] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y2 = (this.bounds[3] + this.segmentCoords[5]) / 2.0F + offsetY;
                            this.warpedShape.a(x, y, x1, y1, x2, y2);
                            break;
                        case 4:
                            this.warpedShape.b();
                    }

                    shapePi.next();
                }

                return;
            }

            // Type 3 reverses type 2 horizontally: the slope term is subtracted instead of added,
            // and shift / slope is added to offsetX. The y handling is identical to type 2.
            if (warpType == 3) {
                float shift = dy * (this.bounds[3] - this.bounds[1]) / 2.0F;
                float offsetX = newX + shift / WarpParams.slope;
                float offsetY = newY + shift;

                while(!shapePi.isDone()) {
                    int opType = shapePi.currentSegment(this.segmentCoords);
                    float x;
                    float y;
                    float x1;
                    float y1;
                    float x2;
                    float y2;
                    switch(opType) {
                        case 0:
                            x = this.segmentCoords[0] + offsetX - (this.segmentCoords[1] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y = (this.bounds[3] + this.segmentCoords[1]) / 2.0F + offsetY;
                            this.warpedShape.a(x, y);
                            break;
                        case 1:
                            x = this.segmentCoords[0] + offsetX - (this.segmentCoords[1] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y = (this.bounds[3] + this.segmentCoords[1]) / 2.0F + offsetY;
                            this.warpedShape.b(x, y);
                            break;
                        case 2:
                            x = this.segmentCoords[0] + offsetX - (this.segmentCoords[1] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y = (this.bounds[3] + this.segmentCoords[1]) / 2.0F + offsetY;
                            x1 = this.segmentCoords[2] + offsetX - (this.segmentCoords[3] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y1 = (this.bounds[3] + this.segmentCoords[3]) / 2.0F + offsetY;
                            this.warpedShape.a(x, y, x1, y1);
                            break;
                        case 3:
                            x = this.segmentCoords[0] + offsetX - (this.segmentCoords[1] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y = (this.bounds[3] + this.segmentCoords[1]) / 2.0F + offsetY;
                            x1 = this.segmentCoords[2] + offsetX - (this.segmentCoords[3] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y1 = (this.bounds[3] + this.segmentCoords[3]) / 2.0F + offsetY;
                            x2 = this.segmentCoords[4] + offsetX - (this.segmentCoords[5] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y2 = (this.bounds[3] + this.segmentCoords[5]) / 2.0F + offsetY;
                            this.warpedShape.a(x, y, x1, y1, x2, y2);
                            break;
                        case 4:
                            this.warpedShape.b();
                    }

                    shapePi.next();
                }

                return;
            }

            // Type 6 rule: y becomes (3 * bounds[3] - y) / 2, so points above bounds[3] land past
            // it at half their distance. With bounds[3] at 100, a point at 60 maps to 120, and one
            // at 100 stays at 100, before offsetY is added.
            if (warpType == 6) {
                float shift = dy * (this.bounds[3] - this.bounds[1]) / 2.0F;
                float offsetX = newX - shift / WarpParams.slope;
                // The adjust shift is added to offsetY three times here, compared with once for
                // types 2 and 3.
                float offsetY = newY + shift * 3.0F;

                while(!shapePi.isDone()) {
                    int opType = shapePi.currentSegment(this.segmentCoords);
                    float x;
                    float y;
                    float x1;
                    float y1;
                    float x2;
                    float y2;
                    switch(opType) {
                        case 0:
                            x = this.segmentCoords[0] + offsetX + (this.segmentCoords[1] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y = (this.bounds[3] * 3.0F - this.segmentCoords[1]) / 2.0F + offsetY;
                            this.warpedShape.a(x, y);
                            break;
                        case 1:
                            x = this.segmentCoords[0] + offsetX + (this.segmentCoords[1] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y = (this.bounds[3] * 3.0F - this.segmentCoords[1]) / 2.0F + offsetY;
                            this.warpedShape.b(x, y);
                            break;
                        case 2:
                            x = this.segmentCoords[0] + offsetX + (this.segmentCoords[1] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y = (this.bounds[3] * 3.0F - this.segmentCoords[1]) / 2.0F + offsetY;
                            x1 = this.segmentCoords[2] + offsetX + (this.segmentCoords[3] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y1 = (this.bounds[3] * 3.0F - this.segmentCoords[3]) / 2.0F + offsetY;
                            this.warpedShape.a(x, y, x1, y1);
                            break;
                        case 3:
                            x = this.segmentCoords[0] + offsetX + (this.segmentCoords[1] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y = (this.bounds[3] * 3.0F - this.segmentCoords[1]) / 2.0F + offsetY;
                            x1 = this.segmentCoords[2] + offsetX + (this.segmentCoords[3] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y1 = (this.bounds[3] * 3.0F - this.segmentCoords[3]) / 2.0F + offsetY;
                            x2 = this.segmentCoords[4] + offsetX + (this.segmentCoords[5] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y2 = (this.bounds[3] * 3.0F - this.segmentCoords[5]) / 2.0F + offsetY;
                            this.warpedShape.a(x, y, x1, y1, x2, y2);
                            break;
                        case 4:
                            this.warpedShape.b();
                    }

                    shapePi.next();
                }

                return;
            }

            // Type 7 is type 6 with the horizontal displacement reversed, in the same way that
            // type 3 relates to type 2.
            if (warpType == 7) {
                float shift = dy * (this.bounds[3] - this.bounds[1]) / 2.0F;
                float offsetX = newX + shift / WarpParams.slope;
                float offsetY = newY + shift * 3.0F;

                while(!shapePi.isDone()) {
                    int opType = shapePi.currentSegment(this.segmentCoords);
                    float x;
                    float y;
                    float x1;
                    float y1;
                    float x2;
                    float y2;
                    switch(opType) {
                        case 0:
                            x = this.segmentCoords[0] + offsetX - (this.segmentCoords[1] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y = (this.bounds[3] * 3.0F - this.segmentCoords[1]) / 2.0F + offsetY;
                            this.warpedShape.a(x, y);
                            break;
                        case 1:
                            x = this.segmentCoords[0] + offsetX - (this.segmentCoords[1] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y = (this.bounds[3] * 3.0F - this.segmentCoords[1]) / 2.0F + offsetY;
                            this.warpedShape.b(x, y);
                            break;
                        case 2:
                            x = this.segmentCoords[0] + offsetX - (this.segmentCoords[1] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y = (this.bounds[3] * 3.0F - this.segmentCoords[1]) / 2.0F + offsetY;
                            x1 = this.segmentCoords[2] + offsetX - (this.segmentCoords[3] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y1 = (this.bounds[3] * 3.0F - this.segmentCoords[3]) / 2.0F + offsetY;
                            this.warpedShape.a(x, y, x1, y1);
                            break;
                        case 3:
                            x = this.segmentCoords[0] + offsetX - (this.segmentCoords[1] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y = (this.bounds[3] * 3.0F - this.segmentCoords[1]) / 2.0F + offsetY;
                            x1 = this.segmentCoords[2] + offsetX - (this.segmentCoords[3] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y1 = (this.bounds[3] * 3.0F - this.segmentCoords[3]) / 2.0F + offsetY;
                            x2 = this.segmentCoords[4] + offsetX - (this.segmentCoords[5] - this.bounds[3]) / (WarpParams.slope * 2.0F);
                            y2 = (this.bounds[3] * 3.0F - this.segmentCoords[5]) / 2.0F + offsetY;
                            this.warpedShape.a(x, y, x1, y1, x2, y2);
                            break;
                        case 4:
                            this.warpedShape.b();
                    }

                    shapePi.next();
                }

                return;
            }

            // After the earlier sign flip, adjustX 0.7 on a width of 200 makes dx -0.2 here, so
            // offsetX is newX - 10, the same value type 9 computes.
            if (warpType == 8) {
                float offsetX = newX + dx * (this.bounds[2] - this.bounds[0]) / 4.0F;
                float offsetY = newY + dy * (this.bounds[3] - this.bounds[1]) / 4.0F;
                // The factor 0.75 is paired with bounds divided by 3 and offsets divided by 0.75.
                // Type 9 pairs 1.25 with bounds divided by -5 and offsets divided by 1.25.
                // Changing one of these numbers means changing its partners as well.
                tempTrans.h(0.75D, 0.75D);
                tempTrans.g((double)(this.bounds[0] / 3.0F + offsetX / 0.75F), (double)(this.bounds[1] / 3.0F + offsetY / 0.75F));
                warpedShape = (i)warpedShape.b(tempTrans);
                // The transformed copy replaces the result object outright, and types 8 and 9
                // leave extraShape null.
                this.warpedShape = warpedShape;
                return;
            }

            if (warpType == 9) {
                float offsetX = newX - dx * (this.bounds[2] - this.bounds[0]) / 4.0F;
                float offsetY = newY - dy * (this.bounds[3] - this.bounds[1]) / 4.0F;
                tempTrans.h(1.25D, 1.25D);
                tempTrans.g((double)(-this.bounds[2] / 5.0F + offsetX / 1.25F), (double)(-this.bounds[3] / 5.0F + offsetY / 1.25F));
                warpedShape = (i)warpedShape.b(tempTrans);
                this.warpedShape = warpedShape;
                return;
            }

            if (warpType == 19) {
                // mirrors the outline vertically around the bottom edge
                float offsetY = newY + dy * (this.bounds[3] - this.bounds[1]) * 2.0F;

                while(!shapePi.isDone()) {
                    int opType = shapePi.currentSegment(this.segmentCoords);
                    float x;
                    float y;
                    float x1;
                    float y1;
                    float x2;
                    float y2;
                    switch(opType) {
                        case 0:
                            x = this.segmentCoords[0] + newX;
                            y = this.bounds[3] * 2.0F - this.segmentCoords[1] + offsetY;
                            this.warpedShape.a(x, y);
                            break;
                        case 1:
                            x = this.segmentCoords[0] + newX;
                            y = this.bounds[3] * 2.0F - this.segmentCoords[1] + offsetY;
                            this.warpedShape.b(x, y);
                            break;
                        case 2:
                            x = this.segmentCoords[0] + newX;
                            y = this.bounds[3] * 2.0F - this.segmentCoords[1] + offsetY;
                            x1 = this.segmentCoords[2] + newX;
                            y1 = this.bounds[3] * 2.0F - this.segmentCoords[3] + offsetY;
                            this.warpedShape.a(x, y, x1, y1);
                            break;
                        case 3:
                            x = this.segmentCoords[0] + newX;
                            y = this.bounds[3] * 2.0F - this.segmentCoords[1] + offsetY;
                            x1 = this.segmentCoords[2] + newX;
                            y1 = this.bounds[3] * 2.0F - this.segmentCoords[3] + offsetY;
                            x2 = this.segmentCoords[4] + newX;
                            y2 = this.bounds[3] * 2.0F - this.segmentCoords[5] + offsetY;
                            this.warpedShape.a(x, y, x1, y1, x2, y2);
                            break;
                        case 4:
                            this.warpedShape.b();
                    }

                    shapePi.next();
                }

                return;
            }

            // Both WarpParams factors are multiplied by the model's perspective value, so a
            // perspective of zero gives a shiftX and depth of zero. Type 12 also passes through
            // here but uses neither value.
            float perspective = WarpAttributes.getPerspective(model, row, col);
            float shiftX = WarpParams.perspectiveShift * perspective;
            float depth = WarpParams.perspectiveDepth * perspective;
            if (warpType != 10 && warpType != 11) {
                if (warpType != 12) {
                    if (warpType != 14 && warpType != 15) {
                        // A type not matched by any earlier test, such as 20, skips this block and
                        // returns at the next return without writing any segment into the result.
                        if (warpType == 18) {
                            // base is the divisor used to pull x toward the horizontal centre.
                            // When it lies within 1.0E-4 of zero, flat keeps x at x + newX and the
                            // division is skipped.
                            float base = depth + newY;
                            boolean flat;
                            if (Math.abs(base) <= 1.0E-4D) {
                                flat = true;
                            } else {
                                flat = false;
                            }

                            // Type 18 example with newY 0, bounds[3] 100 and depth 50 (so base is
                            // 50): a point at y 100 stays at 100. A point at y 50 maps to (-100 *
                            // 100 - 50 * 50) / (50 - 200) = 83.3, and its x moves a third of the
                            // way toward the centre, since (100 - 83.3) / 50 = 1/3.
                            while(!shapePi.isDone()) {
                                int opType = shapePi.currentSegment(this.segmentCoords);
                                float x;
                                float y;
                                float x1;
                                float y1;
                                float x2;
                                float y2;
                                switch(opType) {
                                    case 0:
                                        y = ((this.segmentCoords[1] + newY - this.bounds[3] - depth) * (this.bounds[3] + newY) - (this.segmentCoords[1] + newY) * base) / (this.segmentCoords[1] - this.bounds[3] - depth * 2.0F);
                                        x = flat ? this.segmentCoords[0] + newX : this.segmentCoords[0] + newX - (this.segmentCoords[0] + newX - (this.bounds[0] + this.bounds[2]) / 2.0F) * (this.bounds[3] - y + newY) / base;
                                        this.warpedShape.a(x, y);
                                        break;
                                    case 1:
                                        y = ((this.segmentCoords[1] + newY - this.bounds[3] - depth) * (this.bounds[3] + newY) - (this.segmentCoords[1] + newY) * base) / (this.segmentCoords[1] - this.bounds[3] - depth * 2.0F);
                                        x = flat ? this.segmentCoords[0] + newX : this.segmentCoords[0] + newX - (this.segmentCoords[0] + newX - (this.bounds[0] + this.bounds[2]) / 2.0F) * (this.bounds[3] - y + newY) / base;
                                        this.warpedShape.b(x, y);
                                        break;
                                    case 2:
                                        y = ((this.segmentCoords[1] + newY - this.bounds[3] - depth) * (this.bounds[3] + newY) - (this.segmentCoords[1] + newY) * base) / (this.segmentCoords[1] - this.bounds[3] - depth * 2.0F);
                                        x = flat ? this.segmentCoords[0] + newX : this.segmentCoords[0] + newX - (this.segmentCoords[0] + newX - (this.bounds[0] + this.bounds[2]) / 2.0F) * (this.bounds[3] - y + newY) / base;
                                        y1 = ((this.segmentCoords[3] + newY - this.bounds[3] - depth) * (this.bounds[3] + newY) - (this.segmentCoords[3] + newY) * base) / (this.segmentCoords[3] - this.bounds[3] - depth * 2.0F);
                                        x1 = flat ? this.segmentCoords[2] + newX : this.segmentCoords[2] + newX - (this.segmentCoords[2] + newX - (this.bounds[0] + this.bounds[2]) / 2.0F) * (this.bounds[3] - y1 + newY) / base;
                                        this.warpedShape.a(x, y, x1, y1);
                                        break;
                                    case 3:
                                        y = ((this.segmentCoords[1] + newY - this.bounds[3] - depth) * (this.bounds[3] + newY) - (this.segmentCoords[1] + newY) * base) / (this.segmentCoords[1] - this.bounds[3] - depth * 2.0F);
                                        x = flat ? this.segmentCoords[0] + newX : this.segmentCoords[0] + newX - (this.segmentCoords[0] + newX - (this.bounds[0] + this.bounds[2]) / 2.0F) * (this.bounds[3] - y + newY) / base;
                                        y1 = ((this.segmentCoords[3] + newY - this.bounds[3] - depth) * (this.bounds[3] + newY) - (this.segmentCoords[3] + newY) * base) / (this.segmentCoords[3] - this.bounds[3] - depth * 2.0F);
                                        x1 = flat ? this.segmentCoords[2] + newX : this.segmentCoords[2] + newX - (this.segmentCoords[2] + newX - (this.bounds[0] + this.bounds[2]) / 2.0F) * (this.bounds[3] - y1 + newY) / base;
                                        y2 = ((this.segmentCoords[5] + newY - this.bounds[3] - depth) * (this.bounds[3] + newY) - (this.segmentCoords[5] + newY) * base) / (this.segmentCoords[5] - this.bounds[3] - depth * 2.0F);
                                        x2 = flat ? this.segmentCoords[4] + newX : this.segmentCoords[4] + newX - (this.segmentCoords[4] + newX - (this.bounds[0] + this.bounds[2]) / 2.0F) * (this.bounds[3] - y2 + newY) / base;
                                        this.warpedShape.a(x, y, x1, y1, x2, y2);
                                        break;
                                    case 4:
                                        this.warpedShape.b();
                                }

                                shapePi.next();
                            }
                        }

                        return;
                    }

                    // Type 14 takes the left limit minus shiftX as the x that points converge on.
                    // Type 15 takes the right limit plus shiftX.
                    float vanishX;
                    if (warpType == 14) {
                        vanishX = this.bounds[0] - shiftX;
                    } else {
                        vanishX = this.bounds[2] + shiftX;
                    }

                    // With d = bounds[3] - y, the new x is ((x + newX) * depth + d * vanishX) / (d
                    // + depth). This is a weighted average: points at bounds[3] keep x + newX, and
                    // points farther above move toward vanishX. For y, with bounds[3] 100, depth
                    // 50, newY 0 and a point at y 50, the result is (150 * 50 + 100 * 50) / 100 =
                    // 125, so points above bounds[3] are placed below it.
                    while(!shapePi.isDone()) {
                        int opType = shapePi.currentSegment(this.segmentCoords);
                        float x;
                        float y;
                        float x1;
                        float y1;
                        float x2;
                        float y2;
                        switch(opType) {
                            case 0:
                                x = ((this.segmentCoords[0] + newX) * depth + (this.bounds[3] - this.segmentCoords[1]) * vanishX) / (this.bounds[3] - this.segmentCoords[1] + depth);
                                y = ((this.bounds[3] + depth) * (this.bounds[3] - this.segmentCoords[1]) + (this.bounds[3] + newY) * depth) / (this.bounds[3] - this.segmentCoords[1] + depth);
                                this.warpedShape.a(x, y);
                                break;
                            case 1:
                                x = ((this.segmentCoords[0] + newX) * depth + (this.bounds[3] - this.segmentCoords[1]) * vanishX) / (this.bounds[3] - this.segmentCoords[1] + depth);
                                y = ((this.bounds[3] + depth) * (this.bounds[3] - this.segmentCoords[1]) + (this.bounds[3] + newY) * depth) / (this.bounds[3] - this.segmentCoords[1] + depth);
                                this.warpedShape.b(x, y);
                                break;
                            case 2:
                                x = ((this.segmentCoords[0] + newX) * depth + (this.bounds[3] - this.segmentCoords[1]) * vanishX) / (this.bounds[3] - this.segmentCoords[1] + depth);
                                y = ((this.bounds[3] + depth) * (this.bounds[3] - this.segmentCoords[1]) + (this.bounds[3] + newY) * depth) / (this.bounds[3] - this.segmentCoords[1] + depth);
                                x1 = ((this.segmentCoords[2] + newX) * depth + (this.bounds[3] - this.segmentCoords[3]) * vanishX) / (this.bounds[3] - this.segmentCoords[3] + depth);
                                y1 = ((this.bounds[3] + depth) * (this.bounds[3] - this.segmentCoords[3]) + (this.bounds[3] + newY) * depth) / (this.bounds[3] - this.segmentCoords[3] + depth);
                                this.warpedShape.a(x, y, x1, y1);
                                break;
                            case 3:
                                x = ((this.segmentCoords[0] + newX) * depth + (this.bounds[3] - this.segmentCoords[1]) * vanishX) / (this.bounds[3] - this.segmentCoords[1] + depth);
                                y = ((this.bounds[3] + depth) * (this.bounds[3] - this.segmentCoords[1]) + (this.bounds[3] + newY) * depth) / (this.bounds[3] - this.segmentCoords[1] + depth);
                                x1 = ((this.segmentCoords[2] + newX) * depth + (this.bounds[3] - this.segmentCoords[3]) * vanishX) / (this.bounds[3] - this.segmentCoords[3] + depth);
                                y1 = ((this.bounds[3] + depth) * (this.bounds[3] - this.segmentCoords[3]) + (this.bounds[3] + newY) * depth) / (this.bounds[3] - this.segmentCoords[3] + depth);
                                x2 = ((this.segmentCoords[4] + newX) * depth + (this.bounds[3] - this.segmentCoords[5]) * vanishX) / (this.bounds[3] - this.segmentCoords[5] + depth);
                                y2 = ((this.bounds[3] + depth) * (this.bounds[3] - this.segmentCoords[5]) + (this.bounds[3] + newY) * depth) / (this.bounds[3] - this.segmentCoords[5] + depth);
                                this.warpedShape.a(x, y, x1, y1, x2, y2);
                                break;
                            case 4:
                                this.warpedShape.b();
                        }

                        shapePi.next();
                    }

                    return;
                }

                // Type 12 with no offset makes both result fields refer to one clone, so the array
                // from getWarpedShapes holds the same object twice.
                if (newX == 0.0F && newY == 0.0F) {
                    this.warpedShape = (i)warpedShape.clone();
                    this.extraShape = this.warpedShape;
                    return;
                }

                // The result gets g(newX, newY). After j(), the same input gets g(2 * newX, 2 *
                // newY) to build the second outline. That second outline reaches extraShape
                // through the final assignment of the method, which replaces the object allocated
                // just before.
                tempTrans.g((double)newX, (double)newY);
                this.warpedShape = (i)warpedShape.b(tempTrans);
                this.extraShape = new i(len);
                tempTrans.j();
                tempTrans.g((double)(newX * 2.0F), (double)(newY * 2.0F));
                warpedShape = (i)warpedShape.b(tempTrans);
            } else {
                // perspective projection of each point toward vanishX
                float vanishX;
                // As with 14 and 15, type 10 uses the left limit minus shiftX and type 11 the
                // right limit plus shiftX.
                if (warpType == 10) {
                    vanishX = this.bounds[0] - shiftX;
                } else {
                    vanishX = this.bounds[2] + shiftX;
                }

                // Types 10 and 11 share the x rule of 14 and 15 but keep y on its own side of
                // bounds[3]. With bounds[3] 100, depth 50, newY 0 and a point at y 50, y becomes
                // (100 * 50 + 50 * 50) / 100 = 75, whereas 14 and 15 give 125. A point at
                // bounds[3] ends at bounds[3] + newY.
                while(!shapePi.isDone()) {
                    int opType = shapePi.currentSegment(this.segmentCoords);
                    float x;
                    float y;
                    float x1;
                    float y1;
                    float x2;
                    float y2;
                    switch(opType) {
                        case 0:
                            x = ((this.segmentCoords[0] + newX) * depth + (this.bounds[3] - this.segmentCoords[1]) * vanishX) / (this.bounds[3] - this.segmentCoords[1] + depth);
                            y = (this.bounds[3] * (this.bounds[3] - this.segmentCoords[1]) + (this.segmentCoords[1] + newY) * depth) / (this.bounds[3] - this.segmentCoords[1] + depth);
                            this.warpedShape.a(x, y);
                            break;
                        case 1:
                            x = ((this.segmentCoords[0] + newX) * depth + (this.bounds[3] - this.segmentCoords[1]) * vanishX) / (this.bounds[3] - this.segmentCoords[1] + depth);
                            y = (this.bounds[3] * (this.bounds[3] - this.segmentCoords[1]) + (this.segmentCoords[1] + newY) * depth) / (this.bounds[3] - this.segmentCoords[1] + depth);
                            this.warpedShape.b(x, y);
                            break;
                        case 2:
                            x = ((this.segmentCoords[0] + newX) * depth + (this.bounds[3] - this.segmentCoords[1]) * vanishX) / (this.bounds[3] - this.segmentCoords[1] + depth);
                            y = (this.bounds[3] * (this.bounds[3] - this.segmentCoords[1]) + (this.segmentCoords[1] + newY) * depth) / (this.bounds[3] - this.segmentCoords[1] + depth);
                            x1 = ((this.segmentCoords[2] + newX) * depth + (this.bounds[3] - this.segmentCoords[3]) * vanishX) / (this.bounds[3] - this.segmentCoords[3] + depth);
                            y1 = (this.bounds[3] * (this.bounds[3] - this.segmentCoords[3]) + (this.segmentCoords[3] + newY) * depth) / (this.bounds[3] - this.segmentCoords[3] + depth);
                            this.warpedShape.a(x, y, x1, y1);
                            break;
                        case 3:
                            x = ((this.segmentCoords[0] + newX) * depth + (this.bounds[3] - this.segmentCoords[1]) * vanishX) / (this.bounds[3] - this.segmentCoords[1] + depth);
                            y = (this.bounds[3] * (this.bounds[3] - this.segmentCoords[1]) + (this.segmentCoords[1] + newY) * depth) / (this.bounds[3] - this.segmentCoords[1] + depth);
                            x1 = ((this.segmentCoords[2] + newX) * depth + (this.bounds[3] - this.segmentCoords[3]) * vanishX) / (this.bounds[3] - this.segmentCoords[3] + depth);
                            y1 = (this.bounds[3] * (this.bounds[3] - this.segmentCoords[3]) + (this.segmentCoords[3] + newY) * depth) / (this.bounds[3] - this.segmentCoords[3] + depth);
                            x2 = ((this.segmentCoords[4] + newX) * depth + (this.bounds[3] - this.segmentCoords[5]) * vanishX) / (this.bounds[3] - this.segmentCoords[5] + depth);
                            y2 = (this.bounds[3] * (this.bounds[3] - this.segmentCoords[5]) + (this.segmentCoords[5] + newY) * depth) / (this.bounds[3] - this.segmentCoords[5] + depth);
                            this.warpedShape.a(x, y, x1, y1, x2, y2);
                            break;
                        case 4:
                            this.warpedShape.b();
                    }

                    shapePi.next();
                }

                return;
            }
        } else {
            // For the offset-only types, zero offsets produce a clone of the input. For 16 and 17,
            // the second outline is that very same clone object.
            if (newX == 0.0F && newY == 0.0F) {
                this.warpedShape = (i)warpedShape.clone();
                if (warpType != 16 && warpType != 17) {
                    return;
                }

                this.extraShape = this.warpedShape;
                return;
            }

            // The result gets g(newX, newY). For 16 and 17 only, the second outline is built from
            // the input with g(-newX, -newY).
            tempTrans.g((double)newX, (double)newY);
            this.warpedShape = (i)warpedShape.b(tempTrans);
            if (warpType != 16 && warpType != 17) {
                return;
            }

            // This allocation is replaced by the final assignment below.
            this.extraShape = new i(len);
            tempTrans.j();
            tempTrans.g((double)(-newX), (double)(-newY));
            warpedShape = (i)warpedShape.b(tempTrans);
        }

        // Only types 12, 16 and 17 with a non-zero offset reach this line. Every return above
        // leaves extraShape either null or already set.
        this.extraShape = warpedShape;
    }

    /**
     * Returns null for a null shape or a null result. Otherwise it returns a one-element array, or
     * a two-element array for types 12, 16 and 17. The elements are the instance's own result
     * fields, and the next call on this instance calls d() on the stored result object if the
     * field still holds it.
     */
    public ag[] getWarpedShapes(DrawObject target, i shape, DocumentModel model, int row, int col, int warpType) {
        if (shape == null) {
            return null;
        } else {
            // This call must come first, since the two fields read below are set only by it.
            this.warpShape(target, shape, model, row, col, warpType);
            if (this.warpedShape == null) {
                return null;
            } else {
                return this.extraShape == null ? new ag[]{this.warpedShape} : new ag[]{this.warpedShape, this.extraShape};
            }
        }
    }
}
