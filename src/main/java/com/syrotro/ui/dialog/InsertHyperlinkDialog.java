/*
 * Dialog that builds a hyperlink to either a typed address or a sheet-and-cell reference, then
 * inserts it into a spreadsheet selection, a text document, or passes it to an activity action,
 * depending on the constructor's type (0, 1 or 2). The constructor gathers the default display
 * text and any existing link from the active editor, initView fills the fields and picks the
 * visible layout, and addListener wires clicks, focus and watchers. On OK, insertHyperlink
 * validates input, existingReturn or placeReturn normalise the address and link kind into fields,
 * and initHyperlink builds a fresh Hyperlink from those fields before the type-specific insert.
 * The direction TextView's text decides web versus document mode everywhere.
 */
package com.syrotro.ui.dialog;

import android.content.Context;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.popwindow.FilterSelectPopWindow;
import com.syrotro.utils.ToastUtil;

import emo.commonkit.AddressFormatter;
import emo.commonkit.PrintState;
import emo.commonkit.RefParser;
import emo.commonkit.link.Hyperlink;
import emo.commonkit.link.LinkUtil;
import emo.doors.CellRange;
import emo.doors.PropertySet;
import emo.core.sheet.Sheet;
import emo.table.model.Table;
import emo.model.book.WorkbookModel;
import emo.table.view.edit.WordWindow;
import emo.main.AndroidScreenUtil;
import emo.main.MainApp;
import emo.main.SystemConfig;
import emo.main.Utils;
import emo.resource.common.text.Placeholder;
import emo.simpletext.editor.TextEditor;
import emo.simpletext.control.SheetManager;
import emo.simpletext.model.ComposeElement;
import emo.reference.CellRef;
import emo.ss.control.SheetTable;
import emo.system.PromptDialog;
import emo.wp.control.WordControl;
import emo.wp.model.WPDocument;

import java.io.File;

public class InsertHyperlinkDialog extends FullScreenBaseDialog implements View.OnClickListener, View.OnFocusChangeListener {
    private Context context;
    private AppFrameActivityAbstract activity;
    private LinearLayout layout_web, layout_document;
    /**
     * Selects the host path: 0 works on the active SheetTable, 1 on the WordControl document, 2 on
     * the PropertySet and text passed in obj.
     */
    private int type;
    private TextView tv_direction, tv_sheet, tv_select;
    private EditText et_show_text, et_address, et_quote;
    private int actionIndex;
    /**
     * Must not be null, since equals is called on it; when non-empty its first four characters are
     * dropped and the rest is split at '!' into sheet and reference.
     */
    private String address;
    private String showText = "";
    private TextWatcher addressTextWatcher;
    private OnDialogClickListener dialogListener;
    private SheetTable table;
    private String[] sheetArray;
    private String selectSheet;
    /**
     * Cleared when the active cell holds a non-string value; setShowText then disables and dims
     * the display-text field.
     */
    private boolean canShowTextEdit = true;
    /**
     * True when the display text may be derived from the reference: empty text, a lone newline, or
     * text equal to the existing link's display address.
     */
    private boolean cellFlag = true;
    //以下为超链接属性
    private Hyperlink hyperlink;
    /**
     * 超链接属性,若已存在，从现成中取，否则生成新的
     */
    private String lastTip;
    /**
     * Address under construction; set from the existing link, rewritten by existingReturn or
     * placeReturn, then consumed by initHyperlink.
     */
    private String hyperlinkAddress;
    private boolean isEditable;
    private boolean isTextFieldEditable = true;
    private Object cellValue;
    /**
     * Taken from mainSelected in insertHyperlink whenever that is non-zero; 0 leads initHyperlink
     * to the path-recording branch, 1 to the link-type properties.
     */
    private int hyperlinkIndex;
    /**
     * Chooses which group of stored properties initHyperlink copies onto the new link.
     */
    private int hyperlinkType = 0;
    private int ssType;
    private int pgType;
    private int slideSheetID;
    private int slideID;
    private int wpType;
    private String sourceBookName;
    private int sheetID;
    private ComposeElement textRange;
    private long paraOffset;
    private String bookmarkName;
    /**
     * Mode read from the direction text, which existingReturn may overwrite with 0, 1 or 3.
     */
    private int mainSelected;
    /**
     * Aux sheet attached to every hyperlink built by initHyperlink and used by okAction to find
     * the owning editor.
     */
    private PropertySet iSheet;

