/*
 * Holds one stroke record: start, end and last-modified times, flags, an index, a brush, a matrix
 * field, and lists of trails, regions, items and labels. The no-argument constructor gives zero
 * times and flags, index -1 and no brush. recycle empties the lists, releases the brush and nulls
 * every reference, so the record cannot be reused.
 */
package emo.commonkit.drawing;

import com.android.b.a.ae;

import emo.commonkit.drawing.style.Brush;

import java.util.ArrayList;
import java.util.List;

public class StrokeRecord {

	long startTime;
	long endTime;
	long lastModified;
	long flags;
	long index;
	List<Trail> trails;
	List<com.android.b.a.d.a_2> regions;
	Brush brush;
	List<StrokeItem> points;
	List<String> labels;
	ae matrix;
	boolean locked;

	public StrokeRecord() {
		this(0, 0, 0, 0, -1, null);
	}

	public StrokeRecord(long startTime, long endTime, long revise, long flags,
			long index, Brush property) {
		this.startTime = startTime;
		this.endTime = endTime;
		lastModified = revise;
		this.flags = flags;
		this.index = index;
		brush = property;
		points = new ArrayList<StrokeItem>();
		trails = new ArrayList<Trail>();
		regions = new ArrayList<com.android.b.a.d.a_2>();
		labels = new ArrayList<String>();
		matrix = new ae();
	}

	public void recycle() {
		if (matrix != null) {
			matrix = null;
		}

		if (points != null) {
			points.clear();
			points = null;
		}

		if (trails != null) {
			trails.clear();
			trails = null;
		}

		if (regions != null) {
			regions.clear();
			regions = null;
		}

		if (brush != null) {
			brush.release();
			brush = null;
		}

		if (labels != null) {
			labels.clear();
			labels = null;
		}
	}

}
