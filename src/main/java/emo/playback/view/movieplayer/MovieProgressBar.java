/*
 * Draws a horizontal seek bar for a video: a full-width track, a buffered span, a played span and
 * a round thumb, and lets the user drag to change the current time. onLayout fixes the track's
 * bounds, then updateProgressBounds derives the other three from bufferPercent, currentTime and
 * totalTime and refreshes the owning MovieTimeBar's text. A touch-down in the thumb's padded band
 * sets scrubbing, which switches to the large heights and knob, and each step is reported to the
 * SeekListener as start, move or end with currentTime clamped to 0..totalTime.
 */
package emo.playback.view.movieplayer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.syrotro.office.base.R;

public class MovieProgressBar extends View {

    private int progressTopMargin;
    /**
     * Starts at 1, which MovieTimeBar.updateTimeText treats as having no duration, showing zero
     * instead of the current time.
     */
    private int totalTime = 1;
    private int currentTime;
    private int bufferPercent;
    private float lastTouchX;
    private int seekBarTouchPadding;

    /**
     * True from a touch-down that hits the thumb band until up or cancel; while set, measure,
     * layout and the thumb's end clamp use the large sizes.
     */
    private boolean scrubbing;

    private Drawable totalProgressDrawable;
    private Drawable playProgressDrawable;
    private Drawable bufferDrawable;
    private Drawable scrubberDrawable;

    /**
     * The ProgressHeight pair is the whole view's height from onMeasure, also pushed to
     * MovieTimeBar's layout params; the ProgressBarHeight pair is only the track's height inside
     * it.
     */
    private int smallProgressHeight;
    private int largeProgressHeight;
    private int smallProgressBarHeight;
    private int largeProgressBarHeight;

    private int largeThumbEmptyOffset;
    private int smallThumbEmptyOffset;

    /**
     * Must be set before the view receives touches, since every touch-down on a non-live video
     * calls onTouchMissed or onScrubStart on it.
     */
    private MovieTimeBar.SeekListener listener;

    private boolean isLiveVideo;
    private MovieTimeBar movieTimeBar;

    public MovieProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources resources = getResources();
        totalProgressDrawable = MovieUtils.loadDrawable(resources,
                R.drawable.movieplayer_progress_total);
        playProgressDrawable = MovieUtils.loadDrawable(resources,
                R.drawable.movieplayer_progress_play);
        bufferDrawable = MovieUtils.loadDrawable(resources,
                R.drawable.movieplayer_progress_buffer);
        scrubberDrawable = MovieUtils.loadDrawable(getResources(),
                R.drawable.movieplayer_scrubber_knob_small);

        smallProgressHeight = resources.getDimensionPixelSize(
                R.dimen.movieplayer_small_progress_height);
        largeProgressHeight = resources.getDimensionPixelSize(
                R.dimen.movieplayer_large_progress_height);
        smallProgressBarHeight = resources.getDimensionPixelSize(
                R.dimen.movieplayer_small_progress_bar_height);
        largeProgressBarHeight = resources.getDimensionPixelSize(
                R.dimen.movieplayer_large_progress_bar_height);

        largeThumbEmptyOffset = resources.getDimensionPixelSize(
                R.dimen.movieplayer_large_thumb_empty_offset);
        smallThumbEmptyOffset = resources.getDimensionPixelSize(
                R.dimen.movieplayer_small_thumb_empty_offset);

        progressTopMargin = resources.getDimensionPixelSize(
                R.dimen.movieplayer_progress_top_margin);

