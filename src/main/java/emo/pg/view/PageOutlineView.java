/*
 * Draws one slide's entry in the presentation outline and offers a popup menu of slide commands
 * for it. onDraw picks one of four layouts from the SystemConfig flags. Each layout paints the
 * held slide image with the slide's shapes drawn over it at thumbnail scale, then the page number,
 * an animation icon, a selection frame and, during a drag, an insertion marker. Drag state
 * (selectDrag, selectSlideView, slideTarget) and the load timer are read from the parent, which
 * every path casts to OutlineContainer, so the view must sit inside one. When no usable image is
 * held, drawing asks that timer for a load, and a new image arrives only through setImage.
 * showPopupMenu fills the shared PresentationView.copyPasteDialog with buttons whose clicks come
 * back to onClick.
 */
package emo.pg.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.b.a.af;
import com.android.b.a.ah;
import com.android.b.a.e_2;
import com.android.b.a.q;
import com.android.internal.awt.AndroidGraphics2D;
import com.syrotro.office.base.R;
import com.syrotro.ui.cmcc.CopyPasteDialog;

import emo.commonkit.DimensionUtil;
import emo.commonkit.drawing.GraphicUtils;
import emo.commonkit.drawing.Shape;
import emo.commonkit.drawing.StrokeShape;
import emo.main.SystemConfig;
import emo.pg.action.PageActions;
import emo.pg.action.PageClipboard;
import emo.pg.model.PresentationModel;
import emo.pg.model.slide.Slide;
import emo.pg.model.slide.TransitionInfo;
import emo.ss.model.policy.ClipboardChecker;

import java.util.List;

/**
 * Acts as its own click listener: the popup buttons are kept in fields so onClick can tell them
 * apart by identity.
 */
public class PageOutlineView extends View implements View.OnClickListener {
	/**
	 * Static, so it is shared by every instance and rewritten by initMargins each time a view is
	 * built; it is the vertical offset of the image in the phone-style arrangements.
	 */
	public static int topMargin;
	/**
	 * Static like topMargin; it is the horizontal inset, and the desk, mini-pad landscape and
	 * compact layouts also use it as the vertical inset.
	 */
	private static int leftMargin;
	private Slide slide;
	/**
	 * A null value means not loaded yet. Each layout also drops this image when its c() is null or
	 * recycled, then calls scheduleLoad.
	 */
	private com.android.b.a.e.e image;
	private Paint paint = new Paint();;
	/**
	 * Created on the first hide toggle and only given new text afterwards, so repeated toggles
	 * reuse one toast.
	 */
	private Toast toast;
	/**
	 * Set by the latest showPopupMenu call and compared by identity in onClick.
	 */
	private View cutButton, copyButton, pasteButton, addButton,
	deleteButton, hideButton, addNoteButton;
	private int[] pointsX;
	private int[] pointsY;

	/**
	 * loadIcons and initMargins run before the slide is stored. initMargins reads the orientation
	 * at this moment, and because the margins are static, building a new view changes them for
	 * every existing view as well.
	 */
	public PageOutlineView(Context context, Slide slide) {
		super(context);
		loadIcons();
		initMargins();
		this.slide = slide;
		setFocusable(true);
	}