    /**
     * The init step must run before initView because initView reads showText, hyperlink and
     * address; addListener must follow initView because it needs the inflated views.
     */
    public InsertHyperlinkDialog(AppFrameActivityAbstract context, int type, Hyperlink hyperlink, String address, Object[] obj) {
        super(context);
        this.context = context;
        this.activity = context;
        this.type = type;
        this.hyperlink = hyperlink;
        this.address = address;
        if (type == 0) {
            initSS(obj);
        } else if (type == 1) {
            initWP();
        } else if (type == 2) {
            initPG(obj);
        }
        initView();
        addListener();
    }

    /**
     * An existing link supplies both the sheet and the text, preferring its displayText field;
     * otherwise obj must hold a PropertySet at index 0 and a String at index 1.
     */
    private void initPG(Object[] obj) {
        String showText;

        if (hyperlink != null) {
            iSheet = hyperlink.getAuxSheet();
            showText = hyperlink.displayText != null ? hyperlink.displayText : hyperlink.getShowText();
        } else {
            iSheet = (PropertySet) obj[0];
            showText = (String) obj[1];
        }
        this.showText = showText;
    }

    /**
     * The selected text becomes the default display text, e.g. selection 10 to 15 reads five
     * characters from offset 10; an existing link's show text then overrides it.
     */
    private void initWP() {
        iSheet = SheetManager.getActiveEditor().getDocument().getAuxSheet();
        WordControl control = (WordControl) activity.getActionValue(558);
        if (control != null) {
            long offset = control.getSelectionStart();
            long cnt = control.getSelectionEnd() - offset;
            showText = control.getDocument().getTextString(offset, cnt);
        }
        if (hyperlink != null) {
            showText = hyperlink.getShowText();
        }
    }

