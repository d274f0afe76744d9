/*
 * Decodes one image per setImage call and draws that bitmap on each onDraw. It reads the bytes at
 * the source's file path when there is one and otherwise decodes the source's resource id. It
 * scales the image by the smaller of the width and height ratios so it fits both. The scale, zoom
 * and centre setters and the state listener leave the drawing unchanged, and getCenter answers
 * null.
 */
package com.davemorrissey.labs.subscaleview;

/**
 * Document engine stand-in: only the members the app calls; see README. Shows its image (a file's
 * or a resource's) whole, centred in the view; it does not zoom.
 */
public class SubsamplingScaleImageView extends android.view.View {
    /**
     * Null until setImage decodes an image, and again after recycle or a failed read; onDraw then
     * draws nothing.
     */
    private android.graphics.Bitmap bitmap;

    public SubsamplingScaleImageView(android.content.Context context) {
        super(context);
    }
    public SubsamplingScaleImageView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void recycle() {
        bitmap = null;
    }
    /**
     * The argument must be an ImageSource; any other object throws ClassCastException at this
     * cast.
     */
    public void setImage(java.lang.Object imageSource) {
        ImageSource source = (ImageSource) imageSource;
        // Cleared first so that an unreadable file leaves no earlier image on screen.
        bitmap = null;
        try {
            // A path takes priority over the resource id, which is only used when the path is
            // null.
            byte[] data = source.path != null ? java.nio.file.Files.readAllBytes(new java.io.File(source.path).toPath()) : null;
            bitmap = data != null ? android.graphics.BitmapFactory.decodeByteArray(data, 0, data.length)
                    : android.graphics.BitmapFactory.decodeResource(getResources(), source.resource);
        } catch (java.io.IOException e) {
            // an unreadable file shows nothing
        }
        // Asks for a redraw so that onDraw shows the new bitmap, or an empty view when decoding
        // gave none.
        invalidate();
    }
    /**
     * The saved state is not read; the image opens fitted whole as with the one-argument call.
     */
    public void setImage(java.lang.Object imageSource, java.lang.Object state) {
        setImage(imageSource);
    }
    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        // Before layout the view has no size to fit the image into.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // For a 1000x500 view and a 2000x500 bitmap the ratios are 0.5 and 1.0, so the scale is
        // 0.5. The image is then drawn 1000x250, from top (500-250)/2 = 125 down to 375.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        canvas.drawBitmap(bitmap, null, new android.graphics.RectF((getWidth() - w) / 2, (getHeight() - h) / 2,
                (getWidth() + w) / 2, (getHeight() + h) / 2), null);
    }
    public void setMaxScale(int maxScale) {
    }
    public void setMinScale(float minScale) {
    }
    public void setMinimumScaleType(int scaleType) {
    }
    public void setZoomEnabled(boolean zoomEnabled) {
    }
    public static final int SCALE_TYPE_CUSTOM = 3;
    /**
     * Always returns null.
     */
    public android.graphics.PointF getCenter() {
        return null;
    }
    public void setOnStateChangedListener(OnStateChangedListener listener) {
    }
    public interface OnStateChangedListener {
        void onScaleChanged(float newScale, int origin);
        void onCenterChanged(android.graphics.PointF newCenter, int origin);
    }
    public void setScaleAndCenter(float scale, android.graphics.PointF center) {
    }
}
