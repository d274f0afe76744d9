/*
 * Holds one feedback history item for a detail screen and exposes the text of its first reply.
 */
package com.syrotro.office.home.vm;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.syrotro.io.model.FbHistoryItem;

public class FbHistoryDetailVM extends ViewModel
{

    public final ObservableField<FbHistoryItem> data = new ObservableField<>();

    public final ObservableField<String> replyStr = new ObservableField<>();

    public void loadFbItem(FbHistoryItem data)
    {
        this.data.set(data);
        // Only the first reply is shown, and an item with no replies gets an empty string;
        // feedbacks must not be null.
        replyStr.set(data.feedbacks.isEmpty() ? "" : data.feedbacks.get(0).feedbackContent);
    }
}
