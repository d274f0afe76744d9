/*
 * Drives voice input on the first slide of a three-slide presentation in edit mode. The test
 * grants the microphone permission and installs the engine's package, touches the title, and has
 * hear play a phrase through Robolectric's shadow recogniser. A tap at the slide's corner ends
 * that edit. A rectangle inserted from Insert is then touched and put into Edit text before a
 * second phrase. Saving writes Download/talk.pptx, which POI reads back to check both shapes'
 * text.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.syrotro.office.ui.phone.R;

import emo.main.MainApp;
import emo.pg.view.SlideView;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.io.FileInputStream;

/**
 * Voice input on a presentation (phone, with the speech engine): Home's voice input types what the
 * system's recogniser hears into the tapped title, and into a rectangle after its Edit text; saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideVoiceInputTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aPhraseHeardGoesIntoTheTappedTitleAndAnEditedRectangle() throws Exception {
        SlideView view = SlideShapesTest.editThreeSlides(user);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PackageInfo engine = new PackageInfo();
        engine.packageName = "com.huawei.hiai";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(engine);
        XMLSlideShow model = (XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource();
        // Touching the title without moving selects it, and hear's phrase then goes after "Slide
        // One", giving "Slide One today" as the saved-file check expects.
        SlideTouchTest.touch(user, view, model.getSlides().get(0).getShapes().get(0), 0);
        hear(" today");

        // a tap beside the shapes ends the edit
        SlideShapesTest.drag(view, 5, 5, 5, 5);
        user.tap("Insert");
        user.tap("Rectangle");
        // The new rectangle is shape index 1, after the title at 0, and the saved-file check reads
        // it at that index.
        SlideTouchTest.touch(user, view, model.getSlides().get(0).getShapes().get(1), 0);
        user.tap("Edit text");
        hear("Plan");

        user.tap("Save");
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            assertEquals("Slide One today", ((XSLFTextShape) saved.getSlides().get(0).getShapes().get(0)).getText());
            assertEquals("Plan", ((XSLFTextShape) saved.getSlides().get(0).getShapes().get(1)).getText());
        }
    }

    /** Home → Voice input, its microphone; the recogniser hears the phrase, its first three characters before it all. */
    private void hear(String phrase) {
        user.tap("Home");
        user.tap(user.top().getString(R.string.yozo_ui_quick_option_sound_input));
        user.tapId(R.id.cb_sound_input);
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        recognizer.triggerOnReadyForSpeech(new Bundle());
        // For " today" the partial results are " to" and then " today" before the final result.
        // The saved title holding the phrase once shows that partials are not appended as well.
        recognizer.triggerOnPartialResults(VoiceInputTest.heard(phrase.substring(0, 3)));
        recognizer.triggerOnPartialResults(VoiceInputTest.heard(phrase));
        recognizer.triggerOnResults(VoiceInputTest.heard(phrase));
        user.driver.follow();
    }
}
