/*
 * Shows a floating hint while a drawing object is resized, moved, rotated or the view is zoomed,
 * and draws the rotation handle that goes with the angle hint. One lazily created TextView, label,
 * is shared by all hints: a measure method sets its text and size, a layout method places it
 * inside the parent, and the first show adds it to the parent. The update methods compute the
 * handle geometry into fields and invalidate or lay out the parent, and drawHandles and
 * drawAngleLabel paint from those fields later. hide removes the label and nulls it, so the next
 * hint builds a fresh TextView, and while label is null nothing is drawn.
 */
package emo.edit.popup;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.b.a.d.n;
import com.android.b.a.e_2;
import com.android.b.a.g;
import com.android.b.a.k;
import com.android.b.a.q;
import com.syrotro.office.base.R;

import emo.commonkit.SheetUtil;
import emo.commonkit.font.FontCanvas;
import emo.commonkit.font.FontUtil;
import emo.commonkit.DimensionUtil;
import emo.shape.warp.ObjectUtil;
import emo.draw.model.DrawObject;
import emo.draw.model.EditorView;
import emo.draw.model.ObjectContent;
import emo.draw.model.OriginObject;
import emo.main.MainApp;
import emo.main.MainTool;
import emo.wp.control.WordControl;
import emo.ebeans.Settings;

/**
 * 对象操作提示框，在移动、调整、旋转对象时，会显示一个半透明小框，提示对象当前的状态信息。
 */

public class ObjectHintOverlay {

    /**
     * Width and height of the angle label, written only by updateRotate (height there includes 5dp
     * padding above and below) and read by drawAngleLabel; updateRotateHandles uses locals of the
     * same names and leaves these fields as they were.
     */
    int textWidth;
    int textHeight;
    // 圆心坐标
    private int centerX;
    private int centerY;

    /**
     * Endpoints of the rotation handle line drawn by drawHandles; the start sits handleRadius from
     * the center on the side away from the handle, and the end also anchors the label painted by
     * drawAngleLabel.
     */
    private int handleStartX;
    private int handleStartY;
    private int handleEndX;
    private int handleEndY;

    /**
     * Endpoints of a short cross segment, 2 * handleRadius long, through the center and
     * perpendicular to the handle line.
     */
    private int handleTopX;
    private int handleTopY;
    private int handleBottomX;
    private int handleBottomY;
    /**
     * Rotation in whole degrees, truncated from the double; a value with angle % 45 == 0 (0, 45,
     * -90 and so on) switches the handle to yellow and a thicker stroke.
     */
    private int angle;

    private final g whiteColor = new g(255, 255, 255);
    private final g yellowColor = new g(255, 204, 0);

    /**
     * Evaluated when the overlay is constructed, so MainTool must already have a context at that
     * point; the same applies to rotateBackground.
     */
    private final int handleRadius = DimensionUtil.dpToPx(MainTool.getContext(), 2);
    private Drawable rotateBackground = MainTool.getContext().getResources().getDrawable(R.drawable.yozo_ui_object_rotate_message_background);

    /**
     * 是否显示提示框
     */
    private boolean enabled = false;

    /**
     * 提示框
     */
    private TextView label;

    /**
     * 提示框背景
     */
    private GradientDrawable background;

