/*
 * Declares two callbacks that take a drawing object, a height and DPI values: one returns a p, the
 * other returns a FontCanvas.
 */
package emo.pg.animatic;

import com.android.b.a.p;

import emo.commonkit.font.FontCanvas;
import emo.draw.core.DrawObject;
import emo.draw.layout.view.ViewRootNode;

public interface LayoutCallback {

	p computeShapeBounds(DrawObject shape, p r, int height, double dpiX, double dpiY);
	
	FontCanvas computeTextLayout(DrawObject shape, ViewRootNode root, FontCanvas fc, int height, float dpiX, float dpiY, float zoom);
	
}
