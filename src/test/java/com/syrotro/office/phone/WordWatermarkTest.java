package com.syrotro.office.phone;

import static org.junit.Assert.assertTrue;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;

/**
 * A watermark in Word on the phone: the Insert page's watermark puts the text typed in the
 * document's header as a watermark shape, which the saved file holds and the view draws on the
 * page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordWatermarkTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void watermarkIsSavedAndDrawn() throws Exception {
        WordControl view = WordEditTest.open(user);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        user.tap("Insert");
        user.tapId(R.id.yozo_ui_wp_option_id_insert_watermark);
        user.type(R.id.et_water_mark, "DRAFT");
        user.tapId(R.id.btn_save);
        assertTrue(WordEditTest.drawn(view, null).contains("DRAFT"));

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            String header = saved.getHeaderFooterPolicy().getDefaultHeader()._getHdrFtr().xmlText();
            assertTrue(header, header.contains("textpath") && header.contains("string=\"DRAFT\""));
        }
    }
}
