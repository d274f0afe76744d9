/*
 * Plays a video from a Uri on a TextureView laid over a parent ViewGroup at a shape's place, size
 * and rotation, and reports playback events to a SlideEventListener. attachTo must run first: it
 * inflates the layout, creates the MediaPlayer, positions the views and starts a once-a-second
 * progress poll. When the texture's surface becomes available the player is reset, given the
 * surface and Uri and prepared asynchronously, and onPrepared starts playback. Taps on the video
 * toggle pause, scrub callbacks seek, and release tears down what attachTo and the surface set up.
 */
package emo.playback.view.movieplayer;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.android.b.a.ae;
import com.android.b.a.d.a_2;
import com.android.b.a.d.n;
import com.syrotro.office.base.R;

import emo.graphics.shape.GeoHelper;
import emo.main.MainTool;
import emo.pg.animatic.PlaybackCallback;
import emo.pg.animatic.SlideEventListener;

public class MovieVideoPlayer
        implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener,
        TextureView.SurfaceTextureListener,
        View.OnClickListener,
        MovieTimeBar.SeekListener {
    private ae viewBox = null;
    private ae mapBox = null;
    private GeoHelper geoHelper;
    private Context context;
    private Uri videoUri;
    private ViewGroup parentView;
    private TextureView textureView;
    private LinearLayout movieLayout;
    private PlaybackCallback animationController;
    private MediaPlayer mediaPlayer;
    private Handler handler;
    /**
     * Reposts itself every 1000 ms while handler is non-null; release clears handler, so the loop
     * ends after at most one more run.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (handler != null) {
                handler.postDelayed(progressUpdater, 1000L);
            }
        }
    };
    /**
     * Starts false, so the first tap pauses.
     */
    private boolean paused;
    private Surface surface;
    private SlideEventListener animationListener;
    private ImageView pauseIcon;

    public MovieVideoPlayer(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Needs parentView, animationController, geoHelper, movieLayout, textureView and pauseIcon
     * already set, as attachTo arranges; it also adds movieLayout to the parent.
     */
    private void layoutVideoView(double left, double top, n geomUtil) {
        float angle =  geoHelper.getRotationAngle();

        mapBox = geoHelper.getShape(left, top, geomUtil).getBounds();
        mapBox.a(mapBox.a - 2, mapBox.b - 2, mapBox.c + 4, mapBox.d + 4);
        viewBox = new ae(mapBox.a, mapBox.b, mapBox.c, mapBox.d);
        if (angle != 0.0){
            // Degrees to radians for a_2.b: 90 becomes π/2.
            double radian = Math.PI * angle / 180d;
            a_2 transform = a_2.b(radian, mapBox.o(), mapBox.p());
            ae box = transform.a(viewBox).getBounds();
            viewBox = box;
        }
        AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
                mapBox.c,
                mapBox.d,
                0,
                0);
        Rect rect = new Rect();
        parentView.getGlobalVisibleRect(rect);
        // The outer layout takes viewBox's size and sits at viewBox shifted by the controller's
        // bounds.
        layoutParams.x = viewBox.a + animationController.getBounds().a;
        layoutParams.y = viewBox.b + animationController.getBounds().b;
        layoutParams.width = viewBox.c;
        layoutParams.height = viewBox.d;

        movieLayout.setLayoutParams(layoutParams);

        parentView.addView(movieLayout);
        //set layoutparam to textureView
        AbsoluteLayout.LayoutParams textureViewLp = new
                AbsoluteLayout.LayoutParams(mapBox.c, mapBox.d, (layoutParams.width - mapBox.c) / 2, 0);
        // The video keeps mapBox's size and is centered horizontally in the outer layout: a 300 px
        // layout and a 200 px video give x 50.
        textureView.setLayoutParams(textureViewLp);
        // The pause icon is a square a quarter of the video's smaller side, centered on it: 400 by
        // 200 gives a 50 px icon at x plus 175, y plus 75.
        int pauseDemission = (mapBox.c > mapBox.d ? mapBox.d : mapBox.c) / 4;
        int left2 = textureViewLp.x + mapBox.c / 2 - (pauseDemission / 2);
        int top2 = textureViewLp.y + mapBox.d / 2 - (pauseDemission / 2);
        AbsoluteLayout.LayoutParams layoutParam2 =
                new AbsoluteLayout.LayoutParams(pauseDemission, pauseDemission, left2, top2);
        pauseIcon.setLayoutParams(layoutParam2);
    }

    private void startPlayback() {
        // Audio focus is requested before starting and abandoned on pause and on release.
        requestAudioFocus2();
        // startPlayback and pausePlayback both tolerate a released player.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        updateProgress();
    }

    private void pausePlayback() {
        abandonAudioFocus2();
        if (mediaPlayer != null) {
            try {
                // MediaPlayer.pause throws IllegalStateException in states that cannot pause;
                // catching it lets the toggle finish.
                mediaPlayer.pause();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void requestAudioFocus2() {
        AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(null,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
    }

    private void abandonAudioFocus2() {
        AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(null);
    }

    // Stops the player once it reaches the end; returns the current position, or -1 when not playing.
    private int updateProgress() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            int currentTime = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();
            // A positive duration is required, so a player reporting no duration is never stopped
            // here.
            if (duration > 0 && currentTime >= duration) {
                if (duration < 1000000000) {
                    mediaPlayer.stop();

                    if (animationListener != null) {
                        animationListener.onSlideUpdate(geoHelper.getElement());
                    }
                }
            }
            return currentTime;
        } else {
            return -1;
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                // stop throws in states where stopping is invalid; catching it still lets the
                // surface be detached and the player released.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.setSurface(null);
            mediaPlayer.release();
            // Nulled so later calls skip the player and onSurfaceTextureAvailable builds a new
            // one.
            mediaPlayer = null;
        }
    }

    public void togglePlayback() {
        if (!paused) {
            paused = true;
            pauseIcon.setVisibility(View.VISIBLE);
            pausePlayback();
        } else {
            paused = false;
            pauseIcon.setVisibility(View.GONE);
            startPlayback();
        }
    }

    @Override
    public void onScrubStart(int currentTime) {
        // MediaPlayer.seekTo takes milliseconds, so the bar's times are used as milliseconds.
        mediaPlayer.seekTo(currentTime);
    }

    public void attachTo(ViewGroup parent,
                         PlaybackCallback controller,
                         Uri videoUri,
                         GeoHelper geoHelper,
                         double left, double top, n geomUtil) {

        this.videoUri = videoUri;
        this.parentView = parent;
        this.animationController = controller;
        this.geoHelper = geoHelper;

        movieLayout = (LinearLayout) LayoutInflater.from(MainTool.getContext())
                .inflate(R.layout.movieplayer, null);
        // new Handler() binds to the calling thread's Looper, so attachTo must run on a thread
        // that has one.
        handler = new Handler();
        textureView = movieLayout.findViewById(R.id.movie_video_textureview);
        mediaPlayer = new MediaPlayer();
        textureView.setSurfaceTextureListener(this);
        textureView.setOnClickListener(this);
        pauseIcon = movieLayout.findViewById(R.id.movie_video_pause_iv);
        layoutVideoView(left, top, geomUtil);
        mediaPlayer.setOnCompletionListener(this);

        float angle = geoHelper.getRotationAngle();
        if (angle != 0.0) {
            // Rotation applies to the whole layout, about its center by default.
            movieLayout.setRotation(angle);
        }
        handler.post(progressUpdater);
    }

    public void setAnimationListener(SlideEventListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void onTouchMissed() {

    }

    @Override
    public void onScrubMove(int currentTime) {
        mediaPlayer.seekTo(currentTime);
    }

    public void release() {
        // Clearing the listener first keeps surface callbacks caused by removing the view from
        // reaching this object.
        if (textureView != null) {
            textureView.setSurfaceTextureListener(null);
        }

        if (parentView != null && movieLayout != null) {
            if (parentView.indexOfChild(movieLayout) != -1) {
                parentView.removeView(movieLayout);
            }
        }

        if (parentView != null) {
            parentView.invalidate();
            parentView = null;
        }

        geoHelper = null;
        animationListener = null;
        abandonAudioFocus2();
        releasePlayer();

        if (surface != null) {
            surface.release();
            surface = null;
        }

        if (textureView != null) {
            textureView.destroyDrawingCache();
            textureView = null;
        }
        handler = null;
        videoUri = null;
        pauseIcon = null;
    }

    @Override
    public void onScrubEnd(int currentTime) {
        mediaPlayer.seekTo(currentTime);
        updateProgress();
    }

    @Override
    public void onClick(View v) {
        if (v == textureView) {
            togglePlayback();

            if (animationListener != null) {
                animationListener.onSlideLeave(geoHelper.getElement());
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (animationListener != null) {
            animationListener.onSlideUpdate(geoHelper.getElement());
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        startPlayback();

        if (animationListener != null) {
            animationListener.onSlideEnter(geoHelper.getElement());
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        try {
            surface = new Surface(surfaceTexture);
            // The player may have been released by onSurfaceTextureDestroyed; a new one is made
            // with the completion listener attached again.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnCompletionListener(this);
            }
            // reset returns the player to idle, so setDataSource is legal even if the player was
            // used before.
            mediaPlayer.reset();
            mediaPlayer.setSurface(surface);
            mediaPlayer.setDataSource(context, videoUri);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Preparation finishes later in onPrepared; any exception here, such as from a bad
            // Uri, is printed and leaves the player unprepared.
            mediaPlayer.prepareAsync();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is released only when a surface exists; returning true lets the TextureView
        // release its SurfaceTexture.
        if (surface != null) {
            releasePlayer();
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }
}
