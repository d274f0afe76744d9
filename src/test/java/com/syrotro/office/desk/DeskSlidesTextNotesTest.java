/*
 * Opens three slides on the desk and checks, in order, the slide list's texts, the browse view's
 * thumbnails, a copy and paste, typing into a title, speaker notes and the saved file. Each step
 * builds on the one before. The paste makes four slides with the copy second, and the copy's title
 * is typed into and its notes written. The thumbnails are checked by drawing the view into a
 * canvas that records bitmaps and texts, then rendering each slide with SlideRenderer and
 * comparing pixels.
 */
package com.syrotro.office.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.HorizontalScrollView;

import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppDeskFrameActivity_PG0;
import com.syrotro.office.AppDriver;
import com.syrotro.office.TabletUser;
import com.syrotro.office.phone.EditSlidesTest;
import com.syrotro.office.phone.PhoneUser;
import com.syrotro.office.phone.PlaySlidesTest;
import com.syrotro.office.phone.SlideShapesTest;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.office.ui.desk.R;
import com.syrotro.thumbnail.YozoPgThumbnailView;

import emo.main.MainApp;
import emo.pg.model.PresentationModel;
import emo.pg.model.SlideRenderer;
import emo.pg.view.PresentationView;
import emo.pg.view.SlideView;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.geom.Rectangle2D;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * On the desk, the slide list and the browse view's thumbnails show the three slides with their
 * titles; Home's Copy and Paste duplicate the current slide; the title's text typed into its text
 * box shows; Insert's Notes writes the slide's speaker notes; the saved file has the copy, the text
 * and the notes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-xhdpi")
public class DeskSlidesTextNotesTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void duplicatesEditsTitleAndNotes() throws Exception {
        PlaySlidesTest.putThreeSlides();
        TxtFiles.deskAllDocuments(user);
        SlideView view = DeskDocumentViewTest.open(user, "talk.pptx", AppDeskFrameActivity_PG0.class, SlideView.class);
        XMLSlideShow model = (XMLSlideShow) MainApp.getInstance().getActiveBinder().getSource();
        View decor = user.driver.top().getWindow().getDecorView();
        // The slide list is the first child of the horizontal scroll view inside the presentation
        // view, and its contents are compared as titles alternating with slide numbers.
        ViewGroup list = (ViewGroup) ((ViewGroup) AppDriver.find(AppDriver.find(decor, PresentationView.class), HorizontalScrollView.class)).getChildAt(0);
        assertEquals(List.of("Slide One", "1", "Slide Two", "2", "Slide Three", "3"), EditSlidesTest.shown(user.driver, list));

        // the browse view's thumbnails: each slide drawn, with its number
        user.tapId(R.id.yozo_ui_app_frame_pg_view_browse_view);
        YozoPgThumbnailView thumbnails = AppDriver.find(decor, YozoPgThumbnailView.class);
        List<Bitmap> shown = new ArrayList<>();
        List<String> numbers = new ArrayList<>();
        // Each poll clears both lists, draws the thumbnails into an off-screen canvas and lets the
        // driver run on. Polling stops once exactly three bitmaps have been drawn.
        StandIn.await(() -> {
            shown.clear();
            numbers.clear();
            // The overridden drawBitmap and drawText only record their arguments, so the
            // thumbnails' pictures and numbers are captured without drawing them.
            thumbnails.draw(new Canvas(Bitmap.createBitmap(thumbnails.getWidth(), thumbnails.getHeight(), Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
                    shown.add(bitmap);
                }
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    numbers.add(text);
                }
            });
            user.driver.follow();
            return shown.size() == 3;
        });
        // The texts drawn are exactly the three slide numbers, in order.
        assertEquals(List.of("1", "2", "3"), numbers);
        PresentationModel slides = MainApp.getInstance().getPresentationView().getPresentation();
        for (int i = 0; i < 3; i++) {
            // Each recorded bitmap is compared with a fresh render of the same slide at the same
            // size and config, because sameAs needs equal size, config and pixels.
            Bitmap slide = Bitmap.createBitmap(shown.get(i).getWidth(), shown.get(i).getHeight(), shown.get(i).getConfig());
            SlideRenderer.drawSlide(slide, slides, i);
            assertTrue("slide " + (i + 1), slide.sameAs(shown.get(i)));
        }
        // Returns to the normal view before the Home commands.
        user.tapId(R.id.yozo_ui_app_frame_pg_view_normal_view);

        // Home's Copy and Paste: the first slide's copy after it
        user.tap(user.text(R.string.yozo_ui_main_option_home));
        user.tapId(R.id.yozo_ui_sub_menu_pg_start_copy);
        user.tapId(R.id.yozo_ui_sub_menu_pg_start_paste);
        // Four slides after the paste, and the status text names the copy, the second slide, as
        // current.
        assertEquals(4, model.getSlides().size());
        user.await("Slide 2 of 4", true);
        assertEquals(List.of("Slide One", "1", "Slide One", "2", "Slide Two", "3", "Slide Three", "4"), EditSlidesTest.shown(user.driver, list));

        // the copy's title typed into
        XSLFTextShape title = (XSLFTextShape) model.getSlides().get(1).getShapes().get(0);
        Rectangle2D at = title.getAnchor();
        // The title's centre is scaled from slide points to view pixels and tapped as a drag of
        // zero length.
        float x = (float) (at.getCenterX() * view.getViewScale()), y = (float) (at.getCenterY() * view.getViewScale());
        SlideShapesTest.drag(view, x, y, x, y);
        user.driver.settle(Duration.ofSeconds(1));
        user.tap("Edit text");
        // Text goes in through the view's input connection, as a keyboard's would, and a new
        // cursor position of 1 leaves the cursor after " again".
        view.onCreateInputConnection(new EditorInfo()).commitText(" again", 1);
        // A tap at (5, 5), away from the title, ends the edit before the drawn texts are checked.
        SlideShapesTest.drag(view, 5, 5, 5, 5);
        assertTrue(PlaySlidesTest.drawnTexts(view).contains("Slide One again"));

        // its speaker notes, from Insert's Notes (the status bar's notes button does the same, 549)
        user.driver.settle(Duration.ofSeconds(1));
        // The second's pause comes before the Insert tab is tapped, after the edit's last tap.
        user.tap(user.text(R.string.yozo_ui_desk_menu_item_text_insert));
        user.tapId(R.id.yozo_ui_sub_menu_pg_insert_note);
        user.type(android.R.id.edit, "Mind the time");
        user.tap("OK");

        user.tapId(R.id.yozo_ui_app_frame_toolbar_save);
        // The saved file must keep the copy as slide two, with the typed title and with the notes
        // text in one of its notes placeholders.
        try (XMLSlideShow saved = new XMLSlideShow(new FileInputStream(PhoneUser.storage("Download/talk.pptx")))) {
            assertEquals(4, saved.getSlides().size());
            assertEquals("Slide One again", ((XSLFTextShape) saved.getSlides().get(1).getShapes().get(0)).getText());
            assertTrue(Arrays.stream(saved.getSlides().get(1).getNotes().getPlaceholders()).anyMatch(shape -> "Mind the time".equals(shape.getText())));
        }
    }
}
