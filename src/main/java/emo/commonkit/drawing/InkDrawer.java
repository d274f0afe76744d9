/*
 * Turns touch events into ink strokes and paints them onto a canvas that is offset and scaled.
 * onTouchEvent maps each event into model coordinates and sends it to one of two paths: pen
 * drawing, or rectangle erasing through eraseInSelection and eraseStrokes. Pen drawing runs
 * beginTouch, then filters and smooths points on each move, then finishTouch and commitStroke.
 * Committed strokes go straight into strokes, or in config mode 1 into pendingStrokes until a
 * split flushes that group into strokes as one list. strokes therefore holds either Shapes or
 * Shape lists, told apart by its first element. When regions are set, a stroke stays inside one
 * region and is ended and restarted when the pen crosses into another.
 */
package emo.commonkit.drawing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import emo.main.MainApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InkDrawer {
    public StrokePath path;
    public Paint paint;
    public RectF dirtyRect;
    public Rect clipRect;

    protected List<Object> strokes;// 已绘制的笔迹
    protected List<Shape> pendingStrokes;// 尚未归组的笔迹
    private InkView view;
    private InkConfig config;
    /**
     * Model-to-screen transform: drawStrokes and drawPath map a model point to point * scale +
     * offset, and toModel is given the same values for the reverse direction.
     */
    protected float offsetX;
    protected float offsetY;
    protected float scaleX;
    protected float scaleY;
    /**
     * Shift subtracted from raw touch coordinates before conversion; draw paints the cache bitmap
     * at its negative.
     */
    private float touchOffsetX;
    private float touchOffsetY;
    /**
     * Reference point for move filtering. It is set on down and moved to each accepted point, so
     * distance checks in onTouchEvent and finishTouch measure from the last kept point, not from
     * the stroke start.
     */
    private float downX;
    private float downY;
    /**
     * Values used here: 0 draws with the pen, 1 erases by selection, and 3 makes drawStrokes skip
     * its clip test. getMode reports 1 whenever isEraser is set.
     */
    private int toolMode;
    private boolean isEraser;

    /**
     * startTime and lastTime decide the split flag: a stroke that starts at least 1000 ms after
     * the previous one ended finishes with split true.
     */
    private long startTime;
    private long lastTime;
    private TimedPoint lastPoint;
    /**
     * lastAngle is the previous step direction used by the angle filter; lastSpeed is the previous
     * speed, blended into finger pressure.
     */
    private float lastAngle;
    private float lastSpeed;
    private float strokeWidth;
    /**
     * Moves no longer than this (in screen units) must also pass the angle filter; see
     * updateMaxWidth.
     */
    private float maxStrokeWidth;
    /**
     * Type 5 gets a half-transparent colour, brush 4, and bounds taken from its stroked outline
     * instead of the bare path.
     */
    private int penType;
    private int penColor;
    private PointTrail trail;
    /**
     * Points in the current trail; finishTouch treats 0, 1, 2 and 3 or more points differently.
     */
    private int pointCount;
    /**
     * Largest speed the tracker can report, about 707.1, because computeCurrentVelocity caps each
     * axis at 500; blended finger pressure therefore stays within 0..1.
     */
    private static final float PRESSURE_NORM = (float) Math.hypot(500.0, 500.0);

    /**
     * Scratch references used while committing and erasing; set to null on release and when
     * regions are set.
     */
    private StrokeShape currentShape;
    private Shape currentStroke;

    /**
     * Set when a stroke is committed or erased; cleared by clearDirty and at each stroke start.
     */
    private boolean dirty;
    private boolean drawing;
    /**
     * activeRegion is the region the current stroke is locked to.
     */
    protected InkRegion[] regions;
    private InkRegion activeRegion;

    /**
     * Painted once by the next draw and then dropped.
     */
    private Bitmap cacheBitmap;
    private PointSampler sampler;
    /**
     * Erase rectangle in model coordinates, grown by each qualifying move.
     */
    private RectF selectionRect;
    private VelocityTracker velocityTracker;
    private boolean modified;

    /**
     * Starts idle, with empty scratch rectangles; the view, pen, transform and stroke list are
     * supplied later through the setters.
     */
    protected InkDrawer(InkConfig config) {
        this.config = config;
        drawing = false;
        dirty = false;
        regions = null;
        activeRegion = null;
        selectionRect = null;
        resetRects();
        sampler = new PointSampler();
        modified = false;
    }

    /**
     * Records a sampled point. The third value goes into the point's time slot, so callers pass
     * scaled pressure there: pressure 0.5 gives 511.5, stored as 511.
     */
    private void addPoint(float x, float y, float z) {
        lastPoint = new TimedPoint(new com.android.b.a.d.n.b(x, y), (long) z);
        trail.add(lastPoint);
        pointCount++;
    }

    /**
     * Starts a stroke at (x, y). With mode true and regions present, the point must lie in a
     * region or nothing starts. Moving to a different region adds 1000 to t, which pushes
     * startTime - lastTime to at least 1000 when t is not earlier than lastTime, so the stroke
     * later ends with split true. With mode false the caller has already chosen activeRegion.
     */
    private void beginTouch(float x, float y, long t, boolean mode) {
        InkRegion region;
        if (mode && regions != null && regions.length > 0) {
            region = findRegion(x, y);
            // 不在有效区域内
            if (region == null) {
                return;
            }
            // 不同区域
            if (activeRegion != null && activeRegion.id != region.id) {
                t += 1000;
            }
            activeRegion = region;
        }

        downX = x;
        downY = y;
        startTime = t;
        lastAngle = 0.0f;
        // startTrail may commit and release a leftover path, which is why a fresh StrokePath is
        // created below when path is null.
        startTrail(x, y);
        if (path == null) {
            path = new StrokePath();
        } else {
            path.reset();
        }
        sampler.start(x, y);
        // Refresh the view at stroke start unless a commit has already marked it dirty, then clear
        // dirty for the new stroke.
        if (!dirty && view != null) {
            view.refresh();
        }
        dirty = false;
        lastSpeed = 0.0f;
    }

    /**
     * Ends the current stroke at (x, y) and passes it to commitStroke with the split flag. The
     * outcome depends on the point count and on the distance from the last kept point (downX,
     * downY).
     */
    private void finishTouch(float x, float y, boolean split) {
        if (!drawing) {
            return;
        }

        // 没有画点
        if (pointCount == 0) {
            // Nothing was recorded: drop the trail and path without committing.
            drawing = false;
            trail = null;
            pointCount = 0;
            dirty = false;

            if (path != null) {
                path.release();
                path = null;
            }
            return;
        }

        // 手指在pad上无移动或者移动距离太小
        final float distance = GraphicUtils.distance(downX, downY, x, y);
        // Lifted close to the last kept point: one point is discarded, two become a straight path
        // built from the trail, and three or more let the sampler close the curve at the last kept
        // point.
        if (distance < GraphicUtils.MIN_DISTANCE) {
            drawing = false;
            if (pointCount == 1) {// 本次笔迹中只有一个点
                trail = null;
                pointCount = 0;
                dirty = false;
                if (path != null) {
                    path.release();
                    path = null;
                }
                return;
            } else if (pointCount == 2) {
                trail.finish();
                path.path = GraphicUtils.toPath(trail);
            } else {// 本次笔迹有3点以上
                sampler.finish(path, downX, downY);
            }
        } else if (pointCount != 1) {
            // Moved far enough: append the lift point and let the sampler close the smoothed path
            // there.
            continueTrail(x, y);
            sampler.finish(path, x, y);
        } else {
            // One point but a long final move: join the two points directly from the trail instead
            // of going through the sampler.
            drawing = false;
            continueTrail(x, y);
            trail.finish();
            path.path = GraphicUtils.toPath(trail);
        }
        // Every branch that keeps the stroke ends here.
        commitStroke(split);
    }

    /**
     * Paints each shape at its own origin: translate to (x * scaleX + offsetX, y * scaleY +
     * offsetY), scale, then draw. Outside mode 3, shapes that do not intersect rect are skipped. A
     * null list draws nothing.
     */
    private void drawStrokes(Canvas canvas, List<Shape> strokes,
                             RectF rect) {
        Shape s;
        StrokeShape ss;
        final int size = strokes == null ? 0 : strokes.size();
        for (int i = 0; i < size; i++) {
            s = strokes.get(i);
            ss = s.getStrokeShape();
            if (getMode() == 3 || s.intersects(rect)) {
                canvas.save();
                canvas.translate(ss.getX() * scaleX + offsetX, ss
                        .getY()
                        * scaleY + offsetY);
                canvas.scale(scaleX, scaleY);
                s.draw(canvas, GraphicUtils.resolveStyle(s.getStyle()));
                canvas.restore();
            }
        }
    }

    /**
     * Fills dirtyRect in model space, from the committed shape's box or, when shape is null, from
     * the live path, then maps it into clipRect. Both rects are emptied first, so with neither a
     * shape nor a path they stay empty.
     */
    private void updateBounds(StrokeShape shape) {
        dirtyRect.setEmpty();
        clipRect.setEmpty();

        if (shape == null && path == null) {
            return;
        }
        if (shape != null) {
            dirtyRect.set(shape.getX(), shape.getY(),
                    shape.getX() + shape.getWidth(),
                    shape.getY() + shape.getHeight());
        } else {
            // Type 5 bounds come from the outline of the path stroked at strokeWidth, so they
            // include the pen thickness; other types use the centre-line bounds.
            if (penType == 5) {
                com.android.b.a.d.p bounds = GraphicUtils
                        .createStroke(strokeWidth).a(path.geometry).getBounds2D();
                dirtyRect.set((float) bounds.k(), (float) bounds.l(), (float) bounds.m(), (float) bounds.n());
            } else {
                path.path.computeBounds(dirtyRect, false);
            }
            // A path with no extent in either direction, such as a lone point, leaves clipRect
            // empty and skips the view refresh.
            if (dirtyRect.width() == 0.0f && dirtyRect.height() == 0.0f) {
                clipRect.setEmpty();
                return;
            }
        }

        GraphicUtils.mapRect(dirtyRect, clipRect, offsetX, offsetY, scaleX, scaleY, 10.0f);
        // Only pen mode asks the view to refresh the new bounds.
        if (view != null && getMode() == 0) {
            view.refreshBounds();
        }
    }

    /**
     * Shifts every trail point by (-dx, -dy) through offsetBy, which clamps at zero, so the trail
     * becomes relative to the shape's top-left corner; lastPoint ends at the final point.
     */
    private void offsetTrail(PointTrail trail, float dx, float dy) {
        List<TimedPoint> pointList = trail.getPoints();
        final int size = pointList == null ? 0 : pointList.size();
        for (int i = 0; i < size; i++) {
            lastPoint = pointList.get(i);
            lastPoint.offsetBy(dx, dy);
        }
    }

    /**
     * Turns the finished trail and path into a Shape and stores it. Bounds must be non-zero in
     * both directions; otherwise the method returns early and leaves the trail and path as they
     * are.
     */
    private void commitStroke(boolean split) {
        if (trail == null || path == null) {
            return;
        }

        RectF bounds = new RectF();
        if (penType == 5) {
            com.android.b.a.d.p bounds2D = GraphicUtils
                    .createStroke(strokeWidth).a(path.geometry).getBounds2D();
            bounds.set((float) bounds2D.k(), (float) bounds2D.l(), (float) bounds2D.m(), (float) bounds2D.n());
        } else {
            path.path.computeBounds(bounds, false);
        }
        if (bounds.width() == 0.0f || bounds.height() == 0.0f) {
            return;
        }

        // The shape's x is stored relative to its region's left edge, and y stays absolute.
        // Example: bounds.left 150 in a region whose left is 100 gives x 50.
        StrokeShape ss = new StrokeShape(null,
                activeRegion != null ? activeRegion.id : 0, activeRegion != null ? activeRegion.bounds.left : 0);
        ss.setBounds(bounds.left
                - (activeRegion != null ? activeRegion.bounds.left : 0), bounds.top,
                bounds.width(), bounds.height());
        // For image files the trail keeps its absolute coordinates.
        if (!MainApp.getInstance().isImageFile()) {
            offsetTrail(trail, ss.getX(), ss.getY());
        }
        trail.normalize();

        currentStroke = new Shape();
        currentStroke.setStrokeShape(ss);
        currentStroke.setTrail(trail);
        ss.setPath(currentStroke.getPath());

        // Mode 1 groups strokes: split first moves the open group into strokes, then this stroke
        // starts or extends pendingStrokes. Otherwise the stroke is appended straight to strokes,
        // and dropped when no list has been set.
        if (config.mode == 1) {
            if (split) {
                flushPending();
            }
            if (pendingStrokes == null) {
                pendingStrokes = new ArrayList<Shape>();
            }
            pendingStrokes.add(currentStroke);
        } else {
            if (strokes != null) {
                strokes.add(currentStroke);
            }
        }
        // Clear the in-progress state so the next touch starts from an empty trail and path.
        trail = null;
        pointCount = 0;
        dirty = true;

        if (path != null) {
            path.release();
            path = null;
        }

        updateBounds(ss);
        modified = true;
        // Each commit tells the app that the undo state changed.
        MainApp.getInstance().updateUndo(true, true);
    }

    /**
     * The first region whose bounds contain the point wins; RectF.contains excludes the right and
     * bottom edges.
     */
    private InkRegion findRegion(float x, float y) {
        final int size = regions == null ? 0 : regions.length;
        for (int i = 0; i < size; i++) {
            if (regions[i].bounds.contains(x, y)) {
                return regions[i];
            }
        }
        return null;
    }

    /**
     * Walks from the end, so the most recently added stroke is tested first. It removes only the
     * first stroke whose hitTest matches dirtyRect, along with that stroke's path in config, so
     * one call removes at most one stroke.
     */
    private void eraseStrokes(List<Shape> strokes) {
        int i;
        final int size = strokes == null ? 0 : strokes.size();
        if (size <= 0) {
            return;
        }

        for (i = size - 1; i >= 0; i--) {
            currentStroke = strokes.get(i);
            if (currentStroke == null) {
                continue;
            }
            if (currentStroke.hitTest(dirtyRect.left, dirtyRect.top, dirtyRect.right,
                    dirtyRect.bottom)) {
                currentShape = currentStroke.getStrokeShape();
                if (currentShape.getPath() != null) {
                    config.removePath(currentShape.getPath());
                }
                currentShape = null;
                strokes.remove(i);
                dirty = true;

                MainApp.getInstance().updateUndo(true, true);
                if (view != null) {
                    view.refresh();
                }
                return;
            }
        }
        // 未擦除任何笔迹
        if (path != null) {
            path.release();
            path = null;
        }
        // With nothing erased, the live path is dropped and no refresh happens.
        currentShape = null;
    }

    /**
     * Reuses existing instances and empties them, rather than allocating new ones.
     */
    protected void resetRects() {
        dirtyRect = ensureDirtyRect();
        clipRect = ensureClipRect();
    }

    /**
     * Opens a new trail at (x, y) with the current colour, size and brush, stamped with the
     * current time, and sets drawing. A trail still open from an earlier stroke is first committed
     * without a split, its raw points turned straight into a path.
     */
    private void startTrail(float x, float y) {
        drawing = true;
        lastPoint = new TimedPoint(new com.android.b.a.d.n.b(x, y), 0);

        if (trail != null) {
            path.path = GraphicUtils.toPath(trail);
            commitStroke(false);
            pointCount = 0;
        }

        trail = new PointTrail();
        trail.add(lastPoint);
        pointCount++;
        trail.setColor(penColor);
        // Both dimensions use strokeWidth truncated to int, so a width of 3.7 gives 3 by 3.
        trail.setSize(new com.android.b.a.j((int) strokeWidth,
                (int) strokeWidth));
        if (penType == 5) {
            trail.setBrush(4, true);
        } else {
            trail.setBrush(1, true);
        }
        trail.setTime(GraphicUtils.now());
    }

    /**
     * Appends the lift point and clears drawing; called only from finishTouch.
     */
    private void continueTrail(float x, float y) {
        drawing = false;
        lastPoint = new TimedPoint(new com.android.b.a.d.n.b(x, y), 0);
        trail.add(lastPoint);
        pointCount++;
    }

    /**
     * Computes maxStrokeWidth = min(strokeWidth * scaleX / 4, 8). Width 12 at scale 2 gives 6, and
     * width 20 at scale 2 gives 8. The value is left unchanged while scaleX is zero or the width
     * is not positive.
     */
    private void updateMaxWidth() {
        if (scaleX != 0 && strokeWidth > 0) {
            maxStrokeWidth = Math.min(strokeWidth
                    * scaleX / 4, 8.0f);
        }
    }

    /**
     * Flushes the open group first so its strokes can be erased too, then grows the selection by
     * half the pen width on every side: (10,10)-(20,20) with width 4 becomes (8,8)-(22,22). A flat
     * list gets one eraseStrokes call, a grouped list one call per group.
     */
    private void eraseInSelection() {
        flushPending();
        InkDrawer drawer = this;
        int i;
        final int size = drawer.strokes == null ? 0 : drawer.strokes.size();
        if (size <= 0) {
            return;
        }

        drawer.dirtyRect.set(drawer.selectionRect);
        drawer.dirtyRect.inset(-strokeWidth / 2, -strokeWidth / 2);
        if (drawer.strokes.get(0) instanceof Shape) {
            drawer.eraseStrokes((List) drawer.strokes);
        } else {
            for (i = 0; i < size; i++) {
                drawer.eraseStrokes((ArrayList<Shape>) drawer.strokes.get(i));
            }
        }
    }

    private RectF ensureDirtyRect() {
        if (dirtyRect == null) {
            dirtyRect = new RectF();
        } else {
            dirtyRect.setEmpty();
        }
        return dirtyRect;
    }

    private Rect ensureClipRect() {
        if (clipRect == null) {
            clipRect = new Rect();
        } else {
            clipRect.setEmpty();
        }
        return clipRect;
    }

    public int getMode() {
        return isEraser ? 1 : toolMode;
    }

    protected void setTouchOffset(float dx, float dy) {
        touchOffsetX = dx;
        touchOffsetY = dy;
    }

    /**
     * Also recomputes maxStrokeWidth, since it depends on scaleX.
     */
    public void setTransform(float dx, float dy, float scaleX, float scaleY) {
        offsetX = dx;
        offsetY = dy;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        updateMaxWidth();
    }

    /**
     * Ends any eraser-tool override and empties the scratch rects.
     */
    protected void setMode(int mode) {
        isEraser = false;
        if (toolMode != mode) {
            toolMode = mode;
        }
        resetRects();
    }

    /**
     * Each region is given half the scaled width change (new minus old) before strokeWidth is
     * replaced. Type 5 keeps the colour's RGB at alpha 128. Choosing a pen also switches toolMode
     * back to 0.
     */
    public void setPen(int type, int color, float width) {
        int i;
        final int size = regions == null ? 0 : regions.length;
        for (i = 0; i < size; i++) {
            regions[i].adjust(GraphicUtils.scaleWidth(width
                    - strokeWidth) / 2.0f);
        }
        penType = type;
        penColor = penType != 5
                ? color
                : Color.argb(128, Color.red(color), Color.green(color),
                Color.blue(color));
        strokeWidth = width;
        toolMode = 0;
        paint = GraphicUtils.createPaint(type, penColor, width);
        sampler.setHighlighter(type == 5);
        updateMaxWidth();
    }

    /**
     * Takes effect for the next draw only.
     */
    public void setCacheBitmap(Bitmap image) {
        cacheBitmap = image;
    }

    /**
     * Draws the in-progress path, stored in model coordinates, with the pen paint.
     */
    protected void drawPath(Canvas canvas) {
        if (path != null) {
            canvas.save();
            canvas.translate(offsetX, offsetY);
            canvas.scale(scaleX, scaleY);
            canvas.drawPath(path.path, paint);
            canvas.restore();
        }
    }

    /**
     * Paint order: the cache bitmap (once, then forgotten), then committed strokes (flat or per
     * group), then the open pending group on top.
     */
    protected void draw(Canvas canvas, RectF clip) {
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, -touchOffsetX, -touchOffsetY,
                    null);
            cacheBitmap = null;
        }
        int size;
        InkDrawer drawer = this;
        final int size2 = drawer.strokes == null ? 0 : drawer.strokes.size();
        if (size2 > 0) {
            if (drawer.strokes.get(0) instanceof Shape) {
                drawer.drawStrokes(canvas, (List) drawer.strokes, clip);
            } else {
                for (size = 0; size < size2; size++) {
                    drawer.drawStrokes(canvas,
                            (List<Shape>) drawer.strokes.get(size), clip);
                }
            }
        }
        drawer.drawStrokes(canvas, drawer.pendingStrokes, clip);
    }

    /**
     * Only pointer 0 is read. Its coordinates are converted to model space after the touch offset
     * is removed.
     */
    public void onTouchEvent(MotionEvent event) {
        // With split control on, finger input is ignored, so only other tool types draw or erase.
        if (MainApp.getInstance().is_split_control == 1) {
            if (event.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER) {
                return;
            }
        }

        // The stylus eraser end switches to erasing for as long as it is in use; leaving it
        // returns to pen mode 0.
        if (event.getToolType(0) == MotionEvent.TOOL_TYPE_ERASER
                && toolMode != 1 && !isEraser) {
            // 启动橡皮
            resetRects();
            isEraser = true;
        } else if (event.getToolType(0) != MotionEvent.TOOL_TYPE_ERASER
                && isEraser) {
            // 关闭橡皮
            toolMode = 0;
            isEraser = false;
        }

        float x = GraphicUtils.toModel(event
                .getX(0)
                - touchOffsetX, offsetX, scaleX);
        float y = GraphicUtils.toModel(event
                .getY(0)
                - touchOffsetY, offsetY, scaleY);

        // Erasing: down starts a zero-size selection at the point. Moves closer than
        // ERASE_DISTANCE to the down point are ignored. Longer moves fall through to the up case,
        // which grows the selection to the point and erases inside it.
        if (toolMode == 1 || isEraser) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = x;
                    downY = y;
                    if (selectionRect == null) {
                        selectionRect = new RectF();
                    }
                    selectionRect.set(downX, downY, x, y);
                    // sort keeps left <= right and top <= bottom.
                    selectionRect.sort();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (GraphicUtils.distance(downX, downY, x, y) < GraphicUtils.ERASE_DISTANCE) {
                        break;
                    }
                case MotionEvent.ACTION_UP:
                    selectionRect.union(x, y);
                    eraseInSelection();
                    break;
                default:
                    break;
            }
        } else if (toolMode == 0) {
            // True when, mid-stroke, the pen leaves the active region.
            final boolean checkRegion = drawing && (regions != null) && activeRegion != null
                    && event.getActionMasked() != MotionEvent.ACTION_DOWN && trail != null
                    && !activeRegion.bounds.contains(x, y);
            if (checkRegion) {
                // Leaving sideways ends the stroke on the crossed edge with split; a later move
                // restarts drawing through beginTouch once the pen is back inside a region.
                if (x < activeRegion.bounds.left) {
                    finishTouch(activeRegion.bounds.left, y, true);
                    return;
                } else if (x > activeRegion.bounds.right) {
                    finishTouch(activeRegion.bounds.right, y, true);
                    return;
                } else if (y < activeRegion.bounds.top || y > activeRegion.bounds.bottom) {
                    // Leaving up or down: with no region there, the stroke ends clamped to the
                    // crossed edge. Otherwise it ends on the crossed edge and a new stroke starts
                    // on the facing edge of the next region; crossing the bottom ends at
                    // activeRegion.bottom and restarts at region.top.
                    InkRegion region = findRegion(x, y);
                    if (region == null) {
                        finishTouch(x,
                                y < activeRegion.bounds.top ? activeRegion.bounds.top : y
                                        > activeRegion.bounds.bottom ? activeRegion.bounds.bottom
                                        : y,
                                true);
                        // Back-dates lastTime by 1000 ms so the next stroke's startTime - lastTime
                        // reaches at least 1000, giving split true when it finishes.
                        lastTime = event.getEventTime() - 1000;
                        return;
                    } else {
                        float orgY = y;
                        float dstY = orgY;
                        if (y < activeRegion.bounds.top) {
                            orgY = activeRegion.bounds.top;
                            dstY = region.bounds.bottom;
                        }
                        if (y > activeRegion.bounds.bottom) {
                            orgY = activeRegion.bounds.bottom;
                            dstY = region.bounds.top;
                        }
                        finishTouch(x, orgY, true);
                        lastTime = event.getEventTime() - 1000;
                        activeRegion = region;
                        // Mode false: activeRegion is already set and no 1000 ms bump is added.
                        // The gap stays exactly 1000, which is not below 1000, so split holds.
                        beginTouch(x, dstY, event.getEventTime(), false);
                        return;
                    }
                }
                // A point on the right or bottom edge fails contains but matches none of the cases
                // above, so the event is dropped.
                return;
            }

            // The tracker is created on first use and cleared at each down, so speed reflects only
            // the current stroke.
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                velocityTracker.clear();
            }
            velocityTracker.addMovement(event);
            // Velocity in units per 2000 ms, with each axis capped at 500.
            velocityTracker.computeCurrentVelocity(2000,
                    500.0f);

            float speed;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    beginTouch(x, y, event.getEventTime(), true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_POINTER_UP:
                    if (trail != null) {
                        // split is true only when an earlier stroke ended (lastTime != 0) and this
                        // one started at least 1000 ms later. Ending at 5000 and starting at 5800
                        // gives 800, so no split; starting at 6200 gives a split.
                        finishTouch(
                                x,
                                y,
                                lastTime != 0 ? (startTime
                                        - lastTime < 1000) ? false : true
                                        : false);
                        lastTime = event.getEventTime();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move with no active stroke, for example after a down outside every region,
                    // tries to start one here.
                    if (!drawing) {
                        beginTouch(x, y, event.getEventTime(), true);
                        break;
                    }
                    if (trail == null) {
                        return;
                    }

                    // Distance to the last kept point in screen units, since the model distance is
                    // multiplied by scaleX.
                    float width = GraphicUtils.distance(x, y, downX,
                            downY)
                            * scaleX;
                    if (width <= GraphicUtils.MIN_DISTANCE) {
                        break;
                    }

                    // Short steps must also change direction: a change below 0.2617994 or above
                    // 6.021386 is dropped. For example, going from lastAngle 0.1 to 0.3 is a
                    // change of 0.2, so the point is skipped.
                    if (width <= maxStrokeWidth) {
                        float dx = GraphicUtils.angle(downX,
                                downY, x, y);
                        float sx = Math.abs(dx - lastAngle);
                        if (sx < 0.2617994f
                                || sx > 6.021386f) {
                            break;
                        }
                        lastAngle = dx;
                    }
                    speed = (float) Math.hypot(velocityTracker
                            .getXVelocity(), velocityTracker
                            .getYVelocity());
                    // Type 5 stores the same fixed value for every point and passes -1 as the
                    // width to the sampler.
                    if (penType == 5) {
                        addPoint(x, y, 1023.0f);
                        if (trail != null
                                && sampler
                                .add(path, x, y,
                                        -1.0f,
                                        speed > 500.0f)) {
                            updateBounds(null);
                        }
                    } else {
                        float pointPressure = event.getPressure();
                        // Fingers give no usable pressure, so it is derived from speed: 0.6 of the
                        // previous speed plus 0.4 of the current, divided by PRESSURE_NORM and
                        // capped at 1. Previous 0 and current 500 give 200 / 707.1, about 0.283.
                        if (event.getToolType(0) == MotionEvent.TOOL_TYPE_FINGER) {
                            // 压感未生效
                            float velocity = speed;
                            pointPressure = ((lastSpeed * 0.6f) + (velocity * 0.39999998f))
                                    / PRESSURE_NORM;
                            float pressure = pointPressure;
                            if (pressure > 1.0f) {
                                pressure = 1.0f;
                            }
                            pointPressure = pressure;
                        }
                        // Pressure scaled to 0..1023 becomes both the stored point value and the
                        // input to the width formula.
                        float tempWidth = pointPressure
                                * 1023.0f;
                        float tempPf = GraphicUtils.scaleWidth(strokeWidth);
                        float w = GraphicUtils.pressureWidth(tempPf, (long) tempWidth);
                        addPoint(x, y, tempWidth);
                        // When sampler.add returns true, dirty and clip bounds are recomputed from
                        // the live path; the last argument is true above a speed of 500.
                        if (trail != null
                                && sampler
                                .add(path, x, y, w,
                                        speed > 500.0f)) {
                            updateBounds(null);
                        }
                    }
                    // The accepted point becomes the reference for the next distance, angle and
                    // pressure step.
                    lastSpeed = speed;
                    downX = x;
                    downY = y;
                    break;
                default:
                    break;
            }
        }
    }

    protected void setView(InkView view) {
        this.view = view;
    }

    /**
     * Keeps the given list itself and marks the view for a full redraw.
     */
    public void setStrokes(List<Object> strokes) {
        this.strokes = strokes;
        if (view != null) {
            view.needsRedraw = true;
            view.postInvalidate();
        }
    }

    /**
     * For grouped strokes, each shape's regionLeft is updated from offsetMap by region id.
     * An open group in pendingStrokes is kept. The region bounds are then inset in place, by half
     * the pen width horizontally and
     * half the scaled width vertically.
     */
    public void setRegions(InkRegion[] regions, HashMap<Integer, Float> offsetMap) {
        int i;
        this.regions = regions;

        int j, stack, size;
        Shape s;
        Float offset;
        StrokeShape ss;
        List<Shape> group;
        final int nb = this.regions == null ? 0 : this.regions.length;
        if (nb > 0 && offsetMap != null) {
            stack = strokes == null ? 0 : strokes.size();
            if (stack > 0 && !(strokes.get(0) instanceof Shape)) {
                for (j = 0; j < stack; j++) {
                    group = (ArrayList<Shape>) strokes
                            .get(j);
                    size = group.size();
                    for (i = 0; i < size; i++) {
                        s = group.get(i);
                        ss = s.getStrokeShape();
                        offset = offsetMap.get(ss.getRegionId());
                        if (offset != null) {
                            ss.setRegionLeft(offset.floatValue());
                        }
                    }
                }
            }
            // Scratch references are dropped whenever regions and an offset map are given, whether
            // or not any group was updated.
            currentStroke = null;
            currentShape = null;
        }

        for (i = 0; i < nb; i++) {
            this.regions[i].bounds.inset(
                    strokeWidth / 2,
                    GraphicUtils.scaleWidth(strokeWidth) / 2);
        }
    }

    /**
     * Moves the open group into strokes as a single List element; an empty or missing group adds
     * nothing.
     */
    protected void flushPending() {
        if (pendingStrokes != null && pendingStrokes.size() > 0) {
            strokes.add(pendingStrokes);
            pendingStrokes = null;
        }
    }

    public void clearDirty() {
        dirty = false;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isDrawing() {
        return drawing;
    }

    /**
     * Frees per-stroke state and returns the velocity tracker to the platform, after which the
     * tracker reference is null. Paint, rects and regions stay null until they are set again.
     */
    public void release() {
        paint = null;
        if (trail != null) {
            trail.clear();
            trail = null;
        }
        lastPoint = null;
        currentStroke = null;
        currentShape = null;
        if (path != null) {
            path.release();
            path = null;
        }
        dirtyRect = null;
        clipRect = null;
        regions = null;
        activeRegion = null;
        cacheBitmap = null;
        selectionRect = null;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
