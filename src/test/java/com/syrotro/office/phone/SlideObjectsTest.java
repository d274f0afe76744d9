package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.syrotro.OptionView;
import com.syrotro.office.AppDriver;
import com.syrotro.office.ui.phone.R;

import emo.chart.control.ChartCommage;
import emo.main.MainApp;
import emo.pg.view.SlideView;
import emo.wp.control.WordActionManager;

import org.apache.poi.sl.usermodel.PictureData;
import org.apache.poi.sl.usermodel.TableCell;
import org.apache.poi.xddf.usermodel.chart.AxisPosition;
import org.apache.poi.xddf.usermodel.chart.ChartTypes;
import org.apache.poi.xddf.usermodel.chart.XDDFChartData;
import org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFAutoShape;
import org.apache.poi.xslf.usermodel.XSLFChart;
import org.apache.poi.xslf.usermodel.XSLFGraphicFrame;
import org.apache.poi.xslf.usermodel.XSLFPictureShape;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTable;
import org.apache.poi.xslf.usermodel.XSLFTableCell;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Base64;
import java.util.List;

/**
 * A slide's objects on the phone: a finger on a shape, a picture, a chart and a table brings its
 * page (533 answers what each is); the chart selected is the active chart; the table's page gives
 * it a style, a red fill and black borders, which the slide draws, a row below the cell touched
 * (Insert), and its Delete table takes it out; saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SlideObjectsTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void objectsBringTheirPagesAndTableIsFormatted() throws Exception {
        putObjects();
        PlaySlidesTest.openTalk(user);
        SlideView view = SlideShapesTest.editSlides(user);
        List<XSLFShape> shapes = ((XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource()).getSlides().get(0).getShapes();
        OptionView panel = AppDriver.find(user.top().getWindow().getDecorView(), OptionView.class);

        int[] pages = {R.id.yozo_ui_main_option_id_pg_shape, R.id.yozo_ui_main_option_id_pg_picture, R.id.yozo_ui_main_option_id_pg_chart};
        for (int i = 0; i < pages.length; i++) {
            SlideTouchTest.touch(user, view, shapes.get(i + 1), 0);
            int page = pages[i];
            user.await("the page of " + shapes.get(i + 1), () -> panel.currentMainOption() == page);
        }
        assertSame(((XSLFGraphicFrame) shapes.get(3)).getChart(), ChartCommage.getActiveVChart().getChart());

        XSLFTable table = (XSLFTable) shapes.get(4);
        SlideTouchTest.touch(user, view, table, 0);
        user.await("the table's page", () -> panel.currentMainOption() == R.id.yozo_ui_main_option_id_pg_table);
        user.tapId(R.id.yozo_ui_wp_option_id_table_style_01);
        int colour = WordActionManager.styleColour(18);
        assertEquals(new Color(WordActionManager.band(colour, 0)), table.getCell(0, 0).getFillColor());
        assertEquals(new Color(colour), table.getCell(1, 1).getBorderColor(TableCell.BorderEdge.left));
        user.tapId(R.id.yozo_ui_wp_option_id_cell_fill_color_red);
        user.tapId(R.id.yozo_ui_wp_option_id_table_border_01);
        float scale = (float) view.getViewScale();
        Rectangle2D cell = table.getCell(1, 1).getAnchor();
        assertEquals(user.top().getResources().getColor(R.color.yozo_ui_color_red),
                SlideShapesTest.pixel(view, (float) (cell.getCenterX() * scale), (float) (cell.getMaxY() * scale) - 4));

        // the page's Insert → Insert row below: a row under the cell touched
        user.tapId(R.id.yozo_ui_pg_table_option_id_insert_table);
        user.driver.click("Insert row below");
        user.driver.click("Back");

        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            assertEquals(3, ((XSLFTable) saved.getSlides().get(0).getShapes().get(4)).getNumberOfRows());
            XSLFTableCell kept = ((XSLFTable) saved.getSlides().get(0).getShapes().get(4)).getCell(1, 1);
            assertEquals(new Color(user.top().getResources().getColor(R.color.yozo_ui_color_red) & 0xFFFFFF), kept.getFillColor());
            assertEquals(Color.BLACK, kept.getBorderColor(TableCell.BorderEdge.top));
            assertEquals(0.5, kept.getBorderWidth(TableCell.BorderEdge.top), 0.01);
        }

        // the page's Delete → Delete table takes it out
        user.tapId(R.id.yozo_ui_pg_table_option_id_delete_table);
        user.tapId(R.id.yozo_ui_wp_option_id_table_delete_table);
        user.driver.clickId(R.id.yozo_ui_toolbar_button_save);
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            assertEquals(4, saved.getSlides().get(0).getShapes().size());
        }
    }

    /** Touches the first slide's shape at the place on the slide view and waits for the window's page of it; answers the shape. */
    static XSLFShape tap(PhoneUser user, SlideView view, int place, int page) {
        XSLFShape shape = ((XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource()).getSlides().get(0).getShapes().get(place);
        OptionView panel = AppDriver.find(user.top().getWindow().getDecorView(), OptionView.class);
        SlideTouchTest.touch(user, view, shape, 0);
        user.await("the page of " + shape, () -> panel.currentMainOption() == page);
        return shape;
    }

    /** A PNG of one red pixel. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    /**
     * Puts Download/talk.pptx on the device: three slides with their titles (text boxes, "Slide
     * One" to "Slide Three"), the first with a rectangle, a picture, a bar chart and a table of two
     * rows and columns in a row under its title.
     */
    public static void putObjects() throws Exception {
        File file = PhoneUser.storage("Download/talk.pptx");
        file.getParentFile().mkdirs();
        try (XMLSlideShow show = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(file)) {
            for (String text : new String[]{"One", "Two", "Three"}) {
                XSLFTextBox box = show.createSlide().createTextBox();
                box.setAnchor(new Rectangle2D.Double(100, 40, 500, 80));
                box.setText("Slide " + text).setFontSize(40.0);
            }
            XSLFSlide slide = show.getSlides().get(0);
            XSLFAutoShape shape = slide.createAutoShape();
            shape.setAnchor(new Rectangle2D.Double(40, 125, 120, 60));
            shape.setFillColor(Color.BLUE);
            XSLFPictureShape picture = slide.createPicture(show.addPicture(Base64.getDecoder().decode(PNG), PictureData.PictureType.PNG));
            picture.setAnchor(new Rectangle2D.Double(200, 125, 60, 60));
            XSLFChart chart = show.createChart();
            XDDFChartData data = chart.createData(ChartTypes.BAR, chart.createCategoryAxis(AxisPosition.BOTTOM), chart.createValueAxis(AxisPosition.LEFT));
            data.addSeries(XDDFDataSourcesFactory.fromArray(new String[]{"a", "b"}), XDDFDataSourcesFactory.fromArray(new Integer[]{3, 5}));
            chart.plot(data);
            slide.addChart(chart, new Rectangle2D.Double(320, 125, 200, 60));
            XSLFTable table = slide.createTable(2, 2);
            table.setAnchor(new Rectangle2D.Double(540, 125, 160, 60));
            for (int row = 0; row < 2; row++) {
                table.setRowHeight(row, 30);
                table.setColumnWidth(row, 80);
                for (int column = 0; column < 2; column++) {
                    table.getCell(row, column).setText(row + "," + column);
                }
            }
            show.write(out);
        }
    }
}
