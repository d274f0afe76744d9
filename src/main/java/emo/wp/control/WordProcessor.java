/*
 * Hosts one word-processing document inside an Android editor view and routes numeric commands and
 * queries from the surrounding application to it. The constructors build or adopt a document
 * model, create the WordControl editor for it, and take the shape mediator and shape model from
 * that editor. actionEvent sends each command id to the editor's action manager, the shape
 * mediator, ChartControl, or the find, protection and revision helpers. getActionValue and
 * getApplicationInfo answer state queries, mostly with the same ids. Some commands write fields
 * that later queries read back, such as the find-all offsets, the last find result and the view
 * state. dispose tears down the editor and the document, then clears the static caches through
 * releaseAll.
 */
package emo.wp.control;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import emo.api.shape.DrawObject;
import emo.api.shape.Mediator;
import emo.api.shape.ShapeView;
import emo.api.table.model.ICell;
import emo.api.table.model.ITable;
import emo.doc.io.load.LoadParams;
import emo.api.text.editor.Caret;
import emo.api.text.editor.EditorPane;
import emo.api.text.view.RootView;
import emo.chart.control.ChartCommage;
import emo.chart.control.ChartControl;
import emo.chart.control.VChart;
import emo.chart.control.VTitle;
import emo.chart.model.ChartContent;
import emo.commonkit.ColorManager;
import emo.commonkit.ObjectTextUtil;
import emo.commonkit.font.FontCache;
import emo.commonkit.font.FontLoader;
import emo.commonkit.ink.InkStroke;
import emo.commonkit.ink.InkUtil;
import emo.core.ModelLookup;
import emo.doors.PropertySet;
import emo.doors.common.DoorsConfig;
import emo.doors.undo.UndoableDocument;
import emo.ftable.util.EditorSelectionState;
import emo.ftable.util.TableBorderUtil;
import emo.ftable.util.TableLocator;
import emo.graphics.ShapeEvent;
import emo.graphics.control.MainMediator;
import emo.graphics.control.ShapeCache;
import emo.graphics.control.ShapeHelper;
import emo.graphics.control.ShapeQuery;
import emo.graphics.control.TextMarginUtil;
import emo.graphics.shape.ChartShape;
import emo.graphics.shape.ShapeTypes;
import emo.main.ApplicationPane;
import emo.main.MainApp;
import emo.main.ProgressDialogUtil;
import emo.main.YozoApplication;
import emo.pg.control.PGPasteHandler;
import emo.pg.model.PresentationModel;
import emo.simpletext.base.ObjectLocator;
import emo.simpletext.base.zoom.ViewZoomData;
import emo.simpletext.control.SheetManager;
import emo.simpletext.control.TextCaret;
import emo.simpletext.editor.TextEditor;
import emo.simpletext.control.ToolbarKeys;
import emo.simpletext.control.action.ActionCache;
import emo.simpletext.model.AttributeSet;
import emo.simpletext.model.STAttrStyleManager;
import emo.simpletext.model.edit.undo.UndoSupport;
import emo.ss.model.fonts.FontNames;
import emo.system.config.SystemOptions;
import emo.system.link.ClipBoard;
import emo.table.control.FTTableActionManager;
import emo.table.control.FTTableHelper;
import emo.table.control.FTTableState;
import emo.tablekit.TableInitParams;
import emo.tablekit.format.FormatCache;
import emo.tablekit.format.TableBorder;
import emo.wp.funcs.FUtilities;
import emo.wp.funcs.comment.CommentHandler;
import emo.wp.funcs.find.FindAllHighlighter;
import emo.wp.funcs.find.FindHandler;
import emo.wp.funcs.wpshape.WPShapeMediator;
import emo.wp.funcs.wpshape.WPShapeModel;
import emo.wp.funcs.wpshape.WPShapeUtil;
import emo.wp.list.numbering.NumberingCache;
import emo.wp.list.numbering.NumberingHandler;
import emo.wp.model.ModelCache;
import emo.wp.model.WPAttrStyleManager;
import emo.wp.model.WPDocument;
import emo.wp.model.cache.ListCache;
import emo.wp.model.cache.StyleCache;
import emo.wp.stat.WordCount;
import emo.wp.stat.format.FormatInfo;
import emo.wp.view.ExtendedRootView;
import emo.wp.view.HeaderFooterRootView;
import emo.wp.view.LayoutCache;
import emo.wp.view.PageView;
import emo.wp.view.RevisionMark;
import emo.wp.view.ScaleUtils;
import emo.wp.view.WordRootView;
import emo.wp.view.ZoomScroller;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Implements both pane interfaces with a single editor. getFirstEditor and getSecondEditor return
 * null and isSingleEditor returns true, so restoreCaretForced returns early when the pane found
 * for an editor is one of these.
 */
public class WordProcessor extends WordPane implements EditorPane, ApplicationPane {
	
	/**
	 * The only editor this pane owns; every command and query goes through it, and dispose sets it
	 * to null.
	 */
	private WordControl editorView; // 编辑区
	private LoadParams document; // 当前文档
	/**
	 * Filled by command 68 with start,end pairs, so [10, 15, 30, 35] holds two matches. Query 68
	 * returns size / 2 and getCurrentFindIndex scans the pairs.
	 */
	private Vector<Long> selectionOffsets; // 查找全部得到的高亮区域偏移量，开始与结束偏移量两两一组
	/**
	 * Written by both the backward (70) and forward (71) find commands and returned for query ids
	 * 70 and 71, so it holds the outcome of whichever of the two ran last.
	 */
	private boolean findBackwardResult; // 查找替换对话框查找的执行结果
	private WPShapeMediator shapeMediator;
	private WPShapeModel shapeModel;
	private boolean active; // 激活状态
	/**
	 * Starts at 333. Only events 332, 333, 334, 425 and 426 change it (the last two reset it to
	 * 333), and getViewState returns it unchanged.
	 */
	private int viewState = 333; // 视图状态
	/**
	 * Created on the first word-count query and reused by every later one.
	 */
	private AttributeSet charCountAttrs;//新建统计字数所要设置的属性
	/**
	 * Called at the end of command 13 with the zoom ratio and the vertical scroll change; while it
	 * is null, no notification is sent.
	 */
	private ZoomListener2 zoomListener;
	private MainApp mainApp;
	
	/**
	 * Receives zoom as the ratio of new to old zoom, so going from 100% to 150% gives 1.5.
	 * foldHeightScrollY is the new scroll Y minus the scroll Y at the time of the call.
	 */
	public static interface ZoomListener2{
		public void onZoom(float zoom, int foldHeightScrollY);
	}

	/**
	 * 初始化
	 * 
	 * @param mainApp
	 *            MainApp
	 * @param prop
	 *            PropertySet
	 */
	public WordProcessor(MainApp mainApp, PropertySet prop) {
		// The clipboard is set up from the application context before the document exists, ahead
		// of any copy or paste command.
		ClipBoard.init(mainApp.getContext());
		// 1.新建一个空文档模型
		document = SheetManager.getDocManager().getDocument(prop);
		// 设置文档为word文档
		document.setContentType(0);
		// The content type, open view type, document type and editor type are all set to 0 before
		// the editor is created, the same sequence newDocument runs.
		STAttrStyleManager styleManager = document.getAttributeStyleManager();
		styleManager.setOpenDocViewType(0);
		// Fonts are bound to this document first, then the system fonts are loaded and the default
		// font is set; both creation paths keep this order.
		FontLoader.bindDocument(document);
		FontLoader.loadSystemFonts();
		FontLoader.initDefaultFont();
		// 设置文档类型
		((WPDocument) document).setDocumentType(0);
		styleManager.setEditorType(0);
		// 2.把文档模型和文本管理器模型关联起来
		editorView = (WordControl) WordUtil.createEditor(document);
		editorView.setHorizontalFadingEdgeEnabled(true);
		editorView.setVerticalScrollBarEnabled(true);
		editorView.setViewBackground(com.android.b.a.g.f);
		editorView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		editorView.getCaret().setVisible(true);
		// The editor is given this pane before initView runs, while mainApp is assigned only after
		// initView returns, so mainApp is still null during that call.
		editorView.setWordProcessor(this);
		editorView.initView();
		this.mainApp = mainApp;
		// The shape mediator and model are read only after initView. The model is cast to
		// WPShapeModel because getInkStrokes calls getShapeForIsf on it.
		shapeMediator = editorView.getMediator();
		shapeModel = (WPShapeModel) shapeMediator.getModel();
	}

	/**
	 * Adopts a document that is already loaded, so the type setup and font loading of the other
	 * constructor do not run. The background is set through setBackgroundColor rather than
	 * setViewBackground.
	 */
	public WordProcessor(MainApp mainApp, LoadParams doc) {
		ClipBoard.init(mainApp.getContext());
		document = doc;
		editorView = (WordControl) WordUtil.createEditor(document);
		editorView.setHorizontalFadingEdgeEnabled(true);
		editorView.setVerticalScrollBarEnabled(true);
		editorView.setBackgroundColor(com.android.b.a.g.f.d());
		editorView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		editorView.getCaret().setVisible(true);
		editorView.setWordProcessor(this);
		editorView.initView();
		this.mainApp = mainApp;
		shapeMediator = editorView.getMediator();
		shapeModel = (WPShapeModel) shapeMediator.getModel();
	}
	
	/**
	 * 新建一个Word文档对象，不创建编辑控件。
	 * 
	 * @param prop 属性集
	 * @return 新建的文档
	 */
	public static LoadParams newDocument(PropertySet prop) {
		// 1.新建一个空文档模型
		LoadParams document;
		// Runs the same preparation as the first constructor without creating an editor, so the
		// returned model can be passed to the LoadParams constructor.
		document = SheetManager.getDocManager().getDocument(prop);
		document.setContentType(0);
		STAttrStyleManager styleManager = document.getAttributeStyleManager();
		styleManager.setOpenDocViewType(0);
		FontLoader.bindDocument(document);
		FontLoader.loadSystemFonts();
		FontLoader.initDefaultFont();
		((WPDocument) document)
				.setDocumentType(0);
		styleManager.setEditorType(0);
		return document;
	}

	 
	/**
	 * 添加到文档后重新定位光标，以保证光标始终定位在数据部分。
	 * 
	 * @param editor
	 *            TextEditor
	 * @param oldOffset
	 *            long
	 */
	public static void restoreCaret(TextEditor editor, long oldOffset) {
		// Delegates with forcePosition false, so the other editor's caret moves only when the
		// checks below find its offset unusable.
		restoreCaretForced(editor, oldOffset, false);
	}

