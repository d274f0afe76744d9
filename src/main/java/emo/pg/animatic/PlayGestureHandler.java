/*
 * Gesture listener for the slide show view that turns taps and flings into projector actions; the
 * constructor registers it with the view. onSingleTapUp splits the screen into thirds to classify
 * a tap as left, centre or right. It then tries, in order, pause-mode handling, a shape hit test,
 * quit-overlay toggling and slide navigation. The cached rectangle, selection and scale lists are
 * emptied on setModel and refreshCaches. release drops every reference, after which the tap and
 * fling handlers return false because projector is null.
 */
package emo.pg.animatic;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.android.b.a.ag;
import com.syrotro.office.base.R;

import emo.draw.core.DrawObject;
import emo.main.MainTool;
import emo.pg.model.slide.Slide;
import emo.system.TipDialog;

import java.util.ArrayList;

/**
 * 幻灯片放映时处理手势
 *
 */
public class PlayGestureHandler extends ClipContent implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {

	protected SlideShowView slideShow;

	protected com.android.b.a.g selection;

	protected com.android.b.a.d.i dirtyRect = new com.android.b.a.d.i();

	protected ArrayList<com.android.b.a.d.i> shapeRects;

	protected ArrayList<com.android.b.a.g> selectedShapes;

	protected ArrayList<Float> shapeScales;

	protected Slide model;

	protected PlayProjector projector;

	private boolean hitFound;

	private ag hitRegion;

	private int hitIndex;
	
	private long lastTapTime = System.currentTimeMillis();

	public PlayGestureHandler(PlayProjector projector, SlideShowView slideShow) {
		this.slideShow = slideShow;
		this.projector = projector;
		this.slideShow.setGestureHandler(this);
	}

	/**
	 * Walks the regions from last to first and tests each clickable shape against the raw point
	 * shifted back by the projector offset. When an offset is set and the play bounds' f check
	 * fails for the raw point, the shape is skipped. It assumes getRegionShapes is indexed in
	 * parallel with the regions. Results land in hitFound, hitRegion and hitIndex, and the caller
	 * resets hitFound first.
	 */
	private void findHitObject(SlideShowView slideShow, int rawX, int rawY) {
		ag[] regions = projector.getShapeRegions();
		if (regions != null && projector.hasShapeRegions()) {
			int topIndex = -1;
			for (int i = regions.length - 1; i >= 0; --i) {
				DrawObject shape = projector.getRegionShapes()[i];
				if (projector.isClickable(shape)) {
					int dx = projector.getOffsetX();
					int dy = projector.getOffsetY();
					
					if((dx != 0 || dy != 0) && !projector.getPlayBounds().f(rawX, rawY)) {
						continue;
					}
					
					if (regions[i] != null && regions[i].contains(rawX - dx, rawY - dy)) {
						hitFound = true;
						hitRegion = regions[i];
						hitIndex = shape.getObjectId();
						if (topIndex != -1) {
							// Between two hits, the shape with the larger index in its container
							// wins. Example: a hit at i=5 (container index 7) followed by a hit at
							// i=2 (index 3) keeps region 5, because 7 > 3.
							int drawingLayer = shape.getContainer().indexOf(shape);
							DrawObject previousShape = projector.getRegionShapes()[topIndex];
							// 被遮挡时保留上层对象
							if (previousShape.getContainer().indexOf(previousShape) > drawingLayer) {
								hitRegion = regions[topIndex];
								hitIndex = previousShape.getObjectId();
								continue;
							}
						}
						topIndex = i;
					}
				}
			}
		}
	}

	/**
	 * Empties the lists before nulling them, so any other holder of the same list also sees it
	 * empty.
	 */
	@Override
	public void release() {
		if (shapeRects != null) {
			shapeRects.clear();
			shapeRects = null;
		}

		if (selectedShapes != null) {
			selectedShapes.clear();
			selectedShapes = null;
		}

		if (shapeScales != null) {
			shapeScales.clear();
			shapeScales = null;
		}

		selection = null;
		dirtyRect = null;

		projector = null;
		slideShow = null;
	}

	// 长按释放
	public void resetLongPress(View view) {
		hitFound = false;
	}

	protected void setModel(Slide slide) {
		model = slide;
		if (selectedShapes != null) {
			selectedShapes.clear();
		}
		if (shapeRects != null) {
			shapeRects.clear();
		}
		if (shapeScales != null) {
			shapeScales.clear();
		}
		dirtyRect.d();
	}

