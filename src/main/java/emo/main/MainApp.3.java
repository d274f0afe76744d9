package emo.main;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import com.android.base.action.event.ActionListener;
import com.office.browser.BrowserViewInterFace;
import com.pdfview.listener.DocumentViewListener;
import com.syrotro.ui.cmcc.CopyPasteDialog;
import com.syrotro.weLink.WeLinkUtil;
import emo.commonkit.ObjectTextUtil;
import emo.commonkit.ValueMapper;
import emo.commonkit.drawing.InkConfig;
import emo.doors.DocumentBinder;
import emo.doors.config.DocumentConfig;
import emo.drawing.format.fill.DrawingFill;
import emo.drawing.grid.Sheet;
import emo.drawing.object.DrawObject;
import emo.drawing.object.EditorView;
import emo.drawing.object.ShapeSettings;
import emo.pg.ptext.PUtilities;
import emo.pg.view.PresentationView;
import emo.shape.ObjectView;
import emo.shape.StateEventFactory;
import emo.shape.warp.EditController;
import emo.shape.control.LineFormatHelper;
import emo.shape.control.ObjectFormatHelper;
import emo.shape.control.ShapeFormatHelper;
import emo.shape.model.GeoHelper;
import emo.simpletext.editor.TextEditor;
import emo.ss.beans.tabbar.SheetChoiceSource;
import emo.ss.beans.tabbar.SheetTabBar;
import emo.ss.beans.tabbar.SheetTabBar2;
import emo.ss.beans.tabbar.SheetTabBarHandler;
import emo.ss.beans.tabbar.SpreadsheetTabBar;
import emo.ss.control.SheetControl;
import emo.ss.control.SheetTable;
import emo.ss1.SheetData;
import emo.system.ErrorLog;
import emo.system.PromptDialog;
import emo.text.element.TextPositions;
import emo.wp.control.WordControl;
import emo.wp.control.WordProcessor;
import emo.wp.funcs.find.WpGoto;
import emo.wp.funcs.wpshape.WPShapeMediator;

import java.io.File;

/**
 * 应用程序主窗口
 */
public class MainApp extends FrameLayout implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, ActionListener, DocumentViewListener {

    /**
     * Exported to PNG by code 257 only when it is a PresentationView.
     */
    private View activeView;

    /**
     * 是否横屏
     */
    public boolean isHorizontal;

    /**
     * 墨迹工具
     */
    private InkConfig isfKit;

    /**
     * 图形对象处理
     */
    private EditController shapeMediator;

    /**
     * 隐藏墨迹标识
     */
    private boolean hideInk;

    /**
     * 应用文档类型
     */
    private int applicationType = -1;

    /**
     * 数据绑定器
     */
    private DocumentBinder activeBinder;

    /**
     * 应用控制层
     */
    private ApplicationPane iControl;

    /**
     * 修订当前状态
     */
    private int reviseStatus = -2;

    /**
     * 修订标志位
     */
    private boolean reviseFlag;

    /**
     * 手写是否刷新标志
     */
    private boolean inkUpdateFlag = true;

    /**
     * 拆分控制
     */
    public int is_split_control = -1;

    /**
     * Reset to false when ink drawing starts with code 443 or stops with code 402.
     */
    public boolean is_isf_stop = false;

    /**
     * 视图模式
     */
    private int viewMode;

    /**
     * viewHeight is iHeight less the toolbar and status bar heights. It is recomputed when code
     * 387 sets the toolbar height.
     */
    private int iHeight;
    private int viewHeight;
    private int toolbarHeight;
    private int statusBarHeight;

    private MultiTouchGestureHelper multiTouchGestureHelper;

    /**
     * 图表数据源选择
     */
    private SheetChoiceSource choiceDataSource;

    private PresentationView pview;
    private RelativeLayout formulaToolbarContainer;
    /**
     * 底部工作表选项卡工具条
     */
    private SpreadsheetTabBar spreadsheetTabBar = null;

    /**
     * phone端的
     */
    private SheetTabBar2 sheetTabBarPhone = null;

    /**
     * pad-pc的sheetTabBar
     */
    private SheetTabBar sheetTabBarPadPro = null;

    /**
     * 浏览器视图
     */
    private BrowserViewInterFace browserView;
    /**
     * 是否切换过工作表
     */
    private boolean isSwitchSheet = false;

