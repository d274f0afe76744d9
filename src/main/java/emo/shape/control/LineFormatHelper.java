package emo.shape.control;

/**
 * Document engine stand-in: only the members the app calls; see README. The selected object's
 * shadow (96), on the object {@link emo.shape.warp.ArrayModel#properties} gives: a Word
 * rectangle's v:shadow, a DrawingML object's a:effectLst/a:outerShdw; the views draw it under the
 * object ({@link #drawEffects}).
 */
public class LineFormatHelper {
    /** The shadows' codes (96; 0 none), in the order of their directions in {@link #DIRECTIONS}. */
    static final int[] SHADOWS = {1, 3, 9, 7, 19, 20, 21};
    /** The directions (x to the right, y down) of the shadows and the 3-D depths, in their codes' order (as their icons show them). */
    static final int[][] DIRECTIONS = {{1, 1}, {0, 1}, {-1, 1}, {1, 0}, {-1, 0}, {1, -1}, {0, -1}};
    /** A shadow's distance from its object, in points. */
    static final float DISTANCE = 3;
    /** The namespace of VML. */
    static final String VML = "urn:schemas-microsoft-com:vml";

    public LineFormatHelper() {
    }
    public static void clearLine(emo.shape.warp.EditController mediator) {
    }
    public static void resetLine(emo.shape.warp.EditController mediator) {
    }
    /** 96: gives the selected object the shadow of the code (0 none) and shows it. */
    public static void setLineStyle(emo.shape.warp.EditController mediator, java.lang.Integer code) {
        java.lang.Object properties = emo.shape.warp.ArrayModel.properties();
        int at = index(SHADOWS, code);
        if (properties instanceof org.w3c.dom.Element) {
            org.w3c.dom.Element rect = (org.w3c.dom.Element) properties;
            removeChildren(rect, VML, "shadow");
            if (at >= 0) {
                org.w3c.dom.Element shadow = (org.w3c.dom.Element) rect.appendChild(rect.getOwnerDocument().createElementNS(VML, "v:shadow"));
                shadow.setAttribute("on", "t");
                shadow.setAttribute("color", "#808080");
                shadow.setAttribute("offset", DIRECTIONS[at][0] * DISTANCE + "pt," + DIRECTIONS[at][1] * DISTANCE + "pt");
            }
        } else if (properties instanceof org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties) {
            org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties shape = (org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties) properties;
            if (shape.isSetEffectLst() && shape.getEffectLst().isSetOuterShdw()) {
                shape.getEffectLst().unsetOuterShdw();
            }
            if (at >= 0) {
                org.openxmlformats.schemas.drawingml.x2006.main.CTOuterShadowEffect shadow = (shape.isSetEffectLst() ? shape.getEffectLst() : shape.addNewEffectLst()).addNewOuterShdw();
                shadow.setBlurRad(org.apache.poi.util.Units.toEMU(DISTANCE));
                shadow.setDist(org.apache.poi.util.Units.toEMU(DISTANCE * Math.hypot(DIRECTIONS[at][0], DIRECTIONS[at][1])));
                shadow.setDir((int) Math.round(Math.toDegrees(Math.atan2(DIRECTIONS[at][1], DIRECTIONS[at][0])) + 360) % 360 * 60000);
                shadow.setRotWithShape(false);
                org.openxmlformats.schemas.drawingml.x2006.main.CTPresetColor colour = shadow.addNewPrstClr();
                colour.setVal(org.openxmlformats.schemas.drawingml.x2006.main.STPresetColorVal.BLACK);
                colour.addNewAlpha().setVal(40000);
            }
        } else {
            return;
        }
        mediator.fireChangeEvent(null, 0);
    }
    public static void setLineValues(emo.shape.warp.EditController mediator, int horizontal, int vertical) {
    }
    /** The place of the code among the codes, or -1. */
    static int index(int[] codes, java.lang.Integer code) {
        for (int i = 0; code != null && i < codes.length; i++) {
            if (codes[i] == code) {
                return i;
            }
        }
        return -1;
    }
    /** The code of the direction (x, y, each rounded to -1, 0 or 1) among the codes, or none. */
    static int code(int[] codes, int none, double x, double y) {
        for (int i = 0; i < DIRECTIONS.length; i++) {
            if (DIRECTIONS[i][0] == (int) Math.signum(Math.round(x)) && DIRECTIONS[i][1] == (int) Math.signum(Math.round(y))) {
                return codes[i];
            }
        }
        return none;
    }
    /** Takes the element's children of the namespace and local name out. */
    static void removeChildren(org.w3c.dom.Element element, String namespace, String name) {
        org.w3c.dom.NodeList found = element.getElementsByTagNameNS(namespace, name);
        while (found.getLength() > 0) {
            found.item(0).getParentNode().removeChild(found.item(0));
        }
    }
    /** The element's first child of the namespace and local name, or null. */
    static org.w3c.dom.Element child(org.w3c.dom.Element element, String namespace, String name) {
        org.w3c.dom.NodeList found = element.getElementsByTagNameNS(namespace, name);
        return found.getLength() == 0 ? null : (org.w3c.dom.Element) found.item(0);
    }
    /** A VML colour attribute's value without the bracketed part some writers append, "#FF0000 [3]" giving "#FF0000". */
    public static String colour(String value) {
        return value.replaceAll("\\s*\\[.*$", "");
    }
    /** The shadow's offset from the object (x to the right, y down) in points, or null for none. */
    public static float[] shadowOffset(java.lang.Object properties) {
        if (properties instanceof org.w3c.dom.Element) {
            org.w3c.dom.Element shadow = child((org.w3c.dom.Element) properties, VML, "shadow");
            if (shadow == null || shadow.getAttribute("on").matches("f|false|")) {
                return null;
            }
            String[] offset = (shadow.getAttribute("offset").isEmpty() ? "2pt,2pt" : shadow.getAttribute("offset")).split(",");
            return new float[] {ShapeFormatHelper.points(offset[0]), offset.length > 1 ? ShapeFormatHelper.points(offset[1]) : 2};
        }
        if (!(properties instanceof org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties)
                || !((org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties) properties).isSetEffectLst()
                || !((org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties) properties).getEffectLst().isSetOuterShdw()) {
            return null;
        }
        org.openxmlformats.schemas.drawingml.x2006.main.CTOuterShadowEffect shadow = ((org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties) properties).getEffectLst().getOuterShdw();
        double distance = shadow.isSetDist() ? org.apache.poi.util.Units.toPoints(shadow.getDist()) : 0;
        double angle = Math.toRadians(shadow.isSetDir() ? shadow.getDir() / 60000.0 : 0);
        return new float[] {(float) (distance * Math.cos(angle)), (float) (distance * Math.sin(angle))};
    }
    /** 96's answer: the code of the object's shadow (0 none). */
    public static int shadow(java.lang.Object properties) {
        float[] offset = shadowOffset(properties);
        return offset == null ? 0 : code(SHADOWS, 0, offset[0] / DISTANCE, offset[1] / DISTANCE);
    }
    /**
     * Draws the object's shadow and 3-D depth (see {@link ShapeFormatHelper#depth}) under the box it
     * fills in the colour (an oval's, or a rectangle's), at the unit (pixels a point).
     */
    public static void drawEffects(android.graphics.Canvas canvas, android.graphics.RectF box, java.lang.Object properties, int fill, float unit, boolean oval) {
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        float[] offset = shadowOffset(properties);
        if (offset != null) {
            paint.setColor(0x66000000);
            draw(canvas, box, offset[0] * unit, offset[1] * unit, paint, oval);
        }
        int depth = ShapeFormatHelper.depth(properties);
        int at = index(ShapeFormatHelper.DEPTHS, depth);
        if (at >= 0) {
            paint.setColor(android.graphics.Color.alpha(fill) == 0 ? 0xFF808080 : fill);
            paint.setColorFilter(new android.graphics.LightingColorFilter(0xFF999999, 0));
            // the sides: the box drawn point by point from its back to its face
            for (float step = ShapeFormatHelper.DEPTH; step > 0; step -= 0.5f) {
                draw(canvas, box, DIRECTIONS[at][0] * step * unit, DIRECTIONS[at][1] * step * unit, paint, oval);
            }
        }
    }
    /** The dashes of the outline in the dash (index of POI's LineDash) and width (pixels) as drawn, null for a solid one. */
    public static android.graphics.PathEffect dash(int index, float width) {
        int[] pattern = org.apache.poi.sl.usermodel.StrokeStyle.LineDash.values()[index].pattern;
        if (index == 0 || pattern == null) {
            return null;
        }
        float[] intervals = new float[pattern.length];
        for (int i = 0; i < pattern.length; i++) {
            intervals[i] = pattern[i] * Math.max(1, width);
        }
        return new android.graphics.DashPathEffect(intervals, 0);
    }
    /** Draws the box moved by the offset, an oval's or a rectangle's. */
    private static void draw(android.graphics.Canvas canvas, android.graphics.RectF box, float dx, float dy, android.graphics.Paint paint, boolean oval) {
        if (oval) {
            canvas.drawOval(box.left + dx, box.top + dy, box.right + dx, box.bottom + dy, paint);
        } else {
            canvas.drawRect(box.left + dx, box.top + dy, box.right + dx, box.bottom + dy, paint);
        }
    }
}
