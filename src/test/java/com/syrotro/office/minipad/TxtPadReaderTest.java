package com.syrotro.office.minipad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.syrotro.office.ui.pad_mini.TxtPadActivity;
import com.syrotro.office.AppDriver;
import com.syrotro.office.R;
import com.syrotro.office.TabletUser;
import com.syrotro.office.txt.TxtFiles;
import com.syrotro.txtreader.TxtModel;
import com.syrotro.txtreader.TxtScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * Job 44 on the minipad: text files tapped in the minipad's file list show in the minipad reader, UTF-8 and
 * GBK alike; the pages follow each other, a line selected and copied is on the clipboard, and
 * the files read are in Recent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-port-xhdpi")
public class TxtPadReaderTest {

    private final TabletUser user = new TabletUser();

    @Test
    public void readUtf8AndGbkFilesPageByPage() throws Exception {
        List<String> utf8 = TxtFiles.lines("Grüße – UTF-8", 100);
        List<String> gbk = TxtFiles.lines("中文文本", 100);
        File utf8File = TxtFiles.put("Documents/utf8.txt", utf8, "UTF-8");
        File gbkFile = TxtFiles.put("Documents/gbk.txt", gbk, "GBK");
        TxtFiles.minipadDocuments(user);

        Activity reader = TxtFiles.read(user.driver, utf8File.getName());
        assertTrue(reader instanceof TxtPadActivity);
        user.driver.screenshot(new File("target/txt-pad-utf8.png"));
        assertTrue(user.driver.visibleTexts().contains("utf8.txt"));
        TxtModel model = TxtFiles.model(reader);
        List<String> first = TxtFiles.page(reader, 0);
        assertEquals(utf8.subList(0, first.size()), first);
        TxtScrollView view = TxtFiles.view(reader);
        TxtFiles.dragUp(user.driver, view, (int) model.getPage(1).getTop() + 40);
        assertEquals(1, model.getCurrentPageIndex());
        assertEquals(utf8.get(first.size()), TxtFiles.page(reader, 1).get(0));

        float lineHeight = model.getPage(0).getHeight() / model.getPage(0).getMaxLine();
        int line = (int) ((view.getScrollY() + view.getHeight() / 2f) / lineHeight);
        TxtFiles.longPress(user.driver, view, 100, view.getHeight() / 2f);
        user.tap(user.text(R.string.yozo_ui_txt_copy));
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(utf8.get(line), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        user.driver.clickId(R.id.yozo_ui_app_frame_toolbar_close);

        reader = TxtFiles.read(user.driver, gbkFile.getName());
        user.driver.screenshot(new File("target/txt-pad-gbk.png"));
        assertEquals(gbk.subList(0, 10), TxtFiles.page(reader, 0).subList(0, 10));
        user.driver.clickId(R.id.yozo_ui_app_frame_toolbar_close);
        user.tap(user.text(R.string.yozo_ui_recent));
        assertTrue(user.driver.visibleTexts().containsAll(List.of("utf8.txt", "gbk.txt")));
    }
}
