/*
 * Turns reference text typed by the user, in A1 or R1C1 style, into cell ranges, then selects and
 * scrolls to them in the current workbook or another open one. The main path is applyFormulaTo:
 * FormulaParser parses the text, FormulaEvaluator lists its RangeInfo references, and these are
 * checked to share one workbook and one sheet before they become CellRange objects. With dryRun
 * set, the ranges are only selected in the active table; otherwise the target sheet is switched
 * to, selected and scrolled to its last range. The static helpers convert reference text between
 * styles and split list-separated references, and failures are reported through PromptDialog with
 * a null or false result.
 */
package emo.ss.formula;

import emo.commonkit.PrintState;
import emo.commonkit.RefParser;
import emo.commonkit.AddressUtil;
import emo.commonkit.NameUtil;
import emo.commonkit.text.Separators;
import emo.doors.CellRange;
import emo.doors.DocumentFactory;
import emo.doors.DocumentBinder;
import emo.core.sheet.Sheet;
import emo.model.book.WorkbookModel;
import emo.api.model.Formula;
import emo.main.FormulaBar;
import emo.main.MainApp;
import emo.ss.calc.parse.FormulaParser;
import emo.ss.control.SheetTable;
import emo.reference.RangeInfo;
import emo.ss.calc.eval.FormulaEvaluator;
import emo.ss.edit.SheetRanges;
import emo.system.PromptDialog;
import emo.system.SheetSwitcher;
import emo.api.chart.ChartView;
import emo.api.chart.ChartObject;
import emo.api.shape.DrawObject;
import emo.ss.beans.select.SelectRange;
import emo.shape.warp.EditController;

import java.util.Vector;

/**
 * 引用区域的解析、选择与定位
 */
public class FormulaRangeHelper {
	
	/**
	 * Style captured when the class loads; convertRefStyle compares the current style against it
	 * to decide whether to convert.
	 */
	public static boolean isR1C1 = PrintState.isR1C1();
	
	/**
	 * When true, applyFormulaTo stops once the ranges are built and selects them in the active
	 * table, without switching sheet or scrolling.
	 */
	protected boolean dryRun;
	
	protected WorkbookModel book;
	
	/**
	 * Active cell of the book's current sheet, filled by updateActiveCell, which setBook calls.
	 */
	protected int curRow, curCol;
	
	/**
	 * Fallback sheet name that applyFormulaTo tries when the target sheet id finds no sheet; while
	 * null there is no fallback.
	 */
	private static String defaultSheetName;
	
	public FormulaRangeHelper(WorkbookModel book) {
		setBook(book);
	}
	
	/**
	 * Any exception is swallowed, so the caller gets whatever was parsed before the failure, or
	 * null if parsing itself threw; only a Formula result gets its calculated value stored.
	 */
	public static Object evaluateFormula(Sheet sheet, int row, int column, String formula) {
        Object parsed = null;
        try {
            parsed = FormulaParser.parse(formula, sheet, row, column);
            if (parsed instanceof Formula) {
            	((Formula)parsed).setValue(FormulaEvaluator.calculate((Formula)parsed, sheet, row, column));
            }
        } catch (Exception nfe) {
        }
        return parsed;
    }
	
	public static String columnName(int col) {
		return AddressUtil.getColumnName(col);
	}
	
	/**
	 * Row and column are zero-based and printed one-based, so row 0, column 2 gives "R1C3" in R1C1
	 * mode, or the column name of 2 followed by "1" in A1 mode.
	 */
	protected static String cellAddress(int row, int col) {
		return PrintState.isR1C1() ? 
				"R".concat(String.valueOf(row+1)).concat("C").concat(String.valueOf(col+1))
				: columnName(col).concat(String.valueOf(row+1));
	}
	
	public static String rangeAddress(int row, int col, int rows, int columns) {
		return AddressUtil.getRangeAddress(row, col, rows, columns);
	}
	
	/**
	 * The text is returned unchanged when the current style matches the style captured at load;
	 * otherwise convertRef gets the negation of the current style as its third argument.
	 */
	public static String convertRefStyle(WorkbookModel book, String refs) {
        boolean is_r1c1 = PrintState.isR1C1();
        if (is_r1c1 != isR1C1) {
            refs = convertRef(book, refs, !is_r1c1);
        }
        return refs;
    }
	
