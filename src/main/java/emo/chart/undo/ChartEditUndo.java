/*
 * Applies a chart data edit and records it as an undoable step. Each constructor first copies the
 * chart's current state into an auxiliary sheet, then changes the chart. The first constructor
 * copies two property entries and rewrites one series range reference. The second copies the whole
 * chart entry and rebuilds every series from new cell ranges. undo and redo both call applyChange,
 * which swaps the live state with the saved copy and keeps the displaced state as the next copy,
 * so repeated undo and redo toggle between the two states.
 */
package emo.chart.undo;

import emo.book.ref.RangeReference;
import emo.book.ref.SeriesReference;
import emo.chart.control.VChart;
import emo.chart.data.build.SeriesBuilder;
import emo.commonkit.ChartKit;
import emo.doors.CellRange;
import emo.doors.ObjectUtil;
import emo.doors.Sheet;
import emo.doors.undo.UndoEdit;
import emo.draw.control.DrawMediator;
import emo.draw.control.DrawObject;
import emo.draw.control.EditorView;
import emo.main.MainApp;
import emo.ss.table.SheetTable;

/**
 * 修改图表数据时的撤消类
 */
public class ChartEditUndo extends UndoEdit {

	/** 图表所在的绘图对象 */
	private DrawObject drawObject;
	/** 图表当前绑定的视图对象 */
	private VChart chart;
	/** 当前选中项 */
	private int selectedItem;
	/** 所编辑的图表绑定的 sheet 对象 */
	private Sheet sheet;
	/** 图表在 sheet 中的索引 */
	private int chartIndex;
	/** 保存撤消副本用的 sheet */
	private Sheet styleContext;
	/** 图表第一个锚记 */
	private int firstAnchor;
	/** 图表第二个锚记 */
	private int secondAnchor;
	/** 数据索引 */
	private int dataIndex;
	/** 保存的图表索引 */
	private int savedChartIndex;
	/** 是否保存了整个图表条目 */
	private boolean wholeChart;
	
	