    /**
     * 测量提示框的大小并且设置提示框的显示内容
     */
    private Rect measureLabel(View canvas, String text) {
        // The label is created once and reused by measureLabel and measureAngleLabel; only a label
        // first created here gets text size 16, one created by measureAngleLabel keeps the default
        // size.
        if (label == null) {
            label = new TextView(canvas.getContext());

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            label.setLayoutParams(layoutParams);
            label.setTextColor(0xffffffff);
            label.setTextSize(16);
            label.setTypeface(FontUtil.getTypeface(Settings.fontName, Typeface.BOLD));
        }
        label.setText(text);
        Rect area = new Rect();
        label.getPaint().getTextBounds(text, 0, text.length(), area);
        // Adds 25px across and 15px down to the tight text bounds; for bounds of 200x20 the hint
        // is 225x35.
        int hintWidth = area.width() + 5 * 5;
        int hintHeight = area.height() + 5 * 3;

        // When the one-line hint is wider than the view, the text is split after the first ", "
        // into two lines; text without ", " keeps its one-line text and the unpadded area, and
        // only hintWidth and hintHeight carry the padding.
        if (canvas.getWidth() < hintWidth) {
            int i = text.indexOf(", ");
            if (i != -1) {
                String str1 = text.substring(0, i + 2);
                String str2 = text.substring(i + 2);

                String warpedText = str1 + "\n" + str2;
                label.setText(warpedText);

                Rect area1 = new Rect();
                Rect area2 = new Rect();
                label.getPaint().getTextBounds(str1, 0, str1.length(), area1);
                label.getPaint().getTextBounds(str2, 0, str2.length(), area2);

                int maxWidth = (area1.width() > area2.width()) ? area1.width() : area2.width();
                area.right = area.left + maxWidth + 5 * 5;
                area.bottom = area.top + area.height() * 2 + 5 * 3;
                hintWidth = area.width();
                hintHeight = area.height();
            }
        } else {
            area.right = area.left + hintWidth;
            area.bottom = area.top + hintHeight;
        }

        // Width and height go into both the layout params and the TextView itself so later layout
        // and measure passes keep the computed size.
        label.getLayoutParams().width = hintWidth;
        label.getLayoutParams().height = hintHeight;
        label.setHeight(hintHeight);
        label.setGravity(Gravity.NO_GRAVITY);
        label.setGravity(Gravity.CENTER);
        label.setWidth(hintWidth);

        return area;
    }