    /**
     * Any choice moves a spreadsheet's selection to the first cell and closes the dialog. The
     * choice index is ignored, and in other views the dialog stays open.
     */
    private PromptDialog.OnChooseListener listener = new PromptDialog.OnChooseListener() {
        @Override
        public void onChoose(int which) {
            View view = MainApp.getInstance().getApplicationPane().getView();
            if (view instanceof SheetTable) {
                ((SheetTable) view).getSelectBorder().moveTo(0, 0);
                MainApp.getInstance().dialogHide();
            }
        }
    };

    /**
     * Dispatches an action code with its argument. Cases that end in return are handled here
     * alone. Cases that end in break, and any code with no case here, are then also passed to the
     * application pane when one is set. Any exception, including a cast of obj to the wrong type,
     * is logged, and the pass-on is then skipped.
     */
    public void actionEvent(int i, Object obj) {
        try {
            switch (i) {
                case 17:
                    if (obj instanceof DrawingFill) {
                        pview.getPresentation().applyFill((DrawingFill) obj);
                    }
                    break;
                case 18: {
                    final File file1 = (File) obj;
                    // Only a directory starts the export, and a plain file is ignored. The export
                    // runs on a new thread, so this call does not wait for it.
                    if (file1.isDirectory()) {
                        new Thread() {
                            @Override
                            public void run() {
                                FileHelper.getAllBitMapToDir(getActivePane(), file1, 0);
                            }
                        }.start();
                    }
                    break;
                }
                case 23:
                    // While the browser view is shown, the gesture animator is left alone.
                    if (browserView == null || !browserView.isShown()) {
                        multiTouchGestureHelper.startZoomAnimator();
                    }
                    return;
                case 24: {
                    float value = (Float) obj;
                    if (browserView != null && browserView.isShown()) {
                        // Zoom arrives as a factor and the browser takes a percent, so 1.5 becomes
                        // 150.
                        browserView.setZoomValue(value * 100);
                    } else {
                        multiTouchGestureHelper.updateZoomAnimator(value);
                    }
                    return;
                }
                case 25: {
                    float limitFitValue = (Float) obj;
                    if (browserView != null && browserView.isShown()) {
                        browserView.setZoomValue(limitFitValue * 100);
                        // The shown value is rounded to a whole percent: 1.234 becomes 123.4, then
                        // 123.
                        setZoomValue(Math.round(limitFitValue * 100));
                    } else {
                        multiTouchGestureHelper.stopZoomAnimator(limitFitValue);
                    }
                    return;
                }
                case 38:
                    if (iControl != null) {
                        int[] tmpArrays = new int[3];
                        // Only the first two values of obj are read and the third is always 1, so
                        // obj needs at least two elements.
                        tmpArrays[0] = ((int[]) obj)[0];
                        tmpArrays[1] = ((int[]) obj)[1];
                        tmpArrays[2] = 1;
                        // The pane gets code 38 once, with the rebuilt array rather than obj,
                        // because this case returns instead of breaking.
                        iControl.actionEvent(i, tmpArrays);
                    }
                    return;
                case 39:
                    if (iControl != null) {
                        // Code 38 goes straight to the pane with a fixed array, bypassing the
                        // rebuilding done in case 38.
                        iControl.actionEvent(38, new int[]{8, 0, 7});
                        if (obj != null) {
                            // These nested calls go through this same method. Codes 58 and 124
                            // have no case here, so they reach the pane through the final pass-on.
                            actionEvent(58, (int) ((float[]) obj)[0]);
                            actionEvent(124, ((float[]) obj)[1]);
                        }
                    }
                    return;
                case 83:
                    shapeMediator.setShapeFillAlpha((Integer) obj);
                    return;
                case 84:
                    shapeMediator.setShapeFillColor((Integer) obj);
                    return;
                case 85: {
                    int[] fillValues = (int[]) obj;
                    shapeMediator.setShapeFillColorAndAlpha(fillValues[0], fillValues[1]);
                    return;
                }
                case 91:
                    shapeMediator.setShapeHasLine((Boolean) obj);
                    return;
                case 92:
                    shapeMediator.setShapeLineColor((Integer) obj);
                    return;
                case 93:
                    shapeMediator.setShapeLineWidth((Float) obj);
                    return;
                case 94:
                    shapeMediator.setShapeLineDash((Integer) obj);
                    return;
                case 95:
                    LineFormatHelper.clearLine(shapeMediator);
                    return;
                case 96:
                    LineFormatHelper.setLineStyle(shapeMediator, (Integer) obj);
                    return;
                case 97: {
                    // 1、2 对应纵向 -1、1，3、4 对应横向 -1、1
                    int direction = (Integer) obj;
                    // Values outside 1 to 4 leave both axes at 0. For example, 3 gives horizontal
                    // -1 and vertical 0.
                    int horizontal = direction == 3 ? -1 : direction == 4 ? 1 : 0;
                    int vertical = direction == 1 ? -1 : direction == 2 ? 1 : 0;
                    LineFormatHelper.setLineValues(shapeMediator, horizontal, vertical);
                    return;
                }
                case 98:
                    LineFormatHelper.setLineValues(shapeMediator, ValueMapper.map((Integer) obj), -1);
                    return;
                case 99:
                    LineFormatHelper.resetLine(shapeMediator);
                    return;
                case 100:
                    ShapeFormatHelper.clearFormat(shapeMediator);
                    return;
                case 101:
                    ShapeFormatHelper.setFormatType(shapeMediator, (Integer) obj);
                    return;
                case 102:
                    ShapeFormatHelper.setFormatStyle(shapeMediator, (Integer) obj);
                    return;
                case 103:
                    ShapeFormatHelper.setFormatValue(shapeMediator, 6, (Float) obj);
                    return;
                case 104:
                    ShapeFormatHelper.setFormatColor(shapeMediator, (Integer) obj);
                    return;
                case 105:
                    ShapeFormatHelper.setFormatEnabled(shapeMediator, (Boolean) obj);
                    return;
                case 106:
                    ShapeFormatHelper.setFormatDirection(shapeMediator, (Integer) obj);
                    return;
                case 107:
                    ShapeFormatHelper.setFormatOffset(shapeMediator, (Integer) obj);
                    return;
                case 108:
                    ShapeFormatHelper.setFormatLevel(shapeMediator, (Integer) obj);
                    return;
                case 109:
                    ShapeFormatHelper.setFormatValues(shapeMediator, ValueMapper.map((Integer) obj), -1);
                    return;
                case 153:
                    // A null argument means do not close after saving. Case 274 relies on this
                    // when it passes null.
                    if (obj == null) {
                        obj = false;
                    }
                    if (WeLinkUtil.isWeLinkFile(getFilePath())) {
                        String action = WeLinkUtil.getInstance().getCurrentType();
                        if (action == null) {
                            action = "cn.wps.moffice.broadcast.AfterSaved";
                        }
                        // Any WeLink action other than the after-saved broadcast forces a close
                        // after saving. With the after-saved action, obj decides. A null current
                        // type counts as after-saved.
                        Boolean closeAfterSave = !"cn.wps.moffice.broadcast.AfterSaved".equals(action)
                                ? Boolean.TRUE : (Boolean) obj;
                        saveWriteData(closeAfterSave, getFilePath(), action);
                    } else {
                        saveWriteData((Boolean) obj, getFilePath(), null);
                    }
                    return;
                case 154:
                    if (activeBinder == null) return;
                    saveMsAs(false, obj.toString());
                    return;
                case 155: {
                    // The image-loading flag is set to false for the export and back to true after
                    // it. App types 0, 1 and 2 export as sheet, word and presentation; any other
                    // type writes nothing.
                    setNoThreadLoadImage(false);
                    File file = (File) obj;
                    switch (getAppType()) {
                        case 0:
                            FileHelper.saveXlsToPdf(getActivePane(), file, 0, null);
                            break;
                        case 1:
                            FileHelper.saveWordToPdf(getActivePane(), file, null);
                            break;
                        case 2:
                            FileHelper.savePptToPdf(getActivePane(), file, null);
                            break;
                        default:
                            break;
                    }
                    setNoThreadLoadImage(true);
                    break;
                }
                case 332:
                    // Codes 332, 333 and 334 set view mode 0, 1 and 2. Only the first two refresh
                    // the desk tab bar.
                    viewMode = 0;
                    if (SystemConfig.DESK && sheetTabBarPadPro != null) {
                        sheetTabBarPadPro.updateViewMode();
                    }
                    break;
                case 333:
                    viewMode = 1;
                    if (SystemConfig.DESK && sheetTabBarPadPro != null) {
                        sheetTabBarPadPro.updateViewMode();
                    }
                    break;
                case 334:
                    viewMode = 2;
                    break;
                case 371:
                    if (obj != null) {
                        ((DrawObject) obj).setLocked(true);
                    }
                    break;
                case 372:
                    if (obj != null) {
                        ((DrawObject) obj).setLocked(false);
                    }
                    break;
                case 389: {
                    packSolidObject(false);
                    SheetTable sheetTableInit = getActiveTable();
                    if (sheetTableInit != null) {
                        sheetTableInit.getSheetTabBar().setSelectSheet((String) obj);
                    }
                    break;
                }
                case 390:
                    // The tab is added to every bar that exists. Only the phone and desk bars
                    // record that a sheet switch took place.
                    if (spreadsheetTabBar != null)
                        spreadsheetTabBar.addTab((String) obj);

                    if (SystemConfig.PHONE && sheetTabBarPhone != null) {
                        sheetTabBarPhone.addTab((String) obj);
                        isSwitchSheet = true;
                    }
                    if (SystemConfig.DESK && sheetTabBarPadPro != null) {
                        sheetTabBarPadPro.addTab((String) obj);
                        isSwitchSheet = true;
                    }
                    break;
                case 391: {
                    packSolidObject(false);
                    SheetTable sheetTableMark = getActiveTable();
                    if (sheetTableMark != null) {
                        sheetTableMark.getSheetTabBar().insertSheet((Sheet) null);
                        updateUndo(true);
                    }
                    break;
                }
                case 392: {
                    SheetTable sheetTable = getActiveTable();
                    if (sheetTable != null) {
                        sheetTable.getSheetTabBar().renameSheet();
                        updateUndo(true);
                    }
                    break;
                }
                case 393: {
                    packSolidObject(false);
                    SheetTable sheetTable1 = getActiveTable();
                    if (sheetTable1 != null) {
                        sheetTable1.getSheetTabBar().deleteSheet();
                        updateUndo(true);
                    }
                    break;
                }
                case 394: {
                    SheetTable sheetTable = getActiveTable();
                    if (sheetTable != null && obj != null) {
                        sheetTable.getSheetTabBar().setUnHideSheet((String) obj);
                    }
                    if (SystemConfig.DESK && sheetTabBarPadPro != null) {
                        sheetTabBarPadPro.refreshTabs();
                    }
                    break;
                }
                case 395: {
                    packSolidObject(true);
                    SheetTable sheetTable = getActiveTable();
                    if (sheetTable != null) {
                        sheetTable.getSheetTabBar().hideSheet();
                        updateUndo(true);
                    }
                    break;
                }
                case 396: {
                    SheetTable sheetTable = getActiveTable();
                    if (sheetTable != null) {
                        SheetTabBarHandler sheetTabBar = sheetTable.getSheetTabBar();
                        // The spreadsheet bar is refreshed by index, while the phone and desk bars
                        // are refreshed by name.
                        if (spreadsheetTabBar != null) {
                            spreadsheetTabBar.refreshTab(sheetTabBar.getSheetIndex((String) obj));
                        }
                        if (sheetTabBarPhone != null) {
                            sheetTabBarPhone.refreshTab(true, (String) obj);
                        }
                        if (SystemConfig.DESK && sheetTabBarPadPro != null) {
                            sheetTabBarPadPro.refreshTab(true, (String) obj);
                        }
                        updateUndo(true);
                    }
                    break;
                }
                case 397: {
                    SheetTable sheetTable = getActiveTable();
                    if (sheetTable != null) {
                        sheetTable.getSheetTabBar().moveSheet();
                        if (SystemConfig.DESK && sheetTabBarPadPro != null) {
                            sheetTabBarPadPro.refreshTabs();
                        }
                    }
                    break;
                }
                case 401:
                    CopyPasteDialog.closeCopyPasteInstance();
                    break;
                case 402:
                    is_isf_stop = false;
                    packSolidObject(true);
                    isfKit.setDrawingEnabled(false);
                    break;
                case 403:
                    packSolidObject(false);
                    break;
                case 404:
                    return;
                case 425:
                    // Leaving full screen sets view mode 1, and entering it sets 0.
                    setFullScreen(false);
                    viewMode = 1;
                    break;
                case 426:
                    setFullScreen(true);
                    viewMode = 0;
                    break;
                case 429:
                    processDialogShow();
                    break;
                case 430:
                    processDialogDismiss();
                    break;
                case 434: {
                    int drawMode = (Integer) obj;
                    // Draw mode 0 maps to ink mode 4 and 1 maps to 5. Other values leave the mode
                    // unchanged.
                    if (drawMode == 0) {
                        isfKit.setDrawMode(4);
                    } else if (drawMode == 1) {
                        isfKit.setDrawMode(5);
                    }
                    return;
                }
                case 435:
                    return;
                case 436:
                    isfKit.setPenColor((Integer) obj);
                    return;
                case 437:
                    isfKit.setPenWidth((Integer) obj);
                    return;
                case 438:
                    isfKit.setPenType(1);
                    return;
                case 439:
                    return;
                case 443:
                    viewMode = 2;
                    is_isf_stop = false;
                    isfKit.startDrawing();
                    // The ink layer gets the ink list of the active sheet, the word shapes or the
                    // slides. Each binding needs both the matching type and the matching control;
                    // otherwise the layer keeps its previous list.
                    if (this.applicationType == 0 && iControl instanceof SheetControl) {
                        isfKit.getInkLayer().setObjectList(((SheetData) ((SheetTable) iControl.getView()).getActiveSheet()).getInkList());
                    }
                    if (this.applicationType == 1 && iControl instanceof WordProcessor) {
                        isfKit.getInkLayer().setObjectList(((WPShapeMediator) shapeMediator).getList());
                    }
                    if (this.applicationType == 2 && iControl instanceof PresentationView) {
                        setPGIsfList();
                    }
                    return;
                case 444:
                    is_split_control = (Integer) obj;
                    return;
                case 445:
                    setSwitchPgView(true);
                    return;
                case 446:
                    setSwitchPgView(false);
                    return;
                /*改变修订状态*/
                case 465:
                    reviseFlag = (Boolean) obj;
                    break;
                case 466:
                    setReviseStatus(0);
                    return;
                case 467:
                    quitRevise();
                    return;
                case 468:
                    DocumentConfig.setValue((String) obj);
                    break;
                case 470:
                    reviseStatus = (Integer) obj;
                    break;
                case 471:
                    // This works as a toggle: an active revision session is ended, otherwise
                    // revision starts with the given status.
                    if (isTrackRevisions()) {
                        quitRevise();
                    } else {
                        setReviseStatus((Integer) obj);
                    }
                    return;
                case 474:
                    inkUpdateFlag = (Boolean) obj;
                    return;
                case 484: {
                    long index1 = (Long) obj;
                    WpGoto.setCurrentCaretForDocumentTree((WordControl) ((WordProcessor) iControl).getView(), index1);
                }
                // 继续执行 475 的处理
                case 475:
                    PromptDialog.show((Context) obj, "w1_not_supported_operate", listener);
                    processDialogShow();
                    break;
                case 485:
                    return;
                case 491:
                    return;
                case 492: {
                    // With no document, or when the target file cannot be written, the app closes
                    // and the application gets 427 instead of a save.
                    if (activeBinder == null) {
                        closeApp();
                        YozoApplication.getInstance().performActionFromApplication(427, null);
                        return;
                    }
                    final String filePath = obj.toString();
                    if (!FileHelper.canWrite(new File(filePath))) {
                        closeApp();
                        YozoApplication.getInstance().performActionFromApplication(427, null);
                        return;
                    }
                    // The revision status is reset and code 463 is sent before the save. Case 499
                    // saves without these steps.
                    setReviseStatus(0);
                    actionEvent(463, 0);
                    saveMsAs(true, obj.toString());
                    return;
                }
                case 524: {
                    // true flips with type 1 and false with type 0. Case 525 uses 2 and 3 for the
                    // same choice.
                    int flipType = (Boolean) obj ? 1 : 0;
                    getActiveMediator().method_flip(flipType);
                    break;
                }
                case 525:
                    getActiveMediator().method_flip((Boolean) obj ? 2 : 3);
                    break;
                case 539:
                    formulaToolbarContainer.setVisibility((Boolean) obj ? View.VISIBLE : View.GONE);
                    break;
                case 540: {
                    DrawObject[] selectedObjects = shapeMediator.getSelectedObjects();
                    // Once any object is selected, text editing of the first one is the only
                    // action taken. The cell and word branches below run only when nothing is
                    // selected.
                    if (selectedObjects != null && selectedObjects.length > 0) {
                        DrawObject drawObject = selectedObjects[0];
                        if (ObjectTextUtil.isTextEditable(drawObject)) {
                            getInstance().getActiveMediator().getView().beginEdit();
                            if (drawObject.hasTextContent()) {
                                TextEditor activeEditor = PUtilities.getActiveEditor();
                                // The caret goes to the start of the paragraph that holds the
                                // current selection start.
                                long startOffset = TextPositions.getParagraph(activeEditor.getSelectionStart(),
                                        activeEditor.getDocument()).getStartOffset();
                                activeEditor.getCaret().moveDot(startOffset, false);
                            }
                        }
                        break;
                    }
                    // Type 0 resumes an open cell edit or opens one at the active cell. Type 1
                    // passes the request to the pane as 566.
                    if (applicationType == 0) {
                        SheetTable activeTable = getActiveTable();
                        if (activeTable.isCellEditing()) {
                            activeTable.resumeCellEditing();
                        } else {
                            activeTable.startCellEditing(activeTable.getActiveRow(), activeTable.getActiveColumn(),
                                    true, false, true);
                        }
                    } else if (applicationType == 1) {
                        iControl.actionEvent(566, null);
                    }
                    break;
                }
                case 553:
                    if (obj != null) {
                        showSheetTabBar((Boolean) obj);
                    }
                    break;
                case 554:
                    hideSheetTabBar();
                    break;
                case 555:
                    if (obj != null && shapeMediator.getView().getAppType() == 0) {
                        if (!(Boolean) obj) {
                            // When obj is false, the picked range and its orientation are applied:
                            // series in rows give 1, otherwise 2. When obj is true, editing starts
                            // with type 1 and an empty range. Nothing happens unless the view's
                            // app type is 0.
                            int seriesType = choiceDataSource.isSeriesInRows() ? 1 : 2;
                            String range = choiceDataSource.getRangeText();
                            shapeMediator.editChartDataSource((Boolean) obj, seriesType, range);
                        } else {
                            shapeMediator.editChartDataSource((Boolean) obj, 1, "");
                        }
                        showChartDataChoiceView((Boolean) obj);
                    }
                    break;
                case 556:
                    if (obj != null) {
                        String range = (String) obj;
                        // The table gets the range as given. Only the text in the data source gets
                        // a leading "=", so "A1:B4" shows as "=A1:B4" and "=A1:B4" stays
                        // unchanged.
                        getActiveTable().setCurrentSelectRange(range);
                        if (!range.startsWith("=")) {
                            range = "=" + range;
                        }
                        choiceDataSource.setRangeText(range);
                    }
                    break;
                case 557:
                    // Cancelling acts only while chart data is being chosen; otherwise the code is
                    // just passed on.
                    if (getActiveTable() != null && getActiveTable().isChoosingChartData()) {
                        shapeMediator.editChartDataSource(false, -1, null);
                        showChartDataChoiceView(false);
                    }
                    break;
                case 579:
                    gotoPage((Integer) obj);
                    break;
                case 580:
                    skipPage((Boolean) obj);
                    return;

                /*保存图片*/
                case 581:
                    new SaveObjectAsImageTask().execute(new Void[0]);
                    break;

                case 595:
                    removeLongPictureView();
                    break;
                case 596:
                    hideLongPictureProgressBar();
                    break;
                case 597:
                    saveLongPicOrSinglePic();
                    break;
                case 604: {
                    EditController activeMediator = getActiveMediator();
                    ObjectFormatHelper.applyToObjects(activeMediator, activeMediator.getSelectedObjects(), (Integer) obj);
                    break;
                }
                case 605: {
                    EditController activeMediator = getActiveMediator();
                    ObjectFormatHelper.applyValueToObjects(activeMediator, activeMediator.getSelectedObjects(), (Integer) obj);
                    break;
                }
                case 606:
                    pview.getManager().getCurrentView().fireStateChangeEvent(StateEventFactory.create(shapeMediator.getView(),
                            pview.getManager().getCurrentView().getCurrentObjects(), false, 147));
                    break;
                case 6:
                    return;
                case 13:
                    if (browserView != null && browserView.isShown()) {
                        // Unlike cases 24 and 25, the value goes to the browser as given, without
                        // scaling by 100.
                        browserView.setZoomValue((Float) obj);
                    }
                    break;
                case 20: {
                    float angle = (Float) obj;
                    EditController activeMediator = getActiveMediator();
                    DrawObject[] selectedObjects = activeMediator.getSelectedObjects();
                    // Rotation applies only when exactly one object is selected.
                    if (selectedObjects != null && selectedObjects.length == 1) {
                        activeMediator.method_rotate(angle);
                    }
                    break;
                }
                case 44:
                    if (shapeMediator != null) {
                        DrawObject[] drawObjects = shapeMediator.getSelectedObjects();
                        // A null selection counts as none.
                        int selectCount = drawObjects == null ? 0 : drawObjects.length;
                        for (int k = 0; k < selectCount; k++) {
                            ((GeoHelper) drawObjects[k]).setHighlighted(false);
                        }
                    }
                    return;
                case 65:
                    return;
                case 87:
                    ObjectFormatHelper.applyFormat(getActiveMediator(), obj);
                    return;
                // Codes 149 and 330 share this handling. Word documents send 148 to the pane and
                // presentations switch to mode 0; both return without the pass-on.
                case 149:
                case 330:
                    if (applicationType == 1) {
                        iControl.actionEvent(148, null);
                    } else if (applicationType == 2) {
                        ((PresentationView) iControl.getView()).getManager().changeMode(0, false);
                    }
                    return;
                case 244:
                    onToolBarClick(308, null);
                    return;
                case 257:
                    if (activeView instanceof PresentationView) {
                        FileHelper.savePGToImage((PresentationView) activeView, "png");
                    }
                    return;
                case 274:
                    if (FileHelper.isEdit(activeBinder)) {
                        // An editable document is saved with a null argument, which case 153
                        // treats as no close. Otherwise the file is mailed.
                        actionEvent(153, null);
                    } else {
                        sendMail();
                    }
                    return;
                case 282:
                    dialogHide();
                    // For WeLink files the close is broadcast and the application gets 428. The
                    // toolbar close action with an empty rectangle is used only for other files.
                    if (WeLinkUtil.isWeLinkFile(getFilePath())) {
                        Bundle bundle = WeLinkUtil.getCloseBundle(getFilePath());
                        WeLinkUtil.sendBroadCastToWeLink(getContext(), "cn.wps.moffice.broadcast.AfterClosed", bundle);
                        YozoApplication.getInstance().performActionFromApplication(428, null);
                        return;
                    }
                    onToolBarClick(307, new Rect(0, 0, 0, 0));
                    return;
                case 323:
                    showGotoPageDialog();
                    return;
                case 377:
                    if (obj != null && shapeMediator != null) {
                        Object[] vlaues = (Object[]) obj;
                        shapeMediator.okForMultObjects((DrawObject) vlaues[0], (Boolean) vlaues[1]);
                    }
                    break;
                case 387:
                    toolbarHeight = Integer.parseInt(obj.toString());
                    // With iHeight 1920, a toolbar of 120 and a status bar of 60, the view gets
                    // 1740. obj must print as a whole number; anything else throws and is logged.
                    viewHeight = iHeight - toolbarHeight - statusBarHeight;
                    break;
                case 399: {
                    SheetTable sheetTable = getActiveTable();
                    if (sheetTable != null) {
                        sheetTable.getSheetTabBar().copySheet();
                    }
                    break;
                }
                case 409: {
                    int pgn_listener = (Integer) obj;
                    // The slide number goes to the presentation and to the browser view, whichever
                    // of them is present.
                    if (pview != null) {
                        PUtilities.changeSlideNo(pview.getPresentation(), pgn_listener);
                    }
                    if (browserView != null) {
                        browserView.setPageIndex(pgn_listener);
                    }
                    break;
                }
                case 411:
                    resizeView((Integer) obj);
                    break;
                case 414:
                    setViewStatusInSSselectRange((Boolean) obj);
                    break;
                case 448:
                    setTitleIndex((Integer) obj);
                // Case 448 has no break, so after the title index is set the view is also
                // refreshed. Both cases return without the pass-on.
                case 454:
                    ((PresentationView) iControl).getManager().refreshView();
                    return;
                case 451:
                    setStyleFontsize((Integer) obj);
                    return;
                case 487:
                    // Orientation value 2 means horizontal, and any other value means not
                    // horizontal.
                    isHorizontal = (Integer) obj == 2;
                    return;
                case 495:
                    hideInk = (Boolean) obj;
                    // Hiding ink also ends the revision session.
                    if (hideInk) {
                        quitRevise();
                    }
                    return;
                case 489:
                    return;
                case 499: {
                    if (activeBinder == null) {
                        closeApp();
                        YozoApplication.getInstance().performActionFromApplication(427, null);
                        return;
                    }
                    final String filePath3 = obj.toString();
                    if (!FileHelper.canWrite(new File(filePath3))) {
                        closeApp();
                        YozoApplication.getInstance().performActionFromApplication(427, null);
                        return;
                    }
                    saveMsAs(true, obj.toString());
                    return;
                }
                case 502: {
                    float[] sizes = (float[]) obj;
                    float width = sizes[0];
                    float height = sizes[1];
                    // A negative size leaves that dimension unchanged. {200, -1} sets only the
                    // width, and two negatives change nothing.
                    if (width >= 0 && height >= 0) {
                        shapeMediator.formatAutoShapeWidthAndHeight(width, height);
                    } else if (width >= 0) {
                        shapeMediator.formatAutoShapeWidth_Height(true, width);
                    } else if (height >= 0) {
                        shapeMediator.formatAutoShapeWidth_Height(false, height);
                    }
                    break;
                }
                case 522:
                    if (spreadsheetTabBar != null) {
                        spreadsheetTabBar.setTabsEnabled((Boolean) obj);
                    }
                    if (SystemConfig.PHONE && sheetTabBarPhone != null) {
                        sheetTabBarPhone.setTabsEnabled((Boolean) obj);
                    }
                    if (SystemConfig.DESK && sheetTabBarPadPro != null) {
                        sheetTabBarPadPro.setTabsEnabled((Boolean) obj);
                    }
                    break;
                case 532:
                    clearPgNoteViewFocus();
                    return;
                case 565: {
                    SheetTable activeTable = getActiveTable();
                    EditorView view = shapeMediator.getView();
                    if (activeTable != null) {
                        activeTable.stopEditing();
                    }
                    if (view != null) {
                        view.isEditing();
                    }
                    return;
                }
                case 569:
                    // Clipping is toggled only where the shape settings allow it. Listeners then
                    // get a change event for the selected objects.
                    if (ShapeSettings.DEFAULT.canClipPicture()) {
                        EditorView view = shapeMediator.getView();
                        view.setPictureClip(!view.isPictureClip());
                        shapeMediator.fireChangeEvent(shapeMediator.getSelectedObjectsAndComment(2), -1);
                    }
                    break;
                case 574: {
                    DrawObject[] currentObjects = ((ObjectView) ((SheetTable) getActivePane()).getMediator().getView())
                            .getCurrentObjects();
                    boolean enabled = (Boolean) obj;
                    for (DrawObject drawObject : currentObjects) {
                        // Turning protection off also unlocks locked objects. Turning it on leaves
                        // the lock state as it was.
                        if (drawObject.isLocked() && !enabled) {
                            drawObject.setLocked(false);
                        }
                        drawObject.setProtected(enabled);
                    }
                    break;
                }
                case 602:
                    longPicShareViewShow();
                    break;
                case 614:
                    pview.getNormalView().setSelectedSlide((Integer) obj);
                    break;
                case 616:
                    if (isfKit != null) {
                        isfKit.refresh();
                    }
                    break;
                case 641:
                    if (shapeMediator != null && shapeMediator.getView() != null
                            && shapeMediator.getView() instanceof ObjectView) {
                        ((ObjectView) shapeMediator.getView()).requestFocus();
                    }
                    break;
                default:
                    break;
            }
            // Reached only by break, since every return above skips this step. A code that the
            // pane also needs must break, not return.
            if (iControl != null) {
                iControl.actionEvent(i, obj);
            }
        } catch (Exception e) {
            // Logging is the only handling, so the action is dropped and the caller gets no
            // signal.
            ErrorLog.print(e);
        }
    }
}