	/**
	 * 解析引用并选中其所指区域，失败时返回 null
	 * @param book
	 * @param refs
	 * @param ignoreError
	 * @param hasSetup
	 * @return
	 */
	private String applyFormulaTo(WorkbookModel book,  String refs, boolean ignoreError, boolean hasSetup) {
		
		// The parser needs formula text, so "A1:B2" is passed on as "=A1:B2".
		String refs2 = refs;
        Sheet sheet = book.getSheet();
		if (sheet == null) {
			PromptDialog.show("w10071");
			return null;
		}
		
		if (!refs.startsWith("=")) {
			refs2 = "=" + refs;
		}
		
        // Parsing relative to the sheet's edit cell lets relative references resolve from that
        // cell.
        Object parsed = FormulaParser.parse(refs2, sheet, sheet.getEditRow(), sheet.getEditColumn());
		if (parsed instanceof Formula == false) {
			// Only tryApplyFormula (hasSetup true) gets a second try with an explicit style: the
			// book's RC flag unless the sheet forces A1, passed to the parser negated.
			if (!hasSetup) {
				PromptDialog.show("w10071");
				return null;
			}
			boolean r1c1 = sheet.isA1Forced() ? false : book.isRCFlag();
			parsed = FormulaParser.parseWithStyle(refs2, sheet, sheet.getEditRow(), sheet.getEditColumn(), Boolean.valueOf(!r1c1));
			
			if (!(parsed instanceof Formula))
			{
				PromptDialog.show("w10071");
				return null;
			}
		}
		
		RangeInfo[] infos = FormulaEvaluator.getReferences((Formula) parsed, sheet, sheet.getEditRow(), sheet.getEditColumn());
		if(infos == null || infos.length == 0){
			PromptDialog.show("w10071");
			return null;
		}
		Vector<CellRange> vector = new Vector<CellRange>();
		WorkbookModel target = book;
		int sheetIdx = -1;
		String bookPath = null;
		
		// A reference is rejected when it is null, has no start row or column, or carries a
		// non-empty qualifier.
		for(int n = 0; n < infos.length; n++){
			if(infos[n]==null || infos[n].startRow==-1 || infos[n].startColumn==-1
					|| infos[n].qualifier != null && infos[n].qualifier.length() > 0){
				PromptDialog.show("w10071");
				return null;
			}
			
			// The first external book path picks the target workbook through its binder; any later
			// path must match it ignoring case.
			if (infos[n].bookPath != null && infos[n].bookPath.length() > 0) {
				
				if(bookPath == null) {
					bookPath = infos[n].bookPath;
					DocumentBinder docBinder = DocumentFactory.getBinder(bookPath);
                    if (docBinder == null || docBinder.getWorkbook() == null) {
                        PromptDialog.show("w10071");
                        return null;
                    }
                    target = docBinder.getWorkbook();
				} else {
					if (bookPath.equalsIgnoreCase(infos[n].bookPath) == false) {
						PromptDialog.show("w10071");
						return null;
					}
				}
			}
			
			// 引用不支持混合不同的工作表
			if(infos[n].sheetName != null && infos[n].sheetName.length() > 0) {
				if(sheetIdx != -1) {
					String refPath = target.getSheetName(sheetIdx);
					if (NameUtil.compare(refPath, infos[n].sheetName, false) != 0) {
						PromptDialog.show("w10071");
						return null;
					}
				}
				// The first named sheet's id is kept in sheetIdx and later names must compare
				// equal to that sheet's name; for tryApplyFormula a hidden sheet makes the call
				// fail without a prompt.
				Sheet tables = target.getSheet(infos[n].sheetName);
				if(tables != null) {
					if(hasSetup) {
						if(tables.isHidden()) {
							return null;
						}
					}
					sheetIdx = tables.getID();
				}else { 
					PromptDialog.show("w10071");
					return null;
				}
			} else {
				if (infos[n].sheetName == "" && infos[n].getType() != 3
						&& infos[n].getType() != 4) {
					PromptDialog.show("w10071");
					return null;
				}
			}
			
			// An end of -1 marks a single cell or line, so start (4,1) with end (-1,-1) becomes
			// CellRange(4,1,4,1).
			int startRow=infos[n].startRow, endRow=infos[n].endRow, startColumn=infos[n].startColumn, endColumn=infos[n].endColumn;
			if(endRow==-1){
				endRow=startRow;
			}
			if(endColumn==-1){
				endColumn=startColumn;
			}
			vector.add(new CellRange(startRow, startColumn, endRow, endColumn));
		}
		
		// With ignoreError false, the result text describes the target's current selection: quoted
		// book path, bracketed name and sheet name, then "!" and every selected range joined by
		// the list separator.
		String lastVal = "";
		if(!ignoreError){
			String bookName = target.getNamePath();
			String name = target.getOnlyName();
			Sheet tables = target.getSheet();
			String tableName = tables.getName();
			Vector<CellRange> regions = tables.getSelectedRanges();
			int regionCount = regions.size();
			lastVal = "'"+bookName+"["+name+"]"+tableName+"'!";
			for(int i=0; i < regionCount; i++){
				CellRange region = regions.get(i);
			    int startRow = region.getStartRow();
			    int endRow = region.getEndRow();
			    int startColumn = region.getStartColumn();
			    int endColumn = region.getEndColumn();
				// Called with column first, then row, width and height: rows 2..4 by columns 1..3
				// passes (1, 2, 3, 3).
				lastVal = lastVal.concat(rangeAddress(startColumn, startRow, endColumn - startColumn + 1, endRow - startRow + 1));
				if(i != regionCount - 1){
					lastVal = lastVal + Separators.getListSeparator();
				}
			}
		}

		if(target==null){
			PromptDialog.show("w10071");
			return null;
		}
		// Checked after target is known, so the dry run still rejects mixed books or sheets before
		// selecting anything.
		if (dryRun) {
			selectRanges(vector);
			return lastVal;
		}
		// References without a sheet name fall back to the target's active sheet.
		if(sheetIdx==-1){
			sheetIdx = target.getActiveSheetID();
		}
		Sheet tables = target.getSheet(sheetIdx);
		
		// Ids from 1 to 65535 are switched to; an id of 0, or 65536 and above, reaches the final
		// else and is rejected with the prompt.
		if(sheetIdx>0 && sheetIdx < 65536){
			tables = target.getSheet(sheetIdx);
			if(tables == null){
				// 工作表不存在时改用默认工作表
				if(defaultSheetName != null) {
					tables = target.getSheet(defaultSheetName);
				}
				if(tables == null){
					PromptDialog.show("w10071");
					return null;
				}
			}
			if(tables.isChartSheet()) {
				PromptDialog.show("w10071");
				return null;
			}
			// The ranges are adjusted against the sheet's bounds before the old selection is
			// reset.
			SheetRanges.adjustRanges(tables.getRangeBounds(), vector);
			tables.resetSelection();
			
			// A failed switch or a protected sheet whose option bits 1 and 2 are both clear ends
			// the call with null and no prompt.
			if(!SheetSwitcher.switchTo(target.getParent(), tables)){
				return null;
			}
			Sheet table2 = MainApp.getInstance().getActiveTable().getActiveSheet();
			int isProtect = table2.getProtectOptions();
			if (table2.isProtected() && (isProtect & 1) == 0 && (isProtect & 2) == 0) {
				return null;
			}
		}else if(sheetIdx == -1){
			int[] sheetIds = target.getSelectID();
			for(int n=0; n<sheetIds.length; n++){
				target.getSheet(sheetIds[n]).setSelectedRanges(vector, false);
			}
		} else {
			PromptDialog.show("w10071");
			return null;
		}
		if (tables.isHidden()) {
			// 选择隐藏的工作表时将其重新显示
			target.setSheetHide(tables, target.getActiveViewID(), false);
		}
		FormulaBar bar = MainApp.getInstance().getMainControl().formulaBar;
		if(bar != null && bar.isAddressEditing()){
			bar.stopAddressEditing();
		}
		
		SheetTable table = MainApp.getInstance().getActiveTable();
		// The last range is treated as active: the view is centred on it, all ranges are selected
		// with its start cell as active cell, and the table's active cell is copied back into the
		// model sheet.
		CellRange lastRange = vector.get(vector.size()-1);
		scrollToRange(table, lastRange.getStartRow(), lastRange.getStartColumn(), 
				lastRange.getEndRow(), lastRange.getEndColumn(), true);
	    
		tables.select(vector, lastRange.getStartRow(), lastRange.getStartColumn(), true);
		table.getModel().getSheet().setActiveCell(table.getActiveRow(), table.getActiveColumn());
		
		return lastVal;
	}
	
