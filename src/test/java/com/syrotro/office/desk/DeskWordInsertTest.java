package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_WP0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;

import emo.wp.control.WordControl;

import org.apache.poi.xwpf.usermodel.BodyElementType;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Word on the desk: the Home tab's font colour drop-down colours the selected word with its red
 * standard colour; the Insert tab puts a table (its table style pop-up) after the caret's paragraph
 * and a picture picked from the gallery at the caret; File's save writes them all into the file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskWordInsertTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void colourTableAndPictureAreSaved() throws Exception {
        File file = DeskWordEditTest.putReport();
        TxtFiles.deskAllDocuments(user);
        WordControl word = DeskDocumentViewTest.open(user, "report.docx", AppDeskFrameActivity_WP0.class, WordControl.class);
        XWPFDocument model = (XWPFDocument) word.getDocument().getSysSheet().getBinder().getSource();
        View colour = user.driver.top().findViewById(R.id.yozo_ui_sub_menu_wp_start_font_color);
        StandIn.await(() -> colour != null && colour.isShown());

        // "Sales" selected, the colour's drop-down arrow and its red standard colour
        DeskWordEditTest.press(user, word, 72 + 10, 8 + 72 + 14 + 10, 600);
        assertEquals("Sales", word.getSelectedText());
        ((ViewGroup) colour).getChildAt(1).performClick();
        user.driver.follow();
        RecyclerView standard = user.driver.view(R.id.yozo_ui_popup_id_color_base_standard_recyclerview);
        standard.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.yozo_ui_popup_id_color_base_item_tv).performClick();
        user.driver.follow();
        assertEquals("FF0000", model.getParagraphs().get(1).getRuns().get(0).getColor());

        // a table after the title, from the Insert tab's table styles
        DeskWordEditTest.press(user, word, 400, 8 + 72 + 8, 50);
        user.tap(user.text(R.string.yozo_ui_desk_menu_item_text_insert));
        user.tapId(R.id.yozo_ui_sub_menu_wp_insert_table);
        RecyclerView styles = user.driver.view(R.id.recyclerView_table_style);
        styles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.yozo_ui_item_view_table_style).performClick();
        user.driver.follow();
        assertEquals(BodyElementType.TABLE, model.getBodyElements().get(1).getElementType());

        // a picture from the gallery at the caret
        user.tapId(R.id.yozo_ui_sub_menu_wp_insert_image);
        user.tap(user.text(R.string.yozo_ui_desk_insert_image_gallery));
        answerPicker(user);
        StandIn.await(() -> model.getAllPictures().size() == 1);

        user.tap(user.text(R.string.yozo_ui_main_option_file));
        user.tapId(R.id.yozo_ui_sub_menu_wp_file_save);
        StandIn.await(() -> DeskWordEditTest.saved(file, p -> "FF0000".equals(p.getRuns().get(0).getColor())));
        try (XWPFDocument saved = new XWPFDocument(new FileInputStream(file))) {
            assertEquals(4, saved.getTables().get(0).getNumberOfRows());
            assertEquals(1, saved.getAllPictures().size());
        }
    }

    /** Answers the window's gallery request with a red picture of 40 by 30 pixels. */
    public static void answerPicker(TabletUser user) throws Exception {
        List<Intent> asked = user.driver.external;
        Intent pick = asked.get(asked.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = new File(AppDriver.storageDir().toFile(), "Pictures/logo.png");
        png.getParentFile().mkdirs();
        Bitmap logo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            logo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(user.driver.top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        user.driver.follow();
    }
}
