/*
 * Callbacks that take a slide index, for a slide being updated, entered or left.
 */
package emo.pg.animatic;

public interface SlideEventListener {

	void onSlideUpdate(int slideIndex);
	
	void onSlideEnter(int slideIndex);
	
	void onSlideLeave(int slideIndex);
}
