/*
 * Table submenu used by two application types. Clicks open popups or dialogs for shading, border,
 * style, insert, delete, split and layer, while merge performs action 546 directly. The
 * application type decides which text editor is consulted and which items are enabled. The layer
 * item is shown only for type 2, and that is decided once, in onAttached. For type 2, setupState
 * reads the selection type from the DeskViewControllerPG controller. For type 1 and for type-2
 * selection type 3, it enables merge only when EditorSelectionState.canMergeCells accepts the
 * current selection.
 */
package com.syrotro;

import android.view.View;

import com.syrotro.office.ui.desk.R;
import com.syrotro.popwindow.CellBorderPopWindow;
import com.syrotro.popwindow.SplitCellDialog;
import com.syrotro.popwindow.TableColorPopwindow;
import com.syrotro.popwindow.TableInsertPopWindow;
import com.syrotro.popwindow.TableStylePopWindow;

import emo.table.control.EditorSelectionState;
import emo.table.control.TableSelection;
import emo.table.control.TextPositions;
import emo.document.text.element.DocumentElement;
import emo.main.MainApp;
import emo.pg.ptext.PUtilities;
import emo.simpletext.editor.TextEditor;

public class SubMenuTable extends SubMenuAbstract {

    @Override
    protected int getLayoutResId() {
        return R.layout.yozo_ui_desk_sub_menu_table;
    }

    @Override
    protected void onMenuItemClicked(View v) {
        int id = v.getId();

        // Insert, delete and layer all use TableInsertPopWindow and are told apart only by its
        // second argument: 0, 1 and 3.
        if (id == R.id.yozo_ui_sub_menu_table_shading) {
            //底纹
            new TableColorPopwindow(viewController.activity).show(v);

        } else if (id == R.id.yozo_ui_sub_menu_table_border) {
            //边框
            new CellBorderPopWindow(viewController.activity).showAsDropDown(v);

        } else if (id == R.id.yozo_ui_sub_menu_table_style) {
            //表格样式
            new TableStylePopWindow(viewController.activity, 1).showAsDropDown(v);

        } else if (id == R.id.yozo_ui_sub_menu_table_insert) {
            //插入
            new TableInsertPopWindow(viewController.activity, 0).showAsDropDown(v);

        } else if (id == R.id.yozo_ui_sub_menu_table_delete) {
            //删除
            new TableInsertPopWindow(viewController.activity, 1).showAsDropDown(v);

        } else if (id == R.id.yozo_ui_sub_menu_table_merge) {
            //合并单元格
            TextEditor editor;
            // The merge branch takes its app type from MainApp rather than from the activity. Type
            // 1 uses the word processor's editor, and any other type uses PUtilities' active
            // editor.
            if (MainApp.getInstance().getAppType() == 1) {
                editor = MainApp.getInstance().getWordProcessor().getEditor();
            } else {
                editor = PUtilities.getActiveEditor();
            }

            // Action 546 runs only when both selection counts, queried with byte 1 and byte 0, are
            // non-zero. If either count is zero, the click does nothing.
            if (EditorSelectionState.getSelectionCount(editor, (byte) 1) != 0) {
                int state = EditorSelectionState.getSelectionCount(editor, (byte) 0);
                if (state != 0) {
                    this.performAction(546, null);
                }
            }

        } else if (id == R.id.yozo_ui_sub_menu_table_split) {
            //拆分

            new SplitCellDialog(viewController.activity).show();

        } else if (id == R.id.yozo_ui_sub_menu_table_layer) {
            // 表层

            new TableInsertPopWindow(viewController.activity, 3).showAsDropDown(v);

        }
    }

    @Override
    protected void onAttached() {
        super.onAttached();
        // Visibility is set on attach only, so later state refreshes never change whether the
        // layer item is shown.
        setMenuItemVisible(R.id.yozo_ui_sub_menu_table_layer, viewController.activity.getApplicationType() == 2);
    }

    /**
     * Holds the last selection type copied from the controller. It is updated only for type 2;
     * otherwise it keeps its previous value, which starts at 0.
     */
    private int selectType = 0;
    @Override
    protected void setupState() {

        if (viewController.activity.getApplicationType() == 2) {
            // This cast requires that a type-2 activity always has a DeskViewControllerPG
            // controller; any other controller class throws ClassCastException.
            selectType = ((DeskViewControllerPG) viewController).selectType;
            // Selection type 3 enables six items and decides merge separately, and type 4 disables
            // all seven. Any other value leaves every item as it was.
            if (selectType == 3) {
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_table_shading, true);
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_table_border, true);
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_table_style, true);
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_table_insert, true);
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_table_delete, true);
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_table_split, true);
                TextEditor editor = PUtilities.getActiveEditor();
                DocumentElement start = TextPositions.getElementAt(editor.getSelectionStart(), editor.getDocument());
                // Merge is enabled only when canMergeCells accepts the selected cells together
                // with the element at the selection start.
                if (EditorSelectionState.canMergeCells(editor, TableSelection.getSelectedCells(editor, false), start, false)) {
                    setMenuItemEnabled(R.id.yozo_ui_sub_menu_table_merge, true);
                } else {
                    setMenuItemEnabled(R.id.yozo_ui_sub_menu_table_merge, false);
                }
            } else if (selectType == 4) {
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_table_shading, false);
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_table_border, false);
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_table_style, false);
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_table_insert, false);
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_table_delete, false);
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_table_merge, false);
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_table_split, false);
            }
        }
        // Type 1 repeats only the merge check, using the word processor's editor, and leaves every
        // other item untouched.
        if (viewController.activity.getApplicationType() == 1) {
            TextEditor editor = MainApp.getInstance().getWordProcessor().getEditor();
            DocumentElement start = TextPositions.getElementAt(editor.getSelectionStart(), editor.getDocument());
            if (EditorSelectionState.canMergeCells(editor, TableSelection.getSelectedCells(editor, false), start, false)) {
                //### 合并单元格
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_table_merge, true);
            } else {
                setMenuItemEnabled(R.id.yozo_ui_sub_menu_table_merge, false);
            }
        }

    }

}
