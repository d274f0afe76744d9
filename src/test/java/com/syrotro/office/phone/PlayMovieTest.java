/*
 * Writes a two-slide .pptx with Apache POI whose first slide has a picture linked to an embedded
 * video, opens it through ACTION_VIEW as another app would, and starts the slide show from the
 * beginning in landscape. It then checks three things about the film. Its TextureView must be
 * centred on the picture's place once the slide is scaled to the show. The video's bytes must be
 * copied to the cache under a name built from the picture's shape id. A touch on the film must
 * show the pause mark. Finally, the next slide must remove the film and draw only its own text.
 */
package com.syrotro.office.phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.TextureView;
import android.view.View;

import com.office.browser.pg.BrowserPgView;
import com.syrotro.office.AppDriver;
import com.syrotro.office.base.R;

import emo.pg.animatic.SlideShowView;

import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.openxml4j.opc.PackagingURIHelper;
import org.apache.poi.openxml4j.opc.TargetMode;
import org.apache.poi.sl.usermodel.PictureData;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFPictureShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openxmlformats.schemas.presentationml.x2006.main.CTPicture;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * On the phone with a film: a slide whose picture links a video of the .pptx plays it in the slide
 * show (MovieVideoPlayer) at the picture's place; a tap on the film pauses it (its pause mark
 * shows); the next slide leaves the film.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlayMovieTest {

    /**
     * The video's bytes, written into the package and later compared with the cache copy.
     */
    private static final byte[] VIDEO = "a film's bytes".getBytes();

    private final PhoneUser user = new PhoneUser();

    @Test
    public void playsTheSlidesFilmAtItsPlace() throws Exception {
        int film = putFilm();
        user.driver.serveFrameService();
        user.start();
        // opened as another app opens it (the expired trial's notice covers the file list's windows)
        user.driver.open(new Intent(Intent.ACTION_VIEW).setPackage("com.syrotro.office").setDataAndType(
                Uri.fromFile(PhoneUser.storage("Download/film.pptx")), "application/vnd.openxmlformats-officedocument.presentationml.presentation"));
        user.await("the slide shown", () -> AppDriver.find(user.top().getWindow().getDecorView(), BrowserPgView.class) != null);
        user.tap("Play");
        RuntimeEnvironment.setQualifiers("+land");
        user.tap("From the beginning");
        SlideShowView slides = AppDriver.find(user.top().getWindow().getDecorView(), SlideShowView.class);
        // The player's TextureView appears in the show some time after it starts, so it is polled
        // for.
        user.await("the film", () -> AppDriver.find(slides, TextureView.class) != null);

        // the film stands where its picture is on the slide, which fills the show's height
        TextureView video = AppDriver.find(slides, TextureView.class);
        // A new XMLSlideShow's slide is 720 by 540 points, fitted by the smaller ratio; e.g. a
        // 1920 by 1080 show gives scale min(2.67, 2.0) = 2.0 and left margin (1920 - 1440) / 2 =
        // 240.
        float scale = Math.min(slides.getWidth() / 720f, slides.getHeight() / 540f);
        float left = (slides.getWidth() - 720 * scale) / 2;
        Rect at = new Rect(0, 0, video.getWidth(), video.getHeight());
        // Moves the video's bounds into the show's coordinates so its centre compares with the
        // scaled slide.
        slides.offsetDescendantRectToMyCoords(video, at);
        // The picture's centre is 100 + 320 / 2 = 260 points across; in the example that is 240 +
        // 520 = 760 px, within 4 px.
        assertEquals(left + 260 * scale, at.centerX(), 4);
        // Down it is 160 + 180 / 2 = 250 points below the top margin; with 1080 px of height the
        // margin is 0 and the centre 500 px.
        assertEquals((slides.getHeight() - 540 * scale) / 2 + 250 * scale, at.centerY(), 4);
        // The cache file's name joins "movie", the picture's shape id and the media file name; its
        // bytes must equal VIDEO.
        assertArrayEquals(VIDEO, Files.readAllBytes(new File(user.top().getCacheDir(), "movie" + film + "media1.mp4").toPath()));

        user.driver.waitFor(Duration.ofMillis(300));
        SheetWindowTest.touch(slides, at.centerX(), at.centerY());
        user.driver.follow();
        assertEquals(View.VISIBLE, slides.findViewById(R.id.movie_video_pause_iv).getVisibility());

        // Going on to the second slide must remove the TextureView and leave only that slide's
        // text drawn.
        PlaySlidesTest.tapNext(user.driver, slides);
        assertNull(AppDriver.find(slides, TextureView.class));
        assertEquals(List.of("After the film"), PlaySlidesTest.drawnTexts(slides));
    }

    /**
     * Puts Download/film.pptx on the device: a picture at (100, 160) 320 by 180 that links the
     * video ppt/media/media1.mp4, then a slide of text; answers the picture's shape id.
     */
    private static int putFilm() throws Exception {
        File file = PhoneUser.storage("Download/film.pptx");
        file.getParentFile().mkdirs();
        try (XMLSlideShow show = new XMLSlideShow(); FileOutputStream out = new FileOutputStream(file)) {
            XSLFSlide slide = show.createSlide();
            // The picture's image is the 1 by 1 PNG below; the video link is added to the picture
            // afterwards.
            XSLFPictureShape picture = slide.createPicture(show.addPicture(PNG, PictureData.PictureType.PNG));
            picture.setAnchor(new Rectangle2D.Double(100, 160, 320, 180));
            PackagePartName name = PackagingURIHelper.createPartName("/ppt/media/media1.mp4");
            // A video/mp4 part at ppt/media/media1.mp4 holds VIDEO; that media name ends the cache
            // copy's name.
            PackagePart media = show.getPackage().createPart(name, "video/mp4");
            try (OutputStream video = media.getOutputStream()) {
                video.write(VIDEO);
            }
            // A video-type relationship from the slide to the part; its id is what the picture's
            // video file element links.
            String link = slide.getPackagePart().addRelationship(name, TargetMode.INTERNAL,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships/video").getId();
            ((CTPicture) picture.getXmlObject()).getNvPicPr().getNvPr().addNewVideoFile().setLink(link);
            XSLFTextBox text = show.createSlide().createTextBox();
            text.setAnchor(new Rectangle2D.Double(100, 200, 500, 80));
            text.setText("After the film").setFontSize(40.0);
            show.write(out);
            return picture.getShapeId();
        }
    }

    /** A 1 by 1 grey PNG, the film's poster. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoaGgAAAMEAYFL09IQAAAAAElFTkSuQmCC");
}
