package emo.shape.control;

/**
 * Document engine stand-in: only the members the app calls; see README. The selected object's 3-D
 * effect (101): a depth towards one of the directions of {@link LineFormatHelper#DIRECTIONS}, on a
 * Word rectangle its o:extrusion (its viewpoint on that side), on a DrawingML object its a:scene3d
 * (an oblique camera from that side) and a:sp3d (the depth); the views draw its sides.
 */
public class ShapeFormatHelper {
    /** The 3-D effects' codes (101; 20 none), in the order of their directions. */
    static final int[] DEPTHS = {0, 1, 14, 19, 18, 15, 3};
    /** The oblique cameras of the directions. */
    private static final String[] CAMERAS = {"obliqueBottomRight", "obliqueBottom", "obliqueBottomLeft", "obliqueRight", "obliqueLeft", "obliqueTopRight", "obliqueTop"};
    /** A 3-D effect's depth, in points. */
    static final float DEPTH = 6;
    /** The namespaces of DrawingML and of VML's Office extensions. */
    private static final String A = "http://schemas.openxmlformats.org/drawingml/2006/main";
    private static final String O = "urn:schemas-microsoft-com:office:office";

    public ShapeFormatHelper() {
    }
    public static void clearFormat(emo.shape.warp.EditController mediator) {
    }
    public static void setFormatColor(emo.shape.warp.EditController mediator, java.lang.Integer color) {
    }
    public static void setFormatDirection(emo.shape.warp.EditController mediator, java.lang.Integer direction) {
    }
    public static void setFormatEnabled(emo.shape.warp.EditController mediator, java.lang.Boolean enabled) {
    }
    public static void setFormatLevel(emo.shape.warp.EditController mediator, java.lang.Integer level) {
    }
    public static void setFormatOffset(emo.shape.warp.EditController mediator, java.lang.Integer offset) {
    }
    public static void setFormatStyle(emo.shape.warp.EditController mediator, java.lang.Integer style) {
    }
    /** 101: gives the selected object the 3-D effect of the code (20 none) and shows it. */
    public static void setFormatType(emo.shape.warp.EditController mediator, java.lang.Integer type) {
        java.lang.Object properties = emo.shape.warp.ArrayModel.properties();
        int at = LineFormatHelper.index(DEPTHS, type);
        org.w3c.dom.Element element;
        if (properties instanceof org.w3c.dom.Element) {
            element = (org.w3c.dom.Element) properties;
            LineFormatHelper.removeChildren(element, O, "extrusion");
            if (at >= 0) {
                org.w3c.dom.Element extrusion = (org.w3c.dom.Element) element.appendChild(element.getOwnerDocument().createElementNS(O, "o:extrusion"));
                extrusion.setAttributeNS(LineFormatHelper.VML, "v:ext", "view");
                extrusion.setAttribute("on", "t");
                extrusion.setAttribute("backdepth", DEPTH + "pt");
                extrusion.setAttribute("viewpoint", LineFormatHelper.DIRECTIONS[at][0] * 100 + "pt," + LineFormatHelper.DIRECTIONS[at][1] * 100 + "pt");
            }
        } else if (properties instanceof org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties) {
            org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties shape = (org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties) properties;
            if (shape.isSetScene3D()) {
                shape.unsetScene3D();
            }
            if (shape.isSetSp3D()) {
                shape.unsetSp3D();
            }
            if (at >= 0) {
                // the camera and the light by DOM: POI's schemas hold no classes of them
                element = (org.w3c.dom.Element) shape.addNewScene3D().getDomNode();
                org.w3c.dom.Element camera = (org.w3c.dom.Element) element.appendChild(element.getOwnerDocument().createElementNS(A, "a:camera"));
                camera.setAttribute("prst", CAMERAS[at]);
                org.w3c.dom.Element light = (org.w3c.dom.Element) element.appendChild(element.getOwnerDocument().createElementNS(A, "a:lightRig"));
                light.setAttribute("rig", "threePt");
                light.setAttribute("dir", "t");
                shape.addNewSp3D().setExtrusionH(org.apache.poi.util.Units.toEMU(DEPTH));
            }
        } else {
            return;
        }
        mediator.fireChangeEvent(null, 0);
    }
    public static void setFormatValue(emo.shape.warp.EditController mediator, int a1, java.lang.Float value) {
    }
    public static void setFormatValues(emo.shape.warp.EditController mediator, java.lang.Object value, int a2) {
    }
    /** 101's answer: the code of the object's 3-D effect (20 none). */
    public static int depth(java.lang.Object properties) {
        if (properties instanceof org.w3c.dom.Element) {
            org.w3c.dom.Element extrusion = LineFormatHelper.child((org.w3c.dom.Element) properties, O, "extrusion");
            if (extrusion == null || extrusion.getAttribute("on").matches("f|false|")) {
                return 20;
            }
            String[] viewpoint = extrusion.getAttribute("viewpoint").split(",");
            return viewpoint.length < 2 ? 20 : LineFormatHelper.code(DEPTHS, 20, points(viewpoint[0]) / 100, points(viewpoint[1]) / 100);
        }
        if (!(properties instanceof org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties)
                || !((org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties) properties).isSetScene3D()) {
            return 20;
        }
        org.w3c.dom.Element camera = LineFormatHelper.child((org.w3c.dom.Element) ((org.openxmlformats.schemas.drawingml.x2006.main.CTShapeProperties) properties).getScene3D().getDomNode(), A, "camera");
        int at = camera == null ? -1 : java.util.Arrays.asList(CAMERAS).indexOf(camera.getAttribute("prst"));
        return at < 0 ? 20 : DEPTHS[at];
    }
    /** A VML length (pt, pc, mm, cm or in; bare points) in points. */
    static float points(String value) {
        value = value.trim();
        float scale = value.endsWith("mm") ? 72 / 25.4f : value.endsWith("cm") ? 72 / 2.54f : value.endsWith("in") ? 72 : value.endsWith("pc") ? 12 : 1;
        return Float.parseFloat(value.replaceAll("[a-z]+$", "").trim()) * scale;
    }
}
