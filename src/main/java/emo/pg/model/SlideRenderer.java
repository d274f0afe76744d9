package emo.pg.model;

/**
 * Document engine stand-in: only the members the app calls; see README. Draws a slide plainly: a
 * page in its background's solid colour, each shape's outline (an oval, else its bounds) filled in
 * its solid fill colour and stroked in its solid line colour (a freeform's path stroked), each text shape's paragraphs as lines
 * at its place in its runs' sizes, fonts, colours, bold, italic, underline and strikethrough (with their
 * bullets or numbers, indent levels, alignment, line spacing and vertical alignment), each picture that decodes as a bitmap (the
 * part its crop keeps), and each chart as the sheets draw theirs (its values in its embedded
 * workbook); a shape's or picture's shadow and 3-D depth under it (LineFormatHelper.drawEffects)
 * and its dashed outline.
 */
public class SlideRenderer {
    public SlideRenderer() {
    }
    /** Draws the slide at index of the presentation over the whole bitmap. */
    public static void drawSlide(android.graphics.Bitmap bitmap, emo.pg.model.PresentationModel model, int index) {
        java.awt.Dimension size = model.getPoiSlideShow().getPageSize();
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        canvas.scale(bitmap.getWidth() / (float) size.width, bitmap.getHeight() / (float) size.height);
        draw(canvas, model, index);
    }
    public static void exportSlide(java.lang.Object slide, int width, int height, com.android.b.a.e.e image, java.lang.String path) {
    }

    /** Draws the slide at index of the presentation at a pixel a point. */
    public static void draw(android.graphics.Canvas canvas, emo.pg.model.PresentationModel presentation, int index) {
        draw(canvas, presentation, index, java.util.Collections.emptyList(), null);
    }
    /** Characters of a paragraph marked on the slide: from start to end (of its runs' text). */
    public static class Mark {
        public final org.apache.poi.sl.usermodel.TextParagraph<?, ?, ?> paragraph;
        public final int start, end;

