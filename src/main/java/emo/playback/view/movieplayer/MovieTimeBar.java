/*
 * Shows a video's played time as text beside a MovieProgressBar and passes seek listeners through
 * to it. After inflation both children are found by id and the bar gets a back-reference, so each
 * bounds update on the bar calls updateTimeText, which reads the bar's total and current time and
 * formats the current one as mm:ss or h:mm:ss.
 */
package emo.playback.view.movieplayer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrotro.office.base.R;

public class MovieTimeBar extends RelativeLayout {

    private TextView playedTimeText;
    private MovieProgressBar progressBar;
    private int lastTotalTime = -1;
    private int lastCurrentTime = -1;
    private String timeFormat;

    public MovieTimeBar(Context context) {
        this(context, null);
    }

    public MovieTimeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MovieTimeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * If no format is set yet it is chosen from this value; otherwise the one chosen from the
     * total time is kept.
     */
    private String formatTime(int time) {
        if (TextUtils.isEmpty(timeFormat)) {
            updateTimeFormat(time);
        }
        // Example: 3725000 gives 3725 s, so 5 seconds, 62 minutes reduced to 2, and 1 hour.
        int seconds = time / 1000;
        int secondsValue = seconds % 60;
        int minuteValue = seconds / 60;
        int minutesValue = minuteValue % 60;
        int hourValue = minuteValue / 60;
        return String.format(timeFormat, hourValue, minutesValue, secondsValue);
    }

    /**
     * Under an hour only arguments 2 and 3 appear, giving mm:ss; otherwise the hour is zero-padded
     * to the digit count of the total's hours, so a 1-hour total gives 1:02:05 and a 10-hour total
     * pads hours to two digits.
     */
    private void updateTimeFormat(int time) {
        int seconds = time / 1000;
        int hour = seconds / 3600;
        if (seconds < 3600) {
            timeFormat = "%2$02d:%3$02d";
        } else {
            int formatStringLength = String.valueOf(hour).length();
            timeFormat = "%1$0" + formatStringLength + "d:%2$02d:%3$02d";
        }
    }

    void updateTimeText() {
        int totalTime = progressBar.getTotalTime();
        int currentTime = progressBar.getCurrentTime();

        // With the starting total of 1 the text shows zero, in mm:ss when no format was chosen
        // yet.
        if (totalTime == 1) {
            currentTime = 0;
            playedTimeText.setText(formatTime(currentTime));
        } else {
            // The format follows the total and is rebuilt only when it changes, so every current
            // time shares one width.
            if (lastTotalTime != totalTime) {
                lastTotalTime = totalTime;
                updateTimeFormat(totalTime);
            }
            if (lastCurrentTime != currentTime) {
                playedTimeText.setText(formatTime(currentTime));
                lastCurrentTime = currentTime;
            } else {
                playedTimeText.setText(formatTime(currentTime));
            }
        }
    }

    public MovieProgressBar getMovieProgress() {
        return progressBar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        playedTimeText = (TextView) findViewById(R.id.time_text_played);
        progressBar = (MovieProgressBar) findViewById(R.id.time_progress);
        // Lets the bar call updateTimeText whenever its bounds change.
        progressBar.setMovieTimeBar(this);
    }

    /**
     * Only valid after inflation, since progressBar is looked up in onFinishInflate.
     */
    public void setListener(SeekListener listener) {
        progressBar.setListener(listener);
    }

    /**
     * Times passed in are the bar's currentTime, already clamped to 0..total.
     */
    public interface SeekListener {

        void onScrubStart(int currentTime);

        void onScrubMove(int currentTime);

        void onScrubEnd(int currentTime);

        void onTouchMissed();
    }
}
