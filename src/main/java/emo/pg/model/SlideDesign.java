package emo.pg.model;

/**
 * Part of the document engine's stand-in (see README): the slide editor's design actions on POI's
 * slide show. A .pptx slide's transition (its p:transition element, written through the slide's
 * DOM, as POI has no model of it), its layout from the master and the selected text box's font. A .ppt keeps its transitions, layouts and design.
 */
public final class SlideDesign {
    private static final String P = "http://schemas.openxmlformats.org/presentationml/2006/main";
    /** The transition effects the lists offer after none, by the engine's number: the element in p:transition. */
    private static final int[] EFFECTS = {20, 21, 17, 18, 19};
    private static final String[] EFFECT_ELEMENTS = {"fade", "push", "wipe", "split", "cover"};
    /** The layouts of the layout lists, in their order. */
    private static final org.apache.poi.xslf.usermodel.SlideLayout[] LAYOUTS = {
            org.apache.poi.xslf.usermodel.SlideLayout.TITLE, org.apache.poi.xslf.usermodel.SlideLayout.TITLE_AND_CONTENT,
            org.apache.poi.xslf.usermodel.SlideLayout.SECTION_HEADER, org.apache.poi.xslf.usermodel.SlideLayout.TWO_OBJ,
            org.apache.poi.xslf.usermodel.SlideLayout.TITLE_ONLY, org.apache.poi.xslf.usermodel.SlideLayout.BLANK};

    private SlideDesign() {
    }

    /** The current slide of a .pptx, else null. */
    private static org.apache.poi.xslf.usermodel.XSLFSlide current(PresentationModel presentation) {
        return presentation.getPoiSlideShow() instanceof org.apache.poi.xslf.usermodel.XMLSlideShow && presentation.getSlideCount() > 0
                ? ((org.apache.poi.xslf.usermodel.XMLSlideShow) presentation.getPoiSlideShow()).getSlides().get(presentation.getSlideIndex()) : null;
    }

