/*
 * Shows a document while it is being scaled. init or init2 record the centre point, the starting
 * scale and a fallback bitmap. updateScale or update2 then set currentScale, build a scale matrix
 * about that centre and request a redraw. onDraw uses the first available source: the word cache
 * or live word view, then the table drawn under the matrix, then the bitmap. As the cache's
 * callback, the view redraws whenever it is notified.
 */
package emo.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import emo.ss.control.TableView;
import emo.wp.control.RenderState;
import emo.wp.control.WordView;

/**
 * 
 * 文档缩放预览View， 根据用户的操作是否需要额外的Render线程来提供文本或者
 * 电子表格的渲染
 */
public class ScaleOperateView extends View implements ScaleCacheAbstract.Callback {
	
	private Bitmap scaleBuffer;
	private PointF pointCenter = new PointF();
	private WordView word;
	private TableView table;
	
	private float originScale;				// 起始缩放值
	private float minScale;					// 最小缩放值
	private float maxScale; 				// 最大缩放值
	private float currentScale;				// 当前缩放面板View的缩放值
	/**
	 * Finger distance at the start, set only by init. getNewScale scales originScale by the ratio
	 * of the current distance to this value.
	 */
	private float originDistance;
	private float lastScale;
	
	private ScaleCacheWP scaleCacheWP;
	private ScaleCacheSS scaleCacheSS;
	private Matrix matrix = new Matrix();
	
	public ScaleOperateView(Context context) {
		super(context);
	}

	/**
	 * For example, originDistance 100, current distance 150 and originScale 1.0 give 1.5, which is
	 * then clamped to the range minScale to maxScale.
	 */
	private float getNewScale(PointF pt1, PointF pt2) {
		float distance = distance(pt1, pt2);
		float ratio = distance / originDistance;
		float newScale = originScale * ratio;
		return Math.min(Math.max(newScale, minScale), maxScale);
	}
	
	private static float distance(PointF pt1, PointF pt2) {
		float dx = pt1.x - pt2.x;
		float dy = pt1.y - pt2.y;
		return (float) Math.hypot(dx, dy);
	}
	
	public void init(Bitmap sb, PointF pt1, PointF pt2, PointF center, float originScale, float minScale, float maxScale) {
		this.scaleBuffer = sb;
		this.pointCenter.set(center.x, center.y);
		this.originDistance = distance(pt1, pt2);
		this.originScale = originScale;
		this.lastScale = originScale;
		this.minScale=minScale;
		this.maxScale=maxScale;
		matrix.reset();
		matrix.setScale(1f, 1f);
	}
	
	/**
	 * Keeps the earlier originDistance and scale limits. update2 is given a scale directly and
	 * does not use them.
	 */
	public void init2(Bitmap sb, PointF center, float originScale) {
		this.scaleBuffer = sb;
		this.pointCenter.set(center);
		this.originScale = originScale;
		this.lastScale = originScale;
		matrix.reset();
	}
	
	public void initForWP(WordView word) {
		this.word = word;
		if(scaleCacheWP == null) {
			scaleCacheWP = new ScaleCacheWP();
			scaleCacheWP.setCallback(this);
		}
		int contentWidth = word.getContentWidth();
		int contentHeight = word.getContentHeight();
		float appScale = word.getZoom();
		RectF appViewPort = new RectF();
		appViewPort.left = word.getScrollX();
		appViewPort.top = word.getScrollY();
		appViewPort.right = appViewPort.left + word.getWidth();
		appViewPort.bottom = appViewPort.top + word.getHeight();
		float left = appViewPort.left;
		// Narrow content is centred with a negative left. For example, width 600 in an 800-wide
		// view gives a left of -100.
		if(contentWidth < appViewPort.width()) {
			 left = (contentWidth - appViewPort.width()) / 2f;
		}
		appViewPort.offsetTo(left, appViewPort.top);
		scaleCacheWP.init(word, contentWidth, contentHeight, appScale, appViewPort);
		scaleCacheWP.postPrepareCacheMessage(appScale);
	}
	
	public void initForSS(TableView t) {
		this.table = t;
	}
	
	public void freeBuffer() {
		this.word = null;
		if(scaleCacheWP != null) {
			scaleCacheWP.dispose();
			scaleCacheWP = null;
		}
		this.table = null;
		// With both views cleared, onDraw falls through to drawing scaleBuffer alone.
		scaleCacheSS = null;
	}
	
	public float updateScale(PointF pt1, PointF pt2) {
		currentScale = getNewScale(pt1, pt2);
		// The matrix is relative to originScale. For example, origin 1.0 and current 1.5 give a
		// 1.5 scale about pointCenter, which is also handed to the table.
		float postScale = currentScale / originScale;
		matrix.reset();
		matrix.postScale(postScale, postScale, pointCenter.x, pointCenter.y);
		postInvalidate();
		if(table!=null)
		{
			table.setScaleTempMatrix(matrix);
		}
		return currentScale;
	}
	
	public void update2(float scale) {
		currentScale = scale;
		float postScale = scale / originScale;
		matrix.reset();
		matrix.postScale(postScale, postScale, pointCenter.x, pointCenter.y);
		postInvalidate();
		if(table!=null)
		{
			table.setScaleTempMatrix(matrix);
		}
	}
	
	public float confirmScale(PointF pt1, PointF pt2) {
		// The value returned is currentScale as last set by updateScale or update2.
		getNewScale(pt1, pt2);
		return currentScale;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if(scaleCacheWP != null) {
			// If the cache draws, nothing else is painted. Otherwise the live document is drawn
			// under a save, which the shared restore at the end balances.
			boolean drawn = scaleCacheWP.drawCacheToCanvas(canvas, currentScale);
			if(drawn) {
				return;
			}
			canvas.save();
			// 文本
			float ratio = currentScale / originScale;
			float left = word.getScrollX();
			float top = word.getScrollY();
			canvas.translate(-left, -top);
			// Scales about the centre of the visible area, given in document coordinates.
			canvas.scale(ratio, ratio, 
					left + getWidth() / 2f, top + getHeight() / 2f);
			// The rendering flag is true only while dispatchDraw runs.
			RenderState.getInstance().setRendering(true);
			word.dispatchDraw(canvas);
			RenderState.getInstance().setRendering(false);
		} 
		else if(table != null) {
			canvas.save();
			canvas.concat(matrix);
			table.draw(canvas);			
			// After the table, the canvas moves past the row and column headers so the ink layer
			// lands in cell coordinates, still under the matrix.
			canvas.translate(table.getRowHeaderWidth(), table.getColumnHeaderHeight());
			MainApp.getInstance().getIsfKit().draw(canvas, true);
		}
		else {
			if(scaleBuffer != null) {
				canvas.drawBitmap(scaleBuffer, matrix, null);
			}
			// Returns early because this branch made no save to restore.
			return;
		}
		canvas.restore();
	}

	@Override
	public void notifyInvalidate() {
		postInvalidate();
	}

	public PointF getPointCenter() {
		return pointCenter;
	}
}