	/**
	 * 添加到文档后重新定位光标，以保证光标始终定位在数据部分。
	 * 
	 * @param editor
	 *            TextEditor
	 * @param oldOffset
	 *            long
	 * @param forcePosition
	 *            boolean
	 */
	public static void restoreCaretForced(TextEditor editor, long oldOffset,
			boolean forcePosition) {
		final EditorPane awp = SheetManager
				.getPane(editor);
		// Returns when no pane owns the editor, or when the pane has a single editor and there is
		// no second caret to correct.
		if (awp == null) {
			return;
		}
		if (awp.isSingleEditor()) {
			return;
		}
		// 这里假设两个对象能够进入该方法则说明一个editor是选中状态，需要找出未选中状态的editor
		TextEditor ed = awp.getFirstEditor();
		if (awp.getFirstEditor().equals(editor)) {
			ed = awp.getSecondEditor();
		}

		if (ed != null) {
			long newOffset = ed.getCaret().getDot();
			// isReset starts as true, so forcePosition true skips every check and always moves the
			// caret back to oldOffset.
			boolean isReset = true;
			if (!forcePosition) {
				// For a special offset, the object lookup alone decides: the caret resets when no
				// object is found at that offset. For other offsets, the caret resets only if the
				// offset is a valid caret offset and also has no object at it. An invalid offset
				// leaves the caret where it is.
				if (SheetManager
						.isSpecialOffset(newOffset)) {
					isReset = ObjectLocator
							.find(ed.getDocument(),
									newOffset) == null;
				} else {
					isReset = WordUtil.isValidCaretOffset(ed,
							newOffset);
					if (isReset) {
						isReset = ObjectLocator
								.find(ed.getDocument(),
										newOffset) == null;
					}
				}
			}
			if (isReset) {
				// Puts the caret back at the offset it had before the document was changed.
				ed.getCaret().setDot(oldOffset);
			}
		}
	}

	/**
	 * 设置编辑器面板得字数统计属性
	 * 
	 * @param show
	 */
	private void setCharCountHeaderFooter(boolean show) {
		// The modified flag is read first and restored last, so writing the count attributes into
		// the document does not mark it as changed.
		boolean oldDirty = editorView.getDocument().getSysSheet().isModified();
		// One attribute set is reused across calls; each call rewrites its header/footer flag from
		// show before it is applied to the document.
		if (charCountAttrs == null) {
			charCountAttrs = new AttributeSet();
		}
		LoadParams doc = editorView.getDocument();
		doc.getAttributeStyleManager().setDocCharCountHeaderFooter(
				charCountAttrs, show);
		doc.setDocAttributes(charCountAttrs, false);
		editorView.getDocument().getSysSheet().setModified(oldDirty);
	}


	/** 释放所有静态缓存 */
	public static void releaseAll() {
		// Clears the layout, selection, action, style, list, numbering and shape caches, disposes
		// the sheet table, then clears the model, format, utility and editor caches. FontCache is
		// cleared before it is released.
		LayoutCache.clear();
		EditorSelectionState.clear();
		ActionCache.clear();
		StyleCache.clear();
		ListCache.clear();
		NumberingCache.clear();
		ShapeCache.clear();
		SheetManager.getSheetTable().disposeSheetTable();
		ModelCache.clear();
		FormatCache.clear();
		WordUtil.clearCache();
		EditorCache.clear();
		FontCache.clear();
		FontCache.release();
	}

	/**
	 * 返回当前select的内容时搜索出来中的第几个。
	 * 
	 * @return int
	 */
	private int getCurrentFindIndex() {
		// Returns the one-based position of the current selection among the find-all matches. It
		// returns 0 when there are no results or when no pair equals the selection start and end.
		if (selectionOffsets == null)
			return 0;

		int size = selectionOffsets.size();
		long start = editorView.getSelectionStart();
		long end = editorView.getSelectionEnd();
		// Each pass moves i by two, once inside the condition and once in the loop header. With
		// pairs [10, 15, 30, 35] and a selection from 30 to 35, the match occurs when i has become
		// 3, and 3 / 2 + 1 gives 2.
		for (int i = 0; i < size; i++) {
			if (selectionOffsets.get(i++) == start
					&& selectionOffsets.get(i) == end) {
				return (i / 2 + 1);
			}
		}
		return 0;
	}

	@Override
	public boolean unselect() {
		return true;
	}

	@Override
	public com.android.b.a.j getEditorSize(TextEditor editor) {
		// No size is computed for any editor; callers always get null.
		return null;
	}

	@Override
	public TextEditor getMainEditor() {
		return editorView;
	}

	@Override
	public TextEditor getSecondEditor() {
		return null;
	}

	/**
	 * Does nothing; the single editor is fixed at construction.
	 */
	public void attachEditor(TextEditor editor) {

	}

	@Override
	public TextEditor getFirstEditor() {
		// Returns null even though a main editor exists. Together with isSingleEditor, this keeps
		// restoreCaretForced from searching for a second editor.
		return null;
	}

	@Override
	public TextEditor getCurrentEditor() {
		// Main and current editor are the same object, so callers get the one editor whichever
		// accessor they use.
		return editorView;
	}

	@Override
	public boolean isSingleEditor() {
		return true;
	}

	@Override
	public void activate() {
	}

	@Override
	public void deactivate() {

	}

	@Override
	public boolean isLocked() {
		return false;
	}

	@Override
	public int getViewState() {
		return viewState;
	}

	@Override
	public View getView() {
		return editorView;
	}
	
	/**
	 * Replaces any earlier listener; passing null stops the zoom notifications sent by command 13.
	 */
	public void setZoomChangeListener(ZoomListener2 listener){
		zoomListener = listener;
	}

	@Override
	public void resizeView(int width, int height) {
		
	}
	
	public void showReviewStats(int stats){
		// Passes the value straight to the action manager; command 458 reaches it with the Integer
		// from its parameter.
		editorView.getActionManager().showReviewStat(editorView, stats);
	}

	public void resizeEditor(int width,int height) {
		// Sizes the editor, lays it out from the origin at the new width and height, then calls
		// refreshLayout, whose body is empty.
		editorView.setViewSize(width,height, 0, 0);
		editorView.layout(0,0,width, height);
		refreshLayout();
	}
	
	public void refreshLayout(){
	}
	
	public void onStatusChange(int event, Object para) {
		// Ignores both arguments and has the status control update from the editor; command 626
		// calls it with 1 and null.
		editorView.getStatusControl().update(false, editorView);
	}

	@Override
	public void dispose() {
		// The editor and document are disposed before their fields are nulled and releaseAll runs,
		// so no method that reads editorView or document can be used on this instance afterwards.
		editorView.dispose();
		document.dispose();
		editorView = null;
		document = null;
		releaseAll();
		// Find-all results are emptied and dropped, so query 68 returns 0 from here on.
		if (selectionOffsets != null) {
			selectionOffsets.clear();
			selectionOffsets = null;
		}
	}

