package emo.shape.control;

/**
 * Document engine stand-in: only the members the app calls; see README. Formats of the selected
 * objects; a picture's crop (its blip fill's a:srcRect), which the views draw.
 */
public class ObjectFormatHelper {
    public ObjectFormatHelper() {
    }
    public static void applyFormat(emo.shape.warp.EditController a0, java.lang.Object a1) {
    }
    /** The preset styles' colours, a column each (a style's index mod 7). */
    private static final int[] COLOURS = {0xFF000000, 0xFF4472C4, 0xFFED7D31, 0xFFA5A5A5, 0xFFFFC000, 0xFF5B9BD5, 0xFF70AD47};
    /** The shapes' preset styles (604), seven a row: each its fill, outline colour and outline width (points). */
    public static final int SHAPE_STYLES = 35;
    /** The lines' preset styles (605), seven a row: each its colour and width. */
    public static final int LINE_STYLES = 21;
    /**
     * The shape's preset style of the index: its fill, outline colour and outline width in points;
     * by row: outlined on white, filled and outlined darker, tinted and outlined, filled and
     * outlined white, filled and outlined darker and wide.
     */
    public static float[] shapeStyle(int index) {
        int colour = COLOURS[index % 7], darker = darker(colour), tint = 0xFF000000 | mix(colour, 0xFFFFFF, 0.2f);
        int[][] kinds = {{0xFFFFFFFF, colour, 1}, {colour, darker, 1}, {tint, colour, 1}, {colour, 0xFFFFFFFF, 1}, {colour, darker, 3}};
        int[] kind = kinds[index / 7];
        return new float[] {kind[0], kind[1], kind[2]};
    }
    /** The line's preset style of the index: its colour and width in points (by row: thin, middle, wide). */
    public static float[] lineStyle(int index) {
        return new float[] {COLOURS[index % 7], new float[] {1, 2.25f, 4.5f}[index / 7]};
    }
    private static int darker(int colour) {
        return 0xFF000000 | mix(colour, 0, 0.75f);
    }
    /** The colour's part (0 to 1) mixed with the rest of the other (RGB). */
    private static int mix(int colour, int other, float part) {
        int mixed = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            mixed |= Math.round(((colour >> shift) & 0xFF) * part + ((other >> shift) & 0xFF) * (1 - part)) << shift;
        }
        return mixed;
    }
    /** 604: gives the selected shapes the preset style of the index (see {@link #shapeStyle}): its fill and outline, as the shape page sets them. */
    public static void applyToObjects(emo.shape.warp.EditController a0, java.lang.Object a1, java.lang.Integer a2) {
        float[] style = shapeStyle(a2);
        a0.setShapeFillColor((int) style[0]);
        a0.setShapeLineColor((int) style[1]);
        a0.setShapeLineWidth(style[2]);
    }
    /** 605: gives the selected lines the preset style of the index (see {@link #lineStyle}). */
    public static void applyValueToObjects(emo.shape.warp.EditController a0, java.lang.Object a1, java.lang.Integer a2) {
        float[] style = lineStyle(a2);
        a0.setShapeLineColor((int) style[0]);
        a0.setShapeLineWidth(style[1]);
    }
    /** The index of the preset style (among the count, each given by the style's function) whose values are those given, or -1. */
    public static int styleOf(int count, java.util.function.IntFunction<float[]> style, java.lang.Object... values) {
        float[] given = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            if (!(values[i] instanceof java.lang.Number)) {
                return -1;
            }
            given[i] = ((java.lang.Number) values[i]).floatValue();
        }
        for (int i = 0; i < count; i++) {
            if (java.util.Arrays.equals(style.apply(i), given)) {
                return i;
            }
        }
        return -1;
    }
    /** The thumbnails of the preset styles (598): a shape's (true) filled and outlined box, or a line's stroke. */
    public static java.util.ArrayList<com.android.b.a.e.e> thumbnails(boolean shapes) {
        java.util.ArrayList<com.android.b.a.e.e> images = new java.util.ArrayList<>();
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < (shapes ? SHAPE_STYLES : LINE_STYLES); i++) {
            com.android.b.a.e.e image = new com.android.b.a.e.e(40, 28, 2);
            android.graphics.Canvas canvas = new android.graphics.Canvas(image.c());
            float[] style = shapes ? shapeStyle(i) : lineStyle(i);
            paint.setStyle(android.graphics.Paint.Style.FILL);
            paint.setColor((int) style[0]);
            if (shapes) {
                canvas.drawRect(4, 4, 36, 24, paint);
                paint.setColor((int) style[1]);
            }
            paint.setStyle(android.graphics.Paint.Style.STROKE);
            paint.setStrokeWidth(style[shapes ? 2 : 1]);
            if (shapes) {
                canvas.drawRect(4, 4, 36, 24, paint);
            } else {
                canvas.drawLine(4, 24, 36, 4, paint);
            }
            images.add(image);
        }
        return images;
    }
    /** The parts (of 1) of the picture that its fill's source rectangle cuts off its left, top, right and bottom. */
    public static float[] cut(org.openxmlformats.schemas.drawingml.x2006.main.CTBlipFillProperties fill) {
        org.openxmlformats.schemas.drawingml.x2006.main.CTRelativeRect r = fill == null || !fill.isSetSrcRect() ? null : fill.getSrcRect();
        return r == null ? new float[4] : new float[] {part(r.isSetL() ? r.xgetL() : null), part(r.isSetT() ? r.xgetT() : null),
                part(r.isSetR() ? r.xgetR() : null), part(r.isSetB() ? r.xgetB() : null)};
    }
    private static float part(org.openxmlformats.schemas.drawingml.x2006.main.STPercentage percent) {
        return percent == null ? 0 : org.apache.poi.ooxml.util.POIXMLUnits.parsePercent(percent) / 100000f;
    }
    /** The bitmap cut to its fill's source rectangle (the whole of it without one). */
    public static android.graphics.Bitmap cropped(android.graphics.Bitmap bitmap, org.openxmlformats.schemas.drawingml.x2006.main.CTBlipFillProperties fill) {
        float[] cut = cut(fill);
        if (bitmap == null || cut[0] + cut[1] + cut[2] + cut[3] == 0) {
            return bitmap;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int x = Math.min(w - 1, Math.round(w * cut[0])), y = Math.min(h - 1, Math.round(h * cut[1]));
        return android.graphics.Bitmap.createBitmap(bitmap, x, y, Math.max(1, Math.min(w - x, Math.round(w * (1 - cut[0] - cut[2])))),
                Math.max(1, Math.min(h - y, Math.round(h * (1 - cut[1] - cut[3])))));
    }
    /**
     * Crops the picture shown in the box (any units) to the box's part that keeps: the fill's source
     * rectangle cuts off as much more of each side of the picture as the kept part's side lies inside
     * the box. The kept part's size (what the picture's extent becomes) in the box's units.
     */
    public static float[] crop(org.openxmlformats.schemas.drawingml.x2006.main.CTBlipFillProperties fill, android.graphics.RectF box, android.graphics.RectF kept) {
        float[] cut = cut(fill);
        // the whole picture's width and height (of which the box shows what the cuts leave)
        float w = box.width() / Math.max(0.01f, 1 - cut[0] - cut[2]), h = box.height() / Math.max(0.01f, 1 - cut[1] - cut[3]);
        float[] sides = {kept.left - box.left, kept.top - box.top, box.right - kept.right, box.bottom - kept.bottom};
        org.openxmlformats.schemas.drawingml.x2006.main.CTRelativeRect r = fill.isSetSrcRect() ? fill.getSrcRect() : fill.addNewSrcRect();
        int[] parts = new int[4];
        for (int i = 0; i < 4; i++) {
            parts[i] = Math.round((cut[i] + Math.max(0, sides[i]) / (i % 2 == 0 ? w : h)) * 100000);
        }
        r.setL(parts[0]);
        r.setT(parts[1]);
        r.setR(parts[2]);
        r.setB(parts[3]);
        return new float[] {Math.max(1, Math.min(kept.right, box.right) - Math.max(kept.left, box.left)), Math.max(1, Math.min(kept.bottom, box.bottom) - Math.max(kept.top, box.top))};
    }
}
