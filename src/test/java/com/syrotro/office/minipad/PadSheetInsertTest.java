/*
 * Creates a new workbook from the minipad's main screen, inserts a rectangle and then a picture on
 * its sheet, saves it to device storage and opens the saved file again from the Open page. The
 * checks read the reopened model, not the edited one: the active binder's source is kept before
 * saving, and the test waits until the binder holds a different object after reopening. The saved
 * sheet must carry two shapes, rectangle then picture, with the picture as wide as the image the
 * picker supplied.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.StandIn;
import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskDocumentViewTest;
import com.syrotro.office.desk.DeskSheetEditTest;
import com.syrotro.office.desk.DeskSheetShapeTest;
import com.syrotro.office.minipad.ui.MiniPadMainActivity;
import com.syrotro.office.phone.PhoneUser;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_SS0;

import emo.main.MainApp;
import emo.ss.control.SheetTable;

import org.apache.poi.ss.usermodel.ShapeTypes;
import org.apache.poi.xssf.usermodel.XSSFPicture;
import org.apache.poi.xssf.usermodel.XSSFShape;
import org.apache.poi.xssf.usermodel.XSSFSimpleShape;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/**
 * On the minipad, a new workbook's Insert tab puts the shape pop-up's rectangle and a picture from
 * the system's picker on the sheet; saved on the device and opened again from the file list, the
 * workbook has both.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSheetInsertTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void aNewWorkbookTakesAShapeAndAPicture() throws Exception {
        user.startMinipad();
        user.driver.serveFrameService();
        user.tapId(com.syrotro.office.R.id.create_ss);
        // The new workbook's name must appear first; the open call below looks for that same text.
        user.await(user.text(R.string.yozo_ui_new_empty), true);
        SheetTable sheet = DeskDocumentViewTest.open(user, user.text(R.string.yozo_ui_new_empty), AppPadFrameActivity_SS0.class, SheetTable.class);
        DeskSheetShapeTest.insertRectangle(user, sheet);
        // F12 is selected before the image command is tapped.
        DeskSheetEditTest.tapCell(user, sheet, "F", "12");
        user.tapId(R.id.yozo_ui_sub_menu_ss_insert_image);
        user.tap(user.text(R.string.yozo_ui_desk_insert_image_gallery));
        // The picker is answered with a 40 by 30 image, whose width the last check reads back.
        PhoneUser.answerPicker(user.driver, 40, 30);

        // saved on the device as Blank.xls, then opened from the Open page's device folder
        Object made = MainApp.getInstance().getActiveBinder().getSource();
        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        user.tapId(R.id.select_save_path_local_pad);
        // Confirming with the name left as it is keeps the default name, Blank.xls, which is
        // polled for next.
        user.tapId(R.id.opt_ok);
        StandIn.await(() -> PhoneUser.storage("Blank.xls").exists());
        // Back is pressed until the main screen is on top, however many windows the save left
        // open.
        while (!(user.driver.top() instanceof MiniPadMainActivity)) {
            user.driver.back();
        }
        user.tap(user.text(R.string.yozo_ui_open));
        user.tap(user.text(R.string.yozo_ui_path_device));
        DeskDocumentViewTest.open(user, "Blank.xls", AppPadFrameActivity_SS0.class, SheetTable.class);
        // Without this wait the checks below could read the in-memory workbook that was just saved
        // rather than the one read from the file.
        StandIn.await(() -> MainApp.getInstance().getActiveBinder().getSource() != made);
        List<XSSFShape> shapes = ((XSSFWorkbook) MainApp.getInstance().getActiveBinder().getSource()).getSheetAt(0).getDrawingPatriarch().getShapes();
        assertEquals(2, shapes.size());
        // Index 0 is the rectangle, inserted first; index 1 is the picture.
        assertEquals(ShapeTypes.RECT, ((XSSFSimpleShape) shapes.get(0)).getShapeType());
        assertEquals(40, ((XSSFPicture) shapes.get(1)).getImageDimension().width);
    }
}
