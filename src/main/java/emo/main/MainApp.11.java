package emo.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.android.base.graphics.event.ActionListener;
import com.android.base.graphics.image.BitmapImage;
import com.common.view.DocumentViewListener;
import com.office.browser.BrowserViewInterFace;
import com.syrotro.office.IYozoApplication;
import com.syrotro.office.base.R;
import emo.content.EditableContent;
import emo.commonkit.DimensionUtil;
import emo.doors.DocumentBinder;
import emo.doors.undo.UndoableDocument;
import emo.shape.warp.ArrayModel;
import emo.edit.popup.SelectionMenu;
import emo.model.book.WorkbookModel;
import emo.model.event.change.ModelChangeEvent;
import emo.model.shape.DrawObject;
import emo.model.shape.ObjectContent;
import emo.model.shape.ShapeRegistry;
import emo.pg.view.PresentationView;
import emo.ss.beans.tabbar.SheetChoiceSource;
import emo.ss.beans.tabbar.SheetTabBar;
import emo.ss.beans.tabbar.SheetTabBar2;
import emo.ss.control.SheetTable;
import emo.wp.control.WordControl;
import emo.wp.funcs.track.TrackHandler;
import emo.wp.layout.ScaleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class MainApp extends
		FrameLayout implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener,
		ActionListener,DocumentViewListener{

	//应用类型，由updateStatus()根据msFileType设置
	private int applicationType = -1;
	//是否是oa版
	private boolean isOA = false;

	public boolean sheetIsProtect() {
		// Only sheet documents can be protected. True if any one sheet in the workbook is
		// protected.
		if (applicationType == 0) {
			SheetTable sheetTable = getActiveTable();
			if (sheetTable != null) {
				WorkbookModel workbook = sheetTable.getModel();
				int[] array = workbook.getSheetIDArray();
				for (int i = 0; i < array.length; i++) {
					if (workbook.getSheet(array[i]).isProtected()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private Activity activity;
	private ApplicationPane iControl;
	private String returnValue;
	private String sendFileName;
	private boolean isNewFile = false;
	private int msFileType;
	private int iWidth;
	private DocumentBinder activeBinder;
	private IYozoApplication.OpenCallback openCallback;

	private SheetTabBar2 sheetTabBarPhone = null;
	private SheetTabBar sheetTabBarPadPro = null;

	private RelativeLayout rl_sheet_bar;
	private LinearLayout rl_frame_bottom;
	private RelativeLayout rl_chart_datasource_bar ;
	private View view_sheet_shadow;

	private SheetChoiceSource choiceDataSource;

	public void showChartDataChoiceView(boolean show) {
		if (show) {
			if (choiceDataSource != null) {
				choiceDataSource.reset();
			}
			rl_chart_datasource_bar.setVisibility(VISIBLE);
			YozoApplication.getInstance().performActionFromApplication(552, false);
			if (SystemConfig.DESK) {
				sheetTabBarPadPro.getView().findViewById(R.id.imageView_add).setVisibility(View.GONE);
			}else if (SystemConfig.PHONE) {
				sheetTabBarPhone.getRootView().findViewById(R.id.yozo_ss_sheet_iv_more).setVisibility(View.GONE);
			}
			view_sheet_shadow.setVisibility(VISIBLE);
		} else {
			// The true action is sent only when the bar was actually visible. Hiding twice sends
			// it once.
			if (rl_chart_datasource_bar.getVisibility() == VISIBLE) {
				rl_chart_datasource_bar.setVisibility(GONE);
				YozoApplication.getInstance().performActionFromApplication(552, true);
			}
			if (SystemConfig.DESK) {
				sheetTabBarPadPro.getView().findViewById(R.id.imageView_add).setVisibility(View.VISIBLE);
			}else if (SystemConfig.PHONE) {
				sheetTabBarPhone.getRootView().findViewById(R.id.yozo_ss_sheet_iv_more).setVisibility(View.VISIBLE);
			}
			view_sheet_shadow.setVisibility(GONE);
		}
	}

	public void showGotoPageDialog() {
		if (applicationType == 1 || applicationType == 2) {
			// Only type 1 outside the edit view positions against browserView. Type 2 and edit
			// view use the plain dialog.
			if (!isEditView() && applicationType != 2) {
				setScrollFlag(true);
				new FastPositioningDialog(activity).showPositionedDialog(browserView);
			} else {
				new FastPositioningDialog(activity).showPositionedDialog();
			}
		}
	}
	boolean higgLightFlag = false;
	public boolean showHiggLight() {
		return higgLightFlag;
	}

	public void showSaveHandle() {
		// Saving clears the new-file and ink-modified flags. In OA mode it closes the app only
		// when returnValue is "Submit".
		isNewFile = false;
		if (browserView != null) {
			browserView.setInkModifyFlag(false);
		}

		if (sendFileName != null) {
			sendMail();
		}
		if (isOA()) {
			ProgressDialogUtil.Instance().dismissDlg();
			if ("Submit".equals(returnValue)) {
				closeApp();
			}
		}

	}

	public void showSheetTabBar(boolean show) {
		if (show) {
			rl_sheet_bar.setVisibility(View.VISIBLE);
			view_sheet_shadow.setVisibility(View.VISIBLE);
			rl_frame_bottom.setVisibility(View.VISIBLE);
		}else {
			hideSheetTabBar();
		}

		if (sheetTabBarPhone != null){
			sheetTabBarPhone.updateVisibility();
		}
	}

	public void showZoomLayout() {
		int zoom = ((Integer) getActionValue(13)).intValue();
		setPageNum(getZoom(zoom));
	}

	private float initZoomValue;
	private boolean willDispose;

	private TextView tv;
	public void showZoomValueView(String zoom){
		// The max and min labels are replaced by 400% and 30%, the same bounds as the 4 and 0.3
		// clamps in onScaleConfirm.
		if (zoom.equals(getResources().getString(R.string.a0000_max_value))){
			zoom=Integer.toString(400)+"%";
		} else if (zoom.equals(getResources().getString(R.string.a0000_min_value))){
			zoom=Integer.toString(30)+"%";
		}

		if (tv == null) {
			tv = new TextView(getContext());
			tv.setBackgroundResource(R.drawable.yozo_ui_object_rotate_message_background);
			tv.setTextColor(Color.WHITE);
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(16);
			tv.setHeight(Utils.dip2px(getContext(),40));
			tv.setWidth(Utils.dip2px(getContext(),70));
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			tv.setLayoutParams(params);

		}
		tv.setText(zoom);
		// Removing and re-adding makes tv the last child of the parent, so it draws on top.
		// removeView does nothing if tv is not yet a child. The parent of getInstance() must be a
		// RelativeLayout, or the cast throws.
		if (tv != null) {
			((RelativeLayout)getInstance().getParent()).removeView(tv);
			((RelativeLayout)getInstance().getParent()).addView(tv);
		}
		tv.bringToFront();
	}

	public void wordZoomIn(){
	}

	public void wordZoomOut(){
	}

	private BrowserViewInterFace browserView;
	private PresentationView pview;

	public void skipPage(boolean next) {
		if (applicationType == 2
				&& isReadOnlyView()) {
			int pageCount = pview.getManager().getModel().getPageCount();
			int pageIndex = browserView.getPageIndex();
			if (next) {
				if (++pageIndex < pageCount) {
					browserView.setPageIndex(pageIndex);
				}
			} else {
				if (pageIndex > 0) {
					browserView.setPageIndex(--pageIndex);
				}
			}
			YozoApplication.getInstance().performActionFromApplication(13,
					(int) browserView.getZoomValue());
		}
	}



	/**********************************************************演示模式******************************************************************/
	public void startShow(View view) {
		FrameLayout container = (FrameLayout) findViewById(R.id.a0000_main_view_container);
		// Cleared first so a repeated call holds only the children removed this time, not an
		// accumulated list.
		mChildren_PgPlay.clear();
		for (int i = 0; i < container.getChildCount(); i++) {
			mChildren_PgPlay.add(container.getChildAt(i));
		}
		container.removeAllViews();
		container.addView(view, FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		if(openCallback != null) {
			openCallback.callBack(514, 0, 0);
		}
	}

private final ArrayList<View> mChildren_PgPlay = new ArrayList<>();

	/**
	 * 停止所有的状态
	 *
	 * @return 停止状态返回是否成功
	 */
	public boolean stopEdit() {
		// Only one state is stopped per call. Cell editing takes precedence over tab editing. Any
		// exception is swallowed and reported as false.
		try {
			SheetTable sheetTable = getActiveTable();
			if (sheetTable != null) {
				if (sheetTable.isEditing()) {
					//退出编辑模式
					sheetTable.stopEditing();
					return true;
				}
				if (sheetTable.isTabEditing()) {
					sheetTable.getSheetTabBar().stopTabEditing();
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 *  改变当前控件的应用类型
	 *  根据msFileType
	 */
	void updateStatus() {
		// Reset first so an msFileType that matches nothing leaves -1. Type 8 is checked after the
		// chain and sets 4.
		applicationType = -1;
		if ((msFileType == 5) || (msFileType == 27) || (msFileType == 24)) {
				applicationType = 0;
		} else if ((msFileType == 4) || (msFileType == 28) || (msFileType == 32) || (msFileType == 7)) {
				applicationType = 1;
		} else if (msFileType == 6 || msFileType == 29) {
				applicationType = 2;
		}
		if (msFileType == 8) {
			applicationType = 4;
		}
		
		// Undo state is not carried over between file types.
		canUndo = false;
		canRedo = false;
	}
	
	/**
	 * Returns false so no event is consumed by this callback.
	 */
	private static class DispatchEventCallback implements MultiTouchGestureHelper.DispatchEventCallback {

		@Override
		public boolean processEvent(MotionEvent event) {
			return false;
		}
	}

	public class WPDocumentStructureParam {
        private  int level;
        private  String text;
        private int pos;
        private long startOffset;
        public WPDocumentStructureParam(int level, String text, int pos,long startOffset) {
            this.level = level;
            this.text = text;
            this.pos = pos;
            this.startOffset=startOffset;
        }

        public int getLevel() {
            return level;
        }
        public int getPos() {
            return pos;
        }
        public long getStartOffset(){
        	return startOffset;
		}
        public String getText() {
            return text;
        }
        public void setLevel(int level) {
            this.level = level;
        }
		public void setPos(int pos) {
			this.pos = pos;
		}
		public void setStartOffset(long startOffset) {
			this.startOffset = startOffset;
		}
		public void setText(String text) {
            this.text = text;
        }
	}

	private abstract class AppTransformCallback implements MultiTouchGestureHelper.AppTransformCallback {

		@Override
		public void onTranslateStarted(float originX, float originY, MotionEvent downEvent) {
		}

		@Override
		public void onTranslateChanged(float translateX, float translateY, MotionEvent downEvent) {
		}

		@Override
		public void onTranslateFinished(float translateX, float translateY, MotionEvent downEvent) {
		}

		@Override
		public void onScaleStarted() {
			// The selection menu is dismissed so it does not stay at the old zoom position.
			SelectionMenu.getInstance().dismiss();
		}
		@Override
		public void onScaleChanged(float zoomScale) {
			if (getAppView() instanceof SheetTable) {
				// Adding 0.5 before the int cast rounds the positive percent to nearest. For
				// example, 1.234 becomes 123.9 and then 123.
				showZoomValueView(getZoom((int)(0.5f + 100f * zoomScale)));
			}
			YozoApplication.getInstance().performActionFromApplication(13,
					Math.round(zoomScale * 100f));
		}

		@Override
		public void onScaleConfirm(float zoomScale, PointF center) {
			View appView = getAppView();
			boolean isWord = false;
			boolean isBestFit = false;
			if (appView instanceof WordControl) {
				float[] result = (float[]) iControl.getActionValue(76);
				WordControl wordControl = (WordControl) appView;
				float width = (float) (result[0] * DimensionUtil.unitScale);
				((TrackHandler) wordControl.getDocument().getHandler(22)).getTrackerFind().clear();
				float page_width = width + ScaleUtils.getExtraWidth(wordControl.getDocument(), null, width,
						(float) (result[4] * DimensionUtil.unitScale), (float) (result[5] * DimensionUtil.unitScale), wordControl);
				// Example: iWidth 1080 and page_width 800 give floor(108000 / 800) = 135, so
				// minScale is 1.35. This is the scale at which the page width fills iWidth,
				// truncated to whole percent.
				float minScale = (float) Math.floor((iWidth * 100) / page_width) / 100F;
				// On desk the scale is clamped to [0.3, 4]. Elsewhere the lower bound is the
				// larger of minScale and 0.3, so a pinch to 0.5 with minScale 1.35 gives 1.35. If
				// minScale is above 4, the result is 4.
				zoomScale = SystemConfig.DESK ? Math.max(Math.min(zoomScale, 4F), 0.3F) : Math.min(Math.max(zoomScale, Math.max(minScale, 0.3F)), 4F);
				// Compares whole percents, so 1.354 against 1.35 is 135 == 135 and still counts as
				// best fit.
				isBestFit = Math.round(zoomScale * 100f) == Math.round(minScale * 100f);
				isWord = true;
				wordControl.setScalePointCenter(center);
				wordControl.setFitWidth(isBestFit);
			} else if (appView instanceof SheetTable) {
				// On phone, cell editing is ended and the keyboard hidden before the zoom is
				// applied.
				if (SystemConfig.PHONE) {
					SheetTable sheetTable = (SheetTable) appView;
					if (sheetTable.isEditing()) {
						hideSoftInput();
						sheetTable.stopEditing();
					}
				}
				removeZoomValueView();
				((SheetTable) appView).setScalePointCenter(center);
			}
			// For word documents this receives the clamped scale, not the raw gesture scale.
			actionEvent(13, zoomScale * 100f);
			if (isWord) {
				showZoomLayout();
			}
			// 通知应用层已经结束缩放
			if(openCallback != null) {
				openCallback.callBack(13, zoomScale * 100f, zoomScale * 100f);
			}
		}

		@Override
		public boolean canTranslate() {
			return false;
		}

		@Override
		public boolean canScale() {
			// Scaling is blocked while an object is being edited. Translation is never handled
			// here.
			return !isEditingObject();
		}

		@Override
		public float getInitZoomValue() {
			return initZoomValue;
		}
	}

	public boolean willDispose() {
		return willDispose;
	}

	/**
	 * The result is [Boolean success, payload]. The payload is the list of written files, null
	 * when none were written, or the exception that aborted the loop.
	 */
	private class SaveObjectAsImageTask extends AsyncTask<Void, Integer, Object[]> {

		public SaveObjectAsImageTask() {
		}

		@Override
		protected Object[] doInBackground(Void... params) {
			Object[] results = new Object[2];
			try {
				ArrayList<File> saveImageList = new ArrayList<File>();
				EditableContent content = null;
					getMainControl().getAutoShapeManager();
					DrawObject[] objects = ((ArrayModel) ShapeRegistry.currentModel).getDrawObjects();
					int saveImageCount = 0;
					for (DrawObject drawObject : objects) {
						int objectType = drawObject.getType();
						// Only type 0 objects whose content is an EditableContent with a non-empty
						// cache image name are written.
						if (objectType == 0) {
							ObjectContent objectContent = drawObject.getContent();
							if (objectContent != null && objectContent instanceof EditableContent) {
								content = (EditableContent) objectContent;
								String cacheImageName = content.getCacheImageName();
								drawObject.updateCache();
								if (!TextUtils.isEmpty(cacheImageName)) {
									File saveImageFile = getImageFileName(cacheImageName);
									FileOutputStream output = null;
									try {
										BitmapImage image = content.getImage();
										output = new FileOutputStream(saveImageFile);
										image.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, output);
										output.flush();
										saveImageCount++;
										saveImageList.add(saveImageFile);
									} catch (Exception e) {
										e.printStackTrace();
										// A failed write deletes the partly written file, and the
										// loop goes on with the next object.
										saveImageFile.delete();
									} finally {
										if (output != null) {
											output.close();
										}
									}
								}
							}
						}
					}
				// This counts as success if at least one image was written, even when others
				// failed.
				if (saveImageCount > 0) {
					results[0] = true;
					results[1] = saveImageList;
				} else {
					results[0] = false;
					results[1] = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				results[0] = false;
				results[1] = e;
			}
			return results;
		}

		@Override
		protected void onCancelled(Object[] result) {
			Toast.makeText(getContext(), getResources().getString(R.string.yozo_save_image_failed),
					Toast.LENGTH_SHORT).show();
		}

		@Override
		protected void onPostExecute(Object[] result) {
			if ((Boolean) result[0]) {
				Toast.makeText(getContext(), getResources().getString(R.string.yozo_save_image_success),
						Toast.LENGTH_SHORT).show();
				ArrayList<File> saveImageList = (ArrayList<File>) result[1];
				if (saveImageList != null) {
					for (File file : saveImageList) {
						// Each saved file is broadcast to the media scanner so galleries can list
						// it.
						getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
								Uri.fromFile(file)));
					}
				}
			} else {
				Toast.makeText(getContext(), getResources().getString(R.string.yozo_save_image_failed),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	public void updateUndo(UndoableDocument document) {
		if (document != null) {
			undoCount++;
			// This uses canUndo and canRedo before they are overwritten below. It stays true on
			// the call that clears both flags.
			boolean state = document.canUndo() || document.canRedo() || this.canUndo || this.canRedo;
			activity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					YozoApplication.getInstance().performActionFromApplication(2, state);
				}
			});
			canUndo = document.canUndo();
			canRedo = document.canRedo();

			// The Runnable reads canUndo and canRedo when it runs, not when it is posted. A later
			// call that changes them first is what gets reported.
			activity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					YozoApplication.getInstance().performActionFromApplication(34, canUndo);
					YozoApplication.getInstance().performActionFromApplication(35, canRedo);
				}
			});
		}
	}

	/**
	 * Starts at Integer.MIN_VALUE and only grows, once per non-null document.
	 */
	public int undoCount = Integer.MIN_VALUE;
	private boolean canUndo = false;
	private boolean canRedo = false;

	public void updateUndo(boolean enabled) {
		updateUndo(enabled, false);
	}

	public void updateUndo(boolean enabled, final boolean repaint_isf) {
		// oldState must be read before the flags are overwritten. With it, disabling undo still
		// reports true once.
		boolean oldState = canUndo || canRedo;
		canUndo = canRedo = enabled;
		boolean newState = canUndo || canRedo;
		// The condition makes the argument always true here. The binder is only ever marked
		// modified by this method, never cleared.
		if (activeBinder != null && (oldState || newState)) {
			activeBinder.setModified(oldState || newState);
		}

		final boolean state = oldState || newState;
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				YozoApplication.getInstance().performActionFromApplication(2, state);
				// The outline repaint runs only for the presentation type in sign view, and only
				// when requested.
				if (repaint_isf && applicationType == 2 && isSignView()){
					ModelChangeEvent pEvent = new ModelChangeEvent(this, 107);
					pview.getNormalView().getOutlineView().modelChanged(pEvent);
					}
			}
		});
	}

}
