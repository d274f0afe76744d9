/*
 * Builds the slide-picking export dialog. When range selection is shown, a button opens a slide
 * chooser over the shared bitmapItems list, and the chooser's cancel or confirm callbacks sync
 * checked state with the export adapter. Meanwhile initD renders every slide on one background
 * thread and sends each scaled thumbnail to the base dialog's handler. About a second after each
 * slide, it also asks handler1 to refresh the chooser's grid. Dismissing interrupts that thread,
 * so rendering stops early.
 */
package com.syrotro.popwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.syrotro.office.ui.desk.R;

import emo.main.MainApp;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public  class ExportPgPictDialog extends ExportpictrueBaseDialog {
    /**
     * Null until the range button is first clicked; handler1 skips its refresh while it is null.
     */
    ExportPgSelectSlideDilag dilag;
    private ExecutorService executor;

    public ExportPgPictDialog(@NonNull Context context, boolean showSelectRange) {
        super(context, showSelectRange);
        if(showSelectRange) {
            selectRange.setVisibility(View.VISIBLE);
            all.setVisibility(View.GONE);
            selectRange.setText(R.string.yozo_ui_choose_slide);
            selectRange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dilag = new ExportPgSelectSlideDilag(context, bitmapItems) {
                        @Override
                        void onCancelClicked() {
                            // Items the export adapter currently holds, which after a confirm are
                            // the chosen slides; rechecking them restores that selection.
                            ArrayList<BitmapItem> bitmapItems1 = adapter.getBitmapItems();
                            for(BitmapItem item : bitmapItems1) {

                                item.setChecked(true);
                            }

                            //没被选中的page在下次打开是应该是取消选中状态
                            for(BitmapItem item : bitmapItems) {
                                if(!bitmapItems1.contains(item)) {
                                    item.setChecked(false);
                                }

                            }
                        }

                        @Override
                        void onSureClicked(ArrayList<BitmapItem> bitmapItems) {
                            adapter.setBitmapItems(bitmapItems);
                            adapter.notifyDataSetChanged();

                        }
                    };
                    dilag.show();
                }
            });
        }
        initD();
    }


    /**
     * Initialised before the constructor body calls initD, so the worker can post to it at once; a
     * no-argument Handler binds to the looper of the thread building the dialog.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(dilag != null) {

                dilag.getAdapter().notifyDataSetChanged();
            }
        }
    };
    @Override
    public void dismiss() {
        if(executor != null) {
            // Interrupts the renderer; the loop checks the interrupt flag between slides, so at
            // most the current slide finishes.
            executor.shutdownNow();
        }
        super.dismiss();
    }

    protected void initD() {
        executor = Executors.newSingleThreadExecutor();
        executor.execute(()->{
            try {
                for(int i=0; i< MainApp.getInstance().getSlideCount() && !Thread.currentThread().isInterrupted(); i++) {

                    // Each slide is drawn at 1700x1100 and scaled by 0.5 into an 850x550
                    // thumbnail, which is wrapped unchecked with its index i.
                    Bitmap bitmap = Bitmap.createBitmap(1700, 1100, Bitmap.Config.RGB_565);
                    Matrix matrix = new Matrix();
                    matrix.setScale(0.5f, 0.5f);
                    MainApp.getInstance().getBrowserKit().drawPgPage(bitmap, i);
                    Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    Message message = Message.obtain();
                    message.obj = new BitmapItem(b, i, false, null);
                    handler.sendMessage(message);
                    // One delayed grid refresh is queued per slide; it does nothing while no
                    // chooser has been opened.
                    handler1.sendEmptyMessageDelayed(1, 1000);

                }
            } catch (Throwable t) {
                //此处是报错了
                handler.sendEmptyMessage(-1);

            }

        });
        // Only blocks further submissions; the queued render task still runs to completion and the
        // thread then exits.
        executor.shutdown();
    }
}
