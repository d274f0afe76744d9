package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syrotro.office.AppDriver;
import com.syrotro.office.ui.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The word count in Word on the phone: the View page's word count lists the document's words,
 * characters without and with spaces and paragraphs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordCountTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void wordCountShowsTheDocumentsCounts() throws Exception {
        WordEditTest.open(user);
        user.tap("View");
        user.tap("Word count");
        // "Quarterly report" and "Sales grew.": the rows of the page's list
        ListView list = AppDriver.find(user.top().getWindow().getDecorView(), ListView.class);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.yozo_ui_count_words_type)).getText() + " "
                    + ((TextView) row.findViewById(R.id.yozo_ui_count_words_text)).getText());
        }
        assertEquals(List.of("Words 4", "Characters (no spaces) 25", "Characters (with spaces) 27", "Paragraphs 2"), rows);
    }
}