    /**
     * One gradient, translucent white to translucent black and back, is built on first use and
     * reused; each call only moves its bounds.
     */
    private Drawable createBackground(int left, int top, int right, int bottom) {
        if (background == null) {
            background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                    0x7fffffff, 0x7f000000, 0x7fffffff});
            background.setCornerRadius(4);
        }

        background.setBounds(left, top, right, bottom);

        return background;
    }

    /**
     * Places the label with no upward shift, used by showSize and showPosition.
     */
    private void layoutLabel(ViewGroup parent, int left, int top, int right, int bottom) {
        layoutLabel(parent, left, top, right, bottom, 0);
    }

    /**
     * Raises the label 30dp plus offset above the requested rect, so updateRotateHandles, passing
     * textHeight, lifts it a further label height.
     */
    private void layoutLabelAbove(ViewGroup parent, int left, int top, int right, int bottom,
                                  int offset) {
        layoutLabel(parent, left, top, right, bottom,
                DimensionUtil.dpToPx(parent.getContext(), 30) + offset);
    }

    /** Clamps the rect as layoutLabel says, adds the margin and moves it up by up pixels. */
    private void layoutLabel(ViewGroup parent, int left, int top, int right, int bottom, int up) {
        // The visible part of the parent in content coordinates, which follow the parent's scroll
        // offset.
        Rect area = new Rect(0, 0, parent.getWidth(), parent.getHeight());
        area.offset(parent.getScrollX(), parent.getScrollY());

        // Each clamp moves the rect as a whole without resizing it: with no scroll, a rect from
        // -20 to 180 becomes 0 to 200. When the rect is larger than the parent, the later right
        // and bottom checks win.
        if (left < area.left) {
            right += area.left - left;
            left = area.left;
        }
        if (top < area.top) {
            bottom += area.top - top;
            top = area.top;
        }
        if (right > area.right) {
            left += area.right - right;
            right = area.right;
        }
        if (bottom > area.bottom) {
            top += area.bottom - bottom;
            bottom = area.bottom;
        }
        // The 5dp margin is added on every side after clamping, so the laid out label is 10dp
        // wider and taller than the given rect.
        int margin = DimensionUtil.dpToPx(parent.getContext(), 5);
        label.layout(left - margin, top - margin - up,
                right + margin, bottom + margin - up);
    }

    /**
     * Sizes the angle label: text bounds width plus a fixed extra width from resources, and a
     * fixed height from resources, whatever the text height.
     */
    private Rect measureAngleLabel(View canvas, String text) {
        DimensionUtil.dpToPx(canvas.getContext(), 7);
        if (label == null) {
            label = new TextView(canvas.getContext());

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            label.setLayoutParams(layoutParams);
            label.setTextColor(0xffffffff);
            label.setTypeface(FontUtil.getTypeface(Settings.fontName, Typeface.BOLD));
        }
        label.setText("111°");
        Rect area = new Rect();

        label.getPaint().getTextBounds(text, 0, text.length(), area);

        // Width grows with the text, so "5°" gives a narrower label than "135°"; height stays the
        // same.
        int labelWidth = area.width() + canvas.getResources().getDimensionPixelSize(R.dimen.yozo_ui_object_rotate_message_width);
        int labelHeight = canvas.getResources().getDimensionPixelSize(R.dimen.yozo_ui_object_rotate_message_height);
        area.right = area.left + labelWidth;
        area.bottom = area.top + labelHeight;

        label.setText(text);
        label.getLayoutParams().width = labelWidth;
        label.getLayoutParams().height = labelHeight;
        label.setHeight(labelHeight);
        label.setGravity(Gravity.NO_GRAVITY);
        label.setGravity(Gravity.CENTER);
        label.setWidth(labelWidth);
        return area;
    }


    /**
     * 显示对象的尺寸信息，尺寸信息被包装成对象宽和对象高字符串，中间使用逗号分隔
     *
     * @param x             坐标x
     * @param y             坐标y
     * @param parent        提示框的父容器
     * @param drawingObject 对象，用来计算对象的尺寸
     */
    public void showSize(float x, float y, ViewGroup parent, DrawObject drawingObject) {
        if (!enabled)
            return;
        // The second rounding keeps at most two decimals: 3.146 becomes 314.6, rounds to 315 and
        // gives 3.15. Math.abs shows a flipped object's size as positive.
        float pixW = DimensionUtil.round(DimensionUtil.convertUnit(Math.abs(drawingObject.getWidth())), 1);
        float pixH = DimensionUtil.round(DimensionUtil.convertUnit(Math.abs(drawingObject.getHeight())), 1);
        pixW = (float) Math.round(pixW * 100) / 100;
        pixH = (float) Math.round(pixH * 100) / 100;

        String text = parent.getContext().getString(R.string.a0000_object_width) + ": "
                + pixW + parent.getContext().getString(R.string.a0000_object_unit)
                + ", " + parent.getContext().getString(R.string.a0000_object_height)
                + ": " + pixH + parent.getContext().getString(R.string.a0000_object_unit);
        Rect area = measureLabel(parent, text);
        int width = area.width();
        int height = area.height();
        // The hint starts at x and its bottom edge sits 30px above y; showPosition instead centers
        // it on x.
        int left = (int) x;
        int top = (int) y - height - 30;
        int right = (int) x + width;
        int bottom = (int) y - 30;
        layoutLabel(parent, left, top, right, bottom);
        // Background and addView happen only while the label is detached, so later calls on the
        // attached label just move it through layoutLabel.
        if (label.getParent() == null) {
            label.setBackgroundDrawable(createBackground(left, top, right, bottom));
            parent.addView(label);
        }
    }

    /**
     * 显示对象位置信息
     *
     * @param x             坐标x
     * @param y             坐标y
     * @param parent        提示框的父容器
     * @param originObject  原始对象，用来获取格式原点
     * @param drawingObject 对象，用来计算位置信息
     */

    public void showPosition(float x, float y, ViewGroup parent, OriginObject originObject, DrawObject drawingObject) {
        if (!enabled)
            return;

        if (drawingObject == null)
            return;
        // The offsets stay zero when the origin is null or the parent is a WordControl, so there
        // the raw object position is shown.
        double originX = 0.0;
        double originY = 0.0;
        // 非文字处理视图中减去格式原点
        n documentOrigin = originObject.getOrigin();
        if (documentOrigin != null && !(parent instanceof WordControl)) {
            originX = documentOrigin.a();
            originY = documentOrigin.b();
        }
        float pixX = DimensionUtil.round(DimensionUtil.convertUnit((float) (drawingObject.getX() - originX)), 1);
        float pixY = DimensionUtil.round(DimensionUtil.convertUnit((float) (drawingObject.getY() - originY)), 1);

        pixX = (float) Math.round(pixX * 100) / 100;
        pixY = (float) Math.round(pixY * 100) / 100;
        String text = "x: " + pixX + parent.getContext().getString(R.string.a0000_object_unit)
                + ", y: " + pixY + parent.getContext().getString(R.string.a0000_object_unit);

        Rect area = measureLabel(parent, text);

        int width = area.width();
        int height = area.height();
        // With width / 2 truncated, an odd width makes the rect one pixel narrower than measured.
        int left = (int) x - width / 2;
        int top = (int) y - height - 30;
        int right = (int) x + width / 2;
        int bottom = (int) y - 30;
        layoutLabel(parent, left, top, right, bottom);
        if (label.getParent() == null) {
            label.setBackgroundDrawable(createBackground(left, top, right, bottom));
            parent.addView(label);
        }
    }

    /**
     * 隐藏提示框
     */
    public void hide(ViewGroup parent) {
        // Nulling the label ends all drawing in drawHandles and drawAngleLabel and makes the next
        // show recreate and re-add it.
        if (label != null) {
            parent.removeView(label);
            label = null;
        }

    }

    /**
     * Computes the handle geometry for the rotation overlay and invalidates the parent so
     * drawHandles and drawAngleLabel repaint with it; the selection is deactivated first. The
     * label is measured but not laid out or added here.
     */
    public void updateRotate(ViewGroup parent, EditorView view, DrawObject drawingObject, double scaleX, double scaleY, n origin) {

        drawingObject.getSelection().setActive(false);
        n center = drawingObject.getCenter(scaleX, scaleY, origin);
        centerX = (int) center.a();
        centerY = (int) center.b();
        ObjectContent obj = drawingObject.getContent();
        double angleInDegrees;
        /* 判断是否对象在编辑模式才能执行以下判断判断是否编辑公式,编辑公式则角度为0 */
        if (obj != null && obj.isEditing() && (obj.getContentType() == 7
                && SheetUtil.isEditingFormula(drawingObject.getDocument(), drawingObject.getContentIndex(), drawingObject.getSheetIndex())
                || obj.getContentType() != 7)) {
            // The angle is forced to 0 while the content is being edited, except for content type
            // 7 when no formula is being edited; only in the other case is the selection updated.
            angleInDegrees = 0;
        } else {
            angleInDegrees = drawingObject.getRotation();
            drawingObject.getSelection().update();
        }
        this.angle = (int) angleInDegrees;
        Rect rect = measureAngleLabel(parent, angle + "°");
        textWidth = rect.width();
        // Adds 5dp above and below to the measured label height, and this padded value is what
        // drawAngleLabel uses for the background height.
        textHeight = rect.height() + DimensionUtil.dpToPx(parent.getContext(), 5) * 2;
        double degree = angleInDegrees * Math.PI / 180;
        double draggerLineX = center.a();

        // Handle length plus half the label diagonal; with a 60x40 label, 3600/4 + 1600/4 = 1300,
        // whose root is about 36, so the handle reaches past the label center.
        double rotateDraggerOffset = ObjectUtil.rotateHandleLength
                + Math.sqrt((textHeight * textHeight) / 4
                + (textWidth * textWidth) / 4);

        // Starts as the scaled object height, 6px more for content type 7, and is turned into the
        // coordinate of the top edge midpoint below.
        double draggerLineY = scaleY * drawingObject.getHeight();
        if (obj != null && obj.getContentType() == 7) {
            draggerLineY = draggerLineY + 6;
        }
        // The 0 degree branch gives the same point as the rotated formula with sin 0 and cos 1:
        // half the height above the center.
        if (degree != 0) {
            double cos = Math.cos(degree);
            double sin = Math.sin(degree);
            double halfLength = draggerLineY / 2;
            draggerLineX += halfLength * sin;
            draggerLineY = center.b() - halfLength * cos;
        } else {
            draggerLineY = center.b() - draggerLineY / 2;
        }

        double cos = Math.cos(degree);
        double sin = Math.sin(degree);
        // Unrotated, the start is handleRadius below the center and the end lies
        // rotateDraggerOffset above the top edge midpoint; at 90 degrees both move to the
        // horizontal axis.
        handleStartX = (int) Math.round(centerX - handleRadius * sin);
        handleStartY = (int) Math.round(centerY + handleRadius * cos);
        handleEndX = (int) Math.round(draggerLineX + (rotateDraggerOffset - 0) * sin);
        handleEndY = (int) Math.round(draggerLineY - (rotateDraggerOffset - 0) * cos);

        // At 0 degrees this segment runs horizontally from centerX - handleRadius to centerX +
        // handleRadius.
        handleTopX = (int) Math.round(centerX - handleRadius * cos);
        handleTopY = (int) Math.round(centerY - handleRadius * sin);
        handleBottomX = (int) Math.round(centerX + handleRadius * cos);
        handleBottomY = (int) Math.round(centerY + handleRadius * sin);
        // Only invalidates; the paint happens when the parent draws and calls drawHandles and
        // drawAngleLabel.
        parent.invalidate();

    }

    /**
     * Like updateRotate, but with half the handle length, no padding on the label height, and the
     * handle cut short at the label border; the label is then laid out at the far end of the
     * handle and added to the parent.
     */
    public void updateRotateHandles(ViewGroup parent, EditorView view, DrawObject drawingObject, double scaleX, double scaleY, n origin) {
        drawingObject.getSelection().setActive(false);
        n center = drawingObject.getCenter(scaleX, scaleY, origin);
        centerX = (int) center.a();
        centerY = (int) center.b();
        ObjectContent obj = drawingObject.getContent();
        double angleInDegrees;
        /* 判断是否对象在编辑模式才能执行以下判断判断是否编辑公式,编辑公式则角度为0 */
        if (obj != null && obj.isEditing() && (obj.getContentType() == 7
                && SheetUtil.isEditingFormula(drawingObject.getDocument(), drawingObject.getContentIndex(), drawingObject.getSheetIndex())
                || obj.getContentType() != 7)) {
            angleInDegrees = 0;
        } else {
            angleInDegrees = drawingObject.getRotation();
            drawingObject.getSelection().update();
        }
        this.angle = (int) angleInDegrees;

        Rect rect = measureAngleLabel(parent, angle + "°");
        int textWidth = rect.width();
        int textHeight = rect.height();
        double degree = angleInDegrees * Math.PI / 180;
        double draggerLineX = center.a();

        double rotateDraggerOffset = ObjectUtil.rotateHandleLength / 2.0
                + Math.sqrt((textHeight * textHeight) / 4
                + (textWidth * textWidth) / 4);

        double draggerLineY = scaleY * drawingObject.getHeight();
        if (obj != null && obj.getContentType() == 7) {
            draggerLineY = draggerLineY + 6;
        }

        // 计算旋转手柄起点（对象上边缘中点）
        double cos = Math.cos(degree);
        double sin = Math.sin(degree);
        double halfLength = draggerLineY / 2;
        draggerLineX += halfLength * sin;
        draggerLineY = center.b() - halfLength * cos;

        // 计算提示框中心
        double labelCenterX = draggerLineX + rotateDraggerOffset * sin;
        // The label center lies the full offset out along the rotated handle direction from the
        // top edge midpoint.
        double labelCenterY = draggerLineY - rotateDraggerOffset * cos;

        // 假设提示框为长方形, 计算出提示框上旋转手柄交汇的点
        // 提示框上下边缘短
        double tan = Math.tan(degree);
        double absCos = Math.abs(cos);
        double absTan = Math.abs(tan);
        // Chooses the label edge the handle crosses: when |tan| is below width/height it is the
        // top or bottom, cut back by (height/2)/|cos|, else a side, cut back by (width/2)/|sin|.
        // For a 60x40 label, 0 degrees removes 20 and 90 degrees removes 30.
        if (absTan < (double) textWidth / (double) textHeight) {
            rotateDraggerOffset -= textHeight / 2 / absCos;
        } else {
            rotateDraggerOffset -= textWidth / 2 / Math.abs(sin);
        }

        // The start point does not depend on the offset change above; only the end point uses the
        // shortened offset.
        handleStartX = (int) Math.round(centerX - handleRadius * sin);
        handleStartY = (int) Math.round(centerY + handleRadius * cos);
        handleEndX = (int) Math.round(draggerLineX + (rotateDraggerOffset - 0) * sin);
        handleEndY = (int) Math.round(draggerLineY - (rotateDraggerOffset - 0) * cos);

        handleTopX = (int) Math.round(centerX - handleRadius * cos);
        handleTopY = (int) Math.round(centerY - handleRadius * sin);
        handleBottomX = (int) Math.round(centerX + handleRadius * cos);
        handleBottomY = (int) Math.round(centerY + handleRadius * sin);
        // The label rect is centered on the label center before layoutLabelAbove clamps it to the
        // parent and lifts it.
        int left = (int) labelCenterX - textWidth / 2;
        int top = (int) labelCenterY - textHeight / 2;
        int right = (int) labelCenterX + textWidth / 2;
        int bottom = (int) labelCenterY + textHeight / 2;

        // Lifts by 30dp plus textHeight beyond the handle geometry.
        layoutLabelAbove(parent, left, top, right, bottom, textHeight);
        if (label.getParent() == null) {
            label.setBackgroundResource(R.drawable.yozo_ui_object_rotate_message_background);
            parent.addView(label);
        }
        // Keeps the label above the parent's other children while it rotates.
        label.bringToFront();
    }

    /**
     * 显示缩放的百分比比例
     */
    public void showZoom(EditorView view) {
        // Shows the view scale as a percentage, such as 1.25 giving " 125% ", with the label's
        // bottom right corner at the middle of the parent.
        if (!enabled)
            return;
        ViewGroup parent = view.getComponent();
        float x = parent.getRight() / 2F;
        float y = parent.getBottom() / 2F;
        String text = " " + (int) (view.getViewScale() * 100) + "% ";
        Rect area = measureLabel(parent, text);
        int width = area.width();
        int height = area.height();
        int right = (int) x;
        int left = right - width;
        int bottom = (int) y;
        int top = bottom - height;
        // Laid out directly, so unlike the other hints this one is not clamped into the parent and
        // gets no margin.
        label.layout(left, top, right, bottom);
        if (label.getParent() == null) {
            label.setBackgroundDrawable(createBackground(left, top, right, bottom));
            parent.addView(label);
        }
    }

    /**
     * Paints the angle text on its background near the handle end, 80px higher, using the
     * textWidth and textHeight fields from updateRotate. The canvas must be a FontCanvas, since
     * the cast below fails for any other kind.
     */
    public void drawAngleLabel(q canvas) {
        if (label != null) {
            canvas.setColor(whiteColor);
            canvas.setStroke(new e_2(angle % 45 == 0 ? 1.3f : 1f));
            Canvas gfx = (Canvas) ((FontCanvas) canvas).getCanvas();
            // Background spans textWidth across, centered on handleEndX, and textHeight down from
            // 80px above handleEndY.
            rotateBackground.setBounds(handleEndX - textWidth / 2,
                    handleEndY - 80,
                    handleEndX - textWidth / 2 + textWidth,
                    handleEndY + textHeight - 80);
            rotateBackground.draw(gfx);
            // Font size is 16sp converted to pixels with the app's display metrics.
            k font = new k(null, 1,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                            MainApp.getInstance().getResources().getDisplayMetrics()));
            canvas.setFont(font);
            // The text starts a quarter of the label width left of the handle end and its baseline
            // sits 5dp below the label middle, using the same 80px lift.
            canvas.drawString(angle + "°",
                    handleEndX - textWidth / 4,
                    handleEndY + textHeight / 2 +
                            DimensionUtil.dpToPx(MainApp.getInstance().getContext(), 5) - 80);
        }

    }

    /**
     * 绘制旋转手柄
     */
    public void drawHandles(q canvas) {
        // Only draws while enabled and while a label exists, so after hide nothing is painted.
        if (!enabled) {
            return;
        }
        if (label != null) {
            canvas.setColor(angle % 45 == 0 ? yellowColor : whiteColor);
            canvas.setStroke(new e_2(angle % 45 == 0 ? 1.3f : 1f));
            canvas.drawLine(handleStartX, handleStartY, handleEndX, handleEndY);
            canvas.drawLine(handleTopX, handleTopY, handleBottomX, handleBottomY);
            // An 8x8 oval whose bounds start 4 units left and above the center, so it is centered
            // on it.
            canvas.drawOval(centerX - 4, centerY - 4, 8, 8);
        }
    }

}
