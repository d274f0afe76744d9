/*
 * Holds one feedback history entry for a detail screen, together with its reply text.
 */
package com.syrotro.office.phone.ui.page.feedback.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.syrotro.io.model.FbHistoryItem;

public class FbHistoryDetailVM extends ViewModel {

    public final ObservableField<FbHistoryItem> data;
    public final ObservableField<String> replyStr;

    public FbHistoryDetailVM() {
        data = new ObservableField<>();
        replyStr = new ObservableField<>();
    }

    public void loadFbItem(FbHistoryItem item) {
        data.set(item);
        // The reply is the first feedback's content, or an empty string when the list is empty; a
        // null item or a null list throws here.
        replyStr.set(item.feedbacks.isEmpty() ? "" : item.feedbacks.get(0).feedbackContent);
    }
}
