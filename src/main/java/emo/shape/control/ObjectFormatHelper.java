package emo.shape.control;

/**
 * Document engine stand-in: only the members the app calls; see README. Formats of the selected
 * objects; a picture's crop (its blip fill's a:srcRect), which the views draw.
 */
public class ObjectFormatHelper {
    public ObjectFormatHelper() {
    }
    /** The gradients offered (87, 600): linear at eight angles from the first colour, at those from the second, radial from either. */
    public static final int GRADIENTS = 18;
    /** The angle (degrees clockwise) of the gradient of the kind, -1 for a radial one. */
    private static int angle(int kind) {
        return kind < 16 ? kind % 8 * 45 : -1;
    }
    /** The gradient's stops of the kind from the colours and their places (0 to 1): the colours reversed for the second half of each sort. */
    private static int[] colours(int kind, int[] colours) {
        return kind % 16 < 8 && kind != 17 ? colours : new int[] {colours[colours.length - 1], colours[0]};
    }
    /**
     * 87: gives the selected shape the gradient {kind, its colours (com.android.b.a.g[]), their places
     * (float[], 0 to 1)}: a DrawingML shape's a:gradFill (a:lin at the angle, or a:path circle from
     * the middle), a Word rectangle's v:fill (gradient at the angle, or gradientRadial); the shape
     * shows it.
     */
    public static void applyFormat(emo.shape.warp.EditController mediator, java.lang.Object value) {
        java.lang.Object[] values = (java.lang.Object[]) value;
        int kind = (Integer) values[0];
        com.android.b.a.g[] given = (com.android.b.a.g[]) values[1];
        int[] colours = colours(kind, new int[] {given[0].d(), given[given.length - 1].d()});
        java.lang.Object properties = emo.shape.warp.ArrayModel.properties();
        if (properties instanceof org.w3c.dom.Element) {
            org.w3c.dom.Element rect = (org.w3c.dom.Element) properties;
            LineFormatHelper.removeChildren(rect, LineFormatHelper.VML, "fill");
            rect.removeAttribute("filled");
            rect.setAttribute("fillcolor", String.format("#%06X", colours[0] & 0xFFFFFF));
            org.w3c.dom.Element fill = (org.w3c.dom.Element) rect.appendChild(rect.getOwnerDocument().createElementNS(LineFormatHelper.VML, "v:fill"));
            fill.setAttribute("type", angle(kind) < 0 ? "gradientRadial" : "gradient");
            fill.setAttribute("color2", String.format("#%06X", colours[1] & 0xFFFFFF));
            if (angle(kind) >= 0) {
                fill.setAttribute("angle", String.valueOf(angle(kind)));
            } else {
                fill.setAttribute("focusposition", ".5,.5");
            }
        } else if (properties instanceof org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties) {
            org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties shape = (org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties) properties;
            if (shape.isSetSolidFill()) {
                shape.unsetSolidFill();
            }
            if (shape.isSetNoFill()) {
                shape.unsetNoFill();
            }
            if (shape.isSetGradFill()) {
                shape.unsetGradFill();
            }
            org.openxmlformats.schemas.drawingml.x2006.main.CTGradientFillProperties gradient = shape.addNewGradFill();
            gradient.setRotWithShape(true);
            org.openxmlformats.schemas.drawingml.x2006.main.CTGradientStopList stops = gradient.addNewGsLst();
            for (int i = 0; i < colours.length; i++) {
                org.openxmlformats.schemas.drawingml.x2006.main.CTGradientStop stop = stops.addNewGs();
                stop.setPos(i * 100000);
                stop.addNewSrgbClr().setVal(new byte[] {(byte) (colours[i] >> 16), (byte) (colours[i] >> 8), (byte) colours[i]});
            }
            if (angle(kind) >= 0) {
                gradient.addNewLin().setAng(angle(kind) * 60000);
                gradient.getLin().setScaled(false);
            } else {
                org.openxmlformats.schemas.drawingml.x2006.main.CTPathShadeProperties path = gradient.addNewPath();
                path.setPath(org.openxmlformats.schemas.drawingml.x2006.main.STPathShadeType.CIRCLE);
                org.openxmlformats.schemas.drawingml.x2006.main.CTRelativeRect middle = path.addNewFillToRect();
                middle.setL(50000);
                middle.setT(50000);
                middle.setR(50000);
                middle.setB(50000);
            }
        } else {
            return;
        }
        mediator.fireChangeEvent(null, 0);
    }
    /**
     * 87's answer for the shape of the properties filled in the colour: {the kind of its gradient
     * (-1 none of them), the gradient's two colours (com.android.b.a.g[]: the fill and a lighter
     * one where it has no gradient), their places (0, 1)}.
     */
    public static java.lang.Object[] gradient(java.lang.Object properties, int fill) {
        int[] colours = {fill, 0xFF000000 | mix(fill, 0xFFFFFF, 0.4f)};
        int kind = -1;
        if (properties instanceof org.w3c.dom.Element) {
            org.w3c.dom.Element gradient = LineFormatHelper.child((org.w3c.dom.Element) properties, LineFormatHelper.VML, "fill");
            if (gradient != null && gradient.getAttribute("type").startsWith("gradient")) {
                colours[1] = android.graphics.Color.parseColor(LineFormatHelper.colour(gradient.getAttribute("color2")));
                kind = gradient.getAttribute("type").equals("gradientRadial") ? 16 : Integer.parseInt(gradient.getAttribute("angle").isEmpty() ? "0" : gradient.getAttribute("angle")) / 45 % 8;
            }
        } else if (properties instanceof org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties
                && ((org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties) properties).isSetGradFill()) {
            org.openxmlformats.schemas.drawingml.x2006.main.CTGradientFillProperties gradient = ((org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties) properties).getGradFill();
            org.openxmlformats.schemas.drawingml.x2006.main.CTGradientStop[] stops = gradient.isSetGsLst() ? gradient.getGsLst().getGsArray() : new org.openxmlformats.schemas.drawingml.x2006.main.CTGradientStop[0];
            for (int i = 0; i < 2 && i < stops.length; i++) {
                byte[] rgb = stops[i == 0 ? 0 : stops.length - 1].isSetSrgbClr() ? stops[i == 0 ? 0 : stops.length - 1].getSrgbClr().getVal() : null;
                colours[i] = rgb == null ? colours[i] : 0xFF000000 | (rgb[0] & 0xFF) << 16 | (rgb[1] & 0xFF) << 8 | rgb[2] & 0xFF;
            }
            kind = gradient.isSetPath() ? 16 : gradient.isSetLin() ? gradient.getLin().getAng() / 60000 / 45 % 8 : 0;
        }
        return new java.lang.Object[] {kind, new com.android.b.a.g[] {new com.android.b.a.g(colours[0]), new com.android.b.a.g(colours[1])}, new float[] {0, 1}};
    }
    /** 600: the thumbnails of the gradients of the colours (com.android.b.a.g[]), in the order of their kinds. */
    public static java.util.ArrayList<com.android.b.a.e.e> gradientThumbnails(com.android.b.a.g[] given) {
        java.util.ArrayList<com.android.b.a.e.e> images = new java.util.ArrayList<>();
        android.graphics.Paint paint = new android.graphics.Paint();
        for (int kind = 0; given != null && kind < GRADIENTS; kind++) {
            com.android.b.a.e.e image = new com.android.b.a.e.e(40, 40, 2);
            int[] colours = colours(kind, new int[] {given[0].d(), given[given.length - 1].d()});
            double turn = Math.toRadians(angle(kind));
            paint.setShader(angle(kind) < 0 ? new android.graphics.RadialGradient(20, 20, 20, colours, null, android.graphics.Shader.TileMode.CLAMP)
                    : new android.graphics.LinearGradient(20 - 20 * (float) Math.cos(turn), 20 - 20 * (float) Math.sin(turn),
                    20 + 20 * (float) Math.cos(turn), 20 + 20 * (float) Math.sin(turn), colours, null, android.graphics.Shader.TileMode.CLAMP));
            new android.graphics.Canvas(image.c()).drawRect(2, 2, 38, 38, paint);
            images.add(image);
        }
        return images;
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
    public static void applyToObjects(emo.shape.warp.EditController mediator, java.lang.Object objects, java.lang.Integer index) {
        float[] style = shapeStyle(index);
        mediator.setShapeFillColor((int) style[0]);
        mediator.setShapeLineColor((int) style[1]);
        mediator.setShapeLineWidth(style[2]);
    }
    /** 605: gives the selected lines the preset style of the index (see {@link #lineStyle}). */
    public static void applyValueToObjects(emo.shape.warp.EditController mediator, java.lang.Object objects, java.lang.Integer index) {
        float[] style = lineStyle(index);
        mediator.setShapeLineColor((int) style[0]);
        mediator.setShapeLineWidth(style[1]);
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
        if (bitmap == null || cut[0] == 0 && cut[1] == 0 && cut[2] == 0 && cut[3] == 0) {
            return bitmap;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int x = Math.max(0, Math.min(w - 1, Math.round(w * cut[0]))), y = Math.max(0, Math.min(h - 1, Math.round(h * cut[1])));
        return android.graphics.Bitmap.createBitmap(bitmap, x, y, Math.max(1, Math.min(w - x, Math.round(w * (1 - cut[0] - cut[2])))),
                Math.max(1, Math.min(h - y, Math.round(h * (1 - cut[1] - cut[3])))));
    }
    /**
     * The part of the box that a crop keeps when the handle of its corner (0 top left, 1 top right,
     * 2 bottom right, 3 bottom left) is dragged to the point: the opposite corner stays, a side
     * goes no further out than the box's.
     */
    public static android.graphics.RectF kept(android.graphics.RectF box, int handle, float x, float y) {
        android.graphics.RectF kept = new android.graphics.RectF(box);
        if (handle == 0 || handle == 3) {
            kept.left = Math.max(box.left, Math.min(x, box.right - 1));
        } else {
            kept.right = Math.min(box.right, Math.max(x, box.left + 1));
        }
        if (handle < 2) {
            kept.top = Math.max(box.top, Math.min(y, box.bottom - 1));
        } else {
            kept.bottom = Math.min(box.bottom, Math.max(y, box.top + 1));
        }
        return kept;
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
