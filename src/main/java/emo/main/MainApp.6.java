package emo.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.android.graphic.core.Bounds;
import com.android.graphic.core.Color;
import com.android.graphic.core.event.ActionListener;
import com.pdfview.listener.DocumentViewListener;
import com.office.browser.BrowserKit;
import com.office.browser.BrowserViewInterFace;
import com.office.browser.pg.BrowserPgView;
import com.syrotro.office.base.R;
import emo.chart.undo.ChartObject;
import emo.commonkit.ObjectTextUtil;
import emo.commonkit.UnitKit;
import emo.commonkit.isf.IsfKit;
import emo.doors.DocumentBinder;
import emo.draw.layout.view.ViewRootNode;
import emo.draw.shape.AutoShapeManager;
import emo.draw.shape.DrawObject;
import emo.format.style.ShapeStyle;
import emo.shape.fill.ShapeUtils;
import emo.shape.warp.ArrayModel;
import emo.shape.warp.EditController;
import emo.shape.warp.ShapeHelper;
import emo.shape.warp.WarpUtils;
import emo.pg.view.PresentationView;
import emo.pg.view.SlideView;
import emo.simpletext.view.TextEditor;
import emo.ss.beans.border.SelectBorder;
import emo.ss.beans.tabbar.SheetTabBar;
import emo.ss.editor.cell.TextCellEditor;
import emo.ss.table.SheetTable;
import emo.system.ErrorLog;
import emo.table.control.TableControl;
import emo.wp.control.TextObject;
import emo.wp.control.WordControl;
import emo.wp.control.WordProcessor;
import emo.wp.view.PageView;
import emo.wp.view.ScaleUtils;
import emo.wp.view.WordPosition;

