/*
 * Keeps one menu of object actions and shows it as a copy-paste dialog positioned next to the
 * selected drawing object. show records the controller and target, builds the buttons the object
 * allows, computes the object's on-screen rect and zoom for the current app type, and opens the
 * dialog. onClick compares the clicked view with the stored buttons and runs the matching action
 * through the controller or an app action event. dismiss, also reached from the dialog's own
 * dismiss listener, closes the dialog and clears the showing state.
 */
package emo.edit.popup;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

import com.android.b.a.d.p;
import com.syrotro.office.base.R;
import com.syrotro.ui.cmcc.CopyPasteDialog;

import emo.image.EditableContent;
import emo.chart.undo.ChartObject;
import emo.chart.control.ChartControl;
import emo.commonkit.ObjectTextUtil;
import emo.commonkit.ShapeUtil;
import emo.shape.warp.EditController;
import emo.shape.warp.ObjectUtil;
import emo.api.shape.DrawObject;
import emo.draw.model.EditorView;
import emo.model.shape.ObjectContent;
import emo.doc.text.TextPositions;
import emo.main.MainApp;
import emo.main.MainTool;
import emo.pg.ptext.PUtilities;
import emo.pg.view.SlideView;
import emo.simpletext.editor.SheetManager;
import emo.simpletext.editor.TextEditor;
import emo.ss.control.SheetTable;
import emo.ss.model.policy.ClipboardChecker;
import emo.wp.control.WordControl;

/**
 * 选框菜单的管理，用于管理和显示对象的操作按钮
 */
public class SelectionMenu implements View.OnClickListener{
	/**
	 * Created lazily by getInstance and cleared by release; a later getInstance then builds a new
	 * menu.
	 */
	private static SelectionMenu instance;

