/*
 * Renders the active sheet's cells and shapes into PNG images in a cache folder, previews them,
 * and lets the user save the checked images to the public Pictures folder or hand them to share
 * hooks that subclasses implement. The constructor builds the views and, for 1 to 50 pages, starts
 * a background render thread; otherwise it shows a hint text instead of a preview. The thread
 * posts one message per written image to the handler, which appends it to the shared files list
 * and refreshes the pager or the long-picture view; a final message sets loadOver. Save and share
 * actions run only after judgeFileExists accepts the current state. Dismissing deletes the cached
 * images unless sharing was started.
 */
package com.syrotro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.b.a.ae;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.syrotro.FileManagerUtility;
import com.syrotro.io.model.AppInfo;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.VerticalViewPager;
import com.syrotro.utils.ToastUtil;

import emo.commonkit.DimensionUtil;
import emo.commonkit.PrintState;
import emo.doors.CellRange;
import emo.shape.ObjectView;
import emo.shape.warp.EditController;
import emo.api.shape.DrawObject;
import emo.core.sheet.Sheet;
import emo.model.book.WorkbookModel;
import emo.main.MainApp;
import emo.main.ProgressDialogUtil;
import emo.ss.control.SheetTable;
import emo.ss1.SheetData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * 表格导出为图片的预览对话框
 */

