/*
 * Draws an animated loading ring that turns into a check mark or a cross. Each onDraw call
 * advances the state by one frame and schedules the next frame 6 ms later until the final stroke
 * is complete. The ring grows 2 percent a frame up to 96, then keeps spinning by 5 degrees a frame
 * until setOnDrawCheckMark is called, after which it closes to 100 and the mark strokes begin. All
 * geometry comes from the pixel width read from the layout in the two-argument constructor.
 */
package com.syrotro.office.phone.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.syrotro.architecture.tools.DensityUtil;
import com.syrotro.office.phone.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自定义进度条控件
 *
 */
public class DrawCheckMarkView extends View {
    /**
     * Ring completion in percent: it rises by 2 per frame and the mark is drawn only once it
     * reaches 100.
     */
    private int progress = 0;
    /**
     * Current stroke lengths in pixels; x and y grow together, so each stroke is drawn at 45
     * degrees.
     */
    private int line1X = 0, line1Y = 0;
    private int line2X = 0, line2Y = 0;
    //对勾的厚度要尽量为偶数，方便绘制衔接
    private int lineThick = 2;
    Paint paint;
    int checkStartX;
    int center;
    int radius;
    RectF rectF;

    /**
     * Makes the second check stroke start from wherever the first stroke ended, and this is set
     * only once.
     */
    boolean secLineIndited = false;//第二条线是否针对第一条线绘制过了

    private boolean isDrawCheckMark = false;
    private boolean isDrawingCheckFlag = true;
    int startAngle = 270;

    float totalWidth;

    public DrawCheckMarkView(Context context) {
        super(context);
    }

    /**
     * Length limit for each cross stroke, two fifths of the width; a 150 px view gives 60.
     */
    int maxLineIncrement;

    public DrawCheckMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The leading digits of android:layout_width are taken as dp. For example, "60dp" gives
        // 60, which is then converted to pixels.
        Pattern p = Pattern.compile("\\d*");
        String width = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "layout_width");
        Matcher m = p.matcher(width);
        if (m.find()) {
            totalWidth = Float.valueOf(m.group());
        }
        totalWidth = DensityUtil.dp2px(context, totalWidth);
        // Only this constructor measures the width and calls init.
        maxLineIncrement = (int) (2 * totalWidth / 5);
        init();
    }

    public DrawCheckMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    void init() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.yozo_ui_main_text_color));
        paint.setStrokeWidth(lineThick);
        paint.setStyle(Paint.Style.STROKE);
        //抗锯齿
        paint.setAntiAlias(true);
        // With totalWidth 150 px this gives center 75 and radius 73, the ring inset by the stroke
        // thickness. It also gives a check start x of 45, cross starts at x 105 and x 45, and a
        // cross start y of 45.
        center = (int) (totalWidth / 2f);
        radius = (int) (totalWidth / 2f) - lineThick;
        checkStartX = (int) (center - totalWidth / 5);
        line1StartX = (int) (center + totalWidth / 5);
        lineStartY = (int) (center - totalWidth / 5);
        line2StartX = (int) (center - totalWidth / 5);

        rectF = new RectF(center - radius, center - radius, center + radius, center + radius);

    }

    int line1StartX;
    int lineStartY;
    int line2StartX;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // From 0 in steps of 2, progress passes 94 to 96 and then stays there while
        // isDrawCheckMark is false. Only startAngle changes in that phase, which makes the arc
        // spin.
        if (progress >= 95 && !isDrawCheckMark) {
            startAngle = startAngle - 5;
        } else if (progress < 100) {
            progress += 2;
        }
        paint.setColor(isDrawingCheckFlag ? getResources().getColor(R.color.yozo_ui_main_text_color) : getResources().getColor(R.color.yozo_ui_color_red));
        // A negative sweep draws counter-clockwise; integer division gives 96 → -345 and 100 →
        // -360, a full circle.
        int sweepAngle = progress * -360 / 100;
        canvas.drawArc(rectF, startAngle, sweepAngle, false, this.paint);
        if (progress >= 100) {
            if (isDrawingCheckFlag) {
                //画对勾的第一笔
                if (line1X < radius / 3) {
                    line1X += 2;
                    line1Y += 2;
                }
                canvas.drawLine(checkStartX, center, checkStartX + line1X, center + line1Y, this.paint);
                if (line1X >= radius / 3) {
                    //画对勾的第二笔
                    if (!secLineIndited) {
                        line2X = line1X;
                        line2Y = line1Y;
                        secLineIndited = true;
                    }
                    // The long stroke rises 2 px for every 2 px it moves right until line2X passes
                    // radius. From 24, it ends at 74, which is 50 px up from the end of the first
                    // stroke.
                    if (line2X <= radius) {
                        line2X += 2;
                        line2Y -= 2;
                    }
                    // Starting half a stroke width to the left makes the two check strokes overlap
                    // at the joint.
                    canvas.drawLine(checkStartX + line1X - lineThick / 2, center + line1Y, checkStartX + line2X, center + line2Y, this.paint);
                }
            } else {
                //画一条线
                if (line1X < maxLineIncrement) {
                    line1X += 2;
                    line1Y += 2;
                }
                canvas.drawLine(line1StartX, lineStartY, line1StartX - line1X, lineStartY + line1Y, this.paint);

                //画另外一条线
                if (line1X >= maxLineIncrement && line2X < maxLineIncrement) {
                    line2X += 2;
                    line2Y += 2;
                }
                canvas.drawLine(line2StartX, lineStartY, line2StartX + line2X, lineStartY + line2Y, this.paint);

            }
        }
        // Frames stop once the last stroke of the chosen mark is complete. While the ring spins,
        // line2X stays 0, so redraws continue.
        if (isDrawingCheckFlag ? line2X <= radius : line2X < maxLineIncrement) {
            postInvalidateDelayed(6);
        }
    }

    public void setFailFile(boolean fail) {
    }

    /**
     * 设置绘制对勾还是叉号
     */
    public void setDrawingCheckOrCross(boolean isDrawingCheckFlag) {
        this.isDrawingCheckFlag = isDrawingCheckFlag;
    }

    /**
     * Releases the ring from its spinning state at 96 percent so it can close and the mark can be
     * drawn.
     */
    public void setOnDrawCheckMark() {
        isDrawCheckMark = true;
    }
}
