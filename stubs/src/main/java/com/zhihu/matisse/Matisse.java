package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Matisse image picker, which no registry serves for androidx. The picking is
 * left to the system's document picker: {@link SelectionCreator#forResult} opens it for the
 * chosen types and {@link #obtainResult} reads the picked items from the result, at most the
 * number the last request allowed.
 */
public final class Matisse {

    /** Largest number of items the last request allowed. */
    static int sMaxSelectable = 1;

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** Uris of the picked items in the result of a request; empty when there are none. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount() && result.size() < sMaxSelectable; i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    result.add(uri);
                }
            }
        } else if (data.getData() != null) {
            result.add(data.getData());
        }
        return result;
    }

    /** Starts a request for the given types. */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(activity, mimeTypes);
    }
}
