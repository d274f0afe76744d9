/*
 * Checks on the desk that the zoom percent shown in the status bar matches the scale at which the
 * Word page is drawn, both before and after the status bar's + button. The test opens a one-line
 * report.docx and draws the WordControl into a Matrix through DeskDocumentViewTest.draw. It then
 * compares the matrix's x scale with the shown percent times the screen density over 100.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.widget.TextView;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the desk, the status bar's zoom button zooms the document's drawing, and the status bar shows
 * the percent it is drawn at.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskZoomTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void zoomButtonZoomsTheDocument() throws Exception {
        AppDriver.putWordOnDevice("Documents/report.docx", "Sales grew in every region");
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        TextView percent = user.driver.top().findViewById(R.id.yozo_ui_app_frame_zoom_textview);
        // At xhdpi the density is 2, so a page drawn at 100% has an x scale of 2.0.
        float density = word.getResources().getDisplayMetrics().density;
        Matrix matrix = new Matrix();
        float[] scale = new float[9];
        DeskDocumentViewTest.draw(word, matrix);
        matrix.getValues(scale);
        // The percent text ends in "%", which is stripped before parsing: "100%" gives 100. The
        // density / 100 tolerance allows the scale to be off by one percent.
        int before = Integer.parseInt(percent.getText().toString().replace("%", ""));
        // the shown percent is the zoom the page is drawn at
        assertEquals(before * density / 100, scale[Matrix.MSCALE_X], density / 100);

        // + goes up to the next ten percent
        user.tapId(R.id.yozo_ui_app_frame_zoom_increase_button);
        // Reads the new percent only once the shown text differs from the old one.
        StandIn.await(() -> !percent.getText().toString().equals(before + "%"));
        int after = Integer.parseInt(percent.getText().toString().replace("%", ""));
        // Integer division rounds down to a ten before one ten is added: 100 gives 110, and 104
        // also gives 110.
        assertEquals((before / 10 + 1) * 10, after);
        // Draws again into the same matrix; getValues overwrites the old scale values.
        DeskDocumentViewTest.draw(word, matrix);
        matrix.getValues(scale);
        assertEquals(after * density / 100, scale[Matrix.MSCALE_X], density / 100);
    }
}