public abstract class ExportSSpictureDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private LinearLayout save;
    private RelativeLayout menulay;
    private TextView selectPage;
    /**
     * Filled only by the handler, in the order images arrive; each item pairs a rendered image
     * with its checked flag, and every other member reads it by index.
     */
    private ArrayList<FileItem> files = new ArrayList<>();
    private ImageView back;
    private TextView title;
    /**
     * Index of the page the pager last reported; the page checkbox writes its state to this entry.
     */
    private int currentPos = 0;
    private RecyclerView listView;
    private ViewPager viewPager;
    private int pageCount;
    /**
     * 0 selects the horizontal pager and 1 the vertical one; any other value leaves both pagers
     * without an adapter.
     */
    private int type;
    private int printType; // 2代表导出选区
    private TextView selectRange;
    private TextView fileTolong;
    private TextView email;
    private TextView dingding;
    private TextView wechat;
    private TextView more;
    private TextView qq;
    private PopupWindow popupWindow;
    private LinearLayout popupContent;
    /**
     * When set, the preview is one zoomable image view instead of a pager, and save or share use
     * only the first rendered file.
     */
    private boolean isLongPic;
    private File picFolder;
    private File cacheDir;
    private CheckBox pageCheckBox;
    private LinearLayout share;
    /**
     * Set when the share button is pressed after loading finishes; from then on dismiss keeps the
     * cache files, because the share hooks receive paths inside the cache folder.
     */
    private boolean shareClicked = false;
    private ArrayList<SubsamplingScaleImageView> mViews = new ArrayList<>();
    private PictAdpater adpater;
    private VerticalViewPager verViewPager;
    private RelativeLayout pageRel;
    private SubsamplingScaleImageView subsamplingScaleImageView;
    private RelativeLayout transParent;
    private LinearLayout rootView;
    /**
     * Set only when the handler receives the final message; until then judgeFileExists refuses
     * every save or share.
     */
    private boolean loadOver;

    public ExportSSpictureDialog(Context context, int type, boolean isLongPic, int pageCount, int printType) {
        super(context, R.style.full_screen_base_dialog_style);
        this.isLongPic = isLongPic;
        this.pageCount = pageCount;
        this.printType = printType;
        setContentView(R.layout.yozo_ui_viewpager_priview);
        // Saved copies go to the shared Pictures folder; rendered pages are first written to
        // cacheDir.
        picFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        cacheDir = new File(FileManagerUtility.getDefaultPath(context), "yozoCache");
        // mkdir creates only the last folder level and its result is ignored, so the default path
        // must already exist.
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        files = new ArrayList<>();
        rootView = (LinearLayout) findViewById(R.id.rootview);
        this.context = context;
        this.type = type;
        // Looked up before initView because initView sets its text.
        selectPage = findViewById(R.id.yozo_ui_page_count);
        // type and isLongPic must already be assigned here, since initView chooses the visible
        // preview from them.
        initView();
        // Only 1 to 50 pages are rendered; 0 shows the no-content text and more than 50 keep the
        // hint view's own text, with every preview view hidden.
        if (pageCount <= 50 && pageCount != 0) {
            ToastUtil.showShort(R.string.yozo_ui_previewloading);
            initData();
        } else {
            viewPager.setVisibility(View.GONE);
            verViewPager.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            fileTolong.setVisibility(View.VISIBLE);
            pageRel.setVisibility(View.GONE);
            subsamplingScaleImageView.setVisibility(View.GONE);
            if (pageCount == 0) {
                fileTolong.setText(R.string.yozo_ui_file_ss_no_content);
            }
        }
    }

    /**
     * Deletes each cached page image. A failure is only logged, so dismissing goes on even if some
     * files stay.
     */
    private void deleteCacheFiles() {
        try {
            if (files != null) {
                for (FileItem fileItem : files) {
                    if (fileItem != null) {
                        File file = fileItem.getFile();
                        if (file != null && file.exists()) {
                            file.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This copies only the first rendered file into shareFolder under the same name, removing any
     * old copy first. A failed copy is rethrown as a RuntimeException.
     */
    private File exportLongPicture(File shareFolder) {

        // Throws if files is empty; callers reach this only after judgeFileExists found at least
        // one checked image.
        FileItem fileItem = files.get(0);
        File file1 = new File(shareFolder, fileItem.getFile().getName());
        if (file1.exists()) {
            file1.delete();
        }
        File file = fileItem.getFile();
        try (FileInputStream inputStream = new FileInputStream(file);
             FileOutputStream outputStream = new FileOutputStream(file1)) {
            byte[] buffer = new byte[5 * 1024];
            int realLength = -1;
            while ((realLength = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, realLength);
            }
            outputStream.flush();
            inputStream.close();
            outputStream.close();
            // Asks the media scanner to index the new copy so it shows up in media queries right
            // away.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file1)));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }


        return file1;
    }





    /**
     * Strips the text after the last dot: "report.xlsx" gives "report", "a.b.c" gives "a.b", a
     * name with no dot is returned unchanged, and null gives "".
     */
    private String getNoEndName(String name) {
        if (name == null) {
            return "";
        }

        int dot = name.lastIndexOf(".");
        if (dot >= 0) {
            return name.substring(0, dot);
        }

        return name;
    }


    /*获取选中的文件*/
    private ArrayList<File> getSelectedFiles() {
        // Returns a new list on each call, in the same order as files, holding only items whose
        // flag is set.
        ArrayList<File> checkedFiles = new ArrayList<>();
        for (FileItem fileItem : files) {
            if (fileItem != null && fileItem.isChecked) {
                File file = fileItem.getFile();
                checkedFiles.add(file);
            }
        }
        return checkedFiles;
    }

    private void initData() {
        // The whole render runs on a plain thread; every change to the dialog's views goes through
        // handler messages, while the sheet pane and global flags are changed directly from this
        // thread.
        new Thread() {
            @Override
            public void run() {
                // Assigned only after the pane's offset has been moved, so the catch block
                // restores x and y only when there is something to restore.
                SheetTable movedPane = null;
                int x = 0, y = 0;
                try {
                    // Set for the whole render and reset to false on each way out: normal end, the
                    // too-large-selection return, and the catch block.
                    MainApp.getInstance().setSaveasPdf(true);
                    SheetTable sheetPane = (SheetTable) MainApp.getInstance().getActivePane();
                    WorkbookModel workbook = sheetPane.getModel();
                    Vector<Sheet> sheets = workbook.getSheetVector();
                    // Keeps the current scroll offset so the same view position can be restored
                    // after rendering.
                    x = sheetPane.getOffsetX(sheetPane.getActiveRegionViewID());
                    y = sheetPane.getOffsetY(sheetPane.getActiveRegionViewID());
                    // 导出前先把视图移到原点，导出后再恢复
                    sheetPane.setOffset(sheetPane.getActiveRegionViewID(), 0, 0);
                    movedPane = sheetPane;
                    // A4 纸张大小（21cm x 29.7cm）
                    int dx = Math.round(DimensionUtil.toPixels(DimensionUtil.fromCentimeters(21.0F))) * 2;
                    int dy = Math.round(DimensionUtil.toPixels(DimensionUtil.fromCentimeters(29.7F))) * 2;
                    // RGB_565 has no alpha channel and takes 2 bytes per pixel; these default
                    // sizes are replaced below for selections, long pictures and view-sized
                    // sheets.
                    Bitmap backBitmap = Bitmap.createBitmap(dx, dy, Bitmap.Config.RGB_565);
                    Bitmap contentBitmap = Bitmap.createBitmap(dx, dy, Bitmap.Config.RGB_565);
                    Sheet sheet = sheetPane.getActiveSheet();
                    sheets.indexOf(workbook.getSheet());
                    // The zoom is changed on the live pane and is not restored at the end of this
                    // method.
                    float minZoom = isLongPic ? 0.33f : 0.5f;
                    sheetPane.setZoom(minZoom);
                    sheetPane.setShapeZoom(minZoom);
                    try {
                        // Waits 1.5 s after the zoom change before anything is measured; an
                        // interrupt ends the wait early and is ignored.
                        Thread.sleep(1500);
                    } catch (Exception e) {

                    }
                    EditController mediator = sheetPane.getMediator();
                    int endCol = sheetPane.getActiveSheet().getUsedRange().getLastColumn();
                    int endRow = sheetPane.getActiveSheet().getUsedRange().getLastRow();
                    ArrayList<Integer> rowlist = new ArrayList<>();
                    ArrayList<Integer> collist = new ArrayList<>();
                    rowlist.clear();
                    // Walks every row up to the used range's last row and keeps the largest
                    // last-column value, e.g. rows ending at columns 3, 7 and 5 give endCol 7.
                    for (int i = 0; i <= endRow; i++) {
                        int maxCol = sheet.getLastColumnInRow(i);
                        rowlist.add(maxCol);
                    }
                    if (rowlist.size() > 0) {
                        endCol = Collections.max(rowlist);
                    }

                    // Then walks columns 0 to endCol - 1 and keeps the largest last-row value as
                    // endRow.
                    for (int j = 0; j < endCol; j++) {
                        int maxRow = ((SheetData) sheet).getLastRowInColumn(j);
                        collist.add(maxRow);
                    }
                    if (collist.size() > 0) {
                        endRow = Collections.max(collist);
                    }
                    collist.clear();
                    DrawObject[] shapes = ((ObjectView) mediator.getView()).getCurrentObjects();

                    // Each shape's last row or column index plus one is used, so endRow and endCol
                    // act as one past the last index, e.g. a shape ending at column index 9 makes
                    // endCol at least 10.
                    if (shapes != null) {
                        for (DrawObject shape : shapes) {
                            endCol = Math.max(shape.getLastColumnIndex() + 1, endCol);
                            endRow = Math.max(shape.getLastRowIndex() + 1, endRow);
                        }
                    }
                    // 最后一行或最后一列若落在合并单元格内，扩展到合并区域的末尾
                    for (int i = 1; i < endCol; i++) {
                        if (sheetPane.getActiveSheet().getMergedRange(endRow - 1, i - 1) != null) {
                            endRow = sheetPane.getActiveSheet().getMergedRange(endRow - 1, i - 1).getEndRow() + 1;
                            break;
                        }
                    }
                    // The same for the last column, checking rows 0 to endRow - 2 and stopping at
                    // the first merged range found.
                    for (int i = 1; i < endRow; i++) {
                        if (sheetPane.getActiveSheet().getMergedRange(i - 1, endCol - 1) != null) {
                            endCol = sheetPane.getActiveSheet().getMergedRange(i - 1, endCol - 1).getEndColumn() + 1;
                            break;
                        }
                    }

                    ae bounds = sheetPane.getCellBounds(sheetPane.getActiveRegionViewID(), endRow - 1, endCol - 1, false);
                    bounds.a();
                    bounds.d();
                    bounds.b();
                    bounds.c();
                    ae region = sheetPane.getCellBounds(sheetPane.getActiveRegionViewID(), endRow - 1, endCol - 1, false);
                    // width and height are built from the last cell's bounds object and become the
                    // right and bottom limits of the tile loops when no selection is exported.
                    int width = (int) (region.a() + region.d());
                    int height = (int) (region.b() + region.c());
                    backBitmap.getWidth();
                    backBitmap.getHeight();

                    // In selection mode, firstRow and firstColumn hold the start cell and left
                    // holds the start column's x offset.
                    int firstRow = 0, firstColumn = 0, left = 0;
                    // Only the first range of the selection is exported.
                    if (printType == 2) {
                        CellRange rangeSHeet = sheetPane.getSelectVector().get(0);
                        firstRow = rangeSHeet.getStartRow();//起始的行
                        firstColumn = rangeSHeet.getStartColumn();//起始的列

                        left = sheetPane.getColumnPosition(sheetPane.getActiveRegionViewID(), firstColumn, false);//起始列对应的偏移量（横向）
                        int top = sheetPane.getRowPosition(sheetPane.getActiveRegionViewID(), firstRow, false);//起始行的偏移量
                        // Both edges move back 1 px when larger than 1, e.g. 100 becomes 99 while
                        // 0 or 1 stay the same.
                        if (left > 1) {
                            left--;
                        }
                        if (top > 1) {
                            top--;
                        }
                        int lastRow = rangeSHeet.getEndRow();

                        int lastColumn = rangeSHeet.getEndColumn();
                        // Here width and height become the pixel positions of the column and row
                        // just after the selection, so the tile loops stop at the selection's
                        // right and bottom edges.
                        width = sheetPane.getColumnPosition(sheetPane.getActiveRegionViewID(), lastColumn + 1, false);
                        height = sheetPane.getRowPosition(sheetPane.getActiveRegionViewID(), lastRow + 1, false);

                        // The picture is 2 px wider and 1 px taller than the span from the
                        // adjusted left and top edges. For example, left = 100 becomes 99, and with
                        // width = 500 the picture is 403 px wide.
                        int pictureWidth = width - left + 2;
                        int pictureHeight = height - top + 1;
                        // A selection spanning more than 10000 rows or columns is not rendered:
                        // the hint is shown, the flag and offset are reset, and the thread ends
                        // before PrintState is touched.
                        if (lastRow - firstRow > 10000 || lastColumn - firstColumn > 10000) {
                            handler.sendEmptyMessage(-1);
                            MainApp.getInstance().setSaveasPdf(false);
                            sheetPane.setOffset(sheetPane.getActiveRegionViewID(), x, y);
                            return;
                        }

                        // && binds tighter than ||, so in long-picture mode the bitmaps always
                        // take the picture size. Otherwise one of four cases clips the size to the
                        // default page size W x H: a 403 x 5000 picture with H below 5000 becomes
                        // 403 x H. Each later check compares against the bitmap just made, so at
                        // most one resize takes effect, and a width equal to W matches no case and
                        // keeps W x H.
                        if (pictureWidth < backBitmap.getWidth() && pictureHeight <= backBitmap.getHeight() || isLongPic) {
                            backBitmap = Bitmap.createBitmap(pictureWidth, pictureHeight, Bitmap.Config.RGB_565);
                            contentBitmap = Bitmap.createBitmap(pictureWidth, pictureHeight, Bitmap.Config.RGB_565);
                        }
                        if (pictureWidth < backBitmap.getWidth() && pictureHeight > backBitmap.getHeight()) {
                            backBitmap = Bitmap.createBitmap(pictureWidth, backBitmap.getHeight(), Bitmap.Config.RGB_565);
                            contentBitmap = Bitmap.createBitmap(pictureWidth, backBitmap.getHeight(), Bitmap.Config.RGB_565);

                        }
                        if (pictureWidth > backBitmap.getWidth() && pictureHeight <= backBitmap.getHeight()) {
                            backBitmap = Bitmap.createBitmap(backBitmap.getWidth(), pictureHeight, Bitmap.Config.RGB_565);
                            contentBitmap = Bitmap.createBitmap(backBitmap.getWidth(), pictureHeight, Bitmap.Config.RGB_565);


                        }
                        if (pictureWidth > backBitmap.getWidth() && pictureHeight > backBitmap.getHeight()) {
                            backBitmap = Bitmap.createBitmap(backBitmap.getWidth(), backBitmap.getHeight(), Bitmap.Config.RGB_565);
                            contentBitmap = Bitmap.createBitmap(backBitmap.getWidth(), backBitmap.getHeight(), Bitmap.Config.RGB_565);

                        }

                    } else {
                        // Without a selection the render starts at the sheet's origin.
                        firstRow = 0;
                        left = 0;
                    }
                    if (isLongPic && printType != 2) {
                        // One bitmap covers the whole used area plus a margin, e.g. width 800 and
                        // height 1200 give an 840 x 1230 source and an 860 x 1250 content bitmap.
                        backBitmap = Bitmap.createBitmap(width + 40, height + 30, Bitmap.Config.RGB_565);
                        contentBitmap = Bitmap.createBitmap(backBitmap.getWidth() + 20, backBitmap.getHeight() + 20, Bitmap.Config.RGB_565);

                    }
                    // For such sheets the pane's view size replaces every size chosen above, even
                    // in selection mode.
                    if (sheet.usesViewSize()) {
                        width = sheetPane.getViewWidth();
                        height = sheetPane.getViewHeight();
                        backBitmap = Bitmap.createBitmap(width + 40, height + 30, Bitmap.Config.RGB_565);
                        contentBitmap = Bitmap.createBitmap(backBitmap.getWidth() + 20, backBitmap.getHeight() + 20, Bitmap.Config.RGB_565);
                    }
                    int pageNum = 0;
                    int pageW;
                    // Cuts the area into tiles, moving right by pageW and down by pageH from the
                    // start point. pageW takes the value set by the last inner step. For example,
                    // with left 0, width 2500 and tiles 1000 wide, columns start at x = 0, 1000
                    // and 2000.
                    for (int i = left; i < width; i += pageW) {
                        // Without a selection the start y is firstRow, which is 0 here; with one
                        // it is the first row's pixel position, without the 1 px adjustment used
                        // for top.
                        int fixed = firstRow;
                        if (printType == 2) {
                            fixed = sheetPane.getRowPosition(sheetPane.getActiveRegionViewID(), firstRow, false);
                        }
                        pageW = 0;
                        int pageH;
                        for (int j = fixed; j < height; j += pageH) {
                            // Set before each draw and reset to false after the loops or in the
                            // catch block.
                            PrintState.isPrinting = true;

                            // Draws the pane rectangle at (i, j) with the bitmap's size into
                            // backBitmap; the returned flag counts as "this tile holds a shape".
                            boolean haveShape = sheetPane.drawToBitmap(backBitmap, new Rect(i, j, i + backBitmap.getWidth(), j + backBitmap.getHeight()));
                            int startRow = sheetPane.getStartRowAt(j);
                            int startColumn = sheetPane.getStartColumnAt(i);
                            int endROW = sheetPane.getEndRowAt(j + backBitmap.getHeight());
                            int endColumn = sheetPane.getEndColumnAt(i + backBitmap.getWidth());

                            boolean shouldSave = false;
                            // A tile is saved if any cell between its start and end row and column
                            // exists, or if it holds a shape, so blank tiles produce no image.
                            for (int k = startRow; k <= endROW; k++) {
                                for (int h = startColumn; h <= endColumn; h++) {
                                    if (sheetPane.getCell(k, h) != null || haveShape) {
                                        shouldSave = true;
                                    }
                                }
                            }
                            // Selection exports and view-sized sheets keep every tile, even blank
                            // ones.
                            if (printType == 2 || sheet.usesViewSize()) shouldSave = true;
                            String newName = getNoEndName(sheetPane.getModel().getOnlyName());
                            // Document name without extension, "_", sheet name, current
                            // milliseconds and "_1.png", e.g. "report_Sheet1<millis>_1.png".
                            String pictureName = newName + "_" + sheet.getSheetName() + System.currentTimeMillis() + "_1" + ".png";
                            pageW = backBitmap.getWidth();
                            pageH = backBitmap.getHeight();
                            if (shouldSave) {

                                File file = new File(cacheDir, pictureName);
                                // With a single page, a tile that passes the content end is cut to
                                // what is left, e.g. height 1500 and j = 1000 with a 1000 px tile
                                // give pageH 500; the shorter step also ends the loop.
                                if (pageCount == 1) {
                                    if (endROW > endRow) {
                                        pageH = height - j;
                                    }
                                    if (endColumn > endCol) {
                                        pageW = width - i;
                                    }

                                }
                                if (isLongPic) {
                                    // contentBitmap is recycled after each saved tile, so every
                                    // tile after the first gets a new bitmap 10 px larger than the
                                    // source in each direction.
                                    if (contentBitmap.isRecycled()) {
                                        contentBitmap = Bitmap.createBitmap(backBitmap.getWidth() + 10, backBitmap.getHeight() + 10, Bitmap.Config.RGB_565);
                                    }
                                    // The white fill covers the whole bitmap first; the clip then
                                    // limits the drawn tile to pageW x pageH, so anything outside
                                    // it stays white.
                                    Canvas canvas = new Canvas(contentBitmap);
                                    Paint paiin = new Paint();
                                    paiin.setColor(Color.WHITE);
                                    paiin.setStyle(Paint.Style.FILL);
                                    canvas.drawPaint(paiin);
                                    canvas.clipRect(new Rect(0, 0, pageW, pageH));
                                    canvas.drawBitmap(backBitmap, 0, 0, paiin);
                                } else {
                                    // Crops the top-left pageW x pageH part; Bitmap.createBitmap
                                    // throws if this goes past the source's edges, and the outer
                                    // catch then reports failure.
                                    contentBitmap = Bitmap.createBitmap(backBitmap, 0, 0, pageW, pageH);
                                }

                                FileOutputStream out = new FileOutputStream(file);
                                pageNum++;
                                // PNG is lossless, so the quality value has no effect on the
                                // output.
                                contentBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                out.close();
                                Message message = handler.obtainMessage();
                                FileItem fileItem = new FileItem();
                                fileItem.setChecked(true);
                                fileItem.setFile(file);
                                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                                // arg1 holds the zero-based number of saved images and what stays
                                // 0, so the handler takes its append branch.
                                message.arg1 = pageNum - 1;
                                message.obj = fileItem;
                                handler.sendMessage(message);
                                contentBitmap.recycle();
                            }


                        }
                    }


                    backBitmap.recycle();

                    // Sent with a delay after every page message, so the handler sees it only
                    // after the images already in the queue.
                    handler.sendEmptyMessageDelayed(1, 300);
                    MainApp.getInstance().setSaveasPdf(false);
                    PrintState.isPrinting = false;
                    sheetPane.setOffset(sheetPane.getActiveRegionViewID(), x, y);
                } catch (Throwable th) {
                    handler.sendEmptyMessage(-1);
                    th.printStackTrace();
                    MainApp.getInstance().setSaveasPdf(false);
                    PrintState.isPrinting = false;
                    if (movedPane != null) {
                        movedPane.setOffset(movedPane.getActiveRegionViewID(), x, y);
                    }
                }


            }
        }.start();
    }

    /**
     * 立即刷新界面
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what is -1 for failure or a too-large selection, 1 when loading is done, and 0 for
            // one new image carried in obj.
            int index = msg.arg1;
            FileItem fileItem = (FileItem) msg.obj;
            if (msg.what == -1) {
                // Hides every preview and shows the hint view with its current text, unlike the
                // empty case below, which sets the no-content text.
                viewPager.setVisibility(View.GONE);
                verViewPager.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                fileTolong.setVisibility(View.VISIBLE);
                pageRel.setVisibility(View.GONE);
                subsamplingScaleImageView.setVisibility(View.GONE);
                return;
            }
            if (msg.what == 1) {
                if (isShowing()) {

                    ToastUtil.showShort(R.string.yozo_ui_loaded_all);
                }

                if (files.size() == 0) {
                    viewPager.setVisibility(View.GONE);
                    verViewPager.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    fileTolong.setVisibility(View.VISIBLE);
                    pageRel.setVisibility(View.GONE);
                    subsamplingScaleImageView.setVisibility(View.GONE);
                    fileTolong.setText(R.string.yozo_ui_file_ss_no_content);


                }
                loadOver = true;
            } else {
                // Runs on the thread that created the dialog, so files is only changed there.
                files.add(fileItem);
                if (isLongPic) {
                    // Each new image replaces the one shown, opened at scale 0.7 from the top-left
                    // corner, so the view ends up showing the last file received.
                    subsamplingScaleImageView.setImage(ImageSource.uri(fileItem.getFile().getAbsolutePath()), new ImageViewState(0.7f, new PointF(0, 0), 0));
                } else {
                    if (type == 0) {
                        PagerAdapter adapter = viewPager.getAdapter();
                        adapter.notifyDataSetChanged();
                    } else if (type == 1) {
                        PagerAdapter adapter = verViewPager.getAdapter();
                        adapter.notifyDataSetChanged();
                    }
                }
            }


        }
    };

    private void initView() {
        save = findViewById(R.id.rll_export_ss_long_picture_save_layout);
        share = findViewById(R.id.rll_export_ss_long_picture_share_layout);
        pageCheckBox = findViewById(R.id.yozo_ui_ss_pic_checkbox);
        selectRange = findViewById(R.id.yozo_ui_ss_select_range);
        back = findViewById(R.id.yozo_ss_make_page_back);
        menulay = findViewById(R.id.ss_preview_menu_lay);
        title = findViewById(R.id.yozo_ui_page_make_title);
        listView = findViewById(R.id.yozo_ui_listView_preview);
        subsamplingScaleImageView = findViewById(R.id.yozo_ui_export_long_pict_subview);
        // Placeholder shown until the first rendered image arrives.
        subsamplingScaleImageView.setImage(ImageSource.resource(R.drawable.ui_pictures_not_load));
        subsamplingScaleImageView.setMinimumScaleType(3);
        subsamplingScaleImageView.setZoomEnabled(true);
        subsamplingScaleImageView.setMinScale(1);
        subsamplingScaleImageView.setMaxScale(2);
        fileTolong = findViewById(R.id.yozo_ui_file_to_long_select_range);

        // The share menu fills the screen; focusable and outside-touchable let the back key or an
        // outside touch close it, and its transparent middle area closes it through onClick.
        popupContent = (LinearLayout) getLayoutInflater().inflate(R.layout.yozo_ui_select_share_type_popwinodow_layout, null);
        popupWindow = new PopupWindow(popupContent, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        viewPager = findViewById(R.id.yozo_ui_viewPager);
        verViewPager = findViewById(R.id.yozo_ui_viewPager_vertical);
        popupWindow.setOutsideTouchable(true);
        wechat = popupContent.findViewById(R.id.ss_rl_longPic_share_wechat);
        more = popupContent.findViewById(R.id.ss_rl_longPic_share_more);
        qq = popupContent.findViewById(R.id.ss_rl_longPic_share_qq);
        pageRel = findViewById(R.id.yozo_ui_ss_export_image_page);
        dingding = popupContent.findViewById(R.id.ss_rl_longPic_share_dingding);
        email = popupContent.findViewById(R.id.ss_rl_longPic_share_email);
        transParent = popupContent.findViewById(R.id.middle_tranparent_rel);
        // Starting text; pager scrolling replaces it with the position and the current number of
        // images.
        selectPage.setText("1/1");
        save.setOnClickListener(this);
        back.setOnClickListener(this);
        qq.setOnClickListener(this);
        wechat.setOnClickListener(this);
        dingding.setOnClickListener(this);
        email.setOnClickListener(this);
        more.setOnClickListener(this);
        selectRange.setOnClickListener(this);
        share.setOnClickListener(this);
        // In long-picture mode neither pager gets an adapter, and the handler never asks them to
        // refresh.
        if (type == 0 && !isLongPic) {
            verViewPager.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            viewPager.setAdapter(new MyAdapter());

        } else if (type == 1 && !isLongPic) {
            viewPager.setVisibility(View.GONE);
            verViewPager.setVisibility(View.VISIBLE);
            verViewPager.setAdapter(new MyAdapter());
        }
        if (isLongPic) {
            title.setText(R.string.yozo_ui_export_picture_preview);
            pageRel.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            verViewPager.setVisibility(View.GONE);
            subsamplingScaleImageView.setVisibility(View.VISIBLE);
        } else {
            title.setText(R.string.yozo_ui_export_single_pictures_text_return);
        }
        // onPageScrolled fires on every scroll step with the index of the first page in view, so
        // the counter, currentPos and checkbox follow the page even during a drag.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                selectPage.setText((position + 1) + "/" + files.size());
                //获取选中的文件或者选中的页码
                if (files.size() > position) {
                    FileItem fileItem = files.get(position);
                    currentPos = position;
                    if (fileItem != null) {
                        boolean isChecked = fileItem.isChecked;
                        pageCheckBox.setChecked(isChecked);
                    }

                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Same as the horizontal listener, for the vertical pager.
        verViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                selectPage.setText((position + 1) + "/" + files.size());
                //获取选中的文件或者选中的页码
                if (files.size() > position) {
                    FileItem fileItem = files.get(position);
                    currentPos = position;
                    if (fileItem != null) {
                        boolean isChecked = fileItem.isChecked;
                        pageCheckBox.setChecked(isChecked);
                    }

                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Writes the box's state to the current item. setChecked in the scroll listeners also
        // triggers this, but it only writes the item's own value back.
        pageCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (files.size() > currentPos) {
                    FileItem fileItem = files.get(currentPos);
                    if (fileItem != null) {
                        fileItem.setChecked(isChecked);
                    }
                }

            }
        });
        transParent.setOnClickListener(this);

    }


    /**
     * Before loading finishes, this always refuses. Above 50 pages it shows the too-long hint;
     * otherwise it shows the not-finished hint. Once loaded, it returns true only if at least one
     * page is checked.
     */
    private boolean judgeFileExists(boolean isShare) {
        if (loadOver) {

            if (loadOver) {
                // With no page checked, the toast text depends on whether the user is sharing or
                // saving.
                if (files.size() > 0 && getSelectedFiles().size() == 0) {
                    ToastUtil.showShort(isShare ? R.string.yozo_ui_export_single_pictures_select_share_pictures : R.string.yozo_ui_export_single_pictures_select_save_pictures);
                    return false;
                } else if (files.size() == 0) {
                    ToastUtil.showShort(R.string.yozo_ui_file_ss_no_content);
                    return false;
                }
            }
            if (files.size() > 0 && getSelectedFiles().size() > 0) {
                return true;
            } else {

                return false;
            }
        } else {
            ToastUtil.showShort(pageCount > 50 ? R.string.yozo_ui_file_to_long_select_range : R.string.yozo_ui_export_long_picture_isnot_layout_end);
            return false;
        }
    }

    /*保存到系统相册中*/
    private void saveToPictrues() {
        // The progress dialog opens before the copy runs in the background; the result is a
        // Boolean that is true only when every needed file was copied.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                try {
                    if (isLongPic) {

                        exportLongPicture(picFolder);
                    } else {

                        // saveTopic leaves out files whose copy failed, so a shorter list means
                        // some checked image was not saved.
                        if (saveTopic(picFolder).size() < getSelectedFiles().size()) {
                            return false;
                        }


                    }
                    return true;
                } catch (Exception e) {
                }
                return false;
            }

            @Override
            protected void onPostExecute(Object o) {
                ProgressDialogUtil.Instance().dismissDlg();
                // The Boolean result is unboxed; on failure only the progress dialog closes and no
                // toast is shown.
                if ((boolean) o) {
                    ToastUtil.showShort(context.getString(R.string.yozo_long_picture_save_image_success) + picFolder.getAbsolutePath());
                }
            }

            @Override
            protected void onPreExecute() {
                ProgressDialogUtil.Instance().showDialog(context, "");
            }
        }.execute();

    }

    /**
     * Picks the first file in long-picture mode or the checked files otherwise, turns them into
     * absolute paths, and passes them to sharePictureMore with the chosen app.
     */
    private void shareApp(AppInfo appInfo) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                // These are the cache files themselves, not copies in the Pictures folder.
                return isLongPic ? files.get(0).getFile() : getSelectedFiles();
            }

            @Override
            protected void onPostExecute(Object o) {
                ProgressDialogUtil.Instance().dismissDlg();
                if (o instanceof ArrayList) {
                    ArrayList<File> fileArrayList = (ArrayList<File>) o;
                    ArrayList<String> fileList = new ArrayList<>();
                    for (File file : fileArrayList) {
                        fileList.add(file.getAbsolutePath());
                    }

                    sharePictureMore(appInfo, fileList);
                } else if (o instanceof File) {
                    File file = (File) o;
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(file.getAbsolutePath());

                    sharePictureMore(appInfo, strings);
                }


            }

            @Override
            protected void onPreExecute() {
                ProgressDialogUtil.Instance().showDialog(context, "");
            }
        }.execute();

    }

    /**
     * Same selection as shareApp, but a list goes to shareFiles and a single long picture to
     * shareFile, both with the given package name.
     */
    private void shareLongPic(String pkg_name) {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                return isLongPic ? files.get(0).getFile() : getSelectedFiles();
            }

            @Override
            protected void onPostExecute(Object o) {
                ProgressDialogUtil.Instance().dismissDlg();
                if (o instanceof ArrayList) {
                    ArrayList<File> fileArrayList = (ArrayList<File>) o;
                    ArrayList<String> fileList = new ArrayList<>();
                    for (File file : fileArrayList) {
                        fileList.add(file.getAbsolutePath());
                    }

                    shareFiles(pkg_name, fileList);
                } else if (o instanceof File) {
                    File file = (File) o;
                    shareFile(pkg_name, file.getAbsolutePath());
                }


            }

            @Override
            protected void onPreExecute() {
                ProgressDialogUtil.Instance().showDialog(context, "");
            }
        }.execute();


    }

    /**
     * Hooks that subclasses use for the actual sharing; the paths they get point into the cache
     * folder.
     */
    public abstract void sharePictureMore(AppInfo appInfo, ArrayList<String> list);

    public abstract void shareFile(String pkgName, String path);

    public abstract void shareFiles(String pkgName, ArrayList<String> pictures);

    @Override
    public void dismiss() {
        // Cache files are deleted before the close is decided, unless sharing was started.
        if (!shareClicked) {
            deleteCacheFiles();
        }
        ExportSSpictureDialog.this.subsamplingScaleImageView.recycle();
        // With the share menu open, only the menu closes and the dialog stays up; the next call
        // closes the dialog.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            super.dismiss();
        }
    }

    /**
     * Called by the select-range button right after the dialog closes, with the current
     * long-picture flag.
     */
    public abstract void selectRange(boolean isLongPic);

    @Override
    public void onBackPressed() {
        // The back key closes the share menu first, then the dialog.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show() so the window fills the screen, sits at the bottom, and has
        // no padding and a white background.
        android.view.WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.yozo_ss_make_page_back) {
            dismiss();
        } else if (id == R.id.rll_export_ss_long_picture_save_layout) {
            if (judgeFileExists(false)) {
                saveToPictrues();
            }
        } else if (id == R.id.yozo_ui_ss_select_range) {
            dismiss();
            selectRange(isLongPic);
        } else if (id == R.id.rll_export_ss_long_picture_share_layout) {
            // The menu opens even before loading finishes, but the cache files are kept only once
            // loading is done.
            if (loadOver) {
                shareClicked = true;
            }
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (id == R.id.ss_rl_longPic_share_wechat) {
            if (judgeFileExists(true)) {
                // Each fixed package name is passed as the target for shareFile or shareFiles.
                shareLongPic("com.tencent.mm");
            }
        } else if (id == R.id.ss_rl_longPic_share_qq) {
            if (judgeFileExists(true)) {
                shareLongPic("com.tencent.mobileqq");
            }
        } else if (id == R.id.ss_rl_longPic_share_dingding) {
            if (judgeFileExists(true)) {
                shareLongPic("com.alibaba.android.rimet");
            }
        } else if (id == R.id.ss_rl_longPic_share_email) {
            if (judgeFileExists(true)) {
                shareLongPic("com.android.email");
            }
        } else if (id == R.id.ss_rl_longPic_share_more) {
            // Opens a chooser; its callback checks the state again when an app is picked, since
            // loading or checks may have changed meanwhile.
            SelectShareTypeDialog shareTypeDialog = new SelectShareTypeDialog(context, R.style.yozo_ui_BottomDialog) {
                @Override
                public void share(AppInfo appInfo) {
                    if (judgeFileExists(true)) {
                        shareApp(appInfo);
                    }
                }

            };
            shareTypeDialog.setCanceledOnTouchOutside(true);
            shareTypeDialog.show();
        } else if (id == R.id.middle_tranparent_rel) {
            popupWindow.dismiss();
        }
    }

    /**
     * Every item is created already checked by the render thread; the pager adapter reads file
     * directly.
     */
    private class FileItem {
        private File file;
        private boolean isChecked;


        public File getFile() {
            return file;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setFile(File file) {
            this.file = file;
        }
    }

    /**
     * Builds one zoomable image view per rendered file for either pager.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        /**
         * Number of pages the pager still has to ask about after a refresh, set to the item count
         * at each notifyDataSetChanged.
         */
        private int mChildCount = 0;

        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // After a refresh, up to mChildCount existing views are asked about: a tagged view,
            // which already shows an image, keeps its place, and an untagged one is rebuilt; once
            // the counter runs out the default answer is used.
            if (mChildCount > 0) {
                mChildCount--;
                SubsamplingScaleImageView view = (SubsamplingScaleImageView) object;
                if (view.getTag() != null) {

                    // 标记为不刷新
                    return POSITION_UNCHANGED;
                } else {
                    // 标记为刷新
                    return POSITION_NONE;
                }
            }
            return super.getItemPosition(object);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SubsamplingScaleImageView imageView;
            // Only positions below getCount, and so inside files, are requested.
            FileItem fileItem = files.get(position);
            imageView = new SubsamplingScaleImageView(context);
            imageView.setZoomEnabled(true);
            if (fileItem != null) {
                imageView.setImage(ImageSource.uri(fileItem.file.getAbsolutePath()));
                // The tag marks a view that holds an image, so getItemPosition keeps it across
                // refreshes.
                imageView.setTag("1");
            }
            container.addView(imageView);


            return imageView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((SubsamplingScaleImageView) object);
        }
    }

    /**
     * Binds files to RecyclerView rows, showing the placeholder for a null item.
     */
    class PictAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return files.size();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            FileItem fileItem = files.get(position);
            if (fileItem != null) {
                ((ViewHolder) viewHolder).imageView.setImage(ImageSource.uri(fileItem.getFile().getAbsolutePath()));
            } else {

                ((ViewHolder) viewHolder).imageView.setImage(ImageSource.resource(R.drawable.ui_pictures_not_load));
            }
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // getContext() here is the dialog's context.
            SubsamplingScaleImageView subsamplingScaleImageView = new SubsamplingScaleImageView(getContext());
            ViewHolder viewHolder = new ViewHolder(subsamplingScaleImageView);
            return viewHolder;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        SubsamplingScaleImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row view is itself the image view, so the cast matches what onCreateViewHolder
            // passes.
            imageView = (SubsamplingScaleImageView) itemView;
        }
    }

    /**
     * This copies each checked file into shareFolder under the same name. An existing file there
     * is overwritten, because FileOutputStream truncates it. After an IOException, the target is
     * left out of the returned list.
     */
    public ArrayList<File> saveTopic(File shareFolder) {
        ArrayList<File> fileList = new ArrayList<>();

        ArrayList<File> checkedFiles = getSelectedFiles();
        for (File file : checkedFiles) {
            if (file != null) {

                File file1 = new File(shareFolder, file.getName());
                try {
                    FileInputStream inputStream = new FileInputStream(file);
                    FileOutputStream outputStream = new FileOutputStream(file1);
                    byte[] buffer = new byte[5 * 1024];
                    int realLength = -1;
                    // Copies in 5 KB chunks, writing only the bytes each read returned.
                    while ((realLength = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, realLength);
                    }
                    outputStream.flush();
                    inputStream.close();
                    outputStream.close();
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file1)));
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed copy is skipped, so the returned list can be shorter than the
                    // checked list, which saveToPictrues treats as failure.
                    continue;
                }
                fileList.add(file1);
            }

        }

        return fileList;

    }

}
