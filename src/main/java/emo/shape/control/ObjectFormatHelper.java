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
    public static void applyToObjects(emo.shape.warp.EditController a0, java.lang.Object a1, java.lang.Integer a2) {
    }
    public static void applyValueToObjects(emo.shape.warp.EditController a0, java.lang.Object a1, java.lang.Integer a2) {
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
