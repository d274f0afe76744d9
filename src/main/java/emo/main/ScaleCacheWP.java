/*
 * Caches a word-processing view as a scaled bitmap and draws it back at the live zoom. init stores
 * the view alongside the base state. prepareCache renders the view's UI into the cache at a
 * reduced scale, and drawCacheToCanvas maps the app viewport onto that bitmap.
 */
package emo.main;

import android.graphics.Canvas;
import android.graphics.RectF;

import emo.wp.control.WordView;

/**
 * 文本缩放和滚动过程中产生的文本内容缓存渲染
 *
 */
public class ScaleCacheWP extends ScaleCacheAbstract {

	private static final int VIEWPORT_GRAVITY = 49;

	private WordView word;

	@Override
	public void dispose() {
		super.dispose();
		word = null;
	}
	
	public void init(WordView word, int contentWidth, int contentHeight, float appScale, RectF appViewPort) {
		super.init(contentWidth, contentHeight, appScale, appViewPort);
		this.word = word;
	}

	@Override
	protected int getViewPortGravity() {
		return VIEWPORT_GRAVITY;
	}

	@Override
	protected void prepareCache(Cache cache, float scale) {
		float cacheScale = scale / 1.2f;
		
		float scaleFromApp = cacheScale / appScale;
		
		RectF cacheViewPort = getScaledViewPort(scaleFromApp, null, null);
		Canvas canvas = cache.canvas;
		canvas.save();
		canvas.drawColor(0xfffafafa);
		canvas.scale(scaleFromApp, scaleFromApp);
		// A negative left means the content is narrower than the view and was centred, as
		// initForWP in ScaleOperateView does. The drawing shifts by that amount before the cache
		// viewport offset is applied.
		if(appViewPort.left < 0) {
			canvas.translate(appViewPort.left, 0);
		}
		canvas.translate(-cacheViewPort.left, -cacheViewPort.top);
		word.getUI().draw(canvas);
		canvas.restore();
		cache.scale = cacheScale;
		cache.viewPort.set(cacheViewPort);
	}
	
	@Override
	protected void drawCacheToCanvas(Canvas canvas, Cache cache, float scale, RectF appViewPort) {
		// Same mapping as the table cache but with no header offset. The bitmap is placed at the
		// viewport's position in cache pixels and stretched by scale/cache.scale.
		float ratio = scale / cache.scale;
		float left = (appViewPort.left - cache.viewPort.left) / cache.viewPort.width() * cache.width;
		float top = (appViewPort.top - cache.viewPort.top) / cache.viewPort.height() * cache.height;
		canvas.save();
		canvas.scale(ratio, ratio);
		canvas.drawBitmap(cache.bitmap, -left, -top, cachePaint);
		canvas.restore();
	}
}