        public Mark(org.apache.poi.sl.usermodel.TextParagraph<?, ?, ?> paragraph, int start, int end) {
            this.paragraph = paragraph;
            this.start = start;
            this.end = end;
        }
    }
    /** Draws slide index as {@link #draw(android.graphics.Canvas, PresentationModel, int)}, each mark's characters on yellow, the current one's on orange. */
    public static void draw(android.graphics.Canvas canvas, emo.pg.model.PresentationModel presentation, int index, java.util.List<? extends Mark> marks, Mark current) {
        org.apache.poi.sl.usermodel.SlideShow<?, ?> show = presentation.getPoiSlideShow();
        java.awt.Dimension size = show.getPageSize();
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        // the page in its background's solid colour (of its own, its layout's or its master's), else white
        org.apache.poi.sl.usermodel.Background<?, ?> background = show.getSlides().get(index).getBackground();
        org.apache.poi.sl.usermodel.PaintStyle page = background == null || background.getFillStyle() == null ? null : background.getFillStyle().getPaint();
        paint.setColor(page instanceof org.apache.poi.sl.usermodel.PaintStyle.SolidPaint
                ? ((org.apache.poi.sl.usermodel.PaintStyle.SolidPaint) page).getSolidColor().getColor().getRGB() : android.graphics.Color.WHITE);
        canvas.drawRect(0, 0, size.width, size.height, paint);
        for (org.apache.poi.sl.usermodel.Shape<?, ?> shape : show.getSlides().get(index).getShapes()) {
            java.awt.geom.Rectangle2D at = shape.getAnchor();
            // a turned shape is drawn turned about its middle
            canvas.save();
            if (shape instanceof org.apache.poi.sl.usermodel.PlaceableShape) {
                canvas.rotate((float) ((org.apache.poi.sl.usermodel.PlaceableShape<?, ?>) shape).getRotation(), (float) at.getCenterX(), (float) at.getCenterY());
            }
            // its shadow and 3-D depth under it, as Word's and the sheets' views draw them
            org.apache.xmlbeans.XmlObject[] properties = shape instanceof org.apache.poi.xslf.usermodel.XSLFShape && !(shape instanceof org.apache.poi.sl.usermodel.FreeformShape)
                    ? ((org.apache.poi.xslf.usermodel.XSLFShape) shape).getXmlObject().selectChildren("http://schemas.openxmlformats.org/presentationml/2006/main", "spPr")
                    : new org.apache.xmlbeans.XmlObject[0];
            if (properties.length > 0) {
                emo.shape.control.LineFormatHelper.drawEffects(canvas, new android.graphics.RectF((float) at.getMinX(), (float) at.getMinY(), (float) at.getMaxX(), (float) at.getMaxY()),
                        properties[0], shape instanceof org.apache.poi.sl.usermodel.SimpleShape ? color(((org.apache.poi.sl.usermodel.SimpleShape<?, ?>) shape).getFillStyle().getPaint()) : 0,
                        1, shape instanceof org.apache.poi.sl.usermodel.SimpleShape
                                && ((org.apache.poi.sl.usermodel.SimpleShape<?, ?>) shape).getShapeType() == org.apache.poi.sl.usermodel.ShapeType.ELLIPSE);
            }
            if (shape instanceof org.apache.poi.sl.usermodel.SimpleShape && !presentation.isKeptInk(shape)) {
                drawGeometry(canvas, (org.apache.poi.sl.usermodel.SimpleShape<?, ?>) shape, at);
            }
            if (shape instanceof org.apache.poi.sl.usermodel.TextShape) {
                drawText(canvas, paint, (org.apache.poi.sl.usermodel.TextShape<?, ?>) shape, at, marks, current);
            } else if (shape instanceof org.apache.poi.sl.usermodel.TableShape) {
                drawTable(canvas, paint, (org.apache.poi.sl.usermodel.TableShape<?, ?>) shape, marks, current);
            } else if (shape instanceof org.apache.poi.xslf.usermodel.XSLFGraphicFrame && ((org.apache.poi.xslf.usermodel.XSLFGraphicFrame) shape).hasChart()) {
                emo.wp.control.WordControl.drawChart(canvas, ((org.apache.poi.xslf.usermodel.XSLFGraphicFrame) shape).getChart(),
                        new android.graphics.RectF((float) at.getMinX(), (float) at.getMinY(), (float) at.getMaxX(), (float) at.getMaxY()));
            } else if (shape instanceof org.apache.poi.sl.usermodel.PictureShape) {
                byte[] data = ((org.apache.poi.sl.usermodel.PictureShape<?, ?>) shape).getPictureData().getData();
                android.graphics.Bitmap picture = android.graphics.BitmapFactory.decodeByteArray(data, 0, data.length);
                if (shape instanceof org.apache.poi.xslf.usermodel.XSLFPictureShape) {
                    // the part its crop keeps
                    picture = emo.shape.control.ObjectFormatHelper.cropped(picture,
                            ((org.openxmlformats.schemas.presentationml.x2006.main.CTPicture) ((org.apache.poi.xslf.usermodel.XSLFPictureShape) shape).getXmlObject()).getBlipFill());
                }
                if (picture != null) {
                    canvas.drawBitmap(picture, null, new android.graphics.RectF((float) at.getMinX(), (float) at.getMinY(),
                            (float) at.getMaxX(), (float) at.getMaxY()), null);
                }
            }
            canvas.restore();
        }
    }