    /**
     * Default text comes from the active cell: a String is used as is, any other non-null value
     * becomes a placeholder and locks the text field, and null leaves the text empty.
     */
    private void initSS(Object[] obj) {
        Object tableObj = activity.getActionValue(559);
        if (tableObj != null) {
            table = (SheetTable) tableObj;
            iSheet = table.getModel().getSheet().getAuxSheet();
            cellValue = table.getActiveSheet().getCellValue(table.getActiveRow(), table.getActiveColumn());
            table.setCurrentSheetID(table.getActiveSheet().getID());
            if (cellValue instanceof String) {
                showText = (String) cellValue;
            } else if (cellValue != null) {
                showText = Placeholder.VALUE;
                canShowTextEdit = false;
            }
            hyperlink = table.getActiveSheet().getHyperlink(table.getActiveRow(), table.getActiveColumn());
        }
        if (showText != null && showText.length() > 0) {
            // Non-empty text allows derivation only when it is exactly a single newline, or when
            // it matches the existing link's display address below.
            cellFlag = showText.length() == 1 && showText.equals("\n") ? true : false;
            if (hyperlink != null) {
                String address = hyperlink.getDisplayAddress();
                if (showText.equals(address)) {
                    cellFlag = true;
                }
            }
        } else {
            cellFlag = true;
        }
        String quoteAddress;
        // Without obj, the passed address replaces the text only if it is non-empty, the field is
        // editable and cellFlag is set; e.g. "abcdSheet1!B2" yields "Sheet1!B2".
        if (obj == null) {
            if (address.equals("")) {
                return;
            }
            if (!canShowTextEdit) {
                return;
            }
            if (!cellFlag) {
                return;
            } else {
                quoteAddress = address.substring(4, address.length());
            }
        } else {
            if (!canShowTextEdit) {
                return;
            }
            // With obj, its first element replaces the text whenever the field is editable,
            // regardless of cellFlag.
            quoteAddress = (String) obj[0];
        }
        showText = quoteAddress;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        setTitle(context.getString(R.string.yozo_ui_text_hyperlink));
        View view = LayoutInflater.from(context).inflate(R.layout.yozo_ui_dialog_layout_ss_insert_hyperlink, null);
        setContainer(view);
        layout_web = view.findViewById(R.id.ll_hyperlink_web);
        layout_document = view.findViewById(R.id.ll_hyperlink_document);
        tv_direction = view.findViewById(R.id.tv_ss_hyperlink_direction);
        et_show_text = view.findViewById(R.id.et_hyperlink_show_text);
        et_address = view.findViewById(R.id.et_hyperlink_address);
        tv_sheet = view.findViewById(R.id.tv_hyperlink_sheet);
        et_quote = view.findViewById(R.id.et_hyperlink_quote);
        tv_select = view.findViewById(R.id.tv_hyperlink_quote_select);
        // Only the spreadsheet path starts in document mode and loads sheet names for the sheet
        // picker.
        if (type == 0) {
            tv_direction.setText(R.string.yozo_ui_ss_text_hyperlink_direction_document);
            getSheetNameList();
        }
        // Applied once before filling fields so the layouts match the initial direction even when
        // a branch below returns early.
        showHyperlinkLayout();
        setShowText(showText);
        String link;
        // A non-empty address takes precedence over an existing link; for types other than 0 the
        // method returns without a second layout refresh.
        if (!address.equals("")) {
            if (type != 0) {
                return;
            }
            tv_direction.setText(R.string.yozo_ui_ss_text_hyperlink_direction_document);
            link = address.substring(4, address.length());
            // indexOf greater than 0 means a '!' with a sheet name in front of it; no '!' or a
            // leading '!' leaves both fields empty.
            if (link.indexOf("!") > 0) {
                tv_sheet.setText(link.substring(0, link.indexOf("!")));
                et_quote.setText(link.substring(link.indexOf("!") + 1, link.length()));
            }
        } else if (hyperlink != null) {
            // Every property of the existing link is copied into fields so initHyperlink can
            // rebuild an equivalent link with only the address and text changed.
            lastTip = hyperlink.getLastTip();
            hyperlinkAddress = hyperlink.getAddress();
            isEditable = hyperlink.isEditable();
            isTextFieldEditable = hyperlink.isTextFieldEditable();
            hyperlinkType = hyperlink.getHyperlinkType();
            ssType = hyperlink.getSsType();
            wpType = hyperlink.getWpType();
            sheetID = hyperlink.getSheetID();
            sourceBookName = hyperlink.getSourceBookName();
            bookmarkName = hyperlink.getBookmarkName();
            paraOffset = hyperlink.getParaOffset();
            textRange = hyperlink.getTextRange();
            pgType = hyperlink.getPgType();
            slideSheetID = hyperlink.getSlideSheetID();
            actionIndex = hyperlink.getActionIndex();
            slideID = hyperlink.getSlideID();
            int linkIndex = hyperlink.getHyperlinkIndex();
            // Index 0 fills the web address field; index 1 splits the address into sheet and
            // reference, but only in the spreadsheet path.
            if (linkIndex == 0) {
                tv_direction.setText(R.string.yozo_ui_ss_text_hyperlink_direction_web);
                et_address.setText(hyperlink.getAddress());
            } else if (linkIndex == 1) {
                link = hyperlink.getAddress();
                if (link.indexOf("!") > 0) {
                    if (type == 0) {
                        tv_direction.setText(R.string.yozo_ui_ss_text_hyperlink_direction_document);
                        tv_sheet.setText(link.substring(0, link.indexOf("!")));
                        et_quote.setText(link.substring(link.indexOf("!") + 1, link.length()));
                    }
                }
            }
        } else {
            return;
        }
        // Refreshed again because the branches above may have changed the direction text.
        showHyperlinkLayout();
    }

    /**
     * 添加监听
     */
    private void addListener() {
        // The quote watcher stays attached permanently, while the address watcher is only created
        // here and attached or detached in onFocusChange.
        tv_direction.setOnClickListener(this);
        tv_sheet.setOnClickListener(this);
        tv_select.setOnClickListener(this);
        et_quote.addTextChangedListener(new EditTextWatcher(et_quote));
        addressTextWatcher = new EditTextWatcher(et_address);
        et_address.setOnFocusChangeListener(this);
    }

