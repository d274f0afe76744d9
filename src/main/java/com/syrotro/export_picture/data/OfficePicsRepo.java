/*
 * Renders the open document into bitmaps on a background thread and publishes them step by step
 * through a LiveData list of PicItem. getPics picks a renderer by MainApp's app type: page-by-page
 * drawing for types 1 and 2, or a tiled paint of the active sheet pane for type 0. All jobs share
 * one single-thread executor, so they queue and run one at a time in call order. Each job builds
 * its own list and posts a fresh copy after each new image, so every posted value holds all images
 * produced so far.
 */
package com.syrotro.export_picture.data;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.lifecycle.MutableLiveData;

import com.android.b.a.ae;
import com.syrotro.export_picture.PicItem;

import emo.commonkit.DimensionUtil;
import emo.commonkit.PrintState;
import emo.doors.CellRange;
import emo.shape.ObjectView;
import emo.shape.warp.EditController;
import emo.graphics.geometry.GeoHelper;
import emo.workbook.drawing.DrawObject;
import emo.core.sheet.Sheet;
import emo.model.book.WorkbookModel;
import emo.main.MainApp;
import emo.ss.control.SheetTable;
import emo.ss1.SheetData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OfficePicsRepo {

    /**
     * Having one thread means a sheet export, which changes the pane's zoom and scroll, never
     * overlaps another job started from this repo.
     */
    private ExecutorService singleExecutorPool = Executors.newSingleThreadExecutor();


    /**
     * Draws pages 0 to getPageCount()-1, each into its own 800x1200 RGB_565 bitmap; a page that
     * throws is logged and skipped, so later pages still arrive and the item count can end up
     * below the page count.
     */
    private void getWpPics(MutableLiveData<List<PicItem>> picsLiveData) {
        // One list grows page by page; after every page observers get a copy of it, which the
        // worker no longer changes.
        List<PicItem> picItems = new ArrayList<>();
        singleExecutorPool.execute(() -> {
            // The no-thread-load-image flag stays false while pages are drawn and is set back to
            // true after the loop.
            MainApp.getInstance().setNoThreadLoadImage(false);
            int pageCount = MainApp.getInstance().getPageCount();
            for (int i = 0; i < pageCount; i++) {
                try {
                    Bitmap bitmap = Bitmap.createBitmap(800, 1200, Bitmap.Config.RGB_565);
                    MainApp.getInstance().getBrowserKit().drawWpPage(bitmap, i);
                    PicItem item = new PicItem(bitmap);
                    picItems.add(item);
                    // postValue is used because this runs off the main thread; if several posts
                    // land before the main thread handles them, observers get only the latest,
                    // which still holds every earlier item because the list only grows.
                    picsLiveData.postValue(new ArrayList<>(picItems));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            MainApp.getInstance().setNoThreadLoadImage(true);
        });
    }

    /**
     * Same flow as getWpPics, over getSlideCount() items: each is drawn at 1700x1100 and then
     * scaled by the 0.5 matrix into a filtered 850x550 copy, and only that copy goes into the
     * PicItem.
     */
    private void getPgPics(MutableLiveData<List<PicItem>> picsLiveData) {
        List<PicItem> picItems = new ArrayList<>();
        singleExecutorPool.execute(() -> {
            MainApp.getInstance().setNoThreadLoadImage(false);
            int totalPage = MainApp.getInstance().getSlideCount();
            for (int i = 0; i < totalPage; i++) {
                try {
                    int width = 850 * 2;
                    int height = 550 * 2;
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                    Matrix matrix = new Matrix();
                    matrix.setScale(0.5f, 0.5f);
                    MainApp.getInstance().getBrowserKit().drawPgPage(bitmap, i);
                    Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    PicItem item = new PicItem(result);
                    picItems.add(item);
                    picsLiveData.postValue(new ArrayList<>(picItems));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            MainApp.getInstance().setNoThreadLoadImage(true);
        });
    }

    /**
     * Paints the active sheet pane tile by tile: it records scroll and zoom, scrolls to the
     * origin, sets zoom to 0.5 and finds the far edge of the content, or of the selection when
     * isSaveCurrentSheet is true. It then walks tiles left to right and top to bottom and posts
     * each kept tile at half size; both print flags are cleared on the normal path, the early
     * return and the catch path.
     */
    private void getSsPics(MutableLiveData<List<PicItem>> picsLiveData, boolean isSaveCurrentSheet) {

        List<PicItem> picItems = new ArrayList<>();

        singleExecutorPool.execute(() -> {
            // Defaults for the catch block; restorePane stays null until scroll and zoom have been
            // read, so a failure before that point restores nothing.
            SheetTable restorePane = null;
            int active = 0;
            int active2 = 0;
            float zoom = 1f;
            try {
                PrintState.printing = true;
                MainApp m = MainApp.getInstance();
                // 设置打印或者导出为pdf标志
                m.setSaveasPdf(true);

                SheetTable activePane = ((SheetTable) MainApp.getInstance().getActivePane());
                WorkbookModel model = activePane.getModel();
                Vector<Sheet> vec = model.getSheetVector();
                // The scroll position and zoom are saved here and restored after painting.
                active = activePane.getScrollX(activePane.getActiveRegionViewID());
                active2 = activePane.getScrollY(activePane.getActiveRegionViewID());
                zoom = activePane.getZoom();
                activePane.scrollTo(activePane.getActiveRegionViewID(), 0, 0);
                restorePane = activePane;
                try {
                    // Pauses 500 ms here after the scroll and again after the zoom change; an
                    // interrupt is swallowed and the export continues.
                    Thread.sleep(500);
                } catch (Exception e) {
                }
                // A4 page size in centimeters
                int width = Math.round(DimensionUtil.toPixels(DimensionUtil.fromCentimeters(21.0f)));
                int height = Math.round(DimensionUtil.toPixels(DimensionUtil.fromCentimeters(29.7f)));
                // The tile is twice the A4 pixel size in each direction; each kept tile is later
                // scaled by 0.5, so the default output image comes out at A4 pixel size.
                Bitmap bitmap = Bitmap.createBitmap(width * 2, height * 2, Bitmap.Config.RGB_565);
                Sheet sheet = activePane.getActiveSheet();
                int index = vec.indexOf(model.getSheet());
                activePane.setZoom(0.5f);
                try {
                    Thread.sleep(500);
                } catch (Exception e) {
                }
                EditController controller = activePane.getMediator();
                // The extent starts from the used range's last row and column. rowNum is then
                // replaced by the largest last-filled row over columns 0..colNum, and colNum by
                // the largest last-filled column over rows 0..rowNum-1. For example, if the used
                // range reports row 30 but column 3 ends at row 40, rowNum becomes 40.
                int rowNum = activePane.getActiveSheet().getUsedRange().getLastRow();
                int colNum = activePane.getActiveSheet().getUsedRange().getLastColumn();
                ArrayList<Integer> rowList = new ArrayList<Integer>();
                ArrayList<Integer> colList = new ArrayList<Integer>();
                rowList.clear();
                for (int i = 0; i <= colNum; i++) {
                    rowList.add(Integer.valueOf(sheet.getLastRowInColumn(i)));
                }
                if (rowList.size() > 0) {
                    rowNum = (Collections.max(rowList)).intValue();
                }
                for (int i = 0; i < rowNum; i++) {
                    colList.add(Integer.valueOf(((SheetData) sheet).getLastColumnInRow(i)));
                }
                if (colList.size() > 0) {
                    colNum = (Collections.max(colList)).intValue();
                }
                colList.clear();
                // Drawing objects can reach past the filled cells, so rowNum and colNum grow to an
                // object's end row or column plus one when that is larger; an object ending at row
                // 55 makes rowNum at least 56.
                DrawObject[] objects = ((ObjectView) controller.getView()).getCurrentObjects();
                if (objects != null) {
                    int a = 0;
                    for (int i = 0; i < objects.length; i++) {
                        a = Math.max(objects[i].getEndRow() + 1, rowNum);
                        rowNum = a;
                        a = Math.max(objects[i].getEndColumn() + 1, colNum);
                        colNum = a;
                    }
                }
                ae bounds = activePane.getCellBounds(activePane.getActiveRegionViewID(), rowNum - 1, colNum - 1, false);
                bounds.a();
                bounds.d();
                bounds.b();
                bounds.c();
                // The edge x,y that the tile loops run up to is computed from the bounds returned
                // for cell (rowNum-1, colNum-1).
                ae bounds2 = activePane.getCellBounds(activePane.getActiveRegionViewID(), rowNum - 1, colNum - 1, false);
                int x = (int) (bounds2.a() + bounds2.d());
                int y = (int) (bounds2.b() + bounds2.c());
                bitmap.getWidth();
                bitmap.getHeight();
                int firstRow;
                int vx;
                // In selection mode the area is the first selected range, replaced by the cell
                // span of the last selected drawing object when objects are selected. x and y
                // become the pixel edges just past its end column and row, and vx becomes the left
                // edge of its start column.
                if (isSaveCurrentSheet) {
                    CellRange cell = activePane.getSelectVector().get(0);
                    firstRow = cell.getStartRow();
                    int startColumn = cell.getStartColumn();
                    int endRow = cell.getEndRow();
                    int endColumn = cell.getEndColumn();
                    DrawObject[] objs = activePane.getMediator().getSelectedObjects();
                    if (objs != null && objs.length > 0) {
                        for (DrawObject obj : objs) {
                            GeoHelper geo = (GeoHelper) obj;
                            startColumn = geo.getStartColumn();
                            firstRow = geo.getStartRow();
                            endColumn = geo.getEndColumn();
                            endRow = geo.getEndRow();
                        }
                    }
                    vx = activePane.getColumnX(activePane.getActiveRegionViewID(), startColumn, false);
                    int vyy = activePane.getRowY(activePane.getActiveRegionViewID(), firstRow, false);
                    x = activePane.getColumnX(activePane.getActiveRegionViewID(), endColumn + 1, false);
                    y = activePane.getRowY(activePane.getActiveRegionViewID(), endRow + 1, false);

                    int sw = x - vx;
                    int sh = y - vyy;
                    // A span of more than 10000 rows or columns ends the export here: the flags
                    // are cleared, the scroll is restored, and no images are posted.
                    if (endRow - firstRow <= 10000 && endColumn - startColumn <= 10000) {
                        // Shrinks the tile toward the selection size. The four checks run in
                        // order, and each sees the bitmap the one before it left. Say the tile is
                        // 1240x1754 and the selection is 300x5000: the second check makes a
                        // 300x1754 tile, so the selection is cut into tall strips. When sw equals
                        // the tile width, no check matches and the tile keeps its size.
                        if (sw < bitmap.getWidth() && sh <= bitmap.getHeight()) {
                            bitmap = Bitmap.createBitmap(sw, sh, Bitmap.Config.RGB_565);
                        }
                        if (sw < bitmap.getWidth() && sh > bitmap.getHeight()) {
                            bitmap = Bitmap.createBitmap(sw, bitmap.getHeight(), Bitmap.Config.RGB_565);
                        }
                        if (sw > bitmap.getWidth() && sh <= bitmap.getHeight()) {
                            bitmap = Bitmap.createBitmap(bitmap.getWidth(), sh, Bitmap.Config.RGB_565);
                        }
                        if (sw > bitmap.getWidth() && sh > bitmap.getHeight()) {
                            bitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
                        }
                    } else {
                        m.setSaveasPdf(false);
                        PrintState.printing = false;
                        activePane.scrollTo(activePane.getActiveRegionViewID(), active, active2);
                        return;
                    }
                } else {
                    // Whole-sheet mode starts at x 0 and row 0.
                    firstRow = 0;
                    vx = 0;
                }
                // In full view x,y become the view size and the tile becomes 40 by 30 pixels
                // larger than that, so each loop runs at most once and gives at most one image.
                if (sheet.isFullView()) {
                    x = activePane.getViewWidth();
                    y = activePane.getViewHeight();
                    bitmap = Bitmap.createBitmap(x + 40, y + 30, Bitmap.Config.RGB_565);
                }
                int wid;
                // Columns step by the tile width; with x = 3000 and a 1240-wide tile starting from
                // 0, columns start at 0, 1240 and 2480.
                for (; vx < x; vx += wid) {
                    int vyy = 0;
                    if (isSaveCurrentSheet) {
                        // Each column of tiles restarts at the top edge of the first selected row,
                        // or at 0 in whole-sheet mode.
                        vyy = activePane.getRowY(activePane.getActiveRegionViewID(), firstRow, false);
                    }
                    wid = bitmap.getWidth();
                    int hei;
                    for (; vyy < y; vyy += hei) {
                        int startX = vx;
                        int startY = vyy;
                        PrintState.printing = true;
                        // paintArea draws this rectangle into the tile bitmap, which is reused for
                        // every tile; its boolean result also counts as content.
                        boolean hasObject = activePane.paintArea(bitmap, new Rect(startX, startY, startX + bitmap.getWidth(), startY + bitmap.getHeight()));
                        // The cells under the tile are scanned, and any non-null cell keeps the
                        // tile, as does a true paintArea result when the scanned range is not
                        // empty. Empty tiles are dropped in whole-sheet mode, but selection and
                        // full-view modes keep every tile.
                        int startRow = activePane.getStartRowAt(startY);
                        int startColumn = activePane.getStartColumnAt(startX);
                        int endRow = activePane.getEndRowAt(startY + bitmap.getHeight());
                        int endColumn = activePane.getEndColumnAt(startX + bitmap.getWidth());
                        boolean isContent = false;
                        for (int j = startRow; j <= endRow; j++) {
                            for (int k = startColumn; k <= endColumn; k++) {
                                if ((activePane.getCell(j, k) != null || hasObject)) {
                                    isContent = true;
                                }
                            }
                        }
                        if (isSaveCurrentSheet) {
                            isContent = true;
                        }
                        if (sheet.isFullView()) {
                            isContent = true;
                        }
                        wid = bitmap.getWidth();
                        hei = bitmap.getHeight();
                        if (isContent) {

                            Matrix matrix = new Matrix();
                            matrix.setScale(0.5f, 0.5f);
                            // The tile bitmap is repainted on the next step, so each kept tile is
                            // saved as a new scaled copy made with the 0.5 matrix.
                            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                            // 添加到列表
                            PicItem item = new PicItem(result);
                            picItems.add(item);
                            picsLiveData.postValue(new ArrayList<>(picItems));
                        }
                    }
                }
                m.setSaveasPdf(false);
                PrintState.printing = false;
                // Restores the zoom and scroll position saved before the export.
                activePane.setZoom(zoom);
                activePane.scrollTo(activePane.getActiveRegionViewID(), active, active2);

            } catch (Throwable e) {
                // Any Throwable, including an Error raised while making a bitmap, ends the export.
                // Images already posted stay, both flags are cleared, and zoom and scroll are put
                // back if they had been read.
                e.printStackTrace();
                MainApp.getInstance().setSaveasPdf(false);
                PrintState.printing = false;
                if (restorePane != null) {
                    restorePane.setZoom(zoom);
                    restorePane.scrollTo(restorePane.getActiveRegionViewID(), active, active2);
                }
            }

        });

    }

    public void getPics(MutableLiveData<List<PicItem>> picsLiveData) {
        // Whole-sheet export for type 0; the other types do not use the flag.
        getPics(picsLiveData, false);
    }

    public void getPics(MutableLiveData<List<PicItem>> picsLiveData, boolean isSaveCurrentSheet) {

        // A type other than 0, 1 or 2 matches no case, so nothing runs and the LiveData is never
        // posted.
        switch (MainApp.getInstance().getAppType()) {
            case 1:
                getWpPics(picsLiveData);
                break;
            case 2:
                getPgPics(picsLiveData);
                break;
            case 0:
                getSsPics(picsLiveData, isSaveCurrentSheet);
                break;
        }
    }

}