	/**
	 * Dispatches one command id with its parameter. Unless DocProtection reports the editor as
	 * editable, only ids 254, 13, 11, 269, 276 and 576 get through and every other id returns at
	 * once. Each case casts para to the type it needs, so a parameter of another type throws
	 * ClassCastException. Cases that end with break reach the setAdjustVisible call at the end;
	 * cases that return skip it.
	 */
	@Override
	public void actionEvent(int eventId, final Object para) {
		// 游标不在编辑区的时候屏蔽大部分指令
		if (eventId == 254 ||
			eventId == 13 ||
			eventId == 11 ||
			eventId == 269 || 
			eventId == 276 ||
			eventId == 576 ||
			DocProtection.isEditable(editorView))
		{
			
		}
		else
		{
			// Blocked commands return before the mediator or the selected objects are read.
			return;
		}
		MainMediator mediator = editorView.getMediator();
		// The selected objects and comments are read once for all cases. Many formatting cases
		// below apply a change to these objects when any are selected and the shape view is not
		// editing text, and to the text selection otherwise.
		DrawObject[] targets = mediator.getSelectedObjectsAndComment(2);
		CommentHandler handler = null;
		switch (eventId) {
		case 11: {
			// para must be a Boolean. The touch is cancelled either way; true also removes all
			// highlights, deselects all objects and scrolls back to Y 0 if the view has scrolled
			// above the top.
			boolean cancel = ((Boolean) para).booleanValue();
			editorView.getMouseManager().cancelTouch(true);
			if (cancel) {
				editorView.getHighlighter().removeAllHighlights();
				editorView.getMediator().deSelectAll(true);
				if (editorView.getScrollY() < 0) {
					editorView.scrollTo(editorView.getScrollX(), 0);
				}
			}
		}
			break;
		case 12: {
			if(editorView == null)return;
			editorView.setForceScroll(true);
			// In view type 2, the extended root view is only marked for relayout and redrawn. The
			// case returns before the fit-to-screen path and before the common tail.
			if(editorView.getViewState().getType() == 2){
				ExtendedRootView exRootView = (ExtendedRootView) SheetManager.getDocManager().getIRoot(editorView.getDocument(), 68);
				exRootView.setNeedRelayout(true);
				editorView.postInvalidate();
				return;
			}
			// para holds two scroll coordinates. After fitting to the screen, and only in zoom
			// view type 0, ZoomScroller uses them together with the current zoom percent, mode and
			// scale to scroll the root view's page.
			int[] scrollPostion = (int[]) para;
			editorView.fitScreenSize();
			if(editorView.getViewTypeForZoom() == 0){
				WordRootView rootView = (WordRootView) SheetManager.getDocManager().getIRoot(document, 10);
				if (rootView != null) {
					ViewZoomData viewZoomData = SheetManager.getZoomManager().getCurrentViewZoomData(editorView);
					ZoomScroller.scrollTo(rootView, (PageView) rootView.getChildView(), editorView.getViewPageSpace(), scrollPostion[0], scrollPostion[1], viewZoomData.getZoomPercent(), viewZoomData.getZoomMode(), viewZoomData.getScale());
				}
			}
			editorView.postInvalidate();
			editorView.setForceScroll(false);
		}
			break;
		case 13: {
			editorView.setForceScroll(true);
			// The new zoom percent arrives as a Float and is rounded, so 150.0 gives 150. oldZoom
			// is the current zoom in percent, so a zoom of 1.0 gives 100.
			int nScrollPos = Math.round(((Float) para)
					.floatValue());
			int oldZoom = Math.round(editorView.getZoom() * 100.0F);
			float zoom = editorView.getZoom();
			com.android.b.a.ae visRect = editorView.getVisibleRect();
			// The page under the centre of the visible rectangle is found in unzoomed coordinates
			// by dividing each centre coordinate by the zoom.
			PageView page = ScaleUtils.getPageAt(editorView,
					(visRect.a + visRect.c / 2.0F) / zoom,
					(visRect.b + visRect.d / 2.0F) / zoom);
			// 页面宽度超出可视区时，按当前横向滚动位置计算比例
			float xPro = page.getWidth() * editorView.getZoom() >= visRect.c
					? (editorView.getScrollX() + visRect.c / 2.0F)
							/ (page.getWidth() * editorView.getZoom())
					: 0.5F;
			PointF point = editorView.getScalePointCenter();
			int scrollByX;
			int scrollByY;
			// When a pinch centre was recorded, extra offsets keep that point steady. With point.x
			// 600 and visRect.c 800, x is 200; going from 100 to 150 gives a ratio of 1.5, a
			// factor of 0.5 and scrollByX = 100. y is the distance from the vertical middle,
			// negated when zooming in and scaled by factor (zoom in) or by 1 - ratio (zoom out).
			// Without a recorded point, both offsets are 0.
			if (point != null) {
				float x = Math.round(point.x - visRect.c / 2.0F);
				float ratio = (float) nScrollPos / oldZoom;
				float factor = ratio - 1.0F;
				scrollByX = Math.round(x * factor);
				float y = visRect.d / 2.0F - point.y;
				if(nScrollPos > oldZoom){
					y = -y;
				}
				scrollByY = Math.round(nScrollPos > oldZoom ? y * factor
						: y * (1.0F - ratio));
			} else {
				scrollByY = 0;
				scrollByX = 0;
			}
			// The modified flag is saved before setZoomData and restored after, so a zoom change
			// does not mark the document as changed.
			boolean setting = editorView.getDocument()
					.getSysSheet().isModified();
			// Multi-point zoom mode is switched on only for the duration of the setZoomData call.
			editorView.setMutilPointZoom(true);
			SheetManager.getZoomManager().setZoomData(editorView,
					nScrollPos + "%", true);
			editorView.setMutilPointZoom(false);
			refreshLayout();
			editorView.setForceScroll(false);
			editorView.getDocument().getSysSheet().setModified(setting);
			float newZoom = editorView.getZoom();
			// posx puts the same page fraction back at the view centre: a page width of 1600, new
			// zoom 1.5, xPro 0.375 and visRect.c 800 give 1600 * 1.5 * 0.375 - 400 = 500.
			int posx = Math.round(page.getWidth() * newZoom * xPro
					- visRect.c / 2.0F);
			float top = visRect.b;
			// scale is the new-to-old zoom ratio, for example 100 * 1.5 / 100 = 1.5. posy scales
			// visRect.b and adds the growth of half of visRect.d, so b 1000 and d 1200 give 1500 +
			// 300 = 1800.
			float scale = 100.0F * newZoom / oldZoom;
			int posy = Math.round(top * scale + (scale - 1.0F) * visRect.d / 2.0F);
			// The pinch offsets are added, X is then clamped to the range 0 to getScrollXRange(),
			// and Y is kept from going negative. A locked horizontal scroll forces X to 0
			// afterwards.
			int vposx = posx + scrollByX;
			int vposy = posy + scrollByY;
			int maxScrollX = editorView.getScrollXRange();
			if (vposx < 0) {
				vposx = 0;
			} else if (vposx > maxScrollX) {
				vposx = maxScrollX;
			}
			if (vposy < 0) {
				vposy = 0;
			}
			if (editorView.isHorizontalScrollLocked()) {
				vposx = 0;
			}
			int newScrollY;
			// When zooming out, Y is capped at the zoomed bottom of the last page minus visRect.d.
			// If the target lies beyond that cap, the cap is used, or 0 when the last page starts
			// at Y 0; otherwise the target is kept. Zooming in, or keeping the same percent, uses
			// the target directly.
			if (nScrollPos < oldZoom) {
				PageView lastPage = ScaleUtils.getPage(
						editorView,
						ScaleUtils
								.getPageCount(editorView) - 1, true);
				newScrollY = Math.round((lastPage.getY()
						+ lastPage.getHeight())
						* newZoom)
						- visRect.d;
				if (vposy > newScrollY) { // 当文档内容较短时
					if (lastPage.getY() == 0.0F) {
						newScrollY = 0;
					}
				} else {
					newScrollY = vposy;
				}
			} else {
				newScrollY = vposy;
			}
			// Pinch state is cleared before the listener is called, and the delta it receives is
			// measured against the scroll Y from before scrollTo.
			editorView.setScalePointCenter(null);
			editorView.setScaling(false);
			if (zoomListener != null) {
				zoomListener.onZoom(scale, newScrollY
						- editorView.getScrollY());
			}
			// After scrolling, the view is redrawn, its scroll state reset and updated, and focus
			// requested. Command 13 is then forwarded to the application with a null parameter.
			editorView.scrollTo(vposx, newScrollY);
			editorView.postInvalidate();
			editorView.resetScoll();
			editorView.updateScroll();
			editorView.requestFocus();
			YozoApplication.getInstance().performActionFromApplication(
					13, null);
		}
			break;
		case 34: {
			// When the document has a comment handler, the undo is wrapped by setStartForURPCC(0)
			// and setEndForURPCC(0). The shortcut return and the finally block make the end call
			// run on every path that follows the start.
			if (FUtilities.existHandler(3, editorView.getDocument())) {
				handler = (CommentHandler) editorView.getDocument().getHandler(3);
				if (handler != null) {
					handler.setStartForURPCC(0);
				}
			}
			if (mediator != null)
			{
				ShapeView model = mediator.getView();		
				// When the shape view is in edit mode 2 and the last undoable edit has type 1, the
				// undo runs directly. This skips the modify check and the zoom, table and caret
				// updates below.
				if (model != null && model.getEditMode() == 2 && ((UndoableDocument)editorView.getUndoManager()).getLastUndoEdit().getEditType() == 1){
					editorView.getUndoManager().undo();
					if (handler != null) {
						handler.setEndForURPCC(0);
					}
					return;
				}
			}
			try {
				// The zoom data and picture-clip flag are read before the undo runs and then
				// handed to afterUndo.
				ViewZoomData viewZoomData = SheetManager.getZoomManager()
						.getCurrentViewZoomData(editorView);
				boolean bZoom = editorView.getMediator().getView().isPictureClip();
				// A document that cannot be modified, or an undo that returns false, ends the case
				// early; the finally block still closes the comment bracket.
				if (!EditCheck.canModify(editorView)) {
					return;
				}
				if (!editorView.getUndoManager().undo()) {
					return;
				}
				EditCheck.afterUndo(editorView, viewZoomData, bZoom);
				editorView.getFTState().refresh();
				long position = editorView.getCaret().getDot();
				// After the undo, the table helper refreshes the caret using the caret offset plus
				// one and the caret offset itself.
				FTTableHelper.updateCaret(editorView, position + 1, position,
						false);
			} finally {
				if (handler != null) {
					handler.setEndForURPCC(0);
				}
			}
		}
			break;
		// Redo mirrors undo with bracket value 1 and the last redo edit, but it does not refresh
		// the caret afterwards.
		case 35: {
			if (FUtilities.existHandler(3, editorView.getDocument())) {
				handler = (CommentHandler) editorView.getDocument().getHandler(3);
				if (handler != null) {
					handler.setStartForURPCC(1);
				}
			}
			if (mediator != null)
			{
				ShapeView model = mediator.getView();
				if (model != null && model.getEditMode() == 2 && ((UndoableDocument)editorView.getUndoManager()).getLastRedoEdit().getEditType() == 1){
					editorView.getUndoManager().redo();
					if (handler != null) {
						handler.setEndForURPCC(1);
					}
					return;
				}
			}
			try {
				ViewZoomData viewZoomData = SheetManager.getZoomManager()
						.getCurrentViewZoomData(editorView);
				boolean bZoom = editorView.getMediator().getView().isPictureClip();
				if (!EditCheck.canModify(editorView)) {
					return;
				}
				if (!editorView.getUndoManager().redo()) {
					return;
				}
				EditCheck.afterUndo(editorView, viewZoomData, bZoom);
				editorView.getFTState().refresh();
			} finally {
				if (handler != null) {
					handler.setEndForURPCC(1);
				}
			}
		}
			break;
		case 40: {
			// The row count from para becomes the first entry of the table's int array; all other
			// table parameters are fixed. Command 431 with FONT_STATE is then forwarded to the
			// application.
			int rows = ((Integer) para).intValue();
			editorView.getActionManager().insertFTTable(editorView,
					new TableInitParams(4, 5, 2, 0.0F, new int[] { rows, 2, 2, 2, 2 }), false);
			YozoApplication.getInstance().performActionFromApplication(431,
					new Object[] { 1, ToolbarKeys.FONT_STATE, null });
		}
			break;
		case 41:
			if (editorView != null) {
				editorView.getActionManager().insertChart(editorView, (int[]) para);
			}
			break;
		case 45: {
			// Alignment 1 goes to the selected text boxes when objects are selected outside text
			// editing, and to the text paragraphs otherwise. Cases 45 to 48 and 562 differ only in
			// the value passed: 1, 0, 2, 3 and 4.
			if (targets != null && targets.length > 0
					&& !mediator.getView().isEditing()) {
				editorView.getActionManager().paraAlign_TextBox(targets, mediator, 1);
			} else
				editorView.getActionManager().barAlignment(editorView, 1);
		}
			break;
		case 46: {
			if (targets != null && targets.length > 0
					&& !mediator.getView().isEditing()) {
				editorView.getActionManager().paraAlign_TextBox(targets, mediator, 0);
			} else
				editorView.getActionManager().barAlignment(editorView, 0);
		}
			break;
		case 47: {
			if (targets != null && targets.length > 0
					&& !mediator.getView().isEditing()) {
				editorView.getActionManager().paraAlign_TextBox(targets, mediator, 2);
			} else
				editorView.getActionManager().barAlignment(editorView, 2);
		}
			break;
		case 48:
			if (targets != null && targets.length > 0
					&& !mediator.getView().isEditing()) {
				editorView.getActionManager().paraAlign_TextBox(targets, mediator, 3);
			} else
				editorView.getActionManager().barAlignment(editorView, 3);
			break;
		case 53: {
			if (targets != null && targets.length > 0
					&& !mediator.getView().isEditing()) {
				// A null para calls the overloads without a state; a Boolean is passed on as the
				// state. The inner break leaves the switch and still reaches the common tail.
				if (para == null)
					editorView.getActionManager().fontBold_TextBox(targets, mediator);
				else
					editorView.getActionManager().fontBold_TextBox(targets, mediator,
							((Boolean) para).booleanValue());
				break;
			}
			if (para == null)
				editorView.getActionManager().barBold(editorView);
			else
				editorView.getActionManager().barBold(editorView, ((Boolean) para).booleanValue());
		}
			break;
		case 54: {
			if (targets != null && targets.length > 0
					&& !mediator.getView().isEditing()) {
				if (para == null)
					editorView.getActionManager().fontItalic_TextBox(targets, mediator);
				else
					editorView.getActionManager().fontItalic_TextBox(
							targets, mediator, ((Boolean) para).booleanValue());
				break;
			}
			if (para == null)
				editorView.getActionManager().barItalic(editorView);
			else
				editorView.getActionManager().barItalic(editorView, ((Boolean) para).booleanValue());
		}
			break;
		case 56: {
			if (targets != null && targets.length > 0
					&& !mediator.getView().isEditing()) {
				// Both paths pass para straight through as a Boolean, with no null branch.
				editorView.getActionManager().fontStrike_TextBox(targets, mediator, (Boolean) para);
				break;
			}
			editorView.getActionManager().setStrike(editorView, (Boolean) para);
		}
			break;
		case 57: {
			if (targets != null && targets.length > 0
					&& !mediator.getView().isEditing()) {
				// For text boxes, underline ignores para. For text, a non-null para goes to
				// fontUnderLine and a null one to barUnderLine.
				editorView.getActionManager().fontUnderLine_TextBox(targets, mediator);
				break;
			}
			if (para != null) {
				editorView.getActionManager().fontUnderLine(editorView, (Boolean) para);
				break;
			}
			editorView.getActionManager().barUnderLine(editorView);
		}
			break;
		case 58: {
			if (targets != null && targets.length > 0
					&& !mediator.getView().isEditing()) {
				// The Integer in para is wrapped in a com.android.b.a.g object for both the
				// text-box path and the text path.
				editorView.getActionManager().fontColor_TextBox(targets, mediator,
						new com.android.b.a.g(((Integer) para).intValue()));
				break;
			} 
			editorView.getActionManager().barFontColor(editorView,
					new com.android.b.a.g(((Integer) para).intValue()));
		}
			break;
		case 59: {
			Log.d("WordProcessor",
					"TODO: \u65b0\u7248\u672c\u65b9\u6cd5\u5220\u9664\u4e86\uff0c\u8981\u91cd\u65b0\u5199\u76f8\u5173\u8bbe\u7f6e");
			// Numbering is applied from the Integer in para after the log line.
			NumberingHandler.applyNumbering(editorView, ((Integer) para).intValue());
		}
			break;
		case 60: {
			if (targets != null && targets.length > 0
					&& !mediator.getView().isEditing()) {
				editorView.getActionManager().fontName_TextBox(targets, mediator, (String) para);
				break;
			} 
			editorView.getActionManager().barFontName(editorView, (String) para);
		}
			break;
		case 61:
			editorView.getActionManager().setTextStyle(editorView, (String) para);
			YozoApplication.getInstance().performActionFromApplication(431,
					new Object[] { 1, ToolbarKeys.FONT_STATE, null });
			break;
		case 62: {
			editorView.getActionManager().editClearFormat(editorView);			
		}
			break;
		case 67:
		{
			// The find handler is fetched with id 24 and given the Boolean from para.
			FindHandler findHandler = (FindHandler) editorView.getDocument().getHandler(24);
			findHandler.getAreaVector((Boolean)para);
		}
		break;
		case 68: {
			// Earlier results and find highlights are cleared before the new list replaces
			// selectionOffsets, and caret flashing stops while results are shown.
			if (selectionOffsets != null) {
				selectionOffsets.clear();
			}
			editorView.getHighlighter().clearFindHighlights(true);
			editorView.setIsFindSearch(true);
			editorView.getCaret().setFlashing(false);
			selectionOffsets = FindAllHighlighter.getFindAllCount(editorView,
					(Object[]) para);
		}
			break;
		case 70: {
			editorView.getHighlighter().clearFindHighlights(true);
			editorView.setIsFindSearch(true);
			editorView.getCaret().setFlashing(false);
			Object[] values = (Object[]) para;
			// para is {Boolean, Boolean, String}. The returned flag is stored for queries 70 and
			// 71, and case 71 overwrites it the same way.
			findBackwardResult = editorView.getActionManager().findBackward(
					editorView, (Boolean) values[0],
					(Boolean) values[1], (String) values[2]);
		}
			break;
		case 71: {
			editorView.getHighlighter().clearFindHighlights(true);
			editorView.setIsFindSearch(true);
			editorView.getCaret().setFlashing(false);
			Object[] values = (Object[]) para;
			findBackwardResult = editorView.getActionManager().findForward(
					editorView, (Boolean) values[0],
					(Boolean) values[1], (String) values[2]);
		}
			break;
		case 72: {
			editorView.setIsFindSearch(true);
			editorView.getCaret().setFlashing(false);
			Object[] values = (Object[]) para;
			// para is {Boolean, Boolean, find String, replace String}. Case 72 passes false and
			// case 73 passes true as the last argument.
			editorView.getActionManager().replace(editorView, (Boolean) values[0],
					(Boolean) values[1],
					(String) values[2],
					(String) values[3], false);
		}
			break;
		case 73: {
			editorView.setIsFindSearch(true);
			editorView.getCaret().setFlashing(false);
			Object[] values = (Object[]) para;
			editorView.getActionManager().replace(editorView, (Boolean) values[0],
					(Boolean) values[1],
					(String) values[2],
					(String) values[3], true);
		}
			break;
		case 75:// 行间距
		{
			// Line spacing goes to the text boxes as the Float object, or to the text as a float
			// value.
			if (targets != null && targets.length > 0
					&& !mediator.getView().isEditing()) {
				editorView.getActionManager().lineSpace_TextBox(targets, mediator,
						(Float) para);
			} else {
				editorView.getActionManager().barLineSpace(editorView,
						((Float) para).floatValue());
			}
		}
			break;
		case 76:
			editorView.getActionManager().pageSetup(editorView, (Object[]) para);
			break;
		// Ids 81 and 82 do nothing here except reach the common tail.
		case 81:
		case 82:
			break;
		case 121:
			// Cases 121 to 123 set anchor types 0, 1 and 2 on the shape mediator whatever the
			// selection; case 571 takes the type from para.
			shapeMediator.method_formatTextAnchorType(0);
			break;
		case 122:
			shapeMediator.method_formatTextAnchorType(1);
			break;
		case 123:
			shapeMediator.method_formatTextAnchorType(2);
			break;
		case 124: {
			if (targets != null && targets.length > 0
					&& !mediator.getView().isEditing()) {
				editorView.getActionManager().fontSize_TextBox(targets, mediator,
						((Float) para));
			} else {
				editorView.getActionManager().setFontSize(editorView, (Float) para);
			}
		}
			break;
		case 126:
			// Case 126 passes the Integer from para with index 0. Cases 127 to 130 turn a Boolean
			// into 2 or 0 and pass indices 1 to 4.
			editorView.getActionManager().autoFormateForFT(editorView, ((Integer)para).intValue(), 0);
			break;
		case 127:
			editorView.getActionManager().autoFormateForFT(editorView, ((Boolean)para).booleanValue() ? 2 : 0, 1);
			break;
		case 128:
			editorView.getActionManager().autoFormateForFT(editorView, ((Boolean)para).booleanValue() ? 2 : 0, 2);
			break;
		case 129:
			editorView.getActionManager().autoFormateForFT(editorView, ((Boolean)para).booleanValue() ? 2 : 0, 3);
			break;
		case 130:
			editorView.getActionManager().autoFormateForFT(editorView, ((Boolean)para).booleanValue() ? 2 : 0, 4);
			break;
		case 131:
			editorView.getActionManager().titleRepeatForFT(editorView);
			break;
		case 132:
			editorView.getActionManager().setFTMoveByText(editorView, (Boolean)para);
			break;
		case 133:
			editorView.getActionManager().setFTAllowLap(editorView, (Boolean)para);
			break;
		case 134:
			editorView.getActionManager().setFTWrapLevel(editorView, (Float)para);
			break;
		case 135: {
			Object[] pos = (Object[]) para;
			editorView.getActionManager().setFTWrapUpAndDown(editorView, (Integer)pos[0], (Float)pos[1]);
		}
			break;
		case 136:
			editorView.getActionManager().hideFTTableBorder(editorView, ((Boolean)para).booleanValue());
			break;
		case 138:
			editorView.getActionManager().setAutoWrap(editorView, (Boolean) para);
			break;
		case 139:
			editorView.getActionManager().setCellTextVerAlignment(editorView, (byte) 0);
			break;
		case 140:
			editorView.getActionManager().setCellTextVerAlignment(editorView, (byte) 1);
			break;
		case 141:
			editorView.getActionManager().setCellTextVerAlignment(editorView, (byte) 2);
			break;
		case 142:
			// The first matching form wins: a TableBorder, an Object array of Integer, Integer,
			// Integer and Float, or an Integer menu index. The index selects from a fixed
			// twelve-entry table, so a value outside 0 to 11 throws
			// ArrayIndexOutOfBoundsException. Any other type changes nothing.
			if (para instanceof TableBorder) {
				if (editorView != null) {
					editorView.getActionManager().setTableBorder(editorView, (TableBorder) para);
				}
				break;
			}
			if (para instanceof Object[]) {
				Object[] values = (Object[]) para;
				if (editorView != null) {
					editorView.getActionManager().setTableBorder(editorView,
							((Integer) values[0]).intValue(),
							new com.android.b.a.g(((Integer) values[1]).intValue()),
							((Integer) values[2]).intValue(),
							((Float) values[3]).floatValue());
				}
				break;
			}
			if (para instanceof Integer) {
				// 菜单序号到边框类型的映射
				int index = ((Integer) para).intValue();
				editorView.getActionManager().setTableBorder(editorView,
						(new int[] { 0, 3, 13, 10, 4, 6, 7, 9, 5, 8, 11, 12 })[index], null);
			}
			break;
		case 144:
			editorView.getActionManager().setTableShade(editorView, (Integer) para);
			break;
		case 145:
			editorView.getActionManager().tabAction(editorView);
			break;
		case 146:
			// Cases 146, 147 and 148 insert break signs with values 2, 1 and 0.
			editorView.getActionManager().insertBreakSign(editorView, 2);
			break;
		case 147:
			editorView.getActionManager().insertBreakSign(editorView, 1);
			break;
		case 148:
			editorView.getActionManager().insertBreakSign(editorView, 0);
			break;
		case 156:
		case 157:
		case 158:
		case 159:
		case 160:
		case 161:
		case 162:
		case 163:
		case 164:
		case 165:
		case 166:
		case 167:
		case 168:
		case 169:
		case 170:
		case 171:
		case 172:
		case 173:
		case 174:
		case 175:
		case 176:
		case 177:
		case 178:
		case 179:
		case 180:
		case 181:
		case 182:
		case 183:
		case 184:
		case 541:
		case 543:
		case 544:
		case 545:
			// Chart ids go to setChartProperty. Only when it returns true is a state-change event
			// with id 147 fired for the mediator's current objects.
			if (!setChartProperty(eventId, para)) {
				break;
			}
			// 图表属性改变后通知刷新
			shapeMediator.getModel()
					.fireStateChangeEvent(ShapeEvent.create(shapeMediator.getView(),
							shapeMediator.getModel().getCurrentObjects(),
							false, 147));
			break;
		case 241:
			break;
		case 242: {
			// para must hold four floats, which are passed in array order to the text margin call.
			float[] margins = (float[]) para;
			mediator.method_formatTextMargin(margins[0], margins[1],
					margins[2], margins[3]);
		}
			break;
		case 243: {
			// Caret visibility follows para. With ink marking on, the rubber window is shown only
			// when the caret is visible, rubber mode is off and the application is not in edit
			// view; otherwise it is stopped with false. Without ink marking, it is stopped with
			// the no-argument call.
			boolean visible = ((Boolean) para).booleanValue();
			editorView.getCaret().setVisible(visible);
			editorView.postInvalidate();
			if (mediator.getView().isInkMark()) {
				if (visible && !mediator.getMarkRubberMode()
						&& !mainApp.isEditView()) {
					mediator.showRubberWindow();
					break;
				}
				mediator.stopRubberWindow(false);
				break;
			}
			mediator.stopRubberWindow();
		}
			break;
		case 258:
			break;
		case 259: {
			// Cases 259 to 261 use the mediator of getTextEditor, which is the same editor, and do
			// nothing when it is null; 259 also calls initData after setting the texture.
			MainMediator mediator1 = getTextEditor().getMediator();
			if (mediator1 != null) {
				mediator1.setMarkTexture(new com.android.b.a.g(((Integer) para).intValue()));
				mediator1.initData();
			}
		}
			break;
		case 260: {
			MainMediator mediator1 = getTextEditor().getMediator();
			if (mediator1 != null) {
				mediator1.setMarkLineStyle(((Float) para).floatValue());
			}
		}
			break;
		case 261: {
			MainMediator mediator1 = getTextEditor().getMediator();
			if (mediator1 != null) {
				mediator1.setMarkHide((Boolean) para, false);
				// Hiding the marks also ends marking when the application is in edit view.
				if (mainApp.isEditView()) {
					mediator1.endMark();
				}
			}
		}
			break;
		case 262:
			if (mediator != null) {
				// Any open rubber window is stopped first. Marking starts when rubber mode is
				// requested or the application is not in edit view, so only switching rubber off
				// in edit view ends marking.
				mediator.stopRubberWindow();
				Boolean rubber = (Boolean) para;
				mediator.setMarkRubberMode(rubber.booleanValue());
				if (rubber || !mainApp.isEditView()) {
					mediator.startMark();
					break;
				}
				mediator.endMark();
			}
			break;
		case 263:
			if (mediator != null) {
				mediator.stopRubberWindow();
				Boolean rubber = (Boolean) para;
				mediator.setMarkRubberMode(rubber.booleanValue());
				// Unlike 262, in edit view this case only stops the window and stores the mode.
				// Outside edit view, rubber mode starts marking and non-rubber mode shows the
				// rubber window.
				if (!mainApp.isEditView()) {
					if (rubber) {
						mediator.startMark();
					} else {
						mediator.showRubberWindow();
					}
				}
			}
			break;
		case 271:
			if (editorView != null) {
				editorView.setWriteFlag((Integer) para);
			}
			break;
		case 272:
			if (editorView != null) {
				editorView.setHightColor((Integer) para);
			}
			break;
		case 273:
			if (editorView != null) {
				editorView.setUnderlineType((Integer) para);
			}
			break;
		case 275:
			if (editorView != null) {
				Object[] values = (Object[]) para;
				// para is {Integer type, String password}; the other two protection arguments are
				// fixed.
				int type = (Integer) values[0];
				String password = (String) values[1];
				DocProtection.protect(editorView, type, password, null, "");
			}
			break;
		case 276:
			if (editorView != null) {
				// Unprotect is one of the ids allowed while editing is blocked, so it runs
				// whatever the editable state.
				DocProtection.unprotect(editorView);
			}
			break;
		case 331: {
			if(editorView != null) {
				LoadParams doc = editorView.getDocument();
				WordRootView wordview = (WordRootView) SheetManager.getDocManager()
						.getIRoot(doc, 10);
				ExtendedRootView orgView = (ExtendedRootView) SheetManager
						.getDocManager().getIRoot(doc, 16);
			}
		}
			break;
		case 332:
			viewState = 332;
			if (shapeMediator != null) {
				// Besides storing the state, 332 clears the mediator's mouse-in-editor flag.
				shapeMediator.setMouseInEditor(false);
			}
			break;
		case 333:
			viewState = 333;
			break;
		case 334:
			viewState = 334;
			break;
		case 360:
			if (para != null) {
				float[] margins = (float[]) para;
				editorView.getActionManager().setCellDefaultMargin(editorView, margins);
			}
			break;
		case 361:
			if (para != null) {
				int color = (Integer) para;
				editorView.getActionManager().setTableBorderColor(editorView, color);
			}
			break;
		case 362:
			// The progress dialog is shown on the calling thread. The row insertion runs on a new
			// thread, which refreshes the table state and dismisses the dialog. Cases 363, 365 and
			// 366 follow the same pattern.
			ProgressDialogUtil.Instance().showDialog(MainApp.getInstance().getContext(), "");
			new Thread() {
				@Override
				public void run() {
					if (editorView != null) {
						editorView.getActionManager().insertFTRow(editorView, true);
					}
					((FTTableState) editorView.getFTState()).refreshState();
					ProgressDialogUtil.Instance().dismissDlg();
				}
			}.start();
			break;
		case 363:
			ProgressDialogUtil.Instance().showDialog(MainApp.getInstance().getContext(), "");
			new Thread() {
				@Override
				public void run() {
					if (editorView != null) {
						// A para of 1 appends a row through the table action manager; any other
						// value, or null, inserts a row with false.
						if (para != null && ((Integer) para).intValue() == 1) {
							((FTTableActionManager) editorView.getTableManager()
									.getTableActionManager()).appendRow(editorView);
						} else {
							editorView.getActionManager().insertFTRow(editorView, false);
						}
					}
					((FTTableState) editorView.getFTState()).refreshState();
					ProgressDialogUtil.Instance().dismissDlg();
				}
			}.start();
			break;
		case 364:
			if (editorView != null) {
				editorView.getActionManager().removeFTRow(editorView);
			}
			break;
		case 365:
			ProgressDialogUtil.Instance().showDialog(MainApp.getInstance().getContext(), "");
			new Thread() {
				@Override
				public void run() {
					if (editorView != null) {
						editorView.getActionManager().insertFTColumn(editorView, true);
					}
					((FTTableState) editorView.getFTState()).refreshState();
					ProgressDialogUtil.Instance().dismissDlg();
				}
			}.start();
			break;
		case 366:
			ProgressDialogUtil.Instance().showDialog(MainApp.getInstance().getContext(), "");
			new Thread() {
				@Override
				public void run() {
					if (editorView != null) {
						// A para of 2 appends a column; any other value, or null, inserts a column
						// with false.
						if (para != null && ((Integer) para).intValue() == 2) {
							((FTTableActionManager) editorView.getTableManager()
									.getTableActionManager()).appendColumn(editorView);
						} else {
							editorView.getActionManager().insertFTColumn(editorView, false);
						}
					}
					((FTTableState) editorView.getFTState()).refreshState();
					ProgressDialogUtil.Instance().dismissDlg();
				}
			}.start();
			break;
		case 367:
			if (editorView != null) {
				editorView.getActionManager().removeFTColumn(editorView);
			}
			break;
		case 380:
			// Cases 380 to 383 change the indent; the third argument is true for 380 and 381 and
			// false for 382 and 383.
			editorView.getActionManager().barReduceIndent(editorView, true, true);
			break;
		case 381:
			editorView.getActionManager().barIncreaseIndent(editorView, true, true);
			break;
		case 382:
			editorView.getActionManager().barReduceIndent(editorView, true, false);
			break;
		case 383:
			editorView.getActionManager().barIncreaseIndent(editorView, true, false);
			break;
		case 425: {
			viewState = 333;
			// Enters editing: the editor becomes editable and not read-only, the caret is shown
			// and moved to its own dot, view events start and the table-selecting flag is cleared.
			editorView.setEditable(true);
			editorView.setOnlyRead(false);
			editorView.getCaret().setVisible(true);
			editorView.getCaret().moveDot(
					editorView.getCaret().getDot());
			editorView.startViewEvent();
			FTTableHelper.isSelecting = false;
			editorView.postInvalidate();
		}
			break;
		case 426: {
			viewState = 333;
			// Enters read-only: highlights are reset, objects deselected, header/footer editing
			// turned off and the caret hidden.
			editorView.getHighlighter().reset();
			editorView.getMediator().deSelectAll();
			editorView.setHFEditing(false);
			editorView.setEditable(false);
			editorView.setOnlyRead(true);
			editorView.getCaret().setVisible(false);
			editorView.repaint();
		}
			break;
		case 449:
			editorView.getActionManager().numberRestart(editorView);
			break;
		case 450:
			editorView.getActionManager().numberContinue(editorView);
			break;
		case 451: {
			// Entries 2 to 5 of the current page setup are zeroed and the result applied. Then
			// font size from para, character zoom 1, character spacing 0 and line space type 0 are
			// set on the leaf and paragraph attributes over the whole length. Finally the font
			// cache is reset, the editor relaid out, an undoable edit recorded and the action
			// ended with 4.
			float[] pageSetup = FormatInfo.getPageSetup(editorView);
			pageSetup[2] = 0.0F;
			pageSetup[3] = 0.0F;
			pageSetup[4] = 0.0F;
			pageSetup[5] = 0.0F;
			Object[] values = { pageSetup };
			editorView.getActionManager().pageSetup(editorView, values);
			float fontSize = (Float) para;
			long length = document.getLength(0L);
			AttributeSet attrs = new AttributeSet();
			WPAttrStyleManager styleManager = (WPAttrStyleManager) document.getAttributeStyleManager();
			styleManager.setFontSize(attrs, fontSize);
			styleManager.setCharZoom(attrs, 1.0F);
			styleManager.setCharSpace(attrs, 0.0F);
			styleManager.setParaLineSpaceType(attrs, 0);
			document.setLeafAttributes(0L, length, attrs);
			document.setParagraphAttributes(0L, length, attrs);
			FontCache.reset((STAttrStyleManager) null);
			WordUtil.relayout(editorView);
			editorView.fireUndoableEditUpdate("\u4fee\u6539\u6837\u5f0f");
			editorView.getActionManager().actionEnd(editorView, 4);
		}
			break;
		case 458:
			showReviewStats(((Integer) para).intValue());
			break;
		case 459:
			// A Boolean sets tracking explicitly; any other para, null included, toggles it.
			if (para instanceof Boolean) {
				setTrackChanges(((Boolean) para).booleanValue());
				break;
			}
			toggleTrackChanges();
			break;
		case 460:
			acceptTrack();
			break;
		case 461:
			rejectTrack();
			break;
		case 462: {
			Integer state = (Integer) para;
			// 1 moves to the previous comment and 2 to the next; other values do nothing.
			if (state.intValue() == 1) {
				previousComment();
			} else if (state.intValue() == 2) {
				nextComment();
			}
		}
			break;
		case 463:
			acceptAllTracks();
			break;
		case 464:
			rejectAllTracks();
			break;
		case 535: {
			// 清空文本附带的粘贴内容
			ClipboardManager cmb = (ClipboardManager) editorView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
			// An existing primary clip is replaced with an empty plain-text clip before the editor
			// copies.
			if(cmb != null && cmb.hasPrimaryClip()){
				cmb.setPrimaryClip(ClipData.newPlainText(null, ""));
			}
			editorView.getActionManager().editCopy(editorView);
		}
			break;
		case 536:
			// Presentation components paste through the presentation paste handler with the
			// document's model; other components use the editor paste with 0.
			if (WordUtil.isPGComponent(editorView.getComponentType())) {
				PresentationModel model = (PresentationModel) ModelLookup.getModel(editorView.getDocument());
				PGPasteHandler.getInstance().paste(model);
				break;
			}
			editorView.getActionManager().editPaste(editorView, 0);
			break;
		case 537:
			editorView.getActionManager().editCut(editorView);
			break;
		case 546:
			if (editorView != null) {
				editorView.getActionManager().mergeFTCell(editorView);
			}
			// Command 431 is forwarded even when editorView is null.
			YozoApplication.getInstance().performActionFromApplication(431,
					new Object[] { 1, ToolbarKeys.FONT_STATE, null });
			break;
		case 566: {
			editorView.requestFocus();
			editorView.showSoftInput();
		}
			break;
		case 567: {
			// 软键盘弹出后保证光标可见
			int keyboardTop = (Integer) para;
			Rect rect = new Rect();
			editorView.getGlobalVisibleRect(rect);
			rect.bottom = Math.min(rect.bottom, keyboardTop);
			Caret caret = editorView.getCaret();
			int scrollBy = caret.getY() - editorView.getScrollY();
			int handleHeight = ((TextCaret) caret)
					.getCursorDrawable().getIntrinsicHeight();
			int caretHeight = caret.getHeight() + handleHeight;
			int caretBottom = scrollBy + caretHeight;
			if (caretHeight <= rect.height()) {
				if (scrollBy >= 0) {
					if (caretBottom > rect.height()) {
						scrollBy = caretBottom - rect.height();
					} else {
						scrollBy = 0;
					}
				}
			} else if (scrollBy <= 0) {
				if (caretBottom < rect.height()) {
					scrollBy = caretBottom - rect.height();
				} else {
					scrollBy = 0;
				}
			}
			if (scrollBy != 0) {
				editorView.smoothScrollBy(0, scrollBy);
			}
		}
			break;
		case 570: {
			int align = (Integer) para;
			// Uses the same selection rule as the alignment cases. Only 0, 1 and 2 are applied;
			// any other value does nothing.
			if (targets != null && targets.length > 0
					&& !mediator.getView().isEditing()) {
				switch (align) {
				case 0:
					editorView.getActionManager().paraAlign_TextBox(targets, mediator, 0);
					break;
				case 1:
					editorView.getActionManager().paraAlign_TextBox(targets, mediator, 1);
					break;
				case 2:
					editorView.getActionManager().paraAlign_TextBox(targets, mediator, 2);
					break;
				default:
					break;
				}
				break;
			}
			switch (align) {
			case 0:
				editorView.getActionManager().barAlignment(editorView, 0);
				break;
			case 1:
				editorView.getActionManager().barAlignment(editorView, 1);
				break;
			case 2:
				editorView.getActionManager().barAlignment(editorView, 2);
				break;
			default:
				break;
			}
		}
			break;
		case 571:
			shapeMediator.method_formatTextAnchorType((Integer) para);
			break;
		case 625: {
			Boolean show = (Boolean) para;
			// null passes 0, true passes 1 and false passes 2. Query 625 reads the editArea
			// property back, giving true for 1 and false for 2.
			if (show == null) {
				editorView.getActionManager().viewPageHeaderAndFooter(editorView, 0);
				break;
			}
			editorView.getActionManager().viewPageHeaderAndFooter(editorView,
					show.booleanValue() ? 1 : 2);
		}
			break;
		case 626:
			onStatusChange(1, null);
			break;
		case 627:
			editorView.getActionManager().barChangeFontSizeByList(editorView, (Boolean) para);
			YozoApplication.getInstance().performActionFromApplication(431,
					new Object[] { 1, ToolbarKeys.FONT_STATE, null });
			break;
		case 38: {
			int[] shapeInfo = (int[]) para;
			// para must hold three ints, passed in order to addNewShape.
			editorView.getMediator().addNewShape(shapeInfo[0], shapeInfo[1], shapeInfo[2]);
		}
			break;
		case 51:
			editorView.getActionManager().formatColumnBreak(editorView,
					((Integer) para).intValue()); //分栏
			break;
		case 119:
			editorView.getActionManager().graphicsSetLayer(editorView,
					(Integer) para);
			break;
		case 186: {
			// Value 2 is remapped to 5 before the range check. So 2 applies 5, while values
			// outside 0 to 5, such as 7, are ignored.
			int layoutType = (Integer) para;
			if (layoutType == 2) {
				layoutType = 5;
			}
			if (layoutType >= 0 && layoutType <= 5) {
				editorView.getActionManager().setLayoutType(editorView, layoutType);
			}
		}
			break;
		case 234:
			editorView.getActionManager().insertPicFromFile(editorView, (String) para);
			break;
		case 238:
			editorView.getActionManager().insertPageNumber(editorView, (Integer) para);
			break;
		case 254: {
			if (editorView == null) {
				return;
			}
			// With component type 0, the keyboard is hidden, input disabled, highlights removed,
			// the view switched to 2, root view 16 relaid out and the view scrolled to the top.
			// Any other component type switches to view 0, relays out root view 10 and resets
			// scrolling.
			if (editorView.getComponentType() == 0) {
				editorView.hideSoftInput();
				editorView.setInputEnabled(false);
				editorView.getHighlighter().removeAllHighlights();
				editorView.switchView(2);
				HeaderFooterRootView orgView = (HeaderFooterRootView) SheetManager
						.getDocManager().getIRoot(document, 16);
				orgView.relayout();
				editorView.scrollTo(0, 0);
				break;
			}
			editorView.switchView(0);
			((WordRootView) SheetManager.getDocManager().getIRoot(document, 10)).relayout();
			editorView.resetScoll();
		}
			break;
		case 256:
			if (editorView != null) {
				editorView.hideSoftInput();
			}
			break;
		case 269:
			if (editorView != null) {
				editorView.setInputMode(((Integer) para).intValue());
			}
			break;
		case 336 :
			{
			 int position=((Integer) para).intValue();
			 // Scrolls to the Y value in para and resets X to 0.
			 editorView.scrollTo(0,position);
			}
			break;
		case 447: {
			int colorValue = (Integer) para;
			com.android.b.a.g color = new com.android.b.a.g(colorValue);
			// The Integer in para is added to the book's color scheme, and the returned index is
			// passed in a one-element vector to formatBackground.
			int colorIndex = ColorManager.addColor(editorView.getDocument()
					.getSysSheet().getBook().getColorScheme(), 268435479, -1, color);
			Vector params = new Vector<>();
			params.add(Integer.valueOf(colorIndex));
			editorView.getActionManager().formatBackground(editorView, params);
		}
			break;
		case 493:
			if (editorView != null) {
				// With exactly one selected object holding a TextObject and no text editing, the
				// highlight is set on that object, and 16777215 passes null. Otherwise the text
				// selection is highlighted through the write flag: 16777215 sets flag 1, while
				// other values set the highlight value and flag 0. The flag is reset to -1
				// afterwards and the selection restored.
				if (!mediator.getView().isEditing()
						&& targets != null
						&& targets.length == 1
						&& targets[0].getContent() instanceof TextObject) {
					Integer color = (Integer) para;
					if (color.intValue() == 16777215) {
						editorView.getActionManager().setHihightColor(shapeMediator,
								targets, null);
					} else {
						editorView.getActionManager().setHihightColor(shapeMediator,
								targets, new com.android.b.a.g(color.intValue()));
					}
				} else {
					long selectionStart = editorView.getSelectionStart();
					long selectionEnd = editorView.getSelectionEnd();
					Integer color = (Integer) para;
					if (color.intValue() == 16777215) {
						editorView.setWriteFlag(1);
					} else {
						editorView.setHightColor(color);
						editorView.setWriteFlag(0);
					}
					editorView.getActionManager().changeWriteState(editorView);
					editorView.setWriteFlag(-1);
					editorView.select(selectionStart, selectionEnd);
				}
			}
			break;
		case 497: {
			// A null para removes the watermark. Otherwise the parameters are, in order: Integer
			// 2, values[0], a fixed font-name string, a fixed com.android.b.a.g, true, values[1],
			// true and values[2].
			if (para == null) {
				WPShapeUtil.removeWatermark(editorView, editorView.getDocument());
				break;
			}
			Object[] values = (Object[]) para;
			Vector params = new Vector<>();
			params.add(Integer.valueOf(2));
			params.add(values[0]);
			params.add("\u5b8b\u4f53");
			params.add(new com.android.b.a.g(-4144960));
			params.add(Boolean.valueOf(true));
			params.add(values[1]);
			params.add(Boolean.valueOf(true));
			params.add(values[2]);
			editorView.getActionManager().formatWatermark(editorView, params);
		}
			break;
		case 548:
			if (editorView != null) {
				editorView.getActionManager().removeFTTable(editorView);
			}
			break;
		case 551: {
			int[] cn = (int[]) para;
			// A cn[2] of 0 passes true and any other value false, with cn[0] and cn[1] passed
			// unchanged.
			if (cn[2] == 0)
				editorView.getActionManager().splitFTCell(editorView, cn[0],
						cn[1], true);
			else
				editorView.getActionManager().splitFTCell(editorView, cn[0],
						cn[1], false);
			YozoApplication.getInstance().performActionFromApplication(431,
					new Object[] { 1, ToolbarKeys.FONT_STATE, null });
		}
			break;
		case 562: {
			if (targets != null && targets.length > 0
					&& !mediator.getView().isEditing()) {
				editorView.getActionManager().paraAlign_TextBox(targets, mediator, 4);
			} else
				editorView.getActionManager().barAlignment(editorView, 4);
		}
			break;
		case 576: {
			Integer viewType = (Integer) para;
			editorView.switchView(viewType);
		}
			break;
		case 619: {
			int order = (Integer) para;
			// After the zoom order is applied, command 13 is forwarded to the application.
			editorView.getActionManager().barZoomOrder(editorView, order);
			YozoApplication.getInstance().performActionFromApplication(13, null);
		}
			break;
		default:
			break;
		}
		// Only cases that end with break reach this line; any return inside the switch skips it.
		editorView.setAdjustVisible(true);
	}

