/*
 * Full-screen activity that plays a slide show of the active presentation pane. The first onStart
 * builds a PlayProjector sized to the display, shows its SlideShowView, lays an inflated
 * quit/pause overlay over it and starts playback. The projector's listener drives the overlay: a
 * quit toggle flips it, a pause request shows both panels and pauses playback, and finish closes
 * the activity. The isShowQuit and isShowPauseBtn flags record the overlay state and must stay in
 * step with the view visibilities and with the projector's quit-shown and paused flags.
 */
package emo.pg.animatic;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrotro.office.base.R;

import emo.doors.DocumentFactory;
import emo.main.MainApp;
import emo.main.SystemConfig;
import emo.pg.view.PresentationView;

/**
 * 幻灯 片播放Activity
 *
 */
public class PGPlayActivity extends Activity implements View.OnClickListener {

    private Projector projector;

    private SlideShowView slideShow;

    private View quitLayout;

    private RelativeLayout quitView, pauseView;

    private ImageView quitBtn;

    private TextView pauseBtn;

    private boolean isInit;

    private boolean isShowQuit = false, isShowPauseBtn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window requests must run before setContentView, which happens later in init via
        // onStart.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible again, so this flag keeps the
        // projector and overlay from being built twice.
        if (!isInit) {
            init();
            isInit = true;
        }
    }

    private void init() {
        // With no active pane nothing is built and projector stays null, which is why the key,
        // click and lifecycle handlers null-check it.
        PresentationView fView = (PresentationView) MainApp.getInstance().getActivePane();
        if (fView != null) {
            DisplayMetrics dm = this.getResources().getDisplayMetrics();
            projector = new PlayProjector(this, fView.getPresentation(), 0, dm.widthPixels, dm.heightPixels);
            PlayProjector.setPreviewMode(false);
            projector.setListener(new PlayProjector.PlayListener() {
                @Override
                public void onToggleQuit() {
                    PGPlayActivity.this.changeQuitShow();
                }

                @Override
                public void onSlideChanged(int slideNo) {
                }

                @Override
                public void onPauseRequested() {
                    isShowPauseBtn = true;
                    isShowQuit = true;
                    quitLayout.setVisibility(View.VISIBLE);
                    quitView.setVisibility(View.VISIBLE);
                    pauseView.setVisibility(View.VISIBLE);
                    ((PlayProjector) projector).pause();
                    ((PlayProjector) projector).setPaused(true);
                }

                @Override
                public void onFinish() {
                    projector.setListener(null);
                    finish();
                }
            });
            // The cast assumes the projector's view is a SlideShowView.
            slideShow = ((SlideShowView) projector.getView());
            // If any link in the app-name/presentation/document chain throws, init returns early:
            // no content view is set and the projector is not started. Because onStart still sets
            // isInit, this is not retried.
            try {
                String playName = DocumentFactory.getAppName() + "-" + fView.getPresentation().getDocument().getFileName();
                slideShow.setSlideShowFileName(playName);
            } catch (NullPointerException e) {
                return;
            }
            setContentView(slideShow);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // Inflated with no parent, then stacked over the slide view at match-parent size by
            // addContentView.
            quitLayout = LayoutInflater.from(this).inflate(R.layout.yozo_ui_activity_pgplay_quit_layout, null);
            quitView = quitLayout.findViewById(R.id.yozo_ui_id_pg_play_quit);
            quitBtn = quitLayout.findViewById(R.id.yozo_ui_id_pg_play_quit_button);
            pauseView = quitLayout.findViewById(R.id.yozo_ui_id_pg_play_pause);
            pauseBtn = quitLayout.findViewById(R.id.yozo_ui_id_pg_play_pause_button);
            addContentView(quitLayout, lp);
            quitBtn.setOnClickListener(this);
            pauseBtn.setOnClickListener(this);
            // The overlay starts hidden, so the first quit toggle shows it.
            quitLayout.setVisibility(View.GONE);
            if (SystemConfig.DESK) {
                quitBtn.setImageResource(R.drawable.yozo_ui_pg_icon_play_quit_pad_pro);
            }
            projector.start();
        }
    }

    /**
     * While the pause panel is up (isShowPauseBtn), only the quit panel is toggled and the pause
     * panel stays. Otherwise the pause panel is forced gone and the whole overlay is hidden or
     * shown with the quit panel. The flag is then flipped and pushed to the projector, so the
     * gesture handler's isQuitShowing matches. Example: not paused and isShowQuit false makes the
     * overlay visible, and isShowQuit becomes true.
     */
    public void changeQuitShow() {
        if (isShowPauseBtn) {
            if (isShowQuit) {
                quitView.setVisibility(View.INVISIBLE);
            } else {
                quitView.setVisibility(View.VISIBLE);
            }
        } else {
            pauseView.setVisibility(View.GONE);
            if (isShowQuit) {
                quitLayout.setVisibility(View.GONE);
            } else {
                quitLayout.setVisibility(View.VISIBLE);
                quitView.setVisibility(View.VISIBLE);
            }
        }
        isShowQuit = !isShowQuit;
        ((PlayProjector) projector).setQuitShown(isShowQuit);
    }

    @Override
    public void onBackPressed() {
        // Back is routed to the projector's exit instead of the default finish. If init found no
        // pane, back does nothing.
        if (projector != null) {
            projector.exit();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == quitBtn) {
            if (projector != null) {
                projector.exit();
            }
        } else if (v == pauseBtn && projector != null) {
            ((PlayProjector) projector).resume();
            ((PlayProjector) projector).setPaused(false);
            // After resuming, the whole overlay is hidden and both flags are reset, so the next
            // toggle shows only the quit panel.
            quitView.setVisibility(View.GONE);
            pauseView.setVisibility(View.GONE);
            quitLayout.setVisibility(View.GONE);
            isShowQuit = false;
            isShowPauseBtn = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Home, back and escape all exit the show, and W and B are forwarded to the projector.
        // Every key returns true, so no key reaches default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                onBackPressed();
                break;
            case KeyEvent.KEYCODE_W:
                if (projector == null) {
                    return true;
                }
                projector.handleKey(KeyEvent.KEYCODE_W, event);
                break;
            case KeyEvent.KEYCODE_B:
                if (projector == null) {
                    return true;
                }
                projector.handleKey(KeyEvent.KEYCODE_B, event);
                break;
        }
        return true;
    }

    @Override
    public void onStop() {
        // Playback is stopped each time the activity leaves the foreground, before super.onStop.
        if (projector != null)
            ((PlayProjector) projector).stopPlay();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Drops the view and projector references once the activity is destroyed.
        super.onDestroy();
        slideShow = null;
        projector = null;
        quitView = null;
    }
}
