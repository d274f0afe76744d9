/*
 * Gives access to the points of the shape held by a ShapeContext, as a count, as copies in PointF
 * form, and by drawing one point onto a bitmap through a FontCanvas.
 */
package emo.render.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

import com.android.b.a.ae;

import emo.commonkit.font.FontCanvas;
import emo.render.core.ShapeContext;
import emo.render.model.ShapePoint;
import emo.main.MainTool;

/**
 * 单个图形渲染器，大多方法均为代理
 *
 */
public class ShapePointRenderer {
    /**
     * 单个图形渲染器的数据源
     */
    private ShapeContext mSource;

    /**
     * 节点点集合
     */
    private ShapePoint[] mPoints;

    private boolean mEnabled = true;

    private boolean mLoaded = false;


    ae mDrawHelper = null;

    public ShapePointRenderer(ShapeContext shapeCTX) {
        mSource = shapeCTX;

        // The point array is taken once, at construction.
        mPoints = shapeCTX.getShape().getPoints();
    }

    /**
     * 获得形状中点的个数
     *
     * @return 点的个数
     */
    public int getPointCount() {
        return mPoints.length;
    }

    /**
     * 获得形状中指定位置的点，位置越界时返回 (0, 0)
     *
     * @return
     */
    public PointF getPoint(int position) {
        // Out-of-range positions give (0, 0) instead of throwing. In range, a new PointF is
        // returned, so changing it leaves the ShapePoint unchanged.
        if (position < 0 || position >= mPoints.length)
            return new PointF(0.0f, 0.0f);

        ShapePoint point = mPoints[position];
        PointF newPoint = new PointF(point.getX(), point.getY());
        return newPoint;
    }

    public void drawPoint(Bitmap bitmap, int position) {
        // There is no range check, unlike getPoint, so position must be valid.
        ShapePoint point = mPoints[position];
        if (point != null) {
            Canvas canvas = new Canvas(bitmap);
            FontCanvas g = FontCanvas.create(MainTool.getContext(), canvas);
            // Float division: a bitmap 200 wide and x = 50 pass 4.0, and x = 0 passes Infinity.
            point.draw(g, bitmap.getWidth() / point.getX(), false);
        }
    }

}