	/**
	 * 执行图表相关的设置。
	 * 
	 * @return 是否需要通知图表状态改变
	 */
	private boolean setChartProperty(int eventId, Object para) {
		switch (eventId) {
		case 156:
			ChartControl.setChartType((int[]) para);
			break;
		case 157:
			ChartControl.setTitleVisible(0, (Boolean) para);
			break;
		case 158:
			ChartControl.setTitleContent(0, (String) para);
			break;
		case 159:
			ChartControl.setTitleLocation(0, (Integer) para);
			break;
		case 160:
			ChartControl.setLegendVisible((Boolean) para);
			break;
		case 161:
			ChartControl.setLegendPos((Integer) para);
			break;
		case 162:
			ChartControl.setAreaBorderVisible((Boolean) para);
			break;
		case 163:
			ChartControl.setChartDataLabel((Boolean) para);
			break;
		case 164:
			// The Float font size is truncated by intValue, so 10.8 becomes 10.
			ChartControl.setFontSize(((Float) para).intValue());
			break;
		case 165:
			ChartControl.setFontName(para.toString());
			break;
		case 166:
			ChartControl.setTickMarkVisble(false, (Boolean) para);
			break;
		case 167:
			ChartControl.setAxisLabelAngle(false, ((Float) para).intValue());
			break;
		case 168:
			ChartControl.setMajorGridLineVisble(false, (Boolean) para);
			break;
		case 169:
			ChartControl.setMinorGridLineVisble(false, (Boolean) para);
			break;
		case 170:
			ChartControl.setMajorTickVisble(false, (Boolean) para);
			break;
		case 171:
			ChartControl.setMinorTickVisble(false, (Boolean) para);
			break;
		case 172:
			ChartControl.setTitleVisible(1, (Boolean) para);
			break;
		case 173:
			ChartControl.setTitleContent(1, (String) para);
			break;
		case 174:
			ChartControl.setAxisVisible(false, (Boolean) para);
			break;
		case 175:
			ChartControl.setTickMarkVisble(true, (Boolean) para);
			break;
		case 176:
			ChartControl.setAxisLabelAngle(true, ((Float) para).intValue());
			break;
		case 177:
			ChartControl.setMajorGridLineVisble(true, (Boolean) para);
			break;
		case 178:
			ChartControl.setMinorGridLineVisble(true, (Boolean) para);
			break;
		case 179:
			ChartControl.setMajorTickVisble(true, (Boolean) para);
			break;
		case 180:
			ChartControl.setMinorTickVisble(true, (Boolean) para);
			break;
		case 181:
			ChartControl.setTitleVisible(2, (Boolean) para);
			break;
		case 182:
			ChartControl.setTitleContent(2, (String) para);
			break;
		case 183:
			ChartControl.setAxisVisible(true, (Boolean) para);
			break;
		case 184:
			ChartControl.setChartBgColor((Integer) para);
			break;
		case 541:
			ChartControl.setRowOrColumn(true);
			break;
		case 543:
			// Without an editor, 543 returns false and no state-change event is fired.
			if (editorView == null) {
				return false;
			}
			// Casts the first selected object to ChartShape and its content to ChartContent, then
			// selects item 0 of the chart view without the flag.
			editorView.getActionManager().showTableEdit(editorView,
					(ChartShape) shapeMediator.getSelectedObjects()[0]);
			((ChartContent) shapeMediator.getSelectedObjects()[0].getContent())
					.getChartView().setSelectedItem(0, false);
			break;
		case 544:
			ChartControl.setChartStyle((Integer) para);
			break;
		case 545:
			ChartControl.setChartColor((Integer) para);
			break;
		default:
			return false;
		}
		return true;
	}

