package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.office.ui.phone.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileInputStream;

/**
 * Bookmarks in Word on the phone: the View page's bookmark puts one of the name typed at the caret,
 * which the saved file holds; the bookmark list lists it and a tap on it moves the view to its
 * page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordBookmarkTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void bookmarkAtTheCaretIsSavedListedAndJumpedTo() throws Exception {
        WordControl view = WordEditTest.open(user, WordGotoPageTest.pages("marks.docx", 2));
        user.driver.clickId(R.id.yozo_ui_toolbar_button_mode);
        // the caret at the end of the second page's first line, scrolled to
        int second = (int) (view.getPageView(1).getY() * view.getZoom());
        view.scrollTo(0, second);
        WordEditTest.press(user, view, 500, 8 + 72 + 8, 50);
        user.tap("View");
        user.tap("Bookmark");
        user.type(R.id.yozo_ui_desk_insert, "results");
        user.tap("OK");

        view.scrollTo(0, 0);
        user.tap("Bookmarks");
        user.tap("results");
        assertEquals(second, view.getScrollY());

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(PhoneUser.storage("Documents/marks.docx")))) {
            XWPFParagraph marked = saved.getParagraphs().stream()
                    .filter(p -> p.getCTP().sizeOfBookmarkStartArray() > 0).findFirst().get();
            CTBookmark start = marked.getCTP().getBookmarkStartArray(0);
            assertEquals("results", start.getName());
            assertEquals(start.getId(), marked.getCTP().getBookmarkEndArray(0).getId());
            assertTrue(marked.getText(), saved.getParagraphs().indexOf(marked) > 40);
        }
    }
}
