/*
 * Renders each page of the active document into its own bitmap on a background thread and posts
 * each to the base dialog's handler, indexed by page number.
 */
package com.syrotro.popwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;

import androidx.annotation.NonNull;

import emo.main.MainApp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExportWPpicDilaog extends ExportpictrueBaseDialog {
    public ExportWPpicDilaog(@NonNull Context context, boolean islongPic) {
        super(context, islongPic);
        initD();
    }

    protected void initD() {
        ExportWPpicDilaog being = this;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            // The page count is read again on every iteration, and each page gets a fixed 800 x
            // 1200 RGB_565 bitmap.
            for (int page = 0; page < MainApp.getInstance().getPageCount(); page++) {
                Bitmap bitmap = Bitmap.createBitmap(800, 1200, Bitmap.Config.RGB_565);
                MainApp.getInstance().getBrowserKit().drawWpPage(bitmap, page);
                Message msg = Message.obtain();
                // Items carry the zero-based page number, false where the spreadsheet export
                // passes true, and no file.
                msg.obj = being.new  BitmapItem(bitmap, page, false, null);
                being.handler.sendMessage(msg);
            }
        });
        executor.shutdown();
    }
}
