/*
 * Logs in, opens the spreadsheet template list, previews Cover letter and applies it, then waits
 * until the router activity is on top. The router's intent data gives the path of the created
 * file. That file must be named after the template, end in .xlsx and begin with the ZIP signature
 * "PK" that every .xlsx package starts with.
 */
package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrotro.DispatchActivity;
import com.syrotro.io.StandIn;
import com.syrotro.office.TabletUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.file.Files;

/**
 * On the minipad, a spreadsheet template's preview creates a document from it, which reaches the
 * app's router (DispatchActivity).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TemplateCreateTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void createADocumentFromATemplate() throws Exception {
        user.startMinipad();
        StandIn.loggedIn("secret1");
        user.tapId(R.id.create_ss);
        user.await("Cover letter", true);
        user.tap("Cover letter");
        user.tap(user.text(R.string.yozo_ui_tp_preview_immediately_apply));
        StandIn.await(() -> user.driver.follow() instanceof DispatchActivity);
        File created = new File(user.driver.top().getIntent().getData().getPath());
        assertTrue(created.getName(), created.getName().startsWith("Cover letter") && created.getName().endsWith(".xlsx"));
        // Only two bytes are decoded as ASCII, which is enough for the signature.
        assertEquals("PK", new String(Files.readAllBytes(created.toPath()), 0, 2, "US-ASCII"));
    }
}
