package emo.ss.control;

/**
 * Document engine stand-in: only the members the app calls; see README. The sheet window's pane:
 * its view is a SheetTable over the binder's workbook; it shows or hides the formula bar (538),
 * inserts or deletes the active row (223, 227), finds a text in the sheet's cells (68, 70, 71) and
 * replaces it (72, 73), with the prompt w10064 when no cell shows it,
 * formats the active cell: bold, italic (53, 54), underline, strike (57, 56), font size and name
 * (124, 60), wrap (286), alignment (45-47, 121-123), number format (204-206,
 * 209, 218); copies, cuts and pastes the selected range through the app's clipboard (31-33);
 * hides and shows rows and columns (355-358) and fits their size (351, 352); splits the window
 * (345), hides the headings and grid lines (150, 136) and zooms back to 100 % (268); undoes and
 * redoes the sheet's edits one at a time (34, 35: the workbook's undo manager, which keeps an
 * .xlsx's every edit made here, an .xls's typing and cell formats); formats the
 * selected shape's text (SheetTable.formatShapeText) in place of the cell's and its inner margins (242); merges and splits (284), borders (142), fills (233) and clears (348) the selected range, formats it as a table (126), inserts
 * and deletes cells (221, 222, 225, 226) and columns (224, 228), sorts (346, 347), sets or takes
 * away the auto filter (455), shows all its rows (457), freezes panes (341-343); inserts a function over the numbers (283); sets the selected rows' height and columns' width (353, 354); inserts a chart of the selected range (41)
 * and a picture (234); the desk window's status bar puts its info 1, a plain status view, in place of its own.
 * Of the selected chart (ChartControl) it shows or hides the chart's and the axes' titles (157, 172,
 * 181), gives them their text (158, 173, 182), places the chart's (159), fills its background (184)
 * and its series in a colour set (545), and sets its other elements (156-183), its series from rows
 * or columns (541) and its style (544).
 */
public class SheetControl implements emo.main.ApplicationPane {
    private SheetTable table;
    private int foundCount;
    private emo.ss.c.i statusView;

