/*
 * Shows a full-screen dialog for choosing a save name and extension, and gives subclasses the
 * helpers they need to finish a save. The public constructor takes the starting name from the
 * given file, or from the app's current document name when the file is a directory. It then calls
 * initView, which removes the extension for the editable name, picks the extension shown and tints
 * the header and save button by source type. Subclasses check input with confirmFileName, read it
 * with getSaveName or getTargetSaveName, and open the extension chooser with showPopWin. The
 * static defaultFileName is shared by every instance and overrides the derived name; only
 * onBackPressed clears it. FileSortUpNameList is a standalone helper that sorts file models into
 * folders first, then files, each by collated name.
 */
package com.syrotro.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.io.model.FileModel;
import com.syrotro.office.home.widget.AutoLinefeedLayout;
import com.syrotro.office.ui.phone.R;
import com.syrotro.utils.InputCheckUtil;

import emo.main.MainApp;
import emo.ss.control.SpreadsheetPane;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SelecetSavePathBaseDialog extends Dialog {

    /**
     * When non-null this replaces the file-derived name in initView for every later dialog, until
     * a back press resets it to null.
     */
    protected static String defaultFileName = null;
    protected Context mContext;
    protected ListView listView;
    protected ImageView back;
    /**
     * The package-private constructor never sets this, so getFileType sees "" and returns ""
     * unless the app's type code overrides it.
     */
    private String fileName="";
    protected RelativeLayout topRel;
    protected AutoLinefeedLayout nameLay;
    protected Button saveBt;
    protected Button cancelBtn;
    protected TextView fileType;
    protected TextView fileType1;
    protected TextView fileType2;
    protected ImageView rootIcon;
    protected EditText fileSaveName;
    protected PopupWindow popupWindow;
    protected View content;


    /**
     * Leaves isTopdf false and fileName empty, so the extension box shows only what the app's type
     * code maps to, and the tint switch may match nothing.
     */
    SelecetSavePathBaseDialog(Context context) {
        super(context, R.style.full_screen_base_dialog_style);
        mContext = context;
        setContentView(R.layout.yozo_ui_save_to_base_dialog);
        initView();
    }
    /**
     * Must be set before initView runs, because initView reads it to lock the extension to .pdf.
     */
    protected boolean isTopdf;


    public SelecetSavePathBaseDialog(@NonNull Context context, File file,  boolean isTopdf) {
        super(context, R.style.full_screen_base_dialog_style);
        mContext = context;
        this.isTopdf=isTopdf;
        setContentView(R.layout.yozo_ui_save_to_base_dialog);
        // A directory has no usable document name, so the app's current file name is used; without
        // a MainApp instance the folder's own name is used instead.
        if(file.isDirectory()&&MainApp.getInstance()!=null){
            fileName=  MainApp.getInstance().getFName();
        } else {
            fileName=  file.getName();
        }

        // Runs last because it derives both the extension and the editable name from fileName.
        initView();
    }

    /**
     * Sorts the given list in place and returns that same object. The sort is stable and the split
     * keeps order within each group, so for [c.txt, folder b, a.txt] the sort gives [a.txt, b,
     * c.txt] and the result is [b, a.txt, c.txt].
     */
    public static List<FileModel> FileSortUpNameList(List<FileModel> list) {
        //按照文件名进行排序
        Collections.sort(list, new Comparator<FileModel>() {
            //这里我们要注意的是，因为有中英文的原因，所以需要使用到Collator这个类，来比较文字的排序
            Collator collator = Collator.getInstance(Locale.CHINA);

            @Override
            public int compare(FileModel o1, FileModel o2) {
                // Comparing collation keys instead of raw strings orders mixed Chinese and Latin
                // names by the China locale's rules rather than by character code.
                return collator.getCollationKey(o1.getName()).compareTo(collator.getCollationKey(o2.getName()));
            }
        });
        List<FileModel> folderList = new ArrayList<>();
        List<FileModel> array = new ArrayList<>();
        //for循环的作用是将筛选出来的文件夹和非文件夹分类放好。
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isFolder()) {
                folderList.add(list.get(i));
            } else {
                array.add(list.get(i));
            }
        }
        //清空原来的list。
        list.clear();
        //先放置文件夹
        list.addAll(folderList);
        //再放置文件
        list.addAll(array);
        return list;
    }

    /**
     * Looks up the dialog's own views and the popup's separately inflated views, then fills in the
     * name and extension and tints by type.
     */
    private void initView() {
        listView = findViewById(R.id.list_selectable_path);
        topRel = (RelativeLayout) findViewById(R.id.yozo_ui_full_screen_base_dialog_id_rl);
        saveBt = (Button) findViewById(R.id.yozo_ui_select_save_path_save_btn);
        cancelBtn = (Button) findViewById(R.id.yozo_ui_select_save_path_cancle_btn);
        fileType = (TextView) findViewById(R.id.yozo_ui_select_save_path_file_type);
        nameLay = (AutoLinefeedLayout) findViewById(R.id.name_layout);
        back = (ImageView) findViewById(R.id.yozo_ui_full_screen_base_dialog_id_save_back);
        rootIcon = (ImageView) findViewById(R.id.yozo_ui_select_save_folder);
        // Inflated with no parent so showPopWin can use it as PopupWindow content; fileType1 and
        // fileType2 belong to this view, not to the dialog layout.
        content = View.inflate(mContext, R.layout.yozo_ui_select_file_type_pop_content, null);
        fileSaveName = (EditText) findViewById(R.id.yozo_ui_select_save_path_file_name);
        fileType1 = (TextView) content.findViewById(R.id.file_type_item1);
        fileType2 = (TextView) content.findViewById(R.id.file_type_item2);


        // Taken from the full name before the extension is removed, e.g. "report.docx" gives
        // ".docx".
        String fileTypeTv = getFileType(fileName);

        //截去文件后缀名
        int lastIndex = fileName.lastIndexOf(".");
        // Cuts at the last dot, so "a.b.docx" becomes "a.b", a name with no dot stays whole and
        // ".x" becomes empty.
        String name = fileName;
        if (lastIndex >= 0) {
            name = fileName.substring(0, lastIndex);
        }
        fileSaveName.setText(name);

        //设置默认文件名
        if (defaultFileName != null) {
            // This override can itself be replaced in spreadsheet PDF mode, where the name is set
            // again below.
            fileSaveName.setText(defaultFileName);
        }

        //pdf格式不能修改
        if (isTopdf) {
            fileType.setText(".pdf");
            fileType.setClickable(false);
            fileType.setEnabled(false);
            fileType.setCompoundDrawables(null, null, null, null);
            // When getAppType() returns 0, the active pane is cast to SpreadsheetPane to read
            // sheet details.
            if (MainApp.getInstance().getAppType() == 0) {
                SpreadsheetPane activePane = (SpreadsheetPane) MainApp.getInstance().getActivePane();
                String activeSheetName = activePane.getActiveSheet().getSheetName();
                int sheetCount = activePane.getModel().getSheetCount();
                // The active sheet name replaces the file name only when the PDF type setting is
                // nonzero and the sheet count is not exactly one. For example, a workbook "budget"
                // whose active sheet of two is "Q2" saves as "Q2"; a single-sheet workbook keeps
                // "budget".
                if(MainApp.getInstance().getSStoPdfType()!=0
                &&sheetCount!=1){
                    name=activeSheetName;
                }
                fileSaveName.setText(name);
            }
        } else {
            fileType.setClickable(true);
            fileType.setText(fileTypeTv);
        }

        // Tints by the source type, not by the extension shown, so in PDF mode a .docx source
        // keeps the word-processor colours; an empty type matches no case and keeps the layout
        // defaults.
        switch (fileTypeTv) {
            case ".doc":
            case ".docx":
                topRel.setBackgroundColor(mContext.getResources().getColor(R.color.yozo_ui_wp_style_color));
                saveBt.setBackgroundResource(R.drawable.select_save_path_save_background_wp);
                break;
            case ".xls":
            case ".xlsx":
                topRel.setBackgroundColor(mContext.getResources().getColor(R.color.yozo_ui_ss_style_color));
                saveBt.setBackgroundResource(R.drawable.select_save_path_save_background_ss);
                break;
            case ".ppt":
            case ".pptx":
            case ".pdf":
                topRel.setBackgroundColor(mContext.getResources().getColor(R.color.yozo_ui_pg_style_color));
                saveBt.setBackgroundResource(R.drawable.select_save_path_save_background_pg);
                break;
        }

    }


    /**
     * Carries the user's final save choices; SelectLocalOrCloudDiaog passes it unchanged to the
     * save dialog it opens.
     */
    public interface SaveClickCallback {
        void onSaveClicked(String path, String name, boolean isReadOnly, String password, boolean isToPdf, String fileType);
    }


    /**
     * Returns true only for a name of 1 to 100 characters that InputCheckUtil finds free of
     * special and emoji characters. The checks run in order: length, then special characters, then
     * emoji, and only the first failure is shown as a toast. Null and "" both get the empty-name
     * message.
     */
    protected boolean confirmFileName(String fileName) {
        int resId = -1;
        if (fileName != null && fileName.length() > 100) {
            resId = R.string.yozo_ui_filenmae_tolong;
        }else if (fileName != null && fileName.length() > 0) {
            boolean isSpecialChat = InputCheckUtil.isSpecialChar(fileName);
            if(isSpecialChat){
                resId = R.string.yozo_ui_filenmae_illeagal;
            }else {
                boolean isEmojiChar = InputCheckUtil.containEmojiChar(fileName);
                if(isEmojiChar){
                    resId = R.string.yozo_ui_option_text_not_emoji;
                } else{
                    return true;
                }
            }
        }else {
            resId = R.string.yozo_ui_filenmae_not_null;
        }
        ToastUtil.showShort(resId);
        return false;
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard while the name box may still hold focus; EditText is a TextView,
        // so it passes the check.
        View focusView = getCurrentFocus();
        if (focusView instanceof TextView) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
        super.dismiss();
    }

    /**
     * The extension shown is only a fallback. When MainApp exists, the open file's path replaces
     * it and its ending picks the colour, e.g. "/x/a.pptx" gives the presentation colour. Any
     * other ending, such as "pdf", falls back to the word-processor colour.
     */
    protected int getAppTypeColor() {
        //文件后缀
        String fileSuffix = fileType.getText().toString().trim();
        if(MainApp.getInstance() != null){
            fileSuffix = MainApp.getInstance().getOpenFile().getAbsolutePath();
        }
        int colorResId = R.color.yozo_ui_wp_style_color;
        if (fileSuffix.endsWith("ppt") || fileSuffix.endsWith("pptx")) {
            colorResId = R.color.yozo_ui_pg_style_color;
        }else if (fileSuffix.endsWith("xls") || fileSuffix.endsWith("xlsx")) {
            colorResId = R.color.yozo_ui_ss_style_color;
        }else if (fileSuffix.endsWith("doc") || fileSuffix.endsWith("docx")) {
            colorResId = R.color.yozo_ui_wp_style_color;
        }
        return colorResId;
    }

    /**
     * Checks the name's ending top to bottom and the first match wins, e.g. "a.dps" gives ".ppt"
     * and "a.wpt" gives ".docx". A name with no match gives "".
     */
    protected String getFileType(String fileName) {
        String type = "";
        if (fileName.endsWith(".doc")) {
            type = ".doc";
        } else if (fileName.endsWith(".docx")) {
            type = ".docx";
        } else if (fileName.endsWith(".xls")) {
            type = ".xls";
        } else if (fileName.endsWith(".xlsx")) {
            type = ".xlsx";
        } else if (fileName.endsWith(".ppt")) {
            type = ".ppt";
        } else if (fileName.endsWith(".pptx")) {
            type = ".pptx";
        } else if (fileName.endsWith(".pdf")) {
            type = ".pdf";
        }else if (fileName.endsWith("dps")) {
            type = ".ppt";
        }else if (fileName.endsWith("dpt")) {
            type = ".pptx";
        }else if (fileName.endsWith("wps")) {
            type = ".doc";
        }else if (fileName.endsWith("wpt")) {
            type = ".docx";
        }else if (fileName.endsWith("et")) {
            type = ".xls";
        }else if (fileName.endsWith("ett")) {
            type = ".xlsx";
        }

        // The app's type code, when it is one of the six listed, overrides the name-based result,
        // e.g. 28 forces ".docx"; other codes keep the name result.
        if(MainApp.getInstance()!=null){
            switch (MainApp.getInstance().getMsFileType()) {
                case 4:
                    type = ".doc";
                    break;
                case 5:
                    type = ".xls";
                    break;
                case 6:
                    type = ".ppt";
                    break;
                case 28:
                    type = ".docx";
                    break;
                case 27:
                    type = ".xlsx";
                    break;
                case 29:
                    type = ".pptx";
                    break;

            }
        }
        return type;
    }

    protected String getSaveName() {
        return fileSaveName.getText().toString().trim();
    }

    /**
     * Joins the trimmed name and the trimmed extension, e.g. " plan " with ".xlsx" gives
     * "plan.xlsx".
     */
    protected String getTargetSaveName() {
        return fileSaveName.getText().toString().trim() + fileType.getText().toString().trim();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only backing out clears the shared default name; dismiss() leaves it set.
        defaultFileName=null;
    }

    @Override
    public void show() {
        // Casts mContext to Activity and skips showing while it is finishing, so no window is
        // attached to a closing activity.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        super.show();
        // Applied after super.show() so these settings replace the theme's sizing: full screen,
        // bottom-anchored, no decor padding and a white background.
        WindowManager.LayoutParams mParams = getWindow().getAttributes();
        mParams.gravity = Gravity.BOTTOM;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(mParams);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
    }

    /**
     * Offers the two extensions of the source's family, e.g. ".xls" and ".xlsx" for any
     * spreadsheet source. A .pdf source returns with no popup; an empty type keeps the item texts
     * from the layout and still shows the popup.
     */
    protected void showPopWin() {
        String fileTypeText = getFileType(fileName);
        switch (fileTypeText) {
            case ".doc":
            case ".docx":
                fileType1.setText(".doc");
                fileType2.setText(".docx");
                break;
            case ".xls":
            case ".xlsx":
                fileType1.setText(".xls");
                fileType2.setText(".xlsx");
                break;
            case ".ppt":
            case ".pptx":
                fileType1.setText(".ppt");
                fileType2.setText(".pptx");
                break;
            case ".pdf":
                return;
        }
        // Each call builds a new 200 by 200 pixel focusable PopupWindow around the same content
        // view and places it 10 pixels right of and below fileType.
        popupWindow = new PopupWindow(content, 200, 200, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(fileType, 10, 10);
    }
}
