/*
 * Exports the active spreadsheet as images. The constructor sets up a button that dismisses the
 * dialog and calls the subclass's selectRange(), then starts a background job right away. That job
 * measures either the used area or the selection, cuts it into bitmap-sized tiles, renders each
 * tile and posts it to the base dialog's handler. In long-picture mode the bitmap is usually sized
 * to cover the whole area, and each image is also written as a PNG to the cache directory; in
 * other mode the images are sent in memory only. The job changes the pane's scroll, its zoom and
 * two global flags for the duration, and restores them in a finally block whether it succeeds or
 * fails.
 */
package com.syrotro.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.b.a.ae;
import com.syrotro.office.ui.desk.R;

import emo.commonkit.DimensionUtil;
import emo.commonkit.PrintState;
import emo.doors.CellRange;
import emo.shape.warp.EditController;
import emo.graphics.shape.GeoHelper;
import emo.main.MainApp;
import emo.main.ProgressDialogUtil;
import emo.shape.ObjectView;
import emo.ss.control.SheetTable;
import emo.ss1.SheetData;
import emo.core.sheet.Sheet;
import emo.model.book.WorkbookModel;
import emo.table.object.DrawObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 表格导出图片对话框基类
 */

public abstract class ExportSSpictDialog extends ExportpictrueBaseDialog {


    /**
     * Set by the caller; when true the export covers the first selection range, or a selected
     * drawing object, instead of the used area, and every tile counts as having content.
     */
    private boolean isSelectRange;




