/*
 * Checks four actions of a tapped picture's object menu against the picture folder and the saved
 * file. The test inserts two pictures and saves the first to the public pictures folder. It
 * deletes the second, then rotates and crops the remaining one. The crop uses the drag from the
 * crop test. After a File save, it waits until the saved file holds exactly one picture, turned a
 * quarter and cut on the right.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Environment;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.PhoneUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.apache.poi.ooxml.util.POIXMLUnits;
import org.apache.poi.xwpf.usermodel.XWPFPicture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Word on the desk: a tapped picture's object menu writes its image to the pictures folder (Save to
 * album) and deletes another (Delete), turns it a quarter (Rotate 90°) and lets a dragged handle
 * crop it (Crop); the saved file holds it alone, turned and cropped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordPictureMenuTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theMenuTurnsCropsSavesAndDeletesThePicture() throws Exception {
        File file = DeskWordEditTest.putReport();
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        // With two pictures inserted, Delete can be checked by counting the pictures left in the
        // saved file.
        DeskWordPictureWrapTest.insertPictures(user, word, 2);

        DeskWordPictureWrapTest.tapPicture(user, word, 0);
        user.tap("Save to album");
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The pictures folder must hold exactly one file, and listFiles is null until the folder
        // exists, so both are checked.
        StandIn.await(() -> folder.listFiles() != null && folder.listFiles().length == 1);
        // decodeFile returns null for a file it cannot read as an image, which would throw here
        // instead of failing the assertion.
        assertEquals(40, BitmapFactory.decodeFile(folder.listFiles()[0].getPath()).getWidth());

        DeskWordPictureWrapTest.tapPicture(user, word, 1);
        user.tap("Delete");
        // After Delete only one picture is left, so index 0 is tapped again before each menu
        // action.
        DeskWordPictureWrapTest.tapPicture(user, word, 0);
        user.tap("Rotate 90°");
        DeskWordPictureWrapTest.tapPicture(user, word, 0);
        user.tap("Crop");
        RectF box = PhoneUser.drawnPictures(word, 40).get(0);
        DeskWordPictureCropTest.drag(user, word, box.right, box.bottom, box.centerX(), box.centerY());

        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        // The save is checked through StandIn.await with a condition on the saved paragraphs
        // rather than a single read.
        StandIn.await(() -> DeskWordEditTest.saved(file, p -> {
            List<XWPFPicture> pictures = p.getRuns().stream().flatMap(run -> run.getEmbeddedPictures().stream()).collect(Collectors.toList());
            // DrawingML angles are in 60000ths of a degree, so 90 degrees is 5400000. The right
            // crop only has to exceed 40000, which is 40 percent and looser than the crop test's
            // 50 percent plus or minus 2.
            return pictures.size() == 1 && pictures.get(0).getCTPicture().getSpPr().getXfrm().getRot() == 90 * 60000
                    && POIXMLUnits.parsePercent(pictures.get(0).getCTPicture().getBlipFill().getSrcRect().xgetR()) > 40000;
        }));
    }
}
