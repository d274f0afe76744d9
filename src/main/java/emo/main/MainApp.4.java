package emo.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.android.b.a.b.b;
import com.pdfview.listener.DocumentViewListener;
import com.pdfview.PdfView;
import com.pdfview.ZoomModel2;
import com.syrotro.office.IYozoApplication;
import com.syrotro.office.base.R;
import com.syrotro.weLink.WeLinkUtil;
import emo.commonkit.DimensionUtil;
import emo.commonkit.drawing.InkConfig;
import emo.doors.DocumentBinder;
import emo.doors.PropertySet;
import emo.editor.shape.DrawObject;
import emo.editor.text.model.LoadParams;
import emo.shape.warp.EditController;
import emo.html.HtmlReadView;
import emo.pdf.core.DocBinder;
import emo.pdf.model.OfficeDocument;
import emo.pg.model.PresentationModel;
import emo.pg.view.PresentationView;
import emo.pg.view.SlideView;
import emo.simpletext.action.SheetManager;
import emo.simpletext.model.STAttrStyleManager;
import emo.ss.beans.formulabar.FormulaBarViewInteractive;
import emo.ss.beans.formulabar.FunctionListPane;
import emo.ss.beans.tabbar.SheetChoiceSource;
import emo.ss.beans.tabbar.SheetTabBar;
import emo.ss.beans.tabbar.SheetTabBar2;
import emo.ss.beans.tabbar.SpreadsheetTabBar;
import emo.ss.control.FormulaPanel;
import emo.ss.control.SheetControl;
import emo.ss.control.SheetTable;
import emo.ss.main.SsControl;
import emo.ss.ui.message.MessagePanel;
import emo.system.AppDirs;
import emo.wp.control.WordControl;
import emo.wp.control.WordProcessor;
import emo.wp.display.ScaleUtils;
import emo.wp.funcs.track.TrackHandler;

import java.io.File;
import java.util.Vector;