	/**
	 * 将引用串解析为单元格区域
	 * @param book
	 * @param formula
	 * @param isR1C1
	 * @param hasMsg
	 * @return
	 */
	public static Vector<CellRange> parseRanges(WorkbookModel book, String formula, Boolean isR1C1, boolean hasMsg) {
        // Empty text or unparsable references return null, prompting only when hasMsg is set.
        if (formula == null || formula.length() == 0) {
            if (hasMsg) PromptDialog.show("w10110");
            return null;
        }
        
        Sheet sheet = book.getSheet();
        int sheetID = sheet.getID();
        // isR1C1 is null when called from parseRangesOf and is passed to the parser as is.
        RangeInfo[] infos = FormulaParser.parseReferences(formula, sheet, isR1C1);
        if (infos == null) {
            if (hasMsg) PromptDialog.show("w10110");
            return null;
        }
        Vector<CellRange> list = new Vector<CellRange>();
        for (int i = 0; i < infos.length; i++) {
            // The first reference's start sheet id becomes the expected sheet; a later one is
            // rejected when its start id is neither -1 nor that id, or when its end id is neither
            // -1 nor its own start id, so ids 2 then 3 fail.
            if (i == 0) {
                sheetID = infos[i].getStartSheetID();
            } else {
                int startID = infos[i].getStartSheetID();
                int endID = infos[i].getEndSheetID();
                if ((startID != -1 && startID != sheetID) || (endID != -1 && startID != endID)) {
                    if (hasMsg) PromptDialog.show("w10071");
                    return null;
                }
            }
            // Despite the names these hold end coordinates; a negative end collapses to the start.
            int rows = infos[i].endRow;
            int cols = infos[i].endColumn;
            if (rows < 0) rows = infos[i].startRow;
            if (cols < 0) cols = infos[i].startColumn;
            
            list.add(new CellRange(infos[i].startRow, infos[i].startColumn, rows, cols));
        }
        return list;
    }
	