    public ExportSSpictDialog(@NonNull Context context, boolean islongPic, boolean isSelectRange) {
        super(context, islongPic);
        this.isSelectRange = isSelectRange;
        // The select-range button is shown and the all option hidden, so this dialog only offers
        // picking a range.
        selectRange.setVisibility(View.VISIBLE);
        all.setVisibility(View.GONE);
        selectRange.setText(R.string.yozo_ui_desk_select_data);
        selectRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the subclass's selectRange() runs; the export job
                // started by the constructor is not stopped here.
                dismiss();
                selectRange();
            }
        });
        // Called last, so the background export starts as soon as the dialog is constructed.
        initData();
    }



    /**
     * Implemented by subclasses and reached only through the select-range button.
     */
    protected abstract void selectRange();



    /*
     * 去掉后缀名
     * */
    private String getNoEndName(String name) {

        // Null gives an empty string; otherwise everything from the last dot is removed, e.g.
        // "report.v2.xlsx" becomes "report.v2", and a name with no dot is returned unchanged.
        if (name == null) {
            return "";
        }
        String noEndName;
        int n = name.lastIndexOf(".");
        if (n >= 0) {
            noEndName = name.substring(0, n);
        } else {
            noEndName = name;
        }
        return noEndName;
    }

    private void initData() {

        // Gives the lambda and the nested Runnable access to the dialog's fields and its inner
        // BitmapItem constructor.
        ExportSSpictDialog being = this;
        // A new single-thread executor per dialog, so all measuring and drawing happens off the UI
        // thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            // Declared outside the try so finally can restore them; if the job fails before
            // savedPane is set, nothing is restored.
            SheetTable savedPane = null;
            int savedX = 0, savedY = 0;
            float savedZoom = 1f;
            try {
                // Set here and again before each tile, and cleared only in finally.
                PrintState.printing = true;
                ((Activity) being.context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The loading dialog is UI work, so it is posted with runOnUiThread from
                        // this worker thread.
                        ProgressDialogUtil.Instance().showLoadingDialog(MainApp.getInstance().getActivity(),
                                R.string.brvah_loading, R.drawable.yozo_ui_desk_sub_menu_item_icon_export_long_image);
                    }
                });
                // Paired with setSaveasPdf(false) in finally.
                MainApp.getInstance().setSaveasPdf(true);
                SheetTable pane = (SheetTable) MainApp.getInstance().getActivePane();
                WorkbookModel model = pane.getModel();
                Vector<Sheet> models = model.getSheetVector();
                // The scroll position and zoom are saved here and restored after all tiles are
                // sent.
                savedX = pane.getViewScrollX(pane.getActiveRegionViewID());
                savedY = pane.getViewScrollY(pane.getActiveRegionViewID());
                savedZoom = pane.getZoom();
                savedPane = pane;

                // The pane is scrolled to the top-left, with a 500 ms pause, before any measuring;
                // finally scrolls it back to savedX, savedY.
                pane.scrollView(pane.getActiveRegionViewID(), 0, 0);
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                }
                // Default tile is twice an A4 page (21 x 29.7 cm) in pixels, in RGB_565, which has
                // no alpha channel.
                Bitmap bitmap = Bitmap.createBitmap(Math.round(DimensionUtil.toPixels(DimensionUtil.fromCentimeters(21.0f))) * 2, Math.round(DimensionUtil.toPixels(DimensionUtil.fromCentimeters(29.7f))) * 2, Bitmap.Config.RGB_565);
                models.indexOf(model.getSheet());
                Sheet sheet = pane.getActiveSheet();


                // A smaller zoom puts more cells into each tile. The zoom is put back afterwards.
                if (being.islongPic) {
                    pane.setZoom(0.33f);
                } else {
                    pane.setZoom(0.5f);
                }

                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                }
                EditController mediator = pane.getMediator();
                // The starting counts come from the used area and are then refined in two passes
                // below.
                int cols = pane.getActiveSheet().getUsedArea().getColumnCount();
                int rows = pane.getActiveSheet().getUsedArea().getRowCount();

                ArrayList colsList = new ArrayList<Integer>();
                ArrayList rowList = new ArrayList<Integer>();
                colsList.clear();
                // The loop runs over rows 0 through rows inclusive; cols becomes the largest last
                // column found in those rows.
                for (int i = 0; i <= rows; i++) {
                    colsList.add(sheet.getLastColumn(i));
                }
                if (colsList.size() > 0) {
                    cols = (int) Collections.max(colsList);
                }
                // Using that cols, rows becomes the largest last row across columns 0 to cols-1.
                for (int i = 0; i < cols; i++) {
                    int columnWidth = ((SheetData) sheet).getLastRow(i);
                    rowList.add(columnWidth);
                }
                if (rowList.size() > 0) {
                    rows = (int) Collections.max(rowList);
                }
                rowList.clear();


                // Each drawing object can push the extent out to its end row and end column plus
                // one, so shapes lying past the last filled cell are still covered.
                DrawObject[] drawObjects = ((ObjectView) mediator.getView()).getCurrentObjects();
                if (drawObjects != null) {
                    for (int i = 0; i < drawObjects.length; i++) {
                        cols = Math.max(drawObjects[i].getEndColumn() + 1, cols);
                        rows = Math.max(drawObjects[i].getEndRow() + 1, rows);
                    }
                }
                //去除多余的的行
                outerloop:
                for (int i = 1; i < cols; i++) {
                    if (pane.getActiveSheet().getMergedRange(rows - 1, i - 1) != null) {
                        rows = pane.getActiveSheet().getMergedRange(rows - 1, i - 1).getEndRow() + 1;
                        break outerloop;
                    }
                }

                //去除多余的列
                secondFor:
                for (int i = 1; i < rows; i++) {
                    if (pane.getActiveSheet().getMergedRange(i - 1, cols - 1) != null) {
                        cols = pane.getActiveSheet().getMergedRange(i - 1, cols - 1).getEndColumn() + 1;
                        break secondFor;
                    }
                }


                ae b = pane.getCellBounds(pane.getActiveRegionViewID(), rows - 1,
                        cols - 1, false);

                float bx = b.a();
                float by = b.b();
                float bw = b.d();
                float bh = b.c();
                ae bounds = pane.getCellBounds(pane.getActiveRegionViewID(), rows - 1,
                        cols - 1, false);
                // ex and ey are the limits the tile loops stop at for a whole-sheet export; a
                // selection or full view replaces them below.
                int ex = (int) (bounds.a() + bounds.d());
                int ey = (int) (bounds.b() + bounds.c());

                int w = bitmap.getWidth();
                int h = bitmap.getHeight();

                int setRowSelectMin = 0, minX = 0;

                if (being.isSelectRange) {
                    // Only the first range in the selection vector is used.
                    CellRange selectRange = pane.getSelectVector().get(0);
                    setRowSelectMin = selectRange.getStartRow();
                    int setColSelectMin = selectRange.getStartColumn();
                    int setRowSelectMax = selectRange.getEndRow();
                    int setColSelectMax = selectRange.getEndColumn();

                    /*
                     * 选中图形时以图形所在的区域为准
                     * */
                    DrawObject[] objects = pane.getMediator().getSelectedObjects();
                    if (objects != null && objects.length > 0) {
                        // With several selected objects each pass overwrites the span, so the last
                        // object's cells decide the range.
                        for (DrawObject object1 : objects) {
                            GeoHelper geoHelper = (GeoHelper) object1;
                            setColSelectMin = geoHelper.getStartColumn();
                            setRowSelectMin = geoHelper.getStartRow();
                            setColSelectMax = geoHelper.getEndColumn();
                            setRowSelectMax = geoHelper.getEndRow();
                        }
                    }

                    // Left and top come from the start column and row; right and bottom come from
                    // the column and row just past the end, so w and h include the whole last
                    // cell.
                    minX = pane.getColumnX(pane.getActiveRegionViewID(),
                            setColSelectMin, false);
                    int minTopY = pane.getRowY(pane.getActiveRegionViewID(),
                            setRowSelectMin, false);

                    ex = pane.getColumnX(pane.getActiveRegionViewID(),
                            setColSelectMax + 1, false);
                    ey = pane.getRowY(pane.getActiveRegionViewID(),
                            setRowSelectMax + 1, false);

                    w = ex - minX;
                    h = ey - minTopY;
                    // A span over 10000 rows or columns sends -1 and returns; finally still runs
                    // and restores zoom and scroll.
                    if (setRowSelectMax - setRowSelectMin > 10000 || setColSelectMax - setColSelectMin > 10000) {
                        being.handler.sendEmptyMessage(-1);
                        return;
                    }
                    // Each dimension of the selection is kept when it fits the A4 default and
                    // capped when it does not; long pictures always take the full w x h. Each if
                    // checks against the bitmap the one before may have replaced, so a narrow,
                    // tall selection becomes a w-wide tile of default height and is exported in
                    // vertical strips.
                    if (w < bitmap.getWidth() && h <= bitmap.getHeight() || being.islongPic) {
                        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
                    }
                    if (w < bitmap.getWidth() && h > bitmap.getHeight()) {
                        bitmap = Bitmap.createBitmap(w, bitmap.getHeight(), Bitmap.Config.RGB_565);
                    }
                    if (w > bitmap.getWidth() && h <= bitmap.getHeight()) {
                        bitmap = Bitmap.createBitmap(bitmap.getWidth(), h, Bitmap.Config.RGB_565);
                    }
                    if (w > bitmap.getWidth() && h > bitmap.getHeight()) {
                        bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
                    }
                }

                if (being.islongPic && !being.isSelectRange) {
                    // One bitmap covers the whole area plus a 40 px and 30 px margin, so each tile
                    // loop below runs only once.
                    bitmap = Bitmap.createBitmap(ex + 40, ey + 30, Bitmap.Config.RGB_565);
                }

                if (sheet.isFullView()) {
                    ex = pane.getViewWidth();
                    ey = pane.getViewHeight();
                    // Full view overrides both the limits and the bitmap with the pane's view size
                    // plus the same margin.
                    bitmap = Bitmap.createBitmap(ex + 40, ey + 30, Bitmap.Config.RGB_565);
                }


                // 按位图大小分块绘制导出区域
                int minTopY;
                int OUTENDIDX = 0;
                // Tiles are walked column-wise: x steps by the bitmap width from minX, and for
                // each x, y starts at the selection's top (or 0) and steps by the bitmap height
                // until ey.
                for (int x = minX; x < ex; x += bitmap.getWidth()) {
                    if (being.isSelectRange) {
                        minTopY = pane.getRowY(pane.getActiveRegionViewID(),
                                setRowSelectMin, false);
                    } else {
                        minTopY = 0;
                    }
                    while (minTopY < ey) {
                        PrintState.printing = true;
                        Rect clip = new Rect(x, minTopY, bitmap.getWidth() + x,
                                bitmap.getHeight() + minTopY);
                        pane.drawToBitmap(bitmap, clip);


                        // A tile is exported if any cell in its row and column range is non-null,
                        // or if the sheet has drawing objects anywhere, not just inside this tile.
                        boolean iSContent = false;//是否有内容 无内容不截图
                        int startRow = pane.getStartRowAt(minTopY);
                        int minLeftX = pane.getStartColumnAt(x);
                        int endRow = pane.getEndRowAt(minTopY + bitmap.getHeight());
                        int endCol = pane.getEndColumnAt(x + bitmap.getWidth());
                        for (int row = startRow; row <= endRow; row++) {
                            for (int col = minLeftX; col <= endCol; col++) {
                                if (pane.getCell(row, col) != null) {
                                    iSContent = true;
                                } else {
                                    if (drawObjects != null) {
                                        iSContent = true;
                                    }
                                }
                            }
                        }
                        // Selection and full-view exports keep every tile, even empty ones.
                        if (being.isSelectRange) {
                            iSContent = true;
                        }
                        if (sheet.isFullView()) {
                            iSContent = true;
                        }

                        // Document name without extension, an underscore, sheet name, current
                        // millis, then "_1.png"; this name is used only for the file written in
                        // long-picture mode.
                        String sheetName = being.getNoEndName(pane.getModel().getOnlyName()) + "_" + sheet.getName() + System.currentTimeMillis() + "_1.png";
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();

                        if (iSContent) {
                            File exportFile = new File(being.cacheDir, sheetName);
                            Bitmap pictrue;
                            // Long pictures are drawn onto a canvas 10 px larger each way, first
                            // filled white so the extra margin is white; other tiles use
                            // createBitmap over the full tile area.
                            if (being.islongPic) {
                                pictrue = Bitmap.createBitmap(bitmap.getWidth() + 10, bitmap.getHeight() + 10, Bitmap.Config.RGB_565);
                                Canvas canvas = new Canvas(pictrue);
                                Paint paint = new Paint();
                                paint.setColor(Color.WHITE);
                                paint.setStyle(Paint.Style.FILL);
                                canvas.drawPaint(paint);
                                canvas.clipRect(new Rect(0,0,width,height));
                                canvas.drawBitmap(bitmap, 0, 0, paint);

                            } else {
                                pictrue = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                            }
                            // OUTENDIDX is pre-incremented and wred pre-decremented, so the index
                            // is zero-based and counts only exported tiles: the third exported
                            // tile gets 2.
                            int wred = ++OUTENDIDX;

                            FileOutputStream out = null;
                            // Only long pictures are written as PNG to the cache directory, with
                            // the stream closed even if compress throws; other items carry a null
                            // file.
                            if (being.islongPic) {
                                out = new FileOutputStream(exportFile);
                                try {
                                    pictrue.compress(Bitmap.CompressFormat.PNG, 100, out);
                                } finally {
                                    out.close();
                                }
                            } else {
                                exportFile = null;
                            }
                            Message msg = being.handler.obtainMessage();
                            msg.obj = being.new BitmapItem(pictrue, --wred, true, exportFile);
                            being.handler.sendMessage(msg);
                        }
                        minTopY += bitmap.getHeight();
                    }

                }
                // Message 1 marks that all tiles have been posted; any Throwable sends -1 instead.
                being.handler.sendEmptyMessage(1);
            } catch (Throwable t) {
                //发送错误信号
                being.handler.sendEmptyMessage(-1);
                t.printStackTrace();
            } finally {
                // Runs on success, on error and on the early return, clearing both global flags
                // and restoring zoom and scroll.
                MainApp.getInstance().setSaveasPdf(false);
                PrintState.printing = false;
                if (savedPane != null) {
                    savedPane.setZoom(savedZoom);
                    savedPane.scrollView(savedPane.getActiveRegionViewID(), savedX, savedY);
                }
            }
        });
        // shutdown lets the one queued task finish and then lets the worker thread end.
        executor.shutdown();

    }
}
