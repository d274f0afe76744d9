/*
 * Opens the report document through WordEditTest.open, switches the toolbar to edit mode and puts
 * the caret at the end of the title. A package with the engine's name is then installed through
 * Robolectric's package manager, so the Home page offers the sound-input option. On that option's
 * page the delete key is tapped twice and the document saved. The saved file is read with POI, and
 * its first paragraph must have lost its last two characters.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;

/**
 * On the phone, the voice input page's delete key deletes before the Word caret as the keyboard's
 * backspace does; saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VoiceDeleteTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void deleteKeyDeletesBeforeTheCaret() throws Exception {
        WordControl view = WordEditTest.open(user);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        WordEditTest.tapEndOfTitle(user, view);
        PackageInfo engine = new PackageInfo();
        engine.packageName = "com.huawei.hiai";
        // Without a package of this name the voice option is not offered, as VoiceInputTest
        // checks.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(engine);
        user.tap("Home");
        user.tap(user.top().getString(R.string.yozo_ui_quick_option_sound_input));
        // Two taps remove the two characters before the caret: "Quarterly report" becomes
        // "Quarterly repo".
        user.tapId(R.id.btn_delete);
        user.tapId(R.id.btn_delete);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/report.docx")))) {
            assertEquals("Quarterly repo", saved.getParagraphs().get(0).getText());
        }
    }
}