	@Override
	public void setActivated(boolean activated) {
	}

	/**
	 * Answers a query id with a boxed value, or null for ids it does not handle. Many ids match
	 * actionEvent ids, so the caller can read back the state a command sets.
	 */
	@SuppressWarnings("unused")
	@Override
	public Object getActionValue(int type, Object... para) {
		switch (type) {
		case 13:
			// The zoom is returned as a rounded percent, so 1.234 gives 123.
			return Math.round(this.editorView.getZoom() * 100.0F);
		case 14: {
			// Counts the rows a selection spans, using the cells at the first offset and at the
			// last offset minus one. The result is the tail cell's end row minus the start row
			// plus one, so rows 2 to 4 give 3. Selection type 0 returns 0, and a missing tail cell
			// counts as end row 0.
			long[] offsets = EditorSelectionState.getSelectionOffsets(editorView);
			LoadParams doc = editorView.getDocument();
			ITable table = EditorSelectionState.getTable(doc,
					offsets[0], offsets[offsets.length - 1]);
			long caretPos = offsets[0];
			long selectEnd = offsets[offsets.length - 1];
			ICell fExistsCell = table.getCell(caretPos,
					doc);
			EditorSelectionState.checkSelection(editorView);
			ICell fTailExistsCell = table.getCell(selectEnd - 1,
					doc);
			table.getStartRow();
			table.getEndRow();
			if (EditorSelectionState.getSelectionType(editorView, (byte) 0) == 0){
				return 0;
			}
			int startRow = fExistsCell.getRange().getStartRow();
			return (fTailExistsCell != null ? fTailExistsCell.getRange().getEndRow() : 0)
					- startRow + 1;
		}
		case 19: {
			long[] offsets = EditorSelectionState.getSelectionOffsets(editorView);
			LoadParams doc = editorView.getDocument();
			ITable table = EditorSelectionState.getTable(doc, offsets[0],
					offsets[offsets.length - 1]);
			long caretPos = offsets[0];
			long selectEnd = offsets[offsets.length - 1];
			ICell fExistsCell = table.getCell(caretPos,
					doc);
			ICell fTailExistsCell = table.getCell(selectEnd - 1,
					doc);
			if (EditorSelectionState.getSelectionType(editorView, (byte) 0) == 0){
				return 0;
			}
			// Counts columns the same way: the tail cell's end column minus the first cell's start
			// column plus one.
			int startColumn = fExistsCell.getRange().getStartColumn();
			return (fTailExistsCell != null ? fTailExistsCell.getRange().getEndColumn() : 0)
					- startColumn + 1;
		}
		case 33:
			return FontNames.getNames(MainApp.getInstance().getContext(), 0);
		case 42:
			return FormatInfo.getObjectInfo(editorView);
		case 51:
			return FormatInfo.getColumnBreak(MainApp.getInstance().getActiveMediator(), editorView.getCaret().getDot());
		case 52:
			return FormatInfo.getSectionInfo(this);
		case 59: {
			Log.d("WordProcessor",
					"TODO: IEventConstants.EVENT_BULLET_NUMBER\uff1a\u65b0\u7248\u672c\u65b9\u6cd5\u5220\u9664\u4e86\uff0c\u8981\u91cd\u65b0\u5199\u76f8\u5173\u8bbe\u7f6e");
			DrawObject[] textObjects = ObjectTextUtil.getTextObjects(shapeMediator.getSelectedObjects(2));
			return NumberingHandler.getNumbering(editorView, textObjects);
		}
		case 61:
			return FormatInfo.getTextStyle(editorView);
		case 68:
			if (selectionOffsets != null) {
				// Returns the number of pairs, so [10, 15, 30, 35] gives 2.
				return selectionOffsets.size() / 2;
			}
			return 0;
		case 69:
			return getCurrentFindIndex();
		case 70:
		case 71:
			return findBackwardResult;
		case 76:
			return FormatInfo.getPageSetup(editorView);
		case 126:
		case 127:
		case 128:
		case 129:
		case 130:
			return editorView.getActionManager().getAutoFormatForFT(editorView);
		case 131:
			return editorView.getActionManager().isTitleRepeat(editorView);
		case 132:
			return editorView.getActionManager().isFTMoveByText(editorView);
		case 133:
			return editorView.getActionManager().isFTAllowLap(editorView);
		case 134:
			return editorView.getActionManager().getFTWrapLevel(editorView);
		case 135:
			return editorView.getActionManager().isFTWrapUpAndDown(editorView);
		case 136:
			return editorView.getActionManager().isHideFTTableBorder();
		case 138:
			return editorView.getActionManager().isAutoWrap(editorView);
		case 142:
			return editorView.getActionManager().getTableBorder(editorView);
		case 143:
			return TableBorderUtil.getBorder(editorView);
		case 144:
			return editorView.getActionManager().getTableShade(editorView);
		case 145:
			return FormatInfo.getTabInfo(MainApp.getInstance().getActiveMediator());
		case 156:
			return new int[] { ChartControl.getChartType(), ChartControl.getChartSubType() };
		case 157:
			return ChartControl.isTitleVisible();
		case 158:
			return ChartControl.getTitleContent(0);
		case 159:
			return ChartControl.getTitleLocation(0);
		case 160:
			return ChartControl.isLegendVisible();
		case 161:
			return ChartControl.getLegendPos();
		case 162:
			return ChartControl.isAreaBorderVisible();
		case 163:
			return ChartControl.isChartDataLabelVisible();
		case 164:
			return ChartControl.getFontSize();
		case 165:
			return ChartControl.getFontName();
		case 166:
			return ChartControl.isTickMarkVisible(false);
		case 167:
			return ChartControl.getAxisLabelAngle(false);
		case 168:
			return ChartControl.isMajorGridLineVisible(false);
		case 169:
			return ChartControl.isMinorGridLineVisible(false);
		case 170:
			return ChartControl.isMajorTickVisible(false);
		case 171:
			return ChartControl.isMinorTickVisible(false);
		case 172:
			return ChartControl.isXTitleVisible();
		case 173:
			return ChartControl.getTitleContent(1);
		case 174:
			return ChartControl.isAxisVisible(false);
		case 175:
			return ChartControl.isTickMarkVisible(true);
		case 176:
			return ChartControl.getAxisLabelAngle(true);
		case 177:
			return ChartControl.isMajorGridLineVisible(true);
		case 178:
			return ChartControl.isMinorGridLineVisible(true);
		case 179:
			return ChartControl.isMajorTickVisible(true);
		case 180:
			return ChartControl.isMinorTickVisible(true);
		case 181:
			return ChartControl.isYTitleVisible();
		case 182:
			return ChartControl.getTitleContent(2);
		case 183:
			return ChartControl.isAxisVisible(true);
		case 184:
			return ChartControl.getChartBgColor();
		case 185: {
			DrawObject shape = null;
			DrawObject[] selectedObjects = shapeMediator.getSelectedObjects();
			// Resolves the real shape behind the first selected object. The inner branch runs only
			// when no shape was resolved. There it returns false for an empty selection, for a
			// nest level above 2, or for any object that is a locked picture or an OLE object, and
			// true otherwise. A resolved shape, text box or not, returns false.
			if (selectedObjects != null && selectedObjects.length > 0 && selectedObjects[0] != null) {
				shape = ShapeHelper.getRealShape(selectedObjects[0]);
			}
			boolean isTextBox = shape != null && shape.isTextBox();
			if (!(shape != null && !isTextBox) && !isTextBox) {
				if (selectedObjects == null || selectedObjects.length == 0) {
					return false;
				}
				if (SheetManager.getNestLevel(SheetManager.getShapePosition(editorView,
						selectedObjects[0])) > 2) {
					return false;
				}
				for (int i = 0; i < selectedObjects.length; i++) {
					if (ShapeTypes.isPictureType(selectedObjects[i].getType())
							&& ShapeQuery.isLockedShape(selectedObjects[i])
							|| ShapeQuery.isOleObject(selectedObjects[i])) {
						return false;
					}
				}
				return true;
			}
			return false;
		}
		case 186:
			return FormatInfo.getLayoutType(MainApp.getInstance().getActiveMediator());
		case 235:
			return editorView.getActionManager().getCellTextVerAlignment(editorView);
		case 237:
			return FormatInfo.getPageNumberFormat(editorView);
		case 242:
			return TextMarginUtil.getMargin(shapeMediator);
		case 253:
			return !EditorSelectionState.isProtectedSelection(editorView);
		case 258: {
			// Returns -1 in edit view. With ink marking active, pen type 3 is reported as 2 and
			// other types as they are; otherwise 3 is returned.
			if (mainApp.isEditView()) {
				return -1;
			}
			MainMediator mediator = getTextEditor().getMediator();
			if (mediator != null && mediator.getView() != null
					&& mediator.getView().isInkMark()) {
				int markPenType = mediator.getMarkPenType();
				if (markPenType == 3) {
					return 2;
				}
				return markPenType;
			}
			return 3;
		}
		case 259: {
			MainMediator mediator = getTextEditor().getMediator();
			if (mediator != null) {
				Object markTexture = mediator.getMarkTexture();
				// Returns d() of the mark texture when it is a com.android.b.a.g, and falls back
				// to d() of com.android.b.a.g.l otherwise.
				if (markTexture instanceof com.android.b.a.g) {
					return ((com.android.b.a.g) markTexture).d();
				}
			}
			return com.android.b.a.g.l.d();
		}
		case 260: {
			MainMediator mediator = getTextEditor().getMediator();
			if (mediator != null) {
				return mediator.getMarkLineWidth();
			}
			return null;
		}
		case 261: {
			MainMediator mediator = getTextEditor().getMediator();
			if (mediator != null) {
				return mediator.isMarkHide();
			}
			return false;
		}
		case 262: {
			MainMediator mediator = getTextEditor().getMediator();
			if (mediator != null) {
				return mediator.getMarkRubberMode();
			}
			return false;
		}
		case 271:
			return editorView.getWriteFlag();
		case 272:
			return editorView.getHightColor();
		case 273:
			return editorView.getUnderlineType();
		case 275:
			// Returns the protection type together with whether editing is blocked.
			return new Object[] { DocProtection.getProtectionType(editorView.getDocument()),
					!DocProtection.isEditable(editorView) };
		case 335: {
			// Returns the scroll Y, the path of the open file, and true.
			int scrollY = editorView.getScrollY();
			editorView.viewToModel(0, scrollY);
			String path = MainApp.getInstance().getOpenFile().getPath();
			return new Object[] { scrollY, path, true };
		}
		case 360:
			return editorView.getActionManager().getCellDefaultMargin(editorView);
		case 361: {
			TableBorder border = TableBorderUtil.getBorder(editorView);
			// Prefers the border's line color and falls back to getColor when the line color is
			// null.
			if (border.getLineColor() != null) {
				return border.getLineColor();
			}
			return border.getColor();
		}
		case 422:
			return EditorSelectionState.getTableIndex(editorView) >= 0;
		case 423: {
			LoadParams doc = editorView.getDocument();
			long[] offsets = EditorSelectionState.getSelectionOffsets(editorView);
			ITable table = TableLocator.getTable(doc, offsets);
			long caretPos = offsets[0];
			return FTTableHelper.checkTable(editorView, true, table, caretPos);
		}
		case 424: {
			LoadParams doc = editorView.getDocument();
			long[] offsets = EditorSelectionState.getSelectionOffsets(editorView);
			// Checks whether the first two selection offsets cover a whole table.
			return EditorSelectionState.isWholeTable(doc, offsets[0], offsets[1]);
		}
		case 449:
		case 450:
			return editorView.getActionManager().canAddNumberRestartMenu(editorView);
		case 458:
			return editorView.getDocument().getRevisionViewMode();
		case 459:
			return editorView.getDocument().isTrackRevisions();
		case 469:
			return DoorsConfig.getDefaultFormat();
		case 482: {
			// 收集所有插入与删除的修订文本
			LoadParams doc = editorView.getDocument();
			// Turns track revisions on and sets revision view mode 0 on the document before
			// reading, so this query changes document state. Each page's marks are then walked:
			// type 1 texts go to the insert list and type 2 to the delete list, each read as
			// getTextString(start, end - start).
			doc.setTrackRevisions(true);
			doc.setRevisionViewMode(0);
			editorView.startViewEvent();
			WordRootView rootView = (WordRootView) SheetManager.getDocManager()
					.getIRoot(doc, 10);
			if (rootView != null) {
				int childCount = rootView.getChildCount();
				ArrayList insertList = new ArrayList<>();
				ArrayList deleteList = new ArrayList<>();
				for (int i = 0; i < childCount; i++) {
					List<RevisionMark> marks = rootView.getPage(i).getRevisionMarks();
					if (marks != null) {
						for (int j = 0; j < marks.size(); j++) {
							RevisionMark mark = marks.get(j);
							long startOffset = mark.getStartOffset(editorView.getDocument());
							long endOffset = mark.getEndOffset(editorView.getDocument());
							byte revisionType = mark.getRevisionType();
							if (revisionType == 1) {
								insertList.add(doc.getTextString(startOffset,
										endOffset - startOffset));
							} else if (revisionType == 2) {
								deleteList.add(doc.getTextString(startOffset,
										endOffset - startOffset));
							}
						}
					}
				}
				return new Object[] { insertList, deleteList };
			}
			// Without a word root view, null is returned instead of the two lists.
			return null;
		}
		case 493:
			return editorView.getActionManager().getHilightColor(this);
		case 498: {
			List list = new ArrayList<>();
			SheetManager.getDialogHelper().initWatermarkDlg(editorView, list);
			// An empty watermark list is reported as null rather than as an empty list.
			if (list.size() == 0) {
				return null;
			}
			return list;
		}
		case 500: {
			editorView.getDocument();
			return editorView.getSelectedText();
		}
		case 541:
			return ChartControl.isRow();
		case 544:
			return ChartControl.getChartStyleMenuId();
		case 545:
			return ChartControl.getChartColor();
		case 577:
			return (int) editorView.getUI().getScrollBar().getRange();
		case 587:
			// Cases 587 and 588 set the header/footer count flag to true or false before counting,
			// and 591 and 592 do the same for entry 2 of getCountInfo with 4. The document's
			// modified flag stays as it was.
			setCharCountHeaderFooter(true);
			return WordCount.getCount(editorView);
		case 588:
			setCharCountHeaderFooter(false);
			return WordCount.getCount(editorView);
		case 589:
			return editorView.getPageIndex(-1);
		case 590:
			return ScaleUtils.getPageCount(editorView);
		case 591:
			setCharCountHeaderFooter(false);
			return WordCount.getCountInfo(editorView, 4).get(2);
		case 592:
			setCharCountHeaderFooter(true);
			return WordCount.getCountInfo(editorView, 4).get(2);
		case 594:
			return WordCount.getStatistics(editorView);
		case 622:
			return editorView.getScrollInterface();
		case 625: {
			Integer obj = (Integer) editorView.getProperty("editArea");
			if (obj != null) {
				if (obj.intValue() == 1) {
					return true;
				}
				if (obj.intValue() == 2) {
					return false;
				}
			}
			return null;
		}
		case 626:
			return SystemOptions.showStatusBar;
		case 628:
			if (editorView != null) {
				// Zoom modes above 1 give false, others true; without an editor the answer is
				// true.
				return SheetManager.getZoomManager().getCurrentViewZoomData(editorView)
						.getZoomMode() > 1 ? false : true;
			}
			return true;
		case 630: {
			// 0:无图表 1:图表选中 2:图表标题编辑中
			VChart activeVChart = ChartCommage.getActiveVChart();
			// The main title is checked first, then the X title, then the Y title; the first one
			// that is editing returns 2.
			if (activeVChart != null) {
				VTitle title = activeVChart.getTitle();
				VTitle xTitle = activeVChart.getXTitle();
				VTitle yTitle = activeVChart.getYTitle();
				if (title != null && title.isEditing()) {
					return 2;
				}
				if (xTitle != null && xTitle.isEditing()) {
					return 2;
				}
				if (yTitle != null && yTitle.isEditing()) {
					return 2;
				}
				return 1;
			}
			return 0;
		}
		default:
			return null;
		}
	}