    public SheetControl() {
    }
    public SheetControl(android.app.Activity activity, emo.doors.DocumentBinder binder, java.lang.Object a2, int a3) {
        table = new SheetTable(activity, binder);
        table.control = this;
        statusView = new emo.ss.c.i(activity);
    }
    @Override
    public android.view.View getView() {
        return table;
    }
    /** 1: the status view of the desk window's status bar. */
    @Override
    public java.lang.Object getApplicationInfo(int kind, java.lang.Object a1) {
        return kind == 1 ? statusView : null;
    }
    /**
     * 13: the zoom percent the sheet is drawn at; 68: the count of cells the last find found; 284:
     * the active cell's flags (bit 0: it is in a merged range); 622: the scroll of the sheet for
     * the desk's scroll bars (the grid fills the view, nothing beyond); 286: whether the active
     * cell wraps its text; 563: the kind of selection (0: cells); 455: whether the sheet has an
     * auto filter; 456: whether its filter picks nothing to clear; 341: the frozen rows and columns (-1: none); 345: the split (-1: none); 538:
     * whether the formula bar shows; 293-295, 304-306: the active cell's number format (its kind,
     * pattern, thousands separator, negative style, currency symbol); 353, 354: the active row's
     * height and column's width; 143: the selected range's borders, which 142 draws; 156-184, 541,
     * 544, 545: the selected chart's settings (chartValue); 630: how the chart is selected (0: as a whole);
     * 290: the active cell's font and alignment (SheetTable.getFontInfo); 33: whether the clipboard
     * holds something to paste; 291: the grid lines and headings hidden (bits 24, 25); 52 and 59:
     * the selected shape's text's format and bullet; 242 its text's inner margins.
     */
    @Override
    public java.lang.Object getActionValue(int action, java.lang.Object[] params) {
        return action == 13 ? Math.round(table.getZoom() * 100)
                : action == emo.main.IEventConstants.EVENT_APP_SCROLL_INTERFACE ? new emo.main.ViewScroll(table, horizontal -> 0)
                : action == emo.main.IEventConstants.EVENT_WRAP ? table.isActiveCellWrapped()
                : action == emo.main.IEventConstants.EVENT_FIND_ALL ? foundCount
                : action == emo.main.IEventConstants.EVENT_MERGE_CELLS ? (table.isActiveCellMerged() ? 1 : 0)
                : action == emo.main.IEventConstants.EVENT_FORMULA_BAR ? emo.main.MainApp.getInstance().getMainControl().getFormulaBar()
                        .getFormulaBarViewInteractive().getView().getVisibility() == android.view.View.VISIBLE
                : action == 143 ? table.getBorderAttr()
                : action == 353 || action == 354 ? table.getCellSize(action == 354)
                : action == 293 || action == 294 || action == 295 || action == 304 || action == 305 || action == 306 ? table.getNumberFormat(action)
                : action >= 156 && action <= 184 || action == 541 || action == 544 || action == 545 ? chartValue(action)
                : action == 563 || action == emo.main.IEventConstants.EVENT_CHART_SELECTED_STATE ? 0 : action == 455 ? table.hasAutoFilter() : action == 456 ? !table.hasFilterCriteria() : action == 341 ? table.getFreeze() : action == 345 ? table.getSplit()
                : action == 52 ? table.getShapeTextInfo() : action == 59 ? table.getShapeBullet()
                : action == 290 ? table.getFontInfo() : action == 33 ? SheetTable.canPaste() : action == 291 ? table.getViewFlags()
                : action == 242 ? emo.graphics.control.TextMarginUtil.getMargin(table.getMediator()) : null;
    }
    /**
     * The selected chart's settings as the chart pages read them: its type and subtype (156), its
     * titles shown (157, 172, 181), their text (158, 173, 182), the chart title's place (159), its
     * background colour (184) and colour set (545), its legend (160, 161), border (162), data labels
     * (163), font (164, 165), its horizontal axis's (166-174) and vertical axis's (175-183) labels,
     * grid lines, tick marks and line, its series in rows (541) and its style (544); the slides'
     * chart pages read them too.
     */
    public static java.lang.Object chartValue(int action) {
        switch (action) {
            case 156:
                return new int[]{emo.chart.control.ChartControl.getChartType(), emo.chart.control.ChartControl.getChartSubType()};
            case 157:
                return emo.chart.control.ChartControl.isTitleVisible();
            case 172:
                return emo.chart.control.ChartControl.isXTitleVisible();
            case 181:
                return emo.chart.control.ChartControl.isYTitleVisible();
            case 158: case 173: case 182:
                return emo.chart.control.ChartControl.getTitleContent(action == 158 ? 0 : action == 173 ? 1 : 2);
            case 159:
                return emo.chart.control.ChartControl.getTitleLocation(0);
            case 184:
                return emo.chart.control.ChartControl.getChartBgColor();
            case 545:
                return emo.chart.control.ChartControl.getChartColor();
            case 160:
                return emo.chart.control.ChartControl.isLegendVisible();
            case 161:
                return emo.chart.control.ChartControl.getLegendPos();
            case 162:
                return emo.chart.control.ChartControl.isAreaBorderVisible();
            case 163:
                return emo.chart.control.ChartControl.isChartDataLabelVisible();
            case 164:
                return emo.chart.control.ChartControl.getFontSize();
            case 165:
                return emo.chart.control.ChartControl.getFontName();
            case 166: case 175:
                return emo.chart.control.ChartControl.isTickMarkVisible(action == 175);
            case 168: case 177:
                return emo.chart.control.ChartControl.isMajorGridLineVisible(action == 177);
            case 169: case 178:
                return emo.chart.control.ChartControl.isMinorGridLineVisible(action == 178);
            case 170: case 179:
                return emo.chart.control.ChartControl.isMajorTickVisible(action == 179);
            case 171: case 180:
                return emo.chart.control.ChartControl.isMinorTickVisible(action == 180);
            case 167: case 176:
                return emo.chart.control.ChartControl.getAxisLabelAngle(action == 176);
            case 174: case 183:
                return emo.chart.control.ChartControl.isAxisVisible(action == 183);
            case 541:
                return emo.chart.control.ChartControl.isRow();
            case 544:
                return emo.chart.control.ChartControl.getChartStyleMenuId();
            default:
                return null;
        }
    }
    /** 13: the sheet is drawn at the zoom percent. */
    @Override
    public void actionEvent(int action, java.lang.Object value) {
        if (action == 13) {
            table.setZoom(((Number) value).floatValue() / 100);
        } else if (action == emo.main.IEventConstants.EVENT_FORMULA_BAR) {
            emo.main.MainApp.getInstance().getMainControl().getFormulaBar().getFormulaBarViewInteractive().getView()
                    .setVisibility((Boolean) value ? android.view.View.VISIBLE : android.view.View.GONE);
        } else if (action == emo.main.IEventConstants.EVENT_SS_INSERT_CELL_ROW || action == emo.main.IEventConstants.EVENT_SS_DELETE_CELL_ROW) {
            table.insertOrDeleteRow(action == emo.main.IEventConstants.EVENT_SS_INSERT_CELL_ROW);
        } else if (action == emo.main.IEventConstants.EVENT_FIND_ALL) {
            Object[] find = (Object[]) value;
            foundCount = table.find((String) find[2], (Boolean) find[0], (Boolean) find[1], (Boolean) find[3]);
            if (foundCount == 0) {
                emo.system.PromptDialog.show(table.getContext(), "w10064", null);
            }
        } else if (action == emo.main.IEventConstants.EVENT_FIND_NEXT || action == emo.main.IEventConstants.EVENT_FIND_PREVIOUS) {
            Object[] find = (Object[]) value;
            table.findNext((String) find[2], (Boolean) find[0], (Boolean) find[1], action == emo.main.IEventConstants.EVENT_FIND_NEXT);
        } else if (action == emo.main.IEventConstants.EVENT_FIND_REPLACE || action == emo.main.IEventConstants.EVENT_FIND_REPLACE_ALL) {
            Object[] find = (Object[]) value;
            if (!table.replace((String) find[2], (String) find[3], (Boolean) find[0], (Boolean) find[1], action == emo.main.IEventConstants.EVENT_FIND_REPLACE_ALL)) {
                emo.system.PromptDialog.show(table.getContext(), "w10064", null);
            }
        } else if (action == emo.main.IEventConstants.EVENT_INSERT_CHART) {
            table.insertChart((int[]) value);
        } else if (action == emo.main.IEventConstants.EVENT_INSERT_PICTURE) {
            table.insertPicture((String) value);
        } else if (action == 157 || action == 172 || action == 181) {
            emo.chart.control.ChartControl.setTitleVisible(action == 157 ? 0 : action == 172 ? 1 : 2, (Boolean) value);
            chartChanged();
        } else if (action == 158 || action == 173 || action == 182) {
            emo.chart.control.ChartControl.setTitleContent(action == 158 ? 0 : action == 173 ? 1 : 2, (String) value);
            chartChanged();
        } else if (action == 159) {
            emo.chart.control.ChartControl.setTitleLocation(0, (Integer) value);
            chartChanged();
        } else if (action == 184) {
            emo.chart.control.ChartControl.setChartBgColor((Integer) value);
            chartChanged();
        } else if (action == 545) {
            emo.chart.control.ChartControl.setChartColor((Integer) value);
            chartChanged();
        } else if (action >= 156 && action <= 183 || action == 541 || action == 544) {
            setChart(action, value);
            chartChanged();
        } else if (action == 353 || action == 354) {
            table.setCellSize((Integer) value, action == 354);
        } else if (action == 283) {
            table.insertFunction((String) value);
        } else if (action == 38) {
            table.insertShape((int[]) value);
        } else if (action == 119) {
            table.changeLayer((Integer) value);
        } else if (action == emo.main.IEventConstants.EVENT_MERGE_CELLS) {
            table.mergeCells((Boolean) value);
        } else if (action == 126) {
            table.formatAsTable((Integer) value);
        } else if (action == 142) {
            // the phone sends {type, ...}, the desk's border button and pop-up the type alone
            if (value instanceof emo.sheet.border.BorderAttr) {
                table.setBorders((emo.sheet.border.BorderAttr) value);
            } else {
                table.setBorders((Integer) (value instanceof Object[] ? ((Object[]) value)[0] : value));
            }
        } else if (action == emo.main.IEventConstants.EVENT_SS_CLEAR_RANGE) {
            table.clearCells((Integer) value);
        } else if (action == emo.main.IEventConstants.EVENT_FILL_COLOR) {
            table.setFillColor(value == null ? null : (Integer) value & 0xFFFFFF);
        } else if (action == emo.main.IEventConstants.EVENT_SS_INSERT_CELL_MOVE_RIGHT || action == emo.main.IEventConstants.EVENT_SS_INSERT_CELL_MOVE_DOWN
                || action == emo.main.IEventConstants.EVENT_SS_DELETE_CELL_MOVE_LEFT || action == emo.main.IEventConstants.EVENT_SS_DELETE_CELL_MOVE_UP) {
            table.insertOrDeleteCells(action < emo.main.IEventConstants.EVENT_SS_DELETE_CELL_MOVE_LEFT,
                    action == emo.main.IEventConstants.EVENT_SS_INSERT_CELL_MOVE_RIGHT || action == emo.main.IEventConstants.EVENT_SS_DELETE_CELL_MOVE_LEFT);
        } else if (action == emo.main.IEventConstants.EVENT_SS_INSERT_CELL_COLUMN || action == emo.main.IEventConstants.EVENT_SS_DELETE_CELL_COLUMN) {
            table.insertOrDeleteColumn(action == emo.main.IEventConstants.EVENT_SS_INSERT_CELL_COLUMN);
        } else if (action == 346 || action == 347) {
            table.sortRows(action == 346);
        } else if (action == 455) {
            table.switchAutoFilter();
        } else if (action == emo.main.IEventConstants.EVENT_AUTOFILTER_SHOW_ALL) {
            table.showAll();
        } else if (action == 341) {
            emo.doors.CellRange active = table.getSelectVector().get(0);
            table.freeze((Boolean) value ? active.getStartRow() : 0, (Boolean) value ? active.getStartColumn() : 0);
        } else if (action == 342 || action == 343) {
            table.freeze(action == 342 ? 1 : 0, action == 343 ? 1 : 0);
        } else if (action == 31 || action == 32) {
            table.copyCells(action == 32);
        } else if (action == 33) {
            table.pasteCells();
        } else if (action == 351 || action == 352) {
            table.autofit(action == 351);
        } else if (action >= 355 && action <= 358) {
            table.hide(action <= 356, action == 356 || action == 358);
        } else if (action == 345) {
            table.split();
        } else if (action == 242) {
            float[] margins = (float[]) value;
            table.getMediator().method_formatTextMargin(margins[0], margins[1], margins[2], margins[3]);
        } else if (action == 150 || action == 136) {
            table.hideHeadingsOrLines(action == 150, (Boolean) value);
        } else if (action == emo.main.IEventConstants.EVENT_UNDO) {
            table.getModel().getUndoManager().undo(1);
        } else if (action == emo.main.IEventConstants.EVENT_REDO) {
            table.getModel().getUndoManager().redo(1);
        } else if (action == emo.main.IEventConstants.EVENT_ZOOM_ORIGIN) {
            table.setZoom(1);
            // the window reads the zoom back (13) for its percent
            emo.main.YozoApplication.getInstance().performActionFromApplication(13, null);
        } else if (!table.formatShapeText(action, value)) {
            table.formatActiveCell(action, value);
        }
    }
    /**
     * Sets the selected chart's type (156), legend (160, 161), border (162), data labels (163), font
     * (164, 165), its horizontal axis's (166-174) or vertical axis's (175-183) labels, grid lines,
     * tick marks and line; switches its series' rows and columns (541); gives it a style (544).
     */
    private static void setChart(int action, java.lang.Object value) {
        boolean vertical = action >= 175;
        switch (action) {
            case 156:
                emo.chart.control.ChartControl.setChartType((int[]) value);
                break;
            case 160:
                emo.chart.control.ChartControl.setLegendVisible((Boolean) value);
                break;
            case 161:
                emo.chart.control.ChartControl.setLegendPos((Integer) value);
                break;
            case 162:
                emo.chart.control.ChartControl.setAreaBorderVisible((Boolean) value);
                break;
            case 163:
                emo.chart.control.ChartControl.setChartDataLabel((Boolean) value);
                break;
            case 164:
                emo.chart.control.ChartControl.setFontSize(((Number) value).intValue());
                break;
            case 165:
                emo.chart.control.ChartControl.setFontName((String) value);
                break;
            case 166: case 175:
                emo.chart.control.ChartControl.setTickMarkVisble(vertical, (Boolean) value);
                break;
            case 168: case 177:
                emo.chart.control.ChartControl.setMajorGridLineVisble(vertical, (Boolean) value);
                break;
            case 169: case 178:
                emo.chart.control.ChartControl.setMinorGridLineVisble(vertical, (Boolean) value);
                break;
            case 170: case 179:
                emo.chart.control.ChartControl.setMajorTickVisble(vertical, (Boolean) value);
                break;
            case 171: case 180:
                emo.chart.control.ChartControl.setMinorTickVisble(vertical, (Boolean) value);
                break;
            case 167: case 176:
                emo.chart.control.ChartControl.setAxisLabelAngle(vertical, ((Number) value).intValue());
                break;
            case 174: case 183:
                emo.chart.control.ChartControl.setAxisVisible(vertical, (Boolean) value);
                break;
            case 541:
                emo.chart.control.ChartControl.setRowOrColumn(true);
                break;
            case 544:
                emo.chart.control.ChartControl.setChartStyle((Integer) value);
                break;
            default:
                break;
        }
    }
    /** The selected chart was changed: the document counts as changed, the edit is kept for Undo and the grid draws it again (SheetTable.changed). */
    private void chartChanged() {
        table.changed();
    }
    /** While a cell is being edited, the mode that selects the ranges it points at. */
    public java.lang.Object getMode() {
        return table.isEditing() ? new emo.ss.handler.state.SelectMode() : null;
    }
}
