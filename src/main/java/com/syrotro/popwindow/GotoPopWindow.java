/*
 * Shows a go-to dialog for the spreadsheet. It has an input field and a list of recent go-to
 * references, followed by the names NameManager returns for the model's sheet. On OK it moves the
 * selection to what was typed. The constructor must run initGoto, then loadName, then initView,
 * because the list is built from itemsTemp, which the first two fill using the table obtained in
 * initGoto. Recent references live in the static itemGoto, shared by every instance, kept in full
 * form and trimmed to six, while itemsTemp holds the shorter display form shown in the list.
 */
package com.syrotro.popwindow;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

import emo.api.model.Formula;
import emo.core.sheet.Sheet;
import emo.model.book.WorkbookModel;
import emo.clipboard.ClipContent;
import emo.commonkit.PrintState;
import emo.commonkit.StringCompare;
import emo.doors.DocumentBinder;
import emo.doors.DocumentFactory;
import emo.main.Utils;
import emo.ss.beans.tabbar.MaxRecyclerView;
import emo.ss.calc.eval.FormulaEvaluator;
import emo.ss.calc.parse.FormulaParser;
import emo.ss.control.SheetTable;
import emo.ss.formula.FormulaRangeHelper;
import emo.ss.handler.state.SelectMode;
import emo.ss.model.names.NameManager;
import emo.system.PromptDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GotoPopWindow extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener {


    private SheetTable table;
    private @Nullable
    GotoRecyclerViewAdapter gotoAdapter;

    /**
     * 最大显示的列表
     */
    private MaxRecyclerView maxRecyclerView;
    private TextView tv_ok;
    private TextView tv_cancel;
    private EditText editText_location;

    private List<ViewItemData> listData = new ArrayList<>();

    private Vector<String> itemsTemp = new Vector<String>();
    /**
     * 定位历史记录（静态保存，最多保留6条）
     */
    public static Vector<String> itemGoto = new Vector<String>();

    /**
     * Inflated in a field initializer, which runs after the superclass constructor returns and
     * before the constructor body, so mContext must be usable by then and initView can look up
     * children.
     */
    private View view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popwindow_goto, null);

    /**
     * The size is 370 by 371 dp converted to pixels, applied after init has run.
     */
    public GotoPopWindow(AppFrameActivityAbstract mContext) {
        super(mContext);
        initGoto();
        loadName();
        initView();
        int width = Utils.dip2px(mContext, 370);
        int height = Utils.dip2px(mContext, 371);
        init();
        setContainerWidthAndHeight(width, height);
    }

    /**
     * Validates and applies the typed reference. A blank field shows prompt w10071 and stops;
     * otherwise the path depends on whether a cell is being edited in selection mode.
     */
    private void gotoLocationCell() {
        String cs = String.valueOf(editText_location.getText()).trim();
        if (cs == null || cs.length() == 0) {
            PromptDialog.show("w10071");
            return;
        }

        String text = null;
        FormulaRangeHelper helper = null;

        // Selection-mode path: the input is read as a formula relative to the active cell, its
        // references are checked, and the selection range is set directly without touching the
        // history.
        if (table != null && table.isEditing() && table.getSsMainControl().getMode() instanceof SelectMode) {
            Sheet sheet = table.getActiveSheet();
            // A leading '=' is added when missing, so typing A1:B2 parses as =A1:B2.
            Object ret = FormulaParser.parse(cs.charAt(0) == '=' ? cs : "=".concat(cs),
                    sheet, sheet.getActiveRow(), sheet.getActiveColumn());
            if (ret instanceof Formula) {
                ClipContent[] scs = FormulaEvaluator.getReferences((Formula) ret, sheet, sheet.getActiveRow(),
                        sheet.getActiveColumn());
                // A formula with no references ends quietly, with no prompt.
                if (scs == null || scs.length == 0) {
                    return;
                }

                WorkbookModel model = table.getModel();
                int idx = -1;

                String bookName = null;
                // Each reference must have a start row and column other than -1 and no external
                // link; any failure shows w10071 and aborts before the selection changes.
                for (int i = 0; i < scs.length; i++) {
                    if (scs[i] == null || scs[i].startRow == -1 || scs[i].startColumn == -1) {
                        PromptDialog.show("w10071");
                        return;
                    }
                    if (scs[i].externalLink != null && scs[i].externalLink.length() > 0) {
                        PromptDialog.show("w10071");
                        return;
                    }

                    // All references that name a workbook must name the same one, compared
                    // ignoring case, and it must have a binder; model is then swapped to that
                    // workbook so the sheet checks below look there.
                    if (scs[i].bookName != null && scs[i].bookName.length() > 0) {
                        if (bookName == null) {
                            bookName = scs[i].bookName;
                            DocumentBinder sbt = DocumentFactory.getBinder(bookName);
                            if (sbt == null) {
                                PromptDialog.show("w10071");
                                return;
                            }
                            model = sbt.getWorkbook();
                        } else if (!bookName.equalsIgnoreCase(scs[i].bookName)) {
                            PromptDialog.show("w10071");
                            return;
                        }
                    }

                    // Once one reference names a sheet, later named sheets must match it by
                    // StringCompare, and every named sheet must exist in model; idx keeps the last
                    // matched sheet index.
                    if (scs[i].sheetName != null && scs[i].sheetName.length() > 0) {
                        if (idx != -1 && StringCompare.compare(model.getSheetName(idx), scs[i].sheetName, false) != 0) {
                            PromptDialog.show("w10071");
                            return;
                        }

                        Sheet bs = model.getSheet(scs[i].sheetName);
                        if (bs == null) {
                            PromptDialog.show("w10071");
                            return;
                        }
                        idx = bs.getIndex();
                    }
                }

                // Each iteration overwrites start and end, so with several references only the
                // last one's range stays selected.
                for (int i = 0; i < scs.length; i++) {
                    table.getSelectRange().setStart(scs[i].startRow, scs[i].startColumn);
                    table.getSelectRange().setEnd(scs[i].endRow, scs[i].endColumn);
                }
                dismiss();
                return;
            }
            // Reached when the parse result is not a Formula.
            PromptDialog.show("w10071");
            return;
        }

        // Normal path: FormulaRangeHelper applies the text to the workbook model; a non-null
        // result is recorded in the history, a null one leads to the hidden-sheet check.
        helper = new FormulaRangeHelper(table.getModel());
        text = helper.applyFormula(cs, false);
        if (text == null) {
            Sheet sht = table.getActiveSheet();
            int k = sht.getSelectType();
            // When the active sheet is hidden and neither bit 0x1 nor 0x2 of its select type is
            // set, the window is dismissed; onClick also dismisses afterwards.
            if (sht.isHidden() && (k & 0x1) == 0 && (k & 0x2) == 0) {
                dismiss();
            }
        } else {
            lstGotoAddElement(text);
        }
    }

    /**
     * Gets the sheet table, then converts each stored history reference to the current reference
     * style in place and builds its display form in itemsTemp. itemsTemp is cleared first; with an
     * empty history the method returns right after, leaving table set for loadName.
     */
    private void initGoto() {
        table = (SheetTable) app.getActionValue(559);
        int count = itemGoto.size();
        itemsTemp.clear();
        if (count == 0) {
            return;
        }
        WorkbookModel model = table.getModel();
        for (int i = 0; i < count; i++) {
            String ref = FormulaRangeHelper.convertRefStyle(model, itemGoto.get(i));
            itemGoto.setElementAt(ref, i);
            String namepath = model.getNamePath();
            String onlyname = model.getOnlyName();
            // A reference containing namepath[onlyname] loses its first (namepath +
            // onlyname).length() + 3 characters: the two brackets and one more leading character.
            // Example: namepath P, onlyname B, ref 'P[B]S1'!A1 becomes S1'!A1.
            if (ref.lastIndexOf(namepath + "[" + onlyname + "]") != -1) {
                ref = ref.substring((namepath + onlyname).length() + 3, ref.length());
                String sheetname = model.getSheet().getName();
                // If it then contains the name of model.getSheet() followed by '!, that name,
                // quote and ! are cut (S1'!A1 with sheet S1 gives A1); otherwise a leading quote
                // is restored (S2'!A1 gives 'S2'!A1).
                if (ref.lastIndexOf(sheetname + "'!") != -1) {
                    ref = ref.substring(sheetname.length() + 2, ref.length());
                } else {
                    ref = "'" + ref;
                }
            }
            // References without the workbook prefix are listed unchanged.
            itemsTemp.addElement(ref);
        }
    }

    /**
     * Builds one row per itemsTemp entry, in order. The adapter is created only when there is at
     * least one entry; otherwise gotoAdapter stays null and the list stays empty.
     */
    private void initView() {
        maxRecyclerView = (MaxRecyclerView) view.findViewById(R.id.recyclerview_location);
        editText_location = (EditText) view.findViewById(R.id.editText_cell_location);
        tv_cancel = (TextView) view.findViewById(R.id.textView_cancel);
        tv_ok = (TextView) view.findViewById(R.id.textView_ok);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        maxRecyclerView.setLayoutManager(linearLayoutManager1);

        if (itemsTemp.size() > 0) {
            for (int i = 0; i < itemsTemp.size(); i++) {
                ViewItemData location = new ViewItemData();
                location.location = itemsTemp.get(i);
                listData.add(location);
            }

            gotoAdapter = new GotoRecyclerViewAdapter(R.layout.yozo_ui_desk_popwindow_goto_item, listData);
            gotoAdapter.setOnItemClickListener(this);
            maxRecyclerView.setAdapter(gotoAdapter);
            // The field starts with the first entry, matching the adapter's default selectIndex of
            // 0 so that row is highlighted; with history present this is the oldest kept
            // reference, since new ones are appended at the end.
            editText_location.setText(itemsTemp.get(0));
        }
        tv_cancel.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }

    /**
     * Appends the names NameManager returns for the model's sheet after the history entries; a
     * missing manager or name array adds nothing. Uses table, so initGoto must run first.
     */
    private void loadName() {
        String[] names = null;
        NameManager ncs = NameManager.getInstance(table.getModel());
        if (ncs != null) {
            names = ncs.getNames(table.getModel().getSheet());
        }
        if (names != null) {
            int count = names.length;
            for (int i = 0; i < count; i++) {
                itemsTemp.addElement(names[i]);
            }
        }
        // Also sets the shared R1C1 flag of FormulaRangeHelper from PrintState.
        FormulaRangeHelper.isR1C1 = PrintState.getState();
    }

    /**
     * Moves or adds ref to the end of the static history. An equal entry is removed first so
     * repeats don't pile up; if the size then exceeds six, the entry at index 0 is dropped.
     * Example: six entries plus a new one make seven, and the first is evicted. ref must be a
     * String or the cast fails.
     */
    private void lstGotoAddElement(Object ref) {
        int count = itemGoto.size();
        for (int i = 0; i < count; i++) {
            if (itemGoto.get(i).equals(ref)) {
                itemGoto.remove(i);
                break;
            }
        }
        itemGoto.addElement((String) ref);
        if (itemGoto.size() > 6) {// 当list的个数超过6个时，移除第一个
            itemGoto.remove(itemGoto.firstElement());
        }
    }

    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public String getTextString() {
        return mContext.getString(R.string.yozo_ui_desk_sub_menu_item_location);
    }

    @Override
    public int getTextStyle() {
        return Typeface.BOLD;
    }

    /**
     * OK runs gotoLocationCell and then dismisses whatever the outcome, even after a prompt; any
     * other click, such as cancel, only dismisses.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.textView_ok) {
            gotoLocationCell();
        }
        dismiss();
    }

    /**
     * Copies the row's display text into the field and moves the highlight; the whole list is
     * rebound so the old row loses its background.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ViewItemData location = (ViewItemData) adapter.getData().get(position);
        editText_location.setText(location.location);
        if (gotoAdapter != null) {
            gotoAdapter.setSelectIndex(position);
            gotoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    /**
     * Display text of one list row.
     */
    private class ViewItemData {
        private String location;
    }

    class GotoRecyclerViewAdapter extends BaseQuickAdapter<ViewItemData, BaseViewHolder> {

        /**
         * Row drawn with the highlight background; starts at 0 to match the prefilled field.
         */
        private int selectIndex = 0;

        public GotoRecyclerViewAdapter(int layoutResId, @Nullable List<ViewItemData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, ViewItemData item) {
            baseViewHolder.setText(R.id.textView_address, item.location);
            // The selected row gets a solid background and the others a fully transparent one, so
            // rebinding clears an earlier highlight.
            baseViewHolder.setBackgroundColor(R.id.textView_address, baseViewHolder.getAdapterPosition() == selectIndex ? Color.parseColor("#E7E7E7") : Color.parseColor("#00000000"));
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
        }
    }
}
