/*
 * Static helpers for the office app that check whether a path can be written, copy assets or files
 * to temporary paths, open documents through loaders into OpenFileResult, save workbook,
 * presentation and word models to their file formats or plain text, and export content as PNG
 * tiles or PDF pages. The spreadsheet exporters share one tiling scheme: set the zoom, pan to the
 * top, estimate the used extent from last-column and last-row scans, drawing objects and merges,
 * then step a bitmap twice the pixel size of an A4 page across the sheet and keep only tiles with
 * content. While they run they set the global MainApp saveasPdf and PrintState.isPrinting flags
 * and then restore the saved pan position. Opening always runs loader prepare, then setMode, then
 * load, and reads the binder only after load.
 */
package emo.main;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import com.android.b.a.ae;
import com.android.b.a.j;
import com.android.b.a.e.e;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import android.os.AsyncTask;

import emo.base.CodedException;
import emo.commonkit.DimensionUtil;
import emo.commonkit.FileTypeDetector;
import emo.commonkit.PrintState;
import emo.commonkit.font.FontHelper;
import emo.core.io.DocumentLoader;
import emo.core.io.FileReader2;
import emo.core.io.FileSaver;
import emo.api.shape.DrawObject;
import emo.core.sheet.Sheet;
import emo.model.book.WorkbookModel;
import emo.doc.io.load.LoadParams;
import emo.core.text.view.ViewRoot;
import emo.core.text.view.ViewRootNode;
import emo.doors.CellRange;
import emo.doors.DocumentBinder;
import emo.doors.PropertySet;
import emo.fc.FileConverterFactory;
import emo.fc.options.FileOptions;
import emo.fc.progress.ProgressMonitor;
import emo.fc.util.PathUtil;
import emo.file.binary.io.DataFile;
import emo.pg.model.PresentationModel;
import emo.pg.model.SlideRenderer;
import emo.pg.view.PresentationView;
import emo.shape.ObjectView;
import emo.shape.warp.EditController;
import emo.simpletext.layout.SheetManager;
import emo.ss.control.SheetTable;
import emo.ss1.SheetData;
import emo.system.AppDirs;
import emo.system.ErrorLog;
import emo.system.PromptDialog;
import emo.wp.control.PageRenderer;
import emo.wp.control.WordControl;
import emo.wp.model.TextExtractor;
import emo.wp.model.WPDocument;
import emo.wp.view.PageView2;
import emo.wp.view.WordRootView;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * 文件相关操作帮助类
 * 
 */
public class FileHelper {

	private static boolean isClick;
	public static boolean isSaveTime=false;
	public static boolean isShowingW60231Dlg=false;

	
	/**
	 * 该文件是否可写
	 * 
	 * @param file
	 * @return
	 */
	public static boolean canWrite(File file) {
		// A null file is reported as writable without any probing.
		if (file == null) {
			return true;
		}
		DataFile df = null;
		try {
			// For a directory, writability is probed by opening a scratch file named "$test" in
			// it, trying "$test2", "$test3" and so on while the name is taken, then closing and
			// deleting it; for example, with "$test" and "$test2" present the probe uses "$test3".
			if (file.isDirectory()) {
				String filename = file.getPath() + File.separatorChar
						+ "$test";
				File test = new File(filename);
				int i = 2;
				while (test.exists()) {
					test = new File(filename + i);
					i++;
				}
				df = new DataFile(test, "rw");
				df.close();
				test.delete();
			} else {
				// Opening in "rw" mode can create the file, so whether it existed is recorded
				// first and only a file created by this probe is deleted again; an existing file
				// is left as it was.
				boolean isExist = file.exists();
				df = new DataFile(file, "rw");
				if (!isExist) {
					file.delete();
				}
			}
			return true;
		} catch (IOException localIOException) {
			return false;
		} finally {
			// Closes the DataFile on every exit path, including the normal return and the
			// IOException return.
			if (df != null) {
				try {
					df.close();
				} catch (IOException localIOException) {
				}
			}
		}
	}

