/*
 * Playback contract used by the activity: it exposes the view to show, start and exit, key
 * forwarding, a listener, and queries on slide position, count, state and shapes.
 */
package emo.pg.animatic;

import android.view.KeyEvent;
import android.view.View;

import java.util.Hashtable;

import emo.draw.core.DrawObject;

public interface Projector {

	View getView();

	int getCurrentSlide();

	Hashtable<Integer, Integer> getSlideMap();

	void start();

	void exit();

	void handleKey(int keyCode, KeyEvent event);

	void setListener(PlayProjector.PlayListener listener);

	int getSlideIndexAt(int index);

	boolean isFinished();

	boolean isRunning();

	boolean isPaused();

	int getSlideCount();

	DrawObject[] getShapes();

}