	/**
	 * Switches on the low 16 bits through the short cast, while ids 12 and 32 carry an extra value
	 * in the upper bits. Type (3 << 16) | 12, which is 196620, selects case 12 and style index 3.
	 * Cases 20 and 32 break and return null at the end.
	 */
	@Override
	public Object getApplicationInfo(int type, Object para) {
		switch ((short) type) {
		case 0:
			return getMainEditor();
		case 1:
			// View type 25 returns null; any other view type returns getSideView, which also
			// returns null.
			if (editorView.getViewType() == 25) {
				return null;
			}
			return getSideView();
		case 2:
			// A null para returns the undo manager of the editor SheetManager reports as active;
			// any other para returns the current editor's manager.
			if (para == null) {
				TextEditor editor = SheetManager.getActiveEditor();
				return UndoSupport.getUndoManager(editor);
			}
			return getCurrentEditor().getUndoManager();
		case 4: {
			// Returns this pane when the component type is 1, the selection is in a floating
			// table, or the selected range is a table range, and null otherwise. The range end
			// index is selectionArray2[0] * 2 + 1, so 3 when the first entry is 1.
			long[] selectionArray2 = editorView.getSelectionArray2();
			if (editorView.getComponentType() != 1
					&& !EditorSelectionState.isInFloatTable(editorView)
					&& !EditorSelectionState.isTableRange(editorView.getDocument(),
							selectionArray2[2], selectionArray2[(int) selectionArray2[0] * 2 + 1])) {
				return null;
			}
			return this;
		}
		case 8:
		case 9:
			return null;
		case 11:
			return document.getAttributeStyleManager().getStyleNamesForHotkey();
		case 12:
			// 高16位为样式索引
			return document.getAttributeStyleManager().getStyleName(type >> 16);
		case 15:
			return document.getSysSheet();
		case 16:
			return null;
		case 17:
			return this;
		case 18:
			return getMediator();
		case 20:
			break;
		case 32: {
			Object[] values = (Object[]) para;
			com.android.b.a.ac size = (com.android.b.a.ac) values[1];
			// Inserts using the a and b fields of values[1], the path in values[2] and the upper
			// 16 bits of type, then falls out to return null.
			getCurrentEditor().insertPicOrVideo(size.a, size.b, (String) values[2], type >> 16);
			break;
		}
		case 46:
			return getCurrentEditor().getDocument();
		case 47: {
			LoadParams doc = getCurrentEditor().getDocument();
			return SheetManager.getDocManager().getEWord(doc);
		}
		case 48: {
			Mediator mediator = getMediator();
			// Returns null without a mediator; otherwise it inserts the picture at the path in
			// para and returns this pane.
			if (mediator == null) {
				return null;
			}
			mediator.insertPicture((String) para);
			return this;
		}
		default:
			return null;
		}
		return null;
	}