	/**
	 * Rewrites one range reference of the series chosen by the chart's data index. `which` 0 to 3
	 * picks the reference by id (16238, 16236, 16237, 16239); any other value leaves op at -1 and
	 * returns early. Both anchor entries are copied before anything changes.
	 */
	public ChartEditUndo(DrawObject drawObject, VChart chart, CellRange range, int which) {
		this.chart = chart;
		this.drawObject = drawObject;
		// 取得所编辑的图表
		this.sheet = chart.isheet;
		this.chartIndex = chart.chartIndex;
		// 设置图表锚记
		int anchorIndex = ChartKit.getPropertyIndex(sheet, chartIndex, 589824);
		// Snapshots are stored in sheet 14 of the auxiliary book, and the fields keep their
		// indexes there. applyChange reads and writes this same sheet.
		styleContext = sheet.getBook().getAuxiliaryBook()
				.getSheet(14);
		// copyEntry with -1 as the target returns the new index in styleContext, and applyChange
		// later swaps back from that index.
		firstAnchor = 	ObjectUtil.copyEntry(sheet, anchorIndex, styleContext, -1, 1);
		secondAnchor = 	ObjectUtil.copyEntry(sheet, ChartKit.getPropertyIndex(sheet, chartIndex, 720896), styleContext, -1,
				268435456);
		selectedItem = chart.getSelectItem();
		// 记下数据索引
		dataIndex = chart.getDataIndex();
		// The series number is the upper 16 bits of the data index minus one. For example, a
		// dataIndex of 131077 (0x20005) gives 2 - 1 = 1.
		int series = (dataIndex >> 16) - 1;
		// 取得要修改的属性标识
		SeriesReference d = ChartRanges.getSeries(sheet, chartIndex, series);
		int op = -1;
		switch (which)
		{
			case 0:
				op = ObjectUtil.indexOf(d.getOthers(),
						16238);
				break;
			case 1:
				op = ObjectUtil.indexOf(d.getOthers(),
						16236);
				break;
			case 2:
				op = ObjectUtil.indexOf(d.getOthers(),
						16237);
				break;
			case 3:
				op = ObjectUtil.indexOf(d.getOthers(),
						16239);
				break;
			default:
		}
		// Both -1 and Integer.MAX_VALUE count as "reference not found". The constructor then
		// returns without refreshing, but the snapshots have already been taken.
		if (op == -1 || op == Integer.MAX_VALUE) {
			return;
		}
		// 设置具体的属性值
		RangeReference p = (RangeReference) sheet
				.getObjects(anchorIndex)[op];
		// The reference object is changed in place and then written back with setObject. Only
		// element 0 of each bound array is overwritten; any further elements stay as they were.
		p.getStartRows()[0] = range.getStartRow();
		p.getStartColumns()[0] = range.getStartColumn();
		p.getEndColumns()[0] = range.getEndColumn();
		p.getEndRows()[0] = range.getEndRow();
		sheet.setObject(anchorIndex, op, p);
		
		// 同步更新其它系列.
		if (which == 2) {
			// When which is 2, the same range is also written to the 16237 reference of every
			// other series. The edited series is skipped because it was already set, and series
			// without that reference are passed over.
			int[] rows = ChartRanges.getSeriesIndexes(sheet, chartIndex);
			for (int i = 0; i < rows.length; i++) {
				if (rows[i] == series) {
					continue;
				}
				d = ChartRanges.getSeries(sheet, chartIndex, rows[i]);
				op = ObjectUtil.indexOf(d.getOthers(),
						16237);
				if (op == -1 || op == Integer.MAX_VALUE) {
					continue;
				}
				p = (RangeReference) sheet
						.getObjects(anchorIndex)[op];
				p.getStartRows()[0] = range.getStartRow();
				p.getStartColumns()[0] = range.getStartColumn();
				p.getEndColumns()[0] = range.getEndColumn();
				p.getEndRows()[0] = range.getEndRow();
				sheet.setObject(anchorIndex, op, p);
			}
		}
		
		ChartKit.setDirty(chart.isheet, chart.chartIndex, true);
		ChartKit.setChanged(chart.isheet, chart.chartIndex, true);
		ChartViewUtil.refreshViews();
		chart.setNeedLayout(true);
		chart.setNeedRefreshData(true);
		chart.recalc();
		chart.setRecalc(false);
		chart.repaint();
	}
	
