package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;


import com.syrotro.office.TabletUser;
import com.syrotro.office.desk.DeskDocumentViewTest;
import com.syrotro.office.desk.DeskSheetEditTest;
import com.syrotro.office.desk.DeskWordShapeTabTest;
import com.syrotro.office.phone.SheetWindowTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.pad_mini.R;
import com.syrotro.office.ui.pad_mini.multiprocess.AppPadFrameActivity_SS0;

import emo.main.MainApp;
import emo.ss.control.SheetTable;

import org.apache.poi.sl.usermodel.StrokeStyle;
import org.apache.poi.ss.usermodel.ShapeTypes;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.util.Units;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFSimpleShape;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

/**
 * Sheets on the minipad: a workbook's rectangle, tapped, brings its Shape tab, whose menu (as the
 * desk's, DeskWordShapeTabTest) outlines it green, 3 pt wide and dashed, fills it yellow and makes
 * it 5 cm by 3 cm; the sheet's drawing and the saved file have them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class PadSheetShapeTabTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void theShapeTabSetsBorderFillAndSize() throws Exception {
        File file = SheetWindowTest.write("Documents/shapes.xlsx", book -> ((XSSFSheet) book.createSheet("Shapes")).createDrawingPatriarch()
                .createSimpleShape(new XSSFClientAnchor(0, 0, 0, 0, 1, 3, 4, 9)).setShapeType(ShapeTypes.RECT));
        TxtFiles.minipadDocuments(user);
        SheetTable sheet = DeskDocumentViewTest.open(user, "shapes.xlsx", AppPadFrameActivity_SS0.class, SheetTable.class);
        // the rectangle over B4 to D9, tapped
        DeskSheetEditTest.tapCell(user, sheet, "C", "6");
        user.driver.settle(Duration.ofSeconds(1));
        // its tab comes checked, its menu folded: a tap lets the tab go, the next opens its menu
        user.tap(user.text(R.string.yozo_ui_pg_option_text_object_shape));
        user.tap(user.text(R.string.yozo_ui_pg_option_text_object_shape));

        DeskWordShapeTabTest.setBorderFillAndSize(user);
        check((XSSFSimpleShape) ((XSSFWorkbook) MainApp.getInstance().getActiveBinder().getSource()).getSheetAt(0).getDrawingPatriarch().getShapes().get(0));

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        try (XSSFWorkbook saved = new XSSFWorkbook(new FileInputStream(file))) {
            check((XSSFSimpleShape) saved.getSheetAt(0).getDrawingPatriarch().getShapes().get(0));
        }
    }

    /** The shape is outlined green, 3 pt wide and dashed, filled yellow, and its anchor spans 5 cm by 3 cm. */
    private static void check(XSSFSimpleShape shape) {
        assertEquals(0x00B050, SheetTable.lineColor(shape) & 0xFFFFFF);
        assertEquals(3, SheetTable.lineWidth(shape), 0.01);
        assertEquals(StrokeStyle.LineDash.DASH.ordinal(), SheetTable.lineDash(shape));
        assertEquals(0xFFFF00, SheetTable.fillColor(shape) & 0xFFFFFF);
        XSSFClientAnchor anchor = (XSSFClientAnchor) shape.getAnchor();
        Sheet sheet = shape.getDrawing().getSheet();
        float width = (anchor.getDx2() - anchor.getDx1()) / (float) Units.EMU_PER_PIXEL, height = (anchor.getDy2() - anchor.getDy1()) / (float) Units.EMU_PER_PIXEL;
        for (int c = anchor.getCol1(); c < anchor.getCol2(); c++) {
            width += sheet.getColumnWidthInPixels(c);
        }
        for (int r = anchor.getRow1(); r < anchor.getRow2(); r++) {
            // rows of no height drawn 15 points high, as the sheet draws them
            float points = sheet.getRow(r) == null ? sheet.getDefaultRowHeightInPoints() : sheet.getRow(r).getHeightInPoints();
            height += (points == 0 ? 15 : points) * 4 / 3;
        }
        assertEquals(5 / 2.54 * 96, width, 1);
        assertEquals(3 / 2.54 * 96, height, 1);
    }
}
