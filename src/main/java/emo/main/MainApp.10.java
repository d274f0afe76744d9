package emo.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.b.a.ae;
import com.android.b.a.b.b;
import com.office.browser.BrowserKit;
import com.office.browser.BrowserViewInterFace;
import com.office.browser.pg.BrowserPgView;
import com.pdfview.DocumentView;
import com.pdfview.PgViewPositionInfo;
import com.pdfview.ZoomModel2;
import com.pdfview.listener.DocumentViewListener;
import com.syrotro.office.IYozoApplication;
import com.syrotro.office.base.R;
import com.syrotro.weLink.WeLinkUtil;
import emo.commonkit.DimensionUtil;
import emo.commonkit.drawing.InkConfig;
import emo.doc.io.load.LoadParams;
import emo.doors.DocumentBinder;
import emo.main.thumbnail.MyAdapter;
import emo.pg.model.slide.Slide;
import emo.pg.view.PresentationView;
import emo.shape.warp.EditController;
import emo.simpletext.action.SheetManager;
import emo.simpletext.model.STAttrStyleManager;
import emo.simpletext.model.TextAttributes;
import emo.ss.control.SheetTable;
import emo.wp.control.WordActionManager;
import emo.wp.control.WordControl;
import emo.wp.control.WordProcessor;
import emo.wp.format.page.PageSetupHelper;
import emo.wp.funcs.track.TrackHandler;
import emo.wp.layout.ScaleUtils;
import emo.wp.layout.TextLocation;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/*
 * This file shows part 10 of 11 of the class MainApp. This part covers view sizing,
 * saving and exporting, long-picture handling, zoom and switching between the
 * editing and browsing views. Members declared in other parts that this part uses:
 *   private Handler.Callback mainHandlerCallback
 *   private void savePgEditViewInfo()
 *   private void savePgReadViewInfo()
 *   private boolean saveToPhoto(String s)
 *   private void scrollViewToPositionPG()
 *   private void setupScaleMotionProxy(FrameLayout layout1, View appView)
 *   public void actionEvent(int i1, Object o)
 *   public void afterSaveForReadView()
 *   void closeApp()
 *   public BrowserKit getBrowserKit()
 *   public View getActivePane()
 *   public SheetTable getActiveTable()
 *   public EditController getActiveMediator()
 *   public DocumentBinder getActiveBinder()
 *   public int getAppType()
 *   public String getFilePath()
 *   public int getFileTypeByName(String s)
 *   public int getPageCount()
 *   public int getSlideCount()
 *   public String getUploadURL()
 *   public short getWpFitZoom(boolean z1)
 *   public boolean isEditView()
 *   public boolean isFullScreen()
 *   public boolean isSignView()
 *   public boolean needAlertSave()
 *   public void showSaveHandle()
 *   void updateStatus()
 *   public void updateUndo(boolean z1)
 */
