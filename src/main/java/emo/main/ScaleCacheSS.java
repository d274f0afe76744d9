/*
 * Renders a spreadsheet's visible area into a scaled bitmap cache and draws that cache back,
 * offset past the row and column headers. init must run first: it snapshots the table's view
 * origin, start positions and scroll offsets, and both prepareCache and drawCacheToCanvas reuse
 * that snapshot. saveCacheInfo records where a cache begins as a start cell plus a fractional
 * offset into it, and the three getters read this back. drawTempHeader paints plain header bands
 * sized from the same view origin.
 */
package emo.main;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.android.b.a.d.n;

import emo.commonkit.font.FontGraphics;
import emo.ss.control.TableView;

/**
 * 表格滚动过程中产生的静态内容缩放缓存渲染
 *
 */
public class ScaleCacheSS extends ScaleCacheAbstract {
	
	public static final boolean USE_SCALE_CACHE = false;

	private static final int VIEWPORT_GRAVITY = 51;
	
	/**
	 * Set only by saveCacheInfo and read back only through the getters.
	 */
	private float cacheScale;
	private int cacheStartCol;
	private int cacheStartRow;
	private float cacheOffsetXRate;
	private float cacheOffsetYRage;
	
	/**
	 * Snapshot taken in init: the table's view origin, the start position for index 0 and the
	 * scroll offsets. Nothing in this class refreshes them.
	 */
	private int tableViewX;
	private int tableViewY;
	private int tableStartX;
	private int tableStartY;
	private int tableOffsetX;
	private int tableOffsetY;
	private TableView table;
	
	
	private Paint headerPaint = new Paint();
	
	
	@Override
	public void dispose() {
		super.dispose();
		table = null;
	}
	
	public void init(TableView table ,int contentWidth, int contentHeight, float appScale, RectF appViewPort) {
		// The base init runs first, so the content size, appScale and viewport exist before the
		// table fields are captured.
		init(contentWidth, contentHeight, appScale, appViewPort);
		this.table = table;
		this.tableViewX = table.getViewX();
		this.tableViewY = table.getViewY();
		this.tableStartX = table.getStartX(0);
		this.tableStartY = table.getStartY(0);
		tableOffsetX = table.getOffsetX();
		tableOffsetY = table.getOffsetY();
	}


	@Override
	protected int getViewPortGravity() {
		return VIEWPORT_GRAVITY;
	}


	@Override
	protected void prepareCache(Cache cache, final float scale) {
		// The cache is rendered below the requested scale. For example, a requested 1.2 gives a
		// cacheScale of 1.0, and with appScale 0.5 that gives a scaleFromApp of 2.0.
		final float cacheScale = scale / 1.2f;
		final float scaleFromApp = cacheScale / appScale;
		final RectF cacheViewPort = getScaledViewPort(scaleFromApp, null, null);
		Canvas canvas = cache.canvas;
		canvas.save();
		canvas.drawColor(0xfffafafa);
		canvas.scale(scaleFromApp, scaleFromApp);
		
		final FontGraphics fontCanvas = FontGraphics.create(table.getContext(), canvas, new Paint());
		
		// All drawing against fontCanvas is wrapped in table.execute; dispose and restore follow
		// only after that call returns.
		table.execute(new Runnable() {
			@Override
			public void run() {
				// Shifts the origin by the table's start position, less its view origin and the
				// cache viewport's top-left, so cells land at their place in the cache. The paint
				// rectangle is the same viewport moved by the table's scroll offsets and rounded
				// to whole pixels.
				fontCanvas.translate(
						tableStartX - tableViewX - cacheViewPort.left, 
						tableStartY - tableViewY - cacheViewPort.top);
				// The border scale applies only to this paint and is reset to null right after, so
				// it does not carry over to other paints.
				TableView.setBorderScale(scaleFromApp);
				table.getUI().paint(fontCanvas, 
						Math.round(cacheViewPort.left - tableOffsetX), 
						Math.round(cacheViewPort.top - tableOffsetY), 
						Math.round(cacheViewPort.width()),
						Math.round(cacheViewPort.height()));
				TableView.setBorderScale(null);
				fontCanvas.translate(
						-(tableStartX - tableViewX - cacheViewPort.left), 
						-(tableStartY - tableViewY - cacheViewPort.top));
				// The mediator layer gets only the viewport shift, not the table start offsets.
				// The shift is undone afterwards, so the canvas is balanced before dispose and
				// restore.
				fontCanvas.translate(-cacheViewPort.left, -cacheViewPort.top);
				table.getMediatorComponent().draw(
						fontCanvas, TableView.scaleToPixel(appScale), new n.b(0.0F, 0.0F));
				fontCanvas.translate(cacheViewPort.left, cacheViewPort.top);
			}
		});
		fontCanvas.dispose();
		canvas.restore();
		// Storing the scale and viewport lets drawCacheToCanvas map any later app viewport into
		// bitmap pixels.
		cache.scale = cacheScale;
		cache.viewPort.set(cacheViewPort);
	}

