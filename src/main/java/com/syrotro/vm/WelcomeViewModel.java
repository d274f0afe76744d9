package com.syrotro.vm;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

/**
 * What the welcome screen shows: the guide pages (with page dots, and the "use now" button on the
 * last page) on a first run, or the start layout while the app initialises.
 */
public class WelcomeViewModel extends ViewModel {

    public final ObservableBoolean layoutWelcomeLayoutVisibility = new ObservableBoolean(false);
    public final ObservableBoolean layoutStartLayoutVisibility = new ObservableBoolean(false);
    public final ObservableBoolean imgDotLayoutVisibility = new ObservableBoolean(false);
    public final ObservableBoolean btnUsedLayoutVisibility = new ObservableBoolean(false);

    /** The guide pages instead of the start layout. */
    public void showWelcomeLayout() {
        layoutWelcomeLayoutVisibility.set(true);
        layoutStartLayoutVisibility.set(false);
    }

    /** The start layout instead of the guide pages. */
    public void showStartLayout() {
        layoutStartLayoutVisibility.set(true);
        layoutWelcomeLayoutVisibility.set(false);
    }

    /** The page dots instead of the "use now" button. */
    public void showDotLayout() {
        imgDotLayoutVisibility.set(true);
        btnUsedLayoutVisibility.set(false);
    }

    /** The "use now" button instead of the page dots. */
    public void showBtnUsedLayout() {
        btnUsedLayoutVisibility.set(true);
        imgDotLayoutVisibility.set(false);
    }
}
