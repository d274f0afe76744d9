/*
 * Implements a spreadsheet go-to dialog. onViewCreated builds the list of choices in three steps:
 * initGoto turns the shared ItemGotoCache history into display references, loadName appends the
 * defined names of the current sheet, and initView shows them and fills the edit field with the
 * first entry. Picking a row copies it into the field, and Save resolves the text in
 * gotoLocationCell and then closes. A reference resolved outside select-mode cell editing is moved
 * to the newest end of the history, which keeps at most six entries.
 */
package com.syrotro.desk.sub.function.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.desk.ui.dialog.DeskDialogFragment;
import com.syrotro.office.ui.desk.R;
import com.syrotro.office.ui.desk.databinding.YozoUiDeskDialogSsGotoBinding;

import emo.api.grid.AreaExpression;
import emo.core.sheet.Sheet;
import emo.api.grid.Workbook;
import emo.clipboard.ClipContent;
import emo.commonkit.PrintState;
import emo.commonkit.StringCompare;
import emo.doors.DocumentBinder;
import emo.doors.DocumentFactory;
import emo.ss.control.SheetTable;
import emo.ss.calc.eval.FormulaEvaluator;
import emo.ss.calc.parse.FormulaParser;
import emo.ss.formula.FormulaRangeHelper;
import emo.ss.handler.state.SelectMode;
import emo.ss.model.names.NameManager;
import emo.system.PromptDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GotoSsDialog extends DeskDialogFragment implements BaseQuickAdapter.OnItemClickListener {
    private YozoUiDeskDialogSsGotoBinding binding;
    /**
     * Sheet control obtained from action 559 in initGoto; every later step reads the workbook
     * through it.
     */
    private SheetTable table;
    private AppFrameActivityAbstract app;
    private List<ViewItemData> listData = new ArrayList<>();
    /**
     * Display strings, history first and names after; cleared and refilled by initGoto and turned
     * into listData by initView.
     */
    private Vector<String> itemsTemp = new Vector<>();
    private GotoRecyclerViewAdapter gotoAdapter;
    /**
     * The system's constructor when it recreates the dialog; such a dialog closes at once (onViewCreated).
     */
    public GotoSsDialog() {
    }

    public GotoSsDialog(AppFrameActivityAbstract app) {
        this.app = app;
    }

    /**
     * Converts each cached reference with convertRefStyle and writes the result back into the
     * shared cache, so the stored history keeps the converted style; only the display copy is
     * shortened when it points into this workbook.
     */
    private void initGoto() {
        // 获取table对象句柄
        table = (SheetTable) app.getActionValue(559);
        // With an empty history the list stays empty and the workbook is never read.
        int count = ItemGotoCache.getInstance().getCache().size();
        itemsTemp.clear();
        if (count == 0) {
            return;
        }
        Workbook bookModel = table.getModel();
        for (int i = 0; i < count; i++) {
            String ref = FormulaRangeHelper.convertRefStyle(table.getModel(), ItemGotoCache.getInstance().getCache().get(i));
            ItemGotoCache.getInstance().getCache().setElementAt(ref, i);
            String result = "";

            String fileNamePath = bookModel.getNamePath();
            String fileName = bookModel.getOnlyName();
            // The book prefix may be found anywhere, but the cut below counts from the start of
            // ref, so it fits the form '<path>[<name>]<sheet>'!<cell>, where the opening quote and
            // the two brackets are the three extra characters.
            int firstIndex = ref.lastIndexOf(fileNamePath + "[" + fileName + "]");
            if (firstIndex != -1) {
                String name = fileNamePath.concat(fileName);
                // For example, with path /d/, name b.xlsx and ref '/d/[b.xlsx]Sheet1'!A1, dir
                // becomes Sheet1'!A1.
                String dir = ref.substring(name.length() + 3, ref.length());
                String sheetName = bookModel.getSheet().getName();
                // When dir starts with the model's current sheet name plus '!, only the cell part
                // is kept, such as A1; a reference to another sheet keeps its quoted sheet part,
                // such as 'Sheet2'!A1.
                if (dir.startsWith(sheetName.concat("'!"))) {
                    String sheet = sheetName;
                    String target = dir.substring(sheet.length() + 2, dir.length());
                    ref = target;
                } else {
                    ref = "'".concat(dir);
                }
            }
            result = ref;
            itemsTemp.addElement(result);

        }
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerviewLocation.setLayoutManager(mLayoutManager);
        // The adapter is created and the field filled with entry 0 only when there is at least one
        // entry; entry 0 matches the adapter's default selected index.
        if (itemsTemp.size() > 0) {
            for (int i = 0; i < itemsTemp.size(); i++) {
                ViewItemData data = new ViewItemData();
                data.location = itemsTemp.get(i);
                listData.add(data);
            }
            gotoAdapter = new GotoRecyclerViewAdapter(R.layout.yozo_ui_desk_popwindow_goto_item, listData);
            gotoAdapter.setOnItemClickListener(this);
            binding.recyclerviewLocation.setAdapter(gotoAdapter);
            binding.editTextCellLocation.setText(itemsTemp.get(0));
        }
        binding.btnCancel.setOnClickListener((v) -> {
            dismiss();
        });
        // Save always closes after gotoLocationCell, even when that method has shown a prompt.
        binding.btnSave.setOnClickListener((v) -> {
            gotoLocationCell();
            dismiss();
        });
    }


    private void loadName() {
        // Names are fetched only for the model's current sheet; a null manager or a null array
        // adds nothing.
        NameManager nameHelper = NameManager.getInstance(this.table.getModel());
        String[] names = null;
        if (nameHelper != null) {
            Sheet sheet1 = this.table.getModel().getSheet();
            names = nameHelper.getNames(sheet1);
        }
        if (names != null) {
            int i = 0;
            for (int len = names.length; i < len; i++) {
                itemsTemp.addElement(names[i]);
            }
        }
        // Sets a static flag shared by all FormulaRangeHelper users from PrintState; this happens
        // after initGoto has already converted the history.
        FormulaRangeHelper.isR1C1 = PrintState.getState();
    }


    private void gotoLocationCell() {
        String text = String.valueOf(binding.editTextCellLocation.getText()).trim();
        // Empty text skips both branches and ends at the prompt below.
        if (text.length() != 0) {
            // Outside cell editing in select mode, the text is resolved by FormulaRangeHelper and a
            // non-null result is recorded in the history. Both outcomes return here without the
            // final prompt.
            if (table == null || !table.isEditing() || !(table.getSsMainControl().getMode() instanceof SelectMode)) {
                FormulaRangeHelper formulaParse = new FormulaRangeHelper(table.getModel());
                text = formulaParse.applyFormula(text, false);
                if (text != null) {
                    lstGotoAddElement(text);
                } else {
                    Sheet sheet = table.getActiveSheet();
                    int selectType = sheet.getSelectType();
                    // A null result on a protected sheet where neither select-type bit 1 nor bit 2
                    // is set closes the dialog; any other null result just returns.
                    if (sheet.isProtected() && (selectType & 1) == 0 && (selectType & 2) == 0) {
                        dismiss();
                    }
                }
                return;
            } else {
                Sheet sheet = table.getActiveSheet();
                // The text is turned into a formula so the parser sees a reference: for example,
                // B2:C3 becomes =B2:C3, and text that already starts with = is left unchanged.
                if (text.indexOf('=') != 0) {
                    text = "=".concat(text);
                }

                Object result = FormulaParser.parse(text, sheet, sheet.getActiveRow(), sheet.getActiveColumn());
                // A result that is not an area falls through to the prompt at the end.
                if (result instanceof AreaExpression) {
                    AreaExpression expression = (AreaExpression) result;
                    ClipContent[] clipContents = FormulaEvaluator.getReferences(expression, sheet, sheet.getActiveRow(), sheet.getActiveColumn());
                    // When there are no references, the method returns without any prompt.
                    if (clipContents == null || clipContents.length == 0) {
                        return;
                    }

                    int sheetIndex = -1;
                    String key = null;
                    Workbook model = this.table.getModel();
                    int i;
                    // The first pass only validates. Each reference needs a row and a column and
                    // no external link. All references must name one workbook, compared ignoring
                    // case and open through DocumentFactory, and one sheet. Any failure shows the
                    // prompt and leaves the selection unchanged.
                    for (i = 0; i < clipContents.length; ++i) {
                        if (clipContents[i] == null || clipContents[i].startRow == -1 || clipContents[i].startColumn == -1
                                || clipContents[i].externalLink != null && clipContents[i].externalLink.length() > 0) {
                            PromptDialog.show("w10071");
                            return;
                        }
                        if (clipContents[i].bookName != null && clipContents[i].bookName.length() > 0) {
                            if (key == null) {
                                key = clipContents[i].bookName;
                                DocumentBinder documentBinder = DocumentFactory.getBinder(key);
                                if (documentBinder == null) {
                                    PromptDialog.show("w10071");
                                    return;
                                }
                                // Later sheet lookups go to the referenced workbook instead of the
                                // table's own.
                                model = documentBinder.getWorkbook();
                            } else if (!key.equalsIgnoreCase(clipContents[i].bookName)) {
                                PromptDialog.show("w10071");
                                return;
                            }
                        }

                        if (clipContents[i].sheetName != null && clipContents[i].sheetName.length() > 0) {
                            Sheet sheetNew;
                            if (sheetIndex != -1) {
                                String headName = model.getSheetName(sheetIndex);
                                // sheetIndex holds the sheet of the first reference that names
                                // one; a later reference naming a different sheet is rejected.
                                if (StringCompare.compare(headName, clipContents[i].sheetName, false) != 0) {
                                    PromptDialog.show("w10071");
                                    return;
                                }
                            }

                            sheetNew = model.getSheet(clipContents[i].sheetName);
                            if (sheetNew == null) {
                                PromptDialog.show("w10071");
                                return;
                            }
                            sheetIndex = sheetNew.getIndex();
                        }
                    }

                    // The second pass applies each reference in turn to the table's single select
                    // range, and then the dialog closes.
                    for (i = 0; i < clipContents.length; ++i) {
                        table.getSelectRange().setStart(clipContents[i].startRow, clipContents[i].startColumn);
                        table.getSelectRange().setEnd(clipContents[i].endRow, clipContents[i].endColumn);
                    }

                    dismiss();
                    return;
                }
            }
        }

        // Reached for empty text, or during select-mode editing for text that does not parse to an
        // area.
        PromptDialog.show("w10071");
    }

    /**
     * Moves data to the newest end of the shared history without keeping an older copy, and drops
     * the oldest entry past six. Example: with A1 to F1 stored, adding B1 removes it and appends
     * it again, still six; adding G1 makes seven, so A1 at the front is removed.
     */
    private void lstGotoAddElement(Object data) {
        int size = ItemGotoCache.getInstance().getCache().size();
        for (int i = 0; i < size; i++) {
            // The break means only the first equal entry is removed.
            if (ItemGotoCache.getInstance().getCache().get(i).equals(data)) {
                ItemGotoCache.getInstance().getCache().remove(i);
                break;
            }
        }

        ItemGotoCache.getInstance().getCache().addElement((String) data);
        if (ItemGotoCache.getInstance().getCache().size() > 6) {
            Vector<String> cache = ItemGotoCache.getInstance().getCache();
            Object firstEle = cache.firstElement();
            // remove(Object) drops the first equal element, which is the one at index 0.
            cache.remove(firstEle);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater inflaterClone = inflater.cloneInContext(
                new ContextThemeWrapper(
                        getActivity(), R.style.yozo_ui_desk_ss_dialog_style
                ));
        binding = DataBindingUtil.inflate(inflaterClone, R.layout.yozo_ui_desk_dialog_ss_goto, container, false);
        return binding.getRoot();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Copying the row into the edit field makes it the text that Save resolves; the highlight
        // moves to this row, and notifyDataSetChanged rebinds every row.
        ViewItemData itemData = (ViewItemData) adapter.getData().get(position);
        String locationName = itemData.location;
        binding.editTextCellLocation.setText(locationName);
        if (gotoAdapter != null) {
            gotoAdapter.setSelectIndex(position);
            gotoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (app == null) {
            dismiss();
            return;
        }
        initGoto();
        loadName();
        initView();
    }

    class GotoRecyclerViewAdapter extends BaseQuickAdapter<GotoSsDialog.ViewItemData, BaseViewHolder> {
        /**
         * Index of the highlighted row; it starts at 0 to match the entry initView puts in the
         * edit field.
         */
        private int selectIndex = 0;

        public GotoRecyclerViewAdapter(int layoutResId, @Nullable List<GotoSsDialog.ViewItemData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GotoSsDialog.ViewItemData item) {
            helper.setText(R.id.textView_address, item.location);
            // Recycled rows are rebound, so each branch sets its own color; unselected rows get a
            // fully transparent one.
            if (helper.getAdapterPosition() == selectIndex) {
                helper.setBackgroundColor(R.id.textView_address, Color.parseColor("#E7E7E7"));
            } else {
                helper.setBackgroundColor(R.id.textView_address, Color.parseColor("#00000000"));
            }
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
        }
    }

    private class ViewItemData {
        /**
         * Text shown in the row and copied to the edit field on click.
         */
        private String location;
    }
}