	public static Vector<CellRange> parseRangesOf(WorkbookModel book, String formula, boolean hasMsg) {
		return parseRanges(book, formula, null, hasMsg);
	}
	
	public String applyFormula(String formula, boolean ignoreError) {
		return applyFormulaTo(book, formula, ignoreError, false);
	}
	
	protected static void scrollToRange(SheetTable table, int startRow, int startColumn, int endRow2, int endColumn2, boolean center) {
		if (table == null)
			return;
		// Selected drawing objects are left: their editing stops, they are deselected and the
		// table is given focus.
		EditController mediator = table.getMediator();
		
		if(mediator != null) {
			if (mediator.getSelectedObjects() != null && mediator.getSelectedObjects().length > 0) {
				mediator.stopEditingView();
				mediator.deSelectAll();
				table.setGainFocus(true);
			}
		}
		int viewID = table.getActiveRegionViewID();
		int startRowView = table.getViewStartRow(viewID);
		int startColumnView = table.getViewStartColumn(viewID);
		int endRowView = table.getViewEndRow(viewID);
		int endColumnView = table.getViewEndColumn(viewID);
		// These are view end minus view start, one less than the visible count.
		int columns = endColumnView - startColumnView;
		int rows = endRowView - startRowView;
		int dy = 0, dx = 0;
		if(endRow2 == -1){
			endRow2 = startRow;
		}
		if(endColumn2 == -1){
			endColumn2 = startColumn;
		}
		// Range already below the view top: no scroll if it ends inside the view, else scroll so
		// its end is the last visible row without passing its start. View rows 0..19 and range
		// 25..30 gives dy 12; range 10..40 first gives 22, then is cut to 10.
		if(startRowView <= startRow){
			if(endRowView > endRow2){
				dy = 0;
			}else{
				dy = endRow2 - endRowView + 1;
				if(startRowView > startRow - dy){
					dy = startRow - startRowView;
				}
			}
		}else{
			// Range starts above the view, so dy is negative and scrolls up to the range start.
			dy = startRow - startRowView;
		}
		if(startColumnView <= startColumn){
			if(endColumnView >= endColumn2){
				dx = 0;
			}else{
				dx = endColumn2 - endColumnView + 1;
				if(startColumnView > startColumn - dx){
					dx = startColumn - startColumnView;
				}
			}
		}else{
			dx = startColumn - startColumnView;
		}
		// Centring puts the range start half a view from the top and left, clamped at 0: rows 20
		// and startRow 50 give top row 40. Every caller in this file passes true, so dy and dx are
		// then unused.
		if(center){
			int rowTop = startRow - rows / 2;
			int colLeft = startColumn - columns / 2;
			table.scrollTo(viewID, rowTop < 0 ? 0 : rowTop, colLeft < 0 ? 0 : colLeft);
		}else{
			table.scrollBy(viewID, dy, dx);
		}
	}
	
