/*
 * Static helpers for the movie player views: clamping an int into an inclusive range and loading a
 * drawable by resource id.
 */
package emo.playback.view.movieplayer;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class MovieUtils {

    public static int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    public static Drawable loadDrawable(Resources resources, int resId) {

        return resources.getDrawable(resId);
    }
}
