/*
 * Logs in, opens the document template list and checks that the templates and categories show,
 * then previews Resume and downloads it. The download is confirmed first by polling for the
 * success toast and then by checking Resume.docx in the templates download folder. That file must
 * be non-empty and start with the ZIP signature "PK" of a .docx package.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.io.StandIn;
import com.syrotro.io.file.BaseFileConfig;
import com.syrotro.office.TabletUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * On the minipad, the document templates page lists the stand-in catalogue's categories and
 * templates; a template's preview downloads it into the templates folder.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TemplatesTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void browsePreviewAndDownload() throws Exception {
        user.startMinipad();
        StandIn.loggedIn("secret1");
        user.tapId(R.id.create_wp);
        user.await("Resume", true);
        assertTrue(user.driver.visibleTexts().containsAll(List.of("Career", "Cover letter")));

        user.tap("Resume");
        // The apply button's label shows that the preview has opened, and the download button is
        // on the same page.
        user.await(user.text(R.string.yozo_ui_tp_preview_immediately_apply), true);
        user.tap(user.text(R.string.yozo_ui_download));
        String done = user.text(R.string.yozo_ui_template_file_download_succeed);
        StandIn.await(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        File downloaded = new File(BaseFileConfig.MOULD_DOWN_PATH, "Resume.docx");
        assertTrue(downloaded.getPath(), downloaded.length() > 0);
        assertEquals("PK", new String(java.nio.file.Files.readAllBytes(downloaded.toPath()), 0, 2, "US-ASCII"));
    }
}