    /** The text shape's paragraphs as lines from the top left of the box, inside its insets (see the class), each mark's characters on yellow, the current one's on orange. */
    private static void drawText(android.graphics.Canvas canvas, android.graphics.Paint paint, org.apache.poi.sl.usermodel.TextShape<?, ?> text,
            java.awt.geom.Rectangle2D at, java.util.List<? extends Mark> marks, Mark current) {
        float y = (float) (at.getY() + text.getInsets().top);
        // the lines at the middle or bottom of the box, as its vertical alignment puts them
        float height = 0;
        for (org.apache.poi.sl.usermodel.TextParagraph<?, ?, ?> paragraph : text.getTextParagraphs()) {
            height += lineHeight(paragraph);
        }
        float room = (float) (at.getHeight() - text.getInsets().top - text.getInsets().bottom) - height;
        y += text.getVerticalAlignment() == org.apache.poi.sl.usermodel.VerticalAlignment.MIDDLE ? room / 2
                : text.getVerticalAlignment() == org.apache.poi.sl.usermodel.VerticalAlignment.BOTTOM ? room : 0;
        int number = 0;
        for (org.apache.poi.sl.usermodel.TextParagraph<?, ?, ?> paragraph : text.getTextParagraphs()) {
            // each indent level half an inch in
            float x = (float) (at.getX() + text.getInsets().left) + paragraph.getIndentLevel() * 36;
            float lineHeight = biggest(paragraph);
            y += lineHeight(paragraph);
            // a centred or right aligned line moved into the room right of it (its bullet before it)
            float width = 0;
            for (org.apache.poi.sl.usermodel.TextRun run : paragraph.getTextRuns()) {
                paint.setTextSize(fontSize(run));
                width += paint.measureText(run.getRawText());
            }
            float right = (float) (at.getMaxX() - text.getInsets().right) - x - width;
            x += paragraph.getTextAlign() == org.apache.poi.sl.usermodel.TextParagraph.TextAlign.CENTER ? right / 2
                    : paragraph.getTextAlign() == org.apache.poi.sl.usermodel.TextParagraph.TextAlign.RIGHT ? right : 0;
            // its bullet, or its number among the numbered paragraphs before it, in its first run's size and colour
            org.apache.poi.sl.usermodel.TextParagraph.BulletStyle bullet = paragraph.getBulletStyle();
            number = bullet != null && bullet.getAutoNumberingScheme() != null ? number + 1 : 0;
            if (bullet != null && !paragraph.getTextRuns().isEmpty()) {
                String sign = (number > 0 ? bullet.getAutoNumberingScheme().format(number)
                        : bullet.getBulletCharacter() == null ? "\u2022" : bullet.getBulletCharacter()) + " ";
                paint.setTextSize(fontSize(paragraph.getTextRuns().get(0)));
                paint.setColor(color(paragraph.getTextRuns().get(0)));
                canvas.drawText(sign, x, y - lineHeight * 0.2f, paint);
                x += paint.measureText(sign);
            }
            int offset = 0;
            for (org.apache.poi.sl.usermodel.TextRun run : paragraph.getTextRuns()) {
                paint.setTextSize(fontSize(run));
                paint.setTypeface(run.getFontFamily() == null ? null : android.graphics.Typeface.create(run.getFontFamily(), android.graphics.Typeface.NORMAL));
                String raw = run.getRawText();
                for (Mark mark : marks) {
                    int from = Math.max(0, mark.start - offset), to = Math.min(raw.length(), mark.end - offset);
                    if (mark.paragraph == paragraph && from < to) {
                        paint.setColor(mark == current ? 0xFFFFA500 : 0xFFFFFF00);
                        canvas.drawRect(x + paint.measureText(raw, 0, from), y - lineHeight * 1.2f, x + paint.measureText(raw, 0, to), y, paint);
                    }
                }
                offset += raw.length();
                paint.setColor(color(run));
                paint.setFakeBoldText(run.isBold());
                paint.setTextSkewX(run.isItalic() ? -0.25f : 0);
                paint.setUnderlineText(run.isUnderlined());
                paint.setStrikeThruText(run.isStrikethrough());
                canvas.drawText(run.getRawText(), x, y - lineHeight * 0.2f, paint);
                x += paint.measureText(run.getRawText());
                paint.setFakeBoldText(false);
                paint.setTextSkewX(0);
                paint.setUnderlineText(false);
                paint.setStrikeThruText(false);
                paint.setTypeface(null);
            }
        }
    }
    /** A line is 1.2 times its biggest font high, times its spacing; the text stands on its baseline. */
    private static float lineHeight(org.apache.poi.sl.usermodel.TextParagraph<?, ?, ?> paragraph) {
        Double spacing = paragraph.getLineSpacing();
        return biggest(paragraph) * 1.2f * (spacing == null || spacing <= 0 ? 1 : spacing.floatValue() / 100);
    }
    /** The paragraph's biggest font size, the default 18 points for a paragraph with no runs. */
    private static float biggest(org.apache.poi.sl.usermodel.TextParagraph<?, ?, ?> paragraph) {
        float biggest = 0;
        for (org.apache.poi.sl.usermodel.TextRun run : paragraph.getTextRuns()) {
            biggest = Math.max(biggest, fontSize(run));
        }
        return paragraph.getTextRuns().isEmpty() ? 18f : biggest;
    }