	/**
	 * 返回指定页中的墨迹数据
	 * 
	 * @param pageIndex 页序号
	 */
	public List<InkStroke> getInkStrokes(int pageIndex) {
		// Collects the ink strokes of one page. It returns null when the root view or the page is
		// missing, and otherwise a list, which is empty when the page has no shape indexes or no
		// ink shapes. Only shapes whose layer index in the mediator is 0 or more are looked up.
		RootView rootView = SheetManager.getDocManager().getIRoot(editorView.getDocument(), 10);
		if (rootView != null) {
			PageView page = ((WordRootView) rootView).getPage(pageIndex);
			if (page != null) {
				ArrayList<InkStroke> list = new ArrayList<>();
				List<Integer> shapeIndexes = page.getShapeIndexes();
				int size = shapeIndexes == null ? 0 : shapeIndexes.size();
				for (int i = 0; i < size; i++) {
					int shapeIndex = shapeIndexes.get(i).intValue();
					if (shapeMediator.getLayerIndex(shapeIndex) >= 0) {
						DrawObject shape = shapeModel.getShapeForIsf(shapeIndex);
						if (InkUtil.isInk(shape)) {
							InkUtil.addStrokes(list, shape);
						}
					}
				}
				return list;
			}
		}
		return null;
	}
    
