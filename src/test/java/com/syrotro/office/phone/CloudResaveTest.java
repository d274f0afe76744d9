package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;

import com.syrotro.io.StandIn;
import com.syrotro.io.cloud.Drive;
import com.syrotro.multiprocess.AppFrameActivity_SS0;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.file.Files;

/**
 * On the phone, Chinese version, against the server stand-in: a workbook opened from the cloud
 * drive, changed and saved on closing is uploaded again over the cloud's copy.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudResaveTest {

    private final PhoneUser user = new PhoneUser();

    private static File onServer() {
        return StandIn.dataDir().resolve("files").resolve(Drive.entry("/", "sums.xlsx").getFileId()).toFile();
    }

    @Test
    public void aCloudWorkbookChangedAndSavedIsUploadedAgain() throws Exception {
        CloudFiles.startLoggedIn(user);
        SheetWindowTest.put(new XSSFWorkbook(), "sums.xlsx");
        // The cloud copy starts as the exact bytes of the device workbook just written, so any
        // change on the server comes from the save.
        Drive.upload("0", "sums.xlsx", Files.readAllBytes(PhoneUser.storage("sums.xlsx").toPath()));
        user.driver.serveFrameService();
        user.tab(user.top().getString(R.string.yozo_ui_cloudfile));
        user.tap("sums.xlsx");
        user.await("the sheet", () -> user.top() instanceof AppFrameActivity_SS0
                && SheetWindowTest.sheetIn(user.top().getWindow().getDecorView()) != null);
        SheetEditTest.enterInA1(user, "10");
        user.back();
        user.see("Save the changes to sums.xlsx?");
        user.tap("Save");
        // Polls because the upload happens only after the save dialog is answered.
        user.await("the upload", () -> {
            try {
                return SaveAsTest.a1(onServer()) == 10;
            } catch (Exception e) {
                return false; // the server is still writing the upload
            }
        });
        // A single entry in the root means the save replaced sums.xlsx instead of adding a second
        // file beside it.
        assertEquals(1, Drive.names("/").size());
    }
}