	@Override
	protected void drawCacheToCanvas(Canvas canvas, Cache cache, float scale, RectF appViewPort) {
		// ratio stretches the cache up to the current scale, and left and top locate the app
		// viewport inside the cached viewport in bitmap pixels. For example, cache left 100, width
		// 1000, bitmap width 500 and app left 300 give (300-100)/1000*500 = 100.
		float ratio = scale / cache.scale;
		float left = (appViewPort.left - cache.viewPort.left) / cache.viewPort.width() * cache.width;
		float top = (appViewPort.top - cache.viewPort.top) / cache.viewPort.height() * cache.height;
		// The view origin is scaled by scale/appScale so the bitmap starts just past the headers
		// at the current zoom. drawTempHeader sizes its bands with the same values.
		float viewX = tableViewX * (scale / appScale);
		float viewY = tableViewY * (scale / appScale);
		canvas.save();
		canvas.translate(viewX, viewY);
		canvas.scale(ratio, ratio);
		canvas.drawBitmap(cache.bitmap, -left, -top, cachePaint);
		canvas.restore();
	}
	
	/**
	 * The fill pass runs before the stroke pass, so the outlines stay visible over the filled
	 * bands. The corner rectangle is only stroked.
	 */
	public void drawTempHeader(Canvas canvas, float scale) {
		float viewX = tableViewX * (scale / appScale);
		float viewY = tableViewY * (scale / appScale);
		headerPaint.setStyle(Paint.Style.FILL);
		headerPaint.setColor(0xfff3f3f3);
		canvas.drawRect(0, 0, viewX, canvas.getHeight(), headerPaint);		// 左列和顶行的灰色线框内填充
		canvas.drawRect(0, 0, canvas.getWidth(), viewY, headerPaint);
		headerPaint.setStyle(Paint.Style.STROKE);
		headerPaint.setColor(0xffd2d2d2);
		canvas.drawRect(0, 0, viewX, canvas.getHeight(), headerPaint);		// 左列和顶行的灰色线框
		canvas.drawRect(0, 0, canvas.getWidth(), viewY, headerPaint);
		canvas.drawRect(0, 0, viewX, viewY, headerPaint);					// 左列和顶行交叉处的灰色线框
	}
	
	/**
	 * Takes the cache viewport at cacheScale and finds the column and row under its top-left
	 * corner. It then stores the distance into that cell as a fraction of the cell's width and
	 * height.
	 */
	public void saveCacheInfo(float cacheScale) {
		RectF cacheViewPort = getScaledViewPort(cacheScale / appScale, null, null);
		int cacheStartCol = table.getColumnAt(Math.round(cacheViewPort.left));
		int cacheStartRow = table.getRowAt(Math.round(cacheViewPort.top));
		// Index 0 has nothing before it, so the span is 0 instead of a span call ending at -1.
		int cacheStartX = cacheStartCol > 0 ? table.getColumnSpan(0, cacheStartCol - 1) : 0;
		int cacheStartY = cacheStartRow > 0 ? table.getRowSpan(0, cacheStartRow - 1) : 0;
		float cacheOffsetX = cacheViewPort.left - cacheStartX;
		float cacheOffsetY = cacheViewPort.top - cacheStartY;
		float cacheStartColW = table.getColumnWidth(cacheStartCol);
		float cacheStartRowH = table.getRowHeight(cacheStartRow);
		
		this.cacheScale = cacheScale;
		this.cacheStartCol = cacheStartCol;
		this.cacheStartRow = cacheStartRow;
		// For example, viewport left 250, a span of 200 before the start column and a column width
		// of 100 give an X rate of 0.5.
		this.cacheOffsetXRate = cacheOffsetX / cacheStartColW;
		this.cacheOffsetYRage = cacheOffsetY / cacheStartRowH;
	}
	
	/**
	 * Each getter builds a new array, X before Y or column before row, so changing the array
	 * leaves the stored fields as they are.
	 */
	public float[] getCacheOffset() {
		return new float[] { cacheOffsetXRate, cacheOffsetYRage };
	}
	
	public float getCacheScale() {
		return this.cacheScale;
	}
	
	public int[] getCacheStart() {
		return new int[] { cacheStartCol, cacheStartRow };
	}
}
