/*
 * Opens a workbook and then a presentation from the minipad's file list and checks what each
 * window draws. Both files are put in storage before the list is shown. The sheet opens in the SS0
 * frame and is drawn into a list of texts and screenshotted. Back returns to the main activity,
 * which must be on top again before the second file is tapped, and the slide then opens in the PG0
 * frame.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;

import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskDocumentViewTest;
import com.syrotro.office.minipad.ui.MiniPadMainActivity;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_PG0;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_SS0;

import emo.pg.view.SlideView;
import emo.ss.control.SheetTable;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * On the minipad, a workbook and a presentation tapped in the minipad's file list open in the
 * minipad's windows, which draw the cells (the formula computed) and the slide's text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSheetSlidesTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void workbookAndPresentationShowTheirContent() throws Exception {
        // one sheet "Sums": 2, 3, =A1+B1 and "total" in its first row
        SheetWindowTest.put(new XSSFWorkbook(), "Documents/sums.xlsx");
        DeskDocumentViewTest.putTalk();
        TxtFiles.minipadDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "sums.xlsx", AppPadFrameActivity_SS0.class, SheetTable.class);
        // An identity Matrix draws at scale 1 with no shift, and the list holds the texts the
        // table draws, so a "5" in it means A1+B1 was computed rather than shown as its formula.
        List<String> drawn = DeskDocumentViewTest.draw(sheet, new Matrix());
        user.driver.screenshot(new File("target/screens/pad-sheet.png"));
        // The drawn list as the message prints every text that was drawn when one is missing.
        assertTrue(drawn.toString(), drawn.containsAll(List.of("2", "3", "5", "total")));

        // Back leaves the sheet window; waiting until MiniPadMainActivity is on top keeps the next
        // open from tapping a list that is not yet shown.
        user.driver.back();
        TxtFiles.awaitTop(user.driver, MiniPadMainActivity.class);
        SlideView slide = DeskDocumentViewTest.open(user, "talk.pptx", AppPadFrameActivity_PG0.class, SlideView.class);
        user.driver.screenshot(new File("target/screens/pad-slide.png"));
        // Comparing with a one-item list demands that the slide draws exactly that one text and
        // nothing else.
        assertEquals(List.of("Quarterly review"), DeskDocumentViewTest.draw(slide, new Matrix()));
    }
}