        seekBarTouchPadding = resources.getDimensionPixelSize(
                R.dimen.movieplayer_seek_bar_touch_padding);
    }

    /**
     * Scales a pixel distance to a time span by the track width, truncating: a 1000 px track with
     * totalTime 60000 turns 25 px into 1500; negative distances give negative spans.
     */
    private int pixelToTime(float x) {
        return (int) (x * totalTime / totalProgressDrawable.getBounds().width());
    }

    /**
     * Reads the track bounds set in onLayout, so it is only meaningful after layout; ends by
     * refreshing the time text and requesting a redraw.
     */
    private void updateProgressBounds() {
        if (totalTime > 0) {
            Rect totalRect = totalProgressDrawable.getBounds();

            Rect bufferRect = new Rect(totalRect);
            bufferRect.right = totalRect.left
                    + totalRect.width() * bufferPercent / 100;
            bufferDrawable.setBounds(bufferRect);

            // One Rect object serves the play span and then the thumb; Drawable.setBounds copies
            // the values, so the bounds already given to bufferDrawable stay as they are.
            Rect playRect = bufferRect;
            playRect.set(totalRect);
            // The long cast keeps width times time from overflowing an int: 1080 times 3600000 is
            // about 3.9 billion.
            playRect.right = totalRect.left
                    + (int) ((long) totalRect.width() * currentTime / totalTime);
            playProgressDrawable.setBounds(playRect);

            // Position the disc after setting up playRect as
            // it uses playRect.
            int discW = scrubberDrawable.getIntrinsicWidth();
            int discH = scrubberDrawable.getIntrinsicHeight();
            int x = playRect.right;

            playRect.set(0, 0, discW, discH);

            // Keep the thumb inside the boundary of the progress drawable
            int emptyOffset = scrubbing
                    ? largeThumbEmptyOffset : smallThumbEmptyOffset;
            int disc_half_width_offset = discW / 2;
            int offset = x - disc_half_width_offset;

            // Near the ends the thumb is pinned instead of centered: with a 40 px thumb and
            // emptyOffset 4, x 10 gives left -4 rather than -10, and on a track ending at 1000 any
            // x past 984 gives left 964, so it overhangs at most 4 px.
            if (x >= 0 && x < (disc_half_width_offset - emptyOffset)) {
                //
                // *----------------------
                // | empty
                // left boundary
                offset = -emptyOffset;
            } else if (x > totalProgressDrawable.getBounds().right
                    - disc_half_width_offset + emptyOffset) {
                //
                // -----------------*
                // empty |
                // right boundary
                offset = totalProgressDrawable.getBounds().right
                        - discW + emptyOffset;
            }
            playRect.offset(offset, totalRect.centerY() - discH / 2);

            scrubberDrawable.setBounds(playRect); // Still put the thumb
        }
        else {
            playProgressDrawable.setBounds(0, 0, 0, 0);
            bufferDrawable.setBounds(0, 0, 0, 0);
            scrubberDrawable.setBounds(0, 0, 0, 0);
        }

        if (movieTimeBar != null) {
            movieTimeBar.updateTimeText();
        }

        invalidate();
    }

    /**
     * A copy of the thumb bounds grown by seekBarTouchPadding on every side, so the drawable's own
     * bounds are untouched.
     */
    private Rect getScrubberRect() {
        Rect rect = new Rect(scrubberDrawable.getBounds());
        rect.inset(-seekBarTouchPadding, -seekBarTouchPadding);
        return rect;
    }

    /**
     * The parent's params are cast to LinearLayout.LayoutParams, so MovieTimeBar must sit in a
     * LinearLayout. The freshly loaded knob has no bounds until updateProgressBounds runs again,
     * either directly or from the layout pass that requestLayout leads to.
     */
    public void updateLayoutHeight() {
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) movieTimeBar.getLayoutParams();
        if (scrubbing) {
            layoutParams.height = largeProgressHeight;
            scrubberDrawable = MovieUtils.loadDrawable(
                    getResources(), R.drawable.movieplayer_scrubber_knob_large);
        } else {
            layoutParams.height = smallProgressHeight;
            scrubberDrawable = MovieUtils.loadDrawable(
                    getResources(), R.drawable.movieplayer_scrubber_knob_small);
        }
        movieTimeBar.setLayoutParams(layoutParams);
        requestLayout();
    }

    int getCurrentTime() {
        return currentTime;
    }

    int getTotalTime() {
        return totalTime;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        totalProgressDrawable.draw(canvas);
        bufferDrawable.draw(canvas);
        playProgressDrawable.draw(canvas);
        scrubberDrawable.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = scrubbing
                ? largeProgressBarHeight : smallProgressBarHeight;
        totalProgressDrawable.setBounds(0, progressTopMargin,
                width, height + progressTopMargin);

        updateProgressBounds();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w;
        int h;
        if (scrubbing) {
            w = MeasureSpec.getSize(widthMeasureSpec);
            h = largeProgressHeight;
        } else {
            w = MeasureSpec.getSize(widthMeasureSpec);
            h = smallProgressHeight;
        }
        setMeasuredDimension(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true still claims the gesture, so a live stream's bar takes touches without
        // seeking.
        if (isLiveVideo) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Rect bounds = getScrubberRect();
                // A touch whose y lies within the padded thumb's vertical range counts as a hit
                // anywhere along the track, so tapping the track away from the thumb also starts
                // scrubbing.
                if ((y >= bounds.top) && (y <= bounds.bottom)
                        || bounds.contains((int) x, (int) y)) {
                    scrubbing = true;
                } else {
                    listener.onTouchMissed();
                }
                if (scrubbing) {
                    // On a hit the time jumps by the distance from the thumb's center to the
                    // touch: a 1000 px track, totalTime 200000 and a touch 100 px right of center
                    // add 20000.
                    int pixelDistance = (bounds.left + bounds.right) / 2;
                    int deltaX = pixelToTime(x - pixelDistance);
                    currentTime = MovieUtils.clamp(
                            currentTime + deltaX, 0, totalTime);
                    listener.onScrubStart(currentTime);
                    updateLayoutHeight();
                    updateProgressBounds();
                }
                lastTouchX = x;
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (scrubbing) {
                    int deltaX = pixelToTime(x - lastTouchX);
                    currentTime = MovieUtils.clamp(
                            currentTime + deltaX, 0, totalTime);
                    listener.onScrubEnd(currentTime);
                    // Bounds are rebuilt while scrubbing is still true, then the flag is cleared
                    // and the small height and knob restored.
                    updateProgressBounds();
                    scrubbing = false;
                    updateLayoutHeight();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (scrubbing) {
                    // Each move adds the time for the pixels moved since the previous event, not
                    // the absolute touch position.
                    int deltaX = pixelToTime(x - lastTouchX);
                    currentTime = MovieUtils.clamp(
                            currentTime + deltaX, 0, totalTime);
                    listener.onScrubMove(currentTime);
                    updateProgressBounds();
                }
                lastTouchX = x;
                return true;
            default:
                return false;
        }
    }

    public void setIsLiveVideo(boolean isLiveVideo) {
        this.isLiveVideo = isLiveVideo;
    }

    public void setListener(MovieTimeBar.SeekListener listener) {
        this.listener = listener;
    }

    public void setMovieTimeBar(MovieTimeBar movieTimeBar) {
        this.movieTimeBar = movieTimeBar;
    }
}
