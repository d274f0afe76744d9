/*
 * Sends an existing file to the Android print framework as a monochrome A4 job. print builds the
 * print attributes and passes the system print manager an inner adapter that holds the file path
 * and an optional loading dialog. The framework then drives that adapter through its layout and
 * write callbacks. Layout only checks for cancellation and that the file exists. The write step
 * copies the file's bytes unchanged into the descriptor the framework supplies. The loading dialog
 * is dismissed after a successful write and again when the framework finishes with the adapter.
 */
package com.syrotro;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PrintHelper {

    /**
     * Used to reach the print service and to resolve the layout failure message string.
     */
    private Context context;

    public PrintHelper(Context context) {
        this.context = context;
    }

    /**
     * The same filePath is both the content source and the job name shown by the print framework.
     * loadingDialog may be null.
     */
    public void print(String filePath, Dialog loadingDialog) {
        //获取打印管理器
        PrintManager mPrintManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        //设置打印参数
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        //设置打印颜色模式
        builder.setColorMode(PrintAttributes.COLOR_MODE_MONOCHROME);
        //设置边距参数:设置左右上下边距
        PrintAttributes.Margins mean = new PrintAttributes.Margins(300, 200, 300, 200);
        // Margins are given in mils (thousandths of an inch), so this asks for 0.3 in on the left
        // and right and 0.2 in on the top and bottom.
        builder.setMinMargins(mean);

        //设置打印纸张大小
        PrintAttributes.MediaSize size = PrintAttributes.MediaSize.ISO_A4;
        //获取横向或纵向打印
        size.asPortrait();
        //把设置的打印纸张大小设置给系统内置打印工具
        builder.setMediaSize(size);

        //获取打印工具类
        MyPrintPdfAdapter printAdapter = new MyPrintPdfAdapter(filePath, loadingDialog);
        // The first argument is the print job name. The adapter is invoked later by the framework,
        // not during this call.
        mPrintManager.print(filePath, printAdapter, builder.build());
    }



    /**
     * Bound to one file path and dialog per print job.
     */
    private class MyPrintPdfAdapter extends PrintDocumentAdapter {
        private String mFilePath;
        private Dialog loadingDialog;

        MyPrintPdfAdapter(String filePath, Dialog loadingDialog) {
            mFilePath = filePath;
            this.loadingDialog = loadingDialog;
        }

        /**
         * Runs once the framework is done with the adapter. The dialog is also dismissed here so
         * it closes even when no successful write happened.
         */
        @Override
        public void onFinish() {
            super.onFinish();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                             CancellationSignal cancellationSignal,
                             LayoutResultCallback layoutResultCallback, Bundle bundle) {
            //有关取消的处理
            if (cancellationSignal.isCanceled()) {
                layoutResultCallback.onLayoutCancelled();
                return;
            }
            // A missing file fails the layout with a localized message, so onWrite is never
            // reached for it.
            File file = new File(mFilePath);
            if (!file.exists()) {
                layoutResultCallback.onLayoutFailed(context.getResources()
                        .getString(com.syrotro.office.home.ui.R.string.yozo_ui_page_zero));
                return;
            }
            // No page count is set, and the document name is the fixed string "name". Passing true
            // to onLayoutFinished reports the layout as changed, so the framework requests a fresh
            // write.
            PrintDocumentInfo documentInfo =
                    new PrintDocumentInfo.Builder("name")
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .build();
            //返回打印的文档信息
            layoutResultCallback.onLayoutFinished(documentInfo, true);
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        /**
         * The requested page ranges are ignored. The whole file is copied and the result is
         * reported as ALL_PAGES.
         */
        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                            CancellationSignal cancellationSignal,
                            WriteResultCallback writeResultCallback) {
            // Both streams start null so the finally block can tell which were actually opened.
            InputStream input = null;
            OutputStream output = null;
            try {
                //并且有关取消的处理
                if (cancellationSignal.isCanceled()) {
                    writeResultCallback.onWriteCancelled();
                    return;
                }

                //创建流关系
                input = new FileInputStream(mFilePath);
                // Writes straight into the descriptor the framework owns. This stream wraps it
                // without duplicating it.
                output = new FileOutputStream(destination.getFileDescriptor());

                // Copies in 1024-byte chunks until read returns -1 at end of file. For example, a
                // 2500-byte file is written as 1024, 1024 and then 452 bytes.
                byte[] buf = new byte[1024];
                int bytesRead;
                //把源文件流中的数据写入目标文件describe中
                while ((bytesRead = input.read(buf)) > 0) {
                    output.write(buf, 0, bytesRead);
                }

                // The dialog is dismissed only on this success path. Failures leave it for
                // onFinish.
                writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

            } catch (Exception e) {
                // Any exception, including a file removed after layout, is reported to the
                // framework as a write failure carrying its message.
                e.printStackTrace();
                writeResultCallback.onWriteFailed(e.getMessage());
            } finally {
                // The output is closed before the input, each in its own try, so a failure closing
                // one still lets the other close.
                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
