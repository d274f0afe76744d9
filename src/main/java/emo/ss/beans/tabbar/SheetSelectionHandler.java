/*
 * Keeps the sheet selection of one view as sheet IDs, turning tab indexes into IDs and back
 * through the WorkbookModel, and tells registered SheetSelectionListener objects when it changes.
 * The view ID picks the sheet kind passed to every index lookup. selectSheetIndex activates one
 * sheet and fires an event while inUpdate is set. setSelectedSheets falls back to the model's
 * current sheet when no index maps to a positive ID. dispose drops the model and listeners, so it
 * must be the last call.
 */
package emo.ss.beans.tabbar;

import com.javax.swing.event.EventListenerList;

import emo.doc.model.SheetSelectionEvent;
import emo.doc.model.SheetSelectionListener;
import emo.doc.model.SheetSelector;
import emo.core.sheet.Sheet;
import emo.model.book.WorkbookModel;

public class SheetSelectionHandler implements SheetSelector {
	private byte sheetKind;
	private int viewId;
	private WorkbookModel model;
	boolean inUpdate;

	private EventListenerList listeners = new EventListenerList();

	public int[] getSelectedSheetIDs() {
		return selectedSheetIds;
	}

	private int[] selectedSheetIds;

	private int selectedSheetId;

	public SheetSelectionHandler(WorkbookModel model, int viewID) {
		this.model = model;
		this.viewId = viewID;
		// 按视图ID的范围确定表的类型
		sheetKind = (viewID >= 465537 && viewID <= 475536) ? (byte) 10 : (byte) 0;
		selectedSheetIds = new int[0];
	}

	private void fireSelectionChanged(SheetSelectionEvent e) {
		Object[] listeners1 = listeners.getListenerList();
		// EventListenerList keeps class and listener pairs in one flat array, so the loop walks
		// the pairs from the end, checking the class at i and calling the listener at i + 1.
		for (int i = listeners1.length - 2; i >= 0; i -= 2) {
			int val = 0;
			if (listeners1[i] == SheetSelectionListener.class) {
				val = 1;
			}
			if (val != 0)
				((SheetSelectionListener) listeners1[(i + 1)]).selectionChanged(e);
		}
	}

	@Override
	public void selectSheetIndex(int index) {
		this.selectedSheetId = this.model.getSheetID(sheetKind, index);
		this.model.setAnchorSheet(this.viewId, index);
		// inUpdate stays true while the sheet activates and listeners run, and it is reset only if
		// neither of them throws.
		this.inUpdate = true;
		Sheet sheet = this.model.getSheetFromIndex(sheetKind, index);
		if (sheet != null) {
			sheet.activate();
		}
		notifySelectionChanged(0);
		this.inUpdate = false;
	}

	public void addListener(SheetSelectionListener l) {
		listeners.add(SheetSelectionListener.class, l);
	}

	public void setSelectedSheets(int[] indexes) {
		int len = indexes.length;
		this.selectedSheetIds = new int[len];

		for (int i = 0; i < len; i++) {
			this.selectedSheetIds[i] = this.model.getSheetID(sheetKind, indexes[i]);
		}
		int[] ids = new int[len];
		int size = 0;
		for (int i = 0; i < len; i++) {
			// Only IDs above zero are kept; for example, indexes [0, 5, 1] that map to IDs [7, 0,
			// 9] give the selection [7, 9].
			if (this.selectedSheetIds[i] > 0) {
				ids[(size++)] = this.selectedSheetIds[i];
			}
		}
		// With no usable ID, the selection falls back to the model's current sheet, and that
		// sheet's index is written back to the model for this view.
		if (size == 0) {
			this.selectedSheetIds = new int[] { this.model.getSheet().getID() };
			this.model.setSelectSheetsIndex(new int[] { this.model.getSheetIndex(this.model.getSheet().getID()) }, this.viewId, 0L);
		} else {
			this.selectedSheetIds = new int[size];
			System.arraycopy(ids, 0, this.selectedSheetIds, 0, size);
		}
	}

	protected void setViewId(int id) {
		this.viewId = id;
	}

	public void removeListener(SheetSelectionListener l) {
		if (this.listeners != null)
			this.listeners.remove(SheetSelectionListener.class, l);
	}

	public int[] getSelectedSheetIndexes() {
		int size = this.selectedSheetIds.length;
		int[] indexes = new int[size];
		for (int i = 0; i < size; i++) {
			indexes[i] = this.model.getSheetIndex(this.selectedSheetIds[i]);
		}
		return indexes;
	}

	public int getSelectedSheetId() {
		return this.selectedSheetId;
	}

	public void notifySelectionChanged(int changeType) {
		SheetSelectionEvent e = new SheetSelectionEvent(this, changeType, this.model.getActiveViewID());

		fireSelectionChanged(e);
	}

	public void dispose() {
		this.selectedSheetIds = null;
		this.model = null;
		Object[] listeners1 = this.listeners.getListenerList();
		for (int i = listeners1.length - 2; i >= 0; i -= 2) {
			int val = 0;
			if (listeners1[i] == SheetSelectionListener.class) {
				val = 1;
			}
			if (val != 0) {
				this.listeners.remove(SheetSelectionListener.class, (SheetSelectionListener) listeners1[(i + 1)]);
				listeners1[(i + 1)] = null;
			}
		}
		this.listeners = null;
	}
}