	/**
	 * Passing true also relayouts the model, so setModel must have been called first.
	 */
	public void refreshCaches(boolean layout) {
		if (shapeRects != null) {
			shapeRects.clear();
		}
		if (selectedShapes != null) {
			selectedShapes.clear();
		}
		if (shapeScales != null) {
			shapeScales.clear();
		}
		if (layout) {
			model.relayout();
		}
	}

	public com.android.b.a.d.i getDirtyRect() {
		return dirtyRect;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (projector == null) {
			return false;
		}

		projector.fling(e1.getRawX(), e1.getRawY(), e2.getRawX(), e2.getRawY());

		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (projector == null) {
			return false;
		}

		// In portrait the display sides are swapped before the zones are computed. Example: a
		// 1080x1920 portrait display gives screenWidth 1920 and screenHeight 1080.
		Display display = ((WindowManager) slideShow.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		if (slideShow.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			screenHeight = display.getWidth();
			screenWidth = display.getHeight();
		}

		int x = (int) e.getX();
		int y = (int) e.getY();


		// With 1920x1080 a tap is left if x < 640, or if x < 960 with y < 360 or y > 720. It is
		// centre if 640 < x < 1280 and 360 < y < 720, and right if x > 1280, or if x > 960 with y
		// outside 360..720. Left and centre never overlap.
		boolean leftTapped = (x < screenWidth / 2 && (y < screenHeight / 3 || y > (screenHeight - screenHeight / 3)))
				|| x < screenWidth / 3;
		boolean centerTapped = (x > (screenWidth / 3) && x < (screenWidth - screenWidth / 3))
				&& (y > (screenHeight / 3) && y < (screenHeight - screenHeight / 3));
		boolean rightTapped = (x > screenWidth / 2 && (y < screenHeight / 3 || y > (screenHeight - screenHeight / 3)))
				|| (x > (screenWidth - screenWidth / 3));

		// In pause mode a centre tap requests the pause panel, and any other tap while the pause
		// panel is up toggles the quit overlay. All other taps fall through to normal handling.
		if (projector.pauseMode) {
			if (centerTapped) {//单击展开
				if (projector.getPlayListener() != null) {
					projector.getPlayListener().onPauseRequested();
				}
				return true;
			} else if (projector.isPauseShowing()) {//单击收起
				if (projector.getPlayListener() != null) {
					projector.getPlayListener().onToggleQuit();
				}
				return true;
			}
		}

		hitFound = false;
		findHitObject(null, (int) e.getRawX(), (int) e.getRawY());
		int hitAction = projector.hitTest(0, (int) e.getRawX(),
				(int) e.getRawY());

		// Hit-test codes 1 and 3 are passed to onMediaTap ahead of any overlay or navigation
		// handling.
		if (hitAction == 1 || hitAction == 3) {
			projector.onMediaTap(0, leftTapped);
		} else if (centerTapped) {
			if (projector.getPlayListener() != null) {
				projector.getPlayListener().onToggleQuit();
			}
		} else if (projector.isQuitShowing()) {
			if (projector.getPlayListener() != null) {
				projector.getPlayListener().onToggleQuit();
			}
		} else {
			// Taps within 100 px of the left edge, in view coordinates, go to onLeftEdgeTap
			// instead of navigation.
			if (e.getX() < 100) {
				projector.onLeftEdgeTap();
			} else if (projector.canNavigate()) {
				// A right tap on the last play-order entry, once no animations are pending or they
				// are done, shows a tip instead of advancing. It returns before lastTapTime is
				// updated.
				if (rightTapped
						&& projector.getCurrentIndex() + 1 >= projector.getPlayOrder().length
						&& (projector.getPendingAnimations() <= 0 || projector.isAnimationDone())) {


					Context context;
					if (projector.getActivityContext() == null) {
						context = MainTool.getContext();
					} else {
						context = projector.getActivityContext();
					}
					final TipDialog df;
					df = new TipDialog(context, context.getResources().getString(R.string.yozo_pg_play_last_tip));
					df.show();
					// The no-argument Handler posts to the current thread's looper, so the tip is
					// dismissed after 2000 ms.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							df.dismiss();
						}
					}, 2000);
					return true;
				} else if (System.currentTimeMillis() - lastTapTime > 100) {
					if (rightTapped) {
						if (projector.getAnimator() != null) {
							projector.getAnimator().engine.next(true);
						}
					} else if (leftTapped) {
						projector.previous();
					}
				}
				lastTapTime = System.currentTimeMillis();
			}
		}
		return true;
	}
}
