/*
 * Mutable holder of a slide show run's state: the current slide, frame, step and slide counts,
 * slide order, index maps, and per-shape point, outline, bound and rectangle tables keyed by
 * integer. Setters store the given references without copying, so callers share the tables with
 * this object. release clears each table, drops the arrays, disposes every shape of the slide
 * context and clears it. Afterwards every reference field is null, and the getters return null.
 */
package emo.pg.animatic;

import java.util.Hashtable;
import java.util.Vector;

import emo.pg.model.shape.ShapeModel;

public class SlideShowData {

	private SlideContext slideContext;

	private int currentSlide;

	private Hashtable<Integer, Integer> slideIndexMap;

	private Hashtable<Integer, Integer> shapeIndexMap;

	private int[] visibleIndices;

	private Hashtable<Integer, int[][]> shapePoints;

	private Hashtable<Integer, int[][]> shapeOutlines;

	private Hashtable<Integer, int[][]> shapeBounds;

	private Hashtable<Integer, int[]> shapeRects;

	private Hashtable<Integer, Integer> slideTimes;

	/**
	 * Plain counters with no range checks, which release leaves as they are.
	 */
	private int frameIndex, stepCount, slideCount;

	private int[][] keyPoints;

	private int[] slideOrder;

	public Hashtable<Integer, Integer> getSlideTimes() {
		return slideTimes;
	}

	public void setCurrentSlide(int slideIndex) {
		this.currentSlide = slideIndex;
	}

	public void setSlideContext(SlideContext slideContext) {
		this.slideContext = slideContext;
	}

	public void setSlideTimes(Hashtable<Integer, Integer> slideTimes) {
		this.slideTimes = slideTimes;
	}

	public void setSlideOrder(int[] slideOrder) {
		this.slideOrder = slideOrder;
	}

	public void setKeyPoints(int[][] keyPoints) {
		this.keyPoints = keyPoints;
	}

	public int getCurrentSlide() {
		return currentSlide;
	}

	public void setFrameIndex(int index) {
		this.frameIndex = index;
	}

	public void setShapeOutlines(Hashtable<Integer, int[][]> shapeOutlines) {
		this.shapeOutlines = shapeOutlines;
	}

	public void setVisibleIndices(int[] visibleIndices) {
		this.visibleIndices = visibleIndices;
	}

	public Hashtable<Integer, int[][]> getShapeOutlines() {
		return shapeOutlines;
	}

	public void setStepCount(int stepCount) {
		this.stepCount = stepCount;
	}

	public void setShapeBounds(Hashtable<Integer, int[][]> shapeBounds) {
		this.shapeBounds = shapeBounds;
	}

	public Hashtable<Integer, int[][]> getShapeBounds() {
		return shapeBounds;
	}

	public void setSlideCount(int slideCount) {
		this.slideCount = slideCount;
	}

	public void setShapePoints(Hashtable<Integer, int[][]> shapePoints) {
		this.shapePoints = shapePoints;
	}

	public int getFrameIndex() {
		return frameIndex;
	}

	public void setShapeRects(Hashtable<Integer, int[]> shapeRects) {
		this.shapeRects = shapeRects;
	}

	public int getStepCount() {
		return stepCount;
	}

	public void setSlideIndexMap(Hashtable<Integer, Integer> slideIndexMap) {
		this.slideIndexMap = slideIndexMap;
	}

	public int getSlideCount() {
		return slideCount;
	}

	public void setShapeIndexMap(Hashtable<Integer, Integer> shapeIndexMap) {
		this.shapeIndexMap = shapeIndexMap;
	}

	public int[] getSlideOrder() {
		return slideOrder;
	}

	public Hashtable<Integer, int[]> getShapeRects() {
		return shapeRects;
	}

	public int[][] getKeyPoints() {
		return keyPoints;
	}

	public int[] getVisibleIndices() {
		return visibleIndices;
	}

	public Hashtable<Integer, Integer> getSlideIndexMap() {
		return slideIndexMap;
	}

	public Hashtable<Integer, Integer> getShapeIndexMap() {
		return shapeIndexMap;
	}

	public SlideContext getSlideContext() {
		return slideContext;
	}

	/**
	 * Tables are cleared before being nulled, so any other holder of the same Hashtable also sees
	 * it emptied. The arrays are only dropped.
	 */
	public void release() {
		if (slideIndexMap != null) {
			slideIndexMap.clear();
			slideIndexMap = null;
		}
		if (shapeIndexMap != null) {
			shapeIndexMap.clear();
			shapeIndexMap = null;
		}
		if (visibleIndices != null) {
			visibleIndices = null;
		}
		if (shapePoints != null) {
			shapePoints.clear();
			shapePoints = null;
		}
		if (shapeOutlines != null) {
			shapeOutlines.clear();
			shapeOutlines = null;
		}
		if (shapeBounds != null) {
			shapeBounds.clear();
			shapeBounds = null;
		}
		if (shapeRects != null) {
			shapeRects.clear();
			shapeRects = null;
		}
		if (slideTimes != null) {
			slideTimes.clear();
			slideTimes = null;
		}
		if (keyPoints != null) {
			keyPoints = null;
		}
		if (slideOrder != null) {
			slideOrder = null;
		}
		// Each shape is disposed while it can still be reached through getShapes, before the
		// context is cleared and dropped.
		if (slideContext != null) {
			Vector<ShapeModel> shapes = slideContext.getShapes();
			if (shapes != null) {
				int size = shapes.size();
				// The size is read once, so dispose must not change the vector's length, or get
				// may throw or skip shapes.
				for (int i = 0; i < size; i++) {
					ShapeModel shape = shapes.get(i);
					shape.dispose();
				}
			}
			slideContext.clear();
			slideContext = null;
		}
	}
}
