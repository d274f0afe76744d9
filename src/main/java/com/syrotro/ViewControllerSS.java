package com.syrotro;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.InsertHyperlinkDialog;
import emo.commonkit.clip.ClipContent;
import emo.ss.core.SheetTable;

public class ViewControllerSS extends ViewControllerBase {

    private static final int MESSAGE_START = 30000;

    private SheetTable table;
    private static final String TAG = "ViewControllerSS";
    private int editMode = 0;

    private String lastSheetName = "";
    private boolean isSelectedHyperlinkCell = false;
    private TextView tv_hyperlink_select;
    private String showHyperlinkText = "";

    private View quitFullScreenButton;

    ViewControllerSS(AppFrameActivity activity) {
        super(activity);
    }

    private void quickClickAction(int viewId) {
        if (viewId == R.id.yozo_ui_quick_option_ss_soft_input) {
            /*软键盘: 此处不处理*/
        } else if (viewId == R.id.yozo_ui_quick_option_ss_sheet_tabbar) {
            performAction(553, true);
        } else if (viewId == R.id.yozo_ui_quick_option_ss_font_attr) {
            /*字符*/
            optionView.setExpanded(true);
            optionView.makeOptionItemVisible(R.id.yozo_ui_ss_option_id_font_name);

        } else if (viewId == R.id.yozo_ui_quick_option_ss_share) {
            /*分享*/
            optionView.setExpanded(true);
            optionView.makeOptionItemVisible(R.id.yozo_ui_ss_option_id_share_container);
        } else if (viewId == R.id.yozo_ui_quick_option_id_sound_input) {
            /*语音识别*/
            optionView.setExpanded(true);
            cellEnterEditing(false);
            showOption(R.id.yozo_ui_main_option_id_sound_input);
        }
    }

    @Override
    public void close(boolean exitApp) {
        // Each step consumes the back action: the find bar closes first, then full screen ends,
        // and only then does the base class close.
        if (((AppFrameActivity) activity).hideFindLayout()) {
            return;
        }
        if (isFullScreen()) {
            setFullScreen(false);
            if (quitFullScreenButton != null) {
                rootContainer.removeView(quitFullScreenButton);
                quitFullScreenButton = null;
            }
            return;
        }
        super.close(exitApp);

    }

    private void quitHyperlinkView() {
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_undo).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_redo).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_save).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_toolbar_button_close).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_title_text_view).setVisibility(View.VISIBLE);
        titleContainer.findViewById(R.id.yozo_ui_ss_select_range_title_lay).setVisibility(View.GONE);

        ((AppFrameActivity) activity).hideOptionView(true);
        // Reset so the next dialog opens without the previous cell text.
        tv_hyperlink_select = null;
        showHyperlinkText = "";
    }

    private void insertHyperlink(final ClipContent hyperlinkClipContent) {
        InsertHyperlinkDialog insertHyperlinkDialog;
        insertHyperlinkDialog = new InsertHyperlinkDialog(activity,
                0,
                hyperlinkClipContent,
                tv_hyperlink_select != null ? String.valueOf(tv_hyperlink_select.getText()) : "",
                showHyperlinkText.isEmpty() ? null : new Object[]{showHyperlinkText});
        insertHyperlinkDialog.setDialogListener(new InsertHyperlinkDialog.OnDialogClickListener() {
            @Override
            public void selectCell(String sheetName, String select) {
                lastSheetName = sheetName;
                showHyperlinkText = select;
                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_undo).setVisibility(View.GONE);
                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_redo).setVisibility(View.GONE);
                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_mode).setVisibility(View.GONE);
                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_save).setVisibility(View.GONE);
                titleContainer.findViewById(R.id.yozo_ui_toolbar_button_close).setVisibility(View.GONE);
                titleContainer.findViewById(R.id.yozo_ui_title_text_view).setVisibility(View.GONE);
                tv_hyperlink_select = (TextView) titleContainer.findViewById(R.id.yozo_ui_ss_select_range_title_lay_text);
                titleContainer.findViewById(R.id.yozo_ui_ss_select_range_title_lay_back).setVisibility(View.GONE);
                titleContainer.findViewById(R.id.yozo_ui_ss_select_range_title_lay).setVisibility(View.VISIBLE);

                ((AppFrameActivity) activity).hideOptionView(false);

                // 显示当前选中的单元格
                setSelect();
                // Cleared until OK is pressed, so a pending selection is not taken as confirmed.
                isSelectedHyperlinkCell = false;
                titleContainer.findViewById(R.id.yozo_ui_ss_select_range_make_page_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isSelectedHyperlinkCell = true;

                        // If the chosen sheet is not the active one, only the sheet is switched
                        // and the selection view stays open. A second OK on that sheet then
                        // reopens the dialog. An empty lastSheetName skips the switch.
                        if (null != table && !lastSheetName.equals(table.getActiveSheet().getName())
                                && !lastSheetName.equals("")) {
                            /*切换表格*/
                            performAction(389, lastSheetName);
                            return;
                        }
                        insertHyperlink(null);
                        // Runs after insertHyperlink(null), because the dialog reads the selection
                        // label and showHyperlinkText when it is built and this call clears both.
                        quitHyperlinkView();
                    }
                });
            }
        });
        insertHyperlinkDialog.show();
    }

    private void showFullScreen() {
        ((AppFrameActivity) activity).hideFindLayout();
        setFullScreen(true);

        View quitFullScreenButton = View.inflate(activity, R.layout.yozo_ui_ss_quit_full_screen_button, null);
        quitFullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFullScreen(false);
                if (ViewControllerSS.this.quitFullScreenButton != null) {
                    rootContainer.removeView(ViewControllerSS.this.quitFullScreenButton);
                    ViewControllerSS.this.quitFullScreenButton = null;
                }

            }
        });
        quitFullScreenButton.setAlpha(0.7f);
        showFullScreenIcon(quitFullScreenButton);// 在全屏状态下 显示一个退出按钮
        // Stored only after the listener is attached; the listener reads this field, not the
        // local, so it removes the same view that close() would.
        ViewControllerSS.this.quitFullScreenButton = quitFullScreenButton;
        ToastUtil.showShortByGravity(R.string.yozo_ui_ss_option_text_view_full_screen, Gravity.CENTER, 0, 0);
    }

    private void setSelect() {
        Object obj = getActionValue(559);
        if (null != obj) {
            // Cached so the OK handler can compare the active sheet with lastSheetName; it keeps
            // its old value when no table is returned.
            table = (SheetTable) obj;
            int col = table.getActiveSheet().getActiveColumn();
            int row = table.getActiveSheet().getActiveRow();
            String cellName = table.getActiveSheet().getColumnName(col);
            // Rows are zero-based here, so the active row 0 in column "A" is shown as "A1".
            tv_hyperlink_select.setText(String.format(activity.getString(R.string.yozo_ui_ss_text_hyperlink_cell), table.getActiveSheet(), cellName + String.valueOf(row + 1)));
        }
    }

}
