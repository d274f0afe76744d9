/*
 * Describes what a title bar shows and how it reacts: back press, title text, an optional end
 * title with its color, and an end-title click. Builder returns an anonymous implementation that
 * captures its arguments; back delegates to the activity's onBackPressed, and the end click does
 * nothing when no listener was given.
 */
package com.syrotro.office_template.widget;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

public interface TitleBar {
    void onTitleBackPressed();

    String getTitle();

    @Nullable
    ObservableField<String> getEndTitle();

    @Nullable int getEndTitleColorRes();

    void onEndTitleClicked();

    class Builder {
        public static TitleBar build(Activity activity) {
            // Reads the activity's current title once, so later title changes on the activity are
            // not reflected.
            return build(activity, activity.getTitle().toString());
        }

        private static TitleBar build(Activity activity, String titleText) {
            // Passes -1 as the color resource and null for the end title and its click listener.
            return Builder.build(activity, titleText, null, -1, null);
        }

        public static TitleBar build(Activity activity, String titleText, ObservableField<String> endTitle, int endTitleColorRes
                , EndTitleClickListener endClick) {
            return new TitleBar() {
                @Override
                public void onTitleBackPressed() {
                    activity.onBackPressed();
                }

                @Override
                public String getTitle() {
                    return titleText;
                }

                @Override
                public ObservableField<String> getEndTitle() {
                    return endTitle;
                }

                @Override
                public int getEndTitleColorRes() {
                    return endTitleColorRes;
                }

                @Override
                public void onEndTitleClicked() {
                    if (endClick != null) {
                        endClick.onClick();
                    }
                }
            };
        }
    }

    interface EndTitleClickListener {
        void onClick();
    }
}