    /** A table's cells (a merged one over those it takes): each in its fill, with its text and its edges' borders in their solid colours, widths and dashes. */
    private static void drawTable(android.graphics.Canvas canvas, android.graphics.Paint paint, org.apache.poi.sl.usermodel.TableShape<?, ?> table,
            java.util.List<? extends Mark> marks, Mark current) {
        for (int row = 0; row < table.getNumberOfRows(); row++) {
            for (int column = 0; column < table.getNumberOfColumns(); column++) {
                org.apache.poi.sl.usermodel.TableCell<?, ?> cell = table.getCell(row, column);
                if (cell == null || cell.isMerged()) {
                    continue;
                }
                java.awt.geom.Rectangle2D box = cell.getAnchor();
                org.apache.poi.sl.usermodel.PaintStyle fill = cell.getFillStyle() == null ? null : cell.getFillStyle().getPaint();
                if (fill instanceof org.apache.poi.sl.usermodel.PaintStyle.SolidPaint) {
                    paint.setColor(((org.apache.poi.sl.usermodel.PaintStyle.SolidPaint) fill).getSolidColor().getColor().getRGB());
                    canvas.drawRect((float) box.getMinX(), (float) box.getMinY(), (float) box.getMaxX(), (float) box.getMaxY(), paint);
                }
                drawText(canvas, paint, cell, box, marks, current);
                for (org.apache.poi.sl.usermodel.TableCell.BorderEdge edge : org.apache.poi.sl.usermodel.TableCell.BorderEdge.values()) {
                    org.apache.poi.sl.usermodel.StrokeStyle border = cell.getBorderStyle(edge);
                    if (border != null && border.getPaint() instanceof org.apache.poi.sl.usermodel.PaintStyle.SolidPaint && border.getLineWidth() > 0) {
                        android.graphics.Paint line = emo.commonkit.drawing.GraphicUtils.createPaint(4,
                                ((org.apache.poi.sl.usermodel.PaintStyle.SolidPaint) border.getPaint()).getSolidColor().getColor().getRGB(), (float) border.getLineWidth());
                        line.setPathEffect(emo.shape.control.LineFormatHelper.dash(border.getLineDash() == null ? 0 : border.getLineDash().ordinal(), line.getStrokeWidth()));
                        boolean vertical = edge == org.apache.poi.sl.usermodel.TableCell.BorderEdge.left || edge == org.apache.poi.sl.usermodel.TableCell.BorderEdge.right;
                        float x = (float) (edge == org.apache.poi.sl.usermodel.TableCell.BorderEdge.right ? box.getMaxX() : box.getMinX());
                        float y = (float) (edge == org.apache.poi.sl.usermodel.TableCell.BorderEdge.bottom ? box.getMaxY() : box.getMinY());
                        canvas.drawLine(x, y, vertical ? x : (float) box.getMaxX(), vertical ? (float) box.getMaxY() : y, line);
                    }
                }
            }
        }
    }

