/*
 * Animates a circular progress arc. Once allowed to finish, the arc closes into a full circle and
 * then draws a check mark, or a red cross instead. Geometry comes from the numeric part of
 * layout_width, which only the two-argument constructor reads before calling init. Each onDraw
 * advances the animation one step and schedules the next frame, so callers steer it only through
 * setOnDrawCheckMark and setDrawingCheckOrCross.
 */
package com.syrotro.office.desk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.syrotro.architecture.tools.DensityUtil;
import com.syrotro.office.desk.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DrawCheckMarkView extends View {
    Paint paint;
    // 圆心坐标点
    int center;
    // 半径
    int radius;
    // 圆弧的范围，这是表示一个正方形
    RectF rectF;
    private int progress = 0; // 当前进度值
    private int line1X = 0; // 第一个钩子
    private int line1Y = 0;
    private int line2X = 0;
    private int line2Y = 0;
    private int lineThick = 2;
    private int checkStartX;
    boolean secLineIndited = false;
    private boolean isDrawCheckMark = false; // 是否允许完成绘制，否则圆弧持续旋转

    float totalWidth;
    int maxLineIncrement;
    private boolean isDrawingCheckFlag = true;
    int line1StartX;
    int line2StartX;
    int lineStartY;
    /**
     * 270 degrees is the top of the circle on a Canvas; it drops by 5 per frame while the arc
     * spins.
     */
    int startAngle = 270;
    public DrawCheckMarkView(Context context) {
        super(context);
    }

    public DrawCheckMarkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // layout_width must begin with a literal number such as 48dp. Those digits are taken as
        // the width in dp and converted to pixels.
        Pattern pattern = Pattern.compile("\\d*");
        Matcher matcher = pattern.matcher(attrs.getAttributeValue("http://schemas.android.com/apk/res/android",
                "layout_width"));
        if (matcher.find()){
            totalWidth = Float.valueOf(matcher.group());
        }
        totalWidth = DensityUtil.dp2px(context,totalWidth);
        maxLineIncrement = (int) (totalWidth*2/5);
        init();
    }

    public DrawCheckMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void init() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.yozo_ui_main_text_color));
        paint.setStrokeWidth(lineThick);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // For a width of 120 px this gives center 60 and radius 58, with the check starting at x
        // 36. The cross strokes start at x 84 and 36 with y 36 and each grows to maxLineIncrement,
        // 48.
        center = (int) (totalWidth / 2);
        radius = (int) (totalWidth / 2) - lineThick;

        checkStartX = (int)(center - totalWidth/5);
        line1StartX = (int)(center + totalWidth/5);
        lineStartY = (int)(center - totalWidth/5);
        line2StartX = (int)(center - totalWidth/5);

        rectF = new RectF(center - radius, center - radius, center + radius, center + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before setOnDrawCheckMark, progress climbs by 2 to 96, and the arc then keeps rotating
        // with a 345-degree sweep. Once allowed, progress runs on to 100 and the full circle is
        // drawn.
        if (progress <95 || isDrawCheckMark){
            if (progress < 100) progress += 2;
        }else{
            startAngle -=5;
        }

        paint.setColor(isDrawingCheckFlag ? getResources().getColor(R.color.yozo_ui_main_text_color) : getResources().getColor(R.color.yozo_ui_color_red));
        canvas.drawArc(rectF, startAngle, -360 * progress / 100, false, paint);
        if (progress >= 100) { //绘制完圆之后绘制 勾号,×号 代替勾号（文件异常）
            // 绘制勾号

            if (isDrawingCheckFlag){
                // Both strokes grow 2 px per frame. The first runs down-right until it reaches
                // radius/3; then the second rises from its end until it passes the radius. For
                // radius 58 that is 20 px, then 60.
                if (line1X < radius/3){
                    line1X += 2;
                    line1Y += 2;
                }
                canvas.drawLine(checkStartX,center,checkStartX+line1X,center + line1Y,paint);
                if (line1X >= radius/3){
                    if (!secLineIndited){
                        line2X = line1X;
                        line2Y = line1Y;
                        secLineIndited = true;
                    }
                    if (line2X <= radius ){
                        line2X += 2;
                        line2Y -= 2;
                    }
                    canvas.drawLine(checkStartX+line1X-lineThick/2,center + line1Y,checkStartX + line2X,center+line2Y,paint);
                }
            }else { // 绘制失败 ×
                // One stroke runs down-left from the right start point, and after it completes a
                // second runs down-right from the left one.
                if (line1X < maxLineIncrement){
                    line1X += 2;
                    line1Y += 2;
                }
                canvas.drawLine(line1StartX,lineStartY,line1StartX - line1X,lineStartY + line1Y,paint);
                if (line1X >= maxLineIncrement ){
                    if ( line2X < maxLineIncrement){
                        line2X += 2;
                        line2Y += 2;
                    }
                }
                canvas.drawLine(line2StartX,lineStartY,line2StartX + line2X,lineStartY+line2Y,paint);
            }

        }
        // 刷新
        if (isDrawingCheckFlag?line2X <= radius:line2X < maxLineIncrement) postInvalidateDelayed(3 * 2);
    }

    public void setFailFile(boolean isDrawCheckMark){
    }

    public void setDrawingCheckOrCross(boolean isDrawingCheckFlag){
        // true draws a check in the main text colour and false a red cross; the flag is read on
        // every frame.
        this.isDrawingCheckFlag = isDrawingCheckFlag;
    }

    public void setOnDrawCheckMark() {
        this.isDrawCheckMark = true;
    }
}