	/**
	 * Copies the whole stream into file in 1 KB chunks until read returns a count of zero or less,
	 * replacing any existing content; only the output stream is closed here, so the caller must
	 * close the input, as getTempFilePath does.
	 */
	protected static void createFile(InputStream in, File file)
			throws Exception {
		FileOutputStream fos = null;
		try {
			byte b[] = new byte[1024];
			try {
				fos = new FileOutputStream(file);
				int len;
				while ((len = in.read(b)) > 0) {
					fos.write(b, 0, len);
				}
			} catch (Exception e) {
				// Rethrows so the caller sees the failure, while the finally block still closes
				// the output stream.
				throw e;
			}
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Builds the opaque white fill used to clear each output bitmap before a rendered tile is
	 * copied onto it, so any part not covered by the tile stays white.
	 */
	public static Paint fillPaint() {
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);

		return paint;
	}

	/**
	 * A single shared instance is used by getAllBitMapToDir and saveXlsToPdf to clear outBm for
	 * every tile.
	 */
	private final static Paint fillPaint = fillPaint();

	/**
	 * 生成图片
	 * 
	 * @param obj
	 * @param f
	 * @param from
	 *            0 全部 1 当前 2去当前选区
	 * @return
	 */
	public static ArrayList<File> getAllBitMapToDir(Object obj,
			File f, int from) {
		// Exports spreadsheet tiles as PNG files into directory f and returns them; obj must be a
		// SheetTable, and any other object, a null argument or an exception gives null. from
		// selects 0 for every sheet, 1 for the current sheet, or 2 for the first range of the
		// current selection.
		ArrayList<File> files = new ArrayList<File>();
		if (obj == null || f == null)
			return null;
		if (obj instanceof SheetTable) {

			try {
				// saveasPdf stays true for the whole export and is cleared again on both the
				// normal and the exception exit.
				MainApp.getInstance().setSaveasPdf(true);
				SheetTable table = (SheetTable) (obj);

				WorkbookModel model = table.getModel();

				Vector<Sheet> sheetVector = model.getSheetVector();
				// f is used as the output directory; mkdir creates only the last level of it, so
				// its parent must already exist.
				String absolutePath = f.getAbsolutePath();
				File fs = new File(absolutePath);
				if (!fs.exists()) {
					fs.mkdir();
				}

				// The current pan row and column are saved so the view can be put back after the
				// export has moved it to the origin.
				int panRow = table.getPanRow(table.getActiveRegionViewID());

				int panCol = table.getPanColumn(table.getActiveRegionViewID());
				table.setZoom(0.5f);// 0.5
				table.setPan(
						table.getActiveRegionViewID(),
						0, 0);//将页面回到顶端

				// Tile size is an A4 page of 21 by 29.7 cm converted to pixels and then doubled;
				// bm receives the rendered region and outBm is the white-backed copy that is
				// written out, both in RGB_565.
				int bmWW = Math.round(DimensionUtil.toPixels(DimensionUtil
						.fromCentimeters(21.0f)));
				int bmWH = Math.round(DimensionUtil.toPixels(DimensionUtil
						.fromCentimeters(29.7f)));
				bmWW *= 2;
				bmWH *= 2;
				Bitmap bm = Bitmap.createBitmap(bmWW, bmWH, Bitmap.Config.RGB_565);
				Bitmap outBm = Bitmap.createBitmap(bmWW, bmWH, Bitmap.Config.RGB_565);
				Sheet selectSheet = table.getActiveSheet();
				// Position of the model's current sheet, used after an all-sheets export to show
				// that sheet again.
				int index = sheetVector.indexOf(model.getSheet());
				int sheetT = 1;
				/*
				 * 0 全部 1 当前 2 当前选区
				 */
				int sw = from;
				// Only mode 0 loops over every sheet; modes 1 and 2 run once, and when the
				// workbook has more than one sheet that pass is redirected to the active sheet.
				if (sw == 0)
					sheetT = sheetVector.size();

				for (int sheetIndex = 0; sheetIndex < sheetT; sheetIndex++) {
					Sheet sheet = sheetVector.get(sheetIndex);
					if (sheet == null) {
						continue;
					}
					if (sheetVector.size() > 1) {

						sheet.getName().endsWith(selectSheet.getName());
						if (sw == 1 || sw == 2) {// 当前

							sheet = table.getActiveSheet();

						} else {
							// showSheet makes the table display the sheet being exported, since
							// drawToBitmap renders what the table currently shows; the 500 ms
							// pauses follow the switch and the zoom and pan reset before any
							// measuring.
							table.showSheet(sheetIndex);
						}
					}

					try {
						Thread.sleep(500);
					} catch (Exception e) {
					}

					table.setPan(
							table.getActiveRegionViewID(), 0, 0);
					table.setZoom(0.5f);//
					try {
						Thread.sleep(500);
					} catch (Exception e) {
					}
					EditController mediator = table.getMediator();
					DrawObject[] drawObjectsList1;
					int cm = 0;
					int cm1 = 0;
					// 查询字符串
					cm = table.getActiveSheet().getUsedRange().getColumnCount();
					// The extent starts from the used-range counts, then rows 0 through the row
					// count, inclusive, are scanned for their last column and the maximum becomes
					// cm; columns 0 to cm-1 are then scanned for their last row and the maximum
					// becomes cm1. For example, a used range of 10 rows scans 11 rows.
					cm1 = table.getActiveSheet().getUsedRange().getRowCount();
					ArrayList<Integer> list = new ArrayList<Integer>();
					ArrayList<Integer> list2 = new ArrayList<Integer>();
					list.clear();
					int len = cm1;
					for (int i = 0; i <= len; i++) {
						// 第一列开始查
						int C = sheet.getLastColumn(i);
						list.add(C);

					}
					if (list.size() > 0)
						cm = Collections.max(list);

					for (int i = 0; i < cm; i++) {
						// 第一列开始查
						int C = ((SheetData) sheet).getLastRow(i);
						list2.add(C);

					}
					if (list2.size() > 0)
						cm1 = Collections.max(list2);
					list2.clear();
					// Each drawing object can push the extent out to its end column and end row,
					// so shapes lying past the last filled cell are still covered.
					ObjectView viewe = (ObjectView) mediator
							.getView();
					drawObjectsList1 = viewe.getCurrentObjects();
					if (drawObjectsList1 != null) {
						for (int i = 0; i < drawObjectsList1.length; i++) {
							DrawObject dm = drawObjectsList1[i];
							cm = Math.max(dm.getEndColumn(), cm);
							cm1 = Math.max(dm.getEndRow(), cm1);
						}
					}

					// A sheet whose estimated extent is zero in both directions and which has no
					// drawing objects produces no files.
					if (cm == 0 && cm1 == 0 && drawObjectsList1 == null) {
						continue;

					}

					// 取到真实坐标
					ae cRect = table.getCellBounds(
							table.getActiveRegionViewID(), cm1 - 1,
							cm - 1, false);// cm1的长度
					// cm的宽度 考虑隐藏行列

					int actW = (int) (cRect.a() + cRect.d());
					// actW and actH are the pixel extent to tile, taken from getCellBounds of the
					// last used cell at row cm1-1 and column cm-1; the outer loop stops at actW
					// and the inner loop at actH.
					int actH = (int) (cRect.b() + cRect.c());
					bm.getWidth();
					bm.getHeight();
					int x;
					int colx1;
					int colx2;
					int rolx1;

					/*
					 * 0 全部 1 当前
					 */
					if (sw == 2) {
						// 当前选区
						CellRange cellRange = table
								.getSelectVector().get(0);

						// In selection mode the start row and column come from the first selected
						// range, x and y are their pixel positions, and actW and actH become the
						// pixel positions of the column and row just past the range end, so tiling
						// covers exactly the selection.
						rolx1 = cellRange.getStartRow();
						colx1 = cellRange.getStartColumn();
						// 取到真实坐标
						x = table.getColumnX(
								table.getActiveRegionViewID(),
								colx1, false);

						int y = table.getRowY(
								table.getActiveRegionViewID(),
								rolx1, false);

						int rolx2 = cellRange.getEndRow();
						colx2 = cellRange.getEndColumn();
						actW = table.getColumnX(
								table.getActiveRegionViewID(),
								colx2 + 1, false);
						actH = table.getRowY(
								table.getActiveRegionViewID(),
								rolx2 + 1, false);
						int gapW = actW - x;// 宽
						int gapH = actH - y;// 高

						// If the selection is smaller than a tile in either direction, both
						// bitmaps are recreated at exactly the selection size; for example, a 300
						// by 200 pixel selection gives 300 by 200 bitmaps, and a selection
						// narrower but taller than a tile gives a single tall bitmap.
						if (gapW < bm.getWidth()
								|| gapH < bm.getHeight()) {
							bm = Bitmap.createBitmap(gapW, gapH,
									Config.RGB_565);
							outBm = Bitmap.createBitmap(gapW, gapH,
									Config.RGB_565);
						}

					} else {
						// Whole-sheet modes start tiling at pixel origin, row 0 and column 0.
						x = 0;
						rolx1 = 0;
						colx1 = 0;
						colx2 = 0;
					}

					// The outer loop walks tile columns left to right; for each, the inner loop
					// walks tiles top to bottom, moving by the tile height each step.
					while (x < actW) {
						int y;
						int tw;
						if (sw == 2) {
							y = table.getRowY(
									table.getActiveRegionViewID(),
									rolx1, false);
							tw = 0;
						} else {
							tw = 0;
							y = 0;
						}
						int th;
						for (; y < actH; y += th) {
							// isPrinting is set while each tile is drawn and cleared again only
							// when the export ends or fails.
							PrintState.isPrinting = true;

							// drawToBitmap renders the sheet area starting at x, y and the size of
							// bm into bm.
							table.drawToBitmap(
									bm, new Rect(x, y, x + bm.getWidth(), y
											+ bm.getHeight())

							);

							// tx0 is the row at the tile's top edge and ty0 the column at its left
							// edge; the end indexes are found by adding row heights from rolx1 and
							// column widths from colx1 until the tile's height and width are
							// covered.
							int tx0 = table.getRowAt(y);
							int ty0 = table.getColumnAt(x);
							int tx1 = getEndRowIndex(table, rolx1, bm.getHeight(), y);
							colx2 = getEndColumnIndex(table, colx1, bm.getWidth(), x);

							// X1, Y1, X2, Y2
							String filename = sheet.getName()+"\u4e2d"+tx0+"\u5230"+tx1+"\u884c\u548c"+ty0+"\u5230"+colx2+"\u5217\u5185\u5bb9.png";
							// A tile is written only if some cell in rows tx0 to tx1 and columns
							// ty0 to colx2-1 exists, or if the sheet has drawing objects at all,
							// in which case every tile is written.
							boolean isSelect = false;
							for (int i = tx0 ; i <= tx1; i++) {
								for (int j = ty0 ; j < colx2; j++) {
									// 有内容才进行绘制
									if (table.getCell(i, j) != null
											|| drawObjectsList1 != null) {

										isSelect = true;
									}
								}
							}

							// tw and th advance both loops by the size of bm, which in selection
							// mode may be smaller than an A4 tile.
							tw = bm.getWidth();
							th = bm.getHeight();

							// The tile is copied onto outBm after it is filled white; the clip
							// restricts the copy to the tile rectangle.
							Canvas canvas = new Canvas(outBm);
							canvas.drawPaint(fillPaint);
							canvas.clipRect(new Rect(0, 0, tw, th));
							canvas.drawBitmap(bm, 0, 0, null);

							if (isSelect) {

								// The file is added to the result before it is written, so a file
								// whose write raised an IOException is still listed; that
								// exception is only printed.
								File file = new File(absolutePath, filename);
								files.add(file);
								FileOutputStream out = null;
								try {
									file.createNewFile();
									out = new FileOutputStream(file);

									outBm.compress(
											Bitmap.CompressFormat.PNG, 100,
											out);
								} catch (IOException e) {
									e.printStackTrace();
								} finally {
									// An IOException from close is not caught here and reaches the
									// outer handler, which then returns null.
									if (out != null) out.close();
								}

							}
						}
						// After a tile column, x moves right by the tile width and colx1 moves
						// past the last column that column covered, which is where the next
						// getEndColumnIndex count begins.
						x += tw;
						colx1 = colx2 + 1;
					}
				}

				// Both bitmaps are recycled only after every sheet is done, because the same pair
				// is reused for all tiles.
				if (bm != null) {
					bm.recycle();
				}
				if (outBm != null) {
					outBm.recycle();
				}

				// With several sheets the loop may have switched sheets, so the sheet current at
				// the start is shown again.
				if (sheetVector.size() > 1)

					table.showSheet(index);

				MainApp.getInstance().setSaveasPdf(false);
				PrintState.isPrinting = false;
				table.setPan(
						table.getActiveRegionViewID(), panRow,
						panCol);
				return files;
			} catch (Exception e) {
				// On any failure the flags are cleared and the output directory is deleted before
				// returning null.
				PrintState.isPrinting = false;
				MainApp.getInstance().setSaveasPdf(false);
				File file1 = new File(f.getAbsolutePath());
				file1.delete();
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Sums the heights of rows s to e and subtracts how far y lies below the top of row s, giving
	 * the height from y to the bottom of row e; for example, 20 pixel rows with s=2, e=4 and y 10
	 * pixels into row 2 give 60-10=50.
	 */
	private static int getAllHeight(SheetTable table,int s,int e,int y){
		int sh = 0;
		
		int actH = 0;


		int ps2 = table.getRowY(table.getActiveRegionViewID(), s,false);
		
		
		
		int offset = y-ps2;
		for (int row = s; row <= e; row++) {
			sh =table.getRowHeight(row);
			actH = actH + sh;
			
		}
		
		return actH - offset;
		
		
		
	}
	/**
	 * Column counterpart of getAllHeight: widths of columns s to e minus the distance of the
	 * horizontal position passed as y from the left edge of column s.
	 */
	private static int getAllWidth(SheetTable table,int s,int e,int y){
		
		int actW = 0;


		int ps2 = table.getColumnX(table.getActiveRegionViewID(), s,false);
		
		
		
		int offset = y-ps2;
		for (int column = s; column <= e; column++) {
			int sw =table.getColumnWidth(column);
			actW = actW + sw;
			
		}
		
		return actW - offset;
		
		
		
	}



	/**
	 * Default save directory from AppDirs slot 0; getFilePath falls back to it when a file has no
	 * path.
	 */
	public static String getDefaultSavePath() {
		return AppDirs.getPath(0);
	}

	/**
	 * Returns the column where a tile of width w starting at pixel sx ends: ap starts as the
	 * visible remainder of column sc to the right of sx, and following column widths are added
	 * until ap reaches w. For example, with 100 pixel columns, sx 30 pixels into sc and w=250, ap
	 * runs 70, 170, 270 and sc+2 is returned. Counting stops once the index passes 16382.
	 */
	private static int getEndColumnIndex(SheetTable table, int sc, int w, int sx) {
		
		int viewId = table.getActiveRegionViewID();
		
		int ps4 = sx -table.getColumnX(viewId, sc,false);
		
		int ap = table.getColumnWidth(sc)-ps4;
		while(ap<w){
			sc++;
			ap = ap + table.getColumnWidth(sc);
			if(sc>16382){
				break;
			}
		}
		return sc;
	}

	
	/**
	 * Row counterpart of getEndColumnIndex: adds row heights from the visible part of row sr below
	 * sy until the tile height h is reached, stopping once the index passes 65534.
	 */
	private static int getEndRowIndex(SheetTable table, int sr, int h,int sy) {

		int viewId = table.getActiveRegionViewID();
		
		int ps4 = sy - table.getRowY(viewId, sr, false);
		
		int ap = table.getRowHeight(sr)-ps4;
		while(ap<h){
			sr++;
			ap = ap + table.getRowHeight(sr);
			if(sr>65534){
				break;
			}
		}
		return sr;
	}
	
	
	
	
	
	/**
	 * Runs the saveXlsToPdf tiling without drawing, to count the output for one sheet: it returns
	 * {tile columns, tiles with content} for mode 1 or 2, {0, 100} once more than 1000 tiles are
	 * visited or more than 100 tiles have content, and null for mode 0, for a workbook without
	 * sheets or after an exception. The flag a picks a zoom of 0.33 instead of 0.5.
	 */
	public static int[] getSSCutType(Object obj, int from,boolean a) {
		try {
			MainApp.getInstance().setSaveasPdf(true);
			SheetTable table1 = (SheetTable) (obj);
			WorkbookModel model = table1.getModel();
			Vector<Sheet> sheetVector = model.getSheetVector();
			int panRow = table1.getPanRow(table1
					.getActiveRegionViewID());
			int panCol = table1.getPanColumn(table1
					.getActiveRegionViewID());
			table1.setPan(
					table1.getActiveRegionViewID(), 0, 0);
			int bmWW = Math.round(DimensionUtil.toPixels(DimensionUtil
					.fromCentimeters(21.0f)));
			int bmWH = Math.round(DimensionUtil.toPixels(DimensionUtil.fromCentimeters(29.7f)));
			bmWW *= 2;
			bmWH *= 2;
			Bitmap bm = Bitmap.createBitmap(bmWW, bmWH, Bitmap.Config.RGB_565);
			Bitmap outBm = Bitmap.createBitmap(bmWW, bmWH, Bitmap.Config.RGB_565);
			Sheet selectSheet = table1.getActiveSheet();
			int index = sheetVector.indexOf(model.getSheet());
			int sheetT = 1;
			/*
			 * 0 全部 1 当前
			 */
			int sw = from;
			if (sw == 0)
				sheetT = sheetVector.size();
			for (int sheetIndex = 0; sheetIndex < sheetT; sheetIndex++) {

				Sheet sheet = sheetVector.get(sheetIndex);
				if (sheet == null) {
					continue;
				}
				if (sheetVector.size() > 1) {
					sheet.getName().endsWith(selectSheet.getName());
					if (sw == 1 || sw == 2) {// 当前

						sheet = table1.getActiveSheet();

					} else {
						table1.showSheet(sheetIndex);
					}
				}

				try {
					Thread.sleep(500);
				} catch (Exception e) {
				}
				table1.setPan(
						table1.getActiveRegionViewID(), 0, 0);
				// The zoom set here changes the pixel sizes from getCellBounds, getColumnX and
				// getRowY, and so the number of tiles counted.
				if (a) {
					table1.setZoom(0.33f);
				} else {
					table1.setZoom(0.5f);// 0.5
				}
				try {
					Thread.sleep(500);
				} catch (Exception e) {
				}
				ObjectView viewe = (ObjectView) table1
						.getMediator().getView();

				DrawObject[] drawObjectsList1 = viewe.getCurrentObjects();

				// 查询字符串
				int cm = table1.getActiveSheet().getUsedRange().getColumnCount();
				int cm1 = table1.getActiveSheet().getUsedRange().getRowCount();
				ArrayList<Integer> list = new ArrayList<Integer>();
				ArrayList<Integer> list2 = new ArrayList<Integer>();
				// In selection mode the extent scan is skipped; the used-range counts then only
				// feed getCellBounds, whose result the selection bounds replace right after.
				if (sw != 2) {
					list.clear();
					int len = cm1;
					for (int i = 0; i <= len; i++) {
						// 第一列开始查
						int C = sheet.getLastColumn(i);
						list.add(C);
					}
					if (list.size() > 0)
						cm = Collections.max(list);
					for (int i = 0; i < cm; i++) {
						// 第一列开始查
						int C = ((SheetData) sheet).getLastRow(i);
						list2.add(C);
					}
					if (list2.size() > 0)
						cm1 = Collections.max(list2);
					list2.clear();

					if (drawObjectsList1 != null) {
						for (int i = 0; i < drawObjectsList1.length; i++) {
							DrawObject dm = drawObjectsList1[i];
							cm = Math.max(dm.getEndColumn(), cm);
							cm1 = Math.max(dm.getEndRow(), cm1);
						}
					}
				}
				// actW and actH, the tiling limits, come from getCellBounds of the last used cell
				// at row cm1-1 and column cm-1.
				ae cRect = table1.getCellBounds(
						table1.getActiveRegionViewID(), cm1 - 1, cm - 1, false);// cm1的长度
																					// cm的宽度
																					// 考虑隐藏行列
				int actW = (int) (cRect.a() + cRect.d());
				int actH = (int) (cRect.b() + cRect.c());
				bm.getWidth();
				bm.getHeight();
				int x;
				int colx1;
				int colx2;
				int rolx1;
				int PdfCount = 0;
				int count = 0;
				int selectCount = 0;
				if (sw == 2) {
					// 当前选区
					CellRange cellRange = table1.getSelectVector().get(0);

					// The first selected range sets the start cells; actW and actH become the
					// pixel positions just past its end row and column.
					rolx1 = cellRange.getStartRow();
					colx1 = cellRange.getStartColumn();
					// 取到真实坐标
					x = table1.getColumnX(table1
							.getActiveRegionViewID(), colx1,false);
					int y = table1.getRowY(table1
							.getActiveRegionViewID(), rolx1,false);
					int rolx2 = cellRange.getEndRow();
					colx2 = cellRange.getEndColumn();
					actW = table1.getColumnX(table1
							.getActiveRegionViewID(), colx2 + 1,false);
					actH = table1.getRowY(table1
							.getActiveRegionViewID(), rolx2 + 1,false);
					int gapW = actW - x;// 宽
					int gapH = actH - y;// 高
					// Each dimension of bm is cut to the selection when it is smaller and kept at
					// tile size when it is larger; for example, a tile of 1240 by 1754 with a 500
					// by 3000 selection gives bm of 500 by 1754, and a 2000 by 800 selection gives
					// 1240 by 800. Each later test compares against the bitmap already resized.
					if (gapW < bm.getWidth())
						if (gapH <= bm.getHeight())
							bm = Bitmap.createBitmap(gapW, gapH,
									Config.RGB_565);
					if (gapW < bm.getWidth()) {
						if (gapH > bm.getHeight()) {
							bm = Bitmap.createBitmap(gapW,
									bm.getHeight(), Config.RGB_565);
						}
					}

					if (gapW > bm.getWidth())
						if (gapH <= bm.getHeight())
							bm = Bitmap.createBitmap(bm.getWidth(),
									gapH, Config.RGB_565);
					if (gapW > bm.getWidth()) {
						if (gapH > bm.getHeight()) {
							bm = Bitmap.createBitmap(bm.getWidth(),
									bm.getHeight(), Config.RGB_565);
						}
					}
				} else {
					rolx1 = 0;
					colx1 = 0;
					x = 0;
					colx2 = 0;
				}
				while (x < actW) {
					// PdfCount counts outer iterations, so it is the number of tile columns.
					PdfCount += 1;

					int y;
					int tw;
					if (sw == 2) {
						y = table1.getRowY(table1
								.getActiveRegionViewID(), rolx1,false);
						tw = 0;
					} else {
						tw = 0;
						y = 0;
					}
					int th;
					for (; y < actH; y += th) {
						// count covers every tile visited; past 1000 the pan and flags are
						// restored and the fixed {0, 100} result is returned.
						if (++count > 1000) {
							MainApp.getInstance().setSaveasPdf(false);
							table1.setPan(table1
									.getActiveRegionViewID(), panRow, panCol);
							PrintState.isPrinting = false;
							return new int[] { 0, 100 };
						}
						PrintState.isPrinting = true;

						int tx0 = table1.getRowAt(y);
						int ty0 = table1.getColumnAt(x);
						// In selection mode the content range always starts at the selection's
						// first row and column rather than at the tile's edge.
						if (sw == 2) {
							tx0 = rolx1;
							ty0 = colx1;
						}
						// getLastRowAt and getLastColumnAt give the last row and column under the
						// tile's bottom and right edges; unlike getAllBitMapToDir, the last column
						// is included in the content check.
						int tx1 = table1.getLastRowAt(bm.getHeight()
								+ y);
						colx2 = table1.getLastColumnAt(x
								+ bm.getWidth());
						boolean isSelect = false;
						for (int i = tx0; i <= tx1; i++) {
							for (int j = ty0; j <= colx2; j++) {
								// 有内容才进行绘制
								if (table1.getCell(i, j) != null
										|| drawObjectsList1 != null) {
									isSelect = true;
								}
							}
						}
						// Every tile of a selection counts as content, even when its cells are
						// empty.
						if (sw == 2) {
							// 如果选择选区的话强制为true
							isSelect = true;
						}
						tw = bm.getWidth();
						th = bm.getHeight();
						// selectCount increases only for content tiles; the 101st ends the run
						// with {0, 100}.
						if (isSelect && ++selectCount > 100) {
							MainApp.getInstance().setSaveasPdf(false);
							table1.setPan(table1
									.getActiveRegionViewID(), panRow, panCol);
							PrintState.isPrinting = false;
							return new int[] { 0, 100 };
						}
					}
					x += tw;
					colx1 = colx2 + 1;
				}

				// The pair is taken after the first sheet is processed, so only that pass is
				// counted.
				int[] values = { PdfCount, selectCount };
				MainApp.getInstance().setSaveasPdf(false);
				table1.setPan(table1
						.getActiveRegionViewID(), panRow, panCol);
				PrintState.isPrinting = false;
				// Only modes 1 and 2 get the counts; otherwise null is returned after bm is
				// recycled.
				if (sw == 1 || sw == 2) {
					if (bm != null) {
						bm.recycle();
					}
					return values;
				}
				if (bm != null) {
					bm.recycle();
				}
				return null;
			}
		} catch (Exception e) {
			PrintState.isPrinting = false;

			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns {rows, columns} of printable content on the active sheet, from the same last-column
	 * and last-row scans; drawing objects count as their end index plus one, so counts stay
	 * one-based.
	 */
	public static int[] getSSMaxRowAndMaxCol(Object obj, boolean selected) {
		SheetTable table1 = (SheetTable) (obj);
		WorkbookModel model = table1.getModel();
		Sheet sheet = table1.getActiveSheet();
		EditController mediator = table1.getMediator();
		int cm = table1.getActiveSheet().getUsedRange().getColumnCount();
		int cm1 = table1.getActiveSheet().getUsedRange().getRowCount();
		ArrayList<Integer> list = new ArrayList<Integer>();
		ArrayList<Integer> list2 = new ArrayList<Integer>();
		list.clear();
		int len = cm1;
		// Scans rows 0 to the used row count, inclusive, for their last column; the largest
		// becomes the column count.
		for (int i = 0; i <= len; i++) {
			// 第一列开始查
			int C = sheet.getLastColumn(i);
			list.add(C);
		}
		if (list.size() > 0)
			cm = Collections.max(list);
		for (int i = 0; i < cm; i++) {
			// 第一列开始查
			int C = ((SheetData) sheet).getLastRow(i);
			list2.add(C);
		}
		if (list2.size() > 0)
			cm1 = Collections.max(list2);
		list2.clear();
		ObjectView viewe = (ObjectView) mediator
				.getView();
		DrawObject[] drawObjectsList1 = viewe.getCurrentObjects();
		// An object ending at row 9 and column 3 makes the counts at least 10 rows and 4 columns.
		if (drawObjectsList1 != null) {
			for (int i = 0; i < drawObjectsList1.length; i++) {
				DrawObject dm = drawObjectsList1[i];
				cm = Math.max(dm.getEndColumn()+1, cm);
				cm1 = Math.max(dm.getEndRow()+1, cm1);
			}
		}
		// Along the last counted row, the first merged cell found in columns 0 to cm-2 extends the
		// row count to the merge's end row plus one; the loop stops at that first match.
		for (int i = 1; i < cm; i++) {
			if(table1.getActiveSheet().getMergedRange(cm1-1, i-1) !=null){
				cm1 = table1.getActiveSheet().getMergedRange(cm1-1, i-1).getEndRow()+1;
				break;
			}
		}
		// The same check runs down the last counted column, and the first merge found extends the
		// column count to its end column plus one.
		for (int i = 1; i < cm1; i++) {
			if(table1.getActiveSheet().getMergedRange(i-1, cm-1)!=null){
				cm = table1.getActiveSheet().getMergedRange(i-1, cm-1).getEndColumn()+1;
				break;
			}
		}
		// getHiddenCounts gives hidden rows in slot 0 and hidden columns in slot 1, which are
		// taken off the counts.
		int[] it = table1.getActiveSheet().getHiddenCounts();
		if (it != null) {
			cm1 -=it[0];
			cm-=it[1];
		}
		if (selected) {
			// 当前选区
			CellRange cellRange = table1.getSelectVector().get(0);
			// With selected, both values are replaced by end minus start of the first selected
			// range, so a single selected cell gives {0, 0} and rows 2 to 5 give 3.
			int rolx1 = cellRange.getStartRow();
			int colx1 = cellRange.getStartColumn();
			int rolx2 = cellRange.getEndRow();
			int colx2 = cellRange.getEndColumn();
			cm1 = rolx2-rolx1;
			cm = colx2-colx1;
		}

		return new int[]{cm1,cm};
	}

	/**
	 * Returns the directory part of the absolute path with its trailing separator, for example
	 * "/x/y/z.doc" gives "/x/y/"; an empty path gives the default save directory instead.
	 */
	public static String getFilePath(File file) {
		String strFile = file.getAbsolutePath();
		if (strFile == null || strFile.length() == 0) {
			strFile = getDefaultSavePath();
		} else {
			int start = strFile.lastIndexOf(File.separator);
			if (start != -1)
				strFile = strFile.substring(0, start + 1);
		}
		return strFile;
	}

	/**
	 * Maps a CodedException to its own code, FileNotFoundException to -2 and every other exception
	 * to 3.
	 */
	public static int getExceptionType(Exception e) {
		return e instanceof CodedException ? ((CodedException) e).getCode() : (e instanceof FileNotFoundException ? -2 : 3);
	}

	/**
	 * A name already ending in one of the listed extensions is returned unchanged; the check
	 * ignores case. Otherwise the extension of the binder's current file name, from its last dot,
	 * is appended; for example, "report" with a binder file "old.XLS" gives "report.XLS". A binder
	 * name without a dot leaves name as it is.
	 */
	public static String getFileName(DocumentBinder binderImpl, File file,
			String name) {

		String n = name.toLowerCase();
		if (n.endsWith(".ppt") || n.endsWith(".xls") || n.endsWith(".doc")
				|| n.endsWith(".xlt") || n.endsWith(".dot") || n.endsWith(".pot")
				|| n.endsWith(".txt")) {
			return name;
		}
		String tempPath = file.getAbsolutePath();
		if (tempPath == null || tempPath.length() == 0) {
			binderImpl.getFileName();
		}
		int start = binderImpl.getFileName().lastIndexOf('.');
		if (start < 0) {
			return name;
		}
		return name + binderImpl.getFileName().substring(start);
	}

	/**
	 * Temporary directory from AppDirs slot 6.
	 */
	public static String getTempFilePath() {
		return AppDirs.getPath(6);
	}

	public static File getFile(String filePath) {
		File tempFile = new File(filePath);
		return tempFile;
	}

	/**
	 * Uses the absolute path for display, falling back to the bare file name only when that path
	 * is empty.
	 */
	public static String getShowFileName(File file) {
		String showName = file.getAbsolutePath();
		if (showName == null || showName.length() == 0) {
			showName = file.getName();
		}
		return showName;
	}

	/**
	 * Copies the named resource to a temporary file, opens it read-only through openTempFile and
	 * returns the first sheet of the binder, or null when the open fails or the binder has no
	 * sheets.
	 */
	public static PropertySet getPGTemplateSheet(Context context, String name) {
		PropertySet sheet = null;
		String path = getTempFilePath(context, null, name);
		OpenFileResult result = openTempFile(new File(path), false);
		if (result != null && result.binder != null) {
			Vector<PropertySet> vector = result.binder.getSheets();
			if (vector != null && vector.size() > 0) {
				sheet = vector.get(0);
			}
		}
		return sheet;
	}

	/**
	 * 获取文件的临时打开路径。 把资源文件 复制到 临时文件夹中
	 * 
	 * @param context
	 * 
	 * @return null : 不存在可打开的文件
	 */
	public static String getTempFilePath(Context context, String isLink, String relativeFileName){
		// Paths already inside the app's files directory are returned as they are, with nothing
		// copied.
		if (context != null && context.getFilesDir() != null && relativeFileName.startsWith(context.getFilesDir().getAbsolutePath())){
			return relativeFileName;
		}
		// The temporary name is the PathUtil prefix; when the name contains a separator after its
		// first character, isLink is added, or "empty" when it is null or blank, and the template
		// extensions dot, pot and xlt are renamed to doc, ppt and xls. For example,
		// "template/a.dot" with a null isLink gives the prefix plus "empty.doc".
		int index = relativeFileName.lastIndexOf(File.separator);
		String filePath = PathUtil.getTempFilePrefix();
		if (index > 0) {
			filePath += (isLink==null||isLink.length()<1)?"empty":isLink;
			if (relativeFileName.endsWith(".dot")) {
				filePath += ".doc";
			} else if (relativeFileName.endsWith(".pot")) {
				filePath += ".ppt";
			} else if (relativeFileName.endsWith(".xlt")) {
				filePath += ".xls";
			}
		}
		
		// Any earlier copy is deleted and an empty file created in its place, so each call reuses
		// the same temporary path for a given name.
		File tmpfile = new File(filePath);
		if (tmpfile.exists()) {
			tmpfile.delete();
		}
		try {
			tmpfile.getParentFile().mkdirs();
			tmpfile.createNewFile();
			InputStream inStream;
			// Names starting with "template" are read from the app's assets, which needs a
			// non-null context; all others are read as file system paths.
			if (relativeFileName.startsWith("template")) {
				tmpfile.getParentFile().mkdirs();
				tmpfile.createNewFile();
				AssetManager manager = context.getAssets();
				inStream = manager.open(relativeFileName);
			} else {
				File wpFile = new File(relativeFileName);
				inStream = new FileInputStream(wpFile);
			}
			try {
				createFile(inStream, tmpfile);
			} finally {
				inStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (tmpfile.exists()) {
			return tmpfile.getAbsolutePath();
		}
		return null;
	}

	/**
	 * Creates the directory and any missing parents; the result is false only if an exception is
	 * thrown, not when mkdirs itself fails.
	 */
	public static boolean mkDir(String path) {
		File file = new File(path);
		try {
			if (!file.isDirectory()) {
				file.mkdirs();
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * mStrFile is used three ways: as a directory under AppDirs.rootPath, as the file name prefix
	 * and as the extension. The switch always takes case 0, exporting every slide to that
	 * directory as prefix plus slide number plus extension, with numbers starting at the
	 * presentation's start number.
	 */
	protected static boolean savePGToImage(PresentationView pgView, String mStrFile) {
		String suffix = "." + mStrFile;
		String strSaveDir = AppDirs.rootPath + "/AppFiles/com.example.office";
		File file = new File(AppDirs.rootPath + mStrFile);
		boolean success = false;
		try {

			// 判断目录是否存在
			if (!file.exists()) {

				file.mkdir();//创建目录
			}
			PresentationModel presentation = pgView.getPresentation();

			j bi = presentation.getSlideSize();
			int ps0 = bi.a;
			int ps1 = bi.b;
			e imgInfo = new e(ps0, ps1, 1);
			switch (0) {
			case 0:
				int last = presentation.getSlideCount();
				String fileName = file.getCanonicalPath() + "/" + mStrFile;
				int index = presentation.getStartNumber();
				for (int i = 0; i < last; i++) {
					SlideRenderer.exportSlide(presentation.getSlide(i), ps0, ps1, imgInfo,
							new File(fileName + (i + 1 + index - 1) + suffix).getCanonicalPath());
				}
				
				// After all slides are written, a prompt dialog is shown with the export directory
				// path.
				PromptDialog.show("c10677", file.getPath(), "");
				break;
			case 1:
				SlideRenderer.exportSlide(presentation.getCurrentSlide(), ps0, ps1, imgInfo, strSaveDir);
				break;
			default:
				break;
			}
			// Success means no exception was thrown; exceptions are logged and give false.
			success = true;
		} catch (Exception e) {
			ErrorLog.log(e);
		}
		return success;
	}


	/**
	 * Opens through a loader created with the non-direct flags and keeps that loader in
	 * result.reader; unlike openFileDirectly it never calls finish. result.result starts at 0, so
	 * an early return shows failure only as a null binder.
	 */
	public static OpenFileResult openFileHead(File fFile,FileOptions mFileOptions,int fileType,boolean isEdit,ProgressMonitor mProgressMonitor) throws Exception{
		OpenFileResult result = new OpenFileResult();
		
		// A null loader, for an unsupported type, returns the result with fileType set but no
		// reader or binder.
		DocumentLoader loader = FileConverterFactory.createLoader(fileType,fFile,mFileOptions,false,null,false);
		result.fileType = fileType;
		
		if (null==loader) {
			return result;
		}
		// The reader is stored before prepare and load, so it is set even when loading yields no
		// binder.
		result.reader = loader;
		loader.prepare();
		// Mode 1 is used for editing and mode 2 otherwise; setMode comes after prepare and before
		// load.
		loader.setMode(isEdit ? 1 : 2);
		loader.load();
		
		if(null == loader.getBinder()){
			return result;
		}
		
		result.binder = loader.getBinder();
		result.result =  0;
		// Loader type 40 is reported to callers as type 4.
		if (result.fileType == 40) {
			result.fileType = 4;
		}
		
		// Only editable opens prepare fonts, set a binder property and attach the binder's
		// controller to it, in that order.
		if (isEdit) {
			FontHelper.prepareFonts(result.binder);
			result.binder.setProperty(600001, 1, 18, false);
			result.binder.getController().attach(result.binder);
		}
		return result;		
	}
	
	
	/**
	 * Holds the outcome of an open: result is 0 on the success path, fileType stays -1 until set,
	 * reader is set only by openFileHead, and obj and mSheetIndex are not set by this helper.
	 */
	public static class OpenFileResult {
		public int result = 0;
		public int fileType = -1;
		public DocumentBinder binder = null;
		public String fileName = "";
		public FileReader2 reader = null;
		
		public Object obj;
		public int mSheetIndex;

		public OpenFileResult() {
		}

		public OpenFileResult(int result, int fileType, DocumentBinder binder) {
			this.result = result;
			this.fileType = fileType;
			this.binder = binder;
		}
	}
	/**
	 * Same steps as openFileHead, but the loader is created with the direct flags, finish is
	 * called once the binder has been obtained, and the loader is not kept in the result.
	 */
	public static OpenFileResult openFileDirectly(File fFile, FileOptions mFileOptions,
			int fileType, boolean isEdit, ProgressMonitor mProgressMonitor)
			throws Exception { // 直接打开的方式

		OpenFileResult result = new OpenFileResult();
		DocumentLoader loader = null;
		result.fileType = fileType;
		loader = FileConverterFactory.createLoader(fileType,fFile,mFileOptions,true,null,true);
		if (null==loader) {
			return result;
		}
		loader.prepare();
		loader.setMode(isEdit ? 1 : 2);
		loader.load();
		if(null == loader.getBinder()){
			return result;
		}
		result.binder = loader.getBinder();
		loader.finish();
		result.result =  0;
		if (result.fileType == 40) {
			result.fileType = 4;
		}
		
		if (isEdit) {
			FontHelper.prepareFonts(result.binder);
			result.binder.setProperty(600001, 1, 18, false);
			result.binder.getController().attach(result.binder);
		}
		return result;
	}

	/**
	 * Only files detected as type 1, 27, 28 or 29 are opened; for type 1 the real type is read
	 * from the file's FileOptions, and -1 there means it cannot be opened. Any exception gives
	 * null.
	 */
	public static OpenFileResult openTempFile(File file, boolean isEdit) {
		int fileType = FileTypeDetector.getFileType(file);
		if (fileType == 1 || fileType == 28 || fileType == 29 || fileType == 27) {
			try {
				FileOptions options;
				if (fileType == 1) {
					options = new FileOptions();
					options.read(file, false);
					fileType = options.getFileType();
				} else {
					options = null;
				}
				if (fileType != -1) {
					OpenFileResult result = openFileDirectly(file, options, fileType, isEdit, null);
					if (result.result == 0) {
						// An editable open records the file on the controller; a read-only open
						// sets a flag on the binder instead.
						if (isEdit) {
							result.binder.getController().setFile(file);
						} else {
							result.binder.setFlag(1073741824);
						}
						return result;
					}
				}
			} catch (Exception e) {
			}
		}
		return null;
	}
	
	/**
	 * Picks the model by extension: xls and xlt use the binder's workbook, ppt and pot need a
	 * PresentationView, and doc, dot and txt need a WordControl. If no model is found, it falls
	 * back to the view's type, then saves through saveAppToMSFile.
	 */
	public static boolean saveToMSFile(DocumentBinder binderImpl, File file, View v) {// 储存

		if (binderImpl == null || file == null) {
			return false;
		}
		// 判断文件后缀名是否为 xls , xlt
		String path = file.getAbsolutePath().toLowerCase();
		Object model = null;

		// The path was lowercased, so the extension checks ignore case.
		if (path.endsWith(".xls") || path.endsWith(".xlt")) {
			model = binderImpl.getWorkbook();
		} else if (path.endsWith(".ppt") || path.endsWith(".pot")) {
			if (v instanceof PresentationView) {
				model = ((PresentationView) v).getPresentation();
			}
		} else if (path.endsWith(".doc") || path.endsWith(".dot")||path.endsWith(".txt")) {
			if (v instanceof WordControl) {
				model = ((WordControl) v).getDocument();
			}
			// A .txt target skips the document savers: the whole text from offset 0 is written in
			// the charset named by the controller's encoding, and that result is returned at once.
			if (path.endsWith(".txt")) {
				WPDocument doc = (WPDocument) model;
				String text = TextExtractor.getText(doc, 0L, doc.getLength(0L)).toString();
				String encode = PathUtil.getCharsetName(binderImpl.getController().getEncoding());
				return writeSourceStr(file.getAbsolutePath(), encode, text);
			}
		} else {
			model = null;
		}

		// This also covers an extension with no match, so a view of a known type still decides the
		// format even for other file names.
		if (null == model) {
			if (v instanceof PresentationView) {
				model = ((PresentationView) v).getPresentation();
			} else if (v instanceof WordControl) {
				model = ((WordControl) v).getDocument();
			} else if (v instanceof SheetTable) {
				model = binderImpl.getWorkbook();
			}

		}

		boolean isSuccess = saveAppToMSFile(model, file);

		return isSuccess;
	}

	/**
	 * An unsupported charset returns false before any file is opened. errcode follows the stage
	 * reached: opening, building the writer, then writing; it is logged with any failure.
	 */
	private static boolean writeSourceStr(String fileName, String encode,
			String text) {
		if (!Charset.isSupported(encode)) {
			return false;
		}
		FileOutputStream fs = null;
		String errcode = "WP026004";
		try {
			fs = new FileOutputStream(fileName);
			errcode = "WP026005";
			OutputStreamWriter osWriter = null;
			osWriter = new OutputStreamWriter(fs, encode);
			BufferedWriter bWriter = new BufferedWriter(osWriter);
			errcode = "WP026006";
			bWriter.write(text);
			// Closing the buffered writer also closes the writer and fs under it; the finally
			// block closes fs again.
			bWriter.close();
			return true;
		} catch (FileNotFoundException e) { // 文件系统错误
			ErrorLog.log(errcode, e);
			return false;
		} catch (UnsupportedEncodingException e) { // 不支持的字符集
			ErrorLog.log(errcode, e);
			return false;
		} catch (IOException e) { // IO 异常
			ErrorLog.log(errcode, e);
			return false;
		} finally {
			if (fs != null) {
				try {
					fs.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Saver type 0 is used for workbooks, 2 for presentations and 1 for documents; the binder
	 * comes from the workbook or from the system sheet. Saving runs begin, save and end, then
	 * marks the controller saved and clears the must-save state; any exception gives false.
	 */
	private static boolean saveAppToMSFile(Object model, File file) {
		if (model != null && file != null) {
			FileSaver saver = null;
			try {
				int type;
				DocumentBinder binderImpl;
				PropertySet sysSheet;
				String lastSavePath;
				if (model instanceof WorkbookModel) {
					binderImpl = ((WorkbookModel) model).getParent();
					lastSavePath = ((WorkbookModel) model).getLastSavePath();
					sysSheet = null;
					type = 0;
				} else if (model instanceof PresentationModel) {
					sysSheet = ((PresentationModel) model).getSysSheet();
					binderImpl = sysSheet.getBinder();
					lastSavePath = null;
					type = 2;
				} else if (model instanceof LoadParams) {
					sysSheet = ((WPDocument) model).getSysSheet();
					binderImpl = sysSheet.getBinder();
					lastSavePath = null;
					type = 1;
				} else {
					lastSavePath = null;
					binderImpl = null;
					sysSheet = null;
					type = -1;
				}
				// An unrecognized model type has no binder, so nothing is saved.
				if (binderImpl == null) {
					return false;
				}

				if (lastSavePath != null && lastSavePath.startsWith("$")) { // 以$开头路径为临时文件
					lastSavePath = lastSavePath.substring(1);
				}
				
				String fileName = file.getName();
				// The global samePath flag is true only when the target equals the workbook's last
				// save path; presentations and documents have no last save path, so it is always
				// false for them.
				PathUtil.samePath = file.getAbsolutePath().equals(lastSavePath);

				// The saver is chosen by type and target file name; begin, save and end must be
				// called in that order before the result is checked.
				saver = FileConverterFactory.createSaver(type, fileName);
				saver.begin();
				boolean ret = saver.save(model, file, file.getAbsolutePath());
				saver.end();
				if (!ret) {
					return false;
				}
				// The document is marked saved only after save reported success.
				binderImpl.getController().markSaved();
				
				// Setting saver to null after dispose stops the finally block from disposing it a
				// second time.
				if (saver!=null) {
					saver.dispose();
					saver = null;
				}
				
				// Workbooks record the new path as their last save path, which the samePath check
				// reads on the next save; other models store the path on their system sheet.
				if (model instanceof WorkbookModel) {
					((WorkbookModel) model).setLastSavePath(file
							.getAbsolutePath());
					((WorkbookModel) model).msMustSave(false);
				} else if (sysSheet != null) {
					sysSheet.setMustSave(false);
					sysSheet.setFilePath(file.getAbsolutePath());
				}
				return true;
			} catch (Exception e) {
				return false;
			} finally {
				// Releases the saver when save failed or threw, since the early dispose runs only
				// on success.
				if (saver!=null) {
					saver.dispose();
					saver = null;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * 判断是否可编辑
	 * 
	 * @return
	 */
	public static boolean isEdit(DocumentBinder d) {
		// Editable when the controller's open mode is 0 or the binder reports itself editable; a
		// null binder is not editable.
		if (d == null) {
			return false;
		}
		if (d.getController().getOpenMode() == 0 || d.isEditable()) {
			return true;
		}
		return false;
	}


	/**
	 * Clears every save marker before clearState: the workbook's must-save flag and the modified
	 * flag of each sheet. Calls are synchronized on the FileHelper class.
	 */
	static synchronized void resetFlag(DocumentBinder binder) {
		if (binder == null) {
			return;
		}

		WorkbookModel book = binder.getWorkbook();
		if (book != null) {
			book.mustSave(false);
		}

		Vector<PropertySet> sheets = binder.getSheets();
		if (sheets != null) {
			PropertySet property;
			int len = sheets.size();
			for (int i = 0; i < len; i++) {
				property = sheets.elementAt(i);
				if (property != null && property.isModified()) {
					property.setModified(false);
				}
			}  
		}
		binder.clearState();
	}


	/* 预览功能相关 */

	public static void saveImageFile(Bitmap bm, String imageFile) {
		// Any existing file is deleted and the bitmap written as PNG; after a successful write the
		// application is sent action 441. Errors are only printed.
		try {

			File f = new File(imageFile);
			if (f.exists()) {
				f.delete();
			}
			FileOutputStream fos = new FileOutputStream(f);

			bm.compress(Bitmap.CompressFormat.PNG, 100, fos);

			fos.flush();
			fos.close();
			YozoApplication.getInstance().performActionFromApplication(441, null);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 将ppt转换为PDF
	 *
	 * @param context
	 *              演示文稿视图
	 * @param pdfFile
	 * 	新生成的PDF文件
	 * @param listener
	 * @return
	 */
	public static boolean savePptToPdf(Object context, File pdfFile, AsyncTask listener) {
		// Renders each slide into one reused bitmap, encodes it as PNG and adds it centered on its
		// own PDF page. Page and bitmap size are the slide size times 2.5; cancelling the task
		// stops early but still closes the document and returns true. Any exception deletes the
		// PDF and returns false.
		if (context == null || pdfFile == null) {
			return false;
		}
		if (context instanceof PresentationView) {
			Document document;
			int i;
			FileOutputStream fs = null;
			Bitmap bitmap = null;
			Image img = null;
			int pageCount = 0;
			File tmpPdfFile = null;
			try {
				PresentationView pgView = ((PresentationView) context);
				PresentationModel pModel = pgView.getPresentation();
				j pSize = pModel.getSlideSize();
				int height, width;
				width = pSize.a;
				height = pSize.b;
				// The page count is the larger of the page count and the slide count, and
				// SlideRenderer.drawSlide is called with each index below it.
				pageCount = Math.max(pModel.getPageCount(),pModel.getSlideCount());
				tmpPdfFile = new File(pdfFile.getAbsolutePath());
				if (tmpPdfFile.exists()) {
					tmpPdfFile.delete();
				}
				fs = new FileOutputStream(pdfFile.getAbsolutePath());
				// Margins are zero, so every image fills its page from the edge.
				document = new Document(null,0,0,0,0);
				// For example, a 960 by 540 slide gives 2400 by 1350 pages and an RGB_565 bitmap
				// of the same size.
				document.setPageSize(new Rectangle(width*2.5f, height*2.5f));
				PdfWriter.getInstance(document, fs);
				document.open();
				bitmap = Bitmap.createBitmap((int)(width*2.5f), (int)(height*2.5f), Config.RGB_565);
				for (i = 0; i < pageCount; i++) {
					// Cancellation is checked before each page, so the pages already added stay in
					// the closed document.
					if (listener != null && listener.isCancelled()) {
						break;
					}
					SlideRenderer.drawSlide(bitmap, pModel, i);
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					bitmap.compress(CompressFormat.PNG, 100, stream);
					img = Image.getInstance(stream.toByteArray());
					img.setAlignment(Image.ALIGN_CENTER);
					document.newPage();
					document.add(img);
					stream.close();
				}
				// The bitmap is recycled before the document is closed because every page image
				// was already encoded into byte arrays.
				if (bitmap != null) {
					bitmap.recycle();
				}
				document.close();
				fs.flush();
				fs.close();
				return true;
			} catch (Exception e) {
				// A failure deletes the partial PDF, then closes the stream if it was opened.
				tmpPdfFile = new File(pdfFile.getAbsolutePath());
				tmpPdfFile.delete();
				if (fs != null) {
					try {
						fs.flush();
						fs.close();
					} catch (IOException e1) {
						e1.printStackTrace();
						return false;
					}
					return false;
				}
				return false;
			}
		}
		return false;
	}
	/**
	 * 保存Word为PDF
	 * @param context
	 * @param pdfFile
	 * @param listener
	 * @return
	 */
	public static boolean saveWordToPdf(Object context, File pdfFile,
			AsyncTask listener) {
		// Waits for layout to finish, then draws each laid-out page into a bitmap at 2.5 times the
		// page view size and adds it as a PDF page of that size, following getNextView until it
		// returns null. Cancellation stops early and still returns true; an exception deletes the
		// file and returns false.
		if (context == null || pdfFile == null) {
			return false;
		}
		if (context instanceof WordControl) {
			Document document;
			int i;
			FileOutputStream fs = null;
			Bitmap bitmap = null;
			Image img = null;
			File tmpPdfFile = null;
			try {
				WordControl wordControl = ((WordControl) context);
				// The layout root fetched here is polled every 100 ms until isLayoutFinished,
				// which blocks the calling thread for the whole wait.
				ViewRootNode rootView = (ViewRootNode) SheetManager.getInstance().getIRoot(wordControl.getDocument(), 10);
				// 监听当前是否还存在待布局的区域
				if (rootView != null) {
					WordRootView mlayoutRootView = (WordRootView) rootView;
					try {
						while (!mlayoutRootView.isLayoutFinished()) {
							Thread.sleep(100);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// PageRenderer draws pages by index, counted from 0 in step with the page views.
				PageRenderer pageRenderer = new PageRenderer(wordControl);
				tmpPdfFile = new File(pdfFile.getAbsolutePath());
				if (tmpPdfFile.exists()) {
					tmpPdfFile.delete();
				}
				fs = new FileOutputStream(pdfFile.getAbsolutePath());
				// 设置生成后的pdf页面尺寸
				PointF size = new PointF(1920, 2560);
				// The initial page size works out to 1920 by 2560: the ratio is 2560/1920, the
				// height is capped at 2560 and the width becomes 2560 divided by the ratio. Each
				// page later sets its own size.
				int widthSize = (int) size.x;
				int heightSize = (int) size.y;
				float ratio = size.y / size.x;
				if (heightSize > widthSize) {
					int nh = Math.min(2560, heightSize);
					heightSize = nh;
					widthSize = (int) (nh / ratio);
				} else {
					int nw = Math.min(2560, widthSize);
					widthSize = nw;
					heightSize = (int) (nw * ratio);
				}
				// Margins are zero so the page image fills the page.
				document = new Document(null,0,0,0,0);
				document.setPageSize(new Rectangle(widthSize,heightSize));
				PdfWriter.getInstance(document, fs);
				document.open();
				ViewRoot rootView1 = SheetManager.getInstance()
						.getIRoot(wordControl.getDocument(), 10);
				if (rootView1 != null) {
					WordRootView mlayoutRootView = (WordRootView) rootView1;
					// Pages are walked from view 0 through getNextView.
					PageView2 pView = (PageView2)mlayoutRootView.getPageView(0);
					
					i = 0;
					while (pView != null) {
						if (listener != null && listener.isCancelled()) {
							break;
						}
						// A page view 794 wide and 1123 high gives an image and page of 1985 by
						// 2807.
						int w = (int)(pView.getWidth() * 2.5f);
						int h = (int)(pView.getHeight() * 2.5f);
						// The size set before newPage applies to the page that newPage starts, so
						// each PDF page matches its image.
						document.setPageSize(new Rectangle(w,h));
						// The bitmap is reused while the page size stays the same, and replaced
						// only when the size changes.
						if (bitmap == null) {
							bitmap = Bitmap.createBitmap(w, h, Config.RGB_565);
						} else if (bitmap.getHeight() != h || bitmap.getWidth() != w) {
							bitmap.recycle();
							bitmap = Bitmap.createBitmap(w, h, Config.RGB_565);
						}
						
						pageRenderer.drawPage(bitmap, i);
						long time2 = System.currentTimeMillis();
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						bitmap.compress(CompressFormat.PNG, 100, stream);
						long time3 = System.currentTimeMillis();
						img = Image.getInstance(stream.toByteArray());
						img.setAlignment(Image.ALIGN_CENTER);
						document.newPage();
						document.add(img);
						stream.close();
						i++;
						pView = (PageView2)pView.getNextView();
					}
					
				}
				
				if (bitmap != null) {
					bitmap.recycle();
				}
				document.close();
				fs.flush();
				fs.close();
				return true;
			} catch (Exception e) {
				// A failure deletes the partial PDF, then closes the stream if it was opened.
				tmpPdfFile = new File(pdfFile.getAbsolutePath());
				tmpPdfFile.delete();
				if (fs != null) {
					try {
						fs.flush();
						fs.close();
					} catch (IOException e1) {
						e1.printStackTrace();
						return false;
					}
					return false;
				}
				return false;
			}
		}
		return false;
	}
	/**
	 * 将xls转换为PDF
	 *
	 * @param context
	 *              表格视图
	 * @param pdfFile
	 * 	新生成的PDF文件
	 * @param from
	 *            0 全部 1 当前 2 当前选区
	 * @param listener
	 * @return
	 */
	public static boolean saveXlsToPdf(Object context, File pdfFile,
									   int from, AsyncTask listener) {
		// Renders sheets as tiles into a PDF, one page per tile that has content; from means 0 for
		// every visible sheet, 1 for the current sheet and 2 for the first selected range. Returns
		// true only when at least one page was added; an empty result deletes the file and returns
		// false.
		if (context == null || pdfFile == null) {
			return false;
		}
		if (context instanceof SheetTable) {
			Document document;
			int i;
			FileOutputStream fs = null;
			try {
				MainApp.getInstance().setSaveasPdf(true);
				SheetTable table = (SheetTable) (context);

				WorkbookModel model = table.getModel();
				Vector<Sheet> sheetVector = model.getSheetVector();
				String absolutePath = pdfFile.getAbsolutePath();
				File fs0 = new File(absolutePath);
				// An existing file is removed and a new empty one created before the output stream
				// is opened on that path.
				if (fs0.isFile() && fs0.exists()) {
					fs0.delete();
				}
				pdfFile.createNewFile();
				// The pan is saved so it can be restored on the normal exit paths.
				int panRow = table.getPanRow(table.getActiveRegionViewID());
				int panCol = table.getPanColumn(table.getActiveRegionViewID());
				fs = new FileOutputStream(absolutePath);
				document = new Document(null,0,0,0,0);
				int width, height;
				// The tile is an A4 page of 21 by 29.7 cm converted to pixels and doubled; the
				// first page size adds 50, but every content page later sets its own size before
				// newPage.
				width = Math.round(DimensionUtil.toPixels(DimensionUtil
						.fromCentimeters(21.0f)));
				height = Math.round(DimensionUtil.toPixels(DimensionUtil.fromCentimeters(29.7f)));
				width *= 2;
				height *= 2;
				document.setPageSize(new Rectangle(width+50,height+50));
				PdfWriter.getInstance(document, fs);
				document.open();
				Bitmap bm = Bitmap.createBitmap(width, height, Config.RGB_565);
				Bitmap outBm = Bitmap.createBitmap(width, height, Config.RGB_565);
				Sheet selectSheet = table.getActiveSheet();
				int index = sheetVector.indexOf(model.getSheet());
				int sheetT = 1;
				// imageCount counts pages added; isHaveSelect becomes true with the first one and
				// is the return value.
				int imageCount = 0;
				boolean isHaveSelect = false;
				Image img = null;
				if (from == 0) {
					sheetT = sheetVector.size();
				}
				// The per-sheet loop checks for cancellation first, so cancelling keeps the pages
				// already added.
				int sw = from;
				for (i = 0; i < sheetT; i++) {
					if (listener != null && listener.isCancelled()) {
						break;
					}
					Sheet sheet = sheetVector.get(i);
					// Hidden sheets are skipped in every mode.
					if (sheet == null || sheet.isHidden()) {
						continue;
					}
					// With several sheets, modes 1 and 2 use the active sheet, and mode 0 switches
					// the table to each sheet in turn and waits a second before drawing.
					if (sheetVector.size() > 1) {
						sheet.getName().endsWith(selectSheet.getName());
						if (sw == 1 || sw == 2) {
							sheet = table.getActiveSheet();
						} else {
							table.showSheet(i);
							try {
								Thread.sleep(1000);
							} catch (Exception e) {
							}
						}
					}
					// Every sheet is drawn at zoom 0.5 from pan origin, followed by another
					// one-second pause.
					table.setZoom(0.5f);// 0.5
					table.setPan(
							table.getActiveRegionViewID(), 0, 0);// 将页面回到顶端
					try {
						Thread.sleep(1000);
					} catch (Exception e) {
					}
					EditController mediator = table.getMediator();
					// 查询字符串
					int cm = table.getActiveSheet().getUsedRange().getColumnCount();
					// Start values are the used-range counts; outside selection mode they are
					// replaced by the scan below, and in selection mode only getCellBounds uses
					// them.
					int cm1 = table.getActiveSheet().getUsedRange().getRowCount();
					ObjectView viewe = (ObjectView) mediator
							.getView();
					DrawObject[] drawObjectsList1 = viewe.getCurrentObjects();
					ArrayList<Integer> list = new ArrayList<Integer>();
					ArrayList<Integer> list2 = new ArrayList<Integer>();
					list.clear();
					// The extent is found as in getSSMaxRowAndMaxCol, but drawing objects count at
					// their end index without adding one and hidden rows and columns are not
					// subtracted.
					if (sw != 2) {
						int len = cm1;
						for (int row = 0; row <= len; row++) {
							// 第一列开始查
							int C = sheet.getLastColumn(row);
							list.add(C);
						}
						if (list.size() > 0)
							cm = Collections.max(list);
						for (int column = 0; column < cm; column++) {
							// 第一列开始查
							int C = ((SheetData) sheet).getLastRow(column);
							list2.add(C);
						}
						if (list2.size() > 0)
							cm1 = Collections.max(list2);
						list2.clear();
						if (drawObjectsList1 != null) {
							for (int i1 = 0; i1 < drawObjectsList1.length; i1++) {
								DrawObject dm = drawObjectsList1[i1];
								cm = Math.max(dm.getEndColumn(), cm);
								cm1 = Math.max(dm.getEndRow(), cm1);
							}
						}
						for (int column = 1; column < cm; column++) {
							if (table.getActiveSheet().getMergedRange(cm1 - 1, column - 1) != null) {
								cm1 = table.getActiveSheet().getMergedRange(cm1 - 1, column - 1)
										.getEndRow() + 1;
								break;
							}
						}
						for (int row = 1; row < cm1; row++) {
							if (table.getActiveSheet().getMergedRange(row - 1, cm - 1) != null) {
								cm = table.getActiveSheet().getMergedRange(row - 1, cm - 1)
										.getEndColumn() + 1;
								break;
							}
						}
						// A sheet with no extent, no drawing objects and no chart ends the whole
						// export with false in current-sheet mode, and is skipped in all-sheets
						// mode.
						if (cm <= 0 && cm1 <= 0 && drawObjectsList1 == null
								&& (!sheet.isChart())) {
							if (sw == 1) {// 生成当前工作表 并且工作表无内容
								MainApp.getInstance().setSaveasPdf(false);
								PrintState.isPrinting = false;
								table.setPan(
										table.getActiveRegionViewID(), panRow, panCol);
								fs.close();
								return false;
							} else {
								continue;
							}

						}
					}
					// actW and actH, the tiling limits, are taken from getCellBounds of the last
					// used cell.
					ae cRect = table.getCellBounds(
							table.getActiveRegionViewID(), cm1 - 1, cm - 1,
							false);// cm1的长度 cm的宽度 考虑隐藏行列
					int actW = (int) (cRect.a() + cRect.d());
					int actH = (int) (cRect.b() + cRect.c());
					bm.getWidth();
					bm.getHeight();
					int x;
					int rolx1;
					if (sw == 2) {
						// 当前选区
						CellRange cellRange = table.getSelectVector().get(0);
						// For the first selected range, x and y are the pixel positions of its
						// start cell.
						rolx1 = cellRange.getStartRow();
						int colx1 = cellRange.getStartColumn();
						// 取到真实坐标
						x = table.getColumnX(
								table.getActiveRegionViewID(),
								colx1,false);
						int y = table.getRowY(
								table.getActiveRegionViewID(),
								rolx1, false);
						// Moving the origin back one pixel, when it is above 1, makes the tile
						// begin on the pixel column and row just before the selection; gapW and
						// gapH add one for the same reason.
						if (x > 1) {
							x = x - 1;
						}
						if (y > 1) {
							y = y - 1;
						}
						int rolx2 = cellRange.getEndRow();
						int colx2 = cellRange.getEndColumn();
						actW = table.getColumnX(
								table.getActiveRegionViewID(),
								colx2 + 1, false);
						actH = table.getRowY(
								table.getActiveRegionViewID(),
								rolx2 + 1, false);
						
						// For example, a selection from x=99 to actW=400 gives gapW of 302.
						int gapW = actW - x + 1;// 宽
						int gapH = actH - y + 1;// 高
						// Both bitmaps are resized by the same rule as in getSSCutType: a
						// dimension smaller than the tile shrinks to the selection and a larger
						// one keeps tile size.
						if (gapW < bm.getWidth() && gapH <= bm.getHeight()) {
							bm = Bitmap.createBitmap(gapW, gapH, Config.RGB_565);
							outBm = Bitmap.createBitmap(gapW, gapH, Config.RGB_565);
						}
						if (gapW < bm.getWidth() && gapH > bm.getHeight()) {
							bm = Bitmap.createBitmap(gapW, bm.getHeight(), Config.RGB_565);
							outBm = Bitmap.createBitmap(gapW, bm.getHeight(), Config.RGB_565);
						}
						if (gapW > bm.getWidth() && gapH <= bm.getHeight()) {
							bm = Bitmap.createBitmap(bm.getWidth(), gapH, Config.RGB_565);
							outBm = Bitmap.createBitmap(bm.getWidth(), gapH, Config.RGB_565);
						}
						if (gapW > bm.getWidth() && gapH > bm.getHeight()) {
							bm = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(),
									Config.RGB_565);
							outBm = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(),
									Config.RGB_565);
						}
					} else {
						rolx1 = 0;
						x = 0;
					}
					// A chart sheet takes the view size as its extent, with bm padded by 40 by 30
					// pixels and outBm 20 larger each way; since the tile is wider and taller than
					// the extent, a chart sheet always yields exactly one page.
					if (sheet.isChart()) {
						actW = table.getViewWidth();
						actH = table.getViewHeight();

						bm = Bitmap.createBitmap(actW + 40, actH + 30,

						Config.RGB_565);

						outBm = Bitmap.createBitmap(bm.getWidth() + 20,
								bm.getHeight() + 20, Config.RGB_565);

					}
					int tw;
					// Tiles step across by the bitmap width, and each column of tiles steps down
					// by the bitmap height, starting from the selection's top row in mode 2.
					for (; x < actW; x += tw) {
						int y;
						if (sw == 2) {
							y = table.getRowY(
									table.getActiveRegionViewID(),
									rolx1,false);
						} else {
							y = 0;
						}
						tw = 0;
						int th;
						for (; y < actH; y += th) {
							PrintState.isPrinting = true;
							// The value returned by drawToBitmap also counts as content for every
							// cell tested.
							boolean draw = table.drawToBitmap(bm, new Rect(x, y, x
									+ bm.getWidth(), y + bm.getHeight()));// 绘制并转换为bitmap
							// tx0 to tx1 and ty0 to ty1 are the rows and columns under the tile,
							// from its top-left corner to its bottom-right corner.
							int tx0 = table.getRowAt(y); // y轴从哪一行开始
							int ty0 = table.getColumnAt(x);// x轴从哪一列开始
							int tx1 = table.getLastRowAt(y + bm.getHeight());
							int ty1 = table.getLastColumnAt(x + bm.getWidth());
							boolean isSelect = false;
							// The content test starts one row and one column before the tile's
							// first cell and includes the last ones, so cells touching the tile
							// edge count.
							for (int row = tx0 - 1; row <= tx1; row++) {
								for (int column = ty0 - 1; column <= ty1; column++) {
									// 有内容才进行绘制
									if (table.getCell(row, column) != null || draw) {
										isSelect = true;
									}
									// 判断单元格是否属于合并单元格
									if (table.getMergeAt(row, column) != null) {
										// For a merged range under the tile, the cells from one
										// before its start to one before its end, in both
										// directions, are also checked for content.
										CellRange rt = table.getMergeAt(row, column);
										int rt1 = rt.getStartRow();
										int rt2 = rt.getEndRow();
										int rt3 = rt.getStartColumn();
										int rt4 = rt.getEndColumn();
										for (int mergeRow = rt1 - 1; mergeRow < rt2; mergeRow++) {
											for (int mergeColumn = rt3 - 1; mergeColumn < rt4; mergeColumn++) {
												if (table.getCell(mergeRow, mergeColumn) != null) {
													isSelect = true;
												}
											}
										}
									}
								}
							}
							// Chart sheets always produce a page even with no cells.
							if (sheet.isChart()) {
								isSelect = true;
							}
							tw = bm.getWidth();
							th = bm.getHeight();
							// The tile is copied onto a white-filled outBm, and outBm, not bm, is
							// what goes into the PDF.
							Canvas canvas = new Canvas(outBm);
							canvas.drawPaint(fillPaint);
							canvas.clipRect(new Rect(0, 0, tw, th));
							canvas.drawBitmap(bm, 0, 0, null);
							if (isSelect) { // 只保存有内容的表格 bitmap 转换为pdf
								// Each kept tile becomes one PNG image on a new page.
								imageCount++;
								ByteArrayOutputStream stream = new ByteArrayOutputStream();
								outBm.compress(CompressFormat.PNG, 100, stream);
								img = Image.getInstance(stream.toByteArray());
								// The image sits 50 pixels in from the corner of a page 100 pixels
								// larger than the tile, giving a 50 pixel border on every side.
								img.setAbsolutePosition(50, 50);
								img.setAlignment(Image.ALIGN_CENTER);
								// Setting the size before newPage gives that page the size of the
								// current tile.
								document.setPageSize(new Rectangle(bm.getWidth()+100,bm.getHeight()+100));
								document.newPage();
								document.add(img);
								stream.close();
								isHaveSelect = true;
							}
						}
					}
				}
				// The bitmaps are recycled only after all sheets are done, because the same pair
				// is reused for every tile.
				if (bm != null) {
					bm.recycle();
				}
				if (outBm != null) {
					outBm.recycle();
				}
				// No content pages at all: the stream is closed, the flags and pan restored, and
				// the empty PDF deleted before returning false.
				if (imageCount == 0) {
					fs.close();
					MainApp.getInstance().setSaveasPdf(false);
					PrintState.isPrinting = false;
					table.setPan(
							table.getActiveRegionViewID(), panRow, panCol);
					if (pdfFile.exists()) {
						pdfFile.delete();
					}
					return false;
				}
				document.close();
				MainApp.getInstance().setSaveasPdf(false);
				
				// The sheet current at the start is brought back when the workbook has more than
				// one sheet.
				if (sheetVector.size() > 1)
					table.switchToSheet(index);
				
				PrintState.isPrinting = false;
				table.setPan(
						table.getActiveRegionViewID(), panRow, panCol);
				// At this point imageCount is above zero, so isHaveSelect is true.
				return isHaveSelect;
			} catch (Exception e) {
				// Any exception clears the flags, deletes the PDF and closes the stream, then
				// falls through to return false.
				MainApp.getInstance().setSaveasPdf(false);
				File filename = new File(pdfFile.getAbsolutePath());
				filename.delete();
				PrintState.isPrinting = false;
				if (fs != null) {
					try {
						fs.flush();
						fs.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			}
			return false;
		}
		return false;
	}
	
}
