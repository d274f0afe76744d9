package com.syrotro.office.phone;

import org.apache.poi.xslf.usermodel.XMLSlideShow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Documents made with POI on the device, opened in their windows from the file list. */
final class WindowDocuments {

    private WindowDocuments() {
    }

    /** Download/talk.pptx: two slides, a text on each. */
    static File putTalk() throws IOException {
        File file = PhoneUser.storage("Download/talk.pptx");
        file.getParentFile().mkdirs();
        try (XMLSlideShow show = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(file)) {
            show.createSlide().createTextBox().setText("Quarterly review");
            show.createSlide().createTextBox().setText("Second slide");
            show.write(out);
        }
        return file;
    }

    /** Starts the app and taps the document in the phone's folder; its window is on top. */
    static void open(PhoneUser user, String folder, String name) {
        user.driver.serveFrameService();
        user.start();
        user.tab("Open");
        user.tap("Phone");
        user.tap(folder);
        user.tap(name);
    }
}