public class MainApp extends FrameLayout
		implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, b, DocumentViewListener {

	private String CDKey1;
	private String CDKey2;
	private int msFileType;
	private int applicationType = -1;
	private EditController shapeMediator;
	private Activity activity;
	private InkConfig isfKit;
	private ApplicationPane iControl;
	private FrameLayout viewContainer;
	private PresentationView pview;
	private BrowserViewInterFace browserView;
	private BrowserKit browserKit;
	private ExportLongPictureView exportLongPictureView;
	private View longPictureView;
	private boolean isOA = false;
	private String sendFileName;
	private boolean saveFile;
	public boolean openDialogFlag = true;
	private WeakReference<Toast> toastRef;
	private OnFileOpen mListenerFileOpen;
	private IYozoApplication.OpenCallback openCallback;
	private int iWidth;
	private int iHeight;
	private int viewHeight;
	private int viewMode;
	private int statusBarHeight;
	private int toolbarHeight;
	private boolean isSwitchSheet = false;
	private ae pgPlayRectangle;
	private boolean isChangeLongPicItem = false;
	private boolean isExportSingleImg = false;
	private Rect vRect = new Rect();
	private Handler mainHandler = new Handler(Looper.getMainLooper(), mainHandlerCallback);

	public void resizeView() {
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		iWidth = display.getWidth();
		iHeight = display.getHeight();

		Configuration configuration = getResources().getConfiguration();
		// The display may report its size for the other orientation. Swap so landscape gets width
		// >= height and portrait gets height >= width, e.g. 1080x2340 in landscape becomes
		// 2340x1080.
		if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			int tmp = Math.max(iWidth, iHeight);
			iHeight = Math.min(iWidth, iHeight);
			iWidth = tmp;
		} else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
			int tmp = Math.max(iHeight, iWidth);
			iWidth = Math.min(iHeight, iWidth);
			iHeight = tmp;
		}
		// Toolbar and status bar count only outside full screen, e.g. 2340 - 144 - 72 = 2124.
		viewHeight = this.isFullScreen() ? iHeight : iHeight - toolbarHeight - statusBarHeight;

		// An open rubber window during ink marking is stopped before the view size changes.
		if (shapeMediator != null && ((EditController) shapeMediator).getView().isInkMark()) {
			((EditController) shapeMediator).stopRubberWindow();
		}

		if (iControl != null) {
			int[] size = new int[] { iWidth, viewHeight };
			// Action 12 takes {width, height} of the area left for the document.
			iControl.actionEvent(12, size);
		}

	}

	/**
	 * 减去给定的额外高度后调整视图大小
	 *
	 * @param padHeight
	 *            额外扣除的高度
	 */
	public void resizeView(int padHeight) {
		// Unlike resizeView(), this returns before any size field is updated when there is no
		// pane.
		if (iControl == null)
			return;
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		iWidth = display.getWidth();
		iHeight = display.getHeight();

		Configuration configuration = getResources().getConfiguration();
		if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			int tmp = Math.max(iWidth, iHeight);
			iHeight = Math.min(iWidth, iHeight);
			iWidth = tmp;
		} else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
			int tmp = Math.max(iHeight, iWidth);
			iWidth = Math.min(iHeight, iWidth);
			iHeight = tmp;
		}
		if (this.isFullScreen()) {
			viewHeight = iHeight;
		} else {
			// padHeight applies only outside full screen.
			viewHeight = iHeight - toolbarHeight - statusBarHeight - padHeight;
		}

		if (shapeMediator != null && ((EditController) shapeMediator).getView().isInkMark()) {
			((EditController) shapeMediator).stopRubberWindow();
		}
		int[] size = new int[] { iWidth, viewHeight };
		iControl.actionEvent(12, size);
	}

	/**
	 * 保存到指定目录filePath
	 */
	public void saveMsAs(boolean closeAfterSave, String filePath) {
		saveFile = true;
		saveWriteData(closeAfterSave, filePath, null);
	}

	private String longPicFilePath = null;
	private ProgressBar longPicProgressBar;
	private File longPicFile;

	public void saveToPhotoTask(final String fileName) {

		// saveToPhoto runs off the main thread. The toast, media scan and progress bar update run
		// on the main thread afterwards.
		new AsyncTask() {
			@Override
			protected Object doInBackground(Object[] params) {
				return saveToPhoto(fileName);
			}

			@Override
			protected void onPostExecute(Object result) {
				super.onPostExecute(result);
				if ((Boolean) result) {
					Toast.makeText(getContext(), getResources().getString(R.string.yozo_long_picture_save_image_success) + longPicFilePath, Toast.LENGTH_SHORT).show();
					if (longPicFile != null)
						getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(longPicFile)));
				} else {
					Toast.makeText(getContext(), getResources().getString(R.string.yozo_save_image_failed), Toast.LENGTH_SHORT).show();
				}
				// The progress bar is hidden on both success and failure, so it must be set before
				// this task runs.
				longPicProgressBar.setVisibility(GONE);
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}
		}.execute();
	}

	/**
	 * 保存文件通用方法
	 *
	 */
	public void saveWriteData(boolean closeAfterSave, String filePath, final String broadcastName) {
		SheetTable table = getActiveTable();
		if (getAppType() == 0 && table != null && table.isEditing()) {
			table.stopEditing();
		}
		if (getAppType() == 1) {
			EditController mediator = getActiveMediator();
			mediator.deSelectAll();
		}
		// Take the no-write path only when the target is absent or is the current file, no save
		// prompt is pending, this is not a PDF export and no sheet switch is in progress. It just
		// reports the save as done.
		if (!(filePath != null && !filePath.equals(getFilePath())) && !needAlertSave()
				&& !(SystemConfig.WORD_SAVEAS_PDF && filePath.endsWith(".pdf")) && !isSwitchSheet) {
			// Saves announced with the AfterSaved broadcast name are not sent through WeLink here.
			if (broadcastName != null && !"cn.wps.moffice.broadcast.AfterSaved".equals(broadcastName)) {
				WeLinkUtil.sendWeLinkAndEncrypt(getContext(), filePath, broadcastName);
			}
			showSaveHandle();
			YozoApplication.getInstance().performActionFromApplication(441, null);
			if (WeLinkUtil.isWeLinkFile(filePath) && !"cn.wps.moffice.broadcast.AfterSaved".equals(broadcastName)) {
				YozoApplication.getInstance().performActionFromApplication(428, null);
			}
			YozoApplication.getInstance().saveCallback(getFilePath());
			return;
		}
		// A PDF export skips updateUndo(false). Every other write calls it before the file is
		// written.
		if (!(SystemConfig.WORD_SAVEAS_PDF && filePath.endsWith(".pdf"))) {
			this.updateUndo(false);
		}
		FileWriterHandler da = new FileWriterHandler(activity, getActivePane());
		da.writeFile(getActiveBinder(), closeAfterSave, filePath, this.getFilePath(), this.isEditView(), new FileWriterHandler.FileWriteCallback() {

			@Override
			public void onSaveFileEnd(File saveFile, DocumentBinder dBind, boolean isCloseAfterSave) {
				ProgressDialogUtil.Instance().dissmissSaveNewDialog();
				WeLinkUtil.sendWeLinkAndEncrypt(getContext(), filePath, broadcastName);
				afterSaveForReadView();
				// A PDF export returns here, before markSaved and before msFileType changes, so
				// the open document keeps its unsaved state and its type.
				if (SystemConfig.WORD_SAVEAS_PDF && saveFile.getPath() != null && saveFile.getPath().endsWith(".pdf")) {
					YozoApplication.getInstance().performActionFromApplication(442, null);
					YozoApplication.getInstance().saveCallback(saveFile.getPath());
					return;
				}

				if (saveFile != null) {
					// This name-only string lives in this block. The later uses of filePath below
					// refer to the method argument.
					String filePath = saveFile.getName();
					msFileType = getFileTypeByName(filePath);
				}
				dBind.getModel().markSaved();

				MainApp this2 = MainApp.this;
				if (isCloseAfterSave) {
					if (WeLinkUtil.isWeLinkFile(filePath)) {
						YozoApplication.getInstance().performActionFromApplication(428, null);
					}
					// The app closes only when no upload URL is set (null or shorter than 2
					// characters). Action 427 is sent either way.
					if (this2.getUploadURL() == null || this2.getUploadURL().length() < 2) {
						this2.closeApp();
					}
					YozoApplication.getInstance().performActionFromApplication(427, null);
				} else {
					this2.showSaveHandle();
					this2.updateStatus();
					FileHelper.resetFlag(dBind);
				}
				YozoApplication.getInstance().performActionFromApplication(441, null);
				YozoApplication.getInstance().saveCallback(filePath);
			}

			@Override
			public void onReSave(final File file, final boolean isCloseAfterSave) {
				// A re-save goes through saveMsAs, which sets saveFile and runs this whole method
				// again with the new path.
				saveMsAs(isCloseAfterSave, file.getPath());
			}
		});
	}

	/**
	 * 处理滚动条滚动 <br>
	 *
	 */
	@Override
	public void scrollTo(int col, int row) {
		View view = iControl.getView();
		if (view instanceof WordControl) {
			((WordControl) view).scrollTo(col, row);
		} else if (applicationType == 0) {
			getActiveTable().scrollTo(col, row);
		}
	}

	private boolean scrollFlag;

	public void scrollView() {
		if (openCallback != null) {
			openCallback.scrollView();
			// The highlight flag is cleared only when an open callback exists.
			higgLightFlag = false;
		}
	}

	private List<Integer> selectLongPicList = new ArrayList<Integer>();
	private boolean noThreadLoadImage = true;

	public void selectAllLongPic() {

		// The list is rebuilt as 0..count-1, e.g. 3 slides give [0, 1, 2]. App types other than 1
		// and 2 leave it empty.
		if (selectLongPicList.size() != 0) {
			selectLongPicList.clear();
		}

		if (this.getAppType() == 2) {
			for (int i = 0; i < this.getSlideCount(); i++) {
				selectLongPicList.add(i);
			}
		} else if (this.getAppType() == 1) {
			for (int i = 0; i < this.getPageCount(); i++) {
				selectLongPicList.add(i);
			}
		}
	}

	public void sendMail() {
		sendFileName = null;
	}

	public void setCDKey1(String CDKey1) {
		this.CDKey1 = CDKey1;
	}

	public void setCDKey2(String CDKey2) {
		this.CDKey2 = CDKey2;
	}

	public void setChangeLongPicItem(boolean isChangeLongPicItem) {
		this.isChangeLongPicItem = isChangeLongPicItem;
	}

	public void setExportLongPictureView(ExportLongPictureView exportLongPictureView) {
		this.exportLongPictureView = exportLongPictureView;
	}

	public void setExportSingleImg(boolean isExportSingleImg) {
		this.isExportSingleImg = isExportSingleImg;
	}

	public void setFullScreen(boolean fullScreen) {
		this.fullScreen = fullScreen;
	}

	boolean higgLightFlag = false;

	public void setHigLight(int page, int startOffset, int endOffset) {
		View view = iControl.getView();
		if (view instanceof WordControl) {
			// The flag is set even when the page lookup below fails.
			higgLightFlag = true;
			WordControl control = (WordControl) iControl.getView();
			TextLocation tl = ScaleUtils.findPageLocation(control, page, false);
			if (tl == null) {
				return;
			}
			long startPos = tl.getStartOffset(control.getDocument());
			// The offsets are relative to the start of the page, e.g. a page start of 1200 with
			// offsets 5..12 highlights 1205..1212.
			control.highlightRange(startPos + startOffset, startPos + endOffset);
			control.invalidate();
		}

	}

	public void setIsOA(boolean isOA) {
		this.isOA = isOA;
	}

	private boolean longPicIsSave = false;

	public void setLongPicButtonCanClickAble() {
		longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).setClickable(true);
		longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).setClickable(true);
	}

	public void setLongPicButtonUnClickAble() {
		longPictureView.findViewById(R.id.rll_export_long_picture_save_layout).setClickable(false);
		longPictureView.findViewById(R.id.rll_export_long_picture_share_layout).setClickable(false);
	}

	public void setLongPicFilePath(String longPicFilePath) {
		this.longPicFilePath = longPicFilePath;
	}

	public void setLongPicIsSave(boolean longPicIsSave) {
		this.longPicIsSave = longPicIsSave;
	}

	private boolean isLongPicViewShow;

	public void setLongPicViewShow(boolean isLongPicViewShow) {
		this.isLongPicViewShow = isLongPicViewShow;
	}

	private MyAdapter myAdapter;

	public void setMyAdapter(MyAdapter myAdapter) {
		this.myAdapter = myAdapter;
	}

	public void setNoThreadLoadImage(boolean noThreadLoadImage) {
		this.noThreadLoadImage = noThreadLoadImage;
	}

	public void setOnFileOpenListener(OnFileOpen listener) {
		this.mListenerFileOpen = listener;
	}

	public void setOpenDialogFlag(boolean openDialogFlag) {
		this.openDialogFlag = openDialogFlag;
		// Setting the flag also closes the file through the open callback.
		if (openCallback != null) {
			openCallback.closeFile();
		}
	}

	public void setPGIsfList() {
		if (isSignView()) {
			isfKit.getInkUtil().setIsfList(
					(List) pview.getPresentation().getCurrentSlide().getIsfList());
		}
	}

	public void setPGPlayRectangle(int i, int j) {
		// The play rectangle always starts at the origin.
		pgPlayRectangle = new ae(0, 0, i, j);
	}

	public void setPG_WPFitScreen() {
		if (iControl == null) {
			return;
		}
		if (applicationType == 1) {
			iWidth = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getWidth();
			//1、缩放
			float[] initBox = (float[]) iControl.getActionValue(76);
			WordControl control = (WordControl) (((WordProcessor) iControl).getView());
			// initBox holds the page width at 0 and the two values passed for markup at 4 and 5,
			// scaled to pixels.
			float width = (float) (initBox[0] * DimensionUtil.pixelScale);
			((TrackHandler) control.getDocument().getHandler(22)).getTrackerFind().update();
			width += ScaleUtils.getTrackMarkupWidth(control.getDocument(), null, width,
					(float) (initBox[4] * DimensionUtil.pixelScale), (float) (initBox[5] * DimensionUtil.pixelScale), control);

			// The zoom percent makes the page plus tracked-change markup fill the screen width,
			// e.g. 1080 * 100 / 900 = 120, which gives "120%". Results outside 30-300 leave the
			// zoom unchanged.
			float viewScale = iWidth * 100 / width;
			if (viewScale >= 30 && viewScale <= 300) {
				SheetManager.getInstance().setZoomData(control, Math.round(viewScale) + "%");
			}
		} else if (applicationType == 2) {
			((PresentationView) iControl.getView()).getNormalView().getSlideView().setAutoFitScale(true);
			// The presentation refit is finished by message 10000002 on the main handler after 200
			// ms.
			mainHandler.sendEmptyMessageDelayed(10000002, 200);
		}
	}

	/**
	 * 设置文档浏览视图的Toast
	 *
	 */
	public void setPageNum(String pagenum) {
		// One toast is kept through a weak reference and updated in place, so rapid page changes
		// do not stack toasts. Duration 0 is Toast.LENGTH_SHORT.
		Toast toast = null;
		if (toastRef != null)
			toast = toastRef.get();
		if (toast == null) {
			toast = Toast.makeText(getContext(), pagenum, 0);
			toastRef = new WeakReference<Toast>(toast);
		} else {
			toast.setText(pagenum);
			toast.setDuration(0);
		}
		this.getGlobalVisibleRect(vRect);
		// The toast is anchored at the top-left of this view's visible area.
		toast.setGravity(Gravity.TOP | Gravity.LEFT, vRect.left, vRect.top);
	}

	private View stopPreViewScrollView = null;

	public void setPreViewCanScroll() {
		viewContainer.removeView(stopPreViewScrollView);
	}

	public void setPreViewNoScroll() {
		// A full-size overlay that consumes every touch, so the preview below cannot scroll. Only
		// the latest overlay is kept for setPreViewCanScroll to remove.
		stopPreViewScrollView = new View(getContext());
		viewContainer.addView(stopPreViewScrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		stopPreViewScrollView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}

	public void setReviseStatus(int status) {
		if (applicationType == 1) {
			final WordControl word = (WordControl) (((WordProcessor) iControl).getView());
			LoadParams doc = word.getDocument();
			doc.setTrackRevisions(true);
			if (status >= 0) {
				// Status 0 or 2 selects mode 0 and any other non-negative status selects mode 1. A
				// negative status leaves the mode as it is.
				doc.setRevisionViewMode((status == 0 || status == 2 ? 0 : 1));
			}
			word.startViewEvent();
			// The 50 ms delay lets the view event start before the fit zoom is recomputed.
			word.postDelayed(new Runnable() {
				@Override
				public void run() {
					float oldZoom = (float) (SheetManager.getInstance().getCurrentViweZoom(word) * 100);
					float oldSY = word.getScrollY();
					float wpViewZoom = getWpFitZoom(true);
					MainApp.this.actionEvent(13, wpViewZoom);
					// Keeps the same relative scroll position at the new zoom, e.g. 2000 / 100 *
					// 80 = 1600.
					word.setScrollY((int) (oldSY / oldZoom * wpViewZoom));
				}
			}, 50);
		}
	}

	private int SStoPdfType;

	public void setSStoPdfType(int SStoPdfType) {
		this.SStoPdfType = SStoPdfType;
	}

	private boolean isSaveasPdf = false;

	public void setSaveasPdf(boolean isSaveasPdf) {
		this.isSaveasPdf = isSaveasPdf;
	}

	public void setScrollFlag(boolean scrollFlag) {
		this.scrollFlag = scrollFlag;
	}

	public void setSelectLongPicList(List<Integer> selectLongPicList) {
		this.selectLongPicList = selectLongPicList;
	}

	private boolean isShareAndUnSave = false;

	public void setShareAndUnSave(boolean isShareAndUnSave) {
		this.isShareAndUnSave = isShareAndUnSave;
	}

	/**
	 * WORD字体大小设置接口
	 */

	public void setStyleFontsize(float fontSize) {
		if (iControl != null) {
			View v = iControl.getView();
			if (v != null && v instanceof WordControl) {
				WordControl control = (WordControl) v;

				float[] mParams = null;
				mParams = PageSetupHelper.getPageSetupParams(control);
				// Entries 2 to 5 of the page setup are zeroed before it is applied again.
				mParams[2] = 0;
				mParams[3] = 0;
				mParams[4] = 0;
				mParams[5] = 0;
				Object[] param = new Object[] { mParams };
				((WordActionManager) (control.getActionManager())).pageSetup(control, param);

				STAttrStyleManager styleManager = control.getDocument().getAttributeStyleManager();
				TextAttributes style = new TextAttributes();
				styleManager.setFontSize(style, fontSize);
				// The font size goes into style 0 rather than the current selection.
				styleManager.updateStyle(0, style, null);

			}
		}
	}

	private boolean fullScreen = false;

	private DocumentView pgBrowserView = null;
	private PgViewPositionInfo pgViewPositionInfo = new PgViewPositionInfo();

	/**
	 * 设置PG/WPS是否编辑状态方法
	 */
	public void setSwitchPgView(boolean isPresentation) {
		if (isPresentation) {
			viewContainer.removeView(pview);
			if (SystemConfig.PHONE && SystemConfig.PG_PHONE_BROWSER_VIEW) {
				// Leaving the phone browser view saves its position before the view is recycled
				// and released, so scrollViewToPositionPG can use it.
				DocumentView pgBrowserView = this.pgBrowserView;
				if (pgBrowserView != null) {
					pgBrowserView.stopScroll();
					savePgReadViewInfo();
					pgBrowserView.recycle();
					pgBrowserView.release();
					viewContainer.removeView(pgBrowserView);
					this.pgBrowserView = null;
				}
			} else {
				viewContainer.removeView((BrowserPgView) browserView);
			}
			viewContainer.addView(pview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
					Gravity.NO_GRAVITY));

			FrameLayout vh = (FrameLayout) pview.findViewById(R.id.a0000_view_id_pg_slide_container);
			setupScaleMotionProxy(vh, pview.getNormalView().getSlideView());

			Slide s = pview.getPresentation().getCurrentSlide();
			pview.getNormalView().getOutlineView().refreshOutline();
			pview.getNormalView().setEditable(true);
			if (s != null)
				s.refresh();
			if (browserView != null) {
				browserView.dispose();
				browserView = null;
			}
			Boolean bl = (Boolean) YozoApplication.getInstance().requestValueFromApplication(609);
			if (null != bl && bl) {
				pview.getNormalView().showInsertPanel();
			}
			if (SystemConfig.PHONE && SystemConfig.PG_PHONE_BROWSER_VIEW) {
				scrollViewToPositionPG();
			}
			// viewMode is 1 for editing and 0 for browsing, and the early return above depends on
			// it.
			viewMode = 1;
		} else {
			if (SystemConfig.PHONE && SystemConfig.PG_PHONE_BROWSER_VIEW) {
				// The edit-view position is saved before pview is removed.
				savePgEditViewInfo();
			}
			viewContainer.removeView(pview);

			if (SystemConfig.PHONE && SystemConfig.PG_PHONE_BROWSER_VIEW) {
				// If the phone browser view is already showing in browse mode, return with pview
				// already removed and no new view built.
				if (pgBrowserView != null && pgBrowserView.isShown() && viewMode == 0) {
					return;
				}

				BrowserKit bk = getBrowserKit();
				ZoomModel2 zm = new ZoomModel2();
				pgBrowserView = new DocumentView(getContext(), this, zm, bk);
				viewContainer.addView(pgBrowserView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				pgBrowserView.gotoPage(pgViewPositionInfo.getPageIndex(), pgViewPositionInfo.getOffsetX(), pgViewPositionInfo.getOffsetY());
				pgBrowserView.loadPages();

			} else {
				viewContainer.removeView((BrowserPgView) browserView);
				if (browserView != null) {
					browserView.dispose();
					browserView = null;
				}
				if (browserKit == null) {
					browserKit = new BrowserKit(iControl);
				}
				if (browserView == null)
					browserView = new BrowserPgView(activity, browserKit);
				if (isfKit != null) {
					browserView.getMyGallery().setUtil(isfKit.getInkUtil());
				}
				Object zoom = iControl.getActionValue(13);
				int i = 100;
				// A zoom of null or 100 both give 100.
				if (zoom != null) {
					Integer value = (Integer) zoom;
					if (value != 100) {
						i = value;
					}
				}
				browserView.setZoomValue(i);
				viewContainer.addView((BrowserPgView) browserView);
				// The page index is set on a later pass, after the browser view has been added.
				post(new Runnable() {
					@Override
					public void run() {
						if (browserView != null) {
							browserView.setPageIndex(pview.getManager().getSlideController().getCurrentSlideIndex());
						}
					}
				});
			}
			viewMode = 0;
		}
	}

	private String uploadURL;

	private int titleIndex = -1;

	public void setTitleIndex(int titleIndex) {
		this.titleIndex = titleIndex;
	}

	public void setUploadURL(String uploadURL) {
		this.uploadURL = uploadURL;
	}

	public void setViewFitPage(int i) {
		// The argument is not used; the page always fits to the word fit zoom.
		actionEvent(13, (float) getWpFitZoom(true));
	}

	public void setZoomValue(int ratio) {
		if (browserView != null) {
			browserView.setZoomValue(ratio);
		}
		// Only the presentation browser also reports the zoom to the application as action 13.
		if (browserView instanceof BrowserPgView) {
			YozoApplication.getInstance().performActionFromApplication(13, ratio);
		}
	}

	/**
	 * 分享文件，传递一个路径
	 *
	 * @param path
	 */
	public void share(String path) {
		YozoApplication.getInstance().performActionFromApplication(452, path);
	}
}