	/**
	 * Rebuilds all series from ranges[0], with ranges[1] feeding xLink and ranges[2] feeding
	 * nameLink when present. ranges must have at least one element. If ranges[0] is null, the
	 * series are kept as they are, but the whole-chart snapshot is still taken and the chart is
	 * refreshed.
	 */
	public ChartEditUndo(DrawObject drawObject, VChart chart, CellRange[] ranges) {
		this.chart = chart;
		this.drawObject = drawObject;
		
		// 取得所编辑的图表
		this.sheet = chart.isheet;
		this.chartIndex = chart.chartIndex;
		// 取得保存撤消副本用的 sheet
		styleContext = sheet.getBook().getAuxiliaryBook()
				.getSheet(14);
		// 保存图表索引值
		savedChartIndex = ObjectUtil.copyEntry(  sheet,  chartIndex,  styleContext, -1, 33554432);
		// applyChange restores the whole chart entry saved above, not single properties.
		selectedItem = 0;
		// wholeChart makes applyChange take the whole-entry branch. A selectedItem of 0 makes it
		// run the reselection step.
		wholeChart = true;

		// 是否按行生成系列
		boolean isBySeries = ChartKit.hasFlag(ChartKit.getProperty(chart.isheet,
				chart.chartIndex, 196608, -197), 8);
		
		String sheetName = this.sheet.getBook().getName();
		int sheetIndex = this.sheet.getSheetInfo().getIndex();
		
		int ctype = chart.getChartType();
		// 如果, 数据单元格区域有值.
		if (ranges[0] != null) {
			// 清除数据单元格区域信息.
			ChartRanges.clearRange(sheet, chartIndex, 196608
					, -1, -1, 16210, false);
			// Series are collected in this array by appendSeries, starting from null. The data
			// range cleared just above is not restored if no series result.
			Object[] array = null;
			if (isBySeries) {
				// 取得行与列的范围, 以生成所有系列.
				int beginRow = ranges[0].getStartRow();
				int endRow = ranges[0].getEndRow();
				int beginCol = ranges[0].getStartColumn();
				int endCol = ranges[0].getEndColumn();
				
				RangeReference nameLink, xLink, yLink, sLink;
				nameLink = xLink = yLink = sLink = null;
				// Each row gives one series whose yLink covers beginCol to endCol on that row, so
				// rows 2 to 4 give three series. For type 8, the loop also consumes the next row
				// as sLink, so rows 2 to 4 give (2, 3) and then (4, null). For other types sLink
				// stays null. nameLink covers the same ranges[2] area for every series.
				for (int row = beginRow; row <= endRow; row++) {
					if (ranges.length > 2 && ranges[2] != null) {
						nameLink = new RangeReference(sheetName,
								sheetIndex, ranges[2]
										.getStartRow(), ranges[2]
										.getStartColumn(), ranges[2].getEndRow(),
										ranges[2].getEndColumn(), false);
					}
					// The x reference takes its columns from ranges[1] but is limited to the
					// current row.
					if (ranges.length > 1 && ranges[1] != null) {
						xLink = new RangeReference(sheetName, sheetIndex, row, ranges[1].getStartColumn(),
								row, ranges[1].getEndColumn(), false);
					}
					yLink = new RangeReference(sheetName, sheetIndex, row, beginCol,
							row, endCol, false);
					// 类型 8 时, 下一行作为第二组数据
					if (ctype == 8) {
						if (row < endRow) {
							row++;
							sLink = new RangeReference(sheetName, sheetIndex, row, beginCol,
									row, endCol, false);
						} else {
							sLink = null;
						}
					}
					array = SeriesBuilder.appendSeries(array,sheet, chartIndex,
							xLink, nameLink, yLink, sLink);
				}
			} else {
				// 取得行与列的范围, 以生成所有系列.
				int beginRow = ranges[0].getStartRow();
				int endRow = ranges[0].getEndRow();
				int beginCol = ranges[0].getStartColumn();
				int endCol = ranges[0].getEndColumn();
				RangeReference nameLink, xLink, yLink, sLink;
				nameLink = xLink = yLink = sLink = null;
				// This mirrors the row case with columns. For example, columns 1 to 3 give three
				// series, or (1, 2) and (3, null) for type 8.
				for (int col = beginCol; col <= endCol; col++) {
					if (ranges.length > 2 && ranges[2] != null) {
						nameLink = new RangeReference(sheetName,
								sheetIndex, ranges[2]
										.getStartRow(), ranges[2]
										.getStartColumn(), ranges[2].getEndRow(),
										ranges[2].getEndColumn(), false);
					}
					if (ranges.length > 1 && ranges[1] != null) {
						xLink = new RangeReference(sheetName, sheetIndex, ranges[1].getStartRow(), col,
								ranges[1].getEndRow(), col, false);
					}
					yLink = new RangeReference(sheetName, sheetIndex, beginRow, col,
							endRow, col, false);
					// 类型 8 时, 下一列作为第二组数据
					if (ctype == 8) {
						if (col < endCol) {
							col++;
							sLink = new RangeReference(sheetName, sheetIndex, beginRow, col,
									endRow, col, false);
						} else {
							sLink = null;
						}
					}
					array = SeriesBuilder.appendSeries(array,this.sheet, chartIndex,
							xLink, nameLink, yLink, sLink);
				}
			}
			
			// New series are matched to existing ones by position. Existing entries are
			// overwritten in place and keep their ids through setSeriesIndex, so entries linked by
			// id still match. Extra new series are added; surplus old series are removed together
			// with their 655360 and 720896 entries and any linked 327680 entries. For example, 3
			// old and 5 new means three overwritten and two added; 5 old and 2 new means two
			// overwritten and three removed.
			int oldSeriesNum = ChartKit.getSeriesCount(this.sheet, chartIndex);
			if (array != null) {
				int newSeriesNum = array.length;
				if (newSeriesNum != 0) {
					int[] series = ChartRanges.getSeriesIds(this.sheet, chartIndex, true);
					int seriesIndex = ChartKit.getPropertyIndex(this.sheet, chartIndex,
							720896);
					Object[] members = this.sheet.getObjects(seriesIndex);
					// 新数据系列大于旧数据系列
					if (newSeriesNum > oldSeriesNum) {
						// 先处理已有数据系列
						for (int i = 0; i < oldSeriesNum; i++) {
							int op = ChartKit.findMemberIndex(members, 720896,
									series[i]);
							((SeriesReference) array[i]).setSeriesIndex(series[i]);
							this.sheet.setObject(seriesIndex, op, array[i]);
						}
						// 然后生成新增数据系列
						for (int i = oldSeriesNum; i < newSeriesNum; i++) {
							ChartRanges.addSeries(this.sheet, chartIndex,
											(SeriesReference) array[i], false);
						}
					} else {
						// 先处理剩余数据系列
						for (int i = 0; i < newSeriesNum; i++) {
							int op = ChartKit.findMemberIndex(members, 720896,
									series[i]);
							((SeriesReference) array[i]).setSeriesIndex(series[i]);
							this.sheet.setObject(seriesIndex, op, array[i]);
						}
						
						// 删除多出的数据系列
						for (int i = newSeriesNum; i < oldSeriesNum; i++) {
							ChartRanges.removeEntry(this.sheet, chartIndex,
									655360, series[i]);
							ChartRanges.removeEntry(this.sheet, chartIndex,
									720896, series[i]);
							int[] ticks = ChartRanges.getLinkedIndexes(
									this.sheet, chartIndex, series[i]);
							if (ticks != null) {
								for (int k = 0; k < ticks.length; k++) {
									ChartRanges.removeEntry(this.sheet, chartIndex,
											327680,
											ticks[k]);
								}
							}
						}
						
						// If no categories remain after the removals, four more entries are
						// dropped: 131072 ids 2 and 3, and 786432 ids 3 and 4.
						if (ChartRanges.getCategories(this.sheet,
								chartIndex, false, false, false) == null) {
							ChartRanges.removeEntry(this.sheet,
									chartIndex, 131072, 2);
							ChartRanges.removeEntry(this.sheet,
									chartIndex, 786432, 3);
							ChartRanges.removeEntry(this.sheet,
									chartIndex, 131072, 3);
							ChartRanges.removeEntry(this.sheet,
									chartIndex, 786432, 4);
						}
					}
				}
			}
		}
		ChartKit.setDirty(chart.isheet, chart.chartIndex, true);
		ChartKit.setChanged(chart.isheet, chart.chartIndex, true);
		ChartViewUtil.refreshViews();
		// The selection is reset to item 0 because the set of series may have changed.
		chart.setSelectedItem(0);
		chart.setNeedLayout(true);
		chart.setNeedRefreshData(true);
		chart.recalc();
		chart.setRecalc(false);
		chart.repaint();
		
		chart.setChangeStyleThumbnail(true);
		// Action 606 is fired only for app type 2 when a table is active.
		if(MainApp.getInstance().getAppType() == 2 && MainApp.getInstance().getActiveTable() != null){
			MainApp.getInstance().actionEvent(606, true);
		}
	}
	