    /**
     * 输入框内容改变监听类
     */
    class EditTextWatcher implements TextWatcher {

        View view;
        /**
         * Snapshot from before the edit, since after the edit the old reference no longer matches
         * the display text and needSetText would report false.
         */
        boolean quoteTracked;

        public EditTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (view == et_quote) {
                quoteTracked = needSetText();
            }

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Address edits are mirrored verbatim into the display text.
            if (view == et_address) {
                setShowText(s.toString());
            } else if (view == et_quote) {
                // Example: display "Sheet1!A1", sheet Sheet1, reference edited from A1 to A2; the
                // snapshot was true, so the display becomes "Sheet1!A2".
                if (cellFlag && quoteTracked) {
                    setShowText(tv_sheet.getText() + "!" + s.toString());
                }
            }
        }
    }

    /**
     * 获取当前表格名称列表
     */
    private void getSheetNameList() {
        // The action value is expected as an Object array holding a String array of names at index
        // 0 and a selected index at index 1; a negative index leaves selectSheet unset.
        Object obj = MainApp.getInstance().getActionValue(388);
        if (obj != null) {
            Object[] arrays = (Object[]) obj;
            sheetArray = (String[]) arrays[0];
            int mark = (int) arrays[1];
            if (sheetArray != null && mark >= 0) {
                selectSheet = sheetArray[mark];
            }
        }
    }

    /**
     * 是否在单元格输入框显示
     */
    private void hyperlinkStatus(boolean isCreate) {
        // Does nothing without a SheetTable, which is the case for types 1 and 2; set true before
        // cell picking and false on OK or cancel.
        if (table != null) {
            table.setHyperlinkStatus(isCreate);
        }
    }

    /**
     * 显示超链接布局
     */
    private void showHyperlinkLayout() {
        // Exactly one of the two layouts is visible, matching getHyperlinkSelect.
        int select = getHyperlinkSelect();
        layout_web.setVisibility(select == 0 ? View.VISIBLE : View.GONE);
        layout_document.setVisibility(select != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_ss_hyperlink_direction) {
            String[] directionArray = type == 0 ?
                    context.getResources().getStringArray(R.array.hyperlink_direction_ss) :
                    context.getResources().getStringArray(R.array.hyperlink_direction);
            FilterSelectPopWindow popWindow = new FilterSelectPopWindow(context, directionArray);
            // Popup width is the second element of getScreenHeightWidth minus 40 dp.
            popWindow.setViewWidth(AndroidScreenUtil.getScreenHeightWidth(context)[1] - Utils.dip2px(context, 40));
            popWindow.setItemClickListener(new FilterSelectPopWindow.FilterSelectItemClickListener() {
                @Override
                public void onSelectItemClick(String data) {
                    tv_direction.setText(data);
                    showHyperlinkLayout();
                }
            });
            popWindow.showPopWindow(v, true);
        } else if (id == R.id.tv_hyperlink_sheet) {
            if (sheetArray == null || sheetArray.length == 0) {
                return;
            }
            FilterSelectPopWindow popWindow = new FilterSelectPopWindow(context, sheetArray);
            popWindow.setViewWidth(AndroidScreenUtil.getScreenHeightWidth(context)[1] - Utils.dip2px(context, 40));
            popWindow.setItemClickListener(new FilterSelectPopWindow.FilterSelectItemClickListener() {
                @Override
                public void onSelectItemClick(String data) {
                    // Computed before the sheet label changes, because the comparison uses the old
                    // sheet name.
                    boolean needSetText = needSetText();
                    tv_sheet.setText(data);
                    // An empty reference gets a default in the current reference style; setting it
                    // fires the quote watcher, which updates the display text.
                    if (String.valueOf(et_quote.getText()).trim().isEmpty()) {
                        et_quote.setText(PrintState.isR1C1() ? "R1C1" : "A1");
                    } else if (needSetText) {
                        setShowText(data + "!" + String.valueOf(et_quote.getText()).trim());
                    }
                }
            });
            popWindow.showPopWindow(v, true);
        } else if (id == R.id.tv_hyperlink_quote_select) {
            // Requires the spreadsheet path, since table is dereferenced below.
            if (dialogListener != null) {
                dismissDialog(getCurrentFocus());//先取消输入框的弹窗
                hyperlinkStatus(true);
                // currentSheetName is read before any switch, so the listener receives the sheet
                // active when the dialog was opened.
                String sheetName = String.valueOf(tv_sheet.getText()), currentSheetName = table.getActiveSheet().getName();
                if (!sheetName.equals("") && !sheetName.equals(currentSheetName)) {
                    activity.performAction(389, sheetName);
                }
                String showText = String.valueOf(et_show_text.getText()).trim();
                // An empty string signals that the display text was derived from the reference;
                // otherwise the user's own text is passed on.
                dialogListener.selectCell(currentSheetName, needSetText() ? "" : showText);
            }
        }
    }

    /**
     * 是否设置快速显示文字
     */
    private boolean needSetText() {
        // Example: display "Sheet2!C3", sheet Sheet2 and reference C3 gives true; an empty display
        // text also gives true.
        String text = String.valueOf(et_show_text.getText()).trim();
        String quote = String.valueOf(tv_sheet.getText()).trim() + "!" + String.valueOf(et_quote.getText()).trim();
        return text.isEmpty() || text.equals(quote);
    }

    /**
     * 获取超链接的模式（网页、单元格）
     */
    private int getHyperlinkSelect() {
        // Matches against localized strings; any other text, including unmatched popup items,
        // falls back to web mode 0.
        String string = String.valueOf(tv_direction.getText());
        if (string.equals(context.getString(R.string.yozo_ui_ss_text_hyperlink_direction_web))) {
            return 0;
        } else if (string.equals(context.getString(R.string.yozo_ui_ss_text_hyperlink_direction_document))) {
            return 1;
        }
        return 0;
    }

    @Override
    public void processOk() {
        // The status is cleared before validation, so it is reset even when insertion is aborted.
        hyperlinkStatus(false);
        insertHyperlink();
    }

    /**
     * 插入超链接
     */
    private void insertHyperlink() {
        String address = "";
        // Web mode requires a non-empty trimmed address of at most 1024 characters; failure shows
        // a toast and keeps the dialog open.
        if (getHyperlinkSelect() == 0) {
            address = String.valueOf(et_address.getText()).trim();
            if (address == null || address.length() == 0) {
                ToastUtil.showShort(R.string.yozo_ui_hyperlink_address_null_prompt);
                return;
            } else if (address.length() > 1024) { //点击确定按钮时校验超链接地址是否超过允许最大长度
                ToastUtil.showShort(R.string.yozo_ui_hyperlink_address_long_prompt);
                return;
            }
        }
        // Taken untrimmed; the helpers below fall back to the address when it is blank.
        showText = String.valueOf(et_show_text.getText());
        mainSelected = getHyperlinkSelect();
        if (mainSelected == 0) {
            // A false return aborts and keeps the dialog open; existingReturn returns true on
            // every path.
            if (!existingReturn()) {
                return;
            }
        } else if (mainSelected == 1) {
            if (!placeReturn()) {
                return;
            }
        }
        // mainSelected may have been rewritten to 1 or 3 by existingReturn; 0 leaves
        // hyperlinkIndex unchanged.
        if (mainSelected != 0) {
            hyperlinkIndex = mainSelected;
        }
        // Always builds a new Hyperlink, replacing any existing one, before the type-specific
        // insert uses it.
        initHyperlink();
        if (type == 0) {
            // A rejected range returns before the undo update and dismissal, leaving the dialog
            // open.
            if (!execExiting(MainApp.getInstance().getActiveTable())) {
                return;
            }
        } else if (type == 1) {
            okAction();
        } else if (type == 2) {
            activity.performAction(639, hyperlink);
        }
        MainApp.getInstance().updateUndo(true);
        dismissDialog(getCurrentFocus());
    }

    /**
     * Finds the document owning the parent of the new link's aux sheet; when a WordWindow wraps
     * that document's editor, the window's editor performs the insert.
     */
    private void okAction() {
        //先获取AuxSheet的PropertySet然后获取对应的文档 调用actionManager的方法插入超链接，超链接的属性设置到PropertySet iSheet
        SheetManager.getActiveEditor();
        PropertySet auxSheet = hyperlink.getAuxSheet().getParent();
        WPDocument document = (WPDocument) SheetManager.getEditorManager().getDocument(auxSheet);
        TextEditor textEditor = SheetManager.getEditorManager().getEWord(document);
        WordWindow wordWindow = SheetManager.getWordWindow(textEditor);
        if (wordWindow != null) {
            textEditor = wordWindow.getEditor();
        }
        textEditor.getActionManager().insertHyperlink(textEditor, hyperlink);
    }

    /**
     * Applies the link to the first selected range only; e.g. rows 2 to 4 and columns 1 to 1 give
     * a 3 by 1 block checked by checkRange.
     */
    protected boolean execExiting(final Table table) {
        WorkbookModel model = (WorkbookModel) table.getProperty(23, null);
        CellRange selRange = (CellRange) model.getSelectVector().elementAt(0);
        Sheet sheet = model.getSheet();
        int startRow = selRange.getStartRow();
        int startColumn = selRange.getStartColumn();
        int endRow = selRange.getEndRow();
        int endColumn = selRange.getEndColumn();
        int rowCount = endRow - startRow + 1;
        int columnCount = endColumn - startColumn + 1;
        if (!AddressFormatter.checkRange(1, rowCount, columnCount, true)) {
            return false;
        }
        // The reset flag is cleared for the edit and restored in finally, so it returns to its
        // prior value even if setHyperlink throws.
        boolean resetFlag = model.getResetFlag();
        model.resetFlag(false);
        try {
            PrintState.postUndoableEdit(sheet.setHyperlink(startRow, startColumn, endRow, endColumn, hyperlink), model,
                    "\u63d2\u5165\u8d85\u94fe\u63a5");
        } finally {
            model.resetFlag(resetFlag);
        }
        return true;
    }

    /**
     * 初始化超链接
     */
    private void initHyperlink() {
        hyperlink = new Hyperlink();
        hyperlink.setAuxSheet(iSheet);
        // The address is set with the index as it stands here; the '#' promotion below only
        // changes which properties are copied afterwards.
        hyperlink.setAddress(hyperlinkIndex, hyperlinkAddress);
        hyperlink.setShowText(showText);
        hyperlink.setInPlace(false);
        hyperlink.setEditable(isEditable);
        hyperlink.setTextFieldEditable(isTextFieldEditable);
        hyperlink.setLastTip(lastTip);

        if (hyperlinkIndex == 0) {
            if (hyperlinkAddress.startsWith("#")) {
                hyperlinkIndex = 1;
            }
        }
        // Index 1 copies the group of stored properties matching hyperlinkType; types outside 0 to
        // 3 copy only the type itself.
        if (hyperlinkIndex == 1) {
            hyperlink.setHyperlinkType(hyperlinkType);
            if (hyperlinkType == 0) {
                hyperlink.setSsType(ssType);
            } else if (hyperlinkType == 1) {
                hyperlink.setWpType(wpType);
                hyperlink.setSheetID(sheetID);
                hyperlink.setSourceBookName(sourceBookName);
                if (wpType == 1) {
                    hyperlink.setParaOffset(paraOffset);
                    hyperlink.setTextRange(textRange);
                } else if (wpType == 2) {
                    hyperlink.setBookmarkName(bookmarkName);
                }
            } else if (hyperlinkType == 2) {
                hyperlink.setPgType(pgType);
                hyperlink.setSlideSheetID(slideSheetID);
                // Each pgType gets its own action index: the stored one for 2, fixed values for 0
                // and 1, and the slide id only for 0.
                if (pgType == 2) {
                    hyperlink.setActionIndex(actionIndex);
                } else if (pgType == 0) {
                    hyperlink.setActionIndex(7);
                    hyperlink.setSlideID(slideID);
                } else if (pgType == 1) {
                    hyperlink.setActionIndex(6);
                }
            } else if (hyperlinkType == 3) {
                hyperlink.setWpType(wpType);
                hyperlink.setSheetID(sheetID);
            }
        }

        // Addresses that look absolute are recorded: containing ':', starting with two separators,
        // or under external storage or the user temp path.
        if (hyperlinkIndex == 0) {
            String path = hyperlink.getFullPath();
            if (path.indexOf(":") >= 0 || path.startsWith(File.separator + File.separator)
                    || path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())
                    || path.startsWith(SystemConfig.USER_TEMP_PATH)) {
                LinkUtil.recordPath(path);
            }
        }
    }


    private boolean existingReturn() {
        // Web mode reads the address field, document mode joins sheet and reference with '!', and
        // any other direction text gives an empty string.
        String input = String.valueOf(tv_direction.getText()).equals(context.getString(R.string.yozo_ui_ss_text_hyperlink_direction_web)) ? String.valueOf(et_address.getText()).trim() : String.valueOf(tv_direction.getText()).equals(context.getString(R.string.yozo_ui_ss_text_hyperlink_direction_document)) ? String.valueOf(tv_sheet.getText()).trim() + "!" + String.valueOf(et_quote.getText()).trim() : "";
        hyperlinkAddress = input;
        final MainApp app = MainApp.getInstance();
        boolean isInner = false;
        final String filePath = app.getActiveBinder().getFilePath();
        // For index 0, a '#' address naming an existing file relative to the open file's path is
        // kept unchanged.
        if (hyperlinkAddress.startsWith("#")) {
            if (hyperlinkIndex == 0) {
                String filename = LinkUtil.resolvePath(0, filePath, hyperlinkAddress);
                isInner = new File(filename).exists();
            }
            if (!isInner) {
                String tmp = hyperlinkAddress;
                hyperlinkAddress = "";
                // Otherwise the '#' is stripped: "#Sheet1!A1" becomes "Sheet1!A1" with ssType 0
                // and mainSelected 1.
                if (tmp.length() > 1) {
                    hyperlinkAddress = tmp.substring(1);
                }
                hyperlinkType = 0;
                mainSelected = 1;
                ssType = hyperlinkAddress.indexOf('!') >= 0 ? 0 : 1;
                String nameList[];
                // Without '!', e.g. "#Total", the name is looked up in the workbook; if it is not
                // a defined name it becomes bookmark "Total", the address reverts to "#Total" and
                // the mode returns to 0.
                if (ssType == 1) {
                    final WorkbookModel model = app.getActiveBinder().getWorkbook();
                    boolean nameExist = false;
                    if (model != null) {
                        nameList = model.getNameList();
                        nameExist = LinkUtil.containsName(hyperlinkAddress, nameList);
                    }
                    if (!nameExist) {
                        bookmarkName = hyperlinkAddress;
                        hyperlinkAddress = tmp;
                        hyperlinkType = 1;
                        if (hyperlink == null) {
                            sheetID = iSheet.getID();
                        }
                        wpType = 2;
                        mainSelected = 0;
                    }
                }
            }
        } else {
            String lower = hyperlinkAddress.toLowerCase();
            if (lower.startsWith("mailto:")) {
                hyperlinkAddress = hyperlinkAddress.substring(7);
                mainSelected = 3;
            } else if ((lower.indexOf('@') < 0) || (lower.indexOf(File.separatorChar) >= 0) || (lower.indexOf('/') >= 0)) {
                if (hyperlinkIndex == 0) hyperlinkAddress = LinkUtil.resolveAddress(hyperlinkAddress, filePath);
            } else {
                mainSelected = 3;
            }
        }
        // A blank display text falls back to the final address.
        if (showText.trim().length() == 0) showText = hyperlinkAddress;
        return true;
    }

    /**
     * Only hyperlinkType 0 is validated; other types keep the stored address or, if it is null,
     * the typed reference.
     */
    private boolean placeReturn() {
        String sheetReference = tv_sheet.getText() + "!" + et_quote.getText();
        if (hyperlinkAddress == null) hyperlinkAddress = sheetReference;
        if (hyperlinkType == 0) {
            final WorkbookModel wbModel = MainApp.getInstance().getActiveBinder().getWorkbook();
            if (wbModel == null) {
                PromptDialog.showMessage("w10071");
                return false;
            }
            hyperlinkAddress = sheetReference;
            String nameList[] = wbModel.getNameList();
            // Defined names are kept as typed; anything else must parse as a cell reference on a
            // visible sheet.
            boolean isName = LinkUtil.containsName(hyperlinkAddress, nameList);
            if (!isName) {
                final int cellType = 0;
                final CellRef ref = RefParser.parse(hyperlinkAddress, wbModel.getSheet(), cellType, cellType);
                final int index = hyperlinkAddress.lastIndexOf("!");
                Sheet sheet = null;
                if (ref != null && index != -1) {
                    final String sheetName = LinkUtil.parseSheetName(hyperlinkAddress.substring(0, index));
                    sheet = wbModel.getSheet(sheetName);
                }
                int cellType2;
                // A null sheet short-circuits before ref is used; sheet ids outside 1 to 99999,
                // hidden sheets and the two listed reference types show the same prompt and abort.
                if (sheet == null || sheet.getID() <= 0 || sheet.getID() >= 100000 || sheet.isHidden()
                        || (cellType2 = ref.getType()) == 107 || cellType2 == 15) {
                    PromptDialog.showMessage("w10071");
                    return false;
                }
                // Keeps the sheet prefix including '!' and reformats the range from its size, e.g.
                // rows 0 to 1 and column 0 give a 2 by 1 block in the current reference style.
                final String sheetName = hyperlinkAddress.substring(0, index + 1);
                final int startRow = ref.startRow;
                final int endRow = ref.endRow;
                final int startColumn = ref.startColumn;
                final int endColumn = ref.endColumn;
                hyperlinkAddress = sheetName.concat(AddressFormatter.formatAddress(cellType, cellType, startRow, startColumn,
                        endRow - startRow + 1, endColumn - startColumn + 1, PrintState.isR1C1(), PrintState.isR1C1()));
            }
        }
        if (showText.trim().length() == 0) showText = hyperlinkAddress;
        return true;
    }

    @Override
    public void processCancel() {
        // The table's status is cleared so it leaves cell-picking mode.
        hyperlinkStatus(false);
        dismissDialog(getCurrentFocus());
    }

    /**
     * 获取输入焦点
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The address watcher runs only while the address field has focus and the display text is
        // empty, so typed addresses are mirrored only into an unset display text.
        if (v.getId() == R.id.et_hyperlink_address) {
            if (hasFocus) {
                /** 当快速显示文字为空则进监听 */
                if (String.valueOf(et_show_text.getText()).trim().equals("")) {
                    et_address.addTextChangedListener(addressTextWatcher);
                } else {
                    et_address.removeTextChangedListener(addressTextWatcher);
                }
            } else {
                et_address.removeTextChangedListener(addressTextWatcher);
            }
        }
    }

    /**
     * 设置默认显示文本
     */
    private void setShowText(String name) {
        // Once the field is disabled every later call is ignored; with a locked cell the first
        // call writes the placeholder text, then disables and dims it.
        if (et_show_text.isEnabled()) {
            et_show_text.setText(name);
            et_show_text.setSelection(name != null && !name.isEmpty() ? name.length() : 0);
            et_show_text.setEnabled(canShowTextEdit);
            if (!canShowTextEdit) {
                et_show_text.setAlpha(0.5f);
            }
        }
    }

    /**
     * 隐藏软键盘并关闭对话框
     *
     * @param v     which view show keyboard
     */
    public void dismissDialog(View v) {
        // The keyboard is hidden through the focused view's window token first; a null view skips
        // straight to dismiss.
        if (v != null) {
            Context context = v.getContext();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        dismiss();
    }

    /**
     * Without a listener the reference select button does nothing.
     */
    public void setDialogListener(OnDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Receives the sheet active before any switch and the display text, or an empty string when
     * that text was derived from the reference.
     */
    public interface OnDialogClickListener {
        void selectCell(String sheetName, String showText);
    }
}