	public void setTrackChanges(boolean isTrack) {
		// This method and the revision and comment methods below each forward to one
		// action-manager call on the editor; commands 459 to 464 reach them.
		editorView.getActionManager().barTrackChange(editorView, isTrack);
	}

	/** 切换修订状态 */
	public void toggleTrackChanges() {
		editorView.getActionManager().barTrackChange(editorView);
	}

	/** 上一批注 */
	public void previousComment() {
		editorView.getActionManager().barForwardComment(editorView);
	}

	/** 下一批注 */
	public void nextComment() {
		editorView.getActionManager().barNextComment(editorView);
	}

	/** 接受修订 */
	public void acceptTrack() {
		editorView.getActionManager().barAcceptTrack(editorView);
	}

	/** 接受所有修订 */
	public void acceptAllTracks() {
		editorView.getActionManager().barAcceptAll(editorView);
	}

	/** 拒绝修订 */
	public void rejectTrack() {
		editorView.getActionManager().barRefuseTrack(editorView);
	}

	/** 拒绝所有修订 */
	public void rejectAllTracks() {
		editorView.getActionManager().barRefuseAll(editorView);
	}

	public View getSideView() {
	    return null;
	}

	public TextEditor getTextEditor() {
		return editorView;
	}

	public Mediator getMediator() {
		// Returns null once dispose has cleared the editor, or when the document lacks an aux or
		// sys sheet. Application-info ids 18 and 48 rely on this check.
		if (editorView == null) {
			return null;
		}
		LoadParams doc = editorView.getDocument();
		if ((doc.getAuxSheet() == null) || (doc.getSysSheet() == null))
			return null;
		return editorView.getMediator();
	}
	
	public boolean isActive() {
		return active;
	}
	public boolean isEditEnabled() {
		return true;
	}
	public boolean isPreview() {
		return false;
	}

}
