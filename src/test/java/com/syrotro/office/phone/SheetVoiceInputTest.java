package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.syrotro.office.ui.phone.R;

import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.io.File;
import java.io.FileInputStream;

/**
 * Voice input on a sheet on the phone: Home's voice input starts editing the tapped cell in the
 * formula bar, what the recogniser hears goes into the cell after its text, and a tap on another
 * cell enters it; saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SheetVoiceInputTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aHeardPhraseGoesIntoTheCellBeingEdited() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PackageInfo engine = new PackageInfo();
        engine.packageName = "com.huawei.hiai";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(engine);
        File file = SheetWindowTest.write("Documents/pantry.xlsx", book -> book.createSheet("Pantry").createRow(2).createCell(0).setCellValue("Sugar"));
        SheetTable sheet = SheetWindowTest.openFromAnotherApp(user, file);
        speak(sheet, "B", "2", "Sa", "Salt");
        speak(sheet, "A", "3", " fr", " free");
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            Sheet pantry = saved.getSheet("Pantry");
            assertEquals("Salt", pantry.getRow(1).getCell(1).getStringCellValue());
            assertEquals("Sugar free", pantry.getRow(2).getCell(0).getStringCellValue());
        }
    }

    /** Taps the cell, Home's voice input and the microphone; the recogniser hears the partial text, then the final. */
    private void speak(SheetTable sheet, String column, String row, String partial, String heard) {
        SheetWindowTest.tapCell(user, sheet, column, row);
        user.tap("Home");
        user.tap(user.top().getString(R.string.yozo_ui_quick_option_sound_input));
        user.tapId(R.id.cb_sound_input);
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        recognizer.triggerOnReadyForSpeech(new Bundle());
        recognizer.triggerOnPartialResults(VoiceInputTest.heard(partial));
        recognizer.triggerOnPartialResults(VoiceInputTest.heard(heard));
        recognizer.triggerOnResults(VoiceInputTest.heard(heard));
        user.driver.follow();
    }
}
