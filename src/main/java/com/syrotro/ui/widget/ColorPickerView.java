package com.syrotro.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Picks a colour by touch: its saturation (across) and brightness (down) in the square on the
 * left, its hue in the bar on the right. The colour picked goes to the listener as the finger
 * moves.
 */
public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    /** Hue, saturation and value of the colour shown. */
    private final float[] hsv = {0, 0, 1};
    private int alpha = 0xFF;
    private OnColorChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF square = new RectF();
    private final RectF hueBar = new RectF();
    /** The square's white-to-black and the bar's hues, which only the size changes. */
    private Shader down;
    private Shader hues;
    /** Whether the finger down started in the hue bar. */
    private boolean trackingHue;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Math.round(240 * getResources().getDisplayMetrics().density) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width * 2 / 3, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float bar = w / 10f;
        square.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight() - bar * 1.5f, h - getPaddingBottom());
        hueBar.set(w - getPaddingRight() - bar, getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        down = new LinearGradient(0, square.top, 0, square.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[] {360f * i / (colors.length - 1), 1, 1});
        }
        hues = new LinearGradient(0, hueBar.top, 0, hueBar.bottom, colors, null, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (down == null) {
            // never laid out at a size: there is nothing to draw in
            return;
        }
        int hue = Color.HSVToColor(new float[] {hsv[0], 1, 1});
        Shader across = new LinearGradient(square.left, 0, square.right, 0, Color.WHITE, hue, Shader.TileMode.CLAMP);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new ComposeShader(down, across, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(square, paint);
        paint.setShader(hues);
        canvas.drawRect(hueBar, paint);
        paint.setShader(null);
        // where the colour is: a ring in the square, a line across the bar
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(square.left + hsv[1] * square.width(), square.top + (1 - hsv[2]) * square.height(), 8, paint);
        float y = hueBar.top + hsv[0] / 360f * hueBar.height();
        paint.setColor(Color.BLACK);
        canvas.drawRect(hueBar.left - 2, y - 3, hueBar.right + 2, y + 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            trackingHue = x >= hueBar.left - hueBar.width() / 4;
        } else if (event.getAction() != MotionEvent.ACTION_MOVE && event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (trackingHue) {
            hsv[0] = 360f * clamp((y - hueBar.top) / hueBar.height());
        } else {
            hsv[1] = clamp((x - square.left) / square.width());
            hsv[2] = 1 - clamp((y - square.top) / square.height());
        }
        invalidate();
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        return true;
    }

    private static float clamp(float f) {
        return Math.max(0, Math.min(1, f));
    }

    public int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    /** Shows the colour, telling the listener of it when asked to. */
    public void setColor(int color, boolean callback) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        invalidate();
        if (callback && listener != null) {
            listener.onColorChanged(color);
        }
    }
}
