package com.syrotro.office.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.huawei.hiai.vision.visionkit.text.table.Table;
import com.syrotro.camera.TakePhotoActivity;
import com.syrotro.io.StandIn;
import com.syrotro.multiprocess.AppFrameActivity_SS0;
import com.syrotro.ocr.OcrActivity;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import emo.ss.control.SheetTable;

/**
 * On a phone with the HiAI engine and the camera permission: the new-document menu's scan item
 * opens the camera screen, which asks the device's camera app for a picture; the picture goes on to
 * the OCR screen under the key the OCR screens read, is cropped, and in table mode goes to the
 * engine. The engine here is the stand-in, which finds nothing; the table a device's engine finds
 * is handed to the screen as the detection hands it, and comes out as a workbook that opens in the
 * sheet window.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OcrCameraTest {

    private final PhoneUser user = new PhoneUser();

    @Test
    public void aTableInThePictureFromTheCameraOpensAsAWorkbook() throws Exception {
        StandIn.ensureRunning();
        PackageInfo engine = new PackageInfo();
        engine.packageName = "com.huawei.hiai";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(engine);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        user.driver.serveFrameService();
        user.start();
        user.tap("+");
        ViewGroup menu = user.top().findViewById(R.id.filter_menu);
        menu.getChildAt(3).performClick();
        Activity camera = user.driver.follow();
        assertEquals(TakePhotoActivity.class, camera.getClass());

        Intent capture = lastExternal(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePicture(sharedFile(output));
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        Activity ocr = user.driver.follow();
        assertEquals(OcrActivity.class, ocr.getClass());
        assertEquals(output, Uri.parse(ocr.getIntent().getStringExtra("OcrPicUri")));

        // the device's crop app gets the picture; the user goes for a table, and the crop comes back
        Intent crop = lastExternal("com.android.camera.action.CROP");
        assertEquals(output, crop.getData());
        user.tap("Table");
        writePicture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(ocr).receiveResult(crop, Activity.RESULT_OK, null);
        user.await("the stand-in engine's answer",
                () -> "Text recognition failed".equals(ShadowToast.getTextOfLatestToast()));

        // a device's engine answers with the table it found, as its detection hands it to the screen
        Table table = new Gson().fromJson("{tableContent: [{body: ["
                + "{startRow: 1, endRow: 1, startColumn: 1, endColumn: 1, word: [Item]},"
                + "{startRow: 1, endRow: 1, startColumn: 2, endColumn: 2, word: [Price]},"
                + "{startRow: 2, endRow: 2, startColumn: 1, endColumn: 1, word: [Tea]},"
                + "{startRow: 2, endRow: 2, startColumn: 2, endColumn: 2, word: ['12']}]}]}", Table.class);
        Handler screen = ReflectionHelpers.getField(ocr, "mHandler");
        screen.sendMessage(screen.obtainMessage(2, table));
        Activity window = user.driver.follow();
        assertEquals(AppFrameActivity_SS0.class, window.getClass());

        File xlsx = new File(window.getIntent().getStringExtra("File_Path"));
        try (XSSFWorkbook book = new XSSFWorkbook(xlsx)) {
            Sheet sheet = book.getSheetAt(0);
            assertEquals("Item", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("Price", sheet.getRow(0).getCell(1).getStringCellValue());
            assertEquals("Tea", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals(12, sheet.getRow(1).getCell(1).getNumericCellValue(), 0);
        }
        user.await("the sheet", () -> {
            SheetTable sheet = SheetWindowTest.sheetIn(window.getWindow().getDecorView());
            return sheet != null && sheet.getWidth() > 0 && sheet.getHeight() > 0;
        });
        assertEquals(xlsx.getName(), ((TextView) window.findViewById(R.id.yozo_ui_title_text_view)).getText().toString());
        java.util.Set<String> drawn = SheetWindowTest.drawnTexts(SheetWindowTest.sheetIn(window.getWindow().getDecorView())).keySet();
        assertTrue(drawn.toString(), drawn.containsAll(List.of("Item", "Price", "Tea", "12")));
    }

    private Intent lastExternal(String action) {
        Intent intent = user.driver.external.get(user.driver.external.size() - 1);
        assertEquals(action, intent.getAction());
        return intent;
    }

    private static void writePicture(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The file behind the camera screen's URI (of the app's file provider): a new picture of the
     * public DCIM folder, which the camera app writes (the provider's streams need a device's file
     * descriptors).
     */
    private static File sharedFile(Uri uri) {
        assertEquals("com.syrotro.office.ui.FILE_PROVIDER", uri.getAuthority());
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), uri.getLastPathSegment());
    }
}