    private static void drawGeometry(android.graphics.Canvas canvas, org.apache.poi.sl.usermodel.SimpleShape<?, ?> shape, java.awt.geom.Rectangle2D at) {
        if (shape instanceof org.apache.poi.sl.usermodel.FreeformShape) {
            drawFreeform(canvas, (org.apache.poi.sl.usermodel.FreeformShape<?, ?>) shape);
            return;
        }
        android.graphics.RectF bounds = new android.graphics.RectF((float) at.getMinX(), (float) at.getMinY(), (float) at.getMaxX(), (float) at.getMaxY());
        boolean oval = shape.getShapeType() == org.apache.poi.sl.usermodel.ShapeType.ELLIPSE;
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        org.apache.poi.sl.usermodel.PaintStyle fill = shape.getFillStyle() == null ? null : shape.getFillStyle().getPaint();
        if (fill instanceof org.apache.poi.sl.usermodel.PaintStyle.SolidPaint) {
            paint.setColor(((org.apache.poi.sl.usermodel.PaintStyle.SolidPaint) fill).getSolidColor().getColor().getRGB());
            if (oval) {
                canvas.drawOval(bounds, paint);
            } else {
                canvas.drawRect(bounds, paint);
            }
        }
        org.apache.poi.sl.usermodel.StrokeStyle stroke = shape.getStrokeStyle();
        if (stroke != null && stroke.getPaint() instanceof org.apache.poi.sl.usermodel.PaintStyle.SolidPaint) {
            paint.setColor(((org.apache.poi.sl.usermodel.PaintStyle.SolidPaint) stroke.getPaint()).getSolidColor().getColor().getRGB());
            paint.setStyle(android.graphics.Paint.Style.STROKE);
            paint.setStrokeWidth((float) Math.max(1, stroke.getLineWidth()));
            paint.setPathEffect(emo.shape.control.LineFormatHelper.dash(stroke.getLineDash() == null ? 0 : stroke.getLineDash().ordinal(), paint.getStrokeWidth()));
            if (oval) {
                canvas.drawOval(bounds, paint);
            } else {
                canvas.drawRect(bounds, paint);
            }
        }
    }

    /** A freeform's path (the ink kept with the slide) stroked in its solid line colour and width. */
    private static void drawFreeform(android.graphics.Canvas canvas, org.apache.poi.sl.usermodel.FreeformShape<?, ?> shape) {
        org.apache.poi.sl.usermodel.StrokeStyle stroke = shape.getStrokeStyle();
        if (stroke == null || !(stroke.getPaint() instanceof org.apache.poi.sl.usermodel.PaintStyle.SolidPaint)) {
            return;
        }
        android.graphics.Path path = new android.graphics.Path();
        float[] point = new float[6];
        for (java.awt.geom.PathIterator it = shape.getPath().getPathIterator(null); !it.isDone(); it.next()) {
            switch (it.currentSegment(point)) {
                case java.awt.geom.PathIterator.SEG_MOVETO:
                    path.moveTo(point[0], point[1]);
                    break;
                case java.awt.geom.PathIterator.SEG_LINETO:
                    path.lineTo(point[0], point[1]);
                    break;
                case java.awt.geom.PathIterator.SEG_QUADTO:
                    path.quadTo(point[0], point[1], point[2], point[3]);
                    break;
                case java.awt.geom.PathIterator.SEG_CUBICTO:
                    path.cubicTo(point[0], point[1], point[2], point[3], point[4], point[5]);
                    break;
                default:
                    path.close();
            }
        }
        canvas.drawPath(path, emo.commonkit.drawing.GraphicUtils.createPaint(4,
                ((org.apache.poi.sl.usermodel.PaintStyle.SolidPaint) stroke.getPaint()).getSolidColor().getColor().getRGB(), (float) stroke.getLineWidth()));
    }

    /** The paint's solid colour, 0 (transparent) for none or another kind. */
    private static int color(org.apache.poi.sl.usermodel.PaintStyle paint) {
        return paint instanceof org.apache.poi.sl.usermodel.PaintStyle.SolidPaint
                ? ((org.apache.poi.sl.usermodel.PaintStyle.SolidPaint) paint).getSolidColor().getColor().getRGB() : 0;
    }
    /** The run's solid colour, else black. */
    private static int color(org.apache.poi.sl.usermodel.TextRun run) {
        org.apache.poi.sl.usermodel.PaintStyle color = run.getFontColor();
        return color instanceof org.apache.poi.sl.usermodel.PaintStyle.SolidPaint
                ? ((org.apache.poi.sl.usermodel.PaintStyle.SolidPaint) color).getSolidColor().getColor().getRGB() : android.graphics.Color.BLACK;
    }
    private static float fontSize(org.apache.poi.sl.usermodel.TextRun run) {
        // POI gives no size for a run that keeps the default of 18 points
        Double size = run.getFontSize();
        return size == null ? 18f : size.floatValue();
    }
}