public class MainApp extends FrameLayout implements View.OnClickListener, View.OnTouchListener,
		AdapterView.OnItemClickListener, b, DocumentViewListener
{

	public boolean isHorizontal = false;
	private View activeView;

	private ApplicationPane iControl;
	private InkConfig isfKit;
	private OnFileOpen mListenerFileOpen;
	private int msFileType;
	private DocumentBinder activeBinder;
	private boolean isNewFile = false;
	private String openFilePath;
	public boolean fileRelevance = false;
	private int applicationType = -1;
	private HtmlReadView htmlReadView = null;
	private boolean isOpen = false;
	private boolean isFullOpen = false;
	private RelativeLayout formulaToolbarContainer;
	private FrameLayout viewContainer;

	private RelativeLayout ssViewFrame;
	private RelativeLayout rl_sheet_bar;
	private View view_sheet_shadow;
	private RelativeLayout rl_chart_datasource_bar;
	private LinearLayout rl_frame_bottom;

	private SpreadsheetTabBar spreadsheetTabBar = null;
	private SheetTabBar2 sheetTabBarPhone = null;
	private SheetTabBar sheetTabBarPadPro = null;
	private SheetChoiceSource choiceDataSource;

	private GridView longPicGridView;
	private GridView mPreviewGridView;
	private RelativeLayout shareViewButtons;
	private ProgressBar longPicProgressBar;
	private TextView saveToPicture;
	private TextView sureLongPic;
	private boolean isShareAndUnSave = false;
	private float initZoomValue;

	private ExportLongPictureView exportLongPictureView;
	private PresentationView pview;
	WordProcessor wordProcessor;
	private EditController shapeMediator;
	private int iWidth;
	private int iHeight;
	private int viewMode;
	private IYozoApplication.OpenCallback openCallback;
	private Handler mainHandler = new Handler(Looper.getMainLooper(),mainHandlerCallback);
	private OfficeDocument oDoc;
	private short[] pageMargin;
	private View longPictureView;
	private boolean isAddLongPicView = false;
	private boolean noThreadLoadImage = true;

	private boolean isExportSingleImg = false;

	private int viewHeight;
	private int toolbarHeight;

	boolean isundoing;
	boolean isundo = false;
	private boolean reviseFlag;
	private int reviseStatus = -2;

	private Activity activity;
	private MainControl mainControl;

	private int statusBarHeight;

	@Override
	public void actionPerformed(com.android.b.a.b.a_2 event) {

	}

	/**
	 * The long-picture view is attached at full size before its children are looked up.
	 * initLongPictureView runs only once all of those fields are set.
	 */
	public void addLongPictureView() {
		noThreadLoadImage = false;
		isAddLongPicView = true;
		((FrameLayout) findViewById(R.id.a0000_main_view_container)).addView(longPictureView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		longPicGridView = (GridView) longPictureView.findViewById(R.id.ui_gridView);
		saveToPicture = (TextView) longPictureView.findViewById(R.id.rll_export_long_picture_save);
		longPicProgressBar = (ProgressBar) longPictureView.findViewById(R.id.rp_long_picture_wait);
		shareViewButtons = (RelativeLayout) longPictureView.findViewById(R.id.rl_share_view_buttons);
		sureLongPic = (TextView) longPictureView.findViewById(R.id.rll_export_long_picture_sure);
		mPreviewGridView = (GridView) longPictureView.findViewById(R.id.ui_preview_gridView);
		longPictureView.findViewById(R.id.rl_save_and_share).setOnTouchListener(this);
		initLongPictureView();
	}

	/**
	 * When isundo is set, the edit made before saving is undone with view events paused. isundoing
	 * then makes changePageInfo ignore page updates. isundo is cleared on both paths so a later
	 * save will not undo again.
	 */
	public void afterSaveForReadView() {
		if (isundo) {
			WordControl wc = (WordControl) getInstance().getApplicationPane().getView();
			wc.stopViewEvent();
			wc.getUndoManager().undo();
			wc.startViewEvent();
			isundoing = true;
		} else {
			ProgressDialogUtil.Instance().dissmissSaveNewDialog();
			ProgressDialogUtil.Instance().dismissDlg();
			setSavingState();
		}
		isundo = false;
	}

	@Override
	public void buildDrawingCache() {
		// Deferred with post so the cache is built on the UI thread after the current pass.
		post(new Runnable() {
			@Override
			public void run() {
				MainApp.this.buildDrawingCacheDefault();
			}
		});
	}

	public void callBack(int type, Object data, Object extra) {
		if (openCallback != null) {
			openCallback.callBack(type, data, extra);
		}
	}

	public void changePageInfo(float[] pageInfo) {
		// Page info that arrives while an undo follows a save is ignored.
		if (isundoing) {
			return;
		}
		if (setSavingState() != 0) {
		}
	}

	/**
	 * Maps the file format to the application type.
	 */
	public void checkAppType() {
		// These codes match the branches in createView, and applicationType drives later mode and
		// key handling. 0 is sheet, 1 is word, 2 is presentation and 4 is html. Unknown formats
		// get -1.
		switch (msFileType) {
			case 8:
				applicationType = 4;
				break;
			case 5:
			case 24:
			case 27:
				applicationType = 0;
				break;
			case 4:
			case 28:
			case 32:
			case 40:
				applicationType = 1;
				break;
			case 6:
			case 29:
				applicationType = 2;
				break;
			default:
				applicationType = -1;
				break;
		}
	}

	/**
	 * Builds the editor for the current file type. Each branch sets activeView and usually
	 * iControl and shapeMediator. The passed pane is reused only by the word branch.
	 */
	public void createView(ApplicationPane iControl) {

		updateStatus();

		Display display = ((WindowManager) activity.getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay();

		iWidth = display.getWidth();
		iHeight = display.getHeight();
		Rect rect = new Rect();
		getWindowVisibleDisplayFrame(rect);
		statusBarHeight = rect.top;
		// The document view gets the screen height minus the toolbar and the status bar. The
		// status bar height is read from the top of the visible window frame. For example, 1920 -
		// 120 - 60 = 1740.
		viewHeight = iHeight - toolbarHeight - statusBarHeight;
		if (msFileType == 5
				|| msFileType == 27
				|| msFileType == 24) {
			mainControl.initFormularBar(activity);
			isfKit = new InkConfig(0);
			this.iControl = new SheetControl(activity, activeBinder, null, 0);

			SheetTable sheetTable = (SheetTable) this.iControl.getView();
			shapeMediator = sheetTable
					.getMediator();
			viewContainer = (FrameLayout) findViewById(R.id.a0000_main_view_container);
			// The sheet frame is inflated once and kept for later calls.
			if (ssViewFrame == null) {
				ssViewFrame = (RelativeLayout) View
						.inflate(getContext(), R.layout.yozo_office_ss_frame, null);
			}
			viewContainer.addView(ssViewFrame);
			FrameLayout table_container_id = ssViewFrame
					.findViewById(R.id.yozo_ss_frame_table_container);
			table_container_id.addView(sheetTable);
			setupScaleMotionProxy(table_container_id, sheetTable);
			formulaToolbarContainer = ssViewFrame
					.findViewById(R.id.yozo_ss_frame_formula_toolbar_container);
			FormulaBarViewInteractive formulaBarViewInteractive = getInstance()
					.getMainControl().getFormulaBar().getFormulaBarViewInteractive();
			View iView = formulaBarViewInteractive.getView();
			formulaToolbarContainer.addView(iView);
			formulaBarViewInteractive.hide();
			formulaBarViewInteractive.initFormulaBarSize();
			if (SystemConfig.PHONE || SystemConfig.MINI_PAD) {
				FormulaPanel view = ((SsControl) getInstance().getMainControl().getSsMainControl()).panel;
				formulaToolbarContainer.addView(view);
			}
			MessagePanel messagePanel = getInstance()
					.getMainControl().getFormulaBar().getMessagePanel();
			ssViewFrame.addView(messagePanel);
			messagePanel.setVisible(false);
			FunctionListPane helpPanel = getInstance()
					.getMainControl().getFormulaBar().getFuncListPane();
			View helpView = helpPanel.getView();
			ssViewFrame.addView(helpView);
			helpPanel.hideFunctions();
			activeView = sheetTable;
			rl_sheet_bar = ssViewFrame.findViewById(R.id.yozo_ss_frame_sheet_toolbar_container);
			view_sheet_shadow = ssViewFrame.findViewById(R.id.view_sheet_shadow);
			// The sheet tab bar depends on device class. On phones it starts hidden.
			if (SystemConfig.PHONE) {
				sheetTabBarPhone = new SheetTabBar2(activity, this);
				rl_sheet_bar.addView(sheetTabBarPhone.getRootView());
				rl_sheet_bar.setVisibility(GONE);
			} else if (SystemConfig.DESK) {
				sheetTabBarPadPro = new SheetTabBar(activity, this);
				rl_sheet_bar.addView(sheetTabBarPadPro.getView());
			} else {
				spreadsheetTabBar = new SpreadsheetTabBar(rl_sheet_bar, activity, this);
				rl_sheet_bar.addView(spreadsheetTabBar.getView());
			}
			rl_frame_bottom = ssViewFrame.findViewById(R.id.yozo_ss_frame_bottom);
			rl_chart_datasource_bar = ssViewFrame
					.findViewById(R.id.yozo_ss_frame_chart_datasource_toolbar_container);
			if (SystemConfig.PHONE || SystemConfig.DESK) {
				choiceDataSource = new SheetChoiceSource(activity, this);
				rl_chart_datasource_bar.addView(choiceDataSource.getView());
				rl_chart_datasource_bar.setVisibility(GONE);
			}
			rl_frame_bottom.setVisibility(SystemConfig.DESK ? VISIBLE : GONE);
		} else if (msFileType == 4
				|| msFileType == 28
				|| msFileType == 32
				|| msFileType == 7) {
			isfKit = new InkConfig(1);

			Vector<PropertySet> list = activeBinder.getPropertySets();
			// With no property sets the word branch builds nothing and skips the open-end
			// callback.
			if ((list != null) && (list.size() > 0))
			{
				PropertySet rs = list.get(0);

				if (iControl != null) {
					this.iControl = iControl;
					wordProcessor = (WordProcessor) (this.iControl);
				} else {
					wordProcessor = new WordProcessor(this, rs);
					this.iControl = wordProcessor;
				}

				WordControl wc = (WordControl) ((WordProcessor) this.iControl).getView();

				// reviseStatus -2 means no status was set. Then reviseFlag, or else the document's
				// track-revisions setting, decides. Tracked documents get revision view mode 0,
				// others mode 1.
				if (reviseStatus != -2) {
					if (reviseStatus == 0 || reviseStatus == 2) {
						setReviseStatus(0);
					} else {
						quitRevise();
					}
				} else {
					if (reviseFlag) {
						setReviseStatus(0);
					} else {
						LoadParams doc = wc.getDocument();
						if (doc.isTrackRevisions()) {
							doc.setRevisionViewMode(0);
						} else {
							doc.setRevisionViewMode(1);
						}
					}
				}

				// Action 76 gives the page metrics. Index 0 is the page width, and indices 4 and 5
				// go to computeScale. All three are scaled by screen density before use.
				float[] paintInfo = (float[]) this.iControl.getActionValue(76);

				getFilePath();

				float pagewith = (float) (paintInfo[0] * DimensionUtil.density);

				((TrackHandler) wc.getDocument()
						.getHandler(22))
						.getTrackerFind().reset();

				// The zoom percent is the usable width over the page width after computeScale's
				// adjustment. For example, 1080 px over a 900 px page gives 120%. On desk builds
				// the scroll bar width is taken off first, and the result is floored before use.
				pagewith += ScaleUtils.computeScale(wc.getDocument(), null,
						pagewith, (float) (paintInfo[4] * DimensionUtil.density),
						(float) (paintInfo[5] * DimensionUtil.density), wc);
				float scale = iWidth - (SystemConfig.DESK ? getResources().getDimension(R.dimen.yozo_ui_desk_scroll_bar_size_pad_pro) : 0);
				scale = scale * 100 / pagewith;

				// A new blank document from the empty Word template always opens at 300%, whatever
				// the width-based zoom gave.
				if (applicationType == 1 && isNewFile && openFilePath.equals("template/word/dot_null.dot")) {
					scale = 300;
				}

				scale = (float) Math.floor(scale);

				SheetManager.getInstance().setZoomData(wc, scale + "%");

				viewContainer = (FrameLayout) findViewById(R.id.a0000_main_view_container);
				activeView = wordProcessor.getView();

				shapeMediator = wordProcessor.getEditorView().getMediator();

				wordProcessor.refreshLayout();
				// In horizontal layout the view is not added now. Message 10000001 is sent to the
				// main-thread handler one second later instead.
				if (isHorizontal) {
					mainHandler.sendEmptyMessageDelayed(10000001, 1000);
				} else {
					viewContainer.addView(wordProcessor.getView(), new LayoutParams(
							LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
					setupScaleMotionProxy(viewContainer, wc);
				}
				STAttrStyleManager attrStyle = wc.getDocument().getAttributeStyleManager();

				wordProcessor.resizeEditor(iWidth, viewHeight);
				pageMargin = wc.getDocument()
						.getAttributeStyleManager()
						.getSectionMargin(wc.getDocument().getSection(0L));

				// For the same blank template, the view scrolls to the right and top margins,
				// multiplied by the zoom so it lands on the page corner at 300%.
				if (applicationType == 1 && isNewFile && openFilePath.equals("template/word/dot_null.dot")) {
					wc.scrollTo((int) (attrStyle.getRightMargin(pageMargin) * wc.getZoom()),
							(int) (attrStyle.getAboveMargin(pageMargin) * wc.getZoom()));
				}

				loadWpStructureText();

				if (mListenerFileOpen != null) {
					mListenerFileOpen.onWpOpenEnd(wc);
				}
			}
		} else if (msFileType == 6
				|| msFileType == 29) {
			isfKit = new InkConfig(2);

			Vector<PropertySet> list = activeBinder.getPropertySets();
			if ((list != null) && (list.size() > 0)) {
				PropertySet rs = list.get(0);
				pview = new PresentationView(rs);
				this.iControl = pview;

				activeView = pview;
				shapeMediator = (EditController) pview
						.getMediator();
				PresentationModel model = pview.getManager().getModel();
				SlideView sview = (SlideView) shapeMediator
						.getView();
				viewContainer = (FrameLayout) findViewById(R.id.a0000_main_view_container);
				float presentationScale = pview.getPresentation().getScale();

				// keep the slide scale within 0.3 .. 4.0
				float scale = Math.max(0.3f, Math.min(4.0f, presentationScale));
				sview.setViewScale(scale);
				// Auto-fit stays on only when clamping left the scale unchanged at whole-percent
				// precision. A source scale of 5.0 clamps to 4.0 and turns it off.
				model.setAutoFit(Math.round(scale * 100) == Math.round(presentationScale * 100));
				// Zoom percent is the scale times 100, truncated. A scale of 0.756 gives 75.
				model.setZoomPercent((int) (scale * 1000 / 10));

				viewContainer.addView(pview, new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY));
				setupScaleMotionProxy((FrameLayout) pview.findViewById(R.id.a0000_view_id_pg_slide_container), pview.getNormalView().getSlideView());
			}
		} else if (msFileType == 8) {

			viewContainer = (FrameLayout) findViewById(R.id.a0000_main_view_container);
			htmlReadView = new HtmlReadView(activity, getFilePath(), openCallback);

			viewContainer.addView(htmlReadView);
			Toast.makeText(activity, R.string.yozo_ui_html_open_message, Toast.LENGTH_SHORT).show();
			activeView = htmlReadView;
			htmlReadView.load();
		} else if (msFileType == 38) {

			// PDF sets its own applicationType of 38, which checkAppType never yields, and opens
			// read-only.
			applicationType = 38;

			viewMode = 0;

			viewContainer = (FrameLayout) findViewById(R.id.a0000_main_view_container);

			final DocBinder mDoc = new DocBinder(getContext(), oDoc);

			ZoomModel2 model = new ZoomModel2();
			model.setMinZoom(1.0f);
			model.setMaxZoom(2.5f);
			PdfView documentView = new PdfView(activity, MainApp.this, model, mDoc.getDocument());

			viewContainer.addView(documentView);
			activeView = documentView;
			// Start at the first page, top-left. Page layout is deferred until the view is
			// measured.
			documentView.gotoPage(0, 0f, 0f);
			documentView.layoutPagesLater();
		}
		Object obj = getActionValue(13);
		if (obj != null) {
			Integer initValue = (Integer) obj;
			// Action 13 returns a whole percent, stored here as a fraction: 150 becomes 1.5.
			initZoomValue = (float)initValue / 100;
		}

		iWidth = 0;
		resizeView();

		FileHelper.resetFlag(activeBinder);

		boolean _fileRelevance = fileRelevance;
		if (msFileType != 4
				&& msFileType != 6
				&& msFileType != 5
				&& msFileType != 28
				&& msFileType != 29) {

		}
		SystemConfig.CheckVersion(activity);
	}

	/**
	 * View modes are 0 for read-only, 1 for edit and 2 for sign. Presentations use their own
	 * action codes.
	 */
	public void changToSignMode() {
		viewMode = 2;
		actionEvent(applicationType == 2 ? 446 : 425, null);
		actionEvent(443, null);
	}

	public void changToEditMode() {
		viewMode = 1;
		actionEvent(applicationType == 2 ? 445 : 425, null);
	}

	public void changeToReadOnlyMode() {
		viewMode = 0;
		actionEvent(applicationType == 2 ? 446 : 332, null);
	}

	public void clearPgNoteViewFocus() {
		pview.getNormalView().clearNoteFocus();
	}

	/**
	 * The file path is recorded before cleanup. Any exception aborts the remaining steps without
	 * being reported.
	 */
	void closeApp() {
		try {
			WriteFilePath(getContext(), getFilePath(), true);
			isOpen = false;
			isFullOpen = false;
			deleteTempFile();
			YozoApplication.getInstance().performActionFromApplication(307, null);
			WeLinkUtil.getInstance().release();
			dispose();
		} catch (Exception e) {
		}

	}

	public void deleteTempFile() {
		// A path of at least five characters outside the temp directory is cleaned in a service.
		// Otherwise cleanup runs in place.
		if (getFilePath().length() >= 5 && !getFilePath().startsWith(AppDirs.TEMP_DIR)) {
			getContext().startService(new Intent(getContext(), DeleteTempFile.class));
		} else {
			DeleteTempFile.DeleteTempFile();
		}
	}

	/**
	 * @param path
	 */
	public void deleteUnSaveLongPicture(String path) {
		if(isShareAndUnSave && path != null){
			File file = new File(path);
			// The isRecycled check avoids recycling the same bitmap twice. The reference is
			// cleared afterwards.
			if (exportLongPictureView.getOutPut() != null && !exportLongPictureView.getOutPut().isRecycled()) {
				exportLongPictureView.getOutPut().recycle();
				exportLongPictureView.setOutPut(null);
				System.gc();
			}
		}else if(isExportSingleImg && path != null){
			File file = new File(path);
			if (exportLongPictureView.getOutPut() != null && !exportLongPictureView.getOutPut().isRecycled()) {
				exportLongPictureView.getOutPut().recycle();
				exportLongPictureView.setOutPut(null);
				System.gc();
			}
		}
	}

	public void dialogHide() {

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Key code 82 is the Menu key. It is consumed unless the sheet table is busy, the first
		// selected object is locked, or the word editor is active.
		if (event.getKeyCode() == 82) {

			if (applicationType == 0) {
				final SheetTable tableView = getActiveTable();
				if (tableView != null && tableView.isBusy()) {
					return super.dispatchKeyEvent(event);
				}
			}

			if (shapeMediator != null) {
				DrawObject[] orders = shapeMediator.getSelectedObjects();
				if ((orders != null) && (orders.length > 0)) {
					if (orders[0].isLocked()) {
						return super.dispatchKeyEvent(event);
					}
					return true;
				}
			}

			return applicationType == 1 ? super.dispatchKeyEvent(event) : true;

		}
		return super.dispatchKeyEvent(event);

	}

}
