/*
 * Builds its own .docx with POI: two paragraph styles named heading 1 and heading 2, an
 * Introduction heading, sixty plain lines and a Details heading. After the app opens it, the test
 * waits for the heading list to fill, opens View then Structure, reads the row texts from the
 * ListView and taps the Details row. The final assertion ties the scroll position to page index 1
 * scaled by the zoom, so it relies on the sixty lines pushing Details onto that page.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.syrotro.office.AppDriver;

import emo.main.MainApp;
import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFStyle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyle;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STStyleType;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The structure in Word on the phone: the View page's structure lists the document's headings, and
 * a tap on one moves the view to its page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordStructureTest {

    /**
     * JUnit makes a new test instance for each test method, so each run gets its own PhoneUser.
     */
    private final PhoneUser user = new PhoneUser();

    @Test
    public void structureListsTheHeadingsAndJumpsToOne() throws Exception {
        File file = PhoneUser.storage("Documents/outline.docx");
        file.getParentFile().mkdirs();
        try (XWPFDocument doc = new XWPFDocument(); FileOutputStream out = new FileOutputStream(file)) {
            for (int level = 1; level <= 2; level++) {
                // Each style is registered with a type and a name as well as an id; the id is what
                // heading() puts on a paragraph.
                CTStyle style = CTStyle.Factory.newInstance();
                style.setStyleId("Heading" + level);
                style.setType(STStyleType.PARAGRAPH);
                style.addNewName().setVal("heading " + level);
                doc.createStyles().addStyle(new XWPFStyle(style));
            }
            heading(doc, "Heading1", "Introduction");
            for (int i = 0; i < 60; i++) {
                doc.createParagraph().createRun().setText("Line " + i);
            }
            heading(doc, "Heading2", "Details");
            doc.write(out);
        }
        WordControl view = WordEditTest.open(user, file.getName());
        // Polls until the app has gathered at least one heading, before the Structure page is
        // opened.
        user.await("the headings read", () -> !MainApp.getInstance().getWpDocumentStructureNodeList().isEmpty());
        user.tap("View");
        user.tap("Structure");
        ListView list = AppDriver.find(user.top().getWindow().getDecorView(), ListView.class);
        List<Object> headings = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Each row's item is the app's structure entry; its text is trimmed before comparing,
            // and rows are kept in list order.
            headings.add(((MainApp.WPDocumentStructureParam) list.getItemAtPosition(i)).getText().trim());
        }
        assertEquals(List.of("Introduction", "Details"), headings);
        // a tap on the row, as the list takes it
        View row = user.find("Details");
        list.performItemClick(row, list.getPositionForView(row), 1);
        user.driver.follow();
        // The expected scroll is page 1's unscaled Y times the zoom, truncated to int: a Y of 800
        // at zoom 1.5 gives 1200.
        assertEquals((int) (view.getPageView(1).getY() * view.getZoom()), view.getScrollY());
    }

    /**
     * Adds a paragraph that carries the given style id and a single run with the text.
     */
    private static void heading(XWPFDocument doc, String style, String text) {
        XWPFParagraph p = doc.createParagraph();
        p.setStyle(style);
        p.createRun().setText(text);
    }
}