    private static org.w3c.dom.Element child(org.w3c.dom.Node parent, String name) {
        for (org.w3c.dom.Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof org.w3c.dom.Element && (name == null || name.equals(node.getLocalName()) && P.equals(node.getNamespaceURI()))) {
                return (org.w3c.dom.Element) node;
            }
        }
        return null;
    }

    /** The current slide's transition: 0 none, -1 one the lists do not offer (or a .ppt's). */
    public static int transition(PresentationModel presentation) {
        return transition(current(presentation));
    }

    /** The .pptx slide's transition: 0 none, -1 one the lists do not offer (or no slide). */
    public static int transition(org.apache.poi.xslf.usermodel.XSLFSlide slide) {
        if (slide == null) {
            return -1;
        }
        org.w3c.dom.Element transition = child(slide.getXmlObject().getDomNode(), "transition");
        org.w3c.dom.Element effect = transition == null ? null : child(transition, null);
        if (effect == null) {
            return 0;
        }
        int at = java.util.Arrays.asList(EFFECT_ELEMENTS).indexOf(effect.getLocalName());
        return at < 0 ? -1 : EFFECTS[at];
    }

    /** {scope, effect}: the effect on the current slide (scope 1) or on every slide (0); effect 0 removes the transition. */
    public static void setTransition(PresentationModel presentation, int[] value) {
        int at = -1;
        for (int i = 0; i < EFFECTS.length; i++) {
            at = EFFECTS[i] == value[1] ? i : at;
        }
        if (current(presentation) == null || at < 0 && value[1] != 0) {
            return;
        }
        java.util.List<org.apache.poi.xslf.usermodel.XSLFSlide> slides = value[0] == 0
                ? ((org.apache.poi.xslf.usermodel.XMLSlideShow) presentation.getPoiSlideShow()).getSlides()
                : java.util.Collections.singletonList(current(presentation));
        for (org.apache.poi.xslf.usermodel.XSLFSlide slide : slides) {
            org.w3c.dom.Node root = slide.getXmlObject().getDomNode();
            org.w3c.dom.Element old = child(root, "transition");
            if (old != null) {
                root.removeChild(old);
            }
            if (at >= 0) {
                org.w3c.dom.Element transition = root.getOwnerDocument().createElementNS(P, "p:transition");
                transition.appendChild(root.getOwnerDocument().createElementNS(P, "p:" + EFFECT_ELEMENTS[at]));
                // the schema's order: after the slide's content and colour map, before its timing and extensions
                org.w3c.dom.Node after = child(root, "timing") != null ? child(root, "timing") : child(root, "extLst");
                root.insertBefore(transition, after);
            }
        }
    }

    /** The current slide's layout: its place in the layout list, -1 one the list does not offer (or a .ppt's). */
    public static int layout(PresentationModel presentation) {
        org.apache.poi.xslf.usermodel.XSLFSlide slide = current(presentation);
        org.apache.poi.xslf.usermodel.XSLFSlideLayout layout = slide == null ? null : slideLayout(slide);
        return layout == null ? -1 : java.util.Arrays.asList(LAYOUTS).indexOf(layout.getType());
    }

    /** The layout the .pptx slide's relation names (as the slide keeps the layout it read first), or null. */
    public static org.apache.poi.xslf.usermodel.XSLFSlideLayout slideLayout(org.apache.poi.xslf.usermodel.XSLFSlide slide) {
        for (org.apache.poi.ooxml.POIXMLDocumentPart part : slide.getRelations()) {
            if (part instanceof org.apache.poi.xslf.usermodel.XSLFSlideLayout) {
                return (org.apache.poi.xslf.usermodel.XSLFSlideLayout) part;
            }
        }
        return null;
    }

    /**
     * Gives the current slide the layout at the place in the layout list, of its master: its
     * relation to its layout points at that one under its id (POI's slide keeps the layout it
     * read first; the file and the relations have the new one).
     */
    public static void setLayout(PresentationModel presentation, int position) {
        setLayout(current(presentation), position);
    }

    /** Gives the .pptx slide the layout at the place in the layout list, of its master. */
    public static void setLayout(org.apache.poi.xslf.usermodel.XSLFSlide slide, int position) {
        if (slide == null || position < 0 || position >= LAYOUTS.length) {
            return;
        }
        org.apache.poi.xslf.usermodel.XSLFSlideLayout layout = slideLayout(slide);
        if (layout != null) {
            setLayout(slide, layout.getSlideMaster().getLayout(LAYOUTS[position]));
        }
    }

    /** Points the .pptx slide's relation to its layout at the layout (none: it keeps its own). */
    public static void setLayout(org.apache.poi.xslf.usermodel.XSLFSlide slide, org.apache.poi.xslf.usermodel.XSLFSlideLayout layout) {
        for (org.apache.poi.ooxml.POIXMLDocumentPart.RelationPart relation : slide.getRelationParts()) {
            if (relation.getDocumentPart() instanceof org.apache.poi.xslf.usermodel.XSLFSlideLayout) {
                if (layout != null && layout != relation.getDocumentPart()) {
                    String id = relation.getRelationship().getId();
                    slide.getPackagePart().removeRelationship(id);
                    slide.addRelation(id, org.apache.poi.xslf.usermodel.XSLFRelation.SLIDE_LAYOUT, layout);
                }
                return;
            }
        }
    }

    /** The alignments by their number: 0 left, 1 centre, 2 right, 3 justified, 4 distributed. */
    public static final java.util.List<org.apache.poi.sl.usermodel.TextParagraph.TextAlign> ALIGNS = java.util.Arrays.asList(
            org.apache.poi.sl.usermodel.TextParagraph.TextAlign.LEFT, org.apache.poi.sl.usermodel.TextParagraph.TextAlign.CENTER,
            org.apache.poi.sl.usermodel.TextParagraph.TextAlign.RIGHT, org.apache.poi.sl.usermodel.TextParagraph.TextAlign.JUSTIFY,
            org.apache.poi.sl.usermodel.TextParagraph.TextAlign.DIST);

    /**
     * The selected text box's format, of its first run: 0 size, 1 font, 2 colour, 3 to 6 bold,
     * italic, underline, strikeout, 7 alignment (0 left, 1 centre, 2 right, 3 justified, 4
     * distributed), 10 line spacing, 12 vertical alignment (0 top, 1 middle, 2 bottom, 3 and 4
     * justified and distributed); null without a text box selected.
     */
    public static Object[] textFormat(org.apache.poi.sl.usermodel.Shape<?, ?> selected) {
        java.util.List<org.apache.poi.sl.usermodel.TextRun> runs = runs(selected);
        if (runs.isEmpty() || !(selected instanceof org.apache.poi.sl.usermodel.TextShape)) {
            return null;
        }
        org.apache.poi.sl.usermodel.TextRun run = runs.get(0);
        org.apache.poi.sl.usermodel.TextParagraph<?, ?, ?> paragraph = ((org.apache.poi.sl.usermodel.TextShape<?, ?>) selected).getTextParagraphs().get(0);
        org.apache.poi.sl.usermodel.PaintStyle color = run.getFontColor();
        org.apache.poi.sl.usermodel.TextParagraph.TextAlign align = paragraph.getTextAlign();
        Double spacing = paragraph.getLineSpacing();
        return new Object[]{run.getFontSize() == null ? 18 : (int) Math.round(run.getFontSize()), run.getFontFamily(),
                color instanceof org.apache.poi.sl.usermodel.PaintStyle.SolidPaint
                        ? ((org.apache.poi.sl.usermodel.PaintStyle.SolidPaint) color).getSolidColor().getColor().getRGB() : null,
                run.isBold(), run.isItalic(), run.isUnderlined(), run.isStrikethrough(),
                align == null ? 0 : ALIGNS.indexOf(align),
                null, null, spacing == null || spacing < 0 ? 0f : spacing.floatValue() / 100, null,
                ((org.apache.poi.sl.usermodel.TextShape<?, ?>) selected).getVerticalAlignment().ordinal()};
    }

    /** Formats the selected text box's text: its size (124, points), bold (53) or colour (58, ARGB). */
    public static void formatText(org.apache.poi.sl.usermodel.Shape<?, ?> selected, int action, Object value) {
        for (org.apache.poi.sl.usermodel.TextRun run : runs(selected)) {
            if (action == 124) {
                run.setFontSize(((Number) value).doubleValue());
            } else if (action == 53) {
                run.setBold((Boolean) value);
            } else {
                run.setFontColor(new java.awt.Color((Integer) value, true));
            }
        }
    }

    /** The runs of the shape's text (of a table's cells). */
    public static java.util.List<org.apache.poi.sl.usermodel.TextRun> runs(org.apache.poi.sl.usermodel.Shape<?, ?> shape) {
        java.util.List<org.apache.poi.sl.usermodel.TextRun> runs = new java.util.ArrayList<>();
        for (org.apache.poi.sl.usermodel.TextParagraph<?, ?, ?> paragraph : paragraphs(shape)) {
            runs.addAll(paragraph.getTextRuns());
        }
        return runs;
    }
    /** The paragraphs of the shape's text: a text shape's, or each cell's of a table, row by row. */
    public static java.util.List<org.apache.poi.sl.usermodel.TextParagraph<?, ?, ?>> paragraphs(org.apache.poi.sl.usermodel.Shape<?, ?> shape) {
        java.util.List<org.apache.poi.sl.usermodel.TextParagraph<?, ?, ?>> paragraphs = new java.util.ArrayList<>();
        if (shape instanceof org.apache.poi.sl.usermodel.TextShape) {
            paragraphs.addAll(((org.apache.poi.sl.usermodel.TextShape<?, ?>) shape).getTextParagraphs());
        } else if (shape instanceof org.apache.poi.sl.usermodel.TableShape) {
            org.apache.poi.sl.usermodel.TableShape<?, ?> table = (org.apache.poi.sl.usermodel.TableShape<?, ?>) shape;
            for (int row = 0; row < table.getNumberOfRows(); row++) {
                for (int column = 0; column < table.getNumberOfColumns(); column++) {
                    if (table.getCell(row, column) != null) {
                        paragraphs.addAll(table.getCell(row, column).getTextParagraphs());
                    }
                }
            }
        }
        return paragraphs;
    }
}