	public static void selectSheetRange(String path, int tableIndex, int row, int col,
			int rows, int columns){
		Sheet table = null;
		// An empty path returns silently; a path that is not open gets the w10685 prompt with the
		// path.
		if(path == null || path.length() == 0){
			return;
		}
		
		if(!DocumentFactory.isOpened(path)) {
		    PromptDialog.showFormatted("w10685", path, "");
		    return;
		}

        WorkbookModel b = DocumentFactory.getBinder(path).getWorkbook();
        if(b == null){
            PromptDialog.showFormatted("w10685", path, "");
            return;
        }
		table = b.getSheet();
		// -1 means the workbook's current sheet, whose id is then used for the range of ids below.
		if(tableIndex != -1){
			table = b.getSheet(tableIndex);
			if(table == null){
				PromptDialog.show("w10646");
				return;
			}
		}else{
			tableIndex = table.getID();
		}
		if (table.isHidden()) {
			b.setSheetHide(table, b.getActiveViewID(), false);
		}
		if(!table.isChartSheet()){
			Vector<CellRange> vector = new Vector<CellRange>(5);
            
			// Counts become inclusive ends: row 3 with 2 rows ends at row 4.
			int endRow = row + rows - 1;
			int endCol = col + columns - 1;
			vector.addElement(new CellRange(row, col, endRow, endCol));
			table.select(vector, row, col, true);
			SheetTable sheetTable = MainApp.getInstance().getActiveTable();
			if(sheetTable != null) {
			    MainApp.getInstance().getMainControl().getSsMainControl().activateSheet(table);
			    scrollToRange(sheetTable, row, col, endRow, endCol, true);
			    sheetTable.requestFocus();
			}
		}
		// For chart sheets, chart items and drawing objects are deselected from last to first, and
		// type 3 objects holding content also clear their chart's selected item.
		if(tableIndex < 65536){
			if(table.isChartSheet()){
				ChartView view = table.getChartModel().getView();
		        view.getChartMediator().deSelectAll(false);
		        view.setSelectedItem(0);
		        DrawObject[] objs = (DrawObject[])table.getObjectHandler().call(8, null);
				if(objs != null){
					for(int n=objs.length; n > 0; n--){
						if(objs[n-1] != null){
							objs[n-1].setSelected(MainApp.getInstance().getActiveTable().getMediatorComponent(), false);
							if (objs[n - 1].getType() == 3 && objs[n-1].getContent() != null) {
								ChartObject chartOm = (ChartObject) objs[n - 1].getContent();
								chartOm.getView().setSelectedItem(-1);
							}
						}
					}
				}
			}
			SheetSwitcher.switchTo(b.getParent(),table);
		}else if (tableIndex >= 465537 && tableIndex <= 475536) {
			b.fireEvents(b.getSheet(tableIndex), tableIndex, 262144L);
		}

		// When several sheets are selected, the selection narrows to this sheet alone.
		if(b.getSelectID().length > 1){
			int[] ids = {b.getSheetIndex(table)};
			b.setSelectSheetsIndex(ids);
		}
		// Focus and scrolling repeat after the switch so the range stays in view.
		if(!table.isChartSheet()){
			SheetTable sheetTable = MainApp.getInstance().getActiveTable();
			if(sheetTable==null){
				return;
			}
			sheetTable.requestFocus();
			scrollToRange(sheetTable, row, col, row + rows - 1, col + columns - 1, true);
		}
	}
	
	/**
	 * A null book leaves curRow and curCol unchanged.
	 */
	protected void setBook(WorkbookModel book) {
		this.book = book;
		if (book != null) {
			updateActiveCell(book.getSheet());
		}
	}
	

