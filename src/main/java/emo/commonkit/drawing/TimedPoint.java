/*
 * Pairs a mutable position with a long value; InkDrawer stores scaled pressure, not only time, in
 * that value.
 */
package emo.commonkit.drawing;

public class TimedPoint {

	private long time;
	private com.android.b.a.d.n.b position;

	public TimedPoint() {
		position = new com.android.b.a.d.n.b(0.0f, 0.0f);
		time = 0;
	}

	public TimedPoint(com.android.b.a.d.n.b pos, long time) {
		this.time = time;
		position = pos;
	}

	public long getTime() {
		return time;
	}

	protected void setCoordinates(float x, float y) {
		position.a = x;
		position.b = y;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public float getX() {
		return position.a;
	}

	/**
	 * Subtracts the offset and clamps each coordinate at 0, so (3,5) offset by (4,2) becomes
	 * (0,3).
	 */
	protected void offsetBy(float dx, float dy) {
		position.a -= dx;
		if (position.a < 0.0f) {
			position.a = 0.0f;
		}

		position.b -= dy;
		if (position.b < 0.0f) {
			position.b = 0.0f;
		}
	}

	public float getY() {
		return position.b;
	}

	protected com.android.b.a.d.n.b getPosition() {
		return position;
	}

}
