package com.syrotro.utils;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the names of the font files that the document windows can offer (the system's fonts and the
 * app's own fonts folder) on a thread of its own, gives their names to the font name pages and pop-ups, then runs
 * the callback on the activity's thread.
 */
public class FontFileParseHelper extends Thread {
    private static final List<String> FONT_FILES = new ArrayList<>();
    private final Activity activity;
    private final Runnable callback;

    public FontFileParseHelper(Activity activity, Runnable callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<String> found = new ArrayList<>();
        for (File dir : new File[]{new File("/system/fonts"), new File(activity.getFilesDir(), "fonts")}) {
            File[] files = dir.listFiles((d, name) -> name.toLowerCase().endsWith(".ttf") || name.toLowerCase().endsWith(".otf") || name.toLowerCase().endsWith(".ttc"));
            if (files != null) {
                for (File f : files) {
                    found.add(f.getAbsolutePath());
                }
            }
        }
        java.util.Collections.sort(found);
        synchronized (FONT_FILES) {
            FONT_FILES.clear();
            FONT_FILES.addAll(found);
        }
        // the fonts' names the windows offer: each file's name up to its style ("Lora-Bold.ttf": Lora)
        java.util.Vector<String> names = new java.util.Vector<>();
        for (String path : found) {
            String name = new File(path).getName().replaceFirst("\\.[^.]*$", "");
            names.add(name.indexOf('-') > 0 ? name.substring(0, name.indexOf('-')) : name);
        }
        emo.commonkit.font.FontFileParseKit.fontNameList = names;
        // the desk's and minipad's font name pop-up (FontNamePopWindow) reads the same names here
        emo.commonkit.font.FontFileParseKit.i = names;
        activity.runOnUiThread(callback);
    }
}
