package com.syrotro.office.phone;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppFrameActivity_WP0;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import emo.main.MainApp;

/**
 * Job 26 on the phone: the blank document of the new-document menu's templates opens in a Word
 * window, read from the app's blank template.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewDocumentTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aBlankDocumentOpensInAWindow() throws Exception {
        StandIn.ensureRunning();
        user.driver.serveFrameService();
        user.start();
        user.newDocument(0);
        user.see("Career");
        user.tapId(R.id.createEmpty);
        user.await("the window", () -> user.top() instanceof AppFrameActivity_WP0);
        Activity window = user.top();
        user.await("the new document", () -> MainApp.getInstance().getActiveBinder() != null);
        assertTrue(MainApp.getInstance().getActiveBinder().getSource() instanceof XWPFDocument);
        TextView title = window.findViewById(R.id.yozo_ui_title_text_view);
        user.await("the window's title", () -> "Blank.doc".contentEquals(title.getText()));
    }
}