	// 支持非连续区域的选择
	protected void selectRanges(Vector<CellRange> ranges) {
		SheetTable table = MainApp.getInstance().getActiveTable();
		if (table == null)
			return;
		SelectRange selectRange = table.getSelectRange();
		int sizeOfRange = ranges.size();
		// Each range but the last is started and extended in order; doing the last one afterwards
		// makes it the active area. ranges must not be empty, which applyFormulaTo ensures by
		// rejecting an empty reference list.
		for (int i = 0; i < sizeOfRange-1; i++) {
			CellRange range = ranges.elementAt(i);
			int startRow1 = range.getStartRow();
			int endRow1 = range.getEndRow();
			int startColumn1 = range.getStartColumn();
			int endColumn1 = range.getEndColumn();
			selectRange.startAt(startRow1, startColumn1);
			selectRange.extendTo(endRow1, endColumn1);
		}
		// 最后一个选择区域作为活动区域
		CellRange range = ranges.elementAt(sizeOfRange-1);
		int startRow1 = range.getStartRow();
		int endRow1 = range.getEndRow();
		int startColumn1 = range.getStartColumn();
		int endColumn1 = range.getEndColumn();
		selectRange.startAt(startRow1, startColumn1);
		selectRange.extendTo(endRow1, endColumn1);
	}
	
	/**
	 * Runs with ignoreError true, so the result is "" on success and any non-null result counts as
	 * true.
	 */
	public boolean tryApplyFormula(String formula) {
        if (book == null || formula == null || formula.length() == 0) {
            PromptDialog.show("w10071");
            return false;
        }
        return (applyFormulaTo(book, formula, true, true) != null);
	}
	
	public void updateActiveCell(Sheet table) {
		if (table == null)
			return;

		curRow = table.getActiveRow();
		curCol = table.getActiveColumn();
	}
	
	/**
	 * Conversion is skipped only in R1C1 mode when the text parses with true as the third
	 * argument; in A1 mode the text is always converted with toR1C1 false.
	 */
	public static String normalizeRef(WorkbookModel book, String ref) {
		if (ref != null && ref.length() >= 1) {
			boolean isR1C1 = PrintState.isR1C1();
			boolean matched = RefParser.parse(ref, book.getSheet(), true) != null;
			boolean aMask = isR1C1 & matched;
			if (!aMask) {
				ref = convertRef(book, ref, isR1C1);
			}
		}
		return ref;
	}

	/**
	 * Text up to the last "!" is kept as a prefix; the rest is split by the list separator and
	 * each piece rebuilt from its parsed RangeInfo. With "," as separator, "Sheet1!A1,B2" gives
	 * prefix "Sheet1!" and pieces "A1" and "B2".
	 */
	public static String convertRef(WorkbookModel book, String refText, boolean toR1C1) {
		String prefix = "", result;
		int lastExMark = refText.lastIndexOf("!");
		int len = refText.length();
		if (lastExMark != -1) {
			prefix = refText.substring(0, lastExMark + 1);
			refText = refText.substring(lastExMark + 1, len);
		}

		Vector<String> refs = splitRefList(refText);
		int refCount = refs.size();
		int lastIndex = refCount - 1;
		result = prefix;
		Sheet table = book.getSheet();
		for (int i = 0; i < lastIndex; i++) {
			String ref = refs.elementAt(i);
			RangeInfo info = RefParser.parse(ref, table, toR1C1);
			// A piece that fails to parse returns the text after the last "!", without the prefix.
			if (info == null) {
				return refText;
			}
			ref = rangeAddress(info.startColumn, info.startRow, info.endColumn - info.startColumn + 1, info.endRow - info.startRow + 1);
			result = result + ref + Separators.getListSeparator();
		}
		String ref = refs.elementAt(lastIndex);
		RangeInfo info = RefParser.parse(ref, table, toR1C1);
		if (info == null) {
			return refText;
		}
		// Only the last piece has its type checked; types 3, 4, 17 and 18 are rebuilt, any other
		// returns the unprefixed text.
		short type = info.getType();
		if (type == 3 || type == 4
				|| type == 17 || type == 18) {
			ref = rangeAddress(info.startColumn, info.startRow, info.endColumn - info.startColumn + 1, info.endRow - info.startRow + 1);
			result = result + ref;
		} else {
			return refText;
		}

		return result;
	}

	/**
	 * Each match skips one character, so the separator is taken as a single character; an empty
	 * string gives one empty element, and a trailing separator gives a trailing empty element.
	 */
	private static Vector<String> splitRefList(String str) {
		Vector<String> vector = new Vector<String>();
		int idx = -1;
		for (;;) {
			idx = str.indexOf(Separators.getListSeparator());
			if (idx == -1)
				break;
			vector.add(str.substring(0, idx));
			str = str.substring(idx + 1);
		}
		vector.add(str);
		return vector;
	}

	
}
