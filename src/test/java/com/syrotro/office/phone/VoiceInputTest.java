/*
 * Grants the record-audio permission, opens the report in edit mode with the caret at the end of
 * the title, and checks that the voice option is absent. Once a package with the engine's name is
 * installed, the option is tapped from Home and cb_sound_input starts listening. Robolectric's
 * ShadowSpeechRecognizer then gives the latest recogniser a ready signal, two partial results and
 * a final result. The first paragraph of the live POI model must end with the final text once, not
 * with each partial appended.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.speech.SpeechRecognizer;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.List;

/**
 * On the phone, the Word window offers voice input only on a device with the speech engine; there
 * it types what the system's recogniser hears at the caret, its partial text replaced as it grows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VoiceInputTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aRecognisedPhraseIsTypedAtTheCaret() throws Exception {
        // The permission is granted before anything opens, so it is already held when listening
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        WordControl view = WordEditTest.open(user);
        XWPFDocument model = WordEditTest.model(view);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        WordEditTest.tapEndOfTitle(user, view);
        String voiceInput = user.top().getString(R.string.yozo_ui_quick_option_sound_input);
        // without the speech engine the window offers no voice input
        assertFalse(user.driver.visibleTexts().contains(voiceInput));

        PackageInfo engine = new PackageInfo();
        engine.packageName = "com.huawei.hiai";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(engine);
        user.tap("Home");
        user.tap(voiceInput);
        user.tapId(R.id.cb_sound_input);

        // getLatestSpeechRecognizer returns the most recently created recogniser, so it is read
        // only after the cb_sound_input tap.
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        recognizer.triggerOnReadyForSpeech(new Bundle());
        // The partials are " in" and then " in May". Appended, they would give "Quarterly report
        // in in May in May"; the check expects each partial to replace the one before it.
        recognizer.triggerOnPartialResults(heard(" in"));
        recognizer.triggerOnPartialResults(heard(" in May"));
        recognizer.triggerOnResults(heard(" in May"));
        user.driver.follow();
        assertEquals("Quarterly report in May", model.getParagraphs().get(0).getText());
    }

    /**
     * Wraps one phrase in a results bundle under RESULTS_RECOGNITION, the key the recogniser
     * callbacks read; putStringArrayList takes an ArrayList, hence the copy of List.of.
     */
    static Bundle heard(String text) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(text)));
        return results;
    }
}