	/**
	 * Animation icons; loadIcons leaves both null in the configuration that falls through to
	 * drawCompactLayout, which never draws them.
	 */
	private Drawable selectIcon;
	private Drawable normalIcon;
	private com.android.b.a.g selectColor;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A released view has no slide and draws nothing.
		if (slide == null) {
			return;
		}
		q g = AndroidGraphics2D.getInstance(getContext(), canvas, paint);
		// The af.b hint is switched to af.c for the whole layout pass. Afterwards its previous
		// value is put back, or af.e is set when there was none.
		Object oldHint = g.getRenderingHint(af.b);
		g.setRenderingHint(af.b, af.c);
		// PHONE is checked before the other flags. DESK without MINI_PAD gets the desk layout,
		// MINI_PAD its own, and any other configuration gets the compact one. A device with both
		// DESK and MINI_PAD set therefore lands in the mini-pad branch.
		if (SystemConfig.PHONE) {
		    this.drawPhoneLayout(canvas, g);
		} else if ((SystemConfig.DESK && !SystemConfig.MINI_PAD)) {
		    this.drawDeskLayout(canvas, g);
		} else if (SystemConfig.MINI_PAD) {
		    this.drawMiniPadLayout(canvas, g);
		} else {
		    this.drawCompactLayout(canvas, g);
		}
		if (oldHint == null) {
			g.setRenderingHint(af.b, af.e);
		} else {
			g.setRenderingHint(af.b, oldHint);
		}
		// Disposes of the g obtained above once drawing and hint restoration are done.
		if (g != null) {
			g.dispose();
		}
	}

	/**
	 * Picks the phone or desk icon drawables. The desk pair serves both DESK and MINI_PAD, so the
	 * icons stay null only when none of PHONE, DESK or MINI_PAD is set.
	 */
	private void loadIcons() {
		if (SystemConfig.PHONE) {
			selectIcon = getResources().getDrawable(R.drawable.yozo_ui_pg_outline_animation_select);
			normalIcon = getResources().getDrawable(R.drawable.yozo_ui_pg_outline_animation_normal);
		} else {
		    if ((SystemConfig.DESK && !SystemConfig.MINI_PAD) || SystemConfig.MINI_PAD) {
		        selectIcon = getResources().getDrawable(R.drawable.yozo_ui_desk_pg_outline_animation_select);
	            normalIcon = getResources().getDrawable(R.drawable.yozo_ui_desk_pg_outline_animation_normal);
        	}
		}
		// Wrapped once here so the selected frame can be drawn through g without rebuilding the
		// colour on every pass.
		selectColor = new com.android.b.a.g(getResources().getColor(R.color.yozo_office_pg_outline_select_color));
	}

	/**
	 * 绘制{@link SystemConfig#PHONE}默认缩略图布局。
	 */
	private void drawPhoneLayout(Canvas canvas, q g) {
		// Both widths are converted from dip on every draw. borderWidth is the unit for the gaps
		// between margin, image and label, and blackFrameStrokeWidth is the frame stroke.
		int blackFrameStrokeWidth = DimensionUtil.dipToPx(getContext(), 1f);
		int borderWidth = DimensionUtil.dipToPx(getContext(), 2f);
		// g's colour and stroke are captured so the end of the method can hand g back unchanged
		// after frame and marker drawing.
		com.android.b.a.g c = g.getColor();
		ah s = g.getStroke();
		PresentationModel model = slide.getModel();
		// index is this slide's position in the model. It is compared against the model's
		// selection to choose the selected colours, icon and frame.
		int index = model.indexOf(slide);
		int selectIndex = model.getSelectedIndex();
		Rect textBounds = new Rect();
		boolean slideSelectDrag;
		// True only for the view currently being dragged. That view draws just a scaled copy of
		// its image and skips the label, icon and frame.
		if (((OutlineContainer) getParent()).selectDrag && (((OutlineContainer) getParent()).selectSlideView == this)) {
			slideSelectDrag = true;
		} else {
			slideSelectDrag = false;
		}
		// A held image whose c() is null or recycled counts as missing: it is dropped and a reload
		// is scheduled. This pass then shows neither a thumbnail nor the placeholder.
		if (image != null) {
			if (image.c() == null || image.c().isRecycled()) {
				image = null;
				scheduleLoad();
			} else {
				// The image sits two borders in from leftMargin and one border below topMargin,
				// inside the frame that is later drawn from leftMargin plus one border and from
				// topMargin.
				float left = leftMargin + borderWidth + borderWidth;
				float top = topMargin + borderWidth ;
				if (slideSelectDrag) {
					// During the drag a new bitmap of dragImageWidth by dragImageHeight is made on
					// every draw and drawn at the view's origin.
					Bitmap scaledImage = Bitmap.createScaledBitmap(image.c(), ThumbnailConstants.dragImageWidth, OutlineContainer.dragImageHeight, true);
					canvas.drawBitmap(scaledImage, 0, 0, paint);
				} else {
					canvas.drawBitmap(image.c(), left, top, paint);
					canvas.save();
					// The clip keeps the shape overlay inside the rectangle spanned by image.j()
					// and image.n() from the offset. scale then maps slide coordinates to
					// thumbnail pixels; for example, a thumbnailWidth of 160 for a 960-wide slide
					// gives an x factor of 1/6.
					canvas.clipRect(left, top, left + image.j(), top + image.n());
					canvas.translate(left, top);
					canvas.scale((float)OutlineContainer.thumbnailWidth
							/ slide.getModel().getSlideSize().width, (float)OutlineContainer.thumbnailHeight
							/ slide.getModel().getSlideSize().height);
					List<Shape> shapes = slide.getShapes();
					// A null shape list is treated as empty, leaving only the bitmap.
					int size = shapes == null ? 0 : shapes.size();
					float dx = 0f;
					float dy = 0f;
					// Each shape is placed by translating only by the difference from the previous
					// shape's position, so the canvas origin sits at the current shape's x and y
					// without a save per shape. Shapes at (10,5) and then (30,20) give
					// translate(10,5) and then translate(20,15). The restore below removes the
					// accumulated offset, the clip and the scale together.
					for (int i = 0; i < size; i++) {
						Shape shape = shapes.get(i);
						StrokeShape position = shape.getStrokeShape();
						float x = position.getX();
						float y = position.getY();
						canvas.translate(x - dx, y - dy);
						dx = x;
						dy = y;
						shape.draw(canvas, GraphicUtils.createPaint(shape.getPen()));
					}
					canvas.restore();
				}
			}
		} else {
			// The "Loading..." placeholder is drawn white at a raw 12 px, centred horizontally, with
			// its baseline at half height. Fake bold and anti-alias remain set on the shared paint
			// afterwards.
			paint.setColor(Color.WHITE);
			paint.setTextSize(12);
			paint.setFakeBoldText(true);
			paint.setAntiAlias(true);
			String loading = "Loading...";
			canvas.drawText(loading, (getWidth() - paint.measureText(loading))/2, getHeight()/2, paint);
			// Every draw without an image shows the placeholder and asks for a load again.
			scheduleLoad();
		}
		// 绘制页码背景。
		String pageNumber = String.valueOf(index + 1);
		// Read on each draw, so the drag marker follows the current orientation rather than the
		// one seen at construction.
		final int orientation = getResources().getConfiguration().orientation;
		if (!slideSelectDrag) {
			canvas.save();
			paint.setColor(getResources().getColor(R.color.white));
			paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.a0000_pg_outline_text_size));
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			// The bounds of "10" are the minimum badge size, so one-digit numbers get the same
			// badge as two-digit ones; wider numbers make it grow.
			paint.getTextBounds("10", 0, 2, textBounds);
			int labelWidth = textBounds.width();
			int labelHeight = textBounds.height();
			paint.getTextBounds(pageNumber, 0, pageNumber.length(), textBounds);
			FontMetrics fm = paint.getFontMetrics();
			float fontHeight = fm.bottom - fm.top;
			// Each side is the larger of the number's bounds and the minimum bounds, plus three
			// borders. With a 14 px number and 4 px borders the badge is 26 px wide.
			labelWidth = (textBounds.width() >= labelWidth ? textBounds.width() : labelWidth)
					+ borderWidth + borderWidth + borderWidth;
			labelHeight  = (textBounds.height() >= labelHeight ? textBounds.height() : labelHeight)
					+ borderWidth + borderWidth + borderWidth;
			canvas.restore();
			canvas.save();
			// The badge fill follows the selection; the number drawn on it is always white.
			paint.setColor(index == selectIndex ? getResources().getColor(R.color.yozo_office_pg_outline_select_color) : getResources().getColor(R.color.yozo_office_pg_outline_unselect_color));
			paint.setStyle(Paint.Style.FILL);
			Rect r = new Rect();
			// The badge hangs from the image's bottom-right corner: right is thumbnailWidth +
			// leftMargin + three borders, bottom is thumbnailHeight + topMargin + two borders, and
			// left and top subtract the badge size. With thumbnailWidth 160, leftMargin 8 and
			// borderWidth 4, right is 180 and a 26 px badge starts at 154.
			r.left = OutlineContainer.thumbnailWidth + leftMargin + borderWidth + borderWidth + borderWidth - labelWidth;
			r.right = OutlineContainer.thumbnailWidth + leftMargin + borderWidth + borderWidth + borderWidth;
			r.top = OutlineContainer.thumbnailHeight + topMargin + borderWidth + borderWidth - labelHeight;
			r.bottom = OutlineContainer.thumbnailHeight + topMargin + borderWidth + borderWidth;
			canvas.drawRect(r, paint);
			canvas.restore();
			canvas.save();
			paint.setColor(getResources().getColor(R.color.white));
			paint.setTextSize(getResources().getDimension(R.dimen.a0000_pg_outline_text_size));
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.getTextBounds(pageNumber, 0, pageNumber.length(), textBounds);
			// x centres the number in the badge, shifted left by half the frame stroke. The
			// baseline lies half the font height plus the font's bottom below the badge top.
			canvas.drawText(pageNumber,
					r.left + (labelWidth / 2) - textBounds.width() / 2 - blackFrameStrokeWidth / 2,
					r.top + (fontHeight / 2.0f + fm.bottom), paint);
			canvas.restore();
			canvas.save();
			// A hidden slide gets a white diagonal from the badge's top-left corner to its
			// bottom-right corner.
			if (slide.isHidden()) {
				paint.setStrokeWidth(getResources().getDimension(R.dimen.a0000_pg_outline_hide_line_size));
				paint.setColor(getResources().getColor(R.color.white));
                canvas.drawLine(r.left, r.top, r.right, r.bottom, paint);
			}
			canvas.restore();
		}
		if (!slideSelectDrag) {
			// The animation icon sits at the image's top-left, one frame stroke in, and is drawn
			// at its own intrinsic size.
			int contentX = leftMargin + borderWidth + borderWidth + blackFrameStrokeWidth;
			int contentY = topMargin + blackFrameStrokeWidth;
			final int contentCount = hasContent();
			if (contentCount == 1) {
				if (index == selectIndex) {
					int w = selectIcon.getIntrinsicWidth();
					int h = selectIcon.getIntrinsicHeight();
					selectIcon.setBounds(contentX, contentY, contentX + w, contentY + h);
					selectIcon.draw(canvas);
				} else {
					int w = normalIcon.getIntrinsicWidth();
					int h = normalIcon.getIntrinsicHeight();
					normalIcon.setBounds(contentX, contentY, contentX + w, contentY + h);
					normalIcon.draw(canvas);
				}
			}
		}
		// Only the selected slide gets a frame, and only while it is not the view being dragged.
		// Nothing is framed until an image is held.
		if (!(((OutlineContainer)getParent()).selectDrag && ((OutlineContainer)getParent()).selectSlideView == this)
				& index == selectIndex) {
			e_2 s2 = new e_2(blackFrameStrokeWidth);
			Style oldStyle = paint.getStyle();
			// g gets a stroke one frame stroke wide for the rectangle, and the entry stroke is put
			// back right after. The paint's style is saved and restored around this block too.
			g.setStroke(s2);
			g.setColor(selectColor);
			int left = leftMargin + borderWidth;
			int top = topMargin;
			if (image != null) {
				g.drawRect(left , top , image.j() + borderWidth + borderWidth, image.n() + borderWidth + borderWidth);
			}
			g.setStroke(s);
			paint.setStyle(oldStyle);
		}
		// 绘制拖动的线
		int target = ((OutlineContainer)getParent()).slideTarget;
		// The gap before target is marked on both of its neighbours: the view at target - 1 marks
		// its trailing edge and the view at target marks its leading edge. When target equals the
		// selected index or the one after it, no marker is drawn.
		if (((OutlineContainer)getParent()).selectDrag && target != selectIndex && target - 1 != selectIndex) {
			g.setColor(com.android.b.a.g.k);
			// In landscape the marker is a 2 px band along the bottom edge (for target - 1) or the
			// top edge (for target), flaring to 22 px over the last 20 px at each end. With width
			// 200 and height 100 the bottom points run (0,100), (0,78), (20,98), (180,98),
			// (200,78), (200,100).
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				if (index == target - 1) {
					int[] xs = new int[]{0, 0, 20, getWidth() - 20, getWidth(), getWidth()};
					int[] ys = new int[]{getHeight(), getHeight() - 22, getHeight() - 2, getHeight() - 2, getHeight() - 22, getHeight()};
					g.fillPolygon(xs, ys, 6);
				}else if (index == target ) {
					int[] xs = new int[]{0, 0, 20, getWidth() - 20, getWidth(), getWidth()};
					int[] ys = new int[]{0,  22, 2, 2, 22, 0};
					g.fillPolygon(xs, ys, 6);
				}
			}  else {
				// In portrait the same shape is turned on its side: it runs along the right edge
				// for target - 1 and the left edge for target.
				if (index == target - 1) {
					int[] xs = new int[]{getWidth(), getWidth() - 22, getWidth() - 2,  getWidth() - 2, getWidth() - 22, getWidth()};
					int[] ys = new int[]{0, 0, 20,  getHeight() - 20, getHeight(), getHeight()};
					g.fillPolygon(xs, ys, 6);
				}else if (index == target ) {
					int[] xs = new int[]{0, 22, 2, 2, 22, 0};
					int[] ys = new int[]{0, 0, 20,  getHeight() - 20, getHeight(), getHeight()};
					g.fillPolygon(xs, ys, 6);
				}
			}
		}
		// Hands g back with the colour and stroke it had on entry.
		g.setColor(c);
		g.setStroke(s);
	}

	/**
	 * Desk layout: the page number stands in a column left of the image, with the animation icon
	 * under it, and every image gets a frame whether selected or not; topMargin is not read here.
	 */
	private void drawDeskLayout(Canvas canvas, q g) {
		int blackFrameStrokeWidth = DimensionUtil.dipToPx(getContext(), 1f);
		int borderWidth = DimensionUtil.dipToPx(getContext(), 2f);
		com.android.b.a.g c = g.getColor();
		ah s = g.getStroke();
		PresentationModel model = slide.getModel();
		int index = model.indexOf(slide);
		int selectIndex = model.getSelectedIndex();
		Rect textBounds = new Rect();
		boolean slideSelectDrag;
		if (((OutlineContainer) getParent()).selectDrag && (((OutlineContainer) getParent()).selectSlideView == this)) {
			slideSelectDrag = true;
		} else {
			slideSelectDrag = false;
		}
		// 绘制页码背景。
		String pageNumber = String.valueOf(index + 1);
		final int orientation = getResources().getConfiguration().orientation;
		int numberWidth = 0;
		float left = 0f;
		float top = 0f;
		if (!slideSelectDrag) {
			canvas.save();
		    paint.setColor(getResources().getColor(R.color.white));
            paint.setTextSize(getResources().getDimension(R.dimen.yozo_ui_pg_outline_text_size_pad_pro));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            // The column width comes from "100", so numbers of up to three digits share one column
            // and the image stays at the same x in every row.
            paint.getTextBounds("100", 0, 3, textBounds);
			numberWidth = textBounds.width();
			paint.setColor(index == selectIndex ? getResources().getColor(R.color.yozo_office_pg_outline_select_color) : getResources().getColor(R.color.yozo_office_ss_sheet_secondary_text_color));
            paint.setTextSize(getResources().getDimension(R.dimen.yozo_ui_pg_outline_text_size_pad_pro));
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.getTextBounds(pageNumber, 0, pageNumber.length(), textBounds);
			// Centres the number in the column using integer division; for example, a 30 px column
			// and a 10 px number start the text 10 px after leftMargin. The baseline uses
			// leftMargin as the top inset, plus the text height and one border.
			left = leftMargin + (numberWidth - textBounds.width()) / 2;
			top = leftMargin + textBounds.height() + borderWidth;
			canvas.drawText(pageNumber, left, top, paint);
            canvas.restore();
		}
		if (!slideSelectDrag) {
			// The icon starts one frame stroke left of the number and lies two borders plus one
			// stroke below the number's baseline.
			int contentX = (int) (left - blackFrameStrokeWidth);
			int contentY = (int) (top + borderWidth + borderWidth + blackFrameStrokeWidth);
			final int contentCount = hasContent();
			if (contentCount == 1) {
				if (index == selectIndex) {
					int w = selectIcon.getIntrinsicWidth();
					int h = selectIcon.getIntrinsicHeight();
					selectIcon.setBounds(contentX, contentY, contentX + w, contentY + h);
					selectIcon.draw(canvas);
				} else {
					int w = normalIcon.getIntrinsicWidth();
					int h = normalIcon.getIntrinsicHeight();
					normalIcon.setBounds(contentX, contentY, contentX + w, contentY + h);
					normalIcon.draw(canvas);
				}
			}
		}
		// Image handling follows drawPhoneLayout, but the image is placed to the right of the
		// number column.
		if (image != null) {
			if (image.c() == null || image.c().isRecycled()) {
				image = null;
				scheduleLoad();
			} else {
				// x adds the column width, a second leftMargin and one border for the frame; y
				// uses leftMargin rather than topMargin, plus one border.
				float x = leftMargin + numberWidth + leftMargin + borderWidth;
				float y = leftMargin + borderWidth;
				if (slideSelectDrag) {
					Bitmap scaledImage = Bitmap.createScaledBitmap(image.c(), ThumbnailConstants.dragImageWidth, OutlineContainer.dragImageHeight, true);
					canvas.drawBitmap(scaledImage, 0, 0, paint);
				} else {
					canvas.drawBitmap(image.c(), x, y, paint);
					canvas.save();
					canvas.clipRect(x, y, x + image.j(), y + image.n());
					canvas.translate(x, y);
					canvas.scale((float)OutlineContainer.thumbnailWidth
							/ slide.getModel().getSlideSize().width, (float)OutlineContainer.thumbnailHeight
							/ slide.getModel().getSlideSize().height);
					List<Shape> shapes = slide.getShapes();
					int size = shapes == null ? 0 : shapes.size();
					float dx = 0f;
					float dy = 0f;
					for (int i = 0; i < size; i++) {
						Shape shape = shapes.get(i);
						StrokeShape position = shape.getStrokeShape();
						float x2 = position.getX();
						float y2 = position.getY();
						canvas.translate(x2 - dx, y2 - dy);
						dx = x2;
						dy = y2;
						shape.draw(canvas, GraphicUtils.createPaint(shape.getPen()));
					}
					canvas.restore();
				}
			}
		} else {
			paint.setColor(Color.WHITE);
			paint.setTextSize(12);
			paint.setFakeBoldText(true);
            paint.setAntiAlias(true);
			String loading = "Loading...";
			canvas.drawText(loading, (getWidth() - paint.measureText(loading)) / 2, getHeight() / 2, paint);
			scheduleLoad();
		}
		
		// Both branches frame the image at the same place, starting a leftMargin past the column.
		// The selection changes only the stroke width and colour.
		if (!(((OutlineContainer)getParent()).selectDrag && ((OutlineContainer)getParent()).selectSlideView == this)) {
			if (index == selectIndex) {
				e_2 s2 = new e_2(blackFrameStrokeWidth);
				Style oldStyle = paint.getStyle();
				g.setStroke(s2);
				g.setColor(selectColor);
				int x = leftMargin + numberWidth + leftMargin;
				int y = leftMargin;
				if (image != null) {
					g.drawRect(x, y, image
							.j() + borderWidth + borderWidth, image.n() + borderWidth + borderWidth);
				}
				g.setStroke(s);
				paint.setStyle(oldStyle);
			} else {
				// Unselected frames use half the stroke, rounded down by integer division, so a 3
				// px stroke becomes 1 px. Their colour is fetched and wrapped again on each draw.
				e_2 s2 = new e_2(blackFrameStrokeWidth / 2);
				Style oldStyle = paint.getStyle();
				g.setStroke(s2);
				g.setColor(new com.android.b.a.g(ContextCompat.getColor(getContext(), R.color.yozo_office_pg_outline_unselect_stroke_color)));
				int x = leftMargin + numberWidth + leftMargin;
				int y = leftMargin;
				if (image != null) {
					g.drawRect(x, y, image .j() + borderWidth + borderWidth, image.n() + borderWidth + borderWidth);
				}
				g.setStroke(s);
				paint.setStyle(oldStyle);
			}
		}
		// 绘制拖动的线
		int target = ((OutlineContainer)getParent()).slideTarget;
		if (((OutlineContainer)getParent()).selectDrag && target != selectIndex && target - 1 != selectIndex) {
			g.setColor(com.android.b.a.g.k);
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				if (index == target - 1) {
					int[] xs = new int[]{0, 0, 20, getWidth() - 20, getWidth(), getWidth()};
					int[] ys = new int[]{getHeight(), getHeight() - 22, getHeight() - 2, getHeight() - 2, getHeight() - 22, getHeight()};
					g.fillPolygon(xs, ys, 6);
				}else if (index == target ) {
					int[] xs = new int[]{0, 0, 20, getWidth() - 20, getWidth(), getWidth()};
					int[] ys = new int[]{0,  22, 2, 2, 22, 0};
					g.fillPolygon(xs, ys, 6);
				}
			}  else {
				if (index == target - 1) {
					int[] xs = new int[]{getWidth(), getWidth() - 22, getWidth() - 2,  getWidth() - 2, getWidth() - 22, getWidth()};
					int[] ys = new int[]{0, 0, 20,  getHeight() - 20, getHeight(), getHeight()};
					g.fillPolygon(xs, ys, 6);
				}else if (index == target ) {
					int[] xs = new int[]{0, 22, 2, 2, 22, 0};
					int[] ys = new int[]{0, 0, 20,  getHeight() - 20, getHeight(), getHeight()};
					g.fillPolygon(xs, ys, 6);
				}
			}
		}
		g.setColor(c);
		g.setStroke(s);
	}

	/**
	 * Mini-pad layout: landscape follows the desk arrangement and portrait the phone one. The
	 * orientation is read on each draw, while the margins were fixed by initMargins at
	 * construction.
	 */
	private void drawMiniPadLayout(Canvas canvas, q g) {
		int blackFrameStrokeWidth = DimensionUtil.dipToPx(getContext(), 1f);
		int borderWidth = DimensionUtil.dipToPx(getContext(), 2f);
		com.android.b.a.g c = g.getColor();
		ah s = g.getStroke();
		PresentationModel model = slide.getModel();
		int index = model.indexOf(slide);
		int selectIndex = model.getSelectedIndex();
		Rect textBounds = new Rect();
		boolean slideSelectDrag;
		if (((OutlineContainer) getParent()).selectDrag && (((OutlineContainer) getParent()).selectSlideView == this)) {
			slideSelectDrag = true;
		} else {
			slideSelectDrag = false;
		}
		int orientation = getResources().getConfiguration().orientation;
		// This landscape branch matches drawDeskLayout except for the unselected number colour and
		// one extra border of vertical space around the number and the icon.
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			String pageNumber = String.valueOf(index + 1);
			int numberWidth = 0;
			float left = 0f;
			float top = 0f;
			if (!slideSelectDrag) {
				canvas.save();
			    paint.setColor(getResources().getColor(R.color.white));
	            paint.setTextSize(getResources().getDimension(R.dimen.yozo_ui_pg_outline_text_size_pad_pro));
	            paint.setTypeface(Typeface.DEFAULT_BOLD);
	            paint.getTextBounds("100", 0, 3, textBounds);
				numberWidth = textBounds.width();
				paint.setColor(index == selectIndex ? getResources().getColor(R.color.yozo_office_pg_outline_select_color) : getResources().getColor(R.color.yozo_ui_pg_note_page_edit_text_color));
	            paint.setTextSize(getResources().getDimension(R.dimen.yozo_ui_pg_outline_text_size_pad_pro));
				paint.setTypeface(Typeface.DEFAULT_BOLD);
				paint.getTextBounds(pageNumber, 0, pageNumber.length(), textBounds);
				left = leftMargin + (numberWidth - textBounds.width()) / 2;
				top = leftMargin + textBounds.height() + borderWidth + borderWidth;
				canvas.drawText(pageNumber, left, top, paint);
	            canvas.restore();
			}
			if (!slideSelectDrag) {
				int contentX = (int) (left - blackFrameStrokeWidth);
				// The icon also sits one border lower than in the desk layout.
				int contentY = (int) (top + borderWidth + borderWidth + blackFrameStrokeWidth + borderWidth);
				final int contentCount = hasContent();
				if (contentCount == 1) {
					if (index == selectIndex) {
						int w = selectIcon.getIntrinsicWidth();
						int h = selectIcon.getIntrinsicHeight();
						selectIcon.setBounds(contentX, contentY, contentX + w, contentY + h);
						selectIcon.draw(canvas);
					} else {
						int w = normalIcon.getIntrinsicWidth();
						int h = normalIcon.getIntrinsicHeight();
						normalIcon.setBounds(contentX, contentY, contentX + w, contentY + h);
						normalIcon.draw(canvas);
					}
				}
			}
			if (image != null) {
				if (image.c() == null || image.c().isRecycled()) {
					image = null;
					scheduleLoad();
				} else {
					float x = leftMargin + numberWidth + leftMargin + borderWidth;
					float y = leftMargin + borderWidth;
					if (slideSelectDrag) {
						Bitmap scaledImage = Bitmap.createScaledBitmap(image.c(), ThumbnailConstants.dragImageWidth, OutlineContainer.dragImageHeight, true);
						canvas.drawBitmap(scaledImage, 0, 0, paint);
					} else {
						canvas.drawBitmap(image.c(), x, y, paint);
						canvas.save();
						canvas.clipRect(x, y, x + image.j(), y + image.n());
						canvas.translate(x, y);
						canvas.scale((float)OutlineContainer.thumbnailWidth
								/ slide.getModel().getSlideSize().width, (float)OutlineContainer.thumbnailHeight
								/ slide.getModel().getSlideSize().height);
						List<Shape> shapes = slide.getShapes();
						int size = shapes == null ? 0 : shapes.size();
						float dx = 0f;
						float dy = 0f;
						for (int i = 0; i < size; i++) {
							Shape shape = shapes.get(i);
							StrokeShape position = shape.getStrokeShape();
							float x2 = position.getX();
							float y2 = position.getY();
							canvas.translate(x2 - dx, y2 - dy);
							dx = x2;
							dy = y2;
							shape.draw(canvas, GraphicUtils.createPaint(shape.getPen()));
						}
						canvas.restore();
					}
				}
			} else {
				paint.setColor(Color.WHITE);
				paint.setTextSize(12);
				paint.setFakeBoldText(true);
	            paint.setAntiAlias(true);
				String loading = "Loading...";
				canvas.drawText(loading, (getWidth() - paint.measureText(loading)) / 2, getHeight() / 2, paint);
				scheduleLoad();
			}
			
			if (!(((OutlineContainer)getParent()).selectDrag && ((OutlineContainer)getParent()).selectSlideView == this)) {
				if (index == selectIndex) {
					e_2 s2 = new e_2(blackFrameStrokeWidth);
					Style oldStyle = paint.getStyle();
					g.setStroke(s2);
					g.setColor(selectColor);
					int x = leftMargin + numberWidth + leftMargin;
					int y = leftMargin;
					if (image != null) {
						g.drawRect(x, y, image
								.j() + borderWidth + borderWidth, image.n() + borderWidth + borderWidth);
					}
					g.setStroke(s);
					paint.setStyle(oldStyle);
				} else {
					e_2 s2 = new e_2(blackFrameStrokeWidth / 2);
					Style oldStyle = paint.getStyle();
					g.setStroke(s2);
					g.setColor(new com.android.b.a.g(ContextCompat.getColor(getContext(), R.color.yozo_office_pg_outline_unselect_stroke_color)));
					int x = leftMargin + numberWidth + leftMargin;
					int y = leftMargin;
					if (image != null) {
						g.drawRect(x, y, image .j() + borderWidth + borderWidth, image.n() + borderWidth + borderWidth);
					}
					g.setStroke(s);
					paint.setStyle(oldStyle);
				}
			}
			// 绘制拖动的线
			int target = ((OutlineContainer)getParent()).slideTarget;
			if (((OutlineContainer)getParent()).selectDrag && target != selectIndex && target - 1 != selectIndex) {
				g.setColor(com.android.b.a.g.k);
				if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					if (index == target - 1) {
						int[] xs = new int[]{0, 0, 20, getWidth() - 20, getWidth(), getWidth()};
						int[] ys = new int[]{getHeight(), getHeight() - 22, getHeight() - 2, getHeight() - 2, getHeight() - 22, getHeight()};
						g.fillPolygon(xs, ys, 6);
					}else if (index == target ) {
						int[] xs = new int[]{0, 0, 20, getWidth() - 20, getWidth(), getWidth()};
						int[] ys = new int[]{0,  22, 2, 2, 22, 0};
						g.fillPolygon(xs, ys, 6);
					}
				}  else {
					if (index == target - 1) {
						int[] xs = new int[]{getWidth(), getWidth() - 22, getWidth() - 2,  getWidth() - 2, getWidth() - 22, getWidth()};
						int[] ys = new int[]{0, 0, 20,  getHeight() - 20, getHeight(), getHeight()};
						g.fillPolygon(xs, ys, 6);
					}else if (index == target ) {
						int[] xs = new int[]{0, 22, 2, 2, 22, 0};
						int[] ys = new int[]{0, 0, 20,  getHeight() - 20, getHeight(), getHeight()};
						g.fillPolygon(xs, ys, 6);
					}
				}
			}
		} else {
			// This portrait branch repeats drawPhoneLayout: the image is offset from leftMargin
			// and topMargin, the number badge sits at its bottom-right, the icon at its top-left,
			// and the frame appears only when selected.
			if (image != null) {
				if (image.c() == null || image.c().isRecycled()) {
					image = null;
					scheduleLoad();
				} else {
					float left = leftMargin + borderWidth + borderWidth;
					float top = topMargin + borderWidth ;
					if (slideSelectDrag) {
						Bitmap scaledImage = Bitmap.createScaledBitmap(image.c(), ThumbnailConstants.dragImageWidth, OutlineContainer.dragImageHeight, true);
						canvas.drawBitmap(scaledImage, 0, 0, paint);
					} else {
						canvas.drawBitmap(image.c(), left, top, paint);
						canvas.save();
						canvas.clipRect(left, top, left + image.j(), top + image.n());
						canvas.translate(left, top);
						canvas.scale((float)OutlineContainer.thumbnailWidth
								/ slide.getModel().getSlideSize().width, (float)OutlineContainer.thumbnailHeight
								/ slide.getModel().getSlideSize().height);
						List<Shape> shapes = slide.getShapes();
						int size = shapes == null ? 0 : shapes.size();
						float dx = 0f;
						float dy = 0f;
						for (int i = 0; i < size; i++) {
							Shape shape = shapes.get(i);
							StrokeShape position = shape.getStrokeShape();
							float x = position.getX();
							float y = position.getY();
							canvas.translate(x - dx, y - dy);
							dx = x;
							dy = y;
							shape.draw(canvas, GraphicUtils.createPaint(shape.getPen()));
						}
						canvas.restore();
					}
				}
			} else {
				paint.setColor(Color.WHITE);
				paint.setTextSize(12);
				paint.setFakeBoldText(true);
				paint.setAntiAlias(true);
				String loading = "Loading...";
				canvas.drawText(loading, (getWidth() - paint.measureText(loading))/2, getHeight()/2, paint);
				scheduleLoad();
			}
			// 绘制页码背景。
			String pageNumber = String.valueOf(index + 1);
			if (!slideSelectDrag) {
				canvas.save();
				paint.setColor(getResources().getColor(R.color.white));
				paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.a0000_pg_outline_text_size));
				paint.setTypeface(Typeface.DEFAULT_BOLD);
				paint.getTextBounds("10", 0, 2, textBounds);
				int labelWidth = textBounds.width();
				int labelHeight = textBounds.height();
				paint.getTextBounds(pageNumber, 0, pageNumber.length(), textBounds);
				FontMetrics fm = paint.getFontMetrics();
				float fontHeight = fm.bottom - fm.top;
				labelWidth = (textBounds.width() >= labelWidth ? textBounds.width() : labelWidth)
						+ borderWidth + borderWidth + borderWidth;
				labelHeight  = (textBounds.height() >= labelHeight ? textBounds.height() : labelHeight)
						+ borderWidth + borderWidth + borderWidth;
				canvas.restore();
				canvas.save();
				if (index == selectIndex) {
					paint.setColor(getResources().getColor(R.color.yozo_office_pg_outline_select_color));
				} else {
					paint.setColor(getResources().getColor(R.color.yozo_office_pg_outline_unselect_color));
				}
				paint.setStyle(Paint.Style.FILL);
				Rect r = new Rect();
				r.left = OutlineContainer.thumbnailWidth + leftMargin + borderWidth + borderWidth + borderWidth - labelWidth;
				r.right = OutlineContainer.thumbnailWidth + leftMargin + borderWidth + borderWidth + borderWidth;
				r.top = OutlineContainer.thumbnailHeight + topMargin + borderWidth + borderWidth - labelHeight;
				r.bottom = OutlineContainer.thumbnailHeight + topMargin + borderWidth + borderWidth;
				canvas.drawRect(r, paint);
				canvas.restore();
				canvas.save();
				paint.setColor(getResources().getColor(R.color.white));
				paint.setTextSize(getResources().getDimension(R.dimen.a0000_pg_outline_text_size));
				paint.setTypeface(Typeface.DEFAULT_BOLD);
				paint.getTextBounds(pageNumber, 0, pageNumber.length(), textBounds);
				canvas.drawText(pageNumber,
						r.left + (labelWidth / 2) - textBounds.width() / 2 - blackFrameStrokeWidth / 2,
						r.top + (fontHeight / 2.0f + fm.bottom), paint);
				canvas.restore();
				canvas.save();
				if (slide.isHidden()) {
					paint.setStrokeWidth(getResources().getDimension(R.dimen.a0000_pg_outline_hide_line_size));
					paint.setColor(getResources().getColor(R.color.white));
	                canvas.drawLine(r.left, r.top, r.right, r.bottom, paint);
				}
				canvas.restore();
			}
			if (!slideSelectDrag) {
				int contentX = leftMargin + borderWidth + borderWidth + blackFrameStrokeWidth;
				int contentY = topMargin + blackFrameStrokeWidth;
				final int contentCount = hasContent();
				if (contentCount == 1) {
					if (index == selectIndex) {
						int w = selectIcon.getIntrinsicWidth();
						int h = selectIcon.getIntrinsicHeight();
						selectIcon.setBounds(contentX, contentY, contentX + w, contentY + h);
						selectIcon.draw(canvas);
					} else {
						int w = normalIcon.getIntrinsicWidth();
						int h = normalIcon.getIntrinsicHeight();
						normalIcon.setBounds(contentX, contentY, contentX + w, contentY + h);
						normalIcon.draw(canvas);
					}
				}
			}
			if (!(((OutlineContainer)getParent()).selectDrag && ((OutlineContainer)getParent()).selectSlideView == this)
					& index == selectIndex) {
				e_2 s2 = new e_2(blackFrameStrokeWidth);
				Style oldStyle = paint.getStyle();
				g.setStroke(s2);
				g.setColor(selectColor);
				int left = leftMargin + borderWidth;
				int top = topMargin;
				if (image != null) {
					g.drawRect(left , top , image.j() + borderWidth + borderWidth, image.n() + borderWidth + borderWidth);
				}
				g.setStroke(s);
				paint.setStyle(oldStyle);
			}
			// 绘制拖动的线
			int target = ((OutlineContainer)getParent()).slideTarget;
			if (((OutlineContainer)getParent()).selectDrag && target != selectIndex && target - 1 != selectIndex) {
				g.setColor(com.android.b.a.g.k);
				if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					if (index == target - 1) {
						int[] xs = new int[]{0, 0, 20, getWidth() - 20, getWidth(), getWidth()};
						int[] ys = new int[]{getHeight(), getHeight() - 22, getHeight() - 2, getHeight() - 2, getHeight() - 22, getHeight()};
						g.fillPolygon(xs, ys, 6);
					}else if (index == target ) {
						int[] xs = new int[]{0, 0, 20, getWidth() - 20, getWidth(), getWidth()};
						int[] ys = new int[]{0,  22, 2, 2, 22, 0};
						g.fillPolygon(xs, ys, 6);
					}
				}  else {
					if (index == target - 1) {
						int[] xs = new int[]{getWidth(), getWidth() - 22, getWidth() - 2,  getWidth() - 2, getWidth() - 22, getWidth()};
						int[] ys = new int[]{0, 0, 20,  getHeight() - 20, getHeight(), getHeight()};
						g.fillPolygon(xs, ys, 6);
					}else if (index == target ) {
						int[] xs = new int[]{0, 22, 2, 2, 22, 0};
						int[] ys = new int[]{0, 0, 20,  getHeight() - 20, getHeight(), getHeight()};
						g.fillPolygon(xs, ys, 6);
					}
				}
			}
		}
		g.setColor(c);
		g.setStroke(s);
	}

	/**
	 * Compact layout for configurations with none of PHONE, DESK or MINI_PAD set. The page number
	 * sits at the top-left with the image to its right, and only the selected slide gets a frame;
	 * no animation icon or hidden-slide mark is drawn.
	 */
	private void drawCompactLayout(Canvas canvas, q g) {
		int blackFrameStrokeWidth = DimensionUtil.dipToPx(getContext(), 1f);
		int borderWidth = DimensionUtil.dipToPx(getContext(), 2f);
		com.android.b.a.g c = g.getColor();
		ah s = g.getStroke();
		PresentationModel model = slide.getModel();
		int index = model.indexOf(slide);
		int selectIndex = model.getSelectedIndex();
		Rect textBounds = new Rect();
		String pageNumber = String.valueOf(index + 1);
		boolean slideSelectDrag;
		if (((OutlineContainer) getParent()).selectDrag && (((OutlineContainer) getParent()).selectSlideView == this)) {
			slideSelectDrag = true;
		} else {
			slideSelectDrag = false;
		}
		if (image != null) {
			if (image.c() == null || image.c().isRecycled()) {
				image = null;
				scheduleLoad();
			} else {
				paint.setTextSize(getResources().getDimension(R.dimen.a0000_pg_outline_text_size));
				paint.setTypeface(Typeface.DEFAULT_BOLD);
				paint.getTextBounds(pageNumber, 0, pageNumber.length(), textBounds);
				// The image's x depends on the measured width of this page number, so rows with
				// more digits place their image further right. With leftMargin 8, borderWidth 4
				// and a 14 px number, left is 34.
				float left = textBounds.width() + leftMargin + leftMargin + borderWidth;
				float top = leftMargin + borderWidth;
				if (slideSelectDrag) {
					Bitmap scaledImage = Bitmap.createScaledBitmap(image.c(), ThumbnailConstants.dragImageWidth, OutlineContainer.dragImageHeight, true);
					canvas.drawBitmap(scaledImage, 0, 0, paint);
				} else {
					canvas.drawBitmap(image.c(), left, top, paint);
					canvas.save();
					canvas.clipRect(left, top, left + image.j(), top + image.n());
					canvas.translate(left, top);
					canvas.scale((float)OutlineContainer.thumbnailWidth
							/ slide.getModel().getSlideSize().width, (float)OutlineContainer.thumbnailHeight
							/ slide.getModel().getSlideSize().height);
					List<Shape> shapes = slide.getShapes();
					int size = shapes == null ? 0 : shapes.size();
					float dx = 0f;
					float dy = 0f;
					for (int i = 0; i < size; i++) {
						Shape shape = shapes.get(i);
						StrokeShape position = shape.getStrokeShape();
						float x = position.getX();
						float y = position.getY();
						canvas.translate(x - dx, y - dy);
						dx = x;
						dy = y;
						shape.draw(canvas, GraphicUtils.createPaint(shape.getPen()));
					}
					canvas.restore();
				}
			}
		} else {
			paint.setColor(Color.WHITE);
			paint.setTextSize(12);
			paint.setFakeBoldText(true);
            paint.setAntiAlias(true);
			String loading = "Loading...";
			canvas.drawText(loading, (getWidth() - paint.measureText(loading)) / 2, getHeight() / 2, paint);
			scheduleLoad();
		}
		// 绘制页码背景。
		final int orientation = getResources().getConfiguration().orientation;
		if (!slideSelectDrag) {
			canvas.save();
			paint.setColor(index == selectIndex ? getResources().getColor(R.color.yozo_office_pg_outline_select_color) : getResources().getColor(R.color.yozo_office_pg_outline_unselect_color));
			paint.setTextSize(getResources().getDimension(R.dimen.a0000_pg_outline_text_size));
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.getTextBounds(pageNumber, 0, pageNumber.length(), textBounds);
			// The number is drawn at leftMargin on both axes; the bounds measured just above are
			// reused by the frame below.
			canvas.drawText(pageNumber, leftMargin, leftMargin + textBounds.height() + borderWidth, paint);
			canvas.restore();
		}
		// The selected, not-dragged slide is framed from leftMargin + number width + leftMargin,
		// one border left of and above the image.
		if (!(((OutlineContainer)getParent()).selectDrag && ((OutlineContainer)getParent()).selectSlideView == this)) {
			if (index == selectIndex) {
				e_2 s2 = new e_2(blackFrameStrokeWidth);
				Style oldStyle = paint.getStyle();
				g.setStroke(s2);
				g.setColor(selectColor);
				int x = leftMargin + textBounds.width() + leftMargin;
				int y = leftMargin;
				if (image != null) {
					g.drawRect(x, y, image
							.j() + borderWidth + borderWidth, image.n() + borderWidth + borderWidth);
				}
				g.setStroke(s);
				paint.setStyle(oldStyle);
			}
		}
		// 绘制拖动的线
		int target = ((OutlineContainer)getParent()).slideTarget;
		if (((OutlineContainer)getParent()).selectDrag && target != selectIndex && target - 1 != selectIndex) {
			g.setColor(com.android.b.a.g.k);
			// Same marker shapes as in the other layouts.
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				if (index == target - 1) {
					int[] xs = new int[]{0, 0, 20, getWidth() - 20, getWidth(), getWidth()};
					int[] ys = new int[]{getHeight(), getHeight() - 22, getHeight() - 2, getHeight() - 2, getHeight() - 22, getHeight()};
					g.fillPolygon(xs, ys, 6);
				}else if (index == target ) {
					int[] xs = new int[]{0, 0, 20, getWidth() - 20, getWidth(), getWidth()};
					int[] ys = new int[]{0,  22, 2, 2, 22, 0};
					g.fillPolygon(xs, ys, 6);
				}
			}  else {
				if (index == target - 1) {
					int[] xs = new int[]{getWidth(), getWidth() - 22, getWidth() - 2,  getWidth() - 2, getWidth() - 22, getWidth()};
					int[] ys = new int[]{0, 0, 20,  getHeight() - 20, getHeight(), getHeight()};
					g.fillPolygon(xs, ys, 6);
				}else if (index == target ) {
					int[] xs = new int[]{0, 22, 2, 2, 22, 0};
					int[] ys = new int[]{0, 0, 20,  getHeight() - 20, getHeight(), getHeight()};
					g.fillPolygon(xs, ys, 6);
				}
			}
		}
		g.setColor(c);
		g.setStroke(s);
	}

	/**
	 * Sets the shared static margins from resources, testing the flags in the same order as
	 * onDraw. The orientation is sampled only here, so after a rotation the margins change only
	 * when another view is constructed.
	 */
	private void initMargins() {
		Resources res = getResources();
		if (SystemConfig.PHONE) {
			leftMargin = res.getDimensionPixelSize(R.dimen.a0000_pg_outline_item_margin);
			topMargin = res.getDimensionPixelSize(res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? R.dimen.yozo_ui_pg_outline_item_top_margin_landscape : R.dimen.yozo_ui_pg_outline_item_top_margin);
		} else {
		    if (SystemConfig.DESK && !SystemConfig.MINI_PAD) {
                leftMargin = res.getDimensionPixelSize(R.dimen.yozo_ui_pg_outline_margin_pad_pro);
                // The desk layout measures everything from leftMargin, so it needs no top margin.
                topMargin = 0;
            } else if (SystemConfig.MINI_PAD) {
                leftMargin = res.getDimensionPixelSize(R.dimen.yozo_ui_pg_outline_margin_pad_pro);
                // Mini-pad gets a top margin only in portrait, the orientation where it uses the
                // phone-style arrangement that reads topMargin.
                topMargin = res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : res.getDimensionPixelSize(R.dimen.yozo_ui_pg_outline_item_top_margin_mini_pad);
            } else {
                leftMargin = res.getDimensionPixelSize(R.dimen.a0000_pg_outline_item_margin);
                topMargin = res.getDimensionPixelSize(res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? R.dimen.yozo_ui_pg_outline_item_top_margin_landscape : R.dimen.yozo_ui_pg_outline_item_top_margin);
            }
		}
	}

	/**
	 * Returns 1 when the slide, or its master, carries animation, so that the animation icon is drawn.
	 */
	private int hasContent() {
		int contentCount = 0;
		if (slide != null) {
			TransitionInfo trans = slide.getAnimation().getTransitionInfo();
			// The master's transition info is consulted only when the slide's own info is present
			// but empty. A null info on the slide skips the fallback.
			if (trans != null && trans.getCount() == 0) {
				trans = slide.getMaster().getAnimation().getTransitionInfo();
			}
			// && binds tighter than ||, so the icon shows when the chosen info has entries or when
			// the slide has at least one animation of its own.
			if (trans != null && trans.getCount() > 0 || slide.getAnimationCount() >= 1) {
				contentCount = 1;
			}
		}
		return contentCount;
	}

	public void showPopupMenu() {
		// The popup is a single static instance shared through PresentationView. It is created on
		// first use, otherwise emptied, and then filled with this slide's buttons in display
		// order.
		if (PresentationView.copyPasteDialog == null) {
			PresentationView.copyPasteDialog = CopyPasteDialog.getCreateInstance(getContext());
		} else {
			PresentationView.copyPasteDialog.removeAll();
		}
		cutButton = PresentationView.copyPasteDialog.addButton(getResources().getString(R.string.a0000_cut), -1, 1);
		cutButton.setOnClickListener(this);
		copyButton = PresentationView.copyPasteDialog.addButton(getResources().getString(R.string.a0000_copy), -1, 2);
		copyButton.setOnClickListener(this);
		// Paste is added only when ClipboardChecker.hasData reports data.
		if (ClipboardChecker.hasData(getContext(), 0)) {
			pasteButton = PresentationView.copyPasteDialog.addButton(getResources().getString(R.string.a0000_paste), -1, 2);
			pasteButton.setOnClickListener(this);
		}
		addButton = PresentationView.copyPasteDialog.addButton(getResources().getString(R.string.yozo_ui_pg_outline_popwindow_add), -1, 2);
		addButton.setOnClickListener(this);
		deleteButton = PresentationView.copyPasteDialog.addButton(getResources().getString(R.string.a0000_delete), -1, 2);
		deleteButton.setOnClickListener(this);
		String hideStr = slide.isHidden() ? getResources().getString(R.string.a0000_nohide) : getResources().getString(R.string.a0000_hide);
		// The unhide label for a hidden slide gets the wider button width; -1 is passed otherwise,
		// as it is for the other buttons.
		int w = slide.isHidden() ? getResources().getDimensionPixelSize(R.dimen.a0000_copypaste_button_width_wider) : -1;
		hideButton = PresentationView.copyPasteDialog.addButton(hideStr, w, 2);
		addNoteButton = PresentationView.copyPasteDialog.addButton(getResources().getString(R.string.a0000_add_note), -1, 3);
		addNoteButton.setOnClickListener(this);
		hideButton.setOnClickListener(this);
		Rect r = new Rect();
		this.getGlobalVisibleRect(r);
		// Anchored at the horizontal centre of the view's top edge, in the global coordinates that
		// getGlobalVisibleRect returns.
		PresentationView.copyPasteDialog.show(this, (int) (r.left + getWidth() / 2.0), r.top);
	}

	/**
	 * Needs a slide and an OutlineContainer parent. The request is keyed by the slide's current
	 * index in the model, and the draw paths call this again on every pass that lacks an image.
	 */
	public void scheduleLoad() {
		int index = slide.getModel().indexOf(slide);
		((OutlineContainer)getParent()).getLoadTimer().schedule(index);
	}

	/**
	 * After release, onDraw returns early, and the image is flushed before its reference is
	 * dropped. hasContent copes with the null slide, but showPopupMenu, scheduleLoad and onClick
	 * read the slide directly and need one set again first.
	 */
	public void release() {
		slide = null;
		if (image != null) {
			image.flush();
			image = null;
		}
		pointsX = null;
		pointsY = null;
	}

	public com.android.b.a.e.e getImage() {
		return image;
	}

	/**
	 * Stores the image as given. Drawing uses it until its c() turns null or recycled, at which
	 * point the drawing code clears it again.
	 */
	public void setImage(com.android.b.a.e.e image) {
		this.image = image;
	}

	public Slide getSlide() {
		return slide;
	}

	/**
	 * Only swaps the slide; the held image and icons stay as they are.
	 */
	public void setSlide(Slide slide) {
		this.slide = slide;
	}

	/**
	 * Dispatches on which popup button was pressed. The selection is cleared first for every
	 * button, and the popup is dismissed at the end in all cases.
	 */
	@Override
	public void onClick(View v) {
		final PresentationModel model = slide.getModel();
		final PresentationView view = model.getPresentationView();
		PgSlideEditor ed = view.getManager();
		model.getSelection().deSelectAll();
		if (v == cutButton) {
			// Cut runs PageActions action 1 and copy runs action 0. Cut, paste and delete refresh
			// the normal view; copy does not.
			PageActions.getInstance().perform(1, view);
			view.getNormalView().refresh(true);
		} else if (v == copyButton) {
			PageActions.getInstance().perform(0, view);
		} else if (v == pasteButton) {
			PageClipboard.getInstance().paste(model);
			view.getNormalView().refresh(true);
		} else if (v == deleteButton) {
			ed.deleteSlides(0);
			view.getNormalView().refresh(true);
		} else if (v == hideButton) {
			// After the toggle, this view is invalidated so its hidden mark updates. The toast
			// text follows the model's current slide, which need not be this view's slide.
			ed.toggleHideSlides();
			invalidate();
			view.getNormalView().refresh(true);
			String text = null;
			if (model.getCurrentSlide().isHidden()) {
				text = getResources().getString(R.string.a0000_slide_hide);
			} else {
				text = getResources().getString(R.string.a0000_slide_cancel_hide);
			}
			if (toast == null) {
				toast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
			} else {
				toast.setText(text);
			}
			toast.show();
		} else if (v == addNoteButton) {
			// Add-note opens the note editor on PHONE and only refreshes the normal view on DESK;
			// any other configuration does nothing here.
			if (SystemConfig.PHONE) {
				ed.showNoteEditor();
			} else if (SystemConfig.DESK) {
			    ed.refreshNormalView();
			}
		} else if (v == addButton) {
			// Like delete, insertion goes through the editor taken from the presentation view and
			// is not passed this view's slide.
			ed.insertNewSlide(0, false);
		}
		PresentationView.dismissPopup();
	}
}
