/*
 * Tracks whether the title bar is shown through toggleShowHide, which starts as true, and offers a
 * forced show that always notifies.
 */
package com.syrotro.office.home.vm;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import java.util.Date;

/*
 *    描述：titleBar viewModel
 */
public class TitleBarViewModel extends ViewModel {

    @NonNull
    public final ObservableField<Boolean> toggleShowHide = new ObservableField<>(true);

    public final ObservableField<Date> forceAction = new ObservableField<>();

    public void forceShowActionBar() {
        toggleShowHide.set(true);
        // toggleShowHide may already be true, and ObservableField does not notify when it is set
        // to the same Boolean reference, so forceAction gets a new Date to make sure observers see
        // a change.
        forceAction.set(new Date());
    }

    public void hideActionBar() {
        toggleShowHide.set(false);
    }

    public void showActionBar() {
        toggleShowHide.set(true);
    }


}