	/**
	 * 应用更改
	 */
	private void applyChange()
	{
		// An edit from the first constructor swaps only the two copied property entries; otherwise
		// the whole chart entry saved by the second constructor is swapped.
		if (!wholeChart) {
			// Each entry is swapped in three steps: copy the live entry out, copy the saved one
			// back to the same index, and keep the new copy's index for the next swap. After an
			// undo, firstAnchor points to the post-edit copy, so a redo restores it. The restored
			// indexes are then registered again under properties 16208 and 16210.
			int anchorIndex = ChartKit
					.getPropertyIndex(sheet, chart.chartIndex, 589824);
			int optionIndex = ChartKit.getPropertyIndex(sheet, chart.chartIndex, 720896);
			int savedAnchor = 	ObjectUtil.copyEntryById(  sheet, anchorIndex,  styleContext, -1, styleContext.getId(), sheet.getId());
			int restoredAnchor = 	ObjectUtil.copyEntryById(  styleContext, firstAnchor, sheet, anchorIndex, styleContext.getId(), sheet.getId());
			firstAnchor = savedAnchor;
			int savedOption = 	ObjectUtil.copyEntryById(  sheet,  optionIndex, styleContext, -1, styleContext.getId(), sheet.getId());
			int restoredOption = 	ObjectUtil.copyEntryById(  styleContext, secondAnchor, sheet, optionIndex, styleContext.getId(), sheet.getId());
			secondAnchor = savedOption;
			// 设置第二个锚记
			ChartKit.setProperty(sheet, chart.chartIndex,
					196608, 16208, restoredOption);
			// 设置第一个锚记
			ChartKit.setProperty(sheet, chart.chartIndex,
					196608, 16210, restoredAnchor);
		} else {
			// The live entry is copied out before resetEntry clears it; otherwise the current
			// state would be lost. The restored entry's index may differ, so both the application
			// chart and the view are given the new index.
			int op = 	ObjectUtil.copyEntry(  sheet,  chart.chartIndex, styleContext, -1, 167772160);
			ObjectUtil.resetEntry(  sheet,  chart.chartIndex, 0, sheet.getId());
			chartIndex = 	ObjectUtil.copyEntry(  styleContext,  savedChartIndex,  sheet, chart.chartIndex, 33554432);
			chart.getApplicatinChart().updateChartIndex(chartIndex);
			chart.setChartIndex(sheet, chartIndex);
			savedChartIndex = op;
		}
		
		ChartKit.setDirty(chart.isheet, chart.chartIndex, true);
		ChartKit.setChanged(chart.isheet, chart.chartIndex, true);
		ChartViewUtil.refreshViews();
		chart.setNeedLayout(true);
		chart.setNeedRefreshData(true);
		
		// For the second constructor this is always true; for the first it depends on the
		// selection captured then. Reselection runs only when table attribute 36 is exactly
		// Boolean.FALSE. It clears both selections, binds the draw object to the table's editor
		// view and resynchronizes the mediator.
		if (selectedItem >= 0) {
			SheetTable sheetTable = MainApp.getInstance()
					.getActiveTable();
			if (sheetTable != null) {
				if (sheetTable.getAttribute(
						36, null) == Boolean.FALSE) {
					chart.getChartMediator().deSelectAll();
					((DrawMediator) sheetTable
									.getAttribute(21, null))
							.deSelectAll();
					if (drawObject != null) {
						drawObject.setEditorView((EditorView) sheetTable
										.getAttribute(22, null),
								true);
					}
					((DrawMediator) sheetTable
							.getAttribute(21, null))
							.synchronizeState(drawObject);
				}
			}
		}
		// For an edit from the second constructor, dataIndex was never assigned and is 0.
		chart.setDataIndex(dataIndex);
		chart.setSelectedItem(selectedItem);
		chart.recalc();
		chart.setRecalc(false);
		
		
		// Unlike the second constructor, this path fires action 606 even without an active table,
		// after invalidating the slide view.
		if (MainApp.getInstance().getAppType() == 2){
			if(MainApp.getInstance().getActiveTable() == null){
				MainApp.getInstance().getPptSlideView().invalidate();
			}
			MainApp.getInstance().actionEvent(606, true);
		}
	}
	
	/**
	 * If the base class refuses the redo, nothing is swapped. applyChange is a swap, so redo and
	 * undo share it.
	 */
	@Override
	public boolean redo() {
		if (!super.redo()) {
			return false;
		}
		
		applyChange();
		return true;
	}
	
	/**
	 * If the base class refuses the undo, the chart keeps its current state.
	 */
	@Override
	public boolean undo() {
		if(!super.undo()){
			return false;
		}
		applyChange();
		return true;
	}
}
