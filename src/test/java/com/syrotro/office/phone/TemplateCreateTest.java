package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import com.syrotro.DispatchActivity;
import com.syrotro.io.StandIn;
import com.syrotro.office_template.data.TpPrevImgDataSourceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * On the phone, the new-document menu opens the document templates with the stand-in catalogue's
 * categories and rows; its search finds a category's templates, and a template's preview creates a
 * document from it, which reaches the app's router (DispatchActivity).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TemplateCreateTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void createADocumentFromATemplate() throws Exception {
        StandIn.ensureRunning();
        user.start();
        user.newDocument(0);
        user.see("Career");
        user.see(user.top().getString(R.string.yozo_ui_ct_recommend));

        user.tapId(R.id.searchTv);
        user.type(R.id.et, "Career");
        user.tap(user.top().getString(R.string.yozo_ui_pdf_search));
        user.tap("Resume");
        user.see(user.top().getString(R.string.yozo_ui_tp_preview_immediately_apply));
        android.widget.TextView title = user.top().findViewById(R.id.title);
        user.await("the template's name", () -> title.getText().length() > 0);
        String name = title.getText().toString();
        user.tap(user.top().getString(R.string.yozo_ui_tp_preview_immediately_apply));
        user.await("the document", () -> user.top() instanceof DispatchActivity);
        File created = new File(user.top().getIntent().getData().getPath());
        assertTrue(created.getName(), created.getName().startsWith(name) && created.getName().endsWith(".docx"));
        assertEquals("PK", new String(Files.readAllBytes(created.toPath()), 0, 2, "US-ASCII"));
    }

    /**
     * A preview's images reloaded from a page further down (initial key 12 of 20, pages of 3, as
     * the repository pages them) come in one first load from image 6 to image 14.
     */
    @Test
    public void previewImagesLoadFromAPositionFurtherDown() {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            urls.add("img" + i);
        }
        PagedList<String> pages = new PagedList.Builder<>(
                (PositionalDataSource<String>) new TpPrevImgDataSourceFactory(urls).create(), 3)
                .setNotifyExecutor(Runnable::run).setFetchExecutor(Runnable::run)
                .setInitialKey(12).build();
        assertEquals(urls.subList(6, 15), new ArrayList<>(pages.subList(6, 15)));
    }
}
