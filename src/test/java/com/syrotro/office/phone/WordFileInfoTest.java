/*
 * Opens report.docx from the file list, shows the File page's file information and collects every
 * text on screen. The name must appear without its extension, the type as "docx", and the place as
 * the file's full path.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertTrue;

import com.syrotro.office.ui.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.util.List;

/**
 * On the phone, the file information of a Word window's file page shows the document's name, type,
 * size and place.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordFileInfoTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void fileInformationShowsNameTypeSizeAndPlace() throws Exception {
        WordEditTest.open(user);
        File file = PhoneUser.storage("Documents/report.docx");
        user.tap("File");
        user.tapId(R.id.yozo_ui_wp_option_id_file_info);
        List<String> texts = user.allTexts();
        // The texts themselves are the failure message, so a miss shows what the page did show.
        assertTrue(texts.toString(), texts.containsAll(List.of("report", "docx", file.getPath())));
        // The size is matched by pattern, not exact bytes, so "4.5 KB" and "12KB" both pass.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("[0-9.]+ ?KB")));
    }
}