	private EditController mediator;		/*编辑调停者*/
	private View cutButton;					/*剪切按钮*/
	private View copyButton;				/*复制按钮*/
	private View deleteButton;				/*删除按钮*/
	private View editTextButton;			/*编辑文本按钮*/
	private View pasteButton;				/*粘贴按钮*/
	private View rotateButton;				/*旋转按钮*/
    private View switchRowColButton;			/*行列切换按钮*/
	private View dataSourceButton;			/*数据来源按钮*/
	private DrawObject target;				/*对象*/
	private View saveAlbumButton;
    private View clipButton;
	private boolean showing;
	/**
	 * The dialog opened by the last show, nulled by dismiss; isShowing needs it to be non-null.
	 */
	CopyPasteDialog dialog;
	/**
	 * Runs dismiss when the dialog closes on its own, so showing and dialog stay in step with what
	 * is on screen.
	 */
	private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
		@Override
		public void onDismiss() {
			dismiss();
		}
	};
	
	/*构造方法*/
	private SelectionMenu(){
	}
	
	/*获取Selection Menu的唯一实例*/
	public static SelectionMenu getInstance(){
		if(instance == null){
			instance = new SelectionMenu();
		}
		return instance;
	}
	
	/*释放实例*/
	public static void release(){
		if(instance != null){
			instance = null;
		}
	}
	
	/*以对象矩形框的位置为参考点显示菜单*/
	public void show(View canvas,EditController mediator,DrawObject target){
		// Stored for onClick, which acts on this target through this controller until the next
		// show.
		this.mediator = mediator;
		this.target = target;

		// Any open copy-paste dialog is closed before a new one is created, so only the latest
		// menu stays on screen.
		CopyPasteDialog.closeCopyPasteInstance();
		dialog =          CopyPasteDialog.getCreateInstance(MainTool.getContext());

		dialog.addOnDismissListener(dismissListener);
		cutButton = dialog.addButton(canvas.getResources().getString(R.string.a0000_cut), -1, 1);
		cutButton.setOnClickListener(this);
		// Cut and copy are always added but are enabled only when the target is copyable.
		boolean isSelect = ObjectUtil.isCopyable(target);
		cutButton.setEnabled(isSelect);

		copyButton = dialog.addButton(canvas.getResources().getString(R.string.a0000_copy), -1, 2);
		copyButton.setOnClickListener(this);
		copyButton.setEnabled(isSelect);

		// Paste is added only when the clipboard check allows it.
		if (ClipboardChecker.isAllowed(canvas.getContext(),0)) {
			pasteButton = dialog.addButton(canvas.getResources().getString(R.string.a0000_paste), -1, 2);
			pasteButton.setOnClickListener(this);
		}
		if(ObjectTextUtil.canEditText(target)){
			editTextButton = dialog.addButton(canvas.getResources().getString(R.string.yozo_ui_object_popwindow_edit_text), -1, 2);
			editTextButton.setOnClickListener(this);
		}

        boolean isImage = target.getContent() instanceof EditableContent;
        // Clip and save to album are offered only for editable image content and not for object
        // type 22 that has not been converted.
        boolean isSmartArt = target.getObjectType() == 22 && !target.isConverted();

        if (isImage && !isSmartArt) {
            clipButton = dialog.addButton(canvas.getResources().getString(R.string.yozo_ui_object_popwindow_image_clip), -1, 2);
            clipButton.setOnClickListener(this);
        }

        boolean rotateable = ObjectUtil.canRotate(target, mediator.getView());
        if (rotateable) {
            rotateButton = dialog.addButton(canvas.getResources().getString(R.string.yozo_ui_object_popwindow_rotate_90), -1, 2);
            rotateButton.setOnClickListener(this);
        }

        if (isImage && !isSmartArt) {
            saveAlbumButton = dialog.addButton(canvas.getResources().getString(R.string.yozo_ui_object_popwindow_image_save_to_album), -1, 2);
            saveAlbumButton.setOnClickListener(this);
        }

		ObjectContent content = target.getContent();
		int module = mediator.getView().getAppType();
		// For app type 0 a chart gets switch row and column only when its source sheet is not
		// null, but data source is always added; for app types 1 and 2 both buttons need a source
		// sheet.
		if(module == 0 && content instanceof ChartObject){
		if(!ChartControl.isChartSourceSheetNull((((ChartObject)content).getSource()))){
            /*行列*/
            switchRowColButton = dialog.addButton(canvas.getResources().getString(R.string.yozo_ui_ss_chart_popwindow_switch_row_cloumn), -1, 2);
            switchRowColButton.setOnClickListener(this);
        }
        /*数据来源*/

        dataSourceButton = dialog.addButton(canvas.getResources().getString(R.string.yozo_ui_ss_chart_popwindow_datasource), -1, 2);
			dataSourceButton.setOnClickListener(this);
		}
		if((module==1||module==2)
				&& content instanceof ChartObject){
			if(!ChartControl.isChartSourceSheetNull((((ChartObject)content).getSource()))){
				/*行列*/
	            switchRowColButton = dialog.addButton(canvas.getResources().getString(R.string.yozo_ui_ss_chart_popwindow_switch_row_cloumn), -1, 2);
	            switchRowColButton.setOnClickListener(this);
	            /*数据来源*/
	            dataSourceButton =  dialog.addButton(canvas.getResources().getString(R.string.yozo_ui_ss_chart_popwindow_datasource), -1, 2);
				dataSourceButton.setOnClickListener(this);
				}
		}
		/*删除*/
		deleteButton = dialog.addButton(canvas.getResources().getString(R.string.a0000_delete), -1, 3);
		deleteButton.setOnClickListener(this);

		// Delete is added for every target, after all other buttons.
		EditorView mainPUI = mediator.getView();
		p pa;
		Rect graphicsBound = new Rect();
		// The component's visible rect on screen; its left and top offset the object's view bounds
		// into screen coordinates.
		mainPUI.getComponent().getGlobalVisibleRect(graphicsBound);
		Rect pointRect;
		double viewS = mainPUI.getViewScale();
		double wHscale = viewS/mainPUI.getWHScale();
		pa = ShapeUtil.toViewShape(target.getShape(),viewS,wHscale,mainPUI.getViewLocation()).getBounds2D();

		pointRect = new Rect();

		// The values from the bounds are added to the component's screen left and top, then right
		// and bottom are built from the shifted left and top.
		pointRect.left = (int) pa.a()+graphicsBound.left;
		pointRect.top = (int) pa.b()+graphicsBound.top;
		pointRect.right = (int) pa.d()+pointRect.left;
		pointRect.bottom = (int) pa.c()+pointRect.top;
		float zoom = 1;
		// App type 1 subtracts the WordControl scroll from the rect; each app type has its own
		// zoom source, and zoom stays 1 when the component is not of the expected kind.
		if(mainPUI.getAppType() == 1){
			WordControl v = (WordControl) mainPUI.getComponent();
			pointRect.left-=v.getScrollX();
			pointRect.top-=v.getScrollY();
			pointRect.right-=v.getScrollX();
			pointRect.bottom-=v.getScrollY();
			zoom = SheetManager.getInstance().getCurrentViweZoom(v);
		}else if(mainPUI.getAppType() == 0){
			Object vObj = mainPUI.getComponent().getParent();
			if(vObj instanceof SheetTable){
				SheetTable sheetTable = (SheetTable) vObj;
				zoom = sheetTable.getZoom();
			}
		}else if(mainPUI.getAppType() == 2){
			Object v = mainPUI.getComponent();
			if(v instanceof SlideView){
				SlideView slideView = (SlideView) v;
				zoom = (float) slideView.getViewScale();
			}
		}
		mainPUI.getComponent();
		// The dialog is placed from the component rect, the object rect and the zoom.
		dialog.showbyRect(canvas, graphicsBound, pointRect,zoom);

		// Set only after the dialog is shown; isShowing also needs the dialog to be non-null.
		showing = true;

	}
	
	public void dismiss(){
		// Closes whatever copy-paste dialog is open, not only the one held here.
		CopyPasteDialog.closeCopyPasteInstance();
		dialog = null;
		showing = false;
	}
	
	public boolean isShowing(){
		return dialog != null && showing;
	}

	/**
	 * 处理点击事件
	 */
	@Override
	public void onClick(View v) {

		// The clicked view is matched against the buttons from the last show; copy, cut, delete,
		// paste, rotate, switch row and column, and data source fall through to dismiss at the
		// end.
		if (v == copyButton) {

			mediator.copy(target);

		} else if (v == cutButton) {

			mediator.cut(target);

		} else if (v == deleteButton) {

			mediator.delete(target);

		} else if (v == editTextButton) {

			// Edit text dismisses before starting to edit and returns, and does nothing when the
			// active mediator has no view.
			if(MainApp.getInstance().getActiveMediator().getView() != null){
				dismiss();
				MainApp.getInstance().getActiveMediator().getView().beginEdit();
				// For a target with text, the caret moves to the start offset of the element that
				// holds the current selection start.
				if(target.hasText()){
					TextEditor editor = PUtilities.getActiveEditor();
					long offset = TextPositions.getElement(editor.getSelectionStart(), editor.getDocument()).getStartOffset();
					editor.getCaret().moveTo(offset,false);
				}
				return;
			}
			return;

		} else if (v == pasteButton) {

			mediator.paste(target);

		} else if (v == rotateButton) {

			// Rotate, switch row and column, and data source act only when exactly one object is
			// selected, but the menu is dismissed in either case.
			DrawObject[] objects = mediator.getSelectedObjects();
			if (objects != null && objects.length == 1) {
				mediator.method_flip(1);
			}

		} else if (v == switchRowColButton) {

			DrawObject[] objects = mediator.getSelectedObjects();
			if (objects != null && objects.length == 1) {
				ChartControl.setRowOrColumn(true);
			}

		} else if (v == dataSourceButton) {

			// Data source raises a different action event for each app type 0, 1 and 2; any other
			// type raises none.
			DrawObject[] objects = mediator.getSelectedObjects();
			if (objects != null && objects.length == 1) {
				if(mediator.getView().getAppType() == 0){
					MainApp.getInstance().actionEvent(555, true);
				}else if(mediator.getView().getAppType() == 2){
					MainApp.getInstance().actionEvent(542,null);
				}else if(mediator.getView().getAppType() == 1){
					MainApp.getInstance().actionEvent(543,null);
				}
			}

		} else if (v == clipButton) {
			// Clip and save to album raise their action events and return without dismissing the
			// menu, as do clicks on any other view.
			MainApp.getInstance().actionEvent(569,null);
			return;

		} else if (v == saveAlbumButton) {
			MainApp.getInstance().actionEvent(581,null);
			return;
		} else {
			return;
		}
		// Reached only by the branches that did not return.
		dismiss();
	}

}
