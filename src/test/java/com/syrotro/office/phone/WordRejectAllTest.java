package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.office.desk.DeskWordAcceptAllTest;
import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileInputStream;

/**
 * Word on the phone: the Review page's Reject all takes another author's tracked insertion out of
 * the text and keeps the deleted text; saved so.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordRejectAllTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void rejectAllTakesTheChangesOut() throws Exception {
        File file = DeskWordAcceptAllTest.putRevised(PhoneUser.storage("Documents/report.docx"));
        WordControl view = WordEditTest.open(user, file.getName());
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        user.tap("Review");
        user.tap("Reject all");
        assertEquals("Sales fell fast", view.getText(0, 15));

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            assertEquals(0, saved.getParagraphs().get(0).getCTP().sizeOfInsArray());
            assertEquals(0, saved.getParagraphs().get(0).getCTP().sizeOfDelArray());
            assertEquals("Sales fell fast", saved.getParagraphs().get(0).getText());
        }
    }
}