public class MainApp extends FrameLayout implements View.OnClickListener,
		View.OnTouchListener, AdapterView.OnItemClickListener, ActionListener,
		DocumentViewListener {

	private String CDKey1;

	private String CDKey2;

	private DocumentBinder activeBinder;

	private View activeView;

	private BrowserKit browserKit;

	private BrowserViewInterFace browserView;

	private Color[] gradientColorArray;

	private float[] gradientFactorArray;

	private ApplicationPane iControl;

	public boolean isHorizontal;

	private IsfKit isfKit;

	private int msFileType;

	private String openFilePath;

	private PresentationView pview;

	private EditController shapeMediator;

	private int statusBarHeight;

	private int toolbarHeight;

	private int viewMode;

	private boolean pgPlay = false;

	private boolean isNewFile = false;

	private int applicationType = -1;

	public int is_split_control = -1;

	private boolean canUndo = false;

	private Bitmap mTempDrawingCache = null;

	private Activity activity;

	public Object getActionValue(int action, Object... obj) {
		try {
			// Codes 434, 440, 477, 436 and 437 are answered before the iControl check, so they
			// work even with no application pane. Any exception from a handler is logged and the
			// method returns null.
			if (action == 434) {
				return isfKit.getCursorType();
			}
			if (action == 440) {
				return isfKit.isSelectAll();
			}
			if (action == 477) {
				return viewMode;
			}
			switch (action) {
			case 436:
				return isfKit.getRowHeaderHeight();
			case 437:
				return isfKit.getColumnHeaderWidth();
			default:
				// Every other code needs an application pane. Without one the switch breaks out
				// and the method returns null.
				if (iControl != null) {
					switch (action) {
					case 20:
						return WarpUtils.getSelectionInfo(getActiveMediator()
								.getSelectedObjects());
					case 83:
						// The returned manager is not used. The value comes from the static
						// AutoShapeManager.shapeModel.
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel)
								.getFillInfo();
					case 84:
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel)
								.getLineWidth();
					case 86:
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel)
								.getLineColor();
					case 87: {
						getMainControl().getAutoShapeManager();
						Object[] gradient = ((ArrayModel) AutoShapeManager.shapeModel)
								.getGradientInfo();
						// The gradient colors and factors are kept so that code 600 can rebuild
						// gradient data from the last fetch. Before any 87 call they are still
						// null.
						gradientColorArray = (Color[]) gradient[1];
						gradientFactorArray = (float[]) gradient[2];
						return gradient;
					}
					case 92:
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel)
								.getGradientAngle();
					case 93:
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel)
								.getGroupItemCount();
					case 94:
						getMainControl().getAutoShapeManager();
						return AutoShapeManager.shapeModel.getFillType();
					case 96:
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel)
								.isCopyEnabled();
					case 101:
						getMainControl().getAutoShapeManager();
						return AutoShapeManager.shapeModel.canUndo();
					case 111:
						getMainControl().getAutoShapeManager();
						return AutoShapeManager.shapeModel.canRedo();
					case 112:
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel)
								.getLineStyle();
					case 113:
						getMainControl().getAutoShapeManager();
						return AutoShapeManager.shapeModel.getLineEndSize();
					case 114:
						getMainControl().getAutoShapeManager();
						return AutoShapeManager.shapeModel.getArrowShape();
					case 115:
						getMainControl().getAutoShapeManager();
						return AutoShapeManager.shapeModel.getArrowSize();
					case 116:
						getMainControl().getAutoShapeManager();
						return AutoShapeManager.shapeModel.getDashType();
					case 117:
						getMainControl().getAutoShapeManager();
						return AutoShapeManager.shapeModel.getPartFill();
					case 118:
						getMainControl().getAutoShapeManager();
						return AutoShapeManager.shapeModel.canPaste();
					case 187: {
						getMainControl().getAutoShapeManager();
						ArrayModel dsm = (ArrayModel) AutoShapeManager.shapeModel;
						// Enabled only when the shape model is neither in text edit nor read-only.
						return dsm.isInTextEdit() || dsm.isReadOnly() ? false : true;
					}
					case 188: {
						getMainControl().getAutoShapeManager();
						ArrayModel dsm = (ArrayModel) AutoShapeManager.shapeModel;
						// Disabled when read-only, or when a locked object exists and the model is
						// not type 0 or is protected.
						return dsm.hasLockedObject() && (!dsm.isType(0) || dsm.isProtected())
								|| dsm.isReadOnly() ? false : true;
					}
					case 373:
						if (pview != null) {
							return pview.getCurrentFocusView() == 2;
						}
						return true;
					case 376:
						if (shapeMediator != null) {
							return shapeMediator.getObjectData();
						}
						return null;
					case 386:
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel)
								.getFillColor();
					case 388:
						if (applicationType == 0) {
							SheetTable table = getActiveTable();
							if (table != null) {
								String[] sheetsName = table.getSheetTabBar()
										.getSheetsName();
								String name = table.getActiveSheet().getName();
								if (sheetsName != null && name != null) {
									for (int i = 0; i < sheetsName.length; i++) {
										if (name.equals(sheetsName[i])) {
											// Gives the sheet names and the zero-based position of
											// the active sheet. It returns null if the active name
											// is not in the list.
											return new Object[] { sheetsName, i };
										}
									}
								}
							}
						}
						return null;
					case 398: {
						SheetTable tab = getActiveTable();
						if (tab != null) {
							return tab.getSheetTabBar().hasHiddenSheet();
						}
						return false;
					}
					case 400: {
						SheetTable table3 = getActiveTable();
						if (table3 != null) {
							return table3.getSheetTabBar().getAllHideSheetName();
						}
						return null;
					}
					case 405:
						if (activeView instanceof PresentationView) {
							return ((PresentationView) activeView).getPresentation()
									.getSlideCount() > 0 && !pgPlay;
						}
						return false;
					case 406:
						return getSlideCount() > 0;
					case 407:
						return getSlideCount();
					case 408:
						return applicationType == 2 ? pview.getPresentation()
								.getCurrentSlideIndex() : -1;
					case 421:
						return hasInShape();
					case 444:
						return is_split_control;
					case 453:
						if (activeView instanceof PresentationView && isEditView()) {
							return ((PresentationView) activeView).getNormalView()
									.getNoteEvn().visible ? 1 : 0;
						}
						return -1;
					case 470:
						return isTrackRevisions();
					case 476: {
						View view = getInstance().getApplicationPane().getView();
						if (view instanceof SheetTable) {
							SelectBorder selectBorder = ((SheetTable) view)
									.getSelectBorder();
							// True only when the selection covers rows 0 through 65535.
							if (selectBorder.getStartRow() == 0
									&& selectBorder.getEndRow() == 65535) {
								return true;
							}
						}
						return false;
					}
					case 479: {
						SheetTable table2 = getActiveTable();
						if (table2 != null) {
							return table2.getModel().getSheetCount();
						}
						return 0;
					}
					case 480: {
						SheetTable table = getActiveTable();
						if (table != null) {
							return table.getModel().getAllVisibleSheetName().length;
						}
						return 0;
					}
					case 486:
						return isHorizontal;
					case 488:
						if (this.iControl != null) {
							if (browserKit == null) {
								// The browser kit is created lazily, and only once a pane exists.
								browserKit = new BrowserKit(iControl);
							}
							return browserKit.getPageView(0);
						}
						return null;
					case 494:
						if (iControl instanceof WordProcessor) {
							EditController activeMediator = getActiveMediator();
							DrawObject[] selectedObjects = activeMediator
									.getSelectedObjects(2);
							// True when nothing is selected or the view is editing, or when
							// exactly one text object is selected.
							if (selectedObjects == null
									|| activeMediator.getView().isEditing()) {
								return true;
							}
							if (selectedObjects.length == 1
									&& selectedObjects[0].getData() instanceof TextObject) {
								return true;
							}
						}
						return false;
					case 503: {
						DrawObject[] selectedObjects = getActiveMediator()
								.getSelectedObjects();
						if (selectedObjects != null) {
							// Only the first selected object's position is reported.
							return selectedObjects[0].getPositionX();
						}
						return null;
					}
					case 504: {
						DrawObject[] selectedObjects = getActiveMediator()
								.getSelectedObjects();
						if (selectedObjects != null) {
							return selectedObjects[0].getPositionY();
						}
						return null;
					}
					case 505: {
						DrawObject[] selectedObjects = getActiveMediator()
								.getSelectedObjects();
						if (selectedObjects != null) {
							// Divides the total width by UnitKit.UNIT_SCALE and keeps two
							// decimals: 1.5 gives "1.50". The decimal separator follows the
							// default locale.
							return String.format("%.2f", Double.valueOf(WarpUtils
									.getTotalWidth(selectedObjects, false)
									/ UnitKit.UNIT_SCALE));
						}
						return null;
					}
					case 506: {
						DrawObject[] selectedObjects = getActiveMediator()
								.getSelectedObjects();
						if (selectedObjects != null) {
							return String.format("%.2f", Double.valueOf(WarpUtils
									.getTotalHeight(selectedObjects, false)
									/ UnitKit.UNIT_SCALE));
						}
						return null;
					}
					case 507: {
						DrawObject[] selectedObjects = getActiveMediator()
								.getSelectedObjects();
						// This is a reference comparison. Any new array returned by normalize
						// makes the selection unalignable.
						if (selectedObjects != ObjectTextUtil.normalize(selectedObjects)) {
							return false;
						}
						return ShapeHelper.isAlignable(selectedObjects);
					}
					case 526: {
						getMainControl().getAutoShapeManager();
						boolean enabled = true;
						// Enabled only with a selection that is not protected.
						if (((ArrayModel) AutoShapeManager.shapeModel).hasSelection()) {
							getMainControl().getAutoShapeManager();
							if (((ArrayModel) AutoShapeManager.shapeModel).isProtected()) {
								enabled = false;
							}
						} else {
							enabled = false;
						}
						return enabled;
					}
					case 527:
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel)
								.hasSelection();
					case 533: {
						if (this.iControl.getView() instanceof SheetTable
								&& ((SheetTable) this.iControl.getView())
										.getActiveSheet().isCellEditing()) {
							// The checks run in order and the first match wins. Cell editing comes
							// before shapes, shapes before tables, and the application type is
							// checked last. Codes 598 and 599 depend on this result being 10.
							return 1;
						}
						DrawObject[] arrSK = shapeMediator.getSelectedObjects();
						if (arrSK != null && arrSK.length > 0) {
							if (arrSK[0].getData() instanceof ChartObject) {
								return 4;
							}
							return AutoShapeManager.shapeModel.getEditMode();
						}
						if (iControl != null
								&& TableControl.isTableView(iControl.getView())) {
							return 2;
						}
						if (applicationType == 0) {
							return 12;
						}
						if (arrSK == null) {
							// This runs only when shapeMediator had no selection array. It fetches
							// the selection again from the instance's mediator.
							arrSK = getInstance().getActiveMediator()
									.getSelectedObjects();
						}
						if (arrSK != null && arrSK[0] != null
								&& arrSK[0].getData() instanceof ChartObject) {
							return 4;
						}
						// Returns -1 outside presentations.
						if (applicationType == 1) {
							return 5;
						}
						if (applicationType == 2) {
							return 13;
						}
						return 0;
					}
					case 534:
						if (AutoShapeManager.shapeModel.isInkMode()) {
							// Reports the ink state only in ink mode, otherwise false.
							return AutoShapeManager.shapeModel.getInkState();
						}
						return false;
					case 555:
						return getActiveTable() != null
								&& getActiveTable().isFrozen();
					case 558:
						if (applicationType == 0) {
							SheetTable table = getActiveTable();
							// A spreadsheet text cell editor takes priority. Otherwise the word
							// processor's selected text is used, or null when there is none.
							if (table != null
									&& table.getCellEditor() != null
									&& table.getCellEditor() instanceof TextCellEditor) {
								return ((TextCellEditor) table.getCellEditor())
										.getSelectedText();
							}
						}
						return getWordProcessor() == null ? null
								: getWordProcessor().getSelectedText();
					case 559:
						return getActiveTable();
					case 560:
						return getActivePane();
					case 572:
						return isWpLayoutEnd();
					case 573:
						return getOpenFile();
					case 578:
						return getGotoPageNumber();
					case 582:
						return isNewFile();
					case 583:
						return isReadOnlyFile();
					case 598:
						// Code 533 must return an Integer here, or the cast fails and the
						// exception handler returns null.
						if (((Integer) getActionValue(533)).intValue() == 10) {
							return ShapeUtils.getPresetColors();
						}
						return ShapeUtils.getStandardColors();
					case 599:
						if (((Integer) getActionValue(533)).intValue() == 10) {
							return 1;
						}
						return !ShapeHelper.isGroup(shapeMediator != null ? shapeMediator
								.getSelectedObjects() : null) ? 2 : 3;
					case 600:
						// Uses the arrays cached by the last code 87 call.
						return ShapeUtils.getGradientData(gradientColorArray,
								gradientFactorArray);
					case 601:
						return ShapeUtils.getColorData((Color) obj[0]);
					case 603:
						return getLongPicProgressBar().getVisibility() == View.VISIBLE;
					case 604:
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel)
								.getStyleInfo();
					case 605:
						getMainControl().getAutoShapeManager();
						return ((ArrayModel) AutoShapeManager.shapeModel).canCopy();
					case 620:
						if (applicationType == 0) {
							SheetTable table = getActiveTable();
							return table != null && table.isGridVisible();
						}
						return null;
					case 621:
						if (applicationType == 0) {
							SheetTable table = getActiveTable();
							return table != null && table.isHeaderVisible();
						}
						return null;
					case 622:
						if (applicationType == 2 && browserView instanceof BrowserPgView) {
							return ((BrowserPgView) browserView).getScrollInterface();
						}
						// Outside a presentation browser view, the code falls through to the
						// application pane like any unlisted code.
						break;
					default:
						break;
					}
					// Unlisted codes are passed to the application pane. A few results are then
					// converted to plain values.
					Object obj2 = iControl.getActionValue(action, obj);
					if (obj2 == null) {
						return null;
					}
					if (action == 144 || action == 361) {
						// A Color becomes its RGB int. Any other non-null value becomes 0xFFFFFF.
						return obj2 instanceof Color ? ((Color) obj2).getRGB() : 0xFFFFFF;
					}
					if (action == 142) {
						Object[] pair = (Object[]) obj2;
						Object[] result;
						if (pair != null) {
							result = new Object[2];
							result[0] = pair[0];
							// Keeps the first element as is and turns the color into RGB, or 0
							// when it is absent.
							result[1] = pair[1] != null ? ((Color) pair[1]).getRGB() : 0;
						} else {
							result = pair;
						}
						return result;
					}
					if (action == 52) {
						ShapeStyle data = (ShapeStyle) obj2;
						float value1 = data.getSize();
						String value3 = data.getFontName();
						Color color = data.getColor();
						// Flattens the style into 13 slots. Slot 0 is the size rounded half up
						// (10.6 gives 11), and slot 11 keeps the raw float.
						Object[] data1 = new Object[13];
						data1[0] = (int) (0.5F + value1);
						data1[1] = value3;
						if (color != null) {
							data1[2] = color.getRGB();
						} else {
							data1[2] = null;
						}
						data1[3] = data.isBold();
						data1[4] = data.isItalic();
						data1[5] = data.getUnderline();
						data1[6] = data.isStrikethrough();
						data1[7] = data.isSuperscript();
						data1[8] = data.isSubscript();
						data1[9] = data.isShadow();
						data1[10] = data.isDoubleStrikethrough();
						data1[11] = value1;
						data1[12] = data.getCharSpacing();
						return data1;
					}
					return obj2;
				}
				break;
			}
		} catch (Exception e) {
			ErrorLog.error(e);
		}
		return null;
	}

	public DocumentBinder getActiveBinder() {
		return activeBinder;
	}

	public EditController getActiveMediator() {
		return shapeMediator;
	}

	public View getActivePane() {
		return activeView;
	}

	public SheetTable getActiveTable() {
		SheetTable activePane;
		if (getActivePane() instanceof SheetTable) {
			activePane = (SheetTable) getActivePane();
		} else {
			activePane = null;
		}
		if (activePane != null) {
			return activePane;
		}
		// an embedded chart table inside a slide or a document
		View view;
		if (getAppType() == 2) {
			SlideView pptSlideView = getPptSlideView();
			if (pptSlideView == null) {
				return activePane;
			}
			view = pptSlideView.findViewById(R.id.a0000_pg_chart_embedtable_table);
		} else {
			if (getAppType() != 1 || !(activeView instanceof WordControl)) {
				return activePane;
			}
			view = ((WordControl) activeView)
					.findViewById(R.id.a0000_pg_chart_embedtable_table);
		}
		activePane = (SheetTable) view;
		return activePane;
	}

	public final Activity getActivity() {
		return activity;
	}

	public int getAppType() {
		return applicationType;
	}

	public ApplicationPane getApplicationPane() {
		return iControl;
	}

	public int getBarHeight() {
		// The toolbar plus status bar height.
		return toolbarHeight + statusBarHeight;
	}

	public BrowserKit getBrowserKit() {
		// Created lazily. It stays null while no application pane is set.
		if (this.iControl != null && browserKit == null) {
			browserKit = new BrowserKit(iControl);
		}
		return browserKit;
	}

	public String getCDKey1() {
		return CDKey1;
	}

	public String getCDKey2() {
		return CDKey2;
	}

	public boolean getCanUndo() {
		return canUndo;
	}

	public int getCurrentPageIndex() {
		if (applicationType == 1) {
			WordProcessor wpsControl = (WordProcessor) this.getApplicationPane();
			if (wpsControl != null) {
				TextEditor textView = wpsControl.getTextEditor();
				float zoom = textView.getZoom();
				Bounds rectVisible = textView.getVisibleRect();
				// The center of the visible area in view pixels. Dividing by zoom turns it into
				// document units: scrollY 1000, height 800 and zoom 2 give centerY 1400, which is
				// document y 700.
				int centerX = textView.getScrollX() + rectVisible.width / 2;
				int centerY = textView.getScrollY() + rectVisible.height / 2;
				WordPosition wp = ScaleUtils.findPosition(textView, centerX / zoom,
						centerY / zoom);
				// No page lies at the center, so the center is compared with the page tops scaled
				// back to view pixels.
				if (wp == null) {
					ViewRootNode lastPage = ScaleUtils.getPageNode(textView,
							this.getPageCount() - 1, true);
					ViewRootNode firstPage = ScaleUtils.getPageNode(textView, 0, true);
					int top = (int) (lastPage.getY() * zoom);
					int y = (int) (firstPage.getY() * zoom);
					if (centerY < top) {
						return this.getPageCount() - 1;
					}
					if (centerY < y) {
						return 0;
					}
				}
				return ((PageView) wp).getPageIndex();
			}
		} else if (applicationType == 2) {
			// A read-only presentation reports the browser page. Otherwise it reports the current
			// slide.
			if (browserView != null && isReadOnlyView()) {
				return browserView.getPageIndex();
			} else
				return pview.getPresentation().getCurrentSlideIndex();
		} else if (applicationType == 0) {
			SheetTable sheetTable = getActiveTable();
			if (sheetTable != null) {
				SheetTabBar stb = sheetTable.getSheetTabBar();
				String name = sheetTable.getActiveSheet().getName();
				String[] sheetsName = stb.getSheetsName();
				if (sheetsName != null && name != null) {
					int len = sheetsName.length;
					for (int i = 0; i < len; i++) {
						if (name.equals(sheetsName[i])) {
							// The spreadsheet page index is one-based (tab i gives i + 1), unlike
							// the zero-based index from code 388.
							return i + 1;
						}
					}
				}
				// Used when the active name is not among the tab names.
				int activeIndex = sheetTable.getActiveSheetIndex();
				return activeIndex;
			}
		}
		return -1;
	}

	public String getCurrentPageText() {
		return getPageText(-1);
	}

	@Override
	public Bitmap getDrawingCache() {
		// The capture is queued to run later on the UI thread, so this call returns the previous
		// capture. The first call returns null.
		post(new Runnable() {

			@Override
			public void run() {
				mTempDrawingCache = getDrawingCacheDefault();
			}
		});
		return mTempDrawingCache;
	}

	public WordControl getEWord() {
		if (iControl instanceof WordProcessor) {
			return (WordControl) (iControl.getView());
		}
		return null;
	}

	public String getFName() {
		String filePath = "";
		DocumentBinder binder = getActiveBinder();
		if (binder != null) {
			filePath = binder.getCanonicalPath();
			// Falls back to the bare file name when the binder has no canonical path.
			if (filePath.length() == 0 && binder.getDocument() != null
					&& binder.getDocument().getFile() != null) {
				filePath = binder.getDocument().getFile().getName();
			}
			// The read-only suffix is added only to a non-empty name. Without a binder the result
			// is "".
			if (binder.isReadOnly() && filePath.length() > 0) {
				filePath = filePath + " "
						+ getResources().getString(R.string.a0000_read_only);
			}
		}
		return filePath;
	}

	public String getFilePath() {
		// For file types 8 and 38 the path given at open time takes priority over the binder's
		// file.
		if ((msFileType == 8 || msFileType == 38) && openFilePath != null) {
			return openFilePath;
		}
		DocumentBinder documentBinder = getActiveBinder();
		if (documentBinder != null && documentBinder.getDocument() != null
				&& documentBinder.getDocument().getFile() != null) {
			return documentBinder.getDocument().getFile().getPath();
		}
		// Returns an empty string, not null, when no file is known.
		return "";
	}

	public int getFileType() {
		return msFileType;
	}
}
